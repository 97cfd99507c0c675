/*
 * Captures 16 kHz mono 16-bit microphone audio and feeds it chunk by chunk to
 * RealtimeVoiceWebsocket.OnVoiceData. init builds an AudioRecord and a runnable run through a
 * Handler. StartRecord and StopRecord only set mAudioRecordState and post that runnable, which
 * acts on the state and reposts itself every 10 ms while recording. The test and teardown methods
 * drive the same AudioRecord directly, outside that state machine.
 */
package com.mirovia.realtimevoice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;

public class AudioRecordBuffer {

    /**
     * None is idle, Start and End are one-shot transitions handled by the runnable, and Recording
     * repeats one read per run.
     */
    public enum AudioRecordState {
        Start, Recording, End,None
    }

    private static final int AUDIO_SAMPLE_RATE = 16000;
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;

    private int mHz = AUDIO_SAMPLE_RATE;
    private int MAX_RECORD_START_TIME_MS = 100;
    /**
     * Milliseconds to wait before each posted run of the recording runnable.
     */
    private int delayMil = 10;

    private AudioRecordState mAudioRecordState = AudioRecordState.None;

    private AudioRecord mAudioRecord;
    private Looper mLooper;
    private Handler mAdudioRecordThread;
    private boolean mIsOnMarkerReachedCalled;
    private boolean mIsOnPeriodicNotificationCalled;
    private boolean mIsHandleMessageCalled;
    private Runnable mAudioRecordRun;
    private Context mContext;
    /**
     * Size of one read chunk, the platform minimum buffer size, which is a tenth of the recorder's
     * own buffer.
     */
    private int bufferSizeInBytes = 0;

    public static final AudioRecordBuffer INSTANCE = new AudioRecordBuffer();

    public void init(Context context) {

        mContext = context;

        // Without a microphone nothing is created, so StartRecord and StopRecord later return at
        // once because the handler stays null.
        if (!hasMicrophone()) {
            return;
        }

        // Handler() binds to the calling thread's Looper, so init must run on a thread that has
        // one, and every read and forward then runs on that thread.
        mAdudioRecordThread = new  Handler();

        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);

