/*
 * Pairs a MessageHeader with a MessageBody and turns them into one wire frame. The body bytes are
 * gzipped when the header's zip flag is 1, then XOR-covered with encryptFactor when it is nonzero,
 * and appended after a header whose length field is set to header plus body size. writeObject()
 * takes the body's own binary encoding, while writeObject(int) takes a fastjson string of the
 * body. Incoming raw body bytes sit in bodys until decodeBody undoes the steps: XOR first, then
 * unzip. The object also carries session context (session, user, enterprise and connection IDs,
 * login endpoint) and serves as a monitor a request thread can wait on for its response.
 */
package com.melbevex.txl.protocol.message;

import com.alibaba.fastjson.JSON;
import com.melbevex.txl.protocol.message.contact.EntContactExtNew;
import com.melbevex.txl.protocol.util.EncryptUtil;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;
import com.melbevex.txl.protocol.util.ZipUtil;

import java.io.UnsupportedEncodingException;

/**
 * 消息定义。<br>
 * 经常使用到的：<br>
 * ENDCHAR：结束字符 <br>
 * sentTime：消息的发送时间 <br>
 * sessionId：消息流水ID<br>
 * userId：用户的数据库ID <br>
 * connectID：本次鉴权生成的连接ID <br>
 * entId：用户的企业ID <br>
 * 
 */
public class Message {

	// 消息头
	private MessageHeader header = null;
	// 消息体
	private MessageBody mbody = null;

	// 关联消息
	private Message refmsg = null;
	// 消息发送时间
	private long sentTime = 0;

	/**
	 * Leaves header null; writeObject and toString both need a header set before use.
	 */
	public Message() {
	}
	/**
	 * 
	 * @param header
	 *            MessageHeader
	 * @param mbody
	 *            MessageBody
	 */
	public Message(MessageHeader header, MessageBody mbody, long encryptFactor) {
		this.header = header;
		this.mbody = mbody;
		this.encryptFactor = encryptFactor;
	}

	public MessageHeader getHeader() {
		return header;
	}

	public void setHeader(MessageHeader header) {
		this.header = header;
	}

	public MessageBody getMbody() {
		return mbody;
	}

	public void setMbody(MessageBody mbody) {
		this.mbody = mbody;
	}

	/**
	 * 获得消息ID
	 * 
	 * @return short
	 */
	public short getCommand_Id() {
		// With no header attached it returns 0 instead of throwing a NullPointerException.
		if (header == null) {
			return 0;
		} else {
			return header.getCommand_Id();
		}
	}

	/**
	 * 将消息对象改为数据流
	 * 
	 * @return byte[]
	 */
	public byte[] writeObject() {
		// A null body yields a header-only frame; the length is set before header.writeObject
		// because that length field is serialized into the header bytes.
		if (mbody == null) {
			header.setMessage_Length(header.getHeaderLength());
			return header.writeObject();
		} else {
			byte[] bs = mbody.writeObject();
			// Compression runs before XOR; decodeBody reverses them in the opposite order.
			if (header.IsZip()) {
				bs = ZipUtil.gZip(bs);
			}
			if (encryptFactor != 0) {
				bs = EncryptUtil.CoverXor(bs, encryptFactor);
			}
			// For a header reporting 16 bytes and a 100-byte processed body, Message_Length
			// becomes 116, so tmp holds the header in bytes 0 to 15 and the body from byte 16.
			header.setMessage_Length(header.getHeaderLength() + bs.length);
			byte[] tmp = new byte[header.getMessage_Length()];
			byte[] hb = header.writeObject();
			NetBits.putBytes(tmp, 0, hb);
			NetBits.putBytes(tmp, hb.length, bs);
			return tmp;
		}
	}
	
	/**
	 * Standalone check that prints how fastjson renders an EntContactExtNew whose fax is empty and
	 * feixin is null.
	 */
	public static void main(String[] args) {
		EntContactExtNew ecen = new EntContactExtNew();
		ecen.setFax("");
		ecen.setFeixin(null);
		System.out.println(JSON.toJSONString(ecen));
	}
	
