/*
 * Implements the permission service, mostly by querying Android permission and app-op state and,
 * when runtime permissions are missing, launching PermissionActivity to ask for them. Runtime
 * requests go through checkPermissionsWithParam, which serializes them in the static
 * pendingRunnables queue: only the head request runs docheckPermission, and its QueuedCallback
 * removes it and schedules the next head on the main thread. docheckPermission registers a
 * PermissionPendingMethod in pendingCallbacks, starts the activity and arms a one-second timeout
 * that the activity cancels by reporting 65535. Refusal times live in an MMKV store keyed per
 * permission, and overlay and location checks branch on API level, using reflective
 * AppOpsManager.checkOp calls on older releases.
 */
package com.tencent.wework.permissionutil;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.permissionutil.api.PermissionParams;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moai.ocr.utils.PermissionUtils;

import unnamed.ActivityHelper;
import unnamed.AppConfig;
import unnamed.ColorCompat;
import unnamed.DialogUtil;
import unnamed.LogHelper;
import unnamed.LogProxy;
import unnamed.Logger3;
import unnamed.NotificationHelper2;
import unnamed.PermissionHelper;
import unnamed.PermissionHelper.PermissionCallback;
import unnamed.PermissionHelper.PermissionCallback2;
import unnamed.PermissionListener;
import unnamed.PermissionRequester;
import unnamed.PermissionResult;
import unnamed.PermissionResultListener;
import unnamed.UiStrings;

public class IPermissionImpl extends IPermission {
    /**
     * Incremented once per queued request; its value only tags log lines so that the create, call
     * and callback entries of one request can be matched.
     */
    public static long requestSeq;
    // Queued permission requests; the head is the one currently running.
    public static List<Runnable> pendingRunnables = new ArrayList();
    /**
     * Holds each outstanding PermissionPendingMethod from the moment its activity is launched
     * until a result or the timeout removes it.
     */
    public static List<Object> pendingCallbacks = new ArrayList();

    /**
     * Replaces the static logger on LogHelper, so it affects every LogHelper call in the process.
     */
    public void setLogProxy(LogProxy p) {
        LogHelper.logger = p;
    }

    /**
     * Puts the current time under key_permission_refused_time_ plus each permission name in the
     * com.tencent.wxwork.permission store, the same keys filterRefusedPermissions reads; if the
     * store can't be opened, nothing happens beyond a debug log.
     */
    public void updatePermissionsRefusedTime(String[] permissions) {
        MMKV mmkv = null;
        try {
            mmkv = MMKV.mmkvWithID("com.tencent.wxwork.permission");
        } catch (Exception e) {
            LogHelper.debug("IPermissionImpl", "filterRefusedPermissions", e.getMessage());
        }
        if (mmkv != null) {
            SharedPreferences.Editor editor = mmkv.edit();
            long currentTimestamp = System.currentTimeMillis();
            for (String permission : permissions) {
                editor.putLong("key_permission_refused_time_" + permission, currentTimestamp);
            }
        }
    }

    /**
     * Returns the permissions that may be asked for now, in input order; if the store can't be
     * opened, the input array itself is returned unfiltered.
     */
    public String[] filterRefusedPermissions(String[] permissions) {
        MMKV mmkv = null;
        try {
            mmkv = MMKV.mmkvWithID("com.tencent.wxwork.permission");
        } catch (Exception e) {
            LogHelper.debug("IPermissionImpl", "filterRefusedPermissions", e.getMessage());
        }
        if (mmkv == null) {
            return permissions;
        }
        List<String> filteredPermission = new ArrayList();
        long currentTimestamp = System.currentTimeMillis();
        for (String permission : permissions) {
            // A permission that was never refused reads the default 0, so it always passes the
            // two-day test.
            long refuseTime = mmkv.getLong("key_permission_refused_time_" + permission, 0);
            // With the filter disabled the time is forced to 0, which lets every permission
            // through.
            if (!AppConfig.isRefusedFilterEnabled()) {
                refuseTime = 0;
            }
            // A refused permission is not asked again within two days.
            if (currentTimestamp > refuseTime + 172800000) {
                // For example, refused at time T and asked again at T plus one day, the permission
                // is dropped; at T plus three days it is kept.
                filteredPermission.add(permission);
            } else {
                LogHelper.debug("IPermissionImpl", "filterRefusedPermissions", permission + " has been filtered");
            }
        }
        return (String[]) filteredPermission.toArray(new String[filteredPermission.size()]);
    }

