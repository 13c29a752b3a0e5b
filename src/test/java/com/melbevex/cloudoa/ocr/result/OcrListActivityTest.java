/*
 * Tests the document-scan record list against the in-process OA server: each test signs in as its
 * own user, fills the server's store either through the app's upload and recognition services or
 * by adding records directly, then drives the list activity. The first test opens, shares and
 * deletes a record and checks both the server store and the local copy. The second checks that
 * sharing takes exactly one selected file and deleting needs at least one. The third checks that a
 * second page is added once even when the end of the list is reached twice.
 */
package com.melbevex.cloudoa.ocr.result;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.OcrService;
import com.melbevex.cloudoa.dto.ocr.UploadOcrImage;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.OcrFileRoutes;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.view.dialog.ShareDialog;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OcrListActivityTest {

    @Before
    public void clicksEnabled() {
        SignIn.freshClicks();
    }

    /**
     * Files made through this folder are deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A picture scanned by the app's own services, as ScanPresenter does. */
    private String scan(String picture, String type) throws Exception {
        // The picture is a blank 60×40 JPEG; only its upload and recognition matter here.
        File f = tmp.newFile(picture);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UploadOcrImage req = new UploadOcrImage();
        // Uploads the file and blocks for the first emission to get the server's file id, which
        // the recognition request then names.
        req.setFileId(NetFileUtils.uploadFile(f).blockingFirst().data.getId());
        req.setType(type);
        // Returns the name the server gives the recognised document; the list shows it with an
        // extension chosen by type, as the first test asserts: type 0 as .xlsx and type 1 as
        // .docx.
        return RetrofitUtils.getRetrofit().create(OcrService.class).resolverForm(req).blockingFirst().data.getName();
    }

    /**
     * Works only on rows the list has laid out and attached, since getChildAt returns attached
     * children only.
     */
    private static String text(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.file_name_view)).getText().toString();
    }

    @Test
    public void listOpensSharesAndDeletesRecords() throws Exception {
        // FileConstants keeps the external storage of the first test in this JVM; FileProvider
        // serves that one too
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConstants.ROOT_PATH).getParentFile().toPath());
        // Gives the test the server's stored files and OCR records to check against.
        OcrFileRoutes store = OcrFileRoutes.of(OaServer.start());
        String me = SignIn.as("13800000002").ent.userId;
        String invoice = scan("invoice.jpg", "0"), contract = scan("contract.jpg", "1");
        // as WorkFlowPresenter opens it from the OA card
        OcrListActivity activity = Robolectric.buildActivity(OcrListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OcrListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("文档扫描", activity.getSupportActionBar().getTitle());
        list.measure(0, 0);
        // A tall layout, so both rows are attached as children before they are read.
        list.layout(0, 0, 1080, 1920);
        // The later scan, the contract, is at the top.
        assertEquals(contract + ".docx", text(list, 0));
        assertEquals(invoice + ".xlsx", text(list, 1));

        // open: not on the phone yet, so it asks, downloads and hands it to a viewer
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Where the downloaded copy is expected; the viewer's data must point at this file.
        File local = new File(FileConstants.OCR_DOWNLOAD_PATH, invoice + ".xlsx");
        // The download runs in the background, so the test waits until some activity is started.
        SignIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getDataString().endsWith(local.getName()));
        assertTrue(local.length() > 0);

        // select the downloaded one and share it
        shadowOf(activity).clickMenuItem(R.id.select);
        // In select mode a click marks the row instead of opening it.
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.share_view).performClick();
        // The share dialog is shown as a fragment with an empty tag.
        SignIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("") instanceof ShareDialog);
        ((Dialog) ((ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog()).dismiss();

        // and delete it
        activity.findViewById(R.id.delete_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.await(() -> list.getAdapter().getItemCount() == 1);
        // The server keeps one record for this user, and its file is the contract scan.
        assertEquals(1, store.ocr.stream().filter(o -> o.userId.equals(me)).count());
        assertEquals(contract, store.files.get(store.ocr.stream().filter(o -> o.userId.equals(me)).findFirst().get().fileId).name);
        // Deleting the record also removes its downloaded copy.
        assertTrue(!local.exists());
    }

    @Test
    public void shareTakesOneFileAndDeleteAtLeastOne() throws Exception {
        OcrFileRoutes store = OcrFileRoutes.of(OaServer.start());
        // A fresh user, so the list holds only this test's two scans.
        SignIn.as("13800000003");
        scan("receipt.jpg", "0");
        scan("letter.jpg", "1");
        OcrListActivity activity = Robolectric.buildActivity(OcrListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OcrListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SignIn.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Record count before any action, to show that the delete below changes nothing on the
        // server.
        int held = store.ocr.size();

        shadowOf(activity).clickMenuItem(R.id.select);
        activity.findViewById(R.id.share_view).performClick();
        // With nothing selected, sharing only shows a toast.
        SignIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请选择要分享的文件", SignIn.toast());
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.share_view).performClick();
        // Two selected files are refused for sharing.
        SignIn.await(() -> SignIn.toast().equals("仅支持单文件分享"));
        assertEquals("仅支持单文件分享", SignIn.toast());

        // Cancel and then select again clear the earlier selection, so the delete below has
        // nothing selected.
        shadowOf(activity).clickMenuItem(R.id.cancel);
        shadowOf(activity).clickMenuItem(R.id.select);
        activity.findViewById(R.id.delete_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.await(() -> SignIn.toast().equals("请选择要删除的文件"));
        assertEquals("请选择要删除的文件", SignIn.toast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(held, store.ocr.size());
    }

    /** Twelve scans of a user: the list shows the first ten, and scrolling to its end brings the rest once each. */
    @Test
    public void recordsPageInOnceEach() throws Exception {
        OcrFileRoutes store = OcrFileRoutes.of(OaServer.start());
        String me = SignIn.as("13800000004").ent.userId;
        // Adds twelve records for this user straight into the store, without scanning.
        for (int i = 0; i < 12; i++) {
            OcrFileRoutes.StoredFile f = new OcrFileRoutes.StoredFile();
            f.id = "page" + i;
            f.name = "扫描-" + i;
            f.type = "docx";
            store.files.put(f.id, f);
            OcrFileRoutes.OcrRecord o = new OcrFileRoutes.OcrRecord();
            o.id = "ocr-page" + i;
            o.fileId = f.id;
            o.userId = me;
            o.time = "2024-01-01 10:00:00";
            store.ocr.add(o);
        }
        OcrListActivity activity = Robolectric.buildActivity(OcrListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OcrListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds ten records.
        SignIn.await(() -> list.getAdapter().getItemCount() == 10);
        list.measure(0, 0);
        // A short viewport, so scrolling can reach the end of the list.
        list.layout(0, 0, 480, 200);
        // the end of the list comes twice before the next page is there
        list.scrollBy(0, 100_000);
        list.scrollBy(0, -20);
        list.scrollBy(0, 100_000);
        SignIn.await(() -> list.getAdapter().getItemCount() >= 12);
        // Waits one more second with a condition that never holds, so a duplicate page request
        // would have time to arrive before the count is checked.
        SignIn.await(1, () -> false);
        // Twelve and no more: the last two records were added once.
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
