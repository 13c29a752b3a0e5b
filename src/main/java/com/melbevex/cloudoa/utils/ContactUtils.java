/*
 * Builds ContactDetailActivity intents that differ only in the open type extra. Each public method
 * fixes one type, and all three share getIntent.
 */
package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.contacts.company.detail.ContactDetailActivity;
import com.melbevex.cloudoa.contacts.company.detail.ContactDetailContract;

/**
 * 联系人详情跳转<br/>
 * open_type 0 company contact, 1 phone contact, 2 external contact (see ContactDetailPresenter).
 */
public class ContactUtils {

    public static Intent getContactDetailIntent(Context context, String id) {
        return getIntent(context, id, ContactDetailContract.COMPANY);
    }

    public static Intent getPhoneContactDetailIntent(Context context, String id) {
        return getIntent(context, id, ContactDetailContract.PHONE);
    }

    public static Intent getExtUserDetailIntent(Context context, String id) {
        return getIntent(context, id, ContactDetailContract.EXT);
    }

    private static Intent getIntent(Context context, String id, int type) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra(ContactDetailContract.ID, id);
        // The type tells the detail screen which kind of contact the id refers to; the id is put
        // as given.
        intent.putExtra(ContactDetailContract.OPEN_TYPE, type);
        return intent;
    }
}
