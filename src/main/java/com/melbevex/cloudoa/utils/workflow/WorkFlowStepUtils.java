/*
 * Walks a workflow step tree, in which each WorkFlowNodes holds one step and its child nodes, to
 * find what a given user can see or act on: menu node lists, data groups, current steps and the
 * user's own entry. It also pulls finished steps and attachments from a flat step list. The four
 * tree walkers (getMenuList, getDataGroup, getNowSteps, getMenuListNew) recurse depth-first and
 * keep their result lists and the match flag in static fields. Every call, nested ones included,
 * resets those fields on entry. So concurrent calls share them, and a walker returns whatever list
 * the most recent call assigned to its field. getNowStep and getNowUserStep find one matching step
 * or user entry, and the three isDispose predicates sort StepStatusEnum values for the other
 * methods.
 */
package com.melbevex.cloudoa.utils.workflow;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.dto.workflow.WorkFlowNodes;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作流步骤帮助类
 */

public class WorkFlowStepUtils {
    /**
     * Result of getMenuList; replaced by a fresh list at the start of every call, recursive ones
     * included.
     */
    private static List<WorkFlowNodes> nodesList;
    /**
     * Result of getNowSteps, reset the same way on every call.
     */
    private static List<WorkFlowInstance.StepsBean> stepsBeanList;
    /**
     * Result of getMenuListNew, reset the same way on every call.
     */
    private static List<WorkFlowNodes> nodesLists;
    /**
     * Result of getDataGroup, reset the same way on every call.
     */
    private static List<WorkFlowInstance.StepsBean.GroupsBean> dataGroupsLists;
    /**
     * Shared match marker for all four tree walkers: a match sets it so that later non-matching
     * siblings skip recursion, and every call resets it to false, so a nested call clears the
     * value its caller set.
     */
    private static boolean flag;
    /**
     * Set by getDataGroup when a DONE entry for the user filled the caller's groupsList; callers
     * can read it after the call returns.
     */
    public static boolean isAddBt;
    public static boolean isAddBtNum;

    /**
     * 获取我的操作 列表
     *
     * @return
     */
    public static List<WorkFlowNodes> getMenuList(List<WorkFlowNodes> nodesStepList, String myUserId) {
        flag = false;
        nodesList = new ArrayList<>();
        if (nodesStepList == null) {
            return nodesList;
        }

        for (int i = 0; i < nodesStepList.size(); i++) {
            // A node qualifies when its step has at least one menu and status "0", or when its
            // status is DRAFT or CACHE whatever its menus; any other node has its children
            // searched instead.
            if ((nodesStepList.get(i).getStep().getMenuList() != null && nodesStepList.get(i).getStep().getMenuList().size() >= 1 && nodesStepList.get(i).getStep().getStatus().equals("0"))
                    || nodesStepList.get(i).getStep().getStatus().equals(StepStatusEnum.DRAFT.getState()) || nodesStepList.get(i).getStep().getStatus().equals(StepStatusEnum.CACHE.getState())) {

                // The users list is read without a null check, so each step must carry one.
                List<WorkFlowInstance.StepsBean.UsersBean> usersList = nodesStepList.get(i).getStep().getUsers();
                if (usersList.size() > 0) {
                    for (int j = 0; j < usersList.size(); j++) {
                        // User ids are compared case-insensitively here, whereas getDataGroup and
                        // getNowSteps use case-sensitive equals.
                        if (StringUtils.equalsIgnoreCase(usersList.get(j).getUserId(), myUserId)) {
                            // Adds the whole sibling list, not only the matching node, and only
                            // once however many user entries match.
                            if (!nodesList.containsAll(nodesStepList)) {
                                nodesList.addAll(nodesStepList);
                            }
                            flag = true;
                        }
                    }
                }
            } else {
                // Children are searched only while no match has set flag; later qualifying
                // siblings are still checked after a match.
                if (!flag) {
                    // This local hides the static field only inside this block; the return below
                    // reads the field.
                    List<WorkFlowNodes> nodesList = nodesStepList.get(i).getNodes();
                    // The nested call's return value is ignored, but it replaces the static list,
                    // so later additions and the final return use the list the nested call
                    // created.
                    getMenuList(nodesList, myUserId);
                }
            }
        }
        return nodesList;
    }

