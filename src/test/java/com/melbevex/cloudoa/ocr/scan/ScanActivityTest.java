/*
 * Tests the scan screen from its start to a renamed Word document: the activity asks a
 * file-picking screen for a photo at once, and the test plays the camera's part by writing a lined
 * picture to the temporary image file and returning a result, then chooses the word type from the
 * bottom dialog. It checks the record and file the server stores, the downloaded .docx contents
 * and the shown name, then renames the file through a text dialog and checks that the server keeps
 * the name without its extension.
 */
package com.melbevex.cloudoa.ocr.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.model.dialog.BottomDialogShowModel;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.OcrFileRoutes;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Before
    public void clicksEnabled() {
        SignIn.freshClicks();
    }

    /**
     * Dialogs on this screen are shown as fragments with an empty tag.
     */
    static DialogFragment dialog(ScanActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
    }

    @Test
    public void photoBecomesAWordDocumentThatIsRenamed() throws Exception {
        OcrFileRoutes store = OcrFileRoutes.of(OaServer.start());
        String me = SignIn.as("13800000001").ent.userId;
        // as OcrListFragment.newScan starts it
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Setup alone starts the picker for a result, with select type 102.
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(SelectFileTempActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(102, camera.intent.getIntExtra("select_type", 0));

        // what the camera and the crop leave in the app cache: a form, white with dark lines
        Bitmap form = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        new Canvas(form).drawColor(Color.WHITE);
        // Draws a black line every 40 rows, at y 40, 80, 120 and 160, across the white 300×200
        // picture.
        for (int y = 40; y < 200; y += 40) for (int x = 0; x < 300; x++) form.setPixel(x, y, Color.BLACK);
        new File(FileConstants.IMAGE_TEMP_PATH).mkdirs();
        try (FileOutputStream out = new FileOutputStream(FileConstants.IMAGE_TEMP)) {
            form.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Delivering the result makes the screen turn the picture into a JPEG in the background,
        // and the scan waits for that file.
        SignIn.await(() -> new File(FileConstants.IMAGE_TEMP_JPEG).exists());

        activity.findViewById(R.id.start_scan_view).performClick();
        // Runs the main looper so the type dialog's view exists before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView types = dialog(activity).getView().findViewById(R.id.select_content_view);
        for (int i = 0; i < types.getCount(); i++)
            if ("word".equals(((BottomDialogShowModel) types.getItemAtPosition(i)).getContent()))
                types.performItemClick(null, i, i);
        SignIn.await(() -> activity.findViewById(R.id.scan_success_view).getVisibility() == View.VISIBLE);

        // The newest record is the one this scan added.
        OcrFileRoutes.OcrRecord record = store.ocr.get(store.ocr.size() - 1);
        assertEquals(me, record.userId);
        OcrFileRoutes.StoredFile doc = store.files.get(record.fileId);
        assertEquals("docx", doc.type);
        assertTrue(doc.name.startsWith("small_image_temp_"));
        TextView name = activity.findViewById(R.id.file_name_view);
        assertEquals("文件名：" + doc.name, name.getText().toString());
        File local = new File(FileConstants.OCR_DOWNLOAD_PATH, doc.name + ".docx");
        try (ZipFile zip = new ZipFile(local)) {
            // A .docx is a zip, and its main text part holds the recognised text, which here
            // reports the picture's size.
            String text = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("图片尺寸：300×200"));
        }
        // A finished scan sets a successful result for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        activity.findViewById(R.id.change_file_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = dialog(activity).getView();
        assertEquals(doc.name, ((EditText) input.findViewById(R.id.content_edit_text)).getText().toString());
        ((EditText) input.findViewById(R.id.content_edit_text)).setText("采购表.docx");
        input.findViewById(R.id.confirm_text_view).performClick();
        SignIn.await(() -> name.getText().toString().equals("采购表.docx"));

        // The server stores the name without the .docx the user typed.
        assertEquals("采购表", doc.name);
    }
}
