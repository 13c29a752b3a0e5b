/*
 * Serializes a response with department changes: an 8-byte data version, a 2-byte deleted count, a
 * 2-byte item count, then 4 bytes for each deleted id, and then each DeptInc item. clientType and
 * version are not sent. They are passed to each DeptInc so that sizing and writing choose the same
 * item layout. writeBody takes both counts from the array and the list, so deletedIds and
 * deptIncList must both be non-null before writing. toString and getCount also need the list.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * [业务响应消息] 返回企业部门增量数据
 * <p><b>消息流向：</b>服务器 -> 终端</p>
 * <p><b>说明：</b>数据发生删除时，Deleted Count不为0，同时Dept Inc List也可以有数据。为空数据时，Count=0，仅需返回数据版本即可。</p>
 */
public class DeptIncRsp extends MessageBody {

	/**
	 * <p>长度：8字节</p>
	 * <p>类型：long</p>
	 * <p>说明：数据版本，数据发生变化时变化，变化的部门增量数据写到部门记录表，根据版本号分页查询返回</p>
	 * <p>取值范围：-</p>
	 */
	private long dataVersion;

	/**
	 * <p>长度：2字节</p>
	 * <p>类型：Unsigned short</p>
	 * <p>说明：删除项数量</p>
	 * <p>取值范围：-</p>
	 */
	private short deletedCount;

	/**
	 * <p>长度：2字节</p>
	 * <p>类型：Unsigned short</p>
	 * <p>说明：信息项数量</p>
	 * <p>取值范围：-</p>
	 */
	private short count;

	/**
	 * <p>数据长度：4*n</p>
	 * <p>说明：删除项列表</p>
	 */
	private int[] deletedIds;

	/**
	 * <p>数据长度：n个信息项长度总和</p>
	 * <p>说明：信息项列表</p>
	 */
	private java.util.List<DeptInc> deptIncList;
	/**
	 * 客户端类型
	 */
	private byte clientType;
	
	/**
	 * Used together with clientType. Both values are passed to every DeptInc when sizing and
	 * writing it.
	 */
	private short version;
	
	/** 
	 * [引用接口] 计算出数据体内容的内存空间，单位：字节（byte） 
	 * @return 数据体内容的内存空间，单位：字节（byte） 
	 */ 
	protected int getBody_Length() { 
		// The 12 header bytes are dataVersion (8), deletedCount (2) and count (2). For example, 3
		// deleted ids and items of 14 and 20 bytes give 12 + 12 + 34 = 58.
		int length = 0;
		for (int index = 0; index < deptIncList.size(); index++) {
			length += deptIncList.get(index).getData_Length(this.getClientType(), this.getVersion());
		}
		// This reads the deletedCount field, not deletedIds.length, so the field has to be current
		// before it is called.
		return 12 + ( 
			(deletedCount * 4) + length
		); 
	} 

	/** 
	 * [引用接口] 从conn字段的字节数组中读取出相关数据 
	 * @param conn
	 */ 
	protected void readBody(byte[] conn) { 
		OffSet TempOffSet = new OffSet( 0 ); 
		 
		this.dataVersion = NetBits.getLong(conn,TempOffSet);
		
		// Both counts come before either list, so the reader knows both sizes before it reaches
		// the ids.
		this.deletedCount = NetBits.getShort(conn,TempOffSet);
		this.count = NetBits.getShort(conn,TempOffSet);
		// The deleted ids come first, as 4-byte ints, and the items follow right after the last
		// id.
		this.deletedIds = new int[deletedCount];
		for (short index = 0; index < deletedCount; index++) {
			this.deletedIds[index] = NetBits.getInt(conn, TempOffSet);
		}
		// A new list replaces any earlier one, so re-reading does not add items twice.
		this.deptIncList = new java.util.ArrayList<DeptInc>();
		for (int index = 0; index < count; index++) {
			DeptInc blog = new DeptInc();
			// DeptInc.readBody gets no type or version and reads its own fixed layout from the
			// shared offset.
			blog.readBody(conn,TempOffSet);
			deptIncList.add(blog);
		}
	}

