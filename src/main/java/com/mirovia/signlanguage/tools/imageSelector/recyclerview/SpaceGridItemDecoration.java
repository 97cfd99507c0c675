/*
 * Gives every item the same offset on all four sides. Neighbouring cells each add their own
 * offset, so the gap between two cells is twice space, while the gap at the outer edges is space.
 */
package com.mirovia.signlanguage.tools.imageSelector.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格中每个格子四周留出相同的间隔
 */
public class SpaceGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceGridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
