/*
 * Runs one VoIP call or meeting session as an eagerly created singleton, and serves as the
 * callback target for the call engine, the talk room, the share-document channel and the
 * merge-service push observer. Push notifies are parsed into invite parameters and then relayed.
 * Share-document starts and stops update per-member share bits in sharedDocState and archive data
 * in roomState. Meeting-control messages are checked against the working state and the current
 * group id before they are acknowledged or turned into a confirmation dialog. Member additions
 * fetch member records, split xid users from merge members and send both lists, and
 * updateGroupInfo rebuilds the per-vid maps from a meeting snapshot. setCurrentVid must run while
 * logged in, or on account init, for the push observer to be registered, and initSdkApi2 calls it
 * before it starts the engine.
 */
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
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import com.google.protobuf.nano.MessageNano;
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
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import com.tencent.wework.statistics.SS;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import android.util.LongSparseArray;
import com.google.common.primitives.Longs;
import com.tencent.wework.foundation.callback.IPVMergeSdkNativeCallBack;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

/**
 * Keeps call state partly in its own fields and partly in the inherited talkState, roomState,
 * sharedDocState and uiState objects. The callbacks below read and write those shared objects both
 * on the thread that delivers them and inside Runnables posted to the main thread.
 */
public class MemberInfoItem extends AbstractVoipSdkApi implements TalkCallback, TPFEventListener, Handler.Callback, ToolCallback, TalkRoomService.TalkRoomListener, VoipSessionApi, VoipStateProvider, TalkRoomService.RoomCallback, VoipStubApi {

    /**
     * Holds a snapshot of members together with the wall-clock time it was made. A member-change
     * event fires only when relayMembersCompare reports a difference between that snapshot and an
     * empty array. Instances are kept in pendingCallbacks.
     */
    public class PendingMemberCallback {
        /**
         * Milliseconds from System.currentTimeMillis at construction. It appears only in the log
         * line of notifyMemberChange.
         */
        public final long createTime;
        public final WwPvmerge.PVMergeMember[] members;

        public PendingMemberCallback(WwPvmerge.PVMergeMember[] members) {
            this.createTime = System.currentTimeMillis();
            this.members = members;
        }

        public void notifyMemberChange() {
            try {
                Logger3.warn("VoipSdkStub", "PendingNewAddCallback onMemberChange after when:", this.createTime);
                // The snapshot is compared with a freshly made empty array and the flag false.
                // Anything thrown by the comparison or the dispatch is caught below, so a failure
                // never reaches the caller.
                if (relayMembersCompare(MemberInfoItem.this, this.members, new WwPvmerge.PVMergeMember[0], false)) {
                    dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
                }
            } catch (Throwable th) {
                // failures while notifying are ignored
            }
        }
    }

