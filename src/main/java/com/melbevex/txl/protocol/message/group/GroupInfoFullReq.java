/*
 * Group-info query request whose body is just the 8-byte groupId; readBody and writeBody share
 * that layout, and getBody_Length sizes the buffer.
 */
package com.melbevex.txl.protocol.message.group;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**查询群组信息请求
 */
public class GroupInfoFullReq extends MessageBody {
	
	private long groupId;	
	
	@Override
	public void readBody(byte[] body) {
		OffSet offset = new OffSet(0);
		groupId = NetBits.getLong(body, offset);		
	}

	@Override
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] body = new byte[getBody_Length()];
		NetBits.putLong(body, offset, groupId);			
		return body;
	}

	@Override
	public int getBody_Length() {
		// Matches the single long that writeBody writes.
		return 8;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

}
