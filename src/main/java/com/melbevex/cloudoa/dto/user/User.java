/*
 * Holds one person's profile: contact details, name forms, enterprise, status, two int permission
 * values and the departments the user belongs to as DeptUser entries. Android moves it between
 * components through a Parcel. writeToParcel writes the strings first, then status, the two ints
 * and the DeptUser list. The Parcel constructor, reached through CREATOR, reads them back in the
 * same order. The list travels through DeptUser.CREATOR, so the parcel layouts of both classes
 * must stay in step.
 */
package com.melbevex.cloudoa.dto.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户<br/>
 */
public class User implements Parcelable {

    private String id;
    private String name;
    private String mobile;
    private String email;
    private String qq;
    private String shortNum;
    private String officePhone;
    private String homePhone;
    private String officeAddr;
    private String homeAddr;
    private String fullNamePy;
    private String shortNamePy;
    private String headImageId;
    private String cloudVideoUserId;
    private String partyMember;
    private String allPosition;
    private String allFullDepartmentName;
    private String entId;
    private String entName;
    private String kyced;
    /**
     * Boxed Long, so an unknown status stays null instead of becoming 0.
     */
    private Long status;
    /**
     * Plain int, so it reads 0 when never set.
     */
    private int visualPermission;
    private int openPermission;
    /**
     * One DeptUser per department the user belongs to. It may be null.
     */
    private List<DeptUser> deptUserList;

    /**
     * Used to build an empty instance that is then filled field by field through the setters.
     */
    public User() {
    }

    /**
     * The order here must match writeToParcel exactly: 20 strings, then status, visualPermission,
     * openPermission and the list. Inserting or dropping one read shifts every later value.
     */
    protected User(Parcel in) {
        id = in.readString();
        name = in.readString();
        mobile = in.readString();
        email = in.readString();
        qq = in.readString();
        shortNum = in.readString();
        officePhone = in.readString();
        homePhone = in.readString();
        officeAddr = in.readString();
        homeAddr = in.readString();
        fullNamePy = in.readString();
        shortNamePy = in.readString();
        headImageId = in.readString();
        cloudVideoUserId = in.readString();
        partyMember = in.readString();
        allPosition = in.readString();
        allFullDepartmentName = in.readString();
        entId = in.readString();
        entName = in.readString();
        kyced = in.readString();
        // readValue returns the Long written by writeValue, or null, so a null status survives.
        status = (Long) in.readValue(Long.class.getClassLoader());
        visualPermission = in.readInt();
        openPermission = in.readInt();
        // Rebuilds each entry with DeptUser.CREATOR. A list written as null comes back null rather
        // than empty.
        deptUserList = in.createTypedArrayList(DeptUser.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(qq);
        dest.writeString(shortNum);
        dest.writeString(officePhone);
        dest.writeString(homePhone);
        dest.writeString(officeAddr);
        dest.writeString(homeAddr);
        dest.writeString(fullNamePy);
        dest.writeString(shortNamePy);
        dest.writeString(headImageId);
        dest.writeString(cloudVideoUserId);
        dest.writeString(partyMember);
        dest.writeString(allPosition);
        dest.writeString(allFullDepartmentName);
        dest.writeString(entId);
        dest.writeString(entName);
        dest.writeString(kyced);
        // writeValue records a type tag with the value, which lets a null Long be written where
        // writeLong could not.
        dest.writeValue(status);
        dest.writeInt(visualPermission);
        dest.writeInt(openPermission);
        // Writes the size, then each DeptUser through its own writeToParcel. A null list is
        // written as a marker that the reader turns back into null.
        dest.writeTypedList(deptUserList);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by name when unparceling, and newArray supplies typed arrays of
     * User.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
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

    public String getFullNamePy() {
        return fullNamePy;
    }

    public void setFullNamePy(String fullNamePy) {
        this.fullNamePy = fullNamePy;
    }

    public String getShortNamePy() {
        return shortNamePy;
    }

    public void setShortNamePy(String shortNamePy) {
        this.shortNamePy = shortNamePy;
    }

    public String getHeadImageId() {
        return headImageId;
    }

    public void setHeadImageId(String headImageId) {
        this.headImageId = headImageId;
    }

    public String getCloudVideoUserId() {
        return cloudVideoUserId;
    }

    public void setCloudVideoUserId(String cloudVideoUserId) {
        this.cloudVideoUserId = cloudVideoUserId;
    }

    public String getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(String partyMember) {
        this.partyMember = partyMember;
    }

    public String getAllPosition() {
        return allPosition;
    }

    public void setAllPosition(String allPosition) {
        this.allPosition = allPosition;
    }

    public String getAllFullDepartmentName() {
        return allFullDepartmentName;
    }

    public void setAllFullDepartmentName(String allFullDepartmentName) {
        this.allFullDepartmentName = allFullDepartmentName;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getKyced() {
        return kyced;
    }

    public void setKyced(String kyced) {
        this.kyced = kyced;
    }

    /**
     * May return null. Unboxing it into a long without a check throws NullPointerException.
     */
    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public int getVisualPermission() {
        return visualPermission;
    }

    public void setVisualPermission(int visualPermission) {
        this.visualPermission = visualPermission;
    }

    public int getOpenPermission() {
        return openPermission;
    }

    public void setOpenPermission(int openPermission) {
        this.openPermission = openPermission;
    }

    /**
     * Returns the held list itself, so adding or removing entries through it changes this User.
     */
    public List<DeptUser> getDeptUserList() {
        return deptUserList;
    }

    /**
     * Stores the given reference without copying, so later changes by the caller show here.
     */
    public void setDeptUserList(List<DeptUser> deptUserList) {
        this.deptUserList = deptUserList;
    }
}
