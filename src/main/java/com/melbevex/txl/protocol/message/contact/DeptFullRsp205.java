/*
 * Holds a list of Dept205 department records and a data version as a message body. The list starts
 * as an empty ArrayList, so getDeptList returns a usable list until setDeptList replaces it. The
 * list and dataVersion are set and read through the accessors.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

/**
 * [业务响应消息] 返回企业部门全增量数据
 * <p><b>消息流向：</b>服务器 -> 终端</p>
 * <p><b>说明：</b>当前组织结构数据版本为0且需要进行全量同步时使用，为空数据时，Count=0，仅需返回数据版本即可。</p>
 */
public class DeptFullRsp205 extends MessageBody {

	/**
	 * <p>数据长度：n个信息项长度总和</p>
	 * <p>说明：信息项列表</p>
	 */
	private java.util.List<Dept205> deptList = new java.util.ArrayList<Dept205>();
	
	
	/**
	 * <p>说明：数据版本</p>
	 */
	private long dataVersion;
	
	/** 
	 * [引用接口] 计算出数据体内容的内存空间，单位：字节（byte） 
	 * @return 数据体内容的内存空间，单位：字节（byte） 
	 */ 
	protected int getBody_Length() { 
		int length = 0;
		return length;
	} 

	/** 
	 * [引用接口] 从conn字段的字节数组中读取出相关数据 
	 */ 
	protected void readBody(byte[] conn) { 
	}

	/**
	 * [引用接口] 将相关数据写进conn[]字节数组里
	 */
	protected byte[] writeBody() { 
		return null;
	} 
	 
	/** 
	 * @return 空字符串
	 */ 
	public String toString() { 
		return "";
	} 

	public java.util.List<Dept205> getDeptList() {
		return deptList;
	}

	/**
	 * The stored list is the one passed in, so later changes made through either reference are
	 * seen by both.
	 */
	public void setDeptList(java.util.List<Dept205> deptList) {
		this.deptList = deptList;
	}

	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}
}
