/*
 * Defines the integer codes used for meeting-control features: microphone and toolbar states,
 * toolbar actions, tips, menu items, leave reasons, and settings for mute, membership, hands-up,
 * dock windows, limit notices, specified host, panelist items and the without-visitor list. Every
 * code is a public static final int with a constant initializer. Other classes that reference one
 * take its value when they are built, so changing a number here means rebuilding those classes
 * too. Codes are grouped only by the prefix before the underscore. Numbers repeat across groups,
 * so a bare int does not show which group it belongs to. Each empty annotation has source
 * retention and declares no members. It is not kept in class files and does not link itself to any
 * constant, so applying it to a parameter records intent but rejects no value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * meeting_ctrl 所有ViewModel定义
 */
public class ViewModelDefine {

    /**
     * Microphone states run from 0 to 7 with no gaps. Because 0 comes first, an int field that is
     * never assigned reads as NoneConnect rather than as an unknown state.
     */
    public static final int ToolbarMic_kStateNoneConnect = 0;
    public static final int ToolbarMic_kStateLocalSpeaking = 1;
    public static final int ToolbarMic_kStateLocalOff = 2;
    public static final int ToolbarMic_kStatePstnSpeaking = 3;
    public static final int ToolbarMic_kStatePstnOff = 4;
    public static final int ToolbarMic_kStatePhoneCall = 5;
    public static final int ToolbarMic_kStateAudioDeviceNotWork = 6;
    public static final int ToolbarMic_kStateNotNeedConnect = 7;

    /**
     * 麦克风状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicState {
    }

    /**
     * The two mic types reuse 0 and 1, the same numbers as the first two mic states above. Only
     * the context where the int is used tells a type from a state.
     */
    public static final int ToolbarMic_kToolbar = 0;
    public static final int ToolbarMic_kSpeakBar = 1;

    /**
     * 麦克风类型：工具栏或发言条
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicMicType {
    }

    /**
     * This group has a single action, so any other value passed where a ToolbarMic action is
     * expected matches nothing in this group.
     */
    public static final int ToolbarMic_kActionSetMicType = 0;

    /**
     * 麦克风对应的action信息
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicAction {
    }


    /**
     * 工具栏布局
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarLayoutType {
    }

    /**
     * One block holds two numberings. Item kinds Title, Item and Splitline use 0 to 2, and the
     * layout codes AllCenter and CenterCombineLeft start again at 0. So Toolbar_kTitle and
     * Toolbar_kAllCenter are equal as ints.
     */
    public static final int Toolbar_kTitle = 0;
    public static final int Toolbar_kItem = 1;
    public static final int Toolbar_kSplitline = 2;
    public static final int Toolbar_kAllCenter = 0;
    public static final int Toolbar_kCenterCombineLeft = 1;

    // 更多菜单
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMoreMenuItemType {
    }

    /**
     * Menu items run from 0 to 14 without gaps. The recording sub-items 9 to 12 share this
     * numbering with the top-level items, so one int range covers both and a switch over it must
     * handle the sub-item codes as well.
     */
    public static final int Toolbar_kMenuItemChat = 0;
    public static final int Toolbar_kMenuItemInvite = 1;
    public static final int Toolbar_kMenuItemDocument = 2;
    public static final int Toolbar_kMenuItemLiveStream = 3;
    public static final int Toolbar_kMenuItemSetting = 4;
    public static final int Toolbar_kMenuItemStopScreenShare = 5;
    public static final int Toolbar_kMenuItemEmoji = 6;
    public static final int Toolbar_kMenuItemRecord = 7;
    public static final int Toolbar_kMenuItemMeetingInfo = 8;
    public static final int Toolbar_kMenuSubItemStartRecord = 9;
    public static final int Toolbar_kMenuSubItemOnlyHostCanRecord = 10;
    public static final int Toolbar_kMenuSubItemAllMemberCanRecord = 11;
    public static final int Toolbar_kMenuSubItemSomeMemberCanRecord = 12;
    public static final int Toolbar_kMenuItemVote = 13;
    public static final int Toolbar_kMenuItemParticipateCooperation = 14;

