/*
 * Holds a logged-in user's profile and tokens, and can renew its own token pair. RefreshUserToken
 * builds a request from the stored refreshToken through UserJsonBuilding. It posts that request to
 * LoginUtil.m_LoginAddress with the REFRESH_TOKEN code appended. On a "0" response code it
 * overwrites both refreshToken and accessToken before reporting back. The caller's LoginCallBack
 * gets 0 on success and -1 on any failure, along with the server message or a fixed text.
 */
package com.mirovia.login;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class UserData {
    public String accessToken;//通讯token
    public String refreshToken;//刷新Token
    public int userId;
    public String userName;
    public String nickName;
    public String password;
    public int gender;
    public String status;//状态
    public String headThumb;
    public String birthday;
    public String mobile;
    public String telephone;
    public String email;
    public String Company;

    public int isAuthenticated;//是否已认证
    public int isMoblieVerified;//手机已验证

    public int isEmailVerified;//邮箱已验证
    public int isValidDevice;//是否有效设备
    public int isASREnabled;//可使用点讯宝

    public long asrRemainingTime;//剩余点讯宝时间
    public String legalName;
    public String idCard;

    List<member> memberLevel;

    /**
     * refreshToken must already be set, because it is sent as the request's token. loginCallBack
     * may be null, in which case a successful result only updates the fields.
     */
    public void RefreshUserToken(final LoginCallBack loginCallBack){
        String requestjson = UserJsonBuilding.INSTANCE.BuildRefreshUserTokenJson(this.refreshToken, FunCodeList.REFRESH_TOKEN, LoginUtil.m_LoginProdCode);
        System.out.println("mmmmmmmmmmmmmmmmmm::::::"+ LoginUtil.m_LoginAddress);
        HttpUtil.INSTANCE.postSynHttps(LoginUtil.m_LoginAddress + FunCodeList.REFRESH_TOKEN, requestjson, new HttpsCallBack() {
            @Override
            public void GetResult(int flag, String result) {
                // A flag of 0 means the HTTP call succeeded; any other flag skips parsing and
                // reports -1 with a fixed text.
                if(flag == 0){
                    LoginResult loginResult = JSONObject.parseObject(result,LoginResult.class);
                    // The response code is compared as a string, so only "0" counts as success;
                    // any other code passes the server's message to the callback.
                    if(loginResult.code.equals("0")){
                        // Both tokens are replaced before the callback runs, so code reacting to
                        // success already sees the new accessToken.
                        refreshToken=loginResult.data.refreshToken;
                        accessToken = loginResult.data.accessToken;
                        System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhh::::::");
                        if(loginCallBack != null){
                            loginCallBack.LoginResultCallBack(0,"刷新成功");
                        }
                    }
                    else{
                        if(loginCallBack != null){
                            loginCallBack.LoginResultCallBack(-1,loginResult.message);
                        }
                    }
                }
                else if(loginCallBack != null){
                    loginCallBack.LoginResultCallBack(-1,"刷新失败");
                }
            }
        });
    }

    private void RefreshUserTokenCallBack(String result){

    }
}
