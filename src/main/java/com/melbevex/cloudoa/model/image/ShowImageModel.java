/*
 * Parcelable holder for an image to display, made of an int type, an id and a file path, so it can
 * travel between Android components in an Intent or Bundle.
 */
package com.melbevex.cloudoa.model.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片展示<br/>
 */
public class ShowImageModel implements Parcelable {

    private int type;
    private String id;
    private String filePath;

    public ShowImageModel() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them (int, id, filePath); reordering or
     * adding a field on only one side misreads the parcel.
     */
    protected ShowImageModel(Parcel in) {
        type = in.readInt();
        id = in.readString();
        filePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(filePath);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; the platform uses it to rebuild instances and typed arrays.
     */
    public static final Creator<ShowImageModel> CREATOR = new Creator<ShowImageModel>() {
        @Override
        public ShowImageModel createFromParcel(Parcel in) {
            return new ShowImageModel(in);
        }

        @Override
        public ShowImageModel[] newArray(int size) {
            return new ShowImageModel[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
