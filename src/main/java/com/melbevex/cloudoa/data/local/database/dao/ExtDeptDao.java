/*
 * Keeps the local SQLite table T_DEPARTMENT_EXT in step with department lists and reads it back as
 * either Dept or Department objects. Writes and reads both go through the writeDB handle from
 * BaseDao. Each write batch runs in one transaction, so a batch commits as a whole. Each read runs
 * a raw SELECT, copies every row column by column into a new object, and closes the cursor before
 * returning. The version_, sync_ and size_ columns are only filled with fixed values on write and
 * are only surfaced through Department.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.dto.dept.Dept;
import com.melbevex.cloudoa.model.Department;

import java.util.ArrayList;
import java.util.List;

public class ExtDeptDao extends BaseDao{


    public ExtDeptDao() {
        super();
    }

    public ExtDeptDao(String startUserID) {
        super(startUserID);
    }

    /**
     * Writes every Dept as one row in a single transaction, so the batch becomes visible together.
     * endTransaction without setTransactionSuccessful would roll the batch back instead.
     */
    public void replaceDepartment(List<Dept> deptList) {
        writeDB.beginTransaction();
        for(Dept dept:deptList){
            ContentValues cv = new ContentValues();
            cv.put("id_",dept.getId());
            // StringUtils.isEmpty is true for both null and "", so a missing name is stored as ""
            // and never as NULL. The same applies to the parent id, full name and image id below.
            cv.put("deptName_", StringUtils.isEmpty(dept.getName())?"":dept.getName());
            cv.put("parentId_",StringUtils.isEmpty(dept.getpId())?"":dept.getpId());
            cv.put("sort_key_",dept.getSort());
            // Dept carries no version, sync flag or size, so every replace resets these columns to
            // "", 0 and 0.
            cv.put("version_", "");
            cv.put("sync_",0);
            cv.put("size_",0);
            cv.put("dept_all_name_",StringUtils.isEmpty(dept.getFullName())?"":dept.getFullName());
            cv.put("head_image_id_", StringUtils.isEmpty(dept.getHeadImageId())?"":dept.getHeadImageId());
            cv.put("user_count", dept.getUserSize());
            // replace inserts the row, and when it conflicts with a unique or primary key it
            // deletes the existing row first. Re-sending a department therefore overwrites all its
            // columns rather than merging them.
            writeDB.replace("T_DEPARTMENT_EXT",null,cv);
        }
        writeDB.setTransactionSuccessful();
        writeDB.endTransaction();
    }

    /**
     * Scans the whole table with no filter or ordering. The version_, sync_ and size_ columns are
     * not copied into the Dept.
     */
    public List<Dept> queryDepts(){
        List<Dept> list = new ArrayList<>();
        Cursor cursor = writeDB.rawQuery("select * from T_DEPARTMENT_EXT", null);
        while(cursor.moveToNext()){
            Dept dept = new Dept();
            dept.setId(cursor.getString(cursor.getColumnIndex("id_")));
            dept.setName(cursor.getString(cursor.getColumnIndex("deptName_")));
            dept.setpId(cursor.getString(cursor.getColumnIndex("parentId_")));
            dept.setFullName(cursor.getString(cursor.getColumnIndex("dept_all_name_")));
            dept.setSort(cursor.getLong(cursor.getColumnIndex("sort_key_")));
            dept.setHeadImageId(cursor.getString(cursor.getColumnIndex("head_image_id_")));
            dept.setUserSize(cursor.getInt(cursor.getColumnIndex("user_count")));
            list.add(dept);
        }
        cursor.close();
        return list;
    }

    /**
     * Same full scan as queryDepts, but it fills Department, which also receives version_, sync_
     * and size_.
     */
    public List<Department> queryDepartments(){
        List<Department> list = new ArrayList<>();
        Cursor cursor = writeDB.rawQuery("select * from T_DEPARTMENT_EXT", null);
        while(cursor.moveToNext()){
            Department dept = new Department();
            dept.set_id(cursor.getString(cursor.getColumnIndex("id_")));
            dept.setDeptName(cursor.getString(cursor.getColumnIndex("deptName_")));
            dept.setParentId(cursor.getString(cursor.getColumnIndex("parentId_")));
            dept.setVersion(cursor.getString(cursor.getColumnIndex("version_")));
            dept.setSync(cursor.getInt(cursor.getColumnIndex("sync_")));
            dept.setSize(cursor.getInt(cursor.getColumnIndex("size_")));
            dept.setDeptAllName(cursor.getString(cursor.getColumnIndex("dept_all_name_")));
            dept.setSortKey(cursor.getLong(cursor.getColumnIndex("sort_key_")));
            dept.setHeadImageId(cursor.getString(cursor.getColumnIndex("head_image_id_")));
            // This second setSize call replaces the size_ value set above, so the returned size is
            // always the user_count column. The same holds in every Department query below.
            dept.setSize(cursor.getInt(cursor.getColumnIndex("user_count")));
            list.add(dept);
        }
        cursor.close();
        return list;
    }


    /**
     * Changes only user_count, matching rows by id_. An id with no row updates zero rows and is
     * passed over silently. The finally block ends the transaction even when an update throws, and
     * that rolls back every earlier update in the batch.
     */
    public void updateUserSizeByDept(List<Dept> list) {
        writeDB.beginTransaction();
        try {
        for(Dept dept:list){
            ContentValues cv = new ContentValues();
            cv.put("user_count",dept.getUserSize());
            writeDB.update("T_DEPARTMENT_EXT",cv,"id_=?",new String[]{dept.getId()});
        }
        writeDB.setTransactionSuccessful();
        } finally {
        writeDB.endTransaction();
        }
    }


    /**
     * Takes the count from getSize, which the Department queries fill from user_count, so a list
     * read here can be edited and written back.
     */
    public void updateUserSize(List<Department> list) {
        writeDB.beginTransaction();
        try {
        for(Department dept:list){
            ContentValues cv = new ContentValues();
            cv.put("user_count",dept.getSize());
            writeDB.update("T_DEPARTMENT_EXT",cv,"id_=?",new String[]{dept.get_id()});
        }
        writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    public void deleteDepartment(List<Dept> deptList) {
        // Null or empty input returns before any transaction is opened.
        if (deptList == null || deptList.size() == 0)
            return;
        writeDB.beginTransaction();
        try {
        for(Dept dept:deptList){
            deleteDept(dept.getId());
        }
        writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    /**
     * Called only from deleteDepartment, so each delete runs inside that method's transaction.
     */
    private void deleteDept(String id){
        writeDB.delete("T_DEPARTMENT_EXT","id_=?",new String[]{id});
    }

    /**
     * 按order by后面拼接 排序字段 排升序
     * */
    public List<Department> queryDepartments(String pid){
        // Returns the direct children of pid. An empty pid matches departments saved without a
        // parent, because replaceDepartment stores "" for those.
        List<Department> list = new ArrayList<>();
        Cursor cursor = writeDB.rawQuery("select * from T_DEPARTMENT_EXT where parentId_=? order by sort_key_ ASC ", new String[]{pid});
        while(cursor.moveToNext()){
            Department dept = new Department();
            dept.set_id(cursor.getString(cursor.getColumnIndex("id_")));
            dept.setDeptName(cursor.getString(cursor.getColumnIndex("deptName_")));
            dept.setParentId(cursor.getString(cursor.getColumnIndex("parentId_")));
            dept.setVersion(cursor.getString(cursor.getColumnIndex("version_")));
            dept.setSync(cursor.getInt(cursor.getColumnIndex("sync_")));
            dept.setSize(cursor.getInt(cursor.getColumnIndex("size_")));
            dept.setDeptAllName(cursor.getString(cursor.getColumnIndex("dept_all_name_")));
            dept.setSortKey(cursor.getLong(cursor.getColumnIndex("sort_key_")));
            dept.setHeadImageId(cursor.getString(cursor.getColumnIndex("head_image_id_")));
            dept.setSize(cursor.getInt(cursor.getColumnIndex("user_count")));
            list.add(dept);
        }
        cursor.close();
        return list;
    }

    public List<Department> queryDepartments(String pid,int pageIndex,int pageSize){
        List<Department> list = new ArrayList<>();
        // pageIndex is zero-based: pageIndex 2 with pageSize 20 builds "limit 20 offset 40" and
        // returns rows 41 to 60 of the sorted children. The two ints are joined into the SQL text,
        // while pid stays a bound argument.
        String sql = "select * from T_DEPARTMENT_EXT where parentId_=? order by sort_key_ ASC limit "+pageSize+" offset "+pageIndex*pageSize;
        Cursor cursor = writeDB.rawQuery(sql, new String[]{pid});
        while(cursor.moveToNext()){
            Department dept = new Department();
            dept.set_id(cursor.getString(cursor.getColumnIndex("id_")));
            dept.setDeptName(cursor.getString(cursor.getColumnIndex("deptName_")));
            dept.setParentId(cursor.getString(cursor.getColumnIndex("parentId_")));
            dept.setVersion(cursor.getString(cursor.getColumnIndex("version_")));
            dept.setSync(cursor.getInt(cursor.getColumnIndex("sync_")));
            dept.setSize(cursor.getInt(cursor.getColumnIndex("size_")));
            dept.setDeptAllName(cursor.getString(cursor.getColumnIndex("dept_all_name_")));
            dept.setSortKey(cursor.getLong(cursor.getColumnIndex("sort_key_")));
            dept.setHeadImageId(cursor.getString(cursor.getColumnIndex("head_image_id_")));
            dept.setSize(cursor.getInt(cursor.getColumnIndex("user_count")));
            list.add(dept);
        }
        cursor.close();
        return list;
    }




    /**
     * Returns a blank Department rather than null when no row has this id, so a caller has to
     * inspect a field such as the id to detect a miss. Only the first matching row is read.
     */
    public Department queryDepartmentById(String id) {
        Department dept = new Department();
        Cursor cursor = writeDB.rawQuery("select * from T_DEPARTMENT_EXT where id_=? order by sort_key_ ASC ", new String[]{id});
        if(cursor.moveToFirst()){
            dept.set_id(cursor.getString(cursor.getColumnIndex("id_")));
            dept.setDeptName(cursor.getString(cursor.getColumnIndex("deptName_")));
            dept.setParentId(cursor.getString(cursor.getColumnIndex("parentId_")));
            dept.setVersion(cursor.getString(cursor.getColumnIndex("version_")));
            dept.setSync(cursor.getInt(cursor.getColumnIndex("sync_")));
            dept.setSize(cursor.getInt(cursor.getColumnIndex("size_")));
            dept.setDeptAllName(cursor.getString(cursor.getColumnIndex("dept_all_name_")));
            dept.setSortKey(cursor.getLong(cursor.getColumnIndex("sort_key_")));
            dept.setHeadImageId(cursor.getString(cursor.getColumnIndex("head_image_id_")));
            dept.setSize(cursor.getInt(cursor.getColumnIndex("user_count")));
        }
        cursor.close();
        return dept;
    }

    /**
     * Returns "" when the id is not found; otherwise it returns the stored full name.
     */
    public String getDeptAllNameById(String id) {
        String sql="SELECT dept_all_name_ FROM T_DEPARTMENT_EXT WHERE id_=?";
        Cursor cursor = writeDB.rawQuery(sql, new String[]{id});
        String str="";
        if(cursor.moveToFirst()){
            // Column 0 is dept_all_name_, the only column selected.
            str=cursor.getString(0);
        }
        cursor.close();
        return str;
    }
}
