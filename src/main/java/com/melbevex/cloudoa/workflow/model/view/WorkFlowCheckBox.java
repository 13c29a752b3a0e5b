/*
 * Choice-field descriptor that adds an option list, a hint and a single-selection flag to
 * BaseView's shared properties.
 */
package com.melbevex.cloudoa.workflow.model.view;

import java.util.List;

/**
 * 单选/多选项
 */
public class WorkFlowCheckBox extends BaseView {
    //String[]	选项
    private List<String> datas;
    //String	字段提示文本
    private String hint;
    //是否单选
    private boolean single;

    /**
     * Returns the stored list itself, which is null until setDatas is called; the setter keeps the
     * caller's list without copying it.
     */
    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

}
