/*
 * Adds the listed user ids to the group named by id.
 */
package com.melbevex.cloudoa.dto.group;

import java.util.List;

/**
 * 群组添加成员<br/>
 */
public class GroupAddUserReq {

    private String id;
    private List<String> userIdList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
