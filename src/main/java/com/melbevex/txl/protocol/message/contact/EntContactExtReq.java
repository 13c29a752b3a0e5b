/*
 * Request body carrying a list of contact ids in a fixed layout: a 2-byte count followed by one
 * 4-byte int per id. writeBody converts the user-facing long ids to ints before writing, and
 * readBody reads the same layout and converts each int back to a long. setContactIds keeps count
 * in step with the array, and getBody_Length gives the buffer size as 2 + 4 * count.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 *根据ContactIds获得联系人扩充的请求信息
 */
public class EntContactExtReq extends MessageBody {

	/**
	 * 联系人id的个数
	 */
	private short count;
	/**
	 * 联系人ids,按顺序存储了各联系人的唯一id(与server交互的数组)
	 */
	private int[] contactIds_i;
	/**
	 * 联系人ids,按顺序存储了各联系人的唯一id(与用户交互的数组)
	 */
	private long[] contactIds;

	@Override
	protected void readBody(byte[] data) {
		OffSet offset = new OffSet(0);
		// count comes straight from the data; 0 gives empty arrays, and a negative value makes the
		// array allocation below throw NegativeArraySizeException.
		this.count = NetBits.getShort(data, offset);
		this.contactIds_i = new int[this.count];
		for (short i = 0; i < this.count; i++) {
			this.contactIds_i[i] = NetBits.getInt(data, offset);
		}
		
		this.contactIds = new long[this.count];
		for (short i = 0; i < this.count; i++) {
			this.contactIds[i] = NetBits.toUnsignedLong(contactIds_i[i]);
		}
	}

	@Override
	protected byte[] writeBody() {

		// Loops over count, so contactIds must have at least count entries; setContactIds sets
		// both together.
		this.contactIds_i=new int[this.count];
		for (short i = 0; i < this.count; i++) {
			this.contactIds_i[i]=NetBits.toSignedInt(contactIds[i]);
		}
		
		byte[] data = new byte[this.getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putShort(data, offset, count);
		for (short i = 0; i < this.count; i++) {
			NetBits.putInt(data, offset, contactIds_i[i]);
		}

		return data;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("count=").append(this.count).append(";");
		sb.append("(");
		for (short i = 0; i < this.count; i++) {
			sb.append(this.contactIds[i]);
			if (i < this.count - 1) {
				sb.append(",");
			}
		}
		sb.append(")");
		sb.append("]");
		return sb.toString();
	}

	@Override
	protected int getBody_Length() {
		// Example: three ids give 2 + 4 * 3 = 14 bytes.
		return 2 + 4 * count;
	}

	public short getCount() {
		return count;
	}

	public void setCount(short count) {
		this.count = count;
	}

	public long[] getContactIds() {
		return contactIds;
	}

	public void setContactIds(long[] contactIds) {
		this.contactIds = contactIds;
		// The cast to short keeps only the low 16 bits, so count equals the array length only for
		// lengths up to 32767.
		this.count = (short) contactIds.length;
	}

}
