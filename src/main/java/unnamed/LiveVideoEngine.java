/*
 * Keeps the state of one live room for the whole process and drives a TRTC cloud instance through
 * helper objects: a LiveStateListener for room and local media, a RemoteViewManager for remote
 * views, a MediaHelper, and in new mode a LocalPreview and RemotePreview. Setup goes either
 * through setListener, which builds any missing part, or through startLiveSession, which resets
 * state and builds every part fresh in initTrtcSdk; enterRoom then joins, and exitRoom or destroy
 * tears down. Server replies such as the online, mic-list and sales replies are cached here and
 * answered from memory. Room callbacks keep the onlineUsers and remoteUsers lists current, and
 * event-center messages are forwarded to the action and notify listeners.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.logic.ConversationService;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.Gap;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.trtc.sdkadapter.feature.AudioConfig;
import com.tencent.wework.trtc.sdkadapter.feature.VideoConfig;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class is an event-center listener too: onTPFEvent receives the topics in EVENT_TOPICS once
 * onCreate has registered this object.
 */
public class LiveVideoEngine implements TpfEventListener {
    /**
     * onCreate registers for these topics and onTPFEvent compares the incoming type against these
     * same strings, so a topic added here also needs a branch there.
     */
    public static final String[] EVENT_TOPICS = {"wework.login.event", "EVENT_ROTATEH_END", "CLOUD_LIVE_MESSAGE_EVENT_TOPIC"};
    private static final String EVENT_ROTATEH_END = "EVENT_ROTATEH_END";
    private static final String TAG = "LiveVideoEngine";
    /**
     * One engine serves the whole process and getInstance returns this object; resetState and
     * destroy clear it in place and never replace it.
     */
    public static LiveVideoEngine instance = new LiveVideoEngine();
    public GroupliveCgi.GetMICListRsp micListRsp;
    public GroupliveCgi.GetLivingOnlineRsp onlineRsp;
    public GroupliveCgi.LivingConfig livingConfig = null;
    public long livingId;
    public long lastLivingId;
    /**
     * -1 while outside a room (resetState and exitRoom set it); isReady treats 0 as joined.
     */
    public int liveState = -1;
    /**
     * Built by setListener when missing or by initTrtcSdk every time, and set to null by destroy;
     * methods that call it directly need one of those setups first.
     */
    public TRTCCloud trtcCloud = null;
    /**
     * Carries the local user id and role; role 20 is the anchor and 21 an audience member, as
     * startLiveSession sets them; resetState sets this to null.
     */
    public TRTCCloudDef.TRTCParams trtcParams = null;
    /**
     * The remote view helper and the two below are built together with the cloud and share it, and
     * destroy sets all of them to null again.
     */
    public RemoteViewManager remoteViewManager = null;
    public LiveStateListener stateListener = null;
    public MediaHelper mediaHelper = null;
    public GroupliveCgi.GetLivingDetailRsp detailRsp = null;
    public GroupliveCgi.LivingWhiteList whiteList = new GroupliveCgi.LivingWhiteList();
    public LocalPreview localPreview = null;
    public RemotePreview remotePreview = null;
    public String previewKey;
    /**
     * Chooses the preview path: in new mode startLocalVideo and stopLocalVideo use localPreview
     * and remotePreview, otherwise the state listener's own preview.
     */
    public boolean isNewMode = false;
    /**
     * Start of the live in milliseconds on the server clock; 0 means unknown, which makes
     * getElapsedMillis return 0.
     */
    public long startTime = 0;
    public boolean livingPaused = false;
    public boolean initialized;
    /**
     * Receives the live notify messages that onTPFEvent parses; resetState leaves this list alone
     * and destroy empties it.
     */
    public List<LiveNotifyListener> notifyListeners = new ArrayList();
    public LiveActionListener actionListener = null;
    public int onlineCount = 0;
    /**
     * The remote user that setRemoteView shows with fill mode 1; every other remote view gets mode
     * 0.
     */
    public ShareUser currentUser = null;
    public boolean isPublishing = false;
    public boolean isRecording = false;
    public boolean isEnded = false;
    public String selfId;
    public String extraInfo = "";
    /**
     * One entry per user id and stream index that has video on (onRemoteVideoChanged adds and
     * removes them); each entry's streaming flag mirrors remoteUsers.
     */
    public List<ShareUser> onlineUsers = new ArrayList();
    /**
     * Streams marked playing through updateRemoteUsers, keyed by user id plus stream index;
     * isSubStreamShowing scans this list.
     */
    public List<ShareUser> remoteUsers = new ArrayList();
    public List<ButtonFlags> buttonFlags = new ArrayList();
    /**
     * Highest forbid-list version merged so far; updateForbiddenCache ignores any reply whose
     * version is not above it.
     */
    public long forbidVersion = 0;
    /**
     * Comment bans by member id, merged from online replies; entries are only added or replaced
     * here, and resetState empties the map.
     */
    public Map<Long, GroupliveCgi.ForbidCommentMember> forbidCommentMap = new HashMap();
    public Map<Long, GroupliveCgi.KickOffMember> kickOffMap = new HashMap();
    /**
     * Local verdicts per member id that win over the server's comment bans in
     * isMemberForbiddenComment and shouldFilterComment.
     */
    public Map<Long, Boolean> memberOverride = new HashMap();
    public GroupliveCgi.LiveTRTCEncodeConf encodeConf = null;
    public long lastTimestamp = 0;
    /**
     * Per commodity id, the pay count or the click count from the last sales request, depending on
     * the type it was asked with.
     */
    public Map<Long, Integer> salesCounts = new HashMap();
    /**
     * addCommodity and addClickedId both write into this one set, so an id marked by either call
     * reads back true from both checks.
     */
    public Set<Long> clickedIds = new HashSet();
    /**
     * Filled by updateUserMediaState; the two sets are read apart, so a member may be in one, both
     * or neither.
     */
    public Set<String> videoOnUsers = new HashSet();
    public Set<String> audioOnUsers = new HashSet();
    public GroupliveCgi.LivingSalesInfoInfo salesInfo = null;

    /**
     * Two independent flags under one string key; setButtonFlag creates an entry the first time
     * its key is set.
     */
    public static class ButtonFlags {
        public String key;
        public boolean primary;
        public boolean secondary;

        public ButtonFlags(String key) {
            this.key = key;
        }
    }

    /**
     * A user's stream in the room, identified by user id plus stream index, so one user can appear
     * twice with two stream indexes; streaming starts true.
     */
    public static class ShareUser {
        public String displayName;
        public boolean streaming = true;
        public int streamIndex;
        public String userId;

        public ShareUser(String userId, int streamIndex) {
            this.userId = userId;
            this.streamIndex = streamIndex;
        }

        public ShareUser(String userId, String displayName, int streamIndex) {
            this.userId = userId;
            this.streamIndex = streamIndex;
            this.displayName = displayName;
        }

        /**
         * Used in log lines; for example user "42" on stream 2 prints as "42 --- 2".
         */
        @Override
        @NonNull
        public String toString() {
            return this.userId + " --- " + this.streamIndex;
        }
    }

    public static LiveVideoEngine getInstance() {
        return instance;
    }

    /** A text of the live room (a goods name) as the sales messages show it; "" for none. */
    public final String formatText(String text) {
        return StringUtils3.formatText(text);
    }

