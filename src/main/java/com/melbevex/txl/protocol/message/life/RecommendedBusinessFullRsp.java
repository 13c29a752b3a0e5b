/*
 * Reply body listing recommended businesses with their logos: an 8-byte data version, a 2-byte
 * count, then that many BusinessInfoFull records one after another. writeBody takes the count from
 * the list size, sizes the buffer with getBody_Length and appends each record's own encoding.
 * readBody walks the records with one shared OffSet. The list starts out null, so it must be set
 * before writeBody, toString, getBody_Length or getCount is called on an object that was not read
 * from a message.
 */
package com.melbevex.txl.protocol.message.life;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询推荐商家列表(应答).
 */
public class RecommendedBusinessFullRsp extends MessageBody {
    /**
     * 数量.
     */
    private short count;
    /**
     * 版本号.
     */
    private long dataVersion;
    /**
     * 商家(品牌)结构.
     */
    private List<BusinessInfoFull> businessInfoList;

    /**
     * 读取数据.
     * @param msg byte[] 消息体内容
     */
    protected void readBody(byte[] msg) {
        OffSet offset = new OffSet(0);
        // The version comes first and the count second, matching the order in writeBody.
        this.dataVersion = NetBits.getLong(msg, offset);
        this.count = NetBits.getShort(msg, offset);
        // Each read builds a new list, replacing any list set earlier; a count of zero or below
        // reads no records.
        this.businessInfoList = new ArrayList<BusinessInfoFull>();
        BusinessInfoFull temp = null;
        for (int i = 0; i < this.count; i++) {
            temp = new BusinessInfoFull();
            // Each record moves the shared offset past its own variable-length logo, so the
            // records must be read in order.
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
        NetBits.putLong(ret, offset, this.dataVersion);
        NetBits.putShort(ret, offset, this.count);

        for (int i = 0; i < this.count; i++) {
            // Each record's encoding has exactly the size that getBody_Length counted for it.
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
        buf.append("dataVersion=").append(this.dataVersion).append(";");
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
    public int getBody_Length() {
        int temp = 0;
        for (int i = 0; i < this.businessInfoList.size(); i++) {
            temp += this.businessInfoList.get(i).getData_Length();
        }
        // Example: three records of 500 bytes each give 1500 + 8 + 2 = 1510 bytes.
        return temp
              + 8    //dataVersion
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
     * 版本号.
     * @return long
     */
    public long getDataVersion() {
        return dataVersion;
    }

    /**
     * 设置成员变量值.
     * @param dataVersion long 版本号
     */
    public void setDataVersion(long dataVersion) {
        this.dataVersion = dataVersion;
    }
    /**
     * 商家(品牌)结构.
     * @return List<BusinessInfoFull>
     */
    public List<BusinessInfoFull> getBusinessInfoList() {
        return businessInfoList;
    }

    /**
     * 设置成员变量值.
     * @param recomBusinessCacheList List<BusinessInfoFull> 商家(品牌)结构
     */
    public void setBusinessInfoList(List<BusinessInfoFull> recomBusinessCacheList) {
        // Unlike BusinessRsp, count is not updated here; writeBody and toString reset it from the
        // list anyway.
        this.businessInfoList = recomBusinessCacheList;
    }

}
