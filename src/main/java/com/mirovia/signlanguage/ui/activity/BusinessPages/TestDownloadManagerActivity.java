/*
 * Lists the video download tasks held in DownloadManager's shared static collections in a
 * two-column grid. The rows are backed by two index-aligned lists, one of DownloadManagerItem and
 * one of ItemInfo, whose status value decides what a tap does. In normal mode a tap starts, pauses
 * or re-runs a download. When a download completes, the file is copied from the "video" folder to
 * the "localVideo" folder. In edit mode taps toggle selection, and delete removes the selected
 * tasks from DownloadManager's lists and deletes their files.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter.DownloadManagerItem;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter.TestDownloadManagerAdapter;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.ItemInfo;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.ArrayList;
import java.util.List;

public class TestDownloadManagerActivity extends AppCompatActivity {
    private RelativeLayout backBtn;
    private TextView titleTextView;
    private RecyclerView DownloadItems;
    /**
     * Rows shown by the adapter; position i here always matches position i in itemList.
     */
    private ArrayList<DownloadManagerItem> list;
    private TestDownloadManagerAdapter adapter;

    private LinearLayout layBottom;
    private TextView tv_check_all, tvDelete;

    private static final int STATE_DEFAULT = 0;
    private static final int STATE_EDIT = 1;
    /**
     * Toggled between STATE_DEFAULT and STATE_EDIT by updateEditState and passed to the adapter.
     */
    private int mEditMode = STATE_DEFAULT;
    private TextView tvEdit;
    /**
     * Boolean form of edit mode, read by the item click handler to choose between selecting and
     * download control.
     */
    private boolean editorStatus = false;
    /**
     * Number of currently selected rows, shown in the delete label.
     */
    private int index = 0;
    /**
     * Per-row ItemInfo whose status drives the click handler: 2 or 4 restart the download, 1
     * pauses, 3 checks or copies the finished file.
     */
    private List<ItemInfo> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadmanager);
        backBtn = findViewById(R.id.backBtn);
        DownloadItems = (RecyclerView) findViewById(R.id.DownloadItems);

        layBottom = (LinearLayout) findViewById(R.id.lay_bottom);
        tv_check_all = (TextView) findViewById(R.id.tv_check_all);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvEdit = findViewById(R.id.selectBtn);
        titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText("下载管理");

        BindEvents();

        // InitDownloadItems replaces this adapter with one built from the filled lists, and the
        // listeners from BindEditEvents are attached afterwards to that replacement.
        adapter = new TestDownloadManagerAdapter(R.layout.downloadmanager_item,list,itemList);

        // Must exist before InitDownloadItems, because addItems clears and fills it in place.
        list = new ArrayList<>();
        InitDownloadItems();

        // Runs after InitDownloadItems, so the item click listener lands on the adapter actually
        // attached to the RecyclerView.
        BindEditEvents();
    }

    /**
     * 绑定编辑的各个控件
     */
    private void BindEditEvents() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateEditState();
            }
        });
        tv_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllItemChecked();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCheckItem();
            }
        });

        adapter.setOnItemClickListener(new TestDownloadManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, final BaseViewHolder helper) {
                  // Edit mode: selecting two rows makes index 2 and the label "删除(2)"; deselecting
                  // both brings index back to 0 and the plain label.
                  if(editorStatus){
                      DownloadManagerItem item = list.get(position);
                      if (!item.isSelect()) {
                          index++;
                          item.setSelect(true);
                      } else {
                          item.setSelect(false);
                          index--;
                      }
                      if (index == 0) {
                          tvDelete.setText("删除");
                      } else {
                          tvDelete.setText("删除(" + index + ")");
                      }
                      adapter.notifyDataSetChanged();
                  }else{
                      // Status is set to 1 before enqueueing, so a second tap on the same row
                      // takes the pause branch.
                      if (itemList.get(position).getStatus() == 4 ||itemList.get(position).getStatus() == 2) {
                          helper.setText(R.id.statusTv, "已下载0%");
                          helper.setText(R.id.infoTv, "下载中");
                          itemList.get(position).setStatus(1);
                          // Progress and finish callbacks write into the helper and position
                          // captured at tap time, so updates go to the row that was tapped.
                          list.get(position).getTask().enqueue(new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                              @Override
                              public void getProcess(float process) {
                                  helper.setText(R.id.statusTv, "已下载" + (int) process + "%");
                              }

                              @Override
                              public void IsFinish(EndCause cause) {
                                  if (cause == EndCause.COMPLETED) {
                                      helper.setText(R.id.statusTv, "已下载");
                                      helper.getView(R.id.infoTv).setVisibility(View.GONE);
                                      if (position != -1) {
                                          itemList.get(position).setStatus(3);
                                          try {
                                              // A false return from the copy or an exception sets
                                              // status 4, so the next tap downloads again.
                                              if (!FileUtils.copy(Utils.getFilePath("video") + "/"+list.get(position).getTask().getFilename(),Utils.getFilePath("localVideo") + "/"+list.get(position).getTask().getFilename())) {
                                                  itemList.get(position).setStatus(4);
                                              }
                                          } catch (Exception e) {
                                              itemList.get(position).setStatus(4);
                                          }
                                      }
                                  } else {
                                      // Any end cause other than COMPLETED shows the waiting text
                                      // and sets status 4, which makes the row restartable.
                                      helper.setText(R.id.statusTv, "等待中");
                                      helper.setText(R.id.infoTv, "等待中");
                                      if (position != -1) {
                                          itemList.get(position).setStatus(4);
                                      }
                                  }
                              }
                          }));
                      }else if (itemList.get(position).getStatus() == 1) {
                          helper.setText(R.id.infoTv, "暂停下载");
                          helper.setText(R.id.statusTv, "暂停下载");
                          // Pausing cancels the OkDownload task and sets status 2, which the first
                          // branch treats as restartable.
                          list.get(position).getTask().cancel();
                          itemList.get(position).setStatus(2);
                      }else if (itemList.get(position).getStatus() == 3) {
                          // A status-3 row whose downloaded file is missing from the "video"
                          // folder is downloaded again. Otherwise the file is copied to
                          // "localVideo" once more.
                          if (!FileUtils.isFileExists(Utils.getFilePath("video") + "/"+list.get(position).getTask().getFilename())) {
                              Toast.makeText(getApplicationContext(), "当前任务异常", Toast.LENGTH_LONG).show();
                              list.get(position).getTask().enqueue(new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                                  @Override
                                  public void getProcess(float process) {
                                      helper.setText(R.id.statusTv, "已下载" + (int) process + "%");
                                  }

                                  @Override
                                  public void IsFinish(EndCause cause) {
                                      if (cause == EndCause.COMPLETED) {
                                          helper.setText(R.id.statusTv, "已下载");
                                          helper.getView(R.id.infoTv).setVisibility(View.GONE);
                                          if (position != -1) {
                                              itemList.get(position).setStatus(3);
                                              try {
                                                  // Unlike the first branch, only an exception marks
                                                  // failure here; a false return from copy leaves
                                                  // status 3.
                                                  FileUtils.copy(Utils.getFilePath("video") + "/"+list.get(position).getTask().getFilename(),Utils.getFilePath("localVideo") + "/"+list.get(position).getTask().getFilename());
                                              } catch (Exception e) {
                                                  itemList.get(position).setStatus(4);
                                              }
                                          }
                                      } else {
                                          helper.setText(R.id.statusTv, "等待中");
                                          helper.setText(R.id.infoTv, "等待中");
                                          if (position != -1) {
                                              itemList.get(position).setStatus(4);
                                          }
                                      }
                                  }
                              }));
                          }else{
                              Toast.makeText(BaseApplication.context, "已下载，请至本地视频查看", Toast.LENGTH_SHORT).show();
                              FileUtils.copy(Utils.getFilePath("video") + "/"+list.get(position).getTask().getFilename(),Utils.getFilePath("localVideo") + "/"+list.get(position).getTask().getFilename());
                          }
                      }
                  }
            }
        });
    }

    private void InitDownloadItems() {
        // Two columns per row.
        DownloadItems.setLayoutManager(new GridLayoutManager(this,2));
        itemList = new ArrayList<>();
        // Both lists are filled before the adapter is built, so it starts with the current tasks.
        addItems(list,itemList);
        adapter = new TestDownloadManagerAdapter(R.layout.downloadmanager_item,list,itemList);
        adapter.setAnimationEnable(true);
        // 动画： 目前有几类：渐显、缩放、从底部滑入、从左边滑入、从右边滑入。可根据自己喜好设置
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

        // Shown by the adapter while the list is empty.
        View emptyView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.empty_view,null);
        adapter.setEmptyView(emptyView);

        DownloadItems.setAdapter(adapter);
    }

    private void addItems(ArrayList<DownloadManagerItem> list,List<ItemInfo> itemList) {
        // 只添加视频类型的下载任务
        list.clear();
        // downloadTasks and taskInfo are read with the same index i, so they must stay
        // index-aligned. Only tasks whose parent folder name equals CONSTANT.VideoDownloadType are
        // added to both output lists, which keeps list and itemList aligned with each other.
        for (int i = 0 ;i<DownloadManager.downloadTasks.size();i++) {
            DownloadTask task = DownloadManager.downloadTasks.get(i);
            ItemInfo itemInfo = DownloadManager.taskInfo.get(i);
            if(task.getParentFile().getName().equals(CONSTANT.VideoDownloadType)){
                DownloadManagerItem item = new DownloadManagerItem(task);
                item.setCoverUrl(itemInfo.getCoverUrl());
                list.add(item);
                itemList.add(itemInfo);
            }
        }
    }

    /**
     * 绑定事件
     */
    private void BindEvents() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // An empty handler; BindEditEvents later sets the real listener on tvEdit, replacing this
        // one.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    //修改编辑状态
    private void updateEditState() {
        // Each call flips between the two modes.
        mEditMode = mEditMode == STATE_DEFAULT ? STATE_EDIT : STATE_DEFAULT;
        if (mEditMode == STATE_EDIT) {
            tvEdit.setText("取消");
            layBottom.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            tvEdit.setText("选择");
            layBottom.setVisibility(View.GONE);
            editorStatus = false;
            // Leaving edit mode clears every selection and resets index to 0.
            setAllItemUnchecked();
        }
        adapter.setEditMode(mEditMode);
    }

    //全选
    private void setAllItemChecked() {
        if (adapter == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(true);
        }
        adapter.notifyDataSetChanged();
        // Selecting all sets the counter straight to the row count, for example 5 rows gives
        // "删除(5)".
        index = list.size();
        tvDelete.setText("删除(" + index + ")");
    }

    //全不选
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

    //删除勾选的数据
    private void deleteCheckItem() {
        if (adapter == null) {
            return;
        }

        // Walks backwards so removing entry i never shifts entries still to be visited. Removing
        // at the same i from list and itemList keeps the two aligned.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isSelect()) {
                // Deletes the copy in "localVideo" first.
                FileUtils.delete(Utils.getFilePath("localVideo") + "/"+list.get(i).getTask().getFilename());
                DownloadTask task = list.get(i).getTask();
                // Both removeIf calls compare by reference, so only this exact task object is
                // dropped from the shared lists.
                DownloadManager.downloadTasks.removeIf(downloadTask -> downloadTask == task);
                DownloadManager.GlobalTasks.removeIf(globalTask -> globalTask == task);
                DownloadManager.taskUrl.remove(list.get(i).getTask().getUrl());
                // A running task is cancelled before its partial file is deleted.
                if(StatusUtil.getStatus(list.get(i).getTask())== StatusUtil.Status.RUNNING){
                    list.get(i).getTask().cancel();
                }
                // The file in "video" is deleted unless OkDownload reports the task as COMPLETED;
                // the status is read after any cancel above.
                if(StatusUtil.getStatus(list.get(i).getTask())!= StatusUtil.Status.COMPLETED){
                    FileUtils.delete(Utils.getFilePath("video") + "/"+list.get(i).getTask().getFilename());
                }
                list.remove(i);
                // itemList.get(i) is read before itemList.remove(i), so the matching ItemInfo can
                // still be removed from DownloadManager.taskInfo by object.
                DownloadManager.taskInfo.remove(itemList.get(i));
                itemList.remove(i);
            }
        }

        // With rows left, only the counter and label reset. With none left, the bottom bar and the
        // edit button are hidden and selection taps are turned off.
        if (list.size() != 0) {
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
