// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the host's store of downloaded mini-program packages.
// The host's package store is not here, so no package has a local manifest.
package com.tencent.mm.plugin.appbrand.appcache;

public final class WxaPkgResolver {
    private static final WxaPkgResolver INSTANCE = new WxaPkgResolver();

    /** A stored package's record: the md5 of its version. */
    public static class Manifest {
        public String field_versionMd5;
    }

    private WxaPkgResolver() {
    }

    public static WxaPkgResolver instance() {
        return INSTANCE;
    }

    /** The stored package's record with the given fields read, or null when none is stored. */
    public Manifest getManifest(String appId, int appVersion, int versionType, String... fields) {
        return null;
    }
}