    /**
     * Per-call bookkeeping. The constructor and reset give every field the same starting values:
     * ready true, active and exited false, and zeros.
     */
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
            // Both collections start with capacity 16. addedVids is a LinkedHashSet, so adding a
            // vid twice keeps a single entry in first-insertion order.
            this.invitedIds = new ArrayList<>(16);
            this.addedVids = new LinkedHashSet<>(16);
        }

        /**
         * Clears the existing collections instead of allocating new ones, so any reference to
         * invitedIds or addedVids taken earlier stays valid and sees them empty.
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
     * True only in builds where AppConfig.isReleaseBuild is false.
     */
    public static final boolean debugEnabled = !AppConfig.isReleaseBuild;
    /**
     * Holds at most two entries; putting a third evicts the least recently used one.
     */
    public static final LruCache<Long, Long> vidCache = new LruCache<>(2);
    public static final int PRIMARY_ID = ResourceIds4.primaryId;
    public static final int SECONDARY_ID = ResourceIds4.secondaryId;
    public static final int TERTIARY_ID = ResourceIds4.tertiaryId;
    public static final int BASE_ID = ResourceIds4.baseId;
    /**
     * Mutable and shared by every user of the class. onShareDocStart sets it back to true on every
     * accepted start.
     */
    public static boolean isDebugEnabled = true;
    public static boolean pendingFlag = false;
    /**
     * Created while the class initializes, after the static fields above it. defaultStub points at
     * this same object.
     */
    public static final MemberInfoItem INSTANCE = new MemberInfoItem();
    public static final BaseVoipStub defaultStub = MemberInfoItem.INSTANCE;

    public int retryCount;
    /**
     * When true, addMember passes the force argument to fetchPvMembers even for addType 0.
     */
    public boolean forceAdd;
    public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;
    public byte[] codecConfig = null;
    public ListenerRegistry2 callInfo = new ListenerRegistry2();
    /**
     * Stores each reported mode in talkState.mode, ignores mode-info updates, and through
     * shouldHandleMode accepts every mode except 1.
     */
    public ShareDocModeHelper.ModeListener modeListener = new ShareDocModeHelper.ModeListener() {
        @Override
        public void onModeChanged(int mode) {
            talkState.mode = mode;
        }

        @Override
        public boolean shouldHandleMode(int mode) {
            return mode != 1;
        }

        @Override
        public void onModeInfoUpdate(ShareDocModeInfo info) {
        }
    };
    /**
     * onShareDocMsg and onShareDocEvent forward on the delivering thread. Attachments, stops and
     * starts are moved to the main thread with ThreadUtil.runOnMain before they touch member flags
     * or listeners.
     */
    public ShareDocListener shareDocCallback = new ShareDocListener() {
        @Override
        public void onShareDocMsg(ExtraInfo extraInfo, BinaryPayloadMessage msg, ShareDocEventInfo docEvent, int errCode) {
            // The topic is decoded from msg.extraBlob. A null message leaves an empty topic, so
            // the getBytes call below never runs on null.
            if (msg != null) {
                talkState.topic = StringUtils3.fromBytes(msg.extraBlob);
            } else {
                talkState.topic = "";
            }
            // Sharing is started and the archive start data is recorded only on a successful
            // result. The listeners further down are notified whether or not it succeeded.
            if (ResultChecker.isSuccess("VoipSdkStub", extraInfo)) {
                boolean success = ShareDocManager.getInstance().startShareDoc(talkState.topic, docEvent);
                // These three values record the local user as the sharer. onShareDocStop hands
                // them to the archive report when a type 2 stop arrives, then clears them.
                roomState.docTopicBytes = talkState.topic.getBytes();
                roomState.shareDocVid = AccountManager.getCurrentVid();
                roomState.shareDocStartTime = (int) AccountManager.getServerTime();
                Logger3.warn("VoipSdkStub", "onNotifiShareDocMsg startShareDocMg:", success, " sharedoc.topic: ", talkState.topic,
                        "self ReportVoipArchiveHelper addShareDocFileInfoList begin shareVid: ", roomState.shareDocVid, " shareStartTime: ", roomState.shareDocStartTime);
                talkState.shareInfo = docEvent;
                // Bit 64 (0x40) is added to the state flags only while bit 0x80 is already set.
                if (BitFlags.hasFlag(sharedDocState.stateFlags, 0x80)) {
                    sharedDocState.stateFlags = BitFlags.addStateFlag(sharedDocState.stateFlags, 64, "FLAG_STATE_VOIP_SHARE_DOC", true);
                }
                if (Config2.debugLog) {
                    Logger3.debug("VoipSdkStub", "[Voip ShareDoc] [TransformComplete]");
                }
            }
            // Listeners run after the topic and shareInfo have been updated, so they see the new
            // values.
            ListenerRegistry2 listeners = getMediaState(MemberInfoItem.this);
            listeners.iterator();
            while (listeners.hasNext()) {
                listeners.next().onShareDocMsg(extraInfo, msg, docEvent, errCode);
            }
        }

        @Override
        public void onShareDocAttachments(int errCode, int uuid, ShareDocAttachment[] attachments) {
            // The attachments are applied on the main thread before any listener sees them.
            // errCode is passed through and is not checked before they are applied.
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
            // The previous type is read before it is overwritten, and is used again below for
            // noDocShare. A type 1 start is expected to end with 2 and a type 3 start with 4. A
            // mismatched pair is only logged, and the new type is stored anyway.
            int oldType = talkState.shareType;
            if (oldType == 1 && shareType != 2) {
                Logger3.warn("VoipSdkStub", "onNotifiShareDocStopMsg bad START/END:", oldType, shareType);
            } else if (oldType == 3 && shareType != 4) {
                Logger3.warn("VoipSdkStub", "onNotifiShareDocStopMsg bad START/END:", oldType, shareType);
            }
            talkState.shareType = shareType;
            // A stop of type 3 removes the current activeVid from pendingShareVids on the
            // delivering thread, before the main-thread work runs.
            if (shareType == 3) {
                sharedDocState.pendingShareVids.remove(Long.valueOf(talkState.activeVid));
            }
            ThreadUtil.runOnMain(new Runnable() {
                @Override
                public void run() {
                    // The sharer is looked up first by uuid and then by member id. A zero from
                    // both means the stop cannot be tied to one member.
                    long userId = getVidByUuid(uuid);
                    long targetId = getVidByMemberId(memberId);
                    Logger3.warn("VoipSdkStub", "onNotifiShareDocStopMsg, [uuid:vid, memberId:vid]",
                            uuid, userId, memberId, targetId, userId == targetId, " type: ", shareType);
                    if (0L == userId) {
                        userId = targetId;
                    }
                    // The mute state is read before talkState.reset, so the meetingManager.reset
                    // decision below uses the state from before the stop.
                    boolean wasMuted = isSelfMuted();
                    // When no vid resolves, share bits 0xC0 are cleared from every member. The new
                    // values are collected in a separate map and written back after the loop, so
                    // the entry set is not written while it is being iterated.
                    if (0L == userId) {
                        Logger3.warn("onNotifiShareDocStopMsg ignore: ", memberId);
                        Map<Long, Integer> newMap = new HashMap<>();
                        for (Map.Entry<Long, Integer> entry : sharedDocState.memberShareStates.entrySet()) {
                            long vid = entry.getKey().longValue();
                            int val = BitFlags.removeMemberFlag(entry.getValue().intValue(), 0xC0, vid, "FLAG_MEMBER_STATE_VOIP_SHARE_", false);
                            newMap.put(vid, val);
                        }
                        sharedDocState.memberShareStates.putAll(newMap);
                    } else {
                        // A resolved vid with no entry in memberShareStates is left alone; no
                        // entry is created for it.
                        Integer val = sharedDocState.memberShareStates.get(userId);
                        if (val != null) {
                            val = BitFlags.removeMemberFlag(val, 0xC0, userId, "FLAG_MEMBER_STATE_VOIP_SHARE_", false);
                            sharedDocState.memberShareStates.put(userId, val);
                        }
                    }

                    // Type 2 reports the document share and type 4 reports the screen share, each
                    // with the start data saved by onShareDocStart or onShareDocMsg. The saved
                    // data is then cleared, and the engine's screen share is stopped for type 4.
                    if (shareType == 2) {
                        ReportVoipArchiveHelper.addShareDocFile(MemberInfoItem.this, roomState.docTopicBytes, roomState.shareDocVid, roomState.shareDocStartTime);
                        roomState.clearShareFileInfo();
                    } else if (shareType == 4) {
                        ReportVoipArchiveHelper.addShareScreenInfo(MemberInfoItem.this, roomState.shareScreenVid, roomState.shareScreenStartTime);
                        roomState.clearShareScreenInfo();
                        MemberInfoItem.getVoipEngine(MemberInfoItem.this).stopScreenShare();
                    }

                    Logger3.warn("VoipSdkStub", "onNotifiShareDocStopMsg: ", talkState.activeVid, userId);

                    // Both timelines record seconds, from the millisecond clock divided by 1000.
                    MiscRuntime.shareDocTimeline.record(9, System.currentTimeMillis() / 1000L);
                    MiscRuntime.sceneTimeline.record(7, System.currentTimeMillis() / 1000L);
                    // True when the share that just ended was of type 3 or 4, meaning a screen
                    // share rather than a document.
                    boolean noDocShare = (oldType == 3 || oldType == 4);
                    MiscRuntime.updateShareDocState(!isSelfInMeetingMembers(), !noDocShare);
                    // talkState is reset only after oldType, activeVid and the share data have
                    // been used above.
                    talkState.reset();

                    if (wasMuted) {
                        meetingManager.reset();
                    }

                    ListenerRegistry2 listeners = getMediaState(MemberInfoItem.this);
                    listeners.iterator();
                    while (listeners.hasNext()) {
                        listeners.next().onShareDocStop(uuid, memberId, shareType);
                    }
                    // The scene-change event is dispatched last, after every listener has seen the
                    // stop.
                    dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
                }
            });
        }

        @Override
        public void onShareDocStart(int uuid, int memberId, int shareType, String topic, ShareDocEventInfo docEvent, ShareDocAttachment[] attachments) {
            // The type and topic are stored on the delivering thread before the main-thread work
            // runs. A null topic is stored as an empty string.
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
                    // A start whose sharer cannot be resolved is dropped entirely: no flags, no
                    // activeVid change, and no listener or event.
                    if (0L == userId) {
                        Logger3.warn("onNotifiShareDocStartMsg ignore memberId: ", memberId);
                        return;
                    }
                    // A member with no recorded share bits starts from 0.
                    Integer val = sharedDocState.memberShareStates.get(userId);
                    if (val == null) {
                        val = 0;
                    }

                    // Type 3 records the screen sharer and the server start time, starts the
                    // engine's screen share for that vid, sets member bit 0x80 and removes the vid
                    // from pendingShareVids.
                    if (shareType == 3) {
                        roomState.shareScreenVid = userId;
                        roomState.shareScreenStartTime = (int) AccountManager.getServerTime();
                        getVoipEngine(MemberInfoItem.this).startScreenShare(userId);
                        Logger3.info("VoipSdkStub", "onNotifiShareDocStartMsg ReportVoipArchiveHelper addShareScreenInfoList begin shareScreenVid: ",
                                roomState.shareScreenVid, " shareScreenStartTime: ", roomState.shareScreenStartTime);
                        val = BitFlags.addMemberFlag(val, 0x80, userId, "FLAG_MEMBER_STATE_VOIP_SHARE_VIDEO", false);
                        sharedDocState.pendingShareVids.remove(Long.valueOf(userId));
                        // When the local user is the screen sharer, onShareDocStateChange(true)
                        // runs and the method returns. For self, the bit computed above is never
                        // stored, activeVid is not changed and no listener is called.
                        if (userId == AccountManager.getCurrentVid()) {
                            Logger3.warn("VoipSdkStub", "onNotifiShareDocStartMsg share screen not support");
                            onShareDocStateChange(true);
                            return;
                        }
                    } else {
                        // Only type 1 records document archive data. The topic bytes come from the
                        // talkState.topic stored before the post.
                        if (shareType == 1) {
                            roomState.docTopicBytes = talkState.topic.getBytes();
                            roomState.shareDocVid = userId;
                            roomState.shareDocStartTime = (int) AccountManager.getServerTime();
                            Logger3.info("VoipSdkStub", "onNotifiShareDocStartMsg ReportVoipArchiveHelper addShareDocFileInfoList begin shareDocVid: ",
                                    roomState.shareDocVid, " shareDocStartTime: ", roomState.shareDocStartTime);
                        }
                        // The local user's document share goes into the global stateFlags as 0xC0.
                        // Others get 0x40 in their own entry. For example, a remote member
                        // starting from 0 is stored as 0x40, which the stop path clears with mask
                        // 0xC0.
                        if (userId == AccountManager.getCurrentVid()) {
                            sharedDocState.stateFlags = BitFlags.addStateFlag(sharedDocState.stateFlags, 0xC0, "FLAG_STATE_VOIP_SHARE_DOC crash?", true);
                        } else {
                            val = BitFlags.addMemberFlag(val, 0x40, userId, "FLAG_MEMBER_STATE_VOIP_SHARE_DOC", false);
                        }
                    }
                    sharedDocState.memberShareStates.put(userId, val);
                    Logger3.info("VoipSdkStub", "onNotifiShareDocStartMsg: ", talkState.activeVid, userId);
                    // activeVid moves to the new sharer only after the log line has printed the
                    // old value next to it.
                    talkState.activeVid = userId;
                    isDebugEnabled = true;
                    talkState.shareInfo = docEvent;
                    // Here the attachments are keyed by memberId, while onShareDocAttachments keys
                    // them by uuid.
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

        // Pure forwarding: no state is changed before the listeners are called.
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
    /**
     * Stays null until it is assigned outside this class's methods. setVolumeLevel,
     * queryVoipState, setMultiTalkSpeaker and initSdkApi2 call it without a null check, so it must
     * be set before those run.
     */
    public RawVoipApi voipEngine = null;
    /**
     * initSdkApi2 posts onSuccess to this handler, so it must be non-null before the engine init
     * succeeds.
     */
    public Handler handler = null;
    public final LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
    /**
     * Registered by setCurrentVid. Most notify methods check voip support, parse a buffer with
     * relayParseMsg, drop the notify when the result is null, and hand the parsed parameters on.
     */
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
            if (!WwUtil.isSupportVoip()) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeAcceptNotify() No voip ablility!");
                return;
            }
            // Accept and reject notifies parse the whole buffer they receive, while add, create
            // and miss-call notifies parse only innerBuf.
            InviteParams broadcastParam = relayParseMsg(MemberInfoItem.this, buf);
            if (broadcastParam == null) {
                return;
            }
            onVoipAcceptNotify(broadcastParam);
        }

        @Override
        public void onRecvPVMergeAddNotify(byte[] buf, long timestamp, int msgType, byte[] innerBuf, boolean isOffline) {
            if (!WwUtil.isSupportVoip()) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeAddNotify() No voip ablility!");
                return;
            }
            // The invite parameters come from innerBuf, but the outer buf is relayed alongside
            // them, with 0 passed as the offline flag.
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
            // While pvMergeCreateSwitch is off, message types accepted by relayCheckType are
            // dropped before the voip-support check even runs.
            if (!AppConfig.pvMergeCreateSwitch.getValue().booleanValue() && relayCheckType(MemberInfoItem.this, msgType)) {
                return;
            }
            if (!WwUtil.isSupportVoip()) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeCreateNotify() No voip ablility!");
                return;
            }
            InviteParams broadcastParam = relayParseMsg(MemberInfoItem.this, innerBuf);
            if (broadcastParam == null) {
                Logger3.warn("VoipSdkStub", "onRecvPVMergeCreateNotify() sdkbuf == null!", timestamp, msgType);
                return;
            }
            // While state bit 0x40000 is set, the create notify never reaches relayMsgFull. It
            // goes to relayMsgType only when it names a different talk room, and is dropped for
            // the same room. If the room check throws, the code falls through to the full relay
            // below.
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
            if (!WwUtil.isSupportVoip()) {
                Logger3.warn("VoipSdkStub", "WARNING: onRecvPVMergeMissCallNotify() No voip ablility!");
                return;
            }
            // A miss-call notify is parsed from innerBuf, and its body bytes are decoded as the
            // title.
            InviteParams broadcastParam = relayParseMsg(MemberInfoItem.this, innerBuf);
            if (broadcastParam == null) {
                return;
            }
            // msgType is scaled by 1000 and compared with the local login time, and older notifies
            // are dropped. For example, msgType 5 gives respTime 5000, which is dropped when the
            // login time is 6000.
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
            if (!WwUtil.isSupportVoip()) {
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

        // Both of these callbacks ignore their arguments.
        @Override
        public void onAyncGetConvPvActiveRoomInfoCallback(long req, byte[] buf, String err) {
        }

        @Override
        public void onRecvPVMergeMissCallDataNotify(byte[] buf) {
        }
    };
    public WeakObserverList<IOnVoipEventLisnter> voipEventObservers = new WeakObserverList<>();
    /**
     * Incremented by each call to initSdkApi2, which returns the new value.
     */
    public int eventCount = 0;
    /**
     * Returns null for multi-talk calls. Otherwise it fills caller and callee vid and corp id in
     * the task extras from the peer member and the local account.
     */
    public final TalkTask.TalkTaskFactory callerInfoProvider = new DefaultTalkTaskFactory() {
        @Override
        public TalkTask create() {
            if (MemberInfoItem.this.isMultiTalkType()) {
                return null;
            }
            TalkTask task = super.create();
            if (task != null) {
                WwPvmerge.PVMergeMember member = MemberInfoItem.this.getPeerMember();
                // Without a peer member, the peer's vid and corp id are both stored as 0.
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
                    task.extras.putLong("callerVid", peerVid);
                    task.extras.putLong("callerCorpId", corpid);
                    task.extras.putLong("calleeVid", AccountManager.getSelfVid());
                    task.extras.putLong("calleeCorpId", AccountManager.getSelfCorpId());
                }
            }
            return task;
        }
    };
    /**
     * Set by every setMultiTalkSpeaker call, whether or not the engine call succeeds.
     */
    @Nullable
    public Boolean cachedSpeakerFlag = null;
    /**
     * While non-null, it overrides isSpeakerOn. It is cleared in onSpeakerStateChange, and in
     * setMultiTalkSpeaker once the engine's state matches the request.
     */
    @Nullable
    public Boolean cachedAudioRoute = null;
    /**
     * The result code is saved first in every case. Success relays the reply bytes with flag true.
     * A non-zero failure shows a toast, sets state bit 0x8000 and ends the call. A failure with
     * code 0 does nothing further.
     */
    public IPVMergeSdkAddMemberCallBack inviteCallback = new IPVMergeSdkAddMemberCallBack() {
        @Override
        public void onResult(boolean success, int errCode, byte[] buf) {
            Logger3.warn("VoipSdkStub", "NETTASK_RECV", "mInviteCallback onResult: ", success, errCode);
            sharedDocState.lastInviteResult = errCode;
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
    /**
     * Unlike inviteCallback, a failed add only shows a toast and leaves the call running. Success
     * relays the reply with flag false.
     */
    public IPVMergeSdkAddMemberCallBack addCallback = new IPVMergeSdkAddMemberCallBack() {
        @Override
        public void onResult(boolean success, int errCode, byte[] buf) {
            Logger3.warn("VoipSdkStub", "NETTASK_RECV", "mAddCallback onResult: ", success, errCode);
            if (success) {
                relayMembersBytes(MemberInfoItem.this, buf, false, null);
            } else if (errCode != 0) {
                ToastUtil.showRes(StringRes2.addMemberFailed);
            }
        }
    };
    /**
     * A copy-on-write list, so iterating it sees a snapshot even if entries are added meanwhile.
     */
    public CopyOnWriteArrayList<PendingMemberCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    public int type;

    public Bitmap cachedBitmap = null;

    @Override
    public void setCurrentVid(String vid, boolean accountOnInit) {
        boolean isLogin = AccountManager.isLogin();
        Logger3.error("VoipSdkStub", "setCurrentVid accountOnInit=", accountOnInit, " isLogin=", isLogin, " vid=", vid);
        // Outside account init, a vid equal to the stored one returns early, so repeated calls do
        // not register the observer again.
        if (!accountOnInit && StringUtil.equals(roomState.currentVid, vid)) {
            return;
        }
        // The vid is stored before the login check, so it is recorded even when no observer ends
        // up registered.
        roomState.currentVid = vid;

        // The same observer is added both to the profile's merge service and to the injected voip
        // interface. Neither is added when the service is null.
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
     * Returns true as soon as the request is issued and false only if issuing throws. The server
     * result arrives later in the callback.
     */
    public boolean sendMeetingControl(final VoipConference.PVControlReq request, final ICommonStringIntCallback callback) {
        try {
            // The fields are copied into finals before the asynchronous call so the callback can
            // read them.
            final long[] controlVids = request.controlVids;
            final int subtype = request.subtype;

            PvMergeService.getInstance().applyMeetingControl(getTencentCloudFlag(), request, new ICommonPbDataCallback() {
                @Override
                public void onResult(int errCode, String errMsg, byte[] buffer) {
                    try {
                        // If the reply cannot be parsed, the throw is caught below and the
                        // caller's callback is never invoked.
                        VoipConference.PVControlResp response = VoipConference.PVControlResp.parseFrom(buffer);
                        ToastUtil2.show("handleMeetingControl errorCode " + errCode + " resultType " + response.resultType);
                        Logger3.info("VoipSdkStub", "applyMeetingControl errCode: ", errCode, " errMsg: ", errMsg, " resultType: ", response.resultType, " controlType: ", response.controlType, " openSubtype: ", subtype);

                        // checkHostManChange
                        if (errCode == 0 && response.controlType == 9 && !WwUtil.isEmpty(controlVids)) {
                            // After a successful control of type 9 with at least one vid, the
                            // first vid becomes the host, and the host event is sent only when
                            // that vid differs from the current host.
                            if (sharedDocState.hostMember.vid != controlVids[0]) {
                                Logger3.info("VoipSdkStub", "handleMeetingControl checkHostManChange old host: ", getHostVid(), " new host: ", controlVids[0]);
                                sharedDocState.hostMember.vid = controlVids[0];
                                WwUtil.getEventCenter().notifyEvent("topic_meeting_event", 5, 0, 0, sharedDocState.hostMember.vid);
                            }
                        }

                        // The callback is optional. It receives the server's result message and
                        // type, not the local errMsg.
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

    /**
     * Reports whether the meeting app package is installed, but only when the meeting entrance is
     * supported or enabled. On a successful reply it stores the time taken before the request, in
     * seconds, and the reply's request frequency as the next interval.
     */
    public final void reportTencentMeetingAppInstallState() {
        if (MessageManager.getInstance().isSupportTencentMeeting() || ConfigManager.getInstance().meetingEnabled()) {
            long currentTime = System.currentTimeMillis() / 1000;
            boolean isAppInstalled = PackageReporter.checkAndReport("com.tencent.wemeet.app");
            OpenApiService.getService().ReportTencentMeetingAppInstallState(isAppInstalled, (errCode, errMsg, protoVar) -> {
                if (errCode == 0 && protoVar != null) {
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
        // A null meetingAppoint throws inside the try, and 0 is returned.
        try {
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
        // Requires voipEngine to be non-null.
        voipEngine.setVolume(level);
    }

    /**
     * Parses an apply message and accepts it only while working and only for the current talk
     * room's group id. Messages applied by the host are neither stored nor announced.
     */
    public final void handleMeetingControlApplyMsg(byte[] buffer) {
        try {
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
            if (msg.applyVid != getHostVid()) {
                putApplyMsg(msg);
                // Every stored apply is followed by a hardware-meeting status notice with argument
                // 0.
                notifyHardwareMeetingStatus(0);
            }

            // The meeting event 12 is also gated by the WeWorkConig.notifyApplyMsg setting.
            if (WeWorkConig.notifyApplyMsg && msg.applyVid != getHostVid()) {
                WwUtil.getEventCenter().notifyEvent("topic_meeting_event", 12, msg.controlType, 0, getHostVid());
            }
        } catch (Throwable th) {
            Logger3.error("VoipSdkStub", "handleMeetingcontrolApplymsgnotify ", th);
        }
    }

    public final void markMemberActive(long vid) {
        // A vid without a member record is ignored.
        CallMember member = roomState.members.get(vid);
        if (member != null) {
            member.status = 1;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // What 1 ends the call with message.obj as the argument, and what 2 reports a push-call
        // timeout and restarts the call. Returning false lets the Handler go on to its own
        // handleMessage as well.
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
        // The audio-route override is dropped only when a speaker request has also been cached, so
        // isSpeakerOn falls back to super.
        if (cachedAudioRoute != null && cachedSpeakerFlag != null) {
            cachedAudioRoute = null;
        }
        dispatchEvent2(VoipEvent.ACTION_SPEAKER_SWITCH);
    }

    @Override
    public boolean isSelfInMeetingMembers() {
        // Despite the method name, this checks whether the current presenter, when it is someone
        // other than the local user, is in the member vid array. A zero presenter, the local user
        // as presenter, or an empty array gives false.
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
     * Parses a control message, then checks the working state and that the group id matches the
     * current talk room. It either opens a confirmation dialog or acknowledges the message, and
     * after a successful ack it raises meeting event 1 for non-hosts.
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

            // The mic states are read before the ack is sent, so the later event reports the state
            // from before the ack.
            final boolean isMuted = getVoipSdk().isMicMuted();
            final boolean isMicShutOff = !getVoipSdk().isMicOn();

            // Used when the message carries no subtype: 3 for control type 3, otherwise 1.
            final int openSubtype = (msg.controlType == 3) ? 3 : 1;

            Logger3.info("VoipSdkStub", "handleMeetingcontrolmsgnotify", msg.controlType, msg.subtype);

            // With a subtype, only a camera request (type 3 with bit 2) reaching a non-host opens
            // a dialog. Everything else is acked with the subtype from adjustCallFlags.
            if (msg.subtype != 0) {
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
                                    // In this branch the event carries the mic-off and muted
                                    // values.
                                    WwUtil.getEventCenter().notifyEvent("topic_meeting_event", 1, (isMicShutOff ? 1 : 0), (isMuted ? 1 : 0), msg);
                                }
                            }
                        }
                    });
                }
            } else {
                // Without a subtype, type 3 opens the camera dialog for non-hosts, type 10 opens
                // the presenter-start dialog for hosts, and anything else is acked. For example,
                // type 5 from a non-host is acked with subtype 1, and the event then carries 5 and
                // the muted value.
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
        // Does nothing unless the voip mode switch is open, or the room is not of type one.
        if (ConfigManager.getInstance().isOpenWxVoipMode() == false) {
            return;
        }

        if (VoipUtil.isTypeOne(roomState.getRoomType())) {
            roomState.setMode(2, "roomSwitchVoice");
            // Every member's video flag is set to false, keeping the existing keys, before the
            // speaker is turned off.
            Set<Long> keys = sharedDocState.memberVideoOn.keySet();
            if (keys != null) {
                Iterator<Long> it = keys.iterator();
                if (it != null) {
                    while (it.hasNext()) {
                        sharedDocState.memberVideoOn.put(it.next(), false);
                    }
                }
            }
            setMultiTalkSpeaker(false, "roomSwitchVoice toAudio");
        }
    }

    @Override
    public boolean isMultiTalkType() {
        // For example, a type-one room with three entries in memberMap still counts as multi-talk.
        return VoipUtil.isTypeThreeOrFour(roomState.getRoomType()) || uiState.memberMap.size() > 2;
    }

    @Override
    public boolean isSpeakerOn() {
        // The cached audio route wins over the engine while it is set.
        Boolean audio_route = cachedAudioRoute;
        if (audio_route != null) {
            return audio_route;
        }
        return super.isSpeakerOn();
    }

    @Override
    public boolean isVoipWorking() {
        RawVoipApi engine = voipEngine;
        // With no engine, this reports not working instead of throwing.
        if (engine == null) {
            return false;
        }
        return engine.isWorking();
    }

    @Override
    public boolean isWorking() {
        // On the main thread, a PSTN-only busy state counts as working even when there is no
        // engine.
        if (ThreadUtil.isMainThread() && PopupPstnManager.getInstance().isPstnBusyOnly()) {
            return true;
        }
        return isVoipWorking();
    }

    @Override
    public void updateTalkingMembers(List<String> members) {
        // The list is ignored when it is null or when bit 8 of sharedDocState.flags is clear.
        if (members == null) {
            return;
        }
        if (!BitFlags.hasFlag(sharedDocState.flags, 8)) {
            return;
        }
        // The set is rebuilt on each call, and entries that are not numbers are skipped with a
        // warning.
        sharedDocState.talkingVids.clear();
        for (String vid : members) {
            try {
                sharedDocState.talkingVids.add(Long.parseLong(vid));
            } catch (NumberFormatException e) {
                Logger3.warn("VoipSdkStub", "Invalid onTalkingMember. ");
            }
        }
        // In multi-talk mode, the local user is removed and a timestamped MemberInfo goes to
        // meetingManager for each other talker. The member-talk event is dispatched in both modes.
        if (isMultiTalkMode()) {
            long selfVid = AccountManager.getSelfVid();
            sharedDocState.talkingVids.remove(selfVid);
            long now = SystemClock.uptimeMillis();
            for (Long vid : sharedDocState.talkingVids) {
                long vidValue = vid;
                if (vidValue == selfVid) {
                    continue;
                }
                VoipMeetingManager.MemberInfo member = new VoipMeetingManager.MemberInfo(now);
                member.id = vidValue;
                // Members without a recorded volume start at 0.
                member.volume = AbstractVoipSdkApi.firstNonNull((Integer) sharedDocState.memberVolumes.get(vidValue), 0).intValue();
                if (member.volume == 0.0F) {
                    // no volume known yet: derive a stand-in from the member's hash
                    member.volume = Math.abs((member.hashCode()) % 100) / 100.0F;
                    // For example, a hash code of -1234 gives -1234 % 100 = -34, abs 34, so the
                    // volume is 0.34. Only members in this branch are marked muted.
                    member.muted = true;
                }
                meetingManager.putMember(member);
            }

            dispatchEvent2(VoipEvent.STATE_MEMBER_TALK_CHANGE);
        } else {
            dispatchEvent2(VoipEvent.STATE_MEMBER_TALK_CHANGE);
        }
    }

    @Override
    public ShareDocEventInfo getMeetingState() {
        return talkState.shareInfo;
    }

    @Override
    public int getTypeFlags() {
        // The constant is the same bit that startRing and onAudioStatChange test in the call
        // flags.
        if (isMultiTalkMode()) {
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
        // Requires voipEngine to be non-null.
        return voipEngine.queryState(isUserInMeeting);
    }

    /**
     * Asks the user to confirm a camera control request, and sends the control with scene 1 only
     * when the positive button is chosen. The result of that send is ignored.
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
        // Under remote control, the request is accepted at once without showing a dialog.
        if (WeWorkConig.isRemoteCtrl) {
            Logger3.error("VoipSdkStub", "handleMeetingcontrolmsgnotifyOpenCamera isRemoteCtrl");
            btnCheckListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
            return;
        }
        String defaultMsg = WwUtil.getString(Utils2.openCameraRequestMessage);
        // Scene 11 picks an appointment message, the two-part one when subtype has both bit 1 and
        // bit 2. Any other scene uses the default camera message.
        String requestMsg = scene == 11
                ? (WwUtil.hasFlag(subtype, 2) && WwUtil.hasFlag(subtype, 1)
                        ? WwUtil.getString(Utils2.appointmentRequestBothMessage)
                        : WwUtil.getString(Utils2.appointmentRequestMessage))
                : defaultMsg;
        // With no foreground activity, a dialog activity is started and shows the same dialog once
        // it is ready.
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

    public final void applyMeetingSettings(CallConfig config) {
        RawVoipApi engine = voipEngine;
        if (engine == null) {
            return;
        }
        // Only a TalkRoomSdkImpl engine receives the config; other engines, or no engine, ignore
        // it.
        if (engine instanceof TalkRoomSdkImpl) {
            ((TalkRoomSdkImpl) engine).setManagerCallback(config);
        }
    }

    @Override
    public boolean isLocalMuted() {
        // A user-level mute counts as muted before the inherited check is consulted.
        if (isUserMuted()) {
            return true;
        }
        return super.isLocalMuted();
    }

    @Override
    public int getMeetingMode() {
        // Meeting modes 3 and 4 give 3 with a tip text and 2 without. Other modes give 1 when the
        // tip text equals TIP_TEXT and 0 otherwise. For example, mode 4 with an empty tip gives 2.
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

    /**
     * Builds a meeting snapshot from the appointment, the presenter record, the group data, the
     * apply messages and the video layout. The finally block caches a built result only when a
     * group id was present. On an exception, the cached info is returned.
     */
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
                // The cached info is returned only while the current group id is empty and the
                // cache holds non-empty group data.
                if (groupData != null && groupData.length > 0 && TextUtils.isEmpty(groupId)) {
                    return roomState.meetingInfoCache.info;
                }
            }

            // An unset group id is serialized as an empty string.
            if (groupInfo.groupId == null) {
                groupInfo.groupId = "";
            }
            groupInfo.corpId = TalkRoomManager.getInstance().getCorpId();
            groupInfo.corpName = TalkRoomManager.getInstance().getCorpShortName();
            groupInfo.ownerVid = sharedDocState.ownerVid;
            groupInfo.ownerTag = sharedDocState.ownerTag;
            result.msgYTVoiceGroupChgData = MessageNano.toByteArray(groupInfo);
            // startTime is filled from getElapsedTime.
            result.startTime = getElapsedTime();

            fillControlApplyMsgs(result);
            fillVideoLayoutInfo(result);
            return result;
        } catch (Throwable th) {
            return roomState.meetingInfoCache.info;
        } finally {
            if (result != null) {
                if (!TextUtils.isEmpty(groupId)) {
                    roomState.meetingInfoCache.info = result;
                }
            }
        }
    }

    /**
     * Announces meeting-time readiness and reports the prompt before asking the host to start the
     * meeting now. Only the positive button starts it and reports the start.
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
     * The requested state is cached before the engine call, so it is recorded even when setSpeaker
     * throws. voipEngine must be non-null, because isSpeaking runs outside the try.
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
        // Once the engine reports the requested state, a pending route override is cleared, and a
        // change is announced only if the override differed. For example, override true with
        // request false and engine false announces false, then clears the override.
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

    public static final int RING_SOUND_ID = ResourceIds4.RING_SOUND;

    public static final int PROMPT_SOUND_ID = ResourceIds4.PROMPT_SOUND;

    public static final int NOTICE_SOUND_ID = ResourceIds4.NOTICE_SOUND;

    /**
     * Carries the members sent with an add request, and passes them to relayMembersBytes along
     * with the reply when the server reports success.
     */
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

    /**
     * Identity is the vid alone. Equal keys with different names, types or join times therefore
     * collide in maps, and a later put replaces the earlier one.
     */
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
            return obj != null && (obj instanceof MemberKey) && this.vid == ((MemberKey) obj).vid;
        }

        @Override
        public int hashCode() {
            // Truncates the vid to its low 32 bits. For example, vids 1 and 4294967297 both hash
            // to 1 but stay unequal.
            return (int) this.vid;
        }

        @Override
        public String toString() {
            // joinTime is treated as seconds and scaled to milliseconds for formatting.
            return "u:" + this.name + "#" + this.type + "/" + this.vid + "@" + DateUtil2.formatDateTimeMs(((long) this.joinTime) * 1000);
        }
    }

    @Override
    public void startImmediateMeeting() {

        // A null meetingAppoint or group id throws inside this try. Nothing is sent then, and
        // ACTION_HOSTMAN_READY is not dispatched.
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
                    // A failed or empty reply leaves the appointment and the start times
                    // untouched.
                    if (errCode != 0) {
                        return;
                    }
                    if (WwUtil.getArrayLength(data) == 0) {
                        Logger3.warn("VoipSdkStub", "activeMeeting rsp data is null");
                        return;
                    }
                    // The assignment inside the log call replaces meetingAppoint with the reply's
                    // appointment. If parsing fails, the start times below are set and the start
                    // event is dispatched anyway.
                    try {
                        parseFrom = VoipConference.TmVoipMeetingOpImmStartResp.parseFrom(data);
                        Logger3.info("VoipSdkStub", "activeMeeting rsp meetingId: ", (MemberInfoItem.this.sharedDocState.meetingAppoint = parseFrom.meetingAppint).meetingId, " status: ", parseFrom.meetingAppint.status);
                    } catch (Exception e) {
                    }
                    MemberInfoItem.this.sharedDocState.meetingStartUptime = SystemClock.uptimeMillis();
                    MemberInfoItem.this.sharedDocState.meetingStartTime = (int) AccountManager.getServerTime();
                    MemberInfoItem tpMeeting5 = MemberInfoItem.this;
                    tpMeeting5.sharedDocState.meetingEndTime = 0L;
                    tpMeeting5.dispatchEvent2(VoipEvent.STATE_MEETING_START);
                }
            });
            // Dispatched as soon as the request is issued, before any reply arrives.
            dispatchEvent2(VoipEvent.ACTION_HOSTMAN_READY);
        } catch (Throwable unused) {
        }

    }

    /**
     * Registers the current vid, optionally prepares the call state, and starts the engine. If the
     * engine init fails, an auth code is requested and authorization is retried, and authListener
     * is told the outcome on a posted Runnable. Returns a new event number.
     */
    public final int initSdkApi2(final int type, boolean prepare, final AuthListener authListener) {

        final String vid = String.valueOf(AccountManager.getVid());
        setCurrentVid(vid, false);
        // type is used only when preparing.
        if (prepare) {
            prepareCallState(type);
        }
        // The engine could not start with the cached credentials, so a new auth code is requested.
        if (!this.voipEngine.init(vid)) {
            Logger3.info("VoipSdkStub", "initSdkApi() need Req Auth!");
            this.sharedDocState.needReqAuth = true;


            PvMergeService pvMergeService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetPvMergeService();
            if (pvMergeService != null) {
                pvMergeService.ReqSdkAuthCode("SDK_AUTH_APP_ID_PLACEHOLDER", new IPVMergeSdkNativeCallBack() {
                    @Override
                    public void onResult(boolean success, int errCode, String authCode) {
                        Logger3.info("VoipSdkStub", "ReqSdkAuthCode onResult", Boolean.valueOf(success), Integer.valueOf(errCode));
                        // Only a successful request with code 0 whose authWithCode returns true
                        // returns here. A failed request, a non-zero code, or a rejected code all
                        // post onFail.
                        if (!(success && errCode == 0 ? !MemberInfoItem.relayGetVoipEngine(MemberInfoItem.this).authWithCode(authCode, authListener) : true)) {
                            return;
                        }
                        MemberInfoItem.relayGetHandler(MemberInfoItem.this).post(new Runnable() {

                            @Override
                            public void run() {
                                authListener.onFail();
                            }
                        });
                    }
                });
            }
            // When preparing, canTransToPhone runs right after the auth request is issued, without
            // waiting for its result.
            if (prepare) {
                canTransToPhone();
            }
        } else {
            Logger3.info("VoipSdkStub", "initSdkApi() noNeed Req Auth!");
            // Success is posted rather than called directly, so the caller receives the returned
            // number before onSuccess runs.
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    authListener.onSuccess();
                }
            });
        }


        // The counter grows by one on every call, for example from 4 to 5, whichever path was
        // taken.
        return ++this.eventCount;
    }

    public final void startRing() {

        // Audio focus is requested even when a flag below makes the method return early.
        VoipUtil.requestAudioFocus2();
        // State flag 1 or 2 already set ends the call to this method without ringing or
        // dispatching.
        if (BitFlags.has(this.sharedDocState.stateFlags, 1)) {
            return;
        }
        if (BitFlags.has(this.sharedDocState.stateFlags, 2)) {

            return;
        }
        MeetingState state = this.sharedDocState;
        // Flag 1 is set before any sound plays, so a repeated call returns at the check above.
        state.stateFlags = BitFlags.set(state.stateFlags, 1, "FLAG_STATE_VOIP_RING", true);
        // In static mode no sound is played, but STATE_RING is still dispatched.
        if (isStaticMode()) {
            Logger3.warn("VoipSdkStub", "isRemoteCtrl and not startRing really");
        } else {
            // Call-flag bit 33554432 selects playRingAgain instead of playRing.
            if (!BitFlags.has(getCallFlags(), 33554432)) {
                this.ringtoneHelper.playRing(RING_SOUND_ID, true, false, true);
            } else {
                this.ringtoneHelper.playRingAgain(RING_SOUND_ID, true, false, true);
            }
            // Vibration is added only for a non-zero session id that differs from
            // CallSessionManager's current vid.
            if (0 != getSessionId() && CallSessionManager.getInstance().getCurrentVid() != getSessionId()) {
                VibratorHelper2.INSTANCE.vibrate(new long[]{500, 800, 500, 800}, 0);
            }
        }
        dispatchEvent2(VoipEvent.STATE_RING);
    }

    @Override
    public void onVideoStreamActivated(final String streamId, final long ownerId) {
        // Runs on the main thread. Any failure, such as a missing stream entry, is logged and no
        // event is sent.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    Logger3.warn("VoipSdkStub", "onVideoStreamActivated stream_id:", streamId);
                    // The owner id is used as the key into streamVids, which updateGroupInfo fills
                    // keyed by stream id. A missing entry throws on unboxing and ends up in the
                    // catch.
                    long longValue = MemberInfoItem.this.sharedDocState.streamVids.get(ownerId).longValue();

                    VoipMeetingManager.StreamInfo stream = MemberInfoItem.this.meetingManager.getStream(longValue);
                    // A stream without an owner is replaced by a fresh StreamInfo built from the
                    // maps, the owner id and the stream name.
                    if (stream.isNoOwner()) {
                        stream = new VoipMeetingManager.StreamInfo();
                        AbstractVoipSdkApi.firstNonNull((Integer) MemberInfoItem.this.sharedDocState.streamMemberIds.get(ownerId), 0).intValue();
                        stream.id = AbstractVoipSdkApi.firstNonNull((Long) MemberInfoItem.this.sharedDocState.streamVids.get(ownerId), 0L).longValue();
                        stream.ownerId = ownerId;
                        stream.name = streamId;
                    }

                    stream.trigger = VoipMeetingManager.TriggerEvent.VideoStreamActivated;
                    MemberInfoItem.this.meetingManager.putStream(stream);
                    // The event goes only to the listener in uiState.eventListenerRef, not through
                    // dispatchEvent2.
                    MemberInfoItem.this.uiState.eventListenerRef.get().onEvent(VoipEvent.STATE_VIDEO_STREAM_ACTIVATED);
                } catch (Throwable th) {
                    Logger3.error("VoipSdkStub", "onVideoStreamActivated fail:", th);
                }
            }
        });
    }

    public final void initSdkApiAndRetry(int type, AuthListener authListener) {
        // Always prepares the call state, and drops the returned event number.
        initSdkApi2(type, true, authListener);
    }

    @Override
    public boolean isLocalFlagSet() {
        // True only when call-flag bit 16777216 is set and bit 1048576 is clear.
        int flags = getCallFlags();
        return BitFlags.has(flags, 16777216)
                && !BitFlags.has(flags, 1048576);
    }

    /**
     * Collects the remote ids of non-null users, records them in callState.addedVids, and fetches
     * their member records with type 0 and no force. The fetched list is then split and sent as an
     * add request.
     */
    @Override
    public void addMeetingMembers(final ArrayList<SelectedUserInfo2> list) {
        changeInviteType();
        List arrayList = new ArrayList();
        final LongSparseArray longSparseArray = new LongSparseArray();
        for (SelectedUserInfo2 userInfo2 : list) {
            if (!(userInfo2 == null || userInfo2.getUser() == null)) {
                arrayList.add(Long.valueOf(userInfo2.getUser().getRemoteId()));
                longSparseArray.append(userInfo2.getUser().getRemoteId(), userInfo2);
            }
        }
        this.callState.addedVids.addAll(arrayList);
        Logger3.info("VoipSdkStub", "addMeetingMember", Integer.valueOf(list.size()));
        VoipUtil.fetchPvMembers(0, false, getCallType(0), this.roomState.roomKey, Longs.toArray(arrayList), null, 1, true, new VoipUtil.MemberListCallback() {
            @Override
            public final void onResult(boolean success, WwPvmerge.PVMergeMemberList pVMergeMemberList, Throwable error) {
                // The callback runs whatever success reports. A null list still dispatches a
                // member change and sends empty arrays.
                MemberInfoItem.relayFillMemberConvIds(MemberInfoItem.this, longSparseArray, pVMergeMemberList);
                MemberInfoItem.relayUpdateMembers(MemberInfoItem.this, pVMergeMemberList);
                // Unlike addMember, this also stores member data built from the fetched list.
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
                WwPvmerge.PVMergeMember[] pVMergeMemberArr = (WwPvmerge.PVMergeMember[]) arrayList2.toArray(new WwPvmerge.PVMergeMember[arrayList2.size()]);
                WwPvmerge.PVMergeMemberList pVMergeMemberList2 = new WwPvmerge.PVMergeMemberList();
                pVMergeMemberList2.memberList = pVMergeMemberArr;
                WwPvmerge.MeetingWxId[] meetingWxIdArr = (WwPvmerge.MeetingWxId[]) arrayList.toArray(new WwPvmerge.MeetingWxId[arrayList.size()]);
                MemberInfoItem tpMeeting5 = MemberInfoItem.this;
                // The merge members are kept in the NewAddCallback, so they are relayed along with
                // the server reply.
                MemberInfoItem.relayAddMemberList(tpMeeting5, pVMergeMemberList2, meetingWxIdArr, tpMeeting5.roomState.getMeetingType(), new NewAddCallback(pVMergeMemberArr));
            }
        }, new VoipUtil.UserListRequest() {
            @Override
            public final void request(VoipUtil.UserResultCallback userResultCallback) {
                // The user request answers with code 0 and the user of every list entry, in list
                // order.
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
        // Any call that is not multi-talk counts as video mode.
        if (!isMultiTalkMode()) {
            return true;
        }
        if (this.sharedDocState.pvControlBits != null) {
            try {
                // In multi-talk, only bit 2 of the local user's pvControlBits counts. A missing
                // entry throws on unboxing, and the method returns false.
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
        // Multi-talk runs the speaker task at once, call-flag bit 1048576 delays it by 500 ms on
        // the main thread, and any other call runs it at once.
        if (isMultiTalkMode()) {
            this.initSpeakerTask.run();
        } else if (BitFlags.has(getCallFlags(), 1048576)) {
            ThreadUtil.runOnMainThreadDelayed(this.initSpeakerTask, 500);
        } else {
            this.initSpeakerTask.run();
        }
    }

    /**
     * Rebuilds the per-vid member maps from a meeting snapshot, schedules or cancels status
     * timers, reports archive data and refreshes mic, camera and name state. A null snapshot or
     * member list changes nothing.
     */
    public final void updateGroupInfo(MeetingInfo2 meetingInfo2) {
        if (meetingInfo2 != null) {
            List<CallMember> groupInfo = meetingInfo2.getMemberList();
            if (groupInfo != null) {
                // Both values are read before any map changes. selfPresenter is 1 only for a local
                // presenter in multi-talk.
                boolean hasCallFlag8 = BitFlags.has(getCallFlags(), 8);
                int selfPresenter = (isMultiTalkMode() && AccountManager.getVid() == getPresenterVid()) ? 1 : 0;
                // Only these two maps are cleared. The other per-vid maps are overwritten entry by
                // entry, so vids absent from the new snapshot keep their old entries.
                this.sharedDocState.memberIdVids.clear();
                this.sharedDocState.roomIdVids.clear();
                checkHostChange(meetingInfo2.getMeetingAppoint());
                this.sharedDocState.setMeetingAppoint(meetingInfo2.getMeetingAppoint());
                this.sharedDocState.meetingProperty = meetingInfo2.getMeetingProperty();
                this.sharedDocState.meetingSettings = meetingInfo2.getMeetingSettings();
                // When the meeting page cannot be entered, members at status 20 with reason 1005
                // are treated as status 1.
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
                        // A vid string that cannot be parsed stays 0, and that member is skipped
                        // below.
                        vid = Long.parseLong(info.vidString);
                    } catch (Throwable unused) {
                    }
                    if (0 == vid) {
                        Logger3.warn("VoipSdkStub", "updateGroupInfo ignore vid==0: ", info);
                    } else {
                        if (info.status == 10) {
                            if (vid == AccountManager.getVid()) {
                                selfStatus = info.status;
                            }
                            joinedCount++;
                        }
                        // An out-of-corp member counts only once joined (status 10).
                        if (info.corpId != AccountManager.getCorpId() && info.status == 10) {
                            outContactVids.add(Long.valueOf(vid));
                            hasOutContact = true;
                        }
                        if (info.isAuditMem && info.auditVoip == 1 && info.auditType == 2) {
                            hasAuditMember = true;
                        }


                        // groupInfoLogCount grows once per call, so these details are logged for
                        // the first five snapshots only.
                        if (this.sharedDocState.groupInfoLogCount < 5) {
                            Logger3.info("VoipSdkStub", "updateGroupInfo vid:", Long.valueOf(vid), " isSelf: ", Boolean.valueOf(vid == AccountManager.getVid()), " isHasOutContact: ", Boolean.valueOf(hasOutContact), " isHasAuditMember: ", Boolean.valueOf(hasAuditMember), " info.isAuditMem: ", Boolean.valueOf(info.isAuditMem), " info.auditVoip: ", Integer.valueOf(info.auditVoip), " info.auditType: ", Integer.valueOf(info.auditType), " info.corpId: ", Integer.valueOf(info.corpId), " myCorpId: ", Integer.valueOf(AccountManager.getCorpId()), Boolean.valueOf(info.corpId != AccountManager.getCorpId()), " info.status: ", Integer.valueOf(info.status));
                        }


                        // The previous record is kept so its status can be compared below.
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
                            // While cached members are kept, only vids not yet present are added,
                            // marked with voipFlag 2; otherwise each record is replaced.
                            if (shouldKeepCachedMembers()) {
                                if (!this.uiState.pvMembers.containsKey(Long.valueOf(vid))) {
                                    pvMember.voipFlag = 2;
                                    this.uiState.pvMembers.put(Long.valueOf(vid), pvMember);
                                }
                            } else {
                                this.uiState.pvMembers.put(Long.valueOf(vid), pvMember);
                            }
                            memberVids.add(Long.valueOf(vid));
                            // Counts members with isMicOn true and bit 2 in pvControlBits, and the
                            // total becomes videoMemberCount.
                            if (info.isMicOn && BitFlags.has(info.pvControlBits, 2)) {
                                videoMemberCount++;
                            }
                        }
                        // Status 20 schedules a 2000 ms message on entering that status. With call
                        // flag 8, a previous status other than 20 is enough. Without it, the
                        // previous status must also be above 0. For example, a first sighting with
                        // selfPresenter 0 schedules nothing without flag 8. Any other status
                        // cancels the message.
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
                        // Mute-on-join overrides the snapshot's mic state with false.
                        if (TalkRoomManager.getInstance().isMuteOnJoin() && addCallback()) {
                            this.sharedDocState.micStates.put(Long.valueOf(vid), Boolean.FALSE);
                        }
                    }
                }
                this.sharedDocState.groupInfoLogCount++;
                reportArchiveInfo(hasAuditMember, hasOutContact, joinedCount, selfStatus, meetingInfo2.getReportInfo(), outContactVids);
                this.sharedDocState.videoMemberCount = videoMemberCount;


                // Once an outside contact has been seen, the flag stays true on later snapshots.
                if (!this.sharedDocState.isAlreadyHasOutContact && hasOutContact) {
                    this.sharedDocState.isAlreadyHasOutContact = hasOutContact;
                }
                Logger3.info("VoipSdkStub", "updateGroupInfo mPvConference: ", this.sharedDocState.pvConference, " convId: ", Long.valueOf(getMeetingConvId()), " meetingId: ", Long.valueOf(getMeetingId()), " isMeetingTencentCloudImpl: ", isTencentCloudMeeting(), "  isTencentMeetingDataType:", isTencentMeetingDataType(), " groupInfo size: ", Integer.valueOf(groupInfo == null ? 0 : groupInfo.size()), " isNeedPlayAuditTips: ", Boolean.valueOf(this.sharedDocState.isNeedPlayAuditTips), " isAlreadyHasOutContact: ", Boolean.valueOf(this.sharedDocState.isAlreadyHasOutContact), " isAlreadyPlayAuditTips: ", Boolean.valueOf(this.sharedDocState.isAlreadyPlayAuditTips));

                syncMicState();
                refreshCameraState();
                asyncUpdateDisplayName(memberVids);
                removeInvalidApplies();
                // hasPvMember is only ever set to true here: by the engine, or by any joined
                // member with pvtype 2.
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
                // The previous snapshot moves to lastGroupInfo before diffMultiTalkMemberList
                // runs, so the diff can compare the two.
                RoomState roomState = this.roomState;
                List<CallMember> list = roomState.groupInfo;
                if (list == null) {
                    roomState.groupInfo = groupInfo;
                } else {
                    roomState.lastGroupInfo = list;
                    roomState.groupInfo = groupInfo;
                }
                diffMultiTalkMemberList();
                // Talk-ready is set at most once, when member-state bit 2 appears.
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
            pVControlReq.groupid = TalkRoomManager.getInstance().getGroupId().getBytes();
            pVControlReq.identity = 1;
            pVControlReq.presenterVid = AccountManager.getVid();
            pVControlReq.meetingStatus = meetingStatus;
            pVControlReq.subtype = subtype;
            pVControlReq.controlTypeShadow = controlTypeShadow;
            sendMeetingControl(pVControlReq, callback);
        } catch (Throwable unused) {
        }
    }

    /** Answers a meeting control message of this room with the given subtype. */
    public void sendControlAck(int controlType, int subtype, CommonResultCallBack callback) {
        // A throw while building the request, such as a null group id, is swallowed, and the
        // callback is never invoked.
        try {
            VoipConference.PVControlAckReq ackReq = new VoipConference.PVControlAckReq();
            ackReq.controlType = controlType;
            ackReq.groupid = TalkRoomManager.getInstance().getGroupId().getBytes();
            ackReq.subtype = subtype;
            PvMergeService.getInstance().meetingControlAck(isTencentCloudMeeting(), ackReq, callback);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void addMember(final long addType, final ArrayList<SelectedUserInfo2> list) {
        // Same flow as addMeetingMembers, except that the type and force argument come from the
        // caller and no member data is stored.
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
        // The force argument is true when forceAdd is set or addType is non-zero, including 99.
        VoipUtil.fetchPvMembers(requestType, this.forceAdd || addType != 0, getCallType(addType), this.roomState.roomKey, Longs.toArray(arrayList), null, 1, true, new VoipUtil.MemberListCallback() {
            @Override
            public final void onResult(boolean success, WwPvmerge.PVMergeMemberList pVMergeMemberList, Throwable error) {
                MemberInfoItem.relayFillMemberConvIds(MemberInfoItem.this, longSparseArray, pVMergeMemberList);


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
        // A null meetingAppoint throws inside the try, and 0 is returned.
        try {
            Logger3.info("VoipSdkStub", "getMeetingConvId ", Long.valueOf(this.sharedDocState.meetingAppoint.convid));
            return this.sharedDocState.meetingAppoint.convid;
        } catch (Throwable unused) {
            return 0L;
        }
    }

    @Override
    public void onAudioStatChange(int i) {
        Logger3.error("VoipSdkStub", "onAudioStatChange:", Integer.valueOf(i));
        // Only audio state 2, and only while handleAudioInterrupt is set, acts on the call.
        if (i == 2 && this.sharedDocState.handleAudioInterrupt) {
            int callFlags = getCallFlags();
            // When BitFlags.hasFlag accepts mask 83886088, the call is ended. Otherwise, when it
            // accepts 33554432 but not 68157448, answerCall(false) runs.
            if (BitFlags.hasFlag(callFlags, 83886088)) {
                endCallByUser();
            } else if (BitFlags.hasFlag(callFlags, 33554432) && !BitFlags.hasFlag(callFlags, 68157448)) {
                answerCall(false);
            }
        }
    }
}
