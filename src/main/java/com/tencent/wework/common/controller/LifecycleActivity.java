/*
 * Base activity that forwards lifecycle, key, back and activity-result events to a list of
 * LifecycleComponent objects, and picks an initial screen orientation. The orientation comes from
 * subclass hooks, a common config flag and the system auto-rotate setting. Components come from
 * onCreateLifecycleComponents during onCreate, or from addLifecycleComponent and
 * removeLifecycleComponent at any time. Callbacks for entering a state (start, resume) run after
 * super, while those for leaving a state (pause, stop, destroy, save) run before super. When the
 * windowManagerFoldScreen flag is on, a window-layout listener is created in onCreate, registered
 * in onStart and unregistered in onStop.
 */
package com.tencent.wework.common.controller;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.WindowInfoTracker;

import com.tencent.wework.foundation.annotation.Export;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ConfigFactory;
import unnamed.DeviceModelFilter;
import unnamed.FeatureFlags4;
import unnamed.LayoutStateChangeCallback;
import unnamed.LifecycleComponent;
import unnamed.Logger7;

@Export(types = {"mail", "local"})
public abstract class LifecycleActivity extends AppCompatActivity {
    private LayoutStateChangeCallback layoutStateChangeCallback;
    private WindowInfoTrackerCallbackAdapter windowInfoTracker;
    // Last value passed to setRequestedOrientation; -1 (SCREEN_ORIENTATION_UNSPECIFIED) means none
    // has been set through this class yet.
    public int mSettedOrienttation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private final String TAG = getClass().getCanonicalName();
    // Copy-on-write list, so a component may add or remove components while an event is being
    // dispatched; each loop below walks a snapshot and cannot hit a
    // ConcurrentModificationException.
    private final List<LifecycleComponent> callbacks = new CopyOnWriteArrayList();

    public boolean addLifecycleComponent(LifecycleComponent lifecycleComponent) {
        return this.callbacks.add(lifecycleComponent);
    }

    public boolean canOrientationUser() {
        // True only when the subclass allows user orientation and the common config key
        // "landscape" is true; if the key is absent, the default is whether the current device
        // model is in DeviceModelFilter's set.
        return isOrientationUser() && ConfigFactory.getInstance().getCommonConfig().getBoolean("landscape", DeviceModelFilter.isCurrentModelInSet());
    }

    public boolean controlOrientationBySelf() {
        return false;
    }

    public int getOrientation() {
        // Falls back to the platform's requested orientation until setRequestedOrientation has
        // recorded a value here.
        int i = this.mSettedOrienttation;
        return i == -1 ? getRequestedOrientation() : i;
    }

    public boolean isAutoRotateOn() {
        // Reads the system auto-rotate setting; a missing value counts as 0, which means off.
        return Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) == 1;
    }

    public boolean isOrientationUser() {
        return true;
    }

    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        // The first component that returns true handles the result, and neither later components
        // nor super see it.
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            if (it.next().onActivityResult(i, i2, intent)) {
                return;
            }
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // super runs first and every component is notified afterwards, so no component can stop
        // the back action.
        super.onBackPressed();
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onBackPressed();
        }
    }

    public List<LifecycleComponent> onCreateLifecycleComponents() {
        return null;
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        // Runs before super.onCreate so the orientation request is already in place while the
        // activity is created.
        updateOrientation();
        // Components from the hook are appended after any added earlier; a null return adds
        // nothing.
        List<LifecycleComponent> onCreateLifecycleComponents = onCreateLifecycleComponents();
        if (onCreateLifecycleComponents != null) {
            this.callbacks.addAll(onCreateLifecycleComponents);
        }
        super.onCreate(bundle);
        // The flag is read again in onStart and onStop, which use the two fields created only
        // here.
        if (FeatureFlags4.windowManagerFoldScreen.getValue().booleanValue()) {
            this.layoutStateChangeCallback = new LayoutStateChangeCallback();
            this.windowInfoTracker = new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this));
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityDestroyed(this);
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The first component that returns true consumes the key, and super is then skipped.
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            if (it.next().onKeyDown(i, keyEvent)) {
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override // android.app.Activity
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        // The first component that returns true consumes the key, and super is then skipped.
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            if (it.next().onKeyUp(i, keyEvent)) {
                return true;
            }
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override // android.app.Activity
    public void onPause() {
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityPaused(this);
        }
        super.onPause();
    }

    @Override // android.app.Activity
    public void onPostCreate(Bundle bundle) {
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            // Components receive onActivityCreated here, after onCreate has fully finished, rather
            // than during onCreate.
            it.next().onActivityCreated(this, bundle);
        }
        super.onPostCreate(bundle);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityResumed(this);
        }
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivitySaveInstanceState(this, bundle);
        }
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onStart() {
        super.onStart();
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityStarted(this);
        }
        if (FeatureFlags4.windowManagerFoldScreen.getValue().booleanValue()) {
            Logger7.log(4, this.TAG, "LayoutStateChangeCallback addWindowLayoutInfoListener");
            // Runnable::run as the executor delivers layout changes directly on the thread the
            // tracker calls from, with no switch to another thread.
            this.windowInfoTracker.addWindowLayoutInfoListener(this, Runnable::run, this.layoutStateChangeCallback);
        }
    }

    @Override // android.app.Activity
    public void onStop() {
        Iterator<LifecycleComponent> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onActivityStopped(this);
        }
        super.onStop();
        if (FeatureFlags4.windowManagerFoldScreen.getValue().booleanValue()) {
            this.windowInfoTracker.removeWindowLayoutInfoListener(this.layoutStateChangeCallback);
        }
    }

    public boolean removeLifecycleComponent(LifecycleComponent lifecycleComponent) {
        return this.callbacks.remove(lifecycleComponent);
    }

    @Override // android.app.Activity
    public void setRequestedOrientation(int i) {
        super.setRequestedOrientation(i);
        // Recorded after the platform call so that getOrientation can report the value.
        this.mSettedOrienttation = i;
    }

    public void updateOrientation() {
        try {
            // Trace: if the subclass controls orientation, nothing changes; if user orientation is
            // allowed, auto-rotate on requests 2 (SCREEN_ORIENTATION_USER) and auto-rotate off
            // leaves the orientation as it is; otherwise 1 (SCREEN_ORIENTATION_PORTRAIT) is
            // requested.
            if (controlOrientationBySelf()) {
                return;
            }
            if (canOrientationUser()) {
                if (!isAutoRotateOn()) {
                    return;
                }
                setRequestedOrientation(2);
                return;
            }
            setRequestedOrientation(1);
        } catch (Throwable th) {
            // Any Throwable, for example from reading settings or config, is logged and not
            // rethrown.
            Logger7.logThrowable(4, this.TAG, "updateOrientation", th);
        }
    }
}
