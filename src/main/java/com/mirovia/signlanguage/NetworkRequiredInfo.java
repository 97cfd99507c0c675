/*
 * Supplies fixed app details to the network layer through INetworkRequiredInfo: version code 32,
 * version name "3.0.10", debug switched off, and the Application that was passed to the
 * constructor.
 */
package com.mirovia.signlanguage;

import android.app.Application;

import com.mirovia.signlanguage.network.INetworkRequiredInfo;

/**
 *
 * 网络请求要求信息的实现。
 *
 */
public class NetworkRequiredInfo implements INetworkRequiredInfo {
    private final Application application;

    public NetworkRequiredInfo(Application application) {
        this.application = application;
    }

    @Override
    public String getAppVersionCode() {
        // String.valueOf turns the int constant into the string "32".
        return String.valueOf(32);
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getAppVersionName() {
        return "3.0.10";
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