    /**
     * Uses the application context, and any Throwable raised while checking or queuing is
     * swallowed and reported as true.
     */
    @Deprecated
    public boolean checkPermission(PermissionCallback2 callback, String permission) {
        try {
            return checkPermission(WwUtil.appContext, callback, permission);
        } catch (Throwable th) {
            return true;
        }
    }

    /**
     * Returns true only when every permission is already granted, and then no request is queued;
     * otherwise it returns false and the result reaches callback2 through call and onResult,
     * either at once or when the queued request finishes.
     */
    public boolean checkPermissionsWithParam(final Context context, final PermissionCallback2 callback2, final PermissionParams permissionParam) {
        LogHelper.debug("PermissionUtil", "checkPermissionsWithParam");
        final List<String> deniedPermissions = checkNoPermitPermissions(context, permissionParam.permissions);
        int[] result = noPermitPermissionsToGrantArray(permissionParam.permissions, deniedPermissions);
        // A null list means no permissions or no context on API 23 and later; it is reported as
        // failure, with every grant entry -1.
        if (deniedPermissions == null) {
            callback2.call(false);
            callback2.onResult(result);
            return false;
        } else if (deniedPermissions.size() <= 0) {
            // On the all-granted path only PermissionCallback subclasses are told; a plain
            // PermissionCallback2 learns of success only from the true return value.
            if (callback2 instanceof PermissionCallback) {
                callback2.call(true);
                callback2.onResult(result);
            }
            return true;
        }
        // Each callback object can back one request: expired is set here before queuing, so a
        // second request with the same object fails at once.
        if (callback2 != null) {
            if (callback2.expired) {
                callback2.call(false);
                callback2.onResult(result);
                return false;
            }
            callback2.expired = true;
        }
        final long seq = requestSeq;
        requestSeq = seq + 1;
        LogHelper.debug("PermissionUtil", "checkPermission create seq", Long.valueOf(seq));
        // Wraps callback2 so that completion dequeues this request and starts the next one; it
        // relies on pendingRequest, which is assigned just after construction.
        final QueuedCallback callback = new QueuedCallback() {
            public void call(boolean success) {
                LogHelper.debug("PermissionUtil", "checkPermission callback seq", Long.valueOf(seq));
                // Only a callback whose request is still queued forwards the result; a repeated
                // call, or one for a request already removed, is just logged, so callback2.call
                // runs at most once per request.
                if (IPermissionImpl.pendingRunnables.remove(this.pendingRequest)) {
                    // The next head is posted with a 100 ms delay instead of run inline. Example:
                    // A runs at once, B arrives and waits behind it; when A's call removes A, B
                    // becomes the head and runs 100 ms later.
                    if (IPermissionImpl.pendingRunnables.size() > 0) {
                        IPermissionImpl.runOnMainThread((Runnable) IPermissionImpl.pendingRunnables.get(0), 100);
                    }
                    try {
                        if (callback2 != null) {
                            callback2.call(success);
                        }
                    } catch (Throwable th) {
                    }
                } else {
                    LogHelper.debug("PermissionUtil callback strange seq", Long.valueOf(seq));
                }
            }

            // onResult is forwarded without touching the queue, so it also arrives for a request
            // whose call was ignored.
            public void onResult(int[] result) {
                if (callback2 != null) {
                    callback2.onResult(result);
                }
            }
        };
        Runnable request = new Runnable() {
            public void run() {
                LogHelper.debug("PermissionUtil", "checkPermission call seq", Long.valueOf(seq));
                IPermissionImpl.this.docheckPermission(context, callback, permissionParam);
            }
        };
        callback.pendingRequest = request;
        // When another request is already at the head, this one waits in the queue and the caller
        // gets false; its result arrives later through callback2.
        if (pendingRunnables.size() > 0) {
            LogHelper.debug("PermissionUtil", "checkPermission pending seq", Long.valueOf(seq));
            pendingRunnables.add(request);
            return false;
        }
        LogHelper.debug("PermissionUtil", "checkPermission call seq", Long.valueOf(seq));
        // An empty queue makes this request the head, and it runs synchronously; it stays queued
        // until its callback's call removes it.
        pendingRunnables.add(request);
        return docheckPermission(context, callback, permissionParam);
    }

