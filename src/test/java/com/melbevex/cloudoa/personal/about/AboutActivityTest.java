/*
 * Tests the version check on the about screen against the in-process server: with no newer release
 * it only shows a toast, and once a newer android release is published it shows that release's
 * notes in a dialog, downloads the package and opens it with a view intent. The session is ended
 * after the test.
 */
package com.melbevex.cloudoa.personal.about;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.personal.LoggedIn;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.PersonalRoutes;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @After
    public void logOut() {
        SignIn.end();
    }

    /** The check says when this is the last version, and downloads a newer one the server offers. */
    @Test
    public void versionCheckDownloadsANewerRelease() throws Exception {
        // FileConstants keeps the external storage of the first test in this JVM; FileProvider serves it too
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConstants.ROOT_PATH).getParentFile().toPath());
        // The same server answers the version check and holds the release added below.
        OaServer server = OaServer.start();
        SignIn.session("13800000001");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        assertEquals("v1.0beta", ((TextView) activity.findViewById(R.id.version_view)).getText().toString());

        activity.findViewById(R.id.check_version_content).performClick();
        SignIn.await(() -> ShadowToast.getLatestToast() != null);
        // With no release published yet, the check ends with this toast.
        assertEquals("已是最新版本", SignIn.toast());

        // Publishes a newer android release with these notes; the package downloaded from it is
        // expected to hold the text release 2.
        PersonalRoutes.of(server).release(server, "android", 2, 1, "2.0 版本：新增隐私空间");
        activity.findViewById(R.id.check_version_content).performClick();
        SignIn.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(LoggedIn.texts(dialog).contains("2.0 版本：新增隐私空间"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs in the background, and the install intent is started only after it.
        SignIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is saved to the app's download folder under a fixed name.
        assertEquals("release 2", FileIOUtils.readFile2String(FileConstants.FILE_DOWNLOAD_PATH + "/CloudOA.apk"));
    }
}
