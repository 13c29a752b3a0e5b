/*
 * Maps workflow branch status codes to constants, each with a description, and looks them up
 * case-insensitively by code.
 */
package com.melbevex.cloudoa.workflow.constants;

import com.blankj.utilcode.util.StringUtils;

public enum BranchStatusEnum {
    PROCESSING("0","待审批"),DRAFT("2","暂存"),COPY("4","抄送");
    private String state;
    private String desc;

    /**
     * Returns null when no constant's code matches, so callers must handle that result.
     */
    public static BranchStatusEnum getState(String state){
        for(BranchStatusEnum bse : BranchStatusEnum.values()){
            if(StringUtils.equalsIgnoreCase(bse.getState(),state))
                return bse;
        }
        return null;
    }

    BranchStatusEnum(String state,String desc){
        this.state = state;
        this.desc = desc;
    }
    public String getState(){
        return state;
    }
    public String getDesc() {
        return desc;
    }
}
