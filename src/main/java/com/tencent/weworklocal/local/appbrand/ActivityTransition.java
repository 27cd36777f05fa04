/*
 * Base for activities that exist only to launch another screen and relay its result. onCreate asks
 * the subclass for an Intent through onTransition and starts it for result, and onActivityResult
 * routes the answer to onComplete or onCancel before finishing without animation. Inside
 * onTransition a subclass may finish itself, or call setStartActivityForResult to take over the
 * launch.
 */
package com.tencent.weworklocal.local.appbrand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wework.common.controller.SuperActivity;

import unnamed.Logger7;
import unnamed.TransitionRes;

//跳转展示Activity
public abstract class ActivityTransition extends SuperActivity {
    /**
     * Set by setStartActivityForResult; when true, onCreate neither starts an Intent nor finishes,
     * and this activity waits for a result.
     */
    private boolean hasStartActivityForResult = false;
    private static final String TAG = "ActivityTransition";
    public static final int Transition_requestCode = 1000;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1000 with RESULT_OK counts as completion; any other code
        // or result, including a back press, goes to onCancel.
        if (Transition_requestCode == requestCode && Activity.RESULT_OK == resultCode) {
            onComplete(data);
        } else {
            onCancel(data);
        }
        // Runs after either branch, so subclass callbacks must set any result before they return.
        finish();
        overridePendingTransition(TransitionRes.noAnimation, TransitionRes.noAnimation);
    }

    public void onCancel(Intent intent) {
        setResult(Activity.RESULT_CANCELED);
    }

    public abstract void onComplete(Intent intent);

    public abstract Intent onTransition(Intent intent);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger7.d(TAG, "current transition  activity start: ", this.getClass().getCanonicalName());
        Intent intent = onTransition(getIntent());
        // onTransition may already have finished the activity or taken over the launch; acting on
        // its return value then would finish twice or start a second screen.
        if (isFinishing() || hasStartActivityForResult) {
            return;
        }
        if (null == intent) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            startActivityForResult(intent, Transition_requestCode, null);
        }
    }

    public final void setStartActivityForResult() {
        hasStartActivityForResult = true;
    }
}
