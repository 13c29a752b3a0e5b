/*
 * Keeps the T_CONTACT_POSITION table, which links a contact to a department with a position and a
 * sort key, through the readDB and writeDB handles from BaseDao. replaceContactsRelation writes
 * DeptUser records as rows, queryDeptUser reads every row back into DeptUser objects, and
 * deleteContactsRelation removes rows by id_. The other two methods read parts of the table: the
 * positions of one contact, and the row count of one department.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.dto.user.DeptUser;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteStatement;

public class PositionDao extends BaseDao {
    public PositionDao() {
    }

    public PositionDao(String databaseName) {
        super(databaseName);
    }

    /**
     * 获取用户在所有部门的职位
     */
    public List<String> getPositionByUserId(String id) {
        List<String> list = new ArrayList();
        // A contact in several departments has one row each, so this yields one position per row;
        // a null cursor gives an empty list.
        Cursor cursor = readDB.query("T_CONTACT_POSITION", new String[]{"position"}, "contactId=?", new String[]{id}, null, null, null);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("position")));
        }
        cursor.close();
        return list;
    }

    /**
     * 存储联系人关联关系
     *
     * @param list 联系人关联关系数据
     */
    public void replaceContactsRelation(List<DeptUser> list) {
        // replace into overwrites any existing row that conflicts on a unique key instead of
        // failing, so writing the same records again updates them.
        String sql = "replace into T_CONTACT_POSITION(id_,dept_id,contactId,position,sort_key) values(?,?,?,?,?)";
        // One compiled statement serves every row; each pass rebinds all five parameters before
        // execute.
        SQLiteStatement stat = writeDB.compileStatement(sql);
        // If any execute throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls back the whole batch.
        writeDB.beginTransaction();
        try {
        for (DeptUser deptUser : list) {
            // Records with a null or empty id are not written.
            if (StringUtils.isEmpty(deptUser.getId())) {
                continue;
            }
            stat.bindString(1, deptUser.getId());
            // Missing optional fields are stored as empty strings rather than left unbound.
            stat.bindString(2, StringUtils.isEmpty(deptUser.getDeptId()) ? "" : deptUser.getDeptId());
            stat.bindString(3, StringUtils.isEmpty(deptUser.getUserId()) ? "" : deptUser.getUserId());
            stat.bindString(4, StringUtils.isEmpty(deptUser.getPosition()) ? "" : deptUser.getPosition());
            // The sort value is bound as decimal text, e.g. 12 becomes "12", and queryDeptUser
            // reads it back with getLong.
            stat.bindString(5, String.valueOf(deptUser.getSort()));
            stat.execute();
        }
        writeDB.setTransactionSuccessful();
        } finally {
            stat.close();
            writeDB.endTransaction();
        }
    }

    /**
     * 查询出所有联系人关联关系
     */
    public List<DeptUser> queryDeptUser() {
        List<DeptUser> list = new ArrayList<DeptUser>();
        String sql = "select * from T_CONTACT_POSITION";
        // Unlike the other reads, this uses writeDB and does not check the cursor for null.
        android.database.Cursor cursor = writeDB.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            DeptUser deptUser = new DeptUser();
            deptUser.setId(cursor.getString(cursor.getColumnIndex("id_")));
            deptUser.setDeptId(cursor.getString(cursor.getColumnIndex("dept_id")));
            deptUser.setUserId(cursor.getString(cursor.getColumnIndex("contactId")));
            deptUser.setPosition(cursor.getString(cursor.getColumnIndex("position")));
            deptUser.setSort(cursor.getLong(cursor.getColumnIndex("sort_key")));
            list.add(deptUser);
        }
        cursor.close();
        return list;
    }

    /**
     * 删除联系人关联关系
     *
     * @param list 联系人关联关系数据
     */
    public void deleteContactsRelation(List<DeptUser> list) {
        writeDB.beginTransaction();
        try {
        for (DeptUser user : list) {
            if (user == null) {
                continue;
            }
            // Null entries and ids that are blank after trimming are skipped, so no delete runs
            // for them.
            if (StringUtils.isTrimEmpty(user.getId())) continue;
            writeDB.delete("T_CONTACT_POSITION", "id_=?", new String[]{user.getId()});
        }
        // All deletes commit together; an exception in the loop rolls back every one.
        writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    /**
     * Counts the rows for one department; gives 0 when the cursor is null or yields no row.
     */
    public int queryDepartmentUserSize(String departmentId) {
        int count = 0;
        Cursor cursor = this.readDB.rawQuery("select count(*) from T_CONTACT_POSITION where dept_id=?", new String[]{departmentId});
        if (cursor == null) {
            return 0;
        }
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

}
