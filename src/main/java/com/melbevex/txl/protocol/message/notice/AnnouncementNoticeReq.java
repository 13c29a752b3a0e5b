/*
 * Carries an announcement notice: a fixed 14-character issue time, then the issuer and the title
 * as variable-length strings capped at 100. readBody and writeBody walk the fields in the same
 * order with one OffSet that each NetBits call advances, and getBody_Length sizes the write buffer
 * from the current issuer and title.
 */
package com.melbevex.txl.protocol.message.notice;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 公告通知
 */
public class AnnouncementNoticeReq extends MessageBody
{

	private String issuedTime; // char[14] 年月日时分秒格式
	private String issuer; // 最长100 公告发布人
	private String title; // 最长100 公告标题

	@Override
	protected void readBody(byte[] body)
	{
		OffSet offSet = new OffSet(0);
		// The time is fixed-width and takes 14 bytes, so the issuer starts right after it.
		issuedTime = NetBits.getString(body, offSet, 14);
		issuer = NetBits.getString_MaxLen(body, offSet, 100, (byte) 0x00);
		title = NetBits.getString_MaxLen(body, offSet, 100, (byte) 0x00);
	}

	@Override
	protected byte[] writeBody()
	{
		byte[] body = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putString(body, offSet, issuedTime, 14);
		NetBits.putString_MaxLen(body, offSet, issuer, 100, (byte) 0x00);
		NetBits.putString_MaxLen(body, offSet, title, 100, (byte) 0x00);

		return body;
	}

	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(this.getClass().getSimpleName() + "[");
		b.append("issuedTime=");
		b.append(issuedTime);
		b.append(";");
		b.append("issuer=");
		b.append(issuer);
		b.append(";");
		b.append("title=");
		b.append(title);
		b.append(";");
		b.append("]");
		return b.toString();
	}

	protected int getBody_Length()
	{
		// The sum must match what writeBody puts out: 14 for the time plus the lengths NetBits
		// reports for issuer and title under the same 100 cap, so changing either string changes
		// the buffer size on the next write.
		return NetBits.getUnfixedStringLen(issuer, 100) + NetBits.getUnfixedStringLen(title, 100) + 14;
	}

	/*---------------------------------------getter|setter---------------------------------------*/
	public String getIssuedTime()
	{
		return issuedTime;
	}

	public void setIssuedTime(String issuedTime)
	{
		this.issuedTime = issuedTime;
	}

	public String getIssuer()
	{
		return issuer;
	}

	public void setIssuer(String issuer)
	{
		this.issuer = issuer;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

}
