/*
 * Reads and edits the device's own contacts and call log through ContentResolver queries on
 * ContactsContract and CallLog, turning rows into PerContact, CallsLog and User objects. The
 * call-log readers check READ_CALL_LOG first and return empty results without it. Each call entry
 * they return gets a contact id from a separate lookup, getContractIdByNum. Contacts are changed
 * through batched operations, single deletes, and an asynchronous photo download that inserts the
 * image once Glide delivers the file. Unlike the other DAOs it holds no database handle and needs
 * a Context on every call.
 */
package com.melbevex.cloudoa.data.local.database.dao;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.CallsLog;
import com.melbevex.cloudoa.model.PerContact;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhoneContactDao {

    /**
     * Page size for call-log reads: each queryCallLog call returns at most this many accepted
     * entries.
     */
    private static final int LIMIT_DATA_UNIT = 20;

    @SuppressLint("UseSparseArrays")
    public List<PerContact> queryAllContacts(Context context) {
        List<PerContact> perContacts = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();

        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, // 联系人rawId
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.RawContacts.VERSION};
        // Sorting by display name with the localized collation, then by data row id, fixes which
        // row of a contact comes first. That decides which phone number the de-duplication below
        // keeps.
        String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                + " COLLATE LOCALIZED ," + ContactsContract.CommonDataKinds.Phone._ID
                + " ASC";
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null,
                null, sortOrder);
        if (cursor == null) {
            return perContacts;
        }

        // Holds the contact ids already added, so a contact with several numbers appears once,
        // with the number from its first row in sort order.
        Set<Long> idSet = new HashSet<>();

        while (cursor.moveToNext()) {
            long contactID = cursor.getLong(0);
            if (idSet.contains(contactID)) {
                continue;
            }

            PerContact perContact = new PerContact();
            String phone = cursor.getString(3);
            // A blank number skips the row before its id is recorded, so a later row of the same
            // contact that has a number can still be used.
            if (TextUtils.isEmpty(phone)) {
                continue;
            }
            perContact.setContactPhone(phone);
            perContact.setContactId(contactID);
            perContact.setRawContactId(cursor.getInt(1));
            perContact.setContactName(cursor.getString(2));
            perContact.setPhotoContactId(cursor.getLong(4));
            perContacts.add(perContact);
            idSet.add(contactID);
        }
        cursor.close();
        return perContacts;
    }

    /**
     * 读取手机通话记录
     *
     * @param context  上下文
     * @param position 开始索引
     */
    public List<CallsLog> queryCallLog(Context context, int position) {
        List<CallsLog> callsLogs = new ArrayList<>();

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return callsLogs;
        }

        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE,
                        CallLog.Calls.DATE, CallLog.Calls._ID, CallLog.Calls.DURATION},
                null, null, CallLog.Calls.DEFAULT_SORT_ORDER);

        if (cursor == null) {
            return callsLogs;
        }

        // Uses the same offset scheme as the message queries: position 40 parks the cursor on row
        // 39, so reading starts at row 40. The position counts raw call-log rows, including those
        // the type filter skips.
        if (position > 0) {
            cursor.moveToPosition(position - 1);
        }

        int i = 0;
        while (cursor.moveToNext()) {
            String number = cursor.getString(0);
            int type = cursor.getInt(2);
            // Only incoming, outgoing, missed and rejected calls are kept. Other types are skipped
            // and do not count toward the page size.
            if (type != CallLog.Calls.INCOMING_TYPE
                    && type != CallLog.Calls.OUTGOING_TYPE
                    && type != CallLog.Calls.MISSED_TYPE
                    && type != CallLog.Calls.REJECTED_TYPE) {
                continue;
            }

            // The cap is checked only after a row passes the filter, so the loop ends on the first
            // accepted row past the 20th, or at the end of the cursor.
            if (i == LIMIT_DATA_UNIT) {
                break;
            }

            CallsLog callsLog = new CallsLog();
            callsLog.type = type;
            callsLog.name = cursor.getString(1);
            callsLog.number = number;
            callsLog.date = cursor.getLong(3);
            callsLog._id = cursor.getInt(4);
            callsLog.time = cursor.getLong(5);
            // This costs one extra ContactsContract query per entry; 0 means the number matched no
            // contact.
            callsLog.contactId = getContractIdByNum(number, context);
            callsLogs.add(callsLog);
            i++;
        }
        cursor.close();
        return callsLogs;
    }

    public List<CallsLog> queryCallLog(Context context, int position, String number) {
        List<CallsLog> callsLogs = new ArrayList<>();

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return callsLogs;
        }

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        // A blank number lists the whole call log. Otherwise the LIKE filter matches any number
        // containing the given digits, so 123 also matches numbers where 123 appears in the
        // middle.
        if (StringUtils.isTrimEmpty(number)) {
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE,
                            CallLog.Calls.DATE, CallLog.Calls._ID, CallLog.Calls.DURATION},
                    null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        } else {
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE,
                            CallLog.Calls.DATE, CallLog.Calls._ID, CallLog.Calls.DURATION},
                    CallLog.Calls.NUMBER + " like ? ",
                    new String[]{"%" + number + "%"}, CallLog.Calls.DEFAULT_SORT_ORDER);
        }

        if (cursor == null) {
            return callsLogs;
        }

        if (position > 0) {
            cursor.moveToPosition(position - 1);
        }

        int i = 0;
        while (cursor.moveToNext()) {
            String phone = cursor.getString(0);
            int type = cursor.getInt(2);
            if (type != CallLog.Calls.INCOMING_TYPE
                    && type != CallLog.Calls.OUTGOING_TYPE
                    && type != CallLog.Calls.MISSED_TYPE
                    && type != CallLog.Calls.REJECTED_TYPE) {
                continue;
            }
            if (i == LIMIT_DATA_UNIT) {
                break;
            }
            CallsLog callsLog = new CallsLog();
            callsLog.type = type;
            callsLog.name = cursor.getString(1);
            callsLog.number = phone;
            callsLog.date = cursor.getLong(3);
            callsLog._id = cursor.getInt(4);
            callsLog.time = cursor.getLong(5);
            callsLog.contactId = getContractIdByNum(phone, context);
            callsLogs.add(callsLog);
            i++;
        }
        cursor.close();
        return callsLogs;
    }

    /**
     * 查询最后一条某个号码通话记录
     *
     * @param context 上下文
     * @param number  号码
     */
    public CallsLog getLastCallLog(Context context, String number) {
        CallsLog callsLog = null;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return callsLog;
        }

        if (StringUtils.isTrimEmpty(number)) {
            return callsLog;
        }

        // Matches the number exactly. DEFAULT_SORT_ORDER puts the newest call first, so
        // moveToFirst gives the latest call with that number. The method returns null when the
        // permission is missing, the number is blank, or no call matches.
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE,
                        CallLog.Calls.DATE, CallLog.Calls._ID, CallLog.Calls.DURATION},
                CallLog.Calls.NUMBER + "=?", new String[]{number}, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            return callsLog;
        }

        if (cursor.moveToFirst()) {
            String phone = cursor.getString(0);
            int type = cursor.getInt(2);
            callsLog = new CallsLog();
            callsLog.type = type;
            callsLog.name = cursor.getString(1);
            callsLog.number = phone;
            callsLog.date = cursor.getLong(3);
            callsLog._id = cursor.getInt(4);
            callsLog.time = cursor.getLong(5);
            callsLog.contactId = getContractIdByNum(phone, context);
        }
        cursor.close();
        return callsLog;
    }

    /**
     * 根据号码获取联系人id
     *
     * @param userName 用户名称
     * @param phone    电话号码
     */
    public long getRawContractId(Context context, String phone, String userName) {
        // 1. 找到raw_contacts表id获取raw_contact_id
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID};
        // data1 is the generic first data column, and the selection does not restrict the MIME
        // type. So any data row whose data1 equals phone and whose display name equals userName
        // matches; the first match gives the raw contact id, and -1 means none.
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection,
                "data1=? AND display_name=?", new String[]{phone, userName}, null);
        if (cursor == null) {
            return -1;
        }

        long rawContactId = -1;
        if (cursor.moveToFirst()) {
            rawContactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));
        }
        cursor.close();
        return rawContactId;
    }

    public User getPhoneUser(Context context, String contractId) {
        ContentResolver contentResolver = context.getContentResolver();
        // An empty User is returned, not null, when nothing matches, and callers can tell this
        // case by its null id. Only the contact's first phone row is read.
        User user = new User();
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[]{contractId}, null);
        if (cursor == null) {
            return user;
        }
        if (cursor.moveToFirst()) {
            user.setName(cursor.getString(0));
            user.setMobile(cursor.getString(1));
            user.setId(contractId);
        }
        cursor.close();
        return user;
    }

    /**
     * 删除通话记录
     */
    public void deleteCallLog(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The null selection deletes every call-log entry the provider allows. Without
        // WRITE_CALL_LOG the method returns without doing anything.
        context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
    }

    public ContentProviderResult[] batchDisposeContact(Context context, ArrayList<ContentProviderOperation> operations) throws RemoteException, OperationApplicationException {
        // All operations run as one applyBatch against the contacts authority, and the results
        // come back in the same order as the operations. RemoteException and
        // OperationApplicationException pass to the caller.
        return context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
    }

    public boolean deleteContactData(Context context, Long rawContactId, String mimetype) {
        // Removes all data rows of one kind (for example every phone row) that belong to the raw
        // contact; true if any row was deleted.
        int count = context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI,
                ContactsContract.Data.RAW_CONTACT_ID + "=? and " + ContactsContract.Data.MIMETYPE + "=?",
                new String[]{String.valueOf(rawContactId), mimetype});
        return count > 0;
    }

    /**
     * 从手机读取联系人数据
     */
    public List<String> getPhoneContactDatas(Context context, Uri uri, Long rawContactId) {
        ContentResolver resolver = context.getContentResolver();
        List<String> result = new ArrayList<>();
        Cursor cursor = resolver.query(uri, null, ContactsContract.Data.RAW_CONTACT_ID + "=?", new String[]{String.valueOf(rawContactId)}, null);
        if (cursor == null) {
            return result;
        }
        while (cursor.moveToNext()) {
            // Phone.NUMBER is the column data1, so for a data-table uri of another kind this
            // collects that kind's first data value from each of the raw contact's rows.
            result.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
        }
        cursor.close();
        return result;
    }

    public long getContractIdByNum(String number, Context context) {
        ContentResolver resolver = context.getContentResolver();
        // 0 is the not-found value here, while getRawContractId uses -1, so callers comparing the
        // two results need to know which applies.
        long result = 0;
        // 根据号码查询contact_id
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection,
                "data1=?", new String[]{number}, null);
        if (cursor == null) {
            return result;
        }
        // The break makes the loop run at most once, so it acts like an if. The first matching
        // row's contact id wins when a number belongs to several contacts.
        while (cursor.moveToFirst()) {
            long contractID = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
            result = contractID;
            break;
        }
        cursor.close();
        return result;
    }

    /**
     * 更新手机联系人头像
     */
    public void updatePhoto(final Context context, final long rawId, String fileId) {
        // 下载头像文件后插入到联系人data表
        String url = IpConstants.IP_SERVER + "/filestorage/file/download.action?id=" + fileId;
        // Glide downloads the file asynchronously, so the method returns at once and the insert
        // happens later in onResourceReady. Callers cannot see completion or failure from here.
        Glide.with(context).asFile().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                byte[] bitmapData = FileIOUtils.readFile2BytesByStream(resource);
                // Targets the raw contact's data directory, so the inserted row is linked to rawId
                // without setting RAW_CONTACT_ID explicitly.
                Uri dataUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId), ContactsContract.RawContacts.Data.CONTENT_DIRECTORY);
                ContentValues content = new ContentValues();
                content.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                content.put(ContactsContract.CommonDataKinds.Photo.PHOTO, bitmapData);
                // Adds a new photo row without removing existing ones; deleteContactData with the
                // photo MIME type removes earlier rows.
                context.getContentResolver().insert(dataUri, content);
            }
        });
    }
}
