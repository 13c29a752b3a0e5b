/*
 * Decodes and encodes a dynamic-login response holding a token, a 32-byte password, an enterprise
 * id, a user id and four packed department counts. readBody reads the raw shorts and then calls
 * analyzeField to split each one into a count and a type flag. writeBody first calls buildField to
 * pack those split values back, so the raw utype_* fields are recomputed on every encode. deptId,
 * mobile, userName and contactId are not in the encoded body and change only through their
 * setters. toString masks the password and prints each packed short in hex next to its split
 * values.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 动态登录回应
 * 各“部门”个数字段的最高位为部门类型：1为组、群、企业，0为部门，低15位为个数
 */
public class LoginDynamicRsp extends MessageBody{
	private long token; //令牌
	private String password; //密码
	private long deptId; //个人管理的组、群、企业ID
	private long entId; //自建企业部门ID
	private long userId;//用户ID
	private short utype_entDeptCount;//个人管理的组、群、企业“部门”个数
	private short utype_entCount;//企业部门“部门”个数
	private short utype_personGroupCount;//个人自建群“部门”个数
	private short utype_personCount;//个人自建联系人“部门”个数
	private String mobile;//手机号码
	private String userName;//用户名
	private long contactId;//通讯录ID

	/*以下是自定义字段*/
	private short entDeptCount = 0; //个人管理的组、群、企业 “部门”个数
	private short entCount = 0;//企业部门 “部门”个数
	private short personGroupCount = 0;//个人自建群 “部门”个数
	private short personCount = 0;//个人自建联系人 “部门”个数
	/**
	 * Holds the raw 32-bit form of entId as it sits on the wire. readBody widens it into entId and
	 * writeBody narrows entId back into it, so callers work with entId.
	 */
	private int entId_i;
	private byte entDept_utype = 0;
	private byte ent_utype = 0;
	private byte personGroup_utype = 0;
	private byte person_utype = 0;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	protected int getBody_Length() {
		// The written fields total 60 bytes (8 + 32 + 4 + 8 + 4 × 2), so the last 4 bytes of the
		// buffer stay zero on write and are not read.
		return 64;
	}

	@Override
	protected void readBody(byte[] bodyBuf) {
		OffSet offSet = new OffSet(0);
		this.token = NetBits.getLong(bodyBuf, offSet);
		// The password is a fixed 32-byte string that follows the 8-byte token.
		this.password = NetBits.getString(bodyBuf, offSet, 32);
		entId_i = NetBits.getInt(bodyBuf, offSet);
		this.userId = NetBits.getLong(bodyBuf, offSet);
		this.utype_entDeptCount = NetBits.getShort(bodyBuf, offSet);
		this.utype_entCount = NetBits.getShort(bodyBuf, offSet);
		this.utype_personGroupCount = NetBits.getShort(bodyBuf, offSet);
		this.utype_personCount = NetBits.getShort(bodyBuf, offSet);

		// Runs after all the reads, so entId_i already holds the wire value;
		// NetBits.toUnsignedLong turns it into the long that getEntId returns.
		this.entId = NetBits.toUnsignedLong(entId_i);

		// Must come after the four shorts are read, because it derives the counts and type flags
		// from them.
		analyzeField();
	}

	@Override
	protected byte[] writeBody() {
		// Narrowed before the buffer is filled because putInt writes entId_i, not entId.
		entId_i = NetBits.toSignedInt(entId);

		// Rebuilds the packed shorts from the split counts and flags; without this step, values
		// set through the setters would not reach the buffer.
		buildField();

		byte[] bodyBuf = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putLong(bodyBuf, offSet, this.token);
		NetBits.putString(bodyBuf, offSet, this.password, 32);
		NetBits.putInt(bodyBuf, offSet, this.entId_i);
		NetBits.putLong(bodyBuf, offSet, this.userId);
		NetBits.putShort(bodyBuf, offSet, this.utype_entDeptCount);
		NetBits.putShort(bodyBuf, offSet, this.utype_entCount);
		NetBits.putShort(bodyBuf, offSet, this.utype_personGroupCount);
		NetBits.putShort(bodyBuf, offSet, this.utype_personCount);

		return bodyBuf;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName() + "[");

