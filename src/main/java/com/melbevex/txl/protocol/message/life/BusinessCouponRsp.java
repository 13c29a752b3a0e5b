/*
 * Encodes and decodes a list of coupon entries as a short count followed by each coupon's bytes in
 * list order. readBody creates coupons one at a time and lets each one move the shared OffSet
 * forward past itself. writeBody gathers each coupon's own array and copies it into one buffer
 * sized by the summed lengths. The list, not the count field, decides what is written: count is
 * reset from the list size before writing and printing.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class BusinessCouponRsp extends MessageBody {
	
	private short count;
	private List<BusinessCoupon> businessCouponList;

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		// The count read here is the only bound on how many coupons are parsed; zero leaves an
		// empty list.
		this.count = NetBits.getShort(bytes, offSet);
		this.businessCouponList = new ArrayList<BusinessCoupon>();
		for(int i=0;i<count;i++){
			BusinessCoupon businessCoupon = new  BusinessCoupon();
			businessCoupon.readBody(bytes, offSet);
			this.businessCouponList.add(businessCoupon);			
		}
	}

	@Override
	protected int getBody_Length() {
		// Sum of the coupon lengths plus 2 for the count. Two coupons of 96 bytes each give 194.
		// businessCouponList must be set first.
		int result = 0;
		for(int i=0;i<businessCouponList.size();i++){
			result += businessCouponList.get(i).getData_Length();
		}
		result += 2;
		return result;
	}

	@Override
	protected byte[] writeBody() {
		// Setting count from the list before allocating keeps the header equal to the number of
		// coupons copied below.
		this.count = (short)this.businessCouponList.size();
		byte[] result = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putShort(result, offSet, this.count);
		for(int i=0;i<this.count;i++){
			BusinessCoupon businessCoupon = this.businessCouponList.get(i);
			NetBits.putBytes(result, offSet, businessCoupon.writeBody());
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		this.count = (short)this.businessCouponList.size();
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("count=").append(this.count).append(";");
		sb.append("businessCouponList=");
		for(int i=0;i<this.count;i++){
			sb.append(this.businessCouponList.get(i).toString());
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * @return 写入的变量 count
	 */
	public short getCount() {
		// Returns the list size rather than the count field, so it needs the list to be set.
		return (short)this.businessCouponList.size();
	}

	/**
	 * 写入变量 count
	 * @param count count要写入 count 的值
	 */
	public void setCount(short count) {
		// Only the field changes; writeBody and toString replace it with the list size before
		// using it.
		this.count = count;
	}

	/**
	 * @return 写入的变量 businessCouponList
	 */
	public List<BusinessCoupon> getBusinessCouponList() {
		return businessCouponList;
	}

	/**
	 * 写入变量 businessCouponList
	 * @param businessCouponList  businessCouponList 的值
	 */
	public void setBusinessCouponList(List<BusinessCoupon> businessCouponList) {
		this.businessCouponList = businessCouponList;
		this.count = (short)this.businessCouponList.size();
	}

}