    /**
     * Re-checks the permissions when the request actually runs, because a queued request may start
     * after their state changed; the null and all-granted paths complete at once, which also
     * dequeues a QueuedCallback.
     */
    private boolean docheckPermission(final Context context, final PermissionCallback2 callback, final PermissionParams permissionParam) {
        LogHelper.debug("PermissionUtil", "docheckPermission");
        final List<String> deniedPermissions = checkNoPermitPermissions(context, permissionParam.permissions);
        final int[] grantResults = noPermitPermissionsToGrantArray(permissionParam.permissions, deniedPermissions);
        if (deniedPermissions == null) {
            callback.call(false);
            callback.onResult(grantResults);
            return false;
        } else if (deniedPermissions.size() <= 0) {
            if (callback instanceof PermissionCallback) {
                callback.call(true);
                callback.onResult(grantResults);
            }
            return true;
        } else {
            // A single-element array lets the anonymous classes read and clear the timeout task;
            // null means the timeout has already fired.
            final Runnable[] timeoutTask = new Runnable[]{null};
            final Handler mHandler = new Handler(Looper.getMainLooper());
            final PermissionPendingMethod pendingMethod = new PermissionPendingMethod() {
                public void onPermissionResult(int[] result, Object... args) {
                    boolean granted = false;
                    LogHelper.debug("PermissionUtil", "docheckPermission result", deniedPermissions, Arrays.toString(args));
                    // Results arriving after the timeout are dropped, since the callback was
                    // already told false.
                    if (timeoutTask[0] == null) {
                        LogHelper.debug("PermissionUtil", "time out........");
                        return;
                    }
                    try {
                        // 65535 signals that the permission activity has been created
                        if (((Integer) args[0]).intValue() == 65535) {
                            LogHelper.debug("PermissionUtil", "activity created");
                            // Once the activity exists only the timeout is cancelled; the real
                            // result comes in a later call.
                            mHandler.removeCallbacks(timeoutTask[0]);
                            return;
                        }
                        // granted ends true only if every element of args is 0: [0, 0] gives true
                        // and [0, -1] gives false; empty or non-Integer args throw and leave it
                        // false.
                        boolean bGrant;
                        if (((Integer) args[0]).intValue() == 0) {
                            bGrant = true;
                        } else {
                            bGrant = false;
                        }
                        for (Object intValue : args) {
                            if (bGrant) {
                                if (((Integer) intValue).intValue() == 0) {
                                    bGrant = true;
                                } else {
                                    bGrant = false;
                                }
                            } else {
                                break;
                            }
                        }
                        granted = bGrant;
                    } catch (Throwable th) {
                    }
                    try {
                        // The array forwarded here comes from the activity, not the grant array
                        // computed before launching.
                        callback.call(granted);
                        callback.onResult(result);
                    } catch (Throwable th) {
                    }
                    pendingCallbacks.remove(this);
                }
            };
            pendingCallbacks.add(pendingMethod);
            // Fires after one second unless the activity-created signal cancels it, and then
            // reports false with the grant array computed before launching.
            timeoutTask[0] = new Runnable() {
                public void run() {
                    timeoutTask[0] = null;
                    LogHelper.debug("PermissionUtil", "time out");
                    try {
                        callback.call(false);
                        callback.onResult(grantResults);
                    } catch (Throwable th) {
                    }
                    pendingCallbacks.remove(pendingMethod);
                }
            };
            LogHelper.debug("PermissionUtil", "docheckPermission go request", deniedPermissions);
            // Starting from the application context means the caller's context need not be an
            // Activity; the pending method and params travel as extras under callback and
            // permissionsParams.
            Intent i = new Intent(context.getApplicationContext(), PermissionActivity.class);
            i.addFlags(411041792);
            i.putExtra("callback", pendingMethod);
            i.putExtra("permissionsParams", permissionParam);
            Logger3.info("IPermissionImpl", "\u7533\u8bf7\u7cfb\u7edf\u6743\u9650\uff1a", deniedPermissions, " \u5806\u6808:", Log.getStackTraceString(new Exception("requset permission stack")));
            context.getApplicationContext().startActivity(i);
            // Armed after startActivity; the timeout covers only the wait for the activity to
            // report that it was created.
            mHandler.postDelayed(timeoutTask[0], 1000);
            return false;
        }
    }

