/*
 * Exercises CreateGroupActivity in its create mode and in its settings mode against OaServer. In
 * create mode the screen has two rows: the member list in row 0 and the name field in row 1. In
 * settings mode, opened by settings(), it has twelve rows, with the rename row at position 2 and
 * the bottom confirm button at position 11. The static helpers lay lists out so their view holders
 * exist, reach the nested member list, seed local chat history and click through the confirm
 * dialog. After each test, SignIn.end runs.
 */
package com.melbevex.cloudoa.group.create;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity;
import com.melbevex.cloudoa.data.local.database.dao.MessageDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.function.text.InputActivity;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.model.MessageDO;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.server.GroupRoutes;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateGroupActivityTest {

    @After
    public void end() throws Exception {
        SignIn.end();
    }

    /**
     * Measures and lays out the list at 1080 by 4000 pixels, so that the rows the tests reach are
     * bound. It returns the same list for chaining.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * The member list is a RecyclerView nested inside the first row of the outer list. The outer
     * list must be laid out before the inner one can be found, and the inner one before its cells
     * exist.
     */
    static RecyclerView members(Activity activity) {
        RecyclerView rows = laidOut(activity.findViewById(R.id.recycler_view));
        return laidOut(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView));
    }

    /**
     * With edit and a group_id the activity shows that group's settings. Waiting for exactly
     * twelve rows makes sure the group's details have loaded before any click.
     */
    static Activity settings(String groupId) throws InterruptedException {
        Intent intent = new Intent().putExtra("edit", true).putExtra("group_id", groupId).putExtra("compliant", true);
        Activity activity = Robolectric.buildActivity(CreateGroupActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 12);
        return activity;
    }

    /**
     * Writes one chat message into the local database with the group id as both its user id and
     * its sender. The disband and quit tests can then check that it is deleted.
     */
    static void historyOf(String groupId) {
        MessageDO message = new MessageDO();
        message.setUserID(groupId);
        message.setSendUserID(groupId);
        message.setType("1");
        message.setMessageContent("大家好");
        message.setDate(new Date());
        message.setReceiverType(1);
        new MessageDao().insertMessage(message);
    }

    /**
     * Clicks the button in the given row and accepts the AlertDialog it opens with its positive
     * button. It then waits until the activity finishes.
     */
    static void confirm(Activity activity, int row) throws InterruptedException {
        RecyclerView rows = laidOut(activity.findViewById(R.id.recycler_view));
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.button_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.await(activity::isFinishing);
    }

    /** From the group list's add menu: two members picked, a name typed, confirmed; the server holds the group. */
    @Test
    public void groupIsCreatedWithThePickedMembers() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        // Built with an empty intent, the activity is in create mode with two rows.
        Activity activity = Robolectric.buildActivity(CreateGroupActivity.class, new Intent()).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // Position 1 of the member list opens SelectContactsActivity for a result.
        members(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(SelectContactsActivity.class.getName(), pick.getComponent().getClassName());
        // Builds the picker's answer as contact models of two seeded users, taken from the local
        // user table.
        ArrayList<AddressShowModel> picked = new ArrayList<>();
        for (String mobile : new String[]{"13800000002", "13800000003"}) {
            AddressShowModel model = new AddressShowModel();
            model.setType(AddressShowModel.CONTACT);
            model.setUser(new UserDao().getUserById(session.userId(mobile)));
            picked.add(model);
        }
        // The request's position extra is passed back unchanged in the result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("position", pick.getIntExtra("position", -1)).putParcelableArrayListExtra("result_data", picked));
        // The count reads three: the creator plus the two picked users.
        SignIn.await(() -> "3人".equals(((TextView) laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_size)).getText().toString()));
        ((EditText) laidOut(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name_edit)).setText("项目群");
        shadow.clickMenuItem(R.id.make_sure);
        // Creating is asynchronous, so the test waits for the screen to finish before looking at
        // the server.
        SignIn.await(activity::isFinishing);

        GroupRoutes.Group group = null;
        for (GroupRoutes.Group g : session.groups().groups.values()) if (g.name.equals("项目群")) group = g;
        // Members keep their order: the creator first, then the picks in the order they were
        // returned.
        assertEquals(Arrays.asList(session.signIn.ent.userId, session.userId("13800000002"), session.userId("13800000003")),
                new ArrayList<>(group.members.keySet()));
        // The creator is stored with member value 1.
        assertEquals(1, (int) group.members.get(session.signIn.ent.userId));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    /** Fewer than three members: the hint shows, nothing is sent, the screen stays. */
    @Test
    public void tooFewMembersAreRefusedBeforeSending() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        // Counting groups first lets the last check prove that no group was added.
        int before = session.groups().groups.size();
        Activity activity = Robolectric.buildActivity(CreateGroupActivity.class, new Intent()).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        ((EditText) laidOut(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name_edit)).setText("两人群");
        shadowOf(activity).clickMenuItem(R.id.make_sure);
        // Waits for a toast to appear before reading its text through SignIn.toast.
        SignIn.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("群成员不能少于3人", SignIn.toast());
        assertEquals(before, session.groups().groups.size());
        assertFalse(activity.isFinishing());
    }

    /** The admin renames the group through InputActivity and removes a member in delete mode. */
    @Test
    public void adminRenamesAndRemovesAMember() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        // The group has four members: the creator, then three seeded users in the given order.
        // This fixes their positions in the member list below.
        String groupId = session.group("改名测试群", "13800000002", "13800000003", "13800000004");
        Activity activity = settings(groupId);
        RecyclerView rows = laidOut(activity.findViewById(R.id.recycler_view));

        // Row 2 opens InputActivity for the new name.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent input = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(InputActivity.class.getName(), input.getComponent().getClassName());
        // The new name comes back under result_data, the key InputActivity answers with.
        shadow.receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("result_data", "新项目群"));
        SignIn.await(() -> "新项目群".equals(((TextView) laidOut(rows).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content_view)).getText().toString()));
        // The rename has reached the server as well as the screen.
        assertEquals("新项目群", session.groups().groups.get(groupId).name);

        // members, add, remove: the remove cell turns delete mode on
        members(activity).findViewHolderForAdapterPosition(5).itemView.performClick();
        // Position 3 holds the last mobile given to group(), so its delete view removes that user
        // and leaves three members.
        members(activity).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.delete_view).performClick();
        SignIn.await(() -> session.groups().groups.get(groupId).members.size() == 3);
        assertFalse(session.groups().groups.get(groupId).members.containsKey(session.userId("13800000004")));
    }

    /** The admin disbands the group: gone from the server, its chat history gone from the phone. */
    @Test
    public void disbandingRemovesTheGroupAndItsHistory() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        String groupId = session.group("解散测试群", "13800000002", "13800000003");
        historyOf(groupId);
        Activity activity = settings(groupId);

        // Row 11 confirms; for the signed-in creator, whose member value is 1, it disbands the
        // group.
        confirm(activity, 11);
        assertNull(session.groups().groups.get(groupId));
        // The local history seeded earlier is deleted as well.
        assertTrue(new MessageDao().queryMessageByUserID(groupId, 0, 0, 10).isEmpty());
    }

    /** A member quits: no longer in the group, its chat history gone from the phone. */
    @Test
    public void quittingRemovesTheMemberAndTheHistory() throws Exception {
        GroupSession session = GroupSession.as("13800000001");
        // The group is put straight into the server's map so that another user holds member value
        // 1 and the signed-in user holds 0.
        GroupRoutes.Group group = new GroupRoutes.Group();
        group.id = "g-quit";
        group.entId = session.signIn.ent.entId;
        group.name = "退出测试群";
        group.members.put(session.userId("13800000002"), 1);
        group.members.put(session.signIn.ent.userId, 0);
        group.members.put(session.userId("13800000003"), 0);
        session.groups().groups.put(group.id, group);
        historyOf(group.id);
        Activity activity = settings(group.id);

        // For the signed-in user, who holds member value 0 here, row 11 quits the group.
        confirm(activity, 11);
        // The server removes the member from this same Group object, which the test still holds.
        assertFalse(group.members.containsKey(session.signIn.ent.userId));
        assertTrue(new MessageDao().queryMessageByUserID(group.id, 0, 0, 10).isEmpty());
    }
}
