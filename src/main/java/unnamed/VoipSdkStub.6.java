package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.LruCache;
import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.plugin.talkroom.component.v2engine;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.PvMergeService;
import com.tencent.wework.foundation.model.pb.HardwareMeeting;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.controller.meeting.TxMeetingNotifyActivity;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import com.tencent.wework.statistics.SS;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class VoipSdkStub extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.Callback, VoipSessionApi {

    public static class CallState {
        public boolean ready = true;
        public boolean active = false;
        public long startTime = 0;
        public int count = 0;
        public boolean exited = false;
        public ArrayList<Long> invitedIds = new ArrayList(16);
        public LinkedHashSet<Long> addedVids = new LinkedHashSet(16);

        /**
         * Restores the field initializer values so the object can be reused. Keep it in step with
         * the initializers.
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

    /**
     * Holds at most two entries. The least recently used is evicted.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache(2);
    public static final AbstractVoipSdkApi defaultStub = VoipSdkStub.INSTANCE;
    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    public final CallState callState = new CallState();
    public int meetingType;
    public boolean presenterMode;
    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;
    public RawVoipApi voipEngine = null;
    public Handler handler = null;
    public final LinkedHashMap<String, String> extraInfo = new LinkedHashMap();

    @Override
    public void onTmRecvVideo(String str, long j, boolean z) {
        try {
            VoipMeetingManager.StreamInfo streamInfo = new VoipMeetingManager.StreamInfo();
            AbstractVoipSdkApi.firstNonNull(this.sharedDocState.memberIdByUin.get(j), 0).intValue();
            Long vidValue = this.sharedDocState.vidByUin.get(j);
            long vid = 0L;
            // The stream id falls back to 0 when the uin has no known vid.
            streamInfo.id = AbstractVoipSdkApi.firstNonNull(vidValue, 0L).longValue();
            streamInfo.ownerId = j;
            streamInfo.name = str;
            // A screen share becomes the active stream and changes the scene. Any other stream is
            // added as a member stream.
            if (z) {
                this.meetingManager.setActiveStream(streamInfo);
                dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_VIDEO);
            } else {
                this.meetingManager.putStream(streamInfo);
                dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
            }
            try {
                // The unboxing throws when the uin has no vid. vid then stays 0 for the isSelf
                // log.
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
        // A ticket is returned only when disabledService is set, which setMeetingType does for
        // type 3. It is also empty when the key is absent.
        if (!this.disabledService) {
            return "";
        }
        String str = this.extraInfo.get("HWOpenTalk_Ticket");
        return str != null ? str : "";
    }

    public final void handleMergeNotify(byte[] bArr) {
        Logger3.info("VoipSdkStub", "handleMergeNotify");
        if (bArr != null) {
            try {
                WwPvmerge.PVMergeMsg parseFrom = WwPvmerge.PVMergeMsg.parseFrom(bArr);
                WwPvmerge.OpenAppMeetingAppoint.parseFrom(parseFrom.data);
                Logger3.info("VoipSdkStub", "handleMergeNotify", Integer.valueOf(parseFrom.msgtype));
                int i = parseFrom.msgtype;
                // Only msgtype 21 or 22 restarts the call. The appointment parse above runs first,
                // so if it throws, the catch only logs and there is no restart.
                if (i == 21 || i == 22) {
                    restartCall();
                }
            } catch (Throwable th) {
                Logger3.error("VoipSdkStub", "handleMergeNotify", th);
            }
        }
    }

    public final void parseServiceProviderInfo(byte[] bArr, long j) {
        try {
            WwPvmerge.PVMergeMemberList parseFrom = WwPvmerge.PVMergeMemberList.parseFrom(bArr);
            // An empty or missing member list returns early and keeps the previous provider info.
            if (parseFrom == null || WwUtil.isEmpty(parseFrom.memberList)) {
                return;
            }
            // The old provider is cleared before the new one is built, so a throw part way leaves
            // null rather than stale data. If no member has vid j, a response with default fields
            // is still stored.
            this.roomState.serviceProviderRsp = null;
            WwPvmerge.PVMergeGetServiceProviderInfoRsp pVMergeGetServiceProviderInfoRsp = new WwPvmerge.PVMergeGetServiceProviderInfoRsp();
            int length = parseFrom.memberList.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                WwPvmerge.PVMergeMember pVMergeMember = parseFrom.memberList[i];
                // The first member with a matching vid wins. nullToEmpty keeps the three strings
                // non-null.
                if (pVMergeMember.vid == j) {
                    pVMergeGetServiceProviderInfoRsp.providerUserName = StringUtils3.nullToEmpty(pVMergeMember.username);
                    pVMergeGetServiceProviderInfoRsp.providerCorpName = StringUtils3.nullToEmpty(pVMergeMember.corpname);
                    pVMergeGetServiceProviderInfoRsp.providerHeadUrl = StringUtils3.nullToEmpty(pVMergeMember.headurl);
                    break;
                }
                i++;
            }
            this.roomState.serviceProviderRsp = pVMergeGetServiceProviderInfoRsp;
        } catch (Throwable th) {
            Logger3.error("VoipSdkStub", "setServiceProviderInfo error", th.getMessage());
        }
    }

    @Override
    public void onVolumeChanged(long j, int i) {
        try {
            long longValue = AbstractVoipSdkApi.firstNonNull(this.sharedDocState.vidByUin.get(j), 0L).longValue();
            boolean z = longValue == AccountManager.getSelfVid();
            // A uin with no known vid maps to 0 and is ignored. Errors are swallowed so the engine
            // callback never throws.
            if (longValue != 0) {
                VoipMeetingManager.MemberInfo memberInfo2 = new VoipMeetingManager.MemberInfo(SystemClock.uptimeMillis());
                memberInfo2.id = longValue;
                if (memberInfo2.volume == 0.0f) {
                    // Volume arrives as a percentage and is stored as a fraction, e.g. 35 becomes
                    // 0.35f. The topic gets the raw value.
                    memberInfo2.volume = ((float) i) / 100.0f;
                }
                this.meetingManager.putMember(memberInfo2);
                // Only the local speaker's volume is published on the topic.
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
        // voipEngine starts null and must be assigned before this callback arrives.
        this.voipEngine.setMuted(z);
    }

    public final void handleOpenThirdMeetingNotify(byte[] bArr) {
        Logger3.info("VoipSdkStub", "handleOpenThirdMeetingNotify");
        try {
            recordFirstStart("handleOpenThirdMeetingNotify");
            SS.meeting.report("omeeting_pushcall_recieve");
            reportTencentMeetingAppInstallState();
            WwPvmerge.OpenAppMeetingAppoint parseFrom = WwPvmerge.OpenAppMeetingAppoint.parseFrom(bArr);
            if (parseFrom != null) {
                // ringcallScenes 0 is reported as an appointment and any other value as instant.
                if (parseFrom.ringcallScenes == 0) {
                    SS.meeting.reportValue("omeeting_pushcall_recieve_appoint", parseFrom.meetingid);
                } else {
                    SS.meeting.reportValue("omeeting_pushcall_recieve_instant", parseFrom.meetingid);
                }
            }
            boolean isWorking = isWorking();
            Activity peekActivity = ActivityStackManager2.getInstance().peekActivity();
            // The ring is accepted only when idle, with no call or notify activity on top, not in
            // box control and not in a group live. Anything else takes the automatic-reject path
            // below.
            if (!isWorking && !(peekActivity instanceof VoipCallActivity) && !(peekActivity instanceof TxMeetingNotifyActivity) && !BoxNavigator.getInstance().isInBoxControl() && !LivingRoomJumper.getInstance().isGroupLiving()) {
                VoipCallManager voipCallManager = VoipCallManager.DEFAULT_INSTANCE;
                // Old call state is cleared only when neither this stub nor the call manager is
                // working.
                if (!voipCallManager.isWorking() && !isWorking()) {
                    clearCallState();
                }
                // The appointment and the pending flag are stored before the notify activity
                // starts, so the activity can read them.
                this.sharedDocState.openMeetingAppoint = parseFrom;
                AbstractVoipSdkApi.MeetingState sharedDocState = this.sharedDocState;
                sharedDocState.openMeetingPending = true;
                this.voipEngine.setCallback(this);
                this.handler.postDelayed(() -> VoipSdkStub.this.stopSessionNow(), 1000);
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
                    Boolean.valueOf(BoxNavigator.getInstance().isInBoxControl()), Boolean.valueOf(LivingRoomJumper.getInstance().isGroupLiving()));
            // Busy: reject the ring automatically
            WwPvmerge.OpenMeetingRingActionReq openMeetingRingActionReq = new WwPvmerge.OpenMeetingRingActionReq();
            openMeetingRingActionReq.ma = parseFrom;
            openMeetingRingActionReq.actiontype = 2;
            openMeetingRingActionReq.rejectreason = 3;
            SS.meeting.report("omeeting_pushcall_refuse_automatic");
            // The result of the reject report is ignored.
            PvMergeService.getInstance().ReportOpenMeetingRingAction(openMeetingRingActionReq, (i, str, rsp) -> {
            });
        } catch (Throwable th) {
            Logger3.error("VoipSdkStub", "handleOpenThirdMeetingNotify", th);
        }
    }

    public final VoipSdkStub setMeetingType(int i) {
        this.meetingType = i;
        // Both flags are recomputed on every call, so switching type clears the old ones. Returns
        // this for chaining.
        this.disabledService = i == 3;
        this.presenterMode = i == 4;
        return this;
    }

    @Override
    public void answerCall(boolean z) {
        Logger3.error("VoipSdkStub", "answerCall()", Boolean.valueOf(z));
        // In box control the answer is refused with a dialog, and no call state changes.
        if (BoxNavigator.getInstance().isInBoxControl()) {
            Logger3.error("VoipSdkStub", "answerCall isInBoxControl");
            MessageDialogs.show(getCallActivity(), "", WwUtil.getString(StringRes2.boxControlTip), WwUtil.getString(StringRes2.okButton), "");
            return;
        }
        // When accepting a Tencent cloud meeting while the engine runs, its media is released
        // before the engine prepares the answer.
        if (z && isEngineRunning() && isTencentCloudMeeting() && isTencentMeetingData()) {
            releaseMedia();
        }
        this.voipEngine.prepareAnswer(z);
        // The last argument is true only when declining while already in a multi-talk room or with
        // the engine running.
        this.voipEngine.joinRoom(buildConversationKey(), null, 1, !z && (isInMultiTalkRoom() || isEngineRunning()));
        stopRing2();
        // Multi-talk turns the speaker on. Otherwise it is turned off unless the call is outgoing.
        if (isMultiTalkMode()) {
            setSpeakerOn(true, "answerCall isMeetingType");
        } else if (!isCallingOut()) {
            setSpeakerOn(false, "answerCall not isVideoTalkType");
        }
        AbstractVoipSdkApi.MeetingState meetingState = this.sharedDocState;
        // The answer flag is set before the event, so listeners already see it.
        meetingState.stateFlags = BitFlags.setFlag(meetingState.stateFlags, 67108864, "FLAG_ACTION_VOIP_ANSWER_CALL", true);
        dispatchEvent2(VoipEvent.STATE_ANSWER_CALL_CONNECTINT);
    }

    @Override
    public boolean isCallConnected() {
        return VoipUtil.isTypeTwo(this.roomState.getCallStatus());
    }

    @Override
    public int getVideoLayoutType() {
        // Meeting type 5 takes the layout from the engine. Large-screen and hardware devices get a
        // fixed layout value.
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
            // A missing meetingDetail throws, and that counts as not instant.
            return this.sharedDocState.meetingDetail.startNowSubtype == 2;
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public void setServiceProviderInfo(WwPvmerge.PVMergeGetServiceProviderInfoRsp pVMergeGetServiceProviderInfoRsp) {
        Logger3.info("VoipSdkStub", "setServiceProviderInfo", pVMergeGetServiceProviderInfoRsp);
        this.serviceProviderInfo = pVMergeGetServiceProviderInfoRsp;
    }

    public final void adjustWxVoipAudio(List<CallMember> list) {
        if (ConfigManager2.getInstance().isOpenWxVoipMode()) {
            // Runs only in wx voip mode with exactly two members. In a multi-talk room the other
            // branch applies. Otherwise both videos are turned off once the call is connected.
            if (list == null || list.size() != 2 || !isInMultiTalkRoom()) {
                if (list != null && list.size() == 2 && isCallConnected()) {
                    CallMember callMember = null;
                    CallMember callMember2 = null;
                    for (CallMember callMember3 : list) {
                        if (callMember3 != null) {
                            // Self is the member whose userId equals the self vid as a decimal
                            // string. Null entries are skipped, and with several non-self entries
                            // the last one wins.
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
                // Self video is turned off only when the peer has client type 10 and its video is
                // already off.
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
        // Talk-ready fires once, because the talkReady guard blocks repeats. In multi-talk mode
        // engineReady alone is enough. Otherwise engine, remote and self readiness must all be
        // true. Each null argument leaves that readiness unchanged.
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
        meetingState3.stateFlags = BitFlags.setFlag(meetingState3.stateFlags, 8, "FLAG_STATE_VOIP_TALK_READY", true);
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeMessages(1);
        }
        Logger3.error("VoipSdkStub", "setTalkReady: ", this.sharedDocState.talkReadyTime, Long.toHexString(this.sharedDocState.stateFlags));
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
        // Static mode sets the top bit, so the returned int becomes negative.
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
            // The page is stored only when self is not among the meeting members.
            this.talkState.shareDocPage = i;
        }
    }

    public final void endCallOnTimeout(Object obj) {
        Logger3.info("VoipSdkStub", "endCallInternal handlerWaitTimeOut():");
        // The third argument is true only when type flag 33554432 is absent and state flag 1 is
        // present.
        endCallInternal(false, false, !BitFlags.hasFlag(getTypeFlags(), 33554432) && BitFlags.hasFlag(this.sharedDocState.stateFlags, 1), 7, 119);
        // Clearing ready here is what lets shouldRecallConfirm get past its first check after a
        // timeout.
        this.callState.ready = false;
    }

    public final void shareMeetingToWx(Context context, boolean z) {
        Logger3.error("VoipSdkStub", "shareMeetingToWx withInvite=", Boolean.valueOf(z));
        MeetingShareUtil.shareToWx(context, getMeetingId(), getMeetingProviderType());
    }

    @Override
    public void onRecvRemoteTouchEvent(TalkRoomMessage talkRoomMessage) {
        dispatchTouch(TouchEventConverter.convert(talkRoomMessage));
    }

    @Override
    public void onTPFEvent(String str, int i, int i2, int i3, Object obj) {
        super.onTPFEvent(str, i, i2, i3, obj);
        if ("weworklocal.login.event".equals(str)) {
            // Only these login event codes end the call. The base class handles the event first.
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

    @Override
    public void outCall(final Activity activity, final long j, final int i, final boolean z, final List<Long> list) {
        // tryOutCall runs here when checkPermissions returns true. The callback handles the
        // granted and denied outcomes.
        if (PermissionChecker.checkPermissions(activity, new PermissionChecker.PermissionCallback() {
            @Override
            public void call(boolean granted) {
                if (granted) {
                    VoipSdkStub.this.tryOutCall(activity, j, i, z, list, null);
                } else {
                    PermissionDialogs.showDenied(activity, WwUtil.getString(StringRes2.permissionTitle), WwUtil.getString(StringRes2.permissionDeniedMessage), WwUtil.getString(StringRes2.confirmButton), null);
                }
            }
        })) {
            tryOutCall(activity, j, i, z, list, null);
        }
    }

    // A PSTN member has no vid; its phone number is used as the vid instead
    public final WwPvmerge.PVMergeMember inflatePstnMember(WwPvmerge.PVMergeMember pVMergeMember) {
        if (pVMergeMember.vid != 0) {
            return pVMergeMember;
        }
        try {
            // A phone number that is null or not numeric throws NumberFormatException. That is
            // swallowed and vid stays 0. The member is changed in place and the same object
            // returned.
            pVMergeMember.vid = Long.valueOf(pVMergeMember.phonenum);
            Logger3.error("VoipSdkStub", "infaltePstnMember converted vid:", Long.valueOf(pVMergeMember.vid), " pstn phone:", pVMergeMember.phonenum);
        } catch (Exception e) {
        }
        return pVMergeMember;
    }

    public final void shareToWx2(Context context) {
        // The invite URL is read right after the request. When it is empty, a toast is shown and
        // nothing is shared.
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

    @Override
    public void shareMeeting(Context context, boolean z) {
        if (isMultiTalkMode()) {
            shareMeetingToWx(context, z);
        } else {
            shareToWx2(context);
        }
    }

    public final void fillVideoLayoutInfo(HardwareMeeting.VoipMeetingInfo voipMeetingInfo) {
        // If self is in the members or presenter mode is on, layout type 0 is sent with no member.
        // With no layout info, type 1 is sent with the primary member.
        if (isSelfInMeetingMembers() || isPresenterMode()) {
            HardwareMeeting.VideoLayoutInfo videoLayoutInfo = new HardwareMeeting.VideoLayoutInfo();
            voipMeetingInfo.videoLayoutInfo = videoLayoutInfo;
            videoLayoutInfo.videoLayoutType = 0;
            return;
        }
        voipMeetingInfo.videoLayoutInfo = new HardwareMeeting.VideoLayoutInfo();
        if (this.roomState.layoutState.videoLayoutInfo == null) {
            voipMeetingInfo.videoLayoutInfo.videoLayoutType = 1;
            MemberRef primaryMember = getPrimaryMember();
            if (primaryMember != null) {
                voipMeetingInfo.videoLayoutInfo.meetingShowMember = MessageNano.toByteArray(primaryMember.memberInfo);
                return;
            }
            return;
        }
        voipMeetingInfo.videoLayoutInfo.videoLayoutType = this.roomState.layoutState.videoLayoutInfo.videoLayoutType;
        MemberRef selfRef = getSelfRef();
        // The layout's own show member is reused only when self is active and visible. Otherwise
        // it is the primary member, or null if there is none.
        if (selfRef == null || !selfRef.active || !selfRef.visible) {
            MemberRef primaryMember2 = getPrimaryMember();
            if (primaryMember2 != null) {
                voipMeetingInfo.videoLayoutInfo.meetingShowMember = MessageNano.toByteArray(primaryMember2.memberInfo);
            } else {
                voipMeetingInfo.videoLayoutInfo.meetingShowMember = null;
            }
        } else {
            voipMeetingInfo.videoLayoutInfo.meetingShowMember = this.roomState.layoutState.videoLayoutInfo.meetingShowMember;
        }
    }

    public final boolean isMeetingTypeV2() {
        if (isMultiTalkMode()) {
            return true;
        }
        return false;
    }

    @Override
    public void onAudioStatChange(int i) {
        Logger3.error("VoipSdkStub", "onAudioStatChange:", Integer.valueOf(i));
        // Only audio state 2 is handled, and only when handleAudioInterrupt is set. Ending the
        // call is checked before declining, so the end-call flags take precedence.
        if (i == 2 && this.sharedDocState.handleAudioInterrupt) {
            int callFlags = getCallFlags();
            if (BitFlags.hasFlag(callFlags, 83886088)) {
                endCallByUser();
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
        if (BitFlags.hasFlag(this.sharedDocState.stateFlags, 8)) {
            return false;
        }
        if (BitFlags.hasFlag(this.sharedDocState.stateFlags, 16384)) {
            return false;
        }
        Logger3.error("VoipSdkStub", "shouldRecallConfirm true, initVids=", this.callState.invitedIds.toString(), " updateVids=", this.callState.addedVids);
        return true;
    }

    public final void fillControlApplyMsgs(HardwareMeeting.VoipMeetingInfo voipMeetingInfo) {
        // The array is sized from the map and filled in its iteration order, so the map must not
        // change during the fill.
        VoipConference.PVControlApplyMsg[] pVControlApplyMsgArr = new VoipConference.PVControlApplyMsg[this.uiState.applyMembers.size()];
        int i = 0;
        for (ApplyMember applyMember : this.uiState.applyMembers.values()) {
            pVControlApplyMsgArr[i] = applyMember.getApplyMsg();
            i++;
        }
        voipMeetingInfo.pVControlApplyMsgList = pVControlApplyMsgArr;
    }

    public final void showVoipMissCallNotification2(long j, String str, long j2) {
        ConversationItem2 conversationItemByRemoteId = ConversationManager2.getInstance().getConversationItemByRemoteId(j);
        long id = conversationItemByRemoteId == null ? 0 : conversationItemByRemoteId.getId();
        Logger3.info("VoipSdkStub", "showVoipMissCallNotification():", Long.valueOf(j), Long.valueOf(id));
        // With no conversation for the remote id, id is 0 and no notification is shown.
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
        // A null meeting gives a null list. adjustWxVoipAudio does nothing for it. More than two
        // members changes the invite type instead.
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
            // The end-call third argument is false only when flag 33554432 is set and 67108868 is
            // not.
            boolean z = BitFlags.hasFlag(getCallFlags(), 33554432) && !BitFlags.hasFlag(getCallFlags(), 67108868);
            Logger3.error("VoipSdkStub", "endCallInternal onMemberChange");
            endCallInternal(false, false, !z, 1, 100);
        } else {
            dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
        }
        // Hardware status is reported last, even after the call was ended above.
        notifyHardwareMeetingStatus(0);
    }
}
