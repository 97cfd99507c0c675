/*
 * Runs the app's main screen: a four-page ViewPager driven by a bottom bar, plus a centre button
 * that opens a menu for starting a video project or a course entry. On creation it finds the
 * views, builds the pages, wires the listeners, registers a broadcast receiver for messages from
 * the video module, asks the view model for the latest version, and empties the video cache
 * folder. Tab clicks and EventBus DictionaryEvents switch pages and recolour icons and labels.
 * They also add or release a DictionaryFragment whose presence is tracked in the global flag
 * CONSTANT.HasDictionaryFragment. An IssueVideo broadcast zips a project on a worker thread,
 * uploads it as a multipart form, and then publishes the returned files through the view model.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.api.UploadApiService;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.DialogUpdateBinding;
import com.mirovia.signlanguage.eventBus.DictionaryEvent;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.UploadZIPResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.ServerAddressResponse;
import com.mirovia.signlanguage.model.businessmodels.serverAddress.keyValue;
import com.mirovia.signlanguage.model.businessmodels.updateResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.network.BaseObserver;
import com.mirovia.signlanguage.network.NetworkApi;
import com.mirovia.signlanguage.tools.processView.LineBottomProView;
import com.mirovia.signlanguage.ui.activity.LoginPages.LoginActivity;
import com.mirovia.signlanguage.ui.adapter.HomeAdapter.FragmentIndexAdapter;
import com.mirovia.signlanguage.ui.adapter.HomeAdapter.MyViewPager;
import com.mirovia.signlanguage.ui.fragment.IndexPageFragment;
import com.mirovia.signlanguage.ui.fragment.MineFragment;
import com.mirovia.signlanguage.ui.fragment.ResourceLibFragment;
import com.mirovia.signlanguage.ui.fragment.WorkAreaFragment;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.utils.downloadUtils.MyDownloadListener4WithSpeed;
import com.mirovia.signlanguage.utils.downloadUtils.OkDownloadListener;
import com.mirovia.signlanguage.utils.downloadUtils.Utils;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UIProjectData;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.serveraddress.BackendAddress;
import com.mirovia.videoprocess.DictionaryFragment;
import com.mirovia.videoprocess.RealTimeVoiceActivity;
import com.mirovia.videoprocess.SignWorkActivity;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns the bottom-bar state (isRotated, currPage), the upload guard and the single receiver it may
 * register. It hands off to other screens through intents, EventBus and the shared CONSTANT
 * fields.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * The four tab icons match pages 0 to 3; index_bottom_bar_scan is the centre button, which the
     * click listener handles as index 4.
     */
    private ImageView index_bottom_bar_home_image, index_bottom_bar_dynamic_state_image, index_bottom_bar_integral_image, index_bottom_bar_me_image, index_bottom_bar_scan;
    private LinearLayout index_bottom_bar_home, index_bottom_bar_dynamic_state, index_bottom_bar_integral, index_bottom_bar_me;
    private FrameLayout index_fl_bottom_bar;

    private MyViewPager index_vp_fragment_list_top;
    private RelativeLayout index_rl_contain;

    private FragmentIndexAdapter mFragmentIndexAdapter;
    private List<Fragment> mFragments;
    /**
     * Both lists are filled in initView in page order 0 to 3. resetImageView and resetTextView
     * index into them by page number, so that order must match the fragment order in initData.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private List<TextView> textViews = new ArrayList<TextView>();

    //两次点击时间记录，用于控制双击退出
    private long mExitTime;

    private BusinessViewModel viewModel;
    private AlertDialog downloadDialog = null;

    private RelativeLayout functionLayout;
    /**
     * True while the function menu is open. Tab 4 toggles it, and closeFunctionLayout sets it back
     * to false so the next tap on the centre button opens the menu again.
     */
    private boolean isRotated = false;
    private RelativeLayout EmptyLayout;
    private TextView video;
    private TextView sign;

    private TextView mainPageTv, workAreaTv, resourceLibTv, mineTv;

    /**
     * Set to a new instance in initFragment and re-read by tag in removeFragment. Its release()
     * runs when the menu opens, when another page is chosen, and in onPause.
     */
    private DictionaryFragment dictionaryFragment;

    /**
     * Last page chosen by a tab click or a DictionaryEvent. Swiping does not update it. onResume
     * reads it to leave page 1.
     */
    private int currPage = 0;
    /**
     * Lets only one IssueVideo upload run at a time. It is set in the receiver and cleared on a
     * zip failure, an unknown project, and in both upload callbacks, so every path out of an
     * upload resets it.
     */
    private boolean isUploading = false;
    private BroadcastReceiver messageReceiver;//本页注册的 SIGNWORKOUTPUT 接收者，销毁时注销
    /**
     * Set when the float-window message sends the task to the background. onRestart reads it to
     * decide whether to close RealTimeVoiceActivity, then clears it.
     */
    private boolean isFloatMsgRecieved = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The view model is scoped to this activity, so its LiveData fields outlive configuration
        // changes together with it.
        viewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        // EventBus throws if the same subscriber registers twice, so registration runs only when
        // it has not happened yet.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // initView must come first, because initData and initEvent use the views it finds.
        // initData also installs the adapter before any tab listener can switch pages.
        initView();
        initData();
        initEvent();
        initMessage();
        checkNewVersion();
        clearAllRecord();
    }

    /**
     * Deletes each entry listed directly under the "video" path from Utils.getFilePath. Each entry
     * is passed to FileUtils.delete, so subfolders go too. This runs on every creation of the
     * screen.
     */
    private void clearAllRecord() {
        //删除视频缓存目录中的所有文件
        List<File> files = FileUtils.listFilesInDir(Utils.getFilePath("video"));
        for(File f:files){
            FileUtils.delete(f);
        }
    }

    /**
     * Sends the version request, then observes its LiveData. The dialog appears only when the code
     * is "0" and the installed version number is strictly lower than verNo. For example, installed
     * 12 and server 13 shows it, while 13 against 13 does nothing.
     */
    private void checkNewVersion() {
        viewModel.getUpdateVersion(UserInfoBean.getInstance().getAccessToken());
        viewModel.getUpdateVersionLiveData.observe(this, new Observer<BaseServerResponse<updateResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<updateResponse> response) {
                if (response.getCode().equals("0")){
                    LogUtils.a("response.getData().getVerNo()" + response.getData().getVerNo() + "  " + BaseApplication.getPackageVersionNo(getApplicationContext()));
                    if (BaseApplication.getPackageVersionNo(getApplicationContext()) < response.getData().getVerNo()){
                        showDownloadDialog(response);
                    }
                }
            }
        });
    }

    /*
    * 1.显示下载信息
    * 2.按下载按钮后出现进度条
    * 3.下载结束读取本地地址安装
    * */
    private void showDownloadDialog(BaseServerResponse<updateResponse> updateResponse) {

        // Inflated without a parent; only its root view is used, as the dialog's content.
        DialogUpdateBinding dialogUpdateBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_update, null, false);

        // The dialog cannot be cancelled, so the only way forward is the start button. Its width
        // is 300 dp converted to pixels, its height wraps the content, and the intro text comes
        // from the server's note.
        downloadDialog = new AlertDialog.Builder(this)
        .addDefaultAnimation().setCancelable(false)
        .setContentView(dialogUpdateBinding.getRoot())
        .setWidthAndHeight(ConvertUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        .setText(R.id.intro,updateResponse.getData().getNote())
        .setOnClickListener(R.id.startUpdate, view -> {
            //开始动画
            downloadDialog.getView(R.id.startUpdate).setVisibility(View.GONE);
            // The start button is hidden and the progress view is shown in the same slot before
            // the download begins.
            downloadDialog.getView(R.id.water_view).setVisibility(View.VISIBLE);
            // MyDownloadListener4WithSpeed turns the download callbacks into getProcess for
            // progress and IsFinish for the end cause. CONSTANT.UpdateType is passed as the
            // download type.
            DownloadManager.startDownload(updateResponse.getData().getDownloadUrl(), CONSTANT.UpdateType, new MyDownloadListener4WithSpeed(new OkDownloadListener() {
                @Override
                public void getProcess(float process) {
                    //更新UI进度
                    ((LineBottomProView)(downloadDialog.getView(R.id.water_view))).setProgress(process);
                }

                @Override
                public void IsFinish(EndCause cause) {
                    // The dialog closes for every end cause before the result is checked, so a
                    // failed download leaves only the toast.
                    downloadDialog.dismiss();
                    // On COMPLETED the APK is looked up in the public Downloads folder under
                    // "apk", named by Utils.getFileName applied to the download URL. That is the
                    // place this code expects the download to have written it.
                    if (cause == EndCause.COMPLETED){
                        //下载成功,获得安装包路径
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/apk/" + Utils.getFileName(updateResponse.getData().getDownloadUrl()));
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // A content URI from FileProvider is used instead of a file URI, which
                        // Android rejects for other apps from API 24 on. The authority is the
                        // package name plus ".downloadProvider" and must match a provider whose
                        // paths cover that folder.
                        String authority = HomeActivity.this.getPackageName()+".downloadProvider";
                        Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), authority, file);
                        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                        // NEW_TASK and the read-URI grant let the system installer open the
                        // content URI from this package.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    }else {
                        //显示失败消息
                        Toast.makeText(getApplicationContext(), "安装包下载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        })
        .create();
        downloadDialog.show();
    }

    /**
     * Runs on the main thread whichever thread posts the event. It jumps to page 1 without
     * animation, highlights that tab, adds the dictionary fragment only if the flag says none
     * exists, and records page 1 as current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DictionaryEvent event){
        index_vp_fragment_list_top.setCurrentItem(1,false);
        resetImageView(1);
        resetTextView(1);
        if (!CONSTANT.HasDictionaryFragment){
            initFragment();
        }
        currPage = 1;
    }

    private void initEvent() {
        // Indices 0 to 3 are ViewPager pages in bottom-bar order; 4 marks the centre button, which
        // toggles the menu instead of switching pages.
        index_bottom_bar_home.setOnClickListener(new TabOnClickListener(0));
        index_bottom_bar_dynamic_state.setOnClickListener(new TabOnClickListener(1));
        index_bottom_bar_integral.setOnClickListener(new TabOnClickListener(2));
        index_bottom_bar_me.setOnClickListener(new TabOnClickListener(3));
        index_bottom_bar_scan.setOnClickListener(new TabOnClickListener(4));

        // When no NLP address is known yet, the click only shows a toast and fetches the
        // addresses, so the user has to tap again once they arrive. Otherwise it opens
        // SignWorkActivity. In both cases the dictionary fragment is removed and the menu is
        // closed.
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转视频工作区页面
                if (CONSTANT.nlpServerAddress.equals("")){
                    Toast.makeText(getApplicationContext(),"服务器地址请求失败",Toast.LENGTH_SHORT).show();
                    // 获取ASR/NLP服务器地址
                    viewModel.getServerAddress(UserInfoBean.getInstance().getAccessToken());
                    // On code "0" the ASR and NLP proxy values are copied into the global CONSTANT
                    // fields. Other keys are skipped, and a key that appears twice keeps its last
                    // value.
                    viewModel.getServerAddressLiveData.observe(HomeActivity.this, new Observer<ServerAddressResponse>() {
                        @Override
                        public void onChanged(ServerAddressResponse serverAddressResponse) {
                            if (serverAddressResponse.getCode().equals("0")){
                                for (keyValue r:serverAddressResponse.getData().getList()){
                                   if (r.getCfgKey().equals("asrProxyService")){
                                       CONSTANT.asrServerAddress = r.getCfgValue();
                                   }
                                    if (r.getCfgKey().equals("nlpProxyService")){
                                        CONSTANT.nlpServerAddress = r.getCfgValue();
                                    }
                                }
                            }
                        }
                    });
                }else {
                    // Passes the enum's toString as the code, the user as fastjson JSON, product
                    // code "SL2", and a user-service URL built from BackendAddress.host with port
                    // 8890 and path "/service/".
                    Intent intent = new Intent(HomeActivity.this, SignWorkActivity.class);
                    intent.putExtra("code", MsgCodeEnum.CreatNewVideoEditProject.toString());
                    intent.putExtra("nlpProxyService", CONSTANT.nlpServerAddress);
                    intent.putExtra("userData", JSON.toJSONString(UserInfoBean.getInstance()));
                    intent.putExtra("prodCode", "SL2");
                    intent.putExtra("userServiceAddress", "http://" + BackendAddress.host(HomeActivity.this) + ":8890/service/");
                    startActivity(intent);
                    removeFragment();
                }
                removeFragment();
                closeFunctionLayout();
            }
        });

        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course entry screen and then tears down the dictionary fragment and
                // the menu, the same as the video path.
                startActivity(new Intent(HomeActivity.this, CourseInputActivity.class));
                removeFragment();
                closeFunctionLayout();
            }
        });

        // Tapping outside the two menu items closes the menu.
        EmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭展示列表,并把中心圆变移除背景
                closeFunctionLayout();
            }
        });
    }

    /**
     * Does the same as the closing branch of the index-4 click. The difference is that it animates
     * the centre button directly, since here the clicked view is not that button.
     */
    private void closeFunctionLayout() {
        Animation animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.backrotate45);
        functionLayout.setVisibility(View.GONE);
        index_bottom_bar_home.setVisibility(View.VISIBLE);
        index_bottom_bar_dynamic_state.setVisibility(View.VISIBLE);
        index_bottom_bar_integral.setVisibility(View.VISIBLE);
        index_bottom_bar_me.setVisibility(View.VISIBLE);
        isRotated = false;
        index_bottom_bar_scan.startAnimation(animation);
    }

    /**
     * With an offscreen limit of 2, up to two pages on each side of the current one stay alive.
     * From page 0 that keeps pages 1 and 2 alive, while page 3 may be destroyed.
     */
    private void initIndexFragmentAdapter() {
        mFragmentIndexAdapter = new FragmentIndexAdapter(getSupportFragmentManager(), mFragments);
        index_vp_fragment_list_top.setAdapter(mFragmentIndexAdapter);
        index_bottom_bar_home.setSelected(true);
        index_vp_fragment_list_top.setCurrentItem(0);
        index_vp_fragment_list_top.setOffscreenPageLimit(2);
        index_vp_fragment_list_top.addOnPageChangeListener(new TabOnPageChangeListener());
    }

    private void initData() {
        // The order of adds sets the page indices 0 to 3 that the tabs, the icon list and the text
        // list all rely on.
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new IndexPageFragment());
        mFragments.add(new WorkAreaFragment());
        mFragments.add(new ResourceLibFragment());
        //我的
        mFragments.add(new MineFragment());
        //初始化HomePage
        initIndexFragmentAdapter();
    }

    private void initView() {
        index_vp_fragment_list_top = (MyViewPager) findViewById(R.id.index_vp_fragment_list_top);

        index_bottom_bar_home_image = (ImageView) findViewById(R.id.index_bottom_bar_home_image);
        index_bottom_bar_home = (LinearLayout) findViewById(R.id.index_bottom_bar_home);
        index_bottom_bar_dynamic_state_image = (ImageView) findViewById(R.id.index_bottom_bar_dynamic_state_image);
        index_bottom_bar_dynamic_state = (LinearLayout) findViewById(R.id.index_bottom_bar_dynamic_state);
        index_bottom_bar_integral_image = (ImageView) findViewById(R.id.index_bottom_bar_integral_image);
        index_bottom_bar_integral = (LinearLayout) findViewById(R.id.index_bottom_bar_integral);
        index_bottom_bar_me_image = (ImageView) findViewById(R.id.index_bottom_bar_me_image);
        index_bottom_bar_me = (LinearLayout) findViewById(R.id.index_bottom_bar_me);

        index_fl_bottom_bar = (FrameLayout) findViewById(R.id.index_fl_bottom_bar);
        index_bottom_bar_scan = (ImageView) findViewById(R.id.index_bottom_bar_scan);
        index_rl_contain = (RelativeLayout) findViewById(R.id.index_rl_contain);

        functionLayout = (RelativeLayout) findViewById(R.id.functionLayout);
        video = (TextView) findViewById(R.id.video);
        sign = (TextView) findViewById(R.id.sign);
        EmptyLayout = (RelativeLayout) findViewById(R.id.EmptyLayout);

        mainPageTv = (TextView) findViewById(R.id.mainPageTv);
        workAreaTv = (TextView) findViewById(R.id.workAreaTv);
        resourceLibTv = (TextView) findViewById(R.id.resourceLibTv);
        mineTv = (TextView) findViewById(R.id.mineTv);

        // The adds must follow page order, since resetTextView(int) picks its highlight by index
        // into this list.
        textViews.add(mainPageTv);
        textViews.add(workAreaTv);
        textViews.add(resourceLibTv);
        textViews.add(mineTv);

        // Same page order as textViews; resetImageView indexes this list with the page number.
        imageViews.add(index_bottom_bar_home_image);
        imageViews.add(index_bottom_bar_dynamic_state_image);
        imageViews.add(index_bottom_bar_integral_image);
        imageViews.add(index_bottom_bar_me_image);
    }

    /**
     * Finds the fragment by the "dictionary" tag and, if present, releases it and removes it. The
     * transaction is committed even when empty, and the flag is cleared either way, so the next
     * visit to page 1 adds a new one.
     */
    private void removeFragment(){
        LogUtils.a("remove");
        FragmentManager fragmentManager = getSupportFragmentManager();
        dictionaryFragment = (DictionaryFragment)fragmentManager.findFragmentByTag("dictionary");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (dictionaryFragment != null) {
            dictionaryFragment.release();
            fragmentTransaction.remove(dictionaryFragment);
            LogUtils.a("removed");
        }
        fragmentTransaction.commit();
        CONSTANT.HasDictionaryFragment = false;
    }

    /**
     * Adds a fragment only when the NLP address is known; otherwise it shows a toast and the flag
     * stays false. The "dictionary" tag is what removeFragment later finds it by.
     */
    private void initFragment(){
        LogUtils.a("added");
        if (!CONSTANT.nlpServerAddress.equals("")){
            dictionaryFragment = new DictionaryFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.DictionaryBindsView, dictionaryFragment, "dictionary");
            // commit only schedules the transaction, so init below is called on the new instance
            // right away, not after the transaction has run.
            ft.commit();
            String usrinfo = JSON.toJSONString(UserInfoBean.getInstance());
            dictionaryFragment.init(getApplicationContext(), "http://" + BackendAddress.host(this) + ":8890/service/", usrinfo, "SL2", CONSTANT.nlpServerAddress);
            CONSTANT.HasDictionaryFragment = true;
        }else {
            Toast.makeText(getApplicationContext(),"服务器地址请求失败",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each bar item gets its own instance, fixed to one index at construction.
     */
    public class TabOnClickListener implements View.OnClickListener {
        private int index = 0;

        public TabOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // The centre button releases the dictionary before toggling the menu, but leaves it
            // attached and does not change currPage.
            if (index == 4) {
                //先释放，动画结束后再加载
                if (dictionaryFragment != null){
                    dictionaryFragment.release();
                }
                Animation animation;
                // Opening loads the rotate45 animation, shows the menu and hides the four tabs.
                // Closing loads backrotate45 and undoes each of those.
                if (!isRotated) {
                    animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.rotate45);
                    functionLayout.setVisibility(View.VISIBLE);

                    index_bottom_bar_home.setVisibility(View.GONE);
                    index_bottom_bar_dynamic_state.setVisibility(View.GONE);
                    index_bottom_bar_integral.setVisibility(View.GONE);
                    index_bottom_bar_me.setVisibility(View.GONE);
                    isRotated = true;
                } else {
                    animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.backrotate45);
                    functionLayout.setVisibility(View.GONE);

                    index_bottom_bar_home.setVisibility(View.VISIBLE);
                    index_bottom_bar_dynamic_state.setVisibility(View.VISIBLE);
                    index_bottom_bar_integral.setVisibility(View.VISIBLE);
                    index_bottom_bar_me.setVisibility(View.VISIBLE);
                    isRotated = false;
                }
                // The animation runs on the clicked view, which for index 4 is the centre button.
                v.startAnimation(animation);
            } else {
                // Switches without smooth scrolling, then redraws icons and label colours for the
                // chosen index.
                index_vp_fragment_list_top.setCurrentItem(index,false);

                resetImageView(index);
                resetTextView(index);

                // Page 1 adds the dictionary only if none exists. Any other page releases it but
                // keeps it in the fragment manager.
                if (index == 1){
                    //未加载时才加载fragment
                    if (!CONSTANT.HasDictionaryFragment){
                        initFragment();
                    }
                }else {
                    if (dictionaryFragment != null){
                        dictionaryFragment.release();
                    }
                }
                currPage = index;
            }
        }

    }

    /**
     * Only onPageSelected does anything. It updates the selected state of the tab layouts on every
     * page change, but not the icons, label colours or currPage.
     */
    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
            //此方法是在状态改变的时候调用，其中arg0这个参数有三种状态（0，1，2）。arg0==1的时辰默示正在滑动，arg0==2的时辰默示滑动完毕了，arg0==0的时辰默示什么都没做。
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Clears all four selections, then selects the one matching the new page. A value outside
         * 0 to 3 leaves all of them unselected.
         */
        @Override
        public void onPageSelected(int arg0) {
            //重置选中状态
            resetTextView();
            //设置当前选中
            switch (arg0) {
                case 0:
                    index_bottom_bar_home.setSelected(true);
                    break;
                case 1:
                    index_bottom_bar_dynamic_state.setSelected(true);
                    break;
                case 2:
                    index_bottom_bar_integral.setSelected(true);
                    break;
                case 3:
                    index_bottom_bar_me.setSelected(true);
                    break;
            }
        }
    }

    //重置底栏选中状态
    private void resetTextView() {
        // Despite sharing a name with resetTextView(int), this clears the selected state of the
        // four tab layouts and leaves text colours unchanged.
        index_bottom_bar_home.setSelected(false);
        index_bottom_bar_dynamic_state.setSelected(false);
        index_bottom_bar_integral.setSelected(false);
        index_bottom_bar_me.setSelected(false);
    }

    /**
     * Sets all four icons to their normal image, then swaps the chosen one for its "_light"
     * version. For example, index 2 ends with resourcelib_light and the other three normal. An
     * index outside 0 to 3 leaves every icon normal.
     */
    private void resetImageView(int index) {
        index_bottom_bar_home_image.setImageResource(R.mipmap.mainpage);
        index_bottom_bar_dynamic_state_image.setImageResource(R.mipmap.workarea);
        index_bottom_bar_integral_image.setImageResource(R.mipmap.resourcelib);
        index_bottom_bar_me_image.setImageResource(R.mipmap.mine);
        //重置当前选中
        switch (index) {
            case 0:
                imageViews.get(index).setImageResource(R.mipmap.mainpage_light);
                break;
            case 1:
                imageViews.get(index).setImageResource(R.mipmap.workarea_light);
                break;
            case 2:
                imageViews.get(index).setImageResource(R.mipmap.resourcelib_light);
                break;
            case 3:
                imageViews.get(index).setImageResource(R.mipmap.mine_light);
                break;
        }
    }

    private void resetTextView(int index) {
        //重置文字
        mainPageTv.setTextColor(0xFF000000);
        workAreaTv.setTextColor(0xFF000000);
        resourceLibTv.setTextColor(0xFF000000);
        mineTv.setTextColor(0xFF000000);

        // The index must be 0 to 3, or get throws IndexOutOfBoundsException. Callers only pass tab
        // indices 0 to 3, never the centre button's 4.
        textViews.get(index).setTextColor(Color.parseColor("#5783E2"));
    }

    private void initMessage() {
        // CONSTANT.IsMessageInit is global, so across HomeActivity instances only one receiver is
        // registered. onDestroy clears it only in the instance that registered, which keeps this
        // check correct.
        if (CONSTANT.IsMessageInit){
            return;
        }
        CONSTANT.IsMessageInit = true;
        // The receiver is stored in messageReceiver so onDestroy can unregister the same object
        // from LocalBroadcastManager.
        BaseActivity.setMessageAcceptance(getApplicationContext(), MsgReceiverEnum.SIGNWORKOUTPUT, messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The code extra is read as a serialized value and cast to MsgCodeEnum, and each
                // branch compares it by identity.
                MsgCodeEnum mce = (MsgCodeEnum) intent.getExtras().get("code");
                if (mce == MsgCodeEnum.IssueVideo) {
                    //当前不能上传
                    if (isUploading){
                        return;
                    }else {
                        isUploading = true;
                    }
                    //返回UUID
                    //若当前已经由上传的，忽略此次消息
                    String strUUID = intent.getExtras().getString("content");
                    LogUtils.a("收到uuid: " + strUUID);
                    // An unknown UUID gives null, which only clears the guard, so no upload
                    // starts.
                    UIProjectData uiProjectData = ProjectDataManagement.INSTANCE.getmUIProjectDataByUUID(strUUID,false);
                    if (uiProjectData != null) {
                        //执行压缩
                        String projectPath = ProjectDataManagement.INSTANCE.mProjectFilepath + "/" + uiProjectData.mProjectCachePath;
                        // Drops the last character of projectPath, expected to be a trailing
                        // slash, then takes the part after the last '/' and adds ".zip". For
                        // example, "/p/cache/abc/" becomes "abc", giving "<projectZip>/abc.zip".
                        String zipPath = Utils.getFilePath("projectZip") + "/" + projectPath.substring(0, projectPath.length() - 1).substring(projectPath.substring(0, projectPath.length() - 1).lastIndexOf('/') + 1) + ".zip";
                        File f = new File(zipPath);
                        // Creates the target file if it is missing. An IOException is only
                        // printed, and the zip step then reports any real failure.
                        if (!f.exists()){
                            try {
                                f.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        //另起线程执行
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.a("源文件"+ System.currentTimeMillis());
                                // Only the entries directly in the project folder are listed, and
                                // that list is handed to ZipUtils.zipFiles.
                                List<File> files = FileUtils.listFilesInDir(projectPath);
                                try {
                                    ZipUtils.zipFiles(files,f);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // On a zip failure the guard is cleared and no upload is
                                    // attempted.
                                    isUploading = false;
                                    return;
                                }
                                LogUtils.a("压缩完成"+ System.currentTimeMillis());
                                //获取返回网络数据
                                uploadProject(zipPath, uiProjectData,context);
                            }
                        }).start();
                    } else {
                        isUploading = false;
                    }
                } else if (mce == MsgCodeEnum.BackToLoginView){
                    // Closes every activity, opens login, and clears the dictionary flag so the
                    // next home screen adds a new fragment.
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(LoginActivity.class);
                    CONSTANT.HasDictionaryFragment = false;
                    Toast.makeText(BaseApplication.context, "令牌失效,请重新登录", Toast.LENGTH_SHORT).show();
                } else if (mce == MsgCodeEnum.RealTimeVoiceFloatWindow){
                    // The float-window message pushes this task to the background and marks the
                    // flag that onRestart checks.
                    doSomething();
                } else if (mce == MsgCodeEnum.RealTimeVoiceNormalWindow){
                    // The task id comes in the "content" int extra.
                    int taskID = intent.getExtras().getInt("content");
                    backNormalWindow(taskID);
                }else if (mce == MsgCodeEnum.RealTimeVoiceBackWindow){
                    ActivityManager activityManager = (ActivityManager)BaseApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
                    // Brings this activity's own task back to the front.
                    activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                } else if (mce == MsgCodeEnum.DownloadTTSService){
                    Uri uri;
                    try {
                        // Opens a fixed APK path on the backend host, port 8890, with ACTION_VIEW.
                        // Any exception, such as no activity to handle it, is only logged.
                        uri = Uri.parse("http://" + BackendAddress.host(context) + ":8890/getF/apk/科大讯飞语音引擎3.0.apk");
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent1);
                    } catch (Exception e) {
                        LogUtils.a(e);
                    }
                }
            }
        });
    }

    private void backNormalWindow(int taskID) {
            // 任务重现回来
        ActivityManager activityManager = (ActivityManager) BaseApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        // MOVE_TASK_WITH_HOME also puts the home screen behind the moved task.
        activityManager.moveTaskToFront(taskID, ActivityManager.MOVE_TASK_WITH_HOME);
    }

    private void doSomething() {
        // The flag must be set before moving to the back, so that the next onRestart keeps
        // RealTimeVoiceActivity open.
        isFloatMsgRecieved = true;
        moveTaskToBack(true);
    }

    private void uploadProject(String path, UIProjectData uiProjectData, Context context) {
        // The service comes from NetworkApi.createService with argument 2. The form holds the
        // access token, product code "SL2" and the zip file.
        UploadApiService uploadApiService = NetworkApi.createService(UploadApiService.class,2);

        File file = new File(path);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .addFormDataPart("token", UserInfoBean.getInstance().getAccessToken())
                .addFormDataPart("prodCode", "SL2")
                .setType(MultipartBody.FORM);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file part uses the zip's own name, so the server sees names like "abc.zip".
        builder.addFormDataPart("file",file.getName(),requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        uploadApiService.uploadProject(parts)
        .compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<UploadZIPResponse>>() {
            @Override
            public void onSuccess(BaseServerResponse<UploadZIPResponse> uploadZIPResponse) {
                // The guard is cleared on any server reply, whether or not its code is "0".
                isUploading = false;
                LogUtils.a("上传完成" + uploadZIPResponse.getMessage());
                if (uploadZIPResponse.getCode().equals("0")){
                    //解析数据
                    String Title = uiProjectData.mProjectName;
                    String Desc = uiProjectData.mProjectDescription;
                    // The cast comes before the divisions, so the value is truncated to int and
                    // then divided by 1,000,000 with integer division. For example, 12,345,678
                    // becomes 12.
                    int duration = (int)uiProjectData.getOutPutVideoTime()/1000/1000;
                    // Ratio 1 when mProjectRatio is above 1.0, otherwise 2. For example, 1.78
                    // gives 1, while 0.56 and exactly 1.0 give 2.
                    int ratio = 2;
                    if(uiProjectData.mProjectRatio > 1.0){
                        ratio =1;
                    }
                    String projectPath ="";
                    String coverPath = "";
                    String videoUrl ="";
                    // Returned URLs are sorted by suffix: "zip" is the project and "mp4" is the
                    // video, and anything else counts as the cover. A later match overwrites an
                    // earlier one, and a kind that is absent stays "".
                    for (String s:uploadZIPResponse.getData().getList()){
                        if (s.endsWith("zip")){
                            projectPath = s;
                        }else if (s.endsWith("mp4")){
                            videoUrl = s;
                        }else {
                            coverPath = s;
                        }
                    }
                    //发布
                    viewModel.publishWorks(UserInfoBean.getInstance().getAccessToken(),Title,Desc,duration,ratio,projectPath,coverPath,videoUrl);
                    // A toast reports the publish result, showing the server's message when the
                    // code is not "0".
                    viewModel.publishWorksLiveData.observe(HomeActivity.this, new Observer<BaseServerResponse<CommonResponse>>() {
                        @Override
                        public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                            if (!commonResponseBaseServerResponse.getCode().equals("0")){
                                Toast.makeText(getApplicationContext(),commonResponseBaseServerResponse.getMessage(),Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getApplicationContext(),"发布成功",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else {
                    Toast.makeText(getApplicationContext(),"发布失败，请稍后重试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A network failure also clears the guard, so the next IssueVideo can upload.
                isUploading = false;
                LogUtils.a(e);
                Toast.makeText(getApplicationContext(),"工程上传失败，请检查网络设置",Toast.LENGTH_SHORT).show();
            }
        }));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mExitTime starts at 0, so the first back press always shows the toast. A second press
        // within 2000 ms finishes the activity and ends the process with System.exit(1).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(1);
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停时释放资源
        if (dictionaryFragment != null){
            // The fragment is released but stays in the fragment manager and the flag stays set.
            dictionaryFragment.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果之前是在第二页，则切换回首页
        if (currPage == 1){
            index_vp_fragment_list_top.setCurrentItem(0,false);
            resetImageView(0);
            resetTextView(0);
        }
    }

    //重启时去掉悬浮窗
    @Override
    protected void onRestart() {
        super.onRestart();
        //执行后台动作,延时结束页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFloatMsgRecieved){
                    ActivityUtils.finishActivity(RealTimeVoiceActivity.class);
                }
                isFloatMsgRecieved = false;
            }
        },500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always leaves this instance registered, so unregistering here is matched.
        EventBus.getDefault().unregister(this);
        // Only the instance that created the receiver unregisters it and resets the flag, which
        // lets the next HomeActivity register anew.
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(messageReceiver);
            CONSTANT.IsMessageInit = false;
        }
    }
}
