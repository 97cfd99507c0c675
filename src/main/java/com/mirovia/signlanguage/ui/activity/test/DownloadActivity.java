/*
 * Drives OkDownload tasks from a fixed test list. Rows 0 to 4 start, pause, resume or open one of
 * five ItemInfo entries, and row 5 wipes the cache download folder and recreates the activity.
 * Rows 6 to 10 report the task status and stored progress of the matching entry. Tasks are created
 * only when first needed, kept in map under each entry's package-name field, and cancelled
 * together in onDestroy. One horizontal ProgressBar footer is shared by every listener and every
 * status lookup.
 */
package com.mirovia.signlanguage.ui.activity.test;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.mirovia.serveraddress.BackendAddress;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.ItemInfo;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeedWithProcessBar;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DownloadActivity extends ListActivity
{
    static final String URL1 = "http://" + BackendAddress.host(BaseApplication.context) + ":8888/files/seed-1.mp4";
    static final String URL2 = "http://" + BackendAddress.host(BaseApplication.context) + ":8888/files/seed-2.mp4";
    static final String URL3 = "http://" + BackendAddress.host(BaseApplication.context) + ":8888/files/seed-3.mp4";

    String filePath;
    List<ItemInfo> list;
    /**
     * Keyed by getPkgName(), which is also the file name, so two entries that share a URL still
     * get separate tasks and files.
     */
    HashMap<String, DownloadTask> map = new HashMap<>();
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        filePath = getApplicationContext().getCacheDir().getPath();
        Log.e("TAG", "onCreate: " + filePath);

        // Row order matters: onListItemClick maps positions 0 to 4 to list entries, position 5 to
        // the reset, and positions 6 to 10 to list entries again through position - 6.
        String[] names = {"使用DownloadListener4WithSpeed", "使用DownloadListener3", "使用DownloadListener2", "使用DownloadListener3"
                , "使用DownloadListener", "=====删除下载的文件，并重新启动Activity=====", "查看任务1的状态", "查看任务2的状态", "查看任务3的状态", "查看任务4的状态", "查看任务5的状态"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        setListAdapter(adapter);
        list = Arrays.asList(new ItemInfo(URL1,getPackageName()),
                new ItemInfo(URL1,"哎"),
                new ItemInfo(URL2,"英语流利说"),
                new ItemInfo(URL2,"百度手机助手"),
                new ItemInfo(URL3,"哎哎哎"));

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(false);
        getListView().addFooterView(progressBar);

        new File(filePath).mkdirs();

        // At most three tasks run at once, and any further enqueued tasks wait for a free slot.
        DownloadDispatcher.setMaxParallelRunningCount(3);

        // Takes the first task from DownloadManager and casts its listener, so onCreate needs that
        // list to be non-empty and to hold a MyDownloadListener4WithSpeed there. The percent is
        // logged only while that task is running.
        DownloadTask task = DownloadManager.downloadTasks.get(0);
        MyDownloadListener4WithSpeed listener = (MyDownloadListener4WithSpeed) task.getListener();

        if(StatusUtil.getStatus(task)== StatusUtil.Status.RUNNING){
            Log.e("TAG", "onCreate: "+listener.getPercent() );
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cancels every task made on this screen, so the downloads stop whenever the activity is
        // destroyed, including the recreate() done by row 5.
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext())
        {
            DownloadTask task = map.get(iter.next());
            if (task != null)
                task.cancel();
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
        switch (position)
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                download(position);
                break;
            case 5:
                Utils.deleateFiles(new File(filePath), null, false);
                recreate();
                break;
            default:
                // The footer progress bar is list position 11, which maps to index 5, so this
                // guard ignores taps on it.
                if (position - 6 >= list.size())
                    break;
                ItemInfo itemInfo = list.get(position - 6);

                DownloadTask task = map.get(itemInfo.getPkgName());
                if (task != null)
                {
                    Toast.makeText(this, "状态为：" + StatusUtil.getStatus(task).name(), Toast.LENGTH_SHORT).show();
                }
                // The stored breakpoint is read even when no task exists in map, so progress from
                // an earlier run can still be shown.
                BreakpointInfo info = StatusUtil.getCurrentInfo(itemInfo.getUrl(), filePath, itemInfo.getPkgName());
                if (info != null)
                {
                    // Example: 2,500,000 of 10,000,000 bytes logs 25.0% and sets the bar to max
                    // 10000000 with progress 2500000.
                    Log.i("bqt", "【当前进度】" + info.getTotalOffset() / (float) info.getTotalLength() * 100 + "%");
                    progressBar.setMax((int) info.getTotalLength());
                    progressBar.setProgress((int) info.getTotalOffset());
                } else
                {
                    Log.i("bqt", "【任务不存在】");
                }
                break;
        }
    }

    private void download(int position)
    {
        // Each entry moves through states: 0 creates the task and enqueues it, then moves to 1; 1
        // cancels the task as a pause and moves to 2; 2 enqueues the same task again and moves
        // back to 1; 3 passes the entry to Utils.launchOrInstallApp.
        ItemInfo itemInfo = list.get(position);
        DownloadTask task = map.get(itemInfo.getPkgName());
        if (itemInfo.getStatus() == 0)
        {
            if (task == null)
            {
                task = createDownloadTask(itemInfo);
                map.put(itemInfo.getPkgName(), task);
            }

            task.enqueue(createDownloadListener(position));
            itemInfo.setStatus(1);
            Toast.makeText(DownloadActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
        } else if (itemInfo.getStatus() == 1)
        {
            if (task != null)
                task.cancel();
            itemInfo.setStatus(2);
            Toast.makeText(DownloadActivity.this, "暂停下载", Toast.LENGTH_SHORT).show();
        } else if (itemInfo.getStatus() == 2)
        {
            // Resuming reuses the cancelled task, so OkDownload can continue from its saved
            // breakpoint instead of starting over.
            if (task != null)
                task.enqueue(createDownloadListener(position));
            itemInfo.setStatus(1);
            Toast.makeText(DownloadActivity.this, "继续下载", Toast.LENGTH_SHORT).show();
        } else if (itemInfo.getStatus() == 3)
        {
            Utils.launchOrInstallApp(DownloadActivity.this, itemInfo.getPkgName());
            Toast.makeText(DownloadActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
            Log.e("TAG", "downloadComplete: " + task.getId());
        }
    }

    /**
     * Builds a task that downloads over one connection into the cache folder, named after the
     * entry. Callbacks go to the UI thread at most once every 100 ms, and a file that has already
     * finished is skipped instead of downloaded again.
     */
    private DownloadTask createDownloadTask(ItemInfo itemInfo)
    {
        return new DownloadTask.Builder(itemInfo.getUrl(), new File(filePath))
                // 下载文件的文件名
                .setFilename(itemInfo.getPkgName())
                // 文件名是否从返回的响应头部中取
                .setFilenameFromResponse(false)
                // 任务已经下载完成时是否直接跳过
                .setPassIfAlreadyCompleted(true)
                // 设置下载连接的数量为1
                .setConnectionCount(1)
                // 设置是否下载前预先分配好空间
                .setPreAllocateLength(false)
                // 设置100ms的最小回调间隔
                .setMinIntervalMillisCallbackProcess(100)
                // 设置是否只能在wifi连接的时候进行下载
                .setWifiRequired(false)
                .setAutoCallbackToUIThread(true)
                .setPriority(0)
                // 读取缓冲大小
                .setReadBufferSize(4096)
                // 磁盘IO缓冲大小
                .setFlushBufferSize(16384)
                // 设置同步刷blockIO到sd卡的缓冲区的大小
                .setSyncBufferSize(65536)
                // 设置同步刷blockIO到sd卡的间隔
                .setSyncBufferIntervalMillis(2000)
                .build();
    }

    private DownloadListener createDownloadListener(int position)
    {
        // Every enqueue gets a new listener tied to its entry and to the shared footer bar, so all
        // running downloads report into the same ProgressBar.
        return new MyDownloadListener4WithSpeedWithProcessBar(list.get(position),progressBar);
    }
}
