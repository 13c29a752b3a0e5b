/*
 * Transfer-finished confirmation request whose 8-byte body is just the source id.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 文件传输完成确认请求
 * 
 */
public class FileTransactionFinishReq extends FileUploadBase {
	private long sourceid;
	/**
	 * The no-argument constructor uses command 102.
	 */
	public FileTransactionFinishReq() {
		super(102);
	}
	public FileTransactionFinishReq(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		this.sourceid=NetBits.getLong(bytes, offSet);
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		// One long only; readBody expects that single value at offset 0.
		byte[] pbody = new byte[8];
		NetBits.putLong(pbody, offSet, this.sourceid);
		return pbody;
	}
	public long getSourceid() {
		return sourceid;
	}

	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}
	@Override
	public String toString() {
		return "文件传输完成确认请求参数：[sourceid="+this.sourceid+"]";
	}

	

}
