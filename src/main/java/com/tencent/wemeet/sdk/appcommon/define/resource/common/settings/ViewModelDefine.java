/*
 * Defines the integer codes that the settings screens and their view models exchange. Each group
 * of public static final int constants shares a name prefix and is followed by an empty annotation
 * with source-only retention that names the group. All values are compile-time constants, so javac
 * copies them into every caller, and changing a number means recompiling those callers. The same
 * number appears in many groups, with 0 opening most of them, so only the prefix tells which group
 * a value belongs to. Several groups use -1 for "none" or "start", and two end with an End value
 * equal to their item count.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and nested marker annotations; nothing here has state or behaviour, so the
 * class is used through its static fields alone.
 */
public class ViewModelDefine {
    /**
     * Background types run from Null = 0 to ImageCreatorPreset = 10 with no gaps, eleven values in
     * all.
     */
    public static final int VirtualBgSettings_kBackgroundTypeNull = 0;
    public static final int VirtualBgSettings_kBackgroundTypeBlur = 1;
    public static final int VirtualBgSettings_kBackgroundTypeImagePreset = 2;
    public static final int VirtualBgSettings_kBackgroundTypeVideoPreset = 3;
    public static final int VirtualBgSettings_kBackgroundTypeImage = 4;
    public static final int VirtualBgSettings_kBackgroundTypeVideo = 5;
    public static final int VirtualBgSettings_kBackgroundTypeImageNetPreset = 6;
    public static final int VirtualBgSettings_kBackgroundTypeVideoNetPreset = 7;
    public static final int VirtualBgSettings_kBackgroundTypeAdd = 8;
    public static final int VirtualBgSettings_kBackgroundTypeDeleted = 9;
    /**
     * ImageCreatorPreset comes after Add and Deleted, so the preset kinds do not occupy one
     * contiguous range; a check such as "value between 2 and 7" would miss it.
     */
    public static final int VirtualBgSettings_kBackgroundTypeImageCreatorPreset = 10;

    /**
     * Source retention means the compiler drops this annotation, so it cannot be read by
     * reflection at run time. It declares no elements and no list of allowed values, so it only
     * documents which group an int parameter or field comes from and does not restrict what is
     * passed; the same holds for every annotation in this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVirtualBgSettingsBackgoundType {}

    /**
     * Menu indices run from 0 to 12, thirteen items in all.
     */
    public static final int Setting_kMenuItemIndexMeetingSetting = 0;
    public static final int Setting_kMenuItemIndexVideoSetting = 1;
    public static final int Setting_kMenuItemIndexAudioSetting = 2;
    public static final int Setting_kMenuItemIndexRecordSetting = 3;
    public static final int Setting_kMenuItemIndexLabSetting = 4;
    public static final int Setting_kMenuItemIndexVirtualBgSetting = 5;
    public static final int Setting_kMenuItemIndexAccount = 6;
    public static final int Setting_kMenuItemIndexNetworkDetect = 7;
    public static final int Setting_kMenuItemIndexQualityMonitor = 8;
    public static final int Setting_kMenuItemIndexProxySetting = 9;
    public static final int Setting_kMenuItemIndexAboutUsSetting = 10;
    public static final int Setting_kMenuItemIndexShareSetting = 11;
    public static final int Setting_kMenuItemIndexShortcutKeySetting = 12;
    /**
     * End = 13 equals the number of menu items and Start = -1 lies one below the first index, so
     * neither names a real item. For example, counting from Start + 1 up to End - 1 visits exactly
     * 0 through 12.
     */
    public static final int Setting_kMenuItemEnd = 13;
    public static final int Setting_kMenuItemStart = -1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingMenuItemIndex {}

