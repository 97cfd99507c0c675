/*
 * Horizontal progress bar 8dp tall, with a rounded track and fill and the whole-number percentage
 * centred below it. setProgress clamps its input and triggers a redraw. onMeasure requests the bar
 * plus room for the label. onDraw paints the track, then the fill in proportion to progress, then
 * the label.
 */
package com.mirovia.signlanguage.tools.processView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 条形进度：上方为进度条（0~100），下方显示百分比
 */
public class LineBottomProView extends View {
    private float progress;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint proPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LineBottomProView(Context context) {
        this(context, null);
    }

    public LineBottomProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E6EEFB"));
        proPaint.setColor(Color.parseColor("#5783E2"));
        textPaint.setColor(Color.parseColor("#1F2D4D"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(float progress) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 8dp for the bar plus one and a half lines of label text.
        int height = (int) (getResources().getDisplayMetrics().density * 8 + textPaint.getFontSpacing() * 1.5f);
        // resolveSize honours an exact or at-most height from the parent; otherwise the computed
        // height is used.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float lineH = getResources().getDisplayMetrics().density * 8;
        float top = getPaddingTop();
        rect.set(left, top, right, top + lineH);
        // A corner radius of half the bar's height gives semicircular ends.
        canvas.drawRoundRect(rect, lineH / 2, lineH / 2, bgPaint);
        // Only the right edge of the reused rect moves. For example, with a 200 px track and
        // progress 25, the fill ends 50 px from the left.
        rect.right = left + (right - left) * progress / 100f;
        canvas.drawRoundRect(rect, lineH / 2, lineH / 2, proPaint);
        // The int cast truncates, so 99.9 shows as 99%. The baseline sits 1.2 font spacings below
        // the bar.
        canvas.drawText((int) progress + "%", getWidth() / 2f, top + lineH + textPaint.getFontSpacing() * 1.2f, textPaint);
    }
}