    /**
     * 更多菜单项
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMoreMenuItem {
    }

    /**
     * Two direction codes, 0 for arrow down and 1 for arrow up.
     */
    public static final int Toolbar_kMenuTypeArrowDown = 0;
    public static final int Toolbar_kMenuTypeArrowUp = 1;

    /**
     * 菜单类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMenuType {
    }

    /**
     * The tip types begin at -1 so that "undefined" differs from every real tip. An int field left
     * at its default of 0 reads as MicHowling, not Undefined, so "no tip" must be set to -1
     * explicitly.
     */
    public static final int Toolbar_kTipsTypeUndefined = -1;
    public static final int Toolbar_kTipsTypeMicHowling = 0;
    public static final int Toolbar_kTipsTypeSpeakerHowling = 1;
    public static final int Toolbar_kTipsTypeAudioMode = 2;
    public static final int Toolbar_kTipsTypeAudioConnectNoSelect = 3;
    public static final int Toolbar_kTipsTypeAudioDeviceException = 4;
    public static final int Toolbar_kTipsTypeAudioConnectPstn = 5;
    public static final int Toolbar_kTipsTypeChatMessage = 6;
    public static final int Toolbar_kTipsTypeAudioConnectMenu = 7;
    public static final int Toolbar_kTipsTypeScreenMenu = 8;
    public static final int Toolbar_kTipsTypeWindowMinimize = 9;
    public static final int Toolbar_kTipsTypeInviteGuide = 10;
    public static final int Toolbar_kTipsTypeLockGuide = 11;
    public static final int Toolbar_kTipsTypeEmoji = 12;
    public static final int Toolbar_kTipsTypeSimultaneous = 13;
    public static final int Toolbar_kTipsTypeSimultaneousNotStart = 14;
    public static final int Toolbar_kTipsTypeRedPacketGuide = 15;
    /**
     * This name lacks the "Type" word that its neighbours carry, but it is still part of the same
     * tip sequence with value 16. Callers must use the spelling as it stands.
     */
    public static final int Toolbar_kTipsVote = 16;
    public static final int Toolbar_kTipsTypeMoreMenu = 17;
    public static final int Toolbar_kTipsTypeAnnotationGuide = 18;
    public static final int Toolbar_kTipsTypeScreenshareGuide = 19;
    public static final int Toolbar_kTipsTypeWatermark = 20;
    public static final int Toolbar_kTipsTypeMoreMenuAnnotationGuide = 21;
    public static final int Toolbar_kTipsTypeBreakoutRoomMeeting = 22;
    public static final int Toolbar_kTipsTypeWebApp = 23;
    public static final int Toolbar_kTipsTypeVolumeDisconnectAudio = 24;
    public static final int Toolbar_kTipsTypeVolumeSelectAudio = 25;
    /**
     * Holds 26 and sits inside the sequence rather than at its end. Codes 27 to 32 are declared
     * after it, so its value is not the number of tip codes in this block, which has 34 including
     * -1.
     */
    public static final int Toolbar_kTipsTypeTotalCount = 26;
    public static final int Toolbar_kTipsTypeChatNotice = 27;
    public static final int Toolbar_kTipsTypeHandUp = 28;
    public static final int Toolbar_kTipsTypeCollectWebApp = 29;
    public static final int Toolbar_kTipsMoreWebApp = 30;
    public static final int Toolbar_kTipsRestWebApp = 31;
    public static final int Toolbar_kTipsTypePrivateChatSend = 32;

