/*
 * Watermark data made of an image reference, text, an int direction, a list of ids and a nested
 * OaWaterMarkWapResp payload, all held in fields that are read and written only through accessors.
 */
package com.melbevex.cloudoa.dto;

import com.melbevex.cloudoa.dto.oa.OaWaterMarkWapResp;

import java.util.List;

/**
 * 水印数据<br/>
 */
public class WaterMarkDataBean {

    private String img;
    private String text;
    /**
     * Primitive int, so it reads as 0 when never set and cannot be null.
     */
    private int direction;
    private List<String> idList;
    /**
     * Held by reference, so changes made to the nested object after it is set are visible through
     * getDatas.
     */
    private OaWaterMarkWapResp datas;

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

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public OaWaterMarkWapResp getDatas() {
        return datas;
    }

    public void setDatas(OaWaterMarkWapResp datas) {
        this.datas = datas;
    }
}
