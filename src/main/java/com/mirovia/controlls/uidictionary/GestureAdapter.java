/*
 * Shows a list of WordEntry rows, each inflated from one layout and given a fixed 180 px height
 * with small raw-pixel margins. Binding fills in the word and the intro text, and loads the
 * entry's thumbnail with Glide when the file exists. The list reference is stored as given, so the
 * item count follows whatever that list holds.
 */
package com.mirovia.controlls.uidictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirovia.searchcollectionhistory.WordEntry;
import com.mirovia.videoprocess.R;

import java.io.File;
import java.util.List;

public class GestureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<WordEntry> mDatas = null;

    public GestureAdapter(Context context, List<WordEntry> mDatas)
    {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_word_entry,parent,false);
        LinearLayout layout = (LinearLayout) view;
        // Inflating with the parent and attachToRoot false gives the root RecyclerView layout
        // params, so this cast and the edits are valid.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 180;
        params.topMargin = 10;
        params.leftMargin=20;
        params.rightMargin=20;
        layout.setLayoutParams(params);
        GestureNormalHolder holder = new GestureNormalHolder( (LinearLayout) view );
        return holder;
    }

    private int per;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GestureNormalHolder normalHolder = (GestureNormalHolder) holder;
        normalHolder.word.setText( mDatas.get(position).Word);
        normalHolder.explain.setText( mDatas.get(position).ActionIntro);
        if( mDatas.get(position).ThumbFilePath != null && mDatas.get(position).ThumbFilePath != "" && new File(mDatas.get(position).ThumbFilePath).exists()) {
            Glide.with(normalHolder.gensture).load(mDatas.get(position).ThumbFilePath).into(normalHolder.gensture);
        } else {
            // Holders are reused, so without clearing, a row with no thumbnail would keep the
            // previous row's image.
            Glide.with(normalHolder.gensture).clear(normalHolder.gensture);
        }
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
