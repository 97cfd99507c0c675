/*
 * Lets the user set a new password with a verification code requested for the mobile number stored
 * in UserInfoBean. Tapping the countdown view asks LoginViewModel for a code and starts a visible
 * timer. The submit button checks the code and both password fields before calling resetPassword.
 * Both results come back through LiveData fields on the view model. These are observed with this
 * activity as lifecycle owner, so callbacks run only while the activity is active.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.AvtivityResetpswdBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.utils.CountDownTimerUtils;
import com.mirovia.signlanguage.utils.RegexUtils;
import com.mirovia.signlanguage.viewmodels.LoginViewModel;

/**
 * 验证码设置新密码
 */
public class SettingPswdActivity extends BaseActivity {
    private AvtivityResetpswdBinding binding;
    private LoginViewModel loginViewModel;
    /**
     * Rebuilt on every code request; the code-request callback cancels whichever instance is
     * current when the server reports an error.
     */
    private CountDownTimerUtils downTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AvtivityResetpswdBinding.inflate(getLayoutInflater());
        // Scoping the provider to this activity keeps the same LoginViewModel across configuration
        // changes.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The binding must be inflated before its root is set as content, and BindEvents runs last
        // because it attaches listeners to views in that binding.
        setContentView(binding.getRoot());
        BindEvents();
    }

    private void BindEvents() {
        binding.backBtn.setOnClickListener(view -> finish());
        binding.gotoVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps that ButtonClickUtils reports as too fast, so a burst of taps sends
                // one request.
                if (ButtonClickUtils.isFastClick(0)) {
                    return;
                }
                //检查输入是否合法
                if (binding.verifyet.getText().toString().trim().isEmpty()) {
                    showMsg("验证码不能为空");
                    return;
                }
                // The comparison is exact and untrimmed, so a trailing space in only one field
                // counts as a mismatch.
                if (!binding.passwordEt.getText().toString().equals(binding.verifyPswdEt.getText().toString())) {
                    showMsg("密码不一致");
                    return;
                }
                //验证密码是否合法
                if (!RegexUtils.IsPasswLength(binding.passwordEt.getText().toString())) {
                    showMsg("密码长度应限制在8~64位，且由数字、字母、下划线组成");
                    return;
                }
                //修改密码
                loginViewModel.resetPassword(UserInfoBean.getInstance().getMobile(), binding.passwordEt.getText().toString(), binding.verifyet.getText().toString());
                // The callback shows success and closes the page for any posted response, without
                // reading its code.
                loginViewModel.resetPasswordLiveData.observe(SettingPswdActivity.this, new Observer<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                        showMsg("密码重置成功");
                        finish();
                    }
                });
            }
        });
        binding.Countdowntv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonClickUtils.isFastClick(0)) {
                    return;
                }
                binding.tipsTv.setVisibility(View.VISIBLE);
                // Masks the middle of the number: for "12345678901", substring(0, 3) gives "123"
                // and substring(7) gives "8901", so the tip shows "123****8901".
                binding.tipsTv.setText("已向您：" + UserInfoBean.getInstance().getMobile().substring(0, 3) + "****"
                        + UserInfoBean.getInstance().getMobile().substring(7) + "的号码发送验证码，请注意查收");
                // The timer is started before the request, so the countdown appears at once,
                // counting 60000 ms in 1000 ms steps.
                downTimerUtils = new CountDownTimerUtils(binding.tv, 60000, 1000,false);
                downTimerUtils.start();
                loginViewModel.getVerifyCode(UserInfoBean.getInstance().getMobile(), UserInfoBean.getInstance().getUserId()
                        , 2, UserInfoBean.getInstance().getAccessToken());
                loginViewModel.getVerifyCodeLiveData.observe(SettingPswdActivity.this, new Observer<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                        // A code of "0" is success and leaves the timer running. Any other code
                        // cancels it and calls onFinish directly, so the view returns to its
                        // finished state, then shows the server's message.
                        if (!commonResponseBaseServerResponse.getCode().equals("0")) {
                            downTimerUtils.cancel();
                            downTimerUtils.onFinish();
                            showMsg(commonResponseBaseServerResponse.getMessage());
                        }
                    }
                });
            }
        });

    }

    /**
     * 初始化验证码计时器
     */
    private void initCountDown() {
        // Same request-and-countdown sequence as the Countdowntv handler, but without setting the
        // masked-number tip.
        downTimerUtils = new CountDownTimerUtils(binding.tv, 60000, 1000,false);
        downTimerUtils.start();
        loginViewModel.getVerifyCode(UserInfoBean.getInstance().getMobile(), UserInfoBean.getInstance().getUserId()
                , 2, UserInfoBean.getInstance().getAccessToken());
        loginViewModel.getVerifyCodeLiveData.observe(this, new Observer<BaseServerResponse<CommonResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                if(!commonResponseBaseServerResponse.getCode().equals("0")){
                    downTimerUtils.cancel();
                    downTimerUtils.onFinish();
                    showMsg(commonResponseBaseServerResponse.getMessage());
                }
            }
        });
    }

}
