package com.tencent.weworklocal.foundation.model.pb;
import com.google.protobuf.nano.Extension;

/**
 * Flat table of numeric codes for message content types, command ranges, state values and bit
 * flags, plus nano-protobuf extension descriptors on ExtraContent. Codes from different groups
 * reuse the same numbers, so the field a value is read from decides which group it belongs to.
 */
public interface WwMessage {

    /**
     * 0 here is also kMsgState_Unknown, MeetingMsgCardStatus_loading and
     * ExternalConversationTipsType, and kImage (1) equals kDel. Comparing a number against a
     * constant from another group still compiles, so the compiler will not catch a mix-up.
     */
    int kText = 0;
    int kImage = 1;
    int kFile = 3;
    int kRichText = 2;
    int kForward = 4;
    int kExternalForward = 36;
    int kVideo = 5;
    int kLocation = 6;
    int kContentImage = 7;
    int kContentFile = 8;
    int kLink = 13;

    int kContentImageCDN = 14;
    int kContentFileCDN = 15;
    int kVideoCDN = 17;
    int kVideoFullCDN = 23;
    /**
     * Inclusive bounds 2000..2999. The kAppCmdBegin..kAppCmdEnd range (2100..2499) and most
     * 21xx/22xx notify codes fall inside it, so a range check on this pair also matches those.
     */
    int kCmdBegin = 2000;
    int kCmdEnd = 2999;
    int kDocTitleChange = 1063;
    int kContentTempRoomExpire = 1093;
    int kContentCreateRoomNoChatRight = 1096;
    int kContentForbidChat = 1097;
    int kUpdateDoc = 1061;

    int kContentIDCFileStateNotify = 2099;
    int kClientUpgradeMessage = 2097;
    int kGlobalItemNotify = 2104;
    int kMutaInfoNotify = 2115;
    int kCorpInfoNotify = 2105;
    int kTnctDocMyCreateListUpdate = 2183;

    int kTnctDocMyViewListUpdate = 2184;

    int kSelfHelpChanged = 2119;
    int kPVMergeNotify = 2120;
    int kWorkMateChanged = 2135;
    int kCorpNameModified = 2136;
    int kRecommendChanged = 2134;
    int kVirtualCorpClaimed = 2133;
    int kWxFriendChanged = 2130;
    int kFriendRecommend = 2129;
    int kFriendChanged = 2131;
    int kRedPointNotify = 2127;
    int kSystemInfoNotify = 2110;
    int kDismissCorp = 2109;
    int kAdminForbidUser = 2111;
    int kAdminDelUser = 2112;
    int kOrgChange = 2113;
    int kMailPwdChange = 2124;
    int kMobileLoginToPc = 2125;
    int kAttendance = 200;
    int kDeleteAppData = 2121;
    int kProfilesChanged = 2122;
    int kOutMail = 2123;
    int kHistoryMail = 2097152;
    /**
     * Same value as kCardPc (32), and also equal to the bit value 0x20. A switch cannot list both
     * names as case labels, because duplicate case constants do not compile.
     */
    int kRevoke = 32;
    int kRoomChangeTips = 1022;
    int kInviteControl = 1016;

    int kLogReport = 2108;
    int kEncryptSdkNotify = 2138;

    int kApplyNotify = 18;
    int kContentRemind = 11;
    int kContentImageWWFTN = 19;
    int kContentFileWWFTN = 20;
    int kContentVoiceWWFTN = 21;
    int kContentVideoWWFTN = 22;

    /**
     * Each encrypted variant is its plain WWFTN code plus 29, in the same image, file, voice,
     * video order. For example, 19 becomes 48 and 22 becomes 51.
     */
    int kContentImageWWFTNEncrypt = 48;
    int kContentFileWWFTNEncrypt = 49;
    int kContentFileWWFTNQyDisk = 221;
    int kContentVoiceWWFTNEncrypt = 50;
    int kContentVideoWWFTNEncrypt = 51;
    int kContentFileP2P = 34;
    int kAppTaskCard = 46;
    int kAppTaskCardV2 = 91;

    int kQyDiskMessageV2 = 520;

