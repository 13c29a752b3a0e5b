/*
 * Defines the contract between the check-in screen's view and its presenter, plus shared
 * constants. The View side, implemented by CheckInFragment, offers display setters, map access for
 * markers and the camera, context and intent lookups, and helpers to start activities and services
 * and to register broadcast receivers. The Presenter side receives the user's actions: check-in,
 * fine-tuning results, field check-in results, location reload and statistics. GOTO_FINE_TUNING
 * and GOTO_FIELD serve as the request codes that CheckInFragment's onActivityResult switches on,
 * so they must stay distinct from each other.
 */
package com.melbevex.cloudoa.attendance.checkin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;

/**
 * 签到页面
 */
public interface CheckInContract {

    /**
     * 考勤地点：办公室
     */
    int OFFICE = 0;

    /**
     * 考勤地点：外勤
     */
    int FIELD = 1;

    String CHECK_IN_TYPE = "check_in_type";

    String OUTSIDE_TYPE = "outside_type";


    int FINE_TUNING_RANGE = 100;

    /**
     * 地点微调
     */
    int GOTO_FINE_TUNING = 0;

    /**
     * 外勤选择视图
     */
    int GOTO_FIELD = 1;

    interface Presenter extends BasePresenter {

        void startAutoLocate();

        void setFineTuningData(String name, String address, double lat, double lng);

        /**
         * CheckInFragment passes the hint text currently shown for the location as mStatus.
         */
        void checkIn(String mStatus);

        /**
         * Receives the whole result Intent from the field picker, unlike setFineTuningData, which
         * gets its values already unpacked.
         */
        void fieldCheckIn(Intent data);

        void dowldImage(String cost_pic_url, String waterMarkInfo, boolean isEmpty, int ActionCode);

        void openStatisticsView();

        void ReloadLoaction();

    }

    interface View extends BaseView<Presenter> {

        /**
         * 加载中视图
         */
        void showLoadingView();

        /**
         * 有数据视图
         */
        void showCompleteView();

        void setDate(String date);

        void setCheckInSizeContent(String valueOf);

        void setTitle(String title);

        void optionsMenu(boolean visible);

        void setEntName(String name);

        void setTime(String time);

        /**
         * 获取视图绑定的Context
         */
        Context getViewContext();

        /**
         * 获取视图绑定的Intent
         */
        Intent getViewIntent();

        Marker addMarkerOptions(MarkerOptions options);

        void moveCamera(CameraUpdate update);

        /**
         * In CheckInFragment, isInRange picks both the hint text and the badge color.
         */
        void setLocationName(String name, boolean isInRange);

        String getLocationName();

        /**
         * 打开视图
         */
        void startActivity(Intent intent);

        void finishActivity();

        /**
         * 开始刷新
         */
        void RefeshLoaction();

        /**
         * 加载位置完成
         */
        void CloseReloadLoaction();

        /**
         * 开启服务
         */
        void startService(Intent intent);

        /**
         * In CheckInFragment, a true flag shows the mark, and ActionCode 0 tilts it one way while
         * any other value tilts it the other.
         */
        void updateWaterMark(Bitmap bitmap, String waterMarkInfo, boolean isEmpty, int ActionCode);

        void registerBroadCastReceiver(IntentFilter filter, BroadcastReceiver broadcastReceiver);

        void startActivityForResult(Intent intent, int code);

        void setFiledView();

        void unRegisterBroadCastReceiver(BroadcastReceiver broadcastReceiver);

    }

}
