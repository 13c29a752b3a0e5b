package net.openmob.mobileimsdk.android.event;

/**
 * Stands in for MobileIMSDK's ChatBaseEvent (not served): the login answer (0 = logged in) and a
 * closed link.
 */
public interface ChatBaseEvent {

    void onLoginMessage(int dwErrorCode);

    void onLinkCloseMessage(int dwErrorCode);
}
