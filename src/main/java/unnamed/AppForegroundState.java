/*
 * Holds process-wide audio and call flags plus foreground signals as static state, with queries
 * that ask the system whether this package's process is on top. The flags are plain static fields
 * with no synchronization. The mark and set methods write them and resetState clears them. The two
 * LiveData fields are fed through postValue, so observers get values later on the main thread, and
 * only the latest of several quick posts. isAppForeground picks its check by API level: process
 * info on 21 and later, the top running task before that.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class AppForegroundState {
    /**
     * Exposed read-only through getForegroundLiveData; setForegroundFalse posts false and
     * resetState posts true.
     */
    public static MutableLiveData<Boolean> foregroundLiveData = new MutableLiveData();
    /**
     * Wrapping in WeakReference lets observers see the activity without keeping it from being
     * collected.
     */
    public static MutableLiveData<WeakReference<Activity>> activityLiveData = new MutableLiveData();
    public static boolean processTop;
    public static boolean recordFailed;
    public static boolean callActive;
    public static boolean inCall;
    public static boolean speakerOn;
    public static boolean speakerOff;
    public static boolean screenLocked;

    public static LiveData<Boolean> getForegroundLiveData() {
        return foregroundLiveData;
    }

    public static LiveData<WeakReference<Activity>> getActivityLiveData() {
        return activityLiveData;
    }

    public static boolean isProcessTop() {
        return processTop;
    }

    public static boolean isAppForeground() {
        if (Build.VERSION.SDK_INT >= 21) {
            return isProcessTopInfo();
        }
        return isTopActivityOfPackage();
    }

    public static boolean isTopActivityOfPackage() {
        // Asks for one task, so only the top task's activity package is compared with the app's
        // package.
        ActivityManager activityManager = (ActivityManager) WwUtil.appContext.getSystemService("activity");
        List<ActivityManager.RunningTaskInfo> tasks = SensitiveInfoHook.getRunningTasks(activityManager, 1);
        if (tasks != null && tasks.size() > 0) {
            String packageName = ((ActivityManager.RunningTaskInfo) tasks.get(0)).topActivity.getPackageName();
            return WwUtil.appContext.getPackageName().equals(packageName);
        }
        return false;
    }

    public static boolean isProcessTopInfo() {
        boolean result = false;
        try {
            // PROCESS_STATE_TOP and processState are read by reflection because they are not
            // public API. Any failure here, such as a missing field or a null process list, ends
            // in the catch and yields false.
            Field processStateTopField = ActivityManager.class.getDeclaredField("PROCESS_STATE_TOP");
            processStateTopField.setAccessible(true);
            Field processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
            processStateField.setAccessible(true);
            ActivityManager activityManager = (ActivityManager) WwUtil.appContext.getSystemService("activity");
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> processes = SensitiveInfoHook.getRunningProcesses(activityManager);
            // Only the first foreground process of this package decides the result
            for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                // A match must have foreground importance and reason code 0; it then counts only
                // if its process state equals the top state.
                if (WwUtil.appContext.getPackageName().equals(processInfo.processName) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.importanceReasonCode == 0) {
                    if (processStateField.getInt(processInfo) == processStateTopField.getInt(null)) {
                        result = true;
                    }
                    break;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean isSpeakerOn() {
        return speakerOn;
    }

    public static boolean isRecordFailed() {
        return recordFailed;
    }

    public static boolean isScreenOnOrCallActive() {
        // Returns the screenLocked flag, which resetState sets to true and setScreenLocked
        // overwrites.
        return screenLocked;
    }

    public static boolean isCallActive() {
        return callActive;
    }

    public static boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) WwUtil.appContext.getSystemService("keyguard");
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    public static boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) WwUtil.appContext.getSystemService("power");
        // Before API 20 this falls back to isScreenOn; later levels use isInteractive. A missing
        // service counts as off.
        return powerManager != null && (Build.VERSION.SDK_INT < 20 ? powerManager.isScreenOn() : powerManager.isInteractive());
    }

    public static boolean isSpeakerOff() {
        return speakerOff;
    }

    public static boolean isInCall() {
        return inCall;
    }

    public static void setTopActivity(Activity activity) {
        activityLiveData.postValue(new WeakReference(activity));
    }

    public static void setForegroundFalse() {
        foregroundLiveData.postValue(false);
    }

    /**
     * Returns to the starting state: every flag is cleared except screenLocked, which starts true,
     * and foreground is posted as true. processTop is left as it was.
     */
    public static void resetState() {
        recordFailed = false;
        callActive = false;
        inCall = false;
        screenLocked = true;
        speakerOn = false;
        speakerOff = false;
        foregroundLiveData.postValue(true);
    }

    public static void markRecordFailed() {
        recordFailed = true;
    }

    public static void markCallActive() {
        callActive = true;
    }

    public static void markInCall() {
        inCall = true;
    }

    public static void setSpeakerOn(boolean on) {
        speakerOn = on;
    }

    public static void setProcessTop(boolean top) {
        processTop = top;
    }

    public static void setScreenLocked(boolean active) {
        screenLocked = active;
    }

    public static void setSpeakerOff(boolean off) {
        speakerOff = off;
    }
}
