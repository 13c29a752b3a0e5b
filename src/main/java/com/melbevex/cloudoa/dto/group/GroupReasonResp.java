package com.melbevex.cloudoa.dto.group;

/**
 * 投诉原因<br/>
 * select is the list's own choice, never sent.
 */
public class GroupReasonResp {

    private int id;
    private String name;
    private transient boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
