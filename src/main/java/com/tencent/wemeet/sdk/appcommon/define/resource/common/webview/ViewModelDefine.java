/*
 * Holds the integer codes shared between the web view screens and native code. They include bit
 * flags for toolbar and menu items, plain enumerations for actions, events, page ids, window sizes
 * and results, and two large numbered tables, one of callback codes and one of call codes. Each
 * group follows an empty annotation with source retention that only marks an int as belonging to
 * that group; the compiler drops it, so nothing checks values at runtime. Every member is a static
 * final int with a constant initializer, so the compiler copies the value into each class that
 * uses it, and changing a number needs those users recompiled. Numbers repeat across groups and
 * sometimes inside one group, so a value only has meaning together with the group it is compared
 * against.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.webview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves only as a namespace: there are no methods and no instance fields, so callers read values
 * as ViewModelDefine.X and never need an instance. The name prefix, such as Webview_ or
 * WebviewExternalCallback_, tells which set a constant belongs to. The toolbar flags at the top
 * are single bits 0 to 4 meant to be OR-ed together: for example, back | reload is 1 | 4 = 5, and
 * 5 & the forward flag (2) is 0, so forward is not enabled in that mask.
 */
public class ViewModelDefine {

    // ----------------------------------------------------------------------------------------
    // WebViewToolbar.
    // ----------------------------------------------------------------------------------------
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebViewToolbarFlags{}

    /**
     * 支持回退
     */
    public static final int WebViewToolbar_kSupportBack = 1 << 0;
    /**
     * 支持前进
     */
    public static final int WebViewToolbar_kSupportForward = 1 << 1;
    /**
     * 支持刷新
     */
    public static final int WebViewToolbar_kSupportReload = 1 << 2;
    /**
     * 支持复制链接
     */
    public static final int WebViewToolbar_kSupportCopyLink = 1 << 3;
    /**
     * 支持浏览器打开
     */
    public static final int WebViewToolbar_kSupportOpenInBrowser = 1 << 4;
    // ----------------------------------------------------------------------------------------

    // ----------------------------------------------------------------------------------------
    // WebView back path
    // ----------------------------------------------------------------------------------------
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalWebViewBackPathType{}

    /**
     * Back path values are single choices, not flags: None is 0 and the other two are 1 and 2.
     * OR-ing them gives 3, which matches no constant, so a field holds exactly one of them.
     */
    public static final int Webview_WebViewBackPathTypePracticeCenter = 1;
    public static final int Webview_WebViewBackPathTypeMessageCenter = 2;
    public static final int Webview_WebViewBackPathTypeNone = 0;

    /**
     * Like every annotation in this class, it has no members and source retention. It only
     * documents that an int takes one of the constants listed after it, and it is gone from the
     * compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWndSizeType{}

    /**
     * Window size choices are the indexes 0 to 3 with no gap. The digits in each name belong to
     * the name only; no width or height is computed from them here.
     */
    public static final int Webview_WndSize_960X681 = 0;
    public static final int Webview_WndSize_375X681 = 1;
    public static final int Webview_WndSize_402X508 = 2;
    public static final int Webview_WndSize_414X520 = 3;

    /**
     * Webview_kDefaultWnd and Webview_kFullScreenWnd are 0 and 1, and Webview_kTransparentWebView
     * is also 1. An int of 1 therefore means full screen or transparent only according to which of
     * these the caller compares it with.
     */
    public static final int Webview_kDefaultWnd = 0; // 默认窗口视图
    public static final int Webview_kFullScreenWnd = 1; // 全屏视图
    public static final int Webview_kTransparentWebView = 1; // 窗口透明

    // ----------------------------------------------------------------------------------------
    // WebView
    // ----------------------------------------------------------------------------------------

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewAlertType{}

    /**
     * Alert types start at 1, so a zero value matches none of the three alert kinds.
     */
    public static final int Webview_kAlertTypeCancelCollectWebApp = 1;
    public static final int Webview_kAlertTypeCommon = 2;
    public static final int Webview_kAlertTypeRemoveWebApp = 3;

    /**
     * Several action names share a value: kDocumentStart and kActionHandleBack are both 10, and
     * kActionHandleJumpFaceBeauty and kUrlChanged are both 8. A Java switch cannot list two
     * constants with the same value as separate case labels, so code that must tell such a pair
     * apart needs information beyond the action number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewAction{}

    /**
     * Webview_kInit is 0, the default value of an int field, so an action field that was never
     * assigned compares equal to this action.
     */
    public static final int Webview_kInit = 0;
    public static final int Webview_kJSCallNative = 1;
    public static final int Webview_kWebViewEvent = 3;
    public static final int Webview_kWebViewScheme = 4;
    public static final int Webview_kGetDebugToolUrl = 5;
    /**
     * This value (6) is a different constant from WebviewExternalCallback_kNativeCallJS (284)
     * further down. The two belong to separate numbering schemes and are not interchangeable.
     */
    public static final int Webview_kNativeCallJs = 6; // native 调用 js
    public static final int Webview_kPerformanceStatistic = 7;
    public static final int Webview_kDocumentStart = 10;
    public static final int Webview_kAppendUserAgent = 11;

