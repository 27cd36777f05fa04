// Stand-in for the mini-program host SDK's account manager: with no host, no chat-app account is
// signed in to the mini-program runtime.
package com.tencent.luggage.login.account;

public final class WxaAccountManager {
    public static final WxaAccountManager INSTANCE = new WxaAccountManager();

    private WxaAccountManager() {
    }

    public boolean hasLogin() {
        return false;
    }
}