    /**
     * Wraps the varargs in a PermissionParams and takes the queued path.
     */
    public boolean checkPermission(Context context, PermissionCallback2 callback, String... permissions) {
        PermissionParams permissionParams = new PermissionParams();
        permissionParams.permissions = permissions;
        return checkPermissionsWithParam(context, callback, permissionParams);
    }

    /**
     * Checks each name with ColorCompat.checkSelfPermission and collects those with a non-zero
     * result; empty names, and names whose check throws, are left out and so count as granted.
     */
    public List<String> checkNoPermitPermissions(Context context, String... permissions) {
        // Below API 23 no runtime check is made, so an empty list reports everything granted.
        if (Build.VERSION.SDK_INT < 23) {
            LogHelper.debug("PermissionUtil", "checkNoPermitPermissions result granted below m");
            return new ArrayList();
        } else if (permissions == null || permissions.length <= 0 || context == null) {
            return null;
        } else {
            List<String> noPermitPermissions = new ArrayList();
            int length = permissions.length;
            for (int i = 0; i < length; i++) {
                String p = permissions[i];
                if (!TextUtils.isEmpty(p)) {
                    try {
                        if (ColorCompat.checkSelfPermission(context, p) != 0) {
                            noPermitPermissions.add(p);
                        }
                    } catch (Throwable th) {
                    }
                }
            }
            return noPermitPermissions;
        }
    }

    /**
     * Maps each requested permission, index for index, to 0 if granted or -1 if denied: ["A","B"]
     * with "B" denied gives [0, -1]. A null denied list marks every permission -1.
     */
    public static int[] noPermitPermissionsToGrantArray(String[] permissions, List<String> noPermitPermissions) {
        if (permissions == null) {
            return new int[0];
        }
        int[] is = new int[permissions.length];
        for (int i = 0; i < is.length; i++) {
            if (noPermitPermissions == null || noPermitPermissions.contains(permissions[i])) {
                is[i] = -1;
            } else {
                is[i] = 0;
            }
        }
        return is;
    }

    /**
     * A new main-looper Handler is created per call, so this can be called from any thread.
     */
    private static void runOnMainThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    @Deprecated
    public void requestPermissions(Activity activity, String[] dynamicPermissions, int requestCode) {
        ActivityHelper.requestPermissions(activity, dynamicPermissions, requestCode);
    }

