/*
 * Carries the client's data version as the entire body of an incremental request. writeBody packs
 * the single long into a fresh array from offset 0, and readBody reads it back from offset 0 of
 * the given body; both take their size from getBody_Length.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 
 * 个人通讯录增量请求包
 */
public class PerContactIncReq extends MessageBody {
    
    /** 客户端的数据版本号 */
    private long dataVersion;
    
    @Override
    protected int getBody_Length() {
        // The body is one long and nothing else, so it is always 8 bytes.
        return 8;
    }
    
    @Override
    protected void readBody(byte[] dst) {
        OffSet offset = new OffSet(0);
        
        dataVersion = NetBits.getLong(dst, offset);
    }
    
    @Override
    protected byte[] writeBody() {
        byte[] dst = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        
        NetBits.putLong(dst, offset, dataVersion);
        return dst;
    }
    
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName() + "[");
        buffer.append("dataVersion=");
        buffer.append(dataVersion);
        buffer.append(";");
        buffer.append("]");
        return buffer.toString();
    }

    public long getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(long dataVersion) {
        this.dataVersion = dataVersion;
    }
    
}
