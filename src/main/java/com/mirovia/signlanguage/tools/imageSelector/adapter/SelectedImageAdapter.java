/*
 * List adapter for images already chosen: each row loads its image's path into iv_image with
 * Glide. The caller supplies the row layout, so any layout that contains an iv_image view can be
 * used. The list is held by reference, so the caller must call one of the adapter's notify methods
 * after changing it for the rows to update.
 */
package com.mirovia.signlanguage.tools.imageSelector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.tools.imageSelector.dataBean.Image;

import java.util.ArrayList;

/**
 * 已选择图片的列表
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<Image> mImages;
    private final int mLayoutId;

    public SelectedImageAdapter(Context context, ArrayList<Image> images, int layoutId) {
        mContext = context;
        mImages = images;
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, which RecyclerView requires; it attaches rows
        // itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(mContext).load(mImages.get(position).getPath()).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
