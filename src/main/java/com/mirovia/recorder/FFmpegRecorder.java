/*
 * Turns a stream of bitmaps into a video in two stages. start() prepares a frame directory next to
 * the output path and launches a writer thread; addFrame() queues bitmaps while recording, and the
 * thread saves each one as a numbered JPEG and recycles it. stop() only changes the state: the
 * thread ends once the queue is empty, then runs ffmpeg over the images, deletes them and calls
 * onFinished. cancel() stops the thread, discards frames on disk and in the queue, and runs its
 * runnable on the caller's thread.
 */
package com.mirovia.recorder;

import android.graphics.Bitmap;

import com.mirovia.ffmpeg.CmdList;
import com.mirovia.ffmpeg.FFmpegUtil;
import com.mirovia.ffmpeg.OnVideoProcessListener;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 把录制的帧依次写成图片，录制结束后用ffmpeg合成视频
 */
public class FFmpegRecorder {

    public enum RecordState {
        /**
         * 没有在录制
         */
        None,
        /**
         * 正在录制
         */
        Recording,
        /**
         * 暂停录制
         */
        Pause
    }

    /**
     * Set by callers and read by the writer thread on every empty poll.
     */
    private volatile RecordState mRecordState = RecordState.None;

    /**
     * 等待写入的帧
     */
    private final LinkedBlockingQueue<Bitmap> mFrames = new LinkedBlockingQueue<>();

    private RecordCacheLogBack mRecordCacheLogBack;

    private Thread mWriteThread;

    /**
     * 强制停止时丢弃录制内容
     */
    private volatile boolean bCancel = false;

    public RecordState getRecordState() {
        return mRecordState;
    }

    public void setRecordCacheLogBack(RecordCacheLogBack recordCacheLogBack) {
        this.mRecordCacheLogBack = recordCacheLogBack;
    }

    /**
     * 开始录制
     *
     * @param videoPath  输出视频路径
     * @param frameRate  帧率
     * @param onFinished 视频合成结束后执行
     */
    public void start(String videoPath, int frameRate, Runnable onFinished) {
        // For output clip.mp4 the frames go to a clip.mp4_frames directory beside it.
        File frameDir = new File(videoPath + "_frames");
        // Removes frames left by an earlier run so old images do not join the new sequence.
        deleteDir(frameDir);
        frameDir.mkdirs();
        mFrames.clear();
        bCancel = false;
        mRecordState = RecordState.Recording;
        mWriteThread = new Thread(() -> {
            int index = 0;
            int width = 0;
            int height = 0;
            while (!bCancel) {
                Bitmap frame = null;
                try {
                    // The 50 ms timeout lets the loop recheck the cancel flag and the state even
                    // when no frame arrives.
                    frame = mFrames.poll(50, TimeUnit.MILLISECONDS);
                } catch (InterruptedException ignore) {
                }
                if (frame == null) {
                    // The loop exits only when the queue is empty and the state is None, so stop()
                    // still writes every queued frame; while paused the loop keeps waiting.
                    if (mRecordState == RecordState.None) {
                        break;
                    }
                    continue;
                }
                if (index == 0) {
                    // Sizes come from the first frame, rounded down to even numbers for the
                    // yuv420p output, e.g. 721x1281 becomes 720x1280.
                    width = frame.getWidth() / 2 * 2;
                    height = frame.getHeight() / 2 * 2;
                }
                // Files are named 0.jpeg, 1.jpeg and so on, matching the %d pattern in encode().
                BitmapUtil.saveImageToSD(frame, frameDir.getPath() + File.separator + index + ".jpeg");
                // The recorder owns each queued bitmap and recycles it once written, so callers
                // must not reuse a bitmap after addFrame().
                frame.recycle();
                index++;
                notifyCacheCount();
            }
            if (bCancel) {
                deleteDir(frameDir);
                return;
            }
            encode(frameDir, frameRate, width, height, videoPath, onFinished);
        }, "frame-recorder");
        mWriteThread.start();
    }

    /**
     * 加入一帧
     */
    public void addFrame(Bitmap bitmap) {
        // Frames offered while paused or stopped are dropped.
        if (mRecordState != RecordState.Recording) {
            return;
        }
        mFrames.add(bitmap);
        notifyCacheCount();
    }

    public void pause() {
        if (mRecordState == RecordState.Recording) {
            mRecordState = RecordState.Pause;
        }
    }

    public void resume() {
        if (mRecordState == RecordState.Pause) {
            mRecordState = RecordState.Recording;
        }
    }

    /**
     * 停止录制，写完剩余的帧后合成视频
     */
    public void stop() {
        // The writer thread sees this on its next empty poll.
        mRecordState = RecordState.None;
    }

    /**
     * 强制停止，丢弃录制内容
     */
    public void cancel(Runnable runnable) {
        mRecordState = RecordState.None;
        bCancel = true;
        if (mWriteThread != null) {
            try {
                // Blocks the caller until the writer thread has exited and removed the frame
                // directory.
                mWriteThread.join();
            } catch (InterruptedException ignore) {
            }
        }
        // Frames still queued are discarded only after the thread has stopped.
        mFrames.clear();
        runnable.run();
    }

    private void notifyCacheCount() {
        if (mRecordCacheLogBack != null) {
            mRecordCacheLogBack.onCacheCount(mFrames.size());
        }
    }

    private void encode(File frameDir, int frameRate, int width, int height, String videoPath, Runnable onFinished) {
        CmdList cmdList = new CmdList();
        cmdList.append("ffmpeg");
        cmdList.append("-framerate").append(String.valueOf(frameRate));
        // -framerate sets how long each image lasts in the output, e.g. 40 ms at 25, no matter how
        // fast the frames were captured.
        cmdList.append("-i").append(frameDir.getPath() + File.separator + "%d.jpeg");
        cmdList.append("-vf").append("scale=" + width + ":" + height);
        cmdList.append("-pix_fmt").append("yuv420p");
        // -y lets ffmpeg overwrite an existing file at videoPath.
        cmdList.append("-y");
        cmdList.append(videoPath);
        FFmpegUtil.execCmd(cmdList, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
            }

            @Override
            public void onProcessSuccess() {
                // Success and failure both delete the images and run onFinished, so that runnable
                // alone cannot tell the two outcomes apart.
                deleteDir(frameDir);
                onFinished.run();
            }

            @Override
            public void onProcessFailure() {
                System.out.println("录制的帧合成视频失败");
                deleteDir(frameDir);
                onFinished.run();
            }

            @Override
            public void onProcessProgress(float progress) {
            }
        });
    }

    /**
     * Removes only the files directly inside dir and then dir itself; the delete results are not
     * checked.
     */
    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }
}
