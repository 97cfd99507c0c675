/*
 * Renders recommended video entries (Content) as cards with cover, title, creator, duration and
 * like count. Tapping a card opens VideoPlayActivity with the whole entry serialized as JSON.
 * Implementing LoadMoreModule turns on the base adapter's load-more support for this list.
 */
package com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.Content;
import com.mirovia.signlanguage.ui.activity.BusinessPages.VideoPlayActivity;
import com.mirovia.signlanguage.view.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class VideoAdapter extends BaseQuickAdapter<Content, BaseViewHolder> implements LoadMoreModule {

    public VideoAdapter(int layoutResId, @Nullable List<Content> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Content video) {

        //找控件
        NiceImageView couver = baseViewHolder.getView(R.id.bookImage);
        TextView videoName = baseViewHolder.getView(R.id.bookName);
        TextView author = baseViewHolder.getView(R.id.authorName);
        TextView videoTime = baseViewHolder.getView(R.id.mvTime);
        TextView likeNum = baseViewHolder.getView(R.id.likeCount);

        // The duration arrives as a count of seconds and is turned into an HH:mm:ss string by
        // transform.
        String time = transform(video.getVideoTime());

        //赋值
        Glide.with(getContext()).load(video.getCoverUrl()).into(couver);
        videoName.setText(video.getTitle());
        author.setText("创作者:  "+video.getNickName());
        videoTime.setText("视频时长:  "+time);
        // Concatenating with "" turns the like count into a String, so the text overload of
        // setText is used rather than the resource-id one.
        likeNum.setText(video.getLikes()+"");
        baseViewHolder.getView(R.id.parentRela).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The player receives the entry as a JSON string under the "video" key, so it has
                // to parse it back into a Content.
                intent.putExtra("video", JSON.toJSONString(video));
                intent.setClass(BaseApplication.context, VideoPlayActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Treats the seconds as milliseconds since the epoch and formats them in GMT, so no local
     * offset shifts the hours; for example 3725 seconds becomes 3725000 ms and prints 01:02:05.
     */
    private String transform(int seconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String hms = formatter.format(seconds*1000);
        return hms;
    }
}