    /**
     * 投票提示类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarVoteTipsType {
    }

    /**
     * Vote tip codes 0 and 1 reuse the numbers of MicHowling and SpeakerHowling in the tip-type
     * sequence. A vote tip value must be read only in a vote-tip context.
     */
    public static final int Toolbar_kHostSendVote = 0;
    public static final int Toolbar_kHostShareVoteResult = 1;

    /**
     * 工具栏提示类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarTipsType {
    }

    /**
     * Media types 0 to 2 cover mic, camera and screen in that order.
     */
    public static final int Toolbar_kMediaTypeMic = 0;
    public static final int Toolbar_kMediaTypeCamera = 1;
    public static final int Toolbar_kMediaTypeScreen = 2;

    /**
     * 媒体类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMediaType {
    }

    /**
     * Leave reasons are not contiguous. They go 1 to 5, then 11, 13, 15 and 18, and 0 is unused.
     * They cannot index a dense array sized by the largest value without leaving holes, so compare
     * them only as exact numbers.
     */
    public static final int Toolbar_kLeaveReasonSelfExit = 1;
    public static final int Toolbar_kLeaveReasonKicked = 2;
    public static final int Toolbar_kLeaveReasonDissolve = 3;
    public static final int Toolbar_kLeaveMultiClient = 4;
    public static final int Toolbar_kLeaveReasonNetworkBreakup = 5;
    public static final int Toolbar_kLeaveReasonMeetingTimeout = 11;
    public static final int Toolbar_kLeaveReasonSelfExitAndRejoin = 13;
    public static final int Toolbar_kLeaveReasonDirectedPushForAccountSecurity = 15;
    public static final int Toolbar_kLeaveReasonDirectedPushForPrivacy = 18;

    /**
     * 离会原因
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarLeaveMeetingReason {
    }

    /**
     * Audio connect modes 0 to 2. Here 0 means no audio connection, so an unset int field reads as
     * not connected.
     */
    public static final int Toolbar_kAudioConnectNone = 0;
    public static final int Toolbar_kAudioConnectLocal = 1;
    public static final int Toolbar_kAudioConnectPstn = 2;

    /**
     * 本地声音接入方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarAudioConnectMode {
    }

    /**
     * The button images are numbered 0 to 4 in the same order as the first five ToolbarMic states.
     * Any mapping that passes the int through unchanged between these two groups depends on both
     * lists keeping this order.
     */
    public static final int Toolbar_kMicButtonImageNoneConnect = 0;
    public static final int Toolbar_kMicButtonImageLocalOn = 1;
    public static final int Toolbar_kMicButtonImageLocalOff = 2;
    public static final int Toolbar_kMicButtonImagePstnOn = 3;
    public static final int Toolbar_kMicButtonImagePstnOff = 4;

    /**
     * 麦克风按钮状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarMicButtonImage {
    }

    /**
     * Toolbar states start at 1 and run without gaps to 8. No state uses 0, so a zero value is
     * outside this group.
     */
    public static final int Toolbar_kStatePushAudioOk = 1;
    public static final int Toolbar_kStatePushVideoOk = 2;
    public static final int Toolbar_kStateSetEarphoneModeOk = 3;
    public static final int Toolbar_kStateLeaveSuccess = 4;
    public static final int Toolbar_kStateLeaveFail = 5;
    public static final int Toolbar_kStateDissolveSuccess = 6;
    public static final int Toolbar_kStateDissolveFail = 7;
    public static final int Toolbar_kStateMediaRoomJoined = 8;

