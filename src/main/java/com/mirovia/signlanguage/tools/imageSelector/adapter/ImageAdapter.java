/*
 * Grid adapter over the album images that toggles an image's selection on tap. The selected list
 * passed in is changed in place, so the caller sees the result through its own reference or
 * through getSelectImages. Images are matched by file path rather than object identity, so Image
 * objects rebuilt from a Parcel still count as selected. After each tap, the cell is redrawn and
 * the listener receives the new count, plus whether an addition was refused because the maximum
 * had been reached.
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
import java.util.List;

/**
 * 选择图片页的图片网格，点击切换选中状态（不超过最大数量）
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final Context mContext;
    private final List<Image> mImages;
    private final ArrayList<Image> mSelectImages;
    private final int mMaxCount;
    private OnSelectChangedListener mListener;

    public interface OnSelectChangedListener {
        void onSelectChanged(int count, boolean overMax);
    }

    public ImageAdapter(Context context, List<Image> images, ArrayList<Image> selectImages, int maxCount) {
        mContext = context;
        mImages = images;
        mSelectImages = selectImages;
        mMaxCount = maxCount;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mListener = listener;
    }

    public ArrayList<Image> getSelectImages() {
        return mSelectImages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_images_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Image image = mImages.get(position);
        Glide.with(mContext).load(image.getPath()).into(holder.ivImage);
        // Shows the selected icon when the image's path is in the selection list.
        holder.ivSelect.setImageResource(indexOf(image) >= 0 ? R.drawable.selected : R.drawable.select);
        holder.itemView.setOnClickListener(v -> {
            // The index is looked up at tap time rather than at bind time, because the selection
            // may have changed since the cell was bound.
            int index = indexOf(image);
            boolean overMax = false;
            if (index >= 0) {
                mSelectImages.remove(index);
            } else if (mSelectImages.size() < mMaxCount) {
                mSelectImages.add(image);
            } else {
                overMax = true;
            }
            // getAdapterPosition reflects where the holder currently sits, which may differ from
            // the position it was bound with.
            notifyItemChanged(holder.getAdapterPosition());
            if (mListener != null) {
                mListener.onSelectChanged(mSelectImages.size(), overMax);
            }
        });
    }

    /**
     * A linear scan comparing paths; it returns the index of the match, or -1 when the image is
     * not selected.
     */
    private int indexOf(Image image) {
        for (int i = 0; i < mSelectImages.size(); i++) {
            if (mSelectImages.get(i).getPath().equals(image.getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
