/*
 * Runs one voice or video call session around a RawVoipApi engine made in the constructor. Invite
 * notifies (onVoipNotify, handleInCall2, handleCreateNotify2), outgoing calls (outCall,
 * tryOutCall, doOutCall) and re-entries first clear per-call state with clearCallState, then drive
 * the engine. Engine callbacks pass member lists through onMemberChange, updateGroupInfo and
 * diffMultiTalkMemberList into the inherited roomState, sharedDocState and uiState, and each
 * change goes out through dispatchEvent2. Call state lives in bit flags on
 * sharedDocState.voipFlags; endCallInternal sets exit flag 16, so any later end returns early. A
 * main-looper handler runs message 1, the call timeout, and message 2, the pushed-meeting timeout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tencent.mm.plugin.talkroom.component.v2engine;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.audio.MMAudioManager;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CommonResultCallBack;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonStringIntCallback;
import com.tencent.wework.foundation.logic.PvMergeService;
import com.tencent.wework.foundation.logic.OpenApiService;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.model.User;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import android.app.Activity;
import android.os.SystemClock;
import android.util.LruCache;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.model.pb.HardwareMeeting;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.controller.VoipCustomerServiceActivity;
import com.tencent.wework.multitalk.controller.VoipRemoteCtrlActivity;
import com.tencent.wework.multitalk.controller.desktop.MeetingDesktopActivity;
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import android.os.Message;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter;
import com.tencent.wework.multitalk.view.ShareDocOverlayView;
import com.tencent.wework.meeting.tencent_meeting.util.TmMeetingShareUtil;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.util.SparseArray;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import android.app.Notification;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.foundation.model.pb.Gap;
import android.content.Context;
import android.content.Intent;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.multitalk.controller.meeting.TxMeetingNotifyActivity;
import com.tencent.wework.foundation.callback.IPVMergeSdkAddMemberCallBack;
import com.tencent.wework.foundation.callback.IPVMergeSdkNativeCallBack;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.model.BaseUser;
import org.jdeferred.impl.DeferredObject;

/**
 * One object answers engine, talk-room, mutex, panel and meeting callbacks through all these
 * interfaces. The constructor registers it with CallManager and TalkRoomManager and makes it the
 * engine's listener, so each of those sources calls back into this same instance.
 */
public class VoipSdkStub extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.TalkRoomListener, TalkEventListener, MeetingStateListener, VoipFeatureListener, TalkRoomService.TalkRoomCallback, VoipMutexLock, TalkRoomService.TalkRoomObserver, VoipPanelCallback, TalkRoomService.Callback, VoipSessionApi, TalkRoomService.EngineObserver, VoipSdkApi, MeetingVoipApi {
    public static boolean isDebugEnabled;
    /** The one stub of the process; CallSessionManager selects it for session types 1 and 3 to 6. */
    public static final VoipSdkStub INSTANCE = new VoipSdkStub();
    /**
     * The same object as INSTANCE, assigned in the static block below. updateArchiveReportInfo and
     * setTalkReady3 pass it to ReportVoipArchiveHelper.initAsync.
     */
    public static final AbstractVoipSdkApi defaultStub;

    /**
     * Set by setMeetingType, which also sets disabledService for type 3 and presenterMode for type
     * 4. getVideoLayoutType asks the engine for the layout only when this is 5.
     */
    public int meetingType;
    /**
     * When true, the call gets the customer-service view factory and activity, getCallType returns
     * 1, and putting the call on hold ends it (onSelfHoldOn). It also switches off the earpiece
     * default in initSpeakerTask.
     */
    public boolean forceAdd;

    /**
     * Stored by setServiceProviderInfo. doOutCall copies it into roomState for outgoing calls,
     * while incoming creates fill roomState's copy from parseServiceProviderInfo instead.
     */
    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;

    /**
     * Listeners for share-document events. registerListener, addCallListener and dispatchEvent3
     * add to it, and shareDocCallback walks it for every event it receives.
     */
    public ListenerRegistry2 callInfo;

    /** Hears the shared document's events for this session and hands them to its listeners. */
    public final CallListener shareDocCallback = new CallListener() {
        @Override
        public void onShareDocMessage(ExtraInfo extraInfo, BinaryPayloadMessage payload, ShareDocEventInfo eventInfo, int count) {
            // The result of iterator() is discarded, so the call is made for its effect on the
            // registry; hasNext and next are then asked of the registry itself. Each handler below
            // repeats this pattern, so every event starts a fresh walk over all registered
            // listeners.
            callInfo.iterator();
            while (callInfo.hasNext()) {
                callInfo.next().onShareDocMessage(extraInfo, payload, eventInfo, count);
            }
        }

        @Override
        public void onAttachmentsUpdated(int userId, int memberId, ShareDocAttachment[] attachments) {
            callInfo.iterator();
            while (callInfo.hasNext()) {
                callInfo.next().onAttachmentsUpdated(userId, memberId, attachments);
            }
        }

        @Override
        public void onStatusChanged(int userId, int memberId, int type) {
            callInfo.iterator();
            while (callInfo.hasNext()) {
                callInfo.next().onStatusChanged(userId, memberId, type);
            }
        }

        @Override
        public void onShareDocReceived(int userId, int memberId, int type, String topic, ShareDocEventInfo eventInfo, ShareDocAttachment[] attachments) {
            callInfo.iterator();
            while (callInfo.hasNext()) {
                callInfo.next().onShareDocReceived(userId, memberId, type, topic, eventInfo, attachments);
            }
        }

        @Override
        public void onSendResult(int result, ExtraInfo extraInfo, BinaryPayloadMessage payload) {
            callInfo.iterator();
            while (callInfo.hasNext()) {
                callInfo.next().onSendResult(result, extraInfo, payload);
            }
        }
    };

    /**
     * onModeChanged copies the new mode into talkState.mode, isModeAllowed refuses only mode 1,
     * and state changes are ignored.
     */
    public ModeController.ModeListener modeListener;

    /**
     * Per-call bookkeeping, emptied through reset() by clearCallState. doOutCall also keeps its
     * call parameters here, so enterMeetingPage can dial the same call again.
     */
    public final CallState callState;

    /**
     * Created once in the constructor. Most methods call it without a null check; only
     * isVoipWorking and applyMeetingSettings test for null.
     */
    public RawVoipApi voipEngine;

    /**
     * Bound to the main looper with this object as its Handler.Callback. Besides messages 1 and 2,
     * it runs the delayed ring, exit-room and auth-result tasks, so all of them run on the main
     * thread.
     */
    public Handler handler;
    /**
     * Holds the open-talk ticket under "HWOpenTalk_Ticket", written by startVoipUnsupported and
     * read by getTicket; clearCallState empties it.
     */
    public final LinkedHashMap<String, String> extraInfo;

    @Nullable
    public Boolean cachedSpeakerFlag;
    @Nullable
    public Boolean cachedAudioRoute;

    /**
     * Picks the initial route. In multi-talk mode it uses cachedSpeakerFlag, then
     * cachedAudioRoute, then the speaker. Outside a meeting, static mode and forceAdd, it uses the
     * earpiece. In every other case it uses the speaker unless a Bluetooth headset is connected.
     * For example, a one-to-one voice call, not in a meeting, goes to the earpiece.
     */
    public final Runnable initSpeakerTask;

    /**
     * Result of inviting members: on success the returned members are applied (missed calls
     * counted); any failure but errCode 0 shows a toast, marks the invite error and ends the call.
     */
    public final IPVMergeSdkAddMemberCallBack inviteCallback = new IPVMergeSdkAddMemberCallBack() {
        @Override
        public void onResult(boolean success, int errCode, byte[] buf) {
            Logger3.warn("VoipSdkStub", "NETTASK_RECV", "mInviteCallback onResult: ", success, errCode);
            if (success) {
                // handleAddFail2 also takes success bodies: failed members get fail flags and the
                // rest are marked active. true lets it end the call when shouldHideMeetingUi holds
                // and every invited vid but self is among the added members. No before-list is
                // passed, so no pending member check is queued.
                handleAddFail2(buf, true, null);
            } else if (errCode != 0) {
                ToastUtil2.show(StringRes2.ADD_MEMBER_FAILED);
                // 0x8000 is 32768, the same bit onCallError sets under the label
                // FLAG_STATE_VOIP_CALL_FAILED.
                sharedDocState.voipFlags = BitFlags.addStateFlag(sharedDocState.voipFlags, 0x8000, "mInviteCallback() invite error", true);
                Logger3.warn("VoipSdkStub", "endCallInternal mInviteCallback");
                // Not an agent end, so the engine stops and exits the room after 500 ms. The
                // invite is not cancelled, so callState.ready becomes false, and the exit ring may
                // play; media type 1 and error code 100 go to exitRoom.
                endCallInternal(false, false, true, 1, 100);
            }
        }
    };

    /** Result of adding members: on success the returned members are applied; a failure only shows a toast. */
    public final IPVMergeSdkAddMemberCallBack addCallback = new IPVMergeSdkAddMemberCallBack() {
        @Override
        public void onResult(boolean success, int errCode, byte[] buf) {
            Logger3.warn("VoipSdkStub", "NETTASK_RECV", "mAddCallback onResult: ", success, errCode);
            if (success) {
                handleAddFail2(buf, false, null);
            } else if (errCode != 0) {
                // A failure with errCode 0 shows nothing, and the call goes on either way.
                ToastUtil2.show(StringRes2.ADD_MEMBER_FAILED);
            }
        }
    };

    /** The call's talk-room tasks carry its caller and callee (prepareCallState installs it). */
    public final TalkTask.TalkTaskFactory callerInfoProvider = new DefaultTalkTaskFactory() {
        @Override
        public TalkTask createTask() {
            // Multi-talk calls get no task.
            if (isMultiTalkType()) {
                return null;
            }
            TalkTask task = super.createTask();
            // A peer missing from uiState.members leaves both peer ids at 0 in the extras.
            WwPvmerge.PVMergeMember member = uiState.members.get(getOtherMemberVid());
            long peerVid = member != null ? member.vid : 0L;
            long peerCorpId = member != null ? member.corpid : 0L;
            // The local user is the caller when this side started the call.
            if (isCaller()) {
                task.extras.putLong("callerVid", AccountManager.getSelfVid());
                task.extras.putLong("callerCorpId", AccountManager.getSelfCorpId());
                task.extras.putLong("calleeVid", peerVid);
                task.extras.putLong("calleeCorpId", peerCorpId);
            } else {
                task.extras.putLong("callerVid", peerVid);
                task.extras.putLong("callerCorpId", peerCorpId);
                task.extras.putLong("calleeVid", AccountManager.getSelfVid());
                task.extras.putLong("calleeCorpId", AccountManager.getSelfCorpId());
            }
            return task;
        }
    };

    public Boolean allowTrans2Phone;
    public boolean hasPlayedTips;
    public Bitmap cachedBitmap;

    static {
        // Static initializers run in textual order, so INSTANCE at the field declaration is
        // constructed before this block. During the constructor isDebugEnabled is still false,
        // defaultStub is still null, and the static fields declared further down (vidCache,
        // pendingFlag and the sound ids) have not been assigned yet.
        VoipSdkStub.isDebugEnabled = true;
        defaultStub = VoipSdkStub.INSTANCE;
    }

    public VoipSdkStub() {
        super();
        this.callInfo = new ListenerRegistry2();
        this.modeListener = new ModeController.ModeListener() {
            @Override
            public void onModeChanged(final int n) {
                talkState.mode = n;
            }

            @Override
            public boolean isModeAllowed(final int n) {
                return n != 1;
            }

            @Override
            public void onStateChanged(final ModeState modeState) {
            }
        };
        this.callState = new CallState();
        this.voipEngine = null;
        this.handler = null;
        this.extraInfo = new LinkedHashMap<>();
        this.cachedSpeakerFlag = null;
        this.cachedAudioRoute = null;
        this.initSpeakerTask = new Runnable() {
            @Override
            public void run() {
                if (isMultiTalkMode()) {
                    if (cachedSpeakerFlag != null) {
                        setMultiTalkSpeaker(cachedSpeakerFlag, "initSpeakerOnEnterFuture isMeetingType");
                    } else if (cachedAudioRoute != null) {
                        setMultiTalkSpeaker(cachedAudioRoute, "initSpeakerOnEnterFuture isMeetingType");
                    } else {
                        setMultiTalkSpeaker(true, "initSpeakerOnEnterFuture isMeetingType");
                    }
                } else if (!isInMeeting2() && !isStaticMode() && !forceAdd) {
                    setMultiTalkSpeaker(false, "initSpeakerOnEnterFuture");
                } else {
                    setMultiTalkSpeaker(!MMAudioManager.isConnectBluetoothHeadset2(), "initSpeakerOnEnterFuture");
                }
            }
        };
        this.allowTrans2Phone = null;
        this.hasPlayedTips = false;
        this.cachedBitmap = null;
        Logger3.info("VoipSdkStub", "VoipSdkStub init");
        // The handler and engine are set before the stub is registered and made the engine's
        // listener, so callbacks that arrive from those registrations find both fields in place.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.voipEngine = VoipApiFactory.create(WwUtil.appContext, "YOUR_VOIP_APP_ID");
        CallManager.getInstance().register(this, this.shareDocCallback);
        TalkRoomManager.getInstance().register(this);
        this.voipEngine.setListener(this);
    }

    /**
     * Called from the dialog result in onContextChanged. b2 true resets the state (STATE_RESET)
     * and b3 true ends the call as a user hang-up; otherwise the speaker follows b, the enabled
     * flag given to onContextChanged. Both Boolean arguments must be non-null, since unboxing null
     * throws NullPointerException. It returns null because the Kotlin callback expects Unit.
     */
    private Unit handleSpeakerState(final boolean b, final Boolean b2, final Boolean b3) {
        if (b2) {
            dispatchEvent2(VoipEvent.STATE_RESET);
        } else if (b3) {
            endCallByUser2();
        } else {
            applySpeakerState(b);
        }
        return null;
    }

    /** Turns the speaker on or off as the call's context change asks. */
    private void applySpeakerState(boolean speakerOn) {
        setSpeakerOn(speakerOn, "onContextChanged");
    }

    /**
     * Wrapper used by the delayed ring tasks, so they all go through startRing's once-per-call
     * check.
     */
    private void startRingNow() {
        startRing();
    }

    /**
     * Routes the call's audio to the speaker (true) or the earpiece. Once the engine's route
     * matches a pending route override, the override is dropped.
     */
    public final void setSpeakerOn(boolean isOpen, @Nullable String from) {
        if (from != null) {
            Logger3.info("VoipSdkStub", "setSpeakerOn:", isOpen, from);
        }
        // A failing engine call is only logged. The route check below still runs, and it keeps the
        // override pending because the route did not change.
        try {
            voipEngine.setSpeaker(isOpen);
        } catch (Throwable e) {
            Logger3.error("VoipSdkStub", "setSpeakerOn fail:", isOpen, from, e.getMessage());
        }
        // The route is read back from the engine after the set, so the override is dropped only
        // when the engine really reports the requested route.
        if (cachedAudioRoute != null && voipEngine.isSpeakerOn() == isOpen) {
            cachedAudioRoute = null;
        }
    }

    /** As setSpeakerOn, and the choice is kept for the next enter of the multi-talk (initSpeakerTask). */
    public final void setMultiTalkSpeaker(boolean isOpen, @Nullable String from) {
        // The choice is stored before the route change, so initSpeakerTask replays it even if the
        // engine call fails.
        cachedSpeakerFlag = isOpen;
        setSpeakerOn(isOpen, from);
    }

