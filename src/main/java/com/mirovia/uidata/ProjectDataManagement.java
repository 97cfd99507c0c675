/*
 * Keeps one shared set of UI project records for a user account, stored as one folder per project
 * under a projects directory, with a JSON string array of relative folder paths in index.txt. init
 * must run first: it picks internal or app-specific external storage, creates the folders, loads
 * the index and each project's JSON, and then deletes edit-state projects, orphan folders and
 * projects beyond the cap. Two lists share state and are kept in step by hand: mUIProjectData
 * holds parsed projects and mUIProjectDataPaths holds their folder paths, and several methods
 * rewrite index.txt from the paths list. New projects come from a video or from sign-language text
 * and join the front of the list only when their async callback succeeds. mCurrentProjectData
 * tracks the project being edited; lookups, applies and renames overwrite it as a side effect.
 */
package com.mirovia.uidata;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirovia.ffmpeg.VideoCallback;
import com.mirovia.ffmpeg.VideoUtils;
import com.mirovia.uiutil.FileUtil;
import com.mirovia.uiutil.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class ProjectDataManagement {
    /**
     * Cap on kept projects: clearRemainProjects trims mUIProjectData to this count, and
     * saveCurrentProjectData drops the last index path once the paths list grows past it.
     */
    public static final int MaxProjectSize = 10;
    /**
     * All callers share this one instance, so the lists and current project below are common
     * state.
     */
    public static final ProjectDataManagement INSTANCE = new ProjectDataManagement();
    /**
     * Parsed projects, newest first after sortProjectDatas; positions here do not line up with
     * positions in mUIProjectDataPaths.
     */
    public List<UIProjectData> mUIProjectData = new ArrayList<>();
    /**
     * Folder paths relative to mProjectFilepath, usually ending in "/" as built by the add
     * methods; removals use String equality, so "abc" and "abc/" count as different entries.
     */
    public List<String> mUIProjectDataPaths = new ArrayList<>();
    /**
     * Project being edited; starts as an empty record and becomes null after
     * clearCurrentEditProject, setCurrentEditorProject(null) or a getmUIProjectDataByUUID miss.
     */
    UIProjectData mCurrentProjectData = new UIProjectData();
    public String mProjectFilepath;
    public String mProjectIndexsPath;
    public String mKeyImageCachePath;
    public Context mContext;
    public String mUserAccount = "MiroVia";

    /**
     * Storage is chosen once per call: internal files dir when external storage is not mounted and
     * is removable, otherwise getExternalFilesDir paths; each branch fills mProjectFilepath,
     * mKeyImageCachePath and mProjectIndexsPath and makes MiroVia, MiroViaFont, KeyImageCache and
     * MiroViaProjectIndex.
     */
    public void init(Context context, String userAccount) {
        mContext = context;
        mUserAccount = userAccount;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && //内置sdcard不可用
                Environment.isExternalStorageRemovable())  //外部存储可移除
        {
            // Internal branch builds every path by hand under getFilesDir()/userAccount.
            File dir = new File(mContext.getFilesDir().getPath() + File.separator + userAccount);
            if (!dir.exists())
                dir.mkdirs();
            mProjectFilepath = dir.getPath() + File.separator + "MiroVia";
            File subDir = new File(dir.getPath() + File.separator + "MiroVia");
            if (!subDir.exists())
                subDir.mkdirs();
            subDir = new File(dir.getPath() + File.separator + "MiroViaFont");
            if (!subDir.exists())
                subDir.mkdirs();

            mKeyImageCachePath = dir.getPath() + File.separator + "KeyImageCache";
            subDir = new File(mKeyImageCachePath);
            if (!subDir.exists())
                subDir.mkdirs();

            subDir = new File(dir.getPath() + File.separator + "MiroViaProjectIndex");
            if (!subDir.exists())
                subDir.mkdirs();
            mProjectIndexsPath = subDir.getPath() + File.separator + "index.txt";
        } else {
            // External branch asks getExternalFilesDir for each subfolder by name and still calls
            // mkdirs on any that is missing.
            File dir = new File(mContext.getExternalFilesDir(userAccount).getPath());
            if (!dir.exists())
                dir.mkdirs();
            mProjectFilepath = mContext.getExternalFilesDir(userAccount + File.separator + "MiroVia").getPath();
            dir = new File(mProjectFilepath);
            if (!dir.exists())
                dir.mkdirs();
            dir = new File(mContext.getExternalFilesDir(userAccount + File.separator + "MiroViaFont").getPath());
            if (!dir.exists())
                dir.mkdirs();

            mKeyImageCachePath = mContext.getExternalFilesDir(userAccount + File.separator + "KeyImageCache").getPath();
            dir = new File(mKeyImageCachePath);
            if (!dir.exists())
                dir.mkdirs();

            // The index path is computed before its folder is ensured below; the folder must exist
            // before createNewFile runs.
            mProjectIndexsPath = mContext.getExternalFilesDir(userAccount + File.separator + "MiroViaProjectIndex").getPath() + File.separator + "index.txt";

            dir = new File(mContext.getExternalFilesDir(userAccount + File.separator + "MiroViaProjectIndex").getPath());
            if (!dir.exists())
                dir.mkdirs();
        }

        // An empty index file is created on first run so readDataInLocal has a file to read; a
        // creation failure is only printed.
        File file = new File(mProjectIndexsPath);
        if (!file.exists())
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        String indexMsg = UIProjectData.readDataInLocal(mProjectIndexsPath);
        // Both lists start empty when the index has no content, and whatever sits in the projects
        // folder is wiped.
        if (indexMsg == "") { //索引为空，说明还没加载项目数据
            mUIProjectDataPaths = new ArrayList<>();
            mUIProjectData = new ArrayList<>();

            FileUtil.INSTANCE.deleteFolder(mProjectFilepath, false);   //初始时，本质上是初始化,直接删除项目数据

        } else                              //加载索引\项目数据
        {
            mUIProjectData = new ArrayList<>();
            mUIProjectDataPaths = new ArrayList<>();
            try {
                // The index text is a JSON array of folder paths, for example ["abc/","def/"].
                mUIProjectDataPaths = JSONObject.parseArray(indexMsg, String.class);  //读出项目索引
            } catch (Exception e) {
                // The paths list was reset just above, so this rebuild appends to an empty list;
                // each folder name gets a separator added to match the trailing-slash form.
                for (String folder : new File(mProjectFilepath).list()) {   //索引损坏时按现有项目文件夹重建，不当作孤立文件夹删除
                    mUIProjectDataPaths.add(folder + File.separator);
                }
            }
            //加载项目数据
            for (int i = 0; i < mUIProjectDataPaths.size(); i++) {
                // Each project's JSON lives inside its folder under mProjectJsonDataName.
                String folderPath = mProjectFilepath + File.separator + mUIProjectDataPaths.get(i);
                String path = folderPath + File.separator + UIProjectData.mProjectJsonDataName;
                String msg = UIProjectData.readDataInLocal(path);
                //如果存在路径索引却  找不到配置文件
                if (msg == "" || msg.isEmpty()) {
                    // Only the folder is deleted here; its path entry stays in
                    // mUIProjectDataPaths.
                    FileUtil.INSTANCE.deleteFolder(folderPath);
                } else {
                    UIProjectData tmp = null;
                    try {
                        // Parse errors are swallowed, leaving tmp null so the folder below is
                        // deleted instead of loaded.
                        tmp = JSONObject.parseObject(msg, UIProjectData.class);
                    } catch (Exception e) {
                    }
                    if (tmp == null)
                        FileUtil.INSTANCE.deleteFolder(folderPath);
                    else
                        mUIProjectData.add(0, tmp);
                }
            }

        }

        //清除编辑状态项目\清除不在索引中的项目文件夹
        clearEditProject("0");
        // Sorting must come before clearRemainProjects, which trims from the tail, so the oldest
        // projects are the ones removed.
        sortProjectDatas();
        clearRemainProjects();

        //加载字库
        UIFontStyleData.INSTANCE.init(mContext, "https://fonts.example/msyh.ttf", "00000000000");
        // Rewrites the index so the removals made by the cleanup calls above are persisted.
        UIProjectData.writeMsgToLocal(JSON.toJSONString(mUIProjectDataPaths), mProjectIndexsPath);
    }

    public String getKeyImageCachePath() {
        return mKeyImageCachePath;
    }

    /**
     * 排序 lateModifyTime 最近修改的在前
     */
    public void sortProjectDatas() {
        // An empty list returns without sorting.
        if (mUIProjectData.size() == 0) {
            return;
        }

        // Sort key is the later of creation and modify time, in descending order: A (time 100,
        // modify 300) keys 300, B (time 500, modify 0) keys 500, so B comes first.
        Collections.sort(mUIProjectData, new Comparator<UIProjectData>() {
            @Override
            public int compare(UIProjectData uiProjectData, UIProjectData t1) {
                long lateModifyTime1 = uiProjectData.mProjectTime > uiProjectData.mProjectModifyTime ? uiProjectData.mProjectTime : uiProjectData.mProjectModifyTime;
                long lateModifyTime2 = t1.mProjectTime > t1.mProjectModifyTime ? t1.mProjectTime : t1.mProjectModifyTime;
                return Long.compare(lateModifyTime2, lateModifyTime1);
            }
        });
    }

    private void clearRemainProjects() {
        // Drops tail projects until only MaxProjectSize remain, deleting each folder and removing
        // its path by exact string match.
        while (mUIProjectData.size() > MaxProjectSize) {
            UIProjectData tmp = mUIProjectData.get(mUIProjectData.size() - 1);
            FileUtil.INSTANCE.deleteFolder(mProjectFilepath + File.separator + tmp.mProjectCachePath, true);
            mUIProjectDataPaths.remove(tmp.mProjectCachePath);
            mUIProjectData.remove(mUIProjectData.size() - 1);
        }

        // 清空并不存在与 mUIProjectDataPaths 的项目文件
        File tmpFile = new File(mProjectFilepath);
        // Every child of the projects folder that no index path contains is deleted as an orphan.
        if (tmpFile.exists() && tmpFile.length() > 0) {
            File[] files = tmpFile.listFiles();
            for (File file : files) {
                String folderName = file.getName();
                if (!isContainPath(folderName)) {
                    FileUtil.INSTANCE.deleteFolder(mProjectFilepath + File.separator + folderName, true);
                }
            }
        }
    }

    /**
     * Substring match, not equality: folder "abc" counts as indexed when any entry contains it,
     * such as "abc/" or "xabcx/".
     */
    private boolean isContainPath(String path) {
        boolean isExist = false;
        for (int i = 0; i < mUIProjectDataPaths.size(); i++) {
            String tmp = mUIProjectDataPaths.get(i);
            if (tmp.contains(path)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Deleting the index file means the next init sees an empty index and wipes the projects
     * folder; only folders of loaded projects are deleted now, and mCurrentProjectData is left as
     * is.
     */
    public void clearAllHistorys() {
        File file = new File(mProjectIndexsPath);
        FileUtil.INSTANCE.deleteFile(file.getPath());
        mUIProjectDataPaths = new ArrayList<>();
        for (int i = 0; i < mUIProjectData.size(); i++) {
            FileUtil.INSTANCE.deleteFolder(mProjectFilepath + File.separator + mUIProjectData.get(i).mProjectCachePath);
        }
        mUIProjectData = new ArrayList<>();
    }

    /**
     * Writes the current project's JSON into its folder, then puts its path at the front of the
     * index if absent; when that pushes the list past MaxProjectSize the last path is dropped
     * without deleting its folder.
     */
    public void saveCurrentProjectData() {
        if (mCurrentProjectData == null) {
            return;
        }
        mCurrentProjectData.savaDataToLocal(mProjectFilepath);
        if (!mUIProjectDataPaths.contains(mCurrentProjectData.mProjectCachePath)) {
            mUIProjectDataPaths.add(0, mCurrentProjectData.mProjectCachePath);
            if (mUIProjectDataPaths.size() > MaxProjectSize)
                mUIProjectDataPaths.remove(mUIProjectDataPaths.size() - 1);
        }
        UIProjectData.writeMsgToLocal(JSON.toJSONString(mUIProjectDataPaths), mProjectIndexsPath);
    }

    /**
     * Creates a type "1" project from a video file: makes a folder and placeholder files, then
     * splits the input into video and audio files inside it. The project joins the list and
     * becomes current only in onEnd; nothing is written to the index here.
     */
    public void addVideoUIprojectData(String inputVideoPath, UISignLangDataCallBack uiSignLangDataCallBack) {
        UIProjectData tmp = new UIProjectData();
        tmp.mProjectTime = System.currentTimeMillis();
        tmp.mProjectType = "1";
        tmp.mUISignLangDatas = new ArrayList<>();
        tmp.mUISubtitleData = new ArrayList<>();
        // Folder name is getFileTime plus "/", and mkdir (not mkdirs) relies on mProjectFilepath
        // already existing from init.
        tmp.mProjectCachePath = TimeUtil.INSTANCE.getFileTime(System.currentTimeMillis()) + "/";
        File currentFolder = new File(mProjectFilepath + File.separator + tmp.mProjectCachePath);
        if (!currentFolder.exists()) {
            currentFolder.mkdir();
        }

        // Empty placeholder files for the output video, thumbnail and project JSON; IO errors are
        // only printed.
        File projectVideoFile = new File(currentFolder, UIProjectData.OutPutVideoName + UIProjectData.VideoType);
        File projectThrumbnailFile = new File(currentFolder, UIProjectData.mProjectThrumbnailPath);
        File projectJsonDataFile = new File(currentFolder, UIProjectData.mProjectJsonDataName);
        try {
            projectVideoFile.createNewFile();
            projectThrumbnailFile.createNewFile();
            projectJsonDataFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String outputVideoName = FileUtil.INSTANCE.getFileNameWithoutExtent(inputVideoPath);
        // Outputs go into the new folder, named with the input's base name from
        // getFileNameWithoutExtent plus .mp4 and .aac.
        String outputVideoPath = mProjectFilepath + File.separator + tmp.mProjectCachePath + outputVideoName + ".mp4";
        String outputAudioPath = mProjectFilepath + File.separator + tmp.mProjectCachePath + outputVideoName + ".aac";
        VideoUtils.INSTANCE.extractVideoAudio(inputVideoPath, outputVideoPath, outputAudioPath, new VideoCallback() {
            @Override
            public void onProcess(int process) {
            }

            @Override
            public void onEnd(String msg) {
                // Media records store paths relative to mProjectFilepath (cache path plus file
                // name), which lets a rename rewrite them by text replacement.
                UIVideoData uiVideoData = new UIVideoData(0, tmp.mProjectCachePath + outputVideoName + ".mp4");
                tmp.mProjectName = uiVideoData.videoName;
                tmp.mProjectTotalTime = (int) uiVideoData.videoTotalTime;
                tmp.mProjectTimeStr = UIProjectData.transformSecondToShowTime(tmp.mProjectTotalTime);
                tmp.mMainVideoData = uiVideoData;
                tmp.mProjectRatio = uiVideoData.videoAspect;
                UIAudioData uiAudioData = new UIAudioData(0, tmp.mProjectCachePath + outputVideoName + ".aac");
                // Audio is attached only when its measured length is positive, so a silent input
                // gets no audio entry.
                if (uiAudioData.audioTotalTime > 0) {
                    tmp.addUIAudioData(uiAudioData);
                }
                mUIProjectData.add(0, tmp);
                mCurrentProjectData = tmp;

                if (uiSignLangDataCallBack != null) {
                    uiSignLangDataCallBack.OnComplete();
                }
            }

            @Override
            public void onQuit() {
            }

            @Override
            public void onError(int code, String errorMessage) {
                // On error the project is not added, and its folder stays on disk unindexed until
                // an orphan sweep removes it.
                if (uiSignLangDataCallBack != null) {
                    uiSignLangDataCallBack.OnError(errorMessage);
                }
            }
        });
    }

    //检测文件夹地址和数据地址是否匹配
    public boolean checkSameFolderPathAndDataPath(String srcFolderPath) {
        // Returns true when the stored cache path equals the folder's name or, with backslashes
        // turned into slashes, appears inside srcFolderPath; any read or parse failure returns
        // false.
        String folderPathName = FileUtil.INSTANCE.getFileName(srcFolderPath);
        String dataPath = srcFolderPath + File.separator + UIProjectData.mProjectJsonDataName;
        try {
            String dataMsg = UIProjectData.readDataInLocal(dataPath);
            UIProjectData uiProjectData = JSONObject.parseObject(dataMsg, UIProjectData.class);
            return uiProjectData.mProjectCachePath.equals(folderPathName) ||
                    srcFolderPath.contains(uiProjectData.mProjectCachePath.replace('\\', '/'));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 修改项目文件名 与 缓存地址  (位于手机内存)
     *
     * @param srcRelativeFolderPath 源项目相对路径
     * @param index                 修改时间菜分[fileTimePath, index]
     * @return 项目数据UIProjectData
     */
    public UIProjectData modifyFolderPathAndDataPath(String srcRelativeFolderPath, int index) {
        // The new folder name is the getFileTime string with index appended, without a trailing
        // slash.
        String dstRelativeFolderPath = TimeUtil.INSTANCE.getFileTime(System.currentTimeMillis()) + index;
        return modifyFolderPathAndDataPath(srcRelativeFolderPath, dstRelativeFolderPath);
    }

    /**
     * 修改项目文件名 与 缓存地址  (位于手机内存)
     *
     * @param srcRelativeFolderPath 源项目相对路径。重要参数，要求 1、重命名文件夹（原始文件位于这）； 2、匹配  UIVideoData   UIAudioData  UISignLangData
     * @param newRelativeFolderPath 目标相对路径。重要参数，要求 1、重命名文件夹；2、替换  UIVideoData   UIAudioData  UISignLangData 对应项目的路径
     * @return 项目数据UIProjectData
     */
    private UIProjectData modifyFolderPathAndDataPath(String srcRelativeFolderPath, String newRelativeFolderPath) {
        // One trailing "/" or "\" is stripped from each path so getFileName yields the last folder
        // segment.
        if (srcRelativeFolderPath.lastIndexOf('/') == srcRelativeFolderPath.length() - 1 ||
                srcRelativeFolderPath.lastIndexOf('\\') == srcRelativeFolderPath.length() - 1) {
            srcRelativeFolderPath = srcRelativeFolderPath.substring(0, srcRelativeFolderPath.length() - 1);
        }
        System.out.println("111111111111oldFolderPath::" + srcRelativeFolderPath);
        if (newRelativeFolderPath.lastIndexOf('/') == newRelativeFolderPath.length() - 1 ||
                newRelativeFolderPath.lastIndexOf('\\') == newRelativeFolderPath.length() - 1) {
            newRelativeFolderPath = newRelativeFolderPath.substring(0, newRelativeFolderPath.length() - 1);
        }
        System.out.println("222222222222222222222dstRelativeFolderPath::" + newRelativeFolderPath);
        String folderName = FileUtil.INSTANCE.getFileName(srcRelativeFolderPath);
        FileUtil.INSTANCE.getFilePath(srcRelativeFolderPath);


        // srcRelativeFolderPath is used directly as a file path, so callers pass the full folder
        // path, as getmUIProjectDataByUUID does.
        String srcDataPath = srcRelativeFolderPath + File.separator + UIProjectData.mProjectJsonDataName;
        try {
            System.out.println("3333333333333333333dataPath::" + srcDataPath);
            String oldDataMsg = UIProjectData.readDataInLocal(srcDataPath);
            String newDataMsg = "";
            if (!oldDataMsg.isEmpty()) {
                UIProjectData uiProjectData = null;
                String srcCacheProjectPath = "";
                try {
                    uiProjectData = JSONObject.parseObject(oldDataMsg, UIProjectData.class);
                    System.out.println("llllllllllllllllCachePath::" + uiProjectData.mProjectCachePath);
                    // The text to replace comes from getFilePath applied to the stored cache path;
                    // if parsing fails the folder name is used instead.
                    srcCacheProjectPath = FileUtil.INSTANCE.getFilePath(uiProjectData.mProjectCachePath);
                    System.out.println("llllllllllllllllCaheName::" + srcCacheProjectPath);
                    if (folderName.equals(srcCacheProjectPath)) {
                        srcCacheProjectPath = folderName;
                    }
                } catch (Exception e) {
                    System.out.println("llllllllllllllllCaheName::" + e.getMessage());
                    srcCacheProjectPath = folderName;
                }

                System.out.println("444444444444444444OriDataMsg::" + oldDataMsg);
                //解决  localhost    ---------->          localhost1
                newDataMsg = oldDataMsg.replaceAll(srcCacheProjectPath, newRelativeFolderPath);
            }

            System.out.println("444444444444444444replaceDataMsg::" + newDataMsg);
            // The rewritten JSON goes back into the old folder before the rename, so it travels
            // with the folder.
            String dstDataPath = srcRelativeFolderPath + File.separator + UIProjectData.mProjectJsonDataName;
            UIProjectData.writeMsgToLocal(newDataMsg, dstDataPath);

            System.out.println("44444444444444444.5555555555mProjectFilepath::" + mProjectFilepath);
            System.out.println("555555555555555555mProjectfolderName::" + folderName);
            //只修改自己的文件名
            if (FileUtil.INSTANCE.remaneDir(mProjectFilepath, folderName, newRelativeFolderPath)) {
                System.out.println("6666666666666666666folderName::" + folderName);
                removeUIProjectDataPathIndex(folderName);
                System.out.println("7777777777777777folderName::" + folderName);
                UIProjectData tmp = JSONObject.parseObject(newDataMsg, UIProjectData.class);
                System.out.println("888888888888888888888888folderName::" + tmp.mProjectCachePath);
                replaceUIProjectData(tmp);
                System.out.println("99999999999999999999999999folderName::" + tmp.mProjectCachePath);
                tmp.savaDataToLocal(mProjectFilepath);
                mUIProjectDataPaths.add(0, tmp.mProjectCachePath);
                saveProjectPathDataToFile();
                System.out.println("101010101010101010folderName::" + tmp.mProjectCachePath);
                mCurrentProjectData = tmp;
            }
        } catch (Exception e) {
            // On any exception the current project is cleared only when the source folder no
            // longer exists.
            System.out.println("1212121212121211212folderName::" + e.getMessage());
            if (!new File(srcRelativeFolderPath).exists())
                mCurrentProjectData = null;
        }
        return mCurrentProjectData;
    }

    /**
     * Replaces the list entry whose uuid matches tmp's old uuid; tmp always leaves with a new
     * random uuid, even when no entry matched and nothing was replaced.
     */
    public void replaceUIProjectData(UIProjectData tmp) {
        if (tmp == null) {
            return;
        }

        String newuuid = UUID.randomUUID().toString();
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i).mProjectuuid.equals(tmp.mProjectuuid)) {
                tmp.mProjectuuid = newuuid;
                mUIProjectData.set(i, tmp);
                break;
            }
        }
        tmp.mProjectuuid = newuuid;
    }

    /**
     * Creates a type "0" project from sign-language text: folder and placeholder files are made at
     * once, and the project joins the list and becomes current only in OnSuccess.
     */
    public void addUISignLangProjectData(
            String projectName, String text,
            int width, int height,
            UISignLangDataCallBack uiSignLangDataCallBack) {
        UIProjectData tmp = new UIProjectData();
        tmp.mProjectName = projectName;
        tmp.mProjectTime = System.currentTimeMillis();
        tmp.mProjectCachePath = TimeUtil.INSTANCE.getFileTime(System.currentTimeMillis()) + "/";
        File currentFolder = new File(mProjectFilepath + File.separator + tmp.mProjectCachePath);
        if (!currentFolder.exists()) {
            currentFolder.mkdir();
        }
        tmp.mProjectType = "0";
        tmp.mUISignLangDatas = new ArrayList<>();
        tmp.mUISubtitleData = new ArrayList<>();
        tmp.mProjectTotalTime = 0;
        // Float division, e.g. 1080/1920 gives 0.5625.
        tmp.mProjectRatio = (float) width / height;
        File projectVideoFile = new File(currentFolder, UIProjectData.OutPutVideoName + UIProjectData.VideoType);
        File projectThrumbnailFile = new File(currentFolder, UIProjectData.mProjectThrumbnailPath);
        File projectJsonDataFile = new File(currentFolder, UIProjectData.mProjectJsonDataName);
        try {
            projectVideoFile.createNewFile();
            projectThrumbnailFile.createNewFile();
            projectJsonDataFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        UISignLangData uiSignLangData = new UISignLangData();
        uiSignLangData.updateSignLangData(0, text, new UISignLangDataCallBack() {
            @Override
            public void OnSuccess() {
                tmp.mProjectTotalTime = uiSignLangData.endTime;
                tmp.mUISignLangDatas.add(uiSignLangData);
                // The subtitle spans the sign data's start and end times and carries the full
                // text.
                UISubttleData tmpsubttle = new UISubttleData(uiSignLangData.startTime, uiSignLangData.endTime, text, "#FF00000", 0, 0, 0);
                // Centres the widest line: width 1080, maxLength 10, fontSize 40 gives (1080 -
                // 400) / 2 = 340.
                tmpsubttle.posX = (width - tmpsubttle.maxLength * tmpsubttle.fontSize) / 2.0f;
                // Places the block above the bottom edge: height 1920, fontSize 40 and 2 lines
                // give 1920 - 160 - 10 = 1750.
                tmpsubttle.posY = height - tmpsubttle.fontSize * 2.0f * tmpsubttle.splits.length - 10.0f;
                tmp.mUISubtitleData.add(tmpsubttle);
                mUIProjectData.add(0, tmp);
                mCurrentProjectData = tmp;
                mCurrentProjectData.mProjectTimeStr = UIProjectData.transformSecondToShowTime(mCurrentProjectData.mProjectTotalTime);
                if (uiSignLangDataCallBack != null) {
                    uiSignLangDataCallBack.OnSuccess();
                }
            }

            @Override
            public void OnComplete() {
                // OnComplete refreshes total time, display time and the last subtitle's timing but
                // does not add the project to the list.
                tmp.mProjectTotalTime = uiSignLangData.endTime;
                System.out.println(uiSignLangData.endTime);
                tmp.mProjectTimeStr = UIProjectData.transformSecondToShowTime(tmp.mProjectTotalTime);

                if (tmp.mUISubtitleData.size() > 0) {
                    tmp.mUISubtitleData.get(tmp.mUISubtitleData.size() - 1).startTime = uiSignLangData.startTime;
                    tmp.mUISubtitleData.get(tmp.mUISubtitleData.size() - 1).endTime = uiSignLangData.endTime;
                }
                if (uiSignLangDataCallBack != null) {
                    uiSignLangDataCallBack.OnComplete();
                }
            }

            @Override
            public void OnError(String message) {
                if (uiSignLangDataCallBack != null) {
                    uiSignLangDataCallBack.OnError(message);
                }
            }
        });
    }

    /**
     * An index past the end leaves the current project unchanged, but it is still registered with
     * UIIndex and returned; a negative index makes get throw.
     */
    public UIProjectData getUIProjectData(int index) {
        if (index < mUIProjectData.size()) {
            mCurrentProjectData = mUIProjectData.get(index);
        }
        UIIndex.getInstance().insertProjectDataIndex(mCurrentProjectData);
        return mCurrentProjectData;
    }

    /**
     * 申请修改项目
     *
     * @return 申请入口， >=0 历史项目已存在  mUIProjectData中，=-1 则项目并不存在 mUIProjectData中
     */
    public int applyProjectData(UIProjectData projectData) {
        // A project not yet in the list is added at the front, made current and saved; an existing
        // one becomes current with its modify time bumped and is not saved here.
        int entry = isApplyOrExit(projectData.mProjectuuid);
        if (entry == -1) {
            mUIProjectData.add(0, projectData);
            mCurrentProjectData = projectData;
            mCurrentProjectData.mProjectModifyTime = System.currentTimeMillis();
            saveCurrentProjectData();
        } else {
            mCurrentProjectData = mUIProjectData.get(entry);
            mCurrentProjectData.mProjectModifyTime = System.currentTimeMillis();
        }
        return entry;
    }

    //    最近项目，（按照修改时间优先级给出，最近修改优先返回）
    public List<UIProjectData> getLatelyProjectDates(int count) {
        // Sorts first so the first count entries are the most recent; a count larger than the list
        // returns every project, and zero or less returns an empty list.
        sortProjectDatas();
        List<UIProjectData> results = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (i >= 0 && i < mUIProjectData.size())
                results.add(mUIProjectData.get(i));
        }
        return results;
    }

    /**
     * Scans the whole list, so the last matching index wins; -1 means no match.
     */
    public int isApplyOrExit(String projectuuid) {
        int entry = -1;
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i).mProjectuuid.equals(projectuuid))
                entry = i;
        }
        return entry;
    }

    /**
     * Results keep mUIProjectData order; type and state must both match.
     */
    public List<UIProjectData> getmUIProjectDatasByStateType(String state, String type) {
        List<UIProjectData> tmp = new ArrayList<>();
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i).mProjectType.equals(type) && mUIProjectData.get(i).mProjectState.equals(state))
                tmp.add(mUIProjectData.get(i));
        }
        return tmp;
    }


    public List<UIProjectData> getmUIProjectDatasByState(String state) {
        List<UIProjectData> tmp = new ArrayList<>();
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i).mProjectState.equals(state))
                tmp.add(mUIProjectData.get(i));
        }
        return tmp;
    }


    public List<UIProjectData> getmUIProjectDatasByType(String type) {
        List<UIProjectData> tmp = new ArrayList<>();
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i).mProjectType.equals(type))
                tmp.add(mUIProjectData.get(i));
        }
        return tmp;
    }


    /**
     * The current project is reset to null before the search, so a miss both returns null and
     * clears it. With checkFolder, a state "3" or "4" project is renamed to a getFileTime plus
     * uuid folder and the renamed result becomes current.
     */
    public UIProjectData getmUIProjectDataByUUID(String projectuuid, boolean checkFolder) {
        mCurrentProjectData = null;
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i).mProjectuuid.equals(projectuuid)) {
                mCurrentProjectData = mUIProjectData.get(i);
                break;
            }
        }

        //项目状态为 3 或 4 时， 重命名文件夹
        if (checkFolder && mCurrentProjectData != null) {
            if (mCurrentProjectData.mProjectState.equals("3")
                    || mCurrentProjectData.mProjectState.equals("4")) {
                String oldFolderPath = mProjectFilepath + File.separator + mCurrentProjectData.mProjectCachePath;
                String newRelativeFolderPath = TimeUtil.INSTANCE.getFileTime(System.currentTimeMillis()) + (mCurrentProjectData.mProjectuuid);
                mCurrentProjectData = modifyFolderPathAndDataPath(oldFolderPath, newRelativeFolderPath);
            }
        }
        return mCurrentProjectData;
    }

    public UIProjectData getCurrentEditorProject() {
        return mCurrentProjectData;
    }

    /**
     * Null clears the current project; otherwise the first list entry with the same uuid is
     * replaced. When none matches, tmp becomes current without being in the list.
     */
    public void setCurrentEditorProject(UIProjectData tmp) {
        if (tmp == null) {
            mCurrentProjectData = null;
            return;
        }
        //设置 mCurrentProjectData 值，  并  替换 mUIProjectData值
        System.out.println("测试正确1：：：：：：" + (mCurrentProjectData != null ? mCurrentProjectData.mProjectuuid : null));
        mCurrentProjectData = tmp;
        System.out.println("测试正确2：：：：：：" + mCurrentProjectData.mProjectuuid);
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i) != null) {
                if (mUIProjectData.get(i).mProjectuuid != null) {
                    if (mUIProjectData.get(i).mProjectuuid.equals(tmp.mProjectuuid)) {
                        mUIProjectData.set(i, tmp);
                        System.out.println("测试正确3：：：：：：" + i);
                        break;
                    }
                }
            }
        }
    }

    /*
     * 获得当前项目地址
     * */
    public String getgetCurrentEditorProjectPath() {
        // Requires a current project; the result is mProjectFilepath joined with its cache path.
        return mProjectFilepath + File.separator + mCurrentProjectData.mProjectCachePath;
    }

    /**
     * Removes every project in the given state, then deletes top-level folders that no index path
     * matches. Matching entries are first set to null and compacted in a second loop, so positions
     * do not shift during the first pass.
     */
    public void clearEditProject(String state) {
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i).mProjectState.equals(state)) {
                File file = new File(mProjectFilepath + File.separator + mUIProjectData.get(i).mProjectCachePath);
                // File.delete removes a directory only when it is empty; the folder may stay until
                // the orphan sweep below.
                if (file.exists())
                    file.delete();
                mUIProjectDataPaths.remove(mUIProjectData.get(i).mProjectCachePath);

                mUIProjectData.set(i, null);
            }
        }

        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i) == null) {
                mUIProjectData.remove(i);
                // Steps back after a removal so the element that shifted into position i is not
                // skipped.
                i--;
            }
        }

        //移除 mUIProjectData没有的项目
        File fatherFolder = new File(mProjectFilepath);
        if (!fatherFolder.isDirectory()) {
            return;
        }

        File[] childrenFiles = fatherFolder.listFiles();
        if (childrenFiles == null) {
            return;
        }

        //移除孤儿国文件夹
        for (File file : childrenFiles) {
            boolean isNotOffspring = true;
            for (int i = 0; i < mUIProjectDataPaths.size(); i++) {
                // A trailing separator is added before the substring check: child
                // ".../MiroVia/abc" becomes ".../MiroVia/abc/", which contains the entry "abc/".
                if ((file.getPath() + File.separator).toString().contains(mUIProjectDataPaths.get(i))) {
                    isNotOffspring = false;
                    break;
                }
            }
            if (isNotOffspring) {
                FileUtil.INSTANCE.deleteFolder(file.getAbsolutePath());
            }
        }
    }

    /**
     * Removes matching projects with their folders and index entries. If the deleted project was
     * current, only the index is saved; otherwise saveCurrentProjectData also rewrites the current
     * project's JSON along with the index.
     */
    public void deleteEditProjectByUUID(String uuid) {
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i).mProjectuuid.equals(uuid)) {
                mUIProjectDataPaths.remove(mUIProjectData.get(i).mProjectCachePath);
                File file = new File(mProjectFilepath + File.separator + mUIProjectData.get(i).mProjectCachePath);
                if (file.exists())
                    FileUtil.INSTANCE.deleteFolder(file.getPath());
                mUIProjectData.remove(i);
            }
        }
        if (mCurrentProjectData != null && uuid.equals(mCurrentProjectData.mProjectuuid))
            saveProjectPathDataToFile();
        else
            saveCurrentProjectData();
    }

    /**
     * Removes the first index entry equal to or containing currentPath, then persists the index
     * whether or not anything matched.
     */
    private void removeUIProjectDataPathIndex(String currentPath) {
        for (int i = 0; i < mUIProjectDataPaths.size(); i++) {
            if (currentPath != null && (mUIProjectDataPaths.get(i).equals(currentPath)
                    || mUIProjectDataPaths.get(i).contains(currentPath))) {
                mUIProjectDataPaths.remove(i);
                break;
            }
        }
        saveProjectPathDataToFile();
    }

    /**
     * Deletes the current project's folder, index entry and list entry (matched by uuid), then
     * clears it and writes the index again.
     */
    public void clearCurrentEditProject() {
        if (mCurrentProjectData == null) {
            return;
        }
        if (mCurrentProjectData.mProjectCachePath != null) {
            FileUtil.INSTANCE.deleteFolder(mProjectFilepath + File.separator + mCurrentProjectData.mProjectCachePath);
        }
        removeUIProjectDataPathIndex(mCurrentProjectData.mProjectCachePath);
        for (int i = 0; i < mUIProjectData.size(); i++) {
            if (mUIProjectData.get(i) != null) {
                if (mUIProjectData.get(i).mProjectuuid != null) {
                    if (mUIProjectData.get(i).mProjectuuid.equals(mCurrentProjectData.mProjectuuid)) {
                        mUIProjectData.remove(i);
                        break;
                    }
                }
            }
        }
        mCurrentProjectData = null;
        saveProjectPathDataToFile();
    }

    private void saveProjectPathDataToFile() {
        // Serializes the paths list as a JSON string array into index.txt, the format init parses
        // back.
        UIProjectData.writeMsgToLocal(JSON.toJSONString(mUIProjectDataPaths), mProjectIndexsPath);
    }
}