	/**
	 * 将消息对象以json字符串形式改为数据流
	 * 
	 * @return byte[]
	 */
	public byte[] writeObject(int option) {
		// An EmptyMessageBody is treated like null here, which produces a header-only frame.
		if (mbody == null || mbody instanceof EmptyMessageBody) {
			header.setMessage_Length(header.getHeaderLength());
			return header.writeObject();
		} else {
			byte[] bs = null;
			int msgLen = 0;
			// The body goes through fastjson instead of writeBody, so what reaches the wire is the
			// getter-exposed properties fastjson finds.
			String sMsgBody = JSON.toJSONString(mbody);
			try {
				// Size is counted in GBK bytes, falling back to the platform default charset if
				// GBK is unavailable; two Chinese characters plus "ab" count as 6 GBK bytes.
				msgLen = sMsgBody.getBytes("GBK").length;
			} catch (UnsupportedEncodingException uee) {
				msgLen = sMsgBody.getBytes().length;
			}
			bs = new byte[msgLen];
			// The buffer is sized to the measured byte count, and that same count is passed to
			// putString as the length.
			NetBits.putString(bs, new OffSet(0), sMsgBody, msgLen);
			
			if (header.IsZip()) {
				bs = ZipUtil.gZip(bs);
			}
			if (encryptFactor != 0) {
				bs = EncryptUtil.CoverXor(bs, encryptFactor);
			}
			header.setMessage_Length(header.getHeaderLength() + bs.length);
			byte[] tmp = new byte[header.getMessage_Length()];
			byte[] hb = header.writeObject();
			NetBits.putBytes(tmp, 0, hb);
			NetBits.putBytes(tmp, hb.length, bs);

			return tmp;
		}
	}

	/**
	 * 将消息体解密，需要时解压
	 * 
	 * @return byte[]
	 */
	public byte[] decodeBody() {

		byte[] tmp = new byte[bodys.length];
		// The XOR runs unconditionally with the stored encryptFactor, then gunzip runs only when
		// the header's zip flag is 1.
		byte[] tmp1 = EncryptUtil.CoverXor(bodys, encryptFactor);
		if (header.IsZip()) {
			tmp1 = ZipUtil.unGZip(tmp1);
		}
		// The decoded bytes replace bodys, so a second call would XOR and unzip data that is
		// already decoded.
		setBodys(tmp1);
		return tmp1;
	}

	/**
	 * 请求消息等待notify
	 * @param waittime
	 */
	public synchronized void waitForResponse(long waittime)
			throws InterruptedException {
		// wait releases this Message's monitor until notifyWaitThread, the timeout or a spurious
		// wakeup; a waittime of 0 waits with no timeout.
		wait(waittime);
	}

	/**
	 * 请求响应唤醒notify
	 * 
	 */
	public synchronized void notifyWaitThread() {
		
		// notify wakes at most one thread waiting on this Message, and any RuntimeException it
		// throws is swallowed.
		try {
			notify();
		} catch (RuntimeException e) {
		}
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n *****消息头：");
		buffer.append(header.toString());
		// The body part is appended only when a body is present, showing its self-reported length
		// and its toString.
		if (mbody != null) {
			buffer.append("\n ******消息体长度：");
			buffer.append(mbody.getBody_Length());
			buffer.append("，消息体内容：");
			buffer.append(mbody.toString());
		}
		return buffer.toString();
	}

	/**
	 * Starts as an empty string rather than null.
	 */
	private String connectID ="";

	public void setConnectID(String connectID) {
		this.connectID = connectID;
	}

	public final byte ENDCHAR = (byte) 0;

	/**
	 * Raw body bytes as received, still XOR-covered and possibly zipped, until decodeBody replaces
	 * them with the decoded form.
	 */
	private byte[] bodys =null;
	
	private long sessionId = 0;
	private long userId = 0;
	private long entId = 0;
	private long contactId = 0;
	private String userMobile = "";
	/**
	 * A value of 0 skips the XOR step on both write paths; it is set through the constructor or
	 * setEncryptFactor.
	 */
	private long encryptFactor = 0;
	
	/**
	 * 登陆服务器的IP。
	 */
	private String loginIP;
	
	/**
	 * 登陆服务器的Port。
	 */
	private int loginPort;


	public String getUserMobile() {
		return userMobile;
	}
	
	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}
	
	public String getConnectID() {
		return connectID;
	}

	public long getEncryptFactor() {
		return encryptFactor;
	}

	public void setEncryptFactor(long encryptFactor) {
		this.encryptFactor = encryptFactor;
	}

	public byte[] getBodys() {
		return bodys;
	}

	public void setBodys(byte[] bodys) {
		this.bodys = bodys;
	}

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public Message getRefmsg() {
		return refmsg;
	}

	public void setRefmsg(Message refmsg) {
		this.refmsg = refmsg;
	}

	public long getEntId() {
		return entId;
	}

	public void setEntId(long entId) {
		this.entId = entId;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public long getSentTime() {
		return sentTime;
	}

	public void setSentTime(long sentTime) {
		this.sentTime = sentTime;
	}

	public String getLoginIP() {
		return loginIP;
	}
	
	public void setLoginIP(String loginIP) {
		this.loginIP = loginIP;
	}

	public int getLoginPort() {
		return loginPort;
	}

	public void setLoginPort(int loginPort) {
		this.loginPort = loginPort;
	}
	
}