    /**
     * toolbar 支持的状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarState {
    }

    //action

    public static final int Toolbar_kActionPushAudio = 1;
    /**
     * Toolbar actions cover 1 to 64 with every number used once, and 0 is unused. A new action
     * appended at the end would take 65.
     */
    public static final int Toolbar_kActionPushScreenShareFromToolbar = 2;
    /**
     * Declared before LockScreen even though its value is one higher. Declaration order here does
     * not follow value order, so look up values by name rather than by position in the list.
     */
    public static final int Toolbar_kActionSystemSleep = 4;
    public static final int Toolbar_kActionLockScreen = 3;
    public static final int Toolbar_kActionPushMicSubButton = 5;
    public static final int Toolbar_kActionPushVideo = 6;
    public static final int Toolbar_kActionSwitchScreen = 7;
    public static final int Toolbar_kActionRouteUserList = 8;
    public static final int Toolbar_kActionRouteInviteView = 9;
    public static final int Toolbar_kActionRouteDocument = 10;
    public static final int Toolbar_kActionRouteSettings = 11;
    public static final int Toolbar_kActionRouteRedPacketSender = 12;
    public static final int Toolbar_kActionLockMeeting = 13;
    public static final int Toolbar_kActionLeaveMeeting = 14;
    public static final int Toolbar_kActionFinishSpeech = 15;
    public static final int Toolbar_kActionDissolveMeeting = 16;
    public static final int Toolbar_kActionGetUserCounts = 17;
    public static final int Toolbar_kActionShowExitMenu = 18;
    public static final int Toolbar_kActionHandsUp = 19;
    public static final int Toolbar_kActionUpdateUserLastTab = 20;
    public static final int Toolbar_kActionRequestEnterImmersiveMode = 21;
    public static final int Toolbar_kActionRequestLeaveImmersiveMode = 22;
    public static final int Toolbar_kActionSwitchImmersiveMode = 23;
    public static final int Toolbar_kActionClickExitItem = 24;
    public static final int Toolbar_kActionExitMeetingUIDismiss = 25;
    public static final int Toolbar_kActionToPermissionSettingCancel = 26;
    public static final int Toolbar_kActionToPermissionSettingHelp = 27;
    public static final int Toolbar_kActionToPermissionSettingOK = 28;
    public static final int Toolbar_kActionToPermissionAwaysAllow = 29;
    public static final int Toolbar_kActionToPermissionDeny = 30;
    public static final int Toolbar_kActionMemberViewDockWndStateChange = 31;
    public static final int Toolbar_kActionShowMoreMenu = 32;
    public static final int Toolbar_kActionHideMoreMenu = 33;
    public static final int Toolbar_kActionMenuItemClick = 34;
    public static final int Toolbar_kActionMouseEnter = 35;
    public static final int Toolbar_kActionMouseLeave = 36;
    public static final int Toolbar_kActionClickSelectAudioButton = 37;
    public static final int Toolbar_kActionDisconnectLocalAudio = 38;
    public static final int Toolbar_kActionLiveBtnClick = 39;
    public static final int Toolbar_kActionNetworkLevelHover = 40;
    public static final int Toolbar_kActionNetworkCheckClick = 41;
    public static final int Toolbar_kActionGetMoreMenuList = 42;
    public static final int Toolbar_kActionChangeBackground = 43;
    public static final int Toolbar_kActionPreviewVbg = 44;
    public static final int Toolbar_kActionSetDeviceAudioMicEnable = 45;
    public static final int Toolbar_kActionRouterVote = 46;
    public static final int Toolbar_kActionRouterBubbleVote = 47;
    public static final int Toolbar_kActionRouterFaceBeauty = 48;
    public static final int Toolbar_kActionRouterUserBeauty = 49;
    public static final int Toolbar_kActionReportOpenScreenShareMenu = 50;
    public static final int Toolbar_kActionSetIsTempPause = 51;
    public static final int Toolbar_kActionClickMeetingInfo = 52;
    public static final int Toolbar_kActionClickMemberRaiseHand = 53;
    public static final int Toolbar_kActionHideAllItemTips = 54;
    public static final int Toolbar_kActionSetDefaultVisibleMaxIconCount = 55;
    public static final int Toolbar_kActionAccessibilityStateChange = 56;
    public static final int Toolbar_kActionSetAppWillTerminate = 57;
    public static final int Toolbar_kActionClickLeaveMenu = 58;
    public static final int Toolbar_kActionClickStopMenu = 59;
    public static final int Toolbar_kActionMenuLossFocus = 60;
    public static final int Toolbar_kActionPanelistLossFocus = 61;
    public static final int Toolbar_kActionCancelLeaveMeeting = 62;
    public static final int Toolbar_kActionSpecifiedHostSheetDismiss = 63;
    /**
     * Last and highest action value in the toolbar group, 64.
     */
    public static final int Toolbar_kActionGetMeetingId = 64;

