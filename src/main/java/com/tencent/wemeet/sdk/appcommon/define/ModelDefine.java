/*
 * Integer ids for models, with the function and event codes some of those models use, all held as
 * compile-time constants in one class. There are two id ranges. Base models use values from 500 to
 * 700, bounded by kModelBegin and kModelEnd. Business models are offsets added to kBizModelBegin.
 * The ModelType annotation lists the ints accepted where a model id is expected, but only Android
 * lint checks it, at build time. The System, QueryMeetingRoom, BandwidthPoor, MeetingTraffic and
 * Chat constants below restart at 0 or 1. So a code only has meaning when paired with the model it
 * belongs to.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static constants and nested annotation types, so it is used through static access and
 * is never instantiated. Nothing here checks that a value is unique, so a new id must be compared
 * by hand against every constant in the class.
 */
public class ModelDefine {
  //    业务模型开始点
  public static final int kBizModelBegin = 10000;
  /**
   * Business offsets start at 1, so this id is 10001 and kBizModelBegin (10000) only marks where
   * the range starts; kBizModelPip works out to 10000 + 2 = 10002.
   */
  public static final int kBizModelPrivateMeeting = kBizModelBegin + 1;
  //    画中画模型
  public static final int kBizModelPip = kBizModelBegin + 2;
  /**
   * Works out to 10003.
   */
  public static final int kBizModelPartialScreenShare = kBizModelBegin + 3;
  //    外部授权服务
  public static final int kBizModelExternalAuth = kBizModelBegin + 4;
  //    离开会议室
  public static final int kBizModelLeavingRoom = kBizModelBegin + 5;
  /**
   * Offset 6 is unused, so this jumps from kBizModelLeavingRoom (10005) to 10007. It also differs
   * from kModelRing (688) in the base range.
   */
  public static final int kBizModelRing = kBizModelBegin + 7;
  //    拨打电话进入模型
  public static final int kBizModelCallToJoin = kBizModelBegin + 8;
  //    聊天文件模型
  public static final int kBizModelChatFile = kBizModelBegin + 9;
  //    个人隐私模型
  public static final int kBizModelPersonalPrivacy = kBizModelBegin + 10;
  /**
   * Despite the kModel prefix, this value sits in the business range at 10000 + 11 = 10011.
   */
  public static final int kModelOutsideSidebarApp = kBizModelBegin + 11;
  //    声音场景检测模型
  public static final int kBizModelAudioSceneDetect = kBizModelBegin + 12;
  //    InMeeting Loading & Error 页面
  public static final int kBizModelLoading = kBizModelBegin + 13;
  //    UI Assistant 模型
  public static final int kBizModelUIAssistant = kBizModelBegin + 14;
  //    业务模型 - 聊天
  public static final int kBizModelChat = kBizModelBegin + 15;
  //    业务模型 - 聊天缓存消息
  public static final int kBizModelChatCacheMessage = kBizModelBegin + 16;
  //    快捷键模型
  public static final int kBizModelShortcutKey = kBizModelBegin + 17;
  //    会后总结模型
  public static final int kBizModelPostMeetingSummary = kBizModelBegin + 18;
  public static final int kModelAudioSceneDetect = kBizModelBegin + 19;
  //    视频列表布局模型
  public static final int kBizModelVideoLayoutUserList = kBizModelBegin + 20;
  //    WebActivity
  public static final int kBizModelWebActivity = kBizModelBegin + 21;
  //    自定义布局
  public static final int kBizModelCustomLayout = kBizModelBegin + 22;
  //    资料绑定微信
  public static final int kBizModelProfileBindWechat = kBizModelBegin + 23;
  // 打开第三方App(唤起协议)
  public static final int kModelOpenAppLaunch = kBizModelBegin + 24;
  //    业务模型：PSTN
  public static final int kBizModelPstn = kBizModelBegin + 25;
  //    业务模型：私有代理
  public static final int kBizModelPrivateProxy = kBizModelBegin + 26;
  //    BIZ MODEL TYPE END=====================================

