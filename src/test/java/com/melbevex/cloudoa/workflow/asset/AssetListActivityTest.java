/*
 * Tests AssetListActivity, the picker that a form's asset field opens, against the assets the
 * in-process OaServer seeds for the enterprise of the session. The selection travels through
 * CacheMemoryUtils under the "assets" key, so each test puts an empty list there before starting
 * the activity and reads the picks back from it. One test filters by category and confirms a pick.
 * The other enlarges the server's asset list to check that reaching the end of the list twice
 * loads page two only once.
 */
package com.melbevex.cloudoa.workflow.asset;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.dto.asset.Asset;
import com.melbevex.cloudoa.server.OaData;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.server.WorkflowRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssetListActivityTest {

    /**
     * Collects the text of the view with the given id from each child the RecyclerView currently
     * has attached, in layout order. Items not laid out are not seen.
     */
    static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    static View row(RecyclerView list, String text) {
        // Returns the first attached child whose texts, as gathered by Attendance.texts, contain
        // the exact text. Otherwise it fails, listing everything shown.
        for (int i = 0; i < list.getChildCount(); i++) if (Attendance.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in " + Attendance.texts(list));
    }

    /** An "asset" field of the form opens the picker as CreateWorkFlowPresenter.onClickAsset does; a room is picked by its category. */
    @Test
    public void meetingRoomIsPicked() throws Exception {
        SignIn.session("13800000002");
        CacheMemoryUtils.getInstance().put("assets", new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetListActivity.class)
                .putExtra("startTime", "").putExtra("endTime", "").putExtra("asset_type", (String) null);
        AssetListActivity a = Robolectric.buildActivity(AssetListActivity.class, intent).setup().get();
        RecyclerView types = a.findViewById(R.id.indicator_view), assets = a.findViewById(R.id.data_view);
        SignIn.await(() -> assets.getChildCount() == 5);
        assertEquals("[全部, 车辆, 会议室, 办公设备]", rows(types, R.id.title_view).toString());

        row(types, "会议室").performClick();
        SignIn.await(() -> assets.getChildCount() == 2);
        assertEquals("[一号会议室, 二号会议室]", rows(assets, R.id.name_view).toString());
        // A row shows the category label with trailing spaces, then the name, then the status
        // text.
        assertEquals("[类别:会议室  , 一号会议室, 空闲]", Attendance.texts(row(assets, "一号会议室")).toString());

        row(assets, "二号会议室").performClick();
        // Confirming from the menu sets RESULT_OK and leaves only the tapped asset in the cached
        // list.
        shadowOf(a).clickMenuItem(R.id.make_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<Asset> picked = (List<Asset>) CacheMemoryUtils.getInstance().get("assets");
        assertEquals(1, picked.size());
        assertEquals("二号会议室", picked.get(0).getItemName());
    }

    /** Twenty more assets than the five seeded: reaching the end twice before page two is there brings it once. */
    @Test
    public void nextPageComesOnceEach() throws Exception {
        SignIn s = SignIn.session("13800000002");
        OaData.Ent e = OaServer.start().data.ents.get(s.ent.entId);
        // The route's asset list for this enterprise is fetched by reflection and changed in
        // place, so the server's answers include the extra rows.
        List<Map<String, Object>> all = ReflectionHelpers.callStaticMethod(WorkflowRoutes.class, "assets",
                ClassParameter.from(OaData.Ent.class, e));
        List<Map<String, Object>> added = new ArrayList<>();
        // Twenty added to the five seeded assets makes twenty-five. A first page of twenty
        // therefore leaves exactly five for page two.
        for (int i = 1; i <= 20; i++)
            added.add(OaServer.map("id", "x" + i, "categoryId", "3", "categoryName", "办公设备", "itemName", "笔记本" + i,
                    "status", 0, "img", null, "employTime", null, "ownerId", e.users.get(0).id, "paramList", null));
        all.addAll(added);
        // the server outlives the test, so the added assets go again at its end
        try {
            CacheMemoryUtils.getInstance().put("assets", new ArrayList<>());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetListActivity.class)
                    .putExtra("startTime", "").putExtra("endTime", "").putExtra("asset_type", (String) null);
            AssetListActivity a = Robolectric.buildActivity(AssetListActivity.class, intent).setup().get();
            RecyclerView assets = a.findViewById(R.id.data_view);
            SignIn.await(() -> assets.getAdapter().getItemCount() == 20);
            // Measuring and laying out the list at 480 by 200 gives it a viewport, which the
            // scroll calls need in order to move at all.
            assets.measure(0, 0);
            assets.layout(0, 0, 480, 200);
            // the end of the list comes twice before the next page is there
            assets.scrollBy(0, 100_000);
            // Backing up 20 pixels and scrolling to the end again reaches the end a second time
            // while page two may still be on its way.
            assets.scrollBy(0, -20);
            assets.scrollBy(0, 100_000);
            SignIn.await(() -> assets.getAdapter().getItemCount() >= 25);
            // The extra wait gives a duplicate page-two request time to arrive. A count of
            // twenty-five after it means page two came once; thirty would mean it came twice.
            SignIn.await(1, () -> false);
            assertEquals(25, assets.getAdapter().getItemCount());
        } finally {
            // Removing the added maps restores the shared server data, which outlives this test.
            all.removeAll(added);
        }
    }
}
