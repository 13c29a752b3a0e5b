/*
 * A department node: its id, name, parent id, full name, head image id, a long sort key and an int
 * user count.
 */
package com.melbevex.cloudoa.dto.dept;

/**
 * 部门<br/>
 */
public class Dept {

    private String id;
    private String name;
    /**
     * Holds the parent department's id as a string.
     */
    private String pId;
    private String fullName;
    private String headImageId;
    /**
     * Primitive long, so it reads as 0 when unset; nothing in this class uses it to order
     * departments.
     */
    private long sort;
    private int userSize;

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

    /**
     * The accessor names getpId and setpId keep the lowercase p of the field name pId.
     */
    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHeadImageId() {
        return headImageId;
    }

    public void setHeadImageId(String headImageId) {
        this.headImageId = headImageId;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public int getUserSize() {
        return userSize;
    }

    public void setUserSize(int userSize) {
        this.userSize = userSize;
    }
}
