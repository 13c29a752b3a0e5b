/*
 * Represents one category entry inside a list response: a short id, a long data version and a name
 * limited to 50. readBody parses from an OffSet the caller supplies and leaves it just past the
 * name. This lets a list response read entries one after another from one buffer. writeBody builds
 * its own array starting at 0, which the caller copies into its buffer.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class BusCategory implements MessageConstant, Serializable{

	private static final long serialVersionUID = -7814401593301716130L;
	private short categoryId; // 类别编号
	private long dataVersion;
	private String categoryName; // 类别名称
	
	/**
	 * Creates no cursor of its own. The caller's OffSet must point at the start of this entry and
	 * is moved forward by 2 + 8 + the name's encoded length.
	 */
	public void readBody(byte[] bytes,OffSet offSet){
		this.categoryId = NetBits.getShort(bytes, offSet);
		this.dataVersion = NetBits.getLong(bytes, offSet);
		this.categoryName = NetBits.getString_MaxLen(bytes,offSet, 50, (byte) 0);
	}
	
	
	public int getData_Length(){
		// 10 fixed bytes plus the name. The list response adds this up per entry to size its
		// buffer, so it must equal the bytes writeBody produces.
		return 2 + 8 + NetBits.getUnfixedStringLen(this.categoryName,50);
	}
	
	public byte[] writeBody(){
	    OffSet offSet = new OffSet(0);
	    byte[] result = new byte[getData_Length()];
	    NetBits.putShort(result, offSet, this.categoryId);
	    NetBits.putLong(result, offSet, this.dataVersion);
	    NetBits.putString_MaxLen(result, offSet, this.categoryName, 50, (byte) 0);
	    return result;
	}

	/**
	 * @return 写入的变量 categoryId
	 */
	public short getCategoryId() {
		return categoryId;
	}

	/**
	 * 写入变量 categoryId
	 * @param categoryId categoryId要写入 categoryId 的值
	 */
	public void setCategoryId(short categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * @return 写入的变量 dataVersion
	 */
	public long getDataVersion() {
		return dataVersion;
	}

	/**
	 * 写入变量 dataVersion
	 * @param dataVersion dataVersion要写入 dataVersion 的值
	 */
	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * @return 写入的变量 categoryName
	 */
	public String getCategoryName() {
		return categoryName;
	}

	/**
	 * 写入变量 categoryName
	 * @param categoryName categoryName要写入 categoryName 的值
	 */
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		sb.append("categoryId=").append(this.categoryId).append(";");
		sb.append("dataVersion=").append(this.dataVersion).append(";");
		sb.append("categoryName=").append(this.categoryName).append(";");
		sb.append(")");
		return sb.toString();		
	}

}
