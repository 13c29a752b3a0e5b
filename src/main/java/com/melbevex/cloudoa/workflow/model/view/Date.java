/*
 * Date field descriptor that adds a formart string, a hint and a boolean defalutvalue flag to
 * BaseView's shared properties, each with plain accessors.
 */
package com.melbevex.cloudoa.workflow.model.view;

public class Date extends BaseView {
    private String formart;
    private String hint;
    private boolean defalutvalue;

    public String getFormart() {
        return formart;
    }

    public void setFormart(String formart) {
        this.formart = formart;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isDefalutvalue() {
        return defalutvalue;
    }

    public void setDefalutvalue(boolean defalutvalue) {
        this.defalutvalue = defalutvalue;
    }
}
