/*
 * Receives okdownload callbacks for one task and turns byte offsets into a progress percentage. It
 * passes that percentage, and later the end cause, to an OkDownloadListener. infoReady records the
 * total length, which progress then divides by. Every stage is logged under the tag "bqt".
 */
package com.mirovia.signlanguage.utils.downloadUtils;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

public class MyDownloadListener4WithSpeed extends DownloadListener4WithSpeed {

    /**
     * Formatted total size, filled in by infoReady and appended to each progress log line.
     */
    private String readableTotalLength;
    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    /**
     * Last computed progress, from 0 to 100, updated on every progress callback.
     */
    private float percent;
    private long totalLength;
    private OkDownloadListener listener;
    private ItemInfo itemInfo;

    /**
     * The listener is called in progress and taskEnd without a null check, so it must not be null.
     */
    public MyDownloadListener4WithSpeed(OkDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void taskStart(DownloadTask task) {
        Log.i("bqt", "【1、taskStart】");
    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint,
                          Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        // This total is the divisor for every later percentage.
        totalLength = info.getTotalLength();
        readableTotalLength = Util.humanReadableBytes(totalLength, true);
        Log.i("bqt", "【2、infoReady】当前进度" + (float)info.getTotalOffset()/totalLength*100 + "%，" + info.toString());
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders) {
        Log.i("bqt", "【3、connectStart】" + blockIndex);
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode,
                           Map<String, List<String>> responseHeaders) {
        Log.i("bqt", "【4、connectEnd】" + blockIndex + "，" + responseCode);
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
        String progressStatus = Util.humanReadableBytes(currentOffset, true) + "/" + readableTotalLength;
        String speed = taskSpeed.speed();
        // The cast to float prevents integer division. For example, 512 of 2048 bytes gives 25.0;
        // without the cast, the long division 512/2048 would give 0.
        percent = (float)currentOffset/totalLength*100;
        Log.i("bqt", "【6、progress】" + currentOffset + "[" + progressStatus + "]，速度：" + speed + "，进度：" + percent +"%");
        // The UI is updated no more often than the progress callback interval set on the task,
        // which is 3000 ms for the tasks DownloadManager builds.
        listener.getProcess(percent);
        setPercent(percent);

    }


    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
        Log.i("bqt", "【7、blockEnd】" + blockIndex);
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause,
                        SpeedCalculator taskSpeed) {
        Log.i("bqt", "【8、taskEnd】" + cause.name() + "：" + (realCause != null ? realCause.getMessage() : "无异常"));
            // Every end cause is forwarded, whether the download completed, failed or was
            // cancelled; realCause is only logged.
            listener.IsFinish(cause);
    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset,
                              SpeedCalculator blockSpeed) {
    }
}
