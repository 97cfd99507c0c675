/*
 * OkDownload listener that maps a task's byte progress onto a ProgressBar as a percentage and
 * writes the final outcome into the ItemInfo status. infoReady records the total length that every
 * later progress call uses; the block and connection callbacks are left empty.
 */
package com.mirovia.signlanguage.utils.downloadUtils;

import android.widget.ProgressBar;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

/**
 * 把下载进度显示到进度条上，并在结束时更新任务状态
 */
public class MyDownloadListener4WithSpeedWithProcessBar extends DownloadListener4WithSpeed {
    private ItemInfo itemInfo;
    private ProgressBar progressBar;
    /**
     * Stays zero until infoReady; a non-positive value keeps progress from moving the bar.
     */
    private long totalLength;

    public MyDownloadListener4WithSpeedWithProcessBar(ItemInfo itemInfo, ProgressBar progressBar) {
        this.itemInfo = itemInfo;
        this.progressBar = progressBar;
    }

    @Override
    public void taskStart(DownloadTask task) {
    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint,
                          Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        totalLength = info.getTotalLength();
        progressBar.setMax(100);
        // Starts from the saved offset: 250 of 1000 bytes shows 25, and an unknown total shows 0.
        progressBar.setProgress(totalLength > 0 ? (int) (info.getTotalOffset() * 100 / totalLength) : 0);
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders) {
    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders) {
    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
        if (totalLength > 0) {
            // The multiply runs in long before the cast, so large files do not overflow:
            // 3,000,000,000 of 6,000,000,000 gives 50.
            progressBar.setProgress((int) (currentOffset * 100 / totalLength));
        }
    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
        // COMPLETED sets 3, CANCELED keeps the current status, and any other cause resets it to 0.
        if (cause == EndCause.COMPLETED) {
            itemInfo.setStatus(3);
        } else if (cause != EndCause.CANCELED) {
            // 出错后可重新开始下载
            itemInfo.setStatus(0);
        }
    }
}
