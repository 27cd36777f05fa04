package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CommonResultCallBack;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonStringIntCallback;
import com.tencent.wework.foundation.logic.OpenApiService;
import com.tencent.wework.foundation.logic.PvMergeService;
import com.tencent.wework.foundation.model.pb.HardwareMeeting;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import com.tencent.wework.statistics.SS;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stub over the voip engine. It implements the talk, TPF, handler, tool and talk-room callbacks so
 * that one object receives all of them. Room, shared-doc, talk and UI state come from the base
 * class fields.
 */
public class MemberInfoItem extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.TalkRoomListener, VoipStateProvider {
    /**
     * Debug output is on only in non-release builds.
     */
    public static final boolean debugEnabled = !AppEnv.isRelease;

    public int type;

    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;

    /**
     * Stays null until an engine is assigned. isVoipWorking and applyMeetingSettings check for
     * null, but setVolumeLevel, queryVoipState and setMultiTalkSpeaker use it directly, so an
     * engine must be set before those are called.
     */
    public RawVoipApi voipEngine = null;
    public int eventCount = 0;

    @Nullable
    public Boolean cachedSpeakerFlag = null;

    @Nullable
    public Boolean cachedAudioRoute = null;

    public Bitmap cachedBitmap = null;

    @Override
    public void setCurrentVid(String vid, boolean accountOnInit) {
        boolean isLogin = AccountManager.isLogin();
        Logger3.error("VoipSdkStub", "setCurrentVid accountOnInit=", accountOnInit, " isLogin=", isLogin, " vid=", vid);
        // Repeating the current vid is a no-op. accountOnInit forces the observers to be
        // registered again even for an unchanged vid.
        if (!accountOnInit && StringUtil.equals(roomState.currentVid, vid)) {
            return;
        }
        roomState.currentVid = vid;

        if (accountOnInit || isLogin) {
            PvMergeService pvMergeService = getPvMergeService();
            if (pvMergeService != null) {
                pvMergeService.addPvMergeServiceObserver(pvMergeObserver);
                VoipInjector.getVoipInterface().addPvMergeObserver(pvMergeObserver);
                Logger3.error("VoipSdkStub", "setCurrentVid addPvMergeServiceObserver vid=", vid);
            }
        }
    }

