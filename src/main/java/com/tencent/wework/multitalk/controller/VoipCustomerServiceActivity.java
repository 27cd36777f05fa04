/*
 * Full-screen call activity for customer service calls, handling an end-call action delivered
 * through its intent. The action is checked in onStart for a fresh launch and in onNewIntent for
 * an activity already in front; in either case it ends the current session's call and finishes the
 * activity. Whenever the current call fragment changes, and again on resume, the fragment is
 * checked against the fragment holder before onCallEnded is called.
 */
package com.tencent.wework.multitalk.controller;

import android.content.Intent;

import unnamed.CallFragment;
import unnamed.CallSessionManager;
import unnamed.LogUtil;
import unnamed.TopicEventHandler;

public class VoipCustomerServiceActivity extends VoipCallActivity
        implements TopicEventHandler {
    /**
     * Same action string as in VoipRemoteCtrlActivity.
     */
    public static final String ACTION_END_CALL = "com.tencent.wework.multitalk.controller.ACTION_END_CALL";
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

        // Fragments whose class the holder does not contain are ignored.
        if (!getFragmentHolder().hasFragment(callFragment.getClass())) {
            return;
        }

        onCallEnded();
    }

    public final void onCallEnded() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);

        // `onStart` does not run when the activity is already in the foreground, so the end-call
        // action is handled here as well. The action is cleared so a following `onStart` does not
        // run it again.
        if (ACTION_END_CALL.equals(intent.getAction())) {
            intent.setAction(null);
            CallSessionManager.getCurrentSession().endCall();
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

        // Covers intents delivered at launch; when the activity is already in front, the same
        // action arrives through onNewIntent.
        if (getIntent() != null) {
            final String action = getIntent().getAction();
            if (ACTION_END_CALL.equals(action)) {
                CallSessionManager.getCurrentSession().endCall();
                finishCallActivity();
            }

        }
    }
}
