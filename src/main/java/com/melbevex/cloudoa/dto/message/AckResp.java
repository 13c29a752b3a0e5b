/*
 * Carries a single fingerprint string, which the note below ties to a local message id.
 */
package com.melbevex.cloudoa.dto.message;

public class AckResp {

    /**
     * fingerPrint : localMessageId
     */

    private String fingerPrint;

    public String getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }


}
