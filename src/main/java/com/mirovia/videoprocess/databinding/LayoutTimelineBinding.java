/*
 * Binds layout_timeline. bind finds grid_zero, ruler_grids and txt_ruler_number among the root's
 * descendants and casts the root itself to RelativeLayout. The root is stored twice, as the
 * private rootView and as the public timeline field, so getRoot and timeline return the same
 * object.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.videoprocess.R;

public final class LayoutTimelineBinding implements ViewBinding {
    public final RelativeLayout gridZero;
    public final LinearLayout rulerGrids;
    private final RelativeLayout rootView;
    /**
     * The same object as rootView. findChildViewById never matches the root, so this field is
     * filled by casting the root instead of by a lookup.
     */
    public final RelativeLayout timeline;
    public final TextView txtRulerNumber;

    private LayoutTimelineBinding(RelativeLayout rootView, RelativeLayout gridZero, LinearLayout rulerGrids, RelativeLayout timeline, TextView txtRulerNumber) {
        this.rootView = rootView;
        this.gridZero = gridZero;
        this.rulerGrids = rulerGrids;
        this.timeline = timeline;
        this.txtRulerNumber = txtRulerNumber;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutTimelineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in order, and each runs only if the one before it succeeded; ruler_grids, for
     * one, is searched only after grid_zero was found.
     */
    public static LayoutTimelineBinding bind(View rootView) {
        int i = R.id.grid_zero;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (relativeLayout != null) {
            i = R.id.ruler_grids;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
                // The root needs no lookup, so i is left unchanged here; the next assignment sets
                // it for txt_ruler_number. A root that is not a RelativeLayout throws
                // ClassCastException at this cast.
                RelativeLayout relativeLayout2 = (RelativeLayout) rootView;
                i = R.id.txt_ruler_number;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    // relativeLayout2 is passed twice, once as the root and once as timeline.
                    return new LayoutTimelineBinding(relativeLayout2, relativeLayout, linearLayout, relativeLayout2, textView);
                }
            }
        }
        // i holds the ID of the first lookup that returned null. For example, with
        // txt_ruler_number absent, the message names txt_ruler_number.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