    /**
     * The numbering in this run is not ordered: it goes 8, 9, 12, 13, 10, 14 and onward, with 16
     * and 17 set apart below. Anyone looking for a free action code has to scan the whole group
     * rather than take the last line plus one.
     */
    public static final int Webview_kActionHandleJumpFaceBeauty = 8;
    public static final int Webview_kActionHandleJumpBlurBackground = 9;
    public static final int Webview_kActionCheckExternalUrl = 12;
    public static final int Webview_kGetInitParams = 13;
    public static final int Webview_kActionHandleBack = 10;
    public static final int Webview_kActionMenuClick = 14; // 点击菜单
    public static final int Webview_kActionHandleUIOperationEvent = 15; // 操作事件
    public static final int Webview_kGetIsFullScreen = 18; // 是否全屏
    public static final int Webview_kActionSetWebViewPtr = 19; // set webview ptr
    public static final int Webview_kActionSetModulePreloadInfo = 20; // set module preload info
    public static final int Webview_kActionSidebarPositionWillChange = 21;
    public static final int Webview_kActionSidebarPositionChanged = 22;
    public static final int Webview_kUrlChanged = 8;
    /**
     * Codes 23 to 31 run without gaps. The highest action number in the group is 31, so a new
     * action placed after kActionSaveToDisk would take 32 to avoid sharing an existing value.
     */
    public static final int Webview_kActionOpenNewPage = 23;
    public static final int Webview_kActionSeparateData = 24;
    public static final int Webview_kActionCommonAlertConfirm = 25;
    public static final int Webview_kActionCommonAlertCancel = 26;
    public static final int Webview_kActionInitNecessaryDatas = 27;
    public static final int Webview_kActionCloseInnerWebView = 28;
    public static final int Webview_kActionGetProxy = 29;
    public static final int Webview_kActionWeworkNativeCallJS = 30;
    public static final int Webview_kActionSaveToDisk = 31;

    /**
     * Show and hide loading take 16 and 17, the gap between kActionHandleUIOperationEvent (15) and
     * kGetIsFullScreen (18).
     */
    public static final int Webview_kActionShowLoading = 16;
    public static final int Webview_kActionHideLoading = 17;

    /**
     * Web view event codes span 0 to 12, but 7, 8 and 10 are not defined, so an event with one of
     * those numbers matches no constant in this group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewEvent{}

    /**
     * The list is not in numeric order: start reloading is 4 while start loading is 3, and the
     * load results 1 and 2 follow them.
     */
    public static final int Webview_kStartReloading = 4;
    public static final int Webview_kStartLoading = 3;
    public static final int Webview_kLoadingProcess = 6;
    public static final int Webview_kLoadedSuccess = 1;
    public static final int Webview_kLoadedFailed = 2;
    public static final int Webview_kLoadingFailedForPrintLog = 5;
    /**
     * Webview_kSetLoadTag takes 0, so an event field left at its default int value equals this
     * code.
     */
    public static final int Webview_kSetLoadTag = 0;
    public static final int Webview_kStartNavigation = 9;
    public static final int Webview_kUpdateCurrentUrl = 11;
    public static final int Webview_kPageResourcePerformance = 12;

    /**
     * In this run Webview_kCallExternalAction and Webview_kMessageDetail are both 2, and
     * Webview_kShowProgressBar is 1. The value 2 alone does not say which of the two names was
     * meant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewPageId{}

    public static final int Webview_kExternalLinkWebView = 3;
    public static final int Webview_kCallExternalAction = 2;
    public static final int Webview_kMessageDetail = 2;
    public static final int Webview_kShowProgressBar = 1;

    /**
     * The scene and scene-source annotations are declared back to back, and one pair of constants
     * follows them. Both constants equal 1, so the number alone cannot separate the guide scene
     * from the message detail scene.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewScene{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewSceneSource{}

    public static final int Webview_kSceneFromGuide = 1;
    public static final int Webview_kSceneMessageDetail = 1;

    /**
     * No constants follow the full-screen mode annotation; the constants after the next annotation
     * belong to the operation type group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewFullScreenMode{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewOperationType{}

    /**
     * Operation types are consecutive from 0 to 4, with 0 for the more-operations case, so an
     * unset int field reads as that case.
     */
    public static final int Webview_kOperationTypeMore = 0; // 更多操作
    public static final int Webview_kOperationTypeClose = 1; // 关闭窗口
    public static final int Webview_kOperationTypeEnterMaximize = 2; // 进入全屏
    public static final int Webview_kOperationTypeExitMaximize = 3; // 退出全屏
    public static final int Webview_kOperationTypeMinimize = 4; // 最小化

