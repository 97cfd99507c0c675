/*
 * Binds a list of LyricData to RecyclerView rows, one word per row. Each row is a bare TextView
 * held by SubtitleNormalHolder. Its colour shows progress: red once bComplete is true, blue
 * otherwise. The adapter keeps the caller's list by reference, so the caller's edits appear after
 * a notify call, and updateData swaps in a whole new list.
 */
package com.mirovia.subtitle;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SubtitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LyricData> mDatas;

    public SubtitleAdapter(Context context, List<LyricData> datas) {
        mContext = context;
        mDatas = datas;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The TextView itself is the row view, so no layout is inflated.
        TextView mFocusTxtView = new TextView(mContext);

        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, 16);

            // Text size is set in pixels from 7 dp, so a density of 2.0 gives 14 px.
            mFocusTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(mContext, 7));
            mFocusTxtView.setGravity(Gravity.CENTER_VERTICAL);
            mFocusTxtView.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
        return new SubtitleNormalHolder(mFocusTxtView);
    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 7 dp at density 1.5 is 10.5, which becomes 11.
        return Math.round(dpValue * scale);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            SubtitleNormalHolder subholder = (SubtitleNormalHolder) holder;
            // Any exception here is swallowed, including a bad cast or a position past the end of
            // the list, and the row keeps its previous text and colour.
            subholder.mFocusTxtView.setText(mDatas.get(position).word);

            if (mDatas.get(position).bComplete == true) {
                subholder.mFocusTxtView.setTextColor(0xffff0000);
            } else {
                subholder.mFocusTxtView.setTextColor(0xff0000ff);

            }
        } catch (Exception e) {

        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void updateData(List<LyricData> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
