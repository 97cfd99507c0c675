/*
 * Shows one image clip as a draggable block on a timeline, where horizontal pixels map to
 * milliseconds through sper (pixels per second) and offsetValue pixels of handle padding sit on
 * each side of the clip. init must run after the layout is inflated: it finds the child views,
 * looks up the clip's row and blank-space entry in UILayoutLineManagement by uuid, and wires the
 * two edge handles. While selectView is visible, dragging the body moves it along X and snaps it
 * between rows; on release it either commits new times to uiImageData and the row bookkeeping or
 * springs back. The edge handles trim the start or end, keeping uiImageData and uiLayoutSpace in
 * step.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIImageData;
import com.mirovia.uidata.UILayoutLineManagement;
import com.mirovia.uidata.UILayoutSpace;
import com.mirovia.videoprocess.R;

import java.io.File;

public class UIEditImage extends ConstraintLayout {
    private View pullLeft, pullRight, selectView, bgView; //拉伸View,
    private ImageView tvContent;
    public UIImageData uiImageData;
    private UILayoutSpace uiLayoutSpace;
    /**
     * Pair from UILayoutLineManagement: [0] is the row the clip was last committed to and [1]
     * selects its entry in that row; ACTION_UP falls back to [0] when a drop is refused.
     */
    private int[] PushedIndex;
    /**
     * Replaced by init's secondPer; e.g. at 300, a block X of 246 with offsetValue 54 gives
     * startTime (246+54)/300*1000 = 1000 ms.
     */
    private float sper = 100; //每秒所占像素
    /**
     * Pixels of handle padding on each side: the clip's time range starts at getX()+offsetValue
     * and its length is the width minus twice this.
     */
    private int offsetValue = 0;
    private OnContentClickListener onCloseListener;
    /**
     * Row the block sits in during a drag; it can differ from PushedIndex[0] until ACTION_UP
     * commits or reverts it.
     */
    private int mTopIndex = 1;
    /**
     * Last raw X seen by whichever edge handle is being dragged; both handle listeners share it,
     * and it is reset on ACTION_DOWN and after each applied step, so each move uses only the
     * distance since the last one.
     */
    private float oldRawX;
    /**
     * Set by any ACTION_MOVE while selected, so ACTION_UP only commits or reverts the position
     * after a real drag, not after a tap.
     */
    private boolean bMove = false;
    //拖动，旋转，缩放参数。
    float oldDist;
    float scale;
    float mOriginalX, mOriginalY;
    float mOriginalRawX, mOriginalRawY;
    OnContentClickListener onContentClickListener;
    private boolean bMaxium=false;
    private float mImageHeightToWidthRatio=1.0f;
    float defaultAngle=0;
    public UIEditImage(Context context) {
        this(context, null);
    }

    public UIEditImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIEditImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Must be called after the children are inflated and before any touch arrives, because
     * onTouchEvent and dispatchTouchEvent read selectView; secondPer and offsetValue must match
     * the values used to size and place the block.
     */
    public void init(UIImageData uiImageData, int secondPer, int offsetValue) {
        pullLeft = findViewById(R.id.pullLeft);
        pullRight = findViewById(R.id.pullRight);
        bgView = findViewById(R.id.v_bg);
        tvContent = findViewById(R.id.imageEditorContent);
        selectView = findViewById(R.id.selectView);
        this.uiImageData = uiImageData;
        sper = secondPer;
        this.offsetValue = offsetValue;
        // The clip's uuid keys its placement; both the row index and the space index come from the
        // returned pair.
        PushedIndex = UILayoutLineManagement.INSTANCE.getPushedIndex(this.uiImageData.uuid);
        mTopIndex = PushedIndex[0];
        uiLayoutSpace = UILayoutLineManagement.INSTANCE.getPushedUILayoutSpace(PushedIndex[0], PushedIndex[1]);

        setPullRightView(pullRight);
        setPullLeftView(pullLeft);
    }

    public void deleteLayoutLineInfo() {
        UILayoutLineManagement.INSTANCE.deletePushedIndex(uiImageData.uuid);
    }

    public void setOnCloseListener(OnContentClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    /**
     * Bounds are inclusive on all four sides, so a point on an edge counts as inside.
     */
    public static boolean isInRect(float rawX, float rawY, Rect mImagePaintRect) {
        if (rawX >= mImagePaintRect.left && rawX <= mImagePaintRect.right && rawY >= mImagePaintRect.top && rawY <= mImagePaintRect.bottom)
            return true;
        return false;
    }

    /**
     * Consumes every event by returning true. Dragging needs selectView to be visible, but
     * ACTION_UP reports to onContentClickListener whether selected or not, so a plain tap still
     * reaches the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (selectView.getVisibility() == VISIBLE) {
                    changeOriginalTouchParams(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectView.getVisibility() == VISIBLE) {
                    // Uses raw screen coordinates measured from the ACTION_DOWN snapshot, because
                    // view-local coordinates would shift as setX moves the view.
                    float x = mOriginalX + event.getRawX() - mOriginalRawX;
                    setX(x);
                    // Vertical motion is not applied continuously: once the finger is more than
                    // half the current row's height below the reference point, the block jumps one
                    // row down by setting topMargin, which needs a RelativeLayout parent.
                    if (event.getRawY() - mOriginalRawY > UILayoutLineManagement.INSTANCE.getIndexHeight(mTopIndex) / 2) {
                        System.out.println("当前索引：" + mTopIndex);
                        if (mTopIndex < UILayoutLineManagement.INSTANCE.mUILayoutLines.size() - 1) {
                            mTopIndex = mTopIndex + 1;
                            int top = UILayoutLineManagement.INSTANCE.getTopHeight(mTopIndex);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                            layoutParams.topMargin = top;
                            setLayoutParams(layoutParams);
                            System.out.println("执行一次加操作：" + mTopIndex);
                        }
                        // The reference is reset even on the last row, so the next jump needs
                        // another half row of travel from here.
                        mOriginalRawY = event.getRawY();
                        mOriginalY = getY();
                    } else if (event.getRawY() - mOriginalRawY < 0 && Math.abs(event.getRawY() - mOriginalRawY) > UILayoutLineManagement.INSTANCE.getIndexHeight(mTopIndex) / 2) {
                        if (mTopIndex > 0) {
                            mTopIndex = mTopIndex - 1;
                            int top = UILayoutLineManagement.INSTANCE.getTopHeight(mTopIndex);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                            layoutParams.topMargin = top;
                            setLayoutParams(layoutParams);
                            System.out.println("执行一次剪操作：" + mTopIndex);
                        }
                        mOriginalRawY = event.getRawY();
                        mOriginalY = getY();
                    }
                    bMove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (selectView.getVisibility() == VISIBLE) {
                    if (bMove) {
                        bMove = false;
                        // Time-space bounds leave out the handle padding on both sides.
                        int left = (int) (getX() + offsetValue);
                        int right = (int) (getX() + getWidth() - offsetValue);
                        int startTime = (int) ((getX() + offsetValue) / sper * 1000);
                        // The drop is refused if the span overlaps another clip in the target row
                        // (isInPushed, leaving out this uuid), would start before 0 ms, or reaches
                        // past the parent's right edge. The block then returns to its stored
                        // startTime and committed row; e.g. startTime 1000 at sper 300 with
                        // offsetValue 54 puts X back at 246.
                        if (UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex, left, right, uiImageData.uuid) || startTime < 0 || right > ((View) getParent()).getWidth()) {
                            setX(uiImageData.startTime * sper / 1000 - offsetValue);
                            int top = UILayoutLineManagement.INSTANCE.getTopHeight(PushedIndex[0]);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                            layoutParams.topMargin = top;
                            setLayoutParams(layoutParams);
                            mTopIndex = PushedIndex[0];
                        } else {
                            uiImageData.startTime = startTime;
                            // Duration is kept from the width: with width 708, offsetValue 54 and
                            // sper 300, (708-108)/300*1000 = 2000 ms, so endTime = startTime +
                            // 2000.
                            uiImageData.endTime = (int) (uiImageData.startTime + (getWidth() - 2 * offsetValue) / sper * 1000);
                            // The old space is updated before modifyPushedIndex replaces it with
                            // the one for the new row.
                            if (uiLayoutSpace != null) {
                                uiLayoutSpace.right = (int) (uiImageData.endTime * sper / 1000);
                                uiLayoutSpace.left = (int) (uiImageData.startTime * sper / 1000);
                            }
                            uiLayoutSpace = UILayoutLineManagement.INSTANCE.modifyPushedIndex(uiImageData.uuid, mTopIndex);
                            // Takes the moved entry to be the last blank space of the target row,
                            // so its index is that list's size minus one.
                            PushedIndex = new int[]{mTopIndex, UILayoutLineManagement.INSTANCE.mUILayoutLines.get(mTopIndex).mBlankSpace.size() - 1};
                        }
                    }
                }
                if (onContentClickListener != null) {
                    onContentClickListener.onClick(this, tvContent);
                }
                break;
        }
        return true;
    }

    /**
     * Relies on mOriginalY from the last touch-down or row jump.
     */
    public void moveUpDown(float vertical) {
        setY(mOriginalY + vertical);
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }

    public void show() {
        // Fills the block with the image, makes it visible and raises it above its siblings.
        ViewGroup.LayoutParams layoutParams = tvContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tvContent.setLayoutParams(layoutParams);
        setVisibility(VISIBLE);
        this.bringToFront();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Right handle: dragging right widens the block and pushes endTime later, while dragging left
     * narrows it but never below sper/2 pixels; startTime and X stay unchanged.
     */
    public void setPullRightView(View pullRight) {
        pullRight.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float diffX = event.getRawX() - oldRawX;
                    if (diffX > 0) {
                        int left = (int) (getX() + offsetValue);
                        int right = (int) (getX() + getWidth() - offsetValue);
                        // Growth is blocked while the block's current span already overlaps
                        // another clip in its row; the check uses the span before this step is
                        // added.
                        if (UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex, left, right, uiImageData.uuid))
                            return true;
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.width = (int) (layoutParams.width + diffX);
                        setLayoutParams(layoutParams);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                        // The right margin shrinks by the same amount the width grows.
                        marginLayoutParams.rightMargin = (int) (marginLayoutParams.rightMargin - diffX);
                        setLayoutParams(marginLayoutParams);
                        oldRawX = event.getRawX();
                        uiImageData.endTime = (int) (uiImageData.startTime + (layoutParams.width - 2 * offsetValue) / sper * 1000);
                        if (uiLayoutSpace != null)
                            uiLayoutSpace.right = (int) (uiImageData.endTime * sper / 1000);
                    } else {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.width = (int) (layoutParams.width + diffX);
                        // Clamp example with sper 300: a width of 160 dragged 30 left becomes 130
                        // and is raised to 150.
                        if (layoutParams.width < sper / 2) {
                            layoutParams.width = (int) (sper / 2);
                        }
                        setLayoutParams(layoutParams);
                        oldRawX = event.getRawX();
                        uiImageData.endTime = (int) (uiImageData.startTime + (layoutParams.width - 2 * offsetValue) / sper * 1000);
                        if (uiLayoutSpace != null)
                            uiLayoutSpace.right = (int) (uiImageData.endTime * sper / 1000);
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * Left handle: moves the start edge while the right edge stays fixed, by changing the width
     * and X by opposite amounts.
     */
    public void setPullLeftView(View pullLeft) {
        pullLeft.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float diffX = event.getRawX() - oldRawX;
                    if (diffX < 0) {
                        int left = (int) (getX() + offsetValue);
                        int right = (int) (getX() + getWidth() - offsetValue);
                        // Start time for the proposed new X. A step that would start before 0 ms,
                        // or that begins from an overlapping span, is ignored, and oldRawX is
                        // kept, so the motion adds up into the next step.
                        int startTime = (int) ((getX() + (int) diffX + offsetValue) / sper * 1000);
                        if (UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex, left, right, uiImageData.uuid) || startTime < 0)
                            return true;
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        int delta = (int) diffX;
                        layoutParams.width = layoutParams.width - delta;
                        setLayoutParams(layoutParams);
                        setX(getX() + delta);
                        uiImageData.startTime = startTime;
                        oldRawX = event.getRawX();
                        if (uiLayoutSpace != null)
                            uiLayoutSpace.left = (int) (uiImageData.startTime * sper / 1000);
                    } else {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        int delta = (int) diffX;
                        layoutParams.width = layoutParams.width - delta;
                        if (layoutParams.width < sper / 2) {
                            // When the minimum width applies, delta is cut to the part that still
                            // fits, so X moves only as far as the width shrank: with sper 300,
                            // width 160 and diffX 30, the width becomes 130, so delta becomes
                            // 30-20 = 10 and the width 150.
                            delta = delta - ((int) (sper / 2) - layoutParams.width);
                            layoutParams.width = (int) (sper / 2);
                        }
                        setLayoutParams(layoutParams);
                        setX(getX() + delta);
                        // Start time is recomputed from the new X rather than from diffX, so the
                        // clamp is reflected in it.
                        uiImageData.startTime = (int) ((getX() + offsetValue) / sper * 1000);
                        oldRawX = event.getRawX();
                        if (uiLayoutSpace != null)
                            uiLayoutSpace.left = (int) (uiImageData.startTime * sper / 1000);
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * true removes the image's 1-pixel inset margins and false restores them; bMaxium records
     * which was applied.
     */
    public void setImageViewMaxium(boolean isMaxium){
        if(isMaxium){
            ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams)tvContent.getLayoutParams();
            layoutParams.topMargin=0;
            layoutParams.bottomMargin=0;
            layoutParams.leftMargin=0;
            layoutParams.rightMargin=0;
            bMaxium=true;
        } else {
            ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams)tvContent.getLayoutParams();
            layoutParams.topMargin=1;
            layoutParams.bottomMargin=1;
            layoutParams.leftMargin=1;
            layoutParams.rightMargin=1;
            bMaxium = false;
        }
    }

    public void setmImageHeightToWidthRatio(float ratio){
        mImageHeightToWidthRatio=ratio;
    }

    public float getmImageHeightToWidthRatio(){return mImageHeightToWidthRatio;}

    /**
     * Scales the width by the factor; factors below 0.8 are ignored.
     */
    private void zoom(float scale) {
        if (scale < 0.8) return;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (int) (layoutParams.width * scale);
        setLayoutParams(layoutParams);
    }

    /**
     * Rounds to the nearest pixel, e.g. 18 dp at density 3.0 gives 54.
     */
    public static int dp2px(Context context, float dpVal) {
        return Math.round(dpVal * context.getResources().getDisplayMetrics().density);
    }

    public interface OnContentClickListener {
        void onClick(UIEditImage item, ImageView contentView);
    }

    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Signed angle in degrees at (nfX, nfY), turning from the first point toward the second; the
     * remainder keeps it within (-360, 360).
     */
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY) {
        float angle1 = (float) Math.atan2((fY - nfY), (fX - nfX));
        float angle2 = (float) Math.atan2((sY - nfY), (sX - nfX));
        float angle = ((float) Math.toDegrees(angle2 - angle1)) % 360;
        return angle;
    }

    /**
     * Shows or hides both handles and the selection frame together; selectView's visibility is
     * what enables dragging in onTouchEvent.
     */
    public void showOptView(boolean isShow) {
        setViewVisible(pullLeft, isShow);
        setViewVisible(pullRight, isShow);
        setViewVisible(selectView, isShow);
    }

    public void setImageContent(Bitmap bitmap) {
        tvContent.setImageBitmap(bitmap);
    }

    public void updateImageContent() {
        // Image paths in uiImageData are relative to the project folder; Glide loads the file
        // asynchronously into the image view.
        File file = new File(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + uiImageData.mImagePath);
        // 展示图片
        Glide.with(this).load(file).into(tvContent);
    }

    public void setImageContent(String path){
        File file = new File(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + path);
        // 展示图片
        Glide.with(this).load(file).into(tvContent);
    }

    /**
     * Returns the requested flag, not the view's state; a null view is ignored, and hiding uses
     * GONE, so the view takes no space.
     */
    public static boolean setViewVisible(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        return visible;
    }

    /**
     * While selected, asks the parent chain not to intercept, so a scrolling container does not
     * take over the drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.selectView.getVisibility() == VISIBLE)
            this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
