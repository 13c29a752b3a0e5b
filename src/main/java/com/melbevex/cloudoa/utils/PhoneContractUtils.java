package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * 手机通讯录<br/>
 * Hands a number to the phone's own contacts app: a new contact, or added to an existing one.
 */
public class PhoneContractUtils {

    public static void createNewContractWithPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        context.startActivity(intent);
    }

    public static void editContractWithPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        context.startActivity(intent);
    }
}
