/*
 * Implements the ILaunch interface as a facade. Almost every method forwards to a static helper or
 * singleton covering the activity stack, sharing, upgrades, financial-mode checks, keep-alive, the
 * mail plugin tab, or open-API chat, contact and VoIP actions. Two static fields are shared by all
 * instances: selectedTab, which the tab predicates read, and allowedMonitorTypes, which gates
 * performance reports in release builds. The one multi-step path is reporting, which runs trim and
 * sanitize, then Gson serialization, then a background write, zip and upload, and finally deletion
 * of both files in the upload callback.
 */
package com.tencent.weworklocal.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.mm.api.AppBrandVisitScene;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.tencent.wecomponent.MK;
import com.tencent.wework.api.account.CoreAccount;
import com.tencent.wework.api.model.WWMediaMessage;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.common.web.jsapi3rd.wifi.JsApiConnectWifi;
import com.tencent.wework.common.web.jsapi3rd.wifi.JsApiStartWifi;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.logic.FileService;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.launch.ActivityType;
import com.tencent.wework.launch.AppInteractHelper;
import com.tencent.wework.launch.AppSchemeLaunchActivity;
import com.tencent.wework.launch.ConnectReceiver;
import com.tencent.wework.launch.FinancialTipsActivity;
import com.tencent.wework.launch.SystemBroadcastReceiver;
import com.tencent.wework.launch.WwApplication;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.wework.launch.api.CrashType;
import com.tencent.wework.launch.api.ILaunch;
import com.tencent.wework.launch.api.OpenMultiUserVoipCallback;
import com.tencent.wework.launch.api.OpenUserVoipCallback;
import com.tencent.wework.launch.api.PerformanceMonitor;
import com.tencent.wework.launch.core.AppBrandLaunchConfig;
import com.tencent.wework.launch.core.TbsFileReaderInit;
import com.tencent.wework.launch.lifecycle.ActivityLifecycleState;
import com.tencent.wework.launch.tab.MailPluginTabHelper;
import com.tencent.wework.mailplugin.MailPluginUnreadHelper;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.controller.LoginSplashFragment;
import com.tencent.wework.timer.WwScheduledJobs;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.impl.WeworkServiceImpl;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;

import conv_proto.ConvProto;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.SendResult;
import unnamed.ConversationItem2;
import unnamed.ActivityLifecycleManager;
import unnamed.ActivityTracker;
import unnamed.Callbacks;
import unnamed.ResultCallback;
import unnamed.JsExtSdkInitTask;
import unnamed.BaseDialogUtil;
import unnamed.RemoteRuntimeFlag;
import unnamed.PageNavigator;
import unnamed.ZipUtil;
import unnamed.JsApiBase;
import unnamed.ProviderRegistry2;
import unnamed.AppLifecycleManager;
import unnamed.DeviceLoginCheckHandler;
import unnamed.KeepAliveHelper;
import unnamed.StringIds4;
import unnamed.ProfileOpenCallback;
import unnamed.ContactPickCallback;
import unnamed.LoginDeviceVerifyHandler;
import unnamed.SplashImageManager;
import unnamed.SchemePool;
import unnamed.SimpleFailCallback;
import unnamed.InitCrashHandlerTask;
import unnamed.AlwaysEnabledKt;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.FinancialModeHelper;
import unnamed.InitCallback;
import unnamed.Logger3;
import unnamed.UpgradeManager;
import unnamed.ConvCallback;
import unnamed.FeatureSwitch;
import unnamed.TakePhotoUtil;
import unnamed.ContactSelectCallback;
import unnamed.BioassayAuthenticationJsApi;
import unnamed.ResultCallback13;
import unnamed.VoipManager;
import unnamed.ContactNavigator;
import unnamed.TextWatermarkBitmap;
import unnamed.ActivityHost;
import unnamed.SecurityDialogHelper;
import unnamed.ThreadUtil;
import unnamed.ParamHolder;
import unnamed.AppConfig;
import unnamed.AppArchNode;
import unnamed.JsApiSelectEnterpriseContact;
import unnamed.DelayedActivityQueue;
import unnamed.LogoutMonitor;
import unnamed.LanguageUtils;
import unnamed.ShareMessageParams;
import unnamed.UrlSchemeFilter;
import unnamed.X5WebViewInit;
import unnamed.XWebInit;
import unnamed.CrashReporter;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.SplashImageInfo;
import unnamed.AppUpgradeUtil;
import unnamed.RunningAppProcessHelper;
import unnamed.AppletNavigator;
import unnamed.JsApiGetConnectedWifi;
import unnamed.JsApiGetWifiList;
import unnamed.JsApiStopWifi;
import unnamed.JsApiWifiCommand;
import unnamed.UpgradeCallback;
import unnamed.OpenApiJsUtil;
import unnamed.TargetSdkHookDelegate;
import unnamed.ForceCloseCallback;
import unnamed.ShareForbidCallback;
import unnamed.ConfigManager2;
import unnamed.KeyboardHeight;
import unnamed.JsApiOpenEnterpriseContact;
import unnamed.ActivityPresenter;
import unnamed.BaseWeworkUtil;
import unnamed.MainActivityIntents;
import unnamed.SessionAccount;

public class LaunchApiImpl implements ILaunch {

    /**
     * Index of the currently selected main tab, written outside this class. isMessageTabSelected
     * compares it with 0, isContactListFragmentSelected with 1, isInAppTab with 3 and
     * isMailPluginTab with 7. Because it is static, all instances see one value.
     */
    public static int selectedTab = 0;

    /**
     * Monitor types that doReportPerformanceData lets through when AppConfig.isRelease() is true;
     * any other type is dropped in release builds. It starts empty. Each constructor call adds 6,
     * and because it is a set, repeated construction still leaves a single entry.
     */
    public static Set<Integer> allowedMonitorTypes = new HashSet<>();

    static {
        // Runs once, when the class is first loaded and before any instance exists. It registers
        // an anonymous provider under the key "NativeDebug". The subclass adds no members of its
        // own.
        ProviderRegistry2.getRegistry().put("NativeDebug", new ProviderRegistry2() {});
    }

    public LaunchApiImpl() {
        // Allowing 6 lets forced debug reports from doReportDebugDataForce pass the release
        // filter. Type 5, which doReportDebugData uses, is not added by this class, so in release
        // builds that path is dropped unless the set already holds 5.
        allowedMonitorTypes.add(6);
        // Watermark bitmaps ask this provider for an activity. It prefers the main activity and
        // falls back to the top of the tracked stack, returning null only when neither exists.
        // Each new instance installs a new provider through the setter, replacing the previous
        // one.
        TextWatermarkBitmap.Companion.setActivityProvider(new TextWatermarkBitmap.Companion.ActivityProvider() {
            @Override
            @Nullable
            public Activity onResult() {
                Activity activity = getMainActivity();
                return activity == null ? getTopActivity() : activity;
            }
        });
    }

    @Override
    public void JumpHandlerChecklogindevicesucc_SetAccount(String vid) {
        LoginDeviceVerifyHandler.Companion.setPasswordText(vid);
    }

    @Override
    public void JumpHandlerChecklogindevicesucc_SetTicket(byte[] ticket) {
        LoginDeviceVerifyHandler.Companion.setPasswordBytes(ticket);
    }

    @Override
    public boolean acceptUrl(String url) {
        return UrlSchemeFilter.accept(url);
    }

