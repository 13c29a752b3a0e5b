/*
 * Backs the CallLog and ContactsContract authorities for the contacts tests with one provider
 * instance. register installs that instance under both authorities, and onCreate builds the tables
 * and the views over them. query, insert and delete map each URI path to a table or view by
 * prefix. Tests seed rows through addContact and addCall, which write straight to the database and
 * bypass the resolver. update does nothing.
 */
package com.melbevex.cloudoa.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The host's call log and phone contacts for the tests: one in-memory SQLite database behind the
 * CallLog and ContactsContract authorities, with the columns PhoneContactDao reads and writes.
 */
public class HostProvider extends ContentProvider {
    /**
     * Created in onCreate, and shared by every resolver call and every seeding helper of this
     * instance.
     */
    private SQLiteDatabase db;

    public static HostProvider register() {
        // setupContentProvider creates the provider, runs onCreate and registers it under the
        // CallLog authority.
        HostProvider p = Robolectric.setupContentProvider(HostProvider.class, CallLog.AUTHORITY);
        // The same instance is registered for ContactsContract, so call log and contact URIs read
        // one database.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, p);
        return p;
    }

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database, which holds only what the test inserts.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT, type INTEGER, date INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT, account_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data15 BLOB)");
        // data_v sets contact_id to raw_contact_id, so each raw contact counts as its own contact.
        // display_name is the data1 of that raw contact's structured-name row, found by a
        // subquery. photo_id is always NULL and version is always 1.
        db.execSQL("CREATE VIEW data_v AS SELECT d._id, d.raw_contact_id, d.raw_contact_id AS contact_id, d.mimetype, d.data1, d.data2,"
                + " (SELECT n.data1 FROM data n WHERE n.raw_contact_id = d.raw_contact_id AND n.mimetype = '"
                + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "') AS display_name,"
                + " NULL AS photo_id, 1 AS version FROM data d");
        // phones narrows data_v to phone rows, which still carry the display_name taken from the
        // name row.
        db.execSQL("CREATE VIEW phones AS SELECT * FROM data_v WHERE mimetype = '"
                + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    /**
     * Prefixes are tested in order, and /data/phones must come before /data. For example,
     * /data/phones/5 maps to phones; with the order reversed it would map to data_v.
     */
    private static String table(Uri uri) {
        String path = uri.getPath();
        if (path.startsWith("/calls")) return "calls";
        if (path.startsWith("/data/phones")) return "phones";
        if (path.startsWith("/data")) return "data_v";
        if (path.startsWith("/raw_contacts")) return "raw_contacts";
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String table = table(uri);
        // A path outside the four known prefixes yields a null cursor.
        if (table == null) return null;
        return db.query(table, projection, selection, args, null, null,
                sortOrder == null ? null : sortOrder.replace(" COLLATE LOCALIZED", ""));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        // data_v is a view, so inserts aimed at data URIs go into the data table. The returned URI
        // is the request URI with the new row id appended; SQLiteDatabase.insert gives -1 when the
        // row is not inserted.
        return ContentUris.withAppendedId(uri, db.insert("data_v".equals(table) ? "data" : table, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String table = table(uri);
        // Deletes for data URIs are also redirected from the view to the data table; the return
        // value is the number of rows removed.
        return db.delete("data_v".equals(table) ? "data" : table, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Updates are ignored and always report zero rows changed.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A phone-book contact with its name and mobile, as the contacts app would store it. */
    public long addContact(String name, String mobile) {
        ContentValues raw = new ContentValues();
        // The raw contact row gets a NULL account_type and no account name.
        raw.putNull("account_type");
        // The new row id links the name row and the phone row to this contact.
        long id = db.insert("raw_contacts", null, raw);
        addData(id, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name);
        addData(id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, mobile);
        return id;
    }

    private void addData(long rawId, String mimeType, String data1) {
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", rawId);
        v.put("mimetype", mimeType);
        v.put("data1", data1);
        db.insert("data", null, v);
    }

    /** A call the phone logged: number, CallLog.Calls type, when and how long (seconds). */
    public void addCall(String number, int type, long date, long duration) {
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("type", type);
        v.put("date", date);
        v.put("duration", duration);
        db.insert("calls", null, v);
    }
}
