/*
 * Holds the SharedPreferences file name and the key names used in the global file and in the
 * per-user files.
 */
package com.melbevex.cloudoa.data.local.sp.manage;

public class MySPConstants {

    /**
     * 全局参数配置文件名
     */
    public static final String SP_CONFIG_FILENAME = "config";


    /**
     * Keys for the global file, read and written by SystemSpUtils. FILE_NAME holds a JSON list,
     * not a file name.
     */
    public interface SystemConfig {
        String FIRST_LGIN = "first_login";
        String AGREE_PUSH = "agree_push";
        String AGREE_Local = "agree_local";
        String COUNT_DOWN = "count_down";
        String APP_MSG = "app_msg";
        String FILE_NAME = "file_name";
        String LOGIN_PERSON_PRIVACY_POLICY_AGREE = "login_person_privacy_policy_agree";
    }

    /**
     * 跟用户空间绑定的参数
     */
    public static final class UserConfig{
        // 背景颜色
        public static String BACKGROUND_COLOR_INDEX = "background_color_index";

        // logo
        public static String ENT_LOGO_ID = "ent_logo_id";

        // 注记本条消息置顶时间
        public static String LAST_MESSAGE_TIME = "last_message_time";

        // 工作页主页选中
        public static String MAIN_SELECT_POSITION = "main_select_position";
    }
}
