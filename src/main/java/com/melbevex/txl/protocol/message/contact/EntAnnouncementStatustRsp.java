/*
 * Response body with two lists of status records, one for read and one for unread announcements.
 * The layout is both 2-byte counts first, then every read record, then every unread record, not
 * one count before each list. readBody walks this with a single OffSet. writeBody recomputes both
 * counts from the lists, sizes the array with getBody_Length and appends each record's own
 * encoding in the same order. Both lists must be non-null before writing, printing or calling
 * either count getter.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class EntAnnouncementStatustRsp extends MessageBody {
	//已阅读企业公告数量  2 n_short 
	private short readCount;
	private List<EntAnnouncementStatust> entAnnouncementReadList;
	//未阅读企业公告数量  2 n_short 
	private short unReadcount;
	private List<EntAnnouncementStatust> entAnnouncementUnreadList;
	public EntAnnouncementStatustRsp() {
	}

	@Override
	protected void readBody(byte[] srcBytes) {
		OffSet offSet = new OffSet(0);
		// Both counts precede all records, so the unread count must be taken here, before the
		// first loop moves the offset into record data.
		readCount = NetBits.getShort(srcBytes, offSet);
		unReadcount = NetBits.getShort(srcBytes, offSet);
		entAnnouncementReadList = new ArrayList<EntAnnouncementStatust>();
		for (int i=0;i<readCount;i++){
			EntAnnouncementStatust EntAnnouncementStatust = new EntAnnouncementStatust();
			EntAnnouncementStatust.readBody(srcBytes, offSet);
			entAnnouncementReadList.add(EntAnnouncementStatust );
		}
		entAnnouncementUnreadList = new ArrayList<EntAnnouncementStatust>();
		// Unread records continue from wherever the last read record ended; nothing separates the
		// two groups.
		for (int i=0;i<unReadcount;i++){
			EntAnnouncementStatust EntAnnouncementStatust = new EntAnnouncementStatust();
			EntAnnouncementStatust.readBody(srcBytes, offSet);
			entAnnouncementUnreadList.add(EntAnnouncementStatust );
		}
	}
	@Override
	protected byte[] writeBody() {
		// Counts are rebuilt from the list sizes. Each short cast keeps only 16 bits, so each list
		// must stay within Short.MAX_VALUE entries.
		this.readCount = (short)entAnnouncementReadList.size();
		this.unReadcount = (short)entAnnouncementUnreadList.size();
		byte[] dstBytes = new byte[getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putShort(dstBytes, offset, (short)entAnnouncementReadList.size());
		NetBits.putShort(dstBytes, offset, (short)entAnnouncementUnreadList.size());
		// Read records go first and unread records second, which matches the order readBody
		// expects after the two counts.
		for(int i=0;i<readCount;i++){
			EntAnnouncementStatust EntAnnouncementStatust = entAnnouncementReadList.get(i);
			NetBits.putBytes(dstBytes, offset, EntAnnouncementStatust.writeBody());
		}
		for(int i=0;i<unReadcount;i++){
			EntAnnouncementStatust EntAnnouncementStatust = entAnnouncementUnreadList.get(i);
			NetBits.putBytes(dstBytes, offset, EntAnnouncementStatust.writeBody());
		}
		return dstBytes;
	}
 	
	  @Override
 public String toString(){
		// Printing also overwrites both count fields from the lists.
		this.readCount = (short)entAnnouncementReadList.size();
		this.unReadcount = (short)entAnnouncementUnreadList.size();
 		StringBuffer strbuf = new StringBuffer();
 		strbuf.append(this.getClass().getSimpleName() + "[");
 		strbuf.append("readCount=");	strbuf.append(this.readCount); strbuf.append(";");
 		strbuf.append("entAnnouncementReadList=");
 for (int i=0;i<readCount;i++){
 			strbuf.append(entAnnouncementReadList.get(i).toString());
 		}
 		strbuf.append(";");
 		strbuf.append("unReadcount=");	strbuf.append(this.unReadcount); strbuf.append(";");
 		strbuf.append("entAnnouncementUnreadList=");
 for (int i=0;i<unReadcount;i++){
 			strbuf.append(entAnnouncementUnreadList.get(i).toString());
 		}
 		strbuf.append("]");
 		return strbuf.toString();
 	}

	/**
	 * Returns the list size, not the field. A value given to setReadCount is replaced by the list
	 * size on the next write or print.
	 */
	public short getReadCount() {
		return (short)entAnnouncementReadList.size();
	}

	public void setReadCount(short readCount) {
		this.readCount = readCount;
	}

	public List<EntAnnouncementStatust> getEntAnnouncementReadList() {
		return entAnnouncementReadList;
	}

	public void setEntAnnouncementReadList(
			List<EntAnnouncementStatust> entAnnouncementReadList) {
		this.entAnnouncementReadList = entAnnouncementReadList;
		this.readCount = (short)entAnnouncementReadList.size();
	}

	/**
	 * Same as getReadCount: the unread list's size decides the result, and a value from
	 * setUnReadcount does not.
	 */
	public short getUnReadcount() {
		return (short)entAnnouncementUnreadList.size();
	}

	public void setUnReadcount(short unReadcount) {
		this.unReadcount = unReadcount;
	}

	public List<EntAnnouncementStatust> getEntAnnouncementUnreadList() {
		return entAnnouncementUnreadList;
	}

	public void setEntAnnouncementUnreadList(
			List<EntAnnouncementStatust> entAnnouncementUnreadList) {
		this.entAnnouncementUnreadList = entAnnouncementUnreadList;
		this.unReadcount = (short)entAnnouncementUnreadList.size();
	}

	/**
	 * Two 2-byte counts plus the lengths of both groups, so one 44-byte read record and two
	 * 44-byte unread records give 4 + 44 + 88 = 136.
	 */
	@Override
	protected int getBody_Length() {
		 int totalLen = 0;
		    for (int i=0;i<entAnnouncementReadList.size();i++){
			   totalLen = totalLen + entAnnouncementReadList.get(i).getData_Length();
				}
		     int totalLen2 = 0;
		    for (int i=0;i<entAnnouncementUnreadList.size();i++){
			   totalLen2 = totalLen2 + entAnnouncementUnreadList.get(i).getData_Length();
				}
			totalLen = totalLen + 2;
			totalLen = totalLen + 2;
			totalLen = totalLen + totalLen2;
		return totalLen;
	}

}
