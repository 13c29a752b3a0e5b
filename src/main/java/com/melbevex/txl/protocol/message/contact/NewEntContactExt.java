/*
 * Holds one contact's extended profile: two numeric ids, a 16-bit update flag, sixteen text fields
 * and one validity boolean per text field. readBody decodes a record from a byte array and moves
 * the caller's OffSet cursor past it, so several records can be read back to back. getData_Length
 * gives the byte size that same layout takes. The update flag and the booleans mirror each other:
 * analyzeUpdateFlag turns flag bits into booleans once the constructor or readBody has set the
 * flag, and buildUpdateFlag packs the booleans back into a flag. The setters change a field or a
 * flag on its own and do not keep the two sides in step.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * Serializable, so the derived validity flags and contactId_i are part of the serialized form
 * along with the decoded fields.
 */
public class NewEntContactExt implements MessageConstant,Serializable{
	

    private static final long serialVersionUID = 5155039110923473547L;
    
    /**
     * readBody fills this last, from contactId_i through NetBits.toUnsignedLong; the constructor
     * and the setter store the value as given.
     */
    private long contactId;
    /**
     * readBody reads this as an int and widens it to long, which Java sign-extends: an int with
     * its top bit set becomes a negative deptId, unlike contactId, which goes through the unsigned
     * conversion.
     */
    private long deptId;
    private short updateFlag;//每一位为1表示对应字段有效
    /**
     * readBody does not read it, getData_Length does not count it and toString does not print it;
     * only its getter and setter touch it.
     */
    private long dataVer;

    /**
     * readBody reads each text field with its own maximum byte length (mobile 16, shortNum 8, up
     * to 250 for attr1 to attr5), and getData_Length repeats the same maximums, so a change to one
     * limit must be made in both places.
     */
    private String mobile;
    private String shortNum;
    private String officePhone;
    private String homePhone;
    private String officeAddr;
    private String homeAddr;
    private String qq;
    private String feixin;
    private String msn;
    private String perwebsite;
    private String fax;
    private String attr1;
    private String attr2;
    private String attr3;
    private String attr4;
    private String attr5;
    
    /**
     * Like dataVer, this is not part of the layout that readBody decodes.
     */
    private int openLevel;//开放度


	/**
	 * One flag per text field, derived from the bits of updateFlag; each starts as false, and
	 * analyzeUpdateFlag only ever sets flags to true.
	 */
	private boolean mobileValid =  false;
	private boolean shortNumValid =  false;
	private boolean officePhoneValid =  false;
	private boolean homePhoneValid =  false;
	private boolean officeAddrValid =  false;
	private boolean homeAddrValid =  false;
	private boolean qqValid =  false;
	private boolean feixinValid =  false;
	private boolean msnValid =  false;
	private boolean perwebsiteValid =  false;
	private boolean faxValid =  false;
	private boolean attr1Valid =  false;
	private boolean attr2Valid =  false;
	private boolean attr3Valid =  false;
	private boolean attr4Valid =  false;
	private boolean attr5Valid =  false;

    /**
     * Raw signed int read from the body for the contact id, kept after readBody converts it into
     * contactId; toString does not print it.
     */
    private int contactId_i;
    
    
    
    
    
    /**
     * Package-private. The dept id arrives as an int and is widened to long. The text fields other
     * than the three passed in are set to empty strings rather than left null, and the validity
     * flags are derived from flag at the end.
     */
    NewEntContactExt(long contactId,int dept,short flag,
            String mobile,String shortNum,String officePhone){
        this.contactId=contactId;
        this.deptId=dept;
        this.updateFlag=flag;
        this.mobile=mobile;
        this.shortNum=shortNum;
        this.officePhone=officePhone;
        this.homePhone="";
        this.officeAddr="";
        this.homeAddr="";
        this.qq="";
        this.feixin="";
        this.msn="";
        this.perwebsite="";
        this.fax="";
        this.attr1="";
        this.attr2="";
        this.attr3="";
        this.attr4="";
        this.attr5="";
        
        // Must run after updateFlag is assigned, because every flag is read from it.
        analyzeUpdateFlag();
    }

