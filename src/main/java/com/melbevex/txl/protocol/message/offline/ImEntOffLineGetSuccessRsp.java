/*
 * Holds the success response for fetching offline messages, whose body is a single string of
 * message IDs.
 */
package com.melbevex.txl.protocol.message.offline;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 获取离线消息成功响应
 */
public class ImEntOffLineGetSuccessRsp extends MessageBody
{
	private String msg_Ids; // 多个Msg_Id

	@Override
	protected void readBody(byte[] body)
	{
		OffSet offSet = new OffSet(0);
		// Uses the whole body length as the limit, so the string may span the entire received body
		// rather than a fixed cap.
		msg_Ids = NetBits.getString_MaxLen(body, offSet, body.length, (byte) 0x00);
	}

	@Override
	protected byte[] writeBody()
	{
		byte[] body = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putString_MaxLen(body, offSet, msg_Ids, body.length, (byte) 0x00);

		return body;
	}

	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(this.getClass().getSimpleName() + "[");
		b.append("msg_Ids=");
		b.append(msg_Ids);
		b.append(";");
		b.append("]");
		return b.toString();
	}

	protected int getBody_Length()
	{
		// The write buffer is sized under a 1000 cap, and writeBody then uses that buffer's length
		// as its own limit, so the two stay in step.
		return NetBits.getUnfixedStringLen(msg_Ids, 1000);
	}

	/*---------------------------------------getter|setter---------------------------------------*/
	public String getMsg_Ids()
	{
		return msg_Ids;
	}

	public void setMsg_Ids(String msg_Ids)
	{
		this.msg_Ids = msg_Ids;
	}

}
