/*
 * Declares the permission service that callers reach through get(), which asks MK.service for the
 * registered IPermission; the ImplApi annotation names IPermissionImpl as the implementing class.
 * Its methods cover runtime permission checks and queued requests, bookkeeping of refusal times,
 * overlay, settings, location, microphone and notification checks, and the dialogs that warn about
 * or ask for permissions.
 */
package com.tencent.wework.permissionutil;

import android.app.Activity;
import android.content.Context;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.MK;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.permissionutil.api.PermissionParams;

import java.util.List;

import unnamed.LogProxy;
import unnamed.PermissionHelper;
import unnamed.PermissionHelper.PermissionCallback2;
import unnamed.PermissionListener;

@ImplApi(name="com.tencent.wework.permissionutil.IPermissionImpl")
public abstract class IPermission implements IApi {

    public static IPermission get() {
        return MK.service(IPermission.class);
    }

    public abstract void setLogProxy(LogProxy logProxy);

    /**
     * Records refusal times that filterRefusedPermissions later reads, so a permission refused
     * within the last two days can be dropped from a request.
     */
    public abstract void updatePermissionsRefusedTime(String[] strArr);

    public abstract String[] filterRefusedPermissions(String[] strArr);

    @Deprecated
    public abstract boolean checkPermission(PermissionCallback2 permissionCallback2, String str);

    /**
     * Returns true only when nothing is denied at call time; otherwise it returns false and the
     * outcome reaches the callback through call and onResult.
     */
    public abstract boolean checkPermission(Context context, PermissionCallback2 permissionCallback2, String... strArr);

    @Export(types = {"mail", "local"})
    public abstract boolean checkPermissionsWithParam(Context context, PermissionCallback2 permissionCallback2, PermissionParams permissionParams);

    @Deprecated
    public abstract void checkAndRequestPermission(String str, PermissionListener permissionListener);

    public abstract boolean hasGPSPermission();

    /**
     * Checks fine location through checkSelfPermission; hasGPSPermission hands off to it on API 23
     * and later.
     */
    public abstract boolean hasGPSPermission_SDKVersion_23();

    public abstract boolean hasMicPermission();

    /**
     * Probes the microphone by starting a recording, for releases without runtime permissions.
     */
    public abstract boolean hasMicPermissionLessApi23();

    public abstract boolean checkFloatPermission();

    public abstract boolean checkAlertWindowPermission(Context context);

    public abstract boolean checkSettingPermission(Context context);

    @Deprecated
    public abstract void requestPermissions(Activity activity, String[] strArr, int i);

    public abstract boolean hasWindowOverlayPerm(Activity activity);

    public abstract int checkSelfPermission(Context context, String str);

    public abstract boolean shouldShowRequestPermissionRationale(Activity activity, String str);

    public abstract boolean isFloatWindowOpAllowed(Context context);

    public abstract boolean areNotificationsEnabled(Context context);

    public abstract void launchAppDetailPageForResult(Activity activity);

    public abstract boolean isPermissionActivity(Activity activity);

    public abstract void requestFloatPermission(Activity activity, CharSequence charSequence, String str, PermissionCallback2 permissionCallback2);

    public abstract void permissionWarn(Activity activity, int i2, PermissionHelper.CancelCallback cancelCallback);

    public abstract boolean getAppOps(Context context);

    public abstract void RequestPermissionHook_init();

    /**
     * Returns the names not yet granted, an empty list below API 23, and null for null or empty
     * names or a null context.
     */
    public abstract List<String> checkNoPermitPermissions(Context context, String... strArr);
}
