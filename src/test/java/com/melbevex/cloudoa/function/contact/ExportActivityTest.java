/*
 * Drives ExportActivity with contact permissions granted. On start it asks SelectContactsActivity
 * for colleagues, and the test returns two users found by phone number in the local user table. It
 * then waits for the activity to finish and checks the success toast, and that each user now has a
 * raw contact in the phone's contacts under the user's number and name.
 */
package com.melbevex.cloudoa.function.contact;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melbevex.cloudoa.contacts.HostProvider;
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity;
import com.melbevex.cloudoa.data.local.database.dao.PhoneContactDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExportActivityTest {

    /**
     * Wraps the user stored locally for a mobile as a CONTACT entry, the shape the selection
     * screen returns.
     */
    private static AddressShowModel contact(String mobile) {
        AddressShowModel m = new AddressShowModel();
        m.setType(AddressShowModel.CONTACT);
        m.setUser(new UserDao().getUserAllByPhoneNumber(mobile));
        return m;
    }

    @Test
    public void pickedColleaguesLandInThePhoneContacts() throws Exception {
        SignIn.session("13800000001");
        HostProvider.register();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before setup, so starting the activity alone already leads
        // to the pick request checked next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // as AddressGroupFragment starts it
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class, new Intent(app, ExportActivity.class)).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectContactsActivity.class.getName(), pick.intent.getComponent().getClassName());

        ArrayList<AddressShowModel> chosen = new ArrayList<>();
        chosen.add(contact("13800000002"));
        chosen.add(contact("13800000003"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_data", chosen));
        SignIn.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("保存成功", SignIn.toast());
        // An id above -1 means a raw contact with that number and name was found.
        assertTrue(new PhoneContactDao().getRawContractId(app, "13800000002", "李娜") > -1);
        assertTrue(new PhoneContactDao().getRawContractId(app, "13800000003", "王强") > -1);
    }
}