    int kLishi = 45;
    int kContactDismissCard = 107;
    int kContactDismissNotify = 110;
    int kDocConfirmMsg = 513;
    int kDocConfirmMsg_Tcnt = 519;
    int kDocConfirmMsg_Tcnt_OLD = 514;
    int kSnsEnable = 518;
    int kSnsTimeline = 517;
    int kEmergencyCard = 93;
    int kMeetingInviteMsg = 87;
    int kChangeRoomName = 1001;
    int kRTXTeam = 502;
    int kKickMember = 1004;
    int kPersonalCard = 41;
    int kCloudDisk = 42;
    /**
     * Every flag value in this interface is a distinct single bit (kDel 0x1, kAck 0x2, kHasRead
     * 0x4, kHasAtMe 0x8, kHadAck 0x10, kPrivateClock 0x40 ... kRevokeNotrace 0x8000000), so any
     * set of them can be ORed into one int without overlap. A new flag must take an unused bit.
     */
    int kAnonymous = 0x800;
    int kEncrypt = 0x2000;
    int kThirdPartyEncrypt = 0x8000;
    int kAdmin = 501;

    int kCheckinNotice = 43;
    int kCommApplyNotify = 56;
    int kPublicClock = 0x80;
    int kPrivateClock = 0x40;
    int kAppNews = 35;
    int kPstnMulti = 2106;
    int kPstnContent = 12;
    /**
     * 0x1000000 is bit 24. The next free bits below kRevokeNotrace (bit 27) are 25 and 26.
     */
    int kApproveApplication = 0x1000000;
    int kThirdAppNoRecvNews = 1039;

    int kCustomerTranferDaySummary = 541;  
    int kFinanialTips = 1042;  
    int kJobSummarySuperAdminMsg = 81;  

    int kAppCmdBegin = 2100;

    int kAppCmdEnd = 2499;

    int kFellowBBS = 2117;

    int kApplyChatRight = 64;

    int kContentApproveChatNotify = 1091;

    int kReceiptModeMsg = 1019;

    int kAppContentSync = 2103;

    int kLiveControl = 2051;

    int kHongBaoControl = 2052;
    int kRevokeByAck = 4128;

    int kAck = 2;
    int kSnsNotify = 529;
    int kCalendarNotify = 61;

    int kSnsCoverLike = 571;
    int kWedocWedriveCard = 565;
    int kCalendarCard = 62;

    int kTransferFriendCard = 129;

    int kCreateRoom = 1006;
    int kHadAck = 0x10;

    int kAppContent = 10;

    int kCustomerService = 1012;

    int kRecommendNewCorpCard = 52;

    /**
     * Ordinary content codes lie below this bound. Control codes run from kControlBegin 1000 to
     * kControlEnd 1999, and commands start at kCmdBegin 2000.
     */
    int kNormalEnd = 999;

    int kSetTopRoomMsg = 1052;

    int kLiveStart = 24;

    int kInviteTipControl = 1017;

    int kDelConv = 2002;

    int kCustomerTranferStatistic = 540;

    int kSentAck = 1008;

    int kRoomDismiss = 1014;

    int kExitRoom = 1005;

    int kMixedMsg = 123;

    int kVoipMeetingMisscallCard = 96;

    int kModifyEmail = 28;

    int kClockReached = 1010;

    int kJournalContentNotify = 2143;

    int kDelClock = 0x100;

    int kCloudServiceOpenTips = 2980;
    int kAppTextCard = 38;

    int kWorkLog = 54;

    int kCardPc = 32;

    int kFinanialChatInfoChange = 2176;

    int kCommonRoomDismiss = 1023;

    int kCloseCloudServiceOpenTips = 600;

    int kDeduplicationAdminCard = 134;
    int kDeduplicationStaffCard = 135;

    int kBussinessCardDelAll = 2141;

    int kWxTokenInvalid = 2116;

    int kPVMergeMultiMsg = 1018;
    int kCrmAppSucceedCard = 558;
    int kOfflineMsg = 2003;

    int kAttendanceOutStaticsSummary = 55;
    int kUpdateMsgByAppInfo = 2064;

    int kVoipMeetingVideoMisscallCard = 100;

    int kCustomerGroupCombineCard = 119;

