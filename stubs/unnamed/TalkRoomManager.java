package unnamed;

import android.util.SparseBooleanArray;

import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wecall.voip.utils.VoipAdapterUtil;
import com.tencent.wework.audio.MMAudioManager;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.model.pb.WwPvmerge;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the talk-room engine's manager (a native engine that is not rebuilt here). It holds
 * the one talk-room service and the listeners registered with it; with no engine, no room is ever
 * entered, so it is never in a room or invited to one. It also answers the talk-room SDK's calls
 * (TalkRoomSdkImpl, through TalkRoomModules.getManager()): it keeps the switches the SDK sets (mic,
 * camera, video and PSTN features, talk ready, meeting id, callback), routes the loudspeaker and the
 * volume keys to the device's audio, and reports every attempt to make or enter a talk as failed.
 */
public final class TalkRoomManager {
    private static final TalkRoomManager INSTANCE = new TalkRoomManager();
    private static final TalkRoomService SERVICE = new TalkRoomService();

    private final CopyOnWriteArrayList<TalkRoomService.TalkRoomListener> listeners = new CopyOnWriteArrayList<>();

    private TalkRoomManager() {
    }

    public static TalkRoomManager getInstance() {
        return INSTANCE;
    }

    public static TalkRoomManager instance() {
        return INSTANCE;
    }

    public static TalkRoomService getService() {
        return SERVICE;
    }

    /** The service whose room the call is in. */
    public static TalkRoomService getRoomContext() {
        return SERVICE;
    }

    /** The device audio that the talk's loudspeaker, Bluetooth and volume keys go through. */
    public static MMAudioManager getAudioHelper() {
        return AudioManagerHolder.getAudioManager();
    }

    /** The same device audio, under the name the WeChat-engine call service reads it by. */
    public static MMAudioManager getAudioAdapter() {
        return getAudioHelper();
    }

