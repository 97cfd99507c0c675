/*
 * Shows the user's avatar full screen and offers a bottom dialog with three actions: pick a new
 * avatar, save the current one, or cancel. Picking opens PictureSelector for one image cropped to
 * a 1:1 circle. onActivityResult uploads the cropped file, and on code "0" asks the view model to
 * change the head thumb to the returned URL; when that also returns "0", the URL is stored in
 * UserInfoBean and the activity finishes. Saving downloads headThumbPath through DownloadManager
 * and, on completion, hands the local file to SystemAlbumUtils. headThumbPath is read from the
 * launching intent and used by both display and save.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.api.UploadApiService;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.ActivityFullscreenavatarBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.UploadResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.network.BaseObserver;
import com.mirovia.signlanguage.network.NetworkApi;
import com.mirovia.signlanguage.tools.sinaPictureSelect.GlideEngine;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.utils.SystemAlbumUtils;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FullScreenAvatarActivity extends BaseActivity {

    private ActivityFullscreenavatarBinding binding;

    /**
     * A new dialog replaces this reference each time the bottom dialog is opened.
     */
    private Dialog bottomDialog;

    private BusinessViewModel viewModel;

    /**
     * An empty string means there is no avatar: nothing is loaded and a save attempt reports
     * failure without downloading.
     */
    private String headThumbPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullscreenavatarBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        setContentView(binding.getRoot());
        // Binding the listeners before reading headThumbPath is fine because they read the field
        // only when clicked.
        BindEvents();

        headThumbPath = getIntent().getStringExtra("headThumbPath");

        // The image is loaded with Glide only for a non-empty path.
        if (!headThumbPath.equals("")) {
            Glide.with(context).load(headThumbPath).into(binding.fullScreenAvatarTv);
        }
    }

    private void BindEvents() {
        binding.backBtn.setOnClickListener(view -> {
            finish();
        });

        binding.showDialogBtn.setOnClickListener(view -> {
            // When ButtonClickUtils reports a fast click, the tap is dropped, so rapid taps do not
            // stack several dialogs.
            if (ButtonClickUtils.isFastClick(1)) {
                return;
            }
            showBottomDialog();
        });
    }

    private void showBottomDialog() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        // The content is inflated without a parent, so it has no layout params until the dialog's
        // setContentView attaches it. That is why getLayoutParams is called only after that step.
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_content_normal, null);

        BindDialogClickEvent(contentView, bottomDialog);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the width to the screen width in pixels makes the dialog span the full width,
        // while bottom gravity and the animation style anchor and animate it.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    private void BindDialogClickEvent(View contentView, Dialog bottomDialog) {
        contentView.findViewById(R.id.picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows exactly one image, requires a circular 1:1 crop, and delivers
                // the result to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(FullScreenAvatarActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_Sina_style)// 主题样式
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .withAspectRatio(1, 1)// 裁剪比例
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .imageSpanCount(3)// 每行显示个数
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isEnableCrop(true)// 是否裁剪
                        .circleDimmedLayer(true)// 是否是圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .hideBottomControls(false)// 是否隐藏uCrop工具栏
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                // The dialog is closed right after the picker is launched.
                bottomDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before either branch, so it disappears even when the save
                // is refused.
                bottomDialog.dismiss();
                if (headThumbPath.equals("")) {
                    showMsg("当前并未检测到头像地址，保存失败");
                } else {
                    // The loading indicator is dismissed in IsFinish, whatever the end cause.
                    showLoading();
                    //下载头像
                    DownloadManager.startDownload(
                            headThumbPath,
                            CONSTANT.HeadThumbDownloadType,
                            new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                                @Override
                                public void IsFinish(EndCause cause) {
                                    dismissLoading();
                                    // Only EndCause.COMPLETED counts as success; every other cause
                                    // reports a failed download.
                                    if (cause == EndCause.COMPLETED) {
                                        // The local file is found by joining
                                        // Utils.getFilePath("headThumb") with the file name that
                                        // Utils.getFileName derives from headThumbPath.
                                        SystemAlbumUtils.saveVideoToSystemAlbum(Utils.getFilePath("headThumb") +
                                                "/" + Utils.getFileName(headThumbPath), context);
                                        showMsg("保存成功");
                                    } else {
                                        showMsg("文件下载失败");
                                    }
                                }

                                // Download progress is ignored; only the end of the download is
                                // handled.
                                @Override
                                public void getProcess(float process) {

                                }
                            })
                    );
                }
            }
        });

        contentView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog.
                bottomDialog.dismiss();
            }
        });
    }

    //当从文件中选择头像完毕的时候 走的方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data nothing is done. The request code is not checked, so any RESULT_OK
        // return with data is treated as a picker result.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            //获得选择的图片
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            UploadApiService uploadApiService =
                    NetworkApi.createService(UploadApiService.class, 2);

            //裁剪后的头像文件
            File headThumbFile = new File(images.get(0).getCutPath());

            //使用MultipartBody.Builder构建请求体
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .addFormDataPart("token", UserInfoBean.getInstance().getAccessToken())
                    .addFormDataPart("prodCode", "SL2").setType(MultipartBody.FORM);
            // The cropped file of the first selected item is uploaded. The picker's limit of one
            // makes it the only item.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), headThumbFile);
            // The avatar goes in a single part named "file", after the token and prodCode fields.
            builder.addFormDataPart("file", headThumbFile.getName(), requestBody);

            // The loading indicator is dismissed in both onSuccess and onFailure.
            showLoading();
            //上传头像成功后再修改用户头像
            uploadApiService.upload(builder.build().parts())
                    .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<UploadResponse>>() {
                        @Override
                        public void onSuccess(BaseServerResponse<UploadResponse> uploadResponse) {
                            dismissLoading();
                            // Only code "0" continues to the head thumb change, using the URL
                            // returned by the upload.
                            if (uploadResponse.getCode().equals("0")) {
                                viewModel.changeHeadThumb(UserInfoBean.getInstance().getAccessToken(),
                                        uploadResponse.getData().getUrl());
                                // The observer is registered inside each successful upload
                                // callback and reacts to the view model's change result.
                                viewModel.changeHeadThumbLiveData.observe(FullScreenAvatarActivity.this.context,
                                        new Observer<BaseServerResponse<CommonResponse>>() {
                                            @Override
                                            public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                                                // On code "0" the same uploaded URL is saved in
                                                // UserInfoBean before the activity finishes, so
                                                // screens that read UserInfoBean afterwards see the
                                                // new avatar.
                                                if (commonResponseBaseServerResponse.getCode().equals("0")) {
                                                    UserInfoBean.getInstance().
                                                            setHeadThumb(uploadResponse.getData().getUrl());
                                                    finish();
                                                } else {
                                                    showMsg(commonResponseBaseServerResponse.getMessage());
                                                }
                                            }
                                        });
                            } else showMsg(uploadResponse.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // Any failure of the upload request shows the same network message.
                            dismissLoading();
                            showMsg("上传失败，请检查网络设置");
                        }
                    }));

        }
    }
}
