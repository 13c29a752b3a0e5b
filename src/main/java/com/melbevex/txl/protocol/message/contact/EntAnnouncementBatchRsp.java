/*
 * Response body listing batch announcement records: a 2-byte count followed by that many records
 * placed one after another. readBody walks the buffer with one OffSet shared by every record.
 * writeBody sizes the array from getBody_Length, writes the count and then appends each record's
 * own writeBody output. The list, not the count field, decides what is written: writeBody,
 * toString and getCount all recompute from the list, so it must be set before any of them runs.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class EntAnnouncementBatchRsp extends MessageBody {
	//企业公告数量  2 n_short
	private short count;
	private List<EntAnnouncementBatch> entAnnouncementList;
	public EntAnnouncementBatchRsp() {
	}

	@Override
	protected void readBody(byte[] srcBytes) {
		OffSet offSet = new OffSet(0);
		// A zero or negative count leaves the list empty, because the loop body never runs.
		count = NetBits.getShort(srcBytes, offSet);
		entAnnouncementList = new ArrayList<EntAnnouncementBatch>();
		for (int i=0;i<count;i++){
			EntAnnouncementBatch EntAnnouncementBatch = new EntAnnouncementBatch();
			EntAnnouncementBatch.readBody(srcBytes, offSet);
			entAnnouncementList.add(EntAnnouncementBatch );
		}
		
	}
	@Override
	protected byte[] writeBody() {
		// Count comes from the list. The short cast keeps only the low 16 bits, so the list must
		// stay within Short.MAX_VALUE entries.
		this.count = (short)entAnnouncementList.size();
		byte[] dstBytes = new byte[getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putShort(dstBytes, offset, count);
		for(int i=0;i<count;i++){
			EntAnnouncementBatch EntAnnouncementBatch = entAnnouncementList.get(i);
			NetBits.putBytes(dstBytes, offset, EntAnnouncementBatch.writeBody());
		}
		return dstBytes;
	}
 	
	  /**
	   * Overwrites the count field from the list as a side effect of printing.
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

	public List<EntAnnouncementBatch> getEntAnnouncementList() {
		return entAnnouncementList;
	}

	public void setEntAnnouncementList(
			List<EntAnnouncementBatch> entAnnouncementList) {
		this.entAnnouncementList = entAnnouncementList;
		this.count = (short)entAnnouncementList.size();
	}

 
	/**
	 * 2 bytes for the count plus each record's own length, so two 49-byte records give 100.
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
