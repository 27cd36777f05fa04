/*
 * Exists only in the background process. It exposes a Messenger whose handler takes what=100
 * messages. Such a message stores its replyTo as the service messenger and links a death recipient
 * to that messenger's binder. When the binder dies, the recipient cancels the notification tagged
 * "VOIP" with id 1000.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.WwApplication;

public class RemoteIpcManager {
    public static String TAG = "RemoteIpcManager";
    public static volatile RemoteIpcManager instance;
    /**
     * Runs on a binder thread when the linked remote process dies; it only logs and cancels the
     * notification.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            DebugLogger.warn(RemoteIpcManager.TAG, "foreCrashSafeHandle");
            WwUtil.getNotificationManager().cancel("VOIP", 1000);
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object. So
     * getInstance must first be called on a thread that has a Looper, or construction throws.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DebugLogger.debug(RemoteIpcManager.TAG, "RemoteIpcManager handleMessage msg.what: ", Integer.valueOf(msg.what), msg.replyTo);
            switch (msg.what) {
                case 100:
                    // A message with what 100 is expected to carry a replyTo Messenger; its binder
                    // receives the death link. A later 100 message replaces the stored messenger.
                    RemoteIpcManager.this.serviceMessenger = msg.replyTo;
                    try {
                        RemoteIpcManager.this.serviceMessenger.getBinder().linkToDeath(RemoteIpcManager.this.deathRecipient, 0);
                        return;
                    } catch (RemoteException e) {
                        DebugLogger.warn(RemoteIpcManager.TAG, "RemoteIpcManager handleMessage linkToDeath err: ", e);
                        return;
                    }
                default:
                    return;
            }
        }
    };
    /**
     * Declared after handler because field initializers run in textual order, so handler is
     * already assigned when this Messenger wraps it.
     */
    public Messenger messenger = new Messenger(this.handler);
    public Messenger serviceMessenger;

    public static RemoteIpcManager getInstance() {
        // Outside the background process this returns null, so callers have to handle null.
        if (!WwApplication.sIsBackProcess) {
            DebugLogger.warn("binder", "getForeIpcManager sIsBackProcess", Boolean.valueOf(WwApplication.sIsBackProcess));
            return null;
        }
        if (instance == null) {
            synchronized (RemoteIpcManager.class) {
                if (instance == null) {
                    instance = new RemoteIpcManager();
                }
            }
        }
        return instance;
    }

    public Messenger getMessenger() {
        return this.messenger;
    }
}
