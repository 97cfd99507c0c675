/*
 * Turns a RelativeLayout into a vertical drawer whose top margin moves between three stops given
 * to init: a minimum, a middle and a maximum. Dragging the layout shifts the margin by the
 * finger's vertical movement within those bounds. On release, an animation snaps the margin to the
 * nearest stop. Tapping the pullView child steps through the stops instead. Every position change
 * goes through the layout's MarginLayoutParams, and each animation frame that lands exactly on a
 * stop reports a state code to the listener and swaps the pull icon.
 */
package com.mirovia.controlls.uisliderlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.videoprocess.R;

public class BottomDrawerLayout extends RelativeLayout {
    private TextView pullView;
    private RelativeLayout pullViewRlayout;
    private float oldRawX = 0;
    private float oldRawY = 0;
    private int mMinValue;
    private int mMiddleValue;
    private int mMaxValue;
    /**
     * Stop the drawer was resting at before the last tap that left the minimum or the maximum; a
     * tap at the middle uses it to pick a direction, so taps cycle max, middle, min, middle, max.
     */
    private int mLastVaule;

    public BottomDrawerLayoutStateChange bottomDrawerLayoutStateChange;

    public BottomDrawerLayout(Context context) {
        this(context, null);
    }

    public BottomDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called after the children pullViewRlayout and pullView are inflated and the layout
     * is attached to a parent whose layout params carry margins, because the cast below fails
     * otherwise. The stops are top-margin values, and the code expects minValue ≤ middleValue ≤
     * maxValue.
     */
    public void init(int minValue,int middleValue,int maxValue){
        pullViewRlayout = findViewById(R.id.pullViewRlayout);
        pullView = findViewById(R.id.pullView);
        mMaxValue = maxValue;
        mMinValue = minValue;
        mMiddleValue = middleValue;
        mLastVaule = mMaxValue;
        setPullIconView(BottomDrawerLayout.this);
        //初始化滚动到位置
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
        // The drawer starts at the maximum margin, its lowest position.
        layoutParams.topMargin = mMaxValue;
        setLayoutParams(layoutParams);
        pullView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
                int currentTopMargin = layoutParams.topMargin;
                if(layoutParams.topMargin==mMinValue){
                    // When the minimum and the middle coincide there are only two stops, so the
                    // tap goes straight to the maximum.
                    if(mMinValue==mMiddleValue){
                        int endValue = mMaxValue;
                        initAnimation(layoutParams.topMargin,endValue,1000);
                        mLastVaule = mMinValue;
                    }else{
                        int endValue = mMiddleValue;
                        initAnimation(layoutParams.topMargin,endValue,1000);
                        mLastVaule = mMinValue;
                    }
                }else if(layoutParams.topMargin==mMaxValue){
                    int endValue = mMiddleValue;
                    initAnimation(layoutParams.topMargin,endValue,1000);
                    mLastVaule = mMaxValue;
                }else if(layoutParams.topMargin<=mMiddleValue){
                    int endValue = mLastVaule==mMaxValue?mMinValue:mMaxValue;
                    initAnimation(layoutParams.topMargin,endValue,1000);
                }
            }
        });
    }

    public void setBottomDrawerLayoutStateChange(BottomDrawerLayoutStateChange bottomDrawerLayoutStateChange) {
        this.bottomDrawerLayoutStateChange = bottomDrawerLayoutStateChange;
    }

    /**
     * 设置标签的滑动，这里是设置整个主标签的滑动
     * @param view
     */
    public void setPullIconView(View view){
        // Listens on the whole layout and returns true for every event, so the rest of the gesture
        // keeps arriving here.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = event.getRawX();
                    oldRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // Uses the delta since the previous event and updates oldRawY even when the
                    // new margin is out of range. A drag past a bound therefore stops at the last
                    // in-range margin instead of building up an offset.
                    float moveY = rawY-oldRawY;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
                    int newTopMargin = (int) (layoutParams.topMargin+moveY);
                    if(newTopMargin<=mMaxValue&&newTopMargin>=mMinValue){
                        layoutParams.topMargin = newTopMargin;
                        setLayoutParams(layoutParams);
                    }
                    oldRawY = rawY;
                    oldRawX = rawX;
                    break;
                case MotionEvent.ACTION_UP:
                    layoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
                    // Snaps to the nearer stop using the midpoint of each interval. With stops 0,
                    // 400 and 1000, a release at 150 goes to 0, 250 goes to 400, 650 goes to 400
                    // and 800 goes to 1000. A margin exactly on a stop keeps endValue at that
                    // margin.
                    int endValue = 0;
                    endValue = layoutParams.topMargin;
                    if(endValue<=mMinValue){
                        endValue = mMinValue;
                    }else{
                        if(layoutParams.topMargin>mMinValue&&layoutParams.topMargin<mMiddleValue){
                            if(layoutParams.topMargin<(mMiddleValue+mMinValue)/2){
                                endValue = mMinValue;
                            }else{
                                endValue = mMiddleValue;
                            }
                        }else if(layoutParams.topMargin>mMiddleValue&&layoutParams.topMargin<mMaxValue){
                            if(layoutParams.topMargin<(mMaxValue+mMiddleValue)/2){
                                endValue = mMiddleValue;
                            }else{
                                endValue = mMaxValue;
                            }
                        }else{
                            if(layoutParams.topMargin>mMaxValue){
                                endValue = mMaxValue;
                            }
                        }
                    }
                    // Release uses a 200 ms animation against 1000 ms for taps. It still runs when
                    // endValue equals the current margin, so that stop's state is reported again.
                    initAnimation(layoutParams.topMargin,endValue,200);
                    break;
            }
            return true;
        });
    }

    private void initAnimation(int startXValue,int endXValue,int costTime){
        ValueAnimator va = ValueAnimator.ofInt(startXValue,endXValue);
        va.setDuration(costTime);
        View thisview = BottomDrawerLayout.this;
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer)animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
                layoutParams.topMargin = value;
                setLayoutParams(layoutParams);
                // State codes are 0 for the minimum, 1 for the middle and 2 for the maximum, and
                // the layout itself is passed as the view. The check runs on every frame, so the
                // listener can fire at the first frame when the start is already a stop, as well
                // as at the end. If the minimum and the middle are equal, only state 0 is
                // reported.
                if(value==mMinValue){
                    if(bottomDrawerLayoutStateChange!=null){
                        bottomDrawerLayoutStateChange.onStateChange(0,thisview);
                    }
                    pullView.setBackgroundResource(R.drawable.down);
                }else if(value==mMiddleValue){
                    if(bottomDrawerLayoutStateChange!=null){
                        bottomDrawerLayoutStateChange.onStateChange(1,thisview);
                    }
                    pullView.setBackgroundResource(R.drawable.middle);
                }else if(value==mMaxValue){
                    if(bottomDrawerLayoutStateChange!=null){
                        bottomDrawerLayoutStateChange.onStateChange(2,thisview);
                    }
                    pullView.setBackgroundResource(R.drawable.up);
                }
            }
        });
        va.start();
    }

    /**
     * Implemented by callers that react when the drawer reaches a stop; it is set through
     * setBottomDrawerLayoutStateChange or the public field.
     */
    public interface BottomDrawerLayoutStateChange{
        void onStateChange(int state,View state0view);
    }
}
