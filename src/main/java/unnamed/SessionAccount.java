/*
 * Supplies st bytes per buzId and the user's vid, for use in the main process or in other
 * processes. The constructor records whether it runs in the main process and reads a saved vid,
 * which getVid uses outside the main process. exchangeSt passes an exchange result straight to its
 * listener. getSessionKeyBlocked makes the same request blocking: the request callback settles a
 * jdeferred promise, the done callback caches the key in sessionKeys, and the caller waits up to 3
 * seconds and then reads that cache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.tencent.wecomponent.MK;
import com.tencent.wework.api.account.CoreAccount;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class SessionAccount implements CoreAccount {
    /**
     * Returned when no key is cached for the buzId; the same array is shared by every such call.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Keys cached per buzId by getSessionKeyBlocked's done callback and read back after its wait.
     */
    public Map<String, byte[]> sessionKeys;
    public final boolean isMainProc;
    public long vid;

    public SessionAccount() {
        super();
        this.sessionKeys = new ConcurrentHashMap<>();
        // Compares the configured process name with the name of the process running now.
        boolean mainProc = WwUtil.processName.equals(WwUtil.getCurrentProcessName());
        this.isMainProc = mainProc;
        try {
            // Saved vid for non-main processes; if reading fails, vid keeps its default 0 and the
            // error is dropped.
            long savedVid = FileUtil.readLongFromFile("multi_proc_conf_vid");
            this.vid = savedVid;
            Logger3.info("CoreAccountImpl", "INIT isMainProc=", Boolean.valueOf(mainProc), " vid=", Long.valueOf(savedVid));
        }
        catch(Exception e) {
        }
    }

    public static Map getSessionKeys(SessionAccount account) {
        return account.sessionKeys;
    }

    public static byte[] keysToSt(WwLoginKeys.LoginKeys keys) {
        return extractSt(keys);
    }

    /**
     * A null keys object throws inside the try, and null is returned.
     */
    public static byte[] extractSt(WwLoginKeys.LoginKeys keys) {
        try {
            return keys.st;
        }
        catch(Exception e) {
            return null;
        }
    }

    @Override
    public void exchangeSt(String buzId, CoreAccount.ISimpleExchangeStCallback listener) {
        // Without a listener no request is made.
        if (listener == null) {
            return;
        }
        requestExchangeSt(buzId, new IExchangeStCallback() {
            @Override
            public void onResult(int errorCode, WwLoginKeys.LoginKeys key, Common.UserInfo userInfo) {
                byte[] st = SessionAccount.keysToSt(key);
                listener.callback(errorCode, st);
            }
        });
    }

    @Override
    public byte[] getSessionKeyBlocked(@NonNull String buzId) {
        try {
            // Turns the callback request into a blocking call: the request callback settles the
            // deferred, the done callback caches the key, and the caller waits below.
            Deferred defer = new DeferredObject<>();
            Promise promise = defer.promise();
            // 回调
            promise.then(new DoneCallback<byte[]>() {
                @Override
                public void onDone(byte[] key) {
                    Logger3.info("CoreAccountImpl", "getSessionKeyBlocked onDone buzId=", buzId, ", key.len=", (key == null ? "[null]" : Integer.valueOf(key.length)));
                    SessionAccount.getSessionKeys(SessionAccount.this).put(buzId, key);
                }
            });

            // 请求
            requestExchangeSt(buzId, new IExchangeStCallback() {
                @Override
                public void onResult(int errorCode, WwLoginKeys.LoginKeys key, Common.UserInfo userInfo) {
                    byte[] keyBytes = SessionAccount.keysToSt(key);
                    Logger3.info("CoreAccountImpl", "getSessionKeyBlocked, buzId=", buzId, ", errorcode=", errorCode);
                    // Only error code 0 resolves the promise and so caches a key; any other code
                    // rejects it with null.
                    if (errorCode == 0) {
                        defer.resolve(keyBytes);
                    } else {
                        defer.reject(null);
                    }
                }
            });

            // 等待
            try {
                Logger3.info("getSessionKeyBlocked wait in thread=" + Thread.currentThread());
                // Blocks for at most 3000 ms until the promise is resolved or rejected; an
                // interrupt ends the wait early.
                promise.waitSafely(3000L);
                Logger3.info("getSessionKeyBlocked wait go thread=" + Thread.currentThread());
            }
            catch(InterruptedException e) {
                Logger3.info("getSessionKeyBlocked timeout go thread=" + Thread.currentThread());
            }
        }
        catch(Throwable e) {
            Logger3.info("CoreAccountImpl", "getSessionKeyBlocked err:", e);
        }

        // The result comes from the cache, not the promise. A key stored by an earlier successful
        // call for the same buzId is still returned when this request fails or times out.
        Map<String, byte[]> keys = this.sessionKeys;
        if(keys != null && keys.get(buzId) != null) {
            Logger3.info("CoreAccountImpl", "getSessionKeyBlocked buzId=", buzId);
            return this.sessionKeys.get(buzId);
        }

        Logger3.info("CoreAccountImpl", "getSessionKeyBlocked none");
        return EMPTY_BYTES;
    }

    @Override
    public long getVid() {
        // Outside the main process the vid read at construction is used; the main process asks the
        // account service on each call.
        if(!this.isMainProc) {
            return this.vid;
        }

        return MK.service(IAccount.class).getVid();
    }

    public static void requestExchangeSt(String buzId, IExchangeStCallback callback) {
        // Does nothing; the callback is never invoked.
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
