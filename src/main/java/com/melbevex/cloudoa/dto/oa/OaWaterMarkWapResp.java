/*
 * Holds the watermark setting of three mobile pages, each as a string keyed in the data by its
 * page path. The accessor names differ from the field names, but they simply read and write these
 * fields.
 */
package com.melbevex.cloudoa.dto.oa;

import com.google.gson.annotations.SerializedName;

/**
 * 根模块水印设置状态
 */
public class OaWaterMarkWapResp {

    /**
     * Gson maps these path-shaped JSON keys, which can't be Java identifiers, straight onto the
     * fields by reflection, without going through the accessors.
     */
    @SerializedName("/mobile/payroll")
    private String mobilePayroll;
    @SerializedName("/mobile/newsDetail")
    private String mobileNewsDetail;
    @SerializedName("/mobile/noticeDetail")
    private String mobileNoticeDetail;

    public String get_$MobilePayroll20() {
        return mobilePayroll;
    }

    public void set_$MobilePayroll20(String mobilePayroll) {
        this.mobilePayroll = mobilePayroll;
    }

    public String get_$MobileNewsDetail107() {
        return mobileNewsDetail;
    }

    public void set_$MobileNewsDetail107(String mobileNewsDetail) {
        this.mobileNewsDetail = mobileNewsDetail;
    }

    public String get_$MobileNoticeDetail288() {
        return mobileNoticeDetail;
    }

    public void set_$MobileNoticeDetail288(String mobileNoticeDetail) {
        this.mobileNoticeDetail = mobileNoticeDetail;
    }
}
