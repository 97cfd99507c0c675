/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a file on a background thread.
 * startRecordToWave opens the recorder and starts the writer thread. pauseRecordToWave stops
 * recording so the next start appends to the same file, while stopRecordToWave stops it so the
 * next start overwrites the file. The writer loop polls the volatile isRecording flag to know when
 * to end.
 */
package com.mirovia.tts;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.LayoutInflater;

import com.mirovia.videoprocess.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordUtil {
    Thread recordingThread;
    private AudioRecord audioRecord;
    volatile boolean isRecording = false; //线程控制标记
    /**
     * Set by pause and cleared by stop. The writer thread reads it once to choose between
     * appending and truncating, then clears it.
     */
    private boolean isPause = false;
    private String recordFilePath;
    public CommonAudioUtil commonAudioUtil = new CommonAudioUtil();

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public WaveView waveView;

    public RecordUtil(Context context) {
        waveView = (WaveView) LayoutInflater.from(context).inflate(R.layout.waveview, null);
        // Defaults to recordAudio.pcm in the directory returned by getDiskCacheDir;
        // setRecordFilePath can change it before a start.
        recordFilePath = commonAudioUtil.getDiskCacheDir(context) + "/recordAudio.pcm";
    }

    public void startRecordToWave() {
        // A start while already recording is ignored, which prevents a second recorder and writer
        // thread.
        if (isRecording) {
            return;
        }
        isRecording = true;
        int mMinBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, mMinBufferSize);
        audioRecord.startRecording();
        final File file = new File(recordFilePath);
        if (file.isDirectory()) {
            return;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        recordingThread = new Thread(() -> {
            // The buffer is the platform's minimum buffer size, so each read returns at most that
            // many bytes.
            byte[] data = new byte[mMinBufferSize];
            FileOutputStream os = null;
            try {
                if (isPause == true) {
                    os = new FileOutputStream(file, true);
                } else {
                    // A fresh recording sets CommonAudioUtil's over flag before the file is
                    // truncated.
                    commonAudioUtil.setOver(true);
                    os = new FileOutputStream(file);
                }
                isPause = false;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (os != null) {
                while (isRecording) {
                    // Only positive read counts are written. Zero or an error code is skipped, and
                    // the loop keeps polling isRecording.
                    int read = audioRecord.read(data, 0, mMinBufferSize);
                    if (read > 0) {
                        try {
                            os.write(data, 0, read);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        });
        recordingThread.start();
    }

    public void pauseRecordToWave() {
        isRecording = false;
        isPause = true;
        if (audioRecord != null) {
            // The recorder is stopped before the join so that a blocked read can return and the
            // thread can finish. It is released only after the thread no longer uses it.
            audioRecord.stop();
            joinRecordingThread();
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void joinRecordingThread() {
        if (recordingThread != null) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void stopRecordToWave() {
        isRecording = false;
        isPause = false;
        if (audioRecord != null) {
            audioRecord.stop();
            joinRecordingThread();
            audioRecord.release();
            audioRecord = null;
            recordingThread = null;
        }
    }

}
