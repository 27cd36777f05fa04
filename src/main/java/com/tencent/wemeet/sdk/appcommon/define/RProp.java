/*
 * Integer property ids that identify view-model properties and item-view operations. They are
 * grouped by a name prefix such as ApplicationVm_, SolicitudeTipsVm_ or CustomStatusBarVm_. Each
 * group sits in its own numeric band, and three source-retention IntDef annotations let lint check
 * ints passed where a property of one group is expected. Values within a group are not declared in
 * numeric order and have gaps. Uniqueness is kept only by hand.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Only static constants and annotation types, used through static access.
 */
public class RProp {

  /**
   * 676 to 679 are consecutive values starting at 537923584, and no annotation here groups them.
   */
  public static final int kContributesChildrenView = 537923584;
  public static final int kUpdateItemView = 537923585;
  public static final int kTakeItemView = 537923586;
  public static final int kAddItemView = 537923587;
  /**
   * Not part of the consecutive run above; its value is far lower than kAddItemView.
   */
  public static final int kRemoveItemView = 33620228;
  /**
   * kStateful and kStateless hold unrelated values, and no IntDef here lists them.
   */
  public static final int kStateful = 16842752;
  /**
   * Declared outside any annotation, so lint does not restrict where it is passed.
   */
  public static final int kStateless = 269488128;
  /**
   * The lowest ApplicationVm id, 1879048192; later ones are offsets from it, such as kVersionInfo
   * at +2.
   */
  public static final int ApplicationVm_kSigCheck = 1879048192;
  public static final int ApplicationVm_kVersionInfo = 1879048194;
  /**
   * 1879048193 is declared after kVersionInfo (1879048194), so declaration order is not value
   * order.
   */
  public static final int ApplicationVm_kAuthState = 1879048193;
  public static final int ApplicationVm_kScreenShareAlert = 1879048195;
  public static final int ApplicationVm_kParseScheme = 1879048196;
  public static final int ApplicationVm_kAuthFinish = 1879048197;
  public static final int ApplicationVm_kKillProcess = 1879048198;
  public static final int ApplicationVm_kCurrentLanguage = 1879048199;
  public static final int ApplicationVm_kIsOnlySupportChiness = 1879048200;
  public static final int ApplicationVm_kShowToast = 1879048201;
  public static final int ApplicationVm_kRootCheck = 1879048202;
  public static final int ApplicationVm_kCheckUpdateMenuItemHidden = 1879048203;
  public static final int ApplicationVm_kRemotePushPermission = 1879048204;
  //  开启QAPM SDK
  public static final int ApplicationVm_kEnableQAPMSdk = 1879048205;
  public static final int ApplicationVm_kEnableReportMeetingTraffic = 1879048206;
  //  主动登陆微信账号
  public static final int ApplicationVm_kLoginWechat = 1879048207;
  public static final int ApplicationVm_kOpenWechat = 1879048208;
  //  本地启动icon红点处理
  public static final int ApplicationVm_kLaunchIconRedDotCount = 1879048209;
  public static final int ApplicationVm_kWeWorkAppIdScheme = 1879048210;
  //  显示资源异常的错误信息
  public static final int ApplicationVm_kShowResourceBrokenMsg = 1879048211;
  public static final int ApplicationVm_kOpenCalendarFile = 1879048212;
  public static final int ApplicationVm_kBringToTop = 1879048213;
  public static final int ApplicationVm_kMainlandSwitchLocaleLanguage = 1879048214;
  //  语言列表
  public static final int ApplicationVm_kLanguageList = 1879048215;
  public static final int ApplicationVm_kClearCookie = 1879048216;
  public static final int ApplicationVm_kCancelForegroundNotification = 1879048217;
  public static final int ApplicationVm_kShowHomePage = 1879048218;
  public static final int ApplicationVm_kStackUpload = 1879048219;
  // 当系统时区修改，发送新时区的名字给Biz
  public static final int ApplicationVm_kUpdateLocalTimezoneInfo = 1879048220;
  public static final int ApplicationVm_kWinUpdatedTimezoneId = 1879048221;
  public static final int ApplicationVm_kAppCheck = 1879048222;
  public static final int ApplicationVm_kProtectOption = 1879048223;
  public static final int ApplicationVm_kBrowserOption = 1879048224;
  public static final int ApplicationVm_kStarupFinish = 1879048225;
  /**
   * Offsets 226 and 227 past the 1879048000 mark are skipped; this is 1879048228.
   */
  public static final int ApplicationVm_kUpdateAuthorizeConflictAlertPtr = 1879048228;
  // 实时配置变化
  public static final int ApplicationVm_kRealtimeConfigChanged = 1879048229;
  // 申请系统通知权限
  public static final int ApplicationVm_kApplySystemPushDialog = 1879048233;
  /**
   * 1879048232 is declared after 1879048233; 230 and 231 are unused.
   */
  public static final int ApplicationVm_kNeedRebootApp = 1879048232;
  // 加载完成
  public static final int ApplicationVm_kLoadingFinish = 1879048242;
  /**
   * 1879048241 sits between kLoadingFinish (242) and kQapmOptions (240) in declaration order.
   */
  public static final int ApplicationVm_kPushMessage = 1879048241;
  // 告知上层QapmOptions
  public static final int ApplicationVm_kQapmOptions = 1879048240;
  // 告知上层Universal link
  public static final int ApplicationVm_kUniversalLinks = 1879048243;
  // 最近加入会议码
  public static final int ApplicationVm_kLastJoinedMeetingCode = 1879048247;
  // Tinker 更新通知
  public static final int ApplicationVm_kTinkerUpdate = 1879048248;
  // 通知 Tinker 回滚
  public static final int ApplicationVm_kTinkerRollback = 1879048249;
  // 允许上传指标诊断信息
  public static final int ApplicationVm_kAllowUploadMetricDiaInfo = 1879048260;
  // release 版本开启 logcat
  public static final int ApplicationVm_kEnableReleaseLogcat = 1879048257;
  /**
   * 1879048256 is declared after 257 and before 258; 250 to 255 are unused.
   */
  public static final int ApplicationVm_kLogFault = 1879048256;
  /**
   * 1879048258, the last of the 256 to 258 run.
   */
  public static final int ApplicationVm_kHideTPNSNotification = 1879048258;
  // 自动注册
  public static final int ApplicationVm_kEnRoll = 1879048261;
  // 私有化企业微信支持状态变化
  public static final int ApplicationVm_kSupportPrivateWeworkChanged = 1879048262;
  /**
   * 1879048263, between kSupportPrivateWeworkChanged (262) and kRefreshTuringShieldTicket (264).
   */
  public static final int ApplicationVm_kStartTuringShieldService = 1879048263;
  // 刷新 TuringShield ticket
  public static final int ApplicationVm_kRefreshTuringShieldTicket = 1879048264;
  // App 需要强制退出
  public static final int ApplicationVm_kAppNeedForceTerminate = 1879048273;
  /**
   * 1879048274; 265 to 272 are unused before kAppNeedForceTerminate (273).
   */
  public static final int ApplicationVm_kDarkModeChange = 1879048274;
  //监听Wework User List改变
  public static final int ApplicationVm_kWeworkUserListChange = 1879048275;
  /**
   * 1879048276, the highest ApplicationVm id.
   */
  public static final int ApplicationVm_kWeworkNotify = 1879048276;

