/*
 * Binds the dic_history layout, whose root is a RelativeLayout holding three TextViews:
 * deleteRecord, icon and record. inflate creates the tree and calls bind, which requires all three
 * IDs and throws with the name of the first one missing.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.videoprocess.R;

public final class DicHistoryBinding implements ViewBinding {
    /**
     * Returned as-is by getRoot; bind obtains it by cast, so the layout root must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView deleteRecord;

    /**
     * Despite its name, icon is a TextView, so ImageView methods such as setImageResource are not
     * available on it.
     */
    @NonNull
    public final TextView icon;

    @NonNull
    public final TextView record;

    private DicHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteRecord,
            @NonNull TextView icon, @NonNull TextView record) {
        this.rootView = rootView;
        this.deleteRecord = deleteRecord;
        this.icon = icon;
        this.record = record;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null; with false, parent only supplies layout
     * params.
     */
    @NonNull
    public static DicHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dic_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DicHistoryBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on a missing view so its ID can be reported.
        int id;
        // Lookups run deleteRecord, icon, record; the first one that comes back null breaks out
        // with id still set to its ID.
        missingId: {
            id = R.id.deleteRecord;
            TextView deleteRecord = ViewBindings.findChildViewById(rootView, id);
            if (deleteRecord == null) {
                break missingId;
            }

            id = R.id.icon;
            TextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.record;
            TextView record = ViewBindings.findChildViewById(rootView, id);
            if (record == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all three children are found.
            return new DicHistoryBinding((RelativeLayout) rootView, deleteRecord, icon, record);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
