/*
 * Encodes and decodes a request body that holds one 8-byte data version. getBody_Length gives the
 * fixed size, writeBody writes the value at offset 0, and readBody reads it back from offset 0.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * [业务请求消息] 企业组织增量数据请求
 */
public class DeptIncReq extends MessageBody {

	/**
	 * <p>长度：8字节</p>
	 * <p>类型：long</p>
	 * <p>说明：数据版本</p>
	 * <p>取值范围：-</p>
	 */
	private long dataVersion;

	/** 
	 * [引用接口] 计算出数据体内容的内存空间，单位：字节（byte） 
	 * @return 数据体内容的内存空间，单位：字节（byte） 
	 */ 
	protected int getBody_Length() { 
		// The only field is the 8-byte dataVersion, so every body is exactly 8 bytes.
		return 8 + ( 
			0
		); 
	} 

	/** 
	 * [引用接口] 从conn字段的字节数组中读取出相关数据 
	 * @param conn
	 */ 
	protected void readBody(byte[] conn) { 
		
		// Starts at 0 because the body array begins directly with dataVersion.
		OffSet TempOffSet = new OffSet( 0 ); 
		 
		this.dataVersion = NetBits.getLong(conn,TempOffSet);
		
	} 
	 
	/** 
	 * [引用接口] 将相关数据写进conn[]字节数组里 
	 */ 
	protected byte[] writeBody() { 
		
		// The buffer is sized to exactly the one long that putLong writes.
		byte[] conn = new byte[ getBody_Length() ];
		
		OffSet TempOffSet = new OffSet( 0 ); 
		
		NetBits.putLong(conn,TempOffSet,this.dataVersion);
		
		return conn;
	} 
	 
	/** 
	 * @return 数据体信息
	 */ 
	public String toString() { 
		return new StringBuffer() 
			.append(super.getClass().getSimpleName()).append("[") 
			.append("dataVersion=" ).append( dataVersion ).append( ";" ) 
			.append("]") 
			.toString(); 
	} 
	 
	/** 
	 * @return 数据版本 
	 */ 
	public long getDataVersion() {
		return dataVersion; 
	} 
	 
	/** 
	 * @param dataVersion 数据版本 
	 */ 
	public void setDataVersion(long dataVersion) {
		this.dataVersion =  dataVersion; 
	} 
	 
}
