// Stand-in for the mini-program host SDK's auth-state listener (see WxaApi).
package com.tencent.luggage.wxaapi;

public interface TdiAuthCheckStateListener {
    void onStateChecked(TdiAuthState state, String errMsg);
}
