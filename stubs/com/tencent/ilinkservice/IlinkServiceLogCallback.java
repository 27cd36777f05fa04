// Stand-in for the maker's device-login SDK (not rebuilt): the SDK log listener type.
package com.tencent.ilinkservice;

public interface IlinkServiceLogCallback {
}
