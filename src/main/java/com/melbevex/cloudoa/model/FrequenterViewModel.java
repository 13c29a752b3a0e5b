/*
 * Mutable bean for one frequent-contact entry that does no work itself; unset strings stay null,
 * and type and count stay 0.
 */
package com.melbevex.cloudoa.model;

/**
 * 常用联系人<br/>
 */
public class FrequenterViewModel {

    private String id;
    private String name;
    private String phone;
    private int type;
    /**
     * A plain int that starts at 0 and accepts any value, negatives included; nothing in this
     * class increments it.
     */
    private int count;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
