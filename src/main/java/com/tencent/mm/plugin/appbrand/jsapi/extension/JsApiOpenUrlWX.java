/*
 * Opens a URL in WeChat on behalf of a mini-program, after local checks and a server-side
 * permission check. invoke validates appid and url and builds an IntentTransform whose steps run
 * across processes. onCreateInClientProc packs appid and url into a Bundle.
 * onCreateFutureResultInMainProc reads them back from its arguments and checks in turn that WeChat
 * is installed, that the network is up, and that the native service allows the URL; only then does
 * it call WXSDKEngine.openUrl. The returned deferred is settled from those asynchronous callbacks.
 * onActivityResultInClientProc turns the result code and bundle into the mini-program's fail or ok
 * callback.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.api.IntentTransform;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.model.pb.nano.WwWeapp;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.wework.foundation.logic.AppBrandNativeService;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.json.JSONObject;

import unnamed.Logger3;

/**
 * 小程序图文网页跳转微信的接口
 */
public class JsApiOpenUrlWX extends AppBrandAsyncJsApiCompat {

    public static final String NAME = "qy__openWechatWebviewUrl";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiOpenUrlWX.class);
    private static final String TAG = "JsApiOpenUrlWX";


    @Override
    public void invoke(final AppBrandService apb, JSONObject data, final int callbackid) {
        final String appid = apb.getAppId();
        final String url = data.optString("url");

        // Both values are required. If either is empty, the call fails before any activity
        // transition starts.
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(url)) {
            apb.callback(callbackid, makeReturnJson("fail: bad appid or url"));
            return;
        }

        IntentTransform intent = new IntentTransform() {
            @Override
            public Bundle onCreateInClientProc(Activity activity) {
                // appid and url travel in this Bundle because the main-process step receives them
                // as arguments rather than through the captured variables.
                Bundle args = new Bundle();
                args.putString("appid", appid);
                args.putString("url", url);
                return args;
            }

            @Override
            public void onActivityResultInClientProc(int requestCode, int resultCode, @Nullable Bundle data) {
                // A null result is treated as an empty bundle so the getString and keySet calls
                // below need no null checks.
                Bundle b = data == null ? new Bundle() : data;
                if (resultCode != 0) {
                    // Any non-zero resultCode is a failure. The bundle's errmsg is used when
                    // present, otherwise "cancel" for 1000 and "" for anything else. So 1000 with
                    // no errmsg gives "fail cancel", and 5 gives "fail ".
                    String str = b.getString("errmsg", (resultCode == 1000) ? "cancel" : "");
                    apb.callback(callbackid, makeReturnJson("fail " + str));
                    return;
                }
                // On success every bundle entry is copied into the ok payload. An entry whose read
                // throws is skipped, and a failure while iterating the keys ends the copy with
                // whatever was already collected.
                Map<String, Object> kv = new LinkedHashMap<>();
                try {
                    for (String key : b.keySet()) {
                        try {
                            kv.put(key, b.get(key));
                        } catch (Throwable ex) {

                        }
                    }
                } catch (Throwable ex) {

                }
                apb.callback(callbackid, makeReturnJson("ok", kv));
            }

            @Override
            public FutureReuslt onCreateFutureResultInMainProc(ActivityTransitionUtil activity, @Nullable Bundle arguments) {
                FutureReuslt deferred = new FutureReuslt();

                activity.showProgress("", 750, 3000);

                // Null arguments yield empty strings, which the check below rejects with "bad
                // appid or url".
                String appid = arguments == null ? "" : arguments.getString("appid");
                String url = arguments == null ? "" : arguments.getString("url");
                if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(url)) {
                    Logger3.error(TAG, "onCreateFutureResultInMainProc bad url", appid, url);
                    deferred.reject(CgiError.makeExcept(-1, "bad appid or url"));
                    return deferred;
                }

                // The local checks run before the server request, and each one rejects with code
                // -1 and returns the deferred immediately.
                if (!WXSDKEngine.getInstance().isWechatInstalled()) {
                    Logger3.error(TAG, "onCreateFutureResultInMainProc wechat not installed");
                    deferred.reject(CgiError.makeExcept(-1, "wechat not install"));
                    return deferred;
                }

                if (!NetworkUtil.isNetworkConnected()) {
                    Logger3.error(TAG, "onCreateFutureResultInMainProc no network");
                    deferred.reject(CgiError.makeExcept(-1, "no network"));
                    return deferred;
                }

                WwWeapp.WxaOpenWxWebviewUrlCheckReq req = new WwWeapp.WxaOpenWxWebviewUrlCheckReq();
                req.appid = appid;
                req.url = url;

                // The deferred is returned before this request completes; the done or fail
                // callback settles it later.
                AppBrandNativeService.getService().CheckOpenWXWebviewUrl(req).done(new DoneCallback<WwWeapp.WxaOpenWxWebviewUrlCheckRsp>() {
                    @Override
                    public void onDone(WwWeapp.WxaOpenWxWebviewUrlCheckRsp response) {
                        Logger3.error(TAG, "CheckOpenWXWebviewUrl onDone:", response == null ? "null" : response.result);
                        // Only a non-null response with result 0 grants permission. A null
                        // response or any other result rejects with "not allow to open url".
                        if (response != null && response.result == 0) {
                            doOpenUrl(deferred, url);
                        } else {
                            deferred.reject(CgiError.makeExcept(-1, "not allow to open url"));
                        }
                    }
                }).fail(new FailCallback<CgiError>() {
                    @Override
                    public void onFail(CgiError e) {
                        Logger3.error(TAG, "CheckOpenWXWebviewUrl onFail:", e);
                        // A null error is replaced with a local one, so the deferred is always
                        // rejected with a non-null CgiError.
                        if (e == null) {
                            deferred.reject(CgiError.makeExcept(-1, "local unknown error"));
                        } else {
                            deferred.reject(e);
                        }
                    }
                });

                return deferred;
            }

            private void doOpenUrl(FutureReuslt deferred, String url) {
                // The SDK response callback only logs, so WeChat's later reply does not affect the
                // deferred.
                boolean open = WXSDKEngine.getInstance().openUrl(url, new WXSDKEngine.WxSdkRespCallback() {
                    @Override
                    public void onWxSdkRespCallback(int ret, String respString) {
                        Logger3.error(TAG, "onWxSdkRespCallback ret:", ret, respString);
                    }
                });
                // openUrl returning false rejects. Returning true resolves at once with an empty
                // bundle, without waiting for the SDK callback.
                if (!open) {
                    Logger3.error(TAG, "onCreateFutureResultInMainProc cannot openUrl");
                    deferred.reject(CgiError.makeExcept(-1, "cannot open url"));
                    return;
                }

                Logger3.error(TAG, "onCreateFutureResultInMainProc will jump, just callback");
                deferred.resolve(new Bundle());
            }

            @Override
            public void onActivityResultInMainProc(ActivityTransitionUtil client, FutureReuslt deferred, Bundle data) {

            }
        };
        // None of the transform's steps run until it is started here with the page context.
        intent.startActivity(apb.getPageContext());
    }


}
