/*
 * Binds layout_uieditaudio, whose root is a UIEditAudio holding a TextView, two ImageViews and two
 * RelativeLayouts. inflate inflates the resource and calls bind. bind finds the five children in a
 * fixed order, then casts the root. The root is stored both as the private rootView and as the
 * public uiEditVideo field, so the two refer to one object.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.UIEditAudio;
import com.mirovia.videoprocess.R;

public final class LayoutUieditaudioBinding implements ViewBinding {
    public final TextView audioContent;
    public final ImageView pullLeft;
    public final ImageView pullRight;
    private final UIEditAudio rootView;
    public final RelativeLayout selectView;
    /**
     * Holds the root, not a child: bind fills it with the same UIEditAudio cast that fills
     * rootView.
     */
    public final UIEditAudio uiEditVideo;
    public final RelativeLayout vBg;

    /**
     * rootView and uiEditVideo both receive the root. Parameters share types (two ImageViews, two
     * RelativeLayouts, two UIEditAudio), so their order must match the call in bind.
     */
    private LayoutUieditaudioBinding(UIEditAudio rootView, TextView audioContent, ImageView pullLeft, ImageView pullRight, RelativeLayout selectView, UIEditAudio uiEditVideo, RelativeLayout vBg) {
        this.rootView = rootView;
        this.audioContent = audioContent;
        this.pullLeft = pullLeft;
        this.pullRight = pullRight;
        this.selectView = selectView;
        this.uiEditVideo = uiEditVideo;
        this.vBg = vBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public UIEditAudio getRoot() {
        return this.rootView;
    }

    public static LayoutUieditaudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it after
     * inflation.
     */
    public static LayoutUieditaudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_uieditaudio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the one before it found its view. The root cast sits between
     * selectView and v_bg and leaves i untouched.
     */
    public static LayoutUieditaudioBinding bind(View rootView) {
        int i = R.id.audioContent;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.pullLeft;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = R.id.pullRight;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView2 != null) {
                    i = R.id.selectView;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (relativeLayout != null) {
                        // A root of any other type throws ClassCastException here, after the first
                        // four lookups have already succeeded.
                        UIEditAudio uIEditAudio = (UIEditAudio) rootView;
                        // The view with ID v_bg is stored in the field vBg.
                        i = R.id.v_bg;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relativeLayout2 != null) {
                            // uIEditAudio appears twice, filling both rootView and uiEditVideo.
                            return new LayoutUieditaudioBinding(uIEditAudio, textView, imageView, imageView2, relativeLayout, uIEditAudio, relativeLayout2);
                        }
                    }
                }
            }
        }
        // For example, with pullLeft missing, i is R.id.pullLeft, the three later lookups never
        // run, and the message names pullLeft.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
