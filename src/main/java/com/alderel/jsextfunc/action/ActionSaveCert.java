/*
 * Stores the signing certificate, encryption certificate and encrypted key issued for an existing
 * container. run requires signCert, encryptCert, encryptKey and containerId, in that order. It
 * loads the container's CertKeyEntry under the configured domain, updates it, and writes it back
 * with saveCertEntry. The containerId matches the one generateP10 returns in its data.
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

import unnamed.CertKeyEntry;
import unnamed.CertKeyStore;
import unnamed.JsExtCallback;
import unnamed.ParamParser;
import unnamed.StoreKeys;

//存储证书
public class ActionSaveCert implements IJsExtFuncApi {
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "saveCert";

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
        // The first missing field in the order signCert, encryptCert, encryptKey, containerId is
        // the one reported.
        String signCert = jsonObjectParam.optString("signCert");
        if (TextUtils.isEmpty(signCert)) {
            //签名证书为空
            mParam.put("code", "-1");
            mParam.put("msg", "签名证书为空");
            callback.onFailure(mParam);
            return;
        }
        String encryptCert = jsonObjectParam.optString("encryptCert");
        if (TextUtils.isEmpty(encryptCert)) {
            //加密证书为空
            mParam.put("code", "-1");
            mParam.put("msg", "加密证书为空");
            callback.onFailure(mParam);
            return;
        }
        // The request key is "encryptKey", although the local variable is named encryptedKey.
        String encryptedKey = jsonObjectParam.optString("encryptKey");
        if (TextUtils.isEmpty(encryptedKey)) {
            //加密私钥为空
            mParam.put("code", "-1");
            mParam.put("msg", "加密私钥为空");
            callback.onFailure(mParam);
            return;
        }

        String containerId = jsonObjectParam.optString("containerId");
        if (TextUtils.isEmpty(containerId)) {
            //containerId为空
            mParam.put("code", "-1");
            mParam.put("msg", "containerId为空");
            callback.onFailure(mParam);
            return;
        }

        String domain = CertKeyStore.getInstance(context).getString(StoreKeys.DOMAIN_KEY);
        // The entry is fetched by containerId within the current domain. The calls that follow
        // modify it, and saveCertEntry writes it back.
        CertKeyEntry certEntry = CertKeyStore.getInstance(context).getCertEntry(containerId, domain);
        certEntry.setSignCert(signCert);
        certEntry.setEncryptCert(encryptCert);
        certEntry.setEncryptKey(encryptedKey);
        // userInfo is optional: only a non-empty value replaces the stored one, so omitting it
        // keeps any earlier userInfo.
        if (!TextUtils.isEmpty(jsonObjectParam.optString("userInfo")))
            certEntry.setUserInfo(jsonObjectParam.optString("userInfo"));
        CertKeyStore.getInstance(context).saveCertEntry(certEntry, domain);
        mParam.put("code", "0");
        mParam.put("msg", "证书存储成功");
        // A success response carries no data, only code and msg.
        callback.onSuccess(mParam);
    }
}
