/*
 * Persists signed-in account data in T_LOGIN_USER, where state_ 1 marks the active row and 0 a
 * signed-out one. insertLoginUser writes the full record and the no-argument getLoginUser reads
 * the active row back. refreshEntVersion, refreshToken, setNexusPassword and updateBooleanColumn
 * change fields only on rows whose state_ is 1. setUserLogout clears state_ on every row; after
 * that, those update methods match nothing and getLoginUser returns null until a record with state
 * 1 is written again. Boolean settings are stored as 1 or 0, and timestamps are written with
 * TimeUtils.getNowString and parsed back with TimeUtils.string2Date using the same default format.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.model.LoginUser;

import net.sqlcipher.Cursor;

public class LoginUserDao extends BaseSystemDao {
    /**
     * A null argument is ignored. replace deletes any row that clashes on a unique key and inserts
     * this one, so the record is written in full rather than merged with the stored values.
     */
    public void insertLoginUser(LoginUser loginUser) {
        if (loginUser == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("ent_id_", loginUser.getEntId());
        values.put("contact_id_", loginUser.getUserId());
        values.put("username_", loginUser.getUsername());
        values.put("password_", loginUser.getPassword());
        values.put("ent_version_", loginUser.getEntVersion());
        values.put("token_", loginUser.getToken());
        values.put("refresh_token_", loginUser.getRefreshToken());
        values.put("state_", loginUser.getState());
        values.put("ent_name_", loginUser.getEntName());
        values.put("account_", loginUser.getAccount());
        // Both timestamps take the current time, so an insert also resets the time that
        // refreshEntVersion would otherwise set.
        values.put("update_time", TimeUtils.getNowString());
        values.put("ent_version_update_time_", TimeUtils.getNowString());
        values.put("nexus_password_", loginUser.getNexusPassword());
        // Each flag is written as 1 for true and 0 for false; the getters read a flag as true only
        // when the stored value is exactly 1.
        values.put("nexus_open_", loginUser.isNexusOpen() ? 1 : 0);
        values.put("nexus_payroll_open_", loginUser.isNexusPayrollOpen() ? 1 : 0);
        values.put("nexus_address_open_", loginUser.isNexusAddressOpen() ? 1 : 0);
        values.put("nexus_oa_open_", loginUser.isNexusOaOpen() ? 1 : 0);
        values.put("nexus_person_open_", loginUser.isNexusPersonOpen() ? 1 : 0);
        values.put("open_payroll_", loginUser.isOpenPayroll() ? 1 : 0);
        values.put("attendance_alarm_", loginUser.isAttendanceAlarm() ? 1 : 0);
        values.put("work_fast_check_in_", loginUser.isWorkFastChickIn() ? 1 : 0);
        values.put("rest_fast_check_in_", loginUser.isRestFastChickIn() ? 1 : 0);
        writeDB.replace("T_LOGIN_USER", null, values);
    }

    public LoginUser getLoginUser() {
        // Takes the first row with state_ 1 if there are several, and returns null when there are
        // none.
        Cursor cursor = readDB.rawQuery("select * from T_LOGIN_USER where state_=?",
                new Object[]{1});
        LoginUser loginUser = null;
        if (cursor.moveToFirst()) {
            loginUser = new LoginUser();
            loginUser.setEntId(cursor.getString(cursor.getColumnIndex("ent_id_")));
            loginUser.setUserId(cursor.getString(cursor.getColumnIndex("contact_id_")));
            loginUser.setAccount(cursor.getString(cursor.getColumnIndex("account_")));
            loginUser.setUsername(cursor.getString(cursor.getColumnIndex("username_")));
            loginUser.setPassword(cursor.getString(cursor.getColumnIndex("password_")));
            loginUser.setEntVersion(cursor.getString(cursor.getColumnIndex("ent_version_")));
            loginUser.setEntName(cursor.getString(cursor.getColumnIndex("ent_name_")));
            loginUser.setToken(cursor.getString(cursor.getColumnIndex("token_")));
            loginUser.setRefreshToken(cursor.getString(cursor.getColumnIndex("refresh_token_")));
            loginUser.setState(cursor.getInt(cursor.getColumnIndex("state_")));
            // string2Date parses with the same default format that getNowString used when the row
            // was written.
            loginUser.setDate(TimeUtils.string2Date(cursor.getString(cursor.getColumnIndex("update_time"))));
            loginUser.setEntVersionUpdateTime(TimeUtils.string2Date(cursor.getString(cursor.getColumnIndex("ent_version_update_time_"))));
            loginUser.setNexusPassword(cursor.getString(cursor.getColumnIndex("nexus_password_")));
            loginUser.setNexusOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_open_")));
            loginUser.setNexusPayrollOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_payroll_open_")));
            loginUser.setNexusAddressOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_address_open_")));
            loginUser.setNexusOaOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_oa_open_")));
            loginUser.setNexusPersonOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_person_open_")));
            loginUser.setOpenPayroll(1 == cursor.getInt(cursor.getColumnIndex("open_payroll_")));
            loginUser.setAttendanceAlarm(1 == cursor.getInt(cursor.getColumnIndex("attendance_alarm_")));
            loginUser.setWorkFastChickIn(1 == cursor.getInt(cursor.getColumnIndex("work_fast_check_in_")));
            loginUser.setRestFastChickIn(1 == cursor.getInt(cursor.getColumnIndex("rest_fast_check_in_")));
        }
        cursor.close();
        return loginUser;
    }

    /**
     * Looks up a record by enterprise and contact regardless of state_, so it also finds
     * signed-out accounts. Returns null when no row matches.
     */
    public LoginUser getLoginUser(String entId, String userId) {
        Cursor cursor = readDB.query("T_LOGIN_USER",
                null,
                "ent_id_=? and contact_id_=?",
                new String[]{entId, userId}, null, null, null);

        if (cursor.moveToFirst()) {
            LoginUser loginUser = new LoginUser();
            loginUser.setEntId(cursor.getString(cursor.getColumnIndex("ent_id_")));
            loginUser.setUserId(cursor.getString(cursor.getColumnIndex("contact_id_")));
            loginUser.setAccount(cursor.getString(cursor.getColumnIndex("account_")));
            loginUser.setUsername(cursor.getString(cursor.getColumnIndex("username_")));
            loginUser.setPassword(cursor.getString(cursor.getColumnIndex("password_")));
            loginUser.setEntVersion(cursor.getString(cursor.getColumnIndex("ent_version_")));
            loginUser.setEntName(cursor.getString(cursor.getColumnIndex("ent_name_")));
            loginUser.setToken(cursor.getString(cursor.getColumnIndex("token_")));
            loginUser.setRefreshToken(cursor.getString(cursor.getColumnIndex("refresh_token_")));
            loginUser.setState(cursor.getInt(cursor.getColumnIndex("state_")));
            loginUser.setDate(TimeUtils.string2Date(cursor.getString(cursor.getColumnIndex("update_time"))));
            loginUser.setEntVersionUpdateTime(TimeUtils.string2Date(cursor.getString(cursor.getColumnIndex("ent_version_update_time_"))));
            loginUser.setNexusPassword(cursor.getString(cursor.getColumnIndex("nexus_password_")));
            loginUser.setNexusOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_open_")));
            loginUser.setNexusPayrollOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_payroll_open_")));
            loginUser.setNexusAddressOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_address_open_")));
            loginUser.setNexusOaOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_oa_open_")));
            loginUser.setNexusPersonOpen(1 == cursor.getInt(cursor.getColumnIndex("nexus_person_open_")));
            loginUser.setOpenPayroll(1 == cursor.getInt(cursor.getColumnIndex("open_payroll_")));
            loginUser.setAttendanceAlarm(1 == cursor.getInt(cursor.getColumnIndex("attendance_alarm_")));
            loginUser.setWorkFastChickIn(1 == cursor.getInt(cursor.getColumnIndex("work_fast_check_in_")));
            loginUser.setRestFastChickIn(1 == cursor.getInt(cursor.getColumnIndex("rest_fast_check_in_")));
            // The cursor is closed on both exit paths before returning.
            cursor.close();
            return loginUser;
        }
        cursor.close();
        return null;
    }

    public void setUserLogout() {
        // There is no WHERE clause, so every stored account is marked signed out, not only the
        // current one.
        writeDB.execSQL("update T_LOGIN_USER set " + "state_=0");
    }

    public void deleteByUserId(String userId) {
        // Removes every row for this contact, in all enterprises.
        writeDB.delete("T_LOGIN_USER", "contact_id_=?", new String[]{userId});
    }

    /**
     * Changes only the active row, stamping ent_version_update_time_ with the current time along
     * with the new version.
     */
    public void refreshEntVersion(String entVersion) {
        ContentValues values = new ContentValues();
        values.put("ent_version_", entVersion);
        values.put("ent_version_update_time_", TimeUtils.getNowString());
        writeDB.update("T_LOGIN_USER", values, "state_=?",
                new String[]{String.valueOf(1)});
    }

    /**
     * Both tokens go to the signed-in row, where TokenUtils reads them, and update_time is
     * refreshed.
     */
    public void refreshToken(String mToken, String refreshToken) {
        ContentValues values = new ContentValues();
        values.put("token_", mToken);
        values.put("update_time", TimeUtils.getNowString());
        values.put("refresh_token_", refreshToken);
        writeDB.update("T_LOGIN_USER", values, "state_=?",
                new String[]{String.valueOf(1)});
    }

    /**
     * Stores the value as given, on the active row only.
     */
    public void setNexusPassword(String mSPPin) {
        ContentValues values = new ContentValues();
        values.put("nexus_password_", mSPPin);
        writeDB.update("T_LOGIN_USER", values, "state_=?",
                new String[]{String.valueOf(1)});
    }

    /**
     * The first argument is used directly as the column name, so it must match a T_LOGIN_USER
     * column such as "open_payroll_". The value is written as 1 or 0, matching how the getters
     * read flags.
     */
    public void updateBooleanColumn(String clumn, boolean isopen) {
        ContentValues values = new ContentValues();
        values.put(clumn, isopen ? 1 : 0);
        writeDB.update("T_LOGIN_USER", values, "state_=?",
                new String[]{String.valueOf(1)});
    }
}
