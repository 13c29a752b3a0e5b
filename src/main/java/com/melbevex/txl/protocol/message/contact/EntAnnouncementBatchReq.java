/*
 * Request body that carries only a 4-byte int id. The id is read from offset 0 and written at
 * offset 0 into an array sized by getBody_Length.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class EntAnnouncementBatchReq extends MessageBody {
	 //企业公告ID 4
	private int id;
	public EntAnnouncementBatchReq() {
	}

	public EntAnnouncementBatchReq(int id) {
		super();
		this.id = id;
	}

	@Override
	protected void readBody(byte[] srcBytes) {
		OffSet offSet = new OffSet(0);
		id = NetBits.getInt(srcBytes, offSet);
	}
	@Override
	protected byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] dstBytes = new byte[getBody_Length()];
		NetBits.putInt(dstBytes, offset, id);
		return dstBytes;
	}
 	
	  @Override
 public String toString(){
 		StringBuffer strbuf = new StringBuffer();
 		strbuf.append(this.getClass().getSimpleName() + "[");
 		strbuf.append("id=");	strbuf.append(this.id); strbuf.append(";");
 		strbuf.append("]");
 		return strbuf.toString();
 	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Must match the single putInt in writeBody; this body is 4 bytes whatever the id holds.
	 */
	@Override
	protected int getBody_Length() {
		return 4;
	}

 
}
