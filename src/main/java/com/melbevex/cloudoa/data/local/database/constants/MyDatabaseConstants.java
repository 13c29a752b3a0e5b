/*
 * Defines the shared names for the app's local database storage: how per-account database files
 * are named, the schema versions, and, in one nested class per table, the table name and the
 * column-name strings. DAOs such as DepartmentDao, AttendanceAlarmDao and DataCacheDao build their
 * ContentValues, selections and raw SQL from these strings, so each string must match the stored
 * schema exactly, including case and any trailing underscore. The classes hold only constants and
 * no logic. Several tables come in pairs with the same or nearly the same columns under different
 * table names: User and ExtUser, ContactPositionColums and ExtUserPosition, DepartmentColumns and
 * ExtDept.
 */
package com.melbevex.cloudoa.data.local.database.constants;

/**
 * android数据库存储文本加密，本地数据库保存路径常量文件
 * 备注：需要用ContactId作为标示来保存用户数据信息
 */
public class MyDatabaseConstants {

    /**
     * A per-account file name is this prefix, then a contact id, then DATABASE_NAME_END; BaseDao
     * assembles it, so contact id "42" gives "ipi_cloudoa_database_42.db".
     */
    public static String DATABASE_NAME_START = "ipi_cloudoa_database_";
    public static String DATABASE_NAME_END = ".db";

    /**
     * 系统数据库
     */
    public static String SYSTEM_DATABASE_NAME = "ipi_cloudoa_system_database.db";
    /**
     * The per-account files and the system file carry separate schema version numbers; the system
     * file name above is fixed and does not include a contact id.
     */
    public static final int DATABASE_VERSION = 8;
    public static final int SYSTEM_DATABASE_VERSION = 5;

    /**
     * database password
     */
    public static final String DATABASE_PASSWORD = "DATABASE_PASSWORD_PLACEHOLDER";

    // 员工表
    public static final class User {

        public static final String TABLE_NAME = "T_USER";

        public static final String USER_ID = "id_"; // id
        public static final String ENT_ID = "end_id_"; // 单位id
        public static final String NAME = "name_"; // 名字
        public static final String OFFICE_PHONE = "office_phone_"; // 办公电话
        public static final String HOME_PHONE = "home_phone_"; // 家庭电话
        public static final String EMAIL = "email_"; // 邮箱
        public static final String QQ = "qq_"; // 号码
        public static final String HOME_ADDR = "home_addr_"; // 家庭地址
        public static final String OFFICE_ADDR = "office_addr_"; // 办公地址
        public static final String FULL_NAME_PY = "full_name_py_"; // 名字全拼
        public static final String SHORT_NAME_PY = "short_name_py_"; // 名字简拼
        public static final String STATUS = "status_"; // 状态： 0为正常, -1为删除, -2为手机用户
        public static final String REG_TIME = "reg_time_"; // 注册时间
        public static final String HEAD_IMAGE_ID = "head_image_id_"; // 头像id
        public static final String MOBILE = "mobile_"; // 手机号
        public static final String SHORT_NUM = "short_num_"; // 短号
        public static final String VISUAL_PERMISSION = "visual_permission_"; // 可见范围人员
        /**
         * Unlike most columns here, OPEN_PERMISSION, VIDEO_MEETING_ID and PART_MEMBER have no
         * trailing underscore, so SQL written by hand must use these exact strings.
         */
        public static final String OPEN_PERMISSION = "open_permission";
        public static final String VIDEO_MEETING_ID = "video_meeting_id";
        public static final String PART_MEMBER = "part_member";//1: 常用组

    }

    /**
     * Same column strings as User except that PART_MEMBER is absent, stored in the separate table
     * T_USER_EXT.
     */
    public static final class ExtUser {

        public static final String TABLE_NAME = "T_USER_EXT";

        public static final String USER_ID = "id_"; // id
        public static final String ENT_ID = "end_id_"; // 单位id
        public static final String NAME = "name_"; // 名字
        public static final String OFFICE_PHONE = "office_phone_"; // 办公电话
        public static final String HOME_PHONE = "home_phone_"; // 家庭电话
        public static final String EMAIL = "email_"; // 邮箱
        public static final String QQ = "qq_"; // 号码
        public static final String HOME_ADDR = "home_addr_"; // 家庭地址
        public static final String OFFICE_ADDR = "office_addr_"; // 办公地址
        public static final String FULL_NAME_PY = "full_name_py_"; // 名字全拼
        public static final String SHORT_NAME_PY = "short_name_py_"; // 名字简拼
        public static final String STATUS = "status_"; // 状态： 0为正常, -1为删除, -2为手机用户
        public static final String REG_TIME = "reg_time_"; // 注册时间
        public static final String HEAD_IMAGE_ID = "head_image_id_"; // 头像id
        public static final String MOBILE = "mobile_"; // 手机号
        public static final String SHORT_NUM = "short_num_"; // 短号
        public static final String VISUAL_PERMISSION = "visual_permission_"; // 可见范围人员
        public static final String OPEN_PERMISSION = "open_permission";
        public static final String VIDEO_MEETING_ID = "video_meeting_id";

    }

