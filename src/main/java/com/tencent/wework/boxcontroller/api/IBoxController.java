/*
 * Declares a component API, bound to its implementation by the class name in @ImplApi, for device
 * control. It reports whether control is active, starts activities for a device type, selects
 * devices, handles scanned QR codes, parses URL parameters and exposes a watchdog.
 */
package com.tencent.wework.boxcontroller.api;

import android.app.Activity;
import android.content.Context;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.model.pb.FlutterHardware;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;

import java.util.Map;

import unnamed.BoxControllerWatchDog;

@ImplApi(name = "com.tencent.wework.boxcontroller.BoxControllerApiImpl")
public interface IBoxController extends IApi {

    boolean isInBoxControl();

    void startTempActivity(Context context, int deviceType);

    /**
     * The selection result is reported through the callback, not returned.
     */
    void doSelectDevice(Context context, FlutterHardware.DeviceListRouterReq deviceListRouterReq, ICommonCallback callback);

    void startBoxControllerActivity(Context context, int deviceType, FlutterHardware.ControllerRouterReq controllerRouterReq);

    void handleLoginQrCode(Activity activity, String loginQrCode);

    void handleQrCode(Activity activity, String qrCode);

    Map<String, String> checkAndGetParams(String url);

    BoxControllerWatchDog getBoxControllerWatchDog();

}
