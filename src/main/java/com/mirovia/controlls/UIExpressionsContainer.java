/*
 * A RelativeLayout that keeps a list of UIEditExpression objects, starting empty; every
 * constructor leads to the three-argument one.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class UIExpressionsContainer extends RelativeLayout {
    List<UIEditExpression> uiEditExpressions = new ArrayList<>();

    public UIExpressionsContainer(Context context) {
        this(context, null);
    }

    public UIExpressionsContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIExpressionsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
