/*
 * An EditText that draws an "entered/limit" counter in its bottom-right corner when maxCharacters
 * is above zero. The counter is gray while within the limit and red once the limit is passed. The
 * constructor reads the limit and adds one line of counter text to the bottom padding, so the
 * reserved strip stays clear of the input. onDraw then paints the counter inside that strip.
 */
package com.mirovia.signlanguage.tools.EditTextMD;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirovia.signlanguage.R;

/**
 * 带字数计数的输入框：设置 maxCharacters 后在右下角显示 “已输入/上限”，超出时变红
 */
public class MaterialEditText extends AppCompatEditText {
    private int maxCharacters;
    private final Paint counterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText);
        // The default of 0 turns the feature off: no extra padding and no counter drawn.
        maxCharacters = ta.getInt(R.styleable.MaterialEditText_maxCharacters, 0);
        ta.recycle();
        counterPaint.setTextAlign(Paint.Align.RIGHT);
        // 12 scaled pixels, so the counter follows the user's font-size setting.
        counterPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        if (maxCharacters > 0) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    getPaddingBottom() + (int) counterPaint.getFontSpacing());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxCharacters > 0) {
            int length = getText() == null ? 0 : getText().length();
            counterPaint.setColor(length > maxCharacters ? Color.RED : Color.GRAY);
            // The canvas is in scrolled coordinates, so adding the scroll offsets pins the counter
            // to the visible corner. With right alignment, x is where the text ends.
            float x = getScrollX() + getWidth() - getPaddingRight();
            // The baseline is lifted by the descent plus 4 px so that descenders stay inside the
            // view.
            float y = getScrollY() + getHeight() - counterPaint.descent() - 4;
            canvas.drawText(length + "/" + maxCharacters, x, y, counterPaint);
        }
    }
}
