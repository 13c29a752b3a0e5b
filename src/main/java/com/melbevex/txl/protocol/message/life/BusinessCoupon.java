/*
 * Represents one coupon entry inside a list response: an int id, three fixed 14-character time
 * strings, a name limited to 100 and a description limited to 500. readBody moves forward an
 * OffSet the caller supplies, so entries can be read one after another from a shared buffer.
 * writeBody returns its own array starting at 0, which the list response copies into place.
 * getData_Length must equal the bytes writeBody produces, because the list response sizes its
 * buffer from the sum of these lengths.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class BusinessCoupon implements MessageConstant, Serializable  {


	private static final long serialVersionUID = -3711858316388991906L;
	private int couponId; 
	private String publishTime; 
	private String startTime; 
	private String endTime; 
	private String couponName; 
	private String couponDesc; 

	/**
	 * Fields are read in the same order writeBody puts them. The offset ends just past the
	 * description, at the start of the next entry.
	 */
	public void readBody(byte[] bytes,OffSet offSet){
		this.couponId = NetBits.getInt(bytes, offSet);
		// Each time string takes a fixed 14 bytes here, so the fixed part totals 4 + 3 × 14 = 46
		// bytes.
		this.publishTime = NetBits.getString(bytes, offSet, 14);
		this.startTime = NetBits.getString(bytes, offSet, 14); 
		this.endTime =   NetBits.getString(bytes, offSet, 14); 
		this.couponName =NetBits.getString_MaxLen(bytes,offSet, 100, (byte) 0);
		this.couponDesc =NetBits.getString_MaxLen(bytes,offSet, 500, (byte) 0);	}
	
	
	public int getData_Length(){
		// 46 fixed bytes plus the encoded name and description. For example, a name of encoded
		// length 10 and a description of 40 give 96.
		return (4 + 14 + 14 + 14) + NetBits.getUnfixedStringLen(this.couponName,100)
			+ NetBits.getUnfixedStringLen(this.couponDesc,500);
	}
	
	
	public byte[] writeBody(){
	    OffSet offSet = new OffSet(0);
	    byte[] result = new byte[getData_Length()];
	    NetBits.putInt(result, offSet, this.couponId);
	    NetBits.putString(result, offSet, this.publishTime, 14);
	    NetBits.putString(result, offSet, this.startTime, 14);
	    NetBits.putString(result, offSet, this.endTime, 14);
	    // The two variable-length strings go last, after all fixed-width fields, matching the read
	    // order.
	    NetBits.putString_MaxLen(result, offSet, this.couponName, 100, (byte) 0);
	    NetBits.putString_MaxLen(result, offSet, this.couponDesc, 500, (byte) 0);
	    return result;
	}
	/**
	 * @return 写入的变量 couponId
	 */
	public int getCouponId() {
		return couponId;
	}

	/**
	 * 写入变量 couponId
	 * @param couponId couponId要写入 couponId 的值
	 */
	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	/**
	 * @return 写入的变量 publishTime
	 */
	public String getPublishTime() {
		return publishTime;
	}

	/**
	 * 写入变量 publishTime
	 * @param publishTime publishTime要写入 publishTime 的值
	 */
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	/**
	 * @return 写入的变量 startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * 写入变量 startTime
	 * @param startTime startTime要写入 startTime 的值
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return 写入的变量 endTime
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * 写入变量 endTime
	 * @param endTime endTime要写入 endTime 的值
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * @return 写入的变量 couponName
	 */
	public String getCouponName() {
		return couponName;
	}

	/**
	 * 写入变量 couponName
	 * @param couponName couponName要写入 couponName 的值
	 */
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	/**
	 * @return 写入的变量 couponDesc
	 */
	public String getCouponDesc() {
		return couponDesc;
	}

	/**
	 * 写入变量 couponDesc
	 * @param couponDesc couponDesc要写入 couponDesc 的值
	 */
	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		sb.append("couponId=").append(this.couponId).append(";");
		sb.append("publishTime=").append(this.publishTime).append(";");
		sb.append("startTime=").append(this.startTime).append(";");
		sb.append("endTime=").append(this.endTime).append(";");
		sb.append("couponName=").append(this.couponName).append(";");
		sb.append("couponDesc=").append(this.couponDesc).append(";");
		sb.append(")");
		return sb.toString();
	}
	


}
