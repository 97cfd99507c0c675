/*
 * Feeds a fixed list of fragments to ViewPager2, one page per list entry.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * “我的”页中点赞、剪辑、关注、模板四个页面的适配器
 */
public class MineViewPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList;

    public MineViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance held in the list at that index, so the list must be filled before
        // the pager asks.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
