/*
 * Fixed integer push IDs for notices, payroll, news and schedules, numbered 0 to 3.
 */
package com.melbevex.cloudoa.constans;

public interface NotifictionConstans {

    /**
     * 通知
     */
    public int NOTICE_PUSH_ID = 0;

    /**
     * 工资条
     */
    public int PAYROLL_PUSH_ID = 1;

    /**
     * 新闻
     */
    public int NEWS_PUSH_ID = 2;

    /**
     * 日程
     */
    public int SCHEDULE_PUSH_ID = 3;

}
