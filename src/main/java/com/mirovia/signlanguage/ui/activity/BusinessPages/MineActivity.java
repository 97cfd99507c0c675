/*
 * Shows four fragment pages in a ViewPager2 under a tab strip whose labels are taken from titles
 * by position, with a back button that closes the screen.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mirovia.signlanguage.databinding.ActivityMineBinding;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.MineViewPager2Adapter;
import com.mirovia.signlanguage.ui.fragment.CollectionFragment;
import com.mirovia.signlanguage.ui.fragment.FocusFragment;
import com.mirovia.signlanguage.ui.fragment.MyWorkFragment;
import com.mirovia.signlanguage.ui.fragment.StarFragment;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends BaseActivity {
    private ActivityMineBinding binding;

    /**
     * Must keep the same length and order as the fragments added below, because tab i is labelled
     * titles[i] and shows fragment i.
     */
    private final String[] titles = {"我的点赞", "我的剪辑", "我的关注", "我的模板"};
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fragmentList.add(new StarFragment());
        fragmentList.add(new MyWorkFragment());
        fragmentList.add(new FocusFragment());
        fragmentList.add(new CollectionFragment());

        binding.vp.setAdapter(new MineViewPager2Adapter(this, fragmentList));
        // Attached after the adapter is set, so the mediator creates one tab per page the adapter
        // reports. Position 1, for example, gets titles[1] above the MyWorkFragment page.
        new TabLayoutMediator(binding.tab, binding.vp,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setText(titles[position]);
                    }
                }).attach();
        binding.backBtn.setOnClickListener(view -> finish());

    }
}
