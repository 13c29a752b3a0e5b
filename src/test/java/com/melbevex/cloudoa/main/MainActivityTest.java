package com.melbevex.cloudoa.main;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.wake.service.ForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayDeque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Behind the start: the main screen's five tabs show the server's and the synced database's data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class MainActivityTest {

    /** The texts under a view, one a line. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('\n');
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return sb.toString();
    }

    static String tab(MainActivity activity, int id) throws InterruptedException {
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(id);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        SignIn.await(() -> false);
        // FragmentPagerAdapter's tag for the page shown
        return texts(activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem()).getView());
    }

    @Test
    public void fiveTabsShowTheirData() throws Exception {
        SignIn.session("13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.await(() -> false);
        // the keep-alive service runs beside the main screen
        assertEquals(ForegroundService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        String home = tab(activity, R.id.first_view);
        assertTrue(home, home.contains("公司年度总结大会顺利召开"));
        String address = tab(activity, R.id.address);
        assertTrue(address, address.contains("研发部"));
        String oa = tab(activity, R.id.oa);
        assertTrue(oa, oa.contains("请假"));
        String me = tab(activity, R.id.person);
        assertTrue(me, me.contains("手机：138****0001"));
        String message = tab(activity, R.id.message);
        assertTrue(message, message.contains("搜索"));
    }
}
