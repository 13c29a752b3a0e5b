/*
 * Defines the MVP contract between the create-workflow screen and its presenter. It also holds the
 * intent extra keys and request codes both sides use. The presenter drives the screen through
 * View: loading states, the item list, watermark, title and navigation. The fragment forwards user
 * actions and activity results back through Presenter. OnValueChangeListener carries item edits
 * from the list to the presenter.
 */
package com.melbevex.cloudoa.workflow.create;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.model.workflow.DynamicWorkFlowShowModel;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;

import java.util.List;

/**
 * 创建会签
 */

public interface CreateWorkFlowContract {
    int TITLE_MAX_LENGTH = 20;
    /**
     * String keys for values passed in intents; the fragment uses POSITION when it launches the
     * file picker.
     */
    String WORK_FLOW_TITLE = "work_flow_title";//流程标题
    String WORK_FLOW_INSTANCE_ID = "work_flow_instance_id";//流程ID
    String WORK_FLOW_ITEM_ID = "work_flow_item_id";//会签ID
    String APPROVE = "approve";//审批
    String ENCLOUSERLIST = "enclouser_list";//附件
    String STEPSTATE = "Step_Status_Enum";//会签状态
    String POSITION = "position";
    String WATER_MARK = "water_mark";//水印
    String WATER_MARK_TEXT = "water_mark_text";//水印文字
    String WATER_MARK_IMAGE = "water_mark_image";//水印图片
    String WATER_MARK_DIRECTION = "water_mark_direction";//水印设置
    String WATER_MARK_LIST = "water_mark_list";//水印列表
    String OFFICE_DOCUMENT = "office_document";//来至office标题
    String OFFICE_DOCUMENT_TITLE = "office_document_title";//来至office标题
    int DEFAULT_SELECT_USER_MAX = 100;//默认选择用户最大数目

    /**
     * Request codes for startActivityForResult. They are all distinct, so onActivityResult can
     * tell which screen returned; the fragment uses GOTO_SELECT_FILE for file selection.
     */
    int GOTO_SELECT_USER = 10001;//选择用户
    int GOTO_SELECT_FILE = 10002;//选择文件
    int GOTO_SELECT_ASSET = 10003;//选择资产
    int GOTO_EDIT_TITLE = 10004;//编辑标题
    int GOTO_SELECT_DOCUMENT_DRAFT=10005;//选择文稿

    /**
     * Calls the presenter makes on the screen; the fragment implements them.
     */
    interface View extends BaseView<Presenter> {
        void loadComplete();

        void showLoadView();

        void loadWrong();

        /**
         * Installs the list; the notify methods and getItem act on the list installed here.
         */
        void setDatas(List<DynamicWorkFlowShowModel> dynamicWorkflowModelList, WorkFlowInstance.StepsBean step, OnValueChangeListener Listener);

        List<DynamicWorkFlowShowModel> getDatas();

        Context getViewContext();

        Intent getViewIntent();

        void closeView();

        /**
         * showWaterMark passes on the raw settings, and updateWaterMark receives the finished
         * bitmap to draw.
         */
        void showWaterMark(String water_mark_text, String water_mark_image, boolean water_mark_list, int water_mark_direction);

        void updateWaterMark(Bitmap bitmap, String water_mark_text, boolean water_mark_list, int water_mark_direction);

        void setTitle(String title);

        void notifyItemChanged(int position);

        void notifyItemRangeInserted(int positionStart, int itemCount);

        void notifyDataSetChanged();

        void notifyItemRangeRemoved(int positionStart, int itemCount);

        void scrollToPosition(int position);

        void sendBroadcast(String action);

        void showEditTitleIcon();

        FragmentManager getSupportFragmentManager();

        DynamicWorkFlowShowModel getItem(int position);

        void startActivity(Intent intent);
        void startActivityForResult(Intent intent, int requestCode);
    }

    /**
     * User actions forwarded by the view; int position arguments are adapter positions of the
     * tapped item.
     */
    interface Presenter extends BasePresenter {
        void submit();

        void termination();

        void finishWorkFlow();

        void revokeWorkFlow();//撤回

        void readWorkFlow();//阅读

        void temporaryStorage();//暂存

        void backInstance();//退回

        void editTitle();//编辑标题

        void openFile(ShowDynamicFileModel fileModel);

        /**
         * Receives each result the fragment gets, without filtering by request code.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onClickSingleButton(int position);

        void onClickDelete(int position);

        void onFileClickDelete(ShowDynamicFileModel model);

        void addUserOrDept(int position);

        void dowldImage(String waterMarkText, String waterMarkImage, boolean waterMarkList, int waterMarkDirection);

        void onClickAsset(int position);

        void onClickHtml(int position);

        void onClickOverViewBranchCheck(int position);//分支选择

        void onClickOverViewText(int position);//背景说明列表

        void onClickEnclosureList();//附件列表

        void UpdateData(int position, String type, WorkFlowInstance.StepsBean.GroupsBean.DatasBean datas);

    }

    /**
     * Handed through setDatas to the list adapter, which reports edited items through it.
     */
    interface OnValueChangeListener {
        void onValueChange(DynamicWorkFlowShowModel model);
    }
}
