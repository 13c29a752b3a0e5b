/*
 * Builds the SQL that defines the local schema and seeds the message list. Each static method
 * returns one CREATE TABLE or CREATE INDEX string. MyDatabaseHelper and SystemDatabaseHelper
 * execute these strings when they create a database. UpdateTableHelper and UpdateSystemTableHelper
 * reuse some of them when upgrading. initMainMessageData writes rows directly, so it must run
 * after T_MESSAGE_LIST exists.
 */
package com.melbevex.cloudoa.data.local.database.manage;

import android.content.ContentValues;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;

class CreateTableHelper {
    /**
     * contact_id_ is the primary key, so the table holds at most one row per contact.
     * SystemDatabaseHelper runs this on create, and UpdateSystemTableHelper.update2 runs it again
     * after dropping the table.
     */
    static String getLoginUserTable() {
        return "CREATE TABLE IF NOT EXISTS T_LOGIN_USER(" +
                "contact_id_ TEXT PRIMARY KEY," +
                "ent_id_ Long," +
                "ent_name_ TEXT," +
                "account_ TEXT," +
                "username_ TEXT," +
                "password_ TEXT," +
                "ent_version_ TEXT," +
                "token_ TEXT," +
                "refresh_token_ TEXT," +
                "update_time TEXT," +
                "ent_version_update_time_ TEXT," +
                "nexus_password_ TEXT," +
                "nexus_open_ INTEGER," +
                "nexus_payroll_open_ INTEGER," +
                "nexus_address_open_ INTEGER," +
                "nexus_oa_open_ INTEGER," +
                "nexus_person_open_ INTEGER," +
                "state_ INTEGER," +
                "open_payroll_ INTEGER," +
                "attendance_alarm_ INTEGER," +
                "work_fast_check_in_ INTEGER," +
                "rest_fast_check_in_ INTEGER)";
    }

    /**
     * There is no IF NOT EXISTS, so running this on a database that already has T_ENT_LOGIN
     * throws. Only MyDatabaseHelper.createTable runs it. With no primary key, duplicate rows are
     * accepted.
     */
    static String getCreateEntSQL() {
        return "CREATE TABLE T_ENT_LOGIN(" +
                "entId LONG," +
                "phone TEXT," +
                "userName TEXT," +
                "entName TEXT," +
                "currentContactId INTEGER," +
                "passWord TEXT," +
                "loginStatus INTEGER," +
                "userId INTEGER," +
                "entDeptDataVer INTEGER," +
                "entContactDataVer INTEGER," +
                "perGroupDataVer INTEGER," +
                "perContactDataVer INTEGER)";
    }

    /**
     * part_member is also added by UpdateTableHelper.update6, so databases created before that
     * step end with the same column set.
     */
    static String getUserTable() {
        return "CREATE TABLE IF NOT EXISTS T_USER(" +
                "id_ TEXT PRIMARY KEY," +
                "end_id_ TEXT," +
                "name_ TEXT," +
                "mobile_ TEXT," +
                "status_ Long," +
                "reg_time_ TEXT," +
                "full_name_py_ TEXT," +
                "short_name_py_ TEXT," +
                "short_num_ TEXT," +
                "office_phone_ TEXT," +
                "home_phone_ TEXT," +
                "office_addr_ TEXT," +
                "home_addr_ TEXT," +
                "qq_ TEXT," +
                "email_ TEXT," +
                "head_image_id_ TEXT," +
                "video_meeting_id TEXT," +
                "visual_permission_ INTEGER," +
                "open_permission INTEGER," +
                "part_member TEXT)";
    }

    /**
     * There is no IF NOT EXISTS, so only createTable may run this. getPositionDeptIdIndex and
     * getPositionUserIdIndex index the dept_id and contactId columns.
     */
    static String getCreateContactPositionSQL() {
        return "CREATE TABLE T_CONTACT_POSITION(" +
                "id_ TEXT PRIMARY KEY," +
                "dept_id TEXT," +
                "contactId TEXT," +
                "position TEXT," +
                "sort_key INTEGER " +
                ")";
    }

