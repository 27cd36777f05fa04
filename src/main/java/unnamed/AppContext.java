/*
 * Drives one-to-one calls made through VoipServiceByWx and turns SDK callbacks and topic events
 * into call state and UI events. SDK callbacks enter through callBackFromVoip1 and
 * callBackFromVoip2. dispatchVoipCallback moves them to the UI thread and routes each by type to a
 * handle method, which updates roomState, sharedDocState and uiState and then calls
 * dispatchEvent2. An incoming call starts from an invite topic: a key is fetched, the SDK is
 * initialised and a room is parked in tempRooms until the ack callback copies it into roomState.
 * An outgoing call runs outCall, OutCallTask, outCallIntern, then a main-looper message that sends
 * the invite; endCallInternal ends either kind only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.mm.plugin.voip.video.OpenGLJava2C;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.logic.WxvoipService;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.model.pb.Wxvoip;
import com.tencent.wework.foundation.model.pb.Wxvoipsdk;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wecomponent.MK;
import com.tencent.wework.cloudlive.api.ICloudLive;
import com.tencent.wxmm.IVoipCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Acts as the SDK callback, the topic listener and the Handler.Callback for its own main-looper
 * handler. All three paths write the same roomState, sharedDocState and uiState, so their handlers
 * are kept on the UI thread.
 */
public class AppContext extends AbstractVoipSdkApi implements IVoipCallBack, TPFEventListener, Handler.Callback {
    private static final String TAG = "AbstractVoipSdkApi";
    /**
     * Created when the class loads. Its constructor already binds a handler to the main looper, so
     * this instance can post ring and invite work without being on the UI thread first.
     */
    public static final AbstractVoipSdkApi DEFAULT_INSTANCE = new AppContext();
    /**
     * Static, so every AppContext uses the same call UI object; getCallUi and rawApi both return
     * it.
     */
    public static final RawVoipApi callUi = new WxRawVoipApi();
    /**
     * Registered by registerTopics next to WxvoipService.TOPICS; onTPFEvent checks for the same
     * literal to end a working call when arg1 is 2.
     */
    public static String[] DUAL_SIM_TOPICS = {"topic_dualsim_evnet"};
    /**
     * Built in the constructor on the main looper with this as its callback. Message what 1 is the
     * delayed invite: arg1 carries the invite type and obj a Long invitee vid, which
     * handleDelayInvite casts back.
     */
    public Handler handler = null;
    /**
     * Holds the ring runnable that handleAckSucc posts with a 1000 ms delay, so endCallInternal
     * can remove it if the call ends before it fires; without it a late ring could start after
     * exit.
     */
    private Runnable pendingRing = null;
    /**
     * Rooms announced by invite notifications, keyed by the numeric room id.
     * handleVoipInviteNotifyInternal fills it; checkBusy, handleAckSucc, handleInviteBusyNotify
     * and roomSwitchVoice read it; clearCallState empties it.
     */
    public Map<Long, AbstractVoipSdkApi.RoomState> tempRooms = new HashMap<>();

