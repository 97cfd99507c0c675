/*
 * Shows a two-column grid of video download tasks. onCreate first deletes every file in the
 * directory that Utils.getFilePath resolves for "video". It then builds two parallel lists from
 * DownloadManager's static task and info lists, keeping only tasks whose parent folder name equals
 * CONSTANT.VideoDownloadType, and hands both lists to DownloadManagerAdapter. The back button is
 * the only control; the title bar's select button is hidden.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter.DownloadManagerAdapter;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.ItemInfo;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadManagerActivity extends AppCompatActivity {

    private RecyclerView DownloadItems;
    private RelativeLayout backBtn;
    private ArrayList<DownloadTask> list;
    private DownloadManagerAdapter adapter;
    private TextView titleTextView;
    private TextView selectBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadmanager);
        backBtn = findViewById(R.id.backBtn);
        DownloadItems = findViewById(R.id.DownloadItems);
        titleTextView = findViewById(R.id.titleTextView);
        selectBtn = findViewById(R.id.selectBtn);
        selectBtn.setVisibility(View.GONE);
        titleTextView.setText("下载管理");
        BindEvents();
        list = new ArrayList<>();
        ArrayList<ItemInfo> itemInfos = new ArrayList<>();
        // Every file in that directory is deleted on each open, before the tasks are read, so the
        // grid is built from DownloadManager's in-memory task list rather than from a directory
        // scan.
        List<File> files = FileUtils.listFilesInDir(Utils.getFilePath(new StringBuilder().append("video").toString()));
        for (File file : files) {
            FileUtils.delete(file);
        }
        addItems(list, itemInfos);
        // The adapter receives both lists: index i of list and index i of itemInfos describe the
        // same download.
        adapter  = new DownloadManagerAdapter(R.layout.downloadmanager_item, list, itemInfos);
        InitDownloadItems();
    }

    private void InitDownloadItems()
    {
        // The span count of 2 lays the items out two per row.
        DownloadItems.setLayoutManager(new GridLayoutManager(this,2));
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_view,null);
        adapter.setEmptyView(view);
        DownloadItems.setAdapter(adapter);

    }

    /**
     * Pairs DownloadManager.downloadTasks and DownloadManager.taskInfo by index, so the two static
     * lists must stay the same length and order; if taskInfo is shorter, get(i) throws. list is
     * cleared first, but itemInfos is only appended to, so the caller passes a fresh list.
     */
    private void addItems(ArrayList<DownloadTask> list, List<ItemInfo> itemInfos) {
        list.clear();
        LogUtils.a("downloadSize" + DownloadManager.downloadTasks.size());
        for (int i = 0; i < DownloadManager.downloadTasks.size(); i++) {
            DownloadTask task = DownloadManager.downloadTasks.get(i);
            ItemInfo itemInfo = DownloadManager.taskInfo.get(i);
            if(task.getParentFile().getName().equals(CONSTANT.VideoDownloadType)) {
                list.add(task);
                itemInfos.add(itemInfo);
            }
        }
    }

    private void removeItem(List<ItemInfo> itemInfos) {
        for (int i = 0; i < itemInfos.size(); i++) {
        }
    }
    private void BindEvents()
    {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
