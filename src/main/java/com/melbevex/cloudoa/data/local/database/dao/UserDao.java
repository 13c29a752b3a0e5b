/*
 * Reads and writes contact rows in an SQLCipher database through the readDB and writeDB handles
 * inherited from BaseDao, mapping rows to User objects with DeptUser department entries. Writes
 * run on writeDB inside a transaction: replaceUsers upserts whole rows and deleteContacts removes
 * a user together with that user's T_CONTACT_POSITION rows. Reads join T_USER with
 * T_CONTACT_POSITION and often T_DEPARTMENT, so a person in several departments comes back as
 * several rows. Some methods fold these into one User with a list of DeptUser entries, and others
 * return one User per row. The list and search queries blank the mobile of other users whose
 * open_permission exceeds the caller's openPermission, comparing ids with the current user held by
 * MyApplication.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.dto.user.DeptUser;
import com.melbevex.cloudoa.dto.user.User;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteStatement;

/**
 * 用户
 *
 */
public class UserDao extends BaseDao {

    public UserDao() {
        super();
    }

    public UserDao(String encryptFlag) {
        super(encryptFlag);
    }

    /**
     * 批量保存联系人信息
     *
     * @param userList
     */
    public void replaceUsers(List<User> userList) {
        // REPLACE removes any existing row that conflicts on a key and inserts the new one, so a
        // stored row is replaced whole, not merged. The 18 placeholders map in order to bind
        // indexes 1 to 18 below.
        String sql = "replace into T_USER(id_,name_,mobile_,status_,"
                + "full_name_py_,short_num_,office_phone_,"
                + "home_phone_,office_addr_,home_addr_,qq_,"
                + "email_,short_name_py_,head_image_id_,video_meeting_id,"
                + "visual_permission_,open_permission,part_member) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // One compiled statement is reused for every user. Every index from 1 to 18 is bound again
        // before each execute, so no value from the previous user carries over.
        SQLiteStatement sqLiteStatement = writeDB.compileStatement(sql);
        //开启事务
        writeDB.beginTransaction();
        try {
        // All rows share one transaction, so the batch is all-or-nothing. If any getter or execute
        // throws, setTransactionSuccessful is skipped and endTransaction in the finally block
        // rolls back the rows already written. An empty list commits nothing.
        for (User user : userList) {
            // 主键
            String id = user.getId();
            // 主键不能为空
            if (StringUtils.isEmpty(id)) {
                // A null or empty id is skipped silently. An id made only of spaces still passes,
                // because isEmpty does not trim, unlike the isTrimEmpty check in deleteContacts.
                continue;
            }
            sqLiteStatement.bindString(1, id);
            // Null or empty strings are stored as "" rather than NULL, so later reads of these
            // columns give an empty string for such users.
            sqLiteStatement.bindString(2, (StringUtils.isEmpty(user.getName())) ? "" : user.getName());
            sqLiteStatement.bindString(3, (StringUtils.isEmpty(user.getMobile())) ? "" : user.getMobile());
            // A null status is stored as 0.
            sqLiteStatement.bindLong(4, (user.getStatus() == null) ? 0 : user.getStatus());
            sqLiteStatement.bindString(5, (StringUtils.isEmpty(user.getFullNamePy())) ? "" : user.getFullNamePy());
            sqLiteStatement.bindString(6, (StringUtils.isEmpty(user.getShortNum())) ? "" : user.getShortNum());
            sqLiteStatement.bindString(7, (StringUtils.isEmpty(user.getOfficePhone())) ? "" : user.getOfficePhone());
            sqLiteStatement.bindString(8, (StringUtils.isEmpty(user.getHomePhone())) ? "" : user.getHomePhone());
            sqLiteStatement.bindString(9, (StringUtils.isEmpty(user.getOfficeAddr())) ? "" : user.getOfficeAddr());
            sqLiteStatement.bindString(10, (StringUtils.isEmpty(user.getHomeAddr())) ? "" : user.getHomeAddr());
            sqLiteStatement.bindString(11, (StringUtils.isEmpty(user.getQq())) ? "" : user.getQq());
            sqLiteStatement.bindString(12, (StringUtils.isEmpty(user.getEmail())) ? "" : user.getEmail());
            sqLiteStatement.bindString(13, (StringUtils.isEmpty(user.getShortNamePy())) ? "" : user.getShortNamePy());
            sqLiteStatement.bindString(14, (StringUtils.isEmpty(user.getHeadImageId())) ? "" : user.getHeadImageId());
            sqLiteStatement.bindString(15, (StringUtils.isEmpty(user.getCloudVideoUserId())) ? "" : user.getCloudVideoUserId());
            // The open_permission value bound at index 17 is the one that the list and search
            // queries compare with the caller's openPermission to decide whether to blank the
            // mobile.
            sqLiteStatement.bindLong(16, user.getVisualPermission());
            sqLiteStatement.bindLong(17, user.getOpenPermission());
            sqLiteStatement.bindString(18, (StringUtils.isEmpty(user.getPartyMember())) ? "" : user.getPartyMember());
            sqLiteStatement.execute();
        }
        //事务开启后要设置setTransactionSuccessful，否则事务不会提交
        writeDB.setTransactionSuccessful();
        } finally {
            // The statement is closed and the transaction ended even when an exception escapes, so
            // writeDB is not left inside an open transaction.
            sqLiteStatement.close();
            //结束事务
            writeDB.endTransaction();
        }
    }

