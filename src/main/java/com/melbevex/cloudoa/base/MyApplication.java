/*
 * Application object holding process-wide session data: public statics for the contact, user,
 * enterprise and theme colours, a static token, and instance fields for the user, logo id, chat
 * partner and four unlock flags. onCreate records the instance and initialises the utilcode
 * library, so getInstance yields a value only after the platform has created the application.
 * Every one of these fields starts as null, false or 0 each time the process starts.
 */
package com.melbevex.cloudoa.base;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.melbevex.cloudoa.dto.user.User;

/**
 * 应用<br/>
 * Holds the session of the logged-in user: the statics are set by SplashPresenter and
 * WelcomeUtils, the user by setUser.
 */
public class MyApplication extends Application {

    /**
     * Defaults to off; nothing in this class turns it on.
     */
    public static boolean DEBUG = false;

    /** 当前登录用户的通讯录id */
    public static String contactId;
    public static String mUserName;
    public static String mEntId;
    public static String mEntName;

    /** 主题色 */
    public static int themeColor;
    public static int themeColorNormal;

    private static MyApplication instance;
    /**
     * Static, unlike user, so getToken works without going through getInstance.
     */
    private static String token;

    private User user;
    private String entLogoId;
    /** 正在聊天的对象id */
    private String chatUserId;

    /**
     * The four unlock flags are plain booleans, false until their setters are called.
     */
    private boolean oaNexusUnLock;
    private boolean payrollNexusUnLock;
    private boolean addressNexusUnLock;
    private boolean personNexusUnLock;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // utilcode's SPUtils, ToastUtils and ActivityUtils need the application.
        Utils.init(this);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        MyApplication.token = token;
    }

    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivity() {
        // Relies on the activity tracking set up by Utils.init in onCreate.
        ActivityUtils.finishAllActivities();
    }

    public String getEntLogoId() {
        return entLogoId;
    }

    public void setEntLogoId(String entLogoId) {
        this.entLogoId = entLogoId;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public boolean isOaNexusUnLock() {
        return oaNexusUnLock;
    }

    public void setOaNexusUnLock(boolean oaNexusUnLock) {
        this.oaNexusUnLock = oaNexusUnLock;
    }

    public boolean isPayrollNexusUnLock() {
        return payrollNexusUnLock;
    }

    public void setPayrollNexusUnLock(boolean payrollNexusUnLock) {
        this.payrollNexusUnLock = payrollNexusUnLock;
    }

    public boolean isAddressNexusUnLock() {
        return addressNexusUnLock;
    }

    public void setAddressNexusUnLock(boolean addressNexusUnLock) {
        this.addressNexusUnLock = addressNexusUnLock;
    }

    public boolean isPersonNexusUnLock() {
        return personNexusUnLock;
    }

    public void setPersonNexusUnLock(boolean personNexusUnLock) {
        this.personNexusUnLock = personNexusUnLock;
    }
}
