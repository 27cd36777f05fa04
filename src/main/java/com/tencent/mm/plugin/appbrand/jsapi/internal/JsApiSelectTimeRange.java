/*
 * Handles the call in the calling process: it reads a start and end time from the arguments,
 * falling back to the current moment, then posts work to the page's UI thread and returns the
 * promise of a fresh deferred. No main-process step is involved.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal;

import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.wework.foundation.callback.CgiError;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeferredImpl;
import unnamed.ErrorLogger;

@SuppressWarnings("TryWithIdenticalCatches")
public class JsApiSelectTimeRange extends JsApiOperator {
    private static final String TAG = "JsApiSelectTimeRange";

    public JsApiSelectTimeRange() {
    }

    @Override
    public Promise<String, CgiError, Void> client(AppBrandService service, JSONObject argsJson) {
        long startTime = 0;
        long endTime = 0;
        // A null argument object is replaced by an empty one, so the lookups below fail and take
        // the default path.
        if (argsJson == null) {
            argsJson = new JSONObject();
        }
        try {
            startTime = argsJson.getLong("startTime");
            endTime = argsJson.getLong("endTime");
        } catch (JSONException exc) {
            exc.printStackTrace();
            ErrorLogger.log(TAG, exc);
            //默认为选中当前时刻
            long time = System.currentTimeMillis();
            startTime = endTime = time / 1000;
        }

        final DeferredObject<String, CgiError, Void> ret = new DeferredImpl<String, CgiError, Void>();
        service.getPageContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        return ret.promise();
    }

    @Override
    public String getName() {
        return "selectWorknoteTime";
    }

    @Override
    public boolean acceptNoData() {
        return true;
    }
}
