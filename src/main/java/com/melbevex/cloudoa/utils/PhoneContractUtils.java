/*
 * Writes a company user into the phone's contacts with one batch of ContentProvider inserts, or
 * opens the contacts app prefilled with a number. saveUser2Phone first asks the DAO for a raw
 * contact with the same mobile and name, and builds a new one through saveUser2Phone2 only when
 * none is found. That batch inserts a raw contact at index 0 and hangs each data row on it through
 * data(); the DAO applies the batch and then sets the photo.
 */
package com.melbevex.cloudoa.utils;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.data.local.database.dao.PhoneContactDao;
import com.melbevex.cloudoa.dto.user.User;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * 手机通讯录<br/>
 * Hands a number to the phone's own contacts app: a new contact, or added to an existing one;
 * or saves a company user into the phone's contacts.
 */
public class PhoneContractUtils {

    /**
     * 保存到手机通讯录: the raw contact id, the one already there when a contact of that name and
     * mobile exists
     */
    public static Observable<Long> saveUser2Phone(PhoneContactDao dao, Context context, User user) {
        // fromCallable runs the lookup and insert only when subscribed, on whatever scheduler the
        // caller picks; an exception from saveUser2Phone2 reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            long rawId = dao.getRawContractId(context, user.getMobile(), user.getName());
            // Any id of 0 or more counts as found.
            return rawId > -1 ? rawId : saveUser2Phone2(dao, context, user);
        });
    }

    /**
     * 新建手机联系人(姓名, 手机, 邮箱, 单位), then its photo from the head image; -1 when it fails
     */
    public static long saveUser2Phone2(PhoneContactDao dao, Context context, User user) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A null account type and name make a contact not tied to any sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(data(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, user.getName()).build());
        ops.add(data(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, user.getMobile())
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        // isTrimEmpty treats null and whitespace-only as empty, so such an email adds no row.
        if (!StringUtils.isTrimEmpty(user.getEmail())) {
            ops.add(data(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, user.getEmail()).build());
        }
        if (!StringUtils.isTrimEmpty(user.getEntName())) {
            ops.add(data(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, user.getEntName()).build());
        }
        ContentProviderResult[] results = dao.batchDisposeContact(context, ops);
        // The first result belongs to the raw contact insert; without its URI there is no id to
        // attach the photo to.
        if (results.length == 0 || results[0].uri == null) {
            return -1;
        }
        // parseId reads the trailing number of the URI, e.g. .../raw_contacts/57 gives 57.
        long rawId = ContentUris.parseId(results[0].uri);
        if (!StringUtils.isTrimEmpty(user.getHeadImageId())) {
            dao.updatePhoto(context, rawId, user.getHeadImageId());
        }
        return rawId;
    }

    private static ContentProviderOperation.Builder data(String mimeType) {
        // The back-reference fills RAW_CONTACT_ID with the id from result 0 of the same batch, so
        // these rows must follow the raw contact insert.
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType);
    }

    public static void createNewContractWithPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        context.startActivity(intent);
    }

    public static void editContractWithPhoneNumber(Context context, String phoneNumber) {
        // With only a type and no data URI, the contacts app lets the user pick an existing
        // contact or make a new one for the number.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        context.startActivity(intent);
    }
}
