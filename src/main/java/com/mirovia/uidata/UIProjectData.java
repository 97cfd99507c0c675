/*
 * Holds one editing project: its metadata, a main video, and lists of sign-language clips,
 * subtitles, videos, images, expressions and audio items, all as public fields. The whole object
 * is serialized with fastjson to a text file under the project cache folder and rebuilt from it;
 * copy uses the same JSON round trip. Edits go through add, delete and overlap-check methods, and
 * updateUISignLangData recomputes the total time and its display string from the sign-language
 * list. The two fuse methods build an ffmpeg filter-graph string from the image, video and
 * subtitle lists and hand it to VideoUtils together with an input and output path.
 */
package com.mirovia.uidata;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirovia.ffmpeg.VideoCallback;
import com.mirovia.ffmpeg.VideoUtils;
import com.mirovia.media.VideoExtral;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UIProjectData {
    public String mProjectuuid = "0";

    public String mProjectState = "0";

    public String mProjectName = "示例工程";


    public long mProjectTime = 1;

    public long mProjectModifyTime = 1;

    public String mProjectType = "0";


    /**
     * Sum of sign-language clip spans; formatted by transformMsecondToShowTime, which treats it as
     * milliseconds.
     */
    public int mProjectTotalTime = 1;

    public String mProjectTimeStr = "00:00:00:00" ;

    public float mProjectRatio = 1.0f;

    public int mProjectSpeed = 1;

    public String mProjectClass = "0";

    public UIVideoData mMainVideoData = new UIVideoData();

    public List<UISignLangData> mUISignLangDatas = new ArrayList<UISignLangData>();

    public List<UISubttleData> mUISubtitleData = new ArrayList<UISubttleData>();

    public List<UIVideoData> mUIVideoData = new ArrayList<UIVideoData>();

    public List<UIImageData> mUIImageData = new ArrayList<UIImageData>();

    public List<UIExpressionData> mUIExpressionData = new ArrayList<UIExpressionData>();

    public List<UIAudioData> mUIAudioDatas = new ArrayList<UIAudioData>();

    public String mProjectCachePath = ".";

    public String mProjectDescription = "这是一个示例工程";

    /**
     * The file name that savaDataToLocal writes the JSON into, inside the cache folder.
     */
    public static String mProjectJsonDataName = "data.txt";
    public static String mProjectThrumbnailPath = "project.jpg";

    /**
     * Base name for the rendered file: joined with VideoType it gives output.mp4, used by both
     * fuse methods and getOutPutVideoTime.
     */
    public static String OutPutVideoName = "output";
    public static String SignVideoName = "SignLang";

    public static String VideoType = ".mp4";

    /**
     * Starts a fresh project with a random uuid, creation and modify times set to now, a 16:9
     * ratio and empty lists. It also resets the shared UIIndex singleton each time an instance is
     * constructed.
     */
    public UIProjectData ()
    {
        mProjectuuid = UUID.randomUUID().toString();
        mProjectState = "0";
        UIIndex.getInstance().resetIndex();
        mProjectName = "";
        mProjectTime = System.currentTimeMillis();
        mProjectClass = "1";
        mProjectModifyTime = System.currentTimeMillis();
        mProjectType = "0";
        mProjectTotalTime = 0;
        mProjectTimeStr = "00:00:00:00";
        mProjectRatio = 16.0f / 9.0f;
        mProjectSpeed = 1;
        mUISignLangDatas = new ArrayList<UISignLangData>();
        mUISubtitleData = new ArrayList<UISubttleData>();
        mUIVideoData = new ArrayList<UIVideoData>();
        mUIImageData = new ArrayList<UIImageData>();
        mUIExpressionData = new ArrayList<UIExpressionData>();
        mUIAudioDatas = new ArrayList<UIAudioData>();
        mProjectDescription = "这是一个示例工程";
    }


    /**
     * Returns the duration of the rendered output from VideoExtral. It returns 0 when the file is
     * missing, smaller than 1024 bytes, or cannot be parsed.
     */
    public long getOutPutVideoTime()
    {
        // Unlike the fuse methods, this path is prefixed with the project file path from
        // ProjectDataManagement, then the cache folder.
        String outputvideoPath = ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator  + mProjectCachePath+ File.separator  + OutPutVideoName + VideoType;
        File f = new File(outputvideoPath);
        if (f.exists()) {
            long length = f.length();
            if (length <1024)
                return 0;
            else {
                //解析法
                VideoExtral videoExtral = new VideoExtral();
                if (videoExtral.parsedVideo(outputvideoPath)) {
                    return videoExtral.mDuration;
                }
            }
        }

        return 0;
    }

    public String getmProjectTimeStr()
    {
        return mProjectTimeStr;
    }

    public String getmProjectThrumbnailPath()
    {
        return mProjectCachePath + File.separator + mProjectThrumbnailPath;
    }

    /**
     * Rebuilds the total from scratch. For example, clips 0–1500 and 3000–4000 give 2500, which is
     * shown as "00:02:500".
     */
    public void updateUISignLangData()
    {
        mProjectTotalTime = 0;
        for (int i=0;i<mUISignLangDatas.size();i++)
        {
            mProjectTotalTime += mUISignLangDatas.get(i).endTime - mUISignLangDatas.get(i).startTime;
        }
        mProjectTimeStr = transformMsecondToShowTime(mProjectTotalTime);

    }
    public void removeUISignLangDate(int i)
    {
        // The time is subtracted only for project type "0", and it is subtracted before the index
        // is checked, so the index must be valid on entry.
        if ("0".equals(mProjectType))
        {
            mProjectTotalTime -= (mUISignLangDatas.get(i).endTime - mUISignLangDatas.get(i).startTime);
            mProjectTimeStr = transformMsecondToShowTime(mProjectTotalTime);
        }
        if (mUISignLangDatas.size() > 0 && i< mUISignLangDatas.size() && i > -1)
        {
            mUISignLangDatas.remove(i);
        }
    }


    public void deleteUISubtitleData(int i)
    {
        if (i < mUISubtitleData.size() && i>= 0)
        {
            mUISubtitleData.remove(i);
        }
    }

    public void deleteAllUISubtitleData()
    {
        mUISubtitleData.clear();
    }

    public void deleteUIImageData(int i)
    {
        if (i < mUIImageData.size() && i>= 0)
        {
            mUIImageData.remove(i);
        }
    }

    public void deleteUIVideoData(int i)
    {
        if (i < mUIVideoData.size() && i>= 0)
        {
            mUIVideoData.remove(i);
        }
    }

    public void deleteUIAudioData(int i)
    {
        if (i < mUIAudioDatas.size() && i>= 0)
        {
            mUIAudioDatas.remove(i);
        }
    }

    public void addUIVideoData(UIVideoData data)
    {
        mUIVideoData.add(data);
    }

    public void addUIAudioData(UIAudioData data)
    {
        mUIAudioDatas.add(data);
    }

    public void deleteUIExpressData(int i)
    {
        if (i < mUIExpressionData.size() && i>= 0)
        {
            mUIExpressionData.remove(i);
        }
    }

    /**
     * Serializes every public field of this object and overwrites path/cacheFolder/data.txt;
     * errors are swallowed by writeMsgToLocal.
     */
    public void savaDataToLocal(String path)
    {
        String s = JSON.toJSONString(this);
        writeMsgToLocal(s,path + File.separator + this.mProjectCachePath + File.separator + mProjectJsonDataName);
    }

    /**
     * Reports a clash with any existing video. Touching edges do not count: with an existing clip
     * of 1000–2000, a new 2000–3000 returns false, 1500–2500 returns true, and an identical
     * 1000–2000 is caught by the containment test.
     */
    public boolean checkVideoDataTimeOverlap(UIVideoData data)
    {
        for(int i=0;i<mUIVideoData.size();i++)
        {
            if (data.startTime > mUIVideoData.get(i).startTime  && data.startTime < mUIVideoData.get(i).endTime)
            {
                return true;
            }
            else if (data.endTime > mUIVideoData.get(i).startTime  && data.endTime < mUIVideoData.get(i).endTime)
            {
                return true;
            }
            else
            {
                if (data.startTime <= mUIVideoData.get(i).startTime && data.endTime >= mUIVideoData.get(i).endTime)
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean checkSignLangDataTimeOverlap(UISignLangData data)
    {
        for(int i=0;i<mUISignLangDatas.size();i++)
        {
            // Skips the clip with the same uuid, so a clip being moved is not compared with its
            // own old position.
            if (mUISignLangDatas.get(i).uuid == data.uuid)
                continue;

            if (data.startTime > mUISignLangDatas.get(i).startTime  && data.startTime < mUISignLangDatas.get(i).endTime)
            {
                return true;
            }
            else if (data.endTime > mUISignLangDatas.get(i).startTime  && data.endTime < mUISignLangDatas.get(i).endTime)
            {
                return true;
            }
            else
            {
                if (data.startTime <= mUISignLangDatas.get(i).startTime && data.endTime >= mUISignLangDatas.get(i).endTime)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same test as the object overload, but on raw start and end values; the uuid excludes that
     * clip from the comparison.
     */
    public boolean checkSignLangDataTimeOverlap(int start,int end,int uuid)
    {
        for(int i=0;i<mUISignLangDatas.size();i++)
        {
            if (mUISignLangDatas.get(i).uuid == uuid)
                continue;

            if (start > mUISignLangDatas.get(i).startTime  && start < mUISignLangDatas.get(i).endTime)
            {
                return true;
            }
            else if (end > mUISignLangDatas.get(i).startTime  && end < mUISignLangDatas.get(i).endTime)
            {
                return true;
            }
            else
            {
                if (start <= mUISignLangDatas.get(i).startTime && end >= mUISignLangDatas.get(i).endTime)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deep copy by JSON round trip. The result holds new list and element objects, so later edits
     * to the copy do not reach the original.
     */
    static public UIProjectData copy(UIProjectData projectData) {
        String jsonstr = JSON.toJSONString(projectData);
        return JSONObject.parseObject(jsonstr,UIProjectData.class);
    }

    /**
     * Overwrites the file with msg. A null or empty path does nothing, and I/O errors are printed
     * or ignored, never thrown, so callers cannot tell whether the write succeeded.
     */
    static public void writeMsgToLocal(String msg, String filePath)  {
        if (filePath == null || filePath.isEmpty())
            return;

        try {
            File file = new File(filePath);
            FileWriter writer = null;
            BufferedWriter bw = null;

            try {
                writer = new FileWriter(file);
                bw = new BufferedWriter(writer);
                bw.write(msg);

                bw.flush();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bw != null) {
                        bw.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Reads the file as UTF-8 and joins its lines with the line breaks dropped. It returns "" if
     * the file is missing, and whatever was read so far if an exception occurs.
     */
    public static String readDataInLocal(String file) {
        String result="";
        try {
            InputStreamReader isr;
            File file_m = new File(file);
            if(!file_m.exists()){
                return "";
            }
            isr = new InputStreamReader(new FileInputStream(file_m),"UTF-8");

            BufferedReader br = new BufferedReader(isr);
            String mimeTypeLine;

            try {
                while ((mimeTypeLine = br.readLine()) != null) {
                    result = result +mimeTypeLine;
                }
            } finally {
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }




    /**
     * Returns null for a missing or empty file; otherwise fastjson parses the text back into a
     * project.
     */
    public static UIProjectData readUIProjectDataInLocal(String filePath)
    {
        String converstr = readDataInLocal(filePath);
        if (converstr == "")
        {
            return null;
        }
        else
        {
            return JSONObject.parseObject(converstr,UIProjectData.class);
        }
    }

    /**
     * Renders the sign-language editor output. Image chains take input offset 0, videos take the
     * image count and subtitles take image+video count; the fixed prefix scales a black color
     * source to input 0 using scale2ref.
     */
    public void fuseSignEditorVideo(VideoCallback videoCallback)
    {
        int index = 0;
        //预处理图片数据
        String allImagestr = "color=black[c];" + "[c][0]scale2ref[ct][mv];" + UIImageData.transformUIImageDataToFFmpegCMDs(mUIImageData,0);
        //预处理视频数据
        String allVideoStr = UIVideoData.transformUIVideoDataToFFmpegCMDs(mUIVideoData,mUIImageData.size());
        String inframestr = allImagestr + allVideoStr;
        //文本数据:
        if (mUISubtitleData.size() == 0)
        {
            UISubttleData temDeafData = new UISubttleData();
            List<UISubttleData> tempUISubttleDataList = new ArrayList<UISubttleData>();
            tempUISubttleDataList.add(temDeafData);

            //分配空间
            String splitSubttleDataList = "[ct]setsar=1,split=" + (0+tempUISubttleDataList.size());
            for (index = 0;index < tempUISubttleDataList.size(); index ++)
            {
                splitSubttleDataList = splitSubttleDataList + "[t"+(index+1)+"]";
            }
            splitSubttleDataList = splitSubttleDataList + ";";

            String subttleData = UISubttleData.transformUISubttleDataToFFmpegCMDs(tempUISubttleDataList,mUIImageData.size() + mUIVideoData.size());
            inframestr = inframestr + splitSubttleDataList + subttleData;
        }
        else
        {
            //分配空间
            String splitSubttleDataList = "[ct]setsar=1,split=" + (0+mUISubtitleData.size());
            for (index = 0;index < mUISubtitleData.size(); index ++)
            {
                splitSubttleDataList = splitSubttleDataList + "[t"+(index+1)+"]";
            }
            splitSubttleDataList = splitSubttleDataList + ";";

            String subttleData = UISubttleData.transformUISubttleDataToFFmpegCMDs(mUISubtitleData,mUIImageData.size() + mUIVideoData.size());
            inframestr = inframestr + splitSubttleDataList + subttleData;
        }

        //准备输入视频
        String inputPath = mProjectCachePath + File.separator + SignVideoName + VideoType;

        String outputPath = mProjectCachePath + File.separator + OutPutVideoName + VideoType;
        VideoUtils.INSTANCE.processFFmpegCmd(inputPath,inframestr,outputPath,videoCallback);
    }


    /**
     * Same graph construction as fuseSignEditorVideo with two differences: the input is the main
     * video's own path, and the subtitle offset also counts sign-language clips.
     */
    public void fuseVideEditorVideo(VideoCallback videoCallback)
    {
        int index = 0;
        //预处理图片数据
        String allImagestr = "color=black[c];" + "[c][0]scale2ref[ct][mv];" + UIImageData.transformUIImageDataToFFmpegCMDs(mUIImageData,0);
        //预处理视频数据
        String allVideoStr = UIVideoData.transformUIVideoDataToFFmpegCMDs(mUIVideoData,mUIImageData.size());
        String inframestr = allImagestr + allVideoStr;
        //文本数据:
        if (mUISubtitleData.size() == 0)
        {
            UISubttleData temDeafData = new UISubttleData();
            List<UISubttleData> tempUISubttleDataList = new ArrayList<UISubttleData>();
            tempUISubttleDataList.add(temDeafData);

            //分配空间
            String splitSubttleDataList = "[ct]setsar=1,split=" + (0+tempUISubttleDataList.size());
            for (index = 0;index < tempUISubttleDataList.size(); index ++)
            {
                splitSubttleDataList = splitSubttleDataList + "[t"+(index+1)+"]";
            }
            splitSubttleDataList = splitSubttleDataList + ";";

            // With 2 images, 1 video and 3 sign clips, the default subtitle receives offset 6.
            String subttleData = UISubttleData.transformUISubttleDataToFFmpegCMDs(tempUISubttleDataList,mUIImageData.size() + mUIVideoData.size() + mUISignLangDatas.size());
            inframestr = inframestr + splitSubttleDataList + subttleData;
        }
        else
        {
            //分配空间
            String splitSubttleDataList = "[ct]setsar=1,split=" + (0+mUISubtitleData.size());
            for (index = 0;index < mUISubtitleData.size(); index ++)
            {
                splitSubttleDataList = splitSubttleDataList + "[t"+(index+1)+"]";
            }
            splitSubttleDataList = splitSubttleDataList + ";";

            String subttleData = UISubttleData.transformUISubttleDataToFFmpegCMDs(mUISubtitleData,mUIImageData.size() + mUIVideoData.size() + mUISignLangDatas.size());
            inframestr = inframestr + splitSubttleDataList + subttleData;
        }

        //准备输入视频
        String inputPath = mMainVideoData.videoPath;

        String outputPath = mProjectCachePath + File.separator + OutPutVideoName + VideoType;
        VideoUtils.INSTANCE.processFFmpegCmd(inputPath,inframestr,outputPath,videoCallback);
    }

    /**
     * Formats milliseconds as minutes:seconds:milliseconds, padded to 2, 2 and 3 digits. For
     * example, 65007 gives minute 1, second 5 and remainder 7, so "01:05:007". Minutes are not
     * capped at 59, so 6000000 gives "100:00:000".
     */
    static public String transformMsecondToShowTime(int mStime)
    {
        String timeflag = "";
        int millisecond = mStime;
        int second = millisecond/1000;
        int minute = second / 60;
        int lsecond = second%60;
        int lmillsecond = millisecond%1000;
        if (minute < 10)
        {
            timeflag = "0" + String.valueOf(minute);
        }
        else
        {
            timeflag = String.valueOf(minute);
        }

        timeflag += ":";
        if (lsecond < 10)
        {
            timeflag += ("0" + String.valueOf(lsecond));
        }
        else
        {
            timeflag += String.valueOf(lsecond);
        }
        timeflag += ":";
        // Pads the millisecond part to three digits: 45 becomes "045" and 7 becomes "007".
        if (lmillsecond<100&&lmillsecond>9)
        {
            timeflag += ("0" + String.valueOf(lmillsecond));
        }
        else if(lmillsecond<=9)
        {
            timeflag += ("00" + String.valueOf(lmillsecond));
        }
        else
        {
            timeflag += String.valueOf(lmillsecond);
        }
        return timeflag;
    }

    /**
     * Despite the parameter name, it takes milliseconds and drops the remainder: 125999 gives
     * "02:05". Values are narrowed to int first.
     */
    static public String transformSecondToShowTime(long ms)
    {
        String timeflag = "";
        int millisecond = (int) ms;
        int second = millisecond/1000;
        int minute = second / 60;
        int lsecond = second%60;
        if (minute < 10)
        {
            timeflag = "0" + String.valueOf(minute);
        }
        else
        {
            timeflag = String.valueOf(minute);
        }

        timeflag += ":";
        if (lsecond < 10)
        {
            timeflag += ("0" + String.valueOf(lsecond));
        }
        else
        {
            timeflag += String.valueOf(lsecond);
        }

        return timeflag;
    }
}
