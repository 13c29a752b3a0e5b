/*
 * Reply body listing brands: a 2-byte count followed by that many BusinessInfo records, one after
 * another. On write, the count is taken from the list size and each record encodes itself. On
 * read, one OffSet is shared across the records, so each starts where the previous one ended.
 * getBody_Length adds the record sizes to 2, matching what writeBody produces.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询品牌列表(应答).
 */
public class BusinessRsp extends MessageBody {
    /**
     * 数量.
     */
    private short count;
    /**
     * 商家(品牌)结构.
     */
    private List<BusinessInfo> businessInfoList = new ArrayList<BusinessInfo>();

    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     */
    protected void readBody(byte[] msg) {
        OffSet offset = new OffSet(0);
        this.count = NetBits.getShort(msg, offset);
        // Each read builds a new list, replacing any list set earlier; a count of zero or below
        // reads no records.
        this.businessInfoList = new ArrayList<BusinessInfo>();
        BusinessInfo temp = null;
        for (int i = 0; i < this.count; i++) {
            temp = new BusinessInfo();
            temp.readBody(msg, offset);
            this.businessInfoList.add(temp);
        }
    }

    /**
     * 写入数据.
     * @return byte[] 消息体内容
     */
    protected byte[] writeBody() {
        // count is reset from the list size before sizing, so a value from setCount is not used
        // when writing. The cast to short means a list of 32768 entries would be written as
        // -32768.
        this.count = (short) this.businessInfoList.size();
        byte[] ret = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        NetBits.putShort(ret, offset, this.count);

        for (int i = 0; i < this.count; i++) {
            // Each record is encoded into its own array and copied in. Its size equals its
            // getData_Length, which getBody_Length has already counted.
            NetBits.putBytes(ret, offset, this.businessInfoList.get(i).writeBody());
        }
        return ret;
    }
    /**
     * 获取字段值.
     * @return String
     */
    public String toString() {
        // Printing also resets count from the list size, so toString changes this field.
        this.count = (short) this.businessInfoList.size();
        StringBuffer buf = new StringBuffer();

        buf.append(getClass().getSimpleName()   + "[");
        buf.append("count=").append(this.count).append(";");
        buf.append("businessInfoList=");
        for (int i = 0; i < this.count; i++) {
            buf.append(this.businessInfoList.get(i).toString());
        }

        buf.append("]");
        return buf.toString();
    }
    /**
     * 获取数据的长度.
     * @return int 长度(单位byte)
     */
    protected int getBody_Length() {
        int temp = 0;
        for (int i = 0; i < this.businessInfoList.size(); i++) {
            temp += this.businessInfoList.get(i).getData_Length();
        }
        // Example: two records of 120 and 80 bytes give 200 + 2 = 202 bytes.
        return temp
              + 2    //count
               ;
    }
    /**
     * 数量.
     * @return short
     */
    public short getCount() {
        // Returns the current list size, not the stored count field.
        return (short) this.businessInfoList.size();
    }

    /**
     * 设置成员变量值.
     * @param count short 数量
     */
    public void setCount(short count) {
        this.count = count;
    }
    /**
     * 商家(品牌)结构.
     * @return List<BusinessInfo>
     */
    public List<BusinessInfo> getBusinessInfoList() {
        return businessInfoList;
    }

    /**
     * 设置成员变量值.
     * @param businessInfoList List<BusinessInfo> 商家(品牌)结构
     */
    public void setBusinessInfoList(List<BusinessInfo> businessInfoList) {
        // Keeps count in step with the new list; a null list fails here when size() is called.
        this.businessInfoList = businessInfoList;
        this.count = (short) this.businessInfoList.size();
    }

}
