/*
 * Serializes a response body made of a 4-byte department id, a 2-byte item count and then each
 * EntContactExt item, one after another. The item list is the source of truth: writeBody, toString
 * and getCount all take the count from the list's size, not from whatever setCount stored. The
 * list must be set, through setEntContactExtList or readBody, before any length, write or print
 * call, because each of these calls size() on it.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * [业务响应消息] 返回部门下的企业联系人扩展信息表
 * <p><b>消息流向：</b>服务器 -> 终端</p>
 */
public class DeptContactExtRsp extends MessageBody {

	/**
	 * <p>长度：2字节</p>
	 * <p>类型：Unsigned short</p>
	 * <p>说明：信息项数量</p>
	 * <p>取值范围：-</p>
	 */
	private short count;

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：int</p>
	 * <p>说明：部门ID，MIS从60个人开始用，必须唯一</p>
	 * <p>取值范围：-</p>
	 */
	private int deptId;
	

	/**
	 * <p>数据长度：n个信息项长度总和</p>
	 * <p>说明：信息项列表</p>
	 */
	private java.util.List<EntContactExt> entContactExtList;
	
	/** 
	 * [引用接口] 计算出数据体内容的内存空间，单位：字节（byte） 
	 * @return 数据体内容的内存空间，单位：字节（byte） 
	 */ 
	protected int getBody_Length() { 
		// Adds up the length each item reports and then adds 6 header bytes, which are 4 for
		// deptId and 2 for count. For example, items of 30 and 50 bytes give 6 + 80 = 86.
		int length = 0;
		for (int index = 0; index < entContactExtList.size(); index++) {
			length += entContactExtList.get(index).getData_Length();
		}
		return 6 + ( 
			length
		); 
	} 

	/** 
	 * [引用接口] 从conn字段的字节数组中读取出相关数据 
	 * @param conn
	 */ 
	protected void readBody(byte[] conn) { 
		OffSet TempOffSet = new OffSet( 0 ); 
		 
		// On the wire the id comes before the count. The write side uses the same order.
		this.deptId = NetBits.getInt(conn,TempOffSet);
		
		this.count = NetBits.getShort(conn,TempOffSet);
		// A new list replaces any earlier one, so reading twice does not add duplicate items.
		this.entContactExtList = new java.util.ArrayList<EntContactExt>();
		for (int index = 0; index < count; index++) {
			EntContactExt blog = new EntContactExt();
			// Each item reads from the shared offset, so item n+1 starts where item n's bytes left
			// off.
			blog.readBody(conn,TempOffSet);
			entContactExtList.add(blog);
		}
	}

	/**
	 * [引用接口] 将相关数据写进conn[]字节数组里
	 */
	protected byte[] writeBody() { 
		
		// The count is refreshed from the list before writing, so a value passed to setCount is
		// ignored here. The cast keeps only the low 16 bits of the size.
		this.count = (short)entContactExtList.size();
		
		byte[] conn = new byte[ getBody_Length() ];
		
		OffSet TempOffSet = new OffSet( 0 ); 
		
		NetBits.putInt(conn,TempOffSet,this.deptId);
		
		NetBits.putShort(conn,TempOffSet,this.count);
		
		for (int index = 0; index < count; index++) {
			byte[] blogBytes = entContactExtList.get(index).writeBody();
			NetBits.putBytes(conn, TempOffSet,blogBytes);
		}
		
		return conn;
	} 
	 
	/** 
	 * @return 数据体信息
	 */ 
	public String toString() { 
		// Also overwrites the count field with the list size, so printing the object changes its
		// state.
		this.count = (short)entContactExtList.size();
		StringBuffer sb =  new StringBuffer();
		sb.append(super.getClass().getSimpleName()).append("[");
		sb.append("deptId=" ).append( deptId ).append( ";" );
		sb.append("count=" ).append( count ).append( ";" );
		sb.append("entContactExtList=" );
		for (int index = 0; index < count; index++) {
			sb.append(entContactExtList.get(index).toString());
		}
		sb.append("]");
		return sb.toString();
	} 
	
	
	/** 
	 * @return 信息项数量 
	 */ 
	public short getCount() {
		// Returns the list's size, not the stored field, so it is the count that writeBody would
		// send.
		return (short)entContactExtList.size();
	} 
	 
	/** 
	 * @param count 信息项数量 
	 */ 
	public void setCount(short count) {
		this.count =  count; 
	} 
	 
	/** 
	 * @return 信息项列表 
	 */ 
	public java.util.List<EntContactExt> getEntContactExtList() {
		return entContactExtList; 
	} 
	 
	/** 
	 * @param entContactList 信息项列表 
	 */ 
	public void setEntContactExtList(java.util.List<EntContactExt> entContactList) {
		// Keeps the count in step with the new list. Passing null throws before the count is
		// updated, but after the list field has been set to null.
		this.entContactExtList =  entContactList;
		this.count = (short)entContactList.size();
	} 
	 
	/** 
	 * @return 部门ID，MIS从60个人开始用，必须唯一 
	 */ 
	public int getDeptId() {
		return deptId; 
	} 
	 
	/**
	 * @param deptId
	 *            部门ID，MIS从60个人开始用，必须唯一
	 */
	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}
	
	
}
