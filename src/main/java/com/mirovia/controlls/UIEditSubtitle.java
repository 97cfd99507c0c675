/*
 * Shows one subtitle clip as a block on a multi-line timeline that can be dragged and resized,
 * converting between pixel positions and millisecond times using sper pixels per second and
 * offsetValue pixels of padding on each side. init must run first: it binds the child views,
 * stores the subtitle data and fetches the clip's line and slot from the shared
 * UILayoutLineManagement singleton. Dragging the body moves the block freely along x and snaps it
 * between lines through its top margin. On release, the new span is checked against that singleton
 * and either committed to the data and layout space or reverted. The edge handles grow or shrink
 * one end and update startTime or endTime as the finger moves.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.uidata.UILayoutLineManagement;
import com.mirovia.uidata.UILayoutSpace;
import com.mirovia.uidata.UISubttleData;
import com.mirovia.videoprocess.R;

public class UIEditSubtitle extends ConstraintLayout {

    private View pullLeft;
    private View pullRight;
    /**
     * Timeline scale in pixels per second, so a time in ms is px / sper * 1000; init replaces this
     * default.
     */
    private float sper = 100 ;
    private TextView tvContent;
    /**
     * Read by init to decide whether the handles are shown and wired, so it must be set before
     * init is called.
     */
    private boolean bInteractive = false ;

    public UIEditSubtitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIEditSubtitle(Context context) {
        this(context, null);
    }

    public UIEditSubtitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setInteractive(boolean bInteract)
    {
        bInteractive = bInteract;
    }
    /**
     * Padding in pixels on each side of the timed span: the block's x is the start position minus
     * this value, and its width is the duration in pixels plus twice this value.
     */
    private int offsetValue = 0;
    /**
     * Set by any interactive ACTION_MOVE; it tells ACTION_UP to validate and commit the new
     * position.
     */
    private boolean bMove = false;

    public void init(UISubttleData subttleText , int sper , int offset)
    {
        pullLeft = findViewById(R.id.pullLeft);
        pullRight = findViewById(R.id.pullRight);
        bgView = findViewById(R.id.v_bg);
        tvContent = findViewById(R.id.tv_content);
        selectView = findViewById(R.id.selectView);
        uiSubttleData = subttleText;
        this.sper = sper ;
        this.offsetValue = offset;
        // Holds the clip's line index at [0] and its slot within that line at [1].
        int[] index = UILayoutLineManagement.INSTANCE.getPushedIndex(uiSubttleData.uuid);

        PushedIndex = index ;
        // mTopIndex follows the line during a drag, while PushedIndex keeps the last committed
        // line so a rejected drop can go back to it.
        mTopIndex = PushedIndex[0];
        uiLayoutSpace = UILayoutLineManagement.INSTANCE.getPushedUILayoutSpace(PushedIndex[0] , PushedIndex[1] );
        if (bInteractive)
    {
        pullLeft.setVisibility(VISIBLE);
        pullRight.setVisibility(VISIBLE);
       setPullRightView(pullRight);
       setPullLeftView(pullLeft);
   }
    else
    {
        pullLeft.setVisibility(GONE);
        pullRight.setVisibility(GONE);
    }

    }
    /**
     * Removes this clip's record, keyed by uuid, from the shared line manager.
     */
    public void deleteLayoutLineInfo()
    {
        UILayoutLineManagement.INSTANCE.deletePushedIndex(uiSubttleData.uuid);
    }
    private View bgView;
    public UISubttleData uiSubttleData;
    private UILayoutSpace uiLayoutSpace;
    private int []PushedIndex ;
    private int mTopIndex;

    public interface OnContentClickListener {

        void onClick(UIEditSubtitle subtitleItemView, TextView textView);
    }

    private OnContentClickListener onCloseListener;


    public void setOnCloseListener(OnContentClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    OnContentClickListener onContentClickListener;

    public void setOnContentClickListener(OnContentClickListener onCloseListener) {
        this.onContentClickListener = onCloseListener;
    }


    /**
     * Bounds are inclusive on all four sides, so a point exactly on an edge counts as inside.
     */
    public static boolean isInRect(float x, float y, Rect rect) {
        return (x >= rect.left) && (x <= rect.right) && (y >= rect.top)
                && (y <= rect.bottom);
    }


    /**
     * Snapshot taken on ACTION_DOWN; drag positions are computed as the original view coordinate
     * plus the raw finger delta.
     */
    float mOriginalRawX;
    float mOriginalRawY;
    float mOriginalX;
    float mOriginalY;
    float oldDist;
    float scale;


    private float bgOX;
    private float bgOY;
    /**
     * Anchor for the edge handles; it is advanced only when a handle move is applied.
     */
    private float oldRawX;
    private float oldRawY;
    private float ph;
    private float pw;
    private float py;
    private String colorBbGgRr;
    private float oldSize;
    private float px;
    private View selectView;



    float defaultAngle = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Drags are tracked only while the clip is interactive and selected.
                if (bInteractive && selectView.getVisibility() == VISIBLE) {
                    changeOriginalTouchParams(event);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
                if (bInteractive && selectView.getVisibility() == VISIBLE) {

                    // 自由移动拖动模式
                    setX(mOriginalX + event.getRawX() - mOriginalRawX);

                    // Snaps down one line once the finger has gone more than half the current
                    // line's height below the origin, for example more than 30 px on a 60 px line.
                    if (event.getRawY() - mOriginalRawY > UILayoutLineManagement.INSTANCE.getIndexHeight(mTopIndex)/2) {
                        System.out.println("当前索引："+mTopIndex);
                        if (mTopIndex < UILayoutLineManagement.INSTANCE.mUILayoutLines.size() - 1) {
                            mTopIndex++;
                            int height = UILayoutLineManagement.INSTANCE.getTopHeight(mTopIndex);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                            params.topMargin = height;
                            setLayoutParams(params);
                            System.out.println("执行一次加操作："+mTopIndex);
                        }
                        // Resetting the vertical origin means each further snap needs another half
                        // line of travel. The reset happens even on the last line, where the index
                        // cannot grow.
                        mOriginalRawY = event.getRawY();
                        mOriginalY = getY();
                    } else if (event.getRawY() - mOriginalRawY < 0 &&
                            Math.abs(event.getRawY() - mOriginalRawY) > UILayoutLineManagement.INSTANCE.getIndexHeight(mTopIndex)/2) {
                        if (mTopIndex > 0) {
                            mTopIndex--;
                            int height = UILayoutLineManagement.INSTANCE.getTopHeight(mTopIndex);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                            params.topMargin = height;
                            setLayoutParams(params);
                            System.out.println("执行一次剪操作："+mTopIndex);
                        }
                        mOriginalRawY = event.getRawY();
                        mOriginalY = getY();
                    }
                    bMove = true ;
                }

                break ;
            case MotionEvent.ACTION_UP:
                if (bMove){
                    bMove = false ;
                    // For example, with sper 100, offset 20, getX 180 and width 340, leftx is 200,
                    // rightx is 500 and timeLeft is 2000 ms.
                    int leftx = (int)(getX() + offsetValue);
                    int rightx = (int)(getX()+getWidth() - offsetValue);
                    int timeLeft = (int)((getX() + offsetValue)/sper*1000);
                    // The drop is rejected if the span overlaps another clip on the target line,
                    // starts before zero, or runs past the parent's right edge.
                    if(UILayoutLineManagement.INSTANCE.isInPushed(
                            mTopIndex ,
                            leftx ,
                            rightx,uiSubttleData.uuid) || timeLeft < 0
                     || rightx > ((View) getParent()).getWidth())
                    {
                        //将位置复原
                        float posX = uiSubttleData.startTime*sper/1000.0f - offsetValue;
                        // Recomputes x from the stored startTime and restores the top margin of
                        // the committed line.
                        setX(posX);
                        int topHeight = UILayoutLineManagement.INSTANCE.getTopHeight(PushedIndex[0]);
                         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                        params.topMargin = topHeight;
                        setLayoutParams(params);
                        mTopIndex = PushedIndex[0] ;

                    }
                    else
                    {
                        //更新到正确的位置
                        uiSubttleData.startTime = timeLeft ;
                        // The duration comes from the content width without padding; in the
                        // example above, 300 px gives 3000 ms, so endTime is 5000.
                        uiSubttleData.endTime = (int) (uiSubttleData.startTime + (getWidth() - offsetValue * 2) / sper * 1000.0f);
                        if (uiLayoutSpace != null) {
                            uiLayoutSpace.right = (int) (uiSubttleData.endTime * sper / 1000);
                            uiLayoutSpace.left = (int) (uiSubttleData.startTime * sper / 1000);
                            System.out.println("UpdateLayoutSpace::" + uiSubttleData.endTime + "::" + uiSubttleData.startTime + "::" + uiLayoutSpace.left + "::"+uiLayoutSpace.right);
                        }
                        // Moves this clip's record to the new line and takes the returned layout
                        // space. The slot is then taken to be the last one on that line.
                        uiLayoutSpace = UILayoutLineManagement.INSTANCE.modifyPushedIndex(uiSubttleData.uuid,mTopIndex);
                        PushedIndex = new int[2];
                        PushedIndex[0] = mTopIndex ;
                        PushedIndex[1] = UILayoutLineManagement.INSTANCE.mUILayoutLines.get(mTopIndex).mBlankSpace.size()-1;

                    }

                }
                // Fires on every ACTION_UP, whether or not there was a move and including after a
                // revert, so a plain tap also reaches the listener.
                if (onContentClickListener != null ){
                    onContentClickListener.onClick(this,tvContent);
                }
                break;
            }

        // Returning true consumes ACTION_DOWN, so the rest of the gesture is delivered here.
        return true;
    }

    /**
     * Moves x by the raw finger delta from the ACTION_DOWN snapshot and derives start and end
     * times from the new x and width, with no line or overlap checks.
     */
    public void updateViewPosition(MotionEvent event) {
        //更新浮动窗口位置参数
        float newX = mOriginalX + event.getRawX() - mOriginalRawX;
        setX( newX );
        uiSubttleData.startTime = (int)  ((newX + offsetValue)/sper*1000) ;
        uiSubttleData.endTime = (int) (uiSubttleData.startTime + (getWidth()-offsetValue*2)/sper*1000);
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }

    public String getColorBbGgRr() {
        return colorBbGgRr;
    }


    public int getTextSize() {
        return (int) tvContent.getTextSize();
    }

    public String getContent() {
        return tvContent.getText().toString();
    }


    public void setSubtitleItemContent() {
        setVisibility(VISIBLE);
        if (!uiSubttleData.text.isEmpty())
        {
            char enterKey ='\n';
            // Each newline is replaced by the '\0' character before display; the empty case just
            // sets the text unchanged.
            String replacedContent = uiSubttleData.text.replace(enterKey,'\0');
            tvContent .setText(replacedContent);
        }
        else
            {
            tvContent .setText(uiSubttleData.text );
        }
    }

    public void updateSubtitleItemContent(){
        if (!uiSubttleData.text.isEmpty())
        {
            System.out.println("当前手语文本为：："+uiSubttleData.text);
            char enterKey ='\n';
            String replacedContent = uiSubttleData.text.replace(enterKey,'\0');
            tvContent .setText(replacedContent);
        }
        else
        {
            tvContent .setText(uiSubttleData.text );
        }
        // This is the inverse of the touch conversions. For example, start 2000, end 5000, sper
        // 100 and offset 20 give x 180 and width 340.
        float posX = uiSubttleData.startTime * sper / 1000.0f - offsetValue;
        float lenW = (uiSubttleData.endTime - uiSubttleData.startTime) * sper / 1000.0f + offsetValue * 2;

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) getLayoutParams();;
        layoutParams2.width = (int) lenW;
        setLayoutParams(layoutParams2);
        setX(posX);
        // Requires that init obtained a non-null uiLayoutSpace, because it is written here without
        // a check.
        uiLayoutSpace.right =(int)( uiSubttleData.endTime*sper/1000);
        uiLayoutSpace.left  = (int)(uiSubttleData.startTime*sper/1000);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Raises the clip above its siblings so it draws and receives touches on top.
        bringToFront();
    }

    /**
     * The right handle grows or shrinks the block's width while x stays fixed, so only endTime
     * changes.
     */
    public void setPullRightView(View pullRightView) {

        pullRightView.setOnTouchListener((v, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:

                    float movedX = event.getRawX() - oldRawX;
                    if (movedX > 0) {
                        int leftx = (int)(getX() + offsetValue);
                        int rightx = (int)(getX()+getWidth() + movedX - offsetValue);
                        // Growth is allowed only if the span with the extended right edge does not
                        // overlap another clip on the current line.
                        if (!UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex,leftx ,
                                rightx,uiSubttleData.uuid) ){
                            ViewGroup.LayoutParams layoutParams = getLayoutParams();
                            layoutParams.width = (int) (layoutParams.width + movedX);
                            setLayoutParams(layoutParams);
                            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) getLayoutParams();
                            // Reduces the right margin by the same amount so the layout does not
                            // push the block back.
                            p.rightMargin = (int) (p.rightMargin - movedX);
                            setLayoutParams(p);
                            // The anchor advances only when the move is applied, so a blocked drag
                            // keeps building up delta until a later check passes.
                            oldRawX = event.getRawX();
                            uiSubttleData.endTime= (int) (uiSubttleData.startTime + (layoutParams.width-offsetValue*2)/sper*1000.0f);
                            if (uiLayoutSpace != null) {
                                uiLayoutSpace.right = (int) (uiSubttleData.endTime * sper / 1000);
                            }
                        }
                    }
                    else
                    {
                        System.out.println("33333333333333333333333");
                        // Shrinking is clamped to a minimum width of sper/2 px, padding included.
                        // With sper 100 and offset 20 that leaves 10 content px, which is 100 ms.
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        layoutParams.width = (int) (layoutParams.width + movedX);
                        //保留最小宽度
                        if (layoutParams.width <sper/2f)
                        {
                            System.out.println("44444444444444444");
                            layoutParams.width = (int)(sper/2f);
                        }
                        setLayoutParams(layoutParams);
                        oldRawX = event.getRawX();
                        uiSubttleData.endTime= (int) (uiSubttleData.startTime + (layoutParams.width-offsetValue*2)/sper*1000.0f);
                        if (uiLayoutSpace != null) {
                            uiLayoutSpace.right = (int) (uiSubttleData.endTime * sper / 1000);
                        }
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * The left handle moves x and the width in opposite directions so the right edge stays put,
     * and only startTime changes.
     */
    public void setPullLeftView(View pullLeftView) {
        pullLeftView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldRawX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                   float movedX = event.getRawX() - oldRawX;
                    if(movedX <0)
                    {
                        {
                            int leftx = (int)(getX() + offsetValue);
                            int rightx = (int)(getX()+getWidth()  - offsetValue);
                            // The start time is computed at the moved position and must not be
                            // negative, while the overlap test uses the block's current bounds.
                            int   timeLeft  = (int)((getX() + (int) movedX + offsetValue)/sper*1000);
                            if (!UILayoutLineManagement.INSTANCE.isInPushed(mTopIndex,leftx ,
                                    rightx,uiSubttleData.uuid) && timeLeft >= 0){
                                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                int movedPx = (int) movedX;
                                layoutParams.width = layoutParams.width - movedPx;
                                setLayoutParams(layoutParams);
                                // Width has grown by -movedPx and x shifts by movedPx, so x plus
                                // width is unchanged.
                                float posX = getX() + movedPx;
                                setX( posX);
                                uiSubttleData .startTime = (int)timeLeft;
                                oldRawX = event.getRawX();
                                if (uiLayoutSpace != null) {
                                    uiLayoutSpace.left  = (int)(uiSubttleData  .startTime * sper/1000);
                                }
                            }
                        }
                    }
                    else
                    {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        int movedPx = (int) movedX;
                        layoutParams.width = layoutParams.width - movedPx;
                        if (layoutParams.width <sper/2f)
                        {
                            // Cuts the shift by the amount of clamping so the right edge stays
                            // fixed. For example, width 60, sper 100 and movedPx 15 give width 45,
                            // which is clamped to 50, so movedPx becomes 10.
                            movedPx = movedPx - ((int)(sper/2f) - layoutParams.width);
                            layoutParams.width = (int)(sper/2f);
                        }
                        setLayoutParams(layoutParams);
                        float posX = getX() + movedPx;
                        setX( posX);
                        // startTime is derived again from the final x instead of from the delta,
                        // so it matches the clamped position.
                        uiSubttleData.startTime  =(int) ((getX() + offsetValue)/sper*1000) ;
                        oldRawX = event.getRawX();
                        if (uiLayoutSpace != null) {
                            uiLayoutSpace.left  = (int)(uiSubttleData.startTime * sper / 1000);
                        }
                    }

                    break;
            }
            return true;
        });
    }

    /**
     * Euclidean length of the vector (x, y).
     */
    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Multiplies by the display density and rounds to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    /**
     * Difference in degrees between the directions from (nfX, nfY) to the first and second points.
     * Java's % keeps the sign, so the result lies strictly between -360 and 360.
     */
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY) {
        float angle1 = (float) Math.atan2((fY - nfY), (fX - nfX));
        float angle2 = (float) Math.atan2((sY - nfY), (sX - nfX));
        float angle = ((float) Math.toDegrees(angle2 - angle1)) % 360;
        return angle;
    }

    /**
     * When the clip is not interactive, the handles always stay hidden and only the selection
     * marker follows bShow.
     */
    public void showOptView(boolean bShow) {
         if (bInteractive){
             setViewVisible(pullLeft,bShow);
             setViewVisible(pullRight,bShow);
             setViewVisible(selectView,bShow);
         }else{

             setViewVisible(pullLeft,false);
             setViewVisible(pullRight,false);
             setViewVisible(selectView,bShow);
         }
    }


    /**
     * Does nothing for a null view, changes visibility only when it differs, and returns the
     * requested state rather than the view's.
     */
    public  static boolean setViewVisible(View view,boolean show){
        if( view != null ){
            if( show ){
                if( view.getVisibility() != VISIBLE ){
                    view.setVisibility(VISIBLE);
                }
            }else {
                if( view.getVisibility() != GONE ){
                    view.setVisibility(GONE);
                }
            }
        }
        return show;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the clip is selected, ancestors are asked not to intercept, so drags stay with
        // this view; selectView must already be bound by init.
        if (  selectView.getVisibility() == VISIBLE ){
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
