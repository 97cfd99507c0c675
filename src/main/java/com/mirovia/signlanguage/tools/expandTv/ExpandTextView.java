/*
 * Shows text cut to a set number of lines, ending in an ellipsis and a clickable expand suffix,
 * and can switch to the full text with a clickable collapse suffix. Line breaks are measured with
 * StaticLayout against the width given to initWidth, not the view's current width, so initWidth
 * must be called before setOriginalText. setOriginalText builds both the collapsed and the
 * expanded strings up front. Tapping either suffix calls switchState, which swaps the text
 * directly or animates the view height between the two measured layouts.
 */
package com.mirovia.signlanguage.tools.expandTv;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开/收起的文本：超过最大行数时截断并在末尾显示“展开”，展开后显示“收起”
 */
public class ExpandTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = " 展开";
    private static final String CLOSE_SUFFIX = " 收起";

    private CharSequence originalText = "";
    private int initWidth;
    /**
     * Number of lines allowed while collapsed. The TextView's own line limit is kept unlimited by
     * setMaxLines.
     */
    private int mMaxLines;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = Color.BLUE;
    private int closeSuffixColor = Color.BLUE;
    private boolean expanded;
    private CharSequence closedText;
    private CharSequence openedText;

    public ExpandTextView(Context context) {
        super(context);
        // If the superclass constructor calls setMaxLines, the override has already stored a value
        // here, which survives because the field has no initializer. The default of 3 applies only
        // when the value is still 0.
        if (mMaxLines == 0) {
            mMaxLines = 3;
        }
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mMaxLines == 0) {
            mMaxLines = 3;
        }
    }

    /**
     * 用于计算换行的文本宽度
     */
    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        // Truncation is done by hand in setOriginalText, so the TextView itself must never clip
        // lines; otherwise the expanded text would be cut off.
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
    }

    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
    }

    public void setOriginalText(CharSequence text) {
        originalText = text;
        // Every new text starts out collapsed.
        expanded = false;
        // LinkMovementMethod is what lets the ClickableSpan suffixes receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A width of zero or less, as when initWidth was never called, skips truncation and shows
        // the text as is, with no suffix.
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || createLayout(originalText, width).getLineCount() <= mMaxLines) {
            // A null closedText tells switchState that there is nothing to toggle.
            closedText = null;
            setText(originalText);
            return;
        }
        // 逐字缩短，直到“原文...展开”能放进最大行数
        int end = createLayout(originalText, width).getLineEnd(mMaxLines - 1);
        SpannableStringBuilder closed;
        do {
            end--;
            closed = new SpannableStringBuilder(originalText.subSequence(0, end)).append(ELLIPSIS);
            appendSuffix(closed, OPEN_SUFFIX, openSuffixColor);
        } while (end > 0 && createLayout(closed, width).getLineCount() > mMaxLines);
        closedText = closed;

        SpannableStringBuilder opened = new SpannableStringBuilder(originalText);
        // Puts the collapse suffix on a line of its own.
        if (closeInNewLine) {
            opened.append("\n");
        }
        appendSuffix(opened, CLOSE_SUFFIX, closeSuffixColor);
        openedText = opened;
        setText(closedText);
    }

    /**
     * Appends the suffix and covers exactly its characters with a ClickableSpan.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from extending the span.
     */
    private void appendSuffix(SpannableStringBuilder builder, String suffix, int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchState();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with the chosen color and no underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void switchState() {
        // The text fit within the limit, so there is no collapsed form to switch between.
        if (closedText == null) {
            return;
        }
        expanded = !expanded;
        CharSequence target = expanded ? openedText : closedText;
        if (!hasAnimation) {
            setText(target);
            return;
        }
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        int from = getHeight();
        // The target height is the target text's layout height plus vertical padding; the starting
        // height is the view's current height.
        int to = createLayout(target, width).getHeight() + getPaddingTop() + getPaddingBottom();
        // When expanding, the full text is set first, so it is revealed as the view grows. When
        // collapsing, the long text stays until the end, so it is clipped while the view shrinks.
        if (expanded) {
            setText(target);
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(300);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = (int) animation.getAnimatedValue();
            setLayoutParams(lp);
            // On the last frame the target text is set and WRAP_CONTENT is restored, so the view
            // is not left pinned to a fixed pixel height.
            if (animation.getAnimatedFraction() == 1f) {
                setText(target);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(lp);
            }
        });
        animator.start();
    }

    private Layout createLayout(CharSequence text, int width) {
        // Null or empty text is measured as "". The view's own paint and spacing are used so that
        // the measurements match what the TextView draws.
        return new StaticLayout(TextUtils.isEmpty(text) ? "" : text, getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
