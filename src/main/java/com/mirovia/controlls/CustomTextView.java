/*
 * Scales the text of a TextView so that its longest line fills the available width, in one of two
 * ways. setTextAutoSize wraps the text in a RelativeSizeSpan whose factor is kept in proportion,
 * and updateContent reuses that factor for later text. refitText instead steps the real text size
 * in pixels until the longest line measures close to a given width. In both, lines are split on \n
 * or \r\n, and only the line with the most characters is measured; on a tie the first such line is
 * used.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class CustomTextView extends TextView
{
    /**
     * Working text size in pixels during refitText, seeded from getTextSize and changed one pixel
     * per step.
     */
    private float cTextSize;

    //文字最大长度
    public int maxLength;

    public String[] splits;

    private Paint testPaint;

    /**
     * Scale factor from the last setTextAutoSize or setProportion call; 1.0 leaves the text at its
     * normal size.
     */
    float proportion = 1.0f;

    public CustomTextView(Context context)
    {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Needs the view to be laid out already: before layout getWidth returns 0, which gives a
     * factor of zero or less.
     */
    public void setTextAutoSize(String text) {
        if (text != null) {
            if (text == "" || text.isEmpty()) {
                return;
            }
        } else {
            return;
        }

        splits = text.split("\\r?\\n");

        maxLength = 0;

        //获取最大长度的行文字
        String targetLine = "";
        for( int i = 0 ; i < splits.length ; i++ ){

            if( splits[i].length() > maxLength  ){
                maxLength = splits[i].length();
                targetLine = splits[i];
            }

        }

        int rectWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        testPaint = getPaint();
        float measureTextW = testPaint.measureText(targetLine);

        // Leaves a 5% margin; for example 400 px usable and a 200 px line give 400 * 0.95 / 200 =
        // 1.9.
        proportion = rectWidth*0.95f / measureTextW;

        SpannableString ss = new SpannableString(text);
        ss.setSpan(new RelativeSizeSpan(proportion), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(ss);
    }

    /**
     * Applies the stored factor without measuring, so new text keeps the scale chosen for the
     * earlier text.
     */
    public void updateContent(String text) {
        System.out.println("updateContent::" + proportion );

        SpannableString ss = new SpannableString(text);
        ss.setSpan(new RelativeSizeSpan(proportion), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(ss);
    }

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    /**
     * textWidth is the full view width in pixels and padding is removed inside; the chosen size is
     * applied to the view itself, not kept as a span.
     */
    public void refitText(String text, int textWidth)
    {
        if (text != null) {
            if (text == "" || text.isEmpty()) {
                return;
            }
        } else {
            return;
        }

        splits = text.split("\\r?\\n");

        maxLength = 0;

        //获取最大长度的行文字
        String targetLine = "";
        for( int i = 0 ; i < splits.length ; i++ ){

            if( splits[i].length() > maxLength  ){
                maxLength = splits[i].length();
                targetLine = splits[i];
            }

        }

        if (textWidth > 0 && maxLength > 0)
        {
            // Measures on a copy so the view's own paint keeps its size while sizes are tried.
            testPaint = new Paint();

            testPaint.set(this.getPaint());

            //可用宽度
            int availableWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
            float[] widths = new float[targetLine.length()];

            //当前行占用的宽度
            Rect bounds = new Rect();
            testPaint.getTextBounds(targetLine, 0, maxLength, bounds);
            int currWidth = bounds.width();

            System.out.println("当前所占用的宽度为：" + currWidth);

            cTextSize = this.getTextSize();
            // The first width comes from glyph bounds and later ones from measureText; for
            // example, 300 px available and 280 px measured grows the size, while 320 px measured
            // shrinks it, until the two differ by less than 5 px.
            while (Math.abs(currWidth - availableWidth) >= 5)
            {
                if (currWidth > availableWidth)
                {
                    cTextSize--;
                    testPaint.setTextSize(cTextSize);
                    currWidth = (int) testPaint.measureText(targetLine);
                }
                else
                {
                    cTextSize++;
                    testPaint.setTextSize(cTextSize);
                    currWidth = (int) testPaint.measureText(targetLine);
                    // a step past the width would shrink again and grow again for ever
                    if (currWidth > availableWidth)
                    {
                        cTextSize--;
                        break;
                    }
                }
            }

            // getTextSize returns pixels, so the result is set in pixels too.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, cTextSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
