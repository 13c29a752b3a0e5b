/*
 * Login response body: a fixed 32-byte block carrying a token, a 4-byte enterprise id, a user id
 * and four packed 16-bit values. Each packed value joins a 15-bit count with a 1-bit type flag in
 * its top bit. analyzeField splits them after readBody and buildField joins them before writeBody,
 * so callers work with separate counts and flags. deptId, contactId, password and mobile are held
 * and printed, but the byte methods neither read nor write them.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class LoginRsp extends MessageBody{
	
	private long token;
	private long deptId;
	private long entId;
	
	/**
	 * Wire form of entId: only these 4 bytes travel, converted through NetBits to and from the
	 * long entId.
	 */
	private int  entId_i;
	
	private long userId;
	private String password;
	
	private long contactId;

	
	private short entDeptCount = 0;
	/**
	 * Packed wire values; each pairs a count in its low 15 bits with a flag in bit 15.
	 */
	private short utype_entDeptCount;
	private short entCount = 0;
	private short utype_entCount;
	private short personGroupCount = 0;
	private short utype_personGroupCount;
	private short personCount = 0;
	private short utype_personCount;
	

	/**
	 * Flags split from bit 15 of the packed values. Each is 0 or 1 after a read, and it should be
	 * set only to 0 or 1, since buildField shifts it straight into bit 15.
	 */
	private byte entDept_utype = 0;
	private byte ent_utype = 0;
	private byte personGroup_utype = 0;
	private byte person_utype = 0;
	
	private String mobile;

	@Override
	protected int getBody_Length() {
		// Fixed size. The written fields take 8+4+8+4*2 = 28 bytes, so the last 4 of the 32 stay
		// zero.
		return 32;
	}
	
	public String getMobile() {
		return mobile;
	}



	public void setMobile(String mobile) {
		this.mobile = mobile;
	}



	@Override
	protected void readBody(byte[] value) {
		// Reads in the same order writeBody writes: token, entId, userId, then the four packed
		// values.
		OffSet offset = new OffSet(0);
		
		token               = NetBits.getLong  (value, offset);
		entId_i             = NetBits.getInt   (value, offset);
		userId              = NetBits.getLong  (value, offset);
		this.utype_entDeptCount    = NetBits.getShort (value, offset);
		this.utype_entCount        = NetBits.getShort (value, offset);
		this.utype_personGroupCount   = NetBits.getShort (value, offset);
		this.utype_personCount     = NetBits.getShort (value, offset);
		
		// entId is derived only after the read, from the 4-byte wire value.
		this.entId          = NetBits.toUnsignedLong(entId_i);
		
		// Splits the packed values into counts and flags so the getters reflect what was just
		// read.
		analyzeField();
		
	}


	@Override
	protected byte[] writeBody() {
		
		// Both conversions run before the array is filled. Without them, the 4-byte entId and the
		// packed values left by an earlier read would be written instead of the current fields.
		this.entId_i = NetBits.toSignedInt(this.entId);
		buildField();
		
		// A fresh zero-filled array of getBody_Length bytes on each call.
		byte[] value = new byte[getBody_Length()];
		OffSet offset = new OffSet(0);
		
		NetBits.putLong (value, offset, this.token);
		NetBits.putInt (value, offset, this.entId_i);
		NetBits.putLong (value, offset, this.userId);
		NetBits.putShort(value, offset, this.utype_entDeptCount);
		NetBits.putShort(value, offset, this.utype_entCount);
		NetBits.putShort(value, offset, this.utype_personGroupCount);
		NetBits.putShort(value, offset, this.utype_personCount);
		
		
		return value;
	}



	@Override
	public String toString() {
		
		// Shows the packed values in hex, followed in parentheses by the split counts and flags,
		// so both forms can be compared.
		return new StringBuffer()
			.append(this.getClass().getSimpleName() + "[")
			
			.append("token=")
			.append(this.token)
			.append(";")
			.append("deptId=")
			.append(this.deptId)
			.append(";")
			.append("entId=")
			.append(this.entId)
			.append(";")
			.append("userID=")
			.append(this.userId)
			.append(";")
			
			
			.append("utype_entDeptCount=")
			.append("0x")
			.append(NetBits.shortToHexString(this.utype_entDeptCount))
			.append(";")
			.append("utype_entCount=")
			.append("0x")
			.append(NetBits.shortToHexString(this.utype_entCount))
			.append(";")
			.append("utype_personGroupCount=")
			.append("0x")
			.append(NetBits.shortToHexString(this.utype_personGroupCount))
			.append(";")
			.append("utype_personCount=")
			.append("0x")
			.append(NetBits.shortToHexString(this.utype_personCount))
			.append(";")
			.append("(")			
			
			
			.append("entDeptCount=")
			.append(this.entDeptCount)
			.append(";")
			.append("entDept_utype=")
			.append(this.entDept_utype)
			.append(";")
			.append("entCount=")
			.append(this.entCount)
			.append(";")
			.append("ent_utype=")
			.append(this.ent_utype)
			.append(";")
			.append("personGroupCount=")
			.append(this.personGroupCount)
			.append(";")
			.append("personGroup_utype=")
			.append(this.personGroup_utype)
			.append(";")
			.append("personCount=")
			.append(this.personCount)
			.append(";")
			.append("person_utype=")
			.append(this.person_utype)
			.append(";")
			
			.append(")")
			.append("]")
			.toString();
	}
	
	private void analyzeField() {
		// Keeps the low 15 bits as the count: 0x8005 gives 5.
		this.entDeptCount = (short)(this.utype_entDeptCount & 0x7fff);
		this.entCount     = (short)(this.utype_entCount     & 0x7fff);
		this.personGroupCount = (short)(this.utype_personGroupCount & 0x7fff);
		this.personCount  = (short)(this.utype_personCount  & 0x7fff);
		
		
		// Bit 15 becomes the flag: 0x8005 gives 1 and 0x0005 gives 0. The mask after the unsigned
		// shift removes the sign bits that widening the short to int brings in.
		this.entDept_utype   = (byte) ((this.utype_entDeptCount >>> 15) & 0x01);
		this.ent_utype       = (byte) ((this.utype_entCount     >>> 15) & 0x01);
		this.personGroup_utype  = (byte) ((this.utype_personGroupCount >>> 15) & 0x01);
		this.person_utype    = (byte) ((this.utype_personCount >>>  15) & 0x01);
	}
	
	private void buildField() {		
		// Example: flag 1 and count 5 give (1<<15)+5 = 32773, which the short cast stores as
		// 0x8005. Counts must stay within 0..32767, because anything larger adds into the flag
		// bit.
		this.utype_entDeptCount = (short)((this.entDept_utype << 15) + entDeptCount);
		this.utype_entCount = (short)((this.ent_utype << 15) + entCount);
		this.utype_personGroupCount = (short)((this.personGroup_utype << 15) + personGroupCount);
		this.utype_personCount = (short)((this.person_utype << 15) + personCount);
		
	}
	
	
	
	public long getToken() {
		return token;
	}



	public void setToken(long token) {
		this.token = token;
	}



	public long getDeptId() {
		return deptId;
	}



	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}



	public long getEntId() {
		return entId;
	}



	public void setEntId(long entId) {
		this.entId = entId;
	}



	public long getUserId() {
		return userId;
	}



	public void setUserId(long userId) {
		this.userId = userId;
	}



	public short getEntDeptCount() {
		return entDeptCount;
	}



	public void setEntDeptCount(short entDeptCount) {
		// Sets only the count; the packed value is rebuilt from it on the next writeBody.
		this.entDeptCount = entDeptCount;
	}



	public short getEntCount() {
		return entCount;
	}



	public void setEntCount(short entCount) {
		this.entCount = entCount;
	}



	public short getPersonGroupCount() {
		return personGroupCount;
	}



	public void setPersonGroupCount(short personGroupCount) {
		this.personGroupCount = personGroupCount;
	}



	public short getPersonCount() {
		return personCount;
	}



	public void setPersonCount(short personCount) {
		this.personCount = personCount;
	}



	public byte getEntDept_utype() {
		return entDept_utype;
	}

	public void setEntDept_utype(byte entDept_utype) {
		this.entDept_utype = entDept_utype;
	}

	public byte getEnt_utype() {
		return ent_utype;
	}

	public void setEnt_utype(byte ent_utype) {
		this.ent_utype = ent_utype;
	}

	public byte getPersonGroup_utype() {
		return personGroup_utype;
	}

	public void setPersonGroup_utype(byte personGroup_utype) {
		this.personGroup_utype = personGroup_utype;
	}

	public byte getPerson_utype() {
		return person_utype;
	}

	public void setPerson_utype(byte person_utype) {
		this.person_utype = person_utype;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
