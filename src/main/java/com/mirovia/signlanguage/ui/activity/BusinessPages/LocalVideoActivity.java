/*
 * Lists the video files of the local video directory in a two-column grid and opens a player for a
 * tapped item. An edit mode lets the user select items and delete them. The items list and the
 * files list are built together in directory order and stay parallel by index, which the deletion
 * loop relies on. onStart rebuilds both from disk each time the activity becomes visible. Deleting
 * an item removes its file, any same-named file in the video directory, and matching entries in
 * DownloadManager's static collections.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.okdownload.DownloadTask;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter.LocalVIdeoAdapter;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter.LocalVideoItem;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalVideoActivity extends AppCompatActivity {

    /**
     * Built in step with files, so index i in both refers to the same video.
     */
    private ArrayList<LocalVideoItem> list;
    private RecyclerView DownloadItems;

    private RelativeLayout backBtn;
    private LocalVIdeoAdapter adapter;

    List<File> files;
    private TextView titleTextView;

    private LinearLayout layBottom;
    private TextView tv_check_all;
    private TextView tvDelete;
    private TextView tvEdit;

    /**
     * mEditMode and editorStatus change together in updateEditState. The item click handler reads
     * editorStatus, while the adapter receives mEditMode.
     */
    private int mEditMode = 0;
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_EDIT = 1;

    private boolean editorStatus = false;
    /**
     * Number of selected items, shown in the delete button's label.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadmanager);


        backBtn = findViewById(R.id.backBtn);


        DownloadItems = findViewById(R.id.DownloadItems);


        layBottom = (LinearLayout) findViewById(R.id.lay_bottom);
        tv_check_all = (TextView) findViewById(R.id.tv_check_all);
        tvDelete = (TextView) findViewById(R.id.tv_delete);



        tvEdit = findViewById(R.id.selectBtn);

        titleTextView = (TextView) findViewById(R.id.titleTextView);
        titleTextView.setText("本地视频");

        // BindEvents runs before BindEditEvents, so the empty listener it puts on tvEdit is
        // replaced by the edit-toggle listener set later.
        BindEvents();

        list = new ArrayList<>();
        // The adapter is created here but only attached to the grid in InitDownloadItems, called
        // from onStart.
        adapter = new LocalVIdeoAdapter(R.layout.download_item, list);

        BindEditEvents();
    }

    private void BindEditEvents() {
        //切换编辑模式
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateEditState();
            }
        });
        //全选
        tv_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllItemChecked();
            }
        });
        //删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCheckItem();
            }
        });
        //List中item的点击事件
        adapter.setOnItemClickListener(new LocalVIdeoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Outside edit mode, a tap starts the player with the item's file path under the
                // extra "videoPath".
                if (!editorStatus) {
                    //非编辑模式下进入播放界面
                    Intent intent = new Intent();
                    intent.putExtra("videoPath", list.get(index).getVideoPath());
                    intent.setClass(BaseApplication.context, DownloadVideoShowActivity.class);
                    startActivity(intent);
                } else {
                    //删除模式下的事件
                    LocalVideoItem courseItem = list.get(index);
                    // Each toggle moves the counter by one either way. Selecting two items and
                    // then deselecting one leaves 1, and the label then shows (1).
                    if (!courseItem.isSelect()) {
                        LocalVideoActivity.this.index++;
                        courseItem.setSelect(true);
                    } else {
                        courseItem.setSelect(false);
                        LocalVideoActivity.this.index--;
                    }
                    if (LocalVideoActivity.this.index == 0) {
                        //删除按钮上数字
                        tvDelete.setText("删除");
                    } else {
                        tvDelete.setText("删除(" + LocalVideoActivity.this.index + ")");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the player, so files added or removed in
        // the meantime are picked up.
        InitDownloadItems();
    }

    private void InitDownloadItems() {
        DownloadItems.setLayoutManager(new GridLayoutManager(this, 2));
        addItems(list);
        // addItems creates new item objects, so earlier selections are gone. Resetting the counter
        // keeps it in line with them.
        index = 0;
        tvDelete.setText("删除");
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // if no more element，then set empty view.
        View emptyView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);
        DownloadItems.setAdapter(adapter);
    }

    private void addItems(ArrayList<LocalVideoItem> list) {

        list.clear();

        // The order returned here sets the order of both files and list.
        files = FileUtils.listFilesInDir(Utils.getFilePath("localVideo"));

        for (File file : files) {
            list.add(new LocalVideoItem(file.getPath(), file.getName()));
        }
    }

    private void BindEvents() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void updateEditState() {
        // Switches between the two states. Leaving edit mode also clears every selection and
        // resets the counter.
        mEditMode = (mEditMode == STATE_DEFAULT) ? STATE_EDIT : STATE_DEFAULT;
        if (mEditMode == STATE_EDIT) {
            tvEdit.setText("取消");
            layBottom.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            tvEdit.setText("选择");
            layBottom.setVisibility(View.GONE);
            editorStatus = false;
            setAllItemUnchecked();
        }
        adapter.setEditMode(mEditMode);
    }

    private void setAllItemChecked() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(true);
        }
        adapter.notifyDataSetChanged();
        //选中所有则选中数字修改
        index = list.size();
        tvDelete.setText("删除" + "(" + index + ")");
    }

    private void setAllItemUnchecked() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        adapter.notifyDataSetChanged();
        tvDelete.setText("删除");
        index = 0;
    }

    private void deleteCheckItem() {
        if (adapter == null) {
            return;
        }

        // Walks from the end so that removing index i does not shift the indexes still to be
        // checked. It removes from list and files at the same index to keep them parallel.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isSelect()) {
                list.remove(i);

                // files.get(i) is still needed below for name matching, so files.remove(i) waits
                // until the end of this block.
                FileUtils.delete(files.get(i));

                // Any file in the video directory with the same name is deleted as well.
                List<File> videoCache = FileUtils.listFilesInDir(Utils.getFilePath("video"));
                for (File file : videoCache) {
                    if (file.getName().equals(files.get(i).getName())) {
                        FileUtils.delete(file);
                    }
                }

                //在下载任务的任务Url中找到此文件，如果存在那么则删除。
                for (int j = 0; j < DownloadManager.downloadTasks.size(); j++) {
                    if (files.get(i).getName().equals(DownloadManager.downloadTasks.get(j).getFilename())) {
                        DownloadTask task = DownloadManager.downloadTasks.remove(j);
                        DownloadManager.GlobalTasks.removeIf(globalTask -> globalTask == task);
                        DownloadManager.taskInfo.remove(j);
                        DownloadManager.taskUrl.remove(j);
                    }
                }
                files.remove(i);
            }
        }
        // If items remain, only the counter resets and edit mode stays on. If none remain, the
        // bottom bar and the select button are hidden.
        if (list.size() != 0) {
            //删除以后记得删除索引
            index = 0;
            tvDelete.setText("删除");
        } else {
            tvEdit.setText("选择");
            layBottom.setVisibility(View.GONE);
            editorStatus = false;
            tvEdit.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