    /**
     * None = 0 is counted as one of the items: values 0 through 22 make 23 codes, which is why End
     * is 23.
     */
    public static final int AISettings_kBeautyItemTypeNone = 0;
    public static final int AISettings_kBeautyItemTypeBeautyNature = 1;
    public static final int AISettings_kBeautyItemTypeWhiteness = 2;
    public static final int AISettings_kBeautyItemTypeRuddy = 3;
    public static final int AISettings_kBeautyItemTypeEyeScale = 4;
    public static final int AISettings_kBeautyItemTypeFaceSlim = 5;
    public static final int AISettings_kBeautyItemTypeFaceBeauty = 6;
    public static final int AISettings_kBeautyItemTypeFaceV = 7;
    public static final int AISettings_kBeautyItemTypeChin = 8;
    public static final int AISettings_kBeautyItemTypeFaceShort = 9;
    public static final int AISettings_kBeautyItemTypeNoseSlim = 10;
    public static final int AISettings_kBeautyItemTypeEyeLighten = 11;
    public static final int AISettings_kBeautyItemTypeToothWhiten = 12;
    public static final int AISettings_kBeautyItemTypeWrinkleRemove = 13;
    public static final int AISettings_kBeautyItemTypePounchRemove = 14;
    public static final int AISettings_kBeautyItemTypeSmileLinesRemove = 15;
    public static final int AISettings_kBeautyItemTypeForehead = 16;
    public static final int AISettings_kBeautyItemTypeEyeDistance = 17;
    public static final int AISettings_kBeautyItemTypeEyeAngle = 18;
    public static final int AISettings_kBeautyItemTypeMouthShape = 19;
    public static final int AISettings_kBeautyItemTypeNoseWing = 20;
    public static final int AISettings_kBeautyItemTypeNosePosition = 21;
    public static final int AISettings_kBeautyItemTypeLipsThickness = 22;
    /**
     * End must stay one above the last real item, so a new beauty item goes before it, and End
     * rises by one with it.
     */
    public static final int AISettings_kBeautyItemTypeEnd = 23;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAISettingsBeautyItemType {}

    /**
     * Action codes run consecutively from 0 to 52, fifty-three in all; inserting one in the middle
     * would shift every later value.
     */
    public static final int AISettings_kActionPreviewCamera = 0;
    public static final int AISettings_kActionBackgroundBlurSwitch = 1;
    public static final int AISettings_kActionLowLightSwitch = 2;
    public static final int AISettings_kActionVideoDenoiseSwitch = 3;
    public static final int AISettings_kActionAudioDenoiseSwitch = 4;
    public static final int AISettings_kActionAudioBWESwitch = 5;
    public static final int AISettings_kActionAudioSmartSwitch = 6;
    /**
     * This face-beauty action is 7, while the video settings group uses 6 for its own face-beauty
     * action, so codes from the two action groups cannot be swapped.
     */
    public static final int AISettings_kActionSetFaceBeauty = 7;
    public static final int AISettings_kActionFaceBeautySwitch = 8;
    public static final int AISettings_kActionFaceBeautySwitchSettings = 9;
    public static final int AISettings_kActionMusicModeSwitch = 10;
    /**
     * ClickItem lacks the Action prefix, but it belongs to the same numbered sequence at 11.
     */
    public static final int AISettings_kClickItem = 11;
    public static final int AISettings_kActionBackgroundBlurPreview = 12;
    public static final int AISettings_kActionPreviewCloudRecordSetting = 13;
    public static final int AISettings_kActionUpdateUI = 14;
    public static final int AISettings_kActionMirrorSwitch = 15;
    public static final int AISettings_kActionCenterStageSwitch = 16;
    /**
     * Here the center-stage state action is 17; the video settings group uses 8 for the same-named
     * action.
     */
    public static final int AISettings_kActionSetCameraCenterStageState = 17;
    public static final int AISettings_kActionSetFilterType = 18;
    public static final int AISettings_kActionSetFilterLevel = 19;
    public static final int AISettings_kActionSetBeautyItemType = 20;
    public static final int AISettings_kActionSetBeautyItemLevel = 21;
    public static final int AISettings_kActionSetPendantType = 22;
    public static final int AISettings_kActionPendantExchangeTipsShow = 23;
    public static final int AISettings_kActionSwitchCamera = 24;
    public static final int AISettings_kActionBeautyFilterTotalSwitch = 25;
    public static final int AISettings_kActionBeautyFilterTotalSwitchJoinMeeting = 26;
    public static final int AISettings_kActionBeautyReset = 27;
    public static final int AISettings_kActionEnterBeautyFilterSettingPage = 28;
    public static final int AISettings_kActionReportBeautyLevelDidChanged = 29;
    public static final int AISettings_kActionReportFilterLevelDidChanged = 30;
    public static final int AISettings_kActionReportJoinMeetingFaceBeauty = 31;
    public static final int AISettings_kActionReportQuickMeetingFaceBeauty = 32;
    public static final int AISettings_kActionBeautyPause = 33;
    public static final int AISettings_kActionVocalEnhancementSwitch = 34;
    public static final int AISettings_kActionSpeakerEnhanceState = 35;
    public static final int AISettings_kActionSkipToastNoCameraAccessInMultiWindow = 36;
    public static final int AISettings_kActionBeautyImmersive = 37;
    public static final int AISettings_kActionReportPendantTabClick = 38;
    public static final int AISettings_kActionChangeBeautyTab = 39;
    public static final int AISettings_kActionDrivingModeSwitch = 40;
    public static final int AISettings_kActionSelectBeautyMenuIndex = 41;
    public static final int AISettings_kActionPendantExchangeBtnClick = 42;
    public static final int AISettings_kActionSetViewVisible = 43;
    public static final int AISettings_kActionJoinMeetingPreviewSwitch = 44;
    public static final int AISettings_kActionJoinMeetingDefaultCameraState = 45;
    public static final int AISettings_kActionAgreeVocalEnhancementPermission = 46;
    public static final int AISettings_kActionDisagreeVocalEnhancementPermission = 47;
    public static final int AISettings_kActionVocalEnhancementPolicy = 48;
    public static final int AISettings_kActionOpenCameraFromAdd = 49;
    public static final int AISettings_kActionCloseCamera = 50;
    public static final int AISettings_kActionTagInPresentVC = 51;
    public static final int AISettings_kActionGetMeetingId = 52;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAISettingsAction {}

