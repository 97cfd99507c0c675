/*
 * Forwards login, verification-code, registration and password-reset requests to one
 * LoginRepository and stores each returned object in a matching public field, replaced on every
 * call, so callers observe the field only after invoking its method.
 */
package com.mirovia.signlanguage.viewmodels;

import androidx.lifecycle.ViewModel;

import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.model.loginmodels.LoginResponse;
import com.mirovia.signlanguage.repository.LoginRepository;

public class LoginViewModel extends ViewModel {
    public SingleLiveEvent<BaseServerResponse<LoginResponse>> loginLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> getVerifyCodeLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> registerLiveData;
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> resetPasswordLiveData;

    private LoginRepository loginRepository = new LoginRepository();

    public void login(String userName, String password,String authCode) {
        loginLiveData = loginRepository.login(userName, password,authCode);
    }

    /**
     * type, scene and authCode are forwarded unchecked; only this request and login take an
     * authCode.
     */
    public void getVerifyCode(String phoneNumber, int type, int scene,  String authCode) {
        getVerifyCodeLiveData = loginRepository.getVerifyCode(phoneNumber, type, scene,authCode);
    }

    /**
     * register and resetPassword share the same three-string shape, so argument order is the only
     * guard against mixing up password and code.
     */
    public void register(String shortMailbox, String password, String verifyCode) {
        registerLiveData = loginRepository.register(shortMailbox, password, verifyCode);
    }
    public void resetPassword(String shortMailbox, String newPassword, String verifyCode) {
        resetPasswordLiveData = loginRepository.resetPassword(shortMailbox, newPassword, verifyCode);
    }
}
