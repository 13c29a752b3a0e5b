/*
 * String constants naming message-group and webview event types, kept in an interface's companion
 * object so each is a compile-time constant.
 */
package com.melbevex.cloudoa.constans

interface MessageEvent {

    companion object {
        const val REFRESH_MESSAGE_GROUP_NOTICE = "refresh_message_group_notice"
        const val SEND_MESSAGE_GROUP_NOTICE = "send_message_group_notice"

        /** 群组名称更新 */
        const val GROUP_NAME_UPDATE = "group_name_update"

        const val WEBVIEW_BACK = "webview_back"
        const val WEBVIEW_DOWNLOAD_FILE = "webview_download_file"
    }
}
