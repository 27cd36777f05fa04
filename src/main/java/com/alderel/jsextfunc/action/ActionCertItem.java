/*
 * Reads one basic certificate field, selected by itemNo, and returns it to the JS caller. run
 * validates itemNo and then cert, and calls AlderelCertHelper.getCertDetail. Results go through
 * the callback as code, msg and, on success, data.item.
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

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlderelCertHelper;
import unnamed.JsExtCallback;
import unnamed.ParamParser;

//获取证书基本项
public class ActionCertItem implements IJsExtFuncApi {
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "certItem";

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
        // itemNo is validated before cert, so a request missing both fails with the item-number
        // message.
        String itemNo = jsonObjectParam.optString("itemNo");
        if (TextUtils.isEmpty(itemNo)) {
            //证书基本项编号为空
            mParam.put("code", "-1");
            mParam.put("msg", "证书基本项编号为空");
            callback.onFailure(mParam);
            return;
        }
        String cert = jsonObjectParam.optString("cert");
        if (TextUtils.isEmpty(cert)) {
            //证书为空
            mParam.put("code", "-1");
            mParam.put("msg", "证书为空");
            callback.onFailure(mParam);
            return;
        }

        String certItem = null;
        try {
            // Here getCertDetail is used, not the getCertDetailByName call used for extensions. A
            // ScskResultException passes its message through as msg.
            certItem = AlderelCertHelper.getCertDetail(cert, itemNo);
        } catch (ScskResultException e) {
            mParam.put("code", "-1");
            mParam.put("msg", e.getMessage());
            callback.onFailure(mParam);
            return;
        }

        // A null or empty item is treated as failure, with a fixed message.
        if (!TextUtils.isEmpty(certItem)) {
            mParam.put("code", "0");
            mParam.put("msg", "获取证书基本项成功");
            JSONObject dataObj = new JSONObject();
            try {
                // The field value is returned under the "item" key of data.
                dataObj.put("item", certItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mParam.put("data", dataObj);
            callback.onSuccess(mParam);
        } else {
            mParam.put("code", "-1");
            mParam.put("msg", "获取证书基本项失败");
            callback.onFailure(mParam);
        }
    }
}
