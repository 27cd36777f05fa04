// Stand-in for the chat app's login service, a sign-in service, which is not rebuilt: no chat app signs in here,
// so every login it is asked for ends in an error for the caller's callback.
package com.tencent.wemeet.sdk.auth.impl.wechat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.wemeet.sdk.auth.remote.WxLoginCallbackInterface;
import com.tencent.wemeet.sdk.auth.remote.WxLoginInterface;

public class WxLoginService extends Service {
    public static final int ERROR_UNAVAILABLE = -1;

    private final WxLoginInterface.Stub binder = new WxLoginInterface.Stub() {
        @Override
        public void login(WxLoginCallbackInterface callback) throws RemoteException {
            if (callback != null) {
                callback.onAuthError(ERROR_UNAVAILABLE, "chat-app sign-in unavailable");
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
