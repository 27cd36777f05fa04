/*
 * Full-screen call activity for remote-control calls, driven by end-call and answer-call actions
 * in its intent. onStart runs the action of a launch intent. onNewIntent stores a later intent,
 * runs its action at once and clears it. Both actions act on the current call session and then
 * finish the activity. Each time the current call fragment changes, and again on resume, the
 * window flags are reapplied once the holder confirms it has that fragment. Back is blocked while
 * a session option flag is set.
 */
package com.tencent.wework.multitalk.controller;

import android.content.Intent;

import unnamed.BitFlags;
import unnamed.CallFragment;
import unnamed.CallSessionManager;
import unnamed.LogUtil;
import unnamed.TopicEventHandler;
import unnamed.ViewUtil;

public class VoipRemoteCtrlActivity extends VoipCallActivity
        implements TopicEventHandler {
    /**
     * Same action string as in VoipCustomerServiceActivity, so either activity matches an intent
     * carrying it.
     */
    public static final String ACTION_END_CALL = "com.tencent.wework.multitalk.controller.ACTION_END_CALL";
    public static final String ACTION_ANSWER_CALL = "com.tencent.wework.multitalk.controller.ACTION_ANSWER_CALL";
    private static final String TAG = "VoipRemoteCtrlActivity";

    @Override
    public boolean isFullScreenCall() {
        return true;
    }

    @Override
    public void onCallFragmentChanged(CallFragment currentCallFragment) {
        handleCurrentFragment(currentCallFragment);
    }

    @Override
    public void onScreenStateChanged(boolean screenOn) {
        // Screen on and off changes are only logged here; nothing changes in response.
        LogUtil.e(TAG, "keepScreenOff always no, ignore:", screenOn);
    }

    public final void handleCurrentFragment(CallFragment callFragment) {
        if (null == callFragment) {
            return;
        }

        // Window flags are reapplied only for fragments whose class the holder contains.
        if (!getFragmentHolder().hasFragment(callFragment.getClass())) {
            return;
        }

        updateWindowFlags();
    }

    public final void updateWindowFlags() {
        ViewUtil.setWindowFlags(getWindow(), false);
    }

    @Override
    public void onBackPressed() {
        // Integer.MIN_VALUE is the sign bit, bit 31, of the session options; while it is set, back
        // presses are swallowed and the call screen stays.
        if (BitFlags.hasFlag(CallSessionManager.getCurrentSession().getOptions(), Integer.MIN_VALUE)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Stores the new intent and runs its action at once, since `onStart` is not called while
        // the activity is already visible. The action is cleared so a following `onStart` does
        // not run it again.
        setIntent(intent);
        final String action = intent.getAction();
        if (ACTION_END_CALL.equals(action)) {
            intent.setAction(null);
            CallSessionManager.getCurrentSession().endCall();
            finishCallActivity();
        } else if (ACTION_ANSWER_CALL.equals(action)) {
            intent.setAction(null);
            // Answers the call on the current session, then finishes this activity.
            CallSessionManager.getCurrentSession().answerCall(this, false);
            finishCallActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        handleCurrentFragment(getCurrentFragment());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Covers intents delivered at launch; the end action is checked before the answer action,
        // so an intent can trigger only one of them.
        if (getIntent() != null) {
            final String action = getIntent().getAction();
            if (ACTION_END_CALL.equals(action)) {
                CallSessionManager.getCurrentSession().endCall();
                finishCallActivity();
            } else if (ACTION_ANSWER_CALL.equals(action)) {
                CallSessionManager.getCurrentSession().answerCall(this, false);
                finishCallActivity();
            }

        }
    }
}
