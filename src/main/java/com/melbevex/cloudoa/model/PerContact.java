/*
 * Mutable phone-contact bean whose natural order is its pinyin string. pinyin is a public field,
 * so it can be written directly as well as through setPinyin, and compareTo sees either write.
 */
package com.melbevex.cloudoa.model;

/**
 * 手机联系人<br/>
 */
public class PerContact implements Comparable<PerContact> {

    private long contactId;
    private String contactName;
    private String contactPhone;
    /**
     * Public and also behind accessors; both routes change the same value that compareTo reads.
     */
    public String pinyin;
    private int type;
    private int index;
    /**
     * rawContactId is an int while contactId and photoContactId are longs, and each is set on its
     * own.
     */
    private int rawContactId;
    private long photoContactId;
    private String companyName;
    private String companyPosition;

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(int rawContactId) {
        this.rawContactId = rawContactId;
    }

    public long getPhotoContactId() {
        return photoContactId;
    }

    public void setPhotoContactId(long photoContactId) {
        this.photoContactId = photoContactId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPosition() {
        return companyPosition;
    }

    public void setCompanyPosition(String companyPosition) {
        this.companyPosition = companyPosition;
    }

    /**
     * 按拼音排序，无拼音的视为空串
     */
    @Override
    public int compareTo(PerContact o) {
        // Example: null against "a" compares "" with "a", giving a negative result, so contacts
        // without pinyin come first. String.compareTo orders by UTF-16 code units, so case
        // matters: "B" sorts before "a". Two contacts with equal pinyin compare as 0, so a sorted
        // set keeps only one of them. A null argument throws NullPointerException.
        return (pinyin == null ? "" : pinyin).compareTo(o.pinyin == null ? "" : o.pinyin);
    }
}
