/*
 * A draggable, resizable image overlay, positioned inside a RelativeLayout parent purely through
 * its margins. init must run first: it binds the close button, resize handle, background and image
 * child views and creates the gesture detectors that onTouchEvent feeds. A long press enables
 * dragging, a pinch resizes symmetrically around the centre, and the handle resizes from the
 * bottom-right corner. Each gesture writes position and size back into the shared uiImageData, and
 * when the gesture ends the image is reloaded from the project folder. updateImageContent performs
 * the reverse step, rebuilding the margins from that stored data.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIImageData;
import com.mirovia.videoprocess.R;

import java.io.File;
import java.lang.reflect.Field;

public class UIShowImage extends ConstraintLayout {

    /**
     * The view's x/y and the finger's raw screen position, captured on ACTION_DOWN. Dragging adds
     * the finger offset since then to the starting x/y, and a tap is detected by comparing against
     * the raw values.
     */
    float mOriginalX;
    float mOriginalY;
    float mOriginalRawX;
    float mOriginalRawY;
    float defaultAngle = 0.0f;
    float oldDist;
    float scale;

    private GestureDetectorCompat mGestureDetectorCompat;
    /**
     * Set by the long-press callback and cleared on ACTION_UP. ACTION_MOVE events move the view
     * only while this is true.
     */
    private boolean bLongPress = false;

    private ScaleGestureDetector mScaleDetector;
    private OnContentClickListener onCloseListener;
    OnContentClickListener onContentClickListener;
    /**
     * The handle's last raw touch point, refreshed on every move, so each ACTION_MOVE applies only
     * the movement since the previous event.
     */
    private float oldRawX, oldRawY;

    private float py, px;
    private float ph, pw;
    private float bgOX, bgOY;

    private boolean bMaxium = false;
    private ImageView tvContent;
    private View closeView, pullView;
    private View bgView;


    public UIShowImage(Context context) {
        this(context, null);
    }

    public UIShowImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIShowImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public UIImageData uiImageData;


    /**
     * Must be called after the child views exist, because the findViewById results are used
     * without null checks. It also must precede any touch event, since onTouchEvent dereferences
     * both detectors created here.
     */
    public void init(UIImageData uiImageData) {
        closeView = findViewById(R.id.imageEditorclose);
        pullView = findViewById(R.id.imageEditorpull);
        bgView = findViewById(R.id.imageEditor);

        tvContent = findViewById(R.id.imageEditorContent);
        closeView.setOnClickListener(view -> {
                    if (onCloseListener != null) {
                        onCloseListener.onClick(UIShowImage.this, UIShowImage.this.tvContent);
                    }
                }
        );
        this.uiImageData = uiImageData;
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        mGestureDetectorCompat = new GestureDetectorCompat(getContext(), new MyGenstureListener());
        try {
            // allow scaling to start even when the fingers are close together
            Field minSpanField = mScaleDetector.getClass().getDeclaredField("mMinSpan");
            minSpanField.setAccessible(true);
            minSpanField.set(mScaleDetector, 0);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        setPullIconView(pullView);

    }


    public void setOnCloseListener(OnContentClickListener onContentClickListener) {
        this.onCloseListener = onContentClickListener;
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }


    /**
     * Only long press is handled: it vibrates for 100 ms and arms dragging for the rest of the
     * touch sequence.
     */
    private class MyGenstureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public void onLongPress(MotionEvent e) {
            bLongPress = true;

            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }
    }


    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();


            // The span change is doubled because it is split between the left and right margins.
            // Multiplying by mRatio keeps height equal to width times mRatio.
            float dx = (detector.getCurrentSpanX() - detector.getPreviousSpanX()) * 2;
            float dy = dx * uiImageData.mRatio;
            // This keeps the width at 100 px or more. For example, with a parent width of 1000,
            // margins of 400+400 and dx=-80, the sum becomes 960, which exceeds 900. So dx becomes
            // (800-1000+100)/2 = -50 and the margins end at 450 each, leaving a width of 100.
            if ((layoutParams.leftMargin + layoutParams.rightMargin) - dx * 2 > ((RelativeLayout) getParent()).getWidth() - 100) {
                System.out.println("dfffff:");
                dx = ((layoutParams.leftMargin + layoutParams.rightMargin) - ((RelativeLayout) getParent()).getWidth() + 100) / 2;
                dy = dx * uiImageData.mRatio;
            }

            layoutParams.leftMargin -= dx;
            layoutParams.rightMargin -= dx;
            layoutParams.topMargin -= dy;
            layoutParams.bottomMargin -= dy;

            setLayoutParams(layoutParams);

            uiImageData.mShowWidth = ((RelativeLayout) getParent()).getWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
            uiImageData.mShowHeight = ((RelativeLayout) getParent()).getHeight() - layoutParams.topMargin - layoutParams.bottomMargin;

            // Integer rounding of the margins can drift the height away from width*mRatio. dh2 is
            // that error, and it is split between the top and bottom margins so the view stays
            // vertically centred.
            int dh2 = (int) (uiImageData.mShowHeight - uiImageData.mShowWidth * uiImageData.mRatio);
            layoutParams.topMargin += dh2 / 2;
            layoutParams.bottomMargin += dh2 / 2;
            uiImageData.mShowHeight = (int) (uiImageData.mShowWidth * uiImageData.mRatio);
            setLayoutParams(layoutParams);

            // Storing the final margins lets updateImageContent restore the same placement later.
            uiImageData.mPosY = layoutParams.topMargin;

            uiImageData.mPosX = layoutParams.leftMargin;


            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Reloads the bitmap once the pinch ends, so it is decoded for the final size rather
            // than on every step.
            setImageContent(UIShowImage.this.uiImageData.mImagePath);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the switch. getAction() is not masked, so
        // secondary-pointer down/up codes fall to the default branch.
        mScaleDetector.onTouchEvent(event);
        mGestureDetectorCompat.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                changeOriginalTouchParams(event); //更新按下的位置参数
                break;

            case MotionEvent.ACTION_MOVE:
                if (bLongPress) {
                    updateViewPosition(event); //更新View的位置
                }

                break;
            // A tap counts as a content click only if it is shorter than 200 ms, moves less than
            // 10 px on each axis from the down point, and ends inside the image's on-screen
            // rectangle.
            case MotionEvent.ACTION_UP:
                bLongPress = false;
                Rect rect = new Rect();
                this.tvContent.getGlobalVisibleRect(rect);
                if (event.getEventTime() - event.getDownTime() < 200 && Math.abs(event.getRawX() - mOriginalRawX) < 10 && Math.abs(event.getRawY() - mOriginalRawY) < 10 && isInRect(event.getRawX(), event.getRawY(), rect)) {
                    if (onContentClickListener != null) {
                        onContentClickListener.onClick(UIShowImage.this, tvContent);
                    }
                }

                break;
            default:
                break;
        }
        // Returning true consumes the whole stream; otherwise the ACTION_MOVE and ACTION_UP events
        // would not arrive here.
        return true;
    }

    /**
     * All four edges are inclusive, unlike Rect.contains, which excludes the right and bottom
     * edges.
     */
    public static boolean isInRect(float x, float y, Rect rect) {
        if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
            return true;
        }
        return false;
    }

    public void updateViewPosition(MotionEvent event) {
        //更新控件位置参数


        float tx = mOriginalX + event.getRawX() - mOriginalRawX;


        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // Each axis is checked separately, so a move blocked on one axis still applies on the
        // other. With a parent width of 1000, mShowWidth 400 and a view width of 400, x is
        // accepted only strictly between -200 and 800.
        if (tx < ((RelativeLayout) getParent()).getWidth() - uiImageData.mShowWidth / 2 && tx > -getWidth() + uiImageData.mShowWidth / 2) {
            setX(tx);
            layoutParams.leftMargin = (int) tx;
            // The right margin is rederived so that parent width minus both margins still equals
            // the view's width after the shift.
            layoutParams.rightMargin = ((RelativeLayout) getParent()).getWidth() - layoutParams.leftMargin - getWidth();
            uiImageData.mPosX = tx;
        }

        float ty = mOriginalY + event.getRawY() - mOriginalRawY;
        if (ty < ((RelativeLayout) getParent()).getHeight() - uiImageData.mShowHeight / 2 && ty > -getHeight() + uiImageData.mShowHeight / 2) {
            setY(ty);
            layoutParams.topMargin = (int) ty;
            layoutParams.bottomMargin = ((RelativeLayout) getParent()).getHeight() - layoutParams.topMargin - getHeight();
            uiImageData.mPosY = ty;
        }

        //刷新
        setLayoutParams(layoutParams);
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        this.mOriginalX = getX();
        this.mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }

    /**
     * 显示控件
     */
    public void show() {
        ViewGroup.LayoutParams layoutParams = tvContent.getLayoutParams();
        // The image is stretched to fill this layout, and bringToFront then draws the overlay
        // above its siblings.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        tvContent.setLayoutParams(layoutParams);
        setVisibility(View.VISIBLE);
        bringToFront();
    }

    public void hide() {
        setVisibility(View.GONE);
    }


    /**
     * Resizing from this handle keeps the left and top margins fixed. Dragging right by dx shrinks
     * the right margin and grows the width, and the bottom margin is then corrected so the height
     * follows the aspect ratio.
     */
    public void setPullIconView(View textView) {
        textView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = motionEvent.getRawX();
                    oldRawY = motionEvent.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    float rawX = motionEvent.getRawX();
                    float rawY = motionEvent.getRawY();
                    float dx = rawX - oldRawX;
                    MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
                    // The same 100 px minimum width as pinch scaling, but here the whole excess is
                    // taken from the right margin alone.
                    if ((layoutParams.leftMargin + layoutParams.rightMargin) - dx > ((RelativeLayout) getParent()).getWidth() - 100) {
                        System.out.println("dfffff:");
                        dx = (layoutParams.leftMargin + layoutParams.rightMargin) - ((RelativeLayout) getParent()).getWidth() + 100;
                    }


                    layoutParams.rightMargin -= dx;
                    layoutParams.bottomMargin -= dx;
                    setLayoutParams(layoutParams);


                    uiImageData.mShowWidth = ((RelativeLayout) getParent()).getWidth() - layoutParams.leftMargin - layoutParams.rightMargin;
                    uiImageData.mShowHeight = ((RelativeLayout) getParent()).getHeight() - layoutParams.topMargin - layoutParams.bottomMargin;

                    // keep the height matched to the image's aspect ratio
                    int dh = (int) (uiImageData.mShowHeight - uiImageData.mShowWidth * uiImageData.mRatio);
                    // The bottom edge absorbs the whole height correction, so the top-left corner
                    // stays where it is.
                    layoutParams.bottomMargin += dh;
                    uiImageData.mShowHeight = (int) (uiImageData.mShowWidth * uiImageData.mRatio);
                    setLayoutParams(layoutParams);


                    oldRawY = rawY;
                    oldRawX = rawX;
                    break;

                case MotionEvent.ACTION_UP:
                    // As with pinch scaling, the image is reloaded only on release.
                    setImageContent(this.uiImageData.mImagePath);
                    break;
            }
            return true;
        });
    }

    public void setImageViewMaxium(boolean maxium) {
        // Zeroes the image's own margins and hides both the close and resize controls. Passing
        // false only clears the flag and leaves margins and visibility unchanged.
        if (maxium) {
            MarginLayoutParams marginvalue = (MarginLayoutParams) tvContent.getLayoutParams();
            marginvalue.topMargin = 0;
            marginvalue.bottomMargin = 0;
            marginvalue.leftMargin = 0;
            marginvalue.rightMargin = 0;
            closeView.setVisibility(View.INVISIBLE);
            pullView.setVisibility(View.INVISIBLE);
            bMaxium = true;
        } else {
            bMaxium = false;
        }

    }

    //缩放大小
    private void zoom(float dist) {
        if (dist < 0.8)
            return;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = (int) (layoutParams.width * dist);

        if (tvContent == null || uiImageData.mRatio <= 0) {
            layoutParams.height = (int) (layoutParams.width * dist);
        } else {
            layoutParams.height = (int) (layoutParams.width * uiImageData.mRatio);
        }

        //记录当前内容的宽高
        uiImageData.mShowWidth = layoutParams.width;
        uiImageData.mShowHeight = layoutParams.height;

        setLayoutParams(layoutParams);
    }

    /**
     * Converts dp to pixels using the display density, rounding to the nearest whole pixel.
     */
    public static int dp2px(Context context, float f) {
        return Math.round(f * context.getResources().getDisplayMetrics().density);
    }


    /**
     * 计算两个手指间的距离
     *
     * @param x 横坐标
     * @param y 纵坐标
     * @return float
     */
    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }


    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY) {
        float angle1 = (float) Math.atan2((fY - nfY), (fX - nfX));
        float angle2 = (float) Math.atan2((sY - nfY), (sX - nfX));

        return ((float) Math.toDegrees(angle2 - angle1)) % 360;
    }


    /**
     * 显示隐藏拉伸等选项
     *
     * @param ref
     */
    public void showOptView(boolean ref) {
        setViewVisible(pullView, ref);
        setViewVisible(bgView, ref);
    }

    public void setImageContent(String path) {
        // The path is resolved relative to the current project directory held by
        // ProjectDataManagement.
        File file = new File(ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + path);

        // Glide loads into tvContent and sizes the decode to that view, which is why callers
        // reload after every resize.
        Glide.with(this)
                .asBitmap()
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

//        不用memory 缓存
//        disk缓存策略NONE表示不作磁盘的缓存

                .into(tvContent); //最终图像显示控件

    }


    /**
     * The inverse of the gestures: the margins are computed so that the parent size minus the
     * margins equals the stored mShowWidth and mShowHeight at the stored position.
     */
    public void updateImageContent() {

        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = (int) uiImageData.mPosX;
        layoutParams.topMargin = (int) uiImageData.mPosY;
        layoutParams.rightMargin = ((View) getParent()).getWidth() - layoutParams.leftMargin - uiImageData.mShowWidth;
        layoutParams.bottomMargin = ((View) getParent()).getHeight() - layoutParams.topMargin - uiImageData.mShowHeight;
        setLayoutParams(layoutParams);

        System.out.println("updateImageContent:::" + uiImageData.mShowWidth + "::" + uiImageData.mShowHeight);
        // The reload runs 50 ms after the new layout params are set, rather than immediately.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setImageContent(UIShowImage.this.uiImageData.mImagePath);
            }
        }, 50);

    }


    public void setImageContent(Bitmap bitmap) {
        tvContent.setImageBitmap(bitmap);
    }

    //控件可视属性快速设置
    public static boolean setViewVisible(View v, boolean refresh) {
        if (v != null) {
            if (refresh) {
                if (v.getVisibility() != View.VISIBLE)
                    v.setVisibility(View.VISIBLE);
            } else {
                if (v.getVisibility() != View.INVISIBLE)
                    v.setVisibility(View.INVISIBLE);
            }
        }
        return refresh;
    }

    /**
     * Shared by both the close button and content taps; it receives this overlay and its image
     * view.
     */
    public interface OnContentClickListener {
        void onClick(UIShowImage dragTextViewLayout, ImageView imageContent);
    }

}