  /**
   * The SolicitudeTipsVm band starts at 1879049472, above every ApplicationVm id, so the two
   * groups cannot collide.
   */
  public static final int SolicitudeTipsVm_kShowSolicitudeTip = 1879049472;
  /**
   * The next value after kShowSolicitudeTip.
   */
  public static final int SolicitudeTipsVm_kFadeSolicitudeTip = 1879049473;

  /**
   * The only CustomStatusBarVm id, in a band between the ApplicationVm and SolicitudeTipsVm
   * values.
   */
  public static final int CustomStatusBarVm_kUpdateNetworkType = 1879048704;

  @IntDef({
      // Listed first; the order inside an IntDef has no effect.
      ApplicationVm_kSigCheck,
      ApplicationVm_kVersionInfo,
      ApplicationVm_kAuthState,
      ApplicationVm_kScreenShareAlert,
      ApplicationVm_kParseScheme,
      ApplicationVm_kAuthFinish,
      ApplicationVm_kKillProcess,
      ApplicationVm_kCurrentLanguage,
      ApplicationVm_kIsOnlySupportChiness,
      ApplicationVm_kShowToast,
      ApplicationVm_kRootCheck,
      ApplicationVm_kCheckUpdateMenuItemHidden,
      ApplicationVm_kRemotePushPermission,
      ApplicationVm_kEnableQAPMSdk,
      ApplicationVm_kEnableReportMeetingTraffic,
      ApplicationVm_kLoginWechat,
      ApplicationVm_kOpenWechat,
      ApplicationVm_kLaunchIconRedDotCount,
      ApplicationVm_kWeWorkAppIdScheme,
      ApplicationVm_kShowResourceBrokenMsg,
      ApplicationVm_kOpenCalendarFile,
      ApplicationVm_kBringToTop,
      ApplicationVm_kMainlandSwitchLocaleLanguage,
      ApplicationVm_kLanguageList,
      ApplicationVm_kClearCookie,
      ApplicationVm_kCancelForegroundNotification,
      ApplicationVm_kShowHomePage,
      ApplicationVm_kStackUpload,
      ApplicationVm_kStarupFinish,
      ApplicationVm_kSupportPrivateWeworkChanged,
      ApplicationVm_kUpdateLocalTimezoneInfo,
      ApplicationVm_kWinUpdatedTimezoneId,
      ApplicationVm_kAppCheck,
      ApplicationVm_kProtectOption,
      ApplicationVm_kBrowserOption,
      ApplicationVm_kUpdateAuthorizeConflictAlertPtr,
      ApplicationVm_kRealtimeConfigChanged,
      ApplicationVm_kNeedRebootApp,
      ApplicationVm_kApplySystemPushDialog,
      ApplicationVm_kLoadingFinish,
      ApplicationVm_kPushMessage,
      ApplicationVm_kQapmOptions,
      ApplicationVm_kUniversalLinks,
      ApplicationVm_kLastJoinedMeetingCode,
      ApplicationVm_kTinkerUpdate,
      ApplicationVm_kTinkerRollback,
      ApplicationVm_kLogFault,
      ApplicationVm_kEnableReleaseLogcat,
      ApplicationVm_kHideTPNSNotification,
      ApplicationVm_kAllowUploadMetricDiaInfo,
      ApplicationVm_kEnRoll,
      ApplicationVm_kStartTuringShieldService,
      ApplicationVm_kRefreshTuringShieldTicket,
      ApplicationVm_kAppNeedForceTerminate,
      ApplicationVm_kDarkModeChange,
      ApplicationVm_kWeworkUserListChange,
      ApplicationVm_kWeworkNotify,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface WRPropApplicationVmApplicationVm {}

  /**
   * Accepts only kUpdateNetworkType.
   */
  @IntDef({
      // Sole allowed value.
      CustomStatusBarVm_kUpdateNetworkType,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface WRPropCustomStatusBarVmCustomStatusBarVm {}


  /**
   * Accepts the two SolicitudeTipsVm ids.
   */
  @IntDef({
      // Listed with kFadeSolicitudeTip, the next value.
      SolicitudeTipsVm_kShowSolicitudeTip,
      SolicitudeTipsVm_kFadeSolicitudeTip,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface WRPropSolicitudeTipsVmSolicitudeTipsVm {}

}
