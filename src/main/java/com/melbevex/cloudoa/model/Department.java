/*
 * Holds one department record, carries it between components through Java serialization or as a
 * Parcel, and orders departments by sortKey. The Parcel constructor and writeToParcel must read
 * and write the same fields in the same order. Any new field therefore has to be added to both at
 * matching positions, or every later field will be read wrongly.
 */
package com.melbevex.cloudoa.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;

public class Department implements Serializable, Parcelable, Comparable<Department> {


    /**
     * Fixed so that serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 1161689425161647710L;

    private String version = "";

    private int sync = 0;

    private int size = 0;

    private String _id;

    private String deptName;

    private String parentId;

    private long sortKey;

    /**
     * Starts true, so a new department is checkable until this is cleared.
     */
    private boolean canChecked = true;

    private String deptAllName;

    private boolean check;

    private String headImageId;

    public Department() {

    }

    /**
     * Reads in writeToParcel's order: _id, deptName, parentId, version, sync, sortKey, size and
     * deptAllName, then check and canChecked as bytes where any nonzero value is true, then
     * headImageId.
     */
    protected Department(Parcel in) {
        _id = in.readString();
        deptName = in.readString();
        parentId = in.readString();
        version = in.readString();
        sync = in.readInt();
        sortKey = in.readLong();
        size = in.readInt();
        deptAllName = in.readString();
        check = in.readByte() != 0;
        canChecked = in.readByte() != 0;
        headImageId = in.readString();
    }

    public static final Creator<Department> CREATOR = new Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    public String getHeadImageId() {
        return headImageId;
    }

    public void setHeadImageId(String headImageId) {
        this.headImageId = headImageId;
    }

    public boolean isCanChecked() {
        return canChecked;
    }

    public void setCanChecked(boolean canChecked) {
        this.canChecked = canChecked;
    }

    public long getSortKey() {
        return sortKey;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public String getDeptAllName() {
        return deptAllName;
    }

    public void setDeptAllName(String deptAllName) {
        this.deptAllName = deptAllName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        // Shows only id, name and parent id; the other fields are left out.
        return "Department{" +
                "_id=" + _id +
                ", deptName='" + deptName + '\'' +
                ", parentId=" + parentId +
                '}';
    }

    /*
     * 按 sortKey 排序
     */
    @Override
    public int compareTo(@NonNull Department department) {
        // Compares explicitly instead of subtracting, because a difference of two longs can
        // overflow and flip the sign. sortKey 5 against 9 gives -1, so lower keys sort first and
        // equal keys give 0.
        long other = department.getSortKey();
        return sortKey < other ? -1 : (sortKey == other ? 0 : 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(_id);
        parcel.writeString(deptName);
        parcel.writeString(parentId);
        parcel.writeString(version);
        parcel.writeInt(sync);
        parcel.writeLong(sortKey);
        parcel.writeInt(size);
        parcel.writeString(deptAllName);
        // Booleans go out as 1 or 0 bytes, which the Parcel constructor reads back by testing for
        // nonzero.
        parcel.writeByte((byte) (check ? 1 : 0));
        parcel.writeByte((byte) (canChecked ? 1 : 0));
        parcel.writeString(headImageId);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }
}
