/*
 * Exposes AES encryption and decryption of a message as one named JS extension function. run reads
 * message, operation and mode from the request's params map and picks one of four
 * AlderelCertHelper calls: ECB or CBC, each for encrypt or decrypt. It then reports through the
 * callback. Every outcome is a map with code "0" or "-1" and msg; on success a data object also
 * holds the result under "message".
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

import unnamed.AlderelCertHelper;
import unnamed.JsExtCallback;
import unnamed.ParamParser;

//AES 加/解密
public class ActionAESCrypt implements IJsExtFuncApi {
    /**
     * The registered name is the shared register prefix followed by AESCrypt, and funcName returns
     * it unchanged.
     */
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "AESCrypt";

    @Override
    public @NonNull
    String funcName() {
        return funcName;
    }

    @Override
    public void run(@NonNull Context context, @NonNull Map<String, Object> param, @NonNull JsExtCallback callback) {
        HashMap<String, Object> mParam = new HashMap<>();
        // The params entry is cast to LinkedTreeMap, so a params value of any other type throws
        // ClassCastException before any callback runs.
        LinkedTreeMap paramMap = (LinkedTreeMap) param.get("params");
        JSONObject jsonObjectParam = ParamParser.toJsonObject(paramMap);
        // optString returns an empty string for an absent key, so a missing message and an empty
        // one fail the same way.
        String message = jsonObjectParam.optString("message");
        if (TextUtils.isEmpty(message)) {
            //提示原文为空
            mParam.put("code", "-1");
            mParam.put("msg", "原文为空");
            callback.onFailure(mParam);
            return;
        }
        String operation = jsonObjectParam.optString("operation");
        if (TextUtils.isEmpty(operation)) {
            //提示加解密类型为空
            mParam.put("code", "-1");
            mParam.put("msg", "加解密类型为空");
            callback.onFailure(mParam);
            return;
        }
        // Mode defaults to "0" when absent. Only "0" selects the ECB helpers; any other value,
        // such as "1", selects CBC.
        String mode = jsonObjectParam.optString("mode");
        if (TextUtils.isEmpty(mode)) {
            mode = "0";
        }

        // Only operation "0" encrypts, and every other non-empty value decrypts. Example:
        // operation "1" with no mode runs decryptEcb.
        if (operation.equals("0")) {
            //加密
            String cryptStr = null;
            if (mode.equals("0")) {
                cryptStr = AlderelCertHelper.encryptEcb(message);
            } else {
                cryptStr = AlderelCertHelper.encryptCbc(message);
            }
            // A null or empty helper result counts as failure, so a success response never carries
            // an empty message.
            if (!TextUtils.isEmpty(cryptStr)) {
                mParam.put("code", "0");
                mParam.put("msg", "加解成功");
                JSONObject dataObj = new JSONObject();
                // JSONObject.put with a literal key and a String value does not throw, so this
                // catch is not expected to run.
                try {
                    dataObj.put("message", cryptStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mParam.put("data", dataObj);
                callback.onSuccess(mParam);
            } else {
                mParam.put("code", "-1");
                mParam.put("msg", "加解失败");
                callback.onFailure(mParam);
            }
        } else {
            //解密
            String decryptStr = null;
            if (mode.equals("0")) {
                decryptStr = AlderelCertHelper.decryptEcb(message);
            } else {
                decryptStr = AlderelCertHelper.decryptCbc(message);
            }
            if (!TextUtils.isEmpty(decryptStr)) {
                mParam.put("code", "0");
                mParam.put("msg", "解解成功");
                JSONObject dataObj = new JSONObject();
                try {
                    dataObj.put("message", decryptStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mParam.put("data", dataObj);
                callback.onSuccess(mParam);
            } else {
                mParam.put("code", "-1");
                mParam.put("msg", "解密失败");
                callback.onFailure(mParam);
            }
        }
    }
}
