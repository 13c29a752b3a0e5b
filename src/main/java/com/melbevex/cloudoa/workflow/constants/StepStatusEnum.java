/*
 * Maps workflow step status codes to constants, each carrying a description; the string codes do
 * not follow declaration order.
 */
package com.melbevex.cloudoa.workflow.constants;

import com.blankj.utilcode.util.StringUtils;

public enum StepStatusEnum {
    REMOVED("-1","已删除"),PROCESSING("0","处理中"), READ("9","阅知中"),DONE("1","完成"), DRAFT("2","暂存"), CACHE("3","临时"),COPY("4","抄送"),STOPPED("5","终止"),ROLLBACK("6","回退"),WITHDRAW("8","撤回"), CREATE("7","创建");
    private String state;
    private String desc;
    StepStatusEnum(String state,String desc){
        this.state = state;
        this.desc = desc;
    }
    /**
     * Case-insensitive lookup; a code with no match resolves to REMOVED rather than null, unlike
     * BranchStatusEnum.getState.
     */
    public static StepStatusEnum getState(String state){
        for(StepStatusEnum sse : StepStatusEnum.values()){
            if(StringUtils.equalsIgnoreCase(sse.getState(),state))
                return sse;
        }
        return REMOVED;
    }

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }
}
