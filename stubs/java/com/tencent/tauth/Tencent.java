/*
 * Stand-in for the QQ SDK's Tencent entry point (not served on Maven Central). QQ's share service is
 * not rebuilt here: every share answers through the listener's onError that QQ is not
 * installed. Nothing is ever reported as shared.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private static final int ERROR_NOT_INSTALLED = -1;

    private Tencent() {
    }

    /** The app id and context would identify the app to QQ; the stand-in has no QQ to tell. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
