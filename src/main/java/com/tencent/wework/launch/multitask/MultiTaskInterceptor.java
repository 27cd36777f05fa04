/*
 * Decides whether an outgoing Intent should be redirected to another task. createInterceptor keeps
 * one process-wide TaskRedirector, chosen by SDK level, and wraps it in a new TaskRedirectorProxy
 * on each call. shouldIntercept filters by target class, an opt-out extra, the target package and
 * the calling activity's task. delegateIntercept passes the call through to the redirector.
 */
package com.tencent.wework.launch.multitask;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.IntentTracker;
import unnamed.TaskRedirector;
import unnamed.LegacyTaskRedirector;
import unnamed.MTaskRedirector;
import unnamed.TaskRedirectorProxy;

public class MultiTaskInterceptor {

    /**
     * 拦截器（多任务重定向实现）。
     */
    public static TaskRedirector interceptor;

    /**
     * 创建一个多任务拦截器（如果没有）。
     *
     * @param context Context。
     * @return 多任务拦截器。
     */
    public static TaskRedirector createInterceptor(Context context) {
        // Only the first call creates the shared redirector, using that call's context; later
        // calls reuse it even when they pass a different context.
        if (interceptor == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                interceptor = new MTaskRedirector(context);
            } else {
                interceptor = new LegacyTaskRedirector(context);
            }
        }
        return new TaskRedirectorProxy(context, interceptor);
    }

    /**
     * 代理拦截校验检查。
     *
     * @param taskRedirectState 拦截器。
     * @param context           Context。
     * @param intent            Intent。
     * @return true 被拦截，false 没被拦截。
     */
    public static boolean delegateIntercept(@NonNull TaskRedirector taskRedirectState, Context context, @NonNull Intent intent) {
        return taskRedirectState.intercept(context, intent);
    }

    /**
     * 检查Intent是否命中拦截。
     *
     * @param taskRedirectState 拦截器。
     * @param context           Context。
     * @param intent            Intent。
     * @return true 命中，false 没命中。
     */
    public static boolean shouldIntercept(@NonNull TaskRedirector taskRedirectState, Context context, @NonNull Intent intent) {
        IntentTracker.getInstance().track(intent);
        if (WwUtil.enableMultiTaskClassFilter) {
            String className = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            if (className == null || !WwUtil.isMultiTaskActivity(className)) {
                return false;
            }
        }
        if (intent.getBooleanExtra("com.tencent.wework.launch.multitask.interceptor.never", false)) {
            return false;
        }
        // The explicit package is checked before the component's package. If both are absent, the
        // lookup throws, the throw is swallowed, and the intent goes on to the task check.
        try {
            String targetPkgName = intent.getPackage();
            targetPkgName = targetPkgName == null ? intent.getComponent().getPackageName() : targetPkgName;
            if (!targetPkgName.equals(context.getPackageName())) {
                return false;
            }
        } catch (Throwable ignore) {
        }
        boolean shouldIntercept = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // An activity whose task id is not positive is always intercepted, before the redirect
            // state is consulted.
            if (activity.getTaskId() <= 0) {
                return true;
            }
            // Only a live activity is compared with the redirect; in every other case the default
            // of true stands. Example: for an activity in task 12 with an active redirect to task
            // 12 the result is false, and with a redirect to task 30 it is true. A null or
            // inactive redirect gives false.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                TaskRedirector.TaskRedirect taskRedirect = taskRedirectState.getTaskRedirect();
                shouldIntercept = taskRedirect != null && taskRedirect.active
                        && activity.getTaskId() != taskRedirect.taskId;
            }
        }
        return shouldIntercept;
    }

    /**
     * Carries a cancelled ActivityResult whose data Intent holds the reason string as an extra.
     */
    public static class InterruptedException extends Exception {
        public final Instrumentation.ActivityResult result;

        public InterruptedException(String reason) {
            Intent intent = new Intent();
            intent.putExtra("com.tencent.wework.launch.multitask.interceptor.reason", reason);
            result = new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, intent);
        }
    }

}
