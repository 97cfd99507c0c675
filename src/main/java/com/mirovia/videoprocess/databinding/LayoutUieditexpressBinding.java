/*
 * Binds layout_uieditexpress, whose root is a UIEditExpression. Its children are three ImageViews
 * and two RelativeLayouts. inflate inflates the resource and delegates to bind, which finds the
 * children in a fixed order and casts the root. The root fills both rootView and the public
 * uiEditExpression field, so getRoot and uiEditExpression return the same object.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.UIEditExpression;
import com.mirovia.videoprocess.R;

public final class LayoutUieditexpressBinding implements ViewBinding {
    public final ImageView imageEditorContent;
    public final ImageView pullLeft;
    public final ImageView pullRight;
    private final UIEditExpression rootView;
    public final RelativeLayout selectView;
    /**
     * Refers to the root itself, not a child; bind assigns it from the same cast as rootView.
     */
    public final UIEditExpression uiEditExpression;
    public final RelativeLayout vBg;

    /**
     * Three ImageView parameters and two RelativeLayout parameters sit side by side. Their order
     * must match the argument list in bind, or a view lands in the wrong field without any compile
     * error.
     */
    private LayoutUieditexpressBinding(UIEditExpression rootView, ImageView imageEditorContent, ImageView pullLeft, ImageView pullRight, RelativeLayout selectView, UIEditExpression uiEditExpression, RelativeLayout vBg) {
        this.rootView = rootView;
        this.imageEditorContent = imageEditorContent;
        this.pullLeft = pullLeft;
        this.pullRight = pullRight;
        this.selectView = selectView;
        this.uiEditExpression = uiEditExpression;
        this.vBg = vBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public UIEditExpression getRoot() {
        return this.rootView;
    }

    public static LayoutUieditexpressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true with a null parent throws a NullPointerException from addView once the layout
     * is already inflated.
     */
    public static LayoutUieditexpressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_uieditexpress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in order imageEditorContent, pullLeft, pullRight, selectView, v_bg, and each
     * runs only if the one before it found its view.
     */
    public static LayoutUieditexpressBinding bind(View rootView) {
        int i = R.id.imageEditorContent;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.pullLeft;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView2 != null) {
                i = R.id.pullRight;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView3 != null) {
                    i = R.id.selectView;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (relativeLayout != null) {
                        // The cast does not touch i, so if the cast succeeds but v_bg is missing,
                        // the message names v_bg. A root of another type throws ClassCastException
                        // here instead.
                        UIEditExpression uIEditExpression = (UIEditExpression) rootView;
                        i = R.id.v_bg;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeLayout2 != null) {
                            // uIEditExpression is passed twice, as the root and as
                            // uiEditExpression.
                            return new LayoutUieditexpressBinding(uIEditExpression, imageView, imageView2, imageView3, relativeLayout, uIEditExpression, relativeLayout2);
                        }
                    }
                }
            }
        }
        // For example, a layout missing selectView leaves i at R.id.selectView; the root is never
        // cast and the message names selectView.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
