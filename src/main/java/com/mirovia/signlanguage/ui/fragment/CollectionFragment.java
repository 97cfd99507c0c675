/*
 * Shows the signed-in user's collection list in a RecyclerView backed by CollectionAdapter.
 * onCreateView installs an empty adapter with an empty-state view, asks the view model for the
 * list, and on each LiveData emission replaces the adapter with a new one built from the returned
 * items. onStart requests the list again on every start after the first, so the list refreshes
 * when the user comes back to the fragment.
 */
package com.mirovia.signlanguage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.FragmentRecyclerBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.VideoListItemResponse;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.CollectionAdapter;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment {
    private FragmentRecyclerBinding binding;
    private BusinessViewModel businessViewModel;
    private LifecycleOwner owner;

    private List<ListItem> videoItems = new ArrayList<>();


    /**
     * Stays false until the first onStart, which lets that first onStart skip the request that
     * onCreateView has already made.
     */
    boolean HasCreated = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,  R.layout.fragment_recycler, container, false);
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        owner = this;

        // A placeholder adapter with an empty list, so the empty view shows until the first
        // response arrives.
        CollectionAdapter collectionAdapter = new CollectionAdapter(R.layout.item_node_third, new ArrayList<>(), businessViewModel, owner);
        collectionAdapter.setAnimationEnable(true);
        collectionAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        View viewempty = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        ((TextView) viewempty.findViewById(R.id.EmptyTv)).setText("当前没有模板");

        collectionAdapter.setEmptyView(viewempty);

        binding.recyclerView.setAdapter(collectionAdapter);

        // The result comes back through getCollectionListLiveData, observed below.
        businessViewModel.getCollectionList(UserInfoBean.getInstance().getAccessToken());

        // Observing with the view lifecycle stops delivery once the fragment's view is destroyed,
        // so binding is not touched after that.
        businessViewModel.getCollectionListLiveData.observe(getViewLifecycleOwner(), new Observer<BaseServerResponse<VideoListItemResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<VideoListItemResponse> videoListItemResponse) {
                // Each emission builds a fresh adapter and a fresh empty view instead of updating
                // the placeholder, so the slide-in animation set on the placeholder is not applied
                // to the loaded list.
                CollectionAdapter collectionAdapter = new CollectionAdapter(R.layout.item_node_third, videoListItemResponse.getData().getList(), businessViewModel, owner);
                View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
                ((TextView) emptyView.findViewById(R.id.EmptyTv)).setText("当前没有模板");
                collectionAdapter.setEmptyView(emptyView);
                binding.recyclerView.setAdapter(collectionAdapter);

            }
        });

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Later starts, for example coming back from another screen, fetch the list again, and the
        // observer then swaps in a new adapter.
        if(HasCreated){
            businessViewModel.getCollectionList(UserInfoBean.getInstance().getAccessToken());
        }

        HasCreated = true;
    }
}
