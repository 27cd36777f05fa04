/*
 * verify records the activity, registers this object as the manager's state listener, sets the
 * starting state and starts recognition; a second verify while the deferred is pending returns the
 * same promise without starting again. Failure states reject at once, or, when a live activity is
 * present and the manager's verify flag is set, show an error dialog whose confirmation rejects.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.weworklocal.foundation.logic.IDVerifyServiceDispatcher;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

/**
 * Wraps the liveness verification (IdentityRecognitionManager) in a promise. verify starts face recognition, and later state
 * changes resolve or reject the deferred.
 */
public class IdVerifyFlow implements IdentityRecognitionManager.StateListener {

    public IdentityRecognitionManager manager = null;

    public Activity activity;

    public Deferred<Void, Void, Void> deferred;

    public IdVerifyFlow(IDVerifyServiceDispatcher.IDVerifyType type) {
        manager = IdentityRecognitionManager.getManagerInstance();
        manager.setVerifyType(type);
    }

    @Override
    public void onStateChanged(int newState) {
        // States are tested with manager.isStateMatch, not newState; newState is used only to pick
        // the error message.
        if (manager.isStateMatch(8192)) {
            manager.prepareFaceRecognition();
        } else if (manager.isStateMatch(12288)) {
            // With a dialog, the promise stays pending until the user confirms it; without a live
            // activity or the verify flag it is rejected at once.
            if (activity != null && !activity.isFinishing() && manager.isVerifyFlagSet()) {
                String msg = IdentityRecognitionManager.getErrorMessageWithDefault(newState, true);
                IdentityRecognitionManager.showDialog(activity, msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogConfirmed(IdVerifyFlow.this);
                    }
                });
            } else {
                rejectDeferred();
            }
        } else if (manager.isStateMatch(20480)) {
            if (activity != null && !activity.isFinishing() && manager.isVerifyFlagSet()) {
                IdentityRecognitionManager.showDialog(activity, IdentityRecognitionManager.getErrorMessageWithDefault(newState, true), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDialogConfirmed(IdVerifyFlow.this);
                    }
                });
            } else {
                rejectDeferred();
            }
        } else if (manager.isStateMatch(16384)) {
            resolveDeferred();
        }
    }

    /**
     * With no deferred, later resolve or reject calls do nothing, and the next verify starts a new
     * flow.
     */
    public void clearDeferred() {
        deferred = null;
    }

    public static void onDialogConfirmed(IdVerifyFlow flow) {
        flow.rejectDeferred();
    }

    /**
     * jdeferred throws when a finished deferred is resolved or rejected again; the catch turns
     * that into a no-op, so only the first outcome counts.
     */
    public final void resolveDeferred() {
        try {
            if (deferred != null) {
                deferred.resolve(null);
            }
        } catch (Exception e) {
        }
    }

    public final void rejectDeferred() {
        try {
            if (deferred != null) {
                deferred.reject(null);
            }
        } catch (Exception e) {
        }
    }

    public Promise<Void, Void, Void> verify(Activity activity) {
        if (deferred != null && deferred.isPending()) {
            return deferred.promise();
        }

        deferred = new DeferredObject<>();
        this.activity = activity;
        // The listener is set before the state update and the start, so the state changes they
        // cause reach onStateChanged.
        manager.setStateListener(this);
        manager.updateState(4096, 0);
        manager.startFaceRecognition();
        return deferred.promise();
    }

}
