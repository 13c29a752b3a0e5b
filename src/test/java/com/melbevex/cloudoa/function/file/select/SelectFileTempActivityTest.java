/*
 * Drives SelectFileTempActivity through two paths: picking an image from the album and cropping it
 * with UCropActivity, and taking a photo with the camera without cropping. Each screen it starts
 * is answered by hand through the shadow activity. The test then reads the result code, the extras
 * and the image file the activity leaves behind.
 */
package com.melbevex.cloudoa.function.file.select;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.blankj.utilcode.util.UriUtils;
import com.melbevex.cloudoa.config.FileConstants;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectFileTempActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pickedImageIsCroppedIntoTheAppCache() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An 800 by 600 PNG that the album pick will return by file Uri.
        File picked = tmp.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // as PersonalDetailPresenter asks for a head photo from the album
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectFileTempActivity.class)
                .putExtra("select_type", 100).putExtra("circle", true);
        SelectFileTempActivity activity = Robolectric.buildActivity(SelectFileTempActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // After the pick, the activity starts cropping with request code CROP_IMAGE instead of
        // returning the file.
        assertEquals(SelectFileTempContract.CROP_IMAGE, crop.requestCode);
        // UCropActivity is actually run on the crop intent, and whatever result it set is handed
        // back as the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Idling lets the activity finish processing the crop result before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The circle extra given at start comes back in the result intent.
        assertTrue(shadow.getResultIntent().getBooleanExtra("circle", false));
        assertTrue(activity.isFinishing());
        Bitmap result = BitmapFactory.decodeFile(FileConstants.IMAGE_TEMP);
        // The 800 by 600 source ends up as a 320 by 320 image at IMAGE_TEMP.
        assertEquals(320, result.getWidth());
        assertEquals(320, result.getHeight());
    }

    @Test
    public void cameraWritesTheFileThatIsReturned() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // FileConstants keeps the external storage of the first test in this JVM; FileProvider serves it too
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConstants.ROOT_PATH).getParentFile().toPath());
        // as a select_type 102 caller that takes the photo uncropped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectFileTempActivity.class)
                .putExtra("select_type", 102).putExtra("crop", false);
        SelectFileTempActivity activity = Robolectric.buildActivity(SelectFileTempActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The activity chose where the camera writes. The test writes a 64 by 48 PNG to the file
        // behind that Uri and answers with no data, so the activity must find the photo by the Uri
        // it gave.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(UriUtils.uri2File(output))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);

        File photo = (File) shadow.getResultIntent().getSerializableExtra(SelectFileTempContract.RESULT_DATA);
        // Width 64 shows the returned file is the one written for the camera.
        assertEquals(64, BitmapFactory.decodeFile(photo.getPath()).getWidth());
    }
}
