/*
 * Grid adapter for video ListItems that shows each item's title, cover and like count. Tapping a
 * cell's remixRela view opens VideoPlayActivity, passing the item as a fastjson string under the
 * "video" extra.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.ui.activity.BusinessPages.VideoPlayActivity;

import java.util.List;

public class CommonGridAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public CommonGridAdapter(final int layoutResId, final List<ListItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListItem videoWorks) {
        helper.setText(R.id.downloadName,videoWorks.getTitle());
        Glide.with(BaseApplication.context)
                .load(videoWorks.getCoverUrl())
                .into((ImageView) helper.findView(R.id.downloadImage));
        // Concatenating with "" turns the int like count into a String, so setText shows the
        // number instead of treating it as a string resource id.
        helper.setText(R.id.likeCount,""+videoWorks.getLikes());

        // Re-set on every bind so a recycled cell opens the item it currently shows.
        helper.getView(R.id.remixRela).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("video", JSON.toJSONString(videoWorks));
                intent.setClass(getContext(),VideoPlayActivity.class);
                // NEW_TASK allows the start when getContext() is not an Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
    }

}
