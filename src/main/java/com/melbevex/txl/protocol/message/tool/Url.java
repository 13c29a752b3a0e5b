/*
 * Describes one service endpoint as five strings (key, ip, port, http url, description) and
 * converts it to and from bytes. Each string goes through putString_MaxLen or getString_MaxLen
 * with its own limit (20, 100, 10, 500, 100) and a zero byte argument, in one fixed order.
 * getData_Length sums the same five sizes, so writeBody's buffer fits. eid is kept only in memory:
 * it is not written, read or printed.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class Url implements MessageConstant,Serializable{
	private static final long serialVersionUID = 3506207938573363776L;
	private String  key;			//服务key
	private String  ip;		//服务IP地址
	private String  port;		//服务端口
	private String  httpurl;		//HTTPURL地址
	private String  desc;		//描述
	private long eid;
	
	//数据长度
	public int getData_Length() {
		// The limit for each field here must stay the same as in readBody and writeBody, field by
		// field. Otherwise the buffer size and the bytes written disagree.
		return NetBits.getUnfixedStringLen(key,20)+NetBits.getUnfixedStringLen(ip,100)+NetBits.getUnfixedStringLen(port,10)+NetBits.getUnfixedStringLen(httpurl,500)+NetBits.getUnfixedStringLen(desc,100);
	}
	//读数据
	public void readBody(byte[] buf, OffSet offset) {
		// Reads from the caller's offset and advances it, so several Url entries can be read in
		// sequence from one buffer.
		key = NetBits.getString_MaxLen(buf, offset,20,(byte)0);			//服务key
		ip=	NetBits.getString_MaxLen(buf, offset,100,(byte)0);		//服务IP地址
		port=	NetBits.getString_MaxLen(buf, offset,10,(byte)0);		//服务端口
		httpurl=	NetBits.getString_MaxLen(buf, offset,500,(byte)0);		//HTTPURL地址
		desc=	NetBits.getString_MaxLen(buf, offset,100,(byte)0);		//描述
	}
	//打包数据
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] buf = new byte[getData_Length()];
		NetBits.putString_MaxLen(buf, offset, key,20,(byte)0);
		NetBits.putString_MaxLen(buf, offset, ip,100,(byte)0);
		NetBits.putString_MaxLen(buf, offset, port,10,(byte)0);
		NetBits.putString_MaxLen(buf, offset, httpurl,500,(byte)0);
		NetBits.putString_MaxLen(buf, offset, desc,100,(byte)0);
		return buf;
	}
	@Override
	public String toString() {
		return "Url [key=" + key + ", ip=" + ip + ", port=" + port + ", httpurl=" + httpurl + ", desc=" + desc + "]";
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getHttpurl() {
		return httpurl;
	}
	public void setHttpurl(String httpurl) {
		this.httpurl = httpurl;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public long getEid() {
		return eid;
	}
	public void setEid(long eid) {
		this.eid = eid;
	}
	
	
}
