/*
 * Same framing as GroupChatMsgReq but with GroupReqChatMsg entries: a 24-byte header of cmd, seq,
 * token, groupId and imCount, then the messages back to back. Unlike that class, it accepts a null
 * imList when sizing and writing, and produces just the header.
 */
package com.melbevex.txl.protocol.message.group;

import com.melbevex.txl.protocol.message.im.MediaMessage;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class GroupReqChatMsgReq implements MediaMessage {
	
	private int cmd;
	private int seq;
	private int token;
	private long groupId;	
	/**
	 * Tells readBody how many messages follow the header; setImList keeps it equal to the list
	 * size.
	 */
	private int imCount;
	private List<GroupReqChatMsg> imList;	
		
	public GroupReqChatMsgReq(){
		
	}
	
	public GroupReqChatMsgReq(int cmd){
		this.cmd = cmd;
	}
	
	public GroupReqChatMsgReq(int cmd,long groupId){
		this.cmd = cmd;
		this.groupId = groupId;
	}
	
	public int getData_Length() {
		
		// Starts from the 24 header bytes; each message adds its own length, which includes msgId
		// and model.
		int dataLength = 24;
		
		if(imList != null)
		for(GroupReqChatMsg im:imList)
			dataLength += im.getData_Length();
		
		return dataLength;
	}
	
	@Override
	public void readBody(byte[] body){

		OffSet offset = new OffSet(0);
		cmd = NetBits.getInt(body, offset);
		seq = NetBits.getInt(body, offset);
		token = NetBits.getInt(body, offset);
		groupId = NetBits.getLong(body, offset);
		imCount = NetBits.getInt(body, offset);
		
		imList = new ArrayList<GroupReqChatMsg>();
		// Each message is read from where the previous one stopped, because their lengths differ.
		for(int i=0;i<imCount;++i){
			GroupReqChatMsg im = new GroupReqChatMsg();
			im.readBody(body, offset);
			imList.add(im);
		}
	}

	@Override
	public byte[] writeBody(){
		
		OffSet offset = new OffSet(0);		
		byte[] body = new byte[getData_Length()];
		
		NetBits.putInt(body, offset, this.cmd);
		NetBits.putInt(body, offset, this.seq);
		NetBits.putInt(body, offset, this.token);
		NetBits.putLong(body, offset, this.groupId);
		NetBits.putInt(body, offset, this.imCount);
		// With a null list only the header is written, but imCount is still written with whatever
		// value it holds.
		if(imList != null)
		for(GroupReqChatMsg im:imList)
			NetBits.putBytes(body, offset, im.writeBody());
			
		return body;		
	}

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public int getToken() {
		return token;
	}

	public void setToken(int token) {
		this.token = token;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}


	public List<GroupReqChatMsg> getImList() {
		return imList;
	}

	public void setImList(List<GroupReqChatMsg> imList) {
		this.imList = imList;
		imCount = imList==null?0:imList.size();
	}

	public int getImCount() {
		return imCount;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	@Override
	public String toString() {
		// Reports the list's own size beside imCount, using 0 for a null or empty list.
		return "GroupReqChatMsgReq [cmd=" + cmd + ", groupId=" + groupId
				+ ", imCount=" + imCount + ", imList.size=" + ((imList==null||imList.isEmpty())?0:imList.size()) + ", seq=" + seq + ", token="
				+ token + "]";
	}

	/**
	 * Header width alone, equal to the 24 used in getData_Length.
	 */
	public int getBasicLength() {
		return 4+4+4+8+4;
	}
	
}
