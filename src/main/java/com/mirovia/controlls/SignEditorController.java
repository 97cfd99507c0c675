/*
 * Builds a scrollable video timeline inside a host RelativeLayout. init inflates the editor layout
 * and hooks up the horizontal scroll listener. setVideoScrollView then adds a row of one-second
 * grid cells and a thumbnail strip, and fills the strip from a background thread. Position and
 * time are linked by per, 100 pixels per second: scrollX turns milliseconds into a scroll offset,
 * and user scrolling is turned back into milliseconds for the UIVideoProcessCallBack. The shared
 * bAutoScroll flag stops a programmatic scroll from being reported as a user seek.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovia.videoprocess.R;

public class SignEditorController extends AppCompatActivity {

    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private HorizontalScrollView timeHorizontalScrollView;
    private ScrollView timeScrollView;
    private LinearLayout timeline_scroll;

    private UIVideoProcessCallBack mUIVideoProcessCallBack;

    /**
     * Only the superclass setup runs here and no content view is set, so the views this class uses
     * exist only after init is given a host layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /************开放接口**************/

    public void setmUIVideoProcessCallBack(UIVideoProcessCallBack mUIVideoProcessCallBack) {
        this.mUIVideoProcessCallBack = mUIVideoProcessCallBack;
    }

    /**
     * Must run before setVideoScrollView or scrollX, because both use the views found here. The
     * ids are resolved only after the inflated editor layout is added to the host.
     */
    public void init(Context mContext, RelativeLayout mRelativeLayout){

        this.mContext=mContext;
        this.mRelativeLayout=mRelativeLayout;

        View v = View.inflate(this.mContext, R.layout.editor, null);
        this.mRelativeLayout.addView(v);

        timeline_scroll = this.mRelativeLayout.findViewById(R.id.tScroll);
        timeScrollView = mRelativeLayout.findViewById(R.id.vScrollview);
        timeHorizontalScrollView = mRelativeLayout.findViewById(R.id.hScrollview);
        bAutoScroll = false;
        timeHorizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                System.out.println("\u5f53\u524d\u6ed1\u52a8\u7684\u503c\u4e3a\uff1a" + i);
                int offcentX =  i-i2;//负向左，正向右
                // A zero change, or the first change after scrollX cleared the flag, only re-arms
                // the flag and returns. So the callback fires only for later movement.
                if(offcentX==0 || !bAutoScroll){
                    bAutoScroll = true;
                    return;
                }
                // An offset of 250 pixels gives 250 / 100 = 2.5 seconds, which is reported as
                // 2500.
                float xSecondOffcent = Float.valueOf(i) / Float.valueOf(per);
                int nCurTime = (int)( xSecondOffcent * 1000);

                if(mUIVideoProcessCallBack!=null)mUIVideoProcessCallBack.onVideoProcess(nCurTime);
            }
        });
    }

    /**
     * This is the inverse of the listener: 2500.0 ms becomes 2500 / 1000 * 100 = 250 pixels. The
     * flag is cleared first so that the scroll this causes is skipped and not echoed back.
     */
    public void scrollX(Double f){
        bAutoScroll = false;
        timeHorizontalScrollView.scrollTo((int)(f/1000*per),0);
    }

    public void setVideoScrollView(String videoPath) {
        final MediaMetadataRetriever mMetadata = new MediaMetadataRetriever();
        mMetadata.setDataSource(videoPath);

        // The result is parsed as an int, and the code below treats it as milliseconds. A null or
        // non-numeric value makes parseInt throw before any view is added.
        String time = mMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        System.out.println("yyyyyyyyyyyyyy:" + time);
        final int length = Integer.parseInt(time);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Takes one frame per whole second, using integer division: 4500 yields four
                // frames, at 0, 1, 2 and 3 seconds. The time argument is in microseconds, hence
                // 1000 * 1000 * i. Each bitmap is posted to the UI thread, since views may only be
                // changed there.
                for (int i = 0; i < (length / 1000); i++) {
                    Bitmap bitmap = mMetadata.getFrameAtTime(1000L * 1000 * i,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    final Bitmap finalBitmap = bitmap;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addVideoImage(finalBitmap);
                        }
                    });
                }
                try {
                    mMetadata.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
        // addVideoImage adds into imageline_grid, which initVideoImages creates. Because the
        // frames are posted to the UI thread, when this method itself runs there both rows exist
        // before any thumbnail arrives.
        initTimeLine(length);
        initVideoImages(length);
    }


    public void Editor(){

    }


    private boolean bAutoScroll = false;

    private static final int per = 100;

    private void initTimeLine(int length) {
        LinearLayout timeLine = new LinearLayout(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.height = TimelineHeight;
        // Leaves half the vertical scroll view's width empty at each end. Before that view is laid
        // out its width is 0, and so are these margins.
        params1.rightMargin = timeScrollView.getWidth()/2;
        System.out.println("ddddddddddddddddddddddddddddddddddddddddddddddddddddddddd:"+params1.rightMargin);
        params1.leftMargin = timeScrollView.getWidth()/2;
        timeLine.setLayoutParams(params1);


        for (int i = 0; i < length / 1000; i++) {

            View v = View.inflate(mContext, R.layout.time_line_grid, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = per;
            v.setLayoutParams(params);
            ((LinearLayout) timeLine).addView(v);
        }
        timeline_scroll.addView(timeLine);
    }

    private static final int TimelineHeight = 120;


    private View imageline_grid;

    private void initVideoImages(int length) {

        // The thumbnail row gets the same side margins as the grid row, so the n-th thumbnail sits
        // under the n-th second cell.
        imageline_grid = new LinearLayout(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.height = per;
        params1.leftMargin = timeScrollView.getWidth()/2;
        params1.rightMargin = timeScrollView.getWidth()/2;
        imageline_grid.setLayoutParams(params1);
        System.out.println("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF1");

        timeline_scroll.addView(imageline_grid);

    }

    /**
     * Appends a per-by-per thumbnail, stretched with FIT_XY. The frames run in posting order, so
     * thumbnails appear in time order.
     */
    private void addVideoImage(Bitmap bitmap) {
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = per;
        params.height = per;
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
        System.out.println("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF2");
        ((LinearLayout) imageline_grid).addView(imageView);
    }


    /**
     * Builds the same square view without an image and returns it unattached.
     */
    private ImageView addVideoImage(int index) {
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = per;
        params.height = per;
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(params);
        System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss:"+index);
        return imageView;
    }

    /**
     * start is in seconds and becomes a left margin of per * start pixels (start 3 gives 300).
     * length is used directly as a pixel width.
     */
    public void addVideoText(int index,int start,int length){
        View view=new TextView( mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = length;
        params.height = per;
        params.leftMargin=per*start;
        view.setLayoutParams(params);
        timeline_scroll.addView(view);
    }
}
