/*
 * Empty static defaults for each lifecycle hook of an app-service extension: runtime created,
 * internal init scripts injected, runtime ready, runtime destroy and dispatchDestroy. Every method
 * body is empty, so calling any of them has no effect.
 */
package unnamed;

import com.tencent.luggage.sdk.jsapi.component.service.AppBrandServiceLU;
import com.tencent.luggage.sdk.jsapi.component.service.AppServiceExtensionWithLifecycle;
import com.tencent.luggage.sdk.runtime.AppBrandRuntimeLU;

public final class AppServiceExtensionDefaults {

    public static void onJsRuntimeCreated(AppServiceExtensionWithLifecycle extWithLc, AppBrandServiceLU service) {
    }

    public static void onInternalInitScriptsInjected(AppServiceExtensionWithLifecycle extWithLc) {
    }

    public static void onAppBrandRuntimeReady(
        AppServiceExtensionWithLifecycle extWithLc,
        AppBrandRuntimeLU runtime, AppBrandServiceLU service
    ) {
    }

    public static void onJsRuntimeDestroy(AppServiceExtensionWithLifecycle extWithLc) {
    }

    public static void dispatchDestroy(AppServiceExtensionWithLifecycle extWithLc) {
    }
}
