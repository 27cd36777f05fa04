// Stand-in for the mini-program host SDK's receipt-address query, which asks the chat app's server
// for the signed-in account's addresses: with no host, no chat-app account is signed in
// (WxaAccountManager), so the query is interrupted with that reason.
package com.tencent.luggage.login;

import com.tencent.luggage.login.account.WxaAccountManager;
import com.tencent.mm.protocal.protobuf.RcptInfoQueryResponse;
import com.tencent.mm.vending.pipeline.Pipeable;

public final class ReceiptAddressQuery {
    private ReceiptAddressQuery() {
    }

    public static Pipeable<RcptInfoQueryResponse> sync() {
        Pipeable<RcptInfoQueryResponse> result = new Pipeable<>();
        // The chat app's server is not here either, so even a signed-in account gets no list.
        result.interrupt(WxaAccountManager.INSTANCE.hasLogin()
                ? "receipt-address server not reachable" : "no chat-app account signed in");
        return result;
    }
}
