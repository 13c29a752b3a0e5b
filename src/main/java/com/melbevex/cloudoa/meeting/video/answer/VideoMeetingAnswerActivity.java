/*
 * Shows an incoming video meeting screen and rings with the device's default ringtone, looping on
 * the ring stream while the activity is in the foreground. onCreate and onResume both call
 * playRing, onPause stops the player, and onDestroy releases it, so one MediaPlayer is reused
 * across pause and resume. Tapping either the reject area or the answer area closes the screen
 * through back navigation.
 */
package com.melbevex.cloudoa.meeting.video.answer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

public class VideoMeetingAnswerActivity extends BaseActivity{

    @BindView(R.id.photo_view)
    ImageView photoView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.meeting_topic_view)
    TextView meetingTopicView;
    @BindView(R.id.meeting_time_view)
    TextView meetingTimeView;
    @BindView(R.id.tv_refuse)
    ImageView tvRefuse;
    @BindView(R.id.reject_content_view)
    LinearLayout rejectContentView;
    @BindView(R.id.tv_accept)
    ImageView tvAccept;
    @BindView(R.id.answer_content_view)
    LinearLayout answerContentView;

    private CompositeDisposable mCompositeDisposable;
    /**
     * Created lazily by playRing and kept after stop so it can be prepared and started again; only
     * onDestroy releases it.
     */
    private MediaPlayer mMediaPlayer;

    public static final String DATA = "data";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video_meeting_answer);

        ButterKnife.bind(this);

        mCompositeDisposable = new CompositeDisposable();

        initData();
        playRing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch onCreate has already started the ring, so this call returns at the
        // isPlaying check.
        playRing();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopRing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mCompositeDisposable.clear();
        if(mMediaPlayer != null){
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @OnClick(R.id.reject_content_view)
    public void onRejectContentViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.answer_content_view)
    public void onAnswerContentViewClicked() {
        onBackPressed();
    }

    private void playRing(){
        try {
            if(mMediaPlayer == null){
                mMediaPlayer = new MediaPlayer();
                Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                mMediaPlayer.setDataSource(this, alert);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mMediaPlayer.setLooping(true);
            }

            if(mMediaPlayer.isPlaying()){
                return;
            }

            // prepare is needed before every start, because after stopRing the player is stopped
            // and cannot restart without it.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRing(){
        if(mMediaPlayer == null){
            return;
        }
        mMediaPlayer.stop();
    }

    private void initData() {

    }
}