    /**
     * Only the None style, 0, is defined for this annotation, so any nonzero style has no named
     * constant here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewWebViewUIStyle{}

    public static final int Webview_kUIStyleNone = 0;

    /**
     * Menu types are single bits 0 to 12, so several items can be combined into one int mask with
     * | and tested with &. For example, CopyLink | Reload | Report is 1 + 4 + 1024 = 1029. Then
     * 1029 & Webview_kMenuTypeGoBack (8) is 0, so go back is not in that mask. All thirteen bits
     * together give 8191.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewMenuType{}

    /**
     * The lines are not in bit order. The next unused bit is 1 << 13, and bits up to 1 << 30 keep
     * a mask positive, while 1 << 31 sets the sign bit of an int.
     */
    public static final int Webview_kMenuTypeBrowserOpen = 1 << 1;
    public static final int Webview_kMenuTypeCopyLink = 1 << 0;
    public static final int Webview_kMenuTypeCancelCollectWebApp = 1 << 7;
    public static final int Webview_kMenuTypeGoToCollectWebApp = 1 << 6;
    public static final int Webview_kMenuTypeReload = 1 << 2;
    public static final int Webview_kMenuTypeRemove = 1 << 9;
    public static final int Webview_kMenuTypeSetting = 1 << 5;
    public static final int Webview_kMenuTypeGoBack = 1 << 3;
    public static final int Webview_kMenuTypeGoForward = 1 << 4;
    public static final int Webview_kMenuTypeReport = 1 << 10;
    public static final int Webview_kMenuTypeShareOpenApp = 1 << 8;
    public static final int Webview_kMenuTypeShareScreen = 1 << 11;
    public static final int Webview_kMenuTypeShareScreenWithVoice = 1 << 12;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewSaveImageToAlbumResult{}

    /**
     * Success is 0 and failure is 1, while the complete code is 7, leaving 2 to 6 undefined in
     * this group.
     */
    public static final int Webview_kSaveImageToAlbumResultSuccess = 0;
    public static final int Webview_kSaveImageToAlbumResultFail = 1;
    public static final int Webview_kSaveImageToAlbumComplete = 7;

    // ----------------------------------------------------------------------------------------
    // WechatAuthorize.
    // ----------------------------------------------------------------------------------------
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWechatAuthorizeResultType{}

    /**
     * Authorize results run 0 to 3 with 0 for success. Each other value is a distinct non-success
     * outcome: failed, cancelled or not installed.
     */
    public static final int WechatAuthorize_kSuccess = 0;
    public static final int WechatAuthorize_kFailed = 1;
    public static final int WechatAuthorize_kCancel = 2;
    public static final int WechatAuthorize_kNotInstall = 3;

    // ----------------------------------------------------------------------------------------
    // ThirdParty.
    // ----------------------------------------------------------------------------------------
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetThirdPartyPlatform{}

    /**
     * Only one platform is defined, and it starts at 1, so 0 matches no platform.
     */
    public static final int ThirdParty_kWechat = 1;

    // ----------------------------------------------------------------------------------------
    // OpenApp Shared Result.
    // ----------------------------------------------------------------------------------------
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAppSharedResult{}

    /**
     * Only success 0 and cancel 1 are defined, so this group has no separate failure code.
     */
    public static final int OpenApp_kSuccess = 0;
    public static final int OpenApp_kCancel = 1;

    // ----------------------------------------------------------------------------------------

    // ==============================================================================================
    // cookie service params
    // ==============================================================================================
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCookieServiceParamsType{}

    /**
     * Cookie parameter types run from 0 to 5 without gaps. Java treats the 0x and 0X prefixes the
     * same, both meaning hexadecimal, so 0X05 is simply 5.
     */
    public static final int CookieServiceParams_kCommon = 0x00;

    public static final int CookieServiceParams_kTicket = 0X01;
    public static final int CookieServiceParams_kAppId = 0X02;
    public static final int CookieServiceParams_kAppUid = 0X03;
    public static final int CookieServiceParams_kInstanceId = 0X04;
    public static final int CookieServiceParams_kAppPublishChannel = 0X05;

    // ==============================================================================================
    // WebviewExternalCallback
    // ==============================================================================================
    // ------------------------------------------------------------------
    // player notification
    // ------------------------------------------------------------------
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackPlayerNotification{}
    /**
     * Player notifications take the consecutive values 477 to 486. These are above every value in
     * the callback action table below, whose highest is 470, so they do not collide with those
     * actions.
     */
    public static final int WebviewExternalCallback_kOnPlay = 477;
    public static final int WebviewExternalCallback_kOnPause = 478;
    public static final int WebviewExternalCallback_kOnEnded = 479;
    public static final int WebviewExternalCallback_kOnPrepared = 480;
    public static final int WebviewExternalCallback_kOnTimeUpdate = 481;
    public static final int WebviewExternalCallback_kOnFullscreenChange = 482;
    public static final int WebviewExternalCallback_kOnWaiting = 483;
    public static final int WebviewExternalCallback_kOnError = 484;
    public static final int WebviewExternalCallback_kOnProgress = 485;
    public static final int WebviewExternalCallback_kOnLoadedMetadata = 486;

    // ------------------------------------------------------------------
    // native call js result
    // ------------------------------------------------------------------
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackNativeCallJsResult{}
    /**
     * Native-call-js results use 1 for success and 10001 for failure. No 0 is defined, so a zero
     * result matches neither.
     */
    public static final int WebviewExternalCallback_kSuccess = 1;
    public static final int WebviewExternalCallback_kFail = 10001;

