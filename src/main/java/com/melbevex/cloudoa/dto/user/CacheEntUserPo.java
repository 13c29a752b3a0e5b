/*
 * Holds one full pull of an enterprise address book. It carries department membership rows, base
 * user records, deleted user ids, the enterprise id, a version number and an update time string.
 * The class only stores these values; nothing here merges the deleted ids against the user lists.
 */
package com.melbevex.cloudoa.dto.user;

import java.util.List;

/**
 * 管理员通讯录全量拉取接口返回值类
 */

public class CacheEntUserPo {

    /**
     * deptUserList : [{"deptId":"xxxx","deptName":"XXXXX","userId":"XXXX","isHead":0}]
     * entId : XXXXX
     * version : 123456
     * updTime : YYYY-MM-DD HH:MM:SS
     * userBaseList : [{"userId":"XXXX","userName":"XXXX","phone":"XXXX","email":"XXXX","userEno":"aaaaa","Photo":"http://xxx","userLevel":0}]
     * userDelList : [{"userId":"xxxxx"}]
     */
    private List<DeptUser> deptUserList;
    private String entId;
    /**
     * Primitive long, so a missing version reads as 0 and can't be told apart from an actual
     * version of 0.
     */
    private long version;
    /**
     * Kept as a raw string; it is never parsed here.
     */
    private String updTime;
    private List<User> userBaseList;
    /**
     * Per the sample above, each entry carries only a userId.
     */
    private List<UserDel> userDelList;

    public List<DeptUser> getDeptUserList() {
        return deptUserList;
    }

    public void setDeptUserList(List<DeptUser> deptUserList) {
        this.deptUserList = deptUserList;
    }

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

    public List<User> getUserBaseList() {
        return userBaseList;
    }

    public void setUserBaseList(List<User> userBaseList) {
        this.userBaseList = userBaseList;
    }

    public List<UserDel> getUserDelList() {
        return userDelList;
    }

    public void setUserDelList(List<UserDel> userDelList) {
        this.userDelList = userDelList;
    }


}
