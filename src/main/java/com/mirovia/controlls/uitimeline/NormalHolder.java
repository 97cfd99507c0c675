/*
 * Wraps one timeline cell's RelativeLayout and caches its R.id.time TextView, so the adapter can
 * set the label without looking it up again.
 */
package com.mirovia.controlls.uitimeline;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.videoprocess.R;

public class NormalHolder extends RecyclerView.ViewHolder {
    public TextView mFocusTxtView;

    public NormalHolder(RelativeLayout itemView) {
        super(itemView);
        mFocusTxtView = itemView.findViewById(R.id.time);
    }
}
