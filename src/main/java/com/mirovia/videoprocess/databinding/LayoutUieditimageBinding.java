/*
 * Binds layout_uieditimage, whose root is a UIEditImage with three ImageViews and two
 * RelativeLayouts beneath it. inflate inflates the resource and calls bind. bind looks up the five
 * children in a fixed order and casts the root. The root is kept both as the private rootView and
 * as the public uiEditImage field, so the two refer to one object.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.UIEditImage;
import com.mirovia.videoprocess.R;

public final class LayoutUieditimageBinding implements ViewBinding {
    public final ImageView imageEditorContent;
    public final ImageView pullLeft;
    public final ImageView pullRight;
    private final UIEditImage rootView;
    public final RelativeLayout selectView;
    /**
     * Holds the root view, not a child; bind fills it with the same UIEditImage cast that fills
     * rootView.
     */
    public final UIEditImage uiEditImage;
    public final RelativeLayout vBg;

    /**
     * The parameter order must match the call in bind. The three ImageViews and two
     * RelativeLayouts share types, so a swap would compile but bind the wrong view.
     */
    private LayoutUieditimageBinding(UIEditImage rootView, ImageView imageEditorContent, ImageView pullLeft, ImageView pullRight, RelativeLayout selectView, UIEditImage uiEditImage, RelativeLayout vBg) {
        this.rootView = rootView;
        this.imageEditorContent = imageEditorContent;
        this.pullLeft = pullLeft;
        this.pullRight = pullRight;
        this.selectView = selectView;
        this.uiEditImage = uiEditImage;
        this.vBg = vBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public UIEditImage getRoot() {
        return this.rootView;
    }

    public static LayoutUieditimageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, parent.addView throws after inflation.
     */
    public static LayoutUieditimageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_uieditimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the one before it succeeded, so at most one missing view is
     * reported per call.
     */
    public static LayoutUieditimageBinding bind(View rootView) {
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
                        // The cast leaves i at R.id.selectView until the next line sets it for
                        // v_bg. A root that is not a UIEditImage throws ClassCastException here.
                        UIEditImage uIEditImage = (UIEditImage) rootView;
                        i = R.id.v_bg;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeLayout2 != null) {
                            // uIEditImage is passed twice, filling both rootView and uiEditImage.
                            return new LayoutUieditimageBinding(uIEditImage, imageView, imageView2, imageView3, relativeLayout, uIEditImage, relativeLayout2);
                        }
                    }
                }
            }
        }
        // For example, if pullRight is absent, i is R.id.pullRight, selectView and v_bg are never
        // searched, and the message names pullRight.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
