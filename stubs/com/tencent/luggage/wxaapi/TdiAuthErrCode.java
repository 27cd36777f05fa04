// Stand-in for the mini-program host SDK's auth result codes (see WxaApi).
package com.tencent.luggage.wxaapi;

public enum TdiAuthErrCode {
    WechatTdi_Auth_Err_OK,
    WechatTdi_Auth_Err_UserCanceled,
    WechatTdi_Auth_Err_WechatNotSupport
}
