// Stand-in for the maker's device-login SDK (a sign-in service, not rebuilt): ignores the listeners
// and hands out one live service and device interfaces that never log in.
package com.tencent.ilinkservice;

import android.content.Context;

public class IlinkServiceInterface {
    private static final IlinkServiceInterface INSTANCE = new IlinkServiceInterface();
    private static final IlinkLiveServiceInterface LIVE = new IlinkLiveServiceInterface();

    public static IlinkServiceInterface getInstance() {
        return INSTANCE;
    }

    public static IlinkLiveServiceInterface getIlinkLiveInstance() {
        return LIVE;
    }

    public void setLogCallback(IlinkServiceLogCallback logCallback) {
    }

    public void registCallback(IlinkServiceCallback callback) {
    }

    public void start(Context context, IlinkServiceProto.InitParameter parameter) {
    }

    public IlinkDeviceInterface createDeviceInterface() {
        return new IlinkDeviceInterface();
    }

    public void destroyDeviceInterface(IlinkDeviceInterface deviceInterface) {
        if (deviceInterface != null) {
            deviceInterface.setCallback(null);
        }
    }
}
