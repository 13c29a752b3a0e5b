/*
 * An operational push message made of a type, title, content, image and link. The two constants
 * are the type values defined in this class.
 */
package com.melbevex.cloudoa.dto.business;

/**
 * 运营推送<br/>
 */
public class BusinessPush {

    /** 首页弹框 */
    public static final String HOME_BOX = "HOME_BOX";
    /** 系统通知 */
    public static final String SYSTEM_NOTIFY = "SYSTEM_NOTIFY";

    /**
     * A free string; nothing here restricts it to HOME_BOX or SYSTEM_NOTIFY, so other values can
     * be stored.
     */
    private String type;
    private String title;
    private String content;
    private String img;
    private String link;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