	/**
	 * [引用接口] 将相关数据写进conn[]字节数组里
	 */
	protected byte[] writeBody() { 
		
		// Sets deletedCount before getBody_Length runs, because the buffer size depends on it. If
		// this line moved after the allocation, the buffer would be sized with an old count.
		this.deletedCount = (short)deletedIds.length;
		
		// As with the deleted count, the count sent comes from the list and not from setCount.
		this.count = (short)deptIncList.size();
		
		byte[] conn = new byte[ getBody_Length() ];
		
		OffSet TempOffSet = new OffSet( 0 ); 
		
		NetBits.putLong(conn,TempOffSet,this.dataVersion);
		
		NetBits.putShort(conn,TempOffSet,this.deletedCount);
		
		NetBits.putShort(conn,TempOffSet,this.count);
		
		// The ids are written as 4-byte ints in array order, right after the two counts.
		for (short index = 0; index < deletedCount; index++) {
			NetBits.putInt(conn, TempOffSet,this.deletedIds[index]);
		}
		
		for (int index = 0; index < count; index++) {
			// Each item is encoded with the same clientType and version used for sizing, so
			// together the pieces fill the buffer.
			byte[] blogBytes = deptIncList.get(index).writeBody(this.getClientType(), this.getVersion());
			NetBits.putBytes(conn, TempOffSet,blogBytes);
		}
		
		return conn;
	} 
	 
	/** 
	 * @return 数据体信息
	 */ 
	public String toString() { 
		// Overwrites count with the list size, so printing changes the object's state.
		// deletedCount is printed as stored.
		this.count = (short)deptIncList.size();
		StringBuffer sb =  new StringBuffer();
		sb.append(super.getClass().getSimpleName()).append("[");
		sb.append("dataVersion=" ).append( dataVersion ).append( ";" );
		sb.append("deletedCount=" ).append( deletedCount ).append( ";" );
		sb.append("count=" ).append( count ).append( ";" );
		sb.append("deletedIds=" );
		sb.append("(");
		// Prints the ids separated by commas with no comma after the last. An empty array prints
		// "()".
		for (int index = 0; index < deletedIds.length; index++) {
			sb.append(deletedIds[index]);
			if (index < deletedIds.length - 1)
				sb.append(",");
		}
		sb.append(");");
		sb.append("deptIncList=" );
		for (int index = 0; index < count; index++) {
			sb.append(deptIncList.get(index).toString());
		}
		sb.append("]");
		return sb.toString();
	} 
	
	
	/** 
	 * @return 信息项数量 
	 */ 
	public short getCount() {
		// Returns the list's size, not the stored field.
		return (short)deptIncList.size();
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
	public java.util.List<DeptInc> getDeptIncList() {
		return deptIncList; 
	} 
	 
	/** 
	 * @param blogList 信息项列表 
	 */ 
	public void setDeptIncList(java.util.List<DeptInc> blogList) {
		this.deptIncList =  blogList;
		this.count = (short)blogList.size();
	} 
	 
	/** 
	 * @return 数据版本，数据发生变化时变化，变化的部门增量数据写到部门记录表，根据版本号分页查询返回 
	 */ 
	public long getDataVersion() {
		return dataVersion; 
	} 
	 
	/** 
	 * @param dataVersion 数据版本，数据发生变化时变化，变化的部门增量数据写到部门记录表，根据版本号分页查询返回 
	 */ 
	public void setDataVersion(long dataVersion) {
		this.dataVersion =  dataVersion; 
	} 
	 
	/** 
	 * @return 删除项数量 
	 */ 
	public short getDeletedCount() {
		return deletedCount;
	} 
	 
	/** 
	 * @param deletedCount 删除项数量 
	 */ 
	public void setDeletedCount(short deletedCount) {
		this.deletedCount =  deletedCount; 
	} 
	 
	/** 
	 * @return 删除项列表 
	 */ 
	public int[] getDeletedIds() {
		return deletedIds; 
	} 
	 
	/** 
	 * @param deletedIds 删除项列表 
	 */ 
	public void setDeletedIds(int[] deletedIds) {
		this.deletedIds =  deletedIds;
		// Keeps deletedCount in step with the array. Passing null throws after the array field has
		// already been set.
		this.deletedCount = (short)deletedIds.length;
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
