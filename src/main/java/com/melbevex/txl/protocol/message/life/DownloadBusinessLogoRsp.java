/*
 * Reply body carrying one logo image as raw bytes with no length prefix; the whole body is the
 * image. writeBody replaces a null logo with an empty array before sizing the buffer. toString
 * prints the size and a shortened hex dump.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 获取商家LOGO(应答).
 */
public class DownloadBusinessLogoRsp extends MessageBody {
    /**
     * 图片.
     */
    private byte[] logo;
    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     */
    protected void readBody(byte[] msg) {
        OffSet offset = new OffSet(0);
        // No length field comes before the image, so the length-less NetBits.getBytes form is
        // used, starting at offset 0.
        this.logo = NetBits.getBytes(msg, offset);
    }
    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    protected byte[] writeBody() {
        // This must run before getBody_Length, which reads logo.length.
        if (logo == null) {
            logo = new byte[0];
        }
        byte[] ret = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        NetBits.putBytes(ret, offset, this.logo);
        return ret;
    }
    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        String str = NetBits.toHEXString(this.logo);
        // Hex text of 61 characters or fewer is kept whole; longer text is cut to its first 60
        // characters plus "...", so 200 characters become 63.
        if (str.length() > 61) {
            str = str.substring(0, 60) + "...";
        }
        buf.append(getClass().getSimpleName()   + "[");
        buf.append("logo=").append("size:" + this.logo.length + ",").append(str);

        buf.append("]");
        return buf.toString();
    }
    /**
     * 获取数据的长度.
     * @return int 长度(单位byte)
     */
    protected int getBody_Length() {
        // The body is only the image, so its length is the array length; the "+ 0" adds nothing.
        return logo.length
              + 0    //logo
               ;
    }
    /**
     * 图片.
     * @return byte[]
     */
    public byte[] getLogo() {
        return logo;
    }

    /**
     * 设置成员变量值.
     * @param logo byte[] 图片
     */
    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

}
