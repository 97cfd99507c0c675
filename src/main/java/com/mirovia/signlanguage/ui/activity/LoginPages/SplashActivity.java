/*
 * Shows the splash screen, initialises SignLangUtil and SignTimeUtil with the application context,
 * and runs a 5-second countdown on downCountTv. The user leaves either by tapping the countdown
 * view or when a task posted for 5200 ms fires; isClicked stops that task from repeating the check
 * after a tap. checkIsLogin reads the credentials that LoginActivity saved. With a stored username
 * it logs in again and opens HomeActivity on code "0"; in every other case it opens LoginActivity.
 */
package com.mirovia.signlanguage.ui.activity.LoginPages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.databinding.ActivitySplashBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.loginmodels.LoginResponse;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.HomeActivity;
import com.mirovia.signlanguage.utils.CountDownTimerUtils;
import com.mirovia.signlanguage.viewmodels.LoginViewModel;
import com.mirovia.signtime.SignTimeUtil;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    private CountDownTimerUtils downTimerUtils;
    private SharedPreferences userInfo;
    private LoginViewModel viewModel;
    /**
     * All delayed work is posted here so onDestroy can clear it in one call and the check never
     * runs after the activity is gone.
     */
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        SignLangUtil.INSTANCE.init(BaseApplication.context);
        SignTimeUtil.INSTANCE.init(BaseApplication.context, "");

        // 5000 ms with a 1000 ms tick, so five ticks.
        downTimerUtils = new CountDownTimerUtils(binding.downCountTv, 5000, 1000, true);
        downTimerUtils.start();

        binding.downCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the view blocks a second tap from starting another check.
                binding.downCountTv.setEnabled(false);
                checkIsLogin();
                isClicked = true;
            }
        });

        // Fires 200 ms after the 5000 ms countdown ends, unless a tap has already started the
        // check.
        splashHandler.postDelayed(()->{
            if (isClicked) {
                return;
            } else {
                checkIsLogin();
            }
        }, 5200);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Set only by the tap handler; both the tap and the delayed task run on the main thread, so
     * the task sees the flag.
     */
    private boolean isClicked = false;
    private void checkIsLogin() {
        {
            userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
            String username = userInfo.getString("userName", "");
            String password = userInfo.getString("passWord", "");
            // The default "" means nothing was saved, so there is no login attempt and the app
            // goes straight to the login screen.
            if (!username.equals("")) {
                viewModel.login(username, password, "");
                viewModel.loginLiveData.observe(context, new Observer<BaseServerResponse<LoginResponse>>() {
                    @Override
                    public void onChanged(BaseServerResponse<LoginResponse> loginResponse) {
                        // A null reply and any code other than "0" both lead to LoginActivity.
                        if (loginResponse == null) {
                            jumpActivityFinish(LoginActivity.class);
                        } else if (loginResponse.getCode().equals("0")) {
                            jumpActivityFinish(HomeActivity.class);
                            LogUtils.a("Action Intent");
                        } else {
                            jumpActivityFinish(LoginActivity.class);
                        }
                    }
                });
            } else {
                jumpActivityFinish(LoginActivity.class);
            }
        }
    }
}
