package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.LruCache;
import androidx.annotation.Nullable;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.logic.PvMergeService;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.view.ShareDocOverlayView;
import com.tencent.wework.statistics.SS;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.jdeferred.Promise;

public class VoipSdkStub extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.TalkRoomListener, VoipFeatureListener {
    /**
     * Holds at most two meeting ids, each mapped to an expiry in SystemClock.uptimeMillis time;
     * the least recently used entry is evicted. An entry is removed on its first read in
     * onEnterMultiTalk, so each one applies once.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache<>(2);
    public static final int EXIT_RING_ID = ResourceIds4.EXIT_RING;
    public static final int HOLD_ON_RING_ID = ResourceIds4.HOLD_ON_RING;
    public static final int MEMBER_ENTER_RING_ID = ResourceIds4.MEMBER_ENTER_RING;
    public int talkMode;
    public boolean forceAdd;
    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;
    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    public final CallState callState = new CallState();
    public RawVoipApi voipEngine = null;
    public Handler handler = null;
    public final LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
    public WeakObserverList<IOnVoipEventLisnter> voipEventObservers = new WeakObserverList<>();

    public class PendingNewAddCallback {
        public final long createTime = System.currentTimeMillis();
        public final WwPvmerge.PVMergeMember[] members;

        public PendingNewAddCallback(WwPvmerge.PVMergeMember[] members) {
            this.members = members;
        }

        public void onMemberChange() {
            try {
                Logger3.log("VoipSdkStub", "PendingNewAddCallback onMemberChange after when:", createTime);
                // An empty new list means every member passed in is a removal candidate. Any
                // failure is swallowed, so the callback never throws.
                if (VoipSdkStub.callFilterNewAddMember(VoipSdkStub.this, members, new WwPvmerge.PVMergeMember[0], false)) {
                    VoipSdkStub.this.dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable e) {
            }
        }
    }

    public static class CallState {
        public boolean ready = true;
        public boolean active = false;
        public long startTime = 0L;
        public int count = 0;
        public boolean exited = false;
        public ArrayList<Long> invitedIds = new ArrayList<Long>(16);
        public LinkedHashSet<Long> addedVids = new LinkedHashSet<Long>(16);

        /**
         * The lists are cleared rather than replaced, so anyone holding these instances sees them
         * empty.
         */
        public void reset() {
            ready = true;
            active = false;
            invitedIds.clear();
            addedVids.clear();
            startTime = 0L;
            count = 0;
            exited = false;
        }

    }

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
            // Equality uses only vid, so type, joinTime and name are ignored. Two keys with the
            // same vid collapse into one set entry even if their other fields differ.
            return vid == ((MemberKey) o).vid;
        }

        @Override
        public int hashCode() {
            // Only the low 32 bits of vid feed the hash. This stays consistent with equals, since
            // equal vids give equal hashes; vids differing only in high bits collide but still
            // compare unequal.
            return (int) vid;
        }

        @Override
        public String toString() {
            // The cast to long comes before the multiply because joinTime is in seconds and the
            // product overflows int: 1,700,000,000 * 1000 is far beyond int range, while as a long
            // it gives the right millisecond value.
            return "u:" + name + "#" + type + "/" + vid + "@" + DateUtil2.formatDateTimeMs((long) joinTime * 1000);
        }
    }

    @Override
    public void onEnterMultiTalk(boolean enterRoom, VideoTalkContext videoTalkContext) {
        Logger3.log("VoipSdkStub", "onEnterMultiTalk():", enterRoom, isInMeeting2(), isVideoMode());
        if (isLocalFlagSet()) {
            inviteMember(VoipUtil.toPVMergeMemberList2(getMemberList(true)), roomState.getInviteType(), inviteCallback);
        }

        // The cached expiry is consumed on read; a later enter for the same vid without a fresh
        // entry falls back to the passed flag.
        final long vid = getMeetingId();
        final Long expireTime = vidCache.get(vid);
        if (expireTime != null) {
            vidCache.remove(vid);
            Logger3.log("VoipSdkStub", "onEnterMultiTalk2:", enterRoom, expireTime, isInMeeting2(), isVideoMode());
            // a cached expiry still in the future counts as entering the room
            enterRoom = enterRoom || expireTime > SystemClock.uptimeMillis();
        }

        // When not entering a video meeting, mute follows the self doc flag while the engine runs,
        // and is forced on otherwise.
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
                // Both times are in seconds and the difference becomes milliseconds: a server time
                // 3 s after createTime gives 3000.
                callStatus.enterDelayMs = (AccountManager.currentServerTime() - videoTalkContext.timeInfo.createTime) * 1000L;
            }
        }

        if (disabledService) {
            ThreadUtil.runOnMainDelayed(new Runnable() {
                @Override
                public void run() {
                    relayStopSession(VoipSdkStub.this);
                }
            }, 500L);
        }

        // Bit 4 marks the room as entered. onVoipAcceptNotify ends the call on another device's
        // accept only while this bit is unset.
        callStatus.flags = BitFlags.set(callStatus.flags, 4, "FLAG_STATE_VOIP_ENTER", true);
        dispatchEvent2(VoipEvent.STATE_ENTER_ROOM);
    }

    @Override
    public boolean isMemberJoined(long vid) {
        // The host is never reported as joined, and a member with status 3 does not count.
        if (vid == getHostVid()) {
            return false;
        }
        VoipConference.MeetingAppoint appoint = getAppoint();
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
        return recallMembers(vid);
    }

    public void endCallInternal(boolean agent, boolean isCancelInvite, boolean playRing, int callMediaType, int errorCode) {
        Logger3.logKey("VoipSdkStub", "endCallInternal", agent, isCancelInvite, playRing, " exitReason: ", errorCode);
        // endPending is cleared before the duplicate check, so even a rejected repeat call clears
        // it.
        callStatus.endPending = false;
        // Bit 16 is the exit flag set further down for non-agent ends. A second end after that
        // returns here without tearing anything down again.
        if (BitFlags.has(callStatus.flags, 16)) {
            Logger3.log("VoipSdkStub", "endCallInternal duplicate!");
            return;
        }

        if (FeatureFlags3.isRunning()) {
            FeatureFlags3.stop(WwUtil.appContext);
        }

        stopTimers();

        // This is captured before the flags are cleared and the engine is stopped. The report
        // below then reflects whether a call was running when the end began.
        final boolean working = isVoipWorking();
        callStatus.flags = BitFlags.clear(callStatus.flags, 262144, "endCallInternal", true);
        handler.removeMessages(1);
        this.callState.ready = isCancelInvite;
        dumpNetworkStat();

        onPreEngineClosed();

        ActivityStackManager2.getInstance().cancelAllVoipDelayedActivityQueue();

        getNotificationHelper().cancelAll();

        if (BitFlags.has(getCallFlags(), 192)) {
            Logger3.log("VoipSdkStub", "endCallInternal stopShareDoc");
            onShareDocStateChange(true);
        }

        // This is read before bit 16 is set below, so it reflects the state before this call marks
        // the exit. It gates the exit ring.
        final boolean changeCallState = !BitFlags.has(callStatus.flags, 16);

        stopRing2();

        // An agent end skips stopping the engine, the delayed exitRoom/destroy and the exit ring.
        // It also leaves bit 16 unset, so a later non-agent end still runs.
        if (!agent) {
            callStatus.flags = BitFlags.set(callStatus.flags, 16, "FLAG_STATE_VOIP_EXIT", true);
            voipEngine.stopEngine();
            // exitRoom runs before destroy on the same delayed task, 500 ms after stopEngine. The
            // exit ring below uses the same 500 ms delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getVoipEngine(VoipSdkStub.this).exitRoom(callMediaType, errorCode);
                    getVoipEngine(VoipSdkStub.this).destroy();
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
        dismissFloatingViewForCall();

        ShareDocOverlayView.dismiss();
        uiState.clear();
        CallSessionManager.release();
    }

    public final void notifyVoipEvent(VoipEvent event) {
        this.voipEventObservers.Notify("onVoipEvent", event);
    }

    @Override
    public long getRoomId() {
        // Any failure, such as missing room info, yields 0.
        try {
            Logger3.logKey("VoipSdkStub", "getRoomId ", callStatus.roomInfo.roomid);
            return callStatus.roomInfo.roomid;
        } catch (Throwable e) {
        }

        return 0L;
    }

    @Override
    public boolean isMeetingWaiting() {
        VoipConference.MeetingAppoint appoint = getAppoint();
        if (appoint != null) {
            // Status 5 also counts as ended in isMeetingEnded, so an ended meeting reports as
            // waiting too.
            return appoint.status == 0 ||
                appoint.status == 5;
        }
        return false;
    }

    public final boolean filterNewAddMember(WwPvmerge.PVMergeMember[] oldMembers, WwPvmerge.PVMergeMember[] newMembers, boolean checkSame) {
        try {
            Logger3.log("VoipSdkStub", "filterNewAddMember diff:", oldMembers.length, newMembers.length);
            // diff holds vids in oldMembers but not in newMembers, minus current room members. For
            // example, old {1,2,3}, new {2} and a room holding "3" leave {1}. A userId that is not
            // a number is skipped.
            final Set<Long> diff = new LinkedHashSet<>();
            for (WwPvmerge.PVMergeMember m : oldMembers) {
                diff.add(m.vid);
            }

            for (WwPvmerge.PVMergeMember m : newMembers) {
                diff.remove(m.vid);
            }

            if (!diff.isEmpty()) {
                for (CallMember m : roomState.members) {
                    try {
                        diff.remove(Long.parseLong(m.userId));
                    } catch (Throwable e) {

                    }
                }
            }

            // Entries are dropped from memberInfoMap whether or not checkSame is set. Only
            // checkSame makes the method dispatch and return true. Null arrays throw, are logged,
            // and yield false.
            for (Long i : diff) {
                uiState.memberInfoMap.remove(i);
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

    public final void onDiffMultiTalkMemberList(final Map<Long, CallMember> memberListBefore,
                                                final Map<Long, CallMember> memberListAfter,
                                                final Set<Long> exitSet, final Set<Long> alertSet,
                                                final Set<Long> enterSet) {
        roomState.lastMemberMap = memberListBefore;

        final int memberCount = countMembersInStatus(memberListAfter);
        long mySelfVid = AccountManager.getVid();
        boolean isHasNewGuyCome = false;

        // Every entering member leaves the pending map and has its state updated. The new-arrival
        // test stops after the first match. A newcomer must not be self and must not have
        // host-stay bit 32, and must either need a call (bit 16) or be online (bit 2 without bit
        // 4).
        for (Long member : enterSet) {
            callStatus.pendingMembers.remove(member);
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

        // With the meeting UI hidden, alert changes are not examined and message 268435456 is
        // dropped from delayHandler.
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
                // A move to status 20 from 10 removes the member and posts an exit notice. A
                // host-stay member is removed with its delayed message cancelled, but gets no exit
                // notice. exitSet is the caller's set and is changed in place.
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
            delayHandler.removeMessages(268435456);
        }

        boolean needPlayNoticeRing = needPlayNoticeRing(memberCount);
        if ((isMultiTalkMode() || isMultiTalkType()) && isHasNewGuyCome) {
            final boolean startTalk = BitFlags.has(callStatus.flags, 8);
            Logger3.log("VoipSdkStub", "isMultiTalkType=",
                isMultiTalkMode(), isMultiTalkType(), ", hasNewComing=",
                isHasNewGuyCome, ", isTalkReady=", startTalk,
                ", needPlayNoticeRing=", needPlayNoticeRing);
            // The enter ring needs multi-talk, a newcomer, talk-ready bit 8 and
            // needPlayNoticeRing; memberCount comes from the after map before any removal.
            if (startTalk && needPlayNoticeRing) {
                ringtoneHelper.playRing(MEMBER_ENTER_RING_ID, false, false, true);
            }
        }

        for (Long exitId : exitSet) {
            removeMember(exitId, false, false);
        }

        // Any member still pending after the enter loop is removed together with the exit set.
        Set<Long> waitingSet = callStatus.pendingMembers.keySet();
        for (Long waiting : waitingSet) {
            removeMember(waiting, false, false);
        }

    }

    @Override
    public void onSelfHoldOn() {
        if (BitFlags.has(callStatus.flags, 192)) {
            onShareDocStateChange(true);
        }

        callStatus.flags = BitFlags.set(callStatus.flags, 32, "FLAG_STATE_VOIP_HOLD_ON", true);
        callStatus.selfHoldOnTimes[0] = SystemClock.uptimeMillis();
        callStatus.selfHoldOnTimes[1] = 0L;

        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);

        // In force-add or static mode, holding ends the call with a ring, media type 1 and reason
        // 100.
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
        // A create time of 0 is passed when reentering from a create message.
        return reenterMeeting(createMsg, 0L);
    }

    public final long getActiveConvId() {
        if (!isMultiTalkType()) {
            long vid = 0;
            long[] vidList = getMemberVidArray();
            // Only a two-member call returns the other vid. Any other count, or a list holding
            // only self, falls back to self's convid, or 0 when there is no self info.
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

    public void onRemoteHoldOnChanged() {
        if (isMultiTalkType()) {
            return;
        }
        boolean isRemoteHoldOnState = BitFlags.has(getMemberStateFlags(), 8);
        // The start time is recorded only while the slot is zero, so repeated hold reports do not
        // restart the timer. The hold ring is skipped in multi-talk mode.
        if (isRemoteHoldOnState && callStatus.remoteHoldOnTimes[0] <= 0) {
            Logger3.logKey("VoipSdkStub", "onRemoteHoldOnChanged FLAG_MEMBER_STATE_HOLD_ON");
            callStatus.remoteHoldOnTimes[0] = SystemClock.uptimeMillis();
            callStatus.remoteHoldOnTimes[1] = 0L;

            boolean isMultiTalk = isMultiTalkType() || isMultiTalkMode();
            if (!isMultiTalk) {
                ringtoneHelper.playRing(HOLD_ON_RING_ID, false, false, true);
            }
        } else if (!isRemoteHoldOnState && callStatus.remoteHoldOnTimes[0] > 0) {
            callStatus.remoteHoldOnTimes[1] = SystemClock.uptimeMillis();
            long end = 0;
            end = computeHoldDuration();

            Logger3.logKey("VoipSdkStub", "onRemoteHoldOnChanged: ", end);
            callStatus.remoteHoldOnDuration += end;

            // The low-net-level bits (196608) are cleared only when a positive duration was added.
            // The change event below is dispatched on every call, even without a transition.
            if (end > 0) {
                callStatus.flags = BitFlags.clear(callStatus.flags,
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

    @Override
    public void onReenterRoom(boolean hasUploadedParticipants) {
        if (isLocalFlagSet()) {
            stopRing2();
        }

        if (!hasUploadedParticipants && isInMeeting2() && isVideoMode()) {
            onMuteChanged(true);
        }

        runDelayedTask();

        // 262148 is 262144 | 4, the enter bit plus the duplicated-room bit named in the label.
        // endCallInternal clears the 262144 part.
        callStatus.flags = BitFlags.set(callStatus.flags,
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

        final Deferred deferred = new Deferred2<>();

        // While busy, the same talkId only refreshes the ticket and reopens the UI; any other
        // talkId is rejected.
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
                getVoipEngine(VoipSdkStub.this).setCallback(VoipSdkStub.this);
                long vid = AccountManager.getVid();
                AbstractVoipSdkApi.RoomState ti = VoipSdkStub.this.roomState;
                // The open talk uses one id for talkId and groupTalkId and lists self as the only
                // member.
                ti.groupTalkId = ti.talkId = talkId;
                ti.creatorVid = vid;
                ti.setState(1, "enterOpenTalk");
                getReportDataMap(VoipSdkStub.this).put("HWOpenTalk_Ticket", ticket);
                ConversationKey conv = VoipUtil.buildMyMemberInfo(false, 0L);
                WwPvmerge.PVMergeMember member = VoipUtil.toPVMergeMember(0L, AccountManager.getAccountId(), -1, 1, false);
                ArrayList<WwPvmerge.PVMergeMember> pvMembers = new ArrayList<>(1);
                pvMembers.add(member);
                VoipSdkStub.this.addMembers(pvMembers);
                TalkExtraInfo extra = VoipUtil.buildExtraBundle(new long[]{vid}, conv);
                if (extra != null) {
                    extra.openTalk = true;
                }

                getVoipEngine(VoipSdkStub.this).enterRoom(VoipSdkStub.this.roomState.talkId, extra, 0L, true, null);
                Logger3.log("VoipSdkStub", "enterOpenTalk initSdkApi end");
                VoipSdkStub.this.startVoipActivity(activity);
                // Removing message 1 first leaves only one 60 s timeout pending. The promise
                // resolves once enterRoom has been called, not once the room is entered.
                getUiHandler(VoipSdkStub.this).removeMessages(1);
                Message message = Message.obtain();
                message.what = 1;
                getUiHandler(VoipSdkStub.this).sendMessageDelayed(message, 60000L);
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
        WwPvmerge.PVMergeMember info = uiState.memberInfoMap.get(talkState.peerVid);
        // An empty name is returned when the peer has no member info; an unknown user falls back
        // to the decoded username.
        if (info == null) {
            return "";
        } else {
            final WeworkMember user = ConversationManager2.getInstance().getUser(info.vid);
            return user == null ? StringUtil3.decode(info.username) : user.getDisplayName(new ConversationID(1, 0L, info.convid), false);
        }
    }

    @Override
    public boolean isMeetingEnded() {
        final VoipConference.MeetingAppoint appoint = getAppoint();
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

        // While already working, this returns true only for a multi-talk call at the same address;
        // an exception counts as a miss.
        if (isWorking() || VoipCallManager.DEFAULT_INSTANCE.isWorking()) {
            Logger3.log("VoipSdkStub", "reenter ignore, pv isWorking");
            try {
                if (isMultiTalkMode() && isSameAddress(params.roomId, params.roomKey)) {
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
        // This returns true as soon as init starts; the outcome arrives through ReenterCallback.
        initSdkApiAndRetry(createMsg.invitetype, new ReenterCallback(this, createMsg, params, createTime));
        return true;
    }

    @Nullable
    public final WwPvmerge.PVMergeCreateMsg getActiveRoomInfo(long convId) {
        PvMergeService obj = getPvMergeService();
        return obj == null ? null : obj.getConvPvActiveRoomInfo(convId);
    }

    public void onVoipAcceptNotify(InviteParams acceptInfo) {
        if ((acceptInfo.inviteKey != null && acceptInfo.inviteKey.equals(roomState.inviteKey)) ||
            (isMultiTalkMode() &&
                TalkRoomManager.getInstance().isCurrentRoom(acceptInfo.roomId, acceptInfo.roomKey, acceptInfo.roomType, false))) {
            // Accepts are ignored while the room state is 3 or 4, or once this device has answered
            // (bit 67108864).
            if (isMultiTalkMode() &&
                (TalkRoomManager.getInstance().getRoomState() == 3 ||
                    TalkRoomManager.getInstance().getRoomState() == 4)) {
                Logger3.log("VoipSdkStub", "onVoipAcceptNotify ignore, local isCurrentRoom");
                return;
            }

            if (BitFlags.has(callStatus.flags, 67108864)) {
                Logger3.log("VoipSdkStub", "onVoipAcceptNotify ignore, local answer: FLAG_ACTION_VOIP_ANSWER_CALL",
                    acceptInfo.inviteKey, roomState.inviteKey, roomState.talkId);
                return;
            }
            callStatus.flags = BitFlags.set(callStatus.flags, 4096,
                "FLAG_STATE_VOIP_OTHER_DEVICE_ACCEPT", true);
            // Bit 4 unset means the room was not entered here, so another device's accept ends the
            // call. The exit ring plays only with type bit 33554432 clear and state bit 1 set.
            if (!BitFlags.has(callStatus.flags, 4)) {
                Logger3.log("VoipSdkStub",
                    "endCallInternal onVoipAcceptNotify other device accept. ",
                    acceptInfo.inviteKey, roomState.talkId, acceptInfo.roomId);
                endCallInternal(false, false,
                    !BitFlags.has(getTypeFlags(), 33554432) && BitFlags.has(callStatus.flags, 1),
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

}
