/*
 * Models one audio clip on a timeline: a project-relative path, start and end time, duration,
 * caption and speed. Every constructor takes a new uuid from UIIndex, and the path constructors
 * probe the file with VideoExtral to get its duration. modifyAudioPath swaps in a file only if it
 * parses and is not longer. transformUIAudioDataToFFmpegCMDs turns a clip list into an FFmpeg
 * filter graph that delays, retimes and mixes the existing files.
 */
package com.mirovia.uidata;

import com.mirovia.media.VideoExtral;
import com.mirovia.uiutil.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UIAudioData {
    public int uuid = 0;
    public int startTime;//音频起始时间
    public int endTime;//音频结束时间

    public String audioPath;//音频相对工程目录的路径
    public String audioName;//音频名称
    public long audioTotalTime;
    public String audioText;//音频对应的文字
    public int speed;

    public UIAudioData() {
        uuid = UIIndex.getInstance().generateIndex();
        audioPath = "";
        audioName = "";
        audioTotalTime = 0;
        audioText = "";
        speed = 1;
    }

    public UIAudioData(final int startT, String inputAudioPath) {
        uuid = UIIndex.getInstance().generateIndex();
        audioPath = inputAudioPath;

        VideoExtral videoExtral = new VideoExtral();

        videoExtral.parsedVideo(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + audioPath);

        // Integer division drops the remainder, so mDuration 5432100 gives 5432; with startT 1000
        // the end time is 6432.
        audioTotalTime = videoExtral.mDuration / 1000;
        audioName = FileUtil.INSTANCE.getFileNameWithoutExtent(audioPath);
        // Without given text, the caption is the file name without its extension.
        audioText = audioName;
        startTime = startT;
        endTime = (int) (startTime + audioTotalTime);
        speed = 1;
    }

    public UIAudioData(final int startT, String inputAudioPath, String inputAudioText) {
        uuid = UIIndex.getInstance().generateIndex();
        audioPath = inputAudioPath;

        VideoExtral videoExtral = new VideoExtral();
        videoExtral.parsedVideo(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + audioPath);

        audioTotalTime = videoExtral.mDuration / 1000;
        audioName = FileUtil.INSTANCE.getFileNameWithoutExtent(audioPath);
        audioText = inputAudioText;
        startTime = startT;
        endTime = (int) (startTime + audioTotalTime);
        speed = 1;
    }

    public UIAudioProcessError modifyAudioPath(String realAudioPath) {

        VideoExtral videoExtral = new VideoExtral();
        boolean atheer = videoExtral.parsedVideo(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + realAudioPath);
        if (!atheer) {
            return UIAudioProcessError.ParseAudioError;
        }

        // Only a longer file is refused: with 5000 stored, 5001 fails and nothing changes, while
        // 5000 or less is accepted.
        if (videoExtral.mDuration / 1000 > audioTotalTime) {
            return UIAudioProcessError.ImportAudioLengthOutSide;
        }

        // startTime is kept, and audioTotalTime takes the new length, so a later replacement is
        // limited by that shorter length.
        if (atheer) {
            audioPath = realAudioPath;
            audioName = FileUtil.INSTANCE.getFileNameWithoutExtent(audioPath);
            audioTotalTime = videoExtral.mDuration / 1000;
            endTime = (int) (startTime + audioTotalTime);
            audioText = audioName;
        }

        return UIAudioProcessError.Success;
    }

    public static AudioFFmpegCmd transformUIAudioDataToFFmpegCMDs(List<UIAudioData> audioDatas, Double speed) {
        AudioFFmpegCmd audioFFmpegCmd = new AudioFFmpegCmd();
        audioFFmpegCmd.audioPaths = new ArrayList<String>();

        // Pads start at [1], so the first kept path must be FFmpeg input 1 when the command is
        // built; missing files are skipped without using a number, which keeps the labels in step
        // with audioPaths.
        int inputNumber = 1;
        String filterCmds = "";
        String amixCMD = "";
        String filterCmd = "";
        for (int i = 0; i < audioDatas.size();i++) {
            String filterCMD = "";
            String amixStream = "";
            String audioPath = ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + audioDatas.get(i).audioPath;
            if (audioPath != "") {
                File file = new File(audioPath);
                if (file.exists()) {
                    // The same delay goes to two channels, read by FFmpeg as milliseconds; start
                    // 2000, speed 1.5 and input 1 give
                    // [1]adelay=delays=2000|2000[speed1];[speed1]atempo=1.5[audio1];
                    int delayNum = audioDatas.get(i).startTime;
                    // atempo 单级最多只能到 2 倍速，超过时拆成两级
                    if (speed > 2) {
                        // Each stage gets the square root, so speed 3 becomes two stages of about
                        // 1.732 whose product is 3.
                        String halfTempo = String.valueOf(Math.sqrt(speed));
                        filterCMD = "["+ inputNumber + "]adelay=delays=" + delayNum + "|" + delayNum + "[speed"+inputNumber+"];[speed"+ inputNumber + "]atempo=" + halfTempo + ",atempo=" + halfTempo+"[audio" + inputNumber +"];";
                    }else {
                        filterCMD = "["+ inputNumber + "]adelay=delays=" + delayNum + "|" + delayNum + "[speed"+inputNumber+"];[speed"+ inputNumber + "]atempo=" + speed +"[audio" + inputNumber +"];";
                    }
                    amixStream = "[audio" + inputNumber + "]";//[0:a][1:a]amix=inputs=2:duration=first[a]
                    filterCmds += filterCMD;
                    amixCMD += amixStream;
                    inputNumber++;
                    audioFFmpegCmd.audioPaths.add(audioPath);
                }
            }
        }
        // inputs counts only the kept files; duration=first ends the mix with the first input, and
        // dropout_transition=0 applies the volume change at once when an input ends.
        amixCMD += "amix=inputs="+audioFFmpegCmd.audioPaths.size()+":duration=first:dropout_transition=0";
        filterCmd = filterCmds + amixCMD;

        audioFFmpegCmd.filterCmdMsg = filterCmd;

        return audioFFmpegCmd;
    }
}
