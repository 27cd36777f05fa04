/*
 * Runs the full-screen page for the current call session. getSdkApi picks the session from
 * CallSessionManager, and a CallStateChecker factory says which CallFragment class the call state
 * needs. changeToCallFragment and commitChange then swap the shown fragment. Session events arrive
 * in onVoipEvent, which shows toasts, updates the proximity screen guard, realigns the fragment
 * with the state and passes the event to that fragment. Leaving goes through finish (after a 2 s
 * or 5 s pause), deferFinish (5 s) or finishNoDelay, and all of them set the shared willFinish
 * flag. onVoipExit chooses among exit dialogs, the recall prompt and these closes. mSdkApi and
 * fragmentFactory are cached as a pair and dropped together once the session turns into the empty
 * one.
 */
package com.tencent.wework.multitalk.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wecall.voip.utils.PhoneScreenUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.base.ActivityBackStack;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.multitalk.controller.base.BaseShareDocFragment;
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import com.tencent.wework.soload.SoLoadProxy;
import com.tencent.wework.statistics.SS;

import unnamed.AbstractVoipSdkApi;
import unnamed.LayoutIds2;
import unnamed.BaseDialogUtil;
import unnamed.ClickableHost;
import unnamed.ActivityStackManager2;
import unnamed.StringRes2;
import unnamed.RecallCallback;
import unnamed.VoipEventHandler;
import unnamed.TopicEventHandler;
import unnamed.ViewUtil;
import unnamed.LandscapeFragment;
import unnamed.AccountManager;
import unnamed.Logger3;
import unnamed.VoipUI;
import unnamed.ScreenGuardController;
import androidx.fragment.app.FragmentTransaction;
import unnamed.CallFragment;
import unnamed.TPFEventListener;
import unnamed.CallStateChecker;
import unnamed.Config2;
import unnamed.BitFlags;
import unnamed.ThreadUtil;
import unnamed.ToastMessage;
import unnamed.ToastUtil2;
import unnamed.ScreenMaskUtil;
import unnamed.IdMapTables;
import unnamed.ToastManager;
import unnamed.CallSessionManager;
import unnamed.MeetingStateViewModel;
import unnamed.CallLockManager;
import unnamed.VoipSdkStub;
import unnamed.ViewIds17;

/**
 * The activity acts as the session's UI host, an event-center topic listener, the screen guard's
 * listener and the owner of the toast dispatcher that its top and bottom bars read from.
 */
