/*
 * Opens ShowImageActivity with two local images passed as a parcelable list extra. It checks that
 * the activity hides its action bar, pages the images in a ViewPager and finishes when a photo is
 * tapped.
 */
package com.melbevex.cloudoa.function.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.model.image.ShowImageModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowImageActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a 40 by 30 PNG into the temporary folder and wraps its absolute path in a model of
     * type 1.
     */
    private ShowImageModel localImage(String name) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShowImageModel m = new ShowImageModel();
        m.setType(1);
        m.setFilePath(f.getAbsolutePath());
        return m;
    }

    @Test
    public void imageListOpensAsPagesAndATapCloses() throws Exception {
        // as StatisticsPresenter and ChatPresenter start it
        ArrayList<ShowImageModel> list = new ArrayList<>();
        list.add(localImage("a.png"));
        list.add(localImage("b.png"));
        Intent intent = new Intent().putParcelableArrayListExtra(ShowImageContract.DATA, list);
        ShowImageActivity activity = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        // Idling lets the pager create its page views, so getChildAt(0) has a child to search.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.getSupportActionBar().isShowing());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // One page per list entry.
        assertEquals(2, pager.getAdapter().getCount());
        PhotoView page = pager.getChildAt(0).findViewById(R.id.zoom_view);

        // The tap listener is called directly at the centre, 0.5 of width and height, instead of
        // through a touch event.
        page.getOnPhotoTapListener().onPhotoTap(page, 0.5f, 0.5f);
        assertTrue(activity.isFinishing());
    }
}
