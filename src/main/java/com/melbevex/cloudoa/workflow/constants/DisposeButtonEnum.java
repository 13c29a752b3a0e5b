/*
 * Maps the action codes of workflow handling buttons to constants.
 */
package com.melbevex.cloudoa.workflow.constants;

import com.blankj.utilcode.util.StringUtils;

public enum DisposeButtonEnum {
    SAVE("save"),SUBMIT("submit"),RECALL("recall"),READ("read"),END("end"),STOP("stop"),BACK("back"),BACKS("backToFirstStep");
    private String state;
    DisposeButtonEnum(String state){
        this.state = state;
    }
    /**
     * Case-insensitive lookup by code; any unmatched code falls back to SAVE. BACKS matches
     * "backToFirstStep", not its own name.
     */
    public static DisposeButtonEnum getState(String state){
        for(DisposeButtonEnum dbe : DisposeButtonEnum.values()){
            if(StringUtils.equalsIgnoreCase(dbe.getState(),state))
                return dbe;
        }
        return SAVE;
    }
    public String getState(){
        return state;
    }
}
