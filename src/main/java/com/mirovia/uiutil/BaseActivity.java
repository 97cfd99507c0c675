/*
 * Abstract base for the app's activities. onCreate lets the subclass set up full screen before
 * super.onCreate, inflates getLayoutId and runs init, then schedules bindUIEvent through IoTimer
 * with a delay of 50. It also wraps LocalBroadcastManager messaging keyed by MsgReceiverEnum names
 * and keeps a single dialog slot built from a style, animation and layout. It offers system-bar
 * and fragment helpers too. Receivers registered through the instance method are remembered and
 * unregistered in onDestroy.
 */
package com.mirovia.uiutil;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * NewApi lint checks are silenced for the whole class, so API-level guards such as the SDK 30
 * branches below must be kept by hand.
 */
@SuppressLint("NewApi")
public abstract class BaseActivity extends AppCompatActivity {
    private Dialog mDialog;
    private View mMask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, where window features must be
        // requested; its boolean result is not used here.
        setWindowFullScreen();

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init();
        // bindUIEvent runs later through IoTimer rather than inline, so subclass listeners do not
        // exist yet when init returns.
        IoTimer.INSTANCE.delayDO(50, new Runnable() {
            @Override
            public void run() {
                bindUIEvent();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onClose();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onShow();
    }

    /**
     * localBroadcastManager is set only by the instance setMessageAcceptance, and onDestroy
     * unregisters only when it is non-null. receiverCallback keeps just the most recent receiver.
     */
    LocalBroadcastManager localBroadcastManager;
    BroadcastReceiver receiverCallback;
    private final List<BroadcastReceiver> receiverCallbacks = new ArrayList<>();
    /**
     * Registers arg for intents whose action is the enum's toString, and adds it to
     * receiverCallbacks so onDestroy can unregister it.
     */
    protected void setMessageAcceptance(MsgReceiverEnum msgReceiverType,BroadcastReceiver arg){
        this.receiverCallback = arg;
        receiverCallbacks.add(arg);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(msgReceiverType.toString());
        localBroadcastManager.registerReceiver(receiverCallback,intentFilter);
    }


    /**
     * This static variant does not track the receiver, so the caller must unregister it or it
     * stays registered with the app-wide LocalBroadcastManager.
     */
    public static void setMessageAcceptance(Context thiz,MsgReceiverEnum msgReceiver,BroadcastReceiver receiver){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(thiz);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(msgReceiver.toString());
        localBroadcastManager.registerReceiver(receiver,intentFilter);
    }

    /**
     * Every send overload uses the enum's toString as the action and puts the MsgCodeEnum under
     * "code" as a Serializable extra, which receivers read with getSerializableExtra. The payload
     * keys differ by overload: "content", "SignTitle"/"SignText", or "content" plus "index".
     */
    public static void sendMessageAcceptance(Context thiz,MsgReceiverEnum msgReceiver,MsgCodeEnum type,String content){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(thiz);
        Intent intent = new Intent(msgReceiver.toString());

        intent.putExtra("code",type);
        intent.putExtra("content",content);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void sendMessageAcceptance(Context thiz,MsgReceiverEnum msgReceiver,MsgCodeEnum type,int content){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(thiz);
        Intent intent = new Intent(msgReceiver.toString());

        intent.putExtra("code",type);
        intent.putExtra("content",content);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void sendMessageAcceptance(Context thiz,MsgReceiverEnum msgReceiver,MsgCodeEnum type,
                                             String SignTitle,String SignText){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(thiz);
        Intent intent = new Intent(msgReceiver.toString());

        intent.putExtra("code",type);
        intent.putExtra("SignTitle",SignTitle);
        intent.putExtra("SignText",SignText);
        localBroadcastManager.sendBroadcast(intent);
    }

    public static void sendMessageAcceptance(Context thiz,MsgReceiverEnum msgReceiver,MsgCodeEnum type,
                                             String content,int index){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(thiz);
        Intent intent = new Intent(msgReceiver.toString());

        intent.putExtra("code",type);
        intent.putExtra("content",content);
        intent.putExtra("index",index);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Keeps any action the caller already set, in which case only receivers of that action get it.
     * Only "code" is added here; all other extras come from the caller.
     */
    public static void sendMessageAcceptance(Context thiz,MsgReceiverEnum msgReceiver,MsgCodeEnum type,
                                             Intent intent){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(thiz);
        if (intent.getAction() == null) {
            intent.setAction(msgReceiver.toString());
        }
        intent.putExtra("code",type);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * The Bitmap goes in as a Parcelable extra under "content".
     */
    public static void sendMessageAcceptance(Context thiz,MsgReceiverEnum msgReceiver,MsgCodeEnum type,Bitmap content){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(thiz);
        Intent intent = new Intent(msgReceiver.toString());

        intent.putExtra("code",type);
        intent.putExtra("content",content);
        localBroadcastManager.sendBroadcast(intent);
    }

    // 隐藏系统导航
    protected void hideSystemUI() {
        // Below API 30 this uses the visibility flags with immersive sticky mode. From 30 on it
        // uses WindowInsetsController, where a swipe shows the bars briefly; a null controller
        // skips that step.
        if ( Build.VERSION.SDK_INT< 30) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else{
            this.getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller =this.getWindow().getInsetsController();
            if(controller !=null){
                controller.hide(WindowInsets.Type.statusBars()| WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }

    // 显示系统导航
    protected void showSystemUI() {
        if ( Build.VERSION.SDK_INT< 30) {
            // Keeps the layout-behind-bars flags but drops FULLSCREEN and HIDE_NAVIGATION, so the
            // bars show over the content.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else{
            this.getWindow().setDecorFitsSystemWindows( true);
            WindowInsetsController controller =this.getWindow().getInsetsController();
            if(controller !=null){
                controller.show(WindowInsets.Type.statusBars()| WindowInsets.Type.navigationBars());
            }
        }
        // On every API level the window-level FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS are
        // cleared too, since the visibility calls above do not change window flags.
        WindowManager.LayoutParams attrs =getWindow().getAttributes();
        attrs.flags &=(~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    //============弹窗始于此线============
    /**
     * 弹出对话窗.
     *
     * @param styleId 窗口样式ID
     * @param animationId 窗口动画ID
     * @param layoutId 布局ID
     * @param gravity 窗口位置
     * @param width 窗口宽
     * @param height 窗口高
     * @param <T> 先获取UI对象后再进行操作
     */
    protected  <T> T showDialog(int styleId, int animationId, int layoutId, int gravity, int width, int height) {
        //先隐藏
        hideDialog();

        T t = null;
        try {
            // hideDialog has just nulled mDialog, so a fresh Dialog is built on each call and T is
            // the inflated layout root. The unchecked cast only fails where the caller uses the
            // result as the wrong type.
            if (mDialog == null){
                //设置style
                t = (T)initShareDialog(styleId, animationId, layoutId,gravity,width,height);
            }

            //设置显示
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // FLAG_NOT_FOCUSABLE keeps key input with the window underneath while the dialog
            // shows, and hideDialog clears it. Exceptions are swallowed, so the return value can
            // be null.
            mDialog.show();
        } catch (Exception e) {
        }

        return t;
    }

    /**
     * 隐藏dialog
     */
    protected  void hideDialog() {

        if (mDialog == null) {
            return;
        }

        if (mDialog != null) {
            try{
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }catch(Exception e){}

            // Dismiss, cancel and null the slot, so the next showDialog builds a new dialog.
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
    }

    //获取底部弹出窗口对象
    public Dialog getBottomDialog(){
        return mDialog;
    }

    //获取类型底部弹出窗口对象
    protected <T> T getTypeBottomDialog(){
        // Returns the layout root that initShareDialog put in the dialog's content frame, cast to
        // T. Returns null if no dialog is held or the lookup throws.
        if(mDialog == null){
            return null;
        }

        T t = null;
        try{
            t = (T)((ViewGroup)mDialog.findViewById(android.R.id.content)).getChildAt(0);
        }
        catch(Exception e){}

        return t;
    }

    private View initShareDialog(int styleId, int animationId, int layoutId,int gravity,int width,int height){
        // Outside touches do not close the dialog, but the back key does through
        // setCancelable(true). width and height go to Window.setLayout, so pixel sizes or
        // MATCH_PARENT/WRAP_CONTENT both work.
        mDialog = new Dialog(this, styleId);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);

        Window window = mDialog.getWindow();
        window.setGravity(gravity);
        window.setWindowAnimations(animationId);
        View contentView = View.inflate(this, layoutId, null);
        window.setContentView(contentView);
        window.setLayout(width, height);

        return contentView;
    }

    //============弹窗终于此线============
    //============标题面板始于此路============
    protected void setTitlePanelColor(int id) {
        // id goes straight to setStatusBarColor and setNavigationBarColor, so it must be a colour
        // value, not a resource id. Layout is also extended behind the status bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int flag = window.getDecorView().getSystemUiVisibility();
        flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(flag);
        window.setStatusBarColor(id);
        window.setNavigationBarColor(id);
    }

    protected void setStatusBarColor(int id){
    }

    protected void setNavigationBarColor(int id){
    }

    protected void showStatusBar(){
    }

    //============标题面板终于此路============
    //============布局始于此路============
    //添加布局对象
    protected void addFragment(int placeId,Fragment arg0){
        // Committed without addToBackStack, so back does not undo it and the home handler's pop
        // does not remove it; commit runs asynchronously.
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.add(placeId,arg0);
        fragmentTransaction.commit();
    }
    //============布局终于此路============

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button pops the whole fragment back stack when it has entries, and otherwise
        // acts as back; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() > 0) {
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                else {
                    this.onBackPressed();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //获取布局Id
    protected abstract int getLayoutId();
    //设置窗口全屏
    protected abstract boolean setWindowFullScreen();

    //初始化
    protected void init() {
    }
    //绑定UI
    protected void bindUIEvent() {
    }

    //在onStart中触发
    protected void onClose(){
    }

    //在onStop中触发
    protected void onShow(){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Receivers added through the static setMessageAcceptance are not in this list and stay
        // registered.
        if(localBroadcastManager!=null) {
            for (BroadcastReceiver receiver : receiverCallbacks) {
                localBroadcastManager.unregisterReceiver(receiver);
            }
            receiverCallbacks.clear();
        }
    }
}
