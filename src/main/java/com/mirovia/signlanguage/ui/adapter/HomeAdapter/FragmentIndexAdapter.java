/*
 * Serves the home page's pre-built fragments to a ViewPager by index, in list order.
 */
package com.mirovia.signlanguage.ui.adapter.HomeAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页四个页面的适配器
 */
public class FragmentIndexAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public FragmentIndexAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page's fragment is resumed; the others stop at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
