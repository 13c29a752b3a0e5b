/*
 * Pairs the contact detail screen's view and presenter, and holds the constants that tell how the
 * screen was opened. Through the view, the presenter reads the launch intent, context and fragment
 * manager. It sets the name and company, fills the header image view, switches the loading, empty
 * and complete states, shows the watermark and edits the detail rows. In return it receives user
 * actions such as calls, chat, export and forwarding. Detail rows live in a list owned by the view
 * and are changed at given positions.
 */
package com.melbevex.cloudoa.contacts.company.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.ContactDetailShowModel;

import java.util.List;

/**
 * Describe: 通讯录--联系人详情的契约类
 */
public class ContactDetailContract {

    /**
     * 跳转到联系人详情的类型
     */
    public static final String OPEN_TYPE = "open_type";
    /**
     * 联系人id
     */
    public static final String ID = "id";
    /**
     * 跳转到联系人详情的类型，是单位名录
     */
    public static final int COMPANY = 0;
    /**
     * 跳转到联系人详情的类型，是手机通讯录
     */
    public static final int PHONE = 1;
    /**
     * 跳转到联系人详情的类型，是第三方添加
     */
    public static final int EXT = 2;

    /**
     * Implemented by ContactDetailFragment, whose adapter is backed by the list these row methods
     * edit. addDetailData inserts and notifies, while removeDetailData only notifies, so the rows
     * must already be gone from that list.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 获取Activity的intent
         *
         * @return
         */
        Intent getActivityIntent();

        /**
         * 获取当前view的 Context
         *
         * @return
         */
        Context getViewContext();

        /**
         * 设置联系人的名字
         *
         * @param text
         */
        void setName(String text);

        /**
         * 设置联系人的单位
         *
         * @param text
         */
        void setCompanyName(String text);

        /**
         * 获取头像的ImageView
         *
         * @return
         */
        ImageView getHeadImageView();

        /**
         * 获取联系人名字
         *
         * @return
         */
        String getUsername();

        /**
         * 显示空数据
         */
        void showEmptyView();

        /**
         * 显示水印
         *
         * @param bm
         * @param str
         * @param isShow
         */
        void showWaterMark(Bitmap bm, String str, boolean isShow);

        /**
         * 显示数据未加载完的提示框
         */
        void showLoadingView();

        /**
         * 显示数据加载完后的内容
         */
        void showCompleteView();

        /**
         * 获取Fragmentmanager
         *
         * @return
         */
        FragmentManager getViewFragmentManager();

        /**
         * 设置详情数据
         *
         * @param list
         */
        void setDetailData(List<ContactDetailShowModel> list);

        /**
         * 在相应位置添加详情数据
         *
         * @param list
         * @param position
         */
        void addDetailData(List<ContactDetailShowModel> list, int position);

        /**
         * 移除当前显示的详情数据
         *
         * @param position
         * @param count
         */
        void removeDetailData(int position, int count);

        /**
         * Starts an activity for the given intent from the view.
         */
        void openNewView(Intent intent);

    }

    /**
     * The fragment calls subscribe when its view is created, unsubscribe when the view is
     * destroyed, and one method for each click. setLessDetail is handed the fragment's live row
     * list, and that is the list the presenter must shorten before calling removeDetailData.
     */
    interface Presenter extends BasePresenter {

        /**
         * 拨打电话
         *
         * @param phoneNum
         */
        void callPhoneNum(String phoneNum);

        /**
         * 获取更多信息
         */
        void getMoreDetail(int position);

        /**
         * 显示较少信息
         *
         * @param list
         */
        void setLessDetail(List<ContactDetailShowModel> list);

        /**
         * 把信息导出到手机通讯录
         */
        void exportUser2Phone();

        /**
         * 跳转到聊天室
         */
        void openChatView();

        /**
         * 拨打电话
         */
        void callMobilePhoneNum();

        /**
         * 分享人员
         */
        void forwardUser();

        /**
         * The fragment never calls this; showWaterMark is the view side of watermark display.
         */
        void getWaterMarkList();

    }

}
