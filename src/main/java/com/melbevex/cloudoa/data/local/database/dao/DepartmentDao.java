/*
 * Keeps a contact's department table in step with incoming Dept lists and reads it back as Dept or
 * Department models. Bulk writes (replace, user-count updates and deletes) each run inside one
 * transaction, and the reads build models column by column from select-* queries. Children of a
 * department are found by parent id and returned in ascending sort-key order, optionally one page
 * at a time. The no-argument constructor uses the application's current contact id, the other an
 * explicit one.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.data.local.database.constants.MyDatabaseConstants.DepartmentColumns;
import com.melbevex.cloudoa.dto.dept.Dept;
import com.melbevex.cloudoa.model.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门表数据操作
 */
public class DepartmentDao extends BaseDao {

    public DepartmentDao() {
    }

    public DepartmentDao(String contactId) {
        super(contactId);
    }


    /**
     * Each Dept is written with replace(), so a row clashing on a unique key is overwritten; a
     * null or empty name, parent id, full name or head image id is stored as "", VERSION is always
     * "", and SYNC and SIZE are always 0. An empty list opens and commits an empty transaction.
     */
    public void replaceDepartment(List<Dept> depts) {
        writeDB.beginTransaction();
        for (Dept dept : depts) {
            ContentValues values = new ContentValues();
            values.put(DepartmentColumns.ID, dept.getId());
            values.put(DepartmentColumns.DEPT_NAME, StringUtils.isEmpty(dept.getName()) ? "" : dept.getName());
            values.put(DepartmentColumns.PARENT_ID, StringUtils.isEmpty(dept.getpId()) ? "" : dept.getpId());
            values.put(DepartmentColumns.SORT_KEY, dept.getSort());
            values.put(DepartmentColumns.VERSION, "");
            values.put(DepartmentColumns.SYNC, 0);
            values.put(DepartmentColumns.SIZE,  0);
            values.put(DepartmentColumns.DEPT_ALL_NAME, StringUtils.isEmpty(dept.getFullName()) ? "" : dept.getFullName());
            values.put(DepartmentColumns.HEAD_IMAGE_ID, StringUtils.isEmpty(dept.getHeadImageId()) ? "" : dept.getHeadImageId());
            values.put(DepartmentColumns.USER_COUNT, dept.getUserSize());
            writeDB.replace(DepartmentColumns.TABLE_NAME, null, values);
        }
        // setTransactionSuccessful must come before endTransaction, otherwise every replace in the
        // loop is rolled back.
        writeDB.setTransactionSuccessful();
        writeDB.endTransaction();
    }

