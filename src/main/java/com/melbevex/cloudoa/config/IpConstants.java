package com.melbevex.cloudoa.config;

/**
 * 服务器地址<br/>
 * The OA server's base URL, without a trailing slash: paths such as "/organization/..." are
 * appended to it. It comes from the system property "cloudoa.server" and points at this machine
 * unless that says otherwise.
 */
public class IpConstants {

    public static final String IP_SERVER = System.getProperty("cloudoa.server", "http://127.0.0.1:8080");
}
