/*
 * Base activity that the app's screens extend, tying the platform lifecycle to shared window,
 * fragment, dialog and watermark handling. onCreate reads the window background, picks and
 * attaches a SystemUIStyle, pushes the activity onto ActivityBackStack, reads launch extras, then
 * runs the layout hooks in a fixed order; onDestroy undoes these steps. Back presses go through
 * onBackClick, which asks the current and top fragments first, then pops the fragment back stack,
 * dismisses a popup or finishes. A main-looper Handler drives delayed and timed progress dialogs.
 * The watermark view and watermark window follow the start, resume, pause, configuration and
 * destroy callbacks.
 */
package com.tencent.wework.common.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.wework.common.controller.base.ActivityBackStack;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.launch.ActivityNavigator;
import com.tencent.wework.common.model.ViewGroupLayoutHelper;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwResources;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WaterMaskImageView;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.common.views.dialog.WwDialog;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.setting.views.fingerprint.QMBaseView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityAnimRes;
import unnamed.ActivityCallbackList;
import unnamed.ActivityInitializer;
import unnamed.ActivityObservable;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener;
import unnamed.BackStackClearListener;
import unnamed.ColorIds;
import unnamed.CommonConstants;
import unnamed.CorpAccountCapabilities;
import unnamed.DefaultSystemUIStyle;
import unnamed.DialogUtil;
import unnamed.DimenRes4;
import unnamed.DisplayUtil3;
import unnamed.FeatureFlags4;
import androidx.fragment.app.FragmentTransaction;
import unnamed.IdRes2;
import unnamed.ItemHolder;
import unnamed.LayoutIds5;
import unnamed.ListenerRegistry4;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MessageRevokeCallback;
import unnamed.PermissionHelper;
import unnamed.StatusBarUtil;
import unnamed.StringRes5;
import unnamed.StringUtils3;
import unnamed.SuperActivityCallback;
import unnamed.SwipeBackSupport;
import unnamed.SystemUIStyle;
import unnamed.TPFEventListener;
import unnamed.TaskActivity;
import unnamed.TpfEventHandler2;
import unnamed.ViewFactoryManager;
import unnamed.ViewUtil;
import unnamed.WaterMaskUtil;
import unnamed.WaterMaskWindow;
import unnamed.WindowMetricsProvider;

/**
 * Most boolean and void hooks below return fixed defaults or do nothing, so a subclass changes
 * behaviour by overriding them. The interface methods either delegate to helpers
 * (TpfEventHandler2, ActivityNavigator) or forward to mSuperActivityCallback.
 */
