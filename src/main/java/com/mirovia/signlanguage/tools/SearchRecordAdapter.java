/*
 * Binds search strings to rows on BaseQuickAdapter in the same way as SearchItemAdapter. convert
 * sets the icon and delete-button visibility from type, highlights the first match of similar in
 * blue, and forwards taps and deletions to an OnItemClickListener. Deleting also removes the
 * string from the list that backs the adapter.
 */
package com.mirovia.signlanguage.tools;

import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.R;

import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int type = 0;
    private OnItemClickListener listener;
    private String similar;
    private List<String> infoList;

    public SearchRecordAdapter(int layoutResId, @Nullable List<String> data, int type, String similar, OnItemClickListener listener) {
        super(layoutResId, data);
        // The same list handed to the base adapter, so removing from it changes the displayed
        // data.
        this.infoList = data;
        this.type = type;
        this.similar = similar;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String info) {
        if (type == 0) {
            holder.getView(R.id.icon).setBackgroundResource(R.drawable.search_record);
        }
        if (type == 3) {
            holder.getView(R.id.deleteRecord).setVisibility(View.VISIBLE);
            holder.getView(R.id.icon).setBackgroundResource(R.drawable.search_record);
        }
        holder.setText(R.id.record, info);

        //变色
        if (!"".equals(similar)) {
            String origin = info;
            int index = origin.indexOf(similar);

            // The pieces are inserted without escaping, so any markup characters in an entry are
            // interpreted by Html.fromHtml. With "hello world" and "wor", the middle three letters
            // turn blue.
            String changeColor = String.format("%s<font color=\"#1890FF\">%s</font>%s",
                    origin.substring(0, index),
                    similar,
                    origin.substring(index + similar.length())
            );
             holder.setText(R.id.record, Html.fromHtml(changeColor));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound string itself rather than a position.
                listener.OnItemClick(info);
            }
        });

        holder.getView(R.id.deleteRecord).setOnClickListener(v -> {
            listener.OnDeleteItemClick(info);//删除数据库的搜索记录
            // remove(Object) drops the first equal string, so with duplicate entries the earliest
            // copy is removed even when a later row was tapped.
            infoList.remove(info);//删除该搜索记录
            notifyDataSetChanged();
        });
    }


}
