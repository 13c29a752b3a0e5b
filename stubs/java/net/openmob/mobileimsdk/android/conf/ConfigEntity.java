package net.openmob.mobileimsdk.android.conf;

/**
 * Stands in for MobileIMSDK's ConfigEntity (net.openmob.mobileimsdk, not served): where the
 * client's UDP packets go.
 */
public class ConfigEntity {

    public static String serverIP = "127.0.0.1";

    public static int serverUDPPort = 7901;
}
