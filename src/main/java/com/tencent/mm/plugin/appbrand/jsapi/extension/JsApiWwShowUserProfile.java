/*
 * Handles qy__showUserProfile by marshalling the whole JS data object into a Bundle.
 * onCreateFutureResultInMainProc turns it back into JSON, reads "vid" and calls showProgress on
 * the activity with a null first argument and event id 750. doInvoke returns "ok" as soon as
 * startActivity returns and does not wait on the future. It returns "fail" only if setup or
 * startActivity throws, and both results carry true.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.api.IntentTransform;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl;
import com.tencent.mm.plugin.appbrand.utils.JSONs;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.foundation.callback.CgiError;

import org.json.JSONObject;

import unnamed.BaseAsyncJsApi;

public class JsApiWwShowUserProfile extends BaseAsyncJsApi {
    private static final String NAME = "qy__showUserProfile";
    private static final int CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiWwShowUserProfile.class);

    private void showUserProfile(SuperActivity activity, long vid) {
        int eventId = 750;
        activity.showProgress(null, eventId);
    }

    @Override
    public BaseAsyncJsApi.Result doInvoke(AppBrandService service, final JSONObject data) {
        try {
            new IntentTransform() {

                @Override
                public Bundle onCreateInClientProc(Activity activity) {
                    Bundle params = JSONs.marshallToBundle(data);
                    return params;
                }

                @Override
                public FutureReuslt onCreateFutureResultInMainProc(final ActivityTransitionUtil activiyt, Bundle params) {
                    FutureReuslt futureResult = new FutureReuslt();
                    try {
                        JSONObject jdata = JSONs.unmarshallFromBundle(params);
                        // optLong gives 0 when "vid" is missing or not numeric, so a bad value
                        // does not throw here.
                        long vid = jdata.optLong("vid");
                        showUserProfile(activiyt, vid);
                        futureResult.resolve(new Bundle());
                    } catch (Throwable e) {
                        // Catching Throwable means errors as well as exceptions reject the future
                        // with code -1 instead of escaping the main-process step.
                        futureResult.reject(CgiError.makeExcept(-1, e.getMessage()));
                    }
                    return futureResult;
                }

                // Both result hooks do nothing because the JS result has already been returned
                // from doInvoke.
                @Override
                public void onActivityResultInClientProc(int requestCode, int resultCode, Bundle data) {
                    //nop
                }

                @Override
                public void onActivityResultInMainProc(final ActivityTransitionUtil activiyt, FutureReuslt futureResult, Bundle data) {
                    //nop
                }

                @Nullable
                @Override
                public Class<?> outerClass() {
                    return JsApiWwShowUserProfile.class;
                }

            }.startActivity(service.getPageContext());
            return new BaseAsyncJsApi.Result(true, makeReturnJson("ok"));
        } catch (Throwable throwable) {
            // Any Throwable thrown while building or starting the transform becomes a "fail"
            // result and is not rethrown to the caller.
            return new BaseAsyncJsApi.Result(true, makeReturnJson("fail"));
        }
    }

    @Override
    public String getJsName() {
        return NAME;
    }

}
