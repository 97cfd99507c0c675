/*
 * Hosts timeline clip blocks in a RelativeLayout, turning each clip's start and end times into a
 * block width and left margin using mSecondPer pixels per second and 18 dp of handle padding on
 * each side.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mirovia.uidata.UIVideoData;
import com.mirovia.videoprocess.R;

public class UIEditImageVideosContainer extends RelativeLayout {

    /**
     * Shared by all instances; sets each block's height.
     */
    public static int mItemHeight = 100;
    public int mSecondPer = 300;
    UIEditVideo uiEditVideo;

    public UIEditImageVideosContainer(Context context) {
        this(context, null);
    }

    public UIEditImageVideosContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIEditImageVideosContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void initVideoItem(UIVideoData uiVideoData, int position, UIEditVideo.OnContentClickListener onContentClickListener) {
        UIEditVideo video = (UIEditVideo) inflate(getContext(), R.layout.layout_uieditvideo, null);
        // addView turns the plain params into RelativeLayout params, which makes the margin cast
        // below valid.
        this.addView(video, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int offset = UIEditImage.dp2px(getContext(), 18);
        video.init(uiVideoData, mSecondPer, offset);
        ViewGroup.LayoutParams layoutParams = video.getLayoutParams();
        // E.g. 1000 to 3000 ms at 300 px/s with an offset of 54: width 2000*300/1000+108 = 708 and
        // left margin 300-54 = 246, so the padding hangs outside the clip's time span.
        layoutParams.width = (int) (uiVideoData.endTime - uiVideoData.startTime) * mSecondPer / 1000 + offset * 2;
        layoutParams.height = (int) (mItemHeight);
        ((MarginLayoutParams)layoutParams).leftMargin = (int)uiVideoData.startTime*mSecondPer/1000 - offset;
        video.setLayoutParams(layoutParams);
        video.setImageContents();
        video.setOnContentClickListener((item, contentView) -> {
            if (onContentClickListener != null) {
                onContentClickListener.onClick(item, contentView);
            }
        });
        video.show();
        // Blocks start unselected, with handles and frame hidden.
        video.showOptView(false);
    }
}