    /**
     * Formats milliseconds as hours, minutes and seconds; for example 3,725,000 ms gives 1 h,
     * 125,000 ms left gives 2 min, 5,000 ms left gives 5 s, so "01:02:05".
     */
    public final String getLiveTimeCountString(long countTime) {
        Logger5.verbose(TAG, "getLiveTimeCountString", Long.valueOf(countTime));
        // A negative span, such as an elapsed time from a start slightly ahead of the server
        // clock, shows as "00:00:00".
        if (countTime < 0) {
            countTime = 0;
        }
        // Hours are not wrapped at 24, and a span of 100 hours or more simply prints three digits
        // for the hours.
        long hour = countTime / 3600000;
        long minute = (countTime % 3600000) / 60000;
        long second = (countTime % 60000) / 1000;
        return String.format("%02d:%02d:%02d", Long.valueOf(hour), Long.valueOf(minute), Long.valueOf(second));
    }

    public boolean isSelf(String userId) {
        return TextUtils.equals(userId, this.selfId);
    }

    /**
     * False whenever no current user is set, even for a null id.
     */
    public boolean isCurrentUser(String userId) {
        return this.currentUser != null && TextUtils.equals(userId, this.currentUser.userId);
    }

    /**
     * Role 20 is the anchor role that startLiveSession gives; this reads trtcParams, so it needs a
     * session set up.
     */
    public boolean isHost() {
        return this.trtcParams.role == 20;
    }

    /**
     * The list allows duplicates, so a listener added twice is told every notify twice and must be
     * removed twice.
     */
    public void addNotifyListener(LiveNotifyListener listener) {
        if (this.notifyListeners != null) {
            this.notifyListeners.add(listener);
        }
    }

    public void clearNotifyListeners() {
        if (this.notifyListeners != null) {
            this.notifyListeners.clear();
        }
    }

    public void removeNotifyListener(LiveNotifyListener listener) {
        if (this.notifyListeners != null) {
            this.notifyListeners.remove(listener);
        }
    }

    public void setRecording(boolean recording) {
        this.isRecording = recording;
    }

    public boolean isPublishing() {
        return this.isPublishing;
    }

    public void setPublishing(boolean publishing) {
        this.isPublishing = publishing;
    }

    public boolean isRecording() {
        return this.isRecording;
    }

    public boolean useSdkPreview() {
        return true;
    }

    public ShareUser getCurrentUser() {
        return this.currentUser;
    }

    public void setCurrentUser(ShareUser currentUser) {
        this.currentUser = currentUser;
    }

    public GroupliveCgi.GetLivingDetailRsp getDetailRsp() {
        return this.detailRsp;
    }

    public void setDetailRsp(GroupliveCgi.GetLivingDetailRsp detailRsp) {
        this.detailRsp = detailRsp;
    }

    public GroupliveCgi.LivingConfig getLivingConfig() {
        return this.livingConfig;
    }

    public void setLivingConfig(GroupliveCgi.LivingConfig livingConfig) {
        this.livingConfig = livingConfig;
    }

    public GroupliveCgi.LivingWhiteList getWhiteList() {
        return this.whiteList;
    }

    public void setWhiteList(GroupliveCgi.LivingWhiteList list) {
        this.whiteList = list;
    }

    public boolean isLivingPaused() {
        return this.livingPaused;
    }

    public int getLiveState() {
        return this.liveState;
    }

    public void setLiveState(int state) {
        this.liveState = state;
    }

    public void setLivingPaused(boolean livingPaused) {
        this.livingPaused = livingPaused;
    }

