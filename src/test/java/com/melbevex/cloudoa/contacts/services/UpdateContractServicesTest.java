/*
 * Runs the contacts update service against the test server with a token login and checks that the
 * downloaded package ends up in the local department and user tables. The listener stores the
 * version string on completion or a "failed: " message on failure. The loop idles the main looper
 * and sleeps 10 ms up to 500 times, about five seconds, until one of them is set, and the update
 * is stopped before the asserts.
 */
package com.melbevex.cloudoa.contacts.services;

import android.os.Looper;

import com.melbevex.cloudoa.data.local.database.dao.DepartmentDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateContractServicesTest {

    /** Login with token, then the zipped, AES-encrypted EntUpgrade from entUrl goes into the tables. */
    @Test
    public void contactsPackageLandsInTheDatabase() throws Exception {
        OaServer server = OaServer.start();
        SignIn s = SignIn.token("13800000002");
        // A one-element array lets the anonymous listener write a result the test method can read.
        String[] result = new String[1];
        UpdateContractServices.getInstance().setUpdateContractListener(new UpdateContractServices.UpdateContractListener() {
            public void onComplete(String entVersion) { result[0] = entVersion; }
            public void onFailed(String msg) { result[0] = "failed: " + msg; }
            public void onProcessUpdate(int percent) { }
        });
        UpdateContractServices.getInstance().updateContractWithToken(s.token.token, s.ent.entId, s.ent.userId, "");
        // Idling runs callbacks posted to the main thread, and the sleep gives the service's
        // background work time to move on.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        UpdateContractServices.getInstance().stopUpdate();
        // On success the result is the server's version for this enterprise; a failure leaves the
        // "failed: " text in the assertion output.
        assertEquals(String.valueOf(server.data.ents.get(s.ent.entId).version), result[0]);

        // Queried with an empty string, the first department is expected to be the company with
        // size 4.
        List<Department> top = new DepartmentDao(s.ent.userId).queryDepartments("");
        assertEquals("云途科技有限公司", top.get(0).getDeptName());
        assertEquals(4, top.get(0).getSize());
        // The user is looked up by mobile in the same user-scoped database the service filled.
        assertEquals("赵敏", new UserDao(s.ent.userId).getUserAllByPhoneNumber("13800000004").getName());
    }
}
