/*
 * Tracks an application's activities through lifecycle callbacks registered on it. It keeps the
 * most recently created activity at the front of a bounded list and a flag for whether any
 * activity is started. registerLifecycle must run first: before it the list is null, finishAll
 * does nothing and the flag stays false. A stop caused by a configuration change does not clear
 * the foreground flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 应用Activity堆栈管理器
 */
public class ActivityStackManager3 {
    public static final ActivityStackManager3 instance = new ActivityStackManager3();
    public LinkedList<Activity> activityStack = null;
    public boolean inForeground = false;

    public static ActivityStackManager3 getInstance() {
        return instance;
    }

    /**
     * Finishes every tracked activity, then empties the list so no finished activity stays
     * referenced here.
     */
    public void finishAll() {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                activity.finish();
            }
            activityStack.clear();
        }
    }

    public void registerLifecycle(Application application) {
        // Each call replaces the list, so activities tracked before the call are dropped.
        activityStack = new LinkedList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public int startedCount = 0;
            public boolean changingConfig = false;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Newest goes first, so when there are more than 100 entries the oldest, at the
                // tail, is removed and the list never holds more than 100.
                activityStack.addFirst(activity);
                if (activityStack.size() > 100) {
                    activityStack.removeLast();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount += 1;
                // changingConfig is the value last read in onActivityStopped, so a start that
                // follows a rotation does not count as a fresh entry to the foreground.
                if (startedCount == 1 && !changingConfig) {
                    inForeground = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }


            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Read before decrementing so that a stop caused by a configuration change leaves
                // the app marked in the foreground even when the count reaches 0.
                changingConfig = activity.isChangingConfigurations();
                startedCount -= 1;
                if (startedCount == 0 && !changingConfig) {
                    inForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public boolean isInForeground() {
        return inForeground;
    }
}
