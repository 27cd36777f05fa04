/*
 * Exposes the talk-room features through one shared instance that wraps the manager, engine and
 * network modules reached through TalkRoomModules. The expected order is initContext, which stores
 * the context and app id, then init, which checks them, tears down any earlier session, saves the
 * client id, connects the command sender, starts the engine and registers receivers; unInit undoes
 * this. Calls that start, join or leave a talk first require isInited and a nonzero uuid, while
 * most other calls pass straight to the manager. Several operations are posted to a main-looper
 * Handler, so the caller returns before the manager acts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.tencent.pb.common.system.ConnectReceiver;
import com.tencent.pb.common.system.DualSimCallReceiver;
import com.tencent.wecall.talkroom.model.TalkRoomService;
import com.tencent.wecall.voip.utils.VoipAdapterUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.model.pb.WwPvmerge;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * sdk tool class,telephony status watch
 */
public class TalkRoomSdkImpl extends VoipEngineStandIn implements RawVoipApi {
    /**
     * Created lazily by getInstance. The volatile modifier lets double-checked locking publish a
     * fully constructed object to other threads.
     */
    public static volatile TalkRoomSdkImpl instance = null;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static TalkRoomSdkImpl getInstance() {
        if (instance == null) {
            synchronized (TalkRoomSdkImpl.class) {
                if (instance == null) {
                    instance = new TalkRoomSdkImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean init(String clientId) {
        // The context and app id are the values stored by initContext, so init fails unless
        // initContext ran first. TextUtils.isEmpty treats both null and "" as empty.
        if (WwUtil.context == null
                || TextUtils.isEmpty(AuthUtil.getAppId())
                || TextUtils.isEmpty(clientId)) {
            Logger3.error("TalkRoomSdkApi",
                    "init fail context: ",
                    WwUtil.context,
                    " appId: ",
                    AuthUtil.getAppId(),
                    " clientId: ",
                    clientId);
            return false;
        }

        // init twice, need to clear first
        if (isInited) {
            if (AuthUtil.getUuid() != 0
                    && AuthUtil.getClientId() != null) {
                AuthUtil.getClientId().equals(clientId);
            }
        }

        try {
            Logger3.info("TalkRoomSdkApi",
                    "init ",
                    "isInited:",
                    isInited,
                    "appId: ",
                    AuthUtil.getAppId(),
                    "clientId: ",
                    AuthUtil.getClientId(),
                    " uuid: ",
                    AuthUtil.getUuid(),
                    "new clientId: ",
                    clientId);

            // A second init runs the full unInit sequence before the new client id is stored: the
            // callback is cleared, the engine is released, receivers are unregistered, the sender
            // is deactivated and the manager prepares to exit.
            if (isInited) {
                unInit();
            }

            // The client id is stored here so that requestAuth can later read it through
            // AuthUtil.getClientId.
            AuthUtil.setClientId(clientId);

            // The IPv6 setting is taken from the enterprise "enable_ipv6" system value. It is
            // applied before the sender is marked active and reconnecting and then told to
            // connect.
            CommandSender.setIpv6Config(EnterpriseMgrProvider.getInstance().getSystemInfo("enable_ipv6"));
            CommandSender.getInstance().setActive(true);
            CommandSender.getInstance().setReconnect(true);
            CommandSender.getInstance().connect();
            TalkRoomModules.getEngine().init();

            registerReceivers();

            // The result only reports whether a uuid is already known. isInited becomes true even
            // when ret is false, so later calls pass the init check but fail their uuid checks
            // while the uuid is still 0.
            boolean ret = AuthUtil.getUuid() != 0;
            isInited = true;
            return ret;
        } catch (Exception paramStr) {
            Logger3.error("TalkRoomSdkApi", "init ", paramStr);
        }
        return false;
    }

    @Override
    public boolean unInit() {
        try {
            Logger3.info("TalkRoomSdkApi",
                    "unInit");
            // The steps run in a fixed order: clear callback, release engine, unregister
            // receivers, deactivate sender, clear the flag, then prepareExit. If prepareExit
            // throws, the flag is already false but the method returns false.
            setCallback(null);
            TalkRoomModules.getEngine().release();

            unregisterReceivers();
            CommandSender.getInstance().setActive(false);
            isInited = false;
            TalkRoomModules.getManager().prepareExit();
            return true;
        } catch (Exception paramStr) {
            Logger3.error("TalkRoomSdkApi", "unInit", paramStr);
        }
        return false;
    }

    @Override
    public boolean requestAuth(String appId, AuthListener listener) {
        if (!isInited) {
            Logger3.error("TalkRoomSdkApi", "reqAuth  is not isInited code: ", appId);
            return false;
        }
        // All three values must be non-empty: the target appId passed in, plus the stored app id
        // and client id from initContext and init.
        if (!TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(AuthUtil.getAppId())
                && !TextUtils.isEmpty(AuthUtil.getClientId())) {
            try {
                // The request is built from the stored app id, the client id and the target appId.
                // send returns a code right away, while the auth result arrives later through the
                // callback.
                int ret = new CsSdkActiveRequest(AuthUtil.getAppId(),
                        AuthUtil.getClientId(),
                        appId).send(
                        new AuthCallback2() {
                            @Override
                            public void onResponse(int operation,
                                                   int errorCode,
                                                   String errorMsg,
                                                   AuthResponse response) {
                                Logger3.error("TalkRoomSdkApi",
                                        "reqAuth errorCode: ",
                                        errorCode,
                                        " mAppId: ",
                                        AuthUtil.getAppId(),
                                        " mClientId: ",
                                        AuthUtil.getClientId(),
                                        " uuid: ",
                                        AuthUtil.getUuid());
                                // The outcome arrives asynchronously: errorCode 0 calls onSuccess
                                // and anything else calls onFail. A null listener is allowed
                                // and then receives nothing.
                                if (errorCode == 0) {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onFail();
                                    }
                                }
                            }
                        });
                Logger3.info("TalkRoomSdkApi",
                        "reqAuth  req code: ",
                        appId,
                        " mAppId: ",
                        AuthUtil.getAppId(),
                        " mClientId: ",
                        AuthUtil.getClientId(),
                        " ret: ",
                        ret);
                // A non-negative code only means the request was sent. Success or failure is
                // reported to the listener when onResponse runs.
                return ret >= 0;
            } catch (Exception e) {
                Logger3.error("TalkRoomSdkApi", "reqAuth: ", e);
            }
        } else {
            Logger3.error("TalkRoomSdkApi", "reqAuth fail code: ",
                    appId,
                    " mAppId: ",
                    AuthUtil.getAppId(),
                    " mOpenId: ",
                    AuthUtil.getClientId());
        }

        return false;
    }

    /**
     * Enters a multi talk for the given open group; the request is made on the main thread.
     * A null talk type is treated as meeting type 400.
     */
    @Override
    public boolean enterMultiTalk(String openGroupId,
                                  TalkTypeInfo talkType,
                                  long type,
                                  boolean needRing,
                                  EnterCallback callback) {
        if (!isInited) {
            Logger3.error("TalkRoomSdkApi",
                    "enterMultiTalk is not isInited openGroupId is: ",
                    openGroupId);
            return false;
        }
        // The uuid is copied into a final local so the posted Runnable can use it. It is also the
        // only participant in the list given to createTalk.
        final int uuid = AuthUtil.getUuid();
        if (uuid == 0) {
            Logger3.error("TalkRoomSdkApi", "enterMultiTalk uuid is 0");
            return false;
        }
        // Refreshes the VoIP adapter settings before the talk is created, as checkInvite also
        // does.
        requestPhoneVoiceAdapter();
        // The talk is created on the main thread. The true returned below only means the work was
        // posted, and a later failure shows up through onEnterFailed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EnterCallback cb = null;
                if (null != callback) {
                    cb = callback;
                }
                List<Integer> parterns = new ArrayList<>();
                parterns.add(uuid);

                int meeting_type = 400;
                if (talkType == null) {
                    meeting_type = 400;
                } else {
                    meeting_type = talkType.getMeetingType();
                }

                // Only meeting type 100 sets isMultiTalking to true. For example, a null talkType
                // gives 400 and the flag becomes false.
                setMultiTalkFlag(meeting_type == 100);
                String clientId = TalkRoomModules.getManager().createTalk(null, parterns, meeting_type, 0, openGroupId, type, talkType, needRing, cb);
                Logger3.error("TalkRoomSdkApi", "enterMultiTalk clientId is: ", clientId, " uuid: ", uuid, " openGroupId: ", openGroupId);
                // A null id from createTalk means no talk was created, and the manager is told the
                // entry failed with code -100.
                if (clientId == null) {
                    TalkRoomModules.getManager().onEnterFailed(-100);
                }

            }
        });
        return true;
    }

