/*
 * Builds the detail screen's intent with ContactUtils for a colleague whose id comes from the
 * local user table, then waits for the detail rows to fill. It checks the title, the header
 * fields, the position row and the mobile row. It then clicks the send-message button in the last
 * row and checks the started intent's user_id extra.
 */
package com.melbevex.cloudoa.contacts.company.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.Session;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.utils.ContactUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {

    @After
    public void endSession() {
        SignIn.end();
    }

    /** A colleague's card shows his name, company, department and mobile; its button opens the chat with him. */
    @Test
    public void colleaguesCardOpensChat() throws Exception {
        SignIn.session("13800000001");
        // The colleague is looked up by mobile in the local user table once the session is set up,
        // so the id matches the directory data.
        String id = new UserDao().getUserAllByPhoneNumber("13800000002").getId();
        Intent intent = ContactUtils.getContactDetailIntent(RuntimeEnvironment.getApplication(), id);
        ContactDetailActivity activity = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.content_list);
        // The rows are filled asynchronously, so the test waits for a non-empty adapter.
        Session.waitFor(() -> rows.getAdapter().getItemCount() > 0);

        assertEquals("个人名片", activity.getSupportActionBar().getTitle());
        assertEquals("李娜", ((TextView) activity.findViewById(R.id.name_view)).getText().toString());
        assertEquals("云途科技有限公司", ((TextView) activity.findViewById(R.id.company_name_view)).getText().toString());
        // A layout pass at 1080 by 1920 creates the view holders that the text helper reads.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The first row joins company, department and job title in one line.
        assertEquals("云途科技有限公司/研发部—工程师", text(rows, 0));
        assertEquals("13800000002", text(rows, 1));

        int buttons = rows.getAdapter().getItemCount() - 1; // the send-message / call row comes last
        rows.findViewHolderForAdapterPosition(buttons).itemView.findViewById(R.id.bt_send_msg).performClick();
        // The click's started intent carries the same user id that opened the detail screen.
        assertEquals(id, shadowOf(activity).getNextStartedActivity().getStringExtra("user_id"));
    }

    /**
     * Reads the content TextView of the row at the given adapter position; the row must already be
     * laid out.
     */
    private static String text(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content)).getText().toString();
    }
}
