/*
 * Lists videos that can be taken out of a collection, binding each ListItem's title, cover and
 * creator name, with a play button and a delete button on every row. Play turns the item into a
 * fastjson string and starts VideoPlayActivity with it under the "video" extra. Delete passes a
 * fast-click guard and then opens a confirmation dialog. Its confirm button sends
 * collectVideo(token, id, false) through the BusinessViewModel and observes collectVideoLiveData
 * with the given LifecycleOwner, removing the row only when the response code is "0".
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.DialogExitLoginBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.ui.activity.BusinessPages.VideoPlayActivity;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    /**
     * Sends the un-collect request and exposes collectVideoLiveData, whose values decide whether a
     * row is removed.
     */
    private BusinessViewModel viewModel;
    private AlertDialog deleteDialog = null;
    /**
     * Scopes the observer registered on confirm, so LiveData delivers results only while this
     * owner is active.
     */
    private LifecycleOwner owner;
    /**
     * The same list reference handed to the superclass; rows are removed from it after a
     * successful response.
     */
    private List<ListItem> currList;
    /**
     * Item whose deletion was last confirmed; the observer reads it to find the row, so each new
     * confirmation overwrites it.
     */
    private ListItem currVideo;

    /**
     * layoutResId must contain the bookName, bookImage, authorName, ApplyBtn and deleteCollection
     * views that convert binds.
     */
    public CollectionAdapter(final int layoutResId, final List<ListItem> data ,BusinessViewModel viewModel,LifecycleOwner owner) {
        super(layoutResId, data);
        currList = data;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    /**
     * Runs for each bound row; because holders are recycled, it re-shows the delete view and
     * replaces both listeners so they capture the current videoWorks.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ListItem videoWorks) {
        helper.setText(R.id.bookName,videoWorks.getTitle());
        Glide.with(BaseApplication.context)
                .load(videoWorks.getCoverUrl())
                .into((ImageView) helper.findView(R.id.bookImage));
        helper.setText(R.id.authorName,"创作者："+videoWorks.getNickName());
        helper.setText(R.id.ApplyBtn,"播放");
        helper.getView(R.id.deleteCollection).setVisibility(View.VISIBLE);

        helper.getView(R.id.ApplyBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole item travels as one JSON string under the "video" key, so the player
                // receives it only in that serialized form.
                Intent intent = new Intent();
                intent.putExtra("video", JSON.toJSONString(videoWorks));
                intent.setClass(getContext(),VideoPlayActivity.class);
                // Required because getContext() may not be an Activity, and starting an activity
                // from such a context needs NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });

        helper.getView(R.id.deleteCollection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isFastClick(1) flags return early, so a quick second tap does not
                // stack a second dialog.
                if (ButtonClickUtils.isFastClick(1)){
                    return;
                }

                showDeleteDialog(videoWorks);
            }
        });
    }


    /**
     * Inflates a fresh dialog_exit_login layout on every call and reassigns deleteDialog, so both
     * button lambdas dismiss the dialog just shown; it is 300dp wide and wraps its height.
     */
    private void showDeleteDialog(ListItem videoWorks) {
        DialogExitLoginBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_exit_login, null, false);

        deleteDialog = new AlertDialog.Builder(getContext())
                .addDefaultAnimation()
                .setCancelable(true)
                .setContentView(dialogBinding.getRoot())
                .setText(R.id.titleTv,"取消收藏")
                .setText(R.id.tv_modify_Introduction, "是否取消该条收藏")
                .setWidthAndHeight(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.tv_confirm, v -> {
                    deleteDialog.dismiss();
                    // Stored in the field because onChanged below reads currVideo, not this
                    // lambda's videoWorks.
                    currVideo = videoWorks;
                    viewModel.collectVideo(UserInfoBean.getInstance().getAccessToken(),videoWorks.getId(),false);
                    // Registered after the request is sent; LiveData also hands a new observer its
                    // current value if one is already set, so onChanged can run for an earlier
                    // result.
                    viewModel.collectVideoLiveData.observe(owner, new Observer<BaseServerResponse<CommonResponse>>() {
                        @Override
                        public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                            // The position is looked up while currVideo is still in the data, then
                            // the item is removed from currList.
                            if (commonResponseBaseServerResponse.getCode().equals("0")){
                                notifyItemRemoved(getItemPosition(currVideo));
                                currList.remove(currVideo);
                            }else {
                                // Any other code leaves the row in place and shows a short toast
                                // reporting the failed response.
                                Toast.makeText(BaseApplication.context, "接口响应失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                })
                .setOnClickListener(R.id.tv_close, v -> {
                    // Cancel only closes the dialog; no request is sent.
                    deleteDialog.dismiss();
                })
                .create();
        deleteDialog.show();
    }

}