    /**
     * Video settings actions run from 0 to 8 with no gaps; two of them repeat AI settings action
     * names under different numbers.
     */
    public static final int VideoSettings_kSelectDefaultCamera = 0;
    public static final int VideoSettings_kPreviewCamera = 1;
    public static final int VideoSettings_kActionMirrorHorizSwitch = 2;
    public static final int VideoSettings_kActionClickVideoTileSetting = 3;
    public static final int VideoSettings_kActionSetVideoHD = 4;
    public static final int VideoSettings_kActionClickGalleryPositionSetting = 5;
    public static final int VideoSettings_kActionSetFaceBeauty = 6;
    public static final int VideoSettings_kActionClickSwitchItem = 7;
    public static final int VideoSettings_kActionSetCameraCenterStageState = 8;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsAction {}

    /**
     * Two tile types, Normal = 0 and High = 1; a zero-initialised int field therefore reads as
     * Normal.
     */
    public static final int VideoSettings_kVideoTileSettingTypeNormal = 0;
    public static final int VideoSettings_kVideoTileSettingTypeHigh = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsVideoTileSettingType {}

    /**
     * Gallery position is Right = 0 or Top = 1, so the default int value 0 means Right.
     */
    public static final int VideoSettings_kVideoGalleyPositionSettingTypeRight = 0;
    public static final int VideoSettings_kVideoGalleyPositionSettingTypeTop = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsVideoGalleyPositionSettingType {}

    /**
     * Only one language-select action exists, with value 0.
     */
    public static final int LanguageSelect_kLanguageItemClick = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLanguageSelectAction {}

    /**
     * Hide = 0 comes first; the remaining four states rise from Great = 1 to Disconnected = 4 in
     * the order the names degrade.
     */
    public static final int NetworkDisplay_kStateHide = 0;
    public static final int NetworkDisplay_kStateGreat = 1;
    public static final int NetworkDisplay_kStateNormal = 2;
    public static final int NetworkDisplay_kStateBad = 3;
    public static final int NetworkDisplay_kStateDisconnected = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetNetworkDisplayDisplayState {}

    /**
     * Shortcut key actions are numbered 0 through 4.
     */
    public static final int ShortcutKeySettings_kActionUpdateKey = 0;
    public static final int ShortcutKeySettings_kActionShowRestoreDefaultSettingDialog = 1;
    public static final int ShortcutKeySettings_kActionUpdateGlobalCheckedState = 2;
    public static final int ShortcutKeySettings_kActionCheckSystemAssisantRight = 3;
    public static final int ShortcutKeySettings_kActionGetCurrentKeylist = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetShortcutKeySettingsAction {}

