/*
 * A draggable timeline block for one video clip. init looks up the child views and reads the
 * clip's line and slot from UILayoutLineManagement. setImageContents sizes the block from the
 * clip's start and end times and fills the KeyVideoRecycleView with decoded frame thumbnails. The
 * touch handlers move the block sideways and between lines. Times and pixels convert as pixels =
 * milliseconds * sper / 1000, with offsetValue pixels of padding at each end. On release a drag is
 * either written back into uiVideoData and the line manager or undone, and PushedIndex holds the
 * last committed line and slot.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.controlls.uikeyvideo.KeyVideoRecycleView;
import com.mirovia.media.VideoExtral;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UILayoutLineManagement;
import com.mirovia.uidata.UILayoutSpace;
import com.mirovia.uidata.UIVideoData;
import com.mirovia.uiutil.FileUtil;
import com.mirovia.uiutil.IoTimer;
import com.mirovia.videoprocess.R;

import java.io.File;

/**
 * Needs a RelativeLayout parent, because the touch and sizing code cast getLayoutParams() to
 * RelativeLayout.LayoutParams.
 */
public class UIEditVideo extends ConstraintLayout {
    UIVideoData uiVideoData;
    private UILayoutSpace uiLayoutSpace;
    private View pullLeft;
    private View pullRight;
    private KeyVideoRecycleView tvContent;
    private View bgView;
    private View selectView;
    /**
     * Pixel width per 1000 ms of clip time; with 100, a 3000 ms clip spans 300 px plus padding.
     */
    private int sper = 100;
    /**
     * Pixels of padding at each end of the block, outside the time span; they are subtracted back
     * out when x or width is turned into times.
     */
    private int offsetValue = 0;
    /**
     * When false, dragging and the click callback are off, the content is laid out for playback,
     * and ScrollX forwards scrolls.
     */
    boolean bInteractive = true;
    /**
     * Frame count handed to the decoder in interactive mode; setImageContents sets it to 4 before
     * use.
     */
    private int ShowCacheCount = 5;
    private float bgOX;
    private float oldRawX;
    private boolean bMove = false;
    float oldDist;
    float scale;
    float defaultAngle = 0.0F;

    /**
     * Committed position as {line index, slot index}; after a commit the slot is the last index of
     * that line's mBlankSpace. A rejected drag returns here.
     */
    private int[] PushedIndex;
    /**
     * Line the block sits on during a drag; it can differ from PushedIndex[0] until ACTION_UP
     * commits or reverts.
     */
    private int mTopIndex;
    /**
     * View and screen positions taken at ACTION_DOWN (raw Y is taken again after each line step);
     * moves are measured from them.
     */
    float mOriginalRawY, mOriginalRawX, mOriginalX, mOriginalY;

    private OnContentClickListener onCloseListener;

    public UIEditVideo(Context context) {
        this(context, null);
    }

    public UIEditVideo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIEditVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after the children are inflated, because it looks them up by id, and before any
     * touch, because the touch handlers read selectView. The clip's uuid must already be known to
     * UILayoutLineManagement, since its pushed index is read here to fetch the layout space.
     */
    public void init(UIVideoData uiVideoData, int sper, int offsetValue) {
        this.pullLeft = findViewById(R.id.pullLeft);
        this.pullRight = findViewById(R.id.pullRight);
        this.bgView = findViewById(R.id.v_bg);
        this.tvContent = findViewById(R.id.imageEditorContent);
        this.selectView = findViewById(R.id.selectView);

        this.uiVideoData = uiVideoData;
        this.sper = sper;
        this.offsetValue = offsetValue;
        this.bInteractive = true;

        this.PushedIndex = UILayoutLineManagement.INSTANCE.getPushedIndex(this.uiVideoData.uuid);
        this.mTopIndex = PushedIndex[0];

        this.uiLayoutSpace = UILayoutLineManagement.INSTANCE.getPushedUILayoutSpace(PushedIndex[0], PushedIndex[1]);
        this.videoKeyFrameExtral = new VideoExtral();
    }


