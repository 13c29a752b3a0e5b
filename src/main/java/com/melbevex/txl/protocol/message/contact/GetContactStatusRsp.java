/*
 * Encodes and decodes a batch contact-status response body: a 2-byte count followed by that many
 * ContactStatus entries, each read from one shared OffSet that it advances. writeBody and toString
 * reset count from the list size before they use it, and getCount reports the list size rather
 * than the field.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量获取联系人当前状态响应
 */
public class GetContactStatusRsp extends MessageBody {
	private short count; // 联系人个数
	/**
	 * Null until readBody or setContactStatusList runs; writeBody, toString, getBody_Length and
	 * getCount all need it set.
	 */
	private List<ContactStatus> contactStatusList; // 联系人

	public GetContactStatusRsp() {

	}

	@Override
	protected void readBody(byte[] body) {
		OffSet offSet = new OffSet(0);
		count = NetBits.getShort(body, offSet);

		contactStatusList = new ArrayList<ContactStatus>();
		for (int i = 0; i < count; i++) {
			ContactStatus item = new ContactStatus();
			// Each entry must advance offSet by exactly its encoded size, or the next entry starts
			// at the wrong byte.
			item.readBody(body, offSet);
			contactStatusList.add(item);
		}
	}

	@Override
	protected byte[] writeBody() {
		// Taking count from the list keeps the header equal to the number of entries written;
		// sizes above 32767 do not fit the short.
		count = (short) contactStatusList.size();

		byte[] buffer = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putShort(buffer, offSet, count);
		for (int i = 0; i < count; i++) {
			byte[] bytes = contactStatusList.get(i).writeBody();
			NetBits.putBytes(buffer, offSet, bytes);
		}

		return buffer;
	}

	@Override
	public String toString() {
		count = (short) contactStatusList.size();

		StringBuffer ret = new StringBuffer();
		ret.append(getClass().getSimpleName() + "[");
		ret.append("count=");
		ret.append(count);
		ret.append(";");
		ret.append("contactStatusList=");
		for (int i = 0; i < count; i++) {
			ret.append(contactStatusList.get(i).toString());
		}
		ret.append("]");
		return ret.toString();
	}

	@Override
	protected int getBody_Length() {
		int num = 0;
		for (int i = 0; i < contactStatusList.size(); i++) {
			// Lengths are summed over the list itself, not over count, so the buffer fits whatever
			// the list holds.
			num += contactStatusList.get(i).getData_Length();
		}
		return 2 + num + 4;
	}

	public short getCount() {
		return (short) contactStatusList.size();
	}

	/**
	 * Only the field changes; writeBody and getCount use the list size instead, so this value
	 * never reaches the encoded body.
	 */
	public void setCount(short count) {
		this.count = count;
	}

	public List<ContactStatus> getContactStatusList() {
		return contactStatusList;
	}

	public void setContactStatusList(List<ContactStatus> contactStatusList) {
		this.contactStatusList = contactStatusList;
		this.count = (short) contactStatusList.size();
	}
}
