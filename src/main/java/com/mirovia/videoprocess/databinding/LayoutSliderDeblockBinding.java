/*
 * Binds the three TextViews of layout_slider_deblock to typed fields, with a SliderDeblockLayout
 * as the root. inflate inflates the resource and delegates to bind, which does every lookup and
 * the root cast.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.uisliderlayout.SliderDeblockLayout;
import com.mirovia.videoprocess.R;

public final class LayoutSliderDeblockBinding implements ViewBinding {
    private final SliderDeblockLayout rootView;
    public final TextView slidedBtn;
    public final TextView slidingBtn;
    public final TextView tipsTxt;

    private LayoutSliderDeblockBinding(SliderDeblockLayout rootView, TextView slidedBtn, TextView slidingBtn, TextView tipsTxt) {
        this.rootView = rootView;
        this.slidedBtn = slidedBtn;
        this.slidingBtn = slidingBtn;
        this.tipsTxt = tipsTxt;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SliderDeblockLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSliderDeblockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws from parent.addView after the inflation has
     * run.
     */
    public static LayoutSliderDeblockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_slider_deblock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds slidedBtn, slidingBtn and tipsTxt in that order. The first one missing stops the chain
     * with i still set to its ID.
     */
    public static LayoutSliderDeblockBinding bind(View rootView) {
        int i = R.id.slidedBtn;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.slidingBtn;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = R.id.tipsTxt;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView3 != null) {
                    // The root is cast to SliderDeblockLayout, so a layout whose root has another
                    // type throws ClassCastException here instead of the missing-view error.
                    return new LayoutSliderDeblockBinding((SliderDeblockLayout) rootView, textView, textView2, textView3);
                }
            }
        }
        // For example, a layout that has slidedBtn but no slidingBtn leaves i at R.id.slidingBtn,
        // so the message names slidingBtn and tipsTxt is never searched.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
