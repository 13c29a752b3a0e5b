/*
 * Groups one enterprise's organisation data under entId, a long version and an updTime string, as
 * twelve lists in six pairs: departments, users and department-user links, each for internal and
 * external records, with a matching del list for each. Accessors only store and return list
 * references, with no copying, merging or validation, so a list a caller edits after a get or
 * before a set is the same list this object holds. Any list that is never set stays null.
 */
package com.melbevex.cloudoa.dto.login;

import com.melbevex.cloudoa.dto.dept.Dept;
import com.melbevex.cloudoa.dto.user.DeptUser;
import com.melbevex.cloudoa.dto.user.User;

import java.util.List;

public class EntUpgrade {

    private String entId;
    /**
     * Primitive long, so it reads 0 rather than null when never set; a caller cannot tell a
     * missing version from version 0.
     */
    private long version;
    /**
     * Kept as a plain string; no date parsing happens here.
     */
    private String updTime;
    /**
     * Pairs with delDeptList; both hold Dept, and nothing here stops the same department appearing
     * in each.
     */
    private List<Dept> deptList;
    private List<DeptUser> deptUserList;

    private List<User> userList;
    private List<User> delUserList;

    private List<Dept> delDeptList;
    private List<DeptUser> delDeptUserList;

    /**
     * External pairs mirror the internal ones in element type: Dept, User and DeptUser lists plus
     * their del counterparts.
     */
    private List<Dept> externalDeptList;
    private List<Dept> delExternalDeptList;

    private List<User> externalUserList;
    private List<User> delExternalUserList;

    private List<DeptUser> externalDeptUserList;
    private List<DeptUser> delExternalDeptUserList;


    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    /**
     * Returns the held reference itself, so callers must check for null, and any edits they make
     * show up in this object.
     */
    public List<Dept> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<Dept> deptList) {
        this.deptList = deptList;
    }

    public List<DeptUser> getDeptUserList() {
        return deptUserList;
    }

    public void setDeptUserList(List<DeptUser> deptUserList) {
        this.deptUserList = deptUserList;
    }

    public List<Dept> getDelDeptList() {
        return delDeptList;
    }

    /**
     * Stores the given reference as is; passing null clears the list.
     */
    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public void setDelUserList(List<User> delUserList) {
        this.delUserList = delUserList;
    }

    public List<User> getDelUserList() {
        return delUserList;
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setDelDeptList(List<Dept> delDeptList) {
        this.delDeptList = delDeptList;
    }

    public List<DeptUser> getDelDeptUserList() {
        return delDeptUserList;
    }

    public void setDelDeptUserList(List<DeptUser> delDeptUserList) {
        this.delDeptUserList = delDeptUserList;
    }

    public List<User> getExternalUserList() {
        return externalUserList;
    }

    public void setExternalUserList(List<User> externalUserList) {
        this.externalUserList = externalUserList;
    }

    public List<User> getDelExternalUserList() {
        return delExternalUserList;
    }

    public void setDelExternalUserList(List<User> delExternalUserList) {
        this.delExternalUserList = delExternalUserList;
    }

    public List<Dept> getExternalDeptList() {
        return externalDeptList;
    }

    public void setExternalDeptList(List<Dept> externalDeptList) {
        this.externalDeptList = externalDeptList;
    }

    public List<Dept> getDelExternalDeptList() {
        return delExternalDeptList;
    }

    public void setDelExternalDeptList(List<Dept> delExternalDeptList) {
        this.delExternalDeptList = delExternalDeptList;
    }

    public List<DeptUser> getExternalDeptUserList() {
        return externalDeptUserList;
    }

    public void setExternalDeptUserList(List<DeptUser> externalDeptUserList) {
        this.externalDeptUserList = externalDeptUserList;
    }

    public List<DeptUser> getDelExternalDeptUserList() {
        return delExternalDeptUserList;
    }

    public void setDelExternalDeptUserList(List<DeptUser> delExternalDeptUserList) {
        this.delExternalDeptUserList = delExternalDeptUserList;
    }
}
