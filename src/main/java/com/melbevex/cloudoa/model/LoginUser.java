/*
 * Mutable bean for a logged-in account. It holds enterprise and user ids, credentials and tokens,
 * enterprise version data, and a set of boolean switches. It performs no checks. The two Date
 * fields are stored and returned as the very objects passed in, so a caller that changes a
 * returned Date changes this account's value.
 */
package com.melbevex.cloudoa.model;

import java.util.Date;

/**
 * 登录账号<br/>
 */
public class LoginUser {

    private String entId;
    private String userId;
    private String account;
    private String username;
    private String password;
    private String entVersion;
    private String entName;
    /**
     * token and refreshToken are independent fields that nothing here keeps in step, so code that
     * replaces one must handle the other itself.
     */
    private String token;
    private String refreshToken;
    /**
     * An int with no fixed range here; it reads 0 until setState is called.
     */
    private int state;
    /**
     * Both Date fields start as null, so readers must handle an unset time before formatting or
     * comparing it.
     */
    private Date date;
    private Date entVersionUpdateTime;
    private String nexusPassword;
    /**
     * Each boolean from here down starts as false and changes only through its own setter, which
     * has no side effects.
     */
    private boolean nexusOpen;
    private boolean nexusPayrollOpen;
    private boolean nexusAddressOpen;
    private boolean nexusOaOpen;
    private boolean nexusPersonOpen;
    private boolean openPayroll;
    private boolean attendanceAlarm;
    /**
     * Accessor names match these field names exactly, so renaming a field also renames its
     * accessors for any code that calls them.
     */
    private boolean workFastChickIn;
    private boolean restFastChickIn;

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEntVersion() {
        return entVersion;
    }

    public void setEntVersion(String entVersion) {
        this.entVersion = entVersion;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        // Keeps the caller's Date object itself, not a copy, so later changes by the caller also
        // show here.
        this.date = date;
    }

    public Date getEntVersionUpdateTime() {
        return entVersionUpdateTime;
    }

    public void setEntVersionUpdateTime(Date entVersionUpdateTime) {
        // Like setDate, this stores the given reference as is, and null clears the value.
        this.entVersionUpdateTime = entVersionUpdateTime;
    }

    public String getNexusPassword() {
        return nexusPassword;
    }

    public void setNexusPassword(String nexusPassword) {
        this.nexusPassword = nexusPassword;
    }

    public boolean isNexusOpen() {
        return nexusOpen;
    }

    public void setNexusOpen(boolean nexusOpen) {
        this.nexusOpen = nexusOpen;
    }

    public boolean isNexusPayrollOpen() {
        return nexusPayrollOpen;
    }

    public void setNexusPayrollOpen(boolean nexusPayrollOpen) {
        this.nexusPayrollOpen = nexusPayrollOpen;
    }

    public boolean isNexusAddressOpen() {
        return nexusAddressOpen;
    }

    public void setNexusAddressOpen(boolean nexusAddressOpen) {
        this.nexusAddressOpen = nexusAddressOpen;
    }

    public boolean isNexusOaOpen() {
        return nexusOaOpen;
    }

    public void setNexusOaOpen(boolean nexusOaOpen) {
        this.nexusOaOpen = nexusOaOpen;
    }

    public boolean isNexusPersonOpen() {
        return nexusPersonOpen;
    }

    public void setNexusPersonOpen(boolean nexusPersonOpen) {
        this.nexusPersonOpen = nexusPersonOpen;
    }

    public boolean isOpenPayroll() {
        return openPayroll;
    }

    public void setOpenPayroll(boolean openPayroll) {
        this.openPayroll = openPayroll;
    }

    public boolean isAttendanceAlarm() {
        return attendanceAlarm;
    }

    public void setAttendanceAlarm(boolean attendanceAlarm) {
        this.attendanceAlarm = attendanceAlarm;
    }

    public boolean isWorkFastChickIn() {
        return workFastChickIn;
    }

    public void setWorkFastChickIn(boolean workFastChickIn) {
        this.workFastChickIn = workFastChickIn;
    }

    public boolean isRestFastChickIn() {
        return restFastChickIn;
    }

    public void setRestFastChickIn(boolean restFastChickIn) {
        this.restFastChickIn = restFastChickIn;
    }
}
