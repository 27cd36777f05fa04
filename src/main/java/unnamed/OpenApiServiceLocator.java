/*
 * Looks up the IOpenApiService through MK.service on each call.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.wework.foundation.api.IOpenApiService;

public final class OpenApiServiceLocator {
    public static IOpenApiService get() {
        return MK.service(IOpenApiService.class);
    }
}
