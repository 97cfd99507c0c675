/*
 * ViewPager that ignores touch, so page changes come only from code such as setCurrentItem.
 */
package com.mirovia.signlanguage.ui.adapter.HomeAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页的 ViewPager：不响应左右滑动，只由底栏切换页面
 */
public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so views inside a page still receive their touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming swipes keeps the pager from scrolling by drag.
        return false;
    }
}
