/*
 * Entry point for password or mobile login against one configured server. Init stores the address,
 * product code and Context, and fills AndroidDeviceInfo. Each login method builds a body through
 * UserJsonBuilding and posts it to address plus FunCodeList.LOGIN via HttpUtil, then parses the
 * reply into LoginResult in the callback. On server code "0" the returned UserData becomes the
 * current user, with the entered password attached. Every other outcome reaches the caller as -1
 * with a message.
 */
package com.mirovia.login;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/// sdk入口
public class LoginUtil
{
    public static final LoginUtil INSTANCE = new LoginUtil();
    /**
     * Static, and empty until Init runs. Without Init the URL is just "QB121001".
     */
    public static String m_LoginAddress = "";
    public static String m_LoginProdCode = "SL1";
    private static String m_SingleUserInfo = "";
    private static String m_SingleUserData = "";
    /**
     * Static, written before posting and read back inside the callback rather than captured, so
     * the most recent login call's value is what gets attached.
     */
    private static String m_UserPassword = "";
    private String LoginByMobile = "";
    private String LoginByPassword_loginId = "";
    private String LoginByPassword_userAutoLoginState = "";
    private String LoginByPassword_userPsdState = "";
    private Context mContext;
    /**
     * Starts as an empty UserData, so getCurrentUserData before any successful login returns that
     * object, not null.
     */
    private UserData m_UserData = new UserData();

    public  LoginUtil(){}

    public void Init( String loginAddress, String prodcode, Context context )
    {
        m_LoginAddress = loginAddress;
        m_LoginProdCode = prodcode;
        mContext = context;

        AndroidDeviceInfo.INSTANCE.init( context );
    }

    public void LoginByPassword( String userName, String userPwd, LoginCallBack pLoginResultCallBack )
    {
        LoginByPassword_loginId = userName;
        m_UserPassword = userPwd;
        String loginViaPasswordBody = UserJsonBuilding.INSTANCE.BuildLoginByPasswordJson(
                userName, userPwd, FunCodeList.LOGIN, m_LoginProdCode );
        // An address ending in "A/" gives "A/QB121001"; the address must supply any trailing
        // separator itself.
        String url = m_LoginAddress + FunCodeList.LOGIN;
        HttpUtil.INSTANCE.postSynHttps( url, loginViaPasswordBody, new HttpsCallBack()
        {
            @Override
            public void GetResult( int code, String message )
            {
                if ( code == 0 )
                {
                    String userReturnData = message;
                    LoginResult resultData = JSONObject.parseObject( userReturnData, LoginResult.class );
                    // The transport code is an int, but the server's own code is compared as the
                    // string "0".
                    if ( resultData.code.equals( "0" ) )
                    {
                        m_UserData = resultData.data;
                        // The password is set on whatever object the server returned, overwriting
                        // any password field it carried.
                        m_UserData.password = m_UserPassword;
                        pLoginResultCallBack.LoginResultCallBack( 0, "success" );
                    }
                    else
                    {
                        pLoginResultCallBack.LoginResultCallBack( -1, resultData.message );
                    }
                }
                else
                {
                    pLoginResultCallBack.LoginResultCallBack( -1, message );
                }
            }
        } );
    }

    /**
     * Shares the LOGIN function code and callback handling with LoginByPassword. Only the body
     * builder differs, and userPwd goes to it unchanged.
     */
    public void LoginByMobile( String userName, String userPwd, LoginCallBack pLoginResultCallBack )
    {
        LoginByMobile = userName;
        m_UserPassword = userPwd;
        String loginViaPhoneBody = UserJsonBuilding.INSTANCE.BuildLoginByMobileJson(
                LoginByMobile, userPwd, FunCodeList.LOGIN, m_LoginProdCode );
        String url = m_LoginAddress + FunCodeList.LOGIN;
        HttpUtil.INSTANCE.postSynHttps( url, loginViaPhoneBody, new HttpsCallBack()
        {
            @Override
            public void GetResult( int code, String message )
            {
                if ( code == 0 )
                {
                    String userReturnData = message;
                    LoginResult resultData = JSONObject.parseObject( userReturnData, LoginResult.class );
                    if ( resultData.code.equals( "0" ) )
                    {
                        m_UserData = resultData.data;
                        m_UserData.password = m_UserPassword;
                        pLoginResultCallBack.LoginResultCallBack( 0, "success" );
                    }
                    else
                    {
                        pLoginResultCallBack.LoginResultCallBack( -1, resultData.message );
                    }
                }
                else
                {
                    pLoginResultCallBack.LoginResultCallBack( -1, message );
                }
            }
        } );
    }

    public UserData getCurrentUserData()
    {
        return m_UserData;
    }

    public void setCurrentUserData( UserData userData )
    {
        // Stores the reference as given; later changes by the caller show through
        // getCurrentUserData.
        m_UserData = userData;
    }
}
