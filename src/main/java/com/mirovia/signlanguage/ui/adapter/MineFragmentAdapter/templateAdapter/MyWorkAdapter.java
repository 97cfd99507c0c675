/*
 * Lists the user's saved works with cover, title and update time, and lets each row either play
 * its video or open its project in the sign editor. The status passed to the constructor picks the
 * mode: 2 hides the row button, and other values show it as a play button that starts
 * DownloadVideoShowActivity with the video URL. Opening a project needs the NLP server address, so
 * Apply fetches that address first when it is missing. Otherwise Apply downloads the project
 * archive behind a progress dialog, unzips and parses it into UIProjectData, applies it and starts
 * SignWorkActivity. The progress and cancel dialogs are held in fields so that the download
 * callbacks and the dialog buttons can reach them.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.templateAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.DialogDownloadProcessBinding;
import com.mirovia.signlanguage.databinding.DialogExitLoginBinding;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.keyValue;
import com.mirovia.signlanguage.tools.processView.WaterWaveProView;
import com.mirovia.signlanguage.ui.activity.BusinessPages.DownloadVideoShowActivity;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.videoprocess.SignWorkActivity;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.List;

public class MyWorkAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
    private int status;
    private BusinessViewModel viewModel;
    private LifecycleOwner owner;
    private Context context;
    private AlertDialog cancelDialog = null;
    /**
     * Holds the latest progress dialog so that the cancel dialog can close it as well.
     */
    private AlertDialog downloadDialog = null;

    public MyWorkAdapter(int layoutResId, List<ListItem> data, Context context, BusinessViewModel viewModel, int status) {
        super(layoutResId, data);
        this.context = context;
        this.viewModel = viewModel;
        // The context must be a LifecycleOwner, such as an activity, or this cast throws; it
        // scopes the server address observer.
        this.owner = (LifecycleOwner) context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem data) {
        helper.setText(R.id.bookName, data.getTitle());
        Glide.with(BaseApplication.context).load(data.getCoverUrl()).into((ImageView) helper.getView(R.id.bookImage));
        // updatedAt is treated as epoch milliseconds and formatted with the default TimeUtils
        // pattern.
        helper.setText(R.id.authorName, "修改时间：" + TimeUtils.millis2String(data.getUpdatedAt()));
        if (status != 2) {
            AppCompatButton btn = (AppCompatButton) helper.getView(R.id.ApplyBtn);
            btn.setText("播放");
        } else {
            helper.getView(R.id.ApplyBtn).setVisibility(View.GONE);
        }
        helper.getView(R.id.ApplyBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 2 opens the project for editing; every other status plays the video from
                // its URL.
                if (status == 2) {
                    Apply(data);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("videoPath",data.getVideoUrl());
                    intent.setClass(context, DownloadVideoShowActivity.class);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    private void Apply(ListItem work) {
        // An empty address means the server address has not been fetched yet, so this call starts
        // the request and shows a failure toast; the user must tap again once the address has
        // arrived.
        if (CONSTANT.nlpServerAddress.equals("")) {
            getServerAddress();
            Toast.makeText(getContext(), "服务器地址请求失败", Toast.LENGTH_SHORT).show();
        } else {
            FileUtils.listFilesInDir(Utils.getFilePath("MiroVia"));
            // The dialog is built before the download starts because the progress and finish
            // callbacks read downloadDialog.
            showDownloadDialog();
            DownloadManager.startDownload(work.getProjectFileUrl(), CONSTANT.VideoWorkType, new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                @Override
                public void getProcess(float process) {
                    ((WaterWaveProView) downloadDialog.getView(R.id.water_view)).setProgress(process);
                }

                @Override
                public void IsFinish(EndCause cause) {
                    // Closes the dialog for any end cause; only a completed download goes on to
                    // unzip and open the project.
                    downloadDialog.dismiss();
                    if (cause != EndCause.COMPLETED) {
                        return;
                    }
                    LogUtils.a(work.getProjectFileUrl());
                    // The archive path is the MiroVia folder plus the file name taken from the
                    // project URL; if unzipping fails, a toast is shown and nothing else happens.
                    if (Utils.UnZipFile(Utils.getFilePath("MiroVia") + "/" + Utils.getFileName(work.getProjectFileUrl()))) {
                        //数据解析
                        String data = Utils.getData(Utils.getFilePath("MiroVia") + "/" + Utils.getFileName(work.getProjectFileUrl()));
                        try {
                            UIProjectData data1 = JSON.parseObject(data, new TypeReference<UIProjectData>() {
                            });
                            // Loads the parsed project into ProjectDataManagement before the
                            // editor activity is started with the matching uuid.
                            ProjectDataManagement.INSTANCE.applyProjectData(data1);
                            Intent intent = new Intent(BaseApplication.context, SignWorkActivity.class);
                            intent.putExtra("code", MsgCodeEnum.OpenSignEditProject.toString());
                            intent.putExtra("uuid", data1.mProjectuuid);
                            intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
                            intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
                            intent.putExtra("prodCode", "SL2");
                            // The user service address is built from the backend host, port 8890
                            // and the path /service/.
                            intent.putExtra("userServiceAddress", "http://" + com.mirovia.serveraddress.BackendAddress.host(BaseApplication.context) + ":8890/service/");
                            ActivityUtils.startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.a(e);
                            Toast.makeText(BaseApplication.context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BaseApplication.context, "工程文件解压缩失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
    }

    /**
     * Opens a project archive that is already in the MiroVia folder without downloading it. It
     * reads "<name>.zip", parses and applies the project, then starts SignWorkActivity with the
     * same extras as Apply; if parsing fails it shows a toast.
     */
    private void applyLocalProject(String name) {
        LogUtils.a("local");
        String data = Utils.getData(Utils.getFilePath("MiroVia") + "/" + name + ".zip");
        try {
            UIProjectData data1 = JSON.parseObject(data, new TypeReference<UIProjectData>() {
            });
            ProjectDataManagement.INSTANCE.applyProjectData(data1);
            Intent intent = new Intent(BaseApplication.context, SignWorkActivity.class);
            intent.putExtra("code", MsgCodeEnum.OpenSignEditProject.toString());
            intent.putExtra("uuid", data1.mProjectuuid);
            intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
            intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
            intent.putExtra("prodCode", "SL2");
            intent.putExtra("userServiceAddress", "http://" + com.mirovia.serveraddress.BackendAddress.host(BaseApplication.context) + ":8890/service/");
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(BaseApplication.context, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDownloadDialog() {
        LogUtils.a("network");
        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached to a layout.
        DialogDownloadProcessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_download_process, null, false);
        // The cancel button opens a confirmation dialog instead of stopping the download directly.
        downloadDialog = new AlertDialog
                .Builder(context)
                .addDefaultAnimation()
                .setCancelable(false)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.tv_cancel, view -> {
                    showCancelDialog();
                })
                .create();
        downloadDialog.show();
    }

    /**
     * The close button only dismisses this dialog, so the download and its progress dialog keep
     * running.
     */
    private void showCancelDialog() {
        DialogExitLoginBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_exit_login, null, false);
        cancelDialog = new AlertDialog
                .Builder(context)
                .addDefaultAnimation()
                .setCancelable(false)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.titleTv, "确认取消下载")
                .setText(R.id.tv_modify_Introduction, "是否确定取消当前资源的下载？")
                .setOnClickListener(R.id.tv_close, view -> cancelDialog.dismiss())
                .setOnClickListener(R.id.tv_confirm, view -> {
                    // Confirming closes both dialogs and cancels every task in
                    // DownloadManager.downloadTasks whose parent folder name equals
                    // CONSTANT.VideoWorkType, the type Apply passes to startDownload; downloads in
                    // other folders keep running.
                    cancelDialog.dismiss();
                    downloadDialog.dismiss();
                    //清除Task
                    for (DownloadTask downloadTask : DownloadManager.downloadTasks) {
                        MyDownloadListener4WithSpeed listener = (MyDownloadListener4WithSpeed) downloadTask.getListener();
                        // Matches on the folder name rather than on one exact task, so all running
                        // downloads of this type stop together.
                        if (downloadTask.getParentFile().getName().equals(CONSTANT.VideoWorkType)) {
                            downloadTask.cancel();
                        }
                    }
                })
                .create();
        cancelDialog.show();
    }

    /**
     * Requests the server address list and observes the result with the adapter's lifecycle owner.
     * A response with code "0" copies the asrProxyService and nlpProxyService values into
     * CONSTANT, which the next Apply call checks.
     */
    private void getServerAddress() {
        viewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
        viewModel.getServerAddressLiveData.observe(owner, new Observer<ServerAddressResponse>() {
            @Override
            public void onChanged(ServerAddressResponse serverAddressResponse) {
                if (serverAddressResponse.getCode().equals("0")) {
                    for (keyValue value : serverAddressResponse.getData().getList()) {
                        // Keys other than these two are ignored, and a later duplicate key
                        // overwrites an earlier one.
                        if (value.getCfgKey().equals("asrProxyService")) {
                            CONSTANT.asrServerAddress = value.getCfgValue();
                        }
                        if (value.getCfgKey().equals("nlpProxyService")) {
                            CONSTANT.nlpServerAddress = value.getCfgValue();
                        }
                    }
                }
            }
        });
    }
}
