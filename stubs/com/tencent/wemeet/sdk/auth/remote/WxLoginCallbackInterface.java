// Stand-in for the chat app's login callback interface (an AIDL binder), a sign-in service, which is not rebuilt:
// how a chat-app login ended, as the login's caller hears it.
package com.tencent.wemeet.sdk.auth.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface WxLoginCallbackInterface extends IInterface {
    void onAuth() throws RemoteException;

    void onAuthSuccess(String authCode) throws RemoteException;

    void onAuthCancel() throws RemoteException;

    void onAuthError(int errCode, String errMsg) throws RemoteException;

    void onUnauthorized() throws RemoteException;

    abstract class Stub extends Binder implements WxLoginCallbackInterface {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.auth.remote.WxLoginCallbackInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
