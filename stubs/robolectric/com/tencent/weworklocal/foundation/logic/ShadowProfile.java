package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a call of the native core (wework_framework, not in the tree) under Robolectric:
 * the current profile of a device where no account is signed in holds an empty corp config and no
 * login keys, unless a test signs an account in by giving its vid.
 */
@Implements(Profile.class)
public class ShadowProfile {
    /** The vid of the account that a test signs in; 0 while none is signed in. */
    public static long signedInVid;

    @Implementation
    protected byte[] nativeGetCorpInfo(long handle) {
        return new byte[0];
    }

    @Implementation
    protected byte[] nativeGetLoginKeys(long handle) {
        if (signedInVid == 0) {
            return null;
        }
        WwLoginKeys.LoginKeys keys = new WwLoginKeys.LoginKeys();
        keys.vid = signedInVid;
        return MessageNano.toByteArray(keys);
    }
}
