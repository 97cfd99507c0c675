/*
 * Binds strings into dic_history rows. The icon depends on type: 0 and 3 use the search icon, 1
 * uses the dictionary icon, and 3 also shows the delete button. When similar is non-empty, its
 * first occurrence in each item is shown in blue through HTML. A tap passes the item text to the
 * listener and hides the keyboard. ItemSpaceDecoration spaces rows apart.
 */
package com.mirovia.controlls.uisearch;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.videoprocess.R;

import java.util.List;

public class SearchItemAdapter extends  RecyclerView.Adapter<SearchItemAdapter.ViewHolder> {

    private List<String> infoList;
    /**
     * Only values 0, 1 and 3 change the row. Any other value leaves the icon and delete button as
     * the layout defines them.
     */
    private int type = 0;
    private String similar;
    private OnItemClickListener listener;
    public SearchItemAdapter(List<String> infoList, int condition, String similar, OnItemClickListener onItemClickListener) {
        this.infoList = infoList;
        this.type = condition;
        this.similar = similar;
        this.listener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dic_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if(type == 0){
            holder.icon.setBackgroundResource(R.drawable.search_record);
        }
        if(type == 1){
            holder.icon.setBackgroundResource(R.drawable.dic_record);
        }
        // The delete button is only ever made visible here. Its click is not wired in this
        // adapter.
        if(type == 3){
            holder.deleteRecord.setVisibility(View.VISIBLE);
            holder.icon.setBackgroundResource(R.drawable.search_record);
        }
        holder.record.setText(infoList.get(position));
        if(!"".equals(similar)){
            String originText = infoList.get(position);
            // indexOf gives the earliest start, so only the first occurrence is highlighted.
            int startIndex = originText.indexOf(similar);
            // For "apple pie" with similar "pie", startIndex is 6, giving "apple " + blue "pie" +
            // "". Each piece is escaped, so characters such as < or & in the text are shown
            // literally instead of being parsed as tags.
            String string = String.format("%s<font color=\"#1890FF\">%s</font>%s",
                    Html.escapeHtml(originText.substring(0, startIndex)),
                    Html.escapeHtml(similar),
                    Html.escapeHtml(originText.substring(startIndex + similar.length())));
            holder.record.setText(Html.fromHtml(string));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound.
                listener.OnItemClick(infoList.get(position));
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Adds itemSpace above every row except the one at adapter position 0. This gives a gap
     * between rows but none above the list.
     */
    public static class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        private int itemSpace;
        public ItemSpaceDecoration(int itemSpace) {
            this.itemSpace = itemSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildPosition(view);
            if (pos != 0) {
                outRect.top= itemSpace;
            }
        }
    }
    /**
     * Looks up the three row views once per holder, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView record;
        TextView icon;
        TextView deleteRecord;
        public ViewHolder(View itemView) {
            super(itemView);

            record = (TextView) itemView.findViewById(R.id.record);
            icon = (TextView) itemView.findViewById(R.id.icon);
            deleteRecord = (TextView) itemView.findViewById(R.id.deleteRecord);
        }
    }
}
