/*
 * Defines the chat presenter–view pair. It also holds the shared key strings and the timing,
 * paging and request constants. The Presenter takes user actions such as recording, sending,
 * paging, refreshing, activity results, image downloads and watermark loading. It also takes the
 * two adapters' click callbacks, because it extends their listener interfaces. The View is what
 * the Presenter drives to fill the list, report item inserts and changes, switch between loading
 * and complete states, show notices and watermarks, and start activities.
 */
package com.melbevex.cloudoa.message.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

import com.melbevex.cloudoa.adapter.chat.FunctionAdapter;
import com.melbevex.cloudoa.adapter.message.MessageAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.chat.ChatMessagesViewModel;
import com.melbevex.cloudoa.model.chat.EmoticonModel;
import com.melbevex.cloudoa.model.chat.FunctionModel;

import java.util.ArrayList;
import java.util.List;

public interface ChatContract {
    public final static String GROUP = "group";
    public final static String GOTO_ID = "goto_id";
    public final static String GROUP_NAME = "group_name";
    public final static String USER_ID = "user_id";
    public final static String SHOW_WATREMARK = "water_mark";
    /**
     * Read as milliseconds, a recording must last between 1000 (1 s) and 60 * 1000 = 60000 (60 s).
     */
    int MIN_RECORD_TIME = 1000;
    int MAX_RECORD_TIME = 60 * 1000;
    /**
     * Four distinct codes, 0 through 3, one per attachment action; they must stay unique wherever
     * they are compared.
     */
    int SELECT_IMAGE = 0;
    int SELECT_FILE = 1;
    int TAKE_VIDEO = 2;
    int TAKE_LOCATION = 3;
    int PAGE_SIZE = 20;
    /**
     * 5 * 60 * 1000 = 300000, which is five minutes if read as milliseconds.
     */
    int TIME_INTERVAL = 5 * 60 * 1000;
    int FUNCTION_ANIM_DURATION = 250;
    /**
     * Because it extends both adapter listener interfaces, one presenter object can be handed to
     * the function grid and the message list as their click handler.
     */
    interface Presenter extends BasePresenter, FunctionAdapter.OnItemClickListener,MessageAdapter.OnChatClickListener {
        void clickActionMore();

        void startRecording();

        void stopPlayVoice();

        void stopRecording();

        void onClickBottomFunctionView(String tag);

        /**
         * The host forwards results here, so requests started through View.startActivityForResult
         * come back to the presenter.
         */
        void onActivityResult(final int requestCode, final int resultCode, final Intent data);

        void cancelRecording();

        void sendMessage(String content,String stype);

        void refreshData(boolean needShowErr,boolean isNet);

        void getMoreData();

        void complanitClick();

        void dowldImage(String fileName, String url,boolean isMove, int position);

        void getWaterMarkList();
    }

    /**
     * The presenter only reaches the screen through these calls, so a new UI action needs a
     * matching method here.
     */
    interface View extends BaseView<Presenter> {
        
        Context getContext();
        
        Intent getViewIntent();

        void scrollToPosition(int position);

        void showLoadingView();

        void showCompleteView();

        void setEmoticonDatas(ArrayList<EmoticonModel> emoticonDatas);

        void setFunctionDatas(List<FunctionModel> functionDatas);

        void setListDatas(List<ChatMessagesViewModel> data);

        int getBottomDataPosition();

        void setViewTitle(String viewTitle);

        void setVoiceInputHintImage(@DrawableRes int voiceInputHintImage);

        void refreshDatas();

        void notifyItemInserted(int positionStart);

        void notifyItemChanged(int itemCount);

        void notifyItemRangeInserted(int positionStart, int itemCount);

        void startActivityForResult(Intent complaint, int complaint_id);

        void getComplianttype(boolean arrayList);

        void setActionMenuVisibility(boolean visibility);

        void showTopNotice(int type, String title, String content, boolean topNoticeIsOpener);

        void updateWaterMark(String opacity, String isShow, boolean canSetWaterMark, int type);

        void showWaterMark(Bitmap opacity, String isShow, boolean canSetWaterMark, int type);

        void startActivity(Intent intentToDetail);
    }
}
