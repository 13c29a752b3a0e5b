/*
 * Response body carrying a list of NewEntContactExt records, set and read through its accessors;
 * getBody_Length works out the body size from the records.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.List;

public class NewEntContactExtRsp extends MessageBody{

    /**
     * Null until the setter runs. getBody_Length dereferences it, so it must be set first.
     */
    private List<NewEntContactExt> entContactExtList;
    
    /**
     * @return the entContactExtList
     */
    public List<NewEntContactExt> getEntContactExtList() {
        return entContactExtList;
    }
    /**
     * @param entContactExtList the entContactExtList to set
     */
    public void setEntContactExtList(List<NewEntContactExt> entContactExtList) {
        this.entContactExtList = entContactExtList;
    }
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "";
    }

    @Override
    protected int getBody_Length() {
        int len = 0;
        for(int i=0;i<entContactExtList.size();i++)
            len+=entContactExtList.get(i).getData_Length();
        // Adds 2 bytes on top of the records' own lengths; for example, two records of 40 bytes
        // each give 82.
        len+=2;
        return len;
    }

    @Override
    protected void readBody(byte[] bodyBytes) {
        
    }

    @Override
    protected byte[] writeBody() {
        return null;
    }

}
