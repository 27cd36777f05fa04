/*
 * Runs runtime permission requests and activity-result callbacks for a host activity, and routes
 * each result to a callback set on its public fields. startPermissionRequest requests with code
 * 1024 and stores the callback that onRequestPermissionsResult later fills. onActivityResult sends
 * code 2048 to the special-permission listener after rechecking the grant, and code 4096 to the
 * intent callback. Callers must set special, specialListener or intentCallback before starting the
 * matching activity, and nothing is delivered once the activity is no longer alive.
 */
package com.qw.soul.permission.request.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qw.soul.permission.bean.Special;

import unnamed.AppUtils;
import unnamed.IntentResultCallback2;
import unnamed.PermissionFragmentDelegate;
import unnamed.PermissionResult;
import unnamed.PermissionResultCallback;
import unnamed.SpecialPermissionChecker;
import unnamed.SpecialPermissionListener;

public class PermissionSupportFragment extends Fragment implements PermissionFragmentDelegate {
    public IntentResultCallback2 intentCallback;
    public PermissionResultCallback resultCallback;
    public SpecialPermissionListener specialListener;
    public Special special = null;

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        // If code 2048 arrives without both special and specialListener set, the else-if below is
        // also false, so the result is dropped.
        if (i == 2048 && this.special != null && this.specialListener != null) {
            // The grant state is re-read from the system rather than taken from the result code.
            if (new SpecialPermissionChecker(activity, this.special).isGranted()) {
                this.specialListener.onGranted(this.special);
            } else {
                this.specialListener.onDenied(this.special);
            }
        } else if (i == 4096) {
            IntentResultCallback2 intentResultCallback2 = this.intentCallback;
            if (intentResultCallback2 != null) {
                intentResultCallback2.onIntentResult(intent);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps the stored callbacks across configuration changes while a
        // request is pending.
        setRetainInstance(true);
    }

    @Override // androidx.fragment.app.Fragment
    @TargetApi(23)
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only code 1024 fills the entries; for any other code the callback receives an array of
        // nulls with one slot per permission.
        PermissionResult[] permissionResultArr = new PermissionResult[strArr.length];
        if (iArr == null) {
            return;
        }
        if (i == 1024) {
            for (int i2 = 0; i2 < strArr.length; i2++) {
                // Grant results are read in step with the permission names, and the rationale flag
                // is queried now, after the user has answered.
                permissionResultArr[i2] = new PermissionResult(strArr[i2], iArr[i2], shouldShowRequestPermissionRationale(strArr[i2]));
            }
        }
        PermissionResultCallback permissionResultCallback = this.resultCallback;
        if (permissionResultCallback == null || !AppUtils.isActivityAlive(getActivity())) {
            return;
        }
        permissionResultCallback.onPermissionResult(permissionResultArr);
    }

    @Override
    @TargetApi(23)
    public void startPermissionRequest(String[] strArr, PermissionResultCallback permissionResultCallback) {
        // The result arrives later through onRequestPermissionsResult, which reads this field.
        requestPermissions(strArr, 1024);
        this.resultCallback = permissionResultCallback;
    }
}
