/*
 * Draws a list of volume values as vertical bars mirrored above and below a horizontal center
 * line. setAudioVolumeInfo stores the list and posts a layout change and a redraw. Once the view
 * has a width, each onDraw rebuilds the bar heights from the current list, creates the paints on
 * first use and draws one bar per value, lineWidth pixels apart. Heights are scaled so the largest
 * value reaches half of frameHeight, with the scale capped at 100 and every bar at least 1 px.
 * centerY is only set from outside.
 */
package com.mirovia.tts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class WaveView extends View {

    /**
     * 中线Y坐标
     */
    private int centerY = 0;

    /**
     * 界面显示的线的宽度值
     */
    protected int lineWidth = dp2px(getContext(), 1.0F);

    /**
     * 界面显示的线的高度值
     */
    private int[] lineHeights;

    /**
     * 界面显示的线的总条数
     */
    private int lineCount;

    /**
     * 结果真正的线高度值
     */
    private ArrayList<Double> mHeights = new ArrayList<Double>();

    /**
     * 界面高度
     */
    private int frameHeight = 150;

    /**
     * 界面宽度
     */
    private int frameWidth;
    private Paint barPaint;
    private Paint rectPaint;

    public Canvas mCanvas;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static final int MaxDrawCount = 800;

    private double mHeightsMax = 0;

    private void init(int width, int height, ArrayList<Double> inputs) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        canvas.drawLine(0, 0, width, height, paint);


        int step = width /inputs.size();
        for (int i = 0; i < inputs.size(); i++) {
        }

        mHeights = inputs;
    }

    private void initLayout(WaveView view) {
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams1);
    }

    private void initData() {

        // Before layout the width is 0, and returning keeps the previous lineCount, which is 0 on
        // the first pass, so nothing is drawn.
        if (getWidth() == 0) {
            return;
        }

        lineCount = mHeights.size();

        frameWidth = lineCount * lineWidth;

        lineHeights = new int[lineCount];

        // Reset on every pass so the scale follows the current list rather than an earlier peak.
        mHeightsMax = 0;

        for (int i = 0; i < lineCount; i++) {
            if (mHeights.get(i) > mHeightsMax) {
                mHeightsMax = mHeights.get(i);
            }
        }

        for (int i = 0; i < lineCount; i++) {

            // The half height uses integer division, so frameHeight 150 gives 75; a peak of 3
            // gives scale 25, and that peak spans 75 px on each side of centerY. A peak of 0.5
            // gives 150, capped to 100, and a peak of 0 divides to infinity, also capped to 100.
            double temperc = (frameHeight / 2) / mHeightsMax;
            temperc = temperc > 100 ? 100 : temperc;
            int tHeight = (int) (mHeights.get(i) * temperc);
            // A value that truncates to 0 still draws a bar 2 px tall around centerY.
            if (tHeight == 0) {
                tHeight = 1;
            }
            lineHeights[i] = tHeight;
        }
    }

    private void init() {
        barPaint = new Paint();
        barPaint.setAntiAlias(false);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(lineWidth);
        barPaint.setColor(Color.RED);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(false);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setStrokeWidth(0);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.TRANSPARENT);
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    public void setAudioVolumeInfo(final WaveView waveView, ArrayList<Double> audioVolumeInfo) {
        this.mHeights = audioVolumeInfo;
        post(new Runnable() {
            @Override
            public void run() {
                // This runs later on the view's thread, and initLayout casts the layout params to
                // RelativeLayout.LayoutParams, so by then the view must sit in a RelativeLayout.
                initLayout(waveView);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;

        initData();

        if (rectPaint == null || barPaint == null) {
            init();
        }

        drawReallyLines(canvas);
    }

    /**
     * 绘制音量数据的柱状图
     *
     * @param canvas
     */
    private void drawReallyLines(Canvas canvas) {

        if (mHeights == null) {
            return;
        }

        for (int i = 0; i < lineCount; i++) {

            float startX = lineWidth * i;
            float startY = centerY - lineHeights[i];

            float endX = startX;
            float endY = centerY + lineHeights[i];

            // barPaint's stroke width equals lineWidth, so each line is a bar that wide centered
            // on lineWidth * i; with lineWidth 3, bar 2 covers x 4.5 to 7.5. rectPaint's stroke
            // width is 0, so its offset adds nothing.
            canvas.drawLine(startX + rectPaint.getStrokeWidth() * 2, startY, endX + rectPaint.getStrokeWidth() * 2, endY, barPaint);
        }

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private static int dp2px(Context context, final float dpValue) {
        // Without a context a density of 2 is assumed; otherwise ±0.5 is added before truncation,
        // so 1 dp at density 2.75 gives (int)3.25 = 3 px.
        if (context == null) {
            return (int) (dpValue * 2);
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + (dpValue >= 0 ? 1 : -1) * 0.5);
    }
}
