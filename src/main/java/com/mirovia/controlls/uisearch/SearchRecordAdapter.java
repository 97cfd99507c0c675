/*
 * Binds strings into rows through BaseQuickAdapter. The search icon is used for types 0 and 3, and
 * type 3 also shows the delete button. When similar is non-empty, its first occurrence is shown in
 * blue. A row tap reports the string and hides the keyboard. Delete reports the string, removes it
 * from the list and refreshes the rows.
 */
package com.mirovia.controlls.uisearch;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.videoprocess.R;

import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> infoList;
    private int type = 0;
    private String similar;
    private OnItemClickListener listener;

    public SearchRecordAdapter(int layoutResId, @Nullable List<String> data, int condition, String similar, OnItemClickListener onItemClickListener) {
        super(layoutResId, data);
        // The list is kept so that the delete click can remove entries from it.
        this.infoList = data;
        this.type = condition;
        this.similar = similar;
        this.listener = onItemClickListener;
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
        if (!"".equals(similar)) {
            // The pieces are not escaped, so any markup characters in an item are read as HTML by
            // fromHtml.
            int startIndex = info.indexOf(similar);
            String string = String.format("%s<font color=\"#1890FF\">%s</font>%s",
                    info.substring(0, startIndex),
                    similar,
                    info.substring(startIndex + similar.length()));
            holder.setText(R.id.record, Html.fromHtml(string));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnItemClick(info);
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        // The delete handler is attached whatever the type, even while the button stays hidden.
        holder.getView(R.id.deleteRecord).setOnClickListener(v -> {
            listener.OnDeleteItemClick(info);
            // remove(Object) drops only the first entry equal to info, so a duplicate string stays
            // in the list.
            infoList.remove(info);
            // Rebinds all rows, because positions after the removed entry shift.
            notifyDataSetChanged();
        });
    }
}