    public AppContext() {
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Result of the permission check in answerCallWithCheck. Only isNetworkAvai decides whether
     * answerCall runs; isTalkReady is not read. Both paths return null as the Unit result.
     */
    private Unit onRoomReadyResult(boolean forcusAudio, Boolean isTalkReady, Boolean isNetworkAvai) {
        if (isNetworkAvai.booleanValue()) {
            answerCall(forcusAudio);
            return null;
        }
        return null;
    }

    /**
     * showReport is passed as the hangUp argument, so the SDK gets hangup(1) only when it is true.
     * The end tone and the report are both off, and the END_CALL action flag is not set because
     * isEndCall is false.
     */
    public final void handleRemoteEndCall(boolean showReport) {
        endCallInternal(false, false, showReport, false, 1);
        stopInviteDelay();
    }

    /**
     * Runs for SDK end events. It never hangs up (hangUp false), reports only when showReport is
     * true, passes reason 0, and then drops any pending delayed invite.
     */
    public final void handleCallEndEvent(boolean showReport) {
        Logger3.info(TAG, "handleEventCallEnd isReport: ", Boolean.valueOf(showReport));
        endCall(false, false, showReport, 0);
        stopInviteDelay();
    }

    /**
     * Removing what 1 stops a delayed invite queued by outCallIntern from reaching the SDK after
     * the call has ended. uninitCall then runs whether or not a message was pending.
     */
    public final void stopInviteDelay() {
        this.handler.removeMessages(1);
        VoipServiceByWx.getInstance().uninitCall();
    }

    /**
     * Only error code 5 is recorded: it adds the CALL_FAILED state flag and stores -4014 in
     * errorCode for later readers. Any other code leaves the state unchanged.
     */
    public final void handleErrorCode(int errCode) {
        if (errCode == 5) {
            AbstractVoipSdkApi.MeetingState meetingState = this.sharedDocState;
            meetingState.voipFlags = BitFlags.addStateFlag(meetingState.voipFlags, 32768, "FLAG_STATE_VOIP_CALL_FAILED", true);
            this.sharedDocState.errorCode = -4014;
        }
    }

    @Override
    public void endCallByUser() {
        // Drops a queued invite first, so a user who hangs up inside the 2000 ms window never
        // sends it.
        this.handler.removeMessages(1);
        // The report is skipped only when isLocalFlagSet() is true and the SDK call is not yet
        // initialised. Every other combination reports.
        boolean isReport = !(isLocalFlagSet() && !VoipServiceByWx.getInstance().isCallInitialized());
        Logger3.info(TAG, "endCallByUser iReport: ", Boolean.valueOf(isReport));
        endCall(true, true, isReport, 1);
    }

    /**
     * A local end (isEndCall true) first adds the END_CALL action flag. Whether the hang-up tone
     * plays comes from BitFlags.hasFlag on getCallFlags() with mask 83886084.
     */
    public final void endCall(boolean isEndCall, boolean hangUp, boolean isReport, int reason) {
        if (isEndCall) {
            AbstractVoipSdkApi.MeetingState meetingState = this.sharedDocState;
            meetingState.voipFlags = BitFlags.addStateFlag(meetingState.voipFlags, 134217728, "FLAG_ACTION_VOIP_END_CALL", true);
        }
        endCallInternal(isEndCall, BitFlags.hasFlag(getCallFlags(), 83886084), hangUp, isReport, reason);
    }

    /**
     * Tears down in a fixed order: close the engine, cancel queued activities and notifications,
     * stop ringing, mark the exit, notify, release the UI, then hang up and report.
     */
    public final void endCallInternal(boolean isEndCall, boolean playEndTone, boolean hangUp, boolean isReport, int reason) {
        Logger3.info(TAG, "endCallInternal", Boolean.valueOf(isEndCall), Boolean.valueOf(playEndTone), Boolean.valueOf(hangUp), Boolean.valueOf(isReport), Integer.valueOf(reason));
        // inCall is cleared even when the exit guard below returns, so a repeated end still leaves
        // the call marked as not in progress.
        this.sharedDocState.inCall = false;
        // State flag 16 is set further down on the first pass, so any later call only logs and
        // returns. This keeps hangup and the report from being sent twice for the same call.
        if (BitFlags.hasFlag(this.sharedDocState.voipFlags, 16)) {
            Logger3.error(TAG, "endCallInternal duplicate!");
            return;
        }
        onPreEngineClosed();
        ActivityStackManager2.getInstance().cancelAllVoipDelayedActivityQueue();
        clearNotification();
        boolean firstExit = !BitFlags.hasFlag(this.sharedDocState.voipFlags, 16);
        // The delayed ring from handleAckSucc must be removed before stopRing2; otherwise it could
        // fire after this and ring on a call that has already exited.
        if (this.pendingRing != null) {
            this.handler.removeCallbacks(this.pendingRing);
            this.pendingRing = null;
        }
        stopRing2();
        // The exit flag is set before STATE_EXIT_ROOM goes out, so listeners that check the flags
        // during the event already see the call as exited.
        this.sharedDocState.voipFlags = BitFlags.addStateFlag(this.sharedDocState.voipFlags, 16, "FLAG_STATE_VOIP_EXIT", true);
        dispatchEvent2(VoipEvent.STATE_EXIT_ROOM);
        if (playEndTone && firstExit) {
            ringtoneHelper.play(VoipSdkStub.HANG_UP_SOUND, false, false, false);
        }
        clearNotification();
        hideFloatingView();
        this.uiState.release();
        // hangUp is false for end events that the SDK raised itself, which avoids sending a
        // hang-up back for a call the SDK has already closed.
        if (hangUp) {
            VoipServiceByWx.getInstance().hangup(reason);
        }
        if (isReport) {
            reportCallState(isEndCall);
        }
    }

    /**
     * Picks a state code and a phase from the readiness marks in priority order: talkReady,
     * memberReady, holdOn, then the case where neither localTalkReady nor speakerReady is set, and
     * finally state 3 with phase 2. For example, a local end (isEndCall true) with no marks at all
     * and isLocalFlagSet() true gives state 1 and phase 1; without the local flag it gives state 2
     * and phase 1.
     */
    public final void reportCallState(boolean isEndCall) {
        int phase;
        int state;
        if (this.sharedDocState.talkReady) {
            state = 5;
            // Only a talk-ready call separates a local end (phase 1) from a remote one (phase 2);
            // most other branches use phase 2.
            phase = isEndCall ? 1 : 2;
        } else if (this.sharedDocState.memberReady) {
            state = 1;
            phase = 2;
        } else if (this.sharedDocState.holdOn) {
            state = 2;
            phase = 2;
        } else if (!this.sharedDocState.localTalkReady && !this.sharedDocState.speakerReady) {
            if (this.sharedDocState.talkReadyMarked) {
                state = 3;
                phase = 1;
            } else if (!isEndCall) {
                state = isLocalFlagSet() ? 3 : 1;
                phase = 2;
            } else {
                state = isLocalFlagSet() ? 1 : 2;
                phase = 1;
            }
        } else {
            state = 3;
            phase = 2;
        }
        VoipServiceByWx.getInstance().reportDeviceState(state, this.roomState.getRoomIdLong(), phase, getCallDuration(), this.roomState.roomType, this.roomState.callerVid, this.roomState.inviteeVid);
    }

    /**
     * Runs from handleMessage when the 2000 ms message from outCallIntern comes due. initCall
     * comes before invite. Any failure, including an obj that is not a Long, is only logged, so
     * the call screen stays up without an invite.
     */
    public final void handleDelayInvite(Message msg) {
        try {
            VoipServiceByWx.getInstance().initCall();
            VoipServiceByWx.getInstance().invite(msg.arg1, (Long) msg.obj);
            Logger3.info(TAG, "handleDelayInvite ", Integer.valueOf(msg.arg1), (Long) msg.obj);
        } catch (Throwable e) {
            Logger3.error(TAG, "handleDelayInvite ", e);
        }
    }

    /**
     * Handles SDK event 9 for an incoming call. It reports state 12 with the local vid as invitee,
     * then promotes the parked room into the active call and schedules the ring.
     */
    public final void handleAckSucc() {
        try {
            VoipServiceByWx.getInstance().reportDeviceState(12, this.roomState.getRoomIdLong(), 1, 0L, this.roomState.roomType, this.roomState.callerVid, AccountManager.getVid());
            // needEndCall true means a busy line is hung up with the ack-failure reasons. When
            // this returns true, checkBusy has already aborted or hung up, so the method just
            // returns.
            if (checkBusy(this.roomState.callInfo, true)) {
                Logger3.error(TAG, "handleAckSucc checkBusy");
                return;
            }
            Wxvoipsdk.VoipCallInfo voipCallInfo = this.roomState.callInfo;
            if (voipCallInfo == null) {
                Logger3.error(TAG, "handleAckSucc VoipCallInfo is null");
                VoipServiceByWx.getInstance().abortCall(true);
                return;
            }
            // Read before clearCallState empties tempRooms; the local reference still holds the
            // room for createMultiTalkMemberList below.
            AbstractVoipSdkApi.RoomState tempRoom = this.tempRooms.get(Long.valueOf(voipCallInfo.roomid));
            if (tempRoom == null) {
                Logger3.error(TAG, "handleAckSucc tempRoom is null");
                VoipServiceByWx.getInstance().abortCall(true);
                return;
            }
            // Wipes the previous call's state and bumps the session id before the new call is set
            // up.
            clearCallState();
            // Session 2 is the SDK-call session. If it cannot be taken the call is aborted,
            // whereas the group-living branch below only logs and neither aborts nor rings.
            if (!CallSessionManager.selectSession(2)) {
                Logger3.error(TAG, "handleAckSucc acquireLocked is false");
                VoipServiceByWx.getInstance().abortCall(true);
            } else if (MK.service(ICloudLive.class).isGroupLiving()) {
                Logger3.error(TAG, "handleAckSucc isGroupLiving");
            } else {
                VoipServiceByWx.getInstance().initCall();
                // createMultiTalkMemberList first copies tempRoom into roomState, so
                // roomState.callerVid is valid again for updateInviteInfo on the next line. Peer
                // status is 10, self status 1, exit reason 0.
                updateGroupInfo(createMultiTalkMemberList(tempRoom, 10, 1, 0));
                updateInviteInfo(this.roomState.callerVid, null);
                getCallUi().setVideoState(true);
                // Ringing waits 1000 ms while the call activity opens at once. The runnable is
                // kept in pendingRing so endCallInternal can cancel it.
                this.pendingRing = new Runnable() {
                    @Override
                    public void run() {
                        startRing();
                    }
                };
                this.handler.postDelayed(this.pendingRing, 1000L);
                startVoipActivity(null);
                dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
            }
        } catch (Throwable e) {
            Logger3.info(TAG, "handleAckSucc ", e);
            // Any failure in the steps above aborts the call.
            VoipServiceByWx.getInstance().abortCall(true);
        }
    }

    /**
     * Serves SDK events 11 (first entry) and 16 (re-entry). Only the first entry reports state 4,
     * so a reconnect does not report again.
     */
    public final void handleEnterRoom(boolean isReEnter) {
        if (!isReEnter) {
            VoipServiceByWx.getInstance().reportDeviceState(4, this.roomState.getRoomIdLong(), 1, 0L, this.roomState.roomType, this.roomState.callerVid, AccountManager.getVid());
        }
        // Both members get status 10 here, unlike the statuses used while ringing.
        updateGroupInfo(createMultiTalkMemberList(this.roomState, 10, 10, 0));
        stopRing2();
        this.sharedDocState.voipFlags = BitFlags.addStateFlag(this.sharedDocState.voipFlags, 4, "FLAG_STATE_VOIP_ENTER", true);
        dispatchEvent2(VoipEvent.STATE_ENTER_ROOM);
    }

    /**
     * Sets only the mark that reportCallState reads; talkReady itself is set only by setTalkReady.
     */
    public final void markTalkReady() {
        this.sharedDocState.talkReadyMarked = true;
    }

    /**
     * Read only by reportCallState, where it chooses between state 3 and the invite-only states.
     */
    public final void markSpeakerReady() {
        this.sharedDocState.speakerReady = true;
    }

    /**
     * Handles SDK event 5. The parsed call info is kept in roomState.callInfo only when the line
     * is free, because handleAckSucc reads it after the ack; a parse failure aborts.
     */
    public final void handleRecvInvite(byte[] buff) {
        try {
            Wxvoipsdk.VoipCallInfo voipCallInfo = Wxvoipsdk.VoipCallInfo.parseFrom(buff);
            if (checkBusy(voipCallInfo, false)) {
                Logger3.error(TAG, "handleRecvInvite checkBusy");
            } else {
                this.roomState.callInfo = voipCallInfo;
                VoipServiceByWx.getInstance().ack();
            }
        } catch (Throwable e) {
            Logger3.info(TAG, "hnadleRecvInvite ", e);
            VoipServiceByWx.getInstance().abortCall(true);
        }
    }

    /**
     * Handles SDK event 2 for an outgoing call: ring, set up video, record the room id, mark the
     * room entered and report state 11 with the local vid as caller.
     */
    public final void handleOutCall(byte[] buff) {
        // Call flag 33554432 skips the ring here. The ring is posted with no delay, so it runs as
        // a later main-looper message after this callback returns.
        if (!BitFlags.hasFlag(getCallFlags(), 33554432)) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startRing();
                }
            }, 0L);
        }
        if (isCallingOut()) {
            switchVideo(true);
            getCallUi().setVideoState(true);
        } else {
            getCallUi().setVideoState(false);
        }
        // A payload that fails to parse leaves roomId unchanged, but the enter flag, the event and
        // the report below still go out.
        try {
            Wxvoipsdk.VoipCallInfo netCallInfo = Wxvoipsdk.VoipCallInfo.parseFrom(buff);
            this.roomState.roomId = netCallInfo.roomid;
            Logger3.info(TAG, "handleOutCall mRoomId: ", Long.valueOf(this.roomState.roomId));
        } catch (Throwable e) {
            Logger3.error(TAG, "handleOutCall ", e);
        }
        AbstractVoipSdkApi.MeetingState meetingState = this.sharedDocState;
        meetingState.voipFlags = BitFlags.addStateFlag(meetingState.voipFlags, 4, "FLAG_STATE_VOIP_ENTER", true);
        dispatchEvent2(VoipEvent.STATE_ENTER_ROOM);
        VoipServiceByWx.getInstance().reportDeviceState(11, this.roomState.getRoomIdLong(), 1, 0L, this.roomState.roomType, AccountManager.getVid(), this.roomState.inviteeVid);
    }

    public final void handleMemberReady() {
        this.sharedDocState.memberReady = true;
    }

    /**
     * Hold-on moves the peer to status 20 with exit reason 1 and keeps self at 10.
     */
    public final void handleHoldOn() {
        this.sharedDocState.holdOn = true;
        updateGroupInfo(createMultiTalkMemberList(this.roomState, 20, 10, 1));
    }

    /**
     * Same statuses as hold-on but with exit reason 3.
     */
    public final void handleLocalTalkReady() {
        this.sharedDocState.localTalkReady = true;
        updateGroupInfo(createMultiTalkMemberList(this.roomState, 20, 10, 3));
    }

    /**
     * Handles SDK event 20. When isLocalFlagSet() is false, the video state is synced with the SDK
     * first, then the call is made talk-ready.
     */
    public final void handleMemberChange() {
        if (!isLocalFlagSet()) {
            if (!VoipServiceByWx.getInstance().isVideoOn()) {
                switchVideo(false);
                getCallUi().setVideoState(false);
            } else if (isCallingOut()) {
                switchVideo(true);
                getCallUi().setVideoState(true);
            } else {
                getCallUi().setVideoState(false);
            }
        }
        // Passing TRUE for all three inputs meets every condition in setTalkReady, so talkReady
        // becomes true here unless it already was.
        Boolean ready = Boolean.TRUE;
        setTalkReady(ready, ready, ready);
        VoipServiceByWx.getInstance().setTalkReady(true);
        dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
    }

    /**
     * Handles SDK event 6. isCallEnd is false, so nothing is hung up; a busy report goes out only
     * while isWorking() is true. Unknown rooms are logged and ignored.
     */
    public final void handleInviteBusyNotify(byte[] buff) {
        try {
            Wxvoipsdk.VoipCallInfo voipCallInfo = Wxvoipsdk.VoipCallInfo.parseFrom(buff);
            if (voipCallInfo == null) {
                Logger3.error(TAG, "handleRecvInviteBusy VoipCallInfo is null");
                return;
            }
            AbstractVoipSdkApi.RoomState tempRoom = this.tempRooms.get(Long.valueOf(voipCallInfo.roomid));
            if (tempRoom == null) {
                Logger3.error(TAG, "handleRecvInviteBusy tempRoom is null");
                return;
            }
            tempRoom.roomType = voipCallInfo.roomtype;
            tempRoom.setInviteType(tempRoom.roomType, "wx.handleRecvInviteBusy()");
            handleRecvInviteBusy(false, isWorking(), tempRoom.getRoomIdLong(), tempRoom.roomType, tempRoom.callerVid, false);
        } catch (Throwable e) {
            Logger3.error(TAG, "handleRecvInviteBusy ", e);
        }
    }

    public final void handleRecvSimuCall(byte[] buff) {
        try {
            Wxvoipsdk.VoipCallInfo voipCallInfo = Wxvoipsdk.VoipCallInfo.parseFrom(buff);
            // A room type that differs from the current invite type forces type 2; a matching one
            // is kept. For example, current 1 with payload 2 gives 2, and current 1 with payload 1
            // stays 1.
            this.roomState.setInviteType(this.roomState.getInviteType() != voipCallInfo.roomtype ? 2 : voipCallInfo.roomtype, "wx.handleRecvSimuCall()");
            this.roomState.roomId = voipCallInfo.roomid;
            if (isCallingOut()) {
                switchVideo(true);
                getCallUi().setVideoState(true);
            } else {
                switchVideo(false);
                getCallUi().setVideoState(false);
            }
            Logger3.info(TAG, "handleRecvSimuCall ", Integer.valueOf(this.roomState.getInviteType()), Long.valueOf(this.roomState.callerVid), Long.valueOf(this.roomState.inviteeVid));
        } catch (Throwable e) {
            Logger3.info(TAG, "handleRecvSimuCall ", e);
            VoipServiceByWx.getInstance().abortCall(true);
        }
    }

    /**
     * Forces the active room and its parked copy, if any, to invite type 2 and marks both parties'
     * video off in videoStates.
     */
    public final void roomSwitchVoice() {
        this.roomState.setInviteType(2, "wx.roomSwitchVoice() default");
        AbstractVoipSdkApi.RoomState tempRoom = this.tempRooms.get(Long.valueOf(this.roomState.roomId));
        if (tempRoom != null) {
            tempRoom.setInviteType(this.roomState.getInviteType(), "wx.roomSwitchVoice() roomTemp");
            // The put stores the same object under the same key, so the map entry does not change;
            // the change comes from setInviteType.
            this.tempRooms.put(Long.valueOf(this.roomState.roomId), tempRoom);
        }
        this.sharedDocState.videoStates.put(Long.valueOf(this.roomState.callerVid), false);
        this.sharedDocState.videoStates.put(Long.valueOf(this.roomState.inviteeVid), false);
        getCallUi().setVideoState(false);
    }

    /**
     * Hangs up only when isCallEnd is true and reports state 3 only when showReport is true. The
     * reason depends on whether this is an ack failure and whether the PSTN manager reports
     * busy-only.
     */
    public final void handleRecvInviteBusy(boolean isCallEnd, boolean showReport, long roomid, int inviteType, long vid, boolean isAckFail) {
        Logger3.info(TAG, "handleRecvInviteBusy isHangup: ", Boolean.valueOf(isCallEnd), " isReport: ", Boolean.valueOf(showReport), " roomid: ", Long.valueOf(roomid), " inviteType: ", Integer.valueOf(inviteType), " fromId: ", Long.valueOf(vid));
        if (isCallEnd) {
            // Worked values: ack failure gives 6 when busy-only and 7 otherwise; a non-ack busy
            // gives 2 when busy-only and 3 otherwise.
            int reason = 6;
            if (isAckFail) {
                if (!PopupPstnManager.getInstance().isPstnBusyOnly()) {
                    reason = 7;
                }
            } else {
                reason = !PopupPstnManager.getInstance().isPstnBusyOnly() ? 3 : 2;
            }
            VoipServiceByWx.getInstance().hangup(reason);
        }
        if (showReport) {
            VoipServiceByWx.getInstance().reportDeviceState(3, roomid, 1, 0L, inviteType, vid, AccountManager.getVid());
        }
    }

    /**
     * Compares the expired key with the current one as strings built from the bytes; a null on
     * either side is compared as an empty string.
     */
    public final void handleRemoteAuthKeyExpired(byte[] buff) {
        String authKey = buff == null ? "" : new String(buff);
        String appAuthKey = VoipServiceByWx.getInstance().getAuthKey() == null ? "" : new String(VoipServiceByWx.getInstance().getAuthKey());
        boolean isSameAuthKey = StringUtils3.isEqual(authKey, appAuthKey);
        Logger3.info(TAG, "handleRemoteAuthKeyExpired updateAuthKey isSameAuthKey: ", Boolean.valueOf(isSameAuthKey));
        // Same key: a new key is requested and the current one is reset at once, and the callback
        // applies the new key whenever it reports. A different key is simply applied again below.
        if (isSameAuthKey) {
            VoipServiceByWx.getInstance().requestWxVoipKey(new VoipKeyCallback() {
                @Override
                public void onResult(byte[] voipKey) {
                    VoipServiceByWx.getInstance().updateAuthKey(voipKey);
                }
            });
            VoipServiceByWx.getInstance().resetAuthKey();
            return;
        }
        VoipServiceByWx.getInstance().updateAuthKey(VoipServiceByWx.getInstance().getAuthKey());
    }

    /**
     * Another device of the same account acted on this incoming call. The message is acted on only
     * for the current room, while working, before talk-ready, without the local flag, and from a
     * different device id.
     */
    public final void handleMultideviceNotify(byte[] buff) {
        try {
            Wxvoip.WXVoipDeviceMsg deviceMsg = Wxvoip.WXVoipDeviceMsg.parseFrom(buff);
            if (this.roomState.getRoomIdLong() != deviceMsg.roomid) {
                Logger3.error(TAG, "handleMultideviceNotify roomid is not same ", Long.valueOf(this.roomState.roomId), Long.valueOf(deviceMsg.roomid));
                return;
            }
            if (!isWorking()) {
                Logger3.error(TAG, "handleMultideviceNotify is not isWorking", Long.valueOf(deviceMsg.roomid));
                return;
            }
            if (this.sharedDocState.talkReady) {
                Logger3.error(TAG, "handleMultideviceNotify mNotifyTalkReady", Long.valueOf(deviceMsg.roomid));
                return;
            } else if (isLocalFlagSet()) {
                Logger3.error(TAG, "handleMultideviceNotify isOutCall", Long.valueOf(deviceMsg.roomid));
                return;
            } else if (StringUtils3.isEqual(deviceMsg.deviceId, Application.getDeviceId())) {
                Logger3.error(TAG, "handleMultideviceNotify deviceId is same ", deviceMsg.deviceId, Long.valueOf(deviceMsg.roomid));
                return;
            } else {
                // statType 2 sets the OTHER_DEVICE_REJECT flag and 4 sets OTHER_DEVICE_ACCEPT.
                // Both end the call with a hang-up, reason 1 and no report; other values are only
                // logged.
                int i = deviceMsg.statType;
                if (i == 2) {
                    this.sharedDocState.voipFlags = BitFlags.addStateFlag(this.sharedDocState.voipFlags, 8192, "FLAG_STATE_VOIP_OTHER_DEVICE_REJECT", true);
                    endCall(true, true, false, 1);
                } else if (i == 4) {
                    this.sharedDocState.voipFlags = BitFlags.addStateFlag(this.sharedDocState.voipFlags, 4096, "FLAG_STATE_VOIP_OTHER_DEVICE_ACCEPT", true);
                    endCall(true, true, false, 1);
                }
                Logger3.info(TAG, "handleMultideviceNotify statType: ", Integer.valueOf(deviceMsg.statType), deviceMsg.toString());
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "handleMultideviceNotify ", e);
        }
    }

    /**
     * Handles SDK event 25: the peer switched to voice. isMultiTalkType() returns false in this
     * class, so STATE_MEMBER_CHANGE goes out here; the audio-switch tip goes out only when call
     * flag 4 is set.
     */
    public final void handleRemoteSwitchRoomType() {
        roomSwitchVoice();
        VoipServiceByWx.getInstance().setVideoOn(false);
        dispatchEvent2(VoipEvent.ACTION_LOCAL_VIDEO_SWITCH);
        if (!isMultiTalkType()) {
            dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
        }
        if (BitFlags.hasFlag(getCallFlags(), 4)) {
            dispatchEvent2(VoipEvent.ACTION_SWITCH_AUDIO_TIPS);
        }
        dispatchEvent2(VoipEvent.ACTION_SWITCH_AUDIO);
        Logger3.info(TAG, "handleRemoteSwitchRoomType", getCallFlags(), Boolean.valueOf(BitFlags.hasFlag(getCallFlags(), 4)));
    }

    public final void showBusyTip() {
        ToastUtil2.showToast(StringRes2.BUSY_TIP);
    }

    public final void showNetworkPoorTips() {
        dispatchEvent2(VoipEvent.ACTION_NETWORK_POOR_TIPS);
    }

    @Override
    public RawVoipApi rawApi() {
        return getCallUi();
    }

    /**
     * Returns the static callUi, so every instance drives the same call UI.
     */
    public RawVoipApi getCallUi() {
        return callUi;
    }

    /**
     * Called with the key that OutCallResultCallback delivers. It rejects a busy line, prepares
     * state and the session, initialises the SDK, looks up the invitee and queues the invite.
     */
    public final void outCallIntern(byte[] buff, int type, List<Long> vids) {
        try {
            // Both the VoipSdkStub call and this SDK's call count as busy, so two calls never run
            // at once.
            if (VoipSdkStub.INSTANCE.isWorking()) {
                Logger3.error(TAG, "outCallIntern fail is isWorking now!! ww");
                showBusyTip();
                return;
            } else if (isWorking()) {
                Logger3.error(TAG, "outCallIntern fail is isWorking now!! wx");
                showBusyTip();
                return;
            } else {
                clearCallState();
                // Unlike handleAckSucc, failing to take session 2 returns here without aborting.
                if (!CallSessionManager.selectSession(2)) {
                    Logger3.error(TAG, "outCallIntern acquireLocked is false");
                    return;
                }
                int initRet = VoipServiceByWx.getInstance().initSdk(buff, this);
                // initSdk returns 0 on success; any other value aborts, and the return value is
                // logged on both paths.
                if (initRet == 0) {
                    long chooseVid = 0;
                    long myVid = AccountManager.getVid();
                    // The invitee is the first vid that is not the local one. For vids [me, 42] it
                    // is 42; if every entry is the local vid, inviteeVid stays 0.
                    for (Long vid : vids) {
                        long vid2 = vid.longValue();
                        if (vid2 != myVid) {
                            chooseVid = vid2;
                            break;
                        }
                    }
                    this.roomState.roomType = type;
                    this.roomState.setInviteType(type, "wx.outCallIntern()");
                    this.roomState.callerVid = myVid;
                    this.roomState.inviteeVid = chooseVid;
                    // Looks up the invitee with scene 13. The callback hops to the UI thread
                    // before it touches roomState or the handler.
                    UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{this.roomState.inviteeVid}, 13, 0L, new IGetUserByIdCallback() {
                        @Override
                        public void onResult(final int errCode, final User[] userArr) {
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A lookup error, a null array or an empty array aborts the
                                    // call before any UI opens.
                                    if (errCode != 0 || userArr == null || userArr.length < 1) {
                                        Logger3.info(AppContext.TAG, "outCallIntern user is null");
                                        VoipServiceByWx.getInstance().abortCall(false);
                                        return;
                                    }
                                    Wxvoip.WXVoipMember member = new Wxvoip.WXVoipMember();
                                    member.name = StringUtils3.toUtf8BytesOrEmpty(userArr[0].getDisplayName());
                                    member.headUrl = StringUtils3.toUtf8BytesOrEmpty(userArr[0].getHeadUrl());
                                    member.xid = AppContext.this.roomState.inviteeVid;
                                    AppContext.this.roomState.wxMembers = new Wxvoip.WXVoipMember[]{member};
                                    // Peer status 1 and self status 10 while the invite is
                                    // pending.
                                    List<CallMember> callMembers = AppContext.this.createMultiTalkMemberList(AppContext.this.roomState, 1, 10, 0);
                                    AppContext.this.updateGroupInfo(callMembers);
                                    AppContext.this.startVoipActivity(null);
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.arg1 = AppContext.this.roomState.getInviteType();
                                    msg.obj = Long.valueOf(AppContext.this.roomState.inviteeVid);
                                    // Removing what 1 first keeps at most one pending invite. The
                                    // invite leaves 2000 ms later, unless stopInviteDelay or
                                    // endCallByUser removes it first.
                                    AppContext.this.handler.removeMessages(1);
                                    AppContext.this.handler.sendMessageDelayed(msg, 2000L);
                                    Logger3.info(AppContext.TAG, "outCallIntern ", Long.valueOf(member.xid), userArr[0].getDisplayName(), userArr[0].getHeadUrl(), " room.getInviteType(): ", Integer.valueOf(AppContext.this.roomState.getInviteType()));
                                }
                            });
                        }
                    });
                } else {
                    VoipServiceByWx.getInstance().abortCall(false);
                }
                Logger3.error(TAG, "outCallIntern initSDK ret: ", Integer.valueOf(initRet));
            }
        } catch (Throwable e) {
            // Any failure before the user lookup is queued aborts with false, the same as a failed
            // initSdk.
            Logger3.error(TAG, "outCallIntern ", e);
            VoipServiceByWx.getInstance().abortCall(false);
        }
    }

    // Handles SDK callback events on the UI thread.
    public void dispatchVoipCallback(final int type, final int errCode, final byte[] buff) {
        // The SDK may call from another thread, so each event is posted here and its handler runs
        // on the UI thread with the main-looper handler and the topic handlers.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (type) {
                        case 2:
                            handleOutCall(buff);
                            break;
                        // Event 3 records the error code and then ends the call. type is 3 here,
                        // so the end event is not reported.
                        case 3:
                            handleErrorCode(errCode);
                            handleCallEndEvent(type == 23);
                            break;
                        case 4:
                            markSpeakerReady();
                            break;
                        case 5:
                            handleRecvInvite(buff);
                            break;
                        case 6:
                            handleInviteBusyNotify(buff);
                            break;
                        case 7:
                            handleRecvSimuCall(buff);
                            break;
                        // Events 8 and 23 both end the call, and only 23 makes a report.
                        case 8:
                        case 23:
                            handleCallEndEvent(type == 23);
                            break;
                        case 9:
                            handleAckSucc();
                            break;
                        case 11:
                            handleEnterRoom(false);
                            break;
                        case 13:
                            markTalkReady();
                            break;
                        case 15:
                            handleLocalTalkReady();
                            break;
                        case 16:
                            handleEnterRoom(true);
                            break;
                        case 17:
                            handleHoldOn();
                            break;
                        case 18:
                            handleMemberReady();
                            break;
                        case 20:
                            handleMemberChange();
                            break;
                        case 24:
                            handleRemoteAuthKeyExpired(buff);
                            break;
                        case 25:
                            handleRemoteSwitchRoomType();
                            break;
                        case 26:
                            showNetworkPoorTips();
                            break;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    Logger3.error(AppContext.TAG, "callBackFromVoip ", e);
                }
            }
        });
    }

    @Override
    public void switchVideo(boolean val) {
        // Turning video off first forces the room to voice, so the invite type and video states
        // match before the base class runs.
        if (!val) {
            roomSwitchVoice();
        }
        super.switchVideo(val);
    }

    public void setRoomStatus(int errCode) {
        VoipServiceByWx.getInstance().setLastErrorCode(errCode);
    }

    /**
     * The report info is gathered on the caller's thread and returned to the SDK at once; the
     * event itself is handled later on the UI thread.
     */
    @Override
    public byte[] callBackFromVoip2(int type, int errCode, byte[] buff) {
        Logger3.info(TAG, "callBackFromVoip2 event: ", Integer.valueOf(type), " errCode: ", Integer.valueOf(errCode));
        byte[] result = VoipServiceByWx.getInstance().collectVoipReportInfo();
        dispatchVoipCallback(type, errCode, buff);
        return result;
    }

    /**
     * vid 0 is ignored. A member already in uiState wins; otherwise the first entry of a non-empty
     * memberList is used, and a null or empty list leaves callerMember unchanged.
     */
    public final void updateInviteInfo(long vid, WwPvmerge.PVMergeMemberList memberList) {
        Logger3.info(TAG, "updateInviteInfo():", Long.valueOf(vid), Boolean.valueOf(memberList == null));
        if (vid == 0) {
            return;
        }
        WwPvmerge.PVMergeMember curMember = this.uiState.members.get(Long.valueOf(vid));
        if (curMember != null) {
            this.uiState.callerMember = curMember;
            return;
        }
        Logger3.info(TAG, "updateInviteInfo(): from enterprise memeber!");
        if (memberList != null && memberList.memberList.length > 0) {
            this.uiState.callerMember = memberList.memberList[0];
        }
    }

    /**
     * Rebuilds the id maps from the given list and updates each member's entry, flags and timeout.
     * It then notes PSTN members, rotates the member lists and may mark the local side ready. A
     * null list changes nothing.
     */
    public final void updateGroupInfo(List<CallMember> members) {
        if (members == null) {
            return;
        }
        // Both maps are cleared first, so they describe only this list; callMembers and
        // uiState.members keep entries that the list lacks.
        this.sharedDocState.vidByMemberId.clear();
        this.sharedDocState.vidByUserId.clear();
        List<Long> ids = new ArrayList<>();
        for (CallMember member : members) {
            // vid is parsed from a string, so a non-numeric vid throws NumberFormatException out
            // of this method.
            Long vid = Long.valueOf(Long.parseLong(member.vid));
            if (0 == vid.longValue()) {
                Logger3.error(TAG, "updateGroupInfo ignore vid==0: ", member);
            } else {
                CallMember existMember = this.roomState.callMembers.get(vid);
                // The previous status is read before the put, so the status-20 check below can see
                // a change.
                long oldStatus = existMember == null ? 0L : existMember.status;
                this.roomState.callMembers.put(vid, member);
                this.sharedDocState.vidByMemberId.put(member.memberId, vid);
                this.sharedDocState.vidByUserId.put(member.roomMemberId, vid);
                VoipSdkStub.MemberKey memberKey = new VoipSdkStub.MemberKey(vid, member.memberId, member.clientType, "");
                this.sharedDocState.memberKeys.put(vid, memberKey);
                this.sharedDocState.videoStates.put(vid, member.videoOn);
                updateOtherMemberState(vid, member, false);
                WwPvmerge.PVMergeMember memberInfo = member.toPvMergeMember();
                if (memberInfo != null) {
                    memberKey.name = memberInfo.username;
                    this.uiState.members.put(vid, memberInfo);
                    ids.add(vid);
                    Logger3.error(TAG, "updateGroupInfo vid=", vid, " name=", memberInfo.username, memberInfo.corpname);
                } else {
                    Logger3.error(TAG, "updateGroupInfo() memberInfo==null.", vid);
                }
                // A member turning 20 schedules a 1000 ms timeout once. Staying at 20 does not
                // restart it, and any other status cancels it.
                if (20 == member.status) {
                    if (20 != oldStatus) {
                        scheduleMemberTimeout(vid, 1000L);
                    }
                } else {
                    cancelDelayedMessage(vid);
                }
            }
        }
        // Only members with status 10 and pvtype 2 set hasPstnMember; nothing in this method sets
        // it back to false.
        for (CallMember member2 : members) {
            if (10 == member2.status) {
                WwPvmerge.PVMergeMember memberInfo2 = member2.toPvMergeMember();
                if (memberInfo2 != null && memberInfo2.pvtype == 2) {
                    this.roomState.hasPstnMember = true;
                }
            }
        }
        // The first list becomes current without touching lastMemberList; later lists push the
        // previous current one into lastMemberList.
        if (this.roomState.currMemberList == null) {
            this.roomState.currMemberList = members;
        } else {
            this.roomState.lastMemberList = this.roomState.currMemberList;
            this.roomState.currMemberList = members;
        }
        // Member-state flag 2 counts as the self-ready input of setTalkReady; the other two inputs
        // are left unchanged.
        if (!this.sharedDocState.talkReady && BitFlags.hasFlag(getMemberStateFlags(), 2)) {
            setTalkReady(null, Boolean.TRUE, null);
        }
    }

    /**
     * Builds and stores the flag word for a remote member. The zero vid, a null member and the
     * local vid are skipped.
     */
    public final void updateOtherMemberState(long vid, CallMember member, boolean cleanLast) {
        if (0 == vid || member == null || AccountManager.getVid() == vid) {
            return;
        }
        int status = member.status;
        int baseFlag = BitFlags.addMemberFlag(0, BitFlags.statusToFlag(status), vid, " member.status", true);
        // Exit-reason flags are added only for status 20. A reason found in more than one set adds
        // each matching flag.
        if (20 == status) {
            if (BitFlags.REJECT_REASONS.contains(member.exitReason)) {
                baseFlag = BitFlags.addMemberFlag(baseFlag, 256, vid, " FLAG_MEMBER_STATE_EXIT_REJECT", false);
            }
            if (BitFlags.BUSY_REASONS.contains(member.exitReason)) {
                baseFlag = BitFlags.addMemberFlag(baseFlag, 512, vid, " FLAG_MEMBER_STATE_EXIT_BUSY", false);
            }
            if (BitFlags.TIMEOUT_REASONS.contains(member.exitReason)) {
                baseFlag = BitFlags.addMemberFlag(baseFlag, 1024, vid, " FLAG_MEMBER_STATE_EXIT_TIMEOUT", false);
            }
        }
        int mergeFlag = baseFlag;
        // Unless cleanLast is true, the new flags are merged with the stored ones, so flags from
        // earlier updates carry over.
        if (!cleanLast) {
            Integer lastFlag = this.sharedDocState.memberFlags.get(Long.valueOf(vid));
            if (lastFlag != null) {
                mergeFlag = BitFlags.addMemberFlag(baseFlag, lastFlag, vid, " merge lastFlag", false);
            }
        }
        WwPvmerge.PVMergeMember mergeMember = member.toPvMergeMember();
        if (mergeMember != null) {
            // A PSTN member seen without flag 16 before starts again from baseFlag, keeping flag
            // 32 only when the merged word had flag 2 and cleanLast is false. For example, a
            // merged word with 2 and no 16 becomes baseFlag with 32, then 16 is added.
            if (mergeMember.pvtype == 2) {
                if (!BitFlags.hasFlag(mergeFlag, 16)) {
                    Logger3.info(TAG, "updateOtherMemberState reset mergeFlag = flag: ", member.vid);
                    mergeFlag = (!cleanLast && BitFlags.hasFlag(mergeFlag, 2)) ? baseFlag | 32 : baseFlag;
                }
                mergeFlag = BitFlags.addMemberFlag(mergeFlag, 16, vid, " FLAG_MEMBER_STATE_PSTN", false);
            } else {
                mergeFlag = BitFlags.removeMemberFlag(mergeFlag, 16, vid, " FLAG_MEMBER_STATE_PSTN", false);
            }
        }
        // holdOn equal to 1 sets flag 8; any other value clears it.
        if (1 == member.holdOn) {
            mergeFlag = BitFlags.addMemberFlag(mergeFlag, 8, vid, " FLAG_MEMBER_STATE_HOLD_ON", false);
        } else {
            mergeFlag = BitFlags.removeMemberFlag(mergeFlag, 8, vid, " FLAG_MEMBER_STATE_HOLD_ON", false);
        }
        Logger3.info(TAG, "updateOtherMemberState member.isHoldOn: ", member.holdOn, member.vid, Long.toHexString(mergeFlag));
        this.sharedDocState.memberFlags.put(Long.valueOf(vid), Integer.valueOf(mergeFlag));
    }

    @Override
    public Set<Long> getMemberVids(boolean isExcludeMe) {
        Set<Long> vids = new HashSet<>();
        vids.add(Long.valueOf(this.roomState.callerVid));
        vids.add(Long.valueOf(this.roomState.inviteeVid));
        if (isExcludeMe) {
            vids.remove(Long.valueOf(AccountManager.getVid()));
        }
        return vids;
    }

    @Override
    public boolean needAnswerCallOnVideoSwitch() {
        return false;
    }

    /**
     * Notifies listeners before the engine closes, then drops every cached video frame.
     */
    public void onPreEngineClosed() {
        dispatchEvent2(VoipEvent.STATE_ON_PRE_ENGINE_CLOSED);
        this.sharedDocState.videoFrames.clear();
        Logger3.error(TAG, "did clear onPreEngineClosed");
    }

    @Override
    public boolean isInBoxAudioReady() {
        if (ReportVoipArchiveHelper.isRequireRecord(this) && ReportVoipArchiveHelper.voipRecordEnabled) {
            boolean audioReady = this.sharedDocState.inBoxAudioReady;
        }
        return false;
    }

    @Override
    public boolean isInBoxVideoReady() {
        if (ReportVoipArchiveHelper.isRequireRecord(this) && ReportVoipArchiveHelper.voipRecordEnabled) {
            boolean videoReady = this.sharedDocState.inBoxVideoReady;
        }
        return false;
    }

    /**
     * Subscribes this object to the SDK topics and the dual-SIM topic that onTPFEvent handles.
     */
    public void registerTopics() {
        WwUtil.getTopicCenter().register(this, WxvoipService.TOPICS);
        WwUtil.getTopicCenter().register(this, DUAL_SIM_TOPICS);
    }

    /**
     * Maps the request's member id to a vid and keeps only the latest frame per vid; an unmapped
     * id (vid 0) is logged and dropped.
     */
    public void onVideoDecodeReady(TalkRoomContext.VideoDecodeRequest request) {
        if (request == null) {
            return;
        }
        long vid = getSpeakerVidByType(request.memberId);
        if (0 == vid) {
            Logger3.error("onVideoDecodeReady ignore: ", request.memberId);
            return;
        }
        this.sharedDocState.videoFrames.put(vid, request);
        dispatchEvent2(VoipEvent.STATE_VIDEO_FRAME_READY);
    }

    public void onSpeakerStateChange(boolean isPlay) {
        Logger3.error(TAG, "onSpeakerStateChange: ", Boolean.valueOf(isPlay));
        dispatchEvent2(VoipEvent.ACTION_SPEAKER_SWITCH);
    }

    /**
     * Returns true when an invite must not go on. A null call info or an unknown room aborts the
     * call; a busy line is hung up and reported, with needEndCall passed on as the ack-failure
     * flag.
     */
    public final boolean checkBusy(Wxvoipsdk.VoipCallInfo mInviteCallInfo, boolean needEndCall) {
        if (mInviteCallInfo == null) {
            Logger3.error(TAG, "checkBusy VoipCallInfo is null isAck: ", Boolean.valueOf(needEndCall));
            VoipServiceByWx.getInstance().abortCall(true);
            return true;
        }
        AbstractVoipSdkApi.RoomState tempRoom = this.tempRooms.get(Long.valueOf(mInviteCallInfo.roomid));
        if (tempRoom == null) {
            Logger3.error(TAG, "checkBusy tempRoom is null isAck: ", Boolean.valueOf(needEndCall));
            VoipServiceByWx.getInstance().abortCall(true);
            return true;
        }
        // The parked room takes the payload's room type before the busy checks, so a busy report
        // uses that type.
        tempRoom.roomType = mInviteCallInfo.roomtype;
        tempRoom.setInviteType(tempRoom.roomType, "wx.checkBusy()");
        Logger3.info(TAG, "checkBusy mInviteType: ", Integer.valueOf(mInviteCallInfo.roomtype), " roomId: ", Long.valueOf(mInviteCallInfo.roomid), " remote_openid: ", Long.valueOf(mInviteCallInfo.roomid), " isAck: ", Boolean.valueOf(needEndCall));
        if (VoipSdkStub.INSTANCE.isWorking()) {
            Logger3.error(TAG, "checkBusy VoipSdkStub isWorking isAck: ", Boolean.valueOf(needEndCall));
            handleRecvInviteBusy(true, true, tempRoom.getRoomIdLong(), tempRoom.roomType, tempRoom.callerVid, needEndCall);
            return true;
        } else if (isWorking()) {
            Logger3.error(TAG, "checkBusy VoipSdkStubByWx isWorking isAck: ", Boolean.valueOf(needEndCall));
            handleRecvInviteBusy(true, true, tempRoom.getRoomIdLong(), tempRoom.roomType, tempRoom.callerVid, needEndCall);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isCallingOut() {
        // Invite type 1 counts as calling out; isCallConnected uses type 2.
        return this.roomState.getInviteType() == 1;
    }

    @Override
    public boolean isVoipWorking() {
        if (VoipServiceByWx.getInstance().isCallInitialized()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isWorking() {
        if (isVoipWorking()) {
            return true;
        }
        return false;
    }

    /**
     * For any vid other than the current speaker, the request from super has its frame count reset
     * to 0 and the YV12 mode bit ORed in.
     */
    @Override
    public TalkRoomContext.VideoDecodeRequest getCachedMember(long vid) {
        TalkRoomContext.VideoDecodeRequest request = super.getCachedMember(vid);
        if (request != null && getSpeakerVid() != vid) {
            request.frameCount = 0;
            request.mode = OpenGLJava2C.FLAG_GLES20_YV12 | request.mode;
        }
        return request;
    }

    @Override
    public void callBackFromVoip1(int type, int errCode, byte[] buff) {
        Logger3.info(TAG, "callBackFromVoip1 event: ", Integer.valueOf(type), " errCode: ", Integer.valueOf(errCode));
        dispatchVoipCallback(type, errCode, buff);
    }

    @Override
    public boolean isCallConnected() {
        return this.roomState.getInviteType() == 2;
    }

    @Override
    public boolean isCallingIn() {
        return this.roomState.getInviteType() == 1;
    }

    @Override
    public boolean onRequestLockReleased() {
        Logger3.error("AbstractVoipSdkApi.IVoipSdkMutexLock", "onRequestLockReleased");
        return !isVoipWorking();
    }

    @Override
    public void onLockReleased(boolean otherAcquired) {
        Logger3.error("AbstractVoipSdkApi.IVoipSdkMutexLock", "onLockReleased otherAcquired=", otherAcquired);
    }

    /**
     * A null argument leaves that input as it was. talkReady turns true once, when all three
     * inputs are true; this method never sets it back, so the block below runs once per call
     * state.
     */
    public final void setTalkReady(Boolean localReady, Boolean memberReady, Boolean remoteReady) {
        Logger3.error(TAG, "setTalkReady()", localReady, memberReady, remoteReady);
        if (localReady != null) {
            this.sharedDocState.engineReady = localReady;
        }
        if (memberReady != null) {
            this.sharedDocState.selfReady = memberReady;
        }
        if (remoteReady != null) {
            this.sharedDocState.remoteReady = remoteReady;
        }
        AbstractVoipSdkApi.MeetingState meetingState = this.sharedDocState;
        if (meetingState.engineReady && meetingState.selfReady && meetingState.remoteReady && !meetingState.talkReady) {
            meetingState.talkReady = true;
            // Records local uptime and server time at the moment the call becomes talk-ready.
            meetingState.talkReadyTime = SystemClock.uptimeMillis();
            this.sharedDocState.talkReadyServerTime = (int) AccountManager.currentTime();
            this.sharedDocState.voipFlags = BitFlags.addStateFlag(this.sharedDocState.voipFlags, 8, "FLAG_STATE_VOIP_TALK_READY", true);
            Logger3.error(TAG, "setTalkReady: ", this.sharedDocState.talkReadyTime, Long.toHexString(this.sharedDocState.voipFlags));
            stopRing2();
            dispatchEvent2(VoipEvent.STATE_TALK_READY);
            try {
                // A failure to activate the call UI is logged and does not undo the talk-ready
                // state.
                getCallUi().setActive(true);
            } catch (Exception e) {
                Logger3.error(TAG, "setTalkReady err: ", e);
            }
        }
    }

    /**
     * VoipUtil.requestAudioFocus2() runs on every call, even when ringing is then skipped because state flag 1
     * or 2 is already set. Call flag 33554432 selects play() over playRing().
     */
    public final void startRing() {
        VoipUtil.requestAudioFocus2();
        if (BitFlags.hasFlag(this.sharedDocState.voipFlags, 1)) {
            return;
        }
        if (BitFlags.hasFlag(this.sharedDocState.voipFlags, 2)) {
            return;
        }
        // Setting flag 1 before playing makes a second startRing, such as the ring posted by
        // handleOutCall or pendingRing, return early, so the ring starts once until the flag is
        // cleared.
        this.sharedDocState.voipFlags = BitFlags.addStateFlag(this.sharedDocState.voipFlags, 1, "FLAG_STATE_VOIP_RING", true);
        if (!BitFlags.hasFlag(getCallFlags(), 33554432)) {
            ringtoneHelper.playRing(VoipSdkStub.RING_SOUND_ID, true, false, true);
        } else {
            ringtoneHelper.play(VoipSdkStub.RING_SOUND_ID, true, false, true);
        }
        dispatchEvent2(VoipEvent.STATE_RING);
    }

    public final void clearCallState() {
        Logger3.error(TAG, "clear");
        // The talk's session id is bumped before anything is cleared, so the new call gets a new session
        // id.
        this.talkState.sessionId++;
        // tempRooms is emptied too, so callers that need a parked room read it before calling
        // this.
        this.sharedDocState.videoFrames.clear();
        this.tempRooms.clear();
        this.uiState.clear();
        this.roomState.clear();
        this.sharedDocState.clear();
        // The call screen is torn down only when the user cannot see it, so a visible screen is
        // not closed under the user.
        if (!VoipCallActivity.mVisibleToUser) {
            releaseCallUi();
        }
        // The UI cleanup is wrapped so that a failure is logged and the state cleared above stays
        // cleared.
        try {
            clearNotification();
            hideFloatingView();
            getCallUi().setActive(false);
        } catch (Exception e) {
            Logger3.error(TAG, "clear err: ", e.getMessage());
        }
    }

    /** Finishes the call screen that the user does not see, then releases the call controller. */
    public final void releaseCallUi() {
        clearVoipCallActivity();
        this.uiState.releaseCallController();
    }

    /**
     * Copies the room into this.roomState (the same object when room is roomState) and resets
     * roomStatus, then returns a two-member list: the peer with memberId 2, followed by self with
     * memberId 1.
     */
    public final List<CallMember> createMultiTalkMemberList(AbstractVoipSdkApi.RoomState room, int peerStatus, int selfStatus, int exitReason) {
        long myVid = AccountManager.getVid();
        this.roomState.roomType = room.roomType;
        this.roomState.callerVid = room.callerVid;
        this.roomState.inviteeVid = room.inviteeVid;
        this.roomState.setInviteType(room.getInviteType(), "wx.createMultiTalkMember()");
        this.roomState.roomStatus = 0;
        this.roomState.wxMembers = room.wxMembers;
        this.roomState.roomId = room.roomId;
        long peerVid;
        // With the local flag set the peer is the invitee, otherwise the caller.
        if (isLocalFlagSet()) {
            peerVid = this.roomState.inviteeVid;
        } else {
            peerVid = this.roomState.callerVid;
        }
        List<CallMember> list = new ArrayList<>();
        CallMember peer = new CallMember();
        // Both members are marked as video-on only when the invite type is 1.
        peer.videoOn = 1 == this.roomState.getInviteType();
        peer.memberId = 2;
        peer.roomMemberId = 2;
        peer.vid = String.valueOf(peerVid);
        peer.status = peerStatus;
        peer.exitReason = exitReason;
        WwPvmerge.PVMergeMember peerInfo = new WwPvmerge.PVMergeMember();
        peerInfo.vid = peerVid;
        peerInfo.pvtype = 1;
        Wxvoip.WXVoipMember[] members = this.roomState.wxMembers;
        if (members != null && members.length > 0) {
            // The peer's name and avatar come from the first non-null member whose xid is not the
            // local vid; if there is none, they stay unset.
            for (Wxvoip.WXVoipMember member : members) {
                if (member != null && member.xid != myVid) {
                    peerInfo.username = StringUtils3.bytesToString(member.name);
                    peerInfo.headurl = StringUtils3.bytesToString(member.headUrl);
                    break;
                }
            }
        }
        peer.setMemberInfo(peerInfo);
        list.add(peer);
        CallMember self = new CallMember();
        self.videoOn = 1 == this.roomState.getInviteType();
        self.memberId = 1;
        self.roomMemberId = peer.memberId;
        self.vid = String.valueOf(myVid);
        self.status = selfStatus;
        WwPvmerge.PVMergeMember selfInfo = new WwPvmerge.PVMergeMember();
        selfInfo.vid = myVid;
        selfInfo.pvtype = 1;
        selfInfo.username = AccountManager.getName();
        selfInfo.headurl = AccountManager.getHeadUrl();
        self.setMemberInfo(selfInfo);
        list.add(self);
        return list;
    }

    @Override
    public void answerCall(boolean forceAudio) {
        Logger3.info(TAG, "answerCall forchAudio: ", forceAudio);
        // While box control is active, an alert is shown on the top activity and the call is not
        // accepted.
        if (BoxControlManager.getInstance().isInBoxControl()) {
            Logger3.error(TAG, "answerCall isInBoxControl");
            BaseDialogUtil.showAlert(ActivityStackManager2.getInstance().peekActivity(), "", WwUtil.getString(StringRes2.IN_BOX_CONTROL_TIP), WwUtil.getString(StringRes2.CONFIRM), "");
            return;
        }
        VoipServiceByWx.getInstance().setVideoOn(!forceAudio);
        if (forceAudio) {
            // roomSwitchVoice sets invite type 2, so a forced-audio answer accepts with type 2 on
            // the next call.
            roomSwitchVoice();
        } else {
            getCallUi().setVideoState(false);
        }
        VoipServiceByWx.getInstance().accept(this.roomState.getInviteType());
        stopRing2();
        AbstractVoipSdkApi.MeetingState meetingState = this.sharedDocState;
        meetingState.voipFlags = BitFlags.addStateFlag(meetingState.voipFlags, 67108864, "FLAG_ACTION_VOIP_ANSWER_CALL", true);
        dispatchEvent2(VoipEvent.STATE_ANSWER_CALL_CONNECTINT);
    }

    @Override
    public void answerCallWithCheck(Context context, boolean forceAudio) {
        // The permission check decides the answer through onRoomReadyResult, which answers only
        // when the network is available.
        CallPermissionHelper.getInstance().checkPermission(context, isMultiTalkType(), isVideoCall(), (isTalkReady, isNetworkAvai) -> onRoomReadyResult(forceAudio, isTalkReady, isNetworkAvai));
    }

    @Override
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object obj) {
        try {
            String str = TAG;
            Logger3.info(str, "onTPFEvent topic: ", topic, " msgCode: ", Integer.valueOf(msgCode));
            // The base class sees every topic first; the branches below add this SDK's handling.
            super.onTPFEvent(topic, msgCode, arg1, arg2, obj);
            if ("event_topic_wxvoip".equals(topic)) {
                if (msgCode == 1) {
                    handleVoipInviteNotify((byte[]) obj);
                } else if (msgCode == 2) {
                    onSpeakerStateChange((Boolean) obj);
                } else if (msgCode == 3) {
                    onVideoDecodeReady((TalkRoomContext.VideoDecodeRequest) obj);
                } else if (msgCode == 4) {
                    handleRemoteEndCall(arg1 == 1);
                } else if (msgCode == 5) {
                    handleMultideviceNotify((byte[]) obj);
                } else if (msgCode == 6) {
                    this.sharedDocState.deviceError = getCallUi().getDeviceError();
                    Logger3.error(str, "onErr() DEVICE_START_FAIL", this.sharedDocState.deviceError);
                    dispatchEvent2(VoipEvent.STATE_DEVICE_ERR);
                }
            } else if ("weworklocal.login.event".equals(topic)) {
                // Any of these login event codes ends a working call without a report, drops a
                // queued invite and uninitialises the SDK.
                if (1 == msgCode || 2 == msgCode || 3 == msgCode || 7 == msgCode || 8 == msgCode || 10 == msgCode || 9 == msgCode || 23 == msgCode) {
                    if (isWorking()) {
                        endCall(true, true, false, 1);
                    }
                    stopInviteDelay();
                    VoipServiceByWx.getInstance().uninitSdk();
                }
            } else if ("topic_dualsim_evnet".equals(topic)) {
                // Dual-SIM arg1 2 ends a working call with a hang-up, a report and reason 6.
                if (arg1 == 2 && isWorking()) {
                    endCall(true, true, true, 6);
                }
            } else if (StringUtils3.isEqual("GLOBAL_TOPIC_NETWORK_CHANGE", topic) && msgCode == 21) {
                VoipServiceByWx.getInstance().onNetworkChange();
            }
        } catch (Throwable e) {
            // Failures are logged with the topic and code only, and the exception is not rethrown.
            Logger3.error(TAG, "onTPFEvent topic: ", topic, " msgCode: ", Integer.valueOf(msgCode));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 1 does work, but every message is reported as handled.
        if (msg.what == 1) {
            handleDelayInvite(msg);
            return true;
        }
        return true;
    }

    /**
     * Handles invite topic code 1. The payload is parsed first, then a key is requested and the
     * rest of the setup runs in the key callback.
     */
    public void handleVoipInviteNotify(byte[] buff) {
        try {
            firstStartWork("onVoipInviteNotify");
            final Wxvoip.WXVoipInviteMsg inviteMsg = Wxvoip.WXVoipInviteMsg.parseFrom(buff);
            if (inviteMsg == null) {
                Logger3.info(TAG, "onVoipInviteNotify inviteMsg is null");
            } else {
                VoipServiceByWx.getInstance().requestWxVoipKey(new VoipKeyCallback() {
                    @Override
                    public void onResult(byte[] voipKey) {
                        AppContext.this.handleVoipInviteNotifyInternal(inviteMsg, voipKey);
                    }
                });
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "onVoipInviteNotify ", e);
        }
    }

    /**
     * Initialises the SDK with the fetched key. Only on success is the room parked in tempRooms
     * and the SDK payload passed to receiveNotify; otherwise recvNotifyRet stays at -100 in the
     * log.
     */
    public final void handleVoipInviteNotifyInternal(Wxvoip.WXVoipInviteMsg inviteMsg, byte[] sdkBuff) {
        try {
            int recvNotifyRet = -100;
            int initCallRet = VoipServiceByWx.getInstance().initSdk(sdkBuff, this);
            if (initCallRet == 0) {
                AbstractVoipSdkApi.RoomState room = new AbstractVoipSdkApi.RoomState();
                room.roomType = inviteMsg.inviteType;
                room.setInviteType(room.roomType, "wx.onVoipInviteNotifyInternal()");
                room.callerVid = inviteMsg.inviteId;
                room.inviteeVid = AccountManager.getVid();
                room.wxMembers = inviteMsg.memlist;
                // roomId is stored as a string and parsed back for the map key, so the key equals
                // inviteMsg.roomid.
                room.roomId = String.valueOf(inviteMsg.roomid);
                this.tempRooms.put(Long.valueOf(room.roomId), room);
                recvNotifyRet = VoipServiceByWx.getInstance().receiveNotify(inviteMsg.sdkBuff);
            }
            Object[] objArr = new Object[12];
            objArr[0] = "onVoipInviteNotifyInternal key: ";
            objArr[1] = sdkBuff;
            objArr[2] = " initSdkRet: ";
            objArr[3] = Integer.valueOf(initCallRet);
            objArr[4] = " recvNotifyRet: ";
            objArr[5] = Integer.valueOf(recvNotifyRet);
            objArr[6] = Long.valueOf(inviteMsg.roomid);
            objArr[7] = Long.valueOf(inviteMsg.inviteId);
            objArr[8] = Integer.valueOf(inviteMsg.inviteType);
            objArr[9] = WwUtil.describeBytes(inviteMsg.sdkBuff);
            objArr[10] = " pb: ";
            objArr[11] = inviteMsg != null ? inviteMsg.toString() : "";
            Logger3.info(TAG, objArr);
        } catch (Throwable e) {
            Logger3.error(TAG, "onVoipInviteNotifyInternal ", e);
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getCallSdkType() {
        return 1;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isMultiTalkType() {
        return false;
    }

    @Override
    public boolean isWxCall() {
        return true;
    }

    @Override
    public void outCall(Activity activity, final long vid, final int inviteType, final boolean isVideoCall, final List<Long> vids) {
        firstStartWork("outCall");
        if (VoipSdkStub.INSTANCE.isWorking()) {
            Logger3.error(TAG, "outCall fail is isWorking now!! ww");
            showBusyTip();
        } else if (isWorking()) {
            Logger3.error(TAG, "outCall fail is isWorking now!! wx");
            showBusyTip();
        } else if (vids == null || vids.size() == 0) {
            Logger3.error(TAG, "outCall vids is null");
        } else if (BoxControlManager.getInstance().isInBoxControl()) {
            Logger3.error(TAG, "outCall fail is isInBoxControl");
            BaseDialogUtil.showAlert(activity, "", WwUtil.getString(StringRes2.IN_BOX_CONTROL_TIP), WwUtil.getString(StringRes2.CONFIRM), "");
        } else {
            final Runnable d = new OutCallTask(this, inviteType, vids);
            // On a connected mobile network without wifi, before VoipUtil is initialised, the
            // types matched by isTypeOneOrThree first ask for confirmation.
            if (!VoipUtil.initialized && NetworkUtil.isNetworkConnected() && !NetworkUtil.isWifiConnected() && VoipUtil.isTypeOneOrThree(inviteType)) {
                BaseDialogUtil.showMessageDialog(activity, null, WwUtil.getString(StringRes2.MOBILE_NETWORK_TIP), WwUtil.getString(StringRes2.CONTINUE), WwUtil.getString(StringRes2.CANCEL), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, so only the continue button
                        // starts the call.
                        if (which == -1) {
                            d.run();
                        }
                    }
                });
            } else {
                d.run();
            }
        }
    }
}