    public int getOnlineCount() {
        return this.onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public long getLivingId() {
        return this.livingId;
    }

    public long getLastLivingId() {
        return this.lastLivingId;
    }

    public void setLastLivingId(long lastLivingId) {
        this.lastLivingId = lastLivingId;
    }

    public List<ShareUser> getOnlineUsers() {
        return this.onlineUsers;
    }

    /**
     * Makes sure every part exists and then points the state listener at the calling page's
     * callbacks; parts already built are kept, so a second page joins the same room objects.
     */
    public void setListener(Context context, LiveStateListener.StateCallback stateCallback, LiveRoomListener roomListener) {
        Logger5.info(TAG, "setListener: inParam ", context, stateCallback, roomListener);
        Logger5.info(TAG, "setListener: engine param ", this.trtcCloud, this.stateListener, this.remoteViewManager, this.mediaHelper, this.trtcParams);
        // Without params from startLiveSession, builds params that carry only the logged-in user's
        // id, or "" when no user is logged in.
        if (this.trtcParams == null) {
            User loginUser = AccountProvider.getInstance().getLoginUser();
            String userId = loginUser != null ? String.valueOf(loginUser.getRemoteId()) : "";
            this.trtcParams = new TRTCCloudDef.TRTCParams(-1, userId, null, -1, "", "");
        }
        // initCloud runs only on a newly fetched cloud, so its setting is applied once per cloud.
        if (this.trtcCloud == null) {
            this.trtcCloud = TRTCCloud.sharedInstance(context);
            initCloud();
        }
        // The helpers below take the cloud and params at construction, so the two checks above
        // must come first.
        if (this.remoteViewManager == null) {
            this.remoteViewManager = new RemoteViewManager(this.trtcCloud, this.isNewMode);
        }
        if (this.stateListener == null) {
            this.stateListener = new LiveStateListener(context, this.trtcCloud, this.trtcParams, 1);
        }
        if (this.mediaHelper == null) {
            this.mediaHelper = new MediaHelper(this.trtcCloud, this.trtcParams);
        }
        // The callbacks are replaced on every call, so the last page to call this receives room
        // events until removeRoomListener.
        this.stateListener.setStateCallback(stateCallback);
        this.stateListener.setRoomListener(roomListener, useSdkPreview());
        this.remoteViewManager.setUserId(this.trtcParams.userId);
        // New mode rebuilds both previews on each call, replacing any earlier ones.
        if (this.isNewMode) {
            initPreview(context);
        }
    }

    /** Undoes setListener for a page that goes, while its callbacks are still the ones set. */
    public void removeRoomListener(LiveStateListener.StateCallback stateCallback, LiveRoomListener roomListener) {
        if (this.stateListener != null) {
            this.stateListener.removeListeners(stateCallback, roomListener);
        }
    }

    /**
     * Looks the member up in the cached mic-list reply; 0 when there is no reply, the list is
     * empty, or the member is absent.
     */
    public int getMicStatus(long memberId) {
        GroupliveCgi.GetMICListRsp rsp = this.micListRsp;
        if (rsp != null) {
            GroupliveCgi.MICMemberVec members = rsp.members;
            if (members != null && WwUtil.getArrayLength(members.micList) > 0) {
                for (GroupliveCgi.MICMember member : this.micListRsp.members.micList) {
                    if (member.id == memberId) {
                        return member.micStatus;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Keeps remoteUsers and the online entries' streaming flags in step for one stream: a playing
     * stream is added once, a stopped one is removed.
     */
    public void updateRemoteUsers(String userId, int streamIndex, boolean streaming) {
        Logger5.info(TAG, "updateRemoteUsers: " + userId + " - " + streaming);
        ShareUser found = null;
        ShareUser temp = null;
        // All entries are scanned, so with duplicates the last match is the one removed.
        for (ShareUser item : this.remoteUsers) {
            if (TextUtils.equals(item.userId, userId) && streamIndex == item.streamIndex) {
                temp = item;
            }
        }
        if (streaming) {
            if (temp == null) {
                this.remoteUsers.add(new ShareUser(userId, streamIndex));
            }
        } else {
            // When no entry matched, temp stays null and the list is unchanged.
            this.remoteUsers.remove(temp);
        }
        // Only an existing online entry is updated; a stream with no online entry is just recorded
        // in remoteUsers.
        for (ShareUser item2 : this.onlineUsers) {
            if (TextUtils.equals(item2.userId, userId) && streamIndex == item2.streamIndex) {
                found = item2;
            }
        }
        if (found != null) {
            found.streaming = streaming;
        }
    }

    /** Marks the user's stream (userId and stream index) as playing or stopped among the room's remote users. */
    public void markStreamPlaying(String userId, int streamIndex, boolean playing) {
        updateRemoteUsers(userId, streamIndex, playing);
    }

    /**
     * Sets a new online entry's streaming flag from remoteUsers, so an entry that arrives after
     * its stream was marked playing still shows it as streaming.
     */
    public final void updateStreamingFlag(ShareUser item) {
        ShareUser temp = null;
        for (ShareUser remoteUser : this.remoteUsers) {
            if (TextUtils.equals(remoteUser.userId, item.userId) && item.streamIndex == remoteUser.streamIndex) {
                temp = remoteUser;
            }
        }
        if (temp == null) {
            item.streaming = false;
        } else {
            item.streaming = true;
        }
    }

    /**
     * Each call registers again with the event center for EVENT_TOPICS, and the latest page's
     * listener replaces the previous one.
     */
    public void onCreate(Context context, LiveActionListener listener) {
        Logger5.info(TAG, "onCreate: " + context.getClass().getSimpleName() + " showListener: " + listener.getClass().getSimpleName());
        this.actionListener = listener;
        WwUtil.getEventCenter().register(this, EVENT_TOPICS);
    }

    /**
     * Clears the action listener only when it is the one passed in, so a page closing late does
     * not drop a newer page's listener; the event registration stays.
     */
    public void onDestroy(Context context, LiveActionListener listener) {
        Logger5.info(TAG, "onDestroy: " + context.getClass().getSimpleName() + " showListener: " + listener.getClass().getSimpleName());
        if (this.actionListener == listener) {
            this.actionListener = null;
        }
    }

    /**
     * Video is always requested on; only publish and audio come from the caller.
     */
    public void toggleVideo(Context context, TXCloudVideoView view, boolean publish, boolean enableAudio) {
        updateLocalStream(context, view, publish, enableAudio, true);
    }

    /**
     * Names over 10 characters are cut to their first 10 and put into the nickname format string;
     * a name of exactly 10 characters is returned as it is.
     */
    public String formatShortName(String nickName) {
        if (nickName == null) {
            return null;
        }
        return nickName.length() > 10 ? WwUtil.formatString(R.string.live_nickname_format, nickName.substring(0, 10)) : nickName;
    }

    public GroupliveCgi.GetLivingOnlineRsp getOnlineRsp() {
        return this.onlineRsp;
    }

    /**
     * Storing the reply also merges its forbid lists into the local maps.
     */
    public void setOnlineRsp(GroupliveCgi.GetLivingOnlineRsp onlineRsp) {
        this.onlineRsp = onlineRsp;
        updateForbiddenCache(this.onlineRsp);
    }

    /** The live's status line as the latest online reply gives it; empty without one. */
    public String getDisplayText() {
        return this.onlineRsp != null ? StringUtil2.toSafeString(this.onlineRsp.livingStatusText) : "";
    }

    /**
     * False until an online reply has arrived.
     */
    public boolean isCommentForbidden() {
        if (this.onlineRsp != null) {
            return this.onlineRsp.forbiddenComment;
        }
        return false;
    }

    /**
     * Merges the reply's comment bans and kick-offs into the maps only when its version is newer,
     * then posts an online-info-changed event so pages refresh.
     */
    public void updateForbiddenCache(GroupliveCgi.GetLivingOnlineRsp rsp) {
        if (rsp == null || rsp.forbidMembers == null) {
            Logger5.warn(TAG, "updateForbiddenCache: null");
            return;
        }
        Logger5.warn(TAG, "updateForbiddenCache()", Long.valueOf(this.forbidVersion), Integer.valueOf(rsp.forbidMembers.ver), WwUtil.arrayToString(rsp.forbidMembers.fdList), WwUtil.arrayToString(rsp.forbidMembers.kickList));
        // For example, with version 3 held, a reply of version 3 changes nothing, while version 4
        // merges its lists and raises the held version to 4.
        if (this.forbidVersion < rsp.forbidMembers.ver) {
            this.forbidVersion = rsp.forbidMembers.ver;
            for (GroupliveCgi.ForbidCommentMember item : rsp.forbidMembers.fdList) {
                this.forbidCommentMap.put(Long.valueOf(item.userId), item);
            }
            for (GroupliveCgi.KickOffMember item2 : rsp.forbidMembers.kickList) {
                this.kickOffMap.put(Long.valueOf(item2.userId), item2);
            }
            // This event is posted only when something was merged.
            WwUtil.getEventCenter().postEvent("event_topic_cloud_live_online_info_changed", 1, 0, 0, null);
        }
    }

    /**
     * A local override decides first; otherwise the member counts as banned only while a cached
     * ban has forbidStatus 1.
     */
    public boolean isMemberForbiddenComment(long userId) {
        Logger5.warn(TAG, "isMemberForbiddenComment()", Long.valueOf(this.forbidVersion), WwUtil.mapToString(this.forbidCommentMap), WwUtil.mapToString(this.kickOffMap), Long.valueOf(userId));
        if (this.memberOverride.containsKey(Long.valueOf(userId))) {
            return this.memberOverride.get(Long.valueOf(userId)).booleanValue();
        }
        return this.forbidCommentMap.containsKey(Long.valueOf(userId)) && this.forbidCommentMap.get(Long.valueOf(userId)).forbidStatus == 1;
    }

    /**
     * The value stays in force over later server lists until resetState clears all overrides.
     */
    public void setMemberOverride(long key, boolean override) {
        this.memberOverride.put(Long.valueOf(key), Boolean.valueOf(override));
    }

    /**
     * Any kick-off entry counts, whatever its fields say.
     */
    public boolean isMemberKickoff(long userId) {
        Logger5.warn(TAG, "isMemberKickoff()", Long.valueOf(this.forbidVersion), WwUtil.mapToString(this.forbidCommentMap), WwUtil.mapToString(this.kickOffMap), Long.valueOf(userId));
        return this.kickOffMap.containsKey(Long.valueOf(userId));
    }

    /**
     * Decides whether a comment is hidden: null comments and comments from kicked members always
     * are, then a local override decides, then a cached ban.
     */
    public boolean shouldFilterComment(GroupliveCgi.LivingComment comment) {
        Logger5.warn(TAG, "checkFilterComment()", Long.valueOf(this.forbidVersion), WwUtil.mapToString(this.forbidCommentMap), WwUtil.mapToString(this.kickOffMap));
        if (comment == null || this.kickOffMap.containsKey(Long.valueOf(comment.userId))) {
            return true;
        }
        // An override of false lets a banned member's comment through; it does not bring back a
        // kicked member's comments, which were handled above.
        if (this.memberOverride.containsKey(Long.valueOf(comment.userId))) {
            return this.memberOverride.get(Long.valueOf(comment.userId)).booleanValue();
        }
        // A ban hides only comments up to its seq; for example, with a ban at seq 50 a comment at
        // seq 50 is hidden and one at seq 51 is shown.
        if (this.forbidCommentMap.containsKey(Long.valueOf(comment.userId)) && comment.seq <= this.forbidCommentMap.get(Long.valueOf(comment.userId)).seq) {
            return true;
        }
        return false;
    }

    /**
     * Updates only one of the two flags, the primary one or the secondary one, on the first entry
     * with this key.
     */
    public void setButtonFlag(String key, boolean flag, boolean primary) {
        for (ButtonFlags item : this.buttonFlags) {
            if (TextUtils.equals(item.key, key)) {
                if (primary) {
                    item.primary = flag;
                    return;
                } else {
                    item.secondary = flag;
                    return;
                }
            }
        }
        // A new entry keeps the other flag false.
        ButtonFlags tmp = new ButtonFlags(key);
        if (primary) {
            tmp.primary = flag;
        } else {
            tmp.secondary = flag;
        }
        this.buttonFlags.add(tmp);
    }

    /**
     * Returns the chosen flag of the first entry whose key equals the query or starts with it;
     * false when none matches.
     */
    public boolean getButtonFlag(String key, boolean primary) {
        for (ButtonFlags item : this.buttonFlags) {
            // Prefix match: querying "share" finds a stored "share_1", and an empty query matches
            // the first entry in the list.
            if (TextUtils.equals(key, item.key) || item.key.startsWith(key)) {
                return primary ? item.primary : item.secondary;
            }
        }
        return false;
    }

    public void addClickedId(long uid) {
        this.clickedIds.add(Long.valueOf(uid));
    }

    public boolean containsClickedId(long key) {
        return this.clickedIds.contains(Long.valueOf(key));
    }

    /** Marks a commodity of this live (one whose sales reached its limit), in the live's id set. */
    public void addCommodity(long commodityId) {
        addClickedId(commodityId);
    }

    public boolean containsCommodity(long commodityId) {
        return containsClickedId(commodityId);
    }

    /**
     * Configures local media by role: the anchor previews into the view and enables and publishes
     * video and audio, while others have all of it off.
     */
    public void setupLocalView(Context context, TXCloudVideoView view) {
        VideoConfig vc = TrtcConfig.getInstance().getVideoConfig();
        AudioConfig ac = TrtcConfig.getInstance().getAudioConfig();
        // Stream mode is set before preview starts so the preview uses it.
        this.stateListener.setStreamMode(0);
        if (this.trtcParams.role == 20) {
            startPreview(context, view);
            vc.setEnableVideo(true);
            vc.setPublishVideo(true);
            this.stateListener.startLocalPreview();
            ac.setEnableAudio(true);
        } else {
            vc.setEnableVideo(false);
            ac.setEnableAudio(false);
            vc.setPublishVideo(false);
        }
        // Ear monitoring follows the audio config for either role.
        this.stateListener.setEarMonitor(ac.isEnableEarMonitoring());
        this.trtcCloud.setLocalViewFillMode(0);
    }

    /**
     * Only an anchor's mute state is changed; muting is the inverse of the enable flags, so
     * enableVideo false mutes video.
     */
    public void refreshLocalAudioVideo(boolean enableAudio, boolean enableVideo) {
        // Without params the role counts as 21, the audience role, so nothing is muted.
        int role = 21;
        if (this.trtcParams != null) {
            role = this.trtcParams.role;
        }
        Logger5.info(TAG, "refreshLocalAudioVideo: ", this.trtcParams, Boolean.valueOf(enableAudio), Boolean.valueOf(enableVideo));
        if (role == 20) {
            this.stateListener.setMuteVideo(!enableVideo);
            this.stateListener.setMuteAudio(!enableAudio);
        }
    }

    /**
     * Old mode hands the view to the state listener and then applies the mute flags; new mode
     * starts the local preview and attaches a fresh TextureView for the remote preview.
     */
    public void startLocalVideo(Context context, TXCloudVideoView view, boolean enableAudio, boolean enableVideo) {
        if (!this.isNewMode) {
            this.stateListener.setLocalView(view);
            this.stateListener.startLocalPreview();
            refreshLocalAudioVideo(enableAudio, enableVideo);
            return;
        }
        if (this.localPreview != null) {
            this.localPreview.start();
        }
        // The state listener receives the remote preview even when it is null, which clears what
        // it held before.
        this.stateListener.setRemotePreview(this.remotePreview);
        if (this.remotePreview != null) {
            // A new TextureView is made on each call; it is added to the view only when one is
            // given, but the remote preview receives it either way.
            TextureView textureView = new TextureView(context);
            if (view != null) {
                view.addVideoView(textureView);
            }
            this.remotePreview.setView(textureView);
        }
    }

    /**
     * Stops whichever preview path the mode chose, so the mode must not change between starting
     * and stopping.
     */
    public void stopLocalVideo() {
        if (!this.isNewMode) {
            this.stateListener.stopLocalView();
            this.stateListener.stopLocalPreview();
        } else {
            if (this.localPreview != null) {
                this.localPreview.stop();
            }
            if (this.remotePreview != null) {
                this.remotePreview.stop();
            }
        }
    }

    /**
     * Both previews are replaced; the remote preview needs params for its user id, and without
     * params it is left as before.
     */
    public final void initPreview(Context context) {
        this.previewKey = "";
        this.localPreview = new LocalPreview(context, this.previewKey, true);
        if (this.trtcParams != null) {
            this.remotePreview = new RemotePreview(this.trtcParams.userId, 0);
        }
    }

    /**
     * Always starts with audio and video on.
     */
    public void startPreview(Context context, TXCloudVideoView view) {
        startLocalVideo(context, view, true, true);
    }

    /** Whether the room has joined: live state 0. */
    public boolean isReady() {
        return getLiveState() == 0;
    }

    /** Whether the stream is up: the room has been entered and the live has not ended. */
    public boolean isStreamReady() {
        return isReady() && !this.isEnded;
    }

    /** Whether members may link their microphone to this live: its ability flag allows it. */
    public boolean isLinkMicSupported() {
        return this.livingConfig != null && FeatureSwitch2.hasLinkMicAbility(this.livingConfig.abilityFlag);
    }

    /** Whether this live sells products: its config carries sales settings. */
    public boolean isSalesEnabled() {
        return this.livingConfig != null && this.livingConfig.salesMetaInfo != null;
    }

    /**
     * A null context registers nothing; the same receiver must later go to
     * unregisterScreenReceiver with a context.
     */
    public void registerScreenReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null) {
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            screenFilter.addAction("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.USER_PRESENT");
            context.registerReceiver(receiver, screenFilter);
        }
    }

    /**
     * Android throws if this receiver was never registered, so calls must pair with
     * registerScreenReceiver.
     */
    public void unregisterScreenReceiver(Context context, BroadcastReceiver receiver) {
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Clears everything tied to one live while keeping the cloud, helper objects, notify
     * listeners, selfId, livingConfig and the mic-list reply.
     */
    public void resetState() {
        this.startTime = 0L;
        this.detailRsp = null;
        this.lastLivingId = -1L;
        this.livingId = -1L;
        this.liveState = -1;
        this.livingPaused = false;
        this.actionListener = null;
        this.onlineCount = 0;
        this.isPublishing = false;
        this.isRecording = false;
        this.currentUser = null;
        // trtcParams becomes null here, so isHost and initTrtcSdk need new params, which
        // startLiveSession sets right after this call.
        this.trtcParams = null;
        this.onlineRsp = null;
        this.isEnded = false;
        this.whiteList = new GroupliveCgi.LivingWhiteList();
        // Lists are cleared in place when they exist, so code that holds a reference such as
        // getOnlineUsers sees them empty.
        if (this.onlineUsers != null) {
            this.onlineUsers.clear();
        } else {
            this.onlineUsers = new ArrayList();
        }
        if (this.remoteUsers != null) {
            this.remoteUsers.clear();
        } else {
            this.remoteUsers = new ArrayList();
        }
        this.videoOnUsers.clear();
        this.audioOnUsers.clear();
        if (this.buttonFlags != null) {
            this.buttonFlags.clear();
        } else {
            this.buttonFlags = new ArrayList();
        }
        this.salesInfo = null;
        this.forbidVersion = 0L;
        this.forbidCommentMap.clear();
        this.kickOffMap.clear();
        this.memberOverride.clear();
        this.extraInfo = "";
        this.salesCounts.clear();
        this.clickedIds.clear();
        // The anchor-page comment state is reset too, while the other anchor-page fields keep
        // their values.
        this.commentMuted = false;
        this.lastCommentSeq = 0L;
        this.lastTimestamp = 0L;
        this.encodeConf = null;
    }

    /**
     * Applied each time a cloud is first set up, in both setListener and initTrtcSdk.
     */
    public void initCloud() {
        this.trtcCloud.setGSensorMode(0);
    }

    /**
     * Builds every part fresh on the shared cloud, unlike setListener, and needs trtcParams set
     * first, since the helpers take them and the user id is read from them.
     */
    public final void initTrtcSdk(Context context, LiveStateListener.StateCallback stateCallback, LiveRoomListener roomListener) {
        Logger5.debug(TAG, "enter initTRTCSDK ");
        this.trtcCloud = TRTCCloud.sharedInstance(context);
        this.stateListener = new LiveStateListener(context, this.trtcCloud, this.trtcParams, 1);
        this.stateListener.setStateCallback(stateCallback);
        this.stateListener.setRoomListener(roomListener, useSdkPreview());
        // Media is initialised before the encoder parameters and stream mode are applied.
        this.stateListener.initMedia(false, true, true);
        // Applies the parameters from VideoEncodeParams.getParams(true) to the new cloud.
        applyVideoEncoderParam();
        this.stateListener.setStreamMode(0);
        this.stateListener.setAutoStart(true);
        this.remoteViewManager = new RemoteViewManager(this.trtcCloud, this.isNewMode);
        this.remoteViewManager.setUserId(this.trtcParams.userId);
        this.mediaHelper = new MediaHelper(this.trtcCloud, this.trtcParams);
        if (this.isNewMode) {
            initPreview(context);
        }
        initCloud();
        Logger5.debug(TAG, "exit initTRTCSDK ");
    }

    /**
     * Full teardown: leaves the room, clears state and listeners, stops local media, destroys
     * every helper and the shared cloud, and sets the fields to null so the next setup builds them
     * again.
     */
    public void destroy() {
        Logger5.info(TAG, "destroy()");
        // Leaving the room comes first because it uses the state listener, which is destroyed
        // below.
        exitRoom();
        resetState();
        clearNotifyListeners();
        stopLocalVideo();
        this.trtcCloud.stopLocalAudio();
        this.stateListener.destroy();
        this.remoteViewManager.destroy();
        this.mediaHelper.destroy();
        // The shared cloud itself is released, so later calls must fetch a new one through
        // setListener or initTrtcSdk.
        TRTCCloud.destroySharedInstance();
        this.trtcCloud = null;
        this.stateListener = null;
        this.remoteViewManager = null;
        this.mediaHelper = null;
        LiveResourceCleaner.release();
    }

    /**
     * Joins the room for the live: stores the id and config, turns audio and ear monitoring on,
     * and hands the config's vid, sdkAppid, signature and stream id to the state listener.
     */
    public void enterRoom(long roomId, GroupliveCgi.LivingConfig livingConfig, boolean isHost) {
        // Without a config nothing happens and livingId keeps its old value.
        if (livingConfig == null) {
            return;
        }
        this.livingId = roomId;
        this.livingConfig = livingConfig;
        Logger5.info(TAG, "enterRoom: " + this.livingId);
        this.stateListener.setStreamMode(0);
        this.stateListener.enableAudio(true);
        this.stateListener.setEarMonitor(TrtcConfig.getInstance().getAudioConfig().isEnableEarMonitoring());
        // The vid is passed as text and the role comes from isHost; the signature and stream id go
        // through StringUtil2.toSafeString.
        this.stateListener.joinRoom(String.valueOf(livingConfig.vid), roomId, livingConfig.sdkAppid, StringUtil2.toSafeString(livingConfig.userSig), StringUtil2.toSafeString(livingConfig.streamId), isHost);
    }

    /**
     * Turns audio recording off before the state listener leaves, then marks the engine as outside
     * the room.
     */
    public void exitRoom() {
        Logger5.info(TAG, "exitRoom()");
        TrtcConfig.getInstance().getAudioConfig().setRecording(false);
        this.stateListener.exitRoom();
        // With state -1, isReady, isStreamReady and isLiving all report false.
        setLiveState(-1);
        // Posts an appointment-update event on every exit.
        WwUtil.getEventCenter().postEvent("event_topic_update_appointment", 0, 0, 0, null);
    }

    /**
     * Acts only when the requested publish flag differs from the state listener's; an anchor then
     * starts local video with video on, and any other role stops local video with video and audio
     * off.
     */
    public void updateLocalStream(Context context, TXCloudVideoView view, boolean publish, boolean enableAudio, boolean enableVideo) {
        if (this.stateListener.isPublishing() != publish) {
            AudioConfig ac = TrtcConfig.getInstance().getAudioConfig();
            VideoConfig vc = TrtcConfig.getInstance().getVideoConfig();
            if (this.stateListener.getRole() == 20) {
                startLocalVideo(context, view, enableAudio, enableVideo);
                vc.setEnableVideo(true);
                vc.setPublishVideo(true);
                return;
            }
            stopLocalVideo();
            vc.setEnableVideo(false);
            vc.setPublishVideo(false);
            ac.setEnableAudio(false);
        }
    }

    public void stopStream() {
        this.stateListener.stopStream();
    }

    /**
     * Stores the parameters as VideoEncodeParams.current before applying them, so later reads of
     * that field see what the cloud was given.
     */
    public void setImportantParams(TRTCCloudDef.TRTCVideoEncParam param) {
        VideoEncodeParams.current = param;
        this.trtcCloud.setVideoEncoderParam(param);
        Logger5.info(TAG, "setImportantParams ", "videoResolution ", Integer.valueOf(param.videoResolution), "videoResolutionMode", Integer.valueOf(param.videoResolutionMode), "videoFps ", Integer.valueOf(param.videoFps), "videoBitrate ", Integer.valueOf(param.videoBitrate), "enableAdjustRes ", Boolean.valueOf(param.enableAdjustRes));
    }

    public void applyVideoEncoderParam() {
        this.trtcCloud.setVideoEncoderParam(VideoEncodeParams.getParams(true));
    }

    /**
     * Asks the cloud for a snapshot; for the own id the user id becomes null, which the TRTC
     * snapshot call takes as the local video.
     */
    public void takeSnapshot(String userId, TRTCCloudListener.TRTCSnapshotListener listener) {
        if (TextUtils.equals(this.selfId, userId)) {
            userId = null;
        }
        if (this.trtcCloud != null) {
            this.trtcCloud.snapshotVideo(userId, 0, listener);
        }
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public String getSelfId() {
        return this.selfId;
    }

    /** The room's anchor as a member id of the room (the live's vid); "" before the live's config is known. */
    public String getAnchorUserId() {
        return this.livingConfig != null ? String.valueOf(this.livingConfig.vid) : "";
    }

    /**
     * Starts a live from a clean slate: mixing off, state reset, new params with the anchor role
     * 20 or audience role 21, then every part built fresh.
     */
    public void startLiveSession(Context context, String uid, boolean isAnchor, LiveStateListener.StateCallback callback, LiveRoomListener roomListener) {
        TrtcConfig.getInstance().getVideoConfig().setCurIsMix(false);
        // The reset must come before the new params, because it sets trtcParams to null.
        resetState();
        this.trtcParams = new TRTCCloudDef.TRTCParams(-1, uid, null, -1, "", "");
        this.trtcParams.role = isAnchor ? 20 : 21;
        initTrtcSdk(context, callback, roomListener);
    }

    /**
     * The back camera gets rotation 1 and the front camera 0.
     */
    public void setLocalViewRotation(boolean isFrontCamera) {
        this.trtcCloud.setLocalViewRotation(!isFrontCamera ? 1 : 0);
    }

    public boolean isEnded() {
        return this.isEnded;
    }

    public void setEnded(boolean ended) {
        this.isEnded = ended;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Binds the view to the user's stream, then sets its fill mode: 1 for the current user and 0
     * for everyone else.
     */
    public void setRemoteView(String userId, int streamType, TXCloudVideoView view) {
        this.remoteViewManager.bindView(userId, streamType, view);
        if (this.currentUser != null && TextUtils.equals(userId, this.currentUser.userId)) {
            this.trtcCloud.setRemoteViewFillMode(userId, 1);
        } else {
            this.trtcCloud.setRemoteViewFillMode(userId, 0);
        }
    }

    /** Records whether the member's video (isVideo) or audio is on, as the room reports it. */
    public void updateUserMediaState(String userId, boolean available, boolean isVideo) {
        Set<String> users = isVideo ? this.videoOnUsers : this.audioOnUsers;
        // The sets ignore repeated adds and removes, so the room may report the same state twice.
        if (available) {
            users.add(userId);
        } else {
            users.remove(userId);
        }
    }

    /**
     * False for a member the room never reported.
     */
    public boolean isUserMediaOn(String userId, boolean isVideo) {
        return (isVideo ? this.videoOnUsers : this.audioOnUsers).contains(userId);
    }

    /** Takes the stream off its view. */
    public void stopRemoteView(String userId, int streamType) {
        if (this.remoteViewManager != null) {
            this.remoteViewManager.bindView(userId, streamType, null);
        }
    }

    public void setRemoteDisplay(String userId, int streamType) {
        // Expects the remote view helper to exist, as it does after setup.
        this.remoteViewManager.setDisplayIndex(userId, streamType);
    }

    public void setRemoteVolume(String userId, float volume) {
        if (this.remoteViewManager != null) {
            this.remoteViewManager.setVolume(userId, volume);
        }
    }

    /** Whether the member is among the room's online users. */
    public boolean contains(String userId) {
        for (ShareUser item : this.onlineUsers) {
            if (TextUtils.equals(item.userId, userId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the member of that id is among the room's online users (the room's user ids are the members' ids as text). */
    public boolean hasUser(long id) {
        return contains(String.valueOf(id));
    }

    /**
     * Counts the online entries that come before the user's entry, skipping the own user; for
     * example, in [self, A, B], B gets index 1.
     */
    public int getOnlineIndex(String uid) {
        int index = 0;
        for (ShareUser item : this.onlineUsers) {
            if (TextUtils.equals(item.userId, uid)) {
                return index;
            }
            if (!isSelf(item.userId)) {
                index++;
            }
        }
        return this.onlineUsers.indexOf(uid);
    }

    /**
     * Adds an online entry when a stream turns on and none exists, or removes it when the stream
     * turns off; an entry already present is left as it is.
     */
    public void onRemoteVideoChanged(String userId, int streamType, boolean enable) {
        Logger5.info(TAG, "onRemoteVideoChanged: " + userId + " , " + enable);
        ShareUser item = null;
        for (ShareUser user : this.onlineUsers) {
            if (TextUtils.equals(user.userId, userId) && streamType == user.streamIndex) {
                item = user;
            }
        }
        if (enable) {
            if (item == null) {
                item = new ShareUser(userId, streamType);
                this.onlineUsers.add(item);
                // The new entry's streaming flag is taken from remoteUsers at once.
                updateStreamingFlag(item);
                return;
            }
            return;
        }
        // When no entry matched, item is null and the list is unchanged.
        this.onlineUsers.remove(item);
    }

    /**
     * Ignores streams that have no bound view; otherwise stores the audio state on the view and
     * lays all views out again.
     */
    public void updateRemoteState(String userId, int streamType, boolean audioOn) {
        RemoteViewManager.RemoteView view = this.remoteViewManager.find(userId, streamType);
        if (view == null) {
            return;
        }
        view.audioOn = audioOn;
        refreshRemoteViews();
    }

    public void refreshRemoteViews() {
        if (this.remoteViewManager != null) {
            this.remoteViewManager.refreshViews();
        }
    }

    /**
     * Expects the remote view helper to exist, as after setup.
     */
    public void clearRemoteUser(String userId) {
        this.remoteViewManager.removeView(userId);
    }

    /**
     * Finds the live's start: from the cached reenter context of the same live if there is one,
     * otherwise from the server's current time.
     */
    public void initStartTime() {
        GroupliveCgi.ReenterContextInfo info = GroupLiveService.getGroupLiveService().GetLastCachedGroupLiveContextInfo();
        // A cached context for another live is ignored, and a startTime already above 0 is kept.
        if (info != null && info.livingId == this.livingId) {
            // A normal open takes precedence; the subscribe branch runs only when the context has
            // no normal-open reply.
            GroupliveCgi.CreateNativeLivingRsp normalOpenRsp = info.normalOpenRsp;
            if (normalOpenRsp != null) {
                // Creation times count in seconds and are scaled to milliseconds; the open reply's
                // visible range becomes the white list.
                this.startTime = normalOpenRsp.livingConfig.createTime * 1000L;
                setWhiteList(normalOpenRsp.visibleRange);
            } else {
                GroupliveCgi.ModifySubscribeLivingInfoRsp subscribeOpenRsp = info.subscribeOpenRsp;
                if (subscribeOpenRsp != null) {
                    GroupliveCgi.SubscribeInfo subscribeInfo = subscribeOpenRsp.subscribeInfo;
                    this.startTime = subscribeInfo.realStartTime * 1000L;
                    // fall back to the scheduled start when the real start is unknown
                    if (this.startTime <= 0L) {
                        this.startTime = subscribeInfo.startTime * 1000L;
                    }
                    setWhiteList(subscribeOpenRsp.visibleRange);
                }
            }
        }
        // Last resort: the estimated server time now, in seconds scaled to milliseconds, so the
        // clock starts at about zero.
        if (this.startTime <= 0L) {
            this.startTime = ConversationService.getService().EstimateCurrentServerTime() * 1000L;
        }
    }

    /**
     * Shows the error with the close button kept.
     */
    public void reportError(int code, String reason, Bundle extraInfo, LiveSessionListener listener) {
        showError(code, reason, extraInfo, listener, false);
    }

    public void showError(int code, String reason, Bundle extraInfo, LiveSessionListener listener, boolean hideClose) {
        // Each known code gets a fixed dialog; several codes share the server-error or
        // network-failure text, and two codes use a confirm dialog in place of an error dialog.
        switch (code) {
            case -1320:
                listener.showConfirmDialog(null, WwUtil.getString(R.string.live_room_enter_ended), WwUtil.getString(R.string.share_ok), false);
                break;
            case -1319:
                listener.showErrorDialog(WwUtil.getString(R.string.live_error), WwUtil.getString(R.string.live_not_startd));
                break;
            case -1318:
            case -1317:
                listener.showErrorDialog(WwUtil.getString(R.string.live_error), WwUtil.getString(R.string.live_server_error));
                break;
            case -1316:
                listener.showErrorDialog(WwUtil.getString(R.string.live_error), WwUtil.getString(R.string.live_low_version_not_support));
                break;
            case -1315:
            case -1314:
                listener.showErrorDialog(WwUtil.getString(R.string.live_error), WwUtil.getString(R.string.live_network_maybe_failed));
                break;
            case -1302:
                listener.showErrorDialog(WwUtil.getString(R.string.live_error), WwUtil.getString(R.string.live_server_error));
                break;
            case -1301:
                listener.showErrorDialog(WwUtil.getString(R.string.live_error), WwUtil.getString(R.string.live_network_maybe_failed));
                break;
            case -1323:
                listener.showConfirmDialog(null, WwUtil.getString(R.string.live_enter_failed), WwUtil.getString(R.string.share_ok), false);
                break;
            // An unknown code shows the server's reason in a dialog, or only a short error message
            // when there is no reason.
            default:
                if (!StringUtil2.isEmpty(reason)) {
                    listener.showErrorDialog(WwUtil.getString(R.string.live_error), reason);
                    break;
                } else {
                    listener.showErrorMessage(WwUtil.getString(R.string.live_error));
                    break;
                }
        }
        // Logged after the dialog, for every code.
        Logger5.info(TAG, "onError: " + reason + "[" + code + "]");
    }

    public void setMicListRsp(GroupliveCgi.GetMICListRsp micList) {
        this.micListRsp = micList;
    }

    public GroupliveCgi.GetMICListRsp getMicListRsp() {
        return this.micListRsp;
    }

    /**
     * Fetches sales info for a live; on success it records a count per commodity and, when
     * canUpdateSales is set, replaces salesInfo; the callback is told in every case.
     */
    public void requestLivingSalesProductInfo(final long livingId, final int type, final boolean canUpdateSales, final ICommonStringCallback callback) {
        Logger5.info(TAG, "requestLivingSalesProductInfo()", Long.valueOf(livingId), Integer.valueOf(type), Boolean.valueOf(canUpdateSales));
        GroupLiveService.getGroupLiveService().GetGroupLiveSalesProductInfo(livingId, canUpdateSales, new GroupLiveService.IGetGetCommoditySalesInfoRspCallback() {
            @Override
            public void onResult(int errType, int errClsCode, String errMsg, GroupliveCgi.GetCommoditySalesInfoRsp rsp) {
                Logger5.info(LiveVideoEngine.TAG, "requestLivingSalesProductInfo()->onResult:", Long.valueOf(livingId), Integer.valueOf(errType), Integer.valueOf(errClsCode), errMsg);
                if (errType == 0 && rsp != null) {
                    GroupliveCgi.LivingSalesInfoInfo info = new GroupliveCgi.LivingSalesInfoInfo();
                    if (WwUtil.getArrayLength(rsp.commoditySalesInfos) > 0) {
                        // Type 1 records pay counts and any other type records click counts,
                        // replacing earlier values for the same commodity.
                        boolean usePayCount = type == 1;
                        List<GroupliveCgi.LivingSalesItemInfo> salesInfos = new ArrayList<>();
                        for (GroupliveCgi.CommoditySalesItemInfo item : rsp.commoditySalesInfos) {
                            salesInfos.add(item.livingSalesInfo);
                            if (usePayCount) {
                                LiveVideoEngine.this.salesCounts.put(Long.valueOf(item.commodityId), Integer.valueOf(item.payCount));
                            } else {
                                LiveVideoEngine.this.salesCounts.put(Long.valueOf(item.commodityId), Integer.valueOf(item.clickCount));
                            }
                        }
                        // A reply without commodities still yields an info object, with no item
                        // array set.
                        info.salesItemInfo = salesInfos.toArray(new GroupliveCgi.LivingSalesItemInfo[WwUtil.getSize(salesInfos)]);
                    }
                    info.infoType = type;
                    // The counts above are stored even when canUpdateSales is false; only
                    // salesInfo depends on it.
                    if (canUpdateSales) {
                        LiveVideoEngine.this.setSalesInfo(info);
                    }
                }
                // Called on errors too, with the error type and message as received.
                callback.onResult(errType, errMsg);
            }
        });
    }

    /**
     * 0 for a commodity with no recorded count.
     */
    public int getSalesCount(long productId) {
        if (this.salesCounts.get(Long.valueOf(productId)) == null) {
            return 0;
        }
        return this.salesCounts.get(Long.valueOf(productId)).intValue();
    }

    public GroupliveCgi.LivingSalesInfoInfo getSalesInfo() {
        return this.salesInfo;
    }

    public void setSalesInfo(GroupliveCgi.LivingSalesInfoInfo salesInfo) {
        this.salesInfo = salesInfo;
    }

    /**
     * Shows the elapsed time less 3 seconds, never below zero; for example 10,000 ms elapsed shows
     * "00:00:07", and 2,000 ms shows "00:00:00".
     */
    public String getLiveTimeString() {
        long countTime = getElapsedMillis() - 3000;
        return getLiveTimeCountString(countTime < 0 ? 0L : countTime);
    }

    /**
     * Server time now, in seconds scaled to milliseconds, less the start; 0 until a start is
     * known.
     */
    public long getElapsedMillis() {
        if (this.startTime <= 0) {
            return 0L;
        }
        return (ConversationService.getService().EstimateCurrentServerTime() * 1000) - this.startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Handles the registered topics: rotation-end and login events wake the action listener, and a
     * live push message is parsed and given to every notify listener.
     */
    @Override
    public void onTPFEvent(String type, int ret, int nIntDataFirst, int nIntDataSec, Object objData) {
        Logger5.info(TAG, "onTPFEvent()", type, Integer.valueOf(ret), Boolean.valueOf(this.actionListener != null));
        if (EVENT_ROTATEH_END.equals(type)) {
            // Only result 100 counts here, and the event is dropped when no action listener is
            // set.
            if (ret == 100 && this.actionListener != null) {
                this.actionListener.onEngineEvent();
            }
        } else if ("wework.login.event".equals(type)) {
            // Only results 1, 2 and 3 of the login event are passed on.
            if (ret == 1 || ret == 2 || ret == 3) {
                if (this.actionListener != null) {
                    this.actionListener.onEngineEvent();
                }
            }
        } else if (TextUtils.equals(type, "CLOUD_LIVE_MESSAGE_EVENT_TOPIC") && ret == 1001 && (objData instanceof NotificationInfo)) {
            try {
                Logger5.info(TAG, "onTPFEvent", "CLOUD_LIVE_PUSH_NOTIFY_MESSAGE_DATA");
                // Parses the notification's raw bytes as a notify message and reads its live
                // sign-in extension.
                Gap.NotifyMessage gapNotiMessage = Gap.NotifyMessage.parseFrom(((NotificationInfo) objData).getRawData());
                Gap.LiveNotifyMessage liveMessage = gapNotiMessage.getExtension(Gap.cMDLIVESIGNINNOTIFY);
                if (liveMessage != null && !WwUtil.isEmpty(this.notifyListeners)) {
                    // Listeners run in list order; an exception from one stops the rest and lands
                    // in the catch below.
                    for (LiveNotifyListener listener : this.notifyListeners) {
                        listener.onLiveNotify(liveMessage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public long getLastTimestamp() {
        return this.lastTimestamp;
    }

    /**
     * 0 when the member has no cached ban.
     */
    public long getForbidCommentSeq(long userId) {
        GroupliveCgi.ForbidCommentMember tmp;
        if (this.forbidCommentMap.containsKey(Long.valueOf(userId)) && (tmp = this.forbidCommentMap.get(Long.valueOf(userId))) != null) {
            return tmp.seq;
        }
        return 0L;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public GroupliveCgi.LiveTRTCEncodeConf getEncodeConf() {
        return this.encodeConf;
    }

    public void setEncodeConf(GroupliveCgi.LiveTRTCEncodeConf encodeConf) {
        this.encodeConf = encodeConf;
    }

    /**
     * Scales each level down by 10, rounding up; for example 35 gives 4, 0 gives 0, and 100 gives
     * 10.
     */
    public void setBeautyLevels(int rb, int sb, int wb) {
        this.stateListener.setBeauty(1, (int) Math.ceil(rb / 10.0f), (int) Math.ceil(sb / 10.0f), (int) Math.ceil(wb / 10.0f));
    }

    public boolean isDebugMode() {
        // Fixed at false; no code here switches it on.
        return false;
    }

    // anchor page (cloudlive2): the room settings the anchor page hands the engine.
    public int authType = 0;
    /**
     * Remote id of the conversation the live came from; 0 means none, which isInBackground and
     * getActiveId both rely on.
     */
    public long conversationId = 0;
    /**
     * Set by setCommentMuted and cleared by resetState; isInteractiveDisabled combines it with the
     * server's comment ban.
     */
    public boolean commentMuted = false;
    /**
     * Cleared to 0 by resetState, together with commentMuted.
     */
    public long lastCommentSeq = 0;
    public boolean speechOpen = false;
    public boolean backUpEnabled = false;
    /** The user whose video fills the big view (the layout block sets it), "" before any. */
    public String currentBigUserId = "";
    /** The room's stream robot, a member that is not a person; "" while the room has none. */
    public String robotUserId = "";
    /** Set by the education live room's page. */
    public boolean eduMode = false;
    /**
     * Ratios keyed by user id; setVideoAspectRatio keeps only positive values, and
     * applyVideoAspectRatio lays the views out again.
     */
    public Map<String, Float> videoAspectRatios = new HashMap<>();
    /** What the anchor asked for when creating the live (its classroom split among others). */
    public GroupliveCgi.CreateNativeLivingReq liveInfo = null;

    /** Whether the anchor's page is the education (class) live room. */
    public void setEduMode(boolean eduMode) {
        this.eduMode = eduMode;
    }

    /** Who may watch (the page's auth type, 0 open to all). */
    public void setAuthType(int authType) {
        this.authType = authType;
    }

    /** The conversation (remote id) that the live was started from. */
    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public long getConversationRemoteId() {
        return this.conversationId;
    }

    /** Whether the live was opened from a group conversation, which its end page offers to go back to. */
    public boolean isInBackground() {
        return getConversationRemoteId() != 0L;
    }

    /** The conversation the live was opened from, 0 when it was opened on its own. */
    public long getActiveId() {
        return this.conversationId;
    }

    /** Whether the anchor has switched the room's comments off. */
    public void setCommentMuted(boolean muted) {
        this.commentMuted = muted;
    }

    /** Interaction is off while the room's comments are switched off, by the anchor or the server. */
    public boolean isInteractiveDisabled() {
        return this.commentMuted || isCommentForbidden();
    }

    /** The seq of the last comment the anchor's bubble showed. */
    public long getLastCommentSeq() {
        return this.lastCommentSeq;
    }

    public void setLastCommentSeq(long seq) {
        this.lastCommentSeq = seq;
    }

    /** Whether the audience may speak (link the mic) in the live being created. */
    public void setSpeechOpen(boolean open) {
        this.speechOpen = open;
    }

    /** Whether the live being created keeps its replay. */
    public void setBackUpEnabled(boolean enabled) {
        this.backUpEnabled = enabled;
    }

    /** The sales kind of the live (the held sales info's type), 0 without sales info. */
    public int getSalesStatus() {
        // Follows whatever type the last stored sales request used.
        return this.salesInfo != null ? this.salesInfo.infoType : 0;
    }

    /** Whether a member shares a sub stream (stream index 2, the screen) in the room. */
    public boolean isSubStreamShowing() {
        // Any one matching stream is enough, whoever shares it.
        for (ShareUser user : this.remoteUsers) {
            if (user.streamIndex == 2) {
                return true;
            }
        }
        return false;
    }

    /** Whether the anchor's room has joined and is on air. */
    public boolean isLiving() {
        // Same test as isReady: live state 0.
        return isReady();
    }

    public GroupliveCgi.CreateNativeLivingReq getLiveInfo() {
        return this.liveInfo;
    }

    public void setLiveInfo(GroupliveCgi.CreateNativeLivingReq liveInfo) {
        this.liveInfo = liveInfo;
    }

    /** 1 while the live is being recorded, else 0. */
    public int getRecordingMode() {
        return this.isRecording ? 1 : 0;
    }

    /** Plays the big-view user (currentBigUserId) in the view: the own camera, or the member's main stream. */
    public void startBigVideo(Context context, TXCloudVideoView view) {
        // An empty big-view id or the own id shows the local camera through startPreview; any
        // other user is bound on stream type 0.
        if (TextUtils.isEmpty(this.currentBigUserId) || isSelf(this.currentBigUserId)) {
            startPreview(context, view);
        } else {
            setRemoteView(this.currentBigUserId, 0, view);
        }
    }

    /** The width/height ratio a member's video is shown at; a ratio of 0 or below drops it (the stream's own). */
    public void setVideoAspectRatio(String userId, float ratio) {
        // For example, 1.78 is stored for the user, while 0 or -1 removes the user's entry.
        if (ratio > 0f) {
            this.videoAspectRatios.put(userId, ratio);
        } else {
            this.videoAspectRatios.remove(userId);
        }
    }

    /** Lays the remote views out again after their ratios changed. */
    public void applyVideoAspectRatio() {
        refreshRemoteViews();
    }

    public void switchCamera() {
        // Does nothing while no cloud is set up.
        if (this.trtcCloud != null) {
            this.trtcCloud.switchCamera();
        }
    }

    /** The room has been entered: the live's clock starts from its known start. */
    public void onRoomEntered() {
        // Runs the start-time lookup each time, so a start already known is kept unless a matching
        // cached context gives another.
        initStartTime();
    }

    /** The remote views follow the room's members after one comes, goes or changes a stream. */
    public void syncLiveStatus() {
        // Only re-lays the current views; the user lists are kept by the other callbacks.
        refreshRemoteViews();
    }
}
