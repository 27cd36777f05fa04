/*
 * Keeps a weak-reference list of tracked activities (ActivityTracker.activityList, newest at the
 * end) and derives the app's foreground, background and app-lock state from the Application
 * lifecycle callbacks. onActivityCreated filters out exempt or redirected activities before
 * appending the rest. onActivityResumed runs the login checks, updates topActivityRef, clears the
 * background flags and passes foreground changes through foregroundObserver to the watchdogs and
 * lifecycleObservers. Pause, stop and save-instance-state set flags or post 2000 ms checks that
 * mark the app as backgrounded unless an activity resumes in the meantime. onTPFEvent turns events
 * on the registered topics into dialogs and actions shown over getTopActivity(). Shared state
 * lives in static fields and in ActivityLifecycleState.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.controller.AppShemeTransferActivity;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.list.CommonDataListFragment;
import com.tencent.wework.common.list.datalist.CommonDataListViewModel;
import com.tencent.wework.common.utils.ScreenshotUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.callback.ICommonLoginCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.logic.TeamService;
import com.tencent.wework.foundation.model.pb.Notificationtype;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.launch.ActivityType;
import com.tencent.wework.launch.AppSchemeLaunchActivity;
import com.tencent.wework.launch.FinancialTipsActivity;
import com.tencent.wework.launch.WwApplication;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.wework.launch.WwSafeTipsActivity;
import com.tencent.wework.launch.api.ILaunch;
import com.tencent.wework.launch.lifecycle.ActivityLifecycleState;
import com.tencent.wework.launch.lifecycle.ipc.MainProcess;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.MessageID;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.wework.permissionutil.IPermission;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wxfun.platform.FunViewConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import moai.oss.local.OssDefine;

import wwkauth.Wwauthdef;

/**
 * 记录并管理activity的生命周期
 */
@Deprecated
@MainProcess
public final class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks, TPFEventListener {
    /**
     * Read by LaunchApiImpl.isFirstInAppLockShow; nothing in the tree writes it.
     */
    public static boolean calendarNotifyPending;
    /**
     * Set to true on resume when shouldShowFloating holds and back to false on pause. While it is
     * true, onActivityStopped and onActivitySaveInstanceState do not mark the app as backgrounded,
     * handleGoBackground leaves the floating view alone, and a resume skips the floating-view
     * refresh.
     */
    public static boolean isFloatingViewHidden;
    /**
     * Set by checkNationContractUpdate before it sends its request, so the contract check runs at
     * most once per process unless a caller passes isNeedForce.
     */
    public static boolean isNationContractChecked;
    public static boolean skipProfileCheck;
    /**
     * Makes the dark-mode log in onActivityCreated happen only on the first tracked creation in
     * the process.
     */
    public static boolean darkModeInitialized;
    /**
     * Compared with an activity's task id in onActivityPaused and onActivityStopped. Activities in
     * this task never start the delayed background marking, so leaving them never sets
     * isBackground or the Android 10 background flag from those paths.
     */
    public static int mainTaskId;

    /**
     * 记录一次启动的上报
     */
    public static boolean launchReported;

    /**
     * Starts as, and is reset to, an empty reference rather than null, so callers can call get()
     * without a null check. foregroundObserver points it at a WwMainActivity when one becomes the
     * foreground activity, and onActivityDestroyed clears it when that activity is destroyed.
     */
    public static WeakReference<WwMainActivity> mainActivityRef = new WeakReference<>(null);
    public static SharedHelper sharedHelper = new SharedHelper();

    /**
     * topRefActivity的变换全部放在 onActivityResumed 中进行
     */
    public static WeakReference<Activity> topActivityRef = null;
    /**
     * Always set together with pendingVoipMsg by showOtherCorpVoipNotification: true only while a
     * message is stored there.
     */
    public static boolean hasPendingVoipNotification = false;
    /**
     * WeakReference does not override equals, so these keys compare by identity and a fresh
     * reference never finds an entry. Entries can only be reached by iterating, as
     * removeMessageIdFor and handleMessageRevoked do.
     */
    public static HashMap<WeakReference<Activity>, MessageID> activityMessageIds = new HashMap<>();
    /**
     * Built during class initialization, before skipLockClasses and the static block further down
     * are set up, so the constructor must not read skipLockClasses or handledActivityClasses.
     * Creating it also runs the instance field initializers, which call the VoipManager,
     * MeetingManager, ConfigManager2 and MessageManager getters.
     */
    public static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    /**
     * The same object as INSTANCE under a second name.
     */
    public static final ActivityLifecycleManager instance = INSTANCE;

    /**
     * 跳过保密检查的Activity
     */
    public static final ArrayList<Class> skipLockClasses = new ArrayList<>();

    /**
     * 不进行处理的Activity
     */
    public static final List<Class<?>> handledActivityClasses;

    /**
     * The cross-corp call message held by showOtherCorpVoipNotification. It is cleared there
     * whenever a later message is rejected.
     */
    public VoipConference.VoipOtherCorpPVMergeMsg pendingVoipMsg;
    /**
     * These three fields are written by onTPFEvent code 22 and read by antispamBanTask 600 ms
     * later, so a newer event overwrites them before the pending dialog is built and only the
     * latest values are shown.
     */
    public String antispamErrMsg;
    public String antispamUrl;
    public String antispamTitle;

    /**
     * 未完成的日历弹框，如果有，回到前台的时候要恢复
     */
    public boolean calendarDialogPending = false;
    /**
     * Recreated by onActivityResumed for each qualifying activity and stopped in onActivityPaused.
     * A resume that does not qualify leaves the previous monitor in this field.
     */
    public ScreenshotMonitor screenshotMonitor = null;

