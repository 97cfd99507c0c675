/*
 * Decodes the video track of a file frame by frame, with MediaExtractor feeding a MediaCodec
 * decoder that has no output surface, and turns the decoded Images into Bitmaps through
 * VideoBitMaps. MediaMetadataRetriever supplies size, rotation, bitrate, duration and frame count,
 * and also serves random-access thumbnails. prepare or prepareVideoMediaCodec must run first,
 * because they create the retriever, extractor, decoder, BufferInfo and buffer arrays that
 * advance, backAdvance, seekTo, extral, startDecode and getAllImagesAtFrame share.
 * mCureentExtralTime is a shared cursor in microseconds that seek sets and extral moves. All media
 * times here are in microseconds.
 */
package com.mirovia.media;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;

import com.mirovia.recorder.BitmapUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频帧抽取器
 */
public class VideoExtral {
    
	/**
	 * 视频解码器
	 */
	private MediaCodec mVideoMediaCodec;
    
	/**
	 * 视频分析器
	 */
	protected MediaExtractor mVideoMediaExtractor;
    
	/**
	 * 视频输入流
	 */
	private ByteBuffer[] mVideoInputBuffers;
    
	/**
	 * 视频输出流
	 */
	private ByteBuffer[] mVideoOutputBuffers;
    
	/**
	 * 视频缓存信息
	 */
	private MediaCodec.BufferInfo mVideoBufferInfo;
    
	/**
	 * 视频元数据
	 */
	protected MediaMetadataRetriever mMetadata;
    
	/**
	 * 线程
	 */
	private Thread mExtralHandler;
    
	/**
	 * 多线程使用
	 */
	private Runnable mRunnable;
    
	/**
	 * 获得时机回调
	 */
	private IExtralCallBack mIExtralCallBack;
	/**
	 * 视频的路径
	 */
	private String mVideoPath = "";
	/**
	 * 视频轨道的索引
	 */
	public int mVideoTrackIndex = 0;
    
	/**
	 * 视频的宽
	 */
	public int mVideoWidth = 0;
    
	/**
	 * 视频的高
	 */
	public int mVideoHeight = 0;
    
	/**
	 * 视频在播放时的旋转角度
	 */
	public int mRotation = 0;
    
	/**
	 * 视频的比特率
	 */
	public int mBitrate = 0;
    
	/**
	 * 视频的时长
	 */
	public long mDuration = 0;
    
	/**
	 * 视频的帧率
	 */
	public int mFrameRate = 25;
    
	/**
	 * 视频名字
	 */
	public String mVideoName = "";
    
	/**
	 * 是否停止
	 */
	private volatile boolean bStopExtral = false;
    
	/**
	 * 第一次抽取
	 */
	private boolean bFirstFrame = true;
    
	/**
	 * 当前的获取帧的一个时间戳
	 */
	public long mCureentExtralTime = 1;
    
	/**
	 * 帧总数
	 */
	public int mKeyFrameCount = 0;
    
	/**
	 * 收集的图片
	 */
	public List<Bitmap> mKeyFrameImages = new ArrayList<Bitmap>();
    
	/**
	 * 收集的关键点
	 */
	public List<Long> mKeyTimes = new ArrayList<Long>();
    
	/**
	 * Leaves mIExtralCallBack and mFrameRunnable unset, so this instance fits parsedVideo,
	 * getFrameAtTime and startDecode; prepare and startFrameThread depend on what the callback
	 * constructor sets up.
	 */
	public VideoExtral() {
        
	}
    
    /**
     * Becomes true once parsedVideo, prepare or prepareVideoMediaCodec has created a retriever; it
     * says nothing about whether a decoder exists.
     */
    public boolean isInit() {
        return this.mMetadata != null;
    }
    
