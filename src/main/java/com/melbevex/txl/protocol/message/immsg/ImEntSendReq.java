/*
 * Encodes and decodes a send request to a list of int recipient ids plus content limited to 1000.
 * The layout is a short count, that many ints, then the content. getBody_Length sizes the buffer
 * that writeBody fills, and readBody reads the same order back from offset 0.
 */
package com.melbevex.txl.protocol.message.immsg;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.Arrays;

public class ImEntSendReq extends MessageBody {

    private int[] recipientIDs; // 组织的ID
    private String content;

    /**
     * @return 写入的变量 recipientIDs
     */
    public final int[] getRecipientIDs() {
	return recipientIDs;
    }

    /**
     * 写入变量 recipientIDs
     * 
     * @param recipientIDs
     *            recipientIDs要写入 recipientIDs 的值
     */
    public final void setRecipientIDs(int[] recipientIDs) {
	this.recipientIDs = recipientIDs;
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

    @Override
    protected void readBody(byte[] bytes) {
	OffSet offSet = new OffSet(0);
	// The short count decides how many 4-byte ids are read before the content starts.
	int count = NetBits.getShort(bytes, offSet);
	this.recipientIDs = NetBits.getInts(bytes, offSet, count);
	this.content = NetBits.getString_MaxLen(bytes, offSet,
		1000, (byte) 0);

    }
  

    @Override
    protected int getBody_Length() {
	int result = 2;
	// Two ids give 2 + 8 bytes plus the content's encoded length. recipientIDs must be set, since
	// its length is read directly.
	result += this.recipientIDs.length * 4;
	result += NetBits.getUnfixedStringLen(this.content,
		1000);

	return result;
    }

    @Override
    protected byte[] writeBody() {
	int len = getBody_Length();
	byte[] result = new byte[len];
	OffSet offSet = new OffSet(0);
	// The count comes from the array length cast to short, so it matches readBody only up to 32767
	// ids.
	NetBits.putShort(result, offSet, (short) this.recipientIDs.length);
	NetBits.putInts(result, offSet, this.recipientIDs);
	NetBits.putString_MaxLen(result, offSet, this.content,
		1000, (byte) 0);
	return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	return "ImEntSendReq [recipientIDs=" + Arrays.toString(recipientIDs)
		+ ", content=" + content + "]";
    }
    
  

}
