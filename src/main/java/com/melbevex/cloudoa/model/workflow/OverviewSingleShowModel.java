/*
 * Describes one node of an approval flow display: top and bottom flags, a title and a time, a
 * User, a UsersBean from the workflow instance steps, and a list of string values.
 */
package com.melbevex.cloudoa.model.workflow;

import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance.StepsBean.UsersBean;

import java.util.List;

/**
 * 审批流程节点展示<br/>
 */
public class OverviewSingleShowModel {

    /**
     * Independent flags that both default to false; nothing stops both from being true at once.
     */
    private boolean top;
    private boolean bottom;
    private String title;
    private String time;
    private User user;
    private UsersBean usersBean;
    /**
     * Stored by reference as given, so the caller's list is shared; null until set.
     */
    private List<String> values;

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UsersBean getUsersBean() {
        return usersBean;
    }

    public void setUsersBean(UsersBean usersBean) {
        this.usersBean = usersBean;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