	/**
	 * startTime is in milliseconds and needs a prior parse or prepare, since mMetadata is null
	 * until then.
	 */
	public Bitmap getFrameAtTime(int startTime) {
	    
        // Converts to microseconds with long arithmetic, so 2500 ms becomes 2,500,000 µs;
        // OPTION_CLOSEST_SYNC returns the nearest sync frame rather than the exact frame.
        Bitmap bitMap = this.mMetadata.getFrameAtTime(startTime * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        return bitMap;
    }
    
    /**
     * Sets up metadata only and opens no extractor or decoder. It returns false for an empty path,
     * an unreadable or missing file, or any exception thrown while parsing, after printing the
     * message.
     */
    public boolean parsedVideo(String path) {
    	try {
        // The path is stored before validation, so it is recorded even when the call fails.
        this.mVideoPath = path;
        File file = new File(path);
        
        if (TextUtils.isEmpty(path) || !file.canRead()) {
            return false;
        }

        if (!file.exists()) {
            return false;
        }
        
        // Stays -1 after this method, because only internalPrepareVideo assigns a real track
        // index.
        this.mVideoTrackIndex = -1;
        // The earlier retriever is released before it is replaced, so repeated parses hold one
        // retriever at a time.
        if (this.mMetadata != null) {
            this.mMetadata.release();
        }
        this.mMetadata = new MediaMetadataRetriever();
        this.mMetadata.setDataSource(path);
        // Reads from the new retriever, so it has to come after setDataSource.
        updateMovieInfo();
        mVideoName = FileUtil.getFileNameNoEx(this.mVideoPath);
        
        return true;
    	}catch (Exception e) {
    		System.out.println("解析失败：："+e.getMessage());
		}
    	
    	return false;
      
    }
    
    /**
     * 构造模式
     * @param iExtralCallBack
     */
	public VideoExtral(IExtralCallBack iExtralCallBack) {
		this.mIExtralCallBack = iExtralCallBack;
        // Runs on FrameThread and hands the callback one frame per whole second of duration. With
        // mDuration at 10,500,000 µs, maxLoopCount is 10 and frames are fetched at 0 to 9 s, with
        // i passed as the second index. bFrameThreadStop is checked before each fetch, so setting
        // it ends the thread between frames.
        mFrameRunnable = new Runnable() {
            
            @Override
            public void run() {
                int maxLoopCount=(int)(mDuration/(1000*1000));
                System.out.println("执行的次数:");
                for (int i = 0; !bFrameThreadStop&&i <maxLoopCount; i++) {
                    
                    if (mMetadata!=null)
                    {
                        System.out.println("当前执行的依据为:"+i+":"+maxLoopCount);
                        // Casting i to long before multiplying keeps times past 2147 s, such as
                        // 2148 × 1,000,000, from overflowing int.
                        Bitmap bitMap=mMetadata.getFrameAtTime((long) i * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        mIExtralCallBack.onFramesAtTime(i, bitMap);
                    }
                }
                
            }
        };
		
	}

	/**
	 * 准备工作
	 */
   public final void prepare(String path) throws IOException {
       this.mVideoPath = path;
       // Holds the previous retriever so it can be released only after the old frame thread has
       // stopped using mMetadata.
       MediaMetadataRetriever oldMetadata = this.mMetadata;
       File file = new File(path);
       
       if (TextUtils.isEmpty(path) || !file.canRead()) {
           throw new FileNotFoundException("Unable to read " + path);
       }
       
       this.mVideoTrackIndex = -1;
       this.mMetadata = new MediaMetadataRetriever();
       this.mMetadata.setDataSource(path);
       // updateMovieInfo fills the fields from metadata first; internalPrepareVideo then
       // overwrites width, height, duration and frame rate with the track format's values.
       updateMovieInfo();
       mVideoName = FileUtil.getFileNameNoEx(this.mVideoPath);
       this.mVideoTrackIndex = internalPrepareVideo(path);
       // internalStartVideo returns null when no video track exists or the decoder can't be
       // created, which is turned into an IOException here.
       this.mVideoMediaCodec = internalStartVideo(mVideoMediaExtractor, mVideoTrackIndex);
       if (this.mVideoMediaCodec == null) {
           throw new IOException("Unable to start video decoder for " + path);
       }
       bFirstFrame=true;
       // The buffer arrays are fetched once here and refreshed later only on
       // INFO_OUTPUT_BUFFERS_CHANGED.
       if(this.mVideoTrackIndex>=0){
           mVideoBufferInfo = new MediaCodec.BufferInfo();
           mVideoInputBuffers = mVideoMediaCodec.getInputBuffers();
           mVideoOutputBuffers = mVideoMediaCodec.getOutputBuffers();
           bStopExtral = false;
       }
       
       //抽取一张图片回调给上面
       Bitmap firstFrame = null;
        // Decoder output lags input by several calls, so advance is repeated until one call
        // returns a decoded bitmap for the preview frame.
        while ( null == firstFrame) {
            VideoBitMaps bitMaps=advance();
            if (null!=bitMaps) {
                firstFrame=bitMaps.mBitMap;
            }
        }
        // Decoding the preview moved the extractor, so the cursor is reset to 1 µs and the next
        // extral starts from the beginning.
        mCureentExtralTime=1;
        mIExtralCallBack.onFirstFrameComplete(firstFrame);
        
        // Keeps setting the stop flag until the previous frame thread exits. That thread checks
        // the flag between frames, so this blocks the caller for about one frame fetch.
        while (FrameThread!=null&&FrameThread.isAlive()) {
            bFrameThreadStop = true;
        }
        if (oldMetadata != null) {
            oldMetadata.release();
        }
        
        // new Handler() binds to the calling thread's Looper, so prepare must run on a thread that
        // has one. After 200 ms the flag is cleared and a fresh frame thread starts.
        new Handler().postDelayed(new Runnable() {
            
            @Override
            public void run() {
                bFrameThreadStop = false;
                FrameThread=new Thread(mFrameRunnable);
                FrameThread.start();
            }
        }, 200);
    }
    
   /**
    * Does the same setup as prepare but quietly: it returns on a bad path, delivers no first frame
    * and starts no frame thread. startDecode uses it.
    */
   public void prepareVideoMediaCodec(String path) {
       this.mVideoPath = path;
       File file = new File(path);
       
       if (TextUtils.isEmpty(path) || !file.canRead()) {
           return;
       }
       if (this.mMetadata != null) {
           try {
               this.mMetadata.release();
           } catch (IOException e) {
               e.printStackTrace();
           }
       }
       
       this.mVideoTrackIndex = -1;
       this.mMetadata = new MediaMetadataRetriever();
       this.mMetadata.setDataSource(path);
       updateMovieInfo();
       mVideoName = FileUtil.getFileNameNoEx(this.mVideoPath);
       this.mVideoTrackIndex = internalPrepareVideo(path);
       this.mVideoMediaCodec = internalStartVideo(mVideoMediaExtractor, mVideoTrackIndex);
       if(this.mVideoTrackIndex>=0){
           mVideoBufferInfo = new MediaCodec.BufferInfo();
           mVideoInputBuffers = mVideoMediaCodec.getInputBuffers();
           mVideoOutputBuffers = mVideoMediaCodec.getOutputBuffers();
           bStopExtral = false;
       }
   }
    
   /**
    * 多线程同步画面回调
    */
    Thread FrameThread=null;
    /**
     * Starts true so the frame runnable doesn't run until a start clears it; the runnable reads it
     * before each frame.
     */
    private boolean bFrameThreadStop = true;
    private Runnable mFrameRunnable;
    /**
     * Doesn't stop or wait for an existing FrameThread; prepare does that before its own delayed
     * start.
     */
    protected void startFrameThread() {
        bFrameThreadStop = false;
        FrameThread=new Thread(mFrameRunnable);
        FrameThread.start();
    }
    
    /**
     * 从元数据更新视频信息
     */
    protected void updateMovieInfo() {
        /**
         * 宽
         */
        this.mBitrate = 0;
        // Resets to defaults first so a missing key doesn't carry over a value from the previous
        // video; the frame rate falls back to 25.
        this.mRotation = 0;
        this.mVideoHeight = 0;
        this.mVideoWidth = 0;
        this.mDuration = 0;
        this.mFrameRate=25;
        String mVideoWidth = this.mMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        if (!TextUtils.isEmpty(mVideoWidth)) {
            this.mVideoWidth = Integer.parseInt(mVideoWidth);
        }

        /**
         * 高
         */
        String mVideoHeight = this.mMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (!TextUtils.isEmpty(mVideoHeight)) {
            this.mVideoHeight = Integer.parseInt(mVideoHeight);
        }

        String mRotation = this.mMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (!TextUtils.isEmpty(mRotation)) {
            this.mRotation = Integer.parseInt(mRotation);
        }

        String mBitrate = this.mMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        if (!TextUtils.isEmpty(mBitrate)) {
            this.mBitrate = Integer.parseInt(mBitrate);
        }

        String mDuration = this.mMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (!TextUtils.isEmpty(mDuration)) {
            // The retriever reports milliseconds; multiplying by 1000 matches extractor
            // timestamps, so "12345" becomes 12,345,000 µs.
            this.mDuration = Long.parseLong(mDuration) * 1000;
        }
        
        String mRate=this.mMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
        if(!TextUtils.isEmpty(mRate))
        {
            // A fractional rate is truncated, so "29.97" gives 29.
            this.mFrameRate=(int) Float.parseFloat(mRate);
        }
        
        String mFrames=this.mMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        if(!TextUtils.isEmpty(mFrames))
        {
            this.mKeyFrameCount=Integer.parseInt(mFrames);
        }
        
        System.out.println("fffffffffffffRameRate:"+this.mDuration);
        
    }
    
    /**
     * 视频准备
     */
    protected int internalPrepareVideo(String path) {
        // A new extractor is created on each call and is left positioned on the selected video
        // track for the decoder to read.
        mVideoMediaExtractor = new MediaExtractor();
        int trackIndex = -1;
        try {
            mVideoMediaExtractor.setDataSource(path);
            // Takes the first track whose MIME type starts with "video/".
            trackIndex = selectTrack(mVideoMediaExtractor, "video/");
            if (trackIndex >= 0) {
                mVideoMediaExtractor.selectTrack(trackIndex);
                final MediaFormat format = mVideoMediaExtractor.getTrackFormat(trackIndex);
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 0);
                format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);

                // The track format's KEY_DURATION is already in microseconds. The frame rate is
                // forced back to 25, which sets compareTo's tolerance.
                this.mVideoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                this.mVideoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                this.mDuration=format.getLong(MediaFormat.KEY_DURATION);
                this.mFrameRate=25;
                System.out.println("ttttttttttttRameRate:"+this.mFrameRate);
            }
        } catch (IOException e) {
            // If setDataSource throws, this returns -1 because no track was selected yet.
            return trackIndex;
        }
        
        return trackIndex;
    }
    
