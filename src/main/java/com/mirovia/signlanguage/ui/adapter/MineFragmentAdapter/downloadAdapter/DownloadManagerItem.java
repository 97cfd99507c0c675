/*
 * Holds a download task, a selection flag and a cover URL. The constructor sets only the task; the
 * other two start false and null until their setters run.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter;

import com.liulishuo.okdownload.DownloadTask;

public class DownloadManagerItem {
    private DownloadTask task;
    private boolean isSelect;

    public DownloadTask getTask() {
        return task;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public DownloadManagerItem(DownloadTask task){
        this.task=task;
    }

    private String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
