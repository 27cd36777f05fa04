package unnamed;
import android.os.Handler;
import android.util.LruCache;
import androidx.annotation.Nullable;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.foundation.callback.IPVMergeSdkAddMemberCallBack;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.observer.IPVMergeServiceObserver;
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter;
import com.tencent.wework.multitalk.data.VoipEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MemberInfoItem extends BaseVoipStub implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.TalkRoomListener, VoipSessionApi {

    public class PendingMemberCallback {
        public final long createTime;
        public final WwPvmerge.PVMergeMember[] members;

        public PendingMemberCallback(WwPvmerge.PVMergeMember[] members) {
            // Wall-clock milliseconds, used only in the log line of notifyMemberChange.
            this.createTime = System.currentTimeMillis();
            this.members = members;
        }

        public void notifyMemberChange() {
            try {
                Logger3.warn("VoipSdkStub", "PendingNewAddCallback onMemberChange after when:", this.createTime);
                // Dispatches STATE_MEMBER_CHANGE only when the comparison against an empty member
                // list returns true. Any throwable is swallowed so one pending callback cannot
                // break the caller's loop.
                if (relayMembersCompare(MemberInfoItem.this, this.members, new WwPvmerge.PVMergeMember[0], false)) {
                    dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable th) {
                // failures while notifying are ignored
            }
        }
    }

    public static class CallState {
        public boolean ready;
        public boolean active;
        public long startTime;
        public int count;
        public boolean exited;
        public ArrayList<Long> invitedIds;
        public LinkedHashSet<Long> addedVids;

        public CallState() {
            this.ready = true;
            this.active = false;
            this.startTime = 0L;
            this.count = 0;
            this.exited = false;
            this.invitedIds = new ArrayList<>(16);
            this.addedVids = new LinkedHashSet<>(16);
        }

        /**
         * Restores the constructor defaults but clears the existing collections instead of
         * replacing them, so references held to invitedIds or addedVids stay valid.
         */
        public void reset() {
            this.ready = true;
            this.active = false;
            this.invitedIds.clear();
            this.addedVids.clear();
            this.startTime = 0L;
            this.count = 0;
            this.exited = false;
        }
    }

    /**
     * True in every non-release build.
     */
    public static final boolean debugEnabled = !AppConfig.isReleaseBuild;
    /**
     * Holds at most two entries; the least recently used one is evicted.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache<>(2);
    public static final int PRIMARY_ID = ResourceIds4.primaryId;
    public static final int SECONDARY_ID = ResourceIds4.secondaryId;
    public static final int TERTIARY_ID = ResourceIds4.tertiaryId;
    public static final int BASE_ID = ResourceIds4.baseId;
    public static boolean isDebugEnabled = true;
    public static boolean pendingFlag = false;
    /**
     * Static fields initialize in textual order, so everything declared above is already set when
     * this constructor and the instance field initializers run. defaultStub below is the same
     * object.
     */
    public static final MemberInfoItem INSTANCE = new MemberInfoItem();
    public static final BaseVoipStub defaultStub = MemberInfoItem.INSTANCE;

    public int retryCount;
    public boolean forceAdd;
    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;
    public byte[] codecConfig = null;
    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    public ShareDocModeHelper.ModeListener modeListener = new ShareDocModeHelper.ModeListener() {
        @Override
        public void onModeChanged(int mode) {
            talkState.mode = mode;
        }

        @Override
        public boolean shouldHandleMode(int mode) {
            // Every mode except 1 is handled.
            return mode != 1;
        }

        @Override
        public void onModeInfoUpdate(ShareDocModeInfo info) {
        }
    };
    public ShareDocListener shareDocCallback = new ShareDocListener() {
        @Override
        public void onShareDocMsg(ExtraInfo extraInfo, BinaryPayloadMessage msg, ShareDocEventInfo docEvent, int errCode) {
            // Topic is never null afterwards: it is empty when msg is null.
            if (msg != null) {
                talkState.topic = StringUtils3.fromBytes(msg.extraBlob);
            } else {
                talkState.topic = "";
            }
            if (ResultChecker.isSuccess("VoipSdkStub", extraInfo)) {
                boolean success = ShareDocManager.getInstance().startShareDoc(talkState.topic, docEvent);
                // Uses the platform default charset.
                roomState.docTopicBytes = talkState.topic.getBytes();
                roomState.shareDocVid = AccountManager.getCurrentVid();
                roomState.shareDocStartTime = (int) AccountManager.getServerTime();
                Logger3.warn("VoipSdkStub", "onNotifiShareDocMsg startShareDocMg:", success, " sharedoc.topic: ", talkState.topic,
                        "self ReportVoipArchiveHelper addShareDocFileInfoList begin shareVid: ", roomState.shareDocVid, " shareStartTime: ", roomState.shareDocStartTime);
                talkState.shareInfo = docEvent;
                // Adds 0x40 only when 0x80 is already set; otherwise stateFlags is left unchanged.
                if (BitFlags.hasFlag(sharedDocState.stateFlags, 0x80)) {
                    sharedDocState.stateFlags = BitFlags.addStateFlag(sharedDocState.stateFlags, 64, "FLAG_STATE_VOIP_SHARE_DOC", true);
                }
                if (Config2.debugLog) {
                    Logger3.debug("VoipSdkStub", "[Voip ShareDoc] [TransformComplete]");
                }
            }
            ListenerRegistry2 listeners = getMediaState(MemberInfoItem.this);
            // The registry is walked with its own hasNext/next after iterator() is called; keep
            // that call before the loop.
            listeners.iterator();
            while (listeners.hasNext()) {
                listeners.next().onShareDocMsg(extraInfo, msg, docEvent, errCode);
            }
        }

        @Override
        public void onShareDocAttachments(int errCode, int uuid, ShareDocAttachment[] attachments) {
            // Runs on the main thread; attachments are applied before listeners are told.
            ThreadUtil.runOnMain(new Runnable() {
                @Override
                public void run() {
                    ShareDocModeHelper.applyAttachments(uuid, attachments, getStateListener(MemberInfoItem.this));
                    ListenerRegistry2 listeners = getMediaState(MemberInfoItem.this);
                    listeners.iterator();
                    while (listeners.hasNext()) {
                        listeners.next().onShareDocAttachments(errCode, uuid, attachments);
                    }
                }
            });
        }

        @Override
        public void onShareDocStop(int uuid, int memberId, int shareType) {
            // The previous type is captured before being overwritten. Expected pairs are 1 then 2
            // (doc) and 3 then 4 (screen). A mismatch is only logged and the stop still proceeds.
            int oldType = talkState.shareType;
            if (oldType == 1 && shareType != 2) {
                Logger3.warn("VoipSdkStub", "onNotifiShareDocStopMsg bad START/END:", oldType, shareType);
            } else if (oldType == 3 && shareType != 4) {
                Logger3.warn("VoipSdkStub", "onNotifiShareDocStopMsg bad START/END:", oldType, shareType);
            }
            talkState.shareType = shareType;
            if (shareType == 3) {
                sharedDocState.pendingShareVids.remove(Long.valueOf(talkState.activeVid));
            }
            ThreadUtil.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long userId = getVidByUuid(uuid);
                    long targetId = getVidByMemberId(memberId);
                    Logger3.warn("VoipSdkStub", "onNotifiShareDocStopMsg, [uuid:vid, memberId:vid]",
                            uuid, userId, memberId, targetId, userId == targetId, " type: ", shareType);
                    // Falls back from uuid to memberId. If both resolve to 0, the share flags
                    // (0xC0) are cleared for every member instead of one.
                    if (0L == userId) {
                        userId = targetId;
                    }
                    // Read before any state below is cleared. It decides whether meetingManager is
                    // reset at the end.
                    boolean wasMuted = isSelfMuted();
                    if (0L == userId) {
                        Logger3.warn("onNotifiShareDocStopMsg ignore: ", memberId);
                        // Updates are collected in a separate map and written back after the loop
                        // rather than changed during iteration.
                        Map<Long, Integer> newMap = new HashMap<>();
                        for (Map.Entry<Long, Integer> entry : sharedDocState.memberShareStates.entrySet()) {
                            long vid = entry.getKey().longValue();
                            int val = BitFlags.removeMemberFlag(entry.getValue().intValue(), 0xC0, vid, "FLAG_MEMBER_STATE_VOIP_SHARE_", false);
                            newMap.put(vid, val);
                        }
                        sharedDocState.memberShareStates.putAll(newMap);
                    } else {
                        Integer val = sharedDocState.memberShareStates.get(userId);
                        // A member with no entry stays absent; no zero entry is created.
                        if (val != null) {
                            val = BitFlags.removeMemberFlag(val, 0xC0, userId, "FLAG_MEMBER_STATE_VOIP_SHARE_", false);
                            sharedDocState.memberShareStates.put(userId, val);
                        }
                    }

                    // Each report reads the recorded start fields, so it must run before the
                    // matching clear call wipes them.
                    if (shareType == 2) {
                        ReportVoipArchiveHelper.addShareDocFile(MemberInfoItem.this, roomState.docTopicBytes, roomState.shareDocVid, roomState.shareDocStartTime);
                        roomState.clearShareFileInfo();
                    } else if (shareType == 4) {
                        ReportVoipArchiveHelper.addShareScreenInfo(MemberInfoItem.this, roomState.shareScreenVid, roomState.shareScreenStartTime);
                        roomState.clearShareScreenInfo();
                        MemberInfoItem.getVoipEngine(MemberInfoItem.this).stopScreenShare();
                    }

                    Logger3.warn("VoipSdkStub", "onNotifiShareDocStopMsg: ", talkState.activeVid, userId);

                    // Timelines take seconds, hence the division by 1000.
                    MiscRuntime.shareDocTimeline.record(9, System.currentTimeMillis() / 1000L);
                    MiscRuntime.sceneTimeline.record(7, System.currentTimeMillis() / 1000L);
                    // True when the stopped share was a screen share (3 or 4). It is passed
                    // negated as the doc-share state.
                    boolean noDocShare = (oldType == 3 || oldType == 4);
                    MiscRuntime.updateShareDocState(!isSelfInMeetingMembers(), !noDocShare);
                    // Runs after the log above, which still prints the old activeVid.
                    talkState.reset();

                    if (wasMuted) {
                        meetingManager.reset();
                    }

                    ListenerRegistry2 listeners = getMediaState(MemberInfoItem.this);
                    listeners.iterator();
                    while (listeners.hasNext()) {
                        listeners.next().onShareDocStop(uuid, memberId, shareType);
                    }
                    dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
                }
            });
        }

        @Override
        public void onShareDocStart(int uuid, int memberId, int shareType, String topic, ShareDocEventInfo docEvent, ShareDocAttachment[] attachments) {
            // Type and topic are set synchronously before posting to the main thread. A null topic
            // is stored as an empty string, so later getBytes calls never see null.
            talkState.shareType = shareType;
            if (topic == null) {
                talkState.topic = "";
            } else {
                talkState.topic = topic;
            }

            ThreadUtil.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long userId = getVidByUuid(uuid);
                    long targetId = getVidByMemberId(memberId);
                    Logger3.info("VoipSdkStub", "onNotifiShareDocStartMsg, [uuid:vid, memberId:vid]",
                            uuid, userId, memberId, targetId, userId == targetId, " type: ", shareType);
                    if (0L == userId) {
                        userId = targetId;
                    }
                    // With both ids 0, nothing is recorded and no listener or event fires.
                    if (0L == userId) {
                        Logger3.warn("onNotifiShareDocStartMsg ignore memberId: ", memberId);
                        return;
                    }
                    Integer val = sharedDocState.memberShareStates.get(userId);
                    // A member with no entry starts from no flags.
                    if (val == null) {
                        val = 0;
                    }

                    if (shareType == 3) {
                        roomState.shareScreenVid = userId;
                        roomState.shareScreenStartTime = (int) AccountManager.getServerTime();
                        getVoipEngine(MemberInfoItem.this).startScreenShare(userId);
                        Logger3.info("VoipSdkStub", "onNotifiShareDocStartMsg ReportVoipArchiveHelper addShareScreenInfoList begin shareScreenVid: ",
                                roomState.shareScreenVid, " shareScreenStartTime: ", roomState.shareScreenStartTime);
                        val = BitFlags.addMemberFlag(val, 0x80, userId, "FLAG_MEMBER_STATE_VOIP_SHARE_VIDEO", false);
                        sharedDocState.pendingShareVids.remove(Long.valueOf(userId));
                        // For a self screen share, the method returns after
                        // onShareDocStateChange(true). The computed 0x80 member flag is never
                        // stored, activeVid is not updated, and no listener or event fires.
                        if (userId == AccountManager.getCurrentVid()) {
                            Logger3.warn("VoipSdkStub", "onNotifiShareDocStartMsg share screen not support");
                            onShareDocStateChange(true);
                            return;
                        }
                    } else {
                        if (shareType == 1) {
                            roomState.docTopicBytes = talkState.topic.getBytes();
                            roomState.shareDocVid = userId;
                            roomState.shareDocStartTime = (int) AccountManager.getServerTime();
                            Logger3.info("VoipSdkStub", "onNotifiShareDocStartMsg ReportVoipArchiveHelper addShareDocFileInfoList begin shareDocVid: ",
                                    roomState.shareDocVid, " shareDocStartTime: ", roomState.shareDocStartTime);
                        }
                        // For doc types, a self share sets 0xC0 on the global state flags; another
                        // member gets 0x40 on their own entry.
                        if (userId == AccountManager.getCurrentVid()) {
                            sharedDocState.stateFlags = BitFlags.addStateFlag(sharedDocState.stateFlags, 0xC0, "FLAG_STATE_VOIP_SHARE_DOC crash?", true);
                        } else {
                            val = BitFlags.addMemberFlag(val, 0x40, userId, "FLAG_MEMBER_STATE_VOIP_SHARE_DOC", false);
                        }
                    }
                    sharedDocState.memberShareStates.put(userId, val);
                    Logger3.info("VoipSdkStub", "onNotifiShareDocStartMsg: ", talkState.activeVid, userId);
                    // Updated after the log so the log shows the previous and the new vid.
                    talkState.activeVid = userId;
                    isDebugEnabled = true;
                    talkState.shareInfo = docEvent;
                    ShareDocModeHelper.applyAttachments(memberId, attachments, getStateListener(MemberInfoItem.this));
                    MiscRuntime.shareDocTimeline.record(8, System.currentTimeMillis() / 1000L);
                    MiscRuntime.sceneTimeline.record(6, System.currentTimeMillis() / 1000L);
                    MiscRuntime.sceneTimeline.record(4, -20000);
                    ListenerRegistry2 listeners = getMediaState(MemberInfoItem.this);
                    listeners.iterator();
                    while (listeners.hasNext()) {
                        listeners.next().onShareDocStart(uuid, memberId, shareType, topic, docEvent, attachments);
                    }
                    dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
                }
            });
        }

        @Override
        public void onShareDocEvent(int errCode, ExtraInfo extraInfo, BinaryPayloadMessage msg) {
            ListenerRegistry2 listeners = getMediaState(MemberInfoItem.this);
            listeners.iterator();
            while (listeners.hasNext()) {
                listeners.next().onShareDocEvent(errCode, extraInfo, msg);
            }
        }
    };
    public final CallState callState = new CallState();
    public RawVoipApi voipEngine = null;
    public Handler handler = null;
    public final LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
    public IPVMergeServiceObserver pvMergeObserver = new IPVMergeServiceObserver() {
        @Override
        public void onRecvMeetingAppointChangeMsgNotify(byte[] buf) {
            handleMeetingAppointChangeMsg(MemberInfoItem.this, buf);
        }

        @Override
        public void onRecvMeetingControlApplyMsgNotify(byte[] buf) {
            handleMeetingControlApplyMsg(MemberInfoItem.this, buf);
        }

        @Override
        public void onRecvMeetingControlMsgNotify(byte[] buf) {
            handleMeetingControlMsg(MemberInfoItem.this, buf);
        }

        @Override
        public void onRecvMergeNotify(byte[] buf) {
            handleMergeNotify(MemberInfoItem.this, buf);
        }

        @Override
        public void onRecvOpenThirdMeetingNotify(byte[] buf) {
            Logger3.info("VoipSdkStub", "onRecvOpenThirdMeetingNotify");
            handleOpenThirdMeetingNotify(MemberInfoItem.this, buf);
        }

        @Override
        public void onRecvPVMergeAcceptNotify(byte[] buf) {
            Logger3.info("VoipSdkStub", "onRecvPVMergeAcceptNotify()");
            if (!AppConfig.voipEnabled) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeAcceptNotify() No voip ablility!");
                return;
            }
            InviteParams broadcastParam = relayParseMsg(MemberInfoItem.this, buf);
            if (broadcastParam == null) {
                return;
            }
            onVoipAcceptNotify(broadcastParam);
        }

        @Override
        public void onRecvPVMergeAddNotify(byte[] buf, long timestamp, int msgType, byte[] innerBuf, boolean isOffline) {
            if (!AppConfig.voipEnabled) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeAddNotify() No voip ablility!");
                return;
            }
            // The invite fields are parsed from innerBuf, but the outer buf is what gets relayed,
            // with offline flag fixed at 0.
            InviteParams broadcastParam = relayParseMsg(MemberInfoItem.this, innerBuf);
            if (broadcastParam == null) {
                Logger3.warn("VoipSdkStub", "onRecvPVMergeAddNotify() sdkbuf == null!", timestamp, msgType);
                return;
            }
            Logger3.info("VoipSdkStub", "onRecvPVMergeAddNotify()", timestamp, msgType, broadcastParam.convType, broadcastParam.groupId);
            relayMsgFull(MemberInfoItem.this, buf, timestamp, msgType, broadcastParam, 0, isOffline);
        }

        @Override
        public void onRecvPVMergeCreateNotify(byte[] buf, long timestamp, int msgType, byte[] innerBuf, int offlineFlag, boolean isOffline) {
            // Skipped only when both hold: the create switch is off and relayCheckType accepts
            // this msgType. Either one alone lets the notice through.
            if (!AppConfig.pvMergeCreateSwitch.getValue().booleanValue() && relayCheckType(MemberInfoItem.this, msgType)) {
                return;
            }
            if (!AppConfig.voipEnabled) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeCreateNotify() No voip ablility!");
                return;
            }
            InviteParams broadcastParam = relayParseMsg(MemberInfoItem.this, innerBuf);
            if (broadcastParam == null) {
                Logger3.warn("VoipSdkStub", "onRecvPVMergeCreateNotify() sdkbuf == null!", timestamp, msgType);
                return;
            }
            // When state flag 0x40000 is set, a create notice for the same talk room is swallowed
            // and one for another room goes to relayMsgType. If the room check throws, control
            // falls through to the normal relayMsgFull path.
            boolean hasEnterDup = BitFlags.hasFlag(sharedDocState.stateFlags, 0x40000);
            Logger3.info("VoipSdkStub", "onRecvPVMergeCreateNotify()", timestamp, msgType, broadcastParam.groupId, broadcastParam.groupId, ",hasEnterDup=", hasEnterDup);
            if (hasEnterDup) {
                try {
                    boolean isSameTalkRoom = TalkRoomManager.getInstance().isSameTalkRoom(broadcastParam.groupId, broadcastParam.roomId, broadcastParam.roomKey, true);
                    Logger3.warn("VoipSdkStub", "onRecvPVMergeCreateNotify hasEnterDup, isSameTalkRoom=", isSameTalkRoom);
                    if (!isSameTalkRoom) {
                        relayMsgType(MemberInfoItem.this, msgType, broadcastParam);
                    }
                    return;
                } catch (Throwable err) {
                    Logger3.warn("VoipSdkStub", "onRecvPVMergeCreateNotify err:", err);
                }
            }
            relayMsgFull(MemberInfoItem.this, buf, timestamp, msgType, broadcastParam, offlineFlag, isOffline);
        }

        @Override
        public void onRecvPVMergeMissCallNotify(long timestamp, int msgType, byte[] bodyBuf, byte[] innerBuf) {
            Logger3.info("VoipSdkStub", "onRecvPVMergeMissCallNotify()", timestamp, msgType);
            if (!AppConfig.voipEnabled) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeMissCallNotify() No voip ablility!");
                return;
            }
            InviteParams broadcastParam = relayParseMsg(MemberInfoItem.this, innerBuf);
            if (broadcastParam == null) {
                return;
            }
            // The int argument is read as seconds and scaled to milliseconds in long arithmetic,
            // so large values cannot overflow int; for example 1700 becomes 1700000. A missed-call
            // notice older than the local login time is dropped.
            long respTime = msgType * 1000L;
            if (AccountProvider.getInstance().getLoginTimeLocal() > respTime) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeMissCallNotify() invliad time!", AccountProvider.getInstance().getLoginTimeLocal(), respTime);
                return;
            }
            String title = StringUtils3.fromBytes(bodyBuf);
            onVoipMissCallNotify2(timestamp, respTime, title, broadcastParam);
        }

        @Override
        public void onRecvPVMergeRejectNotify(byte[] buf) {
            Logger3.info("VoipSdkStub", "onRecvPVMergeRejectNotify()");
            if (!AppConfig.voipEnabled) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeRejectNotify() No voip ablility!");
                return;
            }
            InviteParams broadcastParam = relayParseMsg(MemberInfoItem.this, buf);
            if (broadcastParam == null) {
                return;
            }
            onVoipRejectNotify(broadcastParam);
        }

        @Override
        public void onRecvPvMergeRoomStatusChangeNotify(long req) {
            Logger3.info("VoipSdkStub", "onRecvPvMergeRoomStatusChangeNotify2 convId=", req);
            RoomStatusRefresher.refresh();
        }

        @Override
        public void onAyncGetConvPvActiveRoomInfoCallback(long req, byte[] buf, String err) {
        }

        @Override
        public void onRecvPVMergeMissCallDataNotify(byte[] buf) {
        }
    };
    public WeakObserverList<IOnVoipEventLisnter> voipEventObservers = new WeakObserverList<>();
    public int eventCount = 0;
    public final TalkTask.TalkTaskFactory callerInfoProvider = new DefaultTalkTaskFactory() {
        @Override
        public TalkTask create() {
            // Multi-talk calls get no task; callers receive null.
            if (MemberInfoItem.this.isMultiTalkType()) {
                return null;
            }
            TalkTask task = super.create();
            if (task != null) {
                WwPvmerge.PVMergeMember member = MemberInfoItem.this.getPeerMember();
                // Without a peer member, both peer vid and corpid are reported as 0.
                long peerVid = 0L;
                long corpid;
                if (member != null) {
                    peerVid = member.vid;
                    corpid = member.corpid;
                } else {
                    corpid = 0L;
                }
                // the local user is the caller when this side started the call
                if (MemberInfoItem.this.isCaller()) {
                    task.extras.putLong("callerVid", AccountManager.getSelfVid());
                    task.extras.putLong("callerCorpId", AccountManager.getSelfCorpId());
                    task.extras.putLong("calleeVid", peerVid);
                    task.extras.putLong("calleeCorpId", corpid);
                } else {
                    // Incoming call: the peer is the caller and the local user the callee.
                    task.extras.putLong("callerVid", peerVid);
                    task.extras.putLong("callerCorpId", corpid);
                    task.extras.putLong("calleeVid", AccountManager.getSelfVid());
                    task.extras.putLong("calleeCorpId", AccountManager.getSelfCorpId());
                }
            }
            return task;
        }
    };
    @Nullable
    public Boolean cachedSpeakerFlag = null;
    @Nullable
    public Boolean cachedAudioRoute = null;
    public IPVMergeSdkAddMemberCallBack inviteCallback = new IPVMergeSdkAddMemberCallBack() {
        @Override
        public void onResult(boolean success, int errCode, byte[] buf) {
            Logger3.warn("VoipSdkStub", "NETTASK_RECV", "mInviteCallback onResult: ", success, errCode);
            // Recorded for every result, success included.
            sharedDocState.lastInviteResult = errCode;
            // Success parses members with the invite flag true. A failure with errCode 0 is
            // ignored. Any other failure shows a toast, sets state flag 0x8000 and ends the call.
            if (success) {
                relayMembersBytes(MemberInfoItem.this, buf, true, null);
            } else if (errCode != 0) {
                ToastUtil.showText("invite error", 2);
                sharedDocState.stateFlags = BitFlags.addStateFlag(sharedDocState.stateFlags, 0x8000, "mInviteCallback() invite error", true);
                Logger3.warn("VoipSdkStub", "endCallInternal mInviteCallback");
                endCallInternal(false, false, true, 1, 100);
            }
        }
    };
    public IPVMergeSdkAddMemberCallBack addCallback = new IPVMergeSdkAddMemberCallBack() {
        @Override
        public void onResult(boolean success, int errCode, byte[] buf) {
            Logger3.warn("VoipSdkStub", "NETTASK_RECV", "mAddCallback onResult: ", success, errCode);
            // Unlike the invite callback, a failed add only shows a toast; the call is kept.
            if (success) {
                relayMembersBytes(MemberInfoItem.this, buf, false, null);
            } else if (errCode != 0) {
                ToastUtil.showRes(StringRes2.addMemberFailed);
            }
        }
    };
    /**
     * Copy-on-write list, so callbacks can be added or removed while another thread iterates it.
     */
    public CopyOnWriteArrayList<PendingMemberCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
}
