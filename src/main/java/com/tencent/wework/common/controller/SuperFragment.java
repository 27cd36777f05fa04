/*
 * Base Android fragment that gives subclasses a fixed view-building sequence, lifecycle logging,
 * event-center registration while started, and helpers for adding, replacing and popping fragments
 * with slide animations. Main-thread work goes through one static main-looper Handler shared by
 * all instances, and each posted task is dropped if, when it runs, the fragment is being removed
 * or has detached. Work asked for during an enter animation is queued and released once
 * onCreateAnimation's listener, or its synchronous fallback, reports the animation's end. TPF
 * events and message callbacks are forwarded to an optional FragmentCallback delegate, while a
 * separate Callbacks list carries common callbacks dispatched by subclasses.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SlideMenu;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.foundation.annotation.Export;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ActivityAnimRes;
import unnamed.Callbacks;
import unnamed.ConversationCache;
import unnamed.DialogUtil;
import unnamed.FragmentTracker;
import unnamed.BackClickListener;
import unnamed.BackKeyHandler;
import unnamed.FragmentCallback;
import unnamed.ListenerRegistry4;
import unnamed.Logger7;
import unnamed.StringRes5;
import unnamed.SwipeBackCapable;
import unnamed.TPFEventListener;
import unnamed.TopSearchBar;
import unnamed.TpfEventHandler2;

@Export(types = {"mail", "local"})
public class SuperFragment extends Fragment implements TPFEventListener, FragmentCallback, BackClickListener, Callbacks.CommonCallback, BackKeyHandler, SwipeBackCapable {
    // Upper limit in bytes for saved state; onSaveInstanceState logs an error when the measured
    // bundle exceeds the same 500000 figure.
    public static final int MAX_BUNDLE_SIZE = 500000;
    private static final String TAG = "SuperFragment";

    // Static, so a single main-looper Handler is shared by every instance;
    // replaceCallbackOnMainThread's removal by token therefore affects any pending post under that
    // token, whichever fragment posted it.
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    // Set true in onResume and false in onPause, so it tracks the resumed state rather than
    // visibility.
    private boolean mIsForeground;
    // When true and a root view already exists, onCreateView reuses that view instead of
    // rebuilding it.
    private boolean isFragmentSave;
    public View mRootView = null;
    public boolean mShowContent = true;
    private TopBarView mTopBarView = null;
    private Callbacks mCallbacks = null;
    // Event names registered with the event center in onStart and unregistered in onStop.
    private String[] mEvent = new String[]{"com.wework.config", "wework.msg.yunying"};
    private ConversationCache mEventCenter = null;
    private WWProgressDialog mProgressDialog = null;
    // Optional delegate for the forwarded TPF and message callbacks; each forwarding method does
    // nothing while it is null.
    private FragmentCallback mSuperFragmentCallback;
    // Set by addFragment(Fragment, int) on the fragment it adds, pointing back to the adding
    // fragment; the weak reference keeps the child from holding the caller alive.
    public WeakReference<SuperFragment> callingFragmentRef;
    public int mFragmentContainerId;
    // False between the enter animation's start and end; while false, after-animation requests are
    // queued instead of posted. It starts true, so work asked for before any animation is posted
    // at once.
    private boolean bIsAnimationEnd = true;

    // Work deferred until the enter animation ends; drained and cleared by
    // runDelayRenderRunnables.
    private ArrayList<Runnable> delayRenderRunnables = new ArrayList<>();

    public String[] mSuperSettingCanShowRedItem = null;

    // Set in onDetach; together with isRemoving it decides whether posted tasks still run. Nothing
    // in this class clears it.
    public boolean isDetach = false;

    // Returned by isSwipeBackEnabled; clearing it turns swipe-back off for this page.
    public boolean swipeBackEnabled = true;

    public SuperFragment() {
        this.mCallbacks = new Callbacks();
    }

    // Checked by each posted task when it runs, not when it is posted, so a task queued before
    // removal is skipped afterwards.
    private boolean isAttachToActivity() {
        return !isRemoving() && !this.isDetach;
    }

    // The event center is fetched lazily on the first start and kept for later registrations and
    // for unregistering.
    private void registEvent() {
        if (this.mEventCenter == null) {
            this.mEventCenter = WwUtil.getEventCenter();
        }
        this.mEventCenter.register(this, this.mEvent);
    }

    // Each queued task is re-posted with a 10 ms delay instead of running inline, so it passes the
    // attach check; clearing afterwards makes each queued entry run once.
    private void runDelayRenderRunnables() {
        if (this.delayRenderRunnables != null && this.delayRenderRunnables.size() > 0) {
            for (int i = 0; i < this.delayRenderRunnables.size(); i++) {
                runOnMainThread(this.delayRenderRunnables.get(i), 10L);
            }
            this.delayRenderRunnables.clear();
        }
    }

    private void unregistEvent() {
        if (this.mEventCenter != null) {
            this.mEventCenter.unregister(this.mEvent, this);
        }
    }

    public void addCallback(Callbacks.CommonCallback callback) {
        this.mCallbacks.add(callback);
    }

    // Adds the fragment on top of the back stack. A null tag becomes the class string plus the
    // current back-stack count, e.g. a class Foo in the default package with two entries gives
    // "class Foo_2". Slide animations are set only when the back stack is non-empty or the host is
    // a root activity, and that check casts the host to SuperActivity. Commit failures are logged,
    // not thrown.
    public void addFragment(Fragment fragment, String tag, int containerId) {
        if (getFragmentManager() == null) {
            Logger7.error(TAG, "addFragment getFragmentManager() == null");
            return;
        }
        int back_count = getFragmentManager().getBackStackEntryCount();
        if (tag == null) {
            tag = fragment.getClass().toString() + "_" + String.valueOf(back_count);
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (back_count != 0 || ((SuperActivity) getActivity()).isRootActvity()) {
            transaction.setCustomAnimations(ActivityAnimRes.forwardEnter, ActivityAnimRes.forwardExit, ActivityAnimRes.backwardEnter, ActivityAnimRes.backwardExit);
        }
        transaction.add(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        try {
            transaction.commit();
        } catch (Throwable e) {
            Logger7.error(TAG, "addFragment", e);
        }
    }

    public void addSlideMenuCallback(SlideMenu.SlideMenuCallback callback) {
    }

    // Forwarded only when the host is a SuperActivity; otherwise the call does nothing. The null
    // fills the second parameter of the activity's own method.
    public final void adjustSystemStatusBar(Boolean fActive, Integer dwStatusBarColor, Boolean fShowLogo) {
        if (getActivity() instanceof SuperActivity) {
            ((SuperActivity) getActivity()).adjustSystemStatusBar(fActive, null, dwStatusBarColor, fShowLogo);
        }
    }

    public void bindView() {
        Logger7.d(TAG, getClass().getSimpleName(), "bindView");
    }

    // Returns the current connectivity whatever showMsg is; the dialog appears only when showMsg
    // is set, the network is down and an activity is attached.
    public boolean checkNetWorkConnected(boolean showMsg) {
        SuperActivity context;
        boolean isConnected = NetworkUtil.isNetworkConnected();
        if (showMsg && !isConnected && (context = (SuperActivity) getActivity()) != null) {
            DialogUtil.showConfirmDialog(context, null, WwUtil.getString(StringRes5.noNetworkMessage), WwUtil.getString(StringRes5.noNetworkPositive),
                    WwUtil.getString(StringRes5.noNetworkNegative), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // -2 is DialogInterface.BUTTON_NEGATIVE, so only the negative button
                            // opens the no-network tips activity.
                            if (which == -2) {
                                Intent intent = ListenerRegistry4.INSTANCE.getEmaListener().obtainIntent_NoNetworkTipsActivity(context);
                                startActivity(intent);
                            }
                        }
                    });
        }
        return isConnected;
    }

    @Override
    public void commonCallback(int event, int param1, int param2, String paramString, Object paramObject) {
        Logger7.d(TAG, "commonCallback", Integer.valueOf(event));
    }

    // Clearing the field after dismissing lets the next showProgress create a fresh dialog; errors
    // while dismissing are only logged.
    public void dismissProgress() {
        try {
            if (this.mProgressDialog != null) {
                this.mProgressDialog.dismiss();
                this.mProgressDialog = null;
            }
        } catch (Throwable e) {
            Logger7.v(TAG, "dismissProgress: ", e);
        }
    }

    // Dispatches to the callbacks added through addCallback; this fragment's own commonCallback
    // only logs.
    public final void doCallback(int event, int param1, int param2, String paramString, Object paramObject) {
        this.mCallbacks.dispatch(event, param1, param2, paramString, paramObject);
    }

    // Forwarded to the delegate set by setSuperFragmentCallback, if any; onTPFEvent, both
    // setRelativeMessageID overloads and onDestroy follow the same pattern.
    @Override
    public void doWhenMessageRevoked(long msgId) {
        if (this.mSuperFragmentCallback != null) {
            this.mSuperFragmentCallback.doWhenMessageRevoked(msgId);
        }
    }

    // Finishes the host activity; with no activity attached, the resulting exception is logged.
    public void finish() {
        try {
            getActivity().finish();
        } catch (Exception e) {
            Logger7.v(TAG, "finish", e);
        }
    }

    // Measures the bundle by writing it into a pooled Parcel and reading the data size in bytes;
    // the parcel is recycled in finally even if writing throws.
    public int getBundleSize(Bundle bundle) {
        int dataSize;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeValue(bundle);
            dataSize = parcel.dataSize();
        } finally {
            parcel.recycle();
        }
        return dataSize;
    }

    public WeakReference<SuperFragment> getCallingFragment() {
        return this.callingFragmentRef;
    }

    public final View getRootView() {
        return this.mRootView;
    }

    public TopBarView getTopBar() {
        return this.mTopBarView;
    }

    public boolean handleBackKeyClicked() {
        return false;
    }

    public boolean handleTabRepeatedTaped() {
        return false;
    }

    public void hideFragment() {
    }

    public boolean hideKeyboardOnPause() {
        return true;
    }

    public void initData(Context context, AttributeSet attributeSet) {
        Logger7.d(TAG, getClass().getSimpleName(), "initData");
    }

    public View initLayout(LayoutInflater layoutInflater) {
        Logger7.d(TAG, getClass().getSimpleName(), "initLayout");
        return null;
    }

    public void initView() {
        Logger7.d(TAG, getClass().getSimpleName(), "initView");
    }

    public boolean isForeground() {
        return this.mIsForeground;
    }

    public boolean isFragmentSave() {
        return this.isFragmentSave;
    }

    public boolean isHomeOnBackClicked() {
        return false;
    }

    // Lets a listener installed on a SuperActivity host veto this fragment's back handling; with
    // no such host or no listener, nothing is interrupted.
    public boolean isInterruptFragmentOnBackClick() {
        SuperActivity.InterruptBackClickListener listener;
        FragmentActivity activity = getActivity();
        if (!(activity instanceof SuperActivity)
                || (listener = ((SuperActivity) activity).getOnInterruptFragmentOnBackClickListener()) == null) {
            return false;
        }
        return listener.onInterruptBackClick(this);
    }

    public boolean isRootActivity() {
        if (!(getActivity() instanceof SuperActivity)) {
            return false;
        }
        SuperActivity activity = (SuperActivity) getActivity();
        if (activity == null) {
            return false;
        }
        return activity.isRootActvity();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return this.swipeBackEnabled;
    }

    @Override
    public boolean isSwipeBackSupported() {
        return true;
    }

    public void ktInitView() {
    }

    // Returns null with no host; the cast is checked only against SuperActivity here, and a more
    // specific T is checked where the caller uses the result.
    @Nullable
    public <T extends SuperActivity> T myActivity() {
        return (T) getActivity();
    }

    public void notifyDataSetChanged() {
    }

    // Marks the enter animation as finished and releases the work queued while it ran.
    public void onAnimationEnd(Animation animation) {
        this.bIsAnimationEnd = true;
        runDelayRenderRunnables();
    }

    public void onAnimationStart(Animation animation) {
        this.bIsAnimationEnd = false;
    }

    // Default back handling runs unless the host's interrupt listener consumes the click.
    @Override
    public void onBackClick() {
        if (!isInterruptFragmentOnBackClick()) {
            performBackClick();
        }
    }

    public void onBackKeyEvent() {
    }

    public void onBackStackResume() {
        Logger7.d(TAG, getClass().getName(), "onBackStackResume");
    }

    public void onConfigChanged() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentTracker.register(this);
        Logger7.d(TAG, getClass().getName(), "FragmentOnCreate");
    }

    @Override // androidx.fragment.app.Fragment
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation enterAnim;
        // With animations disabled, an empty zero-length animation is used instead
        if (!TopSearchBar.isAnimationEnabled()) {
            enterAnim = new Animation() {
            };
            enterAnim.setDuration(0L);
        } else if (nextAnim != 0) {
            try {
                enterAnim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            } catch (Exception e) {
                enterAnim = null;
            }
        } else {
            enterAnim = null;
        }
        if (enterAnim != null) {
            if (enter) {
                enterAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        SuperFragment.this.onAnimationEnd(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        SuperFragment.this.onAnimationStart(animation);
                    }
                });
            }
            return enterAnim;
        }
        // With no animation to wait for, start and end are reported at once, so bIsAnimationEnd
        // ends up true and queued work is released.
        if (enter) {
            onAnimationStart(null);
            onAnimationEnd(null);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (this.mRootView == null || !this.isFragmentSave) {
            this.mRootView = initLayout(inflater);
            bindView();
            initData(getActivity(), null);
            initView();
        }
        Logger7.d(TAG, getClass().getName(), "FragmentOnCreateView");
        return this.mRootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        if (this.mSuperFragmentCallback != null) {
            this.mSuperFragmentCallback.onDestroy();
        }
        Logger7.d(TAG, getClass().getName(), "FragmentOnDestroy");
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        Logger7.d(TAG, getClass().getName(), "FragmentOnDestroyView");
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        // Set before super.onDetach, so tasks still pending on the shared handler are dropped from
        // here on.
        this.isDetach = true;
        super.onDetach();
    }

    @Override // androidx.fragment.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        Logger7.log(4, TAG, "onFragment" + (hidden ? "Hidden: " : "Shown: ") + this + ", activity: " + getActivity());
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        this.mIsForeground = false;
        // The soft keyboard is hidden on every pause.
        WwUtil.hideSoftInput(getActivity());
        Logger7.d(TAG, getClass().getName(), "FragmentOnPause");
    }

    public void onRelease() {
        Logger7.d(TAG, getClass().getName(), "FragmentOnRelease");
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.mIsForeground = true;
        Logger7.d(TAG, getClass().getName(), "FragmentOnResume");
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        int size = getBundleSize(bundle);
        // Oversize state is only logged with its size and class name; the bundle is not trimmed.
        if (size > 500000) {
            Logger7.error(TAG, "onSaveInstanceState getBundleSize too large, may crash!!!", Integer.valueOf(size), getClass().getName());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Logger7.d(TAG, getClass().getName(), "FragmentOnStart");
        // Registration lasts from onStart to onStop, so events arrive only while the fragment is
        // started.
        registEvent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        // Unregisters before super.onStop, so no event reaches the fragment after it has stopped.
        unregistEvent();
        super.onStop();
        Logger7.d(TAG, getClass().getName(), "FragmentOnStop");
    }

    @Override
    public void onTPFEvent(String name, int event, int param1, int param2, Object paramObject) {
        if (this.mSuperFragmentCallback != null) {
            this.mSuperFragmentCallback.onTPFEvent(name, event, param1, param2, paramObject);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the root view; the base ktInitView is empty.
        ktInitView();
    }

    public void overrideEnterAnim(int anim) {
        overridePendingTransition(anim, ActivityAnimRes.stay);
    }

    // Silently ignored when no activity is attached.
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        if (getActivity() == null) {
            return;
        }
        getActivity().overridePendingTransition(enterAnim, exitAnim);
    }

    // Pops the back stack while it holds more than one entry, otherwise finishes the activity;
    // e.g. with one entry, back closes the whole activity. Any exception is swallowed.
    public void performBackClick() {
        try {
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().finish();
            }
        } catch (Throwable e) {
        }
    }

    public void preLoadData() {
    }

    public void removeCallback(Callbacks.CommonCallback callback) {
        if (callback != null) {
            this.mCallbacks.remove(callback);
        }
    }

    // Uses the callback itself as the token: anything still pending under it is removed before the
    // new post, so repeated calls keep only the last. E.g. two calls 50 ms apart with a 100 ms
    // delay run the callback once, 100 ms after the second call.
    public void replaceCallbackOnMainThread(Runnable callback, long delayMilliseconds) {
        mainHandler.removeCallbacksAndMessages(callback);
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (!SuperFragment.this.isAttachToActivity()) {
                    return;
                }
                callback.run();
            }
        }, callback, SystemClock.uptimeMillis() + delayMilliseconds);
    }

    // After the animation, replaces with a 100 ms delay; during it, the callback is queued only if
    // not already queued. runDelayRenderRunnables later posts queued callbacks without removing
    // earlier pending posts.
    public final void replaceCallbackOnMainThreadAfterAnimation(Runnable callback) {
        if (this.bIsAnimationEnd) {
            replaceCallbackOnMainThread(callback, 100L);
        } else if (this.delayRenderRunnables.indexOf(callback) == -1) {
            this.delayRenderRunnables.add(callback);
        }
    }

    // Replaces the container's content and pushes the change on the back stack, tagged with class
    // string plus back-stack count. A backward replacement swaps the two animation pairs so the
    // new page enters as if returning; as in addFragment, animations apply only with a non-empty
    // back stack or a root activity.
    public void replaceFragment(Fragment fragment, int containerId, boolean isForwardFragment) {
        int back_count = getFragmentManager().getBackStackEntryCount();
        String tag = fragment.getClass().toString() + "_" + String.valueOf(back_count);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (back_count != 0 || ((SuperActivity) getActivity()).isRootActvity()) {
            if (isForwardFragment) {
                transaction.setCustomAnimations(ActivityAnimRes.forwardEnter, ActivityAnimRes.forwardExit,
                        ActivityAnimRes.backwardEnter, ActivityAnimRes.backwardExit);
            } else {
                transaction.setCustomAnimations(ActivityAnimRes.backwardEnter, ActivityAnimRes.backwardExit,
                        ActivityAnimRes.forwardEnter, ActivityAnimRes.forwardExit);
            }
        }
        transaction.replace(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        try {
            transaction.commit();
        } catch (Throwable e) {
            Logger7.error(TAG, "replaceFragment", e);
        }
    }

    // Posts with a 50 ms delay once the enter animation is over; during it the callback is queued,
    // and unlike replaceCallbackOnMainThreadAfterAnimation the same callback can be queued more
    // than once.
    public final void runAfterAnimation(Runnable callback) {
        if (this.bIsAnimationEnd) {
            runOnMainThread(callback, 50L);
        } else {
            this.delayRenderRunnables.add(callback);
        }
    }

    // Runs inline when already on the main thread, otherwise posts with no delay; either way
    // nothing runs unless the fragment is still attached.
    public void runOnMainThread(Runnable runnable) {
        if (!isAttachToActivity()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            runOnMainThread(runnable, 0L);
        }
    }

    public void setFragmentContainer(int containerId) {
        this.mFragmentContainerId = containerId;
    }

    public void setFragmentSave(boolean isFragmentSave) {
        this.isFragmentSave = isFragmentSave;
    }

    @Override
    public void setRelativeMessageID(long messageId, int mode) {
        if (this.mSuperFragmentCallback != null) {
            this.mSuperFragmentCallback.setRelativeMessageID(messageId, mode);
        }
    }

    public void setSuperFragmentCallback(FragmentCallback callback) {
        this.mSuperFragmentCallback = callback;
    }

    public void setTopBar(TopBarView topBarView) {
        this.mTopBarView = topBarView;
    }

    public void showFragment() {
    }

    public void showFragmentContent(boolean show) {
        this.mShowContent = show;
    }

    // The first call creates and shows the dialog; later calls while it exists only change its
    // message.
    public void showProgress(String text) {
        try {
            if (this.mProgressDialog == null) {
                this.mProgressDialog = WWProgressDialog.createSoftRefDialog(getActivity(), text, null);
                this.mProgressDialog.show();
            }
            this.mProgressDialog.setMessage(text);
        } catch (Exception e) {
            Logger7.v(TAG, "showProcess", e);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        intent.putExtra("activity_request_code", requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.useNewMode(this);
    }

    public void updateData() {
        Logger7.d(TAG, getClass().getSimpleName(), "updateData");
    }

    // Does nothing when no progress dialog exists.
    public void updateProgress(String text) {
        if (this.mProgressDialog != null) {
            this.mProgressDialog.setMessage(text);
        }
    }

    @Override
    public void setRelativeMessageID(Object object) {
        if (this.mSuperFragmentCallback != null) {
            this.mSuperFragmentCallback.setRelativeMessageID(object);
        }
    }

    // Wraps the task so the attach check happens when it runs; a fragment removed during the delay
    // skips it.
    public void runOnMainThread(final Runnable runnable, long delayMilliseconds) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SuperFragment.this.isAttachToActivity()) {
                    return;
                }
                runnable.run();
            }
        }, delayMilliseconds);
    }

    public void refreshRedPoint() {
    }

    public void refreshView() {
    }

    /** Hooks of a page shown as a panel: shown, hidden, and closed from the panel. */
    public void onPanelShown() {
    }

    public void onPanelHidden() {
    }

    public void onCloseFromPanel() {
    }

    // Like the tagged overload but always generates the tag, and first stores a weak reference to
    // this fragment in the added SuperFragment's callingFragmentRef, which getCallingFragment
    // returns.
    public void addFragment(Fragment fragment, int containerId) {
        if (fragment instanceof SuperFragment) {
            ((SuperFragment) fragment).callingFragmentRef = new WeakReference<>(this);
        }
        int back_count = getFragmentManager().getBackStackEntryCount();
        String tag = fragment.getClass().toString() + "_" + String.valueOf(back_count);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (back_count != 0 || ((SuperActivity) getActivity()).isRootActvity()) {
            transaction.setCustomAnimations(ActivityAnimRes.forwardEnter, ActivityAnimRes.forwardExit, ActivityAnimRes.backwardEnter, ActivityAnimRes.backwardExit);
        }
        transaction.add(containerId, fragment, tag);
        transaction.addToBackStack(tag);
        try {
            transaction.commit();
        } catch (Throwable e) {
            Logger7.error(TAG, "addFragment", e);
        }
    }
}
