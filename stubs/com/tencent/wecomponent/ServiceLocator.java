// Stand-in for the maker's component framework (com.tencent.wecomponent), which no registry serves:
// the older name of MK's service lookup.
package com.tencent.wecomponent;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T service(Class<T> api) {
        return MK.service(api);
    }
}
