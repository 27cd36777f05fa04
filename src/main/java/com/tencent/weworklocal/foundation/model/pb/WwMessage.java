/*
 * Defines the protobuf-nano wire model for chat messages as one interface. Its int constants name
 * content types, single-bit values, message states and numeric bounds, and its Extension constants
 * attach optional typed payloads to ExtraContent. Each nested class serializes and parses one
 * record under a shared contract: clear() restores defaults, computeSerializedSize() and writeTo()
 * visit the same fields with the same skip-if-default tests, and mergeFrom() reads tags until tag
 * 0 or a tag it can't skip. Message embeds MessageExtras, ExtraContent and SendProgress, and
 * MessageExtras embeds VoiceTransInfo. Input fields a parser doesn't recognize, including
 * out-of-range enum numbers, are kept as unknown field data and written back after the known
 * fields.
 */
package com.tencent.weworklocal.foundation.model.pb;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.foundation.model.pb.ExtraLinkProto;
import com.tencent.wework.foundation.model.pb.Sharecodeinfo;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import java.io.IOException;
import java.util.Arrays;

/**
 * Constants declared in an interface are implicitly public static final, and nested classes are
 * implicitly public static. The classes written as plain "final class" are therefore as reachable
 * as the ones marked "public static final class", and neither group can be subclassed.
 */
public interface WwMessage {

    /**
     * Content-type codes are plain ints rather than an enum, so nothing stops two names from
     * sharing a value: kRichText and kAck are both 2, kImage and kDel both 1, kRevoke and kCardPc
     * both 32, and kQuoteMessage and kQyDiskMessage both 512. A switch can carry only one label
     * per value, so it cannot list both names of such a pair.
     */
    int kText = 0;
    int kImage = 1;
    /**
     * Declaration order doesn't follow numeric order: kFile is 3 but comes before kRichText 2.
     * Code should compare against the names, never against a position in this list.
     */
    int kFile = 3;
    int kRichText = 2;
    int kForward = 4;
    int kExternalForward = 36;
    int kVideo = 5;
    int kLocation = 6;
    int kContentImage = 7;
    int kContentFile = 8;
    int kLink = 13;

    /**
     * Each transport variant is a separate code with no arithmetic link to the base one:
     * kContentImage is 7, kContentImageCDN 14, kContentImageWWFTN 19 and kContentImageWWFTNEncrypt
     * 48. Code that must treat every image variant alike has to list each of these numbers itself.
     */
    int kContentImageCDN = 14;
    int kContentFileCDN = 15;
    int kVideoCDN = 17;
    int kVideoFullCDN = 23;
    /**
     * kCmdBegin and kCmdEnd hold the bounds 2000 and 2999. Codes such as kDelConv 2002 and
     * kLogReport 2108 lie between them. The narrower pair kAppCmdBegin 2100 and kAppCmdEnd 2499,
     * declared below, lies wholly inside this span.
     */
    int kCmdBegin = 2000;
    int kCmdEnd = 2999;
    /**
     * Codes in the 1000s, such as kDocTitleChange 1063 and kUpdateDoc 1061, lie between
     * kControlBegin 1000 and kControlEnd 1999, which are declared further down.
     */
    int kDocTitleChange = 1063;
    int kContentTempRoomExpire = 1093;
    int kContentCreateRoomNoChatRight = 1096;
    int kContentForbidChat = 1097;
    int kUpdateDoc = 1061;

    /**
     * kContentIDCFileStateNotify 2099 and kClientUpgradeMessage 2097 fall inside the 2000..2999
     * span but below kAppCmdBegin 2100. kGlobalItemNotify 2104 and the notify codes after it fall
     * inside the 2100..2499 sub-span.
     */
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
    /**
     * kAttendance is 200, far below its neighbours in the 2100s, so the grouping in this list says
     * nothing about numeric range.
     */
    int kAttendance = 200;
    int kDeleteAppData = 2121;
    int kProfilesChanged = 2122;
    int kOutMail = 2123;
    /**
     * Unlike its neighbours this is 2097152, a single bit (1 << 21). It is written in decimal,
     * like kReadBurnReading 1048576 (1 << 20) and kSendFail 4194304 (1 << 22).
     */
    int kHistoryMail = 2097152;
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
     * kAnonymous, kEncrypt and kThirdPartyEncrypt are the single bits 0x800, 0x2000 and 0x8000.
     * Distinct single-bit constants can be combined with | and each tested with & without
     * overlapping one another.
     */
    int kAnonymous = 0x800;
    int kEncrypt = 0x2000;
    int kThirdPartyEncrypt = 0x8000;
    int kAdmin = 501;

    int kCheckinNotice = 43;
    int kCommApplyNotify = 56;
    /**
     * 0x80 is 128 and 0x40 is 64. kPrivateClock therefore has the same number as kApplyChatRight,
     * declared below.
     */
    int kPublicClock = 0x80;
    int kPrivateClock = 0x40;
    int kAppNews = 35;
    int kPstnMulti = 2106;
    int kPstnContent = 12;
    /**
     * 0x1000000 is the single bit 1 << 24, that is 16777216.
     */
    int kApproveApplication = 0x1000000;
    int kThirdAppNoRecvNews = 1039;

    int kCustomerTranferDaySummary = 541;  
    int kFinanialTips = 1042;  
    int kJobSummarySuperAdminMsg = 81;  

    /**
     * This is the lower bound of a sub-span, 2100..2499, inside kCmdBegin..kCmdEnd.
     * kGlobalItemNotify 2104 and kCorpInfoNotify 2105 fall inside it, while kDelConv 2002 and
     * kReportStatistic 2998 fall outside.
     */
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

    /**
     * kAck shares 2 with kRichText and kMsgState_SendOk, so what a 2 means depends on which field
     * it was read from.
     */
    int kAck = 2;
    int kSnsNotify = 529;
    int kCalendarNotify = 61;

    int kSnsCoverLike = 571;
    int kWedocWedriveCard = 565;
    int kCalendarCard = 62;

    int kTransferFriendCard = 129;

    int kCreateRoom = 1006;
    /**
     * 0x10 is 16, the same number as kVoiceCDN.
     */
    int kHadAck = 0x10;

    int kAppContent = 10;

    int kCustomerService = 1012;

    int kRecommendNewCorpCard = 52;

    /**
     * kNormalEnd 999 sits one below kControlBegin 1000.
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

    /**
     * 0x100 is 256, a single bit like kPublicClock and kPrivateClock.
     */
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
     * This is the only negative constant here. If -1001 goes through writeUInt32, as
     * Message.contentType does, it is encoded as the unsigned 32-bit varint 0xFFFFFC17. That takes
     * five bytes instead of the two a small positive code needs.
     */
    int kSearchTypeTcntDoc2 = -1001;

    int kNewReadBurn = 202;
    /**
     * 4194304 is the single bit 1 << 22, next to kHistoryMail (1 << 21) and kFileFailForbidResend
     * (1 << 23).
     */
    int kSendFail = 4194304;

    int kPersonalRoomMeeting = 533;

    int kEmotion = 29;

    int kAppRichMsg = 37;

    int kSpPayReceiveControlNotify = 1058;
    int kConfirmAddMember = 1029;
    int kWelcomeMsgChangeNotifyMsg = 563;
    /**
     * kDel is 1, the same number as kImage.
     */
    int kDel = 1;

    int kDocPermissionApplyCard = 525;
    int kDocPermissionReplyCard = 526;
    int kDiskPermissionApplyCard = 530;
    int kDiskPermissionReplyCard = 531;

    int kRoomHistoryMsg = 1051;
    int kRoomNoticeTips = 1026;
    int kDelMemberFromOut = 1020;
    int kDelMemberFromDel = 1021;
    /**
     * kMsgState_DecryptFailed is 5, the same number as kVideo. The kMsgState_ names share their
     * numbers with unrelated content codes.
     */
    int kMsgState_DecryptFailed = 5;

    int kReportStatistic = 2998;
    int kReportUnread = 2005;
    int kCalEventShare = 516;

    /**
     * 0x4 is 4, the same number as kForward.
     */
    int kHasRead = 0x4;
    int kContentOutFileMsgFail = 1500;
    int kTextNotify = 1054;
    int kOtherCorpMsgChange = 2059;

    int kMsgState_Sending = 1;
    int kMsgState_VideoCompress = 6;
    int kComplexTemplateCard = 601;
    int kOnlineMeetingInviteMsg = 124;
    int kClockArriveInvalid = 1024;
    int kWxVoipNotify = 2166;
    int kHongBaoMsg = 26;

    /**
     * 0x4000 is the single bit 1 << 14, between kEncrypt 0x2000 and kThirdPartyEncrypt 0x8000.
     */
    int kReceiptMode = 0x4000;
    /**
     * The kMsgState_ values run from 0 to 6: Unknown 0, Sending 1, SendOk 2, SendFailed 3,
     * Decrypting 4, DecryptFailed 5 and VideoCompress 6. Message.mergeFrom accepts exactly that
     * range for its state field. Message.clear uses 2, the number of kMsgState_SendOk, as the
     * default state.
     */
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

    /**
     * kReadBurn 0x40000, kHadBurned 524288 and kReadBurnReading 1048576 are the consecutive single
     * bits 1 << 18, 1 << 19 and 1 << 20.
     */
    int kReadBurn = 0x40000;
    int kAppControl = 1009;

    int kBBSNotice = 2137;

    int kMsgState_SendFailed = 3;
    int kWechatSphFeed = 141;
    /**
     * 134217728 is the single bit 1 << 27, the highest value declared among these constants.
     */
    int kRevokeNotrace = 134217728;
    int kWeAPPMsg = 78;

    int kVoiceCDN = 16;

    int kReadBurnReading = 1048576;

    int kCreateDoc = 1060;
    int kReportRead = 2001;

    int kCustomerSettingNotify = 111;
    int kCustomerSettingNotify2 = 113;

    int kCustomerSettingNotify3 = 122;

    /**
     * kHasAtMe is 8, the same number as kContentFile.
     */
    int kHasAtMe = 8;
    int kAppCardMsg = 25;
    int kTextControl = 1011;
    int kCustomerWelcomeChange = 115;
    int kRoomGroupSend = 205;

    /**
     * 131072 is the single bit 1 << 17, directly below kReadBurn's 1 << 18.
     */
    int kReadReceipt = 131072;

    int kRoomAdminModify = 1043;
    int kMsgState_SendOk = 2;

    /**
     * kControlBegin 1000 and kControlEnd 1999 bound the 1000s codes, such as kChangeRoomName 1001
     * and kSentAck 1008.
     */
    int kControlBegin = 1000;
    int kRoomInfoChanged = 2118;

    int kContentFunViewMsg = 212;

    int kVirtualInviteNofity = 2142;

    int kContentContactNewUser = 1031;
    int kCalEventUpdateNotify = 2214;

