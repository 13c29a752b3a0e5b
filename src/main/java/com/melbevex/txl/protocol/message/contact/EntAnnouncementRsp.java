/*
 * Response body listing plain announcement records: a 2-byte count and then that many records
 * placed one after another. readBody parses each record with a single OffSet that moves through
 * the whole buffer. writeBody writes the count and appends each record's own encoded array.
 * Writing, printing and getCount take the size from the list rather than the count field, so the
 * list must be non-null before they are called.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class EntAnnouncementRsp extends MessageBody {
	//企业公告总数量  2 n_short 
	private short count;
	private List<EntAnnouncement> entAnnouncementList;
	public EntAnnouncementRsp() {
	}

	@Override
	protected void readBody(byte[] srcBytes) {
		OffSet offSet = new OffSet(0);
		// A count of zero or less leaves an empty list, because the loop is skipped.
		count = NetBits.getShort(srcBytes, offSet);
		entAnnouncementList = new ArrayList<EntAnnouncement>();
		for (int i=0;i<count;i++){
			EntAnnouncement entAnnouncement = new EntAnnouncement();
			entAnnouncement.readBody(srcBytes, offSet);
			entAnnouncementList.add(entAnnouncement );
		}
		
	}
	@Override
	protected byte[] writeBody() {
		// The count is refreshed from the list. The short cast wraps lists larger than
		// Short.MAX_VALUE, so sizes must stay in that range.
		this.count = (short)entAnnouncementList.size();
		byte[] dstBytes = new byte[getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putShort(dstBytes, offset, count);
		for(int i=0;i<count;i++){
			EntAnnouncement entAnnouncement = entAnnouncementList.get(i);
			NetBits.putBytes(dstBytes, offset, entAnnouncement.writeBody());
		}
		return dstBytes;
	}
 	
	  /**
	   * Printing also resets count from the list, so toString fails when no list has been set.
	   */
	  @Override
 public String toString(){
		this.count = (short)entAnnouncementList.size();
 		StringBuffer strbuf = new StringBuffer();
 		strbuf.append(this.getClass().getSimpleName() + "[");
 		strbuf.append("count=");	strbuf.append(this.count); strbuf.append(";");
 		strbuf.append("entAnnouncementList=");
 for (int i=0;i<count;i++){
 			strbuf.append(entAnnouncementList.get(i).toString());
 		}
 		strbuf.append("]");
 		return strbuf.toString();
 	}

	public short getCount() {
		return (short)entAnnouncementList.size();
	}

	public void setCount(short count) {
		this.count = count;
	}

	public List<EntAnnouncement> getEntAnnouncementList() {
		return entAnnouncementList;
	}

	public void setEntAnnouncementList(
			List<EntAnnouncement> entAnnouncementList) {
		this.entAnnouncementList = entAnnouncementList;
		this.count = (short)entAnnouncementList.size();
	}

 
	/**
	 * 2 bytes for the count plus the sum of record lengths; an empty list gives 2.
	 */
	@Override
	protected int getBody_Length() {
		 int totalLen = 0;
		    for (int i=0;i<entAnnouncementList.size();i++){
			   totalLen = totalLen + entAnnouncementList.get(i).getData_Length();
				}
			totalLen = totalLen + 2;
		return totalLen;
	}

}