    @Override
    public boolean enterSingleTalk() {
        if (!isInited) {
            Logger3.error("TalkRoomSdkApi", "enterSingleTalk mIsInited is false");
            return false;
        }
        if (AuthUtil.getUuid() == 0) {
            Logger3.error("TalkRoomSdkApi", "enterSingleTalk uuid is 0");
            return false;
        }
        // Enters a single talk in the manager's current group with type argument 1. The method
        // returns true only when the manager reports OK.
        String groupId = TalkRoomModules.getManager().getGroupId();
        TalkRoomService.ENTER_FAIL_REASONS error = TalkRoomModules.getManager().enterSingleTalk(null, groupId, 1);
        Logger3.error("TalkRoomSdkApi", "enterMultiTalk groupId:", groupId, " ret: ", error);
        return error == TalkRoomService.ENTER_FAIL_REASONS.OK;
    }

    @Override
    public boolean enterPvMergeTalk(WwPvmerge.PVMergeMember conversationKey, String remoteName, int meetingType, boolean needRing) {
        if (!isInited) {
            Logger3.error("TalkRoomSdkApi", "enterPvMergeTalk mIsInited is false");
            return false;
        }
        if (AuthUtil.getUuid() == 0) {
            Logger3.error("TalkRoomSdkApi", "enterPvMergeTalk uuid is 0");
            return false;
        }
        // remoteName is used as the group id when non-empty. For example, "" falls back to the
        // manager's current group.
        String groupId = remoteName;
        if (StringUtil.isEmpty(groupId)) {
            groupId = TalkRoomModules.getManager().getGroupId();
        }
        TalkRoomService.ENTER_FAIL_REASONS error = TalkRoomModules.getManager().enterPvMergeTalk(null,
                groupId,
                meetingType,
                false,
                conversationKey,
                needRing);
        Logger3.error("TalkRoomSdkApi", "enterPvMergeTalk groupId:", groupId, " ret: ", error);
        return error == TalkRoomService.ENTER_FAIL_REASONS.OK;
    }

