/*
 * Wraps a horizontal RecyclerView of key-frame thumbnails, and keeps it aligned with a position on
 * the full time strip, which is sper pixels per second wide. init must run before scrollX, which
 * returns early until then. scrollX keeps the visible window centred on the position by moving
 * this container with setX and scrolling the list by the same amount. Near either end it snaps
 * instead. mLastScrollX holds the previous position, so the list only scrolls when both the
 * previous call and this one fall in the middle range.
 */
package com.mirovia.controlls.uikeyvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class KeyVideoRecycleView extends RelativeLayout {

    private Context mContext;
    private int height=100;
    private int mSper=100;
    private long mTotalTimeMs=100;
    KeyVideoAdapter keyVideoAdapter;
    public int mVisibleWidth=100;
    public long mTotalTimeWidth = 1000;
    private RecyclerView recyclerView;
    private long mLastScrollX=0;

    public KeyVideoRecycleView(Context context) {
        super(context);
    }

    public KeyVideoRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyVideoRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyVideoRecycleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Multiplies by the screen density: at density 2.0, 10 dp gives 20 px.
     */
    public static int dp2px(Context activity, float value) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return Math.round(value * scale);
    }

    public void init(Context context, long totalTimeMs, int sper,int height,String folderImageOutput,int screenWidth) {
        // Clears the earlier list so that calling init again replaces it rather than stacking a
        // second one.
        removeAllViews();
        mContext = context;
        mTotalTimeMs=totalTimeMs;
        mSper=sper;
        this.height=height;
        // For example, sper 100 and 2500 ms give 100 × 2500 / 1000 = 250 px. The product is
        // computed as a long because totalTimeMs is a long.
        mTotalTimeWidth =(long)Math.round( sper* totalTimeMs /1000.0f);
        mVisibleWidth=screenWidth;

        keyVideoAdapter = new KeyVideoAdapter(context,totalTimeMs,sper,height,folderImageOutput);

        recyclerView = new RecyclerView(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(keyVideoAdapter);
        // The list is only one screen wide, not the full strip width.
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(mVisibleWidth, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(imageViewParams);
        addView(recyclerView);

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollX(long scrollX ) {
        if (null == recyclerView || keyVideoAdapter == null || mContext == null)
            return;

        long x = scrollX;//本控件中x坐标
        // With mVisibleWidth 1000 and mTotalTimeWidth 5000, the middle range is 500 < x < 4500.
        // mVisibleWidth / 2 uses integer division.
        if (x > mVisibleWidth / 2 && x < mTotalTimeWidth - mVisibleWidth / 2) {
            //x是流逝的距离,实际上只是一部分一部分滚动
            if (mLastScrollX > mVisibleWidth / 2 && mLastScrollX < mTotalTimeWidth - mVisibleWidth / 2) {
                //实际滚动距离 是scrollBy需要滚动的距离
                float currMoveDistance = x - mVisibleWidth / 2 - this.getX();//双层容器合并移动距离
                recyclerView.scrollBy((int) currMoveDistance, 0);
                this.setX((float) (x - mVisibleWidth / 2));
            }
        } else if (x <= mVisibleWidth / 2) {
            //滚动到最左端
            recyclerView.scrollToPosition(0);
            this.setX(0);
            // Rebinds every item after jumping back to the start.
            recyclerView.getAdapter().notifyDataSetChanged();
        } else if (x >= mTotalTimeWidth - mVisibleWidth / 2 &&
                mLastScrollX > mVisibleWidth / 2 && mLastScrollX < mTotalTimeWidth - mVisibleWidth / 2) {
            //滚动至最右端
            int position = recyclerView.getAdapter().getItemCount() - 1;
            recyclerView.scrollToPosition(position);
            // Aligns the container's right edge with the strip end. Widths 5000 and 1000 give an
            // offset of 4000.
            this.setX((float) (mTotalTimeWidth - mVisibleWidth));
        }
        // Recorded on every call, including calls that fall outside every branch.
        mLastScrollX = x;
    }

}
