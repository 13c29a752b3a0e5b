/*
 * Records microphone audio to a new AMR-NB file and, when a VoiceListener is set, reports loudness
 * every 100 ms. start() configures and starts the MediaRecorder and, if a listener is present,
 * subscribes a polling timer on the io scheduler. stop() disposes that timer, drops the listener
 * and releases the recorder, then returns the file path. The polling thread reads the recorder and
 * listener under the instance lock. setVoiceListener must be called before start() for polling to
 * begin.
 */
package com.melbevex.cloudoa.utils;

import android.media.MediaRecorder;

import com.melbevex.cloudoa.config.FileConstants;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 录音工具类
 */
public class RecordManager {
    private MediaRecorder mRecorder = null;
    private VoiceListener voiceListener;
    private String filePath;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void start() throws IOException {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        // Each start writes to a fresh file named from the current millisecond, e.g.
        // AUDIO_TEMP_PATH + "/1234temp.amr"; stop() returns this path.
        filePath = FileConstants.AUDIO_TEMP_PATH + "/" + System.currentTimeMillis() + "temp.amr";
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(filePath);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            // Releasing and clearing the recorder on failure lets the next start() create a new
            // one before the exception is rethrown.
            mRecorder.release();
            mRecorder = null;
            throw e;
        }
        mRecorder.start();

        if (null == voiceListener) {
            return;
        }

        final RecordManager ref = this;

        // 使用rxjava循环获取音量大小
        Disposable disposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe(aLong -> {
                    VoiceListener listener;
                    int db = 0;// 分贝
                    synchronized (ref) {
                        if (mRecorder == null || ref.voiceListener == null)
                            return;
                        // Integer division by 600: an amplitude of 6000 gives ratio 10 and 20 dB,
                        // while anything under 1200 gives ratio 0 or 1 and reports 0.
                        int ratio = mRecorder.getMaxAmplitude() / 600;
                        if (ratio > 1)
                            db = (int) (20 * Math.log10(ratio));
                        listener = ref.voiceListener;
                    }
                    // Runs outside the lock on an io thread, so a listener that touches views must
                    // switch to the main thread.
                    listener.onVoiceChange(db);
                });
        mCompositeDisposable.add(disposable);
    }

    public String stop() {
        // Polling is cleared before the recorder is released, and a tick that is already running
        // holds the same lock and checks for null, so it never uses a released or null recorder.
        mCompositeDisposable.clear();
        synchronized (this) {
            voiceListener = null;
            // A start whose prepare() failed has already released the recorder.
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
        }

        return filePath;
    }

    public interface VoiceListener {
        void onVoiceChange(int voice);
    }

    //设置声量大小监听
    public void setVoiceListener(VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }
}
