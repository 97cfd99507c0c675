/*
 * Shows the profile tab: avatar, nickname and three counters from a home-page request, a list of
 * up to ten recent projects, and entries for collections, downloads, settings and nickname
 * editing. onCreateView sends the home-page request and binds the click handlers. onStart reloads
 * the avatar from UserInfoBean and rebuilds the recent-project list each time the fragment starts.
 * A nickname change goes through a dialog that checks the input and stores it in content;
 * modifyContent then sends it and updates the label on success.
 */
package com.mirovia.signlanguage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.DialogEditBinding;
import com.mirovia.signlanguage.databinding.FragmentMineBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.HomePageResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.ui.activity.BusinessPages.CollectionActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.FullScreenAvatarActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.SettingActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.TestDownloadManagerActivity;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.templateAdapter.TemplateAdapter;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;
    private BusinessViewModel viewModel;
    /**
     * Last known avatar URL, passed to the full-screen viewer. It stays empty until the home page
     * or UserInfoBean supplies one.
     */
    private String headThumbPath = "";
    /**
     * Kept as a field so the dialog's own button handlers can dismiss it.
     */
    private AlertDialog changeNicknameDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        viewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        // The request is sent before the observer is attached; the LiveData delivers the result
        // whenever it arrives.
        viewModel.getHomePage(UserInfoBean.getInstance().getAccessToken());
        LogUtils.a("OnCreate getHomePage");
        viewModel.getHomePageLiveData.observe(this,
                new Observer<BaseServerResponse<HomePageResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<HomePageResponse> response) {
                        if (response.getCode().equals("0")) {
                            // A null avatar leaves both the shown image and headThumbPath
                            // unchanged.
                            if (response.getData().getHeadThumb() != null) {
                                Glide.with(context)
                                        .load(response.getData().getHeadThumb())
                                        .into(binding.Avatar);
                                headThumbPath = response.getData().getHeadThumb();
                            }
                            binding.nickName.setText(response.getData().getNickName());
                            // fansCount shows followCount, likeCount shows watchCount and
                            // starCount shows receiveLikeCount, each shortened by getSubCount.
                            binding.fansCount.setText(getSubCount(response.getData().getFollowCount()));
                            binding.likeCount.setText(getSubCount(response.getData().getWatchCount()));
                            binding.starCount.setText(getSubCount(response.getData().getReceiveLikeCount()));
                        }
                    }
                });
        BindEvents();
        return binding.getRoot();
    }

    /**
     * 获取数字简化的String
     *
     * @param Count 数量
     * @return Count的string形式
     */
    private String getSubCount(int Count) {
        // Integer division truncates rather than rounds. 123456 gives 12 and 123 % 10 = 3, so
        // "12.3w"; 9999 stays "9999"; 250000000 gives 2 and 25 % 10 = 5, so "2.5亿". Negative
        // counts fall into the first branch and print unchanged.
        if (Count < 10000)
            return Count + "";
        if (10000 <= Count && Count < 100000000)
            return Count / 10000 + "." + (Count / 1000) % 10 + "w";
        return Count / 100000000 + "." + (Count / 10000000) % 10 + "亿";
    }

    private void initNewestProject() {
        //最近工程
        List<UIProjectData> latelyDates = ProjectDataManagement.INSTANCE.getLatelyProjectDates(10);
        TemplateAdapter latelyWorkAdapter = new TemplateAdapter(R.layout.item_node_third, new ArrayList<>(), viewModel, this);
        // With no recent projects, an empty adapter shows an empty view with a slide-in animation.
        // Otherwise a new adapter is built over the returned projects.
        if (latelyDates.size() == 0) {
            latelyWorkAdapter.setAnimationEnable(true);
            latelyWorkAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
            View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
            TextView emptyTv = emptyView.findViewById(R.id.EmptyTv);
            emptyTv.setText("当前无最近工程");
            latelyWorkAdapter.setEmptyView(emptyView);
            binding.latelyProject.setLayoutManager(new LinearLayoutManager(context));
            binding.latelyProject.setAdapter(latelyWorkAdapter);
        } else {
            binding.latelyProject.setLayoutManager(new LinearLayoutManager(context));
            binding.latelyProject.setAdapter(new TemplateAdapter(R.layout.item_node_third, latelyDates, viewModel, this));
        }
    }

    private void BindEvents() {
        binding.collectionLayout.setOnClickListener(view -> {
            startActivity(new Intent(context, CollectionActivity.class));
        });
        binding.downloadLayout.setOnClickListener(view -> {
            startActivity(new Intent(context, TestDownloadManagerActivity.class));
        });
        binding.mallLayout.setOnClickListener(view -> {
            showMsg("该服务暂未开启~");
        });
        binding.customLayout.setOnClickListener(view -> {
            showMsg("该服务暂未开启~");
        });
        binding.settingLayout.setOnClickListener(view -> {
            startActivity(new Intent(context, SettingActivity.class));
        });
        binding.changeNickNameBtn.setOnClickListener(view -> {
            // Ignores the tap when ButtonClickUtils reports a repeat within its fast-click window,
            // so the dialog does not open twice.
            if (ButtonClickUtils.isFastClick(1))
                return;
            //修改昵称
            showChangeNickNameDialog();
        });
        binding.Avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("headThumbPath", headThumbPath);
                intent.setClass(context, FullScreenAvatarActivity.class);
                startActivity(intent);
            }
        });
        binding.vipBtn.setOnClickListener(view -> {
            showMsg("该服务暂未开启");
        });
    }

    String content;

    /**
     * 弹出修改昵称的对话框
     */
    private void showChangeNickNameDialog() {
        // This local binding shadows the fragment's field, so inside the dialog handlers binding
        // refers to the dialog's views. modifyContent later uses the field to update the nickname
        // label.
        DialogEditBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_edit, null, false);
        changeNicknameDialog = new AlertDialog.Builder(context)
                .addDefaultAnimation()
                .setCancelable(true)
                .setText(R.id.tv_title, "修改昵称")
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.tv_cancel, view -> changeNicknameDialog.dismiss())
                .setOnClickListener(R.id.tv_sure, view -> {
                    // Input is trimmed, then rejected if it is empty or longer than ten
                    // characters. Only valid input dismisses the dialog and is sent.
                    content = binding.etContent.getText().toString().trim();
                    if (content.isEmpty()) {
                        showMsg("请输入昵称");
                    } else {
                        if (content.length() > 10)
                            showMsg("昵称过长，请输入10个以内汉字或字母");
                        else {
                            changeNicknameDialog.dismiss();
                            modifyContent();
                        }
                    }
                }).create();
        binding.etContent.setHint("请输入昵称");
        changeNicknameDialog.show();
    }

    private void modifyContent() {
        // Reads the content field set by the dialog, so content must be assigned before this runs.
        viewModel.changeNickName(UserInfoBean.getInstance().getAccessToken(), content);
        // On code "0" the nickname label shows content; any other code shows the server message
        // instead.
        viewModel.changeNickNameLiveData.observe(this, new Observer<BaseServerResponse<CommonResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<CommonResponse> response) {
                if (response.getCode().equals("0")) {
                    binding.nickName.setText(content);
                } else showMsg(response.getMessage());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the avatar from the cached user record on every start, which can replace the
        // image loaded from the home-page response.
        if (UserInfoBean.getInstance().getHeadThumb() != null) {
            headThumbPath = UserInfoBean.getInstance().getHeadThumb();
            Glide.with(context).load(headThumbPath).into(binding.Avatar);
        }
        initNewestProject();
    }
}
