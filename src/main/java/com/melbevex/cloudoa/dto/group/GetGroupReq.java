/*
 * Request naming one group by its id.
 */
package com.melbevex.cloudoa.dto.group;

/**
 * 群组id<br/>
 */
public class GetGroupReq {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