    int kFriendApply = 2132;

    int kChatApplication = 63;

    /**
     * The only negative value in the interface, so it lies outside every begin/end range declared
     * here.
     */
    int kSearchTypeTcntDoc2 = -1001;

    int kNewReadBurn = 202;
    int kSendFail = 4194304;

    int kPersonalRoomMeeting = 533;

    int kEmotion = 29;

    int kAppRichMsg = 37;

    int kSpPayReceiveControlNotify = 1058;
    int kConfirmAddMember = 1029;
    int kWelcomeMsgChangeNotifyMsg = 563;
    int kDel = 1;

    int kDocPermissionApplyCard = 525;
    int kDocPermissionReplyCard = 526;
    int kDiskPermissionApplyCard = 530;
    int kDiskPermissionReplyCard = 531;

    int kRoomHistoryMsg = 1051;
    int kRoomNoticeTips = 1026;
    int kDelMemberFromOut = 1020;
    int kDelMemberFromDel = 1021;
    int kMsgState_DecryptFailed = 5;

    int kReportStatistic = 2998;
    int kReportUnread = 2005;
    int kCalEventShare = 516;

    int kHasRead = 0x4;
    int kContentOutFileMsgFail = 1500;
    int kTextNotify = 1054;
    int kOtherCorpMsgChange = 2059;

    /**
     * States form the contiguous run 0..6: Unknown, Sending, SendOk, SendFailed, Decrypting,
     * DecryptFailed, VideoCompress.
     */
    int kMsgState_Sending = 1;
    int kMsgState_VideoCompress = 6;
    int kComplexTemplateCard = 601;
    int kOnlineMeetingInviteMsg = 124;
    int kClockArriveInvalid = 1024;
    int kWxVoipNotify = 2166;
    int kHongBaoMsg = 26;

    int kReceiptMode = 0x4000;
    int kMsgState_Unknown = 0;
    int kContentOtherSaveBurnMsg = 1034;
    int kUserInfoNotify = 2114;

    int kCalEventNoticeCard = 515;
    int kCancelTopRoomMsg = 1055;

    int kMisSendFileDeleteNotify = 2062;
    int kClearMailMessage = 2054;
    int kClearOldMessage = 2055;

    int kAppointmentAck = 1053;
    int kAppointmentAckNew = 1056;
    int kAppointmentUpdateNotify = 2222;

    int kGeneralTextMessage = 509;
    int kContentContactDismissSuggestSwitch = 1032;
    int kMsgState_Decrypting = 4;

    int kReadBurn = 0x40000;
    int kAppControl = 1009;

    int kBBSNotice = 2137;

    int kMsgState_SendFailed = 3;
    int kWechatSphFeed = 141;
    int kRevokeNotrace = 134217728;
    int kWeAPPMsg = 78;

    int kVoiceCDN = 16;

    int kReadBurnReading = 1048576;

    int kCreateDoc = 1060;
    int kReportRead = 2001;

    int kCustomerSettingNotify = 111;
    int kCustomerSettingNotify2 = 113;

    int kCustomerSettingNotify3 = 122;

    int kHasAtMe = 8;
    int kAppCardMsg = 25;
    int kTextControl = 1011;
    int kCustomerWelcomeChange = 115;
    int kRoomGroupSend = 205;

    int kReadReceipt = 131072;

    int kRoomAdminModify = 1043;
    int kMsgState_SendOk = 2;

    /**
     * Inclusive range 1000..1999, closed by kControlEnd. kControlBegin shares the value 1000 with
     * no other constant shown.
     */
    int kControlBegin = 1000;
    int kRoomInfoChanged = 2118;

    int kContentFunViewMsg = 212;

    int kVirtualInviteNofity = 2142;

    int kContentContactNewUser = 1031;
    int kCalEventUpdateNotify = 2214;

    int kDocConfirmMsgConfirm_Tcnt_OLD = 1045;
    int kBoundary = 9999;
    int kCalCalendarUpdateNotify = 2218;

    int kDocAssistantAtCard = 117;

    int kCustomerGroupSend = 112;
    int kDocAssistantAtCard_OLD = 116;
    int kDocConfirmMsgConfirm_Tcnt = 1048;

