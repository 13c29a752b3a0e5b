/*
 * Plain holder for one block's ID and its upload and download pointer positions. It has no
 * encoding or checks, and each field stays zero until its setter is called.
 */
package com.melbevex.txl.protocol.message.contact;

public class FileTransPointer {

	private int blockId;//块ID

	private long uploadPointer;//上传指针

	private long downLoadPointer;//下载指针

	public int getBlockId() {
		return blockId;
	}

	public void setBlockId(int blockId) {
		this.blockId = blockId;
	}

	public long getUploadPointer() {
		return uploadPointer;
	}

	public void setUploadPointer(long uploadPointer) {
		this.uploadPointer = uploadPointer;
	}

	public long getDownLoadPointer() {
		return downLoadPointer;
	}

	public void setDownLoadPointer(long downLoadPointer) {
		this.downLoadPointer = downLoadPointer;
	}
}
