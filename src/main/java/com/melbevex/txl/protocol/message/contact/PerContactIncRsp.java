/*
 * Encodes and decodes the reply to an incremental contact request: an 8-byte data version, a
 * 2-byte count of deletions and a 2-byte count of updates, then each DeletedPerContact followed by
 * each PersonalContactInc. readBody and writeBody walk that layout with one shared OffSet, handing
 * it to every child entry so each one continues where the last stopped. writeBody, toString and
 * the two list setters derive the counts from the lists. Both lists must therefore be set,
 * non-null, before any of these or getBody_Length runs.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 个人通讯录增量响应包 依赖于PersonalContactInc.java,DeletedPerContact.java
 */
public class PerContactIncRsp extends MessageBody {
    
    /** 数据版本号 */
    private long dataVersion;
    /** 删除条数 */
    private short deletedCount;
    /** 更新条数 */
    private short count;
    
    private List<DeletedPerContact> deletedContactList;
    private List<PersonalContactInc> personalContactIncList;
    
    @Override
    protected int getBody_Length() {
        int len = 0;
        
        for (int i = 0; i < deletedContactList.size(); i++) {
            len += deletedContactList.get(i).getData_Length();
        }
        
        for (int i = 0; i < personalContactIncList.size(); i++) {
            len += personalContactIncList.get(i).getData_Length();
        }
        
        // The fixed header is 8 + 2 + 2 bytes. For example, one deleted entry of 10 bytes and two
        // updates of 30 and 40 bytes give 12 + 10 + 30 + 40 = 92.
        len += 8 + 2 + 2;
        return len;
    }
    
    @Override
    protected void readBody(byte[] dst) {
        OffSet offset = new OffSet(0);
        
        dataVersion = NetBits.getLong(dst, offset);
        
        deletedCount = NetBits.getShort(dst, offset);

        count = NetBits.getShort(dst, offset);
        
        // Fresh lists replace any set earlier, and entries are read in wire order: all deletions,
        // then all updates.
        deletedContactList = new ArrayList<DeletedPerContact>();
        
        for (int i = 0; i < deletedCount; i++) {
            DeletedPerContact deleted = new DeletedPerContact();
            deleted.readBody(dst, offset);
            deletedContactList.add(deleted);
        }
        
        personalContactIncList = new ArrayList<PersonalContactInc>();
        
        for (int i = 0; i < count; i++) {
            PersonalContactInc contact = new PersonalContactInc();
            contact.readBody(dst, offset);
            personalContactIncList.add(contact);
        }
    }
    
    @Override
    protected byte[] writeBody() {
        // Counts come from the lists, not from setCount or setDeletedCount, and are cast to short,
        // so each list must stay within 32767 entries for its count to stay positive.
        deletedCount = (short)deletedContactList.size();
        count = (short)personalContactIncList.size();
        
        byte[] dst = new byte[getBody_Length()];
        OffSet offset = new OffSet(0);
        
        NetBits.putLong(dst, offset, dataVersion);
        NetBits.putShort(dst, offset, deletedCount);
        NetBits.putShort(dst, offset, count);
        for (int i = 0; i < deletedCount; i++) {
            // Each child serialises into its own array, which is copied in at the running offset.
            // The total fits the buffer only while each child's writeBody returns exactly
            // getData_Length bytes.
            NetBits.putBytes(dst, offset, deletedContactList.get(i).writeBody());
        }
        for (int i = 0; i < count; i++) {
            NetBits.putBytes(dst, offset, personalContactIncList.get(i).writeBody());
        }
        
        return dst;
    }
    
    @Override
    public String toString() {
        // Rebuilding the counts here means toString overwrites both count fields as a side effect.
        deletedCount = (short)deletedContactList.size();
        count = (short)personalContactIncList.size();
        
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getSimpleName() + "[");
        buffer.append("dataVersion=");
        buffer.append(dataVersion);
        buffer.append(";");
        buffer.append("deletedCount=");
        buffer.append(deletedCount);
        buffer.append(";");
        buffer.append("count=");
        buffer.append(count);
        buffer.append(";");
        buffer.append("deletedContactList=");
        for (int i = 0; i < deletedCount; i++) {
            buffer.append(deletedContactList.get(i).toString());
        }
        buffer.append(";");
        buffer.append("personalContactIncList=");
        for (int i = 0; i < count; i++) {
            buffer.append(personalContactIncList.get(i).toString());
        }
        buffer.append("]");
        return buffer.toString();
    }

    public short getCount() {
        // Reads the list size rather than the count field, unlike getDeletedCount, which returns
        // the stored field.
        return (short)personalContactIncList.size();
    }

    public List<PersonalContactInc> getPersonalContactIncList() {
        return personalContactIncList;
    }

    public void setPersonalContactIncList(List<PersonalContactInc> personalContactIncList) {
        this.personalContactIncList = personalContactIncList;
        this.count = (short)personalContactIncList.size();
    }

    public short getDeletedCount() {
        return deletedCount;
    }

    public void setDeletedCount(short deletedCount) {
        this.deletedCount = deletedCount;
    }
    
    public List<DeletedPerContact> getDeletedContactList() {
        return deletedContactList;
    }
    
    public void setDeletedContactList(List<DeletedPerContact> deletedContactList) {
        this.deletedContactList = deletedContactList;
        this.deletedCount = (short)deletedContactList.size();
    }
    
    public void setCount(short count) {
        this.count = count;
    }
    
    public long getDataVersion() {
        return dataVersion;
    }
    
    public void setDataVersion(long dataVersion) {
        this.dataVersion = dataVersion;
    }
}