    // 用户职位表
    public static final class ContactPositionColums {

        public static final String TABLE_NAME = "T_CONTACT_POSITION";

        public static final String ID = "id_";
        public static final String CONTACT_ID = "contactId";
        public static final String DEPT_ID = "dept_id";
        public static final String POSITION = "position";
        public static final String SORT_KEY = "sort_key";

    }

    /**
     * Mirrors ContactPositionColums column for column, under the table T_USER_POSITION_EXT.
     */
    public static final class ExtUserPosition {

        public static final String TABLE_NAME = "T_USER_POSITION_EXT";

        public static final String ID = "id_";
        public static final String CONTACT_ID = "contactId";
        public static final String DEPT_ID = "dept_id";
        public static final String POSITION = "position";
        public static final String SORT_KEY = "sort_key";

    }

    // 部门表
    public static final class DepartmentColumns {

        /**
         * DepartmentDao.replaceDepartment writes these rows and always stores VERSION as an empty
         * string and SYNC and SIZE as 0; USER_COUNT is later changed by the updateUserSize
         * methods, and children of a department are read by PARENT_ID in ascending SORT_KEY order.
         */
        public static final String TABLE_NAME = "T_DEPARTMENT";

        public static final String ID = "id_"; // id
        public static final String DEPT_NAME = "deptName_"; // 部门名称
        public static final String PARENT_ID = "parentId_"; // 父部门id
        public static final String VERSION = "version_"; // 版本
        public static final String SYNC = "sync_"; // 是否同步
        public static final String SIZE = "size_"; // 当前部门员工数
        public static final String DEPT_ALL_NAME = "dept_all_name_";
        public static final String SORT_KEY = "sort_key_";
        public static final String HEAD_IMAGE_ID = "head_image_id_"; // 头像id
        public static final String USER_COUNT = "user_count";
    }

    // 成员部门
    public static final class ExtDept {
        /**
         * Same ten column names as DepartmentColumns, under the table T_DEPARTMENT_EXT.
         */
        public static final String TABLE_NAME = "T_DEPARTMENT_EXT";

        public static final String ID = "id_"; // id
        public static final String DEPT_NAME = "deptName_"; // 部门名称
        public static final String PARENT_ID = "parentId_"; // 父部门id
        public static final String VERSION = "version_"; // 版本
        public static final String SYNC = "sync_"; // 是否同步
        public static final String SIZE = "size_"; // 当前部门员工数
        public static final String DEPT_ALL_NAME = "dept_all_name_";
        public static final String SORT_KEY = "sort_key_";
        public static final String HEAD_IMAGE_ID = "head_image_id_"; // 头像id
        public static final String USER_COUNT = "user_count"; // 部门人数
    }

    public static final class MainMessage {
        public static final String TABLE_NAME = "T_MESSAGE_LIST"; // 表名

        public static final String ID = "id_"; // 唯一主键自增长
        public static final String USER_ID = "user_id_"; // 自己的id
        public static final String MSG_NUMBER = "msg_number_"; // 未读信息数
        public static final String MESSAGE_CONTENT = "message_content_"; // 显示在首页的信息
        public static final String SHOW_TYPE = "show_type_"; // 2:分组角色;3:工作群;4:联系人;5:公告
        public static final String TYPE = "type_"; // 0:发送；1：接受 2：组管理‘3’：联系人管理‘4’：公告
        public static final String DATE = "date_"; // 时间
        public static final String TITLE = "title_"; // 标题
    }

    // 系统消息表
    public static final class Message {
        public static final String TABLE_NAME = "T_MESSAGE"; // 表名

        public static final String ID = "id_"; // 唯一主键自增长
        public static final String USER_ID = "user_id_"; // 自己的id
        public static final String RECEIVER_TYPE = "receiver_type_"; // 领导(0)，组成员（1）
        public static final String SEND_USER_ID = "send_user_id_"; // 发送信息id
        public static final String MESSAGE_CONTENT = "message_content_"; // 信息内容
        public static final String TYPE = "type_"; // 0:发送；1：接受
        public static final String COVER_IMAGE_PATH_ = "cover_image_path_"; //自己上传的封面图片地址本地
        public static final String FILE_PATH = "file_path_"; //信息图片语音地址本地
        public static final String UPDATE_TIME = "update_time_"; //消息更新时间

    }

    // 推送消息表
    public static final class PushMessage {
        public static final String TABLE_NAME = "T_PUSH_MESSAGE"; // 表名
        public static final String FINGER_PRINT = "finger_print_"; // 消息指纹
    }


