package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonStringIntCallback;
import com.tencent.wework.foundation.callback.IPVMergeSdkAddMemberCallBack;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.logic.PvMergeService;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class VoipSdkStub extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.EngineObserver, VoipSdkApi {
    /**
     * True in non-release builds; gates the extra member-state logs.
     */
    public static final boolean debugEnabled = !AppConfig.isRelease;
    /**
     * Holds at most two entries; a third evicts the least recently used.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache<>(2);
    public static final int PRIMARY_RES_ID = ResourceIds4.PRIMARY;
    public static final int SECONDARY_RES_ID = ResourceIds4.SECONDARY;
    public static final int TERTIARY_RES_ID = ResourceIds4.TERTIARY;
    public static final int BASE_RES_ID = ResourceIds4.BASE;
    public static boolean isDebugEnabled = true;
    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;
    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    public final CallState callState = new CallState();
    public RawVoipApi voipEngine = null;
    public Handler handler = null;
    public WeakObserverList<IOnVoipEventLisnter> voipEventObservers = new WeakObserverList<>();
    public Boolean allowTrans2Phone = null;

    /**
     * Carries the members of one add request; createTime is kept only for logging.
     */
    public class PendingMemberCallback {
        public final long createTime = System.currentTimeMillis();
        public final WwPvmerge.PVMergeMember[] members;

        public PendingMemberCallback(WwPvmerge.PVMergeMember[] pVMergeMemberArr) {
            this.members = pVMergeMemberArr;
        }

        public void notifyMemberChange() {
            try {
                Logger3.log("VoipSdkStub", "PendingNewAddCallback onMemberChange after when:", Long.valueOf(this.createTime));
                // The members are compared against an empty array. The member change is announced
                // only when the compare returns true, and errors are swallowed so this never
                // throws.
                if (VoipSdkStub.relayMembersCompare(VoipSdkStub.this, this.members, new WwPvmerge.PVMergeMember[0], false)) {
                    VoipSdkStub.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * A null bitmap is replaced by the default one. When the engine is unavailable, nothing is
     * sent and the context goes to handleUnavailable.
     */
    public final void startWxSdk(Context context, String title, String summary, String link, Bitmap bitmap) {
        if (WXSDKEngine.getInstance().isAvailable()) {
            WXSDKEngine.getInstance().sendWebPage(title, summary, link, bitmap == null ? getDefaultBitmap() : bitmap, false, null);
        } else {
            WXSDKEngine.getInstance().handleUnavailable(context);
        }
    }

    /**
     * vid 0 is ignored. A vid already in memberMap wins; otherwise the first entry of the given
     * list is used. With neither, inviteMember keeps its old value.
     */
    public final void updateInviteInfo3(long vid, WwPvmerge.PVMergeMemberList pVMergeMemberList) {
        Logger3.info("VoipSdkStub", "updateInviteInfo():", Long.valueOf(vid), Boolean.valueOf(pVMergeMemberList == null));
        if (vid == 0) {
            return;
        }
        WwPvmerge.PVMergeMember pVMergeMember = this.uiState.memberMap.get(vid);
        if (pVMergeMember != null) {
            this.uiState.inviteMember = pVMergeMember;
        } else {
            Logger3.info("VoipSdkStub", "updateInviteInfo(): from enterprise memeber!");
            if (pVMergeMemberList != null && pVMergeMemberList.memberList.length > 0) {
                this.uiState.inviteMember = pVMergeMemberList.memberList[0];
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
     * pVMergeMemberList must be non-null: it is dereferenced for the log after the request is
     * sent.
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
     * Acts only in multi-talk mode while the engine is not running. The engine mute is changed
     * only when it disagrees with the user's choice, so repeated calls change nothing.
     */
    public final void syncMicState() {
        if (!isMultiTalkMode()) {
            return;
        }
        if (isEngineRunning()) {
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

    /**
     * The first call (allowTrans2Phone null) starts an async user lookup and returns false. Later
     * calls use the cached answer.
     */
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
                    // Lookup errors or an empty result leave allowTrans2Phone null, so the next
                    // call looks the user up again.
                    if (errorCode != 0) {
                        return;
                    }
                    if (users == null || users.length < 1) {
                        return;
                    }
                    User user = users[0];
                    // From here every early return leaves a cached false, not null, so a rejected
                    // user is not looked up again.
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
                        if (temp.isRestricted()) {
                            return;
                        }
                        // External members skip the hidden, masked and protected phone checks;
                        // internal members need all three to pass.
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
        // TRUE.equals turns a still-null cache into false.
        return Boolean.TRUE.equals(this.allowTrans2Phone);
    }

    /**
     * Encrypted messages are refused with event 1002 on shareDocCallback. When a share is already
     * active, it is stopped and reported first. Then the doc state is reset and the wait flag
     * (128) is set before the transform starts.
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
            this.shareDocCallback.onEvent(1002, null, null);
            return false;
        }
        // 192 covers bits 64 and 128, the share and share-wait state bits.
        boolean changeDoc = BitFlags.hasFlag(this.sharedDocState.stateFlags, 192);
        Logger3.log("VoipSdkStub", "startShareDoc changeDoc:", Boolean.valueOf(changeDoc), this.talkState);
        if (changeDoc) {
            // Timestamp in seconds.
            ShareDocReport.TRACKER.record(9, System.currentTimeMillis() / 1000);
            ShareDocReport.stop(true, true);
        }
        this.sharedDocState.stateFlags = BitFlags.removeStateFlag(this.sharedDocState.stateFlags, 192, "FLAG_STATE_VOIP_SHARE_DOC|_WAIT", true);
        this.talkState.clearSharedDoc();
        this.meetingManager.reset();
        TalkRoomService service = TalkRoomManager.getService();
        ShareDocReport.setRoom(service.getGroupId(), service.getRoomId(), service.getRoomKey());
        this.talkState.sharerVid = AccountManager.getSelfVid();
        this.talkState.docName = iMsgItem.getNameWithoutExt();
        this.talkState.docType = 1;
        this.sharedDocState.stateFlags = BitFlags.addStateFlag(this.sharedDocState.stateFlags, 128, "FLAG_STATE_VOIP_SHARE_WAIT", true);
        if (Config2.verbose) {
            Logger3.debug("VoipSdkStub", "[Voip ShareDoc] [StartTransform]");
        }
        boolean started = ShareDocManager.getInstance().startTransform(iMsgItem, changeDoc);
        // The scene change is announced only when the transform actually starts; the wait flag
        // stays set either way.
        if (started) {
            dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
        }
        return started;
    }

    /**
     * A missing entry fails on unboxing null and, like any other failure, yields false.
     */
    public boolean getSelfDocFlag() {
        try {
            return this.sharedDocState.docFlags.get(AccountManager.getSelfVid()).booleanValue();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Returns true for a null or vid-0 member without storing anything. Returns false for self,
     * and also when the stored flags already carry bit 2; those flags are kept unchanged.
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
            // The exit bit 4 is added only when the fail reason maps to at least one flag.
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

    @Override
    public void onContextChanged(Context context, boolean enabled) {
        VoipInjector.getVoipInterface().prepareCall(context, isMultiTalkMode(), isVideoOn(),
                (speakerOn, speakerOff) -> handleSpeakerState(enabled, speakerOn, speakerOff));
    }

    @Override
    public boolean startSharePaint() {
        this.sharedDocState.stateFlags = BitFlags.addStateFlag(this.sharedDocState.stateFlags, 256, "FLAG_STATE_VOIP_SHARE_PAINT_POD", true);
        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_PAINT_PAD);
        return true;
    }

    /**
     * Multi-talk mode sends a meeting add, with Weixin vids moved into the Weixin id list.
     * Otherwise the list goes unchanged to addPVMergeRoom. Nothing happens when the service is
     * null, and the send is logged in both modes.
     */
    public final void addMembers(WwPvmerge.PVMergeMemberList pVMergeMemberList, WwPvmerge.MeetingWxId[] meetingWxIdArr, int addType, IPVMergeSdkAddMemberCallBack iPVMergeSdkAddMemberCallBack) {
        PvMergeService pvMergeService = getPvMergeService();
        if (pvMergeService != null) {
            if (isMultiTalkMode()) {
                // A null list in multi-talk mode sends nothing but is still logged with a count of
                // 0.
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
                            if (MeetingUtil.isWeixinVid(pVMergeMember.vid)) {
                                // The remaining members keep their original order.
                                memberQueue.remove(pVMergeMember);
                                WwPvmerge.MeetingWxId meetingWxId = new WwPvmerge.MeetingWxId();
                                meetingWxId.xid = pVMergeMember.vid;
                                wxIdQueue.add(meetingWxId);
                            }
                        }
                    }
                    pvMergeService.addVoipMeetingMember(this.voipEngine.isMeetingTencentCloudImpl(),
                            memberQueue.toArray(new WwPvmerge.PVMergeMember[memberQueue.size()]),
                            wxIdQueue.toArray(new WwPvmerge.MeetingWxId[wxIdQueue.size()]), this.roomState.meetingScene,
                            new ICommonPbDataCallback() {
                        @Override
                        public void onResult(int errCode, String errMsg, byte[] data) {
                            try {
                                Logger3.info("VoipSdkStub", "addMemberNotify errCode: ", Integer.valueOf(errCode), " errMsg: ", errMsg, " data size: ", Integer.valueOf(WwUtil.getLength(data)));
                                ToastUtil2.showDebug("addVoipMeetingMember errorCode " + errCode);
                                WwPvmerge.PVMergeMemberList failList = new WwPvmerge.PVMergeMemberList();
                                // If the response cannot be parsed, the failure list stays empty
                                // and the callback still runs.
                                try {
                                    WwPvmerge.VoipMeetingAddMemberRsp parseFrom = WwPvmerge.VoipMeetingAddMemberRsp.parseFrom(data);
                                    if (parseFrom != null) {
                                        failList.memberList = parseFrom.failMembers;
                                    }
                                } catch (Throwable ignored) {
                                }
                                // Success is defined only by errCode 0; the failed members are
                                // re-encoded for the caller.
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
     * reset() restores exactly the field initializers; note ready starts as true.
     */
    public static class CallState {
        public int count = 0;
        public boolean active = false;
        public long startTime = 0;
        public boolean ready = true;
        public boolean exited = false;
        public ArrayList<Long> invitedIds = new ArrayList<>(16);
        public LinkedHashSet<Long> addedVids = new LinkedHashSet<>(16);

        public void reset() {
            this.ready = true;
            this.active = false;
            this.invitedIds.clear();
            this.addedVids.clear();
            this.startTime = 0;
            this.count = 0;
            this.exited = false;
        }
    }

    /**
     * Updates the stored flags of another call member from a status report. Self and vid 0 are
     * ignored. Unless skipLastFlag is set, the previous flags are merged in. The vid is recorded
     * in addedVids; the LinkedHashSet keeps only its first insertion.
     */
    public final void updateOtherMemberState(long vid, CallMember callMember, boolean skipLastFlag) {
        if (0 != vid && callMember != null) {
            if (AccountManager.getSelfVid() == vid) {
                return;
            }
            this.callState.addedVids.add(Long.valueOf(vid));
            int flags = BitFlags.addFlag(0, BitFlags.flagsForStatus(callMember.status), vid, " member.status", true);
            // Status 20 is the exit report: each matching reason set adds its own bit in the
            // 256..32768 range.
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
                // 65280 is 0xFF00, covering bits 256 through 32768, so any exit-reason bit queues
                // the vid in topicPendingVids.
                if (BitFlags.hasFlag(flags, 65280)) {
                    this.topicPendingVids.add(vid);
                }
            }
            int merged;
            Integer lastFlag;
            if (!skipLastFlag && (lastFlag = this.sharedDocState.memberFlags.get(vid)) != null) {
                // If the previous flags already carried an exit-reason bit, the vid is removed
                // again, even when it was just added above.
                if (BitFlags.hasFlag(lastFlag, 65280)) {
                    this.topicPendingVids.remove(vid);
                }
                merged = BitFlags.addFlag(flags, lastFlag.intValue(), vid, " merge lastFlag", false);
            } else {
                merged = flags;
            }
            WwPvmerge.PVMergeMember member = callMember.toPVMergeMember();
            if (member != null) {
                // pvtype 2 marks a PSTN member (bit 16). The first time bit 16 appears, the merged
                // history is dropped. Only the fresh flags are kept, plus 0x20 when the old flags
                // had bit 2.
                if (member.pvtype == 2) {
                    if (!BitFlags.hasFlag(merged, 16)) {
                        Logger3.info("VoipSdkStub", "updateOtherMemberState reset mergeFlag = flag: ", Long.valueOf(callMember.vid));
                        if (!skipLastFlag && BitFlags.hasFlag(merged, 2)) {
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
            // Hold-on (bit 8) and audit beep (bit 524288, 0x80000) are both set or cleared on
            // every report, so they always mirror the latest values.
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
            // When the current doc sharer exits, the shared doc is torn down and bits 64|128 are
            // cleared. The scene event is sent only after the new flags are stored, so listeners
            // read the updated state.
            if (this.talkState.sharerVid == vid && 20 == callMember.status) {
                this.talkState.clearSharedDoc();
                this.meetingManager.reset();
                merged = BitFlags.removeFlag(merged, 192, vid, " FLAG_MEMBER_STATE_VOIP_SHARE_", true);
                shareChanged = true;
            } else {
                shareChanged = false;
            }
            Logger3.info("VoipSdkStub", "updateOtherMemberState member.isHoldOn: ", Integer.valueOf(callMember.holdOn), Long.valueOf(callMember.vid), Long.toHexString(merged));
            this.sharedDocState.memberFlags.put(vid, merged);
            if (shareChanged) {
                dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
            }
        }
    }

    /**
     * The event goes out before engineStates is cleared, so listeners can still read the engine
     * states.
     */
    @Override
    public void onPreEngineClosed() {
        dispatchEvent2(VoipEvent.STATE_ON_PRE_ENGINE_CLOSED);
        this.sharedDocState.engineStates.clear();
        Logger3.log("VoipSdkStub", "did clear onPreEngineClosed");
    }

    /**
     * The control always targets only the local user's vid. Any exception is swallowed and the
     * callback is then never called.
     */
    @Override
    public void sendPvControl(int controlType, int subtype, int scene, int identity, ICommonStringIntCallback callback) {
        try {
            VoipConference.PVControlReq pVControlReq = new VoipConference.PVControlReq();
            pVControlReq.controlType = controlType;
            pVControlReq.controlVids = new long[]{AccountManager.getSelfVid()};
            // String.getBytes() uses the platform default charset.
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
     * Returns 0 when meetingInfo or sharedDocState is missing, or on any other failure.
     */
    @Override
    public int getMeetingProviderType() {
        try {
            Logger3.info("VoipSdkStub", "getMeetingId ", this.sharedDocState.meetingInfo.meetingId);
            return this.sharedDocState.meetingInfo.providerType;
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
     * Nothing is updated for a null list or a null member array. An all-Weixin list still updates
     * with an empty list.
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
     * Equality and hash use only vid, so name, type and joinTime never distinguish two keys. The
     * hash is the low 32 bits of vid, which stays consistent with equals.
     */
    public static class MemberKey {
        public String name;
        public long vid;
        public int joinTime;
        public int type;

        public MemberKey(long vid, int type, int joinTime, String name) {
            this.vid = vid;
            this.type = type;
            this.joinTime = joinTime;
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || !(obj instanceof MemberKey) || this.vid != ((MemberKey) obj).vid) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (int) this.vid;
        }

        @Override
        public String toString() {
            // joinTime is in seconds and widened to long before multiplying. For example,
            // 1,700,000,000 * 1000 would overflow an int.
            return "u:" + this.name + "#" + this.type + "/" + this.vid + "@" + DateUtil2.formatTime(((long) this.joinTime) * 1000);
        }
    }

    public static boolean isSpecialType(int type) {
        return type == 5 || type == 6;
    }

    /**
     * Maps 4 to 2 and 5 to 1; every other level, including unknown ones, maps to 3.
     */
    public final int convertNetLevel(int level) {
        if (level != 4) {
            return level != 5 ? 3 : 1;
        }
        return 2;
    }

    public class NewAddCallback implements IPVMergeSdkAddMemberCallBack {
        public final WwPvmerge.PVMergeMember[] members;

        public NewAddCallback(WwPvmerge.PVMergeMember[] pVMergeMemberArr) {
            this.members = pVMergeMemberArr;
        }

        /**
         * On success the response bytes are relayed with the requested members. A failure with
         * errCode 0 shows no toast.
         */
        @Override
        public void onResult(boolean success, int errCode, byte[] data) {
            Logger3.log("VoipSdkStub", "NETTASK_RECV", "NewAddCallback onResult: ", Boolean.valueOf(success), Integer.valueOf(errCode));
            if (success) {
                VoipSdkStub.relayMembersBytes(VoipSdkStub.this, data, false, this.members);
            } else if (errCode != 0) {
                ToastUtil2.show(StringRes2.ADD_MEMBER_FAILED);
            }
        }
    }
}
