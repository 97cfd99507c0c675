/*
 * Lists the authors the user follows and lets them toggle follow state per row, with the server
 * unfollow held back until the fragment pauses. Each list response rebuilds FollowUserAdapter and
 * resets two parallel lists indexed by adapter position: currFocusList, the intended follow flag
 * per row, and currFollowUserInfo, the row's user. A follow tap updates the local database's
 * follow table, then flips the button and its flag. onPause sends an unfollow request for every
 * row flagged false and fetches the list again. An avatar tap loads that author's home page into
 * GlobalInfoManager and opens UserIndexPageActivity.
 */
package com.mirovia.signlanguage.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.GlobalInfoManager;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.database.bean.Follow;
import com.mirovia.signlanguage.databinding.FragmentRecyclerBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.OtherHomePageResponse;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserInfo;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserListResponse;
import com.mirovia.signlanguage.repository.CustomDisposable;
import com.mirovia.signlanguage.ui.activity.BusinessPages.UserIndexPageActivity;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.FollowUserAdapter;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.ArrayList;
import java.util.List;

public class FocusFragment extends BaseFragment {
    private FragmentRecyclerBinding binding;
    private BusinessViewModel businessViewModel;
    private FollowUserAdapter followUserAdapter;

    //记录是否应该为关注状态
    private List<Boolean> currFocusList = new ArrayList<>();
    //当前关注的用户列表
    private List<FollowUserInfo> currFollowUserInfo = new ArrayList<>();

