package com.tencent.wework.common.build;

public class BuildConfig {
    public static int innerVersionCode = 76083;

    public static int targetSdkVersion = 31;

    public static boolean isDebugWxaDevTools = false;

    public static boolean isDebugWxaCamera = false;

    public static boolean isWxaJsApiDebug = false;

    public static boolean isLaunchWxaCgiMerge = true;

    public static boolean isPublish = true;
    public static boolean isBetaPackage = false;

    public static boolean IS_BETA = false;

    public static boolean chat_complaint = false;
    public static boolean SUPPORT_DEBUG = false;
    public static boolean is64Bit = false;

    public static boolean CAPTURE = false;

    public static boolean WETEST = false;

    public static boolean isRegularTest = false;

    public static int MOBILE_FOCUS_TAB = 0;

    public static boolean covtest = false;

    public static boolean isUiTest = false;

    public static boolean WETEST_TEST = false;

    public static boolean ENABLE_LOGCAT = false;

    public static boolean isBBSDebug = false;

    public static boolean isTbsX5Debug = false;

    public static boolean isOpenRealTimeLog = false;

    public static boolean wxappAutoOpenXwebInspector = false;

    public static String CUSTOM_SCHEME = "";

    public static boolean isCtrlIndexMergeDebug = false;

    public static boolean isEnableXlog = false;

    public static boolean isDisableXlogEncrypt = false;

    public static String hardMeetPlatform = "videoapk.dev:false";

    public static boolean isBuildBundle = false;

    public static boolean isBundlePublish = false;

    public static boolean isGooglePlayFlavor = false;

    public static boolean isBoxAsSystemApp = false;

    public static boolean isAndroidBox = false;

    public static boolean migrateExternalStorage = false;

    public static boolean hideDebugFloat = false;

    public static boolean useLocalMeeting = false;

    public static boolean webPrivateJsapiPermissionGranted = false;

    public static String BUILD_TYPE = "release";

    public static String GIT_SHA = "d37b4746b0d";

    public static boolean IS_GOV_PACKAGE = true;

    public static boolean IS_ONLY_INTRANAL_NETWORK = true;

    public static boolean IS_REMOTE_DEBUG = false;

    public static boolean IS_VOIP_DEBUG_NETWORK = false;

    public static String DEFAULT_INTRANET_HOST = "intranet.example";

    public static int DEFAULT_INTRANET_PORT = 443;

    public static int GL_VERSION = 2;

    public static boolean BUILT_IN_VPN = false;

    public static boolean BUILT_IN_VPN_FOR_SD = false;

    public static boolean IS_GW_PACKAGE = false;

    public static String LANDUN_CI_PROJECT_NAME = "wework-local-android-release";

    public static String LANDUN_CI_PIPELINE_NAME = "sample-customer_1970326443991744_1679975035389";

    public static String LANDUN_CI_BUILD_NUM = "112";

    public static String BUGLY_BUILD_NO = "1970326443991744-76083";

    public static String ABI_FILTER = "arm64-v8a";

    public static String APP_TYPE = "ENT";

    public static String BUGLY_APPID = "YOUR_BUGLY_APPID";

    public static String BUGLY_APPKEY = "YOUR_BUGLY_APPKEY";

    public static boolean IS_UNIFORM_APPLICATION_VERSION = true;

    public static String VERSION_NAME = "3.0.42001";

    public static int VERSION_CODE = 1530042001;

    public static String WXAPPID = "";

    public static boolean OPEN_SAFE_TIPS = false;

    public static boolean SUPPORT_DEPARTMENT_NEW_MODE = false;

    public static String RSA_KEY = "04D8ED409392043D72940C3F0A116A38581F41D378941F20323153D86912061F92AEC901E14B54897AB96EC8DBA58C27663F0BCFB23C087FEFD535F5BD7A31180D";

    public static boolean LOCAL_PRIVACY_LICENSE = false;

    public static String KEYSTORE_MD5 = "";

    public static boolean STATIC_TBS = true;

    public static String DEFAULT_EXTRANET_HOST = "extranet.example";

    public static int DEFAULT_EXTRANET_PORT = 443;

    public static boolean HIDE_SERVER_SETTING = true;

    public static boolean FROM_WECRM = true;

    public static boolean SUPPORT_READ_BURN = false;

    public static String DEFAULT_AGENCY_NAME = "sample-agency";

    public static String LIBRARY_PACKAGE_NAME = "com.tencent.wework.common.build";

    public static String ww2912_record_number = "";

    public static String AndroidBoxScrn = "2e5f2b13002860faea2e648b6d237b1f";

    public static String AndroidBoxQrCode = "";

    public static String AndroidBoxBOT = "https://qyapi.weixin.qq.com/cgi-bin/webhook/send?key=YOUR_WEBHOOK_KEY";

    public static String AndroidBoxVersion = "V1.0";

    public static String AndroidBoxSn = "";

    public static boolean AppBrandShowRecnetList = false;

    public static String CORP_MESSAGE = "";

    public static String languages = "";

    public static boolean wxaQyAppServiceSdkAsync = false;

    public static boolean ENABLE_WECHAT_FORWARD = true;

    public static boolean DEBUG = false;

    public static boolean USE_WHITE_UI = false;

    public static String UI_COLOR = "";

    public static boolean IS_CUSTOM_PACKAGE = true;

    public static boolean PROHIBIT_ADDING_OTHER_COMPANIES = true;
}
