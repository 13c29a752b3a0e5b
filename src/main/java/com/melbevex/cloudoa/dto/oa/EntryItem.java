/*
 * Describes one entry or tab with its id, type, name, value, icon, sort order and opening options.
 * Instances sort by itemSort through compareTo. They can also be passed through an Android Parcel:
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order.
 */
package com.melbevex.cloudoa.dto.oa;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 烽火台实体，包括入口、tab
 */
public class EntryItem implements Comparable<EntryItem>, Parcelable {

    /**
     * Values expected in itemType.
     */
    public static final String APP = "APP";         //app地址
    public static final String WORK_FLOW = "WORK_FLOW";   //工作流
    public static final String URL = "URL";         //网页地址

    /**
     * Values expected in openType, stored as long to match the Long field.
     */
    public static final long INNER = 1L;              //内部打开
    public static final long OUT = 2L;                //外部打开

    /**
     * Values expected in singleLogin.
     */
    public static final long SINGLE_LOGIN = 1L;                //单点登录
    public static final long UN_SINGLE_LOGIN = 2L;              //非单点登陆

    private String itemId;      //id
    private String itemType;    //烽火台条目类型
    private String itemName;    //烽火台条目名称
    private String value;       //烽火台条目值
    private String img;         //烽火台条目图标
    private int itemSort;       //烽火台条目排序

    private Long share;            //是否分享，0否，1是
    private Long openType;         //打开方式，1-内部，2-外部
    /**
     * Only a fresh instance built by the no-argument constructor gets this default. The Parcel
     * constructor sets null explicitly when the flag byte is 0, so a null survives a round trip
     * instead of turning back into UN_SINGLE_LOGIN.
     */
    private Long singleLogin = UN_SINGLE_LOGIN;       //是否使用单点登录，1:单点;2:非单点;默认为非单点
    private boolean hideActionBar;          //是否隐藏标题栏


    @Override
    public int compareTo(@NonNull EntryItem o) {
        // Orders entries in ascending itemSort. For example, an entry with itemSort 3 compared
        // with one of 5 gives -2, so the first entry sorts ahead. Equal sort values give 0.
        return this.itemSort - o.getItemSort();
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getItemSort() {
        return itemSort;
    }

    public void setItemSort(int itemSort) {
        this.itemSort = itemSort;
    }

    public Long getShare() {
        return share;
    }

    public void setShare(Long share) {
        this.share = share;
    }

    public Long getOpenType() {
        return openType;
    }

    public void setOpenType(Long openType) {
        this.openType = openType;
    }

    public Long getSingleLogin() {
        return singleLogin;
    }

    public void setSingleLogin(Long singleLogin) {
        this.singleLogin = singleLogin;
    }

    public EntryItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change to one method
     * must be mirrored in the other, or later fields are read from the wrong bytes.
     */
    protected EntryItem(Parcel in) {
        itemId = in.readString();
        itemType = in.readString();
        itemName = in.readString();
        value = in.readString();
        img = in.readString();
        itemSort = in.readInt();
        // A one-byte presence flag comes before each nullable Long. A flag of 0 means null, and no
        // long value follows in the Parcel.
        if (in.readByte() == 0) {
            share = null;
        } else {
            share = in.readLong();
        }
        if (in.readByte() == 0) {
            openType = null;
        } else {
            openType = in.readLong();
        }
        if (in.readByte() == 0) {
            singleLogin = null;
        } else {
            singleLogin = in.readLong();
        }
        // The boolean travels as a byte, where any nonzero value reads as true.
        hideActionBar = in.readByte() != 0;
    }

    public boolean isHideActionBar() {
        return hideActionBar;
    }

    public void setHideActionBar(boolean hideActionBar) {
        this.hideActionBar = hideActionBar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format that the Parcel constructor relies on.
        dest.writeString(itemId);
        dest.writeString(itemType);
        dest.writeString(itemName);
        dest.writeString(value);
        dest.writeString(img);
        dest.writeInt(itemSort);
        // Writes a 0 flag and skips the value when null, because writeLong cannot take a null
        // Long.
        if (share == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(share);
        }
        if (openType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(openType);
        }
        if (singleLogin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(singleLogin);
        }
        // Booleans are written as 1 or 0 to match the byte read in the constructor.
        dest.writeByte((byte) (hideActionBar ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the entry holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild entries and arrays of entries from a Parcel.
     */
    public static final Creator<EntryItem> CREATOR = new Creator<EntryItem>() {
        @Override
        public EntryItem createFromParcel(Parcel in) {
            return new EntryItem(in);
        }

        @Override
        public EntryItem[] newArray(int size) {
            return new EntryItem[size];
        }
    };
}
