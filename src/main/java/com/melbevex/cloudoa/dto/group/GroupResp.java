/*
 * A group with its id, name, a boolean admin flag, a member count and a member list. Each Member
 * carries its own admin value.
 */
package com.melbevex.cloudoa.dto.group;

import java.util.List;

/**
 * 群组<br/>
 */
public class GroupResp {

    private String id;
    private String name;
    /**
     * A boolean, while each Member holds admin as an Integer; the two are separate fields.
     */
    private boolean admin;
    /**
     * A boxed Integer that may be null; it is not computed from the size of groupUserList.
     */
    private Integer userCount;
    private List<Member> groupUserList;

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

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public List<Member> getGroupUserList() {
        return groupUserList;
    }

    public void setGroupUserList(List<Member> groupUserList) {
        this.groupUserList = groupUserList;
    }

    /**
     * 群成员，admin为1是管理员
     */
    public static class Member {

        private String userId;
        /**
         * A boxed Integer, so compare it with equals or unbox it after a null check; using ==
         * against another Integer compares references, not values.
         */
        private Integer admin;

        public String getUserId() {
            return userId;
        }

        public Integer getAdmin() {
            return admin;
        }
    }
}
