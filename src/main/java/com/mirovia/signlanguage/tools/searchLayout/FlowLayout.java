/*
 * Lays children out in rows from left to right, wrapping whenever the next child plus its margins
 * would pass the content width. onMeasure and onLayout apply the same wrapping rule separately. In
 * limit mode, measuring stops at the first line beyond LIMIT_LINE_COUNT and sets isOverFlow.
 * Layout gives the children on those extra lines zero-size bounds at the origin. Children are
 * given MarginLayoutParams through the generate and check overrides, which is what the casts in
 * both passes rely on.
 */
package com.mirovia.signlanguage.tools.searchLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右排列，放不下时换行；限制模式下最多显示 LIMIT_LINE_COUNT 行
 */
public class FlowLayout extends ViewGroup {
    private static final int LIMIT_LINE_COUNT = 2;
    private boolean isLimit = true;
    /**
     * Valid only after a measure pass, which recomputes it.
     */
    private boolean isOverFlow;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimit(boolean limit) {
        if (isLimit != limit) {
            isLimit = limit;
            // Wrapping and overflow depend on this flag, so a new measure and layout pass is
            // needed.
            requestLayout();
        }
    }

    public boolean isLimit() {
        return isLimit;
    }

    /**
     * 限制行数时是否有放不下的记录
     */
    public boolean isOverFlow() {
        return isOverFlow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, height = 0, lines = 1;
        // Reset each pass, so it reflects the current children and mode.
        isOverFlow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth + cw > maxWidth && lineWidth > 0) {
                lines++;
                if (isLimit && lines > LIMIT_LINE_COUNT) {
                    isOverFlow = true;
                    break;
                }
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last line's height is never added inside the loop, so it is added here along with
        // the padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // The width is always the full spec size, whatever the content width.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrapping rule as onMeasure, but against the laid-out width.
            if (x + cw > maxWidth && x > 0) {
                lines++;
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            if (isLimit && lines > LIMIT_LINE_COUNT) {
                // 超出限制行数的记录不显示
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The child is placed inside its margins, while x advances by the child's full width
            // including margins.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added.
        return p instanceof MarginLayoutParams;
    }
}
