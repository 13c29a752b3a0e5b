/*
 * Encodes and decodes the quick-login response body: a long token followed by four shorts, each
 * packing a one-bit utype flag in its top bit and a 15-bit count below it. On read, the packed
 * shorts are taken from the bytes and then split by analyzeField into separate count and flag
 * fields. On write, buildField first merges the counts and flags back into the packed shorts,
 * which are then written. Callers work with the split fields; the packed shorts exist only between
 * them and the wire. Mobile, deptId and contactId are kept through accessors but are not part of
 * the body bytes.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class QuickLoginRsp extends MessageBody {
	private String mobile;
	// 快速登陆
	private long token;
	private long deptId;

	/**
	 * 以下4数值最高位为 utype，低15位为数量
	 * 
	 * @see QuickLoginRsp#buildField()
	 * @see QuickLoginRsp#analyzeField()
	 */
	private short utype_entDeptCount;
	private short utype_entCount;
	private short utype_personGroupCount;
	private short utype_personCount;

	/**
	 * Counts split out of the packed shorts, each in 0..32767 after decoding; when encoding they
	 * must stay in that range or they spill into the flag bit.
	 */
	private short entDeptCount = 0;
	private short entCount = 0;
	private short personGroupCount = 0;
	private short personCount = 0;

	/**
	 * Flag bits split out of the packed shorts, 0 or 1 after decoding; buildField shifts them left
	 * by 15, so only 0 or 1 leaves the count bits untouched.
	 */
	private byte entDept_utype = 0;
	private byte ent_utype = 0;
	private byte personGroup_utype = 0;
	private byte person_utype = 0;

	private long contactId;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	protected int getBody_Length() {
		// writeBody sizes its buffer from this value but fills only the first 16 bytes (8-byte
		// token plus four 2-byte shorts), leaving the rest zero.
		return 28;
	}

	@Override
	protected void readBody(byte[] body_bytes) {

		OffSet offset = new OffSet(0);
		// The token takes the first 8 bytes, and the same OffSet is passed to each following read,
		// so the four shorts come in exactly this order.
		token = NetBits.getLong(body_bytes, offset);

		this.utype_entDeptCount = NetBits.getShort(body_bytes, offset);
		this.utype_entCount = NetBits.getShort(body_bytes, offset);
		this.utype_personGroupCount = NetBits.getShort(body_bytes, offset);
		this.utype_personCount = NetBits.getShort(body_bytes, offset);
		// Must run after the packed shorts are read, since every count and flag is derived from
		// them.
		this.analyzeField();
	}

	@Override
	protected byte[] writeBody() {
		// Runs first so the packed shorts reflect the current counts and flags; otherwise stale or
		// zero packed values would be written.
		this.buildField();
		byte[] body_bytes = new byte[getBody_Length()];

		OffSet offset = new OffSet(0);
		NetBits.putLong(body_bytes, offset, token);
		NetBits.putShort(body_bytes, offset, utype_entDeptCount);
		NetBits.putShort(body_bytes, offset, utype_entCount);
		NetBits.putShort(body_bytes, offset, utype_personGroupCount);
		NetBits.putShort(body_bytes, offset, utype_personCount);

		return body_bytes;
	}

	@Override
	public String toString() {
		StringBuffer sf = new StringBuffer();
		sf.append(getClass().getSimpleName() + "[")//
				.append("token=").append(token).append(";")//
				.append("deptId=").append(deptId).append(";")//
				.append("utype_entDeptCount=0x").append(
						NetBits.shortToHexString(utype_entDeptCount)).append(
						";")//
				.append("utype_entCount=0x").append(
						NetBits.shortToHexString(utype_entCount)).append(";")//
				.append("utype_personGroupCount=0x").append(
						NetBits
								.shortToHexString(utype_personGroupCount))
				.append(";")//
				.append("utype_personCount=0x")
				.append(NetBits.shortToHexString(utype_personCount)).append(";")//
				.append("(")//
				.append("entDeptCount=").append(entDeptCount).append(";")//
				.append("entDept_utype=").append(entDept_utype).append(";")//
				.append("entCount=").append(entCount).append(";")//
				.append("ent_utype=").append(ent_utype).append(";")//
				.append("personGroupCount=").append(personGroupCount).append(
						";")//
				.append("personGroup_utype=").append(personGroup_utype)
				.append(";")//
				.append("personCount=").append(personCount).append(";")//
				.append("person_utype=").append(person_utype).append(";")//
				.append(")")//
				.append("]");//
		return sf.toString();
	}

	/**
	 * Splits each packed short into a low 15-bit count and a top-bit flag. Example: raw 0x8005
	 * (short -32763) gives count 0x8005 & 0x7FFF = 5 and flag 1, while raw 0x0003 gives count 3
	 * and flag 0.
	 */
	private void analyzeField() {
		short entDeptCount = this.utype_entDeptCount;
		this.entDeptCount = (short) (entDeptCount & 0x7FFF);
		short entCount = this.utype_entCount;
		this.entCount = (short) (entCount & 0x7FFF);
		short personGroupCount = this.utype_personGroupCount;
		this.personGroupCount = (short) (personGroupCount & 0x7FFF);
		short personCount = this.utype_personCount;
		this.personCount = (short) (personCount & 0x7FFF);

		// The short is sign-extended to int before >>> 15, so 0x8005 becomes 0xFFFF8005 and shifts
		// to 0x1FFFF; masking with 0x0001 keeps only the flag bit.
		this.entDept_utype = (byte) ((entDeptCount >>> 15) & 0x0001);
		this.ent_utype = (byte) ((entCount >>> 15) & 0x0001);
		this.personGroup_utype = (byte) ((personGroupCount >>> 15) & 0x0001);
		this.person_utype = (byte) ((personCount >>> 15) & 0x0001);
	}

	/**
	 * Packs each flag into bit 15 and adds the count below it, then narrows to short. Example:
	 * flag 1 and count 5 give 32768 + 5 = 32773, which as a short is 0x8005 and decodes back to 5
	 * and 1. A count above 32767 or a flag other than 0 or 1 carries into or past bit 15 and does
	 * not decode back to the same pair.
	 */
	private void buildField() {
		utype_entDeptCount = (short) ((this.entDept_utype << 15) + entDeptCount);
		utype_entCount = (short) ((this.ent_utype << 15) + entCount);
		utype_personGroupCount = (short) ((this.personGroup_utype << 15) + personGroupCount);
		utype_personCount = (short) ((this.person_utype << 15) + personCount);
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

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

}