    /**
     * Proxy mode None = 0 is also what an uninitialised int holds; Auto = 1 and Manual = 2 follow.
     */
    public static final int ProxySetting_kProxyModeNone = 0;
    public static final int ProxySetting_kProxyModeAuto = 1;
    public static final int ProxySetting_kProxyModeManual = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetProxySettingProxyMode {}

    /**
     * Quality tab values 0 and 1 match the two tab constants.
     */
    public static final int SettingQualityTab_kTabGeneral = 0;
    public static final int SettingQualityTab_kTabAudioVideo = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingQualityTabTab {}

    /**
     * The source of the webinar settings entry is 0 for Members or 1 for More.
     */
    public static final int WebinarMeetingSetting_kSettingFromMembers = 0;
    public static final int WebinarMeetingSetting_kSettingFromMore = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWebinarMeetingSettingSettingFrom {}

    /**
     * In-meeting setting item types run 0 through 3.
     */
    public static final int InMeetingSettingItem_kChatSettingType = 0;
    public static final int InMeetingSettingItem_kMembershipMenuType = 1;
    public static final int InMeetingSettingItem_kRecordSettingType = 2;
    public static final int InMeetingSettingItem_kMuteOnJoinType = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingSettingItemInMeetingSettingItemType {}

    /**
     * This group starts at 1, so 0, the default of an int, matches neither Allow nor NotAllow.
     */
    public static final int SettingAnalytics_kOpeAllow = 1;
    public static final int SettingAnalytics_kOpeNotAllow = 2;

    /**
     * The annotation's name mentions audience hands-up, although its two values are generic allow
     * and not-allow codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingAnalyticsAllowAudienceHandsUp {}

    /**
     * Setting IDs are listed out of numeric order and cover 0 to 56 except 4, 5, 8 and 47. Java
     * accepts duplicate constant values without complaint, so a new ID must be checked against
     * every value in this list.
     */
    public static final int SettingsId_kAllowUnmuteBySelf = 1;
    public static final int SettingsId_kMemberInOutTone = 2;
    public static final int SettingsId_kLockMeeting = 3;
    /**
     * MuteWhenJoin holds 0 even though it is listed after 1, 2 and 3.
     */
    public static final int SettingsId_kMuteWhenJoin = 0;
    public static final int SettingsId_kOpenElapsedTime = 10;
    public static final int SettingsId_kVoiceActivated = 11;
    public static final int SettingsId_kOpenWaterMark = 9;
    public static final int SettingsId_kShareScreenHostOnly = 7;
    public static final int SettingsId_kHideMeetingCodeAndPassword = 28;
    public static final int SettingsId_kLoginUsersOnly = 6;
    public static final int SettingsId_kNetworkDetect = 21;
    public static final int SettingsId_kFeedback = 22;
    public static final int SettingsId_kPayInfo = 20;
    public static final int SettingsId_kFaceBeauty = 23;
    public static final int SettingsId_kChatAuthority = 24;
    public static final int SettingsId_kDocUploadOnlyHost = 25;
    public static final int SettingsId_kAutoMoveMemberIntoWaitingRoom = 26;
    public static final int SettingsId_kRecordAuthority = 29;
    public static final int SettingsId_kFloatMicEnable = 27;
    public static final int SettingsId_kMembershipLimit = 30;
    public static final int SettingsId_kAudioNoiseReduction = 12;
    public static final int SettingsId_kShowBullet = 31;
    public static final int SettingsId_kVideoNoiseReduction = 13;
    public static final int SettingsId_kNewMsgTipType = 32;
    public static final int SettingsId_kMusicMode = 14;
    public static final int SettingsId_kAudioMode = 33;
    public static final int SettingsId_kAudioBWE = 15;
    public static final int SettingsId_kAudioSmart = 16;
    public static final int SettingsId_kBandWidthSaving = 34;
    public static final int SettingsId_kExportMembers = 35;
    public static final int SettingsId_kVideoMirror = 17;
    public static final int SettingsId_kVideoCenterStage = 18;
    public static final int SettingsId_kAllowRedPacket = 36;
    public static final int SettingsId_kLowLight = 19;
    public static final int SettingsId_kChatSetting = 37;
    public static final int SettingsId_kAllowGuestShareScreen = 38;
    public static final int SettingsId_kAllowAudienceHandsUp = 39;
    public static final int SettingsId_kAllowAudienceEmoji = 40;
    public static final int SettingsId_kAllowAudienceVideo = 41;
    public static final int SettingsId_kCloudRecordSetting = 42;
    public static final int SettingsId_kSpeakerEnhance = 43;
    /**
     * OpenCamera is 44 in this group but 0 under UserSettingsId, and OpenMic is 45 here but 1
     * there; the two ID spaces share names, not numbers.
     */
    public static final int SettingsId_kOpenCamera = 44;
    public static final int SettingsId_kOpenMic = 45;
    public static final int SettingsId_kSpeaker = 46;
    /**
     * No ID 47 appears between Speaker = 46 and OpenBusinessCard = 48.
     */
    public static final int SettingsId_kOpenBusinessCard = 48;
    public static final int SettingsId_kAllowAudienceLike = 49;
    public static final int SettingsId_kShareOpenApp = 50;
    public static final int SettingsId_kDrivingMode = 51;
    public static final int SettingsId_kAllowOpenVideo = 52;
    public static final int SettingsId_kAllowRenaming = 53;
    public static final int SettingsId_kAllowMeetingPreview = 54;
    public static final int SettingsId_kAllowLookAudienceCount = 55;
    public static final int SettingsId_kVocalEnhancement = 56;

