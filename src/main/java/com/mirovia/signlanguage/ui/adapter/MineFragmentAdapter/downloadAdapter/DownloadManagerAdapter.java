/*
 * Lists download tasks. Each row is driven by a parallel itemInfoList whose status codes decide
 * labels and tap behaviour: 1 downloading, 2 waiting or paused, 3 done, 4 failed. Binding a
 * downloading row swaps in a listener that updates the row while it still shows that task. Tapping
 * pauses or resumes, and a long press reveals a delete button. A finished download is copied from
 * the video folder to the localVideo folder. Deleting removes the task from DownloadManager's
 * shared collections, both lists and the breakpoint store. Statuses are looked up by the task's
 * adapter position, so itemInfoList must stay index-aligned with taskList.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.ItemInfo;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerAdapter extends BaseQuickAdapter<DownloadTask, BaseViewHolder> {

    /**
     * The same list the base adapter holds, so removing from it changes the adapter's data.
     */
    private List<DownloadTask> taskList;
    // 状态：1 下载中，2 等待/暂停，3 已下载，4 下载失败
    private List<ItemInfo> itemInfoList;

    /**
     * True while delete buttons are visible; the next image tap hides them instead of acting on
     * the download.
     */
    private boolean currEditState=false;

    /**
     * Every delete view revealed by a long press goes here so one tap can hide them all; the list
     * is never cleared.
     */
    private List<View> EditViews=new ArrayList<>();


    /**
     * Set to the latest whole percent by the resume listener.
     */
    private int lasePercent;


    /**
     * list and itemList must have the same length and order, because item i's status sits at
     * itemList index i.
     */
    public DownloadManagerAdapter(int layoutResId, List<DownloadTask> list, List<ItemInfo> itemList) {
        super(layoutResId, list);
        taskList=list;
        itemInfoList=itemList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadTask task) {
        // Drops the last four characters, so "lesson.mp4" shows as "lesson"; a name shorter than
        // four characters throws.
        helper.setText(R.id.downloadName,task.getFilename().substring(0,task.getFilename().length()-4));
        // The tag records which task this holder shows, and isBound compares against it, so a
        // recycled row is not overwritten by an older task's callbacks.
        helper.itemView.setTag(task);
        // The cover is loaded from the download URL itself, with memory and disk caching off.
        Glide.with(BaseApplication.context)
                .load(task.getUrl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView)helper.findView(R.id.downloadImage));
        LogUtils.a("taskType : "+ StatusUtil.getStatus(task)+"  taskId"+task.getId());

        if(itemInfoList.get(getItemPosition(task)).getStatus()==3){
            helper.setText(R.id.statusTv,"已下载");
            helper.getView(R.id.infoTv).setVisibility(View.GONE);
        }else if (itemInfoList.get(getItemPosition(task)).getStatus()==1){
            // The task's current listener is cast to MyDownloadListener4WithSpeed to read its last
            // percent for the first label.
            MyDownloadListener4WithSpeed listener= (MyDownloadListener4WithSpeed) task.getListener();

            helper.setText(R.id.infoTv,"下载中");
            helper.setText(R.id.statusTv,"已下载"+(int)listener.getPercent()+"%");
            //设置OkDownload监听回调，监听任务进度
            task.replaceListener(new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                @Override
                public void getProcess(float process) {
                    // Skip the view update if the holder has since been rebound to another task.
                    if(isBound(helper,task)){
                        helper.setText(R.id.statusTv,"已下载"+(int)process+"%");
                    }
                    LogUtils.a(process);
                }

                @Override
                public void IsFinish(EndCause isFinish) {

                    if(isFinish==EndCause.COMPLETED){

                        if(isBound(helper,task)){
                            helper.setText(R.id.statusTv,"已下载");
                            helper.getView(R.id.infoTv).setVisibility(View.GONE);
                        }
                        // -1 means the task was deleted while downloading, so neither the status
                        // nor the file copy is touched.
                        if(getItemPosition(task)!=-1){
                            itemInfoList.get(getItemPosition(task)).setStatus(3);
                            //复制到本地视频
                            FileUtils.copy(Utils.getFilePath("video")+"/"+task.getFilename(),Utils.getFilePath("localVideo")+"/"+task.getFilename());
                        }

                    }else if(isFinish!=EndCause.CANCELED){
                        // Only causes other than COMPLETED and CANCELED reach here; cancelling, as
                        // pause does, leaves the status alone.
                        if(isBound(helper,task)){
                            helper.setText(R.id.statusTv,"下载失败");
                            helper.setText(R.id.infoTv,"下载失败");
                        }
                        if(getItemPosition(task)!=-1){
                            itemInfoList.get(getItemPosition(task)).setStatus(4);
                        }
                    }
                }
            }));
        }
        else if(itemInfoList.get(getItemPosition(task)).getStatus()==2){
            helper.setText(R.id.infoTv,"等待中…");
            helper.setText(R.id.statusTv,"等待中");
        }
        else if(itemInfoList.get(getItemPosition(task)).getStatus()==4){
            helper.setText(R.id.statusTv,"下载失败");
            helper.setText(R.id.infoTv,"下载失败");
        }
        helper.getView(R.id.downloadImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While in edit mode, a tap only leaves edit mode; the download is controlled only
                // outside it.
                if(currEditState==true){
                    for(View view:EditViews){
                        view.setVisibility(View.GONE);
                    }
                    currEditState=false;
                }else {
                    // A failed or paused item resumes. Its label starts from the saved breakpoint
                    // percent, and its status is set to 1 before enqueueing.
                    if(itemInfoList.get(getItemPosition(task)).getStatus()==4||itemInfoList.get(getItemPosition(task)).getStatus()==2){
                        //重新开始下载
                        helper.setText(R.id.statusTv,"已下载"+getSavedPercent(task)+"%");
                        helper.setText(R.id.infoTv,"下载中");
                        itemInfoList.get(getItemPosition(task)).setStatus(1);
                        task.enqueue(new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                            @Override
                            public void getProcess(float process) {
                                helper.setText(R.id.statusTv,"已下载"+(int)process+"%");

                                lasePercent=(int)process;
                            }

                            @Override
                            public void IsFinish(EndCause isFinish) {

                                if(isFinish==EndCause.COMPLETED){
                                    helper.setText(R.id.statusTv,"已下载");
                                    helper.getView(R.id.infoTv).setVisibility(View.GONE);
                                    if(getItemPosition(task)!=-1) {
                                        itemInfoList.get(getItemPosition(task)).setStatus(3);
                                        //复制到本地视频
                                        FileUtils.copy(Utils.getFilePath("video")+"/"+task.getFilename(),Utils.getFilePath("localVideo")+"/"+task.getFilename());
                                    }
                                }else if(isFinish!=EndCause.CANCELED){
                                    helper.setText(R.id.statusTv,"下载失败");
                                    helper.setText(R.id.infoTv,"下载失败");
                                    if(getItemPosition(task)!=-1) {
                                        itemInfoList.get(getItemPosition(task)).setStatus(4);
                                    }
                                }
                            }
                        }));
                    }else if(itemInfoList.get(getItemPosition(task)).getStatus()==1){
                        // Pausing cancels the task and sets status 2; the CANCELED end that
                        // follows changes nothing, so the status stays 2.
                        helper.setText(R.id.infoTv,"暂停下载");
                        helper.setText(R.id.statusTv,"暂停下载");
                        //暂停下载
                        task.cancel();
                        //修改状态为等待状态
                        itemInfoList.get(getItemPosition(task)).setStatus(2);

                    }else if(itemInfoList.get(getItemPosition(task)).getStatus()==3){
                        Toast.makeText(getContext(),"已下载，请至本地视频查看",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Returning true consumes the long press, so no click fires after it.
        helper.getView(R.id.downloadImage).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                helper.getView(R.id.deleteTv).setVisibility(View.VISIBLE);
                currEditState=true;

                EditViews.add(helper.getView(R.id.deleteTv));

                return true;
            }
        });

        helper.getView(R.id.deleteTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从下载列表中移除任务
                DownloadManager.downloadTasks.remove(task);
                DownloadManager.taskUrl.remove(task.getUrl());
                //已下载则删除本地视频
                if(itemInfoList.get(getItemPosition(task)).getStatus()==3){
                    FileUtils.delete(Utils.getFilePath("localVideo")+"/"+task.getFilename());
                }
                //删除元素
                notifyItemRemoved(getItemPosition(task));
                // taskList is removed last because getItemPosition looks the task up there;
                // removing it earlier would make these lookups return -1.
                itemInfoList.remove(getItemPosition(task));
                taskList.remove(getItemPosition(task));
                // Cancelled after removal, so its listener sees position -1 and leaves the lists
                // alone.
                task.cancel();
                //删除断点记录
                OkDownload.with().breakpointStore().remove(task.getId());


                currEditState=false;
            }
        });
    }

    /**
     * An identity comparison: true only if this holder was last bound to this exact task.
     */
    private boolean isBound(BaseViewHolder helper, DownloadTask task){
        return helper.itemView.getTag()==task;
    }

    /**
     * Computed from OkDownload's breakpoint info: an offset of 250 out of 1000 gives 25. Missing
     * info or a zero length gives 0, and multiplying before dividing keeps the integer result
     * exact.
     */
    private int getSavedPercent(DownloadTask task){
        BreakpointInfo info=StatusUtil.getCurrentInfo(task);
        if(info==null||info.getTotalLength()<=0){
            return 0;
        }
        return (int)(info.getTotalOffset()*100/info.getTotalLength());
    }
}
