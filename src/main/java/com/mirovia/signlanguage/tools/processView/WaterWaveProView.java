/*
 * Circular progress gauge: a track circle, a wave-topped fill clipped to the circle whose level
 * rises with progress, and the whole-number percentage in the centre. While the view is attached,
 * an infinite linear animator sweeps waveOffset from 0 to 1 every 1500 ms and invalidates the
 * view. Each cycle shifts the wave by exactly one wavelength, so consecutive cycles join without a
 * jump. The animator is created on attach and cancelled on detach.
 */
package com.mirovia.signlanguage.tools.processView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 水波纹进度球：圆内水位随进度（0~100）上升，水面波动，中间显示百分比
 */
public class WaterWaveProView extends View {
    private float progress;
    private float waveOffset;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private ValueAnimator waveAnimator;

    public WaterWaveProView(Context context) {
        this(context, null);
    }

    public WaterWaveProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#E6EEFB"));
        wavePaint.setColor(Color.parseColor("#5783E2"));
        textPaint.setColor(Color.parseColor("#1F2D4D"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on each attach, so re-attaching the view restarts the wave.
        waveAnimator = ValueAnimator.ofFloat(0f, 1f);
        waveAnimator.setDuration(1500);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(animation -> {
            waveOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // The radius comes from the smaller side, so the circle fits a view that is not square.
        float r = Math.min(w, h) / 2f;
        float cx = w / 2f, cy = h / 2f;
        canvas.drawCircle(cx, cy, r, circlePaint);

        // 水面高度与波形
        float level = cy + r - 2 * r * progress / 100f;
        float waveLength = 2 * r;
        float amplitude = r / 10f;
        wavePath.reset();
        // The wave starts between one wavelength left of the circle and the circle's left edge, so
        // the left side of the circle is always covered.
        float startX = cx - r - waveLength + waveOffset * waveLength;
        wavePath.moveTo(startX, level);
        // Each pass adds one full wavelength: a crest, then a trough, each a quadratic curve half
        // a wavelength wide. Passes continue until the wave reaches past the circle's right edge.
        for (float x = startX; x < cx + r; x += waveLength) {
            wavePath.rQuadTo(waveLength / 4, -amplitude, waveLength / 2, 0);
            wavePath.rQuadTo(waveLength / 4, amplitude, waveLength / 2, 0);
        }
        // Closes the shape down to the bottom of the circle, so everything below the surface is
        // filled.
        wavePath.lineTo(cx + r, cy + r);
        wavePath.lineTo(startX, cy + r);
        wavePath.close();

        clipPath.reset();
        clipPath.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        // Clipping to the circle keeps the rectangular fill inside it; save and restore confine
        // the clip to this fill.
        canvas.clipPath(clipPath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        textPaint.setTextSize(r / 2.5f);
        // ascent is negative, so shifting the baseline by half of descent plus ascent centres the
        // glyphs vertically on cy.
        canvas.drawText((int) progress + "%", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
