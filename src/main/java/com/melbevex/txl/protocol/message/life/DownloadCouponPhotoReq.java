/*
 * Request body asking for one coupon's photo. It carries only the 4-byte coupon ID at offset 0,
 * read and written the same way, so the body is always 4 bytes.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 获取优惠券图片(请求).
 */
public class DownloadCouponPhotoReq extends MessageBody {
    /**
     * 优惠券ID.
     */
    private int couponId;
    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     */
    protected void readBody(byte[] msg) {
        OffSet offset = new OffSet(0);
        // The whole body is this one int, read from the start of msg.
        this.couponId = NetBits.getInt(msg, offset);
    }
    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    protected byte[] writeBody() {
        byte[] ret = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        NetBits.putInt(ret, offset, this.couponId);
        return ret;
    }
    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append(getClass().getSimpleName()   + "[");
        buf.append("couponId=").append(this.couponId).append(";");

        buf.append("]");
        return buf.toString();
    }
    /**
     * 优惠券ID.
     * @return int
     */
    public int getCouponId() {
        return couponId;
    }

    /**
     * 设置成员变量值.
     * @param couponId int 优惠券ID
     */
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    /**
     * 获取数据的长度.
     * @return int 长度(单位byte)
     */
    @Override
    protected int getBody_Length() {
        // One int field, so the body is 4 bytes; writeBody allocates exactly this.
        return 4;
    }

}
