/*
 * Holds a single name string with a plain getter and setter.
 */
package com.melbevex.cloudoa.dto.workflow;

/**
 * 审批项<br/>
 */
public class Item {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
