// Stand-in for the maker's device-login SDK (not rebuilt): the device listener type.
package com.tencent.ilinkservice;

public interface IlinkDeviceCallback {
    /** The device's login ended: 0 when it logged in, else an error code. */
    void onLoginComplete(int errorCode);
}
