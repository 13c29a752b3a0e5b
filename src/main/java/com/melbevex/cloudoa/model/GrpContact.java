/*
 * Holds one directory contact with its phones, photo, department, name spellings for search, sort
 * keys and some account fields. createFrom builds an instance from a protocol contact record,
 * copying ids, contact details, the four name-spelling strings, the sort key and the levels. Every
 * other field keeps its initial value. Instances sort by fullNamePy ignoring case, which requires
 * that field to be set on both sides.
 */
package com.melbevex.cloudoa.model;

import android.graphics.Bitmap;

import com.melbevex.cloudoa.R;
import com.melbevex.txl.protocol.message.contact.EntContactBaseInc332;

import java.util.ArrayList;
import java.util.List;

public class GrpContact implements Comparable<GrpContact> {

    private long dept_id;
    private long _id;
    /**
     * name, phone, email and position start as empty strings, phones as an empty list and photo as
     * an empty array, so a fresh instance returns no null for these. deptName, shortnum, mobile
     * and the spellings start null.
     */
    private String name = "";
    private String phone = "";
    private List<String> phones = new ArrayList<>();
    private String email = "";
    private String position = "";
    private byte[] photo = new byte[0];
    private int photoFlag = 0;
    private Bitmap head;
    private String deptName;
    private int sync_status;
    private int sync_photo;
    /**
     * entType starts at 1, contactType at 2 and matchIndex at 10, and createFrom changes none of
     * them.
     */
    private int entType = 1;
    private int contactType = 2;
    /**
     * matchIndex, pinyin and the four spelling fields are public and written directly, with no
     * setters.
     */
    public int matchIndex = 10;
    public String pinyin = "";
    private String shortnum;
    private String mobile;
    public String firstNamePy;
    public String firstNameToNumber;
    public String fullNamePy;
    public String fullNameToNumber;
    private long sortKey;
    private long lastDialTime;
    private long rawContactId;
    /**
     * A new instance counts as a group contact until setGrpContact(false) is called.
     */
    private boolean isGrpContact = true;
    private int index;
    private int type;
    private int viewLev;
    private int openLev;
    /**
     * createFrom fills this from the source contact's status value.
     */
    private int openAccount = 0;
    private String deptAllName;
    private boolean isChecked;
    private String ysxLoginName;
    private String ysxPassword;
    private String ysxUserId;

    public String getYsxLoginName() {
        return ysxLoginName;
    }

    public void setYsxLoginName(String ysxLoginName) {
        this.ysxLoginName = ysxLoginName;
    }

    public String getYsxPassword() {
        return ysxPassword;
    }

    public void setYsxPassword(String ysxPassword) {
        this.ysxPassword = ysxPassword;
    }

    public String getYsxUserId() {
        return ysxUserId;
    }

    public void setYsxUserId(String ysxUserId) {
        this.ysxUserId = ysxUserId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isNetGroup;

    public String getDeptAllName() {
        return deptAllName;
    }

    public void setDeptAllName(String deptAllName) {
        this.deptAllName = deptAllName;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public int getEntType() {
        return entType;
    }

    public void setEntType(int entType) {
        this.entType = entType;
    }

    public boolean isNetGroup() {
        return isNetGroup;
    }

    public void setNetGroup(boolean netGroup) {
        isNetGroup = netGroup;
    }

    public long getSortKey() {
        return sortKey;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public long getLastDialTime() {
        return lastDialTime;
    }

    public void setLastDialTime(long lastDialTime) {
        this.lastDialTime = lastDialTime;
    }

    public long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(long rawContactId) {
        this.rawContactId = rawContactId;
    }

    public boolean isGrpContact() {
        return isGrpContact;
    }

    public void setGrpContact(boolean isGrpContact) {
        this.isGrpContact = isGrpContact;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewLev() {
        return viewLev;
    }

    public void setViewLev(int viewLev) {
        this.viewLev = viewLev;
    }

    public int getOpenLev() {
        return openLev;
    }

    public void setOpenLev(int openLev) {
        this.openLev = openLev;
    }

    public int getOpenAccount() {
        return openAccount;
    }

    public void setOpenAccount(int openAccount) {
        this.openAccount = openAccount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShortnum() {
        return shortnum;
    }

    public void setShortnum(String shortnum) {
        this.shortnum = shortnum;
    }

    /**
     * Returns the held list itself, so changes the caller makes show up in this contact.
     */
    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getSync_status() {
        return sync_status;
    }

    public int getSync_photo() {
        return sync_photo;
    }

    public void setSync_photo(int sync_photo) {
        this.sync_photo = sync_photo;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public long getDept_id() {
        return dept_id;
    }

    public void setDept_id(long dept_id) {
        this.dept_id = dept_id;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the held array itself; writing into it changes this contact's photo bytes.
     */
    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public int getPhotoFlag() {
        return photoFlag;
    }

    public void setPhotoFlag(int photoFlag) {
        this.photoFlag = photoFlag;
    }

    public Bitmap getHead() {
        return head;
    }

    public void setHead(Bitmap head) {
        this.head = head;
    }

    /**
     * Starts as a fresh GrpContactExt, so getContactExt returns non-null unless null has been set.
     */
    private GrpContactExt contactExt = new GrpContactExt();

    public GrpContactExt getContactExt() {
        return contactExt;
    }

    public void setContactExt(GrpContactExt contactExt) {
        this.contactExt = contactExt;
    }

    /**
     * 默认头像
     */
    public int defPhotoResId = R.drawable.def_photo;

    /**
     * Copies field by field: getSort becomes sortKey, getFirstNameNum and getFullNameNum fill the
     * ToNumber spellings, and getStatus becomes openAccount. phones, photo, deptName, shortnum and
     * mobile are not touched.
     */
    public static GrpContact createFrom(EntContactBaseInc332 contact) {
        GrpContact rv = new GrpContact();
        rv.setDept_id(contact.getDeptId());
        rv.set_id(contact.getContactId());
        rv.setName(contact.getName());
        rv.setPhone(contact.getPhone());
        rv.setEmail(contact.getEmail());
        rv.setPosition(contact.getPosition());
        rv.firstNamePy = contact.getFirstNamePy();
        rv.firstNameToNumber = contact.getFirstNameNum();
        rv.fullNamePy = contact.getFullNamePy();
        rv.fullNameToNumber = contact.getFullNameNum();
        rv.setSortKey(contact.getSort());
        rv.setViewLev(contact.getViewLev());
        rv.setOpenLev(contact.getOpenLev());
        rv.setOpenAccount(contact.getStatus());
        return rv;
    }

    @Override
    public String toString() {
        // Leaves out email, phones, photo, every spelling except fullNameToNumber, and the ysx
        // fields.
        return "GrpContact [dept_id=" + dept_id + ", _id=" + _id + ", name=" + name + ", phone=" + phone + ", position="
                + position + ", deptName=" + deptName + ", shortnum=" + shortnum + ", mobile=" + mobile
                + ", fullNameToNumber=" + fullNameToNumber + ", sortKey=" + sortKey + ", viewLev=" + viewLev
                + ", openLev=" + openLev + ", openAccount=" + openAccount + "]";
    }

    @Override
    public int compareTo(GrpContact elem) {
        // Compares fullNamePy case-insensitively, so "wangwu" against "Lisi" is positive and Lisi
        // sorts first. fullNamePy starts null, and a null on either side throws, so it must be set
        // on both instances before sorting.
        return this.fullNamePy.compareToIgnoreCase(elem.fullNamePy);
    }


}
