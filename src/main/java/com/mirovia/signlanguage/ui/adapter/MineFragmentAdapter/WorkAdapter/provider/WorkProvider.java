/*
 * Binds project rows (view type 2) with cover, title, an author label and an apply button.
 * Applying searches the project folder for a file whose name appears in the work's project URL; a
 * match is loaded and opened in the sign editor. Otherwise the archive is downloaded behind a
 * progress dialog, unzipped, parsed and opened the same way. The two dialog fields are shared: the
 * download callbacks read downloadDialog, and the cancel dialog opened from it dismisses both and
 * cancels matching tasks.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.WorkAdapter.provider;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.DialogDownloadProcessBinding;
import com.mirovia.signlanguage.databinding.DialogExitLoginBinding;
import com.mirovia.signlanguage.tools.processView.WaterWaveProView;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.WorkAdapter.entity.WorkNode;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.videoprocess.SignWorkActivity;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;

public class WorkProvider extends BaseNodeProvider {

    /**
     * Created in showDownloadDialog and read by the download callbacks, so the dialog must be
     * shown before startDownload is called.
     */
    private AlertDialog downloadDialog=null;
    /**
     * Kept in a field so its own button lambdas can dismiss it.
     */
    private AlertDialog cancelDialog=null;
    @Override
    public int getItemViewType() {
        return 2;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_node_third;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        WorkNode entity = (WorkNode)data;
        helper.setText(R.id.bookName,entity.getTitle());
        Glide
                .with(getContext())
                .load(entity.getCoverUrl())
                .into((ImageView)helper.getView(R.id.bookImage));
        // The label uses the signed-in user's nickname, not a per-work value.
        helper.setText(R.id.authorName,"创作者："+ UserInfoBean.getInstance().getNickName());

        // Set again on each bind, so a recycled row applies the node it currently shows.
        helper.getView(R.id.ApplyBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Apply(entity);
            }
        });
    }

    /**
     * The match is a substring test: a local file named "abc" matches a URL ending in "/abc.zip".
     * The loop does not stop at the first hit, so every matching file calls applyLocalProject.
     */
    private void Apply(WorkNode work){

        boolean isLocal=false;
        for(File file:FileUtils.listFilesInDir(Utils.getFilePath("MiroVia"))){
            if(work.getProjectFileUrl().contains(file.getName())){
                isLocal=true;
                applyLocalProject(file.getName());
            }
        }
        if(!isLocal){
            showDownloadDialog();

            // Tasks are filed under CONSTANT.VideoWorkType; the cancel dialog finds them again by
            // the name of the task's parent folder.
            DownloadManager.startDownload(work.getProjectFileUrl(), CONSTANT.VideoWorkType,new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                // Progress goes into the wave view inside the download dialog.
                @Override
                public void getProcess(float process) {
                    ((WaterWaveProView) downloadDialog.getView(R.id.water_view)).setProgress(process);
                }

                @Override
                public void IsFinish(EndCause isFinish) {
                    // The dialog closes on every end cause, before the cause is checked.
                    downloadDialog.dismiss();
                    // A cancelled download ends quietly; any other cause that is not COMPLETED
                    // shows a failure toast.
                    if(isFinish!=EndCause.COMPLETED){
                        if(isFinish!=EndCause.CANCELED){
                            Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    LogUtils.a(work.getProjectFileUrl());
                    // The archive path is the project folder plus the file name from the URL; a
                    // false result from the unzip shows the decompression-failure toast.
                    if(Utils.UnZipFile(Utils.getFilePath("MiroVia")+"/"+Utils.getFileName(work.getProjectFileUrl()))){
                        String jsonContent;
                        jsonContent = Utils.getData(Utils.getFilePath("MiroVia")+"/"+Utils.getFileName(work.getProjectFileUrl()));

                        try {
                            UIProjectData uiProjectData = JSON.parseObject(jsonContent, new TypeReference<UIProjectData>(){});
                            // For project state "3" or "4", the folder and data paths are pointed
                            // at this local path and the current user id before the data is
                            // applied.
                            if (uiProjectData != null && ("3".equals(uiProjectData.mProjectState) || "4".equals(uiProjectData.mProjectState))) {
                                ProjectDataManagement.INSTANCE.modifyFolderPathAndDataPath(Utils.getFilePath("MiroVia")+"/"+Utils.getFileName(work.getProjectFileUrl()),UserInfoBean.getInstance().getUserId());
                            }
                            // The try block also covers applying the data and launching the
                            // editor, so an exception in either shows the parse-failure toast.
                            ProjectDataManagement.INSTANCE.applyProjectData(uiProjectData);

                            // The editor is opened with the OpenSignEditProject code and the
                            // project's uuid.
                            Intent intent =new Intent(context, SignWorkActivity.class);
                            intent.putExtra("code",MsgCodeEnum.OpenSignEditProject.toString());
                            intent.putExtra("uuid",uiProjectData.mProjectuuid);
                            ActivityUtils.startActivity(intent);
                        }catch (Exception e){
                            Toast.makeText(context,"数据解析失败",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(context,"工程文件解压缩失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
    }
    /**
     * The name comes from the local folder listing. Data is read from name + ".zip", but paths are
     * rewritten to the path without ".zip": for "p1", the data comes from ".../MiroVia/p1.zip" and
     * the paths point to ".../MiroVia/p1".
     */
    private void applyLocalProject(String name){
        LogUtils.a("local");
        String jsonContent;
        jsonContent=Utils.getData(Utils.getFilePath("MiroVia")+"/"+name+".zip");

        try {
            UIProjectData uiProjectData = JSON.parseObject(jsonContent, new TypeReference<UIProjectData>(){});
            if (uiProjectData != null && ("3".equals(uiProjectData.mProjectState) || "4".equals(uiProjectData.mProjectState))) {
                ProjectDataManagement.INSTANCE.modifyFolderPathAndDataPath(Utils.getFilePath("MiroVia")+"/"+name,UserInfoBean.getInstance().getUserId());

            }
            ProjectDataManagement.INSTANCE.applyProjectData(uiProjectData);

            Intent intent =new Intent(context, SignWorkActivity.class);
            intent.putExtra("code", MsgCodeEnum.OpenSignEditProject.toString());

            intent.putExtra("uuid",uiProjectData.mProjectuuid);

            ActivityUtils.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(context,"数据解析失败",Toast.LENGTH_SHORT).show();
        }
    }


    private void showDownloadDialog() {
        LogUtils.a("network");
        DialogDownloadProcessBinding binding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_download_process,null,false);
        // Back and outside taps cannot close it, so it leaves only through the cancel flow or the
        // download's end callback.
        downloadDialog=new AlertDialog.Builder(context)
                .addDefaultAnimation()
                .setCancelable(false)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300),ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.tv_cancel, view -> {
                    // The cancel button stops nothing by itself; it asks for confirmation first.
                    showCancelDialog();
                })
                .create();
        downloadDialog.show();
    }

    private void showCancelDialog(){
        DialogExitLoginBinding dialogBinding=DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_exit_login,null,false);
        // Built on the exit-login layout with its title and message texts replaced.
        cancelDialog=new AlertDialog.Builder(context)
                .addDefaultAnimation()
                .setCancelable(false)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300),ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.titleTv,"确认取消下载")
                .setText(R.id.tv_modify_Introduction,"是否确定取消当前资源的下载？")
                .setOnClickListener(R.id.tv_close,view -> cancelDialog.dismiss())
                .setOnClickListener(R.id.tv_confirm,view -> {
                    // Both dialogs close first. Then every tracked task whose parent folder is
                    // named VideoWorkType is cancelled, and its listener receives CANCELED, which
                    // shows no toast.
                    cancelDialog.dismiss();
                    downloadDialog.dismiss();
                    for(DownloadTask task:DownloadManager.downloadTasks){
                        MyDownloadListener4WithSpeed listener= (MyDownloadListener4WithSpeed) task.getListener();
                        if(task.getParentFile().getName().equals(CONSTANT.VideoWorkType)){
                            task.cancel();
                        }
                    }
                })
                .create();
        cancelDialog.show();
    }
}
