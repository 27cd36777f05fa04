/*
 * Stores the environment settings that the other actions read from CertKeyStore: the domain under
 * DOMAIN_KEY and the release flag under RELEASE_KEY. Calling it first sets the domain used by the
 * save, read and P10 actions and the flag passed to enrollCertificate.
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

//设置环境配置
public class ActionSetEnvConfiguration implements IJsExtFuncApi {
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "setEnvConfiguration";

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
        // An empty or absent domain stores "", which overwrites any previous domain instead of
        // leaving it unchanged.
        String domain = jsonObjectParam.optString("domain");
        if (!TextUtils.isEmpty(domain))
            CertKeyStore.getInstance(context).putString(StoreKeys.DOMAIN_KEY, domain);
        else
            CertKeyStore.getInstance(context).putString(StoreKeys.DOMAIN_KEY, "");

        // release defaults to "1". Only exactly "1" stores true, so "0" or "true" both store
        // false, while omitting it stores true.
        String release = jsonObjectParam.optString("release");
        if (TextUtils.isEmpty(release)) {
            release = "1";
        }
        if (release.equals("1"))
            CertKeyStore.getInstance(context).putBoolean(StoreKeys.RELEASE_KEY, true);
        else
            CertKeyStore.getInstance(context).putBoolean(StoreKeys.RELEASE_KEY, false);

        // There is no failure path: both settings are always written and success is always
        // reported.
        mParam.put("code", "0");
        mParam.put("msg", "环境设置成功");
        callback.onSuccess(mParam);
    }
}
