/*
 * Runs workflow forms end to end against the in-process OaServer. Each form is opened the way the
 * OA entry or a workflow list opens it, filled through the row EditTexts and sent with a button,
 * after which the test checks the instance that WorkflowRoutes recorded. Several tests switch the
 * session between mobile numbers so that the same instance is approved, sent back or read by
 * another user. The helpers share one order: open and wait for form rows, type, click, wait for
 * the activity to finish, then read the server state. The tall screen qualifier lets more form
 * rows be attached at once for row() to find by title.
 */
package com.melbevex.cloudoa.workflow.create;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.server.WorkflowRoutes;
import com.melbevex.cloudoa.workflow.asset.AssetListActivity;
import com.melbevex.cloudoa.workflow.enclousure.EnclouserActivity;
import com.melbevex.cloudoa.workflow.list.WorkFlowCreateListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CreateWorkFlowActivityTest {

    /** As main/oa/WorkFlowPresenter opens a WORK_FLOW entry of the OA tab (its value is the item id). */
    static CreateWorkFlowActivity openEntry(String value) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateWorkFlowActivity.class);
        intent.putExtra("work_flow_item_id", value);
        intent.putExtra("office_document", true);
        intent.putExtra("work_flow_title", "");
        intent.putExtra("office_document_title", "");
        // Going through shown means callers get the form only once its list has rows.
        return shown(Robolectric.buildActivity(CreateWorkFlowActivity.class, intent).setup().get());
    }

    static CreateWorkFlowActivity shown(CreateWorkFlowActivity a) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The helper waits for both an adapter and a first child, because row() only sees attached
        // children and would fail on a list that is still empty.
        SignIn.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return a;
    }

    /** The form row whose title is the text. */
    static View row(CreateWorkFlowActivity a, String title) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            // contentEquals compares the title against the CharSequence the TextView holds, so
            // only an exact match counts. Rows without a title view are skipped.
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(title + " not in " + Attendance.texts(list));
    }

    /**
     * Replaces the whole text of the row's content field. setText runs the field's TextWatchers,
     * so formulas and input limits react as they would to typing.
     */
    static void type(CreateWorkFlowActivity a, String title, String text) {
        ((EditText) row(a, title).findViewById(R.id.content)).setText(text);
    }

    /** A leave request from the OA entry, its reason and days filled in. */
    static CreateWorkFlowActivity leave(String reason, String days) throws InterruptedException {
        CreateWorkFlowActivity a = openEntry("leave");
        type(a, "请假事由", reason);
        type(a, "请假天数", days);
        return a;
    }

    /** Taps the add cell at the end of the row's list; the picker that it opens. */
    static Intent pick(CreateWorkFlowActivity a, RecyclerView list) {
        // The add cell is taken to be the last attached child. The picker is read back as the next
        // activity started for a result, so the test can answer it later through receiveResult.
        list.getChildAt(list.getChildCount() - 1).performClick();
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    static void click(CreateWorkFlowActivity a, int button) throws InterruptedException {
        a.findViewById(button).performClick();
        finished(a);
    }

    /** The screen closes once the stand-in has answered (a busy host may take a while). */
    static void finished(CreateWorkFlowActivity a) throws InterruptedException {
        // Makes at most four waits and stops as soon as the activity is finishing. If it never
        // finishes, the caller's later assertions fail rather than this loop.
        for (int i = 0; i < 4 && !a.isFinishing(); i++) SignIn.await(a::isFinishing);
    }

    static WorkflowRoutes.Ins last(OaServer server) {
        // Reads under the server's lock and takes the newest instance from the first entry of
        // WorkflowRoutes.INSTANCES. The tests rely on their own submission being the one appended
        // last.
        synchronized (server) {
            List<WorkflowRoutes.Ins> all = WorkflowRoutes.INSTANCES.values().iterator().next();
            return all.get(all.size() - 1);
        }
    }

    /** As main/oa/WorkFlowPresenter (and HomeFragment for type 2) opens a workflow list. */
    static WorkFlowCreateListActivity openList(int type) throws InterruptedException {
        // In the tests below, type 0 lists the user's own instances, 1 those copied to the user,
        // and 2 those awaiting the user's approval.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkFlowCreateListActivity.class).putExtra("type", type);
        WorkFlowCreateListActivity l = Robolectric.buildActivity(WorkFlowCreateListActivity.class, intent).setup().get();
        SignIn.await(() -> l.findViewById(R.id.loading_hint_view).getVisibility() != View.VISIBLE);
        return l;
    }

    /** Taps the list's first (newest) row of that name and opens the screen that the tap starts. */
    static CreateWorkFlowActivity openRow(WorkFlowCreateListActivity l, String name) throws InterruptedException {
        RecyclerView rows = Attendance.find(l.findViewById(R.id.recycler_view), RecyclerView.class);
        // Scans attached rows from the top for the first one whose texts contain the name. With no
        // match, the index runs past the attached children.
        int i = 0;
        while (!Attendance.texts(rows.getChildAt(i)).contains(name)) i++;
        rows.getChildAt(i).performClick();
        // The tap starts CreateWorkFlowActivity for a result, but Robolectric does not launch it.
        // Its intent is therefore replayed into a new activity built here.
        Intent next = shadowOf(l).getNextStartedActivityForResult().intent;
        return shown(Robolectric.buildActivity(CreateWorkFlowActivity.class, next).setup().get());
    }

    static void confirm() {
        // Idling the main looper lets the dialog opened by the preceding click appear before its
        // positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** 李娜 asks for leave from the OA entry; it is hers under 我发起的 and 张伟's to approve, which he does. */
    @Test
    public void leaveIsSubmittedAndApproved() throws Exception {
        OaServer server = OaServer.start();
        SignIn.session("13800000002");
        CreateWorkFlowActivity a = leave("回老家", "2");
        click(a, R.id.submit_button);
        WorkflowRoutes.Ins ins = last(server);
        // A submitted leave request carries status "0", and the typed reason is stored in the data
        // groups of the first step's first user.
        assertEquals("0", ins.status);
        assertTrue(ins.steps.get(0).users.get(0).dataGroups.toString().contains("回老家"));
        assertTrue(Attendance.texts(openList(0).findViewById(R.id.recycler_view)).contains(ins.name));

        SignIn.session("13800000001");
        WorkFlowCreateListActivity waiting = openList(2);
        assertEquals("待我审批的", waiting.getSupportActionBar().getTitle());
        // Opened from the to-approve list, the form shows the reason the starter typed.
        CreateWorkFlowActivity approve = openRow(waiting, ins.name);
        List<String> shown = Attendance.texts(approve.findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains("回老家"));
        type(approve, "审批意见", "同意，注意休息");
        click(approve, R.id.submit_button);
        // Approval moves both the instance and the approver's step user to status "1", and the
        // opinion is kept in that step's data groups.
        assertEquals("1", ins.status);
        assertEquals("1", ins.last().users.get(0).status);
        assertTrue(ins.last().users.get(0).dataGroups.toString().contains("注意休息"));
    }

    /** The form's operation field is worked out by its formula in the JavaScript runtime as the days are typed. */
    @Test
    public void operationFieldRunsItsFormula() throws Exception {
        SignIn.session("13800000002");
        CreateWorkFlowActivity a = openEntry("leave");
        type(a, "请假天数", "2.5");
        // Idling the main looper runs pending main-thread work from the text change before the
        // operation row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // For example, 2.5 days shows 20.00 hours, which is 8 hours a day formatted to two
        // decimals.
        assertEquals("[折合工时, 20.00小时]", Attendance.texts(row(a, "折合工时")).toString());
    }

    /** Days typed with a third decimal keep two: the third digit is taken back as it is typed. */
    @Test
    public void daysKeepTwoDecimals() throws Exception {
        SignIn.session("13800000002");
        CreateWorkFlowActivity a = openEntry("leave");
        EditText days = row(a, "请假天数").findViewById(R.id.content);
        // Each character is appended with the cursor at the end, as typing would do. The third
        // decimal 5 is taken back as it arrives, leaving 2.55.
        for (char c : "2.555".toCharArray()) {
            days.setSelection(days.length());
            days.getText().append(c);
        }
        assertEquals("2.55", days.getText().toString());
    }

    /** Saved as a draft, then submitted and recalled by 李娜 from her list: the stand-in keeps each state. */
    @Test
    public void draftIsSavedThenRecalled() throws Exception {
        OaServer server = OaServer.start();
        SignIn.session("13800000002");
        CreateWorkFlowActivity a = openEntry("leave");
        type(a, "请假事由", "搬家");
        // Temporary storage saves a draft with status "2" and the reason in the first step.
        click(a, R.id.temporary_storage_button);
        WorkflowRoutes.Ins ins = last(server);
        assertEquals("2", ins.status);
        assertTrue(ins.steps.get(0).users.get(0).dataGroups.toString().contains("搬家"));

        // Reopened from the user's own list, the draft is completed and submitted, which moves it
        // to status "0".
        CreateWorkFlowActivity again = openRow(openList(0), ins.name);
        type(again, "请假天数", "1");
        click(again, R.id.submit_button);
        assertEquals("0", ins.status);

        CreateWorkFlowActivity mine = openRow(openList(0), ins.name);
        mine.findViewById(R.id.revokeButton).performClick();
        // Revoking asks for confirmation first. Afterwards the instance is "8" and its steps are
        // cut back to the single start step, which has status "2".
        confirm();
        finished(mine);
        assertEquals("8", ins.status);
        assertEquals(1, ins.steps.size());
        assertEquals("2", ins.last().status);
    }

    /** 张伟 sends it back: the start step is 李娜's again, waiting for her. */
    @Test
    public void approverSendsItBack() throws Exception {
        OaServer server = OaServer.start();
        SignIn.session("13800000002");
        CreateWorkFlowActivity a = leave("看病", "1");
        click(a, R.id.submit_button);
        WorkflowRoutes.Ins ins = last(server);

        SignIn.session("13800000001");
        CreateWorkFlowActivity approve = openRow(openList(2), ins.name);
        approve.findViewById(R.id.back_button).performClick();
        // Sending back also asks for confirmation. Afterwards the instance and the approver's step
        // are "6", and a new last step for the starter is "0".
        confirm();
        finished(approve);
        assertEquals("6", ins.status);
        assertEquals("6", ins.steps.get(1).status);
        assertEquals("0", ins.last().status);

        SignIn.session("13800000002");
        // The returned form then shows up in the starter's to-approve list.
        assertTrue(Attendance.texts(openList(2).findViewById(R.id.recycler_view)).contains(ins.name));
    }

    /** A button field of the form (view type 15) shows its remark and submits with its function. */
    @Test
    public void buttonFieldSubmitsWithItsFunction() throws Exception {
        OaServer server = OaServer.start();
        SignIn.session("13800000002");
        CreateWorkFlowActivity a = openEntry("expense");
        TextView addAsset = row(a, "使用资产").findViewById(R.id.add_asset_view);
        assertEquals("添加", addAsset.getText().toString());
        addAsset.performClick();
        // The asset row's add view is checked only by the component it starts; the picker itself
        // is not run here.
        assertEquals(AssetListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        type(a, "报销事由", "差旅");
        type(a, "金额", "300");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Every attached row is searched for a button view titled 加急提交, and clicking it submits.
        // The recorded submitType is then "urgent".
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView b = list.getChildAt(i).findViewById(R.id.button_view);
            if (b != null && "加急提交".contentEquals(b.getText())) b.performClick();
        }
        finished(a);
        WorkflowRoutes.Ins ins = last(server);
        assertEquals("0", ins.status);
        assertEquals("urgent", ins.submitType);
    }

    /** 李娜 attaches a file through the file picker; 张伟 finds it in the approval's attachment list. */
    @Test
    public void attachmentReachesTheApprover() throws Exception {
        OaServer server = OaServer.start();
        SignIn.session("13800000002");
        CreateWorkFlowActivity a = leave("体检", "1");
        RecyclerView files = row(a, "附件").findViewById(R.id.recyclerView);
        Intent picker = pick(a, files);
        assertEquals(101, picker.getIntExtra("select_type", 0));
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "体检报告.txt");
        FileIOUtils.writeFileFromString(f, "一切正常");
        // what the picker hands back: its own extras and the chosen file
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(picker).putExtra("result_data", f));
        // The reply carries the picker's own extras plus the chosen File under result_data. The
        // row lists the file's name once the result has been handled.
        SignIn.await(() -> Attendance.texts(files).contains("体检报告.txt"));
        click(a, R.id.submit_button);

        SignIn.session("13800000001");
        CreateWorkFlowActivity approve = openRow(openList(2), last(server).name);
        // The attachment list is reached through the enclosure view of the approval-process row.
        // EnclouserActivity is then built from the intent that tap started.
        row(approve, "审批流程").findViewById(R.id.enclosureRootView).performClick();
        Intent list = shadowOf(approve).getNextStartedActivity();
        EnclouserActivity e = Robolectric.buildActivity(EnclouserActivity.class, list).setup().get();
        RecyclerView rows = e.findViewById(R.id.recycler_view);
        SignIn.await(() -> rows.getChildCount() > 0);
        // Twelve bytes is the UTF-8 length of the four characters written, three bytes each, shown
        // as 12.000B.
        assertEquals("[体检报告.txt, 12.000B]", Attendance.texts(rows.getChildAt(0)).toString());
    }

    /** 李娜 copies her leave to 赵敏 (抄送人); once 张伟 approves it, 赵敏 reads it from 抄送我的 with 已阅 and the stand-in holds it read. */
    @Test
    public void copiedUserReadsIt() throws Exception {
        OaServer server = OaServer.start();
        SignIn.session("13800000002");
        CreateWorkFlowActivity a = leave("婚假", "3");
        RecyclerView users = row(a, "抄送人").findViewById(R.id.recyclerView);
        Intent picker = pick(a, users);
        AddressShowModel zhaoMin = new AddressShowModel();
        zhaoMin.setType(1);
        // The copied user is looked up in the local UserDao by the id that the server data gives
        // for that mobile in enterprise e1. It is then sent back as an AddressShowModel of type 1.
        zhaoMin.setUser(new UserDao().getUserById(server.data.ents.get("e1").userByMobile("13800000004").id));
        ArrayList<AddressShowModel> picked = new ArrayList<>();
        picked.add(zhaoMin);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(picker).putParcelableArrayListExtra("result_data", picked));
        SignIn.await(() -> Attendance.texts(users).contains("赵敏"));
        click(a, R.id.submit_button);
        WorkflowRoutes.Ins ins = last(server);

        SignIn.session("13800000001");
        // The approver opens the instance from the to-approve list and submits it, approving
        // without an opinion.
        click(openRow(openList(2), ins.name), R.id.submit_button);

        SignIn.session("13800000004");
        CreateWorkFlowActivity copied = openRow(openList(1), ins.name);
        TextView readButton = copied.findViewById(R.id.read_button);
        assertTrue(readButton.isShown());
        assertEquals("已阅", readButton.getText().toString());
        readButton.performClick();
        confirm();
        finished(copied);
        // The last step's first user is the copied user, marked read with status "1".
        WorkflowRoutes.StepUser read = ins.last().users.get(0);
        assertEquals("赵敏", read.userName);
        assertTrue(read.read);
        assertEquals("1", read.status);
    }
}
