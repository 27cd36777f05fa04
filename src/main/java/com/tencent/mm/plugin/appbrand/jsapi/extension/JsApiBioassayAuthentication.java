/*
 * Launches identity verification from a name and ID card number, using an IntentTransform that
 * spans the client and main processes. doInvoke checks the arguments and the page context, then
 * startActivity(ctx) drives the transform. onCreateInClientProc packs name, idcard, appid and the
 * experience flag into a Bundle. onCreateFutureResultInMainProc reads appid and the flag from its
 * bundle under the same keys and looks up the session info. After launch, the JS callback comes
 * from onActivityResultInClientProc, while onActivityResultInMainProc does nothing.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.luggage.container.BaseContainerActivity;
import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.api.IntentTransform;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext;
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
import unnamed.ReturnJsonUtil;
import unnamed.AsyncJsApiBase;
import unnamed.ChatToolType;

/**
 * 拉起人证核身
 */

public class JsApiBioassayAuthentication extends AsyncJsApiBase {
    public static final String NAME = "qy__bioassayAuthentication";
    private static final String TAG = "MicroMsg.JsApiBioassayAuthentication";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiBioassayAuthentication.class);

    @Override
    public boolean doInvoke(final AppBrandService service, final JSONObject data, final int func) {
        // optString returns "" for missing keys, so a missing or empty name or idcard fails with
        // "fail, bad args" and returns false.
        final String nameStr = data.optString("name");
        final String idcardStr = data.optString("idcard");
        if (StringUtil.isEmpty(nameStr) || StringUtil.isEmpty(idcardStr)) {
            service.callback(func, makeReturnJson("fail, bad args"));
            return false;
        }
        // The cast happens before the null check. A null page context is reported as "fail, null
        // context".
        final BaseContainerActivity ctx = ((BaseContainerActivity) service.getPageContext());
        if (ctx == null) {
            service.callback(func, makeReturnJson("fail, null context"));
            return false;
        }
        // appid is captured in the client process and sent through the bundle. The main-process
        // method declares its own appid, read back from that bundle.
        final String appid = service.getAppId();
        new IntentTransform() {
            @Override
            public FutureReuslt onCreateFutureResultInMainProc(ActivityTransitionUtil util, Bundle bundle) {
                final FutureReuslt futureResult = new FutureReuslt();
                String appid;
                boolean isExperienceMode = false;
                // A null bundle yields an empty appid and a false flag. That, like a missing
                // appid, is rejected below with -100 "bad appid".
                if (null == bundle) {
                    appid = "";
                } else {
                    appid = bundle.getString("appid");
                }
                if (null != bundle) {
                    isExperienceMode = bundle.getBoolean("isExperienceMode", false);
                }
                if (Util.isNullOrNil(appid)) {
                    futureResult.reject(CgiError.makeReturn(-100, "bad appid"));
                    return futureResult;
                }
                // This is the same string as NAME and is passed as the name in the session lookup.
                String appName = "qy__bioassayAuthentication";
                final MMKV mmkv = MMKV.U("InterProcessKV", 2);
                // The session state comes from the shared "InterProcessKV" store and defaults to
                // the normal chat tool type.
                final String sessionState = mmkv.s("key_applet_context_state", ChatToolType.Companion.getNormal());
                OpenApiService.getService()
                        .GetXCXSessionInfoForSaas(isExperienceMode, appName, appid, sessionState)
                        .then(new DonePipe<Long[], Map<String, Object>, CgiError, Void>() {
                            @Override
                            public Promise<Map<String, Object>, CgiError, Void> pipeDone(Long[] idAndDept) {
                                DeferredObject<Map<String, Object>, CgiError, Void> result = new DeferredObject<>();
                                return result.promise();
                            }
                        }).done(new DoneCallback<Map<String, Object>>() {
                    @Override
                    public void onDone(Map<String, Object> ret) {
                        // The isPending checks ensure futureResult is settled only once, whichever
                        // handler fires first.
                        if (futureResult.isPending()) {
                            // The map is converted with ReturnJsonUtil.fromMap before it resolves
                            // the future result.
                            futureResult.resolve(ReturnJsonUtil.fromMap(ret));
                        }
                    }
                }).fail(new FailCallback<CgiError>() {
                    @Override
                    public void onFail(CgiError error) {
                        if (futureResult.isPending()) {
                            futureResult.reject(error);
                        }
                    }
                });
                return futureResult;
            }

            @Override
            public Bundle onCreateInClientProc(final Activity activity) {
                Bundle ret = new Bundle();
                ret.putString("name", nameStr);
                ret.putString("idcard", idcardStr);
                ret.putString("appid", appid);
                // The flag is written only when the launch config's share name equals
                // "isExperienceMode". Otherwise the key is absent and the main side reads false.
                if (service.getRuntime().getInitConfig() != null && StringUtil.isEqual(AppBrandLaunchContext.shareName(service.getRuntime().getInitConfig()), "isExperienceMode")) {
                    ret.putBoolean("isExperienceMode", true);
                }
                return ret;
            }

            @Override
            public void onActivityResultInMainProc(final ActivityTransitionUtil util, final FutureReuslt futureReuslt, final Bundle data) {
                // ignore
            }

            @Override
            public void onActivityResultInClientProc(int requestCode, int resultCode, Bundle data) {
                // Result code 0 is reported as "ok", with every entry of the result bundle
                // converted by fromBundle.
                if (resultCode == 0) {
                    service.callback(func, makeReturnJson("ok", ReturnJsonUtil.fromBundle(data)));
                } else {
                    // Any other code reports "fail ", followed by the bundle's errmsg when that is
                    // not blank, and plain "fail" otherwise.
                    String errmsg = "";
                    if (null != data) {
                        errmsg = data.getString("errmsg");
                    }
                    if (!StringUtil.isBlank(errmsg)) {
                        service.callback(func, makeReturnJson("fail " + errmsg));
                    } else {
                        service.callback(func, makeReturnJson("fail"));
                    }
                }
            }
        }.startActivity(ctx);

        // true means the call is still in progress; the result arrives later through
        // onActivityResultInClientProc.
        return true;
    }

    @Override
    public String getJsName() {
        return NAME;
    }
}
