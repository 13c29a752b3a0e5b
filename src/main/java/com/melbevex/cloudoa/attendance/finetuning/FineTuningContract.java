/*
 * Contract between the location fine-tuning fragment and its presenter. The view exposes map
 * operations (markers, camera) and the POI list. The presenter handles row selection, the chosen
 * result and re-locating.
 */
package com.melbevex.cloudoa.attendance.finetuning;

import android.content.Context;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;

import java.util.List;

public class FineTuningContract {

    interface View extends BaseView<Presenter> {

        Context getViewContext();

        Marker addMarkerOptions(MarkerOptions markerOptions);

        void moveCamera(CameraUpdate cameraUpdate);

        void setPoiList(List<FineTuningListShowModel> fineTuningList);

    }

    interface Presenter extends BasePresenter {

        void disposeItemSelect(int position);

        /**
         * May return null, in which case the fragment keeps the screen open instead of returning a
         * result.
         */
        FineTuningListShowModel getSelectModel();

        void findMyLocation();

    }
}
