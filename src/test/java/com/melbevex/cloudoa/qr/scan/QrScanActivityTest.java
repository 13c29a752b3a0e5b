/*
 * Tests a PC login by scan. The test fetches a login payload from the server's qr-code endpoint,
 * encodes its data object as a QR code and feeds it to the scanner's camera as one NV21 preview
 * frame. The scanner must start ConfirmActivity and finish. Confirming there must record the PC
 * login on the server, keyed by the payload's code, with the scanning user's id. frame() builds
 * the camera frame, and show() starts whatever activity an intent names.
 */
package com.melbevex.cloudoa.qr.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.google.gson.JsonParser;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.login.confirm.ConfirmActivity;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.PersonalRoutes;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.utils.QrCodeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest {

    /**
     * Ends the session after each test.
     */
    @After
    public void logOut() {
        SignIn.end();
    }

    /** An NV21 camera frame (Y plane, then neutral chroma) showing the code. */
    static byte[] frame(String content, int size) throws Exception {
        // The code is drawn at the frame's size, so each bitmap pixel maps to one Y byte.
        Bitmap code = QrCodeUtils.createQrCodeBitmap(content, size, size);
        // NV21 is a full-size Y plane plus interleaved chroma at quarter resolution, two bytes per
        // 2 by 2 block. For 320 that is 102400 + 51200 = 153600 bytes.
        byte[] nv21 = new byte[size * size * 3 / 2];
        // 128 is zero chroma, so the frame has no colour. The Y bytes are overwritten next.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                nv21[y * size + x] = (byte) Color.red(code.getPixel(x, y));
        return nv21;
    }

    static <T extends Activity> T show(Intent intent) throws Exception {
        // Unchecked: T must match the class the intent names, or the caller gets a
        // ClassCastException.
        @SuppressWarnings("unchecked")
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The PC login page's code, seen by the camera, opens the confirm page; confirming logs the PC in. */
    @Test
    public void scannedPcLoginIsConfirmed() throws Exception {
        OaServer server = OaServer.start();
        SignIn.session("13800000002");
        String code;
        // A plain HTTP GET outside the app. The data member, turned back into JSON text, becomes
        // the QR content.
        try (InputStream in = new URL(server.url() + "/organization/sync/qr-code/get.action").openStream()) {
            code = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data").toString();
        }

        // Camera permission is granted before setup so the scan view can open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrScanActivity scan = Robolectric.buildActivity(QrScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class)).setup().get();
        // The view's private mCamera field is read by reflection to reach the camera's shadow.
        Camera camera = ReflectionHelpers.getField(scan.findViewById(R.id.zxing_view), "mCamera");
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the 320 by 320 frame passed below, since the frame bytes are
        // read with this size.
        parameters.setPreviewSize(320, 320);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(frame(code, 320));

        // The decoded code must lead to the confirm page, carried by the started intent.
        Intent confirm = shadowOf(scan).getNextStartedActivity();
        assertEquals(ConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        // The confirm page is built from that intent as it stands.
        ConfirmActivity page = show(confirm);
        page.findViewById(R.id.confirm_button).performClick();
        SignIn.await(page::isFinishing);

        // The payload's code member is the key of the server's PC login record.
        String key = JsonParser.parseString(code).getAsJsonObject().get("code").getAsString();
        PersonalRoutes.PcLogin login = PersonalRoutes.of(server).pcLogins.get(key);
        assertNotNull(login.pc);
        // The confirming user must be the one with this mobile in enterprise e1 on the server.
        assertEquals(server.data.ents.get("e1").userByMobile("13800000002").id, login.userId);
        assertTrue(page.isFinishing());
    }
}
