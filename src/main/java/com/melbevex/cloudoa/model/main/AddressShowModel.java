/*
 * Describes one row of the address book list, where type picks among ten layouts such as a
 * department, a contact, a search box or a button, and department, user, text and flags fill it
 * in. It implements Parcelable so rows can be passed between Android components. writeToParcel and
 * the Parcel constructor must stay in step field by field.
 */
package com.melbevex.cloudoa.model.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.Department;

/**
 * 通讯录显示model
 */

public class AddressShowModel implements Parcelable {
    /**
     * The values run from 0 to 9 and are stored in type; nothing here rejects other numbers.
     */
    public static final int DEPARTMENT = 0;//显示部门
    public static final int CONTACT = 1;//显示联系人
    public static final int SEARCH = 2;//显示搜索控件
    public static final int MY_ADDRESS_BOOK = 3;//我的通讯录
    public static final int INDICATION_CONTRACT = 4;//通讯录顶部指示
    public static final int INDICATION_LINE = 5;//分割线指示
    public static final int FUNCTION_MODEL = 6;//顶部功能导航
    public static final int ADD_BUTTON = 7;//添加按钮
    public static final int DEPARTMENT_PARTENT = 8;//成员选择搜索部门布局
    public static final int DELETE_BUTTON = 9;//删除按钮

    private int type;
    private Department department;
    private User user;//联系人实体

    private String title;
    private String subTitle;//子标题
    private String subContent;

    /**
     * check starts false, while the four flags below start true, so a freshly built row is
     * clickable, deletable and shows both divider lines until told otherwise.
     */
    private boolean check;//是否被checked
    private boolean select = true;//是否可以点击
    private boolean allowDelete = true;//是否允许删除
    private boolean topLineShow = true;//是否显示上方分割线
    private boolean bottomLineShow = true;//是否显示下方分割线

    public AddressShowModel() {

    }

    /**
     * The read order must match writeToParcel exactly: type, title, subTitle, subContent,
     * department, user, then the five flag bytes. Adding a field means inserting it at the same
     * place in both methods.
     */
    protected AddressShowModel(Parcel in) {
        select = true;
        allowDelete = true;
        topLineShow = true;
        bottomLineShow = true;
        type = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        subContent = in.readString();
        // Nested Parcelables are read with their own class loaders so that Department and User can
        // be rebuilt; either comes back null if null was written.
        department = in.readParcelable(Department.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        check = in.readByte() != 0;
        select = in.readByte() != 0;
        allowDelete = in.readByte() != 0;
        topLineShow = in.readByte() != 0;
        bottomLineShow = in.readByte() != 0;
    }

    public static final Creator<AddressShowModel> CREATOR = new Creator<AddressShowModel>() {
        @Override
        public AddressShowModel createFromParcel(Parcel in) {
            return new AddressShowModel(in);
        }

        @Override
        public AddressShowModel[] newArray(int size) {
            return new AddressShowModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public boolean isTopLineShow() {
        return topLineShow;
    }

    public void setTopLineShow(boolean topLineShow) {
        this.topLineShow = topLineShow;
    }

    public boolean isBottomLineShow() {
        return bottomLineShow;
    }

    public void setBottomLineShow(boolean bottomLineShow) {
        this.bottomLineShow = bottomLineShow;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    @Override
    public int describeContents() {
        // A value of 0 reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads, and passes the flags value on to the
        // nested department and user writes.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(subContent);
        dest.writeParcelable(department, flags);
        dest.writeParcelable(user, flags);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (allowDelete ? 1 : 0));
        dest.writeByte((byte) (topLineShow ? 1 : 0));
        dest.writeByte((byte) (bottomLineShow ? 1 : 0));
    }
}
