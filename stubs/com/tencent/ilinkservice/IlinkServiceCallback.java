// Stand-in for the maker's device-login SDK (not rebuilt): the service event listener type.
package com.tencent.ilinkservice;

public interface IlinkServiceCallback {
}
