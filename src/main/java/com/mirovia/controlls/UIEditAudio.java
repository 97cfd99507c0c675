/*
 * A timeline clip view for one audio text item, dragged sideways to change its start time and up
 * or down to move it between layout rows. init must run after the child views exist and before any
 * touch, since it binds the views that the touch methods use and reads the clip's committed row
 * and slot from UILayoutLineManagement by the item's uuid. Drags work only while selectView is
 * shown and bInteractive is true. On release, the pixel position is turned into milliseconds
 * through sper. The move is then either rolled back to the stored startTime and row, or written
 * into uiAudioData and the row manager.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.tts.TextToSpeechUtil;
import com.mirovia.uidata.UIAudioData;
import com.mirovia.uidata.UILayoutLineManagement;
import com.mirovia.uidata.UILayoutSpace;
import com.mirovia.videoprocess.R;

public class UIEditAudio extends ConstraintLayout {
    private View pullLeft;
    private View pullRight;
    private View bgView;
    private TextView tvContent;
    private View selectView; // 手势选取框
    private OnContentClickListener onCloseListener;
    private int sper = 100; //像素/秒
    /**
     * Horizontal inset in pixels on each side of the clip: the audio spans from getX()+offsetValue
     * to getX()+getWidth()-offsetValue.
     */
    private int offsetValue = 0;
    /**
     * Set by any ACTION_MOVE that passes the checks; ACTION_UP commits or reverts only when it is
     * true.
     */
    private boolean bMove = false;

    private UILayoutSpace uiLayoutSpace; // 当前所占的布局空间

    /**
     * Row the clip sits on during a drag; it may differ from PushedIndex[0] until the release is
     * committed.
     */
    private int mTopIndex;
    /**
     * Committed position as {row, slot}; failed drops revert to row PushedIndex[0].
     */
    private int[] PushedIndex;

    UIAudioData uiAudioData;

    TextToSpeechUtil textToSpeechUtil;

    // 触动点
    float mOriginalRawX;
    float mOriginalRawY;
    // 相对 x,y 初始化
    float mOriginalX;
    float mOriginalY;

    // 为 false 时不响应拖动和点击
    boolean bInteractive = true;


    public UIEditAudio(Context context) {
        this(context, null);
    }

    public UIEditAudio(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public UIEditAudio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    public void init(UIAudioData tempData,int ImageViewPxPerSec,int offsetValue){
        this.textToSpeechUtil = TextToSpeechUtil.INSTANCE;

        pullLeft = findViewById(R.id.pullLeft);
        pullRight = findViewById(R.id.pullRight);
        bgView = findViewById(R.id.v_bg);
        tvContent = findViewById(R.id.audioContent);
        selectView = findViewById(R.id.selectView);
        uiAudioData = tempData;
        sper = ImageViewPxPerSec;
        this.offsetValue = offsetValue;
        this.bInteractive = true;

        // The row and slot come from the manager, so the item's uuid must already be registered
        // there.
        PushedIndex = UILayoutLineManagement.INSTANCE.getPushedIndex(uiAudioData.uuid);
        mTopIndex = PushedIndex[0];
        uiLayoutSpace = UILayoutLineManagement.INSTANCE.getPushedUILayoutSpace(PushedIndex[0],PushedIndex[1]);
    }

    public void setbInteractive(boolean tempbInteractive){
        this.bInteractive = tempbInteractive;
    }

    public void deleteLayoutLineInfo(){
        UILayoutLineManagement.INSTANCE.deletePushedIndex(uiAudioData.uuid);
    }

    public void setOnCloseListener(OnContentClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }


    OnContentClickListener onContentClickListener;

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    /**
     * Edges count as inside: with rect (0,0,10,10), the point (10,10) returns true.
     */
    public static boolean isInRect(float x, float y, Rect rect){ return (float)rect.left <= x && (float)rect.right >= x && (float)rect.top <= y && (float)rect.bottom >= y; }


    @Override
    public boolean onTouchEvent(MotionEvent event)

    {
        switch(event.getAction())

        {     case MotionEvent.ACTION_DOWN:
                if(selectView.getVisibility() == View.VISIBLE) {
                    // Records the start of the drag so ACTION_MOVE can work from deltas.
                    if(bInteractive)
                        this.changeOriginalTouchParams(event);
                }
                break;

            case MotionEvent.ACTION_MOVE: // 移动事件
                if(selectView.getVisibility() == View.VISIBLE) {
                    if(bInteractive){
                        // Horizontal motion follows the finger freely; vertical motion snaps to
                        // rows below.
                        this.setX(mOriginalX + event.getRawX() - mOriginalRawX);

                        // A downward drag of more than half the current row's height (70 px
                        // against a 120 px row) moves one row down, unless it is already the last
                        // row.
                        if(event.getRawY() - mOriginalRawY > UILayoutLineManagement.INSTANCE.getIndexHeight(mTopIndex)/2){
                            System.out.println("当前索引：" + this.mTopIndex);
                            if(mTopIndex < UILayoutLineManagement.INSTANCE.mUILayoutLines.size()-1){
                                mTopIndex += 1;
                                int topValue = UILayoutLineManagement.INSTANCE.getTopHeight(mTopIndex);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
                                lp.topMargin = topValue;
                                this.setLayoutParams(lp);

                                System.out.println("执行一次加操作：" + mTopIndex);
                            }
                            // The baseline is reset even when no row change happened, so the next
                            // step is measured from here.
                            mOriginalRawY = event.getRawY();
                            mOriginalY = this.getY();
                        }else if (event.getRawY() - mOriginalRawY < 0
                                && Math.abs(event.getRawY() - mOriginalRawY) > UILayoutLineManagement.INSTANCE.getIndexHeight(mTopIndex)/2) {
                            if(mTopIndex > 0){
                                mTopIndex -= 1;
                                int topValue = UILayoutLineManagement.INSTANCE.getTopHeight(mTopIndex);
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
                                lp.topMargin = topValue;
                                this.setLayoutParams(lp);

                                System.out.println("执行一次剪操作：" + mTopIndex);
                            }
                            mOriginalRawY = event.getRawY();
                            mOriginalY = this.getY();
                        }
                        bMove = true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP: // 离开事件
                if(bMove){
                    if(bInteractive) {
                        bMove = false;
                        // Pixel bounds of the audio inside the parent, used for the overlap and
                        // edge checks.
                        int preStartTime = (int) (getX() + offsetValue);
                        int preEndTime = (int) (getX() + getWidth() - offsetValue);

                        // Pixels to milliseconds: with sper=100, offsetValue=20 and getX()=280,
                        // (300/100)*1000 = 3000 ms.
                        int newStartTime = (int)(((getX() + offsetValue)/(float)sper)*1000f);

                        // The drop is rejected if the span overlaps another item on the target
                        // row, starts before zero, or runs past the parent's right edge.
                        if (UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex, preStartTime, preEndTime, uiAudioData.uuid) || newStartTime < 0 || preEndTime > ((View) getParent()).getWidth()) {
                            // Rebuilds x from the stored start: 3000*100/1000 - 20 = 280, so the
                            // clip goes back exactly where it was.
                            this.setX(uiAudioData.startTime*sper/1000- offsetValue);
                            int topValue = UILayoutLineManagement.INSTANCE.getTopHeight(PushedIndex[0]);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
                            lp.topMargin = topValue;
                            this.setLayoutParams(lp);
                            mTopIndex = PushedIndex[0];
                        } else {
                            uiAudioData.startTime = newStartTime; // 毫秒
                            // Duration comes from the width minus both insets: a width of 540
                            // gives 3000 + (500/100)*1000 = 8000 ms.
                            uiAudioData.endTime = (int)(uiAudioData.startTime + (((float)(getWidth()- offsetValue*2)/(float)sper)*1000f));
                            if(uiLayoutSpace!=null){
                                // Turns the times back to pixels for the old space: right 800,
                                // left 300 in the example.
                                uiLayoutSpace.right = (int)((uiAudioData.endTime*sper/1000f));
                                uiLayoutSpace.left = (int)((uiAudioData.startTime*sper/1000f));
                            }
                            uiLayoutSpace = UILayoutLineManagement.INSTANCE.modifyPushedIndex(uiAudioData.uuid,mTopIndex);
                            // Records the new row and the last index of that row's mBlankSpace
                            // list as the committed position.
                            PushedIndex = new int[]{mTopIndex,UILayoutLineManagement.INSTANCE.mUILayoutLines.get(mTopIndex).mBlankSpace.size()-1};
                        }
                    }
                }

                System.out.println("MotionEvent.ACTION_UP：" + mTopIndex);

                // Fires on every interactive release, with or without a move, so a tap also counts
                // as a content click.
                if(bInteractive) {
                    // 回调内容点击事件
                    if(onContentClickListener != null) {
                        onContentClickListener.onClick(this,tvContent);
                    }

                }
                break;

            default:                               break;
        }

        // Always consumes the gesture, so this view keeps getting MOVE and UP after DOWN.
        return true;
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = this.getX();
        mOriginalY = this.getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }

    public void show()
    {
        setVisibility(VISIBLE);  // 手工切换一个界面最上层
        // Raises the view above its siblings so it draws and is touched on top.
        this.bringToFront();
    }

    public void hide(){
        setVisibility(GONE);
    }

    /**
     *  接口：内容点击事件
     */
    public interface OnContentClickListener {
        void onClick(UIEditAudio insideEditTextLayout, TextView tvContent);
    }


    /**
     * Rounds dp times screen density: 8 dp at density 2.75 gives 22 px.
     */
    public static int dp2px(Context context, float dpVal)
    {
        return Math.round(dpVal * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Euclidean length of the vector (x, y); 3 and 4 give 5.
     */
    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees from the line (nf to f) to the line (nf to s). With f=(1,0), s=(0,1) and
     * nf=(0,0), that is 90; the % keeps the sign, so results lie between -360 and 360.
     */
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY) {
        float angle1 = (float) Math.atan2((fY - nfY), (fX - nfX));
        float angle2 = (float) Math.atan2((sY - nfY), (sX - nfX));

        float angle = ((float) Math.toDegrees(angle2 - angle1)) % 360;
        return angle;
    }


    public void showOptView(boolean show) {
        // The pull handles are always hidden; only the selection frame follows the flag.
        setViewVisible(pullLeft, false);
        setViewVisible(pullRight, false);
        setViewVisible(selectView, show);
    }

    public void setAudioContents(){
        tvContent.setText(uiAudioData.audioText);
    }

    public void updateAudioContent(){
        setAudioContents();
    }

    /**
     * Returns the requested flag, not the view's real state, and does nothing for a null view.
     */
    public static boolean setViewVisible(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                // Only changes visibility when it differs, which avoids needless visibility
                // updates.
                if (view.getVisibility() != VISIBLE) {
                    view.setVisibility(VISIBLE);
                }
            } else {
                if (view.getVisibility() != GONE) {
                    view.setVisibility(GONE);
                }
            }
        }
        return visible;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // selectView must already be bound by init, since this runs for every touch.
        if (selectView.getVisibility() == View.VISIBLE) {
            // 选中时禁止父布局拦截触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
