package com.tencent.wework.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.LocaleList;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.jodah.expiringmap.ExpirationPolicy;
import net.jodah.expiringmap.ExpiringMap;

import org.jetbrains.annotations.NotNull;

import unnamed.ReportUtils;
import unnamed.ActivityTracker;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.PadConfig;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import unnamed.StringUtil3;
import unnamed.ConversationCache;
import unnamed.HashUtil;
import unnamed.Logger3;
import androidx.collection.SimpleArrayMap;
import unnamed.BrandUtil2;
import unnamed.WwUtilDelegate;
import com.tencent.weworklocal.foundation.logic.LoginConfigManager;
import com.tencent.weworklocal.foundation.logic.SettingManager;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.TaskExecutor2;
import unnamed.DimenRes2;
import unnamed.Dimens;
import unnamed.Logger7;
import unnamed.DeviceModelFilter;
import unnamed.LinkPatterns;
import unnamed.SensitiveInfoHook;
import unnamed.CollectionUtils;
import unnamed.MeetingPatterns;

public class WwUtil extends CollectionUtils {
    /** The permission push-to-talk asks for before it records (VoiceRecordController). */
    public static final String[] RECORD_AUDIO_PERMISSIONS = {android.Manifest.permission.RECORD_AUDIO};
    public static boolean isFirstLaunch;
    public static Locale cachedLocale;
    public static long startTimestamp;
    public static long createTimestamp;
    public static long launchTimestamp;
    public static long readyTimestamp;
    public static String cacheTag;
    public static String channelName;
    public static String appId;
    public static String appNameCache;
    public static String buildFlavor;
    public static String hostName;
    public static boolean isKeepAlive;
    public static boolean isTablet;
    public static Integer darkModeSetting;
    public static boolean isDebugOn;
    public static int screenOrientation;
    public static String packageNameSuffix;
    public static String appIdCache;
    public static String appName;
    public static String userAgentCache;
    public static boolean isOverseas;
    public static WwUtilDelegate delegate;
    /** The screen-cast device search: the video page asks it whether a renderer is on the network. */
    public static final unnamed.DlnaManager dlnaController = unnamed.DlnaManager.INSTANCE;
    /** A third switch for block monitoring beside the gray switch and the feature flag (WwUtilDelegate2.isBlockMonitorEnabled); nothing sets it yet. */
    public static boolean blockMonitorEnabled;
    /** Set by AppUpgradeUtil when this start is not over an earlier install (a fresh install). */
    public static boolean isNotOverwriteInstall;
    /** The AppCompatDelegate default night mode as PagedRequestHandler records it. */
    public static int appCompatMode;
    /** The local edition's managers, os, device and device id, which InitAccountTask fills at account init. */
    public static SettingManager localSetting;
    public static LoginConfigManager localConfig;
    public static String os;
    public static String device;
    public static String deviceId;
    /** The app's switches; callers read them under each of these names. */
    public static final WwConfig config = new WwConfig();
    /** How a pad signs in (the domain config's pad login settings). */
    public static final PadConfig padConfig = new PadConfig();
    /** The corp of the signed-in profile; AccountHelper keeps it current (null while signed out). */
    public static GrandLogin.CorpBriefInfo corpInfo;
    public static final WwConfig appConfig = config, features = config, feature = config, Config = config,
            Env = config, featureConfig = config, account = config, appState = config, runtimeConfig = config,
            settings = config, meetingConfig = config, sConfig = config, sEnv = config, appEnv = config,
            lockConfig = config, urlHelper = config, Companion = config, sInstance = config, instance = config,
            env = config, session = config, appInfo = config, state = config, sAppEnv = config, corpConfig = config,
            current = config, debugSettings = config, featureSwitch = config, previewConfig = config,
            sUserInfo = config, deployEnv = config, flags = config, gestureLockPolicy = config;
    public static boolean isDebug;
    public static boolean isLightTheme;
    public static Context appContext;
    public static Application application;
    public static boolean isNotificationEnabled;
    public static boolean isAppInForeground;
    public static boolean isImeShown;
    /** The texts message items show in place of their content (a text-control notice). */
    public static final unnamed.MessageHelper messageHelper = new unnamed.MessageHelper();
    /** An upgrade check is running (AppLifecycleManager starts one at a time). */
    public static boolean upgradeChecking;
    /** The unsupported-language check is still to run in this process (UpgradeManager runs it once). */
    public static boolean needCheckLanguage = true;
    /** Window status-bar colours exist from Android 5.0 (API 21). */
    public static final boolean supportStatusBarColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /** Whether an office editor page is showing; the editor pages clear it as they close. */
    public static boolean officeEditorShowing;

    /**
     * True where the status bar colour cannot be changed, so pages leave it as it is.
     */
    public static boolean isStatusBarColorFixed() {
        return !supportStatusBarColor;
    }
    public static boolean isWindowFloating;
    public static String processName;
    public static String appVersionName;
    public static int appVersionCode;
    public static String deviceCountry;
    public static boolean isSafeModeEnabled;
    public static String cachedHost;
    public static String brandName;
    public static String manufacturerName;
    public static String productName;
    public static String buildDisplayId;
    public static String hostAddress;
    public static int hostPort;
    public static String fallbackHost;
    public static int fallbackPort;
    public static boolean isCustomHostEnabled;
    public static boolean isRotationLocked;
    // Set by WwApplication once the package name is known.
    public static String pushProcessName = WwUtil.processName + ":push";

    // The application's values that WwApplication.initWwUtil copies here from BuildConfig and the
    // process at start.
    public static Context APPLICATION_CONTEXT;
    public static String packageName;
    public static boolean isMainProcess;
    public static boolean isPushProcess;
    public static boolean isAppBrandProcess;
    public static boolean isILinkProcess;
    public static boolean isWeTest;
    public static String appBrandProcessPrefix;
    public static String iLinkProcessName;
    public static String appType;
    public static String appLabel;
    public static String defaultIntranetHost;
    public static int defaultIntranetPort;
    public static String defaultExtranetHost;
    public static int defaultExtranetPort;
    public static boolean localPrivacyLicense;
    public static boolean prohibitAddingOtherCompanies;
    public static String lastLogoutTime;
    public static boolean enableLogcat;
    public static boolean isWeTestTest;
    public static boolean supportReadBurn;
    public static int mobileFocusTab;
    public static String defaultAgencyName;
    public static String rsaKey;
    public static String gitSha;
    public static String corpMessage;
    public static boolean isGovPackage;

    /** The app's feature switches, read through WwUtil. */
    public static final AppSwitches appSwitches = new AppSwitches();

    public static final class AppSwitches {
        /** Mini-programs may be launched while their switch is not forced off (AppBrandLaunchConfig). */
        public boolean isWxaLaunchEnabled() {
            return !com.tencent.wework.launch.core.AppBrandLaunchConfig.isForceDisabled();
        }
    }
    public static boolean isCustomPackage;
    public static boolean isOnlyIntranalNetwork;
    public static String landunCiProjectName;
    public static String landunCiPipelineName;
    public static String landunCiBuildNum;
    public static String keystoreMd5;
    public static String vpnSdkLogDir;
    public static String languages;
    public static boolean hideServerSetting;
    public static boolean useWhiteUi;
    public static String uiColor;
    public static boolean isGwPackage;
    public static boolean isRegularTest;
    public static boolean staticTbs;
    public static int innerVersionCode;
    public static boolean fromWecrm;
    public static boolean chatComplaint;
    /** Debug: the web page check passes even when the web core's proxy could not be set. */
    public static boolean skipX5Check;
    public static int startupFlag;
    public static String abiFilter;
    public static String imeiCache = null;
    public static String domainInfo = null;
    public static String buildModelCache = null;
    public static String serialNumberCache = null;
    public static String androidIdCache = null;
    /**
     * Weak, so a finished Activity can be garbage-collected. setTopActivity ignores null, so the
     * last non-null activity stays until it is collected.
     */
    public static WeakReference<Activity> topActivityRef = null;
    public static boolean isZwwxBuild = false;
    public static boolean isCustomized = false;
    public static boolean isGrayMode = false;
    public static String pageVersion = "0";
    public static String deviceIdForReport = "";
    public static String userAgent = "";
    public static String cpuAbi = "";
    public static String romName = "";
    public static String romVersion = "";
    public static boolean isConsentGiven = false;
    public static boolean isSystemLocaleDefault = false;
    public static String launchSource = "";
    public static boolean isInitialized = false;
    public static boolean isSplitScreen = false;
    public static boolean isDesktopModeChecked = false;
    public static int appBuildNumber = 0;
    public static boolean isDebuggable = false;
    public static boolean isPrivacyAgreed = false;
    public static boolean isColdStart = false;
    public static boolean isUpgraded = false;
    public static boolean isWindowVisible = false;
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * -1 means the SDK version has not been read yet.
     */
    public static int sdkVersionCache = -1;
    public static String releaseVersionCache = null;
    public static boolean isPadModeForced = false;
    public static boolean isAgreementChecked = false;
    public static volatile ConversationCache conversationCache = null;
    /**
     * Keyed by pid and filled only with non-null names.
     */
    public static SparseArray<String> processNameCache = new SparseArray<>();
    public static boolean isLandscape = false;
    public static String cpuInfoCache = null;
    public static Random idRandom = new Random(System.currentTimeMillis());
    public static long lastCheckTime = 0L;
    /**
     * Null until the first lookup; 0 after a failed lookup.
     */
    public static Integer statusBarHeightCache = null;
    public static int deviceLevelCache = Integer.MIN_VALUE;
    /**
     * Holds up to 1 << 10 = 1024 entries. Each entry is dropped 10 seconds after it was put,
     * however often it is read.
     */
    public static Map<String, String> expiringCache = ExpiringMap.builder()
            .maxSize(1 << 10)
            .expiration(10, TimeUnit.SECONDS)
            .expirationPolicy(ExpirationPolicy.CREATED)
            .build();
    public static String licenseDir = "license";
    public static String eulaDir = "eula";
    public static String privacyDir = "privacy";
    public static String thirdPartySdkDir = "third_party_sdk";
    public static String faceAuthRulesDir = "face_auth_rules";
    public static String personalInfoDir = "personal_info";
    /**
     * Null until isPadDevice() has run once.
     */
    public static volatile Boolean isPadCache = null;
    public static Random positiveRandom = new Random(System.currentTimeMillis());
    public static String deviceModel = null;

    public static boolean isCachedFlag() {
        return delegate.isCachedFlag();
    }

    /**
     * Adding 1 moves a zero draw to 1.
     */
    public static long nextRandomLong() {
        return Math.abs(WwUtil.positiveRandom.nextLong()) + 1L;
    }

    public static void checkSdkBelow28() {
        if (getSdkVersion() < 28) {
        }
    }

    public static int getGrayValue(boolean isLogin) {
        return isLogin ? delegate.getLoginGrayValue() : delegate.getGrayValue();
    }

    @Deprecated
    public static String getEmptyString() {
        return "";
    }

    /** The system's language when the process started, before the app applies its own. */
    public static String systemDefaultLanguage;

    /**
     * Runs in attachBaseContext once appContext is set: records the system's language and reads
     * the app's locale into cachedLocale.
     */
    public static void preInit() {
        systemDefaultLanguage = Locale.getDefault().toString();
        shareAppContext();
        initCachedLocale();
    }

    /** appContext under the other names callers read it by; set again whenever appContext is set here. */
    public static Context context, sContext, sAppContext, sApplicationContext, applicationContext, f, uiContext;

    private static void shareAppContext() {
        context = sContext = sAppContext = sApplicationContext = applicationContext = f = uiContext = appContext;
        if (appContext != null) {
            packageName = appContext.getPackageName();
        }
    }

    /**
     * Forces a fresh read so the cached locale is replaced rather than returned. A failure leaves
     * the previous value in place.
     */
    public static void initCachedLocale() {
        try {
            cachedLocale = WwUtil.getLocaleFor(appContext, true);
        } catch (Throwable t) {
        }
    }

    /** WwUtil's deferred start-up reads, made once the main queue first rests: the app's locale. */
    public static void initOnIdle() {
        initCachedLocale();
    }

    /**
     * Returns a copy of the configuration with the night bits forced by darkModeSetting (2 means
     * night, 1 means not night). It returns null when there is nothing to change: no
     * configuration, no setting, any other setting value, a night mode that already matches, or an
     * error. The passed configuration is never modified.
     */
    @Nullable
    public static Configuration applyDarkModeConfig(Configuration configuration) {
        Configuration newConfig = null;
        if (configuration == null || darkModeSetting == null) {
            return null;
        }
        try {
            if (darkModeSetting != 2 && darkModeSetting != 1) {
                return null;
            }
            int darkModeR = darkModeSetting == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            int currentNightMode = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
            if (currentNightMode != darkModeR) {
                Logger3.info("WwUtil", "updateDarkModeConfig currentNightMode", currentNightMode, "newNightMode", darkModeR);
                newConfig = new Configuration(configuration);
                newConfig.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK; // clear old
                newConfig.uiMode |= darkModeR; // apply new
            }
        } catch (Throwable t) {
            newConfig = null;
        }
        return newConfig;
    }

    /**
     * Whether the night mode of resources differs from darkModeSetting, so that a page built with
     * them no longer matches the setting.
     */
    public static boolean isConfigChanged(Resources resources) {
        return resources != null && applyDarkModeConfig(resources.getConfiguration()) != null;
    }

    /**
     * Checks in this order: a screen of at least 8 inches on a device not in BrandUtil2's
     * whitelist; then no telephony feature together with a large or extra-large screen layout;
     * then the hard-coded pad model list. The first match wins.
     */
    public static boolean isPadCombined() {
        if (isWideScreen() && !BrandUtil2.isWhitelistedDevice()) {
            Logger7.warn("WwUtil", "isPadConbime 超过8英寸屏幕，且不在非pad列表中，认为是pad");
            return true;
        }

        if (WwUtil.hasNoTelephony() && WwUtil.isNoTelephonyConfig()) {
            Logger7.warn("WwUtil", "isPadConbime 没有电话功能，肯定不是手机，如果系统的config也标记为pad类型，认为是pad");
            return true;
        }

        if (isHardcodedPadType()) {
            Logger7.warn("WwUtil", "isPadConbime 属于hardcode的pad类型，认为是pad");
            return true;
        }

        Logger7.info("WwUtil", "isPadConbime 非pad");
        return false;
    }

    /**
     * Returns true only if a changed configuration was applied. It also returns false when the
     * night mode already matched.
     */
    public static boolean updateResources(Resources resources) {
        boolean ret = false;
        if (resources == null) {
            return false;
        }
        Configuration newConfig = applyDarkModeConfig(resources.getConfiguration());
        if (newConfig == null) {
            return false;
        }
        try {
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
            ret = true;
        } catch (Throwable t) {
            ret = false;
        }
        return ret;
    }

    /**
     * Once the privacy agreement is given, an empty or placeholder model is replaced with the
     * model from BuildConfigCache.instance. getBuildModelWhenLogin itself never reads that source.
     */
    public static void setBuildModelAfterAgree() {
        Logger7.info("WwUtil", "setBuildModelAfterAgreePrivacy begin");
        try {
            String cpModel = getBuildModelWhenLogin();
            Logger7.info("WwUtil", "setBuildModelAfterAgreePrivacy getBuildModelWhenLogin=" + cpModel);
            if (StringUtils3.isEmpty(cpModel) || "WxWorkLocal".equals(cpModel)) {
                buildModelCache = BuildConfigCache.INSTANCE.getModel();
            }
            Logger7.info("WwUtil", "setBuildModelAfterAgreePrivacy end sModel=" + buildModelCache);
        } catch (Throwable t) {
            Logger7.logException(6, "WwUtil", "setBuildModelAfterAgreePrivacy: ", t);
        }
    }

    /**
     * Returns true if the current device is in night mode and false otherwise.
     */
    public static boolean isNightModeOn() {
        return isNightResources(WwUtil.getResourcesOrSystem());
    }

    /** Whether the system (not the app's own setting) is in dark mode. */
    public static boolean isSystemDarkMode() {
        return isNightResources(Resources.getSystem());
    }

    /**
     * Returns true if the resources are using night mode and false otherwise.
     */
    public static boolean isNightResources(Resources resources) {
        if (resources != null)
            return isNightConfig(resources.getConfiguration());
        return false;
    }

    /**
     * Returns true if the configuration is for night mode and false otherwise.
     */
    public static boolean isNightConfig(Configuration configuration) {
        return configuration != null && (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Treats null, "", "unknown" and strings made only of '0' characters as absent. "000" gives
     * false and "0a0" gives true.
     */
    public static boolean isNonZeroString(String str) {
        if (str == null || str.equals("") || str.equals("unknown")) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!String.valueOf(str.charAt(i)).equals("0")) {
                return true;
            }
        }
        return false;
    }

