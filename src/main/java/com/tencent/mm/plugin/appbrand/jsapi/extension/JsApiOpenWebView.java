/*
 * Opens a web view for a mini-program after checking the URL's domain. invoke builds a
 * UrlDomainCheckTask from the app id and the request's url and starts it. The task's callback
 * either reports failure or writes the checked url back into the request and calls
 * invokeAfterCheck. invokeAfterCheck delegates to a JsApiOpenUrl operator and maps its done and
 * fail results to "ok" and "fail" callbacks.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat;
import com.tencent.mm.plugin.appbrand.jsapi.internal.JsApiOpenUrl;
import com.tencent.mm.plugin.appbrand.jsapi.internal.JsApiOperator;
import com.tencent.wework.foundation.callback.CgiError;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.json.JSONObject;

import unnamed.Callback7;
import unnamed.Logger3;
import unnamed.StringUtil;

public class JsApiOpenWebView extends AppBrandAsyncJsApiCompat {
    public static final String NAME = "qy__openWebview";
    /**
     * A fixed index is used here, rather than one from genCtrlIndex as the other APIs use.
     */
    public static final int CTRL_INDEX = 2071;
    private final String TAG = "JsApiOpenWebView";
    /**
     * One operator is created in the constructor and reused for every call on this instance.
     */
    private final JsApiOperator impl;


    public JsApiOpenWebView() {
        super();
        impl = new JsApiOpenUrl();
    }

    private void invokeAfterCheck(final AppBrandService apb,
                                 final JSONObject data,
                                 final int callbackid) {
        try {
            impl.invoke(apb, data)
                    .done(new DoneCallback<String>() {
                        @Override
                        public void onDone(String s) {
                            apb.callback(callbackid, makeReturnJson("ok"));
                        }
                    })
                    .fail(new FailCallback<CgiError>() {
                        @Override
                        public void onFail(CgiError cgiError) {
                            // A null error gives a plain "fail"; otherwise the error's errmsg is
                            // appended.
                            if (cgiError == null) {
                                apb.callback(callbackid, makeReturnJson("fail"));
                            } else {
                                apb.callback(callbackid, makeReturnJson("fail " + cgiError.errmsg));
                            }
                        }
                    });

        } catch (Throwable ex) {
            // An exception thrown while starting the operator is only logged, and this catch sends
            // no callback to the mini-program.
            Logger3.error(TAG, "invokeAfterCheck", ex.getMessage());
        }
    }

    @Override
    public void invoke(final AppBrandService apb,
                       final JSONObject data,
                       final int callbackid) {

        UrlDomainCheckTask task = new UrlDomainCheckTask();
        task.appid = apb.getAppId();
        task.url = data.optString("url", "");
        task.callback = new Callback7<UrlDomainCheckTask>() {
            @Override
            public boolean call(UrlDomainCheckTask task) {
                // A non-zero errorcode ends the call with "fail", plus the task's errmsg when it
                // has one, and returns false.
                if (task.errorcode != 0) {
                    if (task.errmsg == null) {
                        apb.callback(callbackid, makeReturnJson("fail"));
                    } else {
                        apb.callback(callbackid, makeReturnJson("fail " + task.errmsg));
                    }
                    return false;
                } else {
                    try {
                        // The task's url, as it stands after the check, replaces the request's
                        // url, but only when it is non-blank. This way invokeAfterCheck opens the
                        // checked value.
                        if (!StringUtil.isBlank(task.url)) {
                            data.put("url", task.url);
                        }
                    } catch (Throwable ex) {

                    }

                    JsApiOpenWebView.this.invokeAfterCheck(apb, data, callbackid);
                }
                return true;
            }
        };
        // doCheck starts the domain check; the rest of the call happens inside the task's
        // callback.
        task.doCheck();
    }
}
