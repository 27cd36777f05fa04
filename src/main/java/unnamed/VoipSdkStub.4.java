package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;
import android.util.LruCache;
import android.util.SparseArray;
import androidx.annotation.Nullable;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.audio.MMAudioManager;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VoipSdkStub extends AbstractVoipSdkApi
        implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback,
        TalkRoomService.TalkRoomCallback, VoipMutexLock {

    /**
     * Holds at most two entries and evicts the least recently used one.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache<>(2);

    public int callMode;
    public boolean forceAdd;
    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;

    public byte[] codecConfig = null;
    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    public final CallState callState = new CallState();
    public RawVoipApi voipEngine = null;
    public Handler handler = null;

    @Nullable
    public Boolean cachedSpeakerFlag = null;
    @Nullable
    public Boolean cachedAudioRoute = null;

    public static class CallState {
        public boolean ready = true;
        public boolean active = false;
        public long convId = 0L;
        public int callType = 0;
        public boolean hasVideo = false;
        public ArrayList<Long> invitedIds = new ArrayList<>(16);
        public LinkedHashSet<Long> addedVids = new LinkedHashSet<>(16);

        public void reset() {
            ready = true;
            active = false;
            invitedIds.clear();
            addedVids.clear();
            convId = 0L;
            callType = 0;
            hasVideo = false;
        }
    }


    /**
     * Incoming invite. A notify for the group already held is ignored, and so is one arriving
     * while any exit-reason bit is set. Room state and the member fetch run before the
     * group-living check, so they are updated even when no ring follows.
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
        if (BitFlags.hasFlag(callFlags, 61440)) {
            Logger3.info("VoipSdkStub", "onVoipNotify other exit reason: ",
                    info, callFlags & 0xf000);
            return;
        }

        AbstractVoipSdkApi.RoomState room = roomState;
        room.groupId = info.groupId;
        room.roomId = info.roomId;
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

        updateInviteInfo3(vid, null);

        WwPvmerge.PVMergeMember self = getSelfMemberInfo();
        final long convid = self == null ? 0L : self.convid;
        final long[] vids = new long[] {vid};
        VoipUtil.fetchPvMembers(convid, forceAdd, getCallType(convid),
                roomState.serviceProviderInfo, vids, null, 1, isMultiTalkType(),
                new VoipUtil.MemberListCallback() {
                    @Override
                    public void onResult(boolean success,
                            WwPvmerge.PVMergeMemberList data, Throwable error) {
                        Logger3.info("VoipSdkStub", "updateInviteInfo: onResult",
                                vid, success);
                        relayMemberUpdate(VoipSdkStub.this, vid, data);

                        VoipSdkStub.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                    }
                }, new VoipUtil.UserListRequest() {
                   @Override
                   public void request(VoipUtil.UserResultCallback callback) {
                       VoipSdkStub stub = VoipSdkStub.this;
                       relayUpdateConvs(stub, convid, vids, stub.isMultiTalkType(), callback);
                   }
                });

        if (LivingRoomJumper.getInstance().isGroupLiving()) {
            Logger3.info("VoipSdkStub", "onVoipInviteNotify", "isGroupLiving");
            return;
        }

        // Status 2 rejects, status 1 answers at once and marks the answer flag, and any other
        // status rings on the speaker.
        if (reportRoomStatus == 2) {
            Logger3.info("VoipSdkStub", "onAuthSucceed Failed! hasTxMeetingCall...");
            rejectCallByType(memberStatus, info);
            return;
        }

        if (reportRoomStatus == 1) {
            voipEngine.acceptCall(buildConversationKey(), info.roomId, 20, false);
            sharedDocState.flags = BitFlags.setFlag(sharedDocState.flags,
                    67108864, "FLAG_ACTION_VOIP_ANSWER_CALL", true);

        } else {
            setMultiTalkSpeaker(true, "startRing");

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relayStopSession(VoipSdkStub.this);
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
    public RawVoipApi getVoipSdk() {
        return voipEngine;
    }

    @Override
    public void recordFirstStart(String reason) {
        super.recordFirstStart(reason);

        // Multi-talk clears the speaker flag and sets the route to true unless the earpiece is in
        // use. Every other mode sets the route to false.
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
     * Counts members whose status is 10; an empty map gives 0.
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
     * Notifies with a non-positive vid are dropped without recording.
     */
    public void onVoipMissCallNotify(long vid, long time, String name, InviteParams info) {
        Logger3.debug("VoipSdkStub", "onVoipMissCallNotify():", vid, name, time);
        if (vid <= 0L) {
            return;
        }
        recordMissedCall(vid, name, time);
    }

    @Override
    public long getSessionId2() {
        return talkState.sessionId;
    }

    /**
     * Uses the first member whose userId equals the self vid written as a decimal string. With no
     * such member, convId and convType stay 0.
     */
    public final ConversationKey buildConversationKey() {
        long convId = 0L;
        int convType = 0;

        final String self = String.valueOf(AccountManager.getSelfVid());
        List<CallMember> members = roomState.members;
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

        // In multi-talk with a known convId, the type is 0 when the caller vid equals convId and 1
        // otherwise.
        if (isMultiTalkType() && 0L != convId) {
            convType = roomState.callerVid == convId ? 0 : 1;
        }

        ConversationKey sesKey = VoipUtil.buildKey(0L, convId, convType);
        return VoipUtil.withConvId(sesKey, convId);
    }

    /**
     * A reject for another group is ignored, except in multi-talk mode when it names the current
     * room. A null groupId counts as another group.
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

        // A local end-call flag wins, so a reject arriving after our own hang-up does not end the
        // call a second time.
        if (BitFlags.hasFlag(sharedDocState.flags, 134217728)) {
            Logger3.info("VoipSdkStub", "onVoipRejectNotify ignore, local reject: FLAG_ACTION_VOIP_END_CALL",
                    info.groupId, roomState.callGroupId, roomState.groupId);
            return;
        }

        sharedDocState.flags = BitFlags.setFlag(sharedDocState.flags,
                8192, "FLAG_STATE_VOIP_OTHER_DEVICE_REJECT", true);

        // The call ends only while flag 4 is clear. The third argument is true only when type flag
        // 33554432 is clear and flag 1 is set.
        if (!BitFlags.hasFlag(sharedDocState.flags, 4)) {
            Logger3.info("VoipSdkStub", "endCallInternal onVoipRejectNotify other device accept. ",
                    info.groupId, roomState.groupId, info.roomId
            );

            endCallInternal(false, false,
                    !BitFlags.hasFlag(getTypeFlags(), 33554432)
                    && BitFlags.hasFlag(sharedDocState.flags, 1),
                    204, 203);

        } else if (roomState.getInviteType() != 1) {
            roomState.getInviteType();
        }
    }

    /**
     * Only idleness decides; isVoipWorking is just logged.
     */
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

    /**
     * Flags already set in rejectFlags are always kept, and nothing is added while the engine is
     * not running. Call type 3 adds 2 when the camera is on and 1 when media is ready. Other types
     * add them when the camera is off or media is not ready. With rejectFlags 0, camera on and
     * media ready, type 3 gives 3 and any other type gives 0.
     */
    @Override
    public int adjustCallFlags(final int callType, int rejectFlags) {
        boolean maskVideo = WwUtil.hasBit(rejectFlags, 2);
        boolean maskAudio = WwUtil.hasBit(rejectFlags, 1);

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
     * Returns 0 both when there is no self member and when the lookup fails, so callers cannot
     * tell 0 apart from a real key 0.
     */
    public int getMemberIndex() {
        WwPvmerge.PVMergeMember member = getSelfMember();
        if (member == null) {
            return 0;
        }

        try {
            final SparseArray<Long> vidMap = sharedDocState.memberIndexMap;
            int index = vidMap.indexOfValue(member.vid);
            return vidMap.keyAt(index);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * On mobile data (connected but not Wi-Fi) before VoipUtil is initialized, types 1 and 3 ask
     * first. Only the positive button places the call, and dismissing the dialog leaves cb
     * uncalled.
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

                            doOutCall(cdActivity, convId, callType, hasVideo, inviteVid, cb, null);
                        }
                    });
            return;
        }

        doOutCall(activity, convId, callType, hasVideo, inviteVid, cb, null);
    }

    /**
     * A flags value of -1 hands the buffer to the engine without copying, as type 4. Every other
     * buffer is copied out, which moves its position to the limit.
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
            // Codec config is only stored here, never sent alone. Each later key frame carries the
            // most recent config in front, e.g. 30 config bytes plus a 1000-byte key frame go out
            // as one 1030-byte packet.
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

    /**
     * Returns null while the app is in the background. Otherwise it prefers the visible call
     * activity unless that activity is finishing or destroyed, then falls back to the top
     * activity.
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
     * The box-control and group-living checks return before the try, so rb gets no callback for
     * them. Inside the try, every exit reports exactly once through the finally block.
     */
    public void doOutCall(final Activity acyivity, final long convId, final int callType,
            final boolean hasVideo, final List<Long> inviteVid, EnterCallback cb,
            final RecallCallback rb) {

        if (BoxNavigator.getInstance().isInBoxControl()) {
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

            if (0L != convId && 99L != convId
                    && ConversationManager2.getInstance().checkOtherMemberDeleted(convId,
                            VoipUtil.getScene(acyivity, isSpecialType(callType) ? 1 : 0))) {
                return;
            }

            if (VoipUtil.interceptOutCall(acyivity, "", 0L, rb)) {
                interrupted = true;
                return;
            }

            // The set drops duplicate vids and, below, the caller's own vid. Its iteration order,
            // not the caller's order, is what goes into invitedIds.
            Set<Long> newVids = new HashSet<>();
            for (Long vid : vids) {
                newVids.add(vid);
            }

            newVids.remove(AccountManager.getSelfVid());
            if (0 == newVids.size()) {
                Logger3.info("VoipSdkStub", "outCall ignore none or self callee: ", hasVideo, vids);
                return;
            }

            clearCallState();

            callState.convId = convId;
            callState.callType = callType;
            callState.hasVideo = hasVideo;
            callState.invitedIds.addAll(newVids);
            callState.addedVids.addAll(newVids);

            final long selfId = AccountManager.getSelfVid();
            roomState.groupId = OpsUtil.generateGroupId();
            roomState.callerVid = selfId;
            roomState.setInviteType(callType, "outCall");
            roomState.isParticipant = callMode == 6;
            roomState.serviceProviderInfo = serviceProviderInfo;

            // The member array always includes self, placed first when the caller did not list it.
            if (!vids.contains(selfId)) {
                vids.add(0, selfId);
            }

            final long[] members = new long[vids.size()];
            for (int index = 0; index != members.length; index++) {
                members[index] = vids.get(index);
            }

            Logger3.info("VoipSdkStub", "outCall: ", convId, callType, hasVideo,
                    Arrays.toString(members));

            // This check runs after callState and roomState were already filled, so a negative
            // convId leaves them set for this call.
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
                    relayUpdateConvs(VoipSdkStub.this, convId, members,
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

    /**
     * A frame whose member maps to vid 0 is dropped. Bit 0x8 of videoMode sends the frame to the
     * screen frames instead of the camera frames.
     */
    @Override
    public void onVideoFrameReady(VideoDecoder.VideoDecodeRequest request) {
        if (request == null) {
            return;
        }

        long vid = getSpeakerVidByType(request.memberId);
        if (0L == vid) {
            Logger3.info("onVideoDecodeReady ignore: ", request.memberId);
            return;
        }

        setTalkReady3(null, null, Boolean.TRUE);

        if ((request.videoMode & 0x8) == 0x8) {
            sharedDocState.screenFrames.put(vid, request);
        } else {
            sharedDocState.videoFrames.put(vid, request);
        }

        dispatchEvent2(VoipEvent.STATE_VIDEO_FRAME_READY);
    }

    /**
     * A blocked flag always denies. Otherwise recording allows video even in multi-talk, and
     * without recording video needs videoEnabled outside multi-talk, because && binds before ||.
     */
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
     * A non-positive convid looks users up by scene, any other by conversation. Either way the
     * result is passed to callback unchanged.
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
     * Returns null for null input or any parse failure; the failure is logged, not thrown.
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

}
