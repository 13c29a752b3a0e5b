/*
 * Creates a group with a name and the ids of its first members.
 */
package com.melbevex.cloudoa.dto.group;

import java.util.List;

/**
 * 创建群组<br/>
 */
public class CreateGroupReq {

    private String name;
    /**
     * Held by reference, not copied, so later edits to the list are seen here.
     */
    private List<String> userIdList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
