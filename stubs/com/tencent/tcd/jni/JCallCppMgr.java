// Stand-in for the maker's screen-cast SDK's native bridge (com.tencent.tcd.jni: its native core is
// not in the tree, a device-side engine not rebuilt). Java's calls into the core: with no core loaded
// there is nothing to start and no call gets a reply.
package com.tencent.tcd.jni;

import android.content.Context;

import unnamed.TlvCodec;

public final class JCallCppMgr {
    private JCallCppMgr() {
    }

    public static void init(Context context) {
    }

    /** The core's reply to the named call; null, as no core answers. */
    public static TlvCodec.Reader call(String method, TlvCodec.Writer params) {
        return null;
    }
}
