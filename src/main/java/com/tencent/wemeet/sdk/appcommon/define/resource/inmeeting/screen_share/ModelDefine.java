/*
 * Defines the integer codes for in-meeting screen sharing, remote control, annotation, shared-time
 * reminders, share permission, picture-in-picture, screen zoom, scene detection and window
 * sharing, as public static final int fields of one holder class. Each constant carries one marker
 * annotation, and the prefix before the underscore together with that marker splits the constants
 * into groups. Numbering restarts in every group, so a bare value such as 0 names a different code
 * in most groups and has meaning only with its group. The nested annotation types are those
 * markers; they hold no elements and the compiler drops them, so nothing checks at build time or
 * at run time that a value belongs to the group its name implies.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.screen_share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds no instance state and no methods, only constants and nested marker types. Every field has
 * a constant initializer, so each is a compile-time constant that the compiler copies into the
 * class files of its users. Changing a value here therefore does not reach already-compiled
 * callers until they are rebuilt too. The constants can also serve as switch case labels, but two
 * constants from different groups with the same value, such as
 * RemoteControlMessage_kEventRemoteControlStart and RemoteControlMessage_kCallFuncOnRCStart at 0,
 * cannot both appear in one switch, because duplicate case labels do not compile.
 */
public class ModelDefine {
    /**
     * Remote-control event codes run 0 through 7 with no gaps, eight values in all. Each matches
     * by number a call code of similar name in the next group, for example 2 is both
     * kEventRemoteControlReady and kCallFuncOnRCReady, so code that turns one kind into the other
     * by keeping the number holds only while both lists stay aligned.
     */
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlStart = 0;
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlStop = 1;
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlReady = 2;
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlLayerFrameUpdate = 3;
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlSelfIsControllee = 4;
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlSelfIsController = 5;
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventRemoteControlWindowActivateStateChanged = 6;
    @wemeetRemoteControlMessageEvent
    public static final int RemoteControlMessage_kEventActivateRemoteControlWindow = 7;
    /**
     * Remote-control call codes, also 0 through 7 and contiguous, kept in the same order as the
     * event list above so that equal numbers pair up, for instance 5 for SelfIsController in both
     * lists. Inserting a value in only one of the two lists would shift that pairing for every
     * later entry.
     */
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncOnRCStart = 0;
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncOnRCStop = 1;
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncOnRCReady = 2;
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncOnRemoteControlLayerFrameUpdate = 3;
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncSelfIsControllee = 4;
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncSelfIsController = 5;
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncControlWindowActivateStateChanged = 6;
    @wemeetRemoteControlMessageRemoteControlCallFunc
    public static final int RemoteControlMessage_kCallFuncActivateControlWindow = 7;
    /**
     * Annotation-control event codes, five values from 0 through 4 with no gaps. A value of 5 or
     * more received under this group matches no name here.
     */
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventRequestPPTPermission = 0;
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventSaveProgress = 1;
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventAnnotationSaveTips = 2;
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventPPTAnnotationFirstTips = 3;
    @wemeetAnnotationControlEvent
    public static final int AnnotationControl_kEventShowPowerPointNotInstallAlert = 4;
    /**
     * Annotation-control call codes, nine values from 0 through 8 with no gaps. The update and get
     * variants for the PowerPoint adapter status sit at 2 and 3, next to each other but as
     * separate codes, so one number never stands for both the read and the write.
     */
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdatePowerPointScene = 0;
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdatePowerPointAbility = 1;
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdatePowerPointAdapterStatus = 2;
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncGetPowerPointAdapterStatus = 3;
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdateSaveRect = 4;
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncCacheCurrentTab = 5;
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncSaveAll = 6;
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncGetState = 7;
    @wemeetAnnotationControlCallFunc
    public static final int AnnotationControl_kCallFuncUpdateAnnotationToolbarState = 8;
    /**
     * Top-level screen-share event codes, 0 through 3. kEventScreenShareStop here and
     * kCallFuncScreenShareStop below are both 0, so a stored 0 does not say which of the two kinds
     * it was unless the group is tracked with it.
     */
    @wemeetScreenShareMainEvent
    public static final int ScreenShareMain_kEventScreenShareStop = 0;
    @wemeetScreenShareMainEvent
    public static final int ScreenShareMain_kEventUpdateShowWhiteboardState = 1;
    @wemeetScreenShareMainEvent
    public static final int ScreenShareMain_kEventUpdateShowScreenShare = 2;
    @wemeetScreenShareMainEvent
    public static final int ScreenShareMain_kEventUpdateShowCooperationToolBar = 3;
    /**
     * Top-level screen-share call codes, four values from 0 through 3 with no gaps.
     */
    @wemeetScreenShareMainCallFunc
    public static final int ScreenShareMain_kCallFuncScreenShareStop = 0;
    @wemeetScreenShareMainCallFunc
    public static final int ScreenShareMain_kCallFuncWhiteboardShowState = 1;
    @wemeetScreenShareMainCallFunc
    public static final int ScreenShareMain_kCallFuncScreenShareShowState = 2;
    @wemeetScreenShareMainCallFunc
    public static final int ScreenShareMain_kCallFuncUpdateWhiteboardShow = 3;
    /**
     * Shared-reminder event codes start at 1 here, but the group still covers 0 through 8 with no
     * gaps, because the 0 value is declared further down. Nine constants in all.
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventRemindNotifyStatusChange = 1;
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventTimerCardStatusChange = 2;
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventSharedElapsedTime = 3;
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventRemindConfirmStatusChange = 4;
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventSendRemindMessageResult = 5;
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventResetTimerCardStatus = 6;
    /**
     * Declared after the 6 entry yet holds the value 0, so the order of declaration is not the
     * order of values in this group. Anything that builds a table by declaration position would
     * put 0 in the seventh slot, which is why lookups should go by value, not by position.
     */
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventTimerIconStatusChange = 0;
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventRemindIconStatusChange = 7;
    @wemeetMeetingSharedRemindEvent
    public static final int MeetingSharedRemind_kEventStartAndStopTimeing = 8;
    /**
     * Shared-reminder call codes, eighteen values from 0 through 17 with no gaps. Many come as get
     * and set pairs under separate numbers, such as 4 and 5 for the confirm-window flag, so
     * reading and writing one setting use two different codes.
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSendRemindMessage = 0;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetTimerCardShowStatus = 1;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetTimerCardShowStatus = 2;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetRemindNotifyStatus = 3;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetIsShowConfirmWindow = 4;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetIsShowConfirmWindow = 5;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetConfirmWindowStatus = 6;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetTimerReportData = 7;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncStartSharedElapsedTimer = 8;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncStopSharedElapsedTimer = 9;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncResetSharedTime = 10;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetIsHadStartTimeing = 11;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetRemindAbility = 12;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetTimerIconShowStatus = 13;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncGetTipsInfo = 14;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncSetTipsInfo = 15;
    /**
     * 16 and 17 are the last two values of this call group, so the next free value here is 18.
     * kCallFuncStartAndStopTimeing at 17 and the event kEventStartAndStopTimeing at 8 share a name
     * stem but not a number, unlike the remote-control lists.
     */
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncFoldAndUnFoldTimeCard = 16;
    @wemeetMeetingSharedRemindCallFunc
    public static final int MeetingSharedRemind_kCallFuncStartAndStopTimeing = 17;
    /**
     * Reminder event sources use 1 through 3 and leave 0 unnamed, so a zero value in a field of
     * this kind matches no named source here.
     */
    @wemeetMeetingSharedRemindRemindEventSource
    public static final int MeetingSharedRemind_kTimerCardRemind = 1;
    @wemeetMeetingSharedRemindRemindEventSource
    public static final int MeetingSharedRemind_kToolbarRemind = 2;
    @wemeetMeetingSharedRemindRemindEventSource
    public static final int MeetingSharedRemind_kMemberRemind = 3;
    /**
     * Share-permission event codes, three values from 0 through 2 with no gaps.
     */
    @wemeetSharePermissionSharePermissionEvent
    public static final int SharePermission_kEventStopOtherShareComplete = 0;
    @wemeetSharePermissionSharePermissionEvent
    public static final int SharePermission_kEventShareShouldBeStoppedNotify = 1;
    @wemeetSharePermissionSharePermissionEvent
    public static final int SharePermission_kEventSharePermissionConfigChange = 2;
    /**
     * Share-permission call codes, three values from 0 through 2 with no gaps; the two get calls
     * take 0 and 1 and the stop call takes 2.
     */
    @wemeetSharePermissionSharePermissionCallFunc
    public static final int SharePermission_kCallFuncGetSettingSwitch = 0;
    @wemeetSharePermissionSharePermissionCallFunc
    public static final int SharePermission_kCallFuncGetStopOtherSwitch = 1;
    @wemeetSharePermissionSharePermissionCallFunc
    public static final int SharePermission_kCallFuncStopOtherShare = 2;
    /**
     * Picture-in-picture event codes, eleven values from 0 through 10 with no gaps.
     */
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventOpenPicInPic = 0;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventPicinPicStateChange = 1;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventEnable = 2;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventTargetWinRectChange = 3;
    /**
     * Value 4 in the event group; the name is used exactly as written, since callers refer to the
     * field by that spelling.
     */
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventkPicInPicRectChange = 4;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventPicInPicStreamChange = 5;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventSenderImageRedraw = 6;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventReceiverImageRedraw = 7;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventShowTips = 8;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventShowFloatIcon = 9;
    @wemeetPictureInPictureEvent
    public static final int PictureInPicture_kEventPicInPicUserInfoNotify = 10;
    /**
     * Sources for hiding the picture-in-picture view, numbered 1 through 3, with 0 left unnamed as
     * in the reminder sources above.
     */
    @wemeetPictureInPicturePicInPicHideEventSource
    public static final int PictureInPicture_kPicInPicHideEventSourceFromEmojiIcon = 1;
    @wemeetPictureInPicturePicInPicHideEventSource
    public static final int PictureInPicture_kPicInPicHideEventSourceFromCloseIcon = 2;
    @wemeetPictureInPicturePicInPicHideEventSource
    public static final int PictureInPicture_kPicInPicHideEventSourceFromReset = 3;
    /**
     * Picture-in-picture call codes: 0 through 8 in order, then 11, 10 and 12 through 17. No
     * constant in this group has the value 9, so the seventeen names span 0 through 17 with one
     * hole, and a received 9 matches nothing here.
     */
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncIsDisabledByConfig = 0;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncIsSupportPicInPic = 1;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryPicInPicEnable = 2;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryPicInPicOpened = 3;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryPicInPicRect = 4;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryTargetWinRect = 5;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryPicInPicStream = 6;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryPicInPicState = 7;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryPicInPicStateInfo = 8;
    /**
     * Holds 11 although it is declared before the constant with 10, so the listing here is not
     * sorted by value. When adding a call code, check the whole group for free numbers instead of
     * taking the last declared value plus one; the highest value used is 17, so 18 is the next
     * value after it, and 9 is also unused.
     */
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncChangePicInPicRect = 11;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryUserOpenedPicInPicByUserId = 10;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncSetPicInPicState = 12;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncSetPicInPicEnable = 13;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncSetReciverPicInPicEnable = 14;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncSetReciverStreamEnable = 15;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncChangeTargetRect = 16;
    @wemeetPictureInPictureCallFunc
    public static final int PictureInPicture_kCallFuncQueryPicInPicRelativelyRect = 17;
    /**
     * Screen-zoom event codes, four values from 0 through 3 with no gaps.
     */
    @wemeetScreenZoomScreenZoomEvent
    public static final int ScreenZoom_kEventScreenZoomStatusBarSwitch = 0;
    @wemeetScreenZoomScreenZoomEvent
    public static final int ScreenZoom_kEventScreenZoomScaleSwitch = 1;
    @wemeetScreenZoomScreenZoomEvent
    public static final int ScreenZoom_kEventScreenZoomStatusBarVisibleChange = 2;
    @wemeetScreenZoomScreenZoomEvent
    public static final int ScreenZoom_kEventScreenZoomScaleUpdate = 3;
    /**
     * Screen-zoom call codes, eight values from 0 through 7 with no gaps. Updates and reads of the
     * status bar visibility use 5 and 6, separate codes for the write and the read.
     */
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncSaveMeetingInfo = 0;
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncShowWindowTips = 1;
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncShowOriginTips = 2;
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncStatusBarSwitch = 3;
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncSwitchZoomScale = 4;
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncUpdateZoomStatusBarVisible = 5;
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncGetZoomStatusBarVisible = 6;
    @wemeetScreenZoomScreenZoomCallFunc
    public static final int ScreenZoom_kCallFuncUpdateZoomScale = 7;
    /**
     * The audio scene detection group has a single event code, 0. Its marker types, the
     * AudioSceneDetect ones, are distinct from the SceneDetect markers below even though the
     * trailing parts of their names are the same.
     */
    @wemeetAudioSceneDetectSceneDetectEvent
    public static final int AudioSceneDetect_kEventShowShareAudioGuide = 0;
    /**
     * The only audio scene detection call code, 0.
     */
    @wemeetAudioSceneDetectSceneDetectFunc
    public static final int AudioSceneDetect_kCallFuncSetSceneEnableShareAudio = 0;
    /**
     * The only scene detection event code, 0, tagged with the SceneDetect marker rather than the
     * AudioSceneDetect one above.
     */
    @wemeetSceneDetectSceneDetectEvent
    public static final int SceneDetect_kEventPPTMainShareChanged = 0;
    /**
     * Scene detection call codes, four values from 0 through 3 with no gaps.
     */
    @wemeetSceneDetectSceneDetectFunc
    public static final int SceneDetect_kCallFuncGetWindowScene = 0;
    @wemeetSceneDetectSceneDetectFunc
    public static final int SceneDetect_kCallFuncUpdateDefaultShareScene = 1;
    @wemeetSceneDetectSceneDetectFunc
    public static final int SceneDetect_kCallFuncIsPPTWindow = 2;
    @wemeetSceneDetectSceneDetectFunc
    public static final int SceneDetect_kCallFuncGetWindowsAreaWeight = 3;
    /**
     * Reasons for switching the shared window, 0 through 3. Here 0 is a named value,
     * kWindowSwitchReasonNone, so a zero in this field is valid and means that no reason applies.
     */
    @wemeetWindowShareWindowSwitchReason
    public static final int WindowShare_kWindowSwitchReasonNone = 0;
    @wemeetWindowShareWindowSwitchReason
    public static final int WindowShare_kWindowSwitchReasonBetterWindowFound = 1;
    @wemeetWindowShareWindowSwitchReason
    public static final int WindowShare_kWindowSwitchReasonPPTSlideWindowFound = 2;
    @wemeetWindowShareWindowSwitchReason
    public static final int WindowShare_kWindowSwitchReasonRestore = 3;
    /**
     * Web app share states, six values from 0 through 5. The values are labels, not ranks: Failed
     * is 0, Begin is 1, End is 2 and PreStart is 5, so comparing two states with less-than or
     * greater-than gives no start-to-end sequence.
     */
    @wemeetWindowShareWebAppState
    public static final int WindowShare_kWebAppStateFailed = 0;
    @wemeetWindowShareWebAppState
    public static final int WindowShare_kWebAppStateBegin = 1;
    @wemeetWindowShareWebAppState
    public static final int WindowShare_kWebAppStateEnd = 2;
    @wemeetWindowShareWebAppState
    public static final int WindowShare_kWebAppStatePaused = 3;
    @wemeetWindowShareWebAppState
    public static final int WindowShare_kWebAppStateResumed = 4;
    @wemeetWindowShareWebAppState
    public static final int WindowShare_kWebAppStatePreStart = 5;
    /**
     * Web app window kinds, two values: 0 for embedded and 1 for individual.
     */
    @wemeetWindowShareShareWebAppWindowType
    public static final int WindowShare_kShareWebAppWindowTypeEmbedded = 0;
    @wemeetWindowShareShareWebAppWindowType
    public static final int WindowShare_kShareWebAppWindowTypeIndividual = 1;
    /**
     * Two values, 0 for new and 1 for another. The field names begin with kWindowShareType like
     * the next group, but these carry a different marker, so 1 here means IsAnother while 1 in the
     * next group means Window.
     */
    @wemeetWindowShareWindowIsAnotherScreenshareType
    public static final int WindowShare_kWindowShareTypeIsNew = 0;
    @wemeetWindowShareWindowIsAnotherScreenshareType
    public static final int WindowShare_kWindowShareTypeIsAnother = 1;
    /**
     * Kinds of share, numbered 1 through 8 with no 0, eight values in all. A zero in a field of
     * this kind names no share type from this group.
     */
    @wemeetWindowShareWindowShareType
    public static final int WindowShare_kWindowShareTypeWindow = 1;
    @wemeetWindowShareWindowShareType
    public static final int WindowShare_kWindowShareTypeScreen = 2;
    @wemeetWindowShareWindowShareType
    public static final int WindowShare_kWindowShareTypeWhiteboard = 3;
    @wemeetWindowShareWindowShareType
    public static final int WindowShare_kWindowShareTypeComputerAudio = 4;
    @wemeetWindowShareWindowShareType
    public static final int WindowShare_kWindowShareTypeCamera = 5;
    @wemeetWindowShareWindowShareType
    public static final int WindowShare_kWindowShareTypePartialScreen = 6;
    @wemeetWindowShareWindowShareType
    public static final int WindowShare_kWindowShareTypeShareWebDoc = 7;
    @wemeetWindowShareWindowShareType
    public static final int WindowShare_kWindowShareTypeShareWepApp = 8;
    /**
     * States of a shared window, ten values from 1 through 10 with no 0. Begin and end of a frame
     * change take 1 and 2 and begin and end of a presentation take 9 and 10, each pair as two
     * codes.
     */
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateFrameChangeBegin = 1;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateFrameChangeEnd = 2;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateMaxMizeChange = 3;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateCoverChange = 4;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateRestore = 5;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateMinimize = 6;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateClose = 7;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStateMove = 8;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStatePresentationBegin = 9;
    @wemeetWindowShareShareWindowState
    public static final int WindowShare_kShareWindowStatePresentationEnd = 10;
    /**
     * Window-share event codes start at 1 and run through 17 with no gaps, seventeen values, so 0
     * names no event in this group and 18 is the next free value.
     */
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventPushWindowShareComplete = 1;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventWindowShareInterruptComplete = 2;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventGetWindowInfoComplete = 3;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventShareWindowStateChange = 4;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventShareWindowSet = 5;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventShowShareScreenAudioSwitch = 6;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventShowShareScreenVideoQualitySwitch = 7;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventSwitchDWM = 8;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventShareWindowSetClean = 9;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventWindowShareAutoSwitched = 10;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventWindowShareViewClose = 11;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventPresentationAutoSwitchTips = 12;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventWindowBlockEnable = 13;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventStartWebAppShare = 14;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventWebAppStateChanged = 15;
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventPresenterStatusChange = 16;
    /**
     * Highest window-share event value, 17.
     */
    @wemeetWindowShareWindowShareEvent
    public static final int WindowShare_kEventShareWindowAbnormal = 17;
    /**
     * Window-share call codes start at 1 and run through 30 with no gaps, thirty values. As with
     * the events, 0 is left unnamed.
     */
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncSelectWindow = 1;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncPauseInitiatively = 2;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncPausePassively = 3;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncGetAllWindowInfo = 4;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncSetShareInfo = 5;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncGetShareInfo = 6;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncMonitorWindow = 7;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncCancelMonitorWindow = 8;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncCheckMonitoredWindowAvailable = 9;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncSetBlockWindowInfo = 10;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncSetNeverBlockWindowInfo = 11;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncSetBlockWindowState = 12;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncGetWindowBlockNum = 13;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncGetFinalBlockWindowList = 14;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncIsWindowPresentationOn = 15;
    /**
     * Value 16; the name is used as written, and the event kEventSwitchDWM at 8 shares its subject
     * but not its number.
     */
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncSwichDWM = 16;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncPresentationBeforeClose = 17;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncCancelState = 18;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncIsBlockWindowEnable = 19;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncIsShareTypeSupportBlockWindow = 20;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncUpdateWindowShareBlockList = 21;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncGetWebAppWindowList = 22;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncSelectWebAppShare = 23;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncStartWebAppShare = 24;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncWebAppShareStateUpdate = 25;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncAddWebAppWindowInfo = 26;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncDeleteWebAppWindowInfo = 27;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncUpdateSelectWindowList = 28;
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncIsPresentationOn = 29;
    /**
     * Highest window-share call value, 30, so a new call code in this group would take 31.
     */
    @wemeetWindowShareWindowShareFunc
    public static final int WindowShare_kCallFuncGetTopmostPowerpointWindowInShareProcess = 30;
    /**
     * Audio sharing switch with two values, 0 for off and 1 for on, the same numbers as false and
     * true when a flag is stored as an int.
     */
    @wemeetScreenShareShareAudioSwitch
    public static final int ScreenShare_kShareAudioSwitchOff = 0;
    @wemeetScreenShareShareAudioSwitch
    public static final int ScreenShare_kShareAudioSwitchOn = 1;
    /**
     * Screen-share event codes, thirty-six values from 0 through 35 with no gaps. Their numbers do
     * not line up with the call codes below, for example kEventShowUnSupportLiveToast is 35 while
     * kCallFuncShowUnSupportLiveToast is 52.
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareCompleteWillFire = 0;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareComplete = 1;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareCompleteFireFinished = 2;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventPauseScreenComplete = 3;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenFluentModeChanged = 4;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareStartExtendScreenMode = 5;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareContinue = 6;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenWebShareWillStart = 7;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenWebShareStartFailed = 8;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareWillStart = 9;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareDidStart = 10;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareStop = 11;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareStopFinished = 12;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventOtherUserWebShareStatusWillChange = 13;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventOtherUserWebShareStatus = 14;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventOtherUserWebShareStatusChanged = 15;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebShareStatusChanged = 16;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowScreenShareMenu = 17;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowStopShareAlert = 18;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowCastCloseSpeakerToast = 19;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowLoadingStatus = 20;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowShareExtendScreenToast = 21;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareHoverNetworkInfo = 22;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenShareNetworkCheckClick = 23;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowLowVolumeTip = 24;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWindowActiveStateChange = 25;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventUpdateShareTracker = 26;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventScreenStatusBarVisibleChange = 27;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventFuncSetSmallToolbarTipsInfo = 28;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventFuncShowWebShareGuideTipsSecondStep = 29;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebAppStateChanged = 30;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventFuncShareUserScreen = 31;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWebAppScreenShareCompleteFinished = 32;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventWeworkAuthCodeResponse = 33;
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventCancelStartingDocShare = 34;
    /**
     * Highest screen-share event value, 35, so the next free value in this group is 36.
     */
    @wemeetScreenShareScreenShareEvent
    public static final int ScreenShare_kEventShowUnSupportLiveToast = 35;
    /**
     * Screen-share call codes, fifty-three values from 0 through 52 with no gaps, though not all
     * declared in value order.
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncPushScreenShare = 0;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncPauseScreenShare = 1;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallIsScreenShare = 2;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallIsScreenSharePaused = 3;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallClearScreenShareStatus = 4;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallQueryScreenShareStatus = 5;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCallQueryScreenSharePauseStatus = 6;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncEnableExternalCaptureDevice = 7;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncHandleExternalCaptureDataCome = 8;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetCloseScreenShareMenuByToolBar = 9;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetCloseScreenShareMenuByToolBar = 10;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncEnableScreenFluentMode = 11;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetIsScreenFluentModeEnabled = 12;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncResetScreenFluentMode = 13;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncHandleDeviceExternalUpdate = 14;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetScreenPauseReason = 15;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncStartExtendScreenMode = 16;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetShareAudioAbility = 17;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncContinueScreenShare = 18;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncRestartScreenShare = 19;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCanStartWebShare = 20;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncStartWebShareAbilitySuccess = 21;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncStartWebShareAbilityFailed = 22;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncWebShareDidStart = 23;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncUpdateWebShareStatus = 24;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncUpdateWebShareStop = 25;
    /**
     * Value 27, declared before the 28 and 26 entries that follow, so 26 appears after 28 in this
     * listing. The run 0 through 52 has no hole.
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetShareAudioChannel = 27;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetShareAudioChannel = 28;
    /**
     * Holds 26 although it follows the constants with 27 and 28; when scanning this group for free
     * numbers, read the values, not the order.
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetIsWebSharingBySelf = 26;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCancelCast = 29;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetSpeakerMuteState = 30;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncStopCastAndStay = 31;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncLeaveCastRoom = 32;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetCastStatus = 33;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCheckExtendScreen = 34;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncHoverNetworkInfo = 35;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncNetworkCheckClick = 36;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncOnWindowActiveChange = 37;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncUpdateScreenStatusBarVisible = 38;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetScreenStatusBarVisible = 39;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetSmallToolbarTipsInfo = 40;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncShowWebshareGuideTipsInToolbar = 41;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetIsFreezeTips = 42;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetIsFreezeTips = 43;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetScreenShareReportPackage = 44;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetScreenShareReportPackage = 45;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncShareUserScreen = 46;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetPermissionHelpUrl = 47;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncWeworkAuthCodeRequest = 48;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncGetLastSelectIndex = 49;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncSetLastSelectIndex = 50;
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncCancelStartingDocShare = 51;
    /**
     * Highest screen-share call value, 52, so a new code here would take 53.
     */
    @wemeetScreenShareScreenShareCallFunc
    public static final int ScreenShare_kCallFuncShowUnSupportLiveToast = 52;

