// Stand-in for the maker's device-login SDK (not rebuilt): a device that never logs in.
package com.tencent.ilinkservice;

public class IlinkDeviceInterface {
    private IlinkDeviceCallback callback;
    private boolean consoleLogOpen;

    public void setCallback(IlinkDeviceCallback callback) {
        this.callback = callback;
    }

    public void setConsoleLogOpen(boolean open) {
        this.consoleLogOpen = open;
    }

    /** No device account can be had here, so the login never completes. */
    public void autoLogin() {
    }
}
