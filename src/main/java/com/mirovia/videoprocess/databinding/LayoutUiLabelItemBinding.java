/*
 * Binds layout_ui_label_item. bind looks up briefTxtView and detailTxtView beneath the root and
 * casts the root to UILabelItemLayout; the inflate overloads inflate the resource and then call
 * bind.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.uisliderlayout.UILabelItemLayout;
import com.mirovia.videoprocess.R;

public final class LayoutUiLabelItemBinding implements ViewBinding {
    public final TextView briefTxtView;
    public final TextView detailTxtView;
    private final UILabelItemLayout rootView;

    private LayoutUiLabelItemBinding(UILabelItemLayout rootView, TextView briefTxtView, TextView detailTxtView) {
        this.rootView = rootView;
        this.briefTxtView = briefTxtView;
        this.detailTxtView = detailTxtView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public UILabelItemLayout getRoot() {
        return this.rootView;
    }

    public static LayoutUiLabelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the parent must not be null, since addView is called on it
     * directly.
     */
    public static LayoutUiLabelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ui_label_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The two lookups run in order. If briefTxtView is missing, detailTxtView is never searched
     * and the exception names briefTxtView.
     */
    public static LayoutUiLabelItemBinding bind(View rootView) {
        int i = R.id.briefTxtView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.detailTxtView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                // A root that is not a UILabelItemLayout throws ClassCastException here instead of
                // the missing-view error.
                return new LayoutUiLabelItemBinding((UILabelItemLayout) rootView, textView, textView2);
            }
        }
        // Reached only when one of the two lookups returned null; i then holds that view's ID,
        // which getResourceName turns into a readable package:id/entry name.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
