/*
 * Queues ffmpeg commands on one daemon worker thread and forwards FFmpegCmd results to an
 * OnVideoProcessListener.
 */
package com.mirovia.ffmpeg;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在子线程中通过FFmpegCmd执行ffmpeg命令
 */
public class FFmpegUtil {

    /**
     * FFmpegCmd只保存一个监听对象，命令逐条执行
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ffmpeg-cmd");
        thread.setDaemon(true);
        return thread;
    });

    public static void execCmd(CmdList cmd, OnVideoProcessListener listener) {
        // The arguments are copied now, so editing the CmdList after this call does not change the
        // queued command.
        String[] cmds = cmd.toArray(new String[0]);
        sExecutor.execute(() -> {
            System.out.println("执行ffmpeg命令：" + String.join(" ", cmds));
            // The listener is called without a null check. onProcessStart runs on the worker
            // thread, not the caller's.
            listener.onProcessStart();
            FFmpegCmd.exec(cmds, new FFmpegCmd.OnCmdExecListener() {
                @Override
                public void onSuccess() {
                    listener.onProcessSuccess();
                }

                @Override
                public void onProgress(float progress) {
                    listener.onProcessProgress(progress);
                }

                @Override
                public void onFailure() {
                    listener.onProcessFailure();
                }
            });
        });
    }
}