    /**
     * 创建并启动视频解码器
     */
    protected MediaCodec internalStartVideo(MediaExtractor extractor, int trackIndex) {
        // Returns null when trackIndex is negative or creating the decoder throws IOException. It
        // is configured with no surface, so frames are read through getOutputImage.
        MediaCodec decoder = null;
        if (trackIndex >= 0) {
            final MediaFormat format = extractor.getTrackFormat(trackIndex);
            final String mime = format.getString(MediaFormat.KEY_MIME);
            try {
                decoder = MediaCodec.createDecoderByType(mime);
                decoder.configure(format, null, null, 0);
                decoder.start();
              
            } catch (IOException e) {
                return decoder;
            }
        }
        
        return decoder;
    }
    
    /**
     * 查找指定类型的轨道
     * @param extractor
     * @param mimeType
     * @return 轨道索引，找不到返回-1
     */
    protected static final int selectTrack(MediaExtractor extractor, String mimeType) {
        // Linear scan that returns the first matching index, or -1 when none matches.
        final int numTracks = extractor.getTrackCount();
        MediaFormat format;
        String mime;
        for (int i = 0; i < numTracks; i++) {
            format = extractor.getTrackFormat(i);
            mime = format.getString(MediaFormat.KEY_MIME);
            
            if (mime.startsWith(mimeType)) {
                return i;
            }
        }
        
        return -1;
    }
    