  /**
   * 基础模型
   */
  public static final int kModelBegin = 500;
  /**
   * The base range starts at kModelBegin (500), so this id is 501. kModelBegin is itself listed in
   * ModelType, so 500 also passes the annotation check.
   */
  public static final int kModelApplication = 501;
  /**
   * Base-range id 502.
   */
  public static final int kModelEventBus = 502;
  /**
   * Base-range id 503.
   */
  public static final int kModelPackage = 503;
  /**
   * Base-range id 504; the ids from 501 through 530 that follow are consecutive.
   */
  public static final int kModelAuthorize = 504;
  //    会前模型
  public static final int kModelPremeeting = 505;

  /**
   * Base-range id 506, between the pre-meeting model (505) and the webinar pre-meeting UI model
   * (507).
   */
  public static final int kModelNormalPremeetingUI = 506;
  //    网络研讨会模型
  public static final int kModelWebinarPremeetingUI = 507;
  //    与会者模型
  public static final int kModelMembers = 508;
  /**
   * Base-range id 509.
   */
  public static final int kModelDevice = 509;
  //  Audio 相关模型
  public static final int kModelAudio = 510;
  //    Video模块
  public static final int kModelVideo = 511;
  //    视频美颜模型
  public static final int kModelVideoBeauty = 512;
  //  视频虚拟背景模型
  public static final int kModelVideoVirtualBackground = 513;
  /**
   * Base-range id 514.
   */
  public static final int kModelRoom = 514;
  public static final int kModelAvatar = 515;
  //会议状态模型
  public static final int kModeInMeetingStatus = 516;
  //   配置模型
  public static final int kModelConfiguration = 517;
  //    FrequencyLimit
  public static final int kModelFrequencyLimit = 518;
  /**
   * Base-range id 519; the System_ call function and event codes near the end of this class are
   * numbered for this model.
   */
  public static final int kModelSystem = 519;
  //  查找联系人模型
  public static final int kModelQueryContact = 520;

  //  在会议中窗口分享
  public static final int kModelWindowShare = 521;
  //  场景检测模型
  public static final int kModelSceneDetect = 522;
  // 设置
  public static final int kModelMeetingSettings = 523;
  /**
   * Base-range id 524, separate from the business chat id kBizModelChat (10000 + 15 = 10015).
   */
  public static final int kModelChat = 524;
  // 本地的聊天的记录
  public static final int kModelChatRecord = 525;
  //  聊天功能开关
  public static final int kModelChatIMPolicy = 526;
  //    IM群组模型
  public static final int kModelChatIMLiveGroup = 527;
  /**
   * Base-range id 528.
   */
  public static final int kModelPrivateChatRecord = 528;
  //会议小助手
  public static final int kModelAssistant = 529;
  //聊天控制
  public static final int kModelChatControl = 530;
  //    InMeetingMessage区域
  public static final int kModeInMeetingMessage = 693;
  /**
   * Declaration order does not follow value. This line is 697, placed among the 520s and 530s, and
   * the next line is 535. To find a free id, scan all constants rather than looking at the
   * neighbours.
   */
  public static final int kModeInMeetingOpenBot = 697;
  /**
   * 531 to 534 are unused; 535 resumes the sequence.
   */
  public static final int kModelAccount = 535;
  //  查找会议室信息
  public static final int kModelQueryMeetingRoom = 536;
  /**
   * Base-range id 537.
   */
  public static final int kModelAccountProfile = 537;

  /**
   * 图片模型
   */
  public static final int kModelImageModel = 538;
  /**
   * Base-range id 539; 540 is unused before kModelPayPlan.
   */
  public static final int kModelAbilityConfig = 539;

  /**
   * Base-range id 541.
   */
  public static final int kModelPayPlan = 541;
  /**
   * Base-range id 542.
   */
  public static final int kModelPay = 542;
  // 举报
  public static final int kModelReportViolation = 543;


  /**
   * 白板模型
   */
  public static final int kModelWhiteboard = 544;
  // 协作
  public static final int kModelCooperation = 545;
  /**
   * Base-range id 546; 547 is unused before kModelQualityMonitor (548).
   */
  public static final int kModelScreenZoom = 546;

