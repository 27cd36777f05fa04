package unnamed;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.util.LongSparseArray;
import android.util.LruCache;

import com.google.common.primitives.Longs;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonStringIntCallback;
import com.tencent.wework.foundation.callback.IPVMergeSdkAddMemberCallBack;
import com.tencent.wework.foundation.callback.IPVMergeSdkNativeCallBack;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.logic.PvMergeService;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class MemberInfoItem extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.RoomCallback, VoipStubApi {
    /**
     * This holds at most two entries. Adding a third evicts the least recently used one.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache<>(2);
    public static final int RING_SOUND_ID = ResourceIds4.RING_SOUND;
    public static final int PROMPT_SOUND_ID = ResourceIds4.PROMPT_SOUND;
    public static final int NOTICE_SOUND_ID = ResourceIds4.NOTICE_SOUND;
    public static final MemberInfoItem INSTANCE = new MemberInfoItem();
    public boolean forceAdd;


    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    public VoipModeController.Listener modeListener = new VoipModeController.Listener() {
        @Override
        public void onModeChanged(int i) {
            MemberInfoItem.this.talkState.mode = i;
        }

        @Override
        public boolean isModeEnabled(int i) {
            // Every mode except 1 is enabled.
            return i != 1;
        }

        @Override
        public void onModeInfoChanged(VoipModeInfo modeInfo) {

        }
    };
    public final CallState callState = new CallState();
    public RawVoipApi voipEngine = null;
    public Handler handler = null;
    public final LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
    public int eventCount = 0;
    public Bitmap cachedBitmap = null;




    public class PendingMemberCallback {
        /**
         * This is wall-clock creation time, used only for logging.
         */
        public final long createTime = System.currentTimeMillis();
        public final WwPvmerge.PVMergeMember[] members;

        public PendingMemberCallback(WwPvmerge.PVMergeMember[] pVMergeMemberArr) {
            this.members = pVMergeMemberArr;
        }

        public void notifyMemberChange() {
            try {
                Logger3.warn("VoipSdkStub", "PendingNewAddCallback onMemberChange after when:", Long.valueOf(this.createTime));
                // Members are compared against an empty array. The change event fires only when
                // the comparison returns true, and any exception is swallowed.
                if(MemberInfoItem.relayMembersCompare(MemberInfoItem.this,this.members, new WwPvmerge.PVMergeMember[0], false)) {

                    dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable unused) {
            }
        }
    }
    public class NewAddCallback implements IPVMergeSdkAddMemberCallBack {
        public final WwPvmerge.PVMergeMember[] members;

        public NewAddCallback(WwPvmerge.PVMergeMember[] pVMergeMemberArr) {
            this.members = pVMergeMemberArr;
        }

        @Override
        public void onResult(boolean success, int errCode, byte[] data) {
            Logger3.warn("VoipSdkStub", "NETTASK_RECV", "NewAddCallback onResult: ", Boolean.valueOf(success), Integer.valueOf(errCode));
            if (success) {
                MemberInfoItem.relayMembersBytes(MemberInfoItem.this, data,false, this.members);
            } else if (errCode != 0) {
                ToastUtil2.show(StringRes2.ADD_MEMBER_FAILED);
            }
        }
    }

    public static class CallState {
        public boolean ready = true;
        public boolean active = false;
        public long startTime = 0;
        public int count = 0;
        public boolean exited = false;
        public ArrayList<Long> invitedIds = new ArrayList(16);
        public LinkedHashSet<Long> addedVids = new LinkedHashSet(16);

        /**
         * The lists are cleared in place, so any holder of invitedIds or addedVids sees them
         * emptied.
         */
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

    public static class MemberKey {
        public String name;
        public int type;
        public long vid;
        public int joinTime;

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
            // Equality uses only vid. Name, type and joinTime are ignored, so a re-keyed member
            // replaces the old key in a map.
            return obj != null && (obj instanceof MemberKey) && this.vid == ((MemberKey) obj).vid;
        }

        @Override
        public int hashCode() {
            // The hash keeps only the low 32 bits of vid. It still agrees with equals, because
            // equal vids always give equal hashes.
            return (int) this.vid;
        }

        @Override
        public String toString() {
            // joinTime is in seconds. It is widened to long before multiplying, because 3,000,000
            // s × 1000 = 3,000,000,000 would overflow int.
            return "u:" + this.name + "#" + this.type + "/" + this.vid + "@" + DateUtil2.formatDateTimeMs(((long) this.joinTime) * 1000);
        }
    }



    @Override
    public void startImmediateMeeting() {

        try {
            VoipConference.TmVoipMeetingOpImmStartReq tmVoipMeetingOpImmStartReq = new VoipConference.TmVoipMeetingOpImmStartReq();
            tmVoipMeetingOpImmStartReq.groupid = TalkRoomManager.getInstance().getGroupId();
            tmVoipMeetingOpImmStartReq.roomid = TalkRoomManager.getInstance().getRoomId();
            tmVoipMeetingOpImmStartReq.meetingid = this.sharedDocState.meetingAppoint.meetingId;
            getPvMergeService().activeMeeting(tmVoipMeetingOpImmStartReq, new ICommonPbDataCallback() {
                @Override
                public void onResult(int errCode, String errMsg, byte[] data) {
                    VoipConference.TmVoipMeetingOpImmStartResp parseFrom;
                    Logger3.info("VoipSdkStub", "activeMeeting errCode: ", Integer.valueOf(errCode), " errMsg: ", errMsg);
                    // A nonzero errCode or an empty payload leaves the meeting state unchanged and
                    // dispatches nothing.
                    if (errCode != 0) {
                        return;
                    }
                    if (WwUtil.getArrayLength(data) == 0) {
                        Logger3.warn("VoipSdkStub", "activeMeeting rsp data is null");
                        return;
                    }
                    // If parsing fails, meetingAppoint keeps its old value, but the start times
                    // are still set and STATE_MEETING_START is still dispatched.
                    try {
                        parseFrom = VoipConference.TmVoipMeetingOpImmStartResp.parseFrom(data);
                        Logger3.info("VoipSdkStub", "activeMeeting rsp meetingId: ", (MemberInfoItem.this.sharedDocState.meetingAppoint = parseFrom.meetingAppint).meetingId, " status: ", parseFrom.meetingAppint.status);
                    } catch (Exception e) {
                    }
                    MemberInfoItem.this.sharedDocState.meetingStartUptime = SystemClock.uptimeMillis();
                    // Server time is narrowed to int here.
                    MemberInfoItem.this.sharedDocState.meetingStartTime = (int) AccountManager.getServerTime();
                    MemberInfoItem tpMeeting5 = MemberInfoItem.this;
                    tpMeeting5.sharedDocState.meetingEndTime = 0L;
                    tpMeeting5.dispatchEvent2(VoipEvent.STATE_MEETING_START);
                }
            });
            // This is dispatched as soon as the request is queued, before any response arrives.
            dispatchEvent2(VoipEvent.ACTION_HOSTMAN_READY);
        } catch (Throwable unused) {
        }

    }

    public final int initSdkApi2(final int type, boolean prepare, final AuthListener authListener) {

        final String vid = String.valueOf(AccountManager.getVid());
        setCurrentVid(vid, false);
        if (prepare) {
            prepareCallState(type);
        }
        // The engine could not start with the cached credentials, so a new auth code is requested.
        if (!this.voipEngine.init(vid)) {
            Logger3.info("VoipSdkStub", "initSdkApi() need Req Auth!");
            this.sharedDocState.needReqAuth = true;


            PvMergeService pvMergeService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetPvMergeService();
            // With no PvMergeService, no auth request is sent and the listener receives neither
            // callback.
            if (pvMergeService != null) {
                pvMergeService.ReqSdkAuthCode("SDK_AUTH_APP_ID_PLACEHOLDER", new IPVMergeSdkNativeCallBack() {
                    @Override
                    public void onResult(boolean success, int errCode, String authCode) {
                        Logger3.info("VoipSdkStub", "ReqSdkAuthCode onResult", Boolean.valueOf(success), Integer.valueOf(errCode));
                        // The failure path runs when the request fails, errCode is nonzero, or
                        // authWithCode returns false. onAuthFailed is then posted to the handler,
                        // not called inline.
                        if (!(success && errCode == 0 ? !MemberInfoItem.relayGetVoipEngine(MemberInfoItem.this).authWithCode(authCode, authListener) : true)) {
                            return;
                        }
                        MemberInfoItem.relayGetHandler(MemberInfoItem.this).post(new Runnable() {

                            @Override
                            public void run() {
                                authListener.onAuthFailed();
                            }
                        });
                    }
                });
            }
            if (prepare) {
                canTransToPhone();
            }
        } else {
            Logger3.info("VoipSdkStub", "initSdkApi() noNeed Req Auth!");
            // Success is also posted to the handler, so the listener is always called
            // asynchronously, never before this method returns.
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    authListener.onAuthSucceeded();
                }
            });
        }


        // Each call returns a new count. The first call returns 1.
        return ++this.eventCount;
    }

    public final void startRing() {

        VoipUtil.requestAudioFocus2();
        if (BitFlags.has(this.sharedDocState.stateFlags, 1)) {
            return;
        }
        if (BitFlags.has(this.sharedDocState.stateFlags, 2)) {

            return;
        }
        MeetingState state = this.sharedDocState;
        state.stateFlags = BitFlags.set(state.stateFlags, 1, "FLAG_STATE_VOIP_RING", true);
        // In static mode the flag is still set and STATE_RING is still dispatched, but no sound or
        // vibration starts.
        if (isStaticMode()) {
            Logger3.warn("VoipSdkStub", "isRemoteCtrl and not startRing really");
        } else {
            // 33554432 is bit 25 (1 << 25). When set, playRingAgain is used instead of playRing.
            if (!BitFlags.has(getCallFlags(), 33554432)) {
                this.ringtoneHelper.playRing(RING_SOUND_ID, true, false, true);
            } else {
                this.ringtoneHelper.playRingAgain(RING_SOUND_ID, true, false, true);
            }
            // Vibration only happens with a nonzero session id that differs from the current vid
            // in CallSessionManager.
            if (0 != getSessionId() && CallSessionManager.getInstance().getCurrentVid() != getSessionId()) {
                VibratorHelper2.INSTANCE.vibrate(new long[]{500, 800, 500, 800}, 0);
            }
        }
        dispatchEvent2(VoipEvent.STATE_RING);
    }

    @Override
    public void onVideoStreamActivated(final String streamId, final long ownerId) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    Logger3.warn("VoipSdkStub", "onVideoStreamActivated stream_id:", streamId);
                    // An owner missing from streamVids fails on unboxing. The catch below then
                    // only logs, and no stream or event is produced.
                    long longValue = MemberInfoItem.this.sharedDocState.streamVids.get(ownerId).longValue();

                    VoipMeetingManager.StreamInfo stream = MemberInfoItem.this.meetingManager.getStream(longValue);
                    // A stream without an owner is rebuilt from the owner's vid mapping, with the
                    // stream id as its name.
                    if (stream.isNoOwner()) {
                        stream = new VoipMeetingManager.StreamInfo();
                        AbstractVoipSdkApi.firstNonNull((Integer) MemberInfoItem.this.sharedDocState.streamMemberIds.get(ownerId), 0).intValue();
                        stream.id = AbstractVoipSdkApi.firstNonNull((Long) MemberInfoItem.this.sharedDocState.streamVids.get(ownerId), 0L).longValue();
                        stream.ownerId = ownerId;
                        stream.name = streamId;
                    }

                    stream.trigger = VoipMeetingManager.TriggerEvent.VideoStreamActivated;
                    MemberInfoItem.this.meetingManager.putStream(stream);
                    MemberInfoItem.this.uiState.eventListenerRef.get().onEvent(VoipEvent.STATE_VIDEO_STREAM_ACTIVATED);
                } catch (Throwable th) {
                    Logger3.error("VoipSdkStub", "onVideoStreamActivated fail:", th);
                }
            }
        });
    }

    public final void initSdkApiAndRetry(int type, AuthListener authListener) {
        initSdkApi2(type, true, authListener);
    }

    @Override
    public boolean isLocalFlagSet() {
        int flags = getCallFlags();
        // 16777216 is bit 24 and 1048576 is bit 20. The result is true only when bit 24 is set and
        // bit 20 is clear.
        return BitFlags.has(flags, 16777216)
                && !BitFlags.has(flags, 1048576);
    }

    @Override
    public void addMeetingMembers(final ArrayList<SelectedUserInfo2> list) {
        changeInviteType();
        List arrayList = new ArrayList();
        final LongSparseArray longSparseArray = new LongSparseArray();
        for (SelectedUserInfo2 userInfo2 : list) {
            if (!(userInfo2 == null || userInfo2.getUser() == null)) {
                arrayList.add(Long.valueOf(userInfo2.getUser().getRemoteId()));
                // LongSparseArray.append with a repeated remote id keeps the later entry.
                longSparseArray.append(userInfo2.getUser().getRemoteId(), userInfo2);
            }
        }
        // Ids are recorded before the fetch returns, so they stay in addedVids even if the fetch
        // fails.
        this.callState.addedVids.addAll(arrayList);
        Logger3.info("VoipSdkStub", "addMeetingMember", Integer.valueOf(list.size()));
        VoipUtil.fetchPvMembers(0, false, getCallType(0), this.roomState.roomKey, Longs.toArray(arrayList), null, 1, true, new VoipUtil.MemberListCallback() {
            @Override
            public final void onResult(boolean success, WwPvmerge.PVMergeMemberList pVMergeMemberList, Throwable error) {
                MemberInfoItem.relayFillMemberConvIds(MemberInfoItem.this, longSparseArray, pVMergeMemberList);
                MemberInfoItem.relayUpdateMembers(MemberInfoItem.this, pVMergeMemberList);
                MemberInfoItem.this.roomState.pvMemberData = VoipInjector.getVoipInterface().buildPvMemberData(pVMergeMemberList);
                MemberInfoItem.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                // WeChat members are added by xid, the others as merge members.
                List arrayList = new ArrayList();
                List arrayList2 = new ArrayList();
                if (!(pVMergeMemberList == null || pVMergeMemberList.memberList == null)) {
                    for (int i = 0; i < pVMergeMemberList.memberList.length; i++) {
                        if (pVMergeMemberList.memberList[i] != null) {
                            if (BaseUser.isWeixinXidUser(pVMergeMemberList.memberList[i].vid)) {
                                WwPvmerge.MeetingWxId meetingWxId = new WwPvmerge.MeetingWxId();
                                meetingWxId.xid = pVMergeMemberList.memberList[i].vid;
                                arrayList.add(meetingWxId);
                            } else {
                                arrayList2.add(pVMergeMemberList.memberList[i]);
                            }
                        }
                    }
                }
                // Only the non-xid members go to NewAddCallback. The xid members are sent
                // separately as MeetingWxId entries.
                WwPvmerge.PVMergeMember[] pVMergeMemberArr = (WwPvmerge.PVMergeMember[]) arrayList2.toArray(new WwPvmerge.PVMergeMember[arrayList2.size()]);
                WwPvmerge.PVMergeMemberList pVMergeMemberList2 = new WwPvmerge.PVMergeMemberList();
                pVMergeMemberList2.memberList = pVMergeMemberArr;
                WwPvmerge.MeetingWxId[] meetingWxIdArr = (WwPvmerge.MeetingWxId[]) arrayList.toArray(new WwPvmerge.MeetingWxId[arrayList.size()]);
                MemberInfoItem tpMeeting5 = MemberInfoItem.this;
                MemberInfoItem.relayAddMemberList(tpMeeting5, pVMergeMemberList2, meetingWxIdArr, tpMeeting5.roomState.getMeetingType(), new NewAddCallback(pVMergeMemberArr));
            }
        }, new VoipUtil.UserListRequest() {
            @Override
            public final void request(VoipUtil.UserResultCallback userResultCallback) {
                User[] userArr = new User[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    userArr[i] = ((SelectedUserInfo2) list.get(i)).getUser();
                }
                userResultCallback.onResult(0, userArr);
            }
        });
    }

    @Override
    public boolean isVideoMode() {
        // Outside multi-talk mode this is always true. Inside it, own control bits must include 2.
        // A missing entry throws, is caught, and yields false.
        if (!isMultiTalkMode()) {
            return true;
        }
        if (this.sharedDocState.pvControlBits != null) {
            try {
                int intValue = this.sharedDocState.pvControlBits.get(Long.valueOf(AccountManager.getVid())).intValue();
                Logger3.info("VoipSdkStub", "isVideoMode mPvControlBits: ", Integer.valueOf(intValue));
                if ((intValue & 2) != 0) {
                    return true;
                }
            } catch (Throwable unused) {
            }
        }
        return false;
    }

    public final void runDelayedTask() {
        if (isMultiTalkMode()) {
            this.initSpeakerTask.run();
        } else if (BitFlags.has(getCallFlags(), 1048576)) {
            ThreadUtil.runOnMainThreadDelayed(this.initSpeakerTask, 500);
        } else {
            this.initSpeakerTask.run();
        }
    }

    public final void updateGroupInfo(MeetingInfo2 meetingInfo2) {
        if (meetingInfo2 != null) {
            List<CallMember> groupInfo = meetingInfo2.getMemberList();
            if (groupInfo != null) {
                boolean hasCallFlag8 = BitFlags.has(getCallFlags(), 8);
                int selfPresenter = (isMultiTalkMode() && AccountManager.getVid() == getPresenterVid()) ? 1 : 0;
                // Only these two maps are cleared before the refill. The other per-vid maps keep
                // entries for members missing from this update.
                this.sharedDocState.memberIdVids.clear();
                this.sharedDocState.roomIdVids.clear();
                checkHostChange(meetingInfo2.getMeetingAppoint());
                this.sharedDocState.setMeetingAppoint(meetingInfo2.getMeetingAppoint());
                this.sharedDocState.meetingProperty = meetingInfo2.getMeetingProperty();
                this.sharedDocState.meetingSettings = meetingInfo2.getMeetingSettings();
                // Status 20 with reason 1005 is rewritten to 1 before the main loop, so the joined
                // count, delayed messages and logging all see 1.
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
                    try {
                        vid = Long.parseLong(info.vidString);
                    } catch (Throwable unused) {
                    }
                    // A vid that fails to parse becomes 0, and that member is skipped entirely.
                    if (0 == vid) {
                        Logger3.warn("VoipSdkStub", "updateGroupInfo ignore vid==0: ", info);
                    } else {
                        if (info.status == 10) {
                            if (vid == AccountManager.getVid()) {
                                selfStatus = info.status;
                            }
                            joinedCount++;
                        }
                        // Only joined members (status 10) from another corp count as outside
                        // contacts.
                        if (info.corpId != AccountManager.getCorpId() && info.status == 10) {
                            outContactVids.add(Long.valueOf(vid));
                            hasOutContact = true;
                        }
                        if (info.isAuditMem && info.auditVoip == 1 && info.auditType == 2) {
                            hasAuditMember = true;
                        }


                        if (this.sharedDocState.groupInfoLogCount < 5) {
                            Logger3.info("VoipSdkStub", "updateGroupInfo vid:", Long.valueOf(vid), " isSelf: ", Boolean.valueOf(vid == AccountManager.getVid()), " isHasOutContact: ", Boolean.valueOf(hasOutContact), " isHasAuditMember: ", Boolean.valueOf(hasAuditMember), " info.isAuditMem: ", Boolean.valueOf(info.isAuditMem), " info.auditVoip: ", Integer.valueOf(info.auditVoip), " info.auditType: ", Integer.valueOf(info.auditType), " info.corpId: ", Integer.valueOf(info.corpId), " myCorpId: ", Integer.valueOf(AccountManager.getCorpId()), Boolean.valueOf(info.corpId != AccountManager.getCorpId()), " info.status: ", Integer.valueOf(info.status));
                        }


                        // put returns the entry it replaces, so this must run before the status
                        // checks below, which compare against the previous status.
                        CallMember previous = this.roomState.members.put(Long.valueOf(vid), info);
                        this.sharedDocState.memberIdVids.put(Integer.valueOf(info.memberId), Long.valueOf(vid));
                        this.sharedDocState.roomIdVids.put(Integer.valueOf(info.roomMemberId), Long.valueOf(vid));
                        this.sharedDocState.vidRoomIds.put(Long.valueOf(vid), Integer.valueOf(info.roomMemberId));
                        MemberKey memberKey = new MemberKey(vid, info.memberId, info.joinTime, "");
                        this.sharedDocState.memberKeys.put(Long.valueOf(vid), memberKey);
                        this.sharedDocState.micStates.put(Long.valueOf(vid), Boolean.valueOf(info.isMicOn));
                        this.sharedDocState.cameraStates.put(Long.valueOf(vid), Boolean.valueOf(info.isCameraOn));
                        this.sharedDocState.pvControlBits.put(Long.valueOf(vid), Integer.valueOf(info.pvControlBits));
                        this.sharedDocState.controlStates.put(Long.valueOf(vid), Integer.valueOf(info.controlState));
                        this.sharedDocState.streamMemberIds.put(Long.valueOf(info.streamId), Integer.valueOf(info.memberId));
                        this.sharedDocState.streamVids.put(Long.valueOf(info.streamId), Long.valueOf(vid));
                        this.sharedDocState.relatedVids.put(Long.valueOf(vid), Long.valueOf(info.relatedVid));
                        this.sharedDocState.memberFlags.put(Long.valueOf(vid), Integer.valueOf(info.memberFlags));
                        updateOtherMemberState(vid, info, false);
                        WwPvmerge.PVMergeMember pvMember = info.toPvMergeMember();
                        if (pvMember != null) {
                            memberKey.name = pvMember.username;
                            // When cached members are kept, an existing entry is not replaced, and
                            // only newly seen members are added with voipFlag 2.
                            if (shouldKeepCachedMembers()) {
                                if (!this.uiState.pvMembers.containsKey(Long.valueOf(vid))) {
                                    pvMember.voipFlag = 2;
                                    this.uiState.pvMembers.put(Long.valueOf(vid), pvMember);
                                }
                            } else {
                                this.uiState.pvMembers.put(Long.valueOf(vid), pvMember);
                            }
                            memberVids.add(Long.valueOf(vid));
                            // This counts members whose mic is on and whose control bits include
                            // 2.
                            if (info.isMicOn && BitFlags.has(info.pvControlBits, 2)) {
                                videoMemberCount++;
                            }
                        }
                        if (20 == info.status) {
                            long lastStatus = selfPresenter;
                            if (previous != null) {
                                lastStatus = previous.status;
                            }
                            if (hasCallFlag8) {
                                if (20 != lastStatus) {
                                    postDelayedMessage(vid, 2000);
                                }
                            } else if (lastStatus > 0 && 20 != lastStatus) {
                                postDelayedMessage(vid, 2000);
                            }
                        } else {
                            cancelDelayedMessage(vid);
                        }
                        if (TalkRoomManager.getInstance().isMuteOnJoin() && addCallback()) {
                            this.sharedDocState.micStates.put(Long.valueOf(vid), Boolean.FALSE);
                        }
                    }
                }
                this.sharedDocState.groupInfoLogCount++;
                reportArchiveInfo(hasAuditMember, hasOutContact, joinedCount, selfStatus, meetingInfo2.getReportInfo(), outContactVids);
                this.sharedDocState.videoMemberCount = videoMemberCount;


                // This flag only ever changes from false to true, so a later update without
                // outside contacts does not clear it.
                if (!this.sharedDocState.isAlreadyHasOutContact && hasOutContact) {
                    this.sharedDocState.isAlreadyHasOutContact = hasOutContact;
                }
                Logger3.info("VoipSdkStub", "updateGroupInfo mPvConference: ", this.sharedDocState.pvConference, " convId: ", Long.valueOf(getMeetingConvId()), " meetingId: ", Long.valueOf(getMeetingId()), " isMeetingTencentCloudImpl: ", isTencentCloudMeeting(), "  isTencentMeetingDataType:", isTencentMeetingDataType(), " groupInfo size: ", Integer.valueOf(groupInfo == null ? 0 : groupInfo.size()), " isNeedPlayAuditTips: ", Boolean.valueOf(this.sharedDocState.isNeedPlayAuditTips), " isAlreadyHasOutContact: ", Boolean.valueOf(this.sharedDocState.isAlreadyHasOutContact), " isAlreadyPlayAuditTips: ", Boolean.valueOf(this.sharedDocState.isAlreadyPlayAuditTips));

                syncMicState();
                refreshCameraState();
                asyncUpdateDisplayName(memberVids);
                removeInvalidApplies();
                // hasPvMember is only ever set to true here, never reset.
                if (this.voipEngine.hasPvMember()) {
                    this.roomState.hasPvMember = true;
                } else {
                    for (CallMember callMember3 : groupInfo) {
                        if (10 == callMember3.status) {
                            WwPvmerge.PVMergeMember joinedMember = callMember3.toPvMergeMember();
                            if (joinedMember != null && joinedMember.pvtype == 2) {
                                this.roomState.hasPvMember = true;
                            }
                        }
                    }
                }
                onRemoteHoldOnChanged();
                RoomState roomState = this.roomState;
                List<CallMember> list = roomState.groupInfo;
                // On the first update lastGroupInfo is left untouched. Afterwards it holds the
                // previous list when diffMultiTalkMemberList runs.
                if (list == null) {
                    roomState.groupInfo = groupInfo;
                } else {
                    roomState.lastGroupInfo = list;
                    roomState.groupInfo = groupInfo;
                }
                diffMultiTalkMemberList();
                // setTalkReady3 runs once, the first time member state bit 2 is seen, while
                // talkReadySet is still false.
                if (!this.sharedDocState.talkReadySet && BitFlags.has(getMemberStateFlags(), 2)) {
                    setTalkReady3(null, Boolean.TRUE, null);
                }
            }
        }
    }



    @Override
    public void sendPvControl(int controlType, int subtype, int meetingStatus, int controlTypeShadow, long[] controlVids, ICommonStringIntCallback callback) {
        try {
            VoipConference.PVControlReq pVControlReq = new VoipConference.PVControlReq();
            pVControlReq.controlType = controlType;
            pVControlReq.controlVids = controlVids;
            // getBytes uses the platform default charset.
            pVControlReq.groupid = TalkRoomManager.getInstance().getGroupId().getBytes();
            // identity is always 1 and presenterVid is always the own vid. If building or sending
            // throws, the callback is not invoked here.
            pVControlReq.identity = 1;
            pVControlReq.presenterVid = AccountManager.getVid();
            pVControlReq.meetingStatus = meetingStatus;
            pVControlReq.subtype = subtype;
            pVControlReq.controlTypeShadow = controlTypeShadow;
            sendMeetingControl(pVControlReq, callback);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void addMember(final long addType, final ArrayList<SelectedUserInfo2> list) {
        changeInviteType();
        // Type 99 is requested as 0; the other arguments keep the original type.
        long requestType = 99 == addType ? 0 : addType;
        List arrayList = new ArrayList();
        final LongSparseArray longSparseArray = new LongSparseArray();
        for (SelectedUserInfo2 userInfo2 : list) {
            if (!(userInfo2 == null || userInfo2.getUser() == null)) {
                arrayList.add(Long.valueOf(userInfo2.getUser().getRemoteId()));
                longSparseArray.append(userInfo2.getUser().getRemoteId(), userInfo2);
            }
        }
        this.callState.addedVids.addAll(arrayList);
        Logger3.info("VoipSdkStub", "addMember", Long.valueOf(addType));
        // The add is forced when forceAdd is set or addType is nonzero. getCallType still gets the
        // original addType.
        VoipUtil.fetchPvMembers(requestType, this.forceAdd || addType != 0, getCallType(addType), this.roomState.roomKey, Longs.toArray(arrayList), null, 1, true, new VoipUtil.MemberListCallback() {
            @Override
            public final void onResult(boolean success, WwPvmerge.PVMergeMemberList pVMergeMemberList, Throwable error) {
                MemberInfoItem.relayFillMemberConvIds(MemberInfoItem.this, longSparseArray, pVMergeMemberList);


                // Unlike addMeetingMembers, roomState.pvMemberData is not rebuilt here.
                MemberInfoItem.relayUpdateMembers(MemberInfoItem.this, pVMergeMemberList);
                MemberInfoItem.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                List arrayList = new ArrayList();
                List arrayList2 = new ArrayList();
                if (!(pVMergeMemberList == null || pVMergeMemberList.memberList == null)) {
                    for (int i = 0; i < pVMergeMemberList.memberList.length; i++) {
                        if (pVMergeMemberList.memberList[i] != null) {
                            if (BaseUser.isWeixinXidUser(pVMergeMemberList.memberList[i].vid)) {
                                WwPvmerge.MeetingWxId meetingWxId = new WwPvmerge.MeetingWxId();
                                meetingWxId.xid = pVMergeMemberList.memberList[i].vid;
                                arrayList.add(meetingWxId);
                            } else {
                                arrayList2.add(pVMergeMemberList.memberList[i]);
                            }
                        }
                    }
                }
                WwPvmerge.PVMergeMember[] pVMergeMemberArr = (WwPvmerge.PVMergeMember[]) arrayList2.toArray(new WwPvmerge.PVMergeMember[arrayList2.size()]);
                WwPvmerge.PVMergeMemberList pVMergeMemberList2 = new WwPvmerge.PVMergeMemberList();
                pVMergeMemberList2.memberList = pVMergeMemberArr;
                WwPvmerge.MeetingWxId[] meetingWxIdArr = (WwPvmerge.MeetingWxId[]) arrayList.toArray(new WwPvmerge.MeetingWxId[arrayList.size()]);
                MemberInfoItem tpMeeting5 = MemberInfoItem.this;
                MemberInfoItem.relayAddMemberList(tpMeeting5, pVMergeMemberList2, meetingWxIdArr, tpMeeting5.roomState.getMeetingType(), new NewAddCallback(pVMergeMemberArr));
            }
        }, new VoipUtil.UserListRequest() {
            @Override
            public final void request(VoipUtil.UserResultCallback userResultCallback) {
                User[] userArr = new User[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    userArr[i] = ((SelectedUserInfo2) list.get(i)).getUser();
                }
                userResultCallback.onResult(0, userArr);
            }
        });
    }

    @Override
    public long getMeetingConvId() {
        try {
            Logger3.info("VoipSdkStub", "getMeetingConvId ", Long.valueOf(this.sharedDocState.meetingAppoint.convid));
            return this.sharedDocState.meetingAppoint.convid;
        } catch (Throwable unused) {
            // This returns 0 when meetingAppoint is null or the read throws.
            return 0L;
        }
    }
}
