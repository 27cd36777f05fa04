/*
 * Drives the app's foreground and background transitions in the main process. onEnterForeground
 * and onEnterBackground are the entry points. Each one ignores repeat calls until its own deadline
 * passes, then updates app state and the UI, then posts a delayed message to the main-thread
 * handler: message 18 one second after foreground, message 17 three seconds after background. Each
 * entry point cancels the other's pending message, so only the latest transition's follow-up runs.
 * Message 18 runs handleBackToApp, which refreshes logged-in services, runs the first-or-repeat
 * foreground handling and the PC login check, and schedules message 19. Per-user first-entry flags
 * and throttle timestamps live in this singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.CliInfoProtocol;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.launch.ActivityType;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.wework.launch.lifecycle.ActivityLifecycleState;
import com.tencent.wework.launch.lifecycle.ipc.MainProcess;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.unifiedpublish.UnifiedPublishManager;
import com.tencent.weworklocal.foundation.callback.IQueryPcStateCallback;
import com.tencent.weworklocal.foundation.logic.AppStateManager;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ForbidUrlService;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.util.HashMap;
import java.util.Map;

@MainProcess
public final class AppLifecycleManager {
    /**
     * The single shared instance; its handler is built on the main looper, so every message 17, 18
     * and 19 is handled on the main thread.
     */
    public static final AppLifecycleManager instance = new AppLifecycleManager();
    /**
     * Static and keyed by login user id: a missing key means that user has not yet entered the
     * foreground, and resetFirstEnter leaves only the current user, mapped to false.
     */
    public static Map<Long, Boolean> userFirstEnter = new HashMap<>();
    /**
     * Wall-clock time of the last corp-config check in onForegroundTasks; 0 means no check yet,
     * which skips the config update on the first call.
     */
    public long lastConfigUpdate = 0;
    /**
     * Time of the last successful forbidden-URL load; failed loads leave it unchanged, so the next
     * foreground retries once 600000 ms have passed since the last success.
     */
    public long lastForbidUrlLoad = 0;
    public boolean launchedInBackground;
    public final Handler handler;

    public AppLifecycleManager() {
        // 17: back to desktop, 18: back to app, 19: follow-up once the splash is gone
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final int what = msg.what;
                switch (what) {
                    case 17: {
                        runBackToDesktop(AppLifecycleManager.this);
                        break;
                    }

                    case 18: {
                        runBackToApp(AppLifecycleManager.this);
                        SplashTimer.onAppResumed();
                        break;
                    }

                    case 19: {
                        SplashTimer.onForegroundSettled();
                        break;
                    }

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Uses the localized label resource when labelRes is non-zero; a zero labelRes means the label
     * was given as a plain string, so nonLocalizedLabel is used instead.
     */
    public static String getAppName(final Context appContext) {
        final ApplicationInfo applicationInfo = appContext.getApplicationInfo();
        final int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : appContext.getString(stringId);
    }

    /**
     * Asks the department service whether a PC login is pending and, if it returns a non-blank QR
     * code, opens the login-PC screen with that code and device type. The check is skipped when no
     * profile exists, when a pad uses pad-login type 2, or when the login-PC activity is already
     * on top.
     */
    public final void checkPcLoginStatus() {
        if (!FeatureSwitch.hasProfile()) {
            Logger7.info("ApplicationLifecycle", "profile not exist");
        } else if (WwUtil.isPad() && ConfigFactory.getPadLoginType() == 2) {
            Logger7.info("ApplicationLifecycle", "When the pad is used as a computer, the PC status is no longer queried");
        } else {
            Activity topActivity = ActivityLifecycleManager.getTopActivity();
            if (topActivity.getClass() == AccountProvider.get().getLoginPcActivityClass()) {
                Logger7.info("ApplicationLifecycle", "top activity is LoginPcActivity");
            } else {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().QueryPCState(
                        new IQueryPcStateCallback() {
                            @Override
                            public void onResult(final int errorCode, final byte[] errMsg, final byte[] arrQrCodeInfoData) {
                                // A non-zero error code only logs the code and both byte arrays,
                                // then ends the check.
                                if (errorCode != 0) {
                                    Logger7.info("ApplicationLifecycle", "QueryPCState error ", errorCode, WwUtil.toDisplayString(errMsg), WwUtil.toDisplayString(arrQrCodeInfoData));
                                    return;
                                }

                                // Any exception while parsing the QR info or starting the activity
                                // is logged and goes no further than this callback.
                                try {
                                    CliInfoProtocol.QrCodeInfo qrInfo = null;
                                    if (arrQrCodeInfoData != null) {
                                        qrInfo = CliInfoProtocol.QrCodeInfo.parseFrom(arrQrCodeInfoData);
                                    }

                                    final String qrcode = StringUtils3.bytesToString(qrInfo.qrcode);
                                    final int devType = qrInfo.devType;
                                    Logger7.info("ApplicationLifecycle", "checkPcStatus qrcode", qrcode, devType);

                                    if (!StringUtils3.isBlankString(qrcode)) {
                                        final Intent intent = AccountProvider.get().getStartIntent_LoginPcActivity(qrcode, devType, 2);
                                        WwUtil.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    Logger7.error("ApplicationLifecycle", "QueryPCState error", e.getMessage());
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * Runs from handler message 18, about a second after onEnterForeground. Profile work runs only
     * when the current profile is logged in. All its steps sit in one try, so a throwable skips
     * the later steps but still reaches handleEnterForeground. SaaS foreground handling runs on
     * its own whenever a SaaS profile is logged in.
     */
    public final void handleBackToApp() {
        boolean isCurrentProfileLogin = MK.service(IAccount.class).isCurrentProfileLogin();
        boolean isSaasProfileLogin = FeatureSwitch.hasSaasProfile() && FeatureSwitch.isSaasLoggedIn();
        Logger3.info("ApplicationLifecycle", "Do handleBackToAppNetTask  isCurrentProfileLogin: ", isCurrentProfileLogin, ", isSaasProfileLogin: ", isSaasProfileLogin);

        if (isCurrentProfileLogin) {
            try {
                MK.service(IAccount.class).checkPcStatus(null);

                LifecycleReportUtil.reportEnglishLanguageStats();

                LogoutMonitor.check();
                MailManager.get().reportStatus();
                IntentFactory.get().checkLishiBuyStatus();

                OpenApiManager.get().increaseConversationHasLoadCount();

                IntentFactory.get().setUpdateRedRemainFlag();

                CalendarService2.get().refresh();

                VoipManager.get().reportVoipArchive();

                com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().RefreshCurrentProfile();

                // Both web flags are read again from config on each return to the app;
                // onBackgroundTasks later overwrites enableXwebAndXfile from the corp config
                // option.
                AppConfig.enableXwebAndXfile = ConfigManager2.get().getConfigOptionBooleanValue("enable_xweb_and_xfile");
                AppConfig.enableXwebMultiProcess = ConfigManager2.get().getConfigOptionBooleanValue("enable_xweb_multi_process");

                AttendanceManager.get().requestFutureCheckinTimeAndSetLocalPush(true);

                TaskExecutor2.postDelayed(() -> {
                    WwUtil.getEventCenter().dispatch("wework.msg.event", 26, 0, 0, null);
                }, 2000L);

                // WwUtil.upgradeChecking is set before the check and cleared in its completion
                // callback, so a return that comes while a check is still running does not start
                // another one.
                TaskExecutor2.postDelayed(() -> {
                    if (!WwUtil.upgradeChecking) {
                        WwUtil.upgradeChecking = true;
                        final boolean isForced = false;
                        UpgradeManager.checkUpgrade(isForced,
                                (r) -> WwUtil.upgradeChecking = false);
                    }
                }, 3000L);

                TaskExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        DiskSyncTask.refresh();
                    }
                });
            } catch (Throwable t) {
                Logger3.warn("ApplicationLifecycle", "handleBackToApp", t.getMessage());
            }

            handleEnterForeground(isCurrentProfileLogin);
        }

        if (isSaasProfileLogin) {
            notifySaasEnterForeground(isSaasProfileLogin);
        }

        // Removing the message first keeps at most one message 19 pending. When the launch splash
        // fragment is on top, the follow-up waits 3 s; otherwise it is sent at once.
        if (ActivityStackManager2.get().isLaunchSplashFragmentOnTop(ActivityLifecycleManager.getTopActivity())) {
            handler.removeMessages(19);
            handler.sendEmptyMessageDelayed(19, 3000L);
        } else {
            handler.removeMessages(19);
            handler.sendEmptyMessage(19);
        }


        ActivityPresenter.setActive(true);

        NoAuthConfigHelper.INSTANCE.fetchConfig(false);


        if (WwUtil.isPublishEnabled()) {
            UnifiedPublishManager.tryUpdate();
            SafeImageCacheThrottle.INSTANCE.tryClean();
        }

        onForegroundReserved();
    }

    /**
     * Runs from message 17, three seconds after onEnterBackground, unless a foreground transition
     * cancelled it.
     */
    public final void handleBackToDesktop() {
        Logger3.info("ApplicationLifecycle", "Do handleBackToDeskTop");

        ActivityPresenter.setActive(false);
        LogUploadUtil.deleteExpiredLogs();
    }

    public static void runBackToApp(final AppLifecycleManager m) {
        m.handleBackToApp();
    }

    public static void runBackToDesktop(final AppLifecycleManager m) {
        m.handleBackToDesktop();
    }

    /**
     * True when the current login user has no entry in userFirstEnter. Once resetFirstEnter stores
     * false for that user, it returns false until the map is cleared or the login user id changes.
     */
    public boolean isFirstEnterForeground() {
        if (userFirstEnter.containsKey(AccountProvider.get().getLoginUserId())) {
            return userFirstEnter.get(AccountProvider.get().getLoginUserId());
        }
        return true;
    }

    /**
     * Clearing drops every other user's entry, so switching back to an earlier user counts as a
     * first entry again.
     */
    public void resetFirstEnter() {
        userFirstEnter.clear();
        userFirstEnter.put(AccountProvider.get().getLoginUserId(), false);
    }

    public final void onForegroundReserved() {

    }

    /**
     * Returns early if the lifecycle state is background again by the time message 18 runs. A
     * user's first entry calls firstEnterForeground and marks that user as entered; later entries
     * call enterForeground. The PC login check runs on every call that is not in the background.
     */
    public void handleEnterForeground(boolean isCurrentProfileLogin) {
        if (ActivityLifecycleState.INSTANCE.isBackground()) {
            return;
        }
        LifecycleReportUtil.reportClientInfoIfDue();
        if (isFirstEnterForeground()) {
            resetFirstEnter();
            AppStateManager.firstEnterForeground();
            if (isCurrentProfileLogin) {
                FirstLaunchTracker.track();
            }
        } else {
            AppStateManager.enterForeground();
        }
        checkPcLoginStatus();
    }

    public void setSaasFirstEnter(boolean saasFirstEnter) {
        Logger7.info("ApplicationLifecycle", "setSaasFirstEnter=" + saasFirstEnter);
        this.saasFirstEnter = saasFirstEnter;
    }

    /**
     * Starts true; notifySaasEnterForeground clears it on the first SaaS foreground entry, and
     * setSaasFirstEnter can set it again.
     */
    public boolean saasFirstEnter = true;

    /**
     * Uses the same first-or-repeat split as handleEnterForeground, but against the
     * com.tencent.wework.foundation AppStateManager, and tracks it with one flag for all users
     * instead of one per user.
     */
    public void notifySaasEnterForeground(boolean isCurrentProfileLogin) {
        Logger7.debug("ApplicationLifecycle", "notifySaasEnterForground, isCurrentProfileLogin=" + isCurrentProfileLogin);
        if (ActivityLifecycleState.INSTANCE.isBackground()) {
            return;
        }

        if (saasFirstEnter) {
            saasFirstEnter = false;
            com.tencent.wework.foundation.logic.AppStateManager.firstEnterForeground();
        } else {
            com.tencent.wework.foundation.logic.AppStateManager.enterForeground();
        }
    }


    // Debounce deadlines: calls before these times are ignored
    public long lastForegroundTime = 0;
    public long lastBackgroundTime = 0;

    /**
     * A call before lastBackgroundTime is dropped; otherwise the deadline becomes now plus
     * debounceTimestamp. For example, a call at t=10000 with 500 sets the deadline to 10500, so a
     * call at 10300 is ignored and one at 10500 proceeds. Both AppStateManager variants are told
     * before the guarded block runs.
     */
    public void onEnterBackground(@Nullable Activity activity, String where, long debounceTimestamp) {
        Logger3.warn("ApplicationLifecycle", "onEnterBackground, where, debounceTimeout=", activity, where, lastForegroundTime);
        long currentTime = DateUtil2.nowMillis();
        if (currentTime < lastBackgroundTime) {
            return;
        } else {
            lastBackgroundTime = currentTime + debounceTimestamp;
        }
        if (WwUtil.monitorSwitch.isOn()) {
            ImageSourcePicker.get().stopMonitor();
        }
        AppStateManager.enterBackground();

        com.tencent.wework.foundation.logic.AppStateManager.enterBackground();

        MessageManager.get().cacheConversation(true);

        try {

            ReportUtil.reportPage(1);

            ActivityLifecycleState.INSTANCE.reportEvent("onEnterBackground");

            if (null != activity) {
                WwUtil.getEventCenter().dispatch("ActivityLifeCycleKey", 1001, 0, 0, activity);
            }

            ActivityLifecycleManager.instance.handleEnterBackground(activity);

            onBackgroundTasks();

            // Floating views are hidden only when the departing activity counts as visible to the
            // user.
            if (ActivityType.isVisibleToUser(activity)) {
                if (AppConfig.weDocFloatEnabled)
                    DocTypeManager.get().hideWeDocFloatViewCtrlFactory();
                if (ActivityLifecycleManager.isFloatingViewHidden == false) {
                    MessageManager.get().hideFloatingView_ToolPanelFloatingHelper(false);
                }
            }

            CallFloatingManager.get().hideFloatingCallView(false);

            // The sync-state flag is cleared here and set back to true in onEnterForeground.
            ConversationManager2.get().getSyncState().first = false;

            // Cancelling a pending 18 stops a foreground follow-up that has not run yet. Message
            // 17 fires after 3 s unless a return to the foreground cancels it first.
            handler.removeMessages(18);
            handler.sendEmptyMessageDelayed(17, 3000L);

            WwUtil.getEventCenter().dispatch("activity_event", 100, 0, 0, null);
        } catch (Throwable t) {
            Logger3.warn("ApplicationLifecycle", "onEnterBackground err: ", t);
        }
    }

    /**
     * Mirrors onEnterBackground with its own deadline. Each of its two try blocks catches
     * throwables, so a failure in one still lets the next block, the applet notice and the
     * foreground tasks run.
     */
    public void onEnterForeground(@Nullable Activity activity, String where, long debounceTimestamp) {
        Logger3.info("ApplicationLifecycle", "onEnterForeground, where, debounceTimeout=", activity, where, lastForegroundTime);
        long currentTime = DateUtil2.nowMillis();
        if (currentTime < lastForegroundTime) {
            return;
        } else {
            lastForegroundTime = currentTime + debounceTimestamp;
        }
        ReportUtil.reportPage(2);
        ActivityLifecycleState.INSTANCE.reportEvent("onEnterForeground");

        // isFirst is read here, before message 18 can reset the first-entry flag. The timing span
        // opens now and closes 6 s later, under the launch name on a user's first entry and the
        // enter-foreground name otherwise.
        if (AppConfig.cgiMonitorEnabled) {
            final boolean isFirst = isFirstEnterForeground();
            SS.Timing.mark(isFirst ? "App_Start_User_Launch" : "App_ENTERFOREGROUND", true);
            Logger3.warn("ApplicationLifecycle", isFirst ? "[CGI_MONITOR] APP FIRSTENTERFOREGROUND BEGIN" : "[CGI_MONITOR] APP ENTERFOREGROUND BEGIN");
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SS.Timing.mark(isFirst ? "App_Start_User_Launch" : "App_ENTERFOREGROUND", false);
                    Logger3.warn("ApplicationLifecycle", isFirst ? "[CGI_MONITOR] APP FIRSTENTERFOREGROUND END" : "[CGI_MONITOR] APP ENTERFOREGROUND END");
                }
            }, 6000L);
        }
        if (WwUtil.monitorSwitch.isOn()) {
            ImageSourcePicker.get().startMonitor();
        }

        try {
            ActivityLifecycleManager amr = ActivityLifecycleManager.instance;
            amr.finishPermissionActivity();
            amr.handleEnterForeground(activity);

            if (CallFloatingManager.get().isCasting() && !CallFloatingManager.get().isTopActivityIsWecastActivity()) {
                CallFloatingManager.get().showFloatingCallView();
            }

            // If the top activity's task is not in MessageManager's task list, that task is moved
            // to the front when there is no main activity or when the main activity shares its
            // task. A main activity in a different task leaves the order alone.
            final Activity topActivity = ActivityLifecycleManager.getTopActivity();
            if (null != topActivity && !MessageManager.get().inTaskList(topActivity.getTaskId())) {
                final Activity mainActivity = ActivityLifecycleManager.getActivityByClass(WwMainActivity.class);
                if (null == mainActivity) {
                    MessageManager.get().moveBindTaskToFront_ToolPanelFloatingHelper(topActivity);
                } else {
                    final int mainTaskId = mainActivity.getTaskId();
                    final int topTaskId = topActivity.getTaskId();
                    Logger3.warn("ApplicationLifecycle", "onEnterForeground moveBindTaskToFront_ToolPanelFloatingHelper? mainTaskId, topTaskId=", mainTaskId, topTaskId);

                    if (mainTaskId == topTaskId) {
                        MessageManager.get().moveBindTaskToFront_ToolPanelFloatingHelper(topActivity);
                    }
                }
            }
        } catch (Throwable t) {
            Logger3.warn("ApplicationLifecycle", "onEnterForeground err: ", t);
        }

        try {
            TaskExecutor2.postDelayed(() -> ActivityPresenter.report(MK.service(IAccount.class).isCurrentProfileLogin(),
                    AccountProvider.get().getGid(), AccountProvider.get().getCorpId()), 8000L);

            ConfigManager2.get().set_s_wxh_mode(-1);
            ConfigManager2.get().set_s_gdh_mode(-1);

            // Cancelling 17 means a return within 3 s skips handleBackToDesktop; message 18 runs
            // handleBackToApp one second later.
            handler.removeMessages(17);
            handler.sendEmptyMessageDelayed(18, 1000L);

            ConversationManager2.get().getSyncState().first = true;
        } catch (Throwable t) {
        }

        // Applets are told about the foreground only after the privacy agreement has been
        // accepted.
        if (SharedPreferenceUtil.hasAgreedPrivacy()) {
            AppletManager.onForeground(activity);
        }
        onForegroundTasks(activity);
    }

    private void onForbidUrlLoaded(final int errorCode) {
        Logger7.info("ApplicationLifecycle", "loadForbidUrl errorCode:", errorCode);
        if (errorCode == 0) {
            lastForbidUrlLoad = System.currentTimeMillis();
        }
    }

    /**
     * Trims disk sync state on the executor and, when the flushLogs flag is on, flushes logs there
     * too. The gesture password is marked as not passed, and the background time is logged, only
     * when gesture password is enabled, isSpeakerOn is false and applets are not open.
     */
    public final void onBackgroundTasks() {
        AppConfig.enableXwebAndXfile = StringUtils3.isEqual("1", ConfigManager2.get().getCorpConfigOption("enable_xweb_and_xfile"));

        MessageManager.get().handleGoBackground_ClipboardHelper(false);

        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                DiskSyncTask.trim();
                if (FeatureFlags4.flushLogs.get().booleanValue()) {
                    LogFlusher.getInstance().flush();
                }
            }
        });

        Logger3.info("ApplicationLifecycle", "isGesturePswEnabled: " + ConfigManager2.get().isGesturePswEnabled()
                + ", isFakeBackground: " + AppForegroundState.isSpeakerOn()
                + ", isAppletsOpen: " + SharedPreferenceUtil.isAppletsOpen());
        if (ConfigManager2.get().isGesturePswEnabled() && !AppForegroundState.isSpeakerOn() && !SharedPreferenceUtil.isAppletsOpen()) {
            ActivityStackManager2.get().setGesturePwdPassed(false);
            ConfigManager2.get().logBackgroundTime();
        }

        WwLoginKeys.DomainsInfo info = DomainInfo.get();
        // The toast shows only when the domain info enables this tip; its text is the app name
        // followed by a fixed Chinese notice that the app has switched to running in the
        // background.
        if (info != null && info.ww255AndroidEnterBackgroundTips) {
            ToastUtil2.show(String.format("%s%s", getAppName(WwUtil.appContext), "已切换到后台运行"), 0);
        }
    }

    /**
     * Throttles two refreshes by wall-clock time. The corp config updates at most once per 60 s,
     * and never on the first call, because lastConfigUpdate is still 0 then. For example, a return
     * 90 s after the last check updates it, but a return after 30 s does not. The forbidden-URL
     * list reloads once more than 10 minutes have passed since its last successful load.
     */
    public final void onForegroundTasks(@Nullable Activity activity) {
        if (System.currentTimeMillis() - lastConfigUpdate > 60000) {
            if (lastConfigUpdate != 0) {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().UpdateCorpConfig();
            }
            lastConfigUpdate = System.currentTimeMillis();
            // The watermark refresh flag is raised each time the 60-second window opens, including
            // the first call.
            WaterMaskUtil.needRefresh = true;
        }

        if (System.currentTimeMillis() - lastForbidUrlLoad > 600000) {
            final ForbidUrlService service = ForbidUrlService.getService();
            if (service != null) {
                service.loadForbidUrl((result) -> onForbidUrlLoaded(result));
            }
        }

        WaterMaskHelper.updateHighTextContrast();
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                DiskSyncTask.trim();
                if (FeatureFlags4.flushLogs.get().booleanValue()) {
                    LogFlusher.getInstance().flush();
                }
            }
        });
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                AccountProvider.get().checkShowLogoutDialog();
            }
        }, 500L);
    }
}
