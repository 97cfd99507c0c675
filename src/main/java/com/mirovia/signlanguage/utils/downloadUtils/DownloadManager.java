/*
 * Starts okdownload tasks and keeps their URLs, tasks and item info in static lists that belong to
 * the whole process. The startDownload overloads write the static dirName, resourceUrl and
 * fileName fields first, because createDownloadTask reads them rather than taking parameters.
 * dirName picks the kind of task: an update APK saved to the public Downloads folder under "apk/",
 * a video saved with the given fileName, or a shared resource named from resourceUrl. Only the
 * video branch downloads again when the file is already complete. Each task is enqueued with the
 * listener passed by the caller.
 */
package com.mirovia.signlanguage.utils.downloadUtils;

import android.os.Environment;

import com.mirovia.signlanguage.CONSTANT;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    /**
     * 文件名
     */
    private static String fileName="";
    /**
     * URLs that have been requested. The six-argument startDownload uses this list to refuse a URL
     * it has already seen.
     */
    public static List<String> taskUrl= new ArrayList<>();
    /**
     * 操作的资源文件
     */
    private static String dirName="";
    /**
     * 资源url
     */
    public static String resourceUrl="";
    /**
     * 任务信息
     */
    public static List<ItemInfo> taskInfo = new ArrayList<>();

    /**
     * Tasks the six-argument overload has enqueued. They are looked up by URL so that an existing
     * task object can be added to downloadTasks again instead of building a new one.
     */
    public static List<DownloadTask> GlobalTasks = new ArrayList<>();
    /**
     * 任务列表
     */
    public static List<DownloadTask> downloadTasks = new ArrayList<>();


    /**
     * 实例一个下载任务，开启任务
     */
    public static void startDownload(String url, String fileName, MyDownloadListener4WithSpeed myDownloadListener4WithSpeed) {
        // These fields must be set before createDownloadTask, which reads dirName to choose a
        // branch and resourceUrl to name the file.
        dirName = fileName;
        resourceUrl = url;
        ItemInfo itemInfo = new ItemInfo(url,fileName);
        DownloadTask task = createDownloadTask(itemInfo);
        // The listener is stored in a shared static field, so a later call replaces it. Each task,
        // though, is enqueued with the listener that was current when that task started.
        listener4WithSpeed = myDownloadListener4WithSpeed;

        // This overload does not check taskUrl, so starting the same URL twice builds and enqueues
        // two tasks and adds two entries to each list.
        taskUrl.add(url);
        downloadTasks.add(task);
        taskInfo.add(itemInfo);
        task.enqueue(listener4WithSpeed);
    }

    /**
     * 实例一个下载任务，开启任务
     */
    public static void startDownload(String fileName, String resourceUrl, String coverUrl, String catalog, ItemInfo itemInfo, MyDownloadListener4WithSpeed myDownloadListener4WithSpeed) {
        // catalog, not fileName, chooses the branch in createDownloadTask; fileName is used only
        // to name video files.
        dirName = catalog;
        DownloadManager.resourceUrl = resourceUrl;
        DownloadManager.fileName = fileName;
        // On a repeat URL the method returns here with itemInfo untouched and the listener unused.
        // The three static fields above have already been overwritten.
        if (taskUrl.contains(resourceUrl)){
            return;
        }else {
            taskUrl.add(resourceUrl);

            boolean exist = false;
            // The match is on the exact URL string. On a match the old task is listed again but is
            // not enqueued again.
            for (DownloadTask globalTask : GlobalTasks) {
                if (globalTask.getUrl().equals(resourceUrl)) {
                    exist = true;
                    downloadTasks.add(globalTask);
                    // Both paths give the item status 1 and a cover URL before adding it to
                    // taskInfo.
                    itemInfo.setStatus(1);
                    itemInfo.setCoverUrl(coverUrl);
                    taskInfo.add(itemInfo);
                    break;
                }
            }
            if (!exist) {
                DownloadTask task = createDownloadTask(itemInfo);
                listener4WithSpeed = myDownloadListener4WithSpeed;
                downloadTasks.add(task);
                //创建任务基本信息记录常量
                itemInfo.setStatus(1);
                itemInfo.setCoverUrl(coverUrl);
                taskInfo.add(itemInfo);
                // The task is enqueued before it is stored in GlobalTasks, so later calls can find
                // it by URL.
                task.enqueue(listener4WithSpeed);
                GlobalTasks.add(task);
            }
        }

    }

    private static MyDownloadListener4WithSpeed listener4WithSpeed;

    /**
     * 创建下载任务
     *
     */
    private static DownloadTask createDownloadTask(ItemInfo info) {


        // For example, when dirName equals CONSTANT.UpdateType, the file goes to the public
        // Downloads directory plus "/apk/", with a name derived from resourceUrl. An APK that is
        // already complete is not fetched again.
        if (dirName.equals(CONSTANT.UpdateType)) {
                /*创建更新检查apk下载任务*/
            DownloadTask task = new DownloadTask.Builder(info.getUrl(), new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/apk/"))
                    .setFilename(Utils.getFileName(resourceUrl))//文件名，null则使用默认（响应头或url路径）
                    .setFilenameFromResponse(false)//是否使用响应头中的文件名，这个属性的优先级高于setFilename
                    .setPassIfAlreadyCompleted(true)//任务过去已完成是否仍然重新下载，true则不重新下载，重新下载时需删除原来的文件
                    .setMinIntervalMillisCallbackProcess(3000)//进度回调的间隔时间（毫秒）
                    .setWifiRequired(false)//是否只允许wifi下载
                    .setAutoCallbackToUIThread(true)//是否再主线程进行进度回调
                    .setPriority(0)//设置下载任务的优先级
                    .setReadBufferSize(4096)//设置读缓冲区大小
                    .setFlushBufferSize(16384)//设置写缓冲区大小
                    .setSyncBufferSize(65536)//写入到文件的缓冲区大小
                    .setSyncBufferIntervalMillis(2000)//写入文件的最小时间间隔
                    .build();
            return task;
        } else if (dirName.equals(CONSTANT.VideoDownloadType)) {
                /*创建视频下载任务*/
            DownloadTask task = new DownloadTask.Builder(info.getUrl(), new File(Utils.getFilePath(dirName)))
                    .setFilename(fileName)//文件名，null则使用默认（响应头或url路径）
                    .setFilenameFromResponse(false)//是否使用响应头中的文件名，这个属性的优先级高于setFilename
                    .setPassIfAlreadyCompleted(false)//任务过去已完成是否仍然重新下载，true则不重新下载，重新下载时需删除原来的文件
                    .setMinIntervalMillisCallbackProcess(3000)//进度回调的间隔时间（毫秒）
                    .setWifiRequired(false)//是否只允许wifi下载
                    .setAutoCallbackToUIThread(true)//是否再主线程进行进度回调
                    .setPriority(0)//设置下载任务的优先级
                    .setReadBufferSize(4096)//设置读缓冲区大小
                    .setFlushBufferSize(16384)//设置写缓冲区大小
                    .setSyncBufferSize(65536)//写入到文件的缓冲区大小
                    .setSyncBufferIntervalMillis(2000)//写入文件的最小时间间隔
                    .build();
            // Only video tasks get a tag, and the tag is their own URL.
            task.setTag(info.getUrl());
            return task;
        } else {
                        /*创建共享的资源下载任务*/
            DownloadTask task = new DownloadTask.Builder(info.getUrl(), new File(Utils.getFilePath(dirName)))
                    .setFilename(Utils.getFileName(resourceUrl))//文件名，null则使用默认（响应头或url路径）
                    .setFilenameFromResponse(false)//是否使用响应头中的文件名，这个属性的优先级高于setFilename
                    .setPassIfAlreadyCompleted(true)//任务过去已完成是否仍然重新下载，true则不重新下载，重新下载时需删除原来的文件
                    .setMinIntervalMillisCallbackProcess(3000)//进度回调的间隔时间（毫秒）
                    .setWifiRequired(false)//是否只允许wifi下载
                    .setAutoCallbackToUIThread(true)//是否再主线程进行进度回调
                    .setPriority(0)//设置下载任务的优先级
                    .setReadBufferSize(4096)//设置读缓冲区大小
                    .setFlushBufferSize(16384)//设置写缓冲区大小
                    .setSyncBufferSize(65536)//写入到文件的缓冲区大小
                    .setSyncBufferIntervalMillis(2000)//写入文件的最小时间间隔
                    .build();
            return task;
        }
    }
}
