/*
 * Decodes and encodes a response carrying a batch of offline messages: a 2-byte count followed by
 * that many ImEntOffLineMsg records. Reading shares one OffSet across the records so each picks up
 * where the previous ended; writing asks each record for its own bytes and copies them in order.
 */
package com.melbevex.txl.protocol.message.offline;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取离线消息结果通知
 */
public class ImEntOffLineMsgGetRsp extends MessageBody
{

	private short count;
	private List<ImEntOffLineMsg> imEntOffLineMsgList;

	@Override
	protected void readBody(byte[] body)
	{
		OffSet offSet = new OffSet(0);
		count = NetBits.getShort(body, offSet);
		imEntOffLineMsgList = new ArrayList<ImEntOffLineMsg>();
		for (int i = 0; i < count; i++)
		{
			ImEntOffLineMsg imEntOffLineMsg = new ImEntOffLineMsg();
			imEntOffLineMsg.readBody(body, offSet);
			imEntOffLineMsgList.add(imEntOffLineMsg);
		}
	}

	@Override
	protected byte[] writeBody()
	{
		// The count is taken from the list here, so a value given through setCount is replaced,
		// and the list must be set before writing.
		count = (short) imEntOffLineMsgList.size();
		byte[] body = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putShort(body, offSet, count);
		for (int i = 0; i < count; i++)
		{
			NetBits.putBytes(body, offSet, imEntOffLineMsgList.get(i).writeBody());
		}
		return body;
	}

	public String toString()
	{
		// Also resets count from the list, so printing needs a non-null list.
		count = (short) imEntOffLineMsgList.size();
		StringBuffer b = new StringBuffer();
		b.append(this.getClass().getSimpleName() + "[");
		b.append("count=");
		b.append(count);
		b.append(";");

		b.append("imEntOffLineMsgList=");
		for (int i = 0; i < count; i++)
		{
			b.append(imEntOffLineMsgList.get(i).toString());
		}
		b.append("]");
		return b.toString();
	}

	protected int getBody_Length()
	{
		int len = 0;
		for (int i = 0; i < imEntOffLineMsgList.size(); i++)
		{
			len += imEntOffLineMsgList.get(i).getData_Length();
		}
		// Adds the 2-byte count prefix to the summed record lengths; two messages of 36 and 40
		// bytes give 78.
		len += 2;
		return len;
	}

	/*---------------------------------------getter|setter---------------------------------------*/
	public List<ImEntOffLineMsg> getImEntOffLineMsgList()
	{
		return imEntOffLineMsgList;
	}

	public void setImEntOffLineMsgList(List<ImEntOffLineMsg> imEntOffLineMsgList)
	{
		this.imEntOffLineMsgList = imEntOffLineMsgList;
	}

	public short getCount()
	{
		return count;
	}

	public void setCount(short count)
	{
		this.count = count;
	}

}
