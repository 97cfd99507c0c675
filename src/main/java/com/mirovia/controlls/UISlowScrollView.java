/*
 * Horizontal scroll view whose flings travel less far, because every fling velocity is divided by
 * four before the normal fling runs.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class UISlowScrollView extends HorizontalScrollView {
    public UISlowScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UISlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UISlowScrollView(Context context) {
        super(context);
    }

    @Override
    public void fling(int velocityX) {
        // Integer division truncates toward zero, so 1003 px/s becomes 250.
        super.fling(velocityX/4);
    }
}