    /**
     * 跳转到指定的事件
     */
    protected void   seek(final long timestamp) {
        // Only moves the cursor; the extractor is repositioned the next time extral runs.
        this.mCureentExtralTime = timestamp;
    }
    
    /**
     * 跳转到指定的事件，并返回相关的图片
     */
    protected VideoBitMaps seekTo(long sampleTime) {
        // Mode 0 is SEEK_TO_PREVIOUS_SYNC, so the extractor lands on a sync sample at or before
        // sampleTime. Samples are then decoded forward until the extractor is within one frame of
        // the target, and one more decode supplies the result. Its bitmap is whatever output the
        // decoder returns, which may belong to an earlier input.
        this.mVideoMediaExtractor.seekTo(sampleTime, 0);
        while (!compareTo(this.mVideoMediaExtractor.getSampleTime(), sampleTime)) {
            this.backAdvance(true);
        }
        

        VideoBitMaps b = this.backAdvance(true);
        
        return b;
    }
    
    /**
     * 两个时间是否符合
     * @param sampleTime
     * @param compareTime
     * @return
     */
    private boolean compareTo(final long sampleTime, final long compareTime) {
        // The tolerance is one frame period in µs: at 25 fps it is 1000/25 × 1000 = 40,000, so
        // times less than 40 ms apart match. A frame rate of 0 gives an infinite float tolerance,
        // and every pair matches.
        return Math.abs(sampleTime - compareTime) < 1000.0F / this.mFrameRate * 1000.0F * 1;
    }
    
