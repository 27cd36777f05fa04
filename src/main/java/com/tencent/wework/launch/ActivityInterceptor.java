/*
 * Swaps the Instrumentation held by the process's ActivityThread for this subclass so every
 * activity start is inspected before it proceeds. create reads the current instrumentation by
 * reflection and the constructor copies its Instrumentation fields here; install writes this
 * object into mInstrumentation and uninstall writes the original back. Each start variant first
 * runs processIntent, which notifies the static listener, sanitizes a single intent and lets a
 * multitask or registry interceptor take it over. A takeover arrives as an InterruptedException
 * whose result is returned; otherwise delegate forwards the call to the same method on the
 * original.
 */
package com.tencent.wework.launch;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.text.TextUtils;

import com.tencent.wework.common.utils.ReflecterHelper;
import com.tencent.wework.launch.multitask.MultiTaskInterceptor;
import com.tencent.wework.statistics.SS;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import unnamed.ActivityStartListener;
import unnamed.InstrumentationApi;
import unnamed.IntentInterceptorRegistry;
import unnamed.IntentSanitizer;
import unnamed.Logger3;
import unnamed.ProxyFactory;
import unnamed.TaskRedirector;
import unnamed.TraceFlags;

public class ActivityInterceptor extends Instrumentation implements InstrumentationApi {
    /**
     * Static, so it is shared by every instance; read once per start in processIntent and told of
     * every start, including starts of several intents.
     */
    public static ActivityStartListener listener;
    /**
     * The instrumentation in place before; delegate calls go to it and uninstall restores it.
     */
    public final Instrumentation base;
    // Forwards calls to the original instrumentation; on failure the original is put back.
    public final InstrumentationApi delegate = ProxyFactory.create(InstrumentationApi.class, new InvocationHandler() {
        // Maps each InstrumentationApi method to the public method with the same name and
        // parameter types on the original's class, so each reflective lookup happens once.
        public final LinkedHashMap<Method, Method> methodCache = new LinkedHashMap<>();

        @Override
        public Object invoke(Object obj, Method method, Object[] objArr) {
            try {
                Method method2 = this.methodCache.get(method);
                if (method2 == null) {
                    method2 = ActivityInterceptor.this.base.getClass().getMethod(method.getName(), method.getParameterTypes());
                    method2.setAccessible(true);
                    this.methodCache.put(method, method2);
                }
                return method2.invoke(ActivityInterceptor.this.base, objArr);
            } catch (Throwable th) {
                Logger3.logAssert("ActivityInterceptor", "assert not fail!!!", th);
                try {
                    ActivityInterceptor.this.uninstall();
                    try {
                        SS.report(79505430, "activity_interceptor_failsafe_uninstall", 1);
                    } catch (Throwable unused) {
                    }
                } catch (Throwable unused2) {
                    // If even restoring fails, only a second report and log follow; nothing is
                    // rethrown.
                    try {
                        SS.report(79505430, "activity_interceptor_wtf_uninstall", 1);
                        Logger3.logAssert("ActivityInterceptor", "assert uninstall not fail!!!", th);
                    } catch (Throwable unused3) {
                    }
                }
                return null;
            }
        }
    });
    /**
     * The ActivityThread whose instrumentation field is swapped; always used together with
     * instrumentationField.
     */
    public final Object activityThread;
    public final Field instrumentationField;

