/*
 * QQ share callback that shows a toast for success, for failure with the SDK's error message, or
 * for cancel.
 */
package com.mirovia.signlanguage.utils.shareUtil;

import android.widget.Toast;

import com.mirovia.signlanguage.BaseApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ / QQ 空间分享结果的提示
 */
public class QQShareListenerUtil implements IUiListener {
    @Override
    public void onComplete(Object response) {
        // Uses the application context, so no activity reference is kept.
        Toast.makeText(BaseApplication.context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(BaseApplication.context, "分享失败：" + error.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(BaseApplication.context, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
