package com.mirovia.signlanguage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.FragmentRecyclerBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.VideoListItemResponse;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.StarAdapter;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.ArrayList;

/**
 * Lists the videos the user has liked. An empty adapter with an explanatory empty view is shown
 * until the first response. Each response replaces the adapter with one built from the returned
 * list and moves the same empty view over to it. onStart fetches the list again on every start
 * after the first, so likes changed on other screens show up when the user returns.
 */
public class StarFragment extends BaseFragment {


    private FragmentRecyclerBinding binding;
    private BusinessViewModel businessViewModel;
    private StarAdapter likeAdapter;
    /**
     * Records whether onStart has run before. It lets the first onStart skip a request that
     * onCreateView has already sent.
     */
    boolean HasCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler,container,false);
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);

        likeAdapter = new StarAdapter(R.layout.item_node_third,new ArrayList<>());
        likeAdapter.setAnimationEnable(true);
        likeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view,null);
        TextView textView = emptyView.findViewById(R.id.EmptyTv);
        textView.setText("您没有为任何视频点过赞");
        likeAdapter.setEmptyView(emptyView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(likeAdapter);

        businessViewModel.getMyLikeList(UserInfoBean.getInstance().getAccessToken());
        businessViewModel.getMyLikeListLiveData.observe(getViewLifecycleOwner(),
                new Observer<BaseServerResponse<VideoListItemResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<VideoListItemResponse> response) {
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // The shared empty view is taken off the old adapter before it is set on
                        // the new one. A View that still has a parent cannot be added to another
                        // parent.
                        likeAdapter.removeEmptyView();
                        // A null list from the response is passed to the adapter as it is. When
                        // the list is empty, the reused empty view shows the no-likes message.
                        likeAdapter = new StarAdapter(R.layout.item_node_third,response.getData().getList());
                        likeAdapter.setEmptyView(emptyView);
                        binding.recyclerView.setAdapter(likeAdapter);
                    }
                });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart follows onCreateView, which has already sent the request. Later starts
        // refresh the list, and the observer then rebuilds the adapter.
        if (HasCreated){
            businessViewModel.getMyLikeList(UserInfoBean.getInstance().getAccessToken());
        }
        HasCreated = true;
    }
}
