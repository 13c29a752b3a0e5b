/*
 * Loads one track by the id in the Intent and draws it on the map. subscribe sets the user name
 * and the date label, then getTrackData requests the positions. On a success code the positions
 * become LatLngs, a polyline is drawn, a start marker is added, an end marker is added when there
 * are at least two points, and the camera centers on the first point at zoom 16. Failure codes and
 * errors end loading and show a toast; empty data only ends loading, with no empty view.
 */
package com.melbevex.cloudoa.attendance.track.review;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.AttendanceTrackService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.attendance.track.AttendTrackPosition;
import com.melbevex.cloudoa.dto.attendance.track.TrackDetailReq;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrackReViewPresenter implements TrackReViewContract.Presenter {

    private TrackReViewContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    TrackReViewPresenter(TrackReViewContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Either extra may be missing; the id is passed on unchanged, possibly null.
        String request_id = mView.getIntent().getStringExtra(TrackReViewContract.REQUEST_ID);
        String request_date = mView.getIntent().getStringExtra(TrackReViewContract.REQUEST_DATE);
        mView.setUserName(MyApplication.getInstance().getCurrentUser().getName());
        if (!StringUtils.isTrimEmpty(request_date)) {
            // Keeps the text before the first space, so a "yyyy-MM-dd HH:mm:ss" start time shows
            // only its yyyy-MM-dd part.
            mView.setDate(request_date.split(" ")[0]);
        }
        getTrackData(request_id);
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    //获取用户的定位信息
    private void getTrackData(String id) {
        mView.showLoadingView();
        TrackDetailReq req = new TrackDetailReq();
        req.setTrackId(id);
        Disposable mDisposable = RetrofitUtils.getRetrofit().create(AttendanceTrackService.class)
                .getTrackDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResp<List<AttendTrackPosition>>>() {
                    @Override
                    public boolean test(BaseResp<List<AttendTrackPosition>> resp) throws Exception {
                        // Runs on the main thread; a non-success code shows the server message,
                        // hides the overlay, and stops the response from reaching the success
                        // consumer.
                        if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                            return true;
                        } else {
                            ToastUtils.showShort(resp.msg);
                            mView.onComplete();
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<BaseResp<List<AttendTrackPosition>>>() {
                    @Override
                    public void accept(BaseResp<List<AttendTrackPosition>> resp) throws Exception {
                        // The overlay is hidden before drawing, so a response with no points
                        // leaves a blank map rather than the empty view.
                        mView.onComplete();
                        if (null != resp.data && 0 != resp.data.size()) {
                            //组装线路
                            List<LatLng> latLngs = new ArrayList<>();
                            for (AttendTrackPosition item : resp.data) {
                                // Latitude and longitude arrive as strings and must parse as
                                // doubles; a null or malformed value throws here, and RxJava
                                // passes that to the error consumer, which shows the wrong_data
                                // toast.
                                latLngs.add(new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude())));
                            }
                            PolylineOptions polylineOptions = new PolylineOptions()
                                    .addAll(latLngs)
                                    .color(ColorUtils.getColor(R.color.theme_blue_color))
                                    .width(25);
                            mView.addMapPolyline(polylineOptions);

                            //标记出起始点
                            mView.addMapMark(new MarkerOptions()
                                    .rotation(0)
                                    .position(latLngs.get(0))
                                    .icon(getBitmapDescriptor(R.drawable.location_iamge_start))
                                    .anchor(0.5f, 1));
                            // With a single point only the start marker is drawn; with two or
                            // more, the last point gets the end marker.
                            if (1 < latLngs.size()) {
                                mView.addMapMark(new MarkerOptions()
                                        .rotation(0)
                                        .position(latLngs.get(latLngs.size() - 1))
                                        .icon(getBitmapDescriptor(R.drawable.location_iamge_end))
                                        .anchor(0.5f, 1));
                            }

                            //移动地图中心点和缩放比例
                            CameraPosition cameraPosition = new CameraPosition(latLngs.get(0), 16);
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                            mView.moveCamera(cameraUpdate);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        mView.onComplete();
                        LogUtils.e(error);
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(mDisposable);
    }

    /**
     * Loads the drawable, scales its bitmap to 50×60 pixels, and wraps the result in a new
     * descriptor, so both markers share one size whatever the drawable's own size.
     */
    private BitmapDescriptor getBitmapDescriptor(int id) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(id);
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ImageUtils.scale(bitmapDescriptor.getBitmap(), 50, 60));
        return bitmapDescriptor;
    }
}
