/*
 * Holds a data version and a list of backup records for the backup query reply, reached only
 * through the getters and setters. The body methods report zero length, read nothing, return null
 * from writeBody and an empty string from toString, so neither field is encoded or decoded here.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.List;

/**
 * 
 * 个人通讯录备份查询的响应包
 */
public class PerQueryContactBackupRsp extends MessageBody{

	/** 数据包版本 */
	private long dataVersion;

	private List<PerQueryContactBackup> perQueryContactBackupList;
	
	public List<PerQueryContactBackup> getPerQueryContactBackupList() {
		return perQueryContactBackupList;
	}

	public void setPerQueryContactBackupList(
			List<PerQueryContactBackup> perQueryContactBackupList) {
		this.perQueryContactBackupList = perQueryContactBackupList;
	}
	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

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
}
