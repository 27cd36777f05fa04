/*
 * Holds integer codes that name services and, group by group, the functions, events, properties
 * and option values each service exposes. Each group is paired with a source-only Android IntDef
 * annotation that limits an int parameter, field or return value to that group's numbers. Nothing
 * here runs: every member is a compile-time constant or an annotation type, and the class keeps no
 * state and has no methods. The service ids in the first block are distinct, while the numbers
 * inside each later group restart at 0 or 1. Equal numbers therefore recur across groups, and a
 * code means something definite only together with the group it came from.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every field is a constant expression, so javac copies its value into each class that reads it. A
 * changed number here takes effect in a caller only after that caller is recompiled, and a stale
 * caller keeps the old value with no error.
 */
public class ServiceDefine {
    /**
     * Service ids run from 2 to 28 with no gaps and no repeats, and neither 0 nor 1 is used. A new
     * service needs a number not yet taken, because two services with equal ids could not be told
     * apart by any comparison of the int.
     */
    public static final int kStatisticsService = 2;
    public static final int kD2DRenderService = 3;
    public static final int kApplicationService = 4;
    public static final int kFlutterService = 5;
    public static final int kWindowDragService = 6;
    public static final int kSensorOrientationService = 7;
    public static final int kWatchLivePlayerService = 8;
    public static final int kImageRenderService = 9;
    public static final int kCookieService = 10;
    public static final int kPAGService = 11;
    public static final int kWebViewService = 12;
    public static final int kDeviceInfoService = 13;
    public static final int kScanLocalCalendarService = 14;
    public static final int kExtensionViewService = 15;
    public static final int kWebViewCacheService = 16;
    public static final int kUserBehaviorAnalysisService = 17;
    public static final int kJsApiCheckService = 18;
    public static final int kUikitService = 19;
    public static final int kTbsResService = 20;
    public static final int kWebViewPreloadService = 21;
    public static final int kRingService = 22;
    public static final int kPrivacyPersonalService = 23;
    public static final int kPrivacyReportService = 24;
    public static final int kUIAssistantService = 25;
    public static final int kPackageUpgradeService = 26;
    public static final int kOpenAppAccountService = 27;
    public static final int kTencentSmService = 28;

