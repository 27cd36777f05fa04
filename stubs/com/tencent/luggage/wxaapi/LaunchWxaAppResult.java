// Stand-in for the mini-program host SDK's launch results (see WxaApi).
package com.tencent.luggage.wxaapi;

public enum LaunchWxaAppResult {
    FailQRCodeDevCodeAccessDenied,
    FailQRCodeDevCodeExpired
}
