/*
 * Activity that carries a BridgeCallback across startActivity and reports its lifecycle to it.
 * startBridge parks the callback in a static field, onCreate moves it into the instance and clears
 * the static, and the overrides then forward attach, start, resume, pause and enter-animation
 * events. Without a callback the activity finishes in onStart, and any touch finishes it.
 */
package com.tencent.wework.common.controller;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;

import unnamed.ActivityAnimRes;
import unnamed.Logger3;

@SwipeBackAttribute(1)
public class BridgeActivity extends SuperActivity {
    private static final String TAG = "BridgeActivity";
    private static BridgeCallback sharedRef;
    private BridgeCallback selfRef;

    public static abstract class BridgeCallback {
        /**
         * Incremented on every onResume of a bridge holding this callback, so 1 marks the first
         * resume and higher values later ones.
         */
        public int visibleToUserCount = 0;

        public abstract void onActivityResumed(SuperActivity superActivity);

        public void onAttached(SuperActivity activity) {
        }

        @TargetApi(21)
        public void onEnterAnimationDone(SuperActivity activity) {
        }

        public void onActivityStarted(SuperActivity activity) {
        }

        public void onActivityPaused(SuperActivity activity) {
        }
    }

    public static void startBridge(@NonNull Context context, BridgeCallback callback) {
        Intent intent = new Intent(context, BridgeActivity.class);
        // Set before startActivity because onCreate reads it; a second startBridge before that
        // onCreate overwrites the first callback.
        sharedRef = callback;
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger3.E(TAG, "connect startActivity err:", e.getMessage());
            // Starting from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws, so the
            // retry adds the flag; a second failure propagates.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The same animation is applied on entry in onCreate, so opening and closing match.
        overridePendingTransition(ActivityAnimRes.bridge_transition, ActivityAnimRes.bridge_transition);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.selfRef != null) {
            this.selfRef.onAttached(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.selfRef = sharedRef;
        // Clearing the static hands ownership to this instance, so an instance created later
        // without a fresh startBridge gets null and finishes in onStart.
        sharedRef = null;
        overridePendingTransition(ActivityAnimRes.bridge_transition, ActivityAnimRes.bridge_transition);
        adjustSystemStatusBar(false, 0);
    }

    @Override
    public void onEnterAnimationComplete() {
        if (this.selfRef != null) {
            Logger3.E(TAG, "onEnterAnimationComplete, visibleToUserCount=", Integer.valueOf(this.selfRef.visibleToUserCount));
            this.selfRef.onEnterAnimationDone(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.selfRef != null) {
            this.selfRef.onActivityPaused(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.selfRef != null) {
            BridgeCallback bridgeCallback = this.selfRef;
            bridgeCallback.visibleToUserCount++;
            this.selfRef.onActivityResumed(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.selfRef != null) {
            this.selfRef.onActivityStarted(this);
        } else {
            // No callback means nothing to report to, so the activity closes itself.
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Any touch closes the bridge; a failure in finish is only logged and the event still
            // goes to the superclass.
            finish();
            Logger3.E(TAG, "onTouchEvent finish self");
        } catch (Exception e) {
            Logger3.E(TAG, "onTouchEvent finish self, fail:", e.getMessage());
        }
        return super.onTouchEvent(event);
    }
}