    /**
     * With SOURCE retention the annotation is dropped from the class file. Only lint enforces the
     * set: an out-of-set int still compiles, and nothing checks it at run time. Membership is a
     * separate list from the declarations above, so declaring a new id does not add it here. As
     * written, the set holds 22 ids and leaves out 2, 19, 26, 27 and 28.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // Entries follow no numeric order (5 and 3 appear much later). Neither the order nor
            // the trailing comma after the last entry changes which values lint accepts.
            kApplicationService,
            kWindowDragService,
            kSensorOrientationService,
            kWatchLivePlayerService,
            kImageRenderService,
            kCookieService,
            kPAGService,
            kWebViewService,
            kDeviceInfoService,
            kScanLocalCalendarService,
            kExtensionViewService,
            kWebViewCacheService,
            kUserBehaviorAnalysisService,
            kJsApiCheckService,
            kFlutterService,
            kTbsResService,
            kD2DRenderService,
            kWebViewPreloadService,
            kRingService,
            kPrivacyPersonalService,
            kPrivacyReportService,
            kUIAssistantService,
    }) public @interface ServiceType {}

    // kStatisticsService
    public static final int Statistics_kCallFuncStat = 1;
    /**
     * Statistics function codes begin at 1 rather than 0. Together with the code above, 1 to 3
     * form the whole StatisticsCallFunc set, so a literal 0 is flagged wherever that annotation
     * applies.
     */
    public static final int Statistics_kCallFuncSetParams = 2;
    public static final int Statistics_kCallFuncReportHeTu = 3;
    /**
     * Each group follows the same shape: its constants, then a SOURCE-retained IntDef naming
     * exactly those constants. Wherever the annotation is applied, lint reports any literal or
     * constant outside the list. It cannot judge values computed at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Statistics_kCallFuncStat, Statistics_kCallFuncSetParams, Statistics_kCallFuncReportHeTu}) public @interface StatisticsCallFunc {}

    // kPrivacyReportService
    public static final int PrivacyReport_kCallFuncDoPrivacyReport = 1;
    /**
     * A one-member set: 1 is the only value lint accepts for PrivacyReportCallFunc, and 0 is
     * rejected.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PrivacyReport_kCallFuncDoPrivacyReport}) public @interface PrivacyReportCallFunc {}

    // kUIAssistantService
    public static final int UIAssistant_kCallFuncGetCellViewHeightForChat = 0;
    /**
     * This single function code is 0, while the single privacy-report code above is 1. Each
     * group's starting number has to be read from its own constants rather than assumed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UIAssistant_kCallFuncGetCellViewHeightForChat}) public @interface UIAssistantCallFunc {}

    // kPrivacyPersonalService
    public static final int PrivacyPersonal_KEventWordingResUpdateComplete = 0;
    /**
     * The two privacy-personal events are 0 and 1. A new event would take 2 and must also be added
     * to PrivacyPersonalEvent below, or lint will reject it.
     */
    public static final int PrivacyPersonal_KEventPermissionNotifyEnableChange = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PrivacyPersonal_KEventWordingResUpdateComplete, PrivacyPersonal_KEventPermissionNotifyEnableChange}) public @interface PrivacyPersonalEvent {}

    /**
     * The function codes reuse 0 and 1, the same numbers as the events above. Lint checks values,
     * not names, so it cannot catch an event constant passed where PrivacyPersonalCallFunc is
     * expected, or the reverse.
     */
    public static final int PrivacyPersonal_kQueryWording = 0;
    public static final int PrivacyPersonal_kReportGrantState = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PrivacyPersonal_kQueryWording, PrivacyPersonal_kReportGrantState}) public @interface PrivacyPersonalCallFunc {}

    // kRingService
    public static final int Ring_kEventUpdateNotificationState = 0;
    /**
     * The ring group has one event, 0. RingEvent, RingReplyType and RingCallFunc are three
     * independent sets.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Ring_kEventUpdateNotificationState}) public @interface RingEvent {}

    /**
     * Reply types are a third 0-based list in the ring group, running 0 to 2. They are kept apart
     * from the event and function codes only by their own annotation, RingReplyType.
     */
    public static final int Ring_kReplyTypeAccept = 0;
    public static final int Ring_kReplyTypeDecline = 1;
    public static final int Ring_kReplyTypeExpand = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Ring_kReplyTypeAccept, Ring_kReplyTypeDecline, Ring_kReplyTypeExpand}) public @interface RingReplyType {}

    /**
     * Ring function codes 0 to 2 hold exactly the same numbers as the reply types. RingCallFunc
     * and RingReplyType therefore accept identical ints, and mixing one for the other passes lint.
     */
    public static final int Ring_kCallFuncReplyRingFromNotification = 0;
    public static final int Ring_kCallFuncGetStateByInviteId = 1;
    public static final int Ring_kCallFuncTPNSRingPushReceived = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Ring_kCallFuncReplyRingFromNotification, Ring_kCallFuncGetStateByInviteId, Ring_kCallFuncTPNSRingPushReceived}) public @interface RingCallFunc {}

    // kTbsResService
    public static final int TbsRes_KEventTbsResUpdateComplete = 0;
    /**
     * The three resource events run 0 to 2. TbsResEvent below lists all of them.
     */
    public static final int TbsRes_KEventTbsEnableWinhttpResolver = 1;
    public static final int TbsRes_KEventTbsSupportGpu = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TbsRes_KEventTbsResUpdateComplete, TbsRes_KEventTbsEnableWinhttpResolver, TbsRes_KEventTbsSupportGpu}) public @interface TbsResEvent {}

    /**
     * Function codes run 0 to 4, and two of the names carry kEvent. Membership in TbsResCallFunc,
     * not the name, decides which set a constant belongs to. The numbers 0 to 2 also collide with
     * TbsResEvent.
     */
    public static final int TbsRes_kGetRes = 0;
    public static final int TbsRes_RemoveDelegate = 1;
    public static final int TbsRes_kGetDatabasePath = 2;
    public static final int TbsRes_kEventDownloadComplete = 3;
    public static final int TbsRes_kEventGetDownloadCompleteState = 4;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TbsRes_kGetRes, TbsRes_RemoveDelegate, TbsRes_kGetDatabasePath, TbsRes_kEventDownloadComplete, TbsRes_kEventGetDownloadCompleteState}) public @interface TbsResCallFunc {}

    // kD2DRenderService
    public static final int D2DRender_kEventVideoRenderRedraw = 0;
    /**
     * Seven render events, 0 to 6, with no gaps, all listed in D2DRenderEvent. The next free event
     * number is 7.
     */
    public static final int D2DRender_kEventVideoSizeChanged = 1;
    public static final int D2DRender_kEventD2DCallFailed = 2;
    public static final int D2DRender_kEventD2DDebugStatics = 3;
    public static final int D2DRender_kEventVideoDrawBegin = 4;
    public static final int D2DRender_kEventVideoDrawEnd = 5;
    public static final int D2DRender_kEventVideoExtraDrawEvent = 6;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({D2DRender_kEventVideoRenderRedraw, D2DRender_kEventVideoSizeChanged, D2DRender_kEventD2DCallFailed, D2DRender_kEventD2DDebugStatics, D2DRender_kEventVideoDrawBegin, D2DRender_kEventVideoDrawEnd, D2DRender_kEventVideoExtraDrawEvent}) public @interface D2DRenderEvent {}

    /**
     * Render function codes run from 0 to 27 with no gaps, 28 in all, and D2DRenderCallFunc below
     * lists every one of them. The next free code is 28. Codes 0 to 6 also appear as event
     * numbers.
     */
    public static final int D2DRender_kCallFuncCreateD2DView = 0;
    public static final int D2DRender_kCallFuncReleaseD2DView = 1;
    public static final int D2DRender_kCallFuncRefreshD2DView = 2;
    public static final int D2DRender_kCallFuncSetD2DViewPos = 3;
    public static final int D2DRender_kCallFuncSetD2DViewSize = 4;
    public static final int D2DRender_kCallFuncUpdateD2DViewSize = 5;
    public static final int D2DRender_kCallFuncSetD2DViewScaleType = 6;
    public static final int D2DRender_kCallFuncIsD2DViewExist = 7;
    public static final int D2DRender_kCallFuncSetMirrorEffect = 8;
    public static final int D2DRender_kCallFuncUpdateD2DViewBackgroundColor = 9;
    public static final int D2DRender_kCallFuncUpdateD2DViewRenderTarget = 10;
    public static final int D2DRender_kCallFuncChangeVideoView = 11;
    public static final int D2DRender_kCallFuncIsBlockedGraphicDriver = 12;
    public static final int D2DRender_kCallFuncForceRefresh = 13;
    public static final int D2DRender_kCallFuncSetD2DCallFailed = 14;
    public static final int D2DRender_kCallFuncIsD2DCallFailed = 15;
    public static final int D2DRender_kCallFuncSetRenderType = 16;
    public static final int D2DRender_kCallFuncGetRenderType = 17;
    public static final int D2DRender_kCallFuncIsD2DCallFailAlertShowed = 18;
    public static final int D2DRender_kCallFuncSetD2DCallFailAlertShowed = 19;
    public static final int D2DRender_kCallFuncSetDebugStatics = 20;
    public static final int D2DRender_kCallFuncCreateD2DViewByHwnd = 21;
    public static final int D2DRender_kCallFuncCreateD2DRootView = 22;
    public static final int D2DRender_kCallFuncReleaseD2DRootView = 23;
    public static final int D2DRender_kCallFuncCreateD2DVideoView = 24;
    public static final int D2DRender_kCallFuncReleaseD2DVideoView = 25;
    public static final int D2DRender_kCallFuncSetD2DRootViewSize = 26;
    public static final int D2DRender_kCallFuncSetD2DViewRect = 27;
    /**
     * A constant added to the block above but not to this list stays outside the set. Lint then
     * flags it even though it is declared in the same group.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({D2DRender_kCallFuncCreateD2DView, D2DRender_kCallFuncReleaseD2DView, D2DRender_kCallFuncRefreshD2DView, D2DRender_kCallFuncSetD2DViewPos, D2DRender_kCallFuncSetD2DViewSize, D2DRender_kCallFuncUpdateD2DViewSize, D2DRender_kCallFuncSetD2DViewScaleType, D2DRender_kCallFuncIsD2DViewExist, D2DRender_kCallFuncSetMirrorEffect, D2DRender_kCallFuncUpdateD2DViewBackgroundColor, D2DRender_kCallFuncUpdateD2DViewRenderTarget, D2DRender_kCallFuncChangeVideoView, D2DRender_kCallFuncIsBlockedGraphicDriver, D2DRender_kCallFuncForceRefresh, D2DRender_kCallFuncSetD2DCallFailed, D2DRender_kCallFuncIsD2DCallFailed, D2DRender_kCallFuncSetRenderType, D2DRender_kCallFuncGetRenderType, D2DRender_kCallFuncIsD2DCallFailAlertShowed, D2DRender_kCallFuncSetD2DCallFailAlertShowed, D2DRender_kCallFuncSetDebugStatics, D2DRender_kCallFuncCreateD2DViewByHwnd, D2DRender_kCallFuncCreateD2DRootView, D2DRender_kCallFuncReleaseD2DRootView, D2DRender_kCallFuncCreateD2DVideoView, D2DRender_kCallFuncReleaseD2DVideoView, D2DRender_kCallFuncSetD2DRootViewSize, D2DRender_kCallFuncSetD2DViewRect}) public @interface D2DRenderCallFunc {}

    // kWebViewPreloadService
    public static final int WebViewPreload_kCallFuncRegisterEventFinished = 0;
    /**
     * Function codes run 0 to 15. Several come as a request followed by a name ending in Finished,
     * with consecutive numbers: 1 and 2, 3 and 4, 5 and 6, 7 and 8. Inserting a code inside that
     * run would shift every later number, and any caller compiled earlier would keep the old
     * values.
     */
    public static final int WebViewPreload_kCallFuncCreateWebview = 1;
    public static final int WebViewPreload_kCallFuncCreateWebviewFinished = 2;
    public static final int WebViewPreload_kCallFuncDestroyWebview = 3;
    public static final int WebViewPreload_kCallFuncDestroyWebviewFinished = 4;
    public static final int WebViewPreload_kCallFuncPreloadWindow = 5;
    public static final int WebViewPreload_kCallFuncPreloadWindowFinished = 6;
    public static final int WebViewPreload_kCallFuncClosePreloadWindow = 7;
    public static final int WebViewPreload_kCallFuncClosePreloadWindowFinished = 8;
    public static final int WebViewPreload_kCallFuncGetWebview = 9;
    public static final int WebViewPreload_kCallFuncGetPreloadWindow = 10;
    public static final int WebViewPreload_kCallFuncGetPreloadConfig = 11;
    public static final int WebViewPreload_kCallFuncEraseInvalidCommonWebview = 12;
    public static final int WebViewPreload_kCallFuncEraseInvalidModuleWebview = 13;
    public static final int WebViewPreload_kCallFuncExecServiceWorkerDispatchJs = 14;
    public static final int WebViewPreload_kCallFuncGetServiceWorkerUrl = 15;

    /**
     * Seven preload events, 0 to 6, listed in WebViewPreloadEvent. They share their numbers with
     * function codes 0 to 6.
     */
    public static final int WebViewPreload_kEventCreateWebview = 0;
    public static final int WebViewPreload_kEventDestroyWebview = 1;
    public static final int WebViewPreload_kEventPreloadWebview = 2;
    public static final int WebViewPreload_kEventClosePreloadWebview = 3;
    public static final int WebViewPreload_kEventStartOrStopServiceWorker = 4;
    public static final int WebViewPreload_kEventExecServiceWorkerPrecacheJs = 5;
    public static final int WebViewPreload_kEventClearServiceWorkerCache = 6;

    /**
     * Preload-time values are their own 0-based set, WebViewPreloadPreloadTime. They are unrelated
     * to the event and function codes that also use 0 to 2.
     */
    public static final int WebViewPreload_kPreloadTimeProfile = 0;
    public static final int WebViewPreload_kPreloadTimeInMeeting = 1;
    public static final int WebViewPreload_kPreloadTimeHistoryDetail = 2;

    /**
     * A one-member module set. 0 is the only value WebViewPreloadModule accepts.
     */
    public static final int WebViewPreload_kNotesModule = 0;

    /**
     * The four preload annotations come after all of their constants and in a different order from
     * the blocks above. Each names only its own set, so their position has no effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebViewPreload_kPreloadTimeProfile, WebViewPreload_kPreloadTimeInMeeting, WebViewPreload_kPreloadTimeHistoryDetail}) public @interface WebViewPreloadPreloadTime {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebViewPreload_kEventCreateWebview, WebViewPreload_kEventDestroyWebview, WebViewPreload_kEventPreloadWebview, WebViewPreload_kEventClosePreloadWebview, WebViewPreload_kEventStartOrStopServiceWorker, WebViewPreload_kEventExecServiceWorkerPrecacheJs, WebViewPreload_kEventClearServiceWorkerCache}) public @interface WebViewPreloadEvent {}

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebViewPreload_kNotesModule}) public @interface WebViewPreloadModule {}

    /**
     * WebViewPreloadCallFunc lists all 16 function codes, 0 through 15, in declaration order.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebViewPreload_kCallFuncRegisterEventFinished, WebViewPreload_kCallFuncCreateWebview, WebViewPreload_kCallFuncCreateWebviewFinished, WebViewPreload_kCallFuncDestroyWebview, WebViewPreload_kCallFuncDestroyWebviewFinished, WebViewPreload_kCallFuncPreloadWindow, WebViewPreload_kCallFuncPreloadWindowFinished, WebViewPreload_kCallFuncClosePreloadWindow, WebViewPreload_kCallFuncClosePreloadWindowFinished, WebViewPreload_kCallFuncGetWebview, WebViewPreload_kCallFuncGetPreloadWindow, WebViewPreload_kCallFuncGetPreloadConfig, WebViewPreload_kCallFuncEraseInvalidCommonWebview, WebViewPreload_kCallFuncEraseInvalidModuleWebview, WebViewPreload_kCallFuncExecServiceWorkerDispatchJs, WebViewPreload_kCallFuncGetServiceWorkerUrl}) public @interface WebViewPreloadCallFunc {}


    // kScanLocalCalendarService
    public static final int ScanLocalCalendar_kCallFuncUploadMeetingURLs = 1;
    /**
     * Both calendar function codes start at 1, giving the set {1, 2}, so 0 is not accepted.
     */
    public static final int ScanLocalCalendar_kCallFuncCheckShouldUploadURLs = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ScanLocalCalendar_kCallFuncUploadMeetingURLs, ScanLocalCalendar_kCallFuncCheckShouldUploadURLs}) public @interface ScanLocalCalendarCallFunc {}

    // kFlutterService
    public static final int Flutter_kEventFFIEvent = 0;
    /**
     * A single event with value 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Flutter_kEventFFIEvent}) public @interface FlutterEvent {}

    /**
     * The only function code is also 0, and both the event set and this set have one member. Lint
     * therefore accepts exactly the same int for FlutterEvent and FlutterCallFunc and cannot tell
     * them apart.
     */
    public static final int Flutter_kCallFuncFFIEvent = 0;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Flutter_kCallFuncFFIEvent}) public @interface FlutterCallFunc {}

    // kDeviceInfoService
    public static final int DeviceInfo_kCallFuncIsPoorIPhoneDeviceForVideoGrid33 = 0;
    /**
     * Four device-info function codes, 0 to 3, all listed in DeviceInfoCallFunc.
     */
    public static final int DeviceInfo_kCallFuncGetIosDevicePlatform = 1;
    public static final int DeviceInfo_kCallFuncGetDeviceMaxAcceptableStreamCount = 2;
    public static final int DeviceInfo_kCallFuncGetIPadDeviceModelType = 3;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DeviceInfo_kCallFuncIsPoorIPhoneDeviceForVideoGrid33, DeviceInfo_kCallFuncGetIosDevicePlatform, DeviceInfo_kCallFuncGetDeviceMaxAcceptableStreamCount, DeviceInfo_kCallFuncGetIPadDeviceModelType}) public @interface DeviceInfoCallFunc {}

    /**
     * These four model-type values are an option set, not function codes. Because they also run 0
     * to 3, DeviceInfoIPadDeviceModelType and DeviceInfoCallFunc accept the same ints.
     */
    public static final int DeviceInfo_kIPadDeviceModelTypePro = 0;
    public static final int DeviceInfo_kIPadDeviceModelTypeAir = 1;
    public static final int DeviceInfo_kIPadDeviceModelTypeNormal = 2;
    public static final int DeviceInfo_kIPadDeviceModelTypeMini = 3;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DeviceInfo_kIPadDeviceModelTypePro, DeviceInfo_kIPadDeviceModelTypeAir, DeviceInfo_kIPadDeviceModelTypeNormal, DeviceInfo_kIPadDeviceModelTypeMini}) public @interface DeviceInfoIPadDeviceModelType {}

    // kWebViewService
    public static final int WebView_kOnShouldDownloadX5Core = 0;
    /**
     * WebViewProp groups four values, 0 to 3, under a Prop annotation rather than an Event one.
     * They are still plain ints checked only by lint.
     */
    public static final int WebView_kOnX5DynamicResDownloaded = 1;
    public static final int WebView_kOnX5NeedReboot = 2;
    public static final int WebView_kOnProxyConfigUpdated = 3;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebView_kOnShouldDownloadX5Core, WebView_kOnX5DynamicResDownloaded, WebView_kOnX5NeedReboot, WebView_kOnProxyConfigUpdated}) public @interface WebViewProp {}

    /**
     * Function codes run 0 to 15 with no gaps, and WebViewCallFunc lists all 16. One name lacks
     * the Func part, but it belongs to the same set.
     */
    public static final int WebView_kCallFuncGetWebX5CoreEnable = 0;
    public static final int WebView_kCallFuncReportX5CoreEnable = 1;
    public static final int WebView_kCallFuncGetX5CoreDownloadWithoutWifi = 2;
    public static final int WebView_kCallShouldDownloadCore = 3;
    public static final int WebView_kCallFuncGetUserAgent = 4;
    public static final int WebView_kCallFuncGetWebMonitorScript = 5;
    public static final int WebView_kCallFuncPreReadMonitorScript = 6;
    public static final int WebView_kCallFuncIsLogEnable = 7;
    public static final int WebView_kCallFuncIsX5Downloading = 8;
    public static final int WebView_kCallFuncSetX5Downloading = 9;
    public static final int WebView_kCallFuncSetX5Installed = 10;
    public static final int WebView_kCallFuncIsX5NeedReboot = 11;
    public static final int WebView_kCallFuncResumeDownloadX5 = 12;
    public static final int WebView_kCallFuncDownloadX5DynamicRes = 13;
    public static final int WebView_kCallFuncGetProxyConfig = 14;
    public static final int WebView_kCallFuncEnableWebProxy = 15;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebView_kCallFuncGetWebX5CoreEnable, WebView_kCallFuncReportX5CoreEnable, WebView_kCallFuncGetX5CoreDownloadWithoutWifi, WebView_kCallShouldDownloadCore, WebView_kCallFuncGetUserAgent, WebView_kCallFuncGetWebMonitorScript, WebView_kCallFuncPreReadMonitorScript, WebView_kCallFuncIsLogEnable, WebView_kCallFuncIsX5Downloading, WebView_kCallFuncSetX5Downloading, WebView_kCallFuncSetX5Installed, WebView_kCallFuncIsX5NeedReboot, WebView_kCallFuncResumeDownloadX5, WebView_kCallFuncDownloadX5DynamicRes, WebView_kCallFuncGetProxyConfig, WebView_kCallFuncEnableWebProxy}) public @interface WebViewCallFunc {}

    // for kWebViewCacheService
    public static final int WebViewCache_kOfflineLoadModeNet = 1;
    /**
     * Offline load modes start at 1, so the set is {1, 2, 3}. A zero-initialised int field
     * annotated WebViewCacheProp would hold a value outside it.
     */
    public static final int WebViewCache_kOfflineLoadModeReplace = 2;
    public static final int WebViewCache_kOfflineLoadModeLocal = 3;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebViewCache_kOfflineLoadModeNet, WebViewCache_kOfflineLoadModeReplace, WebViewCache_kOfflineLoadModeLocal}) public @interface WebViewCacheProp {}

    /**
     * This annotation names constants that are declared just below it. Java's forward-reference
     * rule applies only to initializers, so annotation values may name constant fields of the
     * class wherever they appear.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebViewCache_kCallFuncGetOfflineRes, WebViewCache_kCallFuncLoadOfflineRes, WebViewCache_kCallFuncGetLocalNewUrl, WebViewCache_kCallFuncGetIsLoadOffline, WebViewCache_kCallFuncGetLoadOfflineTime, WebViewCache_kCallFuncGetOfflineResAbilityEnabled, WebViewCache_kCallFuncGetOfflineConfigInfo, WebViewCache_kCallFuncGetIsSupportOfflineByUrl}) public @interface WebViewCacheCallFunc {}

    /**
     * Eight cache function codes, 0 to 7, with no gaps. The offline modes above start at 1 and
     * share 1 to 3 with these codes.
     */
    public static final int WebViewCache_kCallFuncGetOfflineRes = 0;
    public static final int WebViewCache_kCallFuncLoadOfflineRes = 1;
    public static final int WebViewCache_kCallFuncGetLocalNewUrl = 2;
    public static final int WebViewCache_kCallFuncGetIsLoadOffline = 3;
    public static final int WebViewCache_kCallFuncGetLoadOfflineTime = 4;
    public static final int WebViewCache_kCallFuncGetOfflineResAbilityEnabled = 5;
    public static final int WebViewCache_kCallFuncGetOfflineConfigInfo = 6;
    public static final int WebViewCache_kCallFuncGetIsSupportOfflineByUrl = 7;

    // for kCookieService
    public static final int Cookie_kCallFuncGetCookies = 0;
    /**
     * Cookie function codes run 0 to 17 in one unbroken sequence, including the two entries
     * further down that carry their own notes.
     */
    public static final int Cookie_kCallFuncSetCookies = 1;
    public static final int Cookie_kCallFuncGetTicketCookies = 2;
    public static final int Cookie_kCallFuncGetTicket = 3;
    public static final int Cookie_kCallFuncGetTicketByType = 4;
    public static final int Cookie_kCallFuncGetAppId = 5;
    public static final int Cookie_kCallFuncGetAppUid = 6;
    public static final int Cookie_kCallFuncGetSdkId = 7;
    public static final int Cookie_kCallFuncGetInstanceId = 8;
    public static final int Cookie_kCallFuncUpdatePathMap = 9;
    public static final int Cookie_kCallFuncGetTicketTypeByUrl = 10;
    public static final int Cookie_kCallFuncQueryClearCookieFlag = 11;
    public static final int Cookie_kCallFuncExecClearCookieFlag = 12;
    public static final int Cookie_kCallAppPublishChannel = 13;
    public static final int Cookie_kCallFuncGetAppChannel = 14;
    // 解码uri参数。
    public static final int Cookie_kCallFuncDecodeUriParams = 15;
    /**
     * Code 16 sits between the two entries that carry notes. Its value is fixed by the literal, so
     * moving the line would not renumber it.
     */
    public static final int Cookie_kCallFuncGetCookieExpires = 16;
    // 获取企业微文档env
    public static final int Cookie_kCallFuncGetCookiesForWeWorkDocEnv = 17;
    /**
     * CookieCallFunc lists all 18 codes, 0 through 17, one per line in declaration order. A code
     * added above must also be added here to pass lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Cookie_kCallFuncGetCookies,
            Cookie_kCallFuncSetCookies,
            Cookie_kCallFuncGetTicketCookies,
            Cookie_kCallFuncGetTicket,
            Cookie_kCallFuncGetTicketByType,
            Cookie_kCallFuncGetAppId,
            Cookie_kCallFuncGetAppUid,
            Cookie_kCallFuncGetSdkId,
            Cookie_kCallFuncGetInstanceId,
            Cookie_kCallFuncUpdatePathMap,
            Cookie_kCallFuncGetTicketTypeByUrl,
            Cookie_kCallFuncQueryClearCookieFlag,
            Cookie_kCallFuncExecClearCookieFlag,
            Cookie_kCallAppPublishChannel,
            Cookie_kCallFuncGetAppChannel,
            Cookie_kCallFuncDecodeUriParams,
            Cookie_kCallFuncGetCookieExpires,
            Cookie_kCallFuncGetCookiesForWeWorkDocEnv}) public @interface CookieCallFunc {}

    /**
     * A one-member property set, 0.
     */
    public static final int SensorOrientation_kEnableOrientationSensor = 0;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SensorOrientation_kEnableOrientationSensor}) public @interface SensorOrientationProp {}

    /**
     * Orientation function codes 0 and 1. SensorOrientationCallFunc accepts both, and 0 is also
     * the only SensorOrientationProp value.
     */
    public static final int SensorOrientation_kCallFuncSetOrientation = 0;
    public static final int SensorOrientation_kCallFuncEnablerientationSensor = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SensorOrientation_kCallFuncSetOrientation, SensorOrientation_kCallFuncEnablerientationSensor}) public @interface SensorOrientationCallFunc {}

    /**
     * The window-drag group has one event, 0, checked by WindowDragEvent further down.
     */
    public static final int WindowDrag_kEventNewFrameProperty = 0;

    /**
     * New-window keys run 0 to 4 and are listed in WindowDragActionProp. They are a separate key
     * space from the window-info keys below, which reuse 0 to 4 for other names.
     */
    public static final int WindowDrag_kIntegerNewWindowInfoX = 0;
    public static final int WindowDrag_kIntegerNewWindowInfoY = 1;
    public static final int WindowDrag_kIntegerNewWindowInfoW = 2;
    public static final int WindowDrag_kIntegerNewWindowInfoH = 3;
    public static final int WindowDrag_kPtrNewWindowInfoWindowPtr = 4;

    /**
     * Window-info keys start again at 0. The first seven, 0 to 6, cover the window itself, and the
     * screen keys below continue from 7.
     */
    public static final int WindowDrag_kIntegerWindowInfoWindowX = 0;
    public static final int WindowDrag_kIntegerWindowInfoWindowY = 1;
    public static final int WindowDrag_kIntegerWindowInfoWindowW = 2;
    public static final int WindowDrag_kIntegerWindowInfoWindowH = 3;
    public static final int WindowDrag_kIntegerWindowInfoMinW = 4;
    public static final int WindowDrag_kIntegerWindowInfoMinH = 5;
    public static final int WindowDrag_kPtrWindowInfoWindowPtr = 6;
    // screen info
    public static final int WindowDrag_kIntegerWindowInfoScreenX = 7;
    public static final int WindowDrag_kIntegerWindowInfoScreenY = 8;
    public static final int WindowDrag_kIntegerWindowInfoScreenW = 9;
    public static final int WindowDrag_kIntegerWindowInfoScreenH = 10;
    /**
     * Values are fixed by the literals, not by position. IsMain is declared last yet holds 11,
     * between ScreenH at 10 and MaxW at 12, and the fourteen keys cover 0 to 13 exactly once. A
     * new key would take 14.
     */
    public static final int WindowDrag_kIntegerWindowInfoMaxW = 12;
    public static final int WindowDrag_kIntegerWindowInfoMaxH = 13;
    public static final int WindowDrag_kBooleanWindowInfoIsMain = 11;

    /**
     * WindowDragEventProp accepts all fourteen window-info keys. Its order differs from the
     * declarations, which changes nothing about what lint accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WindowDrag_kIntegerWindowInfoWindowX,
            WindowDrag_kIntegerWindowInfoWindowY,
            WindowDrag_kIntegerWindowInfoWindowW,
            WindowDrag_kIntegerWindowInfoWindowH,
            WindowDrag_kIntegerWindowInfoMinW,
            WindowDrag_kIntegerWindowInfoMinH,
            WindowDrag_kPtrWindowInfoWindowPtr,
            WindowDrag_kIntegerWindowInfoScreenX,
            WindowDrag_kIntegerWindowInfoScreenY,
            WindowDrag_kIntegerWindowInfoScreenW,
            WindowDrag_kIntegerWindowInfoScreenH,
            WindowDrag_kBooleanWindowInfoIsMain,
            WindowDrag_kIntegerWindowInfoMaxW,
            WindowDrag_kIntegerWindowInfoMaxH}) public @interface WindowDragEventProp {}

    /**
     * WindowDragActionProp accepts only the five new-window keys. Because those share 0 to 4 with
     * WindowDragEventProp, lint passes a window-info key 0 to 4 in either place.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WindowDrag_kIntegerNewWindowInfoX,
            WindowDrag_kIntegerNewWindowInfoY,
            WindowDrag_kIntegerNewWindowInfoW,
            WindowDrag_kIntegerNewWindowInfoH,
            WindowDrag_kPtrNewWindowInfoWindowPtr}) public @interface WindowDragActionProp {}

    /**
     * A one-member event set holding 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WindowDrag_kEventNewFrameProperty}) public @interface WindowDragEvent {}

    /**
     * Two window-drag function codes, 0 and 1. They use the same numbers as keys in both property
     * sets above.
     */
    public static final int WindowDrag_kCallFuncDragWindow = 0;
    public static final int WindowDrag_kCallFuncScreenSwitchReport = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WindowDrag_kCallFuncDragWindow, WindowDrag_kCallFuncScreenSwitchReport}) public @interface WindowDragCallFunc {}

    /**
     * Two audio function codes, 0 and 1, checked by AudioRenderCallFunc.
     */
    public static final int AudioRender_kCallFuncEnableInjectAudio = 0;
    public static final int AudioRender_kCallFuncInjectAudioData = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioRender_kCallFuncEnableInjectAudio, AudioRender_kCallFuncInjectAudioData}) public @interface AudioRenderCallFunc {}

    // for kUserBehaviorAnalysisService
    public static final int UserAnalysis_kEventUserAnalysisFinished = 0;
    /**
     * One analysis event with value 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UserAnalysis_kEventUserAnalysisFinished}) public @interface UserAnalysisEvent {}

    /**
     * Begin and End take the lowest and highest values, 0 and 2, with the single item Idea between
     * them at 1. Adding an item between them would push End to 3.
     */
    public static final int UserAnalysis_kFunctionItemBegin = 0;
    public static final int UserAnalysis_kFunctionItemIdea = 1;
    public static final int UserAnalysis_kFunctionItemEnd = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UserAnalysis_kFunctionItemBegin, UserAnalysis_kFunctionItemIdea, UserAnalysis_kFunctionItemEnd}) public @interface UserAnalysisFunctionItem {}

    /**
     * A one-member function set. Its value 0 also equals UserAnalysis_kFunctionItemBegin and the
     * analysis event.
     */
    public static final int UserAnalysis_kCallFuncShouldIdeaPreloading = 0;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UserAnalysis_kCallFuncShouldIdeaPreloading}) public @interface UserAnalysisCallFunc {}

    // kJsApiCheckService
    public static final int JsApiCheck_kCallFuncSetUrlAllowList = 0;
    /**
     * Six check function codes, 0 to 5, with no gaps, all listed in JsApiCheckCallFunc.
     */
    public static final int JsApiCheck_kCallFuncCheckApi = 1;
    public static final int JsApiCheck_kCallFuncCheckUrl = 2;
    public static final int JsApiCheck_kCallFuncCheckFrequency = 3;
    public static final int JsApiCheck_kCallFuncResetCache = 4;
    public static final int JsApiCheck_kCallFuncCheckParamsSize = 5;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({JsApiCheck_kCallFuncSetUrlAllowList, JsApiCheck_kCallFuncCheckApi, JsApiCheck_kCallFuncCheckUrl, JsApiCheck_kCallFuncCheckFrequency, JsApiCheck_kCallFuncResetCache, JsApiCheck_kCallFuncCheckParamsSize}) public @interface JsApiCheckCallFunc {}

    //-----------------------Uikit-------------------------
    public static final int Uikit_kEventSwitchTheme = 0;
    /**
     * One theme event with value 0. Its number is also Uikit_kCallFuncInit's, since both sets
     * start at 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Uikit_kEventSwitchTheme}) public @interface UikitEvent {}

    /**
     * Uikit function codes run 0 to 5, and UikitCallFunc lists all six.
     */
    public static final int Uikit_kCallFuncInit = 0;
    public static final int Uikit_kCallFuncQueryConfig = 1;
    public static final int Uikit_kCallFuncQueryStyle = 2;
    public static final int Uikit_kCallFuncQueryComponent = 3;
    public static final int Uikit_kCallFuncQueryAll = 4;
    public static final int Uikit_kCallFuncSwitchTheme = 5;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Uikit_kCallFuncInit, Uikit_kCallFuncQueryConfig, Uikit_kCallFuncQueryStyle, Uikit_kCallFuncQueryComponent, Uikit_kCallFuncQueryAll, Uikit_kCallFuncSwitchTheme}) public @interface UikitCallFunc {}

    // 这里跟Uikit_kCallFuncQueryComponent绑定
    public static final int Uikit_kComponentDefault = 0;
    /**
     * The two component values overlap Uikit function codes 0 and 1. Lint cannot catch a component
     * value passed where UikitCallFunc is expected.
     */
    public static final int Uikit_kComponentImageButton = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Uikit_kComponentDefault, Uikit_kComponentImageButton}) public @interface UikitComponentType {}

    // kWatchLivePlayerService
    public static final int WatchLiveService_kEventSetupSDK = 10;
    /**
     * Live-player events start at 10 and the function codes below start at 1, so these two sets
     * never share a number. Each event is 9 more than its like-named function code: StartPlay is
     * 11 as an event and 2 as a function.
     */
    public static final int WatchLiveService_kEventStartPlay = 11;
    public static final int WatchLiveService_kEventStopPlay = 12;
    public static final int WatchLiveService_kEventPlayerSDKNetStatus = 13;
    public static final int WatchLiveService_kEventPlayerSDKPlayEvent = 14;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WatchLiveService_kEventSetupSDK, WatchLiveService_kEventStartPlay, WatchLiveService_kEventStopPlay, WatchLiveService_kEventPlayerSDKNetStatus, WatchLiveService_kEventPlayerSDKPlayEvent}) public @interface WatchLiveServiceEvent {}

    /**
     * The five function codes run 1 to 5 in the same order as the events. 0 is outside
     * WatchLiveServiceCallFunc.
     */
    public static final int WatchLiveService_kCallFuncSetupSDK = 1;
    public static final int WatchLiveService_kCallFuncStartPlay = 2;
    public static final int WatchLiveService_kCallFuncStopPlay = 3;
    public static final int WatchLiveService_kCallFuncSDKNetStatus = 4;
    public static final int WatchLiveService_kCallFuncSDKPlayEvent = 5;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WatchLiveService_kCallFuncSetupSDK, WatchLiveService_kCallFuncStartPlay, WatchLiveService_kCallFuncStopPlay, WatchLiveService_kCallFuncSDKNetStatus, WatchLiveService_kCallFuncSDKPlayEvent}) public @interface WatchLiveServiceCallFunc {}

    /**
     * Two image events, 0 and 1, checked by ImageRenderEvent.
     */
    public static final int ImageRender_kEventStartConvertTextToImage = 0;
    public static final int ImageRender_kEventGenerateRecordCover = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ImageRender_kEventStartConvertTextToImage, ImageRender_kEventGenerateRecordCover}) public @interface ImageRenderEvent {}

    /**
     * Function codes start at 1, so only the number 1 is shared with the events.
     * StartConvertTextToImage is 0 as an event and 1 as a function, and GenerateRecordCover is 1
     * as an event and 3 as a function.
     */
    public static final int ImageRender_kCallFuncStartConvertTextToImage = 1;
    public static final int ImageRender_kCallFuncInputImageToDevice = 2;
    public static final int ImageRender_kCallFuncGenerateRecordCover = 3;
    public static final int ImageRender_kCallFuncSetRecordCover = 4;
    public static final int ImageRender_kCallFuncRecordWatermarkTextToImage = 5;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ImageRender_kCallFuncStartConvertTextToImage, ImageRender_kCallFuncInputImageToDevice, ImageRender_kCallFuncGenerateRecordCover, ImageRender_kCallFuncSetRecordCover, ImageRender_kCallFuncRecordWatermarkTextToImage}) public @interface ImageRenderCallFunc {}

    /**
     * Two upgrade events, 0 and 1.
     */
    public static final int PackageUpgrade_kEventUpdateNotificationState = 0;
    public static final int PackageUpgrade_kEventInstallPackage = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PackageUpgrade_kEventUpdateNotificationState, PackageUpgrade_kEventInstallPackage}) public @interface PackageUpgradeEvent {}

    /**
     * Upgrade function codes run 0 to 5. InstallPackage is 1 as an event but 3 as a function, so
     * the same name does not mean the same number.
     */
    public static final int PackageUpgrade_kCallFuncDownload = 0;
    public static final int PackageUpgrade_kCallFuncCancelDownload = 1;
    public static final int PackageUpgrade_kCallFuncNotificationClick = 2;
    public static final int PackageUpgrade_kCallFuncInstallPackage = 3;
    public static final int PackageUpgrade_kCallFuncCheckNeedToShowInstallAlertOnStartUp = 4;
    public static final int PackageUpgrade_kCallFuncNeverShowInstallAlertOnStartUpForThisPackage = 5;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PackageUpgrade_kCallFuncDownload, PackageUpgrade_kCallFuncCancelDownload, PackageUpgrade_kCallFuncNotificationClick,
    PackageUpgrade_kCallFuncInstallPackage, PackageUpgrade_kCallFuncCheckNeedToShowInstallAlertOnStartUp,
    PackageUpgrade_kCallFuncNeverShowInstallAlertOnStartUpForThisPackage}) public @interface PackageUpgradeCallFunc {}

    //-----------------------WebOpenApp-------------------------
    public static final int WebOpenApp_kEventNotifyWebUserInfoChanged = 0;
    /**
     * Three user-change events, 0 to 2, all in WebOpenAppEvent.
     */
    public static final int WebOpenApp_kEventNotifyWebUserAdd = 1;
    public static final int WebOpenApp_kEventNotifyWebUserRemove = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebOpenApp_kEventNotifyWebUserInfoChanged, WebOpenApp_kEventNotifyWebUserAdd, WebOpenApp_kEventNotifyWebUserRemove}) public @interface WebOpenAppEvent {}

    /**
     * Eleven function codes, 0 to 10, with no gaps. The register and unregister codes are
     * neighbours at 5 and 6.
     */
    public static final int WebOpenApp_kCallFuncGetAllWebUserInfos = 0;
    public static final int WebOpenApp_kCallFuncGetWebUserInfosWithIndexAndPageCount = 1;
    public static final int WebOpenApp_kCallFuncGetWebUserInfosWithOpenAppId = 2;
    public static final int WebOpenApp_kCallFuncGetSelfWebUserInfosWithOpenAppId = 3;
    public static final int WebOpenApp_kCallFuncGetWebUserInfoWithOpenAppIdAndMsOpenId = 4;
    public static final int WebOpenApp_kCallFuncRegisterWebUserChangedEventCallback = 5;
    public static final int WebOpenApp_kCallFuncUnRegisterWebUserChangedEventCallback = 6;
    public static final int WebOpenApp_kCallFuncSubscribeWebOpenUserStatus = 7;
    public static final int WebOpenApp_kCallFuncGetUserInfoWithOpenAppIdAndMsOpenId = 8;
    public static final int WebOpenApp_kCallFuncGetUserInfoWithWebUserId = 9;
    public static final int WebOpenApp_kCallFuncGetWebUserInfoWithAppIdAndAppUid = 10;
    /**
     * WebOpenAppCallFunc lists all eleven codes across three source lines in declaration order.
     * The line breaks have no effect on the set.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WebOpenApp_kCallFuncGetAllWebUserInfos, WebOpenApp_kCallFuncGetWebUserInfosWithIndexAndPageCount, WebOpenApp_kCallFuncGetWebUserInfosWithOpenAppId, WebOpenApp_kCallFuncGetSelfWebUserInfosWithOpenAppId,
    WebOpenApp_kCallFuncGetWebUserInfoWithOpenAppIdAndMsOpenId, WebOpenApp_kCallFuncRegisterWebUserChangedEventCallback, WebOpenApp_kCallFuncUnRegisterWebUserChangedEventCallback,
    WebOpenApp_kCallFuncSubscribeWebOpenUserStatus, WebOpenApp_kCallFuncGetUserInfoWithOpenAppIdAndMsOpenId, WebOpenApp_kCallFuncGetUserInfoWithWebUserId, WebOpenApp_kCallFuncGetWebUserInfoWithAppIdAndAppUid}) public @interface WebOpenAppCallFunc {}

    /**
     * A one-member set whose only value is 1. 0 is rejected by its annotation.
     */
    public static final int TencentSm_kCallFuncHandleTencentSmCrash = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TencentSm_kCallFuncHandleTencentSmCrash}) public @interface TencentSmTencentSmCallFunc {}

    //-----------------------LogWriter-------------------------
    public static final int LogWriter_kCallFuncWriteLog = 1;
    /**
     * The only log-writer function code is 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LogWriter_kCallFuncWriteLog}) public @interface LogWriterCallFunc {}

    //-----------------------SingleApplication-------------------------

    public static final int SingleApplication_kCallFuncGetDirInfo = 1;
    /**
     * Codes 1 to 6 use three name forms (kCallFunc, kAction, kCall), yet all belong to the one set
     * SingleApplicationCallFunc. The form of the name puts no code in a different set.
     */
    public static final int SingleApplication_kActionGetCustomNickname = 2;
    public static final int SingleApplication_kCallGetProxy = 3;
    public static final int SingleApplication_kCallGetAuthData = 4;
    public static final int SingleApplication_kCallFuncIsHWAccelationEnable = 5;
    public static final int SingleApplication_kCallFuncIsHWOfflinePushEnable = 6;

    /**
     * The annotation accepts 1 through 6 only, so 0 and 7 are outside it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SingleApplication_kCallFuncGetDirInfo, SingleApplication_kActionGetCustomNickname, SingleApplication_kCallGetProxy, SingleApplication_kCallGetAuthData,
            SingleApplication_kCallFuncIsHWAccelationEnable, SingleApplication_kCallFuncIsHWOfflinePushEnable}) public @interface SingleApplicationCallFunc {}

}
