/*
 * Drives the track check-in screen by sending the user's start and stop requests to
 * PositionService as Intents and redrawing the map from the broadcasts that service sends back.
 * subscribe shows the date, company and track count, starts a one-second clock for the button
 * label, registers the receiver and then sends a check_track request; unsubscribe tells the
 * service the view is leaving and tears those down. The receiver reads locations and saved track
 * points from CacheMemoryUtils under keys equal to each action name, so the service must store
 * them before broadcasting. The dispose flag blocks taps while a request is pending, and tracking
 * decides both the button text and whether new fixes extend the drawn line.
 */
package com.melbevex.cloudoa.attendance.track.collection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.attendance.service.PositionService
import com.melbevex.cloudoa.base.MyApplication
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils
import com.melbevex.cloudoa.data.remote.service.AttendanceTrackService
import com.melbevex.cloudoa.dto.attendance.track.AttendTrackPosition
import com.melbevex.cloudoa.utils.ReqPermissionUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory
import com.tencent.mapsdk.raster.model.CameraPosition
import com.tencent.mapsdk.raster.model.LatLng
import com.tencent.mapsdk.raster.model.Marker
import com.tencent.mapsdk.raster.model.MarkerOptions
import com.tencent.mapsdk.raster.model.Polyline
import com.tencent.mapsdk.raster.model.PolylineOptions
import com.tencent.tencentmap.mapsdk.map.CameraUpdate
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CollectionPresenter(val mView: CollectionContract.View) : CollectionContract.Presenter {


    /** 标记 */
    private var myLocation: Marker? = null
    /**
     * Marker at the first point of the current track; removed when a successful stop broadcast
     * arrives.
     */
    private var srartMarker: Marker? = null
    private val mCompositeDisposable = CompositeDisposable()
    private val myBroadcastReceiver = MyBroadcastReceiver()
    /** 位置名称  */
    private var locationName: String? = null
    private var locationDetailName: String? = null
    /**
     * True while a track is being recorded; changed only by the service's finish broadcasts, never
     * directly by a tap.
     */
    private var tracking = false
    /**
     * Seeded from the server in initData, then raised by one on each successful stop so the label
     * updates without another request.
     */
    private var trackCount: Int = 0
    /**
     * Null until the first fix, which zooms to level 16; later fixes only pan, keeping whatever
     * zoom the user has chosen.
     */
    private var cameraSigma: CameraUpdate? = null
    /**
     * Set when a request goes to the service and cleared by any of the three finish broadcasts;
     * while set, track button taps are ignored.
     */
    private var dispose = false
    /**
     * Every segment drawn for the current track, kept so a stop can remove them all from the map.
     */
    private var polyLines = ArrayList<Polyline>()
    /**
     * End point of the drawn line; the next fix is joined to it, and null means no segment can be
     * drawn yet.
     */
    private var lastLatLng: LatLng? = null

    override fun subscribe() {

        initData()
        // Runs after initData so the receiver is already registered when the check_finish reply
        // arrives.
        checkTrackService()
    }

    override fun unsubscribe() {
        val intent = Intent(mView.getContext(), PositionService::class.java)
        // Tells the service this screen is leaving.
        intent.putExtra("exit_view", true)
        mView.startService(intent)
        mView.unRegisterReceiver(myBroadcastReceiver)
        // clear, unlike dispose, cancels the clock and any pending count request while leaving the
        // container reusable for a later subscribe.
        mCompositeDisposable.clear()
    }


    /**
     * 处理签到轨迹按钮单击事件
     */
    override fun disposeTrackButtonClick() {
        val permissions = arrayListOf("android.permission.ACCESS_FINE_LOCATION")
        ReqPermissionUtils.reqPermission(mView.getContext(), permissions, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // A start or stop request is still pending, so this tap is dropped.
                if (dispose) {
                    return
                }
                // The tap ends a running track or starts a new one; the actual state change waits
                // for the service's reply.
                if (tracking) {
                    endTrackCheckIn()
                } else {
                    startTrackCheckIn()
                }
            }

            override fun onDenied() {
                ToastUtils.showShort(R.string.no_permission_hint)
            }
        })
    }

    /**
     * 初始信息
     */
    private fun initData() {
        // Without a logged-in user the screen closes before anything is registered or requested.
        if (MyApplication.getInstance().currentUser == null) {
            mView.closeView()
            return
        }

        // Date as yyyy-MM-dd followed by a space and the Chinese weekday name.
        val today = (TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " "
                + TimeUtils.getChineseWeek(Date(System.currentTimeMillis())))
        mView.setTime(today)
        mView.setEntContent("当前企业：" + MyApplication.getInstance().currentUser.entName)

        initSingInTimer()

        // 初始化广播
        val intentFilter = IntentFilter()
        // Only these four actions reach the receiver below.
        intentFilter.addAction("attendance_tract_location_check_finish")
        intentFilter.addAction("attendance_tract_location_start_finish")
        intentFilter.addAction("attendance_tract_location_refresh")
        intentFilter.addAction("attendance_tract_location_end_finish")
        mView.registerReceiver(myBroadcastReceiver, intentFilter)

        val retrofit = RetrofitUtils.getRetrofit().create(AttendanceTrackService::class.java)
        val disposable = retrofit.getTrackCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResp ->
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.status, baseResp.code)) {
                        // The count arrives untyped and is cast to Number, so a decoded 3.0
                        // becomes 3; non-success codes leave the label unchanged and errors are
                        // only printed.
                        trackCount = (baseResp.data as Number).toInt()
                        mView.setCheckInSizeContent(StringUtils.getString(R.string.track_size_hint, MyApplication.getInstance().currentUser.name, baseResp.data))
                    }
                }, { throwable -> throwable.printStackTrace() })
        mCompositeDisposable.add(disposable)

    }

    /**
     * Inner so it can update the presenter's fields and map objects.
     */
    inner class MyBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "attendance_tract_location_refresh" -> {
                    // Expects the service to have cached a TencentLocation under this key before
                    // broadcasting; the entry is left in the cache.
                    val location = CacheMemoryUtils.getInstance().get("attendance_tract_location_refresh") as TencentLocation
                    onLocationChanged(location)

                }
                "attendance_tract_location_check_finish" -> {
                    mView.showCompleteView()
                    dispose = false
                    // When a track is already running, the cached points redraw the route as one
                    // polyline, for example A, B, C gives line A-B-C with the start marker at A
                    // and lastLatLng at C, so the next fix D adds segment C-D.
                    val track = intent!!.getBooleanExtra("track", false)
                    if (track) {
                        val attendTracks = CacheMemoryUtils.getInstance().get("attendance_tract_location_check_finish") as List<AttendTrackPosition>?
                        if (attendTracks != null && attendTracks.isNotEmpty()) {
                            val latLngs = ArrayList<LatLng>()
                            for (attendTrack in attendTracks) {
                                // Coordinates are stored as strings; a non-numeric value makes
                                // parseDouble throw.
                                val lat = java.lang.Double.parseDouble(attendTrack.latitude)
                                val lng = java.lang.Double.parseDouble(attendTrack.longitude)
                                latLngs.add(LatLng(lat, lng))
                            }
                            addPolyline(latLngs)
                            addStartMark(latLngs[0])
                            lastLatLng = latLngs[latLngs.size - 1]
                        }
                        // The cached points are dropped after use so a later check cannot redraw
                        // them.
                        CacheMemoryUtils.getInstance().remove("attendance_tract_location_check_finish")
                    }
                    tracking = track
                }
                "attendance_tract_location_start_finish" -> {
                    mView.showCompleteView()
                    dispose = false
                    // tracking is set before onLocationChanged, so with lastLatLng null that call
                    // only records this fix as the line's start and draws no segment.
                    tracking = intent!!.getBooleanExtra("start", false)
                    if (tracking) {
                        val location = CacheMemoryUtils.getInstance().get("attendance_tract_location_start_finish") as TencentLocation
                        onLocationChanged(location)
                        addStartMark(LatLng(location.latitude, location.longitude))
                    }
                }
                "attendance_tract_location_end_finish" -> {
                    mView.showCompleteView()
                    dispose = false
                    val stop = intent!!.getBooleanExtra("stop", false)
                    // A failed stop leaves tracking true, so the drawn line and marker stay.
                    tracking = !stop
                    if (stop) {
                        // A successful stop clears every segment, the start point and the start
                        // marker, then counts the finished track.
                        for (polyline in polyLines) {
                            polyline.remove()
                        }
                        polyLines.clear()
                        lastLatLng = null
                        if (srartMarker != null) {
                            srartMarker?.remove()
                        }
                        ++trackCount
                        mView.setCheckInSizeContent(StringUtils.getString(R.string.track_size_hint, MyApplication.getInstance().currentUser.name, trackCount))
                    }
                }
            }
        }
    }

    /**
     * 检测签点服务
     */
    private fun checkTrackService() {
        val permissions = arrayListOf("android.permission.ACCESS_FINE_LOCATION")
        ReqPermissionUtils.reqPermission(mView.getContext(), permissions, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // Loading stays visible and taps stay blocked until the check_finish broadcast.
                mView.showLoadingView()
                dispose = true
                val intent = Intent(mView.getContext(), PositionService::class.java)
                intent.putExtra("check_track", true)
                mView.startService(intent)
            }

            override fun onDenied() {
                ToastUtils.showShort(R.string.no_permission_hint)
            }
        })
    }

    private fun initSingInTimer() {
        // The initial delay of 0 fills the label at once, then every second; the template follows
        // tracking, so it switches within a second of a state change.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val time = TimeUtils.getNowString(SimpleDateFormat("HH:mm:ss", Locale.getDefault()))
                    if (tracking) {
                        mView.setCheckInButtonContent(StringUtils.getString(R.string.tract_sing_put_time, time))
                    } else {
                        mView.setCheckInButtonContent(StringUtils.getString(R.string.tract_sing_in_time, time))
                    }
                }, { throwable -> throwable.printStackTrace() })
        mCompositeDisposable.add(disposable)
    }


    private fun onLocationChanged(location: TencentLocation) {
        val latLng = LatLng(location.latitude, location.longitude)

        if (myLocation == null) {
            // The position marker is created once, with a 50 by 60 icon anchored at bottom centre
            // so its tip sits on the point, and only moved afterwards.
            var bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_place_iamge).bitmap
            bitmap = ImageUtils.scale(bitmap, 50, 60)
            val options = MarkerOptions()
                    .rotation(0f)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 1f)
            myLocation = mView.addMarkerOptions(options)
        }
        myLocation!!.position = latLng
        if (cameraSigma == null) {
            cameraSigma = CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 16f))
        } else {
            cameraSigma = CameraUpdateFactory.newLatLng(latLng)
        }
        mView.moveCamera(cameraSigma!!)

        locationName = location.name
        locationDetailName = location.address
        // Blank names are skipped, so the previous location text stays.
        if (!StringUtils.isTrimEmpty(locationName)) {
            mView.setLocationContent(locationName!!)
        }

        // Each new fix adds its own two-point segment from lastLatLng, all stored in polyLines.
        if (tracking) {
            if (lastLatLng == null) {
                lastLatLng = latLng
                return
            }
            val latLngs = ArrayList<LatLng>()
            latLngs.add(lastLatLng!!)
            latLngs.add(latLng)
            addPolyline(latLngs)
            lastLatLng = latLng
        }
    }

    /**
     * 开始签到轨迹
     */
    private fun startTrackCheckIn() {
        // Set before the service starts so a second tap cannot send a duplicate request.
        dispose = true
        mView.showLoadingView()
        val intent = Intent(mView.getContext(), PositionService::class.java)
        intent.putExtra("start_track", true)
        mView.startService(intent)
    }

    /**
     * 结束签到轨迹
     */
    private fun endTrackCheckIn() {
        // Same blocking as a start; tracking only changes when the end_finish broadcast says the
        // stop succeeded.
        dispose = true
        mView.showLoadingView()

        val intent = Intent(mView.getContext(), PositionService::class.java)
        intent.putExtra("stop_track", true)
        mView.startService(intent)
    }

    private fun addPolyline(latLngList: List<LatLng>) {
        val options = PolylineOptions()
                .addAll(latLngList)
                .color(ColorUtils.getColor(R.color.theme_blue_color))
                .width(25f)
        val addPolyline = mView.addMapPolyline(options)
        // Tracked so a successful stop can remove it.
        polyLines.add(addPolyline)
    }

    private fun addStartMark(latLng: LatLng) {
        var bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_iamge_start).bitmap
        bitmap = ImageUtils.scale(bitmap, 50, 60)
        val options = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 1f)
        // Overwrites the reference, so only the most recent start marker can be removed later.
        srartMarker = mView.addMarkerOptions(options)
    }


}
