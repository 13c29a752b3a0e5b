/*
 * Keeps at most one contact card overlay for the whole process and decides when to create or
 * remove it. showCallCardView builds and shows a card only for numbers that match a stored user,
 * and only when no card is showing. cancelCallCardView removes the card only for the number the
 * card displays. User data and the last call time come from DAOs created on first use.
 */
package com.melbevex.cloudoa.contacts.call.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.data.local.database.dao.PhoneContactDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.CallsLog;

public class CallCardService {
    @SuppressLint("StaticFieldLeak")
    private static volatile CallCardService singleton;
    private CallCardView mCallCardView;
    private UserDao mUserDao;
    private PhoneContactDao mPhoneContactDao;

    private CallCardService() {

    }

    /**
     * Double-checked locking on the volatile field means concurrent first calls create a single
     * instance.
     */
    public static CallCardService getInstance() {
        if (singleton == null) {
            synchronized (CallCardService.class) {
                if (singleton == null) {
                    singleton = new CallCardService();
                }
            }
        }
        return singleton;
    }

    public void showCallCardView(Context context, String phoneNumber) {
        if (null == getUserByPhoneNumber(phoneNumber)) {return;}
        // While a card is up, a second number gets no card until the first one is cancelled.
        if (null != mCallCardView) {return;}

        mCallCardView = new CallCardView(context);
        mCallCardView.setData(getUserByPhoneNumber(phoneNumber), phoneNumber, getBeforeCallTime(context, phoneNumber));
        mCallCardView.showView();
    }

    void cancelCallCardView(Context context, String phoneNumber) {
        if (null == mCallCardView) {return;}
        // Compared case-insensitively with the number read from the card; e.g. a card for 123
        // stays up when idle reports 456.
        if (!StringUtils.equalsIgnoreCase(mCallCardView.getPhoneNumber(), phoneNumber)) {return;}

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (null == wm) {return;}

        wm.removeView(mCallCardView);

        // Stops the timer and unbinds the views; clearing the field lets the next show build a
        // fresh card.
        mCallCardView.clearViewData();
        mCallCardView = null;
    }

    private User getUserByPhoneNumber(String phoneNumber) {
        if (null == mUserDao) {
            mUserDao = new UserDao();
        }
        return mUserDao.getUserAllByPhoneNumber(phoneNumber);
    }

    private String getBeforeCallTime(Context context, String phoneNumber) {
        if (null == mPhoneContactDao) {
            mPhoneContactDao = new PhoneContactDao();
        }

        CallsLog callsLog = mPhoneContactDao.getLastCallLog(context, phoneNumber);

        // A missing log or a zero date shows the unknown-text resource instead of a time.
        if (null == callsLog || 0L == callsLog.date) {
            return StringUtils.getString(R.string.un_know);
        } else {
            return TimeUtils.millis2String(callsLog.date);
        }
    }
}
