/*
 * Encodes and decodes a reply body made of a 2-byte entry count followed by that many
 * EntContactExt records packed back to back. readBody walks one shared OffSet cursor through the
 * array and lets each record consume its own bytes. writeBody sizes its buffer from getBody_Length
 * and appends each record's own encoding after the count. Before writing or printing, the count
 * field is reset from the list size, so once a list is set it decides the count.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 扩展通讯录查询应答
 */
public class EntContactExtRsp extends MessageBody {
	
	/**
	 * Holds the count read from the wire or the last count derived from the list; getCount ignores
	 * it and reports the list size instead.
	 */
	private short count;
	private List<EntContactExt> entContactExtList;

	@Override
	protected void readBody(byte[] data) {
		OffSet offSet = new OffSet(0);
		
		count = NetBits.getShort(data, offSet);
		entContactExtList = new ArrayList<EntContactExt>();
		// A zero or negative decoded count leaves the list empty. Otherwise each record advances
		// offSet past its own bytes, so the next record starts where the previous one ended.
		for (int i = 0; i < count; i++) {
			EntContactExt entContactExt = new EntContactExt();
			entContactExt.readBody(data, offSet);
			entContactExtList.add(entContactExt);
		}
	}

	@Override
	protected byte[] writeBody() {
		// Recomputed here so the header always matches the number of entries actually written. The
		// list must be non-null, both here and in getBody_Length.
		count = (short) entContactExtList.size();
		byte[] data = new byte[this.getBody_Length()];
		
		OffSet offSet = new OffSet(0);
		
		NetBits.putShort(data, offSet, count);
		for (int i = 0; i < count; i++) {
			NetBits.putBytes(data, offSet, entContactExtList.get(i).writeBody());
		}
		
		return data;
	}
	
	@Override
	public String toString() {
		count = (short) entContactExtList.size();
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("count=").append(count).append(";");
		sb.append("entContactExtList=");
		for (int i = 0; i < count; i++) {
			sb.append(entContactExtList.get(i).toString());
		}
		sb.append("]");
		return sb.toString();
	}
	
	@Override
	protected int getBody_Length() {
		int bodyLength = 0;
		int index = 0;
		
		int personElementLength = 0;
		for (index = 0; index < entContactExtList.size(); index++) {
			personElementLength += entContactExtList.get(index).getData_Length();
		}

		// The 2 covers the count header, so three records of 15 bytes each give 45 + 2 = 47.
		bodyLength = personElementLength + 2;
		return bodyLength;
	}

	public short getCount() {
		return (short) entContactExtList.size();
	}

	public void setCount(short count) {
		this.count = count;
	}

	public List<EntContactExt> getEntContactExtList() {
		return entContactExtList;
	}

	public void setEntContactExtList(List<EntContactExt> entContactExtList) {
		this.entContactExtList = entContactExtList;
		this.count = (short) entContactExtList.size();
	}
	
	
}
