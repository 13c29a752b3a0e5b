/*
 * Drives UploadFileActivity under Robolectric. Files are added through the add menu as if
 * SelectFileTempActivity returned them, and the upload button sends them to a locally started
 * OaServer, whose OcrFileRoutes store is then read by folder id. One test expects two files stored
 * and the activity finished; the other follows the toasts for an empty list, an apk and a name
 * without a type.
 */
package com.melbevex.cloudoa.file.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.OcrFileRoutes;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadFileActivityTest {

    @Before
    public void clicksEnabled() {
        SignIn.freshClicks();
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Clicks the add item and checks that it asked SelectFileTempActivity with select_type 101. It
     * then answers RESULT_OK with the request's own extras plus the file under result_data, so any
     * extras the activity matches on come back unchanged.
     */
    private void pick(UploadFileActivity activity, File file) {
        shadowOf(activity).clickMenuItem(R.id.add);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectFileTempActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(101, pick.intent.getIntExtra("select_type", 0));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtras(pick.intent).putExtra("result_data", file));
    }

    @Test
    public void twoFilesUploadedIntoTheFolder() throws Exception {
        OcrFileRoutes store = OcrFileRoutes.of(OaServer.start());
        SignIn.as("13800000001");
        // Two file types with non-ASCII names; the check at the end tells the stored files apart
        // only by name.
        File a = tmp.newFile("周报.txt"), b = tmp.newFile("预算.csv");
        Files.write(a.toPath(), "本周完成登录模块".getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), "项目,金额\n服务器,1200\n".getBytes(StandardCharsets.UTF_8));
        // as JavaScriptInterface.cloudDiskUploadFile starts it from the cloud-disk page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadFileActivity.class)
                .putExtra("dir_id", "dir-7").putExtra("dir_name", "项目资料");
        // dir_name must appear in the header view; dir_id is the key the upload lands under in the
        // store.
        UploadFileActivity activity = Robolectric.buildActivity(UploadFileActivity.class, intent).setup().get();
        assertEquals("项目资料", ((TextView) activity.findViewById(R.id.dir_name_view)).getText().toString());

        pick(activity, a);
        pick(activity, b);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        activity.findViewById(R.id.upload_button).performClick();
        // The upload completes outside the click call, so the test waits for the activity to
        // finish before reading the store.
        SignIn.await(() -> activity.isFinishing());

        assertTrue(activity.isFinishing());
        assertEquals("queryYunCloudList", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        List<OcrFileRoutes.DiskFile> held = store.folders.get("dir-7");
        assertEquals(2, held.size());
        for (OcrFileRoutes.DiskFile d : held) {
            // Any stored name other than a's is matched to b.
            File local = d.fileName.equals(a.getName()) ? a : b;
            assertEquals("1", d.ownerType);
            // Each stored file must equal its source byte for byte and carry ownerType "1".
            assertArrayEquals(Files.readAllBytes(local.toPath()), store.files.get(d.fileId).bytes());
        }
    }

    private static String toast() {
        // Idling the main looper first lets toasts posted by the click appear before SignIn.toast
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return SignIn.toast();
    }

    @Test
    public void noFileApkAndNamesWithoutTypeAreNotUploaded() throws Exception {
        OcrFileRoutes store = OcrFileRoutes.of(OaServer.start());
        SignIn.as("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadFileActivity.class)
                .putExtra("dir_id", "dir-9").putExtra("dir_name", "安装包");
        UploadFileActivity activity = Robolectric.buildActivity(UploadFileActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        activity.findViewById(R.id.upload_button).performClick();
        assertEquals("请先添加要上传的文件", toast());

        // An apk is refused at pick time and never enters the list.
        pick(activity, tmp.newFile("setup.apk"));
        assertEquals("暂不支持上传apk文件", toast());
        assertEquals(0, list.getAdapter().getItemCount());

        File bare = tmp.newFile("README");
        Files.write(bare.toPath(), "说明".getBytes(StandardCharsets.UTF_8));
        // A name without an extension is accepted into the list and refused only at upload.
        pick(activity, bare);
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.upload_button).performClick();
        // Up to 100 waits of 10 ms, about one second, for the refused file to be removed from the
        // list.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() > 0; i++) Thread.sleep(10);
        assertEquals("没有可上传的有效文件", toast());
        assertEquals(0, list.getAdapter().getItemCount());
        // Nothing was stored for dir-9, and the activity stays open for another pick.
        assertTrue(!store.folders.containsKey("dir-9"));
        assertTrue(!activity.isFinishing());
    }
}