    public void setbInteractive(boolean bInteractive) {
        this.bInteractive = bInteractive;
    }

    /**
     * Drops this clip's entry, keyed by uuid, from the line manager.
     */
    public void deleteLayoutLineInfo() {
        UILayoutLineManagement.INSTANCE.deletePushedIndex(this.uiVideoData.uuid);
    }

    public void setOnCloseListener(OnContentClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnContentClickListener {
        void onClick(UIEditVideo view, KeyVideoRecycleView content);
    }

    /**
     * Fired on every interactive ACTION_UP, including one that ends a drag.
     */
    OnContentClickListener onContentClickListener;

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        this.onContentClickListener = onContentClickListener;
    }

    /**
     * Both edges count as inside, so a point on the border returns true.
     */
    public static boolean isInRect(float x, float y, Rect rect) {
        //大于左边位置&小于右边位置&大于上边位置&小于下边位置
        return x >= rect.left && x <= rect.right
                && y >= rect.top && y <= rect.bottom;
    }


    /**
     * Returns true for every action, so this view keeps getting the MOVE and UP events of the
     * gesture.
     */
    private boolean onProcessTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only a selected, interactive block records a drag origin; MOVE uses the same
                // guard.
                if (this.selectView.getVisibility() == VISIBLE && this.bInteractive) {
                    changeOriginalTouchParams(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.selectView.getVisibility() == VISIBLE && this.bInteractive) {
                    // Sideways position follows the finger: new x = x at down + raw X travelled
                    // since down.
                    setX(mOriginalX + event.getRawX() - mOriginalRawX);
                    if ((event.getRawY() - mOriginalRawY) > UILayoutLineManagement.INSTANCE.getIndexHeight(this.mTopIndex) / 2) {
                        System.out.println("当前索引：" + this.mTopIndex);
                        // Stops at the last line, but the baseline below is still reset, so
                        // another half line of travel is needed before the next check passes.
                        if (this.mTopIndex < UILayoutLineManagement.INSTANCE.mUILayoutLines.size() - 1) {
                            this.mTopIndex++;

                            int nTopy = UILayoutLineManagement.INSTANCE.getTopHeight(this.mTopIndex);
                            // Vertical placement comes from a top margin taken from getTopHeight,
                            // not from setY.
                            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                            mLayoutParams.topMargin = nTopy;
                            setLayoutParams(mLayoutParams);
                            System.out.println("执行一次加操作：" + this.mTopIndex);
                        }
                        // Resetting the baseline means each step needs a fresh half line of
                        // travel.
                        mOriginalRawY = event.getRawY();
                        mOriginalY = getY();
                    } else if ((event.getRawY() - mOriginalRawY) < 0 && Math.abs(event.getRawY() - mOriginalRawY) > UILayoutLineManagement.INSTANCE.getIndexHeight(this.mTopIndex) / 2) {
                        if (this.mTopIndex > 0) {
                            this.mTopIndex--;

                            int nTopy = UILayoutLineManagement.INSTANCE.getTopHeight(this.mTopIndex);
                            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                            mLayoutParams.topMargin = nTopy;
                            setLayoutParams(mLayoutParams);
                            System.out.println("执行一次剪操作：" + this.mTopIndex);
                        }
                        mOriginalRawY = event.getRawY();
                        mOriginalY = getY();
                    }
                    // Set on any selected MOVE, even with no travel, so ACTION_UP checks the
                    // position again.
                    bMove = true;
                }

                break;
            case MotionEvent.ACTION_UP:
                if (this.bInteractive && this.onContentClickListener != null)
                    this.onContentClickListener.onClick(UIEditVideo.this, tvContent);
                if (this.bMove && this.bInteractive) {
                    this.bMove = false;

                    // Clip edges without padding, in parent pixels, checked against other clips on
                    // the target line.
                    int nleft = (int) (getX() + this.offsetValue);
                    int nright = (int) (getX() + getWidth() - this.offsetValue);

                    // With sper 100, offsetValue 20 and x 180, nleft is 200 and the start is 200 /
                    // 100 * 1000 = 2000 ms.
                    int _startTime = (int) ((getX() + this.offsetValue) / this.sper * 1000);

                    // The drop is rejected if it overlaps another clip on the target line, starts
                    // before 0 ms, or its right edge passes the parent's width.
                    if (UILayoutLineManagement.INSTANCE.isInPushed(this.mTopIndex, nleft, nright, this.uiVideoData.uuid) || _startTime < 0 || nright > ((View) getParent()).getWidth()) {
                        // Undo: x returns to the stored start, 2000 * 100 / 1000 - 20 = 180, and
                        // the block goes back to its committed line.
                        this.setX((this.uiVideoData.startTime * this.sper / 1000L) - this.offsetValue);

                        int nTopy = UILayoutLineManagement.INSTANCE.getTopHeight(this.PushedIndex[0]);
                        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                        mLayoutParams.topMargin = nTopy;
                        setLayoutParams(mLayoutParams);
                        this.mTopIndex = this.PushedIndex[0];
                    } else {
                        // Commit: with width 340 and the numbers above, end = 2000 + (340 - 40) /
                        // 100 * 1000 = 5000 ms, so a drag keeps the duration.
                        this.uiVideoData.startTime = _startTime;
                        this.uiVideoData.endTime = (int) (this.uiVideoData.startTime + (float) (getWidth() - this.offsetValue * 2) / this.sper * 1000);
                        // The old space gets the new edges before modifyPushedIndex replaces it
                        // with the space for the target line.
                        if (this.uiLayoutSpace != null) {
                            this.uiLayoutSpace.right = (int) (this.uiVideoData.endTime * this.sper / 1000.0F);
                            this.uiLayoutSpace.left = (int) (this.uiVideoData.startTime * this.sper / 1000.0F);
                        }
                        this.uiLayoutSpace = UILayoutLineManagement.INSTANCE.modifyPushedIndex(this.uiVideoData.uuid, this.mTopIndex);

                        // Records the new committed slot, which later undos return to.
                        this.PushedIndex = new int[]{this.mTopIndex, UILayoutLineManagement.INSTANCE.mUILayoutLines.get(this.mTopIndex).mBlankSpace.size() - 1};
                    }


                }
                System.out.println("MotionEvent.ACTION_UP：" + this.mTopIndex);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return onProcessTouchEvent(event);
    }

