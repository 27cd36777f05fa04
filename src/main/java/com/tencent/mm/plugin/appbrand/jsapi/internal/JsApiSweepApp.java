/*
 * Stops a mini program by appid. client adds the current runtime's brandName as username, the
 * appid, and the debugType as type to the arguments and forwards them with scheduleMainProc. main,
 * in the main process, checks them, removes every process record found for that appid, then kills
 * its processes and resolves with an empty object.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal;

import android.text.TextUtils;

import com.tencent.luggage.sdk.processes.LuggageMiniProgramProcessManager;
import com.tencent.luggage.sdk.processes.LuggageMiniProgramRecord;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.config.AppBrandInitConfig;
import com.tencent.wework.foundation.callback.CgiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jdeferred.Promise;
import org.json.JSONObject;

import unnamed.AppLogger;

@SuppressWarnings("TryWithIdenticalCatches")
public class JsApiSweepApp extends JsApiOperator {
    private static final String TAG = "JsApiSweepApp";

    public JsApiSweepApp() {
    }

    @Override
    public Promise<String, CgiError, Void> client(AppBrandService service, JSONObject argsJson) {
        try {
            if (argsJson == null) {
                argsJson = new JSONObject();
            }
            // Any failure reading the runtime or writing the JSON fails the call with -1, and
            // nothing is sent to the main process.
            AppBrandInitConfig config = service.getRuntime().getInitConfig();
            argsJson.put("username", config.brandName);
            argsJson.put("appid", service.getAppId());
            argsJson.put("type", config.debugType);
        } catch (Throwable exc) {
            AppLogger.error(TAG, "client scheduleMainProc error:", exc);
            return promiseFail(-1, "query current appid error");
        }
        return this.scheduleMainProc(argsJson);
    }

    @Override
    public Promise<String, CgiError, Void> main(JSONObject argsJson) {
        // Null args also arrive when IPCTask could not parse the sent string. Each check here
        // fails with -2 before anything is removed.
        if (argsJson == null) return promiseFail(-2, "empty args");

        // optString gives an empty string for a missing key, so a missing username or appid fails
        // the same way as an empty one.
        if (TextUtils.isEmpty(argsJson.optString("username"))) {
            return promiseFail(-2, "empty username");
        }

        String appid = argsJson.optString("appid");
        // Logs the appid and type before the appid check, with type defaulting to 0.
        AppLogger.error(TAG, "main appid=", appid, argsJson.optInt("type", 0));
        if (TextUtils.isEmpty(appid)) {
            return promiseFail(-2, "empty appid");
        }

        try {
            // Records are removed before killByAppId is called, and -1 is passed unchanged to both
            // calls; an exception from either becomes a -2 rejection.
            LuggageMiniProgramProcessManager.INSTANCE.findRecords(appid, -1, new Function1<LuggageMiniProgramRecord, Unit>() {
                @Override
                public Unit invoke(LuggageMiniProgramRecord luggageMiniProgramRecord) {
                    LuggageMiniProgramProcessManager.INSTANCE.removeApp(luggageMiniProgramRecord);
                    return null;
                }
            });
            LuggageMiniProgramProcessManager.INSTANCE.killByAppId(appid, -1);
            return promiseOk();
        } catch (Throwable exc) {
            return promiseFail(-2, "force clean stop error");
        }
    }

    @Override
    public String getName() {
        return "sweepApp";
    }

    @Override
    public boolean acceptNoData() {
        return true;
    }
}
