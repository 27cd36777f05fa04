/*
 * Defines integer codes for in-meeting modes, window layouts, layout-change reasons, function-call
 * selectors, events, priorities, window identifiers and room-switch steps. The codes are grouped
 * by name prefix: InMeeting_, InMeetingWindow_, InMeetingMainWindow_, InMeetingStatus_,
 * InMeetingOpenBot_, MultiScreenLock_ and RoomSwitch_. Each group of public static final int
 * constants is followed by a nested @IntDef annotation listing the group's allowed values, so
 * Android lint checks any int parameter, field or return annotated with it at build time. Every
 * annotation uses RetentionPolicy.SOURCE, so nothing is enforced at run time. Most groups restart
 * numbering at 0, so the same number means different things in different groups, and only the
 * annotation on a declaration tells which group applies.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.misc;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and nested annotation types, with no instance state. Callers use the
 * members statically, for example ModelDefine.InMeetingWindow_kLayoutTypeGrid, so creating an
 * instance gives them nothing extra.
 */
public class ModelDefine {

    /* InMeeting */
    public static final int InMeeting_kMeetingModeNormal = 0;
    /**
     * The meeting mode takes the values 0 and 1. The number 0 also names the first function and
     * the first event in the groups below. Only the number travels at run time, so the receiving
     * code must already know which group a value belongs to.
     */
    public static final int InMeeting_kMeetingModeScreenShare = 1;
    @IntDef({InMeeting_kMeetingModeNormal, InMeeting_kMeetingModeScreenShare})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingMeetingMode {
    }