    public void register(TalkRoomService.TalkRoomListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isCurrentRoom(int roomId, long roomKey, int roomType, boolean strict) {
        return isInRoom() && SERVICE.getRoomId() == roomId && SERVICE.getRoomKey() == roomKey;
    }

    /** 0: no room; the engine's other states (entering, in the room) are never reached here. */
    public int getRoomState() {
        return 0;
    }

    public boolean isInRoom() {
        return !SERVICE.getGroupId().isEmpty();
    }

    public boolean isInvitedRoom() {
        return false;
    }

    public boolean isServiceWorking() {
        return isInRoom();
    }

    // ---- The talk-room SDK's calls (TalkRoomSdkImpl through TalkRoomModules.getManager()) ----

    /** The talk's state as updateTalkState last set it: 0 no room, 1 in a room, 2 talking. */
    public volatile int talkState = 0;
    /** Whether the call's audio runs; stopAudio turns it off. */
    public volatile boolean audioEnabled = true;

    private TalkCallback callback;
    private final SparseBooleanArray featureStates = new SparseBooleanArray();
    private boolean micEnabled = true;
    private boolean talkReady;
    private boolean cameraPreview;
    private boolean cameraOn;
    private boolean frontCamera = true;
    private long meetingId;

    public String getGroupId() {
        return SERVICE.getGroupId();
    }

    /** The id the talk's audio archive is kept under: the room's group id. */
    public String getAudioParams() {
        return getGroupId();
    }

    public int getRoomId() {
        return SERVICE.getRoomId();
    }

    public long getRoomKey() {
        return SERVICE.getRoomKey();
    }

    /**
     * Makes a talk for the open group and returns its client id; null, as no talk-room engine runs
     * here to make one (the SDK then reports onEnterFailed).
     */
    public String createTalk(String clientId, List<Integer> members, int meetingType, int flags, String openGroupId,
                             long type, TalkTypeInfo talkType, boolean needRing, EnterCallback callback) {
        Logger3.warn("TalkRoomManager", "createTalk: no talk-room engine, engine init: ",
                TalkRoomModules.getEngine().isInitialized(), " network: ", TalkRoomModules.getNetwork().isStarted(),
                " openGroupId: ", openGroupId, " meetingType: ", meetingType);
        return null;
    }

    /** Tells the SDK's callback that entering failed with this code. */
    public void onEnterFailed(int errorCode) {
        Logger3.warn("TalkRoomManager", "onEnterFailed ", errorCode);
        TalkCallback cb = callback;
        if (cb != null) {
            cb.onCallError(errorCode);
        }
    }

    public TalkRoomService.ENTER_FAIL_REASONS enterSingleTalk(String clientId, String groupId, int type) {
        Logger3.warn("TalkRoomManager", "enterSingleTalk: no talk-room engine, groupId: ", groupId);
        return TalkRoomService.ENTER_FAIL_REASONS.NO_ENGINE;
    }

    public TalkRoomService.ENTER_FAIL_REASONS enterPvMergeTalk(String clientId, String groupId, int meetingType,
                                                               boolean isHost, WwPvmerge.PVMergeMember self,
                                                               boolean needRing) {
        Logger3.warn("TalkRoomManager", "enterPvMergeTalk: no talk-room engine, groupId: ", groupId);
        return TalkRoomService.ENTER_FAIL_REASONS.NO_ENGINE;
    }

    /** -1: there is no room to invite to. */
    public int inviteMembers(Set<Long> members, long groupId) {
        return isInRoom() ? 0 : -1;
    }

    /** -1: there is no room to remove from. */
    public int removeMembers(Set<Long> members, long groupId) {
        return isInRoom() ? 0 : -1;
    }

    /** Switches a feature of the talk: 3 video, 5 moved to the phone network. */
    public void setFeatureState(int feature, boolean on) {
        featureStates.put(feature, on);
    }

    public void prepareExit() {
        talkReady = false;
        updateTalkState();
    }

    public void exitRoom(String groupId, int reason, int subReason) {
        Logger3.info("TalkRoomManager", "exitRoom groupId: ", groupId, " reason: ", reason, subReason);
        prepareExit();
    }

    public void hangUp() {
        exitRoom(getGroupId(), 0, 0);
    }

    public void setMicEnabled(boolean enable) {
        micEnabled = enable;
    }

    public boolean isMicMuted() {
        return !micEnabled;
    }

    /** Routes the call's sound to the loudspeaker or the earpiece. */
    public void setLoudspeaker(boolean enable) {
        AudioManagerHolder.getAudioManager().doShiftSpeaker(enable, true, false);
    }

    public void setMultiTalkSpeaker(boolean speaker) {
        setLoudspeaker(speaker);
    }

    public void setTalkMode(int type) {
        Logger3.info("TalkRoomManager", "setTalkMode ", type);
    }

    public void setSpeakerMuted(boolean muted) {
        Logger3.info("TalkRoomManager", "setSpeakerMuted ", muted);
    }

    /** False: no audio engine hears the user here. */
    public boolean isSpeaking() {
        return false;
    }

    /** The talks' network link is up. */
    public boolean isConnected() {
        return TalkRoomModules.getNetwork().isStarted();
    }

    public boolean isMeetingTencentCloudImpl() {
        return false;
    }

    public boolean isTencentMeetingDataType() {
        return false;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }

    public long getTalkRoomId() {
        return meetingId;
    }

    public void setTalkReady(boolean ready) {
        talkReady = ready;
        updateTalkState();
    }

    public boolean isTalkActive() {
        return talkReady && isInRoom();
    }

    public boolean isWorking() {
        return isInRoom();
    }

    public boolean isMultiTalking() {
        return isInRoom();
    }

    /** The talk in the room is a two-party call. */
    public boolean isSingleCall() {
        return isInRoom() && getCurrentMemberCount() == 2;
    }

    /** Turns the call's stream volume up or down (flags as AudioManager's). */
    public void adjustTalkingVolume(boolean up, int flags) {
        MMAudioManager audioManager = AudioManagerHolder.getAudioManager();
        int streamType = VoipAdapterUtil.adapterCallingStreamType(audioManager.isSpeakerphoneOn());
        if (up) {
            audioManager.adjustStreamVolumeUp(streamType, flags);
        } else {
            audioManager.adjustStreamVolumeDown(streamType, flags);
        }
    }

    public boolean isSharing() {
        return false;
    }

    public boolean isSharingScreen() {
        return false;
    }

    /** The invite of the room entered; null while in none. */
    public byte[] getInviteData() {
        return null;
    }

    public void setCallback(TalkCallback callback) {
        this.callback = callback;
    }

    public void setTalkFlags(boolean wePhoneIn, boolean wePhoneOut) {
        Logger3.info("TalkRoomManager", "setTalkFlags ", wePhoneIn, wePhoneOut);
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /** The meeting name is answered through the callback; with no room there is none. */
    public void setStringCallback(ICommonStringCallback callback) {
        if (callback != null) {
            callback.onResult(-1, null);
        }
    }

    public void setManagerCallback(CallConfig config) {
        Logger3.info("TalkRoomManager", "setManagerCallback ", config);
    }

    public void setCameraPreview(boolean preview) {
        cameraPreview = preview;
    }

    public boolean isPreviewing() {
        return cameraPreview;
    }

    public void setCameraOn(boolean on) {
        cameraOn = on;
    }

    public boolean isVideoRunning() {
        return cameraOn && featureStates.get(3);
    }

    /** Turns the talk's video on or off (feature 3); 0 when done. */
    public int setVideoState(boolean video) {
        setFeatureState(3, video);
        return 0;
    }

    /** -1: no room takes the frame. */
    public int pushVideoFrame(int type, ByteBuffer frame, int width, int height, int rotation, int format) {
        return isInRoom() ? 0 : -1;
    }

    /** -1: no room takes the frame. */
    public int pushAudioFrame(int frameType, byte[] frameBuffer, int frameLen, int sequence, int flag, int frameIndex) {
        return isInRoom() && audioEnabled ? 0 : -1;
    }

    public void stopAudio() {
        audioEnabled = false;
    }

    public void refreshParticipants() {
        Logger3.info("TalkRoomManager", "refreshParticipants, in room: ", isInRoom());
    }

    /** Back to no talk: features, camera, mic and audio as at the start. */
    public void resetTalkRoom() {
        featureStates.clear();
        micEnabled = true;
        talkReady = false;
        cameraPreview = false;
        cameraOn = false;
        audioEnabled = true;
        meetingId = 0;
        updateTalkState();
    }

    public void setTalkRoomListener(TalkRoomService.TalkRoomListener listener) {
        register(listener);
    }

    public int getCurrentMemberCount() {
        return 0;
    }

    /** Checks an invite to a talk; false, as no engine can take it here. */
    public boolean checkInvite(boolean meetingId, long callId, InviteListener listener, InviteCallback callback) {
        Logger3.warn("TalkRoomManager", "checkInvite: no talk-room engine, callId: ", callId);
        return false;
    }

    /** Handles a message of the room; false when it is not the room this talk is in. */
    public boolean processRoomMessage(String groupId, int roomId, long roomKey, int eventType, int arg1, int arg2) {
        return isInRoom() && getGroupId().equals(groupId) && getRoomId() == roomId && getRoomKey() == roomKey;
    }

    /**
     * Sends a touch of this device's screen to the member at memberIndex (remote control); it goes
     * only through the room this talk is in, so with no engine nothing is sent: false.
     */
    public boolean sendTouchEvent(RemoteTouch touch, int memberIndex) {
        if (!isInRoom()) {
            Logger3.warn("TalkRoomManager", "sendTouchEvent: not in a room, member: ", memberIndex, " action: ", touch.action);
            return false;
        }
        return true;
    }

    public void updateTalkState() {
        talkState = isInRoom() ? (talkReady ? 2 : 1) : 0;
    }
}
