/*
 * Shows download tasks in a list and keeps each row in step with its task's progress. Row data
 * comes from the DownloadManagerItem list, while each row's status code sits in the ItemInfo list
 * at the same position, so both lists must keep the same length and order. Binding a row that is
 * downloading swaps the task's listener for one that writes progress to that row. On completion
 * that listener copies the file into the local video folder and records the final status. Edit
 * mode and thumbnail taps work as in the local video list.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.utils.downloadUtils.ItemInfo;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.UnifiedListenerManager;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.List;

public class TestDownloadManagerAdapter extends BaseQuickAdapter<DownloadManagerItem, BaseViewHolder> {
    private List<DownloadManagerItem> taskList;
    /**
     * Indexed by getItemPosition, so entry i holds the status of row i: 1 downloading, 2 waiting,
     * 3 done, 4 paused or failed.
     */
    private List<ItemInfo> itemInfoList;
    private static final int STATE_DEFAULT = 0;
    private TestDownloadManagerAdapter.OnItemClickListener mOnItemClickListener;
    int mEditMode = STATE_DEFAULT;
    UnifiedListenerManager manager = new UnifiedListenerManager();

    public TestDownloadManagerAdapter(int itemId, List<DownloadManagerItem> data, List<ItemInfo> infoList) {
        super(itemId, data);
        this.taskList = data;
        this.itemInfoList = infoList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadManagerItem task) {
        // Tags the row view with its task so the asynchronous callbacks below can tell whether
        // this holder still shows the same task after being recycled.
        helper.itemView.setTag(R.id.downloadName, task);
        // Drops the last four characters of the file name, so "lesson.mp4" is shown as "lesson".
        helper.setText(R.id.downloadName, task.getTask().getFilename().substring(0, task.getTask().getFilename().length() - 4));
        Glide.with(BaseApplication.context).load(task.getCoverUrl()).into((ImageView) helper.findView(R.id.downloadImage));
        LogUtils.a("taskType : " + StatusUtil.getStatus(task.getTask()) + "  taskId" + task.getTask().getId());
        if (itemInfoList.get(getItemPosition(task)).getStatus() == 3) {
            //当前完成状态
            helper.setText(R.id.statusTv, "已下载");
            helper.getView(R.id.infoTv).setVisibility(View.GONE);
        } else if (itemInfoList.get(getItemPosition(task)).getStatus() == 1) {
            //正在下载
            MyDownloadListener4WithSpeed listener = (MyDownloadListener4WithSpeed) task.getTask().getListener();
            helper.setText(R.id.infoTv, "下载中");
            helper.setText(R.id.statusTv, "已下载" + (int) listener.getPercent() + "%");
            //更新listener
            MyDownloadListener4WithSpeed speed = new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                @Override
                public void getProcess(float process) {
                    // Skips the update when the holder has been rebound to another task, so
                    // progress never lands on the wrong row.
                    if (helper.itemView.getTag(R.id.downloadName) != task) {
                        return;
                    }
                    helper.setText(R.id.statusTv, "已下载" + (int) process + "%");
                    LogUtils.a(process);
                }

                @Override
                public void IsFinish(EndCause cause) {
                    boolean bound = helper.itemView.getTag(R.id.downloadName) == task;
                    if (cause == EndCause.COMPLETED) {
                        if (bound) {
                            helper.setText(R.id.statusTv, "已下载");
                            helper.getView(R.id.infoTv).setVisibility(View.GONE);
                        }
                        // Position -1 means the task is no longer in the list, so no status entry
                        // is touched.
                        if (getItemPosition(task) != -1) {
                            itemInfoList.get(getItemPosition(task)).setStatus(3);
                            try {
                                // Copies the finished file from the video folder to the local
                                // video folder under the same name; a false result or an exception
                                // marks the row 4 instead of 3.
                                if (!FileUtils.copy(Utils.getFilePath("video") + "/" + task.getTask().getFilename(), Utils.getFilePath("localVideo") + "/" + task.getTask().getFilename())) {
                                    itemInfoList.get(getItemPosition(task)).setStatus(4);
                                }
                            } catch (Exception e) {
                                itemInfoList.get(getItemPosition(task)).setStatus(4);
                            }
                        }
                    } else {
                        // Any end other than COMPLETED, such as a cancel or an error, shows the
                        // waiting text and records status 4.
                        if (bound) {
                            helper.setText(R.id.statusTv, "等待中");
                            helper.setText(R.id.infoTv, "等待中");
                        }
                        if (getItemPosition(task) != -1) {
                            itemInfoList.get(getItemPosition(task)).setStatus(4);
                        }
                    }
                }
            });
            // Because the listener is replaced, only the most recent binding receives callbacks,
            // so a rebound row does not get duplicate updates.
            task.getTask().replaceListener(speed);
        } else if (itemInfoList.get(getItemPosition(task)).getStatus() == 2) {
            //等待下载
            helper.setText(R.id.infoTv, "等待中…");
            helper.setText(R.id.statusTv, "等待中");
        } else if (itemInfoList.get(getItemPosition(task)).getStatus() == 4) {
            //暂停状态
            helper.setText(R.id.statusTv, "等待中");
            helper.setText(R.id.infoTv, "等待中");
        }
        helper.getView(R.id.downloadImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, helper.getLayoutPosition(), helper);
            }
        });
        // Zero hides the selection mark; any other mode shows it with the selected or unselected
        // drawable, chosen by the item's isSelect flag.
        if (mEditMode == STATE_DEFAULT) {
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            if (task.isSelect()) {
                helper.getView(R.id.iv_check).setBackgroundResource(R.drawable.selected);
            } else {
                helper.getView(R.id.iv_check).setBackgroundResource(R.drawable.select);
            }
        }
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
        // Rebinds every row, which also rebuilds the listener of each task that is downloading.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, BaseViewHolder helper);
    }

    public void setOnItemClickListener(TestDownloadManagerAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
