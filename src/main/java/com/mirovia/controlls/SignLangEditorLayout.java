/*
 * Keeps the content and time-ruler horizontal scroll views in step with each other, with the
 * key-frame video strip and with the TimeLineRecycleView singleton. Scroll offsets convert to time
 * at per, 300 pixels per second. A user scroll on either view is mirrored to the others and
 * reported in milliseconds; scrollX moves them all from a time without reporting. Calls must come
 * in order: init, then setTimeLine, then setSignEditorViewMode, and only after that updateTimeline
 * or the container getters.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mirovia.controlls.uitimeline.TimeLineRecycleView;
import com.mirovia.uidata.UILayoutLineManagement;
import com.mirovia.uidata.UISelectKeyPair;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

/**
 * 1.编辑器顶层绘图控制  -> 时间轴 滚动同步控制，视频位置控制
 */
public class SignLangEditorLayout extends RelativeLayout {

    private ScrollView signEditSrollView;
    private HorizontalScrollView signEditHorizontalScrollView;
    private HorizontalScrollView signEditTimeHorizontalScrollView;
    private LinearLayout signEditTimeLineLayout;
    private ScrollView signTimeEditSrollView;
    private LinearLayout TimeLineLayout;
    private UIVideoProcessCallBack mHorizontalScrollProcessCallBack;
    private int mLastTime = 0;


    public UIEditContentContainer getUiEditContentContainer() {
        return uiEditContentContainer;
    }

    /**
     * Throws NullPointerException until setSignEditorViewMode has created the container.
     */
    public UISelectKeyPair getUiSelectKeyPair() {
        return uiEditContentContainer.getUiSelectKeyPair();
    }

    private UIEditContentContainer uiEditContentContainer;

    public void clearAll(){
        signEditTimeLineLayout.removeAllViews();
        UILayoutLineManagement.INSTANCE.clearAll();
    }

    public SignLangEditorLayout(Context context) {
        this(context,null);
    }

