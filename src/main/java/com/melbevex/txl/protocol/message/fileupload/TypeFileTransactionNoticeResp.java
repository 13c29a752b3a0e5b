/*
 * Reply for typed file notices that reuses FileTransactionFinishResp's body layout unchanged and
 * differs only by its default command code 32875.
 */
package com.melbevex.txl.protocol.message.fileupload;

/**
 * 类型文件接收应答指令类
 */
public class TypeFileTransactionNoticeResp extends FileTransactionFinishResp {
	
	public TypeFileTransactionNoticeResp(){
		super(32875);
	}
		
	public TypeFileTransactionNoticeResp(int cmd){
		super(cmd);
	}

	@Override
	protected void readBody(byte[] body) {
		super.readBody(body);		
	}

	@Override
	protected byte[] writeBody() {
		return super.writeBody();
	}

	@Override
	public String toString() {
		return super.toString();
	}
	
}