    int kQyDiskAssistantAtCard = 136;

    int kAddRoomMember = 1002;
    int kApiChangeNotify = 2126;
    int kAppCommentNotify = 2139;
    int kBombBox = 2128;
    int kCRMRoomAntispamRuleRoomNotify = 543;
    int kCalEventRemindArrive = 2212;
    int kCardApp = 33;
    int kCardBoth = 31;
    int kCheckinReminderChange = 2140;
    int kCloudServicePCLoginCancel = 2982;
    int kCloudServicePCLoginTips = 2981;
    int kCollectAck = 1040;
    int kCommentDoc = 1062;
    int kContentCalendarUpdateNotify = 2098;
    int kContentChatApplyApproved = 1090;
    int kContentChatNoRight = 1092;
    int kContentContactDismiss = 2169;
    int kContentContactOldUser = 1030;
    int kContentIdSystemTips = 1037;
    int kContentMeetingJoinNotify = 1073;
    int kContentWaitForApprove = 1094;
    int kContentWaitForOutContactsAgreeJoinRoom = 1095;
    int kControlEnd = 1999;
    int kCustomerGroupManageNotify = 121;
    int kDeleteRoomMember = 1003;
    int kDocAssistantAtCard_Tcnt = 120;
    int kDocAssistantAtCard_Tcnt_OLD = 118;
    int kDocConfirmMsgConfirm = 1044;
    int kEmergencySendRangeChanged = 2206;
    int kFileAssistLogin = 2101;
    int kFileAssistLogout = 2102;
    int kFileFailForbidResend = 8388608;
    int kHadBurned = 524288;
    int kHongBaoAck = 1013;
    int kHongBaoSysMsg = 27;
    int kMeetingAck = 1041;
    int kMeetingControlMsg = 2210;
    int kMeetingTextCardAttach = 133;
    int kMettingAppointChangeMsg = 2213;
    int kMettingControlApplyMsg = 2211;
    int kPVMergeMultiMsgOld = 1015;
    int kPVMergeSingleMsg = 40;
    int kPVMergeSingleMsgOld = 30;
    int kPVMerge_Push = 503;
    /**
     * kQyDiskMessage is also 512, so the two codes cannot be told apart by value, and they cannot
     * both be case labels in one switch.
     */
    int kQuoteMessage = 512;
    int kQyDiskMessage = 512;
    int kReceivedAck = 1007;
    int kRevokeMsg = 2063;
    int kRoomNotice = 65536;
    int kVoice = 9;
    int kVoipMeetingTextCard = 95;
    int kVoipMeetingVideoTextCard = 99;
    int kVoipTencentMeetingMisscallCard = 98;
    int kVoipTencentMeetingTextCard = 97;
    int kWeAppTemplateCardMsg = 79;
    int kWechatEmotion = 104;
    int kWechatFile = 102;
    int kWechatImage = 101;
    int kWechatSphLive = 146;
    int kWechatSphProfile = 143;
    int kWechatSphTopic = 142;
    int kWechatVideo = 103;

