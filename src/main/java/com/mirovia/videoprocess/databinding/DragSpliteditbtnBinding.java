/*
 * Binds the drag_spliteditbtn layout, a LinearLayout root holding four required buttons.
 * splitLlayout is not a separate child: bind assigns it the root itself, so it and getRoot return
 * the same object. inflate delegates to bind, which checks the button IDs in order and throws with
 * the first missing name.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.videoprocess.R;

public final class DragSpliteditbtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button splitBackAddBtn;

    @NonNull
    public final Button splitDelete;

    @NonNull
    public final Button splitFontAddBtn;

    /**
     * The same object as rootView; changes made through it, such as visibility or orientation,
     * apply to the whole bound layout.
     */
    @NonNull
    public final LinearLayout splitLlayout;

    @NonNull
    public final Button splitModifyBtn;

    /**
     * Receives the root twice, as rootView and as splitLlayout, both from casts of the same view
     * in bind.
     */
    private DragSpliteditbtnBinding(@NonNull LinearLayout rootView, @NonNull Button splitBackAddBtn,
            @NonNull Button splitDelete, @NonNull Button splitFontAddBtn,
            @NonNull LinearLayout splitLlayout, @NonNull Button splitModifyBtn) {
        this.rootView = rootView;
        this.splitBackAddBtn = splitBackAddBtn;
        this.splitDelete = splitDelete;
        this.splitFontAddBtn = splitFontAddBtn;
        this.splitLlayout = splitLlayout;
        this.splitModifyBtn = splitModifyBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DragSpliteditbtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout params; a true attachToParent requires a
     * non-null parent for addView.
     */
    @NonNull
    public static DragSpliteditbtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drag_spliteditbtn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DragSpliteditbtnBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view so its ID can be reported.
        int id;
        // Only the four button lookups can break; for example, if only splitModifyBtn is missing,
        // the three earlier buttons and the root cast succeed and the error names splitModifyBtn.
        missingId: {
            id = R.id.splitBackAddBtn;
            Button splitBackAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (splitBackAddBtn == null) {
                break missingId;
            }

            id = R.id.splitDelete;
            Button splitDelete = ViewBindings.findChildViewById(rootView, id);
            if (splitDelete == null) {
                break missingId;
            }

            id = R.id.splitFontAddBtn;
            Button splitFontAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (splitFontAddBtn == null) {
                break missingId;
            }

            // Taken from the root by cast, not by ID lookup, so no missing-view check applies; a
            // root that is not a LinearLayout throws ClassCastException here, before
            // splitModifyBtn is checked.
            LinearLayout splitLlayout = (LinearLayout) rootView;

            id = R.id.splitModifyBtn;
            Button splitModifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (splitModifyBtn == null) {
                break missingId;
            }

            return new DragSpliteditbtnBinding((LinearLayout) rootView, splitBackAddBtn,
                    splitDelete, splitFontAddBtn, splitLlayout, splitModifyBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