    int kDocConfirmMsgConfirm_Tcnt_OLD = 1045;
    /**
     * kBoundary 9999 sits one below E_CONTENT_AVATER 10000, declared further down.
     */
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
    /**
     * 8388608 is the single bit 1 << 23.
     */
    int kFileFailForbidResend = 8388608;
    /**
     * 524288 is the single bit 1 << 19, between kReadBurn and kReadBurnReading.
     */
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
     * kQuoteMessage and kQyDiskMessage on the next line both hold 512. Any lookup keyed by number
     * sees them as one entry.
     */
    int kQuoteMessage = 512;
    int kQyDiskMessage = 512;
    int kReceivedAck = 1007;
    int kRevokeMsg = 2063;
    /**
     * 65536 is the single bit 1 << 16, one below kReadReceipt's 1 << 17.
     */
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
     * Each Extension constant describes one optional payload carried inside an ExtraContent. The
     * last argument is the wire tag, not the bare field number: field number times 8 plus the wire
     * type. So 1001 * 8 + 2 = 8010 marks field 1001 as length-delimited, which TYPE_MESSAGE
     * requires. ExtendableMessageNano.getExtension decodes the matching bytes that
     * ExtraContent.mergeFrom stored, and setExtension puts a typed value there to be written.
     */
    Extension<ExtraContent, ExtraClockMessage> eXTRACLOCK = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraClockMessage.class, 1001 * 8 + 2);

    /**
     * qUOTEMESSAGE is field 1002, tag 8018; its payload is the ExtraQuoteMessage class defined
     * below.
     */
    Extension<ExtraContent, ExtraQuoteMessage> qUOTEMESSAGE = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraQuoteMessage.class, 1002 * 8 + 2);

    /**
     * The payload type, ExtraLinkProto.ExtraMessageLink, comes from another package. Only its
     * field number, 1003 (tag 8026), is fixed here.
     */
    Extension<ExtraContent, ExtraLinkProto.ExtraMessageLink> mESSAGELINK = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraLinkProto.ExtraMessageLink.class, 1003 * 8 + 2);

    /**
     * sOURCEAPP is field 1004, tag 8034, carrying an ExtraSourceApp.
     */
    Extension<ExtraContent, ExtraSourceApp> sOURCEAPP = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraSourceApp.class, 1004 * 8 + 2);

    /**
     * eXTRAINVITEROOM is field 1005, tag 8042, carrying an ExtraInviteRoomMessage.
     */
    Extension<ExtraContent, ExtraInviteRoomMessage> eXTRAINVITEROOM = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraInviteRoomMessage.class, 1005 * 8 + 2);

    /**
     * mSGENCRYKEY is field 1006, tag 8050. Its payload holds only the raw bytes of
     * ExtraMsgEncryptKey.randomKey.
     */
    Extension<ExtraContent, ExtraMsgEncryptKey> mSGENCRYKEY = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraMsgEncryptKey.class, 1006 * 8 + 2);

    /**
     * createRepeatedMessageTyped with an array type means each element is its own field-1007
     * record with tag 8058. getExtension collects every occurrence into one ExtraAppControl[] in
     * arrival order.
     */
    Extension<ExtraContent, ExtraAppControl[]> aPPCONTROL = Extension.createRepeatedMessageTyped(
            Extension.TYPE_MESSAGE, ExtraAppControl[].class, 1007 * 8 + 2);

    /**
     * dEBUGINFO is field 1008, tag 8066, carrying an ExtraDebugInfo.
     */
    Extension<ExtraContent, ExtraDebugInfo> dEBUGINFO = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraDebugInfo.class, 1008 * 8 + 2);

    /**
     * Primitive bool extensions use wire type 0 (varint), so the tag is just the field number
     * times 8: 1010 * 8 = 8080. The line needs no "+ 0".
     */
    Extension<ExtraContent, Boolean> eXTRAISBOMBCON = Extension.createPrimitiveTyped(
            Extension.TYPE_BOOL, Boolean.class, 1010 * 8);

    /**
     * This forceAddUnreadCnt is extension field 1021 of ExtraContent, tag 8168. It is a different
     * wire location from Message.forceAddUnreadCnt (field 105, tag 840). Setting one does not set
     * or read the other.
     */
    Extension<ExtraContent, Boolean> forceAddUnreadCnt = Extension.createPrimitiveTyped(
            Extension.TYPE_BOOL, Boolean.class, 1021 * 8);

    /**
     * roomhistorymsg is field 1022, tag 8178, carrying an ExtraRoomHistoryMsg.
     */
    Extension<ExtraContent, ExtraRoomHistoryMsg> roomhistorymsg = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraRoomHistoryMsg.class, 1022 * 8 + 2);

    /**
     * makeAppointment is field 1023, tag 8186, carrying an ExtraMakeAppointmentMsg and, through
     * it, an optional AppointmentDetail.
     */
    Extension<ExtraContent, ExtraMakeAppointmentMsg> makeAppointment = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraMakeAppointmentMsg.class, 1023 * 8 + 2);

    /**
     * A TYPE_UINT32 value lands in an Integer, so a value above Integer.MAX_VALUE is read back as
     * a negative Java int. The bits are unchanged and round-trip as they came.
     */
    Extension<ExtraContent, Integer> roomHistoryMsgRevokeFlag = Extension.createPrimitiveTyped(
            Extension.TYPE_UINT32, Integer.class, 1030 * 8 + 0);

    /**
     * textMsgUrlInfo is field 1032, tag 8258, carrying an ExtraTextMsgUrlInfo.
     */
    Extension<ExtraContent, ExtraTextMsgUrlInfo> textMsgUrlInfo = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraTextMsgUrlInfo.class, 1032 * 8 + 2);

    /**
     * revokeRoomMsgAdminInfo is field 1033, tag 8266, carrying an ExtraRevokeRoomMsgByAdmin.
     */
    Extension<ExtraContent, ExtraRevokeRoomMsgByAdmin> revokeRoomMsgAdminInfo =
            Extension.createMessageTyped(
                    Extension.TYPE_MESSAGE, ExtraRevokeRoomMsgByAdmin.class, 1033 * 8 + 2);

    /**
     * This is a repeated message extension on field 1034, tag 8274. Each ExtraTextMsgDocShareInfo
     * element is a separate record, gathered into an array on read.
     */
    Extension<ExtraContent, ExtraTextMsgDocShareInfo[]> textMsgDocShareCodeInfo =
            Extension.createRepeatedMessageTyped(Extension.TYPE_MESSAGE, ExtraTextMsgDocShareInfo[].class, 1034 * 8 + 2);

    /**
     * isForwardNotice is bool field 3009, tag 24072. Because the tag is above 16383, it takes a
     * three-byte varint.
     */
    Extension<ExtraContent, Boolean> isForwardNotice = Extension.createPrimitiveTyped(
            Extension.TYPE_BOOL, Boolean.class, 3009 * 8);

    /**
     * imunionContenttype is uint32 field 3021, tag 24168. imunionContentbuff on the next line is a
     * separate field, 3022. The shown code keeps no tie between the two.
     */
    Extension<ExtraContent, Integer> imunionContenttype = Extension.createPrimitiveTyped(
            Extension.TYPE_UINT32, Integer.class, 3021 * 8);

    /**
     * TYPE_BYTES is length-delimited, so field 3022 uses tag 3022 * 8 + 2 = 24178. The byte array
     * is carried as given.
     */
    Extension<ExtraContent, byte[]> imunionContentbuff = Extension.createPrimitiveTyped(
            Extension.TYPE_BYTES, byte[].class, 3022 * 8 + 2);

    /**
     * isAtMe is bool field 3007, tag 24056. It is not linked in code to the kHasAtMe constant.
     */
    Extension<ExtraContent, Boolean> isAtMe = Extension.createPrimitiveTyped(
            Extension.TYPE_BOOL, Boolean.class, 3007 * 8);

    /**
     * fileSafePassType and importFlag are uint32 fields 3026 and 3035, tags 24208 and 24280. No
     * range check is applied to either.
     */
    Extension<ExtraContent, Integer> fileSafePassType = Extension.createPrimitiveTyped(
            Extension.TYPE_UINT32, Integer.class, 3026 * 8);

    Extension<ExtraContent, Integer> importFlag = Extension.createPrimitiveTyped(
            Extension.TYPE_UINT32, Integer.class, 3035 * 8);

    /**
     * meetingCardMsg is field 10014, tag 80114, carrying an ExtraMeetingMsg.
     */
    Extension<ExtraContent, ExtraMeetingMsg> meetingCardMsg = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraMeetingMsg.class, 10014 * 8 + 2);

    /**
     * pICTUREEXTRA is extension field 10001 of ExtraContent. It has nothing to do with the content
     * code E_CONTENT_LINK_GROUPAPP, which is also 10001, because the two numbers live in different
     * spaces.
     */
    Extension<ExtraContent, PictureExtra> pICTUREEXTRA = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, PictureExtra.class, 10001 * 8 + 2);

    /**
     * dynamicConfig and remindAction share the type KeyValuePair[] but use different fields: 10002
     * (tag 80018) and 10004 (tag 80034). Values set through one are never visible through the
     * other. Every Extension constant in this interface uses a distinct field number, which keeps
     * getExtension from decoding one payload as another.
     */
    Extension<ExtraContent, KeyValuePair[]> dynamicConfig = Extension.createRepeatedMessageTyped(
            Extension.TYPE_MESSAGE, KeyValuePair[].class, 10002 * 8 + 2);

    /**
     * sOURCENET is field 10003, tag 80026, carrying an ExtraSourceNet.
     */
    Extension<ExtraContent, ExtraSourceNet> sOURCENET = Extension.createMessageTyped(
            Extension.TYPE_MESSAGE, ExtraSourceNet.class, 10003 * 8 + 2);

    Extension<ExtraContent, KeyValuePair[]> remindAction = Extension.createRepeatedMessageTyped(
            Extension.TYPE_MESSAGE, KeyValuePair[].class, 10004 * 8 + 2);

    /**
     * localTextControlType is field 20000, so its tag is 160000. That is above 16383 and below
     * 2097152, so it takes a three-byte varint. TYPE_ENUM values arrive as plain Integers, and the
     * code applies no range check.
     */
    Extension<ExtraContent, Integer> localTextControlType = Extension.createPrimitiveTyped(
            Extension.TYPE_ENUM, Integer.class, 20000 * 8 + 0);

    /**
     * RoomAdminType_Creator 1 and RoomAdminType_Admin 2 are bare ints. No shown parser checks a
     * field against them.
     */
    int RoomAdminType_Creator = 1;
    int RoomAdminType_Admin = 2;

    /**
     * The E_CONTENT_ codes follow the same plain-int scheme as the k-prefixed ones and can collide
     * with them just as easily.
     */
    int E_CONTENT_CALENDAR_ATTACH = 537;

    /**
     * E_CONTENT_AVATER through E_CONTENT_APP_MeetingCard are the consecutive numbers 10000 to
     * 10004. All of them lie below E_CONTENT_NORMAL_END 11000.
     */
    int E_CONTENT_AVATER = 10000;
    int E_CONTENT_LINK_GROUPAPP = 10001;
    int E_CONTENT_LINK_AUTH = 10002;
    int E_CONTENT_UPGRADE_MESSAGE = 10003;
    int E_CONTENT_APP_MeetingCard = 10004;

    /**
     * E_CONTENT_CONTROL_END 12000 is declared before E_CONTENT_NORMAL_END 11000 but is larger.
     * Together with E_CONTENT_LOCAL_END 13000, the three bounds step by 1000.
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

    /**
     * E_CLASSROOM_ROBOT_MSG 1059 uses an E_CLASSROOM_ prefix but lies in the same 1000s span as
     * kUpdateDoc 1061.
     */
    int E_CLASSROOM_ROBOT_MSG = 1059;

    int E_CONTENT_FUNVIEW_TEMPLATE = 214;
    int E_CONTENT_FUNVIEW_UNION = 145;
    int E_CONTENT_SPH_PROFILE_NEW = 147;

    int E_CONNECT_COLLEAGUE_ITEM_CHANGE = 2188;

    int E_CONTENT_APPLICATION_SYSTEM_NOTIFY = 2983;
    int E_CONTENT_THIRD_CALENDAR_CHAGE = 2328;
    int E_CONTENT_MAIL_DIRECT_RECV = 2334;

    /**
     * The three MeetingMsgCardStatus_ values are 0, 1 and 2.
     */
    int MeetingMsgCardStatus_loading = 0;
    int MeetingMsgCardStatus_succ = 1;
    int MeetingMsgCardStatus_failed = 2;

    /**
     * ExternalConversationTipsType is 0, the same number as kText and kMsgState_Unknown.
     */
    int ExternalConversationTipsType = 0;

    /**
     * Four string fields, 1 to 4, each written only when non-empty. For example, a title of "ab"
     * with the other fields empty serializes to 4 bytes: tag 10 (1 byte), length 2 (1 byte) and
     * the two ASCII bytes. The textMsgUrlInfo extension carries this class inside ExtraContent.
     */
    final class ExtraTextMsgUrlInfo extends ExtendableMessageNano<ExtraTextMsgUrlInfo> {
        /**
         * _emptyArray is volatile so that the double-checked lazy initialization in emptyArray()
         * publishes the finished array safely to other threads.
         */
        private static volatile ExtraTextMsgUrlInfo[] _emptyArray;
        /**
         * The four string fields must stay non-null, because each size and write test calls equals
         * on the field itself.
         */
        public String title;
        public String desc;
        public String imageUrl;
        public String url;

        /**
         * The constructor calls clear(), so a new instance holds empty strings and serializes to
         * zero bytes.
         */
        public ExtraTextMsgUrlInfo() {
            clear();
        }

        /**
         * Returns one shared zero-length array. Sharing it is harmless because a zero-length array
         * has no slots to change. The first null check skips the lock once the array exists. The
         * second check, inside the synchronized block, keeps two racing threads from each creating
         * their own.
         */
        public static ExtraTextMsgUrlInfo[] emptyArray() {
            if (_emptyArray == null) {
                // InternalNano.LAZY_INIT_LOCK is one lock shared by every generated class, so this
                // brief section may wait on another class's initialization.
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraTextMsgUrlInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * MessageNano.mergeFrom wraps the array in an input buffer, runs mergeFrom to the end, and
         * reports malformed bytes as InvalidProtocolBufferNanoException.
         */
        public static ExtraTextMsgUrlInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraTextMsgUrlInfo(), data);
        }

        /**
         * Besides resetting fields, clear() drops stored unknown fields and marks the cached size
         * stale. A reused instance therefore does not carry data from an earlier parse into the
         * next write.
         */
        public ExtraTextMsgUrlInfo clear() {
            this.title = "";
            this.desc = "";
            this.imageUrl = "";
            this.url = "";
            // Setting unknownFieldData to null discards everything storeUnknownField kept, so
            // unknown fields from an earlier parse are not re-emitted.
            this.unknownFieldData = null;
            // A cachedSize of -1 tells the library that no size has been computed yet. The next
            // getSerializedSize or write then recomputes it.
            this.cachedSize = -1;
            return this;
        }

        /**
         * This must count exactly the bytes writeTo emits, under the same equals("") tests. Any
         * mismatch corrupts an enclosing message, because its length prefix for this record comes
         * from this number. super.computeSerializedSize() contributes the size of stored unknown
         * fields.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeStringSize counts the UTF-8 length, not the char count. A single non-ASCII
            // char can add 2 to 4 bytes.
            if (!this.title.equals("")) {
                size += (CodedOutputByteBufferNano.computeStringSize(1, this.title));
            }

            if (!this.desc.equals("")) {
                size += (CodedOutputByteBufferNano.computeStringSize(2, this.desc));
            }

            if (!this.imageUrl.equals("")) {
                size += (CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl));
            }
            if (!this.url.equals("")) {
                size += (CodedOutputByteBufferNano.computeStringSize(4, this.url));
            }
            // The returned size includes the unknown-field bytes that
            // super.computeSerializedSize() added first.
            return size;
        }

        /**
         * Known fields are written in field-number order, and super.writeTo then appends stored
         * unknown fields. Fields kept from a parse therefore end up after the known ones, even if
         * they arrived first.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.desc.equals("")) {
                output.writeString(2, this.desc);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(3, this.imageUrl);
            }
            if (!this.url.equals("")) {
                output.writeString(4, this.url);
            }
            // Skipping this call would silently drop fields that an older or newer peer sent and
            // this class doesn't know.
            super.writeTo(output);
        }

        /**
         * Parses from an already open stream and leaves it positioned after the last byte
         * consumed. The byte[] overload goes through MessageNano.mergeFrom instead.
         */
        public static ExtraTextMsgUrlInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ExtraTextMsgUrlInfo()).mergeFrom(input);
        }

        /**
         * Merges into this object rather than resetting it. A field that appears again overwrites
         * the earlier value, and fields absent from the input keep whatever they already held.
         * Call clear() first to get a clean parse into a reused object.
         */
        public ExtraTextMsgUrlInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 when the input or the current limit is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 ends the parse normally.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (1 * 8 + 2). Tags 18, 26 and 34 follow
                    // the same pattern for fields 2, 3 and 4.
                    case 10:
                        this.title = input.readString();
                        break;
                    case 18:
                        this.desc = input.readString();
                        break;
                    case 26:
                        this.imageUrl = input.readString();
                        break;
                    case 34:
                        this.url = input.readString();
                        break;
                    // storeUnknownField keeps the field's raw bytes and returns true. It returns
                    // false for a tag it can't treat as a field, such as a group end, and the
                    // parse stops there.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Seven fields: two uint64 ids (vid, meetingId), four raw byte arrays and one string
     * (meetingCode, field 7). The byte fields hold undecoded bytes, so any text in joinStringMsg
     * or meetingSubject has to be decoded by whoever reads it.
     */
    final class MeetingJoionControlMsg extends ExtendableMessageNano<MeetingJoionControlMsg> {
        private static volatile MeetingJoionControlMsg[] _emptyArray;
        /**
         * vid and meetingId are uint64 stored in Java long. Values at or above 2^63 show up as
         * negative numbers but round-trip unchanged.
         */
        public long vid;
        /**
         * The byte-array fields must be non-null. A null is not equal to EMPTY_BYTES, so it would
         * pass the presence test and reach computeBytesSize and writeBytes.
         */
        public byte[] joinStringMsg;
        public byte[] meetingSubject;
        public byte[] meetingSubejectHrefUrl;
        public byte[] preVidMsg;
        public long meetingId;
        public String meetingCode;

        public MeetingJoionControlMsg() {
            this.clear();
        }

        public static MeetingJoionControlMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingJoionControlMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Same contract as ExtraTextMsgUrlInfo.parseFrom(byte[]): a whole buffer is parsed into a
         * fresh instance.
         */
        public static MeetingJoionControlMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingJoionControlMsg(), data);
        }

        public MeetingJoionControlMsg clear() {
            this.vid = 0L;
            // WireFormatNano.EMPTY_BYTES is a shared zero-length array. The presence tests compare
            // contents with Arrays.equals, so any zero-length array counts as absent, not only
            // this shared one.
            this.joinStringMsg = WireFormatNano.EMPTY_BYTES;
            this.meetingSubject = WireFormatNano.EMPTY_BYTES;
            this.meetingSubejectHrefUrl = WireFormatNano.EMPTY_BYTES;
            this.preVidMsg = WireFormatNano.EMPTY_BYTES;
            this.meetingId = 0L;
            this.meetingCode = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each present uint64 adds 1 tag byte plus 1 to 10 value bytes. For example, vid = 300
         * adds 1 + 2 = 3 bytes, while a vid with the top bit set adds 1 + 10 = 11.
         */
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.vid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, this.vid);
            }

            // A bytes field costs its tag, a varint length and the bytes themselves. A 20-byte
            // meetingSubject costs 1 + 1 + 20 = 22.
            if (!Arrays.equals(this.joinStringMsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.joinStringMsg);
            }

            if (!Arrays.equals(this.meetingSubject, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.meetingSubject);
            }

            if (!Arrays.equals(this.meetingSubejectHrefUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.meetingSubejectHrefUrl);
            }

            if (!Arrays.equals(this.preVidMsg, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, this.preVidMsg);
            }

            if (this.meetingId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, this.meetingId);
            }

            // meetingCode is the only string field here. Its neighbour meetingSubejectHrefUrl
            // stays raw bytes even though both may hold text.
            if (!this.meetingCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.meetingCode);
            }

            return size;
        }

        /**
         * The write order and the skip tests mirror computeSerializedSize line by line. Adding a
         * field means changing both methods and mergeFrom.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.vid != 0L) {
                output.writeUInt64(1, this.vid);
            }

            if (!Arrays.equals(this.joinStringMsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.joinStringMsg);
            }

            if (!Arrays.equals(this.meetingSubject, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.meetingSubject);
            }

            if (!Arrays.equals(this.meetingSubejectHrefUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.meetingSubejectHrefUrl);
            }

            if (!Arrays.equals(this.preVidMsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(5, this.preVidMsg);
            }

            if (this.meetingId != 0L) {
                output.writeUInt64(6, this.meetingId);
            }

            if (!this.meetingCode.equals("")) {
                output.writeString(7, this.meetingCode);
            }

            // Unknown fields go last, after field 7.
            super.writeTo(output);
        }

        public static MeetingJoionControlMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new MeetingJoionControlMsg()).mergeFrom(input);
        }

        /**
         * A repeated tag overwrites the earlier value. A second joinStringMsg replaces the first
         * rather than being appended to it.
         */
        public MeetingJoionControlMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint. Tag 48 is field 6 as a varint (6 * 8), and 58
                    // is field 7 length-delimited (7 * 8 + 2).
                    case 8:
                        this.vid = input.readUInt64();
                        break;
                    // Tags 18, 26, 34 and 42 are fields 2 to 5, each length-delimited.
                    case 18:
                        this.joinStringMsg = input.readBytes();
                        break;
                    case 26:
                        this.meetingSubject = input.readBytes();
                        break;
                    case 34:
                        this.meetingSubejectHrefUrl = input.readBytes();
                        break;
                    case 42:
                        this.preVidMsg = input.readBytes();
                        break;
                    case 48:
                        this.meetingId = input.readUInt64();
                        break;
                    case 58:
                        this.meetingCode = input.readString();
                        break;
                    // Unrecognized tags, including a field 1 sent with the wrong wire type, fall
                    // to storeUnknownField and are kept.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Two fields: scene (uint32, field 1) and kfid (uint64, field 2). KfChatScene_RecommendKfCard
     * names scene value 1, but mergeFrom does not check scene against it, so any number is kept as
     * it arrives.
     */
    final class ExtraKfChatStatistic extends ExtendableMessageNano<ExtraKfChatStatistic> {

        /**
         * This is the only named scene value. A 0 means unset and is never written.
         */
        public static final int KfChatScene_RecommendKfCard = 1;
        private static volatile ExtraKfChatStatistic[] _emptyArray;
        /**
         * scene is written with writeUInt32. A negative Java int is encoded as a five-byte
         * unsigned varint and comes back as the same negative int.
         */
        public int scene;
        public long kfid;

        public ExtraKfChatStatistic() {
            this.clear();
        }

        public static ExtraKfChatStatistic[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraKfChatStatistic[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraKfChatStatistic parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraKfChatStatistic(), data);
        }

        /**
         * After clear() both fields are zero, so an unchanged instance serializes to zero bytes.
         */
        public ExtraKfChatStatistic clear() {
            this.scene = 0;
            this.kfid = 0L;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, scene = 1 costs 2 bytes: tag 8 and the value byte 1.
            if (this.scene != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.scene);
            }

            if (this.kfid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.kfid);
            }

            return size;
        }

        /**
         * Write order matches computeSerializedSize: field 1, then field 2, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.scene != 0) {
                output.writeUInt32(1, this.scene);
            }

            if (this.kfid != 0L) {
                output.writeUInt64(2, this.kfid);
            }

            super.writeTo(output);
        }

        public static ExtraKfChatStatistic parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ExtraKfChatStatistic()).mergeFrom(input);
        }

        /**
         * Tag 8 is field 1 and tag 16 is field 2, both varints. Every other tag is stored as
         * unknown.
         */
        public ExtraKfChatStatistic mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.scene = input.readUInt32();
                        break;
                    case 16:
                        this.kfid = input.readUInt64();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Six fields. contentType, localResolveStatus and showType are int32, content and url are raw
     * bytes, and recognizeid is a string. The meetingCardMsg extension carries this class. Only
     * localResolveStatus is range-checked on parse, where it accepts 0, 1 and 2, the same numbers
     * as the MeetingMsgCardStatus_ constants. showType is read with no check even though ShowType
     * constants are declared.
     */
    final class ExtraMeetingMsg extends ExtendableMessageNano<ExtraMeetingMsg> {

        private static volatile ExtraMeetingMsg[] _emptyArray;

        /**
         * The ShowType values are 0 to 3. The default 0 (ShowTypeUnknown) is never written, so a
         * reader cannot tell "unknown" from "absent".
         */
        public static final int ShowTypeUnknown = 0;
        public static final int ShowTypeShow = 1;
        public static final int ShowTypeNotShow = 2;
        public static final int ShowTypeAlways = 3;

        /**
         * contentType is int32 here, unlike Message.contentType, which is uint32. A negative value
         * is sign-extended and costs 10 value bytes here, against 5 there.
         */
        public int contentType;

        public byte[] content;

        /**
         * Any value outside 0, 1 and 2 that arrives on the wire leaves this field unchanged; see
         * mergeFrom.
         */
        public int localResolveStatus;

        public byte[] url;

        public int showType;

        /**
         * recognizeid must be non-null because the size and write tests call equals on it.
         */
        public String recognizeid;

        public ExtraMeetingMsg() {
            this.clear();
        }

        public static ExtraMeetingMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraMeetingMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static ExtraMeetingMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraMeetingMsg(), data);
        }

        /**
         * Every default is zero or empty, so a cleared instance writes no fields at all.
         */
        public ExtraMeetingMsg clear() {
            this.contentType = 0;
            this.content = WireFormatNano.EMPTY_BYTES;
            this.localResolveStatus = 0;
            this.url = WireFormatNano.EMPTY_BYTES;
            this.showType = 0;
            this.recognizeid = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeInt32Size sign-extends negatives, so contentType = -1 costs 1 tag byte plus
            // 10 value bytes, while contentType = 5 costs 2.
            if (this.contentType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.contentType);
            }

            if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.content);
            }

            if (this.localResolveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.localResolveStatus);
            }

            if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, this.url);
            }

            // showType is written whatever its value, as long as it is non-zero. A value such as 9
            // is sent even though no ShowType constant names it.
            if (this.showType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.showType);
            }

            if (!this.recognizeid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.recognizeid);
            }

            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.contentType != 0) {
                output.writeInt32(1, this.contentType);
            }

            if (!Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.content);
            }

            if (this.localResolveStatus != 0) {
                output.writeInt32(3, this.localResolveStatus);
            }

            if (!Arrays.equals(this.url, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, this.url);
            }

            if (this.showType != 0) {
                output.writeInt32(5, this.showType);
            }

            if (!this.recognizeid.equals("")) {
                output.writeString(6, this.recognizeid);
            }

            super.writeTo(output);
        }

        public static ExtraMeetingMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ExtraMeetingMsg()).mergeFrom(input);
        }

        /**
         * Known tags are 8, 18, 24, 34, 40 and 50, that is fields 1 to 6. Everything else is
         * stored as unknown.
         */
        public ExtraMeetingMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // value is declared outside the switch so the enum branch can use it. It holds
                // nothing between loop iterations.
                int value;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.contentType = input.readInt32();
                        break;
                    case 18:
                        this.content = input.readBytes();
                        break;
                    // Tag 24 is field 3. The position is saved before reading so that an
                    // out-of-range value can be re-read as an unknown field.
                    case 24:
                        int position = input.getPosition();
                        value = input.readInt32();
                        // Only 0, 1 and 2 are accepted. For example, a wire value of 7 leaves
                        // localResolveStatus at its previous value, 0 after clear().
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.localResolveStatus = value;
                                break;
                            default:
                                // Rewinding to just before the value and calling storeUnknownField
                                // with the already-read tag stores the whole varint as an unknown
                                // field 3. super.writeTo later re-emits it after the known fields,
                                // so the value 7 in the example survives a round trip even though
                                // the field itself never held it.
                                input.rewindToPosition(position);
                                // The return value is ignored because a varint tag can always be
                                // skipped.
                                this.storeUnknownField(input, tag);
                        }
                        break;
                    case 34:
                        this.url = input.readBytes();
                        break;
                    // Tag 40 is field 5. Unlike tag 24, it is taken without a range check.
                    case 40:
                        this.showType = input.readInt32();
                        break;
                    case 50:
                        this.recognizeid = input.readString();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Three fields: msgCount (uint32, field 1), shareVid (uint64, field 2) and newRoomMemberList
     * (repeated uint64, field 3). Writing always uses the unpacked form, one tag per element.
     * mergeFrom accepts both the unpacked form (tag 24) and the packed form (tag 26), and in
     * either case appends to whatever the list already holds.
     */
    final class RoomHistoryControlMsg extends ExtendableMessageNano<RoomHistoryControlMsg> {
        private static volatile RoomHistoryControlMsg[] _emptyArray;
        /**
         * msgCount is uint32 in an int. Values above Integer.MAX_VALUE read back as negative ints
         * and cost 5 value bytes.
         */
        public int msgCount;
        /**
         * The list may be null or empty. Both are treated as "no members" by the size and write
         * code, and mergeFrom treats null as length 0 before appending.
         */
        public long[] newRoomMemberList;
        public long shareVid;

        public RoomHistoryControlMsg() {
            this.clear();
        }

        public static RoomHistoryControlMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomHistoryControlMsg[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static RoomHistoryControlMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomHistoryControlMsg(), data);
        }

        public RoomHistoryControlMsg clear() {
            this.msgCount = 0;
            this.shareVid = 0L;
            // EMPTY_LONG_ARRAY is a shared zero-length array. It is safe to share because nothing
            // can be stored in it, and mergeFrom always builds a new array instead of writing into
            // the old one.
            this.newRoomMemberList = WireFormatNano.EMPTY_LONG_ARRAY;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The scalar fields come first, matching writeTo, which emits fields 1 and 2 before
            // the list.
            if (this.msgCount != 0) {
                size += (CodedOutputByteBufferNano.computeUInt32Size(1, this.msgCount));
            }

            if (this.shareVid != 0L) {
                size += (CodedOutputByteBufferNano.computeUInt64Size(2, this.shareVid));
            }

            // null and zero length both skip the list, so neither adds bytes.
            if (this.newRoomMemberList != null && this.newRoomMemberList.length > 0) {
                int dataSize = 0;

                // Only the value bytes are summed here. The tags are added afterwards, as one byte
                // per element.
                for (int element = 0; element < this.newRoomMemberList.length; ++element) {
                    dataSize += (CodedOutputByteBufferNano.computeUInt64SizeNoTag(this.newRoomMemberList[element]));
                }

                // One tag byte per element, because the unpacked tag 24 fits in a single varint
                // byte. For example, members {5, 300} cost 1 + 2 value bytes plus 2 tag bytes, 5
                // in total.
                size = size + dataSize + this.newRoomMemberList.length * 1;
            }

            return size;
        }

        /**
         * Fields are written in number order 1, 2, 3, then unknown fields.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.msgCount != 0) {
                output.writeUInt32(1, this.msgCount);
            }

            if (this.shareVid != 0L) {
                output.writeUInt64(2, this.shareVid);
            }

            if (this.newRoomMemberList != null && this.newRoomMemberList.length > 0) {
                for (int element = 0; element < this.newRoomMemberList.length; ++element) {
                    // Each element is written with its own field-3 tag. This is the unpacked form,
                    // whose size computeSerializedSize counts as one tag byte per element.
                    output.writeUInt64(3, this.newRoomMemberList[element]);
                }
            }

            super.writeTo(output);
        }

        public static RoomHistoryControlMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new RoomHistoryControlMsg()).mergeFrom(input);
        }

        /**
         * Both encodings of field 3 append to the existing list, so values from several runs or a
         * mix of forms end up concatenated in arrival order.
         */
        public RoomHistoryControlMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.msgCount = input.readUInt32();
                        break;
                    case 16:
                        this.shareVid = input.readUInt64();
                        break;
                    // Tag 24 is field 3 as a single varint, the unpacked form.
                    case 24:
                        // getRepeatedFieldArrayLength counts this and the directly following
                        // tag-24 fields, then rewinds, so the array can be sized once. For
                        // example, with 2 members already stored and 3 consecutive tag-24 fields,
                        // the new array has 5 slots and indexes 2 to 4 are filled here.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        // temp starts as null only to be declared. It is always replaced by the
                        // new array before use.
                        long[] temp = null;
                        int ii;
                        // A null list counts as empty, so appending starts at index 0.
                        if (this.newRoomMemberList == null) {
                            ii = 0;
                        } else {
                            ii = this.newRoomMemberList.length;
                        }

                        // The new array always has at least one new slot, because the count
                        // includes the tag that brought the parser here.
                        temp = new long[ii + i];
                        // Existing members are copied first, so new values are appended rather
                        // than replacing them.
                        if (ii != 0) {
                            System.arraycopy(this.newRoomMemberList, 0, temp, 0, ii);
                        }

                        // Every element except the last is followed by reading the next tag, which
                        // is known to be 24. The tag after the last element is left for the outer
                        // loop.
                        for (; ii < temp.length - 1; ++ii) {
                            temp[ii] = input.readUInt64();
                            input.readTag();
                        }

                        // The last new value is read without consuming the tag after it, so the
                        // outer readTag sees that tag.
                        temp[ii] = input.readUInt64();
                        this.newRoomMemberList = temp;
                        break;
                    // Tag 26 is field 3 with wire type 2, the packed form: one length prefix
                    // followed by a run of varints.
                    case 26:
                        // The length prefix becomes a limit. The values are counted by reading up
                        // to that limit, the position is rewound, and the values are read again
                        // into an array sized for them.
                        int limit = input.pushLimit(input.readRawVarint32());
                        // length first holds the start position of the packed data, then is reused
                        // as the count of members already stored, and finally as the fill index.
                        int length = input.getPosition();

                        // Count the packed values first, then rewind and read them
                        int count = 0;
                        // getBytesUntilLimit reaches 0 exactly at the end of the packed run. For
                        // example, the run bytes 05 AC 02 count as 2 values, 5 and 300.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt64();
                            ++count;
                        }

                        // Rewinding to the start lets the second pass read the same values that
                        // the counting pass skipped.
                        input.rewindToPosition(length);
                        if (this.newRoomMemberList == null) {
                            length = 0;
                        } else {
                            length = this.newRoomMemberList.length;
                        }

                        // The array grows by the counted number of packed values. A zero-length
                        // packed run adds no slots.
                        long[] newArr = new long[length + count];
                        if (length != 0) {
                            System.arraycopy(this.newRoomMemberList, 0, newArr, 0, length);
                        }

                        // This second pass reads exactly the count found by the first, so it stops
                        // at the limit.
                        for (; length < newArr.length; ++length) {
                            newArr[length] = input.readUInt64();
                        }

                        this.newRoomMemberList = newArr;
                        // popLimit restores the enclosing limit. It must follow pushLimit on this
                        // path, or later fields would be read against the packed run's end.
                        input.popLimit(limit);
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Carries a list of DeleteFileInfo records as repeated message field 1. Null entries in
     * fileInfos are skipped by both computeSerializedSize and writeTo, so a round trip drops them
     * instead of failing.
     */
    final class MissSendFileDeleteNotify extends ExtendableMessageNano<MissSendFileDeleteNotify> {
        private static volatile MissSendFileDeleteNotify[] _emptyArray;
        /**
         * The array may be null or contain nulls. Only non-null entries reach the wire.
         */
        public DeleteFileInfo[] fileInfos;

        public static MissSendFileDeleteNotify[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MissSendFileDeleteNotify[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MissSendFileDeleteNotify() {
            clear();
        }

        public MissSendFileDeleteNotify clear() {
            // The default comes from DeleteFileInfo.emptyArray(), the same shared zero-length
            // array that every cleared instance uses.
            fileInfos = DeleteFileInfo.emptyArray();
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The null and length checks guard the loop. An empty list adds nothing.
            if (fileInfos != null && fileInfos.length > 0) {
                for (int i = 0; i < fileInfos.length; i++) {
                    DeleteFileInfo element = fileInfos[i];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length prefix and the element's
                        // own size. It also caches that size, and writeMessage reuses the cached
                        // value as the prefix.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The element order and null skipping match computeSerializedSize exactly, which the
            // length prefixes of any enclosing message depend on.
            if (fileInfos != null && fileInfos.length > 0) {
                for (int i = 0; i < fileInfos.length; i++) {
                    DeleteFileInfo element = fileInfos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public MissSendFileDeleteNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited: one DeleteFileInfo per occurrence.
                    case 10: {
                        // This counts the consecutive tag-10 fields so the array is sized once.
                        // For example, one stored record and two incoming ones give a 3-slot
                        // array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // A null list is treated as empty, so appending starts at 0.
                        int i = fileInfos == null ? 0 : fileInfos.length;
                        // The new array holds the old records followed by the incoming ones. The
                        // old array object is left untouched.
                        DeleteFileInfo[] newArray = new DeleteFileInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(fileInfos, 0, newArray, 0, i);
                        }
                        // Consecutive elements share the tag; the tag after the last one is read by the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new DeleteFileInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // readMessage reads the length prefix, limits the nested parse to it, and
                        // runs DeleteFileInfo.mergeFrom inside that limit.
                        newArray[i] = new DeleteFileInfo();
                        input.readMessage(newArray[i]);
                        fileInfos = newArray;
                        break;
                    }
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        // Reached only when storeUnknownField kept the field, so the loop goes on
                        // to the next tag.
                        break;
                }
            }
        }

        /**
         * This overload parses a complete buffer into a fresh instance. The stream overload below
         * leaves the stream after the last consumed byte.
         */
        public static MissSendFileDeleteNotify parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MissSendFileDeleteNotify(), data);
        }

        public static MissSendFileDeleteNotify parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MissSendFileDeleteNotify().mergeFrom(input);
        }
    }

    /**
     * Three fields: fileMd5 (bytes, field 1), fileSize (uint64, field 2) and fileIds (repeated
     * bytes, field 3). Each fileIds element is written as its own field-3 record, and mergeFrom
     * appends incoming elements to the existing array.
     */
    final class DeleteFileInfo extends ExtendableMessageNano<DeleteFileInfo> {
        private static volatile DeleteFileInfo[] _emptyArray;
        /**
         * fileMd5 holds raw bytes as received. The class does not check its length.
         */
        public byte[] fileMd5;
        /**
         * fileSize is uint64 in a long, so values at or above 2^63 read as negative but round-trip
         * unchanged.
         */
        public long fileSize;
        /**
         * fileIds is an array of byte arrays. Null elements are skipped on write, while
         * zero-length elements are still written.
         */
        public byte[][] fileIds;

        public static DeleteFileInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeleteFileInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeleteFileInfo() {
            clear();
        }

        public DeleteFileInfo clear() {
            fileMd5 = WireFormatNano.EMPTY_BYTES;
            fileSize = 0L;
            // EMPTY_BYTES_ARRAY is a shared zero-length array of arrays, and mergeFrom never
            // writes into it.
            fileIds = WireFormatNano.EMPTY_BYTES_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A zero-length md5 counts as unset and is not written.
            if (!Arrays.equals(fileMd5, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, fileMd5);
            }
            if (fileSize != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, fileSize);
            }
            // Null and zero-length arrays both skip field 3.
            if (fileIds != null && fileIds.length > 0) {
                // dataCount counts only non-null elements, matching writeTo, which also skips
                // nulls. Counting fileIds.length here instead would overstate the size whenever a
                // null is present.
                int dataCount = 0;
                int dataSize = 0;
                for (byte[] element : fileIds) {
                    if (element != null) {
                        dataCount++;
                        // computeBytesSizeNoTag is the varint length plus the bytes. A 16-byte id
                        // costs 17 here, and with its tag 18.
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                    }
                }
                // The tag bytes for the elements are added after this, one per non-null element.
                size += dataSize;
                // One tag byte per non-null element.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(fileMd5, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, fileMd5);
            }
            if (fileSize != 0L) {
                output.writeUInt64(2, fileSize);
            }
            // Field 3 is written after fields 1 and 2, keeping field-number order.
            if (fileIds != null && fileIds.length > 0) {
                for (int i = 0; i < fileIds.length; i++) {
                    byte[] element = fileIds[i];
                    // Only null is skipped here. Unlike fileMd5, a zero-length element is still
                    // written as an empty field-3 record and parsed back as an empty entry.
                    if (element != null) {
                        output.writeBytes(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public DeleteFileInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        fileMd5 = input.readBytes();
                        break;
                    case 16:
                        fileSize = input.readUInt64();
                        break;
                    // Tag 26 is field 3, length-delimited. Consecutive occurrences are read as one
                    // batch.
                    case 26: {
                        // For example, two stored ids and three consecutive tag-26 fields give a
                        // 5-slot array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // A null fileIds is treated as empty before appending.
                        int i = fileIds == null ? 0 : fileIds.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(fileIds, 0, newArray, 0, i);
                        }
                        // Consecutive elements share the tag; the tag after the last one is read by the outer loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                            i++;
                        }
                        // The last element is read without the tag that follows it, leaving that
                        // tag for the outer loop.
                        newArray[i] = input.readBytes();
                        fileIds = newArray;
                        break;
                    }
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeleteFileInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeleteFileInfo(), data);
        }

        public static DeleteFileInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeleteFileInfo().mergeFrom(input);
        }
    }

    /**
     * One chat message record with 27 fields, from id (field 1) to dbMsgRevoked (field 10000).
     * Three nested messages hang off it: extras (MessageExtras, field 15), extraContent
     * (ExtraContent, field 19, which carries the Extension payloads) and progress (SendProgress,
     * field 101). Two fields have non-zero defaults, state 2 and sendScene 4, and are written only
     * when they differ from those. Four int fields are range-checked on parse, and values outside
     * their ranges are kept as unknown fields.
     */
    public static final class Message extends
            ExtendableMessageNano<Message> {

        /**
         * Four int64 fields, 1 to 4, each written only when non-zero. The class stores them as
         * plain longs and sets no relation between now, total and the two send times. It is
         * carried as Message.progress, field 101.
         */
        public static final class SendProgress extends
                ExtendableMessageNano<SendProgress> {
            private static volatile SendProgress[] _emptyArray;

            /**
             * The same lazily created shared zero-length array pattern as the top-level classes,
             * under the shared InternalNano lock.
             */
            public static SendProgress[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SendProgress[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // optional int64 now = 1;
            public long now;

            // optional int64 total = 2;
            public long total;

            // optional int64 send_time_enqueue = 3;
            public long sendTimeEnqueue;

            // optional int64 send_time_actual = 4;
            public long sendTimeActual;

            /**
             * The constructor clears to zero, so a new progress object writes nothing until a
             * field is set.
             */
            public SendProgress() {
                clear();
            }

            /**
             * Zero for all four fields means every field counts as absent on the wire.
             */
            public SendProgress clear() {
                now = 0L;
                total = 0L;
                sendTimeEnqueue = 0L;
                sendTimeActual = 0L;
                unknownFieldData = null;
                cachedSize = -1;
                return this;
            }

            /**
             * writeTo comes before computeSerializedSize in this class, but both visit fields 1 to
             * 4 in the same order and under the same non-zero tests.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // writeInt64 on a negative value costs 10 value bytes, while small positive values
                // cost 1 or 2.
                if (now != 0L) {
                    output.writeInt64(1, now);
                }
                if (total != 0L) {
                    output.writeInt64(2, total);
                }
                if (sendTimeEnqueue != 0L) {
                    output.writeInt64(3, sendTimeEnqueue);
                }
                if (sendTimeActual != 0L) {
                    output.writeInt64(4, sendTimeActual);
                }
                super.writeTo(output);
            }

            /**
             * For example, now = 50 and total = 200 cost 2 + 3 = 5 bytes. Each costs 1 tag byte,
             * plus 1 value byte for 50 and 2 value bytes for 200.
             */
            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (now != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, now);
                }
                if (total != 0L) {
                    size += CodedOutputByteBufferNano
                            .computeInt64Size(2, total);
                }
                if (sendTimeEnqueue != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3,
                            sendTimeEnqueue);
                }
                if (sendTimeActual != 0L) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4,
                            sendTimeActual);
                }
                return size;
            }

            /**
             * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints. Any other tag is stored as
             * unknown.
             */
            @Override
            public SendProgress mergeFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // default is placed first, but a Java switch matches by value, not by
                        // label order, so the numbered cases are still reached.
                        default: {
                            if (!storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            now = input.readInt64();
                            break;
                        }
                        case 16: {
                            total = input.readInt64();
                            break;
                        }
                        case 24: {
                            sendTimeEnqueue = input.readInt64();
                            break;
                        }
                        case 32: {
                            sendTimeActual = input.readInt64();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a complete buffer into a fresh SendProgress.
             */
            public static SendProgress parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SendProgress(), data);
            }

            public static SendProgress parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new SendProgress().mergeFrom(input);
            }
        }

        /**
         * The ACK_ values 0 to 3 are exactly the numbers mergeFrom accepts for ackSendState. Any
         * other number is kept as an unknown field 16 instead.
         */
        public static final int ACK_INIT = 0;

        public static final int ACK_SENDING = 1;

        /**
         * ACK_SENDFAILED is 2 and ACK_SENT is 3. They are not ordered like the kMsgState_ values,
         * where SendOk is 2 and SendFailed is 3.
         */
        public static final int ACK_SENDFAILED = 2;

        public static final int ACK_SENT = 3;

        /**
         * The CONTACT_TYPE_ values 0 to 7 are used directly as the accepted labels when outContact
         * is parsed.
         */
        public static final int CONTACT_TYPE_UNKNOWN = 0;

        public static final int CONTACT_TYPE_YES = 1;

        public static final int CONTACT_TYPE_NO = 2;

        public static final int CONTACT_TYPE_WX = 3;

        public static final int CONTACT_TYPE_MAYBE_WX = 4;

        public static final int CONTACT_TYPE_VIP = 5;

        public static final int CONTACT_TYPE_COMMUNITY = 6;

        /**
         * CONTACT_TYPE_CORPGROUP 7 is the highest accepted outContact. A wire value of 8 leaves
         * outContact unchanged and is stored as unknown.
         */
        public static final int CONTACT_TYPE_CORPGROUP = 7;

        private static volatile Message[] _emptyArray;

        /**
         * Returns one shared zero-length Message array, created on first use under the shared
         * lock.
         */
        public static Message[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Message[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional uint64 id = 1;
        public long id;

        // optional uint64 remote_id = 2;
        public long remoteId;

        // optional int32 conv_type = 3;
        public int convType;

        // optional int64 conversation_id = 4;
        public long conversationId;

        // optional uint64 seq = 5;
        public long seq;

        // optional uint64 sender = 6;
        public long sender;

        // optional uint32 content_type = 7;
        public int contentType;

        // optional uint32 send_time = 8;
        public int sendTime;

        // optional string url = 9;
        public String url;

        // optional bytes content = 10;
        public byte[] content;

        // optional int32 flag = 12;
        public int flag;

        // optional bytes appinfo = 13;
        public byte[] appinfo;

        // optional int32 state = 14;
        public int state;

        // optional MessageExtras extras = 15;
        public MessageExtras extras;

        // optional int32 ack_send_state = 16;
        public int ackSendState;

        // optional int64 devinfo = 17;
        public long devinfo;

        // optional uint64 referid = 18;
        public long referid;

        // optional ExtraContent extra_content = 19;
        public com.tencent.weworklocal.foundation.model.pb.WwMessage.ExtraContent extraContent;

        // optional uint64 as_id = 20;
        public long asId;

        // optional SendProgress progress = 101;
        public com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.SendProgress progress;

        // optional bool do_not_add_unread_cnt = 102;
        public boolean doNotAddUnreadCnt;

        // optional bool is_update_msg = 103;
        public boolean isUpdateMsg;

        // optional int32 out_contact = 104;
        public int outContact;

        // optional bool force_add_unread_cnt = 105;
        public boolean forceAddUnreadCnt;

        // optional int32 send_scene = 108;
        public int sendScene;

        // optional bytes fake_collection_msg_appinfo = 109;
        public byte[] fakeCollectionMsgAppinfo;

        // optional bool db_msg_revoked = 10000;
        public boolean dbMsgRevoked;

        /**
         * The constructor runs clear(), so state starts at 2 and sendScene at 4, not 0.
         */
        public Message() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo and computeSerializedSize test against,
         * drops unknown fields and marks the cached size stale.
         */
        public Message clear() {
            id = 0L;
            remoteId = 0L;
            convType = 0;
            conversationId = 0L;
            seq = 0L;
            sender = 0L;
            contentType = 0;
            sendTime = 0;
            url = "";
            // content and appinfo start as the shared empty array. Any zero-length array counts as
            // absent, and a null one must not be stored.
            content = WireFormatNano.EMPTY_BYTES;
            flag = 0;
            appinfo = WireFormatNano.EMPTY_BYTES;
            // state defaults to 2 and sendScene (below) to 4. writeTo and computeSerializedSize
            // test against these same numbers. Changing a default here without changing both tests
            // would either write the default or drop a real value.
            state = 2;
            // Nested messages default to null, which means absent. mergeFrom creates them the
            // first time their field arrives.
            extras = null;
            ackSendState = 0;
            devinfo = 0L;
            referid = 0L;
            extraContent = null;
            asId = 0L;
            progress = null;
            doNotAddUnreadCnt = false;
            isUpdateMsg = false;
            outContact = 0;
            forceAddUnreadCnt = false;
            // With sendScene at 4, a message whose sendScene is actually 0 is written with an
            // explicit field 108. Only 4 is left off the wire.
            sendScene = 4;
            fakeCollectionMsgAppinfo = WireFormatNano.EMPTY_BYTES;
            dbMsgRevoked = false;
            unknownFieldData = null;
            // The cleared state gives a serialized size of zero: every field is at its default and
            // there is no unknown data.
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in ascending field number, from 1 to 10000. Nested messages come from
         * writeMessage, and stored unknown fields come last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // uint64 id: for example, id = 1 costs 2 bytes, and an id with the top bit set costs
            // 11.
            if (id != 0L) {
                output.writeUInt64(1, id);
            }
            if (remoteId != 0L) {
                output.writeUInt64(2, remoteId);
            }
            if (convType != 0) {
                // convType is int32, so a negative value is sign-extended to 10 value bytes.
                output.writeInt32(3, convType);
            }
            if (conversationId != 0L) {
                // conversationId is int64. Negative ids cost 10 value bytes, while small positive
                // ones cost 1 or 2.
                output.writeInt64(4, conversationId);
            }
            if (seq != 0L) {
                output.writeUInt64(5, seq);
            }
            if (sender != 0L) {
                output.writeUInt64(6, sender);
            }
            if (contentType != 0) {
                // contentType is written as uint32. The negative code kSearchTypeTcntDoc2 -1001
                // would take 5 value bytes here.
                output.writeUInt32(7, contentType);
            }
            if (sendTime != 0) {
                // sendTime is uint32 in an int, so values above Integer.MAX_VALUE read back as
                // negative ints.
                output.writeUInt32(8, sendTime);
            }
            // url must be non-null, because the test calls equals on it.
            if (!url.equals("")) {
                output.writeString(9, url);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, content);
            }
            if (flag != 0) {
                // Field numbers jump from 10 to 12 here, so nothing is written for field 11.
                output.writeInt32(12, flag);
            }
            if (!Arrays.equals(appinfo,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(13, appinfo);
            }
            // The test is state != 2, not != 0. A state of 0 is written, and 2 is implied when
            // absent.
            if (state != 2) {
                output.writeInt32(14, state);
            }
            if (extras != null) {
                // writeMessage takes the length prefix from the nested message's cached size,
                // which computeSerializedSize refreshed. A nested message must not change between
                // sizing and writing, or the prefix no longer matches the bytes that follow.
                output.writeMessage(15, extras);
            }
            if (ackSendState != 0) {
                output.writeInt32(16, ackSendState);
            }
            if (devinfo != 0L) {
                output.writeInt64(17, devinfo);
            }
            if (referid != 0L) {
                output.writeUInt64(18, referid);
            }
            if (extraContent != null) {
                // extraContent's bytes are its stored extension and unknown fields, re-emitted as
                // ExtraContent.mergeFrom kept them.
                output.writeMessage(19, extraContent);
            }
            if (asId != 0L) {
                output.writeUInt64(20, asId);
            }
            if (progress != null) {
                // Field 101 has tag 810, which needs two varint bytes.
                output.writeMessage(101, progress);
            }
            if (doNotAddUnreadCnt != false) {
                output.writeBool(102, doNotAddUnreadCnt);
            }
            if (isUpdateMsg != false) {
                output.writeBool(103, isUpdateMsg);
            }
            if (outContact != 0) {
                output.writeInt32(104, outContact);
            }
            if (forceAddUnreadCnt != false) {
                output.writeBool(105, forceAddUnreadCnt);
            }
            if (sendScene != 4) {
                // sendScene is compared with its default 4, mirroring clear().
                output.writeInt32(108, sendScene);
            }
            if (!Arrays.equals(fakeCollectionMsgAppinfo,
                    WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(109, fakeCollectionMsgAppinfo);
            }
            if (dbMsgRevoked != false) {
                // Field 10000 has tag 80000, a three-byte varint, so a true dbMsgRevoked costs 4
                // bytes.
                output.writeBool(10000, dbMsgRevoked);
            }
            // Stored unknown fields, including out-of-range enum values kept during parsing, are
            // appended after field 10000.
            super.writeTo(output);
        }

        /**
         * Must stay in step with writeTo, field by field. The result becomes the length prefix
         * wherever this message is nested.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0L) {
                // Each branch adds tag bytes plus value bytes. Fields 1 to 15 have one-byte tags,
                // 16 to 2047 two-byte tags and 10000 a three-byte tag.
                size += CodedOutputByteBufferNano.computeUInt64Size(1, id);
            }
            if (remoteId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, remoteId);
            }
            if (convType != 0) {
                // computeInt32Size counts negatives as 10 bytes, matching what writeInt32 emits.
                size += CodedOutputByteBufferNano.computeInt32Size(3, convType);
            }
            if (conversationId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, conversationId);
            }
            if (seq != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, seq);
            }
            if (sender != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, sender);
            }
            if (contentType != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, contentType);
            }
            if (sendTime != 0) {
                // computeUInt32Size treats the int as unsigned, matching writeUInt32.
                size += CodedOutputByteBufferNano.computeUInt32Size(8, sendTime);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, url);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, content);
            }
            if (flag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, flag);
            }
            if (!Arrays.equals(appinfo,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(13, appinfo);
            }
            // Same test against 2 as writeTo, so the default state adds no bytes.
            if (state != 2) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, state);
            }
            if (extras != null) {
                // computeMessageSize asks the nested message for its size, caches it there, and
                // adds the tag and length prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(15, extras);
            }
            if (ackSendState != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, ackSendState);
            }
            if (devinfo != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, devinfo);
            }
            if (referid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(18, referid);
            }
            if (extraContent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, extraContent);
            }
            if (asId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(20, asId);
            }
            if (progress != null) {
                // For example, progress with only now = 50 set costs 2 (tag 810) + 1 (length) + 2
                // (inner field) = 5 bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(101, progress);
            }
            if (doNotAddUnreadCnt != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(102, doNotAddUnreadCnt);
            }
            if (isUpdateMsg != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(103, isUpdateMsg);
            }
            if (outContact != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(104, outContact);
            }
            if (forceAddUnreadCnt != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(105, forceAddUnreadCnt);
            }
            if (sendScene != 4) {
                // Same test against 4 as writeTo.
                size += CodedOutputByteBufferNano.computeInt32Size(108, sendScene);
            }
            if (!Arrays.equals(fakeCollectionMsgAppinfo,
                    WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(109, fakeCollectionMsgAppinfo);
            }
            if (dbMsgRevoked != false) {
                // The three-byte tag plus one bool byte gives 4.
                size += CodedOutputByteBufferNano.computeBoolSize(10000, dbMsgRevoked);
            }
            return size;
        }

        /**
         * Merges into this object: repeated scalar fields overwrite, nested messages merge, and
         * fields missing from the input keep their current values. Tags are varints of field * 8 +
         * wire type, so tags for fields above 15 are multi-byte values such as 810 and 80000.
         */
        @Override
        public Message mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // readTag returns 0 at the end of the input or the current limit, which returns
                // below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any tag without a case is kept through storeUnknownField. A false result, as
                    // for a group end, stops the parse.
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        id = input.readUInt64();
                        break;
                    }
                    case 16: {
                        remoteId = input.readUInt64();
                        break;
                    }
                    // Tag 24 is convType (field 3). Only the listed values are taken: 0 to 7, 9 to
                    // 11, 101 to 104, 10000, 10001 and 9999999. Any other value, 8 for example,
                    // leaves convType unchanged and is stored as unknown field 3.
                    case 24: {
                        // The position before the value is saved so that a rejected value can be
                        // re-read whole by storeUnknownField.
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 10:
                            case 11:
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                            case 10000:
                            case 10001:
                            case 9999999:
                                convType = value;
                                break;
                            default: {
                                // After rewinding, storeUnknownField reads the value again
                                // together with the already known tag and keeps both. writeTo then
                                // re-emits them after the known fields.
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 32: {
                        conversationId = input.readInt64();
                        break;
                    }
                    case 40: {
                        seq = input.readUInt64();
                        break;
                    }
                    case 48: {
                        sender = input.readUInt64();
                        break;
                    }
                    case 56: {
                        contentType = input.readUInt32();
                        break;
                    }
                    case 64: {
                        sendTime = input.readUInt32();
                        break;
                    }
                    // Tag 74 is field 9 (9 * 8 + 2), length-delimited.
                    case 74: {
                        url = input.readString();
                        break;
                    }
                    case 82: {
                        content = input.readBytes();
                        break;
                    }
                    // Tag 96 is field 12 (12 * 8). A field 11 would arrive as tag 88, fall to
                    // default and be kept as unknown.
                    case 96: {
                        flag = input.readInt32();
                        break;
                    }
                    case 106: {
                        appinfo = input.readBytes();
                        break;
                    }
                    // Tag 112 is state, field 14. It accepts 0 to 6, the range of the kMsgState_
                    // constants. For example, 9 leaves state at its current value, 2 after
                    // clear(), and is stored as unknown.
                    case 112: {
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                state = value;
                                break;
                            default: {
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    // Tag 122 is field 15. If extras already exists, readMessage merges into it,
                    // so two field-15 records combine field by field instead of the second
                    // replacing the first.
                    case 122: {
                        if (extras == null) {
                            extras = new MessageExtras();
                        }
                        // readMessage limits the nested parse to the record's length prefix, so
                        // MessageExtras.mergeFrom stops at that record's end.
                        input.readMessage(extras);
                        break;
                    }
                    // Tag 128 is field 16, the first two-byte tag here. ackSendState accepts only
                    // 0 to 3, the ACK_ values.
                    case 128: {
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                ackSendState = value;
                                break;
                            default: {
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    // Tag 136 is devinfo (field 17), int64, read without a range check.
                    case 136: {
                        devinfo = input.readInt64();
                        break;
                    }
                    case 144: {
                        referid = input.readUInt64();
                        break;
                    }
                    // Tag 154 is field 19. The ExtraContent keeps all of its fields as raw data
                    // for the Extension constants to decode later.
                    case 154: {
                        if (extraContent == null) {
                            extraContent = new com.tencent.weworklocal.foundation.model.pb.WwMessage.ExtraContent();
                        }
                        input.readMessage(extraContent);
                        break;
                    }
                    case 160: {
                        asId = input.readUInt64();
                        break;
                    }
                    // Tag 810 is field 101, length-delimited (101 * 8 + 2), and merges into any
                    // existing progress.
                    case 810: {
                        if (progress == null) {
                            progress = new com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.SendProgress();
                        }
                        input.readMessage(progress);
                        break;
                    }
                    // Tags 816, 824 and 840 are the bool fields 102, 103 and 105 (field * 8).
                    // readBool treats any non-zero varint as true.
                    case 816: {
                        doNotAddUnreadCnt = input.readBool();
                        break;
                    }
                    case 824: {
                        isUpdateMsg = input.readBool();
                        break;
                    }
                    // Tag 832 is outContact (field 104). Only the eight CONTACT_TYPE_ values are
                    // taken, and others go to unknown storage.
                    case 832: {
                        int pos = input.getPosition();
                        int value = input.readInt32();
                        switch (value) {
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_UNKNOWN:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_YES:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_NO:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_WX:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_MAYBE_WX:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_VIP:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_COMMUNITY:
                            case com.tencent.weworklocal.foundation.model.pb.WwMessage.Message.CONTACT_TYPE_CORPGROUP:
                                outContact = value;
                                break;
                            default: {
                                input.rewindToPosition(pos);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 840: {
                        forceAddUnreadCnt = input.readBool();
                        break;
                    }
                    // Tag 864 is sendScene (field 108), read with no range check, so any int is
                    // accepted.
                    case 864: {
                        sendScene = input.readInt32();
                        break;
                    }
                    // Tag 874 is field 109, length-delimited (109 * 8 + 2).
                    case 874: {
                        fakeCollectionMsgAppinfo = input.readBytes();
                        break;
                    }
                    // Tag 80000 is field 10000 as a varint.
                    case 80000: {
                        dbMsgRevoked = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole buffer into a new Message, whose defaults (state 2, sendScene 4) apply to
         * fields absent from the bytes.
         */
        public static Message parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Message(), data);
        }

        /**
         * Parses from an open stream into a new Message, stopping at tag 0 or the current limit.
         */
        public static Message parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Message().mergeFrom(input);
        }
    }

    /**
     * Four scalar fields: platform (int32, field 1, accepting 0 to 4 on parse), clientTime
     * (uint32, field 2), senderVid (uint64, field 3) and random (uint32, field 4). Each is written
     * only when non-zero.
     */
    final class MessageAppInfo extends ExtendableMessageNano<MessageAppInfo> {

        private static volatile MessageAppInfo[] _emptyArray;
        /**
         * A platform outside 0 to 4 on the wire leaves this field unchanged and is kept as unknown
         * field 1.
         */
        public int platform;
        /**
         * clientTime is uint32 in an int, so values above Integer.MAX_VALUE appear negative and
         * cost 5 value bytes.
         */
        public int clientTime;
        public long senderVid;
        /**
         * random is written as uint32, so a negative Java int costs 5 value bytes.
         */
        public int random;

        public MessageAppInfo() {
            clear();
        }

        public static MessageAppInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageAppInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MessageAppInfo clear() {
            platform = 0;
            clientTime = 0;
            senderVid = 0L;
            random = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // platform = 4 costs 2 bytes, while a negative platform would cost 11 because int32
            // sign-extends.
            if (platform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, platform);
            }
            // For example, clientTime = 300000000 needs 5 value bytes, because it is above
            // 268435455, the largest four-byte varint.
            if (clientTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, clientTime);
            }
            if (senderVid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, senderVid);
            }
            if (random != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, random);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (platform != 0) {
                output.writeInt32(1, platform);
            }
            if (clientTime != 0) {
                output.writeUInt32(2, clientTime);
            }
            if (senderVid != 0L) {
                output.writeUInt64(3, senderVid);
            }
            if (random != 0) {
                output.writeUInt32(4, random);
            }
            super.writeTo(output);
        }

        @Override
        public MessageAppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is platform. The saved position lets a rejected value be stored whole
                    // as unknown.
                    case 8: {
                        // Here value holds the saved position and temp holds the platform number
                        // read.
                        int value = input.getPosition();
                        int temp = input.readInt32();
                        switch (temp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                platform = temp;
                                break;
                            default:
                                // A rejected platform, 5 for example, is rewound and stored as
                                // unknown field 1, and platform keeps its prior value.
                                input.rewindToPosition(value);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    // Tags 16, 24 and 32 are fields 2 to 4, taken without range checks.
                    case 16: {
                        clientTime = input.readUInt32();
                        break;
                    }
                    case 24: {
                        senderVid = input.readUInt64();
                        break;
                    }
                    case 32: {
                        random = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static MessageAppInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageAppInfo(), data);
        }

        public static MessageAppInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MessageAppInfo().mergeFrom(input);
        }
    }

    /**
     * Two fields: extraContent (bytes, field 1) and isWxPicture (bool, field 2). The pICTUREEXTRA
     * extension carries this class. extraContent here is a raw byte array and has nothing to do
     * with Message.extraContent, which is an ExtraContent message.
     */
    final class PictureExtra extends ExtendableMessageNano<PictureExtra> {

        private static volatile PictureExtra[] _emptyArray;
        /**
         * The bytes are kept as received, and a zero-length array counts as absent.
         */
        public byte[] extraContent;
        /**
         * Only true is written, costing 2 bytes. false is implied by absence.
         */
        public boolean isWxPicture;

        public PictureExtra() {
            clear();
        }

        public static PictureExtra[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PictureExtra[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PictureExtra clear() {
            extraContent = WireFormatNano.EMPTY_BYTES;
            isWxPicture = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(extraContent, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, extraContent);
            }
            // The bool test mirrors writeTo, so a false flag adds nothing.
            if (isWxPicture) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isWxPicture);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(extraContent, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, extraContent);
            }
            if (isWxPicture) {
                output.writeBool(2, isWxPicture);
            }
            super.writeTo(output);
        }

        @Override
        public PictureExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        extraContent = input.readBytes();
                        break;
                    }
                    // Tag 16 is field 2. readBool treats any non-zero varint as true.
                    case 16: {
                        isWxPicture = input.readBool();
                        break;
                    }
                }
            }
        }

        public static PictureExtra parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PictureExtra(), data);
        }

        public static PictureExtra parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PictureExtra().mergeFrom(input);
        }
    }

    /**
     * A single bytes field, originalAppinfo (field 1). The roomhistorymsg extension, field 1022 of
     * ExtraContent, carries this class.
     */
    final class ExtraRoomHistoryMsg extends ExtendableMessageNano<ExtraRoomHistoryMsg> {

        private static volatile ExtraRoomHistoryMsg[] _emptyArray;
        /**
         * The bytes are held undecoded. This class never interprets them as a MessageAppInfo or
         * anything else.
         */
        public byte[] originalAppinfo;

        public ExtraRoomHistoryMsg() {
            clear();
        }

        public static ExtraRoomHistoryMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraRoomHistoryMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraRoomHistoryMsg clear() {
            originalAppinfo = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A 10-byte originalAppinfo costs 1 + 1 + 10 = 12 bytes.
            if (!Arrays.equals(originalAppinfo, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, originalAppinfo);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(originalAppinfo, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, originalAppinfo);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraRoomHistoryMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        originalAppinfo = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ExtraRoomHistoryMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraRoomHistoryMsg(), data);
        }

        public static ExtraRoomHistoryMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExtraRoomHistoryMsg().mergeFrom(input);
        }
    }

    /**
     * Three fields: type (int32, field 1, accepting 0 to 2 on parse), lowerVer and upperVer
     * (strings, fields 2 and 3). The aPPCONTROL repeated extension carries a list of these. The
     * class stores the version strings as given and compares nothing.
     */
    final class ExtraAppControl extends ExtendableMessageNano<ExtraAppControl> {

        /**
         * UNKNOWN 0, DISCARD 1 and DISCARD_IN_CONTINOUS_RECEIPT 2 are exactly the values mergeFrom
         * accepts for type.
         */
        public static final int UNKNOWN = 0;
        public static final int DISCARD = 1;
        public static final int DISCARD_IN_CONTINOUS_RECEIPT = 2;
        private static volatile ExtraAppControl[] _emptyArray;
        /**
         * A type outside 0 to 2 on the wire leaves this field unchanged and is kept as unknown
         * field 1.
         */
        public int type;
        /**
         * lowerVer and upperVer must be non-null, because the size and write tests call equals on
         * them.
         */
        public String lowerVer;
        public String upperVer;

        public ExtraAppControl() {
            clear();
        }

        public static ExtraAppControl[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraAppControl[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraAppControl clear() {
            type = 0;
            lowerVer = "";
            upperVer = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            // Empty strings count as absent and are not written.
            if (!lowerVer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, lowerVer);
            }
            if (!upperVer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, upperVer);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!lowerVer.equals("")) {
                output.writeString(2, lowerVer);
            }
            if (!upperVer.equals("")) {
                output.writeString(3, upperVer);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraAppControl mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is type. A value of 3, for example, is rewound and stored as unknown,
                    // so it still round-trips.
                    case 8: {
                        int value = input.getPosition();
                        int temp = input.readInt32();
                        switch (temp) {
                            case 0:
                            case 1:
                            case 2:
                                type = temp;
                                break;
                            default:
                                input.rewindToPosition(value);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    }
                    case 18: {
                        lowerVer = input.readString();
                        break;
                    }
                    case 26: {
                        upperVer = input.readString();
                        break;
                    }
                }
            }
        }

        public static ExtraAppControl parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraAppControl(), data);
        }

        public static ExtraAppControl parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraAppControl().mergeFrom(input);
        }
    }

    /**
     * Two bytes fields. sessionId is field 1 and content is field 2, so the wire order is the
     * reverse of the declaration order. The dEBUGINFO extension carries this class.
     */
    final class ExtraDebugInfo extends ExtendableMessageNano<ExtraDebugInfo> {

        private static volatile ExtraDebugInfo[] _emptyArray;
        /**
         * content is field 2 even though it is declared first. Swapping the numbers would make
         * older bytes parse into the wrong field.
         */
        public byte[] content;
        /**
         * sessionId is field 1, tag 10.
         */
        public byte[] sessionId;

        public ExtraDebugInfo() {
            clear();
        }

        public static ExtraDebugInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraDebugInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraDebugInfo clear() {
            content = WireFormatNano.EMPTY_BYTES;
            sessionId = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // sessionId is sized and written first because its field number is lower.
            if (!Arrays.equals(sessionId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, sessionId);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(sessionId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, sessionId);
            }
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, content);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraDebugInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 fills sessionId and tag 18 fills content, matching the field numbers
                    // used when writing.
                    case 10: {
                        sessionId = input.readBytes();
                        break;
                    }
                    case 18: {
                        content = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ExtraDebugInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraDebugInfo(), data);
        }

        public static ExtraDebugInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraDebugInfo().mergeFrom(input);
        }
    }

    /**
     * A single bytes field, randomKey (field 1), carried by the mSGENCRYKEY extension. The class
     * only stores and moves the bytes and does no processing on them.
     */
    final class ExtraMsgEncryptKey extends ExtendableMessageNano<ExtraMsgEncryptKey> {

        private static volatile ExtraMsgEncryptKey[] _emptyArray;
        /**
         * A zero-length randomKey counts as absent and is not written.
         */
        public byte[] randomKey;

        public ExtraMsgEncryptKey() {
            clear();
        }

        public static ExtraMsgEncryptKey[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraMsgEncryptKey[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraMsgEncryptKey clear() {
            randomKey = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A 16-byte randomKey costs 1 + 1 + 16 = 18 bytes.
            if (!Arrays.equals(randomKey, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, randomKey);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(randomKey, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, randomKey);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraMsgEncryptKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        randomKey = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static ExtraMsgEncryptKey parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraMsgEncryptKey(), data);
        }

        public static ExtraMsgEncryptKey parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExtraMsgEncryptKey().mergeFrom(input);
        }
    }

    /**
     * Four fields with gaps in their numbers: meetingid (uint64, field 1), meetingCode and
     * meetingUrl (bytes, fields 3 and 4) and creatorSource (int32, field 6). Fields 2 and 5 have
     * no member, so tags 16, 18, 40 or 42 from the wire are kept as unknown and written back.
     */
    final class MeetingCardParam extends ExtendableMessageNano<MeetingCardParam> {

        private static volatile MeetingCardParam[] _emptyArray;
        /**
         * The field is spelled meetingid here, unlike meetingId in MeetingJoionControlMsg. Both
         * are uint64.
         */
        public long meetingid;
        /**
         * meetingCode is raw bytes here, while MeetingJoionControlMsg.meetingCode is a string. The
         * wire layout of a length-delimited field is the same for both.
         */
        public byte[] meetingCode;
        public byte[] meetingUrl;
        /**
         * creatorSource is int32, read without a range check. Negative values cost 10 value bytes.
         */
        public int creatorSource;

        public MeetingCardParam() {
            clear();
        }

        public static MeetingCardParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MeetingCardParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MeetingCardParam clear() {
            meetingid = 0L;
            meetingCode = WireFormatNano.EMPTY_BYTES;
            meetingUrl = WireFormatNano.EMPTY_BYTES;
            creatorSource = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (meetingid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, meetingid);
            }
            // Field 3 has tag 26. A 9-byte code costs 1 + 1 + 9 = 11 bytes.
            if (!Arrays.equals(meetingCode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, meetingCode);
            }
            if (!Arrays.equals(meetingUrl, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, meetingUrl);
            }
            if (creatorSource != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, creatorSource);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (meetingid != 0L) {
                output.writeUInt64(1, meetingid);
            }
            if (!Arrays.equals(meetingCode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, meetingCode);
            }
            if (!Arrays.equals(meetingUrl, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, meetingUrl);
            }
            if (creatorSource != 0) {
                output.writeInt32(6, creatorSource);
            }
            super.writeTo(output);
        }

        /**
         * Known tags are 8, 26, 34 and 48, for fields 1, 3, 4 and 6.
         */
        @Override
        public MeetingCardParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        meetingid = input.readUInt64();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited (3 * 8 + 2).
                    case 26: {
                        meetingCode = input.readBytes();
                        break;
                    }
                    case 34: {
                        meetingUrl = input.readBytes();
                        break;
                    }
                    case 48: {
                        creatorSource = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static MeetingCardParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MeetingCardParam(), data);
        }

        public static MeetingCardParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MeetingCardParam().mergeFrom(input);
        }
    }

    /**
     * Ten fields numbered 1 to 6 and 8 to 11. Field 7 has no member, so its tags fall to unknown
     * storage. inviteType (field 1) is range-checked on parse against 0 to 5, and the rest are
     * taken as they arrive. The eXTRAINVITEROOM extension carries this class.
     */
    final class ExtraInviteRoomMessage extends ExtendableMessageNano<ExtraInviteRoomMessage> {
        private static volatile ExtraInviteRoomMessage[] _emptyArray;
        /**
         * The six int constants here cover exactly 0 to 5, the values mergeFrom accepts for
         * inviteType. They are declared out of numeric order.
         */
        public static final int from_group = 4;
        public static final int from_schedule = 5;
        public static final int from_single = 3;
        public static final int normal = 0;
        public static final int room_qrcode = 2;
        public static final int wechat = 1;
        public byte[] chainName;
        public byte[] controlMsg;
        /**
         * An inviteType outside 0 to 5 on the wire leaves this field unchanged and is kept as
         * unknown field 1.
         */
        public int inviteType;
        public byte[] meetingParam;
        public byte[] roomCode;
        public long roomId;
        public byte[] scheduleId;
        /**
         * shareHistoryCount is uint32, field 8, so it has tag 64.
         */
        public int shareHistoryCount;
        public long vid;
        public String wxNickName;

        public ExtraInviteRoomMessage() {
            clear();
        }

        public static ExtraInviteRoomMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraInviteRoomMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraInviteRoomMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraInviteRoomMessage(), data);
        }

        public ExtraInviteRoomMessage clear() {
            this.inviteType = 0;
            this.wxNickName = "";
            this.roomCode = WireFormatNano.EMPTY_BYTES;
            // The int literal 0 widens to long here. vid and roomId are uint64 on the wire.
            this.vid = 0;
            this.roomId = 0;
            this.scheduleId = WireFormatNano.EMPTY_BYTES;
            this.shareHistoryCount = 0;
            this.chainName = WireFormatNano.EMPTY_BYTES;
            this.meetingParam = WireFormatNano.EMPTY_BYTES;
            this.controlMsg = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inviteType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.inviteType);
            }
            if (!this.wxNickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.wxNickName);
            }
            if (!Arrays.equals(this.roomCode, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(3, this.roomCode);
            }
            // For example, vid = 1 costs 2 bytes: tag 32 and value 1.
            if (this.vid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.vid);
            }
            if (this.roomId != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.roomId);
            }
            if (!Arrays.equals(this.scheduleId, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.scheduleId);
            }
            // Field 8, tag 64. Nothing between field 6 and field 8 is sized or written.
            if (this.shareHistoryCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.shareHistoryCount);
            }
            if (!Arrays.equals(this.chainName, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, this.chainName);
            }
            if (!Arrays.equals(this.meetingParam, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(10, this.meetingParam);
            }
            // This inverted test returns early when controlMsg is empty. It is equivalent to the
            // guarded additions above and must still match the guard in writeTo.
            if (Arrays.equals(this.controlMsg, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(11, this.controlMsg);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inviteType != 0) {
                output.writeInt32(1, this.inviteType);
            }
            if (!this.wxNickName.equals("")) {
                output.writeString(2, this.wxNickName);
            }
            if (!Arrays.equals(this.roomCode, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, this.roomCode);
            }
            if (this.vid != 0) {
                output.writeUInt64(4, this.vid);
            }
            if (this.roomId != 0) {
                output.writeUInt64(5, this.roomId);
            }
            if (!Arrays.equals(this.scheduleId, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.scheduleId);
            }
            if (this.shareHistoryCount != 0) {
                output.writeUInt32(8, this.shareHistoryCount);
            }
            if (!Arrays.equals(this.chainName, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(9, this.chainName);
            }
            if (!Arrays.equals(this.meetingParam, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(10, this.meetingParam);
            }
            if (!Arrays.equals(this.controlMsg, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(11, this.controlMsg);
            }
            super.writeTo(output);
        }

        public static ExtraInviteRoomMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraInviteRoomMessage().mergeFrom(input);
        }

        public ExtraInviteRoomMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int enumValue;
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is inviteType. The position is saved before the value so that a
                    // rejected value can be stored whole as unknown.
                    case 8:
                        // position is the offset just after the tag, where the varint value
                        // starts.
                        int position = input.getPosition();
                        enumValue = input.readInt32();
                        switch (enumValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.inviteType = enumValue;
                                break;
                            default:
                                // Unknown enum value: keep it as an unknown field
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 18:
                        this.wxNickName = input.readString();
                        break;
                    case 26:
                        this.roomCode = input.readBytes();
                        break;
                    case 32:
                        this.vid = input.readUInt64();
                        break;
                    case 40:
                        this.roomId = input.readUInt64();
                        break;
                    case 50:
                        this.scheduleId = input.readBytes();
                        break;
                    case 64:
                        this.shareHistoryCount = input.readUInt32();
                        break;
                    case 74:
                        this.chainName = input.readBytes();
                        break;
                    case 82:
                        this.meetingParam = input.readBytes();
                        break;
                    // Tag 90 is field 11 (11 * 8 + 2), the highest field this class knows.
                    case 90:
                        this.controlMsg = input.readBytes();
                        break;
                    // The test is written in inverted form compared with most classes here, but
                    // the outcome is the same: a stored field continues the loop, and a false
                    // result ends the parse.
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * Five fields: appid, name, iconurl and agentid are strings (fields 1, 3, 4 and 5), and
     * devinfo is uint64 (field 2). The sOURCEAPP extension carries this class.
     */
    final class ExtraSourceApp extends ExtendableMessageNano<ExtraSourceApp> {
        private static volatile ExtraSourceApp[] _emptyArray;
        public String agentid;
        public String appid;
        /**
         * devinfo is uint64 here while Message.devinfo is int64. Both encode the same bits as a
         * varint, so a value copied from one to the other keeps its bytes.
         */
        public long devinfo;
        public String iconurl;
        public String name;

        public ExtraSourceApp() {
            clear();
        }

        public static ExtraSourceApp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraSourceApp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraSourceApp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraSourceApp(), data);
        }

        public ExtraSourceApp clear() {
            this.appid = "";
            // The int literal 0 widens to long for devinfo.
            this.devinfo = 0;
            this.name = "";
            this.iconurl = "";
            this.agentid = "";
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.appid);
            }
            if (this.devinfo != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.devinfo);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.iconurl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.iconurl);
            }
            // An early return when agentid is empty. The guard must match the one in writeTo.
            if (this.agentid.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.agentid);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.appid.equals("")) {
                output.writeString(1, this.appid);
            }
            if (this.devinfo != 0) {
                output.writeUInt64(2, this.devinfo);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.iconurl.equals("")) {
                output.writeString(4, this.iconurl);
            }
            if (!this.agentid.equals("")) {
                output.writeString(5, this.agentid);
            }
            super.writeTo(output);
        }

        public static ExtraSourceApp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraSourceApp().mergeFrom(input);
        }

        public ExtraSourceApp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 26, 34 and 42 are the string fields 1, 3, 4 and 5, and tag 16 is
                    // devinfo.
                    case 10:
                        this.appid = input.readString();
                        break;
                    case 16:
                        this.devinfo = input.readUInt64();
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 34:
                        this.iconurl = input.readString();
                        break;
                    case 42:
                        this.agentid = input.readString();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * Eight fields describing a quoted message. message (a ForwardMessageProto.ForwardMessage,
     * field 1) and quoteText (a WwRichmessageBase.RichMessage, field 5) are nested messages.
     * appinfo and the three quoteRange fields are raw bytes, isEmptyReply is a bool and
     * contentOffset a uint32. The qUOTEMESSAGE extension carries this class.
     */
    final class ExtraQuoteMessage extends ExtendableMessageNano<ExtraQuoteMessage> {
        private static volatile ExtraQuoteMessage[] _emptyArray;
        public byte[] appinfo;
        /**
         * contentOffset is uint32, written only when non-zero. Nothing here checks it against any
         * length.
         */
        public int contentOffset;
        public boolean isEmptyReply;
        /**
         * message is null when absent. mergeFrom creates it on the first tag 10 and merges later
         * occurrences into the same object.
         */
        public ForwardMessageProto.ForwardMessage message;
        public byte[] quoteRangePrefix;
        public byte[] quoteRangeSuffix;
        public byte[] quoteRangeText;
        /**
         * quoteText follows the same rule as message: null means absent, and repeats merge.
         */
        public WwRichmessageBase.RichMessage quoteText;

        public ExtraQuoteMessage() {
            clear();
        }

        public static ExtraQuoteMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraQuoteMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraQuoteMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraQuoteMessage(), data);
        }

        public ExtraQuoteMessage clear() {
            this.message = null;
            this.appinfo = WireFormatNano.EMPTY_BYTES;
            this.isEmptyReply = false;
            this.contentOffset = 0;
            this.quoteText = null;
            this.quoteRangeText = WireFormatNano.EMPTY_BYTES;
            this.quoteRangePrefix = WireFormatNano.EMPTY_BYTES;
            this.quoteRangeSuffix = WireFormatNano.EMPTY_BYTES;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize sizes the nested message and caches that size for writeMessage to
            // use as the length prefix.
            if (this.message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.message);
            }
            if (!Arrays.equals(this.appinfo, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.appinfo);
            }
            if (this.isEmptyReply) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isEmptyReply);
            }
            if (this.contentOffset != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.contentOffset);
            }
            if (this.quoteText != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.quoteText);
            }
            if (!Arrays.equals(this.quoteRangeText, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(6, this.quoteRangeText);
            }
            if (!Arrays.equals(this.quoteRangePrefix, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.quoteRangePrefix);
            }
            // An early return when quoteRangeSuffix is empty. It must stay in step with the guard
            // in writeTo.
            if (Arrays.equals(this.quoteRangeSuffix, WireFormatNano.EMPTY_BYTES)) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeBytesSize(8, this.quoteRangeSuffix);
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.message != null) {
                output.writeMessage(1, this.message);
            }
            if (!Arrays.equals(this.appinfo, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.appinfo);
            }
            if (this.isEmptyReply) {
                output.writeBool(3, this.isEmptyReply);
            }
            if (this.contentOffset != 0) {
                output.writeUInt32(4, this.contentOffset);
            }
            if (this.quoteText != null) {
                output.writeMessage(5, this.quoteText);
            }
            if (!Arrays.equals(this.quoteRangeText, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(6, this.quoteRangeText);
            }
            if (!Arrays.equals(this.quoteRangePrefix, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.quoteRangePrefix);
            }
            if (!Arrays.equals(this.quoteRangeSuffix, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(8, this.quoteRangeSuffix);
            }
            super.writeTo(output);
        }

        public static ExtraQuoteMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraQuoteMessage().mergeFrom(input);
        }

        public ExtraQuoteMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. It holds the nested forward message.
                    case 10:
                        // Creating the object only when it is null means a second field-1 record
                        // merges into the first instead of replacing it.
                        if (this.message == null) {
                            this.message = new ForwardMessageProto.ForwardMessage();
                        }
                        input.readMessage(this.message);
                        break;
                    case 18:
                        this.appinfo = input.readBytes();
                        break;
                    case 24:
                        this.isEmptyReply = input.readBool();
                        break;
                    case 32:
                        this.contentOffset = input.readUInt32();
                        break;
                    // Tag 42 is field 5 (5 * 8 + 2), the nested rich text.
                    case 42:
                        if (this.quoteText == null) {
                            this.quoteText = new WwRichmessageBase.RichMessage();
                        }
                        input.readMessage(this.quoteText);
                        break;
                    case 50:
                        this.quoteRangeText = input.readBytes();
                        break;
                    case 58:
                        this.quoteRangePrefix = input.readBytes();
                        break;
                    case 66:
                        this.quoteRangeSuffix = input.readBytes();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * A single uint32 field, clockTimeStamp (field 1), carried by the eXTRACLOCK extension.
     */
    final class ExtraClockMessage extends ExtendableMessageNano<ExtraClockMessage> {
        private static volatile ExtraClockMessage[] _emptyArray;
        /**
         * As a uint32 stored in an int, values above Integer.MAX_VALUE read as negative. For
         * example, 300000000 needs 5 value bytes, because it is above 268435455.
         */
        public int clockTimeStamp;

        public ExtraClockMessage() {
            clear();
        }

        public static ExtraClockMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraClockMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ExtraClockMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraClockMessage(), data);
        }

        public ExtraClockMessage clear() {
            this.clockTimeStamp = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Returning inside the branch gives the same result as adding and falling through, so
            // the method still matches writeTo.
            if (this.clockTimeStamp != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.clockTimeStamp);
            }
            return size;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.clockTimeStamp != 0) {
                output.writeUInt32(1, this.clockTimeStamp);
            }
            super.writeTo(output);
        }

        public static ExtraClockMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraClockMessage().mergeFrom(input);
        }

        public ExtraClockMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.clockTimeStamp = input.readUInt32();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * An appointment record with nine fields. appointId and scheduleId are bytes (fields 1 and 7),
     * accepteeStatus is a repeated AccepteeStatus (field 3), providerType is a uint32 (field 9),
     * and the rest are uint64 ids and a time. ExtraMakeAppointmentMsg.detail carries it. Null
     * entries in accepteeStatus are skipped when sizing and writing.
     */
    public static final class AppointmentDetail extends
        com.google.protobuf.nano.ExtendableMessageNano<AppointmentDetail> {

      private static volatile AppointmentDetail[] _emptyArray;
      /**
       * The same lazily created shared empty-array pattern, written with fully qualified class
       * names.
       */
      public static AppointmentDetail[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AppointmentDetail[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional bytes appointId = 1;
      public byte[] appointId;

      // optional uint64 createVid = 2;
      public long createVid;

      // repeated AccepteeStatus accepteeStatus = 3;
      public AccepteeStatus[] accepteeStatus;

      // optional uint64 msgid = 4;
      public long msgid;

      // optional uint64 roomid = 5;
      public long roomid;

      // optional uint64 time = 6;
      public long time;

      // optional bytes scheduleId = 7;
      public byte[] scheduleId;

      // optional uint64 meetingId = 8;
      public long meetingId;

      // optional uint32 providerType = 9;
      public int providerType;

      /**
       * After construction accepteeStatus is the shared empty array, not null, so the loops below
       * see length 0.
       */
      public AppointmentDetail() {
        clear();
      }

      public AppointmentDetail clear() {
        appointId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        createVid = 0L;
        // AccepteeStatus.emptyArray() supplies the same shared zero-length array to every cleared
        // instance.
        accepteeStatus = AccepteeStatus.emptyArray();
        msgid = 0L;
        roomid = 0L;
        time = 0L;
        scheduleId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        meetingId = 0L;
        providerType = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!java.util.Arrays.equals(appointId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(1, appointId);
        }
        if (createVid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(2, createVid);
        }
        // Each non-null element adds its own tag, length prefix and body. A null element adds
        // nothing, matching writeTo.
        if (accepteeStatus != null && accepteeStatus.length > 0) {
          for (int i = 0; i < accepteeStatus.length; i++) {
            AccepteeStatus element = accepteeStatus[i];
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                  .computeMessageSize(3, element);
            }
          }
        }
        if (msgid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(4, msgid);
        }
        if (roomid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(5, roomid);
        }
        if (time != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(6, time);
        }
        if (!java.util.Arrays.equals(scheduleId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(7, scheduleId);
        }
        if (meetingId != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(8, meetingId);
        }
        if (providerType != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(9, providerType);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!java.util.Arrays.equals(appointId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, appointId);
        }
        if (createVid != 0L) {
          output.writeUInt64(2, createVid);
        }
        // Elements are written in array order. The order on the wire becomes the order after
        // parsing, because mergeFrom appends.
        if (accepteeStatus != null && accepteeStatus.length > 0) {
          for (int i = 0; i < accepteeStatus.length; i++) {
            AccepteeStatus element = accepteeStatus[i];
            if (element != null) {
              output.writeMessage(3, element);
            }
          }
        }
        if (msgid != 0L) {
          output.writeUInt64(4, msgid);
        }
        if (roomid != 0L) {
          output.writeUInt64(5, roomid);
        }
        if (time != 0L) {
          output.writeUInt64(6, time);
        }
        if (!java.util.Arrays.equals(scheduleId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(7, scheduleId);
        }
        if (meetingId != 0L) {
          output.writeUInt64(8, meetingId);
        }
        if (providerType != 0) {
          output.writeUInt32(9, providerType);
        }
        super.writeTo(output);
      }

      @Override
      public AppointmentDetail mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              appointId = input.readBytes();
              break;
            }
            case 16: {
              createVid = input.readUInt64();
              break;
            }
            // Tag 26 is field 3, length-delimited. Each occurrence is one AccepteeStatus.
            case 26: {
              // Counts this and the directly following tag-26 records. For example, one stored
              // status and two incoming ones give a 3-slot array.
              int arrayLength = com.google.protobuf.nano.WireFormatNano
                  .getRepeatedFieldArrayLength(input, 26);
              // A null array counts as empty before appending.
              int i = accepteeStatus == null ? 0 : accepteeStatus.length;
              AccepteeStatus[] newArray = new AccepteeStatus[i + arrayLength];
              if (i != 0) {
                System.arraycopy(accepteeStatus, 0, newArray, 0, i);
              }
              // Each element but the last is followed by reading its next tag, which is known to
              // be 26.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new AccepteeStatus();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // The last element is read without consuming the following tag
              newArray[i] = new AccepteeStatus();
              input.readMessage(newArray[i]);
              accepteeStatus = newArray;
              break;
            }
            case 32: {
              msgid = input.readUInt64();
              break;
            }
            case 40: {
              roomid = input.readUInt64();
              break;
            }
            case 48: {
              time = input.readUInt64();
              break;
            }
            case 58: {
              scheduleId = input.readBytes();
              break;
            }
            case 64: {
              meetingId = input.readUInt64();
              break;
            }
            case 72: {
              providerType = input.readUInt32();
              break;
            }
          }
        }
      }

      public static AppointmentDetail parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new AppointmentDetail(), data);
      }

      public static AppointmentDetail parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new AppointmentDetail().mergeFrom(input);
      }
    }

    /**
     * Two fields: vid (uint64, field 1) and status (uint32, field 2). status is taken without any
     * range check. The class appears only as an element of AppointmentDetail.accepteeStatus.
     */
    public static final class AccepteeStatus extends
        com.google.protobuf.nano.ExtendableMessageNano<AccepteeStatus> {

      private static volatile AccepteeStatus[] _emptyArray;
      public static AccepteeStatus[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AccepteeStatus[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional uint64 vid = 1;
      public long vid;

      // optional uint32 status = 2;
      public int status;

      public AccepteeStatus() {
        clear();
      }

      /**
       * Both defaults are zero, so a cleared status writes nothing and parses back as zeros.
       */
      public AccepteeStatus clear() {
        vid = 0L;
        status = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(1, vid);
        }
        // status = 3 costs 2 bytes. A negative Java int, as uint32, costs 6.
        if (status != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(2, status);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (vid != 0L) {
          output.writeUInt64(1, vid);
        }
        if (status != 0) {
          output.writeUInt32(2, status);
        }
        super.writeTo(output);
      }

      @Override
      public AccepteeStatus mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is vid and tag 16 is status. All other tags are kept as unknown.
            case 8: {
              vid = input.readUInt64();
              break;
            }
            case 16: {
              status = input.readUInt32();
              break;
            }
          }
        }
      }

      public static AccepteeStatus parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new AccepteeStatus(), data);
      }

      public static AccepteeStatus parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new AccepteeStatus().mergeFrom(input);
      }
    }

    /**
     * Ten fields. appointId and appinfo are bytes (fields 1 and 6), detail is a nested
     * AppointmentDetail (field 5), timezone is int32 (field 10), and the rest are unsigned ids and
     * times. The makeAppointment extension carries this class.
     */
    public static final class ExtraMakeAppointmentMsg extends
        com.google.protobuf.nano.ExtendableMessageNano<ExtraMakeAppointmentMsg> {

      private static volatile ExtraMakeAppointmentMsg[] _emptyArray;
      public static ExtraMakeAppointmentMsg[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ExtraMakeAppointmentMsg[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional bytes appointId = 1;
      public byte[] appointId;

      // optional uint64 time = 2;
      public long time;

      // optional uint32 status = 3;
      public int status;

      // optional uint64 msgid = 4;
      public long msgid;

      // optional AppointmentDetail detail = 5;
      public AppointmentDetail detail;

      // optional bytes appinfo = 6;
      public byte[] appinfo;

      // optional uint32 sendTime = 7;
      public int sendTime;

      // optional uint64 sendUin = 8;
      public long sendUin;

      // optional uint64 timeEnd = 9;
      public long timeEnd;

      // optional int32 timezone = 10;
      public int timezone;

      public ExtraMakeAppointmentMsg() {
        clear();
      }

      /**
       * detail starts as null and is created by mergeFrom on the first tag 42.
       */
      public ExtraMakeAppointmentMsg clear() {
        appointId = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        time = 0L;
        status = 0;
        msgid = 0L;
        // null means no detail. writeTo and computeSerializedSize both skip a null detail.
        detail = null;
        appinfo = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
        sendTime = 0;
        sendUin = 0L;
        timeEnd = 0L;
        timezone = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!java.util.Arrays.equals(appointId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(1, appointId);
        }
        if (time != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(2, time);
        }
        if (status != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(3, status);
        }
        if (msgid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(4, msgid);
        }
        if (detail != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(5, detail);
        }
        if (!java.util.Arrays.equals(appinfo, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeBytesSize(6, appinfo);
        }
        if (sendTime != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(7, sendTime);
        }
        if (sendUin != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(8, sendUin);
        }
        if (timeEnd != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(9, timeEnd);
        }
        // timezone is signed int32. A negative value such as -480 costs 1 tag byte plus 10 value
        // bytes, while a positive one costs 1 + 2.
        if (timezone != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32Size(10, timezone);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!java.util.Arrays.equals(appointId, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(1, appointId);
        }
        if (time != 0L) {
          output.writeUInt64(2, time);
        }
        if (status != 0) {
          output.writeUInt32(3, status);
        }
        if (msgid != 0L) {
          output.writeUInt64(4, msgid);
        }
        if (detail != null) {
          output.writeMessage(5, detail);
        }
        if (!java.util.Arrays.equals(appinfo, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(6, appinfo);
        }
        if (sendTime != 0) {
          output.writeUInt32(7, sendTime);
        }
        if (sendUin != 0L) {
          output.writeUInt64(8, sendUin);
        }
        if (timeEnd != 0L) {
          output.writeUInt64(9, timeEnd);
        }
        if (timezone != 0) {
          output.writeInt32(10, timezone);
        }
        super.writeTo(output);
      }

      @Override
      public ExtraMakeAppointmentMsg mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              appointId = input.readBytes();
              break;
            }
            case 16: {
              time = input.readUInt64();
              break;
            }
            case 24: {
              status = input.readUInt32();
              break;
            }
            case 32: {
              msgid = input.readUInt64();
              break;
            }
            // Tag 42 is field 5. Repeated field-5 records merge into one AppointmentDetail, and
            // their accepteeStatus lists concatenate.
            case 42: {
              if (detail == null) {
                detail = new AppointmentDetail();
              }
              input.readMessage(detail);
              break;
            }
            case 50: {
              appinfo = input.readBytes();
              break;
            }
            case 56: {
              sendTime = input.readUInt32();
              break;
            }
            case 64: {
              sendUin = input.readUInt64();
              break;
            }
            case 72: {
              timeEnd = input.readUInt64();
              break;
            }
            // Tag 80 is field 10 (10 * 8), timezone, read as a signed int32.
            case 80: {
              timezone = input.readInt32();
              break;
            }
          }
        }
      }

      public static ExtraMakeAppointmentMsg parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ExtraMakeAppointmentMsg(), data);
      }

      public static ExtraMakeAppointmentMsg parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new ExtraMakeAppointmentMsg().mergeFrom(input);
      }
    }

    /**
     * Two fields: operatorVid (uint64, field 1) and adminType (uint32, field 2). adminType is read
     * without a range check. The revokeRoomMsgAdminInfo extension carries this class.
     */
    public static final class ExtraRevokeRoomMsgByAdmin extends
        com.google.protobuf.nano.ExtendableMessageNano<ExtraRevokeRoomMsgByAdmin> {

      private static volatile ExtraRevokeRoomMsgByAdmin[] _emptyArray;
      public static ExtraRevokeRoomMsgByAdmin[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ExtraRevokeRoomMsgByAdmin[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional uint64 operatorVid = 1;
      public long operatorVid;

      // optional uint32 adminType = 2;
      public int adminType;

      public ExtraRevokeRoomMsgByAdmin() {
        clear();
      }

      public ExtraRevokeRoomMsgByAdmin clear() {
        operatorVid = 0L;
        adminType = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (operatorVid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt64Size(1, operatorVid);
        }
        // adminType is written whenever it is non-zero, whatever the number.
        if (adminType != 0) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32Size(2, adminType);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (operatorVid != 0L) {
          output.writeUInt64(1, operatorVid);
        }
        if (adminType != 0) {
          output.writeUInt32(2, adminType);
        }
        super.writeTo(output);
      }

      @Override
      public ExtraRevokeRoomMsgByAdmin mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              operatorVid = input.readUInt64();
              break;
            }
            // Tag 16 is adminType. Any uint32 is accepted as it is.
            case 16: {
              adminType = input.readUInt32();
              break;
            }
          }
        }
      }

      public static ExtraRevokeRoomMsgByAdmin parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ExtraRevokeRoomMsgByAdmin(), data);
      }

      public static ExtraRevokeRoomMsgByAdmin parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new ExtraRevokeRoomMsgByAdmin().mergeFrom(input);
      }
    }

    /**
     * Two fields: docUrl (string, field 1) and shareCodeInfo (a nested
     * Sharecodeinfo.ShareCodeInfo, field 2). The textMsgDocShareCodeInfo repeated extension
     * carries a list of these.
     */
    public static final class ExtraTextMsgDocShareInfo extends
        com.google.protobuf.nano.ExtendableMessageNano<ExtraTextMsgDocShareInfo> {

      private static volatile ExtraTextMsgDocShareInfo[] _emptyArray;
      public static ExtraTextMsgDocShareInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ExtraTextMsgDocShareInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional string docUrl = 1;
      public String docUrl;

      // optional Sharecodeinfo.ShareCodeInfo shareCodeInfo = 2;
      public Sharecodeinfo.ShareCodeInfo shareCodeInfo;

      public ExtraTextMsgDocShareInfo() {
        clear();
      }

      public ExtraTextMsgDocShareInfo clear() {
        docUrl = "";
        // shareCodeInfo null means absent, and mergeFrom creates it on the first tag 18.
        shareCodeInfo = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.docUrl.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSize(1, this.docUrl);
        }
        // computeMessageSize caches the nested size, and writeMessage reuses it as the length
        // prefix.
        if (this.shareCodeInfo != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, this.shareCodeInfo);
        }
        return size;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!this.docUrl.equals("")) {
          output.writeString(1, this.docUrl);
        }
        if (this.shareCodeInfo != null) {
          output.writeMessage(2, this.shareCodeInfo);
        }
        super.writeTo(output);
      }

      @Override
      public ExtraTextMsgDocShareInfo mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              this.docUrl = input.readString();
              break;
            }
            // Tag 18 is field 2. Later occurrences merge into the same ShareCodeInfo.
            case 18: {
              if (this.shareCodeInfo == null) {
                this.shareCodeInfo = new Sharecodeinfo.ShareCodeInfo();
              }
              input.readMessage(this.shareCodeInfo);
              break;
            }
          }
        }
      }

      public static ExtraTextMsgDocShareInfo parseFrom(final byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ExtraTextMsgDocShareInfo(), data);
      }

      public static ExtraTextMsgDocShareInfo parseFrom(
          final com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new ExtraTextMsgDocShareInfo().mergeFrom(input);
      }
    }

    /**
     * Holds no declared fields. mergeFrom keeps every field as stored data, whether or not any
     * code knows it, and the inherited computeSerializedSize and writeTo emit those bytes again.
     * The Extension constants at the top of this interface read and write typed values in that
     * storage through getExtension and setExtension.
     */
    final class ExtraContent extends ExtendableMessageNano<ExtraContent> {

        private static volatile ExtraContent[] _emptyArray;
        /**
         * The same lazily created shared empty-array pattern as the other classes.
         */
        public static ExtraContent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraContent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraContent() {
            clear();
        }

        /**
         * clear() has only the stored data and the cached size to reset. Dropping unknownFieldData
         * removes every extension value at once.
         */
        public ExtraContent clear() {
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Every field goes through storeUnknownField, so each extension's bytes stay available for
         * getExtension.
         */
        @Override
        public ExtraContent mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            while (true) {
                // readTag returns 0 at the end of this record, which is the end of the input or
                // the length limit set by an enclosing readMessage.
                tag = input.readTag();
                // Tag 0 leaves the loop normally.
                if (tag == 0) {
                    break;
                }
                // A false result, for a tag that can't be skipped as a field, ends the parse with
                // what has been stored so far.
                if (!super.storeUnknownField(input, tag)) {
                    break;
                }
            }
            // Returning after the loop gives the same result as the in-switch returns used by the
            // other classes.
            return this;
        }

        /**
         * Parses a whole buffer. All of its content ends up as stored extension and unknown data.
         */
        public static ExtraContent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraContent(), data);
        }

        public static ExtraContent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExtraContent()
                    .mergeFrom(input);
        }
    }

    /**
     * Three fields: path (bytes, field 1), data (bytes, field 2) and msgId (uint64, field 3). They
     * are declared and cleared in a different order from their field numbers, but always
     * serialized in field-number order.
     */
    final class ReportStatisticMsg extends ExtendableMessageNano<ReportStatisticMsg> {

        private static volatile ReportStatisticMsg[] _emptyArray;
        public static ReportStatisticMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportStatisticMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * data is field 2 even though it is declared first, while path is field 1.
         */
        public byte[] data;
        public long msgId;
        public byte[] path;

        public ReportStatisticMsg() {
            clear();
        }

        public ReportStatisticMsg clear() {
            data = WireFormatNano.EMPTY_BYTES;
            path = WireFormatNano.EMPTY_BYTES;
            msgId = 0L;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // path is sized and written first because it is field 1.
            if (!Arrays.equals(path, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, path);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            if (msgId != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, msgId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(path, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, path);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, data);
            }
            if (msgId != 0L) {
                output.writeUInt64(3, msgId);
            }
            super.writeTo(output);
        }

        @Override
        public ReportStatisticMsg mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        path = input.readBytes();
                        // continue restarts the loop just as break would here, since the switch is
                        // the last statement in the loop.
                        continue;
                    }
                    case 18: {
                        data = input.readBytes();
                        continue;
                    }
                    case 24: {
                        msgId = input.readUInt64();
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static ReportStatisticMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportStatisticMsg(), data);
        }

        public static ReportStatisticMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ReportStatisticMsg()
                    .mergeFrom(input);
        }
    }

    /**
     * Three fields: items (repeated bytes, field 1), isDisplay (bool, field 2) and caseId (uint32,
     * field 3). Null entries in items are skipped on write, while zero-length entries are still
     * written.
     */
    final class RedPointMessage extends ExtendableMessageNano<RedPointMessage> {

        private static volatile RedPointMessage[] _emptyArray;
        public static RedPointMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RedPointMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * items may be null or contain nulls. Only non-null elements are counted and written.
         */
        public byte[][] items;
        /**
         * Only true is written. false is implied by absence.
         */
        public boolean isDisplay;
        public int caseId;

        public RedPointMessage() {
            clear();
        }

        public RedPointMessage clear() {
            items = WireFormatNano.EMPTY_BYTES_ARRAY;
            isDisplay = false;
            caseId = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null and zero-length arrays both skip field 1.
            if (items != null && items.length > 0) {
                int dataSize = 0;
                int itemSize = 0;
                for (byte[] element : items) {
                    // Counting only non-null elements keeps the tag count equal to the number of
                    // records writeTo emits.
                    if (element != null) {
                        itemSize++;
                        dataSize += CodedOutputByteBufferNano
                                .computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One tag byte per written element, because tag 10 fits in one varint byte. For
                // example, items {"ab", ""} cost (1 + 2) + (1 + 0) + 2 = 6 bytes.
                size += 1 * itemSize;
            }
            if (isDisplay != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, isDisplay);
            }
            if (caseId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, caseId);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                // Each non-null element becomes its own field-1 record, in array order.
                for (byte[] element : items) {
                    if (element != null) {
                        output.writeBytes(1, element);
                    }
                }
            }
            if (isDisplay != false) {
                output.writeBool(2, isDisplay);
            }
            if (caseId != 0) {
                output.writeUInt32(3, caseId);
            }
            super.writeTo(output);
        }

        @Override
        public RedPointMessage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1. Consecutive occurrences are read as one batch and
                    // appended to the existing items.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Each element but the last is followed by reading the next tag, which is
                        // known to be 10. The outer loop reads the tag after the last one.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        // The last element is read without the following tag, so the outer readTag
                        // sees it.
                        newArray[i] = input.readBytes();
                        items = newArray;
                        continue;
                    }
                    case 16: {
                        isDisplay = input.readBool();
                        continue;
                    }
                    case 24: {
                        caseId = input.readUInt32();
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static RedPointMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RedPointMessage(), data);
        }

        public static RedPointMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RedPointMessage()
                    .mergeFrom(input);
        }
    }

    /**
     * A single int32 field, netStatus (field 1), range-checked on parse against the three WW_
     * constants. The sOURCENET extension carries this class.
     */
    final class ExtraSourceNet extends ExtendableMessageNano<ExtraSourceNet> {

        private static volatile ExtraSourceNet[] _emptyArray;
        public static ExtraSourceNet[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraSourceNet[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * WW_UNKNOWN 0 is also the default, so it is never written, and a reader treats absence as
         * WW_UNKNOWN.
         */
        public static final int WW_UNKNOWN = 0;
        public static final int WW_INTERNET = 1;
        public static final int WW_INTRANET = 2;

        /**
         * A netStatus outside 0 to 2 on the wire leaves this field unchanged and is kept as
         * unknown field 1.
         */
        public int netStatus;

        public ExtraSourceNet() {
            clear();
        }

        public ExtraSourceNet clear() {
            netStatus = 0;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The test names WW_UNKNOWN rather than 0, but the effect is the same as the zero
            // tests elsewhere.
            if (netStatus != WW_UNKNOWN) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, netStatus);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (netStatus != WW_UNKNOWN) {
                output.writeInt32(1, netStatus);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraSourceNet mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is netStatus. value is the saved position and tempNum the number read.
                    case 8: {
                        int value = input.getPosition();
                        int tempNum = input.readInt32();
                        switch (tempNum) {
                            case WW_UNKNOWN:
                            case WW_INTERNET:
                            case WW_INTRANET:
                                netStatus = tempNum;
                                break;
                            default:
                                // A rejected value, 3 for example, is rewound and stored whole as
                                // unknown, so it survives a round trip.
                                input.rewindToPosition(value);
                                storeUnknownField(input, tag);
                                break;
                        }
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static ExtraSourceNet parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraSourceNet(), data);
        }

        public static ExtraSourceNet parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExtraSourceNet()
                    .mergeFrom(input);
        }
    }

    /**
     * A key/value pair with raw bytes for both parts and an int32 valueType (field 3). On parse,
     * valueType accepts kBool 1, kInt 2 and kString 3. The class only labels the bytes and never
     * converts them. dynamicConfig and remindAction each carry arrays of these.
     */
    final class KeyValuePair extends ExtendableMessageNano<KeyValuePair> {

        private static volatile KeyValuePair[] _emptyArray;
        public static KeyValuePair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KeyValuePair[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * kBool is 1, not 0, and is the default valueType, so a pair typed kBool has no field 3 on
         * the wire.
         */
        public static final int kBool = 1;
        public static final int kInt = 2;
        public static final int kString = 3;

        /**
         * key and value must be non-null byte arrays, and zero length counts as absent.
         */
        public byte[] key;
        public byte[] value;
        /**
         * valueType 0 is not an accepted value. If code sets 0, writeTo sends field 3 = 0, and a
         * reader stores that as unknown while keeping valueType at kBool.
         */
        public int valueType;

        public KeyValuePair() {
            clear();
        }

        public KeyValuePair clear() {
            key = WireFormatNano.EMPTY_BYTES;
            value = WireFormatNano.EMPTY_BYTES;
            // The default kBool must match the tests in computeSerializedSize and writeTo, which
            // compare against kBool, not 0.
            valueType = kBool;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(key, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, key);
            }
            if (!Arrays.equals(value, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, value);
            }
            // Sizing skips valueType only when it equals kBool. For example, kString costs 2 bytes
            // and kBool none.
            if (valueType != kBool) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, valueType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(key, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, key);
            }
            if (!Arrays.equals(value, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, value);
            }
            if (valueType != kBool) {
                output.writeInt32(3, valueType);
            }
            super.writeTo(output);
        }

        @Override
        public KeyValuePair mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        key = input.readBytes();
                        continue;
                    }
                    case 18: {
                        value = input.readBytes();
                        continue;
                    }
                    // Tag 24 is field 3, valueType.
                    case 24: {
                        // The local int value shadows the byte[] field named value inside this
                        // case. Here it holds the saved position, and the field is not touched.
                        int value = input.getPosition();
                        int tempNum = input.readInt32();
                        // Only 1, 2 and 3 pass. 0 and all others go to unknown storage, leaving
                        // valueType as it was.
                        switch (tempNum) {
                            case kBool:
                            case kInt:
                            case kString:
                                valueType = tempNum;
                                break;
                            default:
                                // Rewinding to the saved position lets storeUnknownField re-read
                                // the value with the tag already consumed.
                                input.rewindToPosition(value);
                                storeUnknownField(input, tag);
                                break;
                        }
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static KeyValuePair parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyValuePair(), data);
        }

        public static KeyValuePair parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KeyValuePair()
                    .mergeFrom(input);
        }
    }

    /**
     * Three fields: msgid (uint64, field 1), devtype (uint32, field 2) and reportLogType (uint32,
     * field 3). Unlike the enum-typed fields elsewhere, reportLogType is read with no range check,
     * so values beyond the two declared constants are kept in the field itself.
     */
    final class AppReportMessage extends ExtendableMessageNano<AppReportMessage> {

        private static volatile AppReportMessage[] _emptyArray;
        public static AppReportMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppReportMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * kReportLogTypeNull 0 is the default and is never written. kReportLogTypeNetworkFail is
         * 1.
         */
        public static final int kReportLogTypeNull = 0;
        public static final int kReportLogTypeNetworkFail = 1;

        public long msgid;
        public int devtype;
        /**
         * reportLogType is uint32 on the wire, so negative Java ints cost 5 value bytes.
         */
        public int reportLogType;

        public AppReportMessage() {
            clear();
        }

        public AppReportMessage clear() {
            msgid = 0L;
            devtype = 0;
            reportLogType = kReportLogTypeNull;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (msgid != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, msgid);
            }
            if (devtype != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, devtype);
            }
            // The test names kReportLogTypeNull, the zero default.
            if (reportLogType != kReportLogTypeNull) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, reportLogType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (msgid != 0L) {
                output.writeUInt64(1, msgid);
            }
            if (devtype != 0) {
                output.writeUInt32(2, devtype);
            }
            if (reportLogType != kReportLogTypeNull) {
                output.writeUInt32(3, reportLogType);
            }
            super.writeTo(output);
        }

        @Override
        public AppReportMessage mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        msgid = input.readUInt64();
                        continue;
                    }
                    case 16: {
                        devtype = input.readUInt32();
                        continue;
                    }
                    // Tag 24 is field 3, stored directly with no check against the declared
                    // constants.
                    case 24: {
                        reportLogType = input.readUInt32();
                        continue;
                    }
                    default: {
                        if (super.storeUnknownField(
                                input, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
            }
        }

        public static AppReportMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppReportMessage(), data);
        }

        public static AppReportMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AppReportMessage()
                    .mergeFrom(input);
        }
    }

    /**
     * State of a voice-to-text conversion with eight fields: voiceid and transText are bytes, the
     * two times and seqid are uint64, isend and needMarkRead are bools, and state is int32
     * range-checked against 0 to 6. MessageExtras.voiceTextInfo (field 20) carries it.
     */
    final class VoiceTransInfo extends ExtendableMessageNano<VoiceTransInfo> {
        /**
         * The ST_ values cover 0 to 6 and are declared out of numeric order. mergeFrom accepts
         * exactly that range for state.
         */
        public static final int ST_FAILED = 4;
        public static final int ST_GET_VOICE_ID = 1;
        public static final int ST_NONE = 0;
        public static final int ST_SUCCESS = 3;
        public static final int ST_TEXT_NULL = 6;
        public static final int ST_TIMEOUT = 5;
        public static final int ST_TRANSING = 2;
        private static volatile VoiceTransInfo[] _emptyArray;
        public boolean isend;
        public boolean needMarkRead;
        public long seqid;
        /**
         * A state outside 0 to 6 on the wire leaves this field unchanged and is kept as unknown
         * field 6.
         */
        public int state;
        /**
         * transStartTime and transEndTime are plain uint64 values. The class does not check that
         * the end comes after the start.
         */
        public long transEndTime;
        public long transStartTime;
        /**
         * transText holds raw bytes. Any text encoding is left to the reader.
         */
        public byte[] transText;
        public byte[] voiceid;

        public static VoiceTransInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoiceTransInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoiceTransInfo() {
            clear();
        }

        /**
         * All defaults are zero or empty, so ST_NONE and an empty record serialize to nothing.
         */
        public VoiceTransInfo clear() {
            this.voiceid = WireFormatNano.EMPTY_BYTES;
            this.transStartTime = 0;
            this.transEndTime = 0;
            this.seqid = 0;
            this.isend = false;
            this.state = 0;
            this.transText = WireFormatNano.EMPTY_BYTES;
            this.needMarkRead = false;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(this.voiceid, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.voiceid);
            }
            if (this.transStartTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.transStartTime);
            }
            if (this.transEndTime != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.transEndTime);
            }
            if (this.seqid != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.seqid);
            }
            if (this.isend) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isend);
            }
            if (this.state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.state);
            }
            if (!Arrays.equals(this.transText, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(7, this.transText);
            }
            // The last field is folded into a conditional return. needMarkRead true adds 2 bytes,
            // matching writeTo.
            return this.needMarkRead ? size + CodedOutputByteBufferNano.computeBoolSize(8, this.needMarkRead) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!Arrays.equals(this.voiceid, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.voiceid);
            }
            if (this.transStartTime != 0) {
                output.writeUInt64(2, this.transStartTime);
            }
            if (this.transEndTime != 0) {
                output.writeUInt64(3, this.transEndTime);
            }
            if (this.seqid != 0) {
                output.writeUInt64(4, this.seqid);
            }
            if (this.isend) {
                output.writeBool(5, this.isend);
            }
            if (this.state != 0) {
                output.writeInt32(6, this.state);
            }
            if (!Arrays.equals(this.transText, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(7, this.transText);
            }
            if (this.needMarkRead) {
                output.writeBool(8, this.needMarkRead);
            }
            super.writeTo(output);
        }

        @Override
        public VoiceTransInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.voiceid = input.readBytes();
                        break;
                    case 16:
                        this.transStartTime = input.readUInt64();
                        break;
                    case 24:
                        this.transEndTime = input.readUInt64();
                        break;
                    case 32:
                        this.seqid = input.readUInt64();
                        break;
                    case 40:
                        this.isend = input.readBool();
                        break;
                    case 48:
                        // Tag 48 is field 6, state. The position is saved before the value so that
                        // a rejected value can be stored whole.
                        int position = input.getPosition();
                        int value = input.readInt32();
                        // 0 to 6 are accepted. For example, 7 leaves state unchanged and
                        // round-trips as unknown data.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.state = value;
                                break;
                            default:
                                // Unknown enum value: keep it as an unknown field
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                                break;
                        }
                        break;
                    case 58:
                        this.transText = input.readBytes();
                        break;
                    case 64:
                        this.needMarkRead = input.readBool();
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VoiceTransInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoiceTransInfo(), data);
        }

        public static VoiceTransInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VoiceTransInfo().mergeFrom(input);
        }
    }

    /**
     * Per-message side data with 24 fields, numbered 2 to 13, 19 to 22, 24 to 28, 33, 1000 and
     * 1001. Three repeated uint64 lists (readuins, unreaduins, noneedreaduins) are written
     * unpacked but parsed in both unpacked and packed form, appending on each occurrence. Two
     * fields have non-default zero values: decryptRet starts at -1 and isSendBeforeNetFinished at
     * true, and each is written only when it differs. Message.extras carries this class.
     */
    public static final class MessageExtras extends ExtendableMessageNano<MessageExtras> {
      private static volatile MessageExtras[] _emptyArray;
      /**
       * readuins, unreaduins and noneedreaduins may be null or empty. Both skip writing, and
       * parsing treats null as empty before appending.
       */
      public long[] readuins;
      /**
       * receiver is field 3. Field 1 has no member here, so tags 8 and 10 are kept as unknown.
       */
      public long receiver;
      public String sendername;
      /**
       * unreaduins is field 5. The unpacked tag is 40 and the packed tag 42.
       */
      public long[] unreaduins;
      public boolean isAlertReachedReaded;
      public long sendErrorCode;
      public boolean disableDataDetector;
      public byte[] openapiAssociateKey;
      public long openapiAssociateType;
      /**
       * decryptRet is range-checked on parse against -1, 0 and 1.
       */
      public int decryptRet;
      public boolean firstSentMessageThatDay;
      public boolean receiptModeEntry;
      /**
       * revokeTime is uint32, field 19. Fields 14 to 18 have no members, so their tags are kept as
       * unknown.
       */
      public int revokeTime;
      /**
       * voiceTextInfo is null when absent, and mergeFrom creates it on the first tag 162.
       */
      public com.tencent.weworklocal.foundation.model.pb.WwMessage.VoiceTransInfo voiceTextInfo;
      public boolean isSvrFail;
      public int orderTime;
      public long topMsgCreatorId;
      public boolean isCancelSend;
      public long updateMsgRemoteId;
      /**
       * noneedreaduins is field 27. Its tags 216 and 218 each need two varint bytes.
       */
      public long[] noneedreaduins;
      public boolean isSphLiveStop;
      public byte[] msgSentErrorMsg;
      public boolean isSendBeforeNetFinished;
      /**
       * isNativeSendMessage is field 1001, tag 8008.
       */
      public boolean isNativeSendMessage;

      public static MessageExtras[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new MessageExtras[0];
            }
          }
        }
        return _emptyArray;
      }

      public MessageExtras() {
        clear();
      }
      /**
       * Resets every field, including the -1 and true defaults that the size and write tests
       * compare against.
       */
      public MessageExtras clear() {
        readuins = WireFormatNano.EMPTY_LONG_ARRAY;
        receiver = 0L;
        sendername = "";
        unreaduins = WireFormatNano.EMPTY_LONG_ARRAY;
        isAlertReachedReaded = false;
        sendErrorCode = 0L;
        disableDataDetector = false;
        openapiAssociateKey = WireFormatNano.EMPTY_BYTES;
        openapiAssociateType = 0L;
        // The default is -1, not 0. A decryptRet of 0 is therefore written explicitly, and -1 is
        // implied when absent.
        decryptRet = -1;
        firstSentMessageThatDay = false;
        receiptModeEntry = false;
        revokeTime = 0;
        voiceTextInfo = null;
        isSvrFail = false;
        orderTime = 0;
        topMsgCreatorId = 0L;
        isCancelSend = false;
        updateMsgRemoteId = 0L;
        noneedreaduins = WireFormatNano.EMPTY_LONG_ARRAY;
        isSphLiveStop = false;
        msgSentErrorMsg = WireFormatNano.EMPTY_BYTES;
        // The default is true, so only a false value appears on the wire, as field 1000.
        isSendBeforeNetFinished = true;
        isNativeSendMessage = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // readuins is counted in the unpacked form, one field-2 tag per element.
        if (this.readuins != null && this.readuins.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.readuins.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeUInt64SizeNoTag(this.readuins[i]);
          }
          size += dataSize;
          // One tag byte per element, because tag 16 fits in one varint byte. For example, {1,
          // 300} cost 1 + 2 value bytes plus 2 tag bytes, 5 in total.
          size += 1 * this.readuins.length;
        }
        if (this.receiver != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(3, this.receiver);
        }
        if (!this.sendername.equals("")) {
          size += CodedOutputByteBufferNano.computeStringSize(4, this.sendername);
        }
        if (this.unreaduins != null && this.unreaduins.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.unreaduins.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeUInt64SizeNoTag(this.unreaduins[i]);
          }
          size += dataSize;
          size += 1 * this.unreaduins.length;
        }
        if (this.isAlertReachedReaded != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(6, this.isAlertReachedReaded);
        }
        if (this.sendErrorCode != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(7, this.sendErrorCode);
        }
        if (this.disableDataDetector != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(8, this.disableDataDetector);
        }
        if (!Arrays.equals(this.openapiAssociateKey, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(9, this.openapiAssociateKey);
        }
        if (this.openapiAssociateType != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(10, this.openapiAssociateType);
        }
        // -1 is skipped as the default. 0 or 1 costs 2 bytes, while any other negative number
        // would cost 11.
        if (this.decryptRet != -1) {
          size += CodedOutputByteBufferNano.computeInt32Size(11, this.decryptRet);
        }
        if (this.firstSentMessageThatDay != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(12, this.firstSentMessageThatDay);
        }
        if (this.receiptModeEntry != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(13, this.receiptModeEntry);
        }
        if (this.revokeTime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(19, this.revokeTime);
        }
        if (this.voiceTextInfo != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(20, this.voiceTextInfo);
        }
        if (this.isSvrFail != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(21, this.isSvrFail);
        }
        if (this.orderTime != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(22, this.orderTime);
        }
        if (this.topMsgCreatorId != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(24, this.topMsgCreatorId);
        }
        if (this.isCancelSend != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(25, this.isCancelSend);
        }
        if (this.updateMsgRemoteId != 0L) {
          size += CodedOutputByteBufferNano.computeUInt64Size(26, this.updateMsgRemoteId);
        }
        // noneedreaduins is sized unpacked, like the other two lists.
        if (this.noneedreaduins != null && this.noneedreaduins.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.noneedreaduins.length; i++) {
            dataSize += CodedOutputByteBufferNano
                .computeUInt64SizeNoTag(this.noneedreaduins[i]);
          }
          size += dataSize;
          // Two tag bytes per element, because tag 216 (27 * 8) is above 127 and needs a two-byte
          // varint. For example, {1, 2} cost 2 value bytes plus 4 tag bytes, 6 in total.
          size += 2 * this.noneedreaduins.length;
        }
        if (this.isSphLiveStop != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(28, this.isSphLiveStop);
        }
        if (!Arrays.equals(this.msgSentErrorMsg, WireFormatNano.EMPTY_BYTES)) {
          size += CodedOutputByteBufferNano.computeBytesSize(33, this.msgSentErrorMsg);
        }
        // The test is against true, the default. A false value costs 3 bytes, 2 for tag 8000 and 1
        // for the bool.
        if (this.isSendBeforeNetFinished != true) {
          // Field 1000 has tag 8000, a two-byte varint.
          size += CodedOutputByteBufferNano.computeBoolSize(1000, this.isSendBeforeNetFinished);
        }
        if (this.isNativeSendMessage != false) {
          size += CodedOutputByteBufferNano.computeBoolSize(1001, this.isNativeSendMessage);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Each element becomes its own field-2 record, so a reader meets the unpacked tag 16,
        // never 18.
        if (this.readuins != null && this.readuins.length > 0) {
          for (int i = 0; i < this.readuins.length; i++) {
            output.writeUInt64(2, this.readuins[i]);
          }
        }
        if (this.receiver != 0L) {
          output.writeUInt64(3, this.receiver);
        }
        if (!this.sendername.equals("")) {
          output.writeString(4, this.sendername);
        }
        if (this.unreaduins != null && this.unreaduins.length > 0) {
          for (int i = 0; i < this.unreaduins.length; i++) {
            output.writeUInt64(5, this.unreaduins[i]);
          }
        }
        if (this.isAlertReachedReaded != false) {
          output.writeBool(6, this.isAlertReachedReaded);
        }
        if (this.sendErrorCode != 0L) {
          output.writeUInt64(7, this.sendErrorCode);
        }
        if (this.disableDataDetector != false) {
          output.writeBool(8, this.disableDataDetector);
        }
        if (!Arrays.equals(this.openapiAssociateKey, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(9, this.openapiAssociateKey);
        }
        if (this.openapiAssociateType != 0L) {
          output.writeUInt64(10, this.openapiAssociateType);
        }
        if (this.decryptRet != -1) {
          output.writeInt32(11, this.decryptRet);
        }
        if (this.firstSentMessageThatDay != false) {
          output.writeBool(12, this.firstSentMessageThatDay);
        }
        if (this.receiptModeEntry != false) {
          output.writeBool(13, this.receiptModeEntry);
        }
        if (this.revokeTime != 0) {
          output.writeUInt32(19, this.revokeTime);
        }
        if (this.voiceTextInfo != null) {
          output.writeMessage(20, this.voiceTextInfo);
        }
        if (this.isSvrFail != false) {
          output.writeBool(21, this.isSvrFail);
        }
        if (this.orderTime != 0) {
          output.writeUInt32(22, this.orderTime);
        }
        if (this.topMsgCreatorId != 0L) {
          output.writeUInt64(24, this.topMsgCreatorId);
        }
        if (this.isCancelSend != false) {
          output.writeBool(25, this.isCancelSend);
        }
        if (this.updateMsgRemoteId != 0L) {
          output.writeUInt64(26, this.updateMsgRemoteId);
        }
        // Each element is written with the two-byte field-27 tag, consistent with the
        // 2-per-element count in computeSerializedSize.
        if (this.noneedreaduins != null && this.noneedreaduins.length > 0) {
          for (int i = 0; i < this.noneedreaduins.length; i++) {
            output.writeUInt64(27, this.noneedreaduins[i]);
          }
        }
        if (this.isSphLiveStop != false) {
          output.writeBool(28, this.isSphLiveStop);
        }
        if (!Arrays.equals(this.msgSentErrorMsg, WireFormatNano.EMPTY_BYTES)) {
          output.writeBytes(33, this.msgSentErrorMsg);
        }
        // Only false is written, mirroring the != true test when sizing.
        if (this.isSendBeforeNetFinished != true) {
          output.writeBool(1000, this.isSendBeforeNetFinished);
        }
        if (this.isNativeSendMessage != false) {
          output.writeBool(1001, this.isNativeSendMessage);
        }
        super.writeTo(output);
      }

      public static MessageExtras parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MessageExtras(), data);
      }

      public static MessageExtras parseFrom(CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new MessageExtras().mergeFrom(input);
      }

      /**
       * Merges into this object. Each list grows by every occurrence, in either encoding, and
       * nested voiceTextInfo records merge.
       */
      @Override
      public MessageExtras mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 16 is readuins, unpacked. The consecutive tag-16 fields are counted so the array
            // grows once. For example, 2 stored and 3 incoming entries give 5.
            case 16: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
              int i = this.readuins == null ? 0 : this.readuins.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.readuins, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readUInt64();
                input.readTag();
              }
              newArray[i] = input.readUInt64();
              this.readuins = newArray;
              break;
            }
            // Tag 18 is readuins, packed: one length prefix over a run of varints.
            case 18: {
              // The length prefix becomes a limit so that the count loop stops at the end of the
              // run.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              // The first pass only counts values. For example, the run 01 AC 02 counts 2 values,
              // 1 and 300.
              while (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                arrayLength++;
              }
              // Rewinding lets the second pass read the counted values into the new array.
              input.rewindToPosition(startPos);
              int i = this.readuins == null ? 0 : this.readuins.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.readuins, 0, newArray, 0, i);
              }
              // Reads exactly the counted number, appending after any existing entries.
              for (; i < newArray.length; i++) {
                newArray[i] = input.readUInt64();
              }
              this.readuins = newArray;
              // Restores the enclosing limit. Skipping it would end the rest of this record's
              // parse at the packed run's end.
              input.popLimit(limit);
              break;
            }
            case 24: {
              this.receiver = input.readUInt64();
              break;
            }
            case 34: {
              this.sendername = input.readString();
              break;
            }
            // Tag 40 is unreaduins unpacked, handled the same way as readuins.
            case 40: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
              int i = this.unreaduins == null ? 0 : this.unreaduins.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.unreaduins, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readUInt64();
                input.readTag();
              }
              newArray[i] = input.readUInt64();
              this.unreaduins = newArray;
              break;
            }
            // Tag 42 is unreaduins packed, using the same count, rewind and read passes.
            case 42: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = this.unreaduins == null ? 0 : this.unreaduins.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.unreaduins, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readUInt64();
              }
              this.unreaduins = newArray;
              input.popLimit(limit);
              break;
            }
            case 48: {
              this.isAlertReachedReaded = input.readBool();
              break;
            }
            case 56: {
              this.sendErrorCode = input.readUInt64();
              break;
            }
            case 64: {
              this.disableDataDetector = input.readBool();
              break;
            }
            case 74: {
              this.openapiAssociateKey = input.readBytes();
              break;
            }
            case 80: {
              this.openapiAssociateType = input.readUInt64();
              break;
            }
            // Tag 88 is decryptRet (field 11). Only -1, 0 and 1 are taken. Any other value keeps
            // decryptRet unchanged and is stored as unknown field 11.
            case 88: {
              int position = input.getPosition();
              int value = input.readInt32();
              switch (value) {
                // -1 is accepted even though it is the default and a writer never sends it. A
                // received -1 arrives as a ten-byte sign-extended varint.
                case -1:
                case 0:
                case 1:
                  this.decryptRet = value;
                  break;
                // A rejected value, 2 for example, is rewound and kept whole as unknown, so it
                // still round-trips.
                default:
                  input.rewindToPosition(position);
                  storeUnknownField(input, tag);
                  break;
              }
              break;
            }
            case 96: {
              this.firstSentMessageThatDay = input.readBool();
              break;
            }
            case 104: {
              this.receiptModeEntry = input.readBool();
              break;
            }
            // Tag 152 is field 19 (19 * 8), revokeTime.
            case 152: {
              this.revokeTime = input.readUInt32();
              break;
            }
            // Tag 162 is field 20, length-delimited (20 * 8 + 2), and merges into any existing
            // voiceTextInfo.
            case 162: {
              if (this.voiceTextInfo == null) {
                this.voiceTextInfo = new com.tencent.weworklocal.foundation.model.pb.WwMessage.VoiceTransInfo();
              }
              input.readMessage(this.voiceTextInfo);
              break;
            }
            case 168: {
              this.isSvrFail = input.readBool();
              break;
            }
            case 176: {
              this.orderTime = input.readUInt32();
              break;
            }
            case 192: {
              this.topMsgCreatorId = input.readUInt64();
              break;
            }
            case 200: {
              this.isCancelSend = input.readBool();
              break;
            }
            case 208: {
              this.updateMsgRemoteId = input.readUInt64();
              break;
            }
            // Tag 216 is noneedreaduins unpacked (27 * 8). The same tag value is passed to the
            // counting helper.
            case 216: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 216);
              int i = this.noneedreaduins == null ? 0 : this.noneedreaduins.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.noneedreaduins, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = input.readUInt64();
                input.readTag();
              }
              newArray[i] = input.readUInt64();
              this.noneedreaduins = newArray;
              break;
            }
            // Tag 218 is noneedreaduins packed (27 * 8 + 2).
            case 218: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              int arrayLength = 0;
              int startPos = input.getPosition();
              while (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                arrayLength++;
              }
              input.rewindToPosition(startPos);
              int i = this.noneedreaduins == null ? 0 : this.noneedreaduins.length;
              long[] newArray = new long[i + arrayLength];
              if (i != 0) {
                java.lang.System.arraycopy(this.noneedreaduins, 0, newArray, 0, i);
              }
              for (; i < newArray.length; i++) {
                newArray[i] = input.readUInt64();
              }
              this.noneedreaduins = newArray;
              input.popLimit(limit);
              break;
            }
            case 224: {
              this.isSphLiveStop = input.readBool();
              break;
            }
            // Tag 266 is field 33 (33 * 8 + 2), msgSentErrorMsg, kept as raw bytes.
            case 266: {
              this.msgSentErrorMsg = input.readBytes();
              break;
            }
            // Tag 8000 is field 1000. Reading true here restores the default, and false is the
            // value that was actually sent.
            case 8000: {
              this.isSendBeforeNetFinished = input.readBool();
              break;
            }
            // Tag 8008 is field 1001 (1001 * 8), isNativeSendMessage.
            case 8008: {
              this.isNativeSendMessage = input.readBool();
              break;
            }
          }
        }
      }
    }

    /**
     * A single uint32 field, deviceType (field 1). The EM_DOC_ constants name values 1 to 4, but
     * mergeFrom stores any number without checking.
     */
    public static final class MailDocClearCache extends ExtendableMessageNano<MailDocClearCache> {

      /**
       * EM_DOC_ANDROID through EM_DOC_MAC are 1 to 4. 0 means unset and is never written.
       */
      public static final int EM_DOC_ANDROID = 1;
      public static final int EM_DOC_IOS = 2;
      public static final int EM_DOC_PC = 3;
      public static final int EM_DOC_MAC = 4;
      private static volatile MailDocClearCache[] _emptyArray;
      /**
       * deviceType is uint32 on the wire. A negative Java int costs 5 value bytes.
       */
      public int deviceType;

      public static MailDocClearCache[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new MailDocClearCache[0];
            }
          }
        }
        return _emptyArray;
      }

      public MailDocClearCache() {
        clear();
      }
      public MailDocClearCache clear() {
        deviceType = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
      }

      @Override
      public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // deviceType = 3 costs 2 bytes: tag 8 and the value byte.
        if (this.deviceType != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(1, this.deviceType);
        }
        return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.deviceType != 0) {
          output.writeUInt32(1, this.deviceType);
        }
        super.writeTo(output);
      }

      public static MailDocClearCache parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MailDocClearCache(), data);
      }

      public static MailDocClearCache parseFrom(CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new MailDocClearCache().mergeFrom(input);
      }

      @Override
      public MailDocClearCache mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is deviceType, taken as it is. Values outside 1 to 4 are kept in the field,
            // not as unknown data.
            case 8: {
              this.deviceType = input.readUInt32();
              break;
            }
          }
        }
      }
    }
}
