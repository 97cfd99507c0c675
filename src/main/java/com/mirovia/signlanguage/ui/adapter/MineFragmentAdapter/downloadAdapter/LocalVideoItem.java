/*
 * Holds one local video's file path and book name for LocalVIdeoAdapter, plus a selection flag
 * that starts false and drives the check mark shown in edit mode.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter;

public class LocalVideoItem {
    private String videoPath;
    private String bookName;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only changes the stored flag; the adapter shows the change on its next rebind.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }


    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public LocalVideoItem(String videoPath, String bookName) {
        this.videoPath = videoPath;
        this.bookName = bookName;
    }
}
