/*
 * Sends login, verification-code, registration and password-reset requests and hands each server
 * reply back through a SingleLiveEvent that belongs to that operation. Each method wraps its
 * arguments in an InputBaseBean with a function code and a product code. It serializes the bean
 * with Gson into a JSON request body and subscribes through NetworkApi with a BaseObserver. The
 * method returns its event at once, and the value arrives later when the observer's callback runs.
 * A successful login also replaces the shared UserInfoBean and starts per-user data management
 * keyed by the stored mobile number.
 */
package com.mirovia.signlanguage.repository;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.api.LoginApiService;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.inputBeans.InputBaseBean;
import com.mirovia.signlanguage.inputBeans.inputLoginBeans.InputGetVerifyCodeBean;
import com.mirovia.signlanguage.inputBeans.inputLoginBeans.InputLoginBean;
import com.mirovia.signlanguage.inputBeans.inputLoginBeans.InputRegisterOrSetPswdBean;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.model.loginmodels.LoginResponse;
import com.mirovia.signlanguage.network.BaseObserver;
import com.mirovia.signlanguage.network.NetworkApi;
import com.mirovia.signlanguage.viewmodels.SingleLiveEvent;
import com.mirovia.uidata.ProjectDataManagement;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginRepository {
    /**
     * One event per operation, created once and returned by every call, so repeated calls hand out
     * the same object and each new reply replaces the previous value.
     */
    private final SingleLiveEvent<BaseServerResponse<LoginResponse>> loginData = new SingleLiveEvent<>();
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> getVerifyCodeData = new SingleLiveEvent<>();
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> registerData = new SingleLiveEvent<>();
    private final SingleLiveEvent<BaseServerResponse<CommonResponse>> resetPasswordData = new SingleLiveEvent<>();

    /**
     * pswd must not be null because equals is called on it. An empty pswd switches the request to
     * verification-code login.
     */
    public SingleLiveEvent<BaseServerResponse<LoginResponse>> login(String mobile, String pswd, String authCode) {
        InputBaseBean<InputLoginBean> baseBean = new InputBaseBean<>();
        baseBean.setFunCode("QB121001");
        baseBean.setProdCode("SL2");
        InputLoginBean body = new InputLoginBean();
        // Only one credential is set. With pswd "" and authCode "1234", only authCode is sent.
        // With pswd "abc", authCode is ignored.
        if (pswd.equals("")) {
            body.setAuthCode(authCode);
        } else {
            body.setPassword(pswd);
        }
        body.setMobile(mobile);
        baseBean.setArgs(body);
        // FormBody.create resolves to RequestBody's static create, so the body is the raw JSON
        // text with this media type, not form-encoded fields.
        RequestBody bodyRequest = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        // The request is subscribed here, so the event returned below is still empty when the
        // caller first receives it.
        NetworkApi.createService(LoginApiService.class, 0).login(bodyRequest).compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<LoginResponse>>() {
            @Override
            public void onSuccess(BaseServerResponse<LoginResponse> loginResponse) {
                // Code "0" marks success. getCode must not be null.
                if (loginResponse.getCode().equals("0")) {
                    // setValue notifies active observers before the user singleton below is
                    // updated, so they see the reply before UserInfoBean holds the new data.
                    loginData.setValue(loginResponse);
                    // The round trip through fastjson turns the generic data object into a
                    // UserInfoBean by matching its JSON fields.
                    UserInfoBean info = JSON.parseObject(JSON.toJSONString(loginResponse.getData()), new TypeReference<UserInfoBean>() {
                    });
                    // The parsed info is copied into the shared singleton, whose mobile number
                    // then keys ProjectDataManagement's initialization.
                    UserInfoBean.getInstance().setInstance(info);
                    //初始化用户数据管理
                    ProjectDataManagement.INSTANCE.init(BaseApplication.context,UserInfoBean.getInstance().getMobile());
                } else {
                    // Rejected logins are still delivered, so observers get the server's code and
                    // message, and a toast shows that message too.
                    loginData.setValue(loginResponse);
                    Toast.makeText(BaseApplication.context, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtils.a(throwable);
                // A null value tells observers the request failed at the transport level, so they
                // must check for null before reading it.
                loginData.setValue(null);
                Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }));
        return loginData;
    }

    /**
     * Only this request carries a token. Every reply is delivered unchanged whatever its code, so
     * the caller must check getCode itself.
     */
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> getVerifyCode(String mobile, int userId, int useCase, String token) {
        InputBaseBean<InputGetVerifyCodeBean> baseBean = new InputBaseBean<>();
        baseBean.setFunCode("QB121003");
        baseBean.setProdCode("SL2");
        baseBean.setToken(token);
        InputGetVerifyCodeBean body = new InputGetVerifyCodeBean();
        body.setMobile(mobile);
        body.setUseCase(useCase);
        body.setUserId(userId);
        baseBean.setArgs(body);
        RequestBody bodyRequest = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        NetworkApi.createService(LoginApiService.class, 0).getVerifyCode(bodyRequest).compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
            @Override
            public void onSuccess(BaseServerResponse<CommonResponse> commonResponse) {
                getVerifyCodeData.setValue(commonResponse);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure only a toast is shown and the event gets no new value.
                Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }));
        return getVerifyCodeData;
    }

    /**
     * Only code "0" reaches registerData. Other codes only show the server message, so observers
     * of this event see successful replies alone.
     */
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> register(String mobile, String pswd, String authCode) {
        InputBaseBean<InputRegisterOrSetPswdBean> baseBean = new InputBaseBean<>();
        baseBean.setFunCode("QB121000");
        baseBean.setProdCode("SL2");
        InputRegisterOrSetPswdBean body = new InputRegisterOrSetPswdBean();
        body.setMobile(mobile);
        body.setPassword(pswd);
        body.setCode(authCode);
        baseBean.setArgs(body);
        RequestBody bodyRequest = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        NetworkApi.createService(LoginApiService.class, 0).register(bodyRequest).compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
            @Override
            public void onSuccess(BaseServerResponse<CommonResponse> commonResponse) {
                if (commonResponse.getCode().equals("0")) {
                    registerData.setValue(commonResponse);
                } else {
                    Toast.makeText(BaseApplication.context, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }));
        return registerData;
    }

    /**
     * Same flow as register, using a different function code but the same argument bean.
     */
    public SingleLiveEvent<BaseServerResponse<CommonResponse>> resetPassword(String mobile, String pswd, String authCode) {
        InputBaseBean<InputRegisterOrSetPswdBean> baseBean = new InputBaseBean<>();
        baseBean.setFunCode("QB121004");
        baseBean.setProdCode("SL2");
        InputRegisterOrSetPswdBean body = new InputRegisterOrSetPswdBean();
        body.setMobile(mobile);
        body.setPassword(pswd);
        body.setCode(authCode);
        baseBean.setArgs(body);
        RequestBody bodyRequest = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(baseBean));
        NetworkApi.createService(LoginApiService.class, 0).resetPassword(bodyRequest).compose(NetworkApi.applySchedulers(new BaseObserver<BaseServerResponse<CommonResponse>>() {
            @Override
            public void onSuccess(BaseServerResponse<CommonResponse> commonResponse) {
                if (commonResponse.getCode().equals("0")) {
                    resetPasswordData.setValue(commonResponse);
                } else {
                    Toast.makeText(BaseApplication.context, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Toast.makeText(BaseApplication.context, "请检查网络设置", Toast.LENGTH_SHORT).show();
            }
        }));
        return resetPasswordData;
    }
}
