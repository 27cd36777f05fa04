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

/**
 * Bridges the VoIP engine, the talk-room service and the pv-merge service for one call. The
 * constructor registers this object as listener with all of them, and a Handler on the main looper
 * delivers messages to handleMessage on the UI thread.
 */
public class VoipSdkStub extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.TalkRoomListener, TalkEventListener {
    public static boolean isDebugEnabled;
    public static final AbstractVoipSdkApi defaultStub;

    public int meetingType;
    public boolean forceAdd;

    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;

    public ListenerRegistry2 callInfo;

    public ModeController.ModeListener modeListener;

    public final CallState callState;

    public RawVoipApi voipEngine;

    public Handler handler;
    public final LinkedHashMap<String, String> extraInfo;

    @Nullable
    public Boolean cachedSpeakerFlag;
    @Nullable
    public Boolean cachedAudioRoute;

    public final Runnable initSpeakerTask;

    public Boolean allowTrans2Phone;
    public boolean hasPlayedTips;
    public Bitmap cachedBitmap;

    static {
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
                // Every mode except 1 is accepted, so the mode controller can never switch into
                // mode 1.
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
        // Chooses the initial speaker route when a call is entered. In multi-talk mode a cached
        // speaker flag wins over a cached audio route, and the speaker is on if neither is set.
        // Outside multi-talk, a call that is not in a meeting, not in static mode and not
        // force-added starts on the earpiece. Every other case uses the speaker unless a Bluetooth
        // headset is connected.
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
        // The handler and engine must exist before setListener, because callbacks from the engine
        // can use both. The engine listener is therefore attached last.
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.voipEngine = VoipApiFactory.create(WwUtil.appContext, "YOUR_VOIP_APP_ID");
        CallbackRegistry.getInstance().register(this, this.shareDocCallback);
        TalkRoomManager.getInstance().register(this);
        this.voipEngine.setListener(this);
    }

    /**
     * b2 takes precedence over b3, and the speaker state is applied only when both are false. Both
     * Booleans are unboxed, so passing null throws a NullPointerException.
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

    private void startRingNow() {
        startRing();
    }

    /**
     * The flag is true when at least one user is outside the group chain and also belongs to
     * another corp. An empty array gives false.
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
     * Users are preloaded into the chain first, so IsUserInChain in checkOutsideUsers works on
     * loaded data.
     */
    private void preloadUsersThenCheck(final boolean b, final boolean b2, final int n, final int n2, final String s, final int n3, final User[] array) {
        CorpGroupService.getService().PreloadUsersInChain(array, preloaded -> checkOutsideUsers(array, b, b2, n, n2, s, preloaded));
    }

    @Override
    public void sendControl(final int n, final int n2, final int n3, final long[] array, final ICommonStringIntCallback commonStringIntCallback) {
        this.sendPvControl(n, n2, n3, 0, array, commonStringIntCallback);
    }

    /**
     * Any exception, including a missing room context, is swallowed. In that case the callback is
     * never invoked. The group id is encoded with the platform default charset.
     */
    @Override
    public void sendControlAck(final int controlType, final int subtype, final CommonResultCallBack commonResultCallBack) {
        try {
            final VoipConference.PVControlAckReq pvControlAckReq = new VoipConference.PVControlAckReq();
            pvControlAckReq.controlType = controlType;
            pvControlAckReq.groupid = TalkRoomManager.getRoomContext().getGroupId().getBytes();
            pvControlAckReq.subtype = subtype;
            PvMergeService.getInstance().meetingControlAck(this.isTencentCloudMeeting(), pvControlAckReq, commonResultCallBack);
        } catch (Throwable t) {}
    }

    public void sendControlWithScene(final int n, final int n2, final int n3, final ICommonStringIntCallback commonStringIntCallback) {
        this.sendIdentityControl(n, n2, n3, 2, commonStringIntCallback);
    }

    /**
     * A missing map entry unboxes null and throws. The catch turns that into false.
     */
    public boolean isCameraEnabledFlag() {
        boolean b = false;
        try {
            b = CallFlags.cameraEnabledMap.get(AccountManager.getSelfVid());
        } catch (Throwable t) {
        }
        return b;
    }

