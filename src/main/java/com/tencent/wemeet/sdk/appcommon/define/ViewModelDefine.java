/*
 * Defines the integer codes for view model types and for the states, actions, results, styles and
 * meeting settings those view models use, each as a public static final int. Related codes form a
 * group, and each group has a nested annotation marked with AndroidX IntDef that lists the allowed
 * constants. Lint and the IDE can then flag an int parameter, field or return value carrying that
 * annotation when it gets a literal outside the list. Each annotation has SOURCE retention, so it
 * is dropped at compile time and nothing checks the values at runtime. Numbers repeat across
 * groups, so a value only means something together with the annotation or context it is used in.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and nested annotation types, with no instance state or methods. Each
 * constant is a compile-time constant that javac copies into every class that reads it, so a
 * changed number reaches a caller only once that caller is recompiled.
 */
public class ViewModelDefine {

	/// 定义 ViewModel 的类型
	@IntDef({
		// This list names the values a ViewModelType-annotated int may hold. Its order does not
		// follow the numeric order of the declarations below. A new view model type has to be
		// added both here and as a declaration below, or lint flags the new value wherever the
		// annotation is required.
		kViewModelApplication,
		kViewModelAvatarPreview,
		kViewModelImageEditor,
		kViewModelBottomBar,
		kViewModelPermissionDialog,
		kViewModelPackage,
		kViewModelAuthorize,
		kViewModelMain,
		kViewModelHomeNavigation,
		kViewModelAvatar,
		kViewModelInMeeting,
		kViewModelInMeetingTips,
		kViewModelInMeetingBase,
		kViewModelInMeetingSecondary,
		kViewModelInMeetingTopContainer,
		kViewModelInMeetingWindowTopContainer,
		kViewModelInMeetingFloatContainerForSidebar,
		kViewModelInMeetingFloatContainer,
		kViewModelInMeetingMainContainer,
		kViewModelScreenShareSmallBarContainer,
		kViewModelInmeetingScreenshareInfoBarContainer,
		kViewModelInmeetingSimpleStatus,
		kViewModelInmeetingStatus,
		kViewModelInmeetingStatusBase,
		kViewModelToolbar,
		kViewModelMic,
		kViewModelPstnGuide,
		kViewModelMeetingHostControl,
		kViewModelToolbarMic,
		kViewModelPstnJoin,
		kViewModelAudioConnectPstnIn,
		kViewModelAudioConnectPstnOut,
		kViewModelAudioConnectVoip,
		kViewModelMeetingDockWnd,
		kViewModelActivityId,
		kViewModelToolbarMember,
		kViewModelAiSettings,
		kViewModelCustomStatusbar,
		kViewModelDeviceSensor,
		kViewModelRender,
		kViewModelQualityMonitorNetworkDetect,
		kViewModelFloatSpeakingWnd,
		kViewModelInMeetingFloatMic,
		kViewModelQueryContact,
		kViewModelQueryCountryCode,
		kViewModelLoading,
		kViewModelMeetingLimitNotice,
		kViewModelShowJoinLimitAlert,
		kViewModelStatefulSmsCode,
		kViewModelWaitingRoomNotification,
		kViewModelMeetingSettingBase,
		kViewModelMeetingControlMembership,
		kViewModelFaceRecognition,
		kViewModelScheduleQueryContact,
		kViewModelScheduleInviteWework,
		kViewModelMeetingInfoShortcut,
		kViewModelAnnouncement,
		kViewModelUpgrade,
		kViewModelJoinFromNotification,
		kViewModelSolicitudeTips,
		kViewModelHideNoVideoMeetingUser,
		kViewModelScheduleInvite,
		kViewModelLiveRecordList,
		kViewModelLiveRecordPlay,
		kViewModelTestFlight,
		kViewModelWindowDrag,
		kViewModelSwitchLayoutButton,
		kViewModelSwitchDefaultLayout,
		kViewModelMeetingCustomLayoutStoredList,
		kViewModelMessageCenterEntrance,
		kViewModelHomeRedDot,
		kViewModelMeetingDialogStat,
		kViewModelTray,
		kViewModelTrayMenu,
		kViewModelWeworkAuth,
		kViewModelBrandIcon,
		kViewModelDesktopTips,
		kViewModelSelect,
		kViewModelMeetingControlMuteOnJoin,
		kViewModelApplyPermissionTips,
		kViewModelApplyPermissionList,
		kViewModelMyPermissionTips,
		kViewModelRaiseHandListItem,
		kViewModelMembersListRaiseHandTips,
		kViewModelMeetingMemberTopbar,
		kViewModelCloudRecordSetting,
		kViewModelRaiseHandMemberList,
		kViewModelRaiseHandNotifyTips,
		kViewModelRaiseHandListMenu,
		kViewModelChattingTopbar,
		kViewModelRecordNotify,
		kViewModelContributes,
		kViewModelCapacityCardList,
		kViewModelDebugAssistantEntrance,
		kViewModelMeetingQrcodeShare,
		kViewModelShortcut,
		kViewModelMeetingSummary,
		kViewModelSecurityTips,
		kViewModelRoomSwitching,
		kViewModelUnfoldFloatWnd,
		kViewModelSidebarInMeeting,
		kViewModelPadVideoLayoutSelect,
		kViewModelInMeetingSecondFloatContainer,
		kViewModelPresenterBigViewForSidebar,
		kViewModelCustomLayoutContributes,
		kViewModelTrailRoom,
		kViewModelMessageCenterPortal,
		kViewModelInvitationStatusBar,
		kViewModelUnfoldVoiceActivited,
		kViewModelChatQaTab,
		kViewModelAfterMeetingFeedbackMeetingExperience,
		kViewModelAfterMeetingAward,
		kViewModelPracticeCenter,
		kViewModelAfterMeetingGuide,
		kViewModelCommonRedDot,
		kViewModelBindWechat,
		kViewModelInmeetingNotification,
		kViewModelGuide,
		kViewModelGuideFloating,
		kViewModelLikeEmoji,
		kViewModelInMeetingNetworkTips,
		kViewModelDriveMode,
		kViewModelFloatWndMiniToolbar,
		kViewModelFloatWndMiniSpeakerWnd,
		kViewModelRebindPhone,
		kViewModelRebindPhoneVerifyOldPhone,
		kViewModelCaptionTextScreenFloatContainer,
		kViewModelNetworkInfo,
		kViewModelBackgroundMeetingBanner,
		kViewModelExternalAuth,
		kViewModelWeworkInviteUserItemBase,
		kViewModelFloatSpeakingWndContainer,
		kViewModelRemoteControlStatusBarContainer,
		kViewModelHomeListContainer,
		kViewModelFloatWndUser,
		kViewModelFloatWndUserList,
		kViewModelFloatWndSpeakingMembers,
		kViewModelFloatWndPageBase,
		kViewModelInmeetingMessage,
		kViewModelChatFull,
		kViewModelSpecifiedHost,
		kViewModelPanelistItem,
		kViewModelWebTmPlayer,
		kViewModelPstnBanner,
		kViewModelHandsup,
		kViewModelMiniSpeakerWnd,
		kViewModelToolBox,
		kViewModelVoiceActivatedContainer,
		kViewModelMessageCenterRedDotControl,
		kViewModelScreenInfoContainer,
		kViewModelSpeakingFloatBar,
		kViewModelWebview,
		kViewModelImage,
		kViewModelPayWebview,
		kViewModelAppMenu,
		kViewModelMeetingRoomSelect,
		kViewModelInviteUser,
		kViewModelInviteTab,
		kViewModelHomeMeetingExtension,
		kViewModelHomeMeetingInfoTab,
		kViewModelHomePageTabContainer,
		kViewModelHomeTabBar,
		kViewModelCalling,
		kViewModelHomeTopContainer,
		kViewModelCommonRedDotImage,
		kViewModelFloatWndSpeakingMembersWithoutBar,
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ViewModelType {}
	/**
	 * The ids are not contiguous and are not declared in numeric order; for example, 8 is followed
	 * by 13, and 17 by 137. A new id therefore cannot be taken as the last value plus one. Every
	 * value in this group is distinct, so a new one has to be checked against all of them.
	 */
	public static final int kViewModelApplication  = 1;
	public static final int kViewModelAvatarPreview  = 2;
	public static final int kViewModelImageEditor  = 3;
	public static final int kViewModelBottomBar  = 4;
	public static final int kViewModelPermissionDialog  = 5;
	public static final int kViewModelPackage  = 6;
	public static final int kViewModelAuthorize  = 7;
	public static final int kViewModelMain  = 8;
	/**
	 * Jumps from 8 to 13 and then to 16, so a range check over small ids would include numbers
	 * that are not in the IntDef list.
	 */
	public static final int kViewModelHomeNavigation  = 13;
	public static final int kViewModelAvatar  = 14;
	public static final int kViewModelInMeeting  = 16;
	public static final int kViewModelInMeetingTips  = 17;
	/**
	 * Entries are grouped by name, not by number: the in-meeting base and secondary ids are 137
	 * and 138, while the containers declared next to them lie between 224 and 263.
	 */
	public static final int kViewModelInMeetingBase  = 137;
	public static final int kViewModelInMeetingSecondary  = 138;
	/**
	 * The top container is 262 but the window top container below it is 259, so the declaration
	 * order here runs against the numbers.
	 */
	public static final int kViewModelInMeetingTopContainer  = 262;
	public static final int kViewModelInMeetingWindowTopContainer  = 259;
	public static final int kViewModelInMeetingFloatContainerForSidebar  = 263;
	public static final int kViewModelInMeetingFloatContainer  = 224;
	public static final int kViewModelInMeetingMainContainer  = 227;
	public static final int kViewModelScreenShareSmallBarContainer  = 261;
	public static final int kViewModelInmeetingScreenshareInfoBarContainer  = 260;
	/**
	 * The three status types are declared simple, full, base but numbered 19, 20, 18, so the base
	 * type has the lowest value. Callers must compare against the named constants and never rely
	 * on position.
	 */
	public static final int kViewModelInmeetingSimpleStatus  = 19;
	public static final int kViewModelInmeetingStatus  = 20;
	public static final int kViewModelInmeetingStatusBase  = 18;
	/**
	 * The toolbar id 11 sits between 18 and 23 in the declarations, far from its numeric
	 * neighbours 8 and 13.
	 */
	public static final int kViewModelToolbar  = 11;
	public static final int kViewModelMic  = 23;
	public static final int kViewModelPstnGuide  = 22;
	public static final int kViewModelMeetingHostControl  = 33;
	public static final int kViewModelToolbarMic  = 30;
	/**
	 * The PSTN join id is 114, well away from the audio connect ids 27 to 29 declared just after
	 * it, so a range test over those three does not include it.
	 */
	public static final int kViewModelPstnJoin  = 114;
	/**
	 * The audio connect ids 27, 28 and 29 are consecutive: PSTN in, PSTN out, then VoIP.
	 */
	public static final int kViewModelAudioConnectPstnIn  = 27;
	public static final int kViewModelAudioConnectPstnOut  = 28;
	public static final int kViewModelAudioConnectVoip  = 29;
	public static final int kViewModelMeetingDockWnd  = 38;
	/**
	 * The activity id is 115, which is numerically next to PSTN join (114) even though the two are
	 * separated here.
	 */
	public static final int kViewModelActivityId  = 115;
	public static final int kViewModelToolbarMember  = 31;
	public static final int kViewModelAiSettings  = 51;
	public static final int kViewModelCustomStatusbar  = 56;
	public static final int kViewModelDeviceSensor  = 61;
	public static final int kViewModelRender  = 62;
	/**
	 * The network detect id 60 is lower than the device sensor and render ids 61 and 62 declared
	 * above it.
	 */
	public static final int kViewModelQualityMonitorNetworkDetect  = 60;
	public static final int kViewModelFloatSpeakingWnd  = 69;
	public static final int kViewModelInMeetingFloatMic  = 72;
	public static final int kViewModelQueryContact  = 73;
	public static final int kViewModelQueryCountryCode  = 74;
	public static final int kViewModelLoading  = 76;
	public static final int kViewModelMeetingLimitNotice  = 80;
	/**
	 * Show join limit alert is 82 and the SMS code type declared after it is 81, another spot
	 * where name order and numeric order differ.
	 */
	public static final int kViewModelShowJoinLimitAlert  = 82;
	public static final int kViewModelStatefulSmsCode  = 81;
	public static final int kViewModelWaitingRoomNotification  = 87;
	public static final int kViewModelMeetingSettingBase  = 85;
	public static final int kViewModelMeetingControlMembership  = 94;
	public static final int kViewModelFaceRecognition  = 96;
	/**
	 * The schedule contact query id is 25, though it is declared among ids in the 80s and 90s.
	 */
	public static final int kViewModelScheduleQueryContact  = 25;
	public static final int kViewModelScheduleInviteWework  = 100;
	public static final int kViewModelMeetingInfoShortcut  = 101;
	public static final int kViewModelAnnouncement  = 104;
	public static final int kViewModelUpgrade  = 105;
	public static final int kViewModelJoinFromNotification  = 106;
	public static final int kViewModelSolicitudeTips  = 110;
	public static final int kViewModelHideNoVideoMeetingUser  = 111;
	public static final int kViewModelScheduleInvite  = 113;
	public static final int kViewModelLiveRecordList  = 116;
	public static final int kViewModelLiveRecordPlay  = 117;
	public static final int kViewModelTestFlight  = 119;
	public static final int kViewModelWindowDrag  = 120;
	/**
	 * Switch layout button (125) and switch default layout (124) are declared in reverse numeric
	 * order; the same happens with message center entrance 128 and home red dot 127 below.
	 */
	public static final int kViewModelSwitchLayoutButton  = 125;
	public static final int kViewModelSwitchDefaultLayout  = 124;
	public static final int kViewModelMeetingCustomLayoutStoredList  = 126;
	public static final int kViewModelMessageCenterEntrance  = 128;
	public static final int kViewModelHomeRedDot  = 127;
	public static final int kViewModelMeetingDialogStat  = 131;
	public static final int kViewModelTray  = 149;
	public static final int kViewModelTrayMenu  = 150;
	/**
	 * The WeWork auth id 99 is declared among values in the 140s, just below the schedule WeWork
	 * invite id 100.
	 */
	public static final int kViewModelWeworkAuth  = 99;
	public static final int kViewModelBrandIcon  = 144;
	public static final int kViewModelDesktopTips  = 147;
	public static final int kViewModelSelect  = 192;
	public static final int kViewModelMeetingControlMuteOnJoin  = 193;
	public static final int kViewModelApplyPermissionTips  = 196;
	public static final int kViewModelApplyPermissionList  = 197;
	public static final int kViewModelMyPermissionTips  = 198;
	/**
	 * The raise-hand list item is 195, below the permission ids 196 to 198 declared before it.
	 * Raise-hand member list, notify tips and list menu later take 179 to 181.
	 */
	public static final int kViewModelRaiseHandListItem  = 195;
	public static final int kViewModelMembersListRaiseHandTips  = 201;
	public static final int kViewModelMeetingMemberTopbar  = 200;
	public static final int kViewModelCloudRecordSetting  = 202;
	public static final int kViewModelRaiseHandMemberList  = 180;
	public static final int kViewModelRaiseHandNotifyTips  = 179;
	public static final int kViewModelRaiseHandListMenu  = 181;
	public static final int kViewModelChattingTopbar  = 183;
	public static final int kViewModelRecordNotify  = 177;
	public static final int kViewModelContributes  = 178;
	/**
	 * Ids 173 to 183 are declared here in roughly descending order, so reading the block top to
	 * bottom does not reveal free numbers.
	 */
	public static final int kViewModelCapacityCardList  = 176;
	public static final int kViewModelDebugAssistantEntrance  = 174;
	public static final int kViewModelMeetingQrcodeShare  = 173;
	public static final int kViewModelShortcut  = 204;
	public static final int kViewModelMeetingSummary  = 208;
	public static final int kViewModelSecurityTips  = 207;
	public static final int kViewModelRoomSwitching  = 209;
	public static final int kViewModelUnfoldFloatWnd  = 210;
	/**
	 * Sidebar in meeting is 229 and pad layout select is 228, followed by the second float
	 * container at 267 and presenter big view at 230.
	 */
	public static final int kViewModelSidebarInMeeting  = 229;
	public static final int kViewModelPadVideoLayoutSelect  = 228;
	public static final int kViewModelInMeetingSecondFloatContainer  = 267;
	public static final int kViewModelPresenterBigViewForSidebar  = 230;
	public static final int kViewModelCustomLayoutContributes  = 221;
	public static final int kViewModelTrailRoom  = 219;
	public static final int kViewModelMessageCenterPortal  = 216;
	public static final int kViewModelInvitationStatusBar  = 215;
	/**
	 * Holds 284, which falls between toolbox (283) and voice activated container (285), both
	 * declared further down.
	 */
	public static final int kViewModelUnfoldVoiceActivited  = 284;
	public static final int kViewModelChatQaTab  = 217;
	public static final int kViewModelAfterMeetingFeedbackMeetingExperience  = 223;
	/**
	 * After-meeting award, practice center, after-meeting guide and common red dot use 157 to 160,
	 * declared here in an order that follows none of the numbers.
	 */
	public static final int kViewModelAfterMeetingAward  = 160;
	public static final int kViewModelPracticeCenter  = 158;
	public static final int kViewModelAfterMeetingGuide  = 159;
	public static final int kViewModelCommonRedDot  = 157;
	public static final int kViewModelBindWechat  = 164;
	public static final int kViewModelInmeetingNotification  = 205;
	/**
	 * Guide-related and float window ids from 234 to 252 are declared in mixed order; 250 does not
	 * occur in this group.
	 */
	public static final int kViewModelGuide  = 252;
	public static final int kViewModelGuideFloating  = 249;
	public static final int kViewModelLikeEmoji  = 251;
	public static final int kViewModelInMeetingNetworkTips  = 248;
	public static final int kViewModelDriveMode  = 247;
	public static final int kViewModelFloatWndMiniToolbar  = 244;
	public static final int kViewModelFloatWndMiniSpeakerWnd  = 243;
	public static final int kViewModelRebindPhone  = 245;
	public static final int kViewModelRebindPhoneVerifyOldPhone  = 246;
	public static final int kViewModelCaptionTextScreenFloatContainer  = 234;
	public static final int kViewModelNetworkInfo  = 241;
	public static final int kViewModelBackgroundMeetingBanner  = 240;
	public static final int kViewModelExternalAuth  = 242;
	/**
	 * Holds 289, the largest id in this group.
	 */
	public static final int kViewModelWeworkInviteUserItemBase  = 289;
	public static final int kViewModelFloatSpeakingWndContainer  = 265;
	public static final int kViewModelRemoteControlStatusBarContainer  = 268;
	public static final int kViewModelHomeListContainer  = 269;
	/**
	 * The float window page ids 270 to 273 are spread over these four lines as user 272, user list
	 * 271, speaking members 270, page base 273.
	 */
	public static final int kViewModelFloatWndUser = 272;
	public static final int kViewModelFloatWndUserList = 271;
	public static final int kViewModelFloatWndSpeakingMembers = 270;
	public static final int kViewModelFloatWndPageBase = 273;
	/**
	 * Ids 275 to 283 and 285 to 288 run consecutively from here, with 284 taken by the unfold
	 * voice activated type declared earlier.
	 */
	public static final int kViewModelInmeetingMessage = 275;
	public static final int kViewModelChatFull = 276;
	public static final int kViewModelSpecifiedHost = 277;
	public static final int kViewModelPanelistItem = 278;
	public static final int kViewModelWebTmPlayer = 279;
	public static final int kViewModelPstnBanner = 280;
	public static final int kViewModelHandsup = 281;
	public static final int kViewModelMiniSpeakerWnd = 282;
	public static final int kViewModelToolBox = 283;
	public static final int kViewModelVoiceActivatedContainer = 285;
	public static final int kViewModelMessageCenterRedDotControl = 286;
	public static final int kViewModelScreenInfoContainer = 287;
	public static final int kViewModelSpeakingFloatBar = 288;
	/**
	 * These five ids (49, 52, 54, 55 and 42) belong to the low range, even though they are
	 * declared after the 280s.
	 */
	public static final int kViewModelWebview = 49;
	public static final int kViewModelImage = 52;
	public static final int kViewModelPayWebview = 54;
	public static final int kViewModelAppMenu = 55;
	public static final int kViewModelMeetingRoomSelect = 42;
	/**
	 * The invite user id 233 sits just below the caption float container id 234; the home and
	 * invite ids that follow take 253 to 258.
	 */
	public static final int kViewModelInviteUser = 233;
	public static final int kViewModelInviteTab = 253;
	public static final int kViewModelHomeMeetingExtension = 254;
	public static final int kViewModelHomeMeetingInfoTab = 255;
	public static final int kViewModelHomePageTabContainer = 256;
	public static final int kViewModelHomeTabBar = 257;
	public static final int kViewModelCalling = 258;
	public static final int kViewModelHomeTopContainer = 264;
	public static final int kViewModelCommonRedDotImage = 266;
	/**
	 * Holds 274, which fills the gap between the float window page ids 270 to 273 and the
	 * in-meeting message id 275.
	 */
	public static final int kViewModelFloatWndSpeakingMembersWithoutBar = 274;

	/// 定义 SettingsList 条目样式
	@IntDef({
		// Only two item styles are allowed.
		SettingsList_kItemStyleDefault,
		SettingsList_kItemStyleButton})
	@Retention(RetentionPolicy.SOURCE)
	public @interface SettingsListItemStyle {}
	/**
	 * The default style is 0, so an int field left at Java's zero default already holds the
	 * default style; the button style is 1.
	 */
	public static final int SettingsList_kItemStyleDefault  = 0;
	public static final int SettingsList_kItemStyleButton  = 1;


	/// 定义 ViewModel.Application 启动路径的类型
	@IntDef({
		// The list puts unknown third, but its value is 0; the order inside an IntDef list carries
		// no meaning, only membership.
		Application_kStartUpRouteWayPush,
		Application_kStartUpRouteWayScheme,
		Application_kStartUpRouteWayUnKnow,
		Application_kStartUpRouteWayUniversalLink})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationStartUpRouteWay {}
	/**
	 * Unknown is 0, so an int field never assigned reads as unknown. Push, scheme and universal
	 * link follow as 1, 2 and 3.
	 */
	public static final int Application_kStartUpRouteWayUnKnow  = 0;
	public static final int Application_kStartUpRouteWayPush  = 1;
	public static final int Application_kStartUpRouteWayScheme  = 2;
	public static final int Application_kStartUpRouteWayUniversalLink  = 3;

	/// 定义 ViewModel.Application 启动场景的类型
	@IntDef({
		// The allowed start scenes are the five values from 1 to 5.
		Application_kStartSceneLogin,
		Application_kStartSceneMain,
		Application_kStartSceneNewUserGuide,
		Application_kStartSceneSplash,
		Application_kStartScenePermission
		})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationStartSceneType {}
	/**
	 * Start scenes begin at 1, so 0 is not an allowed scene, and lint flags a literal 0 passed
	 * where ApplicationStartSceneType is required.
	 */
	public static final int Application_kStartSceneLogin  = 1;
	public static final int Application_kStartSceneMain  = 2;
	public static final int Application_kStartSceneNewUserGuide  = 3;
	public static final int Application_kStartSceneSplash  = 4;
	public static final int Application_kStartScenePermission  = 5;

	/// 定义 ViewModel.Application AppType 的类型
	@IntDef({
		// The four allowed app types, also numbered from 1.
		Application_kWeChat,
		Application_kWeWork,
		Application_kSSO,
		Application_kWebDocWeChat})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationAppType {}
	/**
	 * App types run 1 to 4 with no zero entry, so a zero-initialized int field holds none of them.
	 */
	public static final int Application_kWeChat  = 1;
	public static final int Application_kWeWork  = 2;
	public static final int Application_kSSO  = 3;
	public static final int Application_kWebDocWeChat  = 4;

	/// 定义 ViewModel.Application 拉起微信的结果
	@IntDef({
		//！拉起微信成功
		Application_kWechatOpenSuccess,
		//! 拉起微信失败
		Application_kWechatOpenFailed,
		//! 用户没有安装微信，引导用户安装
		Application_kWechatOpenNotInstalled})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationWechatOpenResult {}
	/**
	 * Success is 0 here and in the binding result group, but not-installed is 2 here and 3 there.
	 * Codes from the two groups must therefore not be compared with each other's constants.
	 */
	public static final int Application_kWechatOpenSuccess  = 0;
	public static final int Application_kWechatOpenFailed  = 1;
	public static final int Application_kWechatOpenNotInstalled  = 2;

	/*
	 * ViewModel.Application 微信绑定流程定义。
	 */
	@IntDef({
		//! 绑定成功
		Application_kWechatBindingResultSuccess,
		//! 绑定失败
		Application_kWechatBindingResultFailed,
		//! 绑定取消
		Application_kWechatBindingResultCancel,
		//! 用户没有安装微信，引导用户安装
		Application_kWechatBindingResultNotInstalled,
		//! 绑定其他账号
		Application_kWechatBindingResultBindAnother})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationWechatBindingResult {}
	/**
	 * Binding results run from 0 to 4, adding cancel and bind-another to the open results, so a
	 * switch on this annotation has five cases to cover.
	 */
	public static final int Application_kWechatBindingResultSuccess  = 0;
	public static final int Application_kWechatBindingResultFailed  = 1;
	public static final int Application_kWechatBindingResultCancel  = 2;
	public static final int Application_kWechatBindingResultNotInstalled  = 3;
	public static final int Application_kWechatBindingResultBindAnother  = 4;

	/* ViewModel.Application 拉起推送来源 */
	@IntDef({
		//! 服务侧推送拉起
		Application_kPushFromServiceAPI,
		//! 运营中心推送拉起
		Application_kPushFromOperationCenter})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationPushFrom {}
	/**
	 * Push sources are 1 and 2, with no zero value in the group.
	 */
	public static final int Application_kPushFromServiceAPI  = 1;
	public static final int Application_kPushFromOperationCenter  = 2;

	/*
	 * ViewModel.Application 拉起推送的类型
	 */
	@IntDef({
		//! 默认的
		Application_kPushTypeDefault,
		//! 会议将要开始
		Application_kPushTypeMeetingWillStart,
		//! 消息中心的推送
		Application_kPushTypMessageCenter,
		//! 消息中心点击的落地页
		Application_kPushTypMessageCenterDetail,
		//! 候会室会议被允许进入
		Application_kPushTypeWaitingRoomGranted,
		Application_kPushTypMessageCenterV2,
		//! 离线来电铃声
		Application_kPushTypOfflineRing})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationPushType {}
	/**
	 * Push types run from 0 to 6, with the default type at 0.
	 */
	public static final int Application_kPushTypeDefault  = 0;
	public static final int Application_kPushTypeMeetingWillStart  = 1;
	public static final int Application_kPushTypMessageCenter  = 2;
	public static final int Application_kPushTypMessageCenterDetail  = 3;
	public static final int Application_kPushTypeWaitingRoomGranted  = 4;
	/**
	 * Message center V2 (5) is the only push type without a comment in the IntDef list above.
	 * Offline ring (6) is the highest push type.
	 */
	public static final int Application_kPushTypMessageCenterV2 = 5;
	public static final int Application_kPushTypOfflineRing = 6;

	/* ViewModel.Application 应用状态定义 */
	@IntDef({
		// Start-up error is listed before start-up OK here, while their values are 5 and 4. The
		// list order has no effect on which values are accepted.
		Application_kStateCreated,
		Application_kStateDestroyed,
		Application_kStatePaused,
		Application_kStateStartUpErr,
		Application_kStateStartUpOk,
		Application_kStateStartUpNeedUpdate,
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationState {}
	/**
	 * States run from 1 to 6 with no zero, so an unset int field holds no valid state.
	 */
	public static final int Application_kStateCreated  = 1;
	public static final int Application_kStateDestroyed  = 2;
	public static final int Application_kStatePaused  = 3;
	/**
	 * OK is 4, error 5 and need-update 6, so the three start-up outcomes form a consecutive run
	 * after created, destroyed and paused.
	 */
	public static final int Application_kStateStartUpOk  = 4;
	public static final int Application_kStateStartUpErr  = 5;
	public static final int Application_kStateStartUpNeedUpdate  = 6;

	/* ViewModel.Application 动作定义 */
	@IntDef({
		// The allowed action codes are listed here in one order and declared below in another,
		// scattered over unsorted lines. Adding an action means adding it to this list and
		// searching the whole declaration block for its number.
		Application_kActionCreate,
		Application_kActionDestroy,
		Application_kActionQueryAuthData,
		Application_kActionParseSchemeUrl,
		Application_kActionCheckFileSig,
		Application_kActionUpdatePhoneCall,
		Application_kActionDisconnect,
		Application_kActionGetIsInMeeting,
		Application_kActionReconnect,
		Application_kActionGetCurrentLanguage,
		Application_kActionLanguageSelect,
		Application_kActionLanguageReport,
		Application_kActionReportImei,
		Application_kActionSetWindowBlockInfo,
		Application_kActionReportMemoryWarning,
		Application_kActionRouter,
		Application_kActionRouterSplashIfNeed,
		Application_kActionReportSIGPIPE,
		Application_kActionPushClick,
		Application_kActionLogRootAndEmulatorEvent,
		Application_kActionExecRootCheck,
		Application_kActionInstallAudioPlugin,
		Application_kActionInstallAudioPluginFinish,
		Application_kActionUnloadAudioPlugin,
		Application_kActionUnloadAudioPluginFinish,
		Application_kActionAfterLoginWechat,
		Application_kActionAfterOpenWechat,
		Application_kActionGetPushPermission,
		Application_kActionTpnsReportInfo,
		Application_kActionSimilarDataSet,
		Application_kActionSetPushMission,
		Application_kActionEventReport,
		Application_kActionResetRedDotOnLaunchIcon,
		Application_kActionLifecycleOnStart,
		Application_kActionLifecycleOnStop,
		Application_kActionDeviceErrorInfoReport,
		Application_kActionReportPackageNotMatch,
		Application_kActionSwitchAccessibleMode,
		Application_kActionExecAppCheck,
		Application_kActionReportTuringEvent,
		Application_kActionUpdateLocalTimezone,
		Application_kActionUpdateWinGeographicalTimeZone,
		Application_kActionHandleTPNSMessage,
		Application_kActionLeaveMeeting,
		Application_kActionLagUploadEvent,
		Application_kActionNotifyApplyResult,
		Application_kActionSaveSystemNotificationState,
		Application_kActionHetuReport,
		Application_kActionShowTimeEvent,
		Application_kActionCodeCoverage,
		Application_kActionUpdateSessionKey,
		Application_kActionSetMultiWindowLayoutInfo,
		Application_kActionInstallUpdateWin,
		Application_kActionShowAppAbout,
		Application_kActionUniversalLinks,
		Application_kActionReportAppExitScene,
		Application_kActionReportTF,
		Application_kActionIOSXPCExceptionEvent,
		Application_kActionSceneEvent,
		Application_kActionSetIpadSplitSceneType,
		Application_kActionOpenAppBoxInMainAppScene,
		Application_kActionHandleApplyPatchResult,
		Application_kActionHandleRollbackPatchResult,
		Application_kActionIOSUploadMetricDiaInfoEvent,
		Application_kActionCheckAppShouldTerminate,
		Application_kActionIPadMultitaskingCameraAccessable,
		Application_kActionUpdateFloatMeetingWindowState,
		Application_kActionStartIpcAsync,
		Application_kActionReportPushMessage,
		Application_kActionReboot,
		Application_kActionEventReportDict,
		})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ApplicationAction {}
	/**
	 * Action codes are not contiguous, and several small values never appear, among them 3, 4, 7
	 * and 16. A loop or range check from 1 to the largest code would therefore meet codes that are
	 * not allowed.
	 */
	public static final int Application_kActionCreate  = 1;
	public static final int Application_kActionDestroy  = 2;
	public static final int Application_kActionQueryAuthData  = 5;
	public static final int Application_kActionParseSchemeUrl  = 6;
	/**
	 * File signature check is 12 but is declared before 8, 9, 10 and 11.
	 */
	public static final int Application_kActionCheckFileSig  = 12;
	public static final int Application_kActionUpdatePhoneCall  = 8;
	public static final int Application_kActionDisconnect  = 9;
	public static final int Application_kActionGetIsInMeeting  = 10;
	public static final int Application_kActionReconnect  = 11;
	/**
	 * Get current language is 14 and language select is 13, declared in reverse order; language
	 * report, declared next, is 35.
	 */
	public static final int Application_kActionGetCurrentLanguage  = 14;
	public static final int Application_kActionLanguageSelect  = 13;
	public static final int Application_kActionLanguageReport  = 35;
	public static final int Application_kActionReportImei  = 15;
	public static final int Application_kActionSetWindowBlockInfo  = 17;
	public static final int Application_kActionReportMemoryWarning = 18;
	public static final int Application_kActionRouter = 19; //! 路由到特定路径
	/**
	 * Holds 41, though it is declared beside the plain router action, which is 19.
	 */
	public static final int Application_kActionRouterSplashIfNeed = 41; //! 在启动场景时需要打开的路径
	public static final int Application_kActionReportSIGPIPE = 20; //! 上报SIGPIPE信号
	public static final int Application_kActionPushClick = 21; //! 上报推送点击
	/**
	 * The TPNS report info action is 29, declared here between 21 and 22.
	 */
	public static final int Application_kActionTpnsReportInfo = 29;
	/**
	 * 上报root和模拟器检测信息
	 */
	public static final int Application_kActionLogRootAndEmulatorEvent = 22;

	/**
	 * Set push mission (34) and event report (33) are declared in reverse numeric order, like
	 * reset red dot (32) after them.
	 */
	public static final int Application_kActionSetPushMission = 34; //! 设置push mission
	public static final int Application_kActionEventReport = 33; //! 上报事件

	public static final int Application_kActionResetRedDotOnLaunchIcon = 32; //! 重置launchicon的红点

	/**
	 * The lifecycle start and stop actions are the consecutive codes 37 and 38.
	 */
	public static final int Application_kActionLifecycleOnStart = 37; //! 声明周期 OnStart
	public static final int Application_kActionLifecycleOnStop = 38; //! 声明周期 OnStop

	public static final int Application_kActionDeviceErrorInfoReport = 36; //! 上报设备错误信息

	public static final int Application_kActionReportPackageNotMatch = 39; //! 上报包名不匹配

	public static final int Application_kActionSwitchAccessibleMode = 40; //! 切换无障碍模式

	/**
	 * Exec app check is 45, followed by lag upload 47 and leave meeting 46, so these three are out
	 * of order as well.
	 */
	public static final int Application_kActionExecAppCheck = 45; //! 执行应用检测

	public static final int Application_kActionLagUploadEvent = 47; //! 卡顿事件上报

	public static final int Application_kActionLeaveMeeting = 46; //! 离开会议

	/**
	 *  执行root检测
	 */
	public static final int Application_kActionExecRootCheck = 23;
	/**
	 * Multi-window layout info is 55, while universal links and show about, declared next, are 59
	 * and 58.
	 */
	public static final int Application_kActionSetMultiWindowLayoutInfo = 55; //! 设置多窗口信息

	public static final int Application_kActionUniversalLinks = 59;  //! 深链跳转
	public static final int Application_kActionShowAppAbout = 58; //! 显示关于页面
	/**
	 * 安装音频插件
	 */
	public static final int Application_kActionInstallAudioPlugin = 24;
	/**
	 * The audio plugin actions occupy 24 to 27, with each install or unload code followed directly
	 * by its finish code.
	 */
	public static final int Application_kActionInstallAudioPluginFinish = 25;
	public static final int Application_kActionUnloadAudioPlugin = 26;
	public static final int Application_kActionUnloadAudioPluginFinish = 27;
	public static final int Application_kActionGetPushPermission = 28; //! 获取推送权限
	/**
	 * 登录微信之后
	 */
	public static final int Application_kActionAfterLoginWechat = 30;

	/**
	 * TPNS message handling is 63, between IOS XPC exception (62) and scene event (64), which are
	 * declared elsewhere in this block.
	 */
	public static final int Application_kActionHandleTPNSMessage = 63; //! 处理腾讯推送事件
	// 检测应用是否需要退出
	public static final int Application_kActionCheckAppShouldTerminate = 70;
	public static final int Application_kActionIPadMultitaskingCameraAccessable = 71;
	/**
	 * 打开微信之后
	 */
	public static final int Application_kActionAfterOpenWechat = 31;
	/**
	 * These lines hold 50, 51, 53 and 54; 52 is not an action code in this group.
	 */
	public static final int Application_kActionHetuReport = 50;//河图上报
	public static final int Application_kActionShowTimeEvent = 51;
	public static final int Application_kActionCodeCoverage = 53;//代码覆盖率
	public static final int Application_kActionInstallUpdateWin = 54; //! Windows下 触发升级
	public static final int Application_kActionReportTuringEvent = 42;
	public static final int Application_kActionUpdateLocalTimezone = 43;
	public static final int Application_kActionReportAppExitScene = 61;
	public static final int Application_kActionReportTF = 60;
	public static final int Application_kActionIOSXPCExceptionEvent = 62;

	/**
	 * The geographical time zone update is 44, which follows update local timezone (43), declared
	 * above.
	 */
	public static final int Application_kActionUpdateWinGeographicalTimeZone = 44; //! 上报windows环境下得地理时区
	public static final int Application_kActionNotifyApplyResult = 48;//通知申请结果
	public static final int Application_kActionSaveSystemNotificationState = 49;
	// 更新会话key
	public static final int Application_kActionUpdateSessionKey = 56;
	/**
	 * Scene event through iOS metric upload take the consecutive codes 64 to 69.
	 */
	public static final int Application_kActionSceneEvent = 64;
	public static final int Application_kActionSetIpadSplitSceneType = 65;
	public static final int Application_kActionOpenAppBoxInMainAppScene = 66;
	public static final int Application_kActionHandleApplyPatchResult = 67;
	public static final int Application_kActionHandleRollbackPatchResult = 68;
	public static final int Application_kActionIOSUploadMetricDiaInfoEvent = 69;
	// 更新悬浮会议窗口状态
	public static final int Application_kActionUpdateFloatMeetingWindowState = 74;
	// 异步初始化ipc
	public static final int Application_kActionStartIpcAsync = 75;
	/**
	 * Holds 76, the largest action code in the group.
	 */
	public static final int Application_kActionSimilarDataSet = 76;
	public static final int Application_kActionReportPushMessage = 72;
	public static final int Application_kActionReboot = 73;
	/**
	 * Holds 57, between update session key (56) and show about (58).
	 */
	public static final int Application_kActionEventReportDict = 57;

	/* ViewModel.ErrorScene 错误场景定义 */
	//! 错误场景 kErrorSceneLogin：
	//! 在用户login时遇到的错误场景
	public static final int ErrorScene_kErrorSceneLogin  = 0;
	//! 错误场景 kErrorSceneMeetingAbortedRestore
	//! 会议异常中断后，在恢复会议场景，遇到了错误
	public static final int ErrorScene_kErrorSceneMeetingAbortedRestore  = 1;

	//! 错误场景 kErrorSceneRecordTranscodeFailed
	//! 录制转化失败
	public static final int ErrorScene_kErrorSceneRecordTranscodeFailed  = 2;

	//! 错误处理动作 kActionAlertAndExitProcess ：
	//! 弹窗告知用户错误信息，直接退出应用
	public static final int ErrorScene_kActionAlertAndExitProcess  = 3;

	//! 错误处理动作 kActionAlertAndJoinMeeting ：
	//! 弹窗告知用户错误信息，继续拉起入会
	public static final int ErrorScene_kActionAlertAndJoinMeeting  = 4;
	//! 错误处理动作 kActionNA ：不带处理动作
	public static final int ErrorScene_kActionNA  = 0;
	//! 错误处理动作 kActionOnlyAlert：只弹窗告知用户错误信息
	public static final int ErrorScene_kActionOnlyAlert  = 1;
	//! 错误处理动作 kActionOnlyExitProcess：直接退出应用
	public static final int ErrorScene_kActionOnlyExitProcess  = 2;

	/*
	* ViewModel.Image 的动作定义
	*/
	//! 加载图片
	public static final int Image_kActionLoadImage  = 1;
	//! 取消加载图片
	public static final int Image_kActionCancelLoadImage  = 2;
	/*
	* ViewModel.Image 的状态定义
	*/
	//! Image 加载状态
	//! kStateImageLoadFinish ：
	//! 加载图片成功
	public static final int Image_kStateImageLoadFinish  = 1;

	/*
	* ViewModel.PermissionDialog 的动作定义
	*/
	public static final int PermissionDialog_kActionRequestPermissionCamera  = 1;
	/**
	 * The action group and the type group use the same numbering: 1 for camera and 2 for photo.
	 */
	public static final int PermissionDialog_kActionRequestPermissionPhoto  = 2;
	/*
	* ViewModel.PermissionDialog 的状态定义
	*/
	//! PermissionDialog 请求的权限类型
	public static final int PermissionDialog_kTypeCamera  = 1;
	/**
	 * The camera and photo types are 1 and 2; no permission type uses 0.
	 */
	public static final int PermissionDialog_kTypePhoto  = 2;
	/*
	* 会议号类型
	*/
	public static final int Meeting_kMeetingCodeNormal = 0;
	/**
	 * A normal meeting code is 0 and the beautiful code is 1, so an int field left at its zero
	 * default reads as normal.
	 */
	public static final int Meeting_kMeetingCodeBeautifulCode = 1;

	/*
	* ViewModel.SwitchLogin 页面来源定义
	*/
	public static final int SwitchLogin_kPageWebView  = 0;
	/**
	 * The web view source page is 0 and the external auth page is 1.
	 */
	public static final int SwitchLogin_kPageExternalAuth  = 1;

	/*
	* MeetingUntilType
	*/
	public static final int Meeting_kMeetingUntilByDate  = 0;
	/**
	 * Ending by date is 0 and ending after a number of occurrences is 1.
	 */
	public static final int Meeting_kMeetingUntilByTimes  = 1;


	/*
	* MeetingRecurringCustomMonthType
	*/
	public static final int Meeting_kMeetingRecurringCustomMonthWithDate  = 0;
	/**
	 * Monthly repeats keyed by date are 0 and those keyed by week are 1.
	 */
	public static final int Meeting_kMeetingRecurringCustomMonthWithWeek  = 1;

	/*
	* MeetingRecurringCustomFrequency
	*/
	public static final int Meeting_kMeetingRecurringEachWeek             = 2;
	/**
	 * Each week is declared first but holds 2. The full frequency order is day 0, weekday 1, week
	 * 2, two weeks 3, month 4, custom 5.
	 */
	public static final int Meeting_kMeetingRecurringEachDay              = 0;
	public static final int Meeting_kMeetingRecurringEachWeekday          = 1;
	public static final int Meeting_kMeetingRecurringEachTwoWeeks         = 3;
	public static final int Meeting_kMeetingRecurringEachMonth            = 4;
	public static final int Meeting_kMeetingRecurringEachCustom           = 5;

	/*
	* MeetingRecurringType
	*/
	public static final int Meeting_kMeetingRecurringEmpty = -1;
	/**
	 * Empty is -1, outside the 0 to 2 range of the other types. A zero-initialized int reads as
	 * the day type, so the empty case has to be set explicitly.
	 */
	public static final int Meeting_kMeetingRecurringWithDay              = 0;
	public static final int Meeting_kMeetingRecurringWithWeek             = 1;
	public static final int Meeting_kMeetingRecurringWithMonth            = 2;

	/*
	*  MeetingType
	*/
	public static final int Meeting_kMeetingTypeOneTime = 0;
	/**
	 * Meeting types are 0, 1, 2 and 4; 3 is not in the IntDef list, so lint flags a literal 3
	 * where MeetingMeetingType is required.
	 */
	public static final int Meeting_kMeetingTypeRecurring = 1;
	public static final int Meeting_kMeetingTypeWechatPrivate = 2;
	public static final int Meeting_kMeetingTypeCast = 4;

	/// 定义 ViewModel.PermissionDialog 权限类型
	@IntDef({PermissionDialog_kTypeCamera, PermissionDialog_kTypePhoto})
	@Retention(RetentionPolicy.SOURCE)
	public @interface PermissionDialogType {}

	/**
	 * Shares its values 1 and 2 with PermissionDialogType above, so lint cannot tell an action
	 * from a type by value alone. Only the annotation on the variable decides which list applies.
	 */
	@IntDef({PermissionDialog_kActionRequestPermissionCamera, PermissionDialog_kActionRequestPermissionPhoto})
	@Retention(RetentionPolicy.SOURCE)
	public @interface PermissionDialogAction {}

	/// 定义 ViewModel.Image 状态类型
	@IntDef({Image_kStateImageLoadFinish})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ImageState {}
	/// 定义 ViewModel.Image 动作类型
	@IntDef({Image_kActionLoadImage, Image_kActionCancelLoadImage})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ImageAction {}

	/*
	 * 定义 ViewModel.MeetingMeetingCodeType 会议短号类型
	 */
	@IntDef({Meeting_kMeetingCodeNormal,
			 Meeting_kMeetingCodeBeautifulCode})
	@Retention(RetentionPolicy.SOURCE)
	public @interface MeetingMeetingCodeType {}
	/*
	 * 定义 ViewModel.MeetingMeetingUntilType 定期会议结束重复类型
	 */
	@IntDef({Meeting_kMeetingUntilByDate, Meeting_kMeetingUntilByTimes})
	@Retention(RetentionPolicy.SOURCE)
	public @interface MeetingMeetingUntilType {}
	/*
	 * 定义 ViewModel.MeetingMeetingRecurringCustomMonthType 定期会议按月重复细分类型
	 */
	@IntDef({
		// Allows 0 for monthly repeats keyed by date and 1 for those keyed by week.
		Meeting_kMeetingRecurringCustomMonthWithDate,
		Meeting_kMeetingRecurringCustomMonthWithWeek})
	@Retention(RetentionPolicy.SOURCE)
	public @interface MeetingMeetingRecurringCustomMonthType {}
	/*
	 * 定义 ViewModel.MeetingMeetingRecurringCustomFrequency  定期会议重复频率
	 */
	@IntDef({
		// Lists all six frequencies from 0 to 5; its order follows the declarations above, not the
		// values.
		Meeting_kMeetingRecurringEachWeek,
		Meeting_kMeetingRecurringEachDay,
		Meeting_kMeetingRecurringEachWeekday,
		Meeting_kMeetingRecurringEachTwoWeeks,
		Meeting_kMeetingRecurringEachMonth,
		Meeting_kMeetingRecurringEachCustom
		})
	@Retention(RetentionPolicy.SOURCE)
	public @interface MeetingMeetingRecurringCustomFrequency {}
	/*
	 *  定义 ViewModel.MeetingMeetingRecurringType  定期会议重复类型
	 */
	@IntDef(
	{
		// Allows -1 as well as 0 to 2, so an annotated int may legitimately hold the negative
		// empty value.
		Meeting_kMeetingRecurringEmpty,
		Meeting_kMeetingRecurringWithDay,
		Meeting_kMeetingRecurringWithWeek,
		Meeting_kMeetingRecurringWithMonth,
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface MeetingMeetingRecurringType {}

	/*
	 *  定义 ViewModel.MeetingMeetingType  Meeting类型
	 */
	@IntDef(
	{
		// Allows 0, 1, 2 and 4 only.
		Meeting_kMeetingTypeOneTime,
		Meeting_kMeetingTypeRecurring,
		Meeting_kMeetingTypeWechatPrivate,
		Meeting_kMeetingTypeCast,
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface MeetingMeetingType {}

	/*
	 *  定义 ViewModel.SwitchLogin Page
	 */
	@IntDef({SwitchLogin_kPageWebView, SwitchLogin_kPageExternalAuth})
	@Retention(RetentionPolicy.SOURCE)
	public @interface SwitchLoginPageFrom {}

	/*
	 *  定义 ViewModel.ErrorScene
	 */
	@IntDef({ErrorScene_kErrorSceneLogin, ErrorScene_kErrorSceneMeetingAbortedRestore, ErrorScene_kErrorSceneRecordTranscodeFailed})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ErrorSceneErrorScene {}

	/**
	 * Lists the five handling actions 0 to 4. These share 0, 1 and 2 with ErrorSceneErrorScene, so
	 * ErrorScene_kActionNA equals ErrorScene_kErrorSceneLogin, and only the annotation tells which
	 * meaning applies. Actions 3 and 4 are declared between the scene constants above, not beside
	 * the other actions.
	 */
	@IntDef({ErrorScene_kActionNA, ErrorScene_kActionOnlyAlert, ErrorScene_kActionOnlyExitProcess, ErrorScene_kActionAlertAndExitProcess, ErrorScene_kActionAlertAndJoinMeeting})
	@Retention(RetentionPolicy.SOURCE)
	public @interface ErrorSceneAction {}
}
