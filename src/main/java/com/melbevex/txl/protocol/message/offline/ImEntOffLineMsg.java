/*
 * Describes one offline message inside a larger response body: an ID, a sender ID, a 14-character
 * send time, a count-prefixed list of recipient IDs and content capped at 1000. readBody takes the
 * caller's OffSet and advances it, so an enclosing reader can decode several messages back to back
 * from one buffer. writeBody returns this message's bytes alone, sized by getData_Length, for the
 * caller to copy in.
 */
package com.melbevex.txl.protocol.message.offline;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 即时接入 - 离线消息结构
 */
public class ImEntOffLineMsg implements MessageConstant, Serializable
{

	private static final long serialVersionUID = 7341070521139779472L;

	private int msg_Id; // 消息ID
	private int senderId; // 发送人ID
	private String sendTime; // char[14] 年月日时分秒格式
	private int[] orgRecipientIDs; // 接收人ID列表
	private String content; // 消息内容

	public ImEntOffLineMsg()
	{
	}

	ImEntOffLineMsg(int msg_Id, int senderId, String sendTime, int[] orgRecipientIDs, String content)
	{
		super();
		this.msg_Id = msg_Id;
		this.senderId = senderId;
		this.sendTime = sendTime;
		this.orgRecipientIDs = orgRecipientIDs;
		this.content = content;
	}

	public void readBody(byte[] body, OffSet offSet)
	{
		msg_Id = NetBits.getInt(body, offSet);
		senderId = NetBits.getInt(body, offSet);
		sendTime = NetBits.getString(body, offSet, 14);
		// The 2-byte short read first gives how many 4-byte IDs follow.
		orgRecipientIDs = NetBits.getInts(body, offSet, NetBits.getShort(body, offSet));
		content = NetBits.getString_MaxLen(body, offSet, 1000, (byte) 0x00);
	}

	public int getData_Length()
	{
		// 24 is the fixed part: 4 for msg_Id, 4 for senderId, 14 for sendTime and 2 for the
		// recipient count; with 3 recipients that is 24 + 12 = 36 bytes before the content.
		// orgRecipientIDs must be set or this throws.
		return 24 + orgRecipientIDs.length * 4 + NetBits.getUnfixedStringLen(content, 1000);
	}

	protected byte[] writeBody()
	{
		OffSet offSet = new OffSet(0);
		byte[] body = new byte[getData_Length()];
		NetBits.putInt(body, offSet, msg_Id);
		NetBits.putInt(body, offSet, senderId);
		NetBits.putString(body, offSet, sendTime, 14);
		// The count goes before the IDs to match the order readBody expects.
		NetBits.putShort(body, offSet, (short) orgRecipientIDs.length);
		NetBits.putInts(body, offSet, orgRecipientIDs);
		NetBits.putString_MaxLen(body, offSet, content, 1000, (byte) 0x00);
		return body;
	}

	/*---------------------------------------getter|setter---------------------------------------*/
	public int getMsg_Id()
	{
		return msg_Id;
	}

	public void setMsg_Id(int msg_Id)
	{
		this.msg_Id = msg_Id;
	}

	public final int getSenderId()
	{
		return senderId;
	}

	public final void setSenderId(int senderId)
	{
		this.senderId = senderId;
	}

	public final String getSendTime()
	{
		return sendTime;
	}

	public final void setSendTime(String sendTime)
	{
		this.sendTime = sendTime;
	}

	public final int[] getOrgRecipientIDs()
	{
		return orgRecipientIDs;
	}

	public final void setOrgRecipientIDs(int[] orgRecipientIDs)
	{
		this.orgRecipientIDs = orgRecipientIDs;
	}

	public final String getContent()
	{
		return content;
	}

	public final void setContent(String content)
	{
		this.content = content;
	}

	@Override
	public String toString()
	{
		return "ImEntOffLineMsg [msg_Id=" + msg_Id + ", senderId=" + senderId + ", sendTime=" + sendTime + ", orgRecipientIDs=" + Arrays.toString(orgRecipientIDs)
				+ ", content=" + content + "]";
	}

}
