// Stand-in for the mini-program host SDK's auth states (see WxaApi).
package com.tencent.luggage.wxaapi;

public enum TdiAuthState {
    WechatTdi_Auth_State_OK,
    WechatTdi_Auth_State_NoAuth
}
