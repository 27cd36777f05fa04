/*
 * Gathers device identity and OS details into one JSON object and returns it to the JS caller. The
 * request params are not read, and the callback always reports success.
 */
package com.alderel.jsextfunc.action;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alderel.jsextfunc.register.JsExfFuncAutoServiceRegister;
import com.tencent.wwl.jsfunext.api.IJsExtFuncApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsExtCallback;
import unnamed.WifiAddressUtil;

//获取设备信息
public class ActionDeviceInfo implements IJsExtFuncApi {
    private static final String funcName = JsExfFuncAutoServiceRegister.prefix + "deviceInfo";

    @Override
    public @NonNull
    String funcName() {
        return funcName;
    }

    @Override
    public void run(@NonNull Context context, @NonNull Map<String, Object> param, @NonNull JsExtCallback callback) {
        HashMap<String, Object> mParam = new HashMap<>();
        // The device id comes from a fallback chain. The Android ID is tried first, then the
        // serial number from WifiAddressUtil, then the literal "example" when both are null or
        // empty.
        String deviceId = WifiAddressUtil.getAndroidId(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || TextUtils.isEmpty(deviceId)) {
            if (WifiAddressUtil.getSerialNumber() != null && !TextUtils.isEmpty(WifiAddressUtil.getSerialNumber())) {
                deviceId = WifiAddressUtil.getSerialNumber();
            } else {
                deviceId = "example";
            }
        }

        // The OS version and brand come straight from android.os.Build, while the model is read
        // through WifiAddressUtil.
        String systemVersion = android.os.Build.VERSION.RELEASE;
        String model = WifiAddressUtil.getBuildModel();
        String brand = android.os.Build.BRAND;

        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("deviceId", deviceId);
            // version and appName are fixed literals here; they are not read from the package
            // manager.
            dataObj.put("version", "1.0.0");
            dataObj.put("appName", "政务云SDK");
            dataObj.put("os", "android");
            dataObj.put("osVersion", systemVersion);
            dataObj.put("model", model);
            dataObj.put("brand", brand);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mParam.put("data", dataObj);
        mParam.put("code", "0");
        mParam.put("msg", "获取设备信息成功");
        // There is no failure path: even if a put were skipped, the partly filled data is still
        // sent with code "0".
        callback.onSuccess(mParam);
    }
}