    /**
     * set action
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarAction {
    }

    /**
     * Mute menu choices 0 to 2. The third choice mutes on join only above some member count, and
     * the threshold does not appear in this file.
     */
    public static final int MuteMenu_kMuteOn = 0;
    public static final int MuteMenu_kMuteOff = 1;
    public static final int MuteMenu_kMuteOnUpperXManJoin = 2;

    /**
     * 静音菜单选项
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMuteMenuSelectMuteType {
    }

    /**
     * Single action code 0. It shares the value 0 with MuteMenu_kMuteOn, so the two are told apart
     * only by where they are used.
     */
    public static final int MeetingControlMuteOnJoin_kActionSelectMuteOnJoinType = 0;

    /**
     * 静音入会操作
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingControlMuteOnJoinAction {
    }

    /**
     * The only membership menu item type. Its value 0 equals MembershipMenu_kMembershipAllUser
     * below, even though the two belong to different groups.
     */
    public static final int MembershipMenu_kMembershipShowMenu = 0;


    /**
     * 入会限制菜单项
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembershipMenuMembershipItemType {
    }

    /**
     * Membership restrictions 0 to 2, going from all users, to logged-in users only, to internal
     * users only.
     */
    public static final int MembershipMenu_kMembershipAllUser = 0;
    public static final int MembershipMenu_kMembershipLoginUserOnly = 1;
    public static final int MembershipMenu_kMembershipInternalUserOnly = 2;

    /**
     * 入会成员限制类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMembershipMenuMembershipType {
    }

    /**
     * Single action code 0, used for selecting a membership type.
     */
    public static final int MeetingControlMembership_kActionSelect_MembershipType = 0;

    /**
     * 入会类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingControlMembershipAction {
    }

    /**
     * The only member-module tip type, numbered 0.
     */
    public static final int ToolBarMember_kTipsTypeNoisy = 0;

    /**
     * 用户module中、工具栏显示的提示类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBarMemberTipsType {
    }

    /**
     * The only action on the member toolbar tip, numbered 0.
     */
    public static final int ToolBarMember_kActionHideTips = 0;

    /**
     * User对ToolBarMember的操作类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBarMemberAction {
    }

    /**
     * The single hands-up state starts at 1, not 0, so a zero value does not name any hands-up
     * state.
     */
    public static final int Handsup_kStateUpdateUI = 1;

    /**
     * handsup 对应的property信息
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHandsupState {
    }

    /**
     * Hands-up actions 1 to 3: accept one, reject one, and reject all. None uses 0.
     */
    public static final int Handsup_kActionAcceptHandsup = 1;
    public static final int Handsup_kActionRejectHandsup = 2;
    public static final int Handsup_kActionRejectAll = 3;

    /**
     * handsup 对应的事件id
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHandsupAction {
    }

    /**
     * Dock window change codes 0 to 7, one per kind of window change, from repositioning to
     * setting the monitor id.
     */
    public static final int MeetingDockWnd_kDockWndChangeWndPosition = 0;
    public static final int MeetingDockWnd_kDockWndChangeSplitViewSize = 1;
    public static final int MeetingDockWnd_kDockWndChangeDockViewWidth = 2;
    public static final int MeetingDockWnd_kDockWndChangeMainViewFrame = 3;
    public static final int MeetingDockWnd_kDockWndEnterFullScreen = 4;
    public static final int MeetingDockWnd_kDockWndLeaveFullScreen = 5;
    public static final int MeetingDockWnd_kDockWndCloseWnd = 6;
    public static final int MeetingDockWnd_kDockWndSetMonitorId = 7;

