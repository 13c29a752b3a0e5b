/*
 * Encodes and decodes a fixed 18-byte request: an int business id followed by a 14-character
 * publish time, both written and read at offset 0.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class BusinessCouponReq extends MessageBody {
    
    private int busId;
    private String publishTime;
 
	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		this.busId = NetBits.getInt(bytes, offSet);
		// The publish time takes a fixed 14 bytes directly after the 4-byte id.
		this.publishTime = NetBits.getString(bytes, offSet, 14);
	}

	@Override
	protected byte[] writeBody() {
		
		byte[] bytes = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putInt(bytes, offSet, this.busId);
		NetBits.putString(bytes, offSet, this.publishTime, 14);
		
		return bytes;
	}

	@Override
	protected int getBody_Length() {
		// A fixed size, and writeBody allocates exactly this. Adding a field means changing this
		// sum as well as both the read and write order.
		return 4 + 14;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("busId=").append(this.busId).append(";");
		sb.append("publishTime=").append(this.publishTime).append(";");
		sb.append("]");
		return sb.toString();
	}

	/**
	 * @return 写入的变量 busId
	 */
	public int getBusId() {
		return busId;
	}

	/**
	 * 写入变量 busId
	 * @param busId busId要写入 busId 的值
	 */
	public void setBusId(int busId) {
		this.busId = busId;
	}

	/**
	 * @return 写入的变量 publishTime
	 */
	public String getPublishTime() {
		return publishTime;
	}

	/**
	 * 写入变量 publishTime
	 * @param publishTime publishTime要写入 publishTime 的值
	 */
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

}
