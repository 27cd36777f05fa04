// Stand-in for the maker's device-login SDK (not rebuilt): the device listener type.
package com.tencent.ilinkservice;

public interface IlinkDeviceCallback {
}
