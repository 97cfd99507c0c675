/*
 * Shows one video from a JSON intent extra and lets the user play, like, follow the author, share,
 * download or re-edit it. onCreate starts the like-list, follow-list and author-page requests;
 * LiveData observers write the answers into the isStared, isFollowed and getHomePageSuccess
 * fields, and the click handlers read those fields. Likes and follows change only local Room
 * tables and the UI at once. onDestroy sends a server request only when the final state differs
 * from the first server answer. The current video is removed from the recommendation table while
 * the page is open and written back in onDestroy.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.GlobalInfoManager;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.database.bean.Follow;
import com.mirovia.signlanguage.database.bean.Star;
import com.mirovia.signlanguage.database.bean.Video;
import com.mirovia.signlanguage.databinding.ActivityVideoplayBinding;
import com.mirovia.signlanguage.databinding.DialogDownloadProcessBinding;
import com.mirovia.signlanguage.databinding.DialogExitLoginBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.VideoListItemResponse;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.OtherHomePageResponse;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.PersonalCenterHomePageDTO;
import com.mirovia.signlanguage.model.businessmodels.OtherHomePage.VideoWorks;
import com.mirovia.signlanguage.model.businessmodels.UploadResponse;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserInfo;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserListResponse;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.Content;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.keyValue;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.repository.CustomDisposable;
import com.mirovia.signlanguage.tools.processView.WaterWaveProView;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter.VideoAdapter;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.ItemInfo;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.mirovia.signlanguage.utils.shareUtil.QQShareListenerUtil;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.mirovia.serveraddress.BackendAddress;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.videoprocess.SignWorkActivity;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.Flowable;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {
    private ActivityVideoplayBinding binding;
    /**
     * Parsed from the "video" intent extra in onCreate. Every later step reads its id, author,
     * URLs and text, so a missing extra fails at the first use.
     */
    private Content video;
    private BusinessViewModel businessViewModel;
    /**
     * Built anew by each showDownloadDialog call. The project-download callbacks and the cancel
     * confirmation reach it through this field, so they always act on the latest dialog.
     */
    private AlertDialog downloadDialog = null;
    private AlertDialog cancelDialog = null;
    /**
     * Kept from the last successful author-page answer so onStart can put it back into
     * GlobalInfoManager.
     */
    private PersonalCenterHomePageDTO homePageDTO;

    //点赞、关注状态、
    private boolean isStared = false;
    /**
     * Mirrors the follow button. Only changeFollowUiState sets it, so it always matches what the
     * button shows.
     */
    private boolean isFollowed = false;
    private Dialog bottomDialog;
    /**
     * Becomes true only after the author page answers with code "0". Until then the follow, like
     * and avatar handlers refuse to act, because changeFollowState reads the author's nick name
     * and head thumb from GlobalInfoManager.
     */
    private boolean getHomePageSuccess = false;
    /**
     * Follow state from the first follow-list answer, used as the baseline in onDestroy. Later
     * answers do not change it.
     */
    private boolean EarlyFollowState = false;
    /**
     * Like state from the first like-list answer, used the same way as EarlyFollowState.
     */
    private boolean EarlyStarState = false;
    /**
     * This author's works from the author-page answer, kept so onStart can refill the shared works
     * list.
     */
    private List<VideoWorks> currWorks = new ArrayList<>();

    /**
     * False until the first onStart ends, so the refresh in onStart runs only when the page
     * becomes visible again.
     */
    boolean HasCreated = false;

    /**
     * The state requests in checkVideoStateInfo start before initTheme draws the like and follow
     * buttons. Those buttons first show the default false values, and the observers redraw them
     * when the answers arrive. The follow button is hidden when the author is the signed-in user,
     * or the author id is 17827.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        businessViewModel =
                new ViewModelProvider(this).get(BusinessViewModel.class);
        // The anonymous TypeReference subclass keeps the generic type, so fastjson builds a
        // Content object from the extra.
        video = JSON.parseObject(getIntent().getStringExtra("video"),
                new TypeReference<Content>() {
                });
        checkVideoStateInfo();
        initTheme();
        initRecommend();
        initVideoPlayer();
        BindEvents();
        if (video.getAuthor() == 17827 || video.getAuthor() == UserInfoBean.getInstance().getUserId()) {
            binding.focusBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes to every local video of the current video's type as recommendations. Each
     * emission is copied into Content objects without the current video. If the current video is
     * found in the table, it is deleted. That delete makes the table emit again, this time without
     * it, and onDestroy puts it back.
     */
    private void initRecommend() {
        Flowable<List<Video>> flowable = BaseApplication.getDb().videoDao().getAllCurrType(video.getVideoTypeId());

        CustomDisposable.addDisposable(flowable, target -> {
            if (isDestroyed()) {
                return; // the query outlives the page: once closed, it takes no video out of the database
            }
            List<Content> temp = new ArrayList<>();
            LogUtils.a("当前 推荐视频数据库条目" + target.size());
            for (Video video : target) {
                if (this.video.getId() != video.getId()) {
                    // A JSON round trip copies the matching fields from the Room entity into the
                    // Content model the adapter expects.
                    temp.add(JSON.parseObject(JSON.toJSONString(video), new TypeReference<Content>() {
                    }));
                } else {
                    CustomDisposable.addDisposable(BaseApplication.getDb().videoDao().delete(video), () -> LogUtils.a("删除当前视频id的视频" + video.getId()));
                }
            }
            setRecommendList(temp);
        });

    }


    /**
     * Each emission builds a new adapter for the list instead of updating the old one.
     */
    private void setRecommendList(List<Content> target) {

        VideoAdapter mAdapter = new VideoAdapter(R.layout.video_item, target);
        binding.recommendList.setAdapter(mAdapter);
    }


    /**
     * Wires every button on the page. Follow and like need a successful author-page answer.
     * Without one they show a message and ask for the page again, so the next tap can work.
     */
    private void BindEvents() {
        //关注按钮
        binding.focusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHomePageSuccess) {
                    // The follow button uses a different isFastClick argument from the share and
                    // follow-him buttons.
                    if (ButtonClickUtils.isFastClick(1)) {
                        showMsg("请勿频繁操作");
                        return;
                    }
                    changeFollowState();
                } else {
                    showMsg("获取用户信息失败");
                    // Sends the request again. The observer registered in initTheme catches the
                    // answer and sets getHomePageSuccess.
                    businessViewModel.getOtherHomePage(UserInfoBean.getInstance().getAccessToken(), video.getAuthor());
                }
            }
        });

        //头像按钮
        binding.authorAvator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getHomePageSuccess) {
                    showMsg("服务器无响应");
                    return;
                }
                // The avatar only opens the author page once the author data is loaded, because
                // that data comes from GlobalInfoManager.
                jumpActivity(UserIndexPageActivity.class);
            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点赞控件
        binding.likeRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHomePageSuccess) {
                    changeStarState();
                } else {
                    showMsg("获取用户信息失败");
                    businessViewModel.getOtherHomePage(UserInfoBean.getInstance().getAccessToken(), video.getAuthor());
                }
            }
        });

        //分享控件
        binding.shareRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped so two share requests do not start.
                if (ButtonClickUtils.isFastClick(0)) {
                    return;
                }
                businessViewModel.getH5Address(UserInfoBean.getInstance().getAccessToken(), video.getId());
                // An observer is added to the same LiveData on each tap. A successful answer opens
                // the share sheet with the returned URL, and a failed one shows the server
                // message.
                businessViewModel.getH5AddressLiveData.observe(context, new Observer<BaseServerResponse<UploadResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<UploadResponse> next) {
                        if (next.getCode().equals("0")) {
                            showBottomDialog(next.getData().getUrl());
                        } else {
                            showMsg(next.getMessage());
                        }
                    }
                });
            }
        });

        //下载控件本地下载
        binding.downloadRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsg("已添加到下载任务");
                LogUtils.a(video.getVideoUrl());
                ItemInfo item = new ItemInfo(video.getVideoUrl(), CONSTANT.VideoDownloadType);
                // Taken once so the download name and both copy paths use the same string.
                final String videoFileName = videoFileName(video);
                DownloadManager.startDownload(videoFileName, video.getVideoUrl(),
                        video.getCoverUrl(), CONSTANT.VideoDownloadType, item, new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                            @Override
                            public void getProcess(float process) {

                            }

                            @Override
                            public void IsFinish(EndCause cause) {
                                if (cause == EndCause.COMPLETED) {
                                    item.setStatus(3);
                                    try {
                                        FileUtils.copy(Utils.getFilePath("video") + "/" + videoFileName
                                                , Utils.getFilePath("localVideo") + "/" + videoFileName);
                                    } catch (Exception e) {
                                        item.setStatus(4);
                                    }
                                } else {
                                    item.setStatus(4);
                                    LogUtils.a("等待中");
                                }
                            }
                        }));
            }
        });

        //跟拍此视频
        binding.followHimRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtils.isFastClick(0)) {
                    return;
                }
                // With no NLP address yet, this tap only fetches it through getServerAddress, and
                // the user must tap again once it has arrived.
                if (CONSTANT.nlpServerAddress.equals("")) {
                    getServerAddress();
                    showMsg("服务器地址请求失败");
                    return;
                }

                showDownloadDialog();
                businessViewModel.collectVideo(UserInfoBean.getInstance().getAccessToken(), video.getId(), true);

                businessViewModel.collectVideoLiveData.observe(context, new Observer<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<CommonResponse> m) {
                        // Code "0" or "421" lets the download go ahead. Any other code closes the
                        // dialog and shows the server message.
                        if (m.getCode().equals("0") || m.getCode().equals("421")) {
                            DownloadManager.startDownload(video.getProjectFileUrl(), CONSTANT.VideoWorkType,
                                    new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                                        @Override
                                        public void getProcess(float process) {
                                            // The progress view is looked up in the current
                                            // downloadDialog on each progress callback.
                                            WaterWaveProView remote_view = (WaterWaveProView) downloadDialog.getView(R.id.water_view);
                                            remote_view.setProgress(process);
                                        }

                                        @Override
                                        public void IsFinish(EndCause cause) {
                                            LogUtils.a(video.getProjectFileUrl());
                                            // Cancelled and failed downloads both close the
                                            // dialog. Only failures show a message, because a
                                            // cancel is the user's own choice from the
                                            // confirmation dialog.
                                            if (cause != EndCause.COMPLETED) {
                                                downloadDialog.dismiss();
                                                if (cause != EndCause.CANCELED) {
                                                    showMsg("工程文件下载失败");
                                                }
                                                return;
                                            }
                                            // The archive is read from the "MiroVia" folder under
                                            // its file name taken from the project URL.
                                            if (Utils.UnZipFile(Utils.getFilePath("MiroVia") + "/" + Utils.getFileName(video.getProjectFileUrl()))) {
                                                downloadDialog.dismiss();
                                                try {
                                                    String filepath = Utils.getFilePath("MiroVia") + "/" + Utils.getFileName(video.getProjectFileUrl());
                                                    // Drops the extension so the path names the unpacked
                                                    // folder. For example, ".../MiroVia/p1.zip" becomes
                                                    // ".../MiroVia/p1". A name without a dot makes
                                                    // lastIndexOf return -1, substring then throws, and
                                                    // the catch shows the parse message.
                                                    String jsonPath = filepath.substring(0, filepath.lastIndexOf('.'));
                                                    LogUtils.a(jsonPath);
                                                    // The project data is rewritten for the signed-in
                                                    // user's id and applied before the edit screen
                                                    // opens, so SignWorkActivity gets it by the uuid
                                                    // extra.
                                                    UIProjectData project_data = ProjectDataManagement.INSTANCE.modifyFolderPathAndDataPath(jsonPath, UserInfoBean.getInstance().getUserId());
                                                    ProjectDataManagement.INSTANCE.applyProjectData(project_data);
                                                    Intent intent = new Intent(context, SignWorkActivity.class);
                                                    intent.putExtra("code", MsgCodeEnum.ApplySignEditProject.toString());
                                                    intent.putExtra("uuid", project_data.mProjectuuid);
                                                    intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
                                                    intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
                                                    intent.putExtra("prodCode", "SL2");
                                                    // The user service address is built from the backend
                                                    // host with a fixed port and path.
                                                    intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(context) + ":8890/service/");
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    LogUtils.a(e);
                                                    showMsg("数据解析失败");
                                                }

                                            } else {
                                                downloadDialog.dismiss();
                                                showMsg("工程文件解压缩失败");
                                            }
                                        }
                                    }));
                        } else {
                            downloadDialog.dismiss();
                            showMsg(m.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the local name as id, underscore, title and ".mp4". Slashes in the title become
     * underscores so it stays one file name. For example, id 42 with title "a/b" gives
     * "42_a_b.mp4". A null title becomes the text "null" through String.valueOf.
     */
    private static String videoFileName(Content video) {
        String title = String.valueOf(video.getTitle()).replace('/', '_').replace('\\', '_');
        return video.getId() + "_" + title + ".mp4";
    }

    /**
     * Asks the server for its config list and copies the "asrProxyService" and "nlpProxyService"
     * values into the static CONSTANT fields that the follow-him handler checks. A non-"0" code
     * leaves both fields as they were.
     */
    private void getServerAddress() {
        businessViewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
        // Each call adds one more observer. They all run on the same answer and write the same
        // values.
        businessViewModel.getServerAddressLiveData.observe(this, new Observer<ServerAddressResponse>() {
            @Override
            public void onChanged(ServerAddressResponse next) {
                if (next.getCode().equals("0")) {
                    for (keyValue key : next.getData().getList()) {
                        if (key.getCfgKey().equals("asrProxyService")) {
                            CONSTANT.asrServerAddress = key.getCfgValue();
                        }
                        if (key.getCfgKey().equals("nlpProxyService")) {
                            CONSTANT.nlpServerAddress = key.getCfgValue();
                        }
                    }
                }
            }
        });
    }


    /**
     * The progress dialog cannot be closed by back or an outside tap. Its cancel button opens a
     * confirmation instead of stopping the download.
     */
    private void showDownloadDialog() {
        DialogDownloadProcessBinding computer_operate_tip_binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_download_process, null, false);
        downloadDialog = new AlertDialog.Builder(context)
                .addDefaultAnimation()
                .setCancelable(false)
                .setContentView(computer_operate_tip_binding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.tv_cancel, view -> showCancelDialog())
                .create();
        downloadDialog.show();

    }


    /**
     * Confirming closes both dialogs and cancels each queued task whose parent folder name equals
     * CONSTANT.VideoWorkType. Downloads in other folders, such as plain video downloads, keep
     * running. "Close" only hides the confirmation, and the download goes on.
     */
    private void showCancelDialog() {
        DialogExitLoginBinding computer_operate_tip_binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_exit_login, null, false);
        cancelDialog = new AlertDialog.Builder(context)
                .addDefaultAnimation()
                .setCancelable(false)
                .setContentView(computer_operate_tip_binding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.titleTv, "确认取消下载")
                .setText(R.id.tv_modify_Introduction, "是否确定取消当前资源的下载？")
                .setOnClickListener(R.id.tv_close, view -> cancelDialog.dismiss())
                .setOnClickListener(R.id.tv_confirm, view -> {
                    cancelDialog.dismiss();
                    downloadDialog.dismiss();
                    for (DownloadTask downloadTask : DownloadManager.downloadTasks) {
                        MyDownloadListener4WithSpeed listener = (MyDownloadListener4WithSpeed) downloadTask.getListener();
                        // Only the parent folder's name is compared, so the task type is told
                        // apart by where it saves.
                        String dirPath = downloadTask.getParentFile().getName();
                        if (dirPath.equals(CONSTANT.VideoWorkType)) {
                            downloadTask.cancel();
                        }
                    }

                })
                .create();
        cancelDialog.show();

    }


    /**
     * Opens the share sheet at the bottom of the screen with the full screen width. Every target
     * inside shares the same H5 address.
     */
    private void showBottomDialog(String address) {

        //1、使用Dialog、设置style
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        //2、设置布局
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_share_normal, null);
        BindDialogClickEvent(contentView, bottomDialog, address);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Layout params are set on the inflated root so the sheet fills the width instead of using
        // its wrap size.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置弹出位置
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹出动画
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    /**
     * 绑定点击事件
     *
     * @param contentView 分享弹窗布局
     */
    private void BindDialogClickEvent(View contentView, Dialog bottomDialog, String address) {
        bottomDialog.dismiss();
        contentView.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 初始化一个WXWebpageObject对象，填写分享的网页地址
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = address;
                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = video.getTitle();
                msg.description = video.getIntro();
                // The thumbnail is always the same app drawable, not the video cover.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.mine_purple_bg);
                msg.thumbData = ConvertUtils.bitmap2Bytes(thumb);
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The millisecond clock gives each request a different transaction, unless two
                // shares start in the same millisecond.
                req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;

                // 调用api接口，发送数据到微信
                BaseApplication.api.sendReq(req);


            }
        });
        contentView.findViewById(R.id.wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 初始化一个WXWebpageObject对象，填写分享的网页地址
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = address;
                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = video.getTitle();
                msg.description = video.getIntro();
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.mine_purple_bg);
                msg.thumbData = ConvertUtils.bitmap2Bytes(thumb);
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
                req.message = msg;
                // This target posts to the timeline instead of a single chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline; // 朋友圈
                req.userOpenId = "0";
                // 调用api接口，发送数据到微信
                BaseApplication.api.sendReq(req);

            }
        });
        contentView.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Bundle params = new Bundle();
                // req_type 1 is passed to the QQ share together with the title, summary and target
                // URL.
                params.putInt("req_type", 1);
                params.putString("title", video.getTitle());
                params.putString("summary", video.getIntro());
                params.putString("targetUrl", address);
                params.putString("appName", "示例应用");
                BaseApplication.mTencent.shareToQQ(context, params, new QQShareListenerUtil());


            }
        });

        contentView.findViewById(R.id.qq_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Bundle params = new Bundle();
                params.putString("title", video.getTitle());
                params.putString("summary", video.getIntro());
                params.putString("targetUrl", address);
                params.putString("appName", "示例应用");
                // The Qzone share sends the same fields but with no req_type.
                BaseApplication.mTencent.shareToQzone(context, params, new QQShareListenerUtil());
            }
        });


    }


    /**
     * 查询 点赞与关注字段 是否存在
     */
    private void checkVideoStateInfo() {
        businessViewModel.getMyLikeList(UserInfoBean.getInstance().getAccessToken());
        businessViewModel.getMyLikeListLiveData.observe(this, new Observer<BaseServerResponse<VideoListItemResponse>>() {
            private boolean firstAnswer = true; // 页面打开时的状态只取第一次的结果

            @Override
            public void onChanged(BaseServerResponse<VideoListItemResponse> next) {
                changeStarUiState(false);
                // getData is used without a null check, so an answer with no data throws here.
                List<ListItem> videoList = next.getData().getList();
                for (ListItem m : videoList) {
                    if (m.getId() == video.getId()) {
                        isStared = true;
                        EarlyStarState |= firstAnswer;
                        changeStarUiState(true);
                        break;
                    }
                }
                firstAnswer = false;
            }
        });

        // The same pattern as the like list, matched on the author id. onStart asks for this list
        // again when the page returns, and this observer then redraws the button.
        businessViewModel.getFollowList(UserInfoBean.getInstance().getAccessToken());
        businessViewModel.getFollowListLiveData.observe(this, new Observer<BaseServerResponse<FollowUserListResponse>>() {
            private boolean firstAnswer = true; // 页面打开时的状态只取第一次的结果

            @Override
            public void onChanged(BaseServerResponse<FollowUserListResponse> next) {
                changeFollowUiState(false);
                List<FollowUserInfo> followList = next.getData().getList();
                for (FollowUserInfo m : followList) {
                    if (m.getId() == video.getAuthor()) {
                        isFollowed = true;
                        EarlyFollowState |= firstAnswer;
                        changeFollowUiState(true);
                        break;
                    }
                }
                firstAnswer = false;
            }
        });
    }


    /**
     * 展示作者相关主题
     */
    private void initTheme() {
        //标题
        binding.titleTextView.setText(video.getTitle());
        if (video.getIntro() != null && !video.getIntro().equals("")) {
            // The intro view is given the screen width minus 20 dp. It shows 3 lines at most and
            // has colored expand and collapse suffixes.
            int fullScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
            int MaxWidth = fullScreenWidth - ConvertUtils.dp2px(20);
            binding.introText.initWidth(MaxWidth);
            binding.introText.setMaxLines(3);
            binding.introText.setHasAnimation(true);
            binding.introText.setCloseInNewLine(false);
            binding.introText.setOpenSuffixColor(Color.parseColor("#0B8FEF"));
            binding.introText.setCloseSuffixColor(Color.parseColor("#0B8FEF"));
            binding.introText.setOriginalText("视频简介：  " + video.getIntro());
        } else {
            binding.introText.setVisibility(View.GONE);
        }

        if (video.getNickName() != null) {
            binding.authorNameTv.setText(video.getNickName());
        }

        changeStarUiState(isStared);
        changeFollowUiState(isFollowed);


        //上传时间
        binding.videoDetail.setText(TimeUtils.millis2String(video.getCreatedAt()) + "发布");

        // A code "0" answer enables the follow, like and avatar actions. It loads the head thumb
        // if there is one and shows the follow count. It also replaces the shared
        // GlobalInfoManager author and works with this author's, and keeps a copy in currWorks.
        businessViewModel.getOtherHomePage(UserInfoBean.getInstance().getAccessToken(), video.getAuthor());
        businessViewModel.getOtherHomePageLiveData.observe(this, new Observer<BaseServerResponse<OtherHomePageResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<OtherHomePageResponse> otherHomePageResponseBaseServerResponse) {
                if (otherHomePageResponseBaseServerResponse.getCode().equals("0")) {
                    getHomePageSuccess = true;
                    homePageDTO = otherHomePageResponseBaseServerResponse.getData().getPersonalCenterHomePageDTO();
                    if (otherHomePageResponseBaseServerResponse.getData().getPersonalCenterHomePageDTO().getHeadThumb() != null) {
                        Glide.with(context).load(otherHomePageResponseBaseServerResponse.getData().getPersonalCenterHomePageDTO().getHeadThumb()).into(binding.authorAvator);
                    }
                    binding.fansCount.setText(otherHomePageResponseBaseServerResponse.getData().getPersonalCenterHomePageDTO().getFollowCount() + "关注");
                    GlobalInfoManager.getInstance().setCurrHomePageDTO(otherHomePageResponseBaseServerResponse.getData().getPersonalCenterHomePageDTO());
                    GlobalInfoManager.getInstance().getVideoWorksList().clear();
                    GlobalInfoManager.getInstance().getVideoWorksList().addAll(otherHomePageResponseBaseServerResponse.getData().getVideoWorks());

                    currWorks.clear();
                    currWorks.addAll(otherHomePageResponseBaseServerResponse.getData().getVideoWorks());
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void changeStarState() {
        Star star =
                JSON.parseObject(JSON.toJSONString(video), new TypeReference<Star>() {
                });


        if (!isStared) {
            // Each new like takes the current CONSTANT.orderId, and the counter then goes down by
            // one. For example, likes made at 0 and then -1 give a later like a smaller order id.
            star.setOrderId(CONSTANT.orderId);
            CONSTANT.orderId--;
            // The UI switches only after the database insert completes.
            CustomDisposable.addDisposable(BaseApplication.getDb().starDao().insert(star), () -> {
                changeStarUiState(true);
                LogUtils.a("insertStarSuccess");
            });
        } else {
            CustomDisposable.addDisposable(BaseApplication.getDb().starDao().delete(star), () -> {
                changeStarUiState(false);
                LogUtils.a("deleteStarSuccess");
            });
        }
    }

    /**
     * 操作 本地关注表
     */
    private void changeFollowState() {
        Follow follow = new Follow(
                video.getAuthor(),
                GlobalInfoManager.getInstance().getCurrHomePageDTO().getNickName(),
                GlobalInfoManager.getInstance().getCurrHomePageDTO().getHeadThumb(),
                CONSTANT.followOrderId);
        if (!isFollowed) {
            // The counter goes down only when a follow is added. A delete uses the current value
            // but does not change it.
            CONSTANT.followOrderId--;
            CustomDisposable.addDisposable(BaseApplication.getDb().followDao().insert(follow), () -> {
                changeFollowUiState(true);
            });
        } else {
            CustomDisposable.addDisposable(BaseApplication.getDb().followDao().delete(follow), () -> {
                changeFollowUiState(false);
            });
        }
    }


    //是否点赞的控件状态控制

    /**
     * 改变点赞状态
     *
     * @param state 需要改行的状态
     */
    private void changeStarUiState(boolean state) {
        if (state) {
            Log.d("insertStar", "saveStar: 点赞数据保存成功");
            binding.likeImg.setImageResource(R.drawable.liked);
            binding.likeTv.setText("已赞");
            binding.likeTv.setTextColor(Color.parseColor("#F67474"));
            isStared = true;
        } else {
            Log.d("deleteStar", "deleteStar: 点赞数据删除成功");
            binding.likeImg.setImageResource(R.mipmap.icon_like);
            binding.likeTv.setText("点赞");
            binding.likeTv.setTextColor(Color.parseColor("#666666"));
            isStared = false;
        }
    }

    //是否关注的控件状态控制


    /**
     * 改变关注状态
     *
     * @param state 需要改变的状态
     */
    private void changeFollowUiState(boolean state) {
        if (state) {
            Log.d("insertFollow", "saveFollow: 关注数据保存成功");
            binding.focusBtn.setBackground(context.getResources().getDrawable(R.drawable.button_round_corners_bg_4px_dark));
            binding.focusBtn.setText("已关注");
            isFollowed = true;
        } else {
            Log.d("deleteFollow", "deleteFollow: 关注数据删除成功");
            binding.focusBtn.setBackground(context.getResources().getDrawable(R.drawable.button_round_corners_bg_4px));
            binding.focusBtn.setText("关注");
            isFollowed = false;
        }
    }

    /**
     * 播放器主题
     */

    private void initVideoPlayer() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.videoPlayerRela.setLayoutParams(layoutParams);
        binding.VideoPlayer.setUp(video.getVideoUrl(), true, video.getTitle());

        VideoOptionModel videoOptionModel =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        VideoOptionModel videoOptionModel2 =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_timeout", -1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        list.add(videoOptionModel2);
        // The option list goes to the player manager singleton, not to this player view, so
        // players started after this also get it.
        GSYVideoManager.instance().setOptionModelList(list);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.VideoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.VideoPlayer.getBackButton().setVisibility(View.GONE);

        //开始播放
        binding.VideoPlayer.startPlayLogic();
        //全屏
        binding.VideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen button opens the player's own full-screen window with this
                // activity as the host.
                binding.VideoPlayer.startWindowFullscreen(VideoPlayActivity.this, false, true);
            }
        });
        binding.VideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Scrolls the page back to the top once the video is ready, so the player is in
                // view.
                binding.nestedScroll.scrollTo(0, 0);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume go to the shared player manager, which pauses and resumes the video
        // playing there.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        //发起 关注网络请求
        if (isFollowed == !EarlyFollowState) {
            businessViewModel.followUser(UserInfoBean.getInstance().getAccessToken(), video.getAuthor(), isFollowed);
        }
        //发起 点赞网络请求
        if (isStared == !EarlyStarState) {
            Star star =
                    JSON.parseObject(JSON.toJSONString(video), new TypeReference<Star>() {
                    });
            // Sends the final like state when it differs from the first server answer.
            businessViewModel.starVideo(UserInfoBean.getInstance().getAccessToken(), video.getId(), isStared);

        }
        Video temp =
                JSON.parseObject(JSON.toJSONString(video), new TypeReference<Video>() {
                });
        // Puts back the row that initRecommend deleted, so the video shows up again as a
        // recommendation on other pages.
        CustomDisposable.addDisposable(BaseApplication.getDb().videoDao().insert(temp), () -> LogUtils.a("放回当前视频id的视频" + temp.getId()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the page comes back into view, the follow list is fetched again and the shared
        // GlobalInfoManager author and works are reset to this page's author. While this page was
        // covered, another page may have replaced them.
        if (HasCreated) {
            businessViewModel.getFollowList(UserInfoBean.getInstance().getAccessToken());
            GlobalInfoManager.getInstance().setCurrHomePageDTO(homePageDTO);
            GlobalInfoManager.getInstance().getVideoWorksList().clear();
            GlobalInfoManager.getInstance().getVideoWorksList().addAll(currWorks);
        }
        HasCreated = true;
    }
}
