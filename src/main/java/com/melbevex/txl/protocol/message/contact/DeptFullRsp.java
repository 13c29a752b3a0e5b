/*
 * Serializes a response with a full set of departments: an 8-byte data version, a 2-byte count and
 * then each Dept item. clientType and version are not on the wire. They are passed down to each
 * Dept so that getBody_Length and writeBody pick the same item layout, which means both must be
 * set before writing. Reading ignores them and lets Dept.readBody choose its own layout. The list
 * must be non-null before any length, write, print or getCount call.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * [业务响应消息] 返回企业部门全增量数据
 * <p><b>消息流向：</b>服务器 -> 终端</p>
 * <p><b>说明：</b>当前组织结构数据版本为0且需要进行全量同步时使用，为空数据时，Count=0，仅需返回数据版本即可。</p>
 */
public class DeptFullRsp extends MessageBody {

	/**
	 * <p>长度：8字节</p>
	 * <p>类型：long</p>
	 * <p>说明：数据版本，数据发生变化时变化，改成从0开始，0表示无数据</p>
	 * <p>取值范围：-</p>
	 */
	private long dataVersion;

	/**
	 * <p>长度：2字节</p>
	 * <p>类型：Unsigned short</p>
	 * <p>说明：信息项数量</p>
	 * <p>取值范围：-</p>
	 */
	private short count;

	/**
	 * <p>数据长度：n个信息项长度总和</p>
	 * <p>说明：信息项列表</p>
	 */
	private java.util.List<Dept> deptList;
	/**
	 * 客户端类型
	 */
	private byte clientType;
	
	/**
	 * Used together with clientType. Both values are passed to each Dept when sizing and writing
	 * it.
	 */
	private short version;
	
	/** 
	 * [引用接口] 计算出数据体内容的内存空间，单位：字节（byte） 
	 * @return 数据体内容的内存空间，单位：字节（byte） 
	 */ 
	protected int getBody_Length() { 
		// The 10 header bytes are the 8-byte dataVersion plus the 2-byte count. For example, three
		// items of 14, 20 and 30 bytes give 10 + 64 = 74.
		int length = 0;
		for (int index = 0; index < deptList.size(); index++) {
			length += deptList.get(index).getData_Length(this.getClientType(), this.getVersion());
		}
		return 10 + ( 
			length
		); 
	} 

	/** 
	 * [引用接口] 从conn字段的字节数组中读取出相关数据 
	 * @param conn
	 */ 
	protected void readBody(byte[] conn) { 
		OffSet TempOffSet = new OffSet( 0 ); 
		 
		// Field order is dataVersion, then count, then the items, which mirrors writeBody.
		this.dataVersion = NetBits.getLong(conn,TempOffSet);
		
		this.count = NetBits.getShort(conn,TempOffSet);
		this.deptList = new java.util.ArrayList<Dept>();
		for (int index = 0; index < count; index++) {
			// Dept.readBody gets no clientType or version, so the layout it reads does not follow
			// these fields.
			Dept blog = new Dept();
			blog.readBody(conn,TempOffSet);
			deptList.add(blog);
		}
	}

	/**
	 * [引用接口] 将相关数据写进conn[]字节数组里
	 */
	protected byte[] writeBody() { 
		
		// The count comes from the list so that the header matches the items actually written,
		// whatever setCount stored.
		this.count = (short)deptList.size();
		
		byte[] conn = new byte[ getBody_Length() ];
		
		OffSet TempOffSet = new OffSet( 0 ); 
		
		NetBits.putLong(conn,TempOffSet,this.dataVersion);
		
		NetBits.putShort(conn,TempOffSet,this.count);
		
		for (int index = 0; index < count; index++) {
			// Each item is encoded with the same clientType and version that getBody_Length used
			// to size it, so the copied bytes fill the buffer exactly.
			byte[] blogBytes = deptList.get(index).writeBody(this.getClientType(), this.getVersion());
			NetBits.putBytes(conn, TempOffSet,blogBytes);
		}
		
		return conn;
	} 
	 
	/** 
	 * @return 数据体信息
	 */ 
	public String toString() { 
		// Overwrites count with the list size as a side effect of printing.
		this.count = (short)deptList.size();
		StringBuffer sb =  new StringBuffer();
		sb.append(super.getClass().getSimpleName()).append("[");
		sb.append("dataVersion=" ).append( dataVersion ).append( ";" );
		sb.append("count=" ).append( count ).append( ";" );
		sb.append("deptList=" );
		for (int index = 0; index < count; index++) {
			sb.append(deptList.get(index).toString());
		}
		sb.append("]");
		return sb.toString();
	} 
	
	
	/** 
	 * @return 信息项数量 
	 */ 
	public short getCount() {
		// Reports the list size rather than the stored count field.
		return (short)deptList.size();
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
	public java.util.List<Dept> getDeptList() {
		return deptList; 
	} 
	 
	/** 
	 * @param blogList 信息项列表 
	 */ 
	public void setDeptList(java.util.List<Dept> blogList) {
		// Keeps count in step with the list. A null argument throws at size() after the list field
		// has already been set.
		this.deptList =  blogList;
		this.count = (short)blogList.size();
	} 
	 
	/** 
	 * @return 数据版本，数据发生变化时变化，改成从0开始，0表示无数据 
	 */ 
	public long getDataVersion() {
		return dataVersion; 
	} 
	 
	/** 
	 * @param dataVersion 数据版本，数据发生变化时变化，改成从0开始，0表示无数据 
	 */ 
	public void setDataVersion(long dataVersion) {
		this.dataVersion =  dataVersion; 
	}

	public short getVersion() {
		return version;
	}

	public void setVersion(short version) {
		this.version = version;
	} 

	public byte getClientType() {
		return clientType;
	}

	public void setClientType(byte clientType) {
		this.clientType = clientType;
	} 
	
}
