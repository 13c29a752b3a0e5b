/*
 * Encodes and decodes a list of full business entries as a short count followed by each entry's
 * bytes in list order. readBody builds BusinessInfoFull objects one at a time and passes them the
 * shared OffSet, so each must leave it at the start of the next entry. writeBody copies each
 * entry's own writeBody array in turn into a buffer sized from the summed getData_Length values.
 * The count is refreshed from the list size before writing and printing.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class BusinessFullRsp extends MessageBody {

	private short count;
	private List<BusinessInfoFull> businessInfoList;

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		// The count read here decides how many entries are parsed from the shared offset; zero
		// leaves an empty list.
		this.count = NetBits.getShort(bytes, offSet);
		this.businessInfoList = new ArrayList<BusinessInfoFull>();
		for (int i = 0; i < count; i++) {
			BusinessInfoFull businessInfo = new BusinessInfoFull();
			businessInfo.readBody(bytes, offSet);
			this.businessInfoList.add(businessInfo);
		}
	}

	@Override
	protected int getBody_Length() {
		// Sum of the entry lengths plus 2 for the count. Each entry's getData_Length must match
		// the length of its writeBody array, or the copies below would not fit this buffer.
		int result = 0;
		for (int i = 0; i < businessInfoList.size(); i++) {
			result += businessInfoList.get(i).getData_Length();
		}
		result += 2;
		return result;
	}

	@Override
	protected byte[] writeBody() {
		// Taking the count from the list before allocating keeps the header equal to the number of
		// entries copied below.
		this.count = (short) this.businessInfoList.size();
		byte[] result = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putShort(result, offSet, this.count);
		for (int i = 0; i < this.count; i++) {
			BusinessInfoFull businessInfo = this.businessInfoList.get(i);
			NetBits.putBytes(result, offSet, businessInfo.writeBody());
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		this.count = (short) this.businessInfoList.size();
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("count=").append(this.count).append(";");
		sb.append("businessInfoList=");
		for (int i = 0; i < this.count; i++) {
			sb.append(this.businessInfoList.get(i).toString());
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * @return 写入的变量 count
	 */
	public short getCount() {
		// Reports the list size, not the count field, so businessInfoList must be set before this
		// is called.
		return (short) this.businessInfoList.size();
	}

	/**
	 * 写入变量 count
	 * 
	 * @param count
	 *            count要写入 count 的值
	 */
	public void setCount(short count) {
		this.count = count;
	}

	/**
	 * @return 写入的变量 businessInfoList
	 */
	public List<BusinessInfoFull> getBusinessInfoList() {
		return businessInfoList;
	}

	/**
	 * 写入变量 businessInfoList
	 * 
	 * @param businessInfoList
	 *            businessInfoList 的值
	 */
	public void setBusinessInfoList(List<BusinessInfoFull> businessInfoList) {
		// Replaces the list and refreshes count from it. A null list makes the size call throw
		// here.
		this.businessInfoList = businessInfoList;
		this.count = (short) this.businessInfoList.size();
	}

}
