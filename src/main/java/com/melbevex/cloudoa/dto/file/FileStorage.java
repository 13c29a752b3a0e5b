/*
 * A file record made of an id, a name, a size and a type. It can be passed between Android
 * components as a Parcelable and also written with Java serialization. The parcel constructor and
 * writeToParcel must agree on field order.
 */
package com.melbevex.cloudoa.dto.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 文件<br/>
 */
public class FileStorage implements Parcelable, Serializable {

    private String id;
    private String name;
    private long size;
    private String type;

    public FileStorage() {
    }

    /**
     * The reads must match writeToParcel exactly (id, name, size, type); swapping two reads would
     * put values into the wrong fields.
     */
    protected FileStorage(Parcel in) {
        id = in.readString();
        name = in.readString();
        size = in.readLong();
        type = in.readString();
    }

    /**
     * The order of these writes is the contract that the parcel constructor above reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(type);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR to unmarshal the type; createFromParcel delegates to the
     * protected constructor, and newArray only allocates the array.
     */
    public static final Creator<FileStorage> CREATOR = new Creator<FileStorage>() {
        @Override
        public FileStorage createFromParcel(Parcel in) {
            return new FileStorage(in);
        }

        @Override
        public FileStorage[] newArray(int size) {
            return new FileStorage[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
