/*
 * Carries the same ID and eight bounded strings as BusinessInfo, followed by a 4-byte issticked
 * value, a 4-byte logo length and that many logo bytes. getData_Length sizes the buffer that
 * writeBody fills. readBody decodes the same sequence from an OffSet owned by the caller, so
 * RecommendedBusinessFullRsp can read several records in a row from one message. A null logo is
 * written as an empty one, and a read never leaves logo null.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 品牌信息.
 */
public class BusinessInfoFull implements MessageConstant, Serializable {

    /**
     * Fixed serial ID, so Java serialization keeps accepting stored instances as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -3711858316388991906L;

    /**
     * 商家(品牌)ID.
     */
    private int busId;
    /**
     * 商家(品牌)名称.
     */
    private String busName;
    /**
     * 商家(品牌)电话.
     */
    private String busPhone;
    /**
     * 商家(品牌)邮箱.
     */
    private String busMail;
    /**
     * 商家地址.
     */
    private String busAddr;
    /**
     * 联系人名称.
     */
    private String contactName;
    /**
     * wap地址.
     */
    private String wapAddr;
    /**
     * 所在城市编号.
     */
    private String homeCity;
    /**
     * 商家(品牌)描述.
     */
    private String desc;
    /**
     *是否固定：1固定，0不固定
     */
    private int issticked;
    /**
     * 图片长度.
     */
    private int logoLen;
    /**
     * logo内容.
     */
    private byte[] logo;

    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        // The strings are read through the getters, which return the fields unchanged. logo is
        // appended as the array object itself, so its bytes do not appear, while logoLen shows the
        // value last read or set.
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append("busId=").append(this.getBusId()).append(";")
           .append("busName=").append(this.getBusName()).append(";")
           .append("busPhone=").append(this.getBusPhone()).append(";")
           .append("busMail=").append(this.getBusMail()).append(";")
           .append("busAddr=").append(this.getBusAddr()).append(";")
           .append("contactName=").append(this.getContactName()).append(";")
           .append("wapAddr=").append(this.getWapAddr()).append(";")
           .append("homeCity=").append(this.getHomeCity()).append(";")
           .append("desc=").append(this.getDesc()).append(";");
        buf.append("issticked=").append(this.issticked).append(";")
           .append("logoLen=").append(this.logoLen).append(";")
           .append("logo=").append(this.logo).append(";");
        buf.append(")");
        return buf.toString();
    }

    /**
     * 获取数据的长度.
     * @return int 长度(单位byte)
     */
    public int getData_Length() {
        // Uses the same string sizing as BusinessInfo, plus three 4-byte ints (busId, issticked
        // and the logo length prefix) and the logo bytes. A null logo counts as 0 bytes, which
        // matches writeBody, because writeBody writes an empty array in that case. Example: with a
        // 1000-byte logo the non-string part is 4 + 4 + 4 + 1000 = 1012 bytes.
        return NetBits.getUnfixedStringLen(this.busName, 50) + 0
             + NetBits.getUnfixedStringLen(this.busPhone, 30)
             + NetBits.getUnfixedStringLen(this.busMail, 40)
             + NetBits.getUnfixedStringLen(this.busAddr, 100)
             + NetBits.getUnfixedStringLen(this.contactName, 20)
             + NetBits.getUnfixedStringLen(this.wapAddr, 100)
             + NetBits.getUnfixedStringLen(this.homeCity, 20)
             + NetBits.getUnfixedStringLen(this.desc, 500)
             + 4 // busId
             + 4 // issticked
             + 4 // logoLen
             + (this.logo == null ? 0 : this.logo.length)
        ;
    }

    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     * @param offset OffSet 偏移量
     */
    public void readBody(byte[] msg, OffSet offset) {
        // Field order matches writeBody exactly; the two ints after desc must be read before the
        // logo bytes.
        this.busId = NetBits.getInt(msg, offset);
        this.busName = NetBits.getString_MaxLen(msg, offset, 50, (byte) 0);
        this.busPhone = NetBits.getString_MaxLen(msg, offset, 30, (byte) 0);
        this.busMail = NetBits.getString_MaxLen(msg, offset, 40, (byte) 0);
        this.busAddr = NetBits.getString_MaxLen(msg, offset, 100, (byte) 0);
        this.contactName = NetBits.getString_MaxLen(msg, offset, 20, (byte) 0);
        this.wapAddr = NetBits.getString_MaxLen(msg, offset, 100, (byte) 0);
        this.homeCity = NetBits.getString_MaxLen(msg, offset, 20, (byte) 0);
        this.desc = NetBits.getString_MaxLen(msg, offset, 500, (byte) 0);
        this.issticked = NetBits.getInt(msg, offset);
        // The length read from the message decides how many logo bytes are consumed next.
        this.logoLen = NetBits.getInt(msg, offset);
        // Rejects a length larger than the whole message before any bytes are read; for example,
        // logoLen 5000 in a 3000-byte msg throws here.
        if (this.logoLen > msg.length) {
            throw new IndexOutOfBoundsException("logoLen " + this.logoLen
                    + " exceeds message length " + msg.length);
        }
        //图片数据
        if (this.logoLen > 0) {
            // Reads logoLen bytes at the current offset and moves the offset past them, so the
            // next record starts right after the logo.
            this.logo = NetBits.getBytes(msg, offset, this.logoLen);
        } else {
            // A zero or negative length gives an empty array and consumes no bytes, so logo is
            // never null after a read.
            this.logo = new byte[0];
        }
    }

    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    public byte[] writeBody() {
        OffSet offset = new OffSet(0);
        // The buffer size counts a null logo as 0 bytes, and the code below writes it as an empty
        // array, so the size and the bytes written agree.
        byte[] ret = new byte[this.getData_Length()];
        NetBits.putInt(ret, offset, this.busId);
        NetBits.putString_MaxLen(ret, offset, this.busName, 50, (byte) 0);
        NetBits.putString_MaxLen(ret, offset, this.busPhone, 30, (byte) 0);
        NetBits.putString_MaxLen(ret, offset, this.busMail, 40, (byte) 0);
        NetBits.putString_MaxLen(ret, offset, this.busAddr, 100, (byte) 0);
        NetBits.putString_MaxLen(ret, offset, this.contactName, 20, (byte) 0);
        NetBits.putString_MaxLen(ret, offset, this.wapAddr, 100, (byte) 0);
        NetBits.putString_MaxLen(ret, offset, this.homeCity, 20, (byte) 0);
        NetBits.putString_MaxLen(ret, offset, this.desc, 500, (byte) 0);
        NetBits.putInt(ret, offset, this.issticked);
        //图片数据
        if (logo == null) {
            // This replaces the field itself, so getLogo returns an empty array rather than null
            // after a write.
            logo = new byte[0];
        }
        // The length prefix comes from the array actually written, not from logoLen, so a value
        // given to setLogoLen does not change the encoding.
        NetBits.putInt(ret, offset, this.logo.length);
        NetBits.putBytes(ret, offset, this.logo, this.logo.length);
        
        return ret;
    }
    
    /**
     * 是否固定，1固定，0不固定.
     * @return int
     */
    public int getIssticked() {
        return issticked;
    }

    /**
     * 设置成员变量值.
     * @param issticked int 是否固定，1固定，0不固定
     */
    public void setIssticked(int issticked) {
        this.issticked = issticked;
    }

    /**
     * Logo内容.
     * @return byte[]
     */
    public byte[] getLogo() {
        return logo;
    }
    /**
     * 设置成员变量值.
     * @param logo byte[] logo内容
     */
    public void setLogo(byte[] logo) {
        // The array is stored as given, not copied, so later changes made by the caller appear in
        // the next encoding.
        this.logo = logo;
    }
    /**
     * 品牌ID.
     * @return int
     */
    public int getBusId() {
        return busId;
    }
    /**
     * 设置成员变量值.
     * @param busId int 品牌ID
     */
    public void setBusId(int busId) {
        this.busId = busId;
    }
    /**
     * 品牌名称.
     * @return String
     */
    public String getBusName() {
        return busName;
    }
    /**
     * 设置成员变量值.
     * @param busName String 品牌名称
     */
    public void setBusName(String busName) {
        this.busName = busName;
    }
    /**
     * 品牌电话.
     * @return String
     */
    public String getBusPhone() {
        return busPhone;
    }
    /**
     * 设置成员变量值.
     * @param busPhone String 品牌电话
     */
    public void setBusPhone(String busPhone) {
        this.busPhone = busPhone;
    }
    /**
     * 品牌电子邮件.
     * @return String
     */
    public String getBusMail() {
        return busMail;
    }
    /**
     * 设置成员变量值.
     * @param busMail String 品牌电子邮件
     */
    public void setBusMail(String busMail) {
        this.busMail = busMail;
    }
    /**
     * 品牌地址.
     * @return String
     */
    public String getBusAddr() {
        return busAddr;
    }
    /**
     * 设置成员变量值.
     * @param busAddr String 品牌地址
     */
    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }
    /**
     * 联系人名称.
     * @return String
     */
    public String getContactName() {
        return contactName;
    }
    /**
     * 设置成员变量值.
     * @param contactName String 联系人名称
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
    /**
     * 手机wap地址.
     * @return wapAddr
     */
    public String getWapAddr() {
        return wapAddr;
    }
    /**
     * 设置成员变量值.
     * @param wapAddr String 手机wap地址
     */
    public void setWapAddr(String wapAddr) {
        this.wapAddr = wapAddr;
    }
    /**
     * 所在城市编号.
     * @return homeCity
     */
    public String getHomeCity() {
        return homeCity;
    }
    /**
     * 设置成员变量值.
     * @param homeCity String 所在城市编号
     */
    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }
    /**
     * 品牌描述.
     * @return String
     */
    public String getDesc() {
        return desc;
    }
    /**
     * 设置成员变量值.
     * @param desc String 品牌描述
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * logo内容长度.
     * @return int
     */
    public int getLogoLen() {
        return logoLen;
    }

    /**
     *设置成员变量值.
     *@param logoLen int logo长度
     */
    public void setLogoLen(int logoLen) {
        // writeBody uses logo.length rather than this value, and readBody overwrites it with the
        // length found in the message.
        this.logoLen = logoLen;
    }
}
