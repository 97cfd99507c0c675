/*
 * A panel whose place and size are kept entirely in its four margins inside the parent view.
 * Dragging after a long press, pinching, and dragging a separate pull-icon view each rewrite those
 * margins, call setLayoutParams and then saveLayoutData, which turns the margins back into
 * position and display size on the UIBaseData. initSetting chooses which gestures act. Pinching
 * does nothing until initScaleDetector has been called. initPenetrateView sends a child's touches
 * into onTouchEvent so they can move the panel or count as a click.
 */
package com.mirovia.uiutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.mirovia.uidata.UIBaseData;

/**
 * A panel shown over the editor's screen: it can be moved (long press, then drag), scaled (pinch),
 * resized (dragging the pull icon) and clicked. The panel's place and size are written back to
 * the UIBaseData given with setBaseLayoutData.
 */
public class BaseLayout extends ConstraintLayout {

    protected UIBaseData uiBaseData;
    private OnContentClickListener onContentClickListener;
    private View penetrateView;

    private boolean bMove = false;
    private boolean bScale = false;
    private boolean bPull = false;
    /**
     * Set by the gesture listener's onLongPress and cleared on ACTION_UP, so a drag moves the
     * panel only after a long press within the same touch.
     */
    private boolean bLongPress = false;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetectorCompat mGestureDetectorCompat;

    /**
     * Panel position and finger screen position captured at ACTION_DOWN; every move is measured
     * from these, so rounding does not build up over many move events.
     */
    float mOriginalX;
    float mOriginalY;
    float mOriginalRawX;
    float mOriginalRawY;
    /**
     * Finger position at the previous pull-icon event; it is updated after each move, so pull
     * deltas are step by step, unlike panel moves.
     */
    private float oldRawX, oldRawY;

    public BaseLayout(Context context) {
        this(context, null);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetectorCompat = new GestureDetectorCompat(context, new MyGenstureListener());
    }

    public void setBaseLayoutData(UIBaseData uiBaseData) {
        this.uiBaseData = uiBaseData;
    }

    /**
     * @param bMove  long press then drag moves the panel
     * @param bScale pinch scales the panel
     * @param bPull  the pull icon resizes the panel
     */
    public void initSetting(boolean bMove, boolean bScale, boolean bPull) {
        this.bMove = bMove;
        this.bScale = bScale;
        this.bPull = bPull;
    }

