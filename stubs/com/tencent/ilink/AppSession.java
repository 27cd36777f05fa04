// Stand-in for the maker's network/sign-in SDK (not rebuilt): one app's session, holding its auth
// manager and making its network managers. With no server it never times out.
package com.tencent.ilink;

public class AppSession {
    /** Told when the session times out; the stand-in's session does not. */
    public interface Callback {
        void onAppSessionTimeout();
    }

    private final String appId;
    private final AuthManager authManager = new AuthManager();

    AppSession(String appId) {
        this.appId = appId;
    }

    public String appId() {
        return appId;
    }

    public AuthManager getAuthManager() {
        return authManager;
    }

    public NetworkManager newNetworkManager() {
        return new NetworkManager();
    }

    public void setCallback(Callback callback) {
    }

    public void onDestroy() {
    }
}
