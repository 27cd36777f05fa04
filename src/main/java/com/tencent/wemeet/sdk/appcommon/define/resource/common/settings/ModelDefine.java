/*
 * Holds the integer codes for several feature areas, each marked by a name prefix, and splits each
 * area into call-function ids, event ids and small value kinds. Every set of codes is paired with
 * an @IntDef annotation type whose retention is SOURCE, so the compiler drops it and only lint and
 * the IDE use it. They use it to check that an int parameter, field or return annotated with it
 * gets one of the listed constants. Numbering restarts within each set, so one number means
 * different things in different sets, and nothing but the annotation tells them apart. No behavior
 * lives here: all values are compile-time constants that Java copies into any class that uses
 * them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import androidx.annotation.IntDef;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains only static final ints and nested annotation types, and holds no state; callers refer
 * to members through the class name.
 */
public class ModelDefine {
    /**
     * Language calls run 0 to 5 with no gaps. This is a constant expression, so the compiler
     * inlines the 0 into each class that reads it, and a changed value only reaches code that is
     * rebuilt.
     */
    public static final int LanguageSetting_kCallFuncSetLanguage = 0;
    
    public static final int LanguageSetting_kCallFuncGetCurrentLanguage = 1;
    
    public static final int LanguageSetting_kCallFuncGetCurrentLanguageDesc = 2;
    
    public static final int LanguageSetting_kCallFuncGetLanguageDesc = 3;
    
    public static final int LanguageSetting_kCallFuncGetLanguageList = 4;
    
    /**
     * Highest language call, 5; the annotation below lists 0 through 5 and nothing else.
     */
    public static final int LanguageSetting_kCallFuncSetXmppHeaderLanguage = 5;

    /**
     * Events also count from 0, so this event and the SetLanguage call share the value 0. Both are
     * plain int, so passing one where the other is expected compiles; only the matching annotation
     * lets lint report it.
     */
    public static final int LanguageSetting_kEventLanguageChanged = 0;

