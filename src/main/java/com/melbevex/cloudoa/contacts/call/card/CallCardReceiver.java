/*
 * Shows a contact card overlay for outgoing and ringing calls, and removes it when the phone goes
 * idle. Each broadcast first checks overlay permission and then passes an outgoing-call number
 * straight to CallCardService. It then registers a call-state listener once per receiver instance;
 * the listener sends ringing numbers to the service and asks it to cancel on idle. The fields
 * carry the context, the last number shown and the previous call state between broadcasts and
 * listener callbacks.
 */
package com.melbevex.cloudoa.contacts.call.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;

public class CallCardReceiver extends BroadcastReceiver {
    private Context mContext;
    private MyPhoneStateListener mMyPhoneStateListener;
    private String mLastCardNumber;
    /**
     * Starts at idle so the first idle report, which arrives when the listener registers, is not
     * taken as the end of a call.
     */
    private int mLastCallState = TelephonyManager.CALL_STATE_IDLE;

    @Override
    public void onReceive(Context context, Intent intent) {
        // From API 23 the card needs overlay permission to be added as a window; without it
        // nothing is shown and no listener is registered on this broadcast.
        if (Build.VERSION.SDK_INT >= 23 && !PermissionUtils.isGrantedDrawOverlays()) {
            return;
        }

        mContext = context;

        if (StringUtils.equalsIgnoreCase(Intent.ACTION_NEW_OUTGOING_CALL, intent.getAction())) {
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            if (StringUtils.isTrimEmpty(phoneNumber)) {return;}

            mLastCardNumber = phoneNumber;
            CallCardService.getInstance().showCallCardView(context, phoneNumber);
        }

        // Later broadcasts on this instance reuse the listener already registered instead of
        // adding another.
        if (mMyPhoneStateListener != null) {return;}

        mMyPhoneStateListener = new MyPhoneStateListener();

        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == mTelephonyManager) {return;}

        mTelephonyManager.listen(mMyPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING://电话等待接听
                    mLastCardNumber = incomingNumber;
                    CallCardService.getInstance().showCallCardView(mContext, incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    System.out.println("接听");
                    break;
                case TelephonyManager.CALL_STATE_IDLE://电话挂机
                    // The card is removed only when this number matches the number the card shows;
                    // an empty number at the end of a call falls back to the number last passed to
                    // the card (the idle state reported when the listener registers ends no call).
                    CallCardService.getInstance().cancelCallCardView(mContext,
                            StringUtils.isTrimEmpty(incomingNumber) && mLastCallState != TelephonyManager.CALL_STATE_IDLE
                                    ? mLastCardNumber : incomingNumber);
                    break;
            }
            // Recorded after handling so the next idle report can tell a finished call from a
            // repeated idle; e.g. ringing with 123 and then idle with an empty number cancels the
            // card for 123.
            mLastCallState = state;
        }
    }
}
