/*
 * Pairs a Tencent map point of interest with a check flag for one row of a list of places; check
 * starts false until set.
 */
package com.melbevex.cloudoa.model.attendance;

import com.tencent.map.geolocation.TencentPoi;

/**
 * 校准考勤地址显示的model
 */

public class FineTuningListShowModel {
    private TencentPoi tencentPoi;//地址信息
    private boolean check;//是否被checked

    public TencentPoi getTencentPoi() {
        return tencentPoi;
    }

    public void setTencentPoi(TencentPoi tencentPoi) {
        this.tencentPoi = tencentPoi;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