    /**
     * Answers whether the app may draw over other apps, with the method chosen by API level: true
     * below 19, a reflective checkOp on 19 to 22, and Settings.canDrawOverlays or AppOpsManager
     * from 23.
     */
    public boolean checkFloatPermission() {
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 23) {
            try {
                // Context.APP_OPS_SERVICE and AppOpsManager.checkOp are reached by reflection; any
                // failure, or a constant that is not a String, yields false.
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object obj = field.get(clazz);
                if (!(obj instanceof String)) {
                    return false;
                }
                Object service = clazz.getMethod("getSystemService", new Class[]{String.class}).invoke(WwUtil.appContext, new Object[]{(String) obj});
                Class cl = Class.forName("android.app.AppOpsManager");
                Field declaredField = cl.getDeclaredField("MODE_ALLOWED");
                declaredField.setAccessible(true);
                Method method = cl.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                // 24 is the app-op code for drawing over other apps
                return ((Integer) method.invoke(service, new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), WwUtil.appContext.getPackageName()})).intValue() == declaredField.getInt(cl);
            } catch (Exception e) {
                Logger3.error("IPermissionImpl", "checkFloatPermission error:" + e.getMessage());
                return false;
            }
        } else if (Settings.canDrawOverlays(WwUtil.appContext)) {
            Logger3.info("IPermissionImpl", "canDrawOverlays is true");
            return true;
        } else if (Build.VERSION.SDK_INT < 26) {
            return Settings.canDrawOverlays(WwUtil.appContext);
        } else {
            // On 26 and later a false canDrawOverlays is checked again through the app-op, and
            // only mode 0 counts as allowed.
            AppOpsManager appOpsMgr = (AppOpsManager) WwUtil.appContext.getSystemService("appops");
            if (appOpsMgr == null) {
                Logger3.info("IPermissionImpl", "appOpsMgr is null.");
                return Settings.canDrawOverlays(WwUtil.appContext);
            }
            int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), WwUtil.appContext.getPackageName());
            Logger3.info("IPermissionImpl", "mode : " + mode);
            return mode == 0;
        }
    }

    /**
     * Below 19 this returns true; on 19 to 22 it reads app-op 2 by reflection and treats modes 1
     * and 2 as denied, and mode 4 too when PermissionHelper.appOpsEnabled is set.
     */
    public boolean hasGPSPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            return hasGPSPermission_SDKVersion_23();
        }
        boolean flag = true;
        Context context = PermissionHelper.appContext;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
                if (appOps == null) {
                    return false;
                }
                Method method = appOps.getClass().getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                if (method == null) {
                    flag = false;
                } else {
                    int mode = ((Integer) method.invoke(appOps, new Object[]{Integer.valueOf(2), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()})).intValue();
                    LogHelper.info("IPermissionImpl", "AppOpsManager value =", Integer.valueOf(mode));
                    if (PermissionHelper.appOpsEnabled && mode == 4) {
                        return false;
                    }
                    flag = mode != 1 && mode != 2;
                }
            } catch (Throwable e) {
                LogHelper.info("IPermissionImpl", "hasGPSPermission " + e);
            }
        }
        LogHelper.info("IPermissionImpl", "hasGPSPermission " + flag);
        return flag;
    }

    /**
     * Any Throwable from the check counts as granted, unlike hasMicPermission, which counts one as
     * denied.
     */
    public boolean hasGPSPermission_SDKVersion_23() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        try {
            int checkResult = ColorCompat.checkSelfPermission(PermissionHelper.appContext, "android.permission.ACCESS_FINE_LOCATION");
            LogHelper.info("IPermissionImpl", "LocationHelper.hasGPSPermission checkSelfPermission", Integer.valueOf(checkResult));
            return checkResult == 0;
        } catch (Throwable th) {
            LogHelper.info("IPermissionImpl", "LocationHelper.hasGPSPermission_SDKVersion_23", th);
            return true;
        }
    }

    public boolean hasMicPermission() {
        if (Build.VERSION.SDK_INT < 23) {
            return hasMicPermissionLessApi23();
        }
        try {
            int checkResult = ColorCompat.checkSelfPermission(PermissionHelper.appContext, "android.permission.RECORD_AUDIO");
            LogHelper.info("IPermissionImpl", "hasMicPermission. checkSelfPermission", Integer.valueOf(checkResult));
            return checkResult == 0;
        } catch (Throwable e) {
            LogHelper.info("IPermissionImpl", "hasMicPermission e:", e);
            return false;
        }
    }

    /**
     * Tests the microphone by actually starting a recording; if the state right after
     * startRecording is 1, permission is reported missing. The AudioRecord is released on every
     * path, including exceptions after construction.
     */
    public boolean hasMicPermissionLessApi23() {
        AudioRecord mAudioRecord = null;
        try {
            mAudioRecord = new AudioRecord(1, 44100, 12, 2, AudioRecord.getMinBufferSize(44100, 12, 2));
            mAudioRecord.startRecording();
            if (mAudioRecord.getRecordingState() == 1) {
                mAudioRecord.release();
                return false;
            }
            mAudioRecord.release();
            return true;
        } catch (Exception e) {
            if (mAudioRecord != null) {
                mAudioRecord.release();
            }
            return false;
        }
    }

    /**
     * When overlays are not allowed on 23 and later, this opens the overlay settings page for this
     * package and returns false at once, without waiting for the user.
     */
    public boolean checkAlertWindowPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (Settings.canDrawOverlays(context)) {
            return true;
        }
        startActivitySafely(PermissionHelper.appContext, new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + PermissionHelper.appContext.getPackageName())));
        return false;
    }

    /**
     * Same pattern for writing system settings: true below 23 or when already allowed, otherwise
     * it opens the settings page and returns false.
     */
    public boolean checkSettingPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (Settings.System.canWrite(context)) {
            return true;
        }
        startActivitySafely(PermissionHelper.appContext, new Intent("android.settings.action.MANAGE_WRITE_SETTINGS"));
        return false;
    }

    /**
     * Returns true only when the reflective checkOp for op yields 0; below 19, with a null
     * manager, or on any reflection error it gives false.
     */
    private static boolean checkOp(Context context, int op) {
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        boolean z;
        AppOpsManager manager = (AppOpsManager) context.getSystemService("appops");
        try {
            Class clazz = manager.getClass();
            Class[] argsClass = new Class[]{Integer.TYPE, Integer.TYPE, String.class};
            Object[] args = new Object[]{Integer.valueOf(op), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()};
            Method method = clazz.getDeclaredMethod("checkOp", argsClass);
            if (((Integer) method.invoke(manager, args)).intValue() == 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean hasWindowOverlayPerm(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(mActivity);
        }
        // Below 23 the app-op is consulted only when PermissionHelper.appOpsEnabled is set;
        // otherwise the overlay permission is assumed held.
        return PermissionHelper.appOpsEnabled ? getAppOps(mActivity) : true;
    }

    public int checkSelfPermission(Context context, String permission) {
        return ColorCompat.checkSelfPermission(context, permission);
    }

    public boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityHelper.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Reads app-op 24 reflectively and returns false only for modes 1 and 2 or a missing manager;
     * below 19, on any other mode and on any Throwable it returns true.
     */
    public boolean getAppOps(Context mActivity) {
        boolean z = true;
        try {
            if (Build.VERSION.SDK_INT < 19) {
                return true;
            }
            AppOpsManager opsMgr = (AppOpsManager) mActivity.getSystemService("appops");
            if (opsMgr == null) {
                return false;
            }
            Method method = opsMgr.getClass().getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            if (method == null) {
                return false;
            }
            int mode = ((Integer) method.invoke(opsMgr, new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), mActivity.getPackageName()})).intValue();
            LogHelper.verbose("IPermissionImpl", "AppOpsManager value =", Integer.valueOf(mode));
            if (mode == 1 || mode == 2) {
                z = false;
            }
        } catch (Throwable th) {
        }
        return z;
    }

    /**
     * From 19 it needs checkOp to return 0 for op 24; earlier releases test a single
     * application-info flag bit instead.
     */
    public boolean isFloatWindowOpAllowed(Context context) {
        boolean z = false;
        if (Build.VERSION.SDK_INT >= 19) {
            return checkOp(context, 24);
        }
        try {
            if ((context.getApplicationInfo().flags & 134217728) == 134217728) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean areNotificationsEnabled(Context context) {
        return NotificationHelper2.from(context).areEnabled();
    }

    public boolean isPermissionActivity(Activity activity) {
        return activity instanceof PermissionActivity;
    }

    public void RequestPermissionHook_init() {
        RequestPermissionHook.installHook();
    }

    /**
     * A non-Activity context gets an extra intent flag before starting; each failure is logged and
     * turned into false, and no caller here uses the result.
     */
    private static boolean startActivitySafely(Context mActivity, Intent intent) {
        try {
            if (mActivity instanceof Activity) {
                ((Activity) mActivity).startActivity(intent);
            } else {
                intent.addFlags(268435456);
                mActivity.startActivity(intent);
            }
            LogHelper.debug("activity", "startActivitySafely() succ()", Boolean.valueOf(mActivity instanceof Activity));
            return true;
        } catch (ActivityNotFoundException e) {
            LogHelper.warn("activity", "Unable to launch. intent=", intent, e);
            return false;
        } catch (SecurityException e2) {
            LogHelper.warn("activity", "Launcher does not have the permission to launch ", intent, ". Make sure to create a MAIN intent-filter for the corresponding activity ", "or use the exported attribute for this activity.  intent=", intent, e2);
            return false;
        } catch (Throwable th) {
            LogHelper.warn("IPermissionImpl", "startActivitySafely ", th);
            return false;
        }
    }

    public void launchAppDetailPageForResult(Activity activity) {
        PermissionUtils.launchAppDetailPageForResult(activity);
    }

    /**
     * True from API 23; it decides whether the dialog in requestFloatPermission gets the
     * open-button text.
     */
    public static boolean needShowOpenDialog() {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean need = sdkVersion >= 23;
        Logger3.info("IPermissionImpl", " sdkVersion:" + sdkVersion);
        return need;
    }

    public void requestFloatPermission(final Activity activity, CharSequence permissionName, String manualTitle, final PermissionCallback2 callback) {
        // Below API 23 the open-button text is null.
        String str = needShowOpenDialog() ? WwUtil.getString(UiStrings.floatPermissionOpen) : null;
        DialogUtil.showDialog(activity, "", permissionName, manualTitle, str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Button -1 reports failure to the callback; button -2 opens the overlay settings
                // page and does not call the callback.
                switch (which) {
                    case -1:
                        if (callback != null) {
                            callback.call(false);
                            return;
                        }
                        return;
                    case -2:
                        IPermissionImpl.showRequestFloatPermissionView(activity);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Started for result with request code 1001, so the calling activity receives the outcome in
     * onActivityResult under that code.
     */
    public static void showRequestFloatPermissionView(Activity activity) {
        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + WwUtil.appContext.getPackageName())), 1001);
    }

    /**
     * permissionName is an int that WwUtil.getString resolves into the dialog message.
     */
    public void permissionWarn(final Activity activity, int permissionName, final PermissionHelper.CancelCallback cancelCallback) {
        if (activity == null) {
            throw new IllegalArgumentException("The argument 'activity' should not be null");
        }
        DialogUtil.showConfirmDialog(activity, WwUtil.getString(UiStrings.permissionWarnTitle), WwUtil.getString(permissionName), WwUtil.getString(UiStrings.permissionWarnConfirm), WwUtil.getString(UiStrings.permissionWarnCancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Button -1 opens the app detail settings page; button -2 runs cancelCallback if
                // one was given.
                switch (which) {
                    case -1:
                        IPermissionImpl.this.launchAppDetailPageForResult(activity);
                        return;
                    case -2:
                        if (cancelCallback != null) {
                            cancelCallback.cancel();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Deprecated
    public void checkAndRequestPermission(String permission, final PermissionListener listener) {
        PermissionRequester.getInstance().checkAndRequest(permission, new PermissionResultListener() {
            public void onGranted(PermissionResult permissionResult) {
                listener.onGranted();
            }

            public void onDenied(PermissionResult permissionResult) {
                listener.onDenied();
            }
        });
    }

    // Callback that remembers its queued request so the next one can run when it completes.
    public abstract static class QueuedCallback extends PermissionCallback {
        /**
         * Assigned right after construction and before the request runs; call() removes exactly
         * this Runnable from pendingRunnables.
         */
        public Runnable pendingRequest;

        /**
         * The private constructor means only code inside IPermissionImpl can create subclasses.
         */
        private QueuedCallback() {}
    }
}
