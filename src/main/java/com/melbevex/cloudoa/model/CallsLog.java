/*
 * Holds one call-log entry. On first request it looks up the matching company directory user by
 * phone number. The result is cached, even when it is null.
 */
package com.melbevex.cloudoa.model;

import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;

/**
 * 通话记录<br/>
 */
public class CallsLog {

    /** CallLog.Calls.TYPE */
    public int type;
    public String name;
    public String number;
    public long date;
    public int _id;
    /** 通话时长（秒） */
    public long time;
    /** 手机联系人id，不是联系人时为0 */
    public long contactId;

    private User user;
    /**
     * A separate flag from user being null, so a number with no match is not looked up again.
     */
    private boolean userLoaded;

    /**
     * 该号码对应的企业通讯录用户，查询一次后缓存；没有时为null
     */
    public User getUser() {
        if (!userLoaded) {
            // The DAO lookup runs on the calling thread, and only on the first access.
            user = new UserDao().getUserAllByPhoneNumber(number);
            userLoaded = true;
        }
        return user;
    }
}
