/*
 * Encodes and decodes a restore request whose body is a fixed 15 bytes: the backup time in 14
 * bytes followed by one mode byte. Both are read and written in that order from offset 0.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 个人通讯录还原请求
 */
public class PerRestoreContactReq extends MessageBody {

    /** 备份时间 */
    private String backupTime;
    /** 还原方式 */
    private byte mode;
    
    @Override
    protected int getBody_Length() {
        // 14 for backupTime plus 1 for mode.
        return 15;
    }

    @Override
    protected void readBody(byte[] dst) {
        OffSet offset = new OffSet(0);

        backupTime = NetBits.getString(dst, offset, 14);
        mode = NetBits.getByte(dst, offset);
    }
    
    @Override
    protected byte[] writeBody() {
        byte[] dst = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        
        // This string width must equal the 14 in readBody and the length above, or mode would be
        // taken from the wrong byte.
        NetBits.putString(dst, offset, backupTime, 14);
        NetBits.putByte(dst, offset, mode);
        return dst;
    }
    
    @Override
    public String toString() { 
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName() + "[");
        buffer.append("backupTime=");
        buffer.append(backupTime);
        buffer.append(";");
        buffer.append("mode=");
        // mode is printed as its signed numeric value.
        buffer.append(mode);
        buffer.append(";");
        buffer.append("]");
        return buffer.toString();
    }

    public String getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }
    
}
