/*
 * Encodes and decodes a list of category entries as a short count followed by each entry's bytes
 * in list order. readBody moves one OffSet through all entries, while writeBody asks each entry
 * for its own bytes and copies them in sequence. The count field is refreshed from the list size
 * before writing and printing, and getCount returns the list size directly, so the list decides
 * the count.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class BusCategoryRsp extends MessageBody {

	private short count;
	private List<BusCategory> busCategoryList;

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		// The count read here sets how many entries are parsed; each entry moves the shared offset
		// forward by its own length.
		this.count = NetBits.getShort(bytes, offSet);
		this.busCategoryList = new ArrayList<BusCategory>();
		for (int i = 0; i < count; i++) {
			BusCategory busCategory = new BusCategory();
			busCategory.readBody(bytes, offSet);
			this.busCategoryList.add(busCategory);
		}
	}

	@Override
	protected int getBody_Length() {
		// Sum of the entry lengths plus 2 for the count. For example, three entries whose names
		// encode to 5 bytes each give 3 × 15 + 2 = 47. busCategoryList must be set first.
		int result = 0;
		for (int i = 0; i < busCategoryList.size(); i++) {
			result += busCategoryList.get(i).getData_Length();
		}
		result += 2;
		return result;
	}

	@Override
	protected byte[] writeBody() {
		// Refreshing count first makes the header match the entries written below, whatever
		// setCount stored.
		this.count = (short) this.busCategoryList.size();
		byte[] result = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putShort(result, offSet, this.count);
		for (int i = 0; i < this.count; i++) {
			BusCategory busCategory = this.busCategoryList.get(i);
			NetBits.putBytes(result, offSet, busCategory.writeBody());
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
		this.count = (short) this.busCategoryList.size();
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("count=").append(this.count).append(";");
		sb.append("busCategoryList=");
		for (int i = 0; i < this.count; i++) {
			sb.append(this.busCategoryList.get(i).toString());
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * @return 写入的变量 count
	 */
	public short getCount() {

		// Reports the list size, not the count field, so it needs the list to be set.
		return (short) this.busCategoryList.size();
	}

	/**
	 * 写入变量 count
	 * 
	 * @param count
	 *            count要写入 count 的值
	 */
	public void setCount(short count) {
		// Only the field changes; writeBody and toString overwrite it from the list size, and
		// getCount ignores it.
		this.count = count;
	}

	/**
	 * @return 写入的变量 busCategoryList
	 */
	public List<BusCategory> getBusCategoryList() {
		return busCategoryList;
	}

	/**
	 * 写入变量 busCategoryList
	 * 
	 * @param busCategoryList
	 *            busCategoryList 的值
	 */
	public void setBusCategoryList(List<BusCategory> busCategoryList) {
		this.busCategoryList = busCategoryList;
		this.count = (short) this.busCategoryList.size();
	}

}
