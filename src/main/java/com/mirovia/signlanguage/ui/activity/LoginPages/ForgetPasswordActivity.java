/*
 * Resets a forgotten password by phone number: one button requests a verification code and starts
 * a 60-second countdown, and another validates the form and sends the new password together with
 * the code. A self-repeating Handler task polls the four inputs every 100 ms and enables the
 * submit button only when all of them are non-empty; onDestroy removes that task. After a
 * successful reset, the new password is also stored in the "userInfo" shared preferences and the
 * page closes.
 */
package com.mirovia.signlanguage.ui.activity.LoginPages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.databinding.ActivityForgetpswdBinding;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.utils.CountDownTimerUtils;
import com.mirovia.signlanguage.utils.RegexUtils;
import com.mirovia.signlanguage.viewmodels.LoginViewModel;

public class ForgetPasswordActivity extends BaseActivity {

    private ActivityForgetpswdBinding binding;
    private CountDownTimerUtils downTimerUtils;  //验证码计时工具类
    private LoginViewModel loginViewModel;

    private Runnable mrunnable;
    /**
     * The Handler is created while the activity is constructed on the main thread, so its posted
     * tasks run on the UI thread and may touch views.
     */
    private Handler mHandler = new Handler();
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetpswdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this.getApplicationContext();

        getPolling();
        BindEvents();
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    private void BindEvents(){
        binding.getVerifyCodeBtn.setOnClickListener(view -> {
            // Drops rapid repeat taps, as decided by ButtonClickUtils.
            if (ButtonClickUtils.isFastClick(0)){
                return;
            }

            if(binding.mobileet.getText().toString().isEmpty()){
                showMsg("手机号不能为空");
                return;
            }

            if(!RegexUtils.IsMobile(binding.mobileet.getText().toString())){
                showMsg("手机号格式错误");
                return;
            }
            // A fresh timer of 60000 ms ticking every 1000 ms drives the label in binding.tv,
            // giving 60 one-second ticks.
            downTimerUtils = new CountDownTimerUtils(binding.tv, 60000L, 1000L, false);
            downTimerUtils.start();
            loginViewModel.getVerifyCode(binding.mobileet.getText().toString(),0, 2,"");
            loginViewModel.getVerifyCodeLiveData.observe(this, commonResponseBaseServerResponse -> {
                // Any code other than "0" counts as failure: the countdown is cancelled and
                // onFinish is called directly so the label resets at once, then the server message
                // is shown.
                if(!commonResponseBaseServerResponse.getCode().equals("0")){
                    downTimerUtils.cancel();
                    downTimerUtils.onFinish();
                    showMsg(commonResponseBaseServerResponse.getMessage());
                }
            });
        });

        binding.submitbutton.setOnClickListener(view -> {
            if (ButtonClickUtils.isFastClick(0)){
                return;
            }

            // The checks run in this order: phone format, code, matching passwords, password rule.
            // Only the first failure is reported, and the code is trimmed only for the emptiness
            // test while the untrimmed text is what gets sent.
            if(!RegexUtils.IsMobile(binding.mobileet.getText().toString())){
                showMsg("手机号格式错误");
                return;
            }
            if(binding.verifycodeet.getText().toString().trim().isEmpty()){
                showMsg("验证码不能为空");
                return;
            }
            if(!binding.passwordet.getText().toString().equals(binding.confirmpasswordet.getText().toString())){
                showMsg("密码不一致");
                return;
            }
            if(!RegexUtils.IsPasswLength(binding.passwordet.getText().toString())){
                showMsg("密码长度应限制在8~64位，且由数字、字母、下划线组成");
                return;
            }

            loginViewModel.resetPassword(binding.mobileet.getText().toString(), binding.passwordet.getText().toString(), binding.verifycodeet.getText().toString());
            loginViewModel.resetPasswordLiveData.observe(ForgetPasswordActivity.this, commonResponseBaseServerResponse -> {
                // Comparing from the literal keeps a null code from throwing; any other value
                // shows the server message and leaves the form open.
                if(!"0".equals(commonResponseBaseServerResponse.getCode())){
                    showMsg(commonResponseBaseServerResponse.getMessage());
                    return;
                }
                SharedPreferences userInfo = ForgetPasswordActivity.this.getSharedPreferences("userInfo",0);
                SharedPreferences.Editor editor = userInfo.edit();
                editor.putString("passWord",binding.passwordet.getText().toString());
                // commit writes synchronously, so the new password is stored before the page
                // finishes.
                editor.commit();
                showMsg("密码重置成功");
                ForgetPasswordActivity.this.finish();
            });
        });
    }


    private void getPolling() {
        //创建定时事件
        mrunnable = new Runnable() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void run() {
                // The task re-posts itself first, which keeps the 100 ms loop alive until
                // onDestroy removes it.
                mHandler.postDelayed(this, 100);
                if (binding.mobileet.getText().toString().isEmpty()
                        || binding.verifycodeet.getText().toString().isEmpty()
                        || binding.passwordet.getText().toString().isEmpty()
                        || binding.confirmpasswordet.getText().toString().isEmpty()){
                    binding.submitbutton.setEnabled(false);
                    binding.submitbutton.setBackground(mContext.getDrawable(R.drawable.button_round_corners_darkbg_22px));
                }
                else {
                    binding.submitbutton.setEnabled(true);
                    binding.submitbutton.setBackground(mContext.getDrawable(R.drawable.login_bg_light));
                }
            }
        };

        //开始执行
        mHandler.postDelayed(mrunnable, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
            // Stops the polling loop; without this, the handler would keep running a task that
            // holds the activity's binding after the page is gone.
            mHandler.removeCallbacks(mrunnable);
    }
}
