/*
 * Drives the profile page end to end against the local server, passing the signed-in user as the
 * "user" extra. Tapping the first row opens a bottom dialog, and its first choice starts the file
 * picker for a result. A PNG is then saved at the temp image path and an empty OK result is
 * delivered. The new head-image id is checked in four places: the server's user record, the
 * server's stored file bytes, the local UserDao row and the photo view. The @After hook signs out
 * so tests share no session.
 */
package com.melbevex.cloudoa.personal.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.OcrFileRoutes;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.view.dialog.BottomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDetailActivityTest {

    /**
     * SignIn.end clears the in-memory session through LogoutUtils and turns ButterKnife clicks
     * back on, so the next test starts signed out.
     */
    @After
    public void logOut() {
        SignIn.end();
    }

    /** A picture picked for the head image is uploaded, set at the server and kept on the phone. */
    @Test
    public void headImageUploadedShowsOnTheProfile() throws Exception {
        // Kept so the server's user records and stored files can be read at the end.
        OaServer server = OaServer.start();
        User user = SignIn.session("13800000001").user;
        PersonalDetailActivity activity = Robolectric.buildActivity(PersonalDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDetailActivity.class).putExtra("user", user))
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows are bound asynchronously. Row 0 must exist before it is clicked, and await polls
        // for at most 5 s.
        SignIn.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Runs the posted fragment transaction so the dialog is in the fragment manager before the
        // search below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BottomDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof BottomDialog) dialog = (BottomDialog) f;
        assertNotNull(dialog);
        ListView choices = dialog.getDialog().findViewById(R.id.select_content_view);
        // Picks the first choice, passing position 0 and id 0.
        choices.performItemClick(choices.getChildAt(0), 0, 0);

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectFileTempActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker must be asked with type 100. A missing extra reads as 0 and fails.
        assertEquals(100, pick.intent.getIntExtra("select_type", 0));
        // what the picker leaves after cropping
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF43A047);
        assertTrue(ImageUtils.save(picture, FileConstants.IMAGE_TEMP, Bitmap.CompressFormat.PNG));
        String before = user.getHeadImageId();
        // The result intent carries no data, so the picture can reach the server only through the
        // temp file saved above.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        SignIn.await(() -> !String.valueOf(before).equals(String.valueOf(user.getHeadImageId())));

        String id = user.getHeadImageId();
        assertNotNull(id);
        // Server side: enterprise, then user, whose headImageId must equal the id the app now
        // holds.
        assertEquals(id, server.data.ents.get(user.getEntId()).user(user.getId()).headImageId);
        OcrFileRoutes.StoredFile stored = OcrFileRoutes.of(server).files.get(id);
        // The bytes the server stored must equal the temp file byte for byte, so the upload sends
        // the file unchanged.
        assertArrayEquals(FileIOUtils.readFile2BytesByStream(FileConstants.IMAGE_TEMP), stored.bytes());
        // The local database row is updated as well, not only the object in memory.
        assertEquals(id, new UserDao().getUserAllById(user.getId()).getHeadImageId());
        ImageView photo = activity.findViewById(R.id.photo_view);
        // The picture is loaded asynchronously, so the test waits until the view has a drawable.
        SignIn.await(() -> photo.getDrawable() != null);
        assertNotNull(photo.getDrawable());
    }
}
