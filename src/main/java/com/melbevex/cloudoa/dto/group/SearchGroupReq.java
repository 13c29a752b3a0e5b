/*
 * Search request that matches groups by a name string.
 */
package com.melbevex.cloudoa.dto.group;

/**
 * 搜索群组<br/>
 */
public class SearchGroupReq {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
