/*
 * Takes a ShareReq parked in the in-memory cache and consumes it, then opens the group list for
 * type "2" requests. When the user confirms a selection, it builds one chat message per chosen
 * group, with the request serialized to JSON as the payload. Each message is queued with
 * DisposeMessageService and sent through CommunicationServices, and then the screen closes.
 * Missing data or an unsupported type closes the screen with a failure toast. A cancelled or empty
 * selection closes it silently.
 */
package com.melbevex.cloudoa.function.share;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.communication.constants.ChatMessageTypeEnum;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.communication.model.ChatMessageDO;
import com.melbevex.cloudoa.communication.model.MsgData;
import com.melbevex.cloudoa.communication.service.DisposeMessageService;
import com.melbevex.cloudoa.dto.group.GroupResp;
import com.melbevex.cloudoa.dto.share.ShareReq;
import com.melbevex.cloudoa.group.list.GroupListActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 分享临时Presenter<br/>
 */
public class ShareTempPresenter implements ShareTempContract.Presenter {

    private ShareTempContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Kept from disposeRequest until disposeSelectGroup serializes it into every outgoing message.
     */
    private ShareReq shareReq;

    ShareTempPresenter(ShareTempContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        disposeRequest();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including the user backing out of the group list, closes the
        // screen with no toast.
        if (Activity.RESULT_OK != resultCode) {
            mView.closeView();
            return;
        }

        // OK results carrying other request codes leave the screen open.
        if (requestCode == ShareTempContract.GOTO_SELECT_GROUP) {
            disposeSelectGroup();
        }
    }

    private void disposeRequest() {
        shareReq = (ShareReq) CacheMemoryUtils.getInstance().get(ShareTempContract.REQUEST_DATA);
        // The request is removed right after being read, so a second subscribe finds null and
        // closes with a failure toast.
        CacheMemoryUtils.getInstance().remove(ShareTempContract.REQUEST_DATA);
        if (shareReq == null) {
            mView.closeView();
            ToastUtils.showShort(R.string.share_failed);
            return;
        }
        String type = shareReq.getType();
        if (StringUtils.isTrimEmpty(type)) {
            mView.closeView();
            ToastUtils.showShort(R.string.share_failed);
            return;
        }
        // Only type "2" is handled, and every other non-blank type closes the screen as a failure.
        switch (type) {
            case "2": {
                Intent intent = new Intent(mView.getContext(), GroupListActivity.class);
                intent.putExtra("SELECT_STATUS", true);
                // The reply comes back through onActivityResult under GOTO_SELECT_GROUP.
                mView.openViewForResult(intent, ShareTempContract.GOTO_SELECT_GROUP);
                break;
            }
            default:
                mView.closeView();
                ToastUtils.showShort(R.string.share_failed);
                break;
        }
    }

    private void disposeSelectGroup() {
        // The selected groups are read from the cache under "result_data" and are not removed
        // here.
        List<GroupResp> data = (List<GroupResp>) CacheMemoryUtils.getInstance().get("result_data");
        // A missing or empty selection closes the screen without a success or failure toast.
        if (data == null || data.size() == 0) {
            mView.closeView();
            return;
        }

        // With three selected groups, three messages are built, queued and sent, and the success
        // toast is shown once afterward.
        for (GroupResp result : data) {
            String id = MyApplication.getInstance().getCurrentUser().getId();
            ChatMessageDO chatMessageDO = new ChatMessageDO();
            chatMessageDO.setSendUserID(id);
            chatMessageDO.setReceiveUserID(result.getId());
            chatMessageDO.setReceiveName(result.getName());
            chatMessageDO.setType(ChatMessageTypeEnum.URL_SHARE.getType());
            chatMessageDO.setData(GsonUtils.toJson(shareReq));

            MsgData msgData = new MsgData();
            msgData.data = chatMessageDO;
            // A fresh UUID per group keeps queued tasks apart, and the same value goes into the
            // map key and the serialized MsgData, which links the task to its message.
            msgData.fingerPrint = UUID.randomUUID().toString();
            msgData.type = MsgTypeEnum.GROUP_CHAT.getType();
            msgData.sendTime = TimeUtils.getNowString();

            Map<String, String> map = new HashMap<>(8);
            map.put("fingerPrint", msgData.fingerPrint);
            map.put("userId", id);
            map.put("dataContent", GsonUtils.toJson(msgData));
            // The message is queued before sendMessage is called for the same ChatMessageDO.
            DisposeMessageService.getInstance().putMessageTask(map);
            CommunicationServices.getInstance().sendMessage("0",
                    MsgTypeEnum.GROUP_CHAT,
                    chatMessageDO);
        }

        ToastUtils.showShort(R.string.share_success);
        mView.closeView();
    }
}
