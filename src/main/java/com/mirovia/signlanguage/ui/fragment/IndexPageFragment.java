/*
 * Builds the home tab: a banner carousel, a recommended video list with pull-to-refresh, and
 * buttons that open search, voice-to-sign, course input, the sign work editor and the dictionary.
 * onCreateView sets up the banner, then the video list, then the click handlers. Each of these
 * starts a BusinessViewModel request and observes its LiveData to fill the views. The ASR and NLP
 * proxy addresses are shared through static CONSTANT fields, which getServerAddress fills. The
 * voice, editor and dictionary buttons check those addresses first and send the address request
 * again when they are empty.
 */
package com.mirovia.signlanguage.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.FragmentIndexpageBinding;
import com.mirovia.signlanguage.eventBus.DictionaryEvent;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.Banner.BannerResponse;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.VideoListResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.keyValue;
import com.mirovia.signlanguage.tools.banner.adapter.MyBannerAdapter;
import com.mirovia.signlanguage.tools.banner.bean.DataBean;
import com.mirovia.signlanguage.ui.activity.BusinessPages.CourseInputActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.SearchActivity;
import com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter.VideoAdapter;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.serveraddress.BackendAddress;
import com.mirovia.videoprocess.DictionaryFragment;
import com.mirovia.videoprocess.RealTimeVoiceActivity;
import com.mirovia.videoprocess.SignWorkActivity;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndexPageFragment extends BaseFragment {

    private FragmentIndexpageBinding binding;
    private Context mContext;
    private BusinessViewModel businessViewModel;
    private VideoAdapter videoAdapter;
    /**
     * Time of the last refresh attempt in milliseconds. It is seeded at construction, so request
     * also throttles pulls made within two seconds of the fragment being created.
     */
    long time = System.currentTimeMillis();
    /**
     * Holds whatever was last found under the "dictionary" tag and is looked up again on every
     * removeFragment call.
     */
    DictionaryFragment dictionaryFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_indexpage, container, false);
        mContext = getContext();
        // The view model is scoped to this fragment, so its requests and LiveData last as long as
        // the fragment, not the hosting activity.
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        // The view model must exist before these three calls, since each one sends a request
        // through it.
        initBanner();
        initVideoLayout();
        BindEvents();
        return binding.getRoot();
    }

    private void BindEvents() {
        // The proxy addresses are fetched and observed only while the NLP address is still empty.
        // Once CONSTANT holds a value from an earlier load, later instances skip the request and
        // register no address observer.
        if (CONSTANT.nlpServerAddress.equals(""))
            getServerAddress();
        binding.searchBtn.setOnClickListener(view -> {
            startActivity(new Intent(context, SearchActivity.class));
        });
        binding.signVoice.setOnClickListener(view -> {
            voiceSignLanguage();
            // Any dictionary fragment is cleared after the voice page is started, whether or not
            // voiceSignLanguage actually launched it.
            removeFragment();
        });

        binding.signVideo.setOnClickListener(view -> {
            startActivity(new Intent(context, CourseInputActivity.class));
            removeFragment();
        });

        binding.signCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SignWorkActivity.class);
                // The editor gets the NLP proxy address, the user record serialized by fastjson,
                // and a user service URL built from the configured backend host. Without an NLP
                // address nothing is launched and the address request is sent again.
                if (!CONSTANT.nlpServerAddress.equals("")) {
                    intent.putExtra("code", MsgCodeEnum.CreatNewVideoEditProject.toString());
                    intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
                    intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
                    intent.putExtra("prodCode", "SL2");
                    intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(context) + ":8890/service/");
                    startActivity(intent);
                    removeFragment();
                } else {
                    showMsg("服务器地址请求失败");
                    businessViewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
                }
                removeFragment();
            }
        });

        binding.signDic.setOnClickListener(view -> {
            // The dictionary is not opened here: a DictionaryEvent(true) is posted on the default
            // EventBus for whichever subscriber shows the dictionary.
            if (CONSTANT.nlpServerAddress.equals("")) {
                showMsg("服务器地址请求失败");
                businessViewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
            } else {
                EventBus.getDefault().post(new DictionaryEvent(true));
            }
        });

    }

    /**
     * 获取服务器地址的请求
     */
    private void getServerAddress() {
        businessViewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
        // Observed with the fragment as lifecycle owner. Each response with code "0" overwrites
        // the static addresses, and any other code only shows the server message.
        businessViewModel.getServerAddressLiveData.observe(this, new Observer<ServerAddressResponse>() {
            @Override
            public void onChanged(ServerAddressResponse response) {
                if (response.getCode().equals("0")) {
                    // Scans every config entry. A key missing from the list leaves its previous
                    // static value in place, and a repeated key keeps the last value seen.
                    for (keyValue keyValue : response.getData().getList()) {
                        if (keyValue.getCfgKey().equals("asrProxyService")) {
                            CONSTANT.asrServerAddress = keyValue.getCfgValue();
                        }
                        if (keyValue.getCfgKey().equals("nlpProxyService")) {
                            CONSTANT.nlpServerAddress = keyValue.getCfgValue();
                        }
                    }
                } else {
                    showMsg(response.getMessage());
                }
            }
        });
    }

    /**
     * 跳转到语音转换页面
     */
    private void voiceSignLanguage() {
        // Launch is gated on the ASR address only, so the NLP address passed below may still be
        // empty.
        if (!CONSTANT.asrServerAddress.equals("")) {
            LogUtils.a("getAsrRemainingTime" + UserInfoBean.getInstance().getAsrRemainingTime());
            Intent intent = new Intent(context, RealTimeVoiceActivity.class);
            intent.putExtra("code", MsgCodeEnum.OpenVoice.toString());
            intent.putExtra("asrProxyService", CONSTANT.asrServerAddress);
            intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
            intent.putExtra("prodCode", "SL2");
            intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(context) + ":8890/service/");
            intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
            startActivity(intent);
        } else {
            showMsg("服务器地址请求失败");
            businessViewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
        }
    }

    private void initVideoLayout() {
        // Only page 0 is requested. loadMore ends loading at once, so no later page is ever asked
        // for.
        businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), 0);
        businessViewModel.getMaxVideoLiveData.observe(this, new Observer<BaseServerResponse<VideoListResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<VideoListResponse> response) {
                if (response.getCode().equals("0")) {
                    // Every response, including those triggered later by pull-to-refresh, builds a
                    // fresh adapter and attaches the refresh and load-more listeners to it again.
                    videoAdapter = new VideoAdapter(R.layout.video_item, response.getData().getPage().getContent());
                } else {
                    // On a non-zero code, an empty adapter shows an empty view that asks the user
                    // to pull down and refresh.
                    videoAdapter = new VideoAdapter(R.layout.video_item, new ArrayList<>());
                    View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
                    TextView emptyTv = emptyView.findViewById(R.id.EmptyTv);
                    emptyTv.setText("无数据，下拉刷新试试？");
                    videoAdapter.setEmptyView(emptyView);
                    videoAdapter.setAnimationEnable(true);
                    videoAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
                }
                binding.recyclerView.setAdapter(videoAdapter);
                initRefreshLayout(videoAdapter, binding.swipeLayout);
                initLoadMore(videoAdapter, binding.swipeLayout);
            }
        });
    }

    private void removeFragment() {
        LogUtils.a("remove");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The cast expects anything tagged "dictionary" to be a DictionaryFragment.
        dictionaryFragment = (DictionaryFragment) fragmentManager.findFragmentByTag("dictionary");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dictionaryFragment != null) {
            // release is called before the removal is queued, so the fragment can free its
            // resources while still attached.
            dictionaryFragment.release();
            transaction.remove(dictionaryFragment);
            LogUtils.a("removed");
        }
        // The transaction is committed even when no fragment was found. The shared
        // HasDictionaryFragment flag is cleared in both cases.
        transaction.commit();
        CONSTANT.HasDictionaryFragment = false;
    }

    //加载更多
    private void initLoadMore(VideoAdapter adapter, SwipeRefreshLayout mSwipeRefreshLayout) {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore(adapter, mSwipeRefreshLayout);
            }
        });
        // 滑动到底部时自动加载更多
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // 当数据不满一页时，是否继续自动加载。默认为 true。
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Loading is marked finished with no more data, so the list only ever holds the first page.
     */
    private void loadMore(VideoAdapter adapter, SwipeRefreshLayout mSwipeRefreshLayout) {
        // 没有更多数据
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    //刷新
    private void initRefreshLayout(VideoAdapter adapter, SwipeRefreshLayout mSwipeRefreshLayout) {
        // SwipeRefreshLayout 进度圈的显示颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // 刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(adapter, mSwipeRefreshLayout);
            }
        });
    }

    /**
     * Load-more is turned off while a refresh is under way and turned back on in request.
     */
    private void refresh(VideoAdapter adapter, SwipeRefreshLayout mSwipeRefreshLayout) {
        // 禁用加载更多
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        //发起请求
        request(adapter, mSwipeRefreshLayout);
    }

    private void request(VideoAdapter adapter, SwipeRefreshLayout mSwipeRefreshLayout) {
        // Example: with time at 10000 ms, a pull at 11500 ms gives 1500 < 2000, so only the
        // spinner stops and time moves to 11500. A pull at 14000 ms then gives 2500 and requests
        // page 0 again. Because skipped pulls also advance time, rapid repeated pulls keep being
        // skipped.
        long nowTime = System.currentTimeMillis();
        // 两秒内重复刷新不再发起请求
        if (nowTime - time < 2000) {
            // 完成动画
            mSwipeRefreshLayout.setRefreshing(false);
            // 完成动画，重新启用
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            time = nowTime;
        } else {
            time = nowTime;
            // 完成动画
            mSwipeRefreshLayout.setRefreshing(false);
            // 完成动画，重新启用
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            businessViewModel.getMaxStarVideoList(UserInfoBean.getInstance().getAccessToken(), 0);
        }
        // Both branches end in loadMoreEnd, which keeps the single-page list from trying to load
        // more.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * Replaced by a new instance each time the banner response arrives.
     */
    MyBannerAdapter bannerAdapter;

    private void initBanner() {
        // Starts on the placeholder list, so the carousel has items before the network reply comes
        // in.
        bannerAdapter = new MyBannerAdapter(bannerList);
        binding.banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(mContext))
                .setOnBannerListener((data, position) -> {
                });
        businessViewModel.getBanner(UserInfoBean.getInstance().getAccessToken());
        // Observed with the view lifecycle owner, whereas the other observers in this class use
        // the fragment itself.
        businessViewModel.getBannerLiveData.observe(getViewLifecycleOwner(), new Observer<BaseServerResponse<BannerResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<BannerResponse> response) {
                // The shared list is cleared and refilled with one DataBean per returned URL, then
                // a new adapter is set. An empty URL list leaves the banner with no items.
                bannerList.clear();
                for (String url : response.getData().getData().getUrls()) {
                    bannerList.add(new DataBean(url, "", 0));
                }
                bannerAdapter = new MyBannerAdapter(bannerList);
                binding.banner.setAdapter(bannerAdapter);
            }
        });
    }

    /**
     * Five placeholder entries that point at a local drawable, shown until the banner response
     * replaces them.
     */
    List<DataBean> bannerList = new ArrayList<DataBean>() {{
        add(new DataBean(R.drawable.banner_bg, "", 1));
        add(new DataBean(R.drawable.banner_bg, "", 1));
        add(new DataBean(R.drawable.banner_bg, "", 1));
        add(new DataBean(R.drawable.banner_bg, "", 1));
        add(new DataBean(R.drawable.banner_bg, "", 1));
    }};
}
