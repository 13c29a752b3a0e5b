/*
 * Runs the attendance settings screen. It fetches the user's mobile attendance configuration from
 * the server and turns it into a flat list of rows, made of switches, time rows and dividers, held
 * in models; it then tells the view to redraw. Taps arrive through onItemClick, which picks an
 * action by comparing the row title with string resources. Each action sends a request carrying
 * only the changed field and, on a success code, fetches the whole configuration again, so the
 * rows are rebuilt from the server's answer. Reminder times are chosen in a time picker and also
 * scheduled as local alarms keyed by row position. Auto check-in windows are chosen in a
 * CheckBoxDialog whose confirmation returns to onMakeSureClick, and every request is held in one
 * CompositeDisposable that unsubscribe clears.
 */
package com.melbevex.cloudoa.attendance.set

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.StringUtils.getString
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.TimeUtils.millis2String
import com.blankj.utilcode.util.TimeUtils.string2Millis
import com.blankj.utilcode.util.ToastUtils
import com.melbevex.cloudoa.R
import com.melbevex.cloudoa.base.MyApplication
import com.melbevex.cloudoa.data.local.database.dao.AttendanceAlarmDao
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao
import com.melbevex.cloudoa.data.local.database.model.AttendanceAlarmModel
import com.melbevex.cloudoa.data.local.sp.utils.SystemSpUtils
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum.SUCCESS
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils
import com.melbevex.cloudoa.data.remote.service.AttendanceService
import com.melbevex.cloudoa.dto.attendance.AttendanceConfigReq
import com.melbevex.cloudoa.dto.attendance.GetAttendanceConfigResp
import com.melbevex.cloudoa.model.LoginUser
import com.melbevex.cloudoa.view.CheckBoxDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves both as the contract presenter and as the confirm listener of the CheckBoxDialog opened
 * in selectFastChickInTime, so dialog results come back to onMakeSureClick on this same instance.
 */
class AttendanceSetPresenter(val mView: AttendanceSetContract.View) : AttendanceSetContract.Presenter, CheckBoxDialog.OnMakeSureClickListener {

    /**
     * Every request subscription is added here; clear disposes them but keeps the container
     * usable, so a later subscribe can add new ones.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Only cleared and refilled in place, because subscribe hands this exact instance to the view
     * and later refreshes just call notifyDataChanged. Row positions double as alarm ids in
     * selectDate and as the dialog's motherPosition.
     */
    private var models = java.util.ArrayList<AttendanceSetModel>()

    private var alarmDao: AttendanceAlarmDao = AttendanceAlarmDao(MyApplication.getInstance().currentUser.id) //闹钟列表
    private var loginUserDao: LoginUserDao = LoginUserDao()

    private val loginUser: LoginUser
        get() = loginUserDao.loginUser

    /**
     * Gives the view the still-empty list, shows loading and starts the first fetch;
     * getRemoteConfigAndShow hides the loading view on success, rejection and error alike.
     */
    override fun subscribe() {
        mView.setShowModels(models)
        mView.showLoadingView()
        getRemoteConfigAndShow()
    }

    override fun unsubscribe() {
        mCompositeDisposable.clear()
    }