  /**
   * 质量监控模型
   */
  public static final int kModelQualityMonitor = 548;
  // 代理
  public static final int kModelProxy = 549;
  /**
   * Base-range id 550.
   */
  public static final int kModelAppAbout = 550;
  /**
   * Base-range id 551.
   */
  public static final int kModelOverseasCGI = 551;
  /**
   * Base-range id 552; 553 and 554 are unused before kModelTranscodeRecord (555).
   */
  public static final int kModelSharePermission = 552;
  // 录制转码
  public static final int kModelTranscodeRecord = 555;

  /**
   * The name starts with a capital K and has to be referenced exactly as written; its value is
   * 556.
   */
  public static final int KModelJoinLimitConfig = 556;
  // 会议中的自定义布局
  public static final int kModelCustomLayout = 557;
  //  屏幕共享
  public static final int kModelScreenShare = 558;
  //  WeWork 授权接口
  public static final int kModelWeWorkAuth = 559;
  // 会议自定义背景
  public static final int kModelMeetingCustomBackground = 561;
  // 语音激励
  public static final int kModelVoiceActivated = 562;
  // 消息中心
  public static final int kModelMessageCenter = 563;
  // 已保存的自定义布局列表
  public static final int kModelMeetingCustomLayoutStoredList = 582;
  // 练习中心
  public static final int kModelPracticeCenter = 564;
  /**
   * Base-range id 565.
   */
  public static final int kModelMessageCenterDialog = 565;
  // 分享到其他
  public static final int kModelShareToOther = 566;
  // 隐藏无视频与会人信息
  public static final int kModelHideNoVideoMeetingUser = 567;
  // 公告
  public static final int kModelAnnouncement = 568;
  // 视频流
  public static final int kModelVideoStream = 569;
  // Emoji 资源
  public static final int kModelEmojiRes = 570;
  // 在线文案
  public static final int kModelOnlineWording = 571;
  /**
   * 575, declared before 576 and 577, while 573 and 574 come a few lines later.
   */
  public static final int kModelCast = 575;
  // Grid Video Wall
  public static final int kModelGridVideo = 576;
  // 会议室
  public static final int kModelMeetingRoom = 577;
  /**
   * 573, declared after larger ids; values here are not assigned in declaration order.
   */
  public static final int kModelMeetingTraffic = 573;
  /**
   * Base-range id 574.
   */
  public static final int kModelServiceEntrance = 574;
  /**
   * 584, declared just before 583.
   */
  public static final int kModelWebMeetingChat = 584;
  /**
   * Base-range id 583.
   */
  public static final int kModelWebInfo = 583;
  // 网络差
  public static final int kModelBandwidthPoor = 588;
  // 会中发言状态
  public static final int kModelAudioList = 620;

