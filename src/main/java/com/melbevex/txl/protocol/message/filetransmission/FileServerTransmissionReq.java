/*
 * Client-to-server transfer request body holding a recipient id and a source id; unlike the
 * confirm and response bodies, its constructor passes the caller's sequence through to
 * FileTransmissionBase.
 */
package com.melbevex.txl.protocol.message.filetransmission;

/**
* 客户端到服务端文件传输请求体
*
*/
public class FileServerTransmissionReq extends FileTransmissionBase {

	public FileServerTransmissionReq(int len, int command, int sequence) {
		super(len,command, sequence);
	}
	
	// 接收方ID
	private int recipientId; 
	// 源ID
	private long sourceid;
	
	public int getRecipientId() {
		return recipientId;
	}
	public void setRecipientId(int recipientId) {
		this.recipientId = recipientId;
	}
	public long getSourceid() {
		return sourceid;
	}
	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}
}
