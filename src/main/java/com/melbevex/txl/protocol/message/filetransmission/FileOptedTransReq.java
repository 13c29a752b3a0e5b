/*
 * Confirm-transfer body that only holds an operation type and a source id through accessors; it
 * passes 0 as the base constructor's third argument, where FileServerTransmissionReq passes its
 * sequence.
 */
package com.melbevex.txl.protocol.message.filetransmission;

/**
* 客户端到客户端文件传输   确认传输请求体
*
*/
public class FileOptedTransReq extends FileTransmissionBase {

	public FileOptedTransReq(int len, int command) {
		super(len, command, 0);
	}

	// 操作类型
	private int opttype;
	// 源ID
	private long sourceid;

	public int getOpttype() {
		return opttype;
	}

	public void setOpttype(int opttype) {
		this.opttype = opttype;
	}

	public long getSourceid() {
		return sourceid;
	}

	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}
	
}