    /**
     * The column list matches getCreateExtDeptTable. A column change here may need the same change
     * there.
     */
    static String getCreateDepartmentSQL() {
        return "CREATE TABLE IF NOT EXISTS T_DEPARTMENT(" +
                "id_ TEXT PRIMARY KEY ," +
                "deptName_ TEXT," +
                "parentId_ TEXT," +
                "sort_key_ INTEGER," +
                "user_count INTEGER," +
                "version_ TEXT," +
                "sync_ INTEGER," +
                "size_ INTEGER," +
                "dept_all_name_ TEXT," +
                "head_image_id_ TEXT)";
    }

    /**
     * The key is the pair (id_, type_). The same id_ can appear once per type_: ("a", 1) and ("a",
     * 2) are both accepted, but a second ("a", 1) violates the key.
     */
    static String getFrequenterTable() {
        return "CREATE TABLE IF NOT EXISTS frequenter_contacts_(" +
                "id_ TEXT," +
                "name_ TEXT," +
                "phone_ TEXT," +
                "type_ INTEGER," +
                "count_ INTEGER," +
                "last_time_ TEXT," +
                "PRIMARY KEY(id_,type_))";
    }

    /**
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Upgraded databases get
     * file_path_, receiver_type_ and cover_image_path_ from update3, update5 and update7. Here
     * receiver_type_ has no DEFAULT, so on a fresh database an insert that omits it stores NULL.
     * After update5 the same insert stores 0.
     */
    static String getMessageTable() {
        return "CREATE TABLE IF NOT EXISTS T_MESSAGE(id_ INTEGER PRIMARY KEY AUTOINCREMENT,user_id_ TEXT,send_user_id_ TEXT,type_ TEXT,message_content_ TEXT,update_time_ TEXT,file_path_ TEXT,receiver_type_ INTEGER,cover_image_path_ TEXT)";
    }

    /**
     * T_MESSAGE_LIST is the table that initMainMessageData fills with its two starting rows.
     */
    static String getMainMessageTable() {
        return "CREATE TABLE IF NOT EXISTS T_MESSAGE_LIST(id_ INTEGER PRIMARY KEY AUTOINCREMENT,type_ TEXT,user_id_ TEXT,date_ TEXT,title_ TEXT,show_type_ INTEGER,msg_number_ INTEGER,message_content_ TEXT)";
    }

    /**
     * Inserts two rows into T_MESSAGE_LIST: an approval entry with show_type_ 1 and msg_number_ 0,
     * and a welcome chat entry with show_type_ 2 and msg_number_ 1. Both use the current time as
     * date_. The type_ values come from MsgTypeEnum, and the titles come from string resources.
     * The insert results are not checked.
     */
    static void initMainMessageData(net.sqlcipher.database.SQLiteDatabase database) {
        //添加待审批数据
        ContentValues values = new ContentValues();
        values.put("type_", MsgTypeEnum.WORKFLOW_PUSH.getType());
        values.put("message_content_", "待处理审批单");
        values.put("date_", TimeUtils.getNowString());
        values.put("title_", StringUtils.getString(R.string.approval_notice));
        values.put("show_type_", 1);
        values.put("msg_number_", 0);
        // The nullColumnHack "user_id_" only matters when the values are empty. Here they are not,
        // so user_id_ is simply left NULL in both rows.
        database.insert("T_MESSAGE_LIST", "user_id_", values);
        //添加聊天消息数据
        ContentValues values2 = new ContentValues();
        values2.put("type_", MsgTypeEnum.WELCOME.getType());
        values2.put("message_content_", StringUtils.getString(R.string.welcome_hint));
        values2.put("date_", TimeUtils.getNowString());
        values2.put("title_", StringUtils.getString(R.string.message_notice));
        values2.put("show_type_", 2);
        values2.put("msg_number_", 1);
        // This row is inserted second, so under AUTOINCREMENT its id_ is higher than the approval
        // row's.
        database.insert("T_MESSAGE_LIST", "user_id_", values2);
    }

    /**
     * This is a key/value cache. key_ is the primary key, so a plain insert with an existing key
     * fails. Overwriting an entry needs a replace or an update.
     */
    static String getDataCacheTable() {
        return "CREATE TABLE IF NOT EXISTS T_DATA_CACHE(key_ TEXT PRIMARY KEY,data_ TEXT)";

    }