    @Override
    public boolean activityIsShowWorkbencgTab(Activity activity) {
        // The cast is unchecked, so the caller must pass a WwMainActivity; any other activity
        // throws ClassCastException. getCurFragment, isAppFragmentSelected and
        // isH5AppFragmentSelected have the same precondition.
        return ((WwMainActivity) activity).isWorkbenchTabShown();
    }

    @Override
    public void addOfflineProfileLookUpNum() {
        ConnectReceiver.addOfflineProfileLookUpNum();
    }

    @Override
    public void addPhotoFromCamera_WeworkUtil(Activity activity, TakePhotoUtil photoUtil, Bundle bundle, int type) {
        LogoutMonitor.addPhotoFromCamera(activity, photoUtil, bundle, type);
    }

    @Override
    public Intent buildIntent_AppSchemeLaunchActivity(Uri schemeUri) {
        return AppSchemeLaunchActivity.buildIntent(schemeUri);
    }

    @Override
    public Intent buildIntent_AppSchemeLaunchActivity(Uri schemeUri, String source) {
        return AppSchemeLaunchActivity.buildIntentWithSource(schemeUri, source);
    }

    @Override
    public boolean canShareToCloudDisk(WWMediaMessage mediaMessage, String inputString, String mode) {
        return AppInteractHelper.getInstance().isFileShareMessage(mediaMessage, inputString, mode);
    }

    @Override
    public void cancelAllVoipDelayedActivityQueue() {
        // Acts on the same shared queue object that getDelayedActivityQueue hands out, so callers
        // holding that queue see the cancellation.
        ActivityLifecycleManager.sharedHelper.cancelAll(1000);
    }

    @Override
    public SplashImageInfo checkAndGetAvailableImage() {
        return SplashImageManager.checkAndGetAvailableImage();
    }

    @Override
    public void checkFinancialSplashPage(Context context, int rspCode, Runnable runnable) {
        FinancialModeHelper.checkSplashPage(context, rspCode, runnable);
    }

    @Override
    public void checkIsSelfInChatRecordRange(ResultCallback13<Boolean> callback) {
        FinancialModeHelper.checkIsSelfInChatRecordRange(callback);
    }

    @Override
    public boolean checkNeedShowDialog(Activity activity) {
        return SecurityDialogHelper.checkNeedShowDialog(activity);
    }

    @Override
    public boolean checkNetwork(Context context) {
        return BaseWeworkUtil.checkNetwork(context);
    }

    @Override
    public boolean checkNoficationActive() {
        return KeepAliveHelper.isNotificationActive();
    }

    @Override
    public boolean checkOffline(Context context, int toastId) {
        return ConnectReceiver.checkOffline(context, toastId);
    }

    @Override
    public void checkUpdateServer(@Nullable com.tencent.weworklocal.foundation.callback.ICommonResultCallback callback) {
        UpgradeManager.checkUpdateServer(callback);
    }

    @Override
    public void checkUpgrade(boolean manual, @Nullable UpgradeCallback callback) {
        UpgradeManager.checkUpgrade(manual, callback);
    }

    @Override
    public boolean checkVoip_WeworkUtil(boolean isShowTips) {
        return VoipManager.get().checkVoip(isShowTips);
    }

    @Override
    public void cleanAllFileRecord_TbsFileInterfaceImpl(Context context) {
        TbsFileInterfaceImpl.cleanAllFileRecord(context);
    }

    @Override
    public void clearActivity(Activity activity) {
        ActivityLifecycleManager.instance.finishActivity(activity);
    }

    @Override
    public void clearActivityByClass(Class<?> clazz) {
        ActivityLifecycleManager.instance.finishActivityOfClass(clazz);
    }

    @Override
    public void clearAllActivities() {
        ActivityLifecycleManager.finishAllActivities();
    }

    @Override
    public void clearAllActivity(Activity except) {
        ActivityLifecycleManager.clearOtherActivities(except);
    }

    @Override
    public void clearAllActivity() {
        ActivityLifecycleManager.finishAllActivities();
    }

    /**
     * Finishes every tracked activity through the same call as clearAllActivities and
     * clearAllActivity(); no other state is touched here.
     */
    @Override
    public void clearAllAppLock() {
        ActivityLifecycleManager.finishAllActivities();
    }

    @Override
    public void clearExternalStorageDirectoryCallStack() {
        TargetSdkHookDelegate.clearCallStack();
    }

    @Override
    public void clearLog_WwScheduledJobs() {
        WwScheduledJobs.clearLog();
    }

    @Override
    public void clearMailManagerUnreadCount() {
        MailPluginUnreadHelper.INSTANCE.clearUnreadCount();
    }

    @Override
    public void clearMailPluginUnreadCount() {
        MailPluginTabHelper.clearUnreadCount();
    }

    @Override
    public void clearOtherActivityByClass(Class<?> clazz) {
        ActivityLifecycleManager.clearActivitiesNotOfClass(clazz);
    }

    @Override
    public void clearReleativeMessageID(Activity activity) {
        ActivityLifecycleManager.removeMessageIdFor(activity);
    }

    @Override
    public void clearShareItem() {
        AppInteractHelper.getInstance().clearShareItem();
    }

