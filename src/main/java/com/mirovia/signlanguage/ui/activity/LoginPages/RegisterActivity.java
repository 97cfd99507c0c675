/*
 * Runs the phone-number registration screen. A 100 ms polling loop enables submit only while the
 * mobile, verification-code and password fields are all non-empty. Asking for a code validates the
 * number, starts a 60-second countdown on binding.tv and calls LoginViewModel.getVerifyCode; a
 * reply whose code is not "0" stops the countdown early and shows the server's message. Submitting
 * checks the phone, the password and the agreement checkbox in that order, then calls register
 * with the three field values; an emission from registerLiveData shows a message and finishes the
 * activity. The polling runnable is removed in onDestroy.
 */
package com.mirovia.signlanguage.ui.activity.LoginPages;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.databinding.ActivityRegisterBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.utils.CountDownTimerUtils;
import com.mirovia.signlanguage.utils.RegexUtils;
import com.mirovia.signlanguage.viewmodels.LoginViewModel;

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;
    boolean isOpenEye = false;
    private LoginViewModel loginViewModel;
    /**
     * Held as a field so the verify-code observer can stop the countdown that the same click
     * started.
     */
    private CountDownTimerUtils downTimerUtils;
    private Context mContext;
    private Handler mHandler = new Handler();
    private Runnable mrunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = getApplicationContext();
        // Polling only uses binding and mContext, both set above, so it can start before
        // loginViewModel is assigned.
        getPolling();
        BindEvents();
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    private void BindEvents() {
        binding.eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same eye toggle as on the login screen, applied to passwordet.
                if (!isOpenEye) {
                    binding.eye.setSelected(true);
                    isOpenEye = true;
                    //设置EditText的显示和隐藏
                    binding.passwordet.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.eye.setSelected(false);
                    isOpenEye = false;
                    binding.passwordet.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        binding.useragreenment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(UserAgreementActivity.class);
            }
        });

        binding.getVerifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtils.isFastClick(0)) {
                    return;
                }
                // The empty case is checked before the format check, so an empty field gets its
                // own message.
                if (binding.mobileet.getText().toString().isEmpty()) {
                    showMsg("手机号不能为空");
                } else if (!RegexUtils.IsMobile(binding.mobileet.getText().toString())) {
                    showMsg("手机号格式错误");
                } else {
                    // 60000 ms total with a 1000 ms tick gives 60 ticks. The countdown starts
                    // before the request is sent, so the button reacts immediately.
                    downTimerUtils = new CountDownTimerUtils(binding.tv, 60000L, 1000, false);
                    downTimerUtils.start();

                    // Sends the number with fixed extra arguments 0, 0 and an empty string.
                    loginViewModel.getVerifyCode(binding.mobileet.getText().toString(), 0, 0, "");
                    loginViewModel.getVerifyCodeLiveData.observe(RegisterActivity.this, new Observer<BaseServerResponse<CommonResponse>>() {
                        @Override
                        public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                            // Only failures are handled; on code "0" the countdown keeps running
                            // to its end.
                            if (!commonResponseBaseServerResponse.getCode().equals("0")) {
                                downTimerUtils.cancel();
                                // cancel stops further ticks, and onFinish is then called directly
                                // so the finish handling runs now instead of after 60 s.
                                downTimerUtils.onFinish();
                                showMsg(commonResponseBaseServerResponse.getMessage());
                            }
                        }
                    });
                }
            }
        });

        binding.submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtils.isFastClick(0)) {
                    return;
                }
                // The same validation order and messages as LoginActivity. The verification code
                // is only required to be non-empty, which the polling loop enforces.
                if (!RegexUtils.IsMobile(binding.mobileet.getText().toString())) {
                    showMsg("手机号格式错误");
                } else if (!RegexUtils.IsPasswLength(binding.passwordet.getText().toString())) {
                    showMsg("密码长度应限制在8~64位，且由数字、字母、下划线组成");
                } else if (!binding.checkBox.isChecked()) {
                    showMsg("请阅读并同意用户隐私政策");
                } else {
                    //注册接口
                    loginViewModel.register(binding.mobileet.getText().toString(), binding.passwordet.getText().toString(), binding.verifycodeet.getText().toString());
                    loginViewModel.registerLiveData.observe(RegisterActivity.this, new Observer<BaseServerResponse<CommonResponse>>() {
                        @Override
                        public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                            showMsg("注册成功");
                            finish();
                        }
                    });
                }
            }
        });
    }

    private void getPolling() {
        mrunnable = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 100);
                // Unlike the login screen, all three fields must be non-empty, so a missing
                // verification code keeps submit disabled.
                if (!binding.mobileet.getText().toString().isEmpty() && !binding.verifycodeet.getText().toString().isEmpty() && !binding.passwordet.getText().toString().isEmpty()) {
                    binding.submitbutton.setEnabled(true);
                    binding.submitbutton.setBackground(mContext.getDrawable(R.drawable.login_bg_light));
                } else {
                    binding.submitbutton.setEnabled(false);
                    binding.submitbutton.setBackground(mContext.getDrawable(R.drawable.button_round_corners_darkbg_22px));
                }
            }
        };

        // The first run is 100 ms after onCreate; the runnable reposts itself on every run after
        // that.
        mHandler.postDelayed(mrunnable, 100);//每100毫秒执行一次runnable.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 删除回调
        mHandler.removeCallbacks(mrunnable);
    }

}
