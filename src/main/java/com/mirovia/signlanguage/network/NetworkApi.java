/*
 * Builds Retrofit services for the backend and runs their requests. init stores the app info.
 * createService picks a base URL by a type number and builds a new Retrofit with Gson and RxJava 2
 * adapters. applySchedulers runs the work on the io thread and delivers results on the main
 * thread. init must run before createService, because the base URL reads the Application from the
 * stored info.
 */
package com.mirovia.signlanguage.network;

import com.mirovia.serveraddress.BackendAddress;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求的入口。
 *
 * 服务地址都在后台主机（R.string.backend_host，经 BackendAddress.host 读取）的 8890 端口上：
 * 0 主接口    http://HOST:8890/service/  + funCode（如 QB121001）
 * 1 轮播图    http://HOST:8890/banner/   + robin
 * 2 上传      http://HOST:8890/upload/   + file / files / zipFile
 * 3 分享      http://HOST:8890/share/    + video
 */
public class NetworkApi {
    /**
     * Every service type shares this one port and differs only in the path.
     */
    private static final int PORT = 8890;

    /**
     * Static state shared by all calls and read on each getBaseUrl.
     */
    private static INetworkRequiredInfo iNetworkRequiredInfo;

    /**
     * 由应用启动时调用，提供读取后台地址所需的 Context
     */
    public static void init(INetworkRequiredInfo networkRequiredInfo) {
        // A later call replaces the stored info for all later services.
        iNetworkRequiredInfo = networkRequiredInfo;
    }

    /**
     * 创建服务
     *
     * @param serviceClass 服务接口
     * @param type         服务类型 0 主接口 1 轮播图 2 上传 3 分享
     */
    public static <T> T createService(Class<T> serviceClass, int type) {
        // A new Retrofit is built on every call, so each service reads the host when it is
        // created.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(type))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private static String getBaseUrl(int type) {
        String root = "http://" + BackendAddress.host(iNetworkRequiredInfo.getApplicationContext()) + ":" + PORT + "/";
        switch (type) {
            case 1:
                return root + "banner/";
            case 2:
                return root + "upload/";
            case 3:
                return root + "share/";
            // Any other number, 0 included, falls back to service/.
            default:
                return root + "service/";
        }
    }

    /**
     * 在 io 线程请求，在主线程回调 observer
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final Observer<T> observer) {
        // compose calls this transformer at once, so applying it subscribes the observer and
        // starts the request right away.
        return upstream -> {
            // subscribeOn runs the request on the io pool; observeOn delivers results on the main
            // thread, so the observer may update views.
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(observer);
            return observable;
        };
    }
}
