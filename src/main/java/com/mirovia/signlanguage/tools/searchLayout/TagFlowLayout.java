/*
 * Flow layout whose children come from a TagAdapter. setAdapter registers the layout as the
 * adapter's change listener and builds one view per item, and each later notifyDataChanged
 * rebuilds them all through onChanged. Click and long-click listeners are read when an event
 * fires, so they can be set before or after the adapter.
 */
package com.mirovia.signlanguage.tools.searchLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由 TagAdapter 提供子控件的流式布局，支持标签点击与长按
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnLongClickListener mOnLongClickListener;

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * adapter must not be null, since it is used right away to register this layout.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Drops every old tag view before adding fresh ones, so no view is kept across rebuilds.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            // Captured per tag so each listener reports the index the view had when it was built.
            final int position = i;
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            tagView.setOnLongClickListener(v -> {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(v, position);
                    return true;
                }
                // Without a listener the long press is not consumed and normal handling continues.
                return false;
            });
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
