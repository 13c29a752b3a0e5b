/*
 * Holds the settings of one watermark: a list of ids, an image string, a text string and an int
 * direction.
 */
package com.melbevex.cloudoa.dto.oa;

import java.util.List;

/**
 * 水印<br/>
 */
public class OaWaterMarkResp {

    /**
     * The list reference is stored and returned as is, so edits made through getIdList change this
     * object.
     */
    private List<String> idList;
    private String img;
    private String text;
    /**
     * An int field, so it reads 0 when never set.
     */
    private int direction;

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
