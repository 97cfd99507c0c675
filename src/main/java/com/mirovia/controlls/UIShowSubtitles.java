/*
 * A subtitle box that the user can drag, pinch-resize or resize from a handle inside a
 * RelativeLayout parent. The box keeps its geometry, font size and text proportion in a shared
 * UISubttleData. init must run before any touch arrives, because onTouchEvent uses the detectors
 * and text view that init sets up. Every touch goes to the scale and gesture detectors first. A
 * long press then enables dragging, a pinch or a handle drag rewrites layout margins so the height
 * tracks width times mRatio, and a plain tap on the text fires the content listener.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.mirovia.uidata.UISubttleData;
import com.mirovia.videoprocess.R;

import java.lang.reflect.Field;

public class UIShowSubtitles extends ConstraintLayout {

    private View closeView;
    private View pullView;

    private OnContentClickListener onCloseListener;

    /**
     * Snapshot taken on ACTION_DOWN: the view's X/Y and the finger's raw screen position, so a
     * drag offsets from the gesture start rather than accumulating per-move deltas.
     */
    float mOriginalX;
    float mOriginalY;
    float mOriginalRawX;
    float mOriginalRawY;

    float oldDist;

    private float bgOX;
    private float bgOY;
    private float ph;
    private float pw;
    private float px;
    private float py;


    private CustomTextView tvContent;


    /**
     * Last raw finger position seen by the pull handle, updated on every move so each move applies
     * only the increment since the previous event.
     */
    private float oldRawX;
    private float oldRawY;

    private float oldSize;
    private View bgView;



    /**
     * Copied from backColor by setSubtitleContent; null until that runs.
     */
    private String colorBbGgRr;



    /**
     * Shared model that drag, pinch and pull gestures mutate in place (position, size,
     * proportion), so other holders of the same object see the live values.
     */
    UISubttleData uiSubttleData;



    public UIShowSubtitles(Context context) {
        this(context,null);
    }

    public UIShowSubtitles(Context context,  AttributeSet attrs) {
        this(context,attrs,0);
    }

    public UIShowSubtitles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    private GestureDetectorCompat mGestureDetectorCompat;
    String [] splits;






    /**
     * Looks up the child views by id, so the layout must already be inflated into this view. The
     * longest-line length is kept locally only; uiSubttleData.maxLength, which the resize clamps
     * read, is set by updateSubtitleContent.
     */
    public void init(UISubttleData data){

        closeView = findViewById(R.id.iv_close);
        pullView = findViewById(R.id.iv_pull);
        bgView = findViewById(R.id.v_bg);
        tvContent = findViewById(R.id.tv_content);
        uiSubttleData=data;
        closeView.setOnClickListener(v -> {

            if (onCloseListener != null) {

                onCloseListener.onClick(this,tvContent);
            }
        });
        mScaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener());
        mGestureDetectorCompat = new GestureDetectorCompat(this.getContext(),new MyGenstureListener());

        // Allow the scale detector to react to small finger spans
        Field field = null;
        try {
            // The private field is located reflectively; if it is absent a stack trace is printed
            // and the detector keeps its default minimum span.
            field = mScaleDetector.getClass().getDeclaredField("mMinSpan");
            field.setAccessible(true);
            field.set(mScaleDetector, 0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        setPullIconView(pullView);

        // Splits on LF or CRLF, for example "ab\r\ncde" gives ["ab", "cde"] and maxLength 3.
        splits = data.text.split("\\r?\\n");

        maxLength = 0;
        for(int i=0;i<splits.length;i++){
            if(splits[i].length()>maxLength){
                maxLength=splits[i].length();
            }
        }

    }

    public void setOnCloseListener(OnContentClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    OnContentClickListener onContentClickListener;

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    float scale;

    public interface OnContentClickListener {
        void onClick(UIShowSubtitles contentView, TextView tvContent);

    }

    int maxLength = 0;

    private boolean bLongPress = false;

    private boolean bScaled = false;


    /**
     * Inclusive on all four edges, so a point exactly on the border counts as inside.
     */
    public static boolean isInRect(float x, float y, Rect rect) {
        //判断点是否在矩形范围内
        return x >= rect.left
                && x <= rect.right
                && y >= rect.top
                && y <= rect.bottom;
    }

    float defaultAngle=0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see the event before the switch, so a long press detected here sets
        // bLongPress in time for the ACTION_MOVE branch below.
        mScaleDetector.onTouchEvent(event);
        mGestureDetectorCompat.onTouchEvent(event);


        int eventaction = event.getAction();
        switch (eventaction) {
            case MotionEvent.ACTION_DOWN:
                changeOriginalTouchParams(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if(bLongPress) {

                    updateViewPosition(event);
                }

                break;
            case MotionEvent.ACTION_UP:
                // Captured before the flags are reset, so lifting the finger after a drag or pinch
                // is not reported as a content click.
                boolean wasDragged = bLongPress || bScaled;
                bLongPress = false;
                bScaled = false;
                Rect rightViewRect = new Rect();
                // Global visible rect is in screen coordinates, matching getRawX/getRawY.
                tvContent.getGlobalVisibleRect(rightViewRect);
                if (onContentClickListener!=null && !wasDragged
                        && isInRect(event.getRawX(), event.getRawY(), rightViewRect)) {
                    onContentClickListener.onClick(this,tvContent);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                bLongPress = false;
                bScaled = false;
                break;
        }
        // Always consumes the event; returning false on DOWN would stop MOVE and UP from reaching
        // this view.
        return true;
    }
    public void updateViewPosition(MotionEvent event) {
        // New X is the start X plus the finger's raw travel. For example, start 100 with the
        // finger at 300 moved to 350 gives 150. It is applied only while less than half the box
        // width hangs outside the parent, and the parent is cast to RelativeLayout.
        float x = mOriginalX + event.getRawX() - mOriginalRawX;

        if( x<((RelativeLayout)this.getParent()).getWidth() - this.getWidth()/2
                && x> -this.getWidth()/2) {
            this.setX(x);
            uiSubttleData.posX=x;
        }

        // Y is checked independently, so one axis can stop at its limit while the other keeps
        // following the finger.
        float y = mOriginalY +  event.getRawY() - mOriginalRawY;
        if( y< ((RelativeLayout)this.getParent()).getHeight() - this.getHeight()/2 &&
                y> -this.getHeight()/2) {
            this.setY(y);
            uiSubttleData.posY=y;
        }




    }

    /**
     * Records the view position and the raw touch coordinates at the start of a gesture
     * @param event
     */
    private void changeOriginalTouchParams(MotionEvent event){
        mOriginalX = this.getX();
        mOriginalY = this.getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }

    public String getColorBbGgRr() {
        return colorBbGgRr;
    }

    public float getTextSize(){
        return tvContent.getTextSize();
    }

    public String getContent(){
        return tvContent.getText().toString();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised fontColor string. Size
     * is applied in raw pixels, and bringToFront raises the box above its siblings.
     */
    public void setSubtitleContent(){

        colorBbGgRr=uiSubttleData.backColor;
        tvContent.setText(uiSubttleData.text);
        tvContent.setTextColor(Color.parseColor(uiSubttleData.fontColor));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiSubttleData.fontSize);
        this.bringToFront();
    }

    public void updateSubtitleContent(){
        // Unlike init, this also stores splits and maxLength into the shared data for the resize
        // clamps.
        splits = uiSubttleData.text.split("\\r?\\n");
        uiSubttleData.splits=splits;
        maxLength = 0;
        for(int i = 0; i< splits.length; i++){
            if(splits[i].length()>maxLength){
                maxLength=splits[i].length();
            }
        }
        uiSubttleData.maxLength=maxLength;
        tvContent.setProportion(uiSubttleData.proportion);

        // The text change is posted to tvContent's queue with a 50 ms delay, so reading getContent
        // right after this call still returns the old text.
        tvContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvContent.updateContent(uiSubttleData.text);
            }
        },50);

    }

    /**
     * INVISIBLE keeps the box's layout space, unlike setViewVisible(false), which uses GONE.
     */
    public void hide(){
        this.setVisibility(INVISIBLE);
    }
    public void show(){
        this.setVisibility(VISIBLE);
    }

    public void setPullIconView(View boxView) {
        // Only the horizontal finger delta resizes, by shifting rightMargin and bottomMargin
        // together, so the top-left corner stays fixed.
        boxView.setOnTouchListener((v,event)->{

            int action = event.getAction();
            switch (action) {
               case MotionEvent.ACTION_DOWN:
                   oldRawX=event.getRawX();
                   oldRawY=event.getRawY();
                   break;
               case MotionEvent.ACTION_MOVE:

                   float nowX = event.getRawX();
                   float nowY = event.getRawY();

                   float deltaX = nowX - oldRawX;

                   ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) this.getLayoutParams();

                   // Taken when the horizontal margins would leave less than maxLength*15 px of
                   // parent width; deltaX is then recomputed from that overshoot.
                   if(layoutParams.leftMargin+layoutParams.rightMargin-deltaX>((RelativeLayout)this.getParent()).getWidth() -
                           uiSubttleData.maxLength*15){

                       System.out.println("dfffff:");
                       deltaX=((layoutParams.leftMargin+layoutParams.rightMargin-deltaX -
                               ((RelativeLayout)this.getParent()).getWidth())+uiSubttleData.maxLength*15
                       );
                   }
                   layoutParams.rightMargin -= (deltaX);
                   layoutParams.bottomMargin -= (deltaX);

                   this.setLayoutParams(layoutParams);

                   // getWidth and getHeight report the last completed layout, not the params just
                   // set, so these values lag the margin change by one layout pass.
                   uiSubttleData.mShowWidth = this.getWidth();
                   uiSubttleData.mShowHeight = this.getHeight();

                   // The height is corrected toward width*mRatio. For example, width 400, ratio
                   // 0.5 and height 220 give a difference of 20, and bottomMargin grows by 20 to
                   // target height 200.
                   int differentHeight=(int) (uiSubttleData.mShowHeight -
                           uiSubttleData.mShowWidth*uiSubttleData.mRatio);

                                          layoutParams.bottomMargin += differentHeight;
                   uiSubttleData.mShowHeight = (int) (uiSubttleData.mShowWidth*uiSubttleData.mRatio);
                   this.setLayoutParams(layoutParams);

                   System.out.println (" uiSubttleData.mShowWidth::" + uiSubttleData.mShowWidth+ "::" + uiSubttleData.mShowHeight);

                   oldRawY = nowY;
                   oldRawX = nowX;

                   // The text is refit to the new box, and the resulting proportion is written
                   // back so updateSubtitleContent can reapply it.
                   tvContent.setTextAutoSize(uiSubttleData.text);

                   uiSubttleData.proportion=tvContent.getProportion();

                    System.out.println("uiSubttleData.fontSize" + uiSubttleData.fontSize);

                   break;
            }

            return true;
        });


    }

    private class MyGenstureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public void onLongPress(MotionEvent e) {
            // Arms dragging for the rest of this touch stream; onTouchEvent clears it on UP or
            // CANCEL.
            bLongPress = true;
            Vibrator vv = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vv.vibrate(100);
        }
    }

    private ScaleGestureDetector mScaleDetector;


    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {

            bScaled = true;
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) UIShowSubtitles.this.getLayoutParams();

            // Span change is doubled and taken off both horizontal margins, so width changes by
            // four times the finger span change. For example, a span going from 200 to 210 gives
            // deltaX 20 and width +40.
            float deltaX = (scaleGestureDetector.getCurrentSpanX()
                    -scaleGestureDetector.getPreviousSpanX())*2;
            float deltaY = deltaX * uiSubttleData.mRatio;

            // deltaX*2 accounts for both sides; after clamping the overshoot is halved back into a
            // per-side delta.
            if(layoutParams.leftMargin+layoutParams.rightMargin-deltaX*2>((RelativeLayout)UIShowSubtitles.this.getParent()).getWidth() -
                    uiSubttleData.maxLength*15){

                deltaX=((layoutParams.leftMargin+layoutParams.rightMargin-deltaX*2 -
                        ((RelativeLayout)UIShowSubtitles.this.getParent()).getWidth())+uiSubttleData.maxLength*15)/2;
                deltaY=deltaX * uiSubttleData.mRatio;
            }
            layoutParams.leftMargin -= (deltaX);
            layoutParams.rightMargin -= (deltaX);
            layoutParams.topMargin -= (deltaY);
            layoutParams.bottomMargin -= (deltaY);

            UIShowSubtitles.this.setLayoutParams(layoutParams);

            uiSubttleData.mShowWidth = UIShowSubtitles.this.getWidth();
            uiSubttleData.mShowHeight = UIShowSubtitles.this.getHeight();

            int differentHeight=(int) (uiSubttleData.mShowHeight -
                    uiSubttleData.mShowWidth*uiSubttleData.mRatio);
            // The height correction is split between top and bottom so the box stays vertically
            // centred; integer division drops an odd pixel, for example 21 gives 10 each.
            layoutParams.topMargin += differentHeight/2;
            layoutParams.bottomMargin += differentHeight/2;
            uiSubttleData.mShowHeight = (int) (uiSubttleData.mShowWidth*uiSubttleData.mRatio);
            UIShowSubtitles.this.setLayoutParams(layoutParams);

            uiSubttleData.posY=UIShowSubtitles.this.getY();
            uiSubttleData.posX=UIShowSubtitles.this.getX();

            tvContent.setTextAutoSize(uiSubttleData.text);

            uiSubttleData.proportion=tvContent.getProportion();


            System.out.println("uiSubttleData.fontSize" + uiSubttleData.fontSize);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Returning true lets the detector go on to deliver onScale calls for this gesture.
            return true;
        }
    }


    /**
     * Steps fontSize by one per call: a ratio above 1 grows it, below 1 shrinks it, and exactly 1
     * leaves it. setTextSize(float) here uses sp, whereas setSubtitleContent uses px.
     */
    private void zoom( float newDist) {
        System.out.println("当前字幕大小为：" + oldSize + "::"+  newDist);
        if ( newDist > 1) {
            uiSubttleData.fontSize++;
            tvContent.setTextSize(uiSubttleData.fontSize);

        } else  if ( newDist < 1) {
            uiSubttleData.fontSize--;
            tvContent.setTextSize(uiSubttleData.fontSize);
        }

        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) this.getLayoutParams();

    }

    /**
     * 两点间的距离
     * @param x
     * @param y
     * @return
     */
    private float spacing (float x, float y) {
        // Length of the vector (x, y); for example (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle at (nfX, nfY) from the first point to the second, in degrees. Java's % keeps the sign,
     * so the result lies in (-360, 360). For example, (1,0), (0,1) around (0,0) gives 90.
     */
    private float angleBetweenLines (float fX, float fY, float sX, float sY, float nfX, float nfY)
    {
        float angle1 = (float) Math.atan2(fY - nfY, fX - nfX);


        float angle2 = (float) Math.atan2(sY - nfY, sX - nfX);


        float angle = ((float)Math.toDegrees(angle2 - angle1)) % 360;


        return angle;
    }

    /**
     * Toggles only the resize handle and background; the close button is left as is.
     */
    public void showOptView(boolean bShow) {
        setViewVisible(pullView, bShow);
        setViewVisible(bgView, bShow);

    }


    /**
     * Sets visibility only when it differs. Hidden means GONE, which removes the view from layout.
     * The requested flag is returned even when view is null.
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
}