    /**
     * Lists only activities, one entry per live weak reference in ActivityTracker.activityRefs, in
     * the iteration order of that collection.
     */
    @Override
    public List<String> debugActivitiesAndFragments() {
        List<String> activities = new ArrayList<>();
        // When an activity has been garbage collected, get() returns null and the entry is
        // skipped, so the result can be shorter than activityRefs.
        for (WeakReference<Activity> activityWeakReference : ActivityTracker.activityRefs) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                String tag = ActivityLifecycleManager.getActivityTag(activity);
                // The tag from ActivityLifecycleManager wins when it is non-empty. For example, an
                // untagged main activity appears as "WwMainActivity", while one tagged "chat"
                // appears as "chat".
                if (StringUtils3.isEmpty(tag)) {
                    activities.add(activity.getClass().getSimpleName());
                } else {
                    activities.add(tag);
                }
            }
        }
        return activities;
    }

    @Override
    public void doJsExtSDKInit(String extClassName) {
        JsExtSdkInitTask.loadSdkClass(extClassName);
    }

    @Override
    public boolean doStartWifi(ActivityHost activityHost, String id) {
        return JsApiStartWifi.doStartWifi(activityHost, id);
    }

    /**
     * Shortens message1 with leftSubsequence to a limit of 300 * 1024 = 307,200 and message2 to 2
     * * 1024 = 2,048, sanitizes both, then reports as type 5. A null debugInfo skips trimming but
     * is still passed on and serialized as a null detail.
     */
    public static void doReportDebugData(PerformanceMonitor.CustomDebugInfo debugInfo) {
        if (debugInfo != null) {
            debugInfo.message1 = StringUtil3.sanitize(
                    StringUtils3.leftSubsequence(debugInfo.message1, 300 * 1024)
            );

            debugInfo.message2 = StringUtil3.sanitize(
                    StringUtils3.leftSubsequence(debugInfo.message2, 2 * 1024)
            );
        }

        doReportPerformanceData(5, debugInfo);
    }

    /**
     * Trims exactly like doReportDebugData but reports as type 6. That type passes the release
     * filter because the constructor adds 6, and doReportPerformanceData then rewrites it to 5.
     */
    public static void doReportDebugDataForce(PerformanceMonitor.CustomDebugInfo debugInfo) {
        if (debugInfo != null) {
            debugInfo.message1 = StringUtil3.sanitize(
                    StringUtils3.leftSubsequence(debugInfo.message1, 300 * 1024)
            );

            debugInfo.message2 = StringUtil3.sanitize(
                    StringUtils3.leftSubsequence(debugInfo.message2, 2 * 1024)
            );
        }

        doReportPerformanceData(6, debugInfo);
    }

    public static void doReportPerformanceData(int debugType, Object debugInfo) {
        // The release filter runs before 6 is mapped to 5, so it sees 6 for forced reports. A
        // plain type 5 report is dropped here in release unless 5 is in the set.
        if (AppConfig.isRelease()) {
            if (!allowedMonitorTypes.contains(debugType)) {
                return;
            }
        }

        // Types of zero or less are dropped in every build. Reporting is also limited to the
        // process whose name equals the package name exactly, so secondary processes report
        // nothing.
        if (debugType <= 0) return;
        if (WwUtil.packageName.contentEquals(WwUtil.getCurrentProcessName()) == false) return;

        // the forced debug type is reported as a normal debug report
        if (debugType == 6) {
            debugType = 5;
        }

        // Exceptions thrown while building or serializing the report are caught and discarded, so
        // the caller sees no failure and nothing is written.
        try {
            // Only custom debug info is enriched. fillDebugInfo adds common fields, and the
            // description is looked up from the object's own debugType field, not from the method
            // parameter. Example: a debugType of 42 with no entry in descriptions gets code 42 and
            // desc "42".
            if (debugInfo instanceof PerformanceMonitor.CustomDebugInfo) {
                WwUtil.fillDebugInfo(debugInfo);
                PerformanceMonitor.CustomDebugInfo customDebugInfo = (PerformanceMonitor.CustomDebugInfo) debugInfo;
                customDebugInfo.debugTypeDesc.code = customDebugInfo.debugType;
                customDebugInfo.debugTypeDesc.desc = PerformanceMonitor.descriptions.indexOfKey(customDebugInfo.debugType) > -1 ?
                        PerformanceMonitor.descriptions.get(customDebugInfo.debugType) : String.valueOf(customDebugInfo.debugType);
            }
            PerformanceMonitor.ReportData data = new PerformanceMonitor.ReportData();
            data.monitorType = debugType;
            data.detail = debugInfo;
            final String json = new Gson().toJson(data);
            // Files go under perfermance_data in the external cache. The name embeds the final
            // report type and the current milliseconds, for example type_5_<millis>.json, so
            // reports created in different milliseconds do not overwrite each other.
            final String path = FileUtil.getExternalCacheDirPath() + File.separator + "perfermance_data" + File.separator + "type_" + debugType + "_" + System.currentTimeMillis() + ".json";
            // debugType is reassigned above and so is not effectively final. The anonymous
            // Runnable needs this final copy to read it.
            final int reportType = debugType;
            Logger3.debug("ILaunch", "doReportPerformanceData gson", json);
            // The file write, size checks and zipping run on a ThreadUtil.execute worker instead
            // of the calling thread.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // Exceptions inside the worker are caught and discarded. A failed write, zip
                    // or launch-data append therefore ends that step silently.
                    try {
                        // Each stage runs only when the previous one produced a file. A failed
                        // write, an empty JSON file or an empty zip stops before any upload.
                        if (FileUtil.writeFileText(path, json)) {
                            Logger3.info("ILaunch", "doReportPerformanceData contentPath", path, "size", FileUtil.getFileSize(path));
                            if (FileUtil.getFileSize(path) > 0) {
                                // The zip sits beside the JSON file, with ".json" replaced by
                                // ".zip", for example type_5_<millis>.zip.
                                final String path2 = path.replace(".json", ".zip");
                                ZipUtil.zip(path, path2);
                                Logger3.info("ILaunch", "doReportPerformanceData zipPath", path2, "size", FileUtil.getFileSize(path2));
                                if (FileUtil.getFileSize(path2) > 0) {
                                    // The upload is posted through ThreadUtil.post, so
                                    // AppReportCrash is called from that target thread rather than
                                    // from the worker.
                                    ThreadUtil.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Both the JSON file and the zip are deleted in the
                                            // callback whatever errCode is. A failed upload is
                                            // only logged and is not retried from disk.
                                            FileService.getService().AppReportCrash(path2, 10029, new ICommonResultCallback() {
                                                @Override
                                                public void onResult(int errCode) {
                                                    Logger3.info("ILaunch", "doReportPerformanceData errorCode", errCode);
                                                    FileUtil.deleteFile(path);
                                                    FileUtil.deleteFile(path2);
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        }

                        // The launch-data append runs after the upload has been queued, whatever
                        // the upload's outcome. It applies only to report type 1 with
                        // AppConfig.recordLaunchData enabled.
                        if (AppConfig.recordLaunchData) {
                            if (reportType == 1) {
                                final String profileId = WwUtil.getProfileId();
                                final int accountId = WwUtil.getAccountId();

                                // Builds one line per report: profile id, a dot, account id, the
                                // current millis and the JSON, joined by hyphens and ending in a
                                // newline, for example "p.7-<millis>-{...}\n". The true flag on
                                // the next call appends instead of overwriting.
                                final String launchInfo = profileId + "." + accountId + "-" + System.currentTimeMillis() + "-" + json + "\n";
                                FileUtil.writeFileBytesMode(ILaunch.LAUNCH_DATA_FILE_PATH, launchInfo.getBytes(), true);
                                Logger3.record("ILaunch", "write launch data", launchInfo);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

            });
        } catch (Exception e) {
        }
    }

    @Override
    public void doshare(Activity activity, long convId, boolean isModleShare) {
        AppInteractHelper.getInstance().doShare(activity, convId, isModleShare);
    }

    @Override
    public void dumpRunningAppProcessProviderStub() {
        RunningAppProcessHelper.INSTANCE.checkComponentProcesses();
    }

    @Override
    public boolean existActivity(Class<?> clazz) {
        return ActivityLifecycleManager.existActivity2(clazz);
    }

    @Override
    public boolean finishByLifecycleLock() {
        // Reads the tracker's static flag directly, with no side effects.
        return ActivityTracker.finishByLifecycleLock;
    }

    @Override
    public void finishSplash_WwMainActivity() {
        // Returns null when no WwMainActivity is tracked, and then nothing is finished.
        WwMainActivity activity = (WwMainActivity) ActivityLifecycleManager.instance.getActivityByClass(WwMainActivity.class);
        if (activity != null) {
            activity.finishSplash();
        }
    }

    @Override
    public void forceInitFilePreviewSdk() {
        TbsFileReaderInit.ensureInited();
    }

    @Override
    public void forceInitX5() {
        X5WebViewInit.forceInit();
    }

    @Override
    public String getActivitiesStack(String key) {
        return ActivityLifecycleManager.dumpActivities(key);
    }

    @Override
    public <T extends Activity> T getActivityByClass(Class<?> clazz) {
        // Both casts are unchecked. If the caller's T does not match the activity found, the
        // ClassCastException surfaces at the caller's assignment, not here.
        return (T) ActivityLifecycleManager.getActivityByClass((Class<? extends Activity>) clazz);
    }

    @Override
    public List<WeakReference<Activity>> getAllActivities() {
        return ActivityLifecycleManager.getAllActivities();
    }

    @Override
    public int getAppLanguageValue() {
        return ActivityPresenter.getLanguage();
    }

    @Override
    public Class getAppSchemeLaunchActivityClass() {
        return AppSchemeLaunchActivity.class;
    }

    @Override
    public long getBackgroundTime() {
        return ActivityLifecycleState.INSTANCE.getBackgroundTime();
    }

    @Override
    public void getConversationByChatId(@NonNull WwOpenapi.ChatIdToRoomIdReq req, @NonNull ICommonCallback3 callback) {
        OpenApiJsUtil.fetchConversationByChatId(req, callback);
    }

    @Override
    public Fragment getCurFragment(Activity activity) {
        return ((WwMainActivity) activity).getCurFragment(activity);
    }

    @Override
    public String getDebugInfo_WeworkUtil() {
        return LogoutMonitor.getDebugInfo();
    }

    @Override
    public DelayedActivityQueue getDelayedActivityQueue() {
        // Returns the shared queue itself, the same instance that
        // cancelAllVoipDelayedActivityQueue clears.
        return ActivityLifecycleManager.sharedHelper;
    }

    @Override
    public Common.DeviceInfo getDeviceInfo2() {
        return LogoutMonitor.getDeviceInfo2();
    }

    @Override
    public String getExternalStorageDirectoryCallStack() {
        return TargetSdkHookDelegate.getCallStack();
    }

    @Override
    public int getFileTypeBgResource(String path) {
        return LogoutMonitor.getFileTypeBgResource(path);
    }

    @Override
    public int getFileTypeImageResource(String path) {
        return LogoutMonitor.getFileTypeImageResource(path);
    }

    @Override
    public Activity getFirstActivity() {
        return ActivityTracker.peekActivity();
    }

    @Override
    public Activity getFirstActivityWithoutInstance(Activity exclude) {
        return ActivityLifecycleManager.instance.getFirstActivityWithout(exclude);
    }

    @Override
    public JsApiBase getI3rdJsInterface(Class jsClass, ActivityHost activityHost, Activity activity) {
        // Matching compares Class objects by identity, so subclasses of these APIs do not match
        // and any other class yields null. Each call builds a new instance, and the three
        // constructors take their arguments in different orders.
        if (jsClass == BioassayAuthenticationJsApi.class) {
            BioassayAuthenticationJsApi jsApi = new BioassayAuthenticationJsApi(activity, activityHost);
            return jsApi;
        }

        if (jsClass == JsApiOpenEnterpriseContact.class) {
            JsApiOpenEnterpriseContact jsApi = new JsApiOpenEnterpriseContact(activityHost, activity);
            return jsApi;
        }

        if (jsClass == JsApiSelectEnterpriseContact.class) {
            // The select API is built with false as its third argument, unlike the other two APIs,
            // whose constructors take two arguments.
            JsApiSelectEnterpriseContact jsApi = new JsApiSelectEnterpriseContact(activityHost, activity, false);
            return jsApi;
        }

        return null;
    }

    /**
     * Reads setting.json under the data root and pulls out the CurrentProfile value. For example,
     * content {"CurrentProfile":"abc"} gives <root>/app_data/Profiles/abc/Messages1/<uid>. Returns
     * an empty string when the file cannot be read, the pattern fails, or any exception occurs.
     */
    @Override
    public String getInternalConversatonDBPath(String uid) {
        String path = "";
        try {
            String dataRootPath = FileUtil.getDataRootPath();
            String settingJson = FileUtil.readFileString(dataRootPath + "/app_data/Profiles/"
                    + "setting.json");
            // matches() must cover the whole text, and '.' does not cross line breaks. The key and
            // its value therefore have to sit on a line with no breaks before or after it. The
            // lazy group stops at the first closing quote.
            Pattern pattern = Pattern.compile(".*?CurrentProfile\":\"(.+?)\".*");
            Matcher matcher = pattern.matcher(settingJson);
            if (matcher.matches() && matcher.groupCount() >= 1) {
                String curProfile = matcher.group(1);
                path = dataRootPath + "/app_data/Profiles/" + curProfile + "/Messages1/" + uid;
            }
        } catch (Exception e) {
        }
        Log.d("LaunchApiImpl", "getInternalConversatonDBPath:" + path);
        return path;
    }

    @Override
    public Class getJSOpenEnterpriseContactClass() {
        return JsApiOpenEnterpriseContact.class;
    }

    @Override
    public Class getJSSelectEnterpriseContactClass() {
        return JsApiSelectEnterpriseContact.class;
    }

    @Override
    public int getKeyboardHeight() {
        return KeyboardHeight.getHeight();
    }

    @Override
    public Intent getLoginIntent(Context context, boolean isResumeSrcActivity, boolean isInteractiveOfflineOnly) {
        return LogoutMonitor.getLoginIntent(context, isResumeSrcActivity, isInteractiveOfflineOnly);
    }

    @Override
    public void getMailPluginTabUnReadCount(ICommonTypedResultCallback callback) {
        // The tab helper reports only an error code. The callback is always given 0 and null as
        // its first two arguments, with the error code third.
        MailPluginTabHelper.instance.getUnreadCount(new ResultCallback() {
            @Override
            public void onResult(int errorCode) {
                callback.onResult(0, null, errorCode);
            }
        });
    }

    @Override
    public Common.GlobalMailUnRead getMailTabUnreadItem() {
        // Returns null when no profile exists or when the settings service is missing. Otherwise
        // it reads cMDMAILTABUNREAD with a null default, without throwing.
        if (MK.service(IAccount.class).isProfileExist()
                && ProfileSettings.getService() != null) {
            return ProfileSettings.getService().getValueNoThrow(Common.cMDMAILTABUNREAD, null);
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public Activity getMainActivity() {
        // The reference is null before the main activity registers, and get() returns null once
        // that activity has been collected; both cases yield null.
        WeakReference<WwMainActivity> mainActivityRef = ActivityLifecycleManager.mainActivityRef;
        return mainActivityRef == null ? null : mainActivityRef.get();
    }

    @Override
    public Intent getMainActivityIntent(boolean needFadein) {
        return MainActivityIntents.createMainActivityIntent(needFadein);
    }

    @Override
    public Intent getMainActivityIntent(boolean needFadein, boolean flag) {
        return MainActivityIntents.createMainIntent(needFadein, flag);
    }

    @Override
    public Intent getMessageListIntent_WeworkUtil(long convId, ConversationItem2 conversationItem) {
        return LogoutMonitor.buildConversationIntent(convId, conversationItem);
    }

    @Override
    public String getRealSharePath(Uri uri) {
        return AppInteractHelper.getRealSharePath(uri);
    }

    @Override
    public List<? extends Object> getSelectedList_WwMainActivity(Context context) {
        // Any context other than the main activity gets null, not an empty list.
        if (context instanceof WwMainActivity) {
            return ((WwMainActivity) context).getSelectedList();
        }
        return null;
    }

    @Override
    public ShareMessageParams getSharedItem() {
        return AppInteractHelper.getInstance().getShareItemInstance();
    }

    @Override
    public Activity getTopActivity() {
        return ActivityLifecycleManager.getTopActivity();
    }

    @Override
    public MultiWindows_WindowUri getWindowUri() {
        return WwMainActivity.mWindowUri;
    }

    @Override
    public Class getWwApplicationClass() {
        return WwApplication.class;
    }

    @Override
    public Class getWwMainActivityClass() {
        return WwMainActivity.class;
    }

    @Override
    public String getWwMainActivityName() {
        return WwMainActivity.class.getName();
    }

    @Override
    public String getZipFileContent() {
        return WeworkServiceImpl.getInstance().getZipFileContent(5);
    }

    @Override
    public int get_DEFAULT_KEY_BOARD_MIN_HEIGHT() {
        return KeyboardHeight.DEFAULT_MIN_HEIGHT;
    }

    @Override
    public void goFinancialTipsPage(Context context, int rspCode) {
        FinancialModeHelper.goTipsPage(context, rspCode);
    }

    @Override
    public void handleAppInteraction(Activity activity, int requestCode, Intent data) {
        AppInteractHelper.getInstance().onShareActivityResult(activity, requestCode, data);
    }

    @Override
    public void handleClientVerLow(Activity activity) {
        UpgradeManager.showMinPermitVersionDialog(activity);
    }

    @Override
    public boolean handleConvScheme(Uri schemeUri) {
        return AppInteractHelper.handleOpenConversationUri(schemeUri);
    }

    @Override
    public boolean handleConvScheme(String conv) {
        return AppInteractHelper.handleOpenConversationUrl(conv);
    }

    @Override
    public boolean handleSchemeJumpTo(Context context, String suid) {
        // The jump-URL handler gets the first chance. SchemePool sees the parsed URI only when
        // that handler returns false.
        if (AppInteractHelper.handleJumpToUrl(context, suid)) {
            return true;
        }

        return SchemePool.INSTANCE.handleScheme(context, Uri.parse(suid));
    }

    @Override
    public void handleThirdShareSelect(Intent intent, Callbacks.CommonCallback callback,
                                       Activity activity, SendResult param, int reqCode) {
        AppInteractHelper.getInstance().handleSelectedItemsResult(intent, callback, activity, param, reqCode);
    }

    @Override
    public void handleThirdShareSelect(Intent intent, Callbacks.CommonCallback callback, Activity activity,
                                       SendResult param, int reqCode, boolean isConfirmed) {
        AppInteractHelper.getInstance().shareWithFileSecurityCheck(intent, callback, activity, param, reqCode, isConfirmed);
    }

    @Override
    public boolean handleThirdShareSelectConfirmNew(Activity activity, int reqCode, Object[] selectedObj, ShareForbidCallback forbid) {
        // Only arrays of contact items are passed on for confirmation. Any other array returns
        // false without calling the share helper.
        if (ContactNavigator.get().isContactItemArray(selectedObj)) {
            return AppInteractHelper.getInstance().handleThirdShareSelectConfirm(activity, reqCode, (IContactItem[]) selectedObj, forbid);
        }

        return false;
    }

    @Override
    public boolean handleUrlAction(final Activity activity, final String inUrl) {
        return AppInteractHelper.handleAnySchemeUrl(activity, inUrl, false);
    }

    @Override
    public boolean handleUrlAction(Activity activity, final String inUrl, boolean isShowBack) {
        return AppInteractHelper.handleAnySchemeUrl(activity, inUrl, isShowBack);
    }

    @Override
    public boolean hasFileReaderInited() {
        return TbsFileReaderInit.isInited();
    }

    @Override
    public boolean hasForegroundActivity() {
        return ActivityLifecycleState.INSTANCE.getHasForegroundActivity();
    }

    @Override
    public void hideAllConversation(Activity activity, boolean enable) {
        if (activity instanceof WwMainActivity) {
            ((WwMainActivity) activity).hideAllConversation(enable);
        }
    }

    @Override
    public int indexOfActivity(Activity activity) {
        return ActivityLifecycleManager.indexOfActivity(activity);
    }

    @Override
    public void initAppAccount() {
        // Account setup runs first. Any Throwable from the network-state initialisation is
        // swallowed, so the caller never sees that failure and account setup is not rolled back.
        CrashReporter.INSTANCE.initAppAccount();
        try {
            ConnectReceiver.initNetworkState();
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void initCrashHandler() {
        InitCrashHandlerTask.initCrashHandler();
    }

    @Override
    public JsApiWifiCommand initJsApiConnectWifi(final ActivityHost activityHost) {
        return new JsApiConnectWifi(activityHost);
    }

    @Override
    public JsApiWifiCommand initJsApiGetConnectedWifi(final ActivityHost activityHost) {
        return new JsApiGetConnectedWifi(activityHost);
    }

    @Override
    public JsApiWifiCommand initJsApiGetWifiList(final ActivityHost activityHost) {
        return new JsApiGetWifiList(activityHost);
    }

    @Override
    public JsApiWifiCommand initJsApiStopWifi(final ActivityHost activityHost) {
        return new JsApiStopWifi(activityHost);
    }

    @Override
    public boolean instanceOfLoginSplashFragment(Fragment fragment) {
        return fragment instanceof LoginSplashFragment;
    }

    @Override
    public boolean instanceofWwMainActivity(Context context) {
        return context instanceof WwMainActivity;
    }

    @Override
    public boolean isAppFragmentSelected(Activity activity) {
        return ((WwMainActivity) activity).isEnterpriseAppFragmentShown();
    }

    @Override
    public boolean isAppSchemeLaunchActivity(Activity activity) {
        return activity instanceof AppSchemeLaunchActivity;
    }

    @Override
    public boolean isAppbrandNotSupport() {
        return AppBrandLaunchConfig.isForceDisabled();
    }

    @Override
    public boolean isAppbrandSupport() {
        return AppBrandLaunchConfig.isBrandLaunchAllowed();
    }

    @Override
    public boolean isBackground() {
        return ActivityLifecycleState.INSTANCE.isBackground();
    }

    @Override
    public boolean isCloudCheckSvrCompatible_UpgradeManager() {
        return UpgradeManager.isCloudCheckSvrCompatible();
    }

    @Override
    public boolean isContactItemSelected_WwMainActivity(Context context, Object item) {
        // Returns false when the item is not a contact item or the context is not the main
        // activity.
        if (item instanceof IContactItem && context instanceof WwMainActivity) {
            return ((WwMainActivity) context).isItemSelected((IContactItem) item);
        }
        return false;
    }

    @Override
    public boolean isContactListFragmentSelected() {
        return selectedTab == 1;
    }

    @Override
    public boolean isDisableDockDoc() {
        return AppConfig.disableDockDoc;
    }

    @Override
    public boolean isDisableDockMail() {
        return MailPluginTabHelper.isDisableDockMail();
    }

    @Override
    public boolean isEnableTencentOfficeMode() {
        return false;
    }

    @Override
    public boolean isFileAssistConversationVisible() {
        return FinancialModeHelper.isFileAssistConversationVisible();
    }

    /**
     * Makes the same call as isFileAssistConversationVisible, so both methods always agree.
     */
    @Override
    public boolean isFileAssistConversationVisibleInFinancialMode() {
        return FinancialModeHelper.isFileAssistConversationVisible();
    }

    @Override
    public boolean isFinancialTipsActivity_isClickConfirmBtn() {
        return FinancialTipsActivity.isClickConfirmBtn;
    }

    @Override
    public boolean isFinancialVoipClose() {
        return FinancialModeHelper.isVoipClose();
    }

    @Override
    public boolean isFinancialVoipClose(boolean isNeedCheckBanner) {
        return FinancialModeHelper.checkVoipClose(isNeedCheckBanner);
    }

    @Override
    public boolean isFinancialVoipVideoClose() {
        return FinancialModeHelper.isVoipVideoClose();
    }

    @Override
    public boolean isFinancialVoipVideoClose(boolean isNeedCheckBanner) {
        return FinancialModeHelper.checkVoipVideoClose(isNeedCheckBanner);
    }

    @Override
    public boolean isFirstEnter() {
        return AppLifecycleManager.instance.isFirstEnterForeground();
    }

    @Override
    public boolean isFirstInAppLockShow() {
        return ActivityLifecycleManager.calendarNotifyPending;
    }

    @Override
    public boolean isH5AppFragmentSelected(Activity activity) {
        return ((WwMainActivity) activity).isH5AppFragmentSelected();
    }

    @Override
    public boolean isInAppTab() {
        return selectedTab == 3;
    }

    @Override
    public boolean isLaunchSplashFragmentOnTop(Activity activity) {
        if (activity instanceof WwMainActivity) {
            // The instanceof check above guarantees the WwMainActivity cast inside getCurFragment
            // holds here. A null fragment is logged and then fails the instanceof test, giving
            // false.
            Fragment fragment = getCurFragment(activity);
            Logger7.d("LaunchApi", "isLaunchSplashFragmentOnTop", fragment);
            return instanceOfLoginSplashFragment(fragment);
        }
        return false;
    }

    @Override
    public boolean isMailPluginModeOpen() {
        // The mode counts as open whenever AppConfig.disableMailPlugin is false.
        return !AppConfig.disableMailPlugin;
    }

    @Override
    public boolean isMailPluginTab() {
        return selectedTab == 7;
    }

    @Override
    public boolean isMainProcess() {
        return WwApplication.sIsMainProcess;
    }

    @Override
    public boolean isMessageTabSelected() {
        return selectedTab == 0;
    }

    @Override
    public boolean isNeedGuideAuth() {
        return KeepAliveHelper.isNeedGuideAuth();
    }

    @Override
    public boolean isNeedOpenNotificationPage_WeworkUtil(Context context, long delay, boolean isShowTips) {
        return LogoutMonitor.isNeedOpenNotificationPage(context, delay, isShowTips);
    }

    @Override
    public boolean isNeedShowRunbackgroundBanner() {
        return KeepAliveHelper.isNeedShowRunBackgroundBanner();
    }

    @Override
    public boolean isNewMeetingModeGrayOpen() {
        return AlwaysEnabledKt.AlwaysEnabled();
    }

    @Override
    public boolean isNormalStartupForApp() {
        return ILaunch.STARTUP_STATE.normalStartup;
    }

    @Override
    public boolean isOffline() {
        return ConnectReceiver.isOffline();
    }

    @Override
    public boolean isSelfInChatRecordRange() {
        return FinancialModeHelper.isSelfInChatRecordRange();
    }

    @Override
    public boolean isServerSupportAppBrand_AppBrandLaunchConfig() {
        return AppBrandLaunchConfig.isServerSupportAppBrand();
    }

    @Override
    public boolean isSettingTabShowing() {
        // The settings tab is treated as showing whenever WwMainActivity.IS_HIDE_MYAPPTAB is
        // false.
        return !WwMainActivity.IS_HIDE_MYAPPTAB;
    }

    @Override
    public boolean isSupportForgetPwd_WeworkUtil() {
        return WwUtil.delegate.isAppForgetPwd();
    }

    @Override
    public boolean isSystemVersionNotSupport() {
        return false;
    }

    @Override
    public boolean isTencentDocGrayOpen() {
        return false;
    }

    @Override
    public boolean isUseXmlAsyncLoad() {
        return RemoteRuntimeFlag.isEnabled();
    }

    @Override
    public boolean isValidNetworkChange() {
        return ConnectReceiver.isValidNetworkChange();
    }

    @Override
    public boolean isVersionUpdate() {
        return false;
    }

    @Override
    public boolean isVisibleToUser(Activity activity) {
        return ActivityType.isVisibleToUser(activity);
    }

    @Override
    public boolean jumpKeepAliveAuth() {
        return KeepAliveHelper.jumpKeepAliveAuth();
    }

    @Override
    public void jumpToAppPage(Context context, String url, String from) {
        AppInteractHelper.handleJumpTarget(context, Uri.parse(url), from);
    }

    @Override
    public void jumpToBuyHardwarePage() {
        // Builds an applet launch: it obtains the applet, sets the visit scene returned by
        // transformScene, sets no from-scene, and launches with the application context rather
        // than an activity.
        AppletNavigator.get()
                .obtain("YOUR_APPLET_APP_ID")
                .visitScene(AppBrandVisitScene.transformScene(true, 1123))
                .fromScene(IdKey_78503230.FromScene.NULL)
                .launch(WwUtil.appContext);
    }

    @Override
    public void killMyself() {
        WwUtil.killProcess();
    }

    @Override
    public void markFirstEnterOver() {
        // Resets the flag on the same AppLifecycleManager instance that isFirstEnter queries.
        AppLifecycleManager.instance.resetFirstEnter();
    }

    @Override
    public void markNeedShowRunbackgroundBanner(boolean leave) {
        KeepAliveHelper.markNeedShowRunBackgroundBanner(leave);
    }

    @Override
    public boolean navigateTo(Activity activity, String inputString, int reqCode) {
        return PageNavigator.navigateByUrl(activity, inputString, reqCode);
    }

    @Override
    public boolean navigateTo(Activity activity, Uri inputUri, int reqCode) {
        return PageNavigator.navigateByUri(activity, inputUri, reqCode);
    }

    @Override
    public boolean needUpgrade_UpgradeManager() {
        return UpgradeManager.isUpdateAvailable();
    }

    @Override
    public String newVersionName_UpgradeManager() {
        return UpgradeManager.getLatestVersion();
    }

    @Override
    public CoreAccount new_CoreAccountImpl() {
        // Each call returns a new SessionAccount; nothing is cached.
        return new SessionAccount();
    }

    @Override
    public void notifyEnterForground(boolean networkSync) {
        AppLifecycleManager.instance.handleEnterForeground(networkSync);
    }

    @Override
    public void notifySaasEnterForground(boolean networkSync) {
        AppLifecycleManager.instance.notifySaasEnterForeground(networkSync);
    }

    @Override
    public Intent obtainIntent_FinancialTipsActivity(Context source) {
        return FinancialTipsActivity.obtainIntent(source);
    }

    @Override
    public void openEnterpriseChat(Context context, int targetBackend, String targetName, String linkMillieu, String fromMillieu, AppArchNode appArchNode, ConvCallback callbacks) {
        OpenApiJsUtil.createEnterpriseChat(context, targetBackend, targetName, linkMillieu, fromMillieu, appArchNode, callbacks);
    }

    @Override
    public void openEnterpriseChat(Context context, long chatId, String targetName, String roomId, String externalChatId, AppArchNode appArchNode, LinkMessageProto.LinkMessage link, ConvProto.CustomUserList customUserList, boolean X_M_ZP, boolean X_M_ADMIN_ZP, int regionId, String phoneId, ConvCallback callbacks) {
        OpenApiJsUtil.openEnterpriseChat(context, chatId, targetName, roomId, externalChatId, appArchNode, link, customUserList, X_M_ZP, X_M_ADMIN_ZP, regionId, phoneId, callbacks);
    }

    @Override
    public void openEnterpriseChat(Context context, String chatId, String targetName, String linkRoomId, Object inviteRoomId, LinkMessageProto.LinkMessage link, ConvCallback callbacks, boolean appId) {
    }

    @Override
    public boolean openEnterpriseChatId(Context context, String chatId, String targetName, String linkRoomId, long inviteRoomId, LinkMessageProto.LinkMessage link, ConvCallback callbacks) {
        return OpenApiJsUtil.openEnterpriseChatId(context, chatId, targetName, linkRoomId, inviteRoomId, link, callbacks);
    }

    @Override
    public void openMultiUserVoip(long voipType, String[] uids, OpenMultiUserVoipCallback callbacks) {
        OpenApiJsUtil.openMultiUserVoip(voipType, uids, callbacks);
    }

    @Override
    public void openUserProfile(Context context, int targetBackend, int sourceType, String uid, Object params, ProfileOpenCallback callbacks) {
        // params must be an AppArchNode or null; any other type throws ClassCastException here.
        // selectEnterpriseContact and selectExternalContact cast their Object parameters the same
        // way.
        AppArchNode appArchNode = (AppArchNode) params;
        OpenApiJsUtil.openUserProfile(context, targetBackend, sourceType, uid, appArchNode, callbacks);
    }

    @Override
    public void openUserProfileSetting(Context context, int targetBackend, int sourceType, String uid, AppArchNode appArchNode, ProfileOpenCallback callbacks) {
        OpenApiJsUtil.openContactDetailSetting(context, targetBackend, sourceType, uid, appArchNode, callbacks);
    }

    @Override
    public void openUserVoip(long targetBackend, int voipType, String chatId, AppArchNode appArchNode, OpenUserVoipCallback callbacks) {
        OpenApiJsUtil.openUserVoip(targetBackend, voipType, chatId, appArchNode, callbacks);
    }

    @Override
    public Activity peekActivity() {
        return ActivityTracker.peekActivity();
    }

    @Override
    public <T extends Activity> T peekActivity(Class<T> clazz) {
        // The cast is unchecked and relies on the tracker returning an instance of clazz or null.
        return (T) ActivityTracker.peekActivityOfClass(clazz);
    }

    @Nullable
    @Override
    public <T extends Activity> T peekActivityByName(String activifyName) {
        return ActivityLifecycleManager.findActivityByClassName(activifyName);
    }

    @Override
    public void recordUpgradeServerChange_UpgradeManager() {
        UpgradeManager.markCloudUpgradeChanged();
    }

    @Override
    public void refreshMailPluginTabUnReadCount(int count) {
        MailPluginTabHelper.instance.refreshUnreadCount(count);
    }

    @Override
    public void registerSystemBroadcastReceiver() {
        SystemBroadcastReceiver.register();
    }

    @Override
    public void reportCrash(CrashType crashType, String inputString) {
        // Flutter crash text is reformatted by formatFlutterStack before reporting. Every other
        // crash type is reported with the input string unchanged.
        if (crashType == CrashType.FLUTTER) {
            CrashReporter.INSTANCE.reportCrash(crashType,
                    CrashReporter.INSTANCE.formatFlutterStack(inputString), null);
        } else {
            CrashReporter.INSTANCE.reportCrash(crashType, inputString, null);
        }
    }

    @Override
    public void reportDebugData(PerformanceMonitor.CustomDebugInfo debug) {
        // Instance entry point for the static reporter, so trimming and type 5 apply exactly as in
        // doReportDebugData.
        doReportDebugData(debug);
    }

    @Override
    public void reportPerformanceData(int debugType, Object debugInfo) {
        doReportPerformanceData(debugType, debugInfo);
    }

    @Override
    public void selectEnterpriseContact(Activity activity, Object param, Object selectedList, ContactPickCallback callback) {
        OpenApiJsUtil.openSelectContacts(activity, (ParamHolder) param, (AppArchNode) selectedList, callback);
    }

    @Override
    public void selectExternalContact(Activity activity, int requestCode, String data, Object param, SimpleFailCallback callback, ContactSelectCallback contactSelectCallback) {
        OpenApiJsUtil.openOutsideContactSelect(activity, requestCode, data, (AppArchNode) param, callback, contactSelectCallback);
    }

    @Override
    public void setAppSplashShowed() {
        WwApplication.setAppSplashShowed();
    }

    @Override
    public void setAppbrandSupportForce(boolean isSupportForce) {
        AppBrandLaunchConfig.setEnabled(isSupportForce);
    }

    @Override
    public void setGesturePwdPassed(boolean passed) {
        AccountProvider.get().setGesturePwdPassed_GesturePasswordManager(passed);
    }

    @Override
    public void setKeyboardHeight(int keyboardHeight) {
        KeyboardHeight.setHeight(keyboardHeight);
    }

    @Override
    public void setLonglinkContectTime() {
        ConnectReceiver.setLonglinkConnectTime();
    }

    @Override
    public void setMailTabUnreadItem(Common.GlobalMailUnRead mailUnRead) {
        if (MK.service(IAccount.class).isProfileExist()
                && com.tencent.wework.foundation.logic.ProfileSettings.getService() != null) {
            com.tencent.wework.foundation.logic.ProfileSettings
                    .getService()
                    .setValueNoThrow(Common.cMDMAILTABUNREAD, mailUnRead);
        }
    }

    @Override
    public void setRdmReportEnable() {
        // Crash reporting is enabled only when both gray switches are true. When either is false,
        // the two switch values are logged, and native and Java crash reporting are both turned
        // off together.
        boolean needReport = GraySwtichKeys.getExternalRequestMobileVal()
                && GraySwtichKeys.getExceptionReportMobileVal();

        if (!needReport) {
            Logger7.v("LaunchApiImpl", "setRdmReportEnable can not report, close",
                    GraySwtichKeys.getExternalRequestMobileVal(),
                    GraySwtichKeys.getExceptionReportMobileVal());
        }
        Logger7.v("LaunchApiImpl", "setRdmReportEnable:" + needReport);
        CrashReport.setNativeCrashReportAble(needReport);
        CrashReport.setCrashReportAble(needReport);
    }

    @Override
    public void setRelativeMessageID(Activity activity, long chatId, int msgId) {
        ActivityLifecycleManager.recordMessageId(activity, chatId, msgId);
    }

    @Override
    public void setSaasFirstEnter(boolean enabled) {
        AppLifecycleManager.instance.setSaasFirstEnter(enabled);
    }

    @Override
    public void setShowCloudServiceUpgradeTips(boolean show) {
        AppUpgradeUtil.setCloudServiceUpgradeTipsShown(show);
    }

    @Override
    public String getSPKey_AppUpgradeUtil() {
        return "keyUpgrade";
    }

    @Override
    public int get_AppletRoute_AppletActionScene_SCENE_CARD() {
        return 4;
    }

    @Override
    public int get_AppletRoute_AppletActionScene_SCENE_WEB() {
        return 2;
    }

    @Override
    public int get_SystemBroadcastReceiver_EventCode_EVENT_CODE_TIME_SET() {
        return 257;
    }

    @Override
    public int get_SystemBroadcastReceiver_EventCode_EVENT_CODE_TIME_TICKER() {
        return 256;
    }

    @Override
    public String get_SystemBroadcastReceiver_EventTopic_EVENT_TOPIC_SYSTEM_TIME() {
        return "event_topic_system_time";
    }

    @Override
    public void setUserInfo_JumpHandlerChecklogindevicego(Common.UserInfo userInfo) {
        DeviceLoginCheckHandler.Companion.setUserInfo(userInfo);
    }

    @Override
    public void setsIsHasNewNotification(boolean isHasNewNotification) {
        KeepAliveHelper.setHasNewNotification(isHasNewNotification);
    }

    @Override
    public boolean shareContent2Conversation(Context context, long chatId, boolean appId) throws Throwable {
        return AppInteractHelper.shareCurrentItem(context, chatId, appId);
    }

    @Override
    public boolean showAppSplash() {
        return WwApplication.showAppSplash();
    }

    @Override
    public void showForceCloseAppDialog(Activity activity, String inputString, boolean isForce, ForceCloseCallback callbacks) {
        // A null callback is passed on as null. Taking a method reference on a null receiver would
        // throw NullPointerException when the reference is created.
        AppInteractHelper.getInstance().showShareDialog(activity, inputString, isForce,
                callbacks == null ? null : callbacks::onResult);
    }

    @Override
    public void showForceDisableDialog(Activity activity, int interval, String text) {
        SecurityDialogHelper.showForceDisableDialog(activity, interval, text);
    }

    @Override
    public void showInviteMemberAddCustomerDialog() {
        AppInteractHelper.showInviteDialog();
    }

    /**
     * Returns the disable flag at once, and the dialog follows 100 ms later only if mail is
     * disabled. The title and subtitle are resolved before posting, so they use the locale at call
     * time. mailMode chooses between the two subtitle texts.
     */
    @Override
    public boolean showMailPluginEnterpriseDisableDialog(boolean mailMode) {
        boolean bReturn = isDisableDockMail();
        if (bReturn) {
            final String title = WwUtil.getString(StringIds4.mailPluginDisabledTitle);
            final String subTitle = mailMode ? WwUtil.getString(StringIds4.mailPluginDisabledTipMailMode)
                    : WwUtil.getString(StringIds4.mailPluginDisabledTip);

            // The activity is looked up when the delayed task runs, not at call time. If no
            // activity is current by then, no dialog is shown, but true has already been returned.
            ThreadUtil.postDelayed(() -> {
                Activity activityIn = WwUtil.getCurrentActivity();
                if (activityIn != null) {
                    BaseDialogUtil.showDefaultDialog(activityIn, title, subTitle,
                                    2, WwUtil.getString(StringIds4.confirm), null, null);
                }
            }, 100);
        }

        return bReturn;
    }

    @Override
    public void showOrDismissUpgradeRedPoint_UpgradeManager(boolean show) {
        UpgradeManager.refreshRedPoint(show);
    }

    @Override
    public void showSafeTips() {
        SecurityDialogHelper.showSafeTips();
    }

    @Override
    public void showShareConfirmTips(Activity activity, long chatId) {
        AppInteractHelper.getInstance().showThirdPartyShareDialog(activity, chatId);
    }

    @Override
    public void showUpgradeDialog_UpgradeManager(boolean needUpdate, String title, String subTitle, String buttonText, String url, String md5, String icon, long startTime, int delayTime) {
        UpgradeManager.showUpgradeDialog(needUpdate, title, subTitle, buttonText, url, md5, icon, startTime, delayTime);
    }

    @Override
    public void skipProfileCheck() {
        // Sets a static flag on ActivityLifecycleManager; nothing in this class clears it again.
        ActivityLifecycleManager.skipProfileCheck = true;
    }

    @Override
    public void startFilePreview(Activity activity, String inputString, String fileName, long convId, String fingerprint, String sendFrom) {
        // The short overload sends markRead false, no fingerprint list and selectable false to the
        // same helper as the longer overload.
        AppInteractHelper.openFilePreview(activity, inputString, fileName, convId, fingerprint, sendFrom, false, null, false);
    }

    @Override
    public void startFilePreview(Activity activity, String inputString, String fileName, long convId, String fingerprint, String sendFrom, boolean markRead, String[] fingerprints, boolean selectable) {
        AppInteractHelper.openFilePreview(activity, inputString, fileName, convId, fingerprint, sendFrom, markRead, fingerprints, selectable);
    }

    @Override
    public void startFilePreview(Activity activity, String inputString, String chatId, long fileSize, String uid, String fingerprint, boolean markRead, String[] fingerprints, String[] fileUrls, boolean isFileAssistArchive, boolean isFileAssistDownloaded, boolean selectable) {
        AppInteractHelper.openFileDownloadPreview(activity, inputString, chatId, fileSize, uid, fingerprint, markRead, fingerprints, fileUrls, isFileAssistArchive, isFileAssistDownloaded, selectable);
    }

    @Override
    public void startLoginActivity_WeworkUtil(Context context, boolean isShowGuide, boolean isFinish) {
        LogoutMonitor.startLoginActivity(context, isShowGuide, isFinish);
    }

    @Override
    public void startLoginActivity_WeworkUtil(Context context, boolean isInterruptLogin) {
        LogoutMonitor.startLogin(context, isInterruptLogin);
    }

    @Override
    public void switchLanguage(Locale language, Context oldContext) {
        LogoutMonitor.setLocale(language, oldContext);
    }

    @Override
    public void syncProfile_WeworkUtil() {
        LogoutMonitor.syncProfile();
    }

    @Override
    public String topicCloudCheckSvrNotCompatible() {
        return "topic_cloud_check_svr_not_compatible";
    }

    @Override
    public String transUrl(String url) {
        return AppInteractHelper.transUrl(url);
    }

    @Override
    public void tryInitTbsFileReaderAsync(InitCallback callback) {
        TbsFileReaderInit.tryInit(callback);
    }

    @Override
    public void tryInitWebViewCore() {
        // X5 initialisation is always attempted first. XWeb is started as well when
        // AppConfig.enableXweb is on or the corp option "enable_xweb_and_xfile" equals "1". A
        // missing option or "0" leaves only X5, unless the app flag is set.
        X5WebViewInit.tryInit();

        if (AppConfig.enableXweb.getValue() || StringUtils3.isEqual("1",
                ConfigManager2.get()
                        .getCorpConfigOption("enable_xweb_and_xfile"))) {
            XWebInit.init();
        }
    }

    @Override
    public void unregister_SystemBroadcastReceiver() {
        SystemBroadcastReceiver.unregister();
    }

    @Override
    public void updateEnterpriseChat(Context context, String chatId, String targetName, String linkRoomId, long inviteRoomId, AppArchNode appArchNode, ConvCallback callbacks) {
        OpenApiJsUtil.updateEnterpriseChat(context, chatId, targetName, linkRoomId, inviteRoomId, appArchNode, callbacks);
    }

    /**
     * The cast is unchecked, so context must be a WwMainActivity.
     */
    @Override
    public void updateItemSelect_WwMainActivity(Context context, IContactItem object, boolean state) {
        ((WwMainActivity)context).updateSelectedList(object, state);
    }

    @Override
    public void updateLanguageEnvWithCallback_LanguageUtils(Locale inLanguage, ICommonStringCallback callback) {
        LanguageUtils.updateLanguageEnvWithCallback(inLanguage, callback);
    }

    @Override
    public boolean updateShareItemFromIntent(Intent data, String filePrefix) {
        return AppInteractHelper.getInstance().updateShareItemFromIntent(data, filePrefix);
    }

    @Override
    public boolean updateShareItemFromIntent(WWMediaMessage mediaMessage, String inputString, String mode) {
        return AppInteractHelper.getInstance().updateShareItemFromMessage(mediaMessage, inputString, mode);
    }

    @Override
    public void updateShareItemFromIntentAsync(WWMediaMessage mediaMessage, String inputString, String mode, ResultCallback13<Boolean> callback) {
        AppInteractHelper.getInstance().updateShareItemFromMessageAsync(mediaMessage, inputString, mode, callback);
    }

    /**
     * Returns 0 when the upload request was issued, not when it succeeded; the result arrives
     * later in the callback and is only logged. Returns 1 when the upload feature switch is off,
     * and in that case nothing is sent.
     */
    @Override
    public int uploadLog() {
        int errorId = 0;
        if (FeatureSwitch.isUploadLogEnabled()) {
            ConversationService.getService()
                    .AppReportLog(10022, new com.tencent.weworklocal.foundation.callback.ICommonResultCallback() {
                        @Override
                        public void onResult(int errorCode) {
                            // A zero error code logs a success line in addition to the error-code
                            // line that follows for every result.
                            if (errorCode == 0) {
                                Logger7.println(4, "devUploadTAG", "reportCrashLog, Success");
                            }
                            Logger7.println(4, "devUploadTAG", "reportCrashLog, errorCode: " + errorCode);
                        }
                    });
        } else {
            errorId = 1;
        }

        return errorId;
    }

}
