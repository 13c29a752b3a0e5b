/*
 * Describes one group (id, name, manager, creation time, member ids) and encodes it as a byte run.
 * The id is held as a long but travels as a 4-byte int, converted through NetBits on every read
 * and write. readBody advances an OffSet owned by the caller, so several groups can be parsed from
 * one buffer.
 */
package com.melbevex.txl.protocol.message.group;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**查询群组信息
 */
public class GroupInfoFull implements MessageConstant, Serializable{
	
	private static final long serialVersionUID = 8130395039960555334L;
	private long groupId;
	/**
	 * 4-byte wire form of groupId, refreshed by both readBody and writeBody.
	 */
	private int groupId_i;
	private String groupName;
	private int managerId;
	private String createTime;
	/**
	 * Number of member ids encoded; setMemberList keeps it equal to the list size. writeBody calls
	 * memberList.get(i) for each index below count, so the list needs at least count entries.
	 */
	private int count;
	private List<Integer> memberList = new ArrayList<Integer>();
	
	/**
	 * Adds 4 id + the name's encoded width (name capped at 100) + 4 manager + 14 createTime + 4
	 * count + 4 per member. For example, a 10-byte name and 3 members give 48.
	 */
	public int getData_Length() {
		return 4 + NetBits.getUnfixedStringLen(groupName, 100) + 4 + 14 + 4 + count * 4;
	}
	
	public void readBody(byte[] body,OffSet offset){
		
		groupId_i = NetBits.getInt(body, offset);
		groupName = NetBits.getString_MaxLen(body, offset, 100, (byte)0); 
		managerId = NetBits.getInt(body, offset);
		createTime = NetBits.getString(body, offset, 14);		
		count = NetBits.getInt(body, offset);
		
		memberList = new ArrayList<Integer>();
		for(int i=0;i<count;i++){
			memberList.add(NetBits.getInt(body, offset));
		}		
		// The long groupId is derived from the int only after the whole record has been read.
		groupId = NetBits.toUnsignedLong(groupId_i);
	}
	
	public byte[] writeBody(){
		
		// Converts groupId first so the int written below reflects its current value.
		groupId_i = NetBits.toSignedInt(groupId);
		OffSet offset = new OffSet(0);
		
		byte[] body = new byte[getData_Length()];
		
		NetBits.putInt(body, offset, groupId_i);
		NetBits.putString_MaxLen(body, offset, groupName, 100, (byte)0);
		NetBits.putInt(body, offset, managerId);
		NetBits.putString(body, offset, createTime, 14);
		NetBits.putInt(body, offset, count);
		for(int i=0;i<count;i++)
			NetBits.putInt(body, offset, memberList.get(i));
				
		return body;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getManagerId() {
		return managerId;
	}

	public void setManagerId(int managerId) {
		this.managerId = managerId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public List<Integer> getMemberList() {
		return memberList;
	}

	public void setMemberList(List<Integer> memberList) {
		this.memberList = memberList;
		count = memberList==null?0:memberList.size();
	}

	public int getCount() {
		return count;
	}
	
}
