/*
 * Records a clip with TakeVideoActivity and checks that the finished video is uploaded and handed
 * back. The test starts OaServer with its file routes, signs in and grants camera and audio
 * permission before building the activity. A touch down on the record button starts recording, a
 * touch up one second later stops it, and the complete button then uploads. The test writes the
 * clip's bytes itself into the output path it reads from the fragment's private mMediaRecorder. It
 * then compares the uploaded bytes with them.
 */
package com.melbevex.cloudoa.function.video.take;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.server.OaServer;
import com.melbevex.cloudoa.server.OcrFileRoutes;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeVideoActivityTest {

    /**
     * Calls SignIn.freshClicks before each test, as this one taps buttons.
     */
    @Before
    public void clicksEnabled() {
        SignIn.freshClicks();
    }

    @Test
    public void heldButtonRecordsAndTheVideoIsUploaded() throws Exception {
        // FileConstants keeps the external storage of the first test in this JVM; FileProvider serves it too
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConstants.ROOT_PATH).getParentFile().toPath());
        // The file routes of the server let the last assertion read the bytes the server received,
        // by the id the activity returns.
        OcrFileRoutes store = OcrFileRoutes.of(OaServer.start());
        SignIn.as("13800000001");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A recorded clip reports 3000 ms when played, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // as ChatPresenter starts it for a video message
        TakeVideoActivity activity = Robolectric.buildActivity(TakeVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeVideoActivity.class)).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surfaceView);
        // Robolectric makes no real surface, so the registered callbacks are told by hand that it
        // exists before recording starts.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(surface.getHolder());

        View button = activity.findViewById(R.id.takeVideoButton);
        // MotionEvent.obtain takes the down time, event time, action, x, y and meta state. This
        // down event at time 0 starts the recording.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // what the camera records into the file the recorder was given
        Field f = TakeVideoFragment.class.getDeclaredField("mMediaRecorder");
        f.setAccessible(true);
        // The first fragment of the activity is taken to be the TakeVideoFragment. Its recorder's
        // shadow gives the path the recorder was set to write.
        String path = shadowOf((MediaRecorder) f.get(activity.getSupportFragmentManager().getFragments().get(0))).getOutputPath();
        byte[] video = "ftypmp42 recorded frames".getBytes();
        Files.write(Paths.get(path), video);
        // The up event's time of 1000 is one second after the down, and ends the recording.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 40, 40, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.completeButton).getVisibility());

        activity.findViewById(R.id.completeButton).performClick();
        // Completing uploads over the network, so the test polls until the screen finishes instead
        // of idling once.
        SignIn.await(() -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(path, result.getStringExtra("video_path"));
        FileStorage stored = result.getParcelableExtra("result_data");
        // The stored file keeps the recorded file's name, and that file lies under the video
        // directory.
        assertEquals(new File(path).getName(), stored.getName());
        assertTrue(path.startsWith(FileConstants.VIDEO_PATH));
        // The bytes the server stored under the returned id match those written into the
        // recorder's output file.
        assertArrayEquals(video, store.files.get(stored.getId()).bytes());
    }
}
