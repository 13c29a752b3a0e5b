/*
 * Base bean for workflow form-field descriptors. The string constants give names for field styles
 * (viewType values) and for step item attributes. Instances hold the style, a required flag, a
 * read-only flag and a display name, which subclasses extend with type-specific settings.
 */
package com.melbevex.cloudoa.workflow.model.view;

public class BaseView {
    //默认的保持本来就可以填写的样式
    public static final String DEFAULT = "default";
    //只能查看的样式	选人选部门
    public static final String READONLY = "readonly";
    //单选多的时候就拿这个做判断
    public static final String CHECKBOX = "checkbox";
    //下拉框
    public static final String INDICATOR = "indicator";
    //时间选择框
    public static final String DATE = "date";
    //部门选择
    public static final String DEPARTMENT = "department";
    //人员选择
    public static final String USER = "user";
    //文本框	纯文本输入
    public static final String INPUT = "input";
    //电话号码
    public static final String PHONE = "phone";
    //多行输入
    public static final String TEXTAREA = "textarea";

    /*******流程step项的属性********/
    //必填项
    public static final String MUST = "must";
    //正常显示
    public static final String NAME = "name";
    //文本显示，去掉标题
    public static final String DESCRIPTION = "description";
    //展示类型
    public static final String VIEWTYPE = "viewtype";

    //样式
    private String viewType;
    //	Boolean	是否必填
    private boolean must;
    //Boolean	是否只读
    private boolean readonly;
    //String	名称
    private String name;

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    /**
     * Plain accessor with no checking, so viewType may hold any string, not only the constants
     * above; a new instance starts with null name and viewType and false flags.
     */
    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }
}