    /**
     * Dispatches on the tapped row's title rather than its type, so titles must stay distinct and
     * match the resources used when building rows. Switch rows send the opposite of their current
     * check value; the row itself is not changed here but redrawn when the refreshed configuration
     * arrives. A row whose title matches no branch does nothing.
     */
    override fun onItemClick(position: Int) {
        val model = models[position]
        val title = model.title
        if (title == getString(R.string.attendance_remind)) {//考勤提醒
            updateAlarmState(!model.check)
        } else if (title == getString(R.string.work_attendance_remind) || title == getString(R.string.rest_attendance_remind) ||
                title == getString(R.string.work_attendance_remind_1) || title == getString(R.string.rest_attendance_remind_1) ||
                title == getString(R.string.work_attendance_remind_2) || title == getString(R.string.rest_attendance_remind_2) ||
                title == getString(R.string.work_attendance_remind_3) || title == getString(R.string.rest_attendance_remind_3)) {//闹钟
            // All eight reminder titles, numbered or not, open the same time picker.
            selectDate(position)
        } else if (title == getString(R.string.work_attendance_auto)) {//上班自动打卡
            setFastWorkChickIn(!model.check)
        } else if (title == getString(R.string.rest_attendance_auto)) {//下班自动打卡
            setRestWorkChickIn(!model.check)
        } else if (title == getString(R.string.work_attendance_auto_start) ||
                title == getString(R.string.work_attendance_auto_end) ||
                title == getString(R.string.rest_attendance_auto_start) ||
                title == getString(R.string.rest_attendance_auto_end)) {//自动打卡时间点
            // The four auto check-in window rows open the option dialog.
            selectFastChickInTime(position)
        } else if (title == getString(R.string.fast_check_in_hint)) {//上班下班卡提示一次
            updateFastChickInHintState(!model.check)
        }
    }

