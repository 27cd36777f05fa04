/*
 * Fetches the IJsApi implementation from MK.service; nothing is cached here.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.weworklocal.api.IJsApi;

public final class JsApiProvider {
    public static IJsApi getJsApi() {
        return MK.service(IJsApi.class);
    }
}
