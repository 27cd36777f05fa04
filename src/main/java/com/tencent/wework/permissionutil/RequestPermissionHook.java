/*
 * Routes permission requests once installed as the ActivityHelper permission delegate. In the main
 * process it asks PermissionHelper and hands the grants to the activity's
 * onRequestPermissionsResult. In any other process it sends the permission names to the main
 * process through an IntentTransform and delivers the returned grants the same way. bypassHook
 * lets a main-process caller make the delegate decline a single request.
 */
package com.tencent.wework.permissionutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.api.IntentTransform;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.ActivityHelper;
import unnamed.Logger3;
import unnamed.PermissionHelper;

public class RequestPermissionHook {
    private static final String TAG = "RequestPermissionHook";

    /**
     * Static and unsynchronized; read only in the main-process branch, and set and cleared around
     * a single call by PermissionActivity.
     */
    public static boolean bypassHook = false;

    /**
     * 拦截权限申请：主进程内直接申请，否则经主进程代理申请
     */
    public static ActivityHelper.PermissionDelegate permissionHook = new ActivityHelper.PermissionDelegate() {
        @Override
        public boolean onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
            return false;
        }

        @Override
        public boolean requestPermissions(@NonNull final Activity activity, @NonNull final String[] permissions, final int requestCode) {
            if (WwUtil.isMainProcess()) {
                if (bypassHook) {
                    return false;
                }

                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback2() {
                    @Override
                    public void call(boolean res) {

                    }

                    @Override
                    public void onResult(int[] grants) {
                        Logger3.info(TAG, permissions, grants);
                        // From API 23 the platform Activity has onRequestPermissionsResult. Below
                        // that, only activities implementing the helper's callback interface
                        // receive the grants; other activities get nothing.
                        if (Build.VERSION.SDK_INT >= 23) {
                            activity.onRequestPermissionsResult(requestCode, permissions, grants);
                        } else if (activity instanceof ActivityHelper.OnRequestPermissionsResultCallback) {
                            ((ActivityHelper.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grants);
                        }
                    }
                }, permissions);
                return true;
            } else {
                // Outside the main process bypassHook is ignored, and the request always goes
                // through the proxy.
                RequestPermissionHook.requestPermissions(activity, permissions, requestCode);
                return true;
            }
        }
    };

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        requestPermissionsInProxy(activity, permissions, requestCode);
    }

    /**
     * 安装Hook
     */
    public static void installHook() {
        ActivityHelper.setPermissionDelegate(permissionHook);
    }

    /**
     * 通过主进程代理来请求权限
     */
    public static void requestPermissionsInProxy(final Activity activity, final String[] permissions, final int requestCode) {
        // The bundle is built in the calling process, the future is resolved in the main process,
        // and the result comes back to onActivityResultInClientProc.
        new IntentTransform() {
            @Override
            public Bundle onCreateInClientProc(Activity hostActivity) {
                Bundle bundle = new Bundle();
                // Only the permission names cross the process boundary; the activity and
                // requestCode stay captured on the client side.
                bundle.putStringArray("permissions", permissions);
                return bundle;
            }

            @Override
            public FutureReuslt onCreateFutureResultInMainProc(ActivityTransitionUtil activity, Bundle bundle) {
                // Runs in the main process and reads back the names packed by
                // onCreateInClientProc.
                final String[] permissions = bundle.getStringArray("permissions");
                final FutureReuslt future = new FutureReuslt();
                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback2() {
                    @Override
                    public void call(boolean res) {
                    }

                    @Override
                    public void onResult(int[] grants) {
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("grantResults", grants);
                        // The grants go back under "grantResults", the key read on the client
                        // side.
                        future.resolve(bundle);
                    }
                }, permissions);
                return future;
            }

            @Override
            public void onActivityResultInMainProc(ActivityTransitionUtil activity, FutureReuslt future, Bundle bundle) {
            }

            @Override
            public void onActivityResultInClientProc(int globalId, int resultCode, Bundle resultData) {
                // Result code 0 is taken as success. The grants are delivered with the original
                // permissions and request code, using the same API-level split as the main-process
                // path.
                if (resultCode == 0) {
                    int[] grants = resultData.getIntArray("grantResults");
                    if (Build.VERSION.SDK_INT >= 23) {
                        activity.onRequestPermissionsResult(requestCode, permissions, grants);
                    } else if (activity instanceof ActivityHelper.OnRequestPermissionsResultCallback) {
                        ((ActivityHelper.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grants);
                    }
                } else {
                    // Any other result code is only logged, and the requesting activity never gets
                    // a permission callback.
                    Logger3.error(TAG, "error branch");
                }
            }
        }.startActivity(activity);
    }
}
