/*
 * Singleton DeviceManufacturer for vivo and BBK devices that sets the app icon badge by sending a
 * launcher broadcast with the package name, the entry activity class and the count. setBadgeNum
 * passes only custom_num on to setBadgeCount.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class VivoBadger extends DeviceManufacturer {

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized VivoBadger getInstance() {
        if (null == instance) {
            instance = new VivoBadger();
        }
        return instance;
    }

    @Override
    public boolean isCurrentDevice() {
        // Matches case-insensitively on manufacturer "bbk" or "vivo", or brand "vivo".
        if (Build.MANUFACTURER.equalsIgnoreCase("bbk")
                || Build.MANUFACTURER.equalsIgnoreCase("vivo")
                || Build.BRAND.equalsIgnoreCase("vivo")) {
            return true;
        }

        return false;
    }

    public static VivoBadger instance = null;

    @Override
    public String getName() {
        return "vivo";
    }

    @Override
    public void setBadgeNum(Context context, int custom_num, int real_num, Notification notification) {
        setBadgeCount(context, custom_num);
    }

    @SuppressLint("WrongConstant")
    public final void setBadgeCount(Context context, int num) {
        String tag = "Mfr:vivo";
        Logger7.log(tag, "internSetBadge: " + num);

        String entryActivity = "com.tencent.wework.launch.WwMainActivity";
        String action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM";

        try {
            Intent intent = new Intent(action);
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className",entryActivity);
            intent.putExtra("notificationNum", num);
            intent.addFlags(0x01000000);
            context.sendBroadcast(intent);
        } catch (Throwable t) {
            Logger7.log(tag, "setBadge Throwable " + t);
        }
    }

}
