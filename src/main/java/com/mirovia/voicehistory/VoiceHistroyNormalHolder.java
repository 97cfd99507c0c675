/*
 * Holds a row's UILabelItemLayout so the adapter can fill it on bind without searching the item
 * view.
 */
package com.mirovia.voicehistory;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.controlls.uisliderlayout.UILabelItemLayout;

public class VoiceHistroyNormalHolder extends RecyclerView.ViewHolder {
    public UILabelItemLayout mFocusTxtView;

    public VoiceHistroyNormalHolder(UILabelItemLayout txtView) {
        super(txtView);

        mFocusTxtView = txtView;
    }
}
