/*
 * Draws the 26 letters in equal slots over the padded height and maps a touch's y to a slot.
 * mSelectIndex is kept so onDraw can highlight that letter. The listener runs only when the slot
 * changes. Lifting or cancelling clears the highlight without a callback.
 */
package com.mirovia.controlls.uisearch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧A-Z索引条：按下或滑动到某个字母时回调该字母，选中的字母放大并向左凸出
 */
public class WaveSideBar extends View {
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted.
     */
    private int mSelectIndex = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, 520 px of content height gives 20 px slots. The text is 80% of a slot or
        // 60% of the width, whichever is smaller.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
        float textSize = Math.min(itemHeight * 0.8f, getWidth() * 0.6f);
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2;
            float x = getWidth() / 2f;
            if (i == mSelectIndex) {
                // The selected letter is 1.6 times larger and drawn a quarter of the width left of
                // centre.
                mPaint.setColor(Color.parseColor("#FF1E88E5"));
                mPaint.setTextSize(textSize * 1.6f);
                x -= getWidth() / 4f;
            } else {
                mPaint.setColor(Color.DKGRAY);
                mPaint.setTextSize(textSize);
            }
            // Subtracting half of descent plus ascent shifts the baseline so the glyph is centred
            // on y.
            canvas.drawText(INDEX_ITEMS[i], x, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps scrolling parents from taking over the slide.
                getParent().requestDisallowInterceptTouchEvent(true);
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_ITEMS.length;
                // For example, y 95 with 20 px slots gives index 4, "E". Clamping makes touches
                // above or below the bar pick A or Z.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Sliding within one slot does not repeat the callback.
                if (index != mSelectIndex) {
                    mSelectIndex = index;
                    invalidate();
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelectIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
