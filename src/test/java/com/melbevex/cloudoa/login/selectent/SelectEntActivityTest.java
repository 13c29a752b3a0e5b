package com.melbevex.cloudoa.login.selectent;

import android.content.Intent;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.main.MainActivity;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.model.SelectEndShowModel;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The one enterprise of the login is taken at once: its contacts are synced, then the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SelectEntActivityTest {

    @Test
    public void firstSyncThenMainScreen() throws Exception {
        // a sync that an earlier screen of this JVM left running would be refused as "in progress"
        UpdateContractServices.getInstance().stopUpdate();
        SignIn s = SignIn.token("13800000002");
        // the first login of this user on the device: no login row of an earlier test's sync
        new LoginUserDao().deleteByUserId(s.ent.userId);
        // as LoginPresenter starts it
        SelectEndShowModel ent = new SelectEndShowModel();
        ent.setEntInfo(s.ent);
        ent.setSelect(true);
        ArrayList<SelectEndShowModel> datas = new ArrayList<>();
        datas.add(ent);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectEntActivity.class)
                .putExtra("datas", datas)
                .putExtra("token", s.token.token)
                .putExtra("refreshToken", s.token.refreshToken);
        SelectEntActivity activity = Robolectric.buildActivity(SelectEntActivity.class, intent).setup().get();

        // the sync downloads and unpacks the contacts package: up to 30 s on a busy machine
        Intent[] next = new Intent[1];
        for (int i = 0; i < 6 && next[0] == null; i++) {
            SignIn.await(() -> (next[0] = shadowOf(activity).peekNextStartedActivity()) != null);
        }
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        LoginUser login = new LoginUserDao().getLoginUser();
        assertEquals(s.ent.userId, login.getUserId());
        assertEquals(s.token.token, login.getToken());
        assertEquals("李娜", MyApplication.getInstance().getCurrentUser().getName());
        assertNotNull(new UserDao(login.getUserId()).getUserAllById(login.getUserId()));
    }
}
