/*
 * Binds locally stored projects (UIProjectData) into list rows with name, thumbnail and modify
 * time, and wires each row's apply button to open SignWorkActivity on that project. The click path
 * depends on the shared static CONSTANT.nlpServerAddress. When it is empty, getServerAddress asks
 * the view model for the server configuration, and its LiveData observer fills
 * CONSTANT.asrServerAddress and CONSTANT.nlpServerAddress so that a later tap can go ahead. The
 * view model and lifecycle owner passed to the constructor are used only for that lookup.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.templateAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.keyValue;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.videoprocess.SignWorkActivity;

import java.util.List;

public class TemplateAdapter extends BaseQuickAdapter<UIProjectData, BaseViewHolder> {
    /**
     * Used to issue the server-address request; owner is the lifecycle its LiveData result is
     * observed with.
     */
    private BusinessViewModel viewModel;
    private LifecycleOwner owner;

    public TemplateAdapter(int layoutResId, @Nullable List<UIProjectData> data, BusinessViewModel viewModel, LifecycleOwner owner) {
        super(layoutResId, data);
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    protected void convert(BaseViewHolder helper, UIProjectData item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.bookName,item.mProjectName);
        // The thumbnail path is the project's relative path appended to the project root folder;
        // memory and disk caching are both turned off, so a thumbnail rewritten at the same path
        // is loaded fresh instead of from an older cached copy.
        Glide.with(BaseApplication.context)
                .load(ProjectDataManagement.INSTANCE.mProjectFilepath+"/"+item.getmProjectThrumbnailPath())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) helper.findView(R.id.bookImage));
        // The modify time is epoch milliseconds, rendered with TimeUtils' default pattern after a
        // fixed label.
        helper.setText(R.id.authorName,"修改时间："+ TimeUtils.millis2String(item.mProjectModifyTime));
        helper.getView(R.id.ApplyBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no NLP address yet, the tap only starts the asynchronous lookup and shows a
                // failure toast; the user has to tap again once the observer has stored the
                // address.
                if(CONSTANT.nlpServerAddress.equals("")){
                    getServerAddress();
                    Toast.makeText(getContext(), "服务器地址请求失败", Toast.LENGTH_SHORT).show();
                }else{
                    // Looks the project up again by its UUID instead of using the bound item, and
                    // makes it the active project before the editor opens.
                    UIProjectData uiProjectData = ProjectDataManagement.INSTANCE.getmUIProjectDataByUUID(item.mProjectuuid, true);
                    ProjectDataManagement.INSTANCE.applyProjectData(uiProjectData);

                    Intent intent = new Intent(BaseApplication.context, SignWorkActivity.class);
                    intent.putExtra("code", MsgCodeEnum.OpenSignEditProject.toString());
                    intent.putExtra("uuid", uiProjectData.mProjectuuid);

                    // Hands the editor the NLP address, the serialized current user, a fixed
                    // product code and a user-service base URL built from the backend host with a
                    // fixed port and path.
                    intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
                    intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
                    intent.putExtra("prodCode", "SL2");
                    intent.putExtra("userServiceAddress", "http://" + com.mirovia.serveraddress.BackendAddress.host(BaseApplication.context) + ":8890/service/");

                    ActivityUtils.startActivity(intent);
                }
            }
        });

    }

    private void getServerAddress(){

        viewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
        viewModel.getServerAddressLiveData.observe(owner, new Observer<ServerAddressResponse>() {
            @Override
            public void onChanged(ServerAddressResponse serverAddressResponse) {
                // Only a "0" code updates the addresses, and entries with other keys are ignored;
                // any other code leaves the NLP address empty, so the apply button keeps retrying
                // the lookup.
                if(serverAddressResponse.getCode().equals("0")){
                    for (keyValue item:serverAddressResponse.getData().getList()){
                        if(item.getCfgKey().equals("asrProxyService")){
                            CONSTANT.asrServerAddress = item.getCfgValue();
                        }
                        if(item.getCfgKey().equals("nlpProxyService")){
                            CONSTANT.nlpServerAddress = item.getCfgValue();
                        }
                    }
                }
            }
        });
    }
}
