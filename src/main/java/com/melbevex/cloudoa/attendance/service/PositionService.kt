/*
 * Runs a background service that receives Tencent location updates every five seconds, keeps the
 * newest fix in CacheMemoryUtils and broadcasts a refresh so a screen can redraw it. Boolean
 * extras on intents sent to onStartCommand check for, start or stop a server-side track, and the
 * track id the server returns is held in taskId. While taskId is non-blank, each new fix is
 * uploaded, the service runs in the foreground with a notification, and a silent clip plays on a
 * loop; a successful stop undoes all of this. Results go back to the screen as broadcasts, and
 * larger data sits in CacheMemoryUtils under a key equal to the broadcast action. Every network
 * call subscribes on the io scheduler and is kept in one CompositeDisposable, which onDestroy
 * clears.
 */
package com.melbevex.cloudoa.attendance.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.attendance.track.collection.TrackCollectionActivity
import com.melbevex.cloudoa.base.MyApplication
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils
import com.melbevex.cloudoa.data.remote.service.AttendanceTrackService
import com.melbevex.cloudoa.dto.attendance.track.AttendTrackPosition
import com.melbevex.cloudoa.dto.attendance.track.TrackPositionAddReq
import com.melbevex.cloudoa.dto.attendance.track.TrackStartReq
import com.melbevex.cloudoa.dto.attendance.track.TrackStopReq
import com.melbevex.cloudoa.utils.notification.NotificationUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 定位服务
 */
class PositionService : Service(), TencentLocationListener {

    /**
     * Intent extra keys, each read as a boolean that defaults to false, so a caller sets only the
     * actions it wants.
     */
    companion object{
        /**
         * Update interval in milliseconds: 5*1000 = 5000, or five seconds.
         */
        const val GET_LOCATION_TIME_INTERVAL = 5*1000L
        // 检查是否有进行中的任务，并广播结果
        const val CHECK_TRACK = "check_track"
        // 开启任务
        const val START_TRACK = "start_track"
        // 结束任务
        const val STOP_TRACK = "stop_track"
        // 退出界面（无任务时停止服务）
        const val EXIT_VIEW = "exit_view"
        // 需要POI信息
        const val WITH_POI = "with_poi"
    }

    /**
     * Holds every pending request subscription so onDestroy can drop them all at once.
     */
    private var mCompositeDisposable : CompositeDisposable = CompositeDisposable()
    /**
     * Created by playSound on first use and set back to null by stopSound, so null means there is
     * no usable player.
     */
    private var player: MediaPlayer? = null
    /**
     * Server id of the active track. Both null and "" mean no track, which blocks uploads, lets
     * EXIT_VIEW stop the service and makes stopTrack refuse.
     */
    private var taskId : String ?= null
    /**
     * Starts false to match the request made in onCreate, so location updates are registered again
     * only when a WITH_POI value differs from it.
     */
    private var withPoi : Boolean = false

    /**
     * The service is only started, never bound, so binding is refused.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Starts updates before any intent arrives, without POI, in line with the initial withPoi
        // value.
        startPositioning(false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops pending requests first, so a reply that comes later cannot start the foreground or
        // the sound again after teardown.
        mCompositeDisposable.clear()
        cancelNotification()
        stopSound()
        stopPositioning()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Shows the last cached fix at once, before the first update arrives, on every start
        // command, even one with a null intent.
        TencentLocationManager.getInstance(applicationContext).lastKnownLocation?.run {
            // 初始化位置点
            notifyViewGetPosition(this)
        }

        // A null intent skips all flag handling.
        if(null == intent){
            return super.onStartCommand(intent, flags, startId)
        }

        val checkTrack = intent.getBooleanExtra(CHECK_TRACK, false)
        val startTrack = intent.getBooleanExtra(START_TRACK, false)
        val stopTrack = intent.getBooleanExtra(STOP_TRACK, false)
        val exitView = intent.getBooleanExtra(EXIT_VIEW, false)
        // This local hides the field of the same name and is compared with this.withPoi below.
        val withPoi = intent.getBooleanExtra(WITH_POI, false)

        // Flags are handled in a fixed order: check, start, stop, POI change, then exit. More than
        // one can be set in one intent.
        if(checkTrack){
            // 检查任务状态
            checkTrack()
        }

        if(startTrack){
            // 开启任务
            startTrack()
        }

        if(stopTrack){
            // 结束任务
            stopTrack()
        }

        // POI设置变化时重新开始定位
        if(this.withPoi != withPoi){
            this.withPoi = withPoi
            startPositioning(withPoi)
        }

        // taskId is read as it stands now. A check or start sent in the same intent has not
        // replied yet, so it cannot keep the service alive here.
        if(exitView && StringUtils.isTrimEmpty(taskId)){
            // 无进行中任务时停止服务
            stopSelf()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Turns status codes 2, 4 and 5 into text and logs it only in debug builds. Any other code
     * logs an empty string.
     */
    override fun onStatusUpdate(p0: String?, statusCode : Int, p2: String?) {
        val str : String

        when(statusCode){
            2 ->
                str = "权限被禁止"
            4 ->
                str = "GPS不可用"
            5 ->
                str = "位置信息已关闭"
            else ->
                str = ""
        }

        if(MyApplication.DEBUG){
            LogUtils.i(str)
        }
    }

