/*
 * Keeps the row's TextView, which is the item view itself, so binding needs no view lookup.
 */
package com.mirovia.subtitle;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SubtitleNormalHolder extends RecyclerView.ViewHolder {
    public TextView mFocusTxtView;

    public SubtitleNormalHolder(@NonNull TextView itemView) {
        super(itemView);
        // 找控件
        mFocusTxtView = itemView;
    }
}
