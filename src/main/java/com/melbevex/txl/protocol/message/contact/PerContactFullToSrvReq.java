/*
 * Request body holding a list of PersonalContactFull records through its getter and setter; its
 * MessageBody hooks do not touch that list, and getBody_Length reports 0.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.List;

public class PerContactFullToSrvReq extends MessageBody {

    /**
     * Stored as passed to the setter; none of the body methods below reads it.
     */
    private List<PersonalContactFull> personalContactList;
    
    /**
     * @return the personalContactList
     */
    public List<PersonalContactFull> getPersonalContactList() {
        return personalContactList;
    }
    /**
     * @param personalContactList the personalContactList to set
     */
    public void setPersonalContactList(
            List<PersonalContactFull> personalContactList) {
        this.personalContactList = personalContactList;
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
        return 0;
    }

    @Override
    protected void readBody(byte[] bodyBytes) {
        
    }

    @Override
    protected byte[] writeBody() {
        return null;
    }

}