    /**
     * This annotation marks the full, non-contiguous set of setting IDs above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSettingsIdAllSettings {}

    /**
     * None = -1 sits below the real video setting IDs 0 through 7, so any negative check separates
     * it from them.
     */
    public static final int VideoSettingsId_kNone = -1;
    public static final int VideoSettingsId_kBeautyLevel = 0;
    public static final int VideoSettingsId_kMirrorHoriz = 1;
    public static final int VideoSettingsId_kVideoHD = 2;
    /**
     * LowLight is 3 here but 19 under SettingsId, so a video setting ID cannot be passed where a
     * general setting ID is expected.
     */
    public static final int VideoSettingsId_kLowLight = 3;
    public static final int VideoSettingsId_kVideoDenoise = 4;
    public static final int VideoSettingsId_kGazeCorrection = 5;
    public static final int VideoSettingsId_kVideoSR = 6;
    public static final int VideoSettingsId_kCameraCenterStage = 7;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVideoSettingsIdSettingsId {}

    /**
     * Audio IDs use None = -1 and then 0 through 9 without gaps.
     */
    public static final int AudioSettingsId_kNone = -1;
    public static final int AudioSettingsId_kLine = 0;
    public static final int AudioSettingsId_kAutoMicVolume = 1;
    public static final int AudioSettingsId_kAudioDenoise = 2;
    /**
     * MusicMode is 3 in this group and 14 under SettingsId; 3 is also VideoSettingsId_kLowLight,
     * so the same int names different settings depending on the group.
     */
    public static final int AudioSettingsId_kMusicMode = 3;
    public static final int AudioSettingsId_kMicShortcut = 4;
    public static final int AudioSettingsId_kProfessionalMusicMode = 5;
    public static final int AudioSettingsId_kStereoMode = 6;
    public static final int AudioSettingsId_kHighFidelityMode = 7;
    public static final int AudioSettingsId_kEchoCancellationMode = 8;
    public static final int AudioSettingsId_kAudioSystemEffect = 9;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioSettingsIdSettingsId {}

    /**
     * Only one real calendar-sync ID exists, 0, beside None = -1.
     */
    public static final int SyncCalendarSettingsId_kNone = -1;
    public static final int SyncCalendarSettingsId_kSyncMeetingFromCalendar = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSyncCalendarSettingsIdSettingsId {}

    /**
     * Window types for the watermark are 0 for the in-meeting view and 1 for the floating speaking
     * view.
     */
    public static final int Watermark_kWatermarkWndTypeInmeeting = 0;
    public static final int Watermark_kWatermarkWndTypeFloatSpeaking = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWatermarkWatermarkFloatViewType {}

