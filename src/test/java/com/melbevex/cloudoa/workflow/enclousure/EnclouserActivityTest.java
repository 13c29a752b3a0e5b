/*
 * Opens EnclouserActivity with a list of ShowDynamicFileModel in the "enclouser_list" extra and
 * checks the listed name and size. One test uploads a real file, removes any downloaded copy, and
 * checks that tapping the row asks before downloading and that declining writes nothing. The other
 * recreates the activity and checks that a single fragment lists the attachment.
 */
package com.melbevex.cloudoa.workflow.enclousure;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.Attendance;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.utils.NetFileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnclouserActivityTest {
    /**
     * TemporaryFolder gives each test a fresh folder, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An attachment of the instance, listed as CreateWorkFlowPresenter.onClickEnclosureList hands it on; a tap offers its download. */
    @Test
    public void attachmentIsListed() throws Exception {
        SignIn.session("13800000001");
        File f = tmp.newFile("请假条.txt");
        FileIOUtils.writeFileFromString(f, "病假两天");
        // The file goes up through NetFileUtils, so the FileStorage that gets listed is the one
        // the server returns.
        FileStorage stored = NetFileUtils.uploadFile(f).blockingFirst().data;
        ShowDynamicFileModel model = new ShowDynamicFileModel();
        model.setFileStorage(stored);
        ArrayList<ShowDynamicFileModel> list = new ArrayList<>();
        list.add(model);
        // Deleting any copy in the download folder first makes the row count as not yet
        // downloaded, so the tap below asks.
        new File(FileConstants.FILE_DOWNLOAD_PATH, stored.getName()).delete();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnclouserActivity.class).putExtra("enclouser_list", list);
        EnclouserActivity a = Robolectric.buildActivity(EnclouserActivity.class, intent).setup().get();
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        SignIn.await(() -> rows.getChildCount() > 0);
        assertEquals("附件列表", a.getSupportActionBar().getTitle());
        // Twelve bytes is the UTF-8 length of the four characters written, shown with three
        // decimals and a B.
        assertEquals("[请假条.txt, 12.000B]", Attendance.texts(rows.getChildAt(0)).toString());

        // not on the phone yet: it asks before downloading
        rows.getChildAt(0).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Attendance.texts(ask.getWindow().getDecorView()).toString(), Attendance.texts(ask.getWindow().getDecorView()).toString().contains("文件“请假条.txt”尚未下载，是否下载？"));
        // The negative button declines the download, so no file may appear in the download path.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(new File(FileConstants.FILE_DOWNLOAD_PATH, stored.getName()).exists());
    }

    /** Turned (recreated from its saved state), the screen lists the attachment once, from the fragment the system restores. */
    @Test
    public void attachmentIsListedAfterTurning() throws Exception {
        SignIn.session("13800000001");
        FileStorage stored = new FileStorage();
        stored.setName("请假条.txt");
        // Without an upload, a FileStorage holding only a name and a size is enough to list the
        // row.
        stored.setSize(12);
        ShowDynamicFileModel model = new ShowDynamicFileModel();
        model.setFileStorage(stored);
        ArrayList<ShowDynamicFileModel> list = new ArrayList<>();
        list.add(model);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnclouserActivity.class).putExtra("enclouser_list", list);
        ActivityController<EnclouserActivity> c = Robolectric.buildActivity(EnclouserActivity.class, intent).setup();
        // recreate destroys the activity and rebuilds it from its saved state, and the fragment
        // manager restores the fragment along with it.
        c.recreate();
        EnclouserActivity a = c.get();
        // Exactly one EnclouserFragment is expected. A second one added on top of the restored
        // fragment would list the row twice.
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EnclouserFragment).count());
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        SignIn.await(() -> rows.getChildCount() > 0);
        assertEquals("[请假条.txt, 12.000B]", Attendance.texts(rows.getChildAt(0)).toString());
    }
}
