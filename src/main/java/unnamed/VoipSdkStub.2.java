package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.util.LruCache;

import androidx.annotation.NonNull;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.model.pb.HardwareMeeting;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.controller.VoipCustomerServiceActivity;
import com.tencent.wework.multitalk.controller.VoipRemoteCtrlActivity;
import com.tencent.wework.multitalk.controller.desktop.MeetingDesktopActivity;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import com.tencent.wework.statistics.SS;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoipSdkStub extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.TalkRoomListener, MeetingStateListener {
    private static final String TAG = "VoipSdkStub";
    /**
     * Holds at most two entries; inserting a third evicts the least recently used one.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache<>(2);
    public static final int HANG_UP_SOUND = VoipSoundIds.HANG_UP;
    public static final int NOTICE_SOUND = VoipSoundIds.NOTICE;
    public static boolean pendingFlag = false;
    public byte[] codecConfig = null;

    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    public final CallState callState = new CallState();
    // 为 true 时使用客服通话界面
    public boolean forceAdd;

    public RawVoipApi voipEngine = null;//VoiP 引擎对象
    public Handler handler = null;
    public final LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
    public int eventCount = 0;
    public CopyOnWriteArrayList<PendingMemberCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    public Boolean allowTrans2Phone = null;
    public boolean hasPlayedTips = false;
    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;

    public class PendingMemberCallback {
        public final long createTime = System.currentTimeMillis();
        public final WwPvmerge.PVMergeMember[] members;

        public PendingMemberCallback(WwPvmerge.PVMergeMember[] members) {
            this.members = members;
        }

        public void notifyMemberChange() {
            try {
                LogUtil.debug(TAG, "PendingNewAddCallback onMemberChange after when:", this.createTime);
                // Compares against an empty array. Any exception is swallowed, so a failing
                // callback neither stops the others nor reaches the caller.
                if (relayMembersCompare(VoipSdkStub.this, this.members, new WwPvmerge.PVMergeMember[0], false)) {
                    VoipSdkStub.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable e) {
            }
        }
    }

    public static class CallState {
        public boolean ready = true;

        public boolean active = false;

        public long startTime = 0;

        public int count = 0;

        public boolean exited = false;

        public ArrayList<Long> invitedIds = new ArrayList<Long>(16);

        public LinkedHashSet<Long> addedVids = new LinkedHashSet<Long>(16);

        /**
         * ready goes back to true, not false.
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
    }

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
            // Truncating the id to int stays consistent with equals, because equal ids give equal
            // hashes.
            return (int) id;
        }

        @Override
        public String toString() {
            // Multiplying by 1000L keeps the product in long. With an int multiplier, 3,000,000
            // seconds would overflow.
            return "u:" + name + "#" + memberId + "/" + id + "@" + TimeFormat.format(timeSec * 1000L);
        }
    }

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
        // Mute state is read before the share-doc flags change, since it decides below whether the
        // active stream is cleared.
        final boolean isMute = this.isSelfMuted();
        // 192 covers both bits named in the label.
        this.sharedDocState.flags = BitFlags.remove(this.sharedDocState.flags, 192, "FLAG_STATE_VOIP_SHARE_DOC|_WAIT", true);

        if (bIsPlaying) {
            FloatingWindowManager.getInstance().dismiss();

            RoomState roomState = this.roomState;
            // Share-doc info is archived before clearShareFileInfo wipes it.
            ReportVoipArchiveHelper.addShareDocFile(this, roomState.shareDocId, roomState.shareDocTitle, roomState.shareDocExtra);
            this.roomState.clearShareFileInfo();

            if (!this.isSelfInMeetingMembers()) {
                AudioModeHelper.apply(true, true);
            }
        }//if

        if (!this.isSelfInMeetingMembers()) {
            this.talkState.reset();

            if (isMute) {
                this.meetingManager.clearActiveStream();
            }
        }//if

        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
    }

    public final void checkHostChange(EnterCallback ln) {
        if (!isMultiTalkMode()) {
            return;
        }
        if (sharedDocState.roomInfo == null) {
            return;
        }
        if (getHostVid() == 0l) {
            return;
        }
        // Posts only when both the current and the new host are known and differ.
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
    }//checkHostChange

    /**
     * 是否有成员的网络与码率等级标志都未置位
     */
    public final boolean isAllMembersNetGood(final boolean isCheckRate) {
        // 56 is 48 plus bit 8, so checking rate also treats bit 8 as not good.
        int notGoodFlag = isCheckRate ? 56 : 48;
        Iterator<Integer> iter = sharedDocState.memberFlags.values().iterator();
        // Returns true as soon as one member has none of the tested bits, and false for an empty
        // map.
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
    }//isAllMembersNetGood

    @Override
    public void onNetLevelChange(int vid, int netlevel, boolean isSelfLevel) {
        LogUtil.debug(TAG, "onNetLevelChange: ", vid, netlevel, isSelfLevel);
        long duration = sharedDocState.duration;
        // Events are dropped while duration is below 3000.
        if (duration < 3000) {
            LogUtil.debug(TAG, "onNetLevelChange ignore first 5s: ", duration);
            return;
        }
        boolean isPower = true;
        if (this.isMultiTalkType()) {
            isPower = isAllMembersNetGood(true);
        } else {
            isPower = !anyMemberHasFlagAny(24);
        }
        // A failed member check forces level 3, which takes the branch that clears the low-level
        // flags.
        if (!isPower) {
            netlevel = 3;
        }
        if (netlevel <= 1) {
            if (!anyMemberHasFlagAny(2)) {
                return;
            }
            if (isSelfLevel) {
                if (!hasPlayedTips) {
                    SS.reportCount(SS.EmCountReportItem.VOIP_NET_BAD_SELF_NOTICE, 1);
                }
                hasPlayedTips = true;

                sharedDocState.flags = BitFlags.add(sharedDocState.flags,
                        65536, "FLAG_STATE_VOIP_MY_NET_LEVEL_LOW", false);

            } else {
                sharedDocState.flags = BitFlags.add(sharedDocState.flags,
                        131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW", false);
            }
        } else {
            if (isSelfLevel) {
                hasPlayedTips = false;
                sharedDocState.flags = BitFlags.remove(sharedDocState.flags,
                        65536, "FLAG_STATE_VOIP_MY_NET_LEVEL_LOW", false);
            } else {
                sharedDocState.flags = BitFlags.remove(sharedDocState.flags,
                        131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW", false);
            }

        }//else
        // When countLevel10 exceeds 2, the flag for other members' low level is cleared, whatever
        // the branch above set.
        if (countLevel10() > 2) {
            sharedDocState.flags = BitFlags.remove(sharedDocState.flags,
                    131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW cnt>2", false);
        }//if

        dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
    }//onNetLevelChange

    @Override
    public boolean isCallWithPeers() {
        return isMultiTalkMode() && this.getMeetingConvId() > 0;
    }

    @Override
    public boolean onShareScenePaintPad() {
        sharedDocState.flags = BitFlags.remove(sharedDocState.flags, 256, "FLAG_STATE_VOIP_SHARE_PAINT_POD", true);
        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_PAINT_PAD);
        return true;
    }

    public final void updateVoipFlagFromMembers(byte[] buff) {
        try {
            // Parsing runs before the reset, so a malformed buffer leaves the previous
            // hasVoipMember value in place.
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
        // A zero delay still posts the stop to the handler queue, so it runs after setTalkReady3
        // below has completed.
        if (!BitFlags.has(getCallFlags(), 33554432)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    relayStopSession(VoipSdkStub.this);
                }
            }, 0);
        }

        setTalkReady3(true, null, null);

        if (roomState.autoStartVideo) {
            voipEngine.startVideo(true, true);
        }
    }

    @Override
    public void changeToPstn() {
        LogUtil.debug(TAG, "endCallInternal changeToPstn");
        // The engine hangs up before the PSTN flag is set and the call is ended.
        voipEngine.hangUp();
        sharedDocState.flags = BitFlags.add(sharedDocState.flags, 1073741824, "FLAG_TYPE_PSTN", true);

        endCallInternal(true, true, false, 0, 0);
    }//changeToPstn

    @Override
    public void releaseMedia() {
        voipEngine.releaseVideo();
    }

    /**
     * call状态清理，下次拨打的状态才能正常
     */
    public final void clearCallState() {
        LogUtil.debug(TAG, "clear");

        this.allowTrans2Phone = null;
        hasPlayedTips = false;
        // inviteType is bumped, not reset.
        ++this.inviteType;
        PhoneNumberHelper.getInstance().clear();
        this.extraInfo.clear();
        this.uiState.reset();

        // 清除房间数据
        this.roomState.clearRoom();

        this.sharedDocState.clearState();

        pendingFlag = false;
        this.talkState.reset();

        callState.reset();

        // A fresh manager drops every stream from the previous call.
        this.meetingManager = new VoipMeetingManager();

        // handler may still be null here, while delayHandler is used without a check.
        if (this.handler != null) {
            this.handler.removeMessages(1);
        }

        delayHandler.removeCallbacksAndMessages(null);

        // The call activity is cleared only when it is not visible to the user.
        boolean isVisibleToUser = VoipCallActivity.mVisibleToUser;
        if (!isVisibleToUser) {
            clearVoipCallActivity();
        }

        // Errors from clearing the notification or deactivating the SDK are logged, so the resets
        // after this block still run.
        try {
            clearNotification();

            getVoipSdk().setActive(false);

        } catch (Exception e) {
            LogUtil.debug(TAG, "clear err: ", e.getMessage());
        }
        MeetingLimits.setActive(false);
        ReportVoipArchiveHelper.resetCallState();
    }//clearCallState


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

        // Statistics are reported from the flags before the end-call action flag is added.
        sharedDocState.flags = BitFlags.add(sharedDocState.flags,
                134217728, "FLAG_ACTION_VOIP_END_CALL", true);

        endCallInternal(false, true, false, 1, 100);
    }//changeToSysCall

    @NonNull
    @Override
    public ViewFactory createCallUi() {
        // forceAdd wins over static mode. Keep this order in step with getCallActivityClass.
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
        // Message 2 is removed only after the superclass restart finishes.
        this.handler.removeMessages(2);
    }//restartCall

    public final void closeCallInternal2() {
        LogUtil.info(TAG, "closeCallInternal()");
        this.stopRing2();

        // 播放通话提示音
        if (StringUtil.isEmpty(this.roomState.onlineMemberId)) {
            // 没有成员上线记录时不播放
        } else {
            // The sound is skipped if the exit flag is already set. Setting that flag just below
            // keeps a repeated close from playing it twice.
            if (!BitFlags.has(sharedDocState.flags, 16)) {
                this.ringtoneHelper.play(HANG_UP_SOUND, false, false, false, 500);
            }
        }

        sharedDocState.flags = BitFlags.add(sharedDocState.flags,
                16, "FLAG_STATE_VOIP_EXIT", true);
        // The engine exits 500 ms later, while STATE_EXIT_ROOM is dispatched right away.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getVoipEngine(VoipSdkStub.this).resetVideo(0, 0);
                getVoipEngine(VoipSdkStub.this).exitRoom();
                relayTalkEvent(VoipSdkStub.this, null);
            }
        }, 500L);

        dispatchEvent2(VoipEvent.STATE_EXIT_ROOM);

        this.clearNotification();
        this.hideFloatingViewLegacy();
    }//closeCallInternal2

    @Override
    public void onSelfHoldOnEnd() {
        LogUtil.info(TAG, "onSelfHoldOnEnd()");
        sharedDocState.flags = BitFlags.remove(sharedDocState.flags, 32, "FLAG_STATE_VOIP_HOLD_ON", true);
        // The end time is stamped before computeHoldDuration reads it, which makes the closing
        // hold span count toward the total.
        sharedDocState.holdTimes[1] = SystemClock.uptimeMillis();
        sharedDocState.totalHoldTime += computeHoldDuration();
        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);
    }//onSelfHoldOnEnd

    @Override
    public Class<? extends VoipCallActivity> getCallActivityClass() {
        // Precedence is forceAdd, then static mode, then hardware device, matching createCallUi.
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
        if (released) {
            return false;
        }
        CallMember member = roomState.memberMap.get(vid);
        return member != null && member.active;
    }

    public final void closeTxMeetingCallPage() {
        LogUtil.info(TAG, "closeTxMeetingCallPage");
        sharedDocState.txMeetingShowing = false;
        this.restartCall();
        WwUtil.getEventCenter().post("TX_MEETING_NOTIFY", 101, 0, 0, sharedDocState.txMeetingId);
    }//closeTxMeetingCallPage

    @Override
    public boolean canEnterMeetingPage() {
        return this.isHost() && this.isMeetingWaiting() && this.isAppointmentTypeTwo();
    }

    @Override
    public int queryMemberState(Set<Long> vidsToCheck, long uin) {
        return this.voipEngine.queryMemberState(vidsToCheck, uin);
    }//queryMemberState

    /**
     * 返回通话保持的时长
     *
     * @return 保持时长，小于 0 时返回 0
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
            // For two-party calls, the span runs from the earlier start to the later end across
            // both sides, using whichever side has a positive value. If both starts or both ends
            // are missing, the result is 0.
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
        // Timers are cleared whenever the result is non-zero, including a negative one, so a
        // second call returns 0 until new hold times are recorded.
        if (holdTime != 0) { //重置保持计时
            sharedDocState.clearTimers();
        }
        // A negative span, for example end 1000 and start 1500, is reported as 0.
        return holdTime >= 0 ? holdTime : 0;
    }


    @Override
    public boolean isInGroupVideoCall() {
        return BitFlags.has(this.getCallFlags(), 448)
                || CallSessionManager.getInstance().anyMemberHasFlagAny(192);
    }

    public final int getCallType(long uin) {
        // forceAdd yields 1 even in multi-talk mode, multi-talk yields 2, and anything else yields
        // 0.
        if (this.forceAdd) {
            return 1;
        } else if (this.isMultiTalkMode2()) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isMemberMuted(long vid) {
        boolean ret = false;
        // A missing entry or any exception counts as not muted.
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
        // Self mute is bit 128 of the active stream's member state, unlike the bit 1 used by
        // isMemberMuted.
        if (BitFlags.has(flag, 128)) {
            return true;
        }
        return false;
    }

    /*
    对比新旧成员列表，得出移除、保留和新增的成员
     */
    public final void diffMultiTalkMemberList() {
        if (this.roomState.lastMemberList == null || this.roomState.memberList == null) {
            return;
        }

        // Old members are stored under their negated status. A later match from the new list
        // overwrites it with 1 (status left 20) or 0 (kept). Unmatched old ids keep the negated
        // value and count as removed only when their status was positive. Ids must parse as longs.
        final Map<Long, CallMember> oldMembers = new HashMap<>();
        final Map<Long, CallMember> newMembers = new HashMap<>();
        // Keeps insertion order, so the result lists old members first, then members that appear
        // only in the new list.
        final Map<String, Integer> deltaMembers = new LinkedHashMap<>();
        for (CallMember oldMember : this.roomState.lastMemberList) {
            oldMembers.put(Long.parseLong(oldMember.id), oldMember);
            deltaMembers.put(oldMember.id, -oldMember.status);
        }
        for (CallMember newMember : this.roomState.memberList) {
            newMembers.put(Long.parseLong(newMember.id), newMember);
            Integer oldState = deltaMembers.get(newMember.id);
            if (null != oldState) {
                // An old status of 20 that is no longer 20 counts as added rather than kept.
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

        if (this.isMeetingTypeV2()) {
            for (long vid : removedMembers) {
                notifyTopic(5, "topic_meeting_event", 4, memberCount, 0, vid);
                //移除成员
                removeMember(vid, false, true);
            }//for
        }//if

        onDiffMultiTalkMemberList(oldMembers, newMembers, removedMembers, keepedMembers, addedMembers);

    }//diffMultiTalkMemberList

    @Override
    public void onMySysCallEnd() {
        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);
        // 196608 is 65536 plus 131072, so both the self and the other low-net-level flags are
        // cleared.
        sharedDocState.flags = BitFlags.remove(sharedDocState.flags,
                196608, "onMySysCallEnd FLAG_STATE_VOIP_*_NET_LEVEL_LOW", false);
    }//onMySysCallEnd

    @Override
    public boolean isCurrentSpeaker(long vid) {
        if (!isVoipWorking()) {
            return false;
        }
        return getCurrentRoomId() == vid;
    }

    public final void notifyHardwareMeetingStatus(int voipMeetingStatus) {
        if (!Config2.isHardwareDevice) {
            return;
        }
        try {
            HardwareMeeting.HardwareMeetingNotifyChangeReq req = new HardwareMeeting.HardwareMeetingNotifyChangeReq();
            req.voipMeetingInfo = getMeetingInfo();
            req.voipMeetingStatus = voipMeetingStatus;
            byte[] data = MessageNano.toByteArray(req);
            BoxProvider.getInstance().dispatchEvent(0L, 10, 0, "onMemberChange statusCode=" + voipMeetingStatus, data);
        } catch (Throwable t) {
        }
    }

    @Override
    public boolean isVideoOn() {
        if (InviteTypes.isVideoType(roomState.getInviteType())) {
            return voipEngine.isVideoOn();
        }
        return this.roomState.videoOn;
    }

    public void sendMeetingInfoUpdate() {
        if (!Config2.isHardwareDevice) {
            return;
        }
        HardwareMeeting.HardwareMeetingNotifyChangeReq req = new HardwareMeeting.HardwareMeetingNotifyChangeReq();
        req.voipMeetingStatus = 0;
        req.voipMeetingInfo = getMeetingInfo();
        byte[] data = MessageNano.toByteArray(req);
        BoxProvider.getInstance().dispatchEvent(0L, 10, 0, "voip meeting info update", data);
    }//sendMeetingInfoUpdate

    @Override
    public void onTmNetworkState(long uin, int quality) {
        // If a lookup or the handler throws, the update is dropped silently.
        try {
            LogUtil.info(TAG, "onTmNetworkState uin ", uin, " vid: ", sharedDocState.uinToVid.get(uin),
                    sharedDocState.uinToVid.get(uin) == AccountManager.getSelfVid(),
                    " memrberId", sharedDocState.uinToMemberId.get(uin), " quality: ", quality);
            onNetLevelChange(sharedDocState.uinToMemberId.get(uin), convertNetLevel(quality),
                    sharedDocState.uinToVid.get(uin) == AccountManager.getSelfVid());
        } catch (Throwable err) {
        }
    }


    @Override
    public void updateMeetingName(final ICommonStringCallback resultCallback) {
        // The caller's callback runs even when the name is empty and nothing was stored.
        voipEngine.queryMeetingName(new ICommonStringCallback() {
            @Override
            public void onResult(int result, String name) {
                if (!StringUtil.isEmpty(name)) {
                    long selfVid = AccountManager.getSelfVid();
                    VoipMeetingManager.StreamInfo info = meetingManager.getStream(selfVid);
                    // A new self stream carrying the name is created only when the stream has no
                    // owner. Otherwise the existing stream is put back unchanged.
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

    public final void reportMeetingPush() {
        if (!isMultiTalkMode()) {
            return;
        }
        if (getMemberLimit() == 1) {
            MeetingUtil.reportEvent("meeting_timeuppush_recieve");
        } else {
            MeetingUtil.reportEvent("meeting_ongoing_invitepush_recieve");

            if (isEngineRunning()) {
                MeetingUtil.reportSubEvent("meeting_recieve_vtelegram");
            } else {
                MeetingUtil.reportSubEvent("meeting_recieve_atelegram");
            }
        }

    }

    @Override
    public boolean enterMeetingPage(Activity ctx, RecallCallback recallCallback) {
        // invitedIds is passed as a copy, so the callee cannot change callState. Always returns
        // false.
        doOutCall(ctx, callState.startTime, callState.count,
                callState.exited, new ArrayList<Long>(callState.invitedIds), null, recallCallback);
        return false;
    }//enterMeetingPage


    public final void dumpNetworkStat() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.debug("VoipDump", "net stat:", NetworkUtil.getNetworkState(), " wifi:", NetworkUtil.isWifi());
                    LogUtil.debug("VoipDump", "sdk longlink:", com.tencent.pb.common.network.NetworkUtil.longLinkConnected);
                    LogUtil.debug("VoipDump", "ping www.qq.com:", com.tencent.pb.common.network.NetworkUtil.ping());
                } catch (Throwable e) {
                    LogUtil.debug("VoipDump", "dump err: ", e);
                }
            }//run
        });
    }

    /**
     * The list is swapped out before iterating, so callbacks queued while these run land in the
     * fresh list and are not run in this pass.
     */
    public final void notifyPendingCallbacks() {
        CopyOnWriteArrayList<PendingMemberCallback> pendingNewAddCallbacks = this.pendingCallbacks;
        this.pendingCallbacks = new CopyOnWriteArrayList<PendingMemberCallback>();
        for (PendingMemberCallback addCallback : pendingNewAddCallbacks) {
            addCallback.notifyMemberChange();
        }
    }//notifyPendingCallbacks

}//VoipSdkStub
