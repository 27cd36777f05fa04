/*
 * Numbers the messages of the recording model in two parallel sets: event codes, contiguous from 0
 * to 67, and call-function codes, running from 0 to 69. Each set is gathered into a
 * source-retained IntDef, so lint can check that an annotated int holds a member of its set, but
 * nothing checks it at run time and the compiled class keeps only the plain ints. Most call codes
 * share a suffix and a value with an event code, yet from 44 upward several are reordered or
 * shifted, so a call code must never be derived from an event code by number.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.record;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Auto Generated Message File.
// 录制相关

public class ModelDefine {
    /**
     * Event codes are literals rising by one per declaration; inserting a new event in the middle
     * does not shift the others, so it needs a free number such as 68 after the last.
     */
    public static final int RecordMessage_kEventGetCloudRecordVisible = 0;

    public static final int RecordMessage_kEventCheckCloudRecordRequestStart = 1;

    public static final int RecordMessage_kEventCloudRecordHostLock = 2;

    public static final int RecordMessage_kEventCloudRecordSyncHostLockStatus = 3;

    public static final int RecordMessage_kEventHandleDeviceExternalUpdate = 4;

    public static final int RecordMessage_kEventCloudRecordIsInHostLock = 5;

    public static final int RecordMessage_kEventCurrentState = 6;

    public static final int RecordMessage_kEventMakeSureLocalRecordStop = 7;

    public static final int RecordMessage_kEventGetRecordSettings = 8;

    public static final int RecordMessage_kEventRecordError = 9;

    public static final int RecordMessage_kEventRecordNotifyMessage = 10;

    public static final int RecordMessage_kEventTryRequestStartCloudRecord = 11;

    public static final int RecordMessage_kEventDirectPushMsg = 12;

    public static final int RecordMessage_kEventPersonalDirectPushMsg = 13;

    public static final int RecordMessage_kEventCloudRecordRemindDirectPushMsg = 14;

    public static final int RecordMessage_kEventQueryStorageResult = 15;

    public static final int RecordMessage_kEventCloudRecordIsNeedCheck = 16;

    public static final int RecordMessage_kEventQueryStorage = 17;

    public static final int RecordMessage_kEventCloudRecordClickLogEvent = 18;

    public static final int RecordMessage_kEventOpenMicBySelfOnStartRecord = 19;

    public static final int RecordMessage_kEventShowRecordIcon = 20;

    public static final int RecordMessage_kEventRecordAudioAlert = 21;

    public static final int RecordMessage_kEventStopRecordAlert = 22;

    public static final int RecordMessage_kEventRecordStateChanged = 23;

    public static final int RecordMessage_kEventConvertTextToImageResult = 24;

    public static final int RecordMessage_kEventGetShowRecordIcon = 25;

    public static final int RecordMessage_kEventOpenMicOnStarRecord = 26;

    public static final int RecordMessage_kEventStopRecord = 27;

    public static final int RecordMessage_kEventQueryRecordTime = 28;

    public static final int RecordMessage_kEventInitRecordPath = 29;

    public static final int RecordMessage_kEventRequestStartCloudRecord = 30;

    public static final int RecordMessage_kEventStartRecord = 31;

    public static final int RecordMessage_kEventStartTranscode = 32;

    public static final int RecordMessage_kEventCancelTranscode = 33;

    public static final int RecordMessage_kEventCurrentTranscodeIterm = 34;

    public static final int RecordMessage_kEventCurrentRecordFinish = 35;

    public static final int RecordMessage_kEventTranscodeInfo = 36;

    public static final int RecordMessage_kEventGetTranscodeTime = 37;

    public static final int RecordMessage_kEventTranscodeRecordStart = 38;

    public static final int RecordMessage_kEventTranscodeRecordStarted = 39;

    public static final int RecordMessage_kEventTranscodeRecordProgress = 40;

    public static final int RecordMessage_kEventTranscodeRecordComplete = 41;

    public static final int RecordMessage_kEventTranscodeRecordError = 42;

    public static final int RecordMessage_kEventSaveRecordCoverComplete = 43;

    /**
     * Event 44 is RecordConfirmed, but call code 44 is ItemClick; the call code for
     * RecordConfirmed is 47, so the two sets swap meaning at 44 and 47.
     */
    public static final int RecordMessage_kEventRecordConfirmed = 44;

    public static final int RecordMessage_kEventRecordConfirmAlert = 45;

    public static final int RecordMessage_kEventRecordConfirmAlertForUser = 46;

    /**
     * Event 47 is ItemClick, while call code 47 means RecordConfirmed; translating between the
     * sets must go by name, not by value.
     */
    public static final int RecordMessage_kEventItemClick = 47;

    public static final int RecordMessage_kEventRecordConfirmedForHost = 48;

    public static final int RecordMessage_kEventIsRecordTranscoding = 49;

    /**
     * Event 50 is CloudRecordCompleteDirectPushMsg; its call counterpart is 52, and call code 50
     * is SaveRecordWatermarkToImageResult.
     */
    public static final int RecordMessage_kEventCloudRecordCompleteDirectPushMsg = 50;

    /**
     * This event name differs from that of call code 50 only by the Save prefix; call code 51 is
     * UpdateLocalRecordWatermark.
     */
    public static final int RecordMessage_kEventRecordWatermarkToImageResult = 51;

    /**
     * Event 52 UpdateLocalRecordWatermark matches call code 51, while call code 52 is
     * CloudRecordCompleteDirectPushMsg.
     */
    public static final int RecordMessage_kEventUpdateLocalRecordWatermark = 52;

    /**
     * From 53 to 62 each event and call code with the same suffix has the same value again; at 60
     * the event GetLocalAudioVolume faces the call LocalAudioVolumeUpdate, whose names differ.
     */
    public static final int RecordMessage_kEventLeaveMeeting = 53;

    public static final int RecordMessage_kEventPauseRecord = 54;

    public static final int RecordMessage_kEventResumeRecord = 55;

    public static final int RecordMessage_kEventQuickRecordComplete = 56;

    public static final int RecordMessage_kEventUpdateMicOpenState = 57;

    public static final int RecordMessage_kEventNotifyUploadFileAuthInfo = 58;

    public static final int RecordMessage_kEventTranscodeRecordUploadFileComplete = 59;

    public static final int RecordMessage_kEventGetLocalAudioVolume = 60;

    public static final int RecordMessage_kEventQuickRecordStarted = 61;

    public static final int RecordMessage_kEventQuickRecordCancelled = 62;

    /**
     * Event 63 QuickRecordForceCancellation matches call code 64, because the call set puts
     * IsQuickRecordRunning at 63, which has no event of the same name.
     */
    public static final int RecordMessage_kEventQuickRecordForceCancellation = 63;

    /**
     * Event 64 QuickRecordRecoveryUpload matches call code 65.
     */
    public static final int RecordMessage_kEventQuickRecordRecoveryUpload = 64;

    /**
     * Event 65 TranscodeQuickRecordStart has no call code of the same name; call 65 is
     * QuickRecordRecoveryUpload.
     */
    public static final int RecordMessage_kEventTranscodeQuickRecordStart = 65;

    /**
     * Event 66 TranscodeRecordUploadFileFailed matches call code 67; call 66 is
     * SetQuickRecordRunningState.
     */
    public static final int RecordMessage_kEventTranscodeRecordUploadFileFailed = 66;

    /**
     * Event 67 is the highest event code; GetTranscodeInfoForce is call code 69, two higher.
     */
    public static final int RecordMessage_kEventGetTranscodeInfoForce = 67;

    /**
     * Lists every event constant once, in declaration order, so the allowed values are exactly 0
     * to 67; a new event constant must also be added here, or lint flags it wherever this
     * annotation is required.
     */
    @IntDef({
            RecordMessage_kEventGetCloudRecordVisible,
            RecordMessage_kEventCheckCloudRecordRequestStart,
            RecordMessage_kEventCloudRecordHostLock,
            RecordMessage_kEventCloudRecordSyncHostLockStatus,
            RecordMessage_kEventHandleDeviceExternalUpdate,
            RecordMessage_kEventCloudRecordIsInHostLock,
            RecordMessage_kEventCurrentState,
            RecordMessage_kEventMakeSureLocalRecordStop,
            RecordMessage_kEventGetRecordSettings,
            RecordMessage_kEventRecordError,
            RecordMessage_kEventRecordNotifyMessage,
            RecordMessage_kEventTryRequestStartCloudRecord,
            RecordMessage_kEventDirectPushMsg,
            RecordMessage_kEventPersonalDirectPushMsg,
            RecordMessage_kEventCloudRecordRemindDirectPushMsg,
            RecordMessage_kEventQueryStorageResult,
            RecordMessage_kEventCloudRecordIsNeedCheck,
            RecordMessage_kEventQueryStorage,
            RecordMessage_kEventCloudRecordClickLogEvent,
            RecordMessage_kEventOpenMicBySelfOnStartRecord,
            RecordMessage_kEventShowRecordIcon,
            RecordMessage_kEventRecordAudioAlert,
            RecordMessage_kEventStopRecordAlert,
            RecordMessage_kEventRecordStateChanged,
            RecordMessage_kEventConvertTextToImageResult,
            RecordMessage_kEventGetShowRecordIcon,
            RecordMessage_kEventOpenMicOnStarRecord,
            RecordMessage_kEventStopRecord,
            RecordMessage_kEventQueryRecordTime,
            RecordMessage_kEventInitRecordPath,
            RecordMessage_kEventRequestStartCloudRecord,
            RecordMessage_kEventStartRecord,
            RecordMessage_kEventStartTranscode,
            RecordMessage_kEventCancelTranscode,
            RecordMessage_kEventCurrentTranscodeIterm,
            RecordMessage_kEventCurrentRecordFinish,
            RecordMessage_kEventTranscodeInfo,
            RecordMessage_kEventGetTranscodeTime,
            RecordMessage_kEventTranscodeRecordStart,
            RecordMessage_kEventTranscodeRecordStarted,
            RecordMessage_kEventTranscodeRecordProgress,
            RecordMessage_kEventTranscodeRecordComplete,
            RecordMessage_kEventTranscodeRecordError,
            RecordMessage_kEventSaveRecordCoverComplete,
            RecordMessage_kEventRecordConfirmed,
            RecordMessage_kEventRecordConfirmAlert,
            RecordMessage_kEventRecordConfirmAlertForUser,
            RecordMessage_kEventItemClick,
            RecordMessage_kEventRecordConfirmedForHost,
            RecordMessage_kEventIsRecordTranscoding,
            RecordMessage_kEventCloudRecordCompleteDirectPushMsg,
            RecordMessage_kEventRecordWatermarkToImageResult,
            RecordMessage_kEventUpdateLocalRecordWatermark,
            RecordMessage_kEventLeaveMeeting,
            RecordMessage_kEventPauseRecord,
            RecordMessage_kEventResumeRecord,
            RecordMessage_kEventQuickRecordComplete,
            RecordMessage_kEventUpdateMicOpenState,
            RecordMessage_kEventNotifyUploadFileAuthInfo,
            RecordMessage_kEventTranscodeRecordUploadFileComplete,
            RecordMessage_kEventGetLocalAudioVolume,
            RecordMessage_kEventQuickRecordStarted,
            RecordMessage_kEventQuickRecordCancelled,
            RecordMessage_kEventQuickRecordForceCancellation,
            RecordMessage_kEventQuickRecordRecoveryUpload,
            RecordMessage_kEventTranscodeQuickRecordStart,
            RecordMessage_kEventTranscodeRecordUploadFileFailed,
            RecordMessage_kEventGetTranscodeInfoForce,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMessageRecordEvent {
    }







    /**
     * Call codes 0 through 43 mirror the event codes one to one: the same suffix carries the same
     * value, for example CurrentState is 6 in both sets.
     */
    public static final int RecordMessage_kCallFuncGetCloudRecordVisible = 0;

    public static final int RecordMessage_kCallFuncCheckCloudRecordRequestStart = 1;

    public static final int RecordMessage_kCallFuncCloudRecordHostLock = 2;

    public static final int RecordMessage_kCallFuncCloudRecordSyncHostLockStatus = 3;

    public static final int RecordMessage_kCallFuncHandleDeviceExternalUpdate = 4;

    public static final int RecordMessage_kCallFuncCloudRecordIsInHostLock = 5;

    public static final int RecordMessage_kCallFuncCurrentState = 6;

    public static final int RecordMessage_kCallFuncMakeSureLocalRecordStop = 7;

    public static final int RecordMessage_kCallFuncGetRecordSettings = 8;

    public static final int RecordMessage_kCallFuncRecordError = 9;

    public static final int RecordMessage_kCallFuncRecordNotifyMessage = 10;

    public static final int RecordMessage_kCallFuncTryRequestStartCloudRecord = 11;

    public static final int RecordMessage_kCallFuncDirectPushMsg = 12;

    public static final int RecordMessage_kCallFuncPersonalDirectPushMsg = 13;

    public static final int RecordMessage_kCallFuncCloudRecordRemindDirectPushMsg = 14;

    public static final int RecordMessage_kCallFuncQueryStorageResult = 15;

    public static final int RecordMessage_kCallFuncCloudRecordIsNeedCheck = 16;

    public static final int RecordMessage_kCallFuncQueryStorage = 17;

    public static final int RecordMessage_kCallFuncCloudRecordClickLogEvent = 18;

    public static final int RecordMessage_kCallFuncOpenMicBySelfOnStartRecord = 19;

    public static final int RecordMessage_kCallFuncShowRecordIcon = 20;

    public static final int RecordMessage_kCallFuncRecordAudioAlert = 21;

    public static final int RecordMessage_kCallFuncStopRecordAlert = 22;

    public static final int RecordMessage_kCallFuncRecordStateChanged = 23;

    public static final int RecordMessage_kCallFuncConvertTextToImageResult = 24;

    public static final int RecordMessage_kCallFuncGetShowRecordIcon = 25;

    public static final int RecordMessage_kCallFuncOpenMicOnStarRecord = 26;

    public static final int RecordMessage_kCallFuncStopRecord = 27;

    public static final int RecordMessage_kCallFuncQueryRecordTime = 28;

    public static final int RecordMessage_kCallFuncInitRecordPath = 29;

    public static final int RecordMessage_kCallFuncRequestStartCloudRecord = 30;

    public static final int RecordMessage_kCallFuncStartRecord = 31;

    public static final int RecordMessage_kCallFuncStartTranscode = 32;

    public static final int RecordMessage_kCallFuncCancelTranscode = 33;

    public static final int RecordMessage_kCallFuncCurrentTranscodeIterm = 34;

    public static final int RecordMessage_kCallFuncCurrentRecordFinish = 35;

    public static final int RecordMessage_kCallFuncTranscodeInfo = 36;

    public static final int RecordMessage_kCallFuncGetTranscodeTime = 37;

    public static final int RecordMessage_kCallFuncTranscodeRecordStart = 38;

    public static final int RecordMessage_kCallFuncTranscodeRecordStarted = 39;

    public static final int RecordMessage_kCallFuncTranscodeRecordProgress = 40;

    public static final int RecordMessage_kCallFuncTranscodeRecordComplete = 41;

    public static final int RecordMessage_kCallFuncTranscodeRecordError = 42;

    public static final int RecordMessage_kCallFuncSaveRecordCoverComplete = 43;

    /**
     * RecordConfirmed is 47 here but 44 as an event; 44 in this set is ItemClick, declared a few
     * lines below.
     */
    public static final int RecordMessage_kCallFuncRecordConfirmed = 47;

    public static final int RecordMessage_kCallFuncRecordConfirmAlert = 45;

    public static final int RecordMessage_kCallFuncRecordConfirmAlertForUser = 46;

    /**
     * ItemClick is 44 here, declared out of value order between 46 and 48; as an event it is 47.
     */
    public static final int RecordMessage_kCallFuncItemClick = 44;

    public static final int RecordMessage_kCallFuncRecordConfirmedForHost = 48;

    public static final int RecordMessage_kCallFuncIsRecordTranscoding = 49;

    /**
     * 52 here, against event 50; the next two constants take 50 and 51, so values 50 to 52 are
     * declared out of order.
     */
    public static final int RecordMessage_kCallFuncCloudRecordCompleteDirectPushMsg = 52;

    /**
     * No event has this exact name; its value 50 is the event code of
     * CloudRecordCompleteDirectPushMsg, while the event for the watermark result is 51.
     */
    public static final int RecordMessage_kCallFuncSaveRecordWatermarkToImageResult = 50;

    /**
     * 51 here, 52 as an event.
     */
    public static final int RecordMessage_kCallFuncUpdateLocalRecordWatermark = 51;

    public static final int RecordMessage_kCallFuncLeaveMeeting = 53;

    public static final int RecordMessage_kCallFuncPauseRecord = 54;

    public static final int RecordMessage_kCallFuncResumeRecord = 55;

    public static final int RecordMessage_kCallFuncQuickRecordComplete = 56;

    public static final int RecordMessage_kCallFuncUpdateMicOpenState = 57;

    public static final int RecordMessage_kCallFuncNotifyUploadFileAuthInfo = 58;

    public static final int RecordMessage_kCallFuncTranscodeRecordUploadFileComplete = 59;

    /**
     * Value 60, the same as the event GetLocalAudioVolume, though the names differ.
     */
    public static final int RecordMessage_kCallFuncLocalAudioVolumeUpdate = 60;

    public static final int RecordMessage_kCallFuncQuickRecordStarted = 61;

    public static final int RecordMessage_kCallFuncQuickRecordCancelled = 62;

    /**
     * 63 has no event counterpart by name; it puts the next two quick-record call codes one above
     * their event values.
     */
    public static final int RecordMessage_kCallFuncIsQuickRecordRunning = 63;

    public static final int RecordMessage_kCallFuncQuickRecordForceCancellation = 64;

    public static final int RecordMessage_kCallFuncQuickRecordRecoveryUpload = 65;

    /**
     * 66 also lacks an event of the same name and pushes TranscodeRecordUploadFileFailed to 67,
     * one above its event value 66.
     */
    public static final int RecordMessage_kCallFuncSetQuickRecordRunningState = 66;

    public static final int RecordMessage_kCallFuncTranscodeRecordUploadFileFailed = 67;

    /**
     * 68 has no event counterpart by name.
     */
    public static final int RecordMessage_kCallFuncTranscodeUploadFileCanceled = 68;

    /**
     * Highest call code, 69; with every value from 0 to 69 used once, the call set has 70 members
     * against 68 events.
     */
    public static final int RecordMessage_kCallFuncGetTranscodeInfoForce = 69;

    /**
     * Lists all 70 call constants in declaration order, not value order; IntDef only checks
     * membership, so the order has no effect.
     */
    @IntDef({
            RecordMessage_kCallFuncGetCloudRecordVisible,
            RecordMessage_kCallFuncCheckCloudRecordRequestStart,
            RecordMessage_kCallFuncCloudRecordHostLock,
            RecordMessage_kCallFuncCloudRecordSyncHostLockStatus,
            RecordMessage_kCallFuncHandleDeviceExternalUpdate,
            RecordMessage_kCallFuncCloudRecordIsInHostLock,
            RecordMessage_kCallFuncCurrentState,
            RecordMessage_kCallFuncMakeSureLocalRecordStop,
            RecordMessage_kCallFuncGetRecordSettings,
            RecordMessage_kCallFuncRecordError,
            RecordMessage_kCallFuncRecordNotifyMessage,
            RecordMessage_kCallFuncTryRequestStartCloudRecord,
            RecordMessage_kCallFuncDirectPushMsg,
            RecordMessage_kCallFuncPersonalDirectPushMsg,
            RecordMessage_kCallFuncCloudRecordRemindDirectPushMsg,
            RecordMessage_kCallFuncQueryStorageResult,
            RecordMessage_kCallFuncCloudRecordIsNeedCheck,
            RecordMessage_kCallFuncQueryStorage,
            RecordMessage_kCallFuncCloudRecordClickLogEvent,
            RecordMessage_kCallFuncOpenMicBySelfOnStartRecord,
            RecordMessage_kCallFuncShowRecordIcon,
            RecordMessage_kCallFuncRecordAudioAlert,
            RecordMessage_kCallFuncStopRecordAlert,
            RecordMessage_kCallFuncRecordStateChanged,
            RecordMessage_kCallFuncConvertTextToImageResult,
            RecordMessage_kCallFuncGetShowRecordIcon,
            RecordMessage_kCallFuncOpenMicOnStarRecord,
            RecordMessage_kCallFuncStopRecord,
            RecordMessage_kCallFuncQueryRecordTime,
            RecordMessage_kCallFuncInitRecordPath,
            RecordMessage_kCallFuncRequestStartCloudRecord,
            RecordMessage_kCallFuncStartRecord,
            RecordMessage_kCallFuncStartTranscode,
            RecordMessage_kCallFuncCancelTranscode,
            RecordMessage_kCallFuncCurrentTranscodeIterm,
            RecordMessage_kCallFuncCurrentRecordFinish,
            RecordMessage_kCallFuncTranscodeInfo,
            RecordMessage_kCallFuncGetTranscodeTime,
            RecordMessage_kCallFuncTranscodeRecordStart,
            RecordMessage_kCallFuncTranscodeRecordStarted,
            RecordMessage_kCallFuncTranscodeRecordProgress,
            RecordMessage_kCallFuncTranscodeRecordComplete,
            RecordMessage_kCallFuncTranscodeRecordError,
            RecordMessage_kCallFuncSaveRecordCoverComplete,
            RecordMessage_kCallFuncRecordConfirmed,
            RecordMessage_kCallFuncRecordConfirmAlert,
            RecordMessage_kCallFuncRecordConfirmAlertForUser,
            RecordMessage_kCallFuncItemClick,
            RecordMessage_kCallFuncRecordConfirmedForHost,
            RecordMessage_kCallFuncIsRecordTranscoding,
            RecordMessage_kCallFuncCloudRecordCompleteDirectPushMsg,
            RecordMessage_kCallFuncSaveRecordWatermarkToImageResult,
            RecordMessage_kCallFuncUpdateLocalRecordWatermark,
            RecordMessage_kCallFuncLeaveMeeting,
            RecordMessage_kCallFuncPauseRecord,
            RecordMessage_kCallFuncResumeRecord,
            RecordMessage_kCallFuncQuickRecordComplete,
            RecordMessage_kCallFuncUpdateMicOpenState,
            RecordMessage_kCallFuncNotifyUploadFileAuthInfo,
            RecordMessage_kCallFuncTranscodeRecordUploadFileComplete,
            RecordMessage_kCallFuncLocalAudioVolumeUpdate,
            RecordMessage_kCallFuncQuickRecordStarted,
            RecordMessage_kCallFuncQuickRecordCancelled,
            RecordMessage_kCallFuncIsQuickRecordRunning,
            RecordMessage_kCallFuncQuickRecordForceCancellation,
            RecordMessage_kCallFuncQuickRecordRecoveryUpload,
            RecordMessage_kCallFuncSetQuickRecordRunningState,
            RecordMessage_kCallFuncTranscodeRecordUploadFileFailed,
            RecordMessage_kCallFuncTranscodeUploadFileCanceled,
            RecordMessage_kCallFuncGetTranscodeInfoForce,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMessageRecordCallFunc {
    }
}
