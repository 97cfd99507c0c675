/*
 * A strip of frame thumbnails. init adds one fixed-size ImageView per frame index and loads the
 * matching file from a folder when it exists. ScrollX shifts the whole strip by a time turned into
 * pixels. Frame files are named by index, 0.jpeg up to showsize - 1.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

public class UIKeyFrames extends LinearLayout {
    private int maxShowSize = 5;

    public UIKeyFrames(Context context) {
        super(context);
    }

    public UIKeyFrames(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIKeyFrames(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIKeyFrames(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Pixel width per 1000 ms used by ScrollX; it is 1 until init sets it.
     */
    int mSper = 1;

    /**
     * Each call appends showsize views, each Sper wide and mItemHeight tall; a missing frame file
     * leaves that slot without a background.
     */
    public void init(int Sper, int showsize, int mItemHeight, String FramePath) {
        this.maxShowSize = showsize;
        this.mSper = Sper;

        for (int ni = 0; ni < this.maxShowSize; ni++) {
            ImageView ll = new ImageView(this.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.width = Sper;
            lp.height = mItemHeight;

            ll.setLayoutParams(lp);
            ll.setAdjustViewBounds(true);
            ll.setScaleType(ImageView.ScaleType.CENTER_CROP);//如果宽高不一致 截断多余

            // The third slot reads FramePath/2.jpeg.
            String filepath = FramePath + File.separator + ni + ".jpeg";

            if ((new File(filepath)).exists()) {
                Bitmap videoThumbSrc = BitmapFactory.decodeFile(filepath);

                Drawable dra = new BitmapDrawable(this.getContext().getResources(), videoThumbSrc);
                ll.setBackground(dra);
                ll.setEnabled(true);
                // setBackground made the view the drawable's callback; this clears it again.
                dra.setCallback(null);
            }

            this.addView(ll);
        }

    }

    /**
     * Moves the strip to the time's pixel position: 2500 ms at mSper 100 gives x = 250.
     */
    public void ScrollX(int time) {
        this.setX((float) time / 1000 * this.mSper);
    }
}
