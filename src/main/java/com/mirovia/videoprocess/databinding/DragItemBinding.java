/*
 * Binds the drag_item layout: a LinearLayout root with one required TextView, reached through
 * tvText. bind fails with the resource name if that child is absent, and otherwise casts the root
 * and builds the binding.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.videoprocess.R;

public final class DragItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name tvText differs from its layout ID tv_text; lookups by ID must use
     * R.id.tv_text.
     */
    @NonNull
    public final TextView tvText;

    private DragItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DragItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater; attaching, if requested, is done by
     * addView and needs a non-null parent.
     */
    @NonNull
    public static DragItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DragItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view so its ID can be reported.
        int id;
        // With a single lookup, the block ends either by returning the binding or by breaking with
        // id equal to R.id.tv_text, so that is the only name the error can report.
        missingId: {
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new DragItemBinding((LinearLayout) rootView, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