    /** True when a member other than oneself shares and is among the call's members. */
    public boolean isSelfInMeetingMembers() {
        // talkState.vid holds the document sharer (startShareDoc writes the self vid there), so 0
        // or the self vid makes this false. setShareDocPage, startShareDoc and
        // onShareDocStateChange use the result to leave another member's share alone.
        final long presenter = talkState.vid;
        if (0L != presenter && presenter != AccountManager.getSelfVid()) {
            for (long vid : getMemberVidArray()) {
                if (presenter == vid) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isInMultiTalkRoom() {
        // answerCall and adjustWxVoipAudio use this room-type test; it reads roomState.roomType,
        // which is a separate field from the invite type behind isInMeeting2.
        return VoipUtil.isTypeOne(roomState.roomType);
    }

    /** Bit 24 of the call flags set and bit 20 clear. */
    public boolean isLocalFlagSet() {
        // onEnterMultiTalk sends the member invite only when this holds, and onReenterRoom stops
        // the ring under the same test.
        int flags = getCallFlags();
        return BitFlags.has(flags, 16777216) && !BitFlags.has(flags, 1048576);
    }

    /** Message 1: the call timed out; 2: the pushed meeting call was not answered in time, so it restarts. */
    @Override
    public boolean handleMessage(Message message) {
        // Message 1 is queued for 45 s by onVoipNotify and for 60 s by recoverCall, reenterCall
        // and the open-talk entry. setTalkReady3, clearCallState and endCallInternal remove it.
        // Message 2 is queued for 45 s by handleOpenThirdMeetingNotify and removed by restartCall.
        // Returning false lets the Handler's own handleMessage run too, which does nothing for a
        // plain Handler.
        switch (message.what) {
            case 1:
                endCallOnTimeout(message.obj);
                break;
            case 2:
                SS.keyReporter.report("omeeting_pushcall_timeout");
                restartCall();
                break;
            default:
                break;
        }
        return false;
    }

    /** Applies the initial speaker route: at once, or after 500 ms outside multi-talk with bit 20 set. */
    public final void runDelayedTask() {
        if (isMultiTalkMode()) {
            this.initSpeakerTask.run();
        } else if (BitFlags.has(getCallFlags(), 1048576)) {
            ThreadUtil.runOnMainThreadDelayed(this.initSpeakerTask, 500);
        } else {
            this.initSpeakerTask.run();
        }
    }

    /**
     * Sets the outside-user result when any user is neither in the corp chain nor in the account's
     * corp, then hands all the archive inputs to updateArchiveReportInfo.
     */
    private void checkOutsideUsers(final User[] array, final boolean b, final boolean b2, final int n, final int n2, final String s, final boolean b3) {
        boolean b4 = false;
        for (User user : array) {
            if (!CorpGroupService.getService().IsUserInChain(user, null) && user.getCorpId() != AccountManager.getCorpId()) {
                b4 = true;
            }
        }
        this.updateArchiveReportInfo(b, b2, n, n2, s, b4);
    }

    /**
     * The chain check runs only inside the preload callback, so IsUserInChain is asked after
     * PreloadUsersInChain has finished for the whole array.
     */
    private void preloadUsersThenCheck(final boolean b, final boolean b2, final int n, final int n2, final String s, final int n3, final User[] array) {
        CorpGroupService.getService().PreloadUsersInChain(array, preloaded -> checkOutsideUsers(array, b, b2, n, n2, s, preloaded));
    }

    @Override
    public void sendControl(final int n, final int n2, final int n3, final long[] array, final ICommonStringIntCallback commonStringIntCallback) {
        // Identity 0, with the caller's vids as the controlled members.
        this.sendPvControl(n, n2, n3, 0, array, commonStringIntCallback);
    }

    @Override
    public void sendControlAck(final int controlType, final int subtype, final CommonResultCallBack commonResultCallBack) {
        // Any exception, such as a missing room context, is swallowed, and the callback is then
        // never called.
        try {
            final VoipConference.PVControlAckReq pvControlAckReq = new VoipConference.PVControlAckReq();
            pvControlAckReq.controlType = controlType;
            pvControlAckReq.groupid = TalkRoomManager.getRoomContext().getGroupId().getBytes();
            pvControlAckReq.subtype = subtype;
            PvMergeService.getInstance().meetingControlAck(this.isTencentCloudMeeting(), pvControlAckReq, commonResultCallBack);
        } catch (Throwable t) {}
    }

    /**
     * Scene 2 control for the self member, with identity 2.
     */
    public void sendControlWithScene(final int n, final int n2, final int n3, final ICommonStringIntCallback commonStringIntCallback) {
        this.sendPvControl(n, n2, n3, 2, commonStringIntCallback);
    }

    public boolean isCameraEnabledFlag() {
        boolean b = false;
        try {
            // A self vid missing from the map makes get return null, and unboxing that throws; the
            // catch turns it into false.
            b = CallFlags.cameraEnabledMap.get(AccountManager.getSelfVid());
        } catch (Throwable t) {
        }
        return b;
    }

    /**
     * Copies the conversation id and group id from the selected-user entry onto each member with
     * the same vid. Members with no entry keep their values, and a null list or member array
     * changes nothing.
     */
    public final void fillMemberConvIds(final LongSparseArray<SelectedUserInfo2> longSparseArray, final WwPvmerge.PVMergeMemberList pvMergeMemberList) {
        if (pvMergeMemberList != null) {
            final WwPvmerge.PVMergeMember[] memberList = pvMergeMemberList.memberList;
            if (memberList != null) {
                for (final WwPvmerge.PVMergeMember pvMergeMember : memberList) {
                    final long vid = pvMergeMember.vid;
                    if (longSparseArray.get(vid) != null) {
                        pvMergeMember.convid = longSparseArray.get(vid).getConvId();
                        pvMergeMember.b2Bchainid = longSparseArray.get(vid).getGroupId();
                    }
                }
            }
        }
    }

    @Override
    public boolean isInMeeting2() {
        boolean b = false;
        if (VoipUtil.isTypeOneOrThree(roomState.getInviteType())) {
            b = true;
        } else if (this.isEngineRunning()) {
            b = true;
        }
        return b;
    }

    @Override
    public boolean isMemberFlagSet() {
        // callState.active is set only by the -401 and -402 engine errors while a call UI is
        // attached, and reset by clearCallState.
        return this.callState.active;
    }

    /**
     * Returns true as soon as the request is handed to PvMergeService, not when the server accepts
     * it; false means the call itself threw. In the result handler, adjustCallFlags computes the
     * subtype for the ack, and an ack is sent only for errCode 0 with resultType 1. A response
     * that fails to parse is only logged and the callback is skipped.
     */
    public boolean applyControl(@NonNull final VoipConference.PVControlReq req, final ICommonStringIntCallback commonStringIntCallback) {
        try {
            final int controlType = req.controlType;
            final int subtype = req.subtype;
            PvMergeService.getInstance().applyMeetingControl(this.isTencentCloudMeeting(), req, new ICommonPbDataCallback() {
                @Override
                public void onResult(final int n, final String s, final byte[] array) {
                    try {
                        final VoipConference.PVControlResp parseFrom = VoipConference.PVControlResp.parseFrom(array);
                        ToastUtil2.log("applyMeetingControl errorCode " + n + " resultType " + parseFrom.resultType);
                        // For example, control type 3 with subtype 0, the camera open in video
                        // mode and media ready gives 2 from the camera and then 1 from the media,
                        // so the ack carries subtype 3.
                        final int subType = adjustCallFlags(controlType, subtype);
                        Logger3.info("VoipSdkStub", "applyMeetingControl errCode: ", n, " errMsg: ", s, " controlType", parseFrom.controlType, " resultType", parseFrom.resultType, " control_type: ", controlType, " openSubtype: ", subtype, "subType:", subType);
                        if (n == 0 && parseFrom.resultType == 1) {
                            sendControlAck(parseFrom.controlType, subType, new CommonResultCallBack() {
                                @Override
                                public void onResult(final int n) {
                                    ToastUtil2.log("applyMeetingControl meetingControlAck errorCode " + n);
                                    Logger3.info("VoipSdkStub", "applyMeetingControl meetingControlAck errorCode: ", n);
                                }
                            });
                        }
                        if (commonStringIntCallback != null) {
                            commonStringIntCallback.onResult(n, StringUtil3.decode(parseFrom.resultMsg), parseFrom.resultType);
                        }
                    } catch (Throwable t) {
                        Logger3.error("VoipSdkStub", "applyMeetingControl ", t);
                    }
                }
            });
            return true;
        } catch (Throwable t) {}
        return false;
    }

    /**
     * Outside multi-talk mode this is always false. Inside it, a clear low bit in the self entry
     * of CallFlags.userFlagMap means muted. A missing entry unboxes null, which throws, so the
     * result is false.
     */
    public boolean isUserMuted() {
        if (!this.isMultiTalkMode()) {
            return false;
        }
        final Map<Long, Integer> userFlagMap = CallFlags.userFlagMap;
        if (userFlagMap != null) {
            try {
                return (userFlagMap.get(AccountManager.getSelfVid()) & 0x1) == 0x0;
            } catch (Throwable t) {}
        }
        return false;
    }

    /**
     * Does nothing unless the engine runs. In video mode the self doc flag drives onMuteChanged:
     * true when the flag is set and the camera is off, false when the flag is clear and the camera
     * is on. The camera-enabled map drives whether video is sent. Outside video mode the SDK is
     * set audio-only, the camera is turned off and video sending stops.
     */
    public final void refreshCameraState() {
        if (!this.isEngineRunning()) {
            return;
        }
        if (this.isVideoMode()) {
            if (this.getSelfDocFlag() && !this.isCameraOn()) {
                this.onMuteChanged(true);
            } else if (!this.getSelfDocFlag() && this.isCameraOn()) {
                this.onMuteChanged(false);
            }
            if (this.isCameraEnabledFlag() && !this.isMediaReady()) {
                this.voipEngine.setVideoSend(true);
            } else if (!this.isCameraEnabledFlag() && this.isMediaReady()) {
                this.voipEngine.setVideoSend(false);
            }
        } else {
            this.getVoipSdk().setAudioOnly(true);
            if (this.isCameraOn()) {
                this.onMuteChanged(false);
            }
            if (this.isMediaReady()) {
                this.voipEngine.setVideoSend(false);
            }
        }
    }

    @Override
    public boolean shouldShowEncryptionTip() {
        if (this.getMemberCount() > 2) {
            if (!this.isMultiTalkMode()) {
                boolean b = false;
                boolean b2 = false;
                for (final CallMember lu : roomState.callMembers.values()) {
                    if (lu.online) {
                        if (lu.type == 1) {
                            if (lu.role == 2) {
                                b = true;
                            }
                        }
                    }
                    if (lu.corpId != AccountManager.getCorpId()) {
                        b2 = true;
                    }
                }
                if (b && b2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the create message's members, each passed through inflatePstnMember so a phone-only
     * member gets a vid, then appends the self member last. updateMembers receives the whole list
     * at once.
     */
    public final void buildMemberList2(final WwPvmerge.PVMergeCreateMsg pvMergeCreateMsg) {
        final List<WwPvmerge.PVMergeMember> list = new ArrayList<WwPvmerge.PVMergeMember>();
        final WwPvmerge.PVMergeMember[] memlist = pvMergeCreateMsg.memlist;
        AccountManager.getSelfVid();
        if (memlist != null && memlist.length > 0) {
            for (final WwPvmerge.PVMergeMember pvMergeMember : memlist) {
                this.inflatePstnMember(pvMergeMember);
                list.add(pvMergeMember);
            }
        }
        final WwPvmerge.PVMergeMember pvMergeMember2 = VoipUtil.toPVMergeMember(0L, AccountManager.getSelfUser(), -1, 1, true);
        if (pvMergeMember2 != null) {
            list.add(pvMergeMember2);
        }
        Logger3.info("VoipSdkStub", "buildMemberList():", list.size());
        this.updateMembers(list);
    }

    /** This session is the current call session (CallSessionManager), the one the call page shows. */
    public final boolean isPrimaryMode() {
        return CallSessionManager.getCurrentSession() == this;
    }

    /** This session still works while another one is the current call session. */
    public final boolean isSecondaryMode() {
        return !isPrimaryMode() && isVoipWorking();
    }

    /**
     * Invite types 5 and 6 (isSpecialType). This mode picks the remote-control UI, skips the real
     * ring in startRing and ends the call on hold.
     */
    public final boolean isStaticMode() {
        return isSpecialType(roomState.getInviteType());
    }

    /**
     * updateGroupInfo calls this on every member update with its audit, outside-contact,
     * joined-count and self-status results. Multi-talk mode is skipped. Once
     * ReportVoipArchiveHelper holds a key, or archiving is disabled, no further user lookup
     * starts. Otherwise users are loaded with scene 13, preloaded into the chain and checked.
     */
    public final void reportArchiveInfo(final boolean b, final boolean b2, final int n, final int n2, final String s, final ArrayList<Long> list) {
        if (this.isMultiTalkMode()) {
            return;
        }
        if (b && this.isExternalOnlyCall()) {
            ReportVoipArchiveHelper.setMyFinancialAgreeInfo();
        }
        if (b && b2 && !CallFlags.archiveDisabled && !ReportVoipArchiveHelper.hasCurKey()) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(VoipUtil.toLongArray(list), 13, 0L,
                    (errorCode, users) -> preloadUsersThenCheck(b, b2, n, n2, s, errorCode, users));
            return;
        }
        Logger3.info("VoipSdkStub", "updateVoipArchiveReportInfo break", b, b2, CallFlags.archiveDisabled);
    }

    @Override
    public String[] getHeadUrls(final boolean b, final boolean b2) {
        uiState.members.size();
        final ArrayList<String> list = new ArrayList<String>();
        final long selfVid = AccountManager.getSelfVid();
        for (final WwPvmerge.PVMergeMember member : this.getMemberList(true)) {
            if (((!b && roomState.ownerVid == member.vid) || (!b2 && selfVid == member.vid))) {
                continue;
            }
            list.add(member.headurl);
        }
        return list.toArray(new String[list.size()]);
    }

    @Override
    public boolean addMembers(final long... array) {
        if (array != null && array.length != 0) {
            final PvMergeService pvMergeService = this.getPvMergeService();
            if (pvMergeService == null) {
                return false;
            }
            if (!this.isMultiTalkMode()) {
                return false;
            }
            final LinkedList list = new LinkedList();
            for (final long xid : array) {
                final WwPvmerge.MeetingWxId meetingWxId = new WwPvmerge.MeetingWxId();
                meetingWxId.xid = xid;
                list.add(meetingWxId);
            }
            pvMergeService.addVoipMeetingMember(this.voipEngine.isMeetingTencentCloudImpl(), new WwPvmerge.PVMergeMember[0], (WwPvmerge.MeetingWxId[]) list.toArray(new WwPvmerge.MeetingWxId[list.size()]), roomState.meetingKey, new ICommonPbDataCallback() {
                @Override
                public void onResult(final int n, final String s, final byte[] array) {
                    try {
                        Logger3.info("VoipSdkStub", "addMemberNotify errCode: ", n, " errMsg: ", s, " data size: ", WwUtil.lengthOf(array));
                        ToastUtil2.log("addVoipMeetingMember errorCode " + n);
                        final WwPvmerge.PVMergeMemberList list = new WwPvmerge.PVMergeMemberList();
                        try {
                            final WwPvmerge.VoipMeetingAddMemberRsp parseFrom = WwPvmerge.VoipMeetingAddMemberRsp.parseFrom(array);
                            if (parseFrom != null) {
                                list.memberList = parseFrom.failMembers;
                            }
                        } catch (Throwable t) {
                        }
                    } catch (Throwable t2) {
                        Logger3.error("VoipSdkStub", "addMemberNotify ", t2);
                    }
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean isExternalOnlyCall() {
        final WwPvmerge.PVMergeMember selfMember = getSelfMember();
        return this.getMemberCount() == 2 && selfMember != null && !this.isMultiTalkMode() && selfMember.corpid != AccountManager.getCorpId();
    }

    @Override
    public void startVoipByMessage2(final WwPvmerge.PVMergeCreateMsg pvMergeCreateMsg) {
        this.recordFirstStart("startVoipByMessage");
        if (pvMergeCreateMsg != null && pvMergeCreateMsg.buff != null) {
            final InviteParams parseSdkMessage = this.parseSdkMessage(pvMergeCreateMsg.buff);
            if (parseSdkMessage == null) {
                ToastUtil2.logWithLevel("start fail.", 3);
                Logger3.error("VoipSdkStub", "WARNING: startVoipByMessage buffData == null");
                return;
            }
            if (this.voipEngine.isSameRoom(parseSdkMessage.roomKey, parseSdkMessage.roomType, parseSdkMessage.roomFlag)) {
                startVoipActivity(null);
                return;
            }
            if (this.voipEngine.isWorking() || AppContext.DEFAULT_INSTANCE.isWorking()) {
                Logger3.error("VoipSdkStub", "startVoipByMessage Failed! isWorking...");
                ToastUtil2.showRes(StringRes2.callInProgressTip, 3);
                return;
            }
            this.clearCallState();
            this.voipEngine.startEngine();
            final int invitetype = pvMergeCreateMsg.invitetype;
            final long createvid = pvMergeCreateMsg.createvid;
            Logger3.info("VoipSdkStub", "startVoipByMessage():", invitetype, createvid, parseSdkMessage == null);
            this.buildMemberList2(pvMergeCreateMsg);
            this.handleCreateNotify2(null, createvid, invitetype, parseSdkMessage, 1, false, pvMergeCreateMsg.concreatetype, pvMergeCreateMsg.localInterior);
            return;
        }
        Logger3.error("VoipSdkStub", "WARNING: startVoipByMessage createMsg == null");
    }

    /**
     * Called from onMemberChange once the call has more than two members: invite type 1 becomes 3
     * and 2 becomes 4; other types stay as they are.
     */
    public final void changeInviteType() {
        if (roomState.getInviteType() == 1) {
            roomState.setInviteType(3, "changeInviteTypeToMuliTalk");
        }
        if (roomState.getInviteType() == 2) {
            roomState.setInviteType(4, "changeInviteTypeToMuliTalk");
        }
    }

    /**
     * b is the audit-member result, b2 outside contacts, n the joined count, n2 the self status, s
     * the room vid and b3 whether some user is outside the chain. For example, b and b2 true, n2
     * 10 and n 3: tipsPlaying becomes b3, b4 is true, the dumper starts if archiving is enabled,
     * and with b3 false setAppearing(true) runs.
     */
    public final void updateArchiveReportInfo(final boolean b, final boolean b2, final int n, final int n2, final String s, final boolean b3) {
        Logger3.info("VoipSdkStub", "updateVoipArchiveReportInfo", b, b, n, n2, b3);
        boolean b4;
        // External single chats with at most two members do not need the audit tips.
        if (b && b2 && n2 == 10 && n <= 2) {
            Logger3.info("VoipSdkStub", "ExternalSingleChatVoip Not Require Play Tips");
            CallFlags.tipsPlaying = false;
            b4 = false;
        } else {
            CallFlags.tipsPlaying = b && b3;
            b4 = b && b2;
        }
        // The dumper is started at most once per key: hasCurKey stays true once initAsync has
        // created it, and clearCallState resets the helper.
        if (b4 && !CallFlags.archiveDisabled && !ReportVoipArchiveHelper.hasCurKey()) {
            Logger3.info("VoipSdkStub", "needInitAudioDumper");
            ReportVoipArchiveHelper.initAsync(VoipSdkStub.defaultStub, v2engine.VOICE_SAMPLERATE, s);
        }
        if (b4 && !CallFlags.tipsPlaying) {
            Logger3.info("VoipSdkStub", "updateVoipArchiveReportInfo markPlayingAuditTips");
            this.setAppearing(true);
        }
    }

    @Override
    public boolean recallMembers(final long... array) {
        try {
            final LinkedList<WwPvmerge.PVMergeMember> list = new LinkedList<>();
            for (final long n : array) {
                final WwPvmerge.PVMergeMember pvMergeMember = uiState.members.get(n);
                if (pvMergeMember != null) {
                    list.add(pvMergeMember);
                }
            }
            if (list.isEmpty()) {
                Logger3.error("VoipSdkStub", "recallMember bad member, vids=", array);
                return false;
            }
            final WwPvmerge.PVMergeMemberList pvMergeMemberList = new WwPvmerge.PVMergeMemberList();
            pvMergeMemberList.memberList = new WwPvmerge.PVMergeMember[list.size()];
            final long convid = getSelfMemberInfo().convid;
            final List<Long> convMemberVids = VoipUtil.getConvMemberVids(convid);
            final long selfVid = AccountManager.getSelfVid();
            for (int i = 0; i < list.size(); ++i) {
                final WwPvmerge.PVMergeMember pvMergeMember2 = list.get(i);
                final long vid = pvMergeMember2.vid;
                CallFlags.recallFlagMap.put(vid, 1);
                this.markMemberActive(vid);
                callState.addedVids.add(vid);
                pvMergeMember2.pvtype = 1;
                if (0L != convid && pvMergeMember2.vid == convid) {
                    pvMergeMember2.convid = selfVid;
                } else {
                    long convid2 = 0L;
                    if (99L == convid || convMemberVids.contains(pvMergeMember2.vid)) {
                        convid2 = convid;
                    }
                    pvMergeMember2.convid = convid2;
                }
                int convtype;
                if (this.isMultiTalkType()) {
                    convtype = 1;
                } else {
                    convtype = 0;
                }
                pvMergeMember2.convtype = convtype;
                // The multi-talk default (1, else 0) is only an input; getConvType's result is the
                // convtype sent.
                pvMergeMember2.convtype = VoipUtil.getConvType(pvMergeMember2.vid, pvMergeMember2.convid, convtype);
                pvMergeMemberList.memberList[i] = pvMergeMember2;
            }
            SS.report(SS.EmCountReportItem.VOIP_GROUP_AVATAR_RECALL_CLICK, 1);
            dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
            // The add goes through addCallback, so a failure only shows a toast and does not end
            // the call.
            this.addMembers(pvMergeMemberList, null, roomState.getInviteType(), this.addCallback);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean isScreenShareAllowed() {
        return roomState.kind == 1 || BitFlags.hasBit(CallFlags.callFlags, 1048576);
    }

    /**
     * hasVoipFlag is cleared only after the list parses, so a body that fails to parse leaves the
     * previous value. Otherwise it is true when any member has voipFlag 1.
     */
    public final void updateVoipFlag(final byte[] array) {
        try {
            final WwPvmerge.PVMergeMemberList parseFrom = WwPvmerge.PVMergeMemberList.parseFrom(array);
            roomState.hasVoipFlag = false;
            for (final WwPvmerge.PVMergeMember pvMergeMember : parseFrom.memberList) {
                if (pvMergeMember.voipFlag == 1) {
                    roomState.hasVoipFlag = true;
                    break;
                }
            }
        } catch (Throwable t) {
        }
    }

    private static final String TAG = "VoipSdkStub";

    /**
     * At most two entries, keyed by meeting id and holding an uptime expiry. onEnterMultiTalk
     * removes the entry for its meeting and treats an expiry later than now as entering the room.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache<>(2);

    public static final int HANG_UP_SOUND = VoipRawRes.hangup;

    public static final int NOTICE_SOUND = ResourceIds4.NOTICE_SOUND;

    /**
     * Reset to false by clearCallState for each new call.
     */
    public static boolean pendingFlag = false;

    /**
     * The last codec-config buffer from the encoder. onEncodedBuffer keeps it rather than sending
     * it, and writes it in front of each key frame.
     */
    public byte[] codecConfig = null;

    /**
     * Counts initSdkApi2 calls; each call returns the new value.
     */
    public int eventCount = 0;

    /**
     * Filled by handleAddFail2 when an add answer carries no members. notifyPendingCallbacks runs
     * them from onMemberChange after updateGroupInfo, so each check sees the fresh currMemberList.
     */
    public CopyOnWriteArrayList<PendingMemberCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Keeps the members from before an add whose answer came back empty. On the next member
     * change, filterNewAddMember with checkSame false drops from uiState.members those absent from
     * currMemberList, and raises no event itself.
     */
    public class PendingMemberCallback {
        public final long createTime = System.currentTimeMillis();
        public final WwPvmerge.PVMergeMember[] members;

        public PendingMemberCallback(WwPvmerge.PVMergeMember[] members) {
            this.members = members;
        }

        public void notifyMemberChange() {
            try {
                LogUtil.debug(TAG, "PendingNewAddCallback onMemberChange after when:", this.createTime);
                if (VoipSdkStub.this.filterNewAddMember(this.members, new WwPvmerge.PVMergeMember[0], false)) {
                    VoipSdkStub.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * ready is set by endCallInternal to its isCancelInvite argument and to false by
     * endCallOnTimeout; shouldRecallConfirm needs it false. invitedIds holds the outgoing invitees
     * without self, and addedVids starts as a copy and then gains each member seen, so their sizes
     * differ once others join.
     */
    public static class CallState {
        public boolean ready = true;

        public boolean active = false;

        public long startTime = 0;

        public int count = 0;

        public boolean exited = false;

        public ArrayList<Long> invitedIds = new ArrayList<Long>(16);

        public LinkedHashSet<Long> addedVids = new LinkedHashSet<Long>(16);

        /**
         * reset leaves convId, callType and hasVideo as they are; doOutCall writes all three after
         * its own clear.
         */
        public void reset() {
            ready = true;
            active = false;
            invitedIds.clear();
            addedVids.clear();
            startTime = 0;
            count = 0;
            exited = false;
        }

        public long convId = 0L;

        public int callType = 0;

        public boolean hasVideo = false;
    }

    /**
     * An entry keyed by id, with memberId, a join time in seconds and a name.
     */
    public static class MemberInfo {
        public long id;
        public int memberId;
        public int timeSec;
        public String name;

        public MemberInfo(long id, int memberId, int timeSec, String name) {
            this.id = id;
            this.memberId = memberId;
            this.timeSec = timeSec;
            this.name = name;
        }

        // 只按 id 判断是否相同
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o instanceof MemberInfo) {
                return id == ((MemberInfo) o).id;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (int) id;
        }

        @Override
        public String toString() {
            // timeSec is seconds, widened with 1000L, so the millisecond product is a long and
            // cannot overflow an int.
            return "u:" + name + "#" + memberId + "/" + id + "@" + StringUtils3.formatDateTime(timeSec * 1000L);
        }
    }

    /**
     * canEnterMeetingPage needs this together with host and waiting state. Without an appointment
     * it is false.
     */
    public boolean isAppointmentTypeTwo() {
        VoipConference.MeetingAppoint appoint = getMeetingAppoint();
        if (appoint == null) {
            return false;
        }
        return appoint.meetingType == 2;
    }

    @Override
    public boolean isFrontCameraInUse() {
        return this.voipEngine.isFrontCamera();
    }

    @Override
    public void onShareDocStateChange(boolean bIsPlaying) {
        // Read first, because it looks at the active stream, which the clearing below can remove.
        final boolean isMute = this.isSelfMuted();
        this.sharedDocState.voipFlags = BitFlags.remove(this.sharedDocState.voipFlags, 192, "FLAG_STATE_VOIP_SHARE_DOC|_WAIT", true);

        if (bIsPlaying) {
            dismissFloatingView();

            RoomState roomState = this.roomState;
            ReportVoipArchiveHelper.addShareDocFileInfo(this, roomState.shareFileData, roomState.shareFileSize, roomState.shareFileType);
            this.roomState.clearShareFileInfo();

            if (!this.isSelfInMeetingMembers()) {
                AudioManagerHolder.getAudioManager().doShiftSpeaker(true, true, false);
            }
        }//if

        if (!this.isSelfInMeetingMembers()) {
            this.talkState.clear();

            if (isMute) {
                this.meetingManager.clearActiveStream();
            }
        }//if

        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
    }

    /**
     * Posts event 5 with the new host vid only in multi-talk mode with an appointment, when the
     * current and new host vids are both non-zero and differ. Every other case returns without
     * posting.
     */
    public final void checkHostChange(EnterCallback ln) {
        if (!isMultiTalkMode()) {
            return;
        }
        if (sharedDocState.appoint == null) {
            return;
        }
        if (getHostVid() == 0l) {
            return;
        }
        if (ln == null) {
            return;
        }
        if (ln.hostVid == 0l) {
            return;
        }
        if (getHostVid() == ln.hostVid) {
            return;
        }

        LogUtil.info(TAG, "checkHostManChange old host: ", getHostVid(), " new host: ", ln.hostVid);
        WwUtil.getEventCenter().post("topic_meeting_event", 5, 0, 0, ln.hostVid);
    }

    /**
     * Returns true as soon as one member's flags hold none of the 0xFF04 bits (exit 4 and the
     * exit-reason bits 256 to 32768) and none of the check bits. The check bits are 48 (PSTN 16
     * and 32), or 56 with isCheckRate, which adds hold-on 8. For example, flags 2 give true. An
     * empty map gives false.
     */
    public final boolean isAllMembersNetGood(final boolean isCheckRate) {
        int notGoodFlag = isCheckRate ? 56 : 48;
        Iterator<Integer> iter = sharedDocState.memberFlags.values().iterator();
        while (iter.hasNext()) {
            long flags = iter.next();
            if ((flags & 65284) != 0) {
                continue;
            }
            if ((flags & notGoodFlag) != 0) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Events are ignored while sharedDocState.duration is below 3000. When the power check fails,
     * the level is forced to 3, which counts as good here. Levels 0 and 1 set the self or other
     * low-network bit, and only when some member carries flag 2. Higher levels clear it. With more
     * than two other members the other-low bit is always cleared.
     */
    @Override
    public void onNetLevelChange(int vid, int netlevel, boolean isSelfLevel) {
        LogUtil.debug(TAG, "onNetLevelChange: ", vid, netlevel, isSelfLevel);
        long duration = sharedDocState.duration;
        if (duration < 3000) {
            LogUtil.debug(TAG, "onNetLevelChange ignore first 5s: ", duration);
            return;
        }
        // Multi-talk type needs some member to pass isAllMembersNetGood(true). Otherwise no member
        // may carry 24, the hold-on and PSTN bits.
        boolean isPower = true;
        if (this.isMultiTalkType()) {
            isPower = isAllMembersNetGood(true);
        } else {
            isPower = !anyMemberHasFlag(24);
        }
        if (!isPower) {
            netlevel = 3;
        }
        if (netlevel <= 1) {
            if (!anyMemberHasFlag(2)) {
                return;
            }
            if (isSelfLevel) {
                // The count is reported once per low period; hasPlayedTips clears when the self
                // level recovers, and clearCallState clears it too.
                if (!hasPlayedTips) {
                    SS.reportCount(SS.EmCountReportItem.VOIP_NET_BAD_SELF_NOTICE, 1);
                }
                hasPlayedTips = true;

                sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags,
                        65536, "FLAG_STATE_VOIP_MY_NET_LEVEL_LOW", false);

            } else {
                sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags,
                        131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW", false);
            }
        } else {
            if (isSelfLevel) {
                hasPlayedTips = false;
                sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags,
                        65536, "FLAG_STATE_VOIP_MY_NET_LEVEL_LOW", false);
            } else {
                sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags,
                        131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW", false);
            }

        }//else
        if (getOtherMemberCount() > 2) {
            sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags,
                    131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW cnt>2", false);
        }//if

        dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
    }

    @Override
    public boolean isCallWithPeers() {
        // Needs multi-talk mode and a positive active conversation id.
        return isMultiTalkMode() && this.getActiveConvId() > 0;
    }

    @Override
    public boolean onShareScenePaintPad() {
        sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 256, "FLAG_STATE_VOIP_SHARE_PAINT_POD", true);
        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_PAINT_PAD);
        return true;
    }

    /**
     * Like updateVoipFlag, but for voipFlag 2 and hasVoipMember; it also keeps the old value when
     * parsing fails.
     */
    public final void updateVoipFlagFromMembers(byte[] buff) {
        try {
            WwPvmerge.PVMergeMemberList memberList = WwPvmerge.PVMergeMemberList.parseFrom(buff);
            roomState.hasVoipMember = false;
            for (WwPvmerge.PVMergeMember mb : memberList.memberList) {
                if (mb.voipFlag == 2) {
                    roomState.hasVoipMember = true;
                    break;
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onMultiTalkReady() {
        LogUtil.debug(TAG, "onMultiTalkReady");
        // A zero delay still posts the ring to the handler queue, so it starts after setTalkReady3
        // below has completed.
        if (!BitFlags.has(getCallFlags(), 33554432)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VoipSdkStub.this.startRingNow();
                }
            }, 0);
        }

        setTalkReady3(true, null, null);

        // Video starts right away only when the room asked for it.
        if (roomState.autoStartVideo) {
            voipEngine.startVideo(true, true);
        }
    }

    @Override
    public void changeToPstn() {
        LogUtil.debug(TAG, "endCallInternal changeToPstn");
        voipEngine.hangUp();
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 1073741824, "FLAG_TYPE_PSTN", true);

        endCallInternal(true, true, false, 0, 0);
    }

    @Override
    public void releaseMedia() {
        voipEngine.releaseVideo();
    }

    /**
     * Brings every piece of per-call state back to its start, so it must run before a new call.
     * doOutCall, startVoipByMessage2, reenterMeeting, the open-talk entry,
     * handleOpenThirdMeetingNotify, and handleCreateNotify2 when nothing is working all call it
     * first.
     */
    public final void clearCallState() {
        LogUtil.debug(TAG, "clear");

        this.allowTrans2Phone = null;
        hasPlayedTips = false;
        // The talk's session id is bumped, not reset: the next call gets a new one.
        ++this.talkState.sessionId;
        PhoneNumberHelper.getInstance().clear();
        this.extraInfo.clear();
        this.uiState.clear();

        // 清除房间数据
        this.roomState.clear();

        this.sharedDocState.clear();

        pendingFlag = false;
        this.talkState.clear();

        callState.reset();

        // A fresh manager is installed rather than resetting the old one.
        this.meetingManager = new VoipMeetingManager();

        if (this.handler != null) {
            // Only the call timeout is removed; message 2 is left for restartCall.
            this.handler.removeMessages(1);
        }

        // A null token removes every pending callback and message on delayHandler, which takes the
        // member timeouts with it.
        delayHandler.removeCallbacksAndMessages(null);

        // The call activity is cleared only when it is not visible, so a page the user is looking
        // at stays open.
        boolean isVisibleToUser = VoipCallActivity.mVisibleToUser;
        if (!isVisibleToUser) {
            clearVoipCallActivity();
        }

        // Failures of these two steps are only logged, so the rest of the clear still runs.
        try {
            clearNotification();

            getVoipSdk().setActive(false);

        } catch (Exception e) {
            LogUtil.debug(TAG, "clear err: ", e.getMessage());
        }
        MeetingLimits.setActive(false);
        ReportVoipArchiveHelper.resetState();
    }

    @Override
    public void changeToSysCall() {
        LogUtil.debug(TAG, "endCallInternal changeToSysCall");
        int flag = getCallFlags();
        if (BitFlags.has(flag, 16777216)
                && !BitFlags.has(flag, 10)) {
            SS.reportCount(SS.EmCountReportItem.SIGLE_PHONE_ACCESS_CLICK, 1);
        }
        if (BitFlags.has(flag, 16777216)
                && BitFlags.has(flag, 61456)
                && !BitFlags.has(flag, 8)) {
            SS.reportCount(SS.EmCountReportItem.SIGLE_PHONE_ACCESS_END_CLICK, 1);
        }
        if (BitFlags.has(flag, 8)
                && !BitFlags.has(flag, 16)) {
            SS.reportCount(SS.EmCountReportItem.SIGLE_PHONE_ACCESS_CONNECT_CLICK, 1);
        }

        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags,
                134217728, "FLAG_ACTION_VOIP_END_CALL", true);

        endCallInternal(false, true, false, 1, 100);
    }

    @NonNull
    @Override
    public ViewFactory createCallUi() {
        if (this.forceAdd) {
            return new CustomerServiceViewFactory(this);
        }

        if (this.isStaticMode()) {
            return new RemoteCtrlViewFactory(this);
        }

        return super.createCallUi();
    }

    @Override
    public void restartCall() {
        LogUtil.info(TAG, "stopTxMeetingCall");
        super.restartCall();
        this.handler.removeMessages(2);
    }

    /**
     * Unlike endCallInternal, this leaves the engine running and does not destroy it. It exits the
     * room 500 ms later and then detaches the callback. The hang-up sound plays only when some
     * member was seen online and exit flag 16 is not yet set.
     */
    public final void closeCallInternal2() {
        LogUtil.info(TAG, "closeCallInternal()");
        this.stopRing2();

        // 播放通话提示音
        if (StringUtil.isEmpty(this.roomState.onlineMemberId)) {
            // 没有成员上线记录时不播放
        } else {
            if (!BitFlags.has(sharedDocState.voipFlags, 16)) {
                this.ringtoneHelper.play(HANG_UP_SOUND, false, false, false, 500);
            }
        }

        // Setting the exit flag here makes a later endCallInternal return at its duplicate check.
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags,
                16, "FLAG_STATE_VOIP_EXIT", true);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VoipSdkStub.this.voipEngine.resetVideo(0, 0);
                VoipSdkStub.this.voipEngine.exitRoom();
                relayTalkEvent(VoipSdkStub.this, null);
            }
        }, 500L);

        dispatchEvent2(VoipEvent.STATE_EXIT_ROOM);

        this.clearNotification();
        this.dismissFloatingView();
    }

    @Override
    public void onSelfHoldOnEnd() {
        LogUtil.info(TAG, "onSelfHoldOnEnd()");
        sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 32, "FLAG_STATE_VOIP_HOLD_ON", true);
        sharedDocState.holdTimes[1] = SystemClock.uptimeMillis();
        sharedDocState.totalHoldTime += computeHoldDuration();
        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);
    }

    @Override
    public Class<? extends VoipCallActivity> getCallActivityClass() {
        if (this.forceAdd) {
            return VoipCustomerServiceActivity.class;
        }
        if (this.isStaticMode()) {
            return VoipRemoteCtrlActivity.class;
        }
        if (Config2.isHardwareDevice) {
            return MeetingDesktopActivity.class;
        }
        return VoipCallActivity.class;
    }

    @Override
    public boolean isMemberActive(long vid) {
        if (roomState.released) {
            return false;
        }
        CallMember member = roomState.callMembers.get(vid);
        return member != null && member.active;
    }

    /**
     * restartCall also removes message 2, so closing this page ends the pushed-meeting timeout.
     * Event 101 carries the meeting id.
     */
    public final void closeTxMeetingCallPage() {
        LogUtil.info(TAG, "closeTxMeetingCallPage");
        sharedDocState.txMeetingShowing = false;
        this.restartCall();
        WwUtil.getEventCenter().post("TX_MEETING_NOTIFY", 101, 0, 0, sharedDocState.txMeetingId);
    }

    @Override
    public boolean canEnterMeetingPage() {
        return this.isHost() && this.isMeetingWaiting() && this.isAppointmentTypeTwo();
    }

    @Override
    public int queryMemberState(Set<Long> vidsToCheck, long uin) {
        return this.voipEngine.queryMemberState(vidsToCheck, uin);
    }

    /**
     * Multi-talk type uses only the own start and end. A one-to-one call takes the earliest
     * positive start and latest positive end of self and peer. For example, self 1000 to 5000 and
     * peer 2000 to 7000 give 7000 minus 1000, so 6000. A missing bound gives 0, and a negative
     * result is returned as 0.
     */
    public final long computeHoldDuration() {
        long holdTime = 0;
        long start = 0;
        long end = 0;
        if (isMultiTalkType()) {
            if (sharedDocState.holdTimes[1] <= 0 || sharedDocState.holdTimes[0] <= 0) {
                holdTime = 0;
            } else {
                holdTime = sharedDocState.holdTimes[1] - sharedDocState.holdTimes[0];
            }
        } else {
            if (sharedDocState.holdTimes[0] <= 0) {
                start = sharedDocState.peerHoldTimes[0];
            } else if (sharedDocState.peerHoldTimes[0] <= 0) {
                start = sharedDocState.holdTimes[0];
            } else {
                start = Math.min(sharedDocState.peerHoldTimes[0], sharedDocState.holdTimes[0]);
            }

            if (sharedDocState.holdTimes[1] <= 0) {
                end = sharedDocState.peerHoldTimes[1];
            } else if (sharedDocState.peerHoldTimes[1] <= 0) {
                end = sharedDocState.holdTimes[1];
            } else {
                end = Math.max(sharedDocState.peerHoldTimes[1], sharedDocState.holdTimes[1]);
            }

            if (start <= 0 || end <= 0) {
                holdTime = 0;
            } else {
                holdTime = end - start;
            }

        }
        // Any non-zero result, a negative one included, clears the timers, so the same period
        // cannot be counted again.
        if (holdTime != 0) { //重置保持计时
            sharedDocState.clearTimers();
        }
        return holdTime >= 0 ? holdTime : 0;
    }

    @Override
    public boolean isInGroupVideoCall() {
        return BitFlags.has(this.getCallFlags(), 448)
                || CallSessionManager.getInstance().anyMemberHasFlag(192);
    }

    /**
     * The argument is ignored: forceAdd gives 1, multi-talk mode 2, anything else 0.
     * fetchPvMembers receives the result.
     */
    public final int getCallType(long uin) {
        if (this.forceAdd) {
            return 1;
        } else if (this.isMultiTalkMode()) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isMemberMuted(long vid) {
        boolean ret = false;
        try {
            ret = (sharedDocState.memberStates.get(vid) & 1) != 0;
        } catch (Throwable e) {
            ret = false;
        }
        return ret;
    }

    @Override
    public boolean isSelfMuted() {
        VoipMeetingManager.StreamInfo info = getMeetingManager().getActiveStream();
        int flag = getMemberState(info.id);
        if (BitFlags.has(flag, 128)) {
            return true;
        }
        return false;
    }

    /**
     * Each old member starts at minus its status. A present member becomes 1 when it was 20 and no
     * longer is, 1 when it is new, and 0 otherwise. Negative entries count as removed. For
     * example, old A 10, B 20, C 10 and new A 10, B 10 give A kept, B added and C removed. Ids
     * must be numeric strings, because Long.parseLong throws on anything else.
     */
    public final void diffMultiTalkMemberList() {
        if (this.roomState.lastMemberList == null || this.roomState.currMemberList == null) {
            return;
        }

        final Map<Long, CallMember> oldMembers = new HashMap<>();
        final Map<Long, CallMember> newMembers = new HashMap<>();
        final Map<String, Integer> deltaMembers = new LinkedHashMap<>();
        for (CallMember oldMember : this.roomState.lastMemberList) {
            oldMembers.put(Long.parseLong(oldMember.id), oldMember);
            deltaMembers.put(oldMember.id, -oldMember.status);
        }
        for (CallMember newMember : this.roomState.currMemberList) {
            newMembers.put(Long.parseLong(newMember.id), newMember);
            Integer oldState = deltaMembers.get(newMember.id);
            if (null != oldState) {
                if (20 == -oldState && 20 != newMember.status) {
                    deltaMembers.put(newMember.id, 1);
                } else {
                    //未删除
                    deltaMembers.put(newMember.id, 0);
                }
            } else {
                deltaMembers.put(newMember.id, 1);
            }
        }

        final Set<Long> removedMembers = new LinkedHashSet<>();
        final Set<Long> keepedMembers = new LinkedHashSet<>();
        final Set<Long> addedMembers = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> entry : deltaMembers.entrySet()) {
            Integer tState = entry.getValue();
            if (tState < 0) {
                removedMembers.add(Long.parseLong(entry.getKey()));
            } else if (tState == 0) {
                keepedMembers.add(Long.parseLong(entry.getKey()));
            } else {
                addedMembers.add(Long.parseLong(entry.getKey()));
            }
        }
        LogUtil.debug(TAG, "diffMultiTalkMemberList removed: ", removedMembers, " updated: ", keepedMembers,
                " added: ", addedMembers);

        final int memberCount = countMembersInStatus(newMembers);

        // In multi-talk mode each removed member is announced as event 4 with the joined count
        // before being removed. onDiffMultiTalkMemberList then receives the same sets.
        if (this.isMeetingTypeV2()) {
            for (long vid : removedMembers) {
                notifyTopic(5, "topic_meeting_event", 4, memberCount, 0, vid);
                //移除成员
                removeMember(vid, false, true);
            }//for
        }//if

        onDiffMultiTalkMemberList(oldMembers, newMembers, removedMembers, keepedMembers, addedMembers);

    }

    @Override
    public void onMySysCallEnd() {
        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);
        sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags,
                196608, "onMySysCallEnd FLAG_STATE_VOIP_*_NET_LEVEL_LOW", false);
    }

    @Override
    public boolean isCurrentSpeaker(long vid) {
        if (!isVoipWorking()) {
            return false;
        }
        return getCurrentRoomId() == vid;
    }

    /**
     * Only hardware devices report. endCallInternal sends status 16 and onMemberChange sends 0.
     * Failures are swallowed.
     */
    public final void notifyHardwareMeetingStatus(int voipMeetingStatus) {
        if (!Config2.isHardwareDevice) {
            return;
        }
        try {
            HardwareMeeting.HardwareMeetingNotifyChangeReq req = new HardwareMeeting.HardwareMeetingNotifyChangeReq();
            req.voipMeetingInfo = getVoipMeetingInfo();
            req.voipMeetingStatus = voipMeetingStatus;
            byte[] data = MessageNano.toByteArray(req);
            BoxProvider.getInstance().dispatchEvent(0L, 10, 0, "onMemberChange statusCode=" + voipMeetingStatus, data);
        } catch (Throwable t) {
        }
    }

    @Override
    public boolean isVideoOn() {
        if (VoipUtil.isTypeOneOrThree(roomState.getInviteType())) {
            return voipEngine.isVideoOn();
        }
        return this.roomState.videoOn;
    }

    /**
     * setTalkReady3 calls this. Nothing here catches, so a failure reaches setTalkReady3 before
     * its SDK ready step.
     */
    public void sendMeetingInfoUpdate() {
        if (!Config2.isHardwareDevice) {
            return;
        }
        HardwareMeeting.HardwareMeetingNotifyChangeReq req = new HardwareMeeting.HardwareMeetingNotifyChangeReq();
        req.voipMeetingStatus = 0;
        req.voipMeetingInfo = getVoipMeetingInfo();
        byte[] data = MessageNano.toByteArray(req);
        BoxProvider.getInstance().dispatchEvent(0L, 10, 0, "voip meeting info update", data);
    }

    @Override
    public void onTmNetworkState(long uin, int quality) {
        try {
            LogUtil.info(TAG, "onTmNetworkState uin ", uin, " vid: ", sharedDocState.vidByUin.get(uin),
                    sharedDocState.vidByUin.get(uin) == AccountManager.getSelfVid(),
                    " memrberId", sharedDocState.memberIdByUin.get(uin), " quality: ", quality);
            // The quality passes through convertNetLevel: 5 becomes 1, 4 becomes 2 and anything
            // else 3.
            onNetLevelChange(sharedDocState.memberIdByUin.get(uin), convertNetLevel(quality),
                    sharedDocState.vidByUin.get(uin) == AccountManager.getSelfVid());
        } catch (Throwable err) {
        }
    }

    @Override
    public void updateMeetingName(final ICommonStringCallback resultCallback) {
        voipEngine.queryMeetingName(new ICommonStringCallback() {
            @Override
            public void onResult(int result, String name) {
                if (!StringUtil.isEmpty(name)) {
                    long selfVid = AccountManager.getSelfVid();
                    VoipMeetingManager.StreamInfo info = meetingManager.getStream(selfVid);
                    if (info.isNoOwner()) {
                        info = new VoipMeetingManager.StreamInfo();
                        info.id = selfVid;
                        info.ownerId = VoipMeetingManager.NO_ID;
                        info.name = name;
                    }
                    meetingManager.putStream(info);
                    dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
                if (resultCallback != null) {
                    resultCallback.onResult(result, name);
                }
            }
        });
    }

    /**
     * Outside multi-talk mode nothing is reported. A member limit of 1 reports only the time-up
     * push. Otherwise it reports the invite push, then the video or audio telegram event depending
     * on whether the engine runs.
     */
    public final void reportMeetingPush() {
        if (!isMultiTalkMode()) {
            return;
        }
        if (getMemberLimit() == 1) {
            MeetingUtil.reportEvent("meeting_timeuppush_recieve");
        } else {
            MeetingUtil.reportEvent("meeting_ongoing_invitepush_recieve");

            if (isEngineRunning()) {
                MeetingUtil.reportEvent("meeting_recieve_vtelegram");
            } else {
                MeetingUtil.reportEvent("meeting_recieve_atelegram");
            }
        }

    }

    @Override
    public boolean enterMeetingPage(Activity ctx, RecallCallback recallCallback) {
        doOutCall(ctx, callState.convId, callState.callType,
                callState.hasVideo, new ArrayList<Long>(callState.invitedIds), null, recallCallback);
        return false;
    }

    /**
     * Runs on a worker thread through ThreadUtil.execute, and any failure is logged.
     * endCallInternal calls it at every end.
     */
    public final void dumpNetworkStat() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.debug("VoipDump", "net stat:", NetworkUtil.getNetworkTypeName(WwUtil.appContext), " wifi:", NetworkUtil.isWifi(WwUtil.appContext));
                    LogUtil.debug("VoipDump", "sdk longlink:", CommandSender.getInstance().isLinkOpen());
                    LogUtil.debug("VoipDump", "ping www.qq.com:", com.tencent.pb.common.network.NetworkUtil.ping());
                } catch (Throwable e) {
                    LogUtil.debug("VoipDump", "dump err: ", e);
                }
            }//run
        });
    }

    /**
     * The list is swapped for a new one before running, so callbacks added while these run wait
     * for the next member change.
     */
    public final void notifyPendingCallbacks() {
        CopyOnWriteArrayList<PendingMemberCallback> pendingNewAddCallbacks = this.pendingCallbacks;
        this.pendingCallbacks = new CopyOnWriteArrayList<PendingMemberCallback>();
        for (PendingMemberCallback addCallback : pendingNewAddCallbacks) {
            addCallback.notifyMemberChange();
        }
    }

    public static final int RING_SOUND_ID = ResourceIds4.RING_SOUND;

    public static final int EXIT_RING_ID = ResourceIds4.EXIT_RING;

    public static final int HOLD_ON_RING_ID = ResourceIds4.HOLD_ON_RING;

    public static final int MEMBER_ENTER_RING_ID = ResourceIds4.MEMBER_ENTER_RING;

    /**
     * isMultiTalkMode compares this with 5.
     */
    public int talkMode;

    /**
     * endCallInternal and setTalkReady3 notify these observers by the method name "onVoipEvent";
     * addVoipListener and removeEventListener manage the list.
     */
    public WeakObserverList<IOnVoipEventLisnter> voipEventObservers = new WeakObserverList<>();

    /**
     * The same stale-member check as PendingMemberCallback, logged through Logger3.
     */
    public class PendingNewAddCallback {
        public final long createTime = System.currentTimeMillis();
        public final WwPvmerge.PVMergeMember[] members;

        public PendingNewAddCallback(WwPvmerge.PVMergeMember[] members) {
            this.members = members;
        }

        public void onMemberChange() {
            try {
                Logger3.log("VoipSdkStub", "PendingNewAddCallback onMemberChange after when:", createTime);
                if (VoipSdkStub.this.filterNewAddMember(members, new WwPvmerge.PVMergeMember[0], false)) {
                    VoipSdkStub.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * updateGroupInfo creates one per member, with an empty name that is then filled from the
     * member's username.
     */
    public static class MemberKey {
        public long vid;
        public int type;
        public int joinTime;
        public String name;

        public MemberKey(long v, int ty, int t, String n) {
            vid = v;
            type = ty;
            joinTime = t;
            name = n;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || !(o instanceof MemberKey)) {
                return false;
            }
            // Equality and hash use vid only, so a newer key for the same member replaces the old
            // one in any hash map.
            return vid == ((MemberKey) o).vid;
        }

        @Override
        public int hashCode() {
            return (int) vid;
        }

        @Override
        public String toString() {
            // joinTime is widened to long before multiplying, so seconds of 2,000,000,000 become
            // 2,000,000,000,000 ms without int overflow.
            return "u:" + name + "#" + type + "/" + vid + "@" + DateUtil2.formatDateTimeMs((long) joinTime * 1000);
        }
    }

    @Override
    public void onEnterMultiTalk(boolean enterRoom, VideoTalkContext videoTalkContext) {
        Logger3.log("VoipSdkStub", "onEnterMultiTalk():", enterRoom, isInMeeting2(), isVideoMode());
        if (isLocalFlagSet()) {
            // Sends the invite with the whole member list through inviteCallback, so a failed
            // invite ends the call.
            inviteMember(VoipUtil.toPVMergeMemberList2(getMemberList(true)), roomState.getInviteType(), inviteCallback);
        }

        final long vid = getMeetingId();
        final Long expireTime = vidCache.get(vid);
        if (expireTime != null) {
            vidCache.remove(vid);
            Logger3.log("VoipSdkStub", "onEnterMultiTalk2:", enterRoom, expireTime, isInMeeting2(), isVideoMode());
            // a cached expiry still in the future counts as entering the room
            enterRoom = enterRoom || expireTime > SystemClock.uptimeMillis();
        }

        // Not entering, in a meeting, in video mode: the camera follows the self doc flag while
        // the engine runs, and is turned off otherwise. Entering with isOpenWxVoipMode goes to
        // voice at once through onMuteChanged(false).
        if (!enterRoom && isInMeeting2() && isVideoMode()) {
            if (isEngineRunning()) {
                if (getSelfDocFlag()) {
                    onMuteChanged(true);
                } else {
                    onMuteChanged(false);
                }
            } else {
                onMuteChanged(true);
            }
        } else if (enterRoom && ConfigManager2.getInstance().isOpenWxVoipMode()) {
            onMuteChanged(false);
        }

        runDelayedTask();

        if (videoTalkContext != null) {
            if (videoTalkContext.timeInfo != null && videoTalkContext.timeInfo.createTime != 0) {
                // Server time and createTime are subtracted first, and the difference is scaled by
                // 1000. For example, 1005 and 1000 give 5000.
                sharedDocState.enterDelayMs = (AccountManager.currentServerTime() - videoTalkContext.timeInfo.createTime) * 1000L;
            }
        }

        // Only open-talk sessions (meeting type 3) ring here, 500 ms after entering.
        if (disabledService) {
            ThreadUtil.runOnMainDelayed(new Runnable() {
                @Override
                public void run() {
                    VoipSdkStub.this.startRingNow();
                }
            }, 500L);
        }

        // Flag 4 marks the room as entered; onVoipAcceptNotify and onVoipRejectNotify end the call
        // only while it is unset.
        sharedDocState.voipFlags = BitFlags.set(sharedDocState.voipFlags, 4, "FLAG_STATE_VOIP_ENTER", true);
        dispatchEvent2(VoipEvent.STATE_ENTER_ROOM);
    }

    @Override
    public boolean isMemberJoined(long vid) {
        if (vid == getHostVid()) {
            return false;
        }
        VoipConference.MeetingAppoint appoint = getMeetingAppoint();
        if (appoint == null) {
            return false;
        }

        VoipConference.MeetingMember[] members = appoint.members;
        if (members == null) {
            return false;
        }
        for (VoipConference.MeetingMember m : members) {
            if (m != null &&
                m.memberVid == vid &&
                m.status != 3) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isMemberInCall(long vid) {
        CallMember member = roomState.callMembers.get(vid);
        return member != null && member.status == 10;
    }

    /**
     * agent true leaves the engine running, with no exit flag, exitRoom or exit ring (changeToPstn
     * uses it). isCancelInvite becomes callState.ready, and playRing allows the exit ring.
     * callMediaType and errorCode go to exitRoom, and errorCode is kept as endReason even when a
     * second call returns at the duplicate check.
     */
    public void endCallInternal(boolean agent, boolean isCancelInvite, boolean playRing, int callMediaType, int errorCode) {
        Logger3.logKey("VoipSdkStub", "endCallInternal", agent, isCancelInvite, playRing, " exitReason: ", errorCode);
        sharedDocState.endReason = errorCode;
        sharedDocState.endPending = false;
        if (BitFlags.has(sharedDocState.voipFlags, 16)) {
            Logger3.log("VoipSdkStub", "endCallInternal duplicate!");
            return;
        }

        if (FeatureFlags3.isRunning()) {
            FeatureFlags3.stop(WwUtil.appContext);
        }

        stopTimers();

        final boolean working = isVoipWorking();
        // 262144 is the duplicated-room part of the 262148 that onReenterRoom sets.
        sharedDocState.voipFlags = BitFlags.clear(sharedDocState.voipFlags, 262144, "endCallInternal", true);
        // The call timeout is removed so it cannot end the call again once this one has finished.
        handler.removeMessages(1);
        this.callState.ready = isCancelInvite;
        dumpNetworkStat();

        onPreEngineClosed();

        ActivityStackManager2.getInstance().cancelAllVoipDelayedActivityQueue();

        clearNotification();

        // A running share is ended before the engine stops, through the same path onSelfHoldOn
        // uses.
        if (BitFlags.has(getCallFlags(), 192)) {
            Logger3.log("VoipSdkStub", "endCallInternal stopShareDoc");
            onShareDocStateChange(true);
        }

        final boolean changeCallState = !BitFlags.has(sharedDocState.voipFlags, 16);

        stopRing2();

        if (!agent) {
            // The exit flag is set before stopping the engine, so any later call returns at the
            // check above, and closeCallInternal2 plays no hang-up sound.
            sharedDocState.voipFlags = BitFlags.set(sharedDocState.voipFlags, 16, "FLAG_STATE_VOIP_EXIT", true);
            voipEngine.stopEngine();
            // exitRoom, destroy and the callback detach wait 500 ms on the main handler, while the
            // events below are sent at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VoipSdkStub.this.voipEngine.exitRoom(callMediaType, errorCode);
                    VoipSdkStub.this.voipEngine.destroy();
                    relayTalkEvent(VoipSdkStub.this, null);
                }
            }, 500L);
        }

        VoipEvent e = VoipEvent.STATE_EXIT_ROOM;
        dispatchEvent2(e);
        notifyVoipEvent(e);

        notifyHardwareMeetingStatus(16);

        if (Config2.isBoxMode) {
            try {
                Logger3.log("VoipSdkStub", "endCallInternal resetScanState");
                BoxProvider.getInstance().resetScanState();
            } catch (Throwable e2) {
            }
        }

        // Counted only for open-talk sessions whose engine was running when the end began.
        if (disabledService && working) {
            SS.report(79503258, "hd_sdk_voip_jsapi_over", 1);
        }

        if (!agent && playRing && changeCallState) {
            this.ringtoneHelper.playRingDelayed(EXIT_RING_ID, false, false, false, 500L);
        }

        if (CallSessionManager.isModeFour()) {
            WwUtil.getMessageBus().publish("topic_meeting_event", 14, 0, 0, 0);
        }

        clearNotification();
        dismissFloatingView();

        ShareDocOverlayView.dismiss();
        uiState.clear();
        // The session manager is released last, after the UI state has been cleared.
        CallSessionManager.release();
    }

    public final void notifyVoipEvent(VoipEvent event) {
        this.voipEventObservers.Notify("onVoipEvent", event);
    }

    @Override
    public long getRoomId() {
        // Any failure, such as a missing appoint, yields 0.
        try {
            Logger3.logKey("VoipSdkStub", "getRoomId ", sharedDocState.appoint.roomid);
            return sharedDocState.appoint.roomid;
        } catch (Throwable e) {
        }

        return 0L;
    }

    @Override
    public boolean isMeetingWaiting() {
        VoipConference.MeetingAppoint appoint = getMeetingAppoint();
        if (appoint != null) {
            return appoint.status == 0 ||
                appoint.status == 5;
        }
        return false;
    }

    /**
     * Takes the old vids, drops those in newMembers and those in currMemberList, and removes what
     * is left from uiState.members. For example, old A B C, new A, and B in the current list leave
     * C removed. It returns true, after dispatching, only with checkSame and something removed. A
     * null currMemberList throws inside the try, so nothing is removed and false is returned.
     */
    public final boolean filterNewAddMember(WwPvmerge.PVMergeMember[] oldMembers, WwPvmerge.PVMergeMember[] newMembers, boolean checkSame) {
        try {
            Logger3.log("VoipSdkStub", "filterNewAddMember diff:", oldMembers.length, newMembers.length);
            final Set<Long> diff = new LinkedHashSet<>();
            for (WwPvmerge.PVMergeMember m : oldMembers) {
                diff.add(m.vid);
            }

            for (WwPvmerge.PVMergeMember m : newMembers) {
                diff.remove(m.vid);
            }

            if (!diff.isEmpty()) {
                for (CallMember m : roomState.currMemberList) {
                    try {
                        diff.remove(Long.parseLong(m.userId));
                    } catch (Throwable e) {

                    }
                }
            }

            for (Long i : diff) {
                uiState.members.remove(i);
            }

            if (!diff.isEmpty()) {
                Logger3.log("VoipSdkStub", "filterNewAddMember: ", diff);
                if (checkSame) {
                    dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                    return true;
                }
            }
        } catch (Throwable e) {
            Logger3.log("VoipSdkStub", "filterNewAddMember error:", e);
        }
        return false;
    }

    /**
     * Enter members leave the pending map and get their state without merging old flags. The first
     * one that is not self, lacks flag 32, and is PSTN (16) or online (2 without exit 4) counts as
     * a newcomer. Kept members that reach status 20 from 10 are removed and announced; those with
     * flag 32 are removed without notice. A kept member going from 1 to 10 is announced once. The
     * notice ring needs talk-ready flag 8 and needPlayNoticeRing.
     */
    public final void onDiffMultiTalkMemberList(final Map<Long, CallMember> memberListBefore,
                                                final Map<Long, CallMember> memberListAfter,
                                                final Set<Long> exitSet, final Set<Long> alertSet,
                                                final Set<Long> enterSet) {
        roomState.lastMemberMap = memberListBefore;

        final int memberCount = countMembersInStatus(memberListAfter);
        long mySelfVid = AccountManager.getVid();
        boolean isHasNewGuyCome = false;

        for (Long member : enterSet) {
            sharedDocState.pendingMembers.remove(member);
            updateOtherMemberState(member, memberListAfter.get(member), true);

            if (!isHasNewGuyCome) {
                int flag = getMemberState(member);
                boolean isNeedCall = BitFlags.has(flag, 16);
                boolean isOnLine = BitFlags.has(flag, 2) &&
                    !BitFlags.has(flag, 4);

                if (mySelfVid != member && (!BitFlags.has(flag, 32)) && (isNeedCall || isOnLine)) {
                    isHasNewGuyCome = true;
                }
            }
        }

        if (!shouldHideMeetingUi()) {
            for (Long member : alertSet) {
                CallMember beforeMemberInfo = memberListBefore.get(member);
                CallMember afterMemberInfo = memberListAfter.get(member);
                if (beforeMemberInfo == null || afterMemberInfo == null)
                    continue;

                int beforeStatus = beforeMemberInfo.status;
                int afterStatus = afterMemberInfo.status;

                int flag = getMemberState(member);
                boolean isHostStay = BitFlags.has(flag, 32);
                if (20 == afterStatus) {
                    boolean shouldRemove = false;
                    boolean shouldNotifyExit = false;
                    if (10 == beforeStatus) {
                        shouldRemove = true;
                        shouldNotifyExit = true;
                    }

                    if (shouldRemove || isHostStay) {
                        if (isHostStay) {
                            cancelDelayedMessage(member);
                        }

                        Logger3.debug("VoipSdkStub", "onDiffMultiTalkMemberList -> rm: ", member);
                        // exitSet is the caller's removed set; adding to it makes the loop below
                        // remove this member too.
                        exitSet.add(member);
                    }

                    if (shouldNotifyExit && !isHostStay) {
                        notifyTopic(5, "topic_meeting_event", 4, memberCount, 0, member);
                    }

                } else if (!isHasNewGuyCome &&
                    mySelfVid != member && (!isHostStay) &&
                    10 == afterStatus &&
                    1 == beforeStatus) {

                    notifyTopic(5, "topic_meeting_event", 3, 0, 0, member);
                    isHasNewGuyCome = true;
                }
            }
        } else {
            // While the meeting UI is hidden, the kept members are not checked, and delayHandler
            // drops its pending 268435456 messages.
            delayHandler.removeMessages(268435456);
        }

        boolean needPlayNoticeRing = needPlayNoticeRing(memberCount);
        if ((isMultiTalkMode() || isMultiTalkType()) && isHasNewGuyCome) {
            final boolean startTalk = BitFlags.has(sharedDocState.voipFlags, 8);
            Logger3.log("VoipSdkStub", "isMultiTalkType=",
                isMultiTalkMode(), isMultiTalkType(), ", hasNewComing=",
                isHasNewGuyCome, ", isTalkReady=", startTalk,
                ", needPlayNoticeRing=", needPlayNoticeRing);
            if (startTalk && needPlayNoticeRing) {
                ringtoneHelper.play(MEMBER_ENTER_RING_ID, false, false, true);
            }
        }

        for (Long exitId : exitSet) {
            removeMember(exitId, false, false);
        }

        // Every member still in the pending map after the enter loop is removed as well.
        Set<Long> waitingSet = sharedDocState.pendingMembers.keySet();
        for (Long waiting : waitingSet) {
            removeMember(waiting, false, false);
        }

    }

    @Override
    public void onSelfHoldOn() {
        if (BitFlags.has(sharedDocState.voipFlags, 192)) {
            onShareDocStateChange(true);
        }

        sharedDocState.voipFlags = BitFlags.set(sharedDocState.voipFlags, 32, "FLAG_STATE_VOIP_HOLD_ON", true);
        sharedDocState.holdTimes[0] = SystemClock.uptimeMillis();
        sharedDocState.holdTimes[1] = 0L;

        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);

        if (forceAdd || isStaticMode()) {
            Logger3.logKey("VoipSdkStub", "endCallInternal onSelfHoldOnEnd()");
            endCallInternal(false, false, true, 1, 100);
        }
    }

    @Override
    public boolean isTencentCloudMeeting() {
        return voipEngine.isMeetingTencentCloudImpl();
    }

    @Override
    public boolean reenterFromCreateMsg(WwPvmerge.PVMergeCreateMsg createMsg) {
        return reenterMeeting(createMsg, 0L);
    }

    /**
     * Outside multi-talk type, a call with exactly two members returns the vid that is not the
     * account's; for example, members self and 42 give 42. Any other case uses the self member's
     * conversation id, or 0 when there is no self member.
     */
    public final long getActiveConvId() {
        if (!isMultiTalkType()) {
            long vid = 0;
            long[] vidList = getMemberVidArray();
            if (vidList.length == 2) {
                long k = AccountManager.getVid();
                for (int i = 0; i != vidList.length; i++) {
                    if (vidList[i] != k) {
                        vid = vidList[i];
                        break;
                    }
                }

                if (0 != vid) {
                    return vid;
                }
            }
        }

        WwPvmerge.PVMergeMember myInfo = getSelfMemberInfo();
        return myInfo != null ? myInfo.convid : 0L;
    }

    /**
     * Only one-to-one calls track the peer's hold. The first report of hold-on bit 8 records the
     * start and plays the hold ring. Its end records the end time, adds the computed time to
     * remoteHoldOnDuration and, when it is positive, clears the low-network bits. The remote event
     * is sent for every change.
     */
    public void onRemoteHoldOnChanged() {
        if (isMultiTalkType()) {
            return;
        }
        boolean isRemoteHoldOnState = BitFlags.has(getMemberStateFlags(), 8);
        if (isRemoteHoldOnState && sharedDocState.peerHoldTimes[0] <= 0) {
            Logger3.logKey("VoipSdkStub", "onRemoteHoldOnChanged FLAG_MEMBER_STATE_HOLD_ON");
            sharedDocState.peerHoldTimes[0] = SystemClock.uptimeMillis();
            sharedDocState.peerHoldTimes[1] = 0L;

            boolean isMultiTalk = isMultiTalkType() || isMultiTalkMode();
            if (!isMultiTalk) {
                ringtoneHelper.play(HOLD_ON_RING_ID, false, false, true);
            }
        } else if (!isRemoteHoldOnState && sharedDocState.peerHoldTimes[0] > 0) {
            sharedDocState.peerHoldTimes[1] = SystemClock.uptimeMillis();
            long end = 0;
            end = computeHoldDuration();

            Logger3.logKey("VoipSdkStub", "onRemoteHoldOnChanged: ", end);
            sharedDocState.remoteHoldOnDuration += end;

            if (end > 0) {
                sharedDocState.voipFlags = BitFlags.clear(sharedDocState.voipFlags,
                    196608,
                    "onMySysCallEnd FLAG_STATE_VOIP_*_NET_LEVEL_LOW", false);
            }
        }
        dispatchEvent2(VoipEvent.STATE_REMOTE_PHONE_CALL_CHANGE);
    }

    @Override
    public int getCallRole() {
        return talkState.role;
    }

    @Override
    public boolean isMultiTalkMode() {
        return talkMode == 5;
    }

    /**
     * Requires isOpenWxVoipMode and room type one. The room goes to mode 2 and every member's
     * video state to false, and the earpiece is chosen through setMultiTalkSpeaker, so the choice
     * is also kept for the next enter. onMuteChanged(false) calls this.
     */
    public final void switchRoomToVoice() {
        if (ConfigManager.getInstance().isOpenWxVoipMode() == false) {
            return;
        }

        if (VoipUtil.isTypeOne(roomState.roomType)) {
            Logger3.log("VoipSdkStub", "roomSwitchVoice mode:", roomState.mode, 2);
            roomState.mode = 2;
            Set<Long> keys = sharedDocState.videoStates.keySet();
            if (keys != null) {
                Iterator<Long> it = keys.iterator();
                if (it != null) {
                    while (it.hasNext()) {
                        sharedDocState.videoStates.put(it.next(), false);
                    }
                }
            }
            setMultiTalkSpeaker(false, "roomSwitchVoice toAudio");
        }
    }

    /**
     * Runs only when meetings are supported or enabled. The install check is reported, and on
     * success the report time in seconds and the server's interval are stored. A failed report
     * stores nothing.
     */
    public final void reportTencentMeetingAppInstallState() {
        if (MessageManager.getInstance().isSupportTencentMeeting() || ConfigManager.getInstance().meetingEnabled()) {
            long currentTime = System.currentTimeMillis() / 1000;
            boolean isAppInstalled = PackageReporter.checkAndReport("com.tencent.wemeet.app");
            OpenApiService.getService().ReportTencentMeetingAppInstallState(isAppInstalled, (errCode, errMsg, protoVar) -> {
                if (errCode == 0 && protoVar != null) {
                    ConfigFactory.setAppInstallStateReportTime(currentTime);
                    ConfigFactory.setAppInstallStateReportInterval(protoVar.reqfrequency);
                }
            });
        } else {
            Logger3.info("VoipSdkStub", "reportTencentMeetingAppInstallState", "Not Show Meeting Entrance");
        }
    }

    /**
     * The engine lost the room (-20002) and the call is kept: the queued member timeouts are
     * dropped, since the members' states come again with the re-entry.
     */
    public final void prepareRecover() {
        Logger3.log("VoipSdkStub", "prepareRecover ", roomState.serverGroupId);
        stopTimers();
    }

    /**
     * Enters the call's room again with the same keys (the engine answers with onReenterRoom), the
     * 60 s enter timeout (message 1) counted from here.
     */
    public final void recoverCall() {
        // In multi-talk mode the engine enters as host when this client is host, or when neither
        // the video flag nor the screen-share flag is set; reenterCall computes it the same way.
        boolean hostMode = isMultiTalkMode() && (isHost() || !(hasVideoFlag() || hasScreenShareFlag()));
        Logger3.log("VoipSdkStub", "recoverCall ", roomState.serverGroupId, hostMode);
        voipEngine.enterRoom(buildConversationKey(), roomState.serverGroupId, 100, hostMode);
        handler.removeMessages(1);
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 60 * 1000L);
    }

    /**
     * The room's members as the engine reports them (moved here from its twin, with the state
     * names of AbstractVoipSdkApi that VoipSdkByILink's updateGroupInfo uses): each member's ids,
     * media and status go to the session's maps, exits start the member timeout, and the list
     * becomes the current one for diffMultiTalkMemberList. MeetingInfo2 carries no appoint, so the
     * host and appoint stay as the meeting notifies set them.
     */
    public final void updateGroupInfo(MeetingInfo2 meetingInfo2) {
        if (meetingInfo2 != null) {
            List<CallMember> groupInfo = meetingInfo2.getMemberList();
            if (groupInfo != null) {
                // Both values are read once, before the loop. selfPresenter is 1 only when this
                // client presents in multi-talk mode, and it stands in as the previous status for
                // members seen for the first time.
                boolean hasCallFlag8 = BitFlags.has(getCallFlags(), 8);
                int selfPresenter = (isMultiTalkMode() && AccountManager.getVid() == getPresenterVid()) ? 1 : 0;
                // Only these two id maps are rebuilt from this list; the vid-keyed maps below keep
                // the entries of members that are no longer listed.
                this.sharedDocState.vidByMemberId.clear();
                this.sharedDocState.vidByUserId.clear();
                // The status is rewritten in the list objects themselves, and the list then
                // becomes currMemberList, so later diffs see the rewritten status 1.
                if (!canEnterMeetingPage()) {
                    for (CallMember callMember : groupInfo) {
                        if (callMember.status == 20 && callMember.reason == 1005) {
                            callMember.status = 1;
                        }
                    }
                }
                ArrayList<Long> memberVids = new ArrayList<>();
                ArrayList<Long> outContactVids = new ArrayList<>();
                boolean hasOutContact = false;
                int selfStatus = 0;
                int videoMemberCount = 0;
                int joinedCount = 0;
                boolean hasAuditMember = false;
                for (CallMember info : groupInfo) {
                    long vid = 0;
                    // A vid that does not parse stays 0, and that member is logged and skipped.
                    try {
                        vid = Long.parseLong(info.vid);
                    } catch (Throwable unused) {
                    }
                    if (0 == vid) {
                        Logger3.warn("VoipSdkStub", "updateGroupInfo ignore vid==0: ", info);
                    } else {
                        // joinedCount counts status 10. selfStatus stays 0 unless the own member
                        // is joined.
                        if (info.status == 10) {
                            if (vid == AccountManager.getVid()) {
                                selfStatus = info.status;
                            }
                            joinedCount++;
                        }
                        if (info.corpId != AccountManager.getCorpId() && info.status == 10) {
                            outContactVids.add(Long.valueOf(vid));
                            hasOutContact = true;
                        }
                        if (info.isAuditMember && info.auditVoip == 1 && info.auditType == 2) {
                            hasAuditMember = true;
                        }


                        // Only the first five updates of a call are logged in detail; the counter
                        // grows after the loop.
                        if (this.sharedDocState.groupInfoLogCount < 5) {
                            Logger3.info("VoipSdkStub", "updateGroupInfo vid:", Long.valueOf(vid), " isSelf: ", Boolean.valueOf(vid == AccountManager.getVid()), " isHasOutContact: ", Boolean.valueOf(hasOutContact), " isHasAuditMember: ", Boolean.valueOf(hasAuditMember), " info.isAuditMem: ", Boolean.valueOf(info.isAuditMember), " info.auditVoip: ", Integer.valueOf(info.auditVoip), " info.auditType: ", Integer.valueOf(info.auditType), " info.corpId: ", Long.valueOf(info.corpId), " myCorpId: ", Long.valueOf(AccountManager.getCorpId()), Boolean.valueOf(info.corpId != AccountManager.getCorpId()), " info.status: ", Integer.valueOf(info.status));
                        }


                        // The previous entry is kept for the exit check further down.
                        CallMember previous = this.roomState.callMembers.put(Long.valueOf(vid), info);
                        this.sharedDocState.vidByMemberId.put(Integer.valueOf(info.memberId), Long.valueOf(vid));
                        this.sharedDocState.vidByUserId.put(Integer.valueOf(info.roomMemberId), Long.valueOf(vid));
                        this.sharedDocState.userIdByVid.put(Long.valueOf(vid), Integer.valueOf(info.roomMemberId));
                        this.sharedDocState.memberIdByVid.put(Long.valueOf(vid), Integer.valueOf(info.memberId));
                        MemberKey memberKey = new MemberKey(vid, info.memberId, info.clientType, "");
                        this.sharedDocState.memberKeys.put(Long.valueOf(vid), memberKey);
                        this.sharedDocState.micStates.put(Long.valueOf(vid), Boolean.valueOf(info.audioOpen));
                        this.sharedDocState.videoStates.put(Long.valueOf(vid), Boolean.valueOf(info.videoOpen));
                        this.sharedDocState.memberInfoFlags.put(Long.valueOf(vid), Integer.valueOf(info.infoFlags));
                        this.sharedDocState.memberStates.put(Long.valueOf(vid), BitFlags.fromStatus(info.status));
                        updateOtherMemberState(vid, info, false);
                        WwPvmerge.PVMergeMember pvMember = info.toPvMergeMember();
                        if (pvMember != null) {
                            memberKey.name = pvMember.username;
                            // In an owned meeting an existing entry is not replaced, and only newly
                            // seen members are added with voipFlag 2.
                            if (isOwnedMeeting()) {
                                if (!this.uiState.members.containsKey(Long.valueOf(vid))) {
                                    pvMember.voipFlag = 2;
                                    this.uiState.members.put(Long.valueOf(vid), pvMember);
                                }
                            } else {
                                this.uiState.members.put(Long.valueOf(vid), pvMember);
                            }
                            memberVids.add(Long.valueOf(vid));
                            // This counts members whose video is open and whose info flags
                            // include 2.
                            if (info.videoOpen && BitFlags.has(info.infoFlags, 2)) {
                                videoMemberCount++;
                            }
                        }
                        // An exit starts a 2000 ms member timeout, and any other status cancels a
                        // pending one. For a first-seen exit, lastStatus is selfPresenter: with
                        // call flag 8 the timeout starts, and without it only when this client
                        // presents.
                        if (20 == info.status) {
                            long lastStatus = selfPresenter;
                            if (previous != null) {
                                lastStatus = previous.status;
                            }
                            if (hasCallFlag8) {
                                if (20 != lastStatus) {
                                    scheduleMemberTimeout(vid, 2000);
                                }
                            } else if (lastStatus > 0 && 20 != lastStatus) {
                                scheduleMemberTimeout(vid, 2000);
                            }
                        } else {
                            cancelDelayedMessage(vid);
                        }
                    }
                }
                this.sharedDocState.groupInfoLogCount++;
                reportArchiveInfo(hasAuditMember, hasOutContact, joinedCount, selfStatus, String.valueOf(getRoomVidLong()), outContactVids);
                this.sharedDocState.sharedVideoCount = videoMemberCount;


                // hasOutContact never goes back to false within a call; only clearCallState resets
                // it.
                if (!this.sharedDocState.hasOutContact && hasOutContact) {
                    this.sharedDocState.hasOutContact = hasOutContact;
                }
                Logger3.info("VoipSdkStub", "updateGroupInfo mPvConference: ", this.sharedDocState.pvConference, " convId: ", Long.valueOf(getActiveConvId()), " meetingId: ", Long.valueOf(getMeetingId()), " isMeetingTencentCloudImpl: ", isTencentCloudMeeting(), "  isTencentMeetingDataType:", isTencentMeetingData(), " groupInfo size: ", Integer.valueOf(groupInfo.size()), " isNeedPlayAuditTips: ", Boolean.valueOf(this.sharedDocState.needPlayAuditTips), " isAlreadyHasOutContact: ", Boolean.valueOf(this.sharedDocState.hasOutContact), " isAlreadyPlayAuditTips: ", Boolean.valueOf(this.roomState.auditTipsPlayed));

                // Mic and camera are synced after all the state maps above have been updated for
                // this list.
                syncMicState();
                refreshCameraState();
                asyncUpdateDisplayName(memberVids);
                removeInvalidApplies();
                // hasPstnMember is only ever set to true here, never reset.
                for (CallMember callMember3 : groupInfo) {
                    if (10 == callMember3.status) {
                        WwPvmerge.PVMergeMember joinedMember = callMember3.toPvMergeMember();
                        if (joinedMember != null && joinedMember.pvtype == 2) {
                            this.roomState.hasPstnMember = true;
                        }
                    }
                }
                // Reads the member flags just written, so the peer's hold change is seen on the
                // same update.
                onRemoteHoldOnChanged();
                RoomState roomState = this.roomState;
                List<CallMember> list = roomState.currMemberList;
                // On the first update lastMemberList is left untouched. Afterwards it holds the
                // previous list when diffMultiTalkMemberList runs.
                if (list == null) {
                    roomState.currMemberList = groupInfo;
                } else {
                    roomState.lastMemberList = list;
                    roomState.currMemberList = groupInfo;
                }
                diffMultiTalkMemberList();
                // setTalkReady3 runs once, the first time member state bit 2 is seen, while the
                // talk is not ready yet.
                if (!this.sharedDocState.talkReady && BitFlags.has(getMemberStateFlags(), 2)) {
                    setTalkReady3(null, Boolean.TRUE, null);
                }
            }
        }
    }

    @Override
    public void onReenterRoom(boolean hasUploadedParticipants) {
        if (isLocalFlagSet()) {
            stopRing2();
        }

        if (!hasUploadedParticipants && isInMeeting2() && isVideoMode()) {
            onMuteChanged(true);
        }

        runDelayedTask();

        sharedDocState.voipFlags = BitFlags.set(sharedDocState.voipFlags,
            262148,
            "FLAG_STATE_VOIP_ENTER|FLAG_STATE_VOIP_CREATE_DUPLICATED_ROOM", true);
        dispatchEvent2(VoipEvent.STATE_ENTER_ROOM);

        WwUtil.getMessageBus().publish("ANDROID_BOX_MESSAGE_EVENT_TOPIC", 1002, 0, 0, 0);
    }

    @Override
    public Promise<Void, String, Void> startVoipUnsupported(Activity activity, final String talkId, String ticket) {
        if (!disabledService) {
            return super.startVoipUnsupported(activity, talkId, ticket);
        }

        final Deferred deferred = new DeferredObject<>();

        if (isVoipWorking()) {
            if (StringUtil.isEqual(roomState.talkId, talkId)) {
                extraInfo.put("HWOpenTalk_Ticket", ticket);
                startVoipActivity(activity);
                deferred.resolve(null);
            } else {
                deferred.reject("enterOpenTalk fail, busy");
            }
            return deferred.promise();
        }

        recordFirstStart("enterOpenTalk");

        clearCallState();
        Logger3.log("VoipSdkStub", "enterOpenTalk initSdkApi start");

        if (disabledService) {
            SS.report(79503258, "hd_sdk_voip_jsapi_start", 1);
        }

        initSdkApiAndRetry(1, new AuthListener() {
            @Override
            public void onSuccess() {
                VoipSdkStub.this.voipEngine.setCallback(VoipSdkStub.this);
                long vid = AccountManager.getVid();
                AbstractVoipSdkApi.RoomState ti = VoipSdkStub.this.roomState;
                // The group talk id and the talk id are both the given talk id.
                ti.groupTalkId = ti.talkId = talkId;
                ti.creatorVid = vid;
                ti.setState(1, "enterOpenTalk");
                VoipSdkStub.this.extraInfo.put("HWOpenTalk_Ticket", ticket);
                WwPvmerge.PVMergeMember conv = VoipUtil.buildMyMemberInfo(false, 0L);
                WwPvmerge.PVMergeMember member = VoipUtil.toPVMergeMember(0L, AccountManager.getSelfUser(), -1, 1, false);
                ArrayList<WwPvmerge.PVMergeMember> pvMembers = new ArrayList<>(1);
                pvMembers.add(member);
                VoipSdkStub.this.addMembers(pvMembers);
                VoipExtraBundle extra = VoipUtil.buildExtraBundle(new long[]{vid}, conv);
                if (extra != null) {
                    extra.openTalk = true;
                }

                VoipSdkStub.this.voipEngine.enterRoom(VoipSdkStub.this.roomState.talkId, extra, 0L, true, null);
                Logger3.log("VoipSdkStub", "enterOpenTalk initSdkApi end");
                VoipSdkStub.this.startVoipActivity(activity);
                VoipSdkStub.this.handler.removeMessages(1);
                Message message = Message.obtain();
                message.what = 1;
                VoipSdkStub.this.handler.sendMessageDelayed(message, 60000L);
                deferred.resolve(null);
            }

            @Override
            public void onFail() {
                deferred.reject("enterOpenTalk fail, bad auth");
                Logger3.log("VoipSdkStub", "enterOpenTalk initSdkApi fail");
            }
        });

        return deferred.promise();
    }

    @Override
    public String getDisplayName() {
        WwPvmerge.PVMergeMember info = uiState.members.get(talkState.peerVid);
        if (info == null) {
            return "";
        } else {
            final WeworkMember user = ConversationManager2.getInstance().getUser(info.vid);
            return user == null ? StringUtil3.decode(info.username) : user.getDisplayName(new ConversationID(1, 0L, info.convid), false);
        }
    }

    @Override
    public boolean isMeetingEnded() {
        final VoipConference.MeetingAppoint appoint = getMeetingAppoint();
        return appoint != null && appoint.status == 5;
    }

    @Override
    public boolean reenterMeeting(WwPvmerge.PVMergeCreateMsg createMsg, long createTime) {
        recordFirstStart("reenter");

        if (createMsg == null) {
            Logger3.log("VoipSdkStub", "reenter fail, null PVMergeCreateMsg");
            return false;
        }

        InviteParams params = parseSdkMessage(createMsg.buff);
        if (params == null) {
            Logger3.log("VoipSdkStub", "reenter fail, null PVMergeSdkBuff");
            return false;
        }

        if (isWorking() || AppContext.DEFAULT_INSTANCE.isWorking()) {
            Logger3.log("VoipSdkStub", "reenter ignore, pv isWorking");
            try {
                if (isMultiTalkMode() && isSameAddress(String.valueOf(params.roomId), params.roomKey)) {
                    startVoipActivity(null);
                    Logger3.log("VoipSdkStub", "reenter meeting, hit and start ui");
                    return true;
                }
            } catch (Throwable e) {
            }
            return false;
        }

        Logger3.logKey("VoipSdkStub", "reenter info:", createMsg.createvid, createMsg.invitetype, params);
        clearCallState();
        initSdkApiAndRetry(createMsg.invitetype, new ReenterCallback(this, createMsg, params, createTime));
        return true;
    }

    @Nullable
    public final WwPvmerge.PVMergeCreateMsg getActiveRoomInfo(long convId) {
        PvMergeService obj = getPvMergeService();
        return obj == null ? null : obj.getConvPvActiveRoomInfo(convId);
    }

    /**
     * Another device has accepted this call. It matches by invite key, or in multi-talk mode by
     * the current room. A local room in state 3 or 4, or a local answer (flag 67108864), is
     * ignored. Otherwise the other-device-accept flag is set. Before entering (no flag 4) the call
     * ends with media 204 and code 203, ringing once more only if it was ringing and call flag
     * 33554432 is unset.
     */
    public void onVoipAcceptNotify(InviteParams acceptInfo) {
        if ((acceptInfo.inviteKey != null && acceptInfo.inviteKey.equals(roomState.inviteKey)) ||
            (isMultiTalkMode() &&
                TalkRoomManager.getInstance().isCurrentRoom(acceptInfo.roomId, acceptInfo.roomKey, acceptInfo.roomType, false))) {
            if (isMultiTalkMode() &&
                (TalkRoomManager.getInstance().getRoomState() == 3 ||
                    TalkRoomManager.getInstance().getRoomState() == 4)) {
                Logger3.log("VoipSdkStub", "onVoipAcceptNotify ignore, local isCurrentRoom");
                return;
            }

            if (BitFlags.has(sharedDocState.voipFlags, 67108864)) {
                Logger3.log("VoipSdkStub", "onVoipAcceptNotify ignore, local answer: FLAG_ACTION_VOIP_ANSWER_CALL",
                    acceptInfo.inviteKey, roomState.inviteKey, roomState.talkId);
                return;
            }
            sharedDocState.voipFlags = BitFlags.set(sharedDocState.voipFlags, 4096,
                "FLAG_STATE_VOIP_OTHER_DEVICE_ACCEPT", true);
            if (!BitFlags.has(sharedDocState.voipFlags, 4)) {
                Logger3.log("VoipSdkStub",
                    "endCallInternal onVoipAcceptNotify other device accept. ",
                    acceptInfo.inviteKey, roomState.talkId, acceptInfo.roomId);
                endCallInternal(false, false,
                    !BitFlags.has(getTypeFlags(), 33554432) && BitFlags.has(sharedDocState.voipFlags, 1),
                    204, 203);
                return;
            }
            if (roomState.getInviteType() != 1) {
                roomState.getInviteType();
            }
        } else {
            Logger3.log("VoipSdkStub", "onVoipAcceptNotify not current talk",
                acceptInfo.inviteKey, roomState.inviteKey, roomState.talkId);
        }
    }

    public long getEngineRoomId() {
        return voipEngine.getRoomId();
    }

    /**
     * doOutCall marks the room as a participant one when this is 6.
     */
    public int callMode;

    /**
     * An incoming invite: the memberStatus argument is stored as the invite type, and a groupId
     * equal to the current one is ignored as a repeat. Caller info is set first from local members
     * and again from the fetched list. Group live rooms stop before ringing. Room status 2
     * rejects, 1 answers at once and sets the answer flag, and any other status puts the speaker
     * on and rings after 1 s. The page opens, and the call times out after 45 s.
     */
    public void onVoipNotify(long vid, int memberStatus, final InviteParams info,
            MeetingInfo2 groupUinfo, int reportRoomStatus, int talkRoomLatency,
            boolean hasTxMeetingCall) {
        List uins = groupUinfo == null ? null : groupUinfo.getMemberList();

        Logger3.info("VoipSdkStub", "onVoipNotify: ", vid, memberStatus, info,
                uins, reportRoomStatus, roomState.groupId);

        if (!StringUtil.isEmpty(info.groupId)
                && info.groupId.equals(roomState.groupId)) {
            return;
        }

        // the upper bits 0xf000 hold the other exit reasons
        int callFlags = getCallFlags();
        // A call already ending for another reason takes no new invite.
        if (BitFlags.hasFlag(callFlags, 61440)) {
            Logger3.info("VoipSdkStub", "onVoipNotify other exit reason: ",
                    info, callFlags & 0xf000);
            return;
        }

        AbstractVoipSdkApi.RoomState room = roomState;
        room.groupId = info.groupId;
        room.roomId = String.valueOf(info.roomId);
        room.callerVid = vid;
        room.setInviteType(memberStatus, "onVoipInviteNotify");

        roomState.roomStatus = reportRoomStatus;
        roomState.meetingId = (groupUinfo == null) ? 0L : groupUinfo.getMeetingId();
        roomState.concreteType = talkRoomLatency;
        roomState.hasTxMeetingCall = hasTxMeetingCall;
        Logger3.debug("VoipSdkStub", "onVoipInviteNotify  meetingId: ", roomState.meetingId,
                " inviteType: ", memberStatus, " concreatetype: ", talkRoomLatency);
        updateGroupInfo(groupUinfo);

        reportMeetingPush();

        // The first pass finds the caller only among local members. The fetch callback runs it
        // again with the fetched list, for callers not yet known here.
        updateInviteInfo3(vid, null);

        WwPvmerge.PVMergeMember self = getSelfMemberInfo();
        final long convid = self == null ? 0L : self.convid;
        final long[] vids = new long[] {vid};
        VoipUtil.fetchPvMembers(convid, forceAdd, getCallType(convid),
                roomState.serviceProviderInfo, vids, null, 1, isMultiTalkType(),
                new VoipUtil.MemberListCallback() {
                    @Override
                    public void onComplete(boolean success,
                            WwPvmerge.PVMergeMemberList data, Throwable error) {
                        Logger3.info("VoipSdkStub", "updateInviteInfo: onResult",
                                vid, success);
                        updateInviteInfo3(vid, data);

                        VoipSdkStub.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                    }
                }, new VoipUtil.UserListRequest() {
                   @Override
                   public void request(VoipUtil.UserResultCallback callback) {
                       VoipSdkStub stub = VoipSdkStub.this;
                       stub.fetchUsersById(convid, vids, stub.isMultiTalkType(), callback);
                   }
                });

        if (LivingRoomJumper.getInstance().isGroupLiving()) {
            Logger3.info("VoipSdkStub", "onVoipInviteNotify", "isGroupLiving");
            return;
        }

        if (reportRoomStatus == 2) {
            Logger3.info("VoipSdkStub", "onAuthSucceed Failed! hasTxMeetingCall...");
            rejectCallByType(memberStatus, info);
            return;
        }

        if (reportRoomStatus == 1) {
            voipEngine.acceptCall(buildConversationKey(), info.roomId, 20, false);
            sharedDocState.voipFlags = BitFlags.setFlag(sharedDocState.voipFlags,
                    67108864, "FLAG_ACTION_VOIP_ANSWER_CALL", true);

        } else {
            setMultiTalkSpeaker(true, "startRing");

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VoipSdkStub.this.startRingNow();
                }
            }, 1000L);
        }

        startVoipActivity(null);

        // message 1: ring timeout
        handler.removeMessages(1);
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 45000L);
    }

    @Override
    public RawVoipApi rawApi() {
        return voipEngine;
    }

    @Override
    public void recordFirstStart(String reason) {
        super.firstStartWork(reason);

        if (isMultiTalkMode()) {
            cachedSpeakerFlag = null;
            cachedAudioRoute = !MMAudioManager.isEarpieceMode();
        } else {
            cachedAudioRoute = Boolean.FALSE;
        }
    }

    @Override
    public String getSessionKey() {
        return talkState.sessionKey;
    }

    /**
     * Counts members with status 10. An empty map gives 0.
     */
    public final int countMembersInStatus(Map<Long, CallMember> members) {
        int count = 0;
        for (CallMember member : members.values()) {
            if (member.status == 10) {
                count++;
            }
        }
        return count;
    }

    /**
     * A non-positive vid shows nothing. Otherwise showVoipMissCallNotification2 looks up that
     * vid's conversation.
     */
    public void onVoipMissCallNotify(long vid, long time, String name, InviteParams info) {
        Logger3.debug("VoipSdkStub", "onVoipMissCallNotify():", vid, name, time);
        if (vid <= 0L) {
            return;
        }
        showVoipMissCallNotification2(vid, name, time);
    }

    @Override
    public long getSessionId2() {
        return talkState.sessionId;
    }

    /**
     * Takes convtype and convid from the self entry of currMemberList, with 0 and 0 when there is
     * none. In multi-talk type with a conversation, the type becomes 0 when the conversation id
     * equals the caller's vid and 1 otherwise. For example, caller 42 with convid 42 gives type 0.
     */
    public final WwPvmerge.PVMergeMember buildConversationKey() {
        long convId = 0L;
        int convType = 0;

        final String self = String.valueOf(AccountManager.getSelfVid());
        List<CallMember> members = roomState.currMemberList;
        if (members != null) {
            for (CallMember pair : members) {
                WwPvmerge.PVMergeMember member = pair.getMember();
                if (member != null && StringUtil.equals(self, pair.userId)) {
                    convType = member.convtype;
                    convId = member.convid;
                    break;
                }
            }
        }

        if (isMultiTalkType() && 0L != convId) {
            convType = roomState.callerVid == convId ? 0 : 1;
        }

        WwPvmerge.PVMergeMember sesKey = VoipUtil.buildKey(0L, convId, convType);
        return VoipUtil.withConvId(sesKey, convId);
    }

    /**
     * Another device rejected this call. It matches callGroupId, or in multi-talk mode the current
     * room, and anything else is ignored. A local end (flag 134217728) is ignored. Before entering
     * (no flag 4) the call ends with media 204 and code 203, ringing once more only if it was
     * ringing and flag 33554432 is unset.
     */
    public void onVoipRejectNotify(final InviteParams info) {
        final String code = info.groupId;
        if ((code == null || !code.equals(roomState.callGroupId))
                && !(isMultiTalkMode() && TalkRoomManager
                        .getInstance().isCurrentRoom(info.roomId, info.roomKey, info.routeId, false))) {
            Logger3.info("VoipSdkStub", "onVoipRejectNotify not current talk",
                    info.groupId, roomState.callGroupId, roomState.groupId);
            return;
        }

        if (BitFlags.hasFlag(sharedDocState.voipFlags, 134217728)) {
            Logger3.info("VoipSdkStub", "onVoipRejectNotify ignore, local reject: FLAG_ACTION_VOIP_END_CALL",
                    info.groupId, roomState.callGroupId, roomState.groupId);
            return;
        }

        sharedDocState.voipFlags = BitFlags.setFlag(sharedDocState.voipFlags,
                8192, "FLAG_STATE_VOIP_OTHER_DEVICE_REJECT", true);

        if (!BitFlags.hasFlag(sharedDocState.voipFlags, 4)) {
            Logger3.info("VoipSdkStub", "endCallInternal onVoipRejectNotify other device accept. ",
                    info.groupId, roomState.groupId, info.roomId
            );

            endCallInternal(false, false,
                    !BitFlags.hasFlag(getTypeFlags(), 33554432)
                    && BitFlags.hasFlag(sharedDocState.voipFlags, 1),
                    204, 203);

        } else if (roomState.getInviteType() != 1) {
            roomState.getInviteType();
        }
    }

    @Override
    public boolean onRequestLockReleased() {
        boolean isVoipIdle = isVoipIdle();
        boolean isVoipWorking = isVoipWorking();

        Logger3.info("VoipSdkStub.IVoipSdkMutexLock",
                "onRequestLockReleased, check:", isVoipIdle, isVoipWorking);

        if (!isVoipIdle) {
            return false;
        }
        return true;
    }

    @Override
    public int adjustCallFlags(final int callType, int rejectFlags) {
        boolean maskVideo = BitFlags.hasBit(rejectFlags, 2);
        boolean maskAudio = BitFlags.hasBit(rejectFlags, 1);

        if (isEngineRunning()) {
            final boolean isVideoMode = isVideoMode();
            final boolean isCameraOpened = isVideoMode && isCameraOn();
            final boolean isMediaOpend = isMediaReady();
            if (callType == 3) {
                if (isCameraOpened && !maskVideo) {
                    rejectFlags |= 2;
                }
                if (!isMediaOpend || maskAudio) {
                    return rejectFlags;
                }
                rejectFlags |= 1;

            } else {
                if (!isCameraOpened && !maskVideo) {
                    rejectFlags |= 2;
                }
                if (isMediaOpend || maskAudio) {
                    return rejectFlags;
                }
                rejectFlags |= 1;
            }
        }

        return rejectFlags;
    }

    /**
     * Looks up the key whose value is the self member's vid. No self member, no entry or an
     * exception gives 0.
     */
    public int getMemberIndex() {
        WwPvmerge.PVMergeMember member = getSelfMember();
        if (member == null) {
            return 0;
        }

        try {
            final SparseArray<Long> vidMap = sharedDocState.memberIndexMap;
            for (int i = 0; i < vidMap.size(); i++) {
                Long value = vidMap.valueAt(i);
                if (value != null && value == member.vid) {
                    return vidMap.keyAt(i);
                }
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Invite types 5 and 6 below API 21 only show a notice. The first type 1 or 3 call on mobile
     * data, not wifi, asks for confirmation; continuing sets VoipUtil.initialized, so later calls
     * skip that dialog. Cancelling makes no call.
     */
    public void tryOutCall(Activity activity, final long convId, final int callType,
            final boolean hasVideo, final List<Long> inviteVid, final EnterCallback cb) {
        if (isSpecialType(callType)
                && VoipManager.getInstance().belowApi21AndroidL()) {
            Logger3.info("VoipSdkStub", "shouldExceptionInterruptOutCall true: belowApi21AndroidL");

            String message = WwUtil.getString(StringRes2.belowApi21Tip);
            String yes = WwUtil.getString(StringRes2.iKnow);
            BaseDialogUtil.showNonCancelableDialog(activity, null, message, yes, null, null);
            return;
        }

        if (!VoipUtil.initialized
                && NetworkUtil.isNetworkConnected()
                && !NetworkUtil.isWifiConnected()
                && VoipUtil.isTypeOneOrThree(callType)) {
            final Activity cdActivity = activity;
            BaseDialogUtil.showMessageDialog(activity,
                    null,
                    WwUtil.getString(StringRes2.mobileNetworkTip),
                    WwUtil.getString(StringRes2.continueCall),
                    WwUtil.getString(StringRes2.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which != DialogInterface.BUTTON_POSITIVE) {
                                return;
                            }
                            VoipUtil.initialized = true;

                            doOutCall(cdActivity, convId, callType, hasVideo, inviteVid, cb, null);
                        }
                    });
            return;
        }

        doOutCall(activity, convId, callType, hasVideo, inviteVid, cb, null);
    }

    /**
     * Flags -1 is handled as its own case: the buffer goes to the engine as is, with type 4. Other
     * buffers are copied out first, which advances the buffer's position to its limit.
     */
    @Override
    public void onEncodedBuffer(ByteBuffer buf, MediaCodec.BufferInfo bufInfo, int timestamp, int duration) {

        if (bufInfo.flags == -1) {
            voipEngine.sendBuffer(26,
                    buf, buf.remaining(), timestamp, duration, 4);
            return;
        }

        byte[] temp = new byte[buf.remaining()];
        buf.get(temp);

        if (bufInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
            // Config buffers are kept, not sent; each later key frame carries a copy in front.
            codecConfig = temp;

        } else {
            // 11: key frame, sent with the codec config in front; 12: other frame
            int memberType = (bufInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0
                    ? 11
                    : 12;
            if (memberType == 11) {
                ByteArrayOutputStream bOutput = new ByteArrayOutputStream();
                DataOutputStream dataOut = new DataOutputStream(bOutput);
                try {
                    // codecConfig must be set by now, since DataOutputStream.write needs a
                    // non-null array.
                    dataOut.write(codecConfig);
                    dataOut.write(temp);
                    temp = bOutput.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                voipEngine.sendData(26, temp, temp.length, timestamp, duration, memberType);

            } else {
                voipEngine.sendData(26, temp, temp.length, timestamp, duration, memberType);
            }
        }
    }

    @Override
    public boolean isMediaReady() {
        return voipEngine.isMediaReady();
    }

    @Override
    public void registerListener(CallListener l) {
        callInfo.add(l);
    }

    @Override
    public void addCallListener(CallListener listener) {
        callInfo.add(listener);
    }

    @Override
    public void removeCallListener(CallListener listener) {
        callInfo.remove(listener);
    }

    @Override
    public long getConversationId() {
        return getActiveConvId();
    }

    /**
     * Returns null while the app is in the background. Otherwise it prefers the visible call
     * activity when it is not finishing or destroyed, then the top activity.
     */
    public final Activity getCallActivity() {
        boolean background = ActivityTracker.getInstance().isBackground();
        Activity activity = null;
        if (!background) {
            if (VoipCallActivity.mVisibleToUser) {
                Activity callActivity = ActivityTracker.getInstance().peekActivity(VoipCallActivity.class);
                if (!callActivity.isFinishing() && !callActivity.isDestroyed()) {
                    activity = callActivity;
                }
            }
            if (activity == null) {
                activity = ActivityTracker.getInstance().peekActivity();
            }
        }
        return activity;
    }

    /**
     * The box-control and group-live checks return before the try, so rb hears nothing from them.
     * Inside the try, rb gets onComplete after the fetch is started, onInterrupt when
     * shouldInterruptCall stops the call, and onCancel for every other return: no invitees, a
     * deleted member, only self, or a negative conversation id.
     */
    public void doOutCall(final Activity acyivity, final long convId, final int callType,
            final boolean hasVideo, final List<Long> inviteVid, EnterCallback cb,
            final RecallCallback rb) {

        if (BoxControllerProvider.get().isInBoxControl()) {
            Logger3.info("VoipSdkStub", "outCall isInBoxControl");
            String title = "";
            String content = WwUtil.getString(StringRes2.boxControlTip);
            String yes = WwUtil.getString(StringRes2.confirm);
            String no = "";
            BaseDialogUtil.showSimpleMessageDialog(acyivity, title,
                    content, yes, no);
            return;
        }

        if (LivingRoomJumper.getInstance().isGroupLiving()) {
            Logger3.info("VoipSdkStub", "outCall", "isGroupLiving");
            String content = WwUtil.getString(StringRes2.groupLivingTip);
            String yes = WwUtil.getString(StringRes2.ok);
            BaseDialogUtil.showNonCancelableDialog(ActivityTracker.getInstance().peekActivity(), null,
                    content, yes, null, null);
            return;
        }

        boolean completed = false;
        boolean interrupted = false;
        try {
            recordFirstStart("outCall");

            if (inviteVid == null || inviteVid.isEmpty()) {
                return;
            }

            final List<Long> vids = new ArrayList<>(inviteVid);

            // Conversation ids 0 and 99 skip the deleted-member check; recallMembers also treats
            // 99 as special.
            if (0L != convId && 99L != convId
                    && ConversationManager2.getInstance().checkOtherMemberDeleted(convId,
                            VoipUtil.createCallBlockedCallback(acyivity, isSpecialType(callType) ? 1 : 0))) {
                return;
            }

            if (VoipUtil.shouldInterruptCall(acyivity, "", 0L, rb)) {
                interrupted = true;
                return;
            }

            Set<Long> newVids = new HashSet<>();
            for (Long vid : vids) {
                newVids.add(vid);
            }

            newVids.remove(AccountManager.getSelfVid());
            if (0 == newVids.size()) {
                Logger3.info("VoipSdkStub", "outCall ignore none or self callee: ", hasVideo, vids);
                return;
            }

            // State is cleared only after the checks above pass, so a refused call leaves any
            // previous state as it was.
            clearCallState();

            callState.convId = convId;
            callState.callType = callType;
            callState.hasVideo = hasVideo;
            callState.invitedIds.addAll(newVids);
            // addedVids starts equal to invitedIds; shouldRecallConfirm needs their sizes to still
            // match.
            callState.addedVids.addAll(newVids);

            final long selfId = AccountManager.getSelfVid();
            roomState.groupId = OpsUtil.generateGroupId();
            roomState.callerVid = selfId;
            roomState.setInviteType(callType, "outCall");
            roomState.isParticipant = callMode == 6;
            roomState.serviceProviderInfo = serviceProviderInfo;

            // Self goes at the front of the member array when it is not among the invitees.
            if (!vids.contains(selfId)) {
                vids.add(0, selfId);
            }

            final long[] members = new long[vids.size()];
            for (int index = 0; index != members.length; index++) {
                members[index] = vids.get(index);
            }

            Logger3.info("VoipSdkStub", "outCall: ", convId, callType, hasVideo,
                    Arrays.toString(members));

            // This check runs after the state above has been cleared and rewritten, and the call
            // then ends as cancelled.
            if (convId < 0L) {
                ToastUtil2.show(WwUtil.formatString(StringRes2.invalidConvIdTip, convId), 3);
                return;
            }

            boolean forceGroup = forceAdd || convId != 0L;
            Logger3.debug("VoipSdkStub", "outCall", convId);
            final int roomCallType = getCallType(convId);
            VoipUtil.fetchPvMembers(convId, forceGroup, roomCallType,
                    roomState.serviceProviderInfo, members, null, 1, hasVideo,
                    new OutCallMembersCallback(this, callType, members, hasVideo, convId, cb),
                    new VoipUtil.UserListRequest() {
                @Override
                public void request(VoipUtil.UserResultCallback callback) {
                    VoipSdkStub.this.fetchUsersById(convId, members,
                            hasVideo, callback);
                }
            });
            completed = true;

        } finally {
            if (rb != null) {
                if (completed) {
                    rb.onComplete();
                } else if (interrupted) {
                    rb.onInterrupt();
                } else {
                    rb.onCancel();
                }
            }
        }
    }

    @Override
    public void onVideoFrameReady(TalkRoomContext.VideoDecodeRequest request) {
        if (request == null) {
            return;
        }

        long vid = getSpeakerVidByType(request.memberId);
        if (0L == vid) {
            Logger3.info("onVideoDecodeReady ignore: ", request.memberId);
            return;
        }

        setTalkReady3(null, null, Boolean.TRUE);

        if ((request.mode & 0x8) == 0x8) {
            sharedDocState.screenFrames.put(vid, request);
        } else {
            sharedDocState.videoFrames.put(vid, request);
        }

        dispatchEvent2(VoipEvent.STATE_VIDEO_FRAME_READY);
    }

    @Override
    public boolean isVideoAllowed() {
        return (ReportVoipArchiveHelper.voipRecordEnabled
                || sharedDocState.videoEnabled && !isMultiTalkMode())
                && !sharedDocState.videoBlocked;
    }

    @Override
    public int getMemberVolume(Set<Long> set, long convid) {
        return voipEngine.getMemberVolume(set, convid);
    }

    /**
     * A non-positive conversation id loads users by scene 13. Otherwise they are loaded through
     * the conversation, with 1 passed when isReaach is true.
     */
    public final void fetchUsersById(final long convid, final long[] vids, boolean isReaach,
            final VoipUtil.UserResultCallback callback) {
        if (convid <= 0L) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(vids,
                    13, 0L, new IGetUserByIdCallback() {

                        @Override
                        public void onResult(int errCode, User[] users) {
                            callback.onResult(errCode, users);
                        }
                    });
        } else {
            UserManagerProvider.getUserManager().getUserByIdWithConversation(vids,
                    isReaach ? 1 : 0, convid, new IGetUserByIdCallback() {

                        @Override
                        public void onResult(int errCode, User[] users) {
                            callback.onResult(errCode, users);
                        }
                    });
        }
    }

    /**
     * A null buffer or one that fails to parse gives null; the failure is logged.
     */
    public final InviteParams parseSdkMessage(byte[] buff) {
        InviteParams data = null;
        if (null == buff)
            return null;

        try {
            data = InviteParams.parseFrom(buff);
        } catch (Exception e) {
            Logger3.error("VoipSdkStub", "Exception parseSdkBuff():", buff.length, e);
        }
        return data;
    }

    @Override
    public boolean isEngineRunning() {
        return voipEngine.isRunning();
    }

    public static final int LOCAL_EVENT_ID = ResourceIds4.localEventId;

    /**
     * The code is kept in sharedDocState.errorCode, and codes not listed here change nothing else.
     * Most codes end the call with that code as both media type and error. -300 only reports the
     * device error. -20002 keeps the call and enters again.
     */
    @Override
    public void onCallError(int err) {
        Logger3.log("VoipSdkStub", "onErr: ", err);
        sharedDocState.errorCode = err;
        if (BitFlags.contains(sharedDocState.voipFlags, 1048576)) {
            SS.reportCount(SS.EmCountReportItem.GROUP_BANNER_ENTER_FAIL, 1);
        }
        switch (err) {
            case -300:
                ToastUtil2.showDebug("device start fail." + err, 3);
                sharedDocState.deviceError = voipEngine.getDeviceError();
                Logger3.log("VoipSdkStub", "onErr() DEVICE_START_FAIL", sharedDocState.deviceError);
                dispatchEvent2(VoipEvent.STATE_DEVICE_ERR);
                break;
            case -200:
                ToastUtil2.showDebug("engine fail." + err, 3);
                Logger3.log("VoipSdkStub", "endCallInternal engine fail");
                sharedDocState.voipFlags = BitFlags.update(sharedDocState.voipFlags, 32768, "FLAG_STATE_VOIP_CALL_FAILED", true);
                endCallInternal(false, false, true, err, err);
                break;
            case -100:
                ToastUtil2.showDebug("enter fail." + err, 3);
                sharedDocState.voipFlags = BitFlags.update(sharedDocState.voipFlags, 32768, "FLAG_STATE_VOIP_CALL_FAILED", true);
                Logger3.log("VoipSdkStub", "endCallInternal enter fail");
                endCallInternal(false, false, true, err, err);
                break;
            case -20000:
                Logger3.log("VoipSdkStub", "endCallInternal talk multitalk_errorcode_talking_cancel");
                endCallInternal(false, false, true, err, err);
                break;
            case -400:
                ToastUtil2.showDebug("talk break." + err, 3);
                Logger3.log("VoipSdkStub", "endCallInternal talk break");
                endCallInternal(false, false, true, err, err);
                break;
            case -20001:
                sharedDocState.voipFlags = BitFlags.update(sharedDocState.voipFlags, 32768, "FLAG_STATE_VOIP_CALL_FAILED", true);

                Logger3.log("VoipSdkStub", "endCallInternal talk multitalk_errorcode_talking_timeout");
                // A timeout rings once more only when the call was ringing (flag 1) and call flag
                // 33554432 is unset.
                endCallInternal(false, false, !BitFlags.contains(getTypeFlags(), 33554432) && BitFlags.contains(sharedDocState.voipFlags, 1), err, err);
                break;
            case -401:
                ToastUtil2.showDebug("talk break." + err, 3);
                // With a call page attached, the page is left to show the end and callState.active
                // is set. Without one, a toast appears when Config2.toastOnly is set, and a dialog
                // otherwise.
                if (getUiIfAttached() != null) {
                    callState.active = true;
                } else if (Config2.toastOnly) {
                    ToastUtil2.show(IdMapTables.getText(StringRes2.FORCE_EXIT_TIP), 0);
                } else {
                    DialogActivityUtil.startWithCallback(new DialogActivityUtil.DialogShowCallback() {
                        @Override
                        public void onDialogShow(final SuperActivity activity) {
                            BaseDialogUtil.showNonCancelableDialog(activity, null,
                                    IdMapTables.getText(StringRes2.FORCE_EXIT_TIP),
                                    WwUtil.getString(StringRes2.FORCE_EXIT_CONFIRM),
                                    null, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Logger3.log("VoipSdkStub", "MULTITALK_ERRORCODE_TALKING_BREAK_MEETING_FORCE_EXITROOM confirm outside");
                                            activity.finish();
                                        }
                                    });
                        }
                    });
                }
                Logger3.log("VoipSdkStub", "endCallInternal talk break_meeting_force_exitroom");
                endCallInternal(false, false, true, err, err);
                break;
            case -402:
                ToastUtil2.showDebug("talk break." + err, 3);
                if (getUiIfAttached() != null) {
                    callState.active = true;
                } else {
                    DialogActivityUtil.startWithCallback(new DialogActivityUtil.DialogShowCallback() {
                        @Override
                        public void onDialogShow(final SuperActivity activity) {
                            BaseDialogUtil.showNonCancelableDialog(activity, null,
                                    IdMapTables.getText(StringRes2.PRESIDENT_CANCEL_TIP),
                                    WwUtil.getString(StringRes2.PRESIDENT_CANCEL_CONFIRM),
                                    null, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Logger3.log("VoipSdkStub", "meeting_president_cancel MULTITALK_ERRORCODE_TALKING_BREAK_MEETING_FORCE_EXITROOM confirm outside");
                                            activity.finish();
                                        }
                                    });
                        }
                    });
                }
                Logger3.log("VoipSdkStub", "endCallInternal talk meeting_president_cancel");
                endCallInternal(false, false, true, err, err);
                break;
            case -403:
                Logger3.log("VoipSdkStub", "endCallInternal MULTITALK_ERRORCODE_TALKING_BREAK_MEETING_END");
                sharedDocState.voipFlags = BitFlags.update(sharedDocState.voipFlags, 512, "FLAG_STATE_VOIP_EXIT_ROOMCLOSE", true);
                endCallInternal(false, false, true, err, err);
                break;
            case -1001:
            case -1000:
                sharedDocState.voipFlags = BitFlags.update(sharedDocState.voipFlags, 16384, "FLAG_STATE_VOIP_OTHER_DEVICE_TALKING", true);
                Logger3.log("VoipSdkStub", "endCallInternal talk FAIL_FOR_OTHER_TALKING errorcode ", err);
                endCallInternal(false, false, true, err, err);
                break;
            case -20003:
                Logger3.log("VoipSdkStub", "endCallInternal talk multitalk_errorcode_talking_timeout_by_system_call");
                endCallInternal(false, false, true, err, err);
                break;
            case -20004:
                Logger3.log("VoipSdkStub", "endCallInternal Enter_Meeting_Version_NoSupport");
                endCallInternal(false, false, true, err, err);
                break;
            case -20002:
                // Both run at once: pending member timeouts are dropped, and the room is entered
                // again with a fresh 60 s timeout.
                prepareRecover();
                recoverCall();
                break;
            default:
                break;
        }
    }

    @Override
    public Set<Long> getMemberIdSet() {
        return sharedDocState.memberIdSet;
    }

    /**
     * A cached bitmap is returned until it is recycled. Otherwise the default drawable is drawn on
     * white into an RGB_565 bitmap of its minimum size and cached. On any failure the drawable's
     * own bitmap is returned uncached. The local variable shadows the field until it is assigned
     * back.
     */
    public final Bitmap getDefaultBitmap() {
        try {
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                return cachedBitmap;
            }
            Drawable drawable = WwUtil.appContext.getResources().getDrawable(ResourceIds30.defaultImage);
            Bitmap cachedBitmap = BitmapUtils3.createBitmap(drawable.getMinimumWidth(),
                    drawable.getMinimumHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(cachedBitmap);
            canvas.drawColor(Color.WHITE);
            drawable.setBounds(canvas.getClipBounds());
            drawable.draw(canvas);
            this.cachedBitmap = cachedBitmap;
        } catch (Throwable t) {
            return ((BitmapDrawable) WwUtil.appContext.getResources().getDrawable(ResourceIds30.defaultImage)).getBitmap();
        }
        return cachedBitmap;
    }

    /**
     * Always prepares the call state before initializing.
     */
    public final void initSdkApiAndRetry(int type, AuthListener authListener) {
        initSdkApi2(type, true, authListener);
    }

    /**
     * Sets the account vid and, when asked, prepares the call state. If the engine starts with its
     * cached credentials, onSuccess is posted to the handler, so it runs later on the main thread.
     * Otherwise an auth code is requested. requestAuth returning true leaves the result to the
     * engine. A failed request, or requestAuth returning false, posts onFail. With no
     * PvMergeService the listener is never called.
     */
    public final int initSdkApi2(final int type, boolean prepare, final AuthListener authListener) {

        final String vid = String.valueOf(AccountManager.getVid());
        setCurrentVid(vid, false);
        if (prepare) {
            prepareCallState(type);
        }
        // The engine could not start with the cached credentials, so a new auth code is requested.
        if (!this.voipEngine.init(vid)) {
            Logger3.info("VoipSdkStub", "initSdkApi() need Req Auth!");


            PvMergeService pvMergeService = PvMergeService.getInstance();
            if (pvMergeService != null) {
                pvMergeService.ReqSdkAuthCode("SDK_AUTH_APP_ID_PLACEHOLDER", new IPVMergeSdkNativeCallBack() {
                    @Override
                    public void onResult(boolean success, int errCode, String authCode) {
                        Logger3.info("VoipSdkStub", "ReqSdkAuthCode onResult", Boolean.valueOf(success), Integer.valueOf(errCode));
                        // For a successful request this returns when requestAuth returns true. In
                        // every other case it falls through to post onFail.
                        if (!(success && errCode == 0 ? !VoipSdkStub.this.voipEngine.requestAuth(authCode, authListener) : true)) {
                            return;
                        }
                        VoipSdkStub.this.handler.post(new Runnable() {

                            @Override
                            public void run() {
                                authListener.onFail();
                            }
                        });
                    }
                });
            }
            if (prepare) {
                // canTransToPhone is called for its lookup, so allowTrans2Phone is usually known
                // before the user asks.
                canTransToPhone();
            }
        } else {
            Logger3.info("VoipSdkStub", "initSdkApi() noNeed Req Auth!");
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    authListener.onSuccess();
                }
            });
        }


        return ++this.eventCount;
    }

    /**
     * Installs the caller-info task factory when the feature is on. Invite types 5 and 6 also get
     * a media config built from the encoder settings; for example, a bitrate of 1,500,000 becomes
     * 1500 kbps.
     */
    public final void prepareCallState(int inviteType) {
        if (VoipFeatures.taskFactoryEnabled()) {
            TalkRoomContext.setTaskFactory(callerInfoProvider);
        }
        if (inviteType == 5 || inviteType == 6) {
            VideoEncoderConfig cfg = VideoEncoderConfig.create(WwUtil.appContext);

            CallConfig.MediaConfig2 primaryChannel = new CallConfig.MediaConfig2();
            primaryChannel.streamType = 1;


            primaryChannel.bigSendWidth = cfg.width;
            primaryChannel.bigSendHeight = cfg.height;
            primaryChannel.bigSendKbps = cfg.bitrate / 1000;
            primaryChannel.profile = 7;
            primaryChannel.bigSendFps = cfg.frameRate;
            primaryChannel.encodeType = VideoEncoderConfig.DISABLED_FLAG.booleanValue() ? 0x4000 : 0;

            CallConfig config = new CallConfig(primaryChannel);

            applyMeetingSettings(config);
        }
    }

    @Override
    public void onMutexReleased(boolean otherAcquired) {
        Logger3.log("VoipSdkStub.IVoipSdkMutexLock", "onLockReleased otherAcquired=", otherAcquired);
    }

    @Override
    public void onSingleMemberChange(List<SingleMemberInfo> list) {
        Logger3.log("VoipSdkStub", "onSingleMemberChange");
    }

    @Override
    public boolean matchesTicker(CharSequence ticker) {
        if (uiState.notification != null) {
            String tickerText = NotificationHelper.getTickerText(this);
            Notification notification = uiState.notification;
            return notification != null && TextUtils.equals(tickerText, notification.tickerText);
        }
        return super.isNotifyUpdated(ticker);
    }

    @Override
    public boolean isNotInCall() {
        return !isAllMembersNetGood(false);
    }

    @Override
    public void dispatchTouch(@NonNull MotionEvent event, @NonNull RectF rc) {
        int pointerType = (event.getAction() & MotionEvent.ACTION_MASK);
        float x1 = event.getX();
        float y1 = event.getY();

        if (!rc.contains(x1, y1)) {
            return;
        }
        x1 -= rc.left;
        y1 -= rc.top;

        x1 /= rc.width();
        y1 /= rc.height();

        RemoteTouch dto = new RemoteTouch(pointerType, x1, y1);


        TalkRoomManager.instance().sendTouchEvent(dto, getMemberIndex());
    }

    /**
     * A null body does nothing. With before-members in multi-talk mode, a non-empty answer filters
     * stale members at once, and an empty one queues the check for the next member change. Members
     * with a failreason get fail flags and, when stored, a 2000 ms timeout, while the rest are
     * marked active. The call ends when shouldHideMeetingUi holds, and with calcMissCall only when
     * every invitee but self is among the added members.
     */
    public final void handleAddFail2(byte[] body, boolean calcMissCall, @Nullable WwPvmerge.PVMergeMember[] beforeMembers) {
        if (body == null) return;

        Logger3.info("VoipSdkStub", "handleAddFail()");

        try {
            WwPvmerge.PVMergeMemberList pvMergeMemberList =
                    WwPvmerge.PVMergeMemberList.parseFrom(body);

            WwPvmerge.PVMergeMember[] afterMembers = pvMergeMemberList.memberList;
            if (beforeMembers != null && isMultiTalkMode()) {
                if (afterMembers.length > 0) {
                    filterNewAddMember(beforeMembers, afterMembers, true);
                } else {
                    pendingCallbacks.add(new PendingMemberCallback(beforeMembers));
                }
            }
            if (afterMembers.length == 0) {
                return;
            }

            for (int i = 0; i != afterMembers.length; ++i) {
                WwPvmerge.PVMergeMember m = afterMembers[i];
                // failreason 为 0 表示添加成功
                if (m.failreason != 0) {
                    if (updateOtherMemberFailState(m)) {
                        scheduleMemberTimeout(m.vid, 2000L);
                    }
                    continue;
                }
                markMemberActive(m.vid);
            }

            boolean live = shouldHideMeetingUi();
            if (live && calcMissCall) {
                List<Long> inCallMemberIds = new ArrayList<>(callState.invitedIds);
                List<Long> newMemberIds = new ArrayList<>(sharedDocState.addedMembers.keySet());
                inCallMemberIds.removeAll(newMemberIds);
                inCallMemberIds.remove(Long.valueOf(AccountManager.getSelfVid()));
                boolean containsAll = inCallMemberIds.isEmpty();
                boolean willEndCall = live;
                live = live && containsAll;
                Logger3.log("VoipSdkStub", "handleAddFail willEndCall=", willEndCall,
                        " containsAll=", containsAll,
                        " checkResult=", live);
            }

            if (live) {
                Logger3.log("VoipSdkStub", "endCallInternal handleAddFail checkInvite: ", calcMissCall);
                endCallInternal(false, false, true, 1, 100);
            } else {
                dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
            }
        } catch (Exception e) {
            Logger3.log("VoipSdkStub", "handleAddFail err: ", e);
        }
    }

    /**
     * Stops for a null message or parameters, and when the openGroupId equals the current one.
     * Otherwise it stores the room state and prepares the self member from the server list, or
     * prepends a new one when the list exists. It then updates the group, sets the flags, enters
     * the room and queues the 60 s timeout.
     */
    public final void reenterCall(WwPvmerge.PVMergeCreateMsg createMsg, InviteParams rpParam,
                             MeetingInfo2 meeting, long convId) {
        if (createMsg == null) {
            Logger3.log("VoipSdkStub", "reenterInternal null createMsg");
            return;
        }

        final long createVid = createMsg.createvid;
        final int inviteType = createMsg.invitetype;

        List<CallMember> serverMembers = meeting == null ? null : meeting.getMembers();

        Logger3.log("VoipSdkStub", "reenterInternal: ", createVid, inviteType, rpParam, serverMembers);


        if (rpParam == null) return;


        if (rpParam.openGroupId != null && rpParam.openGroupId.equals(roomState.openGroupId)) {
            Logger3.log("VoipSdkStub", "reenterInternal bad openGroupId: ",
                    rpParam.openGroupId, roomState.openGroupId);
            return;
        }

        roomState.openGroupId = rpParam.openGroupId;
        roomState.serverGroupId = rpParam.serverGroupId;
        roomState.relation = rpParam.relation;
        roomState.createVid = createVid;
        roomState.meetingId = meeting == null ? 0 : meeting.getMeetingId();
        roomState.setInviteType(inviteType, "reenterInternal");
        roomState.localInterior = createMsg.localInterior;
        Logger3.info("VoipSdkStub", "reenterInternal meetingId: ", roomState.meetingId,
                " inviteType: ", inviteType,
                " serverGroupId: ", rpParam.serverGroupId,
                " roomid: ", rpParam.roomId,
                " convId: ", convId);


        String myId = String.valueOf(AccountManager.getSelfVid());

        CallMember self = null;

        if (serverMembers != null) {
            for (CallMember info : serverMembers) {
                if (info == null) continue;
                if (!myId.equals(info.userId)) continue;

                // The self entry is changed in place, so updateGroupInfo below sees it joined,
                // with this conversation and convtype 1.
                info.joinState = 1;
                info.inMeeting = isInMeeting2();
                info.reason = 0;
                Logger3.log("VoipSdkStub", "reenterInternal self.getMemberInfo null?", info.getMemberInfo() == null);
                if (info.getMemberInfo() != null) {
                    info.getMemberInfo().convid = convId;
                    info.getMemberInfo().convtype = 1;
                }
                self = info;
                break;
            }
        }

        WwPvmerge.PVMergeMember key2 = VoipUtil.buildMyMemberInfo(true, convId);
        if (self == null) {
            CallMember member = new CallMember();
            member.userId = myId;
            member.joinState = 1;
            member.inMeeting = isInMeeting2();
            member.setMemberInfo(key2);

            if (serverMembers != null) {
                serverMembers.add(0, member);
            }
        }

        updateGroupInfo(meeting);

        // 1048578 is 1048576 plus 2. The 2 is the ring-stopped bit startRing checks, so a
        // re-entered call does not ring, and 1048576 makes onCallError count banner-enter
        // failures.
        sharedDocState.voipFlags = BitFlags.update(sharedDocState.voipFlags,
                1048578, "reenterInternal",
                true);

        boolean hostMode = isMultiTalkMode() && (isHost() || !(hasVideoFlag() || hasScreenShareFlag()));
        voipEngine.enterRoom(key2, rpParam.serverGroupId, 100, hostMode);

        startVoipActivity(null);

        handler.removeMessages(1);
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 60 * 1000L);
    }

    /**
     * Turning the camera back on first switches the room to voice when isOpenWxVoipMode allows it.
     * In multi-talk mode the self state is recorded, and the parent class then applies the change.
     */
    @Override
    public void onMuteChanged(boolean isMute) {
        if (!isMute) {
            switchRoomToVoice();
        }
        if (isMultiTalkMode()) {
            sharedDocState.muteStates.put(AccountManager.getSelfVid(), isMute);
        }
        super.onMuteChanged(isMute);
    }

    @Override
    public long getCurrentRoomId() {
        // The room of the conversation's active call (the sdk buffer of its create message); 0
        // when the conversation has none.
        WwPvmerge.PVMergeCreateMsg createMsg = getActiveRoomInfo(getActiveConvId());
        InviteParams params = createMsg == null ? null : parseSdkMessage(createMsg.buff);
        return params == null ? 0L : params.roomId;
    }

    /**
     * True only for open-talk sessions, meeting type 3.
     */
    @Override
    public boolean isActive() {
        return disabledService;
    }

    /**
     * Stops early when local meetings are on in multi-talk mode without mini meetings. With
     * needNew and nothing working, state is cleared first. The voip flags and provider info come
     * from the vid list, and the notify's ext info and open group id are kept before the SDK
     * starts with CreateNotifyCallback.
     */
    public void handleCreateNotify2(byte[] vidlist, long roomId, int inviteType,
                                    InviteParams rpParam, int flags, boolean needNew, int timestamp, boolean needCheckErr) {
        if (ConfigManager2.getInstance().localTencentMeetingEnable() && isMultiTalkMode() && !ConfigManager2.getInstance().miniMeetingEnable()) {
            Log.e("VoipSdkStub", "handleCreateNotify fail, " + "融合会议或私有化会议开启时，微会议不响铃");
            return;
        }
        Logger3.info("VoipSdkStub", "handleCreateNotify()", roomId, inviteType, flags, needNew);

        if (needNew && !AppContext.DEFAULT_INSTANCE.isWorking() && !isWorking()) {
            clearCallState();
        }

        updateVoipFlag(vidlist);
        updateVoipFlagFromMembers(vidlist);

        if (vidlist != null) {
            parseServiceProviderInfo(vidlist, roomId);
        }

        if (rpParam != null) {
            roomState.extInfo = rpParam.extInfo;
            roomState.notifyOpenGroupId = rpParam.openGroupId;
        }
        if (CallDebugSwitches.forceResetLongLinkWhenInCall()) {
            Logger3.info("VoipSdkStub", "handleCreateNotify() forceResetLongLinkWhenInCall");
            CommandSender.setIpv6Config(EnterpriseMgrProvider.getInstance().getSystemInfo("enable_ipv6"));
            CommandSender.getInstance().resetLongLink();
        }
        if (CallDebugSwitches.forceClearAllSyncCacheWhenInCall()) {
            Logger3.info("VoipSdkStub", "handleCreateNotify() forceClearAllSyncCacheWhenInCall");
            VoipUtil.clearStatistics();
        }

        initSdkApiAndRetry(inviteType,
                new CreateNotifyCallback(this,
                        flags, roomId, inviteType, rpParam, timestamp, needCheckErr));
    }

    /**
     * Invite types 1 and 2 reject with state 4 and others with 5. A PSTN-busy-only state gives 3,
     * and a pending start always sends 5. For example, type 1 while PSTN-busy with no pending
     * start sends 3.
     */
    public final void rejectCallByType(int inviteType, InviteParams rpParam) {
        int state;
        switch (inviteType) {
            case 1:
                state = 4;
                break;
            case 2:
                state = 4;
                break;
            default:
                state = 5;
        }
        // 查看是否PSTN来电，重定义状态
        if (PopupPstnManager.getInstance().isPstnBusyOnly()) {
            state = 3;
        }

        rejectInCall(inviteType, rpParam, !isStartPending() ? state : 5);
    }

    @Override
    public void onUserAction(boolean isSelfTalking) {
        setMultiTalkSpeaker(isSelfTalking, "user click");
    }

    @Override
    public void hangUp() {
        endCallByUser2();
    }

    @Override
    public void accept(boolean allowReInvite) {
        answerCall(allowReInvite);
    }

    /**
     * Setting the end-call flag first makes onVoipRejectNotify ignore the reject that comes back.
     * The exit ring plays when the call flags contain 83886084.
     */
    @Override
    public void endCallByUser2() {
        Logger3.log("VoipSdkStub", "endCallInternal endCallByUser()");
        sharedDocState.voipFlags = BitFlags.update(sharedDocState.voipFlags,
                134217728,
                "FLAG_ACTION_VOIP_END_CALL", true);
        endCallInternal(false, true, BitFlags.contains(getCallFlags(), 83886084), 1, 100);

    }

    @Override
    public int getInviteFlags(long convid) {
        WwPvmerge.PVMergeCreateMsg createMsg = getActiveRoomInfo(convid);
        return createMsg == null ? 536870912 :
                (VoipUtil.isTypeOneOrThree(createMsg.invitetype) ?
                        805306368 :
                        536870912);

    }

    @Override
    public long getEngineId() {
        return voipEngine.getEngineId();
    }

    @Override
    public int getEngineState() {
        return voipEngine.getState();
    }

    @Override
    public long getCreatorId() {
        // Any failure, such as a missing appoint, makes the creator 0.
        try {
            return sharedDocState.appoint.creator;
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Invite types 5 and 6 below API 21 are ignored. The session lock uses 5 for supported types
     * and 1 otherwise, and a failed lock drops the invite. rpParam must be non-null, since the log
     * reads it. Flags 2 are passed when a start is pending.
     */
    public final void handleInCall2(byte[] vidlist, long roomId, int inviteType,
                               InviteParams rpParam, int timestamp, boolean needCheckErr) {
        recordFirstStart("handleInCall");

        boolean isAlreadyInMeeting = isSpecialType(inviteType)
                && VoipManager.getInstance().belowApi21AndroidL();
        if (isAlreadyInMeeting) {
            Logger3.log("VoipSdkStub", "belowApi21AndroidL ignore remote ctrl, last state:", forceAdd);
            return;
        }

        isAlreadyInMeeting = isWorking() || MeetingManager.getInstance().isInMeeting();
        Logger3.info("VoipSdkStub", "handleInCall()", roomId, inviteType, rpParam.openGroupId, rpParam.serverGroupId, isAlreadyInMeeting);


        if (!CallSessionManager.acquireLock(isSupportedType(inviteType)
                ? 5
                : 1
        )) {
            Logger3.log("VoipSdkStub", "handleInCall Failed! acquireLocked... inviteType: ", inviteType);
            return;
        }

        int flags = isStartPending() ?
                2 : 0;

        handleCreateNotify2(vidlist, roomId, inviteType, rpParam, flags, true, timestamp, needCheckErr);
    }

    /**
     * The room's ext info and the notify's relation go to the engine with the reason.
     */
    public final void rejectInCall(int inviteType,
                              InviteParams rpParam,
                              int reason) {
        final String serverGroupId = rpParam.serverGroupId;
        final int inviteRoomUIN = rpParam.roomId;
        final long voipUIN = rpParam.voipUin;
        final int relationIp = rpParam.relation;
        Logger3.log("VoipSdkStub", "rejectInCall:", serverGroupId, inviteRoomUIN, voipUIN, reason, relationIp);

        voipEngine.rejectCall(serverGroupId, inviteRoomUIN, voipUIN, reason,
                roomState.extInfo, relationIp);
    }

    /**
     * Every notify publishes its meeting ids as event 102. The appointment is refreshed only when
     * the current meeting's id is among them. Parse failures are logged.
     */
    public final void handleMeetingAppointChange(byte[] body) {
        try {
            Gap.MeetingAppointChangeNotify appointChangeNotify = Gap.MeetingAppointChangeNotify.parseFrom(body);
            if (appointChangeNotify == null) {
                Logger3.log("VoipSdkStub", "handleMeetingAppointChangeMsgNotify meetingAppointChangeNotify is null");
                return;
            }
            final String action = "CLOUD_MEETING_TOPIC";
            WwUtil.getEventCenter().publish(action,
                    102, 0, 0,
                    appointChangeNotify.meetingids);

            if (sharedDocState.appoint != null
                    && appointChangeNotify.meetingids != null && appointChangeNotify.meetingids.length > 0) {
                boolean needSync = false;
                for (long id : appointChangeNotify.meetingids) {
                    if (id == sharedDocState.appoint.meetingId) {
                        needSync = true;
                        break;
                    }
                }

                if (needSync) {
                    refreshMeetingAppointInfo();
                }
            }
            Logger3.info("VoipSdkStub", "handleMeetingAppointChangeMsgNotify meetingId: ", appointChangeNotify.meetingids);
        } catch (Throwable t) {
            Logger3.log("VoipSdkStub", "handleMeetingAppointChangeMsgNotify ", t);
        }
    }

    public void removeEventListener(IOnVoipEventLisnter listener) {
        voipEventObservers.removeObserver(listener);
    }

    @Override
    public void onCheckInviteSuccess(byte[] body) {
        Logger3.log("VoipSdkStub", "onCheckInviteSucc");
    }

    public boolean presenterMode;

    /**
     * The stream gets the vid mapped from the uin (0 when unknown), the uin as owner and the
     * stream id as name. A screen share becomes the active stream with a share-video event; other
     * video is stored with a member event.
     */
    @Override
    public void onTmRecvVideo(String str, long j, boolean z) {
        try {
            VoipMeetingManager.StreamInfo streamInfo = new VoipMeetingManager.StreamInfo();
            AbstractVoipSdkApi.firstNonNull(this.sharedDocState.memberIdByUin.get(j), 0).intValue();
            Long vidValue = this.sharedDocState.vidByUin.get(j);
            long vid = 0L;
            streamInfo.id = AbstractVoipSdkApi.firstNonNull(vidValue, 0L).longValue();
            streamInfo.ownerId = j;
            streamInfo.name = str;
            if (z) {
                this.meetingManager.setActiveStream(streamInfo);
                dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_VIDEO);
            } else {
                this.meetingManager.putStream(streamInfo);
                dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
            }
            try {
                vid = this.sharedDocState.vidByUin.get(j).longValue();
            } catch (Throwable th) {
            }
            Logger3.info("VoipSdkStub", "onTmRecvVideo uin ", j, " vid: ", this.sharedDocState.vidByUin.get(j), " memrberId",
                    this.sharedDocState.memberIdByUin.get(j), " stream_id: ", str, " isSelf: ", vid == AccountManager.getSelfVid(),
                    " isScreenShare: ", z);
        } catch (Throwable th2) {
            Logger3.error("VoipSdkStub", "onTmRecvVideo ", th2);
        }
    }

    @Override
    public String getTicket() {
        if (!this.disabledService) {
            return "";
        }
        String str = this.extraInfo.get("HWOpenTalk_Ticket");
        return str != null ? str : "";
    }

    /**
     * Message types 21 and 22 restart the call. The data is parsed as an appointment before the
     * type is read, so data that does not parse is logged and nothing restarts.
     */
    public final void handleMergeNotify(byte[] bArr) {
        Logger3.info("VoipSdkStub", "handleMergeNotify");
        if (bArr != null) {
            try {
                WwPvmerge.PVMergeMsg parseFrom = WwPvmerge.PVMergeMsg.parseFrom(bArr);
                WwPvmerge.OpenAppMeetingAppoint.parseFrom(parseFrom.data);
                Logger3.info("VoipSdkStub", "handleMergeNotify", Integer.valueOf(parseFrom.msgtype));
                int i = parseFrom.msgtype;
                if (i == 21 || i == 22) {
                    restartCall();
                }
            } catch (Throwable th) {
                Logger3.error("VoipSdkStub", "handleMergeNotify", th);
            }
        }
    }

    /**
     * An empty list leaves the old provider info. Otherwise it is cleared, then replaced with the
     * username, corp name and head url of the member whose vid equals j, or with an empty response
     * when none matches. A failure after clearing leaves it null.
     */
    public final void parseServiceProviderInfo(byte[] bArr, long j) {
        try {
            WwPvmerge.PVMergeMemberList parseFrom = WwPvmerge.PVMergeMemberList.parseFrom(bArr);
            if (parseFrom == null || WwUtil.isEmpty(parseFrom.memberList)) {
                return;
            }
            this.roomState.serviceProviderInfo = null;
            WwPvmerge.PVMergeGetServiceProviderInfoRsp pVMergeGetServiceProviderInfoRsp = new WwPvmerge.PVMergeGetServiceProviderInfoRsp();
            int length = parseFrom.memberList.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                WwPvmerge.PVMergeMember pVMergeMember = parseFrom.memberList[i];
                if (pVMergeMember.vid == j) {
                    pVMergeGetServiceProviderInfoRsp.providerUserName = StringUtil3.encode(pVMergeMember.username);
                    pVMergeGetServiceProviderInfoRsp.providerCorpName = StringUtil3.encode(pVMergeMember.corpname);
                    pVMergeGetServiceProviderInfoRsp.providerHeadUrl = StringUtil3.encode(pVMergeMember.headurl);
                    break;
                }
                i++;
            }
            this.roomState.serviceProviderInfo = pVMergeGetServiceProviderInfoRsp;
        } catch (Throwable th) {
            Logger3.error("VoipSdkStub", "setServiceProviderInfo error", th.getMessage());
        }
    }

    /**
     * An unknown uin is ignored. Otherwise a timestamped entry is stored with volume i/100, so 80
     * becomes 0.8. For self, the raw volume is also published on the local-talking topic.
     */
    @Override
    public void onVolumeChanged(long j, int i) {
        try {
            long longValue = AbstractVoipSdkApi.firstNonNull(this.sharedDocState.vidByUin.get(j), 0L).longValue();
            boolean z = longValue == AccountManager.getSelfVid();
            if (longValue != 0) {
                VoipMeetingManager.MemberInfo memberInfo2 = new VoipMeetingManager.MemberInfo(SystemClock.uptimeMillis());
                memberInfo2.id = longValue;
                if (memberInfo2.volume == 0.0f) {
                    memberInfo2.volume = ((float) i) / 100.0f;
                }
                this.meetingManager.putMember(memberInfo2);
                if (z) {
                    WwUtil.getTopicCenter().publish("TOPIC_LOCAL_TALKING_VOLUME", 0, i, 0, Long.valueOf(longValue));
                }
                dispatchEvent2(VoipEvent.STATE_MEMBER_TALK_CHANGE);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public boolean isSwitchOn() {
        return this.roomState.switchOn;
    }

    @Override
    public void onMuteRequest(boolean z) {
        this.voipEngine.setMuted(z);
    }

    /**
     * Reports the push, then checks for a free session: nothing working, neither call page on top,
     * no box control, no group live room. A free session stores the appointment, rings after 1 s,
     * opens the notify page and times out after 45 s through message 2. A busy one auto-rejects
     * with action 2 and reason 3. Any exception is logged.
     */
    public final void handleOpenThirdMeetingNotify(byte[] bArr) {
        Logger3.info("VoipSdkStub", "handleOpenThirdMeetingNotify");
        try {
            recordFirstStart("handleOpenThirdMeetingNotify");
            SS.meeting.report("omeeting_pushcall_recieve");
            reportTencentMeetingAppInstallState();
            WwPvmerge.OpenAppMeetingAppoint parseFrom = WwPvmerge.OpenAppMeetingAppoint.parseFrom(bArr);
            if (parseFrom != null) {
                if (parseFrom.ringcallScenes == 0) {
                    SS.meeting.reportValue("omeeting_pushcall_recieve_appoint", parseFrom.meetingid);
                } else {
                    SS.meeting.reportValue("omeeting_pushcall_recieve_instant", parseFrom.meetingid);
                }
            }
            boolean isWorking = isWorking();
            Activity peekActivity = ActivityStackManager2.getInstance().peekActivity();
            if (!isWorking && !(peekActivity instanceof VoipCallActivity) && !(peekActivity instanceof TxMeetingNotifyActivity) && !BoxControllerProvider.get().isInBoxControl() && !LivingRoomJumper.getInstance().isGroupLiving()) {
                AbstractVoipSdkApi voipCallManager = AppContext.DEFAULT_INSTANCE;
                if (!voipCallManager.isWorking() && !isWorking()) {
                    clearCallState();
                }
                this.sharedDocState.openMeetingAppoint = parseFrom;
                AbstractVoipSdkApi.MeetingState sharedDocState = this.sharedDocState;
                sharedDocState.openMeetingPending = true;
                this.voipEngine.setCallback(this);
                this.handler.postDelayed(() -> VoipSdkStub.this.startRingNow(), 1000);
                startTxMeetingNotifyActivity();
                // Time out the incoming meeting ring after 45 seconds
                this.handler.removeMessages(2);
                Message obtain = Message.obtain();
                obtain.what = 2;
                this.handler.sendMessageDelayed(obtain, 45000);
                return;
            }
            Logger3.error("VoipSdkStub", "handleOpenThirdMeetingNotify Failed! isWorking", Boolean.valueOf(isWorking),
                    Boolean.valueOf(peekActivity instanceof VoipCallActivity), Boolean.valueOf(peekActivity instanceof TxMeetingNotifyActivity),
                    Boolean.valueOf(BoxControllerProvider.get().isInBoxControl()), Boolean.valueOf(LivingRoomJumper.getInstance().isGroupLiving()));
            // Busy: reject the ring automatically
            WwPvmerge.OpenMeetingRingActionReq openMeetingRingActionReq = new WwPvmerge.OpenMeetingRingActionReq();
            openMeetingRingActionReq.ma = parseFrom;
            openMeetingRingActionReq.actiontype = 2;
            openMeetingRingActionReq.rejectreason = 3;
            SS.meeting.report("omeeting_pushcall_refuse_automatic");
            PvMergeService.getInstance().ReportOpenMeetingRingAction(openMeetingRingActionReq, (i, str, rsp) -> {
            });
        } catch (Throwable th) {
            Logger3.error("VoipSdkStub", "handleOpenThirdMeetingNotify", th);
        }
    }

    /** The session type this stub was selected for (1, 3, 4, 5 or 6). */
    @Override
    public int getType() {
        return meetingType;
    }

    /** A call is under way while the engine runs. */
    @Override
    public boolean isVoipWorking() {
        return voipEngine != null && isEngineRunning();
    }

    /**
     * Returns this so callers can chain it.
     */
    public final VoipSdkStub setMeetingType(int i) {
        this.meetingType = i;
        this.disabledService = i == 3;
        this.presenterMode = i == 4;
        return this;
    }

    /**
     * Box control refuses with a dialog. A re-invite answer releases video first while a cloud
     * meeting's data runs. The join hides the media only for a plain answer while in a multi-talk
     * room or with the engine running. Multi-talk mode gets the speaker and a one-to-one callee
     * the earpiece; a caller's route is left. The answer flag makes onVoipAcceptNotify ignore this
     * device's own accept.
     */
    @Override
    public void answerCall(boolean z) {
        Logger3.error("VoipSdkStub", "answerCall()", Boolean.valueOf(z));
        if (BoxControllerProvider.get().isInBoxControl()) {
            Logger3.error("VoipSdkStub", "answerCall isInBoxControl");
            BaseDialogUtil.showMessageDialog(getCallActivity(), "", WwUtil.getString(StringRes2.boxControlTip), WwUtil.getString(StringRes2.okButton), "", null);
            return;
        }
        if (z && isEngineRunning() && isTencentCloudMeeting() && isTencentMeetingData()) {
            releaseMedia();
        }
        this.voipEngine.prepareAnswer(z);
        this.voipEngine.joinRoom(buildConversationKey(), null, 1, !z && (isInMultiTalkRoom() || isEngineRunning()));
        stopRing2();
        if (isMultiTalkMode()) {
            setSpeakerOn(true, "answerCall isMeetingType");
        } else if (!isCaller()) {
            setSpeakerOn(false, "answerCall not isVideoTalkType");
        }
        AbstractVoipSdkApi.MeetingState meetingState = this.sharedDocState;
        meetingState.voipFlags = BitFlags.setFlag(meetingState.voipFlags, 67108864, "FLAG_ACTION_VOIP_ANSWER_CALL", true);
        dispatchEvent2(VoipEvent.STATE_ANSWER_CALL_CONNECTINT);
    }

    @Override
    public boolean isCallConnected() {
        return VoipUtil.isTypeTwo(this.roomState.state);
    }

    @Override
    public int getVideoLayoutType() {
        if (this.meetingType == 5) {
            return this.voipEngine.getVideoLayoutType();
        }
        if (AppConfig.isLargeScreenDevice() || AppConfig.isHardwareDevice()) {
            return 17920;
        }
        return 0;
    }

    @Override
    public boolean isInstantCall() {
        try {
            // A missing appointment throws, and that counts as not instant.
            return this.sharedDocState.appoint.starNowFutureSubtype == 2;
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public void setServiceProviderInfo(WwPvmerge.PVMergeGetServiceProviderInfoRsp pVMergeGetServiceProviderInfoRsp) {
        Logger3.info("VoipSdkStub", "setServiceProviderInfo", pVMergeGetServiceProviderInfoRsp);
        this.serviceProviderInfo = pVMergeGetServiceProviderInfoRsp;
    }

    /**
     * Only with isOpenWxVoipMode. Two members in a type-one room: when the peer has clientType 10
     * with video disabled, self video is disabled and video turned off, with a tip when self also
     * has clientType 10. Two members in a connected call outside that room type: video is disabled
     * for both.
     */
    public final void adjustWxVoipAudio(List<CallMember> list) {
        if (ConfigManager2.getInstance().isOpenWxVoipMode()) {
            if (list == null || list.size() != 2 || !isInMultiTalkRoom()) {
                if (list != null && list.size() == 2 && isCallConnected()) {
                    CallMember callMember = null;
                    CallMember callMember2 = null;
                    for (CallMember callMember3 : list) {
                        if (callMember3 != null) {
                            if (StringUtils3.isEqual(callMember3.userId, String.valueOf(AccountManager.getSelfVid()))) {
                                callMember = callMember3;
                            } else {
                                callMember2 = callMember3;
                            }
                        }
                    }
                    if (callMember != null) {
                        callMember.videoEnabled = false;
                    }
                    if (callMember2 != null) {
                        callMember2.videoEnabled = false;
                    }
                }
            } else {
                CallMember callMember4 = null;
                CallMember callMember5 = null;
                for (CallMember callMember6 : list) {
                    if (callMember6 != null) {
                        if (StringUtils3.isEqual(callMember6.userId, String.valueOf(AccountManager.getSelfVid()))) {
                            callMember4 = callMember6;
                        } else {
                            callMember5 = callMember6;
                        }
                    }
                }
                if (callMember4 != null && callMember5 != null && callMember5.clientType == 10 && !callMember5.videoEnabled) {
                    callMember4.videoEnabled = false;
                    onMuteChanged(false);
                    if (callMember4.clientType == 10) {
                        dispatchEvent2(VoipEvent.ACTION_SWITCH_AUDIO_TIPS);
                    }
                    dispatchEvent2(VoipEvent.ACTION_SWITCH_AUDIO);
                }
            }
        }
    }

    /**
     * Null arguments keep the stored value, and a real change is logged. Multi-talk mode needs
     * only engine readiness; other calls need engine, remote and self. Once talkReady is set
     * nothing repeats. The ready step sets flag 8, drops the call timeout, stops the ring, sends
     * the events, tells the device and starts the archive helper.
     */
    public final void setTalkReady3(Boolean bool, Boolean bool2, Boolean bool3) {
        if (bool != null) {
            if (bool.booleanValue() != this.sharedDocState.engineReady) {
                Logger3.error("VoipSdkStub", "setTalkReady()", bool, bool2, bool3);
            }
            this.sharedDocState.engineReady = bool;
        }
        if (bool2 != null) {
            if (bool2.booleanValue() != this.sharedDocState.remoteReady) {
                Logger3.error("VoipSdkStub", "setTalkReady()", bool, bool2, bool3);
            }
            this.sharedDocState.remoteReady = bool2;
        }
        if (bool3 != null) {
            if (bool3.booleanValue() != this.sharedDocState.selfReady) {
                Logger3.error("VoipSdkStub", "setTalkReady()", bool, bool2, bool3);
            }
            this.sharedDocState.selfReady = bool3;
        }
        if (!isMultiTalkMode() || !this.sharedDocState.engineReady || this.sharedDocState.talkReady) {
            AbstractVoipSdkApi.MeetingState meetingState = this.sharedDocState;
            if (!meetingState.engineReady || !meetingState.remoteReady || !meetingState.selfReady || meetingState.talkReady) {
                return;
            }
        }
        AbstractVoipSdkApi.MeetingState meetingState2 = this.sharedDocState;
        meetingState2.talkReady = true;
        meetingState2.talkReadyTime = SystemClock.uptimeMillis();
        this.sharedDocState.talkReadyServerTime = (int) AccountManager.getServerTime();
        AbstractVoipSdkApi.MeetingState meetingState3 = this.sharedDocState;
        meetingState3.voipFlags = BitFlags.setFlag(meetingState3.voipFlags, 8, "FLAG_STATE_VOIP_TALK_READY", true);
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeMessages(1);
        }
        Logger3.error("VoipSdkStub", "setTalkReady: ", this.sharedDocState.talkReadyTime, Long.toHexString(this.sharedDocState.voipFlags));
        stopRing2();
        dispatchEvent2(VoipEvent.STATE_TALK_READY);
        notifyVoipEvent(VoipEvent.STATE_TALK_READY);
        sendMeetingInfoUpdate();
        try {
            getVoipSdk().setReady(true);
        } catch (Exception e) {
            Logger3.error("VoipSdkStub", "setTalkReady err: ", e);
        }
        ReportVoipArchiveHelper.initAsync(defaultStub, v2engine.VOICE_SAMPLERATE, TalkRoomManager.getInstance().getAudioParams());
    }

    @Override
    public int getBaseFlags() {
        int baseFlags = super.getBaseFlags();
        return isStaticMode() ? baseFlags | 0x80000000 : baseFlags;
    }

    @Override
    public boolean isEngineEnabled() {
        return this.voipEngine.isEnabled();
    }

    @Override
    public void setShareDocPage(int i) {
        if (!isSelfInMeetingMembers()) {
            Logger3.error("VoipSdkStub", "setShareDocPage: ", Integer.valueOf(i));
            this.talkState.pageIndex = i;
        }
    }

    /**
     * Ends with media 7 and code 119, ringing once more only if ringing and call flag 33554432 is
     * unset. ready is written false after the end.
     */
    public final void endCallOnTimeout(Object obj) {
        Logger3.info("VoipSdkStub", "endCallInternal handlerWaitTimeOut():");
        endCallInternal(false, false, !BitFlags.hasFlag(getTypeFlags(), 33554432) && BitFlags.hasFlag(this.sharedDocState.voipFlags, 1), 7, 119);
        this.callState.ready = false;
    }

    public final void shareMeetingToWx(Context context, boolean z) {
        Logger3.error("VoipSdkStub", "shareMeetingToWx withInvite=", Boolean.valueOf(z));
        // The meeting's share card comes from the server for its id and invite link (the
        // meeting plug-in's share to the maker's messenger).
        this.voipEngine.requestInviteUrl();
        TmMeetingShareUtil.INSTANCE.requestMeetingShareInfo(getMeetingId(), StringUtils3.safeString(this.voipEngine.getInviteUrl()), 1);
    }

    @Override
    public void onRecvRemoteTouchEvent(TalkRoomMessage talkRoomMessage) {
        dispatchRemoteTouch(TouchEventConverter.convert(talkRoomMessage));
    }

    /**
     * The listed login event codes end the call as a cancelled invite without the exit ring. A
     * share-doc selection of 1 shares a message item, and any other value shares the object.
     */
    @Override
    public void onTPFEvent(String str, int i, int i2, int i3, Object obj) {
        super.onTPFEvent(str, i, i2, i3, obj);
        if ("weworklocal.login.event".equals(str)) {
            if (1 == i || 2 == i || 3 == i || 7 == i || 8 == i || 10 == i || 9 == i || 23 == i) {
                Logger3.info("VoipSdkStub", "endCallInternal onTPFEvent AccountEvent msgCode: ", Integer.valueOf(i));
                endCallInternal(false, true, false, 1, 100);
            }
        } else if ("TOPIC_SHARE_DOC_SELECT".equals(str)) {
            if (i == 1) {
                ShareDocHelper.shareMsgItem((IMsgItem) obj, "VoipSdkStub", this);
            } else {
                ShareDocHelper.shareObject(obj, "VoipSdkStub", this);
            }
        }
    }

    /**
     * When the permission check returns true, the call goes ahead at once. Otherwise the callback
     * decides: granted goes ahead, and refused shows a dialog.
     */
    @Override
    public void outCall(final Activity activity, final long j, final int i, final boolean z, final List<Long> list) {
        if (PermissionHelper.checkPermissions(activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean granted) {
                if (granted) {
                    VoipSdkStub.this.tryOutCall(activity, j, i, z, list, null);
                } else {
                    DialogUtil.showMessageDialog(activity, WwUtil.getString(StringRes2.permissionTitle), WwUtil.getString(StringRes2.permissionDeniedMessage), WwUtil.getString(StringRes2.confirmButton), null);
                }
            }
        })) {
            tryOutCall(activity, j, i, z, list, null);
        }
    }

    /**
     * A member with vid 0 takes its phone number as the vid; for example, "12345" becomes 12345. A
     * number that does not parse leaves 0. The same object is returned.
     */
    public final WwPvmerge.PVMergeMember inflatePstnMember(WwPvmerge.PVMergeMember pVMergeMember) {
        if (pVMergeMember.vid != 0) {
            return pVMergeMember;
        }
        try {
            pVMergeMember.vid = Long.valueOf(pVMergeMember.phonenum);
            Logger3.error("VoipSdkStub", "infaltePstnMember converted vid:", Long.valueOf(pVMergeMember.vid), " pstn phone:", pVMergeMember.phonenum);
        } catch (Exception e) {
        }
        return pVMergeMember;
    }

    /**
     * Without an invite url only a toast appears. Otherwise the share card uses the invite title
     * and description, and the default bitmap as its image.
     */
    public final void shareToWx2(Context context) {
        this.voipEngine.requestInviteUrl();
        String inviteUrl = this.voipEngine.getInviteUrl();
        if (StringUtils3.isEmpty(inviteUrl)) {
            Logger3.error("VoipSdkStub", "shareToWx() inviteUrl is null!");
            ToastUtil2.show("inviteUrl is null!", 3);
            return;
        }
        startWxSdk(context, inviteUrl, WwUtil.formatText(context.getString(StringRes2.shareInviteTitle)), WwUtil.formatText(context.getString(StringRes2.shareInviteDesc)), null);
    }

    @Override
    public void onSelfTalkReady() {
        setTalkReady3(null, null, Boolean.TRUE);
    }

    @Override
    public boolean isTencentMeetingData() {
        return this.voipEngine.isTencentMeetingDataType();
    }

    /**
     * Multi-talk mode shares the meeting; any other call shares the invite url.
     */
    @Override
    public void shareMeeting(Context context, boolean z) {
        if (isMultiTalkMode()) {
            shareMeetingToWx(context, z);
        } else {
            shareToWx2(context);
        }
    }

    /**
     * The meeting's state as the meeting-room device is told it: appoint, host, begin time,
     * applies and video layout. It is kept as the last one told, whose layout the next reuses.
     */
    @Override
    public HardwareMeeting.VoipMeetingInfo getVoipMeetingInfo() {
        HardwareMeeting.VoipMeetingInfo info = new HardwareMeeting.VoipMeetingInfo();
        VoipConference.MeetingAppoint appoint = getMeetingAppoint();
        if (appoint != null) {
            info.meetingAppointData = MessageNano.toByteArray(appoint);
        }
        WwPvmerge.PVMergeMember host = getHostmanMember();
        if (host != null) {
            info.meetingHostman = MessageNano.toByteArray(host);
        }
        info.startTime = getMeetingBeginTime();
        List<VoipConference.PVControlApplyMsg> applies = new ArrayList<>();
        for (ApplyMember apply : uiState.applies.values()) {
            applies.add(apply.getApplyMsg());
        }
        info.pVControlApplyMsgList = applies.toArray(new VoipConference.PVControlApplyMsg[0]);
        // With a previous record, fillVideoLayoutInfo derives the layout from it; otherwise the
        // stored layout info is used.
        if (this.roomState.hardwareInfo.meetingInfo != null) {
            fillVideoLayoutInfo(info);
        } else {
            info.videoLayoutInfo = this.roomState.hardwareInfo.layoutInfo;
        }
        this.roomState.hardwareInfo.meetingInfo = info;
        return info;
    }

    /** Gives the stub's engine its talk callback; null: the engine tells the call nothing more. */
    public static void relayTalkEvent(VoipSdkStub stub, TalkCallback callback) {
        stub.voipEngine.setCallback(callback);
    }

    /** I present the meeting (the conference's presenter is me). */
    public final boolean isPresenterMode() {
        return getPresenterVid() == AccountManager.getSelfVid();
    }

    /**
     * When another member shares or this client presents, the layout is 0. Without a previous
     * layout it is 1, showing the primary member. Otherwise the previous type is kept, and the
     * shown member stays only while the self ref is active and visible; if not, it becomes the
     * primary member, or null.
     */
    public final void fillVideoLayoutInfo(HardwareMeeting.VoipMeetingInfo voipMeetingInfo) {
        if (isSelfInMeetingMembers() || isPresenterMode()) {
            HardwareMeeting.VideoLayoutInfo videoLayoutInfo = new HardwareMeeting.VideoLayoutInfo();
            voipMeetingInfo.videoLayoutInfo = videoLayoutInfo;
            videoLayoutInfo.videoLayoutType = 0;
            return;
        }
        voipMeetingInfo.videoLayoutInfo = new HardwareMeeting.VideoLayoutInfo();
        if (this.roomState.hardwareInfo.meetingInfo.videoLayoutInfo == null) {
            voipMeetingInfo.videoLayoutInfo.videoLayoutType = 1;
            MemberRef primaryMember = getPrimaryMember();
            if (primaryMember != null) {
                voipMeetingInfo.videoLayoutInfo.meetingShowMember = MessageNano.toByteArray(primaryMember.memberInfo);
                return;
            }
            return;
        }
        voipMeetingInfo.videoLayoutInfo.videoLayoutType = this.roomState.hardwareInfo.meetingInfo.videoLayoutInfo.videoLayoutType;
        MemberRef selfRef = getRefByVid(AccountManager.getSelfVid());
        if (selfRef == null || !selfRef.active || !selfRef.visible) {
            MemberRef primaryMember2 = getPrimaryMember();
            if (primaryMember2 != null) {
                voipMeetingInfo.videoLayoutInfo.meetingShowMember = MessageNano.toByteArray(primaryMember2.memberInfo);
            } else {
                voipMeetingInfo.videoLayoutInfo.meetingShowMember = null;
            }
        } else {
            voipMeetingInfo.videoLayoutInfo.meetingShowMember = this.roomState.hardwareInfo.meetingInfo.videoLayoutInfo.meetingShowMember;
        }
    }

    /**
     * Same test as isMultiTalkMode; diffMultiTalkMemberList uses it to announce and remove exits
     * itself.
     */
    public final boolean isMeetingTypeV2() {
        if (isMultiTalkMode()) {
            return true;
        }
        return false;
    }

    @Override
    public void onAudioStatChange(int i) {
        Logger3.error("VoipSdkStub", "onAudioStatChange:", Integer.valueOf(i));
        if (i == 2 && this.sharedDocState.handleAudioInterrupt) {
            int callFlags = getCallFlags();
            if (BitFlags.hasFlag(callFlags, 83886088)) {
                endCallByUser2();
            } else if (BitFlags.hasFlag(callFlags, 33554432) && !BitFlags.hasFlag(callFlags, 68157448)) {
                answerCall(false);
            }
        }
    }

    @Override
    public boolean shouldRecallConfirm() {
        Logger3.error("VoipSdkStub", "shouldRecallConfirm ignoreCheckShouldRecallConfirm=", Boolean.valueOf(this.callState.ready),
                " isMultiTalk=", Boolean.valueOf(this.callState.exited), " diff size=", Integer.valueOf(this.callState.invitedIds.size()),
                Integer.valueOf(this.callState.addedVids.size()));
        if (this.callState.ready || !this.callState.exited) {
            return false;
        }
        if (this.callState.addedVids.size() != this.callState.invitedIds.size()) {
            return false;
        }
        if (BitFlags.hasFlag(this.sharedDocState.voipFlags, 8)) {
            return false;
        }
        if (BitFlags.hasFlag(this.sharedDocState.voipFlags, 16384)) {
            return false;
        }
        Logger3.error("VoipSdkStub", "shouldRecallConfirm true, initVids=", this.callState.invitedIds.toString(), " updateVids=", this.callState.addedVids);
        return true;
    }

    /**
     * Entries follow the applies map's iteration order.
     */
    public final void fillControlApplyMsgs(HardwareMeeting.VoipMeetingInfo voipMeetingInfo) {
        VoipConference.PVControlApplyMsg[] pVControlApplyMsgArr = new VoipConference.PVControlApplyMsg[this.uiState.applies.size()];
        int i = 0;
        for (ApplyMember applyMember : this.uiState.applies.values()) {
            pVControlApplyMsgArr[i] = applyMember.getApplyMsg();
            i++;
        }
        voipMeetingInfo.pVControlApplyMsgList = pVControlApplyMsgArr;
    }

    /**
     * Nothing shows when the vid has no conversation, or one with a non-positive id. Otherwise the
     * notification opens that conversation's message list.
     */
    public final void showVoipMissCallNotification2(long j, String str, long j2) {
        ConversationItem2 conversationItemByRemoteId = ConversationManager2.getInstance().getConversationItemByRemoteId(j);
        long id = conversationItemByRemoteId == null ? 0 : conversationItemByRemoteId.getId();
        Logger3.info("VoipSdkStub", "showVoipMissCallNotification():", Long.valueOf(j), Long.valueOf(id));
        if (id <= 0) {
            return;
        }
        Intent intent = id > 0 ? MessageManager.getInstance().getStartIntent_MessageListActivity(id) : ActivityLaunchArgs.getMainIntent(false, false);
        String appName = VoipInjector.getVoipInterface().getAppName();
        int icon = DrawableRes.notificationIcon;
        ConversationManager2.getInstance().showMessageNotifation(intent, appName, str, str, null, j2, icon, id, false, false);
    }

    @Override
    public void onMemberChange(MeetingInfo2 meetingInfo2) {
        List<CallMember> list;
        if (meetingInfo2 == null) {
            list = null;
        } else {
            list = meetingInfo2.getMembers();
        }
        if (list == null || list.size() <= 2) {
            adjustWxVoipAudio(list);
        } else {
            changeInviteType();
        }
        updateGroupInfo(meetingInfo2);
        notifyPendingCallbacks();
        if (this.roomState.refreshEngineOnMemberChange) {
            this.voipEngine.refreshAudio(true, false);
        }
        if (shouldHideMeetingUi()) {
            boolean z = BitFlags.hasFlag(getCallFlags(), 33554432) && !BitFlags.hasFlag(getCallFlags(), 67108868);
            Logger3.error("VoipSdkStub", "endCallInternal onMemberChange");
            endCallInternal(false, false, !z, 1, 100);
        } else {
            dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
        }
        notifyHardwareMeetingStatus(0);
    }

    /**
     * True outside release builds; it gates extra member-state logs.
     */
    public static final boolean debugEnabled = !AppConfig.isRelease;

    public static final int PRIMARY_RES_ID = ResourceIds4.PRIMARY;

    public static final int SECONDARY_RES_ID = ResourceIds4.SECONDARY;

    public static final int TERTIARY_RES_ID = ResourceIds4.TERTIARY;

    public static final int BASE_RES_ID = ResourceIds4.BASE;

    /**
     * With the share SDK available, a web page is sent with the given or default bitmap; otherwise
     * the SDK's own unavailable handling runs.
     */
    public final void startWxSdk(Context context, String title, String summary, String link, Bitmap bitmap) {
        if (WXSDKEngine.getInstance().isAvailable()) {
            WXSDKEngine.getInstance().sendWebPage(title, summary, link, bitmap == null ? getDefaultBitmap() : bitmap, false, null);
        } else {
            WXSDKEngine.getInstance().handleUnavailable(context);
        }
    }

    /**
     * Vid 0 changes nothing. A local member is preferred, then the first fetched member; with
     * neither, the caller member stays as it was.
     */
    public final void updateInviteInfo3(long vid, WwPvmerge.PVMergeMemberList pVMergeMemberList) {
        Logger3.info("VoipSdkStub", "updateInviteInfo():", Long.valueOf(vid), Boolean.valueOf(pVMergeMemberList == null));
        if (vid == 0) {
            return;
        }
        WwPvmerge.PVMergeMember pVMergeMember = this.uiState.members.get(vid);
        if (pVMergeMember != null) {
            this.uiState.callerMember = pVMergeMember;
        } else {
            Logger3.info("VoipSdkStub", "updateInviteInfo(): from enterprise memeber!");
            if (pVMergeMemberList != null && pVMergeMemberList.memberList.length > 0) {
                this.uiState.callerMember = pVMergeMemberList.memberList[0];
            }
        }
    }

    @Override
    public void onRecvMuteRemind() {
        dispatchEvent2(VoipEvent.STATE_RECV_MUTE_REMIND);
    }

    @Override
    public void onVoipEmpty() {
    }

    @Override
    public void onEngineEvent(int eventType, int eventValue) {
    }

    @Override
    public void onMemberEvent(long vid) {
    }

    @Override
    public void dispatchEvent3(CallListener callListener) {
        this.callInfo.add(callListener);
    }

    @Override
    public boolean isCallActive() {
        return this.voipEngine.isActive();
    }

    /**
     * Creates the room with the engine session and the room's pvMergeScene. Without a
     * PvMergeService nothing is sent and the callback is never called.
     */
    public final void inviteMember(WwPvmerge.PVMergeMemberList pVMergeMemberList, int inviteType, IPVMergeSdkAddMemberCallBack iPVMergeSdkAddMemberCallBack) {
        PvMergeService pvMergeService = getPvMergeService();
        if (pvMergeService == null) {
            return;
        }
        pvMergeService.createPVMergeRoom(pVMergeMemberList, inviteType, 0, this.voipEngine.getSession(), this.roomState.pvMergeScene, iPVMergeSdkAddMemberCallBack);
        Logger3.log("NETTASK_SEND", "inviteMemberNotify ", Integer.valueOf(inviteType), Integer.valueOf(pVMergeMemberList.memberList.length));
    }

    /**
     * Only in multi-talk mode with the engine running. The SDK mute follows isUserMuted when it
     * differs from the local mute state.
     */
    public final void syncMicState() {
        if (!isMultiTalkMode()) {
            return;
        }
        if (!isEngineRunning()) {
            return;
        }
        if (isUserMuted() && !super.isLocalMuted()) {
            getVoipSdk().setMute(true);
            ToastUtil2.showDebug("关闭麦克风");
        } else if (!isUserMuted() && super.isLocalMuted()) {
            getVoipSdk().setMute(false);
            ToastUtil2.showDebug("开启麦克风");
        }
    }

    @Override
    public boolean canTransToPhone() {
        if (this.disabledService || isMultiTalkType()) {
            return false;
        }
        long otherMemberVid = getOtherMemberVid();
        if (0 == otherMemberVid) {
            return false;
        }
        if (this.allowTrans2Phone == null) {
            UserManagerProvider.getUserManager().getUserByIdWithConversation(new long[]{otherMemberVid}, 0, otherMemberVid, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errorCode, User[] users) {
                    Logger3.log("VoipSdkStub", "checkAndCall onResult errorCode=", Integer.valueOf(errorCode), " users.len=", Integer.valueOf(users == null ? 0 : users.length));
                    if (errorCode != 0) {
                        return;
                    }
                    if (users == null || users.length < 1) {
                        return;
                    }
                    User user = users[0];
                    VoipSdkStub.this.allowTrans2Phone = false;
                    try {
                        if (errorCode != 0 || user == null) {
                            return;
                        }
                        if (user.hasSaasUser() && !EnterpriseMgrProvider.getInstance().isSelfCorp(user.getSaasCorpId())) {
                            return;
                        }
                        if (StringUtil.isEmpty(user.getMobilePhone()) && !user.isUserMobileFilterModeOn()) {
                            return;
                        }
                        WeworkMember temp = ConversationManager2.getInstance().getTemp(user);
                        if (temp.isCallBlocked()) {
                            return;
                        }
                        if (!temp.isExternal() && (temp.isPhoneHidden() || temp.isPhoneMasked() || VoipUtil.isPhoneProtected(user))) {
                            return;
                        }
                        VoipSdkStub.this.allowTrans2Phone = true;
                    } finally {
                        Logger3.log("VoipSdkStub", "allowTrans2Phone init mAllowTrans2Phone=", VoipSdkStub.this.allowTrans2Phone);
                    }
                }
            });
        }
        return Boolean.TRUE.equals(this.allowTrans2Phone);
    }

    /**
     * A null item, another member's share or an encrypted item gives false; encrypted items report
     * 1002 to the listeners. A running share is stopped as a document change. The share state is
     * reset with self as sharer and wait flag 128. This state stays even when startShare fails,
     * and the scene event is sent only on success.
     */
    @Override
    public boolean startShareDoc(IMsgItem iMsgItem) {
        if (iMsgItem == null) {
            return false;
        }
        if (isSelfInMeetingMembers()) {
            return false;
        }
        if (iMsgItem.isEncryptMessage()) {
            this.shareDocCallback.onSendResult(1002, null, null);
            return false;
        }
        boolean changeDoc = BitFlags.hasFlag(this.sharedDocState.voipFlags, 192);
        Logger3.log("VoipSdkStub", "startShareDoc changeDoc:", Boolean.valueOf(changeDoc), this.talkState);
        if (changeDoc) {
            ShareDocReport.TRACKER.record(9, System.currentTimeMillis() / 1000);
            ShareDocReport.stop(true, true);
        }
        this.sharedDocState.voipFlags = BitFlags.removeStateFlag(this.sharedDocState.voipFlags, 192, "FLAG_STATE_VOIP_SHARE_DOC|_WAIT", true);
        this.talkState.clear();
        this.meetingManager.reset();
        TalkRoomService service = TalkRoomManager.getService();
        ShareDocReport.setRoom(service.getGroupId(), service.getRoomId(), service.getRoomKey());
        this.talkState.vid = AccountManager.getSelfVid();
        this.talkState.topic = iMsgItem.getNameWithoutExt();
        this.talkState.docType = 1;
        this.sharedDocState.voipFlags = BitFlags.addStateFlag(this.sharedDocState.voipFlags, 128, "FLAG_STATE_VOIP_SHARE_WAIT", true);
        if (Config2.verbose) {
            Logger3.debug("VoipSdkStub", "[Voip ShareDoc] [StartTransform]");
        }
        boolean started = CallManager.getInstance().startShare(iMsgItem, changeDoc);
        if (started) {
            dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
        }
        return started;
    }

    /**
     * A missing entry unboxes null and throws, which gives false.
     */
    public boolean getSelfDocFlag() {
        try {
            return this.sharedDocState.docFlags.get(AccountManager.getSelfVid()).booleanValue();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * A null member or vid 0 gives true, and self gives false. The fail reason's bits are stored,
     * with exit 4 added when there are any, merged with the old flags. A member whose old flags
     * have the added bit 2 is left as it was, giving false.
     */
    public final boolean updateOtherMemberFailState(WwPvmerge.PVMergeMember pVMergeMember) {
        if (pVMergeMember == null || 0 == pVMergeMember.vid) {
            return true;
        }
        if (AccountManager.getSelfVid() == pVMergeMember.vid) {
            return false;
        }
        int flags = BitFlags.addFlag(0, BitFlags.flagsForFailReason(pVMergeMember.failreason), pVMergeMember.vid, " member.failreason", true);
        if (flags != 0) {
            if (debugEnabled) {
                Logger3.log("VoipSdkStub", "updateOtherMemberFailState vid=", Long.valueOf(pVMergeMember.vid), " reason=", Integer.valueOf(pVMergeMember.failreason));
            }
            flags = BitFlags.addFlag(flags, 4, pVMergeMember.vid, " FLAG_MEMBER_STATE_EXIT", false);
        }
        Integer num = this.sharedDocState.memberFlags.get(pVMergeMember.vid);
        if (num != null) {
            if (BitFlags.hasFlag(num, 2)) {
                Logger3.log("VoipSdkStub", "updateOtherMemberFailState ignore added flag=", Integer.valueOf(flags), ", curr flag=", num);
                return false;
            }
            flags = BitFlags.addFlag(flags, num.intValue(), pVMergeMember.vid, " merge lastFlag", false);
        }
        this.sharedDocState.memberFlags.put(pVMergeMember.vid, flags);
        return true;
    }

    /**
     * enabled becomes handleSpeakerState's speaker state whenever the dialog asks for neither a
     * reset nor an end.
     */
    @Override
    public void onContextChanged(Context context, boolean enabled) {
        // The sign-in check before a call is taken (the bridge's voip dialog): a reset asked for, a
        // failure that ends the call, or the speaker set.
        VoipInjector.getVoipInterface().showVoipDialog(context, isVideoOn(), isMultiTalkMode(),
                (speakerOn, speakerOff) -> handleSpeakerState(enabled, speakerOn, speakerOff));
    }

    /**
     * Sets the paint-pad bit that onShareScenePaintPad clears, then announces the scene.
     */
    @Override
    public boolean startSharePaint() {
        this.sharedDocState.voipFlags = BitFlags.addStateFlag(this.sharedDocState.voipFlags, 256, "FLAG_STATE_VOIP_SHARE_PAINT_POD", true);
        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_PAINT_PAD);
        return true;
    }

    /**
     * Without a PvMergeService nothing is sent and the callback never runs. Multi-talk mode moves
     * ids accepted by MeetingUtil.isWeixinXid out of the member list and into the id list, and
     * sends nothing for a null list. Other calls go through addPVMergeRoom with the add type.
     */
    public final void addMembers(WwPvmerge.PVMergeMemberList pVMergeMemberList, WwPvmerge.MeetingWxId[] meetingWxIdArr, int addType, IPVMergeSdkAddMemberCallBack iPVMergeSdkAddMemberCallBack) {
        PvMergeService pvMergeService = getPvMergeService();
        if (pvMergeService != null) {
            if (isMultiTalkMode()) {
                if (pVMergeMemberList != null) {
                    LinkedList<WwPvmerge.PVMergeMember> memberQueue;
                    if (pVMergeMemberList.memberList == null) {
                        memberQueue = new LinkedList<>();
                    } else {
                        memberQueue = new LinkedList<>(Arrays.asList(pVMergeMemberList.memberList));
                    }
                    LinkedList<WwPvmerge.MeetingWxId> wxIdQueue;
                    if (meetingWxIdArr == null) {
                        wxIdQueue = new LinkedList<>();
                    } else {
                        wxIdQueue = new LinkedList<>(Arrays.asList(meetingWxIdArr));
                    }
                    // Weixin members are moved from the member list to the Weixin id list
                    if (pVMergeMemberList.memberList != null) {
                        for (WwPvmerge.PVMergeMember pVMergeMember : pVMergeMemberList.memberList) {
                            if (MeetingUtil.isWeixinXid(pVMergeMember.vid)) {
                                memberQueue.remove(pVMergeMember);
                                WwPvmerge.MeetingWxId meetingWxId = new WwPvmerge.MeetingWxId();
                                meetingWxId.xid = pVMergeMember.vid;
                                wxIdQueue.add(meetingWxId);
                            }
                        }
                    }
                    pvMergeService.addVoipMeetingMember(this.voipEngine.isMeetingTencentCloudImpl(),
                            memberQueue.toArray(new WwPvmerge.PVMergeMember[memberQueue.size()]),
                            wxIdQueue.toArray(new WwPvmerge.MeetingWxId[wxIdQueue.size()]), this.roomState.meetingKey,
                            new ICommonPbDataCallback() {
                        @Override
                        public void onResult(int errCode, String errMsg, byte[] data) {
                            try {
                                Logger3.info("VoipSdkStub", "addMemberNotify errCode: ", Integer.valueOf(errCode), " errMsg: ", errMsg, " data size: ", Integer.valueOf(WwUtil.getLength(data)));
                                ToastUtil2.showDebug("addVoipMeetingMember errorCode " + errCode);
                                WwPvmerge.PVMergeMemberList failList = new WwPvmerge.PVMergeMemberList();
                                try {
                                    WwPvmerge.VoipMeetingAddMemberRsp parseFrom = WwPvmerge.VoipMeetingAddMemberRsp.parseFrom(data);
                                    if (parseFrom != null) {
                                        failList.memberList = parseFrom.failMembers;
                                    }
                                } catch (Throwable ignored) {
                                }
                                // The callback always receives the serialized fail list, even on
                                // error; success means errCode 0.
                                iPVMergeSdkAddMemberCallBack.onResult(errCode == 0, errCode, MessageNano.toByteArray(failList));
                            } catch (Throwable e) {
                                Logger3.log("VoipSdkStub", "addMemberNotify ", e);
                            }
                        }
                    });
                }
            } else {
                pvMergeService.addPVMergeRoom(pVMergeMemberList, addType, this.voipEngine.getSession(), iPVMergeSdkAddMemberCallBack);
            }
            Object[] objArr = new Object[3];
            objArr[0] = "addMemberNotify ";
            objArr[1] = Integer.valueOf(addType);
            objArr[2] = Integer.valueOf((pVMergeMemberList == null || pVMergeMemberList.memberList == null) ? 0 : pVMergeMemberList.memberList.length);
            Logger3.log("NETTASK_SEND", objArr);
        }
    }

    public boolean isEnterpriseRoom() {
        return this.roomState.enterpriseRoom;
    }

    /**
     * Vid 0, a null member and self are skipped. The vid joins addedVids, and status flags plus
     * exit-reason bits are built, with reason bits in 65280 marking it topic-pending. Old flags
     * merge unless skipLastFlag. A PSTN member first seen without 16 restarts from the new flags,
     * adding 32 when the merge held 2, then gets 16. A sharer who exits clears the share.
     */
    public final void updateOtherMemberState(long vid, CallMember callMember, boolean skipLastFlag) {
        if (0 != vid && callMember != null) {
            if (AccountManager.getSelfVid() == vid) {
                return;
            }
            this.callState.addedVids.add(Long.valueOf(vid));
            int flags = BitFlags.addFlag(0, BitFlags.flagsForStatus(callMember.status), vid, " member.status", true);
            if (20 == callMember.status) {
                if (debugEnabled) {
                    Logger3.log("VoipSdkStub", "updateOtherMemberState vid=", Long.valueOf(callMember.vid), " reason=", Integer.valueOf(callMember.reason));
                }
                if (BitFlags.REJECT_REASONS.contains(Integer.valueOf(callMember.reason))) {
                    flags = BitFlags.addFlag(flags, 256, vid, " FLAG_MEMBER_STATE_EXIT_REJECT", false);
                }
                if (BitFlags.BUSY_REASONS.contains(Integer.valueOf(callMember.reason))) {
                    flags = BitFlags.addFlag(flags, 512, vid, " FLAG_MEMBER_STATE_EXIT_BUSY", false);
                }
                if (BitFlags.TIMEOUT_REASONS.contains(Integer.valueOf(callMember.reason))) {
                    flags = BitFlags.addFlag(flags, 1024, vid, " FLAG_MEMBER_STATE_EXIT_TIMEOUT", false);
                }
                if (BitFlags.OFFLINE_REASONS.contains(Integer.valueOf(callMember.reason))) {
                    flags = BitFlags.addFlag(flags, 4096, vid, " FLAG_MEMBER_STATE_EXIT_OFFLINE", false);
                }
                if (BitFlags.OLD_VERSION_REASONS.contains(Integer.valueOf(callMember.reason))) {
                    flags = BitFlags.addFlag(flags, 2048, vid, " MEMBER_STATE_EXIT_REASON_OLD_VERSION", false);
                }
                if (BitFlags.ROOM_CLOSE_REASONS.contains(Integer.valueOf(callMember.reason))) {
                    flags = BitFlags.addFlag(flags, 16384, vid, " MEMBER_STATE_EXIT_REASON_ROOMCLOSE", false);
                }
                if (BitFlags.EXIT_ROOM_REASONS.contains(Integer.valueOf(callMember.reason))) {
                    flags = BitFlags.addFlag(flags, 32768, vid, " MEMBER_STATE_EXIT_REASON_EXITROOM", false);
                }
                if (BitFlags.hasFlag(flags, 65280)) {
                    this.topicPendingVids.add(vid);
                }
            }
            int merged;
            Integer lastFlag;
            if (!skipLastFlag && (lastFlag = this.sharedDocState.memberFlags.get(vid)) != null) {
                if (BitFlags.hasFlag(lastFlag, 65280)) {
                    this.topicPendingVids.remove(vid);
                }
                merged = BitFlags.addFlag(flags, lastFlag.intValue(), vid, " merge lastFlag", false);
            } else {
                merged = flags;
            }
            WwPvmerge.PVMergeMember member = callMember.toPVMergeMember();
            if (member != null) {
                if (member.pvtype == 2) {
                    if (!BitFlags.hasFlag(merged, 16)) {
                        Logger3.info("VoipSdkStub", "updateOtherMemberState reset mergeFlag = flag: ", Long.valueOf(callMember.vid));
                        if (!skipLastFlag && BitFlags.hasFlag(merged, 2)) {
                            // For example, fresh flags 2 with a merged 2 become 2 plus 32, and the
                            // next step adds 16, giving 50.
                            merged = flags | 0x20;
                        } else {
                            merged = flags;
                        }
                    }
                    merged = BitFlags.addFlag(merged, 16, vid, " FLAG_MEMBER_STATE_PSTN", false);
                } else {
                    merged = BitFlags.removeFlag(merged, 16, vid, " FLAG_MEMBER_STATE_PSTN", false);
                }
            }
            if (1 == callMember.holdOn) {
                merged = BitFlags.addFlag(merged, 8, vid, " FLAG_MEMBER_STATE_HOLD_ON", false);
            } else {
                merged = BitFlags.removeFlag(merged, 8, vid, " FLAG_MEMBER_STATE_HOLD_ON", false);
            }
            if (callMember.auditBeep) {
                merged = BitFlags.addFlag(merged, 524288, vid, " FLAG_MEMBER_STATE_VOIP_AUDIT_BEEP", false);
            } else {
                merged = BitFlags.removeFlag(merged, 524288, vid, " FLAG_MEMBER_STATE_VOIP_AUDIT_BEEP", false);
            }
            boolean shareChanged;
            if (this.talkState.vid == vid && 20 == callMember.status) {
                this.talkState.clear();
                this.meetingManager.reset();
                merged = BitFlags.removeFlag(merged, 192, vid, " FLAG_MEMBER_STATE_VOIP_SHARE_", true);
                shareChanged = true;
            } else {
                shareChanged = false;
            }
            Logger3.info("VoipSdkStub", "updateOtherMemberState member.isHoldOn: ", Integer.valueOf(callMember.holdOn), Long.valueOf(callMember.vid), Long.toHexString(merged));
            this.sharedDocState.memberFlags.put(vid, merged);
            // The share event is sent after the flags are stored, so listeners see the cleared
            // share bits.
            if (shareChanged) {
                dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
            }
        }
    }

    /**
     * The event goes out before the engine states are cleared, so listeners can still read them.
     */
    @Override
    public void onPreEngineClosed() {
        dispatchEvent2(VoipEvent.STATE_ON_PRE_ENGINE_CLOSED);
        this.sharedDocState.engineStates.clear();
        Logger3.log("VoipSdkStub", "did clear onPreEngineClosed");
    }

    @Override
    public void sendPvControl(int controlType, int subtype, int scene, int identity, ICommonStringIntCallback callback) {
        sendPvControl(controlType, subtype, scene, identity, new long[]{AccountManager.getSelfVid()}, callback);
    }

    @Override
    public boolean isStarted() {
        return this.sharedDocState.startTime > 0L;
    }

    @Override
    public void applyControl(int controlType, int subtype, int scene, int identity, ICommonStringIntCallback callback) {
        sendPvControl(controlType, subtype, scene, identity, callback);
    }

    /** The control request for the given members (sendPvControl above sends it for the self member). */
    public void sendPvControl(int controlType, int subtype, int scene, int identity, long[] controlVids, ICommonStringIntCallback callback) {
        try {
            VoipConference.PVControlReq pVControlReq = new VoipConference.PVControlReq();
            pVControlReq.controlType = controlType;
            pVControlReq.controlVids = controlVids;
            // The group id comes from the talk room service, and the presenter is the host vid.
            // Any exception is swallowed and the callback never runs.
            pVControlReq.groupid = TalkRoomManager.getService().getGroupId().getBytes();
            pVControlReq.identity = identity;
            pVControlReq.presenterVid = getHostVid();
            pVControlReq.subtype = subtype;
            pVControlReq.scene = scene;
            applyControl(pVControlReq, callback);
        } catch (Throwable ignored) {
        }
    }

    /**
     * A missing appointment gives 0.
     */
    @Override
    public int getMeetingProviderType() {
        try {
            Logger3.info("VoipSdkStub", "getMeetingId ", this.sharedDocState.appoint.meetingId);
            return this.sharedDocState.appoint.providerType;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    @Override
    public void stopEngine() {
        this.voipEngine.stop();
    }

    public void addVoipListener(IOnVoipEventLisnter iOnVoipEventLisnter) {
        this.voipEventObservers.addObserver(iOnVoipEventLisnter);
    }

    public final boolean isSupportedType(int type) {
        return ConferenceTypes.isSupported(type);
    }

    /**
     * updateMembers receives only the members that BaseUser.isWeixinXidUser rejects. A null list
     * or member array changes nothing.
     */
    public final void filterWeixinUsers(WwPvmerge.PVMergeMemberList pVMergeMemberList) {
        if (pVMergeMemberList != null && pVMergeMemberList.memberList != null) {
            List<WwPvmerge.PVMergeMember> arrayList = new ArrayList<>();
            for (WwPvmerge.PVMergeMember pVMergeMember : pVMergeMemberList.memberList) {
                if (!BaseUser.isWeixinXidUser(pVMergeMember.vid)) {
                    arrayList.add(pVMergeMember);
                }
            }
            updateMembers(arrayList);
        }
    }

    /**
     * Types 5 and 6 select static mode and the remote-control page, and below API 21 they are
     * refused.
     */
    public static boolean isSpecialType(int type) {
        return type == 5 || type == 6;
    }

    /**
     * Maps quality to the level onNetLevelChange expects: 5 gives 1, 4 gives 2 and anything else
     * 3.
     */
    public final int convertNetLevel(int level) {
        if (level != 4) {
            return level != 5 ? 3 : 1;
        }
        return 2;
    }

    /**
     * On success, handleAddFail2 receives the members from before the add, so multi-talk mode can
     * drop those that vanished. A failure with errCode other than 0 shows a toast.
     */
    public class NewAddCallback implements IPVMergeSdkAddMemberCallBack {
        public final WwPvmerge.PVMergeMember[] members;

        public NewAddCallback(WwPvmerge.PVMergeMember[] pVMergeMemberArr) {
            this.members = pVMergeMemberArr;
        }

        @Override
        public void onResult(boolean success, int errCode, byte[] data) {
            Logger3.log("VoipSdkStub", "NETTASK_RECV", "NewAddCallback onResult: ", Boolean.valueOf(success), Integer.valueOf(errCode));
            if (success) {
                VoipSdkStub.this.handleAddFail2(data, false, this.members);
            } else if (errCode != 0) {
                ToastUtil2.show(StringRes2.ADD_MEMBER_FAILED);
            }
        }
    }

    /**
     * Outside multi-talk mode always true. Inside it, the self member's control state must carry
     * bit 2 (video); a member with no state recorded gives false.
     */
    public boolean isVideoMode() {
        if (!isMultiTalkMode()) {
            return true;
        }
        return (getMemberState(AccountManager.getVid()) & 2) != 0;
    }

    /** Marks the call member with this vid as active (status 1); an unknown vid is skipped. */
    public final void markMemberActive(long vid) {
        CallMember member = roomState.callMembers.get(vid);
        if (member != null) {
            member.status = 1;
        }
    }

    /**
     * Rings for the incoming call once per call (state bit 1; bit 2 means the ring was stopped),
     * looped unless call flag bit 25 asks for a single ring, with vibration; stopRing ends both.
     * In static mode only the state and the event change.
     */
    public final void startRing() {
        // Audio focus is requested even when the ring is skipped by the flags below.
        VoipUtil.requestAudioFocus2();
        if (BitFlags.has(sharedDocState.voipFlags, 1) || BitFlags.has(sharedDocState.voipFlags, 2)) {
            return;
        }
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 1, "FLAG_STATE_VOIP_RING", true);
        if (isStaticMode()) {
            Logger3.warn("VoipSdkStub", "isRemoteCtrl and not startRing really");
        } else {
            if (!BitFlags.has(getCallFlags(), 33554432)) {
                ringtoneHelper.playLoop(RING_SOUND_ID, true, false, true);
            } else {
                ringtoneHelper.play(RING_SOUND_ID, true, false, true);
            }
            // A repeat index of 0 makes the 500/800 ms pattern loop from its start until the ring
            // is stopped.
            VibratorHelper2.INSTANCE.vibrate(new long[]{500, 800, 500, 800}, 0);
        }
        dispatchEvent2(VoipEvent.STATE_RING);
    }

    /** Hands the prepared media settings to the talk-room manager when the engine is the talk-room SDK. */
    public final void applyMeetingSettings(CallConfig config) {
        RawVoipApi engine = voipEngine;
        if (engine == null) {
            return;
        }
        if (engine instanceof TalkRoomSdkImpl) {
            ((TalkRoomSdkImpl) engine).setManagerCallback(config);
        }
    }
}
