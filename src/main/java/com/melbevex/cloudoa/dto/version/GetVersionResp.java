/*
 * Holds one client version record: three integer version thresholds, a distribution time, and the
 * download file's url, description and size. The class only stores values; nothing here compares
 * them with the running client's version.
 */
package com.melbevex.cloudoa.dto.version;

/**
 *   版本数据
 */

public class GetVersionResp {

    /**
     * fileUrl : xxxxx
     * fileDesc : xxxx
     * fileSize : 1234
     * silentClientVersion : 888
     * minClientVersion : 10
     * normalClientVersion : 100
     * distributeTime : '2019-06-20 10:20:00'
     */
    private String distributeTime;
    /**
     * Boxed Integer, as are the other version fields and fileSize, so any value absent from the
     * data stays null. Callers must check for null before comparing or unboxing.
     */
    private Integer silentClientVersion;
    private Integer minClientVersion;
    private Integer normalClientVersion;
    private String fileUrl;
    private String fileDesc;
    /**
     * Size as given in the data; nothing here states or converts its unit.
     */
    private Integer fileSize;

    public String getDistributeTime() {
        return distributeTime;
    }

    public void setDistributeTime(String distributeTime) {
        this.distributeTime = distributeTime;
    }


    public Integer getSilentClientVersion() {
        return silentClientVersion;
    }

    public void setSilentClientVersion(Integer silentClientVersion) {
        this.silentClientVersion = silentClientVersion;
    }


    public Integer getMinClientVersion() {
        return minClientVersion;
    }

    public void setMinClientVersion(Integer minClientVersion) {
        this.minClientVersion = minClientVersion;
    }


    public Integer getNormalClientVersion() {
        return normalClientVersion;
    }

    public void setNormalClientVersion(Integer normalClientVersion) {
        this.normalClientVersion = normalClientVersion;
    }


    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }


    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }


    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

}
