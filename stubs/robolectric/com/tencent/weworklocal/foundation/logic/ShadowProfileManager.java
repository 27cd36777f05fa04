package com.tencent.weworklocal.foundation.logic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for three calls of the native core (wework_framework, not in the tree) under
 * Robolectric: the core always holds a current profile, the device's own while no account is
 * signed in. Its id and handle answer 1; that profile's own native calls answer their defaults,
 * and its corp config holds no values: a string key reads as empty.
 */
@Implements(ProfileManager.class)
public class ShadowProfileManager {
    @Implementation
    protected long nativeGetProfileId() {
        return 1;
    }

    @Implementation
    protected long nativeGetCurrentProfile() {
        return 1;
    }

    @Implementation
    protected String nativeGetCorpInfoStringValueByKey(long handle, String key) {
        return "";
    }
}
