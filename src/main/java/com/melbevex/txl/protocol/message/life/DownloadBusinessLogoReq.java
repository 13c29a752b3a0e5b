/*
 * Request body asking for one business's logo. It carries only the 4-byte business ID at offset 0,
 * read and written the same way, so the body is always 4 bytes.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 获取商家LOGO(请求).
 */
public class DownloadBusinessLogoReq extends MessageBody {
    /**
     * 商家(品牌)ID.
     */
    private int busId;
    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     */
    protected void readBody(byte[] msg) {
        OffSet offset = new OffSet(0);
        // The whole body is this one int, read from the start of msg.
        this.busId = NetBits.getInt(msg, offset);
    }
    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    protected byte[] writeBody() {
        byte[] ret = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        NetBits.putInt(ret, offset, this.busId);
        return ret;
    }
    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append(getClass().getSimpleName()   + "[");
        buf.append("busId=").append(this.busId).append(";");

        buf.append("]");
        return buf.toString();
    }
    /**
     * 商家(品牌)ID.
     * @return int
     */
    public int getBusId() {
        return busId;
    }

    /**
     * 设置成员变量值.
     * @param busId int 商家(品牌)ID
     */
    public void setBusId(int busId) {
        this.busId = busId;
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