    /**
     * Both view and raw coordinates are kept, because setX works in parent space while the finger
     * is tracked in screen space.
     */
    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
    }

    public void show() {
        this.setVisibility(VISIBLE);
        this.bringToFront();
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    /**
     * Edits the content view's margin params in place: 0 on every side when maximised, 1 px
     * otherwise.
     */
    public void setImageViewMaxium(boolean maxium) {
        if (maxium) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.tvContent.getLayoutParams();
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            this.bMaxium = true;
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.tvContent.getLayoutParams();
            lp.topMargin = 1;
            lp.bottomMargin = 1;
            lp.leftMargin = 1;
            lp.rightMargin = 1;
            this.bMaxium = false;
        }
    }

    private boolean bMaxium = false;

    private float mImageHeightToWidthRatio = 1.f;

    public void setmImageHeightToWidthRatio(float ratio) {
        mImageHeightToWidthRatio = ratio;
    }

    public float getmImageHeightToWidthRatio() {
        return mImageHeightToWidthRatio;
    }

    /**
     * Rounds to the nearest pixel; 15 dp at density 2.0 gives 30 px.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Euclidean length of (x, y); (3, 4) gives 5.
     */
    private float spacing(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    //计算夹角
    private float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY) {
        // Angles of the first and second point as seen from the pivot (nfX, nfY); their difference
        // in degrees is the turn from first to second.
        float angle1 = (float) Math.atan2((fY - nfY), (fX - nfX));
        float angle2 = (float) Math.atan2((sY - nfY), (sX - nfX));

        // Java's % keeps the sign, so the result lies between -360 and 360; first (1,0), second
        // (0,1) and pivot (0,0) give 90.
        float angle = ((float) Math.toDegrees(angle2 - angle1)) % 360;
        return angle;
    }


    /**
     * The pull handles are hidden in every case; only selectView follows bShow.
     */
    public void showOptView(boolean bShow) {
        setViewVisible(this.pullLeft, false);
        setViewVisible(this.pullRight, false);
        setViewVisible(this.selectView, bShow);
    }

    /**
     * Created in init and used by both branches of setImageContents, so init must come first.
     */
    public VideoExtral videoKeyFrameExtral;

    public void setImageContents() {
        // A 2000..5000 ms clip at sper 100 with offsetValue 20 gives 3000 * 100 / 1000 + 40 = 340
        // px.
        float contentWidth = (this.uiVideoData.endTime - this.uiVideoData.startTime) * this.sper / 1000L + this.offsetValue * 2;

        System.out.println("llllllllllllllllllllllllllllllllllll::" + contentWidth + "::" + this.uiVideoData.endTime + "::" + this.uiVideoData.startTime);

        RelativeLayout.LayoutParams mLayoutParams = null;
        mLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        mLayoutParams.width = (int) contentWidth;

        // Only right is refreshed here, and uiLayoutSpace must be non-null.
        this.uiLayoutSpace.right = this.uiVideoData.endTime * this.sper / 1000L;

        setLayoutParams(mLayoutParams);

        if (this.bInteractive) {
            mLayoutParams = (RelativeLayout.LayoutParams) this.tvContent.getLayoutParams();
            mLayoutParams.leftMargin = dp2px(this.getContext(), 15);
            this.tvContent.setLayoutParams(mLayoutParams);

            // Decoding runs off the UI thread; the content view is set up afterwards through
            // postDelayed, which runs on the UI thread.
            IoTimer.INSTANCE.childThreadDo(new Runnable() {
                @Override
                public void run() {
                    // Thumbnails are a quarter of sper wide and item-height tall, so sper 100
                    // gives 25 px. A zero in either, as with sper below 4, switches to 400 by 200.
                    int width = sper / 4;
                    int hight = UIEditImageVideosContainer.mItemHeight;
                    if (width == 0 || hight == 0) {
                        width = 400;
                        hight = 200;
                    }
                    String filepath = ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + uiVideoData.videoPath;
                    String localFrameCache = ProjectDataManagement.INSTANCE.getKeyImageCachePath();
                    FileUtil.INSTANCE.deleteFolder(localFrameCache, false);
                    // Four frames are asked for, and 4 * 1000 = 4000 goes to tvContent.init below.
                    ShowCacheCount = 4;
                    videoKeyFrameExtral.startDecode(filepath, width, hight, 0.1f, localFrameCache, ShowCacheCount);
                    // Runs 2000 ms after startDecode returns. The content gets a visible width of
                    // five thumbnails (sper / 4 * 5), and its layout is frozen.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvContent.init(UIEditVideo.this.getContext(), ShowCacheCount * 1000, sper / 4, UIEditImageVideosContainer.mItemHeight, localFrameCache, sper / 4 * 5);

                            if (tvContent.getRecyclerView() != null)
                                tvContent.getRecyclerView().setLayoutFrozen(true);
                        }
                    }, 2000);
                }
            });
        } else {
            mLayoutParams = (RelativeLayout.LayoutParams) this.tvContent.getLayoutParams();
            mLayoutParams.leftMargin = dp2px(this.getContext(), 2);
            this.tvContent.setLayoutParams(mLayoutParams);

            // Playback mode decodes larger frames, twice sper wide and twice the item height, with
            // the same fallback on a zero.
            int width = sper * 2;
            int hight = UIEditImageVideosContainer.mItemHeight * 2;
            if (width == 0 || hight == 0) {
                width = 400;
                hight = 200;
            }
            String localFrameCache = ProjectDataManagement.INSTANCE.getKeyImageCachePath();


            // the visible width is taken from the fourth ancestor view
            View obj_first = (View) getParent();
            View obj_second = (View) obj_first.getParent();
            View obj_third = (View) obj_second.getParent();
            View obj_fourth = (View) obj_third.getParent();

            // Needs at least four ancestors that are all Views; a null or non-View parent in that
            // chain throws.
            int mVisibleWidth = obj_fourth.getWidth();
            System.out.println("mVisibleWidth::" + mVisibleWidth);
            // The content is set up right away with the whole video length and the current cache,
            // before the decode is even scheduled.
            this.tvContent.init(this.getContext(), this.uiVideoData.videoTotalTime, sper, -1, localFrameCache, mVisibleWidth);


            final int finalWidth = width;
            final int finalHight = hight;
            final String CachePath = localFrameCache;


            // Decodes with count -1 and 0.3f after emptying the cache folder on the same
            // background thread.
            IoTimer.INSTANCE.childThreadDo(new Runnable() {
                @Override
                public void run() {
                    String filepath = ProjectDataManagement.INSTANCE.mProjectFilepath + File.separator + uiVideoData.videoPath;
                    FileUtil.INSTANCE.deleteFolder(CachePath, false);
                    videoKeyFrameExtral.startDecode(filepath, finalWidth, finalHight, 0.3f, CachePath, -1);
                }
            });
            // The same init is repeated 1000 ms later on the UI thread; this timer is not tied to
            // the decode finishing.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvContent.init(UIEditVideo.this.getContext(), uiVideoData.videoTotalTime, sper, -1, CachePath, mVisibleWidth);
                }
            }, 1000);
        }

    }

    /**
     * The background must be a BitmapDrawable or null, or the cast throws.
     */
    private static void recycleImageViewBitMap(ImageView imageView) {
        if (null != imageView) {
            BitmapDrawable drawable = (BitmapDrawable) imageView.getBackground();
            rceycleBitmapDrawable(drawable);
        }
    }

    private static void rceycleBitmapDrawable(BitmapDrawable bitmapDrawable) {
        if (null != bitmapDrawable) {
            rceycleBitmap(bitmapDrawable.getBitmap());
        }
    }

    /**
     * Skips a bitmap that is already recycled, so a second call on it does nothing.
     */
    private static void rceycleBitmap(Bitmap bitmap) {
        if (null != bitmap) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


    /**
     * Only a non-interactive (playback) block follows the playhead.
     */
    public void ScrollX(long _timeMillis) {
        if (this.bInteractive)
            return;
        this.tvContent.scrollX(_timeMillis);
    }

    public void updateVideoContent() {
        setImageContents();
    }

    /**
     * Appends one thumbnail to the content. Interactive: item-height tall with width scaled by the
     * clip aspect, so 100 * 1.5 = 150 px. Otherwise sper wide and as tall as the parent.
     */
    public ImageView addImageContent(int index) {
        ImageView ll = new ImageView(this.getContext());

        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mLayoutParams.height = UIEditImageVideosContainer.mItemHeight;
        if (this.bInteractive) {
            mLayoutParams.width = (int) (mLayoutParams.height * this.uiVideoData.videoAspect);

            ll.setLayoutParams(mLayoutParams);
            ll.setAdjustViewBounds(true);
            ll.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            mLayoutParams.width = this.sper;
            mLayoutParams.height = LayoutParams.MATCH_PARENT;
            ll.setLayoutParams(mLayoutParams);
            ll.setAdjustViewBounds(true);
            ll.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        tvContent.addView(ll);
        return ll;

    }


    /**
     * Calls setVisibility only when the state changes; returns the requested flag even when view
     * is null.
     */
    public static boolean setViewVisible(View view, boolean bVisible) {
        if (view != null) {
            if (bVisible) {
                if (view.getVisibility() != View.VISIBLE)
                    view.setVisibility(View.VISIBLE);
            } else {
                if (view.getVisibility() != View.GONE)
                    view.setVisibility(View.GONE);
            }
        }
        return bVisible;
    }

    /**
     * While the block is selected, the parent chain is told not to intercept, so a scrolling
     * container does not take over the drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.selectView.getVisibility() == VISIBLE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    public void initProcessImageThread() {
    }


}
