/*
 * Bridges Java to the native ffmpeg library. exec stores one static listener and passes the
 * argument count and array to native code, which calls back onProgress and onExecuted to reach
 * that listener. Because only one listener is held, a new exec replaces the listener of any run
 * still in progress.
 */
package com.mirovia.ffmpeg;

public class FFmpegCmd {
    private static OnCmdExecListener sOnCmdExecListener;

    public static native int exec(int cmdNum, String[] cmdLine);

    public static native void exit();

    /**
     * 暴露出一个方法给ffmpeg开发者使用
     * 每次执行命令的时候通过设置监听对象，返回错误码给用户
     *
     * @param commands          命令行参数
     * @param onCmdExecListener 执行结果与进度的监听
     */
    public static void exec(String[] commands, OnCmdExecListener onCmdExecListener) {
        sOnCmdExecListener = onCmdExecListener;
        int commandNum = commands.length;
        // The native int result is dropped here, and callers learn the outcome through the
        // listener.
        exec(commandNum, commands);
    }

    /**
     * 供底层C/C++回掉，其中int值为错误码(0 成功，其他失败)
     *
     * @param ret 错误码
     */
    public static void onExecuted(int ret) {
        if (sOnCmdExecListener != null) {
            // Zero maps to onSuccess and any other code to onFailure; the code itself is not
            // passed on.
            if (ret == 0) {
                sOnCmdExecListener.onSuccess();
            } else {
                sOnCmdExecListener.onFailure();
            }
        }
    }

    /**
     * 视频处理进度回调通知观察者
     *
     * @param curTime 当前处理过的时长
     */
    public static void onProgress(float curTime) {
        if (sOnCmdExecListener != null) {
            System.out.println("当前视频处理的时间为：" + curTime);
            sOnCmdExecListener.onProgress(curTime);
        }
    }


    static {
        // Runs when the class is first initialized, before any native method can be called.
        System.loadLibrary("ffmpeg");
    }

    /**
     * 对外的回调接口
     */
    public interface OnCmdExecListener {
        void onSuccess();

        void onProgress(float progress);

        void onFailure();
    }
}