    /**
     * Lists the six language call ids. With SOURCE retention the list is gone after compilation
     * and cannot be read by reflection at run time. An annotated int given, say, the literal 7 is
     * flagged by lint, not rejected when the app runs.
     */
    @IntDef({
        LanguageSetting_kCallFuncSetLanguage,
        LanguageSetting_kCallFuncGetCurrentLanguage,
        LanguageSetting_kCallFuncGetCurrentLanguageDesc,
        LanguageSetting_kCallFuncGetLanguageDesc,
        LanguageSetting_kCallFuncGetLanguageList,
        LanguageSetting_kCallFuncSetXmppHeaderLanguage
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetLanguageSettingCallFunc {}

    /**
     * A one-member set: an int annotated with it is expected to be 0.
     */
    @IntDef({
        LanguageSetting_kEventLanguageChanged
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetLanguageSettingEvent {}

    /**
     * Meeting settings calls start at 1 and rise by one to 86; the value 0 is taken by kCallNone
     * below.
     */
    public static final int MeetingSettings_kCallGetCurSettings = 1;
    public static final int MeetingSettings_kCallSetAudioMuteAll = 2;
    public static final int MeetingSettings_kCallSetAudioMuteOnJoin = 3;
    public static final int MeetingSettings_kCallSetAudioMuteOnUpperXManJoin = 4;
    public static final int MeetingSettings_kCallSetAudioAllowUnmuteBySelf = 5;
    public static final int MeetingSettings_kCallSetPlayMemberInOutTone = 6;
    public static final int MeetingSettings_kCallSetAudioMuteAllAndAllowUnmuteBySelf = 7;
    public static final int MeetingSettings_kCallFuncGetXcastTipsEnable = 8;
    public static final int MeetingSettings_kCallSetWatermark = 9;
    public static final int MeetingSettings_kCallFuncLockMeeting = 10;
    public static final int MeetingSettings_kCallGetElapsedTimeEnable = 11;
    public static final int MeetingSettings_kCallSetElapsedTimeEnable = 12;
    public static final int MeetingSettings_kCallSetShowBulletEnable = 13;
    public static final int MeetingSettings_kCallGetShowBulletEnable = 14;
    public static final int MeetingSettings_kCallSetNewMsgBulletEnable = 15;
    public static final int MeetingSettings_kCallGetNewMsgBulletEnable = 16;
    public static final int MeetingSettings_kCallSetNewMsgPopEnable = 17;
    public static final int MeetingSettings_kCallGetNewMsgPopEnable = 18;
    public static final int MeetingSettings_kCallSetLockScreenDontQuitEnable = 19;
    public static final int MeetingSettings_kCallSetShowToolbarAlways = 20;
    public static final int MeetingSettings_kCallGetShowToolbarAlwaysSwitch = 21;
    public static final int MeetingSettings_kCallFuncGetShowToolbarSwitchVisible = 22;
    /**
     * This value is 23, while the language group's set-language call is 0. The names look alike,
     * but each number has meaning only within its own prefix and annotation.
     */
    public static final int MeetingSettings_kCallSetLanguage = 23;
    public static final int MeetingSettings_kCallFuncLoginUsersOnly = 24;
    public static final int MeetingSettings_kCallFuncSetAllowChatPolicy = 25;
    public static final int MeetingSettings_kCallFuncSetAllowChatHostPolicy = 26;
    public static final int MeetingSettings_kCallFuncShareScreenHostOnly = 27;
    public static final int MeetingSettings_kCallFuncAutoMoveMemberIntoWaitingRoom = 28;
    public static final int MeetingSettings_kCallFuncGetVideoTileSetting = 29;
    public static final int MeetingSettings_kCallFuncSetFloatMicEnable = 30;
    public static final int MeetingSettings_kCallFuncGetFloatMicEnable = 31;
    public static final int MeetingSettings_kCallFuncGetFloatMicSettingSwitchVisiable = 32;
    public static final int MeetingSettings_kCallFuncGetBrandIconSwitchVisible = 33;
    public static final int MeetingSettings_kCallFuncGetBrandIconVisible = 34;
    public static final int MeetingSettings_kCallFuncSetBrandIconVisible = 35;
    public static final int MeetingSettings_kCallFuncCallSetHideMeetingCodePassword = 36;
    public static final int MeetingSettings_kCallFuncModifyConfRecordStatus = 37;
    public static final int MeetingSettings_kCallFuncQueryMeetingRecordAutho = 38;
    public static final int MeetingSettings_kCallFuncCallSetMembershipLimit = 39;
    public static final int MeetingSettings_kCallFuncCallSetAllowSendRedPackets = 40;
    public static final int MeetingSettings_kCallFuncCallGetInviteFrameVisible = 41;
    public static final int MeetingSettings_kCallFuncCallClearInviteNewTipVisible = 42;
    public static final int MeetingSettings_kCallFuncCallGetInviteCountLimit = 43;
    public static final int MeetingSettings_kCallFuncGetMultiScreenSwitchVisible = 44;
    public static final int MeetingSettings_kCallFuncGetMultiScreenEnable = 45;
    public static final int MeetingSettings_kCallFuncSetMultiScreenEnable = 46;
    public static final int MeetingSettings_kCallFuncSetGridMaxCount = 47;
    public static final int MeetingSettings_kCallFuncGetGridMaxCount = 48;
    public static final int MeetingSettings_kCallFuncSetGalleryPosition = 49;
    public static final int MeetingSettings_kCallFuncGetGalleryPosition = 50;
    public static final int MeetingSettings_kCallFuncCallSetOtherCooperationAllow = 51;
    public static final int MeetingSettings_kCallFuncCallGetOtherCooperationAllow = 52;
    public static final int MeetingSettings_kCallFuncCallSetCooperationNameShow = 53;
    public static final int MeetingSettings_kCallFuncCallGetCooperationNameShow = 54;
    public static final int MeetingSettings_kCallFuncSetCastIconShow = 55;
    public static final int MeetingSettings_kCallFuncGetCastIconShow = 56;
    public static final int MeetingSettings_kCallFuncGetCastSettingVisible = 57;
    public static final int MeetingSettings_kCallFuncSpeakerCanVideo = 58;
    public static final int MeetingSettings_kCallFuncSetAllowAttendeeHandsUp = 59;
    public static final int MeetingSettings_kCallFuncAllowEmoji = 60;
    public static final int MeetingSettings_kCallFuncRecordSettingBack = 61;
    public static final int MeetingSettings_kCallFuncRecordSettingClose = 62;
    public static final int MeetingSettings_kCallFuncNotifyPracticeCenterTaskCompleted = 63;
    public static final int MeetingSettings_kCallFuncSettingChatEnable = 64;
    public static final int MeetingSettings_kCallFuncSettingChatSwitchLockEnable = 65;
    public static final int MeetingSettings_kCallFuncSaveMuteOnJoinData = 66;
    public static final int MeetingSettings_kCallFuncGetMuteOnJoinData = 67;
    public static final int MeetingSettings_kCallFuncSetAllowAttendeeGiveLike = 68;
    public static final int MeetingSettings_kCallFuncSetAllowShareOpenApp = 69;
    public static final int MeetingSettings_kCallFuncGetHostKeyEnable = 70;
    public static final int MeetingSettings_kCallFuncGetHideAttendeeUserInfoEnable = 71;
    public static final int MeetingSettings_kCallFuncUpdateMeetingSettings = 72;
    public static final int MeetingSettings_kCallFuncCanOpenVideo = 73;
    public static final int MeetingSettings_kCallFuncCanRenaming = 74;
    public static final int MeetingSettings_kCallFuncGetSyncCalendarSettingVisible = 75;
    public static final int MeetingSettings_kCallFuncSetAllowLookAttendeCount = 76;
    public static final int MeetingSettings_kCallFuncGetShowToolbarAlwaysStatus = 77;
    public static final int MeetingSettings_kCallFuncRequestShowToolbarAlwaysStatusChange = 78;
    public static final int MeetingSettings_kCallFuncIsMeetingLocked = 79;
    public static final int MeetingSettings_kCallFuncSendMeetingLockdEvent = 80;
    public static final int MeetingSettings_kCallFuncSetMeetingNofifyPushEnable = 81;
    public static final int MeetingSettings_kCallFuncSetOnlyAllowSharerAnnotation = 82;
    public static final int MeetingSettings_kCallFuncSuspendParticipantActivities = 83;
    public static final int MeetingSettings_kCallFuncCallGetOtherCooperationAllowVisible = 84;
    public static final int MeetingSettings_kCallFuncCallGetIsOnlyAllowSharerAnnotation = 85;
    /**
     * Highest call id, 86. A new call placed after it would take 87 and would also need adding to
     * the call annotation list, or lint reports it wherever that annotation applies.
     */
    public static final int MeetingSettings_kCallFuncSetDarkWatermark = 86;

    /**
     * kCallNone holds 0 but is not listed in the call annotation. An int annotated as a meeting
     * settings call is therefore checked only against 1 to 86, and lint reports kCallNone or a
     * literal 0 passed there.
     */
    public static final int MeetingSettings_kCallNone = 0;
    
    /**
     * Events use their own count, 0 to 25, so event 2 (elapsed time changed) and call 2 (set audio
     * mute all) are unrelated even though both are ints.
     */
    public static final int MeetingSettings_kEventSettingsUpdate = 0;
    public static final int MeetingSettings_kEventUnmuteByHost = 1;
    public static final int MeetingSettings_kEventElapsedTimeEnableChanged = 2;
    public static final int MeetingSettings_kEventSetMeetingSettingsComplete = 3;
    public static final int MeetingSettings_kEventFloatMicEnableUpdate = 4;
    public static final int MeetingSettings_kEventFloatMicSettingSwitchVisiableChanged = 5;
    public static final int MeetingSettings_kEventBrandIconVisible = 6;
    public static final int MeetingSettings_kEventConfRecordStatusChanged = 7;
    public static final int MeetingSettings_kEventShowBulletEnableChanged = 8;
    public static final int MeetingSettings_kEventNewMsgBulletEnableChanged = 9;
    public static final int MeetingSettings_kEventNewMsgPopEnableChanged = 10;
    public static final int MeetingSettings_kEventRecordPushReceived = 11;
    public static final int MeetingSettings_kEventMultiScreenEnable = 12;
    public static final int MeetingSettings_kEventVideoGridMaxNumChanged = 13;
    public static final int MeetingSettings_kEventGalleryPositionTypeChanged = 14;
    /**
     * Event 15 has a name close to call 20 (set show toolbar always). The two numbers are
     * unrelated, because calls and events are counted apart.
     */
    public static final int MeetingSettings_kEventSetShowToolbarAlways = 15;
    public static final int MeetingSettings_kEventCastIconVisibilityChanged = 16;
    public static final int MeetingSettings_kEventCastSettingVisibilityChanged = 17;
    public static final int MeetingSettings_kEventShareScreenHostOnly = 18;
    public static final int MeetingSettings_kEventRecordSettingBack = 19;
    public static final int MeetingSettings_kEventRecordSettingClose = 20;
    public static final int MeetingSettings_kEventPracticeCenterTaskCompleted = 21;
    public static final int MeetingSettings_kEventShowToolbarAlwaysStatusChanged = 22;
    public static final int MeetingSettings_kEventShowMeetingLockedTip = 23;
    public static final int MeetingSettings_kEventSetMeetingNofifyPushEnable = 24;
    public static final int MeetingSettings_kEventDarkWaterMarkEnable = 25;

    /**
     * Priority-event ids form a separate set with one member at 0, distinct from the two priority
     * levels that follow.
     */
    public static final int MeetingSettings_kPriorityEventShouldShowToolbarAlways = 0;
    /**
     * The two priority levels are 99 and 100 and differ by one. They have their own annotation,
     * which accepts only these two numbers.
     */
    public static final int MeetingSettings_kEventDefaultPriority = 99;
    public static final int MeetingSettings_kEventDefaultHighPriority = 100;

    /**
     * Gallery position is 0 for right and 1 for top, so an int field left at Java's default of 0
     * reads as right, not as unset.
     */
    public static final int MeetingSettings_kGalleryPositionTypeRight = 0;
    public static final int MeetingSettings_kGalleryPositionTypeTop = 1;
    
    /**
     * Lists the meeting settings call ids in numeric order from 1 to 86, leaving out kCallNone.
     */
    @IntDef({
        MeetingSettings_kCallGetCurSettings,
        MeetingSettings_kCallSetAudioMuteAll,
        MeetingSettings_kCallSetAudioMuteOnJoin,
        MeetingSettings_kCallSetAudioMuteOnUpperXManJoin,
        MeetingSettings_kCallSetAudioAllowUnmuteBySelf,
        MeetingSettings_kCallSetPlayMemberInOutTone,
        MeetingSettings_kCallSetAudioMuteAllAndAllowUnmuteBySelf,
        MeetingSettings_kCallFuncGetXcastTipsEnable,
        MeetingSettings_kCallSetWatermark,
        MeetingSettings_kCallFuncLockMeeting,
        MeetingSettings_kCallGetElapsedTimeEnable,
        MeetingSettings_kCallSetElapsedTimeEnable,
        MeetingSettings_kCallSetShowBulletEnable,
        MeetingSettings_kCallGetShowBulletEnable,
        MeetingSettings_kCallSetNewMsgBulletEnable,
        MeetingSettings_kCallGetNewMsgBulletEnable,
        MeetingSettings_kCallSetNewMsgPopEnable,
        MeetingSettings_kCallGetNewMsgPopEnable,
        MeetingSettings_kCallSetLockScreenDontQuitEnable,
        MeetingSettings_kCallSetShowToolbarAlways,
        MeetingSettings_kCallGetShowToolbarAlwaysSwitch,
        MeetingSettings_kCallFuncGetShowToolbarSwitchVisible,
        MeetingSettings_kCallSetLanguage,
        MeetingSettings_kCallFuncLoginUsersOnly,
        MeetingSettings_kCallFuncSetAllowChatPolicy,
        MeetingSettings_kCallFuncSetAllowChatHostPolicy,
        MeetingSettings_kCallFuncShareScreenHostOnly,
        MeetingSettings_kCallFuncAutoMoveMemberIntoWaitingRoom,
        MeetingSettings_kCallFuncGetVideoTileSetting,
        MeetingSettings_kCallFuncSetFloatMicEnable,
        MeetingSettings_kCallFuncGetFloatMicEnable,
        MeetingSettings_kCallFuncGetFloatMicSettingSwitchVisiable,
        MeetingSettings_kCallFuncGetBrandIconSwitchVisible,
        MeetingSettings_kCallFuncGetBrandIconVisible,
        MeetingSettings_kCallFuncSetBrandIconVisible,
        MeetingSettings_kCallFuncCallSetHideMeetingCodePassword,
        MeetingSettings_kCallFuncModifyConfRecordStatus,
        MeetingSettings_kCallFuncQueryMeetingRecordAutho,
        MeetingSettings_kCallFuncCallSetMembershipLimit,
        MeetingSettings_kCallFuncCallSetAllowSendRedPackets,
        MeetingSettings_kCallFuncCallGetInviteFrameVisible,
        MeetingSettings_kCallFuncCallClearInviteNewTipVisible,
        MeetingSettings_kCallFuncCallGetInviteCountLimit,
        MeetingSettings_kCallFuncGetMultiScreenSwitchVisible,
        MeetingSettings_kCallFuncGetMultiScreenEnable,
        MeetingSettings_kCallFuncSetMultiScreenEnable,
        MeetingSettings_kCallFuncSetGridMaxCount,
        MeetingSettings_kCallFuncGetGridMaxCount,
        MeetingSettings_kCallFuncSetGalleryPosition,
        MeetingSettings_kCallFuncGetGalleryPosition,
        MeetingSettings_kCallFuncCallSetOtherCooperationAllow,
        MeetingSettings_kCallFuncCallGetOtherCooperationAllow,
        MeetingSettings_kCallFuncCallSetCooperationNameShow,
        MeetingSettings_kCallFuncCallGetCooperationNameShow,
        MeetingSettings_kCallFuncSetCastIconShow,
        MeetingSettings_kCallFuncGetCastIconShow,
        MeetingSettings_kCallFuncGetCastSettingVisible,
        MeetingSettings_kCallFuncSpeakerCanVideo,
        MeetingSettings_kCallFuncSetAllowAttendeeHandsUp,
        MeetingSettings_kCallFuncAllowEmoji,
        MeetingSettings_kCallFuncRecordSettingBack,
        MeetingSettings_kCallFuncRecordSettingClose,
        MeetingSettings_kCallFuncNotifyPracticeCenterTaskCompleted,
        MeetingSettings_kCallFuncSettingChatEnable,
        MeetingSettings_kCallFuncSettingChatSwitchLockEnable,
        MeetingSettings_kCallFuncSaveMuteOnJoinData,
        MeetingSettings_kCallFuncGetMuteOnJoinData,
        MeetingSettings_kCallFuncSetAllowAttendeeGiveLike,
        MeetingSettings_kCallFuncSetAllowShareOpenApp,
        MeetingSettings_kCallFuncGetHostKeyEnable,
        MeetingSettings_kCallFuncGetHideAttendeeUserInfoEnable,
        MeetingSettings_kCallFuncUpdateMeetingSettings,
        MeetingSettings_kCallFuncCanOpenVideo,
        MeetingSettings_kCallFuncCanRenaming,
        MeetingSettings_kCallFuncGetSyncCalendarSettingVisible,
        MeetingSettings_kCallFuncSetAllowLookAttendeCount,
        MeetingSettings_kCallFuncGetShowToolbarAlwaysStatus,
        MeetingSettings_kCallFuncRequestShowToolbarAlwaysStatusChange,
        MeetingSettings_kCallFuncIsMeetingLocked,
        MeetingSettings_kCallFuncSendMeetingLockdEvent,
        MeetingSettings_kCallFuncSetMeetingNofifyPushEnable,
        MeetingSettings_kCallFuncSetOnlyAllowSharerAnnotation,
        MeetingSettings_kCallFuncSuspendParticipantActivities,
        MeetingSettings_kCallFuncCallGetOtherCooperationAllowVisible,
        MeetingSettings_kCallFuncCallGetIsOnlyAllowSharerAnnotation,
        MeetingSettings_kCallFuncSetDarkWatermark
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetMeetingSettingsMeetingSettingsCallFunc {}
    
    /**
     * Lists the event ids 0 to 25 in numeric order.
     */
    @IntDef({
        MeetingSettings_kEventSettingsUpdate,
        MeetingSettings_kEventUnmuteByHost,
        MeetingSettings_kEventElapsedTimeEnableChanged,
        MeetingSettings_kEventSetMeetingSettingsComplete,
        MeetingSettings_kEventFloatMicEnableUpdate,
        MeetingSettings_kEventFloatMicSettingSwitchVisiableChanged,
        MeetingSettings_kEventBrandIconVisible,
        MeetingSettings_kEventConfRecordStatusChanged,
        MeetingSettings_kEventShowBulletEnableChanged,
        MeetingSettings_kEventNewMsgBulletEnableChanged,
        MeetingSettings_kEventNewMsgPopEnableChanged,
        MeetingSettings_kEventRecordPushReceived,
        MeetingSettings_kEventMultiScreenEnable,
        MeetingSettings_kEventVideoGridMaxNumChanged,
        MeetingSettings_kEventGalleryPositionTypeChanged,
        MeetingSettings_kEventSetShowToolbarAlways,
        MeetingSettings_kEventCastIconVisibilityChanged,
        MeetingSettings_kEventCastSettingVisibilityChanged,
        MeetingSettings_kEventShareScreenHostOnly,
        MeetingSettings_kEventRecordSettingBack,
        MeetingSettings_kEventRecordSettingClose,
        MeetingSettings_kEventPracticeCenterTaskCompleted,
        MeetingSettings_kEventShowToolbarAlwaysStatusChanged,
        MeetingSettings_kEventShowMeetingLockedTip,
        MeetingSettings_kEventSetMeetingNofifyPushEnable,
        MeetingSettings_kEventDarkWaterMarkEnable
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetMeetingSettingsMeetingSettingsEvent {}

    /**
     * One-member set for priority events; only 0 passes lint.
     */
    @IntDef({
        MeetingSettings_kPriorityEventShouldShowToolbarAlways
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetMeetingSettingsMeetingSettingsPriorityEvent {}

    /**
     * Accepts 99 and 100 only, so lint reports the priority-event value 0 if it is used here.
     */
    @IntDef({
        MeetingSettings_kEventDefaultPriority,
        MeetingSettings_kEventDefaultHighPriority
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetMeetingSettingsMeetingSettingsEventPriority {}

    /**
     * Two members, 0 for right and 1 for top; any other number in an annotated place is reported.
     */
    @IntDef({
        MeetingSettings_kGalleryPositionTypeRight,
        MeetingSettings_kGalleryPositionTypeTop
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetMeetingSettingsGalleryPositionType {}

    /**
     * Proxy config types run 0, 1 and 2 for current, user and global. Because current is 0, a
     * zeroed int reads as the current config.
     */
    public static final int Proxy_kProxyCurrent = 0;
    
    public static final int Proxy_kProxyUser = 1;
    
    public static final int Proxy_kProxyGlobal = 2;
    
    /**
     * Three-member list; any other int in an annotated place, including 3, is reported by lint.
     */
    @IntDef({
        Proxy_kProxyCurrent,
        Proxy_kProxyUser,
        Proxy_kProxyGlobal
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetProxyProxyConfigType {}

    /**
     * The traffic scene has two calls: enable at 0 and get at 1.
     */
    public static final int MeetingTrafficScene_kCallFuncEnableBandWidthSaving = 0;
    
    public static final int MeetingTrafficScene_kCallFuncGetBandWidthSaving = 1;
    
    @IntDef({
        MeetingTrafficScene_kCallFuncEnableBandWidthSaving,
        MeetingTrafficScene_kCallFuncGetBandWidthSaving
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetMeetingTrafficSceneCallFunc {}

    /**
     * Quality monitor calls run 0 to 6; start and stop network detect sit next to each other at 2
     * and 3.
     */
    public static final int QualityMonitor_kCallFuncGetQualityData = 0;

    public static final int QualityMonitor_kCallFuncGetHistoryQualityData = 1;

    public static final int QualityMonitor_kCallFuncStartXcastNetworkDetect = 2;

    public static final int QualityMonitor_kCallFuncStopXcastNetworkDetect = 3;

    public static final int QualityMonitor_kCallFuncLogPerformanceData = 4;

    public static final int QualityMonitor_kCallFuncSetNetworkQualityStateMonitorEnabled = 5;

    public static final int QualityMonitor_kCallFuncGetNetworkQualityState = 6;

    /**
     * Events 0 to 2 reuse the same low numbers as the calls above but belong to a separate
     * annotation.
     */
    public static final int QualityMonitor_kEventQualityDataUpdate = 0;

    public static final int QualityMonitor_kEventXcastNetworkDetectResult = 1;

    public static final int QualityMonitor_kEventNetworkQualityStateChanged = 2;

    /**
     * Network quality states begin at 1, not 0. Zero, the value of an int field before it is
     * assigned, matches no state.
     */
    public static final int QualityMonitor_kNetworkQualityStateBad = 1;

    public static final int QualityMonitor_kNetworkQualityStateFluctuating = 2;

    /**
     * Values rise from bad (1) through fluctuating (2) to good (3).
     */
    public static final int QualityMonitor_kNetworkQualityStateGood = 3;

    /**
     * Lists the seven quality monitor calls, 0 to 6.
     */
    @IntDef({
        QualityMonitor_kCallFuncGetQualityData,
        QualityMonitor_kCallFuncGetHistoryQualityData,
        QualityMonitor_kCallFuncStartXcastNetworkDetect,
        QualityMonitor_kCallFuncStopXcastNetworkDetect,
        QualityMonitor_kCallFuncLogPerformanceData,
        QualityMonitor_kCallFuncSetNetworkQualityStateMonitorEnabled,
        QualityMonitor_kCallFuncGetNetworkQualityState
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetQualityMonitorQualityMonitorCallFunc {}

    /**
     * Lists the three events, 0 to 2.
     */
    @IntDef({
        QualityMonitor_kEventQualityDataUpdate,
        QualityMonitor_kEventXcastNetworkDetectResult,
        QualityMonitor_kEventNetworkQualityStateChanged
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetQualityMonitorQualityMonitorEvent {}

    /**
     * Three states, 1 to 3; lint reports 0 or 4 given to an int with this annotation.
     */
    @IntDef({
        QualityMonitor_kNetworkQualityStateBad,
        QualityMonitor_kNetworkQualityStateFluctuating,
        QualityMonitor_kNetworkQualityStateGood
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetQualityMonitorNetworkQualityState {}

    /**
     * Personal meeting message calls and events each use 0 and 1, so call 0 and event 0 share a
     * number but come from separate annotations.
     */
    public static final int PersonalMeetingMessage_kCallFuncQueryPmiInfo = 0;

    public static final int PersonalMeetingMessage_kCallFuncPmiInfoUpdate = 1;

    /**
     * Event numbers match the call numbers by position: query at 0 and update at 1 in both sets.
     */
    public static final int PersonalMeetingMessage_kEventQueryPmiInfo = 0;

    public static final int PersonalMeetingMessage_kEventPmiInfoUpdate = 1;

    /**
     * Two-member call list, 0 and 1.
     */
    @IntDef({
        PersonalMeetingMessage_kCallFuncQueryPmiInfo,
        PersonalMeetingMessage_kCallFuncPmiInfoUpdate
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetPersonalMeetingMessagePersonalMeetingMessageCallFunc {}

    /**
     * Two-member event list, 0 and 1.
     */
    @IntDef({
        PersonalMeetingMessage_kEventQueryPmiInfo,
        PersonalMeetingMessage_kEventPmiInfoUpdate
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetPersonalMeetingMessagePersonalMeetingMessageEvent {}

    /**
     * Setting activity calls are 0 to 3, and Init holds 3, the highest of the four.
     */
    public static final int SettingActivity_kCallFuncGetActivityConfig = 0;

    public static final int SettingActivity_kCallFuncShowActivityIfEnable = 1;

    public static final int SettingActivity_kCallFuncDidShowActivity = 2;

    public static final int SettingActivity_kCallFuncInit = 3;

    /**
     * The setting activity group has a single event, 0.
     */
    public static final int SettingActivity_kActivityAlertShow = 0;

    /**
     * Display intervals run 0 to 5, but Day comes last at 5, after Week (3) and Month (4).
     * Comparing the numbers therefore does not order the intervals by length.
     */
    public static final int SettingActivity_DisplayIntervalTypeNone = 0;

    public static final int SettingActivity_DisplayIntervalTypeNoLimit = 1;

    public static final int SettingActivity_DisplayIntervalTypeOneTimes = 2;

    public static final int SettingActivity_DisplayIntervalTypeWeek = 3;

    public static final int SettingActivity_DisplayIntervalTypeMonth = 4;

    public static final int SettingActivity_DisplayIntervalTypeDay = 5;

    /**
     * Activity types start at 5: Push is 5 and Calendar is 6. This group defines no activity type
     * from 0 to 4, so the default 0 matches neither.
     */
    public static final int SettingActivity_ActivityTypePush = 5;

    public static final int SettingActivity_ActivityTypeCalendar = 6;

    /**
     * Redirect types are 1 for URL and 2 for scheme; 0 is not a listed type.
     */
    public static final int SettingActivity_RedirectTypeURL = 1;

    public static final int SettingActivity_RedirectTypeScheme = 2;

    /**
     * Lists the four calls, 0 to 3.
     */
    @IntDef({
        SettingActivity_kCallFuncGetActivityConfig,
        SettingActivity_kCallFuncShowActivityIfEnable,
        SettingActivity_kCallFuncDidShowActivity,
        SettingActivity_kCallFuncInit
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetSettingActivityCallFunc {}

    /**
     * One event, 0, alone in its annotation.
     */
    @IntDef({
        SettingActivity_kActivityAlertShow
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetSettingActivityEvent {}

    /**
     * Lists all six intervals, including None at 0. Unlike the activity and redirect types, 0 is
     * valid here.
     */
    @IntDef({
        SettingActivity_DisplayIntervalTypeNone,
        SettingActivity_DisplayIntervalTypeNoLimit,
        SettingActivity_DisplayIntervalTypeOneTimes,
        SettingActivity_DisplayIntervalTypeWeek,
        SettingActivity_DisplayIntervalTypeMonth,
        SettingActivity_DisplayIntervalTypeDay
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetSettingActivityDisplayIntervalType {}

    /**
     * Accepts only 5 and 6.
     */
    @IntDef({
        SettingActivity_ActivityTypePush,
        SettingActivity_ActivityTypeCalendar
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetSettingActivityActivityType {}

    /**
     * Accepts only 1 and 2.
     */
    @IntDef({
        SettingActivity_RedirectTypeURL,
        SettingActivity_RedirectTypeScheme
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetSettingActivityRedirectType {}

    /**
     * Multi-window calls are 0 to 5, and events are 0 to 2.
     */
    public static final int MobileMultiWindow_kCallFuncGetLayoutType = 0;

    public static final int MobileMultiWindow_kCallFuncSetLayoutInfo = 1;

    public static final int MobileMultiWindow_kCallFuncGetIsLandscape = 2;

    public static final int MobileMultiWindow_kCallFuncGetIpadSplitSceneType = 3;

    public static final int MobileMultiWindow_kCallFuncSetIpadSplitSceneType = 4;

    public static final int MobileMultiWindow_kCallFuncCloseIpadSplitScene = 5;

    /**
     * Events restart at 0, so event 0 and call 0 (get layout type) share a value.
     */
    public static final int MobileMultiWindow_kEventLayoutTypeChanged = 0;

    public static final int MobileMultiWindow_kEventIpadSplitSceneTypeChanged = 1;

    public static final int MobileMultiWindow_kEventCloseIpadSplitScene = 2;

    /**
     * Lists the six multi-window calls, 0 to 5.
     */
    @IntDef({
        MobileMultiWindow_kCallFuncGetLayoutType,
        MobileMultiWindow_kCallFuncSetLayoutInfo,
        MobileMultiWindow_kCallFuncGetIsLandscape,
        MobileMultiWindow_kCallFuncGetIpadSplitSceneType,
        MobileMultiWindow_kCallFuncSetIpadSplitSceneType,
        MobileMultiWindow_kCallFuncCloseIpadSplitScene
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetMobileMultiWindowCallFunc {}

    /**
     * Lists the three multi-window events, 0 to 2.
     */
    @IntDef({
        MobileMultiWindow_kEventLayoutTypeChanged,
        MobileMultiWindow_kEventIpadSplitSceneTypeChanged,
        MobileMultiWindow_kEventCloseIpadSplitScene
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetMobileMultiWindowEvent {}

    /**
     * Shortcut key calls run 0 to 22.
     */
    public static final int ShortcutKeyAbility_kCallFuncInit = 0;

    public static final int ShortcutKeyAbility_kCallFuncGetAllShortcutKeyDatas = 1;

    public static final int ShortcutKeyAbility_kCallFuncGetGlobalShortcutKeyDatas = 2;

    public static final int ShortcutKeyAbility_kCallFuncUpdateRegisterGlobalShortcutKeyResult = 3;

    public static final int ShortcutKeyAbility_kCallFuncUpdateShortcutKey = 4;

    public static final int ShortcutKeyAbility_kCallFuncGetAllDefaultShortcutKey = 5;

    public static final int ShortcutKeyAbility_kCallFuncUpdateGlobalCheckedState = 6;

    public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeySettingDatas = 7;

    public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeySettingById = 8;

    public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeySettingStringById = 9;

    /**
     * The five open-or-close calls and the window call run 10 to 15, in the same order as the item
     * ids 0 to 5 below. Each is its item id plus 10; for example, video is item 1 and gives 11.
     */
    public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseMicrophone = 10;

    public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseVideo = 11;

    public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseScreenShare = 12;

    public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseCloudRecord = 13;

    public static final int ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseLocalRecord = 14;

    public static final int ShortcutKeyAbility_kCallFuncShortcutKeyAvtiveMeetWindow = 15;

    /**
     * Audio and video set-and-get pairs take consecutive numbers, 16 and 17, then 18 and 19, with
     * set first in each pair.
     */
    public static final int ShortcutKeyAbility_kCallFuncSetAudioPushOperationIfByShortcutKey = 16;

    public static final int ShortcutKeyAbility_kCallFuncGetAudioPushOperationIfByShortcutKey = 17;

    public static final int ShortcutKeyAbility_kCallFuncSetVideoPushOperationIfByShortcutKey = 18;

    public static final int ShortcutKeyAbility_kCallFuncGetVideoPushOperationIfByShortcutKey = 19;

    public static final int ShortcutKeyAbility_kCallFuncSetCloudData = 20;

    public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeyAllAbilitySwitch = 21;

    public static final int ShortcutKeyAbility_kCallFuncGetShortcutKeyFilterData = 22;

    /**
     * Shortcut key events run 0 to 7. Events 1 to 6 follow the item ids below in order, each one
     * higher, so microphone item 0 pairs with event 1.
     */
    public static final int ShortcutKeyAbility_kShortcutKeyEventUpdateShortcutKeySettingDatas = 0;

    public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseMicrophone = 1;

    public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseVideo = 2;

    public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseScreenShare = 3;

    public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseCloudRecord = 4;

    public static final int ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseLocalRecord = 5;

    public static final int ShortcutKeyAbility_kShortcutKeyEventAvtiveMeetWindow = 6;

    /**
     * Register-all-global-key, 7, is the only event with no matching item id.
     */
    public static final int ShortcutKeyAbility_kShortcutKeyEventRegisterAllGlobalKey = 7;

    /**
     * Item ids 0 to 5 follow the order microphone, video, screen share, cloud record, local
     * record, window.
     */
    public static final int ShortcutKeyAbility_kShortcutKeyItemIdMicrophone = 0;

    public static final int ShortcutKeyAbility_kShortcutKeyItemIdVideo = 1;

    public static final int ShortcutKeyAbility_kShortcutKeyItemIdScreenShare = 2;

    public static final int ShortcutKeyAbility_kShortcutKeyItemIdCloudRecord = 3;

    public static final int ShortcutKeyAbility_kShortcutKeyItemIdLocalRecord = 4;

    public static final int ShortcutKeyAbility_kShortcutKeyItemIdWindow = 5;

    /**
     * Mac modifier keys are powers of two (1, 2, 4, 8), each a separate bit, so several can share
     * one int. Control with Option is 1 | 8 = 9, and (mask & 8) != 0 tests for Option.
     */
    public static final int ShortcutKeyAbility_kShortcutKeyControl_Mac = 1;

    public static final int ShortcutKeyAbility_kShortcutKeyCommand_Mac = 2;

    public static final int ShortcutKeyAbility_kShortcutKeyShift_Mac = 4;

    public static final int ShortcutKeyAbility_kShortcutKeyOption_Mac = 8;

    /**
     * Non-Mac modifiers use 1, 2 and 4. Alt is 2, the same number as Command on Mac, so a modifier
     * mask has meaning only once it is known which set it uses; Control with Shift is 1 | 4 = 5 in
     * either set.
     */
    public static final int ShortcutKeyAbility_kShortcutKeyControl = 1;

    public static final int ShortcutKeyAbility_kShortcutKeyAlt = 2;

    public static final int ShortcutKeyAbility_kShortcutKeyShift = 4;

    /**
     * Global hot key values sit at 10000 to 10007, above every other number in this class, with
     * Begin and End at the two ends around six actions.
     */
    public static final int ShortcutKeyAbility_kGlobalHotKeyEventBegin = 10000;

    /**
     * The six actions are 10001 to 10006, which equals Begin plus one plus the matching item id.
     * Screen share is item 2, so it gives 10000 + 1 + 2 = 10003.
     */
    public static final int ShortcutKeyAbility_kGlobalHotKeyEventMicrophone = 10001;

    public static final int ShortcutKeyAbility_kGlobalHotKeyEventVideo = 10002;

    public static final int ShortcutKeyAbility_kGlobalHotKeyEventScreenShare = 10003;

    public static final int ShortcutKeyAbility_kGlobalHotKeyEventCloudRecord = 10004;

    public static final int ShortcutKeyAbility_kGlobalHotKeyEventLocalRecord = 10005;

    public static final int ShortcutKeyAbility_kGlobalHotKeyEventMeetWindow = 10006;

    /**
     * End, 10007, is one past the last action, so the test Begin < v < End picks out exactly the
     * six actions.
     */
    public static final int ShortcutKeyAbility_kGlobalHotKeyEventEnd = 10007;

    /**
     * Lists the six item ids, 0 to 5.
     */
    @IntDef({
        ShortcutKeyAbility_kShortcutKeyItemIdMicrophone,
        ShortcutKeyAbility_kShortcutKeyItemIdVideo,
        ShortcutKeyAbility_kShortcutKeyItemIdScreenShare,
        ShortcutKeyAbility_kShortcutKeyItemIdCloudRecord,
        ShortcutKeyAbility_kShortcutKeyItemIdLocalRecord,
        ShortcutKeyAbility_kShortcutKeyItemIdWindow
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetShortcutKeyAbilityShortcutKeyItemId {}

    /**
     * Lists the three single non-Mac modifier bits; a combined value such as 5 is not among the
     * listed numbers.
     */
    @IntDef({
        ShortcutKeyAbility_kShortcutKeyControl,
        ShortcutKeyAbility_kShortcutKeyAlt,
        ShortcutKeyAbility_kShortcutKeyShift
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetShortcutKeyAbilityShortcutKey {}

    /**
     * Lists the four single Mac modifier bits: 1, 2, 4 and 8.
     */
    @IntDef({
        ShortcutKeyAbility_kShortcutKeyControl_Mac,
        ShortcutKeyAbility_kShortcutKeyCommand_Mac,
        ShortcutKeyAbility_kShortcutKeyShift_Mac,
        ShortcutKeyAbility_kShortcutKeyOption_Mac
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetShortcutKeyAbilityShortcutKeyMac {}

    /**
     * Lists the call ids 0 to 22 in numeric order.
     */
    @IntDef({
        ShortcutKeyAbility_kCallFuncInit,
        ShortcutKeyAbility_kCallFuncGetAllShortcutKeyDatas,
        ShortcutKeyAbility_kCallFuncGetGlobalShortcutKeyDatas,
        ShortcutKeyAbility_kCallFuncUpdateRegisterGlobalShortcutKeyResult,
        ShortcutKeyAbility_kCallFuncUpdateShortcutKey,
        ShortcutKeyAbility_kCallFuncGetAllDefaultShortcutKey,
        ShortcutKeyAbility_kCallFuncUpdateGlobalCheckedState,
        ShortcutKeyAbility_kCallFuncGetShortcutKeySettingDatas,
        ShortcutKeyAbility_kCallFuncGetShortcutKeySettingById,
        ShortcutKeyAbility_kCallFuncGetShortcutKeySettingStringById,
        ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseMicrophone,
        ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseVideo,
        ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseScreenShare,
        ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseCloudRecord,
        ShortcutKeyAbility_kCallFuncShortcutKeyOpenOrCloseLocalRecord,
        ShortcutKeyAbility_kCallFuncShortcutKeyAvtiveMeetWindow,
        ShortcutKeyAbility_kCallFuncSetAudioPushOperationIfByShortcutKey,
        ShortcutKeyAbility_kCallFuncGetAudioPushOperationIfByShortcutKey,
        ShortcutKeyAbility_kCallFuncSetVideoPushOperationIfByShortcutKey,
        ShortcutKeyAbility_kCallFuncGetVideoPushOperationIfByShortcutKey,
        ShortcutKeyAbility_kCallFuncSetCloudData,
        ShortcutKeyAbility_kCallFuncGetShortcutKeyAllAbilitySwitch,
        ShortcutKeyAbility_kCallFuncGetShortcutKeyFilterData
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetShortcutKeyAbilityCallFunc {}

    /**
     * Lists the events 0 to 7.
     */
    @IntDef({
        ShortcutKeyAbility_kShortcutKeyEventUpdateShortcutKeySettingDatas,
        ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseMicrophone,
        ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseVideo,
        ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseScreenShare,
        ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseCloudRecord,
        ShortcutKeyAbility_kShortcutKeyEventOpenOrCloseLocalRecord,
        ShortcutKeyAbility_kShortcutKeyEventAvtiveMeetWindow,
        ShortcutKeyAbility_kShortcutKeyEventRegisterAllGlobalKey
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetShortcutKeyAbilityShortcutKeyEvent {}

    /**
     * Includes Begin and End along with the six actions, so lint accepts 10000 and 10007 as well
     * as 10001 to 10006.
     */
    @IntDef({
        ShortcutKeyAbility_kGlobalHotKeyEventBegin,
        ShortcutKeyAbility_kGlobalHotKeyEventMicrophone,
        ShortcutKeyAbility_kGlobalHotKeyEventVideo,
        ShortcutKeyAbility_kGlobalHotKeyEventScreenShare,
        ShortcutKeyAbility_kGlobalHotKeyEventCloudRecord,
        ShortcutKeyAbility_kGlobalHotKeyEventLocalRecord,
        ShortcutKeyAbility_kGlobalHotKeyEventMeetWindow,
        ShortcutKeyAbility_kGlobalHotKeyEventEnd
    }) @Retention(RetentionPolicy.SOURCE) public @interface wemeetShortcutKeyAbilityGlobalHotKeyEvent {}

}