    /**
     * 获取我的操作集合
     *
     * @param nodesStepList
     * @param myUserId
     * @return
     */
    public static List<WorkFlowInstance.StepsBean.GroupsBean> getDataGroup(List<WorkFlowInstance.StepsBean.GroupsBean> groupsList, List<WorkFlowNodes> nodesStepList, String myUserId) {
        flag = false;
        isAddBt = false;
        dataGroupsLists = new ArrayList<>();
        if (nodesStepList == null) {
            return dataGroupsLists;
        }

        // For each sibling, the first user entry matching myUserId decides the outcome: an active
        // entry (isDisposeNowStep) replaces the result, and a DONE entry is staged in groupsList.
        for (int i = 0; i < nodesStepList.size(); i++) {
            List<WorkFlowInstance.StepsBean.UsersBean> users = nodesStepList.get(i).getStep().getUsers();
            for (int j = 0; j < users.size(); j++) {
                // 当前处理
                if (users.get(j).getUserId().equals(myUserId) && isDisposeNowStep(StepStatusEnum.getState(users.get(j).getStatus()))) {
                    // An active match discards anything gathered so far and clears isAddBt, so
                    // staged DONE groups are not appended afterwards.
                    List<WorkFlowInstance.StepsBean.GroupsBean> groupsNow = nodesStepList.get(i).getStep().getUsers().get(j).getDataGroups();
                    dataGroupsLists.clear();
                    dataGroupsLists.addAll(groupsNow);
                    flag = true;
                    isAddBt = false;
                    break;
                } else if (users.get(j).getUserId().equals(myUserId) && StringUtils.equalsIgnoreCase(StepStatusEnum.DONE.getState(), users.get(j).getStatus())) { // 结束处理
                    List<WorkFlowInstance.StepsBean.GroupsBean> groupsEnd = nodesStepList.get(i).getStep().getUsers().get(j).getDataGroups();
                    // groupsList belongs to the caller and is cleared and refilled in place; the
                    // same list is passed to every nested call.
                    groupsList.clear();
                    groupsList.addAll(groupsEnd);
                    isAddBt = true;
                    break;
                }
            }

            // Only an active match sets flag, so after a DONE match the node's children are still
            // searched.
            if (!flag) {
                List<WorkFlowNodes> nodesList = nodesStepList.get(i).getNodes();
                // The nested call resets flag, isAddBt and dataGroupsLists on entry, so the values
                // tested after the loop are the ones the latest call left.
                getDataGroup(groupsList, nodesList, myUserId);
            }
        }

        // The staged groups reach the result only if isAddBt is still true once every call has
        // returned.
        if (isAddBt) { // 如果已经处理了
            dataGroupsLists.addAll(groupsList);
        }
        return dataGroupsLists;
    }

    /**
     * 获取当前的步骤 集合 返回给头部使用
     *
     * @param nodesStepList
     * @return
     */
    public static List<WorkFlowInstance.StepsBean> getNowSteps(List<WorkFlowNodes> nodesStepList, String myUserId) {
        flag = false;
        stepsBeanList = new ArrayList<>();
        if (nodesStepList == null) {
            return stepsBeanList;
        }

        // A node matches when myUserId appears among its step's users and either the step's own
        // status is active or that user's status is DONE; the step is added once and the user scan
        // stops.
        for (int i = 0; i < nodesStepList.size(); i++) {
            List<WorkFlowInstance.StepsBean.UsersBean> usersList = nodesStepList.get(i).getStep().getUsers();
            String state = nodesStepList.get(i).getStep().getStatus();
            for (int j = 0; j < usersList.size(); j++) {
                if (usersList.get(j).getUserId().equals(myUserId)) {
                    // This branch tests the step's status; only when that is not active does the
                    // user's own status get checked.
                    if (isDisposeNowStep(StepStatusEnum.getState(state))) {
                        WorkFlowInstance.StepsBean stepsBean = nodesStepList.get(i).getStep();
                        stepsBeanList.add(stepsBean);
                        flag = true;
                        break;
                    } else {
                        if (usersList.get(j).getStatus().equals(StepStatusEnum.DONE.getState())) {
                            WorkFlowInstance.StepsBean stepsBean = nodesStepList.get(i).getStep();
                            stepsBeanList.add(stepsBean);
                            flag = true;
                            break;
                        }
                    }
                }
            }

            // Unmatched nodes have their children searched, with the same reset of the static list
            // and flag as in getMenuList.
            if (!flag) {
                List<WorkFlowNodes> nodesList = nodesStepList.get(i).getNodes();
                getNowSteps(nodesList, myUserId);
            }
        }
        return stepsBeanList;
    }


