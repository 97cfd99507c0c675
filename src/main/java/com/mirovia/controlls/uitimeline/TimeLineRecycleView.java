/*
 * Draws a ruler of one-second labels inside a caller's LinearLayout and moves it in step with an
 * outside scroll position. A single shared INSTANCE holds the views: init builds a padded
 * container and posts a horizontal RecyclerView into it, updateTimeLine rebuilds it for a new
 * duration, and scrollX moves both the list content and its left margin. An attach listener clears
 * and restores the view fields as the host leaves and rejoins the window.
 */
package com.mirovia.controlls.uitimeline;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TimeLineRecycleView {
    public static final TimeLineRecycleView INSTANCE = new TimeLineRecycleView();
    private Context mContext;
    public int mVisibleWidth;
    private int height = 50;
    ArrayList<String> mTimes;
    private int mPer;
    private LinearLayout timeline_grid;
    private RecyclerView recyclerView;
    public int mTotalTimeWidth;

    LinearLayout.LayoutParams mRecycleLP;
    private int mLastScrollX;

    /**
     * Rounds to the nearest pixel; for example, 50 at density 2.0 gives 100.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    public void init(Context context, int totalMs, int per, int visiablePx, int height,
                     LinearLayout layout) {
        this.height = height;
        mContext = context;
        mPer = per;
        mTimes = new ArrayList<>();
        // Rounds up to whole seconds: 2500 ms gives 2, plus 1 for the remainder, so the labels are
        // 0, 1 and 2 and the width is 3 * per. A zero duration gives no labels.
        int lineNum = totalMs / 1000;
        if (totalMs % 1000 > 0) {
            lineNum += 1;
        }
        for (int i = 0; i < lineNum; i++) {
            mTimes.add(String.valueOf(i));
        }
        mTotalTimeWidth = lineNum * per;
        mVisibleWidth = visiablePx;
        //新建容纳 RecyclerView 的viewgroup
        timeline_grid = new LinearLayout(context);
        //增加底部滚动条
        int bottomHeight = dp2px(context, this.height);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mTotalTimeWidth, bottomHeight);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(layoutParams);
        // Each side gets half the visible width, the same half-width that scrollX uses as its edge
        // thresholds.
        linearLayoutParams.rightMargin = linearLayoutParams.leftMargin = visiablePx / 2;
        timeline_grid.setLayoutParams(linearLayoutParams);
        layout.addView(timeline_grid, 0, linearLayoutParams);
        final LinearLayout grid = timeline_grid;
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restores the fields only after a detach has cleared them and this grid is still
                // in the reattached layout; the RecyclerView is recovered as the grid's first
                // child.
                if (timeline_grid == null && grid.getParent() == v) {
                    mContext = v.getContext();
                    timeline_grid = grid;
                    if (grid.getChildCount() > 0) {
                        recyclerView = (RecyclerView) grid.getChildAt(0);
                        mRecycleLP = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears the fields only while they still point at this grid, so the detach of a
                // layout from an earlier init leaves a newer timeline intact.
                if (timeline_grid == grid) {
                    mContext = null;
                    timeline_grid = null;
                    recyclerView = null;
                    mRecycleLP = null;
                }
            }
        });
        //构造适配器对象
        TimeLineAdapter adapter = new TimeLineAdapter(mContext, mTimes, mPer);
        //构造空的 RecyclerView
        recyclerView = new RecyclerView(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //异步添加 RecyclerView
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, normally the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && !(recyclerView.getParent() != null)) {
                    // The RecyclerView is only as wide as the visible area, and scrollX slides it
                    // across the wider container by its left margin. The parent check skips a view
                    // that is already attached.
                    timeline_grid.addView(recyclerView,
                            new LinearLayout.LayoutParams(mVisibleWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                    mRecycleLP = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                    System.out.println("执行完了加载滚动条......");
                }
            }
        }, 1);
    }

    public void updateTimeLine(int totalMs) {
        if (timeline_grid == null) {
            return;
        }
        // The old RecyclerView is removed; the new one is added by the delayed task.
        timeline_grid.removeAllViews();
        mTimes = new ArrayList<>();
        int lineNum = totalMs / 1000;
        if (totalMs % 1000 > 0) {
            lineNum += 1;
        }
        for (int i = 0; i < lineNum; i++) {
            mTimes.add(String.valueOf(i));
        }
        mTotalTimeWidth = lineNum * mPer;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) timeline_grid.getLayoutParams();
        int leftMargin = params.leftMargin;
        params.width = mTotalTimeWidth;
        params.leftMargin = leftMargin;
        timeline_grid.setLayoutParams(params);
        //构造适配器对象
        TimeLineAdapter adapter = new TimeLineAdapter(mContext, mTimes, mPer);
        //构造空的 RecyclerView
        recyclerView = new RecyclerView(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //异步添加 RecyclerView
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A detach during the 300 ms delay may have nulled these fields.
                if (recyclerView == null || timeline_grid == null) {
                    return;
                }
                if (!(recyclerView.getParent() != null)) {
                    timeline_grid.addView(recyclerView,
                            new LinearLayout.LayoutParams(mVisibleWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                }
                mRecycleLP = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                // Reapplies the last position to the new list; since mLastScrollX equals the
                // argument, a middle position takes the scrollBy path.
                scrollX(mLastScrollX);
            }
        }, 300);
    }

    public void scrollX(int processScrollX) {
        if (recyclerView == null || mRecycleLP == null) {
            return;
        }
        // There are three zones, with vis = mVisibleWidth and total = mTotalTimeWidth: the middle
        // (vis/2, total - vis/2), the left edge x <= vis/2, and the right edge x >= total - vis/2.
        if (processScrollX > mVisibleWidth / 2 && processScrollX < (mTotalTimeWidth - mVisibleWidth / 2)) {
            if ((mLastScrollX > mVisibleWidth / 2) && (mLastScrollX < (mTotalTimeWidth - mVisibleWidth
                    / 2))) {
                // Example: with vis 400, x 500 and an old margin of 250, dex is 300, the content
                // scrolls 50 px and the margin becomes 300. This runs only when the previous
                // position was also in the middle.
                int dex = processScrollX - mVisibleWidth / 2;
                // 滚动 RecyclerView 的内容，并同步调整其左边距
                recyclerView.scrollBy(dex - mRecycleLP.leftMargin, 0);
                mRecycleLP.leftMargin = dex;
                recyclerView.setLayoutParams(mRecycleLP);
            }
        } else {
            if (processScrollX <= mVisibleWidth / 2) {
                recyclerView.scrollToPosition(0);
                mRecycleLP.leftMargin = 0;
                recyclerView.setLayoutParams(mRecycleLP);
            } else if ((processScrollX >= (mTotalTimeWidth - mVisibleWidth / 2)) && mLastScrollX > (mVisibleWidth / 2)) {
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                mRecycleLP.rightMargin = 0;
                recyclerView.setLayoutParams(mRecycleLP);
            }
        }
        // Recorded on every call that passes the null check, including middle steps that moved
        // nothing.
        mLastScrollX = processScrollX;
    }
}
