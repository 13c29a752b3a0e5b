/*
 * Encodes and decodes a list of skin package records behind a two-byte count. readBody passes one
 * shared OffSet to each GetSkinVersionInfo.readBody so that records are parsed back to back, while
 * writeBody concatenates the output of each record's own writeBody. The list must first be set, by
 * readBody or setSkinVersionInfoList, because writeBody, toString, getBody_Length and getCount all
 * call its size.
 */
package com.melbevex.txl.protocol.message.set;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class GetSkinVersionInfoRsp extends MessageBody {

	private short count;// 皮肤个数

	private List<GetSkinVersionInfo> skinVersionInfoList;

	@Override
	protected void readBody(byte[] buffer) {

		OffSet offset = new OffSet(0);
		// The count is a signed short, so a negative value makes the loop run zero times and
		// leaves an empty list.
		this.count = NetBits.getShort(buffer, offset);

		this.skinVersionInfoList = new ArrayList<GetSkinVersionInfo>();
		for (int i = 0; i < this.count; i++) {			
			GetSkinVersionInfo skinVersionInfo = new GetSkinVersionInfo();
			// Each record moves the shared offset past its variable-length strings, so the next
			// record starts exactly where this one ended.
			skinVersionInfo.readBody(buffer, offset);
			this.skinVersionInfoList.add(skinVersionInfo);
		}
	}

	@Override
	protected byte[] writeBody() {

		// The count is refreshed from the list so the header matches the records written; the
		// short cast keeps only the low 16 bits of the size.
		this.count = (short) this.skinVersionInfoList.size();
		byte[] buffer = new byte[this.getBody_Length()];
		OffSet offset = new OffSet(0);
		// 装入皮肤个数
		NetBits.putShort(buffer, offset, this.count);
		for (int i = 0; i < this.count; i++) {
			byte[] b = this.skinVersionInfoList.get(i).writeBody();
			NetBits.putBytes(buffer, offset, b);
		}

		return buffer;
	}

	@Override
	public String toString() {

		this.count = (short) this.skinVersionInfoList.size();
		StringBuffer bf = new StringBuffer();
		bf.append(getClass().getSimpleName() + "[");

		bf.append("count=").append(this.count).append(";");
		bf.append("skinVersionInfoList=");
		for (int i = 0; i < this.count; i++) {
			bf.append(skinVersionInfoList.get(i).toString());
		}
		bf.append("]");
		return bf.toString();
	}

	@Override
	protected int getBody_Length() {

		int length=0;
		for(int i=0;i<skinVersionInfoList.size();i++){
			
			length=length+skinVersionInfoList.get(i).getData_Length();
		}
		// Two bytes are added for the count header that writeBody puts before the records.
		length=length + 2;
		
		return length;
	}

	// =============set & get=================
	/**
	 * 获取 皮肤个数
	 * 
	 * 
	 * @return count
	 */
	public short getCount() {
		return (short)this.skinVersionInfoList.size();
	}


	/**
	 * 获取 皮肤包信息列表
	 * 
	 * 
	 * @return skinVersionInfoList
	 */
	public List<GetSkinVersionInfo> getSkinVersionInfoList() {
		// The returned list is the one held here, so changes made through it show up in the next
		// writeBody.
		return skinVersionInfoList;
	}

	/**
	 * 设置 皮肤包信息列表
	 * 
	 * 
	 * @param skinVersionInfoList要设置的
	 *            皮肤包信息列表
	 */
	public void setSkinVersionInfoList(List<GetSkinVersionInfo> skinVersionInfoList) {
		this.skinVersionInfoList = skinVersionInfoList;
		this.count = (short) this.skinVersionInfoList.size();
	}

}
