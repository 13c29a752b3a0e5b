/*
 * Transfer-finished confirmation response that pairs a source id with a result code in a 12-byte
 * body.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 文件传输完成确认响应
 * 
 */
public class FileTransactionFinishResp extends FileUploadBase {
	private int result;
	private long sourceid;

	/**
	 * The no-argument constructor uses command 32870.
	 */
	public FileTransactionFinishResp() {
		super(32870);
	}

	public FileTransactionFinishResp(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		this.sourceid = NetBits.getLong(bytes, offSet);
		this.result = NetBits.getInt(bytes, offSet);
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		// 12 = 8 for sourceid plus 4 for result; sourceid is written first although result is
		// declared first, and readBody follows the same order.
		byte[] pbody = new byte[12];
		NetBits.putLong(pbody, offSet, this.sourceid);
		NetBits.putInt(pbody, offSet, this.result);
		return pbody;
	}


	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public long getSourceid() {
		return sourceid;
	}

	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}

	@Override
	public String toString() {
		return "文件传输完成确认响应参数：[result="+this.result+",sourceid=" + 
				   this.sourceid + "]";
	}
	
}