    /* InMeeting - Func */
    public static final int InMeeting_kCallFuncGetMeetingMode = 0;
    public static final int InMeeting_kCallFuncSyncPrivacyResult = 1;
    public static final int InMeeting_kCallFuncSetDisableShownTips = 2;
    public static final int InMeeting_kCallFuncGetDisableShownTips = 3;
    /**
     * Function selectors run from 0 to 3, with a Set and a Get pair for the disable-shown-tips
     * flag at 2 and 3. A new selector must be added both as a constant and to this list, or lint
     * flags callers that pass it. The trailing comma after the last entry is legal in a Java
     * annotation array, so entries can be appended without touching the line before.
     */
    @IntDef({
            InMeeting_kCallFuncGetMeetingMode,
            InMeeting_kCallFuncSyncPrivacyResult,
            InMeeting_kCallFuncSetDisableShownTips,
            InMeeting_kCallFuncGetDisableShownTips,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingCallFunc {
    }

    /* InMeeting - Event */
    public static final int InMeeting_kEventMeetingModeChanged = 0;
    public static final int InMeeting_kEventMeetingDisableShownTips = 1;
    /**
     * Event codes restart at 0, separate from the function codes above, so event 0 and function 0
     * share a value. In source, the annotation type is what keeps them apart.
     */
    @IntDef({
            InMeeting_kEventMeetingModeChanged,
            InMeeting_kEventMeetingDisableShownTips,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingEvent {
    }

    /* InMeetingWindow - LayoutType */
    public static final int InMeetingWindow_kLayoutTypeList = 0;
    public static final int InMeetingWindow_kLayoutTypePresenter = 1;
    public static final int InMeetingWindow_kLayoutTypeGrid = 2;
    public static final int InMeetingWindow_kLayoutTypeCustom = 3;
    public static final int InMeetingWindow_kLayoutTypeHybrid = 4;
    public static final int InMeetingWindow_kLayoutTypeEmbeddedWeb = 5;
    /**
     * End is 6, one above EmbeddedWeb at 5, so the values below it are exactly the six layout
     * types 0 to 5. Inserting another layout type before it would need End raised to keep that
     * true.
     */
    public static final int InMeetingWindow_kLayoutTypeEnd = 6;

    /**
     * End is listed together with the six layout types, so lint accepts 6 as well as 0 to 5 for
     * any value annotated wemeetInMeetingWindowLayoutType.
     */
    @IntDef({
            InMeetingWindow_kLayoutTypeList,
            InMeetingWindow_kLayoutTypePresenter,
            InMeetingWindow_kLayoutTypeGrid,
            InMeetingWindow_kLayoutTypeCustom,
            InMeetingWindow_kLayoutTypeHybrid,
            InMeetingWindow_kLayoutTypeEmbeddedWeb,
            InMeetingWindow_kLayoutTypeEnd,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowLayoutType {
    }

    /* InMeetingWindow - LayoutSetReason */
    public static final int InMeetingWindow_kLayoutSetReasonUnkown = 0;
    /**
     * Reasons run from 0 to 8 with no gaps. Unkown holds 0, so an int field of this kind left at
     * Java's default of 0 reads as Unkown rather than as any specific reason.
     */
    public static final int InMeetingWindow_kLayoutSetReasonSpotlight = 1;
    public static final int InMeetingWindow_kLayoutSetReasonSidebarApp = 2;
    public static final int InMeetingWindow_kLayoutSetReasonUserSelect = 3;
    public static final int InMeetingWindow_kLayoutSetReasonJoinComplete = 4;
    public static final int InMeetingWindow_kLayoutSetReasonWebShareOn = 5;
    public static final int InMeetingWindow_kLayoutSetReasonOpenAppInMeetingMain = 6;
    public static final int InMeetingWindow_kLayoutSetReasonMobileExceedStreamLimit = 7;
    public static final int InMeetingWindow_kLayoutSetReasonMobileiPadLayoutChanged = 8;

    /**
     * All nine reasons are listed, matching 0 through 8, so any value in that range passes the
     * lint check.
     */
    @IntDef({
            InMeetingWindow_kLayoutSetReasonUnkown,
            InMeetingWindow_kLayoutSetReasonSpotlight,
            InMeetingWindow_kLayoutSetReasonSidebarApp,
            InMeetingWindow_kLayoutSetReasonUserSelect,
            InMeetingWindow_kLayoutSetReasonJoinComplete,
            InMeetingWindow_kLayoutSetReasonWebShareOn,
            InMeetingWindow_kLayoutSetReasonOpenAppInMeetingMain,
            InMeetingWindow_kLayoutSetReasonMobileExceedStreamLimit,
            InMeetingWindow_kLayoutSetReasonMobileiPadLayoutChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowLayoutSetReason {
    }


    /* InMeetingWindow - LayoutUserListRuleType */
    public static final int InMeetingWindow_kLayoutUserListRuleTypeDefault = 0;
    /**
     * Only two rule types exist, 0 and 1. Code that switches on them can treat any other number as
     * outside this annotation.
     */
    public static final int InMeetingWindow_kLayoutUserListRuleTypeVoiceActivated = 1;
    @IntDef({
            InMeetingWindow_kLayoutUserListRuleTypeDefault,
            InMeetingWindow_kLayoutUserListRuleTypeVoiceActivated,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowLayoutUserListRuleType {
    }

    /* InMeetingWindow - CallFunc */
    public static final int InMeetingWindow_kCallFuncSetLayoutType = 0;
    /**
     * Selectors 0 to 7 alternate Set and Get for the layout type, big view, small view and second
     * big view, so each setter is even and its getter is the next odd number. For example,
     * SetBigView is 2 and GetBigView is 3.
     */
    public static final int InMeetingWindow_kCallFuncGetLayoutType = 1;
    public static final int InMeetingWindow_kCallFuncSetBigView = 2;
    public static final int InMeetingWindow_kCallFuncGetBigView = 3;
    public static final int InMeetingWindow_kCallFuncSetSmallView = 4;
    public static final int InMeetingWindow_kCallFuncGetSmallView = 5;
    public static final int InMeetingWindow_kCallFuncSetSecondBigView = 6;
    public static final int InMeetingWindow_kCallFuncGetSecondBigView = 7;

    /**
     * The two full-screen selectors keep the even-setter, odd-getter pattern at 8 and 9 and are
     * spelled with kCallFun, so code that refers to them must use these names exactly as written.
     */
    public static final int InMeetingWindow_kCallFunSetFullScreenState = 8;
    public static final int InMeetingWindow_kCallFunGetFullScreenState = 9;
    /**
     * IsBigViewLocked alone takes 10, which shifts the pairing. The setters for immersive mode,
     * window visibility and minimised state sit on the odd values 11, 13 and 15, with their
     * getters on 12, 14 and 16.
     */
    public static final int InMeetingWindow_kCallFuncIsBigViewLocked = 10;
    public static final int InMeetingWindow_kCallFuncSetImmersiveMode = 11;
    public static final int InMeetingWindow_kCallFuncGetImmersiveMode = 12;
    public static final int InMeetingWindow_kCallFuncSetInMeetingWndVisible = 13;
    public static final int InMeetingWindow_kCallFuncGetInMeetingWndVisible = 14;
    public static final int InMeetingWindow_kCallFuncSetInMeetingWndMinState = 15;
    public static final int InMeetingWindow_kCallFuncGetInMeetingWndMinState = 16;
    public static final int InMeetingWindow_kCallFuncChangeMainWndFullScreenState = 17;
    public static final int InMeetingWindow_kCallFuncFireWillEnterFullScreen = 18;
    public static final int InMeetingWindow_kCallFuncFireWillExitFullScreen = 19;

    /**
     * Selectors jump from 19 to 100 and then to 200, leaving 20 to 99 and 101 to 199 unused.
     * Because the values are not contiguous, they cannot index an array sized by the number of
     * selectors.
     */
    public static final int InMeetingWindow_kCallFuncIsSecondaryWindowExist = 100;

    /**
     * The selectors 200 to 209 fill every number in that band. The number 201 is taken by
     * GetActive, which is declared further down rather than in numeric order.
     */
    public static final int InMeetingWindow_kCallFuncSetActive = 200;
    public static final int InMeetingWindow_kCallFuncSetSecondSmallView = 202;
    public static final int InMeetingWindow_kCallFuncGetSecondSmallView = 203;
    public static final int InMeetingWindow_kCallFuncRefreshLayoutType = 204;
    public static final int InMeetingWindow_kCallFuncSetInMeetingViewActive = 205;
    public static final int InMeetingWindow_kCallFuncGetInMeetingViewActive = 206;
    public static final int InMeetingWindow_kCallFuncBringMainWindowToTop = 207;
    public static final int InMeetingWindow_kCallFuncGetMainWindowNeedMinimize = 208;
    public static final int InMeetingWindow_kCallFuncShowInviteTips = 209;
    /**
     * GetActive is 201, next to SetActive at 200, even though it is declared after 209. It is also
     * listed last in the annotation, and the order of entries there has no effect on the check.
     */
    public static final int InMeetingWindow_kCallFuncGetActive = 201;

    /**
     * Accepts 31 selectors: the twenty values 0 to 19, the single value 100, and the ten values
     * 200 to 209.
     */
    @IntDef({
            InMeetingWindow_kCallFuncSetLayoutType,
            InMeetingWindow_kCallFuncGetLayoutType,
            InMeetingWindow_kCallFuncSetBigView,
            InMeetingWindow_kCallFuncGetBigView,
            InMeetingWindow_kCallFuncSetSmallView,
            InMeetingWindow_kCallFuncGetSmallView,
            InMeetingWindow_kCallFuncSetSecondBigView,
            InMeetingWindow_kCallFuncGetSecondBigView,
            InMeetingWindow_kCallFunSetFullScreenState,
            InMeetingWindow_kCallFunGetFullScreenState,
            InMeetingWindow_kCallFuncIsBigViewLocked,
            InMeetingWindow_kCallFuncSetImmersiveMode,
            InMeetingWindow_kCallFuncGetImmersiveMode,
            InMeetingWindow_kCallFuncSetInMeetingWndVisible,
            InMeetingWindow_kCallFuncGetInMeetingWndVisible,
            InMeetingWindow_kCallFuncSetInMeetingWndMinState,
            InMeetingWindow_kCallFuncGetInMeetingWndMinState,
            InMeetingWindow_kCallFuncChangeMainWndFullScreenState,
            InMeetingWindow_kCallFuncFireWillEnterFullScreen,
            InMeetingWindow_kCallFuncFireWillExitFullScreen,
            InMeetingWindow_kCallFuncIsSecondaryWindowExist,
            InMeetingWindow_kCallFuncSetActive,
            InMeetingWindow_kCallFuncSetSecondSmallView,
            InMeetingWindow_kCallFuncGetSecondSmallView,
            InMeetingWindow_kCallFuncRefreshLayoutType,
            InMeetingWindow_kCallFuncSetInMeetingViewActive,
            InMeetingWindow_kCallFuncGetInMeetingViewActive,
            InMeetingWindow_kCallFuncBringMainWindowToTop,
            InMeetingWindow_kCallFuncGetMainWindowNeedMinimize,
            InMeetingWindow_kCallFuncShowInviteTips,
            InMeetingWindow_kCallFuncGetActive,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowCallFunc {
    }

    /* InMeetingWindow - Event */
    public static final int InMeetingWindow_kEventLayoutTypeChanged = 0;
    /**
     * Events 0 to 18 are numbered without gaps. Several of them match a selector above by name,
     * for example BigViewChanged for SetBigView, but the numbers do not line up: BigViewChanged is
     * 1 while SetBigView is 2.
     */
    public static final int InMeetingWindow_kEventBigViewChanged = 1;
    public static final int InMeetingWindow_kEventBigViewLockStateChanged = 2;
    public static final int InMeetingWindow_kEventSmallViewChanged = 3;
    public static final int InMeetingWindow_kEventFullScreenStateUpdate = 4;
    public static final int InMeetingWindow_kEventSecondBigViewChanged = 5;
    public static final int InMeetingWindow_kEventVideoShareState = 6;
    public static final int InMeetingWindow_kEventImmersiveModeChanged = 7;
    public static final int InMeetingWindow_kEventInMeetingWndVisibleChanged = 8;
    public static final int InMeetingWindow_kEventInMeetingWndMinStateChanged = 9;
    public static final int InMeetingWindow_kEventRequsetSetBigView = 10;
    public static final int InMeetingWindow_kEventChangeFullScreenState = 11;
    public static final int InMeetingWindow_kEventWillEnterFullScreen = 12;
    public static final int InMeetingWindow_kEventWillExitFullScreen = 13;
    public static final int InMeetingWindow_kEventInmeetingWindowActiveStateChanged = 14;
    public static final int InMeetingWindow_kEventSecondSmallViewChanged = 15;
    public static final int InMeetingWindow_kEventBringMainWindowToTop = 16;
    public static final int InMeetingWindow_kEventGetMainWindowNeedMinimize = 17;
    public static final int InMeetingWindow_kEventShowInviteTips = 18;

    /**
     * This event uses 100 and the next one uses 200, the same bands as IsSecondaryWindowExist and
     * SetActive among the selectors. The numbers 19 to 99 and 101 to 199 are unused for events.
     */
    public static final int InMeetingWindow_kEventShowSecondaryWindow = 100;

    /**
     * SecondaryWindowActive is the only event in the 200 band.
     */
    public static final int InMeetingWindow_kEventSecondaryWindowActive = 200;

    public static final int InMeetingWindow_kEventDefaultPriority = 99; // 默认优先级
    /**
     * The priorities run from 99 to 102, next to the event bands. HighPriority has the same value,
     * 100, as ShowSecondaryWindow, so the receiving code cannot tell the two apart by number.
     */
    public static final int InMeetingWindow_kEventDefaultHighPriority = 100;
    public static final int InMeetingWindow_kEventDefaultMediumPriority = 101;
    public static final int InMeetingWindow_kEventDefaultLowPriority = 102;

    /**
     * The event codes and the four priorities share this single annotation, 25 values in all. Lint
     * therefore accepts any of them wherever wemeetInMeetingWindowEvent is applied, whether the
     * value is meant as an event or as a priority.
     */
    @IntDef({
            InMeetingWindow_kEventLayoutTypeChanged,
            InMeetingWindow_kEventBigViewChanged,
            InMeetingWindow_kEventBigViewLockStateChanged,
            InMeetingWindow_kEventSmallViewChanged,
            InMeetingWindow_kEventFullScreenStateUpdate,
            InMeetingWindow_kEventSecondBigViewChanged,
            InMeetingWindow_kEventVideoShareState,
            InMeetingWindow_kEventImmersiveModeChanged,
            InMeetingWindow_kEventInMeetingWndVisibleChanged,
            InMeetingWindow_kEventInMeetingWndMinStateChanged,
            InMeetingWindow_kEventRequsetSetBigView,
            InMeetingWindow_kEventChangeFullScreenState,
            InMeetingWindow_kEventWillEnterFullScreen,
            InMeetingWindow_kEventWillExitFullScreen,
            InMeetingWindow_kEventInmeetingWindowActiveStateChanged,
            InMeetingWindow_kEventSecondSmallViewChanged,
            InMeetingWindow_kEventBringMainWindowToTop,
            InMeetingWindow_kEventGetMainWindowNeedMinimize,
            InMeetingWindow_kEventShowInviteTips,
            InMeetingWindow_kEventShowSecondaryWindow,
            InMeetingWindow_kEventSecondaryWindowActive,
            InMeetingWindow_kEventDefaultPriority,
            InMeetingWindow_kEventDefaultHighPriority,
            InMeetingWindow_kEventDefaultMediumPriority,
            InMeetingWindow_kEventDefaultLowPriority,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowEvent {
    }

    /**
     * Priority events form their own group from 0 to 2, separate from the priority numbers 99 to
     * 102 above, so neither annotation overlaps the other's values.
     */
    public static final int InMeetingWindow_kPriorityEventShouldSetLayoutType = 0;
    public static final int InMeetingWindow_kPriorityEventShouldUpdateBigView = 1;
    public static final int InMeetingWindow_kPriorityEventShouldUpdateSmallView = 2;

    @IntDef({
            InMeetingWindow_kPriorityEventShouldSetLayoutType,
            InMeetingWindow_kPriorityEventShouldUpdateBigView,
            InMeetingWindow_kPriorityEventShouldUpdateSmallView,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowPriorityEvent {
    }

    /**
     * In this group the main window is 0 and the secondary window is 1. The MultiScreenLock window
     * index further down uses 1 and 2 for the same pair, so the two values cannot be passed for
     * each other unchanged.
     */
    public static final int InMeetingWindow_kMainWindow = 0;
    public static final int InMeetingWindow_kSecondaryWindow = 1;

    @IntDef({
            InMeetingWindow_kMainWindow,
            InMeetingWindow_kSecondaryWindow,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingWindowWindowType {
    }

    /**
     * Four reasons for a change to the secondary window run from 0 to 3 with no gaps.
     */
    public static final int InMeetingMainWindow_kReasonMultiScreenSettingChange = 0;
    public static final int InMeetingMainWindow_kReasonMonitorNumberChange = 1;
    public static final int InMeetingMainWindow_kReasonMultiScreenSwitchVisibleChange = 2;
    public static final int InMeetingMainWindow_kReasonJoinMeeting = 3;


    /**
     * Lists all four reasons, so lint accepts only the values 0 to 3 for
     * wemeetInMeetingMainWindowSecondaryWindowChangeReason.
     */
    @IntDef({
            InMeetingMainWindow_kReasonMultiScreenSettingChange,
            InMeetingMainWindow_kReasonMonitorNumberChange,
            InMeetingMainWindow_kReasonMultiScreenSwitchVisibleChange,
            InMeetingMainWindow_kReasonJoinMeeting,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingMainWindowSecondaryWindowChangeReason {
    }

    //InMeetingStatus
    public static final int InMeetingStatus_kEventNone = 0;
    /**
     * Status events reserve 0 for None and number the real events from 1 to 13. An int field of
     * this kind left at Java's default therefore reads as None.
     */
    public static final int InMeetingStatus_kEventSubjectModifyComplete = 1;
    public static final int InMeetingStatus_kEventNumOfPeopleInMeeting = 2;
    public static final int InMeetingStatus_kEventElapsedTime = 3;
    public static final int InMeetingStatus_kEventMeetingCode = 4;
    public static final int InMeetingStatus_kEventIsHost = 5;
    public static final int InMeetingStatus_kEventShowRearCameraTip = 6;
    public static final int InMeetingStatus_kEventSecurityTipsUpdate = 7;
    public static final int InMeetingStatus_kEventMemberRequestStartCloudRecordAlert = 8;
    public static final int InMeetingStatus_kEventMemberRequestStartCloudRecordNotify = 9;
    public static final int InMeetingStatus_kEventParticipantsCountUpdated = 10;
    public static final int InMeetingStatus_kEventPrivacyTipsUpdate = 11;
    public static final int InMeetingStatus_kEventParticipantsAttendeeCountUpdated = 12;
    public static final int InMeetingStatus_kEventPstnPushNotify = 13;

    /**
     * All fourteen status values are listed, including None, so lint accepts 0 as well as 1 to 13.
     */
    @IntDef({
            InMeetingStatus_kEventNone,
            InMeetingStatus_kEventSubjectModifyComplete,
            InMeetingStatus_kEventNumOfPeopleInMeeting,
            InMeetingStatus_kEventElapsedTime,
            InMeetingStatus_kEventMeetingCode,
            InMeetingStatus_kEventIsHost,
            InMeetingStatus_kEventShowRearCameraTip,
            InMeetingStatus_kEventSecurityTipsUpdate,
            InMeetingStatus_kEventMemberRequestStartCloudRecordAlert,
            InMeetingStatus_kEventMemberRequestStartCloudRecordNotify,
            InMeetingStatus_kEventParticipantsCountUpdated,
            InMeetingStatus_kEventPrivacyTipsUpdate,
            InMeetingStatus_kEventParticipantsAttendeeCountUpdated,
            InMeetingStatus_kEventPstnPushNotify,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusInMeetingStatusEvent {
    }

    //InMeetingStatus - Func
    public static final int InMeetingStatus_kCallFuncGetLastElapsedTime = 0;
    /**
     * Status functions run from 0 to 6. The rear-camera tip has a Get at 1, a Set at 2 and a show
     * call at 3, and the security tips have a state getter at 4 and a close call at 5.
     */
    public static final int InMeetingStatus_kCallFuncGetHasShowRearCameraTip = 1;
    public static final int InMeetingStatus_kCallFuncSetHasShowRearCameraTip = 2;
    public static final int InMeetingStatus_kCallFuncShowRearCameraTip = 3;
    public static final int InMeetingStatus_kCallFuncGetSecurityTipsState = 4;
    public static final int InMeetingStatus_kCallFuncSecurityTipsClose = 5;
    public static final int InMeetingStatus_kCallFuncGetParticipantsCount = 6; // 获取参会人人数

    @IntDef({
            InMeetingStatus_kCallFuncGetLastElapsedTime,
            InMeetingStatus_kCallFuncGetHasShowRearCameraTip,
            InMeetingStatus_kCallFuncSetHasShowRearCameraTip,
            InMeetingStatus_kCallFuncShowRearCameraTip,
            InMeetingStatus_kCallFuncGetSecurityTipsState,
            InMeetingStatus_kCallFuncSecurityTipsClose,
            InMeetingStatus_kCallFuncGetParticipantsCount,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingStatusInMeetingStatusFunc {
    }

    //InMeetingOpenBot
    public static final int InMeetingOpenBot_kEventNone = 0;
    /**
     * Open-bot events also reserve 0 for None and number the real notifications from 1 to 3.
     */
    public static final int InMeetingOpenBot_kEventOpenBotJoinApplyNotify = 1;
    public static final int InMeetingOpenBot_kEventOpenBotJoinRejectNotify = 2;
    public static final int InMeetingOpenBot_kEventOpenBotJoinPullStreamNotify = 3;

    @IntDef({
            InMeetingOpenBot_kEventNone,
            InMeetingOpenBot_kEventOpenBotJoinApplyNotify,
            InMeetingOpenBot_kEventOpenBotJoinRejectNotify,
            InMeetingOpenBot_kEventOpenBotJoinPullStreamNotify,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingOpenBotInMeetingOpenBotEvent {
    }

    //InMeetingOpenBot - Func
    public static final int InMeetingOpenBot_kCallFuncGetLastElapsedTime = 0;

    /**
     * Allows only the value 0. Its constant has the same name suffix and value as
     * InMeetingStatus_kCallFuncGetLastElapsedTime but sits under a separate annotation, so lint
     * keeps the two groups apart.
     */
    @IntDef({
            InMeetingOpenBot_kCallFuncGetLastElapsedTime,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingOpenBotInMeetingOpenBotFunc {
    }

    //MultiScreenLock
    public static final int MultiScreenLock_kCallFuncGetMultiScreenLockEnable = 0;
    /**
     * Lock functions are numbered 0 and 1, with the enable getter at 0 and LockBigView at 1.
     */
    public static final int MultiScreenLock_kCallFuncLockBigView = 1;

    @IntDef({
            MultiScreenLock_kCallFuncGetMultiScreenLockEnable,
            MultiScreenLock_kCallFuncLockBigView,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiScreenLockCallFunc {
    }

    /**
     * The lock group has a single event code, 0. A receiver that handles only this group can treat
     * any other value as outside it.
     */
    public static final int MultiScreenLock_kEventMultiScreenLockEnableChanged = 0;

    @IntDef({
            MultiScreenLock_kEventMultiScreenLockEnableChanged,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiScreenLockEvent {
    }

    /**
     * The window index starts at 1, with the main window at 1 and the secondary at 2, unlike
     * InMeetingWindow_kMainWindow at 0. Java's default int of 0 is therefore not a valid index
     * here.
     */
    public static final int MultiScreenLock_kMainWindowIndex = 1;
    public static final int MultiScreenLock_kSecondaryWindowIndex = 2;

    /**
     * Lists only 1 and 2, so lint flags a literal 0 passed where wemeetMultiScreenLockWindowIndex
     * is expected.
     */
    @IntDef({
            MultiScreenLock_kMainWindowIndex,
            MultiScreenLock_kSecondaryWindowIndex,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMultiScreenLockWindowIndex {
    }

    // room switch 事件
    public static final int RoomSwitch_kEventRoomSwitchingPreStart = 0;
    /**
     * The switching events PreStart, Start and End take 0, 1 and 2.
     */
    public static final int RoomSwitch_kEventRoomSwitchingStart = 1;
    public static final int RoomSwitch_kEventRoomSwitchingEnd = 2;

    /**
     * The pre-works start and end events are numbered 3 and 4, after End at 2. Their numeric order
     * is separate from the 0 to 2 sequence above, so a numeric comparison cannot place them
     * relative to those events.
     */
    public static final int RoomSwitch_kEventRoomSwitchingPreWorksStart = 3;
    public static final int RoomSwitch_kEventRoomSwitchingPreWorksEnd = 4;

    /**
     * All five room-switch events, 0 to 4, are accepted. The blank line before the closing brace
     * has no effect on the list.
     */
    @IntDef({
            RoomSwitch_kEventRoomSwitchingPreStart,
            RoomSwitch_kEventRoomSwitchingStart,
            RoomSwitch_kEventRoomSwitchingEnd,
            RoomSwitch_kEventRoomSwitchingPreWorksStart,
            RoomSwitch_kEventRoomSwitchingPreWorksEnd,

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomSwitchEvent {
    }

    // room switch function call
    public static final int RoomSwitch_kCallFuncSwitchRoom = 0;
    /**
     * IsRoomSwitching at 1 follows SwitchRoom at 0, and the pre-works start call takes 2.
     */
    public static final int RoomSwitch_kCallFuncIsRoomSwitching = 1;
    public static final int RoomSwitch_kCallFuncStartSwitchRoomPreWorks = 2;

    /**
     * EndSwitchRoomPreWorks at 3 completes the function codes 0 to 3, matching the Start call at 2
     * in the same way the pre-works events pair 3 and 4.
     */
    public static final int RoomSwitch_kCallFuncEndSwitchRoomPreWorks = 3;
    @IntDef({
            RoomSwitch_kCallFuncSwitchRoom,
            RoomSwitch_kCallFuncIsRoomSwitching,
            RoomSwitch_kCallFuncStartSwitchRoomPreWorks,
            RoomSwitch_kCallFuncEndSwitchRoomPreWorks,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRoomSwitchCallFunc {
    }
}
