/*
 * Lets a caller replace how choose-media results are built: while an Interceptor is set,
 * makeReturnJson hands it the result text and data, and otherwise the base class builds them.
 */
package com.tencent.mm.plugin.appbrand.jsapi.override.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import unnamed.AsyncJsApiBase;

public abstract class JsApiChooseMediaInterceptor extends AsyncJsApiBase {

    private Interceptor interceptor;

    public interface Interceptor {

        String process(@NonNull String funcResult, @Nullable Map<String, ?> data);

    }

    @Override
    public String makeReturnJson(@NonNull String funcResult, @Nullable Map<String, ?> data) {
        if (interceptor != null) {
            return interceptor.process(funcResult, data);
        } else {
            return super.makeReturnJson(funcResult, data);
        }
    }

    /**
     * Returns this cast to the caller's type for chaining; naming a type this object is not throws
     * ClassCastException where the result is used.
     */
    public <T extends JsApiChooseMediaInterceptor> T setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;

        //noinspection unchecked
        return (T) this;
    }
}
