/*
 * Encodes and decodes a request body that holds one contact id as 4 bytes. The id is kept as a
 * long in contactId and converted to an int in contactIdInt for the wire. writeBody converts long
 * to int before writing, and readBody converts the read int back to a long. Only contactId is
 * exposed through accessors.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * [业务请求消息] 下载联系人照片请求
 * <p><b>消息流向：</b>终端 -> 服务器</p>
 * <p><b>说明：</b>B端填充联系人ID，S端使用联系人ID关联照片进行返回。</p>
 */
public class DownPhotoReq extends MessageBody {

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：Unsigned int</p>
	 * <p>说明：联系人ID</p>
	 * <p>取值范围：-</p>
	 */
	private int contactIdInt;
	/**
	 * This is the value callers use. contactIdInt is only the 4-byte form used when reading and
	 * writing.
	 */
	private long contactId;

	/** 
	 * [引用接口] 计算出数据体内容的内存空间，单位：字节（byte） 
	 * @return 数据体内容的内存空间，单位：字节（byte） 
	 */ 
	protected int getBody_Length() { 
		// The body is just the 4-byte contact id.
		return 4+0; 
	} 

	/** 
	 * [引用接口] 从conn字段的字节数组中读取出相关数据 
	 * @param conn
	 */ 
	protected void readBody(byte[] conn) { 
		
		OffSet TempOffSet = new OffSet( 0 ); 
		 
		this.contactIdInt = NetBits.getInt(conn,TempOffSet);
		// contactId is rebuilt from the read int with NetBits.toUnsignedLong, so the accessors see
		// the long form.
		this.contactId = NetBits.toUnsignedLong(contactIdInt);
		
	} 
	 
	/** 
	 * [引用接口] 将相关数据写进conn[]字节数组里 
	 */ 
	protected byte[] writeBody() { 
		// The int form is recomputed from contactId on every write, so setContactId takes effect
		// even if contactIdInt was filled by an earlier read.
		this.contactIdInt = NetBits.toSignedInt(contactId);
		byte[] conn = new byte[ getBody_Length() ];
		
		OffSet TempOffSet = new OffSet( 0 ); 
		
		NetBits.putInt(conn,TempOffSet,this.contactIdInt);
		
		return conn;
	} 
	 
	/** 
	 * @return 数据体信息
	 */ 
	public String toString() { 
		return new StringBuffer() 
			.append(super.getClass().getSimpleName()).append("[") 
			.append("contactId=" ).append( contactId ).append( ";" ) 
			.append("]") 
			.toString(); 
	} 
	 
	/** 
	 * @return 联系人ID 
	 */ 
	public long getContactId() {
		return contactId; 
	} 
	 
	/** 
	 * @param contactId 联系人ID 
	 */ 
	public void setContactId(long contactId) {
		this.contactId =  contactId; 
	} 
	 
}
