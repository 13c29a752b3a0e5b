/*
 * Response body whose whole content is one 8-byte data version. readBody decodes it from the start
 * of the body, and writeBody allocates getBody_Length bytes and writes the version at offset 0, so
 * both directions use the same single-field layout.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class PerContactFullToSrvRsp extends MessageBody {

    private long dataVersion;


    protected void readBody(byte[] bodyBytes) {
        OffSet off=new OffSet(0);
        dataVersion=NetBits.getLong(bodyBytes,off);
    }

    protected byte[] writeBody() {
        byte[] bodyBytes = new byte[getBody_Length()];
        OffSet off=new OffSet(0);
        NetBits.putLong(bodyBytes, off, dataVersion);
        return bodyBytes;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getSimpleName() + "[");
        buf.append("dataVersion=");
        buf.append(dataVersion);
        buf.append(";");
        buf.append("]");
        return buf.toString();
    }

    public long getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(long dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * Fixed at 8, the size of the long that writeBody writes; adding a field means changing this,
     * readBody and writeBody together.
     */
    protected int getBody_Length() {
        int len = 0;
        len+=8;
        return len;
    }

}
