/*
 * Turns a WorkFlowInstance into the flat, ordered list of DynamicWorkFlowShowModel rows that a
 * workflow screen renders, each row tagged with a view type. createShowModel drives the build in
 * three parts. First come read-only rows for the root node's first user data. Next comes an
 * overview that getOverView builds by walking the node tree, taking one chosen node per level.
 * Last come editable rows for the current contact's pending step, built through
 * getDisposeStepShowModel, getGroupViews and getEditShowModel, with checkRelStep deciding
 * conditional visibility. The fields mUserDao and insId are set only by createShowModel and read
 * later by the overview builders, so the public getOverView relies on createShowModel having run
 * first on the same instance.
 */
package com.melbevex.cloudoa.workflow.service.impl;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.asset.Asset;
import com.melbevex.cloudoa.dto.workflow.ObjectOption;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.dto.workflow.WorkFlowNodes;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.model.workflow.DynamicWorkFlowShowModel;
import com.melbevex.cloudoa.model.workflow.OverviewSingleShowModel;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.utils.workflow.ViewDataConvertUtils;
import com.melbevex.cloudoa.utils.workflow.WorkFlowStepUtils;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.melbevex.cloudoa.workflow.service.CreateModelService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CreateModelServiceImpl implements CreateModelService {
    /**
     * Lookup used to attach a user record to overview rows by user id. A fresh instance is created
     * at the start of every createShowModel call, and the field is null until the first one.
     */
    private UserDao mUserDao;
    /**
     * Instance id from the latest createShowModel call. getOverView adds the initiator rows for
     * the start node only when this is not blank.
     */
    private String   insId;

    /**
     * Entry point. Returns the rows in display order, or an empty list when the instance has no
     * nodes. The result holds first-step rows, overview rows and, when the current contact has a
     * pending entry, the editable rows. Rows with an action label stay in the list but are marked
     * invisible.
     */
    @Override
    public List<DynamicWorkFlowShowModel> createShowModel(WorkFlowInstance workFlowInstance,
                                                          String thisId) {
        // Both fields are overwritten on each call, so the object carries the state of the most
        // recent build into later calls to getOverView.
        mUserDao = new UserDao();
        insId = thisId;
        List<DynamicWorkFlowShowModel> resList = new ArrayList<>();
        List<WorkFlowNodes> allSteps = workFlowInstance.getNodes();
        // Returning here also protects getFinishStep, which reads the first node with get(0)
        // without its own check.
        if (allSteps == null || allSteps.size() == 0) {
            return resList;
        }
        //当前步骤
        WorkFlowInstance.StepsBean.UsersBean currentStepInfo = WorkFlowStepUtils.getNowUserStep(
                workFlowInstance.getNodes(), MyApplication.contactId);
        // The node-based lookup above supplies the user entry whose data becomes editable rows.
        // This steps-based lookup only decides whether those rows are kept. Both are keyed on
        // MyApplication.contactId.
        WorkFlowInstance.StepsBean currentFlowStep =
                WorkFlowStepUtils.getNowStep(workFlowInstance.getSteps(), MyApplication.contactId);
        // Any exception raised while searching the current entry's data for an identify value is
        // caught and ignored, so it cannot abort building the screen.
        try {
            getIdentifyByUserBean(currentStepInfo);
        } catch (Exception e) {

        }
        // Added first so the read-only history sits above the editable rows of the current step.
        resList.addAll(getFinishStep(workFlowInstance));
        //处理步骤的展示
        List<DynamicWorkFlowShowModel> disposeStepShowModels = new ArrayList<>();
        // No pending user entry for the contact means the screen is read-only, and no editable
        // rows are built.
        if (currentStepInfo != null) {
            disposeStepShowModels = getDisposeStepShowModel(currentStepInfo);
            resList.addAll(disposeStepShowModels);
        }
        // If the steps list holds no current step for the contact, the editable rows just added
        // are taken out again, leaving only the read-only part.
        if (currentFlowStep == null) {
            resList.removeAll(disposeStepShowModels);
        }
        // Rows whose title equals one of the eight action labels, ignoring case, stay in the list
        // but are set invisible. For editable rows the title is the field remark, so a field
        // remarked with one of these labels, such as a button field, ends up hidden.
        for (int i = 0; i < resList.size(); i++) {
            if (StringUtils.equalsIgnoreCase(resList.get(i).getTitle(), "提交")
                    || StringUtils.equalsIgnoreCase(resList.get(i).getTitle(), "暂存")
                    || StringUtils.equalsIgnoreCase(resList.get(i).getTitle(), "驳回")
                    || StringUtils.equalsIgnoreCase(resList.get(i).getTitle(), "终止")
                    || StringUtils.equalsIgnoreCase(resList.get(i).getTitle(), "撤回")
                    || StringUtils.equalsIgnoreCase(resList.get(i).getTitle(), "回退")
                    || StringUtils.equalsIgnoreCase(resList.get(i).getTitle(), "结束")
                    || StringUtils.equalsIgnoreCase(resList.get(i).getTitle(), "确认")) {
                resList.get(i)
                       .setVisible(false);
            }
        }
        return resList;
    }

    /**
     * Walks the data groups in order and returns the value text of the first data entry whose type
     * is identify, ignoring case. Returns null when the entry, its groups or any match is missing.
     */
    private String getIdentifyByUserBean(WorkFlowInstance.StepsBean.UsersBean usersBean) {
        String res = null;

        if (usersBean == null || usersBean.getDataGroups() == null) {
            return res;
        }
        for (WorkFlowInstance.StepsBean.GroupsBean groupsBean : usersBean.getDataGroups()) {
            // Groups without data are skipped, so the search continues in the next group.
            if (groupsBean.getDatas() == null) {
                continue;
            }
            for (WorkFlowInstance.StepsBean.GroupsBean.DatasBean datas : groupsBean.getDatas()) {
                if (StringUtils.equalsIgnoreCase("identify", datas.getType())) {
                    res = datas.getValue()
                               .toString();
                    return res;
                }
            }
        }
        return null;
    }

    /**
     * 根据分组获取它对应的groupView
     *
     * @param all        当前步骤的全部分组
     * @param groupsBean 要展示的分组
     * @param hasAdd     分组是否可删除
     * @param status     当前用户的步骤状态
     * @return 分组的展示模型
     */
    @Override
    public List<DynamicWorkFlowShowModel> getGroupViews(List<WorkFlowInstance.StepsBean.GroupsBean> all,
                                                        WorkFlowInstance.StepsBean.GroupsBean groupsBean,
                                                        boolean hasAdd, String status) {
        // Rows come out in this order. First a group header: an INDICATOR carrying the title, in
        // PROCESSING state, with the delete flag taken from hasAdd. Then one row per data entry
        // that yields a model, with an INDICATOR_LINE after each visible row except the one at the
        // last index. Example: three visible entries give header, row, line, row, line, row, six
        // rows in all.
        List<DynamicWorkFlowShowModel> resList = new ArrayList<>();
        DynamicWorkFlowShowModel indicatorModel = createIndicatorModel(groupsBean.getTitle());
        indicatorModel.setViewStepState(StepStatusEnum.PROCESSING);
        indicatorModel.setDelete(hasAdd);
        resList.add(indicatorModel);
        List<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> datas = groupsBean.getDatas();
        // A group without data still shows its header.
        if (datas == null) {
            return resList;
        }
        for (int i = 0; i < datas.size(); i++) {
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean dataBean = datas.get(i);
            // The relation check runs against all groups of the step, so a field can depend on a
            // field in another group.
            boolean checkRelStep = checkRelStep(all, dataBean);
            DynamicWorkFlowShowModel dynamicShowModel = getEditShowModel(dataBean, status, checkRelStep);
            if (dynamicShowModel != null) {
                resList.add(dynamicShowModel);
                //粗暴的, 排除最后一个
                if (dynamicShowModel.isVisible() && i != datas.size() - 1) {
                    // The test compares against the index in datas, not against the last visible
                    // row. So if the final entry yields no model or is invisible, a line still
                    // follows the row before it.
                    indicatorModel = createIndicatorLineModel();
                    indicatorModel.setViewStepState(StepStatusEnum.PROCESSING);
                    resList.add(indicatorModel);
                }
            }
        }
        return resList;
    }

    /**
     * Returns true when the entry has no relName. Otherwise it finds every entry in all groups
     * whose name equals relName, ignoring case, and takes the value text of the last such match.
     * It compares that text with relValue, ignoring case and treating null as empty. Example:
     * relName "kind", relValue "A" and a field named kind holding "a" give true. If no field
     * matches, currentValue stays empty and the result is true only when relValue is blank.
     */
    private boolean checkRelStep(List<WorkFlowInstance.StepsBean.GroupsBean> all,
                                 WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean) {
        boolean res = true;
        if (StringUtils.isTrimEmpty(datasBean.getRelName())) {
            return res;
        }
        //如果关联值不为空
        String currentValue = "";
        for (WorkFlowInstance.StepsBean.GroupsBean groupsBean : all) {
            List<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> allTemp = groupsBean.getDatas();
            if (allTemp == null) {
                continue;
            }
            for (WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean2 : allTemp) {
                String relName = datasBean2.getName();
                if (StringUtils.equalsIgnoreCase(datasBean.getRelName(), relName)) {
                    // A value that throws when converted, such as a null one, counts as empty. The
                    // text "[]", the printed form of an empty list, also counts as empty, so an
                    // unselected multi-value field matches a blank relValue.
                    try {
                        currentValue = datasBean2.getValue()
                                                 .toString();
                        if (currentValue == null) {
                            currentValue = "";
                        }
                        if (currentValue.equals("[]")) {
                            currentValue = "";
                        }
                    } catch (Exception e) {
                        currentValue = "";
                    }
                }
            }
        }
        String relValue = datasBean.getRelValue();
        if (relValue == null) {
            relValue = "";
        }
        return StringUtils.equalsIgnoreCase(currentValue, relValue);
    }

    //完成的步骤
    private List<DynamicWorkFlowShowModel> getFinishStep(WorkFlowInstance workFlowInstance) {
        // Relies on a non-empty node list, which createShowModel checks before calling here. The
        // first node is taken as the root, and its first user's data forms the top block.
        List<WorkFlowNodes> allNodes = workFlowInstance.getNodes();
        WorkFlowNodes rootNode = allNodes.get(0);
        List<DynamicWorkFlowShowModel> firstStepShowModel = getFirstStepShowModel(rootNode);
        //新增第一步填写的内容
        List<DynamicWorkFlowShowModel> overView = new ArrayList<>(firstStepShowModel);
        // The overview walk starts at the whole node list with no branch name, so the first level
        // is chosen by status.
        getOverView(allNodes, overView, workFlowInstance, null, 0);
        return overView;
    }

    //递归生成流程概览
    @Override
    public void getOverView(List<WorkFlowNodes> nodes,
                            List<DynamicWorkFlowShowModel> overView,
                            WorkFlowInstance workFlowInstance,
                            String stringBranch,
                            int intBranch) {
        // Each call handles one level: it picks one node from the siblings, appends that node's
        // rows and recurses into its children. The overview therefore follows a single path down
        // the tree and stops at an empty child list or a node without a step.
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        //分支判断控件的实体
        DynamicWorkFlowShowModel branchCheckView;
        // A matching branch name picks the node directly; otherwise the status order in the
        // one-argument getShowNode decides.
        WorkFlowNodes showNode = getShowNode(nodes, stringBranch, intBranch);
        if (null == showNode) {
            showNode = getShowNode(nodes);
        } else {
            // The name is cleared once it matches, so deeper levels choose by status. intBranch is
            // passed down unchanged.
            stringBranch = null;
        }
        WorkFlowInstance.StepsBean step = showNode.getStep();
        // A missing step ends the walk for this path, so nothing below it is shown.
        if (step == null) {
            return;
        }
        //如果是多个可显示的分支
        if (1 < nodes.size()) {
            //与上一个节点的间距
            overView.add(createIndicatorPaddingModel());
            // Runs only when the level has more than one sibling. A padding row goes in before a
            // branch row whose title comes from the identify data of the chosen step's first user.
            branchCheckView = getBranchCheckView(nodes, step);
            //加入分支判断控件实体
            overView.add(branchCheckView);
        }
        //该节点是起始节点(填写基本信息)
        if (StringUtils.equalsIgnoreCase(step.getForwardId(), "1")) {
            //有实例id时才显示发起信息
            if (!StringUtils.isTrimEmpty(insId)) {
                // A step whose forwardId is "1" is the start step and produces the process title
                // and initiator row. Other steps go to the status branch below.
                List<DynamicWorkFlowShowModel> overViewFirstStep =
                        getOverViewFirstStep(step, workFlowInstance);
                overView.addAll(overViewFirstStep);
            }
        } else {
            //已处理的步骤(无待审批)
            if (!(StringUtils.equalsIgnoreCase(StepStatusEnum.PROCESSING.getState(),
                                               step.getStatus())
                    || StringUtils.equalsIgnoreCase(StepStatusEnum.DRAFT.getState(),
                                                    step.getStatus()))) {
                // Steps in any status other than PROCESSING or DRAFT list each finished user's
                // record. Processing and draft steps instead show pending and read cards through
                // findDisposeApproval.
                List<DynamicWorkFlowShowModel> overViewTextStep = getOverViewStepText(step);
                overView.addAll(overViewTextStep);
            } else {
                //展示处理中的单子
                findDisposeApproval(step, overView);
            }
        }
        //递归
        getOverView(showNode.getNodes(), overView, workFlowInstance, stringBranch, intBranch);
    }

    /**
     * Returns the first sibling whose step branchName equals stringBranch, ignoring case. Returns
     * null when the name is blank or matches no sibling.
     */
    private WorkFlowNodes getShowNode(List<WorkFlowNodes> nodes, String stringBranch, int intBranch) {
        if (StringUtils.isTrimEmpty(stringBranch)) {
            return null;
        }
        for (int i = 0; i < nodes.size(); i++) {
            if (StringUtils.equalsIgnoreCase(stringBranch, nodes.get(i)
                                                                .getStep()
                                                                .getBranchName())) {
                return nodes.get(i);
            }
        }
        return null;
    }

    /**
     * Picks by the step's nowUserState in a fixed priority: the first PROCESSING sibling, else the
     * first COPY, else STOPPED, else DONE, else the first sibling. Example: siblings in states
     * DONE then COPY give the COPY node even though DONE comes first.
     */
    private WorkFlowNodes getShowNode(List<WorkFlowNodes> nodes) {
        for (WorkFlowNodes nodes1 : nodes) {
            if (StepStatusEnum.PROCESSING ==
                    StepStatusEnum.getState(nodes1.getStep()
                                                  .getNowUserState())) {
                return nodes1;
            }
        }
        for (WorkFlowNodes nodes1 : nodes) {
            if (StepStatusEnum.COPY ==
                    StepStatusEnum.getState(nodes1.getStep()
                                                  .getNowUserState())) {
                return nodes1;
            }
        }

        for (WorkFlowNodes nodes1 : nodes) {
            if (StepStatusEnum.STOPPED ==
                    StepStatusEnum.getState(nodes1.getStep()
                                                  .getNowUserState())) {
                return nodes1;
            }
        }

        for (WorkFlowNodes nodes1 : nodes) {
            if (StepStatusEnum.DONE ==
                    StepStatusEnum.getState(nodes1.getStep()
                                                  .getNowUserState())) {
                return nodes1;
            }
        }
        // Requires a non-empty list, which getOverView ensures before calling.
        return nodes.get(0);
    }

    //分支判断的实体
    private DynamicWorkFlowShowModel getBranchCheckView(List<WorkFlowNodes> nodes,
                                                        WorkFlowInstance.StepsBean start) {
        // The row keeps the full sibling list as its value, so it carries every branch, not only
        // the chosen one. It reads the first user of the chosen step, so that step needs at least
        // one user.
        DynamicWorkFlowShowModel res = new DynamicWorkFlowShowModel();
        //分支的viewType
        res.setViewType(DynamicWorkFlowShowModel.OVERVIEW_BRANCH_TITLE);
        res.setTitle(getIdentifyByUserBean(start.getUsers()
                                                .get(0)));
        res.setValue(nodes);
        return res;
    }

    //已处理的审批
    private List<DynamicWorkFlowShowModel> getOverViewStepText(WorkFlowInstance.StepsBean step) {
        // Users with status DONE, STOPPED or ROLLBACK each add a title row without a bottom line,
        // then their visible data rows with lines. Other users go to findDisposeInformation, which
        // adds a card only for READ, so users in any remaining status add nothing. A step without
        // a user list gives no rows.
        List<DynamicWorkFlowShowModel> res = new ArrayList<>();
        List<WorkFlowInstance.StepsBean.UsersBean> users = step.getUsers();
        if (users == null) {
            return res;
        }
        for (WorkFlowInstance.StepsBean.UsersBean usersBean : users) {
            if (StringUtils.equalsIgnoreCase(StepStatusEnum.DONE.getState(),
                                             usersBean.getStatus()) ||
                    StringUtils.equalsIgnoreCase(StepStatusEnum.STOPPED.getState(),
                                                 usersBean.getStatus()) ||
                    StringUtils.equalsIgnoreCase(StepStatusEnum.ROLLBACK.getState(),
                                                 usersBean.getStatus())) {
                res.add(getOverViewStepUserTitle(usersBean, false, usersBean.isRead()));
                res.addAll(getOverViewStepUserContent(usersBean, true));
            } else {
                findDisposeInformation(usersBean, res);
            }
        }
        return res;
    }

    //基本不变的第一步
    private List<DynamicWorkFlowShowModel> getOverViewFirstStep(WorkFlowInstance.StepsBean step,
                                                                WorkFlowInstance workFlowInstance) {
        // Builds two rows. The first is an OVERVIEW_TITLE carrying the approval-process string.
        // The second is an OVERVIEW_SINGLE marked as top, holding the instance start time and the
        // step's first user, whose record is looked up through mUserDao. The step therefore needs
        // at least one user, and createShowModel must have set mUserDao.
        List<DynamicWorkFlowShowModel> resList = new ArrayList<>();
        //添加审批流程title
        DynamicWorkFlowShowModel title = new DynamicWorkFlowShowModel();
        title.setViewType(DynamicWorkFlowShowModel.OVERVIEW_TITLE);
        title.setValue(StringUtils.getString(R.string.approval_process));
        resList.add(title);

        DynamicWorkFlowShowModel stepShowModel = new DynamicWorkFlowShowModel();
        stepShowModel.setViewType(DynamicWorkFlowShowModel.OVERVIEW_SINGLE);
        OverviewSingleShowModel overviewSingleShowModel = new OverviewSingleShowModel();
        overviewSingleShowModel.setTop(true);
        overviewSingleShowModel.setTime(workFlowInstance.getStartTime());
        overviewSingleShowModel.setUsersBean(step.getUsers()
                                                 .get(0));
        overviewSingleShowModel.setTitle(StringUtils.getString(R.string.initiate_application));
        overviewSingleShowModel.setUser(mUserDao.getUserById(overviewSingleShowModel.getUsersBean()
                                                                                    .getUserId()));
        stepShowModel.setValue(overviewSingleShowModel);
        resList.add(stepShowModel);
        return resList;
    }

    //步骤内部的展示样式(展示内容的部分)
    private List<DynamicWorkFlowShowModel> getOverViewStepUserContent(WorkFlowInstance.StepsBean.UsersBean usersBean,
                                                                      boolean line) {
        // Entries whose hide flag parses as true, ignoring case, are left out; a null or any other
        // value keeps the entry. Each remaining entry becomes one overview text row.
        List<DynamicWorkFlowShowModel> res = new ArrayList<>();
        List<WorkFlowInstance.StepsBean.GroupsBean> dataGroups = usersBean.getDataGroups();
        if (dataGroups == null) {
            return res;
        }
        for (WorkFlowInstance.StepsBean.GroupsBean groupsBean : dataGroups) {
            List<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> dataBeans =
                    groupsBean.getDatas();
            if (dataBeans == null) {
                continue;
            }
            for (WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean : dataBeans) {
                if (Boolean.parseBoolean(datasBean.getHide())) {
                    continue;
                }
                DynamicWorkFlowShowModel overViewTextStep =
                        getOverViewTextStep(datasBean, line);
                res.add(overViewTextStep);
            }
        }
        return res;
    }

    //展示处理的卡片
    private void findDisposeApproval(WorkFlowInstance.StepsBean step,
                                     List<DynamicWorkFlowShowModel> overView) {
        // Scans the step's users once. A DONE user clears showCard and, when marked read, appends
        // rows built from the whole step. A READ user adds a read card. A user in a state
        // WorkFlowStepUtils treats as disposable now sets showCard and adds its id to the pending
        // list. The card is added only if the last DONE or pending user met is pending. Example:
        // pending then DONE gives no card.
        List<WorkFlowInstance.StepsBean.UsersBean> users = step.getUsers();
        boolean showCard = false;
        String userStr = "";
        StringBuilder userStrBuilder = new StringBuilder();
        DynamicWorkFlowShowModel approvalView = new DynamicWorkFlowShowModel();
        for (WorkFlowInstance.StepsBean.UsersBean usersBean : users) {
            if (StringUtils.equalsIgnoreCase(StepStatusEnum.DONE.getState(),
                                             usersBean.getStatus())) {
                if (usersBean.isRead()) {
                    List<WorkFlowInstance.StepsBean.UsersBean> list = new ArrayList<>();
                    list.add(usersBean);
                    overView.addAll(getOverViewStepText(step));
                }
                showCard = false;
            } else if (StringUtils.equalsIgnoreCase(StepStatusEnum.READ.getState(),
                                                    usersBean.getStatus())) {
                findDisposeInformation(usersBean, overView);
            } else if (WorkFlowStepUtils.isDisposeNowStep(StepStatusEnum.getState(usersBean.getStatus()))) {
                showCard = true;
                //过滤
                userStrBuilder.append(usersBean.getUserId())
                              .append(",");
                // userStr is rebuilt from all ids so far and then stripped of every id whose user
                // is marked read. Example: ids "u1,u2," with u2 read leave "u1,". The lookbehind
                // anchors the removal to the start or a comma, and Pattern.quote escapes the id,
                // so an id such as "2" does not cut into "12,".
                userStr = userStrBuilder.toString();
                for (WorkFlowInstance.StepsBean.UsersBean usersBean1 : users) {
                    if (usersBean1.isRead() &&
                            userStrBuilder.toString()
                                          .contains(usersBean1.getUserId())) {
                        userStr = userStr.replaceAll("(?<=^|,)" + Pattern.quote(usersBean1.getUserId()) + ",", "");
                    }
                }
                approvalView.setViewType(DynamicWorkFlowShowModel.OVERVIEW_APPROVAL);
            }
        }
        // One OVERVIEW_APPROVAL card is added, holding the filtered comma-separated ids of the
        // pending users.
        if (showCard) {
            approvalView.setValue(ViewDataConvertUtils.convertUserViewData(userStr, false));
            overView.add(approvalView);
        }
    }

    /**
     * Adds a READ_APPROVAL card for this single user only when its status is READ, passing its id
     * in the same "id," form the pending card uses. Other statuses add nothing.
     */
    private void findDisposeInformation(WorkFlowInstance.StepsBean.UsersBean usersBean,
                                        List<DynamicWorkFlowShowModel> overView) {
        StringBuilder userStrBuilder = new StringBuilder();
        DynamicWorkFlowShowModel approvalView = new DynamicWorkFlowShowModel();
        if (StringUtils.equalsIgnoreCase(StepStatusEnum.READ.getState(), usersBean.getStatus())) {
            //过滤
            userStrBuilder.append(usersBean.getUserId())
                          .append(",");
            approvalView.setViewType(DynamicWorkFlowShowModel.READ_APPROVAL);
            approvalView.setValue(ViewDataConvertUtils.convertUserViewData(userStrBuilder.toString(),
                                                                           false));
            overView.add(approvalView);
        }

    }

    //已完成的卡片标题| 条目
    private DynamicWorkFlowShowModel getOverViewStepUserTitle(WorkFlowInstance.StepsBean.UsersBean usersBean,
                                                              boolean hasLine,
                                                              boolean isRead) {
        // The title text follows the status: DONE reads as go_readed when isRead and otherwise as
        // passed, ROLLBACK reads as rolled_back, and any other status uses the enum's own
        // description. hasLine sets the bottom line. The update time comes from the entry and the
        // user record from mUserDao.
        DynamicWorkFlowShowModel res = new DynamicWorkFlowShowModel();
        res.setViewType(DynamicWorkFlowShowModel.OVERVIEW_SINGLE);
        OverviewSingleShowModel overviewSingleShowModel = new OverviewSingleShowModel();
        overviewSingleShowModel.setBottom(hasLine);
        overviewSingleShowModel.setTime(usersBean.getUpdateTime());
        overviewSingleShowModel.setUsersBean(usersBean);
        overviewSingleShowModel.setUser(mUserDao.getUserById(usersBean.getUserId()));
        //步骤状态
        StepStatusEnum stateEnum = StepStatusEnum.getState(usersBean.getStatus());
        switch (stateEnum) {
        case DONE:
            if (isRead) {
                overviewSingleShowModel.setTitle(StringUtils.getString(R.string.go_readed));
            } else {
                overviewSingleShowModel.setTitle(StringUtils.getString(R.string.passed));
            }
            break;
        case ROLLBACK:
            overviewSingleShowModel.setTitle(StringUtils.getString(R.string.rolled_back));
            break;
        default:
            overviewSingleShowModel.setTitle(stateEnum.getDesc());
            break;
        }
        res.setValue(overviewSingleShowModel);
        return res;
    }

    //初始化处理步骤的view
    private List<DynamicWorkFlowShowModel> getDisposeStepShowModel(WorkFlowInstance.StepsBean.UsersBean userBean) {
        // Each group goes through getGroupViews with the full group list, so relations resolve
        // across groups. Deletion is off, and the user's status decides whether buttons show. A
        // group flagged as copyable gets a COPY_BUTTON row after its rows, holding the group
        // itself.
        List<DynamicWorkFlowShowModel> resList = new ArrayList<>();
        List<WorkFlowInstance.StepsBean.GroupsBean> groups = userBean.getDataGroups();
        if (groups == null) {
            return resList;
        }
        for (WorkFlowInstance.StepsBean.GroupsBean groupsBean : groups) {
            //获取条目们
            List<DynamicWorkFlowShowModel> editModel = getGroupViews(groups, groupsBean, false,
                                                                     userBean.getStatus());
            resList.addAll(editModel);
            if (groupsBean.isCopy()) {
                DynamicWorkFlowShowModel value = new DynamicWorkFlowShowModel();
                value.setViewType(DynamicWorkFlowShowModel.COPY_BUTTON);
                value.setValue(groupsBean);
                resList.add(value);
            }
        }
        return resList;
    }

    //获取第一步要展示的内容
    private List<DynamicWorkFlowShowModel> getFirstStepShowModel(WorkFlowNodes stepsBean) {
        // Uses only the first user of the root step. Each group contributes a titled INDICATOR
        // followed by a display row per entry with a non-blank type. One INDICATOR with an empty
        // title closes the block; it carries no value because createIndicatorModel skips blank
        // titles. No users or no groups gives an empty list, without that closing row.
        List<DynamicWorkFlowShowModel> resList = new ArrayList<>();
        WorkFlowInstance.StepsBean step = stepsBean.getStep();
        if (step.getUsers() == null || step.getUsers()
                                            .size() == 0) {
            return resList;
        }
        List<WorkFlowInstance.StepsBean.GroupsBean> groupsBeans = step.getUsers()
                                                                      .get(0)
                                                                      .getDataGroups();
        if (groupsBeans == null) {
            return resList;
        }
        for (int i = 0; i < groupsBeans.size(); i++) {
            //添加标题(分割线)
            resList.add(createIndicatorModel(groupsBeans.get(i)
                                                        .getTitle()));
            List<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> datasBeans =
                    groupsBeans.get(i)
                               .getDatas();
            if (datasBeans == null) {
                continue;
            }
            for (int j = 0; j < datasBeans.size(); j++) {
                DynamicWorkFlowShowModel textModel = getTextShowModel(datasBeans.get(j));
                if (textModel == null) {
                    continue;
                }
                resList.add(textModel);
            }
        }
        //添加一条横向线
        resList.add(createIndicatorModel(""));
        return resList;
    }

    //获取文本控件的模型
    private DynamicWorkFlowShowModel getTextShowModel(WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean) {
        //没有类型的就不显示了
        if (StringUtils.isTrimEmpty(datasBean.getType())) {
            return null;
        }
        // Read-only counterpart of getEditShowModel. The title is the wrapped remark and the
        // original entry is attached. The type is matched with a case-sensitive switch, unlike the
        // ignore-case comparisons elsewhere. Converters receive the value re-serialised to JSON
        // with the editable flag false.
        DynamicWorkFlowShowModel webBaseView = new DynamicWorkFlowShowModel();
        webBaseView.setTitle(wrapTitle(datasBean.getRemark()));
        webBaseView.setDatasBean(datasBean);
        switch (datasBean.getType()) {
        case "checkbox" :
            webBaseView.setViewType(DynamicWorkFlowShowModel.CHECKBOX_SHOW);
            // A null or blank value shows the placeholder text instead of an empty cell; the
            // default branch does the same for plain inputs.
            if (datasBean.getValue() == null ||
                    StringUtils.isTrimEmpty(datasBean.getValue()
                                                     .toString())) {
                webBaseView.setValue("无");
            } else {
                webBaseView.setValue(datasBean.getValue());
            }
            break;
        case "addUser" :
            webBaseView.setViewType(DynamicWorkFlowShowModel.USER_SHOW);
            //处理一下数据
            List<AddressShowModel> res = ViewDataConvertUtils.convertUserJsonArray2ShowModel(
                    GsonUtils.toJson(datasBean.getValue()), false);
            webBaseView.setValue(res);
            break;
        case "addDept" :
            webBaseView.setViewType(DynamicWorkFlowShowModel.USER_SHOW);
            //处理一下数据
            List<AddressShowModel> res1 = ViewDataConvertUtils.convertWorkFlowDeptJsonArray2ShowModel(
                    GsonUtils.toJson(datasBean.getValue()), false);
            webBaseView.setValue(res1);
            break;
        case "file" :
            webBaseView.setViewType(DynamicWorkFlowShowModel.FILE_SHOW);
            //处理一下数据
            List<ShowDynamicFileModel> res2 = ViewDataConvertUtils.convertFileData(
                    GsonUtils.toJson(datasBean.getValue()), false);
            webBaseView.setValue(res2);
            break;
        case "asset" :
        case "own_asset" :
            webBaseView.setViewType(DynamicWorkFlowShowModel.ASSET);
            webBaseView.setValue(ViewDataConvertUtils.convertAssetData(
                    GsonUtils.toJson(datasBean.getValue()), false));
            webBaseView.setAllowAdd(false);
            break;
        // Document and rich-text types set only a view type and keep no value on the row.
        case "document_draft" :
            webBaseView.setViewType(DynamicWorkFlowShowModel.DOCUMENT_DRAFT_SHOW);
            break;
        case "document_red" :
            webBaseView.setViewType(DynamicWorkFlowShowModel.DOCUMENT_RED_SHOW);
            break;
        case "rich_text" :
            webBaseView.setViewType(DynamicWorkFlowShowModel.RICH_TEXT_SHOW);
            break;
        default :
            webBaseView.setViewType(DynamicWorkFlowShowModel.INPUT_SHOW);
            if (datasBean.getValue() == null ||
                    StringUtils.isTrimEmpty(datasBean.getValue()
                                                     .toString())) {
                webBaseView.setValue("无");
            } else {
                webBaseView.setValue(datasBean.getValue());
            }
            break;
        }
        return webBaseView;
    }

    //去掉空白字符, 每4个字换一行
    private String wrapTitle(String title) {
        // Example: "ab cdefg" drops the space to "abcdefg" and becomes "abcd", a line separator,
        // then "efg". No separator follows the last character, so "abcdefgh" ends with "efgh".
        // split("") works on UTF-16 units, so a character outside the basic plane counts as two.
        if (StringUtils.isTrimEmpty(title)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<String> words = new ArrayList<>();
        String[] split = title.split("");
        for (String localString : split) {
            if (!StringUtils.isTrimEmpty(localString)) {
                words.add(localString);
            }
        }
        for (int i = 0; i < words.size(); i++) {
            stringBuilder.append(words.get(i));
            if (i == words.size() - 1) {
                continue;
            }
            if ((i + 1) % 4 == 0) {
                stringBuilder.append(System.lineSeparator());
            }
        }
        return stringBuilder.toString();
    }

    //获取处理中填写样式的实体
    private DynamicWorkFlowShowModel getEditShowModel(WorkFlowInstance.StepsBean.GroupsBean.DatasBean item,
                                                      String status,
                                                      boolean hasShow) {
        // A blank type returns null, which getGroupViews skips.
        if (StringUtils.isTrimEmpty(item.getType())) {
            return null;
        }
        DynamicWorkFlowShowModel res = new DynamicWorkFlowShowModel();
        res.setViewStepState(StepStatusEnum.PROCESSING);
        // hasShow is the relation result. When it holds, the hide flag hides the row. When it
        // fails, the flag is read inverted, so an entry with hide "true" shows and any other entry
        // is hidden.
        if (hasShow) {
            res.setVisible(!Boolean.parseBoolean(item.getHide()));
        } else {
            res.setVisible(Boolean.parseBoolean(item.getHide()));
        }
        // The row gets a deep clone, so the template and option changes below alter the clone and
        // leave the instance's entry as it was.
        res.setDatasBean(CloneUtils.deepClone(item,
                                              WorkFlowInstance.StepsBean.GroupsBean.DatasBean.class));
        // Null values become an empty string by default; the checkbox, info, operation and
        // converter cases then replace it.
        res.setValue(item.getValue() == null ?
                "" :
                item.getValue());
        res.setTitle(item.getRemark());
        switch (item.getType()) {
        case "input" :
        case "phoneinput" :
        case "numinput" :
            res.setViewType(DynamicWorkFlowShowModel.INPUT);
            break;
        case "textarea" :
            res.setViewType(DynamicWorkFlowShowModel.TEXTAREA);
            break;
        case "select" :
            res.setViewType(DynamicWorkFlowShowModel.SELECT);
            break;
        case "checkbox" :
            res.setViewType(DynamicWorkFlowShowModel.CHECKBOX);
            res.setValue(item.getValue() == null ?
                    false :
                    item.getValue());
            break;
        case "date" :
            // Date-like types share the DATE view. They differ only in the default template filled
            // in when the entry has none: full date-time for date, year-month-day for date_time,
            // and year only for year.
            if (StringUtils.isTrimEmpty(res.getDatasBean()
                                           .getTemplate())) {
                res.getDatasBean()
                   .setTemplate("yyyy-MM-dd HH:mm:ss");
            }
            res.setViewType(DynamicWorkFlowShowModel.DATE);
            break;
        case "date_time" :
            if (StringUtils.isTrimEmpty(res.getDatasBean()
                                           .getTemplate())) {
                res.getDatasBean()
                   .setTemplate("yyyy年MM月dd日");
            }
            res.setViewType(DynamicWorkFlowShowModel.DATE);
            break;
        case "year" :
            if (StringUtils.isTrimEmpty(res.getDatasBean()
                                           .getTemplate())) {
                res.getDatasBean()
                   .setTemplate("yyyy");
            }
            res.setViewType(DynamicWorkFlowShowModel.DATE);
            break;
        case "info" :
        case "operation" :
            res.setViewType(DynamicWorkFlowShowModel.DEFAULT);
            // info and operation put back the raw value, possibly null, and replace the cloned
            // options with the plain values of objectOptions.
            res.setValue(item.getValue());
            List<String> datas = getDefaultDataByValue(item.getObjectOptions());
            //重新赋值一下
            res.getDatasBean()
               .setOptions(datas);
            break;
        case "addUser" :
            // Converters get the value re-serialised to JSON with the editable flag true, in
            // contrast with getTextShowModel.
            res.setViewType(DynamicWorkFlowShowModel.USER);
            //处理一下数据
            List<AddressShowModel> userModels =
                    ViewDataConvertUtils.convertUserJsonArray2ShowModel(GsonUtils.toJson(
                            item.getValue()), true);
            res.setValue(userModels);
            break;
        case "addDept" :
            res.setViewType(DynamicWorkFlowShowModel.DEPARTMENT);
            //处理一下数据
            List<AddressShowModel> deptModels =
                    ViewDataConvertUtils.convertWorkFlowDeptJsonArray2ShowModel(GsonUtils.toJson(
                            item.getValue()), true);
            res.setValue(deptModels);
            break;
        case "file" :
            res.setViewType(DynamicWorkFlowShowModel.FILE);
            //处理一下数据
            List<ShowDynamicFileModel> INeedChange = ViewDataConvertUtils.convertFileData(
                    GsonUtils.toJson(item.getValue()), true);
            res.setValue(INeedChange);
            break;
        case "asset" :
        case "own_asset" :
            res.setViewType(DynamicWorkFlowShowModel.ASSET);
            res.setValue(ViewDataConvertUtils.convertAssetData(
                    GsonUtils.toJson(item.getValue()), true));
            res.setAllowAdd(true);
            break;
        case "button" :
            // A button row exists only when the user's step status is one that
            // WorkFlowStepUtils.isDisposeStep accepts. Otherwise null is returned and
            // getGroupViews adds nothing.
            StepStatusEnum localStep = StepStatusEnum.getState(status);
            //如果当前的步骤是需要用户来处理, 展示
            if (WorkFlowStepUtils.isDisposeStep(localStep)) {
                res.setViewType(DynamicWorkFlowShowModel.WORK_BUTTON);
            } else {
                res = null;
            }
            break;
        case "document_draft" :
            res.setViewType(DynamicWorkFlowShowModel.DOCUMENT_DRAFT);
            break;
        case "document_red" :
            res.setViewType(DynamicWorkFlowShowModel.DOCUMENT_RED);
            break;
        case "rich_text" :
            res.setViewType(DynamicWorkFlowShowModel.RICH_TEXT);
            break;
        }
        // A type not matched by any case returns the row with no view type set here.
        return res;
    }

    //处理请求对象
    private List<String> getDefaultDataByValue(List<ObjectOption> objectOptions) {
        // Collects each option's value in order. A null or empty list gives an empty list, never
        // null.
        List<String> res = new ArrayList<>();
        if (objectOptions == null || objectOptions.size() == 0) {
            return res;
        }
        for (ObjectOption objectOption : objectOptions) {
            res.add(objectOption.getValue());
        }
        return res;
    }

    /**
     * Separator placed between visible editable rows in getGroupViews.
     */
    private DynamicWorkFlowShowModel createIndicatorLineModel() {
        DynamicWorkFlowShowModel inidcatorModel = new DynamicWorkFlowShowModel();
        inidcatorModel.setViewType(DynamicWorkFlowShowModel.INDICATOR_LINE);
        return inidcatorModel;
    }

    /**
     * Spacer added before a branch row in the overview.
     */
    private DynamicWorkFlowShowModel createIndicatorPaddingModel() {
        DynamicWorkFlowShowModel inidcatorModel = new DynamicWorkFlowShowModel();
        inidcatorModel.setViewType(DynamicWorkFlowShowModel.INDICATOR_PADDING);
        return inidcatorModel;
    }

    /**
     * A blank title leaves the value unset, giving a plain divider, as used to close the
     * first-step block.
     */
    private DynamicWorkFlowShowModel createIndicatorModel(String title) {
        DynamicWorkFlowShowModel inidcatorModel = new DynamicWorkFlowShowModel();
        inidcatorModel.setViewType(DynamicWorkFlowShowModel.INDICATOR);
        if (!StringUtils.isTrimEmpty(title)) {
            inidcatorModel.setValue(title);
        }
        return inidcatorModel;
    }

    //根据不同的类型拼接"标题：值"的文本
    private String getDate2String(WorkFlowInstance.StepsBean.GroupsBean.DatasBean item) {
        // Produces "remark：value" text. A blank remark gives an empty string, and a blank value or
        // type gives the remark with the placeholder. Users and departments are joined by commas
        // with the trailing comma removed, file names are joined by newlines, a checkbox becomes
        // the selected or unselected string, and other types use the value text. Example: remark
        // "Days", value 3 and type input give "Days：3".
        String title = item.getRemark();
        Object value = item.getValue();
        if (StringUtils.isTrimEmpty(title)) {
            return "";
        }
        title += "：";
        if (value == null || StringUtils.isTrimEmpty(value.toString())) {
            return title + "无";
        }
        if (StringUtils.isTrimEmpty(item.getType())) {
            return title + "无";
        }
        switch (item.getType()) {
        case "addUser" :
            //处理一下数据
            List<AddressShowModel> userModels =
                    ViewDataConvertUtils.convertUserJsonArray2ShowModel(GsonUtils.toJson(value),
                                                                        false);
            StringBuilder userShowModelBuilder = new StringBuilder();
            for (AddressShowModel userModel : userModels) {
                userShowModelBuilder.append(userModel.getUser()
                                                     .getName())
                                    .append(",");
            }
            if (userShowModelBuilder.toString()
                                    .endsWith(",")) {
                userShowModelBuilder.deleteCharAt(userShowModelBuilder.length() - 1);
            }
            title += userShowModelBuilder.toString();
            break;
        case "addDept" :
            //处理一下数据
            List<AddressShowModel> deptModels =
                    ViewDataConvertUtils.convertWorkFlowDeptJsonArray2ShowModel(GsonUtils.toJson(
                            value), false);
            StringBuilder deptShowModelBuilder = new StringBuilder();
            for (AddressShowModel deptModel : deptModels) {
                deptShowModelBuilder.append(deptModel.getDepartment()
                                                     .getDeptName())
                                    .append(",");
            }
            if (deptShowModelBuilder.toString()
                                    .endsWith(",")) {
                deptShowModelBuilder.deleteCharAt(deptShowModelBuilder.length() - 1);
            }
            title += deptShowModelBuilder.toString();
            break;
        case "checkbox" :
            boolean showValue = Boolean.parseBoolean(value.toString());
            if (showValue) {
                title += StringUtils.getString(R.string.already_select);
            } else {
                title += StringUtils.getString(R.string.un_select);
            }
            break;
        case "file" :
            //处理一下数据
            List<ShowDynamicFileModel> INeedChange = ViewDataConvertUtils.convertFileData(
                    GsonUtils.toJson(value), false);
            StringBuilder listShowString = new StringBuilder();
            for (int i = 0; i < INeedChange.size(); i++) {
                listShowString.append(INeedChange.get(i)
                                                 .getFileStorage()
                                                 .getName());
                if ((INeedChange.size() - 1) == i) {
                    continue;
                }
                listShowString.append("\n");
            }
            title += listShowString.toString();
            break;
        case "asset" :
        case "own_asset" :
            List<Asset> assets = GsonUtils.fromJson(GsonUtils.toJson(value),
                                                    GsonUtils.getListType(Asset.class));
            if (assets == null || assets.size() == 0) {
                // An empty asset list returns the remark and colon with nothing after it.
                return title; //为 空 返回原 title
            }
            StringBuilder assetBuilder = new StringBuilder();
            for (Asset model : assets) {
                assetBuilder.append(model.getItemName())
                            .append(",");
            }
            //删除多余的逗号
            if (assets.size() > 0) {
                // After the guard above the list has at least one item, so the trailing comma
                // removed here is always present.
                assetBuilder.deleteCharAt(assetBuilder.length() - 1);
            }
            title += assetBuilder.toString();
            break;
        default :
            title += value.toString();
            break;
        }
        return title;
    }

    //条目的展示形式
    private DynamicWorkFlowShowModel getOverViewTextStep(WorkFlowInstance.StepsBean.GroupsBean.DatasBean item,
                                                         boolean hasLine) {
        // Builds one overview text row holding the entry, with the line flag from the caller.
        // Entries remarked with one of the eight action labels are hidden; the comparison here is
        // exact and case-sensitive.
        DynamicWorkFlowShowModel showModel = new DynamicWorkFlowShowModel();
        showModel.setDatasBean(item);
        showModel.setViewType(DynamicWorkFlowShowModel.OVERVIEW_TEXT);
        showModel.setShowOverViewLine(hasLine);
        //操作按钮对应的条目不显示
        if (item.getRemark() != null && (item.getRemark()
                .equals("撤回") || item.getRemark()
                                     .equals("暂存") || item.getRemark()
                                                          .equals("驳回") || item.getRemark()
                                                                                 .equals("终止")
                || item.getRemark()
                       .equals("提交") || item.getRemark()
                                            .equals("确认") || item.getRemark()
                                                                .equals("回退") || item.getRemark()
                                                                                       .equals("结束"))) {
            showModel.setVisible(false);
        }
        // The title is the remark followed by a full-width colon. A null value or blank type shows
        // the placeholder and stops here.
        showModel.setTitle(item.getRemark() + "：");
        Object value = item.getValue();
        if (value == null || StringUtils.isTrimEmpty(item.getType())) {
            showModel.setValue("无");
            return showModel;
        }
        // The value text follows the same rules as getDate2String, with two differences: an empty
        // asset list leaves the value unset, and document and rich-text entries show the
        // click_see_detail string.
        switch (item.getType()) {
        case "addUser" :
            //处理一下数据
            List<AddressShowModel> userModels =
                    ViewDataConvertUtils.convertUserJsonArray2ShowModel(GsonUtils.toJson(value),
                                                                        false);
            StringBuilder userShowModelBuilder = new StringBuilder();
            for (AddressShowModel userModel : userModels) {
                userShowModelBuilder.append(userModel.getUser()
                                                     .getName())
                                    .append(",");
            }
            if (userShowModelBuilder.toString()
                                    .endsWith(",")) {
                userShowModelBuilder.deleteCharAt(userShowModelBuilder.length() - 1);
            }
            showModel.setValue(userShowModelBuilder.toString());
            break;
        case "addDept" :
            //处理一下数据
            List<AddressShowModel> deptModels =
                    ViewDataConvertUtils.convertWorkFlowDeptJsonArray2ShowModel(GsonUtils.toJson(
                            value), false);
            StringBuilder deptShowModelBuilder = new StringBuilder();
            for (AddressShowModel deptModel : deptModels) {
                deptShowModelBuilder.append(deptModel.getDepartment()
                                                     .getDeptName())
                                    .append(",");
            }
            if (deptShowModelBuilder.toString()
                                    .endsWith(",")) {
                deptShowModelBuilder.deleteCharAt(deptShowModelBuilder.length() - 1);
            }
            showModel.setValue(deptShowModelBuilder.toString());
            break;
        case "checkbox" :
            boolean showValue = Boolean.parseBoolean(value.toString());
            if (showValue) {
                showModel.setValue(StringUtils.getString(R.string.already_select));
            } else {
                showModel.setValue(StringUtils.getString(R.string.un_select));
            }
            break;
        case "file" :
            //处理一下数据
            List<ShowDynamicFileModel> INeedChange = ViewDataConvertUtils.convertFileData(
                    GsonUtils.toJson(value), false);
            StringBuilder listShowString = new StringBuilder();
            for (int i = 0; i < INeedChange.size(); i++) {
                listShowString.append(INeedChange.get(i)
                                                 .getFileStorage()
                                                 .getName());
                if ((INeedChange.size() - 1) == i) {
                    continue;
                }
                // File names are separated by newlines with none after the last, so two files
                // "a.pdf" and "b.doc" give "a.pdf\nb.doc".
                listShowString.append("\n");
            }
            showModel.setValue(listShowString.toString());
            break;
        case "asset" :
        case "own_asset" :
            List<Asset> assets = GsonUtils.fromJson(GsonUtils.toJson(value),
                                                    GsonUtils.getListType(Asset.class));
            if (assets == null || assets.size() == 0) {
                break;
            }
            StringBuilder assetBuilder = new StringBuilder();
            for (Asset model : assets) {
                assetBuilder.append(model.getItemName())
                            .append(",");
            }
            //删除多余的逗号
            if (assets.size() > 0) {
                assetBuilder.deleteCharAt(assetBuilder.length() - 1);
            }
            showModel.setValue(assetBuilder.toString());
            break;
        case "document_draft" :
        case "document_red" :
        case "rich_text" :
            showModel.setValue(StringUtils.getString(R.string.click_see_detail));
            break;
        default :
            showModel.setValue(value.toString());
            break;
        }
        return showModel;
    }
}
