/*
 * Registers this device for pushes with the server through MessageService, using the device id as
 * both device id and push id.
 */
package com.melbevex.cloudoa.utils

import com.blankj.utilcode.util.LogUtils
import com.melbevex.cloudoa.base.MyApplication
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils
import com.melbevex.cloudoa.data.remote.service.MessageService
import com.melbevex.cloudoa.dto.message.SetPushDevicesReq
import io.reactivex.schedulers.Schedulers

/**
 * 推送设备<br/>
 * The device is registered for pushes under its own id, once the user is logged in.
 */
object PushDeviceUtils {

    fun initSDKPush() {
        updateDevicesPushId()
    }

    fun updateDevicesPushId() {
        // With no logged-in user the request is skipped entirely.
        if (MyApplication.getInstance().getCurrentUser() == null) {
            return
        }
        val req = SetPushDevicesReq()
        req.deviceId = MyDeviceUtils.getUniqueDeviceId()
        req.pushId = req.deviceId
        req.deviceType = "android"
        // The request runs on the io scheduler and its Disposable is not kept; the reply code or
        // error is only logged.
        RetrofitUtils.getRetrofit().create(MessageService::class.java).setPushDevice(req)
                .subscribeOn(Schedulers.io())
                .subscribe({ LogUtils.d("push device", it.code) }, { LogUtils.e(it) })
    }
}
