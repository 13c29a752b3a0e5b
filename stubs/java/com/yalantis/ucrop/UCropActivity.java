// Stands in for uCrop's crop screen (not served): crops the source to the aspect ratio about its centre, scales
// it down to the largest size, writes it to the destination file and answers RESULT_OK with that Uri (96 on failure).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri destination = in.getParcelableExtra("destination");
        try {
            Bitmap b = BitmapFactory.decodeFile(((Uri) in.getParcelableExtra("source")).getPath());
            float rx = in.getFloatExtra("ratioX", 0), ry = in.getFloatExtra("ratioY", 0);
            int w = b.getWidth(), h = b.getHeight();
            if (rx > 0 && ry > 0) {
                int cw = Math.min(w, Math.round(h * rx / ry)), ch = Math.min(h, Math.round(w * ry / rx));
                b = Bitmap.createBitmap(b, (w - cw) / 2, (h - ch) / 2, cw, ch);
            }
            int maxW = in.getIntExtra("maxWidth", 0), maxH = in.getIntExtra("maxHeight", 0);
            float s = maxW > 0 && maxH > 0 ? Math.min((float) maxW / b.getWidth(), (float) maxH / b.getHeight()) : 1;
            if (s < 1) {
                b = Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * s), Math.round(b.getHeight() * s), true);
            }
            try (OutputStream os = new FileOutputStream(destination.getPath())) {
                b.compress(Bitmap.CompressFormat.valueOf(in.getStringExtra("format")), 90, os);
            }
            setResult(RESULT_OK, new Intent().setData(destination));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("error", e));
        }
        finish();
    }
}