    /**
     * Key/value table behind DataCacheDao: KEY holds names such as DataCacheKeys.OA_CATEGORY_LIST
     * and DATA the cached text; lookups match KEY exactly and read only the first matching row.
     */
    public static final class T_DATA_CACHE {
        public static final String TABLE_NAME = "T_DATA_CACHE";
        public static final String KEY = "key_";
        public static final String DATA = "data_";
    }

    /**
     * Column names in this table are upper case with a trailing underscore, unlike the lower-case
     * names in most other tables.
     */
    public static final class T_NOTICE {
        public static final String TABLE_NAME = "T_NOTICE";
        public static final String DATA = "DATA_";//JSON
        public static final String TITLE = "TITLE_";//标题
        public static final String CONTENT = "CONTENT_";//内容
        public static final String TYPE = "TYPE_";//类型
        public static final String TIME = "TIME_";//日期时间
        public static final String IMAGE_RES = "IMAGE_RES_";//图片
    }

    /**
     * AttendanceAlarmDao reads ID and IMAGE_RES_ID as ints and DATE, TITLE and WEEK as strings,
     * and writes rows with replace().
     */
    public static final class AttendanceAlarm {
        public static final String TABLE_NAME = "T_ATTENDANCE_ALARM";
        public static final String ID = "ID_";
        public static final String DATE = "DATE_";
        public static final String TITLE = "TITLE_";
        public static final String WEEK = "WEEK_";
        public static final String IMAGE_RES_ID = "IMAGE_RES_ID_";
    }

    public static final class LoginUserColums {

        public static final String TABLE_NAME = "T_LOGIN_USER";

        public static final String CONTENT_ID = "contact_id_";
        public static final String ACCOUNT = "account_";
        public static final String PASSWORD = "password_";
        public static final String TOKEN = "token_";
        public static final String REFRESH_TOKEN = "refresh_token_";
        public static final String USERNAME = "username_";
        public static final String ENT_ID = "ent_id_";
        public static final String ENT_NAME = "ent_name_";
        /**
         * This column is "update_time" with no trailing underscore, unlike its neighbours in this
         * class.
         */
        public static final String UPDATE_TIME = "update_time";
        public static final String STATE = "state_";
        public static final String ATTENDANCE_ALARM = "attendance_alarm_";
        /**
         * 配置属性
         */
        //休息日快速签到
        public static final String REST_FAST_CHECK_IN = "rest_fast_check_in_";
        //工作日快速签到
        public static final String WORK_FAST_CHECK_IN = "work_fast_check_in_";

        //是否开启OA模块
        public static final String NEXUS_OA_OPEN = "nexus_oa_open_";
        //是否开启薪酬
        public static final String OPEN_PAYROLL = "open_payroll_";

        public static final String NEXUS_OPEN = "nexus_open_";
        public static final String NEXUS_ADDRESS_OPEN = "nexus_address_open_";
        public static final String NEXUS_PASSWORD = "nexus_password_";
        public static final String NEXUS_PAYROLL_OPEN = "nexus_payroll_open_";
        public static final String NEXUS_PERSON_OPEN = "nexus_person_open_";

        public static final String ENT_VERSION = "ent_version_";
        public static final String ENT_VERSION_UPDATE_TIME = "ent_version_update_time_";
    }

    /**
     * This table uses camelCase column names with no underscores, so its strings cannot be
     * inferred from the naming used by the other tables.
     */
    public static final class EntColums {
        public static final String TABLE_NAME = "T_ENT_LOGIN";

        public static final String PHONE = "phone";
        public static final String PASSWORD = "passWord";
        public static final String ENT_ID = "entId";
        public static final String ENT_NAME = "entName";
        public static final String USER_ID = "userId";
        public static final String CURRENT_CONTACTID = "currentContactId";
        public static final String USER_NAME = "userName";
        public static final String LOGIN_STATUS = "loginStatus";

        public static final String DATA_PER_CONTACT_VERSION = "perContactDataVer";
        public static final String DATA_ENT_CONTACT_VERSION = "entContactDataVer";
        public static final String DATA_ENT_DEPT_VERSION = "entDeptDataVer";
        public static final String DATA_PER_GROUP_VERSION = "perGroupDataVer";
    }

    public static final class FrequenterContactsColumns {

        /**
         * The table name is lower case with a trailing underscore and no T_ prefix, unlike every
         * other table name in this file.
         */
        public static final String TABLE_NAME = "frequenter_contacts_";

        public static final String ID = "id_";      // 联系人ID
        public static final String NAME = "name_";      // 姓名
        public static final String PHONE = "phone_";     // 联系方式
        public static final String TYPE = "type_";      // 呼叫类型（0 网络电话  1  电话）
        public static final String COUNT = "count_";     // 呼叫（接听）次数
        public static final String LAST_TIME = "last_time_"; // 最后一次联系时间
    }


}
