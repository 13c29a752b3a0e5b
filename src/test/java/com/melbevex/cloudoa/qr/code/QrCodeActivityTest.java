/*
 * Checks that the QR page draws codes that decode to the right links. By default the page shows
 * the app's download page. With type 2 it shows the user's card URL, ending in the user id.
 * shown() waits for the code view's background to become a BitmapDrawable, copies its pixels and
 * decodes them with ZXing. The rotation test recreates the page and checks that only one fragment
 * remains.
 */
package com.melbevex.cloudoa.qr.code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    /**
     * Ends the session after each test.
     */
    @After
    public void logOut() {
        SignIn.end();
    }

    /** The code's text; the background is the encoder's bitmap as it is, read as a pure code. */
    static String shown(QrCodeActivity activity) throws Exception {
        // The code is drawn asynchronously, so the test waits until the background is replaced by
        // a bitmap.
        SignIn.await(() -> activity.findViewById(R.id.qr_code_view).getBackground() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) activity.findViewById(R.id.qr_code_view).getBackground()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // One ARGB int per pixel: a 400 by 400 bitmap needs 160000.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // PURE_BARCODE lets the reader treat the image as the code alone, with no search or skew
        // correction. If no code is found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** The app's code (from the me tab) decodes to its download page; the personal one to the user's card. */
    @Test
    public void codesDecodeToTheirLinks() throws Exception {
        // session() gives the user whose id must end the personal card link.
        User user = SignIn.session("13800000001").user;
        QrCodeActivity app = Robolectric.buildActivity(QrCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class)).setup().get();
        assertEquals("推荐下载", app.getSupportActionBar().getTitle());
        assertEquals("扫一扫二维码，下载云OA", ((TextView) app.findViewById(R.id.hint_view)).getText().toString());
        // With no type extra the page shows the download link.
        assertEquals(IpConstants.IP_SERVER + "/wap/download.html", shown(app));

        // The type extra 2 selects the personal code.
        QrCodeActivity personal = Robolectric.buildActivity(QrCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class).putExtra("type", 2)).setup().get();
        assertEquals("我的二维码", personal.getSupportActionBar().getTitle());
        assertEquals(IpConstants.IP_SERVER + "/wap/card.html?id=" + user.getId(), shown(personal));
    }

    /** Turned, the screen keeps one code page, which still shows the app's code. */
    @Test
    public void codeIsShownAgainAfterRotation() throws Exception {
        SignIn.session("13800000001");
        QrCodeActivity app = Robolectric.buildActivity(QrCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class)).setup().recreate().get();
        // Exactly one fragment, so the rebuild must not add a second code page over the restored
        // one.
        assertEquals(1, app.getSupportFragmentManager().getFragments().size());
        assertEquals(IpConstants.IP_SERVER + "/wap/download.html", shown(app));
    }
}
