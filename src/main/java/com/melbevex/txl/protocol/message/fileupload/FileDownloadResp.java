/*
 * Download handshake response carrying a source id, a block id and a result; its byte layout and
 * its default command match DownLoadResp. Fields are decoded and encoded in the same order:
 * sourceid, blockId, result.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 文件下载握手请求响应
 * 
 */
public class FileDownloadResp extends FileUploadBase {
	private int result;
	private long sourceid;
	/**
	 * Set only by readBody, since there is no setter; a newly built message encodes 0 here unless
	 * it was decoded first.
	 */
	private int blockId;

	public FileDownloadResp() {
		super(32872);
	}

	public FileDownloadResp(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		this.sourceid = NetBits.getLong(bytes, offSet);
		this.blockId = NetBits.getInt(bytes, offSet);
		this.result = NetBits.getInt(bytes, offSet);
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		// 16 = 8 for sourceid + 4 for blockId + 4 for result; sourceid comes first even though
		// result is declared first.
		byte[] pbody = new byte[16];
		
		NetBits.putLong(pbody, offSet, this.sourceid);
		NetBits.putInt(pbody, offSet, this.blockId);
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
		return "文件下载握手响应参数：[result="+this.result+",sourceid=" + 
				   this.sourceid + "]";
	}
	
}
