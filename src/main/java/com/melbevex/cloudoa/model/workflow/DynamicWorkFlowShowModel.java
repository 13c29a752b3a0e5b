/*
 * Describes one row of a dynamic workflow form. An int viewType picks which kind of row to show,
 * and the other fields carry its step id, title text, flags, value and source data. The public int
 * constants are the codes viewType can take, and they are all distinct. Some read-only codes sit
 * 100 above their editable pair (INPUT 0 and INPUT_SHOW 100, TEXTAREA 1 and TEXTAREA_SHOW 101,
 * USER 3 and USER_SHOW 103), but the rest do not follow that offset. The numbers are also not in
 * declaration order (PHONE 11 comes after CHECKBOX 12, and FILE 13 comes last), so check the whole
 * list for clashes before adding a code. No method here checks or derives anything.
 */
package com.melbevex.cloudoa.model.workflow;

import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.melbevex.cloudoa.workflow.model.view.BaseView;

public class DynamicWorkFlowShowModel {

    //输入框
    public static final int INPUT = 0;
    //文本框
    public static final int TEXTAREA = 1;
    //步骤指示器
    public static final int INDICATOR = 2;
    //人选择输入框
    public static final int USER = 3;
    //下拉选择器输入框
    public static final int SELECT = 4;
    //添加线条
    public static final int INDICATOR_LINE = 5;

    //添加底部空白框
    public static final int BOTTOM_BLANK = 6;
    //日期选择框
    public static final int DATE = 7;
    //部门人 展示
    public static final int DEPARTMENT = 8;
    //文件说明文字展示
    public static final int DESCRIPTION = 9;
    //默认文字
    public static final int DEFAULT = 10;
    //多选框
    public static final int CHECKBOX = 12;
    //电话框(手机号,分机号)
    public static final int PHONE = 11;

    //资产选择框
    public static final int ASSET = 14;

    //工作的底部button
    public static final int WORK_BUTTON = 15;

    //拟稿人
    public static final int DOCUMENT_DRAFT = 16;

    //核稿人
    public static final int DOCUMENT_RED = 17;

    //去阅办,审批
    public static final int READ_APPROVAL = 1002;

    //已阅办,审批
    public static final int READ_APPROVALED = 1003;

    //流程id
    public static final int OVERVIEW_IDENTIFY = 1004;

    //流程长标题(有分支时)
    public static final int OVERVIEW_TITLE = 10000;

    //流程短标题(无分支时)
    public static final int OVERVIEW_SINGLE = 10001;

    //未进行的流程
    public static final int OVERVIEW_APPROVAL = 10002;

    //备注
    public static final int OVERVIEW_TEXT = 10003;

    //分支标题
    public static final int OVERVIEW_BRANCH_TITLE = 10004;

    //步骤指示器间距
    public static final int INDICATOR_PADDING = 10005;

    //防止页面的view复用
    public static final int INPUT_SHOW = 100;
    //防止页面的view复用
    public static final int TEXTAREA_SHOW = 101;
    //防止页面的view复用
    public static final int USER_SHOW = 103;
    //防止页面的view复用
    public static final int CHECKBOX_SHOW = 104;
    //防止页面的view复用
    public static final int FILE_SHOW = 105;
    //防止页面的view复用
    public static final int DOCUMENT_DRAFT_SHOW = 106;
    //防止页面的view复用
    public static final int DOCUMENT_RED_SHOW = 107;
    //富文本编辑
    public static final int RICH_TEXT = 18;
    //防止页面的view复用 富文本的展示
    public static final int RICH_TEXT_SHOW = 108;


    //按钮
    public static final int BUTTON = 100001;
    /**
     * Follows BUTTON in the 100001 range, which keeps button rows apart from every form and
     * overview code.
     */
    public static final int COPY_BUTTON = 100002;

    //附件
    public static final int FILE = 13;

    /**
     * This is the only field with a non-default start value, so a new row is visible until
     * setVisible(false) runs. Every other flag starts false, viewType starts at 0 (INPUT), and
     * references start null.
     */
    private boolean visible = true;

    //步骤模块id值
    private String stepId;

    //视图类型
    private int viewType;

    private int tempPosition;
    //文本占位文字
    private String title;
    //是否有添加功能
    private boolean allowAdd;
    //是否有删除功能
    private boolean delete;
    //当前步骤状态
    private StepStatusEnum viewStepState;

    //是否只显示没有数据，只有提示语言
    private boolean showOverViewLine;

    //数据
    private Object value;

    private boolean read;

    /**
     * Holds a data entry from the nested WorkFlowInstance steps, groups and datas structure
     * alongside value. The model does not keep the two in step, so a caller that changes one must
     * update the other itself.
     */
    private WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean;

    //布局类容
    private BaseView stepView;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getTempPosition() {
        return tempPosition;
    }

    public void setTempPosition(int tempPosition) {
        this.tempPosition = tempPosition;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isShowOverViewLine() {
        return showOverViewLine;
    }

    public void setShowOverViewLine(boolean showOverViewLine) {
        this.showOverViewLine = showOverViewLine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAllowAdd() {
        return allowAdd;
    }

    public void setAllowAdd(boolean allowAdd) {
        this.allowAdd = allowAdd;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the stored BaseView reference itself, so any change made through it is seen by every
     * holder of this model.
     */
    public BaseView getStepView() {
        return stepView;
    }

    public void setStepView(BaseView stepView) {
        this.stepView = stepView;
    }

    /**
     * Typed Object, so a reader must cast it to the type the writer stored; a wrong cast fails at
     * run time with ClassCastException.
     */
    public Object getValue() {
        return value;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public WorkFlowInstance.StepsBean.GroupsBean.DatasBean getDatasBean() {
        return datasBean;
    }

    public void setDatasBean(WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean) {
        this.datasBean = datasBean;
    }

    public StepStatusEnum getViewStepState() {
        return viewStepState;
    }

    public void setViewStepState(StepStatusEnum viewStepState) {
        this.viewStepState = viewStepState;
    }
}