    // ------------------------------------------------------------------
    // native call js mode 模型
    // ------------------------------------------------------------------
    public static final int WebviewExternalCallback_kNativeCallJS = 284;
    /**
     * The four mode values and kNativeCallJS (284) do not appear among the values of the callback
     * action table below, so they cannot be confused with any of those actions.
     */
    public static final int WebviewExternalCallback_kNativeCallJsModeNotify = 240;
    public static final int WebviewExternalCallback_kNativeCallJsModeNotifyUnwrapData = 241;
    public static final int WebviewExternalCallback_kNativeCallJsModeExecJs = 242;
    /**
     * Request-response mode is 239, one below notify mode, so the modes form the consecutive run
     * 239 to 242 despite the listing order.
     */
    public static final int WebviewExternalCallback_kNativeCallJsModeRequestResponse = 239; // 请求响应模式

    // ------------------------------------------------------------------
    // callback actions
    // ------------------------------------------------------------------
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAction{}

    /**
     * No constants sit between this annotation and the common plugin annotation. All codes for
     * these plugins are in the single table that follows, and nothing in this class ties a given
     * code to one of these annotations.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackPostMeetingSummaryPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAnnotationPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackShareBizType{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackWebEmbeddedElementPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackOpenAppPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAccountProfilePlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackLoginPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackIdeaPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackVotePlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackUIPlugin{}

    /**
     * The devtool annotation shares a word with kDevtoolBegin and kDevtoolEnd in the table below,
     * but no code here links the annotation to those constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDevtool{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackPayPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackCaptchaPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDevicePlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackQuestionAnswerPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackDocPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackMessageCenterPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackAppPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackMediaPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackServiceWorkerPlugin{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallbackCommonPlugin{}

    /**
     * The table is sorted by name, not by value, so checking whether a number is free means
     * searching the values rather than looking at neighbouring lines. Its values fall between 220
     * (kLoadingStateChange) and 470 (kActionSetEnvId).
     */
    public static final int WebviewExternalCallback_kActionGetDebugToolUrl = 469;
    public static final int WebviewExternalCallback_kActionGetQrScanLoginUrl = 440;
    public static final int WebviewExternalCallback_kActionSetEnvId = 470;
    public static final int WebviewExternalCallback_kAddCalendar = 259;
    public static final int WebviewExternalCallback_kApplyCameraPermission = 224;
    public static final int WebviewExternalCallback_kBindWechat = 227;
    public static final int WebviewExternalCallback_kBottomNavBarStatus = 403;
    public static final int WebviewExternalCallback_kCacheCloudRecordShareData = 266;
    public static final int WebviewExternalCallback_kCallJsRegisterEvent = 248;
    public static final int WebviewExternalCallback_kCaptureMeetingImage = 425;
    public static final int WebviewExternalCallback_kCheckResult = 314;
    public static final int WebviewExternalCallback_kCheckUpgrade = 308;
    public static final int WebviewExternalCallback_kClearAllTKVFiles = 393;
    public static final int WebviewExternalCallback_kCloseQaWebview = 303;
    public static final int WebviewExternalCallback_kCloseWebView = 225;
    public static final int WebviewExternalCallback_kCloseWhenBack = 230;
    public static final int WebviewExternalCallback_kCloseWindow = 435;
    public static final int WebviewExternalCallback_kCloudRecord = 458;
    public static final int WebviewExternalCallback_kCommonPreviewImage = 265;
    public static final int WebviewExternalCallback_kConfigShareWebAppWindow = 450;
    public static final int WebviewExternalCallback_kCreateWebview = 290;
    public static final int WebviewExternalCallback_kCurrentMeetingInfo = 244;
    public static final int WebviewExternalCallback_kDeleteAllAvatarFiles = 351;
    public static final int WebviewExternalCallback_kDeleteAllDBFiles = 349;
    public static final int WebviewExternalCallback_kDeleteAllLogFiles = 350;
    public static final int WebviewExternalCallback_kDeleteAllOfflineDir = 378;
    public static final int WebviewExternalCallback_kDeleteAnnotation = 462;
    public static final int WebviewExternalCallback_kDeleteAppDir = 379;
    public static final int WebviewExternalCallback_kDeleteCookies = 262;
    public static final int WebviewExternalCallback_kDeleteDBFile = 359;
    public static final int WebviewExternalCallback_kDeleteOfflineDir = 377;
    public static final int WebviewExternalCallback_kDeleteTKVFile = 394;
    public static final int WebviewExternalCallback_kDestroy = 256;
    /**
     * kDevtoolBegin is 327 and kDevtoolEnd is 368. Many codes in this table, such as kGetAppInfo
     * at 328 and kGetOpenSDKSwitchState at 365, lie strictly between those two numbers.
     */
    public static final int WebviewExternalCallback_kDevtoolBegin = 327;
    public static final int WebviewExternalCallback_kDevtoolEnd = 368;
    public static final int WebviewExternalCallback_kDoDismissAllAlert = 257;
    /**
     * Start and finish pairs take adjacent numbers with start first: file download 431 then 432,
     * image download 423 then 424, and image upload 421 then 422.
     */
    public static final int WebviewExternalCallback_kDownloadFileFinish = 432;
    public static final int WebviewExternalCallback_kDownloadFileStart = 431;
    public static final int WebviewExternalCallback_kDownloadImageFinish = 424;
    public static final int WebviewExternalCallback_kDownloadImageStart = 423;
    public static final int WebviewExternalCallback_kDownloadTestFlightApp = 281;
    public static final int WebviewExternalCallback_kEnterFullScreen = 253;
    public static final int WebviewExternalCallback_kExitDevAssistant = 341;
    public static final int WebviewExternalCallback_kExitFullScreen = 254;
    public static final int WebviewExternalCallback_kFinishWebViewWhenRemove = 408;
    public static final int WebviewExternalCallback_kGeneralError = 222;
    /**
     * Offline directory and config codes form the unbroken run 375 to 384, from kGetOfflineDirList
     * to kModifyOfflineConfig.
     */
    public static final int WebviewExternalCallback_kGetAnnotationList = 463;
    public static final int WebviewExternalCallback_kGetAppDirList = 376;
    public static final int WebviewExternalCallback_kGetAppInfo = 328;
    public static final int WebviewExternalCallback_kGetAvatarList = 346;
    public static final int WebviewExternalCallback_kGetBeaconSwitchState = 334;
    public static final int WebviewExternalCallback_kGetCgiAuthParams = 361;
    public static final int WebviewExternalCallback_kGetClipboard = 250;
    public static final int WebviewExternalCallback_kGetConfigureById = 339;
    public static final int WebviewExternalCallback_kGetCurrEnv = 330;
    public static final int WebviewExternalCallback_kGetCurrResourceCfgEnv = 389;
    public static final int WebviewExternalCallback_kGetDNSMockCfg = 354;
    public static final int WebviewExternalCallback_kGetDbList = 344;
    /**
     * kGetDebugToolUrl (372) is separate from kActionGetDebugToolUrl (469) at the top of this
     * table and from Webview_kGetDebugToolUrl (5) in the action group. Each is compared only
     * within its own set.
     */
    public static final int WebviewExternalCallback_kGetDebugToolUrl = 372;
    public static final int WebviewExternalCallback_kGetDeviceAuthorizationInfo = 309;
    public static final int WebviewExternalCallback_kGetEnvList = 329;
    public static final int WebviewExternalCallback_kGetFileBase64 = 352;
    public static final int WebviewExternalCallback_kGetFindWordToolSwitchState = 336;
    public static final int WebviewExternalCallback_kGetLogList = 345;
    public static final int WebviewExternalCallback_kGetMockSwitchState = 332;
    public static final int WebviewExternalCallback_kGetModuleList = 386;
    public static final int WebviewExternalCallback_kGetOfflineConfigInfo = 382;
    public static final int WebviewExternalCallback_kGetOfflineDirList = 375;
    public static final int WebviewExternalCallback_kGetOfflineEnable = 381;
    public static final int WebviewExternalCallback_kGetOpenSDKSwitchState = 365;
    public static final int WebviewExternalCallback_kGetPayParams = 320;
    public static final int WebviewExternalCallback_kGetQQQRCode = 357;
    public static final int WebviewExternalCallback_kGetResourceCfgEnvList = 390;
    /**
     * The TKV file codes run 392 to 396 without gaps, from the file list through clear, delete and
     * share to opening the folder.
     */
    public static final int WebviewExternalCallback_kGetTKVFileList = 392;
    public static final int WebviewExternalCallback_kGetTapdBugOptions = 367;
    public static final int WebviewExternalCallback_kGetUploadFailedImagesInfoUpdate = 437;
    public static final int WebviewExternalCallback_kGetVideoDebugInfoSwitchState = 362;
    public static final int WebviewExternalCallback_kGetWXQRCode = 356;
    public static final int WebviewExternalCallback_kGetWXWorkQRCode = 338;
    public static final int WebviewExternalCallback_kGetWechatAuthCodeInfo = 445;
    public static final int WebviewExternalCallback_kGetWxCode = 298;
    public static final int WebviewExternalCallback_kGetXcastTestEnv = 373;
    public static final int WebviewExternalCallback_kHideIdeaSaveState = 429;
    public static final int WebviewExternalCallback_kHideLoading = 247;
    public static final int WebviewExternalCallback_kIOSJumpAutoMonthService = 323;
    /**
     * kIsFullScreen (255) comes right after kEnterFullScreen (253) and kExitFullScreen (254), so
     * the three full-screen callbacks are consecutive.
     */
    public static final int WebviewExternalCallback_kIsFullScreen = 255;
    public static final int WebviewExternalCallback_kJoinedRoom = 417;
    public static final int WebviewExternalCallback_kJumpToPay = 317;
    public static final int WebviewExternalCallback_kLaunchMiniProgram = 236;
    public static final int WebviewExternalCallback_kLaunchPay = 322;
    public static final int WebviewExternalCallback_kLaunchTransparentCover = 411;
    public static final int WebviewExternalCallback_kLayoutTypeChanged = 267;
    public static final int WebviewExternalCallback_kLeaveRoom = 416;
    public static final int WebviewExternalCallback_kLoadEmbeddedElement = 454;
    public static final int WebviewExternalCallback_kLoadIncentivePageDone = 234;
    public static final int WebviewExternalCallback_kLoaded = 313;
    public static final int WebviewExternalCallback_kLoadingBarUpdate = 221;
    public static final int WebviewExternalCallback_kLoadingStateChange = 220;
    public static final int WebviewExternalCallback_kModifyOfflineConfig = 384;
    public static final int WebviewExternalCallback_kMoveToWaitingRoom = 415;
    public static final int WebviewExternalCallback_kNavigation = 252;
    public static final int WebviewExternalCallback_kNavigationPush = 268;
    public static final int WebviewExternalCallback_kNotificationJsEvent = 249;
    public static final int WebviewExternalCallback_kOnReadyExportFile = 258;
    public static final int WebviewExternalCallback_kOnWebViewClose = 412;
    public static final int WebviewExternalCallback_kOpenAnnotation = 461;
    public static final int WebviewExternalCallback_kOpenBrowser = 294;
    public static final int WebviewExternalCallback_kOpenFolder = 348;
    public static final int WebviewExternalCallback_kOpenLogsFolder = 370;
    public static final int WebviewExternalCallback_kOpenMeetingInfoShareAction = 270;
    public static final int WebviewExternalCallback_kOpenNewPage = 223;
    public static final int WebviewExternalCallback_kOpenShareAction = 263;
    public static final int WebviewExternalCallback_kOpenSystemNotificationSetting = 285;
    public static final int WebviewExternalCallback_kOpenTKVFileFolder = 396;
    public static final int WebviewExternalCallback_kOpenUrlResult = 233;
    public static final int WebviewExternalCallback_kOpenWechat = 226;
    public static final int WebviewExternalCallback_kPreviewImage = 430;
    public static final int WebviewExternalCallback_kQrScanLoginAccountSelect = 443;
    public static final int WebviewExternalCallback_kQrScanLoginAuthorize = 444;
    public static final int WebviewExternalCallback_kRdySaveToAlbumImgs = 232;
    public static final int WebviewExternalCallback_kReadOfflineConfig = 383;
    public static final int WebviewExternalCallback_kRegisterEvent = 237;
    public static final int WebviewExternalCallback_kReloadUrl = 274;
    public static final int WebviewExternalCallback_kRemoveRegisterEvent = 238;
    public static final int WebviewExternalCallback_kRemoveWebApp = 269;
    public static final int WebviewExternalCallback_kRequestDeviceAuthorization = 310;
    public static final int WebviewExternalCallback_kRequestWxAuth = 318;
    public static final int WebviewExternalCallback_kResetHeaderViewSetting = 407;
    public static final int WebviewExternalCallback_kRestartApp = 369;
    public static final int WebviewExternalCallback_kRoleChange = 295;
    public static final int WebviewExternalCallback_kRouterToExternalBrowser = 245;
    /**
     * The idea save codes go 426 for start, 427 for local finish and 428 for cloud finish, with
     * 429 for hiding the save state listed earlier.
     */
    public static final int WebviewExternalCallback_kSaveIdeaStart = 426;
    public static final int WebviewExternalCallback_kSaveIdeaToCloudFinish = 428;
    public static final int WebviewExternalCallback_kSaveIdeaToLocalFinish = 427;
    public static final int WebviewExternalCallback_kSendMail = 260;
    public static final int WebviewExternalCallback_kSendXCastCmd = 353;
    public static final int WebviewExternalCallback_kSendXmpp = 360;
    public static final int WebviewExternalCallback_kSetNavHeaderBackground = 409;
    public static final int WebviewExternalCallback_kSetSelectItemName = 288;
    public static final int WebviewExternalCallback_kSetShareParams = 231;
    public static final int WebviewExternalCallback_kSetTitle = 228;
    public static final int WebviewExternalCallback_kSetUrl = 304;
    public static final int WebviewExternalCallback_kSetVideoFullScreenMode = 277;
    public static final int WebviewExternalCallback_kSetWebviewSize = 264;
    public static final int WebviewExternalCallback_kSetXcastTestEnv = 374;
    public static final int WebviewExternalCallback_kShareAllDBFiles = 347;
    public static final int WebviewExternalCallback_kShareAllLogs = 342;
    public static final int WebviewExternalCallback_kShareAllTKVFiles = 395;
    public static final int WebviewExternalCallback_kShareDirOrFile = 385;
    public static final int WebviewExternalCallback_kShareIdeaToThirdAppFinish = 434;
    /**
     * Sharing an idea to a third-party app uses 433 for start and 434 for finish, just before
     * kCloseWindow at 435.
     */
    public static final int WebviewExternalCallback_kShareIdeaToThirdAppStart = 433;
    public static final int WebviewExternalCallback_kShareLogsByTime = 343;
    public static final int WebviewExternalCallback_kShareOpenApp = 448;
    public static final int WebviewExternalCallback_kShareToThirdApps = 235;
    public static final int WebviewExternalCallback_kShareUserScreen = 410;
    public static final int WebviewExternalCallback_kShareWebAppWindow = 451;
    public static final int WebviewExternalCallback_kShowAlert = 321;
    public static final int WebviewExternalCallback_kShowAlertForPay = 324;
    public static final int WebviewExternalCallback_kShowLoading = 246;
    public static final int WebviewExternalCallback_kShowPerformanceView = 388;
    public static final int WebviewExternalCallback_kShowPermissionMenu = 289;
    public static final int WebviewExternalCallback_kShowProfileCard = 271;
    public static final int WebviewExternalCallback_kShowToast = 251;
    public static final int WebviewExternalCallback_kShowUiKit = 340;
    public static final int WebviewExternalCallback_kStatisticsCallBack = 243;
    public static final int WebviewExternalCallback_kSwitchIdentity = 229;
    public static final int WebviewExternalCallback_kSwitchOfflineEnable = 380;
    public static final int WebviewExternalCallback_kTriggerAppCrash = 358;
    public static final int WebviewExternalCallback_kUnLoadEmbeddedElement = 455;
    /**
     * Get and update pairs sit on adjacent numbers with the getter first: mock 332 and 333, beacon
     * 334 and 335, find-word tool 336 and 337, video debug info 362 and 363, and open SDK 365 and
     * 366.
     */
    public static final int WebviewExternalCallback_kUpdateBeaconSwitchState = 335;
    public static final int WebviewExternalCallback_kUpdateCookies = 261;
    public static final int WebviewExternalCallback_kUpdateCurrEnv = 331;
    public static final int WebviewExternalCallback_kUpdateDNSMockCfg = 355;
    public static final int WebviewExternalCallback_kUpdateDocsInfoForH5 = 292;
    public static final int WebviewExternalCallback_kUpdateDocsList = 291;
    public static final int WebviewExternalCallback_kUpdateFindWordToolSwitchState = 337;
    public static final int WebviewExternalCallback_kUpdateHeaderViewSetting = 401;
    public static final int WebviewExternalCallback_kUpdateIdeaConfig = 436;
    public static final int WebviewExternalCallback_kUpdateJsMockSwitchState = 364;
    public static final int WebviewExternalCallback_kUpdateMockSwitchState = 333;
    public static final int WebviewExternalCallback_kUpdateModuleStatus = 387;
    public static final int WebviewExternalCallback_kUpdateMoreMenuOpenAppPluginItems = 449;
    public static final int WebviewExternalCallback_kUpdateMoreMenuUIPluginItems = 405;
    public static final int WebviewExternalCallback_kUpdateOpenSDKSwitchState = 366;
    public static final int WebviewExternalCallback_kUpdateQaKeyboardConfigure = 305;
    public static final int WebviewExternalCallback_kUpdateResourceCfgEnv = 391;
    public static final int WebviewExternalCallback_kUpdateShareScreenMenuUIPluginItems = 406;
    public static final int WebviewExternalCallback_kUpdateSubject = 293;
    public static final int WebviewExternalCallback_kUpdateTokenForH5 = 297;
    public static final int WebviewExternalCallback_kUpdateTokenForPay = 319;
    /**
     * kUpdateUI (302) and kUpdateUIData (466) are distinct codes despite the similar names.
     */
    public static final int WebviewExternalCallback_kUpdateUI = 302;
    public static final int WebviewExternalCallback_kUpdateUIData = 466;
    public static final int WebviewExternalCallback_kUpdateVideoDebugInfoSwitchState = 363;
    public static final int WebviewExternalCallback_kUpdateWebViewConfig = 402;
    public static final int WebviewExternalCallback_kUpdateWindowShareMode = 404;
    public static final int WebviewExternalCallback_kUploadImage = 420;
    public static final int WebviewExternalCallback_kUploadImageFinish = 422;
    public static final int WebviewExternalCallback_kUploadImageStart = 421;
    public static final int WebviewExternalCallback_kUploadPermissionChangFromWeb = 296;
    public static final int WebviewExternalCallback_kVideoLoadSuccess = 278;
    public static final int WebviewExternalCallback_kZipLogsFolderFinish = 371;

