/*
 * Encodes a response holding a data version and a list of BusinessInfo entries: an 8-byte
 * dataVersion, a 2-byte count, then each entry's bytes back to back. readBody rebuilds the list by
 * having each entry read from the shared OffSet, and writeBody sizes the buffer with
 * getBody_Length before appending each entry's own writeBody output. The count field is refreshed
 * from the list size before writing or printing, so the list is what decides the count.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

//查询推荐业务
public class RecommendedBusinessRsp extends MessageBody {
	private short count;
	private long dataVersion;
	private List<BusinessInfo> businessInfoList;
	
	@Override
	protected int getBody_Length() {
		int nLength = 0;
		for (int i = 0; i < businessInfoList.size(); i++) {
			nLength += businessInfoList.get(i).getData_Length();
		}
		// 2 bytes for the count plus 8 for dataVersion plus the entries, so two 20-byte entries
		// give 50; the list must be set before this runs.
		return 2 + 8 + nLength;
	}
	
	@Override
	protected void readBody(byte[] bodyBuf) {
		OffSet offSet = new OffSet(0);
		dataVersion = NetBits.getLong(bodyBuf, offSet);
		count = NetBits.getShort(bodyBuf, offSet);
		businessInfoList = new ArrayList<BusinessInfo>();
		// The count read from the wire drives the loop, so a zero or negative count leaves the
		// list empty.
		for (int i = 0; i < count; ++i) {
			BusinessInfo businessInfo = new BusinessInfo(); 
			businessInfo.readBody(bodyBuf, offSet);
			businessInfoList.add(businessInfo);
		}
	}

	@Override
	protected byte[] writeBody() {
		// The short cast keeps only the low 16 bits, so the list must hold at most 32767 entries
		// for the written count to match it.
		count = (short)businessInfoList.size();
		byte[] bodyBuf = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putLong(bodyBuf, offSet, dataVersion);
		NetBits.putShort(bodyBuf, offSet, count);
		for (int i = 0; i < count; ++i) {			
			NetBits.putBytes(bodyBuf, offSet, businessInfoList.get(i).writeBody());
		}
		return bodyBuf;
	}

	@Override
	public String toString() {
		count = (short)businessInfoList.size();
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName() + "[");
		
		buffer.append("dataVersion=");
		buffer.append(dataVersion);
		buffer.append(";");
		
		buffer.append("count=");
		buffer.append(count);
		buffer.append(";");
		
		buffer.append("businessInfoList=");
		for (int i = 0; i < count; ++i) {
			buffer.append(businessInfoList.get(i).toString());
		}
		
		buffer.append("]");
		return buffer.toString();
	}

	public short getCount() {
		return (short)businessInfoList.size();
	}
	public void setCount(short count) {
		this.count = count;
	}
	public long getDataVersion() {
		return dataVersion;
	}
	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}
	public List<BusinessInfo> getBusinessInfoList() {
		return businessInfoList;
	}
	public void setBusinessInfoList(List<BusinessInfo> businessInfoList) {
		this.businessInfoList = businessInfoList;
		this.count = (short)businessInfoList.size();
	}
}