    /**
     * Source retention means the compiler discards this marker: it is not written to the class
     * file and cannot be found by reflection at run time. It has no elements and no other
     * meta-annotation, so it only tags the remote-control event constants for readers and tools
     * that work on source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRemoteControlMessageEvent {}

    /**
     * Tags the remote-control call constants, 0 through 7, the partner list of the events tagged
     * by the marker above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRemoteControlMessageRemoteControlCallFunc {}

    /**
     * Tags the five annotation-control event constants, 0 through 4; like every marker here it is
     * dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAnnotationControlEvent {}

    /**
     * Tags the nine annotation-control call constants, 0 through 8.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAnnotationControlCallFunc {}

    /**
     * Tags the four top-level screen-share event constants, 0 through 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareMainEvent {}

    /**
     * Tags the four top-level screen-share call constants, 0 through 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareMainCallFunc {}

    /**
     * Tags the three reminder source constants, 1 through 3. The order in which markers are
     * declared has no effect on the constants they tag.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindRemindEventSource {}

    /**
     * Tags the nine shared-reminder event constants, whose values 0 through 8 are declared out of
     * order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindEvent {}

    /**
     * Tags the eighteen shared-reminder call constants, 0 through 17.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSharedRemindCallFunc {}

    /**
     * Tags the three share-permission event constants, 0 through 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSharePermissionSharePermissionEvent {}

    /**
     * Tags the three share-permission call constants, 0 through 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSharePermissionSharePermissionCallFunc {}

    /**
     * Tags the three picture-in-picture hide source constants, 1 through 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPicturePicInPicHideEventSource {}

    /**
     * Tags the eleven picture-in-picture event constants, 0 through 10.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPictureEvent {}

    /**
     * Tags the seventeen picture-in-picture call constants, which span 0 through 17 without 9.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPictureInPictureCallFunc {}

    /**
     * Tags the four screen-zoom event constants, 0 through 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenZoomScreenZoomEvent {}

    /**
     * Tags the eight screen-zoom call constants, 0 through 7.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenZoomScreenZoomCallFunc {}

    /**
     * Tags the single audio scene detection event constant; it is a separate type from the
     * SceneDetect event marker.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioSceneDetectSceneDetectEvent {}

    /**
     * Tags the single audio scene detection call constant, value 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioSceneDetectSceneDetectFunc {}

    /**
     * Tags the single scene detection event constant, value 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSceneDetectSceneDetectEvent {}

    /**
     * Tags the four scene detection call constants, 0 through 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSceneDetectSceneDetectFunc {}

    /**
     * Tags the four window switch reason constants, 0 through 3, where 0 is the named none reason.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowSwitchReason {}

    /**
     * Tags the six web app state constants, 0 through 5.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWebAppState {}

    /**
     * Tags the two web app window kind constants, 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareShareWebAppWindowType {}

    /**
     * Tags the two new-or-another constants, 0 and 1, kept apart from the share kind marker that
     * follows although the field names overlap.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowIsAnotherScreenshareType {}

    /**
     * Tags the eight share kind constants, 1 through 8.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowShareType {}

    /**
     * Tags the ten shared window state constants, 1 through 10.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareShareWindowState {}

    /**
     * Tags the seventeen window-share event constants, 1 through 17.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowShareEvent {}

    /**
     * Tags the thirty window-share call constants, 1 through 30.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWindowShareFunc {}

    /**
     * Tags the two audio sharing switch constants, 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareShareAudioSwitch {}

    /**
     * Tags the thirty-six screen-share event constants, 0 through 35.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareScreenShareEvent {}

    /**
     * Tags the fifty-three screen-share call constants, 0 through 52, the largest group in the
     * class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareScreenShareCallFunc {}
}
