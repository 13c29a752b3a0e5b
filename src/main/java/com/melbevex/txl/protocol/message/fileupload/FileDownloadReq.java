/*
 * Download handshake request that encodes a source id and a start position as two longs in a fixed
 * 16-byte body.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 文件传输握手请求
 * 
 */
public class FileDownloadReq extends FileUploadBase {
	private long sourceid;
	private long position;

	/**
	 * The no-argument constructor uses command 104.
	 */
	public FileDownloadReq() {
		super(104);
	}
	public FileDownloadReq(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		this.sourceid=NetBits.getLong(bytes, offSet);
		// position is read from bytes 8-15, right after the 8-byte sourceid.
		this.position = NetBits.getLong(bytes, offSet);
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		// 16 = two 8-byte longs; position follows sourceid, matching the read order in readBody.
		byte[] pbody = new byte[16];
		NetBits.putLong(pbody, offSet, this.sourceid);
		NetBits.putLong(pbody, offSet, this.position);
	
		return pbody;
	}

	public long getSourceid() {
		return sourceid;
	}

	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}

	public long getPosition() {
		return position;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	@Override
	public String toString() {
		return "文件下载握手请求参数：[sourceid="+this.sourceid+",position="+this.position+"]";
	}
	
}