    /**
     * There is no primary key, so identical rows can coexist. DATA_ is also added by
     * UpdateTableHelper.update2 for older databases.
     */
    static String getNoticeTable() {
        return "CREATE TABLE IF NOT EXISTS T_NOTICE(" +
                "TYPE_ INTEGER ," +
                "IMAGE_RES_ INTEGER ," +
                "TIME_ TEXT ," +
                "TITLE_ TEXT ," +
                "CONTENT_ TEXT," +
                "DATA_ TEXT)";
    }

    /**
     * Same columns as T_USER except part_member. Code that copies rows between the two must skip
     * that column.
     */
    static String getExtUserTable() {
        return "CREATE TABLE IF NOT EXISTS T_USER_EXT(" +
                "id_ TEXT PRIMARY KEY," +
                "end_id_ TEXT," +
                "name_ TEXT," +
                "mobile_ TEXT," +
                "status_ Long," +
                "reg_time_ TEXT," +
                "full_name_py_ TEXT," +
                "short_name_py_ TEXT," +
                "short_num_ TEXT," +
                "office_phone_ TEXT," +
                "home_phone_ TEXT," +
                "office_addr_ TEXT," +
                "home_addr_ TEXT," +
                "qq_ TEXT," +
                "email_ TEXT," +
                "head_image_id_ TEXT," +
                "video_meeting_id TEXT," +
                "visual_permission_ INTEGER," +
                "open_permission INTEGER)";
    }

    static String getCreateExtDeptTable() {
        return "CREATE TABLE IF NOT EXISTS T_DEPARTMENT_EXT(" +
                "id_ TEXT PRIMARY KEY ," +
                "deptName_ TEXT," +
                "parentId_ TEXT," +
                "sort_key_ INTEGER," +
                "user_count INTEGER," +
                "version_ TEXT," +
                "sync_ INTEGER," +
                "size_ INTEGER," +
                "dept_all_name_ TEXT," +
                "head_image_id_ TEXT)";
    }


    /**
     * The key is id_ alone, unlike T_CONTACT_POSITION's setup. There is no IF NOT EXISTS, so the
     * statement throws if the table exists. It runs from createTable and from
     * UpdateTableHelper.update4.
     */
    static String getCreateExtUserPositionTable() {
        return "CREATE TABLE T_USER_POSITION_EXT(" +
                "id_ TEXT," +
                "dept_id TEXT,"
                + "contactId TEXT,"
                + "position TEXT,"
                + "sort_key INTEGER,"
                + "PRIMARY KEY(id_))";
    }

    /**
     * IF NOT EXISTS lets both MyDatabaseHelper.createTable and UpdateTableHelper.update2 issue
     * these index statements. SQLite index names are database-wide, so each name must stay unique.
     */
    static String getPositionDeptIdIndex() {
        return "CREATE INDEX IF NOT EXISTS dept_id_index on T_CONTACT_POSITION(dept_id)";
    }

    static String getPositionUserIdIndex() {
        return "CREATE INDEX IF NOT EXISTS contactId_index on T_CONTACT_POSITION(contactId)";
    }

    /**
     * Indexes T_USER.name_, so lookups and sorts by name can use the index.
     */
    static String getUserNameIndex() {
        return "CREATE INDEX IF NOT EXISTS name__index on T_USER(name_)";

    }

    /**
     * ID_ INTEGER PRIMARY KEY aliases the rowid, so inserting with ID_ left NULL assigns the next
     * rowid. There is no IF NOT EXISTS, so only createTable runs it.
     */
    static String getCreateAttendanceAlarmTableSql() {
        return "CREATE TABLE T_ATTENDANCE_ALARM(" +
                "ID_ INTEGER PRIMARY KEY ," +
                "IMAGE_RES_ID_ INTEGER," +
                "DATE_ TEXT," +
                "TITLE_ TEXT," +
                "WEEK_ TEXT)";
    }

    /**
     * The only column is the primary key, so each finger_print_ value is stored once. A repeat
     * insert violates the key, which can be used to detect duplicates. UpdateTableHelper.update8
     * also runs this.
     */
    static String getPushMessageTableSql() {
        return "CREATE TABLE T_PUSH_MESSAGE(" +
                "finger_print_ TEXT PRIMARY KEY)";
    }
}
