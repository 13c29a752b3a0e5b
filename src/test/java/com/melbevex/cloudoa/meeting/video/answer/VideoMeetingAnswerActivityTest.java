/*
 * Checks the ringing of the incoming-meeting screen with ShadowMediaPlayer. The default ringtone
 * URI is registered with a 30-second length so the player can prepare it. The create listener
 * captures the screen's player, and then pause, resume and the answer click are checked in turn.
 */
package com.melbevex.cloudoa.meeting.video.answer;

import android.media.MediaPlayer;
import android.os.Looper;
import android.media.RingtoneManager;

import com.melbevex.cloudoa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoMeetingAnswerActivityTest {

    /** The incoming meeting rings in a loop, stops while away and ends on accept. */
    @Test
    public void ringsUntilAnswered() {
        // the device's default ringtone (the host's part)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        // The one-element array lets the listener lambda store the player it sees created.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);

        ActivityController<VideoMeetingAnswerActivity> controller = Robolectric.buildActivity(VideoMeetingAnswerActivity.class).setup();
        // player[0] is set only if the screen creates its player during setup; otherwise this line
        // fails on null.
        assertTrue(player[0].isPlaying());
        assertTrue(player[0].isLooping());

        // Pausing must stop playback, and resuming must start it again.
        controller.pause();
        assertFalse(player[0].isPlaying());
        controller.resume();
        assertTrue(player[0].isPlaying());

        VideoMeetingAnswerActivity activity = controller.get();
        activity.findViewById(R.id.answer_content_view).performClick();
        // Runs posted work, so a finish triggered by the click has happened before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
