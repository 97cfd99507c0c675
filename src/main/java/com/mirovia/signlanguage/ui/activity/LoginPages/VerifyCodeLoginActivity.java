/*
 * Logs in with a phone number and a verification code sent to it. The user types a number,
 * requests a code, then submits the number and code through LoginViewModel. A 100 ms polling loop
 * started in onCreate enables the submit button only while both fields are non-empty, and
 * onDestroy stops that loop. Each click handler sends its request and also registers the LiveData
 * observer that reacts to the reply.
 */
package com.mirovia.signlanguage.ui.activity.LoginPages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.databinding.ActivityVerifycodeloginBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.model.loginmodels.LoginResponse;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.HomeActivity;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.utils.CountDownTimerUtils;
import com.mirovia.signlanguage.utils.RegexUtils;
import com.mirovia.signlanguage.viewmodels.LoginViewModel;

public class VerifyCodeLoginActivity extends BaseActivity {

    private ActivityVerifycodeloginBinding binding;
    /**
     * Holds the application context, not the activity, and is used to load drawables and to build
     * the agreement Intent.
     */
    private Context mContext;
    private LoginViewModel loginViewModel;
    private CountDownTimerUtils downTimerUtils;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so mrunnable may touch views directly.
     */
    private Handler mHandler=new Handler();
    /**
     * Kept in a field so that onDestroy can remove exactly this runnable from mHandler.
     */
    private Runnable mrunnable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifycodeloginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext=getApplicationContext();

        getPolling();
        // The listeners registered here read loginViewModel only when clicked, and by then the
        // assignment below has run.
        BindEvents();

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

    }

    //绑定事件
    private void BindEvents() {

        //返回
        binding.ReturnToPswdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击发送验证码
        binding.getVerifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtils.isFastClick(0)) {// 连续快速点击则不处理
                    return;
                }

                if (binding.mobileet.getText().toString().isEmpty()) {
                    showMsg("手机号不能为空");
                    return;
                }
                if (!RegexUtils.IsMobile(binding.mobileet.getText().toString())) {
                    showMsg("手机号格式错误");
                    return;
                }

                // The countdown in binding.tv starts before the server answers, and the failure
                // branch below undoes it.
                downTimerUtils = new CountDownTimerUtils(binding.tv , 60000, 1000,false);
                downTimerUtils.start();
                loginViewModel.getVerifyCode(binding.mobileet.getText().toString(),0,1,"");
                // Any code other than "0" counts as failure: the countdown is cancelled, its
                // onFinish is run at once, and the server message is shown. A "0" reply leaves the
                // countdown running.
                loginViewModel.getVerifyCodeLiveData.observe(VerifyCodeLoginActivity.this,new Observer<BaseServerResponse<CommonResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                        if (!commonResponseBaseServerResponse.getCode().equals("0")) {
                            downTimerUtils.cancel();
                            downTimerUtils.onFinish();
                            showMsg(commonResponseBaseServerResponse.getMessage());
                        }
                    }
                });



            }
        });

        //验证码登录 点击
        binding.submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonClickUtils.isFastClick(0)) {
                    return;
                }
                // Only the number format and the agreement box are checked here. An empty code is
                // blocked by the polling loop, which keeps this button disabled while either field
                // is empty.
                if (!RegexUtils.IsMobile(binding.mobileet.getText().toString())) {
                    showMsg("手机号格式错误");
                    return;
                }
                if (!binding.checkBox.isChecked()) {
                    showMsg("请阅读并同意用户隐私政策");
                    return;
                }

                loginViewModel.login(binding.mobileet.getText().toString(),"",binding.verifycodeet.getText().toString());
                loginViewModel.loginLiveData.observe(VerifyCodeLoginActivity.this,new Observer<BaseServerResponse<LoginResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<LoginResponse> loginResponse) {
                        // Only a non-null reply with code "0" does anything: it shows a success
                        // toast and moves to HomeActivity through jumpActivityFinish. Any other
                        // reply gets no message here.
                        if (loginResponse != null) {
                            if (loginResponse.getCode().equals("0")) {
                                showMsg("登录成功");
                                //跳转到主页
                                jumpActivityFinish(HomeActivity.class);
                            }
                        }
                    }
                });

            }
        });

        //用户协议 点击
        binding.useragreenment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看用户协议
                Intent USERAGREEMENTActivity_intent=new Intent(mContext,UserAgreementActivity.class);
                startActivity(USERAGREEMENTActivity_intent);
            }
        });

    }

    private void getPolling(){
        mrunnable=new Runnable() {
            @Override
            public void run() {
                // The runnable re-posts itself first, so the loop keeps going on both paths, the
                // early return included, until onDestroy removes it. Example: clearing the code
                // field disables the button and switches it to the dark background within about
                // 100 ms.
                mHandler.postDelayed(this,100);
                if(binding.mobileet.getText().toString().isEmpty() || binding.verifycodeet.getText().toString().isEmpty()){
                    binding.submitbutton.setEnabled(false);
                    binding.submitbutton.setBackground(mContext.getDrawable(R.drawable.button_round_corners_darkbg_22px));
                    return;
                }
                binding.submitbutton.setEnabled(true);
                binding.submitbutton.setBackground(mContext.getDrawable(R.drawable.login_bg_light));
            }
        };
        mHandler.postDelayed(mrunnable, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mrunnable); // 关闭定时器处理
    }

}
