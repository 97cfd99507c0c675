/*
 * Runs the password login screen. onCreate starts a 100 ms polling loop that enables the submit
 * button only while both the username and password fields hold text. It then wires the click
 * handlers and, on a first install, shows a privacy dialog that cannot be cancelled. Confirming
 * the dialog records the install flag and ticks the agreement checkbox, which submit requires
 * along with a valid phone number and password format. On a reply with code "0", the entered
 * credentials are written to the userInfo preferences, which SplashActivity reads back for
 * automatic login, and the screen moves to HomeActivity.
 */
package com.mirovia.signlanguage.ui.activity.LoginPages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ConvertUtils;
import com.mirovia.serveraddress.BackendAddress;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.databinding.ActivityLoginBinding;
import com.mirovia.signlanguage.databinding.DialogUserPrivacyBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.loginmodels.LoginResponse;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.activity.BusinessPages.HomeActivity;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.utils.RegexUtils;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.signlanguage.viewmodels.LoginViewModel;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    /**
     * Assigned by showUserPrivacyDialog; onCreate looks up a view in it straight after that call,
     * so the call must come first.
     */
    private AlertDialog userPrivacyDialog = null;
    /**
     * True while the password is shown as plain text; false matches the masked state the field
     * starts in.
     */
    boolean isOpenEye = false;
    private SharedPreferences isFirstInstall;
    private SharedPreferences userInfo;
    private LoginViewModel loginViewModel;
    private Context mContext;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the polling
     * runnable runs on the UI thread and can touch views.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = getApplicationContext();
        // Polling starts before userInfo and loginViewModel are assigned, which works because the
        // runnable only uses binding and mContext and first runs 100 ms later.
        getPolling();
        BindEvents();
        userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        isFirstInstall = getSharedPreferences("isFirstInstall", MODE_PRIVATE);
        // The default false means a missing key, as on a fresh install or after app data is
        // cleared, shows the dialog.
        if (!isFirstInstall.getBoolean("isInstalled", false)) {
            showUserPrivacyDialog();
            // The dialog is already shown here, so the agreement TextView can be fetched by id
            // from its content.
            TextView textViewPrivacyProtocol = userPrivacyDialog.getView(R.id.tv_modify_Introduction);
            // Html.fromHtml turns the two anchor tags into link spans; both pages are served from
            // the host that BackendAddress.host returns.
            textViewPrivacyProtocol.setText(Html.fromHtml("进入应用前，您需先阅读并同意《<a href='http://" + BackendAddress.host(this) + ":8888/agreement/UserRegProtocal-2.2.html'>用户服务协议</a>》及《<a href='http://" + BackendAddress.host(this) + ":8888/agreement/UserRegProtocal.htm'>隐私政策</a>》，否则将会退出应用"));
            //可点击的链接对应的TextView一定要加上这个方法，否则不能跳转
            textViewPrivacyProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void showUserPrivacyDialog() {
        // This local binding shadows the activity's field, which is why the confirm handler writes
        // this.binding to reach the login layout.
        DialogUserPrivacyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(LoginActivity.this), R.layout.dialog_user_privacy, null, false);
        // Not cancelable, so back or an outside touch cannot dismiss it; the user must press
        // confirm or close.
        userPrivacyDialog = new AlertDialog.Builder(this).addDefaultAnimation()
                .setCancelable(false)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnClickListener(R.id.tv_confirm, v -> {
                    userPrivacyDialog.dismiss();
                    SharedPreferences.Editor edit = isFirstInstall.edit();
                    edit.putBoolean("isInstalled", true);
                    // commit writes synchronously, so the flag is stored before the dialog's
                    // effects continue, and the dialog is not shown again on later launches.
                    edit.commit();
                    // Ticking the activity's checkbox satisfies the third check in the submit
                    // handler.
                    this.binding.checkBox.setChecked(true);
                })
                .setOnClickListener(R.id.tv_close, v -> {
                    // Ends the process without writing the install flag, so the dialog appears
                    // again on the next launch.
                    System.exit(1);
                })
                .create();
        userPrivacyDialog.show();
    }

    private void BindEvents() {
        binding.eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isOpenEye and swaps the transformation method, so the eye icon's
                // selected state always matches whether the text is visible.
                if (!isOpenEye) {
                    binding.eye.setSelected(true);
                    isOpenEye = true;
                    //设置EditText的显示和隐藏
                    binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.eye.setSelected(false);
                    isOpenEye = false;
                    binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is dropped when ButtonClickUtils reports it as a repeat.
                if (ButtonClickUtils.isFastClick(0)) {
                    return;
                }
                // Checks run in order: phone format, then password length and characters, then the
                // checkbox. The first one that fails shows its message, and login is sent only
                // when all pass.
                if (!RegexUtils.IsMobile(binding.username.getText().toString())) {
                    showMsg("手机号格式错误");
                } else if (!RegexUtils.IsPasswLength(binding.password.getText().toString())) {
                    showMsg("密码长度应限制在8~64位，且由数字、字母、下划线组成");
                } else if (!binding.checkBox.isChecked()) {
                    showMsg("请阅读并同意用户隐私政策");
                } else {
                    // The third argument is always an empty string from this screen.
                    loginViewModel.login(binding.username.getText().toString(), binding.password.getText().toString(), "");
                    // The reply arrives asynchronously through loginLiveData. A null reply or a
                    // code other than "0" does nothing, so the user stays on this screen.
                    loginViewModel.loginLiveData.observe(LoginActivity.this, new Observer<BaseServerResponse<LoginResponse>>() {
                        @Override
                        public void onChanged(BaseServerResponse<LoginResponse> loginResponse) {
                            if (loginResponse != null) {
                                if (loginResponse.getCode().equals("0")) {
                                    showMsg("登录成功");
                                    SharedPreferences.Editor editor = userInfo.edit();
                                    editor.putString("userName", binding.username.getText().toString());
                                    // Saved under the keys "userName" and "passWord", which
                                    // SplashActivity.checkIsLogin reads to log in again on the
                                    // next start.
                                    editor.putString("passWord", binding.password.getText().toString());
                                    editor.commit();
                                    jumpActivityFinish(HomeActivity.class);
                                }
                            }
                        }
                    });
                }
            }
        });

        // The remaining handlers only open other LoginPages screens through jumpActivity, with no
        // validation.
        binding.verfycodeloginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(VerifyCodeLoginActivity.class);
            }
        });

        binding.useragreenment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(UserAgreementActivity.class);
            }
        });

        binding.regiestnowbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(RegisterActivity.class);
            }
        });

        binding.forgetpswdbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpActivity(ForgetPasswordActivity.class);
            }
        });
    }


    /**
     * Sets up the loop that keeps the submit button's enabled state and background in step with
     * the two input fields.
     */
    private void getPolling() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself before doing its check, so the 100 ms cycle
                // continues on either branch until onDestroy removes it.
                mHandler.postDelayed(this, 100);
                // isEmpty counts any character, including spaces, as input. For example, a filled
                // username with an empty password disables the button and applies the dark
                // background.
                if (!binding.username.getText().toString().isEmpty() && !binding.password.getText().toString().isEmpty()) {
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setBackground(mContext.getDrawable(R.drawable.login_bg_light));
                } else {
                    binding.submitButton.setEnabled(false);
                    binding.submitButton.setBackground(mContext.getDrawable(R.drawable.button_round_corners_darkbg_22px));
                }
            }
        };

        // The first run happens 100 ms after onCreate.
        mHandler.postDelayed(runnable, 100);//每100毫秒执行一次runnable.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 删除回调
        mHandler.removeCallbacks(runnable);
    }
}
