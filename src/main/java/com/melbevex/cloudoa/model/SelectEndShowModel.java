/*
 * Describes one row in a list of enterprise choices, either an enterprise entry or a function
 * button as chosen by itemType, with a selected flag. It implements Parcelable so the row can
 * travel between Android components.
 */
package com.melbevex.cloudoa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melbevex.cloudoa.dto.EntInfos;

/**
 * 筛选企业子集选择项目的model
 */

public class SelectEndShowModel implements Parcelable {
    /**
     * itemType takes one of these two values; nothing in the class checks it.
     */
    public static final int ENT = 0;//企业数据
    public static final int BUTTON = 1;//功能按钮

    private int itemType;
    private boolean select = false;
    private EntInfos.EntInfo entInfo;

    public SelectEndShowModel() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them (itemType, the select byte, then
     * entInfo); any reordering makes later reads return wrong data.
     */
    protected SelectEndShowModel(Parcel in) {
        itemType = in.readInt();
        select = in.readByte() != 0;
        // The EntInfo class loader lets the nested Parcelable be found when unparcelling.
        entInfo = in.readParcelable(EntInfos.EntInfo.class.getClassLoader());
    }

    public static final Creator<SelectEndShowModel> CREATOR = new Creator<SelectEndShowModel>() {
        @Override
        public SelectEndShowModel createFromParcel(Parcel in) {
            return new SelectEndShowModel(in);
        }

        @Override
        public SelectEndShowModel[] newArray(int size) {
            return new SelectEndShowModel[size];
        }
    };

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public EntInfos.EntInfo getEntInfo() {
        return entInfo;
    }

    public void setEntInfo(EntInfos.EntInfo entInfo) {
        this.entInfo = entInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeParcelable(entInfo, flags);
    }
}