    public List<Dept> queryDepts() {
        List<Dept> data = new ArrayList<>();
        Dept dept;
        // Full scan with no ordering; only the columns that replaceDepartment takes from a Dept
        // are copied back, so VERSION, SYNC and SIZE are not read.
        String sql = "select * from " + DepartmentColumns.TABLE_NAME;
        Cursor cursor = writeDB.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            dept = new Dept();
            dept.setId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.ID)));
            dept.setName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_NAME)));
            dept.setpId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.PARENT_ID)));
            dept.setFullName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_ALL_NAME)));
            dept.setSort(cursor.getLong(cursor.getColumnIndex(DepartmentColumns.SORT_KEY)));
            dept.setHeadImageId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.HEAD_IMAGE_ID)));
            dept.setUserSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.USER_COUNT)));
            data.add(dept);
        }
        cursor.close();
        return data;
    }

    public List<Department> queryDepartments() {
        List<Department> data = new ArrayList<>();
        Department department;
        String sql = "select * from " + DepartmentColumns.TABLE_NAME;
        // Same full scan as queryDepts, but into Department, which also takes VERSION, SYNC and
        // SIZE.
        Cursor cursor = writeDB.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            department = new Department();
            department.set_id(cursor.getString(cursor.getColumnIndex(DepartmentColumns.ID)));
            department.setDeptName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_NAME)));
            department.setParentId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.PARENT_ID)));
            department.setVersion(cursor.getString(cursor.getColumnIndex(DepartmentColumns.VERSION)));
            department.setSync(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.SYNC)));
            department.setSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.SIZE)));
            department.setDeptAllName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_ALL_NAME)));
            department.setSortKey(cursor.getLong(cursor.getColumnIndex(DepartmentColumns.SORT_KEY)));
            department.setHeadImageId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.HEAD_IMAGE_ID)));
            // setSize is called twice; this later call with USER_COUNT replaces the SIZE value set
            // above, so Department.size ends up holding the user count.
            department.setSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.USER_COUNT)));
            data.add(department);
        }
        cursor.close();
        return data;
    }

    /**
     * 更新部门人数
     */
    public void updateUserSizeByDept(List<Dept> list) {
        // Only USER_COUNT changes, matched by Dept id; an id with no row updates nothing. The
        // finally block ends the transaction even if an update throws, and since
        // setTransactionSuccessful was not reached, the whole batch rolls back.
        writeDB.beginTransaction();
        try {
        for (Dept dept : list) {
            ContentValues values = new ContentValues();
            values.put(DepartmentColumns.USER_COUNT, dept.getUserSize());
            writeDB.update(DepartmentColumns.TABLE_NAME, values, DepartmentColumns.ID + "=?", new String[]{dept.getId()});
        }
        writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    public void updateUserSize(List<Department> list) {
        writeDB.beginTransaction();
        try {
        for (Department department : list) {
            ContentValues values = new ContentValues();
            // Writes Department.size into USER_COUNT, the same column the queries load into size,
            // so a size read through queryDepartments round-trips through here.
            values.put(DepartmentColumns.USER_COUNT, department.getSize());
            writeDB.update(DepartmentColumns.TABLE_NAME, values, DepartmentColumns.ID + "=?", new String[]{department.get_id()});
        }
        writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    public void deleteDepartment(List<Dept> list) {
        if (list == null || list.size() == 0) return;
        // All deletes share one transaction, so either every listed department is removed or, if
        // one delete throws, none are.
        writeDB.beginTransaction();
        try {
        for (Dept dept : list) {
            deleteDept(dept.getId());
        }
        writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    /**
     * 根据id删除部门
     */
    private void deleteDept(String departmentId) {

        // Removes only the row with this exact id; child departments whose PARENT_ID points at it
        // stay in place.
        writeDB.delete(DepartmentColumns.TABLE_NAME,
                DepartmentColumns.ID + "=?",
                new String[]{departmentId});
    }


    public List<Department> queryDepartments(String parentId) {
        List<Department> data = new ArrayList<>();
        Department department;
        // Returns only direct children of parentId, sorted by SORT_KEY ascending; departments
        // stored without a parent have PARENT_ID "" (set by replaceDepartment), so passing ""
        // lists them.
        String sql = "select * from " + DepartmentColumns.TABLE_NAME + " where " + DepartmentColumns.PARENT_ID +
                "=? order by " + DepartmentColumns.SORT_KEY + " ASC ";
        Cursor cursor = writeDB.rawQuery(sql, new String[]{parentId});

        while (cursor.moveToNext()) {
            department = new Department();
            department.set_id(cursor.getString(cursor.getColumnIndex(DepartmentColumns.ID)));
            department.setDeptName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_NAME)));
            department.setParentId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.PARENT_ID)));
            department.setVersion(cursor.getString(cursor.getColumnIndex(DepartmentColumns.VERSION)));
            department.setSync(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.SYNC)));
            department.setSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.SIZE)));
            department.setDeptAllName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_ALL_NAME)));
            department.setSortKey(cursor.getLong(cursor.getColumnIndex(DepartmentColumns.SORT_KEY)));
            department.setHeadImageId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.HEAD_IMAGE_ID)));
            department.setSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.USER_COUNT)));
            data.add(department);
        }
        cursor.close();
        return data;
    }

    public List<Department> queryDepartments(String parentId, int offset, int max) {
        List<Department> data = new ArrayList<>();
        Department department;
        // offset is a page number, not a row count: the rows skipped are max * offset, so max 20
        // and offset 2 skip 40 rows and return rows 41 to 60. Both ints are concatenated into the
        // SQL text.
        String sql = "select * from " + DepartmentColumns.TABLE_NAME + " where " + DepartmentColumns.PARENT_ID +
                "=? order by " + DepartmentColumns.SORT_KEY + " ASC limit " + max + " offset " + max * offset;
        Cursor cursor = writeDB.rawQuery(sql, new String[]{parentId});

        while (cursor.moveToNext()) {
            department = new Department();
            department.set_id(cursor.getString(cursor.getColumnIndex(DepartmentColumns.ID)));
            department.setDeptName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_NAME)));
            department.setParentId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.PARENT_ID)));
            department.setVersion(cursor.getString(cursor.getColumnIndex(DepartmentColumns.VERSION)));
            department.setSync(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.SYNC)));
            department.setSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.SIZE)));
            department.setDeptAllName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_ALL_NAME)));
            department.setSortKey(cursor.getLong(cursor.getColumnIndex(DepartmentColumns.SORT_KEY)));
            department.setHeadImageId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.HEAD_IMAGE_ID)));
            department.setSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.USER_COUNT)));
            data.add(department);
        }
        cursor.close();
        return data;
    }


    /**
     * The argument is matched against ID, the department's own id. When nothing matches, a new
     * empty Department is returned rather than null, so a null check cannot detect a missing row.
     */
    public Department queryDepartmentById(String parentId) {
        Department department = new Department();
        String sql = "select * from " + DepartmentColumns.TABLE_NAME + " where " + DepartmentColumns.ID +
                "=? order by " + DepartmentColumns.SORT_KEY + " ASC ";
        Cursor cursor = writeDB.rawQuery(sql, new String[]{parentId});

        if (cursor.moveToFirst()) {
            department.set_id(cursor.getString(cursor.getColumnIndex(DepartmentColumns.ID)));
            department.setDeptName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_NAME)));
            department.setParentId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.PARENT_ID)));
            department.setVersion(cursor.getString(cursor.getColumnIndex(DepartmentColumns.VERSION)));
            department.setSync(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.SYNC)));
            department.setSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.SIZE)));
            department.setDeptAllName(cursor.getString(cursor.getColumnIndex(DepartmentColumns.DEPT_ALL_NAME)));
            department.setSortKey(cursor.getLong(cursor.getColumnIndex(DepartmentColumns.SORT_KEY)));
            department.setHeadImageId(cursor.getString(cursor.getColumnIndex(DepartmentColumns.HEAD_IMAGE_ID)));
            department.setSize(cursor.getInt(cursor.getColumnIndex(DepartmentColumns.USER_COUNT)));
        }
        cursor.close();
        return department;
    }


    public String getDeptAllNameById(String departmentId) {
        Cursor cursor = writeDB.rawQuery("SELECT " + DepartmentColumns.DEPT_ALL_NAME + " FROM "
                + DepartmentColumns.TABLE_NAME + " WHERE " + DepartmentColumns.ID + "=?", new String[]{departmentId});
        // Returns "" when no department has this id, and null when the stored DEPT_ALL_NAME is
        // null; column 0 is DEPT_ALL_NAME, the only column selected.
        String value = "";
        if (cursor.moveToFirst()) {
            value = cursor.getString(0);

        }

        cursor.close();
        return value;
    }


}