    /**
     * 获取我的操作 列表
     *
     * @return
     */
    public static List<WorkFlowNodes> getMenuListNew(List<WorkFlowNodes> nodesStepList, String myUserId) {
        flag = false;
        nodesLists = new ArrayList<>();
        if (nodesStepList == null) {
            return nodesLists;
        }

        for (int i = 0; i < nodesStepList.size(); i++) {

            // Like getMenuList, but a step qualifies only with at least one menu and
            // status "1", and the sibling list is added only once.
            if ((nodesStepList.get(i).getStep().getMenuList() != null && nodesStepList.get(i).getStep().getMenuList().size() >= 1 && nodesStepList.get(i).getStep().getStatus().equals(StepStatusEnum.DONE.getState()))) {

                List<WorkFlowInstance.StepsBean.UsersBean> users = nodesStepList.get(i).getStep().getUsers();
                if (users.size() > 0) {
                    for (int j = 0; j < users.size(); j++) {
                        if (StringUtils.equalsIgnoreCase(users.get(j).getUserId(), myUserId)) {
                            if (!nodesLists.containsAll(nodesStepList)) {
                                nodesLists.addAll(nodesStepList);
                            }
                            flag = true;
                        }
                    }
                }
            } else {
                // Recursion follows the same flag rules as getMenuList, and nested calls replace
                // nodesLists the same way.
                if (!flag) {
                    List<WorkFlowNodes> nodesList = nodesStepList.get(i).getNodes();
                    getMenuListNew(nodesList, myUserId);
                }
            }
        }
        return nodesLists;
    }

