/*
 * Handles the JS call qy__wwOpenUrlScheme by building an Intent whose data is the page's urlScheme
 * and whose "appid" extra is the calling app's id, then starting it for a result. doInvoke checks
 * its input and uses launchMode and the hard-coded scheme set to choose a launch path. It returns
 * true once that path is started, and the final outcome reaches JS later through service.callback
 * with the same callbackId. Both paths report "fail" for result code 2002 and "ok" for any other
 * code.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.luggage.container.BaseContainerActivity;
import com.tencent.luggage.util.LuggageActivityHelper;
import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.api.IntentTransform;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;
import com.tencent.wework.foundation.callback.CgiError;

import java.util.LinkedHashSet;

import org.json.JSONObject;

import unnamed.AsyncJsApiBase;
import unnamed.Logger3;

public class JsApiWwOpenUrlScheme extends AsyncJsApiBase {

    private static final String TAG = "MicroMsg.JsApiWwOpenUrlScheme";

    /**
     * launchMode values are read from the JS data. Any value other than 1 takes the separate-task
     * path, and so does 0 when the scheme is not in the set below.
     */
    private static final int LAUNCH_MODE_UNSPECIFIED = 0;
    private static final int LAUNCH_MODE_SAME_TASK = 1;
    private static final int LAUNCH_MODE_NEW_TASK = 2;

    /**
     * Lookups are exact string matches, so a scheme with an added query string or different letter
     * case misses the set and is not forced into the same task.
     */
    private static final LinkedHashSet<String> launchModeSaveTaskHardCode;
    static {
        launchModeSaveTaskHardCode = new LinkedHashSet<>();
        /*
            wxa 未指定 launchMode 字段时, 这些 urlScheme 在同任务栈中打开.
        */
        launchModeSaveTaskHardCode.add("wxwork://attendanceRecord");
    }

    public static final String NAME = "qy__wwOpenUrlScheme";
    public static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiWwOpenUrlScheme.class);

    /**
     * Same-task path. The launch goes through the helper bound to the current container activity,
     * so the result comes back in the anonymous callback below.
     */
    private void startNewActivity(final BaseContainerActivity activiyt, final AppBrandService service, JSONObject data, final int callbackId) {
        final String appid = service.getAppId();
        String urlScheme = data.optString("urlScheme");
        Logger3.log(TAG, "startNewActivity appid, urlScheme=", appid, urlScheme);
        try {
            Intent intent = new Intent();
            intent.putExtra("appid", appid);
            intent.setData(Uri.parse(urlScheme));
            LuggageActivityHelper.FOR(activiyt).startActivityForResult(intent,
                new LuggageActivityHelper.ActivityResultCallback() {
                    @Override
                    public void onResult(int result, Intent data) {
                        Logger3.log(TAG, "mmOnActivityResult appid, result=", appid, result);
                        // Example: result 2002 sends "fail", while a result of 0 or -1 sends "ok".
                        if (2002 == result) {
                            service.callback(callbackId, makeReturnJson("fail"));
                        } else {
                            service.callback(callbackId, makeReturnJson("ok"));
                        }
                    }
                });
        } catch (Exception e) {
            // Covers a failure while parsing the Uri or starting the activity. The exception
            // message is appended after "fail ", so JS still gets exactly one callback.
            service.callback(callbackId, makeReturnJson("fail " + e.getMessage()));
        }
    }

    /**
     * Separate-task path. appid and urlScheme are captured as strings into a Bundle and rebuilt
     * into an Intent in onCreateFutureResultInMainProc, so only those two strings are carried
     * across.
     */
    private void startNewTaskAffinity(final BaseContainerActivity activity, final AppBrandService service, JSONObject data, final int callbackId) {
        final String appid = service.getAppId();
        final String urlScheme = data.optString("urlScheme");
        Logger3.log(TAG, "startNewTaskAffinity appid, urlScheme=", appid, urlScheme);
        new IntentTransform() {

            @Override
            public Bundle onCreateInClientProc(Activity activity) {
                // These keys must match the getString calls in onCreateFutureResultInMainProc. A
                // mismatch would give a null appid extra and a null Uri string.
                Bundle params = new Bundle();
                params.putString("appid", appid);
                params.putString("urlScheme", urlScheme);
                return params;
            }

            @Override
            public FutureReuslt onCreateFutureResultInMainProc(final ActivityTransitionUtil activiyt, Bundle params) {
                FutureReuslt futureResult = new FutureReuslt();
                try {
                    final Intent intent = new Intent();
                    intent.putExtra("appid", params.getString("appid"));
                    intent.setData(Uri.parse(params.getString("urlScheme")));

                    // Request code 0 is fixed, and onActivityResultInClientProc ignores
                    // requestCode.
                    activiyt.startActivityForResult(intent, 0);
                } catch (Exception e) {
                    Logger3.log(TAG, "onCreateFutureResultInMainProc err:", e);
                    // The rejection uses 2002, the same code that the client-side handler turns
                    // into "fail".
                    futureResult.reject(CgiError.makeExcept(2002, e.getMessage()));
                }
                return futureResult;
            }

            @Override
            public void onActivityResultInMainProc(ActivityTransitionUtil activiyt, FutureReuslt futureResult, Bundle data) {
                // Passes the returned Bundle back unchanged through the pending future.
                futureResult.resolve(data);
            }

            @Override
            public void onActivityResultInClientProc(int requestCode, int resultCode, Bundle data) {
                Logger3.log(TAG, "onActivityResultInClientProc appid, result=", appid, resultCode);
                if (2002 == resultCode) {
                    service.callback(callbackId, makeReturnJson("fail"));
                } else {
                    service.callback(callbackId, makeReturnJson("ok"));
                }
            }

        }.startActivity(activity);
    }

    @Override
    public boolean doInvoke(AppBrandService service, JSONObject data, int callbackId) {

        // Null data fails at once and returns false, so no launch is attempted.
        if (data == null) {
            service.callback(callbackId, makeReturnJson("fail"));
            return false;
        }
        // The cast assumes the page context is a BaseContainerActivity. Any other non-null type
        // throws ClassCastException here, before the null check.
        BaseContainerActivity activity = (BaseContainerActivity) service.getPageContext();
        if (activity == null) {
            service.callback(callbackId, makeReturnJson("fail"));
            return false;
        }

        int launchMode = data.optInt("launchMode", LAUNCH_MODE_UNSPECIFIED);
        String urlScheme = data.optString("urlScheme");

        if (launchMode == LAUNCH_MODE_SAME_TASK
            ||
            (
                launchMode == LAUNCH_MODE_UNSPECIFIED
                &&
                launchModeSaveTaskHardCode.contains(urlScheme)
            )
        ) {// 同任务栈
            startNewActivity(activity, service, data, callbackId);
        } else {// 独立任务栈
            startNewTaskAffinity(activity, service, data, callbackId);
        }


        // True only means a launch was started. The ok/fail result is delivered later by callback.
        return true;
    }

    @Override
    public String getJsName() {
        return NAME;
    }

}
