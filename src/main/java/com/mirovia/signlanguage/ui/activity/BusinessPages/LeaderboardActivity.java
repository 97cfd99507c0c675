/*
 * Shows seven category tabs of videos fetched through getMaxStarVideoList, each tab being a copy
 * of the same list layout inside a view pager. Three things send a request for a tab type: the
 * first call on creation, the pager callback on each tab switch, and pull-to-refresh. A single
 * LiveData observer puts each response into the RecyclerView of whichever page is current when the
 * response arrives. Each response gets a fresh adapter, and the refresh and load-more handlers are
 * attached again. Refreshes are throttled by a shared timestamp, and load-more ends at once, so
 * each tab shows a single response.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.callback.NestedCallBack;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.ActivityLeaderboardBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.VideoListResponse;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter.VideoAdapter;
import com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter.VideoViewPagerAdapter;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardActivity extends BaseActivity {
    private ActivityLeaderboardBinding binding;
    private BusinessViewModel businessViewModel;
    private List<String> listString = new ArrayList<>();
    /**
     * Index of the page now shown. The pager callback sets it, and both the observer and request
     * read it to pick the target page and the type to ask for.
     */
    private int currPage;

    /**
     * Seven inflated copies of one layout, one per tab. Position here matches the title at the
     * same position in listString.
     */
    private List<View> listView;
    private VideoAdapter videoAdapter;
    /**
     * Time in milliseconds of the last refresh attempt. It is first set when the activity object
     * is created, so a refresh within two seconds of creation also sends no request.
     */
    long time = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeaderboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        initVideos();
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Builds the pages and titles, sends the first request, registers the observer, then wires up
     * the pager and the tab layout.
     */
    private void initVideos() {

        LayoutInflater layoutInflater = getLayoutInflater();

        View v1 = layoutInflater.inflate(R.layout.video_recycler_view, null, false);
        View v2 = layoutInflater.inflate(R.layout.video_recycler_view, null, false);
        View v3 = layoutInflater.inflate(R.layout.video_recycler_view, null, false);
        View v4 = layoutInflater.inflate(R.layout.video_recycler_view, null, false);
        View v5 = layoutInflater.inflate(R.layout.video_recycler_view, null, false);
        View v6 = layoutInflater.inflate(R.layout.video_recycler_view, null, false);
        View v7 = layoutInflater.inflate(R.layout.video_recycler_view, null, false);


        listView = new ArrayList<>();
        listString = new ArrayList<>();

        listView.add(v1);
        listView.add(v2);
        listView.add(v3);
        listView.add(v4);
        listView.add(v5);
        listView.add(v6);
        listView.add(v7);

        listString.add("全部");
        listString.add("课程");
        listString.add("展示");

        listString.add("新闻");
        listString.add("文章");
        listString.add("诗词");
        listString.add("娱乐");

        // The request goes out before the observer is registered. LiveData hands its latest value
        // to an observer once it becomes active, so this first response still reaches the observer
        // below.
        businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), 0);


        businessViewModel.getMaxVideoLiveData.observe(context, new Observer<BaseServerResponse<VideoListResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<VideoListResponse> videoListResponse) {
                // Views are looked up by currPage when the response is delivered. If the user
                // changes tab before a response arrives, it fills the newly current page.
                RecyclerView rcv = (RecyclerView) listView.get(currPage).findViewById(R.id.recyclerView);
                SwipeRefreshLayout mSwipeRefreshLayout = listView.get(currPage).findViewById(R.id.swipeLayout);
                // Only code "0" counts as success. For any other code getData is never touched,
                // and an empty adapter with a placeholder view is shown instead.
                if (videoListResponse.getCode().equals("0")) {
                    videoAdapter = new VideoAdapter(R.layout.video_item, videoListResponse.getData().getPage().getContent());
                } else {
                    videoAdapter = new VideoAdapter(R.layout.video_item, new ArrayList<>());
                    // request failed, so show an empty view.
                    View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
                    TextView tv = emptyView.findViewById(R.id.EmptyTv);
                    tv.setText("无数据，下拉刷新试试？");
                    videoAdapter.setEmptyView(emptyView);
                    videoAdapter.setAnimationEnable(true);
                    videoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
                }
                rcv.setAdapter(videoAdapter);
                // These are set again on every response. The swipe layout keeps only its newest
                // refresh listener, which holds the adapter built just above.
                initRefreshLayout(videoAdapter, mSwipeRefreshLayout);
                initLoadMore(videoAdapter, mSwipeRefreshLayout);

            }
        });


        VideoViewPagerAdapter adapter = new VideoViewPagerAdapter(listView, listString, new NestedCallBack() {
            @Override
            public void CurrNestedPage(int currPage) {
                LeaderboardActivity.this.currPage = currPage;
                // The first tab requests type 0, the other tabs are offset by one.
                if (currPage == 0) {
                    businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), currPage);
                } else
                    businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), currPage + 1);

            }
        });
        binding.viewPager.setAdapter(adapter);

        // Tab labels come from the pager adapter, which was given listString.
        binding.tablayout.setupWithViewPager(binding.viewPager);

    }

    private void initLoadMore(VideoAdapter videoDindingAdpter, SwipeRefreshLayout mSwipeRefreshLayout) {
        videoDindingAdpter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore(videoDindingAdpter, mSwipeRefreshLayout);
            }
        });
        videoDindingAdpter.getLoadMoreModule().setAutoLoadMore(true);
        // With this false, the load-more footer does not fire when the items do not fill the
        // screen.
        videoDindingAdpter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void loadMore(VideoAdapter videoDindingAdpter, SwipeRefreshLayout mSwipeRefreshLayout) {
        // Marks loading as finished with no more data, so reaching the end of the list never
        // fetches a second page.
        videoDindingAdpter.getLoadMoreModule().loadMoreEnd();
    }

    private void initRefreshLayout(VideoAdapter videoDindingAdpter, SwipeRefreshLayout mSwipeRefreshLayout) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(videoDindingAdpter, mSwipeRefreshLayout);
            }
        });

    }

    private void refresh(VideoAdapter videoDindingAdpter, SwipeRefreshLayout mSwipeRefreshLayout) {
        videoDindingAdpter.getLoadMoreModule().setEnableLoadMore(false);//Load more is disabled during refresh.
        request(videoDindingAdpter, mSwipeRefreshLayout);//Refreshes within 2 seconds of the previous one send no request
    }

    /**
     * Both branches stop the spinner, turn load-more back on and store the new time. Only the
     * second branch sends a request.
     */
    private void request(VideoAdapter videoDindingAdpter, SwipeRefreshLayout mSwipeRefreshLayout) {

        long newTime = System.currentTimeMillis();

        // Example: with the last attempt at 10000 ms, a pull at 11500 gives 1500 < 2000 and is
        // skipped. time becomes 11500, so rapid repeated pulls keep being skipped until a gap of
        // at least 2000 ms.
        if (newTime - time < 2000) {
            mSwipeRefreshLayout.setRefreshing(false);//The refresh is complete and the circle disappears.
            videoDindingAdpter.getLoadMoreModule().setEnableLoadMore(true);//Enable load more

            time = newTime;
        } else {
            time = newTime;
            mSwipeRefreshLayout.setRefreshing(false);//The refresh is complete and the circle disappears.
            videoDindingAdpter.getLoadMoreModule().setEnableLoadMore(true);//Enable load more

            // Uses the same tab-to-type mapping as the pager callback: page 0 asks for 0, page 3
            // asks for 4.
            int ppage = currPage;
            if (currPage != 0) {
                ppage = ppage + 1;
            }

            businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), ppage);
        }
        // Load-more is ended again right after being turned on, so the end state returns after
        // every refresh.
        videoDindingAdpter.getLoadMoreModule().loadMoreEnd();
    }

}
