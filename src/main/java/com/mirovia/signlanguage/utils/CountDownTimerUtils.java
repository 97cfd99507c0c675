/*
 * CountDownTimer that writes the remaining seconds into a TextView. In splash mode it shows a skip
 * label; otherwise it shows a verification-code resend label and disables the button while
 * counting.
 */
package com.mirovia.signlanguage.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 倒计时工具类：启动页的跳过倒计时，以及获取验证码按钮的 60 秒倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    //是否为启动页的跳过按钮
    private boolean isSplash;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, boolean isSplash) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.isSplash = isSplash;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 59001 ms left shows 60, and 59000 ms shows 59.
        long second = (millisUntilFinished + 999) / 1000;
        // In code-button mode the text view and its parent layout are both locked on each tick and
        // unlocked in onFinish; the cast assumes the parent is a View.
        if (isSplash) {
            mTextView.setText("跳过 " + second + "s");
        } else {
            //计时期间不可再次点击（按钮为文字所在的布局）
            mTextView.setClickable(false);
            ((View) mTextView.getParent()).setEnabled(false);
            mTextView.setText(second + "秒后重新获取");
        }
    }

    @Override
    public void onFinish() {
        if (isSplash) {
            mTextView.setText("跳过");
        } else {
            mTextView.setText("重新获取验证码");
            mTextView.setClickable(true);
            ((View) mTextView.getParent()).setEnabled(true);
        }
    }
}