    /**
     * 删除联系人
     *
     * @param delList
     */
    public void deleteContacts(List<User> delList) {
        // 开启事物
        writeDB.beginTransaction();
        try {
        // Every delete for every user runs in the same transaction, so a failure part way rolls
        // back all deletions in the batch. Removing the position rows by contactId leaves the user
        // with no department membership in T_CONTACT_POSITION.
        for (User user : delList) {
            // Null entries are skipped, and so are ids that are null, empty or only whitespace.
            if (user == null || StringUtils.isTrimEmpty(user.getId())) {
                continue;
            }
            // 删除T_USER
            writeDB.delete("T_USER", "id_=?", new String[]{user.getId()});
            // 删除T_CONTACT_POSITION
            writeDB.delete("T_CONTACT_POSITION", "contactId=?", new String[]{user.getId()});
        }
        // 事务开启后要设置setTransactionSuccessful，否则事务不会提交
        writeDB.setTransactionSuccessful();
        } finally {
            // 结束事务
            writeDB.endTransaction();
        }
    }

    /**
     * 搜索联系人--只查询出左侧树中需要展示的字段数据，其他的难以展示
     *
     * @return
     */
    public List<User> queryAllUserForSearch(int openPermission) {
        // The LEFT JOINs keep users who have no position or department, and such a user yields one
        // row with a null position and dept_all_name_. A user in N departments yields N rows, and
        // so N separate User objects, each holding a one-element DeptUser list.
        String sql = "select u.id_, u.name_, u.mobile_, "
                + "u.full_name_py_, u.short_name_py_, u.open_permission, u.head_image_id_, u.video_meeting_id, u.part_member, p.position, d.dept_all_name_ "
                + "from T_USER u LEFT JOIN T_CONTACT_POSITION p ON u.id_=p.contactId "
                + "LEFT JOIN T_DEPARTMENT d ON p.dept_id=d.id_";
        // There is no WHERE clause and no LIMIT, so every joined row is loaded into memory.
        Cursor cursor = readDB.rawQuery(sql, null);
        if (cursor == null) {
            return null;
        }
        List<User> userList = new ArrayList<>();
        while (cursor.moveToNext()) {
            User user = new User();
            user.setId(cursor.getString(0));
            user.setName(cursor.getString(1));
            user.setMobile(cursor.getString(2));
            user.setFullNamePy(cursor.getString(3));
            user.setShortNamePy(cursor.getString(4));
            user.setOpenPermission(cursor.getInt(5));
            user.setHeadImageId(cursor.getString(6));
            user.setCloudVideoUserId(cursor.getString(7));
            user.setPartyMember(cursor.getString(8));

            DeptUser deptUser = new DeptUser();
            deptUser.setPosition(cursor.getString(9));
            deptUser.setDepartmentFullName(cursor.getString(10));
            List<DeptUser> deptUserList = new ArrayList<>();
            deptUserList.add(deptUser);
            user.setDeptUserList(deptUserList);
            // The id comparison ignores case, and getCurrentUser is called once per row. Example:
            // with openPermission 2, another user whose open_permission is 3 gets an empty mobile,
            // while one with 2 keeps it, because 2 < 2 is false. The caller's own row is never
            // blanked.
            if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), user.getId())) {
                // 如果不是本人
                if (openPermission < user.getOpenPermission()) {
                    // 如果不在通讯录分享可见范围内的话，隐藏手机号码
                    user.setMobile("");
                }
            }
            userList.add(user);
        }
        cursor.close();
        return userList;
    }


    /**
     * 根据部门id查询该部门下所有人员
     *
     * @param deptId
     * @return
     */
    public List<User> queryUserByDeptId(String deptId) {
        List<User> userList = new ArrayList<>();
        // This unpaged overload applies no permission check, so mobiles come back as stored. Rows
        // are ordered by sort_key, and a user listed twice under deptId yields two User objects.
        String sql = "select u.id_, u.name_, u.mobile_, u.status_, "
                + "u.full_name_py_, u.head_image_id_, u.video_meeting_id, u.part_member, p.position, p.sort_key "
                + "from T_USER u left join T_CONTACT_POSITION p on u.id_=p.contactId "
                + "where dept_id=? "
                + "order by sort_key asc";
        Cursor cursor = readDB.rawQuery(sql, new String[]{deptId});
        if (cursor == null) {
            // A null cursor gives an empty list here, whereas queryAllUserForSearch returns null
            // in that case.
            return userList;
        }
        while (cursor.moveToNext()) {
            User user = new User();
            user.setId(cursor.getString(0));
            user.setName(cursor.getString(1));
            user.setMobile(cursor.getString(2));
            user.setStatus(cursor.getLong(3));
            user.setFullNamePy(cursor.getString(4));
            user.setHeadImageId(cursor.getString(5));
            user.setCloudVideoUserId(cursor.getString(6));
            user.setPartyMember(cursor.getString(7));

            DeptUser deptUser = new DeptUser();
            // The DeptUser takes its dept id from the argument rather than from the row, and the
            // position and sort key from columns 8 and 9.
            deptUser.setDeptId(deptId);
            deptUser.setUserId(user.getId());
            deptUser.setPosition(cursor.getString(8));
            deptUser.setSort(cursor.getLong(9));
            List<DeptUser> deptUserList = new ArrayList<>();
            deptUserList.add(deptUser);
            user.setDeptUserList(deptUserList);
            userList.add(user);
        }
        cursor.close();
        return userList;
    }

    /**
     * 根据部门id查询该部门下所有人员（分页）
     *
     * @param deptId
     * @param openPermission
     * @param paramsPage
     * @param paramsPageSize
     * @return
     */
    public List<User> queryUserByDeptId(String deptId, int openPermission, int paramsPage, int paramsPageSize) {
        List<User> userList = new ArrayList<>();
        // The join starts from T_CONTACT_POSITION, so a position whose contactId has no T_USER row
        // still produces a row, with the user columns null. Pages count from 0 and OFFSET is
        // pageSize times page. Example: page 2 with size 20 gives LIMIT 20 OFFSET 40, which is
        // rows 41 to 60 in sort_key order.
        String sql = "select u.id_, u.name_, u.mobile_, u.status_, "
                + "u.full_name_py_, u.open_permission, u.head_image_id_, u.video_meeting_id, u.part_member, p.position, p.sort_key "
                + "FROM T_CONTACT_POSITION p LEFT JOIN T_USER u ON u.id_=p.contactId "
                + "WHERE dept_id=? "
                + "ORDER BY sort_key ASC "
                + "LIMIT " + paramsPageSize + " OFFSET " + (paramsPageSize * paramsPage);
        Cursor cursor = readDB.rawQuery(sql, new String[]{deptId});
        while (cursor.moveToNext()) {
            User user = new User();
            user.setId(cursor.getString(0));
            user.setName(cursor.getString(1));
            user.setMobile(cursor.getString(2));
            user.setStatus(cursor.getLong(3));
            user.setFullNamePy(cursor.getString(4));
            user.setOpenPermission(cursor.getInt(5));
            user.setHeadImageId(cursor.getString(6));
            user.setCloudVideoUserId(cursor.getString(7));
            user.setPartyMember(cursor.getString(8));

            DeptUser deptUser = new DeptUser();
            deptUser.setDeptId(deptId);
            deptUser.setUserId(user.getId());
            deptUser.setPosition(cursor.getString(9));
            deptUser.setSort(cursor.getLong(10));
            List<DeptUser> deptUserList = new ArrayList<>();
            deptUserList.add(deptUser);
            user.setDeptUserList(deptUserList);
            // Masking matches queryAllUserForSearch: other users are blanked only when
            // openPermission is strictly lower than their open_permission.
            if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), user.getId())) {
                // 如果不是本人
                if (openPermission < user.getOpenPermission()) {
                    // 如果不在通讯录分享可见范围内的话，隐藏手机号码
                    user.setMobile("");
                }
            }
            userList.add(user);
        }
        cursor.close();
        return userList;
    }

    /**
     * 根据人员id查询信息
     *
     * @param contactId
     * @return
     */
    public User getUserById(String contactId) {
        // Reads T_USER alone, so the returned User has no department list. The id is set from the
        // argument rather than from the row. An unknown id gives null, and only the first matching
        // row is used.
        Cursor cursor = readDB.query("T_USER", new String[]{"name_", "mobile_", "status_", "full_name_py_", "short_name_py_", "short_num_", "office_phone_", "home_phone_", "office_addr_", "home_addr_", "qq_", "email_", "head_image_id_", "video_meeting_id", "visual_permission_", "open_permission", "part_member"}, "id_=?", new String[]{contactId}, null, null, null);
        if (cursor == null) {
            return null;
        }
        User user = null;
        if (cursor.moveToFirst()) {
            user = new User();
            user.setId(contactId);
            user.setName(cursor.getString(0));
            user.setMobile(cursor.getString(1));
            user.setStatus(cursor.getLong(2));
            user.setFullNamePy(cursor.getString(3));
            user.setShortNamePy(cursor.getString(4));
            user.setShortNum(cursor.getString(5));
            user.setOfficePhone(cursor.getString(6));
            user.setHomePhone(cursor.getString(7));
            user.setOfficeAddr(cursor.getString(8));
            user.setHomeAddr(cursor.getString(9));
            user.setQq(cursor.getString(10));
            user.setEmail(cursor.getString(11));
            user.setHeadImageId(cursor.getString(12));
            user.setCloudVideoUserId(cursor.getString(13));
            user.setVisualPermission(cursor.getInt(14));
            user.setOpenPermission(cursor.getInt(15));
            user.setPartyMember(cursor.getString(16));
        }
        cursor.close();
        return user;
    }

    /**
     * 根据用户id查询该用户基本信息、部门信息
     *
     * @param contactId 用户id
     */
    public User getUserAllById(String contactId) {
        // One row comes back per T_CONTACT_POSITION entry of the contact. A user with a T_USER row
        // but no position row is therefore not found, and null is returned. Column 15 is
        // open_permission and 16 is visual_permission_, the reverse of their order in getUserById.
        String sql = "SELECT T_USER.id_,T_USER.name_,T_USER.mobile_,T_USER.status_,T_USER.full_name_py_,T_USER.short_name_py_,"
                + "T_USER.short_num_,T_USER.office_phone_,T_USER.home_phone_,T_USER.office_addr_,T_USER.home_addr_,T_USER.qq_,"
                + "T_USER.email_,T_USER.head_image_id_,T_USER.video_meeting_id,T_USER.open_permission,T_USER.visual_permission_,T_USER.part_member,"
                + "T_CONTACT_POSITION.dept_id,T_CONTACT_POSITION.position,T_CONTACT_POSITION.sort_key,T_DEPARTMENT.deptName_,T_DEPARTMENT.dept_all_name_ "
                + "FROM T_CONTACT_POSITION LEFT JOIN T_DEPARTMENT "
                + "ON T_DEPARTMENT.id_=T_CONTACT_POSITION.dept_id "
                + "LEFT JOIN T_USER ON T_CONTACT_POSITION"
                + ".contactId=T_USER.id_ "
                + "WHERE T_CONTACT_POSITION.contactId=?";
        Cursor cursor = readDB.rawQuery(sql, new String[]{contactId});
        if (cursor == null) {
            return null;
        }
        User user = null;

        // The first row fills the user fields and starts the department list, and each later row
        // only appends a DeptUser, since the user columns repeat on every row. Example: positions
        // in departments A and B give one User whose list holds two entries, in row order, because
        // the query has no ORDER BY.
        while (cursor.moveToNext()) {
            if (user == null) {
                user = new User();
                user.setId(cursor.getString(0));
                user.setName(cursor.getString(1));
                user.setMobile(cursor.getString(2));
                user.setStatus(cursor.getLong(3));
                user.setFullNamePy(cursor.getString(4));
                user.setShortNamePy(cursor.getString(5));
                user.setShortNum(cursor.getString(6));
                user.setOfficePhone(cursor.getString(7));
                user.setHomePhone(cursor.getString(8));
                user.setOfficeAddr(cursor.getString(9));
                user.setHomeAddr(cursor.getString(10));
                user.setQq(cursor.getString(11));
                user.setEmail(cursor.getString(12));
                user.setHeadImageId(cursor.getString(13));
                user.setCloudVideoUserId(cursor.getString(14));
                user.setOpenPermission(cursor.getInt(15));
                user.setVisualPermission(cursor.getInt(16));
                user.setPartyMember(cursor.getString(17));

                List<DeptUser> deptUserList = new ArrayList<>();
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(18));
                deptUser.setPosition(cursor.getString(19));
                deptUser.setSort(cursor.getLong(20));
                deptUser.setDepartmentName(cursor.getString(21));
                deptUser.setDepartmentFullName(cursor.getString(22));
                deptUserList.add(deptUser);
                user.setDeptUserList(deptUserList);
            } else {
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(18));
                deptUser.setPosition(cursor.getString(19));
                deptUser.setSort(cursor.getLong(20));
                deptUser.setDepartmentName(cursor.getString(21));
                deptUser.setDepartmentFullName(cursor.getString(22));
                // Appends to the list that was set on the first row through setDeptUserList.
                user.getDeptUserList().add(deptUser);
            }
        }
        cursor.close();
        return user;
    }

    /**
     * 根据用户所有的电话号码查询该用户（基本信息、部门信息）
     *
     * @param number 电话号码
     */
    public User getUserAllByPhoneNumber(String number) {
        // The number must equal one of the four phone columns exactly. Because the join starts
        // from T_CONTACT_POSITION, a user with no position row is not found. This select leaves
        // out both permission columns, so the indexes shift: part_member is 15 and the department
        // fields run from 16 to 20.
        String sql = "SELECT T_USER.id_,T_USER.name_,T_USER.mobile_,T_USER.status_,T_USER.full_name_py_,T_USER.short_name_py_,"
                + "T_USER.short_num_,T_USER.office_phone_,T_USER.home_phone_,T_USER.office_addr_,T_USER.home_addr_,T_USER.qq_,"
                + "T_USER.email_,T_USER.head_image_id_,T_USER.video_meeting_id,T_USER.part_member,"
                + "T_CONTACT_POSITION.dept_id,T_CONTACT_POSITION.position,T_CONTACT_POSITION.sort_key,T_DEPARTMENT.deptName_,T_DEPARTMENT.dept_all_name_ "
                + "FROM T_CONTACT_POSITION LEFT JOIN T_DEPARTMENT "
                + "ON T_DEPARTMENT.id_=T_CONTACT_POSITION.dept_id "
                + "LEFT JOIN T_USER ON T_CONTACT_POSITION"
                + ".contactId=T_USER.id_ "
                + "WHERE T_USER.mobile_=? OR T_USER.short_num_=? OR T_USER.office_phone_=? OR T_USER.home_phone_=?";
        Cursor cursor = readDB.rawQuery(sql, new String[]{number, number, number, number});
        if (cursor == null) {
            return null;
        }
        User user = null;

        // Every later row of the first user is added to that user's department list. Rows from
        // any other user who shares the number are skipped.
        while (cursor.moveToNext()) {
            if (user != null && !StringUtils.equals(user.getId(), cursor.getString(0))) {
                continue;
            }
            if (user == null) {
                user = new User();
                user.setId(cursor.getString(0));
                user.setName(cursor.getString(1));
                user.setMobile(cursor.getString(2));
                user.setStatus(cursor.getLong(3));
                user.setFullNamePy(cursor.getString(4));
                user.setShortNamePy(cursor.getString(5));
                user.setShortNum(cursor.getString(6));
                user.setOfficePhone(cursor.getString(7));
                user.setHomePhone(cursor.getString(8));
                user.setOfficeAddr(cursor.getString(9));
                user.setHomeAddr(cursor.getString(10));
                user.setQq(cursor.getString(11));
                user.setEmail(cursor.getString(12));
                user.setHeadImageId(cursor.getString(13));
                user.setCloudVideoUserId(cursor.getString(14));
                user.setPartyMember(cursor.getString(15));

                List<DeptUser> deptUserList = new ArrayList<>();
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(16));
                deptUser.setPosition(cursor.getString(17));
                deptUser.setSort(cursor.getLong(18));
                deptUser.setDepartmentName(cursor.getString(19));
                deptUser.setDepartmentFullName(cursor.getString(20));
                deptUserList.add(deptUser);
                user.setDeptUserList(deptUserList);
            } else {
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(16));
                deptUser.setPosition(cursor.getString(17));
                deptUser.setSort(cursor.getLong(18));
                deptUser.setDepartmentName(cursor.getString(19));
                deptUser.setDepartmentFullName(cursor.getString(20));
                user.getDeptUserList().add(deptUser);
            }
        }
        cursor.close();
        return user;
    }

    /**
     * 根据用户id获取用户所属部门集合
     *
     * @return 所属部门
     */
    public List<String> getDepartmentNameByUserId(String userId) {
        List<String> departmentNameList = new ArrayList<>();
        // Yields one name per position row. A user holding two positions in one department gets
        // that name twice, and a dept_id with no matching department gives a null entry.
        String sql = "select d.deptName_ from T_CONTACT_POSITION p left join T_DEPARTMENT d on p.dept_id=d.id_ where p.contactId=?";
        Cursor cursor = readDB.rawQuery(sql, new String[]{userId});
        if (cursor == null) {
            return departmentNameList;
        }
        while (cursor.moveToNext()) {
            departmentNameList.add(cursor.getString(0));
        }
        cursor.close();
        return departmentNameList;
    }


    /**
     * 更新某联系人的头像id
     *
     * @param contactId
     * @param headImgId
     */
    public void updateUserHeadImageId(String contactId, String headImgId) {
        // Only head_image_id_ is written. A contactId that matches no row changes nothing and
        // raises no error.
        ContentValues values = new ContentValues();
        values.put("head_image_id_", headImgId);
        readDB.update("T_USER", values, "id_=?", new String[]{contactId});
    }

    /**
     * 根据视频会议id查询该用户基本信息、部门信息
     *
     * @param videoMeetingId 用户视频会议id
     */
    public User getUserAllByVideoMeetingId(String videoMeetingId) {
        // The column layout and indexes are the same as in getUserAllByPhoneNumber, but rows are
        // selected by video_meeting_id, the column that replaceUsers fills from
        // getCloudVideoUserId. Rows are not filtered by user id here, so if several users share
        // the value, every later row is appended to the first user's department list.
        String sql = "SELECT T_USER.id_,T_USER.name_,T_USER.mobile_,T_USER.status_,T_USER.full_name_py_,T_USER.short_name_py_,"
                + "T_USER.short_num_,T_USER.office_phone_,T_USER.home_phone_,T_USER.office_addr_,T_USER.home_addr_,T_USER.qq_,"
                + "T_USER.email_,T_USER.head_image_id_,T_USER.video_meeting_id,T_USER.part_member,"
                + "T_CONTACT_POSITION.dept_id,T_CONTACT_POSITION.position,T_CONTACT_POSITION.sort_key,T_DEPARTMENT.deptName_,T_DEPARTMENT.dept_all_name_ "
                + "FROM T_CONTACT_POSITION LEFT JOIN T_DEPARTMENT "
                + "ON T_DEPARTMENT.id_=T_CONTACT_POSITION.dept_id "
                + "LEFT JOIN T_USER ON T_CONTACT_POSITION"
                + ".contactId=T_USER.id_ "
                + "WHERE T_USER.video_meeting_id=?";
        Cursor cursor = readDB.rawQuery(sql, new String[]{videoMeetingId});
        if (cursor == null) {
            return null;
        }
        User user = null;

        while (cursor.moveToNext()) {
            if (user == null) {
                user = new User();
                user.setId(cursor.getString(0));
                user.setName(cursor.getString(1));
                user.setMobile(cursor.getString(2));
                user.setStatus(cursor.getLong(3));
                user.setFullNamePy(cursor.getString(4));
                user.setShortNamePy(cursor.getString(5));
                user.setShortNum(cursor.getString(6));
                user.setOfficePhone(cursor.getString(7));
                user.setHomePhone(cursor.getString(8));
                user.setOfficeAddr(cursor.getString(9));
                user.setHomeAddr(cursor.getString(10));
                user.setQq(cursor.getString(11));
                user.setEmail(cursor.getString(12));
                user.setHeadImageId(cursor.getString(13));
                user.setCloudVideoUserId(cursor.getString(14));
                user.setPartyMember(cursor.getString(15));

                List<DeptUser> deptUserList = new ArrayList<>();
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(16));
                deptUser.setPosition(cursor.getString(17));
                deptUser.setSort(cursor.getLong(18));
                deptUser.setDepartmentName(cursor.getString(19));
                deptUser.setDepartmentFullName(cursor.getString(20));
                deptUserList.add(deptUser);
                user.setDeptUserList(deptUserList);
            } else {
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(16));
                deptUser.setPosition(cursor.getString(17));
                deptUser.setSort(cursor.getLong(18));
                deptUser.setDepartmentName(cursor.getString(19));
                deptUser.setDepartmentFullName(cursor.getString(20));
                user.getDeptUserList().add(deptUser);
            }
        }
        cursor.close();
        return user;
    }

    /**
     * 搜索联系人
     *
     * @return
     */
    public List<User> search(String keyword, int paramsPage, int paramsPageSize, int openPermission) {
        // GROUP BY u.id_ collapses a user's position rows into one row. GROUP_CONCAT joins the
        // position and dept_all_name_ values with SQLite's default comma separator and drops
        // nulls, so the two strings need not line up item by item. LIMIT and OFFSET page the
        // grouped users, with pages counted from 0 as in the paged queryUserByDeptId.
        String sql = "select u.id_, u.name_, u.mobile_, "
                + "u.full_name_py_, u.short_name_py_, u.open_permission, u.head_image_id_, u.video_meeting_id, u.short_num_, u.part_member, GROUP_CONCAT(p.position), GROUP_CONCAT(d.dept_all_name_) "
                + "from T_USER u LEFT JOIN T_CONTACT_POSITION p ON u.id_=p.contactId "
                + "LEFT JOIN T_DEPARTMENT d ON p.dept_id=d.id_ "
                + "WHERE u.name_ LIKE ? OR u.mobile_ LIKE ? OR u.short_num_ LIKE ? OR u.full_name_py_ LIKE ? OR u.short_name_py_ LIKE ? "
                + "GROUP BY u.id_ "
                + "LIMIT " + paramsPageSize + " OFFSET " + (paramsPageSize * paramsPage);
        // 关键字以参数绑定，避免拼接进SQL
        String pattern = "%" + keyword + "%";
        // The same pattern is bound to all five LIKE conditions. A % or _ inside keyword acts as a
        // wildcard, and a null keyword becomes the text "%null%" through string concatenation.
        Cursor cursor = readDB.rawQuery(sql, new String[]{pattern, pattern, pattern, pattern, pattern});
        List<User> userList = new ArrayList<>();
        while (cursor.moveToNext()) {
            User user = new User();
            user.setId(cursor.getString(0));
            user.setName(cursor.getString(1));
            user.setMobile(cursor.getString(2));
            user.setFullNamePy(cursor.getString(3));
            user.setShortNamePy(cursor.getString(4));
            user.setOpenPermission(cursor.getInt(5));
            user.setHeadImageId(cursor.getString(6));
            user.setCloudVideoUserId(cursor.getString(7));
            user.setShortNum(cursor.getString(8));
            user.setPartyMember(cursor.getString(9));

            // These receive the comma-joined strings. Both are null for a user with no position
            // rows.
            user.setAllPosition(cursor.getString(10));
            user.setAllFullDepartmentName(cursor.getString(11));
            // The login is read only for rows that the permission would mask.
            if (openPermission < user.getOpenPermission()) {
                // 如果不在通讯录分享可见范围内
                if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), user.getId())) {
                    // 如果不是本人的话，隐藏手机号码
                    user.setMobile("");
                }
            }
            userList.add(user);
        }
        cursor.close();
        return userList;
    }
}
