/*
 * JS API registered under the name bioassayAuthentication that passes a web page's request, with
 * the page URL, to ConfigManager2 and reports back through a jdeferred promise. run wires the
 * promise so that a resolved map goes to notifySuccess and a CgiError becomes a failure map for
 * notifyFail. Neither callback fires until the deferred is resolved or rejected.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.callback.CgiError;

import java.util.LinkedHashMap;
import java.util.Map;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.impl.DeferredObject;

public class BioassayAuthenticationJsApi extends JsApiBase {
    public Activity activity;

    public BioassayAuthenticationJsApi(Activity activity, ActivityHost api) {
        super(api, "bioassayAuthentication");
        this.activity = activity;
    }

    @Override
    public void run(final ActivityHost api, final String callbackId, Bundle args) {
        DeferredObject<Map<String, Object>, CgiError, Void> deferred = new DeferredObject<>();
        deferred.done(new DoneCallback<Map<String, Object>>() {

            @Override
            public void onDone(Map<String, Object> data) {
                notifySuccess(callbackId, data);
            }
        }).fail(new FailCallback<CgiError>() {

            @Override
            public void onFail(CgiError error) {
                // LinkedHashMap keeps err_detail ahead of debug_code in the reported object.
                Map<String, Object> object = new LinkedHashMap<>();
                object.put("err_detail", error.errmsg);
                object.put("debug_code", error.errcode);
                notifyFail(callbackId, object);
            }
        });

        // Reads the inherited api field, not the api parameter; the URL stays null unless that
        // host and its web view both exist.
        String url = this.api != null && ((JsWebHandler) this.api).getWebview() != null
                ? ((JsWebHandler) this.api).getWebview().getUrl() : null;

        // No user id is passed from the page path.
        bioassayAuthentication(activity, deferred, url, null, args);
    }

    public static void bioassayAuthentication(@NonNull Activity activity, @NonNull DeferredObject<Map<String, Object>, CgiError, Void> deferred, @Nullable String url, @Nullable String userId, Bundle args) {
        ConfigManager2.getInstance().run_JsFuncBioassayAuthentication(activity, deferred, url, userId, args);
    }

    @Override
    public boolean needCheckJSAPIFreq() {
        return true;
    }
}
