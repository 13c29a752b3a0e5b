/*
 * Keeps a local contact directory in an SQLCipher database and maps it to User objects. Users live
 * in T_USER_EXT, each user's department posts in T_USER_POSITION_EXT (linked by contactId), and
 * department names in T_DEPARTMENT_EXT. Writes go through writeDB inside transactions, while the
 * lookups read through readDB and attach DeptUser entries built from the joined position and
 * department columns. Every reader fetches columns by position, so each SELECT list must stay in
 * step with the order of its getter calls. The list queries that take a permission blank the
 * mobile of anyone other than the signed-in user whose open_permission is higher.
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

public class ExtUserDao extends BaseDao {

    public ExtUserDao() {
        super();
    }

    /**
     * Hands databaseName to BaseDao; readDB and writeDB, which every method here uses, are
     * inherited from it.
     */
    public ExtUserDao(String databaseName) {
        super(databaseName);
    }

    /**
     * Upserts the given users in one transaction, so either every usable user is written or, if an
     * exception escapes, nothing is committed.
     */
    public void replaceUsers(List<User> users) {
        // REPLACE lets one statement serve both new and already stored users: a row that collides
        // on a unique key is removed and the new values are inserted in its place.
        SQLiteStatement sqLiteStatement = writeDB.compileStatement("replace into T_USER_EXT" +
                "(id_,name_,mobile_,status_,full_name_py_,short_num_,office_phone_,home_phone_," +
                "office_addr_,home_addr_,qq_,email_," +
                "short_name_py_,head_image_id_,video_meeting_id,visual_permission_,open_permission) " +
                "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        writeDB.beginTransaction();
        try {
        // The one compiled statement is reused for every user; all 17 parameters are rebound on
        // each pass, so no value carries over from the previous user.
        for (User user : users) {
            String id = user.getId();
            // Users without an id are skipped rather than written, since id_ is the key the rest
            // of this class looks rows up by.
            if (StringUtils.isEmpty(id)) {
                continue;
            }
            sqLiteStatement.bindString(1, id); // id_
            // Null or empty text becomes "" so bindString always gets a real string; a stored
            // field therefore reads back as "" rather than null.
            sqLiteStatement.bindString(2, StringUtils.isEmpty(user.getName()) ? "" : user.getName()); // name_
            sqLiteStatement.bindString(3, StringUtils.isEmpty(user.getMobile()) ? "" : user.getMobile()); // mobile_
            // A missing status is stored as 0.
            sqLiteStatement.bindLong(4, user.getStatus() == null ? 0 : user.getStatus()); // status_
            sqLiteStatement.bindString(5, StringUtils.isEmpty(user.getFullNamePy()) ? "" : user.getFullNamePy()); // full_name_py_
            sqLiteStatement.bindString(6, StringUtils.isEmpty(user.getShortNum()) ? "" : user.getShortNum()); // short_num_
            sqLiteStatement.bindString(7, StringUtils.isEmpty(user.getOfficePhone()) ? "" : user.getOfficePhone()); // office_phone_
            sqLiteStatement.bindString(8, StringUtils.isEmpty(user.getHomePhone()) ? "" : user.getHomePhone()); // home_phone_
            sqLiteStatement.bindString(9, StringUtils.isEmpty(user.getOfficeAddr()) ? "" : user.getOfficeAddr()); // office_addr_
            sqLiteStatement.bindString(10, StringUtils.isEmpty(user.getHomeAddr()) ? "" : user.getHomeAddr()); // home_addr_
            sqLiteStatement.bindString(11, StringUtils.isEmpty(user.getQq()) ? "" : user.getQq()); // qq_
            sqLiteStatement.bindString(12, StringUtils.isEmpty(user.getEmail()) ? "" : user.getEmail()); // email_
            sqLiteStatement.bindString(13, StringUtils.isEmpty(user.getShortNamePy()) ? "" : user.getShortNamePy()); // short_name_py_
            sqLiteStatement.bindString(14, StringUtils.isEmpty(user.getHeadImageId()) ? "" : user.getHeadImageId()); // head_image_id_
            sqLiteStatement.bindString(15, StringUtils.isEmpty(user.getCloudVideoUserId()) ? "" : user.getCloudVideoUserId()); // video_meeting_id
            sqLiteStatement.bindLong(16, user.getVisualPermission()); // visual_permission_
            sqLiteStatement.bindLong(17, user.getOpenPermission()); // open_permission
            sqLiteStatement.execute();
        }
        // Marking success before endTransaction is what makes the batch commit; if the loop
        // throws, this is skipped and the finally block ends the transaction without it,
        // discarding the batch.
        writeDB.setTransactionSuccessful();
        } finally {
            // The statement is closed whether or not the loop finished, then the transaction is
            // ended.
            sqLiteStatement.close();
            writeDB.endTransaction();
        }
    }

    /**
     * Removes each listed user and all of that user's position rows, so the user no longer appears
     * in department lists or joined lookups.
     */
    public void deleteContacts(List<User> users) {
        writeDB.beginTransaction();
        try {
        for (User user : users) {
            // Null entries and ids that are empty or only whitespace are skipped; the rest are
            // deleted even if no row matches, which simply changes nothing.
            if (user == null || StringUtils.isTrimEmpty(user.getId())) {
                continue;
            }
            writeDB.delete("T_USER_EXT", "id_=?", new String[]{user.getId()});
            writeDB.delete("T_USER_POSITION_EXT", "contactId=?", new String[]{user.getId()});
        }
        // Both deletes for every user commit together; a failure part way leaves all rows as they
        // were.
        writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    /**
     * Loads every user with one position and department each, for in-memory searching. Because of
     * the LEFT JOINs, a user with three positions yields three User objects, and a user with none
     * yields one whose single DeptUser has null position and department name.
     */
    public List<User> queryAllUserForSearch(int permission) {
        Cursor cursor = readDB.rawQuery("select u.id_, u.name_, u.mobile_, u.full_name_py_, u.short_name_py_, u.open_permission, u.head_image_id_, u.video_meeting_id, p.position, d.dept_all_name_ from T_USER_EXT u "
                + "LEFT JOIN T_USER_POSITION_EXT p ON u.id_=p.contactId "
                + "LEFT JOIN T_DEPARTMENT_EXT d ON p.dept_id=d.id_", null);
        // A null cursor returns null here, while an empty table gives an empty list.
        if (cursor == null) {
            return null;
        }
        List<User> users = new ArrayList<>();
        while (cursor.moveToNext()) {
            User user = new User();
            // Reads follow the SELECT order: id, name, mobile, full and short pinyin,
            // open_permission, head image, video id, then position and full department name.
            int column = 0;
            user.setId(cursor.getString(column++));
            user.setName(cursor.getString(column++));
            user.setMobile(cursor.getString(column++));
            user.setFullNamePy(cursor.getString(column++));
            user.setShortNamePy(cursor.getString(column++));
            user.setOpenPermission(cursor.getInt(column++));
            user.setHeadImageId(cursor.getString(column++));
            user.setCloudVideoUserId(cursor.getString(column++));

            DeptUser deptUser = new DeptUser();
            deptUser.setPosition(cursor.getString(column++));
            deptUser.setDepartmentFullName(cursor.getString(column++));
            List<DeptUser> deptUsers = new ArrayList<>();
            deptUsers.add(deptUser);
            user.setDeptUserList(deptUsers);

            // The signed-in user always sees their own mobile; the id comparison ignores case.
            if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), user.getId())) {//不是自己时 隐私处理
                //可视为空,查看权限限制
                if (permission < user.getOpenPermission()) {
                    // Example: a caller with permission 1 viewing a user whose open_permission is
                    // 3 gets mobile ""; with permission 3 or more the mobile is kept.
                    user.setMobile("");
                }
            }

            users.add(user);
        }
        cursor.close();
        return users;
    }

    /**
     * Lists the users holding a post in deptId, ordered by that post's sort_key, each with one
     * DeptUser for this department. No privacy masking is applied here, so mobiles are returned as
     * stored.
     */
    public List<User> queryUserByDeptId(String deptId) {
        List<User> users = new ArrayList<>();
        // dept_id and sort_key belong to the position table; filtering on dept_id means users
        // without a post in this department never appear even though the join is a LEFT JOIN.
        Cursor cursor = readDB.rawQuery("select u.id_, u.name_, u.mobile_, u.status_, u.full_name_py_, u.head_image_id_, u.video_meeting_id, p.position, p.sort_key " +
                "from T_USER_EXT u left join T_USER_POSITION_EXT p on u.id_=p.contactId " +
                "where dept_id=? order by sort_key asc", new String[]{deptId});


        // Unlike the list query above, a null cursor gives an empty list, not null.
        if (cursor == null) {
            return users;
        }
        while (cursor.moveToNext()) {
            User user = new User();
            int column = 0;
            user.setId(cursor.getString(column++));
            user.setName(cursor.getString(column++));
            user.setMobile(cursor.getString(column++));
            user.setStatus(cursor.getLong(column++));
            user.setFullNamePy(cursor.getString(column++));
            user.setHeadImageId(cursor.getString(column++));
            user.setCloudVideoUserId(cursor.getString(column++));

            DeptUser deptUser = new DeptUser();
            // deptId and the user id are filled from the argument and the row, not read from the
            // cursor, because the SELECT does not return them.
            deptUser.setDeptId(deptId);
            deptUser.setUserId(user.getId());
            deptUser.setPosition(cursor.getString(column++));
            deptUser.setSort(cursor.getLong(column++));
            ArrayList<DeptUser> deptUserList = new ArrayList<>();
            deptUserList.add(deptUser);
            user.setDeptUserList(deptUserList);

            users.add(user);
        }
        cursor.close();
        return users;
    }

    /**
     * One page of a department's members, masking mobiles the same way as queryAllUserForSearch.
     * pagerIndx is zero based: pagerSize 20 and pagerIndx 2 give LIMIT 20 OFFSET 40, i.e. rows 41
     * to 60 in sort_key order.
     */
    public List<User> queryUserByDeptId(String deptId, int permission, int pagerIndx, int pagerSize) {
        List<User> users = new ArrayList<>();

        // The query starts from the position table, so every post in the department yields a row;
        // a post whose contactId has no user row gives a User with null fields.
        String sql = "select u.id_, u.name_, u.mobile_, u.status_, u.full_name_py_, u.open_permission, u.head_image_id_, u.video_meeting_id, p.position, p.sort_key " +
                "FROM T_USER_POSITION_EXT p LEFT JOIN T_USER_EXT u ON u.id_=p.contactId " +
                "WHERE dept_id=? ORDER BY sort_key ASC LIMIT " + pagerSize + " OFFSET " + (pagerSize * pagerIndx);
        // The page size and offset are part of the SQL text, while deptId is bound as a parameter.
        Cursor cursor = readDB.rawQuery(sql, new String[]{deptId});
        while (cursor.moveToNext()) {
            User user = new User();
            int column = 0;
            user.setId(cursor.getString(column++));
            user.setName(cursor.getString(column++));
            user.setMobile(cursor.getString(column++));
            user.setStatus(cursor.getLong(column++));
            user.setFullNamePy(cursor.getString(column++));
            user.setOpenPermission(cursor.getInt(column++));
            user.setHeadImageId(cursor.getString(column++));
            user.setCloudVideoUserId(cursor.getString(column++));

            DeptUser deptUser = new DeptUser();
            deptUser.setDeptId(deptId);
            deptUser.setUserId(user.getId());
            deptUser.setPosition(cursor.getString(column++));
            deptUser.setSort(cursor.getLong(column++));
            ArrayList<DeptUser> deptUserList = new ArrayList<>();
            deptUserList.add(deptUser);
            user.setDeptUserList(deptUserList);

            // Same rule as in queryAllUserForSearch: the current user's own mobile is never
            // blanked.
            if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), user.getId())) {//不是自己时 隐私处理
                //可视为空,查看权限限制
                if (permission < user.getOpenPermission()) {
                    user.setMobile("");
                }
            }

            users.add(user);
        }
        cursor.close();
        return users;
    }

    /**
     * Returns the stored fields of one user or null when no row has that id. Positions are not
     * loaded, so the returned User has no DeptUser list from this method.
     */
    public User getUserById(String userId) {
        User user = null;
        // id_ is not in the column list; it is the filter, and the User gets it from userId
        // instead.
        Cursor cursor = readDB.query("T_USER_EXT", new String[]{
                        "name_", "mobile_", "status_", "full_name_py_", "short_name_py_", "short_num_",
                        "office_phone_", "home_phone_", "office_addr_", "home_addr_", "qq_", "email_",
                        "head_image_id_", "video_meeting_id", "visual_permission_", "open_permission"
                }, "id_=?",
                new String[]{userId}, null, null, null);
        if (cursor == null) {
            return null;
        }
        // Only the first matching row is read.
        if (cursor.moveToFirst()) {
            user = new User();
            user.setId(userId);
            int column = 0;
            user.setName(cursor.getString(column++));
            user.setMobile(cursor.getString(column++));
            user.setStatus(cursor.getLong(column++));
            user.setFullNamePy(cursor.getString(column++));
            user.setShortNamePy(cursor.getString(column++));
            user.setShortNum(cursor.getString(column++));
            user.setOfficePhone(cursor.getString(column++));
            user.setHomePhone(cursor.getString(column++));
            user.setOfficeAddr(cursor.getString(column++));
            user.setHomeAddr(cursor.getString(column++));
            user.setQq(cursor.getString(column++));
            user.setEmail(cursor.getString(column++));
            user.setHeadImageId(cursor.getString(column++));
            user.setCloudVideoUserId(cursor.getString(column++));
            user.setVisualPermission(cursor.getInt(column++));
            // The last column is read without advancing, since nothing follows it.
            user.setOpenPermission(cursor.getInt(column));
        }
        cursor.close();
        return user;
    }

    /**
     * Builds one User with a DeptUser for every post the user holds, including department short
     * and full names. The query starts from the position table, so a user who holds no post
     * returns null even if a T_USER_EXT row exists.
     */
    public User getUserAllById(String userId) {
        User user = null;
        Cursor cursor = readDB.rawQuery("SELECT "
                + "T_USER_EXT.id_,T_USER_EXT.name_,T_USER_EXT.mobile_,T_USER_EXT.status_,T_USER_EXT.full_name_py_"
                + ",T_USER_EXT.short_name_py_,T_USER_EXT.short_num_,T_USER_EXT.office_phone_,T_USER_EXT.home_phone_"
                + ",T_USER_EXT.office_addr_,T_USER_EXT.home_addr_,T_USER_EXT.qq_,T_USER_EXT.email_"
                + ",T_USER_EXT.head_image_id_,T_USER_EXT.video_meeting_id"
                + ",T_USER_EXT.open_permission"
                + ",T_USER_EXT.visual_permission_"
                + ",T_USER_POSITION_EXT.dept_id,T_USER_POSITION_EXT.position,T_USER_POSITION_EXT.sort_key"
                + ",T_DEPARTMENT_EXT.deptName_,T_DEPARTMENT_EXT.dept_all_name_ "
                + "FROM T_USER_POSITION_EXT "
                + "LEFT JOIN T_DEPARTMENT_EXT ON T_DEPARTMENT_EXT.id_=T_USER_POSITION_EXT.dept_id "
                + "LEFT JOIN T_USER_EXT ON T_USER_POSITION_EXT.contactId=T_USER_EXT.id_ "
                + "WHERE T_USER_POSITION_EXT.contactId=?", new String[]{userId});
        // A null cursor and an id with no posts both end with null.
        if (cursor == null) {
            return null;
        }
        while (cursor.moveToNext()) {
            // The first row fills the user fields and the first DeptUser; each later row repeats
            // the same user columns, so only its post columns are read and appended.
            if (user == null) {
                user = new User();

                int column = 0;
                user.setId(cursor.getString(column++));//T_USER_EXT.id_,
                user.setName(cursor.getString(column++));//T_USER_EXT.name_,
                user.setMobile(cursor.getString(column++));//T_USER_EXT.mobile_,
                user.setStatus(cursor.getLong(column++));//T_USER_EXT.status_,
                user.setFullNamePy(cursor.getString(column++));//T_USER_EXT.full_name_py_,
                user.setShortNamePy(cursor.getString(column++));//T_USER_EXT.short_name_py_,
                user.setShortNum(cursor.getString(column++));//T_USER_EXT.short_num_,
                user.setOfficePhone(cursor.getString(column++));//T_USER_EXT.office_phone_,
                user.setHomePhone(cursor.getString(column++));//T_USER_EXT.home_phone_,
                user.setOfficeAddr(cursor.getString(column++));//+ T_USER_EXT.office_addr_,
                user.setHomeAddr(cursor.getString(column++));//T_USER_EXT.home_addr_,
                user.setQq(cursor.getString(column++));//T_USER_EXT.qq_,
                user.setEmail(cursor.getString(column++));//T_USER_EXT.email_,
                user.setHeadImageId(cursor.getString(column++));//T_USER_EXT.head_image_id_,
                user.setCloudVideoUserId(cursor.getString(column++));//T_USER_EXT.video_meeting_id
                // Here open_permission comes before visual_permission_, matching this SELECT, not
                // the order used by getUserById.
                user.setOpenPermission(cursor.getInt(column++));
                user.setVisualPermission(cursor.getInt(column++));
                List<DeptUser> deptUserList = new ArrayList<>();
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(column++));//T_USER_POSITION_EXT.dept_id
                deptUser.setPosition(cursor.getString(column++));//T_USER_POSITION_EXT.position
                deptUser.setSort(cursor.getLong(column++));//T_USER_POSITION_EXT.sort_key
                deptUser.setDepartmentName(cursor.getString(column++));//,T_DEPARTMENT_EXT.deptName_,
                deptUser.setDepartmentFullName(cursor.getString(column++));//T_DEPARTMENT_EXT.dept_all_name_
                deptUserList.add(deptUser);
                user.setDeptUserList(deptUserList);
            } else {
                DeptUser deptUser = new DeptUser();
                // Index 17 skips the 17 user columns (id_ through visual_permission_, indices 0 to
                // 16) and lands on dept_id; adding or removing a user column in the SELECT shifts
                // this.
                int column = 17;
                deptUser.setUserId(user.getId());

                deptUser.setDeptId(cursor.getString(column++));//T_USER_POSITION_EXT.dept_id
                deptUser.setPosition(cursor.getString(column++));//T_USER_POSITION_EXT.position
                deptUser.setSort(cursor.getLong(column++));//T_USER_POSITION_EXT.sort_key
                deptUser.setDepartmentName(cursor.getString(column++));//T_DEPARTMENT_EXT.deptName_,
                deptUser.setDepartmentFullName(cursor.getString(column));//T_DEPARTMENT_EXT.dept_all_name_
                user.getDeptUserList().add(deptUser);
            }
        }
        cursor.close();
        return user;
    }

    /**
     * Finds the user whose mobile, short number, office phone or home phone equals number exactly,
     * with all of that user's posts, or null when nothing matches or the match holds no post.
     */
    public User getUserAllByPhoneNumber(String number) {
        User user = null;
        // Any of the four phone fields may match. The later rows of the first row's user are folded
        // into the User built from it, contributing only their position and department; rows of
        // any other user who shares the number are skipped.
        Cursor cursor = readDB.rawQuery("SELECT "
                + "T_USER_EXT.id_,T_USER_EXT.name_,T_USER_EXT.mobile_,T_USER_EXT.status_,T_USER_EXT.full_name_py_"
                + ",T_USER_EXT.short_name_py_,T_USER_EXT.short_num_,T_USER_EXT.office_phone_,T_USER_EXT.home_phone_"
                + ",T_USER_EXT.office_addr_,T_USER_EXT.home_addr_,T_USER_EXT.qq_,T_USER_EXT.email_"
                + ",T_USER_EXT.head_image_id_,T_USER_EXT.video_meeting_id"
                + ",T_USER_POSITION_EXT.dept_id,T_USER_POSITION_EXT.position,T_USER_POSITION_EXT.sort_key"
                + ",T_DEPARTMENT_EXT.deptName_,T_DEPARTMENT_EXT.dept_all_name_ "
                + "FROM T_USER_POSITION_EXT "
                + "LEFT JOIN T_DEPARTMENT_EXT ON T_DEPARTMENT_EXT.id_=T_USER_POSITION_EXT.dept_id "
                + "LEFT JOIN T_USER_EXT ON T_USER_POSITION_EXT.contactId=T_USER_EXT.id_ "
                + "WHERE T_USER_EXT.mobile_=? OR T_USER_EXT.short_num_=? OR T_USER_EXT.office_phone_=? OR T_USER_EXT.home_phone_=?", new String[]{number, number, number, number});
        if (cursor == null) {
            return null;
        }
        while (cursor.moveToNext()) {
            // Rows are compared to the first user's id in column 0; when two users share the
            // number, only the one whose row arrives first is returned.
            if (user != null && !StringUtils.equals(user.getId(), cursor.getString(0))) {
                continue;
            }
            if (user == null) {
                user = new User();

                int column = 0;
                user.setId(cursor.getString(column++));//T_USER_EXT.id_,
                user.setName(cursor.getString(column++));//T_USER_EXT.name_,
                user.setMobile(cursor.getString(column++));//T_USER_EXT.mobile_,
                user.setStatus(cursor.getLong(column++));//T_USER_EXT.status_,
                user.setFullNamePy(cursor.getString(column++));//T_USER_EXT.full_name_py_,
                user.setShortNamePy(cursor.getString(column++));//T_USER_EXT.short_name_py_,
                user.setShortNum(cursor.getString(column++));//T_USER_EXT.short_num_,
                user.setOfficePhone(cursor.getString(column++));//T_USER_EXT.office_phone_,
                user.setHomePhone(cursor.getString(column++));//T_USER_EXT.home_phone_,
                user.setOfficeAddr(cursor.getString(column++));//+ T_USER_EXT.office_addr_,
                user.setHomeAddr(cursor.getString(column++));//T_USER_EXT.home_addr_,
                user.setQq(cursor.getString(column++));//T_USER_EXT.qq_,
                user.setEmail(cursor.getString(column++));//T_USER_EXT.email_,
                user.setHeadImageId(cursor.getString(column++));//T_USER_EXT.head_image_id_,
                // This SELECT has no permission columns, so video_meeting_id at index 14 is the
                // last user column and the post columns start at 15.
                user.setCloudVideoUserId(cursor.getString(column));//T_USER_EXT.video_meeting_id
                List<DeptUser> deptUserList = new ArrayList<>();
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                // Post and department columns are read at fixed indices: dept_id 15, position 16,
                // sort_key 17, deptName_ 18, dept_all_name_ 19.
                deptUser.setDeptId(cursor.getString(15));//T_USER_POSITION_EXT.dept_id
                deptUser.setPosition(cursor.getString(16));//,T_USER_POSITION_EXT.position,T_USER_POSITION_EXT.sort_key
                deptUser.setSort(cursor.getLong(17));
                deptUser.setDepartmentName(cursor.getString(18));//,T_DEPARTMENT_EXT.deptName_,
                deptUser.setDepartmentFullName(cursor.getString(19));//T_DEPARTMENT_EXT.dept_all_name_
                deptUserList.add(deptUser);
                user.setDeptUserList(deptUserList);
            } else {
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(15));//T_USER_POSITION_EXT.dept_id
                deptUser.setPosition(cursor.getString(16));//,T_USER_POSITION_EXT.position,T_USER_POSITION_EXT.sort_key
                deptUser.setSort(cursor.getLong(17));
                deptUser.setDepartmentName(cursor.getString(18));//,T_DEPARTMENT_EXT.deptName_,
                deptUser.setDepartmentFullName(cursor.getString(19));//T_DEPARTMENT_EXT.dept_all_name_
                user.getDeptUserList().add(deptUser);
            }
        }
        cursor.close();
        return user;
    }

    /**
     * Returns the short department name of each post the user holds, one entry per position row,
     * so a department held twice appears twice and a post with no department row adds null.
     */
    public List<String> getDepartmentNameByUserId(String userId) {
        List<String> deptNameList = new ArrayList<>();
        Cursor cursor = readDB.rawQuery("select d.deptName_ from T_USER_POSITION_EXT p left join T_DEPARTMENT_EXT d "
                + "on p.dept_id=d.id_ where p.contactId=?", new String[]{userId});
        // No rows or a null cursor both give an empty list.
        if (cursor == null) {
            return deptNameList;
        }
        while (cursor.moveToNext()) {
            deptNameList.add(cursor.getString(0));
        }
        cursor.close();
        return deptNameList;
    }

    /**
     * Sets only head_image_id_ for the row whose id_ equals id; other columns are left alone and
     * an unknown id changes nothing.
     */
    public void updateUserHeadImageId(String id, String imageId) {
        ContentValues values = new ContentValues();
        values.put("head_image_id_", imageId);
        readDB.update("T_USER_EXT", values, "id_=?", new String[]{id});
    }

    /**
     * Looks up a user by video_meeting_id with every post attached, using the same 20-column
     * layout as the phone lookup; null when nothing matches or the user holds no post.
     */
    public User getUserAllByVideoMeetingId(String videoMeetingId){
        User user = null;
        Cursor cursor = readDB.rawQuery("SELECT "
                + "T_USER_EXT.id_,T_USER_EXT.name_,T_USER_EXT.mobile_,T_USER_EXT.status_,T_USER_EXT.full_name_py_"
                + ",T_USER_EXT.short_name_py_,T_USER_EXT.short_num_,T_USER_EXT.office_phone_,T_USER_EXT.home_phone_"
                + ",T_USER_EXT.office_addr_,T_USER_EXT.home_addr_,T_USER_EXT.qq_,T_USER_EXT.email_"
                + ",T_USER_EXT.head_image_id_,T_USER_EXT.video_meeting_id"
                + ",T_USER_POSITION_EXT.dept_id,T_USER_POSITION_EXT.position,T_USER_POSITION_EXT.sort_key"
                + ",T_DEPARTMENT_EXT.deptName_,T_DEPARTMENT_EXT.dept_all_name_ "
                + "FROM T_USER_POSITION_EXT "
                + "LEFT JOIN T_DEPARTMENT_EXT ON T_DEPARTMENT_EXT.id_=T_USER_POSITION_EXT.dept_id "
                + "LEFT JOIN T_USER_EXT ON T_USER_POSITION_EXT.contactId=T_USER_EXT.id_ "
                + "WHERE T_USER_EXT.video_meeting_id=?", new String[]{videoMeetingId});
        if (cursor == null) {
            return null;
        }
        // Unlike the phone lookup, later rows are appended to the first User without comparing
        // their user id, so every row the query matches adds a DeptUser to that one User.
        while (cursor.moveToNext()) {
            if (user == null) {
                user = new User();

                int column = 0;
                user.setId(cursor.getString(column++));//T_USER_EXT.id_,
                user.setName(cursor.getString(column++));//T_USER_EXT.name_,
                user.setMobile(cursor.getString(column++));//T_USER_EXT.mobile_,
                user.setStatus(cursor.getLong(column++));//T_USER_EXT.status_,
                user.setFullNamePy(cursor.getString(column++));//T_USER_EXT.full_name_py_,
                user.setShortNamePy(cursor.getString(column++));//T_USER_EXT.short_name_py_,
                user.setShortNum(cursor.getString(column++));//T_USER_EXT.short_num_,
                user.setOfficePhone(cursor.getString(column++));//T_USER_EXT.office_phone_,
                user.setHomePhone(cursor.getString(column++));//T_USER_EXT.home_phone_,
                user.setOfficeAddr(cursor.getString(column++));//+ T_USER_EXT.office_addr_,
                user.setHomeAddr(cursor.getString(column++));//T_USER_EXT.home_addr_,
                user.setQq(cursor.getString(column++));//T_USER_EXT.qq_,
                user.setEmail(cursor.getString(column++));//T_USER_EXT.email_,
                user.setHeadImageId(cursor.getString(column++));//T_USER_EXT.head_image_id_,
                user.setCloudVideoUserId(cursor.getString(column));//T_USER_EXT.video_meeting_id
                List<DeptUser> deptUserList = new ArrayList<>();
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(15));//T_USER_POSITION_EXT.dept_id
                deptUser.setPosition(cursor.getString(16));//,T_USER_POSITION_EXT.position,T_USER_POSITION_EXT.sort_key
                deptUser.setSort(cursor.getLong(17));
                deptUser.setDepartmentName(cursor.getString(18));//,T_DEPARTMENT_EXT.deptName_,
                deptUser.setDepartmentFullName(cursor.getString(19));//T_DEPARTMENT_EXT.dept_all_name_
                deptUserList.add(deptUser);
                user.setDeptUserList(deptUserList);
            } else {
                DeptUser deptUser = new DeptUser();
                deptUser.setUserId(user.getId());
                deptUser.setDeptId(cursor.getString(15));//T_USER_POSITION_EXT.dept_id
                deptUser.setPosition(cursor.getString(16));//,T_USER_POSITION_EXT.position,T_USER_POSITION_EXT.sort_key
                deptUser.setSort(cursor.getLong(17));
                deptUser.setDepartmentName(cursor.getString(18));//,T_DEPARTMENT_EXT.deptName_,
                deptUser.setDepartmentFullName(cursor.getString(19));//T_DEPARTMENT_EXT.dept_all_name_
                user.getDeptUserList().add(deptUser);
            }
        }
        cursor.close();
        return user;
    }

    /**
     * Paged search over name, mobile, short number and both pinyin forms, one result per user,
     * with all of that user's posts and departments flattened into text. No mobile masking is done
     * here.
     */
    public List<User> search(String keywords, int currentPage, int pageSize) {
        // GROUP BY u.id_ collapses a user's position rows into one row; GROUP_CONCAT joins the
        // positions and the full department names with SQLite's default comma separator, in no
        // guaranteed order.
        String sql = "select u.id_, u.name_, u.mobile_, u.full_name_py_, u.short_name_py_, u.open_permission, "
                + "u.head_image_id_, u.video_meeting_id, u.short_num_, GROUP_CONCAT(p.position), GROUP_CONCAT(d.dept_all_name_) "
                + "from T_USER_EXT u "
                + "LEFT JOIN T_USER_POSITION_EXT p ON u.id_=p.contactId "
                + "LEFT JOIN T_DEPARTMENT_EXT d ON p.dept_id=d.id_ "
                + "WHERE u.name_ LIKE ? OR u.mobile_ LIKE ? OR u.short_num_ LIKE ? OR u.full_name_py_ LIKE ? OR u.short_name_py_ LIKE ? "
                + "GROUP BY u.id_ LIMIT " + pageSize + " OFFSET " + (currentPage * pageSize);
        // keywords are bound as parameters instead of being concatenated into the SQL
        String pattern = "%" + keywords + "%";
        // Paging is zero based as in the department query: currentPage 0 and pageSize 10 give
        // OFFSET 0.
        Cursor cursor = readDB.rawQuery(sql, new String[]{pattern, pattern, pattern, pattern, pattern});
        List<User> users = new ArrayList<>();
        while (cursor.moveToNext()) {
            User user = new User();
            int column = 0;
            user.setId(cursor.getString(column++));
            user.setName(cursor.getString(column++));
            user.setMobile(cursor.getString(column++));
            user.setFullNamePy(cursor.getString(column++));
            user.setShortNamePy(cursor.getString(column++));
            user.setOpenPermission(cursor.getInt(column++));
            user.setHeadImageId(cursor.getString(column++));
            user.setCloudVideoUserId(cursor.getString(column++));
            user.setShortNum(cursor.getString(column++));//ShortNum
            // allPosition and allFullDepartmentName hold the comma-joined text, or null when the
            // user holds no post.
            user.setAllPosition(cursor.getString(column++));//allPosition
            user.setAllFullDepartmentName(cursor.getString(column));//allFullDepartmentName
            users.add(user);
        }
        cursor.close();
        return users;
    }
}
