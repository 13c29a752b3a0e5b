package com.melbevex.txl.protocol.message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 消息体<br>
 *
 */
public abstract class MessageBody implements MessageConstant {

	
	/** 读包体
	 */
	protected abstract void readBody(byte[] buffer);


	/**
	 * Method writeBody.
	 * 
	 * @return byte[]
	 */
	protected abstract byte[] writeBody();

	protected abstract int getBody_Length();

	/**
	 * 将消息对象改为数据流
	 * 
	 * @return byte[]
	 */
	public byte[] writeObject() {

		return writeBody();
	}

	/**
	 * 读入主体部分
	 * 
	 * @param bodys
	 * @throws IOException
	 */
	public void readObject(byte[] bodys) throws IOException {
		if (bodys.length > 0) {
			readBody(bodys);
		}
	}
	
	/**计算信息字符串的长度
	 * 
	 * @param msg 信息字符串
	 * 
	 * @return int
	 */
	public int getMsgLeng(String msg){
		int msgLen = 0;
		try {
			msgLen = msg.getBytes("GBK").length;
		} catch (UnsupportedEncodingException uee) {
		}
		
		return msgLen;
	}
}
