/*
 * A recording step of identity verification, built on the ID-card scanner page: it opens with the
 * front camera preferred and the picture rotation fixed. Tapping start hides the button, takes the
 * recognition manager, sets its verify flag and runs the record sequence. Taking the manager also
 * makes this page its state listener, and the manager's state callbacks close the page with a
 * result. The page stops listening in onDestroy.
 */
package com.tencent.wework.setting.controller;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.StepGuideView;
import com.tencent.wework.statistics.SS;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnimRes;
import unnamed.BaseDialogUtil;
import unnamed.CameraHelper;
import unnamed.DialogUtil;
import unnamed.IdRes5;
import unnamed.IdVerifyFlow;
import unnamed.IdVerifyIntentHelper;
import unnamed.IdentityRecognitionManager;
import unnamed.LayoutRes6;
import unnamed.Logger7;
import unnamed.PermissionHelper;
import unnamed.StringRes7;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

public class IdentityRecognitionRecordActivity extends UserIdentityCardScannerActivity implements Handler.Callback, IdentityRecognitionManager.StateListener {
    /**
     * Log tag for the rotation and message-handling debug lines.
     */
    private static final String TAG = "IdentityRecognitionRecordActivity";
    private static final int WAITING_REFRESH_INTERVAL = 1000;
    private static final int RECORDING_REFRESH_INTERVAL = 1200;
    private static final int CAPTURE_INTERVAL = 1200;
    private static final int RECORDING_START_DELAY = 800;
    private static int mVerifyType;
    private MediaRecorder mRecorder;
    /**
     * Stays null until getRecognitionManager first runs, so onDestroy can tell whether a listener
     * was ever registered.
     */
    private IdentityRecognitionManager mIdentityRecognitionManager = null;
    private View mStartButton;
    private StepGuideView mStepGuideView;
    private TextView mRecordWarningView;
    private boolean mIsRecording;
    private Handler mHandler;
    private List<String> mSavePaths;

    /**
     * @return 生成点点点
     */
    public static String createDotsText() {
        // The loop runs four times, so the result is always four middle-dot characters.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append("·");
        }
        return builder.toString();
    }

    public static void startVerifyActivity(Activity activity, int reqCode, int verifyType) {
        // The scanner page builds the base intent; when it returns null, nothing is started.
        final Intent intent = UserIdentityCardScannerActivity.createStartIntent(activity, 4);
        if (intent != null) {
            intent.putExtra("key_verify_type", verifyType);
            // Only the target class changes, so extras the scanner page put on the intent stay,
            // along with the verify type added above.
            intent.setClass(activity, IdentityRecognitionRecordActivity.class);

            intent.putExtra(UserIdentityCardScannerActivity.IntentExtras.frontCameraFirstExtra, true);
            WwUtil.startActivityForResult(activity, reqCode, intent);
        }
    }

    @Override
    public Integer getOverrideRotation() {
        // Logged under the name getPictureRotate; every capture uses a fixed 270-degree rotation.
        Logger7.d(TAG, "getPictureRotate", 270);
        return 270;
    }

    private View.OnClickListener onClickStart = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hiding the button keeps a second tap from starting the sequence twice.
            ViewUtil.setGone(v);
            // On first use this also registers the page as the manager's state listener, before
            // the flag is set.
            getRecognitionManager(IdentityRecognitionRecordActivity.this).setVerifyFlag(true);
            startRecordSequence();
        }
    };

    public final void sendDelayedMessage(int what, int delayed) {
        // Pending messages with the same code are dropped first, so at most one stays queued. For
        // example, two calls with delay 800 leave one message, due 800 ms after the second call. A
        // delay of zero or less queues it at once.
        mHandler.removeMessages(what);
        if (delayed > 0) {
            mHandler.sendEmptyMessageDelayed(what, delayed);
        } else {
            mHandler.sendEmptyMessage(what);
        }
    }

    public final void startRecordSequence() {
    }

    /** The page's recognition manager: the shared one, taken on first use and followed by this page. */
    public static IdentityRecognitionManager getRecognitionManager(IdentityRecognitionRecordActivity activity) {
        if (activity.mIdentityRecognitionManager == null) {
            activity.mIdentityRecognitionManager = IdentityRecognitionManager.getManagerInstance();
            // The listener is set once per page, when the field is first filled.
            activity.mIdentityRecognitionManager.setStateListener(activity);
        }
        return activity.mIdentityRecognitionManager;
    }

    @Override
    public void onDestroy() {
        // A page that never took a manager has nothing to unregister.
        if (mIdentityRecognitionManager != null) {
            mIdentityRecognitionManager.removeStateListener(this);
        }
        super.onDestroy();
    }

    /** No message of the page's own is queued (the recording sequence is not in the tree): none handled. */
    @Override
    public boolean handleMessage(Message msg) {
        Logger7.d(TAG, "handleMessage", msg.what);
        return false;
    }

    /**
     * A failed step ends the page with its message and no result; a finished recognition ends it
     * with RESULT_OK.
     */
    @Override
    public void onStateChanged(int errorCode) {
        // Keeps a late callback from showing a toast or setting a result on a page that is already
        // closing.
        if (isFinishing()) {
            return;
        }
        // Any non-zero code counts as failure. A zero code while recognition is unfinished changes
        // nothing, and the page stays open.
        if (errorCode != 0) {
            ToastUtil2.show(IdentityRecognitionManager.getErrorMessage(errorCode));
            setResult(RESULT_CANCELED);
            finish();
        } else if (getRecognitionManager(this).isFinished()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
