/*
 * Links one user to one department with a position, department names and a long sort key, and lets
 * Android move it through a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. CREATOR exposes that constructor to User, which rebuilds its list of
 * DeptUser through it.
 */
package com.melbevex.cloudoa.dto.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 部门用户(用户在部门中的职位)<br/>
 */
public class DeptUser implements Parcelable {

    private String id;
    private String deptId;
    private String userId;
    private String position;
    private String departmentName;
    private String departmentFullName;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long sort;

    public DeptUser() {
    }

    /**
     * Keep this order matched to writeToParcel. A new field must go into both at the same
     * position.
     */
    protected DeptUser(Parcel in) {
        id = in.readString();
        deptId = in.readString();
        userId = in.readString();
        position = in.readString();
        departmentName = in.readString();
        departmentFullName = in.readString();
        sort = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(deptId);
        dest.writeString(userId);
        dest.writeString(position);
        dest.writeString(departmentName);
        dest.writeString(departmentFullName);
        // sort goes last, matching the final readLong in the constructor.
        dest.writeLong(sort);
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    /**
     * User passes this creator to createTypedArrayList to rebuild each list entry.
     */
    public static final Creator<DeptUser> CREATOR = new Creator<DeptUser>() {
        @Override
        public DeptUser createFromParcel(Parcel in) {
            return new DeptUser(in);
        }

        @Override
        public DeptUser[] newArray(int size) {
            return new DeptUser[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentFullName() {
        return departmentFullName;
    }

    public void setDepartmentFullName(String departmentFullName) {
        this.departmentFullName = departmentFullName;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }
}
