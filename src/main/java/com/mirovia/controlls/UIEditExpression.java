/*
 * Shows one expression image as a draggable, resizable block on a multi-row timeline, keeping its
 * pixel position in step with the start and end times in UIExpressionData. The X position maps to
 * time through sper (pixels per second), with offsetValue pixels of handle padding on each side
 * left out of the time span. init must run after the child views exist; it reads the row and slot
 * from UILayoutLineManagement and wires the two edge handles. While selectView is visible,
 * dragging moves the block sideways and between rows, and the handles change one edge each. On
 * release, a span that the row manager's isInPushed check flags is snapped back; otherwise the new
 * times and row are committed to the manager.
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
import com.mirovia.uidata.UIExpressionData;
import com.mirovia.uidata.UILayoutLineManagement;
import com.mirovia.uidata.UILayoutSpace;
import com.mirovia.videoprocess.R;

import java.io.File;

public class UIEditExpression extends ConstraintLayout {

    UIExpressionData uiExpressionData;
    private View bgView;
    private ImageView tvContent;
    private View pullLeft;
    private View pullRight;
    /**
     * Row the block sits on now. It changes during a vertical drag and is reset to PushedIndex[0]
     * when a drop is reverted.
     */
    private int mTopIndex;//上下锁定在第几个位置上

    private View selectView;
    /**
     * Pixels per second of timeline. For example, with 100 pixels per second, 250 px of width
     * stands for 2.5 s.
     */
    private float sper = 100; //每秒多少个像素
    /**
     * Pixels of padding at each end of the block. These are not counted as clip time, so the time
     * span is width - 2 * offsetValue.
     */
    private int offsetValue = 0;
    /**
     * Two entries: [0] is the committed row and [1] is the slot within that row, as used by
     * getPushedUILayoutSpace and deleteUILayoutSpace.
     */
    private int[] PushedIndex;
    private boolean bMove = false;

    private boolean bMaxium = false;//预览最大化
    private float mImageHeightToWidthRatio = 1.0f;

    private UILayoutSpace uiLayoutSpace;

    public UIEditExpression(Context context) {
        this(context, null);
    }

    public UIEditExpression(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        //这里注意注意，并不是没用上就不能删除。删除后将报错。
    }

    public UIEditExpression(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }


    /**
     * Must be called after the layout's children are inflated, because it looks them up by id.
     * Before this call, touch handling would fail on a null selectView.
     */
    public void init(UIExpressionData uiExpressionData, int widthPerSecond, int offset) {
        pullLeft = findViewById(R.id.pullLeft);
        pullRight = findViewById(R.id.pullRight);

        bgView = findViewById(R.id.v_bg);
        tvContent = (ImageView) findViewById(R.id.imageEditorContent);
        selectView = findViewById(R.id.selectView);

        this.uiExpressionData = uiExpressionData;
        this.sper = widthPerSecond;
        this.offsetValue = offset;

        PushedIndex = UILayoutLineManagement.INSTANCE.getPushedIndex(this.uiExpressionData.uuid);
        mTopIndex = PushedIndex[0];
        // Pixel range record for this block in the row manager. The handlers below keep its left
        // and right in step with the times. It may be null, which every write checks for.
        uiLayoutSpace = UILayoutLineManagement.INSTANCE.getPushedUILayoutSpace(PushedIndex[0],PushedIndex[1]);

        setPullRightView(pullRight);
        setPullLeftView(pullLeft);


    }

    public void deleteLayoutLineInfo() {
        // Removes the entry using the current row together with the committed slot.
        UILayoutLineManagement.INSTANCE.deleteUILayoutSpace(mTopIndex, PushedIndex[1]);
    }

    private OnContentClickListener onCloseListener;

    public void setOnCloseListener(OnContentClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    OnContentClickListener onContentClickListener;

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }


    public interface OnContentClickListener {
        void onClick(UIEditExpression textViewEx, ImageView tvContent);
    }


    /**
     * Edges count as inside, since all four comparisons are inclusive.
     */
    public static boolean isInRect(float x, float y, Rect rect) {
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    float mOriginalX, mOriginalY, mOriginalRawX, mOriginalRawY;


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                if (selectView.getVisibility() == View.VISIBLE) {
                    // Stores the starting view and finger positions only when the block is
                    // selected, because the MOVE branch also ignores unselected blocks.
                    changeOriginalTouchParams(event);
                }
                break;

            case MotionEvent.ACTION_UP:

                // bMove is set only by a MOVE on a selected block, so a plain tap skips straight
                // to the click callback.
                if (bMove) {
                    bMove = false;
                    // Time span edges in parent pixels with the handle padding removed.
                    int left = (int) (this.getX() + offsetValue); //左边就可以了
                    int right = (int) (this.getX() + this.getWidth() - offsetValue); //右边就可以了
                    boolean binPushed = UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex, left, right, uiExpressionData.uuid);
                    if (binPushed) {
                        // Reverts to the last committed position: startTime 2000 ms at 100 px/s
                        // with 20 px padding gives X = 200 - 20 = 180. The row is restored as
                        // well.
                        setX((uiExpressionData.startTime * sper / 1000) - offsetValue);
                        int top = UILayoutLineManagement.INSTANCE.getTopHeight(PushedIndex[0]);
                        // The cast assumes the parent is a RelativeLayout. Other parents would
                        // throw ClassCastException here and in the row-change code.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                        layoutParams.topMargin = top;
                        setLayoutParams(layoutParams);
                        mTopIndex = PushedIndex[0];
                    } else {
                        {
                            //设置值
                            uiExpressionData.startTime = (int) (((this.getX() + offsetValue) / sper) * 1000);  //修正左边的值
                            uiExpressionData.endTime = (int) (uiExpressionData.startTime + ((this.getWidth() - offsetValue * 2) / sper) * 1000);//修正右边的值
                        }

                        //设置值
                        if (uiLayoutSpace != null) {
                            // Converts back to pixels without padding. With the example above, the
                            // right edge is 500 and the left edge is 200.
                            uiLayoutSpace.right = (int) (uiExpressionData.endTime * sper / 1000);
                            uiLayoutSpace.left = (int) (uiExpressionData.startTime * sper / 1000);
                        }
                        uiLayoutSpace = UILayoutLineManagement.INSTANCE.modifyPushedIndex(uiExpressionData.uuid, mTopIndex);

                        // Records the new row. The slot is the last index of that row's
                        // mBlankSpace list after modifyPushedIndex has run.
                        PushedIndex = new int[2];
                        PushedIndex[0] = mTopIndex;
                        PushedIndex[1] = UILayoutLineManagement.INSTANCE.mUILayoutLines.get(mTopIndex).mBlankSpace.size() - 1;
                        //移动完成更新一次信息
                    }
                }
                // Called on every release, whether or not the block was dragged.
                if (onContentClickListener != null) {
                    onContentClickListener.onClick(this, tvContent);
                }
                break;


            case MotionEvent.ACTION_MOVE:

                if (selectView.getVisibility() != VISIBLE)
                    break;

                // Uses raw screen coordinates, because the view moves under the finger and
                // view-relative event coordinates would shift with it.
                setX(mOriginalX + event.getRawX() - mOriginalRawX);

                // Moving down by more than half the current row height steps one row down, unless
                // this is already the last row. The Y reference is then reset, so each further
                // half-row of movement is measured from here.
                if ((event.getRawY() - mOriginalRawY) > UILayoutLineManagement.INSTANCE.getIndexHeight(mTopIndex) / 2) { //所在行高度的一半：向下拉动
                    System.out.println("当前索引：" + mTopIndex);
                    if (mTopIndex < (UILayoutLineManagement.INSTANCE.mUILayoutLines.size() - 1)) {
                        mTopIndex++;
                        int top = UILayoutLineManagement.INSTANCE.getTopHeight(mTopIndex);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                        layoutParams.topMargin = top;
                        setLayoutParams(layoutParams);
                        System.out.println("执行一次加操作：" + mTopIndex);
                    }
                    mOriginalRawY = event.getRawY();
                    mOriginalY = getY();
                } else if ((event.getRawY() - mOriginalRawY < 0) && (Math.abs(event.getRawY() - mOriginalRawY) > UILayoutLineManagement.INSTANCE.getIndexHeight(mTopIndex) / 2)) {

                    if (mTopIndex > 0) {
                        mTopIndex--;
                        int top = UILayoutLineManagement.INSTANCE.getTopHeight(mTopIndex);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                        layoutParams.topMargin = top;
                        setLayoutParams(layoutParams);
                        System.out.println("表情执行一次剪操作：" + mTopIndex);
                    }
                    mOriginalRawY = event.getRawY();
                    mOriginalY = getY();

                }
                bMove = true;

                break;
        }
        // Always consumes the event, so this view receives the rest of the gesture.
        return true;
    }

    /**
     * Moves the block by the finger's raw X offset since the last recorded touch start, and
     * rewrites both times. It does no row or overlap check.
     */
    public void updateViewPosition(MotionEvent event) {
        float test = mOriginalX + event.getRawX() - mOriginalRawX;
        {
            setX(test);
            //设置值
            uiExpressionData.startTime = (int) (((test + offsetValue) / sper) * 1000);  //修正左边的值
            uiExpressionData.endTime = (int) (uiExpressionData.startTime + ((this.getWidth() - offsetValue * 2) / sper) * 1000); //修正右边的值
        }


    }


    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }


    /**
     * Stretches the image to fill the block, shows it, and brings it to the front so it draws
     * above its siblings.
     */
    public void show() {

        ViewGroup.LayoutParams linearParams = tvContent.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;// 控件的宽铺满父布局
        linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;// 控件的高铺满父布局
        tvContent.setLayoutParams(linearParams);
        this.setVisibility(VISIBLE);
        this.bringToFront();
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    float oldDist;
    /**
     * Shared by both handles. Each handle's ACTION_DOWN resets it, so the two gestures do not mix.
     */
    private float oldRawX;

    public void setPullRightView(View v) {

        v.setOnTouchListener((v1, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:

                    // oldRawX moves forward only when a change is applied. A blocked move
                    // therefore keeps adding to dx until it is allowed.
                    float dx = event.getRawX() - oldRawX;

                    //重新确定右边的时间
                    if (dx > 0) {
                        //如果视频在右边有了
                        int left = (int) (UIEditExpression.this.getX() + offsetValue); //左边就可以了
                        int right = (int) (UIEditExpression.this.getX() + UIEditExpression.this.getWidth() - offsetValue); //右边就可以了
                        boolean binPushed = UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex, left, right, uiExpressionData.uuid);
                        if (binPushed == false) { //还没有进去碰撞检测范围
                            ViewGroup.LayoutParams layoutParams = getLayoutParams();
                            // Adding the float dx to the int width truncates it toward zero.
                            layoutParams.width += dx;
                            setLayoutParams(layoutParams);
                            oldRawX = event.getRawX();

                            //修正右边的值
                            uiExpressionData.endTime = (int) (uiExpressionData.startTime + ((layoutParams.width - offsetValue * 2) / sper) * 1000);
                            if (uiLayoutSpace != null)
                                uiLayoutSpace.right = (int) (uiExpressionData.endTime * sper / 1000);
                        } else {
                            // A blocked growth step consumes the event without changing the width.
                            return true;
                        }
                    } else {
                        // Shrinking stops once the whole width, padding included, is no longer
                        // above a tenth of a second of pixels. For example, 10 px at 100 px/s.
                        float per = sper / 10; //最小超过1/10秒
                        if (UIEditExpression.this.getWidth() > per) { //如果小于一个单位，就无法在减小了
                            ViewGroup.LayoutParams layoutParams = getLayoutParams();
                            layoutParams.width += dx;
                            setLayoutParams(layoutParams);
                            oldRawX = event.getRawX();

                            //修正右边的值
                            uiExpressionData.endTime = (int) (uiExpressionData.startTime + ((layoutParams.width - offsetValue * 2) / sper) * 1000);
                            if (uiLayoutSpace != null)
                                uiLayoutSpace.right = (int) (uiExpressionData.endTime * sper / 1000);

                        }
                    }
                    break;
            }
            return true;
        });
    }


    public void setPullLeftView(View v) {

        v.setOnTouchListener((v1, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - oldRawX;
                    // Dragging the left handle to the left grows the block. The width rises by
                    // |dx| while X drops by the same amount, so the right edge and endTime stay
                    // put.
                    if (dx < 0) {
                        int left = (int) (UIEditExpression.this.getX() + offsetValue); //左边就可以了
                        int right = (int) (UIEditExpression.this.getX() + UIEditExpression.this.getWidth() - offsetValue); //右边就可以了
                        boolean binPushed = UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex, left, right, uiExpressionData.uuid);
                        if (binPushed == false) {
                            ViewGroup.LayoutParams layoutParams = getLayoutParams();
                            // Both the width change and the X shift use the same truncated dx, so
                            // the right edge does not drift.
                            layoutParams.width -= (int) dx;
                            setLayoutParams(layoutParams);
                            setX(getX() + (int) dx);


                            //修正左边的值
                            uiExpressionData.startTime = (int) (((UIEditExpression.this.getX() + offsetValue) / sper) * 1000);
                            oldRawX = event.getRawX();
                            if (uiLayoutSpace != null)
                                uiLayoutSpace.left = (int) (uiExpressionData.startTime * sper / 1000);
                        }
                    } else {
                        // Same minimum-width rule as the right handle, applied when the left edge
                        // moves right.
                        float per = sper / 10; //最小超过1/10秒
                        if (UIEditExpression.this.getWidth() > per) { //如果小于一个单位，就无法在减小了
                            ViewGroup.LayoutParams layoutParams = getLayoutParams();
                            layoutParams.width -= (int) dx;
                            setLayoutParams(layoutParams);
                            setX(getX() + (int) dx);

                            //修正左边的值
                            uiExpressionData.startTime = (int) (((UIEditExpression.this.getX() + offsetValue) / sper) * 1000);
                            oldRawX = event.getRawX();
                            if (uiLayoutSpace != null)
                                uiLayoutSpace.left = (int) (uiExpressionData.startTime * sper / 1000);
                        }
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * Maximised leaves no margin around the image, otherwise there is a 1 px margin on each side.
     * Either way the image's layout params must be margin-capable.
     */
    public void setImageViewMaxium(boolean bValue) {
        if (bValue) {
            ConstraintLayout.MarginLayoutParams marginParam = (ConstraintLayout.MarginLayoutParams) tvContent.getLayoutParams();
            marginParam.topMargin = 0;
            marginParam.bottomMargin = 0;
            marginParam.leftMargin = 0;
            marginParam.rightMargin = 0;
            bMaxium = true;
        } else {
            ConstraintLayout.MarginLayoutParams marginParam = (ConstraintLayout.MarginLayoutParams) tvContent.getLayoutParams();
            marginParam.topMargin = 1;
            marginParam.bottomMargin = 1;
            marginParam.leftMargin = 1;
            marginParam.rightMargin = 1;
            bMaxium = false;
        }
    }

    public void setmImageHeightToWidthRatio(float mImageHeightToWidthRatio) {
        this.mImageHeightToWidthRatio = mImageHeightToWidthRatio;
    }

    public float getmImageHeightToWidthRatio() {
        return mImageHeightToWidthRatio;
    }

    float scale;
    float defaultAngle = 0;

    /**
     * Multiplies the width by a factor and truncates the result to int. For example, 200 px * 1.25
     * gives 250.
     */
    private void zoom(float dx) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width *= dx;
        setLayoutParams(layoutParams);
    }


    /**
     * Rounds dp times screen density. For example, 10 dp at density 2.75 gives 27.5, which rounds
     * to 28 px.
     */
    public static int dp2px(Context cxt, float dp) {
        final float scale = cxt.getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }

    /**
     * Euclidean length of the vector (x, y).
     */
    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Signed angle in degrees at the pivot (nfX, nfY), from the first point to the second. For
     * example, (1,0) and (0,1) about the origin give 90. Java's % keeps the sign, so the result
     * lies between -360 and 360.
     */
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY) {
        float angle1 = (float) Math.atan2((fY - nfY), (fX - nfX));
        float angle2 = (float) Math.atan2((sY - nfY), (sX - nfX));
        float angle = ((float) Math.toDegrees(angle2 - angle1)) % 360;
        return angle;
    }


    /**
     * Handles and the selection frame are shown or hidden together. selectView's visibility also
     * decides whether the block can be dragged and whether the parent may intercept touches.
     */
    public void showOptView(boolean bShow) {
        setViewVisible(pullLeft, bShow);
        setViewVisible(pullRight, bShow);
        setViewVisible(selectView, bShow);
    }

    public void setImageContent(Bitmap bitmap) {
        this.tvContent.setImageBitmap(bitmap);
    }

    public void setImageContent(String strPath) {
        File myImage = new File(strPath);
        // Glide loads the file into the image view asynchronously.
        Glide.with(this).load(myImage).into(tvContent);
    }

    public void setImageContent(int sourcegifId) {
        Glide.with(this).load(sourcegifId).into(tvContent);
    }

    public void updateExpressContent() {
        // Loads whatever eExpression holds through Glide, in the same way as the path and resource
        // overloads.
        Glide.with(this).load(uiExpressionData.eExpression).into(tvContent);
    }

    /**
     * Ignores a null view and only changes visibility when it differs. Hidden means GONE, so the
     * view takes no layout space. It returns the requested flag, not the previous state.
     */
    public static boolean setViewVisible(View v, boolean visible) {
        if (null != v) {
            if (visible) {
                if (v.getVisibility() != View.VISIBLE) {
                    v.setVisibility(View.VISIBLE);
                }
            } else {
                if (v.getVisibility() != View.GONE) {
                    v.setVisibility(View.GONE);
                }
            }
        }
        return visible;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (selectView.getVisibility() == VISIBLE) {
            // While selected, this asks the ancestors not to intercept for this event, so a
            // scrolling parent cannot take over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

}
