/*
 * Declares a location service bound to its implementation by class name through ImplApi; callers
 * ask for their own location, optionally with a millisecond timeout, and get either a location
 * with result code and message or a failure reason through LocationCallback.
 */
package com.tencent.wework.colleague.api;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;

@ImplApi(name = "com.tencent.wework.colleague.IRequestLocationSessionImpl")
public interface IRequestLocationSession extends IApi {
    void requestSelfLocation(LocationCallback callback);
    void requestSelfLocation(int timeoutMs, LocationCallback callback);

    interface LocationCallback {
        void onLocationResult(TencentLocation location, int result, String msg);
        void onLocationFailed(int reason);
    }
}
