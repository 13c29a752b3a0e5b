/*
 * Round-trips the phone book through the server's contacts backup. A contact is added to a
 * registered contacts provider, PhoneContactsActivity backs it up through its popup menu, and the
 * test checks the backup count and the vCard file stored under the backup's file id. A second,
 * empty provider is then registered, RecoverActivity restores the backup after its confirm dialog,
 * and the provider is queried for the contact. popupItem and find locate the popup's list in the
 * newest window and click one of its items.
 */
package com.melbevex.cloudoa.contacts.phone;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.contacts.HostProvider;
import com.melbevex.cloudoa.contacts.Session;
import com.melbevex.cloudoa.contacts.phone.contacts.PhoneContactsActivity;
import com.melbevex.cloudoa.contacts.phone.recover.RecoverActivity;
import com.melbevex.cloudoa.server.ContactsRoutes;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.OcrFileRoutes;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneContactsBackupTest {

    @After
    public void endSession() {
        SignIn.end();
    }

    /** The phone book goes to the stand-in as a vCard; on an emptied phone the backup brings it back. */
    @Test
    public void backedUpContactIsRecovered() throws Exception {
        // ContactsRoutes wraps the started server, and the test reads its backups map keyed by
        // user id.
        ContactsRoutes server = ContactsRoutes.of(OaServer.start());
        // The session's user id is the key the backup is stored under.
        String userId = SignIn.session("13800000001").ent.userId;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        // Registers a contacts provider and puts one contact, with name and number, into it.
        HostProvider.register().addContact("王五", "13900000009");

        Activity contacts = Robolectric.buildActivity(PhoneContactsActivity.class).setup().get();
        ListView list = contacts.findViewById(R.id.listview);
        // Waits for the list to show that single contact before opening the menu.
        Session.waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(contacts).clickMenuItem(R.id.bar_add);
        popupItem(0); // 备份通讯录
        Session.waitFor(() -> server.backups.containsKey(userId));
        List<Map<String, Object>> backups = server.backups.get(userId);
        // The recorded count is 1, matching the one contact in the provider.
        assertEquals(1, backups.get(0).get("contactsCount"));
        // The file is fetched by the fileId recorded with the backup and decoded as UTF-8, so the
        // Chinese name can be compared.
        String vcf = new String(OcrFileRoutes.of(OaServer.start()).files.get(backups.get(0).get("fileId")).bytes(), StandardCharsets.UTF_8);
        assertTrue(vcf, vcf.contains("王五") && vcf.contains("13900000009"));
        // The success toast follows the upload, so waiting for it keeps the restore from
        // overlapping the backup.
        Session.waitFor(() -> "备份成功".equals(SignIn.toast()));

        // Registering again gives a provider without contacts; the reference is kept to query it
        // after the restore.
        HostProvider phone = HostProvider.register(); // a phone without contacts
        Activity recover = Robolectric.buildActivity(RecoverActivity.class).setup().get();
        RecyclerView rows = recover.findViewById(R.id.recyclerView);
        Session.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the backup row brings up a confirm dialog, and idling lets it show.
        shadowOf(Looper.getMainLooper()).idle();
        // android.R.id.button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Session.waitFor(() -> "恢复完成".equals(SignIn.toast()));
        // Phone rows hold the name in display_name and the number in data1; try-with-resources
        // closes the cursor.
        try (Cursor c = phone.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{"display_name", "data1"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("王五", c.getString(0));
            assertEquals("13900000009", c.getString(1));
        }
    }

    /** Clicks an item of the support PopupMenu, whose list shows in a window of its own. */
    private static void popupItem(int position) {
        // Idles first so the popup's window has been added before the windows are listed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE));
        List<View> views = wm.getViews();
        // The popup is taken to be the last window added, and its list is searched for inside it.
        ListView lv = find(views.get(views.size() - 1));
        // Passing a null view still dispatches the click to the list's listener with the position
        // and the adapter's id for it.
        lv.performItemClick(null, position, lv.getAdapter().getItemId(position));
        // Idles again so work the click posts to the main looper runs before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first ListView met, or null when the tree has none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
