/*
 * Drives the attendance check-in screen: it reads launch extras, fetches the attendance
 * configuration and today's check-in count, tracks the device position and posts office or field
 * check-ins. Position arrives through MyBroadcastReceiver, which reads a TencentLocation from the
 * in-memory cache, or through setFineTuningData. Both paths move one shared map marker and store
 * the place names that later go into CheckInReq. updateBottomHint compares each position with the
 * configured point and radius to tell the view whether check-in is in range. All RxJava work is
 * collected in one CompositeDisposable that unsubscribe clears. subscribe must run first, because
 * it calls init, which registers the receiver and starts location.
 */
package com.melbevex.cloudoa.attendance.checkin;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.field.FieldActivity;
import com.melbevex.cloudoa.attendance.service.PositionService;
import com.melbevex.cloudoa.attendance.statistics.StatisticsActivity;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.AttendanceService;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.attendance.CheckConfigResp;
import com.melbevex.cloudoa.dto.attendance.CheckInListReq;
import com.melbevex.cloudoa.dto.attendance.CheckInListResp;
import com.melbevex.cloudoa.dto.attendance.CheckInReq;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.DistanceUtils;
import com.melbevex.cloudoa.utils.MyDeviceUtils;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdate;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CheckInPresenter implements CheckInContract.Presenter {
    /**
     * The view is used for both UI updates and its Context, so every callback below assumes it is
     * still attached until unsubscribe clears the pending streams.
     */
    private CheckInContract.View mView;
    /**
     * Short place name sent as the address name; set by location updates or fine-tuning, and
     * replaced by the configured remark or group name when an office position is in range.
     */
    private String locationName;
    private String locationDetailName;
    /**
     * Single map marker for the current position; null means no position has arrived yet, which
     * makes both check-in methods refuse with a toast.
     */
    private Marker myLocation;
    private MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Either CheckInContract.FIELD or OFFICE, read from the launch intent in init; it selects the
     * request flow, the time label, the statistics type and the list query type.
     */
    private int checkInType;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Stays null until the configuration request succeeds, so positions reported before that are
     * shown without a range check.
     */
    private CheckConfigResp checkConfig;
    private boolean fineTuning;
    private String water_mark_image;
    private String oaWaterMark_img;
    private String water_mark_text;
    private String oaWaterMark_text;
    private List<String> idList;
    private boolean water_mark;
    private boolean outside;
    private int water_mark_direction;

    /**
     * setPresenter is called last so the view receives a presenter whose disposables and receiver
     * already exist.
     */
    CheckInPresenter(CheckInContract.View mView) {
        this.mView = mView;
        this.mCompositeDisposable = new CompositeDisposable();
        this.myBroadcastReceiver = new MyBroadcastReceiver();
        this.mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // All watermark values come from launch extras; when "water_mark_direction" is absent it
        // defaults to 0 and the booleans default to false.
        Intent intent = mView.getViewIntent();
        water_mark_image = intent.getStringExtra("water_mark_image");
        water_mark_text = intent.getStringExtra("water_mark_text");
        idList = intent.getStringArrayListExtra("water_mark_list");
        water_mark = intent.getBooleanExtra("water_mark", false);
        outside = intent.getBooleanExtra("outside_type", false);
        water_mark_direction = intent.getIntExtra("water_mark_direction", 0);
        if (outside) {
            mView.setTitle("外勤签到");
            mView.optionsMenu(true);
        } else {
            mView.setTitle("签到");
            mView.optionsMenu(false);
        }
        // init runs before the watermark download so the marker reset, receiver registration and
        // location start happen even if no watermark URL was passed.
        init();
        if (water_mark_image != null) {
            dowldImage(water_mark_image, water_mark_text, water_mark, water_mark_direction);
        }
    }

    @Override
    public void unsubscribe() {
        // The "exit_view" extra is sent to the same PositionService that startAutoLocate starts,
        // telling it the screen is leaving.
        Intent intent = new Intent(mView.getViewContext(), PositionService.class);
        intent.putExtra("exit_view", true);
        mView.startService(intent);

        mView.unRegisterBroadCastReceiver(myBroadcastReceiver);
        // clear() disposes the pending streams but keeps the composite usable, so a later
        // subscribe can add new ones.
        mCompositeDisposable.clear();
    }

    @Override
    public void setFineTuningData(String locationName, String locationDetailName, double latitude, double longitude) {
        this.fineTuning = true;
        this.locationName = locationName;
        this.locationDetailName = locationDetailName;
        updateBottomHint(longitude, latitude, locationName);

        LatLng myLatLng = new LatLng(latitude, longitude);
        if (myLocation == null) {
            Bitmap bmSrc = BitmapDescriptorFactory.fromResource(R.drawable.location_place_iamge).getBitmap();
            Bitmap bm = ImageUtils.scale(bmSrc, 60, 60);
            // Anchor (0.5, 1) pins the bottom centre of the 60x60 icon to the coordinate.
            MarkerOptions markerOptions = new MarkerOptions().position(myLatLng).icon(BitmapDescriptorFactory.fromBitmap(bm)).anchor(0.5f, 1f);
            myLocation = mView.addMarkerOptions(markerOptions);
        }
        myLocation.setPosition(myLatLng);
        // Zoom level 16 matches the camera used for automatic location updates.
        CameraPosition cameraPosition = new CameraPosition(myLatLng, 16);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mView.moveCamera(cameraUpdate);
    }

    @Override
    public void checkIn(String str) {
        if (myLocation == null) {
            ToastUtils.showShort(R.string.no_location_data);
            return;
        }
        // The caller passes the text currently shown for the location; when it equals this fixed
        // literal, the check-in is refused with a toast instead of being sent.
        if (str.equals("您不在打卡范围内")) {
            ToastUtils.showShort(R.string.no_location_datas);
            return;
        }
        // Field check-ins are not posted here; FieldActivity is opened to collect extra data and
        // the request is sent from fieldCheckIn.
        if (CheckInContract.FIELD == checkInType) {
            Intent intent = new Intent(mView.getViewContext(), FieldActivity.class);
            mView.startActivityForResult(intent, CheckInContract.GOTO_FIELD);
            return;
        }

        mView.showLoadingView();
        // The emitter sends one request built from the marker's current position and never
        // completes after onNext, so the completion callback below fires only on the
        // zero-coordinate branch; on success the loading view is closed in doOnNext.
        Disposable disposable = Observable.create((ObservableEmitter<CheckInReq> e) -> {
            LatLng latLng = myLocation.getPosition();
            double longitude = latLng.getLongitude();
            double latitude = latLng.getLatitude();
            // A coordinate of exactly 0 is treated as a missing fix, and the stream completes
            // without sending anything.
            if (longitude == 0) {
                ToastUtils.showShort("签到地址获取有误，请刷新重试");
                e.onComplete();
                return;
            }
            if (latitude == 0) {
                ToastUtils.showShort("签到地址获取有误，请刷新重试");
                e.onComplete();
                return;
            }

            CheckInReq checkInReq = new CheckInReq();
            checkInReq.setAddressName(locationName);
            checkInReq.setAddress(locationDetailName);
            checkInReq.setLongitude(longitude);
            checkInReq.setLatitude(latitude);
            // Type "0" marks an office check-in; uploadFiledData sends "1" for field check-ins.
            checkInReq.setType("0");
            checkInReq.setDeviceId(MyDeviceUtils.getUniqueDeviceId());
            e.onNext(checkInReq);
        }).subscribeOn(Schedulers.io())
                .flatMap(checkInReq -> RetrofitUtils.getRetrofit().create(AttendanceService.class)
                        .addCheckIn(checkInReq))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseResp -> {
                    mView.showCompleteView();
                    // msgHintType 1 asks for a dialog the user must confirm; any other value,
                    // including null, shows a short toast with the same message.
                    if (baseResp.msgHintType != null && 1 == baseResp.msgHintType) {
                        DialogUtils.alertMakeSureDialog(mView.getViewContext(), baseResp.msg);
                    } else {
                        ToastUtils.showShort(baseResp.msg);
                    }
                })
                .flatMap(baseResp -> getCheckInSizeObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> {
                }, throwable -> {
                    // Debug builds show and log the raw exception; release builds show a generic
                    // failure text and write the error to the log file.
                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    } else {
                        ToastUtils.showShort("签到失败");
                        LogUtils.file(throwable);
                    }
                }, () -> mView.showCompleteView());

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void fieldCheckIn(Intent intent) {
        if (myLocation == null) {
            ToastUtils.showShort(R.string.no_location_data);
            return;
        }

        mView.showLoadingView();
        Observable<Object> observable;
        // When the temporary image exists, it is uploaded first and its server id is attached to
        // the check-in; without it the request goes out with an empty picture id.
        if (FileUtils.isFileExists(FileConstants.IMAGE_TEMP)) {
            observable = NetFileUtils.uploadFile(new File(FileConstants.IMAGE_TEMP))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(baseResp -> {
                        // Non-success upload responses are dropped here after closing the loading
                        // view and showing the server message, so no check-in is posted for a
                        // failed upload.
                        if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                            return true;
                        }
                        mView.showCompleteView();
                        ToastUtils.showShort(baseResp.msg);
                        return false;
                    })
                    .flatMap(baseResp -> uploadFiledData(baseResp.data.getId(),
                            intent.getStringExtra("field_string")));
        } else {
            observable = uploadFiledData("", intent.getStringExtra("field_string"));
        }

        Disposable disposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResp -> {
                }, throwable -> {
                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    } else {
                        ToastUtils.showShort("外勤签到失败");
                        LogUtils.file(throwable);
                    }
                }, () -> mView.showCompleteView());

        mCompositeDisposable.add(disposable);
    }

    private Observable<Object> uploadFiledData(String id, String mark) {
        // Builds the field check-in from the marker position with the same zero-coordinate guard
        // as checkIn; observeOn(io) moves the network call onto the io thread while the request
        // itself is built on the subscribing thread.
        return Observable.create((ObservableEmitter<CheckInReq> e) -> {
            LatLng latLng = myLocation.getPosition();
            double longitude = latLng.getLongitude();
            double latitude = latLng.getLatitude();
            if (longitude == 0) {
                ToastUtils.showShort("签到地址获取有误，请刷新重试");
                e.onComplete();
                return;
            }
            if (latitude == 0) {
                ToastUtils.showShort("签到地址获取有误，请刷新重试");
                e.onComplete();
                return;
            }

            CheckInReq checkInReq = new CheckInReq();
            checkInReq.setAddressName(locationName);
            checkInReq.setAddress(locationDetailName);
            checkInReq.setLongitude(longitude);
            checkInReq.setLatitude(latitude);
            checkInReq.setType("1");
            checkInReq.setDeviceId(MyDeviceUtils.getUniqueDeviceId());
            // id is the uploaded picture id, or an empty string when no image was taken.
            checkInReq.setPictureId(id);
            checkInReq.setRemark(mark);
            e.onNext(checkInReq);
        }).observeOn(Schedulers.io())
                .flatMap(checkInReq -> RetrofitUtils.getRetrofit().create(AttendanceService.class)
                        .addCheckIn(checkInReq))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseResp -> {
                    mView.showCompleteView();
                    if (baseResp.msgHintType != null && 1 == baseResp.msgHintType) {
                        DialogUtils.alertMakeSureDialog(mView.getViewContext(), baseResp.msg);
                    } else {
                        ToastUtils.showShort(baseResp.msg);
                    }
                })
                .flatMap(baseResp -> getCheckInSizeObservable());
    }

    @Override
    public void startAutoLocate() {
        // Only fine location is requested; PositionService is started only after the permission is
        // granted.
        List<String> mPermissionList = new ArrayList<>();
        mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        ReqPermissionUtils.reqPermission(mView.getViewContext(), mPermissionList, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                mView.startService(new Intent(mView.getViewContext(), PositionService.class));
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(R.string.no_permission_hint);
            }
        });
    }

    @Override
    public void ReloadLoaction() {
        mView.RefeshLoaction();
        startAutoLocate();
        mView.CloseReloadLoaction();
        ToastUtils.showShort("刷新定位成功");
    }

    @Override
    public void openStatisticsView() {
        Intent intent = new Intent(mView.getViewContext(), StatisticsActivity.class);
        // Any type other than FIELD opens statistics as OFFICE data.
        if (CheckInContract.FIELD == checkInType) {
            intent.putExtra("data_type", CheckInContract.FIELD);
        } else {
            intent.putExtra("data_type", CheckInContract.OFFICE);
        }
        mView.startActivity(intent);
    }

    @Override
    public void dowldImage(String url, String water_mark_image_text, boolean water_mark_select, int water_mark_direction) {
        Disposable disposable = RetrofitUtils.getRetrofit().create(FileService.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    byte[] data = responseBody.bytes();
                    Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
                    mView.updateWaterMark(bm, water_mark_image_text, water_mark_select, water_mark_direction);
                }, throwable -> {
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (StringUtils.isTrimEmpty(action)) {
                return;
            }

            // The location is not carried in the intent; it is read from the memory cache under
            // the same key as the action, so the sender must store it there before broadcasting.
            if ("attendance_tract_location_refresh".equals(action)) {
                TencentLocation location = (TencentLocation) CacheMemoryUtils.getInstance()
                        .get("attendance_tract_location_refresh");
                if (location != null) {
                    onLocationChanged(location);
                }
            }
        }
    }

    /**
     * Hides the loading view, moves the shared marker and camera to the new fix, then stores the
     * place names before updateBottomHint, which may overwrite locationName with the configured
     * name.
     */
    private void onLocationChanged(TencentLocation tencentLocation) {
        mView.showCompleteView();
        LatLng myLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
        if (myLocation == null) {
            Bitmap bmSrc = BitmapDescriptorFactory.fromResource(R.drawable.location_place_iamge).getBitmap();
            Bitmap bm = ImageUtils.scale(bmSrc, 60, 60);
            MarkerOptions markerOptions = new MarkerOptions().position(myLatLng).icon(BitmapDescriptorFactory.fromBitmap(bm)).anchor(0.5f, 1f);
            myLocation = mView.addMarkerOptions(markerOptions);
        }
        myLocation.setPosition(myLatLng);
        CameraPosition cameraPosition = new CameraPosition(myLatLng, 16);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mView.moveCamera(cameraUpdate);

        locationName = tencentLocation.getName();
        locationDetailName = tencentLocation.getAddress();
        updateBottomHint(tencentLocation.getLongitude(), tencentLocation.getLatitude(), tencentLocation.getName());
    }

    private void init() {
        // Resetting the marker makes check-in wait for a fresh position each time the screen
        // subscribes.
        myLocation = null;
        // A missing "check_in_type" extra defaults to OFFICE.
        checkInType = mView.getViewIntent().getIntExtra("check_in_type", CheckInContract.OFFICE);
        if (CheckInContract.FIELD == checkInType) {
            mView.setFiledView();
        }
        // The date label is the current day as yyyy-MM-dd followed by the Chinese weekday name.
        mView.setDate(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                + " " + TimeUtils.getChineseWeek(new Date()));
        mView.setEntName("当前企业：" + MyApplication.mEntName);

        initSingInTimer();

        // The configuration is stored before today's count is requested; later position updates
        // use it for the range check.
        Disposable disposable = RetrofitUtils.getRetrofit().create(AttendanceService.class)
                .getAttendConfig()
                .subscribeOn(Schedulers.io())
                .doOnNext(attendanceConfigRespBaseResp -> checkConfig = attendanceConfigRespBaseResp.data)
                .flatMap(attendanceConfigRespBaseResp -> getCheckInSizeObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResp -> { }, throwable -> {
                if (MyApplication.DEBUG) {
                    ToastUtils.showShort(throwable.toString());
                    LogUtils.e(throwable);
                } else {
                    // In release builds, a missing network connection shows a network hint; other
                    // errors show a data-error hint and are written to the log file.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.file(throwable);
                    }
                }
            });
        mCompositeDisposable.add(disposable);

        // The receiver is registered before location starts so the first broadcast from
        // PositionService is not missed.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("attendance_tract_location_refresh");
        mView.registerBroadCastReceiver(intentFilter, myBroadcastReceiver);
        startAutoLocate();
    }

    private void initSingInTimer() {
        // interval(0, 1s) ticks immediately and then once per second, refreshing the HH:mm:ss
        // label with the text for the current check-in type.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    String timeStr = TimeUtils.getNowString(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()));
                    if (CheckInContract.FIELD == checkInType) {
                        mView.setTime(StringUtils.getString(R.string.tract_sing_in_time, timeStr));
                    } else {
                        mView.setTime(StringUtils.getString(R.string.sing_in_time, timeStr));
                    }
                }, Throwable::printStackTrace);

        mCompositeDisposable.add(disposable);
    }

    /**
     * Requests page 1 of up to 20 of today's check-ins of the current type, with start and end
     * both set to today, and uses only the reported total size.
     */
    private Observable<BaseResp<CheckInListResp>> getCheckInSizeObservable() {
        return Observable.create((ObservableEmitter<PageReq<CheckInListReq>> e) -> {
            PageReq<CheckInListReq> pageReq = new PageReq<>();
            pageReq.setCurrentPage(1L);
            pageReq.setPageSize(20L);

            CheckInListReq checkInListReq = new CheckInListReq();
            String todayDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            checkInListReq.setStartTime(todayDate);
            checkInListReq.setEndTime(todayDate);
            checkInListReq.setType(checkInType);
            pageReq.setData(checkInListReq);

            e.onNext(pageReq);
        }).observeOn(Schedulers.io())
                .flatMap(pageReq -> RetrofitUtils.getRetrofit().create(AttendanceService.class)
                        .getCheckInList(pageReq))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseResp -> {
                    // Non-success responses leave the summary text unchanged.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        return;
                    }

                    CheckInListResp checkInListResp = baseResp.data;
                    Long total = checkInListResp.getPageResult().getTotalSize();
                    // A total of 0 shows the "not yet checked in" text with the user's name; a
                    // total of 3, for example, shows the count text with the name and "3".
                    if (1L > total) {
                        mView.setCheckInSizeContent(StringUtils.getString(R.string.un_check_in_size_hint,
                                MyApplication.getInstance().getCurrentUser().getName()));
                    } else {
                        mView.setCheckInSizeContent(StringUtils.getString(R.string.check_in_size_hint,
                                MyApplication.getInstance().getCurrentUser().getName(),
                                String.valueOf(total)));
                    }
                });
    }

    /**
     * Decides the displayed place name and the in-range flag passed to the view. Field check-ins
     * are always in range; office check-ins are out of range until a configuration with a location
     * has arrived.
     */
    private void updateBottomHint(double currentLongitude, double currentLatitude, String currentLocationName) {
        String selfLocationName;
        if (CheckInContract.FIELD == checkInType) {
            selfLocationName = currentLocationName;
            mView.setLocationName(selfLocationName, true);
            return;
        }

        if (checkConfig == null) {
            selfLocationName = currentLocationName;
            mView.setLocationName(selfLocationName, false);
            return;
        }

        // Only when both configured coordinates are null is there no point to measure against, so
        // the position is shown as out of range.
        if (checkConfig.getLongitude() == null && checkConfig.getLatitude() == null) {
            selfLocationName = currentLocationName;
            mView.setLocationName(selfLocationName, false);
            return;
        }

        double distance = DistanceUtils.calcDistance(currentLongitude, currentLatitude,
                checkConfig.getLongitude(), checkConfig.getLatitude());
        // The distance is compared directly with allowDeviation in whatever unit calcDistance
        // returns; for example, with an allowance of 300, a distance of 450 is out of range and
        // 120 is in range.
        if (distance > checkConfig.getAllowDeviation()) {//超出失败
            selfLocationName = currentLocationName;
            mView.setLocationName(selfLocationName, false);
        } else {
            // Inside the range, the configured address remark is preferred as the place name,
            // falling back to the group name when the remark is blank; this value is what a later
            // check-in sends as the address name.
            if (!StringUtils.isTrimEmpty(checkConfig.getAddressRemark())) {
                locationName = checkConfig.getAddressRemark();
            } else {
                locationName = checkConfig.getGroupName();
            }
            mView.setLocationName(locationName, true);
        }
    }
}
