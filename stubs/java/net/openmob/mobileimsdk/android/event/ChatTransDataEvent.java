package net.openmob.mobileimsdk.android.event;

/**
 * Stands in for MobileIMSDK's ChatTransDataEvent (not served): a message passed on by the server
 * (its fingerprint, the sending user, its content) and an error the server answered.
 */
public interface ChatTransDataEvent {

    void onTransBuffer(String fingerPrintOfProtocal, String userid, String dataContent, int typeu);

    void onErrorResponse(int errorCode, String errorMsg);
}
