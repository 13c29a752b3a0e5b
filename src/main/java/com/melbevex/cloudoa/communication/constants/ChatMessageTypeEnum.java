/*
 * Each constant pairs the string code stored in a chat message's type with a Chinese label; the
 * codes run "1" to "8" in declaration order.
 */
package com.melbevex.cloudoa.communication.constants;

/**
 * 聊天消息类型<br/>
 * The kind of a chat message (ChatMessageDO.type, T_MESSAGE.type_).
 */
public enum ChatMessageTypeEnum {
    TEXT("1", "文字"), IMAGE("2", "图片"), VOICE("3", "语音"), URL_SHARE("4", "分享"),
    FILE("5", "文件"), VIDEO("6", "视频"), LOCATION("7", "位置"), GROUP_NOTICE("8", "群公告");

    private String type;
    private String desc;

    ChatMessageTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
