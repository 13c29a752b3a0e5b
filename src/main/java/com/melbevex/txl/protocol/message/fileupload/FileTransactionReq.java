/*
 * Data-block message carrying a source id, a block id and raw file bytes: a 12-byte header is
 * followed by the data, which readBody takes through NetBits.getBytes. getKey and
 * getKeyBySessionId build lookup strings from the two ids.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.Arrays;

/**
 * 文件传输请求
 * 
 */
public class FileTransactionReq extends FileUploadBase {
	private long sourceid;
	private int blockId;
	private byte[] filedata;


	/**
	 * The no-argument constructor uses command 103, the same default as CanceltTransactionReq.
	 */
	public FileTransactionReq() {
		super(103);
	}

	public FileTransactionReq(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		sourceid = NetBits.getLong(bytes, offSet);
		blockId = NetBits.getInt(bytes, offSet);
		filedata = NetBits.getBytes(bytes, offSet);
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		// filedata has to be set before encoding, because its length sizes the body; 1024 data
		// bytes give 8 + 4 + 1024 = 1036.
		int fileCount = filedata.length;
		byte[] pbody = new byte[8 + 4+fileCount];
		NetBits.putLong(pbody, offSet, sourceid);
		NetBits.putInt(pbody, offSet, blockId);
		NetBits.putBytes(pbody, offSet, filedata, fileCount);
		return pbody;
	}
	
	@Override
	public String toString() {
		return "FileTransactionReq [blockId=" + blockId + ", filedata="
				+ Arrays.toString(filedata) + ", sourceid=" + sourceid + "]";
	}
	/**
	 * Puts the given id in front of the getKey text, so id "s1" with sourceid 5 and blockId 2
	 * gives "s152"; a null id throws inside the try and the method returns an empty string.
	 */
	public String getKeyBySessionId(String id) {
		try {
			return id.concat(String.valueOf(sourceid).concat(String.valueOf(blockId)));
		} catch (Exception e) {
			return "";
		}
	}
	public String getKey() {
		try {
			return String.valueOf(sourceid).concat(String.valueOf(blockId));
		} catch (Exception e) {
			return "";
		}
	}
	public byte[] getFiledata() {
		return filedata;
	}
	public void setFiledata(byte[] filedata) {
		this.filedata = filedata;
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

}
