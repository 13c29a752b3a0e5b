/*
 * Holds one backup record, a backup time and a contact count, in a fixed 18-byte form. readBody
 * reads from the caller's array and offset, advancing the offset so a containing message can read
 * several records in turn. writeBody returns a standalone 18-byte array for the caller to copy in.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 个人通讯录备份查询类
 */
public class PerQueryContactBackup implements MessageConstant, Serializable{
    
	private static final long serialVersionUID = -4599974280647670849L;

	private String backupTime;

    private int contactCount;

    /**
	 * 无参构造方法
	 */
	public PerQueryContactBackup() {
		super();
	}

	PerQueryContactBackup(String backupTime, int contactCount){
        this.backupTime = backupTime;
        this.contactCount = contactCount;
    }

    public int getData_Length(){
        // 14 bytes for backupTime plus 4 for the int count.
        return 18;
    }

    @Override
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        buffer.append("backupTime=");
        buffer.append(backupTime);
        buffer.append(";");
        buffer.append("contactCount=");
        buffer.append(contactCount);
        buffer.append(";");
        buffer.append(")");
        return buffer.toString();
    }

    public void readBody(byte[] dst,OffSet offset){
        // The width 14 must match writeBody and getData_Length, or any record after this one would
        // be read from the wrong offset.
        backupTime = NetBits.getString(dst,offset,14);
        contactCount = NetBits.getInt(dst,offset);
    }

    public byte[] writeBody(){
        OffSet offset = new OffSet(0);
        byte[] dst = new byte[getData_Length()];

        NetBits.putString(dst,offset,backupTime,14);
        NetBits.putInt(dst,offset,contactCount);
        return dst;
    }

    public String getBackupTime(){
        return backupTime;
    }

    public void setBackupTime(String backupTime){
        this.backupTime = backupTime;
    }

    public int getContactCount(){
        return contactCount;
    }

    public void setContactCount(int contactCount){
        this.contactCount = contactCount;
    }
}