    /**
     * 在当前时间的前一个关键帧和后一个关键帧之间抽取所有帧
     */
    protected KeyFrames extral(boolean fastBack) {
        KeyFrames ks = new KeyFrames();
        VideoBitMaps b = null;
        // ks.end becomes the next sync sample at or after the cursor. getSampleTime returns -1
        // when there is none, and the duration is used instead.
        this.mVideoMediaExtractor.seekTo(this.mCureentExtralTime, MediaExtractor.SEEK_TO_NEXT_SYNC);
        ks.end = this.mVideoMediaExtractor.getSampleTime();
        if (ks.end < 0) {
            ks.end = this.mDuration;
        }
        // Seeks back to the previous sync sample, so decoding starts at ks.start and runs through
        // the whole group up to ks.end.
        this.mVideoMediaExtractor.seekTo(this.mCureentExtralTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        ks.start = this.mVideoMediaExtractor.getSampleTime();
        
        ks.mFrames = new ArrayList<VideoBitMaps>();
        // Moves the cursor for the next call. Forward, it goes 10 µs past end so SEEK_TO_NEXT_SYNC
        // finds the following group. Backward, it goes 10 µs before start; with start 0 that gives
        // -10, which wraps to mDuration - 10.
        if (fastBack) {
            this.mCureentExtralTime = ks.end + 10;
        }
        else {
            this.mCureentExtralTime = ks.start - 10;
            if (this.mCureentExtralTime < 0) {
                this.mCureentExtralTime = this.mDuration - 10;
            }
        }
        
        // Once the extractor is exhausted, getSampleTime is -1, which is still ≤ end, so the loop
        // then relies on the mFinally marker from backAdvance to stop.
        while (this.mVideoMediaExtractor.getSampleTime() <= ks.end) {
            b = this.backAdvance(fastBack);
            if (null == b) continue;
            ks.mFrames.add(b);
            if (b.mFinally) {
                break;
            }
        }
        
        System.out.println("关键帧的帧数：" + ks.mFrames.size() + " " + ks.start + " " + ks.end);
        ks.updateKeyFrames();
        
        return ks;
    }
    
    /**
     * 解码一帧
     * @param fastBack true为快进 false为后退
     * 
     */
    protected VideoBitMaps backAdvance(boolean fastBack) {
        
        // Uses a 1 ms timeout. The sample time is read before the data, so the new VideoBitMaps is
        // tagged with the sample being queued. That int key holds microseconds and so covers up to
        // 2,147,483,647 µs, about 35.8 minutes.
        int inputIndex = this.mVideoMediaCodec.dequeueInputBuffer(1000);
        long sampleTime = this.mVideoMediaExtractor.getSampleTime();
        System.out.println("判断该数据的类型为："+this.mVideoMediaExtractor.getSampleFlags());
        VideoBitMaps b = new VideoBitMaps((int) sampleTime);
        if (inputIndex >= 0) {
            ByteBuffer buffer = this.mVideoInputBuffers[inputIndex];
            int inSampleSize = this.mVideoMediaExtractor.readSampleData(buffer, 0);
            
            // A read of 0 or less means the extractor has no more samples. The result is marked
            // final with the duration as its key, and fastBack moves the cursor to 10 µs so the
            // next forward extral starts from the beginning.
            if (inSampleSize > 0) {
                this.mVideoMediaCodec.queueInputBuffer(inputIndex, 0, inSampleSize, sampleTime, 0);
                this.mVideoMediaExtractor.advance();
            }
            else {
                b.setmFinally(true);
                b.setmTimeKey((int) this.mDuration);
                if (fastBack) {
                    this.mCureentExtralTime = 10;
                }
                
                if (null != this.mIExtralCallBack) {
                    this.mIExtralCallBack.onFramesFinished();
                }
                
            }
            
            if (this.mVideoMediaCodec == null || this.mVideoBufferInfo == null) {
                return b;
            }
            
            // INFO_OUTPUT_BUFFERS_CHANGED refreshes the array, INFO_OUTPUT_FORMAT_CHANGED only
            // queries the format, and INFO_TRY_AGAIN_LATER leaves the result without a bitmap. A
            // real index is converted to a Bitmap and released.
            int outIndex = this.mVideoMediaCodec.dequeueOutputBuffer(this.mVideoBufferInfo, 1000);
            
            switch (outIndex) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                this.mVideoOutputBuffers = this.mVideoMediaCodec.getOutputBuffers();
                break;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                this.mVideoMediaCodec.getOutputFormat();
                break;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                
                break;
            default:
                if (outIndex < 0) {
                    // Any other negative code from the decoder is not one of the handled statuses
                    // and aborts with an exception.
                    throw new RuntimeException("unexpected result from video decoder.dequeueOutputBuffer: " + outIndex);
                }
                
                if (0 < this.mVideoBufferInfo.size) {
                    Image image = this.mVideoMediaCodec.getOutputImage(outIndex);
                    b.setmBitMap(VideoBitMaps.transformImageToBitMap(image));
                    // Passing true releases the buffer for rendering, but with no surface
                    // configured it is simply returned to the decoder.
                    this.mVideoMediaCodec.releaseOutputBuffer(outIndex, true);
                }
                
                break;
            }
            
        }
        else if (sampleTime < 0) { // 解码器暂无空闲输入缓冲时不算结束，抽取器读完才算
            // Reached only when no input buffer was free and the extractor has run out. This is
            // treated as the end, and the decoder is reset, released and recreated on the same
            // extractor and track so a later extral can feed it from scratch.
            b.setmFinally(true);
            b.setmTimeKey((int) this.mDuration);
            if (fastBack) {
                this.mCureentExtralTime = 1;
            }
            
            this.mVideoMediaCodec.reset();
            this.mVideoMediaCodec.release();
            // Recreating the decoder needs the extractor to still be open, because
            // internalStartVideo reads its track format.
            this.mVideoMediaCodec = internalStartVideo(mVideoMediaExtractor, this.mVideoTrackIndex);
            
            if(this.mVideoTrackIndex>=0){
                this.mVideoBufferInfo = new MediaCodec.BufferInfo();
                this.mVideoInputBuffers = this.mVideoMediaCodec.getInputBuffers();
                this.mVideoOutputBuffers = this.mVideoMediaCodec.getOutputBuffers();
                bStopExtral = false;
            }
            
        }
        
        return b;
    }
    
    
    /**
     * 前进一帧并且抽取相关的帧图片
     */
    protected VideoBitMaps advance() {
        // Reads the sample time before the sample is queued, so a returned frame carries the time
        // of the latest input even when the decoder emits an earlier one. It returns null while
        // the decoder has no output yet.
        long sampleTime= this.mVideoMediaExtractor.getSampleTime();
        int inputIndex = this.mVideoMediaCodec.dequeueInputBuffer(1000);
        VideoBitMaps b=null;
        if (inputIndex >= 0) {
            ByteBuffer buffer = this.mVideoInputBuffers[inputIndex];
            int inSampleSize = this.mVideoMediaExtractor.readSampleData(buffer, 0);
            
            if (inSampleSize > 0) {
                this.mVideoMediaCodec.queueInputBuffer(inputIndex, 0, inSampleSize, sampleTime, 0);
                this.mVideoMediaExtractor.advance();
                
            }
            else{
                System.out.println("视频结束了");
                // Queues end-of-stream so the decoder can flush its held frames, then returns the
                // -1 marker at once without dequeuing output on this call.
                this.mVideoMediaCodec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return new VideoBitMaps(-1,null);
            }
        }
        
        
        if (this.mVideoMediaCodec == null || this.mVideoBufferInfo == null) {
            return b;
        }
        
        int outIndex = this.mVideoMediaCodec.dequeueOutputBuffer(this.mVideoBufferInfo, 1000);

        switch (outIndex) {
        case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
            this.mVideoOutputBuffers = this.mVideoMediaCodec.getOutputBuffers();
            break;
        case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
            this.mVideoMediaCodec.getOutputFormat();
            break;
        case MediaCodec.INFO_TRY_AGAIN_LATER:
            break;
        default:
            
            if (outIndex < 0) {
                throw new RuntimeException("unexpected result from video decoder.dequeueOutputBuffer: " + outIndex);
            }

            if (0 < this.mVideoBufferInfo.size) {
                Image image = this.mVideoMediaCodec.getOutputImage(outIndex);
                Bitmap bitMap=VideoBitMaps.transformImageToBitMap(image);
                b=new VideoBitMaps((int)sampleTime, bitMap);
                this.mVideoMediaCodec.releaseOutputBuffer(outIndex, true);
            } 
            break;
        }
        
        return b;
    }
    
