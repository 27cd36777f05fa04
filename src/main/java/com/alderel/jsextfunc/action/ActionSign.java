/*
 * Serves the JS-facing sign call: it unwraps the caller's "params" map into a JSONObject, checks
 * four required strings, adds the domain and release flag kept in CertKeyStore, and hands
 * everything to AlderelCertHelper.signData. Each branch reports through exactly one callback with
 * a "code" of "0" or "-1" and a "msg"; only success also carries "data".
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

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CertKeyStore;
import unnamed.JsExtCallback;
import unnamed.JsExtController;
import unnamed.JsExtFuncDefaults;
import unnamed.ParamParser;
import unnamed.StoreKeys;
import unnamed.AlderelCertHelper;

public class ActionSign implements IJsExtFuncApi {

    /**
     * Captured once at class initialisation from the register's prefix, so with the default prefix
     * this is "ext_alderel_" + "sign" = "ext_alderel_sign"; later changes to prefix do not reach
     * it.
     */
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "sign";
    @Override
    public @NonNull
    String funcName() {
        return  funcName;
    }

    @Override
    public int callbackType() {
        return JsExtFuncDefaults.$default$callbackType(this);
    }

    @Override
    public void runInController(Context context, Map map, JsExtController jsExtController, JsExtCallback jsExtCallback) {
        JsExtFuncDefaults.$default$runInController(this, context, map, jsExtController, jsExtCallback);
    }

    /**
     * 证书签名接口
     * @param context 接口运行所需上下文
     * @param paramsMap 接口的入参
     * @param cb 接口的回调
     */
    @Override
    public void run(@NonNull Context context, @NonNull Map<String, Object> paramsMap,
                    @NonNull JsExtCallback cb) {
        Map<String, Object> map = new HashMap<>();
        // The cast expects the bridge to have parsed "params" into a Gson LinkedTreeMap; any other
        // value type fails here with ClassCastException.
        LinkedTreeMap linkedTreeMap = (LinkedTreeMap) paramsMap.get("params");
        JSONObject params = ParamParser.toJsonObject(linkedTreeMap);
        // optString yields "" for an absent key, so each isEmpty check treats missing and empty
        // alike. The checks run in order, so with both pin and content absent only the pin message
        // is returned.
        String pin = params.optString("pin");
        if(TextUtils.isEmpty(pin)) {
            map.put("code","-1");
            map.put("msg","证书密码为空");
            cb.onFail(map);
            return;
        }
        String content = params.optString("content");
        if(TextUtils.isEmpty(content)) {
            map.put("code","-1");
            map.put("msg","待签名原文为空");
            cb.onFail(map);
            return;
        }
        String containerId = params.optString("containerId");
        if(TextUtils.isEmpty(containerId)) {
            map.put("code","-1");
            map.put("msg","containerId为空");
            cb.onFail(map);
            return;
        }
        String algorithmType = params.optString("algorithmType");
        if(TextUtils.isEmpty(algorithmType)) {
            map.put("code","-1");
            map.put("msg","签名类型为空");
            cb.onFail(map);
            return;
        }
        boolean isWrapper = false;
        // Only the exact string "1" turns wrapping on; "true", "0" or an absent key all leave it
        // false.
        if(!TextUtils.isEmpty(params.optString("msgWrapper")) && params.optString("msgWrapper").equals("1")) {
            isWrapper = true;
        }
        // The domain and environment come from local storage, not from the caller, so the JS
        // side cannot choose them.
        String deviceId = CertKeyStore.getInstance(context).getString(StoreKeys.DOMAIN_KEY);
        boolean env = CertKeyStore.getInstance(context).getBoolean(StoreKeys.RELEASE_KEY);
        String[] rt = AlderelCertHelper.signData(context, content, pin, containerId, algorithmType, isWrapper, deviceId, env);
        // signData answers with a pair: element 0 is "0" on success, and element 1 holds either
        // the signature or the error text passed on as msg.
        if(rt[0].equals("0")) {
            // The signature is nested, so the success payload is data = {"signature": rt[1]}
            // rather than the bare string.
            JSONObject signature = new JSONObject();
            try {
                signature.put("signature", rt[1]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("data", signature);
            map.put("code", "0");
            map.put("msg", "证书签名成功");
            cb.onSuccess(map);
        } else {
            map.put("code","-1");
            map.put("msg",rt[1]);
            cb.onFail(map);
        }
    }

}
