/*
 * Creates a key container and a P10 certificate request for the JS caller. run validates pin,
 * commonName and algorithmType, in that order, and reads the domain and release flag stored by
 * setEnvConfiguration from CertKeyStore. It then calls AlderelCertHelper.enrollCertificate. On
 * success it returns containerId and P10 in data; every failure returns code "-1" with a message.
 */
package com.alderel.jsextfunc.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.alderel.jsextfunc.register.JsExfFuncAutoServiceRegister;
import com.alderel.scsk.ScskResultException;
import com.tencent.wwl.jsfunext.api.IJsExtFuncApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlderelCertHelper;
import unnamed.CertKeyStore;
import unnamed.JsExtCallback;
import unnamed.ParamParser;
import unnamed.StoreKeys;

//生成P10
public class ActionGenerateP10 implements IJsExtFuncApi {
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "generateP10";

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
        // The first missing field among pin, commonName and algorithmType is reported. The first
        // two are also written to the error log.
        String containerPwd = jsonObjectParam.optString("pin");
        //获取证书容器密码
        if (TextUtils.isEmpty(containerPwd)) {
            //提示证书密码
            Log.e("==检测密码==", "证书密码为空");
            mParam.put("code", "-1");
            mParam.put("msg", "证书密码为空");
            callback.onFailure(mParam);
            return;
        }
        String commonName = jsonObjectParam.optString("commonName");
        //获取是姓名
        if (TextUtils.isEmpty(commonName)) {
            Log.e("==检测姓名==", "姓名为空");
            mParam.put("code", "-1");
            mParam.put("msg", "姓名为空");
            callback.onFailure(mParam);
            return;
        }
        String algorithmType = jsonObjectParam.optString("algorithmType");
        if (TextUtils.isEmpty(algorithmType)) {
            //证书类型为空
            mParam.put("code", "-1");
            mParam.put("msg", "证书类型为空");
            callback.onFailure(mParam);
            return;
        }
        // If setEnvConfiguration stored an empty domain, that empty string is passed on here.
        String domain = CertKeyStore.getInstance(context).getString(StoreKeys.DOMAIN_KEY);
        try {
            // The result array follows a convention. On success, res[0] is the container id and
            // res[1] the P10. When res[0] is empty, res[1] carries the error text, which is used
            // as msg.
            String[] res = AlderelCertHelper.enrollCertificate(context, containerPwd, commonName, algorithmType,
                    domain,
                    CertKeyStore.getInstance(context).getBoolean(StoreKeys.RELEASE_KEY));
            // Success is decided only by res[0]; res[1] is copied as P10 without its own check.
            if (!TextUtils.isEmpty(res[0])) {
                JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put("containerId", res[0]);
                    dataObj.put("P10", res[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mParam.put("data", dataObj);
                mParam.put("code", "0");
                mParam.put("msg", "生成p10成功");
                callback.onSuccess(mParam);
            } else {
                mParam.put("code", "-1");
                mParam.put("msg", res[1]);
                callback.onFailure(mParam);
            }
        } catch (ScskResultException e) {
            mParam.put("code", "-1");
            mParam.put("msg", e.getMessage());
            callback.onFailure(mParam);
        } catch (Exception e) {
            mParam.put("code", "-1");
            mParam.put("msg", e.getMessage());
            callback.onFailure(mParam);
        }
    }
}
