/*
 * Serves the JS-facing PIN check: after requiring pin and containerId, it finds the stored
 * certificate entry for that container and the stored domain, then asks
 * AlderelCertHelper.verifyPin whether the PIN matches that certificate under the stored release
 * flag. A true result calls onSuccess, while false, a missing entry or a ScskResultException each
 * call onFail with code "-1" and their own msg.
 */
package com.alderel.jsextfunc.action;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.alderel.jsextfunc.register.JsExfFuncAutoServiceRegister;
import com.alderel.scsk.ScskResultException;
import com.tencent.wwl.jsfunext.api.IJsExtFuncApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CertKeyEntry;
import unnamed.CertKeyStore;
import unnamed.JsExtCallback;
import unnamed.JsExtController;
import unnamed.JsExtFuncDefaults;
import unnamed.ParamParser;
import unnamed.StoreKeys;
import unnamed.AlderelCertHelper;

public class ActionVerifyPin implements IJsExtFuncApi {

    /**
     * Resolves to the register prefix plus "verifyPin", fixed when the class is initialised.
     */
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "verifyPin";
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
     * 校验证书密码接口
     * @param context 接口运行所需上下文
     * @param paramsMap 接口的入参
     * @param cb 接口的回调
     */
    @Override
    public void run(@NonNull Context context, @NonNull Map<String, Object> paramsMap,
                    @NonNull JsExtCallback cb) {
        Map<String, Object> map = new HashMap<>();
        LinkedTreeMap linkedTreeMap = (LinkedTreeMap) paramsMap.get("params");
        JSONObject params = ParamParser.toJsonObject(linkedTreeMap);
        // As in the sign action, optString turns an absent key into "", and the first empty field
        // decides the reported message.
        String pin = params.optString("pin");
        if(TextUtils.isEmpty(pin)) {
            map.put("code","-1");
            map.put("msg","证书密码为空");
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
        String deviceId = CertKeyStore.getInstance(context).getString(StoreKeys.DOMAIN_KEY);
        // The lookup is keyed by both containerId and the stored domain. A container saved
        // under another domain is reported as missing before any native call.
        CertKeyEntry certKeyEntry = CertKeyStore.getInstance(context).find(containerId, deviceId);
        if(certKeyEntry == null) {
            map.put("code","-1");
            map.put("msg","证书不存在");
            cb.onFail(map);
            return;
        }
        // The native check receives the stored certificate data, not the containerId, so the PIN
        // is tested against whatever certificate was saved for that entry.
        String cert = certKeyEntry.getCertData();
        try {
            boolean env = CertKeyStore.getInstance(context).getBoolean(StoreKeys.RELEASE_KEY);
            // A false return is a rejected PIN, reported with its own message; a
            // ScskResultException instead forwards the native error text, and other exceptions are
            // not caught here.
            boolean isValid = AlderelCertHelper.verifyPin(context, cert, pin, env);
            if(isValid) {
                map.put("code","0");
                map.put("msg","证书密码正确");
                cb.onSuccess(map);
            } else {
                map.put("code","-1");
                map.put("msg","证书密码错误");
                cb.onFail(map);
            }
        } catch (ScskResultException e) {
            map.put("code", "-1");
            map.put("msg", e.getMessage());
            cb.onFail(map);
        }
    }

}
