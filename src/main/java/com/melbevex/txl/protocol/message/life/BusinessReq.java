/*
 * Request body for one page of brands in a category. It holds a 2-byte category ID followed by a
 * 4-byte ID of the last brand already received, which acts as the paging cursor. readBody and
 * writeBody both start at offset 0 and use that order, and the body is always 6 bytes.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 查询品牌列表(请求).
 */
public class BusinessReq extends MessageBody {
    /**
     * 品牌分类ID.
     */
    private short categoryId;
    /**
     * 列表中最后一个品牌ID,翻页使用.
     */
    private int lastBusId;
    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     */
    protected void readBody(byte[] msg) {
        // Decoding starts at byte 0, and the short must be read before the int to match writeBody.
        OffSet offset = new OffSet(0);
        this.categoryId = NetBits.getShort(msg, offset);
        this.lastBusId = NetBits.getInt(msg, offset);
    }
    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    protected byte[] writeBody() {
        byte[] ret = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        NetBits.putShort(ret, offset, this.categoryId);
        NetBits.putInt(ret, offset, this.lastBusId);
        return ret;
    }
    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append(getClass().getSimpleName()   + "[");
        buf.append("categoryId=").append(categoryId).append(";")
           .append("lastBusId=").append(lastBusId).append(";");

        buf.append("]");
        return buf.toString();
    }
    /**
     * 品牌分类ID.
     * @return short
     */
    public short getCategoryId() {
        return categoryId;
    }

    /**
     * 设置成员变量值.
     * @param categoryId short 品牌分类ID
     */
    public void setCategoryId(short categoryId) {
        this.categoryId = categoryId;
    }
    /**
     * 列表中最后一个品牌ID,翻页使用.
     * @return int
     */
    public int getLastBusId() {
        return lastBusId;
    }

    /**
     * 设置成员变量值.
     * @param lastBusId int 列表中最后一个品牌ID
     */
    public void setLastBusId(int lastBusId) {
        this.lastBusId = lastBusId;
    }

    /**
     * 获取数据的长度.
     * @return int 长度(单位byte)
     */
    @Override
    protected int getBody_Length() {
        // 2 bytes for the short categoryId plus 4 for the int lastBusId gives 6; this must change
        // if a field is added.
        return 6;
    }

}