    /**
     * Updates the members in place. A null list or null member array is a no-op, and members whose
     * vid is not in the sparse array keep their conv id and chain id.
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
        // In a meeting if the room type is 1 or 3, or if the engine is running even with another
        // type.
        if (VoipUtil.isTypeOneOrThree(RoomState.getType())) {
            b = true;
        } else if (this.isEngineRunning()) {
            b = true;
        }
        return b;
    }

    @Override
    public boolean isMemberFlagSet() {
        return this.callState.active;
    }

    /**
     * Returns true once the request is submitted, not when it succeeds. It returns false only if
     * submitting throws. controlType and subtype are read before the asynchronous call, so the
     * response handler uses the request's values.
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
                        final int subType = adjustCallFlags(controlType, subtype);
                        Logger3.info("VoipSdkStub", "applyMeetingControl errCode: ", n, " errMsg: ", s, " controlType", parseFrom.controlType, " resultType", parseFrom.resultType, " control_type: ", controlType, " openSubtype: ", subtype, "subType:", subType);
                        // The ack is sent only on error code 0 with resultType 1. It carries the
                        // server's controlType but the subtype from adjustCallFlags. The caller's
                        // callback runs whether or not an ack is sent, but it is skipped if
                        // parsing the response throws.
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
                            commonStringIntCallback.onResult(n, parseFrom.resultMsg, parseFrom.resultType);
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
     * Bit 0 of the user flag means not muted. Outside multi-talk mode, and when the map or the
     * self entry is missing, the result is false.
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
     * Brings the camera and video sending in line with the current flags. Each action runs only on
     * a mismatch, so repeated calls change nothing. Outside video mode it forces audio-only and
     * turns the camera and video sending off.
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
        // The tip needs more than two members, no multi-talk mode, at least one online member with
        // type 1 and role 2, and at least one member from another corp. The corp check also counts
        // offline members.
        if (this.getMemberCount() > 2) {
            if (!this.isMultiTalkMode()) {
                boolean b = false;
                boolean b2 = false;
                for (final CallMember lu : RoomState.members.values()) {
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
     * The message members are inflated and added first, and the self member is appended last. If
     * the self member cannot be built, the list holds only the message members.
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

    public final boolean isStaticMode() {
        return isSpecialType(RoomState.getType());
    }

    /**
     * Starts this chain: user query with scene 13, then chain preload, then the outside-user
     * check, then updateArchiveReportInfo. It runs only when both flags are set, archiving is not
     * disabled and no current key exists. Otherwise it just logs. Multi-talk calls skip all of
     * this.
     */
    public final void reportArchiveInfo(final boolean b, final boolean b2, final int n, final int n2, final String s, final ArrayList<Long> list) {
        if (this.isMultiTalkMode()) {
            return;
        }
        if (b && this.isExternalOnlyCall()) {
            ReportVoipArchiveHelper.queryFinancialAgreeInfo();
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
        UiState.memberMap.size();
        final ArrayList<String> list = new ArrayList<String>();
        final long selfVid = AccountManager.getSelfVid();
        for (final WwPvmerge.PVMergeMember member : this.getMemberList(true)) {
            if (((!b && RoomState.ownerVid == member.vid) || (!b2 && selfVid == member.vid))) {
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
            pvMergeService.addVoipMeetingMember(this.voipEngine.isMeetingTencentCloudImpl(), new WwPvmerge.PVMergeMember[0], (WwPvmerge.MeetingWxId[]) list.toArray(new WwPvmerge.MeetingWxId[list.size()]), RoomState.meetingKey, new ICommonPbDataCallback() {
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
        // True only for a two-member call that is not multi-talk, where the self member's corp id
        // differs from the account's corp.
        return this.getMemberCount() == 2 && selfMember != null && !this.isMultiTalkMode() && selfMember.corpid != AccountManager.getCorpId();
    }

    /**
     * The order matters. An existing room with the same key, type and flag only reopens the UI. A
     * busy engine or call manager refuses the start with a toast. Only then is the state cleared,
     * the engine started and the member list built before the create notify is handled.
     */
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
            if (this.voipEngine.isWorking() || VoipCallManager.DEFAULT_INSTANCE.isWorking()) {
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
     * Maps type 1 to 3 and type 2 to 4. Other types are left unchanged. The result of the first
     * branch is never 2, so the two branches cannot chain.
     */
    public final void changeInviteType() {
        if (RoomState.getType() == 1) {
            RoomState.setType(3, "changeInviteTypeToMuliTalk");
        }
        if (RoomState.getType() == 2) {
            RoomState.setType(4, "changeInviteTypeToMuliTalk");
        }
    }

    public final void updateArchiveReportInfo(final boolean b, final boolean b2, final int n, final int n2, final String s, final boolean b3) {
        Logger3.info("VoipSdkStub", "updateVoipArchiveReportInfo", b, b, n, n2, b3);
        boolean b4;
        // External single chats with at most two members do not need the audit tips.
        if (b && b2 && n2 == 10 && n <= 2) {
            Logger3.info("VoipSdkStub", "ExternalSingleChatVoip Not Require Play Tips");
            CallFlags.tipsPlaying = false;
            b4 = false;
        } else {
            // b3 reports whether any member is an outside user. The audit dumper is initialised
            // only once per key, at the engine's voice sample rate.
            CallFlags.tipsPlaying = b && b3;
            b4 = b && b2;
        }
        if (b4 && !CallFlags.archiveDisabled && !ReportVoipArchiveHelper.hasCurKey()) {
            Logger3.info("VoipSdkStub", "needInitAudioDumper");
            ReportVoipArchiveHelper.initAsync(VoipSdkStub.defaultStub, v2engine.VOICE_SAMPLERATE, s);
        }
        // When archiving applies but no tips play, appearing is marked instead.
        if (b4 && !CallFlags.tipsPlaying) {
            Logger3.info("VoipSdkStub", "updateVoipArchiveReportInfo markPlayingAuditTips");
            this.setAppearing(true);
        }
    }

    /**
     * Vids missing from the member map are skipped, and false is returned if none remain. A null
     * array or any later exception also gives false. In that case recall flags and active marks
     * already written stay in place.
     */
    @Override
    public boolean recallMembers(final long... array) {
        try {
            final LinkedList<WwPvmerge.PVMergeMember> list = new LinkedList<>();
            for (final long n : array) {
                final WwPvmerge.PVMergeMember pvMergeMember = UiState.memberMap.get(n);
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
                // A member that is the conversation itself gets the self vid as its conv id. Other
                // members keep the conv id only when it is 99 or they belong to that conversation,
                // and otherwise get 0.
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
                // getConvType receives 1 for a multi-talk type and 0 otherwise.
                pvMergeMember2.convtype = VoipUtil.getConvType(pvMergeMember2.vid, pvMergeMember2.convid, convtype);
                pvMergeMemberList.memberList[i] = pvMergeMember2;
            }
            SS.report(SS.EmCountReportItem.VOIP_GROUP_AVATAR_RECALL_CLICK, 1);
            // The member-change event is dispatched before the add request, so the UI shows
            // recalled members immediately.
            dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
            this.requestAddMembers(pvMergeMemberList, null, RoomState.getType(), this.addCallback);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean isScreenShareAllowed() {
        // 1048576 is 1 << 20, so bit 20 of the call flags also enables sharing.
        return RoomState.kind == 1 || BitFlags.hasBit(CallFlags.callFlags, 1048576);
    }

    /**
     * Parsing happens before the reset, so unparsable data leaves the previous flag in place. A
     * null member list throws after the reset and leaves the flag false. The flag is true if any
     * member has voipFlag 1.
     */
    public final void updateVoipFlag(final byte[] array) {
        try {
            final WwPvmerge.PVMergeMemberList parseFrom = WwPvmerge.PVMergeMemberList.parseFrom(array);
            RoomState.hasVoipFlag = false;
            for (final WwPvmerge.PVMergeMember pvMergeMember : parseFrom.memberList) {
                if (pvMergeMember.voipFlag == 1) {
                    RoomState.hasVoipFlag = true;
                    break;
                }
            }
        } catch (Throwable t) {
        }
    }
}