    /**
     * 发送会议控制，一般控制为主持人及以上权限
     */
    public boolean sendMeetingControl(final VoipConference.PVControlReq request, final ICommonStringIntCallback callback) {
        // Returns true as soon as the request is submitted and false only if submitting throws.
        // The outcome arrives later through the callback.
        try {
            // Captured before the async call, so the reply handler sees the request's values.
            final long[] controlVids = request.controlVids;
            final int subtype = request.subtype;

            PvMergeService.getInstance().applyMeetingControl(getTencentCloudFlag(), request, new ICommonPbDataCallback() {
                @Override
                public void onResult(int errCode, String errMsg, byte[] buffer) {
                    try {
                        // If the reply buffer fails to parse, the catch below swallows it and the
                        // caller's callback is never invoked.
                        VoipConference.PVControlResp response = VoipConference.PVControlResp.parseFrom(buffer);
                        ToastUtil2.show("handleMeetingControl errorCode " + errCode + " resultType " + response.resultType);
                        Logger3.info("VoipSdkStub", "applyMeetingControl errCode: ", errCode, " errMsg: ", errMsg, " resultType: ", response.resultType, " controlType: ", response.controlType, " openSubtype: ", subtype);

                        // checkHostManChange
                        if (errCode == 0 && response.controlType == 9 && !WwUtil.isEmpty(controlVids)) {
                            // Only the first controlled vid is taken as the new host. The event
                            // fires only on an actual change.
                            if (sharedDocState.hostMember.vid != controlVids[0]) {
                                Logger3.info("VoipSdkStub", "handleMeetingControl checkHostManChange old host: ", getHostVid(), " new host: ", controlVids[0]);
                                // Assigned before notifying, so listeners read the new host.
                                sharedDocState.hostMember.vid = controlVids[0];
                                WwUtil.getEventCenter().notifyEvent("topic_meeting_event", 5, 0, 0, sharedDocState.hostMember.vid);
                            }
                        }

                        if (callback != null) {
                            callback.onResult(errCode, response.resultMsg, response.resultType);
                        }
                    } catch (Throwable e) {
                        Logger3.error("VoipSdkStub", "handleMeetingControl ", e);
                    }
                }
            });

            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public final void reportTencentMeetingAppInstallState() {
        if (MessageManager.getInstance().isSupportTencentMeeting() || ConfigManager.getInstance().meetingEnabled()) {
            // Seconds since the epoch, taken when the request is sent rather than when the reply
            // arrives.
            long currentTime = System.currentTimeMillis() / 1000;
            boolean isAppInstalled = PackageReporter.checkAndReport("com.tencent.wemeet.app");
            OpenApiService.getService().ReportTencentMeetingAppInstallState(isAppInstalled, (errCode, errMsg, protoVar) -> {
                if (errCode == 0 && protoVar != null) {
                    // Report time and interval are saved only on success with a reply body. A
                    // failure leaves the previous values in place.
                    ConfigFactory.setAppInstallStateReportTime(currentTime);
                    ConfigFactory.setAppInstallStateReportInterval(protoVar.reqfrequency);
                }
            });
        } else {
            Logger3.info("VoipSdkStub", "reportTencentMeetingAppInstallState", "Not Show Meeting Entrance");
        }
    }

    @Override
    public long getMeetingId() {
        try {
            // Any throw while reading the appointment yields 0.
            Logger3.info("VoipSdkStub", "getMeetingId ", sharedDocState.meetingAppoint.meetingId);
            return sharedDocState.meetingAppoint.meetingId;
        } catch (Throwable e) {
        }
        return 0;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void onMuteStateChange(boolean isMuted) {
        Logger3.error("VoipSdkStub", "onMuteStateChange: ", isMuted);
        dispatchEvent2(VoipEvent.ACTION_MIC_SWITCH);
    }

    @Override
    public void setVolumeLevel(int level) {
        voipEngine.setVolume(level);
    }

    public final void handleMeetingControlApplyMsg(byte[] buffer) {
        try {
            // A message is dropped unless the call is working and the message's group matches the
            // current room group.
            VoipConference.PVControlApplyMsg msg = VoipConference.PVControlApplyMsg.parseFrom(buffer);
            if (msg == null) {
                Logger3.error("VoipSdkStub", "handleMeetingcontrolApplymsgnotify msg is null");
                return;
            }

            if (!isWorking()) {
                Logger3.error("VoipSdkStub", "handleMeetingcontrolApplymsgnotify isWorking false");
                return;
            }
            String groupid = StringUtil3.toStringValue(msg.groupid);
            if (!StringUtils3.isEqual(TalkRoomManager.getInstance().getGroupId(), groupid)) {
                Logger3.error("VoipSdkStub", "handleMeetingcontrolApplymsgnotify GroupId is not same", TalkRoomManager.getInstance().getGroupId(), groupid);
                return;
            }

            Logger3.info("VoipSdkStub", "handleMeetingcontrolApplymsgnotify applyVid: ", msg.applyVid, " hostmanvid: ", getHostVid(), " controlType: ", msg.controlType, " groupid: ", groupid, "subType: ", type);
            // Applications made by the host are neither queued nor announced.
            if (msg.applyVid != getHostVid()) {
                putApplyMsg(msg);
                notifyHardwareMeetingStatus(0);
            }

            if (WeWorkConig.notifyApplyMsg && msg.applyVid != getHostVid()) {
                WwUtil.getEventCenter().notifyEvent("topic_meeting_event", 12, msg.controlType, 0, getHostVid());
            }
        } catch (Throwable th) {
            Logger3.error("VoipSdkStub", "handleMeetingcontrolApplymsgnotify ", th);
        }
    }

    public final void markMemberActive(long vid) {
        CallMember member = roomState.members.get(vid);
        if (member != null) {
            member.status = 1;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                endCallOnTimeout(message.obj);
                break;
            }
            case 2: {
                SS.keyReporter.report("omeeting_pushcall_timeout");
                restartCall();
                break;
            }
        }
        return false;
    }

    @Override
    public void onSpeakerStateChange(boolean isOpen) {
        Logger3.error("VoipSdkStub", "onSpeakerStateChange: ", isOpen);
        // A speaker change drops the route override only while a speaker request is also cached.
        // isSpeakerOn then falls back to the base class.
        if (cachedAudioRoute != null && cachedSpeakerFlag != null) {
            cachedAudioRoute = null;
        }
        dispatchEvent2(VoipEvent.ACTION_SPEAKER_SWITCH);
    }

    @Override
    public boolean isSelfInMeetingMembers() {
        final long currentPresenter = talkState.presenterVid;
        // only a presenter other than oneself is looked up among the members
        if (0L != currentPresenter && currentPresenter != AccountManager.getSelfVid()) {
            long[] members = this.getMemberVidArray();
            for (int i = 0; i != members.length; i++) {
                if (talkState.presenterVid == members[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same working and group checks as handleMeetingControlApplyMsg before acting.
     */
    public final void handleMeetingControlMsg(byte[] buffer) {
        try {
            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotify isMeetingHostMan: ", isHost());

            VoipConference.PVControlMsg msg = VoipConference.PVControlMsg.parseFrom(buffer);
            if (msg == null) {
                Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotify msg is null");
                return;
            }

            if (!isWorking()) {
                Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotify isWorking false controlType: ", msg.controlType);
                return;
            }

            String groupid = StringUtil3.toStringValue(msg.groupid);
            if (!StringUtils3.isEqual(TalkRoomManager.getInstance().getGroupId(), groupid)) {
                Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotify GroupId is not same", TalkRoomManager.getInstance().getGroupId(), groupid, " controlType: ", msg.controlType);
                return;
            }

            // Mic state is read on receipt, so the later event reports the state from before the
            // ack.
            final boolean isMuted = getVoipSdk().isMicMuted();
            final boolean isMicShutOff = !getVoipSdk().isMicOn();

            // Control type 3 acks with subtype 3. Every other type acks with 1.
            final int openSubtype = (msg.controlType == 3) ? 3 : 1;

            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotify", msg.controlType, msg.subtype);

            // A non-zero subtype from the message is acked in adjusted form. A zero subtype is
            // replaced by openSubtype.
            if (msg.subtype != 0) {
                // A camera request with subtype bit 2 asks a non-host for confirmation instead of
                // acking automatically.
                if (msg.controlType == 3 && WwUtil.hasFlag(msg.subtype, 2) && !isHost()) {
                    handleOpenCameraDialog(msg.controlType, msg.subtype, msg.scene);
                } else {
                    sendControlAck(msg.controlType, adjustCallFlags(msg.controlType, msg.subtype), new CommonResultCallBack() {
                        @Override
                        public void onResult(int code) {
                            ToastUtil2.show("handleMeetingcontrolmsgnotify meetingControlAck errorCode " + code + " controlType " + msg.controlType);
                            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotify errorCode:", code, " groupid: ", groupid, " controlType: ", msg.controlType, " isMeetingHostMan: ", isHost(), msg.scene);
                            if (code == 0) {
                                if (!isHost()) {
                                    // Here the first int carries the mic-off state. The
                                    // zero-subtype branch passes controlType in that slot instead.
                                    WwUtil.getEventCenter().notifyEvent("topic_meeting_event", 1, (isMicShutOff ? 1 : 0), (isMuted ? 1 : 0), msg);
                                }
                            }
                        }
                    });
                }
            } else {
                if (msg.controlType == 3 && !isHost()) {
                    handleOpenCameraDialog(msg.controlType, openSubtype, msg.scene);
                } else if (msg.controlType == 10 && isHost()) {
                    handlePresenterPushStart(msg.controlType);
                } else {
                    sendControlAck(msg.controlType, openSubtype, new CommonResultCallBack() {
                        @Override
                        public void onResult(int errorCode) {
                            ToastUtil2.show("handleMeetingcontrolmsgnotify meetingControlAck errorCode " + errorCode + " controlType " + msg.controlType);
                            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotify errorCode:", errorCode, " groupid: ", groupid, " controlType: ", msg.controlType, " isMeetingHostMan: ", isHost());
                            if (errorCode == 0) {
                                if (!isHost()) {
                                    WwUtil.getEventCenter().notifyEvent("topic_meeting_event", 1, msg.controlType, (isMuted ? 1 : 0), msg);
                                }
                            }
                        }
                    });
                }
            }

        } catch (Throwable th) {
            Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotify ", th);
        }
    }

    public final void switchRoomToVoice() {
        // Switching applies only in wx voip mode.
        if (ConfigManager.getInstance().isOpenWxVoipMode() == false) {
            return;
        }

        if (VoipUtil.isTypeOne(roomState.getRoomType())) {
            roomState.setMode(2, "roomSwitchVoice");
            Set<Long> keys = sharedDocState.memberVideoOn.keySet();
            if (keys != null) {
                Iterator<Long> it = keys.iterator();
                if (it != null) {
                    while (it.hasNext()) {
                        // Overwrites values of existing keys only, which leaves the key set being
                        // iterated unchanged.
                        sharedDocState.memberVideoOn.put(it.next(), false);
                    }
                }
            }
            setMultiTalkSpeaker(false, "roomSwitchVoice toAudio");
        }
    }

    @Override
    public boolean isMultiTalkType() {
        // More than two members counts as multi-talk whatever the room type.
        return VoipUtil.isTypeThreeOrFour(roomState.getRoomType()) || uiState.memberMap.size() > 2;
    }

    @Override
    public boolean isSpeakerOn() {
        Boolean audio_route = cachedAudioRoute;
        if (audio_route != null) {
            return audio_route;
        }
        return super.isSpeakerOn();
    }

    @Override
    public boolean isVoipWorking() {
        RawVoipApi engine = voipEngine;
        if (engine == null) {
            return false;
        }
        return engine.isWorking();
    }

    @Override
    public boolean isWorking() {
        // On the main thread, a PSTN-busy-only state counts as working even without an engine.
        if (ThreadUtil.isMainThread() && PopupPstnManager.getInstance().isPstnBusyOnly()) {
            return true;
        }
        return isVoipWorking();
    }

    @Override
    public void updateTalkingMembers(List<String> members) {
        // A null list leaves the talking set untouched. Otherwise the set is replaced wholesale,
        // provided shared-doc flag 8 is set.
        if (members == null) {
            return;
        }
        if (!BitFlags.hasFlag(sharedDocState.flags, 8)) {
            return;
        }
        sharedDocState.talkingVids.clear();
        for (String vid : members) {
            try {
                // A non-numeric vid is skipped with a warning instead of aborting the whole
                // update.
                sharedDocState.talkingVids.add(Long.parseLong(vid));
            } catch (NumberFormatException e) {
                Logger3.warn("VoipSdkStub", "Invalid onTalkingMember. ");
            }
        }
        if (isMultiTalkMode()) {
            long selfVid = AccountManager.getSelfVid();
            sharedDocState.talkingVids.remove(selfVid);
            // Every member in this batch gets the same timestamp.
            long now = SystemClock.uptimeMillis();
            for (Long vid : sharedDocState.talkingVids) {
                long vidValue = vid;
                if (vidValue == selfVid) {
                    continue;
                }
                VoipMeetingManager.MemberInfo member = new VoipMeetingManager.MemberInfo(now);
                member.id = vidValue;
                AbstractVoipSdkApi.firstNonNull((Integer) sharedDocState.memberVolumes.get(vidValue), 0).intValue();
                if (member.volume == 0.0F) {
                    // no volume known yet: derive a stand-in from the member's hash
                    member.volume = (member.hashCode()) % 100 / 100.0F;
                    member.muted = true;
                }
                meetingManager.putMember(member);
            }

            // Listeners get the talk change event in both modes.
            dispatchEvent2(VoipEvent.STATE_MEMBER_TALK_CHANGE);
        } else {
            dispatchEvent2(VoipEvent.STATE_MEMBER_TALK_CHANGE);
        }
    }

    @Override
    public ShareDocEventInfo getMeetingState() {
        return talkState.shareInfo;
    }

    /**
     * 返回"多人会议"的typeflags
     */
    @Override
    public int getTypeFlags() {
        if (isMultiTalkMode()) {
            // Equals 1 << 25 (0x2000000).
            return 33554432;
        }
        return super.getTypeFlags();
    }

    @Override
    public boolean isPresenterMode() {
        return talkState.meetingMode == 3;
    }

    @Override
    public int queryVoipState(boolean isUserInMeeting) {
        return voipEngine.queryState(isUserInMeeting);
    }

    /**
     * Confirming sends the control with scene 1 and ignores the result. Under remote control,
     * confirmation happens at once without a dialog.
     */
    public final void handleOpenCameraDialog(final int controlType, final int subtype, final int scene) {
        if (!isWorking()) {
            Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotifyOpenCamera isWorking false");
            return;
        }

        DialogInterface.OnClickListener btnCheckListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@Nullable DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotifyOpenCamera which=", which);
                    return;
                }
                Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotifyOpenCamera applyMeetingControl controlType: ", controlType, " subType: ", subtype);
                sendControlWithScene(controlType, subtype, 1, new ICommonStringIntCallback() {
                    @Override
                    public void onResult(int code, String msg, int value) {
                    }
                });
            }
        };
        if (WeWorkConig.isRemoteCtrl) {
            Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotifyOpenCamera isRemoteCtrl");
            // A null dialog is passed, which the listener accepts because its parameter is
            // nullable.
            btnCheckListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
            return;
        }
        String defaultMsg = WwUtil.getString(Utils2.openCameraRequestMessage);
        // Scene 11 selects appointment text. When subtype has both bit 1 and bit 2, the "both"
        // message is used.
        String requestMsg = scene == 11
                ? (WwUtil.hasFlag(subtype, 2) && WwUtil.hasFlag(subtype, 1)
                        ? WwUtil.getString(Utils2.appointmentRequestBothMessage)
                        : WwUtil.getString(Utils2.appointmentRequestMessage))
                : defaultMsg;
        // With no foreground activity, a host activity is started and the dialog is shown once it
        // appears.
        Activity activity = getTopActivity();
        if (activity != null) {
            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotifyOpenCamera is not isBackground");
            BaseDialogUtil.showDialog(activity, null, requestMsg, WwUtil.getString(Utils2.openCameraPositiveButton), WwUtil.getString(Utils2.openCameraNegativeButton), btnCheckListener);
        } else {
            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotifyOpenCamera is isBackground");
            DialogActivityUtil.startWithCallback(new DialogActivityUtil.DialogShowCallback() {
                @Override
                public void onDialogShow(SuperActivity activity) {
                    BaseDialogUtil.showDialog(activity, null, requestMsg, WwUtil.getString(Utils2.openCameraPositiveButton), WwUtil.getString(Utils2.openCameraNegativeButton), btnCheckListener);
                }
            });
        }
    }

    /**
     * Only a TalkRoomSdkImpl engine takes the config. Any other engine, or none, makes this a
     * no-op.
     */
    public final void applyMeetingSettings(CallConfig config) {
        RawVoipApi engine = voipEngine;
        if (engine == null) {
            return;
        }
        if (engine instanceof TalkRoomSdkImpl) {
            ((TalkRoomSdkImpl) engine).setManagerCallback(config);
        }
    }

    @Override
    public boolean isLocalMuted() {
        // A user mute wins over the base class state.
        if (isUserMuted()) {
            return true;
        }
        return super.isLocalMuted();
    }

    @Override
    public int getMeetingMode() {
        AbstractVoipSdkApi.TalkState state = talkState;
        int mode = state.meetingMode;
        if (mode != 3 && mode != 4) {
            if (AbstractVoipSdkApi.TIP_TEXT.equals(state.tipText)) {
                return 1;
            }
            return 0;
        }
        if (!StringUtil.isEmpty(state.tipText)) {
            return 3;
        }
        return 2;
    }

    @Override
    public HardwareMeeting.VoipMeetingInfo getMeetingInfo() {
        HardwareMeeting.VoipMeetingInfo result = null;
        String groupId = null;
        try {
            result = new HardwareMeeting.VoipMeetingInfo();

            VoipConference.MeetingAppoint appoint = sharedDocState.meetingAppoint;
            if (appoint != null) {
                result.meetingAppointData = MessageNano.toByteArray(appoint);
            }

            WwPvmerge.PVMergeMember presenter = uiState.memberMap.get(getPresenterVid());
            if (presenter != null) {
                result.meetingHostman = MessageNano.toByteArray(presenter);
            }

            GroupChangeInfo groupInfo = new GroupChangeInfo();
            groupId = TalkRoomManager.getInstance().getGroupId();
            groupInfo.groupId = groupId;

            // without a group id, fall back to the last cached info that carries group data
            HardwareMeeting.VoipMeetingInfo cached = roomState.meetingInfoCache.info;
            if (cached != null) {
                byte[] groupData = cached.msgYTVoiceGroupChgData;
                if (groupData != null && groupData.length > 0 && TextUtils.isEmpty(groupId)) {
                    // This early return still passes through the finally block. Since the group id
                    // is empty there, the cache is not overwritten.
                    return roomState.meetingInfoCache.info;
                }
            }

            if (groupInfo.groupId == null) {
                groupInfo.groupId = "";
            }
            groupInfo.corpId = TalkRoomManager.getInstance().getCorpId();
            groupInfo.corpName = TalkRoomManager.getInstance().getCorpShortName();
            groupInfo.ownerVid = sharedDocState.ownerVid;
            groupInfo.ownerTag = sharedDocState.ownerTag;
            result.msgYTVoiceGroupChgData = MessageNano.toByteArray(groupInfo);
            result.startTime = getElapsedTime();

            fillControlApplyMsgs(result);
            fillVideoLayoutInfo(result);
            return result;
        } catch (Throwable th) {
            return roomState.meetingInfoCache.info;
        } finally {
            // Runs on every exit, including the exception path. Storing happens only when a
            // non-empty group id was read.
            if (result != null) {
                if (!TextUtils.isEmpty(groupId)) {
                    roomState.meetingInfoCache.info = result;
                }
            }
        }
    }

    /**
     * Dispatches the time-ready event and reports the prompt before the dialog is shown.
     * Confirming starts the meeting at once.
     */
    public final void handlePresenterPushStart(final int controlType) {
        if (!isWorking()) {
            Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotifyPresenterPushStart isWorking false");
            return;
        }
        dispatchEvent2(VoipEvent.STATE_MEETING_TIME_READY);
        SS.report(79505634, "meeting_host_oroom", 1);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotifyPresenterPushStart which=", which);
                    return;
                }
                Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotifyPresenterPushStart controlType: ", controlType);
                startImmediateMeeting();
                SS.report(79505634, "meeting_host_ostart", 1);
            }

        };

        Activity activity = getTopActivity();
        if (activity != null) {
            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotifyPresenterPushStart is not isBackground");
            BaseDialogUtil.showDialog(activity, null, WwUtil.getString(Utils2.presenterPushStartMessage), WwUtil.getString(Utils2.presenterPushStartPositiveButton), WwUtil.getString(Utils2.presenterPushStartNegativeButton), listener);
        } else {
            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotifyPresenterPushStart is isBackground");
            DialogActivityUtil.startWithCallback(new DialogActivityUtil.DialogShowCallback() {
                @Override
                public void onDialogShow(SuperActivity activity) {
                    BaseDialogUtil.showDialog(activity, null, WwUtil.getString(Utils2.presenterPushStartMessage), WwUtil.getString(Utils2.presenterPushStartPositiveButton), WwUtil.getString(Utils2.presenterPushStartNegativeButton), listener);
                }
            });
        }
    }

    /**
     * The flag is cached before the engine call, so it is recorded even if the engine throws.
     */
    public final void setMultiTalkSpeaker(boolean isOpen, @Nullable String from) {
        if (from != null) {
            Logger3.error("VoipSdkStub", "setMultiTalkSpeaker:", isOpen, from);
        }
        try {
            cachedSpeakerFlag = isOpen;
            voipEngine.setSpeaker(isOpen);
        } catch (Throwable e) {
            Logger3.error("VoipSdkStub", "setMultiTalkSpeaker fail:", isOpen, from, e.getMessage());
        }
        // Once the engine's state matches the request, the route override is cleared. Listeners
        // are notified only if the override differed from the request.
        if (cachedAudioRoute != null && voipEngine.isSpeaking() == isOpen) {
            if (cachedAudioRoute != isOpen) {
                onSpeakerStateChange(isOpen);
            }
            cachedAudioRoute = null;
        }
    }

    @Override
    public boolean isInMultiTalkRoom() {
        return VoipUtil.isTypeOne(roomState.getRoomType());
    }

}
