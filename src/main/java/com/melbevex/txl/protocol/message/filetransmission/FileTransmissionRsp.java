/*
 * Response body for a client-to-client transfer that holds an operation type, a source id, a
 * result code, a block length and a list of resume pointers. It passes 0 as the base constructor's
 * third argument. It does no encoding itself; values move only through its getters and setters.
 */
package com.melbevex.txl.protocol.message.filetransmission;

import com.melbevex.txl.protocol.message.contact.FileTransPointer;

import java.util.List;

/**
* 客户端到客户端文件传输响应体
*
*/
public class FileTransmissionRsp extends FileTransmissionBase {

	public FileTransmissionRsp(int len,int command) {
		super(len,command, 0);
	}
	private int opttype;
	//源ID
	private long sourceid;
	// 操作结果
	private int result;
	// 块长度
	private long blockLength;
	// 下载断点表
	private List<FileTransPointer> fileTransPointers;
	
	
	public int getOpttype() {
		return opttype;
	}
	public void setOpttype(int opttype) {
		this.opttype = opttype;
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
	public long getBlockLength() {
		return blockLength;
	}
	public void setBlockLength(long blockLength) {
		this.blockLength = blockLength;
	}
	public List<FileTransPointer> getFileTransPointers() {
		return fileTransPointers;
	}
	/**
	 * Keeps the caller's list reference as given, so later changes to that list show through
	 * getFileTransPointers.
	 */
	public void setFileTransPointers(List<FileTransPointer> fileTransPointers) {
		this.fileTransPointers = fileTransPointers;
	}
	
	
	
}
