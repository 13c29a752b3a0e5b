/*
 * Base for file-upload messages: it frames a subclass body behind a header of total length,
 * command code and sequence number, and parses that header back. Subclasses supply only readBody
 * and writeBody. A sending thread can block in waitForResponse on the message object while a
 * receiving thread hands the reply in through notifyWaitThread, and both methods synchronize on
 * the same instance.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**文件上传基础类
 */
public abstract class FileUploadBase implements MessageConstant{
    
	private int msgLength;
	private int cmd;
	private int seq;
	/**
	 * Holds the reply attached by notifyWaitThread, and stays null until one arrives.
	 */
	private	FileUploadBase response;
	
	public FileUploadBase(int cmd){
		this.cmd = cmd;
	}

	/**
	 * The prefix must hold the 12 header bytes. A null or empty body skips readBody, so subclass
	 * fields keep their earlier values.
	 */
	public final void readObject(byte[] prefix,byte[] body){
		OffSet offset = new OffSet(0);
		msgLength = NetBits.getInt(prefix, offset);
		cmd = NetBits.getInt(prefix, offset);
		seq = NetBits.getInt(prefix, offset);
		
		if(body!=null && body.length>0)
			readBody(body);
	}
	
	public byte[] writeObject(){
		byte[] body = writeBody();
		
		// 12字节包头：长度、命令字、序号
		int packetLen = 12 + body.length;
		// packetLen counts the header as well as the body, so a 16-byte body gives a length of 28.
		byte[] data = new byte[packetLen];
		
		OffSet offset = new OffSet(0);
		NetBits.putInt(data, offset,packetLen );
		NetBits.putInt(data, offset, cmd);
		NetBits.putInt(data, offset, seq);
		// Copies the body in starting at offset 12, right after the three header ints.
		NetBits.putBytes(data, 12, body, body.length);
		
		return data;			
	}
	
	protected abstract void readBody(byte[] body);	
	protected abstract byte[] writeBody();
	
	
	/** 
	 * 返回自身的字符串表示
	 * @return 
	 */
	@Override
	public String toString() {
		return "文件下载握手请求参数：[msgLength="+msgLength+",cmd="+cmd+",seq="+seq+"]";
	}
	
	/**
	 * 获取交易码
	 * @return 获取的交易
	 */
	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public int getMsgLength() {
		return msgLength;
	}

	public void setMsgLength(int msgLength) {
		this.msgLength = msgLength;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}
	
	
	/**
	 * 发送请求与接收响应为异步逻辑处理
	 * 当前线程块在此方法上，等待接收线程执行notify方法
	 * 通知本Wait队列中的线程
	 * 
	 * @param time 最大等待时间
	 * @throws InterruptedException 
	 */
	public synchronized void waitForResponse(long time) throws InterruptedException{
		// Checking for a response first means a reply delivered before the wait began is not
		// missed. wait(time) can also return on timeout with the response still null, so callers
		// must check getResponse afterwards; a time of 0 waits with no limit.
		if(getResponse()==null)
			wait(time);		
	}

	/**
	 * 供接收响应线程回调，通知发送请求线程，已收到响应数据可以结束等待阻塞			
	 * @param resp 业务响应对象
	 * @throws InterruptedException 
	 */
	public synchronized void notifyWaitThread(FileTransactionResp resp) throws InterruptedException{
		setResponse(resp);
		// notify wakes only one thread waiting on this object, and setting the response first lets
		// that thread see it once it wakes.
		notify();
	}


	public FileUploadBase getResponse() {
		return response;
	}


	public void setResponse(FileUploadBase response) {
		this.response = response;
	}		
	
}
