/*
 * Response carrying a list of GroupInfoFull records, sized as 4 bytes plus each record's own
 * length.
 */
package com.melbevex.txl.protocol.message.group;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.ArrayList;
import java.util.List;

/**查询群组信息响应
 */
public class GroupInfoFullRsp extends MessageBody {
	
	private List<GroupInfoFull> groupList = new ArrayList<GroupInfoFull>();

	@Override
	public int getBody_Length() {
		// For example, two groups of 48 and 60 bytes give 4 + 48 + 60 = 112.
		int bodyLength = 4;
		for(GroupInfoFull group:groupList)
			bodyLength += group.getData_Length();
		return bodyLength;
	}

	public List<GroupInfoFull> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<GroupInfoFull> groupList) {
		this.groupList = groupList;
	}

	@Override
	public void readBody(byte[] body) {
				
	}

	@Override
	public byte[] writeBody() {
		return null;
	}
}
