/*
 * Application entry point that fills the process-wide globals in WwUtil and related holders before
 * other code runs. attachBaseContext publishes the base context, registers service implementations
 * by class name and, depending on build flags, starts VPN SDKs. onCreate then copies build config
 * into WwUtil, sets up paths and logging, works out which process it is running in, and hands app
 * initialization to LaunchManager. A BootApplicationWrapper receives the lifecycle, configuration
 * and memory callbacks alongside the framework. Static flags record the splash state and whether
 * the main process should check the app store.
 */
package com.tencent.wework.launch;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.wellatra.arch.lifecycle.BootApplicationWrapper;
import com.tencent.mm.api.IWxApp;
import com.tencent.mm.api.IWxAppApi;
import com.tencent.rmonitor.launch.AppLaunchMonitor;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.CmdParser;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwResources;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.init.LaunchManager;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.weworklocal.foundation.impl.WeworkServiceApiRegister;

import java.lang.reflect.Method;

import unnamed.ActivityStackManager2;
import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.AppContextHolder;
import unnamed.CaptureHelper;
import unnamed.ConfigFactory;
import unnamed.ContextInitializer;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.LoggerFactory;
import unnamed.LogoutMonitor;
import unnamed.MessageManager;
import unnamed.SharedPreferenceUtil;
import unnamed.StringHolder;
import unnamed.StringIds;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;
import unnamed.WebNavigator;
import unnamed.WwUtilDelegate2;

public class WwApplication extends Application {
    private static final String TAG = "WwApplication";
    /**
     * True until setAppSplashShowed is called; onCreate sets it back to true on every process
     * start.
     */
    private static boolean sShowLaunchSplash;
    /**
     * Set to true only in the main process during onCreate, and never cleared in this class.
     */
    public static boolean sIsAppStartCheckAvailableStore;
    public static boolean sIsMainProcess;
    public static boolean sIsBackProcess;
    /**
     * Never reassigned in this class, so the null checks placed before each wrapper call always
     * pass.
     */
    private BootApplicationWrapper bootApplicationWrapper = new BootApplicationWrapper(this);

    static {
        // Runs once when the class loads, before any instance callback.
        ActivityTracker.init();
        sShowLaunchSplash = true;
        sIsAppStartCheckAvailableStore = false;
        sIsMainProcess = false;
        sIsBackProcess = false;
    }

    /**
     * Acts only when float windows may be shown. Icons are hidden and refreshed, then landscape
     * (orientation 2) collapses the expanded layout and hides the icons, while portrait
     * (orientation 1) calls refreshIfForeground; any other orientation stops after the refresh.
     */
    private void ajustIconLayout(Configuration newConfig) {
        if (FloatWindowUtils.getInstance().canShowFloatWindow()) {
            FloatWindowUtils.getInstance().hideFloatIconLayout();
            FloatWindowUtils.getInstance().refreshFloatIcons();
            if (newConfig.orientation == 2) {
                FloatWindowUtils.getInstance().collapseExpandLayout();
                FloatWindowUtils.getInstance().hideFloatIcons();
            } else if (newConfig.orientation == 1) {
                FloatWindowUtils.getInstance().refreshIfForeground();
            }
        }
    }

