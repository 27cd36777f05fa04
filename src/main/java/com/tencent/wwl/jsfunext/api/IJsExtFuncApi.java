/*
 * Contract for a JavaScript extension function: it names itself by funcName, reports a callback
 * type that is 0 unless overridden, and runs with a context, parameters and a callback.
 */
package com.tencent.wwl.jsfunext.api;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import unnamed.JsExtCallback;
import unnamed.JsExtController;

public interface IJsExtFuncApi {

    /**
     * 扩展接口方法名
     */
    @NonNull
    String funcName();

    /**
     * JS回调时的type字段
     */
    @JsExtFuncCallbackType
    default int callbackType() {
        return 0;
    }

    void run(@NonNull Context context, @NonNull Map<String, Object> params,
             @NonNull JsExtCallback callback);

    /**
     * Ignores the controller and calls run, so only functions that need the controller must
     * override this.
     */
    default void runInController(@NonNull Context context,
                         @NonNull Map<String, Object> params,
                         @NonNull JsExtController controller,
                         @NonNull JsExtCallback callback) {
        run(context, params, callback);
    }
}
