package com.tencent.pb.pstn.model;

import android.app.Activity;
import android.content.Intent;

import com.tencent.pb.pstn.controller.PstnOutCallActivity;
import com.tencent.wework.common.model.UserSceneType;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityLifecycleManager;
import unnamed.Logger7;
import unnamed.NanoDetailMsg;
import unnamed.TaskExecutor2;

/**
 * Stand-in for the phone-call (PSTN call-back) engine: the call-back service that rings both
 * parties is a server this build cannot reach, and its request protocol is not in the tree. A call
 * that is started is reported failed (code 1) to its callback on the main thread, so the call page
 * shows the failed status and offers to dial the number directly; no call is ever in progress.
 */
public final class PstnEngine {

    /** What the call page hears of a call. */
    public interface Callback {
        /** The server took the call: stop after stopIntervalSec, retry after retryIntervalSec. */
        void onReady(long stopIntervalSec, int retryIntervalSec);

        void onEnd(int reason);

        /** errCode 1 is a failed call; detailMsg may carry the server's text, or be null. */
        void onError(int errCode, NanoDetailMsg detailMsg);
    }

    private static final String TAG = "PstnEngine";
    private static final int ERROR_CALL_FAILED = 1;
    private static final PstnEngine INSTANCE = new PstnEngine();

    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean inCall;

    private PstnEngine() {
    }

    public static PstnEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Brings the page of the call in progress to the front; false when there is none, so a new
     * call page opens.
     */
    public static boolean resumeExistingCall(Activity activity) {
        if (activity == null || !INSTANCE.isInCall()) {
            return false;
        }
        Activity callPage = ActivityLifecycleManager.getActivityByClass(PstnOutCallActivity.class);
        if (callPage == null || callPage.isFinishing()) {
            return false;
        }
        Intent intent = new Intent(activity, PstnOutCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        return true;
    }

    public boolean isInCall() {
        return inCall;
    }

    public void startCall(String areaCode, String phoneNumber, long vid, final Callback callback, boolean isRetry,
            UserSceneType sceneType) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        Logger7.warn(TAG, "startCall: no call-back service in this build, vid=", vid, " retry=", isRetry);
        TaskExecutor2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inCall = false;
                if (callback != null && callbacks.contains(callback)) {
                    callback.onError(ERROR_CALL_FAILED, null);
                }
            }
        });
    }

    /** Ends the call in progress, if any, and tells the callbacks. */
    public void cancelCall() {
        if (!inCall) {
            return;
        }
        inCall = false;
        for (Callback callback : callbacks) {
            callback.onEnd(0);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }
}
