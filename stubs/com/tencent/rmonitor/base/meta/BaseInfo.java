// Stand-in for the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves: the monitor's
// shared settings; only its server addresses are used here.
package com.tencent.rmonitor.base.meta;

public final class BaseInfo {
    public static final UrlMeta urlMeta = new UrlMeta();

    private BaseInfo() {
    }
}
