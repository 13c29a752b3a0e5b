/*
 * Checks how offline and live pushes reach the message tab and the notice list screen, and how
 * that screen pages approvals. The first test starts the server by logging in a different seeded
 * user and lets the relay keep a chat and a workflow for the absent user. It then logs that user
 * in and reads the local tables and the notice list. The second test seeds approvals straight into
 * the server's workflow store and scrolls through them.
 */
package com.melbevex.cloudoa.message.notice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.MessageDao;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.message.Messaging;
import com.melbevex.cloudoa.message.Pushes;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.server.WorkflowRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    /** What waited offline (a chat and a workflow) comes as one batch at login; a notice pushed live follows; the message tab and the notice list show them. */
    @Test
    public void offlineBatchAndPushesReachTheListsAndTheNoticeList() throws Exception {
        // the phone was last used by 赵敏, so 张伟 is offline
        OaServer server = Messaging.as("13800000004").server;
        // Both ids come from the seeded enterprise "e1". The relay keeps the pushes below because
        // this user is not logged in.
        String aId = server.data.ents.get("e1").userByMobile("13800000001").id;
        String bId = server.data.ents.get("e1").userByMobile("13800000002").id;
        server.im.push(aId, Pushes.chat(bId, aId, "下午有空吗"));
        server.im.push(aId, Pushes.workflow("李娜的请假"));

        GroupSession a = Messaging.as("13800000001");
        // The kept list empties once the login batch has been taken and stored.
        SignIn.await(20, () -> server.im.kept(aId).isEmpty());
        assertEquals("下午有空吗", new MessageDao().queryMessageByUserID(bId, 0, 0, 20).get(0).getMessageContent());
        // The workflow push becomes a show type 1 row with a fixed text and a count of 1, not the
        // instance name.
        MessageListVO approval = new MainMessageDao().queryMainMessageByShowType(1).get(0);
        assertEquals("您有新的待处理审批单", approval.getMessageContent());
        assertEquals(1, (int) approval.getMsgNum());
        assertEquals(1, (int) new MainMessageDao().queryChatMainMessage(bId).getMsgNum());

        // Pushed while the user is online, so it is delivered live rather than kept.
        server.im.push(aId, Pushes.notice("关于元旦放假的通知", "/cms/mobile/detail.html?id=9"));
        SignIn.await(20, () -> server.im.kept(aId).isEmpty());
        MessageListVO notices = new MainMessageDao().queryMainMessageByShowType(2).get(0);
        assertEquals("您有1条公告，待查看", notices.getMessageContent());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class);
        // Show type 2 selects the notices; the approval test below opens the same screen with 1.
        intent.putExtra("showType", 2);
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        SignIn.await(20, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // the welcome notice of the first login, and the notice
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        // Only the laid-out children are read, and the 800-pixel layout above gives room for both.
        for (int i = 0; i < list.getChildCount(); i++)
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.title_view)).getText() + "：" + ((TextView) list.getChildAt(i).findViewById(R.id.content_view)).getText());
        assertTrue(shown.toString(), shown.contains("公告：关于元旦放假的通知"));
    }

    /** Twelve approvals wait: the list shows the first page, and scrolling to its end brings the rest once each. */
    @Test
    public void approvalsPageInOnceEach() throws Exception {
        OaServer server = OaServer.start();
        // 赵敏 approves nothing that other tests create
        SignIn me = SignIn.as("13800000004");
        // The instance lists sit in a static map shared with the running server and keyed by
        // enterprise, so what is added here is seen by its routes.
        List<WorkflowRoutes.Ins> all = WorkflowRoutes.INSTANCES.computeIfAbsent(server.data.ents.get("e1"), e -> new ArrayList<>());
        List<WorkflowRoutes.Ins> added = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            WorkflowRoutes.Ins ins = new WorkflowRoutes.Ins();
            ins.id = "n" + i;
            ins.name = "请假-" + i;
            ins.status = "0";
            ins.type = 1;
            ins.updateTime = "2024-01-01 10:00:00";
            // Each instance gets one pending step whose one user is the signed-in user, so all
            // twelve are expected to wait on him.
            WorkflowRoutes.Step step = new WorkflowRoutes.Step();
            step.status = "0";
            WorkflowRoutes.StepUser user = new WorkflowRoutes.StepUser();
            user.userId = me.ent.userId;
            step.users.add(user);
            ins.steps.add(step);
            added.add(ins);
        }
        all.addAll(added);
        // the server outlives the test, so the added approvals go again at its end
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class);
            intent.putExtra("showType", 1);
            NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // The first page is expected to hold 10 of the 12.
            SignIn.await(20, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            list.measure(0, 0);
            list.layout(0, 0, 480, 200);
            // the end of the list comes twice before the next page is there
            list.scrollBy(0, -100_000);
            list.scrollBy(0, 20);
            list.scrollBy(0, -100_000);
            SignIn.await(20, () -> list.getAdapter().getItemCount() >= 12);
            // Only lets time pass before the check. One page gives 10 + 2 = 12; a repeated page
            // would give 14.
            SignIn.await(1, () -> false);
            assertEquals(12, list.getAdapter().getItemCount());
        } finally {
            // Removing the same objects leaves the shared store as it was for later tests.
            all.removeAll(added);
        }
    }
}
