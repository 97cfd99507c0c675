/*
 * Feeds a list of VoiceHistoryData to a RecyclerView, one UILabelItemLayout row per entry.
 * onCreateViewHolder inflates each row and wraps it in a VoiceHistroyNormalHolder, and
 * onBindViewHolder fills it from the entry's oriText. updateData swaps the whole list and redraws
 * every row.
 */
package com.mirovia.voicehistory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.controlls.uisliderlayout.UILabelItemLayout;
import com.mirovia.videoprocess.R;

import java.util.List;

public class VoiceHistroyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The list is stored by reference, not copied, so outside changes to it show up once the
     * adapter is notified.
     */
    private List<VoiceHistoryData> mDatas;


    public VoiceHistroyAdapter(Context context, List<VoiceHistoryData> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UILabelItemLayout view = (UILabelItemLayout) View.inflate(mContext, R.layout.layout_ui_label_item, null);
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This 10 is in pixels, not dp. The layout params are set here because the view was
            // inflated with no parent.
            lp.topMargin = 10;
            view.setLayoutParams(lp);
        } catch (Exception e) {
        }
        VoiceHistroyNormalHolder holder = new VoiceHistroyNormalHolder(view);
        return holder;
    }

    public int dp2px(Context context, float dp) {
        // Scales by screen density and rounds: for example, 10 dp at density 2.75 gives 27.5,
        // which becomes 28 px.
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            VoiceHistroyNormalHolder curHolder = (VoiceHistroyNormalHolder)holder;
            curHolder.mFocusTxtView.init(mDatas.get(position).oriText);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    public void updateData(List<VoiceHistoryData> data) {
        mDatas = data;
        this.notifyDataSetChanged();
    }
}
