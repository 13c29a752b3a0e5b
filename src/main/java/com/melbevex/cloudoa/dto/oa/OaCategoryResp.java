/*
 * Holds three counters and a list of OaCategory entries, which the note ties to the workbench's
 * approval, notice and similar modules. Every field is a reference type, so any value missing from
 * the data stays null rather than zero.
 */
package com.melbevex.cloudoa.dto.oa;

import java.util.List;

/**
 * 对应工作台里面的审批、通知等四个模块
 */

public class OaCategoryResp {
    /**
     * Boxed Long, so callers must handle null before doing arithmetic, as with the other two
     * counts.
     */
    private Long processCount;
    private Long launchCount;
    private Long copyCount;
    private List<OaCategory> list;

    public Long getProcessCount() {
        return processCount;
    }

    public void setProcessCount(Long processCount) {
        this.processCount = processCount;
    }

    public Long getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(Long launchCount) {
        this.launchCount = launchCount;
    }

    public Long getCopyCount() {
        return copyCount;
    }

    public void setCopyCount(Long copyCount) {
        this.copyCount = copyCount;
    }

    public List<OaCategory> getList() {
        return list;
    }

    public void setList(List<OaCategory> list) {
        this.list = list;
    }
}
