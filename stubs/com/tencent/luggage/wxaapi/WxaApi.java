// Stand-in for the mini-program host SDK's API (the runtime that signs in through the chat app and
// runs mini-programs), which is not in this tree and no registry serves. With no host and no chat-app
// SDK, nothing is authorised: the chat app is reported as not supporting the API, the auth state is
// "not authorised", an auth request finishes with the SDK-unavailable code and intents are not handled.
package com.tencent.luggage.wxaapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WxaApi {
    public WxaApi(Context context) {
    }

    public void updateTuringOAID(String oaid) {
    }

    public boolean handleIntent(Context context, Intent intent) {
        return false;
    }

    public void clearAuth() {
    }

    public boolean checkIfWechatSupportWxaApi() {
        return false;
    }

    public void checkAuthState(TdiAuthCheckStateListener listener) {
        listener.onStateChecked(TdiAuthState.WechatTdi_Auth_State_NoAuth, "no host");
    }

    public void sendCombineAuth(SendAuth.Req req, IWXAPIEventHandler handler, TdiAuthListener listener) {
        listener.onAuthFinish(TdiAuthErrCode.WechatTdi_Auth_Err_WechatNotSupport, "no host");
    }

    public String getTdiUserId() {
        return null;
    }
}
