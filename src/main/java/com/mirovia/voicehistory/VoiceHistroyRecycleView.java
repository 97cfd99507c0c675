/*
 * Keeps a shared list of voice history entries and shows it in a vertical RecyclerView. init must
 * be called first: it creates the list, builds the adapter over that same list and attaches both
 * to the given RecyclerView. Each addVoiceHistoryData call then appends to the list, tells the
 * adapter about the one new row, and scrolls to the end after the next layout.
 */
package com.mirovia.voicehistory;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class VoiceHistroyRecycleView {

    /**
     * A single shared instance; its state stays empty until init runs.
     */
    public static final VoiceHistroyRecycleView INSTANCE = new VoiceHistroyRecycleView();


    private Context mContext;
    private RecyclerView recyclerView;

    ArrayList<VoiceHistoryData> mVoiceHistorys;
    LinearLayout.LayoutParams mRecycleLP;
    VoiceHistroyAdapter voiceHistroyAdapter;


    public VoiceHistroyRecycleView() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }


    public void init(Context context, RecyclerView recycle) {
        mContext = context;
        recyclerView = recycle;

        mVoiceHistorys = new ArrayList<>();

        // The adapter holds this very list, so entries added here are what it displays.
        voiceHistroyAdapter = new VoiceHistroyAdapter(mContext, mVoiceHistorys);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(voiceHistroyAdapter);
    }

    public void addVoiceHistoryData(VoiceHistoryData voiceHistoryData) {
        int addPosition = mVoiceHistorys.size();
        mVoiceHistorys.add(addPosition, voiceHistoryData);
        recyclerView.getAdapter().notifyItemInserted(addPosition);

        // After the next layout pass, scroll to the newest entry.
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so each add scrolls only once
                // rather than on every later layout.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The newest entry sits at count minus one; for example, after the third
                        // add this scrolls to position 2.
                        recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                    }
                });
            }
        });
    }


}
