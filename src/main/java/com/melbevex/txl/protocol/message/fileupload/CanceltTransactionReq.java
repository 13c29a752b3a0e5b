/*
 * Cancel-transfer request that encodes a source id and an operation type into a fixed 12-byte body
 * through NetBits, and reads them back in the same order.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 取消文件传输请求
 * 
 */
public class CanceltTransactionReq extends FileUploadBase {
	private long sourceid;
	private int optType;
	/**
	 * Named values for optType; neither readBody nor writeBody checks optType against them.
	 */
	public static final int CANCELT_UPLOAD=1;
	public static final int CANCELT_DOWNLOAD=2;
	/**
	 * The no-argument constructor uses command 103, the same default as FileTransactionReq.
	 */
	public CanceltTransactionReq() {
		super(103);
	}
	public CanceltTransactionReq(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		// The shared OffSet carries the position from one read to the next, so sourceid must come
		// before optType, as in writeBody.
		this.sourceid=NetBits.getLong(bytes, offSet);
		this.optType = NetBits.getInt(bytes, offSet);
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		// 12 = 8 bytes for the long sourceid plus 4 for the int optType.
		byte[] pbody = new byte[8+4];
		NetBits.putLong(pbody, offSet, this.sourceid);
		NetBits.putInt(pbody, offSet, this.optType);
	
		return pbody;
	}

	@Override
	public String toString() {
		return "文件传输请求参数：[sourceid="+this.sourceid+",optType="+this.optType+",";
	}
	
	
	public long getSourceid() {
		return sourceid;
	}
	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}
	public int getOptType() {
		return optType;
	}
	public void setOptType(int optType) {
		this.optType = optType;
	}


}
