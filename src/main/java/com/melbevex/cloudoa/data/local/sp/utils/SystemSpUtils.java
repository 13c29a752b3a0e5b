/*
 * Reads and writes app-wide settings in the global file: consent flags, a first-login flag, and
 * one stored list serialized as JSON with Gson. Flag getters return false when the file handle is
 * null. Flag setters write through apply, while the list is written with commit.
 */
package com.melbevex.cloudoa.data.local.sp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.melbevex.cloudoa.data.local.sp.manage.GetSpHelper;
import com.melbevex.cloudoa.data.local.sp.manage.MySPConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局参数SP工具类
 */
public class SystemSpUtils {

    private final SharedPreferences systemSP;
    /**
     * Only setDataList assigns this field; the flag setters use local editors.
     */
    private SharedPreferences.Editor editor;

    public SystemSpUtils(Context context) {
        systemSP = GetSpHelper.getSystemSP(context);
    }

    //获取缓存
    public <T> List<T> getDataList(Class<T> clazz) {
        // A fresh empty list is returned when nothing has been stored, so callers need no null
        // check.
        List<T> datalist = new ArrayList<>();
        String strJson = systemSP.getString(MySPConstants.SystemConfig.FILE_NAME, null);
        if (null == strJson) {
            return datalist;
        }
        // The stored string must be the JSON array written by setDataList. clazz names the element
        // type, which the type variable alone does not carry at run time.
        return new Gson().fromJson(strJson, new TypeToken<List<T>>() {}.where(new TypeParameter<T>() {}, clazz).getType());
    }

    public boolean getLoginPersonPrivacyPolicyAgree() {
        if (systemSP == null) {
            return false;
        }
        return systemSP.getBoolean(MySPConstants.SystemConfig.LOGIN_PERSON_PRIVACY_POLICY_AGREE, false);
    }

    public boolean getAppMsgAgree() {
        if (systemSP == null) {
            return false;
        }
        return systemSP.getBoolean(MySPConstants.SystemConfig.APP_MSG, false);
    }

    /**
     * Defaults to true when the key has never been written, so a fresh install reads as a first
     * login. The null-handle case returns false instead.
     */
    public boolean getFirstLogin() {
        if (systemSP == null) {
            return false;
        }      return systemSP.getBoolean(MySPConstants.SystemConfig.FIRST_LGIN,true);
    }

    public boolean getPushAgree() {
        if (systemSP == null) {
            return false;
        }
        return  systemSP.getBoolean(MySPConstants.SystemConfig.AGREE_PUSH, false);
    }

    /**
     * Reads the AGREE_Local key, the same key that setLoaction writes.
     */
    public boolean getLoactionAgree() {
        if (systemSP == null) {
            return false;
        }
        return systemSP.getBoolean(MySPConstants.SystemConfig.AGREE_Local, false);
    }

    /**
     * A null or empty list writes nothing, so the previously stored list stays and getDataList
     * keeps returning it.
     */
    public <T> void setDataList(List<T> datalist) {
        if (datalist != null && datalist.size() > 0) {
            Gson gson = new Gson();
            String strJson = gson.toJson(datalist);
            editor = systemSP.edit();
            // Only the stored list key is replaced; the agreement and first-login flags are kept.
            editor.remove(MySPConstants.SystemConfig.FILE_NAME);
            editor.putString(MySPConstants.SystemConfig.FILE_NAME, strJson);
            // commit writes synchronously and returns whether it succeeded; that result is dropped
            // here.
            editor.commit();
        }
    }

    public void setLoginPersonPrivacyPolicyAgree(boolean agree) {
        if (systemSP == null) {
            return;
        }
        // apply returns before the disk write finishes, and later reads on this file see the new
        // value at once.
        SharedPreferences.Editor editor = systemSP.edit();
        editor.putBoolean(MySPConstants.SystemConfig.LOGIN_PERSON_PRIVACY_POLICY_AGREE, agree);
        editor.apply();
    }

    public void setAppMsgAgree(boolean agree) {
        if (systemSP == null) {
            return;
        }
        SharedPreferences.Editor editor = systemSP.edit();
        editor.putBoolean(MySPConstants.SystemConfig.APP_MSG, agree);
        editor.apply();
    }

    /**
     * Writing false marks that the first login has happened, after which getFirstLogin returns
     * false.
     */
    public void setFirstLogin(boolean is) {
        if (systemSP == null) {
            return;
        }
        SharedPreferences.Editor editor = systemSP.edit();
        editor.putBoolean(MySPConstants.SystemConfig.FIRST_LGIN, is);
        editor.apply();
    }

    public void setPushAgree(boolean agree) {
        if (systemSP == null) {
            return;
        }
        SharedPreferences.Editor editor = systemSP.edit();
        editor.putBoolean(MySPConstants.SystemConfig.AGREE_PUSH, agree);
        editor.apply();
    }

    public void setLoaction(boolean agree) {
        if (systemSP == null) {
            return;
        }
        SharedPreferences.Editor editor = systemSP.edit();
        editor.putBoolean(MySPConstants.SystemConfig.AGREE_Local, agree);
        editor.apply();
    }

}