@SwipeBackAttribute(1)
public class VoipCallActivity extends SuperActivity implements VoipEventHandler, IOnVoipEventLisnter, ScreenGuardController.ScreenStateListener,
        TopicEventHandler, TPFEventListener, ClickableHost.Clickable, ToastMessage.DispatcherOwner {
    /**
     * Intent extra holding a caller label; createIntent puts "unknown" when none is given, and
     * printSourceFrom logs it on create and on each new intent.
     */
    private static final String EXTRA_SOURCE_FROM = "VoipCallActivity.sourceFrom";
    private static final String TAG = "VoipCallActivity";

    private static final String ACTION_FINISH_SELF = "finishSelf";
    private static final int FLAG_UNLOCK_SCREEN = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
            WindowManager.LayoutParams.FLAG_FULLSCREEN;

    private static final int REQUEST_CODE_RECORD_AUDIO = 10000;

    /**
     * Both are 0, which FragmentTransaction.setCustomAnimations treats as no animation resource,
     * so fragment swaps are instant even on the enter and exit paths.
     */
    private static final int CALL_FRAGMENT_ENTER_ANIM = 0;
    private static final int CALL_FRAGMENT_EXIT_ANIM = 0;

    static {
        // The native library is loaded when the class loads, before any layout inflation.
        // Throwable is caught so that a load failure, such as UnsatisfiedLinkError, does not stop
        // the class from loading.
        try {
            SoLoadProxy.loadLibrary("xcast");
            Logger3.info(TAG, "pre-init loadLibrary 'xcast' for xml layout inflate");
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static, so it is shared by every instance. onResume sets it to true and onPause sets it to
     * false. The exit paths use it to choose between closing this page and popping the back stack
     * up to it.
     */
    public static boolean mVisibleToUser = false;
    /**
     * Queues call toasts; the constructor's dispatcher listener repaints the bars whenever a toast
     * is updated or becomes active.
     */
    public final ToastManager toastManager = new ToastManager();
    /**
     * Non-null while a -401/-402 exit dialog is up. It is cleared by that dialog's button or by
     * onNewIntent, and canExitCall refuses while it is set.
     */
    private CustomDialog exitConfirmDialog = null;
    private static long checkPermissionTimeout = 0;
    /**
     * Set when the recall prompt appears. finishSelfIfNeeded does nothing while it is true, and
     * onNewIntent resets it.
     */
    private boolean onShowRecallConfirm = false;
    /**
     * Set by the recall callback's onComplete; onNewIntent checks it and the callback's onClick
     * resets it.
     */
    private boolean willRecall = false;
    /**
     * Set by the recall callback's onInterrupt; the next onClick reads it to show the recall
     * prompt again instead of closing.
     */
    private boolean interruptRecall = false;
    @Nullable
    private ScreenOrientationSensor mScreenOrientationSensor;
    private CustomDialog recallDialog = null;
    /**
     * Created in initView; onResume starts it, onPause stops it, and updateScreenGuard switches it
     * on and off.
     */
    private ScreenGuardController mScreenGuard;
    /**
     * Created lazily by the first onScreenStateChanged; its visibility records whether the
     * screen-off mask is showing.
     */
    private ImageView mScreenOffMaskView;
    private WindowManager.LayoutParams mStashedWindowAttributes;
    private int mStashedUiVisibility;
    /**
     * Answer given by getFactory to contexts that are not this activity: its fragment class is
     * VoipCallFragment.
     */
    private static final CallStateChecker NullFactory = new CallStateChecker() {
        @NonNull
        @Override
        public Class<? extends CallFragment> getFragmentClass() {
            return VoipCallFragment.class;
        }
    };
    /**
     * Set by every close path. finish and deferFinish return early once it is true, so a second
     * call does not post a second delayed finish.
     */
    private boolean willFinish = false;
    /**
     * Built and added to the session in setupVoipUI, and removed from the session and set to null
     * in onDestroy. Code that runs earlier or later must check it for null.
     */
    private VoipUI mVoipUI = null;
    /**
     * Changes only inside commitChange, after a transaction has committed, so it always names the
     * fragment the container really holds.
     */
    private CallFragment mCurrentFragment = null;
    /**
     * Created lazily by getFragmentFactory, replaced in changeOnNewIntent and set to null with
     * mSdkApi when the session becomes the empty one.
     */
    private CallStateChecker fragmentFactory;
    private AbstractVoipSdkApi mSdkApi;

    /**
     * The toast listener checks mVoipUI and each bar for null, because toasts can change before
     * setupVoipUI runs or after onDestroy has cleared mVoipUI.
     */
    public VoipCallActivity() {
        this.toastManager.getDispatcher().setListener(new ToastMessage.Listener() {
            @Override
            public void onUpdate() {
                refresh();
            }

            @Override
            public void onActive() {
                refresh();
            }

            private void refresh() {
                if (mVoipUI != null) {
                    if (mVoipUI.topBar != null) {
                        mVoipUI.topBar.refreshToast();
                    }
                    if (mVoipUI.bottomBar != null) {
                        mVoipUI.bottomBar.refreshToast();
                    }
                }
            }
        });
    }

    @NonNull
    public static CallStateChecker getFactory(Context context) {
        if (context == null || !(context instanceof VoipCallActivity) || context == null) {
            return NullFactory;
        } else {
            return ((VoipCallActivity) context).getFragmentFactory();
        }
    }

    /**
     * The target class comes from the current session API, so the page started may be a subclass.
     * NEW_TASK allows starting from the application context when activity is null. The Android box
     * variant adds SINGLE_TOP, while other devices keep the page out of recents.
     */
    public static Intent createIntent(Activity activity, String sourceFrom) {
        Context context = activity == null ? WwUtil.appContext : activity;
        Intent intent = new Intent(context, CallSessionManager.getCurrentApi()
                .getCallActivityClass());
        intent.putExtra(EXTRA_SOURCE_FROM, sourceFrom == null ? "unknown" : sourceFrom);
        intent.putExtra("popupAnimation", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        if (Config2.isAndroidBox) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        return intent;
    }

    /**
     * Same result as createIntent.
     */
    public static Intent buildIntent(Activity activity, String sourceFrom) {
        return createIntent(activity, sourceFrom);
    }

    /**
     * Runs action at once unless exit confirmation is on and the session's exit reason is -401 or
     * -402. For those two reasons an older dialog is dismissed first, and a non-cancelable dialog
     * with the reason's text runs action from its only button. For example, reason -402 shows its
     * own button label, and the page stays open until that button is pressed.
     */
    public final void exitWithConfirm(final Runnable action) {
        if (CallSessionManager.isExitConfirmEnabled()) {
            if (exitConfirmDialog != null) {
                try {
                    exitConfirmDialog.dismiss();
                } catch (Throwable ignored) {
                }
            }
            if (getSdkApi().getExitReason() == -401) {
                exitConfirmDialog = BaseDialogUtil.showNonCancelableDialog(
                        this,
                        null,
                        IdMapTables.getText(StringRes2.voip_exit_reason_401),
                        WwUtil.getString(StringRes2.ok),
                        null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                exitConfirmDialog = null;
                                action.run();
                            }
                        }
                );
            } else if (getSdkApi().getExitReason() == -402) {
                exitConfirmDialog = BaseDialogUtil.showNonCancelableDialog(
                        this,
                        null,
                        IdMapTables.getText(StringRes2.voip_exit_reason_402),
                        WwUtil.getString(StringRes2.voip_exit_reason_402_button),
                        null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                exitConfirmDialog = null;
                                action.run();
                            }
                        }
                );
            } else {
                action.run();
            }
        } else {
            action.run();
        }
    }

    /**
     * One-shot: pending flag 1006 is read and cleared before any dialog appears, so the tip shows
     * once each time the flag is raised. When keep tips are disabled the flag is still consumed
     * and nothing is shown. onResume calls this.
     */
    public final void showPendingFlagDialog() {
        if (getSdkApi().getPendingFlag(1006, false)) {
            getSdkApi().setPendingFlag(1006, false);
            if (getSdkApi().isKeepTipsEnabled()) {
                BaseDialogUtil.showNonCancelableDialog(
                        this,
                        null,
                        WwUtil.formatString(StringRes2.voip_keep_tips, getSdkApi().getKeepTipsArg()),
                        WwUtil.getString(StringRes2.ok),
                        null,
                        null
                );
            }
        }
    }

    /**
     * Shows the non-cancelable recall prompt and counts the popup. Declining closes the page.
     * Accepting takes the recall slot and hands a callback to the session's recall: onComplete
     * marks willRecall, onCancel shows a toast and closes, onInterrupt marks interruptRecall, and
     * onClick decides whether to keep, reshow or close the prompt.
     */
    public final void showRecallConfirm() {
        Logger3.info(TAG, "onShowRecallConfirm");
        onShowRecallConfirm = true;
        SS.reportCount(SS.EmCountReportItem.VOIP_RECALL_POP, 1);
        recallDialog = BaseDialogUtil.showNonCancelableDialog(
                this,
                null,
                WwUtil.getString(StringRes2.voip_recall_message),
                WwUtil.getString(StringRes2.voip_recall_ok),
                WwUtil.getString(StringRes2.voip_recall_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        // which carries the DialogInterface button constants: -2 is
                        // BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE.
                        switch (which) {
                            case -2:{
                                Logger3.info(TAG, "onShowRecallConfirm cancel");
                                finishNoDelay();
                                break;
                            }
                            case -1: {
                                Logger3.info(TAG, "onShowRecallConfirm ok");
                                // When the slot cannot be taken, recall is never called: the user
                                // sees the failure toast and the page closes.
                                if (!CallSessionManager.tryAcquire(1)) {
                                    Logger3.info(TAG, "onShowRecallConfirm recall acquire fail");
                                    ToastUtil2.show(StringRes2.voip_recall_failed, Toast.LENGTH_SHORT);
                                    finishNoDelay();
                                    break;
                                }
                                getSdkApi().recall(VoipCallActivity.this, new RecallCallback() {
                                    @Override
                                    public void onComplete() {
                                        Logger3.info(TAG, "onShowRecallConfirm recall onComplete");
                                        willRecall = true;
                                        SS.reportCount(SS.EmCountReportItem.VOIP_RECALL_CLICK, 1);
                                    }
                                    @Override
                                    public void onCancel() {
                                        Logger3.info(TAG, "onShowRecallConfirm recall onCancel");
                                        ToastUtil2.show(StringRes2.voip_recall_failed, Toast.LENGTH_SHORT);
                                        finishNoDelay();
                                    }
                                    @Override
                                    public void onClick(DialogInterface di, int which) {
                                        // Returns without touching dialogs once the page is
                                        // destroyed or finishing, so nothing is shown on a dead
                                        // window.
                                        boolean died = VoipCallActivity.this.isDestroyed() || VoipCallActivity.this.isFinishing();
                                        Logger3.info(TAG, "onClick died=", died);
                                        if (died) {
                                            return;
                                        }

                                        try {
                                            // When the state already maps to an in-call page, the
                                            // recall went through late, so the prompt is dropped
                                            // and the page stays.
                                            if (getFragmentFactory().isInCall(CallStateChecker.classOf(mCurrentFragment))) {
                                                // 稍有延迟的情况, 如果到了, 应该关闭弹窗
                                                if (recallDialog != null) {
                                                    recallDialog.dismiss();
                                                    recallDialog = null;
                                                }
                                                Logger3.info(TAG, "onInterrupt onClick is VoipInCallFragment");
                                                return;
                                            }
                                            // An interrupted recall clears every other dialog and
                                            // shows the same recall prompt again, leaving the page
                                            // open.
                                            if (interruptRecall && recallDialog != null) {
                                                BaseDialogUtil.dismissAllDialogs();
                                                recallDialog.show();
                                                Logger3.info(TAG, "onInterrupt onClick show again");
                                                return;
                                            }
                                        } catch (Exception ignored) {
                                        } finally {
                                            // The finally block also runs on both early returns,
                                            // so the two recall flags are reset on every path. An
                                            // exception in the checks is swallowed and falls
                                            // through to closing the page.
                                            willRecall = false;
                                            interruptRecall = false;
                                        }

                                        Logger3.info(TAG, "onInterrupt onClick finishNoDelay");
                                        finishNoDelay();
                                    }

                                    @Override
                                    public void onInterrupt() {
                                        Logger3.info(TAG, "onShowRecallConfirm recall onInterrupt");
                                        interruptRecall = true;
                                    }
                                });
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Decides how a room exit ends the page. On Android box, while an in-call fragment is shown,
     * the exit is ignored unless one of two state masks is fully set. A confirmable exit shows the
     * page for the current state and closes it after exitWithConfirm. Otherwise a visible page
     * closes at once on state bit 1073741824, offers recall when the session asks for it, or shows
     * the state's page and closes after finish's pause. A hidden page pops the back stack up to
     * itself.
     */
    public final void onVoipExit() {
        if (Config2.isAndroidBox && mCurrentFragment != null && getFragmentFactory().isInCall(
                mCurrentFragment.getClass())) {
            final VoipConference.MeetingAppoint appoint = getSdkApi().getMeetingAppoint();
            // Each check requires every bit of its mask; the method goes on to close when at least
            // one of the two holds.
            final boolean emptyMeeting = BitFlags.isAllSet(getSdkApi().getStateFlags(), 134217728);
            final boolean end = BitFlags.isAllSet(getSdkApi().getStateFlags(), 512);
            Logger3.info(TAG, "onVoipEventExit emptyMeeting?",
                    appoint, " end?", emptyMeeting, end);
            if (!emptyMeeting && !end) {
                return;
            }
        }

        if (getSdkApi().shouldConfirmExit()) {
            changeToCallFragment(getFragment());
            exitWithConfirm(new Runnable() {
                @Override
                public void run() {
                    if (mVisibleToUser) {
                        finishNoDelay();
                    } else {
                        // While the page is hidden it is not finished directly; the back stack is
                        // popped down to it instead.
                        ActivityBackStack.popUntil(VoipCallActivity.this);
                    }
                }
            });
            return;
        }
        if (mVisibleToUser) {
            if (BitFlags.isSet(getSdkApi().getStateFlags(), 1073741824)) {
                // 强制结束
                finishNoDelay();
            } else if (getSdkApi().shouldAskRecall()) {
                showRecallConfirm();
            } else {
                // 我已经处于前台了
                changeToCallFragment(getFragment());
                finish();
            }
        } else {
            ActivityBackStack.popUntil(this);
        }
    }

    /**
     * Posts to the UI thread and checks the conditions again inside the runnable, because the
     * fragment may change before it runs. Portrait is forced except on Android box and on
     * doc-share fragments; every error is swallowed.
     */
    public final void resetOrientation() {
        try {
            if (mScreenOrientationSensor != null) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mCurrentFragment != null &&
                                    mScreenOrientationSensor != null &&
                                    !Config2.isAndroidBox &&
                                    !(mCurrentFragment instanceof BaseShareDocFragment)) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                });
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Logs the caller label from the intent together with the lifecycle step that received it;
     * logging errors are swallowed.
     */
    public final void printSourceFrom(Intent intent, String from) {
        try {
            if (intent == null) {
                Logger3.info(TAG, "printSourceFrom null intent");
            } else {
                Logger3.info(TAG, "printSourceFrom:",
                        intent.getStringExtra(EXTRA_SOURCE_FROM), this, from);
            }
        } catch (Throwable ignored) {
            Logger3.info(TAG, "printSourceFrom err:", intent);
        }
    }

    @Override
    public ToastMessage.Dispatcher getToastDispatcher() {
        return toastManager.getDispatcher();
    }

    /**
     * The proximity guard is on only during an active or incoming call with the local camera off.
     * In every other case it is turned off and onScreenStateChanged(false) removes any screen-off
     * mask. For example, an active call with the camera on gives guard off and mask hidden.
     */
    public final void updateScreenGuard() {
        final Class<? extends CallFragment> fragment = CallStateChecker.classOf(mCurrentFragment);
        if (getFragmentFactory().isActiveCall(fragment) || getFragmentFactory().isIncomingCall(fragment)) {
            if (isCameraOn()) {
                mScreenGuard.setActive(false);
                onScreenStateChanged(false);
            } else {
                mScreenGuard.setActive(true);
            }
        } else {
            mScreenGuard.setActive(false);
            onScreenStateChanged(false);
        }
    }

    /**
     * When the stack manager reports a lifecycle-lock finish, the page closes at once. Otherwise a
     * repeat call is ignored, the call lock is released, and super.finish is posted after 5000 ms
     * if needsDelayedFinish(false) is true, or after 2000 ms if not.
     */
    @Override
    public void finish() {
        Logger3.debug(TAG, "finish()...", willFinish);
        if (ActivityStackManager2.getInstance().finishByLifecycleLock()) {
            super.finish();
            return;
        }
        if (willFinish) {
            return;
        }
        willFinish = true;

        CallLockManager.release();

        boolean delay = needsDelayedFinish(false);
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calls super.finish directly because this override would return early now that
                // willFinish is true.
                VoipCallActivity.super.finish();
            }
        }, delay ? 5000 : 2000);
    }

    /**
     * Whether the call screen can be left at once: no exit confirmation is waiting, no close is
     * under way and, with visibleOnly, the user sees the screen (a hidden one is only finished).
     */
    public boolean canExitCall(boolean visibleOnly) {
        return exitConfirmDialog == null && !willFinish && (!visibleOnly || mVisibleToUser);
    }

    /** Leaves the call: the session hangs up (as the user's hang-up) and the screen closes at once. */
    public void exitCall() {
        getSdkApi().exitCall();
        finishNoDelay();
    }

    /**
     * Closes the screen after the longer pause (5 s) that lets the end of a meeting show, whatever
     * the call's state says; a close already under way is kept.
     */
    public void deferFinish() {
        Logger3.debug(TAG, "deferFinish()...", willFinish);
        if (willFinish) {
            return;
        }
        willFinish = true;
        CallLockManager.release();
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                VoipCallActivity.super.finish();
            }
        }, 5000);
    }

    @Override
    public void forwardIntentExtra(Intent intent) {
        super.forwardIntentExtra(intent);
        if (null != intent) {
            intent.putExtra("disallow_floating_view", true);
        }
    }

    /**
     * Passes a request to turn the screen on through unchanged, and can only turn an off request
     * into false. Any of these keeps the screen on: speaker, a fragment class that keeps the
     * screen on, state bit 33554432 without the full 67108872 mask, the local camera, or video in
     * a conference or from any member of a plain call. For example, an off request with speaker,
     * camera and all video off returns true.
     */
    public final boolean isScreenOffAllowed(boolean screenOff) {
        if (screenOff) {
            if (getSdkApi().isSpeakerOn()) {
                return false;
            } else if (getFragmentFactory().keepsScreenOn(CallStateChecker.classOf(mCurrentFragment))) {
                return false;
            }
            int stateFlags = getSdkApi().getStateFlags();
            if (BitFlags.isSet(stateFlags, 33554432) &&
                    !BitFlags.isAllSet(stateFlags, 67108872)) {
                return false;
            }
            if (getSdkApi().isCameraOn()) {
                return false;
            }
            if (mSdkApi.isConference()) {
                if (mSdkApi.hasVideoOn()) {
                    return false;
                }
            } else {
                for (long id : getSdkApi().getMemberIds()) {
                    if (getSdkApi().isMemberVideoOn(id)) {
                        return false;
                    }
                }
            }
        }
        return screenOff;
    }

    /**
     * Does nothing before a session is cached. Outside Android box it also keeps the cached
     * session while that session is still current or still working. Otherwise it switches to the
     * current session and a fresh factory, then rebuilds the page on the UI thread.
     */
    public final void changeOnNewIntent() {
        if (mSdkApi == null) {
            return;
        }

        Logger3.info(TAG, "changeOnNewIntent mSdkApi:", mSdkApi,
                CallSessionManager.getCurrentApi(), " VoipContext.isAndroidBox?", Config2.isAndroidBox);
        if (!Config2.isAndroidBox) {
            if (CallSessionManager.getCurrentApi() == mSdkApi || mSdkApi.isWorking()) {
                return;
            }
        }

        mSdkApi = CallSessionManager.getCurrentApi();
        {
            // fragmentFactory is reassigned inside this log call's argument list, so removing the
            // log line would also remove the factory reset.
            Logger3.info(TAG, "changeOnNewIntent fragmentFactory:",
                    fragmentFactory, fragmentFactory = CallStateChecker.create());
        }

        CallFragment previousFragment = mCurrentFragment;
        // previousFragment is captured before posting. If the fragment is unchanged when the
        // runnable runs, force is true and a new instance replaces it even when its class matches.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean force = false;
                try {
                    CallFragment fragment = mCurrentFragment;
                    changeToCallFragment(createFragment(
                            getFragmentClass(), force = previousFragment == fragment));
                    Logger3.info(TAG, "changeOnNewIntent force? mCurrentFragment:",
                            force, previousFragment, fragment, mCurrentFragment);
                } catch (Throwable th) {
                    boolean change = previousFragment == mCurrentFragment;
                    Logger3.info(TAG, "changeOnNewIntent change? error:",
                            change, th);
                }
            }
        });
    }

    /**
     * A null-to-null change and a change to the same instance are both ignored. A normal commit is
     * tried first, and commitAllowingStateLoss is tried only when that one throws, for example
     * after the state has been saved. If both fail, mCurrentFragment keeps the old page and the
     * failure is logged.
     */
    public final void changeToCallFragment(final CallFragment fragment) {
        if (mCurrentFragment == null && fragment == null) {
            Logger3.debug(TAG, "changeToCallFragment ignore null");
            return;
        }
        if (mCurrentFragment == fragment) {
            Logger3.debug(TAG, "changeToCallFragment ignore the same");
            return;
        }

        resetOrientation();

        if (commitChange(fragment, false)) {
            return;
        }
        Logger3.info(TAG, "changeToCallFragment commitChange failed");
        if (commitChange(fragment, true)) {
            return;
        }
        Logger3.info(TAG, "changeToCallFragment commitChange with allowingStateLoss also failed");
        Logger3.error(TAG, "changeToCallFragment err: ",
                mCurrentFragment == null ? "null" : mCurrentFragment.getClass().getSimpleName(),
                " -> ",
                fragment == null ? "null" : fragment.getClass().getSimpleName());
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The orientation sensor is installed before the layout and view set-up that the base
        // class runs next.
        mScreenOrientationSensor = ScreenOrientationSensor.install(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view itself and returns null, so no view is returned for the base class
        // to set.
        setContentView(LayoutIds2.voip_call_activity);
        return null;
    }

    @Override
    public void initView() {
        // The screen guard exists before setupVoipUI registers the UI with the session. The decor
        // view then gets an opaque black backdrop, which prepareBackground later makes clear.
        mScreenGuard = new ScreenGuardController(this);
        setupVoipUI(getFragment());
        ViewUtil.initWindow(getWindow());
        getWindow().getDecorView().setBackground(new ColorDrawable(0xff000000));
    }

    /**
     * Readies the window for a fragment that leaves the call running behind the screen under it:
     * the black backdrop that initView sets gives way to a clear one.
     */
    public void prepareBackground() {
        getWindow().getDecorView().setBackground(new ColorDrawable(0x00000000));
    }

    @Override
    public boolean isClickable() {
        // Reads the class the state calls for, not the shown fragment: clickable during an active
        // call or on a page that keeps the screen on.
        final CallStateChecker checker = getFragmentFactory();
        final Class<? extends CallFragment> fragment = getFragmentClass();
        return checker.isActiveCall(fragment) || checker.keepsScreenOn(fragment);
    }

    public boolean isCameraOn() {
        return getSdkApi().isCameraOn();
    }

    public final boolean isRinging() {
        // Ringing means the session reports a ring count above zero; onResume then shows the audio
        // permission dialog.
        return getSdkApi().getRingCount() > 0;
    }

    public Class<? extends CallFragment> getFragmentClass() {
        // The class for the current state comes from the factory; it can differ from the shown
        // fragment until a change commits.
        return getFragmentFactory().getFragmentClass();
    }

    /** The call state as the fragment factory reads it from the session (LogicControl). */
    public Class<? extends CallFragment> currentCallState() {
        return getFragmentClass();
    }

    /**
     * mCurrentFragment and onCallFragmentChanged are updated only after the transaction commits. A
     * failed commit returns false and leaves both untouched.
     */
    public final boolean commitChange(CallFragment fragment, boolean allowingStateLoss) {
        // Custom animations are set only when entering from no fragment or leaving to none. The
        // old fragment is removed and the new one added to the container in the same transaction,
        // so the container never holds both.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment == null && fragment != null) {
            Logger3.debug(TAG, "IVoipCallFragment anim in");
            fragmentTransaction
                    .setCustomAnimations(CALL_FRAGMENT_ENTER_ANIM, CALL_FRAGMENT_EXIT_ANIM);
        } else if (mCurrentFragment != null && fragment == null) {
            Logger3.debug(TAG, "IVoipCallFragment anim out");
            fragmentTransaction
                    .setCustomAnimations(CALL_FRAGMENT_ENTER_ANIM, CALL_FRAGMENT_EXIT_ANIM);
        }
        if (mCurrentFragment != null) {
            fragmentTransaction
                    .remove(mCurrentFragment.asFragment());
        }
        if (fragment != null) {
            fragmentTransaction.add(ViewIds17.fragment_container,
                    fragment.asFragment());
        }
        try {
            if (allowingStateLoss) {
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            Logger3.debug(TAG, "changeToCallFragment commitChange err: ", e);
            return false;
        }
        mCurrentFragment = fragment;
        onCallFragmentChanged(fragment);
        return true;
    }

    /**
     * Hook called after each successful commit with the new fragment, which may be null; it is
     * empty here.
     */
    public void onCallFragmentChanged(CallFragment fragment) {

    }

    public CallFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void switchToFragment(CallFragment fragment) {
        changeToCallFragment(fragment);
    }

    /** The checker that tells which page the call's state shows. */
    public CallStateChecker getFragmentHolder() {
        return getFragmentFactory();
    }

    /** Where the screen's own events go: the session hands them to its controller and UI. */
    public AbstractVoipSdkApi getEventBus() {
        return getSdkApi();
    }

    /** A call screen that covers the whole screen; the plain call screen does not. */
    public boolean isFullScreenCall() {
        return false;
    }

    public void finishCallActivity() {
        finishNoDelay();
    }

    /** The meeting this screen shows has ended or is gone: the screen closes at once. */
    public void finishMeeting() {
        finishNoDelay();
    }

    /**
     * Reuses the shown fragment when it already has class cls and force is false. Otherwise it
     * builds a new one through the no-argument constructor. When building fails it returns the
     * shown fragment, so changeToCallFragment sees the same instance and does nothing. For
     * example, shown A with cls A returns the same A, and cls B returns a new B.
     */
    public CallFragment createFragment(Class<? extends CallFragment> cls, boolean force) {
        try {
            if (force || mCurrentFragment == null || !cls.isInstance(mCurrentFragment)) {
                return cls.newInstance();
            }
            return mCurrentFragment;
        } catch (Exception e) {
            Logger3.error(TAG, "create err: ", e);
            return mCurrentFragment;
        }
    }

    /**
     * Falls back to the state's class while no fragment is shown.
     */
    public Class<? extends CallFragment> getCurrentFragmentClass() {
        return mCurrentFragment == null ? getFragmentClass() : mCurrentFragment.getClass();
    }

    /**
     * Closes at once. Setting willFinish first makes a later finish or deferFinish return early,
     * and canExitCall refuses from then on.
     */
    public void finishNoDelay() {
        Logger3.debug(TAG, "finishNoDelay()...");
        willFinish = true;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        minimizeCall();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger3.debug(TAG, "isScreenPortrait", "onConfigurationChanged",
                isLandscape(),
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (Config2.isAndroidBox) {
            Logger3.debug(TAG, "AndroidBox can't auto rotate");
            return;
        }

        if (getFragment() instanceof LandscapeFragment) {
            if (mVoipUI != null) {
                mVoipUI.dispatchEvent(VoipEvent.STATE_ACTIVITY_ORIENTATION_CHANGE);
            }

            if (!getSdkApi().hasReportedHorizon()
                    && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                SS.kvReporter.report("meeting_docdemon_change_tohorizon",
                        String.valueOf(getSdkApi().getMeetingId()));
            }

            changeToCallFragment(getFragmentFor(true));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printSourceFrom(getIntent(), "onCreate");

        initWindowParams();

        if (!CallLockManager.isHeld()) {
            CallLockManager.acquire();
        }
        registerTopicListener();
        PhoneScreenUtil.INSTANCE.registerScreenObserver();
    }

    @Override
    public void onDestroy() {
        willFinish = true;
        try {
            super.onDestroy();
        } catch (Throwable ignored) {
        }

        getSdkApi().removeVoipUI(mVoipUI);
        mVoipUI = null;

        getSdkApi().stopRing2();

        unregisterTopicListener();
        PhoneScreenUtil.INSTANCE.unRegisterScreenObserver();
    }

    @Override
    public void onHomeKeyPressed() {
        Logger3.info(TAG, "onHomeKeyPressed");
        getSdkApi().stopRing2();
        getSdkApi().onHomePressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        if (getSdkApi().handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (getSdkApi().handleKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        printSourceFrom(intent, "onNewIntent");

        changeOnNewIntent();
        if (Config2.isAndroidBox || onShowRecallConfirm || willRecall) {
            try {
                if (exitConfirmDialog != null) {
                    exitConfirmDialog.dismiss();
                    exitConfirmDialog = null;
                }
            } catch (Exception e) {
                Logger3.info(TAG, "onNewIntent exitConfirmDialog.dismiss() err:", e);
            }
            try {
                if (recallDialog != null) {
                    recallDialog.dismiss();
                    recallDialog = null;
                }
            } catch (Exception e) {
                Logger3.info(TAG, "onNewIntent recallDialog.dismiss() err:", e);
            }
            setupVoipUI(getFragmentFor(true));
            onShowRecallConfirm = false;
            willRecall = false;
        }
    }

    @Override
    public void onPause() {
        mVisibleToUser = false;
        super.onPause();

        mScreenGuard.stopGuard(TAG);

        VoipSdkStub.pendingFlag = isLandscape();
    }

    @Override
    public void onRequestBackStackClear() {
        if (!mOnDestroy) {
            finish();
        }
    }

    @Override
    public void onResume() {
        mVisibleToUser = true;
        super.onResume();

        mScreenGuard.startGuard(TAG);
        updateScreenGuard();

        if (isRinging()) {
            showAudioPermissionDialog();
        }

        refreshNetworkState();
        showPendingFlagDialog();
        getVoipUI().statusPresenter.refresh();
        try {
            WwUtil.onActivityResumed(this);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        finishSelfIfNeeded();
    }

    /**
     * Stays open while the recall prompt is up and closes when no session exists. For a
     * VoipSdkStub session it stays while firstPid is nonzero and state bit 134279184 is not set,
     * and otherwise closes. Other session types are left alone, and errors are only logged.
     */
    public final void finishSelfIfNeeded() {
        try {
            if (onShowRecallConfirm) {
                return;
            }
            if (CallSessionManager.isEmpty()) {
                Logger3.info(TAG, "finishSelf null");
                finishNoDelay();
                return;
            }
            if (getSdkApi() instanceof VoipSdkStub) {
                VoipSdkStub old = (VoipSdkStub) getSdkApi();
                if (0 != old.firstPid
                        && !BitFlags.isSet(getSdkApi().getStateFlags(), 134279184)) {
                    return;
                }
                Logger3.info(TAG, "finishSelf FLAG_STATE_VOIP_EXIT, myPid:",
                        old.firstPid,
                        android.os.Process.myPid(),
                        getSdkApi().getStateFlags());
                finishNoDelay();
            } else {
                return;
            }
        } catch (Exception e) {
            Logger3.info(TAG, "finishSelf err: ", e);
        }
    }

    public boolean isLandscape() {
        // Reads the orientation from the application's resources rather than from this activity's
        // own configuration.
        return WwUtil.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // true while the keyguard is up or the screen is off
    @SuppressLint("NewApi")
    public final boolean needsUnlockFlags() {
        // True when the keyguard restricts input or the screen is not on. isScreenOn is used below
        // API 20 (KITKAT_WATCH), and isInteractive from there on.
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (km.inKeyguardRestrictedInputMode()) {
            return true;
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean screenOn;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            screenOn = pm.isScreenOn();
        } else {
            screenOn = pm.isInteractive();
        }
        return !screenOn;
    }

    /**
     * The screen stays on in every case. The unlock flags (show when locked, dismiss keyguard,
     * turn screen on, fullscreen) are added only when needsUnlockFlags is true at creation time,
     * since this runs only from onCreate.
     */
    public final void initWindowParams() {
        Logger3.debug(TAG, "initWindowParams");
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        if (needsUnlockFlags()) {
            params.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        window.setAttributes(params);
    }

    /**
     * Reuses the shown fragment when its class matches the state; getFragmentFor(true) always
     * builds a new instance.
     */
    public CallFragment getFragment() {
        return getFragmentFor(false);
    }

    public CallFragment getFragmentFor(boolean check) {
        return createFragment(getFragmentClass(), check);
    }

    @NonNull
    public CallStateChecker getFragmentFactory() {
        if (fragmentFactory == null) {
            fragmentFactory = CallStateChecker.create();
        }
        return fragmentFactory;
    }

    /**
     * When the cached session has become the empty one, the session and the factory are dropped
     * together so that both are rebuilt for the next session. Then the current session is cached,
     * which can again be the empty one.
     */
    public final AbstractVoipSdkApi getSdkApi() {
        if (mSdkApi == CallSessionManager.emptyApi) {
            mSdkApi = null;
            fragmentFactory = null;
        }
        if (mSdkApi == null) {
            mSdkApi = CallSessionManager.getCurrentApi();
        }
        return mSdkApi;
    }

    public final AbstractVoipSdkApi getVoipSdkApi() {
        return getSdkApi();
    }

    /** The desktop meeting pages' settings: the mask over the page while the meeting is paused. */
    public DesktopConfig getDesktopConfig() {
        // Each call builds a new settings object around a new view model on the session.
        return new DesktopConfig(new MeetingStateViewModel(getVoipSdkApi(), false));
    }

    /**
     * Immutable holder for the desktop settings: one view model, set in the constructor.
     */
    public static final class DesktopConfig {
        public final MeetingStateViewModel screenMask;

        DesktopConfig(MeetingStateViewModel screenMask) {
            this.screenMask = screenMask;
        }
    }

    /**
     * Returns null before setupVoipUI and after onDestroy, logging an error in that case; callers
     * such as onResume use the result directly.
     */
    public VoipUI getVoipUI() {
        if (mVoipUI == null) {
            Logger3.error(TAG, "getVoipUI null, not init or already destroy?");
        }
        return mVoipUI;
    }

    /**
     * Closes the page first, then stops ringing and sends ACTION_MINI. mVoipUI is still set at
     * this point because onDestroy runs later.
     */
    public void minimizeCall() {
        finishNoDelay();
        getSdkApi().stopRing2();
        if (mVoipUI != null) {
            mVoipUI.dispatchEvent(VoipEvent.ACTION_MINI);
        }
    }

    /**
     * A new VoipUI is built and added to the session on every call. If state bit 16 is already
     * set, the page closes without showing any fragment.
     */
    public final void setupVoipUI(CallFragment fragment) {
        mVoipUI = new VoipUI(this, getSdkApi());
        getSdkApi().addVoipUI(mVoipUI);
        if (BitFlags.isSet(getSdkApi().getStateFlags(), 16)) {
            Logger3.info(TAG, "initView() finish Activity with exit!!!");
            finishNoDelay();
            return;
        }
        changeToCallFragment(fragment);
    }

    public final void refreshNetworkState() {
    }

    @Override
    public boolean isOverlayMode() {
        return false;
    }

    @Override
    public boolean isBackgroundMode() {
        return false;
    }

    @Override
    public boolean isEnableAdjustNavigationBar() {
        return false;
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        // Entering the room clears the toasts already queued, before any toast this event adds.
        if (VoipEvent.STATE_ENTER_ROOM == event) {
            // 进入房间消除所有的 toast 消息
            toastManager.clear();
        }

        if (VoipEvent.ACTION_SWITCH_AUDIO_TIPS == event) {
            // The switch-audio tip stays 3000 ms and the poor-network tip 2000 ms.
            showToast(getString(StringRes2.voip_switch_audio_tips), 3000);
        } else if (VoipEvent.ACTION_NETWORK_POOR_TIPS == event) {
            showToast(
                    IdMapTables.getText(StringRes2.voip_network_poor_tips),
                    2000
            );
        } else if (VoipEvent.STATE_ANSWER_CALL_CONNECTINT == event ||
                VoipEvent.STATE_TALK_READY == event ||
                VoipEvent.STATE_PHONE_CALL_CHANGE == event ||
                VoipEvent.STATE_REMOTE_PHONE_CALL_CHANGE == event) {
            Logger3.info(TAG, "onVoipEvent changeToCallFragment event: ", event);
            changeToCallFragment(getFragment());
        } else if (VoipEvent.STATE_EXIT_ROOM == event) {
            onVoipExit();
        } else if (VoipEvent.STATE_DEVICE_ERR == event) {
            showAudioPermissionDialog();
        } else if (VoipEvent.STATE_MEMBER_CHANGE == event
                || VoipEvent.ACTION_LOCAL_VIDEO_SWITCH == event
                || VoipEvent.ACTION_SPEAKER_SWITCH == event) {
            updateScreenGuard();
            if (VoipEvent.STATE_MEMBER_CHANGE == event) {
                changeToCallFragment(getFragment());
            }
        } else if (VoipEvent.STATE_NETWORK_CHANGE == event) {
            // Network events refresh the state only while the page is visible; onResume refreshes
            // it when the page comes back.
            if (mVisibleToUser) {
                refreshNetworkState();
            }
        } else if (VoipEvent.STATE_SCENE_CHANGE_SET.contains(event)) {
            changeToCallFragment(getFragment());
            updateScreenGuard();
        }

        // Runs after every event, including those handled above, so the shown page cannot lag
        // behind the state.
        CallFragment fragment = getFragment();

        if (mCurrentFragment != fragment) {
            changeToCallFragment(fragment);
        }

        if (fragment != null) {
            fragment.onVoipEvent(event);
        }
    }

    /**
     * An inactive session never delays. An active one returns false when the first mask is set (8
     * if currentEnded, 134217736 if not), or when state bit 16777216 is missing or peer bit 34 is
     * set. After that, state bit 16384 or peer bit 256 gives false and peer bit 512 gives true.
     * Otherwise the result is true if currentEnded, and otherwise true only without state bit
     * 134217728. finish passes false, and true here means a 5000 ms pause instead of 2000 ms.
     */
    public boolean needsDelayedFinish(boolean currentEnded) {
        if (!getSdkApi().isActive()) {
            return false;
        } else {
            int stateFlags = getSdkApi().getStateFlags();
            if (BitFlags.isSet(stateFlags,
                    currentEnded ? 8 : 134217736)) {
                return false;
            } else {
                int peerFlags = getSdkApi().getPeerFlags();
                if (BitFlags.isSet(stateFlags, 16777216) &&
                        !BitFlags.isSet(peerFlags, 34)) {
                    if (BitFlags.isSet(stateFlags, 16384)) {
                        return false;
                    } else if (BitFlags.isSet(peerFlags, 256)) {
                        return false;
                    } else if (BitFlags.isSet(peerFlags, 512)) {
                        return true;
                    } else {
                        return currentEnded || !BitFlags.isSet(stateFlags, 134217728);
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * The session's showing flag keeps a second dialog from opening. Audio is paused before the
     * dialog appears, and the dialog's button exits the call and closes through finish's delayed
     * path.
     */
    public final void showAudioPermissionDialog() {
        if (getSdkApi().isPermissionDialogShowing()) {
            return;
        }
        getSdkApi().pauseAudio();
        getSdkApi().setPermissionDialogShowing(true);
        getSdkApi().getPermissionHelper().showRecordAudioDialog(this, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger3.info(TAG, "showAudioPermissionDialog onClick");
                getSdkApi().exitCall();
                finish();
            }
        });
    }

    @Deprecated
    public void showToast(CharSequence text, int duration) {
        try {
            ToastMessage toastMessage = new ToastMessage();
            toastMessage.text = text;
            toastMessage.duration = duration;
            toastManager.show(toastMessage);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onScreenStateChanged(boolean screenOff) {
        // true => should be screen off
        boolean keepOff = isScreenOffAllowed(screenOff);

        if (mScreenOffMaskView == null) {
            Logger3.debug(TAG, "keepScreenOff: init mScreenOffMaskView");
            mScreenOffMaskView = ScreenMaskUtil.createMaskView(this);
        }
        boolean maskShowing = mScreenOffMaskView.getVisibility() == View.VISIBLE;

        if ((keepOff && maskShowing) || (!keepOff && !maskShowing)) {
            // already satisfied
            return;
        }

        ViewUtil.setScreenOff(getWindow(), mScreenOffMaskView, keepOff);
        ScreenMaskUtil.updateMask(keepOff, mScreenOffMaskView, this, ViewIds17.screen_off_mask);
    }

    public void toggleScreenOrientation() {
        // Toggles only when the sensor exists and the shown fragment is a LandscapeFragment.
        if (!(mScreenOrientationSensor == null)) {
            if (!(!(mCurrentFragment instanceof LandscapeFragment))) {
                mScreenOrientationSensor.toggleScreen();
            }
        }
    }

    /** Turns the screen to landscape, when the sensor exists and the page is a LandscapeFragment. */
    public void requestLandscape() {
        if (mScreenOrientationSensor != null && mCurrentFragment instanceof LandscapeFragment) {
            mScreenOrientationSensor.forceToggleScreen(true);
        }
    }

    /**
     * Returns false and changes nothing without a sensor or a LandscapeFragment; otherwise it
     * forces the sensor's toggle off and returns true.
     */
    public boolean disableSensorRotation() {
        if ((mScreenOrientationSensor == null) || !(mCurrentFragment instanceof LandscapeFragment)) {
            return false;
        }
        mScreenOrientationSensor.forceToggleScreen(false);
        return true;
    }

    @Override
    public boolean shouldDisallowFloatingView() {
        return true;
    }

    /**
     * Registers two topics with the event center; onDestroy unregisters the same two, and
     * onTPFEvent handles each one.
     */
    public void registerTopicListener() {
        WwUtil.getEventCenter().register(this, new String[]{
                "topic_meeting_event",
                "TOPIC_LOCAL_TALKING_VOLUME",});
    }

    @Override
    public void onTPFEvent(String topic, int type, int value, int extra, Object data) {
        super.onTPFEvent(topic, type, value, extra, data);
        if ("TOPIC_LOCAL_TALKING_VOLUME".equals(topic)) {
            try {
                if (null != data && AccountManager.getCurrentUserId() != ((Long) data).longValue()) {
                    // 只关注本地的音量
                    return;
                }
            } catch (Throwable ignored) {
            }
            // Uses the cached mSdkApi directly instead of getSdkApi.
            VoipMeetingManager manager = mSdkApi.getMeetingManager();
            VoipMeetingManager.MemberInfo memberInfo = new VoipMeetingManager.MemberInfo(SystemClock.uptimeMillis());
            memberInfo.id = AccountManager.getCurrentUserId();
            memberInfo.volume = value / 100f;
            manager.putMember(memberInfo);
        } else if ("topic_meeting_event".equals(topic)) {
            toastManager.onTopicEvent(topic, type, value, extra, data);
        }
    }

    public void unregisterTopicListener() {
        WwUtil.getEventCenter().unregister(this, new String[]{
                "topic_meeting_event",
                "TOPIC_LOCAL_TALKING_VOLUME",});

    }
}
