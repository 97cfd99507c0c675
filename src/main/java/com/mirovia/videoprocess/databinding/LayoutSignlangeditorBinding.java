/*
 * Gives typed access to the views of the layout_signlangeditor resource. The inflate overloads
 * turn the resource into a view tree and pass it to bind. bind looks up thirteen child views by
 * ID, casts the root to SignLangEditorLayout and stores every view in a final field. Callers can
 * also call bind directly on a tree they inflated themselves; both paths end in bind. The object
 * holds no other state, so its fields refer only to the one view tree it was built from.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.SignLangEditorLayout;
import com.mirovia.controlls.UISlowScrollView;
import com.mirovia.videoprocess.R;

/**
 * Every public field is final and set once in the private constructor. The only way to get an
 * instance is through inflate or bind, and bind returns an instance only when all thirteen lookups
 * succeeded, so none of the fields is null.
 */
public final class LayoutSignlangeditorBinding implements ViewBinding {
    /**
     * Filled from the view with ID TimeLineLayout; this is a separate view from
     * signEditTimeLineLayout, which bind finds under its own ID.
     */
    public final LinearLayout TimeLineLayout;
    public final Button addVisualButton;
    /**
     * Kept private and returned by getRoot, which hands it back as a SignLangEditorLayout instead
     * of a plain View.
     */
    private final SignLangEditorLayout rootView;
    public final RelativeLayout signEditControllerRlayout;
    public final UISlowScrollView signEditHorizontalScrollView;
    public final RelativeLayout signEditShowAreaRlayout;
    public final ScrollView signEditSrollView;
    public final UISlowScrollView signEditTimeHorizontalScrollView;
    public final LinearLayout signEditTimeLineLayout;
    public final ScrollView signTimeEditSrollView;
    public final TextView subtitleButton;
    public final TextView textButton;
    public final LinearLayout timelineEdit;
    public final LinearLayout totaltimelineEdit;

    /**
     * Parameters arrive in the order bind finds the views. Several share a type (four
     * LinearLayouts, two ScrollViews, two UISlowScrollViews, two RelativeLayouts), so a swap in
     * either place would compile but wire the wrong view into a field.
     */
    private LayoutSignlangeditorBinding(SignLangEditorLayout rootView, LinearLayout timeLineLayout, Button addVisualButton, RelativeLayout signEditControllerRlayout, UISlowScrollView signEditHorizontalScrollView, RelativeLayout signEditShowAreaRlayout, ScrollView signEditSrollView, UISlowScrollView signEditTimeHorizontalScrollView, LinearLayout signEditTimeLineLayout, ScrollView signTimeEditSrollView, TextView subtitleButton, TextView textButton, LinearLayout timelineEdit, LinearLayout totaltimelineEdit) {
        this.rootView = rootView;
        this.TimeLineLayout = timeLineLayout;
        this.addVisualButton = addVisualButton;
        this.signEditControllerRlayout = signEditControllerRlayout;
        this.signEditHorizontalScrollView = signEditHorizontalScrollView;
        this.signEditShowAreaRlayout = signEditShowAreaRlayout;
        this.signEditSrollView = signEditSrollView;
        this.signEditTimeHorizontalScrollView = signEditTimeHorizontalScrollView;
        this.signEditTimeLineLayout = signEditTimeLineLayout;
        this.signTimeEditSrollView = signTimeEditSrollView;
        this.subtitleButton = subtitleButton;
        this.textButton = textButton;
        this.timelineEdit = timelineEdit;
        this.totaltimelineEdit = totaltimelineEdit;
    }

    /**
     * ViewBinding declares getRoot as returning View; narrowing the return type lets callers use
     * SignLangEditorLayout methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public SignLangEditorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until a caller
     * adds it somewhere.
     */
    public static LayoutSignlangeditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
     * NullPointerException after inflation has already happened.
     */
    public static LayoutSignlangeditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, and that root is what bind casts. The parent is still passed so it can
        // supply layout params.
        View root = inflater.inflate(R.layout.layout_signlangeditor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and returns as soon as all thirteen are found.
     * The first lookup that returns null ends the nested checks and falls through to the exception
     * at the end.
     */
    public static LayoutSignlangeditorBinding bind(View rootView) {
        // i always holds the ID of the lookup in progress, so after a failed lookup it still names
        // the missing view when the method throws.
        int i = R.id.TimeLineLayout;
        // ViewBindings.findChildViewById searches the root's descendants but not the root itself.
        // It returns null when the ID is absent or when the root is not a ViewGroup.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = R.id.addVisualButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button != null) {
                i = R.id.signEditControllerRlayout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                if (relativeLayout != null) {
                    i = R.id.signEditHorizontalScrollView;
                    UISlowScrollView uISlowScrollView = (UISlowScrollView) ViewBindings.findChildViewById(rootView, i);
                    if (uISlowScrollView != null) {
                        i = R.id.signEditShowAreaRlayout;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeLayout2 != null) {
                            i = R.id.signEditSrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                            if (scrollView != null) {
                                i = R.id.signEditTimeHorizontalScrollView;
                                UISlowScrollView uISlowScrollView2 = (UISlowScrollView) ViewBindings.findChildViewById(rootView, i);
                                if (uISlowScrollView2 != null) {
                                    i = R.id.signEditTimeLineLayout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (linearLayout2 != null) {
                                        i = R.id.signTimeEditSrollView;
                                        ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                                        if (scrollView2 != null) {
                                            i = R.id.subtitleButton;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView != null) {
                                                i = R.id.textButton;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView2 != null) {
                                                    i = R.id.timelineEdit;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.totaltimelineEdit;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (linearLayout4 != null) {
                                                            // The root itself is cast rather than looked up. If
                                                            // the layout's root is not a SignLangEditorLayout,
                                                            // this throws ClassCastException, not the
                                                            // missing-view error.
                                                            return new LayoutSignlangeditorBinding((SignLangEditorLayout) rootView, linearLayout, button, relativeLayout, uISlowScrollView, relativeLayout2, scrollView, uISlowScrollView2, linearLayout2, scrollView2, textView, textView2, linearLayout3, linearLayout4);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:id/entry name. For example, if subtitleButton
        // is missing, i was left at R.id.subtitleButton, and the message ends in id/subtitleButton
        // after the package prefix.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing here makes a layout that lacks a required view fail at bind time rather than
        // later, when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
