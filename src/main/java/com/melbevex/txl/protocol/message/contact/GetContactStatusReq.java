/*
 * Encodes and decodes a batch contact-status request body made of one update-type byte, a 2-byte
 * count and then count IDs of 4 bytes each. On the wire the IDs are ints kept in ids_i; callers
 * see them as longs in ids, and NetBits converts between the two forms on every read and write.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 批量获取联系人当前状态请求
 */
public class GetContactStatusReq extends MessageBody {
	private byte updateType; // 更新类型
	private short count; // 人员个数
	private long[] ids; // 人员ID数组
	/**
	 * Holds the raw 4-byte form of ids; readBody and writeBody both rebuild it, so it only carries
	 * data within one call.
	 */
	private int[] ids_i;

	public GetContactStatusReq() {

	}

	@Override
	protected void readBody(byte[] body) {
		OffSet offSet = new OffSet(0);
		updateType = NetBits.getByte(body, offSet);
		count = NetBits.getShort(body, offSet);
		ids_i = new int[count];
		for (int i = 0; i < count; i++) {
			ids_i[i] = NetBits.getInt(body, offSet);
		}

		ids = new long[count];
		for (int i = 0; i < count; i++) {
			ids[i] = NetBits.toUnsignedLong(ids_i[i]);
		}
	}

	@Override
	protected byte[] writeBody() {
		// The loop runs to count rather than ids.length, so count must not exceed ids.length.
		// setIds keeps the two equal, but setCount alone does not.
		ids_i = new int[count];
		for (int i = 0; i < count; i++) {
			ids_i[i] = NetBits.toSignedInt(ids[i]);
		}

		byte[] buffer = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putByte(buffer, offSet, updateType);
		NetBits.putShort(buffer, offSet, count);
		for (int i = 0; i < count; i++) {
			NetBits.putInt(buffer, offSet, ids_i[i]);
		}
		return buffer;
	}

	@Override
	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append(getClass().getSimpleName() + "[");
		ret.append("updateType=");
		ret.append(updateType);
		ret.append(";");
		ret.append("count=");
		ret.append(count);
		ret.append(";");
		ret.append("ids={");
		for (int i = 0; i < count; i++) {
			ret.append(ids[i]);
			if (i < count - 1) {
				ret.append(",");
			}
		}
		ret.append("}");
		ret.append("]");
		return ret.toString();
	}

	@Override
	protected int getBody_Length() {
		// 1 byte for updateType, 2 for count and 4 per ID; for example, count 3 gives 3 + 12 = 15.
		return 3 + count * 4;
	}

	public byte getUpdateType() {
		return updateType;
	}

	public void setUpdateType(byte updateType) {
		this.updateType = updateType;
	}

	public short getCount() {
		return count;
	}

	public void setCount(short count) {
		this.count = count;
	}

	public long[] getIds() {
		return ids;
	}

	public void setIds(long[] ids) {
		this.ids = ids;
		this.count = (short) ids.length;
	}
}
