/*
 * Holds one brand record and converts it to and from the byte layout used inside brand list
 * replies. The layout is a 4-byte ID followed by eight strings, each with its own maximum length
 * and a (byte) 0 argument. getData_Length sizes the buffer that writeBody fills, so both must
 * cover the same fields with the same maximums. readBody reads the same sequence from an OffSet
 * owned by the caller, which lets several records be read back to back from one message. The
 * setters store values without checks.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 品牌信息.
 */
public class BusinessInfo implements MessageConstant, Serializable{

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
     * Fixed serial ID, so Java serialization keeps accepting stored instances as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -3711858316388991906L;


    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        // Each field is written as name=value followed by a semicolon, all inside parentheses; a
        // null string appears as "null", since that is what StringBuffer.append prints for null.
        StringBuffer buf = new StringBuffer();

        buf.append("(");
        buf.append("busId=").append(busId).append(";")
           .append("busName=").append(busName).append(";")
           .append("busPhone=").append(busPhone).append(";")
           .append("busMail=").append(busMail).append(";")
           .append("busAddr=").append(busAddr).append(";")
           .append("contactName=").append(contactName).append(";")
           .append("wapAddr=").append(wapAddr).append(";")
           .append("homeCity=").append(homeCity).append(";")
           .append("desc=").append(desc).append(";");

        buf.append(")");
        return buf.toString();
    }

    /**
     * 获取数据的长度.
     * @return int 长度(单位byte)
     */
    public int getData_Length() {
        // Sums the encoded size of each field. Each string's size comes from
        // NetBits.getUnfixedStringLen with the same maximum that writeBody passes to
        // putString_MaxLen (50, 30, 40, 100, 20, 100, 20, 500), and 4 bytes are added for busId;
        // the "+ 0" adds nothing. A field or maximum changed here must also change in readBody and
        // writeBody, or the allocated buffer will not match what is written into it.
        return NetBits.getUnfixedStringLen(this.busName, 50) + 0
             + NetBits.getUnfixedStringLen(this.busPhone, 30)
             + NetBits.getUnfixedStringLen(this.busMail, 40)
             + NetBits.getUnfixedStringLen(this.busAddr, 100)
             + NetBits.getUnfixedStringLen(this.contactName, 20)
             + NetBits.getUnfixedStringLen(this.wapAddr, 100)
             + NetBits.getUnfixedStringLen(this.homeCity, 20)
             + NetBits.getUnfixedStringLen(this.desc, 500)
             + 4 //busId
        ;
    }

    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     * @param offset OffSet 偏移量
     */
    public void readBody(byte[] msg, OffSet offset) {
        // Reads in exactly the order writeBody writes: the int first, then the strings. Every call
        // shares the same offset, so on return it points just past this record, which is how
        // BusinessRsp reads consecutive records from one body.
        this.busId = NetBits.getInt(msg, offset);
        this.busName = NetBits.getString_MaxLen(msg, offset, 50, (byte) 0);
        this.busPhone = NetBits.getString_MaxLen(msg, offset, 30, (byte) 0);
        this.busMail = NetBits.getString_MaxLen(msg, offset, 40, (byte) 0);
        this.busAddr = NetBits.getString_MaxLen(msg, offset, 100, (byte) 0);
        this.contactName = NetBits.getString_MaxLen(msg, offset, 20, (byte) 0);
        this.wapAddr = NetBits.getString_MaxLen(msg, offset, 100, (byte) 0);
        this.homeCity = NetBits.getString_MaxLen(msg, offset, 20, (byte) 0);
        this.desc = NetBits.getString_MaxLen(msg, offset, 500, (byte) 0);
    }

    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    public byte[] writeBody() {
        // Starts at position 0 of a buffer sized by getData_Length. The order of the put calls
        // below defines the wire layout and must stay identical to readBody.
        OffSet offset = new OffSet(0);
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
        return ret;
    }

    /**
     * 获取成员变量值.
     * @return int
     */
    public int getBusId() {
        return busId;
    }

    /**
     * 设置成员变量值.
     * @param busId int 
     */
    public void setBusId(int busId) {
        this.busId = busId;
    }

    /**
     * 获取成员变量值.
     * @return String
     */
    public String getBusName() {
        return busName;
    }

    /**
     * 设置成员变量值.
     * @param busName String 
     */
    public void setBusName(String busName) {
        this.busName = busName;
    }

    /**
     * 获取成员变量值.
     * @return String
     */
    public String getBusPhone() {
        return busPhone;
    }

    /**
     * 设置成员变量值.
     * @param busPhone String 
     */
    public void setBusPhone(String busPhone) {
        this.busPhone = busPhone;
    }

    /**
     * 获取成员变量值.
     * @return String
     */
    public String getBusMail() {
        return busMail;
    }

    /**
     * 设置成员变量值.
     * @param busMail String 
     */
    public void setBusMail(String busMail) {
        this.busMail = busMail;
    }

    /**
     * 获取成员变量值.
     * @return String
     */
    public String getBusAddr() {
        return busAddr;
    }

    /**
     * 设置成员变量值.
     * @param busAddr String 
     */
    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    /**
     * 获取成员变量值.
     * @return String
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * 设置成员变量值.
     * @param contactName String 
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * 获取成员变量值.
     * @return String
     */
    public String getWapAddr() {
        return wapAddr;
    }

    /**
     * 设置成员变量值.
     * @param wapAddr String 
     */
    public void setWapAddr(String wapAddr) {
        this.wapAddr = wapAddr;
    }

    /**
     * 获取成员变量值.
     * @return String
     */
    public String getHomeCity() {
        return homeCity;
    }

    /**
     * 设置成员变量值.
     * @param homeCity String 
     */
    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    /**
     * 获取成员变量值.
     * @return String
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 设置成员变量值.
     * @param desc String 
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