    /**
     * 选择上下班自动打卡 生效时间
     */
    private fun selectFastChickInTime(position: Int) {
        // The options depend on which window row was tapped; each is an enum desc string that
        // onMakeSureClick maps back to minutes. onItemClick only calls here for those four titles,
        // so the list is never left empty.
        val workTimeStrs = java.util.ArrayList<String>()
        val title = models[position].title
        if (title == getString(R.string.work_attendance_auto_start)) {//上班自动打卡开始
            workTimeStrs.add(FastCheckInTimeEnum.WORK_BEFORE_120.desc)
            workTimeStrs.add(FastCheckInTimeEnum.WORK_BEFORE_60.desc)
            workTimeStrs.add(FastCheckInTimeEnum.WORK_BEFORE_30.desc)
        } else if (title == getString(R.string.work_attendance_auto_end)) {//上班自动打卡结束
            workTimeStrs.add(FastCheckInTimeEnum.WORK.desc)
            workTimeStrs.add(FastCheckInTimeEnum.WORK_15.desc)
            workTimeStrs.add(FastCheckInTimeEnum.WORK_30.desc)
            workTimeStrs.add(FastCheckInTimeEnum.WORK_60.desc)
        } else if (title == getString(R.string.rest_attendance_auto_start)) {//下班自动打卡开始
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK.desc)
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK_5.desc)
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK_10.desc)
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK_15.desc)
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK_30.desc)
        } else if (title == getString(R.string.rest_attendance_auto_end)) {//下班自动打卡结束
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK_30.desc)
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK_60.desc)
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK_120.desc)
            workTimeStrs.add(FastCheckInTimeEnum.OFF_WORK_180.desc)
        }
        val checkBoxDialog = CheckBoxDialog()
        checkBoxDialog.setSelectDatas(workTimeStrs, true)
        checkBoxDialog.setOnMakeSureClickListener(this)
        // The row position travels with the dialog and returns as motherPosition, which is how
        // onMakeSureClick knows which window to change.
        checkBoxDialog.setMotherPosition(position)
        checkBoxDialog.show(mView.getFragmentManager(), "CheckBoxDialog")
    }

    /**
     * 考勤提醒开关
     *
     * @param open
     */
    private fun updateAlarmState(open: Boolean) {
        // Only checkInAlarmStatus is set on a fresh request. When switching off, local alarms are
        // cancelled before the request is sent, whatever the server then answers.
        val remoteConfig = AttendanceConfigReq()
        remoteConfig.checkInAlarmStatus = if (open) AttendanceConfigReq.OPEN else 0
        if (!open) {
            AlarmUtils.cancelAllAlarm(mView.getContext())
            // selectDate sets each reminder with its row position as the request code.
            for ((i, model) in models.withIndex()) {
                // Every DATE row's index is cancelled, the auto check-in window rows included, so
                // this relies on the list still having the layout it had when the alarms were set.
                if (AttendanceSetModel.DATE == model.type) AlarmUtils.cancelSystemAlarm(mView.getContext(), i)
            }
        }
        updateConfigAndRefresh(remoteConfig)
    }

    /**
     * 打卡提示开关
     *
     * @param open
     */
    private fun updateFastChickInHintState(open: Boolean) {
        val remoteConfig = AttendanceConfigReq()
        // Same pattern as the reminder switch: OPEN when on, 0 when off, no other field set.
        remoteConfig.hint = if (open) AttendanceConfigReq.OPEN else 0
        updateConfigAndRefresh(remoteConfig)
    }

    /**
     * Shared by every setting change. Success is a case-insensitive match of result.code against
     * SUCCESS. Any other code shows the server message, stops the spinner and leaves the rows as
     * they were. On success the spinner stays up until the refetch finishes, and a request error
     * only stops the spinner, with no message.
     */
    private fun updateConfigAndRefresh(remoteConfig: AttendanceConfigReq) {
        mView.showLoadingView()
        val common = RetrofitUtils.getRetrofit().create(AttendanceService::class.java)
        val subscribe = common.setAttendConfig(remoteConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (!StringUtils.equalsIgnoreCase(SUCCESS.getStatus(), result.code)) {
                        ToastUtils.showShort(result.msg)
                        mView.showCompleteView()
                        return@subscribe
                    }
                    // Refetches the whole config instead of patching the tapped row.
                    getRemoteConfigAndShow()
                }, { mView.showCompleteView() })
        mCompositeDisposable.add(subscribe)
    }

    private fun getRemoteConfigAndShow() {
        val common = RetrofitUtils.getRetrofit().create(AttendanceService::class.java)
        // The filter drops both a non-success code and a null data payload and hides the spinner
        // itself, since a dropped item never reaches subscribe. Because map comes after the first
        // observeOn, the row conversion runs on the main thread.
        val model = common.checkConfig
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { result ->
                    if (StringUtils.equalsIgnoreCase(SUCCESS.getStatus(), result.code) && result.data != null) {
                        return@filter true
                    }
                    mView.showCompleteView()
                    return@filter false
                }
                .map { result -> convertConfig2Models(result.data) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ records ->
                    models.clear()
                    // Refilled in place so the reference held by the view stays current.
                    models.addAll(records)
                    mView.notifyDataChanged()
                    mView.showCompleteView()
                }, { mView.showCompleteView() })
        mCompositeDisposable.add(model)
    }

    /**
     * Builds the whole row list in a fixed order: reminder section, work auto check-in section,
     * off-work auto check-in section, then the hint switch, with an INDICATOR_AREA row between
     * sections.
     */
    private fun convertConfig2Models(resp: GetAttendanceConfigResp): java.util.ArrayList<AttendanceSetModel> {
        val records = java.util.ArrayList<AttendanceSetModel>()
        // With no attendanceMobileConfig the result is empty, which clears every row, the switches
        // included.
        val remoteConfig = resp.attendanceMobileConfig ?: return records
        // Section order fixes each row's position, and positions are the alarm ids and
        // motherPosition values, so reordering sections changes which ids reminders use.
        records.addAll(getTakeRemindModels(remoteConfig, resp.week))
        records.add(getIndicator(AttendanceSetModel.INDICATOR_AREA))
        records.addAll(getWorkFastCheckInModels(remoteConfig))
        records.add(getIndicator(AttendanceSetModel.INDICATOR_AREA))
        records.addAll(getOffWorkFastCheckInModels(remoteConfig))
        records.add(getIndicator(AttendanceSetModel.INDICATOR_AREA))
        // Checked only when hint equals OPEN; any other value shows it off.
        records.add(getCheckShowModel(getString(R.string.fast_check_in_hint), R.mipmap.attendance_set_fast_hint, remoteConfig.hint == AttendanceConfigReq.OPEN))
        return records
    }

    /**
     * 排班提醒模块
     *
     * @param remoteConfig
     * @return
     */
    private fun getTakeRemindModels(remoteConfig: AttendanceConfigReq, week: String?): Collection<AttendanceSetModel> {
        // The reminder switch row is added unconditionally, so the list is never empty when its
        // last index is read below.
        val models = java.util.ArrayList<AttendanceSetModel>()
        val open = remoteConfig.checkInAlarmStatus == AttendanceConfigReq.OPEN
        models.add(getCheckShowModel(getString(R.string.attendance_remind), R.mipmap.attendance_set_remind, open))
        // Without a week value only the switch is shown, even if reminders are on and times exist.
        if (week == null) {
            return models
        }
        if (open) {
            // The first pair needs both first times. Its titles depend on whether a second go-work
            // time exists: with 09:00 and 18:00 and no second go-work time the section is switch,
            // divider, work_attendance_remind, divider, rest_attendance_remind. A second go-work
            // time switches them to the _1 titles, even if the second pair itself is dropped for
            // lacking an off-work time.
            if (!StringUtils.isTrimEmpty(remoteConfig.firstGoWorkCheckInAlarmTime) && !StringUtils.isTrimEmpty(remoteConfig.firstOffWorkCheckInAlarmTime)) {
                //客户只设置一个闹钟时
                if (StringUtils.isTrimEmpty(remoteConfig.secondGoWorkCheckInAlarmTime)) {
                    models.addAll(getWorkRemindModels(R.string.work_attendance_remind, remoteConfig.firstGoWorkCheckInAlarmTime!!, week))
                    models.addAll(getOffWorkRemindModels(R.string.rest_attendance_remind, remoteConfig.firstOffWorkCheckInAlarmTime!!, week))
                } else {
                    models.addAll(getWorkRemindModels(R.string.work_attendance_remind_1, remoteConfig.firstGoWorkCheckInAlarmTime!!, week))
                    models.addAll(getOffWorkRemindModels(R.string.rest_attendance_remind_1, remoteConfig.firstOffWorkCheckInAlarmTime!!, week))
                }
            }
            // The second and third pairs appear only when both of their times are non-blank; a
            // pair with one blank time is dropped whole.
            if (!StringUtils.isTrimEmpty(remoteConfig.secondGoWorkCheckInAlarmTime) && !StringUtils.isTrimEmpty(remoteConfig.secondOffWorkCheckInAlarmTime)) {
                models.addAll(getWorkRemindModels(R.string.work_attendance_remind_2, remoteConfig.secondGoWorkCheckInAlarmTime!!, week))
                models.addAll(getOffWorkRemindModels(R.string.rest_attendance_remind_2, remoteConfig.secondOffWorkCheckInAlarmTime!!, week))
            }
            if (!StringUtils.isTrimEmpty(remoteConfig.thirdGoWorkCheckInAlarmTime) && !StringUtils.isTrimEmpty(remoteConfig.thirdOffWorkCheckInAlarmTime)) {
                models.addAll(getWorkRemindModels(R.string.work_attendance_remind_3, remoteConfig.thirdGoWorkCheckInAlarmTime!!, week))
                models.addAll(getOffWorkRemindModels(R.string.rest_attendance_remind_3, remoteConfig.thirdOffWorkCheckInAlarmTime!!, week))
            }
        }
        //末尾是分割线时,删除该分割线
        if (models[models.size - 1].type == AttendanceSetModel.INDICATOR) {
            models.removeAt(models.size - 1)
        }
        return models
    }

    /**
     * 上班打卡
     *
     * @param remoteConfig
     * @return
     */
    private fun getWorkFastCheckInModels(remoteConfig: AttendanceConfigReq): Collection<AttendanceSetModel> {
        // Start and end rows appear only when the switch is on and each value is non-null, each
        // preceded by its own divider. Values are minutes, turned into labels by
        // getWorkFastCheckInTimeShowText.
        val records = java.util.ArrayList<AttendanceSetModel>()
        val open = remoteConfig.fastCheckInGoWorkStatus == AttendanceConfigReq.OPEN
        records.add(getCheckShowModel(getString(R.string.work_attendance_auto), R.mipmap.attendance_set_cale, open))
        if (open) {
            if (remoteConfig.fastCheckInGoWorkTimeStart != null) {
                records.add(getIndicator(AttendanceSetModel.INDICATOR))
                records.add(getDateShowModel(getString(R.string.work_attendance_auto_start), R.mipmap.attendance_set_fast_start, getWorkFastCheckInTimeShowText(remoteConfig.fastCheckInGoWorkTimeStart!!)))
            }
            if (remoteConfig.fastCheckInGoWorkTimeEnd != null) {
                records.add(getIndicator(AttendanceSetModel.INDICATOR))
                records.add(getDateShowModel(getString(R.string.work_attendance_auto_end), R.mipmap.attendance_set_fast_end, getWorkFastCheckInTimeShowText(remoteConfig.fastCheckInGoWorkTimeEnd!!)))
            }
        }
        return records
    }

    /**
     * 下班自动打卡
     *
     * @param remoteConfig
     * @return
     */
    private fun getOffWorkFastCheckInModels(remoteConfig: AttendanceConfigReq): Collection<AttendanceSetModel> {
        val records = java.util.ArrayList<AttendanceSetModel>()
        // Mirrors the go-work section, with its own icons, but labels values through
        // FastCheckInTimeEnum.getOffWorkDesc.
        val open = remoteConfig.fastCheckInOffWorkStatus == AttendanceConfigReq.OPEN
        records.add(getCheckShowModel(getString(R.string.rest_attendance_auto), R.mipmap.attendance_set_watch, open))
        if (open) {
            if (remoteConfig.fastCheckInOffWorkTimeStart != null) {
                records.add(getIndicator(AttendanceSetModel.INDICATOR))
                records.add(getDateShowModel(getString(R.string.rest_attendance_auto_start), R.mipmap.attendance_set_fast_start, FastCheckInTimeEnum.getOffWorkDesc(remoteConfig.fastCheckInOffWorkTimeStart!!)))
            }
            if (remoteConfig.fastCheckInOffWorkTimeEnd != null) {
                records.add(getIndicator(AttendanceSetModel.INDICATOR))
                records.add(getDateShowModel(getString(R.string.rest_attendance_auto_end), R.mipmap.attendance_set_fast_end, FastCheckInTimeEnum.getOffWorkDesc(remoteConfig.fastCheckInOffWorkTimeEnd!!)))
            }
        }
        return records
    }

    /**
     * 负数为上班后、正数为上班前的分钟数
     */
    private fun getWorkFastCheckInTimeShowText(workTime: Int): String {
        // -59..-1 gives minutes after, -60 and below gives whole hours after, 1..59 gives minutes
        // before and 60 and up gives hours before; only 0 reaches the fallback. Hours use integer
        // division, so -90 gives 上班后1小时 and the spare 30 minutes are dropped, while 30 gives
        // 上班前30分钟.
        return if ((-1).downTo(-59).contains(workTime)) {
            "上班后" + Math.abs(workTime) + "分钟"
        } else if (-60 >= workTime) {
            "上班后" + Math.abs(workTime) / 60 + "小时"
        } else if (1 <= workTime && 59 >= workTime) {
            "上班前" + Math.abs(workTime) + "分钟"
        } else if (60 <= workTime) {
            "上班前" + Math.abs(workTime) / 60 + "小时"
        } else {
            "上班时间"
        }
    }

    /**
     * Always yields a divider followed by one reminder row carrying the given time and week; the
     * time parameter holds whichever pair's go-work time the caller passes.
     */
    private fun getWorkRemindModels(@StringRes titleId: Int, firstGoWorkCardAlarmTime: String, week: String): Collection<AttendanceSetModel> {
        val records = java.util.ArrayList<AttendanceSetModel>()
        records.add(getIndicator(AttendanceSetModel.INDICATOR))
        records.add(getDateShowModel(getString(titleId), R.mipmap.attendance_set_work, firstGoWorkCardAlarmTime, week))
        return records
    }

    private fun getOffWorkRemindModels(@StringRes titleId: Int, firstGoWorkCardAlarmTime: String, week: String): Collection<AttendanceSetModel> {
        val records = java.util.ArrayList<AttendanceSetModel>()
        // A blank time yields nothing, so no divider is added without a row after it.
        if (StringUtils.isTrimEmpty(firstGoWorkCardAlarmTime)) {
            return records
        }
        records.add(getIndicator(AttendanceSetModel.INDICATOR))
        records.add(getDateShowModel(getString(titleId), R.mipmap.attendance_set_rest, firstGoWorkCardAlarmTime, week))
        return records
    }

    private fun cancelAlarm() {
        val subscribe = Observable.create<List<AttendanceSetModel>> { emitter ->
            loginUserDao.updateBooleanColumn("attendance_alarm_", false)
            AlarmUtils.cancelAllAlarm(mView.getContext())
            emitter.onNext(notRemindList)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { records ->
                    models.clear()
                    models.addAll(records)
                    mView.notifyDataChanged()
                }
        mCompositeDisposable.add(subscribe)
    }

    /**
     * 上下班考勤时间
     *
     * @param workTimeList
     * @return
     */
    private fun getWorkTimeModel(workTimeList: List<String>, resp: GetAttendanceConfigResp): java.util.ArrayList<AttendanceSetModel> {
        val records = java.util.ArrayList<AttendanceSetModel>()
        if (!workTimeList.isEmpty()) {
            records.add(getIndicator(AttendanceSetModel.INDICATOR))
            val workTimeMillis = string2Millis(workTimeList[0], "HH:mm") - 600000
            records.add(getDateShowModel(
                    getString(R.string.work_attendance_remind_1),
                    R.mipmap.attendance_set_work,
                    millis2String(if (workTimeMillis < 0) 0L else workTimeMillis, "HH:mm"),
                    resp.week ?: ""))
        }
        if (1 < workTimeList.size) {
            records.add(getIndicator(AttendanceSetModel.INDICATOR))
            records.add(getDateShowModel(getString(R.string.rest_attendance_remind_1), R.mipmap.attendance_set_rest, workTimeList[1], resp.week ?: ""))
        }
        return records
    }

    /**
     * 上下班自动考勤
     *
     * @return
     */
    private fun getAutoCheckInModel(): java.util.ArrayList<AttendanceSetModel> {
        val records = java.util.ArrayList<AttendanceSetModel>()
        records.add(getCheckShowModel(getString(R.string.work_attendance_auto), R.mipmap.attendance_set_cale, loginUser.isWorkFastChickIn))//上班
        records.add(getIndicator(AttendanceSetModel.INDICATOR))
        records.add(getDateShowModel(getString(R.string.work_attendance_auto_start), R.mipmap.attendance_set_cale, getString(R.string.work_before_30_minutes)))
        records.add(getIndicator(AttendanceSetModel.INDICATOR))
        records.add(getDateShowModel(getString(R.string.work_attendance_auto_end), R.mipmap.attendance_set_cale, getString(R.string.work_time)))
        records.add(getIndicator(AttendanceSetModel.INDICATOR_AREA))
        records.add(getCheckShowModel(getString(R.string.rest_attendance_auto), R.mipmap.attendance_set_watch, loginUser.isRestFastChickIn))//下班
        return records
    }

    /**
     * 考勤提醒 开关
     * 自动考勤开关
     *
     * @param title
     * @return
     */
    private fun getCheckShowModel(title: String, @DrawableRes iconRes: Int, check: Boolean): AttendanceSetModel {
        // Builds a CHECK_BOX row; its check value is what onItemClick inverts when the row is
        // tapped.
        val model = AttendanceSetModel(AttendanceSetModel.CHECK_BOX, title)
        model.iconRes = iconRes
        model.check = check
        return model
    }

    /**
     * 上下班考勤时间 显示
     *
     * @param iconRes
     * @param title
     * @return
     */
    private fun getDateShowModel(title: String, @DrawableRes iconRes: Int, date: String, week: String): AttendanceSetModel {
        // Reminder rows carry the week so selectDate can pass it into the alarm model.
        val model = AttendanceSetModel(AttendanceSetModel.DATE, title)
        model.iconRes = iconRes
        model.date = date
        model.week = week
        return model
    }

    /**
     * Window rows leave week unset, and their date field holds a display label rather than a clock
     * time.
     */
    private fun getDateShowModel(title: String, @DrawableRes iconRes: Int, date: String): AttendanceSetModel {
        val model = AttendanceSetModel(AttendanceSetModel.DATE, title)
        model.iconRes = iconRes
        model.date = date
        return model
    }

    /**
     * Builds a divider from its type alone; convertConfig2Models uses INDICATOR_AREA between
     * sections and INDICATOR inside them.
     */
    private fun getIndicator(type: Int): AttendanceSetModel {
        return AttendanceSetModel(type)
    }

    private fun selectDate(position: Int) {
        val alarmModel = models[position]
        val calendar = Calendar.getInstance()
        // Parses the row's date as HH:mm to preset the picker; only reminder rows reach here, and
        // their date is a clock time.
        val date = TimeUtils.string2Date(alarmModel.date, SimpleDateFormat("HH:mm", Locale.getDefault()))
        calendar.time = date
        // On confirm the chosen time is formatted back to HH:mm and scheduled locally with the row
        // position as its id, then sent to the server, whose refreshed config rebuilds the rows.
        TimePickerBuilder(mView.getContext(), OnTimeSelectListener { date, view ->
            val dateStr = TimeUtils.date2String(date, SimpleDateFormat("HH:mm", Locale.getDefault()))
            val attendanceAlarmModel = AttendanceAlarmModel(position, alarmModel.iconRes, dateStr, alarmModel.title, alarmModel.week)
            AlarmUtils.setAlarmByModel(mView.getContext(), attendanceAlarmModel)
            updateAlarmTime(position, dateStr)
        })
                .setDate(calendar)
                .setContentTextSize(20)
                .setType(booleanArrayOf(false, false, false, true, true, false))// 只显示时、分
                .build()
                .show()
    }

    private fun updateAlarmTime(position: Int, date: String) {
        val remoteConfig = AttendanceConfigReq()
        // Maps the tapped title back to a config field. The unnumbered and _1 titles both target
        // the first pair, matching the two namings getTakeRemindModels uses for it.
        val title = models[position].title
        if (title == getString(R.string.work_attendance_remind_1) || title == getString(R.string.work_attendance_remind)) {
            remoteConfig.firstGoWorkCheckInAlarmTime = date
        } else if (title == getString(R.string.rest_attendance_remind_1) || title == getString(R.string.rest_attendance_remind)) {
            remoteConfig.firstOffWorkCheckInAlarmTime = date
        } else if (title == getString(R.string.work_attendance_remind_2)) {
            remoteConfig.secondGoWorkCheckInAlarmTime = date
        } else if (title == getString(R.string.rest_attendance_remind_2)) {
            remoteConfig.secondOffWorkCheckInAlarmTime = date
        } else if (title == getString(R.string.work_attendance_remind_3)) {
            remoteConfig.thirdGoWorkCheckInAlarmTime = date
        } else if (title == getString(R.string.rest_attendance_remind_3)) {
            remoteConfig.thirdOffWorkCheckInAlarmTime = date
        }
        // A title outside the six cases still sends a request, with no time set.
        updateConfigAndRefresh(remoteConfig)
    }

    /**
     * 将 周 转成 逗号分隔的数字
     *
     * @param data
     * @return
     */
    private fun convertServiceWeeks(data: String?): String {
        var weeks = ""
        if (data != null && !data.isEmpty()) {
            for (week in data.split("、")) {
                if ("周日".equals(week)) {
                    weeks += "1"
                } else if ("周一".equals(week)) {
                    weeks += "2"
                } else if ("周二".equals(week)) {
                    weeks += "3"
                } else if ("周三".equals(week)) {
                    weeks += "4"
                } else if ("周四".equals(week)) {
                    weeks += "5"
                } else if ("周五".equals(week)) {
                    weeks += "6"
                } else if ("周六".equals(week)) {
                    weeks += "7"
                }
                weeks += ","
            }
            return weeks
        }
        return ""
    }

    private fun convertString2Weeks(data: String): List<Int> {
        val result = ArrayList<Int>()
        for (week in data.split(",")) {
            result.plus(week)
        }
        return result
    }

    /**
     * 用户无考勤提醒
     *
     * @return
     */
    private val notRemindList: java.util.ArrayList<AttendanceSetModel>
        get() {
            val models = java.util.ArrayList<AttendanceSetModel>()
            models.add(getCheckShowModel(getString(R.string.attendance_remind), R.mipmap.attendance_set_remind, false))
            models.add(getIndicator(AttendanceSetModel.INDICATOR_AREA))
            models.addAll(getAutoCheckInModel())
            return models
        }

    /**
     * 保存服务器配置的闹钟
     *
     * @param data
     */
    private fun saveAlarmFromRemote(data: List<AttendanceSetModel>, resp: GetAttendanceConfigResp) {
        for ((i, model) in data.withIndex()) {
            if (AttendanceSetModel.DATE == model.type) {
                alarmDao.insert(AttendanceAlarmModel(i, model.iconRes, model.date, model.title, resp.week ?: ""))
            }
        }
    }

    /**
     * 设置下班是否积极考勤开关
     *
     * @param b
     */
    private fun setRestWorkChickIn(b: Boolean) {
        val remoteConfig = AttendanceConfigReq()
        // Calls setLoaction(true) whether the switch goes on or off, then sends only
        // fastCheckInOffWorkStatus.
        remoteConfig.fastCheckInOffWorkStatus = if (b) AttendanceConfigReq.OPEN else 0//下班积极打卡
        SystemSpUtils(mView.getContext()).setLoaction(true)
        updateConfigAndRefresh(remoteConfig)
    }

    /**
     * 设置上班是否积极考勤开关
     *
     * @param b
     */
    private fun setFastWorkChickIn(b: Boolean) {
        val remoteConfig = AttendanceConfigReq()
        // Same as the off-work switch: setLoaction(true) either way, then only
        // fastCheckInGoWorkStatus is sent.
        remoteConfig.fastCheckInGoWorkStatus = if (b) AttendanceConfigReq.OPEN else 0//上班积极打卡
        SystemSpUtils(mView.getContext()).setLoaction(true)
        updateConfigAndRefresh(remoteConfig)
    }

    override fun onMakeSureClick(motherPosition: Int, datas: List<String>?) {
        // A null or empty selection is ignored and no request is made.
        if (datas == null || datas.size == 0) {
            return
        }
        // Only the first chosen string is used. Work titles map it back to minutes through
        // getWorkTime, and off-work titles through getOffWorkTime.
        val selectData = datas[0]
        val remoteConfig = AttendanceConfigReq()
        // The row is read by motherPosition at confirm time, so this assumes models was not
        // rebuilt into a different layout while the dialog was open.
        val title = models[motherPosition].title
        if (title == getString(R.string.work_attendance_auto_start)) {//上班自动打卡开始
            remoteConfig.fastCheckInGoWorkTimeStart = FastCheckInTimeEnum.getWorkTime(selectData)
        } else if (title == getString(R.string.work_attendance_auto_end)) {//上班自动打卡结束
            remoteConfig.fastCheckInGoWorkTimeEnd = FastCheckInTimeEnum.getWorkTime(selectData)
        } else if (title == getString(R.string.rest_attendance_auto_start)) {//下班自动打卡开始
            remoteConfig.fastCheckInOffWorkTimeStart = FastCheckInTimeEnum.getOffWorkTime(selectData)
        } else if (title == getString(R.string.rest_attendance_auto_end)) {//下班自动打卡结束
            remoteConfig.fastCheckInOffWorkTimeEnd = FastCheckInTimeEnum.getOffWorkTime(selectData)
        }
        updateConfigAndRefresh(remoteConfig)
    }

}
