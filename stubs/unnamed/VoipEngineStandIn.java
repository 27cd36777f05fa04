package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.model.pb.WwPvmerge;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Set;

/**
 * Stand-in for the native VoIP engine (a device/engine that is not rebuilt here). It keeps the
 * state the call stub sets and reads back (engine running, room entered, mute, video), carries no
 * audio or video, reaches no server and reports no talk events to its listener.
 */
public class VoipEngineStandIn implements RawVoipApi {
    private TalkCallback listener;
    private boolean running;
    private boolean inRoom;
    private long roomId;
    private long roomKey;
    private boolean muted;
    private boolean active;
    private boolean videoSend;
    private boolean videoOn;
    private boolean frontCamera = true;
    private boolean cameraOn;
    private boolean speakerOn;
    private boolean multiTalk;
    private boolean audioEnabled = true;
    private long activeSince;

    public VoipEngineStandIn(String appId) {
    }

    /** The engine under the talk-room SDK (TalkRoomSdkImpl), which needs no app id. */
    public VoipEngineStandIn() {
    }

    @Override
    public void setListener(TalkCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setCallback(TalkCallback callback) {
        this.listener = callback;
    }

    @Override
    public void startEngine() {
        running = true;
    }

    @Override
    public void stopEngine() {
        running = false;
    }

    @Override
    public void stopAll() {
        running = false;
        leave();
    }

    @Override
    public void destroy() {
        stop();
        listener = null;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isWorking() {
        return running && inRoom;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return active && inRoom;
    }

    @Override
    public boolean isMediaReady() {
        return false;
    }

    @Override
    public int getState() {
        return inRoom ? 1 : 0;
    }

    @Override
    public long getEngineId() {
        return 0L;
    }

    @Override
    public int getDeviceError() {
        return 0;
    }

    @Override
    public byte[] getSession() {
        return new byte[0];
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public boolean isSameRoom(long roomKey, int roomType, int roomFlag) {
        return inRoom && roomKey != 0L && this.roomKey == roomKey;
    }

    @Override
    public void enterRoom(String talkId, VoipExtraBundle extra, long roomKey, boolean multiTalk, EnterCallback callback) {
        this.roomKey = roomKey;
        inRoom = true;
    }

    @Override
    public void enterRoom(WwPvmerge.PVMergeMember self, String serverGroupId, int scene, boolean hostMode) {
        inRoom = true;
    }

    @Override
    public void joinRoom(WwPvmerge.PVMergeMember self, String groupId, int scene, boolean busy) {
        inRoom = true;
    }

    @Override
    public void acceptCall(WwPvmerge.PVMergeMember self, int roomId, int scene, boolean video) {
        this.roomId = roomId;
        inRoom = true;
    }

    @Override
    public void prepareAnswer(boolean accept) {
    }

    @Override
    public void rejectCall(String serverGroupId, int roomId, long voipUin, int reason, byte[] extInfo, int relation) {
        leave();
    }

    @Override
    public void releaseRoom() {
        leave();
    }

    @Override
    public void exitRoom(int callMediaType, int errorCode) {
        leave();
    }

    @Override
    public void hangUp() {
        leave();
    }

    private void leave() {
        inRoom = false;
        roomId = 0L;
        roomKey = 0L;
        active = false;
        videoOn = false;
        videoSend = false;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void setMute(boolean mute) {
        this.muted = mute;
    }

    @Override
    public boolean isMicMuted() {
        return muted;
    }

    @Override
    public boolean isMicOn() {
        return !muted;
    }

    @Override
    public void setActive(boolean active) {
        if (active && !this.active) {
            activeSince = SystemClock.uptimeMillis();
        }
        this.active = active;
    }

    @Override
    public void setReady(boolean ready) {
    }

    @Override
    public void setAudioOnly(boolean audioOnly) {
        if (audioOnly) {
            videoSend = false;
            videoOn = false;
        }
    }

    @Override
    public void refreshAudio(boolean speaker, boolean force) {
        speakerOn = speaker;
    }

    @Override
    public void startVideo(boolean send, boolean receive) {
        videoSend = send;
        videoOn = send || receive;
    }

    @Override
    public void setVideoSend(boolean send) {
        videoSend = send;
        videoOn = send;
    }

    @Override
    public void resetVideo(int width, int height) {
        videoOn = false;
    }

    @Override
    public void releaseVideo() {
        videoOn = false;
        videoSend = false;
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }

    @Override
    public boolean isFrontCamera() {
        return frontCamera;
    }

    @Override
    public int switchCamera(boolean useFront) {
        frontCamera = useFront;
        return 0;
    }

    @Override
    public void showPreview(boolean show) {
        cameraOn = show;
    }

    @Override
    public boolean isCameraOn() {
        return cameraOn;
    }

    @Override
    public boolean isSpeakerOn() {
        return speakerOn;
    }

    @Override
    public void setSpeaker(boolean on) {
        speakerOn = on;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    /** No stream plays here, so there is no volume to change. */
    @Override
    public void adjustVolume(boolean up) {
    }

    @Override
    public int getVideoLayoutType() {
        return 0;
    }

    @Override
    public void sendBuffer(int type, ByteBuffer buffer, int length, int timestamp, int duration, int frameType) {
    }

    @Override
    public void sendData(int type, byte[] data, int length, int timestamp, int duration, int frameType) {
    }

    @Override
    public int queryMemberState(Set<Long> vids, long uin) {
        return -1;
    }

    @Override
    public int getMemberVolume(Set<Long> vids, long convId) {
        return 0;
    }

    @Override
    public void fetchInfo(ICommonStringCallback callback) {
        if (callback != null) {
            callback.onResult(-1, "");
        }
    }

    @Override
    public void requestInviteUrl() {
    }

    @Override
    public String getInviteUrl() {
        return "";
    }

    @Override
    public boolean isMeetingTencentCloudImpl() {
        return false;
    }

    @Override
    public boolean isTencentMeetingDataType() {
        return false;
    }

    // ---- The talk-room SDK's calls, answered from the same state ----

    /** Starts the engine; true, as the stand-in needs no client id to run. */
    @Override
    public boolean init(String clientId) {
        startEngine();
        return true;
    }

    @Override
    public boolean unInit() {
        destroy();
        return true;
    }

    /** No authorisation server is reached, so the SDK is never authorised. */
    @Override
    public boolean sendCustomCmd(String appId, AuthListener listener) {
        if (listener != null) {
            listener.onFail();
        }
        return false;
    }

    @Override
    public boolean enterRoom(String openGroupId, TalkTypeInfo talkType, long type, boolean needRing, EnterCallback callback) {
        inRoom = true;
        multiTalk = true;
        return true;
    }

    @Override
    public boolean enterSingleTalk() {
        inRoom = true;
        multiTalk = false;
        return true;
    }

    @Override
    public boolean addMember(WwPvmerge.PVMergeMember self, String groupId, int meetingType, boolean needRing) {
        enterRoom(self, groupId, meetingType, false);
        return true;
    }

    /** 0 in a room, -1 out of one: no member is reached either way. */
    @Override
    public int inviteMembers(Set<Long> members, long groupId) {
        return inRoom ? 0 : -1;
    }

    @Override
    public int removeMembers(Set<Long> members, long groupId) {
        return inRoom ? 0 : -1;
    }

    /** The call leaves the engine for the phone network. */
    @Override
    public void changeToPstn() {
        leave();
    }

    @Override
    public boolean setLayout(int reason, int subReason) {
        exitRoom(reason, subReason);
        return true;
    }

    @Override
    public void setAudioOn(boolean enable) {
        muted = !enable;
    }

    @Override
    public void setLoudspeaker(boolean enable) {
        speakerOn = enable;
    }

    /** No sound is played here, so there is no audio mode to switch. */
    @Override
    public void setRole(int type) {
    }

    /** No sound is played here, so there is no loudspeaker to mute. */
    @Override
    public void setSpeakerMuted(boolean muted) {
    }

    /** No microphone is heard here. */
    @Override
    public boolean isSpeaking() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return running;
    }

    @Override
    public void setRoomId(long meetingId) {
        roomId = meetingId;
    }

    @Override
    public long getTalkRoomId() {
        return roomId;
    }

    @Override
    public void setTalkReady(boolean talkReady) {
        setActive(talkReady);
    }

    @Override
    public boolean isInRoom() {
        return isActive();
    }

    @Override
    public int getMaxMembers() {
        return TalkRoomService.maxMembers;
    }

    /** Copies min(dataSize, outSize) bytes and pads outData with silence to outSize; always 0. */
    @Override
    public int mixAudio(byte[] data, int dataSize, int size, int defaultSize, int bits, byte[] outData, int outSize, int rate, int channels, int bits2) {
        int copied = Math.min(dataSize, outSize);
        System.arraycopy(data, 0, outData, 0, copied);
        Arrays.fill(outData, copied, outSize, (byte) 0);
        return 0;
    }

    @Override
    public boolean isSharing() {
        return false;
    }

    @Override
    public boolean isSharingScreen() {
        return false;
    }

    @Override
    public byte[] getAudioData() {
        return getSession();
    }

    @Override
    public boolean isMultiTalking() {
        return inRoom && multiTalk;
    }

    @Override
    public boolean subscribe(String groupId, int meetingId, long roomKey) {
        return inRoom && roomId == meetingId && this.roomKey == roomKey;
    }

    /** No dial-in number: no server gives one. */
    @Override
    public String getPhoneNumberWithoutPassword() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return getInviteUrl();
    }

    @Override
    public void clearCache() {
        listener = null;
    }

    @Override
    public boolean hasPstnMember() {
        return false;
    }

    @Override
    public int getPhoneMemberCount() {
        return 0;
    }

    /** How long the talk has been active, in ms. */
    @Override
    public long getDuration() {
        return active && inRoom ? SystemClock.uptimeMillis() - activeSince : 0L;
    }

    /** The phone-call flags concern calls that the engine places, which it does not here. */
    @Override
    public void setVideoMute(boolean wePhoneIn, boolean wePhoneOut) {
    }

    @Override
    public void setMultiTalkVideo(boolean video) {
        setVideoSend(video);
    }

    @Override
    public void setMultiTalkSpeaker(boolean speaker) {
        setSpeaker(speaker);
    }

    @Override
    public void setStringCallback(ICommonStringCallback callback) {
        queryMeetingName(callback);
    }

    @Override
    public void setCameraPreview(boolean preview) {
        showPreview(preview);
    }

    @Override
    public boolean isPreviewing() {
        return cameraOn;
    }

    /** 0 while video is sent, else -1; the frame goes nowhere either way. */
    @Override
    public int sendVideoFrame(int type, ByteBuffer frame, int width, int height, int rotation, int format) {
        sendBuffer(type, frame, width, height, rotation, format);
        return videoSend ? 0 : -1;
    }

    /** 0 while in a room with audio on, else -1; the frame goes nowhere either way. */
    @Override
    public int sendAudioFrame(int frameType, byte[] frameBuffer, int frameLen, int sequence, int flag, int frameIndex) {
        sendData(frameType, frameBuffer, frameLen, sequence, flag, frameIndex);
        return inRoom && audioEnabled ? 0 : -1;
    }

    @Override
    public boolean isVideoFrame() {
        return videoOn;
    }

    @Override
    public void stopCapture() {
        audioEnabled = false;
    }

    @Override
    public boolean isAudioEnabled() {
        return running && audioEnabled;
    }

    /** No stream plays here: nothing is adjusted. */
    @Override
    public boolean setHandsUp(boolean up) {
        adjustVolume(up);
        return false;
    }

    @Override
    public void setCameraOn(boolean on) {
        cameraOn = on;
    }

    @Override
    public void showDialog(Activity activity, boolean isLoudspeakerEnable, View.OnClickListener listener) {
        TalkRoomService.showTalkRoomView(activity, isLoudspeakerEnable, listener);
    }

    @Override
    public void showFloatWindow(Activity activity, boolean isLoudspeakerEnable, View.OnClickListener listener) {
        TalkRoomService.showMiniTalkView(activity, isLoudspeakerEnable, listener);
    }

    /** The only member is the user, whose state does not change here. */
    @Override
    public void refreshParticipants() {
    }

    @Override
    public void resetRoom() {
        leave();
        audioEnabled = true;
    }

    @Override
    public int setVideoState(boolean video) {
        setVideoSend(video);
        return 0;
    }

    @Override
    public void onServiceEvent(TalkRoomService.TalkRoomListener listener) {
        TalkRoomManager.getInstance().register(listener);
    }

    /** The user alone while in a room. */
    @Override
    public int getMemberCount() {
        return inRoom ? 1 : 0;
    }

    @Override
    public int getTalkState() {
        return getState();
    }

    /** No invite server checks invites here. */
    @Override
    public boolean joinRoom(boolean meetingId, long callId, InviteListener listener, InviteCallback callback) {
        return false;
    }

    @Override
    public boolean startPush(String groupId, int roomId, long roomKey, int eventType, int arg1, int arg2) {
        return isCurrentRoom(groupId, roomId, roomKey);
    }

    /** The state is read from the room itself (getState), so there is nothing to update. */
    @Override
    public void updateTalkState() {
    }
}
