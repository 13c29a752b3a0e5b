package com.melbevex.cloudoa.communication.service;

import com.google.gson.JsonObject;
import com.melbevex.cloudoa.data.local.database.dao.MessageDao;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.message.Messaging;
import com.melbevex.cloudoa.message.Pushes;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DisposeMessageServiceTest {

    /** A message that comes again with the same fingerprint is stored once (赵敏, whose kept copy troubles no other test). */
    @Test
    public void sameFingerprintIsStoredOnce() throws Exception {
        GroupSession a = Messaging.as("13800000004");
        String aId = a.signIn.ent.userId, bId = a.userId("13800000002");
        int before = new MessageDao().queryMessageByUserID(bId, 0, 0, 100).size();
        JsonObject m = Pushes.chat(bId, aId, "只存一次");
        m.addProperty("fingerPrint", "fp-once");
        a.server.im.push(aId, m.deepCopy());
        a.server.im.push(aId, m.deepCopy());
        // the second is not acked, so the relay keeps it
        SignIn.await(20, () -> a.server.im.kept(aId).size() == 1 && new MessageDao().queryMessageByUserID(bId, 0, 0, 100).size() > before);
        assertEquals(before + 1, new MessageDao().queryMessageByUserID(bId, 0, 0, 100).size());
    }
}
