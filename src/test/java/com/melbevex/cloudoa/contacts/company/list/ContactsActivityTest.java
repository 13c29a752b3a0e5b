/*
 * Exercises the company directory. The root page lists a title row and the departments, and
 * clicking a department opens a second page of its members. Paging is checked with thirty
 * departments, whose extra rows must load exactly once. page collects the AddressFragments, nested
 * one level down in child fragment managers, that already have views. names turns a page's rows
 * into department names, member names or titles according to each row's type.
 */
package com.melbevex.cloudoa.contacts.company.list;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.Session;
import com.melbevex.cloudoa.data.local.database.dao.DepartmentDao;
import com.melbevex.cloudoa.dto.dept.Dept;
import com.melbevex.cloudoa.main.address.content.AddressFragment;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    @After
    public void endSession() {
        SignIn.end();
    }

    /** The synced departments are listed under the company; a department opens on its members. */
    @Test
    public void directoryShowsDepartmentsThenMembers() throws Exception {
        SignIn.session("13800000001");
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // Four entries are one title row plus three departments.
        Session.waitFor(() -> names(page(activity, 0)).size() == 4);
        assertEquals("云途科技有限公司", activity.getSupportActionBar().getTitle());
        assertEquals("[组织架构, 总经办, 研发部, 市场部]", names(page(activity, 0)).toString());

        AddressFragment root = page(activity, 0);
        RecyclerView rows = root.getView().findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Every department row is checked by its model rather than its label, and the one named
        // 研发部 is clicked.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            AddressShowModel m = root.getData(i);
            if (m.getType() == AddressShowModel.DEPARTMENT && "研发部".equals(m.getDepartment().getDeptName())) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // The member page is created asynchronously. The wait ends when it exists, lists two
        // members and the toolbar title has changed to the department.
        Session.waitFor(() -> page(activity, 1) != null && names(page(activity, 1)).size() == 2
                && "研发部".equals(activity.getSupportActionBar().getTitle()));
        assertEquals("[李娜, 赵敏]", names(page(activity, 1)).toString());
        rows = page(activity, 1).getView().findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("李娜", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.address_title_view)).getText().toString());
    }

    /** Thirty departments under the company: scrolling to the end of the first twenty brings the rest once each. */
    @Test
    public void departmentsPageInOnceEach() throws Exception {
        SignIn.session("13800000001");
        List<Dept> more = new ArrayList<>();
        // Twenty-seven added departments join the three already present, giving thirty under
        // parent id "1".
        for (int i = 0; i < 27; i++) {
            Dept d = new Dept();
            d.setId("more" + i);
            d.setName("分部" + i);
            d.setpId("1");
            d.setSort(100 + i);
            more.add(d);
        }
        new DepartmentDao().replaceDepartment(more);
        // the contacts database outlives the test, so the added departments are deleted at its end
        try {
            ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
            // Twenty-one entries are the title row plus the first page of twenty departments.
            Session.waitFor(() -> names(page(activity, 0)).size() == 21);
            RecyclerView rows = page(activity, 0).getView().findViewById(R.id.recycler_view);
            rows.measure(0, 0);
            // The short 480 by 200 viewport shows only a few rows, so scrolling can reach the end
            // of the list.
            rows.layout(0, 0, 480, 200);
            // the end of the list comes twice before the next page is there
            rows.scrollBy(0, 100_000);
            rows.scrollBy(0, -20);
            rows.scrollBy(0, 100_000);
            // Thirty-one entries are the title row plus all thirty departments.
            SignIn.await(() -> names(page(activity, 0)).size() >= 31);
            // This condition is never true, so the call only waits out its limit, letting any
            // duplicate page arrive before the exact count is checked.
            SignIn.await(1, () -> false);
            assertEquals(31, names(page(activity, 0)).size());
        } finally {
            new DepartmentDao().deleteDepartment(more);
        }
    }

    private static AddressFragment page(ContactsActivity activity, int index) {
        List<AddressFragment> pages = new ArrayList<>();
        for (Fragment host : activity.getSupportFragmentManager().getFragments())
            for (Fragment f : host.getChildFragmentManager().getFragments())
                if (f instanceof AddressFragment && f.getView() != null) pages.add((AddressFragment) f);
        // Returns null when fewer pages than index plus one have views yet.
        return pages.size() > index ? pages.get(index) : null;
    }

    /** The titles, departments and members that a page lists. */
    private static List<String> names(AddressFragment page) {
        List<String> names = new ArrayList<>();
        // A missing page gives an empty list, so waits can poll before the page exists.
        if (page == null) return names;
        RecyclerView rows = page.getView().findViewById(R.id.recycler_view);
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            AddressShowModel m = page.getData(i);
            if (m.getType() == AddressShowModel.DEPARTMENT) names.add(m.getDepartment().getDeptName());
            else if (m.getType() == AddressShowModel.CONTACT) names.add(m.getUser().getName());
            else if (m.getType() == 8) names.add(m.getTitle());
        }
        return names;
    }
}
