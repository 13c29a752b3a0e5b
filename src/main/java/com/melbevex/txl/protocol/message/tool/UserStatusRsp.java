/*
 * Response body listing status entries: a one-byte count followed by each UserStatus encoding.
 * writeBody takes the count from the list and sizes the buffer from the entries' getData_Length.
 * readBody reads the count and lets each entry advance a shared offset.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

//体定义，响应
public class UserStatusRsp extends MessageBody {
	private byte  count;			//取值个数
	private List<UserStatus> userStatusList;	//状态值
	
	@Override
	protected void readBody(byte[] buf) {
		OffSet offset = new OffSet(0);
		// count is a signed byte, so a stored value above 127 reads back negative, and the loop
		// then adds no entries.
		this.count = NetBits.getByte(buf, offset);
		userStatusList = new ArrayList<UserStatus>();
		for (int i=0;i< this.count ;i++) {
			UserStatus e = new UserStatus();
			e.readBody(buf, offset);
			userStatusList.add(e);
		}
	}
	
	@Override
	protected byte[] writeBody() {
		// The list size is cast to a byte; for 128 entries the cast gives -128 and the loop writes
		// none, though the buffer is still sized for all of them.
		this.count = (byte) userStatusList.size();
		byte[] buf = new byte[getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putByte(buf, offset, count );
		for(int i=0;i< this.count;i++){
			NetBits.putBytes(buf, offset, userStatusList.get(i).writeBody() );
		}
		return buf;
	}
	
	@Override
	public String toString() {
		count = (byte) userStatusList.size();
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getSimpleName()+"[");
		buf.append("count=").append(count).append(";");
		buf.append("userStatusList=");
		for(int i=0;i< this.count;i++){
			buf.append(userStatusList.get(i).toString());
		}
		buf.append("]");
		return buf.toString();
	}

	@Override
	protected int getBody_Length() {
		int dataLength = 0;
		for(int i=0;i< userStatusList.size();i++){
			dataLength += userStatusList.get(i).getData_Length();
		}
		// Adds one byte for the count; three entries of 20 bytes each give a 61-byte body.
		dataLength += 1;
		return dataLength;
	}

	public byte getCount() {
		return (byte) userStatusList.size();
	}

	public void setCount(byte count) {
		this.count = count;
	}

	public List<UserStatus> getUserStatusList() {
		return userStatusList;
	}

	public void setUserStatusList(List<UserStatus> userStatusList) {
		this.userStatusList = userStatusList;
		this.count = (byte) userStatusList.size();
	}
}
