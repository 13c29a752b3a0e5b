/*
 * Encodes and decodes a notice sent to a list of organization ids. The body holds a message id,
 * the sender, a 14-character send time, the id list prefixed by its count as a short, and content
 * limited to 1000. writeBody allocates exactly getBody_Length bytes and writes in the same order
 * readBody reads from offset 0, so all three must change together. orgRecipientIDs has no stored
 * count field; the count sent is taken from the array length when writing.
 */
package com.melbevex.txl.protocol.message.immsg;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.Arrays;

public class ImEntNotityReq extends MessageBody {

    private int msg_Id;
    
    private int senderId;
    private String sendTime;
    private int[] orgRecipientIDs; // 组织的ID
    private String content;

    @Override
    protected void readBody(byte[] bytes) {
	OffSet offSet = new OffSet(0);
	this.msg_Id = NetBits.getInt(bytes, offSet);
	this.senderId = NetBits.getInt(bytes, offSet);
	this.sendTime = NetBits.getString(bytes, offSet,
		14);
	// The count is read as a short and widened to int, then used to read that many 4-byte ints.
	int idCount = NetBits.getShort(bytes, offSet);
	this.orgRecipientIDs = NetBits.getInts(bytes, offSet, idCount);
	content = NetBits.getString_MaxLen(bytes, offSet,
		1000, (byte) 0);
    }

    @Override
    protected int getBody_Length() {
	// 24 fixed bytes: msg_Id and senderId at 4 each, the 2-byte count and the 14-byte send time.
	// Three org ids add 12, giving 36 before the content.
	int result = 4 + 4 + 2 + 14;
	// orgRecipientIDs must be set before this runs, since its length is read directly. An empty
	// array adds nothing.
	result += this.orgRecipientIDs.length * 4;
	result += NetBits.getUnfixedStringLen(this.content,
		1000);
	return result;
    }

    @Override
    protected byte[] writeBody() {
	OffSet offSet = new OffSet(0);
	int len = getBody_Length();
	byte[] result = new byte[len];
	NetBits.putInt(result, offSet, this.msg_Id);
	NetBits.putInt(result, offSet, this.senderId);
	NetBits.putString(result, offSet, this.sendTime, 14);
	// The array length is cast to short, so it matches what readBody expects only up to 32767 ids.
	NetBits.putShort(result, offSet, (short)this.orgRecipientIDs.length);
	NetBits.putInts(result, offSet, this.orgRecipientIDs);
	NetBits.putString_MaxLen(result, offSet, this.content, 1000, (byte) 0);
	return result;
    }

    /**
     * @return 写入的变量 senderId
     */
    public final int getSenderId() {
        return senderId;
    }

    /**
     * 写入变量 senderId
     * 
     * @param senderId
     *            senderId要写入 senderId 的值
     */
    public final void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    /**
     * @return 写入的变量 sendTime
     */
    public final String getSendTime() {
        return sendTime;
    }

    /**
     * 写入变量 sendTime
     * 
     * @param sendTime
     *            sendTime要写入 sendTime 的值
     */
    public final void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    

    /**
     * @return 写入的变量 orgRecipientIDs
     */
    public final int[] getOrgRecipientIDs() {
	return orgRecipientIDs;
    }

    /**
     * 写入变量 orgRecipientIDs
     * 
     * @param orgRecipientIDs
     *            orgRecipientIDs要写入 orgRecipientIDs 的值
     */
    public final void setOrgRecipientIDs(int[] orgRecipientIDs) {
	this.orgRecipientIDs = orgRecipientIDs;
    }

    /**
     * @return 写入的变量 content
     */
    public final String getContent() {
	return content;
    }

    /**
     * 写入变量 content
     * 
     * @param content
     *            content要写入 content 的值
     */
    public final void setContent(String content) {
	this.content = content;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	return "ImEntNotityReq [msg_Id=" + msg_Id + ", senderId=" + senderId
		+ ", sendTime=" + sendTime + ", orgRecipientIDs="
		+ Arrays.toString(orgRecipientIDs) + ", content=" + content
		+ "]";
    }

	public int getMsg_Id() {
		return msg_Id;
	}

	public void setMsg_Id(int msg_Id) {
		this.msg_Id = msg_Id;
	}

}
