/*
 * Short-lived screen that shows safety tips when created, closes itself after three seconds, and
 * lets a touch close it once one second has passed. Two delayed tasks work with the touch handler:
 * one sets the mCanTouchFinish flag that onTouchEvent reads, and the other finishes the activity
 * through a weak reference.
 */
package com.tencent.wework.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.WeakReference;

import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.TaskExecutor2;

public class WwSafeTipsActivity extends Activity {
    private static final String TAG = "WwSafeTipsActivity";
    private boolean mCanTouchFinish;

    /**
     * Static setter used by the delayed task; it returns the value it stored.
     */
    public static boolean setCanTouchFinish(WwSafeTipsActivity activity, boolean canTouchFinish) {
        activity.mCanTouchFinish = canTouchFinish;
        return canTouchFinish;
    }

    public static Intent createIntent() {
        // Built against the application context, so callers need no activity to launch it.
        return new Intent(WwUtil.appContext, WwSafeTipsActivity.class).addFlags(268435456);
    }

    public class FinishActivityTask implements Runnable {
        /**
         * The weak reference lets the activity be collected while the 3-second task is still
         * pending; run then finds null and does nothing.
         */
        public WeakReference<Activity> activityRef;

        public FinishActivityTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            Activity act = this.activityRef.get();
            if (act != null) {
                act.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountProvider.getInstance().showSafeTips();
        // Close automatically after 3s; allow closing by touch after 1s
        TaskExecutor2.postDelayed(new FinishActivityTask(this), 3000L);
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                WwSafeTipsActivity.setCanTouchFinish(WwSafeTipsActivity.this, true);
            }
        }, 1000L);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger7.log(4, TAG, "onTouchEvent, event: " + event.getAction() + ", canTouchFinish: " + this.mCanTouchFinish);
        // Until the 1-second task has run, touches go to the default handler and the screen stays
        // open.
        if (this.mCanTouchFinish) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
