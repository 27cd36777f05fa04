// Stand-in for the mini-program host SDK's auth listener (see WxaApi).
package com.tencent.luggage.wxaapi;

public interface TdiAuthListener {
    void onAuthFinish(TdiAuthErrCode errCode, String errMsg);
}