		buffer.append("token=");
		buffer.append(token);
		buffer.append(";");

		buffer.append("password=");
		// The password is replaced by a fixed mask, so it never appears in the toString output.
		buffer.append("******");
		buffer.append(";");

		buffer.append("deptId=");
		buffer.append(deptId);
		buffer.append(";");
		buffer.append("entId=");
		buffer.append(entId);
		buffer.append(";");
		buffer.append("userID=");
		buffer.append(userId);
		buffer.append(";");

		buffer.append("utype_entDeptCount=0x");
		buffer.append(NetBits.shortToHexString(utype_entDeptCount));
		buffer.append(";");

		buffer.append("utype_entCount=0x");
		buffer.append(NetBits.shortToHexString(utype_entCount));
		buffer.append(";");

		buffer.append("utype_personGroupCount=0x");
		buffer.append(NetBits.shortToHexString(utype_personGroupCount));
		buffer.append(";");

		buffer.append("utype_personCount=0x");
		buffer.append(NetBits.shortToHexString(utype_personCount));
		buffer.append(";");
		buffer.append("(");
		buffer.append("entDeptCount=");
		buffer.append(entDeptCount);
		buffer.append(";");
		buffer.append("entDept_utype=");
		buffer.append(entDept_utype);
		buffer.append(";");
		buffer.append("entCount=");
		buffer.append(entCount);
		buffer.append(";");
		buffer.append("ent_utype=");
		buffer.append(ent_utype);
		buffer.append(";");
		buffer.append("personGroupCount=");
		buffer.append(personGroupCount);
		buffer.append(";");
		buffer.append("personGroup_utype=");
		buffer.append(personGroup_utype);
		buffer.append(";");
		buffer.append("personCount=");
		buffer.append(personCount);
		buffer.append(";");
		buffer.append("person_utype=");
		buffer.append(person_utype);
		buffer.append(";");
		buffer.append(")");

		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * Splits each packed short into a 15-bit count and a 1-bit type: 0x8005 gives count 5 and type
	 * 1, and 0x0003 gives count 3 and type 0.
	 */
	private void analyzeField() {
		short utype_entDeptCount = this.utype_entDeptCount;
		this.entDeptCount = (short)(utype_entDeptCount & 0x7FFF);
		short utype_entCount = this.utype_entCount;
		this.entCount = (short)(utype_entCount & 0x7FFF);
		short utype_personGroupCount = this.utype_personGroupCount;
		this.personGroupCount = (short)(utype_personGroupCount & 0x7FFF);
		short utype_personCount = this.utype_personCount;
		this.personCount = (short)(utype_personCount & 0x7FFF);

		// The short is sign-extended to an int before the shift, so 0x8005 becomes 0xFFFF8005 and
		// >>> 15 gives 0x1FFFF; the & 0x0001 keeps only the flag bit.
		this.entDept_utype = (byte)((utype_entDeptCount >>> 15) & 0x0001);
		this.ent_utype = (byte)((utype_entCount >>> 15) & 0x0001);
		this.personGroup_utype = (byte)((utype_personGroupCount >>> 15) & 0x0001);
		this.person_utype = (byte)((utype_personCount >>> 15) & 0x0001);
	}

	/**
	 * Puts each type flag in bit 15 above its count: type 1 and count 5 give 32768 + 5 = 32773,
	 * which the short cast stores as 0x8005. Counts must stay within 0 to 0x7FFF and flags within
	 * 0 to 1, or the sum spills into or past the flag bit.
	 */
	private void buildField() {
		this.utype_entDeptCount= (short)((this.entDept_utype << 15) + this.entDeptCount);
		this.utype_entCount = (short)((this.ent_utype << 15) + this.entCount);
		this.utype_personGroupCount = (short)((this.personGroup_utype << 15) + this.personGroupCount);
		this.utype_personCount = (short)((this.person_utype << 15) + this.personCount);
	}

	public long getToken() {
		return token;
	}
	public void setToken(long token) {
		this.token = token;
	}
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

}