    /**
     * The last argument is a protobuf tag: field number times 8 (that is, shifted left 3) plus the
     * wire type. Here 1001 * 8 + 2 = 8010, where wire type 2 means length-delimited. Changing the
     * field number changes the tag, and data encoded with the old tag no longer maps to this
     * extension.
     */
    Extension<ExtraContent, ExtraClockMessage> eXTRACLOCK = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraClockMessage.class, 1001 * 8 + 2);

    Extension<ExtraContent, ExtraQuoteMessage> qUOTEMESSAGE = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraQuoteMessage.class, 1002 * 8 + 2);

    Extension<ExtraContent, ExtraLinkProto.ExtraMessageLink> mESSAGELINK = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraLinkProto.ExtraMessageLink.class, 1003 * 8 + 2);

    Extension<ExtraContent, ExtraSourceApp> sOURCEAPP = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraSourceApp.class, 1004 * 8 + 2);

    Extension<ExtraContent, ExtraInviteRoomMessage> eXTRAINVITEROOM = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraInviteRoomMessage.class, 1005 * 8 + 2);

    Extension<ExtraContent, ExtraMsgEncryptKey> mSGENCRYKEY = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraMsgEncryptKey.class, 1006 * 8 + 2);

    /**
     * Repeated message extensions take the array class, and each element is encoded under the same
     * tag, 1007 * 8 + 2 = 8058.
     */
    Extension<ExtraContent, ExtraAppControl[]> aPPCONTROL = Extension.createRepeatedMessageTyped(
            Extension.TYPE_MESSAGE, ExtraAppControl[].class, 1007 * 8 + 2);

    Extension<ExtraContent, ExtraDebugInfo> dEBUGINFO = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraDebugInfo.class, 1008 * 8 + 2);

    /**
     * Bool, uint32 and enum values are varints, so their wire type is 0 and the tag is just field
     * * 8. For example, 1010 * 8 = 8080.
     */
    Extension<ExtraContent, Boolean> eXTRAISBOMBCON = Extension.createPrimitiveTyped(
            Extension.TYPE_BOOL, Boolean.class, 1010 * 8);

    Extension<ExtraContent, Boolean> forceAddUnreadCnt = Extension.createPrimitiveTyped(
            Extension.TYPE_BOOL, Boolean.class, 1021 * 8);

    Extension<ExtraContent, ExtraRoomHistoryMsg> roomhistorymsg = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraRoomHistoryMsg.class, 1022 * 8 + 2);

    Extension<ExtraContent, ExtraMakeAppointmentMsg> makeAppointment = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraMakeAppointmentMsg.class, 1023 * 8 + 2);

    Extension<ExtraContent, Integer> roomHistoryMsgRevokeFlag = Extension.createPrimitiveTyped(
            Extension.TYPE_UINT32, Integer.class, 1030 * 8 + 0);

    Extension<ExtraContent, ExtraTextMsgUrlInfo> textMsgUrlInfo = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraTextMsgUrlInfo.class, 1032 * 8 + 2);

    Extension<ExtraContent, ExtraRevokeRoomMsgByAdmin> revokeRoomMsgAdminInfo =
            Extension.createMessageTyped(
                    Extension.TYPE_MESSAGE, ExtraRevokeRoomMsgByAdmin.class, 1033 * 8 + 2);

    Extension<ExtraContent, ExtraTextMsgDocShareInfo[]> textMsgDocShareCodeInfo =
            Extension.createRepeatedMessageTyped(Extension.TYPE_MESSAGE, ExtraTextMsgDocShareInfo[].class, 1034 * 8 + 2);

    Extension<ExtraContent, Boolean> isForwardNotice = Extension.createPrimitiveTyped(
            Extension.TYPE_BOOL, Boolean.class, 3009 * 8);

    Extension<ExtraContent, Integer> imunionContenttype = Extension.createPrimitiveTyped(
            Extension.TYPE_UINT32, Integer.class, 3021 * 8);

    /**
     * Bytes are length-delimited like messages, so this tag adds 2: 3022 * 8 + 2 = 24178.
     */
    Extension<ExtraContent, byte[]> imunionContentbuff = Extension.createPrimitiveTyped(
            Extension.TYPE_BYTES, byte[].class, 3022 * 8 + 2);

    Extension<ExtraContent, Boolean> isAtMe = Extension.createPrimitiveTyped(
            Extension.TYPE_BOOL, Boolean.class, 3007 * 8);

    Extension<ExtraContent, Integer> fileSafePassType = Extension.createPrimitiveTyped(
            Extension.TYPE_UINT32, Integer.class, 3026 * 8);

    Extension<ExtraContent, Integer> importFlag = Extension.createPrimitiveTyped(
            Extension.TYPE_UINT32, Integer.class, 3035 * 8);

    Extension<ExtraContent, ExtraMeetingMsg> meetingCardMsg = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraMeetingMsg.class, 10014 * 8 + 2);

    Extension<ExtraContent, PictureExtra> pICTUREEXTRA = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, PictureExtra.class, 10001 * 8 + 2);

    /**
     * dynamicConfig and remindAction share the KeyValuePair[] type but use field numbers 10002 and
     * 10004. Field numbers must stay unique within ExtraContent for the two to decode separately.
     */
    Extension<ExtraContent, KeyValuePair[]> dynamicConfig = Extension.createRepeatedMessageTyped(
            Extension.TYPE_MESSAGE, KeyValuePair[].class, 10002 * 8 + 2);

    Extension<ExtraContent, ExtraSourceNet> sOURCENET = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraSourceNet.class, 10003 * 8 + 2);

    Extension<ExtraContent, KeyValuePair[]> remindAction = Extension.createRepeatedMessageTyped(
            Extension.TYPE_MESSAGE, KeyValuePair[].class, 10004 * 8 + 2);

    /**
     * Field 20000 gives the tag 160000 (wire type 0 for an enum). Field numbers 19000..19999 are
     * reserved by protobuf, so a new extension number must avoid that band.
     */
    Extension<ExtraContent, Integer> localTextControlType = Extension.createPrimitiveTyped(
            Extension.TYPE_ENUM, Integer.class, 20000 * 8 + 0);

    int RoomAdminType_Creator = 1;
    int RoomAdminType_Admin = 2;

    int E_CONTENT_CALENDAR_ATTACH = 537;

    /**
     * Values 10000..10004 sit below E_CONTENT_NORMAL_END (11000), above kBoundary (9999) and above
     * every other content code here.
     */
    int E_CONTENT_AVATER = 10000;
    int E_CONTENT_LINK_GROUPAPP = 10001;
    int E_CONTENT_LINK_AUTH = 10002;
    int E_CONTENT_UPGRADE_MESSAGE = 10003;
    int E_CONTENT_APP_MeetingCard = 10004;

    /**
     * The ascending order of the bounds is NORMAL_END 11000, then CONTROL_END 12000, then
     * LOCAL_END 13000, even though they are declared in a different order.
     */
    int E_CONTENT_CONTROL_END = 12000;
    int E_CONTENT_NORMAL_END = 11000;

    int E_CONTENT_LOCAL_END = 13000;
    int E_CONTENT_CRM_USER_SUCCEED = 1057;
    int E_CONTENT_CRM_ON_JOB_SUCCEED_CARD = 548;
    int E_CONTENT_CRM_SUCCEED_CARD = 538;

    int E_CONTENT_FUN_VIEW_DATA_TIPS = 561;
    int E_CONTENT_FUN_VIEW_DATA_TIPS_NEW = 573;

    int E_CONTENT_ONJOB_SUCCEED_ROOM = 577;
    int E_CONTENT_ROOM_DOC_NOTICE = 570;
    int E_CONTENT_MEETING_TAB = 580;
    int E_CONTENT_MEETING_TAB_APPROVAL = 582;
    int E_CONTENT_FAST_MEETING_CARD = 579;
    int E_CONTENT_MEETING_FAKE_SCHEDULE = 581;

    int E_CONTENT_ROOM_TEMPLATE_NOTIFY = 566;
    int E_CONTENT_SOLITAIRE_MSG = 213;
    int E_CONTENT_SDKDOC_MY_CREATE_LSIT_NOTIFY = 2196;
    int E_CONTENT_SDKDOC_MY_VIEW_LSIT_NOTIFY = 2197;
    int E_CONTENT_GYDOC_MY_CREATE_LSIT_NOTIFY = 2191;
    int E_CONTENT_GYDOC_MY_VIEW_LSIT_NOTIFY = 2192;
    int E_CONTENT_DOC_CLEAR_CACHE = 2195;

    int E_CLASSROOM_ROBOT_MSG = 1059;

    int E_CONTENT_FUNVIEW_TEMPLATE = 214;
    int E_CONTENT_FUNVIEW_UNION = 145;
    int E_CONTENT_SPH_PROFILE_NEW = 147;

    int E_CONNECT_COLLEAGUE_ITEM_CHANGE = 2188;

    int E_CONTENT_APPLICATION_SYSTEM_NOTIFY = 2983;
    int E_CONTENT_THIRD_CALENDAR_CHAGE = 2328;
    int E_CONTENT_MAIL_DIRECT_RECV = 2334;

    int MeetingMsgCardStatus_loading = 0;
    int MeetingMsgCardStatus_succ = 1;
    int MeetingMsgCardStatus_failed = 2;

    int ExternalConversationTipsType = 0;
}
