/*
 * String action names for app-wide broadcasts: contact and message refresh, server link open and
 * close, being kicked offline, token refresh failure, attendance location events and OA message
 * counts. A sender and a receiver match only when they use the identical string, so editing a
 * value changes which receivers hear that broadcast.
 */
package com.melbevex.cloudoa.constans;

/**
 * app 全局广播 type
 */

public interface BroadcastAction {
    /*刷新联系人列表*/
    String CONTACTS_REFRESH = "contacts_refresh";

    /*刷新消息*/
    String REFRESH_MESSAGE = "refresh_message";

    /* 考勤定位刷新 */
    String ATTENDANCE_TRACT_LOCATION_REFRESH = "attendance_tract_location_refresh";

    /*服务连接打开*/
    String SERVER_LINK_OPEN = "server_link_open";
    /*服务连接关闭*/
    String SERVER_LINK_CLOSE = "server_link_close";

    /* 被踢下线 */
    String KICK_OFF = "kick_off";



    String SET_USER = "setUserList";
    String WATERMARK = "getWapRouter";
    String QUERY_YUN_CLOUD_LIST = "queryYunCloudList";

    /* refresh token failed */
    String REFRESH_TOKEN_FAILED = "refresh_token_failed";

    /*考勤定位开始完成*/
    String ATTENDANCE_TRACT_LOCATION_START_FINISH = "attendance_tract_location_start_finish";

    /*考勤定位结束完成*/
    String ATTENDANCE_TRACT_LOCATION_END_FINISH = "attendance_tract_location_end_finish";

    /*考勤定位检查完成*/
    String ATTENDANCE_TRACT_LOCATION_CHECK_FINISH = "attendance_tract_location_check_finish";

    /*OA消息数刷新*/
    String OA_MSG_COUNT_REFRESH= "oa_msg_count_refresh";
}