    /**
     * Leaves every string null and every validity flag false until readBody or the setters fill
     * them.
     */
    public NewEntContactExt() {
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints updateFlag both as the binary string from NetBits and as its decimal value, and
        // puts '||' between the text fields and the validity flags; dataVer, openLevel and
        // contactId_i are not included.
        return "("+"contactId="+contactId+";"+"deptId="+deptId+";"+"updateFlag="+
                NetBits.shortToBinaryString(updateFlag)+"("+updateFlag+")"+";"+
                "mobile="+mobile+";"+"shortNum="+shortNum+";"+"officePhone="+officePhone+";"+"homePhone="+homePhone+";"+
                "officeAddr="+officeAddr+";"+"homeAddr="+homeAddr+";"+
                "qq="+qq+";"+"feixin="+feixin+";"+"msn="+msn+";"+"perwebsite="+perwebsite+";"+"fax="+fax+";"+
                "attr1="+attr1+";"+"attr2="+attr2+";"+"attr3="+attr3+";"+"attr4="+attr4+";"+"attr5="+attr5+";||"+
                "mobileValid="+mobileValid+";"+"shortNumValid="+shortNumValid+";"+
                "officePhoneValid="+officePhoneValid+";"+"homePhoneValid="+homePhoneValid+";"+
                "officeAddrValid="+officeAddrValid+";"+"homeAddrValid="+homeAddrValid+";"+
                "qqValid="+qqValid+";"+"feixinValid="+feixinValid+";"+"msnValid="+msnValid+";"+"perwebsiteValid="+perwebsiteValid+";"+"faxValid="+faxValid+";"+
                "attr1Valid="+attr1Valid+";"+"attr2Valid="+attr2Valid+";"+"attr3Valid="+attr3Valid+";"+
                "attr4Valid="+attr4Valid+";"+"attr5Valid="+attr5Valid+";"+
                ")";
    }

    /**
     * Sums, for each text field, the length NetBits reports for that string under the same maximum
     * readBody uses, then adds the fixed header. NewEntContactExtRsp adds these per-record sizes
     * into its body length.
     */
    public int getData_Length() {

        int len = 0;

        len += 0;
        len += NetBits.getUnfixedStringLen(mobile,16);
        len += NetBits.getUnfixedStringLen(shortNum,8);
        len += NetBits.getUnfixedStringLen(officePhone,60);
        len += NetBits.getUnfixedStringLen(homePhone,60);
        len += NetBits.getUnfixedStringLen(officeAddr,100);
        len += NetBits.getUnfixedStringLen(homeAddr,100);
        len += NetBits.getUnfixedStringLen(qq,20);
        len += NetBits.getUnfixedStringLen(feixin,50);
        len += NetBits.getUnfixedStringLen(msn,50);
        len += NetBits.getUnfixedStringLen(perwebsite,200);
        len += NetBits.getUnfixedStringLen(fax,50);
        len += NetBits.getUnfixedStringLen(attr1,250);
        len += NetBits.getUnfixedStringLen(attr2,250);
        len += NetBits.getUnfixedStringLen(attr3,250);
        len += NetBits.getUnfixedStringLen(attr4,250);
        len += NetBits.getUnfixedStringLen(attr5,250);
        // These 10 fixed bytes cover what readBody reads before the strings: two 4-byte ints
        // (contact id and dept id) and a 2-byte flag.
        len += (4+6);
        return len;
    }

    /**
     * Decodes one record starting at off and leaves off just past it, so a caller can decode the
     * next record from the same array. dataVer and openLevel keep whatever values they had before.
     */
    public void readBody(byte[] bodyBytes, OffSet off) {
        // Read into an int first; the conversion into contactId is done after the whole record has
        // been read.
        contactId_i=NetBits.getInt(bodyBytes,off);
        deptId=NetBits.getInt(bodyBytes,off);
        // Must be read before analyzeUpdateFlag runs below.
        updateFlag=NetBits.getShort(bodyBytes,off);
        
        // Each string read moves off forward by as much as NetBits consumed, so these reads must
        // stay in this order to match the layout of the bytes.
        mobile = NetBits.getString_MaxLen(bodyBytes,off,16,(byte)0);//0x00 end 
        shortNum = NetBits.getString_MaxLen(bodyBytes,off,8,(byte)0);
        officePhone = NetBits.getString_MaxLen(bodyBytes,off,60,(byte)0);
        homePhone = NetBits.getString_MaxLen(bodyBytes,off,60,(byte)0);
        officeAddr = NetBits.getString_MaxLen(bodyBytes,off,100,(byte)0);
        homeAddr = NetBits.getString_MaxLen(bodyBytes,off,100,(byte)0);
        qq = NetBits.getString_MaxLen(bodyBytes,off,20,(byte)0);
        feixin = NetBits.getString_MaxLen(bodyBytes,off,50,(byte)0);
        msn = NetBits.getString_MaxLen(bodyBytes,off,50,(byte)0);
        perwebsite = NetBits.getString_MaxLen(bodyBytes,off,200,(byte)0);
        fax = NetBits.getString_MaxLen(bodyBytes,off,50,(byte)0);
        attr1 = NetBits.getString_MaxLen(bodyBytes,off,250,(byte)0);
        attr2 = NetBits.getString_MaxLen(bodyBytes,off,250,(byte)0);
        attr3 = NetBits.getString_MaxLen(bodyBytes,off,250,(byte)0);
        attr4 = NetBits.getString_MaxLen(bodyBytes,off,250,(byte)0);
        attr5 = NetBits.getString_MaxLen(bodyBytes,off,250,(byte)0);
        
        // Works on the flag just read. Because it never clears a flag, reusing one object for a
        // second record keeps every flag that was true for the first.
        analyzeUpdateFlag();
        
        this.contactId=NetBits.toUnsignedLong(contactId_i);
    }

