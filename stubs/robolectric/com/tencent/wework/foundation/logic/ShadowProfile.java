package com.tencent.wework.foundation.logic;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a call of the native core (wework_framework, not in the tree) under Robolectric:
 * the current profile of a device where no account is signed in holds an empty corp config.
 */
@Implements(Profile.class)
public class ShadowProfile {
    @Implementation
    protected byte[] nativeGetCorpInfo(long handle) {
        return new byte[0];
    }
}
