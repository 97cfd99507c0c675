/*
 * Banner adapter in which every page is one ImageView built in code, filling the page.
 * onCreateHolder only creates the view. onBindView only asks Glide to load the item's imageUrl
 * into it. The title and viewType of DataBean are not read here.
 */
package com.mirovia.signlanguage.tools.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirovia.signlanguage.tools.banner.bean.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页轮播图适配器：每页一张铺满的图片
 */
public class MyBannerAdapter extends BannerAdapter<DataBean, MyBannerAdapter.BannerViewHolder> {

    public MyBannerAdapter(List<DataBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops the overflow, so images of any aspect ratio
        // leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DataBean data, int position, int size) {
        // imageUrl is passed as an Object, so Glide chooses how to load it from its runtime type,
        // such as an Integer resource id or a String URL.
        Glide.with(holder.imageView).load(data.imageUrl).into(holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
