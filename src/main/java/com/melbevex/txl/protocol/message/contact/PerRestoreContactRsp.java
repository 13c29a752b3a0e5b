/*
 * Holds a data version and a list of full contacts for the restore reply, set and read through the
 * getters and setters. The body methods report zero length, read nothing, return null from
 * writeBody and an empty string from toString, so neither field is encoded or decoded here.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.List;

/**
 * 个人通讯录还原请求响应包
 * 依赖于class PersonalContactFull.java
 */
public class PerRestoreContactRsp extends MessageBody {
	
    /** 数据版本号 */
    private long dataVersion;
    
    private List<PersonalContactFull> personalContactList;
    
    @Override
    protected int getBody_Length() {
    	
        return 0;
    }
    
    @Override
    protected void readBody(byte[] dst) {  	
    }
    
    @Override
    protected byte[] writeBody() {   	
        return null;
    }
    
    @Override
    public String toString() {
        
        return "";
    }


	public List<PersonalContactFull> getPersonalContactList() {
		return personalContactList;
	}

	public void setPersonalContactList(
			List<PersonalContactFull> personalContactList) {
		this.personalContactList = personalContactList;
	}

	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}
    
}
