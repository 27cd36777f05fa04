/*
 * Drives one-to-one and group voice and video calls through the engine behind VoipServiceByILink.
 * The call's state lives in the inherited roomState, sharedDocState, talkState and uiState
 * holders, and each change is announced through dispatchEvent2. Incoming work arrives on event-bus
 * topics in onTPFEvent, which sends invites to handleInCall and engine events to handleVoipEvent,
 * where protobuf buffers are parsed into member lists, talking status and document-share messages.
 * Member lists from outgoing calls, invites, reenter answers and room updates all pass through
 * updateGroupInfo, which rebuilds per-vid maps and member flags and then diffs the previous and
 * current lists. A call is closed through endCallInternal, and clear resets the holders before a
 * new call starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.mm.plugin.talkroom.component.v2engine;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.InviteCallback;
import com.tencent.wework.foundation.logic.PvMergeService;
import com.tencent.wework.foundation.model.ILinkGetVideoResult;
import com.tencent.wework.foundation.model.pb.IlinkvoipCgi;
import com.tencent.wework.foundation.model.pb.IlinkvoipModel;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.foundation.observer.IPVMergeServiceObserver;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.view.ShareDocOverlayView;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class VoipSdkByILink extends AbstractVoipSdkApi implements TPFEventListener,
        Handler.Callback {
    private static final String TAG = "VoipSdkByILink";
    /** The topic of a share whose sharer named none (the share callbacks store "" then). */
    private static final String DEFAULT_SHARE_TOPIC = "";
    /**
     * The what of the delayed invite message that startOutCall queues and handleMessage turns into
     * handleDelayInvite; endCallByUser and cancelPendingInvite remove it while it is still
     * pending.
     */
    private static final int EVENT_INVITE = 1;

    /**
     * Shared instance created at class load, so its constructor registers callListener with
     * CallManager then; updateInviteState and updateGroupInfo read the room vid from it rather
     * than from this.
     */
    public static final AbstractVoipSdkApi INSTANCE = new VoipSdkByILink();
    /**
     * Static engine returned by getVoipEngine and checked by isVoipWorking, so every instance sees
     * the same working state.
     */
    public static final RawVoipApi voipEngine = new ILinkVoipEngine();

    /**
     * Topics that registerTopics subscribes this object to; onTPFEvent also branches on the login
     * and share-select topics, which this list does not name.
     */
    public static String[] topics = new String[]{
            "event_topic_ilinkvoip",
            "GLOBAL_TOPIC_NETWORK_CHANGE",
            "topic_bind_mobile_other",
            "topic_dualsim_evnet"
    };

    /**
     * Set from every room update in handleMemberChange, returned by getShareUrl and reset to null
     * by clear.
     */
    public String shareUrl;

    /**
     * Attached to the PvMergeService in setCurrentVid; of its callbacks only the missed-call
     * notice does any work, the others have empty bodies.
     */
    public IPVMergeServiceObserver pvMergeObserver = new IPVMergeServiceObserver() {

        @Override
        public void onRecvPVMergeMissCallNotify(long convid, int utcDate, byte[] nickname,
                                                byte[] buff) {
            Logger3.info(TAG, "onRecvPVMergeMissCallNotify()", convid, utcDate);

            // Devices without voip support drop the notice before the buffer is parsed.
            if (!WwUtil.isSupportVoip()) {
                Logger3.warn(TAG, "WARNING: onRecvPVMergeMissCallNotify() No voip ablility!");
                return;
            }

            // parseSdkBuff returns null for a null buffer and for one that does not parse, and
            // either way the notice is dropped here.
            InviteParams sdkParam = callParseSdkBuff(VoipSdkByILink.this, buff);
            if (sdkParam == null) {
                return;
            }

            // The notice time is in seconds; multiplying by 1000L widens to long before the
            // product, so values near the int range do not overflow. E.g. utcDate 1700 becomes
            // 1700000 ms, and a notice older than the local login time is dropped as belonging to
            // an earlier login.
            long utcTime = utcDate * 1000L;
            if (AccountProvider.getInstance().getLoginTimeLocal() > utcTime) {
                Logger3.warn(TAG, "WARNING: onRecvPVMergeMissCallNotify() invliad time!",
                        AccountProvider.getInstance().getLoginTimeLocal(),
                        utcTime);
                return;
            }
            // The nickname bytes are turned into a string here; onVoipMissCallNotify still drops
            // conversation ids that are not positive.
            VoipSdkByILink.this.onVoipMissCallNotify(convid, utcTime, StringUtils3.bytesToString(nickname), sdkParam);
        }

        @Override
        public void onAyncGetConvPvActiveRoomInfoCallback(long convid, byte[] buff, String roomid) {

        }

        @Override
        public void onRecvMeetingAppointChangeMsgNotify(byte[] data) {

        }

        @Override
        public void onRecvMeetingControlApplyMsgNotify(byte[] data) {

        }

        @Override
        public void onRecvMeetingControlMsgNotify(byte[] data) {

        }

        @Override
        public void onRecvMergeNotify(byte[] data) {

        }

        @Override
        public void onRecvOpenThirdMeetingNotify(byte[] bs) {

        }

        @Override
        public void onRecvPVMergeAcceptNotify(byte[] buff) {

        }

        @Override
        public void onRecvPVMergeAddNotify(byte[] bs, long l, int i, byte[] bs1, boolean b) {

        }

        @Override
        public void onRecvPVMergeCreateNotify(byte[] bs, long l, int i, byte[] bs1, int i1, boolean b) {

        }

        @Override
        public void onRecvPVMergeMissCallDataNotify(byte[] bs) {

        }

        @Override
        public void onRecvPVMergeRejectNotify(byte[] bs) {

        }

        @Override
        public void onRecvPvMergeRoomStatusChangeNotify(long convid) {

        }
    };

    /**
     * Receives document-share callbacks from CallManager, registered in the constructor, and
     * results from handleShareDocResult and startShareDoc. Apart from onShareDocMessage, each
     * callback forwards to the listeners added through addCallListener; the status and share
     * callbacks also update talkState and the member flags first.
     */
    public CallListener callListener = new CallListener() {
        @Override
        public void onAttachmentsUpdated(int uuid, int memberId, ShareDocAttachment[] operations) {
            // The page dispatch and listener calls are posted through ThreadUtil, so they run
            // after this callback has returned.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // Pages go through pageCallback, whose onPageChanged stores the index in
                    // talkState for getShareDocPage.
                    ShareDocPageHelper.dispatchPages(memberId, operations, getPageCallback(VoipSdkByILink.this));
                    ListenerRegistry2 listeners = getMultiTalkListeners(VoipSdkByILink.this);
                    // The registry is walked through its own hasNext and next after iterator() is
                    // called on it; the returned value is not used.
                    listeners.iterator();
                    while (listeners.hasNext()) {
                        listeners.next().onAttachmentsUpdated(uuid, memberId, operations);
                    }
                }
            });
        }

        @Override
        public void onStatusChanged(int uuid, int memberId, int type) {
            // The previous type is read before it is overwritten so a start can be compared with
            // its end: a start of 1 is expected to end with 2 and a start of 3 with 4. Mismatches
            // are only logged and the new type is still stored.
            int lastType = VoipSdkByILink.this.talkState.docType;
            if (lastType == 1 && type != 2) {
                Logger3.warn(TAG, "onNotifiShareDocStopMsg bad START/END:", lastType, type);
            } else if (lastType == 3 && type != 4) {
                Logger3.warn(TAG, "onNotifiShareDocStopMsg bad START/END:", lastType, type);
            }
            AbstractVoipSdkApi.SharedDocState state = VoipSdkByILink.this.talkState;
            // The type is written before the posted work runs, so isShareScreenType and
            // getShareContentType see the new type at once.
            state.docType = type;
            if (type == 3) {
                VoipSdkByILink.this.sharedDocState.pendingScreenVids.remove(Long.valueOf(state.vid));
            }
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    // The callback's uuid and memberId are mapped to vids through the maps
                    // updateGroupInfo rebuilt; the uuid mapping wins, the member id is the
                    // fallback, and 0 from both means the sharer is unknown.
                    long vid = VoipSdkByILink.this.getVidByUuid(uuid);
                    long memberVid = VoipSdkByILink.this.getVidByMemberId(memberId);
                    Logger3.warn(TAG, "onNotifiShareDocStopMsg, [uuid:vid, memberId:vid]", uuid, vid,
                            memberId, memberVid, vid == memberVid, " type: ", type);
                    if (0L == vid) {
                        vid = memberVid;
                    }
                    // Sampled before the share state is cleared further down, so meetingManager is
                    // reset only if a screen share was running when the stop arrived.
                    boolean screenSharing = VoipSdkByILink.this.isScreenSharing();
                    // With no known sharer the share bits under mask 192 are removed from every
                    // member's flags. The new values are collected in a separate map and written
                    // back after the loop, so the map being iterated is not written during
                    // iteration.
                    if (0L == vid) {
                        Logger3.warn("onNotifiShareDocStopMsg ignore: ", memberId);
                        Map<Long, Integer> clearedFlags = new HashMap<>();
                        for (Map.Entry<Long, Integer> entry : VoipSdkByILink.this.sharedDocState.memberFlags.entrySet()) {
                            long key = entry.getKey().longValue();
                            int flags = BitFlags.removeMember(entry.getValue().intValue(), 192, key,
                                    "FLAG_MEMBER_STATE_VOIP_SHARE_", false);
                            clearedFlags.put(key, flags);
                        }
                        VoipSdkByILink.this.sharedDocState.memberFlags.putAll(clearedFlags);
                    } else {
                        // With a known sharer only that member's flags lose the share bits; a vid
                        // without a flags entry is not given one.
                        Integer lastState = VoipSdkByILink.this.sharedDocState.memberFlags.get(vid);
                        if (lastState != null) {
                            Integer newState = BitFlags.removeMember(lastState, 192, vid,
                                    "FLAG_MEMBER_STATE_VOIP_SHARE_", false);
                            VoipSdkByILink.this.sharedDocState.memberFlags.put(vid, newState);
                        }
                    }
                    // Type 2 closes a file share started with type 1: the file info that
                    // onShareDocReceived saved in roomState goes to the archive report and is then
                    // cleared, so the next share starts empty.
                    if (type == 2) {
                        AbstractVoipSdkApi.RoomState room = VoipSdkByILink.this.roomState;
                        ReportVoipArchiveHelper.addShareDocFileInfo(VoipSdkByILink.this, room.shareFileData,
                                room.shareFileSize, room.shareFileType);
                        VoipSdkByILink.this.roomState.clearShareFileInfo();
                    }
                    Logger3.warn(TAG, "onNotifiShareDocStopMsg: ", VoipSdkByILink.this.talkState.vid, vid);
                    ShareDocReporter.DOC_EVENTS.record(9, System.currentTimeMillis() / 1000L);
                    ShareDocReporter.SHARE_EVENTS.record(7, System.currentTimeMillis() / 1000L);
                    // Uses the type from before this callback, so the second report argument is
                    // false when the share that ended had started as a screen share (type 3 or 4).
                    boolean wasScreenShare = lastType == 3 || lastType == 4;
                    ShareDocReporter.reportStop(!VoipSdkByILink.this.isRemoteSharing(), !wasScreenShare);
                    // talkState is cleared before the listeners are called, so listeners reading
                    // the share state during onStatusChanged already see it empty.
                    VoipSdkByILink.this.talkState.clear();
                    if (screenSharing) {
                        VoipSdkByILink.this.meetingManager.reset();
                    }
                    ListenerRegistry2 listeners = getMultiTalkListeners(VoipSdkByILink.this);
                    listeners.iterator();
                    while (listeners.hasNext()) {
                        listeners.next().onStatusChanged(uuid, memberId, type);
                    }
                    VoipSdkByILink.this.dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
                }
            });
        }

        @Override
        public void onShareDocReceived(int uuid, int memberId, int type, String topic, ShareDocEventInfo file,
                                    ShareDocAttachment[] operations) {
            AbstractVoipSdkApi.SharedDocState state = VoipSdkByILink.this.talkState;
            state.docType = type;
            // A null topic is stored as "", the value getShareContentType treats as a file share
            // with no topic name.
            if (topic == null) {
                state.topic = "";
            } else {
                state.topic = topic;
            }
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    long vid = VoipSdkByILink.this.getVidByUuid(uuid);
                    long memberVid = VoipSdkByILink.this.getVidByMemberId(memberId);
                    Logger3.info(TAG, "onNotifiShareDocStartMsg, [uuid:vid, memberId:vid]", uuid, vid, memberId,
                            memberVid, vid == memberVid, " type: ", type);
                    // Unlike the stop path, a start whose sharer cannot be mapped is dropped
                    // entirely; only the type and topic stored above remain.
                    if (0L == vid) {
                        vid = memberVid;
                    }
                    if (0L == vid) {
                        Logger3.warn("onNotifiShareDocStartMsg ignore memberId: ", memberId);
                        return;
                    }
                    // A member seen for the first time starts from flags 0, and an entry is
                    // written for it below in every case.
                    Integer lastState = VoipSdkByILink.this.sharedDocState.memberFlags.get(vid);
                    if (lastState == null) {
                        lastState = 0;
                    }
                    // Type 1 starts a file share: the topic bytes, the sharer vid in shareFileSize
                    // and the server time, cast to int, in shareFileType are kept in roomState
                    // until type 2 reports them.
                    if (type == 1) {
                        AbstractVoipSdkApi.RoomState room = VoipSdkByILink.this.roomState;
                        room.shareFileData = VoipSdkByILink.this.talkState.topic.getBytes();
                        room.shareFileSize = vid;
                        room.shareFileType = (int) AccountManager.getServerTime();
                        Logger3.info(TAG,
                                "onNotifiShareDocStartMsg ReportVoipArchiveHelper addShareDocFileInfoList begin shareDocVid: ",
                                room.shareFileSize, " shareDocStartTime: ", room.shareFileType);
                    }
                    // When this user is the sharer the share bits go on the call's own voipFlags
                    // and the member flags are stored unchanged; any other sharer gets bit 64 in
                    // its member flags.
                    if (vid == AccountManager.getVid()) {
                        VoipSdkByILink.this.sharedDocState.voipFlags = BitFlags.add(VoipSdkByILink.this.sharedDocState.voipFlags,
                                192, "FLAG_STATE_VOIP_SHARE_DOC crash?", true);
                    } else {
                        lastState = BitFlags.addMember(lastState, 64, vid, "FLAG_MEMBER_STATE_VOIP_SHARE_DOC", false);
                    }
                    VoipSdkByILink.this.sharedDocState.memberFlags.put(vid, lastState);
                    Logger3.info(TAG, "onNotifiShareDocStartMsg: ", VoipSdkByILink.this.talkState.vid, vid);
                    // talkState now names the sharer and the file, the values getSharerVid and
                    // getShareDocEventInfo return.
                    AbstractVoipSdkApi.SharedDocState current = VoipSdkByILink.this.talkState;
                    current.vid = vid;
                    current.file = file;
                    ShareDocPageHelper.dispatchPages(memberId, operations, getPageCallback(VoipSdkByILink.this));
                    ShareDocReporter.DOC_EVENTS.record(8, System.currentTimeMillis() / 1000L);
                    ShareDocReporter.SHARE_EVENTS.record(6, System.currentTimeMillis() / 1000L);
                    ShareDocReporter.SHARE_EVENTS.record(4, -20000);
                    ListenerRegistry2 listeners = getMultiTalkListeners(VoipSdkByILink.this);
                    listeners.iterator();
                    while (listeners.hasNext()) {
                        listeners.next().onShareDocReceived(uuid, memberId, type, topic, file, operations);
                    }
                    VoipSdkByILink.this.dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
                }
            });
        }

        @Override
        public void onSendResult(int result, ExtraInfo resultInfo, BinaryPayloadMessage extra) {
            // Send results are forwarded unchanged; handleShareDocResult passes server results
            // here and startShareDoc passes 1002 for an encrypted message.
            ListenerRegistry2 listeners = getMultiTalkListeners(VoipSdkByILink.this);
            listeners.iterator();
            while (listeners.hasNext()) {
                listeners.next().onSendResult(result, resultInfo, extra);
            }
        }

        @Override
        public void onShareDocMessage(ExtraInfo resultInfo, BinaryPayloadMessage extra, ShareDocEventInfo file, int type) {}
    };

    /**
     * Listeners added by addCallListener and removed by removeCallListener; the callListener
     * callbacks forward to them.
     */
    public ListenerRegistry2 multiTalkListeners = new ListenerRegistry2();

    /**
     * Passed to ShareDocPageHelper.dispatchPages; it declines type 1 and keeps the latest page
     * index in talkState, the value getShareDocPage returns.
     */
    public ShareDocPageHelper.PageCallback pageCallback = new ShareDocPageHelper.PageCallback() {
        @Override
        public void onPageChanged(int page) {
            VoipSdkByILink.this.talkState.pageIndex = page;
        }

        @Override
        public boolean shouldHandle(int type) {
            return type != 1;
        }

        @Override
        public void onPageLoaded(ShareDocPageInfo page) {}
    };

    /**
     * True between startHoldOn and endHoldOn; the dual-SIM branch of onTPFEvent reads it so a
     * second system-call notice does not hold on twice and a call end only undoes an actual hold.
     */
    public boolean syscallHoldOn = false;
    /**
     * Set to false while a system call is active and back to true when it ends; clear restores
     * true.
     */
    public boolean audioEnabled = true;
    /**
     * Set when handleMemberChange first sees this user and at least one other member joined; it
     * keeps handleEnterRoom from running twice and decides whether a system call ends the call or
     * holds it.
     */
    public boolean roomEntered = false;
    /**
     * Cache for getDefaultShareBitmap, rebuilt when the bitmap has been recycled.
     */
    public Bitmap defaultBitmap = null;
    /**
     * Last audio state per vid, written only from member updates with receive state 4 and read by
     * every later update, so other update kinds show the last known value.
     */
    public final Map<Long, Boolean> memberOpenAudio = new HashMap<>(16);
    /**
     * Last video state per vid, kept under the same rule as memberOpenAudio.
     */
    public final Map<Long, Boolean> memberOpenVideo = new HashMap<>(16);
    /**
     * Vids currently screen sharing according to updateScreenShareState; only the presence of a
     * key matters, so repeated status reports post one start event and one stop event.
     */
    public final Map<Long, Boolean> screenShareVids = new HashMap<>(16);
    /**
     * Makes the self bad-network count report fire once per bad spell; cleared when this user's
     * level recovers and by clear.
     */
    public boolean netBadNoticeShown = false;
    /**
     * Last speaker value requested through setMultiTalkSpeaker.
     */
    @Nullable
    public Boolean pendingSpeaker = null;
    /**
     * Cleared by setMultiTalkSpeaker once the engine reports the requested state, and by
     * onSpeakerStateChange while a request is recorded.
     */
    @Nullable
    public Boolean pendingSpeakerTarget = null;
    /**
     * Handler on the main looper that calls this object's handleMessage, so delayed invites and
     * the posted ringing start run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Registers callListener with CallManager, so document-share callbacks reach this instance
     * from the moment it exists.
     */
    public VoipSdkByILink() {
        CallManager.getInstance().register(this, callListener);
    }

    /**
     * Result of the accept request sent by answerCall. On success the enter bit and enter event
     * come first through handleEnterRoomLocal, then handleEnterRoom sets up media and starts the
     * engine; a non-zero code leaves the call as it is.
     */
    private void onAccept(int errCode, byte[] result) {
        Logger3.info(TAG, "Accept", errCode);
        if (errCode != 0) {
            return;
        }
        handleEnterRoomLocal();
        handleEnterRoom();
    }

    /**
     * Posted half of a share stop from onShareDocStopEvent. The event carries the sharer vid
     * itself, so no id mapping is needed; vid 0 removes the share bits from every member, using
     * the same collect-then-write pattern as the callback path.
     */
    private void onShareDocStopped(ILinkShareScreenInfo info) {
        long vid = info.getMemberId();
        // Read before talkState.clear below, so meetingManager is reset only when a screen share
        // was running.
        boolean screenSharing = isScreenSharing();
        if (0L == vid) {
            Logger3.warn("onNotifiShareDocStopMsg ignore");
            Map<Long, Integer> clearedFlags = new HashMap<>();
            for (Map.Entry<Long, Integer> entry : sharedDocState.memberFlags.entrySet()) {
                long key = entry.getKey().longValue();
                int flags = BitFlags.removeMember(entry.getValue().intValue(), 192, key, "FLAG_MEMBER_STATE_VOIP_SHARE_", false);
                clearedFlags.put(key, flags);
            }
            sharedDocState.memberFlags.putAll(clearedFlags);
        } else {
            Integer lastState = sharedDocState.memberFlags.get(vid);
            if (lastState != null) {
                Integer newState = BitFlags.removeMember(lastState, 192, vid, "FLAG_MEMBER_STATE_VOIP_SHARE_", false);
                sharedDocState.memberFlags.put(vid, newState);
            }
        }
        // Type 4 ends a screen share: the vid and start time saved by onShareDocStarted go to the
        // archive report only when voice archive is on, but they are cleared either way.
        if (info.getType() == 4) {
            if (VoipUtil.isVoiceArchiveEnabled()) {
                ReportVoipArchiveHelper.addShareScreenInfo(this, roomState.shareScreenVid, roomState.shareScreenStartTime);
            }
            roomState.clearShareScreenInfo();
        }
        Logger3.warn(TAG, "onNotifiShareDocStopMsg: ", talkState.vid, vid);
        talkState.clear();
        if (screenSharing) {
            meetingManager.reset();
        }
        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
    }

    /**
     * Posted half of onScreenShareStartEvent. A type 3 start gives the sharer bit 128, which
     * isScreenSharing tests, and removes it from pendingScreenVids. When the sharer is this user
     * the share is stopped through stopShareDoc and the method returns before any flags or
     * talkState are written.
     */
    private void onShareDocStarted(ILinkShareScreenInfo data) {
        long vid = data.getMemberId();
        if (0L == vid) {
            Logger3.warn("onNotifiShareDocStartMsg ignore memberId");
            return;
        }
        Integer lastState = sharedDocState.memberFlags.get(vid);
        if (lastState == null) {
            lastState = 0;
        }
        if (data.getType() == 3) {
            roomState.shareScreenVid = vid;
            // The server time is cast to int, the width shareScreenStartTime holds.
            roomState.shareScreenStartTime = (int) AccountManager.getServerTime();
            Logger3.info(TAG,
                    "onNotifiShareDocStartMsg ReportVoipArchiveHelper addShareScreenInfoList begin shareScreenVid: ",
                    roomState.shareScreenVid, " shareScreenStartTime: ", roomState.shareScreenStartTime);
            lastState = BitFlags.addMember(lastState, 128, vid, "FLAG_MEMBER_STATE_VOIP_SHARE_VIDEO", false);
            sharedDocState.pendingScreenVids.remove(Long.valueOf(vid));
            if (vid == AccountManager.getVid()) {
                Logger3.warn(TAG, "onNotifiShareDocStartMsg share screen not support");
                stopShareDoc(true);
                return;
            }
        }
        // Other types store the flags unchanged, which creates a 0 entry for a vid seen for the
        // first time.
        sharedDocState.memberFlags.put(vid, lastState);
        Logger3.info(TAG, "onNotifiShareDocStartMsg: ", talkState.vid, vid);
        talkState.vid = vid;
        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
    }

    /**
     * Answer from outCall's mobile-network dialog; only the positive button places the call, any
     * other button or dismissal drops it.
     */
    private void onOutCallConfirmed(Activity activity, long convId, int type, boolean isPvOnly,
                                    List<Long> inviteVids, DialogInterface dialog, int whichButton) {
        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            outCallInternal(activity, convId, type, isPvOnly, inviteVids);
        }
    }

    /**
     * Lookup by user id, used when the call has no conversation; it ends in the same asynchronous
     * start as the conversation lookup.
     */
    private void onUsersByIdForOutCall(long convId, Set<Long> vidSet, int type, boolean inChat, int result, User[] users) {
        startOutCallAsync(result, users, convId, vidSet, type, inChat);
    }

    /**
     * Lookup through the conversation; the result takes the same path as the lookup by id.
     */
    private void onUsersByConvForOutCall(long convId, Set<Long> vidSet, int type, boolean inChat, int result, User[] users) {
        startOutCallAsync(result, users, convId, vidSet, type, inChat);
    }

    /**
     * Runs on the ThreadUtil.post target after the user lookup. It needs a zero result and at
     * least one user, otherwise the service is told the out call failed. clear runs first so
     * nothing from an earlier call survives, then a new call id, this user as caller and the
     * invite type are stored.
     */
    private void startOutCall(int result, User[] users, int type, boolean inChat, Set<Long> vidSet, long convId) {
        if (result == 0 && users != null && users.length >= 1) {
            clear();
            roomState.callId = CallIdGenerator.generate();
            roomState.callerVid = AccountManager.getVid();
            roomState.setInviteType(type, "outCall");
            // Media type 1 is video and 2 audio, the coding buildMemberList reads to preset each
            // member's videoOpen.
            roomState.mediaType = VoipUtil.isVideoType(type) ? 1 : 2;
            // Outside a chat the first vid the set yields becomes the peer; inside a chat no
            // single peer is stored.
            if (!inChat) {
                long toVid = vidSet.iterator().next();
                talkState.peerVid = toVid;
                Logger3.warn(TAG, "outCall: toVid = ", toVid);
            }
            // Each looked-up user becomes an ILinkMember keyed by its remote id; buildMemberList
            // then skips this user's own id and appends a self member.
            IlinkvoipCgi.ILinkMember[] memberList = new IlinkvoipCgi.ILinkMember[users.length];
            for (int i = 0; i < users.length; i++) {
                IlinkvoipCgi.ILinkMember member = new IlinkvoipCgi.ILinkMember();
                member.name = StringUtils3.toUtf8BytesOrEmpty(users[i].getDisplayName());
                member.headurl = StringUtils3.toUtf8BytesOrEmpty(users[i].getHeadUrl());
                long xidorvid = member.xidorvid = users[i].getRemoteId();
                memberList[i] = member;
                Logger3.info(TAG, "outCallIntern ", xidorvid, users[i].getDisplayName(), users[i].getHeadUrl(),
                        " room.getInviteType(): ", roomState.getInviteType());
            }
            // Other members start at status 1 and self at 10, the reverse of handleInCall, so the
            // caller counts as joined (10 is the status countTalkingMembers counts) and the
            // invitees as not yet.
            updateGroupInfo(buildMemberList(memberList, 1, 10));
            startVoipActivity(null);
            // The invite itself is sent 2000 ms later through handleMessage. Removing any earlier
            // EVENT_INVITE first keeps only the newest request pending, and ending the call within
            // that window removes it before it is sent. Outside a chat the conversation id goes as
            // 0.
            Message msg = Message.obtain();
            msg.what = EVENT_INVITE;
            Bundle bundle = new Bundle();
            bundle.putInt("inviteType", roomState.getInviteType());
            bundle.putLong("convId", !inChat ? 0L : convId);
            bundle.putLongArray("vids", WwUtil.toLongArray(vidSet));
            msg.obj = bundle;
            handler.removeMessages(EVENT_INVITE);
            handler.sendMessageDelayed(msg, 2000L);
            return;
        }
        Logger3.info(TAG, "outCallIntern user is null");
        VoipServiceByILink.getInstance().onOutCallFailed(false);
    }

    /**
     * Answer to the reenter request. A non-zero join code or a parse failure shows an error toast
     * with the request's errCode; a successful join with an empty member list returns without any
     * change.
     */
    private void onReenterResult(WwPvmerge.PVMergeCreateMsg msg, int errCode, byte[] buff) {
        try {
            IlinkvoipModel.JoinResult joinResult = IlinkvoipModel.JoinResult.parseFrom(buff);
            Logger3.info(TAG, "joinResult = ", joinResult);
            if (joinResult.errorCode == 0) {
                IlinkvoipModel.iLinkVoipRoom room = joinResult.room;
                if (WwUtil.isEmpty(room.memberList)) {
                    return;
                }
                VoipServiceByILink.getInstance().initCall();
                roomState.roomId = room.roomId;
                roomState.callerVid = msg.createvid;
                roomState.setInviteType(msg.invitetype, "reenterInternal");
                List<CallMember> memberList = new ArrayList<>();
                for (IlinkvoipModel.iLinkVoipMember voipMember : room.memberList) {
                    CallMember member = new CallMember();
                    member.vid = String.valueOf(voipMember.vid);
                    member.roomMemberId = member.memberId = voipMember.memberId;
                    member.corpId = voipMember.corpid;
                    // Server status 0, 1 and 2 become 20, 1 and 10, the same mapping
                    // handleMemberChange uses; any other value leaves the CallMember default.
                    switch (voipMember.status) {
                        case 0:
                            member.status = 20;
                            break;
                        case 1:
                            member.status = 1;
                            break;
                        case 2:
                            member.status = 10;
                            break;
                        default:
                            break;
                    }
                    member.audioOpen = voipMember.isOpenAudio;
                    member.videoOpen = voipMember.isOpenVideo;
                    member.reason = voipMember.reason;
                    WwPvmerge.PVMergeMember key = new WwPvmerge.PVMergeMember();
                    key.username = StringUtils3.bytesToString(voipMember.name);
                    key.headurl = StringUtils3.bytesToString(voipMember.headUrl);
                    key.vid = voipMember.vid;
                    key.pvtype = 1;
                    key.corpid = voipMember.corpid;
                    member.setMemberInfo(key);
                    memberList.add(member);
                }
                // The members are stored before the reenter flags and the UI start, so the call
                // screen opens with the member list already set.
                updateGroupInfo(memberList);
                sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 1048582, "reenterInternal", true);
                startVoipActivity(null);
                handleEnterRoom();
            } else {
                VoipUtil.showCallErrorToast(errCode, true);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            VoipUtil.showCallErrorToast(errCode, true);
        }
    }

    /**
     * A user counts as external when it is both outside the corp chain and from another corp id;
     * one such user is enough for the archive check.
     */
    private void onUsersChecked(User[] users, boolean isAudited, boolean containOutContact,
                                int sessionMemeberSize, int status, String uin, boolean isSameCorp) {
        boolean hasExternalUser = false;
        for (User user : users) {
            if (!CorpGroupService.getService().IsUserInChain(user, null)
                    && user.getCorpId() != AccountManager.getCorpId()) {
                hasExternalUser = true;
            }
        }
        updateVoipArchiveReportInfo(isAudited, containOutContact, sessionMemeberSize, status, uin, hasExternalUser);
    }

    /**
     * Static bridges such as this one let the anonymous callbacks reach private members of the
     * instance.
     */
    public static InviteParams callParseSdkBuff(VoipSdkByILink ilink, byte[] buff) {
        return ilink.parseSdkBuff(buff);
    }

    /**
     * Third step of the archive check begun in updateArchiveReportFlags: once users are loaded the
     * chain data is preloaded and onUsersChecked runs with the same arguments; the lookup's
     * errorCode is not passed on.
     */
    private void preloadUsersInChain(boolean isAudited, boolean containOutContact, int sessionMemeberSize,
                                     int status, String uin, int errorCode, User[] users) {
        CorpGroupService.getService().PreloadUsersInChain(users,
                isSameCorp -> onUsersChecked(users, isAudited, containOutContact, sessionMemeberSize, status, uin, isSameCorp));
    }

    public static ListenerRegistry2 getMultiTalkListeners(VoipSdkByILink ilink) {
        return ilink.multiTalkListeners;
    }

    public static ShareDocPageHelper.PageCallback getPageCallback(VoipSdkByILink ilink) {
        return ilink.pageCallback;
    }

    public static void callStartRinging(VoipSdkByILink ilink) {
        ilink.startRinging();
    }

    public static void callHandleOutCall(VoipSdkByILink ilink, byte[] buff) {
        ilink.handleOutCall(buff);
    }

    /**
     * Walks the member flags in map order and returns true at the first member whose flags have
     * none of the bits in 65284 and none in the low mask, which is 56 for a check on this user's
     * own network and 48 otherwise. A member with any of those bits is skipped, and an empty map
     * gives false.
     */
    public final boolean hasBadNetworkMember(boolean isNetSrc) {
        int lowMask = isNetSrc ? 56 : 48;
        for (Integer flags : sharedDocState.memberFlags.values()) {
            long value = flags.intValue();
            if ((65284 & value) != 0L || (value & lowMask) != 0L) {
                continue;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isVideoCall() {
        return VoipUtil.isVideoType(roomState.getInviteType());
    }

    /**
     * With voice archive on this is true only for more than two members outside a conference when
     * some member is an audit member with auditVoip 1 and auditType 2 and some member's corp
     * differs from this user's; the two may be different members.
     */
    @Override
    public boolean isGroupCallWithExternalAudit() {
        if (!VoipUtil.isVoiceArchiveEnabled()) {
            return super.isGroupCallWithExternalAudit();
        }
        int count = getMemberCount();
        boolean result = false;
        if (count > 2 && !isConference()) {
            boolean hasAuditMember = false;
            boolean hasOutContact = false;
            for (CallMember member : roomState.callMembers.values()) {
                if (member.isAuditMember && member.auditVoip == 1 && member.auditType == 2) {
                    hasAuditMember = true;
                }
                if (member.corpId != AccountManager.getCorpId()) {
                    hasOutContact = true;
                }
            }
            if (hasAuditMember && hasOutContact) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public String[] getHeadUrls(boolean containsSelf, boolean containsInBlackList) {
        List<String> headUrlList = new ArrayList<>();
        long selfVid = AccountManager.getVid();
        for (WwPvmerge.PVMergeMember user : getMemberList(true)) {
            if (!containsSelf && roomState.callerVid == user.vid || !containsInBlackList && selfVid == user.vid) {
                continue;
            }
            headUrlList.add(user.headurl);
        }
        return headUrlList.toArray(new String[headUrlList.size()]);
    }

    /**
     * With voice archive on this is true for a two-member call outside a conference when the
     * member from getSelfMember has a corp id other than this user's.
     */
    @Override
    public boolean isSingleCallWithExternal() {
        if (!VoipUtil.isVoiceArchiveEnabled()) {
            return super.isSingleCallWithExternal();
        }
        WwPvmerge.PVMergeMember self = getSelfMember();
        return getMemberCount() == 2 && self != null && !isConference() && self.corpid != AccountManager.getCorpId();
    }

    /**
     * The own share bits are removed first, so isSharing and startShareDoc no longer see an own
     * share. With callApi the engine is told to stop and the file info goes to the archive report.
     * talkState is kept while another member shares, since that share is still running.
     */
    @Override
    public void stopShareDoc(boolean callApi) {
        // Read before talkState may be cleared, so meetingManager is reset only when a screen
        // share was running.
        boolean shareScreen = isScreenSharing();
        sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 192, "FLAG_STATE_VOIP_SHARE_DOC|_WAIT", true);
        if (callApi) {
            CallManager.getInstance().stopShare();
            ReportVoipArchiveHelper.addShareDocFileInfo(this, roomState.shareFileData, roomState.shareFileSize, roomState.shareFileType);
            roomState.clearShareFileInfo();
            if (!isRemoteSharing()) {
                ShareDocReporter.reportStop(true, true);
            }
        }
        if (!isRemoteSharing()) {
            talkState.clear();
            if (shareScreen) {
                meetingManager.reset();
            }
        }
        dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
    }

    /**
     * Reports within 3000 ms of talk ready are ignored. In a group call the level is forced to 3
     * when hasBadNetworkMember is false, and in a two-member call when state flag 24 is set;
     * otherwise the reported level is used. A forced 3 lands in the recovery branch below.
     */
    public void onNetLevelChange(int destTypeProxy, int netLevelProxy, boolean isNetSrcProxy) {
        Logger3.warn(TAG, "onNetLevelChange: ", destTypeProxy, netLevelProxy, isNetSrcProxy);
        long duration = SystemClock.uptimeMillis() - sharedDocState.talkReadyTime;
        if (duration < 3000L) {
            Logger3.warn(TAG, "onNetLevelChange ignore first 5s: ", duration);
            return;
        }
        int netLevel = (isMultiTalkType() ? !hasBadNetworkMember(true) : hasStateFlag(24)) ? 3 : netLevelProxy;
        // A level of 1 or less sets the self or other low-network bit, but only once state flag 2
        // is on; a higher level clears the matching bit. E.g. handleTalkingStatus passes 1 for a
        // member marked bad, setting the bit, and 5 on a later good report, clearing it.
        if (netLevel <= 1) {
            if (!hasStateFlag(2)) {
                return;
            }
            if (isNetSrcProxy) {
                // The count report fires only on the first bad report of a spell;
                // netBadNoticeShown is cleared when this user's level recovers.
                if (!netBadNoticeShown) {
                    SS.report(SS.EmCountReportItem.VOIP_NET_BAD_SELF_NOTICE, 1);
                }
                netBadNoticeShown = true;
                sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 65536, "FLAG_STATE_VOIP_MY_NET_LEVEL_LOW", false);
            } else {
                sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW", false);
            }
        } else if (isNetSrcProxy) {
            netBadNoticeShown = false;
            sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 65536, "FLAG_STATE_VOIP_MY_NET_LEVEL_LOW", false);
        } else {
            sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW", false);
        }
        // With more than two other members the other-low bit is removed again after every report,
        // so only this user's own low-network bit can stay set.
        if (getOtherMemberCount() > 2) {
            sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 131072, "FLAG_STATE_VOIP_OTHER_NET_LEVEL_LOW cnt>2", false);
        }
        dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
    }

    /**
     * Closes the interval opened by onSelfHoldOn: the end time goes into holdTimes[1] before
     * getHoldOnDuration reads it, and the duration is added to totalHoldTime.
     */
    public void onSelfHoldOnEnd() {
        Logger3.info(TAG, "onSelfHoldOnEnd()");
        sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 32, "FLAG_STATE_VOIP_HOLD_ON", true);
        sharedDocState.holdTimes[1] = SystemClock.uptimeMillis();
        sharedDocState.totalHoldTime += getHoldOnDuration();
        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);
    }

    /**
     * While the two-to-group change is being shown, no member counts as exited; otherwise a member
     * counts as exited only when its stored CallMember says so.
     */
    @Override
    public boolean isMemberExited(long vid) {
        if (isMeetingStatusChanged()) {
            return false;
        }
        CallMember member = roomState.callMembers.get(vid);
        return member != null && member.exited;
    }

    @Override
    public boolean isSharing() {
        return BitFlags.has(getStateFlags(), 448) || CallSessionManager.getCurrent().hasStateFlag(192);
    }

    /**
     * Tests bit 128, the bit onShareDocStarted sets for a type 3 share, on the current sharer's
     * member flags; with no sharer the flags of vid 0 are read.
     */
    @Override
    public boolean isScreenSharing() {
        if (BitFlags.has(getMemberFlags(getSharerVid()), 128)) {
            return true;
        }
        return false;
    }

    /**
     * Listeners are told before the low-network bits are removed.
     */
    public void onMySysCallEnd() {
        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);
        sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 196608,
                "onMySysCallEnd FLAG_STATE_VOIP_*_NET_LEVEL_LOW", false);
    }

    /**
     * False while the engine is idle; otherwise compared with getPeerId, which in a group call is
     * the peer member's convid.
     */
    @Override
    public boolean isTalkingWith(long vid) {
        if (!isVoipWorking()) {
            return false;
        }
        return getPeerId() == vid;
    }

    /**
     * Returns true without waiting: the request goes out with the current invite type and no
     * callback, so a failure is not seen here.
     */
    @Override
    public boolean inviteMember(long vid) {
        List<Long> vids = new ArrayList<>();
        vids.add(Long.valueOf(vid));
        VoipServiceByILink.getInstance().addMembers(vids, roomState.getInviteType(), null);
        return true;
    }

    /**
     * An own share running when a hold starts is stopped first. holdTimes[0] gets the start and
     * holdTimes[1] is zeroed, so getHoldOnDuration gives 0 until onSelfHoldOnEnd sets the end.
     */
    public void onSelfHoldOn() {
        if (BitFlags.has(sharedDocState.voipFlags, 192)) {
            stopShareDoc(true);
        }
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 32, "FLAG_STATE_VOIP_HOLD_ON", true);
        sharedDocState.holdTimes[0] = SystemClock.uptimeMillis();
        sharedDocState.holdTimes[1] = 0L;
        dispatchEvent2(VoipEvent.STATE_PHONE_CALL_CHANGE);
    }

    /**
     * Same as the two-argument reenter with conversation id 0.
     */
    @Override
    public boolean reenter(WwPvmerge.PVMergeCreateMsg msg) {
        return reenter(msg, 0L);
    }

    /**
     * Prefers the contact's display name in a conversation id built from the member's convid,
     * falls back to the member's username bytes, and gives "" when the sharer vid is not in
     * uiState.members, as when no one shares.
     */
    @Override
    public String getSharerName() {
        WwPvmerge.PVMergeMember member = uiState.members.get(talkState.vid);
        if (member == null) {
            return "";
        }
        ContactUser user = ConversationManager.getInstance().getUser(member.vid);
        return user == null
                ? StringUtils3.bytesToString(member.username)
                : user.getDisplayName(new ConversationID(1, 0L, member.convid), false);
    }

    @Override
    public boolean reenter(WwPvmerge.PVMergeCreateMsg msg, long convId) {
        // firstStartWork runs even when the reenter is refused below.
        firstStartWork("reenter");
        if (msg == null) {
            Logger3.warn(TAG, "reenter fail, null PVMergeCreateMsg");
            return false;
        }
        InviteParams sdkParam = parseSdkBuff(msg.buff);
        if (sdkParam == null) {
            Logger3.warn(TAG, "reenter fail, null PVMergeSdkBuff");
            return false;
        }
        // A new room is joined only when neither this SDK nor VoipSdkStub (the pv-merge session) is in a call; the
        // answer arrives in onReenterResult.
        if (!isWorking() && !VoipSdkStub.INSTANCE.isWorking()) {
            Logger3.info(TAG, "reenter info:", msg.createvid, msg.invitetype, sdkParam);
            clear();
            VoipServiceByILink.getInstance().reenter(msg.invitetype, convId, sdkParam.roomId,
                    (errCode, buff) -> onReenterResult(msg, errCode, buff));
            return true;
        }
        // While busy, the reenter is accepted only when the running call is a conference in the
        // same room, and then only its UI is brought back; an error in that check counts as a miss
        // and gives false.
        Logger3.warn(TAG, "reenter ignore, pv isWorking");
        try {
            if (isConference() && isSameRoom(sdkParam.roomId, sdkParam.roomKey)) {
                startVoipActivity(null);
                Logger3.warn(TAG, "reenter meeting, hit and start ui");
                return true;
            }
        } catch (Throwable err) {}
        return false;
    }

    @Override
    public int getShareDocPage() {
        return talkState.pageIndex;
    }

    /**
     * Both directions run onMySysCallEnd, so the low-network bits are removed whenever the
     * system-call mute changes.
     */
    public void setAudioEnabled(boolean audioOpen) {
        audioEnabled = audioOpen;
        onMySysCallEnd();
    }

    @Override
    public RawVoipApi getVoipEngine() {
        return voipEngine;
    }

    @Override
    public String getShareDocTopic() {
        return talkState.topic;
    }

    @Override
    public long getSharerVid() {
        return talkState.vid;
    }

    /** The vid of the room member with this user id (uuid), from the last group info; 0 if none. */
    public long getVidByUuid(int uuid) {
        Long vid = sharedDocState.vidByUserId.get(uuid);
        return vid == null ? 0L : vid;
    }

    /** The vid of the room member with this member id, from the last group info; 0 if none. */
    public long getVidByMemberId(int memberId) {
        Long vid = sharedDocState.vidByMemberId.get(memberId);
        return vid == null ? 0L : vid;
    }

    /**
     * Second half of the member diff. Added members leave pendingMembers and get fresh flags from
     * updateOtherMemberState. The first added member other than this user that is not on hold (bit
     * 32) and has accepted (bit 16) or is ringing (bit 2 without bit 4) asks for the enter ring.
     */
    public final void diffMultiTalkMembers(Map<Long, CallMember> memberMap,
                                           Map<Long, CallMember> newMemberMap,
                                           Set<Long> removed,
                                           Set<Long> updated,
                                           Set<Long> added) {
        roomState.lastMemberMap = memberMap;
        int countTalking = countTalkingMembers(newMemberMap);
        long selfVid = AccountManager.getVid();
        boolean isPlayNoticeRing = false;
        for (Long vid : added) {
            sharedDocState.pendingMembers.remove(vid);
            updateOtherMemberState(vid, newMemberMap.get(vid), true);
            if (!isPlayNoticeRing) {
                int memberState = getMemberFlags(vid);
                boolean accepted = BitFlags.has(memberState, 16);
                boolean isRinged = BitFlags.has(memberState, 2) && !BitFlags.has(memberState, 4);
                if (selfVid != vid.longValue() && !BitFlags.has(memberState, 32) && (accepted || isRinged)) {
                    isPlayNoticeRing = true;
                }
            }
        }
        // Updated members are examined only when the call has not just become a group call. A move
        // to 20 after 10, or any move to 20 while on hold, adds the vid to removed; only the move
        // after 10 without hold posts leave event 4 with the talking count. A move from 1 to 10
        // posts event 3 at most once per diff and only if no enter ring is due yet.
        if (!isMeetingStatusChanged()) {
            for (Long vid : updated) {
                CallMember oldMember = memberMap.get(vid);
                CallMember newMember = newMemberMap.get(vid);
                if (oldMember != null && newMember != null) {
                    boolean hasHoldon = BitFlags.has(getMemberFlags(vid), 32);
                    if (20 == newMember.status) {
                        boolean wasJoined = 10 == oldMember.status;
                        if (hasHoldon) {
                            cancelDelayedMessage(vid);
                        }
                        if (wasJoined || hasHoldon) {
                            Logger3.verbose(TAG, "onDiffMultiTalkMemberList -> rm: ", vid);
                            removed.add(vid);
                        }
                        if (wasJoined && !hasHoldon) {
                            notifyTopic(5, "topic_meeting_event", 4, countTalking, 0, vid);
                        }
                        continue;
                    }
                    if (!isPlayNoticeRing && selfVid != vid.longValue() && !hasHoldon
                            && 10 == newMember.status && 1 == oldMember.status) {
                        notifyTopic(5, "topic_meeting_event", 3, 0, 0, vid);
                        isPlayNoticeRing = true;
                    }
                }
            }
        } else {
            handler.removeMessages(268435456);
        }
        // The enter ring plays only in conference or group calls, once talk is ready (bit 8, set
        // in updateInviteState) and needPlayNoticeRing agrees for the talking count.
        boolean doPlay = needPlayNoticeRing(countTalking);
        if ((isConference() || isMultiTalkType()) && isPlayNoticeRing) {
            boolean isTalkReady = BitFlags.has(sharedDocState.voipFlags, 8);
            Logger3.warn(TAG, "isMultiTalkType=", isConference(), isMultiTalkType(), ", hasNewComing=", isPlayNoticeRing,
                    ", isTalkReady=", isTalkReady, ", needPlayNoticeRing=", doPlay);
            if (isTalkReady && doPlay) {
                ringtoneHelper.play(VoipSdkStub.MEMBER_ENTER_RING_ID, false, false, true);
            }
        }
    }

    @Override
    public boolean isIdle() {
        return !isVoipWorking();
    }

    /**
     * Single video 1 becomes group video 3 and single audio 2 becomes group audio 4, the mapping
     * toInviteType uses; group types stay. The second check cannot match after the first changed
     * the type, since 3 is not 2, so a type changes at most once.
     */
    public final void changeInviteTypeToMultiTalk() {
        if (roomState.getInviteType() == 1) {
            roomState.setInviteType(3, "changeInviteTypeToMuliTalk");
        }
        if (roomState.getInviteType() == 2) {
            roomState.setInviteType(4, "changeInviteTypeToMuliTalk");
        }
    }

    /**
     * Event-bus half of a share stop (what 10087): the type is stored at once and the rest runs
     * posted in onShareDocStopped; a type 3 here removes the current sharer from
     * pendingScreenVids.
     */
    public final void onShareDocStopEvent(Object data) {
        ILinkShareScreenInfo linkShareScreenInfo = (ILinkShareScreenInfo) data;
        talkState.docType = linkShareScreenInfo.getType();
        AbstractVoipSdkApi.SharedDocState state = talkState;
        if (state.docType == 3) {
            sharedDocState.pendingScreenVids.remove(Long.valueOf(state.vid));
        }
        ThreadUtil.post(() -> onShareDocStopped(linkShareScreenInfo));
    }

    @Override
    public void removeCallListener(CallListener listener) {
        multiTalkListeners.remove(listener);
    }

    /**
     * Resets per-call state before a new call; startOutCall, handleInCall and reenter call it
     * first. Errors from the floating view or the engine are logged, not thrown, so the field
     * resets above have already run by then.
     */
    public final void clear() {
        Logger3.warn(TAG, "clear");
        PhoneNumberHelper.getInstance().clear();
        uiState.clear();
        roomState.clear();
        sharedDocState.clear();
        talkState.clear();
        roomEntered = false;
        netBadNoticeShown = false;
        shareUrl = null;
        memberOpenAudio.clear();
        memberOpenVideo.clear();
        screenShareVids.clear();
        syscallHoldOn = false;
        audioEnabled = true;
        if (!VoipCallActivity.mVisibleToUser) {
            dismissFloatingView();
        }
        try {
            dismissFloatingView();
            hideFloatingView();
            getVoipEngine().setActive(false);
        } catch (Exception e) {
            Logger3.warn(TAG, "clear err: ", e.getMessage());
        }
        if (VoipUtil.isVoiceArchiveEnabled()) {
            ReportVoipArchiveHelper.resetState();
        }
    }

    /**
     * Event-bus half of a share start (what 10086, posted by updateScreenShareState): type and
     * topic, with null stored as "", are set at once and onShareDocStarted runs posted.
     */
    public final void onScreenShareStartEvent(Object data) {
        ILinkShareScreenInfo linkShareScreenInfo = (ILinkShareScreenInfo) data;
        talkState.docType = linkShareScreenInfo.getType();
        if (linkShareScreenInfo.getTopic() == null) {
            talkState.topic = "";
        } else {
            talkState.topic = linkShareScreenInfo.getTopic();
        }
        ThreadUtil.post(() -> onShareDocStarted(linkShareScreenInfo));
    }

    /**
     * A request with bit 8 of videoMode goes to screenFrames and any other to videoFrames, keyed
     * by its member id, so each id keeps only its latest request of each kind; id 0 is dropped.
     */
    public void onVideoDecodeReady(TalkRoomContext.VideoDecodeRequest videoDecodeRequest) {
        if (videoDecodeRequest == null) {
            return;
        }
        long vid = videoDecodeRequest.memberId;
        if (0L == vid) {
            Logger3.warn("onVideoDecodeReady ignore");
            return;
        }
        if ((videoDecodeRequest.videoMode & 8) == 8) {
            sharedDocState.screenFrames.put(vid, videoDecodeRequest);
        } else {
            sharedDocState.videoFrames.put(vid, videoDecodeRequest);
        }
        dispatchEvent2(VoipEvent.STATE_VIDEO_FRAME_READY);
    }

    /**
     * With voice archive on the result needs tips not yet played and either archive recording on
     * or tips requested by updateVoipArchiveReportInfo outside a conference; the && inside the
     * parentheses binds before the ||.
     */
    @Override
    public boolean needPlayAuditTips() {
        if (!VoipUtil.isVoiceArchiveEnabled()) {
            return super.needPlayAuditTips();
        }
        return (ReportVoipArchiveHelper.voipRecordEnabled || sharedDocState.needPlayAuditTips && !isConference())
                && !roomState.auditTipsPlayed;
    }

    // For one-on-one calls the self and remote hold-on intervals are merged into one span.
    public final long getHoldOnDuration() {
        // A group call counts only this user's own interval, and only when both its start and end
        // are set.
        boolean multiTalkType = isMultiTalkType();
        long duration;
        if (multiTalkType) {
            long[] selfHoldOn = sharedDocState.holdTimes;
            if (selfHoldOn[1] > 0L && selfHoldOn[0] > 0L) {
                duration = selfHoldOn[1] - selfHoldOn[0];
            } else {
                duration = 0L;
            }
        } else {
            // A two-member call merges the self and remote intervals into one span from the
            // earlier start to the later end, taking whichever side is set. E.g. self 1000 to 4000
            // and remote 2000 to 6000 give 1000 to 6000, so 5000 ms.
            long[] selfHoldOn = sharedDocState.holdTimes;
            long[] remoteHoldOn = sharedDocState.peerHoldTimes;
            long start;
            if (selfHoldOn[0] <= 0L) {
                start = remoteHoldOn[0];
            } else if (remoteHoldOn[0] <= 0L) {
                start = selfHoldOn[0];
            } else {
                start = Math.min(remoteHoldOn[0], selfHoldOn[0]);
            }
            long end;
            if (selfHoldOn[1] <= 0L) {
                end = remoteHoldOn[1];
            } else if (remoteHoldOn[1] <= 0L) {
                end = selfHoldOn[1];
            } else {
                end = Math.max(remoteHoldOn[1], selfHoldOn[1]);
            }
            if (start > 0L && end > 0L) {
                duration = end - start;
            } else {
                duration = 0L;
            }
        }
        // A non-zero duration calls clearTimers, and a negative span, such as an end before the
        // start, is returned as 0.
        if (duration != 0L) {
            sharedDocState.clearTimers();
        }
        return duration >= 0L ? duration : 0L;
    }

    /**
     * Only for two-member calls; updateGroupInfo runs it after every member update. The peer's
     * hold bit 8 opens the remote interval once, while no start is set, and plays the hold tone.
     * When the bit is gone and an interval was open, its end is set, the merged duration is added
     * to totalHoldTime, and a positive duration removes the low-network bits.
     */
    public void onRemoteHoldOnChanged() {
        if (isMultiTalkType()) {
            return;
        }
        boolean holdOn = BitFlags.has(getPeerFlags(), 8);
        if (holdOn && sharedDocState.peerHoldTimes[0] <= 0L) {
            Logger3.info(TAG, "onRemoteHoldOnChanged FLAG_MEMBER_STATE_HOLD_ON");
            sharedDocState.peerHoldTimes[0] = SystemClock.uptimeMillis();
            sharedDocState.peerHoldTimes[1] = 0L;
            if (!isMultiTalkType() && !isConference()) {
                ringtoneHelper.play(VoipSdkStub.HOLD_ON_RING_ID, false, false, true);
            }
        } else if (!holdOn) {
            long[] remoteHoldOn = sharedDocState.peerHoldTimes;
            if (remoteHoldOn[0] > 0L) {
                remoteHoldOn[1] = SystemClock.uptimeMillis();
                long duration = getHoldOnDuration();
                Logger3.info(TAG, "onRemoteHoldOnChanged: ", duration);
                AbstractVoipSdkApi.MeetingState state = sharedDocState;
                state.totalHoldTime += duration;
                if (duration > 0L) {
                    state.voipFlags = BitFlags.remove(state.voipFlags, 196608, "onMySysCallEnd FLAG_STATE_VOIP_*_NET_LEVEL_LOW", false);
                }
            }
        }
        dispatchEvent2(VoipEvent.STATE_REMOTE_PHONE_CALL_CHANGE);
    }

    @Override
    public Set<Long> getTalkingVids() {
        return sharedDocState.speakingVids;
    }

    /**
     * Turns server members into CallMembers, skipping null entries and this user's own id, and
     * appends a freshly built self member last, so the list holds the self member even for null or
     * empty input. Every other member gets member and room ids 2 and self gets 1; videoOpen
     * follows roomState.mediaType 1. E.g. two remote members plus self in the input give the two
     * remotes followed by self.
     */
    public final List<CallMember> buildMemberList(IlinkvoipCgi.ILinkMember[] members, int otherStatus, int selfStatus) {
        long selfVid = AccountManager.getVid();
        long corpId = AccountManager.getCorpId();
        List<CallMember> list = new ArrayList<>();
        if (members != null && members.length > 0) {
            for (IlinkvoipCgi.ILinkMember member : members) {
                if (member != null) {
                    long xidorvid = member.xidorvid;
                    if (xidorvid != selfVid) {
                        CallMember callMember = new CallMember();
                        callMember.videoOpen = roomState.mediaType == 1;
                        callMember.memberId = 2;
                        callMember.roomMemberId = 2;
                        callMember.vid = String.valueOf(xidorvid);
                        callMember.corpId = member.corpid;
                        callMember.status = otherStatus;
                        WwPvmerge.PVMergeMember key = new WwPvmerge.PVMergeMember();
                        key.username = StringUtils3.bytesToString(member.name);
                        key.corpname = StringUtils3.bytesToString(member.corpname);
                        key.headurl = StringUtils3.bytesToString(member.headurl);
                        key.vid = member.xidorvid;
                        key.pvtype = 1;
                        key.corpid = member.corpid;
                        callMember.setMemberInfo(key);
                        list.add(callMember);
                    }
                }
            }
        }
        CallMember self = new CallMember();
        self.videoOpen = roomState.mediaType == 1;
        self.memberId = 1;
        self.roomMemberId = 1;
        self.vid = String.valueOf(selfVid);
        self.corpId = corpId;
        self.status = selfStatus;
        WwPvmerge.PVMergeMember key = new WwPvmerge.PVMergeMember();
        key.username = AccountManager.getName();
        key.headurl = AccountManager.getHeadUrl();
        key.vid = selfVid;
        key.pvtype = 1;
        key.corpid = corpId;
        self.setMemberInfo(key);
        list.add(self);
        return list;
    }

    public void onVoipMissCallNotify(long convId, long utcTime, String nickname, InviteParams sdkParam) {
        Logger3.info(TAG, "onVoipMissCallNotify():", convId, nickname, utcTime);
        // Conversation ids of 0 or less get no notification.
        if (convId <= 0L) {
            return;
        }
        showMissCallNotification(convId, nickname, utcTime);
    }

    @Override
    public void onLockReleased(boolean held) {
        Logger3.warn(TAG, "onLockReleased otherAcquired=", held);
    }

    /**
     * Whether the last member update turned the call of two into a group call: the list before it
     * had two members at most and it has more. Until the next update the members' states come from
     * that change, not from the members themselves.
     */
    public final boolean isMeetingStatusChanged() {
        List<CallMember> last = roomState.lastMemberList;
        List<CallMember> current = roomState.currMemberList;
        return last != null && current != null && last.size() <= 2 && current.size() > 2;
    }

    /**
     * First half of the member diff, run by updateGroupInfo when both lists exist. Old members are
     * seeded with their negated status; each current member then becomes 1 when new or when it
     * comes back from 20 to another status, else 0; old members missing now stay negative. E.g.
     * old {A:10, B:20} and new {B:10, C:1} give A -10 removed, B added and C added.
     */
    public final void diffMultiTalkMemberList() {
        AbstractVoipSdkApi.RoomState room = roomState;
        if (room.lastMemberList != null && room.currMemberList != null) {
            Map<Long, CallMember> oldMemberMap = new HashMap<>();
            Map<Long, CallMember> newMemberMap = new HashMap<>();
            Map<String, Integer> memberChange = new LinkedHashMap<>();
            for (CallMember member : roomState.lastMemberList) {
                oldMemberMap.put(Long.parseLong(member.vid), member);
                memberChange.put(member.vid, -member.status);
            }
            // negative: removed, 0: updated, 1: added
            for (CallMember member : roomState.currMemberList) {
                newMemberMap.put(Long.parseLong(member.vid), member);
                Integer preMemberChange = memberChange.get(member.vid);
                if (preMemberChange != null) {
                    if (20 == -preMemberChange.intValue() && 20 != member.status) {
                        memberChange.put(member.vid, 1);
                    } else {
                        memberChange.put(member.vid, 0);
                    }
                } else {
                    memberChange.put(member.vid, 1);
                }
            }
            Set<Long> changeRemoved = new LinkedHashSet<>();
            Set<Long> changeUpdated = new LinkedHashSet<>();
            Set<Long> changeAdded = new LinkedHashSet<>();
            for (Map.Entry<String, Integer> changeEntry : memberChange.entrySet()) {
                int flagChange = changeEntry.getValue();
                if (flagChange < 0) {
                    changeRemoved.add(Long.parseLong(changeEntry.getKey()));
                } else if (flagChange == 0) {
                    changeUpdated.add(Long.parseLong(changeEntry.getKey()));
                } else {
                    changeAdded.add(Long.parseLong(changeEntry.getKey()));
                }
            }
            Logger3.warn(TAG, "diffMultiTalkMemberList removed: ", changeRemoved, " updated: ",
                    changeUpdated, " added: ", changeAdded);
            int countTalking = countTalkingMembers(newMemberMap);
            if (shouldNotifyRemovedMembers()) {
                for (Long vid : changeRemoved) {
                    long removedVid = vid;
                    notifyTopic(5, "topic_meeting_event", 4, countTalking, 0, removedVid);
                    removeMember(removedVid, false, true);
                }
            }
            diffMultiTalkMembers(oldMemberMap, newMemberMap, changeRemoved, changeUpdated, changeAdded);
        }
    }

    /**
     * Moves the start off the lookup callback onto the ThreadUtil.post target.
     */
    public final void startOutCallAsync(int result, User[] users, long convId, Set<Long> vidSet, int type, boolean inChat) {
        ThreadUtil.post(() -> startOutCall(result, users, type, inChat, vidSet, convId));
    }

    /**
     * Turning video off first applies the wx-mode switch to audio, which may change the invite
     * type and clear the video states, before the base class switches.
     */
    @Override
    public void switchVideo(boolean enable) {
        if (!enable) {
            switchToAudioForWxMode();
        }
        super.switchVideo(enable);
    }

    /**
     * In a two-member call that is not a group call the peer is the member vid other than this
     * user's; e.g. vids {self, 42} give 42. Otherwise, or when no such vid is found, the convid of
     * getPeerMember is returned, and 0 without a peer member.
     */
    @Override
    public long getPeerId() {
        if (!isMultiTalkType()) {
            long[] vids = getMemberVids();
            if (vids.length == 2) {
                long selfVid = AccountManager.getVid();
                int i = 0;
                while (i != vids.length && vids[i] == selfVid) {
                    i++;
                }
                long peerVid = i != vids.length ? vids[i] : 0L;
                if (0L != peerVid) {
                    return peerVid;
                }
            }
        }
        WwPvmerge.PVMergeMember peer = getPeerMember();
        if (peer != null) {
            return peer.convid;
        }
        return 0L;
    }

    /**
     * Turns each member's screenShareStatus from room updates into events on the ilink topic: 1 or
     * 2 post type 3 with what 10086, any other value posts type 4 with what 10087, each only when
     * the vid's presence in screenShareVids changes. onTPFEvent routes them back to
     * onScreenShareStartEvent and onShareDocStopEvent.
     */
    public final void updateScreenShareState(long vid, int screenShareStatus) {
        if (screenShareStatus == 1 || screenShareStatus == 2) {
            if (!screenShareVids.containsKey(vid)) {
                screenShareVids.put(vid, Boolean.TRUE);
                ILinkShareScreenInfo event = new ILinkShareScreenInfo(vid, 3, WwUtil.getString(StringIds.screenShareTopic));
                WwUtil.getEventBus().post("event_topic_ilinkvoip", 10086, 0, 0, event);
            }
        } else if (screenShareVids.containsKey(vid)) {
            screenShareVids.remove(Long.valueOf(vid));
            ILinkShareScreenInfo event = new ILinkShareScreenInfo(vid, 4, WwUtil.getString(StringIds.screenShareTopic));
            WwUtil.getEventBus().post("event_topic_ilinkvoip", 10087, 0, 0, event);
        }
    }

    /**
     * Checks run in order: no vids, the interrupt check, only this user left once the own vid is
     * removed, then the session lock for type 7; none of these failures tells the service. E.g.
     * invite vids [self, 5] reduce to {5}. A conversation id of 0 or less looks users up by id
     * with scene 13, otherwise through the conversation, and both end in startOutCall.
     */
    public void outCallInternal(Activity activity, long convId, int type, boolean isPvOnly, List<Long> inviteVids) {
        firstStartWork("outCall");
        if (inviteVids == null || inviteVids.size() == 0) {
            Logger3.error(TAG, "outCall vids is null");
            return;
        }
        if (VoipUtil.shouldInterruptCall(activity, "", 0L, null)) {
            return;
        }
        Set<Long> vidSet = new HashSet<>(inviteVids);
        vidSet.remove(AccountManager.getVid());
        if (vidSet.isEmpty()) {
            Logger3.error(TAG, "outCallIntern reducedVids is empty");
            return;
        }
        if (!CallSessionManager.acquireLock(7)) {
            Logger3.warn(TAG, "outCallIntern acquireLocked is false");
            return;
        }
        if (convId <= 0L) {
            UserManagerProvider.getInstance().getUserByIdWithScene(WwUtil.toLongArray(vidSet), 13, 0L,
                    (errorCode, users) -> onUsersByIdForOutCall(convId, vidSet, type, isPvOnly, errorCode, users));
            return;
        }
        UserManagerProvider.getInstance().getUserByIdWithConversation(WwUtil.toLongArray(vidSet), isPvOnly ? 1 : 0, convId,
                (errorCode, users) -> onUsersByConvForOutCall(convId, vidSet, type, isPvOnly, errorCode, users));
    }

    @Override
    public void setSpeaker(boolean isSpeaker) {
        setMultiTalkSpeaker(isSpeaker, "user click");
    }

    /**
     * The not-yet-sent invite is removed before ending, so ending within the 2000 ms delay sends
     * no invite; the end action bit is set before endCallInternal reads the state.
     */
    @Override
    public void endCallByUser() {
        Logger3.warn(TAG, "endCallInternal endCallByUser()");
        handler.removeMessages(EVENT_INVITE);
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 134217728, "FLAG_ACTION_VOIP_END_CALL", true);
        endCallInternal(true, 0, BitFlags.has(getStateFlags(), 83886084));
    }

    /**
     * inCall is cleared even when this returns early as a duplicate: the exit bit 16, set further
     * down, makes every later call return at once. An own share is stopped before hangup(1) is
     * sent. The floating views, notification, overlay and UI state are released after the exit
     * event, and the session lock is released last.
     */
    public final void endCallInternal(boolean byUser, int status, boolean playEndTone) {
        Logger3.info(TAG, "endCallInternal");
        AbstractVoipSdkApi.MeetingState state = sharedDocState;
        state.inCall = false;
        if (BitFlags.has(state.voipFlags, 16)) {
            Logger3.warn(TAG, "endCallInternal duplicate!");
            return;
        }
        onPreEngineClosed();
        ActivityStackManager2.getInstance().cancelAllVoipDelayedActivityQueue();
        dismissBoxFloatingView();
        if (BitFlags.has(getStateFlags(), 192)) {
            Logger3.warn(TAG, "endCallInternal stopShareDoc");
            stopShareDoc(true);
        }
        boolean notExited = !BitFlags.has(sharedDocState.voipFlags, 16);
        showNotificationIfUiStarted();
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 16, "FLAG_STATE_VOIP_EXIT", true);
        VoipServiceByILink.getInstance().hangup(1);
        dispatchEvent2(VoipEvent.STATE_EXIT_ROOM);
        if (playEndTone && notExited) {
            ringtoneHelper.play(VoipSdkStub.HANG_UP_SOUND, false, false, false);
        }
        dismissFloatingView();
        clearNotification();
        ShareDocOverlayView.dismiss();
        uiState.release();
        CallSessionManager.releaseLock();
    }

    /**
     * Null input gives null at once; a parse failure is logged with the buffer length and also
     * gives null, so callers need only a null check.
     */
    public final InviteParams parseSdkBuff(byte[] buff) {
        InviteParams params = null;
        if (buff == null) {
            return null;
        }
        try {
            params = InviteParams.parseFrom(buff);
        } catch (Exception e) {
            Logger3.error(TAG, "Exception parseSdkBuff():", buff.length, e);
        }
        return params;
    }

    /**
     * The hold flag is cleared in every case, but the engine, the interval and the scene broadcast
     * are restored only while a call is working.
     */
    public void endHoldOn() {
        Logger3.info(TAG, "syscall", "endHoldOn");
        syscallHoldOn = false;
        if (isWorking()) {
            VoipServiceByILink.getInstance().setHolding(false);
            VoipServiceByILink.getInstance().switchAudio(true);
            onSelfHoldOnEnd();
            VoipServiceByILink.getInstance().broadcastClientScene(7, false);
        }
    }

    public void registerTopics() {
        WwUtil.getEventBus().register(this, topics);
    }

    /**
     * After the base update the pv-merge observer is attached, when logged in or forced, to the
     * service and to the voip interface, so missed-call notices start arriving.
     */
    @Override
    public void setCurrentVid(String vid, boolean force) {
        super.setCurrentVid(vid, force);
        boolean isLogin = AccountManager.isLogin();
        if (force || isLogin) {
            PvMergeService service = getPvMergeService();
            if (service != null) {
                service.addPvMergeServiceObserver(pvMergeObserver);
                VoipInjector.getVoipInterface().registerPvmergeObserver(pvMergeObserver);
                Logger3.warn(TAG, "setCurrentVid addPvMergeServiceObserver vid=", vid);
            }
        }
    }

    /**
     * Counts members with status 10, the joined status; used for leave event payloads and the
     * enter-ring decision.
     */
    public final int countTalkingMembers(Map<Long, CallMember> memberMap) {
        int cnt = 0;
        for (CallMember member : memberMap.values()) {
            if (member.status == 10) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * Rejects an incoming invite with hangup code 3 without touching local state; handleInCall
     * uses it while another call is busy.
     */
    public final void endCallBusy() {
        VoipServiceByILink.getInstance().hangup(3);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Only in wx voip mode and for a type-one invite: the invite type becomes 2, every known video
     * state is set false and the speaker is turned off. Putting values for keys that already exist
     * while walking keySet does not change the map's structure, so the iteration is not disturbed.
     */
    public final void switchToAudioForWxMode() {
        if (!ConfigManager2.getInstance().isOpenWxVoipMode()) {
            return;
        }
        if (VoipUtil.isTypeOne(roomState.getInviteType())) {
            roomState.setInviteType(2, "roomSwitchVoice");
            Set<Long> vids = sharedDocState.videoStates.keySet();
            if (vids != null) {
                Iterator<Long> iterator = vids.iterator();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        sharedDocState.videoStates.put(iterator.next(), Boolean.FALSE);
                    }
                }
            }
            setMultiTalkSpeaker(false, "roomSwitchVoice toAudio");
        }
    }

    /**
     * Returns true for every message, so the handler treats all as handled; only EVENT_INVITE does
     * work, reading the bundle startOutCall built.
     */
    @Override
    public boolean handleMessage(@NonNull @NotNull Message msg) {
        if (msg.what == EVENT_INVITE) {
            Bundle bundle = (Bundle) msg.obj;
            int inviteType = bundle.getInt("inviteType", 0);
            long convId = bundle.getLong("convId", 0L);
            long[] vids = bundle.getLongArray("vids");
            Logger3.debug(TAG, "inviteType=", inviteType, ",convId=", convId, "vids=", Arrays.toString(vids));
            handleDelayInvite(convId, inviteType, vids);
        }
        return true;
    }

    /**
     * Engine speaker report (what 19 in onTPFEvent); a pending target is dropped only while a
     * requested value is also recorded, and listeners are told in either case.
     */
    public void onSpeakerStateChange(boolean isSpeaker) {
        Logger3.warn(TAG, "onSpeakerStateChange: ", isSpeaker);
        if (pendingSpeakerTarget != null && pendingSpeaker != null) {
            pendingSpeakerTarget = null;
        }
        dispatchEvent2(VoipEvent.ACTION_SPEAKER_SWITCH);
    }

    /**
     * True only when the sharer is set, is not this user and is still among getMemberVids; a
     * sharer no longer in the member list does not count.
     */
    @Override
    public boolean isRemoteSharing() {
        long sharerVid = talkState.vid;
        if (0L != sharerVid && sharerVid != AccountManager.getVid()) {
            long[] vids = getMemberVids();
            for (int i = 0; i != vids.length; i++) {
                if (talkState.vid == vids[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws the default icon onto a white RGB_565 bitmap of its minimum size; RGB_565 has no alpha
     * channel, so the white fill gives transparent parts a white background. The result is cached
     * until recycled. If anything in drawing throws, the drawable's own bitmap is returned without
     * caching.
     */
    public final Bitmap getDefaultShareBitmap() {
        try {
            Bitmap bitmap = defaultBitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                return defaultBitmap;
            }
            Drawable d = WwUtil.getDrawable(DrawableIds.defaultShareIcon);
            Bitmap created = BitmapUtils3.createBitmap(d.getMinimumWidth(), d.getMinimumHeight(), Bitmap.Config.RGB_565);
            Canvas cas = new Canvas(created);
            cas.drawColor(0xffffffff);
            d.setBounds(cas.getClipBounds());
            d.draw(cas);
            defaultBitmap = created;
            return created;
        } catch (Throwable err) {
            return ((BitmapDrawable) WwUtil.getDrawable(DrawableIds.defaultShareIcon)).getBitmap();
        }
    }

    /**
     * The request is recorded, then sent to the engine; an engine error is logged and the method
     * goes on. A recorded target is settled once the engine reports the requested state, and
     * listeners are told when that state differs from the target.
     */
    public final void setMultiTalkSpeaker(boolean isSpeaker, @Nullable String reason) {
        if (reason != null) {
            Logger3.warn(TAG, "setMultiTalkSpeaker:", isSpeaker, reason);
        }
        try {
            pendingSpeaker = isSpeaker;
            getEngine().setSpeaker(isSpeaker);
        } catch (Throwable err) {
            Logger3.warn(TAG, "setMultiTalkSpeaker fail:", isSpeaker, reason, err.getMessage());
        }
        if (pendingSpeakerTarget != null && getVoipEngine().isSpeakerOn() == isSpeaker) {
            if (pendingSpeakerTarget.booleanValue() != isSpeaker) {
                onSpeakerStateChange(isSpeaker);
            }
            pendingSpeakerTarget = null;
        }
    }

    /**
     * A group invite type, or more than two members in uiState, makes the call a group call, so a
     * single invite counts as group once a third member appears.
     */
    @Override
    public boolean isMultiTalkType() {
        return VoipUtil.isMultiTalkInviteType(roomState.getInviteType()) || uiState.members.size() > 2;
    }

    @Override
    public boolean isVoipWorking() {
        RawVoipApi engine = VoipSdkByILink.voipEngine;
        if (engine == null) {
            return false;
        }
        return engine.isWorking();
    }

    /**
     * On the main thread a PSTN-only busy state also counts as working; other threads see only the
     * engine state.
     */
    @Override
    public boolean isWorking() {
        if (ThreadUtil.isMainThread() && PopupPstnManager.getInstance().isPstnBusyOnly()) {
            return true;
        }
        return isVoipWorking();
    }

    /**
     * Ignored until talk ready (bit 8). The speaking set is replaced, not merged, and entries that
     * are not numbers are skipped with a log.
     */
    public final void onTalkingMembers(List<String> list) {
        if (list == null) {
            return;
        }
        if (!BitFlags.has(sharedDocState.voipFlags, 8)) {
            return;
        }
        sharedDocState.speakingVids.clear();
        for (String vid : list) {
            try {
                sharedDocState.speakingVids.add(Long.parseLong(vid));
            } catch (NumberFormatException e) {
                Logger3.error(TAG, "Invalid onTalkingMember. ");
            }
        }
        dispatchEvent2(VoipEvent.STATE_MEMBER_TALK_CHANGE);
    }

    @Override
    public ShareDocEventInfo getShareDocEventInfo() {
        return talkState.file;
    }

    @Override
    public boolean isShareScreenType() {
        return talkState.docType == 3;
    }

    /**
     * Sets the enter bit 4 and announces the entry before handleEnterRoom configures media, the
     * order onAccept calls them in.
     */
    public final void handleEnterRoomLocal() {
        showNotificationIfUiStarted();
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 4, "FLAG_STATE_VOIP_ENTER", true);
        dispatchEvent2(VoipEvent.STATE_ENTER_ROOM);
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * For types other than 3 and 4 the result is 1 when the topic is the default "" and 0
     * otherwise; for screen types it is 3 with a topic and 2 without. E.g. a screen start from
     * updateScreenShareState carries a topic string and gives 3 unless that string is empty.
     */
    @Override
    public int getShareContentType() {
        AbstractVoipSdkApi.SharedDocState state = talkState;
        int type = state.docType;
        if (type != 3 && type != 4) {
            if (DEFAULT_SHARE_TOPIC.equals(state.topic)) {
                return 1;
            }
            return 0;
        }
        if (!StringUtil.isEmpty(state.topic)) {
            return 3;
        }
        return 2;
    }

    /**
     * Sends the invite queued by startOutCall. On success the call is initialized and
     * handleOutCall records the room and starts ringing; on failure the service is told the out
     * call failed. Errors thrown by the request itself are only logged.
     */
    public final void handleDelayInvite(long convId, int inviteType, long[] vids) {
        try {
            VoipServiceByILink.getInstance().invite(convId, inviteType, vids, new InviteCallback() {
                @Override
                public void onResult(int errCode, byte[] inviteResponseBuf) {
                    Logger3.info(TAG, "Invite", errCode);
                    if (errCode == 0) {
                        VoipServiceByILink.getInstance().initCall();
                        callHandleOutCall(VoipSdkByILink.this, inviteResponseBuf);
                    } else {
                        VoipServiceByILink.getInstance().onOutCallFailed(true);
                    }
                }
            });
            Logger3.info(TAG, "handleDelayInvite ", convId, inviteType, vids);
        } catch (Throwable err) {
            Logger3.warn(TAG, "handleDelayInvite ", err);
        }
    }

    /**
     * The three arguments set engineReady, remoteReady and selfReady in that order, and a null
     * leaves its value. The first time all three are true, talk ready is set with its uptime and
     * server time, bit 8 is raised, the engine activated and, with archive on, the audio dumper
     * set up at 16000 Hz with 20 ms frames. handleEnterRoom passes all three as true;
     * updateGroupInfo passes only the second.
     */
    public final void updateInviteState(Boolean isAudio, Boolean isAudioOut, Boolean isVideoOut) {
        Logger3.warn(TAG, "setTalkReady()", isAudio, isAudioOut, isVideoOut);
        if (isAudio != null) {
            sharedDocState.engineReady = isAudio;
        }
        if (isAudioOut != null) {
            sharedDocState.remoteReady = isAudioOut;
        }
        if (isVideoOut != null) {
            sharedDocState.selfReady = isVideoOut;
        }
        AbstractVoipSdkApi.MeetingState state = sharedDocState;
        if (state.engineReady && state.remoteReady && state.selfReady && !state.talkReady) {
            state.talkReady = true;
            state.talkReadyTime = SystemClock.uptimeMillis();
            sharedDocState.talkReadyServerTime = (int) AccountManager.getServerTime();
            sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 8, "FLAG_STATE_VOIP_TALK_READY", true);
            Logger3.warn(TAG, "setTalkReady: ", sharedDocState.talkReadyTime, Long.toHexString(sharedDocState.voipFlags));
            showNotificationIfUiStarted();
            dispatchEvent2(VoipEvent.STATE_TALK_READY);
            try {
                getEngine().setActive(true);
            } catch (Exception e) {
                Logger3.warn(TAG, "setTalkReady err: ", e);
            }
            if (VoipUtil.isVoiceArchiveEnabled()) {
                v2engine.VOICE_SAMPLERATE = 16000;
                v2engine.VOICE_FRAME_DURATION = 20;
                AbstractVoipSdkApi instance = VoipSdkByILink.INSTANCE;
                ReportVoipArchiveHelper.initAudioDumper(instance, v2engine.VOICE_SAMPLERATE, String.valueOf(instance.getRoomVidLong()));
            }
        }
    }

    @Override
    public boolean isSingleVideoCall() {
        return VoipUtil.isTypeOne(roomState.getInviteType());
    }

    /**
     * End reported by the engine or the other side; the pending invite is also removed and the
     * service reset.
     */
    public final void onCallEnded() {
        endCallInternal(false, 0, BitFlags.has(getStateFlags(), 83886084));
        cancelPendingInvite();
    }

    /**
     * Each member entry feeds onNetLevelChange, with dest 1 and the self flag for this user and
     * dest 2 for others, at level 1 when the network is bad and 5 otherwise; speaking members form
     * the talking list. A parse failure drops the whole message.
     */
    public final void handleTalkingStatus(byte[] buff) {
        try {
            List<String> talkingVids = new ArrayList<>();
            IlinkvoipModel.TalkingStatus talkingStatus = IlinkvoipModel.TalkingStatus.parseFrom(buff);
            Logger3.debug(TAG, "handleEventNetTalkingStatus,talkingStatus = ", talkingStatus);
            for (IlinkvoipModel.TalkingMember member : talkingStatus.member) {
                if (member.isSpeeking) {
                    talkingVids.add(String.valueOf(member.vid));
                }
                boolean isSelf = member.vid == AccountManager.getVid();
                onNetLevelChange(isSelf ? 1 : 2, member.isBadNetwork ? 1 : 5, isSelf);
            }
            onTalkingMembers(talkingVids);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown only in debug or non-release builds; 7 is the value getType returns for this engine.
     */
    public final void showEngineToast() {
        if (AppConfig.isDebug() || !AppConfig.isRelease()) {
            int type = CallSessionManager.getCurrent().getType();
            ToastUtil2.showWithGravity("正在使用【" + (type == 7 ? "ILink" : "" + type) + "】引擎通话", 0, 49);
        }
    }

    /**
     * Refused with a tip under box control. A video answer first applies the wx-mode switch to
     * audio. The accept request's first argument is true only when answering without video on a
     * call that is not a video call, and its result arrives in onAccept. The answer bit is set and
     * the connecting event sent before the server replies.
     */
    @Override
    public void answerCall(boolean answer) {
        Logger3.warn(TAG, "answerCall()", answer);
        if (BoxControllerProvider.get().isInBoxControl()) {
            Logger3.warn(TAG, "answerCall isInBoxControl");
            BaseDialogUtil.showTip(ActivityStackManager2.getInstance().peekActivity(), "",
                    WwUtil.getString(StringIds.boxControlMessage), WwUtil.getString(StringIds.boxControlButton), "");
            return;
        }
        VoipServiceByILink.getInstance().setAnswerVideo(answer);
        if (answer) {
            switchToAudioForWxMode();
        }
        VoipServiceByILink.getInstance().accept(!answer && !isVideoCall(),
                (errorCode, result) -> onAccept(errorCode, result));
        showNotificationIfUiStarted();
        if (!isVideoCall()) {
            setMultiTalkSpeaker(false, "answerCall not isVideoTalkType");
        }
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 67108864, "FLAG_ACTION_VOIP_ANSWER_CALL", true);
        dispatchEvent2(VoipEvent.STATE_ANSWER_CALL_CONNECTINT);
    }

    @Override
    public boolean isSingleAudioCall() {
        return VoipUtil.isTypeTwo(roomState.getInviteType());
    }

    /**
     * Engine event codes: 1, 5, 6 and 13 end the call, 2 is another device's answer, 3 and 4 are
     * member changes (4 also refreshes audio, video and screen state), 9 is talking status, and
     * 15, 16 and 17 are document-share state, operations and results; any other code is ignored.
     */
    public final void handleVoipEvent(int event, byte[] buff) {
        if (event == 1) {
            onCallEnded();
        } else if (event == 2) {
            handleOtherDevice(buff);
        } else if (event != 3 && event != 4) {
            if (event == 6) {
                onCallEnded();
            } else if (event == 5) {
                onCallEnded();
            } else if (event == 9) {
                handleTalkingStatus(buff);
            } else if (event == 13) {
                onCallEnded();
            } else if (event == 15) {
                handleShareDocState(buff);
            } else if (event == 16) {
                handleShareDocOperation(buff);
            } else if (event == 17) {
                handleShareDocResult(buff);
            }
        } else {
            handleMemberChange(event, buff);
        }
    }

    /**
     * Maps the remote conversation id to the local one and shows a message notification that opens
     * that conversation's message list; a conversation not known locally gets none.
     */
    public final void showMissCallNotification(long convId, String nickname, long utcTime) {
        ConversationItem2 conv = ConversationManager.getInstance().getConversationItemByRemoteId(convId);
        long localConvId;
        if (conv == null) {
            localConvId = 0L;
        } else {
            localConvId = conv.getId();
        }
        Logger3.info(TAG, "showVoipMissCallNotification():", convId, localConvId);
        if (localConvId <= 0L) {
            return;
        }
        Intent intent = localConvId > 0L
                ? MessageManager.getInstance().getStartIntent_MessageListActivity(localConvId)
                : ActivityStackManager2.getInstance().getMainActivityIntent(false, false);
        String title = VoipInjector.getVoipInterface().getAppName();
        int icon = DrawableIds.notificationIcon;
        ConversationManager.getInstance().showMessageNotifation(intent, title, nickname, nickname, null, utcTime, icon,
                localConvId, false, false);
    }

    /**
     * Ignored while another member shares, so only an own share or none moves the local page.
     */
    @Override
    public void setShareDocPage(int page) {
        if (isRemoteSharing()) {
            return;
        }
        Logger3.warn(TAG, "setShareDocPage: ", page);
        talkState.pageIndex = page;
    }

    /**
     * Handles an incoming invite. A running call, a meeting or a PSTN-only busy state rejects it
     * with hangup 3 before any state changes. Otherwise state is cleared, the lock taken and the
     * invite parsed; caller, invite type, media type and room are stored, and others join as 10
     * while self is 1. Ringing starts 1000 ms later on the main handler, after the call screen has
     * been started.
     */
    public final void handleInCall(byte[] buff) {
        try {
            boolean isWorking = isWorking();
            boolean busy;
            if (!isWorking && !MeetingManager.getInstance().isInMeeting() && !PopupPstnManager.getInstance().isPstnBusyOnly()) {
                busy = false;
            } else {
                busy = true;
            }
            Logger3.info(TAG, "handleInCall()", busy);
            if (busy) {
                Logger3.warn(TAG, "handleInCall Failed! isWorking...");
                endCallBusy();
                return;
            }
            clear();
            if (!CallSessionManager.acquireLock(7)) {
                Logger3.warn(TAG, "handleInCall Failed! acquireLocked");
                return;
            }
            firstStartWork("onVoipInviteNotify");
            IlinkvoipCgi.PVMergeILinkMsg inviteMsg = IlinkvoipCgi.PVMergeILinkMsg.parseFrom(buff);
            Logger3.debug(TAG, "handleInCall inviteMsg=", inviteMsg);
            roomState.callerVid = inviteMsg.inviteXidorvid;
            // mediaType 1 is video and senceType 2 a group call; e.g. 1 and 2 give invite type 3,
            // while 2 and 1 give 2.
            roomState.setInviteType(toInviteType(inviteMsg.mediaType == 1, inviteMsg.senceType == 2),
                    "ilink.onVoipInviteNotifyInternal()");
            roomState.mediaType = inviteMsg.mediaType;
            roomState.roomId = inviteMsg.roomid;
            VoipServiceByILink.getInstance().initCall();
            updateGroupInfo(buildMemberList(inviteMsg.memberlist, 10, 1));
            updateInviteInfo(roomState.callerVid, null);
            getEngine().setSpeaker(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callStartRinging(VoipSdkByILink.this);
                }
            }, 1000L);
            startVoipActivity(null);
            dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The local hold flag is set before the engine is told, then onSelfHoldOn stops any own share
     * and opens the hold interval, and scene 7 is broadcast as started.
     */
    public void startHoldOn() {
        Logger3.info(TAG, "syscall", "startHoldOn");
        syscallHoldOn = true;
        VoipServiceByILink.getInstance().setHolding(true);
        VoipServiceByILink.getInstance().switchAudio(false);
        onSelfHoldOn();
        VoipServiceByILink.getInstance().broadcastClientScene(7, true);
    }

    /**
     * The base handler runs first, then events are routed by topic and what. On the ilink topic: 2
     * is an incoming invite, 3 an engine event with param1 as its code, 4 a decode result, 16 a
     * call end, 19 a speaker report, 17 a device error, 18 a decode request, and 10086 and 10087
     * share start and stop.
     */
    @Override
    public void onTPFEvent(String sourceKey, int notifyId, int param1, int param2, Object data) {
        Logger3.info(TAG, "onTPFEvent topic: ", sourceKey, " msgCode: ", notifyId, " arg1: ", param1);
        super.onTPFEvent(sourceKey, notifyId, param1, param2, data);
        if ("event_topic_ilinkvoip".equals(sourceKey)) {
            if (2 == notifyId) {
                handleInCall((byte[]) data);
            } else if (3 == notifyId) {
                handleVoipEvent(param1, (byte[]) data);
            } else if (4 == notifyId) {
                VideoDecodeHelper.INSTANCE.onDecodeResult((ILinkGetVideoResult) data);
            } else if (16 == notifyId) {
                onCallEnded();
            } else if (19 == notifyId) {
                onSpeakerStateChange((Boolean) data);
            } else if (17 == notifyId) {
                sharedDocState.deviceError = getVoipEngine().getDeviceError();
                Logger3.warn(TAG, "onErr() DEVICE_START_FAIL", sharedDocState.deviceError);
                dispatchEvent2(VoipEvent.STATE_DEVICE_ERR);
            } else if (18 == notifyId) {
                onVideoDecodeReady((TalkRoomContext.VideoDecodeRequest) data);
            } else if (10086 == notifyId) {
                onScreenShareStartEvent(data);
            } else if (notifyId == 10087) {
                onShareDocStopEvent(data);
            }
        } else if ("weworklocal.login.event".equals(sourceKey)) {
            // Each listed login event ends a live call without the end tone, then removes the
            // pending invite and resets the service even when no call was running.
            if (1 == notifyId
                    || 2 == notifyId
                    || 3 == notifyId
                    || 7 == notifyId
                    || 8 == notifyId
                    || 10 == notifyId
                    || 9 == notifyId
                    || 23 == notifyId) {
                if (isVoipWorking()) {
                    endCallInternal(true, 0, false);
                }
                cancelPendingInvite();
                VoipServiceByILink.getInstance().reset();
            }
        } else if (StringUtils3.isEqual("topic_dualsim_evnet", sourceKey)) {
            // param1 is non-zero while a system call is active and 0 once it ends.
            if (param1 != 0) {
                // A system call arrived: end the call if the room was not entered yet, otherwise hold on and mute
                if (!roomEntered) {
                    handlerCallEndBySysCall();
                } else {
                    if (!syscallHoldOn) {
                        startHoldOn();
                    }
                    if (audioEnabled) {
                        setAudioEnabled(false);
                    }
                }
            } else {
                // When the system call ends, only what was changed is undone: the hold and the
                // mute are each reversed only if set.
                if (syscallHoldOn) {
                    endHoldOn();
                }
                if (!audioEnabled) {
                    setAudioEnabled(true);
                }
            }
        } else if (StringUtils3.isEqual("GLOBAL_TOPIC_NETWORK_CHANGE", sourceKey)) {
            if (notifyId == 21) {
                onNetworkChange();
            }
        } else if ("TOPIC_SHARE_DOC_SELECT".equals(sourceKey)) {
            // What 1 carries a message item; any other what is passed on as a generic object.
            if (notifyId == 1) {
                ShareDocHelper.shareMsgItem((IMsgItem) data, TAG, this);
            } else {
                ShareDocHelper.shareObject(data, TAG, this);
            }
        }
    }

    /**
     * Box control and group live streaming block the call with a dialog. A video call on mobile
     * data before VoipUtil.initialized asks for confirmation and goes on in onOutCallConfirmed;
     * otherwise outCallInternal runs at once.
     */
    @Override
    public void outCall(Activity activity, long convId, int type, boolean isPvOnly, List<Long> inviteVids) {
        if (BoxControllerProvider.get().isInBoxControl()) {
            Logger3.warn(TAG, "outCall fail is isInBoxControl");
            BaseDialogUtil.showTip(activity, "", WwUtil.getString(StringIds.boxControlMessage),
                    WwUtil.getString(StringIds.boxControlButton), "");
            return;
        }
        if (LivingRoomJumper.getInstance().isGroupLiving()) {
            Logger3.warn(TAG, "outCall", "isGroupLiving");
            BaseDialogUtil.showAlert(ActivityStackManager2.getInstance().peekActivity(),
                    null, WwUtil.getString(StringIds.groupLivingMessage), WwUtil.getString(StringIds.groupLivingButton),
                    null, null);
            return;
        }
        if (!VoipUtil.initialized
                && NetworkUtil.isNetworkConnected()
                && !NetworkUtil.isWifiConnected()
                && VoipUtil.isVideoType(type)) {
            BaseDialogUtil.showConfirm(activity,
                    null,
                    WwUtil.getString(StringIds.mobileNetworkMessage),
                    WwUtil.getString(StringIds.mobileNetworkConfirm),
                    WwUtil.getString(StringIds.mobileNetworkCancel),
                    (dialog, whichButton) -> onOutCallConfirmed(activity, convId, type, isPvOnly, inviteVids, dialog, whichButton));
        } else {
            outCallInternal(activity, convId, type, isPvOnly, inviteVids);
        }
    }

    /**
     * Room update for events 3 and 4; an empty member list is ignored. Each member's audio and
     * video come from the cache, which only event 4 refreshes along with screen sharing. More than
     * two members turn the invite into a group type, while event 4 with two members may fall back
     * to audio. After updateGroupInfo the raw statuses are counted to enter the room or end the
     * call.
     */
    public final void handleMemberChange(int receiveState, byte[] stateJson) {
        try {
            IlinkvoipModel.iLinkVoipRoom iLinkvoipRoom = IlinkvoipModel.iLinkVoipRoom.parseFrom(stateJson);
            Logger3.info(TAG, "handleMemberChange", WwUtil.lengthOf(iLinkvoipRoom.memberList),
                    receiveState, iLinkvoipRoom);
            showEngineToast();
            if (WwUtil.isEmpty(iLinkvoipRoom.memberList)) {
                return;
            }
            roomState.roomId = iLinkvoipRoom.roomId;
            setShareUrl(iLinkvoipRoom.shareUrl);
            List<CallMember> memberList = new ArrayList<>();
            for (IlinkvoipModel.iLinkVoipMember iLinkVoipMember : iLinkvoipRoom.memberList) {
                CallMember member = new CallMember();
                member.vid = String.valueOf(iLinkVoipMember.vid);
                member.roomMemberId = member.memberId = iLinkVoipMember.memberId;
                member.corpId = iLinkVoipMember.corpid;
                member.isAuditMember = iLinkVoipMember.isAuditMem;
                member.auditType = iLinkVoipMember.auditType;
                member.auditVoip = iLinkVoipMember.auditVoip;
                member.auditBeep = iLinkVoipMember.isAuditBeep;
                member.syscallHold = iLinkVoipMember.isSyscallHold;
                switch (iLinkVoipMember.status) {
                    case 0:
                        member.status = 20;
                        member.exited = true;
                        break;
                    case 1:
                        member.status = 1;
                        break;
                    case 2:
                        member.status = 10;
                        member.exited = false;
                        break;
                    default:
                        break;
                }
                member.audioOpen = Boolean.TRUE.equals(memberOpenAudio.get(iLinkVoipMember.vid));
                member.videoOpen = Boolean.TRUE.equals(memberOpenVideo.get(iLinkVoipMember.vid));
                if (receiveState == 4) {
                    member.audioOpen = iLinkVoipMember.isOpenAudio;
                    member.videoOpen = iLinkVoipMember.isOpenVideo;
                    memberOpenAudio.put(iLinkVoipMember.vid, iLinkVoipMember.isOpenAudio);
                    memberOpenVideo.put(iLinkVoipMember.vid, iLinkVoipMember.isOpenVideo);
                    updateScreenShareState(iLinkVoipMember.vid, iLinkVoipMember.screenShareStatus);
                }
                member.reason = iLinkVoipMember.reason;
                WwPvmerge.PVMergeMember key = new WwPvmerge.PVMergeMember();
                key.username = StringUtils3.bytesToString(iLinkVoipMember.name);
                key.headurl = StringUtils3.bytesToString(iLinkVoipMember.headUrl);
                key.vid = iLinkVoipMember.vid;
                key.pvtype = 1;
                key.corpid = iLinkVoipMember.corpid;
                member.setMemberInfo(key);
                memberList.add(member);
            }
            // The invite type changes before updateGroupInfo, so isMultiTalkType is already true
            // while the new list is stored and diffed.
            if (memberList.size() > 2) {
                changeInviteTypeToMultiTalk();
            } else if (receiveState == 4) {
                updateSwitchAudioTips(memberList);
            }
            updateGroupInfo(memberList);

            boolean isSelfJoin = false;
            int memberSize = 0;
            int enterMemberSize = 0;
            int exitMemberSize = 0;
            for (IlinkvoipModel.iLinkVoipMember iLinkVoipMember : iLinkvoipRoom.memberList) {
                memberSize++;
                if (iLinkVoipMember.status == 2) {
                    enterMemberSize++;
                    if (!isSelfJoin) {
                        isSelfJoin = iLinkVoipMember.vid == AccountManager.getVid();
                    }
                }
                if (iLinkVoipMember.status == 0) {
                    exitMemberSize++;
                }
            }
            Logger3.info(TAG, "handleMemberChange isSelfJoin = " + isSelfJoin,
                    " , memberSize = " + memberSize,
                    " , enterMemberSize = " + enterMemberSize,
                    " , exitMemberSize = " + exitMemberSize);
            // enterMemberSize counts this user too, so more than 1 means someone else has joined;
            // roomEntered keeps this from running again.
            if (isSelfJoin && enterMemberSize > 1 && !roomEntered) {
                handleEnterRoom();
                roomEntered = true;
            }
            // The call ends when at most one member has not exited; e.g. 3 members with 2 exited
            // gives 3 <= 3 and ends it.
            if (memberSize <= exitMemberSize + 1) {
                onCallEnded();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests audio focus, then returns when bit 1 or bit 2 is set, so ringing starts once. The
     * ring loops unless state mask 33554432 is set, in which case it plays once.
     */
    public final void startRinging() {
        VoipUtil.requestAudioFocus2();
        if (BitFlags.has(sharedDocState.voipFlags, 1)) {
            return;
        }
        if (BitFlags.has(sharedDocState.voipFlags, 2)) {
            return;
        }
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 1, "FLAG_STATE_VOIP_RING", true);
        if (!BitFlags.has(getStateFlags(), 33554432)) {
            ringtoneHelper.playLoop(VoipSdkStub.RING_SOUND_ID, true, false, true);
        } else {
            ringtoneHelper.play(VoipSdkStub.RING_SOUND_ID, true, false, true);
        }
        dispatchEvent2(VoipEvent.STATE_RING);
    }

    /**
     * The invite url is read right after the request; an empty url gives a toast and nothing is
     * shared.
     */
    @Override
    public void shareToWx(Context context, boolean isSingle) {
        getVoipEngine().requestInviteUrl();
        String urlStr = getVoipEngine().getInviteUrl();
        if (StringUtils3.isEmpty(urlStr)) {
            Logger3.warn(TAG, "shareToWx() inviteUrl is null!");
            ToastUtil2.show("inviteUrl is null!", 3);
            return;
        }
        shareToWxWithBitmap(context, urlStr, StringUtil.safeString(context.getString(StringIds.shareToWxTitle)),
                StringUtil.safeString(context.getString(StringIds.shareToWxDescription)), null);
    }

    /**
     * Removes a queued invite and resets the service; used on every remote end and on login
     * events.
     */
    public final void cancelPendingInvite() {
        handler.removeMessages(EVENT_INVITE);
        VoipServiceByILink.getInstance().reset();
    }

    /**
     * Another device of this user answered (status 1) or rejected (any other status); the matching
     * bit is set and the call ends here with the pending invite removed. A parse failure leaves
     * the call running.
     */
    public final void handleOtherDevice(byte[] buff) {
        try {
            if (IlinkvoipModel.OtherDevice.parseFrom(buff).status == 1) {
                sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 4096, "FLAG_STATE_VOIP_OTHER_DEVICE_ACCEPT", true);
            } else {
                sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 8192, "FLAG_STATE_VOIP_OTHER_DEVICE_REJECT", true);
            }
            endCallInternal(false, 0, BitFlags.has(getStateFlags(), 83886084));
            cancelPendingInvite();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Central member update. The id-to-vid maps are rebuilt on every call, while the per-vid maps
     * are overwritten entry by entry, so vids missing from this list keep their old values. Before
     * connection, members ended with reason 1005 are shown as status 1 again. Entries whose vid
     * does not parse, or is 0, are skipped.
     */
    public final void updateGroupInfo(List<CallMember> groupInfo) {
        if (groupInfo == null) {
            return;
        }
        boolean isRingForPeer = BitFlags.has(getStateFlags(), 8);
        int selfHostStatus = isConference() && AccountManager.getVid() == getHostVid() ? 1 : 0;
        sharedDocState.vidByMemberId.clear();
        sharedDocState.vidByUserId.clear();
        if (!isConnected()) {
            for (CallMember member : groupInfo) {
                if (member.status == 20 && member.reason == 1005) {
                    member.status = 1;
                }
            }
        }
        ArrayList<Long> showNameVids = new ArrayList<>();
        ArrayList<Long> auditedVids = new ArrayList<>();
        boolean hasAuditMember = false;
        int joinedCount = 0;
        int selfStatus = 0;
        boolean hasOutContact = false;
        int sharedVideoCount = 0;
        for (CallMember info : groupInfo) {
            long vid = 0L;
            try {
                vid = Long.parseLong(info.vid);
            } catch (Throwable err) {}
            if (0L == vid) {
                Logger3.warn(TAG, "updateGroupInfo ignore vid==0: ", info);
                continue;
            }
            if (info.status == 10) {
                if (vid == AccountManager.getVid()) {
                    selfStatus = info.status;
                }
                joinedCount++;
            }
            // Joined members from another corp are collected for the archive check and mark the
            // list as having outside contacts.
            if (info.corpId != AccountManager.getCorpId() && info.status == 10) {
                auditedVids.add(Long.valueOf(vid));
                hasOutContact = true;
            }
            if (info.isAuditMember && info.auditVoip == 1 && info.auditType == 2) {
                hasAuditMember = true;
            }
            // Only the first five updates log per-member details, counted by groupInfoLogCount.
            if (sharedDocState.groupInfoLogCount < 5) {
                Logger3.info(TAG, "updateGroupInfo vid:", vid,
                        " isSelf: ", vid == AccountManager.getVid(),
                        " isHasOutContact: ", hasOutContact,
                        " isHasAuditMember: ", hasAuditMember,
                        " info.isAuditMem: ", info.isAuditMember,
                        " info.auditVoip: ", info.auditVoip,
                        " info.auditType: ", info.auditType,
                        " info.corpId: ", info.corpId,
                        " myCorpId: ", AccountManager.getCorpId(),
                        info.corpId != AccountManager.getCorpId(),
                        " info.status: ", info.status);
            }
            CallMember oldMemberInfo = roomState.callMembers.put(vid, info);
            sharedDocState.vidByMemberId.put(info.memberId, vid);
            sharedDocState.vidByUserId.put(info.roomMemberId, vid);
            sharedDocState.userIdByVid.put(vid, info.roomMemberId);
            sharedDocState.memberIdByVid.put(vid, info.memberId);
            VoipSdkStub.MemberKey memberKey = new VoipSdkStub.MemberKey(vid, info.memberId, info.clientType, "");
            sharedDocState.memberKeys.put(vid, memberKey);
            sharedDocState.videoStates.put(vid, info.videoOpen);
            sharedDocState.micStates.put(vid, info.audioOpen);
            sharedDocState.memberInfoFlags.put(vid, info.infoFlags);
            sharedDocState.memberExtras.put(vid, info.extraInfo);
            sharedDocState.memberIdByKey.put(info.userId, info.memberId);
            sharedDocState.vidByKey.put(info.userId, vid);
            sharedDocState.memberStates.put(vid, BitFlags.fromStatus(info.status));
            sharedDocState.memberKeyInfo.put(vid, info.keyInfo);
            updateOtherMemberState(vid, info, false);
            WwPvmerge.PVMergeMember user = info.toPvMergeMember();
            if (user != null) {
                memberKey.name = user.username;
                // In an owned meeting an existing uiState entry is kept and a new one is marked
                // with voipFlag 2; in any other call each update replaces the entry.
                if (isOwnedMeeting()) {
                    if (!uiState.members.containsKey(vid)) {
                        user.voipFlag = 2;
                        uiState.members.put(vid, user);
                    }
                } else {
                    uiState.members.put(vid, user);
                }
                showNameVids.add(Long.valueOf(vid));
                if (info.videoOpen && BitFlags.has(info.infoFlags, 2)) {
                    sharedVideoCount++;
                }
            }
            // A member now at 20 whose previous status was positive and not 20 gets a 2000 ms
            // timeout, unless state flag 8 is set; a member at any other status has its pending
            // timeout cancelled.
            if (20 == info.status) {
                long previousStatus = selfHostStatus;
                if (oldMemberInfo != null) {
                    previousStatus = oldMemberInfo.status;
                }
                if (isRingForPeer) {
                    int compare = 20L < previousStatus ? -1 : 20L == previousStatus ? 0 : 1;
                } else if (previousStatus > 0L && 20L != previousStatus) {
                    scheduleMemberTimeout(vid, 2000L);
                }
            } else {
                cancelDelayedMessage(vid);
            }
            // A single audio call forces every video state to false, whatever the member reported.
            if (TalkRoomManager.getInstance().isSingleCall() && isSingleAudioCall()) {
                sharedDocState.videoStates.put(vid, Boolean.FALSE);
            }
        }
        sharedDocState.groupInfoLogCount++;
        if (VoipUtil.isVoiceArchiveEnabled()) {
            updateArchiveReportFlags(hasAuditMember, hasOutContact, joinedCount, selfStatus,
                    String.valueOf(INSTANCE.getRoomVidLong()), auditedVids);
        }
        AbstractVoipSdkApi.MeetingState state = sharedDocState;
        state.sharedVideoCount = sharedVideoCount;
        // hasOutContact only goes from false to true here; clear is what resets it.
        if (!state.hasOutContact && hasOutContact) {
            state.hasOutContact = hasOutContact;
        }
        Logger3.info(TAG, "updateGroupInfo mPvConference: ", state.pvConference,
                " convId: ", getPeerId(),
                " meetingId: ", getMeetingId(),
                " isMeetingTencentCloudImpl: ", getEngine().isMeetingTencentCloudImpl(),
                "  isTencentMeetingDataType:", getEngine().isTencentMeetingDataType(),
                " groupInfo size: ", groupInfo == null ? 0 : groupInfo.size(),
                " isNeedPlayAuditTips: ", sharedDocState.needPlayAuditTips,
                " isAlreadyHasOutContact: ", sharedDocState.hasOutContact,
                " isAlreadyPlayAuditTips: ", roomState.auditTipsPlayed);
        asyncUpdateDisplayName(showNameVids);
        // A joined member of pvtype 2 marks the room as having a PSTN member, which stays set
        // until the room state is cleared.
        for (CallMember member : groupInfo) {
            if (10 == member.status) {
                WwPvmerge.PVMergeMember user = member.toPvMergeMember();
                if (user != null && user.pvtype == 2) {
                    roomState.hasPstnMember = true;
                }
            }
        }
        onRemoteHoldOnChanged();
        AbstractVoipSdkApi.RoomState room = roomState;
        // The previous list becomes lastMemberList only when one existed; the first update sets
        // currMemberList alone, so diffMultiTalkMemberList has nothing to compare yet.
        List<CallMember> preGroup = room.currMemberList;
        if (preGroup == null) {
            room.currMemberList = groupInfo;
        } else {
            room.lastMemberList = preGroup;
            room.currMemberList = groupInfo;
        }
        diffMultiTalkMemberList();
        // The peer's flag 2 supplies the remote part of talk readiness until talk ready is
        // reached.
        if (!sharedDocState.talkReady && BitFlags.has(getPeerFlags(), 2)) {
            updateInviteState(null, Boolean.TRUE, null);
        }
    }

    /**
     * Runs after a successful delayed invite. Ringing is posted to the main handler unless state
     * mask 33554432 is set, media are set up with video and speaker for video calls or the
     * earpiece for audio, the room id is read from the invite result, where a parse failure is
     * only logged, and the enter bit 4 is set.
     */
    public final void handleOutCall(byte[] inviteResultJson) {
        if (!BitFlags.has(getStateFlags(), 33554432)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callStartRinging(VoipSdkByILink.this);
                }
            }, 0L);
        }
        if (isVideoCall()) {
            switchVideo(true);
            getEngine().setSpeaker(true);
        } else {
            getEngine().setSpeaker(false);
        }
        try {
            IlinkvoipModel.InviteResult invite = IlinkvoipModel.InviteResult.parseFrom(inviteResultJson);
            roomState.roomId = invite.deviceParams.roomid;
            Logger3.info(TAG, "handleOutCall mRoomId: ", roomState.roomId);
        } catch (Throwable err) {
            Logger3.warn(TAG, "handleOutCall ", err);
        }
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 4, "FLAG_STATE_VOIP_ENTER", true);
        dispatchEvent2(VoipEvent.STATE_ENTER_ROOM);
    }

    /**
     * The caller shown in the UI is the uiState member with inviteVid; if that is missing the
     * first entry of the given list is used, and with neither the caller stays unchanged.
     * handleInCall passes no list.
     */
    public final void updateInviteInfo(long inviteVid, WwPvmerge.PVMergeMemberList mergeMemberList) {
        Logger3.info(TAG, "updateInviteInfo():", inviteVid, mergeMemberList == null);
        if (inviteVid == 0L) {
            return;
        }
        WwPvmerge.PVMergeMember member = uiState.members.get(inviteVid);
        if (member != null) {
            uiState.callerMember = member;
            return;
        }
        Logger3.info(TAG, "updateInviteInfo(): from enterprise memeber!");
        if (mergeMemberList != null) {
            WwPvmerge.PVMergeMember[] memberList = mergeMemberList.memberList;
            if (memberList.length > 0) {
                uiState.callerMember = memberList[0];
            }
        }
    }

    /**
     * The server result code goes to callListener.onSendResult, which forwards it to every added
     * listener.
     */
    public final void handleShareDocResult(byte[] buff) {
        try {
            IlinkvoipCgi.DSRetInfo info = IlinkvoipCgi.DSRetInfo.parseFrom(buff);
            callListener.onSendResult(info.retCode, ShareDocTransform.transformRetInfo(info), null);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds flags for members other than this user; vid 0 and null members are ignored. The base
     * comes from the status, plus exit-reason bits for status 20. Unless isRemove, the previous
     * flags are merged in, so bits such as sharing persist; isRemove true, as diffMultiTalkMembers
     * passes for added members, starts from the base alone.
     */
    public final void updateOtherMemberState(long vid, CallMember member, boolean isRemove) {
        if (0L != vid && member != null) {
            if (AccountManager.getVid() == vid) {
                return;
            }
            int baseFlag = BitFlags.addMember(0, BitFlags.fromStatus(member.status), vid, " member.status", true);
            if (20 == member.status) {
                if (BitFlags.REJECT_REASONS.contains(member.reason)) {
                    baseFlag = BitFlags.addMember(baseFlag, 256, vid, " FLAG_MEMBER_STATE_EXIT_REJECT", false);
                }
                if (BitFlags.BUSY_REASONS.contains(member.reason)) {
                    baseFlag = BitFlags.addMember(baseFlag, 512, vid, " FLAG_MEMBER_STATE_EXIT_BUSY", false);
                }
                if (BitFlags.TIMEOUT_REASONS.contains(member.reason)) {
                    baseFlag = BitFlags.addMember(baseFlag, 1024, vid, " FLAG_MEMBER_STATE_EXIT_TIMEOUT", false);
                }
                if (BitFlags.OFFLINE_REASONS.contains(member.reason)) {
                    baseFlag = BitFlags.addMember(baseFlag, 4096, vid, " FLAG_MEMBER_STATE_EXIT_OFFLINE", false);
                }
                if (BitFlags.OLD_VERSION_REASONS.contains(member.reason)) {
                    baseFlag = BitFlags.addMember(baseFlag, 2048, vid, " MEMBER_STATE_EXIT_REASON_OLD_VERSION", false);
                }
            }
            Integer lastFlag;
            int mergeFlag;
            if (!isRemove && (lastFlag = sharedDocState.memberFlags.get(vid)) != null) {
                mergeFlag = BitFlags.addMember(baseFlag, lastFlag, vid, " merge lastFlag", false);
            } else {
                mergeFlag = baseFlag;
            }
            WwPvmerge.PVMergeMember user = member.toPvMergeMember();
            if (user != null) {
                // A PSTN member, pvtype 2, that lacks bit 16 drops the merged bits back to the
                // base, keeping 0x20 when the merge had bit 2 and this is not a removal, and then
                // gets bit 16; any other member loses bit 16.
                if (user.pvtype == 2) {
                    if (!BitFlags.has(mergeFlag, 16)) {
                        Logger3.info(TAG, "updateOtherMemberState reset mergeFlag = flag: ", member.vid);
                        if (!isRemove && BitFlags.has(mergeFlag, 2)) {
                            mergeFlag = baseFlag | 0x20;
                        } else {
                            mergeFlag = baseFlag;
                        }
                    }
                    mergeFlag = BitFlags.addMember(mergeFlag, 16, vid, " FLAG_MEMBER_STATE_PSTN", false);
                } else {
                    mergeFlag = BitFlags.removeMember(mergeFlag, 16, vid, " FLAG_MEMBER_STATE_PSTN", false);
                }
            }
            // Bits 8 and 524288 follow syscallHold and auditBeep on every update, so a cleared
            // hold or beep also clears the bit.
            if (member.syscallHold) {
                mergeFlag = BitFlags.addMember(mergeFlag, 8, vid, " FLAG_MEMBER_STATE_HOLD_ON", false);
            } else {
                mergeFlag = BitFlags.removeMember(mergeFlag, 8, vid, " FLAG_MEMBER_STATE_HOLD_ON", false);
            }
            if (member.auditBeep) {
                mergeFlag = BitFlags.addMember(mergeFlag, 524288, vid, " FLAG_MEMBER_STATE_VOIP_AUDIT_BEEP", false);
            } else {
                mergeFlag = BitFlags.removeMember(mergeFlag, 524288, vid, " FLAG_MEMBER_STATE_VOIP_AUDIT_BEEP", false);
            }
            AbstractVoipSdkApi.SharedDocState state = talkState;
            boolean removed;
            // When the current sharer reaches status 20 the share state and meetingManager are
            // reset and the share bits removed, and listeners are told after the flags are stored.
            if (state.vid == vid && 20 == member.status) {
                state.clear();
                meetingManager.reset();
                mergeFlag = BitFlags.removeMember(mergeFlag, 192, vid, " FLAG_MEMBER_STATE_VOIP_SHARE_", true);
                removed = true;
            } else {
                removed = false;
            }
            Logger3.info(TAG, "updateOtherMemberState member.isHoldOn: ", member.syscallHold, member.vid,
                    Long.toHexString(mergeFlag));
            sharedDocState.memberFlags.put(vid, mergeFlag);
            if (removed) {
                dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
            }
        }
    }

    @Override
    public boolean isAnswering() {
        int flag = getStateFlags();
        return BitFlags.has(flag, 16777216) && !BitFlags.has(flag, 1048576);
    }

    /**
     * The sender vid is mapped to the user and member ids updateGroupInfo stored, with 0 for an
     * unknown sender; only a non-empty operation list is handed to CallManager.
     */
    public final void handleShareDocOperation(byte[] buff) {
        try {
            IlinkvoipModel.DocShareOperationMsg msg = IlinkvoipModel.DocShareOperationMsg.parseFrom(buff);
            Integer userId = sharedDocState.userIdByVid.get(msg.fromVid);
            if (userId == null) {
                userId = 0;
            }
            Integer memberId = sharedDocState.memberIdByVid.get(msg.fromVid);
            if (memberId == null) {
                memberId = 0;
            }
            ArrayList operations = ShareDocTransform.transformOperation(msg);
            if (operations != null && operations.size() > 0) {
                CallManager.getInstance().onDocOperation(userId, memberId,
                        (ShareDocAttachment[]) operations.toArray(new ShareDocAttachment[operations.size()]));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    /**
     * The archive check runs only outside conferences and only when this user has joined, status
     * 10. With outside contacts and tips not yet played, the joined outside vids are looked up,
     * their chain data preloaded and onUsersChecked decides; an audited single call with an
     * outside contact also marks the pv flag.
     */
    public final void updateArchiveReportFlags(boolean isAudited, boolean containOutContact,
                                               int sessionMemeberSize, int status, String uin, ArrayList<Long> memberList) {
        if (isConference()) {
            return;
        }
        if (status != 10) {
            return;
        }
        if (isAudited && isSingleCallWithExternal()) {
            ReportVoipArchiveHelper.markPvFlag();
        }
        if (isAudited && containOutContact && !roomState.auditTipsPlayed) {
            UserManagerProvider.getInstance().getUserByIdWithScene(VoipUtil.toLongArray(memberList), 13, 0L,
                    (errorCode, users) -> preloadUsersInChain(isAudited, containOutContact, sessionMemeberSize, status, uin, errorCode, users));
            return;
        }
        Logger3.info(TAG, "updateVoipArchiveReportInfo break", isAudited, containOutContact, roomState.auditTipsPlayed);
    }

    /**
     * After the base class, the selected users that carry a user object are invited by remote id.
     * The invite type is turned into a group type first, so a former single call sends 3 or 4;
     * with no usable users nothing is sent.
     */
    @Override
    public void addMembers(long convId, ArrayList<SelectedUserInfo2> selectedUserInfoList) {
        super.addMembers(convId, selectedUserInfoList);
        if (selectedUserInfoList != null && !selectedUserInfoList.isEmpty()) {
            List<Long> vids = new ArrayList<>();
            for (SelectedUserInfo2 selectedUserInfo : selectedUserInfoList) {
                if (selectedUserInfo != null && selectedUserInfo.getUser() != null) {
                    vids.add(Long.valueOf(selectedUserInfo.getUser().getRemoteId()));
                }
            }
            if (vids.isEmpty()) {
                return;
            }
            changeInviteTypeToMultiTalk();
            VoipServiceByILink.getInstance().addMembers(vids, roomState.getInviteType(), null);
        }
    }

    /**
     * isBegin becomes state 1 and its absence 2; unknown senders map to ids 0, as in
     * handleShareDocOperation.
     */
    public final void handleShareDocState(byte[] buff) {
        try {
            IlinkvoipModel.DocShareStateMsg msg = IlinkvoipModel.DocShareStateMsg.parseFrom(buff);
            Integer userId = sharedDocState.userIdByVid.get(msg.fromVid);
            Integer userIdOrZero = userId == null ? Integer.valueOf(0) : userId;
            Integer memberId = sharedDocState.memberIdByVid.get(msg.fromVid);
            Integer memberIdOrZero = memberId == null ? Integer.valueOf(0) : memberId;
            CallManager.getInstance().onDocState(userIdOrZero, memberIdOrZero, msg.isBegin ? 1 : 2, msg.topic,
                    ShareDocTransform.transformPics(msg.picsInfo, msg.urlList), null);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger3.error(TAG, "parse docShareStateMsg failed!");
            e.printStackTrace();
        }
    }

    /**
     * An audited call with outside contacts where this user joined and there are at most two
     * members needs neither tips nor the audio dumper. Otherwise tips are wanted when audited with
     * an external user, and the dumper starts when audited with outside contacts while tips have
     * not played and no current key exists; needing audit without tips sets appearing.
     */
    public final void updateVoipArchiveReportInfo(boolean isAudited, boolean containOutContact, int sessionMemeberSize,
                                                  int status, String uin, boolean hasExternalUser) {
        Logger3.info(TAG, "updateVoipArchiveReportInfo", isAudited, isAudited, sessionMemeberSize, status, hasExternalUser);
        boolean needAudit;
        if (isAudited && containOutContact && status == 10 && sessionMemeberSize <= 2) {
            Logger3.info(TAG, "ExternalSingleChatVoip Not Require Play Tips");
            sharedDocState.needPlayAuditTips = false;
            needAudit = false;
        } else {
            sharedDocState.needPlayAuditTips = isAudited && hasExternalUser;
            needAudit = isAudited && containOutContact;
        }
        if (needAudit && !roomState.auditTipsPlayed && !ReportVoipArchiveHelper.hasCurKey()) {
            Logger3.info(TAG, "needInitAudioDumper");
            v2engine.VOICE_SAMPLERATE = 16000;
            v2engine.VOICE_FRAME_DURATION = 20;
            ReportVoipArchiveHelper.initAudioDumper(INSTANCE, v2engine.VOICE_SAMPLERATE, uin);
        }
        if (needAudit && !sharedDocState.needPlayAuditTips) {
            Logger3.info(TAG, "updateVoipArchiveReportInfo markPlayingAuditTips");
            setAppearing(true);
        }
    }

    @Override
    public void addCallListener(CallListener listener) {
        multiTalkListeners.add(listener);
    }

    /**
     * Two-member calls only. In a single video call, when the other member has joined with video
     * off, this user's video is turned off as well and the switch is announced; the tips event
     * goes out only when this user has also joined. In a single audio call both members' videoOpen
     * is forced false.
     */
    public final void updateSwitchAudioTips(List<CallMember> groupInfo) {
        CallMember self = null;
        if (groupInfo != null && groupInfo.size() == 2 && isSingleVideoCall()) {
            CallMember other = null;
            for (CallMember member : groupInfo) {
                if (member == null) {
                    continue;
                }
                if (StringUtils3.isEqual(member.vid, String.valueOf(AccountManager.getVid()))) {
                    self = member;
                    continue;
                }
                other = member;
            }
            if (self != null && other != null && other.status == 10 && !other.videoOpen) {
                self.videoOpen = false;
                switchVideo(false);
                if (self.status == 10) {
                    dispatchEvent2(VoipEvent.ACTION_SWITCH_AUDIO_TIPS);
                }
                dispatchEvent2(VoipEvent.ACTION_SWITCH_AUDIO);
            }
        } else if (groupInfo != null && groupInfo.size() == 2 && isSingleAudioCall()) {
            CallMember other = null;
            for (CallMember member : groupInfo) {
                if (member == null) {
                    continue;
                }
                if (StringUtils3.isEqual(member.vid, String.valueOf(AccountManager.getVid()))) {
                    self = member;
                    continue;
                }
                other = member;
            }
            if (self != null) {
                self.videoOpen = false;
            }
            if (other != null) {
                other.videoOpen = false;
            }
        }
    }

    /**
     * Refuses a null item and any item while another member shares; an encrypted message reports
     * 1002 through onSendResult. A running own share is reported as stopped and reset, then this
     * user is recorded as sharer with type 1 and the item name, and the wait bit 128 is set before
     * CallManager starts the share; the change event fires only when it started.
     */
    @Override
    public boolean startShareDoc(IMsgItem item) {
        if (item == null) {
            return false;
        }
        if (isRemoteSharing()) {
            return false;
        }
        if (item.isEncryptMessage()) {
            callListener.onSendResult(1002, null, null);
            return false;
        }
        boolean changeDoc = BitFlags.has(sharedDocState.voipFlags, 192);
        Logger3.warn(TAG, "startShareDoc changeDoc:", changeDoc, talkState);
        if (changeDoc) {
            ShareDocReporter.DOC_EVENTS.record(9, System.currentTimeMillis() / 1000L);
            ShareDocReporter.reportStop(true, true);
        }
        sharedDocState.voipFlags = BitFlags.remove(sharedDocState.voipFlags, 192, "FLAG_STATE_VOIP_SHARE_DOC|_WAIT", true);
        talkState.clear();
        meetingManager.reset();
        TalkRoomService service = TalkRoomManager.getService();
        ShareDocReporter.reportStart(service.getGroupId(), service.getRoomId(), service.getRoomKey());
        talkState.vid = AccountManager.getVid();
        talkState.topic = item.getNameWithoutExt();
        talkState.docType = 1;
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 128, "FLAG_STATE_VOIP_SHARE_WAIT", true);
        if (Config2.verbose) {
            Logger3.debug(TAG, "[Voip ShareDoc] [StartTransform]");
        }
        boolean started = CallManager.getInstance().startShare(item, changeDoc);
        if (started) {
            dispatchEvent2(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
        }
        return started;
    }

    /**
     * Media setup is skipped while answering, that is with the answer bit 16777216 and without
     * 1048576. Otherwise an audio answer keeps video off on the earpiece, a video call turns video
     * and speaker on, and an audio call uses the earpiece. All three readiness flags are then set,
     * so talk ready follows at once, and the engine starts as caller or callee.
     */
    public final void handleEnterRoom() {
        if (!isAnswering()) {
            if (VoipServiceByILink.getInstance().isAnsweredAsAudio()) {
                switchVideo(false);
                getEngine().setSpeaker(false);
            } else if (isVideoCall()) {
                switchVideo(true);
                getEngine().setSpeaker(true);
            } else {
                getEngine().setSpeaker(false);
            }
        }
        Boolean ready = Boolean.TRUE;
        updateInviteState(ready, ready, ready);
        if (VoipServiceByILink.getInstance().isOutgoing()) {
            VoipServiceByILink.getInstance().startAsCaller();
        } else {
            VoipServiceByILink.getInstance().startAsCallee();
        }
        dispatchEvent2(VoipEvent.STATE_MEMBER_CHANGE);
    }

    /**
     * Used when a system call arrives before the room was entered; the end action bit is set and
     * the call ends as not ended by the user.
     */
    public final void handlerCallEndBySysCall() {
        Logger3.info(TAG, "handlerCallEndBySysCall");
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 134217728, "FLAG_ACTION_VOIP_END_CALL", true);
        endCallInternal(false, 0, BitFlags.has(getStateFlags(), 83886084));
    }

    /**
     * Run by endCallInternal before hangup: listeners get the pre-close event, then the pending
     * screen vids are dropped.
     */
    public void onPreEngineClosed() {
        dispatchEvent2(VoipEvent.STATE_ON_PRE_ENGINE_CLOSED);
        sharedDocState.pendingScreenVids.clear();
        Logger3.warn(TAG, "did clear onPreEngineClosed");
    }

    /**
     * When WXSDKEngine reports no install, only an install tip is shown; a null thumb uses the
     * cached default bitmap.
     */
    public final void shareToWxWithBitmap(Context context, String urlStr, String title, String des, Bitmap thumb) {
        if (WXSDKEngine.getInstance().isInstalled()) {
            WXSDKEngine.getInstance().shareWebPage(urlStr, title, des, thumb == null ? getDefaultShareBitmap() : thumb, false, null);
        } else {
            WXSDKEngine.getInstance().showInstallTip(context);
        }
    }

    /**
     * 1 is single video, 2 single audio, 3 group video and 4 group audio, the values
     * changeInviteTypeToMultiTalk maps between.
     */
    public final int toInviteType(boolean isVideo, boolean isMultiTalk) {
        if (isMultiTalk) {
            return isVideo ? 3 : 4;
        }
        return isVideo ? 1 : 2;
    }

    @Override
    public boolean isILinkCall() {
        return true;
    }

    @Override
    public int getCallCategory() {
        return 1;
    }

    @Override
    public int getType() {
        // The session type passed to CallSessionManager.acquireLock and tested by showEngineToast.
        return 7;
    }

    public final boolean shouldNotifyRemovedMembers() {
        return false;
    }

    public final void onNetworkChange() {}
}