    /**
     * 是否暂停
     */
    volatile boolean bPause=false;
    
    /**
     * The startDecode loop spins without decoding while this flag is set, and it keeps holding the
     * object lock meanwhile.
     */
    public void pauseDecode()
    {
        this.bPause=true;
    }
    
    public void rePauseDecode()
    {
        this.bPause=false;
    }
    
    /**
     * Clears pause so the loop can reach the stop check. The decoder and extractor are released
     * 100 ms later on a Timer thread, under this object's lock. startDecode holds that lock while
     * looping, so the release waits until startDecode returns. The timer cancels itself inside its
     * own task so its thread ends.
     */
    public void stopDecode()
    {
        this.bPause=false;
        this.bStopExtral=true;
        this.bStopExtral = true;
        final Timer time=new Timer();
        time.schedule(new TimerTask(){
            @Override
            public void run() {
                synchronized (VideoExtral.this) { // 等正在进行的 startDecode 循环退出后再释放
                    if (mVideoMediaCodec != null) {
                        mVideoMediaCodec.stop();
                        mVideoMediaCodec.release();
                    }
                    if (mVideoMediaExtractor != null) {
                        mVideoMediaExtractor.release();
                    }
                
                    mVideoMediaCodec = null;
                    mVideoMediaExtractor = null;
                    time.cancel();
                }
            }
        }, 100);
        
    }

