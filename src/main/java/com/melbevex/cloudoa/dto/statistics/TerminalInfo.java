/*
 * Describes the running client: version name and number, client type, client version and equipment
 * type.
 */
package com.melbevex.cloudoa.dto.statistics;

/**
 * 终端信息<br/>
 */
public class TerminalInfo {

    private String versionName;
    /**
     * versionNum is a String, so compare it numerically only after parsing. As text, "10" sorts
     * before "9".
     */
    private String versionNum;
    /**
     * The one primitive field here, so it reads 0 when unset while the String fields read null.
     */
    private int clientType;
    private String clientVersion;
    private String equipmentType;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }
}
