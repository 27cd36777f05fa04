package unnamed;
import android.app.Notification;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.Gap;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.statistics.SS;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoipSdkStub extends AbstractVoipSdkApi
        implements TalkCallback, TPFEventListener, Handler.Callback,  ToolCallback, TalkRoomService.TalkRoomObserver, VoipPanelCallback {
    public static final int LOCAL_EVENT_ID = ResourceIds4.localEventId;
    public final CallState callState = new CallState();
    public RawVoipApi voipEngine = null;
    public Handler handler = null;
    public WeakObserverList<IOnVoipEventLisnter> voipEventObservers = new WeakObserverList<>();
    public boolean forceAdd;
    public int eventCount = 0;
    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    public CopyOnWriteArrayList<PendingMemberCallback> pendingCallbacks =
            new CopyOnWriteArrayList<>();
    public Bitmap cachedBitmap = null;

    @Override
    public void onCallError(int err) {
        Logger3.log("VoipSdkStub", "onErr: ", err);
        sharedDocState.errorCode = err;
        // This is checked before the switch, so it is counted for every error code, including
        // -20002, which recovers, and codes the switch ignores.
        if (BitFlags.contains(sharedDocState.stateFlags, 1048576)) {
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
                sharedDocState.stateFlags = BitFlags.update(sharedDocState.stateFlags, 32768, "FLAG_STATE_VOIP_CALL_FAILED", true);
                endCallInternal(false, false, true, err, err);
                break;
            case -100:
                ToastUtil2.showDebug("enter fail." + err, 3);
                sharedDocState.stateFlags = BitFlags.update(sharedDocState.stateFlags, 32768, "FLAG_STATE_VOIP_CALL_FAILED", true);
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
                sharedDocState.stateFlags = BitFlags.update(sharedDocState.stateFlags, 32768, "FLAG_STATE_VOIP_CALL_FAILED", true);

                Logger3.log("VoipSdkStub", "endCallInternal talk multitalk_errorcode_talking_timeout");
                // The third argument is true only when the type flags lack 33554432 and the state
                // flags hold 1.
                endCallInternal(false, false, !BitFlags.contains(getTypeFlags(), 33554432) && BitFlags.contains(sharedDocState.stateFlags, 1), err, err);
                break;
            case -401:
                ToastUtil2.showDebug("talk break." + err, 3);
                // With a UI attached only callState.active is set; otherwise the user sees a toast
                // or a non-cancelable dialog. The call is ended below in every branch.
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
                sharedDocState.stateFlags = BitFlags.update(sharedDocState.stateFlags, 512, "FLAG_STATE_VOIP_EXIT_ROOMCLOSE", true);
                endCallInternal(false, false, true, err, err);
                break;
            case -1001:
            case -1000:
                sharedDocState.stateFlags = BitFlags.update(sharedDocState.stateFlags, 16384, "FLAG_STATE_VOIP_OTHER_DEVICE_TALKING", true);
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
            // This is the only code that keeps the call: it recovers instead of calling
            // endCallInternal.
            case -20002:
                prepareRecover();
                recoverCall();
                break;
            // Other codes are ignored here, but errorCode has already been recorded above.
            default:
                break;
        }
    }

    @Override
    public Set<Long> getMemberIdSet() {
        return sharedDocState.memberIdSet;
    }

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
            // RGB_565 has no alpha, so the canvas is filled white first; otherwise the drawable's
            // transparent areas would come out black.
            canvas.drawColor(Color.WHITE);
            drawable.setBounds(canvas.getClipBounds());
            drawable.draw(canvas);
            // The field is cached only after drawing succeeds; the next call reuses it until it is
            // recycled.
            this.cachedBitmap = cachedBitmap;
        } catch (Throwable t) {
            // On any failure the drawable's own bitmap is returned and not cached, so each later
            // call tries the full path again.
            return ((BitmapDrawable) WwUtil.appContext.getResources().getDrawable(ResourceIds30.defaultImage)).getBitmap();
        }
        return cachedBitmap;
    }

    public final void prepareCallState(int inviteType) {
        if (VoipFeatures.taskFactoryEnabled()) {
            TalkRoomContext.setTaskFactory(callerInfoProvider);
        }
        // Only invite types 5 and 6 get a video channel config; other types leave the meeting
        // settings untouched.
        if (inviteType == 5 || inviteType == 6) {
            VideoEncoderConfig cfg = VideoEncoderConfig.create(WwUtil.appContext);

            CallConfig.MediaConfig2 primaryChannel = new CallConfig.MediaConfig2();
            primaryChannel.streamType = 1;


            primaryChannel.width = cfg.width;
            primaryChannel.height = cfg.height;
            // The config bitrate is in bits per second and the channel takes kbps: 1,200,000
            // becomes 1200, and integer division drops any remainder.
            primaryChannel.bitrateKbps = cfg.bitrate / 1000;
            primaryChannel.profile = 7;
            primaryChannel.frameRate = cfg.frameRate;
            primaryChannel.flags = VideoEncoderConfig.tencentHdHwMediacodecOpt.booleanValue() ? 0x4000 : 0;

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

    // 有通话通知时，比较通知的 tickerText
    @Override
    public boolean matchesTicker(CharSequence ticker) {
        // With a call notification the argument is not used: the helper's ticker is compared with
        // the stored notification's ticker, and a missing notification never matches.
        if (hasCallNotification()) {
            String tickerText = NotificationHelper.getTickerText(this);
            Notification notification = uiState.notification;
            return notification != null && TextUtils.equals(tickerText, notification.tickerText);
        }
        return super.matchesTicker(ticker);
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

        // Touches outside the rect are dropped, so the values sent are always within 0 to 1, with
        // the right and bottom edges excluded.
        if (!rc.contains(x1, y1)) {
            return;
        }
        x1 -= rc.left;
        // Map the point into the rect as fractions of its size: in a rect at left 100, top 50, 200
        // wide and 100 high, a touch at (150, 100) becomes (0.25, 0.5). RectF.contains is false
        // for an empty rect, so these divisions never see a zero width or height.
        y1 -= rc.top;

        x1 /= rc.width();
        y1 /= rc.height();

        RemoteTouchEvent dto = TouchEventBuilder.build(pointerType, x1, y1);


        TalkRoomManager.instance().sendTouchEvent(dto, getMemberIndex());
    }

    public final void handleAddFail2(byte[] body, boolean calcMissCall, @Nullable WwPvmerge.PVMergeMember[] beforeMembers) {
        // A null body does nothing. A body that fails to parse is only logged, so neither the call
        // end nor the member change event happens.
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
                    // No members came back, so the before list is parked and compared later from
                    // PendingMemberCallback rather than now.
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
                        // A follow-up message for this vid is posted 2 s later, and only when
                        // updateOtherMemberFailState reports a change.
                        postDelayedMessage(m.vid, 2000L);
                    }
                    continue;
                }
                markMemberActive(m.vid);
            }

            boolean live = shouldHideMeetingUi();
            if (live && calcMissCall) {
                List<Long> inCallMemberIds = new ArrayList<>(uiState.invitedMembers.keySet());
                List<Long> newMemberIds = new ArrayList<>(sharedDocState.addedMembers.keySet());
                // Whatever is left is an invited member not yet in addedMembers. For example,
                // invited {self, A, B} and added {A} leave {B}, so the call is not ended and a
                // member change is dispatched instead.
                inCallMemberIds.removeAll(newMemberIds);
                // Long.valueOf makes this remove the self vid by value; passing the primitive long
                // would not compile against List.remove(int) and would never mean the index.
                inCallMemberIds.remove(Long.valueOf(AccountManager.getSelfVid()));
                boolean containsAll = inCallMemberIds.isEmpty();
                boolean willEndCall = live;
                // With calcMissCall the call ends only when every invited member other than self
                // is already in addedMembers; without it, shouldHideMeetingUi alone decides.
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


        // Re-entering with the openGroupId already held is refused. A null openGroupId skips this
        // check.
        if (rpParam.openGroupId != null && rpParam.openGroupId.equals(roomState.openGroupId)) {
            Logger3.log("VoipSdkStub", "reenterInternal bad openGroupId: ",
                    rpParam.openGroupId, roomState.openGroupId);
            return;
        }

        // Room state must be filled in before enterRoom below, which reads the invite type and ids
        // through isMultiTalkMode, isHost and the flag checks.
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

        ConversationKey key2 = VoipUtil.buildMyMemberInfo(true, convId);
        // When the server list has no entry for self, a new one is put at the head of the list. If
        // the list is null it is kept nowhere, and only key2 reaches enterRoom.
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

        // 1048578 is 1048576 | 2, so this sets both bits at once; 1048576 is the bit onCallError
        // tests before counting a group banner enter failure.
        sharedDocState.stateFlags = BitFlags.update(sharedDocState.stateFlags,
                1048578, "reenterInternal",
                true);

        boolean hostMode = isMultiTalkMode() && (isHost() || !(hasVideoFlag() || hasScreenShareFlag()));
        voipEngine.enterRoom(key2, rpParam.serverGroupId, 100, hostMode);

        startVoipActivity(null);

        // Clearing earlier what == 1 messages keeps a single 60 s timer pending, counted from the
        // latest re-enter.
        handler.removeMessages(1);
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 60 * 1000L);
    }


    @Override
    public void onMuteChanged(boolean isMute) {
        // Unmuting switches the room to voice before the mute state is stored and passed up.
        if (!isMute) {
            switchRoomToVoice();
        }
        if (isMultiTalkMode()) {
            // Per-member mute state is kept only in multi-talk mode, keyed by our own vid.
            sharedDocState.muteStates.put(AccountManager.getSelfVid(), isMute);
        }
        super.onMuteChanged(isMute);
    }

    @Override
    public long getCurrentRoomId() {
        return VoipInjector.getVoipInterface().getRoomIdByConvId(getActiveConvId());
    }

    @Override
    public boolean isActive() {
        return disabledService;
    }

    public void handleCreateNotify2(byte[] vidlist, long roomId, int inviteType,
                                    InviteParams rpParam, int flags, boolean needNew, int timestamp, boolean needCheckErr) {
        // When fusion meetings are enabled and mini meetings are off, multi-talk invites are
        // dropped before any state changes.
        if (VoipInjector.getVoipInterface().isFusionMeetingEnabled() && isMultiTalkMode() && !ConfigManager2.getInstance().miniMeetingEnable()) {
            Log.e("VoipSdkStub", "handleCreateNotify fail, " + "融合会议或私有化会议开启时，微会议不响铃");
            return;
        }
        Logger3.info("VoipSdkStub", "handleCreateNotify()", roomId, inviteType, flags, needNew);

        // Old call state is cleared only when a new call is requested and neither manager is
        // working, so an active call is never wiped.
        if (needNew && !VoipCallManager.DEFAULT_INSTANCE.isWorking() && !isWorking()) {
            clearCallState();
        }

        // Both flag updates run even for a null vidlist; only the provider info parse needs it to
        // be non-null.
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
            ActiveStatsReporter.clearAll();
        }

        initSdkApiAndRetry(inviteType,
                new CreateNotifyCallback(this,
                        flags, roomId, inviteType, rpParam, timestamp, needCheckErr));
    }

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

        // While a start is pending the reason is always 5, whatever was chosen above.
        rejectInCall(inviteType, rpParam, !isStartPending() ? state : 5);
    }


    @Override
    public void onUserAction(boolean isSelfTalking) {
        setMultiTalkSpeaker(isSelfTalking, "user click");
    }

    @Override
    public void endCallByUser2() {
        Logger3.log("VoipSdkStub", "endCallInternal endCallByUser()");
        sharedDocState.stateFlags = BitFlags.update(sharedDocState.stateFlags,
                134217728,
                "FLAG_ACTION_VOIP_END_CALL", true);
        endCallInternal(false, true, BitFlags.contains(getCallFlags(), 83886084), 1, 100);

    }

    @Override
    public int getInviteFlags(long convid) {
        WwPvmerge.PVMergeCreateMsg createMsg = getActiveRoomInfo(convid);
        // Both results contain 0x20000000; the type one or three case also sets 0x10000000. A
        // missing room gives the plain value.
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
        // Any failure, such as a missing meetingInfo, makes the creator 0.
        try {
            return sharedDocState.meetingInfo.creator;
        } catch (Throwable t) {
            return 0;
        }
    }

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
        // rpParam is dereferenced here, so callers must never pass null.
        Logger3.info("VoipSdkStub", "handleInCall()", roomId, inviteType, rpParam.openGroupId, rpParam.serverGroupId, isAlreadyInMeeting);


        // The lock type is 5 for supported invite types, otherwise 1. If the lock cannot be taken
        // the call is dropped without any reply.
        if (!CallSessionManager.acquireLock(isSupportedType(inviteType)
                ? 5
                : 1
        )) {
            Logger3.log("VoipSdkStub", "handleInCall Failed! acquireLocked... inviteType: ", inviteType);
            return;
        }

        // Flags 2 marks that a start was already pending when the invite came in.
        int flags = isStartPending() ?
                2 : 0;

        handleCreateNotify2(vidlist, roomId, inviteType, rpParam, flags, true, timestamp, needCheckErr);
    }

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

    public final void handleMeetingAppointChange(byte[] body) {
        try {
            Gap.MeetingAppointChangeNotify appointChangeNotify = Gap.MeetingAppointChangeNotify.parseFrom(body);
            if (appointChangeNotify == null) {
                Logger3.log("VoipSdkStub", "handleMeetingAppointChangeMsgNotify meetingAppointChangeNotify is null");
                return;
            }
            final String action = "CLOUD_MEETING_TOPIC";
            // The change is published for every notify; the appoint info is refreshed only when
            // the current meeting's id is in the list.
            WwUtil.getEventCenter().publish(action,
                    102, 0, 0,
                    appointChangeNotify.meetingids);

            if (sharedDocState.meetingInfo != null
                    && appointChangeNotify.meetingids != null && appointChangeNotify.meetingids.length > 0) {
                boolean needSync = false;
                for (long id : appointChangeNotify.meetingids) {
                    if (id == sharedDocState.meetingInfo.meetingId) {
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

    // 延迟队列添加成员回调
    public class PendingMemberCallback {
        public final WwPvmerge.PVMergeMember[] members;
        public final long createTime;

        public PendingMemberCallback(WwPvmerge.PVMergeMember[] members) {
            // The creation time is used only in the log, to show how long the callback waited.
            this.createTime = System.currentTimeMillis();
            this.members = members;
        }

        public void notifyMemberChange() {
            try {
                Logger3.log("VoipSdkStub", "PendingNewAddCallback onMemberChange after when:", createTime);
                // The stored members are compared against an empty list, and the change is
                // dispatched only when the compare returns true.
                if (relayMembersCompare(VoipSdkStub.this, members, new WwPvmerge.PVMergeMember[0], false)) {
                    dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable t) {
                // errors while dispatching the member change are ignored
            }
        }
    }

}
