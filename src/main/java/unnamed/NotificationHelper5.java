/*
 * Shows and cancels notifications by tag and id. On SDK levels above 28 it goes through
 * ForegroundService's per-id request API, and on lower levels it uses the system
 * NotificationManager.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;

import com.tencent.wework.common.controller.ForegroundService;
import com.tencent.wework.common.utils.WwUtil;

public class NotificationHelper5 {

    /**
     * Unlike show, cancel also clears the NotificationManager entry on every SDK level.
     */
    public static void cancelNotification(String str, int i) {
        if (isAboveAndroidP()) {
            ForegroundService.getApiById(i).newRequest().cancel();
        }
        WwUtil.getNotificationManager().cancel(str, i);
    }

    public static void showNotification(String str, int i, Notification notification) {
        if (isAboveAndroidP()) {
            ForegroundService.NotifyRequest request = ForegroundService.getApiById(i).newRequest();
            request.setNotification(notification);
            request.show();
            return;
        }
        WwUtil.getNotificationManager().notify(str, i, notification);
    }

    /**
     * SDK 28 itself returns false; only level 29 and higher take the ForegroundService path.
     */
    public static boolean isAboveAndroidP() {
        if (Build.VERSION.SDK_INT > 28) {
            return true;
        }
        return false;
    }
}
