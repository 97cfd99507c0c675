/*
 * Shows another user's home page: avatar, nickname, follower count, a two-column grid of that
 * user's works and a grid of videos they liked, with two tabs switching between the grids. The
 * profile and works list come from GlobalInfoManager and are read in initThemes, so every later
 * step that touches homePageDTO or videoWorks depends on initThemes running first in onCreate. The
 * follow button reflects the server follow list, and follow changes are written to the local
 * database. The final isFollowed value is sent to the server once, in onDestroy.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.GlobalInfoManager;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.database.bean.Follow;
import com.mirovia.signlanguage.databinding.ActivityUserindexpageBinding;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.PersonalCenterHomePageDTO;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.VideoWorks;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserInfo;
import com.mirovia.signlanguage.repository.CustomDisposable;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.CommonGridAdapter;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserIndexPageActivity extends BaseActivity {

    private ActivityUserindexpageBinding binding;
    private PersonalCenterHomePageDTO homePageDTO;
    private List<VideoWorks> videoWorks;
    private BusinessViewModel businessViewModel;
    /**
     * Kept in step with the button by changeFollowUiState; its last value is what onDestroy sends
     * to the server.
     */
    private boolean isFollowed = false;
    /**
     * True while the works grid is the visible tab; the tab handlers check it so that tapping the
     * tab already shown does nothing.
     */
    private boolean isWorkPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserindexpageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        // initThemes must run before InitWorksItem and the calls below, because it is what loads
        // homePageDTO and videoWorks; calling them earlier would dereference null.
        initThemes();
        InitWorksItem();
        BindEvents();
        // Liked videos are fetched asynchronously, so the likes grid stays empty until the
        // LiveData delivers a response.
        businessViewModel.getOtherLikeList(UserInfoBean.getInstance().getAccessToken(), homePageDTO.getUserId());
        businessViewModel.getOtherLikeListLiveData.observe(this, videoListItemResponseBaseServerResponse -> {
            InitLikesItem(videoListItemResponseBaseServerResponse.getData().getList());
        });
        // No follow button is shown when the profile's user id is 17827 or equals the logged-in
        // user's own id.
        if (homePageDTO.getUserId() == 17827 || homePageDTO.getUserId() == UserInfoBean.getInstance().getUserId()) {
            binding.followTv.setVisibility(View.GONE);
        }
    }

    private void initThemes() {
        // Starts in the unfollowed look until the server follow list arrives.
        changeFollowUiState(false);
        businessViewModel.getFollowList(UserInfoBean.getInstance().getAccessToken());
        businessViewModel.getFollowListLiveData.observe(this, followUserListResponseBaseServerResponse -> {
            // Each delivery first resets to unfollowed, then switches to followed if any entry's
            // id matches this profile, so a followed state is cleared once the user is no longer
            // in the list.
            changeFollowUiState(false);
            for(FollowUserInfo info : followUserListResponseBaseServerResponse.getData().getList()){
                if(info.getId() == homePageDTO.getUserId()){
                    isFollowed = true;
                    changeFollowUiState(true);
                }
            }
        });
        homePageDTO = GlobalInfoManager.getInstance().getCurrHomePageDTO();
        videoWorks = GlobalInfoManager.getInstance().getVideoWorksList();
        if(homePageDTO.getHeadThumb()!=null){
            Glide.with(getApplicationContext()).load(homePageDTO.getHeadThumb()).into(binding.userAvater);
        }
        binding.userNickName.setText(homePageDTO.getNickName());
        binding.fansCount.setText("粉丝数： " + homePageDTO.getFollowCount());
        binding.backBtn.setOnClickListener(view -> UserIndexPageActivity.this.finish());
        // The works tab label carries the count, e.g. three works show "作品 3".
        binding.myWorkTv.setText("作品 " + videoWorks.size());
    }


    private void InitWorksItem() {
        binding.myWorkList.setLayoutManager(new GridLayoutManager(this, 2));
        List<ListItem> list = new ArrayList<>();
        for(VideoWorks works : videoWorks){
            // Each VideoWorks is converted to the grid's ListItem by serializing it to JSON and
            // parsing it back with fastjson, so only fields whose names match ListItem carry over.
            list.add(JSON.parseObject(JSON.toJSONString(works), new TypeReference<ListItem>() {}));
        }
        CommonGridAdapter adapter = new CommonGridAdapter(R.layout.gridworks_item, list);
        adapter.setAnimationEnable(true);
        binding.myWorkList.setAdapter(adapter);
    }

    /**
     * Builds the likes grid from the server list; it runs on every delivery of the liked-list
     * LiveData and replaces the adapter each time.
     */
    private void InitLikesItem(List<ListItem> list) {
        binding.StaredList.setLayoutManager(new GridLayoutManager(this, 2));
        CommonGridAdapter adapter = new CommonGridAdapter(R.layout.gridworks_item, list);
        binding.StaredList.setAdapter(adapter);
    }

    private void BindEvents(){
        binding.followTv.setOnClickListener(view -> {
            changeFollowState();
        });
        binding.myWorkTv.setOnClickListener(view -> {
            if(!isWorkPage){
                isWorkPage = true;
                binding.myWorkList.setVisibility(View.VISIBLE);
                binding.StaredList.setVisibility(View.GONE);
                binding.myWorkTv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.myWorkTv.setBackgroundResource(R.drawable.tablayout_bg);
                binding.StaredTv.setTypeface(Typeface.DEFAULT);
                binding.StaredTv.setBackground(null);
            }
        });
        binding.StaredTv.setOnClickListener(view -> {
            if(isWorkPage){
                isWorkPage = false;
                binding.myWorkList.setVisibility(View.GONE);
                binding.StaredList.setVisibility(View.VISIBLE);
                binding.StaredTv.setTypeface(Typeface.DEFAULT_BOLD);
                binding.StaredTv.setBackgroundResource(R.drawable.tablayout_bg);
                binding.myWorkTv.setTypeface(Typeface.DEFAULT);
                binding.myWorkTv.setBackground(null);
            }
        });
    }

    /**
     * Toggles the follow in the local database; the button changes only in the completion
     * callback, so the UI reflects a finished write.
     */
    private void changeFollowState(){
        Follow follow = new Follow(
                homePageDTO.getUserId(),
                homePageDTO.getNickName(),
                homePageDTO.getHeadThumb(),
                CONSTANT.followOrderId
        );
        if(!isFollowed){
            // Each new follow takes the current counter value as its order id, and the counter is
            // then lowered, e.g. with followOrderId at 0 this follow gets 0 and the next one gets
            // -1.
            CONSTANT.followOrderId--;
            CustomDisposable.addDisposable(BaseApplication.getDb().followDao().insert(follow),
                    ()->changeFollowUiState(true));

        }else{
            // Unfollow removes this profile's Follow from the local database, then the callback
            // resets the button.
            CustomDisposable.addDisposable(BaseApplication.getDb().followDao().delete(follow),
                    ()->changeFollowUiState(false));
        }
    }

    /**
     * Sets both the button look and isFollowed, so callers never set isFollowed separately; true
     * shows the grey-text "取消关注" (unfollow) button, false the white-text "关注" (follow) one.
     */
    private void changeFollowUiState(boolean state){
        if(state){
            binding.followTv.setBackground(context.getResources().getDrawable(R.drawable.button_round_corners_bg_4px_with_stroke));
            binding.followTv.setText("取消关注");
            binding.followTv.setTextColor(Color.parseColor("#CCCCCC"));
            Log.d("insertFollow", "saveFollow: 关注数据保存成功");
            isFollowed = true;
        }else{
            binding.followTv.setBackground(context.getResources().getDrawable(R.drawable.button_round_corners_bg_4px));
            binding.followTv.setText("关注");
            binding.followTv.setTextColor(Color.parseColor("#FFFFFF"));
            Log.d("deleteFollow", "deleteFollow: 关注数据删除成功");
            isFollowed = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The follow state is sent to the server only here, using whatever isFollowed holds when
        // the page closes, so toggling several times still produces a single request.
        businessViewModel.followUser(UserInfoBean.getInstance().getAccessToken(), homePageDTO.getUserId(), isFollowed);
        businessViewModel.followUserLiveData.observe(this, stringBaseServerResponse -> {
        });
    }

    /**
     * Lets onStart tell the first start apart from a return to the page.
     */
    private boolean HasCreated = false;

    @Override
    protected void onStart() {
        super.onStart();
        // The first start is skipped because initThemes has already requested the follow list;
        // later starts request it again, and the observer registered in initThemes updates the
        // button.
        if(HasCreated){
            businessViewModel.getFollowList(UserInfoBean.getInstance().getAccessToken());
        }
        HasCreated = true;
    }
}
