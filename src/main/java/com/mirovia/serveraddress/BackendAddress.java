package com.mirovia.serveraddress;

import android.content.Context;

import com.mirovia.videoprocess.R;

/** Reads the backend's host, the project's one address setting (res/values/config.xml). */
public final class BackendAddress {
    private BackendAddress() {
    }

    public static String host(Context context) {
        return context.getString(R.string.backend_host);
    }
}
