/*
 * Forwards responses to a callback held only weakly, so this proxy does not keep the callback
 * reachable; once the callback has been collected, each response is dropped and its error code is
 * logged.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakCallbackProxy implements RespCallback {
    public WeakReference<RespCallback> callbackRef;

    public WeakCallbackProxy(RespCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onResp(int err, byte[] data) {
        WeakReference<RespCallback> weakReference = this.callbackRef;
        RespCallback callback = weakReference == null ? null : weakReference.get();
        if (callback == null) {
            Logger5.E("OnRespForLongAIDLImpl fail", "callback is null, errCode=" + err);
            return;
        }
        callback.onResp(err, data);
    }
}
