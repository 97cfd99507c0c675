/*
 * Binds the editor layout: a RelativeLayout root with a horizontal scroll view, a vertical scroll
 * view and a LinearLayout, each found by ID. parentRela is not looked up; bind assigns the root
 * itself to it, so parentRela and getRoot refer to one object. inflate delegates to bind, which
 * throws with the name of the first required ID it cannot find.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.videoprocess.R;

public final class EditorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * hScrollview and vScrollview are separate views; nothing in this binding nests or
     * synchronises them.
     */
    @NonNull
    public final HorizontalScrollView hScrollview;

    /**
     * An alias of the root RelativeLayout rather than a distinct child, so views added to it go
     * into the top level of the bound layout.
     */
    @NonNull
    public final RelativeLayout parentRela;

    @NonNull
    public final LinearLayout tScroll;

    @NonNull
    public final ScrollView vScrollview;

    private EditorBinding(@NonNull RelativeLayout rootView,
            @NonNull HorizontalScrollView hScrollview, @NonNull RelativeLayout parentRela,
            @NonNull LinearLayout tScroll, @NonNull ScrollView vScrollview) {
        this.rootView = rootView;
        this.hScrollview = hScrollview;
        this.parentRela = parentRela;
        this.tScroll = tScroll;
        this.vScrollview = vScrollview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params; a true attachToParent calls addView on it and so needs
     * it non-null.
     */
    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view so its ID can be reported.
        int id;
        // The lookup order is hScrollview, tScroll, vScrollview; the root cast for parentRela sits
        // between the first two, so a non-RelativeLayout root throws ClassCastException only if
        // hScrollview was found.
        missingId: {
            id = R.id.hScrollview;
            HorizontalScrollView hScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hScrollview == null) {
                break missingId;
            }

            // Bound by casting the root, not by lookup, so it can never trigger the missing-view
            // error.
            RelativeLayout parentRela = (RelativeLayout) rootView;

            id = R.id.tScroll;
            LinearLayout tScroll = ViewBindings.findChildViewById(rootView, id);
            if (tScroll == null) {
                break missingId;
            }

            id = R.id.vScrollview;
            ScrollView vScrollview = ViewBindings.findChildViewById(rootView, id);
            if (vScrollview == null) {
                break missingId;
            }

            return new EditorBinding((RelativeLayout) rootView, hScrollview, parentRela, tScroll,
                    vScrollview);
        }
        // For example, a layout that has hScrollview but lacks tScroll reaches here with id equal
        // to R.id.tScroll and reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
