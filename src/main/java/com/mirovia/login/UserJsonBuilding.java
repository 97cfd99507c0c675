/*
 * Serializes login and token-refresh requests into JSON strings that share one envelope of
 * funCode, prodCode, token and an args object. The two login builders fill args with the
 * credential plus device fields read from AndroidDeviceInfo.INSTANCE, so that object should be
 * filled in before they are called. The refresh builder puts the refresh token in the envelope and
 * leaves args empty. On a JSONException the trace is printed and the partly filled object is still
 * returned as a string.
 */
package com.mirovia.login;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJsonBuilding {
    /**
     * Each method builds new JSONObjects per call, so this one shared instance carries no request
     * state between callers.
     */
    public static final UserJsonBuilding INSTANCE = new UserJsonBuilding();

    private Context mcontext;

    public String BuildLoginByPasswordJson(String UserName, String Password, String FunCode, String ProdCode) {
        JSONObject jb = new JSONObject();
        JSONObject jbtemp = new JSONObject();
        try {
            jb.put("funCode", FunCode);
            jb.put("prodCode", ProdCode);
            jb.put("token", "");
            // The UserName argument is sent under loginId here, while the mobile builder sends the
            // same argument under mobile.
            jbtemp.put("loginId", UserName);
            jbtemp.put("password", Password);
            jbtemp.put("deviceName", AndroidDeviceInfo.INSTANCE.deviceName);
            jbtemp.put("deviceMac", AndroidDeviceInfo.INSTANCE.deviceMac);
            jbtemp.put("model", AndroidDeviceInfo.INSTANCE.model);
            jbtemp.put("OSversion", AndroidDeviceInfo.INSTANCE.OSversion);
            jbtemp.put("sysVersion", AndroidDeviceInfo.INSTANCE.sysVersion);
            jbtemp.put("ip", AndroidDeviceInfo.INSTANCE.ip);
            jbtemp.put("androidId", AndroidDeviceInfo.INSTANCE.androidId);
            jbtemp.put("uuid", AndroidDeviceInfo.INSTANCE.uuid);
            jb.put("args", jbtemp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jb.toString();
    }

    public String BuildLoginByMobileJson(String UserName, String Password, String FunCode, String ProdCode) {
        JSONObject jb = new JSONObject();
        JSONObject jbtemp = new JSONObject();
        try {
            jb.put("funCode", FunCode);
            jb.put("prodCode", ProdCode);
            jb.put("token", "");
            // Apart from this key, the body matches the password login exactly, including every
            // device field.
            jbtemp.put("mobile", UserName);
            jbtemp.put("password", Password);
            jbtemp.put("deviceName", AndroidDeviceInfo.INSTANCE.deviceName);
            jbtemp.put("deviceMac", AndroidDeviceInfo.INSTANCE.deviceMac);
            jbtemp.put("model", AndroidDeviceInfo.INSTANCE.model);
            jbtemp.put("OSversion", AndroidDeviceInfo.INSTANCE.OSversion);
            jbtemp.put("sysVersion", AndroidDeviceInfo.INSTANCE.sysVersion);
            jbtemp.put("ip", AndroidDeviceInfo.INSTANCE.ip);
            jbtemp.put("androidId", AndroidDeviceInfo.INSTANCE.androidId);
            jbtemp.put("uuid", AndroidDeviceInfo.INSTANCE.uuid);
            jb.put("args", jbtemp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jb.toString();
    }

    public String BuildRefreshUserTokenJson(String RefreshToken, String FunCode, String ProdCode) {
        JSONObject jb = new JSONObject();
        JSONObject jbtemp = new JSONObject();
        try {
            jb.put("funCode", FunCode);
            jb.put("prodCode", ProdCode);
            // Unlike the login builders, the token travels in the envelope rather than in args,
            // and args is serialized as an empty object {}.
            jb.put("token", RefreshToken);
            jb.put("args", jbtemp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jb.toString();
    }


}
