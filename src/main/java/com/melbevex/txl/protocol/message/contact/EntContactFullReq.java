/*
 * Request body made of a single 4-byte department id, which writeBody puts into a fixed 4-byte
 * buffer and readBody reads back from the start of the array.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 企业通讯录全量数据请求
 */
public class EntContactFullReq extends MessageBody {
	
	private int deptId;
	
	@Override
	protected  void readBody(byte[] data) {
		OffSet offSet = new OffSet(0);

		// Only the first 4 bytes are read; any bytes after them are ignored.
		deptId = NetBits.getInt(data, offSet);
	}

	@Override
	protected byte[] writeBody() {
		byte[] data = new byte[this.getBody_Length()];
		
		OffSet offSet = new OffSet(0);

		NetBits.putInt(data, offSet, deptId);
		
		return data;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("deptId=").append(deptId).append(";");
		sb.append("]");
		return sb.toString();
	}
	
	public int getDeptId() {
		return deptId;
	}

	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}

	@Override
	protected int getBody_Length() {
		// Fixed size matching the one int field, so the buffer allocated in writeBody is filled
		// exactly.
		return 4;
	}

}
