/*
 * Holds one video clip placed on an editing timeline and turns clips into an FFmpeg filter-graph
 * string. The path constructor parses the file under ProjectDataManagement's project folder with
 * VideoExtral. It then stores duration, frame data and size, and derives the aspect ratio and a
 * 400-wide display box. modifyVideoPath reparses a replacement file and refits the existing box.
 * transformUIVideoDataToFFmpegCMDs chains one overlay segment per clip, each reading the previous
 * segment's output label.
 */
package com.mirovia.uidata;

import com.mirovia.media.VideoExtral;
import com.mirovia.uiutil.FileUtil;

import java.io.File;
import java.util.List;

public class UIVideoData {
    //总时间
    public long videoTotalTime;
    //关键帧数
    public long videoFrameCout;
    //帧率
    public int videoFrame;
    //视频宽高
    public int videoHeight;
    public int videoWidth;
    /**
     * The display box: the FFmpeg string uses mShowWidth/mShowHeight as the scale size,
     * mPosX/mPosY as the overlay offset and mShowRotation as extra rotation in degrees.
     */
    public int mShowWidth;
    public int mShowHeight;

    //加入时间轴的位置
    public long startTime;
    /**
     * The FFmpeg string divides these by 1000 to get the seconds used in between(t,...); endTime
     * is always startTime plus videoTotalTime.
     */
    public long endTime;

    public String videoPath;
    public String videoName;
    public int uuid;

    //显示位置
    public float mPosY;
    public float mPosX;

    //视频比例
    public float videoAspect;

    /**
     * rotation is the source rotation reported by VideoExtral; 90 and 270 swap width and height
     * for the aspect and the scale step.
     */
    public int rotation;
    public int mShowRotation;


    public UIVideoData(){
        uuid = UIIndex.getInstance().generateIndex();
        videoPath = "";
        videoName = "";

        videoTotalTime = 0;
        videoFrameCout = 0;
        videoFrame = 0;

        videoHeight = 0;
        videoWidth = 0;

        mPosY = 0;
        mPosX = 0;

        // startTime and endTime are not set here and stay 0.
        videoAspect = 1;

        mShowHeight = 0;
        mShowWidth = 0;

        rotation = 0;
        mShowRotation = 0;
    }

    public UIVideoData(int startIndex, String videoPathD){
        uuid = UIIndex.getInstance().generateIndex();
        videoPath = videoPathD;
        //解析视频
        VideoExtral mVideoExtral= new VideoExtral();
        // videoPath is stored relative; only parsing prepends the project folder and the platform
        // separator.
        mVideoExtral.parsedVideo(ProjectDataManagement.INSTANCE.mProjectFilepath+ File.separator +videoPathD);
        videoName = FileUtil.INSTANCE.getFileNameWithoutExtent(videoPath);

        //基本信息
        this.startTime = startIndex;
        this.videoTotalTime = (mVideoExtral.mDuration /1000);
        this.videoFrame = mVideoExtral.mFrameRate;
        this.videoFrameCout = mVideoExtral.mKeyFrameCount;
        this.videoWidth = mVideoExtral.mVideoWidth;
        mShowWidth = 400;
        this.videoHeight = mVideoExtral.mVideoHeight;
        this.endTime = (int) this.videoTotalTime + startTime;

        this.rotation = mVideoExtral.mRotation;
        //旋转90或270度时宽高互换
        if(rotation == 90 || rotation == 270){
            int temp = mVideoExtral.mVideoWidth;
            int mVideoWidth = mVideoExtral.mVideoHeight;
            int mVideoHeight = temp;

            // Example: 1920x1080 with rotation 90 gives aspect 1080/1920 = 0.5625, and with
            // rotation 0 it gives 1.7778; a stored height of 0 falls back to 1.
            if(videoHeight > 0){
                videoAspect = (float) mVideoWidth/mVideoHeight;
            }
            else{
                videoAspect = 1;
            }
        }
        else{
            if(videoHeight > 0){
                videoAspect = (float) videoWidth/videoHeight;
            }
            else{
                videoAspect = 1;
            }
        }

        // Height follows the fixed 400 width, truncated by the cast: 400/1.7778 gives 225, and
        // 400/0.5625 gives 711.
        mShowHeight = (int)(mShowWidth/videoAspect);
        mPosX = 0;
        mPosY = 0;
        mShowRotation = 0;
    }


