/*
 * Drives a karaoke-style word strip in a horizontal RecyclerView, backed by a list of LyricData
 * that it shares with SubtitleAdapter. init must run first, because it creates that list and the
 * adapter. setLyricUIData fills the list, either from JSON with a WordSequence array or from plain
 * strings, and then samples how many rows are on screen. Each processLyricMsg call marks words
 * complete up to the next match, repaints them and scrolls so the current word stays near the
 * centre.
 */
package com.mirovia.subtitle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubtitleRecycleView {
    /**
     * There is one shared instance, so all the state below belongs to the RecyclerView passed to
     * the latest init call.
     */
    public static final SubtitleRecycleView INSTANCE = new SubtitleRecycleView();
    LinearLayout.LayoutParams mRecycleLP;
    private Context mContext;
    private RecyclerView recyclerView;
    private int mPer;
    ArrayList<LyricData> mWords;
    SubtitleAdapter subititleAdapter;
    /**
     * Holds the number of rows on screen, sampled 100 ms after data is set, and is used to centre
     * the current word.
     */
    private int mVisibleCount = 1;
    /**
     * mLastWord and mLastIndex hold the last message handled and the index it matched, so a
     * repeated message can be ignored; -1 means no match yet.
     */
    private String mLastWord = "";
    private int mLastIndex = -1;
    ValueAnimator valueAnimator;

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    public void init(Context context, RecyclerView recyclerView) {
        mContext = context;

        this.recyclerView = recyclerView;
        mWords = new ArrayList<LyricData>();

        subititleAdapter = new SubtitleAdapter(mContext, mWords);

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置 RecyclerView 的布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(layoutManager);

        // 设置 RecyclerView 的适配器
        this.recyclerView.setAdapter(subititleAdapter);

    }


    public void setLyricUIData(String lyric) {
        mWords.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        if (lyric == null || lyric == "" || !lyric.contains("Word")) {
            return;
        }

        List<String> wordSplit = getNlpSplitResult(lyric);
        mWords.clear();
        for (int i = 0; i < wordSplit.size(); i++) {
            LyricData d = new LyricData(wordSplit.get(i));
            mWords.add(d);
        }

        recyclerView.getAdapter().notifyDataSetChanged();
        System.out.println("setLyricUIData::" + mWords.size());
        if (mWords.size() == 0) {
            return;
        }

        // The 100 ms delay lets a layout pass run, so getChildCount then counts the rows actually
        // on screen.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVisibleCount = recyclerView.getChildCount();
            }
        }, 100);
    }

    public void setLyricUIData(List<String> list) {
        mWords.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        if (list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            LyricData d = new LyricData(list.get(i));
            mWords.add(d);
        }

        recyclerView.getAdapter().notifyDataSetChanged();

        // A Handler built with no arguments uses the calling thread's looper, so this overload
        // must be called from a looper thread, normally the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVisibleCount = recyclerView.getChildCount();
            }
        }, 100);
    }

    public void resetLyricItems() {
        mWords.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.removeAllViews();
            }
        }, 200);
        // After these resets, the next message counts as new even if it equals the one before the
        // reset.
        mLastWord = "";
        mLastIndex = -1;
    }

    private List<String> getNlpSplitResult(String nlpResult) {
        List<String> res = new ArrayList<String>();
        if (nlpResult == null || nlpResult == "" || !nlpResult.contains("WordSequence")) {
            return res;
        }
        try {
            JSONObject o = new JSONObject(nlpResult);
            JSONArray array = o.getJSONArray("WordSequence");
            for (int i = 0; i < array.length(); i++) {
                // State is read as a string and parsed. Entries with a negative State are dropped,
                // so [{"Word":"a","State":"0"},{"Word":"b","State":"-1"}] gives ["a"]. A
                // non-numeric State throws NumberFormatException out of this method, since only
                // JSONException is caught.
                int state = Integer.parseInt(array.getJSONObject(i).getString("State"));
                String word = array.getJSONObject(i).getString("Word");
                if (state >= 0) {
                    res.add(word);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    public void processLyricMsg(String msg) {
        if (msg.isEmpty() || msg == "" || msg.trim().isEmpty()) {
            return;
        }

        // A message equal to the last one is handled again only when the word right after
        // mLastIndex has the same text. For example, with words [go, go] and mLastIndex 0, a
        // second "go" advances to index 1; any other repeat returns at once.
        if (msg.equals(mLastWord)) {//一次处理一次就行了
            if (mWords != null && mWords.size() > 0) {
                if (mLastIndex < (mWords.size() - 1) && mWords.get(mLastIndex + 1).word.equals(msg)) {
                    if (msg.trim() == "") {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        mLastWord = msg;
        int inx = -1;
        // Scans from the start and marks each uncompleted word as complete, up to and including
        // the first uncompleted one equal to msg, so skipped words are coloured done too. If no
        // word matches, every remaining word is marked and inx stays -1.
        for (int i = 0; i < mWords.size(); i++) {
            if (mWords.get(i).bComplete == false) {
                mWords.get(i).bComplete = true;
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != 0) {
                    if (i < recyclerView.getAdapter().getItemCount() && i >= 0) {
                        recyclerView.getAdapter().notifyItemChanged(i);
                    }
                }
                if (mWords.get(i).word.equals(msg)) {
                    //完毕
                    inx = i;
                    break;
                }
            }
        }

        if (inx != -1) {
            // Scrolls only once the word is about half a screen in, and targets half a screen past
            // it so it sits mid-view. With mVisibleCount 8, word 3 triggers a scroll to position
            // 7.
            if (inx >= mVisibleCount / 2 - 1) {
                recyclerView.scrollToPosition(inx + mVisibleCount / 2);
            }
            mLastIndex = inx;
        }
    }

    public interface SubtitleProcessWordCallBack {
        void onCurrentWord(String word);
    }

    /**
     * Matches the same way as the one-argument overload, but joins the text of every word marked
     * in this call and passes it to callBack on a match. For example, uncompleted words a, b, c
     * and msg "b" report "ab".
     */
    public void processLyricMsg(String msg, SubtitleProcessWordCallBack callBack) {
        if (msg.isEmpty() || msg == "" || msg.trim() == "") {
            return;
        }

        if (msg.equals(mLastWord)) {//一次处理一次就行了
            if (mWords != null && mWords.size() > 0) {
                if (mLastIndex < (mWords.size() - 1) && mWords.get(mLastIndex + 1).word.equals(msg)) {
                    if (msg.trim() == "") {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        mLastWord = msg;
        int inx = -1;
        String cur = "";
        for (int i = 0; i < mWords.size(); i++) {
            if (mWords.get(i).bComplete == false) {
                mWords.get(i).bComplete = true;
                cur += mWords.get(i).word;
                System.out.println("index\uFF1A\uFF1A" + i);
                recyclerView.getAdapter().notifyItemChanged(i);
                if (mWords.get(i).word.equals(msg)) {
                    //完毕
                    inx = i;
                    break;
                }
            }
        }

        if (inx != -1) {
            if (callBack != null) {
                callBack.onCurrentWord(cur);
            }
            if (inx >= mVisibleCount / 2 - 1) {
                recyclerView.scrollToPosition(inx + mVisibleCount / 2);
            }
            mLastIndex = inx;
        }
    }


    private void initAnimation(int start, int end) {

        valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(50);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
            }
        });
        valueAnimator.start();
    }
}
