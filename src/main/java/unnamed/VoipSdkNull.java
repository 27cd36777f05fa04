/*
 * Stands in for a VoIP SDK: every query reports that nothing is happening and every action is
 * ignored. The inner RawVoipApi answers each call with false, 0, null or an empty array and
 * ignores all its arguments and callbacks. Most outer methods write an error log line that names
 * the call and return fixed values. isAvailable is the one query that answers true, and onTPFEvent
 * passes events on to TpfEventHandler2's shared handling. No method here records anything, so the
 * order of calls never changes an answer.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.model.pb.WwPvmerge;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;

public class VoipSdkNull extends AbstractVoipSdkApi {
    /**
     * A single instance returned by every rawApi call. Its methods read and write no fields, so
     * sharing it between callers has no side effects.
     */
    public final RawVoipApi nullRawApi = new RawVoipApi() {
        // Drops the callback, so no talk events are ever delivered to it.
        @Override
        public void setListener(TalkCallback callback) {

        }

        // Returns false for any layout, reporting that it was not applied.
        @Override
        public boolean setLayout(int i, int i2) {
            return false;
        }

        // With isInRoom false and getState 0, callers see an idle session, and getMemberCount
        // agrees by returning 0.
        @Override
        public boolean isInRoom() {
            return false;
        }

        @Override
        public int getState() {
            return 0;
        }

        // This returns null, as do getDeviceName, getRoomKey, getInviteUrl, getShareUrl and
        // getPhoneNumberWithoutPassword, so callers must handle a missing string.
        @Override
        public String getSessionId() {
            return null;
        }

        @Override
        public int getNetworkQuality() {
            return 0;
        }

        @Override
        public int getMemberCount() {
            return 0;
        }

        // Adding a member always reports failure; the member and the flags are never read.
        @Override
        public boolean addMember(WwPvmerge.PVMergeMember conversationKey, String str, int i, boolean z) {
            return false;
        }

        // Returns false without calling enterCallback, so a caller that waits only for that
        // callback is never notified.
        @Override
        public boolean enterRoom(String str, TalkTypeInfo talkType, long j, boolean z, EnterCallback enterCallback) {
            return false;
        }

        @Override
        public void hangUp() {

        }

        // authListener is never called, and the command is reported as not sent.
        @Override
        public boolean sendCustomCmd(String str, AuthListener authListener) {
            return false;
        }

        // The role is not stored, and no getter here reports one.
        @Override
        public void setRole(int i) {

        }

        // Mute requests are not stored, so isMuted, isMicMuted and isMicOn keep answering false.
        @Override
        public void setMute(boolean z) {

        }

        // The camera flag is discarded, and isCameraOn keeps answering false.
        @Override
        public void setCameraOn(boolean on) {

        }

        // Reports the push as not started, whatever the stream parameters.
        @Override
        public boolean startPush(String str, int i, long j, int i2, int i3, int i4) {
            return false;
        }

        @Override
        public String getDeviceName() {
            return null;
        }

        // Raising a hand always reports false.
        @Override
        public boolean setHandsUp(boolean z) {
            return false;
        }

        // Returns 0 whatever the size of the set, and the set is neither read nor changed;
        // removeMembers behaves the same.
        @Override
        public int inviteMembers(Set<Long> set, long j) {
            return 0;
        }

        @Override
        public int removeMembers(Set<Long> set, long j) {
            return 0;
        }

        @Override
        public boolean subscribe(String str, int i, long j) {
            return false;
        }

        @Override
        public void stopCapture() {

        }

        @Override
        public boolean isHosting() {
            return false;
        }

        // No dialog is shown and the click listener is never attached, so nothing will ever call
        // it.
        @Override
        public void showDialog(Activity activity, boolean z, View.OnClickListener onClickListener) {

        }

        // The raw isWorking answers false without logging, while the outer isWorking logs on every
        // call.
        @Override
        public boolean isWorking() {
            return false;
        }

        @Override
        public boolean isTencentMeetingDataType() {
            return false;
        }

        // Initialization always fails. isInitialized stays false and unInit also returns false, so
        // both directions report failure.
        @Override
        public boolean init(String str) {
            return false;
        }

        @Override
        public boolean isMicOn() {
            return false;
        }

        // Camera switching returns 0 and does not change isFrontCamera, which stays false.
        @Override
        public int switchCamera(boolean z) {
            return 0;
        }

        // The frame buffer is not read, so its position and contents stay as the caller passed
        // them.
        @Override
        public int sendVideoFrame(int i, ByteBuffer byteBuffer, int i2, int i3, int i4, int i5) {
            return 0;
        }

        @Override
        public int sendAudioFrame(int i, byte[] bArr, int i2, int i3, int i4, int i5) {
            return 0;
        }

        @Override
        public void setSpeaker(boolean speaker) {

        }

        @Override
        public String getRoomKey() {
            return null;
        }

        @Override
        public boolean isLocal() {
            return false;
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public boolean isRecording() {
            return false;
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public void releaseRoom() {

        }

        @Override
        public void pauseAll() {

        }

        // The string callback is never called, so a caller waiting for fetched info gets no reply.
        @Override
        public void fetchInfo(ICommonStringCallback iCommonStringCallback) {

        }

        @Override
        public void stopAll() {

        }

        @Override
        public void clearCache() {

        }

        @Override
        public void setRecord(boolean on) {

        }

        @Override
        public void setPaused(boolean on) {

        }

        @Override
        public void setVoiceChange(boolean on) {

        }

        @Override
        public void resetRoom() {

        }

        // Reports the join as failed without calling inviteParams or inviteCallback.
        @Override
        public boolean joinRoom(boolean z, long j, InviteListener inviteParams, InviteCallback inviteCallback2) {
            return false;
        }

        @Override
        public boolean isEncrypted() {
            return false;
        }

        @Override
        public void setBeauty(boolean z) {

        }

        @Override
        public boolean isFrontCamera() {
            return false;
        }

        // Returns a new empty array on each call rather than null, so callers can take its length
        // directly; getSession behaves the same.
        @Override
        public byte[] getAudioData() {
            return new byte[0];
        }

        @Override
        public boolean isSpeaking() {
            return false;
        }

        @Override
        public void setAudioOn(boolean on) {

        }

        @Override
        public int getVolume() {
            return 0;
        }

        @Override
        public boolean isMeetingTencentCloudImpl() {
            return false;
        }

        @Override
        public boolean isVideoFrame() {
            return false;
        }

        // Neither byte array is written, and 0 is returned whatever the offsets and lengths.
        @Override
        public int mixAudio(byte[] bArr, int i, int i2, int i3, int i4, byte[] bArr2, int i5, int i6, int i7, int i8) {
            return 0;
        }

        // isBusy, isActive, isRunning and isPending all answer false.
        @Override
        public boolean isBusy() {
            return false;
        }

        // Duration and start time are both 0, as if no talk had begun.
        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public boolean isInitialized() {
            return false;
        }

        @Override
        public void showFloatWindow(Activity activity, boolean z, View.OnClickListener onClickListener) {

        }

        @Override
        public long getStartTime() {
            return 0;
        }

        // Service events are dropped without a log line.
        @Override
        public void onServiceEvent(TalkRoomService.TalkRoomListener event) {

        }

        @Override
        public void setVideoMute(boolean z, boolean z2) {

        }

        @Override
        public void setRoomId(long j) {

        }

        @Override
        public boolean isPending() {
            return false;
        }

        @Override
        public void acceptCall(WwPvmerge.PVMergeMember self, int roomId, int scene, boolean video) {
        }

        @Override
        public void adjustVolume(boolean up) {
        }

        @Override
        public void changeToPstn() {
        }

        // Does nothing, so the object stays usable after destroy.
        @Override
        public void destroy() {
        }

        @Override
        public boolean enterSingleTalk() {
            return false;
        }

        @Override
        public void exitRoom(int callMediaType, int errorCode) {
        }

        @Override
        public int getDeviceError() {
            return 0;
        }

        // Engine id, room id and talk room id are all 0.
        @Override
        public long getEngineId() {
            return 0;
        }

        @Override
        public String getInviteUrl() {
            return null;
        }

        // Reports a maximum of 0 members, so any capacity check against it finds no room.
        @Override
        public int getMaxMembers() {
            return 0;
        }

        // Volume queries return 0 for any set of members.
        @Override
        public int getMemberVolume(Set<Long> vids, long convId) {
            return 0;
        }

        // Reports 0 phone members, in line with hasPstnMember answering false.
        @Override
        public int getPhoneMemberCount() {
            return 0;
        }

        @Override
        public String getPhoneNumberWithoutPassword() {
            return null;
        }

        @Override
        public long getRoomId() {
            return 0;
        }

        @Override
        public byte[] getSession() {
            return new byte[0];
        }

        @Override
        public String getShareUrl() {
            return null;
        }

        @Override
        public long getTalkRoomId() {
            return 0;
        }

        @Override
        public int getTalkState() {
            return 0;
        }

        @Override
        public int getVideoLayoutType() {
            return 0;
        }

        @Override
        public boolean hasPstnMember() {
            return false;
        }

        @Override
        public boolean isActive() {
            return false;
        }

        @Override
        public boolean isAudioEnabled() {
            return false;
        }

        @Override
        public boolean isCameraOn() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public boolean isMediaReady() {
            return false;
        }

        @Override
        public boolean isMicMuted() {
            return false;
        }

        @Override
        public boolean isMultiTalking() {
            return false;
        }

        @Override
        public boolean isMuted() {
            return false;
        }

        @Override
        public boolean isPreviewing() {
            return false;
        }

        @Override
        public boolean isRunning() {
            return false;
        }

        // No room ever matches, whatever the key, type and flag.
        @Override
        public boolean isSameRoom(long roomKey, int roomType, int roomFlag) {
            return false;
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
        public boolean isSpeakerOn() {
            return false;
        }

        @Override
        public boolean isVideoOn() {
            return false;
        }

        @Override
        public void prepareAnswer(boolean accept) {
        }

        // Returns 0 for any member set and uin.
        @Override
        public int queryMemberState(Set<Long> vids, long uin) {
            return 0;
        }

        @Override
        public void refreshAudio(boolean speaker, boolean force) {
        }

        @Override
        public void refreshParticipants() {
        }

        // No call is rejected; extInfo and the other arguments are ignored.
        @Override
        public void rejectCall(String serverGroupId, int roomId, long voipUin, int reason, byte[] extInfo, int relation) {
        }

        @Override
        public void releaseVideo() {
        }

        @Override
        public void requestInviteUrl() {
        }

        @Override
        public void resetVideo(int width, int height) {
        }

        // Like sendData below, the payload is neither read nor sent.
        @Override
        public void sendBuffer(int type, ByteBuffer buffer, int length, int timestamp, int duration, int frameType) {
        }

        @Override
        public void sendData(int type, byte[] data, int length, int timestamp, int duration, int frameType) {
        }

        @Override
        public void setActive(boolean active) {
        }

        @Override
        public void setAudioOnly(boolean audioOnly) {
        }

        @Override
        public void setCallback(TalkCallback callback) {
        }

        @Override
        public void setCameraPreview(boolean preview) {
        }

        @Override
        public void setLoudspeaker(boolean enable) {
        }

        @Override
        public void setMultiTalkSpeaker(boolean speaker) {
        }

        @Override
        public void setMultiTalkVideo(boolean video) {
        }

        @Override
        public void setMuted(boolean muted) {
        }

        @Override
        public void setReady(boolean ready) {
        }

        @Override
        public void setSpeakerMuted(boolean muted) {
        }

        // The callback is not kept, so fetchInfo has nothing to report to.
        @Override
        public void setStringCallback(ICommonStringCallback callback) {
        }

        @Override
        public void setTalkReady(boolean talkReady) {
        }

        @Override
        public void setVideoSend(boolean send) {
        }

        // Returns 0 without recording the video flag, so isVideoOn stays false.
        @Override
        public int setVideoState(boolean video) {
            return 0;
        }

        @Override
        public void showPreview(boolean show) {
        }

        // Starting or stopping the engine has no effect and reports nothing back.
        @Override
        public void startEngine() {
        }

        @Override
        public void startVideo(boolean send, boolean receive) {
        }

        @Override
        public void stopEngine() {
        }

        @Override
        public boolean unInit() {
            return false;
        }

        @Override
        public void updateTalkState() {
        }

        // This overload returns nothing and never calls its callback, unlike the boolean overload
        // above, which at least reports false.
        @Override
        public void enterRoom(String talkId, VoipExtraBundle extra, long roomKey, boolean multiTalk, EnterCallback callback) {
        }

        // Entering or joining by member details has no effect and gives no result.
        @Override
        public void enterRoom(WwPvmerge.PVMergeMember self, String serverGroupId, int scene, boolean hostMode) {
        }

        @Override
        public void joinRoom(WwPvmerge.PVMergeMember self, String groupId, int scene, boolean busy) {
        }
    };

    /**
     * Logs at error level on every call, so code that reaches the raw API often fills the log with
     * this line.
     */
    @Override
    public RawVoipApi rawApi() {
        Logger3.error("VoipSdkNull", "rawApi stub");
        return this.nullRawApi;
    }

    @Override
    public boolean isVoipWorking() {
        Logger3.error("VoipSdkNull", "isVoipWorking stub false");
        return false;
    }

    @Override
    public boolean isWorking() {
        Logger3.error("VoipSdkNull", "isWorking stub false");
        return false;
    }

    /**
     * Answers true without a log line, unlike the other queries here, which log and answer false.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * All four talk-type checks log and answer false, so no talk type is ever reported.
     */
    @Override
    public boolean isSingleVoiceType() {
        Logger3.error("VoipSdkNull", "isSingleVoiceType stub false");
        return false;
    }

    @Override
    public boolean isSingleVideoType() {
        Logger3.error("VoipSdkNull", "isSingleVideoType stub false");
        return false;
    }

    @Override
    public boolean isMultiTalkType() {
        Logger3.error("VoipSdkNull", "isMultiTalkType stub false");
        return false;
    }

    @Override
    public boolean isVideoTalkType() {
        Logger3.error("VoipSdkNull", "isVideoTalkType stub false");
        return false;
    }

    /**
     * Only logs; there is no call to end.
     */
    @Override
    public void endCallByUser() {
        Logger3.error("VoipSdkNull", "endCallByUser stub");
    }

    /**
     * Ignored without a log line.
     */
    @Override
    public void setAudioRoute(boolean z) {
    }

    /**
     * The vid and flag go to the log as extra arguments; nothing else uses them.
     */
    @Override
    public void setCurrentVid(String str, boolean z) {
        Logger3.error("VoipSdkNull", "setCurrentVid stub", str, Boolean.valueOf(z));
    }

    /**
     * Unlike the other methods, events are not dropped here; they are passed on together with this
     * object.
     */
    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }

    /**
     * Only logs; the accept flag is ignored.
     */
    @Override
    public void answerCall(boolean z) {
        Logger3.error("VoipSdkNull", "answerCall stub");
    }

    /**
     * Only logs the id, type, flag and list; no call is placed and the activity is not used.
     */
    @Override
    public void outCall(Activity activity, long j, int i, boolean z, List<Long> list) {
        Logger3.error("VoipSdkNull", "outCall stub:", Long.valueOf(j), Integer.valueOf(i), Boolean.valueOf(z), list);
    }

    /**
     * Returns type 0 without logging.
     */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getMyMemberId() {
        Logger3.error("VoipSdkNull", "myMemberId stub 0");
        return 0;
    }
}
