/*
 * Exercises SearchActivity against the contacts of a signed-in session. It covers matching by
 * name, by mobile, by full pinyin and by pinyin initials, and the 100-person cap of pick mode,
 * where a department of size 100 already fills the pick. It also covers paging, where 25 matches
 * arrive as 20 and then 5 and repeated scrolls to the end must not load the second page twice.
 * Each test signs in first, and endSession signs out afterwards.
 */
package com.melbevex.cloudoa.contacts.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.Session;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.Department;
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
public class SearchActivityTest {

    @After
    public void endSession() {
        SignIn.end();
    }

    /** Synced colleagues are found by name, by mobile, by pinyin and by its initials. */
    @Test
    public void findsColleaguesByNameNumberAndPinyin() throws Exception {
        SignIn.session("13800000001");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_input_view);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Each case is a query and the name of its single expected match.
        String[][] cases = {{"李", "李娜"}, {"13800000003", "王强"}, {"zhaomin", "赵敏"}, {"ln", "李娜"}};
        for (String[] c : cases) {
            input.setText(c[0]);
            // The wait checks the name as well as the count, since after setText the adapter may
            // still hold the previous query's one row.
            Session.waitFor(() -> list.getAdapter().getItemCount() == 1
                    && c[1].equals(((com.melbevex.cloudoa.adapter.contact.SearchAddressAdapter) list.getAdapter()).getItem(0).getUser().getName()));
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_title_view);
            // The query is the assertion message, so a failure shows which case broke.
            assertEquals(c[0], c[1], name.getText().toString());
        }
    }

    /** A pick that already holds a hundred people takes no one more: the toast shows and the pick comes back as it was. */
    @Test
    public void pickStopsAtAHundred() throws Exception {
        SignIn.session("13800000001");
        Department department = new Department();
        department.set_id("d100");
        // A size of 100 makes the existing pick full before anyone else is added.
        department.setSize(100);
        AddressShowModel picked = new AddressShowModel();
        picked.setType(AddressShowModel.DEPARTMENT);
        picked.setDepartment(department);
        ArrayList<AddressShowModel> data = new ArrayList<>();
        data.add(picked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        intent.putExtra("select", true);
        // The "select" flag opens the screen in pick mode, with the current pick passed under
        // "data".
        intent.putParcelableArrayListExtra("data", data);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        ((EditText) activity.findViewById(R.id.search_input_view)).setText("李");
        Session.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Clicking the one match would take the pick past 100, so only the toast is expected.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("总数不可超过100人", SignIn.toast());

        activity.findViewById(R.id.make_sure_view).performClick();
        // The result under "data" is the pick unchanged: the department alone.
        ArrayList<AddressShowModel> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("data");
        assertEquals(1, result.size());
    }

    /** Twenty-five colleagues match, one more page than fits: the end of the list comes twice before the second page is there, and each shows once. */
    @Test
    public void theNextPageOfColleaguesIsAskedOnce() throws Exception {
        SignIn.session("13800000001");
        List<User> users = new ArrayList<>();
        // Stores 25 users whose names all start with the query text, five more than a page of 20.
        for (int i = 0; i < 25; i++) {
            User user = new User();
            user.setId("seed" + i);
            user.setName("周同事" + i);
            users.add(user);
        }
        new UserDao().replaceUsers(users);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        ((EditText) activity.findViewById(R.id.search_input_view)).setText("周同事");
        // The first page holds 20 of the 25 matches.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.measure(0, 0);
        // A 200-pixel-high frame shows only a few rows, so scrolling can reach the end of the
        // list.
        list.layout(0, 0, 480, 200);
        // Reaching the end, backing up 20 pixels and reaching it again gives two end-of-list
        // events before the second page is there.
        list.scrollBy(0, 100_000);
        list.scrollBy(0, -20);
        list.scrollBy(0, 100_000);
        SignIn.await(20, () -> list.getAdapter().getItemCount() > 20);
        // A condition that never holds makes this wait run its full length, giving a duplicate
        // request time to add rows before the count is checked.
        SignIn.await(1, () -> false);
        // 20 plus 5 is 25; loading the second page twice would leave more rows.
        assertEquals(25, list.getAdapter().getItemCount());
    }
}
