/*
 * Keeps a usage counter for frequently contacted entries in frequenter_contacts_, keyed by id and
 * type. inserFrequenterContact looks up the existing row through getFrequenter, bumps its count
 * and rewrites the row with the current time. getFrequenterList then returns up to ten rows,
 * ranked by count with the more recent time breaking ties.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.content.ContentValues;

import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.model.FrequenterViewModel;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

public class FrequenterContactDao extends BaseDao {
    /**
     * Upper bound on the number of rows getFrequenterList returns.
     */
    private static final int GET_FREQUENTER_COUNT = 10;

    public void inserFrequenterContact(FrequenterViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        // The stored row is read before writing, so the new count can build on the old one.
        final FrequenterViewModel frequenter = getFrequenter(viewModel.getId(), viewModel.getType());
        ContentValues values = new ContentValues();
        values.put("id_", viewModel.getId());
        values.put("name_", viewModel.getName());
        values.put("phone_", viewModel.getPhone());
        values.put("type_", viewModel.getType());
        // A first contact stores 1; an entry already stored with count 3 is rewritten with 4.
        values.put("count_", (frequenter != null ? frequenter.getCount() + 1 : 1));
        values.put("last_time_", TimeUtils.getNowString());
        // replace rewrites the whole row, which is why every column is set above, including ones
        // that did not change.
        writeDB.replace("frequenter_contacts_", null, values);
    }

    /**
     * Only name, phone and count come from the row; id and type are copied from the arguments.
     * Returns null when no row matches.
     */
    private FrequenterViewModel getFrequenter(String id, int type) {
        FrequenterViewModel temp = null;
        Cursor cursor = readDB.rawQuery("select * from frequenter_contacts_"
                + " where id_=? and type_=?", new Object[]{id, type});
        if (cursor == null) {
            return temp;
        }
        if (cursor.moveToFirst()) {
            temp = new FrequenterViewModel();
            temp.setId(id);
            temp.setType(type);
            temp.setName(cursor.getString(cursor.getColumnIndex("name_")));
            temp.setPhone(cursor.getString(cursor.getColumnIndex("phone_")));
            temp.setCount(cursor.getInt(cursor.getColumnIndex("count_")));
        }
        cursor.close();
        return temp;
    }

    public List<FrequenterViewModel> getFrequenterList() {
        List<FrequenterViewModel> frequenterList = new ArrayList<>();
        Cursor cursor = readDB.rawQuery("SELECT * FROM frequenter_contacts_"
                + " ORDER BY count_ DESC,last_time_ DESC ", null);
        if (cursor == null) {
            return frequenterList;
        }
        int index = 0;
        // moveToNext runs before the index check, so the loop ends after the tenth row or the last
        // row, whichever comes first.
        while (cursor.moveToNext() && GET_FREQUENTER_COUNT != index) {
            FrequenterViewModel temp = new FrequenterViewModel();
            temp.setId(cursor.getString(cursor.getColumnIndex("id_")));
            temp.setName(cursor.getString(cursor.getColumnIndex("name_")));
            temp.setPhone(cursor.getString(cursor.getColumnIndex("phone_")));
            temp.setType(cursor.getInt(cursor.getColumnIndex("type_")));
            temp.setCount(cursor.getInt(cursor.getColumnIndex("count_")));
            frequenterList.add(temp);
            index++;
        }
        cursor.close();
        return frequenterList;
    }

}
