/*
 * A shared singleton that drives one RecyclerView of word entries. init must run first to store
 * the context and view. Each updateWordEntrys call then copies the given list and installs a fresh
 * adapter and vertical layout manager. dp2px rounds, so 16 dp at density 2.75 gives 44 px.
 */
package com.mirovia.controlls.uidictionary;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.searchcollectionhistory.WordEntry;

import java.util.ArrayList;
import java.util.List;

public class GestureRecycleView {
    private RecyclerView recyclerView;
    private Context mContext;
    private List<WordEntry> mWords = new ArrayList<WordEntry>();
    /**
     * There is a single shared instance, so its view and list are shared by all callers.
     */
    public final static GestureRecycleView INSTANCE = new GestureRecycleView();
    public static int dp2px( Context context,float dp ){
        float density =  context.getResources().getDisplayMetrics().density;
        return Math.round(dp*density);
    }

    public void init( Context context, RecyclerView view)
    {
        mContext = context;
        recyclerView = view;
    }

    public void updateWordEntrys( List<WordEntry> words ){
        // Copying keeps later edits to the caller's list from reaching the adapter.
        mWords = new ArrayList<WordEntry>();
        for( int i=0;i<words.size();i++ ){
            mWords.add(words.get(i));
        }
        recyclerView.setAdapter(null);
        GestureAdapter gestureAdapter = new GestureAdapter(mContext, mWords);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(gestureAdapter);

    }



}
