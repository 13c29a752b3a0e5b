/*
 * Response body carrying a data version and a list of PersonalContactFull records. The layout is
 * an 8-byte version, a 2-byte record count, then the records one after another. readBody walks the
 * records with one shared OffSet, and writeBody joins each record's own writeBody bytes into a
 * buffer sized by getBody_Length. writeBody, toString and setPersonalContactList refresh count
 * from the list size, and getCount returns the list size directly.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class PerContactFullRsp extends MessageBody {

    private long dataVersion;
    private short count;
    /**
     * Null on a new object. writeBody, toString, getBody_Length and getCount dereference it, so it
     * must be set or read first.
     */
    private List<PersonalContactFull> personalContactList;

 

    protected void readBody(byte[] bodyBytes) {
        OffSet off=new OffSet(0);
        dataVersion=NetBits.getLong(bodyBytes,off);
        // Signed short: a negative count reads no records, and at most 32767 are read.
        count=NetBits.getShort(bodyBytes,off);
        // Each read replaces any previous list with a new one.
        personalContactList=new ArrayList<PersonalContactFull>();
        for(int i=0;i<count;i++){
            PersonalContactFull p=new PersonalContactFull();
            p.readBody(bodyBytes, off);
            personalContactList.add(p);
        }
    }

    protected byte[] writeBody() {
        // Taken from the list before sizing, so the count written matches the records written.
        count=(short)this.personalContactList.size();
        // getBody_Length sums each record's getData_Length, so each record's writeBody must
        // produce exactly that many bytes for the buffer to be filled exactly.
        byte[] bodyBytes = new byte[getBody_Length()];
        OffSet off=new OffSet(0);
        NetBits.putLong(bodyBytes, off, dataVersion);
        NetBits.putShort(bodyBytes, off, count);
        for(int i=0;i<count;i++){
            NetBits.putBytes(bodyBytes, off, personalContactList.get(i).writeBody());
        }
        return bodyBytes;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // As a side effect, toString also updates the count field.
        count=(short)this.personalContactList.size();
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getSimpleName() + "[");
        buf.append("dataVersion=");
        buf.append(dataVersion);
        buf.append(";");
        buf.append("count=");
        buf.append(count);
        buf.append(";");
        buf.append("List=");
        for(int i=0;i<count;i++){
            buf.append(personalContactList.get(i).toString());
        }
        buf.append("]");
        return buf.toString();
    }

    protected int getBody_Length() {
        int len = 0;
        for(int i=0;i<personalContactList.size();i++)
            len+=personalContactList.get(i).getData_Length();
        // 8 bytes of version plus 2 of count; for example, three records of 50 bytes each give
        // 160.
        len+=(8+2);
        return len;
    }

    /**
     * Returns the list size, not the stored field.
     */
    public short getCount() {
        return (short)this.personalContactList.size();
    }

    public void setCount(short count) {
        this.count = count;
    }

    public List<PersonalContactFull> getPersonalContactList() {
        return personalContactList;
    }

    public void setPersonalContactList(
            List<PersonalContactFull> personalContactList) {
        this.personalContactList = personalContactList;
        this.count=(short)this.personalContactList.size();
    }

    public long getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(long dataVersion) {
        this.dataVersion = dataVersion;
    }

}
