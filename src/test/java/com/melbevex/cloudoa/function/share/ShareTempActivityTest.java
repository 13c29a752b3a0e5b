/*
 * Shares a link into a group chat. ShareTempActivity takes a ShareReq left in CacheMemoryUtils and
 * asks GroupListActivity in select mode for a group. After the result it sends the share as a
 * message, which the test finds among what the IM side of the server kept for a member.
 */
package com.melbevex.cloudoa.function.share;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.google.gson.JsonObject;
import com.melbevex.cloudoa.dto.group.GroupResp;
import com.melbevex.cloudoa.dto.share.ShareReq;
import com.melbevex.cloudoa.group.GroupSession;
import com.melbevex.cloudoa.group.list.GroupListActivity;
import com.melbevex.cloudoa.message.Messaging;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTempActivityTest {

    @Test
    public void linkIsSharedIntoTheChosenGroup() throws Exception {
        GroupSession s = Messaging.as("13800000001");
        String groupId = s.group("活动群", "13800000002", "13800000003");
        String lina = s.userId("13800000002");
        // Messages already kept for that member are counted, so the shared one is found at index
        // before.
        int before = s.server.im.kept(lina).size();
        // what JavaScriptInterface.shareUrl leaves for it: a share to a group (type "2")
        CacheMemoryUtils.getInstance().put(ShareTempContract.REQUEST_DATA,
                new ShareReq("2", "年会报名", "点击报名参加年会", "http://127.0.0.1/cms/signup.html", "icon-1", "image-1"));
        ShareTempActivity activity = Robolectric.buildActivity(ShareTempActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareTempActivity.class)).setup().get();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GroupListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("SELECT_STATUS", false));
        // what the group list hands back in select mode
        GroupResp group = new GroupResp();
        group.setId(groupId);
        group.setName("活动群");
        List<GroupResp> chosen = new ArrayList<>();
        chosen.add(group);
        // The chosen groups also travel through the cache under result_data, so the result Intent
        // itself is empty.
        CacheMemoryUtils.getInstance().put("result_data", chosen);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        // The activity finishes as soon as the group is chosen, before the message has arrived.
        assertTrue(activity.isFinishing());

        SignIn.await(20, () -> s.server.im.kept(lina).size() > before);
        JsonObject data = s.server.im.kept(lina).get(before).getAsJsonObject("data");
        assertEquals(groupId, data.get("receiveUserID").getAsString());
        // The message goes to the group id, with type "4" and the share serialised as JSON in its
        // data string.
        assertEquals("4", data.get("type").getAsString());
        assertTrue(data.get("data").getAsString().contains("\"title\":\"年会报名\""));
    }
}
