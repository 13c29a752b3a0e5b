/*
 * Drives the contact picker end to end: a department is checked, a member is picked from a second
 * page, the summary text opens the selection editor, the department row is deleted there, and the
 * edited list goes back to the picker, whose confirmed result must hold only the member. The row
 * helper walks the nested fragments to find a laid-out row by its display name. The delivered
 * helper parcels an intent so the receiving activity gets copies rather than the sender's lists.
 * The layout helper makes a RecyclerView bind its rows without a window.
 */
package com.melbevex.cloudoa.contacts.company.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.Session;
import com.melbevex.cloudoa.contacts.company.select.result.SelectResultActivity;
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity;
import com.melbevex.cloudoa.main.address.content.AddressFragment;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest {

    @After
    public void endSession() {
        // Ends the session after each test so the next test starts without one.
        SignIn.end();
    }

    /** A department and a member are picked; the editor drops the department; the picker returns the member. */
    @Test
    public void picksEditsAndReturnsTheSelection() throws Exception {
        SignIn.session("13800000001");
        // as CreateGroupPresenter opens it for the first member row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectContactsActivity.class)
                .putExtra("position", 0).putExtra("exclude_data", new ArrayList<AddressShowModel>());
        SelectContactsActivity activity = Robolectric.buildActivity(SelectContactsActivity.class, intent).setup().get();
        TextView info = activity.findViewById(R.id.selected_information_text);
        // The picker's pages fill in after setup, so the test waits until row finds the department
        // on the first page instead of reading it at once.
        Session.waitFor(() -> row(activity, 0, "研发部") != null);

        // Clicking the check view rather than the row selects the whole department, so the summary
        // counts its people and the department: 2 people, 1 department.
        row(activity, 0, "研发部").findViewById(R.id.address_check_view).performClick();
        assertEquals("已选：2人，含1个部门", info.getText().toString());
        // Clicking the row itself opens that department as a second page, which is why the next
        // lookup uses page index 1 and must wait for it.
        row(activity, 0, "总经办").performClick();
        Session.waitFor(() -> row(activity, 1, "张伟") != null);
        row(activity, 1, "张伟").performClick();
        // The member adds one person, taking the count from 2 to 3, and the department count stays
        // at 1.
        assertEquals("已选：3人，含1个部门", info.getText().toString());

        info.performClick();
        // Idling the main looper lets the started editor be recorded before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The editor gets a parcelled copy, so deleting rows there cannot change the picker's own
        // list.
        SelectResultActivity editor = Robolectric.buildActivity(SelectResultActivity.class, delivered(edit)).setup().get();
        RecyclerView rows = editor.findViewById(R.id.recycleView);
        layout(rows);
        assertEquals("研发部", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_delete).performClick();
        // Lays out again so the list without the deleted row is bound before the confirm menu item
        // is clicked.
        layout(rows);
        shadowOf(editor).clickMenuItem(R.id.make_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // Hands the editor's result back to the picker under the same request intent, again as a
        // parcelled copy.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, delivered(shadowOf(editor).getResultIntent()));
        // With the department dropped only the member is left, so the summary loses its department
        // part.
        Session.waitFor(() -> "已选：1人".equals(info.getText().toString()));
        activity.findViewById(R.id.make_sure_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<AddressShowModel> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("result_data");
        assertEquals(1, result.size());
        assertEquals("张伟", result.get(0).getUser().getName());
    }

    /** The row of a department or member on a page of the picker, laid out; null until it is listed. */
    private static View row(SelectContactsActivity activity, int index, String name) {
        // Pages are AddressFragments one level down, the children of each top-level fragment, and
        // only those with a view count, so an index counts only pages already created.
        List<AddressFragment> pages = new ArrayList<>();
        for (Fragment host : activity.getSupportFragmentManager().getFragments())
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (f instanceof AddressFragment && f.getView() != null) pages.add((AddressFragment) f);
        // Returning null rather than throwing lets the waitFor callers keep polling.
        if (pages.size() <= index) return null;
        AddressFragment page = pages.get(index);
        RecyclerView rows = page.getView().findViewById(R.id.recycler_view);
        if (rows.getAdapter() == null) return null;
        layout(rows);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            AddressShowModel m = page.getData(i);
            // Type 0 rows are matched by department name and type 1 rows by user name; any other
            // type never matches.
            String n = m.getType() == 0 ? m.getDepartment().getDeptName() : m.getType() == 1 ? m.getUser().getName() : null;
            if (name.equals(n)) return rows.findViewHolderForAdapterPosition(i).itemView;
        }
        return null;
    }

    /** The intent as another activity gets it: parcelled, so its lists are copies. */
    private static Intent delivered(Intent intent) {
        // Writes the intent and then rewinds the parcel to position 0 so the read starts at the
        // first byte; recycle returns the parcel to its pool.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private static void layout(RecyclerView rows) {
        // Measures with spec 0, which is MeasureSpec.UNSPECIFIED, then lays out in a fixed 1080 by
        // 1920 frame so the visible rows get view holders.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
    }
}
