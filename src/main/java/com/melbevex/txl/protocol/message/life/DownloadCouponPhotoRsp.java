/*
 * Reply body carrying one coupon photo as raw bytes with no length prefix; the whole body is the
 * image. writeBody replaces a null photo with an empty array before sizing the buffer. toString
 * prints the size and a shortened hex dump.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 获取优惠券图片(应答).
 */
public class DownloadCouponPhotoRsp extends MessageBody {
    /**
     * 券图片.
     */
    private byte[] couponPhoto;
    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     */
    protected void readBody(byte[] msg) {
        OffSet offset = new OffSet(0);
        // No length field comes before the image, so the length-less NetBits.getBytes form is
        // used, starting at offset 0.
        this.couponPhoto = NetBits.getBytes(msg, offset);
    }
    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    protected byte[] writeBody() {
        // This must run before getBody_Length, which reads couponPhoto.length. It also changes the
        // field, so getCouponPhoto returns an empty array after a write.
        if (couponPhoto == null) {
            couponPhoto = new byte[0];
        }
        byte[] ret = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        NetBits.putBytes(ret, offset, this.couponPhoto);
        return ret;
    }
    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        String str = NetBits.toHEXString(this.couponPhoto);
        // Hex text of 61 characters or fewer is kept whole; longer text is cut to its first 60
        // characters plus "...", so 200 characters become 63.
        if (str.length() > 61) {
            str = str.substring(0, 60) + "...";
        }
        buf.append(getClass().getSimpleName()   + "[");
        buf.append("couponPhoto=").append("size:" + this.couponPhoto.length + ",").append(str);

        buf.append("]");
        return buf.toString();
    }
    /**
     * 获取数据的长度.
     * @return int 长度(单位byte)
     */
    protected int getBody_Length() {
        // The body is only the photo, so its length is the array length; the "+ 0" adds nothing.
        return couponPhoto.length
              + 0    //couponPhoto
               ;
    }
    /**
     * 券图片.
     * @return byte[]
     */
    public byte[] getCouponPhoto() {
        return couponPhoto;
    }

    /**
     * 设置成员变量值.
     * @param couponPhoto byte[] 券图片
     */
    public void setCouponPhoto(byte[] couponPhoto) {
        this.couponPhoto = couponPhoto;
    }

}
