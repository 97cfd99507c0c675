/*
 * Settings screen that shows the app version and sends taps to account safety, the privacy policy,
 * feedback or logout. onCreate sets the view binding and gets the BusinessViewModel before
 * BindEvents wires the listeners, so the logout handler always has a view model to call. Logout
 * goes through a confirm dialog. Its confirm handler clears the activity stack, opens login,
 * removes the saved credentials, resets the shared CONSTANT flags and pending downloads, then asks
 * the view model to quit with the current access token.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.ActivitySettingBinding;
import com.mirovia.signlanguage.databinding.DialogExitLoginBinding;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.activity.LoginPages.LoginActivity;
import com.mirovia.signlanguage.ui.activity.LoginPages.UserAgreementActivity;
import com.mirovia.signlanguage.utils.downloadUtils.DownloadManager;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;
    private BusinessViewModel businessViewModel;
    /**
     * Kept in a field so the dialog's own click handlers can dismiss it. It is replaced with a new
     * dialog each time the exit button is tapped.
     */
    private AlertDialog exitDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        businessViewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        BindEvents();
    }

    private void BindEvents() {
        // The version text is set once, when the listeners are bound.
        binding.VersionInfo.setText(BaseApplication.getPackageVersionName(context));

        binding.backBtn.setOnClickListener((v -> finish()));
        binding.AccountSafety.setOnClickListener((v -> jumpActivity(AccountSafetyActivity.class)));
        binding.privacyPolicy.setOnClickListener((v -> jumpActivity(UserAgreementActivity.class)));
        binding.feedbackBtn.setOnClickListener((v -> jumpActivity(FeedbackActivity.class)));
        binding.ExitBtn.setOnClickListener((v -> showExitDialog()));
    }

    private void showExitDialog() {
        DialogExitLoginBinding dialogExitLoginBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_exit_login, null, false);

        exitDialog = new com.mirovia.signlanguage.view.dialog.AlertDialog.Builder(this)
                .addDefaultAnimation()
                .setCancelable(true)
                .setContentView(dialogExitLoginBinding.getRoot())
                .setWidthAndHeight(ConvertUtils.dp2px(300), -2)
                .setOnClickListener(R.id.tv_confirm, v -> {
                    // Log out: return to login, drop saved credentials and reset cached state
                    exitDialog.dismiss();
                    // All activities are finished before login starts, so login is left alone on
                    // the back stack.
                    ActivityUtils.finishAllActivities();
                    jumpActivity(LoginActivity.class);
                    SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                    editor.remove("userName");
                    editor.remove("passWord");
                    // commit writes synchronously, so the credentials are gone before the rest of
                    // the logout runs.
                    editor.commit();
                    CONSTANT.IsStarInit = false;
                    CONSTANT.IsFollowInit = false;
                    CONSTANT.HasDictionaryFragment = false;
                    // downloadTasks is checked for null before it is cleared.
                    if (DownloadManager.downloadTasks != null) DownloadManager.downloadTasks.clear();
                    businessViewModel.Quit(UserInfoBean.getInstance().getAccessToken());
                })
                .setOnClickListener(R.id.tv_close, v -> {
                    // Closing only hides the dialog; no login state changes.
                    exitDialog.dismiss();
                })
                .create();
        exitDialog.show();
    }
}
