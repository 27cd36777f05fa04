package com.wellatra.arch.lifecycle.backstack;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * {@link Activity}'s state is wrapped by {@link BackStackEntry}.
 */
public class BackStackEntry {

    /**
     * {@link Activity}[s] will be wrapped by {@link WeakReference}, so that the cached
     * {@link Activity}[s] can be released automatically.
     */
    public final WeakReference<Activity> activityRef;

    /**
     * Current state of {@link Activity}.
     */
    public BackStackState state = BackStackState.Pending;

    /**
     * A shared {@link WeakReference} which is global visible.
     */
    public static final WeakReference<Activity> EMPTY_REFERENCE = new WeakReference<>(null);

    /**
     * A null activity gives an entry that starts Destroyed and shares EMPTY_REFERENCE, so its
     * state can never change afterwards.
     */
    public BackStackEntry(final Activity activity) {
        if (activity == null) {
            activityRef = EMPTY_REFERENCE;
            state = BackStackState.Destroyed;
        } else {
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Get wrapped {@link Activity}.
     */
    @Nullable
    public Activity getActivity() {
        return activityRef.get();
    }

    /**
     * Change state; a destroyed entry keeps its state.
     */
    public void setState(BackStackState state) {
        // Destroyed is terminal: later calls, even ones moving back to Foreground, are ignored.
        if (this.state == BackStackState.Destroyed) {
            return;
        }
        this.state = state;
    }

    /**
     * Check {@link Activity}'s state, see {@link BackStackState#Foreground}.
     */
    public boolean isForeground() {
        // A collected activity reports false even if state still says Foreground.
        if (isActivityGone()) {
            return false;
        }
        return state == BackStackState.Foreground;
    }

    /**
     * Check {@link Activity} still cached.
     */
    public boolean isActivityGone() {
        // The identity test catches entries built from null; get() returning null catches an
        // activity already collected, whose state field is left as it was.
        return activityRef == EMPTY_REFERENCE || activityRef.get() == null;
    }

    /**
     * Check {@link Activity}'s state, see {@link BackStackState#VisibleToUser}.
     */
    public boolean isVisibleToUser() {
        if (isActivityGone()) {
            return false;
        }
        return state == BackStackState.VisibleToUser;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Read the reference once so the activity cannot be collected between the null check and
        // its use; task -1 is printed when it is gone.
        final Activity activity = getActivity();
        if (activity == null) {
            sb.append("Task#").append(-1).append(", Activity=null")
                    .append(", State=").append(state);
        } else {
            sb.append("Task#").append(activity.getTaskId())
                    .append(", Activity=").append(activity)
                    .append(", State=").append(state);
        }
        return sb.toString();
    }

    /**
     * The {@link Activity}'s life-cycle is wrapped, this enum is to present the state.
     */
    public enum BackStackState {

        /**
         * The initial state of a new entry.
         */
        Pending,

        Foreground,

        VisibleToUser,

        Background,

        /**
         * The final state; once reached, the entry's state no longer changes.
         */
        Destroyed
    }
}
