// Stand-in for the maker's device-login SDK (not rebuilt): a device that never logs in.
package com.tencent.ilinkservice;

public class IlinkDeviceInterface {
    /** The error code of a login that this stand-in cannot make. */
    public static final int LOGIN_UNAVAILABLE = -1;

    private IlinkDeviceCallback callback;

    public void setCallback(IlinkDeviceCallback callback) {
        this.callback = callback;
    }

    public void setConsoleLogOpen(boolean open) {
    }

    /** No device account can be had here, so each login fails at once. */
    public void autoLogin() {
        if (callback != null) {
            callback.onLoginComplete(LOGIN_UNAVAILABLE);
        }
    }
}