    @Override
    public int inviteMembers(Set<Long> members, long groupId) {
        return TalkRoomModules.getManager().inviteMembers(members, groupId);
    }

    @Override
    public void changeToPstn() {
        TalkRoomModules.getManager().setFeatureState(5, true);
        if (!isInited) {
            Logger3.error("TalkRoomSdkApi", "changeToPstn  is not isInited");
            return;
        }
        if (AuthUtil.getUuid() == 0) {
            Logger3.error("TalkRoomSdkApi", "changeToPstn uuid is 0");
            return;
        }
        // The group id, room id and room key are read before prepareExit and captured by the
        // Runnable. The group is marked as PSTN in PhoneNumberHelper before the room is left with
        // reason 0 and sub-reason 0.
        String groupId = TalkRoomModules.getManager().getGroupId();
        int meetingId = TalkRoomModules.getManager().getRoomId();
        long roomKey = TalkRoomModules.getManager().getRoomKey();
        PhoneNumberHelper.getInstance().markPstn(groupId);
        TalkRoomModules.getManager().prepareExit();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger3.error("TalkRoomSdkApi", "changeToPstn groupId: ", groupId, " roomId: ", meetingId, " roomKey: ", roomKey);
                TalkRoomModules.getManager().exitRoom(groupId, 0, 0);
            }
        });
    }

    @Override
    public boolean exitMultiTalk(final int reason, final int subReason) {
        if (!isInited) {
            Logger3.error("TalkRoomSdkApi", "exitMultiTalk  is not isInited");
            return false;
        }
        if (AuthUtil.getUuid() == 0) {
            Logger3.error("TalkRoomSdkApi", "exitMultiTalk uuid is 0");
            return false;
        }
        // prepareExit runs at once on the caller's thread. The group and room values are read only
        // when the posted Runnable runs on the main thread, just before exitRoom.
        TalkRoomModules.getManager().prepareExit();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String groupId = TalkRoomModules.getManager().getGroupId();
                int meetingId = TalkRoomModules.getManager().getRoomId();
                long roomKey = TalkRoomModules.getManager().getRoomKey();
                Logger3.error("TalkRoomSdkApi", "exitMultiTalk groupId: ", groupId, " roomId: ", meetingId, " roomKey: ", roomKey, reason, subReason);
                TalkRoomModules.getManager().exitRoom(groupId, reason, subReason);
            }
        });
        return true;
    }

    @Override
    public void hangUp() {
        TalkRoomModules.getManager().hangUp();
    }

    @Override
    public void setMicEnabled(boolean enable) {
        // Posted to the main thread, so the mic state changes after this method has returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TalkRoomModules.getManager().setMicEnabled(enable);
            }
        });
    }

    @Override
    public void setLoudspeaker(boolean enable) {
        TalkRoomModules.getManager().setLoudspeaker(enable);
    }

    @Override
    public void setTalkMode(int type) {
        TalkRoomModules.getManager().setTalkMode(type);
    }

    @Override
    public void setSpeakerMuted(boolean delta) {
        TalkRoomModules.getManager().setSpeakerMuted(delta);
    }

    @Override
    public boolean isMicMuted() {
        return TalkRoomModules.getManager().isMicMuted();
    }

    @Override
    public boolean isSpeaking() {
        return TalkRoomModules.getManager().isSpeaking();
    }

    @Override
    public boolean isConnected() {
        return TalkRoomModules.getManager().isConnected();
    }

    @Override
    public boolean isMeetingTencentCloudImpl() {
        return TalkRoomModules.getManager().isMeetingTencentCloudImpl();
    }

    @Override
    public boolean isTencentMeetingDataType() {
        return TalkRoomModules.getManager().isTencentMeetingDataType();
    }

    @Override
    public void setMeetingId(long meetingId) {
        TalkRoomModules.getManager().setMeetingId(meetingId);
    }

    @Override
    public void setTalkReady(boolean talk_ready) {
        // While the manager is not working, the ready flag is forced to false whatever value is
        // passed.
        if (!TalkRoomModules.getManager().isWorking()) {
            Logger3.error("TalkRoomSdkApi",
                    "setTalkReady ignore not work, talkReady: ",
                    talk_ready);
            TalkRoomModules.getManager().setTalkReady(false);
            return;
        }

        TalkRoomModules.getManager().setTalkReady(talk_ready);
    }

    @Override
    public boolean isWorking() {
        return TalkRoomModules.getManager().isWorking();
    }

    @Override
    public int getMaxMembers() {
        return TalkRoomService.maxMembers;
    }

    @Override
    public int copyAudioData(byte[] data, int dataSize, int size, int defaultSize, int bits, byte[] outData, int outSize, int rate, int channels, int bits2) {
        // Copies at most outSize bytes from data into outData and always returns 0. For example,
        // dataSize 160 and outSize 320 copy 160 bytes, then write 160 zero bytes at offset 160.
        // With dataSize 400 and outSize 320, only the first 320 bytes are copied.
        if (dataSize >= outSize) {
            System.arraycopy(data, 0, outData, 0, outSize);
        } else {
            // pad the rest of the output with silence
            System.arraycopy(data, 0, outData, 0, dataSize);
            System.arraycopy(new byte[outSize - dataSize], 0, outData, dataSize, outSize - dataSize);
        }
        return 0;
    }

    /**
     * Returns false only when the manager throws. speakerAdjustVolume calls this method with type
     * 5.
     */
    public boolean adjustTalkingVolume(boolean up, int type) {
        Logger3.info("TalkRoomSdkApi",
                "adjustTalkingVolume up: ",
                up,
                " flags: ",
                type);
        try {
            TalkRoomModules.getManager().adjustTalkingVolume(up, type);
            return true;
        } catch (Exception e) {
            Logger3.error("TalkRoomSdkApi", "adjustTalkingVolume ", e);
        }
        return false;
    }

    @Override
    public boolean isSharing() {
        return TalkRoomModules.getManager().isSharing();
    }

    @Override
    public boolean isSharingScreen() {
        return TalkRoomModules.getManager().isSharingScreen();
    }

    @Override
    public byte[] getInviteData() {
        // The log records a length of 0 when data is null, and the array is returned unchanged.
        byte[] data = TalkRoomModules.getManager().getInviteData();
        Logger3.info("TalkRoomSdkApi",
                "getInviteData size: ",
                data == null ? 0 : data.length);
        return data;
    }

    @Override
    public void setCallback(TalkCallback callback) {
        // Passing null detaches the callback, which is what unInit and clearMultiTalkCallBack do.
        TalkRoomModules.getManager().setCallback(callback);
        Logger3.info("TalkRoomSdkApi",
                "setMultiTalkCallBack iCallback: ",
                callback);
    }

    @Override
    public boolean isMultiTalking() {
        return TalkRoomModules.getManager().isMultiTalking();
    }

    @Override
    public boolean isCurrentRoom(String roomIdStr, int meetingId, long roomKey) {
        try {
            // Only the meeting id and room key are compared. roomIdStr is logged but not compared.
            // Any exception makes the result false.
            int currentMeetingId = TalkRoomModules.getManager().getRoomId();
            long currentRoomKey = TalkRoomModules.getManager().getRoomKey();
            Logger3.error("TalkRoomSdkApi", "isCurrentRoom in:", roomIdStr, meetingId, roomKey, " curr:", TalkRoomModules.getManager().getGroupId(), currentMeetingId, currentRoomKey);
            if (currentMeetingId == meetingId && currentRoomKey == roomKey) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public String getPhoneNumberWithoutPassword() {
        // An empty or null current group id returns null without asking PhoneNumberHelper. The
        // next two methods follow the same rule.
        String groupId = TalkRoomModules.getManager().getGroupId();
        if (TextUtils.isEmpty(groupId)) {
            Logger3.error("TalkRoomSdkApi", "getSessionPhoneNumberWithoutPasswd groupid is null");
            return null;
        }
        return PhoneNumberHelper.getInstance()
                .getPhoneNumberWithoutPassword(groupId);
    }

    @Override
    public String getSessionPhoneNumber() {
        String groupId = TalkRoomModules.getManager().getGroupId();
        if (TextUtils.isEmpty(groupId)) {
            Logger3.error("TalkRoomSdkApi", "getSessionPhoneNumber groupid is null");
            return null;
        }
        return PhoneNumberHelper.getInstance()
                .getSessionPhoneNumber(groupId);
    }

    @Override
    public String getShareUrl() {
        String groupId = TalkRoomModules.getManager().getGroupId();
        if (TextUtils.isEmpty(groupId)) {
            Logger3.error("TalkRoomSdkApi", "getShareUrl groupid is null");
            return null;
        }
        return PhoneNumberHelper.getInstance()
                .getShareUrl(groupId);
    }

    @Override
    public void clearMultiTalkCallBack() {
        setCallback(null);
        Logger3.info("TalkRoomSdkApi",
                "clearMultiTalkCallBack iCallback: ");
    }

    @Override
    public boolean hasPstnMember() {
        // With no current group id the answer is false.
        String groupId = TalkRoomModules.getManager().getGroupId();
        if (TextUtils.isEmpty(groupId)) {
            Logger3.error("TalkRoomSdkApi", "hasPstnMember null talking groupId");
            return false;
        }
        return PhoneNumberHelper.getInstance()
                .hasPstnMember(groupId);
    }

    @Override
    public int getPhoneMemberCount() {
        // Any exception, including one from the group lookup, gives a count of 0.
        try {
            return PhoneNumberHelper.getInstance()
                    .getPhoneMemberCount(TalkRoomModules.getManager().getGroupId());
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public long getTalkDuration() {
        // Any exception gives a duration of 0.
        try {
            return PhoneNumberHelper.getInstance()
                    .getTalkDuration(TalkRoomModules.getManager().getGroupId());
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    public void setTalkFlags(boolean wePhoneIn, boolean wePhoneOut) {
        TalkRoomModules.getManager().setTalkFlags(wePhoneIn, wePhoneOut);
    }

    @Override
    public void setMultiTalkVideo(boolean video) {
        Logger3.info("TalkRoomSdkApi",
                "setMultiTalkVedio isOpen: ",
                video);
        // Video is driven through manager feature state 3, just as changeToPstn sets feature state
        // 5.
        TalkRoomModules.getManager().setFeatureState(3, video);
    }

    @Override
    public void setMultiTalkSpeaker(boolean speaker) {
        Logger3.info("TalkRoomSdkApi",
                "setMultiTalkSpeaker isSpeaker: ",
                speaker);
        // Posted to the main thread, like setMicEnabled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TalkRoomModules.getManager().setMultiTalkSpeaker(speaker);
            }
        });
    }

    @Override
    public boolean isFrontCamera() {
        return TalkRoomModules.getManager().isFrontCamera();
    }

    @Override
    public void setStringCallback(ICommonStringCallback callback) {
        TalkRoomModules.getManager().setStringCallback(callback);
    }

    public void setManagerCallback(CallConfig callbackConfig) {
        TalkRoomModules.getManager().setManagerCallback(callbackConfig);
    }

    @Override
    public void setCameraPreview(boolean preview) {
        TalkRoomModules.getManager().setCameraPreview(preview);
    }

    @Override
    public boolean isPreviewing() {
        return TalkRoomModules.getManager().isPreviewing();
    }

    @Override
    public int pushVideoFrame(int type, ByteBuffer frame, int width, int height, int rotation, int format) {
        return TalkRoomModules.getManager().pushVideoFrame(type, frame, width, height, rotation, format);
    }

    @Override
    public boolean isVideoRunning() {
        return TalkRoomModules.getManager().isVideoRunning();
    }

    @Override
    public void stopAudio() {
        TalkRoomModules.getManager().stopAudio();
    }

    @Override
    public boolean isAudioEnabled() {
        return TalkRoomModules.getManager().audioEnabled;
    }

    @Override
    public boolean speakerAdjustVolume(boolean up) {
        // Volume adjustment type 5 is passed to adjustTalkingVolume for the speaker.
        return adjustTalkingVolume(up, 5);
    }

    @Override
    public int pushAudioFrame(int frameType, byte[] frameBuffer, int frameLen, int sequence, int flag, int frameIndex) {
        return TalkRoomModules.getManager().pushAudioFrame(frameType, frameBuffer, frameLen, sequence, flag, frameIndex);
    }

    @Override
    public void setCameraOn(boolean bOn) {
        TalkRoomModules.getManager().setCameraOn(bOn);
    }

    @Override
    public int removeMembers(Set<Long> members, long groupId) {
        return TalkRoomModules.getManager().removeMembers(members, groupId);
    }

    @Override
    public void showTalkRoomView(Activity activity, boolean isLoudspeakerEnable, View.OnClickListener listener) {
        TalkRoomService.showTalkRoomView(activity, isLoudspeakerEnable, listener);
    }

    @Override
    public void showMiniTalkView(Activity activity, boolean isLoudspeakerEnable, View.OnClickListener listener) {
        TalkRoomService.showMiniTalkView(activity, isLoudspeakerEnable, listener);
    }

    @Override
    public void refreshParticipants() {
        TalkRoomModules.getManager().refreshParticipants();
    }

    @Override
    public void resetTalkRoom() {
        TalkRoomModules.getManager().resetTalkRoom();
    }

    public static int lastCallId = -1;

    /**
     * Invoked through the listener installed by initPhoneStatusWatcher. It republishes the phone
     * state on the "topic_dualsim_evnet" event topic, with the state in both integer arguments, 0
     * in the third and no payload.
     */
    private void onPhoneStateChanged(int state) {
        Logger3.info("TalkRoomSdkApi",
                "registerPhoneStatusWatcher",
                "onPhoneCall",
                state);

        WwUtil.getEventCenter().publish(
                "topic_dualsim_evnet",
                state,
                state,
                0,
                null);
    }

    public static int lastPhoneState = -1;
    public static int lastSimState = -1;

    @Override
    public int setVideoState(boolean video) {
        return TalkRoomModules.getManager().setVideoState(video);
    }

    /**
     * Stores the flag and returns the same value.
     */
    private boolean setMultiTalkFlag(boolean isMultiTalk) {
        this.isMultiTalking = isMultiTalk;
        return isMultiTalk;
    }

    @Override
    public void setTalkRoomListener(TalkRoomService.TalkRoomListener listener) {
        TalkRoomModules.getManager().setTalkRoomListener(listener);
    }

    /**
     * Bound to the main looper, so every posted Runnable runs on the main thread in the order it
     * was posted.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getCurrentMemberCount() {
        return TalkRoomModules.getManager().getCurrentMemberCount();
    }

    @Override
    public int getTalkState() {
        return TalkRoomModules.getManager().talkState;
    }

    @Override
    public boolean checkInvite(boolean meetingId, long callId, InviteListener listener, InviteCallback callback) {
        // Uses the same gating as the enter methods: init must have run and the uuid must be
        // nonzero before the VoIP adapter is refreshed and the manager checks the invite.
        if (!isInited) {
            Logger3.error("TalkRoomSdkApi", "checkInvite mIsInited is false");
            return false;
        }
        if (AuthUtil.getUuid() == 0) {
            Logger3.error("TalkRoomSdkApi", "checkInvite uuid is 0");
            return false;
        }

        requestPhoneVoiceAdapter();
        return TalkRoomModules.getManager().checkInvite(meetingId, callId, listener, callback);
    }

    @Override
    public long getTalkRoomId() {
        return TalkRoomModules.getManager().getTalkRoomId();
    }

    @Override
    public boolean isTalkActive() {
        return TalkRoomModules.getManager().isTalkActive();
    }

    @Override
    public boolean processRoomMessage(String groupId, int roomId, long roomKey, int eventType, int arg1, int arg2) {
        return TalkRoomModules.getManager().processRoomMessage(groupId, roomId, roomKey, eventType, arg1, arg2);
    }

    @Override
    public void updateTalkState() {
        TalkRoomModules.getManager().updateTalkState();
    }

    public boolean ready = false;

    public boolean isReady() {
        return ready;
    }

    /**
     * Must run before init, which rejects a null context or an empty app id.
     */
    public void initContext(Context context, String appId) {
        WwUtil.context = context;
        AuthUtil.setAppId(appId);
    }

    public boolean isMultiTalking = false;
    /**
     * Set true by a successful path through init and false by unInit. The talk entry, exit, auth
     * and invite methods check it.
     */
    public boolean isInited = false;

    public final void requestPhoneVoiceAdapter() {
        VoipAdapterUtil.adapterRefreshVoipSetting();
        Logger3.info("TalkRoomSdkApi", "phoneVoiceAdapterReq");
    }

    /**
     * The connectivity receiver is registered with the highest priority only while none is held,
     * and the network module is started only in that case. Any Throwable from this step is
     * swallowed. The status monitor, dual-SIM receiver and phone watcher are started on every
     * call.
     */
    public final void registerReceivers() {
        if (connectReceiver == null) {
            try {
                connectReceiver = new ConnectReceiver();
                IntentFilter filter = new IntentFilter();
                filter.setPriority(Integer.MAX_VALUE);
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                WwUtil.context.registerReceiver(connectReceiver, filter);
                TalkRoomModules.getNetwork()
                        .start();
            } catch (Throwable e) {

            }
        }
        TalkStatusMonitor.getInstance()
                .start();
        DualSimCallReceiver.register();
        initPhoneStatusWatcher();
    }

    public ConnectReceiver connectReceiver = null;

    public final void unregisterReceivers() {
        try {
            // The receiver is unregistered and cleared only if one is held. The network module is
            // stopped either way, and Throwables are swallowed before the monitor and phone
            // watcher are stopped.
            if (connectReceiver != null) {
                WwUtil.context.unregisterReceiver(connectReceiver);
                connectReceiver = null;
            }
            TalkRoomModules.getNetwork().stop();
        } catch (Throwable e) {

        }
        TalkStatusMonitor.getInstance()
                .stop();
        releasePhoneWatcher();
    }

    public PhoneStatusWatcher phoneWatcher = null;

    public final void initPhoneStatusWatcher() {
        // An existing watcher is reused, but its listener is replaced and it is registered again
        // with the stored context on each call.
        if (phoneWatcher == null) {
            phoneWatcher = new PhoneStatusWatcher();
        }
        phoneWatcher.setListener(state -> onPhoneStateChanged(state));
        phoneWatcher.register(WwUtil.context);
    }

    public final void releasePhoneWatcher() {
        // The field is cleared after unregistering, so the next init creates a fresh watcher.
        if (phoneWatcher != null) {
            phoneWatcher.unregister();
            phoneWatcher = null;
        }
    }

}
