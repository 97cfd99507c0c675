/*
 * Keeps the addresses of other services as reported by the user service. Init() must run first to
 * set the base address and product code. RequireServiceConfig() posts the QB121009 request, copies
 * each cfgKey/cfgValue pair from the answer into a map and reports the outcome, and
 * GetServicAddress() reads that map by enum name. The map is locked both while it is filled and
 * while it is read, so a lookup never sees it half updated.
 */
package com.mirovia.serveraddress;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirovia.Https.HttpsCallBack;
import com.mirovia.nlp.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the user service for the addresses of the other services (QB121009) and keeps them by
 * cfgKey.
 */
public class ServiceAddressUtil {
    public static final ServiceAddressUtil INSTANCE = new ServiceAddressUtil();
    private static final String FUN_CODE = "QB121009";

    private String mServiceAddress = "";
    private String mProdCode = "";
    private final Map<String, String> mAddresses = new HashMap<>();

    public void Init(String serviceAddress, String prodCode) {
        mServiceAddress = serviceAddress;
        mProdCode = prodCode;
    }

    public void RequireServiceConfig(final ServiceAddressCallBack callBack) {
        JSONObject body = new JSONObject();
        body.put("funCode", FUN_CODE);
        body.put("prodCode", mProdCode);
        // The function code is appended straight to the base address, so the base must end with
        // its own separator.
        HttpUtil.INSTANCE.postAsynHttps(mServiceAddress + FUN_CODE, body.toJSONString(), new HttpsCallBack() {
            @Override
            public void GetResult(int code, String result) {
                int resultCode = -1;
                if (code == 0) {
                    try {
                        JSONObject object = JSONObject.parseObject(result);
                        // Only a string code of "0" counts as success; any other code, a transport
                        // failure or a parse error leaves resultCode at -1.
                        if ("0".equals(object.getString("code"))) {
                            JSONArray list = object.getJSONObject("data").getJSONArray("list");
                            synchronized (mAddresses) {
                                for (int i = 0; i < list.size(); i++) {
                                    JSONObject item = list.getJSONObject(i);
                                    // A later entry with the same cfgKey overwrites an earlier
                                    // one, and keys from earlier answers stay in the map.
                                    mAddresses.put(item.getString("cfgKey"), item.getString("cfgValue"));
                                }
                            }
                            resultCode = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (callBack != null) {
                    // The raw answer is passed on in both cases, so the caller can inspect a
                    // failed response.
                    callBack.getServiceAddressResult(resultCode, result);
                }
            }
        });
    }

    // 未取得时返回 ""
    public String GetServicAddress(AddressName addressName) {
        synchronized (mAddresses) {
            // The key is the enum constant's name, e.g. nlpProxyService.
            String address = mAddresses.get(addressName.toString());
            return address == null ? "" : address;
        }
    }
}
