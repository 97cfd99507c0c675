/*
 * Wraps common ffmpeg jobs (re-encoding with libopenh264, filter graphs, stream extraction,
 * PCM-to-AAC, mixing extra inputs, stream copy) as argument lists. Each job builds its list with
 * CmdList and runs it through FFmpegUtil.execCmd. Each job attaches its own listener that turns
 * the runner's events into VideoCallback calls: start reports progress 1, progress is scaled by
 * 1000, success passes the output path to onEnd, and failure is usually reported to onError with
 * code -1 and a fixed message. Callers share the INSTANCE singleton. extractVideoAudio chains two
 * jobs by starting the second from the first one's onEnd.
 */
package com.mirovia.ffmpeg;

import java.util.List;

public class VideoUtils {

    /**
     * Single shared instance through which callers start jobs; the fields set by init are its only
     * mutable state.
     */
    public static final VideoUtils INSTANCE = new VideoUtils();

    private String oriVideoPath;

    private String oriVideoName;

    private String tempVideoPath;

    public static final String POSTFIX = ".jpeg";

    /**
     * Stores the source path and derives two values from it through FFMpegFileUtil: the file name
     * without extension and the containing path.
     */
    public void init(String path) {
        oriVideoPath = path;
        oriVideoName = FFMpegFileUtil.INSTANCE.getFileNameWithoutExtent(path);
        tempVideoPath = FFMpegFileUtil.INSTANCE.getFilePath(oriVideoPath);
    }

    public void processFFmpegCmd(List<String> urlList, String ffmpegCmd, String outputPath, VideoCallback videoCallback) {
    }

    public void processFFmpegCmd(String inputPath, String ffmpegCmd, String extraPath, String outputPath, VideoCallback callback) {
    }

