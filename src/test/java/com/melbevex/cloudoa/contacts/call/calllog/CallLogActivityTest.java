/*
 * Seeds two calls in HostProvider and checks the call log screen against them. The screen lists
 * both calls, newest first: the number that is only in the phone book is shown as the bare number,
 * and the colleague's number is shown under his directory name. Pressing keys on the dial pad then
 * narrows the list to the matching call. SignIn.end closes the session after each test.
 */
package com.melbevex.cloudoa.contacts.call.calllog;

import android.Manifest;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.HostProvider;
import com.melbevex.cloudoa.contacts.Session;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallLogActivityTest {

    @After
    public void endSession() {
        SignIn.end();
    }

    /** The host's calls are listed, a colleague under his name; digits on the dial pad filter them. */
    @Test
    public void listsTheHostsCallsAndFiltersByDialPad() throws Exception {
        SignIn.session("13800000001");
        // Permissions are granted before the activity is built, so its first load can read the
        // contacts and the call log.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.PROCESS_OUTGOING_CALLS);
        HostProvider host = HostProvider.register();
        host.addContact("老同学", "13912345678");
        // The outgoing call is 100,000 ms, or 100 seconds, newer than the incoming one, and it
        // appears first.
        host.addCall("13912345678", CallLog.Calls.OUTGOING_TYPE, 1_700_000_100_000L, 0);
        host.addCall("13800000002", CallLog.Calls.INCOMING_TYPE, 1_700_000_000_000L, 75);

        CallLogActivity activity = Robolectric.buildActivity(CallLogActivity.class).setup().get();
        Session.waitFor(() -> rows(activity).getAdapter().getItemCount() == 2);
        assertEquals("通话记录", activity.getSupportActionBar().getTitle());
        assertEquals("13912345678", name(activity, 0));
        assertEquals("李娜", name(activity, 1));

        // ButterKnife's debouncing lets one click through per main-looper turn
        for (int key : new int[]{R.id.phone_main_bottom_image, R.id.num0, R.id.num0, R.id.num2}) {
            activity.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Session.waitFor(() -> rows(activity).getAdapter().getItemCount() == 1);
        assertEquals("002", ((TextView) activity.findViewById(R.id.call_phone_edit_view)).getText().toString());
        assertEquals("李娜", name(activity, 0));
    }

    /**
     * The view with this id is a container; the list is its first RecyclerView child, found by
     * scanning children from index 0.
     */
    private static RecyclerView rows(CallLogActivity activity) {
        ViewGroup pull = activity.findViewById(R.id.recyclerView);
        for (int i = 0; ; i++) if (pull.getChildAt(i) instanceof RecyclerView) return (RecyclerView) pull.getChildAt(i);
    }

    private static String name(CallLogActivity activity, int position) {
        RecyclerView rv = rows(activity);
        // Measuring and laying out the list at 1080 by 1920 creates the view holders that
        // findViewHolderForAdapterPosition returns.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.phoneName)).getText().toString();
    }
}
