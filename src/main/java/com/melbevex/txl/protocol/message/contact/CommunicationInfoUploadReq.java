/*
 * Holds a list of CommunicationInfoUpload records as a message body and reports the body size and
 * the item count from that list.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.List;

public class CommunicationInfoUploadReq extends MessageBody {
	
	/**
	 * 上传通信信息列表
	 */
	private List<CommunicationInfoUpload> communicationInfoUploadList;
	
	/**
	 * 获取对象长度
	 */
	protected int getBody_Length() {

		// Adds each record's fixed size, then 2 bytes for a short count. Each record is 8+16*4=72
		// bytes, so three records give 3*72+2=218. A null list throws NullPointerException here.
		int len=0;
		for(int i=0;i<communicationInfoUploadList.size();i++){
			len+=communicationInfoUploadList.get(i).getData_Length();
		}
		len+=2;
		return len;
	}

	/**
	 * 从字节流中解析出对象
	 * @param msgBodyBuf 字节流
	 */
	protected void readBody(byte[] msgBodyBuf) {
	}

	/**
	 * 获取对象所对应的字节流
	 */
	protected byte[] writeBody() {

		return null;
	}
	
	

	/**
	 * @return the count
	 */
	public short getCount() {
		// The size is cast to short, so more than 32767 entries wrap to a negative count.
		return (short)communicationInfoUploadList.size();
	}

	public List<CommunicationInfoUpload> getCommunicationInfoUploadList() {
		return communicationInfoUploadList;
	}

	public void setCommunicationInfoUploadList(List<CommunicationInfoUpload> communicationInfoUploadList) {
		this.communicationInfoUploadList = communicationInfoUploadList;
	}

	public String toString() {
        return new StringBuffer()
                .toString();
	}
	
}
