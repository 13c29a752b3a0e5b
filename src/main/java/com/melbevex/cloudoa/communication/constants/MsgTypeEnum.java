/*
 * Maps the string type codes of IM messages, "1" through "14", to constants with a display label,
 * and getEnum performs the reverse lookup.
 */
package com.melbevex.cloudoa.communication.constants;

import com.blankj.utilcode.util.StringUtils;

/**
 * 消息类型<br/>
 */
public enum MsgTypeEnum {
    CHAT("1", "单聊"), GROUP_CHAT("2", "群聊"), WORKFLOW_PUSH("3", "审批"), NOTICE_PUSH("4", "公告"),
    PAYROLL_PUSH("5", "工资单"), NEWS_PUSH("6", "企业新闻"), SCHEDULE_NOTICE("7", "日程提醒"),
    TXL_PUSH("8", "通讯录更新"), MSG_NOTICE("9", "通知"), OFFLINE_MSG("10", "离线消息"),
    KICK_OFF("11", "异地登录"), PASSWORD_RESET("12", "密码重置"), ACK("13", "消息回执"), WELCOME("14", "欢迎");

    private String type;
    private String desc;

    MsgTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Unknown or missing types give null.
     */
    public static MsgTypeEnum getEnum(String type) {
        // Linear scan over the fourteen constants in declaration order: getEnum("13") returns ACK,
        // while null or "15" matches none and falls through to null.
        for (MsgTypeEnum mte : values()) {
            if (StringUtils.equals(mte.type, type)) {
                return mte;
            }
        }
        return null;
    }
}
