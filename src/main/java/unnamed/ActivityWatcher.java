/*
 * Tracks the app's activities once init has built the singleton: the constructor registers
 * lifecycle callbacks, then registers the observer from ObserverProvider with EventBus3. On each
 * activity creation it records the activity weakly, reads the display size, calls EventBus3
 * refresh, and wraps the window callback in a dynamic proxy. The proxy posts a StatEvent for back,
 * volume and enter key releases, then forwards every call to the original callback. Resumes update
 * the current activity and notify ResumeTracker, and when the started-activity count falls to
 * zero, MaskService is stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.moai.capturelib.MaskService;
import com.tencent.wemeet.sdk.util.EmptyActivityLifecycleCallbacks;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ActivityWatcher {

    /**
     * Set only by init; getInstance returns null until init has run.
     */
    public static volatile ActivityWatcher sInstance;
    /**
     * Weak so a finished activity can be collected; holds the most recently created or resumed
     * activity.
     */
    public WeakReference<Activity> currentActivity = null;
    /**
     * Overwritten on each activity creation from the default display; zero before the first one.
     */
    public int displayWidth;
    public int displayHeight;

    public static void init(Application application) {
        // Later calls are ignored, so only the first application's callbacks and observer
        // registration take effect.
        if (sInstance != null) {
            return;
        }
        sInstance = new ActivityWatcher(application);
    }

    public static ActivityWatcher getInstance() {
        return sInstance;
    }

    private void watchActivityLifeCycle(Application application) {

        application.registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
            // Incremented in onActivityStarted and decremented in onActivityStopped; belongs to
            // this one callback object.
            int startedCount = 0;

            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                currentActivity = new WeakReference<>(activity);
                //获取分辨率
                WindowManager window = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                displayWidth = window.getDefaultDisplay().getWidth();
                displayHeight = window.getDefaultDisplay().getHeight();
                EventBus3.getInstance().refresh();


                Log.i("ContentValues", "origin: " + activity.getWindow().getCallback());

                // 代理窗口回调，拦截按键抬起事件并上报
                Window.Callback callback = activity.getWindow().getCallback();
                // The proxy implements only Window.Callback, so the cast when installing it holds,
                // and every window callback call passes through invoke.
                Object proxy = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Window.Callback.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Log.i("ContentValues", "invoke, method: " + method + ", args: " + Arrays.toString(args));
                        // Only the single-argument dispatchKeyEvent is inspected; the event still
                        // reaches the original callback below, so reporting does not consume keys.
                        if ("dispatchKeyEvent".equals(method.getName()) && args!=null && args.length == 1) {
                            KeyEvent keyEvent = (KeyEvent) args[0];
                            int keyCode = keyEvent.getKeyCode();
                            int keyAction = keyEvent.getAction();

                            // Only releases are reported, so one press of back yields one
                            // StatEvent rather than one for down and one for up.
                            if (keyAction == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK
                                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                                    || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                                    || keyCode == KeyEvent.KEYCODE_ENTER)){

                                StatEvent event = new StatEvent();
                                event.setKeyCode(keyCode);
                                EventBus3.getInstance().post(event);
                            }
                        }

                        // Forwards with the original arguments and returns the original result, so
                        // dispatchKeyEvent's handled flag is kept.
                        return method.invoke(callback, args);
                    }
                });

                activity.getWindow().setCallback((Window.Callback) proxy);
            }




            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                currentActivity = new WeakReference<>(activity);
                ResumeTracker.onResume(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                startedCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                startedCount--;
                // Zero means no activity of the app is currently started.
                if (startedCount == 0) {
                    // 如果 不在前台 弹出 时 删除 截屏遮罩服务
                    Intent intent = new Intent(application, MaskService.class);
                    application.stopService(intent);
                }
            }
        });
    }

    public ActivityWatcher(Application application) {
        watchActivityLifeCycle(application);
        ContentObserverImage mContentObserver = ObserverProvider.getInstance().getObserver();
        EventBus3.getInstance().register(mContentObserver);
    }

    public Activity getCurrentActivity() {
        // Null both before any activity was recorded and after the referenced activity has been
        // collected.
        return currentActivity == null ? null : currentActivity.get();
    }
}