    public byte[] writeBody() {
        return null;
    }

    
    
    /**
     * Maps each character of the flag's binary string to one validity boolean: the last character
     * (index 15) to mobile, then leftward to attr5 at index 0, the same order that buildUpdateFlag
     * packs. Reading indexes 0 to 15 needs a string of at least 16 characters, otherwise charAt
     * throws StringIndexOutOfBoundsException. A 0 bit leaves its boolean as it was.
     */
    private void analyzeUpdateFlag(){
        //01 10 11 00 00 00 10 00
        String binaryFlag=NetBits.shortToBinaryString(updateFlag);
        if(binaryFlag.charAt(15)=='1'){
            this.mobileValid =  true;
        }
        if(binaryFlag.charAt(14)=='1'){
            this.shortNumValid =  true;
        }
        if(binaryFlag.charAt(13)=='1'){
            this.officePhoneValid =  true;
        }
        if(binaryFlag.charAt(12)=='1'){
            this.homePhoneValid =  true;
        }
        if(binaryFlag.charAt(11)=='1'){
            this.officeAddrValid =  true;
        }
        if(binaryFlag.charAt(10)=='1'){
            this.homeAddrValid =  true;
        }
        if(binaryFlag.charAt(9)=='1'){
            this.qqValid =  true;
        }
        if(binaryFlag.charAt(8)=='1'){
            this.feixinValid =  true;
        }
        if(binaryFlag.charAt(7)=='1'){
            this.msnValid =  true;
        }
        if(binaryFlag.charAt(6)=='1'){
            this.perwebsiteValid =  true;
        }
        if(binaryFlag.charAt(5)=='1'){
            this.faxValid =  true;
        }
        if(binaryFlag.charAt(4)=='1'){
            this.attr1Valid =  true;
        }
        if(binaryFlag.charAt(3)=='1'){
            this.attr2Valid =  true;
        }
        if(binaryFlag.charAt(2)=='1'){
            this.attr3Valid =  true;
        }
        if(binaryFlag.charAt(1)=='1'){
            this.attr4Valid =  true;
        }
        if(binaryFlag.charAt(0)=='1'){
            this.attr5Valid =  true;
        }

    }
    /**
     * Builds a 16-character binary string by putting each flag in front of the ones before it, so
     * mobile ends up last (bit 0) and attr5 first (bit 15), then parses the string in base 2.
     * Example: with only mobileValid and officePhoneValid true, the string is "0000000000000101",
     * which gives 5.
     */
    private void buildUpdateFlag(){
        String binaryFlag=(mobileValid?"1":"0")+"";
        binaryFlag=(shortNumValid?"1":"0")+binaryFlag;
        binaryFlag=(officePhoneValid?"1":"0")+binaryFlag;
        binaryFlag=(homePhoneValid?"1":"0")+binaryFlag;
        binaryFlag=(officeAddrValid?"1":"0")+binaryFlag;
        binaryFlag=(homeAddrValid?"1":"0")+binaryFlag;
        binaryFlag=(qqValid?"1":"0")+binaryFlag;
        binaryFlag=(feixinValid?"1":"0")+binaryFlag;
        binaryFlag=(msnValid?"1":"0")+binaryFlag;
        binaryFlag=(perwebsiteValid?"1":"0")+binaryFlag;
        binaryFlag=(faxValid?"1":"0")+binaryFlag;
        binaryFlag=(attr1Valid?"1":"0")+binaryFlag;
        binaryFlag=(attr2Valid?"1":"0")+binaryFlag;
        binaryFlag=(attr3Valid?"1":"0")+binaryFlag;
        binaryFlag=(attr4Valid?"1":"0")+binaryFlag;
        binaryFlag=(attr5Valid?"1":"0")+binaryFlag;
        // Integer.valueOf returns 0 to 65535, and the short cast turns values above 32767
        // negative: attr5Valid alone gives "1000000000000000", which is 32768 and is stored as
        // -32768.
        this.updateFlag=(short)(Integer.valueOf(binaryFlag,2).intValue());
    }

    public long getContactId() {
        return contactId;
    }

    /**
     * readBody overwrites this with the converted value from the wire.
     */
    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShortNum() {
        return shortNum;
    }

