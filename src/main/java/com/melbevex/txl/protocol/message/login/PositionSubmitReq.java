/*
 * Position report body: longitude, latitude and altitude as three 8-byte doubles, then a submit
 * time string capped at 14. readBody and writeBody walk the same order with one advancing offset.
 * writeBody sizes its array from getBody_Length, so the length comes from the same submitTime that
 * is then written.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class PositionSubmitReq extends MessageBody{
	
	/**
	 * 经度
	 */
	private double longitude;
	/**
	 * 纬度
	 */
	private double latitude;
	/**
	 * 高度
	 */
	private double altitude;
	
	/**
	 * 上报时间
	 * 最大长度为14
	 */
	private String submitTime;
	
	
	@Override
	protected void readBody(byte[] value) {
		OffSet offset = new OffSet(0);

		this.longitude = NetBits.getDouble(value, offset);
		this.latitude = NetBits.getDouble(value, offset);
        this.altitude = NetBits.getDouble(value, offset);
        
        // The time follows the 24 fixed bytes and is read with 14 as its cap and 0 as the byte
        // value passed to NetBits.
        this.submitTime = NetBits.getString_MaxLen(value, offset, 14, (byte)0);
	}
	
	@Override
	protected byte[] writeBody() {
		// The size is taken from the current submitTime in the same call that writes it, so the
		// string part fits the space counted for it.
		byte[] value = new byte[getBody_Length()];

		OffSet offset = new OffSet(0);
		
		
        NetBits.putDouble(value, offset, this.longitude);
        NetBits.putDouble(value, offset, this.latitude);
        NetBits.putDouble(value, offset, this.altitude);
        NetBits.putString_MaxLen(value, offset, this.submitTime, 14, (byte)0);
        
		return value;
	}

	
	
	@Override
	public String toString() {
		return new StringBuffer()
			.append(this.getClass().getSimpleName() + "[")
			.append("longitude=")
			.append(longitude)
			.append(";")
			.append("latitude=")
			.append(latitude)
			.append(";")
			.append("altitude=")
			.append(altitude)
			.append(";")
			.append("submitTime=")
			.append(submitTime)
			.append(";")
			.append("]")
			.toString();
	}
	
	@Override
	protected int getBody_Length() {
		// 24 bytes for the three doubles, plus the string part that NetBits measures under the
		// same 14 cap the reader and writer use.
		int fixedLen = 8+8+8;
		
		int strLen = NetBits.getUnfixedStringLen(this.submitTime, 14);
		
		return fixedLen+strLen;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getAltitude() {
		return altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}
	
	
}
