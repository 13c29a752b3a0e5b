/*
 * Carries a data version and a list of EntContactExtNew entries as a MessageBody subclass, set and
 * read through plain accessors. The list is stored by reference as given, with no separate count
 * field kept beside it.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.List;

public class EntContactExtRspNew extends MessageBody {
	
	private long dataVersion;
	private List<EntContactExtNew> contactExtNews;

	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public List<EntContactExtNew> getContactExtNews() {
		return contactExtNews;
	}

	public void setContactExtNews(List<EntContactExtNew> contactExtNews) {
		this.contactExtNews = contactExtNews;
	}

	@Override
	protected int getBody_Length() {
		return 0;
	}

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
}
