/*
 * One eagerly built singleton owns the IM link, and init must be called before login or
 * sendMessage, because it sets the SDK's static server host and port and registers both callbacks.
 * Login and every send run on the RxJava io scheduler, and their return codes are only logged. The
 * login outcome arrives later through onLoginMessage, and only a zero code starts the offline
 * pull. Each received buffer is repacked into a string map and queued on DisposeMessageService;
 * the incoming type argument is not kept.
 */
package com.melbevex.cloudoa.communication;

import android.net.Uri;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.communication.model.MsgData;
import com.melbevex.cloudoa.communication.service.DisposeMessageService;
import com.melbevex.cloudoa.config.IpConstants;

import net.openmob.mobileimsdk.android.ClientCoreSDK;
import net.openmob.mobileimsdk.android.conf.ConfigEntity;
import net.openmob.mobileimsdk.android.core.LocalUDPDataSender;
import net.openmob.mobileimsdk.android.event.ChatBaseEvent;
import net.openmob.mobileimsdk.android.event.ChatTransDataEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.schedulers.Schedulers;

/**
 * 通讯服务<br/>
 * The IM channel over the MobileIMSDK client: init() points it at the OA server
 * (IpConstants.IP_SERVER's host and port), login() signs the user in with his token and then
 * pulls the offline messages, what the server passes on goes to DisposeMessageService, and
 * sendMessage() sends a payload wrapped in a MsgData to a user ("0" = the server).
 */
public class CommunicationServices {

    /**
     * Created at class load, so every caller shares the same callbacks and SDK state.
     */
    private static final CommunicationServices INSTANCE = new CommunicationServices();

    private CommunicationServices() {
    }

    public static CommunicationServices getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化通讯
     */
    public void init() {
        Uri server = Uri.parse(IpConstants.IP_SERVER);
        ConfigEntity.serverIP = server.getHost();
        ConfigEntity.serverUDPPort = server.getPort() == -1 ? 80 : server.getPort();
        // Needs the application instance, so this can only work after MyApplication.onCreate has
        // run.
        ClientCoreSDK.getInstance().init(MyApplication.getInstance());
        ClientCoreSDK.getInstance().setChatBaseEvent(new ChatBaseEvent() {
            @Override
            public void onLoginMessage(int dwErrorCode) {
                // Zero is the only code treated as success; any other code is logged and nothing
                // is retried.
                if (dwErrorCode == 0) {
                    // 登录成功后拉取离线消息
                    DisposeMessageService.getInstance().putOfflineMessageTask();
                } else {
                    LogUtils.e("IM登录失败：" + dwErrorCode);
                }
            }

            @Override
            public void onLinkCloseMessage(int dwErrorCode) {
                LogUtils.e("IM连接断开：" + dwErrorCode);
            }
        });
        ClientCoreSDK.getInstance().setChatTransDataEvent(new ChatTransDataEvent() {
            @Override
            public void onTransBuffer(String fingerPrintOfProtocal, String userid, String dataContent, int typeu) {
                // Capacity 8 holds the three entries without resizing (the resize threshold is 6
                // at the default load factor).
                Map<String, String> message = new HashMap<>(8);
                message.put("fingerPrint", fingerPrintOfProtocal);
                message.put("userId", userid);
                message.put("dataContent", dataContent);
                DisposeMessageService.getInstance().putMessageTask(message);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                LogUtils.e("IM错误：" + errorCode + " " + errorMsg);
            }
        });
    }

    /**
     * 登录通讯服务
     */
    public void login(String contactId, String token) {
        // sendLogin is blocking network I/O, so it runs off the caller's thread; a nonzero code
        // means the request was not sent at all.
        Schedulers.io().scheduleDirect(() -> {
            int code = LocalUDPDataSender.getInstance(MyApplication.getInstance()).sendLogin(contactId, token);
            if (code != 0) {
                LogUtils.e("IM登录请求发送失败：" + code);
            }
        });
    }

    /**
     * 发送消息
     *
     * @param toUserId 接收者，"0"为服务器
     * @param type     消息类型
     * @param data     消息内容
     */
    public void sendMessage(String toUserId, MsgTypeEnum type, Object data) {
        MsgData<Object> msgData = new MsgData<>();
        msgData.type = type.getType();
        // A fresh random UUID per message; it is passed again as the protocol fingerprint below,
        // so the payload and the transport share one id.
        msgData.fingerPrint = UUID.randomUUID().toString();
        msgData.sendTime = TimeUtils.getNowString();
        msgData.data = data;
        // Serialised on the caller's thread before scheduling, so changing data after this call
        // does not change what is sent.
        String dataContent = GsonUtils.toJson(msgData);
        Schedulers.io().scheduleDirect(() -> {
            int code = LocalUDPDataSender.getInstance(MyApplication.getInstance()).sendCommonData(dataContent, toUserId, true, msgData.fingerPrint, 0);
            if (code != 0) {
                LogUtils.e("IM消息发送失败：" + code);
            }
        });
    }
}
