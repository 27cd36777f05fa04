// Stand-in for the chat app's login service interface (an AIDL binder), a sign-in service, which is not rebuilt:
// the service side of the chat-app login; login(callback) starts a login whose result goes to the callback.
package com.tencent.wemeet.sdk.auth.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface WxLoginInterface extends IInterface {
    void login(WxLoginCallbackInterface callback) throws RemoteException;

    abstract class Stub extends Binder implements WxLoginInterface {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.auth.remote.WxLoginInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service binds in this app's process, so its binder is the local object. */
        public static WxLoginInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (WxLoginInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