    /**
     * Any Throwable from the wrapper's onCreate is swallowed, so a failing lifecycle component
     * does not abort application startup.
     */
    private void initLifeCycle() {
        try {
            BootApplicationWrapper bootApplicationWrapper = this.bootApplicationWrapper;
            if (bootApplicationWrapper != null) {
                bootApplicationWrapper.onCreate();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Compares the real process name with names set in initWwUtil, so it must run after
     * initWwUtil. Example: with package "p", the process "p:Push" sets isPushProcess and
     * "p:wxa_container1" sets isAppBrandProcess. The log tag is "M" only for the main process, and
     * every other process, app-brand ones included, is tagged "Push".
     */
    private void initProcessName() {
        String processName = WwUtil.getProcessName(WwUtil.appContext);
        WwUtil.isMainProcess = WwUtil.packageName.equals(processName);
        WwUtil.isPushProcess = WwUtil.pushProcessName.equals(processName);
        WwUtil.isAppBrandProcess = isAppBrandProcess(processName);
        WwUtil.isILinkProcess = isILinkProcess(processName);
        LoggerFactory.setProcessTag(WwUtil.isMainProcess ? "M" : "Push");
    }

    // The VPN SDK is optional, so it is loaded by reflection
    private void initVPNForSD() {
        Log.i(TAG, "initVPNForSD");
        try {
            // Class.forName throws when the SDK class is absent; the catch logs the failure and
            // startup goes on without the SDK.
            Class<?> dTSangforConnectManagerCls = Class.forName("com.sangfor.minisdk.DTSangforConnectManager");
            Method getInstance = dTSangforConnectManagerCls.getDeclaredMethod("getInstance", new Class[0]);
            // getInstance is looked up as a static no-argument method, hence the null receiver.
            Object object = getInstance.invoke(null, new Object[0]);
            Log.i(TAG, "get DTSangforConnectManager instance");
            // initSDK is given this Application as its Context.
            Method init = dTSangforConnectManagerCls.getDeclaredMethod("initSDK", Context.class);
            init.invoke(object, this);
        } catch (Exception e) {
            Log.e(TAG, "BUILT_IN_VPN_FOR_SD init fail," + e.getMessage());
        }
    }

    /**
     * Copies build-time constants and a few runtime values, such as the last logout time and the
     * startup flag, into WwUtil statics. Process detection and logging setup later in onCreate
     * read these fields.
     */
    private void initWwUtil() {
        WwUtil.isDebug = BuildConfig.DEBUG;
        WwUtil.isWeTest = BuildConfig.WETEST;
        WwUtil.appContext = this;
        WwUtil.APPLICATION_CONTEXT = this;
        AppContextHolder.context = this;
        WwUtil.application = this;
        WwUtil.packageName = getPackageName();
        WwUtil.processName = WwUtil.packageName;
        WwUtil.appVersionName = BuildConfig.VERSION_NAME;
        WwUtil.appVersionCode = BuildConfig.VERSION_CODE;
        // Names used by process detection: for package "p" these are "p:Push" and the prefix
        // "p:wxa_container".
        WwUtil.pushProcessName = WwUtil.packageName + ":Push";
        WwUtil.appBrandProcessPrefix = WwUtil.packageName + ":wxa_container";
        WwUtil.iLinkProcessName = "ilink.ServiceProcess";
        WwUtil.appType = BuildConfig.APP_TYPE;
        StringHolder.setValue(BuildConfig.WXAPPID);
        // Resource lookups rely on the context assigned above.
        WwUtil.appLabel = getString(StringIds.appLabel);
        WwUtil.appName = getString(StringIds.appName);
        WwUtil.defaultIntranetHost = BuildConfig.DEFAULT_INTRANET_HOST;
        WwUtil.defaultIntranetPort = BuildConfig.DEFAULT_INTRANET_PORT;
        WwUtil.defaultExtranetHost = BuildConfig.DEFAULT_EXTRANET_HOST;
        WwUtil.defaultExtranetPort = BuildConfig.DEFAULT_EXTRANET_PORT;
        WwUtil.localPrivacyLicense = BuildConfig.LOCAL_PRIVACY_LICENSE;
        WwUtil.prohibitAddingOtherCompanies = BuildConfig.PROHIBIT_ADDING_OTHER_COMPANIES;
        WwUtil.lastLogoutTime = String.valueOf(LogoutMonitor.getLastLogoutTime());
        WwUtil.delegate = new WwUtilDelegate2();
        WwUtil.enableLogcat = BuildConfig.ENABLE_LOGCAT;
        WwUtil.isWeTestTest = BuildConfig.WETEST_TEST;
        WwUtil.supportReadBurn = BuildConfig.SUPPORT_READ_BURN;
        WwUtil.mobileFocusTab = BuildConfig.MOBILE_FOCUS_TAB;
        WwUtil.defaultAgencyName = BuildConfig.DEFAULT_AGENCY_NAME;
        WwUtil.rsaKey = BuildConfig.RSA_KEY;
        WwUtil.gitSha = BuildConfig.GIT_SHA;
        WwUtil.corpMessage = BuildConfig.CORP_MESSAGE;
        WwUtil.isGovPackage = BuildConfig.IS_GOV_PACKAGE;
        WwUtil.isCustomPackage = BuildConfig.IS_CUSTOM_PACKAGE;
        WwUtil.isOnlyIntranalNetwork = BuildConfig.IS_ONLY_INTRANAL_NETWORK;
        WwUtil.landunCiProjectName = BuildConfig.LANDUN_CI_PROJECT_NAME;
        WwUtil.landunCiPipelineName = BuildConfig.LANDUN_CI_PIPELINE_NAME;
        WwUtil.landunCiBuildNum = BuildConfig.LANDUN_CI_BUILD_NUM;
        WwUtil.keystoreMd5 = BuildConfig.KEYSTORE_MD5;
        // The VPN log directory is read only when the built-in VPN is compiled in; otherwise
        // vpnSdkLogDir is left as it was.
        if (BuildConfig.BUILT_IN_VPN) {
            WwUtil.vpnSdkLogDir = WebNavigator.getInstance().getSdkLogDir();
        }
        WwUtil.languages = BuildConfig.languages;
        WwUtil.hideServerSetting = BuildConfig.HIDE_SERVER_SETTING;
        WwUtil.useWhiteUi = BuildConfig.USE_WHITE_UI;
        WwUtil.uiColor = BuildConfig.UI_COLOR;
        WwUtil.isGwPackage = BuildConfig.IS_GW_PACKAGE;
        WwUtil.isRegularTest = BuildConfig.isRegularTest;
        WwUtil.staticTbs = BuildConfig.STATIC_TBS;
        WwUtil.innerVersionCode = BuildConfig.innerVersionCode;
        WwUtil.fromWecrm = BuildConfig.FROM_WECRM;
        WwUtil.chatComplaint = BuildConfig.chat_complaint;
        WwUtil.startupFlag = SharedPreferenceUtil.readStartupFlag();
        WwUtil.abiFilter = BuildConfig.ABI_FILTER;
    }

    /**
     * A null or empty name returns false; otherwise the name must start with the app-brand prefix.
     */
    private boolean isAppBrandProcess(String processName) {
        if (StringUtil3.isEmpty(processName)) {
            return false;
        }
        return processName.startsWith(WwUtil.appBrandProcessPrefix);
    }

    /**
     * Unlike the app-brand check, this matches the iLink name anywhere in the process name, not
     * just at the start.
     */
    private boolean isILinkProcess(String processName) {
        if (StringUtil3.isEmpty(processName)) {
            return false;
        }
        return processName.contains(WwUtil.iLinkProcessName);
    }

    /**
     * Called once the splash has been shown; showAppSplash then returns false until the next
     * onCreate.
     */
    public static void setAppSplashShowed() {
        Logger7.log(4, TAG, "setAppSplashShowed");
        sShowLaunchSplash = false;
    }

    public static boolean showAppSplash() {
        Logger7.log(4, TAG, "showAppSplash:" + sShowLaunchSplash);
        return sShowLaunchSplash;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i(TAG, "attachBaseContext, BUILT_IN_VPN_FOR_SD=" + BuildConfig.BUILT_IN_VPN_FOR_SD + ", BUILT_IN_VPN=" + BuildConfig.BUILT_IN_VPN);
        WwUtil.appContext = base;
        WwUtil.APPLICATION_CONTEXT = base;
        AppContextHolder.context = base;
        ConfigFactory.getInstance();
        ContextInitializer.init(base);
        WwUtil.preInit();
        MK.registerService(IWxApp.class, "com.tencent.mm.plugin.appbrand.temp.WxAppApiImpl");
        MK.registerService(IWxAppApi.class, "com.tencent.mm.IWxAppApiImpl");
        WeworkServiceApiRegister.INSTANCE.regWeworkServiceApi();
        StringHolder.setValue(BuildConfig.WXAPPID);
        // The wrapper receives the Application, not the base context, and only after the service
        // registrations above.
        this.bootApplicationWrapper.onAttachBaseContext(this);
        // Both VPN SDKs start at attach time, before any onCreate work, when their build flags are
        // set.
        if (BuildConfig.BUILT_IN_VPN) {
            WebNavigator.getInstance().initVPNSdk(base);
        }
        if (BuildConfig.BUILT_IN_VPN_FOR_SD) {
            initVPNForSD();
        }
        ActivityInterceptor.installInterceptor(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger7.debug(TAG, "configuration changed");
        // The wrapper is notified before the framework handles the change.
        BootApplicationWrapper bootApplicationWrapper = this.bootApplicationWrapper;
        if (bootApplicationWrapper != null) {
            bootApplicationWrapper.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
        // The float icon layout is adjusted only in the main process.
        if (WwUtil.isMainProcess) {
            ajustIconLayout(newConfig);
        }
        // Resources are updated after the framework call, using the context that initWwUtil set to
        // this Application.
        WwResources.onConfigurationChanged(WwUtil.appContext, newConfig);
    }

    @Override
    public void onCreate() {
        // Start time for the total cost logged at the end of onCreate.
        long ts = System.currentTimeMillis();
        // With the CAPTURE build flag, capture setup runs even before super.onCreate.
        if (BuildConfig.CAPTURE) {
            CaptureHelper.init(this);
        }
        super.onCreate();
        // Must come first: the paths, logging and process detection below all read WwUtil fields
        // set here.
        initWwUtil();
        AppLaunchMonitor.getInstance().spanStart("InitUtil", "applicationCreate");
        FileUtil.setAppRelativePath(FileUtil.getAppDirPath());
        ToastUtil2.init(AppConfig.getAppDir(), AppConfig.getCacheDir(), AppConfig.getLogDir());
        CmdParser.parse(AppConfig.getAppDir());
        Logger3.init(WwUtil.isDebug, WwUtil.isDebug, true, false);
        // Process flags are set here, so every later check of isMainProcess depends on this call.
        initProcessName();
        WwUtil.initProcessEnvironment();
        Logger7.init();
        AppLaunchMonitor.getInstance().spanEnd("InitUtil");
        Logger7.log(4, TAG, "Application onCreate, foreground: " + (!ActivityStackManager2.getInstance().isBackground()) + ", version name: " + BuildConfig.VERSION_NAME + ", version code: " + BuildConfig.VERSION_CODE + ", buildNo: " + WwUtil.innerVersionCode + ", abiFilter: " + WwUtil.abiFilter + ", appType: " + BuildConfig.APP_TYPE + ", appName: " + WwUtil.appName + ", channel: " + WwUtil.getChannel() + ", defaultNetworkConfig: [" + BuildConfig.DEFAULT_INTRANET_HOST + ":" + BuildConfig.DEFAULT_INTRANET_PORT + "/" + BuildConfig.DEFAULT_EXTRANET_HOST + ":" + BuildConfig.DEFAULT_EXTRANET_PORT + "], GIT_SHA: " + BuildConfig.GIT_SHA + ", landun project name: " + BuildConfig.LANDUN_CI_PROJECT_NAME + ", landun pipeline name: " + BuildConfig.LANDUN_CI_PIPELINE_NAME + ", landun build no: " + BuildConfig.LANDUN_CI_BUILD_NUM + ", WX_APP_ID: " + BuildConfig.WXAPPID + ", LANGUAGES: " + WwUtil.languages + ", HIDE_SERVER_SETTING: " + WwUtil.hideServerSetting + ", USE_WHITE_UI: " + WwUtil.useWhiteUi + ", UI_COLOR : " + WwUtil.uiColor + ", chat_complaint" + WwUtil.chatComplaint + ", Application process name: " + WwUtil.getProcessName(WwUtil.appContext));
        Logger7.logArgs(4, TAG, "s_system_default_language", WwUtil.systemDefaultLanguage);
        LaunchManager.Companion launchManager = LaunchManager.Companion;
        launchManager.getInstance().attach(this);
        if (WwUtil.isMainProcess) {
            sIsAppStartCheckAvailableStore = true;
        }
        // The process name is looked up again and compared directly with pushProcessName instead
        // of reading isPushProcess.
        String processName = WwUtil.getProcessName(WwUtil.appContext);
        // The push process does not run the lifecycle components
        if (!WwUtil.pushProcessName.equals(processName)) {
            initLifeCycle();
        }
        // Reset before app init is dispatched, so each process start begins with the splash
        // pending.
        sShowLaunchSplash = true;
        // App initialization is handed to LaunchManager last, after attach, lifecycle setup and
        // the splash reset.
        launchManager.getInstance().dispatchAppInit();
        Logger7.log(4, TAG, "Application onCreate done, cost: " + (System.currentTimeMillis() - ts));
    }

    @Override
    public void onLowMemory() {
        // The wrapper is notified first, then the call is logged and passed to the framework.
        BootApplicationWrapper bootApplicationWrapper = this.bootApplicationWrapper;
        if (bootApplicationWrapper != null) {
            bootApplicationWrapper.onLowMemory();
        }
        Logger7.log(4, TAG, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // The framework call comes first; in the main process clip event listeners are then
        // unregistered, and the wrapper is told last.
        super.onTerminate();
        if (WwUtil.isMainProcess) {
            MessageManager.getInstance().unregisterClipEvents();
        }
        BootApplicationWrapper bootApplicationWrapper = this.bootApplicationWrapper;
        if (bootApplicationWrapper != null) {
            bootApplicationWrapper.onTerminate();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The trim level is passed to the wrapper unchanged, before logging and the framework
        // call.
        BootApplicationWrapper bootApplicationWrapper = this.bootApplicationWrapper;
        if (bootApplicationWrapper != null) {
            bootApplicationWrapper.onTrimMemory(level);
        }
        Logger7.log(4, TAG, "onTrimMemory level:" + level);
        super.onTrimMemory(level);
    }
}