    public SignLangEditorLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SignLangEditorLayout(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs init first. The listeners are installed only on API 23 and later, where
     * setOnScrollChangeListener exists; on older versions scrolling is neither mirrored nor
     * reported.
     */
    public void setmHorizontalScrollProcessCallBack(UIVideoProcessCallBack callBack) {
        this.mHorizontalScrollProcessCallBack = callBack;
        //时间   轴 滚动同步 程序还是用户触发
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            signEditHorizontalScrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    int offcentX =  i-i2;//负向左，正向右
                    // A zero change, or the first change after scrollX cleared the flag, re-arms
                    // the flag and returns. This keeps a programmatic scroll from being reported.
                    if(offcentX==0 || !bAutoScroll){
                        bAutoScroll = true;
                        return;
                    }
                    // 750 pixels gives 750 / 300 = 2.5 seconds, which is reported as 2500.
                    float xSecondOffcent = Float.valueOf(i) / Float.valueOf(per);
                    int nCurTime = (int)( xSecondOffcent * 1000);
                    VideoScroll(i);
                    if(mHorizontalScrollProcessCallBack!=null)mHorizontalScrollProcessCallBack.onVideoProcess(nCurTime);
                    // This fires the ruler's listener, which mirrors back here. This view is
                    // already at i, so that scrollTo moves nothing and the exchange stops.
                    signEditTimeHorizontalScrollView.scrollTo(i,0);
                    TimeLineRecycleView.INSTANCE.scrollX(i);
                }
            });

            // Same steps as the content listener with the roles swapped, using its own flag so
            // each view skips independently.
            signEditTimeHorizontalScrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    int offcentX =  i-i2;//负向左，正向右
                    if(offcentX==0 || !bTimeAutoScroll){
                        bTimeAutoScroll = true;
                        return;
                    }
                    float xSecondOffcent = Float.valueOf(i) / Float.valueOf(per);
                    int nCurTime = (int)( xSecondOffcent * 1000);
                    VideoScroll(i);
                    if(mHorizontalScrollProcessCallBack!=null)mHorizontalScrollProcessCallBack.onVideoProcess(nCurTime);
                    signEditHorizontalScrollView.scrollTo(i,0);
                    TimeLineRecycleView.INSTANCE.scrollX(i);
                }
            });
        }
    }

    private void VideoScroll(int i){
        if(uiEditContentContainer!=null && uiEditContentContainer.mKeyFrameVideos!=null) {
            uiEditContentContainer.mKeyFrameVideos.ScrollX(i);
        }
    }


    public void init(){
        signEditSrollView = (ScrollView) findViewById(R.id.signEditSrollView);
        signEditHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.signEditHorizontalScrollView);
        signEditTimeLineLayout = (LinearLayout)findViewById(R.id.signEditTimeLineLayout);
        signTimeEditSrollView = (ScrollView)findViewById(R.id.signTimeEditSrollView);
        signEditTimeHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.signEditTimeHorizontalScrollView);
        TimeLineLayout = (LinearLayout)findViewById(R.id.TimeLineLayout);
        // A tap on empty space in either row clears the selection and asks the SIGNWORKACTIVITY
        // receiver to open the add-item view.
        signEditTimeLineLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                uiEditContentContainer.clearAllSelectView();
                BaseActivity.sendMessageAcceptance(getContext(),MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView,"");
            }
        });
        TimeLineLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                uiEditContentContainer.clearAllSelectView();
                BaseActivity.sendMessageAcceptance(getContext(),MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.OpenEditorAddItemView,"");
            }
        });
    }


    /**
     * 程序滚动时跳过一次滚动回调
     */
    private boolean bAutoScroll = false;

    private boolean bTimeAutoScroll = false;

    /**
     * @param f 毫秒 设置滚动条位置
     */
    public void scrollX(Double f){
        // Both flags are cleared so each view skips the callback its own scrollTo triggers; the
        // strip and ruler are moved directly. 2500.0 ms becomes 2500 / 1000 * 300 = 750 pixels.
        bAutoScroll = false;
        bTimeAutoScroll = false;
        int length = (int)(f/1000*per);
        signEditHorizontalScrollView.scrollTo(length, 0);
        signEditTimeHorizontalScrollView.scrollTo(length,0);
        VideoScroll(length);
        TimeLineRecycleView.INSTANCE.scrollX(length);
    }

    public int getCurrentTime(){
            // Reads only the content view and relies on both views being in step: 600 pixels
            // returns 2000.
            int i = signEditHorizontalScrollView.getScrollX();
            float xSecondOffcent = Float.valueOf(i) / Float.valueOf(per);
            return (int)( xSecondOffcent * 1000);
    }

    /**
     * 每秒对应的像素宽度
     */
    private static final int per = 300;

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpVal)
    {
        // Rounds to the nearest pixel: 6 dp at density 2.0 gives 12.
        return (int) Math.round((dpVal * context.getResources().getDisplayMetrics().density));
    }

    /**
     * 设置时间轴
     */
    public void setTimeLine(int time) {
        // Empties both rows, then has the singleton rebuild the ruler into TimeLineLayout. It
        // passes the content scroll view's current width, which is 0 before layout.
        signEditTimeLineLayout.removeAllViews();
        TimeLineLayout.removeAllViews();
        TimeLineRecycleView.INSTANCE.init(getContext(),time,per,
                signEditSrollView.getWidth(),
                20,
                TimeLineLayout);
    }

    public void updateTimeline(int time){
        // The singleton's width fields are read after updateTimeLine. The container gets half the
        // visible width on each side and a 6 dp top gap.
        TimeLineRecycleView.INSTANCE.updateTimeLine(time);
        int index = dp2px(getContext(),6);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( TimeLineRecycleView.INSTANCE.mTotalTimeWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = TimeLineRecycleView.INSTANCE.mVisibleWidth / 2;
        params.topMargin = index;
        params.rightMargin =  TimeLineRecycleView.INSTANCE.mVisibleWidth / 2;
        uiEditContentContainer.setLayoutParams(params);
    }

    public void setSignEditorViewMode(int nType){
        int index = dp2px(getContext(),6);
        // A new container is added on every call, so an earlier one stays unless clearAll runs
        // first. The widths come from the singleton, so setTimeLine must run first.
        uiEditContentContainer = new UIEditContentContainer(getContext());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(TimeLineRecycleView.INSTANCE.mTotalTimeWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = TimeLineRecycleView.INSTANCE.mVisibleWidth / 2;
        params1.topMargin = index;
        params1.rightMargin =  TimeLineRecycleView.INSTANCE.mVisibleWidth / 2;
        uiEditContentContainer.setLayoutParams(params1);
        signEditTimeLineLayout.addView(uiEditContentContainer);
    }
}
