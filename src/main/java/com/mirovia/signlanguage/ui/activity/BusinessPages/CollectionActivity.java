/*
 * Lists the user's collected videos. onCreate sets up a RecyclerView with a CollectionAdapter that
 * starts with no items, asks BusinessViewModel to load the collection using the stored access
 * token, and observes getCollectionListLiveData. Each response replaces the adapter with a new one
 * built from the returned list, handing it the same view model and this activity as lifecycle
 * owner.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.VideoListItemResponse;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.CollectionAdapter;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {

    private RelativeLayout backBtn;
    private RecyclerView recyclerView;
    private List<ListItem> videoItems = new ArrayList<>();
    private LifecycleOwner owner;
    private BusinessViewModel businessViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        recyclerView = findViewById(R.id.recyclerView);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> finish());
        owner = this;
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        // With no data yet, this adapter displays the empty view with its placeholder text until
        // the first response arrives.
        CollectionAdapter adapter = new CollectionAdapter(R.layout.item_node_third, new ArrayList<>(),
                businessViewModel, owner);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        TextView emptyText = view.findViewById(R.id.EmptyTv);
        emptyText.setText("当前没有模板");
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // The request goes out before observe is attached; LiveData still delivers the latest
        // value to an observer when it becomes active, so an early reply is not lost.
        businessViewModel.getCollectionList(UserInfoBean.getInstance().getAccessToken());
        businessViewModel.getCollectionListLiveData.observe(context, new Observer<BaseServerResponse<VideoListItemResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<VideoListItemResponse> getCollectionList) {
                // A fresh adapter is built on every emission instead of updating the first one, so
                // the slide-in animation set above is not carried over and the empty view is set
                // again; getData().getList() becomes the new adapter's data.
                CollectionAdapter adapter = new CollectionAdapter(R.layout.item_node_third,
                        getCollectionList.getData().getList(), businessViewModel, owner);
                View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
                ((TextView) emptyView.findViewById(R.id.EmptyTv)).setText("当前没有模板");
                adapter.setEmptyView(emptyView);
                recyclerView.setAdapter(adapter);
            }
        });

    }
}
