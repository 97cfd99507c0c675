/*
 * Shows the signed-in user's uploaded videos in three tabs by audit status: waiting, passed and
 * failed. onCreateView asks the view model for the user's videos and observes the result. Each
 * response is sorted by initMyWorks into three lists kept on the fragment. The click listeners
 * from bindEvents then only swap which list the RecyclerView shows, with no new request.
 * currStatus records the tab on screen so a repeated click on it does nothing.
 */
package com.mirovia.signlanguage.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.FragmentMyworkBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.VideoListItemResponse;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.templateAdapter.MyWorkAdapter;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyWorkFragment extends BaseFragment {

    private FragmentMyworkBinding binding;
    private BusinessViewModel businessViewModel;
    /**
     * Audit status of the tab now on screen. It uses the same codes as ListItem.getAuditStatus():
     * 0 waiting, 1 passed, 2 failed. It starts at 0 because the first response always shows the
     * waiting list.
     */
    int currStatus = 0;//0:待审核，1：已通过，2：未通过
    /**
     * initMyWorks refills these three lists in place. The tab handlers read them whenever a tab is
     * chosen, so they always reflect the last response.
     */
    private List<ListItem> waitingList = new ArrayList<>();
    private List<ListItem> passedList = new ArrayList<>();
    private List<ListItem> failedList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mywork,container,false);
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);

        binding.statesLayout.setLayoutManager(new LinearLayoutManager(context));

        // The request is sent before the observer below is registered. The response still arrives
        // because the observer is notified of the LiveData's current value when it starts
        // observing.
        businessViewModel.getMyVideos(UserInfoBean.getInstance().getAccessToken(), -1);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // binding is not touched after that. Each new response re-sorts the items and resets the
        // screen to the waiting tab.
        businessViewModel.getMyVideosLiveData.observe(getViewLifecycleOwner(), new Observer<BaseServerResponse<VideoListItemResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<VideoListItemResponse> classificationResponse) {
                //首次加载，默认为waitingList
                initMyWorks(classificationResponse.getData().getList());
                // This resets currStatus to 0 without restyling the three tab buttons. If another
                // tab was highlighted when new data arrived, its styling stays as it was.
                currStatus = 0;
                binding.statesLayout.setAdapter(new MyWorkAdapter(R.layout.item_node_third,
                        waitingList,context,businessViewModel,0));
            }
        });
        bindEvents();
        return binding.getRoot();
    }

    /**
     * All three handlers follow one pattern. The chosen tab gets white text on #5B74B1, the other
     * two get black text on #F2F2F2, and a new MyWorkAdapter is built for that tab's list, with
     * its status code as the last argument.
     */
    private void bindEvents(){
        binding.waiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard skips restyling and adapter rebuilding when the user taps the tab that
                // is already shown.
                if (currStatus!=0){
                    binding.waiting.setTextColor(Color.WHITE);
                    binding.waiting.setBackgroundColor(Color.parseColor("#5B74B1"));
                    binding.pass.setTextColor(Color.BLACK);
                    binding.pass.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    binding.failed.setTextColor(Color.BLACK);
                    binding.failed.setBackgroundColor(Color.parseColor("#F2F2F2"));

                    currStatus = 0;
                    binding.statesLayout.setAdapter(new MyWorkAdapter(R.layout.item_node_third,
                            waitingList,context,businessViewModel,0));
                }
            }
        });
        binding.pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currStatus!=1){
                    binding.pass.setTextColor(Color.WHITE);
                    binding.pass.setBackgroundColor(Color.parseColor("#5B74B1"));
                    binding.waiting.setTextColor(Color.BLACK);
                    binding.waiting.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    binding.failed.setTextColor(Color.BLACK);
                    binding.failed.setBackgroundColor(Color.parseColor("#F2F2F2"));

                    currStatus = 1;
                    binding.statesLayout.setAdapter(new MyWorkAdapter(R.layout.item_node_third,
                            passedList,context,businessViewModel,1));
                }
            }
        });
        binding.failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currStatus!=2){
                    binding.failed.setTextColor(Color.WHITE);
                    binding.failed.setBackgroundColor(Color.parseColor("#5B74B1"));
                    binding.pass.setTextColor(Color.BLACK);
                    binding.pass.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    binding.waiting.setTextColor(Color.BLACK);
                    binding.waiting.setBackgroundColor(Color.parseColor("#F2F2F2"));

                    currStatus = 2;
                    binding.statesLayout.setAdapter(new MyWorkAdapter(R.layout.item_node_third,
                            failedList,context,businessViewModel,2));
                }
            }
        });
    }

    /**
     * Clearing all three lists first means each response replaces the old grouping rather than
     * adding to it. Example: items with statuses 0, 2, 0 and 1 give waiting=2, passed=1 and
     * failed=1.
     */
    private void initMyWorks(List<ListItem> listItems){
        waitingList.clear();
        passedList.clear();
        failedList.clear();
        for (ListItem item:listItems){
            // An item whose status is not 0, 1 or 2 is put in no list, so it appears on no tab.
            if (item.getAuditStatus()==0){
                waitingList.add(item);
            }else if (item.getAuditStatus()==1){
                passedList.add(item);
            }else if (item.getAuditStatus()==2){
                failedList.add(item);
            }
        }
    }

}
