/*
 * Turns compressed audio files or raw 16-bit PCM into waveform heights for drawing, and can also
 * copy a file's audio track into an MPEG-4 file. getAudioData(String) decodes a limited number of
 * compressed samples per call with MediaExtractor and MediaCodec, resuming after the samples
 * consumed by earlier calls. Both getAudioData overloads reduce each 320-sample frame to one gain
 * and hand the result to prepareForView. prepareForView smooths and normalises the gains, builds
 * five zoom levels and appends one level to a list that grows across calls. setInit, isOver,
 * numOver and scope carry state between calls, so they must be called in sequence on one instance.
 */
package com.mirovia.tts;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class CommonAudioUtil {
    /**
     * Shared result holder that every decode overwrites; its mHeightsAtThisZoomLevel list is the
     * only part kept across calls, and it is cleared only when a previous decode reached the end.
     */
    AudioVolumeInfo audioVolumeInfo = new AudioVolumeInfo();
    /**
     * MediaExtractor负责读取要解码的视频文件(此次为音频)
     */
    private MediaExtractor mediaExtractor;
    /**
     * 用于写出分离出来的音频轨
     */
    private MediaMuxer mMediaMuxer;
    /**
     * 分离出来的音频轨
     */
    private int mAudioTrackIndex = 0;
    /**
     * 解码是否完成
     */
    private boolean isOver =false;
    /**
     * Gap in microseconds between the first two samples of the audio track; only extractAudio uses
     * it, to give the copied samples evenly spaced timestamps.
     */
    private  long frameRate;
    /**
     * Running count of compressed samples consumed by getAudioData(String); the next call skips
     * this many before decoding, and prepareForView uses it to pick the zoom level.
     */
    private int numOver=0;
    /**
     * Upper bound on compressed samples fed to the decoder in one call, set by setInit.
     */
    private int scope=0;
    /**
     * Decides the budget for the coming decode: after a decode that reached the end, it starts
     * over with an empty list, numOver 0 and 800 samples; the very first call also gets 800; every
     * later call gets 200.
     */
    private void setInit(){
        if (isOver){
            audioVolumeInfo.mHeightsAtThisZoomLevel.clear();
            numOver=0;
            scope=800;
            isOver=false;
        }else if (isInit){
            scope=800;
            isInit=false;
        }else {
            scope=200;
        }
    }
    /**
     * True until the first call to setInit; it sits after setInit but is still set before any
     * method runs.
     */
    private boolean isInit =true;
    /**
     * Channel count and sample rate of the raw PCM given to getAudioData(byte[]); set both first,
     * because a channel count of 0 makes that method divide by zero.
     */
    private int mChannels;
    private int mSampleRate;
    public  void setmChannels(int mChannels){
        this.mChannels=mChannels;
    }
    public  void setmSampleRate(int mSampleRate){
        this.mSampleRate=mSampleRate;
    }
    /**
     * Setting true makes the next getAudioData call clear the collected heights and start again
     * from the first sample.
     */
    public void setOver(boolean isOver){
        this.isOver=isOver;
    }
    public boolean getOver(){
        return isOver;
    }
    /**
     * 解码后的数据处理
     *
     * @return ArrayList
     */
    public ArrayList<Double> getmHeightsAtThisZoomLevel(){
        // Returns the live list itself, so later decodes keep appending to what the caller already
        // holds.
        return audioVolumeInfo.mHeightsAtThisZoomLevel;
    }
    /**
     * 提取视频中的音频轨道并写入输出文件
     */
    public void extractAudio(String inputPath, String outputPath)  {
        // Missing, empty or directory input ends the method before any file is created.
        File file = new File(inputPath);
        if (!file.exists()||file.length()==0||file.isDirectory()) {
            return;
        }
        //创建输出文件
        File outFile = new File(outputPath);
        try {
            // A failure to create the output file is only printed; the muxer below still tries to
            // open the same path.
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // 创建MediaExtractor
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(inputPath);
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                //获取格式
                MediaFormat format = mediaExtractor.getTrackFormat(i);
                String mimetype = format.getString(MediaFormat.KEY_MIME);
                // Every audio track in the file is copied, each one by its own muxer opened on
                // outputPath.
                if (mimetype.startsWith("audio")) {
                    // Each compressed sample must fit in this 100 KB buffer to be read whole.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(100 * 1024);
                    //获取轨道
                    mediaExtractor.selectTrack(i);
                    //读取数据
                    mediaExtractor.readSampleData(byteBuffer, 0);
                    //用前两个样本的时间差作为帧间隔
                    long sampleTime = mediaExtractor.getSampleTime();
                    mediaExtractor.advance();
                    long secondTime = mediaExtractor.getSampleTime();
                    // Example: if the first two samples are stamped 0 and 20000 µs, frameRate is
                    // 20000; abs keeps it positive if the second stamp is earlier.
                    frameRate = Math.abs(secondTime - sampleTime);
                    mediaExtractor.unselectTrack(i);
                    //再次选择多媒体
                    mediaExtractor.selectTrack(i);
                    mMediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    mAudioTrackIndex = mMediaMuxer.addTrack(format);
                    mMediaMuxer.start();
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    // The time is increased before each write, so the first copied sample is
                    // stamped frameRate, the second twice that, and so on, whatever the source
                    // timestamps were.
                    bufferInfo.presentationTimeUs = 0L;
                    while (true) {
                        int readSampleCount = mediaExtractor.readSampleData(byteBuffer, 0);
                        // readSampleData returns -1 once the selected track has no more samples,
                        // which ends the copy.
                        if (readSampleCount <= 0) {
                            break;
                        }
                        bufferInfo.offset = 0;
                        bufferInfo.size = readSampleCount;
                        bufferInfo.flags = mediaExtractor.getSampleFlags();
                        bufferInfo.presentationTimeUs += frameRate;
                        mMediaMuxer.writeSampleData(mAudioTrackIndex, byteBuffer, bufferInfo);
                        //抽取数据
                        mediaExtractor.advance();

                    }

                    // 停止混合复用器
                    mMediaMuxer.stop();
                    //释放音视频混合复用器
                    mMediaMuxer.release();
                    mMediaMuxer = null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The extractor and muxer are released and nulled whether the copy finished or failed.
            if (mediaExtractor!=null){
                mediaExtractor.release();
                mediaExtractor =null;
            }
            if (mMediaMuxer != null) {
                mMediaMuxer.release();
                mMediaMuxer = null;
            }

        }

    }

    public void getAudioData(String musicPath) {
        // Runs before the file checks, so the budget and any reset are decided even if the method
        // returns early.
        setInit();
        MediaCodec mediaCodec = null;
        try {
            File file = new File(musicPath);
            if (!file.exists()||file.length()==0||file.isDirectory()) {
                return;
            }
            mediaExtractor=new MediaExtractor();
            // File size is kept as an int and later used both to estimate the final PCM size and
            // for the average bit rate.
            audioVolumeInfo.mFileSize = (int) file.length();
            mediaExtractor.setDataSource(musicPath);
            MediaFormat mediaFormat = null;
            int inputChannelCount = 1;
            float duration;
            int maxInputSize = 0;
            int i;
            for (i = 0; i < mediaExtractor.getTrackCount(); i ++) {
                mediaFormat = mediaExtractor.getTrackFormat(i);
                if (mediaFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    mediaExtractor.selectTrack(i);
                    break;
                }
            }
            // i equals the track count only when the loop found no track whose MIME type starts
            // with "audio/".
            if (mediaFormat == null || i == mediaExtractor.getTrackCount())
                return;
            inputChannelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            duration = mediaFormat.getLong(MediaFormat.KEY_DURATION) / 100.0f;
            // KEY_DURATION is divided by 100 and multiplied by the sample rate; the result caps
            // the number of decoded samples per channel checked at the loop's end.
            maxInputSize = (int) ((float)sampleRate*duration + 0.5f);
            mediaCodec = MediaCodec.createDecoderByType(mediaFormat.getString(MediaFormat.KEY_MIME));
            mediaCodec.configure(mediaFormat, null, null, 0);
            mediaCodec.start();

            // Older index-based buffer arrays; the output array must be fetched again when the
            // codec reports a change.
            ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
            ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Decoded PCM starts in 1 MB and is replaced by a larger buffer when a chunk no longer
            // fits.
            ByteBuffer pcmFrameBuffer = ByteBuffer.allocate(1024 * 1024); //输出Buffer，PCM数据
            byte[] chunk = null;
            int outputBufIndex;

            int outSampleCount = 0; //已读取的样本数
            int sampleTotal = 0;  //已读取的字节数

            boolean sawInputEOS = false;
            boolean firstSample = true;
            int position = 0;
            int capacity=0;
            // Skips the compressed samples consumed by earlier calls so decoding continues where
            // the last one stopped.
            for (int t=0;t<numOver;t++){
                mediaExtractor.advance();
            }
            // outSampleCount counts compressed samples taken from the extractor, not decoded PCM
            // samples, so scope limits input per call.
            while (true) {
                // With a 100 µs timeout the index may be negative; then only the output side runs
                // in this pass.
                int inputBufIndex = mediaCodec.dequeueInputBuffer(100);
                if (!sawInputEOS && inputBufIndex >= 0) {

                    int currentSampleSize = mediaExtractor.readSampleData(inputBuffers[inputBufIndex], 0);

                    // 首个AAC样本只有2字节时直接跳过
                    if (firstSample && mediaFormat.getString(MediaFormat.KEY_MIME).equals(MediaFormat.MIMETYPE_AUDIO_AAC) && currentSampleSize == 2) {
                        mediaExtractor.advance();
                        outSampleCount ++;
                        sampleTotal += currentSampleSize;
                    } else if (currentSampleSize < 0 || outSampleCount >= scope) {
                        // A negative size means the extractor is exhausted, and reaching scope
                        // ends this call's input; an empty buffer flagged end of stream lets the
                        // decoder flush what it holds.
                        mediaCodec.queueInputBuffer(inputBufIndex, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        sawInputEOS = true;
                    } else {
                        long presentationTimeUs = mediaExtractor.getSampleTime();
                        mediaCodec.queueInputBuffer(inputBufIndex, 0, currentSampleSize, presentationTimeUs, 0);
                        mediaExtractor.advance();
                        outSampleCount ++;
                        sampleTotal += currentSampleSize;
                    }
                    firstSample = false;
                }

                outputBufIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 100);
                if (outputBufIndex >= 0) {
                    if (bufferInfo.size > 0) {
                        // The copy buffer is reused and only replaced when a larger output chunk
                        // arrives.
                        if (capacity < bufferInfo.size) {
                            chunk = new byte[bufferInfo.size];
                            capacity= bufferInfo.size;

                        }
                        outputBuffers[outputBufIndex].get(chunk, 0, bufferInfo.size);
                        outputBuffers[outputBufIndex].clear();
                        if (pcmFrameBuffer.remaining() >= bufferInfo.size) {
                            pcmFrameBuffer.put(chunk, 0, bufferInfo.size);
                        } else {
                            position = pcmFrameBuffer.position();
                            // Estimates how much larger the PCM will grow from the share of the
                            // file read so far. Example: 4 MB file, 1 MB read, 1 MB decoded gives
                            // ratio 4 and 4.8 MB, but growth of only 3.8 MB is under chunk plus 5
                            // MB, so the size becomes 1 MB plus chunk plus 5 MB.
                            double ratio = (double) audioVolumeInfo.mFileSize * 1.0 / (double) sampleTotal;
                            int newSize = (int) (position * ratio * 1.2);
                            // 至少预留5MB的增长空间
                            if (newSize - position < bufferInfo.size + 1024 * 1024 * 5)
                                newSize = position + bufferInfo.size + 1024 * 1024 * 5;

                            ByteBuffer bb = null;
                            // Allocation is retried up to ten times if memory runs out.
                            int failCount = 10;
                            while (failCount > 0) {
                                try {
                                    bb = ByteBuffer.allocate(newSize);
                                    break;
                                } catch (OutOfMemoryError e) {
                                    failCount--;
                                }
                            }

                            // 扩容失败时停止解码，只使用已解码的数据
                            if (failCount == 0) {
                                // Leaves the decode loop; the PCM gathered so far is still turned
                                // into heights below.
                                break;
                            }
                            // Rewinding sets position to 0 with the limit at the old capacity, so
                            // the whole old buffer is copied, then the write position is restored
                            // before appending the chunk.
                            pcmFrameBuffer.rewind();
                            bb.put(pcmFrameBuffer);
                            bb.position(position);
                            pcmFrameBuffer = bb;
                            pcmFrameBuffer.put(chunk, 0, bufferInfo.size);
                        }
                        mediaCodec.releaseOutputBuffer(outputBufIndex, false);
                    }
                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = mediaCodec.getOutputBuffers();
                }

                // bufferInfo keeps the flags of the last dequeued output, so the end-of-stream
                // flag stops the loop once seen; reaching the extractor's end or the size cap marks
                // the file as finished for setInit.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
                        || pcmFrameBuffer.position() / (inputChannelCount * 2) >= maxInputSize) {
                    isOver = mediaExtractor.getSampleTime() < 0
                            || pcmFrameBuffer.position() / (inputChannelCount * 2) >= maxInputSize;
                    break;
                }
            }
            // Adds this call's consumed samples so the next call skips them.
            numOver+=outSampleCount;

            // Assumes 16-bit output: 2 bytes per sample per channel, so 4000 stereo bytes give
            // 1000 samples per channel.
            audioVolumeInfo.mNumSamples = pcmFrameBuffer.position() / (inputChannelCount * 2);  // Processing 16Bit so 2 Byte Formart
            pcmFrameBuffer.rewind();
            pcmFrameBuffer.order(ByteOrder.LITTLE_ENDIAN);
            audioVolumeInfo.mDecodedSamples = pcmFrameBuffer.asShortBuffer();
            // Bit rate in kbps from file size and the time the decoded samples cover: the file's
            // bits times sampleRate over mNumSamples, divided by 1000.
            audioVolumeInfo.mAvgBitRate = (int) (audioVolumeInfo.mFileSize * 8 * ((float) sampleRate / audioVolumeInfo.mNumSamples) / 1000);
            // Released here and nulled so the finally block does not release them a second time.
            mediaExtractor.release();
            mediaExtractor = null;
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
            // Frame count rounds up. Example: 1000 samples give 3 whole frames plus 40 samples, so
            // 4 frames.
            audioVolumeInfo.mNumFrames = audioVolumeInfo.mNumSamples / audioVolumeInfo.getSamplesPerFrame();
            audioVolumeInfo.mNumFramesFloat = (float) audioVolumeInfo.mNumSamples / audioVolumeInfo.getSamplesPerFrame();
            if (audioVolumeInfo.mNumSamples % audioVolumeInfo.getSamplesPerFrame() != 0) {
                audioVolumeInfo.mNumFrames++;
            }
            audioVolumeInfo.mFrameGains = new int[audioVolumeInfo.mNumFrames];
            int[] frameLens = new int[audioVolumeInfo.mNumFrames];
            int[] frameOffsets = new int[audioVolumeInfo.mNumFrames];
            int j;
            int index = 0;
            for (int k = 0; k < audioVolumeInfo.mNumFrames; k++) {
                //取每帧内各通道平均幅度的峰值
                int gain = -1;
                for (j = 0; j < audioVolumeInfo.getSamplesPerFrame(); j++) {
                    int value = 0;
                    for (int i5 = 0; i5 < inputChannelCount; i5 ++) {
                        if (audioVolumeInfo.mDecodedSamples.remaining() > 0)
                            value += Math.abs(audioVolumeInfo.mDecodedSamples.get());
                    }
                    value /= inputChannelCount;
                    if (gain < value) {
                        gain = value;
                    }
                }
                // Example: stereo samples 100 and -300 average to 200; if that is the frame's
                // peak, the gain is sqrt(200), which truncates to 14.
                audioVolumeInfo.mFrameGains[index] = (int)Math.sqrt(gain);  // gain = sqrt(peak of the channel-averaged amplitude)
                frameLens[index] = (int)(audioVolumeInfo.mAvgBitRate * 1000 / 8 * ((float) audioVolumeInfo.getSamplesPerFrame() / (float) sampleRate));
                frameOffsets[index] = (int)(audioVolumeInfo.mAvgBitRate * 1000 / 8 * index * ((float) audioVolumeInfo.getSamplesPerFrame() / (float) sampleRate));
                index++;
            }
            // Rewound so a later reader of mDecodedSamples starts at the first sample.
            audioVolumeInfo.mDecodedSamples.rewind();
            prepareForView(audioVolumeInfo);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mediaExtractor!=null) {
                mediaExtractor.release();
                mediaExtractor =null;
            }
            if ( mediaCodec!=null) {
                mediaCodec.stop();
                mediaCodec.release();
                mediaCodec =null;
            }

        }
    }

    /**
     * Same frame-gain pass as the file overload, but on PCM the caller already holds; numOver is
     * not changed, so the zoom level follows earlier file decodes.
     */
    public void getAudioData(byte[] pcmData) {
        setInit();
        ByteBuffer pcmFrameBuffer = ByteBuffer.wrap(pcmData);
        // Assumes 16-bit samples; mChannels must be set and non-zero first.
        audioVolumeInfo.mNumSamples = pcmData.length / (mChannels * 2);  // Processing 16Bit so 2 Byte Formart
        pcmFrameBuffer.rewind();
        pcmFrameBuffer.order(ByteOrder.LITTLE_ENDIAN);
        audioVolumeInfo.mDecodedSamples = pcmFrameBuffer.asShortBuffer();
        // Since mNumSamples is length over channels times 2, this is about channels times 16 times
        // sampleRate over 1000: mono at 16000 Hz gives 256.
        audioVolumeInfo.mAvgBitRate = (int) (pcmData.length * 8 * ((float) mSampleRate / audioVolumeInfo.mNumSamples) / 1000);
        audioVolumeInfo.mNumFrames = audioVolumeInfo.mNumSamples / audioVolumeInfo.getSamplesPerFrame();
        audioVolumeInfo.mNumFramesFloat = (float) audioVolumeInfo.mNumSamples / audioVolumeInfo.getSamplesPerFrame();
        if (audioVolumeInfo.mNumSamples % audioVolumeInfo.getSamplesPerFrame() != 0) {
            audioVolumeInfo.mNumFrames++;
        }
        audioVolumeInfo.mFrameGains = new int[audioVolumeInfo.mNumFrames];
        int[] frameLens = new int[audioVolumeInfo.mNumFrames];
        int[] frameOffsets = new int[audioVolumeInfo.mNumFrames];
        int frameLen = (int)(audioVolumeInfo.mAvgBitRate * 1000 / 8 * ((float) audioVolumeInfo.getSamplesPerFrame() / mSampleRate));
        for (int k = 0; k < audioVolumeInfo.mNumFrames; k++) {
            //取每帧内各通道平均幅度的峰值
            int gain = -1;
            for (int j = 0; j < audioVolumeInfo.getSamplesPerFrame(); j++) {
                int value = 0;
                for (int c = 0; c < mChannels; c ++) {
                    if (audioVolumeInfo.mDecodedSamples.remaining() > 0)
                        value += Math.abs(audioVolumeInfo.mDecodedSamples.get());
                }
                value /= mChannels;
                if (gain < value) {
                    gain = value;
                }
            }
            // Square root of the peak channel-averaged amplitude, as in the file overload.
            audioVolumeInfo.mFrameGains[k] = (int)Math.sqrt(gain);
            frameLens[k] = frameLen;
            frameOffsets[k] = (int)(audioVolumeInfo.mAvgBitRate * 1000 / 8 * k * ((float) audioVolumeInfo.getSamplesPerFrame() / mSampleRate));
        }
        audioVolumeInfo.mDecodedSamples.rewind();
        prepareForView(audioVolumeInfo);
    }


    /**
     * Holds one decode's PCM, per-frame gains and the per-zoom-level heights built from them.
     */
    public static class AudioVolumeInfo {
        public int mFileSize;  //file size, in bytes
        public int mAvgBitRate;  //Average bit rate, in kbps
        public int mNumSamples;   // total number of individual samples per channel
        public int mNumFrames;  //number of total frames, total number of mFrameGains elements
        public float mNumFramesFloat;  //帧数（浮点）
        public int[] mFrameGains;  //The gain of each frame, used for drawing the wave
        public ShortBuffer mDecodedSamples;   //decoded 16-bit PCM samples

        /**
         * Length of each zoom level's array, indexed like mValuesByZoomLevel.
         */
        public int[] mLenByZoomLevel;
        /**
         * Normalised heights in the range 0 to 1 for each of the five zoom levels.
         */
        public double[][] mValuesByZoomLevel;
        public int mZoomLevel;
        public ArrayList<Double> mHeightsAtThisZoomLevel = new ArrayList<Double>();
        public int mNumZoomLevels;   // number of zoom levels

        /**
         * Length of the level currently chosen, read from mLenByZoomLevel.
         */
        public int maxPos() {
            return mLenByZoomLevel[mZoomLevel];
        }

        public int getNumFrames() {
            return mNumFrames;
        }

        public int[] getFrameGains() {
            return mFrameGains;
        }

        /**
         * Fixed frame size: every gain summarises 320 samples per channel.
         */
        public int getSamplesPerFrame() {
            return 320;  // the number of samples used for calculating one frame of the wave
        }

    }
    /**
     * Smooths the gains, scales them to at most 255, finds low and high cut-offs from a histogram,
     * maps heights to 0–1, squares them, then builds zoom levels.
     */
    private void prepareForView(AudioVolumeInfo audioVolumeInfo) {
        // First, copy the data when we don't need to interpolate
        int mHeightsLen = audioVolumeInfo.getNumFrames();
        int[] frameGains = audioVolumeInfo.getFrameGains();
        double[] mHeights = new double[mHeightsLen];
        // With three or more frames each height is the mean of itself and its neighbours, ends
        // using two. Example: gains 3, 6, 9 give 4.5, 6, 7.5.
        if (mHeightsLen == 1) {
            mHeights[0] = frameGains[0];
        } else if (mHeightsLen == 2) {
            mHeights[0] = frameGains[0];
            mHeights[1] = frameGains[1];
        } else if (mHeightsLen > 2) {
            mHeights[0] = (frameGains[0] / 2.0) + (frameGains[1] / 2.0);
            for (int i = 1; i < mHeightsLen - 1; i ++) {
                mHeights[i] = (frameGains[i - 1] / 3.0) + (frameGains[i] / 3.0) + (frameGains[i + 1] / 3.0);
            }
            mHeights[mHeightsLen - 1] = (frameGains[mHeightsLen - 2] / 2.0) + (frameGains[mHeightsLen - 1] / 2.0);
        }

        // Find the maximum power. We set the height of that as 1.0.
        double maxPower = 1.0;
        // maxPower never drops below 1.0, so quiet audio is never scaled up and no division by
        // zero occurs.
        for (int i = 0; i < mHeightsLen; i ++) {
            if (mHeights[i] > maxPower) {
                maxPower = mHeights[i];
            }
        }

        // Start with looking for the scale we'd need to make that the maximum.
        final double kHeightWeight = 1.0;
        final double kMaxHeight = 255.0 * kHeightWeight;  // in order to calculate constant height of wave line
        double scaleFactor = 1.0;
        // Only scales down: peaks above 255 are mapped to 255, lower ones are left as they are.
        if (maxPower > kMaxHeight) {
            scaleFactor = kMaxHeight / maxPower;
        }

        // Build a histogram of the scaled heights.
        int severalActuallyHeights[] = new int[256];
        double maxHeights = 0.0;
        double minHeight = 0.0;
        // Counts how many frames fall at each integer height from 0 to 255.
        for (int i = 0; i < mHeightsLen; i ++) {
            int value = (int)(mHeights[i] * scaleFactor);
            if (value < 0) value = 0;
            if (value > 255) value = 255;
            if (maxHeights < value) maxHeights = value;
            severalActuallyHeights[value]++;
        }

        // Find the height below which about 5% of the frames lie,
        // and the height above which about 1% of the frames lie.
        double threshold;
        // Walks up the histogram until about 5% of frames are counted; with 100 frames it stops
        // one past the bin that reaches 5. Under 20 frames the bound is 0 and minHeight stays 0.
        for (int i = 0; minHeight < 255 && i < mHeightsLen / 20; ) {
            i += severalActuallyHeights[(int) minHeight];
            minHeight+=1.0;
        }
        // Walks down from the highest height until about 1% of frames lie above; under 100 frames
        // maxHeights stays at the top value.
        for (int i = 0; maxHeights > 2 && i < mHeightsLen / 100; ) {
            i += severalActuallyHeights[(int) maxHeights];
            maxHeights-=1.0;
        }
        // Quiet and medium material get fixed ceilings of 80 and 142, so a low peak is not
        // stretched to full height; louder material uses its 99% level plus 10.
        if (maxHeights <= 50) {
            threshold = 80.0;
        } else if (maxHeights > 50 && maxHeights < 120) {
            threshold = 142.0;
        } else {
            threshold = maxHeights + 10.0;
        }

        // Normalize the heights into [0, 1] between the lower bound
        // and the threshold, then square them.
        double[] normalizedHeights = new double[mHeightsLen];
        for (int i = 0; i < mHeightsLen; i ++) {
            // Heights at or below minHeight become 0 and at or above threshold become 1; squaring
            // then lowers small values more than large ones.
            double value = (mHeights[i] * scaleFactor - minHeight) / (threshold - minHeight);
            if (value < 0.0) value = 0.0;
            if (value > 1.0) value = 1.0;
            normalizedHeights[i] = value * value;
        }

        // Now build the levels for each zoom level.
        audioVolumeInfo.mNumZoomLevels = 5;
        audioVolumeInfo.mLenByZoomLevel = new int[5];
        double[] zoomFactors = new double[5];
        audioVolumeInfo.mValuesByZoomLevel = new double[5][];
        // Level 0 doubles the points: each height is preceded by the midpoint with its left
        // neighbour, and the first by half of itself.
        audioVolumeInfo.mLenByZoomLevel[0] = mHeightsLen * 2;
        zoomFactors[0] = 2.0;
        audioVolumeInfo.mValuesByZoomLevel[0] = new double[audioVolumeInfo.mLenByZoomLevel[0]];
        if (normalizedHeights.length > 0) {
            audioVolumeInfo.mValuesByZoomLevel[0][0] = 0.5 * normalizedHeights[0];
            audioVolumeInfo.mValuesByZoomLevel[0][1] = normalizedHeights[0];
        }
        for (int i = 1; i < mHeightsLen; i ++) {
            audioVolumeInfo.mValuesByZoomLevel[0][2 * i]     = 0.5 * (normalizedHeights[i - 1] + normalizedHeights[i]);
            audioVolumeInfo.mValuesByZoomLevel[0][2 * i + 1] = normalizedHeights[i];
        }
        audioVolumeInfo.mLenByZoomLevel[1] = mHeightsLen;
        audioVolumeInfo.mValuesByZoomLevel[1] = new double[audioVolumeInfo.mLenByZoomLevel[1]];
        zoomFactors[1] = 1.0;
        for (int i = 0; i < audioVolumeInfo.mLenByZoomLevel[1]; i ++) {
            audioVolumeInfo.mValuesByZoomLevel[1][i] = normalizedHeights[i];
        }
        // Levels 2 and up halve the previous level
        for (int i = 2; i < 5; i ++) {
            // Each higher level averages pairs of the level below and drops an odd last value.
            // Example: 5 frames give lengths 10, 5, 2, 1, 0.
            audioVolumeInfo.mLenByZoomLevel[i] = audioVolumeInfo.mLenByZoomLevel[i - 1] / 2;
            audioVolumeInfo.mValuesByZoomLevel[i] = new double[audioVolumeInfo.mLenByZoomLevel[i]];
            zoomFactors[i] = zoomFactors[i - 1] / 2;
            for (int j = 0; j < audioVolumeInfo.mLenByZoomLevel[i]; j ++) {
                audioVolumeInfo.mValuesByZoomLevel[i][j] =
                        0.5 * (audioVolumeInfo.mValuesByZoomLevel[i - 1][2 * j] +  audioVolumeInfo.mValuesByZoomLevel[i - 1][2 * j + 1]);
            }
        }
        //按已读取的样本数选择缩放级别
        if(numOver>=5000){
            // More samples read means a coarser level: 5000 or more picks 3, 800 picks 2, 300
            // picks 1, otherwise 0.
            audioVolumeInfo.mZoomLevel = 3;
        }else if(numOver>=800){
            audioVolumeInfo.mZoomLevel = 2;
        }else if(numOver>=300){
            audioVolumeInfo.mZoomLevel = 1;
        }else {
            audioVolumeInfo.mZoomLevel = 0;
        }

        // The chosen level's values are appended, not swapped in, so each decode extends the
        // waveform already in the list.
        computeIntsForThisZoomLevel(audioVolumeInfo);
    }
    /**
     * Appends every value of the current zoom level to mHeightsAtThisZoomLevel in order.
     */
    private void computeIntsForThisZoomLevel(AudioVolumeInfo audioVolumeInfo) {
        for (int i = 0; i < audioVolumeInfo.mLenByZoomLevel[audioVolumeInfo.mZoomLevel]; i ++) {
            audioVolumeInfo.mHeightsAtThisZoomLevel.add(audioVolumeInfo.mValuesByZoomLevel[audioVolumeInfo.mZoomLevel][i]);
        }
    }


    /**
     * Uses the external cache when shared storage is mounted or not removable, otherwise the app's
     * internal cache directory.
     */
    public String getDiskCacheDir(Context context) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }
}
