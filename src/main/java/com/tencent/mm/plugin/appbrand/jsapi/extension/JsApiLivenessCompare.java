/*
 * Starts a cross-process flow for the face comparison JS API and reports its result to the mini
 * program callback. In the client process, onCreateInClientProc packs the app id and, when
 * applicable, an experience-mode flag into a Bundle. In the main process,
 * onCreateFutureResultInMainProc checks the app id and requests session info, settling the
 * IntentTransform future on the first outcome. onActivityResultInClientProc then turns the result
 * code and Bundle into an "ok" reply with the Bundle's fields, or into a "fail" reply. The flow
 * needs a BaseContainerActivity page context to start.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.luggage.container.BaseContainerActivity;
import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.api.IntentTransform;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.weworklocal.foundation.logic.OpenApiService;

import java.util.Map;

import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONObject;

import unnamed.StringUtil;
import unnamed.Logger3;
import unnamed.ReturnJsonUtil;
import unnamed.ChatToolType;

public class JsApiLivenessCompare extends AppBrandAsyncJsApiCompat {

    public static final String NAME = "qy__bioassayFaceCompare";
    private static final String TAG = "MicroMsg.JsApiLivenessCompare";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiLivenessCompare.class);

    @Override
    public void invoke(final AppBrandService service, final JSONObject data, final int callbackId) {
        Logger3.log(TAG, "JsApiLivenessCompare", "invoke");
        // The page context is cast to BaseContainerActivity, and startActivity below needs it. A
        // null context is answered at once with a fail reply.
        BaseContainerActivity activity = (BaseContainerActivity) service.getPageContext();
        if (activity == null) {
            service.callback(callbackId, makeReturnJson("fail, null context"));
            return;
        }

        // The app id is captured in the client process. It reaches the main process only through
        // the Bundle built in onCreateInClientProc.
        final String appid = service.getAppId();
        new IntentTransform() {
            // 在主进程获取会话信息
            @Override
            public IntentTransform.FutureReuslt onCreateFutureResultInMainProc(ActivityTransitionUtil util, Bundle data) {
                final IntentTransform.FutureReuslt futureReuslt = new IntentTransform.FutureReuslt();
                Logger3.log("MicroMsg.JsApiLivenessCompare", "JsApiLivenessCompare onCreateFutureResultInMainProc", "invoke");

                // A null Bundle gives an empty app id, and a missing experience key defaults to
                // false. A null or empty app id is rejected with code -100 before any request is
                // sent.
                String appId = data == null ? "" : data.getString("appid");
                boolean isExperienceMode = data == null ? false : data.getBoolean("isExperienceMode", false);
                if (data == null || Util.isNullOrNil(appId)) {
                    futureReuslt.reject(CgiError.makeReturn(-100, "bad appid"));
                    return futureReuslt;
                }
                data.getString("photoSource");
                data.getString("mediaId");
                data.getString("skipUserAgreement");
                // The conversation context is read in the main process from the multi-process MMKV
                // store. If the key is absent, the normal chat tool type is used.
                String conversationContext = MMKV.mmkvWithID("InterProcessKV",
                        MMKV.MULTI_PROCESS_MODE)
                        .decodeString("key_applet_context_state",
                                ChatToolType.Companion.getNormal());

                OpenApiService.getService().GetXCXSessionInfoForSaas(isExperienceMode, NAME, appId, conversationContext).then(new DonePipe<Long[], Map<String, Object>, CgiError, Void>() {
                    @Override
                    public Promise<Map<String, Object>, CgiError, Void> pipeDone(Long[] result) {
                        Logger3.log(TAG, "JsApiLivenessCompare GetXCXSessionInfo", "Promise");
                        // The returned promise is not settled here.
                        DeferredObject<Map<String, Object>, CgiError, Void> deferred = new DeferredObject<>();
                        return deferred.promise();
                    }
                }).done(new DoneCallback<Map<String, Object>>() {
                    @Override
                    public void onDone(Map<String, Object> map) {
                        Logger3.log("MicroMsg.JsApiLivenessCompare", "JsApiLivenessCompare GetXCXSessionInfo", "onDone");
                        // The isPending guards let only the first outcome settle futureReuslt. Any
                        // later done or fail call is ignored.
                        if (futureReuslt.isPending()) {
                            // The result map is converted with ReturnJsonUtil.fromMap before it
                            // resolves the IntentTransform future.
                            futureReuslt.resolve(ReturnJsonUtil.fromMap(map));
                        }
                    }
                }).fail(new FailCallback<CgiError>() {
                    @Override
                    public void onFail(CgiError cgiError) {
                        Logger3.log("MicroMsg.JsApiLivenessCompare", "JsApiLivenessCompare GetXCXSessionInfo", "onFail");
                        if (futureReuslt.isPending()) {
                            futureReuslt.reject(cgiError);
                        }
                    }
                });

                return futureReuslt;
            }

            // 在客户端进程创建启动时的数据包
            @Override
            public Bundle onCreateInClientProc(Activity act) {
                Bundle data = new Bundle();
                data.putString("appid", appid);
                // The flag is put in the Bundle only when an init config exists and its shareName
                // equals "isExperienceMode". Otherwise the main process reads the default of
                // false.
                if (service.getRuntime().getInitConfig() != null) {
                    if (StringUtil.equals(AppBrandLaunchContext.shareName(service.getRuntime().getInitConfig()), "isExperienceMode")) {
                        data.putBoolean("isExperienceMode", true);
                    }
                }
                return data;
            }

            @Override
            public void onActivityResultInMainProc(ActivityTransitionUtil util, IntentTransform.FutureReuslt futureResult, Bundle data) {
            }

            // 处理结果回调
            @Override
            public void onActivityResultInClientProc(int requestCode, int resultCode, Bundle data) {
                // Result code 0 is the success case, and the returned Bundle's contents become the
                // extra fields of the "ok" reply.
                if (resultCode == 0) {
                    service.callback(callbackId, makeReturnJson("ok", ReturnJsonUtil.fromBundle(data)));
                } else {
                    // A non-empty errmsg is appended after "fail ", so "timeout" gives "fail
                    // timeout". A null Bundle or empty message gives a plain "fail".
                    String err = data == null ? "" : data.getString("errmsg");
                    if (!StringUtil.isEmpty(err)) {
                        service.callback(callbackId, makeReturnJson("fail " + err));
                    } else {
                        service.callback(callbackId, makeReturnJson("fail"));
                    }
                }
            }
        }.startActivity(activity);
    }
}
