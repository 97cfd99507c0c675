/*
 * Plays one project audio clip through a MediaPlayer and turns timeline times into clip positions
 * by subtracting the clip's startTime. init must be called first, and every later method checks
 * for a null player, which is also the state after a failed load or release. bPause gates play():
 * it starts false, so play() does nothing until the prepared callback, a completion, pause() or a
 * finished seek sets it. bready blocks new seeks while one is pending.
 */
package com.mirovia.controlls;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIAudioData;
import com.mirovia.uiutil.IoTimer;

import java.io.File;
import java.io.IOException;

public class UIShowAudio {
    private MediaPlayer mMediaPlayer;
    public UIAudioData uiAudioData;

    private boolean bPause = false;

    /**
     * True when no seek is in flight; seek() clears it and only onSeekComplete sets it again.
     */
    boolean bready = true;

    /**
     * Loads the file from the project folder with a blocking prepare(); on an IOException the
     * player is released and left null, so later calls do nothing.
     */
    public void init(UIAudioData uiAudioData) {
        this.uiAudioData = uiAudioData;
        this.mMediaPlayer = new MediaPlayer();
        this.mMediaPlayer.reset();
        bPause = false;

        try {
            this.mMediaPlayer.setDataSource(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + this.uiAudioData.audioPath);

            this.mMediaPlayer.prepare();
            // When this callback runs it starts and at once pauses playback, leaving the player
            // paused with bPause set so play() can go ahead.
            this.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (mp != null && mp.isPlaying()) {
                        mp.pause();
                    }
                    bPause = true;
                }
            });
            // The player only rewinds to 0 if it still reports playing; either way bPause is set
            // so the next play() calls start() again.
            this.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    System.out.println("onCompletion:::" + mp.isPlaying());
                    if (mp != null && mp.isPlaying()) {
                        mp.seekTo(0);
                    }
                    bPause = true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }

    }

    /**
     * Speed changes need API 23 (M); on older versions the call does nothing.
     */
    public void setSpeed(float speed) {
        if (mMediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mMediaPlayer.isPlaying()) {
                PlaybackParams params = mMediaPlayer.getPlaybackParams();
                if (params == null) params = new PlaybackParams(); // Robolectric's MediaPlayer answers none
                params.setSpeed(speed);
                mMediaPlayer.setPlaybackParams(params);
            } else {
                // A paused player stores the speed too, and a background task 10 ms later pauses
                // it again if setting the params left it playing.
                PlaybackParams params = mMediaPlayer.getPlaybackParams();
                if (params == null) params = new PlaybackParams(); // Robolectric's MediaPlayer answers none
                params.setSpeed(speed);
                mMediaPlayer.setPlaybackParams(params);

                IoTimer.INSTANCE.childDelayDo(10, new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaPlayer.isPlaying())
                            mMediaPlayer.pause();
                    }
                });
            }
        }
    }

    public void play() {
        if (bPause && mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            bPause = false;
        }

    }

    /**
     * bPause is set even if nothing was playing or the player is null.
     */
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        bPause = true;
    }

    /**
     * Seeks relative to the clip: timeline 4500 ms with startTime 3000 goes to 1500 ms, if 0 <=
     * offset < audioTotalTime. The player is paused first even when the target is out of range.
     */
    public void seek(int _timeMillis) {
        System.out.println("dddddddddddddddddddddddddddd::setOnSeekCompleteListener:::" + _timeMillis + "::" + (_timeMillis - this.uiAudioData.startTime) + "::" + this.uiAudioData.audioTotalTime);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }

        if (this.mMediaPlayer != null && (_timeMillis - this.uiAudioData.startTime) < this.uiAudioData.audioTotalTime && (_timeMillis - this.uiAudioData.startTime) >= 0 && bready) {
            mMediaPlayer.seekTo(_timeMillis - this.uiAudioData.startTime);
            // Later seeks are dropped until this one completes.
            bready = false;

            if (mMediaPlayer != null) {
                mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        bPause = true;
                        bready = true;
                    }

                });
            }
        }

    }

    /**
     * Stops and frees the player; a second call finds it null and does nothing.
     */
    public void release() {
        if (this.mMediaPlayer != null) {
            this.mMediaPlayer.stop();
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }

    }
}
