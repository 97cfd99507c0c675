/*
 * Shows one sign-language segment as a bar on a time line, placed from the segment's start and end
 * times in milliseconds at sper pixels per second and widened by offsetValue on each side. init
 * must run after the child views are inflated and after the segment's uuid has been pushed to
 * UILayoutLineManagement. updateTextContent then places the bar. A drag either writes a new start
 * time back to the segment and its UILayoutSpace, or snaps the bar back.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.uidata.UILayoutLineManagement;
import com.mirovia.uidata.UILayoutSpace;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.videoprocess.R;

/**
 * 时间轴上的一段手语文本，可交互时选中后可左右拖动调整开始时间（时长不变）
 */
public class UIEditText extends ConstraintLayout {

    private View pullLeft;
    private View pullRight;
    private View selectView;
    private TextView tvContent;
    private float sper = 100;
    /**
     * These are extra pixels on each side of the content. The bar's x is the start time's pixel
     * position minus this value.
     */
    private int offsetValue = 0;
    private boolean bInteractive = false;
    private boolean bMove = false;

    public UISignLangData uiSignLangData;
    private UILayoutSpace uiLayoutSpace;
    /**
     * Taken from the first entry of the pushed index at init and passed to isInPushed for the
     * overlap test.
     */
    private int mTopIndex;

    /**
     * These are the bar x and pointer raw x at ACTION_DOWN. Raw coordinates are used because the
     * view itself moves, so local event coordinates would drift.
     */
    float mOriginalX;
    float mOriginalRawX;

    public UIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIEditText(Context context) {
        this(context, null);
    }

    public UIEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setInteractive(boolean bInteract) {
        bInteractive = bInteract;
    }

    public void init(UISignLangData signLangData, int sper, int offset) {
        pullLeft = findViewById(R.id.pullLeft);
        pullRight = findViewById(R.id.pullRight);
        tvContent = findViewById(R.id.tv_content);
        selectView = findViewById(R.id.selectView);
        uiSignLangData = signLangData;
        this.sper = sper;
        this.offsetValue = offset;
        mTopIndex = UILayoutLineManagement.INSTANCE.getPushedIndex(uiSignLangData.uuid)[0];
        uiLayoutSpace = UILayoutLineManagement.INSTANCE.getPushedUILayoutSpace(uiSignLangData.uuid);
    }

    public void deleteLayoutLineInfo() {
        UILayoutLineManagement.INSTANCE.deletePushedIndex(uiSignLangData.uuid);
    }

    public interface OnCloseClickListener {
        void onClick(UIEditText uiEditText, TextView textContent);
    }

    public interface OnContentClickListener {
        void onClick(UIEditText itemView, TextView view);
    }

    private OnCloseClickListener onCloseListener;

    public void setOnCloseListener(OnCloseClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    OnContentClickListener onContentClickListener;

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mOriginalX = getX();
                mOriginalRawX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a selected bar of an interactive control moves. Otherwise the gesture still
                // ends in a content click.
                if (bInteractive && selectView.getVisibility() == VISIBLE) {
                    setX(mOriginalX + event.getRawX() - mOriginalRawX);
                    bMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (bMove) {
                    bMove = false;
                    // leftx and rightx are the content edges without the padding, and timeLeft is
                    // the new start in ms. For example, getX 290, offset 10 and sper 100 give 300
                    // px and 3000 ms.
                    int leftx = (int) (getX() + offsetValue);
                    int rightx = (int) (getX() + getWidth() - offsetValue);
                    int timeLeft = (int) ((getX() + offsetValue) / sper * 1000);
                    // The move is rejected for a negative start, a right edge past the parent's
                    // width, or a span that overlaps another pushed span.
                    if (timeLeft < 0 || rightx > ((View) getParent()).getWidth()
                            || UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex, leftx, rightx, uiSignLangData.uuid)) {
                        //将位置复原
                        setX(uiSignLangData.startTime * sper / 1000.0f - offsetValue);
                    } else {
                        //更新到新的位置
                        uiSignLangData.endTime = timeLeft + uiSignLangData.endTime - uiSignLangData.startTime;
                        // startTime is written after endTime because the endTime line reads the
                        // old startTime to keep the duration. For example, 2000–3500 moved to 3000
                        // becomes 3000–4500.
                        uiSignLangData.startTime = timeLeft;
                        updateLayoutSpace();
                    }
                }
                // This fires on every release, including after a drag or a rejected move.
                if (onContentClickListener != null) {
                    onContentClickListener.onClick(this, tvContent);
                }
                break;
        }
        // Every event is consumed so this view keeps receiving the MOVE and UP of the gesture.
        return true;
    }

    /**
     * Stores the span in pixels without padding; for example, 3000–4500 ms at sper 100 gives left
     * 300 and right 450. It is skipped while uiLayoutSpace is null.
     */
    private void updateLayoutSpace() {
        if (uiLayoutSpace != null) {
            uiLayoutSpace.left = (int) (uiSignLangData.startTime * sper / 1000);
            uiLayoutSpace.right = (int) (uiSignLangData.endTime * sper / 1000);
        }
    }

    public void updateTextContent() {
        tvContent.setText(uiSignLangData.splitText.mOriText);
        // For example, start 2000, end 3500, sper 100 and offset 10 give x 190 and width 170, so
        // the content spans 200 to 350.
        float posX = uiSignLangData.startTime * sper / 1000.0f - offsetValue;
        float lenW = (uiSignLangData.endTime - uiSignLangData.startTime) * sper / 1000.0f + offsetValue * 2;
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.width = (int) lenW;
        setLayoutParams(layoutParams);
        setX(posX);
        updateLayoutSpace();
    }

    public void show(String text) {
        tvContent.setText(text);
        show();
    }

    public void show() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    /**
     * The pull handles show only on an interactive bar, while selectView follows bShow alone.
     * selectView's visibility is what enables dragging.
     */
    public void showOptView(boolean bShow) {
        UIEditSubtitle.setViewVisible(pullLeft, bInteractive && bShow);
        UIEditSubtitle.setViewVisible(pullRight, bInteractive && bShow);
        UIEditSubtitle.setViewVisible(selectView, bShow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the bar is selected, parents are stopped from intercepting, so horizontal drags
        // reach onTouchEvent.
        if (selectView.getVisibility() == VISIBLE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