@Export(types = {"mail", "local"})
public class SuperActivity extends LifecycleActivity
        implements TPFEventListener, MessageRevokeCallback, TaskActivity, ActivityObservable, BackClickListener, SwipeBackSupport, BackStackClearListener, ActivityNavigator.IActivityNavigator {
    // Log tag passed to Logger7 and Logger3 throughout the class.
    private static final String TAG = "SuperActivity";
    public static final String KEY_DATA = "key_data";

    private TopBarView mTopBar;

    // What-codes for mHandler. A DELAY_SHOW_PROGRESS message carries its dialog text in obj; the
    // other two carry no data.
    private static final int DELAY_SHOW_PROGRESS = 18;
    private static final int DELAY_SHOW_PROGRESS_TIMEOUT = 1001;
    private static final int SHOW_DIALOG_TODO = 1002;
    public static final String EXTRA_SCHEME_JUMP_HOST = "extra_scheme_jump_host";

    // Four animation ids in the order FragmentTransaction.setCustomAnimations takes them: enter,
    // exit, pop enter, pop exit. addFragment indexes them 0 to 3, so any array passed in its place
    // needs at least four entries.
    public static int[] common_slide_anims = new int[]{
            ActivityAnimRes.FRAGMENT_ENTER,
            ActivityAnimRes.FRAGMENT_EXIT,
            ActivityAnimRes.FRAGMENT_POP_ENTER,
            ActivityAnimRes.FRAGMENT_POP_EXIT
    };
    // Zero entries mean no animation, so only the pop exit of the fragment is animated.
    public static int[] common_slide_out_anims = new int[]{
            0,
            0,
            0,
            ActivityAnimRes.FRAGMENT_POP_EXIT
    };

    // Written into the child intent by startActivityForResult(Intent, int) and read back in the
    // child's onCreate into mActivityRequestCode, which stays -1 when the extra is absent.
    public static final String EXTRA_START_ACTIVITY_REQUEST_CODE = "activity_request_code";
    // Read into mPopAnimation in onCreate; when true, doPopupAnimation and doPopDownAnimation swap
    // in the popup transitions.
    public static final String EXTRA_SHOW_POPUP_ANIMATION = "popupAnimation";
    public static final String EXTRA_SHOW_SLIDE_BOTTOM_ANIMATION = "slideBottomAnimation";
    // This flag and the next one are read in onCreate and written again by forwardIntentExtra, so
    // once set they pass down to every activity this one starts for a result.
    public static final String EXTRA_ALLOW_REQUEST_BACK_STACK_CLEAR = "allow_request_back_stack_clear";
    public static final String EXTRA_DISALLOW_FLOATING_VIEW = "disallow_floating_view";

    // Set true only when a back press ends in finish(); onResume clears it again.
    public boolean mBackToFinish;
    // Root view that holds the top bar; set either by initBaseView or, on first use, by getTopBar
    // from the content view's first child.
    private QMBaseView mBaseView;

    // Changed only after a changeToFragment commit succeeds; onBackClick asks it first whether it
    // handles the back key.
    public Fragment mCurrentFragment = null;
    public boolean mPopAnimation = false;

    public boolean mBackFromDesk = false;
    // Single progress dialog, created on first showProgress and reused until dismissProgress or
    // clearProgressDialog sets it back to null.
    private WWProgressDialog mProgressDialog = null;
    public WwDialog mDialog = null;

    // Listeners registered here get the first look at onActivityResult and can consume the result
    // before the navigator and super see it.
    private ActivityCallbackList activityObserverList = new ActivityCallbackList();


    // Weak references, so keeping a dialog here does not keep it alive; onDestroy dismisses
    // whatever dialogs are still reachable.
    private List<WeakReference<WwDialog>> mRefDialogList = new ArrayList<WeakReference<WwDialog>>();

    // Volatile so that isActivityResumed, if called from another thread, sees the latest value
    // written by onPause or onResume.
    private volatile boolean mIsActivityResumed;

    // fragment的list
    private List<WeakReference<Fragment>> mFragmentList = new ArrayList<WeakReference<Fragment>>();

    // Becomes true only after super.finish() has run, that is, when no PreFinishCallback vetoed
    // the finish.
    private boolean mSelfFinish;//自己调用的finish
    public int mActivityRequestCode = -1;

    // 主题 windowBackground 颜色
    private int mWindowBgColor = -1;

    // 是否正在finish
    private boolean mIsFinishing = false;

    // 当前页面是否显示这项超级设置的menu
    public String[] mSuperSettingCanShowRedItem = null;

    // Inflated watermark view added to the decor view by updateWaterMask; removeWaterMask takes it
    // off again and sets this back to null.
    private WaterMaskImageView mWaterMaskView;

    // Separate watermark window: showWaterMaskWindow creates at most one, pause and resume follow
    // the activity, a configuration change resizes it and onDestroy destroys it.
    private WaterMaskWindow mWaterMaskWindow;

    // Static and shared by every instance; onCreate calls it whenever the SECURE_SCREEN flag is
    // on, so setEnterpriseInjector must run before any such activity is created.
    private static CorpAccountCapabilities sEnterpriseInjector;

    // 上报中的部分信息
    public String mReportUid = "";

    // Starts as the default style; onCreate may swap it for the result of
    // onCreateActivitySystemUIStyle and then attaches it.
    @NonNull
    private SystemUIStyle systemUI = new DefaultSystemUIStyle();

    // Last status-bar option applied through the private adjustSystemStatusBar; onPostCreate
    // applies it again once the views exist.
    @NonNull
    private SystemUIStyle.SystemStatusBarOption systemStatusBarOption = new SystemUIStyle.SystemStatusBarOption();

    public boolean swipeBackEnabled = true;

    // Builds an explicit intent for activityClz. With a param, the result is whatever fillIntent
    // returns for that intent; with null, the bare intent.
    public static <ParamType extends AbsIntentParam> Intent obtainIntent(final Context context, Class<?> activityClz, ParamType param) {
        Intent i = new Intent();
        i.setClass(context, activityClz);

        if (param != null) {
            return param.fillIntent(i);
        }

        return i;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only a String payload is shown, through showProgress(String), which makes the
                // dialog non-cancelable if it has to create it.
                case DELAY_SHOW_PROGRESS: {
                    Object obj = msg.obj;
                    if (obj instanceof String) {
                        showProgress((String) obj);
                    }
                }
                break;
                // Fires delay2 milliseconds after the timed showProgress call, whether or not the
                // dialog has become visible by then.
                case DELAY_SHOW_PROGRESS_TIMEOUT: {
                    dismissProgress();
                }
                break;
                case SHOW_DIALOG_TODO: {
                    doCheckToShowTodoAlarmDialog();
                }
                default:
                    break;
            }
        }
    };

    // Set at the very start of onDestroy; isDestroyed returns this instead of the platform's
    // state, so it already reads true during teardown.
    public boolean mOnDestroy = false;

    private SuperActivityCallback mSuperActivityCallback;

    // These static forms do nothing when the context is not a SuperActivity, so callers may pass
    // any Context.
    public static void showProgress(Context context, String msg) {
        showProgress(context, msg, false);
    }


    public static void showProgress(Context context, String msg, boolean canCancel) {
        if (context instanceof SuperActivity) {
            ((SuperActivity) context).showProgress(msg, canCancel);
        }
    }

    // Builds a fresh status-bar option from the three values and pairs it with a freshly generated
    // navigation-bar option; the boolean result comes from systemUI.adjustSystemBars.
    public boolean adjustSystemStatusBar(Boolean visible, Integer color, Boolean light) {
        SystemUIStyle.SystemStatusBarOption statusBarOption = new SystemUIStyle.SystemStatusBarOption();
        statusBarOption.visible = visible;
        statusBarOption.color = color;
        statusBarOption.lightText = light;

        return adjustSystemStatusBar(null, statusBarOption, generateSystemNavigationBarOption());
    }

    // Goes through the overridable three-argument overload, so a subclass that overrides that
    // overload also changes this path, including the calls made from onCreate.
    public final boolean adjustSystemStatusBar(Boolean visible, Integer color) {
        // The light flag is true when WwUtil.useWhiteUi is set, and null otherwise rather
        // than false.
        return adjustSystemStatusBar(visible, color, WwUtil.useWhiteUi ? true : null);
    }

    // Core of the status-bar overloads: it fills fullScreen from isFullScreen() and stores the
    // option, so onPostCreate can apply the same settings again.
    private boolean adjustSystemStatusBar(@Nullable View statusBarView, @NonNull SystemUIStyle.SystemStatusBarOption statusBarOption
            , @NonNull SystemUIStyle.SystemNavigationBarOption navigationBarOption) {
        statusBarOption.fullScreen = isFullScreen();
        this.systemStatusBarOption = statusBarOption;
        return systemUI.adjustSystemBars(statusBarView, statusBarOption, navigationBarOption);
    }

    /**
     * @param visible       是否可见
     * @param statusBarView
     * @param color         颜色
     * @param light         字体是否是亮色
     */
    @SuppressLint("NewApi")
    public boolean adjustSystemStatusBar(Boolean visible, @Nullable View statusBarView, Integer color, Boolean light) {
        // Same as the three-argument form, except that statusBarView is passed through to
        // systemUI.
        SystemUIStyle.SystemStatusBarOption statusBarOption = new SystemUIStyle.SystemStatusBarOption();
        statusBarOption.visible = visible;
        statusBarOption.color = color;
        statusBarOption.lightText = light;

        return adjustSystemStatusBar(statusBarView, statusBarOption, generateSystemNavigationBarOption());
    }

    // enabled is true only when isSupportAdjustNavigationBar returns 0; the colour comes from
    // getNavigationBackgroundDefaultColor, which subclasses may override.
    @NonNull
    private SystemUIStyle.SystemNavigationBarOption generateSystemNavigationBarOption() {
        SystemUIStyle.SystemNavigationBarOption navigationBarOption = new SystemUIStyle.SystemNavigationBarOption();
        navigationBarOption.enabled = isEnableAdjustNavigationBar();
        navigationBarOption.backgroundColor = getNavigationBackgroundDefaultColor();
        return navigationBarOption;
    }

    // The option built here is not stored, so a later status-bar adjustment sends a freshly
    // generated navigation option with the default colour and no lightIcons value.
    public final void adjustNavigationBar(Integer backgroundColor, Boolean lightIcons) {
        SystemUIStyle.SystemNavigationBarOption navigationBarOption = generateSystemNavigationBarOption();
        navigationBarOption.backgroundColor = backgroundColor;
        navigationBarOption.lightIcons = lightIcons;
        systemUI.adjustNavigationBar(navigationBarOption);
    }


    // The navigator runs first and any throwable from it is swallowed, so super always receives
    // the result.
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        try {
            ActivityNavigator.FOR(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Throwable e) {
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // SDCARD selects the storage message and any other type selects the phone-state message;
    // cancelling the dialog calls WwUtil.onRequiredPermissionDenied.
    public void onDenyRequiredPermission(final PermissionType type) {
        PermissionHelper.showPermissionDeniedDialog(SuperActivity.this,
                type == PermissionType.SDCARD ? StringRes5.PERMISSION_SDCARD_DENIED : StringRes5.PERMISSION_PHONE_STATE_DENIED,
                new PermissionHelper.PermissionCancelCallback() {
                    @Override
                    public void cancel() {
                        WwUtil.onRequiredPermissionDenied();
                    }
                });
    }

    // The flags are forwarded before the request code is added, so the child sees both. Any
    // exception from starting the activity is logged and not rethrown, so the caller cannot tell
    // the start failed.
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        forwardIntentExtra(intent);

        intent.putExtra(EXTRA_START_ACTIVITY_REQUEST_CODE, requestCode);
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Logger7.error(TAG, "startActivityForResult", e);
        }
    }

    // Unlike the two-argument form, this one adds no request-code extra and lets exceptions from
    // super propagate.
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        forwardIntentExtra(intent);
        super.startActivityForResult(intent, requestCode, options);
    }

    // Each flag is copied only while this activity holds it; a null intent is left alone.
    public void forwardIntentExtra(Intent intent) {
        if (mAllowRequestBackStackClear && intent != null) {
            intent.putExtra(EXTRA_ALLOW_REQUEST_BACK_STACK_CLEAR, true);
        }
        if (mDisallowFloatingView && intent != null) {
            intent.putExtra(EXTRA_DISALLOW_FLOATING_VIEW, true);
        }
    }

    public boolean shouldDisallowFloatingView() {
        return mDisallowFloatingView;
    }

    // Returns true or null, never false, matching the light value that the two-argument
    // adjustSystemStatusBar passes.
    public Boolean isStatusBarLightColor() {
        return WwUtil.useWhiteUi ? true : null;
    }

    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorIds.TOP_BAR_BACKGROUND);
    }

    // The answer comes from the attached systemUI, so it may differ after
    // onCreateActivitySystemUIStyle swaps the style.
    public final boolean adjustSystemStatusBarInCompatibleMode() {
        return systemUI.isCompatibleMode();
    }

    // Only in compatible mode is the view's top margin set to the status-bar height; the other
    // three sides are passed as -1 to ViewUtil.setMargins.
    public final void adjustSystemStatusBarMargin(View view) {
        if (adjustSystemStatusBarInCompatibleMode()) {
            ViewUtil.setMargins(view, -1, WwUtil.getStatusBarHeight(), -1, -1);
        }
    }

    // Views that do not implement SystemStatusBarAware, or an id that finds no view, are silently
    // ignored.
    public final void setIgnoreStatusBar(int id) {
        View view = findViewById(id);
        if (view instanceof ViewGroupLayoutHelper.SystemStatusBarAware) {
            ((ViewGroupLayoutHelper.SystemStatusBarAware) view).setIgnoreSystemStatusBar();
        }
    }

    // Unless fullWaterMask() is true, the top margin is the top-bar height plus the status-bar
    // height and the bottom margin is the navigation-bar height; for example 48 plus 24 gives a
    // top margin of 72 px. With fullWaterMask() true, both margins are zero.
    private void updateWaterMaskMargin(RelativeLayout.LayoutParams layoutParams) {
        int top = 0, bottom = 0;
        if (!fullWaterMask()) {
            top = getResources().getDimensionPixelSize(DimenRes4.TOP_BAR_HEIGHT) + DisplayUtil3.getStatusBarHeight(this);
            bottom = DisplayUtil3.getNavigationBarHeight(this);
        }
        Logger7.info(TAG, "margin:", top, bottom);
        layoutParams.setMargins(0, top, 0, bottom);
    }

    // Null dialogs are ignored; the list holds only weak references, so adding a dialog does not
    // extend its life.
    public final void addDialogRef(WwDialog d) {
        if (null != d) {
            WeakReference<WwDialog> ref = new WeakReference<WwDialog>(d);
            mRefDialogList.add(ref);
        }
    }

    // Live dialogs are dismissed and their references cleared but kept in the list, while
    // references already collected are removed. The first exception is logged and ends the loop.
    private void clearAllRefDialog() {
        try {
            Iterator<WeakReference<WwDialog>> it = mRefDialogList.iterator();
            while (it.hasNext()) {
                WeakReference<WwDialog> ref = it.next();
                if (null != ref.get()) {
                    ref.get().dismiss();
                    ref.clear();
                } else {
                    // 说明已经被GC或者回收,那么直接删除它吧
                    it.remove();
                }
            }
        } catch (Exception e) {
            Logger7.error(TAG, "clearAllRefDialog", e.getMessage());
        }
    }


    // Each back-stack entry's fragment is looked up by the entry's name, which only matches when
    // the tag equals the back-stack name, as addFragment sets them. The show or hide steps go into
    // the caller's transaction, which the caller must commit.
    public void showStackFragment(FragmentTransaction ft, boolean isShow) {
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        Logger7.info(TAG, "showStackFragment", isShow, entryCount);
        for (int i = 0; i < entryCount; i++) {
            androidx.fragment.app.FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(i);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(entry.getName());
            if (isShow) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
    }

    // When this returns true, onCreate finishes the activity at once and skips initialisation.
    public boolean checkIllegalArgument() {
        return false;
    }

    public boolean clearNotificationWhenStartAct() {
        return true;
    }

    // onCreate checks this flag before the layout hooks; when true, it skips initLayout, bindView,
    // initData and initView and only colours the status bar. It must be set before onCreate
    // reaches that step to have an effect.
    public void setIsFinishing(boolean isFinishing) {
        this.mIsFinishing = isFinishing;
    }

    // Called at the end of every finish() that is not vetoed.
    public void setActivityFinishCallback(FinishCallback cb) {
        this.mFinishCb = cb;
    }

    // A callback returning true from onFinish cancels finish() before anything else happens.
    public void setActivityPreFinishCallback(PreFinishCallback cb) {
        this.mPreFinishCb = cb;
    }

    // Only stored here and returned by the getter; fragments read it to decide back handling.
    public void setOnInterruptFragmentOnBackClickListener(InterruptBackClickListener cb) {
        this.mOnInterruptFragmentOnBackClickListener = cb;
    }

    // Asking the fragment whether it handles the back key is the same call onBackClick relies on
    // to skip the activity's own back handling.
    public final boolean isCurrentFragmentHandleBackKey() {
        if (mCurrentFragment instanceof SuperFragment) {
            return ((SuperFragment) mCurrentFragment).handleBackKeyClicked();
        } else {
            return false;
        }
    }

    // Order matters: the pre-finish veto runs first, then super.finish(), then the pop-down
    // transition, which the platform only applies when it is overridden right after finish(). The
    // finish callback runs last.
    @Override
    public void finish() {
        if (mPreFinishCb != null) {
            if (mPreFinishCb.onFinish()) {
                return;
            }
        }

        super.finish();

        this.mSelfFinish = true;

        doPopDownAnimation();

        if (mFinishCb != null) {
            mFinishCb.onFinish();
        }
    }

    public InterruptBackClickListener getOnInterruptFragmentOnBackClickListener() {
        return mOnInterruptFragmentOnBackClickListener;
    }

    // Lazy lookup: without a base view from initBaseView, the content view's first child is taken
    // as the QMBaseView. If it is of another type, release builds log and return null while debug
    // builds rethrow.
    public TopBarView getTopBar() {
        if (null == mTopBar) {
            if (null == mBaseView) {
                ViewGroup vc = (ViewGroup) getWindow().getDecorView().findViewById(
                        android.R.id.content);
                try {
                    mBaseView = (QMBaseView) vc.getChildAt(0);
                } catch (ClassCastException e) {
                    Logger7.log(6, TAG, e.getLocalizedMessage());
                    if (!WwUtil.DEBUG) {
                        return null;
                    } else {
                        throw e;
                    }
                }
            }
            mTopBar = mBaseView.getTopBar();
        }
        return mTopBar;
    }


    // Only on API 26 and above. In dark mode every system-UI visibility flag is cleared to 0;
    // otherwise the one flag bit is ORed in and the others are kept. Failures in the inner block
    // are swallowed silently.
    public void setLightStatusBarTextColor() {
        try {
            if (WwUtil.getSdkVersion() >= 26) {
                try {
                    if (WwUtil.isDarkMode()) {
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    } else {
                        int flags = getWindow().getDecorView().getSystemUiVisibility();
                        flags |= 0x00002000;
                        getWindow().getDecorView().setSystemUiVisibility(flags);
                    }

                } catch (Exception e) {
                }
            }
        } catch (Throwable e) {
            Logger7.warn(TAG, "setLightStatusBarTextColor", e);
        }
    }

    // Clears the same flag bit that setLightStatusBarTextColor sets and keeps all other flags,
    // again only on API 26 and above.
    public void setDarkStatusBarTextColor() {
        try {
            if (WwUtil.getSdkVersion() >= 26) {
                try {
                    int flags = getWindow().getDecorView().getSystemUiVisibility();
                    flags &= ~0x00002000;
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                } catch (Exception e) {
                }
            }
        } catch (Throwable e) {
            Logger7.warn(TAG, "setLightStatusBarTextColor", e);
        }
    }

    // Returns the first visible fragment; if none is visible, the first fragment in the list.
    // Returns null for a non-FragmentActivity, an empty or null list, or when reading the
    // fragments throws.
    public Fragment getCurFragment(Activity act) {
        if (!(act instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments;
        try {
            fragments = ((FragmentActivity) act).getSupportFragmentManager().getFragments();
        } catch (Throwable e) {
            return null;
        }

        Fragment retFrm = null;

        if (fragments != null && fragments.size() > 0) {
            for (Fragment fm : fragments) {
                if (null != fm && fm.isVisible()) {
                    retFrm = fm;
                    break;
                }
            }
            if (retFrm == null) {
                retFrm = fragments.get(0);
            }
        }

        return retFrm;
    }

    // Tries the current fragment's view, then the activity, each with the three top-bar ids in a
    // fixed order, and takes the text of button 2. Any throwable ends the search and returns
    // whatever title holds at that point, "" if nothing was found.
    public String getReportTitle() {
        String title = "";

        try {
            // 查找 Fragment
            {
                Fragment fragment = getCurFragment(this);

                if (null != fragment) {
                    TopBarView b1 = (TopBarView) fragment.getView().findViewById(IdRes2.TOP_BAR_PRIMARY);
                    if (null == b1) {
                        b1 = (TopBarView) fragment.getView().findViewById(IdRes2.TOP_BAR_SECONDARY);
                    }
                    if (null == b1) {
                        b1 = (TopBarView) fragment.getView().findViewById(IdRes2.TOP_BAR_TERTIARY);
                    }

                    if (null != b1) {
                        title = b1.getButton(2).getText().toString();
                    }
                }
            }

            // Fragment 中没标题, 查找 Activity
            if (TextUtils.isEmpty(title)) {
                TopBarView b1 = (TopBarView) findViewById(IdRes2.TOP_BAR_PRIMARY);
                if (null == b1) {
                    b1 = (TopBarView) findViewById(IdRes2.TOP_BAR_SECONDARY);
                }
                if (null == b1) {
                    b1 = (TopBarView) findViewById(IdRes2.TOP_BAR_TERTIARY);
                }

                if (null != b1) {
                    title = b1.getButton(2).getText().toString();
                }

            }
        } catch (Throwable e) {
        }

        return title;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return super.getFragmentManager();
    }

    // Default used by generateSystemNavigationBarOption, so overriding it changes every navigation
    // option this class builds.
    public Integer getNavigationBackgroundDefaultColor() {
        return WwUtil.getColor(ColorIds.NAVIGATION_BAR_BACKGROUND);
    }

    public final int isSupportAdjustNavigationBar() {
        return systemUI.getNavigationBarSupport();
    }

    // Adjusting is enabled only when the style's support value equals 0.
    public boolean isEnableAdjustNavigationBar() {
        return isSupportAdjustNavigationBar() == 0;
    }

    /**
     * 刷新Activity中View
     */
    public void refreshView() {
    }

    public void refreshRedPoint() {
    }

    // Last of the layout hooks onCreate runs, after initLayout, bindView and initData.
    public void initView() {
    }

    // onCreate always passes this activity and a null attrs.
    public void initData(Context context, AttributeSet attrs) {
    }

    public void updateData() {
    }

    /** Hook for a page that refreshes the fragment it shows. */
    public void onRefreshFragment() {
    }

    /** Hook for a page that follows the network: true when it is connected. */
    public void onNetworkChanged(boolean connected) {
    }

    /** Hooks for a page that prepares itself before its views (GroupMemberActivity) and hears its detach. */
    public void onPreInit() {
    }

    public void onDetachedCallback() {
    }

    /** Hooks for a page that holds a rich-text editor: the editor is ready, the editor reports an event. */
    public void onEditorReady() {
    }

    public void onEditorEvent() {
    }

    /** Hooks of a page that commits its edits: before, at the start and at the end of the commit. */
    public void onPrepareCommit() {
    }

    public void onCommitStart() {
    }

    public void onCommitEnd() {
    }

    // Setting mBaseView before calling getTopBar makes the top bar come from this new view instead
    // of a search of the content view.
    public QMBaseView initBaseView(Context context) {
        mBaseView = new QMBaseView(context);
        setContentView(mBaseView);
        getTopBar();
        return mBaseView;
    }

    // onCreate discards the returned view, so an override has to set the content itself.
    public View initLayout(LayoutInflater inflater) {
        return null;
    }

    // Runs right after initLayout and before initData in onCreate.
    public void bindView() {
    }

    /**
     * 该方法子类可以选择性覆盖,处理键盘back事件
     */
    @Override
    public void onBackClick() {
        // Back handling in order: the current fragment that handles the key gets onBackKeyEvent;
        // then the top back-stack fragment may consume it; then the back stack is popped if it
        // holds more entries than the floor (0 for a root activity, 1 otherwise). For example, a
        // non-root activity with one entry keeps its base fragment and moves on to dismiss a shown
        // popup or, failing that, finish.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        SuperFragment f = getTopFragment();

        if (isCurrentFragmentHandleBackKey()) {
            ((SuperFragment) mCurrentFragment).onBackKeyEvent();
            return;
        }
        if (null != f) {
            if (f.handleBackKeyClicked()) {
                return;
            }
        }

        try {
            if (entryCount > (isRootActvity() ? 0 : 1)) {
                getSupportFragmentManager().popBackStack();
            } else {
                if (PopupFrame.isPopupShown(this)) {
                    PopupFrame popup = PopupFrame.findPopupFrame(this);
                    popup.dismiss();
                    return;
                }

                mBackToFinish = true;
                finish();
            }
        } catch (Throwable e) {
            Logger7.warn(TAG, "onBackClick: ", e);
        }
    }

    // Every back key press is consumed here and routed to onBackClick, so the platform's default
    // back handling never runs.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // True makes changeToFragment replace the container; false makes it hide and show fragments
    // kept in mFragmentList.
    public boolean isReplaceFragment() {
        return true;
    }

    public boolean isLoginActivity() {
        return false;
    }

    public boolean isShowSplash() {
        return false;
    }

    // 根据是否全屏调整窗口标志
    private void handleFullScreen() {
        // When not fullscreen, FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS are cleared. When
        // fullscreen, only FLAG_FORCE_NOT_FULLSCREEN is cleared if present; FLAG_FULLSCREEN itself
        // is never added here. Runs in onCreate and on every onResume.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (!isFullScreen()) {
            lp.flags = lp.flags &
                    ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            if ((lp.flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate and stored for getWindowBackgroundColor, which returns -1
        // until this runs.
        mWindowBgColor = StatusBarUtil.getWindowBackgroundColor(this);

        ViewFactoryManager.INSTANCE.reportActivityWindow(getLayoutInflater(), this);

        super.onCreate(savedInstanceState);

        // The subclass hook may replace the style, and the result is attached only after
        // super.onCreate has run.
        systemUI = onCreateActivitySystemUIStyle(systemUI);
        systemUI.attach(this);

        // Pushed before any early return, so even a brought-to-front activity that finishes at
        // once is on the stack for onDestroy to remove.
        ActivityBackStack.pushActivity(this);

        // FLAG_SECURE is added only when the feature flag is on and the injector disallows
        // screenshots.
        if (FeatureFlags4.SECURE_SCREEN.getValue()) {
            if (!sEnterpriseInjector.isSecureAllowScreenshots()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        // This early return skips the launch extras, the layout hooks and the popup animation,
        // because the activity has already called finish().
        if (isBroughtToFront()) {
            return;
        }

        Logger7.info(TAG, "activityOnCreate ", this.getClass().getName(), " " + " flag: ", (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));

        if (checkIllegalArgument()) {
            finish();
            return;
        }

        ActivityInitializer.init(this);

        // Any failure reading the extras leaves the defaults: no popup animation, request code -1,
        // and both propagated flags false.
        try {
            mPopAnimation = this.getIntent().getBooleanExtra(EXTRA_SHOW_POPUP_ANIMATION, false);
            mActivityRequestCode = this.getIntent().getIntExtra(EXTRA_START_ACTIVITY_REQUEST_CODE, -1);
            mAllowRequestBackStackClear = getIntent().getBooleanExtra(EXTRA_ALLOW_REQUEST_BACK_STACK_CLEAR, false);
            mDisallowFloatingView = getIntent().getBooleanExtra(EXTRA_DISALLOW_FLOATING_VIEW, false);
        } catch (Exception ex) {
        }


        handleFullScreen();

        if (!mIsFinishing) {
            initLayout(LayoutInflater.from(this));

            adjustSystemStatusBar(null, getTopBarBackgroundColor());

            bindView();
            initData(this, null);
            initView();
        } else {
            adjustSystemStatusBar(null, getTopBarBackgroundColor());
        }

        // Runs after the layout hooks, so the popup theme and transition apply to the inflated
        // content.
        doPopupAnimation();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Applies the stored status-bar option again, now with the views created, together with a
        // newly generated navigation option.
        adjustSystemStatusBar(null, systemStatusBarOption, generateSystemNavigationBarOption());
    }

    public void doPopupAnimation() {
        if (mPopAnimation) {
            setTheme(CommonConstants.POPUP_THEME);
            overridePendingTransition(ActivityAnimRes.POPUP_ENTER, ActivityAnimRes.HOLD);
        }
    }

    // Called from finish() right after super.finish(), which is where the platform takes the exit
    // transition from.
    public void doPopDownAnimation() {
        if (mPopAnimation) {
            overridePendingTransition(ActivityAnimRes.HOLD, ActivityAnimRes.POPUP_EXIT);
        }
    }

    // Only activities whose isNeedClearActivityTask returns true finish themselves when launched
    // with FLAG_ACTIVITY_BROUGHT_TO_FRONT.
    public boolean isBroughtToFront() {

        if (!isNeedClearActivityTask()) {
            return false;
        }

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Logger7.warn(TAG, "onCreate FLAG_ACTIVITY_BROUGHT_TO_FRONT ", this.getClass().getName());
            finish();
            return true;
        }
        return false;
    }

    /**
     * 被带到前台启动时是否需要结束当前页面
     */
    public boolean isNeedClearActivityTask() {
        return false;
    }

    // Also lowers the back-stack floor in onBackClick to 0 and makes addFragment animate even the
    // first fragment.
    public boolean isRootActvity() {
        return false;
    }

    public boolean isSelfFinish() {
        return this.mSelfFinish;
    }

    public boolean isBackToFinish() {
        return mBackToFinish;
    }

    public boolean isHideOtherCorpVoipWindow() {
        return false;
    }

    // Read by handleFullScreen and copied into every status-bar option by the private
    // adjustSystemStatusBar.
    public boolean isFullScreen() {
        return false;
    }

    public void onRelease() {
    }

    public void onHomeKeyPressed() {
    }

    public int getReportSenceType() {
        return 4;
    }

    public long getReportSenceId() {
        return 0;
    }

    public boolean isToDealScreenShootEvent() {
        return false;
    }

    public void dealScreenShootEvent() {
    }

    // When true, dispatchTouchEvent hides the keyboard on a touch outside the focused EditText.
    public boolean hideKeyboardWhenClickNoEditText() {
        return false;
    }

    public boolean shouldInterruptBringMultiPstnActivityToFront() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Teardown order: the flag comes first so isDestroyed and onRequestBackStackClear already
        // see the activity as ending. Handler messages are then dropped so no delayed progress
        // dialog appears later, and the navigator entry is removed just before super.
        mOnDestroy = true;
        ActivityBackStack.removeFromStack(this);

        systemUI.detach(this);

        mHandler.removeCallbacksAndMessages(null);

        clearAllRefDialog();
        clearProgressDialog();

        clearWaterMaskWindow();

        onRelease();
        try {
            ActivityNavigator.REMOVE(this);
        } catch (Throwable e) {
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A listener that consumes the result stops the navigator and super from receiving it.
        if (dispatchActivityResult(requestCode, resultCode, data)) {
            return;
        }

        try {
            ActivityNavigator.FOR(this).onActivityResult(requestCode, resultCode, data);
        } catch (Throwable e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger7.info(TAG, "activityOnNewIntent ", this.getClass().getName());
    }

    // On every call, a font scale other than 1 is reset to 1 and written back, so the system
    // font-size setting never scales this activity's text; for example 1.3 becomes 1.
    @Override
    public Resources getResources() {
        Resources resource = super.getResources();
        if (resource != null) {
            Configuration config = resource.getConfiguration();
            if (config != null && config.fontScale != 1) {
                config.fontScale = 1;
                resource.updateConfiguration(config, resource.getDisplayMetrics());
            }
        }
        return resource;
    }

    // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment, not
    // here.
    public static <T> T findViewById(Activity act, int id) {
        return (T) act.findViewById(id);
    }

    public static <T> T findViewById(View v, int id) {
        return (T) v.findViewById(id);
    }

    @Override
    public void onPause() {
        Logger7.info(TAG, "activityOnPause ", this.getClass().getName());
        // The resumed flag is cleared before super.onPause, while the foreground flag is cleared
        // after it. When moving between two of these activities, the next one's onResume sets it
        // back to true.
        mIsActivityResumed = false;
        pauseWaterMaskWindow();

        super.onPause();

        WwUtil.isAppInForeground = false;
    }

    @Override
    public void onResume() {
        // Marked resumed and the back-to-finish flag cleared before super.onResume, so overrides
        // of onResume already see both.
        mIsActivityResumed = true;
        mBackToFinish = false;

        super.onResume();

        WwUtil.isAppInForeground = true;

        WwUtil.setTopActivity(this);

        handleFullScreen();

        resumeMaskWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start refreshes the watermark, so text changes made while the activity was stopped
        // appear on return.
        updateWaterMask();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger7.info(TAG, "activityOnStop ", this.getClass().getName());
    }

    @Override
    public boolean useNewMode() {
        return TpfEventHandler2.useNewMode(this);
    }

    @Override
    public void onTPFEvent(ItemHolder holder) {
        TpfEventHandler2.$default$onTPFEvent(this, holder);
    }

    // Only logs; a subclass overrides it to react to topic events.
    @Override
    public void onTPFEvent(String topic, int what, int arg1, int arg2, Object obj) {
        Logger7.info(TAG, "SuperActivity topic: ", topic, what, arg1, arg2, obj);
    }

    public SuperFragment getTopFragment() {

        androidx.fragment.app.FragmentManager fm = this.getSupportFragmentManager();
        int entryCount = fm.getBackStackEntryCount();
        if (entryCount > 0) {
            // The search runs from the newest entry down and returns the first non-hidden fragment
            // found by its entry name. Returns null when the stack is empty, every fragment is
            // hidden or missing, or that fragment is not a SuperFragment.
            for (int i = entryCount - 1; i >= 0; i--) {
                androidx.fragment.app.FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
                // The entry name is used as the fragment tag, which matches only for entries added
                // with the same tag and back-stack name, as addFragment does.
                Fragment frag = fm.findFragmentByTag(entry.getName());
                if (frag != null && !frag.isHidden()) {
                    return frag instanceof SuperFragment ? (SuperFragment) frag : null;
                }
            }
        }

        return null;
    }

    // False when there is no visible SuperFragment on the back stack.
    public boolean isHomeOnTopFragment() {
        SuperFragment topFragment = getTopFragment();
        if (topFragment == null) {
            return false;
        }
        return topFragment.isHomeOnBackClicked();
    }

    // Uses a generated tag and the common slide animations.
    public void addFragment(Fragment fragment, int containerId) {
        addFragment(fragment, containerId, null);
    }

    public void addFragment(Fragment fragment, int containerId, String tag) {
        addFragment(fragment, containerId, tag, false, common_slide_anims);
    }

    // A blank tag becomes the class string plus "_" plus the entry count, such as "class a.B_2"
    // when two entries exist. Animations apply when forcePop is set, the stack is non-empty or the
    // activity is root, so the first fragment of a non-root activity appears without animation.
    // Commit errors are swallowed.
    public void addFragment(Fragment fragment, int containerId, String tag,
                            boolean forcePop, int[] pop_anims) {
        int backstackCount = this.getSupportFragmentManager().getBackStackEntryCount();
        if (StringUtils3.isBlankString(tag)) {
            tag = fragment.getClass().toString().concat("_")
                    .concat(String.valueOf(backstackCount));
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (forcePop || backstackCount != 0 || isRootActvity()) {
            ft.setCustomAnimations(pop_anims[0], pop_anims[1], pop_anims[2], pop_anims[3]);
        }

        ft.add(containerId, fragment, tag);
        ft.addToBackStack(tag);

        try {
            ft.commitAllowingStateLoss();
        } catch (Throwable t) {
        }
    }

    // Same as the tagged form, but the tag is always generated and a commit exception propagates
    // to the caller.
    public void addFragment(Fragment fragment, int containerId, boolean forcePop, int[] pop_anims) {
        int backstackCount = this.getSupportFragmentManager().getBackStackEntryCount();
        String tag = fragment.getClass().toString().concat("_")
                .concat(String.valueOf(backstackCount));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (forcePop || backstackCount != 0 || isRootActvity()) {
            ft.setCustomAnimations(pop_anims[0], pop_anims[1], pop_anims[2], pop_anims[3]);
        }

        ft.add(containerId, fragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public final void changeToFragment(SuperFragment fragment, Intent data) {
        changeToFragment(fragment, data, IdRes2.FRAGMENT_CONTAINER);
    }

    // A false result is retried with commitAllowingStateLoss. A null fragment or one of the
    // current class returns false again, so that retry changes nothing.
    public final void changeToFragment(SuperFragment fragment, Intent data, int containerId) {

        if (!changeToFragment(fragment, data, containerId, false)) {
            // 换一种提交方式重试
            changeToFragment(fragment, data, containerId, true);
        }
    }


    public final boolean changeToFragment(SuperFragment fragment, Intent data,
                                          int containerId, boolean useCommit) {
        // Fragments are compared by simple class name, so switching to another instance of the
        // current class is a no-op that returns false.
        if (null == fragment) {
            Logger7.warn(TAG, "changeToFragment", "null == fragment");
            return false;
        }
        if (null != mCurrentFragment) {
            if (TextUtils.equals(mCurrentFragment.getClass().getSimpleName(), fragment
                    .getClass().getSimpleName())) {
                Logger7.info(TAG, "changeToFragment", "fragment exist");
                return false;
            }
        }
        Logger7.info(TAG, "changeToFragment", mCurrentFragment, fragment);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Arguments are set only before the fragment is added and only when the intent has extras;
        // an added fragment keeps its old arguments.
        if (!fragment.isAdded() && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
        }

        if (isReplaceFragment()) {
            ft.replace(containerId, fragment);
        } else {
            boolean hasExist = false;
            // Every other live fragment in the list is hidden and this one shown if it is already
            // there; otherwise it is added, shown and recorded by weak reference.
            for (WeakReference<Fragment> f : mFragmentList) {
                if (null != f.get()) {
                    if (!f.get().equals(fragment)) {
                        ft.hide(f.get());
                    } else {
                        ft.show(f.get());
                        hasExist = true;
                    }
                }
            }

            if (!hasExist) {
                ft.add(containerId, fragment);
                ft.show(fragment);
                mFragmentList.add(new WeakReference<Fragment>(fragment));
            }
        }

        try {
            // commit() throws once the state is saved, and any exception returns false here
            // without updating mCurrentFragment.
            if (useCommit) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        } catch (Exception e) {
            Logger7.warn(TAG, "changeToFragment", e.getMessage());
            return false;
        }

        mCurrentFragment = fragment;

        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 对于所有EditText, 点击其以外的区域都应该隐藏键盘.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && hideKeyboardWhenClickNoEditText()) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                WwUtil.hideSoftInput(this);
            }
        }

        // Touches are always passed on to super; hiding the keyboard only happens alongside them.
        return super.dispatchTouchEvent(ev);
    }

    // Compares the touch with the focused EditText's bounds using strict comparisons, so a touch
    // exactly on an edge counts as outside. For example, with left 100 and width 200, x 150 is
    // inside and x 300 is outside. When the focus is not an EditText, it never asks to hide.
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    // Each call registers another listener. When the count drops but stays above 0, the fragment
    // at index count - 1 gets onBackStackResume, or onResume if it is not a SuperFragment; for
    // example, 3 to 2 resumes index 1. The finally block records the count even when that step
    // throws.
    public void setOnBackStackResumeEnabled() {
        getSupportFragmentManager().addOnBackStackChangedListener(
                new androidx.fragment.app.FragmentManager.OnBackStackChangedListener() {
                    public int lastBackStackCount = 0;

                    @Override
                    public void onBackStackChanged() {
                        androidx.fragment.app.FragmentManager m2 = getSupportFragmentManager();
                        int backStackCount = m2.getBackStackEntryCount();
                        if (backStackCount <= 0) {
                            lastBackStackCount = backStackCount;
                            return;
                        }
                        try {
                            if (backStackCount < lastBackStackCount) {
                                Fragment curFrag = (Fragment) m2
                                        .getFragments()
                                        .get((backStackCount - 1));
                                if (curFrag instanceof SuperFragment) {
                                    ((SuperFragment) curFrag)
                                            .onBackStackResume();
                                } else {
                                    curFrag.onResume();
                                }
                            }
                        } catch (Exception e) {
                        } finally {
                            lastBackStackCount = backStackCount;
                        }
                    }
                });
    }

    public Fragment getmCurrentFragment() {
        return mCurrentFragment;
    }

    public boolean isActivityResumed() {
        return mIsActivityResumed;
    }

    @Override
    public void setRelativeMessageID(long relativeMessageId, int messageId) {
        // The message-revoke methods do nothing until setSuperActivityCallback supplies a
        // callback.
        if (null != mSuperActivityCallback) {
            mSuperActivityCallback.setRelativeMessageID(relativeMessageId, messageId);
        }
    }

    @Override
    public void setRelativeMessageID(Object data) {
        if (null != mSuperActivityCallback) {
            mSuperActivityCallback.setRelativeMessageID(data);
        }

    }

    @Override
    public void doWhenMessageRevoked(long relativeMessageId) {
        if (null != mSuperActivityCallback) {
            mSuperActivityCallback.doWhenMessageRevoked(relativeMessageId);
        }
    }

    public void setSuperActivityCallback(SuperActivityCallback callback) {
        mSuperActivityCallback = callback;
    }

    public void checkToShowToDoAlarmDialog() {
        mHandler.sendEmptyMessage(SHOW_DIALOG_TODO);
    }

    public void doCheckToShowTodoAlarmDialog() {
        if (null != mSuperActivityCallback) {
            mSuperActivityCallback.doCheckToShowTodoAlarmDialog();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger7.log(4, TAG, ("onWindowFocusChanged, hasFocus: " + String.valueOf(hasFocus) + ", activity: " + this));
    }

    @Override
    public void addActivityCallbacks(ActivityResultListener callback) {
        activityObserverList.addActivityCallbacks(callback);
    }

    @Override
    public void removeActivityCallbacks(ActivityResultListener callback) {
        activityObserverList.removeActivityCallbacks(callback);
    }

    // True when some registered listener handled the result; onActivityResult then stops.
    public boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        return activityObserverList.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isDestroyed() {
        // Overrides the platform answer with mOnDestroy, true from the start of onDestroy onwards.
        return mOnDestroy;
    }

    @Override
    public int getWindowBackgroundColor() {
        return mWindowBgColor;
    }

    public boolean fullWaterMask() {
        return false;
    }

    public boolean shouldShowWaterMask() {
        return false;
    }

    // When the watermark should not show, an existing view is hidden, not removed. Otherwise an
    // existing view gets the new text and is shown, or the layout is inflated and its root added
    // to the decor view with the margins from updateWaterMaskMargin. Inflation errors are logged
    // and leave the watermark out.
    public void updateWaterMask() {

        if (!shouldShowWaterMask()) {
            if (mWaterMaskView != null) {
                mWaterMaskView.setVisibility(View.GONE);
            }
            return;
        }

        CharSequence[][] waterMaskSeq = WaterMaskUtil.getWaterMaskSeq();

        if (mWaterMaskView != null) {
            mWaterMaskView.setWaterMaskSeq(waterMaskSeq);
            mWaterMaskView.setVisibility(View.VISIBLE);
        } else {
            ViewGroup contentView = (ViewGroup) getWindow().getDecorView();

            if (contentView == null) {
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(this);
            try {
                View view = inflater.inflate(LayoutIds5.WATER_MASK_LAYOUT, null);
                mWaterMaskView = (WaterMaskImageView) view.findViewById(IdRes2.WATER_MASK_VIEW);


                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                updateWaterMaskMargin(layoutParams);
                mWaterMaskView.setLayoutParams(layoutParams);
                mWaterMaskView.setWaterMaskSeq(waterMaskSeq);

                contentView.addView(view);
            } catch (Exception e) {
                Logger7.error(TAG, e);
            }
        }
    }

    public void removeWaterMask() {
        Logger7.info(TAG, "remove water mask");

        // When shouldShowWaterMask() is false, nothing is removed, even if a view was added
        // earlier.
        if (!shouldShowWaterMask()) {
            return;
        }

        if (mWaterMaskView == null) {
            return;
        }

        ViewGroup contentView = (ViewGroup) getWindow().getDecorView();

        if (contentView == null) {
            return;
        }

        ViewParent parent = mWaterMaskView.getParent();

        if (parent == null) {
            Logger7.info(TAG, "Unable to remove watermark because parent is empty.");
            return;
        }

        // The view's parent, the inflated layout root, is what was added to the decor view, so
        // that parent is removed rather than the view.
        contentView.removeView((View) parent);
        mWaterMaskView = null;
    }

    public void showWaterMaskWindow() {
        Logger7.info(TAG, "showWaterMaskWindow");
        // At most one watermark window: a second call is ignored until clearWaterMaskWindow resets
        // the field.
        if (mWaterMaskWindow != null) {
            return;
        }

        mWaterMaskWindow = new WaterMaskWindow(this);
        // Sized to the activity window's current bounds; updateWaterMaskWindow resizes it the same
        // way after configuration changes.
        Rect r = WindowMetricsProvider.getCalculator().computeCurrentWindowMetrics(this).getBounds();
        mWaterMaskWindow.show(r.left, r.top, r.width(), r.height());
    }

    public void clearWaterMaskWindow() {
        Logger7.info(TAG, "clearWaterMaskWindow");
        if (mWaterMaskWindow == null) {
            return;
        }
        try {
            // If destroy() throws, the field stays set and the error is only logged.
            mWaterMaskWindow.destroy();
            mWaterMaskWindow = null;
        } catch (Exception e) {
            Logger7.error(TAG, "clearWaterMaskWindow", e.getMessage());
        }
    }

    public void pauseWaterMaskWindow() {
        if (mWaterMaskWindow == null) {
            return;
        }

        mWaterMaskWindow.pause();
    }

    public void resumeMaskWindow() {
        if (mWaterMaskWindow == null) {
            return;
        }
        mWaterMaskWindow.resume();
    }

    private void updateWaterMaskWindow() {
        if (mWaterMaskWindow != null) {
            Rect r = WindowMetricsProvider.getCalculator().computeCurrentWindowMetrics(this).getBounds();
            mWaterMaskWindow.update(r.left, r.top, r.width(), r.height());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // App resources are refreshed first, and the adjusted configuration is used in place
            // of newConfig only when both are non-null. Any throwable, including one from super,
            // is printed and not rethrown.
            WwUtil.updateResources(WwUtil.getAppResources());
            Configuration enterRunConfiguration = WwUtil.adjustConfiguration(newConfig);
            if (newConfig != null && enterRunConfiguration != null) {
                newConfig = enterRunConfiguration;
            }
            super.onConfigurationChanged(newConfig);
            Logger7.debug(TAG, "onConfigurationChanged");

            updateWaterMaskWindow();

            WwResources.onConfigurationChanged(this, newConfig);

            Logger3.info(TAG, "onConfigurationChanged");
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void recreate() {
        Logger3.info(TAG, "recreate");
        // Both the app resources and this activity's resources are refreshed before
        // super.recreate().
        WwUtil.updateResources(WwUtil.getAppResources());
        WwUtil.updateResources(getResources());
        super.recreate();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Controlled by setSwipeBackEnabled; support is always reported as true.
        return swipeBackEnabled;
    }

    @Override
    public boolean isSwipeBackSupported() {
        return true;
    }

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    @NonNull
    public SystemUIStyle onCreateActivitySystemUIStyle(@NonNull SystemUIStyle systemUIStyle) {
        return systemUIStyle;
    }

    public boolean checkNetWorkConnected(boolean isToast) {
        // The dialog appears only when isToast is true and there is no connection; its negative
        // button opens the no-network tips screen. The return value is the connection state in
        // either case.
        final boolean isConnected = NetworkUtil.isNetworkConnected();
        if (isToast && !isConnected) {
            DialogUtil.showConfirm(this, null,
                    WwUtil.getString(StringRes5.NETWORK_UNAVAILABLE_TITLE),
                    WwUtil.getString(StringRes5.CONFIRM),
                    WwUtil.getString(StringRes5.GO_TO_SETTINGS),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                WwUtil.startActivity(
                                        ListenerRegistry4.INSTANCE.getEmaListener()
                                                .obtainIntent_NoNetworkTipsActivity(
                                                        SuperActivity.this));
                            }
                        }
                    });
        }
        return isConnected;
    }

    public WWProgressDialog showProgress(String msg) {
        return showProgress(msg, false);
    }

    /**
     * 显示dialog
     */
    public void showError(int id, String errorMsg) {
        // The title comes from the resource id and the confirm button has no listener, so the
        // alert just closes.
        DialogUtil.showAlert(this, getString(id),
                errorMsg, WwUtil.getString(StringRes5.CONFIRM),
                null);
    }

    public void showError(String errorMsg) {
        DialogUtil.showAlert(this, null, errorMsg,
                WwUtil.getString(StringRes5.CONFIRM), null);
    }

    // Same alert, built through showAlertNoCancel and with the listener attached to the confirm
    // button.
    public void showErrorNoCancel(int id, String errorMsg, DialogInterface.OnClickListener listener) {
        DialogUtil.showAlertNoCancel(this, getString(id), errorMsg,
                WwUtil.getString(StringRes5.CONFIRM), null, listener);
    }

    public WWProgressDialog showProgress(String msg, boolean cancelable) {
        // Any pending delayed show is cancelled so it cannot show the dialog again later. The
        // cancelable value only matters when the dialog is first created, because a reused dialog
        // keeps its setting. A throwable is logged, and the result may then be null.
        mHandler.removeMessages(DELAY_SHOW_PROGRESS);
        try {
            if (mProgressDialog == null) {
                mProgressDialog = WWProgressDialog.createCancelableDialog(this, msg, cancelable, null);
                mProgressDialog.setBackPressListener(onBackListener);

            }

            mProgressDialog.setMessage(msg);
            mProgressDialog.show();
        } catch (Throwable e) {
            Logger3.error(TAG, "showProgress ", e);
        }
        return mProgressDialog;
    }

    // Replaces any pending delayed show. For example, showProgress("x", 500) followed by
    // dismissProgress at 200 ms never shows the dialog.
    public void showProgress(String msg, int delay) {
        // 延时后消息若还在则展示progressDialog
        Message message = mHandler.obtainMessage();
        message.obj = msg;
        message.what = DELAY_SHOW_PROGRESS;
        mHandler.removeMessages(DELAY_SHOW_PROGRESS);
        mHandler.sendMessageDelayed(message, delay);
    }

    // Also schedules a dismissal delay2 ms from now, counted from the call and not from when the
    // dialog appears: with 500 and 3000 the dialog shows for about 2500 ms. A delay2 of 0 or less
    // schedules no timeout but still drops any earlier one.
    public void showProgress(String msg, int delay1, int delay2) {
        Message message = mHandler.obtainMessage();
        message.obj = msg;
        message.what = DELAY_SHOW_PROGRESS;
        mHandler.removeMessages(DELAY_SHOW_PROGRESS);
        mHandler.sendMessageDelayed(message, delay1);

        mHandler.removeMessages(DELAY_SHOW_PROGRESS_TIMEOUT);
        if (delay2 > 0) {
            mHandler.sendEmptyMessageDelayed(DELAY_SHOW_PROGRESS_TIMEOUT, delay2);
        }
    }

    public static void showProgress(Context context, String msg, int delay) {

        if (context instanceof SuperActivity) {
            ((SuperActivity) context).showProgress(msg, delay);
        }
    }

    public static void dismissProgress(Context context) {

        if (context instanceof SuperActivity) {
            ((SuperActivity) context).dismissProgress();
        }
    }

    // Cancels only the delayed show; a pending timeout message stays queued and will call this
    // again later.
    public void dismissProgress() {
        mHandler.removeMessages(DELAY_SHOW_PROGRESS);
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Throwable e) {
            Logger7.warn(TAG, "dismissProgress ", e);
        }
    }

    // The finally block drops the reference even when dismiss throws, so the next showProgress
    // always builds a new dialog.
    private void clearProgressDialog() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                Logger7.error(TAG, "clearProgressDialog", e.getMessage());
            } finally {
                mProgressDialog = null;
            }
        }
    }

    public WwDialog getDialog() {
        return mDialog;
    }

    public void setDialog(WwDialog dialog) {
        mDialog = dialog;
    }

    // Back presses on the progress dialog come here through onBackListener, and the return value
    // is handed back to the dialog.
    public boolean onProgressDialogCancel(DialogInterface dialog) {
        return false;
    }

    private final WWProgressDialog.BackPressListener onBackListener = new WWProgressDialog.BackPressListener() {
        @Override
        public boolean onBackPressed(DialogInterface dialog) {
            return onProgressDialogCancel(dialog);
        }
    };

    // Dismisses the dialog set through setDialog and forgets it; errors are logged.
    public void dissmissDialog() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Throwable e) {
            Logger7.warn(TAG, "dissmissDialog ", e);
        }
    }

    // One pop is requested per entry counted at the start. Each popBackStack call is queued and
    // runs later, so the stack is not yet empty when this returns.
    public void clearFragmentBackStack() {
        int backstackCount = 0;
        try {
            androidx.fragment.app.FragmentManager fragManager = this.getSupportFragmentManager();
            backstackCount = fragManager.getBackStackEntryCount();
            Logger7.info(TAG, "clearFragmentBackStack count: ", backstackCount);
            for (int j = 0; j < backstackCount; j++) {
                fragManager.popBackStack();
            }
        } catch (Exception e) {
            Logger7.warn(TAG, "clearFragmentBackStack ", e);
        }
    }

    private boolean mAllowRequestBackStackClear = false;
    private boolean mDisallowFloatingView = false;

    // Ignored once destruction has begun, and acted on only when the activity was started with the
    // allow-back-stack-clear extra.
    @Override
    public void onRequestBackStackClear() {
        if (mOnDestroy) {
            return;
        }
        if (mAllowRequestBackStackClear) {
            finish();
        }
    }

    private PreFinishCallback mPreFinishCb;
    private FinishCallback mFinishCb;
    private InterruptBackClickListener mOnInterruptFragmentOnBackClickListener;

    // Static, so the injector applies to every later instance.
    public static void setEnterpriseInjector(CorpAccountCapabilities changeCorpEnterpriseInjector) {
        sEnterpriseInjector = changeCorpEnterpriseInjector;
    }

    public enum PermissionType {
        SDCARD, PHONE_STATE
    }

    // Return true from onFinish to cancel the finish in progress.
    public interface PreFinishCallback {

        boolean onFinish();
    }

    public interface FinishCallback {

        void onFinish();
    }

    // Only stored and returned here; nothing in this class invokes it.
    public interface InterruptBackClickListener {
        boolean onInterruptBackClick(SuperFragment sourceFragment);
    }

    // Keeps the entering activity still and plays innerExit on this one; it must be called right
    // after finish() or startActivity to apply to that transition.
    public void overrideExitAnim(int innerExit) {
        overridePendingTransition(ActivityAnimRes.HOLD, innerExit);
    }
}