  /**
   * InMeeting
   * 会中模型定义
   */
  // inmeeting基础模型
  public static final int kModelInMeeting = 590;
  // 主界面绑定
  public static final int kModelInMeetingMainWindow = 591;
  // 辅助页面绑定
  public static final int kModelInMeetingSecondaryWindow = 592;
  // video logic rotate =====>
  public static final int kModelVideoRotate = 593;
  // 通用红点
  public static final int kModelCommonRedDot = 595;
  // 扩展屏幕
  public static final int kModelExtendScreen = 596;
  // 画中画(小窗)
  public static final int kModelPictureInPicture = 597;
  // Together 模式
  public static final int kModelTogetherMode = 598;
  /**
   * Base-range id 599.
   */
  public static final int kModelLanguage = 599;
  // 问卷
  public static final int kModelQuest = 600;
  // 试用会议室
  public static final int kModelTrailRoom = 601;
  /**
   * Base-range id 602.
   */
  public static final int kModelCapacityCard = 602;
  // 成员集合
  public static final int kModelMemberSet = 603;
  // 时区服务
  public static final int KModelTimezone = 604;
  // 申请权限
  public static final int kModelApplyPermission = 609;
  // 网络研讨会角色模型
  public static final int kModelWebinarRoleModel = 610;
  // 举手
  public static final int kModelRaiseHand = 608;
  // 会议总结界面
  public static final int kModelMeetingSummary = 613;
  // 会中会议卡片
  public static final int kModelMeetingCard = 614;
  // 通知设定
  public static final int kModelNotificationSetting = 631;
  // 问答
  public static final int kModelQuestionAnswer = 630;
  //业务推送
  public static final int kModelBusinessPush = 619;
  //ToolBox
  public static final int kModelToolBox = 616;
  // 通知类界面
  public static final int kModelInmeetingNotification = 615;
  // 主会场布局界面
  public static final int kModelPresenterLayoutRecordMain = 627;
  // 副会场布局界面
  public static final int kModelPresenterLayoutRecordSecondary = 628;
  /**
   * 626, declared among 624 to 629 in no numeric order.
   */
  public static final int kModelVoiceActivatedRecord = 626;
  // 主共享
  public static final int kModelScreenShareMain = 624;
  // 视频与共享切换
  public static final int kModelRoomSwitch = 622;
  // 白板清空菜单
  public static final int kModelWhiteboardClearMenu = 623;
  // 通用布局记录
  public static final int kModelCommonLayoutRecord = 629;
  // 单人会议超时
  public static final int kModelOnePersonTimeout = 625;
  // 会中用户进出行为
  public static final int kModelUserBehaviorAnalysis = 621;
  /**
   * Base-range id 651.
   */
  public static final int kModelCodelessEventTracking = 651;
  // 录制声纹
  public static final int kModelVoicePrintRecord = 654;
  // 企业分享
  public static final int kModelEnterPriseShare = 650;
  // 边栏记录
  public static final int kModelSidebarRecord = 656;
  /**
   * Base-range id 658.
   */
  public static final int kModelMeetingInfo = 658;
  //    Inmeeting Face Recognition
  public static final int kModelFaceRecognition = 632;
  //    服务器配置
  public static final int kModelServerConfig = 633;
  //    集中视频 Spotlight
  public static final int kModelSpotlightVideo = 634;
  /**
   * 637; kModelPrivateChatMembersBiz (638) is declared after kModelVoiceCode (639).
   */
  public static final int kModelMembersBiz = 637;
  // 语音码
  public static final int kModelVoiceCode = 639;
  /**
   * Base-range id 638.
   */
  public static final int kModelPrivateChatMembersBiz = 638;
  // kModelNoMeetingTips
  public static final int kModelNoMeetingTips = 640;
  // 侧边栏应用
  public static final int kModelSidebarApp = 641;
  // 问卷调查
  public static final int kModelQuestionnaire = 643;
  // 预定邀请
  public static final int kModelScheduleInvite = 644;
  // 官方应用
  public static final int kModelOfficialApp = 645;
  // 第三方
  public static final int kModelThirdPartApp = 646;
  /**
   * Base-range id 647.
   */
  public static final int kModelWebShareTransit = 647;
  // 恢复
  public static final int kModelRecovery = 694;
  // Visitor List
  public static final int kModelWithoutVisitorList = 692;
  // 分享到应用
  public static final int kModelShareToApp = 687;
  // 会议通知
  public static final int kModelMeetingNotice = 680;
  // 网络研讨会暖场消息
  public static final int kModelWebinarWarmupMessage = 681;
  // 视频缓存
  public static final int kModelVideoCache = 669;
  /**
   * Base-range id 668.
   */
  public static final int kModelMraInviteBridge = 668;
  // 网络研讨会准备
  public static final int kModelWebinarPreparation = 670;
  // 会议礼物
  public static final int kModelMeetingGift = 686;
  // 登陆后配置
  public static final int kModelPostLoginConfig = 684;
  // 呼叫
  public static final int kModelCalling = 683;
  // 首页 Tab
  public static final int kModelHomeTab = 685;
  // 公司信息提示
  public static final int kModelCompanyInfoTips = 695;
  // 驾驶模式
  public static final int kModelDrivingMode = 691;
  // 打开应用
  public static final int kModelOpenApp = 678;
  /**
   * Base-range id 677.
   */
  public static final int kModelOrgInfoTips = 677;
  // 打开应用收藏
  public static final int kModelOpenAppCollect = 682;
  // 网络研讨会试用
  public static final int kModelWebinarTrail = 690;
  // 活动提醒
  public static final int kModelActivityAlert = 696;
  // 相机采集
  public static final int kModelCameraCapture = 676;
  // 铃声
  public static final int kModelRing = 688;
  // PAG 资源
  public static final int kModelPAGRes = 698;
  // 标注模型
  public static final int kModelAnnotationControl = 642;
  // 合规策略
  public static final int kModelPolicyLawful = 618;
  // 企业微信接收从中台点击的IPC消息
  public static final int kModelWeworkIpcFromTransit = 700;
  // 企业微信发送IPC消息到中台
  public static final int kModelWeworkIpcToTransit = 699;