        // The recorder's internal buffer holds ten minimum-size chunks, while each read takes one.
        mAudioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE,
                AUDIO_CHANNEL, AUDIO_ENCODING, AudioRecord.getMinBufferSize(mHz,
                 AUDIO_CHANNEL, AUDIO_ENCODING)*10);

        mAudioRecordRun = new Runnable() {
            @Override
            public void run() {
                switch (mAudioRecordState)
                {
                    case Start:
                    {
                        if (mAudioRecord != null)
                        {
                            mAudioRecord.startRecording();
                        }
                        mAudioRecordState = AudioRecordState.Recording;
                        mAdudioRecordThread.postDelayed(mAudioRecordRun, delayMil);
                        break;
                    }
                    case Recording:
                    {
                        byte[] buffer = new byte[ bufferSizeInBytes ];
                        if (mAudioRecord != null)
                        {
                            // Each run reads one chunk and forwards the whole array; if
                            // mAudioRecord is null, the zero-filled array is still forwarded.
                            mAudioRecord.read(buffer, 0, bufferSizeInBytes);
                        }
                        RealtimeVoiceWebsocket.INSTANCE.OnVoiceData(buffer);
                        mAdudioRecordThread.postDelayed(mAudioRecordRun, delayMil);
                        break;
                    }
                    case End:
                    {
                        if (mAudioRecord != null)
                        {
                            mAudioRecord.stop();
                        }
                        mAudioRecordState = AudioRecordState.None;

                        // This last repost runs once in state None, matches no case and so ends
                        // the chain of reposts.
                        mAdudioRecordThread.postDelayed(mAudioRecordRun, delayMil);
                        break;
                    }
                }
            }
        };

    }

    public void StartRecord()
    {
        // Repeated starts are ignored while capture is pending or running; starting from End or
        // None begins capture again.
        if (mAudioRecordState == AudioRecordState.Start
                || mAudioRecordState == AudioRecordState.Recording)
        {
            return;
        }

        // The handler is null when init was never called or the device has no microphone.
        if (mAdudioRecordThread == null)
        {
            return;
        }

        mAudioRecordState = AudioRecordState.Start;
        mAdudioRecordThread.postDelayed(mAudioRecordRun, delayMil);
    }

    public void StopRecord()
    {
        // A second stop before the End run is ignored; stopping from None still posts an End run
        // that calls stop.
        if (mAudioRecordState == AudioRecordState.End)
        {
            return;
        }

        if (mAdudioRecordThread == null)
        {
            return;
        }
        mAudioRecordState = AudioRecordState.End;
        mAdudioRecordThread.postDelayed(mAudioRecordRun, delayMil);
    }

    /**
     * hasMicrophone reads mContext, so init must have run first; after release, init must build a
     * new recorder before recording works again.
     */
    protected void tearDown() throws Exception {
        if (!hasMicrophone()) {
            return;
        }

        mAudioRecord.release();
        if (mLooper != null) {
            mLooper.quit();
        }
    }

    /**
     * Clears the flags that the listener and handler in testAudioRecordOP set.
     */
    private void reset() {
        mIsOnMarkerReachedCalled = false;
        mIsOnPeriodicNotificationCalled = false;
        mIsHandleMessageCalled = false;
    }

    public void testAudioRecordProperties() throws Exception {
        if (!hasMicrophone()) {
            return;
        }

        int minBuffer = AudioRecord.getMinBufferSize(mHz, 1, AUDIO_ENCODING);
    }

    /**
     * Blocks the calling thread for about forty seconds: four 10-second loops, each using a
     * different read overload, after which the recorder is released.
     */
    public void testAudioRecordOP() throws Exception {
        if (!hasMicrophone()) {
            return;
        }

        int notificationMarkerInterval = mAudioRecord.getSampleRate() / 2;
        int samples = mAudioRecord.getSampleRate();
        AudioRecord.OnRecordPositionUpdateListener listener = new AudioRecord.OnRecordPositionUpdateListener() {
            public void onMarkerReached(AudioRecord audioRecord) {
                mIsOnMarkerReachedCalled = true;
            }

            public void onPeriodicNotification(AudioRecord audioRecord) {
                mIsOnPeriodicNotificationCalled = true;
            }
        };
        mAudioRecord.setRecordPositionUpdateListener(listener);

        // int read(byte[] audioData, int offsetInBytes, int sizeInBytes)
        byte[] byteData = new byte[102400];

        long recordDuration = 10000;
        long beforeTime = System.currentTimeMillis();

        mAudioRecord.startRecording();

        // Each pass sleeps 10 ms and then reads up to 102400 bytes, and the data is discarded.
        while (((System.currentTimeMillis() - beforeTime) < recordDuration)) {
            Thread.sleep(10);

            mAudioRecord.read(byteData, 0, byteData.length);

        }
        mAudioRecord.stop();

        reset();
        // int read(short[] audioData, int offsetInShorts, int sizeInShorts)
        short[] shortData = new short[102400];

        beforeTime = System.currentTimeMillis();

        mAudioRecord.startRecording();

        while (((System.currentTimeMillis() - beforeTime) < recordDuration)) {
            Thread.sleep(10);

            mAudioRecord.read(shortData, 0, shortData.length);

        }

        mAudioRecord.stop();

        reset();
        // int read(ByteBuffer audioBuffer, int sizeInBytes)
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(102400);

        beforeTime = System.currentTimeMillis();

        mAudioRecord.startRecording();

        while (((System.currentTimeMillis() - beforeTime) < recordDuration)) {
            Thread.sleep(10);

            mAudioRecord.read(byteBuffer, byteBuffer.capacity());
        }

        mAudioRecord.stop();

        reset();

        // For the last loop, position events go through a main-looper handler, which also sets
        // mIsHandleMessageCalled.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                mIsHandleMessageCalled = true;
                super.handleMessage(msg);
            }
        };
        mAudioRecord.setRecordPositionUpdateListener(listener, handler);

        beforeTime = System.currentTimeMillis();

        mAudioRecord.startRecording();

        while (((System.currentTimeMillis() - beforeTime) < recordDuration)) {
            Thread.sleep(10);

            mAudioRecord.read(byteData, 0, byteData.length);

        }

        mAudioRecord.stop();

        // Because the recorder is released here, StartRecord cannot record until init runs again.
        mAudioRecord.release();

    }

    /**
     * Reads mContext, so any method that calls this before init fails.
     */
    private boolean hasMicrophone() {
        return mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_MICROPHONE);
    }

}