    /**
     * Stays false until the first onStart, so that start does not repeat the request made in
     * onCreateView.
     */
    boolean HasCreated = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,  R.layout.fragment_recycler, container, false);

        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);

        //添加适配器，设置滑动动画
        followUserAdapter = new FollowUserAdapter(R.layout.followuser_item, new ArrayList<>());
        followUserAdapter.setAnimationEnable(true);
        followUserAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        ((TextView) emptyView.findViewById(R.id.EmptyTv)).setText("您还没有关注过任何作者");

        followUserAdapter.setEmptyView(emptyView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(followUserAdapter);

        businessViewModel.getFollowList(UserInfoBean.getInstance().getAccessToken());


        businessViewModel.getFollowListLiveData.observe(getViewLifecycleOwner(), new Observer<BaseServerResponse<FollowUserListResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<FollowUserListResponse> followUserListResponse) {

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Detaches the shared empty view from the old adapter before the new adapter takes
                // it, because an Android view can belong to only one parent.
                followUserAdapter.removeEmptyView();
                followUserAdapter = new FollowUserAdapter(R.layout.followuser_item, followUserListResponse.getData().getList());
                followUserAdapter.setEmptyView(emptyView);

                currFocusList.clear();
                currFollowUserInfo.clear();

                // Example: a response of three users leaves currFocusList as [true, true, true]
                // and currFollowUserInfo holding those three users in the same order, matching
                // adapter positions 0 to 2.
                for (int i = 0; i < followUserListResponse.getData().getList().size(); i++) {
                    currFocusList.add(true);
                    currFollowUserInfo.add(followUserListResponse.getData().getList().get(i));
                }

                followUserAdapter.setOnFollowClickListener(new FollowUserAdapter.OnFollowClickListener() {
                    @Override
                    public void onFollowClick(View v, FollowUserInfo followUser, int position) {
                        // A tap that comes too soon after the previous one is rejected with a
                        // message, so a quick double tap cannot start both an insert and a delete
                        // for the same row.
                        if (ButtonClickUtils.isFastClick(1)) {
                            showMsg("请勿频繁操作");
                            return;
                        }

                        changeFollowState(v,followUser,position);
                    }
                });

                followUserAdapter.setOnAvatarClickListener(new FollowUserAdapter.OnAvatarClickListener() {
                    @Override
                    public void onAvatarClick(FollowUserInfo followUser) {
                        businessViewModel.getOtherHomePage(UserInfoBean.getInstance().getAccessToken(),followUser.getId());
                        // The handler stores the author's profile and replaces the shared works
                        // list before opening the page, so UserIndexPageActivity can read both
                        // from GlobalInfoManager; a non-"0" code only shows a message.
                        businessViewModel.getOtherHomePageLiveData.observe(context, new Observer<BaseServerResponse<OtherHomePageResponse>>() {
                            @Override
                            public void onChanged(BaseServerResponse<OtherHomePageResponse> otherHomePageResponse) {
                                if(otherHomePageResponse.getCode().equals("0")){
                                    //保存用户信息
                                    GlobalInfoManager.getInstance().setCurrHomePageDTO(otherHomePageResponse.getData().getPersonalCenterHomePageDTO());
                                    //保存用户作品信息
                                    GlobalInfoManager.getInstance().getVideoWorksList().clear();
                                    GlobalInfoManager.getInstance().getVideoWorksList().addAll(otherHomePageResponse.getData().getVideoWorks());
                                    startActivity(new Intent(context, UserIndexPageActivity.class));
                                }else {
                                    showMsg("获取用户信息失败");
                                }
                            }
                        });
                    }
                });

                binding.recyclerView.setAdapter(followUserAdapter);
            }
        });

        return binding.getRoot();
    }

    /**
     * Chooses the action from the row's flag, not from the button text: a row flagged false is
     * followed again by inserting a Follow row, and one flagged true is unfollowed by deleting it.
     * The button and the flag change only in the callback passed along with the DAO call.
     */
    private void changeFollowState(View v, FollowUserInfo followUser, int position){
        Follow follow = new Follow(followUser.getId(),followUser.getNickName(),followUser.getHeadThumb(),CONSTANT.followOrderId);
        if(!currFocusList.get(position)){//应该为关注状态

            // The Follow was built with the current followOrderId before the shared counter drops
            // by one, so each later re-follow stores a smaller value; for example 0 is stored, and
            // the next insert uses -1.
            CONSTANT.followOrderId -= 1;

            CustomDisposable.addDisposable(BaseApplication.getDb().followDao().insert(follow), ()->{
                changeFollowUiState(v,true,position);
            });
        }else{//应该为非关注状态

            CustomDisposable.addDisposable(BaseApplication.getDb().followDao().delete(follow),()->{
                changeFollowUiState(v,false,position);
            });
        }
    }

    /**
     * true shows the followed style with the unfollow label and grey text, false the plain style
     * with the follow label and white text; either way the flag at position is updated to match,
     * and onPause and the next tap read that flag.
     */
    private void changeFollowUiState(View v,boolean state,int position){
        TextView button = (TextView) v;
        if(state){//底部按钮变为关注状态
            button.setBackground(context.getResources().getDrawable(R.drawable.button_round_corners_bg_4px_with_stroke));
            button.setText("取消关注");
            button.setTextColor(Color.parseColor("#CCCCCC"));
            Log.d("insertFollow", "saveFollow: 关注数据保存成功");

            currFocusList.set(position,true);

        }else {//底部按钮变为未关注状态

            button.setBackground(context.getResources().getDrawable(R.drawable.button_round_corners_bg_4px));
            button.setText("关注");
            button.setTextColor(Color.parseColor("#FFFFFF"));
            Log.d("deleteFollow", "deleteFollow: 关注数据删除成功");

            currFocusList.set(position,false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Later starts fetch the list again, which rebuilds the adapter and resets every flag to
        // true.
        if(HasCreated){
            businessViewModel.getFollowList(UserInfoBean.getInstance().getAccessToken());
        }

        HasCreated = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only rows flagged false produce a request; the matching local row was already deleted
        // when the user tapped, and rows followed again send nothing here.
        for(int index = 0;index<currFocusList.size();index++){
            if(!currFocusList.get(index)){//应该为未关注，则取消关注
                businessViewModel.followUser(UserInfoBean.getInstance().getAccessToken(),currFollowUserInfo.get(index).getId(),false);
            }
        }
        // Requests the list again after issuing the unfollow calls; onStart also requests it when
        // the fragment starts again.
        businessViewModel.getFollowList(UserInfoBean.getInstance().getAccessToken());
    }
}
