/*
 * Standard response carrying a list of EntInfo entries, each with five string fields. EntInfo is
 * Parcelable, so it can be passed between Android components, and toString renders the whole
 * response as JSON through Gson.
 */
package com.melbevex.cloudoa.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 手机号下多个空间地址
 */
public class EntInfos extends BaseResp {

    public static class EntInfo implements Parcelable {
        public String entId;
        public String userId;
        public String entName;
        public String userName;
        public String mobile;

        public EntInfo() {
        }

        /**
         * Reads the five strings in the exact order writeToParcel writes them; reordering either
         * side shifts values into the wrong fields.
         */
        protected EntInfo(Parcel in) {
            entId = in.readString();
            userId = in.readString();
            entName = in.readString();
            userName = in.readString();
            mobile = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(entId);
            dest.writeString(userId);
            dest.writeString(entName);
            dest.writeString(userName);
            dest.writeString(mobile);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR to rebuild EntInfo objects and arrays from a
         * Parcel.
         */
        public static final Creator<EntInfo> CREATOR = new Creator<EntInfo>() {
            @Override
            public EntInfo createFromParcel(Parcel in) {
                return new EntInfo(in);
            }

            @Override
            public EntInfo[] newArray(int size) {
                return new EntInfo[size];
            }
        };
    }

    public ArrayList<EntInfo> entInfos;

    @Override
    public String toString() {
        // A fresh Gson serializes the inherited BaseResp fields as well as entInfos, and leaves
        // null fields out by default.
        return new Gson().toJson(this);
    }
}
