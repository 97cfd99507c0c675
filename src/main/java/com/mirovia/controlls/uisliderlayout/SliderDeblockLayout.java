/*
 * Implements a slide-to-unlock bar that, once unlocked, counts down a remaining time budget one
 * second at a time. Dragging the slidingBtn handle to the right end calls startTimeTick, which
 * switches the visuals and starts a chain of posted Runnables. Each tick subtracts a second, shows
 * the formatted remaining time in tipsTxt and posts the next tick. stopTimeTick, reached from
 * init, a tap on slidedBtn or the time running out, clears bVoicing, removes the pending tick and
 * restores the locked visuals. After a drag unlock, a tap lock or a timeout, LockStateChanged
 * receives the new bVoicing value.
 */
package com.mirovia.controlls.uisliderlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.videoprocess.R;

/**
 * 功能：解锁UI
 **/
public class SliderDeblockLayout extends RelativeLayout {
    public TextView slidedBtn;
    public TextView slidingBtn;
    public TextView tipsTxt;
    private float oldRawX = 0;
    private float oldRawY = 0;
    /**
     * X of the handle when the current drag began; drag positions are offset from it.
     */
    float mOriginalX;
    float mOriginalY;
    private long voiceTotalTimeMs = 0;//语音总时长
    private String voiceTotalTimeStr = "00:00:00";
    private boolean bVoicing = false;
    private boolean mLastVoiceingState = true;
    /**
     * Latest Runnable posted by voiceTimeTick, kept so stopTimeTick can remove it from the view's
     * message queue.
     */
    private Runnable pendingTick;//尚未执行的计时
    /**
     * Horizontal inset of the handle's home position at the left edge.
     */
    private int left = 20;
    /**
     * X where the unlocked button sits; a handle released at or past it unlocks the bar. It is
     * computed in init.
     */
    private float right = 0;
    public LockStateChanged lockStateChanged;
    public interface LockStateChanged{
        //当前是关闭状态还是开启状态的回调
        void onStateChange(boolean bVoicing);
    }
    public SliderDeblockLayout(Context context) {
        this(context, null);
    }
    public SliderDeblockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SliderDeblockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getVoicingState(){
        return bVoicing;
    }
    //初始化语音总时长
    public void init(long voiceTotalTimeMs){
        slidingBtn = findViewById(R.id.slidingBtn);
        tipsTxt = findViewById(R.id.tipsTxt);
        slidedBtn = findViewById(R.id.slidedBtn);
        setPullIconView(slidingBtn);//设置滑动条
        mOriginalX = left;
        slidingBtn.setX(mOriginalX);
        // Needs the layout and slidedBtn to be measured already; before the first layout pass
        // getWidth() returns 0 and right would come out negative. Example: a width of 400 and a
        // button width of 60 give right = 400 - 20 - 60 = 320.
        right = getWidth()-mOriginalX-slidedBtn.getWidth();
        slidedBtn.setX(right);
        this.voiceTotalTimeMs = voiceTotalTimeMs;
        // Puts the bar into the locked state without notifying the listener.
        stopTimeTick();
        slidedBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only acts while the countdown runs, and the listener then receives
                // false.
                if(bVoicing){//关闭
                    stopTimeTick();
                    if(lockStateChanged!=null){
                        lockStateChanged.onStateChange(bVoicing);
                    }
                    System.out.println("aaaaaa关锁操作：：：：：");
                }
            }
        });
    }

    /**
     * 设置其他状态变化
     * @param lockStateChanged
     */
    public void setLockStateChanged(LockStateChanged lockStateChanged) {
        this.lockStateChanged = lockStateChanged;
    }
    //更新语音总时长
    public void updateVoiceTotalTime(long voiceTotalTimeMs){
        this.voiceTotalTimeMs = voiceTotalTimeMs;
    }

    /**
     * 语音时长计数
     * @param delayTime
     */
    private void voiceTimeTick(int delayTime){
        if(bVoicing){
            postDelayed(pendingTick = new Runnable() {
                @Override
                public void run() {
                    if(bVoicing){
                        voiceTotalTimeMs = voiceTotalTimeMs-1000;
                        String voiceTotalTimeStr = transformMsToStr(voiceTotalTimeMs);
                        tipsTxt.setText(voiceTotalTimeStr);
                        // The next tick is posted before the zero check, so pendingTick already
                        // points to it when stopTimeTick removes it. Example: with 3000 ms left,
                        // the ticks show 2 s, then 1 s, then the zero-time text, which
                        // stopTimeTick at once replaces with the locked prompt.
                        voiceTimeTick(1000);
                        if(voiceTotalTimeMs<=0){
                            stopTimeTick();
                            if (lockStateChanged!=null){
                                lockStateChanged.onStateChange(bVoicing);
                            }
                        }
                    }
                }
            },delayTime);
        }
    }

    /**
     * 语音开启
     */
    public void startTimeTick() {
        this.setBackgroundResource(R.drawable.voiceonbg);
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Using the vibrator service requires the VIBRATE permission in the app manifest.
        vibrator.vibrate(100);
        slidingBtn.setX(left);
        slidedBtn.setVisibility(View.VISIBLE);
        slidingBtn.setVisibility(View.INVISIBLE);
        tipsTxt.setTextColor(Color.parseColor("#FF6F6A"));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tipsTxt.getLayoutParams();
        layoutParams.leftMargin = 0;
        tipsTxt.setLayoutParams(layoutParams);
        // Must be set before voiceTimeTick(0), which posts nothing while bVoicing is false. The 0
        // delay makes the first tick, with its one-second deduction, run on the next pass of the
        // message queue.
        bVoicing = true;
        voiceTimeTick(0);
    }

    /**
     * 解锁关锁
     */
    public void stopTimeTick(){
        // Cleared first so that a tick already taken from the queue does nothing further.
        bVoicing = false;
        removeCallbacks(pendingTick);
        slidingBtn.setX(left);
        slidedBtn.setVisibility(View.INVISIBLE);
        slidingBtn.setVisibility(View.VISIBLE);
        tipsTxt.setTextColor(Color.parseColor("#1890FF"));
        tipsTxt.setText("右滑开启同声手语");
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)tipsTxt.getLayoutParams();
        // Both margins equal the handle's inset plus its width, which keeps the prompt clear of
        // the handle at the left and leaves the same space on the right.
        layoutParams.leftMargin=left+slidingBtn.getWidth();
        layoutParams.rightMargin=left+slidingBtn.getWidth();
        tipsTxt.setLayoutParams(layoutParams);
        this.setBackgroundResource(R.drawable.voiceoffbg);
    }

    /**
     * Splits the milliseconds into whole hours, minutes and seconds, each padded to two digits,
     * and drops the leftover milliseconds. For example, 3725000 ms gives 3725 s, shown as 01:02:05
     * after the prefix. Hours above 99 print all their digits, and a value of zero or below
     * returns the fixed zero-time text.
     */
    private String transformMsToStr(long ms){
        if(ms<=0){
            return "普通特权  00:00:00";
        }else{
            long totalSeconds = ms/1000;
            long seconds = totalSeconds%60;
            long totalMinute = totalSeconds/60;
            long minute = totalMinute%60;
            long hour = totalMinute/60;
            String strSeconds = "";
            String strHour = "";
            String strMinute = "";
            String strResult = "";
            strHour = hour<10?"0"+String.valueOf(hour):String.valueOf(hour);
            strHour+=":";
            strMinute = minute<10?strHour+"0"+String.valueOf(minute):strHour+String.valueOf(minute);
            strMinute+=":";
            strSeconds = seconds<10?strMinute+"0"+String.valueOf(seconds):
                    strMinute+String.valueOf(seconds);
            strResult = "金卡特权  "+strSeconds;
            return strResult;
        }
    }
    /**
     * 动画变化
     * @param startXValue
     * @param endXValue
     */
    private void initAnimation(float startXValue,float endXValue,View targetView){
        ValueAnimator va = ValueAnimator.ofFloat(startXValue,endXValue);
        va.setDuration(1000);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float)animation.getAnimatedValue();
                targetView.setX(value);
            }
        });
        va.start();
    }

    /**
     * 设置标签的滑动，这里是设置整个主标签的滑动
     * @param thisview
     */
    public void setPullIconView(View thisview){
        thisview.setOnTouchListener((v, event) -> {
            // While the bar is unlocked, every touch on the handle is consumed and ignored;
            // startTimeTick has hidden the handle by then.
            if (bVoicing){
                return true;
            }else{
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldRawX = event.getRawX();
                        oldRawY = event.getRawY();
                        mOriginalX = thisview.getX();
                        mOriginalY = thisview.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        // Offset is measured from the DOWN position, not from the previous event,
                        // because oldRawX is not updated during the move.
                        float moveX = rawX-oldRawX;
                        float currentMoveX = mOriginalX+moveX;
                        // Moves outside the range from left to right + left are dropped, leaving
                        // the handle at its last allowed X. With left 20 and right 320, the handle
                        // can travel from 20 to 340.
                        if(currentMoveX<=right+left&&currentMoveX>=left){
                            thisview.setX(mOriginalX+moveX);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        float currentViewX = thisview.getX();
                        System.out.println("当前滑动条的差值为："+(currentViewX-right));
                        // A release at or past right unlocks the bar and the listener receives
                        // true; a release anywhere else slides the handle back to left.
                        if(currentViewX>=right&&(!bVoicing)){//滑动条拉到最右端，进入解锁模式
                            startTimeTick();
                            if (lockStateChanged!=null){
                                lockStateChanged.onStateChange(bVoicing);
                            }
                            System.out.println("解锁操作2212122121212：：：：：");
                        }else {//其他位置滚回到原位置
                            initAnimation(thisview.getX(),left,thisview);
                        }
                        break;
                }
                return true;
            }
        });
    }
}
