/*
 * Shows search strings in RecyclerView rows, optionally styled as history with a delete button,
 * and highlights where the typed text first appears in each string. Highlighting builds escaped
 * HTML around the match and colors it blue. Row taps and deletions go to an OnItemClickListener,
 * and deletion also removes the string from the caller's list. A nested decoration puts a gap
 * above every row except the first.
 */
package com.mirovia.signlanguage.tools;

import android.graphics.Rect;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;

import java.util.List;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemAdapter.ViewHolder> {
    /**
     * Row style: 0 sets the record icon, 3 also shows the delete button, and other values leave
     * the layout's defaults.
     */
    private int type = 0;
    private List<String> infoList;
    private OnItemClickListener listener;
    /**
     * Text to highlight. An empty string turns highlighting off. It must not be null, and when
     * non-empty each entry must contain it.
     */
    private String similar;

    public SearchItemAdapter(List<String> infoList, int type, String similar, OnItemClickListener listener) {
        // The list is kept by reference, so deletions below change the caller's list.
        this.infoList = infoList;
        this.type = type;
        this.similar = similar;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dic_history, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (type == 0) {
            holder.icon.setBackgroundResource(R.drawable.search_record);
        }
        if (type == 3) {
            holder.deleteRecord.setVisibility(View.VISIBLE);
            holder.icon.setBackgroundResource(R.drawable.search_record);
        }
        // Plain text is set first and is replaced when highlighting applies.
        holder.record.setText(infoList.get(position));

        //变色
        if (!"".equals(similar)) {
            String origin = infoList.get(position);
            // With origin "hello world" and similar "wor", index is 6, giving "hello " plus a blue
            // "wor" plus "ld". Escaping each piece first makes HTML characters in entries show up
            // literally.
            int index = origin.indexOf(similar);

            String changeColor = String.format("%s<font color=\"#1890FF\">%s</font>%s",
                    Html.escapeHtml(origin.substring(0, index)),
                    Html.escapeHtml(similar),
                    Html.escapeHtml(origin.substring(index + similar.length()))
            );
            holder.record.setText(Html.fromHtml(changeColor));


        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound.
                listener.OnItemClick(infoList.get(position));
            }
        });

        holder.deleteRecord.setOnClickListener(v -> {
            // The listener gets the string before it is removed. Both steps read the holder's
            // position at click time.
            listener.OnDeleteItemClick(infoList.get(holder.getAbsoluteAdapterPosition()));//删除数据库的搜索记录
            infoList.remove(holder.getAbsoluteAdapterPosition());//删除该搜索记录
            // Rebinds every row so positions and captured click handlers match the shortened list.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView record;
        TextView icon;
        TextView deleteRecord;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            record = itemView.findViewById(R.id.record);
            icon = itemView.findViewById(R.id.icon);
            deleteRecord = itemView.findViewById(R.id.deleteRecord);
        }
    }


    public static class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        private int itemSpace; //pixel

        public ItemSpaceDecoration(int itemSpace) {
            this.itemSpace = itemSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Skipping position 0 puts the gap only between rows, not above the list.
            if (parent.getChildPosition(view) != 0) {
                outRect.top = itemSpace;
            }
        }
    }
}
