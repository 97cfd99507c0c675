/*
 * FrameLayout that measures its height with the width's spec, so it comes out square and the
 * parent's height constraint is ignored; it is used for grid cells.
 */
package com.mirovia.signlanguage.tools.imageSelector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 高度等于宽度的 FrameLayout，用于图片网格的格子
 */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