    /**
     * 开始解码并储存每一帧的图片
     */
    public synchronized void startDecode(String videoPath, int dstWidth, int dstHeight, float scale, String fileDict, int loop) {
        // Builds a fresh pipeline, then decodes and saves frames until stopped,
        // paused-and-stopped, or out of input. keyTime is the index of the next file to write.
        // With loop > 0, the method stops once keyTime exceeds loop, so loop = 3 writes 0.jpeg
        // through 3.jpeg.
        this.prepareVideoMediaCodec(videoPath);
        long timeStamp=0;
        long keyTime=0;
        while (!bStopExtral) {
            if(bPause)
                continue;
            
            if(loop>0&&keyTime>loop){
                stopDecode();
                return;
            }
            
            int inputIndex = this.mVideoMediaCodec.dequeueInputBuffer(1000);
            if (inputIndex >= 0) {
                timeStamp = this.mVideoMediaExtractor.getSampleTime();
                ByteBuffer buffer = this.mVideoInputBuffers[inputIndex];
                int inSampleSize = this.mVideoMediaExtractor.readSampleData(buffer, 0);
                // If queueing throws, the extractor isn't advanced, so the next free buffer reads
                // the same sample again.
                if (inSampleSize > 0) {
                    try{
                    this.mVideoMediaCodec.queueInputBuffer(inputIndex, 0, inSampleSize, timeStamp, 0);
                    this.mVideoMediaExtractor.advance();
                    }catch(Exception e){
                        // 入队失败时忽略，继续解码
                    }
                }
                else {
                    // Stops at the first empty read without queueing end-of-stream, so frames
                    // still held by the decoder are not written. The codec is released and nulled
                    // here, which the null guard below checks.
                    System.out.println("结束了了了了饿了了二零饿了了额饿了");
                    this.bStopExtral = true;
                    this.mVideoMediaCodec.stop();
                    this.mVideoMediaCodec.release();
                    this.mVideoMediaCodec = null;
                    this.mVideoMediaExtractor.release();
                    return;
                }
            }
            
            if (this.mVideoMediaCodec == null || this.mVideoBufferInfo == null) {
                continue;
            }
            
            int outIndex = this.mVideoMediaCodec.dequeueOutputBuffer(this.mVideoBufferInfo, 1000);
            switch (outIndex) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                this.mVideoOutputBuffers = this.mVideoMediaCodec.getOutputBuffers();
                // continue skips the release step at the loop's end, which only applies to a real
                // buffer index.
                continue;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                this.mVideoMediaCodec.getOutputFormat();
                continue;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                continue;
            default:
                if (outIndex < 0) {
                    throw new RuntimeException("unexpected result from video decoder.dequeueOutputBuffer: " + outIndex);
                }
                
                if (0 < this.mVideoBufferInfo.size) {
                    if (null != this.mVideoMediaCodec) {
                        Image image = this.mVideoMediaCodec.getOutputImage(outIndex);
                        // 每秒保存一帧，帧名字为秒序号
                        if ((this.mVideoBufferInfo.presentationTimeUs / 1000000) + 1 > keyTime) {
                            String fileName = fileDict + File.separator + keyTime + ".jpeg";
                            keyTime++;
                            Bitmap bitMap = VideoBitMaps.transformImageToBitMap(image);
                            if (null != bitMap && bitMap.getWidth() > 0 && bitMap.getHeight() > 0) {
                                
                                Bitmap outBitMap = null;
                                // With no rotation the frame is cropped directly; otherwise it is
                                // first rotated by mRotation degrees and then cropped to dstWidth
                                // × dstHeight with scale.
                                if (this.mRotation == 0) {
                                    outBitMap = VideoBitMaps.centerCrop(bitMap, dstWidth, dstHeight, scale);
                                    
                                    if (null != outBitMap) {
                                        BitmapUtil.saveImageToSD(outBitMap, fileName);
                                        outBitMap.recycle();
                                    }
                                    
                                }
                                else {
                                    outBitMap = VideoBitMaps.rotateBitmap(bitMap, this.mRotation);
                                    outBitMap = VideoBitMaps.centerCrop(outBitMap, dstWidth, dstHeight, scale);
                                    
                                    if (null != outBitMap) {
                                        
                                        BitmapUtil.saveImageToSD(outBitMap, fileName);
                                        outBitMap.recycle();
                                    }
                                    
                                }
                            }
                        }
                    }
                }
                break;
            }
            
            // The output buffer is returned to the decoder only when it held data, and failures to
            // release it are ignored.
            if (this.mVideoBufferInfo.size > 0) {
                try {
                    if (this.mVideoMediaCodec != null) {
                        this.mVideoMediaCodec.releaseOutputBuffer(outIndex, true);
                    }
                }
                catch (Exception e) {
                    // 释放失败时忽略
                }
                
            }
        }
        
    }
    
    /**
     * 抽取所有的帧
     */
    protected void getAllImagesAtFrame() {
        // Decodes every remaining sample and fetches each output Image only to log a time, keeping
        // no images. The logged time is the last queued input's time, not that output's
        // presentation time. It stops at the first empty read by stopping the codec and releasing
        // the extractor.
        long sampleTime = 0;
        
        while (!bStopExtral) {
            int inputIndex = this.mVideoMediaCodec.dequeueInputBuffer(1000);
            if (inputIndex >= 0) {
                sampleTime = this.mVideoMediaExtractor.getSampleTime();
                ByteBuffer buffer = this.mVideoInputBuffers[inputIndex];
                int inSampleSize = this.mVideoMediaExtractor.readSampleData(buffer, 0);
                if (inSampleSize > 0) {
                    this.mVideoMediaCodec.queueInputBuffer(inputIndex, 0, inSampleSize, sampleTime, 0);
                    this.mVideoMediaExtractor.advance();
                }
                else {
                    System.out.println("结束了了了了饿了了二零饿了了额饿了");
                    this.bStopExtral = true;
                    this.mVideoMediaCodec.stop();
                    this.mVideoMediaExtractor.release();
                    return;
                }
            }
            
            if (this.mVideoMediaCodec == null || this.mVideoBufferInfo == null) {
                continue;
            }
            
            int outIndex = this.mVideoMediaCodec.dequeueOutputBuffer(this.mVideoBufferInfo, 1000);
            switch (outIndex) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                this.mVideoOutputBuffers = this.mVideoMediaCodec.getOutputBuffers();
                break;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                this.mVideoMediaCodec.getOutputFormat();
                break;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                
                break;
            default:
                if (outIndex < 0) {
                    throw new RuntimeException("unexpected result from video decoder.dequeueOutputBuffer: " + outIndex);
                }
                
                if (0 < this.mVideoBufferInfo.size) {
                    this.mVideoMediaCodec.getOutputImage(outIndex);
                    System.out.println("当前时间为：" + sampleTime);

                    this.mVideoMediaCodec.releaseOutputBuffer(outIndex, true);
                    
                    break;
                }
            }
        }
    }

}