    override fun onLocationChanged(location: TencentLocation?, p1: Int, p2: String?) {
        // A fix at exactly 0.0/0.0 is dropped, even though it is a valid coordinate.
        if(null == location || (0.0 == location.latitude && 0.0 == location.longitude)){
            // 无位置或经纬度均为0时忽略
            return
        }

        // 通知前台界面系统重新获取位置
        notifyViewGetPosition(location)

        // With no active track the fix is still broadcast to the screen but not uploaded.
        if(StringUtils.isTrimEmpty(taskId)) return

        if(MyApplication.DEBUG) {
            LogUtils.d("采集时间：" + TimeUtils.getNowString() + ";地点：" + location.name + ";经度：" + location.latitude + ";维度：" + location.longitude)
        }

        // Each upload holds exactly one point, stamped with the time of upload rather than the fix
        // time.
        val trackPositionAddReq = TrackPositionAddReq().apply {
            id = taskId

            attendTrackPositionList = ArrayList<AttendTrackPosition>().apply {
                this.add(AttendTrackPosition().apply {
                    latitude = location.latitude.toString()
                    longitude = location.longitude.toString()
                    createTime = TimeUtils.getNowString()
                })
            }
        }

        // Both the reply and any error are ignored, so a point that fails to upload is lost.
        val disposable = RetrofitUtils.getRetrofit().create(AttendanceTrackService::class.java)
            .addTrackPosition(trackPositionAddReq)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })

        mCompositeDisposable.add(disposable)
    }

    /**
     * 通知前台界面系统重新获取位置
     */
    private fun notifyViewGetPosition(location: TencentLocation) {
        // The cache key matches the broadcast action, so a receiver reads the location from the
        // cache after the broadcast arrives.
        CacheMemoryUtils.getInstance().put("attendance_tract_location_refresh", location)
        sendBroadcast(Intent("attendance_tract_location_refresh"))
    }

    private fun checkTrack(){
        // On a success code, the service takes the server's track id, caches its existing points
        // and goes foreground. Any other code, or an error, broadcasts "track" false and leaves
        // taskId as it was.
        val disposable = RetrofitUtils.getRetrofit().create(AttendanceTrackService::class.java)
            .getTrack()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { resp ->
                    val intent = Intent("attendance_tract_location_check_finish")

                    if(StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.status, resp.code)){
                        taskId = resp.data.id
                        CacheMemoryUtils.getInstance().put("attendance_tract_location_check_finish", resp.data.attendTrackPositionList)
                        intent.putExtra("track", true)
                        // 显示通知说明定位中
                        shoNotification()
                        // 播放无声音乐
                        playSound()
                    }else{
                        intent.putExtra("track", false)
                    }

                    sendBroadcast(intent)
                },
                {
                    sendBroadcast(Intent("attendance_tract_location_check_finish").putExtra("track", false))
                }
            )

        mCompositeDisposable.add(disposable)
    }

    private fun startTrack(){
        // Starting needs a last known location. Without one, a failure is broadcast and no request
        // is sent.
        TencentLocationManager.getInstance(applicationContext).lastKnownLocation?.also { location ->

            val trackStartReq = TrackStartReq().apply {
                startPositionName = location.name
                startTime = TimeUtils.getNowString()
                attendanceTrackPosition = AttendTrackPosition().apply {
                    latitude = location.latitude.toString()
                    longitude = location.longitude.toString()
                    createTime = TimeUtils.getNowString()
                }
            }

            val disposable = RetrofitUtils.getRetrofit().create(AttendanceTrackService::class.java)
                .startTrack(trackStartReq)
                .subscribeOn(Schedulers.io())
                .subscribe({ resp ->
                    val intent = Intent("attendance_tract_location_start_finish")

                    if(StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.status, resp.code)){
                        // taskId is set only in this async reply, so uploads begin with the first
                        // fix after success.
                        taskId = resp.data.id
                        intent.putExtra("start", true)
                        // 保存定位信息
                        CacheMemoryUtils.getInstance().put("attendance_tract_location_start_finish", location)
                        // 显示通知说明定位中
                        shoNotification()
                        // 播放无声音乐
                        playSound()
                    }else{
                        intent.putExtra("start", false)
                    }

                    ToastUtils.showShort(resp.msg)
                    sendBroadcast(intent)
                }, {
                    sendBroadcast(Intent("attendance_tract_location_start_finish").putExtra("start", false))
                })

            mCompositeDisposable.add(disposable)
        } ?: run {
            // 无定位数据
            val intent = Intent("attendance_tract_location_start_finish").apply { putExtra("start", false) }
            ToastUtils.showShort("无定位数据")
            sendBroadcast(intent)
        }
    }

    private fun stopTrack(){
        // Both null and blank mean no track. The end broadcast is sent with no "stop" extra.
        if(StringUtils.isTrimEmpty(taskId)){
            sendBroadcast(Intent("attendance_tract_location_end_finish"))
            ToastUtils.showShort("无进行中任务")
            return
        }

        val location = TencentLocationManager.getInstance(applicationContext).lastKnownLocation

        if(location == null){
            // 无定位数据
            sendBroadcast(Intent("attendance_tract_location_end_finish"))
            ToastUtils.showShort("无定位数据")
            return
        }

        val trackStopReq = TrackStopReq().apply {
            id = taskId
            endPositionName = location.name
            endTime = TimeUtils.getNowString()
            // Unlike the start point, this point has no createTime.
            attendanceTrackPosition = AttendTrackPosition().apply {
                latitude = location.latitude.toString()
                longitude = location.longitude.toString()
            }
        }

        val disposable = RetrofitUtils.getRetrofit().create(AttendanceTrackService::class.java)
            .stopTrack(trackStopReq)
            .subscribeOn(Schedulers.io())
            .subscribe({ resp ->
                val intent = Intent("attendance_tract_location_end_finish")

                if(StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.status, resp.code)){
                    // Clears the track to "" rather than null; isTrimEmpty treats both as no
                    // track, so a later EXIT_VIEW can stop the service.
                    taskId = ""
                    intent.putExtra("stop", true)
                    // 取消通知
                    cancelNotification()
                    // 停止播放无声音乐
                    stopSound()
                }else{
                    intent.putExtra("stop", false)
                }

                sendBroadcast(intent)
                ToastUtils.showShort(resp.msg)
            }, {
                sendBroadcast(Intent("attendance_tract_location_end_finish").putExtra("stop", false))
            })

        mCompositeDisposable.add(disposable)
    }

    /**
     * Shared by checkTrack and startTrack. Running it again with the same id replaces the
     * notification.
     */
    private fun shoNotification(){
        val intent = Intent(MyApplication.getInstance(), TrackCollectionActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent
        // that opens TrackCollectionActivity.
        val pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        startForeground(
            NotificationUtils.TRACK_SERVICE_ID,
            NotificationUtils.getServiceNotification(
                "轨迹签到",
                "定位中",
                NotificationUtils.CHANNEL_SYSTEM,
                pendingIntent
            )
        )
    }

    private fun cancelNotification() {
        // true also removes the notification, not just the foreground state.
        stopForeground(true)
    }

    /**
     * 循环播放无声音频
     */
    private fun playSound() {
        // Made once and reused, so repeated calls do not stack several players.
        if (player == null) {
            player = MediaPlayer.create(baseContext, R.raw.silence_piece)
        }

        try {
            // If isPlaying throws, the exception is swallowed and the code goes on to try start.
            if (player!!.isPlaying)
                return
        } catch (e: Exception) {
        }

        try {
            // Looping keeps it playing with no end until stopSound.
            player!!.isLooping = true
            player!!.start()
        } catch (e: IllegalStateException) {
        }

    }

    private fun stopSound() {
        if (player == null) {
            return
        }

        try {
            // Any exception from stop or release is swallowed, so cleanup still reaches the null
            // assignment below.
            player!!.stop()
            player!!.release()
        } catch (e: Exception) {
        }
        // 已释放的播放器不能再用，下次播放时重新创建
        player = null
    }

    /**
     * 停止接受位置
     */
    private fun stopPositioning(){
        // Removes only this listener from the shared location manager.
        TencentLocationManager.getInstance(applicationContext).removeUpdates(this)
    }

    private fun startPositioning(withPoi : Boolean){
        TencentLocationRequest.create().apply {
            // 时间间隔
            interval = GET_LOCATION_TIME_INTERVAL

            if(withPoi){
                // 获取POI信息
                requestLevel = 4
            }
        }.also { request ->
            TencentLocationManager.getInstance(applicationContext).apply {
                // Removing before requesting leaves exactly one registration whenever the POI
                // setting changes in onStartCommand.
                removeUpdates(this@PositionService)
                requestLocationUpdates(request, this@PositionService)
            }
        }
    }
}
