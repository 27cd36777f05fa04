/*
 * Read-only wrapper for a native red-envelope creation result. Its info is parsed from native
 * bytes into WWGenHongBaoResult on first access and then cached. The handle is set by the private
 * constructor and released with Free in finalize.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;

import unnamed.Logger3;

public class RedEnvelopesGenResult extends NativeHandleHolder {
    private RedEnvelopesGenResult(long handle) {
        init(handle);
    }

    private void init(long handle) {
        mNativeHandle = handle;
    }

    /**
     * 成员变量
     */
    private volatile boolean                                  mInfoChanged = true;

    private String                                            TAG          = "RedEnvelopesGenResult";

    private WwRedenvelopes.WWGenHongBaoResult                 mInfo        = null;

    @Override
    public void finalize() {
        if (0 != mNativeHandle) {
            Free(40);
            mNativeHandle = 0;
        }
    }

    /**
     * Double-checked lazy load on the volatile flag: the unlocked test skips locking after the
     * first load. The flag is cleared even when parsing throws, and nothing here sets it again, so
     * a failure leaves mInfo null for the life of the object.
     */
    public WwRedenvelopes.WWGenHongBaoResult getInfo() {
        if (mInfoChanged) {
            synchronized (RedEnvelopesGenResult.this) {
                if (mInfoChanged) {
                    try {
                        mInfo = WwRedenvelopes.WWGenHongBaoResult.parseFrom(nativeGetInfo());
                    } catch (Exception e) {
                        Logger3.log(TAG, e.getMessage());
                    }
                    mInfoChanged = false;
                }
            }
        }
        return mInfo;
    }

    private native byte[] nativeGetInfo();

}