    /**
     * 获取当前步骤
     *
     * @param stepsList
     * @param myUserId
     * @return
     */
    public static WorkFlowInstance.StepsBean getNowStep(List<WorkFlowInstance.StepsBean> stepsList, String myUserId) {
        // Returns null rather than an empty value when there are no steps.
        if (stepsList == null) {
            return null;
        }
        //步骤大循环
        for (WorkFlowInstance.StepsBean stepsBean : stepsList) {
            // The first step in list order that fits is returned, and null when none does; steps
            // in any status other than PROCESSING, DRAFT, CACHE or DONE, STOPPED included, are
            // passed over.
            String state = stepsBean.getStatus();
            //步骤不是处理中、草稿、缓存三种状态之一时，只处理已结束的步骤
            if (!StringUtils.equalsIgnoreCase(StepStatusEnum.PROCESSING.getState(), state) && !StringUtils.equalsIgnoreCase(StepStatusEnum.DRAFT.getState(), state)
                    && !StringUtils.equalsIgnoreCase(StepStatusEnum.CACHE.getState(), state)
            ) {
                if (StringUtils.equalsIgnoreCase(StepStatusEnum.DONE.getState(), state)) {
                    //1判断用户是否为空 2 是否参与以上任意一个步骤
                    if (stepsBean.getUsers() == null || stepsBean.getUsers().size() == 0) {
                        // A finished step with no users counts as the current step for anyone.
                        return stepsBean;
                    }
                    //只判断用户中的（阅读 已阅）
                    for (WorkFlowInstance.StepsBean.UsersBean usersBean : stepsBean.getUsers()) {
                        // A finished step matches only through a user entry that has isRead true,
                        // status READ and the same id, compared case-insensitively.
                        if (usersBean.isRead()) {
                            if (StringUtils.equalsIgnoreCase(StepStatusEnum.READ.getState(), usersBean.getStatus())) {
                                //当前用户只要有一个阅读，则为当前用户当前步骤
                                if (StringUtils.equalsIgnoreCase(myUserId, usersBean.getUserId())) {
                                    return stepsBean;
                                }
                            }
                        }
                    }
                }
            } else {
                // An active step with no users is current for anyone; otherwise the user's status
                // must be in the wider isDisposeStep set, which also accepts ROLLBACK.
                if (stepsBean.getUsers() == null || stepsBean.getUsers().size() == 0) {
                    return stepsBean;
                }
                //判断当前用户是否处于可处理状态
                for (WorkFlowInstance.StepsBean.UsersBean usersBean : stepsBean.getUsers()) {
                    if (isDisposeStep(StepStatusEnum.getState(usersBean.getStatus()))) {
                        if (StringUtils.equalsIgnoreCase(myUserId, usersBean.getUserId())) {
                            return stepsBean;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取当前用户步骤
     *
     * @return
     */
    public static WorkFlowInstance.StepsBean.UsersBean getNowUserStep(List<WorkFlowNodes> nodesStepList, String myUserId) {
        if (nodesStepList == null) {
            return null;
        }
        // Pre-order search: each node's own step is checked before its children, and its whole
        // subtree before later siblings. The step's status is tested against the wider
        // isDisposeStep set, while each user's status is tested against the narrower
        // isDisposeNowStep set.
        for (WorkFlowNodes nodes : nodesStepList) {
            //1 判断当前步骤是否有可执行 2 且用户不为空 3 用户为空则继续循环

            if (nodes.getStep() != null && isDisposeStep(StepStatusEnum.getState(nodes.getStep().getStatus())) && nodes.getStep().getUsers() != null) {
                //当前行处理
                for (WorkFlowInstance.StepsBean.UsersBean usersBean : nodes.getStep().getUsers()) {
                    //用户状态为可处理状态 且为当前用户
                    if (isDisposeNowStep(StepStatusEnum.getState(usersBean.getStatus()))) {
                        if (StringUtils.equalsIgnoreCase(myUserId, usersBean.getUserId())) {
                            return usersBean;
                        }
                    }
                }
            } else if (nodes.getStep() != null && StringUtils.equalsIgnoreCase(StepStatusEnum.DONE.getState(), nodes.getStep().getStatus()) && nodes.getStep().getUsers() != null) {
                //当前结束处理
                for (WorkFlowInstance.StepsBean.UsersBean usersBean : nodes.getStep().getUsers()) {
                    // For a finished step, the user entry must still be active and also have
                    // isRead set.
                    if (isDisposeNowStep(StepStatusEnum.getState(usersBean.getStatus()))) {
                        if (usersBean.isRead()) {
                            if (StringUtils.equalsIgnoreCase(myUserId, usersBean.getUserId())) {
                                return usersBean;
                            }
                        }
                    }
                }
            }
            //2 递归 （递归到该节点 不为空就直接返回）
            WorkFlowInstance.StepsBean.UsersBean usersBean = getNowUserStep(nodes.getNodes(), myUserId);
            // Every node's children are searched whether or not its own step qualified, and the
            // first non-null hit is returned.
            if (usersBean != null) return usersBean;
        }

        return null;
    }


    //当前用户可处理步骤
    public static boolean isDisposeStep(StepStatusEnum status) {
        // A null or unlisted status gives false, because each test is a reference comparison.
        return StepStatusEnum.PROCESSING == status
                || StepStatusEnum.DRAFT == status
                || StepStatusEnum.CACHE == status
                || StepStatusEnum.READ == status
                || StepStatusEnum.ROLLBACK == status;
    }

    /**
     * The same set as isDisposeStep, without ROLLBACK.
     */
    public static boolean isDisposeNowStep(StepStatusEnum status) {
        return StepStatusEnum.PROCESSING == status
                || StepStatusEnum.DRAFT == status
                || StepStatusEnum.CACHE == status
                || StepStatusEnum.READ == status;
    }

    public static boolean isDisposeEndStep(StepStatusEnum status) {
        // Treats DONE and STOPPED as finished; null gives false.
        return StepStatusEnum.DONE == status
                || StepStatusEnum.STOPPED == status;
    }

    /**
     * 获取已处理步骤
     *
     * @param stepsList
     * @return
     */
    public static List<WorkFlowInstance.StepsBean> getDisposeSteps(List<WorkFlowInstance.StepsBean> stepsList) {
        // Returns a new list, empty for null input; input order is kept and status is compared
        // case-insensitively with DONE.
        List<WorkFlowInstance.StepsBean> list = new ArrayList<>();
        if (stepsList == null) {
            return list;
        }


        for (WorkFlowInstance.StepsBean stepsBean : stepsList) {
            String state = stepsBean.getStatus();
            if (StringUtils.equalsIgnoreCase(StepStatusEnum.DONE.getState(), state)) {
                list.add(stepsBean);
            }
        }
        return list;
    }

    /***
     * 获取附件 列表
     *
     * @return
     */
    public static List<WorkFlowInstance.StepsBean.GroupsBean> getEnclosureList(List<WorkFlowInstance.StepsBean> stepsList) {
        List<WorkFlowInstance.StepsBean.GroupsBean> groupsBeen = new ArrayList<>();
        if (stepsList == null) {
            return groupsBeen;
        }

        // Gathers every user's dataGroups from every step, whatever the step status, in step order
        // and then user order; users and dataGroups must be non-null. Two steps, each with one
        // user holding two groups, yield four groups.
        for (WorkFlowInstance.StepsBean stepsBean : stepsList) {
            List<WorkFlowInstance.StepsBean.UsersBean> usersList = stepsBean.getUsers();
            for (WorkFlowInstance.StepsBean.UsersBean user : usersList) {
                List<WorkFlowInstance.StepsBean.GroupsBean> groupsList = user.getDataGroups();
                if (groupsList.size() > 0) {
                    groupsBeen.addAll(groupsList);
                }
            }
        }
        return groupsBeen;
    }
}
