/*
 * Checks that calling a colleague from his detail screen puts him among the frequent contacts, and
 * that rebuilding the frequent screen keeps a single fragment. The first test opens the detail for
 * a colleague found by mobile in the local user table, clicks the call button on the last row,
 * expects a tel: intent and a CallCardView window, closes that card, then opens FrequentActivity
 * and waits for exactly one entry. Each test signs in first, and endSession signs out afterwards.
 */
package com.melbevex.cloudoa.contacts.frequent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.Session;
import com.melbevex.cloudoa.contacts.call.card.CallCardView;
import com.melbevex.cloudoa.contacts.company.detail.ContactDetailActivity;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.utils.ContactUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrequentActivityTest {

    @After
    public void endSession() {
        SignIn.end();
    }

    /** A colleague called from his card is then among the frequent contacts. */
    @Test
    public void calledColleagueIsFrequent() throws Exception {
        SignIn.session("13800000001");
        // The call button places a phone call, so CALL_PHONE is granted on the shadow application
        // before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The detail intent takes a user id, so the colleague is first looked up by mobile in the
        // synced user table.
        String id = new UserDao().getUserAllByPhoneNumber("13800000003").getId();
        Intent intent = ContactUtils.getContactDetailIntent(RuntimeEnvironment.getApplication(), id);
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.content_list);
        Session.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The call button sits on the last row of the detail list.
        rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.callPhoneButton).performClick();
        // The shadow application records the dial intent, whose data is tel: followed by the
        // colleague's number.
        assertEquals("tel:13800000003", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // the call card that PhoneCallUtils puts up for the outgoing call, closed again
        View card = ((ShadowWindowManagerImpl) Shadow.extract(detail.getSystemService(Context.WINDOW_SERVICE))).getViews().stream()
                .filter(v -> v instanceof CallCardView).findFirst().get();
        assertEquals("王强", ((TextView) card.findViewById(R.id.name_view)).getText().toString());
        card.findViewById(R.id.close_view).performClick();
        // Idles so work posted by closing the card runs before the frequent list is read.
        shadowOf(Looper.getMainLooper()).idle();

        FrequentActivity activity = Robolectric.buildActivity(FrequentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for an adapter holding one entry, the single colleague called above.
        Session.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("常用联系人", activity.getSupportActionBar().getTitle());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("王强", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.address_title_view)).getText().toString());
    }

    /** Turning the phone rebuilds the screen around the restored list, which gets its presenter again. */
    @Test
    public void rotatedScreenKeepsOneList() throws Exception {
        SignIn.session("13800000001");
        ActivityController<FrequentActivity> controller = Robolectric.buildActivity(FrequentActivity.class).setup();
        // Recreating destroys the activity and builds it again from saved state; a count of one
        // shows the restored fragment was reused rather than joined by a new one.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
