/*
 * The home screen of the resource library. It has a card for the most recent local project with a
 * button to keep editing it, buttons to other pages, and a seven-tab pager of video lists. Every
 * tab is served by one view-model request and one LiveData. The currPage field records which tab
 * sent the latest request, and it decides which tab's RecyclerView gets the result.
 * Pull-to-refresh sends the request again, but at most once per two seconds. Load-more always
 * reports that there is no more data. The project card is rebuilt in each onStart, so edits made
 * elsewhere show up when the user returns.
 */
package com.mirovia.signlanguage.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.callback.NestedCallBack;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.FragmentResoucelibBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.VideoListResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.keyValue;
import com.mirovia.signlanguage.ui.activity.BusinessPages.LeaderboardActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.LocalVideoActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.MineActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.SearchActivity;
import com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter.VideoAdapter;
import com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter.VideoViewPagerAdapter;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.serveraddress.BackendAddress;
import com.mirovia.videoprocess.SignWorkActivity;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;

public class ResourceLibFragment extends BaseFragment {

    private FragmentResoucelibBinding binding;
    private BusinessViewModel businessViewModel;

    /**
     * Seven pages inflated from the same layout, one per tab, matched by index to the titles in
     * listString.
     */
    private List<View> listView ;
    private List<String> listString = new ArrayList<>();
    /**
     * Index of the tab whose request was sent last. The shared observer and request() both read
     * it, so a response is always put into the tab selected at the time it arrives.
     */
    private int currPage;
    private VideoAdapter videoAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resoucelib,container,false);
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        initVideos();
        initButtons();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        initNewestProject();
    }

    /**
     * Reads the latest project list and fills the card from its first entry. Thumbnail, name and
     * description are each set only when present. An empty description hides the description text
     * while keeping its space, because it uses INVISIBLE and not GONE.
     */
    private void initNewestProject(){
        List<UIProjectData> datas = ProjectDataManagement.INSTANCE.getLatelyProjectDates(1);
        if (datas.size()!=0){
            UIProjectData data = datas.get(0);
            if (data == null){
                return;
            }
            if (data.getmProjectThrumbnailPath()!=null){
                // Memory and disk caching are both turned off. A thumbnail file overwritten at the
                // same path is then loaded again, not served from cache.
                Glide.with(context)
                        .load(ProjectDataManagement.INSTANCE.mProjectFilepath+"/"+data.getmProjectThrumbnailPath())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.projectImage);
            }

            if (data.mProjectName!=null){
                binding.titleText.setText(data.mProjectName);
            }

            if (data.mProjectDescription!=null&&!data.mProjectDescription.equals("")){
                binding.detailText.setVisibility(View.VISIBLE);
                binding.detailText.setText("简介："+data.mProjectDescription);
            }
            else {
                binding.detailText.setVisibility(View.INVISIBLE);
            }

            // TimeUtils.millis2String formats the stored modify time in milliseconds with the
            // library's default pattern.
            binding.changeTimeTv.setText("上次修改时间" + TimeUtils.millis2String(data.mProjectModifyTime));
        }
        //创作
        binding.justDoIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas.size()==0){
                    showMsg("当前无最近工程");
                } else if (CONSTANT.nlpServerAddress.equals("")){
                    getServerAddress();
                    showMsg("服务器地址请求失败");
                } else {
                    // The chosen project is applied before SignWorkActivity starts. The extras
                    // pass the project uuid, the NLP address, the user info as JSON and a service
                    // base URL built from the backend host.
                    ProjectDataManagement.INSTANCE.applyProjectData(datas.get(0));
                    Intent intent = new Intent(context, SignWorkActivity.class);
                    intent.putExtra("code", MsgCodeEnum.OpenSignEditProject.toString());
                    intent.putExtra("uuid",datas.get(0).mProjectuuid); //设置为项目标识
                    intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
                    intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
                    intent.putExtra("prodCode", "SL2");
                    intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(context) + ":8890/service/");

                    startActivity(intent);
                }

            }
        });
    }

    /**
     * The observer uses the fragment, not its view, as lifecycle owner. Only a response with code
     * "0" updates anything. Matching keys are copied into the static CONSTANT fields and other
     * keys are ignored. If a key appears twice, the later value wins.
     */
    private void getServerAddress(){
        businessViewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
        businessViewModel.getServerAddressLiveData.observe(this, new Observer<ServerAddressResponse>() {
            @Override
            public void onChanged(ServerAddressResponse serverAddressResponse) {
                if ((serverAddressResponse.getCode().equals("0"))){
                    List<keyValue> datas = serverAddressResponse.getData().getList();
                    for (keyValue data :datas){
                        if (data.getCfgKey().equals("asrProxyService")){
                            CONSTANT.asrServerAddress = data.getCfgValue();
                        }
                        if (data.getCfgKey().equals("nlpProxyService")){
                            CONSTANT.nlpServerAddress = data.getCfgValue();
                        }
                    }
                }
            }
        });
    }

    private void initButtons() {
        // The close button hides the relative layout with GONE, so the space it took is given back
        // to the rest of the screen.
        binding.closebtn.setOnClickListener(view -> binding.relative.setVisibility(View.GONE));
        binding.leaderboardBtn.setOnClickListener(view -> startActivity(new Intent(context, LeaderboardActivity.class)));
        binding.MineBtn.setOnClickListener(view -> startActivity(new Intent(context, MineActivity.class)));
        binding.localVideoBtn.setOnClickListener(view -> startActivity(new Intent(getContext(), LocalVideoActivity.class)));
        // The score button only shows an Alerter banner. It casts getContext() to Activity, so it
        // needs the fragment to be attached to an Activity.
        binding.scoreBtn.setOnClickListener(view -> Alerter.create((Activity) getContext())
                .setTitle("积分商城暂未开通哦~")
                .setBackgroundColorRes(R.color.colorPrimary)
                .show());
        binding.SearchBtn.setOnClickListener(view -> startActivity(new Intent(context, SearchActivity.class)));
    }

    /**
     * Builds the seven tab pages and their titles. It also registers the single observer that
     * serves every tab, and it sends the first request for category 0 because currPage starts at
     * 0.
     */
    private void initVideos(){
        LayoutInflater inflater= getLayoutInflater();
        View first = inflater.inflate(R.layout.video_recycler_view,null,false);
        View second = inflater.inflate(R.layout.video_recycler_view,null,false);
        View third = inflater.inflate(R.layout.video_recycler_view,null,false);
        View four = inflater.inflate(R.layout.video_recycler_view,null,false);
        View five = inflater.inflate(R.layout.video_recycler_view,null,false);
        View six = inflater.inflate(R.layout.video_recycler_view,null,false);
        View seven = inflater.inflate(R.layout.video_recycler_view,null,false);

        listView = new ArrayList<>();
        listString = new ArrayList<>();
        listView.add(first);listView.add(second);listView.add(third);listView.add(four);
        listView.add(five);listView.add(six);listView.add(seven);

        listString.add("全部");
        listString.add("课程");
        listString.add("展示");
        listString.add("新闻");
        listString.add("文章");
        listString.add("诗词");
        listString.add("娱乐");


        businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), 0);

        businessViewModel.getMaxVideoLiveData.observe(getViewLifecycleOwner(), new Observer<BaseServerResponse<VideoListResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<VideoListResponse> videoListResponse) {
                // Both views are looked up in the page at currPage at the moment the response
                // arrives, not the page that sent the request.
                RecyclerView recyclerView = listView.get(currPage).findViewById(R.id.recyclerView);
                SwipeRefreshLayout mSwipeRefreshLayout = listView.get(currPage).findViewById(R.id.swipeLayout);
                // On code "0" the adapter gets the page content. Any other code gives an empty
                // adapter with an empty-view prompt and a slide-in animation. A new adapter,
                // refresh listener and load-more listener are set up on every response.
                if (videoListResponse.getCode().equals("0")){
                    videoAdapter = new VideoAdapter(R.layout.video_item,videoListResponse.getData().getPage().getContent());
                }else {
                    videoAdapter = new VideoAdapter(R.layout.video_item,new ArrayList<>());
                    View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view,null);
                    TextView textView = emptyView.findViewById(R.id.EmptyTv);
                    textView.setText("无数据，下拉刷新试试？");
                    videoAdapter.setEmptyView(emptyView);
                    videoAdapter.setAnimationEnable(true);
                    videoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
                }
                recyclerView.setAdapter(videoAdapter);
                initRefreshLayout(videoAdapter,mSwipeRefreshLayout);
                initLoadMore(videoAdapter,mSwipeRefreshLayout);
            }
        });

        // Tab position maps to the category argument as follows: 0 stays 0, and any other position
        // n becomes n+1. Example: position 1 requests 2 and position 6 requests 7, so category 1
        // is never requested.
        VideoViewPagerAdapter adapter = new VideoViewPagerAdapter(listView, listString, new NestedCallBack() {
            @Override
            public void CurrNestedPage(int position) {
                currPage = position;
                if (position == 0){
                    //全部
                    businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), position);
                }else {
                    businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), position+1);
                }
            }
        });
        binding.viewPager.setAdapter(adapter);
        binding.tablayout.setupWithViewPager(binding.viewPager);
    }


    /**
     * Auto load-more is on. It does not fire when the list does not fill the screen, because of
     * setEnableLoadMoreIfNotFullPage(false).
     */
    private void initLoadMore(VideoAdapter adapter,SwipeRefreshLayout mSwipeRefreshLayout){
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore(adapter,mSwipeRefreshLayout);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Marks the end at once, so scrolling to the bottom never fetches another page.
     */
    private void loadMore(VideoAdapter adapter, SwipeRefreshLayout mSwipeRefreshLayout){

            adapter.getLoadMoreModule().loadMoreEnd();

    }

    private void initRefreshLayout(VideoAdapter adapter, SwipeRefreshLayout mSwipeRefreshLayout) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(adapter,mSwipeRefreshLayout);
            }
        });
    }


    /**
     * Last refresh time, shared by all tabs. It starts at construction time, so a pull within two
     * seconds of the fragment being created is skipped as well.
     */
    long time = System.currentTimeMillis();
    private void refresh(VideoAdapter adapter,SwipeRefreshLayout mSwipeRefreshLayout) {
        adapter.getLoadMoreModule().setEnableLoadMore(false); // 这里的作用是防止下拉刷新的时候还可以上拉加载
        request(adapter,mSwipeRefreshLayout);
    }

    private void request(VideoAdapter adapter,SwipeRefreshLayout mSwipeRefreshLayout) {
        // 两次刷新间隔小于2秒时不重新请求
        long timeMillis = System.currentTimeMillis();
        // Example: pulls 1500 ms apart leave the second one skipped, while pulls 2500 ms apart
        // send a request. Either way the time is updated, so steady pulls under two seconds apart
        // keep being skipped.
        if (timeMillis - time < 2000) {
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            time = timeMillis;
        } else {
            time = timeMillis;

            // 请求网络 改变数据
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);


            // Uses the same position-to-category mapping as the pager callback, so a refresh asks
            // again for the tab now shown.
            int page = currPage;
            if (page!=0){
                page +=1;
            }
            businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), page);
        }
        // 如果没有更多数据就调用这个.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

}
