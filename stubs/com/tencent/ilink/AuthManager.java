// Stand-in for the maker's network/sign-in SDK (a sign-in service, not rebuilt): no server is
// reachable, so no user is ever signed in and a login task never completes.
package com.tencent.ilink;

import com.tencent.ilink.auth.Proto.IlinkLoginRequest;
import com.tencent.ilink.auth.Proto.IlinkLoginStatus;
import com.tencent.ilink.auth.Proto.IlinkLoginType;
import com.tencent.ilink.auth.Proto.IlinkUserInfo;
import com.tencent.ilink.base.Proto.IlinkAuthConfig;

import java.util.concurrent.atomic.AtomicInteger;

public class AuthManager {
    /** Receives the login events; the stand-in sends none. */
    public interface Callback {
    }

    private final AtomicInteger lastTaskId = new AtomicInteger();

    public void init(IlinkAuthConfig config) {
    }

    public void setCallback(Callback callback) {
    }

    public IlinkUserInfo userInfo() {
        return new IlinkUserInfo(IlinkLoginStatus.kIlinkNotLogin, 0L, "");
    }

    public int genTaskId() {
        return lastTaskId.incrementAndGet();
    }

    public void loginAsync(int taskId, IlinkLoginType type, IlinkLoginRequest request) {
    }

    public void logoutAsync(int taskId) {
    }
}