    /**
     * Window forms 0 and 1, normal and webinar.
     */
    public static final int MeetingDockWnd_kWndFormNormal = 0;
    public static final int MeetingDockWnd_kWndFormWebinar = 1;

    /**
     * 窗口形态：普通或网络研讨会
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndForm {
    }

    /**
     * Window types 0 and 1, IM and member list.
     */
    public static final int MeetingDockWnd_kWndTypeIM = 0;
    public static final int MeetingDockWnd_kWndTypeMemberList = 1;

    /**
     * 当前弹窗的类型，弹幕弹窗，用户列表弹窗
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndType {
    }

    /**
     * Window states 0 to 2. Here 0 means neither docked nor popped, which is also the value an
     * unassigned int field holds.
     */
    public static final int MeetingDockWnd_kWndStateNone = 0;
    public static final int MeetingDockWnd_kWndStateDocked = 1;
    public static final int MeetingDockWnd_kWndStatePopped = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndWndState {
    }

    /**
     * Tab types 0 to 2. The names for 1 and 2 carry a "kT" prefix that the name for 0 lacks, so
     * references must match these exact spellings.
     */
    public static final int MeetingDockWnd_kMemberTabTypeMemberList = 0;
    public static final int MeetingDockWnd_kTMemberTabTypeWaitingRoom = 1;
    public static final int MeetingDockWnd_kTMemberTabTypeUnJoinedRoom = 2;

    /**
     * 用户列表tab类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndMemberTabType {
    }

    /**
     * MeetingDockWnd 对应的action信息
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingDockWndAction {
    }

    /**
     * Two solicitude tip kinds, 0 and 1.
     */
    public static final int SolicitudeTips_kTooLong = 0;
    public static final int SolicitudeTips_kTooLate = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSolicitudeTipsSolicitudeType {
    }

    /**
     * Limit notice states 0 to 5. Show and hide come in pairs for the time limit (0 and 1) and the
     * member limit (2 and 3), followed by no-limit (4) and need-update (5).
     */
    public static final int MeetingLimitNotice_kStateTimeLimitShow = 0;
    public static final int MeetingLimitNotice_kStateTimeLimitHide = 1;
    public static final int MeetingLimitNotice_kStateMemberLimitShow = 2;
    public static final int MeetingLimitNotice_kStateMemberLimitHide = 3;
    public static final int MeetingLimitNotice_kStateNoLimit = 4;
    public static final int MeetingLimitNotice_kStateNeedUpdate = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingLimitNoticeState {
    }

    /**
     * The only limit notice action, numbered 0.
     */
    public static final int MeetingLimitNotice_kActionRouterToPay = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingLimitNoticeAction {
    }

    // SpecifiedHost
    public static final int SpecifiedHost_kActionViewInit = 1;
    /**
     * SpecifiedHost actions run from 1 (view init) to 3 with no gaps. None uses 0.
     */
    public static final int SpecifiedHost_kActionSetHost = 2;
    public static final int SpecifiedHost_kActionSelectHost = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSpecifiedHostAction {
    }

    /**
     * The only panelist item action, numbered 1.
     */
    public static final int PanelistItem_kActionSetUserInfo = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPanelistItemAction {
    }

    /**
     * The only without-visitor list event, numbered 1.
     */
    public static final int WithoutVisitorList_kEventAllMembersUpdate = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWithoutVisitorListWithoutVisitorEvent {
    }

    /**
     * Activate and deactivate, 1 and 2. No action uses 0.
     */
    public static final int WithoutVisitorList_kActionActivate = 1;
    public static final int WithoutVisitorList_kActionDeactivate = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWithoutVisitorListAction {
    }
}
