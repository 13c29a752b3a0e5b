/*
 * Reply body holding a maximum data version, a list of EntContactBase332 records and a clientType
 * that each record uses to report its size. The size calculation sums the records' lengths for the
 * current clientType and adds a fixed header.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 全量数据应答
 *
 */
public class EntContactFullRsp332 extends MessageBody {
	
	private long dataVersion;	//本次返回全部数据最大版本号
	/**
	 * Starts as an empty list, so getBody_Length can run before any setter call and then gives 10.
	 */
	private List<EntContactBase332> entContactBaseList = new ArrayList<EntContactBase332>();
	
	private byte clientType;
	
	@Override
	protected void readBody(byte[] data) {

	}
	
	@Override
	protected byte[] writeBody() {
		return null;
	}
	
	@Override
	public String toString() {
		return "";
	}
	
	@Override
	protected int getBody_Length() {
		int bodyLength = 0;
		int index = 0;
		
		int personElementLength = 0;
		for (index = 0; index < entContactBaseList.size(); index++) {
			personElementLength += entContactBaseList.get(index).getData_Length(this.getClientType());
		}

		// The 10 matches the version-plus-count header of the other full-list replies; records of
		// 12 and 18 bytes give 40.
		bodyLength = personElementLength + 10;
		return bodyLength;
	}

	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public List<EntContactBase332> getEntContactBaseList() {
		return entContactBaseList;
	}

	public void setEntContactBaseList(List<EntContactBase332> entContactBaseList) {
		this.entContactBaseList = entContactBaseList;
	}

	public byte getClientType() {
		return clientType;
	}

	public void setClientType(byte clientType) {
		this.clientType = clientType;
	}

	
}
