/*
 * Download response body: a source id, a block id and a result code packed into 16 bytes, with the
 * same field order used to encode and to decode.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 文件下载响应
 * 
 */
public class DownLoadResp extends FileUploadBase {
	private long sourceid;
	private int blockId;
	private int result;

	/**
	 * The no-argument constructor uses command 32872, the same default as FileDownloadResp.
	 */
	public DownLoadResp() {
		super(32872);
	}

	public DownLoadResp(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		// Reads sequentially through one OffSet: sourceid from bytes 0-7, blockId from 8-11,
		// result from 12-15.
		OffSet offSet = new OffSet(0);
		this.sourceid = NetBits.getLong(bytes, offSet);
		this.blockId = NetBits.getInt(bytes, offSet);
		this.result = NetBits.getInt(bytes, offSet);
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		// 16 = 8 for sourceid + 4 for blockId + 4 for result.
		byte[] pbody = new byte[16];
		NetBits.putLong(pbody, offSet, this.sourceid);
		NetBits.putInt(pbody, offSet, this.blockId);
		NetBits.putInt(pbody, offSet, this.result);
		return pbody;
	}

	@Override
	public String toString() {
		return "FileTransactionResp [blockId=" + blockId + ", result="
				+ result + ", sourceid=" + sourceid + "]";
	}

	public long getSourceid() {
		return sourceid;
	}

	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}

	public int getBlockId() {
		return blockId;
	}

	public void setBlockId(int blockId) {
		this.blockId = blockId;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

}