    public void setShortNum(String shortNum) {
        this.shortNum = shortNum;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getOfficeAddr() {
        return officeAddr;
    }

    public void setOfficeAddr(String officeAddr) {
        this.officeAddr = officeAddr;
    }

    public String getHomeAddr() {
        return homeAddr;
    }

    public void setHomeAddr(String homeAddr) {
        this.homeAddr = homeAddr;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getFeixin() {
        return feixin;
    }

    public void setFeixin(String feixin) {
        this.feixin = feixin;
    }

    public String getMsn() {
        return msn;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public String getPerwebsite() {
        return perwebsite;
    }

    public void setPerwebsite(String perwebsite) {
        this.perwebsite = perwebsite;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public String getAttr3() {
        return attr3;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    public String getAttr4() {
        return attr4;
    }

    public void setAttr4(String attr4) {
        this.attr4 = attr4;
    }

    public String getAttr5() {
        return attr5;
    }

    public void setAttr5(String attr5) {
        this.attr5 = attr5;
    }

    public boolean isMobileValid() {
        return mobileValid;
    }

    /**
     * Changing a validity flag does not touch updateFlag; none of the setters runs
     * buildUpdateFlag.
     */
    public void setMobileValid(boolean mobileValid) {
        this.mobileValid = mobileValid;
    }

    public boolean isShortNumValid() {
        return shortNumValid;
    }

    public void setShortNumValid(boolean shortNumValid) {
        this.shortNumValid = shortNumValid;
    }

    public boolean isOfficePhoneValid() {
        return officePhoneValid;
    }

    public void setOfficePhoneValid(boolean officePhoneValid) {
        this.officePhoneValid = officePhoneValid;
    }

    public boolean isHomePhoneValid() {
        return homePhoneValid;
    }

    public void setHomePhoneValid(boolean homePhoneValid) {
        this.homePhoneValid = homePhoneValid;
    }

    public boolean isOfficeAddrValid() {
        return officeAddrValid;
    }

    public void setOfficeAddrValid(boolean officeAddrValid) {
        this.officeAddrValid = officeAddrValid;
    }

    public boolean isHomeAddrValid() {
        return homeAddrValid;
    }

    public void setHomeAddrValid(boolean homeAddrValid) {
        this.homeAddrValid = homeAddrValid;
    }

    public boolean isQqValid() {
        return qqValid;
    }

    public void setQqValid(boolean qqValid) {
        this.qqValid = qqValid;
    }

    public boolean isFeixinValid() {
        return feixinValid;
    }

    public void setFeixinValid(boolean feixinValid) {
        this.feixinValid = feixinValid;
    }

    public boolean isMsnValid() {
        return msnValid;
    }

    public void setMsnValid(boolean msnValid) {
        this.msnValid = msnValid;
    }

    public boolean isPerwebsiteValid() {
        return perwebsiteValid;
    }

    public void setPerwebsiteValid(boolean perwebsiteValid) {
        this.perwebsiteValid = perwebsiteValid;
    }

    public boolean isFaxValid() {
        return faxValid;
    }

    public void setFaxValid(boolean faxValid) {
        this.faxValid = faxValid;
    }

    public boolean isAttr1Valid() {
        return attr1Valid;
    }

    public void setAttr1Valid(boolean attr1Valid) {
        this.attr1Valid = attr1Valid;
    }

    public boolean isAttr2Valid() {
        return attr2Valid;
    }

    public void setAttr2Valid(boolean attr2Valid) {
        this.attr2Valid = attr2Valid;
    }

    public boolean isAttr3Valid() {
        return attr3Valid;
    }

    public void setAttr3Valid(boolean attr3Valid) {
        this.attr3Valid = attr3Valid;
    }

    public boolean isAttr4Valid() {
        return attr4Valid;
    }

    public void setAttr4Valid(boolean attr4Valid) {
        this.attr4Valid = attr4Valid;
    }

    public boolean isAttr5Valid() {
        return attr5Valid;
    }

    public void setAttr5Valid(boolean attr5Valid) {
        this.attr5Valid = attr5Valid;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public short getUpdateFlag() {
        return updateFlag;
    }

    /**
     * Does not recompute the validity booleans; those change only in the constructor and in
     * readBody, through analyzeUpdateFlag.
     */
    public void setUpdateFlag(short updateFlag) {
        this.updateFlag = updateFlag;
    }

    public long getDataVer() {
        return dataVer;
    }

    public void setDataVer(long dataVer) {
        this.dataVer = dataVer;
    }

    public int getOpenLevel() {
        return openLevel;
    }

    public void setOpenLevel(int openLevel) {
        this.openLevel = openLevel;
    }
    
}
