/*
 * Sets up form EditText fields from workflow field types. It maps a type string to an Android
 * input type, caps the input length, and tells whether a field type is shown as an editable view.
 */
package com.melbevex.cloudoa.utils.workflow;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.model.workflow.DynamicWorkFlowShowModel;

/**
 * View 相关
 * view 转化的 数据类型
 */

public class WorkFlowViewUtils {


    /***
     * 文本形类型 type text
     * @param type
     * @param view
     */
    public static void setViewInputType(String type,EditText view){
        // Matching ignores case; any other type string, or null, leaves the view's input type
        // unchanged.
        if (StringUtils.equalsIgnoreCase("text",type)){
            view.setInputType(InputType.TYPE_CLASS_TEXT);
        }else  if (StringUtils.equalsIgnoreCase("phone_num",type)){
            view.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else  if (StringUtils.equalsIgnoreCase("number",type)){
            view.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /***
     * view 数据 长度 限制
     * @param length
     * @param view
     */

    public static void setViewInputSize(int length,EditText view){
        // Zero or a negative length leaves existing filters in place; otherwise every current
        // filter is replaced by this one length limit.
        if (1 > length) {
            return;
        }
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});   //最大输入长度
    }

    /***
     * 判断是不是 输入框 样式
     * @param type
     * @return
     */
    public static boolean isEditView(int type){
        // The non-short-circuit | evaluates all ten comparisons; the result is true when type
        // equals any listed constant.
        return type==DynamicWorkFlowShowModel.INPUT|type==DynamicWorkFlowShowModel.TEXTAREA|type==DynamicWorkFlowShowModel.USER|type==DynamicWorkFlowShowModel.SELECT|type==DynamicWorkFlowShowModel.DATE|type==DynamicWorkFlowShowModel.DEPARTMENT|
                type==DynamicWorkFlowShowModel.DEFAULT|type==DynamicWorkFlowShowModel.PHONE|type==DynamicWorkFlowShowModel.CHECKBOX|type==DynamicWorkFlowShowModel.FILE;
    }
}