    //处理ffmpeg指令
    public void processFFmpegCmd(String inputPath, String row, String outPath, VideoCallback videoCallback) {
        // Re-encodes the video with libopenh264 while applying the caller's filter graph. -y lets
        // ffmpeg overwrite an existing output file, and the output path goes last, after all
        // output options.
        CmdList vollist = new CmdList();
        vollist.append("ffmpeg");
        vollist.append("-i");
        vollist.append(inputPath);
        vollist.append("-vcodec");
        vollist.append("libopenh264");
        vollist.append("-filter_complex");
        vollist.append(row);
        vollist.append("-y");
        vollist.append(outPath);
        FFmpegUtil.execCmd(vollist, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
                // Start is reported as progress 1, before any progress value arrives from the
                // runner.
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                videoCallback.onEnd(outPath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onError(-1, "处理执行发生错误");
            }

            @Override
            public void onProcessProgress(float progress) {
                // Progress is multiplied by 1000 and truncated, so 0.4567 becomes 456.
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

    //处理ffmpeg指令
    public void transformCodecToHAVC1FFmpegCmd(String inputPath, String extraPath, String outPath, VideoCallback videoCallback) {
        // Re-encodes the input's video with libopenh264 and writes it to outPath, with no filter
        // graph.
        CmdList vollist = new CmdList();
        vollist.append("ffmpeg");
        vollist.append("-i");
        vollist.append(inputPath);
        vollist.append("-vcodec");
        vollist.append("libopenh264");
        vollist.append("-y");
        vollist.append(outPath);
        FFmpegUtil.execCmd(vollist, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                // Success is printed to standard output as well as passed to the callback.
                System.out.println("执行成功了，导出视频成功");
                videoCallback.onEnd(outPath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onError(-1, "处理执行发生错误");
            }

            @Override
            public void onProcessProgress(float progress) {
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

    //先抽取视频流，再抽取音频
    public void extractVideoAudio(String inputPath, String extraPath, String outAudioPath, VideoCallback videoCallback) {
        // Runs the two extractions one after the other. The audio step starts only from the video
        // step's onEnd, and it reads the original inputPath, not the extracted video. Progress and
        // quit events from the video step are dropped, so the caller sees progress only from the
        // audio step.
        extractVideo(inputPath, extraPath, new VideoCallback() {
            @Override
            public void onProcess(int progress) {
            }

            @Override
            public void onEnd(String path) {
                extractAudio(inputPath, outAudioPath, videoCallback);
            }

            @Override
            public void onQuit() {
            }

            @Override
            public void onError(int errorCode, String description) {
                // A failed video step is passed on to the caller, and the audio step never starts.
                videoCallback.onError(errorCode, description);
            }
        });
    }


    /***
     * 抽取视频流（去除音频）
     */
    private void extractVideo(String inputPath, String videoOutPath, VideoCallback videoCallback) {
        // -vcodec copy copies the video stream without re-encoding and -an drops audio, so the
        // output holds only video.
        CmdList vollist = new CmdList();
        vollist.append("ffmpeg");
        vollist.append("-i");
        vollist.append(inputPath);
        vollist.append("-vcodec").append("copy");
        vollist.append("-y");
        vollist.append("-an");
        vollist.append(videoOutPath);
        FFmpegUtil.execCmd(vollist, new OnVideoProcessListener() {

            @Override
            public void onProcessStart() {
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                videoCallback.onEnd(videoOutPath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onError(-1, "处理执行发生错误");
            }

            @Override
            public void onProcessProgress(float progress) {
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

    /***
     * 抽取视频的音频
     */
    private void extractAudio(String inputPath, String audioOutPath, VideoCallback videoCallback) {
        // Copies the audio stream without re-encoding. No option here drops video, so the streams
        // ffmpeg keeps depend on the output format it picks from audioOutPath.
        CmdList vollist = new CmdList();
        vollist.append("ffmpeg");
        vollist.append("-i");
        vollist.append(inputPath);
        vollist.append("-acodec").append("copy");
        vollist.append("-y");
        vollist.append(audioOutPath);
        FFmpegUtil.execCmd(vollist, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                videoCallback.onEnd(audioOutPath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onEnd(inputPath);
            }

            @Override
            public void onProcessProgress(float progress) {
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

    /***
     * 将pcm转aac
     */
    public void transformPcmToAAC(String inputPath, String audioOutPath, VideoCallback videoCallback) {
        // Encodes the input's audio with ffmpeg's built-in aac encoder; the input format is left
        // to ffmpeg to detect.
        CmdList cmdList = new CmdList();
        cmdList.append("ffmpeg");
        cmdList.append("-i");
        cmdList.append(inputPath);
        cmdList.append("-acodec");
        cmdList.append("aac");
        cmdList.append("-y");
        cmdList.append(audioOutPath);
        FFmpegUtil.execCmd(cmdList, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                videoCallback.onEnd(audioOutPath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onError(-1, "处理执行发生错误");
            }

            @Override
            public void onProcessProgress(float progress) {
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

    /**
     * Inputs are numbered in the order they are added: inputPath is 0 and the inputPaths entries
     * are 1 to n. With two extra files, audioFilter addresses them as [1:a] and [2:a]. Video is
     * stream-copied while audio is re-encoded to AAC.
     */
    public void combineVideoAudio(String inputPath,
                                  List<String> inputPaths,
                                  String audioFilter,
                                  String outputFilePath,
                                  VideoCallback videoCallback) {
        CmdList vollist = new CmdList();
        vollist.append("ffmpeg");
        vollist.append("-i");
        vollist.append(inputPath);
        // An empty list adds no extra inputs; a null list throws NullPointerException at size().
        for (int i = 0; i < inputPaths.size(); i++) {
            vollist.append("-i");
            vollist.append(inputPaths.get(i));
        }
        vollist.append("-filter_complex");
        vollist.append(audioFilter);
        vollist.append("-acodec");
        vollist.append("aac");
        vollist.append("-vcodec");
        vollist.append("copy");
        vollist.append("-q:a");
        // -q:a 1 is passed to the audio encoder as a fixed quality setting.
        vollist.append("1");
        vollist.append("-y");
        vollist.append(outputFilePath);
        FFmpegUtil.execCmd(vollist, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                videoCallback.onEnd(outputFilePath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onError(-1, "处理执行发生错误");
            }

            @Override
            public void onProcessProgress(float progress) {
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

    public void testCombineVideos(String inputPath, String intH, String intW, String moviePath, String outputFilePath, VideoCallback videoCallback) {
        CmdList vollist = new CmdList();
        vollist.append("ffmpeg");
        vollist.append("-i");
        vollist.append(inputPath);
        vollist.append("-filter_complex");
        // The movie source filter opens moviePath inside the graph rather than as a -i input. It
        // scales the movie to intW:intH, width first even though intH comes before intW in the
        // signature, so intW "720" and intH "1280" give scale=720:1280. It then keys out the fixed
        // chromakey colour and overlays the result at the top-left of input 0.
        vollist.append(String.format("movie=%s,scale=%s:%s[video0];[video0]chromakey=0x70de77[ckout];[0][ckout]overlay=x=0:y=0", moviePath, intW, intH));
        vollist.append("-y");
        vollist.append(outputFilePath);
        FFmpegUtil.execCmd(vollist, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                videoCallback.onEnd(outputFilePath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onError(-1, "处理执行发生错误");
            }

            @Override
            public void onProcessProgress(float progress) {
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

    /**
     * Input order is inputPath (0), then the inputPaths entries (1 to n), then audioPath (n+1);
     * with one extra video, audioPath is input 2.
     */
    public void combineVideosAudio(String inputPath, List<String> inputPaths, String audioPath, String videoFilter, String audioFilter, String outputFilePath, VideoCallback videoCallback) {
        CmdList vollist = new CmdList();
        vollist.append("ffmpeg");
        vollist.append("-i");
        vollist.append(inputPath);
        for (int i = 0; i < inputPaths.size(); i++) {
            vollist.append("-i");
            vollist.append(inputPaths.get(i));
        }
        vollist.append("-i");
        vollist.append(audioPath);
        vollist.append("-filter_complex");
        // The two graphs are joined with ';' into one filter_complex argument, so each must be a
        // complete chain on its own and their pad labels must not clash.
        vollist.append(videoFilter + ";" + audioFilter);
        vollist.append("-acodec");
        vollist.append("aac");
        vollist.append("-vcodec");
        vollist.append("copy");
        vollist.append("-q:a");
        vollist.append("1");
        vollist.append("-y");
        vollist.append(outputFilePath);
        FFmpegUtil.execCmd(vollist, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                videoCallback.onEnd(outputFilePath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onError(-1, "处理执行发生错误");
            }

            @Override
            public void onProcessProgress(float progress) {
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

    //复制视频（音视频流直接拷贝）
    public void copyVideo(String inputPath, String videoOutPath, VideoCallback videoCallback) {

        // Copies both video and audio streams without re-encoding, so the output keeps the input's
        // codecs in the container implied by videoOutPath.
        CmdList vollist = new CmdList();
        vollist.append("ffmpeg");
        vollist.append("-i");
        vollist.append(inputPath);
        vollist.append("-vcodec").append("copy");
        vollist.append("-acodec").append("copy");
        vollist.append("-y");
        vollist.append(videoOutPath);
        FFmpegUtil.execCmd(vollist, new OnVideoProcessListener() {
            @Override
            public void onProcessStart() {
                videoCallback.onProcess(1);
            }

            @Override
            public void onProcessSuccess() {
                videoCallback.onEnd(videoOutPath);
            }

            @Override
            public void onProcessFailure() {
                videoCallback.onError(-1, "处理执行发生错误");
            }

            @Override
            public void onProcessProgress(float progress) {
                videoCallback.onProcess((int) (progress * 1000));
            }
        });
    }

}
