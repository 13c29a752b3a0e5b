/*
 * Request body for the recommended-business list in one category. It holds a single 2-byte
 * category ID at offset 0, read and written the same way, so the body is always 2 bytes.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 查询推荐商家列表(请求).
 */
public class RecommendedBusinessReq extends MessageBody {
    /**
     * 品牌分类ID.
     */
    private short categoryId;
    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     */
    protected void readBody(byte[] msg) {
        OffSet offset = new OffSet(0);
        // The whole body is this one short, read from the start of msg.
        this.categoryId = NetBits.getShort(msg, offset);
    }
    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    protected byte[] writeBody() {
        byte[] ret = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        NetBits.putShort(ret, offset, this.categoryId);
        return ret;
    }
    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append(getClass().getSimpleName()   + "[");
        buf.append("categoryId=").append(this.categoryId).append(";");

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
     * 获取数据的长度.
     * @return int 长度(单位byte)
     */
    @Override
    protected int getBody_Length() {
        // One short field, so the body is 2 bytes; writeBody allocates exactly this, and this must
        // change if a field is added.
        return 2;
    }

}