  //    INTERNAL MODEL TYPE END=====================================

  public static final int kModelEnd = 1000000;

  @IntDef({
      // The range bounds kModelBegin (500) and kModelEnd (1000000) are accepted as model types
      // alongside the real ids.
      kModelBegin,
      kModelApplication,
      kModelEventBus,
      kModelPackage,
      kModelAuthorize,
      kModelPremeeting,
      kModelNormalPremeetingUI,
      kModelWebinarPremeetingUI,
      kModelMembers,
      kModelDevice,
      kModelAudio,
      kModelVideo,
      kModelVideoBeauty,
      kModelVideoVirtualBackground,
      kModelInmeetingNotification,
      kModelRing,
      kModelMeetingCard,
      kModelVideoRotate,
      kModelRoom,
      kModelAvatar,
      kModeInMeetingStatus,
      kModelConfiguration,
      kModelFrequencyLimit,
      kModelSystem,
      kModelQueryContact,
      kModelWindowShare,
      kModelSceneDetect,
      kModelMeetingSettings,
      kModelChat,
      kModelChatRecord,
      kModelChatIMPolicy,
      kModelChatIMLiveGroup,
      kModelPrivateChatRecord,
      kModelAssistant,
      kModelChatControl,
      kModeInMeetingMessage,
      kModeInMeetingOpenBot,
      kModelAccount,
      kModelQueryMeetingRoom,
      kModelAccountProfile,
      kModelImageModel,
      kModelAbilityConfig,
      kModelPayPlan,
      kModelPay,
      kModelReportViolation,
      kModelWhiteboard,
      kModelCooperation,
      kModelScreenZoom,
      kModelQualityMonitor,
      kModelProxy,
      kModelAppAbout,
      kModelOverseasCGI,
      kModelSharePermission,
      kModelTranscodeRecord,
      KModelJoinLimitConfig,
      kModelCustomLayout,
      kModelScreenShare,
      kModelWeWorkAuth,
      kModelMeetingCustomBackground,
      kModelMeetingCustomLayoutStoredList,
      kModelVoiceActivated,
      kModelMessageCenter,
      kModelPracticeCenter,
      kModelShareToOther,
      kModelHideNoVideoMeetingUser,
      kModelAnnouncement,
      kModelVideoStream,
      kModelEmojiRes,
      kModelOnlineWording,
      kModelServiceEntrance,
      kModelCast,
      kModelGridVideo,
      kModelMeetingRoom,
      kModelMeetingTraffic,
      kModelInMeeting,
      kModelInMeetingMainWindow,
      kModelInMeetingSecondaryWindow,
      kModelPictureInPicture,
      kModelLanguage,
      kModelTogetherMode,
      kModelQuest,
      kModelTrailRoom,
      kModelCapacityCard,
      kModelMemberSet,
      KModelTimezone,
      kModelApplyPermission,
      kModelWebinarRoleModel,
      kModelRaiseHand,
      kModelMeetingSummary,
      kModelNotificationSetting,
      kModelQuestionAnswer,
      kModelBusinessPush,
      kModelToolBox,
      kModelPresenterLayoutRecordMain,
      kModelPresenterLayoutRecordSecondary,
      kModelVoiceActivatedRecord,
      kModelScreenShareMain,
      kModelRoomSwitch,
      kModelWhiteboardClearMenu,
      kModelCommonLayoutRecord,
      kModelOnePersonTimeout,
      kModelUserBehaviorAnalysis,
      kModelCodelessEventTracking,
      kModelVoicePrintRecord,
      kModelEnterPriseShare,
      kModelSidebarRecord,
      kModelMeetingInfo,
      kModelFaceRecognition,
      kModelServerConfig,
      kModelSpotlightVideo,
      kModelMembersBiz,
      kModelVoiceCode,
      kModelPrivateChatMembersBiz,
      kModelAudioList,
      kModelNoMeetingTips,
      kModelSidebarApp,
      kModelQuestionnaire,
      kModelScheduleInvite,
      kModelOfficialApp,
      kModelThirdPartApp,
      kModelWebShareTransit,
      kModelRecovery,
      kModelWithoutVisitorList,
      kModelMeetingGift,
      kModelShareToApp,
      kModelMeetingNotice,
      kModelVideoCache,
      kModelWebinarPreparation,
      kModelCalling,
      kModelHomeTab,
      kModelPostLoginConfig,
      kModelCompanyInfoTips,
      kModelDrivingMode,
      kModelOpenApp,
      kModelOrgInfoTips,
      kModelOpenAppCollect,
      kModelWebMeetingChat,
      kModelWebInfo,
      kModelWebinarTrail,
      kModelAudioSceneDetect,
      kModelActivityAlert,
      kModelCameraCapture,
      kModelPAGRes,
      kModelMeetingCustomLayoutStoredList,
      kModelAnnotationControl,
      kModelPolicyLawful,
      kModelWeworkIpcFromTransit,
      kModelWeworkIpcToTransit,
      kModelEnd,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface ModelType {}

  //    更新电话状态
  public static final int System_kCallFuncUpdatePhoneCall = 1;

  /**
   * Call function code 2 of the System model; codes 1 to 4 are shared by the four System_kCallFunc
   * constants.
   */
  public static final int System_kCallFuncUpdateNeedAppReboot = 2;
  /**
   * System call function code 3.
   */
  public static final int System_kCallFuncNeedAppReboot = 3;

  //    电话状态变化事件定义
  public static final int System_kEventPhoneCallUpdate = 0;
  /**
   * Call function code 4, declared after the event constant. Event 0 and call functions 1 to 4 are
   * separate numbering spaces for the System model.
   */
  public static final int System_kCallFuncGetPhoneCallState = 4;

  /**
   * Accepts only the single System event code 0.
   */
  @IntDef({
      // Its value 0 equals BandwidthPoor_kEventBandwidthPoorDialogShow and
      // MeetingTraffic_kEventTrafficSceneChanged. The annotation, not the number, tells which
      // model an event belongs to.
      System_kEventPhoneCallUpdate,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface SystemEvent {}

  /**
   * Groups the four System call function codes 1 to 4 for lint checking.
   */
  @IntDef({
      // Code 1, the lowest System call function code.
      System_kCallFuncUpdatePhoneCall,
      System_kCallFuncUpdateNeedAppReboot,
      System_kCallFuncNeedAppReboot,
      System_kCallFuncGetPhoneCallState,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface SystemCallFunc {}

  //  query
  public static final int QueryMeetingRoom_kCallFuncQueryMeetingRoomList = 1;
  /**
   * Query call function code 2 for the meeting room model; 1 is the list query.
   */
  public static final int QueryMeetingRoom_kCallFuncQueryMeetingRoomName = 2;

  //  querylist完成
  public static final int QueryMeetingRoom_kEventQueryMeetingRoomListComplete = 1;

  /**
   * Holds only the list-complete event.
   */
  @IntDef({
      // Event code 1 is the same value as QueryMeetingRoom_kCallFuncQueryMeetingRoomList. Events
      // and call functions are separate channels, so the equal values do not clash.
      QueryMeetingRoom_kEventQueryMeetingRoomListComplete,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface QueryMeetingRoomEvent {}

  /**
   * Groups the two query call function codes 1 and 2.
   */
  @IntDef({
      // Code 1, the meeting room list query.
      QueryMeetingRoom_kCallFuncQueryMeetingRoomList,
      QueryMeetingRoom_kCallFuncQueryMeetingRoomName,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface QueryMeetingRoomCallFunc {}

  // bandwidth poor 会议中网络差事件
  public static final int BandwidthPoor_kEventBandwidthPoorDialogShow = 0;

  /**
   * Single-value annotation for the bandwidth model's one event code.
   */
  @IntDef({
      // Event code 0, the only value this annotation accepts.
      BandwidthPoor_kEventBandwidthPoorDialogShow,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface BandwidthPoorEvent {}

  // Meeting Traffic
  public static final int MeetingTraffic_kEventTrafficSceneChanged = 0;

  /**
   * Single-value annotation for the traffic model's change event.
   */
  @IntDef({
      // Event code 0; the scene codes below are what a scene change reports, per the comment table
      // above.
      MeetingTraffic_kEventTrafficSceneChanged,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface MeetingTrafficEvent {}

  // 会中流量场景
  // 包含音视频采集与接收情况
  // KSceneNone = 0; # 表示：无音视频传输
  // KSceneAudio = 1; # 表示：单纯音频传输，不包含视频
  // KSceneVideo = 2; # 表示：单独视频传输，不包含音频
  // KSceneAudioVideo = 3; # 表示：音视频传输
  // KSceneScreen = 4; # 表示：屏幕共享数据传输
  // KSceneScreenAudio = 5; # 表示：屏幕共享与音频传输
  // KSceneScreenVideo = 6; # 表示：屏幕共享与视频传输
  // KSceneScreenAudioVideo = 7; # 表示：屏幕共享与音频，视频传输
  public static final int MeetingTraffic_kSceneNone = 0;
  /**
   * Audio is 1, video is 2 and screen is 4. Each mixed scene equals the sum of its parts.
   */
  public static final int MeetingTraffic_KSceneAudio = 1;
  /**
   * Video alone is 2, so KSceneAudioVideo is 1 + 2 = 3.
   */
  public static final int MeetingTraffic_KSceneVideo = 2;
  /**
   * 3 = audio 1 + video 2.
   */
  public static final int MeetingTraffic_KSceneAudioVideo = 3;
  /**
   * Screen alone is 4 and is the base for the screen mixes 5, 6 and 7.
   */
  public static final int MeetingTraffic_KSceneScreen = 4;
  /**
   * 5 = screen 4 + audio 1.
   */
  public static final int MeetingTraffic_KSceneScreenAudio = 5;
  /**
   * 6 = screen 4 + video 2.
   */
  public static final int MeetingTraffic_KSceneScreenVideo = 6;
  /**
   * 7 = screen 4 + video 2 + audio 1, the largest scene value.
   */
  public static final int MeetingTraffic_KSceneScreenAudioVideo = 7;

  /**
   * Accepts the eight scene codes 0 through 7.
   */
  @IntDef({
      // Code 0 means no audio or video is being carried, per the table above.
      MeetingTraffic_kSceneNone,
      MeetingTraffic_KSceneAudio,
      MeetingTraffic_KSceneVideo,
      MeetingTraffic_KSceneAudioVideo,
      MeetingTraffic_KSceneScreen,
      MeetingTraffic_KSceneScreenAudio,
      MeetingTraffic_KSceneScreenVideo,
      MeetingTraffic_KSceneScreenAudioVideo,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface MeetingTrafficMeetingTrafficScene {}

  // Meeting Traffic End

  @IntDef({Chat_IsInnerMeetingNotSuportSaasIM, Chat_IsInnerMeetingSuportSaasIM})
  @Retention(RetentionPolicy.SOURCE)
  public @interface ChatChatInnerMeetingSaasImType {}

  /**
   * Like the SaaS IM annotation above it, this refers to constants declared further down. Java
   * allows that here because they are compile-time constants of the same class.
   */
  @IntDef({Chat_IsInnerMeetingNotSuportIM, Chat_IsInnerMeetingSuportIM})
  @Retention(RetentionPolicy.SOURCE)
  public @interface ChatChatInnerMeetingImType {}

  // 内部会议不支持IM
  public static final int Chat_IsInnerMeetingNotSuportIM = 0;
  // 内部会议支持IM
  public static final int Chat_IsInnerMeetingSuportIM = 1;
  // 内部会议是否支持 SaaS IM
  public static final int Chat_IsInnerMeetingNotSuportSaasIM = 0;
  /**
   * Both IM flags use 0 for not supported and 1 for supported, so the two annotations accept the
   * same numbers and are told apart only by type.
   */
  public static final int Chat_IsInnerMeetingSuportSaasIM = 1;
}
