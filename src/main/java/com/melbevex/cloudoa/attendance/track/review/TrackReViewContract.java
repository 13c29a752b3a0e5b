/*
 * Holds the Intent extra keys and the presenter/view contract for the track detail screen, where
 * the presenter drives map drawing, the name and date labels, and the loading/empty overlay
 * through the View methods.
 */
package com.melbevex.cloudoa.attendance.track.review;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;

public interface TrackReViewContract {
    /**
     * Extra keys for the track id and its start time; the list presenter writes these same literal
     * strings.
     */
    String REQUEST_ID="REQUEST_ID";
    String REQUEST_DATE="REQUEST_DATE";

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
        void showLoadingView();
        void showEmptyView();
        void onComplete();
        Context getViewContext();
        /**
         * Lets the presenter read the host activity's extras without holding the activity.
         */
        Intent getIntent();
        void addMapPolyline(PolylineOptions polylineOptions);
        void addMapMark(MarkerOptions markerOptions);
        void moveCamera(CameraUpdate cameraUpdate);
        void setUserName(String name);
        void setDate(String date);
    }
}
