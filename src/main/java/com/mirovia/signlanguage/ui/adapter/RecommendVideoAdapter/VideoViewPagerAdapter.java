/*
 * Pager adapter over a fixed list of prebuilt page views with matching titles. It reports each
 * switch to a new primary page through NestedCallBack and skips the first page shown.
 */
package com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mirovia.signlanguage.callback.NestedCallBack;

import java.util.List;

/**
 * 视频分类页的适配器：每页一个视频列表，切换页面时通过回调告知当前页
 */
public class VideoViewPagerAdapter extends PagerAdapter {
    private final List<View> listView;
    private final List<String> listTitle;
    private final NestedCallBack callBack;
    /**
     * -1 means no page has been primary yet.
     */
    private int currPage = -1;

    public VideoViewPagerAdapter(List<View> listView, List<String> listTitle, NestedCallBack callBack) {
        this.listView = listView;
        this.listTitle = listTitle;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return listView.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Page objects are the views themselves, so identity decides the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view instance is added back each time its page is created; destroyItem removes
        // it from the container, but the list keeps it.
        container.addView(listView.get(position));
        return listView.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly for the same page, so the guard fires at most once per
        // change. The first call at 0 sets currPage without a callback, and a later move to 2
        // calls CurrNestedPage(2) once.
        if (position != currPage) {
            // 首页数据已由调用方加载，之后切换页面时才回调
            boolean first = currPage == -1;
            currPage = position;
            if (!first) {
                callBack.CurrNestedPage(position);
            }
        }
    }
}
