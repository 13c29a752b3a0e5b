/*
 * Runs the main screen on a tall 400 by 1000 dp configuration, after SignIn.session has set up a
 * logged-in user. It checks the tabs, the paging of message rows, the OA entries and the OA count
 * cards against the server and the local database. texts, tab, oa and entry find a tab's page by
 * the FragmentPagerAdapter tag and search its views, and tap and shows build on them. submitLeave
 * calls the workflow service directly, so counts change under a screen that is already showing.
 * endSession runs after each test.
 */
package com.melbevex.cloudoa.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.checkin.CheckInActivity;
import com.melbevex.cloudoa.attendance.track.collection.TrackCollectionActivity;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.data.remote.service.WorkFlowService;
import com.melbevex.cloudoa.dto.oa.EntryItem;
import com.melbevex.cloudoa.dto.oa.OaCategoryResp;
import com.melbevex.cloudoa.dto.workflow.CreateInstanceReq;
import com.melbevex.cloudoa.dto.workflow.QueryForm;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.meeting.video.list.ConferenceVideoListActivity;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.nexus.NexusActivity;
import com.melbevex.cloudoa.ocr.result.OcrListActivity;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.view.dialog.SystemDialog;
import com.melbevex.cloudoa.wake.service.ForegroundService;
import com.melbevex.cloudoa.webview.view.WebViewActivity;
import com.melbevex.cloudoa.workflow.create.CreateWorkFlowActivity;
import com.melbevex.cloudoa.workflow.document.list.DocumentListActivity;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        // Breadth-first walk: each shown TextView adds its text and a newline, and each ViewGroup
        // queues its children, so the output follows tree levels rather than screen order.
        while (!views.isEmpty()) {
            View v = views.poll();
            // isShown needs the view and all its ancestors to be visible, so text on hidden parts
            // is left out.
            if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('\n');
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return sb.toString();
    }

    /**
     * Selects the bottom item, waits, and returns the texts of the page the pager then shows; the
     * page is found by the pager's current item after the switch.
     */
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
        // The session must exist before the activity is built, because setup() runs onCreate at
        // once.
        SignIn.session("13800000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.await(() -> false);
        // the keep-alive service runs beside the main screen
        assertEquals(ForegroundService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // the stand-in's business push, over the main screen (an update that an earlier test
        // released on the shared stand-in may show after it)
        Dialog push = null;
        // Keeps the last SystemDialog among all dialogs shown; dialogs of other types are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof SystemDialog) push = d;
        assertTrue(push != null && push.isShowing());
        assertEquals("系统升级通知", ((TextView) push.findViewById(R.id.title_text_view)).getText().toString());

        String home = tab(activity, R.id.first_view);
        assertTrue(home, home.contains("公司年度总结大会顺利召开"));
        String address = tab(activity, R.id.address);
        assertTrue(address, address.contains("研发部"));
        String oa = tab(activity, R.id.oa);
        assertTrue(oa, oa.contains("请假"));
        String me = tab(activity, R.id.person);
        // The mobile 13800000001 shows with its middle four digits masked, as 138****0001.
        assertTrue(me, me.contains("手机：138****0001"));
        String message = tab(activity, R.id.message);
        assertTrue(message, message.contains("搜索"));
    }

    /** Forty more conversations: scrolling the message tab to its end brings the next fifteen once each. */
    @Test
    public void messageRowsPageInOnceEach() throws Exception {
        SignIn.session("13800000001");
        // Writes forty group-chat rows to the local message table before the screen opens; row i
        // gets user id g plus i, a title ending in i and minute i, so row 7 is at 10:07.
        for (int i = 0; i < 40; i++) {
            MessageListVO row = new MessageListVO();
            row.setUserID("g" + i);
            row.setType(MsgTypeEnum.GROUP_CHAT.getType());
            row.setTitle("讨论组" + i);
            row.setShowType(3);
            row.setDate(String.format("2023-01-01 10:%02d:00", i));
            new MainMessageDao().insertMessage(row);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(activity, R.id.message);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        RecyclerView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem()).getView().findViewById(R.id.recycler_view);
        // The first page holds 15 rows, so only part of the 40 is loaded at first.
        SignIn.await(() -> list.getAdapter().getItemCount() == 15);
        // measure and layout give the list a 480 by 200 pixel area, without which scrollBy has
        // nothing to move.
        list.measure(0, 0);
        list.layout(0, 0, 480, 200);
        // the end of the list comes twice before the next page is there
        list.scrollBy(0, 100_000);
        // Scrolling back 20 pixels and down again reaches the end a second time; if each arrival
        // at the end requested a page, the count would go past 30.
        list.scrollBy(0, -20);
        list.scrollBy(0, 100_000);
        SignIn.await(() -> list.getAdapter().getItemCount() >= 30);
        // A further short wait lets any duplicate load arrive, so the assert can tell exactly 30
        // from 45.
        SignIn.await(1, () -> false);
        assertEquals(30, list.getAdapter().getItemCount());
    }

    @After
    public void endSession() {
        SignIn.end();
    }

    /** The OA tab, selected. */
    static View oa(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.oa);
        // Idling the main looper runs the tab switch's posted work without a timed wait.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem()).getView();
    }

    /** The OA tab's entry (or count card) of that name, or null. */
    static View entry(View v, String name) {
        // Only a view with id root_view counts as an entry, matched on its title_view text; the
        // search is depth-first and returns the first match.
        TextView title = v.getId() == R.id.root_view ? v.findViewById(R.id.title_view) : null;
        if (title != null && name.contentEquals(title.getText())) return v;
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View e = entry(((ViewGroup) v).getChildAt(i), name);
            if (e != null) return e;
        }
        return null;
    }

    /**
     * Waits until the entry exists, since the OA page fills in after loading, then clicks it and
     * returns the next started intent, or null if nothing was started.
     */
    static Intent tap(MainActivity main, View oa, String name) throws InterruptedException {
        SignIn.await(() -> entry(oa, name) != null);
        entry(oa, name).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Each entry of the OA tab opens its screen; the payroll once the pattern lock (when on) is drawn. */
    @Test
    public void oaEntriesOpenTheirScreens() throws Exception {
        SignIn.session("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View oa = oa(main);
        // Each pair is an entry title and the screen it must start; both check-in entries open
        // CheckInActivity.
        Object[][] entries = {{"签到", CheckInActivity.class}, {"外勤签到", CheckInActivity.class}, {"轨迹", TrackCollectionActivity.class},
                {"视频会议", ConferenceVideoListActivity.class}, {"OCR", OcrListActivity.class}, {"公文", DocumentListActivity.class},
                {"发文", CreateWorkFlowActivity.class}, {"企业官网", WebViewActivity.class}};
        for (Object[] e : entries)
            assertEquals((String) e[0], ((Class<?>) e[1]).getName(), tap(main, oa, (String) e[0]).getComponent().getClassName());

        // With both pattern-lock flags on in the login row, the payroll entry must first start
        // NexusActivity.
        new LoginUserDao().updateBooleanColumn("nexus_open_", true);
        new LoginUserDao().updateBooleanColumn("nexus_payroll_open_", true);
        Intent lock = tap(main, oa, "工资条");
        assertEquals(NexusActivity.class.getName(), lock.getComponent().getClassName());
        // The lock request is answered with RESULT_OK and result_unlock true, after which the
        // payroll screen must be started.
        shadowOf(main).receiveResult(lock, Activity.RESULT_OK, new Intent().putExtra("result_unlock", true));
        Intent payroll = shadowOf(main).getNextStartedActivity();
        assertEquals(UrlConstants.PAYROLL, ((EntryItem) payroll.getParcelableExtra("data")).getValue());
    }

    /** A leave of the signed-in user, created and submitted through the app's workflow service. */
    static QueryForm submitLeave() {
        // Creates a leave instance and copies its id, item id and the first step's first user's
        // data groups into a form, then submits it. blockingFirst makes each call synchronous, and
        // the returned form lets a later submit act on the same instance.
        WorkFlowService flow = RetrofitUtils.getRetrofit().create(WorkFlowService.class);
        WorkFlowInstance ins = flow.createInstance(new CreateInstanceReq("leave")).blockingFirst().data;
        QueryForm form = new QueryForm();
        form.setInstanceId(ins.getId());
        form.setItemId(ins.getItemId());
        form.setDataGroups(ins.getSteps().get(0).getUsers().get(0).getDataGroups());
        flow.submitStep(form).blockingFirst();
        return form;
    }

    /** The count card shows n after the refresh that the app broadcasts on a workflow change. */
    static void shows(View oa, String card, long n) throws InterruptedException {
        // Sends the same refresh action that the app broadcasts on a workflow change.
        oa.getContext().sendBroadcast(new Intent("oa_msg_count_refresh"));
        // Waits until the card exists and its count text equals n, then asserts again so a
        // mismatch fails with the actual text.
        SignIn.await(() -> entry(oa, card) != null && String.valueOf(n).contentEquals(
                ((TextView) entry(oa, card).findViewById(R.id.message_num_view)).getText()));
        assertEquals(String.valueOf(n), ((TextView) entry(oa, card).findViewById(R.id.message_num_view)).getText().toString());
    }

    /** 张伟's count cards: 我发起的 grows with his submit, 待我审批 shrinks as he approves 李娜's leave. */
    @Test
    public void oaCountsFollowSubmitAndApproval() throws Exception {
        // The other mobile's user submits a leave first, giving the signed-in user one more item
        // to approve.
        SignIn.session("13800000002");
        QueryForm hers = submitLeave();
        SignIn.session("13800000001");
        View oa = oa(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Counts read before the user's own submit form the baseline; for example, a launch count
        // of 3 must become 4, and a process count of 2 must become 1.
        OaCategoryResp before = RetrofitUtils.getRetrofit().create(OaService.class).getCategoryList().blockingFirst().data;
        submitLeave();
        shows(oa, "我发起的", before.getLaunchCount() + 1);
        // The other user's form is resubmitted under the current session with its data groups
        // cleared; the pending count must then drop by one.
        hers.setDataGroups(null);
        RetrofitUtils.getRetrofit().create(WorkFlowService.class).submitStep(hers).blockingFirst();
        shows(oa, "待我审批", before.getProcessCount() - 1);
    }
}
