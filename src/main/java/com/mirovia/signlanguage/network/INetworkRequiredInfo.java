/*
 * Lists what the app gives the network layer: version code and name, the Application and a debug
 * switch.
 */
package com.mirovia.signlanguage.network;

import android.app.Application;

/**
 * 网络请求要求的信息，由应用提供给 NetworkApi.init。
 */
public interface INetworkRequiredInfo {

    String getAppVersionCode();

    Application getApplicationContext();

    String getAppVersionName();

    boolean isDebug();
}
