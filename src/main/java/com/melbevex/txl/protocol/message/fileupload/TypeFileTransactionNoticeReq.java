/*
 * Extends the file-transfer notice request with a trailing 4-byte type: the parent's body is built
 * or parsed first, and the type sits in its last four bytes. main sends a sample request through
 * writeObject and then back through readObject.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 类型文件发送请求指令
 */
public class TypeFileTransactionNoticeReq extends FileTransactionNoticeReq {
	/**
	 * Travels as the final 4 bytes of the body.
	 */
	private int type;

	/**
	 * Uses 107 as the default command code; the int constructor accepts any other code.
	 */
	public TypeFileTransactionNoticeReq() {
		super(107);
	}

	public TypeFileTransactionNoticeReq(int cmd) {
		super(cmd);
	}
	
	@Override
	protected void readBody(byte[] bodly) {
		super.readBody(bodly);
		
		// Takes the type from the end of the body rather than after a known offset, so it is found
		// whatever length the parent's fields had; the body must be at least 4 bytes long.
		OffSet offset = new OffSet(bodly.length - 4);
		type = NetBits.getInt(bodly, offset);		 
	}

	@Override
	protected byte[] writeBody() {
		
		byte[] body = super.writeBody();
		// The offset starts right after the parent's bytes, where the extra int goes. For example,
		// a 60-byte parent body gives a 64-byte array with the type at bytes 60 to 63.
		OffSet offset = new OffSet(body.length);
		
		byte[] data = new byte[body.length + 4];
		System.arraycopy(body, 0, data, 0, body.length);
		
		NetBits.putInt(data, offset, type);
		
		return data;
	}

	@Override
	public String toString() {
		return "文件上传握手请求参数：[" + super.toString() + "type="+type+",]";
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}
	
	public static void main(String[] args) {
		TypeFileTransactionNoticeReq fileTransactionNoticeReq = new TypeFileTransactionNoticeReq();
		int cmd = 107;
		fileTransactionNoticeReq.setCmd(cmd);
		long fileLength = 12306;
		fileTransactionNoticeReq.setFileLength(fileLength);
		String fileName = "12306";
		fileTransactionNoticeReq.setFileName(fileName);
		int recipientId = 12306;
		fileTransactionNoticeReq.setRecipientId(recipientId);
		int senderId = 12306;
		fileTransactionNoticeReq.setSenderId(senderId);
		String sendTime = "12306";
		fileTransactionNoticeReq.setSendTime(sendTime);
		int seq = 1;
		fileTransactionNoticeReq.setSeq(seq);
		long sourceid = 12306;
		fileTransactionNoticeReq.setSourceid(sourceid);
		int type = 1;
		fileTransactionNoticeReq.setType(type);
		byte[] b = fileTransactionNoticeReq.writeObject();
		// Splits the framed packet the way a receiver would, taking the first 12 bytes as the
		// header and the rest as the body, then parses it back into the same object.
		byte[] prefix = new byte[12];
		System.arraycopy(b, 0, prefix, 0, prefix.length);
		
		byte[] body = new byte[b.length - 12];
		System.arraycopy(b, 12, body, 0, body.length);
		
		fileTransactionNoticeReq.readObject(prefix, body);
		
		
	}
}