    public void initScaleDetector() {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    /**
     * Touches on the given child view (which would keep them) are handled by this panel instead.
     */
    public void initPenetrateView(View view) {
        penetrateView = view;
        // The listener returns onTouchEvent's result, which is always true, so the child never
        // gets to handle these touches itself.
        view.setOnTouchListener((v, event) -> onTouchEvent(event));
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    private class MyGenstureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            // Only raises the flag. The gesture detector is fed only while bMove is set, so a long
            // press is never seen otherwise.
            bLongPress = true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A zero width would make the height/width ratio below divide by zero, so the scale is
            // ignored until the panel has been laid out.
            if (!bScale || getWidth() <= 0) {
                return true;
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            // The horizontal span change becomes dx, and dy follows it through the height/width
            // ratio, so the aspect is kept. Example: a 200×100 panel with a span change of +10
            // loses 10 from each side margin (width 220) and 5 from the top and bottom margins
            // (height 110).
            float ratio = (float) getHeight() / getWidth();
            float dx = detector.getCurrentSpanX() - detector.getPreviousSpanX();
            float dy = dx * ratio;
            int parentWidth = ((View) getParent()).getWidth();
            // Keeps the side margins summing to at most the parent width minus 100, so the panel
            // is never narrower than 100 px. Example: parent 1000, margins 880, dx −20 would give
            // 920; dx becomes (880−1000+100)/2 = −10 and the margins sum to exactly 900.
            if ((layoutParams.leftMargin + layoutParams.rightMargin) - dx * 2 > parentWidth - 100) {
                dx = ((layoutParams.leftMargin + layoutParams.rightMargin) - parentWidth + 100) / 2f;
                dy = dx * ratio;
            }
            // The compound assignment casts the float result back to int, truncating toward zero,
            // so fractional pinch steps are dropped.
            layoutParams.leftMargin -= dx;
            layoutParams.rightMargin -= dx;
            layoutParams.topMargin -= dy;
            layoutParams.bottomMargin -= dy;
            setLayoutParams(layoutParams);
            saveLayoutData(layoutParams);
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event before the switch below, so a pinch and the
        // move/click handling run on the same stream.
        if (mScaleDetector != null && bScale) {
            mScaleDetector.onTouchEvent(event);
        }
        if (bMove) {
            mGestureDetectorCompat.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mOriginalX = getX();
                mOriginalY = getY();
                mOriginalRawX = event.getRawX();
                mOriginalRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (bMove && bLongPress) {
                    updateViewPosition(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                bLongPress = false;
                // A click is a touch under 200 ms that ends within 10 px of its down point on both
                // axes. The listener gets this panel and penetrateView, which stays null if
                // initPenetrateView was never called.
                if (event.getEventTime() - event.getDownTime() < 200 && Math.abs(event.getRawX() - mOriginalRawX) < 10 && Math.abs(event.getRawY() - mOriginalRawY) < 10) {
                    if (onContentClickListener != null) {
                        onContentClickListener.onClick(this, penetrateView);
                    }
                }
                break;
            default:
                break;
        }
        // Always consuming keeps the whole gesture, from down to up, coming to this panel.
        return true;
    }

    private void updateViewPosition(MotionEvent event) {
        View parent = (View) getParent();
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // New left edge equals the left edge at down plus the finger's travel. Example: down at x
        // 100 with raw x 500, finger now at 560, gives tx 160.
        float tx = mOriginalX + event.getRawX() - mOriginalRawX;
        // An axis is only updated while at least half the panel stays inside the parent; otherwise
        // it keeps its last margins. The opposite margin is recomputed from the current width, so
        // a move never changes the size. getWidth()/2 is integer division.
        if (tx < parent.getWidth() - getWidth() / 2 && tx > -getWidth() / 2) {
            layoutParams.leftMargin = (int) tx;
            layoutParams.rightMargin = parent.getWidth() - layoutParams.leftMargin - getWidth();
        }
        float ty = mOriginalY + event.getRawY() - mOriginalRawY;
        if (ty < parent.getHeight() - getHeight() / 2 && ty > -getHeight() / 2) {
            layoutParams.topMargin = (int) ty;
            layoutParams.bottomMargin = parent.getHeight() - layoutParams.topMargin - getHeight();
        }
        setLayoutParams(layoutParams);
        saveLayoutData(layoutParams);
    }

    /**
     * Dragging the pull icon moves the panel's right and bottom edges, keeping its aspect.
     */
    public void setPullIconView(View view) {
        // Returns true on every event, so the pull icon consumes its touches even when pulling is
        // off.
        view.setOnTouchListener((v, event) -> {
            if (!bPull) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = event.getRawX();
                    oldRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawX = event.getRawX();
                    float dx = rawX - oldRawX;
                    MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                    int parentWidth = ((View) getParent()).getWidth();
                    // Only the right edge moves here, so dx is not halved as in onScale. The clamp
                    // again keeps the width at least 100 px: margins 880 in a 1000 parent with dx
                    // −40 becomes dx −20.
                    if ((layoutParams.leftMargin + layoutParams.rightMargin) - dx > parentWidth - 100) {
                        dx = (layoutParams.leftMargin + layoutParams.rightMargin) - parentWidth + 100;
                    }
                    // Falls back to 1 before layout, when the width is still zero.
                    float ratio = getWidth() > 0 ? (float) getHeight() / getWidth() : 1f;
                    layoutParams.rightMargin -= dx;
                    // The bottom edge follows dx through the ratio to keep the aspect: a 200×100
                    // panel pulled by dx 20 loses 20 from its right margin and 10 from its bottom
                    // margin.
                    layoutParams.bottomMargin -= dx * ratio;
                    setLayoutParams(layoutParams);
                    saveLayoutData(layoutParams);
                    oldRawX = rawX;
                    oldRawY = event.getRawY();
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * Converts margins into what UIBaseData holds: a size is the parent size minus both margins,
     * so parent width 1000 with margins 100 and 700 stores width 200. This does nothing while no
     * UIBaseData has been given.
     */
    private void saveLayoutData(MarginLayoutParams layoutParams) {
        if (uiBaseData == null) {
            return;
        }
        View parent = (View) getParent();
        uiBaseData.mPosX = layoutParams.leftMargin;
        uiBaseData.mPosY = layoutParams.topMargin;
        uiBaseData.mShowWidth = parent.getWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
        uiBaseData.mShowHeight = parent.getHeight() - layoutParams.topMargin - layoutParams.bottomMargin;
    }

    public interface OnContentClickListener {
        void onClick(ConstraintLayout constraintLayout, View view);
    }
}