    /**
     * Handles detected screenshots for whatever activity topActivityRef points at when the
     * callback fires, not necessarily the one that started the monitor.
     */
    public ScreenshotMonitor.Listener screenshotListener = new ScreenshotMonitor.Listener() {
        @Override
        public void onScreenshot(@Nullable Uri uri, String path, int flag) {
            // Without a live top activity there is nothing to attribute the screenshot to, so only
            // an error is logged.
            if (getTopActivityRef() != null && getTopActivityRef().get() != null) {
                Activity activity = (Activity) getTopActivityRef().get();
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The report time is in whole seconds: for example, 1700000123456 ms
                            // gives "1700000123". The scene type, scene id and title come from the
                            // SuperActivity getters, with defaults for other activities.
                            ScreenshotReport report = new ScreenshotReport();
                            report.setCorpId(MK.service(IAccount.class).getCorpId());
                            report.setTime(String.valueOf(System.currentTimeMillis() / 1000L));
                            report.setDeviceId(com.tencent.wework.foundation.logic.Application.getDeviceId());
                            report.setSceneType(String.valueOf(getReportSceneType(activity)));
                            report.setSceneId(String.valueOf(getReportSceneId(activity)));
                            report.setTitle(getReportTitle2(activity));
                            User loginUser = MK.service(IAccount.class).getLoginUser();
                            if (loginUser != null) {
                                report.setUserName(loginUser.getEnglishName());
                            }
                            // The report is sent before the SuperActivity cast below, so for any
                            // other activity the ClassCastException happens after reporting and is
                            // caught and logged by the Throwable handler.
                            report.report();
                            Logger3.info("ActivityLifecycle", "onDetectScreenshot ", report, " activity: ",
                                    activity != null ? activity.getClass().getName() : "",
                                    " fragment: ", getVisibleFragmentName(activity));
                            ((SuperActivity) activity).dealScreenShootEvent();
                        } catch (Throwable e) {
                            Logger3.error("ActivityLifecycle", "onDetectScreenshot ", e);
                        }
                    }
                });
            } else {
                Logger3.error("ActivityLifecycle", "onDetectScreenshot topActivityRef or topActivityRef.get() is null");
            }
        }
    };

    /**
     * Registered all at once in the constructor. Because this array is built at field
     * initialization, ConfigManager2 and MessageManager must already answer when INSTANCE is
     * created.
     */
    public String[] eventTopics = {"weworklocal.login.event", "wework.msg.yunying", "topic_system_key_event",
            ConfigManager2.get().get_TAB_CONFIG_CHANGE_EVENT(), "topic_message_list_message_revoke", "wework.msg.event",
            MessageManager.get().get_ToolPanelFloatingHelper_eventTopic()};

    /**
     * onTPFEvent code 1021 removes any pending run of this task and posts it again 600 ms later. A
     * burst of events therefore leads to one check, against whichever activity is on top when it
     * runs.
     */
    public Runnable wechatAuthCheckTask = new Runnable() {
        @Override
        public void run() {
            AccountProvider.get().checkWechatAuthorization(getTopActivity(), true);
        }
    };

    /**
     * Posted with the same remove-then-post pattern as wechatAuthCheckTask. A null top activity
     * makes showJumpDialog return without showing anything.
     */
    public Runnable antispamBanTask = new Runnable() {
        @Override
        public void run() {
            showJumpDialog(getTopActivity(), getAntispamTitle(),
                    getAntispamErrMsg(), getAntispamUrl());
        }
    };

    /**
     * Each watchdog gets onForegroundActivityChanged from foregroundObserver and enter or leave
     * calls from handleEnterForeground and handleEnterBackground. meetingWatchDog may be null, so
     * every call site checks it.
     */
    @Deprecated
    public final VoipWatchDog voipWatchDog = VoipManager.get().initVoipWatchDog();
    @Deprecated
    public final CloudLiveWatchDog cloudLiveWatchDog = LivingRoomJumper.get().getCloudLiveWatchDog();
    @Deprecated
    public final BoxControllerWatchDog boxControllerWatchDog = BoxControllerProvider.get().getBoxControllerWatchDog();
    @Deprecated
    public final ForegroundWatchDog foregroundWatchDog = new DefaultForegroundWatchDog();
    @Deprecated
    public final MeetingWatchDog meetingWatchDog = MeetingManager.get().createMeetingForeBackgroundWatchDog();

    /**
     * Notified after the watchdogs in each fan-out method. They use for-each loops, so adding or
     * removing an observer from inside a callback would throw ConcurrentModificationException.
     */
    public final List<ForegroundActivityListener> lifecycleObservers = new ArrayList<>();

    /**
     * Fired from onActivityResumed for every resumed activity. onEnterForeground runs only when
     * ActivityLifecycleState reports background, and onEnterBackground only from
     * onActivitySaveInstanceState when no activity is in the foreground.
     */
    public ForegroundActivityListener foregroundObserver = new ForegroundActivityListener() {
        @Override
        public void onForegroundActivityChanged(Activity activity) {
            Logger3.info("ActivityLifecycle", "onForegroundActivityChanged, curr:", activity);
            try {
                // The page state is reset only while the app counts as foreground. A resume that
                // brings the app back calls onEnterForeground first, but isBackground stays true
                // until onActivityResumed clears it after this callback.
                if (!ActivityLifecycleState.INSTANCE.isBackground()) {
                    ReportUtil.setPageState(0);
                }
                voipWatchDog.onForegroundActivityChanged(activity);
                cloudLiveWatchDog.onForegroundActivityChanged(activity);
                boxControllerWatchDog.onForegroundActivityChanged(activity);
                foregroundWatchDog.onForegroundActivityChanged(activity);
                if (meetingWatchDog != null) {
                    meetingWatchDog.onForegroundActivityChanged(activity);
                }
                notifyForegroundActivityChanged(activity);
                if (AppConfig.weDocFloatEnabled) {
                    DocTypeManager.get().reshowWeDocFloatViewCtrlFactory();
                }
                // Remembering the main activity here, on every resume, keeps mainActivityRef
                // current even after the main activity is recreated.
                if (activity instanceof WwMainActivity) {
                    mainActivityRef = new WeakReference<>((WwMainActivity) activity);
                    MessageManager.get().recordMainTaskId_DrawerManager(activity.getTaskId());
                }
                AppShemeTransferActivity.releasePendingIfSwapped(activity);
            } catch (Exception e) {
                Logger3.error("ActivityLifecycle", "onForegroundActivityChanged err: ", e);
            }
            // Kept in its own try so that notch measurement still runs when a watchdog or the
            // floating-view code above throws.
            try {
                NotchUtil.measure(activity);
                WwUtil.notchInfo = NotchUtil.getNotchInfo(activity);
            } catch (Throwable e) {
                Logger3.error("ActivityLifecycle", "onForegroundActivityChanged measureNotch err: ", e);
            }
        }

        @Override
        public void onEnterForeground(Activity activity) {
            // Both transitions are passed to AppLifecycleManager.instance with a label naming this
            // callback as the source.
            AppLifecycleManager.instance.onEnterForeground(activity, "foregroundCallbacks.onEnterForeground", 200L);
        }

        @Override
        public void onEnterBackground(Activity activity) {
            AppLifecycleManager.instance.onEnterBackground(activity, "foregroundCallbacks.onEnterBackground", 200L);
        }
    };

    /**
     * Fragment 生命周期日志回调
     */
    public androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        // Only attach, detach, pause, resume, save-state and stop are logged; the other callbacks
        // have empty bodies. onActivityCreated registers this object non-recursively, so child
        // fragments are not reported.
        @Override
        public void onFragmentAttached(androidx.fragment.app.FragmentManager fm, Fragment f, Context context) {
            Logger3.debug("ActivityLifecycle", "onFragmentAttached: " + f + ", activity: " + context);
        }

        @Override
        public void onFragmentDetached(androidx.fragment.app.FragmentManager fm, Fragment f) {
            Logger3.debug("ActivityLifecycle", "onFragmentDetached: " + f + ", activity: " + f.getActivity());
        }

        @Override
        public void onFragmentPaused(androidx.fragment.app.FragmentManager fm, Fragment f) {
            Logger3.debug("ActivityLifecycle", "onFragmentPaused: " + f + ", activity: " + f.getActivity());
        }

        @Override
        public void onFragmentResumed(androidx.fragment.app.FragmentManager fm, Fragment f) {
            Logger3.debug("ActivityLifecycle", "onFragmentResumed: " + f + ", activity: " + f.getActivity());
        }

        @Override
        public void onFragmentSaveInstanceState(androidx.fragment.app.FragmentManager fm, Fragment f, Bundle outState) {
            Logger3.debug("ActivityLifecycle", "onFragmentSaveInstanceState: " + f + ", activity: " + f.getActivity());
        }

        @Override
        public void onFragmentStopped(androidx.fragment.app.FragmentManager fm, Fragment f) {
            Logger3.debug("ActivityLifecycle", "onFragmentStopped: " + f + ", activity: " + f.getActivity());
        }

        @Override
        public void onFragmentActivityCreated(androidx.fragment.app.FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        }

        @Override
        public void onFragmentCreated(androidx.fragment.app.FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        }

        @Override
        public void onFragmentDestroyed(androidx.fragment.app.FragmentManager fm, Fragment f) {
        }

        @Override
        public void onFragmentPreAttached(androidx.fragment.app.FragmentManager fm, Fragment f, Context context) {
        }

        @Override
        public void onFragmentStarted(androidx.fragment.app.FragmentManager fm, Fragment f) {
        }

        @Override
        public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        }

        @Override
        public void onFragmentViewDestroyed(androidx.fragment.app.FragmentManager fm, Fragment f) {
        }
    };

    static {
        // Runs after INSTANCE has been built. skipLockClasses ends with one class, the
        // gesture-password page, which checkAppLock never locks over.
        skipLockClasses.add(AccountProvider.get().getGesturePwdClass());
        // isNotExempt compares classes exactly, so subclasses of these three classes are still
        // processed normally.
        handledActivityClasses = new ArrayList<>();
        handledActivityClasses.add(WwSafeTipsActivity.class);
        handledActivityClasses.add(WebNavigator.get().getWWAPIActivityClass());
        handledActivityClasses.add(MessageManager.get().getTbsClickListenerActivityClass());
    }

    /**
     * Registers this object for every topic in eventTopics, so onTPFEvent starts receiving events
     * as soon as the class is initialized. The landscape flag defaults to false when the common
     * config lacks the key.
     */
    public ActivityLifecycleManager() {
        WwUtil.getEventCenter().register(this, eventTopics);
        OrientationUtil.setLandscape(ConfigFactory.getInstance().getCommonConfig().getBoolean("landscape", false));
    }

    /**
     * Ids below 1 are ignored. Each call adds a new entry, even for an activity already recorded,
     * because the key is a fresh reference.
     */
    public static void recordMessageId(Activity activity, long msgLocalId, int msgType) {
        if (msgLocalId < 1L) {
            return;
        }
        activityMessageIds.put(new WeakReference<>(activity), new MessageID(msgLocalId, msgType));
    }

    /**
     * Finishes from the top of the stack down, then empties the list at once instead of waiting
     * for onActivityDestroyed. isClearing is true only around each finish() call, so code reacting
     * synchronously to finish can tell it apart from a user finish.
     */
    public static void finishAllActivities() {
        Logger3.debug("ActivityLifecycle", "clearAllActivities, size: " + ActivityTracker.activityList.size());
        if (WwUtil.isDebug) {
            Logger3.dump("ActivityLifecycle", dumpActivities("before clearAllActivities"));
        }
        LinkedList<WeakReference<Activity>> activityList = ActivityTracker.activityList;
        ListIterator<WeakReference<Activity>> listIterator = activityList.listIterator(activityList.size());
        while (listIterator.hasPrevious()) {
            Activity activity = listIterator.previous().get();
            if (null != activity) {
                ActivityTracker.isClearing = true;
                activity.finish();
                ActivityTracker.isClearing = false;
            }
        }
        ActivityTracker.activityList.clear();
    }

    /**
     * Walks from the oldest entry and removes every entry, including the reference to the activity
     * being kept, which is not finished. Dead references are removed without any other action.
     */
    public static void clearOtherActivities(Activity activity) {
        try {
            Iterator<WeakReference<Activity>> iterator = ActivityTracker.activityList.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                if ((next == null) || (next.get() == null) || next.get() == activity) {
                    iterator.remove();
                } else {
                    Logger3.info("ActivityLifecycle", "clearAllActivity ", next.get().getClass().getName());
                    ActivityTracker.isClearing = true;
                    next.get().finish();
                    ActivityTracker.isClearing = false;
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            Logger3.error("ActivityLifecycle", "clearAllActivity: ", e);
            ActivityTracker.isClearing = false;
        }
    }

    /**
     * Matches only the exact gesture-password class and skips instances that are already finishing
     * or destroyed. References are left in the list for onActivityDestroyed to remove.
     */
    public static void finishGesturePwdActivities() {
        for (WeakReference<Activity> ref : ActivityTracker.activityList) {
            if ((ref.get() != null) && ref.get().getClass().equals(MK.service(IAccount.class).getGesturePwdClass())
                    && (ref.get() != null) && !ref.get().isFinishing() && !ref.get().isDestroyed()) {
                ref.get().finish();
            }
        }
    }

    /**
     * Keeps instances of clazz and its subclasses. Every other entry is finished from the top down
     * and removed; dead references are removed too, because isInstance(null) is false. Example:
     * with [Main, Chat, Gesture] and clazz Main, Gesture and then Chat are finished and only Main
     * remains.
     */
    public static void clearActivitiesNotOfClass(final Class<?> clazz) {
        Logger3.debug("ActivityLifecycle", "clearOtherActivityByClass with class: " + clazz + ", size: " + ActivityTracker.activityList.size());
        if (WwUtil.isDebug) {
            Logger3.dump("ActivityLifecycle", dumpActivities("before clearAllActivities with " + clazz));
        }
        LinkedList<WeakReference<Activity>> activityList = ActivityTracker.activityList;
        ListIterator<WeakReference<Activity>> listIterator = activityList.listIterator(activityList.size());
        while (listIterator.hasPrevious()) {
            Activity activity = listIterator.previous().get();
            if (!clazz.isInstance(activity)) {
                if (activity != null) {
                    ActivityTracker.isClearing = true;
                    activity.finish();
                    ActivityTracker.isClearing = false;
                }
                listIterator.remove();
            }
        }
    }

    /**
     * 移除 activity 记录的 MessageId
     *
     * @param activity
     */
    public static void removeMessageIdFor(Activity activity) {
        // Removes every entry for the activity, not just the first. Passing null matches all
        // entries whose activity has been collected, which prunes them.
        Iterator<WeakReference<Activity>> iterator = activityMessageIds.keySet().iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> next = iterator.next();
            if ((next != null) && (next.get() == activity)) {
                iterator.remove();
            }
        }
    }

    //是否需要展示金融提示
    public static void showFinancialTips(Activity activity) {
        if (shouldSkipFinancialTips(activity)) {
            return;
        }
        Logger3.info("ActivityLifecycle", "showFinancialTipsActivity");
        ActivityStackManager2.get().checkIsSelfInChatRecordRange(new ResultCallback13<Boolean>() {
            @Override
            public void call(Boolean result) {
                Logger3.info("ActivityLifecycle", "showFinancialTipsActivity", "checkIsSelfInChatRecordRange", result);
                if (result) {
                    ActivityStackManager2.get().goFinancialTipsPage(activity, 0);
                }
            }
        });
    }

    /**
     * True means the activity gets full lifecycle handling. Only an exact class match in
     * handledActivityClasses makes it false.
     */
    public final boolean isNotExempt(Activity activity) {
        return !handledActivityClasses.contains(activity.getClass());
    }

    /**
     * 是否存在某个Activity
     *
     * @param activityClass
     * @return
     */
    public static boolean existActivity2(Class<?> activityClass) {
        // Requires an exact class match: the isInstance test also filters out cleared references,
        // and the getClass test rejects subclasses. The search runs from the top down.
        Logger3.debug("ActivityLifecycle", "existActivity: " + activityClass);
        if (WwUtil.isDebug) {
            Logger3.dump("ActivityLifecycle", dumpActivities("existActivity"));
        }
        LinkedList<WeakReference<Activity>> activityList = ActivityTracker.activityList;
        ListIterator<WeakReference<Activity>> listIterator = activityList.listIterator(activityList.size());
        while (listIterator.hasPrevious()) {
            Activity activity = listIterator.previous().get();
            if ((activityClass.isInstance(activity)) && (activity.getClass() == activityClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches from the oldest entry, so the bottom-most exact-class match is returned, unlike
     * findTopActivityOfClass.
     */
    public static Activity getActivityByClass(Class<? extends Activity> clazz) {
        for (WeakReference<Activity> ref : ActivityTracker.activityList) {
            if ((null != ref.get()) && (ref.get().getClass().equals(clazz))) {
                return ref.get();
            }
        }
        return null;
    }

    /**
     * Prints the newest entry first, one line per entry in the form "#index, activity, taskId". A
     * cleared reference prints "null" for both fields.
     */
    public static String dumpActivities(String hint) {
        StringBuilder res = new StringBuilder();
        int size = ActivityTracker.activityList.size();

        res.append("======== dump activities: ");
        res.append(hint);
        res.append(" ========\n");

        for (int j = size - 1; j >= 0; --j) {
            Activity activity = ActivityTracker.activityList.get(j).get();
            res.append("#");
            res.append(j);
            res.append(", ");
            res.append(activity);
            res.append(", ");
            res.append(activity != null ? String.valueOf(activity.getTaskId()) : "null");
            res.append("\n");
        }

        return res.append("====================================================").toString();
    }

    /** The most recently added activity that is not exclude and not finishing; null when none is. */
    public Activity getFirstActivityWithout(Activity exclude) {
        List<WeakReference<Activity>> all = getAllActivities();
        for (int i = all.size() - 1; i >= 0; i--) {
            Activity activity = all.get(i).get();
            if (activity != null && activity != exclude && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Returns a copy of the list, so callers can iterate it while the tracker list changes; the
     * references inside are shared.
     */
    public static List<WeakReference<Activity>> getAllActivities() {
        if (WwUtil.isDebug) {
            Logger3.dump("ActivityLifecycle", dumpActivities("before getAllActivities"));
        }
        return new ArrayList<>(ActivityTracker.activityList);
    }

    /**
     * Appends without checking for duplicates, so the end of the list is always the most recently
     * added activity, and every reverse iteration in this class treats it as the top.
     */
    public static void addActivity(Activity activity) {
        WeakReference<Activity> ref = new WeakReference<Activity>(activity);
        ActivityTracker.activityList.add(ref);
        Logger3.error("ActivityLifecycle", "addActivity ", activity.getClass().getName());
    }

    /**
     * Only the gesture-password class is stored, keyed by task id, so a later gesture page in the
     * same task replaces the earlier reference. Classes are compared by name.
     */
    public static void addGestureActivity(int taskId, Activity activity) {
        Class cls = MK.service(IAccount.class).getGesturePwdClass();
        Logger3.info("GestureTag", "addGestureActivity-activity：" + activity.getClass().getName() + "，activity:" + cls.getName());
        if (!activity.getClass().getName().equals(cls.getName())) { //仅存放gesturePwdActivity，其他页面不记录
            return;
        }
        WeakReference<Activity> ref = new WeakReference<Activity>(activity);
        ActivityTracker.gestureActivityMap.put(taskId, ref);
    }

    /**
     * 清除 activity 缓存
     *
     * @param act
     */
    public static void removeActivityRef(Activity act) {
        // Removes cleared references met on the way and stops at the first match, so cleared
        // references after the match stay in the list.
        try {
            Iterator<WeakReference<Activity>> iterator = ActivityTracker.activityList.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                if ((next == null) || (next.get() == null)) {
                    iterator.remove();
                } else if (act == next.get()) {
                    iterator.remove();
                    break;
                }
            }
        } catch (Exception e) {
            Logger3.error("ActivityLifecycle", "removeActivity: ", e);
        }
    }

    public static int indexOfActivity(Activity activity) {
        // Must be called on the main thread. The index counts from the oldest entry and includes
        // cleared references; -1 means not tracked.
        Check.checkInMainThread();
        int index = 0;
        for (WeakReference<Activity> ref : ActivityTracker.activityList) {
            if (activity == ref.get()) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Builds a MessageID from the event's local id and type and compares it with each live
     * SuperActivity's recorded id; a match runs doWhenMessageRevoked. Every live SuperActivity
     * entry is removed after its check, matched or not; cleared and other entries stay.
     */
    public static void handleMessageRevoked(MessageRevokeEvent event) {
        Iterator<WeakReference<Activity>> iterator = activityMessageIds.keySet().iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> next = iterator.next();
            if (next != null && next.get() != null && next.get() instanceof SuperActivity) {
                MessageID id = activityMessageIds.get(next);
                if (MessageID.getTemp(event.getLocalId(), event.getMsgType()).equals(id)) {
                    ((SuperActivity) next.get()).doWhenMessageRevoked(event.getRevokeInfo());
                }
                iterator.remove();
            }
        }
    }

    /**
     * Runs on system key event code 36 and applies the orientation to every live tracked activity,
     * pruning cleared references on the way. Exceptions are ignored.
     */
    public static void applyScreenOrientation() {
        try {
            Iterator<WeakReference<Activity>> iterator = ActivityTracker.activityList.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> next = iterator.next();
                if (next != null && next.get() != null) {
                    // The gesture-password page is matched by its class-name string and keeps
                    // whatever orientation it has.
                    if (next.get().getClass().getName()
                            .equals("com.tencent.wework.login.controller.GesturePwdActivity")) {
                        continue;
                    }
                    OrientationUtil.applyOrientation(next.get());
                    continue;
                }
                iterator.remove();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handed to the calendar dialog as a callback: it returns true once, clearing
     * calendarDialogPending, and only while a SuperActivity is on top.
     */
    private boolean checkAndResetCalendarDialog() {
        final boolean ret = isTopSuperActivity() && calendarDialogPending;
        if (ret) calendarDialogPending = false;
        return ret;
    }

    /**
     * Called from every onActivityPaused, but reports at most once per process. It waits until
     * activityShowMillis is set, and marks the report as done before the sanity checks so that a
     * rejected sample is not retried.
     */
    public static void reportLaunchTime() {
        //上报过就不再上报
        if (launchReported) {
            return;
        }
        // Reporting happens only when no current profile is logged in, or when a loading screen
        // was shown; otherwise the method returns without setting launchReported.
        if ((!MK.service(IAccount.class).isCurrentProfileLogin()) || (ActivityTracker.loadingShowMillis != 0L)) {
            if (ActivityTracker.activityShowMillis == 0L) {
                return;
            }
            launchReported = true;
            if ((ActivityTracker.activityCreateMillis - ActivityTracker.launchStartMillis) > 5000L) {
                Logger3.error("ActivityLifecycle", "addReportData ActivityCreateSystemTimeMillis is too long ", ActivityTracker.activityCreateMillis - ActivityTracker.launchStartMillis);
                return;
            }
            if ((ActivityTracker.activityShowMillis - ActivityTracker.activityCreateMillis) > 5000L) {
                Logger3.error("ActivityLifecycle", "addReportData ActivityShowSystemTimeMillis is too long ", ActivityTracker.activityShowMillis - ActivityTracker.activityCreateMillis);
                return;
            }
            // Example: launchStart 0, appCreate 300, activityCreate 1200, activityShow 2000,
            // loadingShow 500 gives activityCreateCost 1200, appCreateCost 1700, lastActivityCost
            // 800, totalCost 2000 and loadingCost 500; the log ends with 500 - 2000 = -1500.
            LaunchTimeReport baseTime = new LaunchTimeReport();
            baseTime.activityCreateCost = (ActivityTracker.activityCreateMillis - ActivityTracker.launchStartMillis);
            baseTime.appCreateCost = (ActivityTracker.activityShowMillis - ActivityTracker.appCreateMillis);
            baseTime.lastActivityCost = (ActivityTracker.activityShowMillis - ActivityTracker.activityCreateMillis);
            baseTime.totalCost = (ActivityTracker.activityShowMillis - ActivityTracker.launchStartMillis);
            baseTime.loadingCost = (ActivityTracker.loadingShowMillis - ActivityTracker.launchStartMillis);
            ReportUtils.report(80000918, MessageNano.toByteArray(baseTime));
            SS.reportString(78502190, "total_launch_time", String.valueOf(baseTime.totalCost));
            OssDefine.PERFORMANCE_MONITOR.reportNew(WwUtil.getAppVersion() + "," + WwUtil.getChannel() + ",total_launch_time," + baseTime.totalCost);
            Logger3.info("ActivityLifecycle", "addReportData", baseTime.activityCreateCost, baseTime.lastActivityCost, baseTime.appCreateCost, baseTime.totalCost, baseTime.loadingCost, baseTime.loadingCost - baseTime.totalCost);
        }
    }

    /**
     * Has an empty body. ContractDialogListener calls it when the contract dialog's button is
     * clicked.
     */
    public final void onActivityNoop(Activity activity) {
    }

    //顶部为非启动页、非手势密码页的 SuperActivity
    public static boolean isTopSuperActivity() {
        // Reads topActivityRef, which onActivityResumed sets. With no top activity, the instanceof
        // test fails and the result is false.
        Activity topActivity = getTopActivity();
        return !ActivityStackManager2.get().isLaunchSplashFragmentOnTop(getTopActivity())
                && !AccountProvider.get().isPwdActivity(topActivity)
                && (topActivity instanceof SuperActivity);
    }

    /**
     * 检查并展示登录页
     *
     * @return
     */
    public static boolean shouldShowLogin(Activity activity, boolean isTop) {
        // True means NationMonitor has handled login for this activity: onActivityCreated then
        // tracks the activity and stops, and onActivityStarted stops.
        return NationMonitor.checkAndShowLogin(activity);
    }

    /**
     * 按通知类型展示提示弹框
     */
    public static boolean checkAndShowNotifyDialog(Activity activity) {
        // Reads "Notify_Type" from the launch intent, where -1 means no dialog was requested.
        // Types 8, 9 and 10 each pick a tip string; any other value leaves message at 0 and
        // returns false.
        int notifyDialogType = activity.getIntent().getIntExtra("Notify_Type", -1);
        if (notifyDialogType == -1) {
            return false;
        }
        Logger3.info("ActivityLifecycle", "checkNeedShowDialog()", notifyDialogType);
        int message = 0;
        switch (notifyDialogType) {
            case 8:
                message = StringIds4.notifyType8Tip;
                break;
            case 9:
                message = StringIds4.notifyType9Tip;
                break;
            case 10:
                message = StringIds4.notifyType10Tip;
                break;
        }
        // The dialog needs an existing profile, because the tip is formatted with the current
        // corp's short name. Its listener is empty, so a click only does the dialog's own
        // handling.
        if (message > 0 && MK.service(IAccount.class).isProfileExist()) {
            BaseDialogUtil.showMessageDialog(activity, null, WwUtil.getFormatString(
                    message, EnterpriseMgrProvider.get().getCurrentCorpShortName()),
                    WwUtil.getString(StringIds4.confirm), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Passes the same "start_up2" key that onActivityStarted passes to SS.startTrace, and runs on
     * every activity destroy.
     */
    public final void reportStartUp() {
        SS.endTrace("start_up2");
    }

    /**
     * Without the third-party device lock, classes in skipLockClasses are never locked over. With
     * it, skipLockClasses is not consulted and the lock timeout comes from
     * SharedPreferenceUtil.getAppLockTime().
     */
    public final void checkAppLock(final Activity activity) {
        Logger3.info("ActivityLifecycle", "showAppLock");
        if (ConfigManager2.get().getThirdDeviceLockEnable()) {
            // Example: a lock time of 5 requires more than 300000 ms since the stored gesture
            // background time and more than 5 minutes of elapsed time since the stamped background
            // time. A JS web activity on top blocks the lock only while it is the verify page.
            if (!ActivityStackManager2.get().showAppSplash() && AccountProvider.get().isGrandLogin()
                    && isBackgroundLongEnough(SharedPreferenceUtil.getAppLockTime() * 60 * 1000)
                    && isBackgroundTimeout(SharedPreferenceUtil.getAppLockTime())
                    && (!WebNavigator.get().getTopActivityIsJsWebActivity() || !WebNavigator.get().isVerifyWebPagesWebActivity())) {
                unlockApp(activity);
            }
        } else if (!skipLockClasses.contains(activity.getClass())) {
            // 后台逗留时间超过阈值，弹出保密锁
            if (!ActivityStackManager2.get().existActivity(AccountProvider.get().getGesturePwdClass())
                    && !ActivityStackManager2.get().showAppSplash()
                    && AccountProvider.get().isGrandLogin()
                    && (WwUtil.lockConfig.isDelayLock() && isBackgroundLongEnough(300000L) || !WwUtil.lockConfig.isDelayLock())
                    && isBackgroundTimeout(0)) {
                // Reached only when no gesture page is already tracked, no splash is showing, the
                // user is grand-logged-in, and either delayed lock is off or more than 300000 ms
                // have passed; isBackgroundTimeout(0) then needs any stamped background time. The
                // else branch logs the same message whichever clause failed.
                unlockApp(activity);
            } else {
                Logger7.log(4, "ActivityLifecycle", "exist GesturePwdActivity");
            }
        }
    }

    /**
     * Clears the background stamp first, which keeps isBackgroundTimeout false until the next
     * background, so repeated resumes during the 300 ms delay do not post another lock.
     */
    public final void unlockApp(final Activity activity) {
        setBackgroundTimestamp(0L);
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger3.info("ActivityLifecycle", "showAppLock ok");
                AccountProvider.get().onActivityStarted(activity);
            }
        }, 300L);
    }

    /**
     * openType is read only for the log. The result is true only when this is a message-list or
     * contact activity, no WwMainActivity exists and nothing has been tracked yet.
     */
    public final boolean shouldOpenMainActivity(Activity activity) {
        int openType = 1;
        try {
            openType = activity.getIntent().getIntExtra("extra_key_open_type", 1);
        } catch (Exception e) {
            Logger7.logError("ActivityLifecycle", "shouldOpenMainActivity openType err", e.getMessage());
            e.printStackTrace();
        }
        boolean existWwMainActivity = existActivity2(WwMainActivity.class);
        boolean isMessageListActivity = MessageManager.get().isMessageListActivity(activity);
        boolean isContactDetailActivity = ContactNavigator.get().isContactDetailActivity(activity);
        boolean isContactListActivity = ContactNavigator.get().isContactListActivity(activity);
        boolean isContactDetailSettingActivity = ContactNavigator.get().isContactListActivity(activity);
        Logger3.debug("ActivityLifecycle", "shouldOpenMainActivity, openType: " + openType + ", existWwMainActivity: " + existWwMainActivity + ", isMessageListActivity: "
                + isMessageListActivity + "， isContactDetailActivity： " + isContactDetailActivity + ", isContactListActivity: " + isContactListActivity + ", isContactDetailSettingActivity: " + isContactDetailSettingActivity);

        // Called before addActivity in onActivityCreated, so an empty list means this would be the
        // first tracked activity.
        return (isMessageListActivity || isContactDetailActivity || isContactListActivity || isContactDetailSettingActivity) && !existWwMainActivity && (ActivityTracker.activityList.size() == 0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The locale is applied here and again on every resume, only in the main process.
        if (WwApplication.sIsMainProcess) {
            ActivityPresenter.applyLocale(LocaleUtil2.getLocale(), activity);
        }
        Logger3.error("ActivityLifecycle", "onActivityCreated", activity);
        // Exempt activities are never added to the list, so later lookups and finishes do not see
        // them.
        if (!isNotExempt(activity)) {
            return;
        }

        // Restarts from the app's launch intent and finishes this activity without tracking it.
        if (shouldOpenMainActivity(activity)) {
            Logger3.debug("ActivityLifecycle", "Only MessageListActivity exist!");
            // When the application context's string contains "MonkeyHookApplication",
            // CrashTrigger.trigger() runs before the restart.
            if (WwUtil.appContext.toString().contains("MonkeyHookApplication")) {
                Logger3.debug("ActivityLifecycle", "MonkeyHookApplication and activity stack error");
                CrashTrigger.trigger();
            }
            WwUtil.startActivityFromApp(ActivityLaunchArgs.createIntent(false));
            activity.finish();
            return;
        }

        // A SuperActivity reporting isBroughtToFront returns here, untracked and without any other
        // handling.
        if (activity instanceof SuperActivity) {
            if (((SuperActivity) activity).isBroughtToFront()) {
                return;
            }
        }

        // When login handling takes over, the activity is still tracked, but fragment logging,
        // root marking and markActivityCreated are skipped.
        if (!shouldSkipLogin(activity) && !IPermission.get().isPermissionActivity(activity)) {
            if (shouldShowLogin(activity, true)) {
                Logger3.error("ActivityLifecycle", "onActivityCreated checkAndShowLogin");
                addActivity(activity);
                addGestureActivity(activity.getTaskId(), activity);
                return;
            }
        }

        if (activity instanceof SuperActivity && ((SuperActivity) activity).isRootActvity()) {
            ActivityTracker.markRootActivity();
        }

        // Passing false registers the logging callbacks for this activity's top-level fragments
        // only.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
        }

        // The activity is added to the list before markActivityCreated runs.
        addActivity(activity);
        addGestureActivity(activity.getTaskId(), activity);
        ActivityTracker.markActivityCreated();

        if (!darkModeInitialized) {
            Logger3.info("ActivityLifecycle", "onActivityCreated setDarkMode", ConfigManager2.get().isDarkModeMMKV());
            darkModeInitialized = true;
        }

        AccountProvider.get().isGrandLogin();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Notifications are cleared only for activities visible to the user, and a SuperActivity
        // can opt out through clearNotificationWhenStartAct.
        boolean clearNotification = true;
        if (activity instanceof SuperActivity) {
            clearNotification = ((SuperActivity) activity).clearNotificationWhenStartAct();
        }

        if (ActivityType.isVisibleToUser(activity) && clearNotification) {
            Logger3.debug("ActivityLifecycle", "clearNotifications", activity.getClass().getName());
            NotificationFactory.get().clearNotifications();
        }

        // The login check is skipped while a login is already in progress. When it handles login,
        // neither the notify dialog nor the start trace runs.
        if (!shouldSkipLogin(activity) && !AccountProvider.get().IsLogining()) {
            if (shouldShowLogin(activity, true)) {
                Logger3.info("ActivityLifecycle", "checkAndShowLogin ", activity.getClass().getName());
                return;
            }
        }
        if (checkAndShowNotifyDialog(activity)) {
            Logger3.info("ActivityLifecycle", "checkNeedShowDialog ", activity.getClass().getName());
            return;
        }
        // Reached only when neither login handling nor a notify dialog took over. The matching key
        // is passed by reportStartUp on destroy.
        SS.startTrace("start_up2");
    }

    /**
     * The order matters here: recordActivityInfo must run before anything that relies on
     * getTopActivity() being this activity, and the background flags are cleared only after the
     * watchdogs have heard about the transition.
     */
    @Override
    public void onActivityResumed(Activity activity) {

        // Runs once per process. A first resume more than 8000 ms after the launch start zeroes
        // the launch start time so that sample can be told apart from a valid one.
        if (!ILaunch.launchInfo.firstResumed) {
            try {
                Logger3.info("ActivityLifecycle", "launchStatistic firstActivityOnResume", activity.getClass().getName());
            } catch (Exception e) {
            }
            long current = System.currentTimeMillis();
            long diff = current - ILaunch.launchInfo.initTime;
            if (diff > 8000L) {
                Logger3.error("ActivityLifecycle", "launchStatistic onActivityResumed start too long", diff);
                ILaunch.launchInfo.initTime = 0L;
            }
            ILaunch.launchInfo.firstResumed = true;
            // Example: initTime 1000 and a first resume at 6000 gives a diff of 5000 and
            // normalStartup true; a resume at 10000 gives 9000, zeroes initTime and leaves
            // normalStartup false.
            ILaunch.STARTUP_STATE.normalStartup = ILaunch.launchInfo.initTime > 0;

            FunViewConfig.INSTANCE.setConfig(2, WwUtil.isSystemDarkMode());
        }

        // Only an exempt activity makes this return true, and it then skips all of the remaining
        // resume work.
        if (checkResumeLogin(activity)) return;

        RtcFlowState.get().setSkipBackground(false);

        if (WwApplication.sIsMainProcess) {
            ActivityPresenter.applyLocale(LocaleUtil2.getLocale(), activity);
        }

        // These flags are set on every resume. onActivityPaused clears them, and the delayed
        // checks in pause and stop read them after 2000 ms to decide whether the app went to the
        // background.
        ActivityLifecycleState.INSTANCE.setHasForegroundActivity(true);
        Logger3.error("GestureTag", "isAndroid10Background-onActivityResumed",
                activity, " hasAndroid10ForegroundActivity=", ActivityLifecycleState.INSTANCE.getHasAndroid10ForegroundActivity());
        ActivityLifecycleState.INSTANCE.setHasAndroid10ForegroundActivity(true);

        // Set to true here and false again in onActivityPaused, so the pause and stop background
        // checks that follow are skipped.
        if (shouldShowFloating(activity)) {
            isFloatingViewHidden = true;
            MessageManager.get().showFloatingView_ToolPanelFloatingHelper(false);
        }

        // Reads the previous topActivityRef as the referring page and then points topActivityRef
        // at this activity, so later getTopActivity() calls in this method return it.
        recordActivityInfo(activity);

        try {
            Logger3.info("ActivityLifecycle", "onActivityResumed", activity.getClass().getName(), "1");
        } catch (Exception e) {
        }

        Logger3.error("ActivityLifecycle", "onActivityResumed", activity, " hasForegroundActivity=",
                ActivityLifecycleState.INSTANCE.getHasForegroundActivity());

        // Set by onActivitySaveInstanceState or by the delayed check in onActivityStopped;
        // clearing it here runs the context switch and the app-lock check once per return.
        if (ActivityLifecycleState.INSTANCE.isAndroid10Background()) {
            ActivityLifecycleState.INSTANCE.setAndroid10Background(false);
            handleGoForeground(activity);
        }

        // isBackground is set by the delayed check in onActivityPaused or by
        // onActivitySaveInstanceState; the foreground transition is reported before the flag is
        // cleared a few lines down.
        if (ActivityLifecycleState.INSTANCE.isBackground()) {
            AppForegroundState.resetState();
            foregroundObserver.onEnterForeground(activity);
        } else {
            if (activity == getTopActivity()) {
                if (!isFloatingViewHidden)
                    MessageManager.get().changeFloatingViewOnForegroundChanged_ToolPanelFloatingHelper(activity, false);

                MessageManager.get().checkAndInjectCloseButtonOnTopBar_ToolPanelFloatingHelper(activity);
            }
        }
        foregroundObserver.onForegroundActivityChanged(activity);
        AppForegroundState.setTopActivity(activity);
        ActivityLifecycleState.INSTANCE.setBackground(false);
        AppLifecycleManager.instance.launchedInBackground = false;

        // Without a profile, or when the SuperActivity asks not to be interrupted, the multi-PSTN
        // window is hidden with event 1000 instead of being brought forward.
        if (MK.service(IAccount.class).isProfileExist()) {
            // 如果是当前新启动的，不需要放ForegroundActivity到前台
            if (!(activity instanceof SuperActivity) || !((SuperActivity) activity).shouldInterruptBringMultiPstnActivityToFront()) {
                PopupPstnManager.get().bringMultiPstnActivityToFront(activity);
            } else {
                WwUtil.getEventCenter().sendEvent("MultiPstnHide", 1000, 0, 0, null);
            }
        } else {
            WwUtil.getEventCenter().sendEvent("MultiPstnHide", 1000, 0, 0, null);
        }

        // Screenshot detection starts for every activity of a Tencent enterprise (as isTencent
        // reports) and for any SuperActivity returning isToDealScreenShootEvent.
        if (EnterpriseMgrProvider.get().isTencent() || shouldSkipFinancialTipsScreenshot(activity)) {
            //截屏监听
            screenshotMonitor = ScreenshotUtil.create(activity.getApplicationContext());
            if (null != screenshotMonitor) {
                ScreenshotUtil.start(screenshotMonitor, screenshotListener);
            }
        }

        MessageManager.get().checkAndRecordDrawerActivity_DrawerManager(activity.getClass(), activity.getTaskId());
        checkShowThirdPartAuth();

        // These checks all read getTopActivity(), which is this activity by now.
        checkToShowFinancialTips();
        showCalendarDialog();
        checkVoipCall();

        // The contract check is skipped for login-exempt activities and otherwise runs once per
        // process, as isNationContractChecked enforces.
        if (!shouldSkipLogin(activity)) {
            //检查国家合同更新
            checkNationContractUpdate(activity, false);
        }

        // The stored dark-mode value is brought in line with the system setting. It is written
        // only when the two differ.
        if (ConfigManager2.get().isSupportDarkMode()) {
            try {
                final boolean isDarkMMKV = ConfigManager2.get().isDarkModeMMKV();
                final boolean isDarkSystem = WwUtil.isSystemDarkMode();
                if (isDarkMMKV != isDarkSystem) {
                    Logger3.info("ActivityLifecycle", "onActivityResumed isDarkModeMMKV", isDarkSystem);
                    ConfigManager2.get().setDarkModeMMKV(isDarkSystem);
                }
            } catch (Exception e) {
            }

            try {
                boolean isAppNight = WwUtil.isNightResources(WwUtil.getAppResources());
                boolean isActivityNight = WwUtil.isNightResources(activity.getResources());
                // The extra marks the intent as already recreated, so an activity whose night mode
                // differs from the app's is recreated at most once per intent and cannot loop.
                boolean isRecreate = activity.getIntent().getBooleanExtra("activity_request_code", false);

                if (!isRecreate && (isAppNight != isActivityNight)) {
                    activity.getIntent().putExtra("activity_request_code", true);
                    activity.recreate();
                }
            } catch (Throwable e) {
                Logger3.error("ActivityLifecycle", "onActivityResumed try to recreate", e);
            }
        }
    }

    // 返回 true 表示该 Activity 不做后续 resume 处理
    public final boolean checkResumeLogin(Activity activity) {
        FloatWindowUtils.getInstance().setWindow(activity.getWindow());
        FloatWindowUtils.getInstance().setActivity(activity);
        if (!isNotExempt(activity)) return true;
        NationMonitor.resetState();
        NationMonitor.refresh();
        NationMonitor.onResumed(activity);

        boolean isSuperActivity = activity instanceof SuperActivity;
        // Evaluated left to right with short-circuiting: NationMonitor.checkAndShowLogin runs only
        // when the activity is not a login page, no login is running and it is not a permission
        // page. The block runs when that call returns false.
        if (isSuperActivity && ((SuperActivity) activity).isLoginActivity() || AccountProvider.get().IsLogining()
                || IPermission.get().isPermissionActivity(activity) || !NationMonitor.checkAndShowLogin(activity)) {
            // An expired grand profile is handed to NationMonitor.handleWxExpired, and the
            // notification, guide and PSTN steps below are skipped.
            if (com.tencent.weworklocal.foundation.logic.Application.getInstance().GetProfileManager().GetGrandProfileService().IsWXExpired()) {
                NationMonitor.handleWxExpired(activity);
                return false;
            }

            if (SharedPreferenceUtil.shouldClearNotifications()) {
                NotificationFactory.get().clearNotifications();
            }

            if (FeatureSwitch.isLoginGuideEnabled()) {
                NationMonitor.showLoginGuide(activity);
            }
            NationMonitor.afterLoginCheck();

            // 如果是当前新启动的，不需要放ForegroundActivity到前台
            if (FeatureSwitch.isMultiPstnEnabled() && (!isSuperActivity || !((SuperActivity) activity).shouldInterruptBringMultiPstnActivityToFront())) {
                PopupPstnManager.get().bringMultiPstnActivityToFront(activity);
            } else {
                WwUtil.getEventCenter().sendEvent("MultiPstnHide", 1000, 0, 0, null);
            }

            NationMonitor.finishResumeCheck();
            return false;
        }
        return false;
    }

    /**
     * Lite and custom builds never count an activity as this kind. Otherwise the test is only
     * whether the class name starts with "com.tencent.raftkit".
     */
    public static boolean isRaftkitActivity(Activity activity) {
        if (AppConfig.isLiteBuild() || AppConfig.isCustomBuild()) {
            return false;
        }

        boolean isStartWithRaftkit = activity.getClass().getName().startsWith("com.tencent.raftkit");
        Logger3.trace("ActivityLifecycle", "activity is: " + activity + ", is startwith com.tencent.raftkit: " + isStartWithRaftkit);

        return isStartWithRaftkit;
    }

    @Nullable
    public static <T extends Activity> T findActivityByClassName(String className) {
        try {
            Class<?> activityClazz = Class.forName(className);
            WeakRefIterator refIterator = new WeakRefIterator<>(ActivityTracker.activityList);
            refIterator.iterator();
            while (refIterator.hasNext()) {
                Activity activity = (Activity) ((WeakReference) refIterator.next()).get();
                if (activity != null && activityClazz.isInstance(activity)) {
                    return (T) activity;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Removes the activity's list entry and recorded message ids. A cleared mainActivityRef is
     * replaced with an empty reference rather than null.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger3.error("ActivityLifecycle", "onActivityDestroyed", activity);
        if (activity == mainActivityRef.get()) {
            mainActivityRef = new WeakReference<>(null);
        }
        removeActivityRef(activity);
        removeMessageIdFor(activity);
        reportStartUp();
        FloatWindowUtils.getInstance().collapseExpandLayout();
    }

    /**
     * Exempt activities and activities in mainTaskId's task are ignored. Otherwise, 2000 ms later,
     * the Android 10 background flag is set only if no activity has resumed in the meantime.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        Logger3.error("ActivityLifecycle", "onActivityStopped", activity);
        if (!isNotExempt(activity)) return;

        int taskId = activity.getTaskId();
        if (mainTaskId != taskId && (!RtcFlowState.get().isSkipBackground()) && !isFloatingViewHidden) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isNotExempt(activity)) return;

                    // A resume within the 2000 ms sets hasAndroid10ForegroundActivity back to
                    // true, which cancels this background marking.
                    if (!ActivityLifecycleState.INSTANCE.getHasAndroid10ForegroundActivity() && !(RtcFlowState.get().isSkipBackground()) && (!isFloatingViewHidden)) {
                        Logger3.info("GestureTag", "isAndroid10Background = true onActivityStopped:" + String.valueOf(activity));
                        ActivityLifecycleState.INSTANCE.setAndroid10Background(true);
                        ActivityLifecycleState.INSTANCE.reportEvent("onEnterBackgroundAndroid10");
                        setBackgroundTimestamp(SystemClock.elapsedRealtime());
                        MessageManager.get().hideFloatingView_ToolPanelFloatingHelper(false);
                    }

                    // For a call activity, the float window is refreshed when the app is in the
                    // foreground and no call or recording state blocks it.
                    if (VoipManager.get().isVoipCallActivity(activity) && !AppForegroundState.isRecordFailed()
                            && !AppForegroundState.isCallActive() && ActivityLifecycleState.INSTANCE.getHasForegroundActivity()) {
                        FloatWindowUtils.getInstance().refreshIfForeground();
                    }
                }
            }, 2000L);
        }
    }

    /**
     * Runs when the activity saves its state, which can happen before onActivityPaused's delayed
     * check fires, so the app can be marked as backgrounded without waiting 2000 ms.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger3.error("ActivityLifecycle", "onActivitySaveInstanceState", activity, " hasForegroundActivity=",
                ActivityLifecycleState.INSTANCE.getHasForegroundActivity(), "isBackground", ActivityLifecycleState.INSTANCE.isBackground(),
                "activity.getTaskId()", activity.getTaskId(), "MainTaskId", mainTaskId);

        // The Android 10 background flag is set here when no activity is in the foreground and the
        // visible top is absent, is this activity, or sits in a drawer task. getTopVisibleActivity
        // also prunes the list.
        Activity topVisibleActivity = getTopVisibleActivity();
        // Android 10 上判断是否已切换到后台
        if (!ActivityLifecycleState.INSTANCE.getHasAndroid10ForegroundActivity() && !ActivityLifecycleState.INSTANCE.isAndroid10Background() && (!(RtcFlowState.get().isSkipBackground())) &&
                (null == topVisibleActivity || activity == topVisibleActivity
                        || MessageManager.get().inTaskList(topVisibleActivity.getTaskId())) && !isFloatingViewHidden) {
            Logger3.info("ActivityLifecycle", "isAndroid10Background = true onActivitySaveInstanceState");
            ActivityLifecycleState.INSTANCE.setAndroid10Background(true);
            handleGoBackground();
        }

        // The isBackground test keeps onEnterBackground to one call per background period;
        // launchedInBackground and the background stamp are set with it.
        if (!ActivityLifecycleState.INSTANCE.getHasForegroundActivity() && !ActivityLifecycleState.INSTANCE.isBackground()) {
            ActivityLifecycleState.INSTANCE.setBackground(true);
            AppForegroundState.setForegroundFalse();

            //设置从后台到前台启动标记
            AppLifecycleManager.instance.launchedInBackground = true;

            if (!RtcFlowState.get().isSkipBackground()) {
                setBackgroundTimestamp(SystemClock.elapsedRealtime());
            }

            foregroundObserver.onEnterBackground(activity);
        }
    }

    /**
     * 应用切换到后台时的处理
     */
    @Deprecated
    public final void handleGoBackground() {
        // Passes 1001 to a ContextSwitchActivity on top (handleGoForeground passes 3). The
        // background time is stamped unless an RTC flow asks to skip background handling.
        ActivityLifecycleState.INSTANCE.reportEvent("handleGoBackground");
        Activity topActivity = getTopVisibleActivity();
        if (null != topActivity) {
            if (topActivity instanceof ContextSwitchActivity) {
                ((ContextSwitchActivity) topActivity).onContextSwitch(1001);
            }
        }

        if ((!RtcFlowState.get().isSkipBackground())) {
            setBackgroundTimestamp(SystemClock.elapsedRealtime());
        }
        if (!isFloatingViewHidden) {
            MessageManager.get().hideFloatingView_ToolPanelFloatingHelper(false);
        }
    }

    @Deprecated
    public final void handleGoForeground(Activity activity) {
        // The context switch runs before the app-lock check, with getTopVisibleActivity deciding
        // which activity receives it.
        ActivityLifecycleState.INSTANCE.reportEvent("handleGoForeground");
        Activity topVisibleActivity = getTopVisibleActivity();
        if (null != topVisibleActivity) {
            if (topVisibleActivity instanceof ContextSwitchActivity) {
                ((ContextSwitchActivity) topVisibleActivity).onContextSwitch(3);
            }
        }

        checkAppLock(activity);
    }

    public final void setAntispamErrMsg(String antispamErrMsg) {
        this.antispamErrMsg = antispamErrMsg;
    }

    public void setAntispamTitle(String antispamTitle) {
        this.antispamTitle = antispamTitle;
    }

    public void setAntispamUrl(String antispamUrl) {
        this.antispamUrl = antispamUrl;
    }

    public final String getAntispamErrMsg() {
        return antispamErrMsg;
    }

    public String getAntispamTitle() {
        return antispamTitle;
    }

    public String getAntispamUrl() {
        return antispamUrl;
    }

    /**
     * A blank url gives a single confirm button. Otherwise the positive button opens url in a web
     * page and the negative one only closes the dialog. The message color is changed only when a
     * title is present.
     */
    public final void showJumpDialog(final Activity activity,
                                     final String title, final String msg, final String url) {
        if (null == activity) return;
        CustomDialog dlg;
        if (StringUtils3.isBlankString(url)) {
            dlg = BaseDialogUtil.showSimpleMessageDialog(activity, title, msg, WwUtil.getString(StringIds4.confirm), null);
        } else {
            dlg = BaseDialogUtil.showMessageDialog(activity, title, msg, WwUtil.getString(StringIds4.jumpConfirm), WwUtil.getString(StringIds4.jumpCancel), (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    JsWebLauncher.Params params = new JsWebLauncher.Params();
                    params.url = url;
                    WebLauncherHelper.INSTANCE.open(activity, params, -1, false);
                }
            });
        }

        if (!StringUtils3.isBlankString(title) && (dlg != null)) {
            dlg.setMessageColor(WwUtil.getColor(ColorIds.dialogMessageColor));
        }
    }

    /**
     * Callers pass SystemClock.elapsedRealtime() to stamp a background time, or 0 to clear it.
     * With 0, isBackgroundTimeout returns false.
     */
    public final void setBackgroundTimestamp(long msAgo) {
        ActivityLifecycleState.INSTANCE.setBackgroundTime(msAgo);
    }

    /**
     * Any resume within 2000 ms sets hasForegroundActivity back to true, so moving between
     * activities never marks the app as backgrounded.
     */
    @Override
    public void onActivityPaused(final Activity activity) {
        reportLaunchTime();

        ActivityLifecycleState.INSTANCE.setHasForegroundActivity(false);
        Logger3.error("ActivityLifecycle", "onActivityPaused", activity);

        if (shouldShowFloating(activity)) {
            isFloatingViewHidden = false;
        }
        NationMonitor.onPaused(activity);

        // Hides the multi-PSTN window with event 1001 on every pause; onActivityResumed decides
        // again whether to show it.
        WwUtil.getEventCenter().sendEvent("MultiPstnHide", 1001, 0, 0, null);

        if (null != screenshotMonitor) {
            ScreenshotUtil.stop(screenshotMonitor);
        }

        final int taskId = activity.getTaskId();
        Logger3.info("GestureTag", "isAndroid10Background- onActivityPaused-hasAndroid10ForegroundActivity:" + ActivityLifecycleState.INSTANCE.getHasAndroid10ForegroundActivity());
        ActivityLifecycleState.INSTANCE.setHasAndroid10ForegroundActivity(false);
        Logger3.info("ActivityLifecycle", "buildconfig result:" + (Boolean.toString(BuildConfig.covtest)));
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Activities in mainTaskId's task or in the current drawer task never set
                // isBackground from here, even when nothing has resumed.
                if (!ActivityLifecycleState.INSTANCE.getHasForegroundActivity()
                        && (mainTaskId != taskId) && !MessageManager.get().isCurrentDrawerTask_DrawerManager(taskId)) {
                    Logger3.info("ActivityLifecycle", "set isBackground = true");
                    ActivityLifecycleState.INSTANCE.setBackground(true);
                }
            }
        }, 2000L);

        if (null != screenshotMonitor) {
            ScreenshotUtil.stop(screenshotMonitor);
        }
    }

    /**
     * True only for a SuperActivity in a tracked task that is not the drawer's bottom and that
     * allows the floating view.
     */
    public final boolean shouldShowFloating(Activity activity) {
        return (MessageManager.get().inTaskList(activity.getTaskId())
                && !MessageManager.get().isDrawerBottom(activity)) && (activity instanceof SuperActivity)
                && !(((SuperActivity) activity).shouldDisallowFloatingView());
    }

    /**
     * Returns true when the activity is a SuperActivity whose isToDealScreenShootEvent is true.
     * onActivityResumed uses this to start screenshot monitoring outside Tencent enterprises.
     */
    public final boolean shouldSkipFinancialTipsScreenshot(Activity activity) {
        if (activity instanceof SuperActivity) {
            if (((SuperActivity) activity).isToDealScreenShootEvent()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否忽略弹出金融敏感提示弹框
     */
    public static boolean shouldSkipFinancialTips(Activity activity) {
        // The tips page itself and common web pages never get the tips page opened over them.
        if (activity instanceof FinancialTipsActivity) {
            Logger3.info("ActivityLifecycle", "showFinancialTipsActivity", "in FinancialTipsActivity");
            return true;
        }

        if (WebNavigator.get().isCommonWebViewActivity(activity)) {
            Logger3.info("ActivityLifecycle", "showFinancialTipsActivity", "in CommonWebViewActivity");
            return true;
        }

        return false;
    }

    /**
     * 检查国家合同更新
     */
    public final void checkNationContractUpdate(Activity activity, boolean isNeedForce) {
        // The flag is set before the async request, so a second resume before the result arrives
        // does not send another request.
        if (isNationContractChecked && !isNeedForce) {
            return;
        }

        isNationContractChecked = true;
        TeamService.getService().CheckNationContractUpdate(new NationContractCallback(this, activity));
    }

    /**
     * Skipped when chat-record saving is off or when the agreement flag equals 1; otherwise the
     * tips check runs over the current top activity.
     */
    public final void checkToShowFinancialTips() {
        if (EnterpriseMgrProvider.get().isChatRecordSaveEnable()) {
            if (EnterpriseMgrProvider.get().isClickFinanalAgreement() == 1) {
                return;
            }
            Activity activity = getTopActivity();
            if (activity != null) {
                Logger3.info("ActivityLifecycle", "checkToShowFinancialTips");
                showFinancialTips(activity);
            }
        }
    }

    /**
     * Runs on every resume; the third-party auth page opens over the current top activity whenever
     * ThirdPartAuthChecker says so.
     */
    public final void checkShowThirdPartAuth() {
        if (ThirdPartAuthChecker.shouldShowAuth(AccountProvider.get().isProfileExist())) {
            Activity activity = getTopActivity();
            if (activity != null) {
                Logger3.info("ActivityLifecycle", "gytest show thirdpart UI begin");
                showThirdPartAuth(activity, true);
            }
        }
    }

    /**
     * Keeps the auth page from opening over its own two steps or over a common web page.
     */
    public static boolean shouldSkipThirdPartAuth(Activity activity) {
        if (MK.service(IAccount.class).isLoginThirdPartAuthActivity(activity)) {
            Logger3.info("ActivityLifecycle", "showThirdPartAuthActivity", "in LoginThirdPartAuthActivity");
            return true;
        }

        if (MK.service(IAccount.class).isLoginThirdPartAuthStep2Activity(activity)) {
            Logger3.info("ActivityLifecycle", "showThirdPartAuthActivity", "in LoginThirdPartAuthStep2Activity");
            return true;
        }
        if (WebNavigator.get().isCommonWebViewActivity(activity)) {
            Logger3.info("ActivityLifecycle", "showThirdPartAuthActivity", "in CommonWebViewActivity");
            return true;
        }
        return false;
    }

    /**
     * For any SuperActivity the answer is isLoginActivity alone; the raftkit and marker-type tests
     * apply only to other activities.
     */
    public static boolean shouldSkipLogin(Activity activity) {
        if (activity instanceof SuperActivity) {
            return ((SuperActivity) activity).isLoginActivity();
        }

        if (isRaftkitActivity(activity)) {
            return true;
        }

        return (activity instanceof NoLoginCheckActivity) || (activity instanceof AppSchemeLaunchActivity);
    }

    /**
     * The page is started from the given activity with an intent built on the application context,
     * and the verify info is read fresh for the intent.
     */
    public static void showThirdPartAuth(Activity activity, boolean isFirstLauncher) {
        if (shouldSkipThirdPartAuth(activity)) {
            return;
        }
        Logger3.info("ActivityLifecycle", "showThirdPartAuthActivity", "has verify", AuthUtil.getVerifyInfo() != null);
        SS.reportCount(78502877, "encrypt_auth_start", 1);

        WwUtil.startActivity(activity, MK.service(IAccount.class).obtainIntent_LoginThirdPartAuthActivity(
                WwUtil.appContext, AuthUtil.getVerifyInfo(), isFirstLauncher));
    }

    public static boolean isHideOtherCorpVoip(Activity activity) {
        if (activity instanceof SuperActivity) {
            return ((SuperActivity) activity).isHideOtherCorpVoipWindow();
        }
        return false;
    }

    /**
     * Minutes are widened to long before multiplying. Example: 5 gives 300000 ms, so the result is
     * true only when a background time is stamped and more than 300000 ms of elapsed realtime have
     * passed since it. A stamp of 0 always gives false.
     */
    public static boolean isBackgroundTimeout(int elockMinutes) {
        long current = SystemClock.elapsedRealtime();
        ActivityLifecycleState state = ActivityLifecycleState.INSTANCE;
        // 超时判断：分钟转毫秒
        return state.getBackgroundTime() > 0L && current - state.getBackgroundTime() > elockMinutes * 1L * 60L * 1000L;
    }

    /**
     * Uses wall-clock time against the stored gesture background time. When nothing is stored, the
     * default 0 makes any positive millis true.
     */
    public final boolean isBackgroundLongEnough(long millis) {
        return System.currentTimeMillis() - GesturePrefs.getPrefs("gesture").getLong("KEY_BACKGROUND_TIME", 0L) > millis;
    }

    /**
     * Logs out the current profile first and then asks again: if a grand login remains, the
     * enterprise view opens; otherwise the login activity starts.
     */
    public final void relogin(Activity activity) {
        //清除登录信息
        MK.service(IAccount.class).logoutCurrentProfile();
        Logger3.info("ActivityLifecycle", "logout showReloginDialog()->onclick()", MK.service(IAccount.class).isGrandLogin());

        if (MK.service(IAccount.class).isGrandLogin()) {
            EnterpriseMgrProvider.get().jumpToEnterpriseView(activity, false);
        } else {
            MK.service(IAccount.class).startLoginActivity(activity, true, true);
        }
    }

    /**
     * All open dialogs are dismissed before the jump. The indirect jump passes the event code as
     * its type, and nothing happens without a top activity.
     */
    public final void jumpToEnterprise(int type) {
        boolean jumpDirectly = EnterpriseJumpHelper.shouldJumpDirectly();
        BaseDialogUtil.dismissAllDialogs();
        Activity activity = getTopActivity();
        if (jumpDirectly) {
            if (activity != null) {
                EnterpriseMgrProvider.get().jumpToEnterpriseView(activity, false);
            }
        } else if (activity != null) {
            EnterpriseMgrProvider.get().jumpToEnterpriseView(activity, false, "", type);
        }
    }

    /**
     * The result of the consent call is only logged.
     */
    public final void confirmPrivacy() {
        com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetGrandProfileService()
                .ConfirmSoc(new ICommonLoginCallback() {
                    @Override
                    public void onLogin(int errorCode, int arg1, int arg2, String message) {
                        Logger3.info("ActivityLifecycle", "onPrivacyAgreed():", errorCode, arg1, message);
                    }
                });
    }

    /**
     * The web page's result decides the next step: 1 confirms the privacy terms, and any other
     * value shows the update dialog again, so the user loops between the two until they agree.
     */
    public final void showPrivacyPage(Activity activity, int msgId, String msg) {
        SS.reportStat(79503225, "privacy_dialog_check", 1);
        activity.startActivity(WebIntentFactory.obtainIntent(activity, WwUtil.getString(StringIds4.privacyPageTitle),
                "https://privacy.example/privacy", 0L, 0L, 0, 0L, 2, 0, false, new WebResultCallback() {
                    @Override
                    public void onResult(int result, String data) {
                        Logger3.info("ActivityLifecycle", "showPrivacyUpdateDialog()-->onResult", result);
                        if (result == 1) {
                            SS.reportStat(79503225, "dialog_privacy_page_agree", 1);
                            confirmPrivacy();
                        } else {
                            SS.reportStat(79503225, "dialog_privacy_page_disagree", 1);
                            showPrivacyUpdateDialog(activity, msgId, msg);
                        }
                    }
                }));
    }

    /**
     * The dialog can't be cancelled by back or an outside touch, so the positive button is the
     * only way forward. A null activity or a wx-auth login activity gets nothing.
     */
    public final void showPrivacyUpdateDialog(Activity activity, int msgId, String msg) {
        if (activity != null && !MK.service(IAccount.class).isLoginWxAuthActivity(activity)) {
            SS.reportStat(79503225, "privacy_update_dialog", 1);
            Dialog dialog = BaseDialogUtil.showMessageDialog(activity, StringUtils3.isBlankString(msg) ? WwUtil.getString(msgId) : msg,
                    null, WwUtil.getString(StringIds4.privacyUpdateConfirm), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                showPrivacyPage(activity, msgId, msg);
                            }
                        }
                    });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * With a url, the positive button relogs and then opens the url. Without one, it is labelled
     * relogin and only relogs. The dialog can't be cancelled; with skipReloginDialog the relogin
     * happens without any dialog.
     */
    public final void showReloginDialog(int msgId, String title, String msg, String url) {
        Activity activity = getTopActivity();
        if (activity != null && !MK.service(IAccount.class).isLoginWxAuthActivity(activity)) {
            if (AppConfig.skipReloginDialog) {
                relogin(activity);
                return;
            }
            Dialog dialog = BaseDialogUtil.showMessageDialog(activity, title, StringUtils3.isBlankString(msg) ? WwUtil.getString(msgId) : msg,
                    WwUtil.getString(!StringUtils3.isBlankString(url) ? StringIds4.viewDetail : StringIds4.relogin),
                    !StringUtils3.isBlankString(url) ? WwUtil.getString(StringIds4.relogin) : "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                relogin(activity);
                                if (!StringUtils3.isBlankString(url)) {
                                    JsWebLauncher.Params params = new JsWebLauncher.Params();
                                    params.url = url;
                                    WebLauncherHelper.INSTANCE.open(activity, params, -1, false);
                                }
                            }
                        }
                    });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return;
        }
        Logger3.error("ActivityLifecycle", "showReloginDialog activity is ", activity, " isLoginWxAuthActivity: ",
                MK.service(IAccount.class).isLoginWxAuthActivity(activity));
    }

    /**
     * Both buttons relog; the positive one also opens url when present. A blank title falls back
     * to the spam-block title string.
     */
    public final void showSpamBlockDialog(String title, String msg, String url) {
        Activity activity = getTopActivity();
        if (activity != null && !MK.service(IAccount.class).isLoginWxAuthActivity(activity)) {
            CustomDialog dialog = BaseDialogUtil.showMessageDialog(activity, StringUtils3.isBlankString(title) ? WwUtil.getString(StringIds4.spamBlockTitle) : title, msg,
                    WwUtil.getString(!StringUtils3.isBlankString(url) ? StringIds4.viewDetail : StringIds4.relogin),
                    !StringUtils3.isBlankString(url) ? WwUtil.getString(StringIds4.relogin) : "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                relogin(activity);
                                if (!StringUtils3.isBlankString(url)) {
                                    JsWebLauncher.Params params = new JsWebLauncher.Params();
                                    params.url = url;
                                    WebLauncherHelper.INSTANCE.open(activity, params, -1, false);
                                }
                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                relogin(activity);
                            }
                        }
                    });
            if (dialog != null) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessageColor(WwUtil.getColor(ColorIds.dialogMessageColor));
            }
            return;
        }
        Logger3.error("ActivityLifecycle", "showReloginDialog activity is ", activity, " isLoginWxAuthActivity: ",
                MK.service(IAccount.class).isLoginWxAuthActivity(activity));
    }

    /**
     * Only a SuperActivity page that is not a live, call or hidden-voip page can hold the notice.
     * A message whose type isn't 2 and whose corp differs from the current one is stored; every
     * other case clears the pending state.
     */
    public final void showOtherCorpVoipNotification(VoipConference.VoipOtherCorpPVMergeMsg pushMsg) {
        Logger3.info("ActivityLifecycle", "showOtherCorpVoipNotification", ActivityLifecycleState.INSTANCE.isBackground());
        Activity topActivity = getTopActivity();
        if (!isTopSuperActivity() || LivingRoomJumper.get().isCloudLiveActivity(topActivity) || VoipManager.get().isVoipCallActivity(topActivity)
                || isHideOtherCorpVoip(topActivity)) {
            Logger3.info("ActivityLifecycle", "showOtherCorpVoipNotification Invaild Page");
            return;
        }
        if ((pushMsg != null) && (pushMsg.info != null)) {
            long corpId = 0;
            try {
                // An unparsable corpId leaves 0, which is compared with the current corp id like
                // any other value.
                corpId = Long.parseLong(pushMsg.corpId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ((pushMsg.type != 2) && (corpId != AccountProvider.get().getCorpId())) {
                Logger3.info("ActivityLifecycle", "showOtherCorpVoipNotification addToActivity", pushMsg.toString());
                this.pendingVoipMsg = pushMsg;
                hasPendingVoipNotification = true;
                SS.voip.report("voip_call_crossbar_show", pushMsg.callId);
                ActivityLifecycleState.INSTANCE.isBackground();
                return;
            } else {
                Logger3.info("ActivityLifecycle", "showOtherCorpVoipNotification Exclusive", corpId, AccountProvider.get().getCorpId());
            }
        } else {
            Logger3.info("ActivityLifecycle", "showOtherCorpVoipNotification Invaild Data");
        }
        this.pendingVoipMsg = null;
        hasPendingVoipNotification = false;
    }

    public final void checkVoipCall() {
        if (hasPendingVoipNotification && (pendingVoipMsg != null) && isTopSuperActivity()) {
            Activity topActivity = getTopActivity();
            if (!LivingRoomJumper.get().isCloudLiveActivity(topActivity) &&
                    VoipManager.get().isVoipCallActivity(topActivity)) {
            }
        }
    }

    /**
     * calendarDialogPending is set by message-event code 24. The dialog is shown on a later resume
     * and receives checkAndResetCalendarDialog as its callback.
     */
    public final void showCalendarDialog() {
        if (calendarDialogPending && isTopSuperActivity()) {
            Activity activity = getTopActivity();
            EnterpriseProvider.get().showDialog_CalendarNotificationManager(activity, () -> checkAndResetCalendarDialog());
        }
    }

    /**
     * A null activity is ignored. Otherwise the watchdogs are notified in a fixed order, then
     * every observer in lifecycleObservers.
     */
    @Deprecated
    public void handleEnterBackground(Activity activity) {
        if (activity == null) {
            Logger3.warn("ActivityLifecycle", "handleEnterBackground ignore null activity");
            return;
        }
        voipWatchDog.onEnterBackground(activity);
        cloudLiveWatchDog.onEnterBackground(activity);
        boxControllerWatchDog.onEnterBackground(activity);
        foregroundWatchDog.onEnterBackground(activity);
        if (meetingWatchDog != null) {
            meetingWatchDog.onEnterBackground(activity);
        }
        for (ForegroundActivityListener observer : lifecycleObservers) {
            observer.onEnterBackground(activity);
        }
    }

    /**
     * The watchdog order differs from handleEnterBackground: the voip watchdog comes third here
     * instead of first.
     */
    @Deprecated
    public void handleEnterForeground(Activity activity) {
        if (activity == null) {
            Logger3.warn("ActivityLifecycle", "handleEnterForeground ignore null activity");
            return;
        }
        cloudLiveWatchDog.onEnterForeground(activity);
        boxControllerWatchDog.onEnterForeground(activity);
        voipWatchDog.onEnterForeground(activity);
        foregroundWatchDog.onEnterForeground(activity);
        if (meetingWatchDog != null) {
            meetingWatchDog.onEnterForeground(activity);
        }
        for (ForegroundActivityListener observer : lifecycleObservers) {
            observer.onEnterForeground(activity);
        }
    }

    /** The main screen has started: the app counts as in the foreground from now on. */
    public void onAppForeground() {
        ActivityLifecycleState.INSTANCE.setBackground(false);
    }

    public final void notifyForegroundActivityChanged(Activity activity) {
        for (ForegroundActivityListener observer : lifecycleObservers) {
            observer.onForegroundActivityChanged(activity);
        }
    }

    /**
     * Scans the whole list, so an activity recorded twice gets finish() once per entry. Its
     * reference stays in the list and isClearing is not set.
     */
    public void finishActivity(Activity activity) {
        Logger3.debug("ActivityLifecycle", "clearActivity: " + activity);
        if (WwUtil.isDebug) {
            Logger3.dump("ActivityLifecycle", dumpActivities("existActivity"));
        }
        LinkedList<WeakReference<Activity>> activityList = ActivityTracker.activityList;
        ListIterator<WeakReference<Activity>> listIterator = activityList.listIterator(activityList.size());
        while (listIterator.hasPrevious()) {
            Activity current = listIterator.previous().get();
            if (current != null && current == activity) {
                current.finish();
            }
        }
    }

    /**
     * Stops after the first match from the top, so only the topmost instance of clazz or a
     * subclass is finished and removed.
     */
    public void finishActivityOfClass(Class<?> clazz) {
        Logger3.debug("ActivityLifecycle", "clearAllActivities with class: " + clazz + ", size: " + ActivityTracker.activityList.size());
        if (WwUtil.isDebug) {
            Logger3.dump("ActivityLifecycle", dumpActivities("before clearAllActivities with " + clazz));
        }
        LinkedList<WeakReference<Activity>> activityList = ActivityTracker.activityList;
        ListIterator<WeakReference<Activity>> listIterator = activityList.listIterator(activityList.size());
        while (listIterator.hasPrevious()) {
            Activity activity = listIterator.previous().get();
            if (!clazz.isInstance(activity)) {
                continue;
            }
            ActivityTracker.isClearing = true;
            activity.finish();
            ActivityTracker.isClearing = false;
            listIterator.remove();
            break;
        }
    }

    /**
     * Finishes only the oldest tracked permission page and leaves its reference for
     * onActivityDestroyed.
     */
    public void finishPermissionActivity() {
        for (WeakReference<Activity> ref : ActivityTracker.activityList) {
            if (ref.get() != null && IPermission.get().isPermissionActivity(ref.get())) {
                Logger3.info("ActivityLifecycle", "finishPermissionActivity");
                ref.get().finish();
                break;
            }
        }
    }

    /**
     * The top-down search matches subclasses too; the unchecked cast can fail at the caller if T
     * doesn't fit the match.
     */
    public <T extends Activity> T findTopActivityOfClass(Class<?> clazz) {
        LinkedList<WeakReference<Activity>> activityList = ActivityTracker.activityList;
        ListIterator<WeakReference<Activity>> listIterator = activityList.listIterator(activityList.size());
        while (listIterator.hasPrevious()) {
            Activity activity = listIterator.previous().get();
            if (clazz.isInstance(activity)) {
                return (T) activity;
            }
        }
        return null;
    }

    /**
     * Dispatches on topic and then code. Most branches act on getTopActivity() at the moment the
     * event arrives, so nothing happens before the first resume.
     */
    @Override
    public void onTPFEvent(String topic, int code, int arg1, int arg2, Object data) {
        if ("weworklocal.login.event".equals(topic)) {
            if (3 == code) {
                // When data is not a LoginResponseHeadInfo, the caught exception leaves all three
                // strings null, and showReloginDialog falls back to the string id passed in arg1.
                Logger3.info("ActivityLifecycle", "showReloginDialog ", Log.getStackTraceString(new Throwable()));
                String errorTitle = null;
                String errorMsg = null;
                String errorUrl = null;
                try {
                    Wwauthdef.LoginResponseHeadInfo info = (Wwauthdef.LoginResponseHeadInfo) data;
                    errorTitle = StringUtils3.bytesToString(info.errorTitle);
                    errorMsg = StringUtils3.bytesToString(info.errorMsg);
                    errorUrl = StringUtils3.bytesToString(info.errorUrl);
                } catch (Exception e) {
                    Logger3.error("ActivityLifecycle", "ACCOUNT_NEED_RELOGIN parse Exception. ", e);
                }
                showReloginDialog(arg1, errorTitle, errorMsg, errorUrl);
            } else if (23 == code) {
                String errorTitle = null;
                String errorMsg = null;
                String errorUrl = null;
                try {
                    Wwauthdef.LoginResponseHeadInfo info = (Wwauthdef.LoginResponseHeadInfo) data;
                    errorTitle = StringUtils3.bytesToString(info.errorTitle);
                    errorMsg = StringUtils3.bytesToString(info.errorMsg);
                    errorUrl = StringUtils3.bytesToString(info.errorUrl);
                } catch (Exception e) {
                    Logger3.error("ActivityLifecycle", "ACCOUNT_SPAM_BLOCK_KICK_OUT parse Exception. ", e);
                }
                showSpamBlockDialog(errorTitle, errorMsg, errorUrl);
            } else if (7 == code) {
                Activity activity = getTopActivity();
                if (activity != null) {
                    String errorMsg = null;
                    try {
                        errorMsg = StringUtils3.bytesToString(((Wwauthdef.LoginResponseHeadInfo) data).errorMsg);
                    } catch (Exception e) {
                        Logger3.error("ActivityLifecycle", "ACCOUNT_NEED_RELOGIN parse Exception. ", e);
                    }
                    MK.service(IAccount.class).showForceDisableDialog(activity, arg1, errorMsg);
                }
            } else if (8 == code || 10 == code || 9 == code) {
                jumpToEnterprise(code);
            } else if (code == 17) {
                Activity activity = getTopActivity();
                if (activity != null) {
                    Logger3.info("ActivityLifecycle", "gytest show thirdpart UI begin");
                    showThirdPartAuth(activity, true);
                }
            } else if (code == 18) {
                Activity activity = getTopActivity();
                if (activity != null) {
                    Logger3.info("ActivityLifecycle", "gytest show thirdpart UI begin");
                    showThirdPartAuth(activity, false);
                }
            } else if (1020 == code) {
                Activity activity = getTopActivity();
                String errorMsg = null;
                try {
                    errorMsg = StringUtils3.bytesToString(((Wwauthdef.LoginResponseHeadInfo) data).errorMsg);
                } catch (Exception e) {
                    Logger3.error("ActivityLifecycle", "ACCOUNT_NEED_PRIVACY_SOC parse Exception. ", e);
                }
                showPrivacyUpdateDialog(activity, arg1, errorMsg);
            } else if (22 == code) {
                if (data instanceof Notificationtype.AntispamBanMessage) {
                    Notificationtype.AntispamBanMessage message = (Notificationtype.AntispamBanMessage) data;
                    setAntispamTitle(PbStringUtil.decode(message.title));
                    setAntispamErrMsg(PbStringUtil.decode(message.errMsg));
                    setAntispamUrl(PbStringUtil.decode(message.url));
                    ThreadUtil.removeCallbacks(antispamBanTask);
                    ThreadUtil.postDelayed(antispamBanTask, 600L);
                }
            } else if (1024 == code) {
                if (data instanceof VoipConference.VoipOtherCorpPVMergeMsg) {
                    showOtherCorpVoipNotification((VoipConference.VoipOtherCorpPVMergeMsg) data);
                }
            } else if (code == 1021) {
                ThreadUtil.removeCallbacks(wechatAuthCheckTask);
                ThreadUtil.postDelayed(wechatAuthCheckTask, 600L);
            }
        } else if (TextUtils.equals(topic, "topic_message_list_message_revoke")) {
            // Other codes on this topic, and payloads of another type, are ignored.
            if (code == 104) {
                if (!(data instanceof MessageRevokeEvent)) {
                    return;
                }
                handleMessageRevoked((MessageRevokeEvent) data);
            }
        } else if ("topic_system_key_event".equals(topic)) {
            // Code 34 reaches onHomeKeyPressed only for a SuperActivity on top; code 36 reapplies
            // the orientation to all tracked activities.
            if (code == 34) {
                Activity activity = getTopActivity();
                if (activity != null && activity instanceof SuperActivity) {
                    ((SuperActivity) activity).onHomeKeyPressed();
                }
            } else if (code == 36) {
                applyScreenOrientation();
            }
        } else if (topic.equals("wework.msg.yunying")) {
            if (code == 3) {
                Activity activity = getTopActivity();
                if (activity != null && activity instanceof SuperActivity) {
                    ((SuperActivity) activity).refreshRedPoint();
                }
            }
        } else if (ConfigManager2.get().get_LEFT_AVAILABLE_STORE_EVENT().equals(topic)) {
            // Posted through ThreadUtil so the dialog is built in a separate run, with the top
            // activity read at that time.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getTopActivity();
                    if (activity != null) {
                        BaseDialogUtil.showSimpleMessageDialog(activity, null, WwUtil.getString(StringIds4.lowStorageTip),
                                WwUtil.getString(StringIds4.lowStorageConfirm), null);
                    }
                }
            });
        } else if (TextUtils.equals(topic, "wework.msg.event")) {
            // Code 24 only sets calendarDialogPending; the dialog appears on the next resume with
            // a SuperActivity on top.
            if (code == 20) {
                Activity activity = getTopActivity();
                if (activity != null && activity instanceof SuperActivity) {
                    ((SuperActivity) activity).checkToShowToDoAlarmDialog();
                }
            } else if (code == 22) {
                Activity activity = getTopActivity();
                if (activity != null && activity instanceof SuperActivity) {
                    ((SuperActivity) activity).dissmissDialog();
                }
            } else if (code == 24) {
                calendarDialogPending = true;
            } else if (code == 25) {
                EnterpriseProvider.get().CalendarNotificationManager_dismissDialog();
            }
        } else if (TextUtils.equals(topic, MessageManager.get().get_ToolPanelFloatingHelper_eventTopic())
                && code == MessageManager.get().get_ToolPanelFloatingHelper_eventCodePreBackToMsg()) {
            Activity activity = getTopActivity();
            MessageManager.get().preTaskActivityBack_DrawerManager(activity);
        }
    }

    /**
     * 记录前一页面与当前页面信息
     *
     * @param resumeActivity
     */
    public final void recordActivityInfo(Activity resumeActivity) {
        String curPageTitle = "";
        try {
            StringBuffer refPageMsg = new StringBuffer();
            // On the first resume topActivityRef is null, so the exception is caught and the
            // referrer name and title stay empty.
            try {
                refPageMsg.append(topActivityRef.get().getClass().getSimpleName());
                String currentFragmentName = getVisibleFragmentName(topActivityRef.get());
                if (!TextUtils.isEmpty(currentFragmentName)) {
                    refPageMsg.append("_");
                    refPageMsg.append(currentFragmentName);
                }

                String vmName = getDataListViewModelName(topActivityRef.get());

                if (!TextUtils.isEmpty(vmName)) {
                    refPageMsg.append("_");
                    refPageMsg.append(vmName);
                }

            } catch (Throwable e) {
            }
            String topTitle;
            try {
                topTitle = getReportTitle2(topActivityRef.get());
            } catch (Throwable e) {
                topTitle = "";
            }

            StringBuffer curPageMag = new StringBuffer();

            try {
                curPageMag.append(resumeActivity.getClass().getSimpleName());
                String currentFragmentName = getVisibleFragmentName(resumeActivity);
                if (!TextUtils.isEmpty(currentFragmentName)) {
                    curPageMag.append("_");
                    curPageMag.append(currentFragmentName);
                }

                String vmName = getDataListViewModelName(resumeActivity);
                if (!TextUtils.isEmpty(vmName)) {
                    curPageMag.append("_");
                    curPageMag.append(vmName);
                }

            } catch (Throwable e) {
            }
            try {
                curPageTitle = getReportTitle2(resumeActivity);
            } catch (Throwable e) {
            }

            ReportUtil.setCurPage(curPageMag.toString());
            ReportUtil.setExtra(topTitle);
            ReportUtil.setRefPage(refPageMsg.toString());
            ReportUtil.setExtraData(curPageTitle);
        } catch (Throwable e) {
        }

        // Assigned outside the try blocks, so the top reference moves even when reporting fails.
        topActivityRef = new WeakReference<>(resumeActivity);
    }

    /**
     * Uses the first visible top-level fragment, or the first fragment when none is visible. Only
     * a CommonDataListFragment yields a name; any other case gives "".
     */
    public static String getDataListViewModelName(Activity activity) {
        try {
            if (!(activity instanceof FragmentActivity)) {
                return "";
            }
            List<Fragment> fragmentList = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            Fragment fragment = null;
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment childFragment : fragmentList) {
                    if (childFragment != null && childFragment.isVisible()) {
                        fragment = childFragment;
                        break;
                    }
                }
                if (fragment == null) {
                    fragment = fragmentList.get(0);
                }
                if (fragment instanceof CommonDataListFragment) {
                    return ((CommonDataListViewModel) ((CommonDataListFragment) fragment).viewModel).getClass().getSimpleName();
                }
                return "";
            }
        } catch (Throwable e) {
            Logger3.warn("ActivityLifecycle", "getDataListViewModelName", e.getCause());
        }
        return "";
    }

    /**
     * The tag a page logs under (a CommonActivity's logTag()); "" for any other activity.
     */
    public static String getActivityTag(Activity activity) {
        return activity instanceof CommonActivity ? ((CommonActivity) activity).logTag() : "";
    }

    /**
     * 当前可见 Fragment 的类名
     *
     * @return
     */
    public static String getVisibleFragmentName(Activity activity) {
        // Example: fragments [A (hidden), B (visible)] give "B"; with none visible the result is
        // "A". A non-FragmentActivity or an empty list gives "".
        try {
            if (!(activity instanceof FragmentActivity)) {
                return "";
            }
            List<Fragment> fragmentList = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();

            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment childFragment : fragmentList) {
                    if (childFragment != null && childFragment.isVisible()) {
                        return childFragment.getClass().getSimpleName();
                    }
                }

                return fragmentList.get(0).getClass().getSimpleName();
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Activities other than SuperActivity report scene id 0 and scene type 4.
     */
    public final long getReportSceneId(Activity activity) {
        if (activity instanceof SuperActivity) {
            return ((SuperActivity) activity).getReportSenceId();
        }
        return 0L;
    }

    public final int getReportSceneType(Activity activity) {
        if (activity instanceof SuperActivity) {
            return ((SuperActivity) activity).getReportSenceType();
        }
        return 4;
    }

    /**
     * Falls back to the window title; a null activity or title throws and gives "".
     */
    public final String getReportTitle2(Activity activity) {
        try {
            if (activity instanceof SuperActivity) {
                return ((SuperActivity) activity).getReportTitle();
            }
            return activity.getTitle().toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns null before the first resume, so callers have to check both the reference and get().
     */
    public static WeakReference getTopActivityRef() {
        return topActivityRef;
    }

    public static Activity getTopActivity() {
        WeakReference<Activity> ref = topActivityRef;
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    /**
     * Returns the topmost live activity other than the given one that is neither finishing nor
     * destroyed. Finishing entries stay in the list; cleared or destroyed entries met on the way
     * are removed.
     */
    public Activity getOtherActivity(Activity activity) {
        if (ActivityTracker.activityList.size() > 0) {
            LinkedList<WeakReference<Activity>> activityList = ActivityTracker.activityList;
            ListIterator<WeakReference<Activity>> listIterator = activityList.listIterator(activityList.size());
            while (listIterator.hasPrevious()) {
                Activity activity1 = listIterator.previous().get();
                // isDestroyed exists only from API 17, so older platforms skip that test.
                if ((activity1 != null) && !activity1.isFinishing() && ((Build.VERSION.SDK_INT < 17) || !activity1.isDestroyed())) {
                    if (activity != activity1) {
                        return activity1;
                    }
                    continue;
                }
                // 正在 finish 的保留，其余无效引用移除
                if (activity1 != null && activity1.isFinishing()) {
                    continue;
                }
                listIterator.remove();
            }
        }
        return null;
    }

    /**
     * 获取最近的可以展示在可见范围的Activty
     *
     * @return
     */
    @Nullable
    public Activity getTopVisibleActivity() {
        // 已在后台时不返回
        if (ActivityLifecycleState.INSTANCE.isAndroid10Background()) {
            return null;
        }
        // Removes every entry it passes that is cleared, finishing or destroyed, unlike
        // getOtherActivity, which keeps finishing ones. Calling it can therefore shrink the shared
        // list.
        if (ActivityTracker.activityList.size() > 0) {
            LinkedList<WeakReference<Activity>> activityList = ActivityTracker.activityList;
            ListIterator<WeakReference<Activity>> listIterator = activityList.listIterator(activityList.size());
            while (listIterator.hasPrevious()) {
                Activity activity = listIterator.previous().get();
                if (activity != null && !activity.isFinishing()
                        && ((Build.VERSION.SDK_INT < 17) || !activity.isDestroyed())) {
                    return activity;
                }
                listIterator.remove();
            }
        }
        return null;
    }
}
