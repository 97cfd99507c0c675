/*
 * Supplies a horizontal row of cells, one for each string in the list it was given. Each cell is
 * inflated from time_line_grid, forced to a fixed pixel width, and labelled with its string.
 */
package com.mirovia.controlls.uitimeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.videoprocess.R;

import java.util.ArrayList;

public class TimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int per;
    private Context mContext;
    private ArrayList<String> mDatas;


    public TimeLineAdapter(Context mContext, ArrayList<String> datas, int per) {
        this.mContext = mContext;
        this.mDatas = datas;
        this.per = per;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.time_line_grid, parent,
                false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        // Every cell is per pixels wide, so the row's content width is the item count times per.
        // The cast relies on inflate with the parent having given the cell RecyclerView layout
        // params.
        layoutParams.width = per;
        layout.setLayoutParams(layoutParams);
        return new NormalHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NormalHolder) holder).mFocusTxtView.setText(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is stored, not copied, so the count follows any later change to that same list.
        return mDatas.size();
    }
}