    /**
     * Both rejections return before any field changes. On success, startTime, position and
     * mShowRotation are kept and endTime is recomputed from the new duration. The display box is
     * refitted to the new aspect rather than reset to 400 wide.
     */
    public UIVideoProcessError modifyVideoPath(String targetPath){
        //解析视频
        VideoExtral mVideoExtral= new VideoExtral();
        boolean parsedResult = mVideoExtral.parsedVideo(ProjectDataManagement.INSTANCE.mProjectFilepath+ File.separator +targetPath);
        if(!parsedResult){
            return UIVideoProcessError.ParseVideoError;
        }

        if((mVideoExtral.mDuration /1000) > this.videoTotalTime){
            return UIVideoProcessError.ImportVideoLengthOutSide;
        }

        System.out.println("llllllllllllllllk1::" + endTime +"::"+startTime);
        if(parsedResult){
            videoPath = targetPath;
            videoName = FileUtil.INSTANCE.getFileNameWithoutExtent(targetPath);
            System.out.println("llllllllllllllllk6::" + endTime +"::"+startTime);
            //基本信息
            this.videoTotalTime = (mVideoExtral.mDuration /1000);
            this.videoFrameCout = mVideoExtral.mKeyFrameCount;
            this.videoWidth = mVideoExtral.mVideoWidth;
            this.videoFrame = mVideoExtral.mFrameRate;
            System.out.println("llllllllllllllllk2::" + endTime +"::"+startTime);

            this.videoHeight = mVideoExtral.mVideoHeight;

            this.endTime = (int) this.videoTotalTime + startTime;
            System.out.println("llllllllllllllllk3::" + endTime +"::"+startTime);
            this.rotation = mVideoExtral.mRotation;
            //旋转90或270度时宽高互换
            if(rotation == 90 || rotation == 270){
                int temp = mVideoExtral.mVideoWidth;
                int mVideoWidth = mVideoExtral.mVideoHeight;
                int mVideoHeight = temp;

                if(videoHeight > 0){
                    videoAspect = (float) mVideoWidth/mVideoHeight;
                }
                else{
                    videoAspect = 1;
                }
            }
            else{
                if(videoHeight > 0){
                    videoAspect = (float) videoWidth/videoHeight;
                }
                else{
                    videoAspect = 1;
                }
            }
            changeShowWidthAndHeight();
        }

        return UIVideoProcessError.Success;
    }


    /**
     * Holds one side of the current box and derives the other. Above aspect 1 the shorter side is
     * held: 400x225 with aspect 4/3 becomes 300x225. Below aspect 1 the longer side is held:
     * 400x225 with aspect 0.5625 becomes 400x711. At exactly 1, both sides take the smaller value.
     */
    private void changeShowWidthAndHeight(){
        if(videoAspect > 1){
            //视频宽大于高
            if(mShowHeight > mShowWidth){
                    mShowHeight = (int)(mShowWidth/videoAspect);
            }
            else{
                mShowWidth = (int)(mShowHeight*videoAspect);
            }
        }
        //高大于宽
        else if(videoAspect < 1){
            if(mShowHeight > mShowWidth){
                    mShowWidth = (int)(mShowHeight*videoAspect);
            }
            else{
                mShowHeight = (int)(mShowWidth/videoAspect);
            }

        }
        //相等，比例一样直接相等
        else{
            if(mShowHeight > mShowWidth){
                mShowHeight = mShowWidth;
            }
            else{
                mShowWidth = mShowHeight;
            }
        }
    }



    /**
     * Builds one segment. movie loads videoPath as stored, scale sets the size, and rotate turns
     * it by radians with rotw/roth output size and no fill. overlay then places it on
     * [mv+lastIndex] at mPosX,mPosY while t is between startTime/1000 and endTime/1000, labelling
     * the result [mv+currentUUID]. currentUUID is only a label suffix, not the uuid field.
     */
    public static String transformUIVideoDataToFFmpegCMD(UIVideoData targetData,String lastIndex,String currentUUID){
        String basePattern = "movie=%s,scale=%s:%s,rotate=a=%s:ow=rotw(%s):oh=roth(%s):c=none[video"+
                currentUUID
                +"];[mv"+lastIndex+"][video"+currentUUID+"]overlay=x=%s:y=%s:enable='between(t,%s,%s)'"+
                 "[mv"+ currentUUID +"];";
        // Degrees are normalised before converting: mShowRotation -90 becomes 270, about 4.712
        // rad.
        float resultRotation = (float)(((targetData.mShowRotation+360)%360 * Math.PI)/180);

        String result;
        // For a source stored at 90 or 270, scale gets height:width and the angle adds the source
        // rotation. For example, rotation 90 with mShowRotation 0 turns by about 1.571 rad, and
        // rotw/roth then give back mShowWidth x mShowHeight.
        if(targetData.rotation != 90 && targetData.rotation != 270){
            result = String.format(basePattern,
                    targetData.videoPath,
                    targetData.mShowWidth, targetData.mShowHeight,
                    resultRotation, resultRotation, resultRotation,
                    targetData.mPosX, targetData.mPosY,
                    targetData.startTime/1000f, targetData.endTime/1000f

            );
        }
        else{
            //旋转了90或270度，宽高互换
            float videoRotation = (float)((((targetData.rotation + targetData.mShowRotation)%360+360)%360 * Math.PI)/180);
            result = String.format(basePattern,
                    targetData.videoPath,
                    targetData.mShowHeight, targetData.mShowWidth,
                    videoRotation, videoRotation, videoRotation,
                    targetData.mPosX, targetData.mPosY,
                    targetData.startTime/1000f, targetData.endTime/1000f

            );
        }

        return result;
    }


    /**
     * With lastOutsideIndex 0 and three clips the chain is [mv]->[mv1], [mv1]->[mv2],
     * [mv2]->[mv3]; with lastOutsideIndex 2 it starts [mv2]->[mv3]. The starting label must exist
     * in the surrounding graph, and an empty list yields "".
     */
    public static String transformUIVideoDataToFFmpegCMDs(List<UIVideoData> targetDatas, int lastOutsideIndex){
        String result = "";
        for (int i = 0; i < targetDatas.size(); i++) {
            String temp;
            if((lastOutsideIndex + i) == 0){
                temp = transformUIVideoDataToFFmpegCMD(targetDatas.get(i), "", "1");
            }
            else{
                temp = transformUIVideoDataToFFmpegCMD(targetDatas.get(i), String.valueOf(lastOutsideIndex + i), String.valueOf(lastOutsideIndex + i + 1));
            }
            result += temp;
        }

        return result;
    }










}
