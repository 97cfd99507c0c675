/*
 * Application entry point that sets up process-wide objects once in onCreate: a static Context,
 * the utility and download libraries, the network layer, and the WeChat and QQ share SDK objects.
 * Static helpers open the database through that Context and read the installed package's version.
 * getDb() depends on onCreate having run, since context stays null until then.
 */
package com.mirovia.signlanguage;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.mirovia.signlanguage.database.AppDatabase;
import com.mirovia.signlanguage.network.NetworkApi;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * ================================================
 * Description: 应用入口：全局 Context、本地数据库、网络请求、微信/QQ 分享
 * ================================================
 */
public class BaseApplication extends Application {
    // 微信、QQ 开放平台为本应用登记的 AppID（代码中未给出，按登记填写）
    private static final String WX_APP_ID = "";
    private static final String QQ_APP_ID = "";

    @SuppressLint("StaticFieldLeak")
    public static Context context;
    // 微信分享
    public static IWXAPI api;
    // QQ分享
    public static Tencent mTencent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so static users such as getDb() find it already set.
        context = this;
        // utilcode 与 OkDownload 平时由各自库清单里的 ContentProvider 取得 Context
        Utils.init(this);
        OkDownloadProvider.context = this;
        // The network layer receives this Application through NetworkRequiredInfo.
        NetworkApi.init(new NetworkRequiredInfo(this));

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // Registers the app with the WeChat client so share calls made through api can be handled.
        api.registerApp(WX_APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID, this);
    }

    /**
     * 获取数据库实例
     */
    public static AppDatabase getDb() {
        return AppDatabase.getInstance(context);
    }

    /**
     * 获取当前版本号
     */
    public static int getPackageVersionNo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is the legacy int version code; a failed lookup returns 0.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
            return 0;
        }
    }

    /**
     * 获取当前版本名
     */
    public static String getPackageVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
            // A failed lookup gives "" rather than null.
            return "";
        }
    }
}