    public static Activity getTopActivity() {
        if (null == topActivityRef) {
            return null;
        }
        return topActivityRef.get();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** The extra that a document opened from outside a page takes: the top activity, which the document page starts from. */
    public static Object getOpenDocExtra() {
        return getCurrentActivity();
    }

    /** Shows a text with its title in a message dialog over the top activity (the debug menus' dumps); none without one. */
    public static void showTextDialog(String title, CharSequence text) {
        Activity activity = getTopActivity();
        if (activity != null) {
            unnamed.BaseDialogUtil.showMessageDialog(activity, title, text, getString(unnamed.R.string.dialog_ok), null, null);
        }
    }

    public static List<User> convertUsers(User[] users) {
        return arrayToList(users);
    }

    public static <T> List<T> arrayToList(T[] array) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (T item : array) {
                list.add(item);
            }
        }
        return list;
    }

    public static boolean isPrivacyShown() {
        return delegate.isPrivacyShown();
    }

    public static void setTopActivity(Activity activity) {
        if (null != activity) {
            topActivityRef = new WeakReference<>(activity);
        }
    }

    /** A destroyed activity stops being the top one, so getTopActivity no longer hands it out. */
    public static void onActivityDestroy(Activity activity) {
        if (null != activity && getTopActivity() == activity) {
            topActivityRef = null;
        }
    }

    /** A finishing activity stops being the top one, as onActivityDestroy. */
    public static void onFinishActivity(Activity activity) {
        onActivityDestroy(activity);
    }

    /** The page's activity, about to start another screen, is the one in front (the JS handlers call it). */
    public static void prepareActivity(Activity activity) {
        setTopActivity(activity);
    }

    /** The switch that lets MessageFilter drop filtered message types (the corp's switch of this name). */
    public static boolean isMessageFilterEnabled() {
        return WwConfig.corpSwitch("isMessageFilterEnabled");
    }

    /** A resumed activity is the top one (as SuperActivity.onResume records it). */
    public static void onActivityResumed(Activity activity) {
        setTopActivity(activity);
    }

    public static boolean isApiAtLeast16() {
        if (sdkVersionCache < 0) {
            sdkVersionCache = Build.VERSION.SDK_INT;
        }
        return sdkVersionCache >= 16;
    }

    public static boolean isApiAtLeast9() {
        if (sdkVersionCache < 0) {
            sdkVersionCache = Build.VERSION.SDK_INT;
        }
        return sdkVersionCache >= 9;
    }

    public static String getSystemVersion() {
        if (null == releaseVersionCache) {
            releaseVersionCache = Build.VERSION.RELEASE;
        }
        return releaseVersionCache;
    }

    public static String getIncrementalVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    /**
     * The first result is cached for the life of the process, including a false result after an
     * exception. Later changes, such as moving to another display, are not picked up.
     */
    public static boolean isPadDevice() {
        if (isPadCache != null) {
            return isPadCache;
        }
        boolean result = false;
        try {
            if (isPadCombined() || isDesktopMode()) {
                result = true;
            }
        } catch (Exception e) {
            Logger7.warn("WwUtil", "is pad exception ", e);
        }
        isPadCache = result;
        return result;
    }

    public static boolean hasNoTelephony() {
        return !appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * True for both SCREENLAYOUT_SIZE_LARGE and SCREENLAYOUT_SIZE_XLARGE.
     */
    public static boolean isNoTelephonyConfig() {
        return (appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isHardcodedPadType() {
        return DeviceModelFilter.isModelInList(getDeviceModel());
    }

    public static boolean isWideScreen() {
        return getScreenDiagonalInches() >= 8.0;
    }

    /**
     * Resolution order: the in-memory value, then the "imei.cache" file, then (only after the
     * privacy agreement) ANDROID_ID read through SensitiveInfoHook, then a random UUID, and last
     * generateImei(). Whatever is chosen from ANDROID_ID onward is written to "imei.cache", so the
     * id stays the same across launches. A candidate counts only if isNonZeroString accepts it, so
     * "", "unknown" and all-zero values fall through to the next source.
     */
    public static String getDeviceId() {
        if (WwUtil.isNonZeroString(WwUtil.imeiCache)) {
            return WwUtil.imeiCache;
        }
        WwUtil.imeiCache = loadImeiFromCache();
        if (WwUtil.isNonZeroString(WwUtil.imeiCache)) {
            return WwUtil.imeiCache;
        }
        // An id already stored in memory or on file is still returned before the agreement.
        // Without one, "" comes back and nothing is cached, so a call made after the agreement
        // resolves a real id.
        if (!isPrivacyAgreed) {
            Logger7.warn("WwUtil", "getImei but don't agree privacy first shown!");
            return "";
        }
        WwUtil.imeiCache = SensitiveInfoHook.getAndroidId(WwUtil.appContext.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        if (!isNonZeroString(WwUtil.imeiCache)) {
            WwUtil.imeiCache = genRandomUuid();
        }
        if (!isNonZeroString(WwUtil.imeiCache)) {
            WwUtil.imeiCache = generateImei();
        }
        saveImeiToCache(WwUtil.imeiCache);
        return WwUtil.imeiCache;
    }

    /**
     * "abcd" becomes "***d". Null, "" and single characters are returned unchanged.
     */
    public static String maskString(String str) {
        // 对除了最后一个字符外的其他字符，用*来代替
        if (TextUtils.isEmpty(str) || str.length() == 1) {
            return str;
        } else {
            StringBuffer suffix = new StringBuffer();
            for(int i = 0; i < str.length() - 1; i++) {
                suffix.append("*");
            }

            suffix.append(str.substring(str.length() - 1));
            return suffix.toString();
        }
    }

    /**
     * The check is case-sensitive, so "a.PNG" is not matched.
     */
    public static boolean isImageFileName(String fileName) {
        if (null == fileName) {
            return false;
        }

        return fileName.endsWith(".png")
                || fileName.endsWith(".gif")
                || fileName.endsWith(".jpg")
                || fileName.endsWith(".jpeg")
                || fileName.endsWith(".bmp")
                || fileName.endsWith(".tif")
                || fileName.endsWith(".tiff")
                || fileName.endsWith(".ico")
                || fileName.endsWith(".raw")
                || fileName.endsWith(".eps")
                || fileName.endsWith(".pcx")
                || fileName.endsWith(".svg")
                ;
    }

    /**
     * Blocks the calling thread until the delegate's value has been fetched on the main thread,
     * and logs how long that took. The result is kept in domainInfo, so later calls return at
     * once. If the fetched value is null, the field stays null and the next call fetches again.
     */
    public static String getDomainInfo() {
        if (WwUtil.domainInfo == null) {
            final long startTime = SystemClock.elapsedRealtime();
            final CountDownLatch latch = new CountDownLatch(1);
            TaskExecutor2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        setDomainInfo(delegate.getDomainInfo());
                    } catch (Throwable throwable) {
                        Logger7.logException(6, "WwUtil", "get domainInfo error", throwable);
                    } finally {
                        latch.countDown();
                    }

                }
            });
            try {
                latch.await();
            } catch (Throwable throwable) {
                Logger7.logException(6, "WwUtil", "get domainInfo error", throwable);
            }

            long costTime = SystemClock.elapsedRealtime() - startTime;
            Logger7.log(4, "WwUtil", "get domainInfo, cost: " + costTime + "ms");
        }
        return WwUtil.domainInfo;
    }

    /** Whether a drawable takes a tint list (Drawable.setTintList, API 21). */
    public static boolean isTintSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The resource id that the theme attribute points at; 0 when it is not set. */
    public static int resolveAttrResId(Context context, int attrId) {
        return getThemeResId(context, attrId);
    }

    @Nullable
    public static Drawable getTintedDrawable(@DrawableRes int resId, int tintColor) {
        return getTintedDrawableWithMode(resId, tintColor, null);
    }

    /** getTintedDrawable under the name its callers use. */
    public static Drawable getIconWithColor(@DrawableRes int resId, int tintColor) {
        return getTintedDrawable(resId, tintColor);
    }

    public static Drawable tintDrawable(@DrawableRes int resId, int tintColor) {
        return getTintedDrawable(resId, tintColor);
    }

    /**
     * mutate() gives this drawable its own state, so tinting does not change other drawables
     * loaded from the same resource. Returns null if the resource cannot be loaded or tinted.
     */
    @Nullable
    public static Drawable getTintedDrawableWithMode(@DrawableRes int resId, int tintColor, PorterDuff.Mode tintMode) {
        Drawable drawable = null;
        try {
            drawable = DrawableCompat.wrap(getDrawableRes(resId).mutate());
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
            DrawableCompat.setTint(drawable, tintColor);
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * The mask is opaque black and consumes every touch while it is visible.
     */
    public static ImageView createScreenOffMask(Activity activity) {
        if (activity == null) {
            Logger7.warn("WwUtil", "getScreenOffMaskView activity", activity);
            return null;
        }
        ImageView mask = new ImageView(activity);
        mask.setBackgroundColor(0xFF000000);
        // swallows all touches while the mask is shown
        mask.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return mask;
    }

    /**
     * A default display that reports an id other than Display.DEFAULT_DISPLAY counts as desktop
     * mode.
     */
    public static boolean isDesktopMode() {
        Display display = getDefaultDisplay(WwUtil.appContext);
        if (display != null && display.getDisplayId() != Display.DEFAULT_DISPLAY) {
            Logger7.debug("WwUtil", "isDesktopMode");
            return true;
        }
        return false;
    }

    /** Readies the debug-type descriptions that a debug report (PerformanceMonitor.CustomDebugInfo) is described with. */
    public static void fillDebugInfo(Object debugInfo) {
        com.tencent.wework.launch.api.PerformanceMonitor.initDescriptions();
    }

    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Before processName is set this is always false.
     */
    public static boolean isCurrentProcessMain() {
        return processName != null && processName.equals(getProcessNameOfSelf());
    }

    /** The shared government-industry value (ParamsQueryTask's) is filled and sent in the main process. */
    public static boolean shouldUseSharedGovIndustry() {
        return isCurrentProcessMain();
    }

    /** Without a logged-in corp, the government industry is the government package's (EDITION "GOV"). */
    public static boolean isGovIndustry() {
        return isGovPackage;
    }

    public static int getVisibleFrameTop(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    /**
     * With an adjustResize window, the content view shrinks while the keyboard is up. If it is
     * shorter than the decor height minus the status bar and title bar heights, the keyboard is
     * taken as shown and toggled off. On any failure this falls back to hideSoftInputCompat.
     */
    public static void hideSoftInputForResize(Activity activity) {
        if(activity == null) {
            return;
        }

        try {
            int screenHeight = activity.getWindow().getDecorView().getHeight();
            int statusBarHeight = ViewUtil.getStatusBarHeight(dipToPixelsInt(25.0F));
            int navBarHeight = ViewUtil.getNavigationBarHeight(dipToPixelsInt(64.0F));
            int recentHeight = activity.getWindow().getDecorView().findViewById(android.R.id.content).getHeight();
            if(recentHeight < screenHeight - statusBarHeight - navBarHeight) {
                InputMethodManager mgr = (InputMethodManager)appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.toggleSoftInput(0, 0);
            }
        } catch (Exception e) {
            Logger7.warn("WwUtil", "hideSoftInputSafelyForResizeModeOnly fail, try hideSoftInput, maybe crash");
            hideSoftInputCompat(activity);
        }

    }

    /**
     * With needDelay set, focus is not requested here at all. The keyboard is requested 200 ms
     * later for the view as it is then.
     */
    public static void showSoftInputDelayed(final View edit, final int flags, boolean needDelay) {
        if (edit == null) {
            return;
        }
        boolean isFocused = needDelay || edit.requestFocus();
        if (isFocused) {
            edit.postDelayed(new Runnable() {
                @Override
                public void run()  {
                    InputMethodManager imeManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imeManager.showSoftInput(edit, flags);
                }
            }, 200L);
        }
    }

    /**
     * Hides only when the activity has a focused view attached to a window. Errors are logged, not
     * thrown.
     */
    public static void hideSoftInputCompat(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Throwable e) {
            Logger7.warn("graywen", "hideSoftInput", e);
        }
    }

    public static boolean hideSoftInput(View view) {
        if (view == null) {
            return false;
        }
        return ((InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /** A tap on a row of a form: the soft input closes, so the picker or dialog it opens is not under it. */
    public static void onViewClick(View view) {
        hideSoftInput(view);
    }

    /**
     * For clicks, focus is requested again and the keyboard is shown 200 ms later. Otherwise it is
     * shown at once with SHOW_IMPLICIT. Nothing is shown if the view cannot take focus.
     */
    public static void showSoftInputImmediate(final View view, boolean isClick) {
        if (view == null) {
            return;
        }
        if (view.requestFocus()) {
            if (isClick) {
                view.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            view.requestFocus();
                            inputMethodManager.showSoftInput(view, 0);
                        }
                    }
                }, 200L);
            } else {
                ((InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view,
                        InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            Logger7.warn("QQPhoneBookUtils", "showSoftInput() can not get focus");
        }
    }

    public static void showSoftInputFor(View focusView) {
        showSoftInputImmediate(focusView, true);
    }

    /**
     * A null context gives (0, 0). From API 17 the real size includes system decorations. On API
     * 14–16 the hidden getRawWidth and getRawHeight are read by reflection. Otherwise, or if
     * reflection fails, the usable size without decorations is returned.
     */
    public static Point getScreenRealSize(Context ctx) {
        Point screenSize = new Point();
        if (ctx == null) {
            return screenSize;
        }
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(screenSize);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                screenSize.x = (Integer) mGetRawW.invoke(display);
                screenSize.y = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                display.getSize(screenSize);
            }
        } else {
            display.getSize(screenSize);
        }
        return screenSize;
    }

    public static String getCaCertPath() {
        return FileUtil.getDataFilePath("cacert.pem");
    }

    /**
     * Prefers the id already resolved by getDeviceId(). Otherwise it resolves a separate value
     * kept in deviceModel and persisted in "ss_deviceid.cache", falling back to "imei.cache" and
     * then to generateImei(). It does not check the privacy agreement and never reads ANDROID_ID
     * itself.
     */
    public static String getDeviceIdForReport() {
        if (isNonZeroString(imeiCache)) {
            Logger3.infoImportant("WwUtil", "getDeviceIdForReport(AndroidId) succ:", imeiCache, deviceModel);
            return imeiCache;
        }

        if (!isNonZeroString(deviceModel)) {
            deviceModel = loadOaidFromCache("ss_deviceid.cache");
            if (!isNonZeroString(deviceModel)) {
                deviceModel = loadImeiFromCache();
                if (!isNonZeroString(deviceModel)) {
                    try {
                        deviceModel = generateImei();
                    } catch (Throwable disableOaidException) {
                        Logger3.error("WwUtil", "getDeviceIdForReport fail2:", disableOaidException);
                    }
                }
                // Stores whichever fallback won, so the next launch finds it in
                // "ss_deviceid.cache". A null value is not written.
                saveOaidToCache("ss_deviceid.cache", deviceModel);
            }
        }

        Logger3.infoImportant("WwUtil", "getDeviceIdForReport succ:", deviceModel);

        return deviceModel;
    }

    public static boolean isGovernmentApp() {
        return "com.tencent.wwgovernment".equals(processName);
    }

    /**
     * -1 means the uid could not be read.
     */
    public static int getAppUid() {
        int result = -1;
        try {
            PackageManager pm = appContext.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(appContext.getPackageName(), 0);
            result = info.uid;
        } catch (Throwable th) {
        }
        Logger7.warn("WwUtil", "getUid uid: ", result);
        return result;
    }

    /**
     * Converts width and height to inches from the pixel counts and the physical dpi. 1080 × 1920
     * at 400 dpi gives 2.7 and 4.8 inches, a diagonal of about 5.5. These metrics exclude system
     * decorations, so the result can be slightly below the panel size.
     */
    public static double getScreenDiagonalInches() {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * Reads the name of the given process from /proc; only names of this app's own processes are returned.
     */
    public static String readProcessName(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            File cmdlineFile = new File("/proc/" + pid + "/cmdline");
            cmdlineReader = new BufferedReader(new FileReader(cmdlineFile));
            // The contents of /proc/<pid>/cmdline end in NUL bytes. trim() strips them along with
            // whitespace, leaving the bare process name.
            String name = cmdlineReader.readLine().trim();
            // Names that do not start with processName give null. This app's secondary processes,
            // such as "<processName>:push", share the prefix and are returned.
            if (name == null || name.startsWith(WwUtil.processName)) {
                return name;
            }
            Logger3.debug("WwUtil", "getProcessName readLinuxProcessName processName： ", name);
            return null;
        } catch (Exception e) {
            Logger3.debug("WwUtil", "getProcessName readLinuxProcessName Exception", e);
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Throwable throwable) {
                    Logger3.debug("WwUtil", "getProcessName readLinuxProcessName err", throwable);
                }
            }
        }
        return null;
    }

    /**
     * Names are cached per pid, but a null result is not cached, so the lookup is tried again next
     * time. The running-process list is tried first; /proc is read only when the list has no entry
     * for the pid.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        String pnOfPid = processNameCache.get(pid);
        if (pnOfPid != null) {
            return pnOfPid;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> processes = SensitiveInfoHook.getRunningAppProcesses(am);
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        pnOfPid = process.processName;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
        }
        if (pnOfPid == null) {
            Logger3.debug("WwUtil", "getProcessName is null 1");
            pnOfPid = readProcessName(pid);
        }
        if (pnOfPid != null) {
            processNameCache.put(pid, pnOfPid);
        } else {
            Logger3.debug("WwUtil", "getProcessName is null 2");
        }
        return pnOfPid;
    }

    public static String getProcessNameOfSelf() {
        int pid = android.os.Process.myPid();
        return getProcessNameByPid(appContext, pid);
    }

    /**
     * In statusBarHeightCache, null means not yet looked up and 0 means the lookup failed. Any
     * non-positive value falls back to the default dimension. When the platform has no
     * status_bar_height, the id is 0, the cache stays null and the lookup repeats on every call.
     */
    /** The status bar's height, the same for every context of the app (getStatusBarHeight()). */
    public static int getStatusBarHeight(Context context) {
        return getStatusBarHeight();
    }

    public static int getStatusBarHeight() {
        int defaultStatusHeight = getDimensionPixelSize(Dimens.defaultStatusBarHeight);
        if (null != statusBarHeightCache) {
            return statusBarHeightCache > 0 ? statusBarHeightCache : defaultStatusHeight;
        }
        try {
            int resourceId = appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeightCache = appContext.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable t) {
            Logger7.warn("WwUtil", "getStatusBarHeight", t);
            statusBarHeightCache = 0;
        }
        return (null != statusBarHeightCache && statusBarHeightCache > 0) ? statusBarHeightCache : defaultStatusHeight;
    }

    public static Resources getResourcesOrSystem() {
        return appContext != null ? appContext.getResources() : Resources.getSystem();
    }

    public static Display getDefaultDisplay(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm != null ? wm.getDefaultDisplay() : null;

        return display;
    }

    /**
     * If the platform defines no navigation_bar_height, the id is 0 and getDimensionPixelSize
     * throws Resources.NotFoundException to the caller.
     */
    /** The height of the window below the activity's visible frame (a shown navigation bar), 0 for none. */
    public static int getBottomGapHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        return Math.max(0, decor.getHeight() - visible.bottom);
    }

    public static int getNavigationBarHeight() {
        return getNavigationBarHeight(appContext);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Returns 0 when the attribute is missing from the theme or reading it fails.
     */
    public static int getStyleColor(Context context, int resId) {
        int color = 0;
        try {
            TypedArray a = context.obtainStyledAttributes(new int[]{resId});
            color = a.getColor(0, 0);
            a.recycle();
        } catch (Exception e) {
        }
        return color;
    }

    /**
     * Returns 0 when the attribute is missing from the theme or reading it fails.
     */
    public static int getStyleResourceId(Context context, int resId) {
        int r = 0;
        try {
            TypedArray a = context.obtainStyledAttributes(new int[]{resId});
            r = a.getResourceId(0, 0);
            a.recycle();
        } catch (Exception e) {
        }
        return r;
    }

    /**
     * getIndexCount counts only attributes that have a value in the theme.
     */
    public static boolean hasStyleAttr(Context context, int resId) {
        boolean result = false;
        try {
            TypedArray a = context.obtainStyledAttributes(new int[]{resId});
            result = a.getIndexCount() > 0;
            a.recycle();
        } catch (Exception e) {
        }

        return result;
    }


    public static float getScreenDensity() {
        return getResourcesOrSystem().getDisplayMetrics().density;
    }

    public static float getDensity() {
        return getScreenDensity();
    }

    public static float dipToPixels(float dip) {
        return dip * getScreenDensity();
    }

    /**
     * Adding 0.5 rounds to nearest for positive values: 25 dp at density 2.75 is 68.75, which
     * gives 69.
     */
    public static int dipToPixelsInt(float dip) {
        return (int) (dip * getScreenDensity() + 0.5f);
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = getResourcesOrSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * scaledDensity includes the user's font size setting, unlike density.
     */
    public static int spToPx(float spValue) {
        final float scale = getResourcesOrSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    public static float hypot(float x, float y) {
        return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    public static void sleepSafe(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
            Logger7.warn("WwUtil", "sleep", e);
        }
    }

    /**
     * The process gets 500 ms before it is destroyed, and its output is never read.
     */
    public static String execCommand(String cmd) {

        Logger7.verbose("WwUtil", "doExec cmd", cmd);

        try {
            Process process = Runtime.getRuntime().exec(cmd);
            Thread.sleep(500L);
            process.destroy();
        } catch (Throwable t) {
            Logger7.warn("WwUtil", "doExec", t);
        }
        return "/n";
    }

    public static boolean isPackageInstalled(final String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            if (info == null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
        return true;
    }

    public static String getWifiBssid(Context ctx) {
        String bssid = "";
        try {
            WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = SensitiveInfoHook.getConnectionInfo(wifiManager);
                if (wifiInfo != null) {
                    bssid = SensitiveInfoHook.getBssid(wifiInfo);
                }
            }
        } catch (Throwable e) {
        }
        return bssid;
    }

    /**
     * Below API 19 this always returns true. Otherwise checkOp is called by reflection for this
     * package and the calling uid. Statuses 1, 2 and 3 count as not allowed, and any failure,
     * including a missing method, gives false.
     */
    public static boolean checkOpsAllowed(Context context) {
        try {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return true;
            } else {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if(appOpsManager == null) {
                    return false;
                } else {
                    Class<?> appClass = appOpsManager.getClass();
                    Class<?>[] clzArray = new Class<?>[]{Integer.TYPE, Integer.TYPE, String.class};
                    Method checkOpMethod = appClass.getMethod("checkOp", clzArray);
                    if(checkOpMethod == null) {
                        return false;
                    } else {
                        int status = (Integer) checkOpMethod.invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName());
                        Logger7.verbose("WwUtil", "AppOpsManager value =", status);
                        return status != 1 && status != 2 && status != 3;
                    }
                }
            }
        } catch (Throwable ex) {
            Logger7.log(5, "WwUtil", "getAppOps exception:" + ex);
            return false;
        }
    }

    /**
     * Name checks come first. Otherwise the class is loaded by name and tested as a subclass of
     * SuperActivity; a class that cannot be loaded gives false.
     */
    public static boolean isSpecialActivity(String activity) {
        if (activity.contains("PermissionActivity")) {
            return true;
        } else if (isSpecialActivityName(activity)) {
            return true;
        } else {
            boolean isSubClassOfSuperActivity = false;
            Class<?> cls;
            try {
                cls = Class.forName(activity);
                Class<?> superActivityCLs = Class.forName("com.tencent.wework.common.controller.SuperActivity");
                isSubClassOfSuperActivity = superActivityCLs.isAssignableFrom(cls);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return isSubClassOfSuperActivity;
        }
    }

    public static boolean isSpecialActivityName(String activity) {
        if (activity.contains("WxaContainerActivity")) {
            return true;
        }
        if (activity.contains("TaskToFrontActivity")) {
            return true;
        }
        if (activity.contains("WxaLaunchProxyUI")) {
            return true;
        }
        return false;
    }

    public static void goToHomePage(Context context) {
        try {
            Logger7.warn("zxq", "go home page", context);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger7.warn("WwUtil", "onBackPressedInternal err: ", e);
        }
    }

    /**
     * Bounds value to [min, max], both ends inclusive, and the bounds may be passed in either
     * order. For clamp(10, 0, 15) the bounds become 0 and 10, and the result is 10.
     */
    public static int clamp(int min, int max, int value) {
        if (min > max) {
            // Swaps min and max without a temporary. If the sum overflows, int arithmetic wraps,
            // and the two subtractions still restore both original values.
            int sum = min + max;
            max = sum - max;
            min = sum - max;
        }
        return Math.max(Math.min(max, value), min);
    }

    public static String setLogined() {
        return delegate.getLoginState();
    }

    /**
     * "WxWorkLocal" stands for "no model known". While it is cached, the file is read again on
     * each call. Debug builds log the caller's stack whenever that placeholder is returned.
     */
    public static synchronized String getBuildModelWhenLogin() {
        Logger7.debug("WwUtil", "getBuildModelWhenLogin begin sModel= " + buildModelCache);
        if (buildModelCache == null || "WxWorkLocal".equals(buildModelCache)) {
            String pmodel = BuildConfigCache.getValFromFile("model");
            Logger7.info("WwUtil", "getBuildModelWhenLogin  getValFromFile=" + pmodel);
            buildModelCache = StringUtils3.isEmpty(pmodel) ? "WxWorkLocal" : pmodel;
        }
        Logger7.debug("WwUtil", "getBuildModelWhenLogin  end sModel=" + buildModelCache);
        if (isDebug && StringUtils3.isEqual(buildModelCache, "WxWorkLocal")) {
            Logger7.info("WwUtil", "getBuildModelWhenLogin stack:" + Log.getStackTraceString(new RuntimeException()));
        }
        return buildModelCache;
    }

    /**
     * The file value wins; BuildConfigCache.instance is asked only when the file value is empty. A
     * null result is not remembered, so both are read again next time.
     */
    public static String getSerialNumber() {
        if (serialNumberCache == null) {
            String serial = BuildConfigCache.getValFromFile("serial");
            serialNumberCache = StringUtils3.isEmpty(serial) ? BuildConfigCache.INSTANCE.getSerial() : serial;
        }
        return serialNumberCache;
    }

    /**
     * Same order as getSerialNumber: the file first, then BuildConfigCache.instance. A null result
     * is read again next time.
     */
    public static String getAndroidIdValue() {
        if (androidIdCache == null) {
            String id = BuildConfigCache.getValFromFile("androidId");
            androidIdCache = StringUtils3.isEmpty(id) ? BuildConfigCache.INSTANCE.getAndroidId() : id;
        }
        return androidIdCache;
    }

    public static String getDeviceModel() {
        return getBuildModelWhenLogin();
    }

    public static int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    /** The side of the square head image that the head pager shows across the screen. */
    public static int getHeadImageSize() {
        return getScreenWidth();
    }

    /**
     * Empty keys are returned unchanged. Resolved values are held for 10 seconds from insertion,
     * not from last use, so the delegate is asked again after that.
     */
    @Nullable
    public static String getCachedUrlValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return key;
        }
        String result = expiringCache.get(key);
        if (null == result) {
            result = delegate.getValidUrl(key);
            expiringCache.put(key, result);
        }
        return result;
    }

    /**
     * A bundled asset page wins over the web page. Builds with isZwwxBuild set add app_logo=zwwx
     * to the web URL.
     */
    public static String getPrivacyUrl() {
        String assetURL = getLocalAssetHtml(privacyDir);
        if (!assetURL.isEmpty()) {
            return assetURL;
        }
        StringBuilder builder = buildBaseUrlBuilder();
        builder.append("/privacy");
        builder.append("?mobile=true");
        if (WwUtil.isZwwxBuild) {
            builder.append("&app_logo=zwwx");
        }
        return builder.toString();
    }

    public static String getEulaUrl() {
        String assetURL = getLocalAssetHtml(eulaDir);
        if (!assetURL.isEmpty()) {
            return assetURL;
        }
        StringBuilder builder = buildBaseUrlBuilder();
        builder.append("/eula");
        builder.append("?mobile=true");
        if (WwUtil.isZwwxBuild) {
            builder.append("&app_logo=zwwx");
        }
        return builder.toString();
    }

    /** The collected-personal-information page: a bundled asset page wins over the web page, as getPrivacyUrl. */
    public static String getPersonalInfoUrl() {
        String assetURL = getLocalAssetHtml(personalInfoDir);
        if (!assetURL.isEmpty()) {
            return assetURL;
        }
        StringBuilder builder = buildBaseUrlBuilder();
        builder.append("/personalinfo");
        builder.append("?mobile=true");
        return builder.toString();
    }

    /** The product's web page: the portal's base address (the custom host when one is set). */
    public static String getWebPageUrl() {
        return buildBaseUrlBuilder().toString();
    }

    public static WifiManager getWifiManager() {
        return (WifiManager) WwUtil.appContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static ClipboardManager getClipboardManager() {
        return (ClipboardManager) WwUtil.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static String getLocalAssetHtml(String ipc) {
        String htmlUrl = "";
        AssetManager assetManager = appContext.getAssets();
        try {
            String[] fileList = assetManager.list(licenseDir);
            for (String file : fileList) {
                if (file.equals(String.format("%s.html", ipc))) {
                    htmlUrl = String.format("file:///android_asset/%s/%s", licenseDir, file);
                }
            }
        } catch (IOException e) {
            Logger7.error("WwUtil", "getLocalPrivacyLicense fail, type : ", ipc, e.getMessage());
        }
        return htmlUrl;
    }

    public static StringBuilder buildBaseUrlBuilder() {
        String specificHost = null;
        int specificPort = 0;
        if (WwUtil.isCustomHostEnabled) {
            if (!TextUtils.isEmpty(WwUtil.hostAddress) && WwUtil.hostPort != 0) {
                specificHost = WwUtil.hostAddress;
                specificPort = WwUtil.hostPort;
            } else if (!TextUtils.isEmpty(WwUtil.fallbackHost) && WwUtil.fallbackPort != 0) {
                specificHost = WwUtil.fallbackHost;
                specificPort = WwUtil.fallbackPort;
            }
        }
        if (specificHost != null) {
            return new StringBuilder(String.format(Locale.getDefault(), "http://%s:%d", specificHost, specificPort));
        }
        return new StringBuilder("https://gov.portal.example");
    }

    /**
     * Without a bundled page, this falls back to the fixed https list page and ignores any custom
     * host.
     */
    public static String getThirdPartySdkUrl() {
        String assetURL = getLocalAssetHtml(thirdPartySdkDir);
        if (!assetURL.isEmpty()) {
            return assetURL;
        }
        return getThirdPartySdkListUrl();
    }

    public static String getThirdPartySdkListUrl() {
        StringBuilder builder = new StringBuilder("https://gov.portal.example");
        builder.append("/3rdsdklist");
        builder.append("?mobile=true");
        if (isZwwxBuild) {
            builder.append("&app_logo=zwwx");
        }
        return builder.toString();
    }

    /**
     * The custom host is used only when the delegate says so. Otherwise the fixed base applies,
     * even if isCustomHostEnabled is set.
     */
    public static String getFaceAuthRulesUrl() {
        String assetURL = getLocalAssetHtml(faceAuthRulesDir);
        if (!assetURL.isEmpty()) {
            return assetURL;
        }
        StringBuilder builder = null;
        if (!WwUtil.delegate.useCustomHost()) {
            builder = new StringBuilder("https://gov.portal.example");
        } else {
            builder = buildBaseUrlBuilder();
        }

        builder.append("/face_auth_rules");
        builder.append("?mobile=true");
        if (isZwwxBuild) {
            builder.append("&app_logo=zwwx");
        }
        return builder.toString();
    }

    public static boolean isHttpPrefixed(String url) {
        if (!TextUtils.isEmpty(url)) {
            String lowerCaseUrl = url.toLowerCase();
            if (lowerCaseUrl.startsWith("http")) {
                return true;
            }
        }
        return false;
    }

    public static String removeEmailDomain(CharSequence email) {
        String inputStr = StringUtils3.toStringSafely(email);

        if (isEmailAddress(inputStr)) {
            return inputStr.substring(0, TextUtils.indexOf(inputStr, "@"));
        }

        return inputStr;
    }

    /** True when url starts with one of the urls in list (so an entry also covers its query and sub-pages). */
    public static boolean isUrlInList(List<String> list, String url) {
        if (list == null || TextUtils.isEmpty(url)) {
            return false;
        }
        for (String entry : list) {
            if (!TextUtils.isEmpty(entry) && url.startsWith(entry)) {
                return true;
            }
        }
        return false;
    }

    /** True for a web address as Android's WEB_URL pattern reads one (the spam site selection page). */
    public static boolean isWebUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isUrlOrPattern(String url) {
        if (url == null) {
            return false;
        }

        if (MeetingPatterns.URL.matcher(url).matches()) {
            return true;
        }

        if (Patterns.WEB_URL.matcher(url).matches()) {
            return true;
        }

        if (MeetingPatterns.SHORT_URL.matcher(url).matches()) {
            return true;
        }

        if (LinkPatterns.URL.matcher(url).matches()) {
            return true;
        }

        return false;
    }

    public static boolean matchesIdPattern(@NotNull String url) {

        if (url == null) {
            return false;
        }

        if (MeetingPatterns.ID.matcher(url).matches()) {
            return true;
        }

        return false;
    }

    public static boolean matchesCodePattern(String url) {
        if (url == null) {
            return false;
        }

        if (MeetingPatterns.CODE.matcher(url).matches()) {
            return true;
        }

        return false;
    }

    /**
     * Also stores the orientation in isLandscape for getMessageMaxWidth(). The width is the screen
     * width minus 140 dp in landscape or 112 dp in portrait, but never less than 218 dp. At
     * density 3 and 1080 px in portrait: 1080 − 336 = 744, which is at least 654, so the result is
     * 744.
     */
    public static int computeMaxMessageWidth(boolean isLandScape) {
        isLandscape = isLandScape;
        Logger7.debug("WwUtil","系统横竖状态-----------------------" + WwUtil.getResourcesOrSystem().getConfiguration().orientation);
        Logger7.debug("WwUtil","屏幕矩阵-----------------------" + "height：" + WwUtil.getScreenHeight() + " width：" + WwUtil.getScreenWidth());
        int messageMaxWidth = WwUtil.dipToPixelsInt(218f);
        int screenWidth;
        int reduceWidth;
        if (isLandScape) {
            // 横屏
            screenWidth = WwUtil.getScreenWidth();
            reduceWidth = WwUtil.dipToPixelsInt(140f);
        } else {
            Logger7.debug("WwUtil","屏幕宽度-----------------------" + WwUtil.getScreenWidth());
            screenWidth = WwUtil.getScreenWidth();
            reduceWidth = WwUtil.dipToPixelsInt(112f);
        }
        int width = screenWidth - reduceWidth;
        if (width >= messageMaxWidth) {
            messageMaxWidth = width;
        }
        Logger7.debug("WwUtil","最大message宽度-----------------------" + messageMaxWidth);
        return messageMaxWidth;
    }

    public static int getMessageMaxWidth() {
        return computeMaxMessageWidth(isLandscape);
    }

    public static boolean isEmailAddress(CharSequence emailAddr) {
        if (TextUtils.isEmpty(emailAddr)) {
            return false;
        }

        return Patterns.EMAIL_ADDRESS.matcher(emailAddr).matches();
    }

    /**
     * Only the first line of /proc/cpuinfo is read and cached. On failure null is returned and the
     * file is read again on the next call.
     */
    public static String getCpuInfo() {
        FileReader fr = null;
        BufferedReader br = null;

        String cpuInfo = WwUtil.cpuInfoCache;


        if (cpuInfo != null) {
            return cpuInfo;
        }

        try {
            fr = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(fr);
            cpuInfo = br.readLine();
            WwUtil.cpuInfoCache = cpuInfo;
            return cpuInfo;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return null;
    }

    /**
     * When launchParam contains "excludeLauncherApp=true", the query is limited to the package's
     * launcher-category activities. Only the first resolved activity is started, with launchParam
     * passed as the "launchParam" extra. A package that is not installed, or has no match, does
     * nothing.
     */
    public static void launchAppWithParam(String packageName, String launchParam) {
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            if (launchParam.contains("excludeLauncherApp=true")) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            }
            intent.setPackage(packageInfo.packageName);
            List<ResolveInfo> infos = (List<ResolveInfo>) SensitiveInfoHook.queryIntentActivities(appContext.getPackageManager(), intent, 0);
            for (ResolveInfo info : infos) {
                if (info == null) {
                    continue;
                }
                ActivityInfo activityInfo = info.activityInfo;
                Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launchIntent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                launchIntent.putExtra("launchParam", launchParam);
                startActivityFromApp(launchIntent);
                return;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Adds the class, then each superclass up to Object. Interfaces are not included.
     */
    public static List<Class<?>> collectClassHierarchy(Class<?> clazz, List<Class<?>> list) {
        if (clazz == null) {
            return list;
        }
        list.add(clazz);
        return collectClassHierarchy(clazz.getSuperclass(), list);
    }

    /**
     * Returns true once the first matching activity has been handed to startActivityFromApp.
     * Returns false if the package is not installed, nothing handles the URI, or something throws.
     * An empty package name lets any app handle the URI.
     */
    public static boolean doStartSchemaWithPackageName(String packageName, String schema) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(appContext.getPackageManager().getPackageInfo(packageName, 0).packageName);
            }
            for (ResolveInfo info : (List<ResolveInfo>) SensitiveInfoHook.queryIntentActivities(appContext.getPackageManager(), intent, 0)) {
                if (info != null) {
                    ActivityInfo activityInfo = info.activityInfo;
                    intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                    intent.setPackage(activityInfo.packageName);
                    // MULTIPLE_TASK together with NEW_TASK opens the target in a new task, even if
                    // one for it already exists.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivityFromApp(intent);
                    return true;
                }
            }
        } catch (Throwable e) {
            Logger3.error("WwUtil", "doStartSchemaWithPackageName ", packageName, e);
        }
        return false;
    }

    public static boolean launchApp(String packageName, String scheme) {
        return doStartSchemaWithPackageName(packageName, scheme);
    }

    public static String getVersionWithBuildNumber() {
        return appVersionName + "." + appBuildNumber;
    }

    /**
     * Null or empty input gives an empty array, never null.
     */
    public static int[] toIntArray(Collection<Integer> collection) {
        int index = 0;
        int[] result = new int[0];
        if (!isEmpty(collection)) {
            result = new int[collection.size()];
            for (Integer value : collection) {
                result[index] = value.intValue();
                index++;
            }
        }
        return result;
    }

    public static String base64Encode(String str) {
        // Base64.DEFAULT wraps lines at 76 characters and ends the output with a newline. trim()
        // removes only that final newline, so longer inputs keep their inner line breaks. "hi"
        // encodes to "aGk=".
        return new String(Base64.encode(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), StandardCharsets.UTF_8).trim();
    }

    /**
     * Returns the first install time and the last update time, in seconds.
     */
    public static long[] getInstallAndUpdateTime() {
        // Milliseconds are truncated to seconds, so 1500 ms becomes 1. Both values stay 0 if the
        // lookup fails.
        long[] times = new long[2];
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            times[0] = packageInfo.firstInstallTime / 1000L;
            times[1] = packageInfo.lastUpdateTime / 1000L;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return times;
    }

    public static <T> List<T> listOf(T item) {
        List<T> list = new ArrayList<>();
        if (item != null) {
            list.add(item);
        }
        return list;
    }

    /**
     * A missing resource gives 0.
     */
    public static int getIntegerSafely(int resId) {
        int value = 0;
        try {
            value = appContext.getResources().getInteger(resId);
        } catch (Exception e) {
        }
        return value;
    }

    public static int getAppTargetSdkVersion() {
        return getTargetSdkVersion(appContext.getPackageName());
    }

    public static boolean isRingMode() {
        return isRingerModeNormal();
    }

    public static boolean isRingerModeNormal() {
        return AudioManager.RINGER_MODE_NORMAL == ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
    }

    public static List<Integer> toIntList(int[] array) {
        return toIntegerList(array);
    }

    public static List<Integer> toIntegerList(int[] array) {
        List<Integer> list = new ArrayList<>();
        if (array != null) {
            for (int value : array) {
                list.add(Integer.valueOf(value));
            }
        }
        return list;
    }

    public static List<Class<?>> getAllInterfaces(Class<?> clazz) {
        return collectInterfaces(clazz, new ArrayList<>());
    }

    /**
     * 0 means the package is not installed.
     */
    public static int getTargetSdkVersion(String packageName) {
        try {
            ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                return applicationInfo.targetSdkVersion;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return 0;
    }

    public static boolean isApiBelow11() {
        if (sdkVersionCache < 0) {
            sdkVersionCache = Build.VERSION.SDK_INT;
        }
        return sdkVersionCache < 11;
    }

    public static List<Long> toLongList(long[] array) {
        List<Long> list = new ArrayList<>();
        if (array != null) {
            for (long value : array) {
                list.add(Long.valueOf(value));
            }
        }
        return list;
    }

    /**
     * remove() drops the first element equal to the one taken, which for lists is that same
     * element. Returns null for a null or empty collection.
     */
    public static <T> T removeFirst(Collection<T> collection) {
        if (isEmpty(collection)) {
            return null;
        }
        T first = null;
        Iterator<T> iterator = collection.iterator();
        if (iterator.hasNext()) {
            first = iterator.next();
        }
        collection.remove(first);
        return first;
    }

    /**
     * Collects only interfaces declared directly on each class in the chain. Interfaces they
     * extend are not followed, and an interface declared at several levels appears more than once.
     */
    public static List<Class<?>> collectInterfaces(Class<?> clazz, List<Class<?>> list) {
        if (clazz == null) {
            return list;
        }
        list.addAll(arrayToList(clazz.getInterfaces()));
        Class<?> superclass = clazz.getSuperclass();
        if (superclass == null) {
            return list;
        }
        return collectInterfaces(superclass, list);
    }

    /** The collection's elements as text, for logs ("null" for none). */
    public static String collectionToString(Collection<?> collection) {
        return String.valueOf(collection);
    }

    /** The string of prefixRes followed by text. */
    public static CharSequence joinStrings(int prefixRes, CharSequence text) {
        return getString(prefixRes) + text;
    }

    /** The language code of the app's locale, such as "zh" or "en". */
    public static String getLanguage() {
        return unnamed.LocaleUtil2.getLocale().getLanguage();
    }

    public static String getDisplayLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }

    /**
     * Null or non-numeric input gives 0.
     */
    public static long parseLong(String str) {
        long value = 0L;
        try {
            value = Long.valueOf(str);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Builds a fallback device id: "10000", the last 9 digits of the current time and random letters.
     */
    public static String generateImei() {
        // "%09d" only pads shorter values. The current millisecond count is longer, so only its
        // last 9 digits are kept: 1234567890123 becomes "567890123". The letters are 'A'–'Z' (65 +
        // 0..25) from a Random seeded with the same time, so two calls in one millisecond get the
        // same letters. A result looks like "10000567890123QK", plus the last two characters of
        // the hardware id when it has at least two.
        long currentTimeMillis = System.currentTimeMillis();
        String timePart = String.format(Locale.getDefault(), "%09d", Long.valueOf(currentTimeMillis));
        if (timePart.length() > 9) {
            timePart = timePart.substring(timePart.length() - 9);
        }
        // "ZZ" is kept if anything throws before the letters are formatted.
        String suffix = "ZZ";
        try {
            Random random = new Random(currentTimeMillis);
            suffix = String.format("%c%c", Integer.valueOf(random.nextInt(26) + 65),
                    Integer.valueOf(random.nextInt(26) + 65));
            String hardwareId = getHardware();
            if (!TextUtils.isEmpty(hardwareId) && hardwareId.length() >= 2) {
                suffix = suffix + hardwareId.substring(hardwareId.length() - 2);
            }
        } catch (Exception e) {
            Logger7.warn("imei", "gen randomImei exception", e);
        }
        return String.format("10000%s%s", timePart, suffix);
    }

    /**
     * Walks the whole collection. Returns null when it is null or empty.
     */
    public static <T> T getLast(Collection<T> collection) {
        T last = null;
        if (!isEmpty(collection)) {
            for (T item : collection) {
                last = item;
            }
        }
        return last;
    }

    /**
     * A bare scheme gets ":" appended so it parses as a URI; "mailto" is queried as "mailto:".
     */
    public static boolean isSchemeSupported(String scheme) {
        String uriString = scheme != null && !scheme.contains(":") ? scheme + ":" : scheme;
        Intent intent = new Intent();
        intent.setData(Uri.parse(uriString));
        List<?> list = SensitiveInfoHook.queryIntentActivities(appContext.getPackageManager(), intent, 0);
        return list != null && list.size() > 0;
    }

    public static long[] toLongArray(long... values) {
        return values;
    }

    public static long[] toLongArray(Collection<Long> collection) {
        int index = 0;
        long[] result = new long[0];
        if (!isEmpty(collection)) {
            result = new long[collection.size()];
            for (Long value : collection) {
                result[index] = value.longValue();
                index++;
            }
        }
        return result;
    }

    public static String genRandomUuid() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        Logger7.warn("genRandomUuid", "uuid: ", uuid);
        return uuid;
    }

    public static <T> T getLastOfArray(T[] array) {
        T last = null;
        if (!isArrayEmpty(array)) {
            for (T item : array) {
                last = item;
            }
        }
        return last;
    }

    public static boolean isRingerModeSilent() {
        return ((AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_SILENT;
    }

    public static boolean isSilentMode() {
        return isRingerModeSilent();
    }

    /** Finishes the activity itself (not through the app's activity stack); skipped when null or finishing. */
    public static void finishWithoutActivityManager(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static <K, V> Map<K, V> mapOf(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Packs the type (16 bits), the current time (41 bits) and 6 random bits into one id.
     */
    public static long generateId(int type) {
        // Layout from high to low bits: type in bits 47–62, the current time in milliseconds
        // masked to 41 bits in bits 6–46, and 6 random bits in bits 0–5. Bit 63 stays clear, so
        // ids are never negative. For type 3, time 1000 and random bits 5 the id is (3 << 47) |
        // (1000 << 6) | 5 = 422212465129989. Types above 0xffff lose their upper bits. Two ids of
        // one type made in the same millisecond differ only in the 6 random bits.
        return (type & 0xffffL) << 47 | (System.currentTimeMillis() & 0x1ffffffffffL) << 6 | 0x3fL & idRandom.nextLong();
    }

    public static int byteArrayLength(byte[] array) {
        return array == null ? 0 : array.length;
    }

    public static String getUnitInfoUrl(long partyId) {
        return getCachedUrlValue("http://unit.portal.example/wework_admin/unit_info?party_id=" + partyId);
    }

    public static String[] toStringArray(Collection<String> collection) {
        int index = 0;
        String[] result = new String[0];
        if (!isEmpty(collection)) {
            result = new String[collection.size()];
            for (String value : collection) {
                result[index] = value;
                index++;
            }
        }
        return result;
    }

    public static int longArrayLength(long[] array) {
        return array == null ? 0 : array.length;
    }

    public static <T> List<T> copyToList(Collection<T> collection) {
        List<T> list = new ArrayList<>();
        if (!isEmpty(collection)) {
            list.addAll(collection);
        }
        return list;
    }

    public static String getAppName(String packageName) {
        PackageManager packageManager = appContext.getPackageManager();
        String label;
        try {
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Throwable e) {
            Logger7.log(5, "WwUtil", "get appName failed: " + packageName + ", " + e);
            label = "";
        }
        return label;
    }

    public static <T> int arrayLength(T[] array) {
        return array == null ? 0 : array.length;
    }

    public static int getAppVersionCode() {
        return appVersionCode;
    }

    public static boolean isOverseaVersion() {
        return delegate.isOverseaVersion();
    }

    /**
     * toggleSoftInput shows the keyboard if it is currently hidden, so this is meant for when it
     * is shown.
     */
    public static void hideSoftInputByToggle(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            ((InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Logger3.error("WwUtil", "hideSoftInputSafelyForResizeModeOnly fail, try hideSoftInput, maybe crash");
            hideSoftInputCompat(activity);
        }
    }

    /**
     * A failed lookup gives Integer.MAX_VALUE, not 0.
     */
    public static int getVersionCode(String packageName) {
        try {
            return appContext.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Throwable e) {
            Logger7.log(5, "WwUtil", "get versionCode failed: " + packageName + ", " + e);
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Looks at up to 10 running tasks. The first one whose base activity belongs to this package
     * is moved to the front, together with the home screen.
     */
    public static boolean tryMoveTaskToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo info : (List<ActivityManager.RunningTaskInfo>) SensitiveInfoHook.getRunningTasks(activityManager, 10)) {
            if (info != null && info.baseActivity != null
                    && context.getPackageName().equals(info.baseActivity.getPackageName())) {
                Logger7.info("WwUtil", "tryMoveStackToFront taskinfo:", info.toString());
                activityManager.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
                return true;
            }
        }
        return false;
    }

    public static String getFullVersion() {
        String versionName = getAppVersionName();
        int versionCode = getAppVersionCode();
        return new StringBuffer().append(versionName).append(".").append(versionCode).toString();
    }

    public static <T> List<Long> getKeys(LongSparseArray<T> array) {
        List<Long> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(Long.valueOf(array.keyAt(i)));
            }
        }
        return list;
    }

    public static boolean isLocalDeploy() {
        return delegate.isLocalDeploy();
    }

    /** The web view's user agent, as the web page last set it (userAgent). */
    public static String getUserAgent() {
        return userAgent;
    }

    public static String getUserAgentAppName() {
        if (isZwwxBuild) {
            if (isCustomized) {
                return "appname/zwwx-customized";
            }
            return "appname/zwwx";
        }
        if (isCustomized) {
            return "appname/wxworklocal-customized";
        }
        return "appname/wxworklocal";
    }

    public static <T> List<T> getValues(LongSparseArray<T> array) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.valueAt(i));
            }
        }
        return list;
    }

    public static String getAppVersionName() {
        return appVersionName;
    }

    public static boolean isSecureMode() {
        return delegate.isSecureMode();
    }

    public static <K, V> List<V> getMapValues(SimpleArrayMap<K, V> map) {
        List<V> list = new ArrayList<>();
        if (map != null) {
            for (int i = 0; i < map.size(); i++) {
                list.add(map.valueAt(i));
            }
        }
        return list;
    }

    /**
     * A failed lookup gives "".
     */
    public static String getVersionName(String packageName) {
        try {
            return appContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Throwable e) {
            Logger7.log(5, "WwUtil", "get versionName failed: " + packageName + ", " + e);
            return "";
        }
    }

    public static boolean isCustomDeploy() {
        return delegate.isCustomDeploy();
    }

    public static String getBrand() {
        String brand = Build.BRAND;
        return brand == null ? "UNKNOWN" : brand;
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "UNKNOWN" : manufacturer;
    }

    /**
     * SaaS builds on pad devices use the suffixed id; every other case uses the plain id.
     */
    public static String getLoginDeviceId() {
        return delegate.isSaasLogin() && isPadDevice() ? getSaasDeviceId() : getDeviceId();
    }

    public static boolean isTestEnv() {
        return delegate.isTestEnv();
    }

    /**
     * Uses form encoding, so a space becomes "+". Null, empty input or an encoding failure gives
     * "".
     */
    public static String urlEncode(CharSequence sequence) {
        if (sequence != null && sequence.length() != 0) {
            try {
                return URLEncoder.encode(sequence.toString(), "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static <T> Set<T> setOf(T item) {
        Set<T> set = new HashSet<>();
        set.add(item);
        return set;
    }

    public static String getMetaDataString(String key, String defaultValue) {
        try {
            ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                return applicationInfo.metaData.getString(key, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return defaultValue;
    }

    /**
     * Integer.MIN_VALUE marks the level as not yet computed. Debug builds always report -2. A
     * delegate answer of MIN_VALUE is stored as 0, so the delegate is asked only once.
     */
    public static int getDeviceLevel() {
        int level = deviceLevelCache;
        if (level != Integer.MIN_VALUE) {
            return level;
        }
        if (isDebug) {
            deviceLevelCache = -2;
        } else {
            deviceLevelCache = delegate.getDeviceLevel(appContext);
        }
        if (deviceLevelCache == Integer.MIN_VALUE) {
            deviceLevelCache = 0;
        }
        return deviceLevelCache;
    }

    /**
     * The bar's size is the gap between the real and the usable display size. Width is checked
     * first, so a bar on the side in landscape is found. Returns 0 when there is no gap.
     */
    public static int getNavigationBarSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        defaultDisplay.getRealSize(realSize);
        Point size = new Point();
        defaultDisplay.getSize(size);
        if (size.x < realSize.x) {
            return realSize.x - size.x;
        }
        if (size.y < realSize.y) {
            return realSize.y - size.y;
        }
        return 0;
    }

    public static int getColor(int resId) {
        return appContext.getResources().getColor(resId);
    }

    public static int getWwColor(int resId) {
        return getColor(resId);
    }

    public static int getTopBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(DimenRes2.top_bar_height);
    }

    /** The page's top (action) bar height. */
    public static int getActionBarHeight(Context context) {
        return getTopBarHeight(context);
    }

    public static boolean isCloudServiceOpen() {
        return config.isCloudServiceOpen();
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static int getInteger(int resId) {
        return appContext.getResources().getInteger(resId);
    }

    /**
     * The mask is added once, at full size, the first time it has no parent. bringToFront keeps it
     * above views added later. Nothing happens with a null mask or activity.
     */
    public static void keepScreenOff(boolean keepOff, View maskView, Activity activity) {
        if (maskView != null && activity != null) {
            Logger7.debug("WwUtil", "keepScreenOff: ", keepOff);
            if (maskView.getParent() == null) {
                Logger7.debug("WwUtil", "keepScreenOff: add mScreenOffMaskView");
                activity.addContentView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (keepOff) {
                maskView.setVisibility(View.VISIBLE);
                maskView.bringToFront();
            } else {
                maskView.setVisibility(View.GONE);
            }
        }
    }

    public static String getClientVersion() {
        return delegate.getClientVersion();
    }

    public static String getCurrentProcessName() {
        return getCurrentProcessName(appContext);
    }

    public static String getCurrentProcessName(Context context) {
        String name = "";
        if (context == null) {
            return "";
        }
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> list = SensitiveInfoHook.getRunningAppProcesses((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == myPid) {
                    name = info.processName;
                }
            }
        }
        return name;
    }

    /**
     * Null when the file is missing or unreadable.
     */
    public static String loadImeiFromCache() {
        try {
            byte[] bytes = FileUtil.readFile("imei.cache");
            if (bytes == null) {
                return null;
            }
            String imei = new String(bytes, StandardCharsets.UTF_8);
            Logger7.debug("imei", "load imei from cache:", imei);
            return imei;
        } catch (Exception e) {
            Logger7.debug("imei", "load imei from cache Exception:", e);
            return null;
        }
    }

    /**
     * The custom scheme is used only when HAS_CUSTOM_PACKAGE is also set. Otherwise the local
     * scheme is used, and "wxworklocal" when neither is given.
     */
    public static String getAppScheme() {
        Context context = WwUtil.appContext;
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationInfo = null;
        }
        if (applicationInfo != null) {
            boolean hasCustomPackage = applicationInfo.metaData.getBoolean("HAS_CUSTOM_PACKAGE");
            String customScheme = applicationInfo.metaData.getString("APP_WX_CUSTOM_SCHEME");
            String localScheme = applicationInfo.metaData.getString("APP_WX_LOCAL_SCHEME");
            if (!StringUtils3.isEmpty(customScheme) && hasCustomPackage) {
                return customScheme;
            }
            if (!StringUtils3.isEmpty(localScheme)) {
                return localScheme;
            }
        }
        return "wxworklocal";
    }

    public static String loadOaidFromCache(String fileName) {
        try {
            byte[] bytes = FileUtil.readFile(fileName);
            if (bytes == null) {
                return null;
            }
            String value = new String(bytes, "utf-8");
            Logger3.info("imei_oaid", "load oaid from cache:", fileName, value);
            return value;
        } catch (Exception e) {
            Logger3.info("imei_oaid", "load oaid from cache Exception:", fileName, e);
            return null;
        }
    }

    public static Locale getDefaultLocale() {
        return getLocaleFor(appContext, false);
    }

    public static void installApk(String apkPath) {
        File file = new File(apkPath);
        Context context = WwUtil.appContext;
        if (!file.exists()) {
            Logger7.info("WwUtil", "installApk apkfile not exists");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".external.fileprovider", file),
                    "application/vnd.android.package-archive");
        } else {
            intent = FileUtil.getOpenFileIntent(apkPath, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityFromApp(intent);
    }

    /**
     * Compares by identity. A null tag is ignored, so this never clears a tag.
     */
    public static void setTagIfChanged(View view, Object tag) {
        if (view == null) {
            return;
        }
        if (tag == null) {
            return;
        }
        try {
            if (view.getTag() == null) {
                view.setTag(tag);
            } else if (view.getTag() != tag) {
                view.setTag(tag);
            }
        } catch (Throwable e) {
        }
    }

    public static String setDomainInfo(String info) {
        domainInfo = info;
        return info;
    }

    /**
     * Returns cachedLocale unless forceRefresh is set or nothing is cached yet. A null context
     * falls back to appContext. Configuration.getLocales() needs API 24; on older platforms the
     * resulting error is caught and Locale.getDefault() is returned, as for any other failure.
     */
    public static Locale getLocaleFor(Context context, boolean forceRefresh) {
        if (!forceRefresh) {
            Locale locale = cachedLocale;
            if (locale != null) {
                return locale;
            }
        }
        try {
            if (context == null) {
                context = appContext;
            }
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            Logger7.debug("WwUtil", "getDefaultLocale ", locale != null ? locale.getLanguage() : null,
                    context.getResources().getConfiguration().getLocales(),
                    context.getResources().getConfiguration().locale);
            return locale;
        } catch (Throwable e) {
            try {
                return Locale.getDefault();
            } catch (Throwable e2) {
                return null;
            }
        }
    }

    public static int getSdkVersion() {
        if (sdkVersionCache < 0) {
            sdkVersionCache = Build.VERSION.SDK_INT;
        }
        return sdkVersionCache;
    }

    public static boolean hasServiceForAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        List<ResolveInfo> list = appContext.getPackageManager().queryIntentServices(intent, 0);
        return list != null && list.size() > 0;
    }

    /**
     * Device id for SaaS packages: other packages get half of their package name's hash appended.
     */
    public static String getSaasDeviceId() {
        // An empty id is returned as it is, without any suffix. In the main package, "abc" becomes
        // "abcsaas". In any other package, the first half of the package name's hash goes between
        // the id and "saas".
        String deviceId = getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger7.log(4, "WwUtil", "deviceId is empty");
            return deviceId;
        }
        String packageName = appContext.getPackageName();
        String saasDeviceId;
        if (packageName.equals("com.tencent.weworklocal")) {
            saasDeviceId = deviceId + "saas";
        } else {
            String packageHash = HashUtil.md5(packageName);
            saasDeviceId = deviceId + packageHash.substring(0, packageHash.length() / 2) + "saas";
        }
        Logger7.log(4, "WwUtil", "deviceId: " + deviceId + ", saasDeviceId: " + saasDeviceId);
        return saasDeviceId;
    }

    public static boolean checkSwitch(String key) {
        return isSwitchOn(key);
    }

    public static String getMetaData(String key) {
        Context context = WwUtil.appContext;
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Matches the two listed models exactly, or any model starting with "sm-" in any case.
     */
    public static boolean isSpecialModel() {
        String model = getDeviceModel();
        List<String> models = arrayToList(new String[]{"ONEPLUS A5010", "J9110"});
        return models.contains(model) || models.contains(model.toLowerCase()) || model.toLowerCase().startsWith("sm-");
    }

    /**
     * Returns true if called again within the given interval; otherwise records the current time.
     */
    public static boolean isTooFrequent(long interval) {
        // Math.abs also treats a clock set back by less than the interval as too frequent. A
        // rejected call does not move lastCheckTime. With an interval of 1000 ms, calls at 0, 500
        // and 1200 ms return false, true and false.
        boolean tooFrequent = Math.abs(System.currentTimeMillis() - lastCheckTime) < interval;
        if (!tooFrequent) {
            lastCheckTime = System.currentTimeMillis();
        }
        return tooFrequent;
    }

    public static int getDimensionPixelSize(int resId) {
        return appContext.getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /** The dimension resource's size in dp, rounded down. */
    public static int getDimenDp(int resId) {
        return (int) (appContext.getResources().getDimension(resId) / appContext.getResources().getDisplayMetrics().density);
    }

    /**
     * A failing clipboard call returns false instead of throwing.
     */
    public static boolean setClipData(ClipData data) {
        if (data == null) {
            return false;
        }
        try {
            ((ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean copyText(String label, String text) {
        if (text == null) {
            return false;
        }
        try {
            ((ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(label, text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getBuildDisplay() {
        return Build.DISPLAY;
    }

    /**
     * Keeps the first occurrence of each element in order. Uses equals(), with quadratic cost in
     * the list size.
     */
    public static <T> List<T> distinct(List<T> list) {
        List<T> result = new ArrayList<>();
        if (sizeOf(list) <= 0) {
            return result;
        }
        for (T item : list) {
            if (!result.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static ClipData getClipData() {
        try {
            return SensitiveInfoHook.getClipboard((ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True for null and for an empty collection, map, array or text.
     */
    public static boolean isNullOrEmpty(Object value) {
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        return value == null || (value.getClass().isArray() && getArrayLength(value) == 0);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() < 1;
    }

    public static Drawable getDrawableRes(int resId) {
        Drawable drawable = null;
        try {
            drawable = appContext.getResources().getDrawable(resId);
        } catch (Exception e) {
        }
        return drawable;
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.size() < 1;
    }

    /**
     * A null id is not written, and false is returned.
     */
    public static boolean saveImeiToCache(String imei) {
        Logger7.debug("imei", "save imei to cache:", imei);
        if (imei == null) {
            return false;
        }
        try {
            return FileUtil.writeFile("imei.cache", imei.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger7.warn("imei", "save imei to cache Exception:", e);
            return false;
        }
    }

    public static String getAccountName() {
        return delegate.getAccountName();
    }

    public static boolean isBytesEmpty(byte[] array) {
        return array == null || array.length < 1;
    }

    public static boolean saveOaidToCache(String fileName, String value) {
        Logger3.info("imei_oaid", "save imei_oaid to cache:", fileName, value);
        if (value == null) {
            return false;
        }
        try {
            return FileUtil.writeFile(fileName, value.getBytes("utf-8"));
        } catch (Exception e) {
            Logger3.error("imei_oaid", "save imei_oaid to cache Exception:", fileName, e);
            return false;
        }
    }

    public static String getCorpId() {
        return delegate.getCorpId();
    }

    public static boolean isIntsEmpty(int[] array) {
        return array == null || array.length < 1;
    }

    /**
     * Keeps the first and the last character and replaces the rest with '*'.
     */
    public static String maskMiddle(String str) {
        // "abcd" becomes "a**d", "ab" becomes "a*", and "a", "" and null are returned unchanged.
        if (str != null && str.length() != 0) {
            if (str.length() == 1) {
                return str;
            }
            if (str.length() == 2) {
                return str.charAt(0) + "*";
            }
            StringBuilder builder = new StringBuilder();
            builder.append(str.charAt(0));
            for (int i = 0; i < str.length() - 2; i++) {
                builder.append("*");
            }
            str = builder.append(str.charAt(str.length() - 1)).toString();
        }
        return str;
    }

    /**
     * Null arrays are skipped: {1, 2}, null and {3} give {1, 2, 3}.
     */
    public static long[] concat(long[]... arrays) {
        int total = 0;
        for (long[] array : arrays) {
            if (array != null) {
                total += array.length;
            }
        }
        long[] result = new long[total];
        int offset = 0;
        for (long[] array : arrays) {
            if (array != null && array.length > 0) {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }
        return result;
    }

    /**
     * Returns the element from the collection, not target. Null entries are skipped.
     */
    public static <T> T findEqual(T target, Collection<T> collection) {
        if (isEmpty(collection)) {
            return null;
        }
        for (T item : collection) {
            if (item != null && item.equals(target)) {
                return item;
            }
        }
        return null;
    }

    public static boolean isLongsEmpty(long[] array) {
        return array == null || array.length < 1;
    }

    public static <E> boolean contains(Collection<E> collection, E item) {
        if (isEmpty(collection)) {
            return false;
        }
        return collection.contains(item);
    }

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads.
     */
    public static ConversationCache getConversationCache() {
        if (conversationCache == null) {
            synchronized (ConversationCache.class) {
                if (conversationCache == null) {
                    conversationCache = new ConversationCache();
                }
            }
        }
        return conversationCache;
    }

    public static int sizeOf(Collection<?> collection) {
        return isEmpty(collection) ? 0 : collection.size();
    }

    /** sizeOf under the name some callers use. */
    public static int getCollectionSize(Collection<?> collection) {
        return sizeOf(collection);
    }

    public static <T> boolean isArrayEmpty(T[] array) {
        return array == null || array.length < 1;
    }

    @SuppressLint("NewApi")
    public static void setSystemStatusBarBackgroundColor(Window window, @ColorInt int color) {
        if (window == null) {
            Logger7.error("WwUtil", "setSystemStatusBarBackgroundColor fail, window is null");
            return;
        }
        try {
            if (getSdkVersion() >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            Logger7.warn("WwUtil", "setSystemStatusBarBackgroundColor", e);
        }
    }

    public static boolean containsInt(int[] array, int target) {
        if (isIntsEmpty(array)) {
            return false;
        }
        for (int value : array) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    public static int mapSize(Map map) {
        return isMapEmpty(map) ? 0 : map.size();
    }

    public static int getMapSize(Map<?, ?> map) {
        return mapSize(map);
    }

    /**
     * After a page gets a result back from a page it started: redraws it (SuperActivity.refreshView).
     */
    public static void handleActivityResult(Activity activity) {
        if (activity instanceof com.tencent.wework.common.controller.SuperActivity) {
            ((com.tencent.wework.common.controller.SuperActivity) activity).refreshView();
        }
    }

    public static boolean containsLong(long[] array, long target) {
        if (isLongsEmpty(array)) {
            return false;
        }
        for (long value : array) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the soft and hard limits of open files from /proc/self/limits.
     */
    public static Pair<Integer, Integer> getMaxOpenFiles() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/limits"))) {
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    if (!line.startsWith("Max open files")) {
                        continue;
                    }
                    // The line looks like "Max open files  32768  32768  files". Split on
                    // whitespace, it gives "Max", "open", "files", then the soft limit at index 3
                    // and the hard limit at index 4.
                    String[] parts = line.split("\\s+");
                    if (parts.length >= 4) {
                        int softLimit = Integer.parseInt(parts[3]);
                        int hardLimit = Integer.parseInt(parts[4]);
                        return new Pair<>(softLimit, hardLimit);
                    }
                }
                reader.close();
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // (0, 0) means the line was not found or the file could not be read.
        return new Pair<>(0, 0);
    }

    public static <T> int arraySize(T[] array) {
        return isArrayEmpty(array) ? 0 : array.length;
    }

    /**
     * The method is read by reflection. The result is false when it is missing or does not return
     * a Boolean.
     */
    public static boolean isHighTextContrastEnabled() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) appContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        Class<?> clazz = accessibilityManager.getClass();
        Method method = null;
        try {
            method = clazz.getMethod("isHighTextContrastEnabled");
        } catch (Exception e) {
        }
        if (method != null) {
            try {
                Object result = method.invoke(accessibilityManager);
                if (result instanceof Boolean) {
                    return (Boolean) result;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static <T> boolean arrayContains(T[] array, T target) {
        if (isArrayEmpty(array)) {
            return false;
        }
        for (T item : array) {
            if (item.equals(target)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T getFirst(Collection<T> collection) {
        if (!isEmpty(collection)) {
            Iterator<T> iterator = collection.iterator();
            if (iterator.hasNext()) {
                return iterator.next();
            }
        }
        return null;
    }

    public static boolean isSwitchOn(String key) {
        return delegate.isSwitchOn(key);
    }

    public static boolean containsString(String[] array, String target) {
        return containsString(array, target, false);
    }

    public static boolean containsString(String[] array, String target, boolean ignoreCase) {
        if (isArrayEmpty(array)) {
            return false;
        }
        for (String item : array) {
            if (ignoreCase ? item.equalsIgnoreCase(target) : item.equals(target)) {
                return true;
            }
        }
        return false;
    }

    /** The first user of a callback's users; null when there is none. */
    public static <T> T getFirstUser(T[] users) {
        return getFirstOfArray(users);
    }

    public static <T> T getFirstOfArray(T[] array) {
        return !isArrayEmpty(array) && array.length > 0 ? array[0] : null;
    }

    public static ColorStateList getColorStateList(int resId) {
        return getResourcesOrSystem().getColorStateList(resId);
    }

    /**
     * Queries the login state on the main thread, blocking the calling thread until it is known.
     */
    public static boolean isLogined() {
        // On the main thread the delegate is asked directly, instead of posting a task and waiting
        // for it. This keeps the main thread from waiting on its own queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return delegate.isLoggedIn();
        }
        long startTime = SystemClock.elapsedRealtime();
        final AtomicBoolean result = new AtomicBoolean();
        final CountDownLatch latch = new CountDownLatch(1);
        TaskExecutor2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                result.set(WwUtil.delegate.isLoggedIn());
                latch.countDown();
            }
        });
        // An interrupt ends the wait early. The method then returns false, the AtomicBoolean's
        // initial value, unless the task has already run.
        try {
            latch.await();
        } catch (InterruptedException e) {
        }
        if (WwUtil.isDebug) {
            Log.d("WwUtil", "isLogined, cost: " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        }
        return result.get();
    }

    /**
     * Whether the login pages are the app's way in: nobody is logged in (at start or after a
     * logout), as opposed to a login opened from inside the logged-in app (adding an account).
     */
    public static boolean isMainLoginEntry() {
        return !isLogined();
    }

    public static int[] intListToArray(List<Integer> list) {
        int size = list.size();
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = list.get(i).intValue();
        }
        return result;
    }

    public static String getVersionString() {
        return appVersionName + "." + appVersionCode;
    }

    /** The URL of an app's image: its image id is that URL (the app views load it as one). */
    public static String getImgUrl(String imgId) {
        return imgId;
    }

    /**
     * A corp user's name marked as a corp user's, for the pages that show it beside chat-app
     * friends (FriendAddMultiIdentityActivity): "name (company)".
     */
    public static String decorateCorpUserName(String name) {
        return getString(unnamed.R.string.corp_user_name_decorated, name);
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    /** The string resource of that name; the name itself where the app has none. */
    public static String getString(String name) {
        int resId = getResources().getIdentifier(name, "string", appContext.getPackageName());
        return resId == 0 ? name : getString(resId);
    }

    public static String getStringByResId(int resId) {
        return getString(resId);
    }

    public static String getStringById(int resId) {
        return getString(resId);
    }

    public static String getStr(int resId) {
        return getString(resId);
    }

    public static String getResourceText(int resId) {
        return getString(resId);
    }

    /** The prefix followed by the text, a null part counting as empty. */
    public static String concatText(String prefix, String text) {
        return (prefix == null ? "" : prefix) + (text == null ? "" : text);
    }

    /**
     * Two null arrays compare as not equal, while two empty arrays compare as equal.
     */
    public static boolean arraysEqual(long[] first, long[] second) {
        if (first != null && second != null) {
            if (first.length != second.length) {
                return false;
            }
            for (int i = 0; i < first.length; i++) {
                if (first[i] != second[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isPrivateCloud() {
        return delegate.isPrivateCloud();
    }

    /** Whether the corp's server opens the schedule JS API (checkSchedule) to this client. */
    public static boolean isServiceVersionSupported() {
        return delegate.isOpenScheduleJsapi();
    }

    public static void debugBaseInfo() {
        try {
            Logger7.debug("WwUtil", "debugBaseInfo", "getDesity", getScreenDensity(), "getWifiName", NetworkUtil.getWifiName(),
                    "getManufaturer", getManufacturer(), "getSystemVersion", getSystemVersion(), "getSDKVersion", getSdkVersion());
        } catch (Throwable e) {
            Logger7.warn("WwUtil", "debugBaseInfo", e);
        }
    }

    public static String getHardware() {
        int sdkVersion = getSdkVersion();
        String hardware = "UNKNOW";
        if (sdkVersion > 8) {
            try {
                hardware = (String) ((Build) Class.forName("android.os.Build").newInstance()).getClass().getField("HARDWARE")
                        .get("UNKNOW");
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        Logger7.debug("WwUtil", "hardware:" + hardware);
        return hardware;
    }

    public static String formatString(int resId, Object... args) {
        return String.format(getString(resId), args);
    }

    public static String formatString(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * The link part of a tip whose caller colours it and makes it clickable with a span over its
     * characters: the text as it is, so the caller's offsets (prefix length + 1 .. + text length)
     * hold.
     */
    public static String wrapLinkText(String text) {
        return text;
    }

    /** wrapLinkText under the name the product album's rule tip calls. */
    public static String toLinkText(String text) {
        return wrapLinkText(text);
    }

    public static boolean startActivityOrNewTask(Context context, int requestCode, Intent intent) {
        return startActivitySafely(context, requestCode, intent, true);
    }

    public static void logCollection(Collection<? extends Object> collection, String tag, boolean warn) {
        if (!isEmpty(collection)) {
            String prefix = StringUtil3.toLogPrefix(tag);
            for (Object item : collection) {
                if (warn) {
                    Logger3.warn("WwUtil", prefix, item);
                    continue;
                }
                Logger3.info("WwUtil", prefix, item);
            }
        }
    }

    public static String formatSafely(String format, Object... args) {
        if (TextUtils.isEmpty(format)) {
            return "";
        }
        return String.format(format, args);
    }

    /**
     * Returns false on a null intent or on any failure to start, logging instead of throwing. A
     * null context is replaced by appContext and forces FLAG_ACTIVITY_NEW_TASK, because a
     * non-Activity context cannot start an activity without it.
     */
    public static boolean startActivitySafely(Context context, int requestCode, Intent intent, boolean newTaskIfNotActivity) {
        if (intent == null) {
            Logger7.warn("activity", "startActivitySafely intent is null");
            return false;
        }
        if (context == null) {
            context = appContext;
            Logger7.info("WwUtil", "use application context, need new task flag");
            newTaskIfNotActivity = true;
        }
        try {
            // On API 31 and later, a finishing Activity is swapped for the tracked top activity,
            // or for appContext when there is none.
            if (Build.VERSION.SDK_INT > 30 && context instanceof Activity && ((Activity) context).isFinishing()) {
                context = ActivityTracker.getTopActivity();
                if (context == null) {
                    context = appContext;
                }
            }
            if (context instanceof Activity) {
                // A requestCode of -1 or less starts the activity without expecting a result.
                if (requestCode > -1) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    ((Activity) context).startActivity(intent);
                }
            } else {
                if (newTaskIfNotActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            Logger7.log(4, "WwUtil", "startActivitySafely, component: " + intent.getComponent() + ", requestCode: " + requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger7.warn("activity", "Unable to launch. intent=", intent, e);
        } catch (SecurityException e) {
            Logger7.warn("activity", "Launcher does not have the permission to launch ", intent,
                    ". Make sure to create a MAIN intent-filter for the corresponding activity ",
                    "or use the exported attribute for this activity.  intent=", intent, e);
        } catch (Throwable e) {
            Logger7.warn("WwUtil", "startActivitySafely ", e);
        }
        return false;
    }

    public static void debugInfo() {
        try {
            Logger3.info("WwUtil", "debugInfo", "getDesity", getScreenDensity(), "getScreenWidth", getScreenWidth(), "getScreenHeight", getScreenHeight(),
                    "getWifiName", NetworkUtil.getWifiName(), "getManufaturer", getManufacturer(), "getModel", getDeviceModel(), "getSystemVersion", getSystemVersion(),
                    "getSDKVersion", getSdkVersion(), "TimeZone", TimeZone.getDefault().getDisplayName());
        } catch (Throwable e) {
            Logger3.error("WwUtil", "debugInfo", e);
        }
    }

    public static String getDeviceToken() {
        return delegate.getDeviceToken();
    }

    /**
     * Works on a copy of the configuration, so the context's own resources keep their locale. On
     * API 24 and later it briefly sets the process-wide default LocaleList and then restores the
     * previous one. Returns null if anything fails.
     */
    public static String getStringForLocale(Context context, Locale locale, @StringRes int resId) {
        if (context == null) {
            context = appContext;
        }
        try {
            Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 24) {
                configuration.setLocale(locale);
                LocaleList localeList = new LocaleList(locale);
                LocaleList previousDefault = LocaleList.getDefault();
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
                LocaleList.setDefault(previousDefault);
            } else if (sdkInt >= 17) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            Resources localizedResources = context.createConfigurationContext(configuration).getResources();
            localizedResources.updateConfiguration(configuration, displayMetrics);
            return localizedResources.getString(resId);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean startActivityWithContext(Context context, Intent intent) {
        return startActivityOrNewTask(context, -1, intent);
    }

    public static String getChineseString(Context context, @StringRes int resId) {
        return getStringForLocale(context, Locale.SIMPLIFIED_CHINESE, resId);
    }

    public static boolean startActivityFromApp(Intent intent) {
        return startActivityWithContext(appContext, intent);
    }

    public static boolean startActivityWithoutContext(Intent intent) {
        return startActivityFromApp(intent);
    }

    public static boolean launchActivity(Context context, int requestCode, Intent intent) {
        return startActivitySafely(context, requestCode, intent, true);
    }

    public static boolean isVoipAvailable() {
        return isSupportVoip();
    }

    public static int getTextColor(int colorResId) {
        return getColor(colorResId);
    }

    public static List<String> toStringList(String[] array) {
        return array == null ? new ArrayList<String>() : new ArrayList<String>(java.util.Arrays.asList(array));
    }

    public static String getStringOrDefault(String str, int resId) {
        return TextUtils.isEmpty(str) ? getString(resId) : str;
    }

    /**
     * Without a request code, the intent always gets FLAG_ACTIVITY_NEW_TASK, even though it is
     * started from the fragment. Only ActivityNotFoundException and SecurityException are caught.
     * The final warning is also reached when only the fragment is null.
     */
    public static boolean startActivityFromFragmentSafely(Fragment fragment, int requestCode, Intent intent) {
        if (intent != null && fragment != null) {
            try {
                if (requestCode > -1) {
                    fragment.startActivityForResult(intent, requestCode);
                    return true;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Logger7.warn("activity", "Unable to launch. intent=", intent, e);
            } catch (SecurityException e) {
                Logger7.warn("activity", "Launcher does not have the permission to launch ", intent,
                        ". Make sure to create a MAIN intent-filter for the corresponding activity ",
                        "or use the exported attribute for this activity.  intent=", intent, e);
            }
            return false;
        }
        Logger7.warn("activity", "startActivitySafely intent is null");
        return false;
    }

    public static List<Class<?>> getClassHierarchy(Class<?> clazz) {
        return collectClassHierarchy(clazz, new ArrayList<>());
    }

    /**
     * Returns a list of the same class holding the first {@code count} elements, or the list itself if it is shorter.
     */
    public static <T> List<T> getSubList(List<T> list, int count) {
        // The copy is made through the list class's no-argument constructor. For a class without
        // one, such as the list from Arrays.asList, the original list is returned uncut. A count
        // equal to the size still yields a copy, a negative count leaves the copy empty, and a
        // null list comes back as null.
        if (isEmpty(list)) {
            return list;
        }
        if (sizeOf(list) >= count) {
            List<T> subList;
            try {
                subList = (List<T>) list.getClass().newInstance();
            } catch (Exception e) {
                Logger7.warn("WwUtil", "getSubList", e);
                return list;
            }
            try {
                subList.addAll(list.subList(0, count));
            } catch (Exception e) {
                Logger7.warn("WwUtil", "getSubList", e);
            }
            return subList;
        }
        return list;
    }

    public static boolean startActivityFromFragment(Fragment fragment, Intent intent) {
        return startActivityFromFragmentSafely(fragment, -1, intent);
    }

    public static void startActivity(Fragment fragment, Intent intent) {
        startActivityFromFragment(fragment, intent);
    }

    /** Writes a debug text (a dump of an item) to the log under tag. */
    public static void outputDebugText(String tag, String text) {
        Logger3.info(tag, text);
    }

    public static String getSysDevIdKey() {
        return "SysDevId";
    }

    public static byte[] nonNullBytes(byte[] array) {
        byte[] empty = new byte[0];
        return array == null ? empty : array;
    }

    public static int maskBits(int value, int mask) {
        return value & mask;
    }

    public static boolean hasAnyBit(int value, int mask) {
        return (value & mask) != 0;
    }

    public static boolean hasAnyBitLong(long value, long mask) {
        return 0L != (value & mask);
    }

    public static <T> T cast(Object obj) {
        return (T) obj;
    }

    /**
     * Compares instead of subtracting, so values far apart cannot overflow into the wrong sign.
     */
    public static int compareLong(long first, long second) {
        return first < second ? -1 : first > second ? 1 : 0;
    }

    /**
     * A mask of 0 always gives true.
     */
    public static boolean hasAllBits(long value, long mask) {
        return mask == (value & mask);
    }

    /**
     * Both ends are inclusive.
     */
    public static boolean isInRange(long min, long max, long value) {
        return min <= value && value <= max;
    }

    // ---- The names under which callers reach the helpers above ----

    /** The app's event center (the one ConversationCache), under the names its callers use. */
    public static ConversationCache getTopicBus() {
        return getEventCenter();
    }

    public static ConversationCache getEventCenter() {
        return getConversationCache();
    }

    public static ConversationCache getEventBus() {
        return getConversationCache();
    }

    public static ConversationCache getDispatcher() {
        return getConversationCache();
    }

    public static ConversationCache getMessageBus() {
        return getConversationCache();
    }

    /** The device id under UrlAuthHelper's name for it. */
    public static String x0() {
        return getDeviceId();
    }

    public static ConversationCache getEventDispatcher() {
        return getConversationCache();
    }

    public static ConversationCache n0() {
        return getConversationCache();
    }

    public static String getResourceString(int resId) {
        return getString(resId);
    }

    /** Starts the intent's page (LoginEnterpriseRecommendListActivity's name for startActivity). */
    public static void x3(Intent intent) {
        startActivity(intent);
    }

    public static String t1(int resId) {
        return getString(resId);
    }

    public static String u1(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static String getFormatString(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static int dip2px(float dip) {
        return dipToPixelsInt(dip);
    }

    public static int dp2px(float dip) {
        return dipToPixelsInt(dip);
    }

    public static int x(float dip) {
        return dipToPixelsInt(dip);
    }

    /** Int forms for Kotlin callers, which do not widen an Int argument to float. */
    public static int dip2px(int dip) {
        return dipToPixelsInt(dip);
    }

    public static int dip2px(Context context, int dip) {
        return dpToPx(context, dip);
    }

    public static int dip2pxInt(Context context, int dip) {
        return dpToPx(context, dip);
    }

    public static int toPx(float dip) {
        return dipToPixelsInt(dip);
    }

    public static float toPxFloat(float dip) {
        return dip2pxFloat(dip);
    }

    public static int listSize(Collection<?> collection) {
        return size(collection);
    }

    public static int getListSize(Collection<?> collection) {
        return size(collection);
    }

    public static long[] listToLongArray(Collection<Long> collection) {
        return toLongArray(collection);
    }

    public static boolean isUnitMode() {
        return config.isUnitMode();
    }

    public static int dp2px(int dip) {
        return dipToPixelsInt(dip);
    }

    public static int dp2px(Context context, int dip) {
        return dpToPx(context, dip);
    }

    public static int V(int resId) {
        return getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawableRes(resId);
    }

    /** The list icon of a work status, as ConfigManager maps the status to its drawable. */
    public static Drawable getStatusIconRes(int statusCode) {
        return getDrawable(unnamed.ConfigManager.get().workConditionToListIcon_WorkStatus(statusCode));
    }

    public static int f0(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimension(int resId) {
        return getDimensionPixelSize(resId);
    }

    /** True when any bit of the mask is set in the value. */
    public static boolean hasFlag(long value, long mask) {
        return (value & mask) != 0;
    }

    /** The int form, for Kotlin callers (Kotlin does not widen Int to Long). */
    public static boolean hasFlag(int value, int mask) {
        return (value & mask) != 0;
    }

    /** Whether a report's level has the given level bit (IssueReportListener). */
    public static boolean hasLevel(int value, long level) {
        return hasFlag((long) value, level);
    }

    public static boolean V1(long value, long mask) {
        return hasFlag(value, mask);
    }

    public static boolean isDarkMode() {
        return isNightModeOn();
    }

    /** The alternate icons are the dark theme's (the light ones would not read on it). */
    public static boolean isAlternateIconStyle() {
        return isDarkMode();
    }

    /** Whether the app is laid out right to left (its configuration's layout direction). */
    public static boolean isRtl() {
        return appContext != null && appContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Whether the configuration of these resources is in night mode; isDarkMode() for null. */
    public static boolean isDarkMode(Resources res) {
        if (res == null) {
            return isDarkMode();
        }
        return (res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isMainProcess() {
        return isCurrentProcessMain();
    }

    /**
     * Whether the stores that keep data across starts (such as the mini-program launch params)
     * are to be wiped at this start. No part of the app asks for such a wipe, so it is never due.
     */
    public static boolean needClearData() {
        return false;
    }

    public static String getProcessName() {
        return getProcessNameOfSelf();
    }

    public static String getProcessName(Context context) {
        return getProcessNameOfSelf();
    }

    /** The version WwApplication sets from BuildConfig. */
    public static String getVersionName() {
        return appVersionName;
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getChannel() {
        return channelName;
    }

    /** The system build's incremental version. */
    public static String getVersionIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String currentProcessName() {
        return getProcessName();
    }

    public static String getServerVersion() {
        return delegate.getServerVersion();
    }

    public static boolean isSupportVoip() {
        return delegate.isVoip();
    }

    public static boolean isVoipEnabled() {
        return isSupportVoip();
    }

    public static String encode(String value) {
        return urlEncode(value);
    }

    /** UTF-8 bytes as text for a log line; "" for none. */
    public static String bytesToString(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static String toDisplayString(byte[] data) {
        return bytesToString(data);
    }

    public static void showSoftInput(View view) {
        showSoftInputImmediate(view, false);
    }

    /** Shows the keyboard for the view, or hides it. */
    public static void setSoftInputVisible(View view, boolean visible) {
        if (visible) {
            showSoftInput(view);
        } else {
            hideSoftInput(view);
        }
    }

    /** The keyboard for the view, as showSoftInputImmediate (isClick: after a tap, a moment later). */
    public static void showSoftInput(View view, boolean isClick) {
        showSoftInputImmediate(view, isClick);
    }

    /** The keyboard for the activity's focused view; nothing when no view has focus. */
    public static void showSoftInput(Activity activity) {
        View focused = activity == null ? null : activity.getCurrentFocus();
        if (focused != null) {
            showSoftInput(focused);
        }
    }

    public static int compare(long lhs, long rhs) {
        return Long.compare(lhs, rhs);
    }

    public static <T> List<T> copyList(Collection<? extends T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /** The length of any array (object or primitive); 0 for null. */
    public static int getArrayLength(Object array) {
        return array == null ? 0 : java.lang.reflect.Array.getLength(array);
    }

    /** The size of a list or other collection; 0 for null. */
    public static int getArrayLength(Collection<?> collection) {
        return getSize(collection);
    }

    public static boolean isEmptyArray(Object array) {
        return getArrayLength(array) == 0;
    }

    public static boolean isEmptyLongArray(long[] array) {
        return isEmptyArray(array);
    }

    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int getSize(Object array) {
        return getArrayLength(array);
    }

    public static int L0(Collection<?> collection) {
        return getSize(collection);
    }

    public static int L0(Object array) {
        return getArrayLength(array);
    }

    /** A short form of a list for the log: its size. */
    public static String describeList(Collection<?> list) {
        return list == null ? "null" : "size=" + list.size();
    }

    public static String n1(Collection<?> list) {
        return describeList(list);
    }

    public static long[] H3(Collection<Long> ids) {
        long[] out = new long[ids == null ? 0 : ids.size()];
        int i = 0;
        if (ids != null) {
            for (Long id : ids) {
                out[i++] = id == null ? 0L : id;
            }
        }
        return out;
    }

    public static String bytesToLogString(byte[] bytes) {
        return bytes == null ? "null" : "bytes[" + bytes.length + "]";
    }

    /** Starts a fragment's page for a result under the given request code (its launch type's). */
    public static void startFragmentActivity(Activity activity, int requestCode, Intent intent) {
        unnamed.ActivityHelper.startForResult(activity, intent, requestCode, null);
    }

    public static void startActivity(Context context, Intent intent) {
        if (context == null) {
            context = appContext;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger3.debug("WwUtil", "startActivity", e);
        }
    }

    public static void startActivity(Intent intent) {
        startActivity(appContext, intent);
    }

    public static void w3(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startActivityForResult(Fragment fragment, int requestCode, Intent intent) {
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Context context, int requestCode, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            startActivity(context, intent);
        }
    }

    public static boolean Y1(View view) {
        return hideSoftInput(view);
    }

    public static int c1() {
        return Build.VERSION.SDK_INT;
    }

    public static String u0() {
        return Build.MODEL;
    }

    public static int dpToPx(float dip) {
        return dipToPixelsInt(dip);
    }

    public static int dipToPx(float dip) {
        return dipToPixelsInt(dip);
    }

    public static float dp2pxFloat(float dip) {
        return dipToPixels(dip);
    }

    public static int sp2px(float sp) {
        return spToPx(sp);
    }

    public static int resolveColor(int resId) {
        return getColor(resId);
    }

    public static int getColorById(int resId) {
        return getColor(resId);
    }

    public static int getResColor(int resId) {
        return getColor(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static int getResDimension(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static Drawable getDrawableById(int resId) {
        return getDrawableRes(resId);
    }

    public static Drawable getDrawableByIdWithColor(int resId, int tintColor) {
        return getTintedDrawable(resId, tintColor);
    }

    public static int getAttrColor(Context context, int attr) {
        return getStyleColor(context, attr);
    }

    public static boolean hasAttr(Context context, int attr) {
        return hasStyleAttr(context, attr);
    }

    public static Resources getResource() {
        return getResourcesOrSystem();
    }

    public static Resources getResources() {
        return getResourcesOrSystem();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Whether mini-programs reach the chat app's CGI without the app's proxy. No setting of the app
     * turns that mode on (IWxAppApi.NoWxCgiProxyConfig_updateJsonConfig keeps no config), so it is off.
     */
    public static boolean isNoWxCgiProxyMode() {
        return false;
    }

    public static boolean isDebugEnabled() {
        return isDebug;
    }

    public static ConversationCache getTpfEventCenter() {
        return getConversationCache();
    }

    public static String getFormattedString(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static <T> List<T> nullAsEmptyList(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /** The activity in front (see setTopActivity), or null. */
    public static Context getCurrentContext() {
        return getTopActivity();
    }

    public static Context getTopContext() {
        return getTopActivity();
    }

    public static Resources getAppResources() {
        return getResourcesOrSystem();
    }

    public static void copyToClipboard(String label, String text) {
        setClipData(ClipData.newPlainText(label, text));
    }

    /** Saves a tip's text to the clipboard under label, as copyToClipboard. */
    public static void saveTipText(String label, String text) {
        copyToClipboard(label, text);
    }

    public static int getVersionCode() {
        return appVersionCode;
    }

    /** The build number: BuildConfig.innerVersionCode, which WwApplication copies here (the build id ends in it too). */
    public static int getBuildNumber() {
        return innerVersionCode;
    }

    public static int getBuildNo() {
        return getBuildNumber();
    }

    public static String getDeviceName() {
        return getDeviceModel();
    }

    /** The device description sent with the mail agent login: its model. */
    public static String getDeviceInfo() {
        return getDeviceName();
    }

    public static float getScaledDensity() {
        return appContext.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean hideSoftInputFromView(View view) {
        return hideSoftInput(view);
    }

    public static String encodeUrl(String url) {
        return urlEncode(url);
    }

    /** The url as the native layer makes it valid (the same as WwUtil.config.normalizeUrl). */
    public static String normalizeUrl(String url) {
        return config.normalizeUrl(url);
    }

    public static boolean hasCurrentProfile() {
        return unnamed.FeatureSwitch.hasCurrentProfile();
    }

    public static String getString(int resId, Object... args) {
        return formatString(resId, args);
    }

    /** The same as getString(resId, args), under the name the group-send lists call. */
    public static String getFormattedText(int resId, Object... args) {
        return getString(resId, args);
    }

    public static int byteLength(byte[] bytes) {
        return byteArrayLength(bytes);
    }

    public static boolean isFlagSet(int value, int mask) {
        return hasFlag(value, mask);
    }

    public static int getLength(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int length(Object[] array) {
        return getLength(array);
    }

    public static int getLength(byte[] array) {
        return lengthOfBytes(array);
    }

    public static int size(Collection<?> collection) {
        return sizeOf(collection);
    }

    public static int getCount(Collection<?> collection) {
        return sizeOf(collection);
    }

    public static int countOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int departmentKeyCount(WwDepartment.DepartmentKey[] departmentKeys) {
        return countOf(departmentKeys);
    }

    public static int countOf(Object[] array) {
        return sizeOf(array);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return isEmpty(collection);
    }

    /** The size for a log line; "null" for no collection. */
    public static String describeSize(Collection<?> collection) {
        return collection == null ? "null" : String.valueOf(collection.size());
    }

    /** The length for a log line; "null" for no array. */
    public static String describeArray(Object[] array) {
        return array == null ? "null" : String.valueOf(array.length);
    }

    /** The length of a byte payload for a log line; "null" for none. */
    public static String describeBytes(byte[] data) {
        return data == null ? "null" : String.valueOf(data.length);
    }

    /** The list itself, or an empty one for null. */
    public static <T> List<T> safeList(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /** The collection's elements as a list (a new empty one for null). */
    public static <T> List<T> safeList(Collection<T> collection) {
        return collection == null ? new ArrayList<T>() : new ArrayList<T>(collection);
    }

    /** The collection itself, or a new empty one for null, so that it can be added to. */
    public static <T> Collection<T> toMutableCollection(Collection<T> collection) {
        return collection == null ? new ArrayList<T>() : collection;
    }

    public static String longArrayToString(long[] array) {
        return java.util.Arrays.toString(array);
    }

    public static String joinToString(Collection<?> collection) {
        return collection == null ? "null" : TextUtils.join(",", collection);
    }

    public static <T> List<T> asList(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    public static <T> boolean containsItem(List<T> list, T item) {
        return list != null && list.contains(item);
    }

    public static boolean hideKeyboard(View view) {
        return hideSoftInput(view);
    }

    public static boolean hideKeyboardFromView(View view) {
        return hideKeyboard(view);
    }

    /** The users as a list, in the given order. */
    public static List<com.tencent.weworklocal.foundation.model.User> toUserList(com.tencent.weworklocal.foundation.model.User... users) {
        List<com.tencent.weworklocal.foundation.model.User> list = new ArrayList<>();
        Collections.addAll(list, users);
        return list;
    }

    /** Hides the soft keyboard of the view that has the focus in the activity. */
    /** Hides the soft keyboard of the page the context is; false for a context that is no page. */
    public static boolean hideSoftInput(Context context) {
        return context instanceof Activity && hideSoftInput((Activity) context);
    }

    public static boolean hideSoftInput(Activity activity) {
        return activity != null && hideSoftInput(activity.getCurrentFocus());
    }

    public static boolean hideKeyboard(Activity activity) {
        return hideSoftInput(activity);
    }

    public static boolean hideIME(Activity activity) {
        return hideSoftInput(activity);
    }

    /** Before a page closes itself: its soft keyboard goes away first. */
    public static void prepareExit(Activity activity) {
        hideSoftInput(activity);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** The first picked contact, or null when none was picked. */
    public static com.tencent.wework.contact.api.IContactItem toContactItem(com.tencent.wework.contact.api.IContactItem[] items) {
        return items == null || items.length == 0 ? null : items[0];
    }

    /** The number of goods in a live's sales info (0 with none). */
    public static int getSalesItemCount(Object[] salesItems) {
        return sizeOf(salesItems);
    }

    public static int sizeOf(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static int sizeOf(long[] array) {
        return array == null ? 0 : array.length;
    }

    /** The first item that a message built into (MessageItem.build), or null when it built none. */
    public static com.tencent.wework.msg.model.MessageItem checkMessageItem(
            List<com.tencent.wework.msg.model.MessageItem> items) {
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    /** Makes a freshly built item's shown content ready (refreshContent) before it is handed on. */
    public static void prepare(com.tencent.wework.msg.model.MessageItem item) {
        if (item != null) {
            item.refreshContent();
        }
    }

    /** The same for a rich-text item built from a mass message's content. */
    public static void prepareRichText(com.tencent.wework.msg.model.MessageItem item) {
        prepare(item);
    }

    public static boolean contains(int[] array, int value) {
        return containsInt(array, value);
    }

    public static boolean contains(long[] array, long value) {
        if (array != null) {
            for (long item : array) {
                if (item == value) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasLongFlag(long value, long mask) {
        return hasFlag(value, mask);
    }

    public static int lengthOf(Object array) {
        return getArrayLength(array);
    }

    public static int lengthOfLongs(long[] array) {
        return getArrayLength(array);
    }

    public static int byteSize(byte[] bytes) {
        return bytes == null ? 0 : bytes.length;
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static <T> T firstOrNull(T[] array) {
        return array == null || array.length == 0 ? null : array[0];
    }

    /** Any array (object or primitive) as text for the log. */
    public static String arrayToString(Object array) {
        if (array == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        int length = getArrayLength(array);
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(java.lang.reflect.Array.get(array, i));
        }
        return sb.append(']').toString();
    }

    public static String toLogString(Object value) {
        return Logger3.toLogString(value);
    }

    /** A map for the log, as {key=value, ...}; "null" for no map. */
    public static String mapToString(java.util.Map<?, ?> map) {
        return String.valueOf(map);
    }

    public static boolean isEmail(CharSequence text) {
        return isEmailAddress(text);
    }

    /**
     * A person's two names as one: the first, then the second in brackets, e.g. "Lei(Ray)". The
     * callers pass the name they show first; flag is their combination flag, which this form
     * does not vary by.
     */
    public static String combineNames(int flag, String first, String second) {
        return first + "(" + second + ")";
    }

    /**
     * The real name shown under a nickname, in the same brackets as combineNames, e.g. "(Lei)".
     */
    public static String wrapRealName(String realName) {
        return "(" + (realName == null ? "" : realName) + ")";
    }

    /** A fresh id under which one visit's report events are tied together. */
    public static String generateReportUid() {
        return UUID.randomUUID().toString();
    }

    /** The text as a view shows it: empty for null. */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }

    /** Lays an overlay view out under the status and navigation bars, so it covers the whole screen. */
    public static void applySystemUiFlags(View view) {
        if (view != null) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public static String trimmed(String text) {
        return text == null ? null : text.trim();
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** checkNotNull under the name its callers use. */
    public static <T> T ensureNotNull(T value) {
        return checkNotNull(value);
    }

    public static void assertNotNull(Object value) {
        checkNotNull(value);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    public static String formatTemplate(String format, Object... args) {
        return String.format(format, args);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int dp(float dip) {
        return dipToPixelsInt(dip);
    }

    public static Drawable j0(int resId) {
        return getDrawableRes(resId);
    }

    public static boolean isPad() {
        return isPadCombined();
    }

    public static boolean isTabletMode() {
        return isPadCombined();
    }

    public static boolean canDrawOverlays(Context context) {
        return android.provider.Settings.canDrawOverlays(context);
    }

    public static void moveToBackground(Activity activity) {
        activity.moveTaskToBack(true);
    }

    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    public static int getThemeColor(Context context, int attr) {
        return getStyleColor(context, attr);
    }

    /** The resource id that the theme attribute points at; 0 when it is not set. */
    public static int getThemeResId(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int resId = a.getResourceId(0, 0);
        a.recycle();
        return resId;
    }

    /** Starts the activity with no result expected; a non-Activity context gets FLAG_ACTIVITY_NEW_TASK. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        return startActivitySafely(context, -1, intent, true);
    }

    /** Starts the activity from appContext, with FLAG_ACTIVITY_NEW_TASK. */
    public static boolean startActivitySafely(Intent intent) {
        return startActivitySafely(null, -1, intent, true);
    }

    public static boolean startActivitySafely(Fragment fragment, Intent intent) {
        return startActivityFromFragmentSafely(fragment, -1, intent);
    }

    public static boolean startActivityForResultSafely(Fragment fragment, int requestCode, Intent intent) {
        return startActivityFromFragmentSafely(fragment, requestCode, intent);
    }

    public static boolean startActivityForResultSafely(Context context, int requestCode, Intent intent) {
        return startActivitySafely(context, requestCode, intent, true);
    }

    public static ConversationCache getNotificationCenter() {
        return getConversationCache();
    }

    /**
     * WwApplication's last step of setting up WwUtil: from here on its values and WwUtil.config
     * (which reads the delegate set in initWwUtil) may be read.
     */
    public static void initProcessEnvironment() {
        isInitialized = true;
        // appContext is the Application itself by now (initWwUtil).
        shareAppContext();
        DEBUG = isDebug;
        IS_CUSTOM_PACKAGE = isCustomPackage;
        EDITION = isGovPackage ? "GOV" : "ENTERPRISE";
        isSpecialEdition = isGovPackage || isCustomPackage;
        useLightStatusBarText = isDarkMode();
    }

    /** The enterprise edition (EDITION "ENTERPRISE"): any package but the government one. */
    public static boolean isEnterpriseVersion() {
        return !isGovPackage;
    }

    /** isDebug and isCustomPackage under the BuildConfig names some callers read. */
    public static boolean DEBUG, IS_CUSTOM_PACKAGE;

    /** The package's edition: "GOV" for a government package, else "ENTERPRISE". */
    public static String EDITION;

    /** A package made for one customer (a government or custom package). */
    public static boolean isSpecialEdition;

    /** The pages ask for light status-bar text: the app runs in the dark theme (set at start). */
    public static boolean useLightStatusBarText;

    /** Dark status-bar icons (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) exist from API 23. */
    public static final boolean lightStatusBarEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    public static boolean isLightStatusBarAvailable() {
        return lightStatusBarEnabled;
    }

    public static boolean isFlagSet(long value, long mask) {
        return hasFlag(value, mask);
    }

    public static boolean W1(long value, long mask) {
        return hasFlag(value, mask);
    }

    public static String formatUrl(String url) {
        return normalizeUrl(url);
    }

    /** The system's release version (Build.VERSION.RELEASE), as getSystemVersion. */
    public static String getOsVersion() {
        return getSystemVersion();
    }

    /** The one item as a list (CommonSelectFragment passes it where a collection of items is taken). */
    public static <T> List<T> toItemIds(T item) {
        return asList(item);
    }

    /** The string in the simplified-Chinese resources, the language server-configured names are compared in. */
    public static String getLocaleString(Context context, @StringRes int resId) {
        return getChineseString(context, resId);
    }

    public static Configuration adjustConfiguration(Configuration configuration) {
        return applyDarkModeConfig(configuration);
    }

    /** The colour resource as the given context's resources (its theme's night mode) resolve it. */
    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    public static boolean isEmpty(long[] array) {
        return isLongsEmpty(array);
    }

    public static List<Long> toLongList(long value) {
        return asList(value);
    }

    /** Whether the server's domain config turns SSL on (OpenApiEngine picks https or http by it). */
    public static boolean isSecureConnection() {
        return delegate.isSslEnable();
    }

    /** A wwlocal url made valid for this deployment (as normalizeUrl). */
    public static String resolveLocalUrl(String url) {
        return normalizeUrl(url);
    }

    public static String rewriteUrl(String url) {
        return normalizeUrl(url);
    }

    public static String toLocalUrl(String url) {
        return normalizeUrl(url);
    }

    /** Sets a connection up for the deployment's certificates (the app module's configureSslConnection). */
    public static final class SslHelper {
        public void applySslConfig(java.net.HttpURLConnection connection, java.net.URL url) {
            delegate.configureSslConnection(connection, url);
        }
    }

    public static final SslHelper sslHelper = new SslHelper();

    /** Whether the host is the local deployment's (wwlocal) host, as the native layer matches it. */
    public static boolean isWeworkHost(String host) {
        return delegate.isMatchWwLocalHost(host);
    }

    /** When on, MultiTaskInterceptor only intercepts intents whose component is a multi-task activity. */
    public static boolean enableMultiTaskClassFilter;

    /** Whether the manifest gives the activity a document (multi-task) launch mode. */
    public static boolean isMultiTaskActivity(String className) {
        try {
            ActivityInfo info = appContext.getPackageManager().getActivityInfo(new ComponentName(appContext, className), 0);
            return info.documentLaunchMode != ActivityInfo.DOCUMENT_LAUNCH_NONE;
        } catch (Throwable t) {
            return false;
        }
    }

    /** The multi-process lifecycle store is left over from the last run when the main process starts. */
    public static boolean shouldClearAmkv() {
        return isMainProcess;
    }

    /** The client type the upgrade checks send: this client's platform number. */
    public static int getClientType() {
        return ReportUtils.getPlatform();
    }

    public static String listToString(List<?> list) {
        return list == null ? "null" : list.toString();
    }

    /** The AppCompat night mode last read into appCompatMode. */
    public static int getThemeMode() {
        return appCompatMode;
    }

    /** Makes the night mode the one applyDarkModeConfig forces (2 night, 1 not night). */
    public static void applyThemeMode(int mode) {
        darkModeSetting = mode;
    }

    public static String memoryInfo;
    public static String storageInfo;
    public static String screenInfo;
    public static String ramInfo;
    public static String batteryInfo;
    public static String romInfo;

    /** Reads the device facts that logs and reports carry: heap, storage, screen, RAM, battery, ROM. */
    public static void prepareDeviceInfo() {
        Runtime runtime = Runtime.getRuntime();
        memoryInfo = (runtime.totalMemory() - runtime.freeMemory()) / 1048576 + "/" + runtime.maxMemory() / 1048576 + "MB";
        try {
            android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
            storageInfo = stat.getAvailableBytes() / 1048576 + "/" + stat.getTotalBytes() / 1048576 + "MB";
        } catch (Throwable t) {
            storageInfo = null;
        }
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        screenInfo = metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            ramInfo = info.availMem / 1048576 + "/" + info.totalMem / 1048576 + "MB";
        }
        android.os.BatteryManager battery = (android.os.BatteryManager) appContext.getSystemService(Context.BATTERY_SERVICE);
        if (battery != null) {
            batteryInfo = battery.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%";
        }
        romInfo = getRomInfo();
    }

    /** The vendor ROM and its version as BrandUtil read them, e.g. "miui V12"; the build display id when no vendor ROM is known. */
    public static String getRomInfo() {
        String name = unnamed.BrandUtil.getRomName();
        if (TextUtils.isEmpty(name)) {
            return Build.DISPLAY;
        }
        String version = unnamed.BrandUtil.romVersion;
        return TextUtils.isEmpty(version) ? name : name + " " + version;
    }

    /** The url without its query and fragment, so that no token in them reaches the log. */
    public static String urlForLog(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }

    /** The account lives in the main process, so only there do flags follow its login state. */
    public static boolean shouldObserveAccountState() {
        return isMainProcess();
    }

    /** The client nature the build names; none is given, so it stays null. */
    public static String clientNatureName;

    /** The trusted signing certificate's signature; none is given, so it stays null and the check keeps checking. */
    public static String trustedSignature;

    /** When set, no crash reporter starts. */
    public static boolean SKIP_CRASH_INIT;

    /** When set, the crash reporter also watches for ANRs. */
    public static boolean ANR_MONITOR_ENABLED;

    /** When set, the JS extension SDKs load after privacy consent. */
    public static boolean enableJsExtSdk;

    /** Whether ImageSourcePicker monitors while the app is in front: a local switch in the "app_config" store, off until set. */
    public static final unnamed.ConfigSwitch<Boolean> monitorSwitch = new unnamed.ConfigSwitch<>("image_source_monitor", false);

    /** The screen notch of the last activity whose window was measured. */
    public static unnamed.NotchUtil.NotchInfo notchInfo;

    /** Debug reports (such as sensitive-call counts) go out from builds that are not published. */
    public static boolean isDebugReportEnabled() {
        return !com.tencent.wework.common.build.BuildConfig.isPublish;
    }

    /** A published build refreshes the unified publish config and cleans the image cache on foreground. */
    public static boolean isPublishEnabled() {
        return com.tencent.wework.common.build.BuildConfig.isPublish;
    }

    /** The test environment the build runs in: "wetest" for a WeTest build, else empty. */
    public static String getEnvironmentName() {
        return isWeTest || isWeTestTest ? "wetest" : "";
    }

    /** Whether XWidProtector counts native xwid reads, so that reads which crashed are not tried again. */
    public static boolean xwidProtectEnabled = true;

    public static boolean isXWidProtectEnabled() {
        return xwidProtectEnabled;
    }

    /** CA login needs the CA SDK's configuration, which the server's domain config gives. */
    public static boolean isCaLoginAvailable() {
        return !TextUtils.isEmpty(delegate.getCaSdkConf());
    }

    /** The part of a key that marks a device auth-code counter in the device auth-code store. */
    public static String getAuthCodeKeyTag() {
        return "auth_code";
    }

    /** The app can't run without a required permission: when the user cancels its dialog, the process ends. */
    public static void onRequiredPermissionDenied() {
        Logger3.warn("WwUtil", "required permission denied, exit");
        killProcess();
    }

    /** Extra height, in pixels, added to a watermark text line beyond ascent to descent: none. */
    public static float getFontPadding() {
        return 0f;
    }

    public static float getTextLineExtra() {
        return getFontPadding();
    }

    /** The slide menu darkens the content beside it while it opens. */
    public static boolean isSlideShadowEnabled() {
        return true;
    }

    /** A loaded group image shows on the alternate background; the default one stays for an empty or invalid image. */
    public static boolean useDefaultBackground() {
        return false;
    }

    /**
     * Tells the listeners of an avatar topic that its avatars changed, as the event center
     * publishes any topic (the user's own avatar: "event_topic_user_abstract_cache_updata", 109).
     */
    public static final class AvatarUpdater {
        public void updateAvatar(String topic, int msgCode, int arg1, int arg2, Object obj) {
            getEventCenter().publish(topic, msgCode, arg1, arg2, obj);
        }
    }

    private static final AvatarUpdater avatarUpdater = new AvatarUpdater();

    public static AvatarUpdater getAvatarUpdater() {
        return avatarUpdater;
    }

    /**
     * Reports an event by publishing it on the event center under its key (the topic), so that the
     * pages that listen for it (DisasterNoticeFragment for "tpf_error_notice_time_out") are told.
     */
    public static final class Reporter {
        public void report(String key, int id, int paramA, int paramB, Object detail) {
            getEventCenter().publish(key, id, paramA, paramB, detail);
        }

        public void record(String key, int id, int paramA, int paramB, Object detail) {
            report(key, id, paramA, paramB, detail);
        }

        public void addEvent(String key, int id, int paramA, int paramB, Object detail) {
            report(key, id, paramA, paramB, detail);
        }

        public void recordEvent(String key, int id, int paramA, int paramB, Object detail) {
            report(key, id, paramA, paramB, detail);
        }
    }

    private static final Reporter reporter = new Reporter();

    public static Reporter getReporter() {
        return reporter;
    }

    /** The form the statistics callers use (download progress, distribution stats). */
    public static Reporter getStatReporter() {
        return reporter;
    }

    /** The same reporter, under the name the calendar's member picker reports through. */
    public static Reporter getStatisticsHelper() {
        return reporter;
    }

    /** The storage permissions a page asks before it reads or saves files on shared storage. */
    public static final String[] storagePermissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The form the remark pages' event records use. */
    public static Reporter getStatistics() {
        return reporter;
    }

    /** JsApi calls are counted by the same reporter. */
    public static Reporter getJsApiStat() {
        return reporter;
    }

    /** This client can log in by security code; whether it is offered is the server's switch. */
    public static boolean isScodeLoginSupported() {
        return true;
    }

    /** The corp's limits on offline (zip) web apps, read as WwConfig reads corp values: 0 while unset. */
    public static final class OfflineConfig {
        /** How many offline apps are kept, besides the default agents'. */
        public long getMaxOfflineAppCount() {
            return WwConfig.corpValue("max_offline_app_count");
        }
    }

    public static final OfflineConfig offlineConfig = new OfflineConfig();

    /** The folder the fun-view card templates are downloaded to (FunViewTemplateFileLoader keeps them there). */
    public static String getFunViewFilePath() {
        return FileUtil.getFilePathInFilesDir("fun_view_engine/templates");
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    /** The app's event center (publish, post, register ...) under the other names callers use. */
    public static ConversationCache getTopicCenter() {
        return getConversationCache();
    }

    public static ConversationCache getTopicDispatcher() {
        return getConversationCache();
    }

    public static ConversationCache getTpfCenter() {
        return getConversationCache();
    }

    public static ConversationCache getTPFEventCenter() {
        return getConversationCache();
    }

    public static ConversationCache getMessageCenter() {
        return getConversationCache();
    }

    public static ConversationCache getTpfEventBus() {
        return getConversationCache();
    }

    public static int getSdkInt() {
        return getSdkVersion();
    }

    public static boolean isEmptyBytes(byte[] array) {
        return isBytesEmpty(array);
    }

    public static boolean isEmpty(byte[] array) {
        return isBytesEmpty(array);
    }

    public static boolean isEmptyLongs(long[] array) {
        return isLongsEmpty(array);
    }

    public static float dip2pxFloat(float dip) {
        return dp2pxFloat(dip);
    }

    /** dip as whole pixels (rounded), for the view setters that take pixels. */
    public static int dpFloatToPx(float dip) {
        return Math.round(dp2pxFloat(dip));
    }

    public static int getContextColor(Context context, int resId) {
        // An attribute id (the moments pages give one by number) is read from the context's theme.
        if ("attr".equals(context.getResources().getResourceTypeName(resId))) {
            return getStyleColor(context, resId);
        }
        return getColor(context, resId);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    /** A display name without the blanks around it; empty for null. */
    public static String normalizeName(String name) {
        return name == null ? "" : name.trim();
    }

    /** Statistics go through the same reporter. */
    public static Reporter getStatService() {
        return reporter;
    }

    public static ConversationCache getTpfService() {
        return getConversationCache();
    }

    public static int getLongArrayLength(long[] array) {
        return getArrayLength(array);
    }

    /** Both ends are inclusive, as isInRange. */
    public static boolean isIndexInRange(long min, int max, int index) {
        return isInRange(min, max, index);
    }

    public static boolean containsId(long[] ids, long id) {
        return containsLong(ids, id);
    }

    public static String getStringFormat(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static int lengthOfBytes(byte[] array) {
        return byteArrayLength(array);
    }

    public static String longsToString(long[] array) {
        return arrayToString(array);
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        return nullAsEmptyList(list);
    }

    public static String[] listToArray(Collection<String> list) {
        return toStringArray(list);
    }

    public static String getText(int resId) {
        return getString(resId);
    }

    public static int dimenToPixels(int resId) {
        return getDimensionPixelSize(resId);
    }

    /** dimenToPixels under the name its callers use. */
    public static int dimenToPx(int resId) {
        return dimenToPixels(resId);
    }

    public static long getSelfVid() {
        return unnamed.FeatureSwitch.getSelfVid();
    }

    /**
     * The signed-in profile's id for the launch records. A reading: the code names no such id,
     * and it hands vids to ProfileManager.preLoad(profileIds), so this is the logged-in vid.
     */
    public static String getProfileId() {
        return String.valueOf(getSelfVid());
    }

    /**
     * The account id for the launch records (an int there). A reading: the code names no such id;
     * this is the main account of the device's mail account list (0 when there is none).
     */
    public static int getAccountId() {
        return unnamed.AccountManager.shareInstance().getAccountList().getMainAccountId();
    }

    /** The array's first element; null when it has none. */
    public static <T> T getFirstOrNull(T[] array) {
        return firstOrNull(array);
    }

    /** The call-center config of a customer service account: the first of the list it holds. */
    public static com.tencent.wework.foundation.model.pb.Vcustomer.CallCenterKFConfig parseCallCenterKfConfig(
            com.tencent.wework.foundation.model.pb.Vcustomer.CallCenterKFConfig[] configs) {
        return getFirstOrNull(configs);
    }

    /** Login by the messenger is switched on for this app. */
    public static boolean isWxLoginEnabled() {
        return com.tencent.wework.login.util.LoginModeUtil.isLoginTypeEnabled(com.tencent.wework.login.util.LoginModeUtil.LoginType.TYPE_WEIXIN);
    }

    /**
     * The signed-in user's name in the given NameFormatFlags format: the display name alone for
     * DEFAULT (0), else the display name and the English name joined by that string; "" when no
     * one is signed in.
     */
    public static String getFormattedName(int nameFormat) {
        User user = unnamed.AccountProvider.getInstance().getLoginUser();
        if (user == null) {
            return "";
        }
        String name = user.getDisplayName();
        String englishName = user.getEnglishName();
        if (nameFormat == 0 || TextUtils.isEmpty(englishName) || TextUtils.equals(name, englishName)) {
            return name;
        }
        return getString(nameFormat, name, englishName);
    }

    /** The service agreement page of the server the app is set to (WeworkLoginApi's host and port). */
    public static String getAppProtocolUrl() {
        return "https://" + unnamed.WeworkLoginApi.getServerHost() + ":" + unnamed.WeworkLoginApi.getServerPort() + "/agreement";
    }

    /** The current user's id as text, as the config keys take it. */
    public static String getCurrentUserId() {
        return String.valueOf(unnamed.FeatureSwitch.getCurrentUserId());
    }

    /** A page title: the text with its whitespace trimmed, as StringUtil3.formatTitle gives it. */
    public static String formatTitle(Object value) {
        return unnamed.StringUtil3.formatTitle(value);
    }

    /** Whether a current user's info is held (a current user id is set). */
    public static boolean getCurrentUserInfo() {
        return unnamed.FeatureSwitch.getCurrentUserId() != 0;
    }

    public static boolean hideSoftKeyboard(Activity activity) {
        return hideSoftInput(activity);
    }

    public static boolean hideSoftKeyboard(View view) {
        return hideSoftInput(view);
    }

    public static void showSoftKeyboard(View view) {
        showSoftInput(view);
    }

    public static boolean isNetworkUrl(String url) {
        return android.webkit.URLUtil.isNetworkUrl(url);
    }

    /** Ends the app's task of the activity: it and every activity under it close. */
    public static void finishAppTask(Activity activity) {
        if (activity != null) {
            activity.finishAndRemoveTask();
        }
    }

    public static boolean startActivityFrom(Context context, Intent intent) {
        return startActivitySafely(context, intent);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static <T> List<T> toUnemptyList(List<T> list) {
        return nullAsEmptyList(list);
    }

    public static boolean nonNull(Object object) {
        return object != null;
    }

    /** The list itself, or an empty one for null. */
    public static <T> List<T> nonNull(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /** The set itself, or an empty one for null. */
    public static <T> Set<T> nonNull(Set<T> set) {
        return set == null ? new HashSet<T>() : set;
    }

    public static <T> T getFirstOne(List<T> list) {
        return getFirst(list);
    }

    /** Focuses the edit field and shows the soft keyboard for it. */
    public static void focusEditText(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            showSoftInput(editText);
        }
    }

    /** Readies an edit field for typing: focus and soft keyboard. */
    public static void initEditText(EditText editText) {
        focusEditText(editText);
    }

    /** The closing transition, for an activity that has just finished. */
    public static void applyExitAnimation(android.app.Activity activity) {
        activity.overridePendingTransition(unnamed.AnimIds.close_enter, unnamed.AnimIds.close_exit);
    }

    public static void focusInput(EditText editText) {
        focusEditText(editText);
    }

    public static String getStringWithArg(int resId, Object arg) {
        return getString(resId, arg);
    }

    public static boolean hasText(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static String myProcessName() {
        return getCurrentProcessName();
    }

    /** Starts the activity from the page on top (the app context when there is none). */
    public static boolean startActivityFromTop(Intent intent) {
        Activity top = getCurrentActivity();
        return startActivityWithContext(top != null ? top : appContext, intent);
    }

    /** Clears the page's input focus and hides the soft keyboard, before the page closes. */
    public static void clearInputFocus(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
        hideSoftInput(activity);
    }

    /** The same preparation as prepareExit, under the name the select lists call before finishing. */
    public static void prepareActivityFinish(Activity activity) {
        if (activity != null) {
            prepareExit(activity);
        }
    }

    /** After a page finished: its soft keyboard does not stay over the next page. */
    public static void onActivityFinish(Activity activity) {
        prepareActivityFinish(activity);
    }

    /** A page's cancel, before it closes: the same preparation as prepareExit. */
    public static void onActivityCancel(Activity activity) {
        prepareActivityFinish(activity);
    }

    /** Drops emoji (characters outside the basic plane and the symbol blocks) from what is typed or pasted. */
    public static void disableEmoji(android.widget.EditText editText) {
        if (editText == null) {
            return;
        }
        android.text.InputFilter noEmoji = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                int length = Character.charCount(codePoint);
                int type = Character.getType(codePoint);
                boolean emoji = length > 1 || type == Character.OTHER_SYMBOL || type == Character.SURROGATE;
                if (emoji && kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                } else if (!emoji && kept != null) {
                    kept.appendCodePoint(codePoint);
                }
                i += length;
            }
            return kept;
        };
        android.text.InputFilter[] filters = editText.getFilters();
        android.text.InputFilter[] grown = java.util.Arrays.copyOf(filters, filters.length + 1);
        grown[filters.length] = noEmoji;
        editText.setFilters(grown);
    }

    /** The edited text's emoji shown as pictures again. */
    public static void refreshEditText(com.rockerhieu.emojicon.WwEmojiconEditText editText) {
        if (editText != null) {
            editText.updateEmojicons();
        }
    }

    /** Opens the file with the viewer apps of the system, from the activity in front (FileDownloadEngine.openByOtherApp). */
    public static void openWithSystem(String path) {
        com.tencent.wework.common.controller.FileDownloadEngine.openByOtherApp(getTopActivity(), path, 0L, 0, 0L);
    }

    /** The first max items of the list (the whole list when it is shorter); null for null. */
    public static <T> List<T> truncate(List<T> list, int max) {
        return list == null || list.size() <= max ? list : new ArrayList<>(list.subList(0, max));
    }

    /** The value, or defaultValue when the value is null or empty. */
    public static String emptyToDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /** The text of a value as StringUtils3.formatText gives it ("" for null). */
    public static String formatText(Object value) {
        return unnamed.StringUtils3.formatText(value);
    }

    /** Marks a value as used where nothing else reads it; it changes nothing. */
    public static void markUsed(Object value) {
    }

    /** The corp's new-style switch (ConfigUtil's). */
    public static boolean isNewStyle() {
        return unnamed.ConfigUtil.isNewStyle();
    }

    /** The top bar's right button takes its variant icon: the new style is on. */
    public static boolean isRightIconVariant() {
        return isNewStyle();
    }

    public static void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /** A separate copy of the message (null for null), through its serialized form. */
    @SuppressWarnings("unchecked")
    public static <T extends com.google.protobuf.nano.MessageNano> T copyProto(T message) {
        if (message == null) {
            return null;
        }
        try {
            T copy = (T) message.getClass().newInstance();
            return com.google.protobuf.nano.MessageNano.mergeFrom(copy, com.google.protobuf.nano.MessageNano.toByteArray(message));
        } catch (Exception e) {
            Logger7.warn("WwUtil", "copyProto", e);
            return null;
        }
    }

    /** The HTML text as styled text. */
    public static android.text.Spanned fromHtml(String html) {
        return android.text.Html.fromHtml(html == null ? "" : html, android.text.Html.FROM_HTML_MODE_LEGACY);
    }

    public static boolean isValidUrl(String url) {
        return android.webkit.URLUtil.isValidUrl(url);
    }

    public static boolean isSameLongArray(long[] a, long[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static int getDimenPixel(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /** The screen's full height in pixels, system decorations included (getScreenRealSize). */
    public static int getRealScreenHeight() {
        return getScreenRealSize(appContext).y;
    }

    public static int sizeOfCollection(Collection<?> collection) {
        return sizeOf(collection);
    }

    /** The object as the type the caller expects (an unchecked cast). */
    @SuppressWarnings("unchecked")
    public static <T> T castTo(Object object) {
        return (T) object;
    }

    /** The source revision the app was built from. */
    public static final String revision = com.tencent.wework.common.build.BuildConfig.GIT_SHA;

    /** A string value the app's manifest gives under key (application meta-data); null when none. */
    public static String getConfigString(String key) {
        try {
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether a file shared into the app may be read: not one of the app's own private files
     * (those copied in from other apps, in the share folder, excepted).
     */
    public static boolean isSafeSharePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(appContext.getApplicationInfo().dataDir).getCanonicalPath();
            String shareDir = new File(FileUtil.getShareCacheDir()).getCanonicalPath();
            return !canonical.startsWith(dataDir + "/") || canonical.startsWith(shareDir + "/");
        } catch (IOException e) {
            return false;
        }
    }

    /** The resource id that the theme attribute points at; 0 when it is not set. */
    public static int getThemeResourceId(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    /** The first element of the collection; null when it is null or empty. */
    public static <T> T firstOf(Collection<T> collection) {
        return getFirst(collection);
    }

    /** The first element of the array; null for a null or empty one. */
    public static <T> T firstOf(T[] array) {
        return firstOrNull(array);
    }

    /** The first element of the array; null for a null or empty one. */
    public static <T> T first(T[] array) {
        return firstOrNull(array);
    }

    public static <T> T first(Collection<T> collection) {
        return getFirst(collection);
    }

    /** Any one element of the collection (its first in iteration order), or null when it is empty. */
    public static <T> T fetchOneElement(Collection<T> collection) {
        return getFirst(collection);
    }

    /** The first text of the list, or "" when there is none. */
    public static String firstOrEmpty(List<String> list) {
        String first = getFirst(list);
        return first == null ? "" : first;
    }

    /** The two values' common bits, both read as unsigned 32-bit values. */
    public static long uintAnd(long a, long b) {
        return (a & 0xFFFFFFFFL) & (b & 0xFFFFFFFFL);
    }

    public static int getColorValue(int resId) {
        return getColor(resId);
    }

    /**
     * The text of resId for count items: a plurals resource picks its form for count, a string
     * resource is formatted with count.
     */
    public static String getCountString(int resId, int count) {
        android.content.res.Resources res = appContext.getResources();
        if ("plurals".equals(res.getResourceTypeName(resId))) {
            return res.getQuantityString(resId, count, count);
        }
        return res.getString(resId, count);
    }

    /** A new list of the collection's items; empty for null. */
    public static <T> List<T> toList(Collection<T> collection) {
        return copyToList(collection);
    }

    /** A new list of the values; empty for null. */
    public static List<Long> toList(long[] values) {
        return toLongList(values);
    }

    /** A new list of the items (an array, or the single items given); empty for null. */
    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return arrayToList(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> collection) {
        return collection == null ? new ArrayList<>() : new ArrayList<>(collection);
    }

    public static List<Integer> intArrayToList(int[] values) {
        return toIntegerList(values);
    }

    /** The list itself, or an empty list for null. */
    public static <T> List<T> nullToEmptyList(List<T> list) {
        return list == null ? java.util.Collections.emptyList() : list;
    }

    public static <T> List<T> nullToEmpty(List<T> list) {
        return nullToEmptyList(list);
    }

    public static <T> ArrayList<T> nullToEmpty(ArrayList<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> Set<T> nullToEmpty(Set<T> set) {
        return set == null ? java.util.Collections.emptySet() : set;
    }

    public static <T> Collection<T> nullToEmpty(Collection<T> collection) {
        return collection == null ? java.util.Collections.emptyList() : collection;
    }

    /** Whether the collection holds the value; false for null. */
    public static boolean collectionContains(Collection<Long> collection, long value) {
        return collection != null && collection.contains(value);
    }

    /** The keys of the array in its order; empty for null. */
    public static List<Long> keysOf(LongSparseArray<?> array) {
        return getKeys(array);
    }

    /** The values of the array in its key order; empty for null. */
    public static <V> List<V> valuesOf(LongSparseArray<V> array) {
        return getValues(array);
    }

    /** The map's values in its iteration order; empty for null. */
    public static <K, V> List<V> valuesOf(Map<K, V> map) {
        return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
    }

    /** A new list of the array's items (asList(T item) would take the array as one item); empty for null. */
    public static <T> List<T> asList(T[] items) {
        return arrayToList(items);
    }

    /** The app's own link scheme, before the path of a link that a message's text carries. */
    public static final String LINK_PREFIX = "wxwork://";

    /** The target of the "view" link of an RTX notice message. */
    public static final String LINK_ARGUMENT = LINK_PREFIX + "rtx_notify";

    /** The camera preview fills the screen (the corp's switch of this name). */
    public static boolean useFullScreenPreview() {
        return WwConfig.corpSwitch("useFullScreenPreview");
    }

    /** The corp's name, "" without a corp. */
    public static String getCorpName(GrandLogin.CorpBriefInfo info) {
        return info == null ? "" : StringUtils3.decodeBytes(info.corpName);
    }

    /** The camera is opened through Camera.open rather than the video API's high-level open (the corp's switch of this name). */
    public static boolean useNormalOpenCamera() {
        return WwConfig.corpSwitch("useNormalOpenCamera");
    }

    /** A settings row found or inflated from its stub is shown. */
    public static void prepareItemView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The minimum height of a long text's edit box (a group notice). */
    public static int getEditTextMinHeight() {
        return getDimensionPixelSize(com.tencent.wework.R.dimen.edit_text_min_height);
    }

    /** The URL with the app's language appended as "lang", the parameter every page of the app is given. */
    public static String appendCommonParams(String url) {
        if (url == null) {
            return null;
        }
        Locale locale = cachedLocale != null ? cachedLocale : Locale.getDefault();
        int hash = url.indexOf('#');
        String base = hash >= 0 ? url.substring(0, hash) : url;
        String fragment = hash >= 0 ? url.substring(hash) : "";
        return base + (base.contains("?") ? "&" : "?") + "lang=" + locale.getLanguage() + fragment;
    }

    /**
     * Screens don't take the focus and open the keyboard by themselves while a screen reader
     * explores the screen by touch (it moves the focus itself).
     */
    public static boolean isAutoFocusDisabled() {
        AccessibilityManager manager = appContext == null ? null
                : (AccessibilityManager) appContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** A reused row loses the dividers it had: a BaseLinearLayout's dividers and bottom padding are cleared. */
    public static void resetDivider(View view) {
        if (view instanceof com.tencent.wework.common.views.BaseLinearLayout) {
            com.tencent.wework.common.views.BaseLinearLayout layout = (com.tencent.wework.common.views.BaseLinearLayout) view;
            layout.setDivider(0, 0, 0, 0);
            layout.setBottomDividerPadding(0);
        }
    }

    /** Single VoIP through the maker's messenger is forced on, whatever the server's config (the corp's switch of this name). */
    public static boolean isWxVoipModeForced() {
        return WwConfig.corpSwitch("isWxVoipModeForced");
    }

    /** The drawable made ready to be drawn or read as a bitmap: its bounds set to its intrinsic size. */
    public static void prepareDrawable(android.graphics.drawable.Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, Math.max(drawable.getIntrinsicWidth(), 0), Math.max(drawable.getIntrinsicHeight(), 0));
        }
    }

    /** Avatar URLs as the other screens (Flutter pages, forwarded messages) take them. */
    public static final class AvatarHelper {
        /** A contact's avatar URL as the app's loaders read it (toLocalUrl). */
        public String convertAvatarUrl(String url) {
            return TextUtils.isEmpty(url) ? url : toLocalUrl(url);
        }

        /** A forwarded sender's avatar URL made valid for the side it goes to (normalizeUrl). */
        public String adaptAvatarUrl(String url) {
            return TextUtils.isEmpty(url) ? url : normalizeUrl(url);
        }
    }

    public static final AvatarHelper avatarHelper = new AvatarHelper();

    /** The app is read-only while no profile is ready to write to (FeatureSwitch.isWritable false): pages show but ignore taps. */
    public static boolean isReadOnlyMode() {
        return !unnamed.FeatureSwitch.isWritable();
    }

    /** A text given as it is meant to be shown (the app keeps no translation table for given texts); "" for none. */
    public static String getLocalizedText(String text) {
        return text == null ? "" : text;
    }

    /** A text as the page's url carries it (given texts are kept as they are); null for none. */
    public static String convertString(String text) {
        return text;
    }

    /** Colours the window's navigation bar (from Android 5, where the bar takes a colour). */
    public static void setNavigationBarColor(Window window, int color) {
        if (window != null && supportStatusBarColor) {
            window.setNavigationBarColor(color);
        }
    }

    /** A verify web page whose check has passed becomes an ordinary page (other activities: nothing to clear). */
    public static void clearVerifyPage(Activity activity) {
        if (activity instanceof com.tencent.wework.common.web.JsWebActivity) {
            ((com.tencent.wework.common.web.JsWebActivity) activity).clearVerifyPage();
        }
    }

    /**
     * The app module's delegate (WwUtil.delegate) as the js api code asks it; each call reads the
     * delegate set at that time.
     */
    public static final class DelegateSwitches {
        /** DLNA casting is on when the app module's delegate is set and its ww220Dlna switch is on. */
        public boolean isDlnaEnabled() {
            return delegate != null && delegate.isWw220Dlna();
        }

        public String getExtranetUrl(String url) {
            return delegate.getExtranetUrl(url);
        }

        /** The arch (server) search is on in a million-member organization, as ServerSearchHelper gates it. */
        public boolean isSearchArchEnabled() {
            return delegate.isSupportWw240MillionOrganization();
        }

        /** After a certificate login the password must be changed: the login config lets the app modify it. */
        public boolean isCertPwdChangeRequired() {
            return delegate.isAppModifyPwd();
        }
    }

    public static final DelegateSwitches IWWUTIL_DELEGATE = new DelegateSwitches();

    /** The help page's address: the server's system config "help_url", empty while it sets none. */
    public static String getHelpUrl() {
        return StringUtils3.toStringSafe(unnamed.SettingEngine.getSystemConfigStringValue("help_url"));
    }

    /** The user agreement's address: the server's system config "agreement_url", empty while unset. */
    public static String getAgreementUrl() {
        return StringUtils3.toStringSafe(unnamed.SettingEngine.getSystemConfigStringValue("agreement_url"));
    }

    /**
     * The url with its host and port replaced by the server this app logs in to (the extranet
     * host of the login settings), so that the admin pages open on that server; unchanged while no
     * host is set.
     */
    public static String buildUrl(String url) {
        String host = com.tencent.weworklocal.foundation.model.HostInfo.getExtranetHost();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        int port = com.tencent.weworklocal.foundation.model.HostInfo.getExtranetPort();
        return uri.buildUpon().encodedAuthority(port > 0 ? host + ":" + port : host).build().toString();
    }

    /** Item icons are drawn in the one tint colour in the white UI style (useWhiteUi). */
    public static boolean shouldTintIcons() {
        return useWhiteUi;
    }

    /** The string as the package's resources give it: a custom package overrides it there. */
    public static String getOverriddenString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Applies the style to the top page's theme (forced over its own values), as the floating tool
     * panel styles a page by its top bar. Nothing happens without a top page.
     */
    public static void applyStyleResource(int styleRes) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.getTheme().applyStyle(styleRes, true);
        }
    }

    /**
     * Restarts the app so that every page is built again (after a new font size): the launcher
     * page of this package in a fresh task, then this process ends.
     */
    public static void reloadApp() {
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
        }
        killProcess();
    }

    /** reloadApp under the name its callers use. */
    public static void restartApp() {
        reloadApp();
    }

    /** Whether maps show the satellite layer; off (the standard map) until the setting is stored. */
    public static boolean isSatelliteMapEnabled() {
        return unnamed.ConfigFactory.getInstance().getCommonConfig().getBoolean("satellite_map_enabled", false);
    }

    /** The length of the array, 0 for null (for logs). */
    public static int getByteArrayLength(byte[] data) {
        return data == null ? 0 : data.length;
    }

    /** The count and lengths of the arrays, as "count=2 [10, 0]" ("null" for null; for logs). */
    public static String getByteArraysInfo(byte[][] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("count=").append(data.length).append(" [");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(getByteArrayLength(data[i]));
        }
        return builder.append(']').toString();
    }

    /**
     * Whether the Parcelable can be written to a Parcel, as an Intent or a saved state will write it;
     * a failure is logged with the class.
     */
    public static boolean checkParcelable(android.os.Parcelable parcelable) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            parcel.writeParcelable(parcelable, 0);
            return true;
        } catch (RuntimeException e) {
            Logger7.warn("WwUtil", "checkParcelable failed", parcelable == null ? null : parcelable.getClass().getName(), e);
            return false;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Toggles the soft input of the view's window: a shown keyboard hides, a hidden one shows.
     */
    public static void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        ((InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInputFromWindow(view.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Whether the watermark text is drawn through a text bitmap: with high text contrast on, from
     * O_MR1 on, as WaterMaskHelper decides it.
     */
    public static boolean shouldBuildWaterMarkTextBitmap() {
        return isHighTextContrastEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    /** The domain of the server this (local) deployment logs in to: the login's server host. */
    public static String getLocalServerDomain() {
        return unnamed.WeworkLoginApi.getServerHost();
    }

    /** The context as the Activity it must be; another context is refused. */
    public static Activity ensureActivityContext(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("not an activity: " + context);
        }
        return (Activity) context;
    }
}
