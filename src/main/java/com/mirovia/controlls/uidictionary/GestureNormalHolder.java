/*
 * Holds one word-entry row and looks up its word text, explanation text and image views by id
 * once, so binding only has to set their contents.
 */
package com.mirovia.controlls.uidictionary;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.videoprocess.R;

public class GestureNormalHolder extends RecyclerView.ViewHolder {
    public TextView word,explain;
    public ImageView gensture;
    public GestureNormalHolder(LinearLayout ll) {
        super(ll);
        word = (TextView)ll.findViewById(R.id.word);
        explain = (TextView) ll.findViewById(R.id.explain);
        gensture = (ImageView) ll.findViewById(R.id.gensture);
    }
}
