/*
 * Image view that clips its drawing to a circle or a rounded rectangle, chosen by the is_circle
 * and corner_radius attributes; the circle wins when both are set.
 */
package com.mirovia.signlanguage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirovia.signlanguage.R;

/**
 * 圆角/圆形图片控件：绘制时按圆角（或圆形）裁剪
 */
public class NiceImageView extends AppCompatImageView {
    private boolean isCircle;
    private float cornerRadius;
    /**
     * Reused across draws and reset each time, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read once here; the TypedArray is recycled after use.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView);
        isCircle = ta.getBoolean(R.styleable.NiceImageView_is_circle, false);
        cornerRadius = ta.getDimension(R.styleable.NiceImageView_corner_radius, 0);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isCircle || cornerRadius > 0) {
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            if (isCircle) {
                // Centered circle that fits the shorter side: a 200 by 100 view gets radius 50 at
                // (100, 50).
                clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            }
            // save and restore confine the clip to this drawing pass.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            // With neither option set, the image draws without clipping.
            super.onDraw(canvas);
        }
    }
}
