/*
 * Finds the device's position through the Tencent location manager, marks it on the view's map,
 * centres the camera there, and turns the points of interest reported with that fix into a
 * selectable list. subscribe starts location requests and unsubscribe stops them.
 * onLocationChanged removes the listener after the first successful fix, so later updates come
 * only if findMyLocation is called again. The models list is shared state: setLocationList refills
 * it and checks the first entry, disposeItemSelect moves the check mark, and getSelectModel reads
 * it back. The constructor hands itself to the view through setPresenter.
 */
package com.melbevex.cloudoa.attendance.finetuning;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.attendance.FineTuningListShowModel;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FineTuningPresenter implements FineTuningContract.Presenter, TencentLocationListener {

    private FineTuningContract.View mView;
    private TencentLocationManager locationManager;
    private CompositeDisposable mCompositeDisposable;
    private List<FineTuningListShowModel> models;
    /**
     * Created on the first successful fix and reused afterwards; later fixes only move and rotate
     * it.
     */
    private Marker myLocation;

    FineTuningPresenter(FineTuningContract.View fineTuningView) {
        mView = fineTuningView;
        models = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        findMyLocation();
    }

    @Override
    public void unsubscribe() {
        // Relies on subscribe having run first, because locationManager is only assigned in
        // findMyLocation.
        locationManager.removeUpdates(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        // A non-zero error gives no usable fix, and the listener stays registered, so the next
        // update gets another try.
        if (error != 0) {
            // 定位失败
            LogUtils.d("定位失败，错误信息：" + s);
            return;
        }
        // Stops updates after the first good fix, so the list and the user's selection are not
        // rebuilt every interval.
        locationManager.removeUpdates(this);

        LatLng ll = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
        if (myLocation == null) {
            Bitmap bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_place_iamge).getBitmap();
            // Scales the icon to 60 by 60 pixels; the anchor of 0.5 and 1 puts the icon's bottom
            // centre on the coordinate.
            bitmap = ImageUtils.scale(bitmap, 60 ,60);
            myLocation = mView.addMarkerOptions(new MarkerOptions().position(ll)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 1f));
        }

        myLocation.setPosition(ll);

        myLocation.setRotation(tencentLocation.getBearing());

        // Centres the camera on the fix at zoom level 16.
        CameraPosition cameraPosition = new CameraPosition(
                ll, 16f
        );
        // 位置变化，重置下标，和位置信息
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mView.moveCamera(cameraUpdate);

        setLocationList(tencentLocation.getPoiList());
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        String msg = "";
        // Only status codes 2, 4 and 5 get a message; any other code logs an empty string.
        switch (i) {
            case 2:
                msg = "权限被禁止";
                break;
            case 4:
                msg = "GPS不可用";
                break;
            case 5:
                msg = "位置信息已关闭";
                break;
        }
        LogUtils.d(msg);
    }

    @Override
    public void disposeItemSelect(int position) {
        // Every item is cleared before one is set, so at most one item is checked. position must
        // be inside models, or get throws.
        for (FineTuningListShowModel item : models) {
            item.setCheck(false);
        }
        models.get(position).setCheck(true);

        mView.setPoiList(models);
    }

    @Override
    public FineTuningListShowModel getSelectModel() {
        // Returns the first checked item. Returns null when the list is empty or nothing is
        // checked, as before the first fix.
        for (FineTuningListShowModel item : models) {
            if (item.isCheck()) {
                return item;
            }
        }

        return null;
    }

    /*
     * =================================================
     * 功能方法
     * =================================================
     */
    @Override
    public void findMyLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();

        request.setRequestLevel(4);
        // The interval is 5000 ms, but updates stop after the first successful fix.
        request.setInterval(5000);

        locationManager = TencentLocationManager.getInstance(mView.getViewContext());
        locationManager.requestLocationUpdates(request, this);
    }

    private void setLocationList(List<TencentPoi> poiList) {
        // A null or empty POI list keeps the previous list and selection.
        if (poiList == null || poiList.size() == 0) {
            return;
        }
        models.clear();
        for (TencentPoi tencentPoi : poiList) {
            FineTuningListShowModel temp = new FineTuningListShowModel();
            temp.setTencentPoi(tencentPoi);
            models.add(temp);
        }

        // The first POI starts checked, so getSelectModel has a result as soon as a list is shown.
        models.get(0).setCheck(true);

        mView.setPoiList(models);
    }
}