    // ==============================================================================================
    // WebviewExternalCall
    // ==============================================================================================
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallAccountProfileAction{}

    /**
     * Call annotations mirror the plugin split of the callback side, but again no constants sit
     * between them. All call codes are in the one table after the action annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallPostMeetingSummaryPluginAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallDevicePluginAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallMediaPluginAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallOpenAppPluginAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallUIPluginAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallInmeetingMeetingInfoAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallQuestionAnswerAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallDocPluginAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallServiceWorkerPluginAction{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebviewExternalCallAction{}

    /**
     * Call codes run from 0 (kSetCurPage) to 214 and form a numbering separate from the callback
     * table. kCloseWindow here is 10, while WebviewExternalCallback_kCloseWindow is 435, so the
     * prefix decides which table a number is read against. Values 0 to 28 are all used, so the
     * next free low code is 29.
     */
    public static final int WebviewExternalCall_KShowCancelCollectAppAlert = 191;
    public static final int WebviewExternalCall_KShowRemoveAppAlert = 194;
    public static final int WebviewExternalCall_kCloseSummaryPage = 210;
    public static final int WebviewExternalCall_kCloseWindow = 10;
    public static final int WebviewExternalCall_kCloudRecordQuerySharingSetting = 16;
    /**
     * The common alert clicks take 24 for positive and 25 for negative. Both are separate from the
     * alert confirm and cancel actions (25 and 26) in the Webview action group.
     */
    public static final int WebviewExternalCall_kCommonAlertNegativeClick = 25;
    public static final int WebviewExternalCall_kCommonAlertPositiveClick = 24;
    public static final int WebviewExternalCall_kCommonHeaderViewBtnClick = 7;
    public static final int WebviewExternalCall_kDataUrlImageSavedToDisk = 23;
    public static final int WebviewExternalCall_kDocPluginActionWebViewLoadResult = 166;
    public static final int WebviewExternalCall_kDocsDetailWebViewClosed = 3;
    public static final int WebviewExternalCall_kDocsWindowNumberSet = 4;
    public static final int WebviewExternalCall_kFloatingActivityFinish = 184;
    public static final int WebviewExternalCall_kFloatingActivitySwitchToInMeeting = 185;
    /**
     * Response codes share a stem with a callback code but not its number, and no fixed offset
     * connects them. kGetDeviceAuthorizationInfoRsp is 204 against 309 for the callback, and
     * kRequestDeviceAuthorizationRsp is 205 against 310, both a difference of 105.
     * kGetWechatAuthCodeInfoRsp (214) differs from its callback (445) by 231, and
     * kLaunchMiniProgramResp (22) differs from its callback (236) by 214.
     */
    public static final int WebviewExternalCall_kGetDeviceAuthorizationInfoRsp = 204;
    public static final int WebviewExternalCall_kGetIdeaImageLocalDir = 28;
    public static final int WebviewExternalCall_kGetImageInfo = 13;
    public static final int WebviewExternalCall_kGetUIData = 209;
    public static final int WebviewExternalCall_kGetWechatAuthCodeInfoRsp = 214;
    public static final int WebviewExternalCall_kIdeaWindowCloseOutsideMeeting = 17;
    public static final int WebviewExternalCall_kIdeaWindowPinButtonClick = 18;
    public static final int WebviewExternalCall_kInitPlugin = 26;
    public static final int WebviewExternalCall_kInitShareBtnState = 190;
    public static final int WebviewExternalCall_kInitUIData = 186;
    public static final int WebviewExternalCall_kLaunchMiniProgramResp = 22;
    public static final int WebviewExternalCall_kOnLoadEmbeddedElementFailed = 27;
    public static final int WebviewExternalCall_kProcessLoadPageError = 161;
    public static final int WebviewExternalCall_kQuestionAnswerActionWebViewLoadResult = 173;
    public static final int WebviewExternalCall_kReceiveClipboardText = 6;
    public static final int WebviewExternalCall_kReportCopyImage = 12;
    public static final int WebviewExternalCall_kReportWebAppOpenExplore = 193;
    public static final int WebviewExternalCall_kReportWebLoadResult = 11;
    public static final int WebviewExternalCall_kReportWindowDrag = 15;
    public static final int WebviewExternalCall_kReportWindowsMinimize = 14;
    public static final int WebviewExternalCall_kRequestDeviceAuthorizationRsp = 205;
    /**
     * kResetLoadPageErrorCount (162) sits next to kProcessLoadPageError (161).
     */
    public static final int WebviewExternalCall_kResetLoadPageErrorCount = 162;
    public static final int WebviewExternalCall_kResume = 178;
    public static final int WebviewExternalCall_kSaveUserSelectedFileDir = 21;
    /**
     * kSetCurPage, kSetClickPermission and kSetClickPermissionItem take 0, 1 and 2, the bottom of
     * the low run. As with the other zero codes here, 0 cannot be told apart from an unset int
     * field.
     */
    public static final int WebviewExternalCall_kSetClickPermission = 1;
    public static final int WebviewExternalCall_kSetClickPermissionItem = 2;
    public static final int WebviewExternalCall_kSetCurPage = 0;
    public static final int WebviewExternalCall_kSetNeverBlockWindowInfo = 182;
    public static final int WebviewExternalCall_kShareBoardDismissed = 8;
    public static final int WebviewExternalCall_kShareChannelReport = 19;
    public static final int WebviewExternalCall_kShareClick = 5;
    public static final int WebviewExternalCall_kTopLeftButtonClick = 170;
    public static final int WebviewExternalCall_kTopLeftSecondButtonClick = 171;
    public static final int WebviewExternalCall_kUpdateIdeaConfig = 20;
    public static final int WebviewExternalCall_kUpdateMediaInfo = 199;
    public static final int WebviewExternalCall_kUpdateWebAppCollectState = 192;
    public static final int WebviewExternalCall_kUpdateWebAppRemove = 195;
    public static final int WebviewExternalCall_kUpdateWebviewScreenMode = 200;
    public static final int WebviewExternalCall_kUpdateWindowShareModeDone = 183;
    /**
     * kUploadImage here is 9, while WebviewExternalCallback_kUploadImage is 420. The same name
     * exists in both tables with different values, so the prefix must match the table in use.
     */
    public static final int WebviewExternalCall_kUploadImage = 9;
    /**
     * kWebviewClose (172) and kWebviewInit (174) bracket kQuestionAnswerActionWebViewLoadResult
     * (173).
     */
    public static final int WebviewExternalCall_kWebviewClose = 172;
    public static final int WebviewExternalCall_kWebviewInit = 174;
}