    /**
     * The watermark layout is 0 for a single row or 1 for multiple rows; these share values with
     * the window types above, so the group name alone tells them apart.
     */
    public static final int Watermark_kWatermarkTypeSingleRow = 0;
    public static final int Watermark_kWatermarkTypeMultipleRows = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWatermarkWatermarkType {}

    /**
     * Toolbar positions run 0 to 2, with Center as 0 and therefore the default int.
     */
    public static final int ToolbarId_kPositionCenter = 0;
    public static final int ToolbarId_kPositionUp = 1;
    public static final int ToolbarId_kPositionDown = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarIdPositionType {}

    /**
     * Exit types start at 1, so 1 and 2 coincide with PositionUp and PositionDown under the same
     * ToolbarId prefix; only the Exit or Position part of the name separates them.
     */
    public static final int ToolbarId_kExitNormal = 1;
    public static final int ToolbarId_kExitPreperation = 2;
    public static final int ToolbarId_kExitDiscussionGroup = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolbarIdCloseMenuType {}

    /**
     * User setting IDs use None = -1, then 0 through 38 consecutively, thirty-nine IDs in all.
     */
    public static final int UserSettingsId_kNone = -1;
    public static final int UserSettingsId_kOpenCamera = 0;
    public static final int UserSettingsId_kOpenMic = 1;
    public static final int UserSettingsId_kAutoConnectLoacal = 2;
    public static final int UserSettingsId_kAudioMode = 3;
    /**
     * OpenWaterMark is 4 here but 9 under SettingsId; ElapsedTime, VoiceActivated and Speaker
     * differ between the two groups in the same way.
     */
    public static final int UserSettingsId_kOpenWaterMark = 4;
    public static final int UserSettingsId_kOpenElapsedTime = 5;
    public static final int UserSettingsId_kLanguageSelect = 6;
    public static final int UserSettingsId_kVoiceActivated = 7;
    public static final int UserSettingsId_kSpeaker = 8;
    public static final int UserSettingsId_kFloatMicEnable = 9;
    public static final int UserSettingsId_kBrandIcon = 10;
    public static final int UserSettingsId_kLockScreenDontQuit = 11;
    public static final int UserSettingsId_kShowBullet = 12;
    public static final int UserSettingsId_kNewMsgTipType = 13;
    /**
     * RecordDirPath is an ID like the others; the int names the setting, not the path itself.
     */
    public static final int UserSettingsId_kRecordDirPath = 14;
    public static final int UserSettingsId_kPush = 15;
    public static final int UserSettingsId_kHideNoVideoMeetingUser = 16;
    public static final int UserSettingsId_kCloudStorageSpace = 17;
    public static final int UserSettingsId_kBandWidthSaving = 18;
    public static final int UserSettingsId_kReceiveRightCornerNotification = 19;
    public static final int UserSettingsId_kMultiScreen = 20;
    public static final int UserSettingsId_kLanguageSelectFromBox = 21;
    public static final int UserSettingsId_kShowToolbarAlways = 22;
    public static final int UserSettingsId_kSyncCalendar = 23;
    public static final int UserSettingsId_kEnableCast = 24;
    public static final int UserSettingsId_kUltrasonicCast = 25;
    public static final int UserSettingsId_kRecordLookAngle = 26;
    public static final int UserSettingsId_kEnableVoiceActivatedWnd = 27;
    public static final int UserSettingsId_kEnableWindowFilter = 28;
    public static final int UserSettingsId_kEnableRemoteControll = 29;
    public static final int UserSettingsId_kEnableUltrasonicCast = 30;
    public static final int UserSettingsId_kShareCaptureMode = 31;
    public static final int UserSettingsId_kShareQualityMode = 32;
    public static final int UserSettingsId_kShareResolutionMode = 33;
    public static final int UserSettingsId_kShareFpsLimit = 34;
    public static final int UserSettingsId_kEnableShareHardwareAbility = 35;
    public static final int UserSettingsId_kEnableCloseNotQuit = 36;
    public static final int UserSettingsId_kReceiveMeetingNotify = 37;
    /**
     * The last ID is 38, so a new user setting would take 39 unless an existing value is reused by
     * mistake.
     */
    public static final int UserSettingsId_kReceiveInMeetingInviteNotify = 38;

    /**
     * This closes the user setting ID group and is the final annotation of the class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetUserSettingsIdSettingsId {}
}
