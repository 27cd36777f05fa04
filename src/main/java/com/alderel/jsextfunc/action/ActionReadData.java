/*
 * Returns the data stored for the configured domain to the JS caller. A non-empty key is required
 * before the read. The value goes back to the caller as a plain string in data.
 */
package com.alderel.jsextfunc.action;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.alderel.jsextfunc.register.JsExfFuncAutoServiceRegister;
import com.tencent.wwl.jsfunext.api.IJsExtFuncApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CertKeyStore;
import unnamed.JsExtCallback;
import unnamed.ParamParser;
import unnamed.StoreKeys;

//读取数据
public class ActionReadData implements IJsExtFuncApi {
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "readData";

    @Override
    public @NonNull
    String funcName() {
        return funcName;
    }

    @Override
    public void run(@NonNull Context context, @NonNull Map<String, Object> param, @NonNull JsExtCallback callback) {
        HashMap<String, Object> mParam = new HashMap<>();
        LinkedTreeMap paramMap = (LinkedTreeMap) param.get("params");
        JSONObject jsonObjectParam = ParamParser.toJsonObject(paramMap);
        // An empty or absent key fails the request before the store is touched.
        String key = jsonObjectParam.optString("key");
        if (TextUtils.isEmpty(key)) {
            //key为空
            mParam.put("code", "-1");
            mParam.put("msg", "key为空");
            callback.onFailure(mParam);
            return;
        }
        String domain = CertKeyStore.getInstance(context).getString(StoreKeys.DOMAIN_KEY);
        // The lookup uses the domain set by setEnvConfiguration, the same domain that
        // ActionSaveData writes under.
        String userInfo = CertKeyStore.getInstance(context).readData(domain);
        mParam.put("code", "0");
        mParam.put("msg", "数据读取成功");
        // Unlike the other actions, data here is a String rather than a JSONObject, and success is
        // reported even if readData returns null.
        mParam.put("data", userInfo);
        callback.onSuccess(mParam);
    }
}