    /**
     * Copies every field declared by Instrumentation itself, private ones included, from the
     * original into this object, so state the framework set on the original is present here too.
     * Fields added by a subclass of the original are not copied.
     */
    private void copyAllFields(Instrumentation instrumentation) throws IllegalAccessException {
        Field[] declaredFields = Instrumentation.class.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            declaredFields[i].setAccessible(true);
            Object obj = declaredFields[i].get(instrumentation);
            declaredFields[i].set(this, obj);
        }
    }

    /**
     * If the installed instrumentation is already an ActivityInterceptor, that instance is
     * returned instead of wrapping it again; any failure is rethrown as a RuntimeException.
     */
    public static ActivityInterceptor create(Context context) {
        try {
            Object activityThread = ReflecterHelper.getActivityThread(context, null);
            Field findField = ReflecterHelper.findField(activityThread, "mInstrumentation");
            Instrumentation instrumentation = (Instrumentation) findField.get(activityThread);
            if (instrumentation instanceof ActivityInterceptor) {
                return (ActivityInterceptor) instrumentation;
            }
            return new ActivityInterceptor(instrumentation, activityThread, findField);
        } catch (Throwable th) {
            throw new RuntimeException("see next stacktrace");
        }
    }

    private ActivityInterceptor(Instrumentation instrumentation, Object obj, Field field) throws RuntimeException {
        this.base = instrumentation;
        this.activityThread = obj;
        this.instrumentationField = field;
        try {
            copyAllFields(instrumentation);
        } catch (Throwable e) {
            throw new RuntimeException("see next stacktrace");
        }
    }

    public void install() throws IllegalAccessException {
        // The check accepts any ActivityInterceptor, not only this one, so a second install never
        // stacks one interceptor on another.
        if (this.instrumentationField.get(this.activityThread) instanceof ActivityInterceptor) {
            Logger3.log("ActivityInterceptor", "already installed, skip rest logic.");
        } else {
            this.instrumentationField.set(this.activityThread, this);
        }
    }

    public void uninstall() throws IllegalAccessException {
        // Writes back the captured original whatever is installed now; delegate calls this when a
        // forwarded call fails.
        this.instrumentationField.set(this.activityThread, this.base);
    }

    /**
     * True only for an intent with an explicit component whose class name is WwMainActivity; an
     * intent without a component counts as not main.
     */
    private boolean isMainActivity(Intent intent) {
        if (intent.getComponent() != null) {
            return TextUtils.equals("com.tencent.wework.launch.WwMainActivity", intent.getComponent().getClassName());
        }
        return false;
    }

    /**
     * processIntent may throw InterruptedException carrying the result to hand back without
     * calling the original.
     */
    @Override
    public ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, Activity activity, Intent intent, int i, Bundle bundle) {
        try {
            context = processIntent(context, activity, intent);
            return this.delegate.execStartActivity(context, iBinder, iBinder2, activity, intent, i, bundle);
        } catch (MultiTaskInterceptor.InterruptedException e) {
            return e.result;
        }
    }

    @Override
    public ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, String str, Intent intent, int i, Bundle bundle) {
        try {
            context = processIntent(context, str, intent);
            return this.delegate.execStartActivity(context, iBinder, iBinder2, str, intent, i, bundle);
        } catch (MultiTaskInterceptor.InterruptedException e) {
            return e.result;
        }
    }

    @Override
    public ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder iBinder2, String str, Intent intent, int i, Bundle bundle, UserHandle userHandle) {
        try {
            context = processIntent(context, str, intent);
            return this.delegate.execStartActivity(context, iBinder, iBinder2, str, intent, i, bundle, userHandle);
        } catch (MultiTaskInterceptor.InterruptedException e) {
            return e.result;
        }
    }

    /**
     * With no result to return, an intercepted start is simply dropped.
     */
    @Override
    public void execStartActivities(Context context, IBinder iBinder, IBinder iBinder2, Activity activity, Intent[] intentArr, Bundle bundle) {
        try {
            context = processIntent(context, activity, intentArr);
            this.delegate.execStartActivities(context, iBinder, iBinder2, activity, intentArr, bundle);
        } catch (MultiTaskInterceptor.InterruptedException unused) {
        }
    }

    /**
     * This variant returns an int, so an intercepted start yields the result code of the carried
     * ActivityResult.
     */
    @Override
    public int execStartActivitiesAsUser(Context context, IBinder iBinder, IBinder iBinder2, Activity activity, Intent[] intentArr, Bundle bundle, int i) {
        try {
            context = processIntent(context, activity, intentArr);
            return this.delegate.execStartActivitiesAsUser(context, iBinder, iBinder2, activity, intentArr, bundle, i);
        } catch (MultiTaskInterceptor.InterruptedException e) {
            return e.result.getResultCode();
        }
    }

    @Override
    public ActivityResult execStartActivityAsCaller(Context context, IBinder iBinder, IBinder iBinder2, Activity activity, Intent intent, int i, Bundle bundle, boolean z, int i2) {
        try {
            context = processIntent(context, activity, intent);
            return this.delegate.execStartActivityAsCaller(context, iBinder, iBinder2, activity, intent, i, bundle, z, i2);
        } catch (MultiTaskInterceptor.InterruptedException e) {
            return e.result;
        }
    }

    /**
     * The caller name is the activity's component class name, or its canonical class name when
     * getComponentName is null; with no activity it is null.
     */
    private Context processIntent(Context context, Activity activity, Intent... intentArr) throws MultiTaskInterceptor.InterruptedException {
        String str = null;
        if (activity != null) {
            str = activity.getComponentName() == null ? activity.getClass().getCanonicalName() : activity.getComponentName().getClassName();
        }
        return processIntent(context, str, intentArr);
    }

    // Throws InterruptedException when the start has been handled elsewhere and must not go on.
    private Context processIntent(Context context, String str, Intent... intentArr) throws MultiTaskInterceptor.InterruptedException {
        // The logged task id is -1 unless the context is an Activity.
        if (TraceFlags.enabled) {
            Logger3.log("ActivityInterceptor", "processIntent task trace ... ", Integer.valueOf(getTaskId(context)), context, str, getIntent(intentArr));
        }
        ActivityStartListener startListener = listener;
        if (startListener != null) {
            startListener.onStartActivity(context, str, intentArr);
        }
        try {
            // Interception is tried only for exactly one non-null intent; starts of several
            // intents reach only the listener.
            if (intentArr.length == 1 && intentArr[0] != null) {
                Intent intent = intentArr[0];
                // Sanitizing happens before either interceptor sees the intent.
                IntentSanitizer.sanitize(intent);
                TaskRedirector redirectState = MultiTaskInterceptor.createInterceptor(context);
                // The multitask check comes first; only if it does not take the start is the
                // registry asked, and never for an intent aimed at WwMainActivity. Each needs a
                // true should-intercept check and then a true intercept call before the start is
                // stopped.
                if (MultiTaskInterceptor.shouldIntercept(redirectState, context, intent) && MultiTaskInterceptor.delegateIntercept(redirectState, context, intent)) {
                    throw new MultiTaskInterceptor.InterruptedException("blocked and redirect");
                } else if (!isMainActivity(intent)) {
                    IntentInterceptorRegistry interceptor = IntentInterceptorRegistry.Holder.instance;
                    if (interceptor != null && interceptor.shouldIntercept(context, intent) && IntentInterceptorRegistry.Holder.instance.intercept(context, intent)) {
                        throw new MultiTaskInterceptor.InterruptedException("intent interceptor");
                    }
                }
            }
        } catch (MultiTaskInterceptor.InterruptedException e) {
            // Rethrown so the calling start method returns the carried result; any other throwable
            // is only logged and the start goes on.
            throw e;
        } catch (Throwable unused) {
            Logger3.log("ActivityInterceptor", "processIntent in");
        }
        // The context is returned unchanged on every path that does not throw.
        return context;
    }

    /**
     * Used only by the trace log: the short form of the first intent's component, or null for an
     * intent without one.
     */
    private static String getIntent(Intent... intentArr) {
        Intent intent = intentArr[0];
        if (intent.getComponent() == null) {
            return null;
        }
        return intent.getComponent().toShortString();
    }

    private static int getTaskId(Context context) {
        if (context != null) {
            return context instanceof Activity ? ((Activity) context).getTaskId() : -1;
        } else {
            return -1;
        }
    }

    /**
     * Returns false without doing anything below API 21, true after install even when an
     * interceptor was already in place, and false with a log on any failure.
     */
    public static boolean installInterceptor(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                ActivityInterceptor.create(context).install();
                return true;
            }
            return false;
        } catch (Throwable th) {
            Logger3.log("ActivityInterceptor", "installInterceptor fail:", th);
            return false;
        }
    }
}
