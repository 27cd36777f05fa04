package unnamed;

import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.model.pb.WwPvmerge;

import java.nio.ByteBuffer;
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

    public VoipEngineStandIn(String appId) {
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
    public void stop() {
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
    public void exitRoom() {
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
    public void switchCamera(boolean useFront) {
        frontCamera = useFront;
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
    public void queryMeetingName(ICommonStringCallback callback) {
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
}
