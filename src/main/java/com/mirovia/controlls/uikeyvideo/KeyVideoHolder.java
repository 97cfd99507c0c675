/*
 * Wraps the ImageView that is the whole item, so binding sets its background without a view
 * lookup.
 */
package com.mirovia.controlls.uikeyvideo;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class KeyVideoHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public KeyVideoHolder(@NonNull ImageView itemView) {
        super(itemView);
        imageView=itemView;
    }
}
