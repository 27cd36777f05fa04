package com.tencent.weworklocal.foundation.logic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a call of the native core (wework_framework, not in the tree) under Robolectric:
 * with no deployment config to rewrite it by, a web page's address is valid as it is given.
 */
@Implements(Application.class)
public class ShadowCoreApplication {
    @Implementation
    protected String nativeGetValidUrl(String url) {
        return url;
    }
}
