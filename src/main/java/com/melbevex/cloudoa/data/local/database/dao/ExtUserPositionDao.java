/*
 * Stores links between users, departments and positions in T_USER_POSITION_EXT, one row per id_.
 * Writes go through writeDB and most reads through readDB, both inherited from BaseDao.
 * replaceContactsRelation upserts a batch, deleteContactsRelation removes rows by id_, and the
 * query methods return the positions for one contact, every row, or the count for one department.
 * Each batch write runs in a single transaction, so an exception partway through leaves the table
 * as it was before the batch.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.dto.user.DeptUser;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteStatement;

public class ExtUserPositionDao extends BaseDao {
    public ExtUserPositionDao() {
    }

    public ExtUserPositionDao(String entId) {
        super(entId);
    }

    /**
     * Returns one entry per matching row, so a contact linked to several departments yields
     * several positions, duplicates included. An unknown userId gives an empty list.
     */
    public List<String> getPositionByUserId(String userId) {
        List<String> positionList = new ArrayList<>();

        Cursor cursor = readDB.query("T_USER_POSITION_EXT",
                new String[]{"position"},
                "contactId=?",
                new String[]{userId},
                null, null, null);
        if (cursor == null) {
            return positionList;
        }

        while (cursor.moveToNext()) {
            positionList.add(cursor.getString(cursor.getColumnIndex("position")));
        }

        cursor.close();
        return positionList;
    }

    public void replaceContactsRelation(List<DeptUser> relationList) {
        // The statement is compiled once and rebound for each row, so the SQL is not parsed again
        // for every entry.
        SQLiteStatement stmt = writeDB.compileStatement(
                "replace into T_USER_POSITION_EXT(id_,dept_id,contactId,position,sort_key)"
                        + " values(?,?,?,?,?)");
        writeDB.beginTransaction();
        try {
            // A row without an id is skipped silently, and the remaining rows are still written.
            for (DeptUser relation : relationList) {
                if (StringUtils.isEmpty(relation.getId())) {
                    continue;
                }
                stmt.bindString(1, relation.getId());
                // Empty values are stored as "" rather than null, so every bound parameter holds a
                // string.
                stmt.bindString(2, StringUtils.isEmpty(relation.getDeptId()) ? "" : relation.getDeptId() + "");
                stmt.bindString(3, StringUtils.isEmpty(relation.getUserId()) ? "" : relation.getUserId() + "");
                stmt.bindString(4, StringUtils.isEmpty(relation.getPosition()) ? "" : relation.getPosition());
                // The sort value is stored as its decimal text, so 12 becomes "12"; queryDeptUser
                // reads it back with getLong.
                stmt.bindString(5, relation.getSort() + "");
                stmt.execute();
            }
            // Without this call, endTransaction rolls back, so an exception thrown mid-loop
            // discards the rows already written.
            writeDB.setTransactionSuccessful();
        } finally {
            stmt.close();
            writeDB.endTransaction();
        }
    }

    public List<DeptUser> queryDeptUser() {
        List<DeptUser> deptUserList = new ArrayList<>();
        // Reads every row with no filter and maps each column back into a DeptUser by name.
        Cursor cursor = writeDB.rawQuery("select * from T_USER_POSITION_EXT", null);
        while (cursor.moveToNext()) {
            DeptUser deptUser = new DeptUser();
            deptUser.setId(cursor.getString(cursor.getColumnIndex("id_")));
            deptUser.setDeptId(cursor.getString(cursor.getColumnIndex("dept_id")));
            deptUser.setUserId(cursor.getString(cursor.getColumnIndex("contactId")));
            deptUser.setPosition(cursor.getString(cursor.getColumnIndex("position")));
            deptUser.setSort(cursor.getLong(cursor.getColumnIndex("sort_key")));
            deptUserList.add(deptUser);
        }
        cursor.close();
        return deptUserList;
    }

    public void deleteContactsRelation(List<DeptUser> deleteRelationList) {
        writeDB.beginTransaction();
        try {
        for (DeptUser relation : deleteRelationList) {
            // A null entry, or an id that is blank after trimming, is skipped rather than issuing
            // a delete.
            if (relation == null || StringUtils.isTrimEmpty(relation.getId())) {
                continue;
            }
            writeDB.delete("T_USER_POSITION_EXT",
                    "id_=?",
                    new String[]{relation.getId() + ""});
        }
        writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    public int queryDepartmentUserSize(String deptId) {
        // Counts the link rows for one department; the result is 0 when none match or the cursor
        // is null.
        Cursor cursor = readDB.rawQuery("select count(*) from T_USER_POSITION_EXT"
                + " where dept_id=?", new String[]{deptId});
        if (cursor == null) {
            return 0;
        }
        int count = 0;
        if (cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }
}
