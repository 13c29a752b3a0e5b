/*
 * Plays a video file through PlayVideoActivity, with ShadowMediaPlayer reporting its length. It
 * checks that the play button hides while playing, shows again at the end and restarts playback
 * when tapped, and that the close button finishes the screen. The video is a small file written
 * under FileConstants.VIDEO_PATH, so external storage must point at the root FileConstants already
 * holds before the file is made.
 */
package com.melbevex.cloudoa.function.video.play;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.FileConstants;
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
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    /**
     * Calls SignIn.freshClicks before each test, as the test below performs clicks.
     */
    @Before
    public void clicksEnabled() {
        SignIn.freshClicks();
    }

    @Test
    public void videoPlaysToTheEndAndAgain() throws Exception {
        // FileConstants keeps the external storage of the first test in this JVM; FileProvider serves it too
        ShadowEnvironment.setExternalStorageDirectory(new File(FileConstants.ROOT_PATH).getParentFile().toPath());
        File video = new File(FileConstants.VIDEO_PATH, "VID_clip.mp4");
        video.getParentFile().mkdirs();
        // The bytes only need to exist on disk, because ShadowMediaPlayer takes the length from
        // the media info provider, not from the file.
        Files.write(video.toPath(), "ftypmp42 frames".getBytes());
        // Every source reports 2000 ms of length and no preparation delay, so playback ends 2 s
        // after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // as ChatPresenter plays a video message
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra(PlayVideoContract.VIDEO_PATH, video.getPath());
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surfaceView);
        // Robolectric makes no real surface, so each registered callback is told by hand that the
        // surface now exists.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(surface.getHolder());
        View play = activity.findViewById(R.id.playButton);
        assertEquals(View.GONE, play.getVisibility());

        // Idling 3 s of clock passes the 2000 ms length, so completion has fired and the play
        // button shows again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
        // Lets the work posted by the restarted playback run before the screen is closed.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
