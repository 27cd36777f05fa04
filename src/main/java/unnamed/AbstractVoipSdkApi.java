/*
 * Base of the call and meeting sessions. It keeps one call's state in four holders
 * (sharedDocState, uiState, roomState and talkState), answers the call screens' questions from
 * them, and gives neutral answers for the engine and meeting hooks that subclasses may override.
 * State changes reach the screens through dispatchEvent, which tells the event's lifecycle, the
 * bound CallController and the weakly held VoipUI, in that order; changes to the apply list are
 * posted as a topic instead. The ongoing-call notification is built by buildNotification, shown by
 * updateNotification and refreshed by autoNotifyTask on uiNotifier until clearNotification removes
 * it. Member timeouts run through delayHandler, and clearCallState resets all four holders when a
 * call is dropped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.base.ActivityBackStack;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CommonResultCallBack;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.ICommonStringIntCallback;
import com.tencent.wework.foundation.logic.PvMergeService;
import com.tencent.wework.foundation.model.pb.HardwareMeeting;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.cloudlive.api.ICloudLive;
import com.tencent.wework.foundation.model.pb.Wxvoip;
import com.tencent.wework.foundation.model.pb.Wxvoipsdk;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.controller.meeting.TxMeetingNotifyActivity;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import com.tencent.wework.multitalk.model.VoipMemberAbstract;
import com.tencent.wework.pushsdk.api.IPushSdk;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jdeferred.DoneCallback;
import org.jdeferred.Promise;

public abstract class AbstractVoipSdkApi implements MeetingApi, VoipDeviceApi, MeetingApplyApi, TPFEventListener {
    /**
     * Raw sound resources for the ringtone player, assigned in the static block. Of the four, only
     * BING_RING is played by code in this class (playBingRing).
     */
    public static final int BUSY_RING;
    public static final int HANGUP_RING;
    public static final int CALLING_RING;
    public static final int BING_RING;
    /**
     * Static and not final: it is loaded once from a string resource when the class is first
     * loaded, so it keeps the language that was active at that moment.
     */
    public static String TIP_TEXT;
    /**
     * The topics that the constructor subscribes to, in the main process only. onTPFEvent reacts
     * to GLOBAL_TOPIC_NETWORK_CHANGE and TOPIC_FLOATING_VIEW; the other three topics reach it but
     * are ignored there.
     */
    public static final String[] TOPICS;
    /**
     * Shared by every instance because it is static. addMembers hands each new member the next
     * value as its join time, so earlier-added members sort first under memberComparator. Starting
     * at Integer.MAX_VALUE / 2 keeps the subtraction in the comparator away from the negative
     * range for keys that come from addMembers.
     */
    public static int joinSequence;
    /**
     * One dispatcher for the whole process. It is registered as the app's activity lifecycle
     * callbacks by registerActivityCallbacks, and dispatchRemoteTouch injects remote touch events
     * through it.
     */
    public static final ActivityTouchDispatcher activityCallbacks;
    /**
     * When set, getPvMergeService answers null, so refreshMeetingAppointInfo does nothing, and
     * isArchiveSkipped reports true.
     */
    public boolean disabledService;
    /**
     * Down time of the last headset-hook key press that handleKeyUp saw. It is updated even when
     * that press was ignored.
     */
    public long lastKeyTime;
    /**
     * Passed to BoxFloatingViewAdapter each time createBoxFloatingAdapter builds a box floating
     * view.
     */
    public boolean switchFlag;
    /**
     * Zero until firstStartWork records the process id; after that, firstStartWork returns at
     * once.
     */
    public long firstPid = 0L;
    public RingtonePlayer ringtoneHelper = null;
    /**
     * The large notification icon. It stays null when the resource is not a BitmapDrawable,
     * because the constructor swallows the resulting exception; notifications are then built
     * without a large icon. onIconLoaded swaps it briefly for a single notification.
     */
    public Bitmap notifyBitmap = null;
    /**
     * Stamped into arg1 of every member-timeout message. stopTimers raises it, and handleMessage
     * drops any message whose stamp is lower.
     */
    public int delayGeneration = 0;
    /**
     * Vids whose ring is pending through a topic. isRingPending answers from this set before it
     * looks at queued timeouts. scheduleMemberTimeout and removeMember take entries out.
     */
    public Set<Long> topicPendingVids = new LinkedHashSet<>();
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * session, so a session must be constructed on a looper thread, normally the main one. The
     * message's what is the id from cancelDelayedMessage, obj is the vid and arg1 is
     * delayGeneration.
     */
    public Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // messages posted under an older generation are stale
            if (msg.arg1 < delayGeneration) {
                return;
            }
            // obj holds the boxed vid that scheduleMemberTimeout stored; handleMemberTimeout
            // removes that member and notifies the pages.
            handleMemberTimeout((Long) msg.obj);
        }
    };
    /**
     * Two-second threshold for the headset key in handleKeyUp: presses whose down times are closer
     * than this are ignored, and a press held longer than this counts as long.
     */
    public long delayMillis = 2000L;
    /**
     * Runs on each tick of uiNotifier while showNotification has it registered. Once the call
     * stops working, it cancels the notification instead of refreshing it, but it stays registered
     * until clearNotification removes it.
     */
    public RepeatScheduler.Task autoNotifyTask = new RepeatScheduler.Task() {
        @Override
        public void onTick() {
            if (!isVoipWorking()) {
                NotificationHelper.cancel("VOIP", 1000);
                return;
            }
            // The ticker flag is true, so every refresh passes the status text on as ticker text.
            updateNotificationText(VoipUtil.getCallStatusText(), true);
        }
    };
    /**
     * Call-wide state: flags, per-member maps, streams, the appointment and timing. Its clear()
     * resets the call fields but not all of them (see MeetingState.clear).
     */
    public final MeetingState sharedDocState = new MeetingState();
    /**
     * What the screens show: the member map, applies, the notification last posted, the attached
     * UI and the floating view.
     */
    public final UiState uiState = new UiState();
    /**
     * The room's ids, invite type, caller, call members and share report data.
     */
    public final RoomState roomState = new RoomState();

    /** The engine of a session that drives none: never started. */
    private final RawVoipApi idleEngine = new VoipEngineStandIn("");

    /**
     * The engine this session drives; each kind of session hands its own (VoipSdkStub, AppContext
     * and VoipSdkNull here, VoipSdkByILink through getVoipEngine).
     */
    public RawVoipApi rawApi() {
        return getVoipEngine();
    }

    /**
     * getEngine, getVoipSdk and rawApi all end in getVoipEngine. Overriding getVoipEngine changes
     * the engine for every caller; overriding one of the middle methods changes it only for
     * callers that enter the chain at or above that method.
     */
    public RawVoipApi getVoipSdk() {
        return rawApi();
    }

    /** The VoIP engine this session drives. */
    public RawVoipApi getEngine() {
        return getVoipSdk();
    }

    // What a kind of call answers for itself (AppContext overrides these); a session that drives
    // no call answers no.
    public boolean needAnswerCallOnVideoSwitch() {
        return false;
    }

    public boolean isInBoxAudioReady() {
        return false;
    }

    public boolean isInBoxVideoReady() {
        return false;
    }

    public boolean isCallingOut() {
        return false;
    }

    public boolean isCallConnected() {
        return false;
    }

    public boolean isCallingIn() {
        return false;
    }

    /** The call lock may go once no call is on. */
    public boolean onRequestLockReleased() {
        // With the base isVoipWorking, which answers false, the lock is always allowed to go.
        return !isVoipWorking();
    }

    public void answerCallWithCheck(Context context, boolean forceAudio) {
    }

    public boolean isInitialized() {
        return false;
    }

    public boolean isAvailable() {
        return false;
    }

    public void setAudioRoute(boolean speaker) {
    }

    public int getMyMemberId() {
        return 0;
    }

    public int getCallSdkType() {
        return 0;
    }

    public boolean isWxCall() {
        return false;
    }
    /**
     * The shared document (sharer vid, page, topic, type, file) together with the talk's session
     * id and peer. Its clear() resets only the document fields.
     */
    public final SharedDocState talkState = new SharedDocState();
    /**
     * Returned by getMeetingManager; no method here reassigns it.
     */
    @NonNull
    public VoipMeetingManager meetingManager = new VoipMeetingManager();
    /**
     * Orders member keys by join time and then by vid. Example: keys (joinTime 5, vid 9) and
     * (joinTime 5, vid 3) have a difference of 0, so the vid decides and the second key sorts
     * first. getSortedMembers sorts with it.
     */
    public Comparator<VoipSdkStub.MemberKey> memberComparator = new Comparator<VoipSdkStub.MemberKey>() {
        @Override
        public int compare(VoipSdkStub.MemberKey lhs, VoipSdkStub.MemberKey rhs) {
            if (lhs == rhs) {
                return 0;
            }
            // A null key compares equal to any key, so it neither moves nor is moved by the sort.
            if (lhs == null || rhs == null) {
                return 0;
            }

            // Keys made by addMembers have join times of Integer.MAX_VALUE / 2 or more, so the
            // difference of two such keys is the gap between their join sequences.
            int diff = lhs.joinTime - rhs.joinTime;
            if (diff != 0) {
                return diff;
            }

            if (lhs.vid == rhs.vid) {
                return 0;
            }
            return lhs.vid < rhs.vid ? -1 : 1;
        }
    };
    /**
     * The repeating scheduler that runs autoNotifyTask; showNotification adds the task and
     * clearNotification removes it.
     */
    public final RepeatScheduler uiNotifier = new RepeatScheduler();
    /**
     * Handed to VoipMediaBridge.start by registerActivityCallbacks. Member changes become
     * STATE_MEMBER_CHANGE events, and when the session object itself implements VoipMediaCallback,
     * both callbacks are also forwarded to it. Encoded audio is only forwarded.
     */
    public VoipMediaCallback voipCallback = new VoipMediaCallback() {
        @Override
        public void onMembersChanged() {
            dispatchEvent(VoipEvent.STATE_MEMBER_CHANGE);
            if (AbstractVoipSdkApi.this instanceof VoipMediaCallback) {
                ((VoipMediaCallback) AbstractVoipSdkApi.this).onMembersChanged();
            }
        }

        @Override
        public void onAudioEncoded(ByteBuffer outputBuffer, MediaCodec.BufferInfo info,
                       int sampleRate, int channel) {
            if (AbstractVoipSdkApi.this instanceof VoipMediaCallback) {
                ((VoipMediaCallback) AbstractVoipSdkApi.this).onAudioEncoded(outputBuffer, info, sampleRate, channel);
            }
        }
    };
    /**
     * Uptime of the current remote gesture's down event; 0 means no remote gesture has started
     * yet, so the next touch starts one.
     */
    public long touchDownTime = 0L;
    /**
     * Collects the touches of the current remote gesture, so dispatchRemoteTouch can tell whether
     * the gesture was finished before a new one begins.
     */
    public final RemoteTouch touchTracker = new RemoteTouch();

    static {
        // Replaces the process-wide default member factory the first time this class is loaded.
        // getVoipMember casts call members to VoipMemberHolder and relies on this factory having
        // made them.
        VoipMemberAbstract.Factory.DEFAULT = new VoipMemberAbstract.Factory() {
            @Override
            public VoipMemberAbstract create() {
                return new VoipMemberHolder();
            }
        };
        BUSY_RING = VoipRawRes.busy;
        HANGUP_RING = VoipRawRes.hangup;
        CALLING_RING = VoipRawRes.calling;
        BING_RING = VoipRawRes.bing;
        TIP_TEXT = WwUtil.getString(StringRes2.voip_tip);
        TOPICS = new String[] {
                "wework.login.event",
                "weworklocal.login.event",
                "GLOBAL_TOPIC_NETWORK_CHANGE",
                "TOPIC_SHARE_DOC_SELECT",
                "TOPIC_FLOATING_VIEW"
        };
        joinSequence = Integer.MAX_VALUE / 2;
        // Reads WwUtil.sContext during class loading, so the application context must be set
        // before this class is first touched.
        activityCallbacks = new ActivityTouchDispatcher(WwUtil.sContext);
    }

    /**
     * The ringtone player and the large icon are prepared here, and the topic subscription is made
     * only in the main process, so onTPFEvent never fires for a session built in another process.
     * The return value of createWwNotification is not kept.
     */
    public AbstractVoipSdkApi() {
        ringtoneHelper = new RingtonePlayer(WwUtil.sContext);
        MK.service(IPushSdk.class).createWwNotification();
        try {
            // A missing drawable or a drawable of another kind throws, and the throw is swallowed;
            // notifyBitmap then stays null.
            notifyBitmap = ((BitmapDrawable) WwUtil.getDrawable(ResourceIds30.notify_large_icon)).getBitmap();
        } catch (Exception e) {
        }
        if (WwUtil.isMainProcess) {
            WwUtil.getTopicCenter().register(this, TOPICS);
        }
    }

    /**
     * Unboxes a nullable Boolean, with the default standing in for a missing value; toRef uses it
     * for per-member switches that fall back to another flag.
     */
    public static boolean defaultIfNull(Boolean value, boolean defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * Reads a boxed map value without risking an unboxing exception: a missing key gives
     * defaultValue.
     */
    public static int getIntOr(Map<Long, Integer> map, long key, int defaultValue) {
        Integer value = map.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Asks the user manager to refresh users from the server (scene 11), but only on an Android
     * box, and only for vids not requested before in this call. Every given vid is marked as
     * fetched before the answer arrives, so a failed fetch is not retried until the call state is
     * cleared. Example: vids [1, 2, 3] with fetchedVids {2} fetch [1, 3] and leave fetchedVids as
     * {2, 1, 3}.
     */
    public final void asyncFetchUser(ArrayList<Long> vids, final IGetUserByIdCallback cb) {
        if (vids == null) {
            return;
        }

        if (!Config2.isAndroidBox) {
            return;
        }

        LinkedList<Long> toFetch = new LinkedList<>(vids);
        toFetch.removeAll(sharedDocState.fetchedVids);
        sharedDocState.fetchedVids.addAll(vids);

        if (!toFetch.isEmpty()) {
            Logger3.log("AbstractVoipSdkApi", "asyncFetchUser vids=", toFetch.toString());
            UserManagerProvider.getUserManager().refreshUserByIdWithScene(
                    VoipUtil.toLongArray(toFetch), 11, 0L, new IGetUserByIdCallback() {
                        @Override
                        public void onResult(final int errCode, final User[] users) {
                            try {
                                // The caller's callback sees the result first; the member-change
                                // event follows 500 ms later, and only on success with at least
                                // one user.
                                cb.onResult(errCode, users);

                                ThreadUtil.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (errCode == 0 && users.length > 0) {
                                            safeDispatchEvent(VoipEvent.STATE_MEMBER_CHANGE);
                                        }
                                    }
                                }, 500L);
                            } catch (Throwable t) {
                            }
                        }
                    });
        }
    }

    /**
     * Null when no appointment is known or reading it throws.
     */
    public VoipConference.MeetingSummary getMeetingSummary() {
        try {
            VoipConference.MeetingAppoint meetingAppoint = getMeetingAppoint();
            if (meetingAppoint != null) {
                return meetingAppoint.meetingSummary;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Idle when the state flags hold the mask 134279184 (as BitFlags.contains reports it),
     * otherwise whenever the call is not working. With the base isVoipWorking, which answers
     * false, this is always true.
     */
    public boolean isVoipIdle() {
        if (BitFlags.contains(getStateFlags(), 134279184)) {
            return true;
        }
        return !isVoipWorking();
    }

    /**
     * Shows the open-app meeting notice to the user. Nothing happens without an openAppAppoint.
     * When the app is in the background, a notification is also scheduled for one second later,
     * and the activity launch below runs in every case. Without a main activity on a phone, the
     * launch is queued behind a launch of the main activity.
     */
    public void startTxMeetingNotifyActivity() {
        if (sharedDocState.openAppAppoint == null) {
            return;
        }
        if (ActivityStackManager2.getInstance().isBackground()) {
            ThreadUtil.postDelayed(new Runnable() {
                private void onIconLoaded(Object source, int errCode, BitmapDrawable drawable) {
                    Logger3.info("AbstractVoipSdkApi", "startTxMeetingNotifyActivity fromUrl", errCode, drawable);
                    // A failed load or a null drawable leaves bitmap null, so that notification
                    // goes out with no large icon on API 23 and later.
                    Bitmap bitmap = drawable == null ? null : drawable.getBitmap();
                    // Uses the loaded icon for this notification only; the shared notifyBitmap,
                    // which call notifications also use as their large icon, is restored after.
                    Bitmap previous = notifyBitmap;
                    notifyBitmap = bitmap;
                    try {
                        showTxMeetingNotification();
                    } finally {
                        notifyBitmap = previous;
                    }
                }

                @Override
                public void run() {
                    Logger3.info("AbstractVoipSdkApi", "startTxMeetingNotifyActivity is isBackground");
                    // The appointment is checked again because it may have been cleared during the
                    // one-second delay. No notification is shown while the call screen is on top.
                    if (sharedDocState.openAppAppoint != null
                            && !(ActivityStackManager2.getInstance().peekActivity() instanceof VoipCallActivity)) {
                        Logger3.info("AbstractVoipSdkApi", "startTxMeetingNotifyActivity is isBackground showNotification");
                        WwOpenapi.WSNewCorpAppDetail cachedOneCorpAppDetail = OpenApiEngine
                                .getCachedOneCorpAppDetail(sharedDocState.openAppAppoint.corpappid);
                        // With a cached app detail and a positive corp app id, the icon comes from
                        // the app's image url and the notification waits for the image loader;
                        // otherwise it is shown at once with the shared icon.
                        if (cachedOneCorpAppDetail != null && sharedDocState.openAppAppoint.corpappid > 0L) {
                            String iconUrl = ByteStringUtil.asString(cachedOneCorpAppDetail.imgid);
                            // The app's name is written into the appointment itself, so
                            // showTxMeetingNotification and any later notice use it as the title.
                            if (ByteStringUtil.isEmpty(sharedDocState.openAppAppoint.pushTitle)) {
                                sharedDocState.openAppAppoint.pushTitle = ByteStringUtil.asString(cachedOneCorpAppDetail.name);
                            }
                            ImageLoader.getInstance().loadDrawable(iconUrl,
                                    (source, errCode, drawable) -> onIconLoaded(source, errCode, drawable));
                        } else {
                            showTxMeetingNotification();
                        }
                    }
                }
            }, 1000L);
        }
        // Without a main activity the notice cannot stack on the app's task, so a pending intent
        // for it is queued with a one-second delay and the main activity is started first.
        if (!Config2.isAndroidBox && ActivityStackManager2.getInstance().getMainActivity() == null) {
            Logger3.log("AbstractVoipSdkApi", "startTxMeetingNotifyActivity delay");
            PendingLaunch.Entry pending = new PendingLaunch.Entry();
            pending.delay = 1000;
            pending.pendingIntent = PendingIntentUtil.getActivity(WwUtil.sContext, 0,
                    TxMeetingNotifyActivity.Companion.createIntent(null, sharedDocState.openAppAppoint), 0);
            ActivityStackManager2.getInstance().getDelayedActivityQueue().enqueue(pending);
            WwUtil.startActivity(ActivityLaunchArgs.buildLaunchIntent(true));
            // Five seconds later the delayed-activity queue is flushed, which releases the queued
            // launch even if the main activity never reported back.
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager2.getInstance().getDelayedActivityQueue().flush();
                }
            }, 5000L);
        } else {
            Logger3.log("AbstractVoipSdkApi", "startTxMeetingNotifyActivity");
            TxMeetingNotifyActivity.Companion.launch(null, sharedDocState.openAppAppoint);
        }
    }

    /**
     * Refreshes the names, corp names and head urls of the given members. It first asks the local
     * user cache (scene 13), and on a box it also asks the server through asyncFetchUser, with the
     * same callback. One STATE_MEMBER_CHANGE is sent for each answer that changed anything. An
     * empty list does nothing; a null list throws and is logged by the outer catch.
     */
    public final void asyncUpdateDisplayName(final ArrayList<Long> vids) {
        try {
            if (!vids.isEmpty()) {
                final long[] finalVidArray = VoipUtil.toLongArray(vids);

                final IGetUserByIdCallback cb = new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errCode, User[] users) {
                        try {
                            // The answer must hold at least one user per requested vid. A member
                            // is looked up by the user's own remote id, while the name caches are
                            // keyed by the requested vid at the same index, so both arrays are
                            // read as being in the same order.
                            if (errCode == 0 && users != null && users.length >= finalVidArray.length) {
                                boolean modified = false;
                                for (int i = 0; i != finalVidArray.length; i++) {
                                    User e = users[i];
                                    if (e != null) {
                                        long vid = e.getRemoteId();

                                        WwPvmerge.PVMergeMember m = uiState.members.get(vid);
                                        if (m == null) {
                                            // Members that are only appointed, not in the call,
                                            // are refreshed as well (see getAppointMembers).
                                            m = uiState.appointMembers.get(vid);
                                        }
                                        // With the base isNameUpdateBlocked, which answers false,
                                        // names are always allowed to change.
                                        if (m != null && !isNameUpdateBlocked()) {
                                            String newDisplayName = e.getDisplayName("", false, 0, false);
                                            // Empty names never overwrite a known one, and an
                                            // unchanged name does not count as a change, so
                                            // repeated answers do not send extra events.
                                            if (!StringUtil.isEmpty(newDisplayName)
                                                    && !StringUtil.isEqual(m.username, newDisplayName)) {
                                                m.username = newDisplayName;
                                                MemberNameCache.put(finalVidArray[i], newDisplayName);
                                                modified = true;
                                            }

                                            String newCorpName = EnterpriseMgrProvider.getInstance().getCorpName(e.getCorpId(), null);
                                            if (!StringUtil.isEmpty(newCorpName)
                                                    && !StringUtil.isEqual(m.corpname, newCorpName)) {
                                                m.corpname = newCorpName;
                                                CorpNameCache.put(finalVidArray[i], newCorpName);
                                                modified = true;
                                            }

                                            if (!StringUtil.isEmpty(e.getHeadUrl())
                                                    && !StringUtil.isEqual(m.headurl, e.getHeadUrl())) {
                                                m.headurl = e.getHeadUrl();
                                                modified = true;
                                            }
                                        }
                                    }
                                }

                                if (modified) {
                                    dispatchEvent(VoipEvent.STATE_MEMBER_CHANGE);
                                }
                            }
                        } catch (Throwable t) {
                            Logger3.log("AbstractVoipSdkApi", "asyncUpdateDisplayName callback error:", t.getMessage());
                        }
                    }
                };

                UserManagerProvider.getUserManager().getUserByIdWithScene(finalVidArray, 13, 0L, cb);

                asyncFetchUser(vids, cb);
            }
        } catch (Throwable t) {
            Logger3.log("AbstractVoipSdkApi", "asyncUpdateDisplayName error:", t.getMessage());
        }
    }

    /**
     * Empty string while no appointment is known.
     */
    public String getMeetingTheme() {
        VoipConference.MeetingAppoint appoint = sharedDocState.appoint;
        if (appoint != null) {
            return ByteStringUtil.asString(appoint.theme);
        }
        return "";
    }

    /**
     * Status 20 marks an invited member here; a vid without a call member is not invited.
     */
    @Deprecated
    public final boolean isMemberInvited(long vid) {
        CallMember cm = roomState.callMembers.get(vid);
        return cm != null && cm.status == 20;
    }

    /**
     * Skips the launch when the notice screen is already on top, so repeated calls do not stack
     * copies of it.
     */
    public void startTxMeetingNotifyActivityDirectly() {
        Logger3.log("AbstractVoipSdkApi", "startTxMeetingNotifyActivityDirectly");
        if (ActivityStackManager2.getInstance().peekActivity() instanceof TxMeetingNotifyActivity) {
            Logger3.log("AbstractVoipSdkApi", "startTxMeetingNotifyActivityDirectly exist");
            return;
        }
        TxMeetingNotifyActivity.Companion.launch(null, sharedDocState.openAppAppoint);
    }

    /**
     * Counterpart of registerActivityCallbacks: it also stops the media bridge, which drops
     * voipCallback. RemoteControl.setActive calls the pair.
     */
    @Override
    public void unregisterActivityCallbacks() {
        ((Application) WwUtil.sContext).unregisterActivityLifecycleCallbacks(activityCallbacks);
        VoipMediaBridge.stop(WwUtil.sContext);
    }

    /**
     * Detaches the previous UI before holding the new one weakly. Passing the UI that is already
     * attached still calls onDetached on it first. Setting firstStartUI turns off the full-screen
     * intent in later notifications and selects the "notify" intent tag in getCallIntent.
     */
    public void attachUI(VoipUI ui) {
        Logger3.log("AbstractVoipSdkApi", "attachUI ui.firstStartUI=", uiState.firstStartUI);
        uiState.firstStartUI = true;
        WeakReference<VoipUI> uiRef = uiState.uiRef;
        if (uiRef != null && uiRef.get() != null) {
            uiState.uiRef.get().onDetached();
        }
        uiState.uiRef = new WeakReference<>(ui);
    }

    public void addVoipUI(VoipUI ui) {
        attachUI(ui);
    }

    public void removeVoipUI(VoipUI ui) {
        detachUI(ui);
    }

    /**
     * Null when the vid has no call member or the entry holds no member; the cast relies on the
     * factory installed in the static block.
     */
    @Nullable
    public VoipMemberHolder getVoipMember(long vid) {
        try {
            return (VoipMemberHolder) roomState.callMembers.get(vid).member;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * A ring is allowed while count does not exceed the configured limit. Example: with a limit of
     * 3, count 3 rings and count 4 does not.
     */
    public boolean needPlayNoticeRing(int count) {
        boolean need;
        if (count > VoipSettings.getNoticeRingLimit()) {
            need = false;
        } else {
            need = true;
        }
        Logger3.info("AbstractVoipSdkApi", "needPlayNoticeRing", need);
        return need;
    }

    /**
     * Brings up the call screen. In the background a check is scheduled for two seconds later: if
     * no UI has attached by then and the call screen is not on top, the call notification is shown
     * so the user can still reach the call.
     */
    public void startVoipActivity(Activity activity) {
        if (ActivityStackManager2.getInstance().isBackground()) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!uiState.firstStartUI) {
                        Activity visibleAct = ActivityStackManager2.getInstance().peekActivity();
                        if (visibleAct == null || !(visibleAct instanceof VoipCallActivity)) {
                            Logger3.info("AbstractVoipSdkApi", "startVoipActivity is isBackground showNotification");
                            showNotification(false);
                        }
                    }
                }
            }, 2000L);
        }

        // On a phone with no main activity, the call screen is queued behind a launch of the main
        // activity, as in startTxMeetingNotifyActivity; otherwise it is started from the given
        // activity, or from the app context when activity is null.
        if (!Config2.isAndroidBox && ActivityStackManager2.getInstance().getMainActivity() == null) {
            Logger3.log("AbstractVoipSdkApi", "startVoipActivity delay, isAndroidBox?", Config2.isAndroidBox);
            PendingLaunch.Entry pending = new PendingLaunch.Entry();
            pending.delay = 1000;
            pending.pendingIntent = PendingIntentUtil.getActivity(
                    WwUtil.sContext, 0, VoipCallActivity.buildIntent(activity, "start-pending-delay"), 0);
            ActivityStackManager2.getInstance().getDelayedActivityQueue().enqueue(pending);

            WwUtil.startActivity(ActivityLaunchArgs.buildLaunchIntent(true));

            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager2.getInstance().getDelayedActivityQueue().flush();
                }
            }, 5000L);
        } else {
            Logger3.log("AbstractVoipSdkApi", "startVoipActivity, isAndroidBox?", Config2.isAndroidBox);
            if (activity != null) {
                activity.startActivity(VoipCallActivity.buildIntent(activity, "start-activity"));
            } else {
                WwUtil.startActivity(VoipCallActivity.buildIntent(activity, "start-activity-null"));
            }
        }
    }

    /**
     * Counts every member in the UI map, the self member included.
     */
    public int getMemberCount() {
        return uiState.members.size();
    }

    /**
     * Looks up getOtherMemberVid, the first member whose vid is not mine, not my own entry
     * (getSelfMemberInfo gives that); null when no other member is known.
     */
    @Override
    public WwPvmerge.PVMergeMember getSelfMember() {
        return uiState.members.get(getOtherMemberVid());
    }

    /**
     * A vid without a recorded state reads as 1.
     */
    public int getMemberState(long vid) {
        int defaultState = 1;
        try {
            Integer state = sharedDocState.memberStates.get(vid);
            return state != null ? state.intValue() : defaultState;
        } catch (Exception e) {
            Logger3.log("AbstractVoipSdkApi", "getMemberState err: ", e);
            return 1;
        }
    }

    /**
     * Stops the ringtone and vibration once per call. Voip flag 2 records that this happened, so
     * later calls do nothing until the call state is cleared. While a start is pending nothing
     * stops, which is why restartCall clears startPending first.
     */
    public void stopRing() {
        if (isStartPending()) {
            return;
        }

        if (!BitFlags.contains(sharedDocState.voipFlags, 2)) {
            sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags,
                    2, "FLAG_STATE_VOIP_STOP_RING", true);

            ringtoneHelper.stop();
            VibratorHelper2.INSTANCE.cancel();
            Logger3.info("AbstractVoipSdkApi", "stopRing()");
        }
    }

    @Override
    public ApplyMember getApplyMsg(long vid) {
        return uiState.applies.get(vid);
    }

    /**
     * Message id of a vid's timeout: its low 28 bits with bit 28 set. Example: vid 0x123456789
     * gives 0x3456789 | 0x10000000 = 0x13456789. Vids that agree in their low 28 bits share an id,
     * so cancelling one cancels both.
     */
    public void cancelDelayedMessage(long vid) {
        // message id: low 28 bits of the vid plus a marker bit
        int msgWhat = (int) ((vid & 0x0fffffffL) | 0x10000000L);
        delayHandler.removeMessages(msgWhat);
    }

    /** The call's members, the self member among them only when includeSelf. */
    public List<WwPvmerge.PVMergeMember> getMemberList(boolean includeSelf) {
        List<WwPvmerge.PVMergeMember> list = new ArrayList<>(uiState.members.values());
        if (!includeSelf) {
            long myVid = AccountManager.getMyVid();
            list.removeIf(member -> member.vid == myVid);
        }
        return list;
    }

    /** Who created the talk (set when the talk is entered). */
    public long getCreatorVid() {
        return roomState.creatorVid;
    }

    /**
     * Without excludeMe, the member map's live key set is returned: it follows later changes, and
     * removing a vid from it removes that member from the map. With excludeMe, the result is a
     * separate copy.
     */
    public Set<Long> getMemberVids(boolean excludeMe) {
        Set<Long> vids = uiState.members.keySet();
        if (excludeMe) {
            vids = new LinkedHashSet<>(vids);
            vids.remove(AccountManager.getMyVid());
        }
        return vids;
    }

    /** The vids of all members, me included, as an array. */
    public long[] getMemberVids() {
        return VoipUtil.toLongArray(getMemberVids(false));
    }

    /**
     * One controller per session until UiState releases it; each bind attaches the new activity to
     * that same controller.
     */
    public CallController bindCallController(VoipCallActivity activity) {
        if (uiState.callController == null) {
            uiState.callController = new CallController(this);
        }
        uiState.callController.attach(activity);
        return uiState.callController;
    }

    /**
     * Sends ACTION_CHANGE_VIDEO_LAYOUT only when the layout type changes. Example: with no layout
     * stored, getVideoLayoutType is 1, so a new layout of type 1 sends nothing.
     */
    public void updateVideoLayout(@NonNull HardwareMeeting.VideoLayoutInfo newLayoutInfo) {
        int oldLayout = getVideoLayoutType();

        roomState.hardwareInfo.layoutInfo = newLayoutInfo;

        if (oldLayout != getVideoLayoutType()) {
            safeDispatchEvent(VoipEvent.ACTION_CHANGE_VIDEO_LAYOUT);
        }
    }

    public long[] getMemberVidArray() {
        return VoipUtil.toLongArray(uiState.members.keySet());
    }

    /**
     * Reacts only when the dialog really closed while a ring state is set: the auth wait ends and
     * the pages hear STATE_DEVICE_ERR.
     */
    public void onAuthDlgClosed(boolean closed) {
        Logger3.info("AbstractVoipSdkApi", "onAuthDlgClosed()", closed, getRingState());
        if (closed && getRingState() != 0) {
            setAuthPending(false);
            dispatchEvent(VoipEvent.STATE_DEVICE_ERR);
        }
    }

    public WwPvmerge.PVMergeMember getSelfMemberInfo() {
        long vid = AccountManager.getMyVid();
        return uiState.members.get(vid);
    }

    /** My own entry (getSelfMemberInfo) as the member lists show it, or null while I am not in the list. */
    @Nullable
    public MemberRef getSelfRef() {
        WwPvmerge.PVMergeMember self = getSelfMemberInfo();
        return self == null ? null : toRef(self);
    }

    /**
     * False when no attachment is known or it carries no items.
     */
    public boolean hasMeetingAttachItems() {
        VoipConference.MeetingAttach attach = getMeetingAttach();
        if (attach == null || attach.items == null || attach.items.length <= 0) {
            return false;
        }
        return true;
    }

    public ViewFactory createBoxFloatingAdapter() {
        return new BoxFloatingViewAdapter(switchFlag);
    }

    @Override
    public List<ApplyMember> listApplies() {
        return WwUtil.toList(uiState.applies.values());
    }

    public int getCurrentRoomCount() {
        return sharedDocState.currentRoomCount;
    }

    /**
     * True only for a summary attachment of type 35; shareCurrentDoc shares that attachment.
     */
    public boolean hasShareDoc() {
        VoipConference.MeetingSummary summary = getMeetingSummary();
        if (summary != null && summary.attach != null) {
            WwOpenapi.RichTextMsgAttach attach = summary.attach;
            if (attach.type == 35) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view shape follows isHardwareMode at the moment the floating view is first created (see
     * getFloatingView).
     */
    @NonNull
    public ViewFactory createFloatingAdapter() {
        return new CallFloatingViewAdapter(isHardwareMode());
    }

    /**
     * startPending is cleared first; otherwise stopRing would return early and the ring would go
     * on.
     */
    public void restartCall() {
        sharedDocState.startPending = false;
        stopRing();
        clearNotification();
    }

    public Class<? extends VoipCallActivity> getCallActivityClass() {
        return VoipCallActivity.class;
    }

    /**
     * Before any UI has attached, the intent is tagged "notify-full-screen", matching the
     * full-screen intent that buildNotification adds in that same state.
     */
    public final Intent getCallIntent() {
        return VoipCallActivity.buildIntent(null, !uiState.firstStartUI ? "notify-full-screen" : "notify");
    }

    /**
     * The status text becomes both title and ticker, and the app name becomes the content line; no
     * large icon is requested.
     */
    public Promise<Notification, Void, Void> createNotification(CharSequence text, Intent intent, boolean showTicker) {
        return buildNotification(text, AppLifecycleManager.getAppName(WwUtil.sContext), text, intent, showTicker, false);
    }

    @Nullable
    public VoipUI getUiIfAttached() {
        return getAttachedUI();
    }

    /**
     * Null when no UI was attached or the weakly held one has been collected.
     */
    @Nullable
    public VoipUI getAttachedUI() {
        WeakReference<VoipUI> uiRef = uiState.uiRef;
        if (uiRef != null && uiRef.get() != null) {
            return uiState.uiRef.get();
        }
        return null;
    }

    @Override
    public int getStateFlags() {
        return getBaseFlags() | getCallerFlag() | getVoipFlags();
    }

    public void clearApplies() {
        uiState.applies.clear();
    }

    /**
     * Builds the notification synchronously and returns a promise that is already resolved with
     * it.
     */
    @NonNull
    public Promise<Notification, Void, Void> buildNotification(CharSequence contentTitle, CharSequence contentText,
            CharSequence tickerText, Intent intent, boolean showTicker, boolean showLargeIcon) {
        WwDeferred<Notification, Void, Void> deferred = new WwDeferred<>();
        Notification.Builder builder = new Notification.Builder(WwUtil.sContext);
        // The request code comes from the uptime, so each build uses its own request code;
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so the extras of an existing intent are
        // replaced.
        PendingIntent contentIntent = PendingIntentUtil.getActivity(WwUtil.sContext, (int) SystemClock.uptimeMillis(),
                intent, 134217728);
        // From API 23 on, the large icon appears only when showLargeIcon asks for it; below API 23
        // it is always set with the legacy small icon.
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setSmallIcon(ResourceIds30.notify_small_icon);
        } else {
            builder.setSmallIcon(ResourceIds30.notify_small_icon_legacy).setLargeIcon(notifyBitmap);
        }
        if (showLargeIcon) {
            builder.setLargeIcon(notifyBitmap);
        }
        builder.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setOngoing(true)
                .setAutoCancel(true).setPriority(1);
        if (WwUtil.getSdkInt() >= 21) {
            // Public visibility, the "call" category and the "voip" group; priority 1 above is
            // Notification.PRIORITY_HIGH.
            builder.setVisibility(1).setCategory("call").setGroup("voip");
        }
        // Until a UI has attached, the notification may open the call screen in full screen; a
        // failure here only drops that behaviour.
        if (!uiState.firstStartUI) {
            try {
                builder.setFullScreenIntent(contentIntent, true);
            } catch (Throwable t) {
            }
        }
        if (showTicker) {
            builder.setTicker(tickerText);
        }
        // The push SDK chooses the notification channel before the notification is built.
        MK.service(IPushSdk.class).setVoipChannel(builder);
        deferred.resolve(builder.build());
        return deferred.promise();
    }

    /**
     * The media bridge is started only if it is not running, so registering twice does not start
     * it twice.
     */
    @Override
    public void registerActivityCallbacks() {
        ((Application) WwUtil.sContext).registerActivityLifecycleCallbacks(activityCallbacks);
        if (!VoipMediaBridge.isStarted()) {
            VoipMediaBridge.start(WwUtil.sContext, voipCallback);
        }
    }

    /**
     * Forgetting the remembered text matters: without it, isNotifyUpdated could make
     * updateNotification skip an identical text after the notification was cancelled.
     */
    public void clearNotification() {
        uiState.clearNotification();
        NotificationHelper.cancel("VOIP", 1000);
        getUiNotifier().remove(autoNotifyTask);
        Logger3.log("AbstractVoipSdkApi", "did clearNotification");
    }

    /**
     * Copies memberKeys, sorts by join time and vid, then with sort moves my key to the front, and
     * finally moves the speaker's key to the front unless the voip flags hold the mask 134279184.
     * The speaker goes last, so it ends ahead of me. Example: A(join 1), me(join 2), B(join 3)
     * with sort and speaker B gives [B, me, A].
     */
    public List<VoipSdkStub.MemberKey> getSortedMembers(boolean sort, long speakerVid) {
        List<VoipSdkStub.MemberKey> vids = new LinkedList<>(sharedDocState.memberKeys.values());
        Collections.sort(vids, memberComparator);
        if (sort) {
            long myVid = AccountManager.getMyVid();
            VoipSdkStub.MemberKey myKey = null;
            for (VoipSdkStub.MemberKey item : vids) {
                if (myVid == item.vid) {
                    myKey = item;
                    break;
                }
            }
            if (myKey != null) {
                vids.remove(myKey);
                vids.add(0, myKey);
            }
        }

        if (0L != speakerVid
                && !BitFlags.contains(sharedDocState.voipFlags, 134279184)) {
            VoipSdkStub.MemberKey speakerKey = null;
            for (VoipSdkStub.MemberKey item : vids) {
                if (speakerVid == item.vid) {
                    speakerKey = item;
                    break;
                }
            }
            if (speakerKey != null) {
                vids.remove(speakerKey);
                vids.add(0, speakerKey);
            }
        }

        return vids;
    }

    /**
     * Picks the member the pages feature. isCorpMember is set by toRef for members in the call.
     * Above 25 members, the first such member that is friend-marked wins, else the first such
     * member of my own corp, else null. Otherwise the refs are sorted self first and the first
     * friend-marked one wins, an own-corp one is preferred over others, and an active member of
     * any corp is the last resort.
     */
    @Nullable
    public MemberRef getPrimaryMember() {
        List<MemberRef> rs = getRefMembers();
        if (rs.size() > 25) {
            List<MemberRef> fs = new ArrayList<>();
            // fs holds at most one ref because the loop stops after the first add, so its sort
            // below changes nothing.
            for (MemberRef r : rs) {
                if (r.isCorpMember && r.isFriendMarked) {
                    fs.add(r);
                    break;
                }
            }
            if (fs.size() <= 0) {
                for (MemberRef r : rs) {
                    if (r.isCorpMember && r.isSelfCorp) {
                        return r;
                    }
                }

                return null;
            }
            try {
                Collections.sort(fs, MemberRef.sSelfFirstComparator);
            } catch (Throwable t) {
            }
            return fs.get(0);
        }
        try {
            Collections.sort(rs, MemberRef.sSelfFirstComparator);
        } catch (Throwable t) {
        }

        MemberRef result = null;
        for (MemberRef m : rs) {
            if (!m.isCorpMember) {
                continue;
            }
            if (m.isFriendMarked) {
                result = m;
                break;
            }
            // Example: sorted [X active, Y active and own corp] first takes X, then replaces it
            // with Y; a later own-corp member no longer replaces Y.
            if (result == null || (!result.isSelfCorp && m.isSelfCorp)) {
                result = m;
            }
        }
        return result;
    }

    /**
     * Keeps only applies from members still in the call, rebuilding the map in its old order, and
     * posts the meeting topic so the apply list is redrawn. For me, being in the call means voip
     * flag 2, the bit that stopRing sets.
     */
    public void removeInvalidApplies() {
        Map<Long, ApplyMember> newApplies = new LinkedHashMap<>();
        for (Long vid : uiState.applies.keySet()) {
            ApplyMember entry = uiState.applies.get(vid);
            int state = getMemberState(vid);

            boolean isAlive = false;
            if (AccountManager.getMyVid() == vid.longValue()) {
                isAlive = BitFlags.contains(getVoipFlags(), 2);
            } else if (BitFlags.contains(state, 2) && !BitFlags.contains(state, 65284)) {
                isAlive = true;
            }

            if (entry != null && isAlive) {
                newApplies.put(vid, entry);
            }
        }

        uiState.applies = newApplies;
        WwUtil.getTopicCenter().post("topic_meeting_event", 2, 0, 0, 0);
    }

    /**
     * Finishes the call screens in the top activity's task; with no top activity, the exception is
     * logged and nothing else happens.
     */
    public void clearVoipCallActivity() {
        try {
            ActivityBackStack.finishTask(WwUtil.getTopActivity().getTaskId(), VoipCallActivity.class);
        } catch (Exception e) {
            Logger3.log("AbstractVoipSdkApi", "clearVoipCallActivity err: ", e);
        }
    }

    /**
     * Member vids in display order, with the document sharer (talkState.vid) placed first. In a
     * call that is not multi-talk, unless atLeastTwoMember is set, my vid is hidden while state
     * flag 32 is set or neither my camera nor the peer's video is on. The one exception is an idle
     * call whose middle list holds exactly two vids.
     */
    public long[] getMemberVidsForDisplay(boolean sort, boolean atLeastTwoMember, Set<Long> middleMemberList) {
        List<VoipSdkStub.MemberKey> allMembers = getSortedMembers(sort, talkState.vid);
        int count = allMembers.size();
        LinkedList<Long> vids = new LinkedList<>();
        for (int i = 0; i < count; ++i) {
            vids.add(Long.valueOf(allMembers.get(i).vid));
        }

        if (!atLeastTwoMember && !isMultiTalkType()) {
            long myVid = AccountManager.getMyVid();
            boolean hideMine = BitFlags.contains(getStateFlags(), 32)
                    || !(isCameraOn() || isVideoOn(getOtherMemberVid()));

            boolean shouldRemoveMine = hideMine
                    && !(isVoipIdle()
                    && middleMemberList != null
                    && 2 == middleMemberList.size());

            if (shouldRemoveMine) {
                vids.remove(Long.valueOf(myVid));
            }
        }

        return VoipUtil.toLongArray(vids);
    }

    /**
     * Falls back to getPrimaryMember when no meeting-show member is set or its vid is 0.
     */
    @Nullable
    public MemberRef getPresenterMember() {
        MemberRef pr = getMeetingShowMember();
        if (pr == null || 0L == pr.member.vid) {
            return getPrimaryMember();
        }
        return pr;
    }

    /**
     * Shows or refreshes the ongoing-call notification. An idle call or a box cancels it, an empty
     * text changes nothing, and after the UI has attached, the same text as the one last shown is
     * skipped.
     */
    public final void updateNotification(final CharSequence text, Intent intent, boolean showTicker) {
        try {
            if (isVoipIdle()) {
                Logger3.log("AbstractVoipSdkApi", "updateNotification clear, isAndroidBox?", Config2.isAndroidBox);
                NotificationHelper.cancel("VOIP", 1000);
                return;
            }
            if (Config2.isAndroidBox) {
                NotificationHelper.cancel("VOIP", 1000);
                return;
            }
            if (TextUtils.isEmpty(text)) {
                Logger3.log("AbstractVoipSdkApi", "updateNotification empty");
                return;
            }
            if (uiState.firstStartUI && isNotifyUpdated(text)) {
                Logger3.log("AbstractVoipSdkApi", "updateNotification ui.firstStartUI && isNotifyUpdated(text)");
                return;
            }
            createNotification(text, intent, showTicker).done(new DoneCallback<Notification>() {
                @Override
                public void onDone(Notification notification) {
                    // The callback may run after the call has ended, so idleness is checked again
                    // before anything is posted.
                    if (isVoipIdle()) {
                        Logger3.log("AbstractVoipSdkApi", "updateNotification clear when callback");
                        NotificationHelper.cancel("VOIP", 1000);
                        return;
                    }
                    Logger3.info("AbstractVoipSdkApi", "onCreateNotify done");
                    // Text and notification are kept for isNotifyUpdated, which lets the next
                    // identical update be skipped.
                    uiState.notifyText = text;
                    uiState.notification = notification;
                    NotificationHelper.show("VOIP", 1000, notification);
                }
            });
        } catch (Exception e) {
            Logger3.log("AbstractVoipSdkApi", "updateNotification err: ", e);
        }
    }

    /**
     * Only the attached UI can detach itself; a stale or different UI leaves the reference alone.
     */
    public void detachUI(VoipUI ui) {
        WeakReference<VoipUI> uiRef = uiState.uiRef;
        if (uiRef != null && uiRef.get() != null && uiState.uiRef.get() == ui) {
            uiState.uiRef = null;
        }
    }

    /**
     * ORs every member's state; 0 when no state is recorded.
     */
    public int getMemberStateFlags() {
        int flags = 0;
        for (Integer f : sharedDocState.memberStates.values()) {
            flags |= f;
        }
        return flags;
    }

    /**
     * Voip flag 8 marks a ready talk (see isTalking), so no bing sounds before the talk is up.
     */
    public void playBingRing() {
        boolean isTalkReady = BitFlags.contains(sharedDocState.voipFlags, 8);
        Logger3.log("AbstractVoipSdkApi", "playBingRing isTalkReady=", isTalkReady);
        if (isTalkReady) {
            ringtoneHelper.play(BING_RING, false, false, true);
        }
    }

    public final void updateNotificationText(CharSequence text, boolean showTicker) {
        updateNotification(text, getCallIntent(), showTicker);
    }

    /**
     * getBoxFloatingView creates a view when none exists, so the log and dismiss may build one
     * only to drop it. Unlike dismissFloatingView, the field is cleared, so the next getter
     * creates a new view.
     */
    public final void dismissBoxFloatingView() {
        Logger3.log("AbstractVoipSdkApi", "dismissFloatingCallView: ", getBoxFloatingView());
        if (getBoxFloatingView() != null) {
            getBoxFloatingView().dismiss();
            uiState.floatingView = null;
        }
    }

    public long getOtherMemberVid() {
        Set<Long> all = uiState.members.keySet();
        long myVid = AccountManager.getMyVid();
        for (Long item : all) {
            if (item != myVid) {
                return item;
            }
        }

        Logger3.log("AbstractVoipSdkApi", "getOtherMemberVid 0L, all others:", all.toString());
        return 0L;
    }

    /**
     * Plays the bing only when needPlayNoticeRing allows the count and the talk is ready
     * (playBingRing).
     */
    public void playNoticeRingIfNeeded(int count) {
        if (needPlayNoticeRing(count)) {
            playBingRing();
        }
    }

    /**
     * Adds only vids not already present, giving each a sort key with the next joinSequence value,
     * and takes it out of the removed list. An existing member's entry is left as it is;
     * updateMembers replaces entries.
     */
    public void addMembers(List<WwPvmerge.PVMergeMember> members) {
        ArrayList<Long> addedVids = new ArrayList<>();
        for (WwPvmerge.PVMergeMember member : members) {
            if (uiState.members.containsKey(member.vid)) {
                continue;
            }
            uiState.members.put(member.vid, member);
            addedVids.add(Long.valueOf(member.vid));
            long vid = member.vid;
            VoipSdkStub.MemberKey key = new VoipSdkStub.MemberKey(vid, joinSequence++, Integer.MAX_VALUE, member.username);
            sharedDocState.memberKeys.put(vid, key);
            sharedDocState.removedMembers.remove(Long.valueOf(member.vid));
        }
    }

    /**
     * The list becomes the call's members: those missing from it are removed (by removeMember's
     * rules, without an event), the listed ones are stored, new ones as addMembers adds them.
     */
    public void updateMembers(List<WwPvmerge.PVMergeMember> members) {
        Set<Long> vids = new HashSet<>();
        for (WwPvmerge.PVMergeMember member : members) {
            vids.add(member.vid);
        }
        // The keys are copied first because removeMember takes entries out of the same map. A
        // member that removeMember keeps (shouldKeepMember, pending ring, one-to-one call) stays
        // even though it is missing from the list.
        for (Long vid : new ArrayList<>(uiState.members.keySet())) {
            if (!vids.contains(vid)) {
                removeMember(vid, false, false);
            }
        }
        addMembers(members);
        // The second pass replaces existing entries with the given objects, which addMembers
        // leaves alone.
        for (WwPvmerge.PVMergeMember member : members) {
            uiState.members.put(member.vid, member);
        }
    }

    /** The floating call window's view: the video icon while the camera is on, else the audio one. */
    public ViewFactory createCallUi() {
        return new VoipFloatingViewFactory(isCameraOn());
    }

    /**
     * Builds a view first if none exists, and leaves uiState.floatingView set, unlike
     * dismissBoxFloatingView.
     */
    public final void dismissFloatingView() {
        Logger3.log("AbstractVoipSdkApi", "dismissFloatingCallView: ", getFloatingView());
        if (getFloatingView() != null) {
            getFloatingView().dismiss();
        }
    }

    /**
     * Falls back to the entry last seen before removal, so names of members who left can still be
     * shown.
     */
    @Deprecated
    @Nullable
    public WwPvmerge.PVMergeMember getMember(long vid) {
        WwPvmerge.PVMergeMember member = uiState.members.get(vid);
        if (member != null) {
            return member;
        }
        return sharedDocState.removedMembers.get(vid);
    }

    /**
     * My mute state comes from the engine. For others, bit 1 of memberFlags is read as speaking,
     * so a missing entry throws, is caught and reads as not muted.
     */
    public boolean isMicMuted(long vid) {
        boolean speaking;
        try {
            if (vid == AccountManager.getMyVid()) {
                return isLocalMuted();
            }
            speaking = BitFlags.contains(sharedDocState.memberFlags.get(vid).intValue(), 1);
        } catch (Throwable t) {
            return false;
        }
        return !speaking;
    }

    public long getSpeakerVid() {
        return uiState.speakerVid;
    }

    /**
     * Posts only when the channel matches this session's type (0 in the base class).
     */
    public void notifyTopic(int channelType, String action, int errorCode, int arg2, int arg3, Object obj) {
        if (channelType != getType()) {
            return;
        }
        WwUtil.getTopicCenter().post(action, errorCode, arg2, arg3, obj);
    }

    /**
     * Null when the service is disabled, so callers must check, as refreshMeetingAppointInfo does.
     */
    public PvMergeService getPvMergeService() {
        if (disabledService) {
            return null;
        }
        return com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetPvMergeService();
    }

    /**
     * The meeting UI is hidden when the state flags hold the mask 134279184, when outside a
     * meeting (type 5) every member's state holds 4, or when the only member of a hardware
     * one-to-one call is me.
     */
    public boolean shouldHideMeetingUi() {
        if (BitFlags.contains(getStateFlags(), 134279184)) {
            return true;
        }

        if (getType() != 5 && allMembersHaveFlags(4)) {
            return true;
        }

        if (isOneOnOneCall()) {
            return true;
        }

        return false;
    }

    /**
     * Injects one touch of a remote gesture. The first touch ever, or any down touch, starts a new
     * gesture; if the previous one was left open, it is finished and closed with an event built
     * from the new touch and the old down time, before the down time is reset. Every touch is then
     * dispatched with the current down time and recorded.
     */
    public final void dispatchRemoteTouch(@NonNull RemoteTouch touch) {
        if (0L == touchDownTime || touch.isDown()) {
            // close an unfinished gesture before a new one starts
            if (!touchTracker.isFinished()) {
                touchTracker.finish();
                MotionEvent event = touch.toMotionEvent(touchDownTime, RemoteInputConfig.getDeviceId());
                activityCallbacks.dispatchTouchEvent(event);
            }
            touchDownTime = SystemClock.uptimeMillis();
        }
        MotionEvent event = touch.toMotionEvent(touchDownTime, RemoteInputConfig.getDeviceId());
        activityCallbacks.dispatchTouchEvent(event);
        touchTracker.append(touch);
    }

    public final StateTracker getStateTracker() {
        return sharedDocState.stateTracker;
    }

    /**
     * True only in hardware mode with state flag 8 when the current member list holds exactly one
     * member and that member's vid text is mine. The base isHardwareMode is false, so this is
     * false here.
     */
    public final boolean isOneOnOneCall() {
        int flags = getStateFlags();
        if (isHardwareMode() && BitFlags.contains(flags, 8)) {
            List<CallMember> currMembers = roomState.currMemberList;
            if (currMembers != null && currMembers.size() == 1) {
                CallMember member = roomState.currMemberList.get(0);
                if (member != null && StringUtil.isEqual(member.vidText, roomState.myVidText)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Follows getSortedMembers with the document sharer first; keys without a member entry are
     * logged and skipped.
     */
    @Override
    public List<WwPvmerge.PVMergeMember> getPvMemberList(boolean sort) {
        List<VoipSdkStub.MemberKey> enableList = getSortedMembers(sort, talkState.vid);
        List<WwPvmerge.PVMergeMember> rs = new ArrayList<>();
        for (VoipSdkStub.MemberKey item : enableList) {
            WwPvmerge.PVMergeMember m = uiState.members.get(item.vid);
            if (m == null) {
                Logger3.log("AbstractVoipSdkApi", "getPvMemberList null member: ", item.vid);
                continue;
            }
            rs.add(m);
        }
        return rs;
    }

    /**
     * The lifecycle step's failures are swallowed, but failures in the controller or UI propagate
     * to the caller; safeDispatchEvent swallows those as well.
     */
    public void dispatchEvent(VoipEvent event) {
        try {
            event.dispatchLifecycle();
        } catch (Throwable t) {
        }
        CallController controller = uiState.callController;
        if (controller != null) {
            controller.onVoipEvent(event);
        }
        WeakReference<VoipUI> uiRef = uiState.uiRef;
        if (uiRef != null && uiRef.get() != null) {
            uiState.uiRef.get().onVoipEvent(event);
        }
    }

    /**
     * Each report is followed by its clear, so a later call reports only a new share.
     */
    public void recordShareInfo() {
        Logger3.info("AbstractVoipSdkApi", "recordShareInfo ReportVoipArchiveHelper shareScreenVid: ", roomState.shareScreenVid,
                " shareScreenStartTime: ", roomState.shareScreenStartTime);
        ReportVoipArchiveHelper.addShareDocFileInfo(this, roomState.shareFileData, roomState.shareFileSize, roomState.shareFileType);
        roomState.clearShareFileInfo();
        ReportVoipArchiveHelper.addShareScreenInfo(this, roomState.shareScreenVid, roomState.shareScreenStartTime);
        roomState.clearShareScreenInfo();
    }

    /**
     * A vid in topicPendingVids counts as ringing except in a meeting under strict compare; any
     * other vid counts as ringing while its member timeout is queued (same id as
     * cancelDelayedMessage).
     */
    public boolean isRingPending(long vid) {
        if (topicPendingVids.contains(vid)) {
            return !MemberRef.sStrictCompare || getType() != 5;
        } else {
            int msgWhat = (int) ((vid & 0x0fffffffL) | 0x10000000L);
            return delayHandler.hasMessages(msgWhat);
        }
    }

    public void safeDispatchEvent(VoipEvent event) {
        try {
            dispatchEvent(event);
        } catch (Throwable t) {
        }
    }

    /**
     * One-shot: the entry is removed even when the read fails, and null comes back when nothing
     * was stored.
     */
    public VoipMeetingManager.StreamInfo takeRemovedStream(long vid) {
        try {
            return sharedDocState.removedStreams.get(vid);
        } finally {
            sharedDocState.removedStreams.remove(Long.valueOf(vid));
        }
    }

    /**
     * Rejected with "no impl" at once; done callbacks never run here.
     */
    public Promise<Void, String, Void> openMeetingLink(Activity activity, String url, String source) {
        WwDeferred<Void, String, Void> deferred = new WwDeferred<>();
        deferred.reject("no impl");
        return deferred.promise();
    }

    /** The entered conference's feature flags (8: video), 0 before a conference is entered. */
    @Override
    public int getCapabilities() {
        return sharedDocState.pvConference != null ? sharedDocState.pvConference.flags : 0;
    }

    /** Opens my video (switchVideo). */
    @Override
    public void enableLocalVideo() {
        switchVideo(true);
    }

    /** Closes my video (switchVideo). */
    @Override
    public void disableLocalVideo() {
        switchVideo(false);
    }

    /**
     * The conference flags are read for bit value 8 here, 16 in hasAudioFlag, 1 in
     * hasScreenShareFlag and 4 in hasRecordFlag; each answers false before a conference is
     * entered.
     */
    @Override
    public boolean hasVideoFlag() {
        return sharedDocState.pvConference != null
                && WwUtil.hasFlag(8, sharedDocState.pvConference.flags);
    }

    /**
     * Null without an appointment, and null when the vid is not a member, because toRef(null)
     * throws and the throw is caught.
     */
    @Deprecated
    @Nullable
    public MemberRef getRefByVid(long vid) {
        try {
            if (sharedDocState.appoint == null) {
                return null;
            }
            return toRef(uiState.members.get(vid));
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Fetches the appointment by meeting id and provider type; on success it replaces
     * sharedDocState.appoint and the pages hear STATE_MEMBER_CHANGE. Failures are logged and leave
     * the old appointment. setPvConference triggers this on the current session.
     */
    public void refreshMeetingAppointInfo() {
        PvMergeService service = getPvMergeService();
        if (service != null) {
            VoipConference.MeetingAppoint appoint = sharedDocState.appoint;
            if (appoint != null) {
                service.getMeetingAppointInfo(appoint.meetingId, appoint.providerType, new ICommonPbDataCallback() {
                    @Override
                    public void onResult(int errCode, String errMsg, byte[] data) {
                        try {
                            if (errCode != 0) {
                                Logger3.info("AbstractVoipSdkApi", "refreshMeetingAppointInfo  errCode:", errCode,
                                        sharedDocState.appoint.meetingId);
                                return;
                            }
                            VoipConference.StartMeetingAppointRsp rsp = VoipConference.StartMeetingAppointRsp.parseFrom(data);
                            sharedDocState.appoint = rsp.appoint;
                            dispatchEvent(VoipEvent.STATE_MEMBER_CHANGE);
                            Logger3.info("AbstractVoipSdkApi", "refreshMeetingAppointInfo  meetingId: ", rsp.appoint.meetingId,
                                    " status: ", rsp.appoint.status);
                        } catch (Throwable t) {
                            Logger3.log("AbstractVoipSdkApi", "refreshMeetingAppointInfo:", t);
                        }
                    }
                });
            }
        }
    }

    /**
     * Records the process id only the first time; the assignment sits inside the log call.
     */
    public void firstStartWork(String from) {
        if (0L != firstPid) {
            return;
        }
        Logger3.log("AbstractVoipSdkApi", "firstStartWork myPid:", firstPid = android.os.Process.myPid(), " at:", from);
    }

    /**
     * My microphone counts as enabled unless it is locally disabled. For others, the micStates
     * value is read as disabled, so an unknown member counts as not enabled.
     */
    public boolean isMicEnabled(long vid) {
        try {
            if (vid == AccountManager.getMyVid()) {
                return !isLocalMicDisabled();
            } else {
                Boolean disabled = sharedDocState.micStates.get(vid);
                if (disabled == null) {
                    return false;
                }
                return !disabled.booleanValue();
            }
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Runs from delayHandler: removes the member with a notification, without force, so the keep
     * rules of removeMember still apply.
     */
    public final void handleMemberTimeout(long vid) {
        removeMember(vid, true, false);
    }

    /**
     * Compares my vid with getHostmanVid; any failure counts as not host.
     */
    @Override
    public boolean isHost() {
        boolean result = false;
        try {
            result = AccountManager.getMyVid() == getHostmanVid();
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * The remembered notification is dropped first, so the update below is never skipped as
     * unchanged. In the background, the notification is shown without a ticker (force); in the
     * foreground, the top activity's floating window is made visible.
     */
    public void restoreFromFloating() {
        uiState.clearNotification();
        if (ActivityStackManager2.getInstance().isBackground()) {
            showNotification(true);
        } else {
            try {
                String activityName = FloatingWindowUtil.getTopActivityName(WwUtil.sContext);
                if (!StringUtil.isEmpty(activityName)) {
                    FloatingWindowUtil.setVisible(ActivityStackManager2.getInstance().peekActivityByName(activityName), true);
                }
            } catch (Throwable t) {
            }
        }
    }

    public boolean hasAudioFlag() {
        return sharedDocState.pvConference != null
                && WwUtil.hasFlag(16, sharedDocState.pvConference.flags);
    }

    /**
     * Queues removal of the member after delay milliseconds. The vid leaves topicPendingVids, so
     * isRingPending now depends on this message; any earlier timeout with the same id is cancelled
     * before the new one is sent, so at most one is queued per id. The message carries the current
     * generation, so stopTimers can void it.
     */
    public void scheduleMemberTimeout(long vid, long delay) {
        topicPendingVids.remove(vid);
        Message message = Message.obtain();
        message.what = (int) (0xfffffffL & vid | 0x10000000L);
        message.obj = vid;
        message.arg1 = delayGeneration;
        cancelDelayedMessage(vid);
        delayHandler.sendMessageDelayed(message, delay);
    }

    /**
     * 0 for a multi-talk call; otherwise the stored maximum.
     */
    public int getMaxMembers() {
        return isMultiTalkType() ? 0 : sharedDocState.maxMembers;
    }

    public boolean hasScreenShareFlag() {
        return sharedDocState.pvConference != null
                && WwUtil.hasFlag(1, sharedDocState.pvConference.flags);
    }

    /**
     * Removes a member from the UI map, the call members and the state maps, keeping its last
     * entry in removedMembers. It returns early (removes nothing) when shouldKeepMember asks to
     * keep it without force, when its ring is pending and the vid is not 11 digits long, or in a
     * one-to-one hardware call. The finally block still sends STATE_MEMBER_CHANGE after such an
     * early return, when notify is set and voip flag 16 is not.
     */
    public void removeMember(long vid, boolean notify, boolean force) {
        try {
            if (!(MemberRef.sStrictCompare && getType() == 5)) {
                topicPendingVids.remove(vid);
            }
            if (!force && shouldKeepMember(vid)) {
                return;
            }
            // Example: a ringing vid of 12345678901 has 11 digits and is removed anyway, while a
            // ringing vid of any other length is kept.
            if (isRingPending(vid) && isNotPhoneNumber(vid)) {
                return;
            }
            if (isOneOnOneCall()) {
                return;
            }
            WwPvmerge.PVMergeMember member = uiState.members.remove(Long.valueOf(vid));
            roomState.callMembers.remove(Long.valueOf(vid));
            // When the member is already gone from the UI map, its earlier removed entry is
            // written back, so a second removal does not lose the stored name.
            WwPvmerge.PVMergeMember removed = member == null ? sharedDocState.removedMembers.get(Long.valueOf(vid)) : member;
            sharedDocState.removedMembers.put(vid, removed);
            sharedDocState.memberStates.remove(Long.valueOf(vid));
            sharedDocState.memberKeys.remove(Long.valueOf(vid));
            sharedDocState.activeStreams.remove(Long.valueOf(vid));
        } finally {
            if (notify && !BitFlags.contains(sharedDocState.voipFlags, 16)) {
                dispatchEvent(VoipEvent.STATE_MEMBER_CHANGE);
            }
        }
    }

    /**
     * Counts call members with status 1 or 10. With no current list, the NullPointerException is
     * caught and the UI member count is used instead. Example: statuses [1, 10, 20] give 2.
     */
    public int getActiveMemberCount() {
        try {
            int count = 0;
            for (CallMember item : roomState.currMemberList) {
                if (item.status == 1 || item.status == 10) {
                    count++;
                }
            }
            Logger3.info("AbstractVoipSdkApi", "getActiveMemberCount cnt: ", count,
                    " room.mCurrMemberList size: ", roomState.currMemberList == null ? 0 : roomState.currMemberList.size());
            return count;
        } catch (Exception e) {
            int count = getMemberCount();
            Logger3.info("AbstractVoipSdkApi", "getActiveMemberCount getMemberCount: ", count);
            return count;
        }
    }

    /**
     * Returns the point stored by setFloatingPoint, null until one is set.
     */
    public Point getVideoSize() {
        return uiState.floatingPoint;
    }

    public int getRingState() {
        return sharedDocState.ringState;
    }

    public int getStartState() {
        return sharedDocState.startState;
    }

    /**
     * getFloatingView and getBoxFloatingView share uiState.floatingView: whichever runs first
     * chooses the adapter, and the other getter then returns that same view.
     */
    public final FloatingCallView getBoxFloatingView() {
        if (uiState.floatingView == null) {
            uiState.floatingView = new FloatingCallView(createBoxFloatingAdapter());
        }
        return uiState.floatingView;
    }

    public void resetRingState() {
        sharedDocState.ringState = 0;
    }

    public long getCallSeq() {
        return roomState.callSeq;
    }

    /**
     * Elapsed call time in milliseconds, 0 before the start time is set. With the time offset, it
     * is timeOffset + uptime - startTime; otherwise it is uptime - startTime - pausedDuration.
     * Example: start 10000, uptime 70000 and 5000 paused give 55000.
     */
    public long getCallDuration() {
        if (sharedDocState.startTime <= 0L) {
            return 0L;
        }
        long now;
        long base;
        if (CallSessionManager.useTimeOffset()) {
            now = sharedDocState.timeOffset + SystemClock.uptimeMillis();
            base = sharedDocState.startTime;
        } else {
            long uptimeMillis = SystemClock.uptimeMillis();
            now = uptimeMillis - sharedDocState.startTime;
            base = sharedDocState.pausedDuration;
        }
        return now - base;
    }

    /**
     * True only when a notification was shown and its text equals this one; clearNotification
     * makes it false.
     */
    public boolean isNotifyUpdated(CharSequence text) {
        return uiState.notification != null
                && uiState.notifyText != null
                && text.equals(uiState.notifyText);
    }

    /**
     * The member-change event is sent only outside multi-talk, where a camera switch can change
     * the one-to-one layout.
     */
    @Override
    public void switchCamera(boolean useFront) {
        getEngine().switchCamera(useFront);
        dispatchEvent(VoipEvent.ACTION_LOCAL_VIDEO_SWITCH);

        if (!isMultiTalkType()) {
            dispatchEvent(VoipEvent.STATE_MEMBER_CHANGE);
        }
    }

    /**
     * Falls back to uiState.callerMember when the caller is not in the member map.
     */
    @Override
    public final WwPvmerge.PVMergeMember getCallerMember() {
        WwPvmerge.PVMergeMember member = uiState.members.get(roomState.callerVid);
        return member == null ? uiState.callerMember : member;
    }

    @NonNull
    public RepeatScheduler getUiNotifier() {
        return uiNotifier;
    }

    public void setLobbyEnabled(boolean enabled) {
        sharedDocState.lobbyEnabled = enabled;
    }

    @Override
    public void showPreview(boolean show) {
        getEngine().showPreview(show);
    }

    /**
     * True when every recorded state shares at least one bit with flag; false when no state is
     * recorded.
     */
    public boolean allMembersHaveFlag(int flag) {
        Map<Long, Integer> states = sharedDocState.memberStates;
        if (states != null && !states.isEmpty()) {
            for (Integer state : sharedDocState.memberStates.values()) {
                if ((state & flag) == 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public void setAutoAdmit(boolean autoAdmit) {
        sharedDocState.autoAdmit = autoAdmit;
    }

    @Override
    public VoipMeetingManager.StreamInfo getActiveStream(long vid) {
        return sharedDocState.activeStreams.get(vid);
    }

    /**
     * 0 for a vid with no count.
     */
    public int getApplyCount(long vid) {
        Integer count = sharedDocState.applyCounts.get(vid);
        if (count == null) {
            return 0;
        }
        return count;
    }

    /**
     * Unlike allMembersHaveFlag, the states are ANDed and the result must hold flags as
     * BitFlags.contains reports it. Example: flags 4 with states {5, 4} leaves 4, so true; with
     * states {5, 2} it leaves 0, so false. No state recorded gives false.
     */
    public boolean allMembersHaveFlags(int flags) {
        Map<Long, Integer> states = sharedDocState.memberStates;
        if (states != null && !states.isEmpty()) {
            int common = flags;
            for (Integer state : sharedDocState.memberStates.values()) {
                common &= state;
            }
            if (BitFlags.contains(common, flags)) {
                return true;
            }
        }
        return false;
    }

    public void setAuthPending(boolean pending) {
        uiState.authPending = pending;
    }

    /** The call's members as refs, a new list each call (the member grids' source). */
    public List<MemberRef> getRefList() {
        return getRefMembers();
    }

    /** Whether the call screens use the tablet (large-screen) layouts. */
    public boolean isTabletMode() {
        return Config2.isLargeScreen;
    }

    /**
     * A new list on each call, in getPvMemberList order, with every ref built by toRef.
     */
    @NonNull
    @Override
    public List<MemberRef> getRefMembers() {
        List<WwPvmerge.PVMergeMember> pvMembers = getPvMemberList(false);
        List<MemberRef> rs = new LinkedList<>();
        for (WwPvmerge.PVMergeMember item : pvMembers) {
            rs.add(toRef(item));
        }
        return rs;
    }

    /**
     * Parses the meeting-show member out of the hardware layout and converts it with toRef only to
     * read its vid. A missing layout ends in a NullPointerException and any other failure is
     * logged; both give 0.
     */
    public Long getMeetingShowVid() {
        try {
            return toRef(WwPvmerge.PVMergeMember.parseFrom(roomState.hardwareInfo.layoutInfo.meetingShowMember)).member.vid;
        } catch (NullPointerException e) {
            return 0L;
        } catch (Throwable t) {
            Logger3.log("AbstractVoipSdkApi", "");
            return 0L;
        }
    }

    /**
     * 0 for a seat with no vid; getScreenVid below does the same for screens.
     */
    public long getSeatVid(int index) {
        Long vid = sharedDocState.seatVids.get(index);
        if (vid == null) {
            return 0L;
        }
        return vid;
    }

    /**
     * Only logs the vid; nothing is stored.
     */
    public void setCurrentVid(String vid, boolean force) {
        Logger3.info("AbstractVoipSdkApi", "setCurrentVid vid=", vid);
    }

    /**
     * Posts the meeting topic even when the vid had no apply.
     */
    @Override
    public void removeApply(long vid) {
        uiState.applies.remove(Long.valueOf(vid));
        WwUtil.getTopicCenter().post("topic_meeting_event", 2, 0, 0, 0);
    }

    /**
     * Searches the current refs for the meeting-show vid; null when none is set or the member is
     * not in the list.
     */
    @Nullable
    public MemberRef getMeetingShowMember() {
        try {
            Long meetingShowVid = getMeetingShowVid();
            if (meetingShowVid.longValue() != 0L) {
                for (MemberRef m : getRefMembers()) {
                    if (m.member.vid == meetingShowVid.longValue()) {
                        return m;
                    }
                }
            }
            return null;
        } catch (NullPointerException e) {
        } catch (Throwable t) {
            Logger3.log("AbstractVoipSdkApi", "");
        }
        return null;
    }

    public long getScreenVid(int index) {
        Long vid = sharedDocState.screenVids.get(index);
        if (vid == null) {
            return 0L;
        }
        return vid;
    }

    public boolean anyMemberHasFlag(int flag) {
        Map<Long, Integer> states = sharedDocState.memberStates;
        if (states != null && !states.isEmpty()) {
            for (Integer state : sharedDocState.memberStates.values()) {
                if ((state & flag) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getMeetingRemark() {
        // Empty string without an appointment.
        if (sharedDocState.appoint == null) return "";

        return StringUtils3.bytesToString(sharedDocState.appoint.remark);
    }

    /**
     * 1 while no layout has arrived; updateVideoLayout compares against this.
     */
    public int getVideoLayoutType() {
        if (roomState.hardwareInfo.layoutInfo == null) {
            return 1;
        }
        return roomState.hardwareInfo.layoutInfo.videoLayoutType;
    }

    /**
     * Moves a member's pending stream to the active streams; the pending entry is removed even
     * when it was null.
     */
    public VoipMeetingManager.StreamInfo takePendingStream(long vid) {
        VoipMeetingManager.StreamInfo info;
        try {
            info = sharedDocState.pendingStreams.get(vid);
            if (info != null) {
                sharedDocState.activeStreams.put(vid, info);
            }
        } finally {
            sharedDocState.pendingStreams.remove(Long.valueOf(vid));
        }
        return info;
    }

    public void setUpdateFlag(int type, boolean value) {
        sharedDocState.updateFlags.put(type, value);
    }

    @Override
    public boolean isCameraOn() {
        return getEngine().isCameraOn();
    }

    /**
     * In a meeting, the engine decides. Otherwise the speaker counts as off until the voip flags
     * hold some of the bits 4 and 8 (in room and talk ready, see isInRoom and isTalking).
     */
    @Override
    public boolean isSpeakerOn() {
        if (getType() == 5) {
            return getEngine().isSpeakerOn();
        }
        if (!BitFlags.containsSome(sharedDocState.voipFlags, 12)) {
            return false;
        }
        return getEngine().isSpeakerOn();
    }

    @Override
    public long getHostmanVid() {
        try {
            EnterCallback pvConference = sharedDocState.pvConference;
            if (pvConference == null) {
                Logger3.log("AbstractVoipSdkApi", "getHostmanVid err mPvConference null, using my vid");
                return AccountManager.getMyVid();
            }
            long presenterVid = pvConference.presenterVid;
            if (!uiState.members.containsKey(presenterVid)) {
                Logger3.log("AbstractVoipSdkApi", "getHostmanVid bad presenterVid, using creator", presenterVid,
                        sharedDocState.appoint.creator);
                presenterVid = sharedDocState.appoint.creator;
            }
            return presenterVid;
        } catch (Throwable t) {
            Logger3.log("AbstractVoipSdkApi", "getHostmanVid err, using my vid", t);
            return AccountManager.getMyVid();
        }
    }

    public int getCallerFlag() {
        if (AccountManager.getMyVid() == roomState.callerVid) {
            return 16777216;
        }
        return 33554432;
    }

    /**
     * True while at most one member is in the call, counting me by voip flag 2 and others by state
     * 2 without the mask 65284. With showTip, being out of the call myself also answers false.
     * Example: me plus one other member in the call give a count of 2, so false.
     */
    @Override
    public boolean canStartMeeting(boolean showTip) {
        int numCount = 0;
        for (WwPvmerge.PVMergeMember it : getPvMemberList(false)) {
            boolean isAlive = false;
            if (AccountManager.getMyVid() == it.vid) {
                isAlive = BitFlags.contains(getVoipFlags(), 2);
                if (showTip && !isAlive) {
                    return false;
                }
            } else {
                int state = getMemberState(it.vid);
                if (BitFlags.contains(state, 2)
                        && !BitFlags.contains(state, 65284)) {
                    isAlive = true;
                }
            }

            if (isAlive) {
                numCount++;
                if (numCount > 1) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean isLocalMuted() {
        return getEngine().isMuted();
    }

    public boolean isFoldMode() {
        return sharedDocState.foldMode;
    }

    public void setSwitchFlag(boolean isSwitch) {
        this.switchFlag = isSwitch;
    }

    /**
     * Shares its field with getBoxFloatingView (see there); a new view uses the regular call
     * adapter.
     */
    public final FloatingCallView getFloatingView() {
        if (uiState.floatingView == null) {
            uiState.floatingView = new FloatingCallView(createFloatingAdapter());
        }
        return uiState.floatingView;
    }

    /**
     * Matches when either non-empty room id equals roomId, or when the nonzero call id equals
     * callId; empty ids and a 0 call id never match.
     */
    public boolean isSameAddress(String roomId, long callId) {
        if (!StringUtil.isEmpty(roomState.roomId)) {
            if (StringUtil.isEqual(roomState.roomId, roomId)) {
                return true;
            }
        }

        if (!StringUtil.isEmpty(roomState.altRoomId)) {
            if (StringUtil.isEqual(roomState.altRoomId, roomId)) {
                return true;
            }
        }

        if (roomState.callId != 0L && roomState.callId == callId) {
            return true;
        }
        return false;
    }

    /**
     * Every set sends STATE_MEMBER_CHANGE, even when the vid did not change.
     */
    public void setSpeakerVid(long vid) {
        uiState.speakerVid = vid;
        dispatchEvent(VoipEvent.STATE_MEMBER_CHANGE);
    }

    @Override
    public int getRoomMode() {
        return roomState.mode;
    }

    /**
     * Counts status 10 only; getActiveMemberCount also counts status 1.
     */
    public int countAcceptedMembers() {
        List<CallMember> currMembers = roomState.currMemberList;
        int count = 0;
        if (currMembers != null) {
            for (CallMember member : currMembers) {
                if (member.status == 10) {
                    count++;
                }
            }
        }
        return count;
    }

    public long getCallId() {
        return roomState.callId;
    }

    public final int getVoipFlags() {
        return sharedDocState.voipFlags;
    }

    /**
     * Rebuilds the apply map for a control change. Types 11 and 15 change nothing. Applies of
     * apply type 0 are always kept. For type 16, applies whose subtype is not 2 are kept with
     * subtype 1; for type 12, those whose subtype is not 1 are kept with subtype 2. Type 18 and
     * any other type drop the remaining applies.
     */
    @Override
    public void filterApplies(int applyType) {
        if (applyType == 11 || applyType == 15) {
            return;
        }

        Map<Long, ApplyMember> newApplies = new LinkedHashMap<>();
        for (Long vid : uiState.applies.keySet()) {
            ApplyMember entry = uiState.applies.get(vid);
            if (entry == null) {
                continue;
            }
            VoipConference.PVControlApplyMsg applyMsg = entry.getApplyMsg();
            if (applyMsg.applyType == 0) {
                newApplies.put(vid, entry);
            } else if (applyType == 18) {
                continue;
            } else if (applyType == 16 && applyMsg.subtype != 2) {
                // The subtype is changed on the stored message itself. Example: an apply of
                // subtype 3 under type 16 stays with subtype 1, while one of subtype 2 is dropped.
                applyMsg.subtype = 1;
                newApplies.put(vid, entry);
            } else if (applyType == 12 && applyMsg.subtype != 1) {
                applyMsg.subtype = 2;
                newApplies.put(vid, entry);
            }
        }

        uiState.applies = newApplies;
        WwUtil.getTopicCenter().post("topic_meeting_event", 2, 0, 0, 0);
    }

    @Override
    public boolean hasRecordFlag() {
        return sharedDocState.pvConference != null
                && WwUtil.hasFlag(4, sharedDocState.pvConference.flags);
    }

    /**
     * All the getters and setters below read and write this same map, so a key set through
     * setPendingFlag reads back through getSessionOption or getMemberFlag.
     */
    public boolean getUpdateFlag(int type, boolean defaultValue) {
        Boolean value = sharedDocState.updateFlags.get(type);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /** The keyed switches of the call (getUpdateFlag, setUpdateFlag) under their callers' names. */
    public boolean getMemberFlag(int type, boolean defaultValue) {
        return getUpdateFlag(type, defaultValue);
    }

    public void setMemberFlag(int type, boolean value) {
        setUpdateFlag(type, value);
    }

    public boolean getFlagOr(int type, boolean defaultValue) {
        return getUpdateFlag(type, defaultValue);
    }

    public boolean getPendingFlag(int type, boolean defaultValue) {
        return getUpdateFlag(type, defaultValue);
    }

    public void setPendingFlag(int type, boolean value) {
        setUpdateFlag(type, value);
    }

    public boolean getSessionOption(int type, boolean defaultValue) {
        return getUpdateFlag(type, defaultValue);
    }

    public void setSessionOption(int type, boolean value) {
        setUpdateFlag(type, value);
    }

    /** The session's options: its base flags, whose top bit marks a static (unattended) session. */
    public int getOptions() {
        return getBaseFlags();
    }

    /** The session type (CallSessionManager.selectSession): 0 here, where no call engine runs. */
    public int getType() {
        return 0;
    }

    /**
     * False in the base class, which makes isVoipIdle, isIdle and onRequestLockReleased answer as
     * for a session with no call.
     */
    public boolean isVoipWorking() {
        return false;
    }

    public boolean isWorking() {
        return isVoipWorking();
    }

    public boolean isIdle() {
        return !isVoipWorking();
    }

    /** A call of several members: a multi-talk or conference invite. */
    public boolean isMultiTalkType() {
        return VoipUtil.isMultiTalkInviteType(roomState.getInviteType());
    }

    public boolean isMultiTalk() {
        return isMultiTalkType();
    }

    /** Invite type 1 or 3: the calls whose flags carry 0x10000000 (as VoipSdkStub's create flags do). */
    public boolean isP2pCall() {
        return VoipUtil.isTypeOneOrThree(roomState.getInviteType());
    }

    /** A one-to-one call: invite type 1 or 2. */
    public boolean isSingleCall() {
        int type = roomState.getInviteType();
        return type == 1 || type == 2;
    }

    /** A multi-member talk: invite type 3 or 4. */
    public boolean isGroupCall() {
        return isMultiTalkType();
    }

    /** Marks that the call's audit tip has been played (ReportVoipArchiveHelper). */
    public void setAppearing(boolean played) {
        roomState.auditTipsPlayed = played;
    }

    public boolean isAuditTipsPlayed() {
        return roomState.auditTipsPlayed;
    }

    public void setPvFlag(boolean set) {
        roomState.pvFlag = set;
    }

    public boolean isPvFlagSet() {
        return roomState.pvFlag;
    }

    public void setSpeakerFlag(boolean locked) {
        roomState.speakerLocked = locked;
    }

    public boolean isSpeakerLocked() {
        return roomState.speakerLocked;
    }

    /** Ends the call from this side; the base session holds no call. */
    public void hangUp() {
    }

    /** Holds the call on while the system phone has a call; the base session holds no call. */
    public void onSelfHoldOn() {
    }

    /** Takes the held call back; the base session holds no call. */
    public void onSelfHoldOnEnd() {
    }

    /** The hold of this session's call (VoipHoldCallPresenter). */
    public HoldCallState getHoldCallState() {
        return new HoldCallState(this);
    }

    /** Answers the ringing call; the base session holds no call. */
    public void accept(boolean allowReInvite) {
    }

    /**
     * endCall goes to hangUp, and answerCall goes through acceptCall to accept, so overriding
     * hangUp or accept changes these entry points too.
     */
    public void endCall() {
        hangUp();
    }

    public void answerCall(Activity activity, boolean allowReInvite) {
        acceptCall(activity, allowReInvite);
    }

    /** Why the call ended (the end reason recorded when it ended). */
    public int getExitReason() {
        return sharedDocState.endReason;
    }

    /**
     * Returns the ring state value itself.
     */
    public int getRingCount() {
        return getRingState();
    }

    /** The flags of the other member of a one-to-one call. */
    public int getPeerFlags() {
        return getMemberState(getOtherMemberVid());
    }

    /** A meeting (session type 5) rather than a call. */
    public boolean isConference() {
        return getType() == 5;
    }

    /** Whether any member's video is on. */
    public boolean hasVideoOn() {
        return sharedDocState.videoStates.containsValue(Boolean.TRUE);
    }

    /** The call screen's top panel shows the videos behind it (no background) while any video is on. */
    public boolean isTopPanelTransparent() {
        return hasVideoOn();
    }

    /**
     * Snapshot of the member vids in the concurrent map's iteration order.
     */
    public long[] getMemberIds() {
        return uiState.members.keySet().stream().mapToLong(Long::longValue).toArray();
    }

    public boolean isMemberVideoOn(long vid) {
        return isVideoOn(vid);
    }

    public void post(VoipEvent event) {
        dispatchEvent(event);
    }

    public void dispatchEvent2(VoipEvent event) {
        dispatchEvent(event);
    }

    /** The call's flags: the state flags that getStateFlags assembles. */
    public int getCallFlags() {
        return getStateFlags();
    }

    /** The type flags: what kind of call this is, and whether this side called. */
    public int getTypeFlags() {
        return getBaseFlags() | getCallerFlag();
    }

    public long getHostVid() {
        return getHostmanVid();
    }

    public void stopRing2() {
        stopRing();
    }

    /** Starts a call to a conversation; a session that drives no engine makes none (VoipSdkStub overrides). */
    public void outCall(Activity activity, long convId, int inviteType, boolean video, List<Long> inviteVids) {
        Logger3.error("AbstractVoipSdkApi", "outCall: no call engine", convId, inviteType, video, inviteVids);
    }

    /**
     * Bit value 536870912 for multi-talk and 0x10000000 for invite types 1 and 3, so invite type
     * 3, which the comments on isGroupCall and isP2pCall give for both, yields 805306368.
     */
    public int getBaseFlags() {
        int baseState = 0;
        if (isMultiTalkType()) {
            baseState |= 536870912;
        }
        if (isP2pCall()) {
            baseState |= 0x10000000;
        }
        return baseState;
    }

    /**
     * Runs only in the main process, where the constructor subscribed. Update flag 1001 is true
     * while a network is connected but Wi-Fi is not; every network change then sends
     * STATE_NETWORK_CHANGE. A floating-view topic restores the call only when arg1 is 1000.
     */
    @Override
    public void onTPFEvent(String action, int arg1, int arg2, int arg3, Object obj) {
        if ("GLOBAL_TOPIC_NETWORK_CHANGE".equals(action)) {
            if (NetworkUtil.isNetworkConnected() && !NetworkUtil.isWifiConnected()) {
                setUpdateFlag(1001, true);
            } else {
                setUpdateFlag(1001, false);
            }
            dispatchEvent(VoipEvent.STATE_NETWORK_CHANGE);
        } else if ("TOPIC_FLOATING_VIEW".equals(action) && 1000 == arg1) {
            restoreFromFloating();
        }
    }

    /**
     * False for an empty map.
     */
    @Override
    public boolean hasApplies() {
        return !WwUtil.isMapEmpty(uiState.applies);
    }

    /** The apply notice leaves its view as it is while the call's screen is not attached (the call runs minimized). */
    public boolean isApplyNotifyHidden() {
        return getAttachedUI() == null;
    }

    /** There are applies that the host's notice can show. */
    public boolean canShowApplies() {
        return hasApplies();
    }

    @Override
    public VoipConference.MeetingAppoint getMeetingAppoint() {
        return sharedDocState.appoint;
    }

    /**
     * Null without an appointment; also null when the host is not in the member map, because
     * toRef(null) throws and is caught.
     */
    @Nullable
    public MemberRef getHostRef() {
        MemberRef result = null;
        try {
            if (sharedDocState.appoint == null) {
                return null;
            }
            result = toRef(uiState.members.get(getHostmanVid()));
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * KeyEvent codes 24 (volume up) and 25 (volume down) are consumed; both silence a ring first
     * where the state allows (volumeUp, volumeDown). Every other key returns false.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != 24) {
            if (keyCode != 25) {
                return false;
            }
            volumeDown();
        } else {
            volumeUp();
        }
        return true;
    }

    /**
     * Reads state flag 32 for me and member state 8 for others, unlike isMicMuted, which reads the
     * engine and memberFlags.
     */
    public boolean isMuteFor(long vid) {
        if (AccountManager.getMyVid() == vid) {
            return BitFlags.contains(getStateFlags(), 32);
        } else {
            return BitFlags.contains(getMemberState(vid), 8);
        }
    }

    public void setFloatingPoint(Point padding) {
        uiState.floatingPoint = padding;
    }

    /**
     * 0 before a conference is entered.
     */
    public final long getPresenterVid() {
        try {
            return sharedDocState.pvConference.presenterVid;
        } catch (Throwable t) {
            return 0L;
        }
    }

    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode != 79) {
            handled = false;
        } else {
            Logger3.log("AbstractVoipSdkApi", "handleKeyUp KEYCODE_HEADSETHOOK event.getDownTime=", event.getDownTime());
            if (event.getDownTime() - lastKeyTime > delayMillis && event.getRepeatCount() == 0) {
                int flags = getStateFlags();
                if (BitFlags.contains(flags, 83886088)) {
                    hangUp();
                } else if (BitFlags.contains(flags, 33554432)) {
                    // a long press hangs up, a short one answers
                    if (event.getEventTime() - event.getDownTime() > delayMillis) {
                        hangUp();
                    } else {
                        accept(false);
                    }
                }
            }
            // Updated for ignored presses too, so a run of quick presses keeps being ignored.
            // Example: presses at 10000, 11500 and 13000 ms: the second and third are each within
            // 2000 ms of the one before.
            lastKeyTime = event.getDownTime();
        }
        return handled;
    }

    public final int getInviteType() {
        return roomState.getInviteType();
    }

    /**
     * Both volume keys silence the ring while the state flags meet the mask 33554433 and do not
     * hold 1048578; otherwise the engine's volume steps down (volumeUp steps it up).
     */
    public final void volumeDown() {
        int flags = getStateFlags();
        if (BitFlags.intersects(flags, 33554433) && !BitFlags.contains(flags, 1048578)) {
            silenceRing();
        } else {
            getEngine().adjustVolume(false);
        }
    }

    /**
     * Counts the decimal digits: 11 digits (for example 12345678901) makes it a phone number. A
     * negative vid's minus sign counts as a character.
     */
    public final boolean isNotPhoneNumber(long vid) {
        return String.valueOf(vid).length() != 11;
    }

    public long getCallerVid() {
        return roomState.callerVid;
    }

    public final void volumeUp() {
        int flags = getStateFlags();
        if (BitFlags.intersects(flags, 33554433) && !BitFlags.contains(flags, 1048578)) {
            silenceRing();
        } else {
            getEngine().adjustVolume(true);
        }
    }

    public boolean hasPendingStream(long vid) {
        return sharedDocState.pendingStreams.get(vid) != null;
    }

    /**
     * The getter creates a view when none exists, so this returns true after showing the box view
     * with the current duration.
     */
    public boolean showBoxFloatingView() {
        Logger3.log("AbstractVoipSdkApi", "showBoxFloatingView: ", getBoxFloatingView());
        if (getBoxFloatingView() != null) {
            getBoxFloatingView().showBox(getCallDuration());
            return true;
        }
        return false;
    }

    /**
     * Applies are recorded only from current members. A second apply from the same member ORs in
     * the earlier subtype, then replaces the entry with the new message. Example: subtype 1
     * pending and a new subtype 2 store subtype 3. The meeting topic is posted even when nothing
     * was recorded.
     */
    public void addApply(VoipConference.PVControlApplyMsg msg) {
        long applyVid = msg.applyVid;
        if (uiState.members.containsKey(applyVid)) {
            ApplyMember existing = uiState.applies.get(applyVid);
            WwPvmerge.PVMergeMember member = uiState.members.get(applyVid);
            if (member == null) {
                return;
            }
            if (existing == null) {
                uiState.applies.put(applyVid, new ApplyMember(toRef(member), msg));
            } else {
                msg.subtype = existing.getApplyMsg().subtype | msg.subtype;
                uiState.applies.put(applyVid, new ApplyMember(toRef(member), msg));
            }
        }
        WwUtil.getTopicCenter().post("topic_meeting_event", 2, 0, 0, 0);
    }

    /**
     * Null without an appointment.
     */
    public VoipConference.MeetingAttach getMeetingAttach() {
        try {
            VoipConference.MeetingAppoint meetingAppoint = getMeetingAppoint();
            if (meetingAppoint != null) {
                return meetingAppoint.meetingAttach;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    public boolean isStartPending() {
        return sharedDocState.startPending;
    }

    /**
     * Once a stream from the other member has been seen, true is kept until the call state is
     * cleared; a false answer is worked out again on each call.
     */
    public final boolean hasOtherMemberStream() {
        boolean hasStream = sharedDocState.hasOtherStream;
        if (hasStream) {
            return true;
        }
        long vid = getOtherMemberVid();
        sharedDocState.hasOtherStream = hasPendingStream(vid) || getActiveStream(vid) != null;
        return sharedDocState.hasOtherStream;
    }

    /** Shows the floating view only while the app is in the background. */
    public void showFloatingIfBackground() {
        if (ActivityStackManager2.getInstance().isBackground()) {
            showFloatingView();
        }
    }

    /** The meeting provider of a session that runs a meeting (MeetingStateListener); 0 for others. */
    public int getMeetingProvider() {
        return this instanceof MeetingStateListener ? ((MeetingStateListener) this).getMeetingProviderType() : 0;
    }

    /** The ticket the session entered the open talk with (TalkRoomService.Callback.getTicket); "" for others. */
    public String getEnterOpenTalkTicket() {
        return this instanceof com.tencent.wecall.talkroom.model.TalkRoomService.Callback
                ? ((com.tencent.wecall.talkroom.model.TalkRoomService.Callback) this).getTicket() : "";
    }

    /** Starts the call a PV-merge message asks for, on a session that runs meetings (MeetingStateListener). */
    public void startVoipByMessage(WwPvmerge.PVMergeCreateMsg pvMergeCreateMsg) {
        if (this instanceof MeetingStateListener) {
            ((MeetingStateListener) this).startVoipByMessage2(pvMergeCreateMsg);
        }
    }

    /**
     * An idle call or a running group live stream dismisses the floating view instead of showing
     * it. Otherwise the view, created if needed, is shown with the call duration, and the answer
     * is true.
     */
    public boolean showFloatingView() {
        if (isVoipIdle()) {
            dismissFloatingView();
            return false;
        }
        if (MK.service(ICloudLive.class).isGroupLiving()) {
            dismissFloatingView();
            return false;
        }
        Logger3.log("AbstractVoipSdkApi", "showFloatingView: ", getFloatingView());
        if (getFloatingView() != null) {
            getFloatingView().show(getCallDuration());
            return true;
        }
        return false;
    }

    @Override
    public boolean isCaller() {
        return BitFlags.contains(getCallerFlag(), 16777216);
    }

    /** Whether the room's creation time is known: a meeting whose appointment gives its begin time. */
    public boolean hasCreationTime() {
        return getMeetingBeginTime() > 0L;
    }

    /** The room's creation time: the meeting's begin time. */
    public long getCreationTime() {
        return getMeetingBeginTime();
    }

    /** The member grid ends with the member count (FooterItem) in a meeting. */
    public boolean isFooterVisible() {
        return isConference();
    }

    /**
     * 0 without an appointment, which makes hasCreationTime false.
     */
    public long getMeetingBeginTime() {
        VoipConference.MeetingAppoint appoint = getMeetingAppoint();
        if (appoint == null) {
            return 0L;
        }
        return appoint.beginTime;
    }

    public void hideBoxFloatingView() {
        Logger3.log("AbstractVoipSdkApi", "hideFloatingView: ", getBoxFloatingView());
        if (getBoxFloatingView() != null) {
            getBoxFloatingView().hide();
        }
    }

    /**
     * Only after a UI has attached at least once.
     */
    public void showNotificationIfUiStarted() {
        if (!uiState.firstStartUI) {
            return;
        }
        showNotification(false);
    }

    public void hideFloatingView() {
        Logger3.log("AbstractVoipSdkApi", "hideFloatingView: ", getFloatingView());
        if (getFloatingView() != null) {
            getFloatingView().hide();
        }
    }

    /**
     * An unknown vid counts as video off.
     */
    public boolean isVideoOn(long vid) {
        return Boolean.TRUE.equals(sharedDocState.videoStates.get(vid));
    }

    /**
     * Shows the call status and keeps autoNotifyTask running to refresh it; force sends the text
     * without a ticker. The task is added only when it is not already there, so repeated calls do
     * not queue it twice.
     */
    @Deprecated
    public void showNotification(boolean force) {
        if (isVoipIdle()) {
            NotificationHelper.cancel("VOIP", 1000);
            return;
        }
        Logger3.debug("AbstractVoipSdkApi", "showNotification, force:", force);
        updateNotificationText(VoipUtil.getCallStatusText(), !force);
        if (!getUiNotifier().contains(autoNotifyTask)) {
            getUiNotifier().add(autoNotifyTask, true);
        }
    }

    public VoipMeetingManager getMeetingManager() {
        return meetingManager;
    }

    /**
     * Builds the list entry of a member from the call state; getRefMembers, getAppointMembers and
     * the host and share lookups use it. A null member throws here. The flag fields keep the
     * meanings given below, not what their names suggest.
     */
    public MemberRef toRef(WwPvmerge.PVMergeMember member) {
        MemberRef r = new MemberRef(member);

        Integer memberFlag = sharedDocState.memberFlags.get(member.vid);
        if (memberFlag == null) {
            memberFlag = 0;
        }
        long hostVid = getHostmanVid();
        long vid = member.vid;
        r.isStarred = hostVid == vid;
        // Bit 1 of memberFlags is the same bit that isMicMuted reads as speaking.
        r.isExternal = BitFlags.contains(memberFlag, 1);

        r.isSelfCorp = BitFlags.contains(memberFlag, 2);
        // Switches missing from videoStates and micStates take the member's bit 2 instead.
        r.isFriendMarked = defaultIfNull(sharedDocState.videoStates.get(member.vid), r.isSelfCorp);

        r.isPinned = defaultIfNull(sharedDocState.micStates.get(member.vid), r.isSelfCorp);

        r.hasSameDepartment = isMemberCalling(member.vid);
        r.isBlocked = isDeviceVid(member.vid);

        int state = getMemberState(member.vid);
        // Under sStrictCompare, a pending ring is narrowed to states holding the mask 65280;
        // without sStrictCompare, the assignment is skipped and hasSameTitle keeps the value
        // MemberRef gave it.
        if (MemberRef.sStrictCompare && (r.hasSameTitle = isRingPending(member.vid))) {
            r.hasSameTitle = BitFlags.contains(state, 65280);
        }

        if (isMemberInvited(member.vid)) {
            isPendingInvitee(member.vid);
        }

        // In the call means voip flag 2 for me and state 2 without the mask 65284 for others, the
        // same test as canStartMeeting.
        if (AccountManager.getMyVid() == member.vid) {
            r.isCorpMember = BitFlags.contains(getVoipFlags(), 2);
        } else {
            r.isCorpMember = BitFlags.contains(state, 2)
                    && !BitFlags.contains(state, 65284);
        }
        // an active member is never shown as calling or pending, an inactive one never as speaking
        if (r.isCorpMember) {
            r.hasSameDepartment = false;
            r.hasSameTitle = false;
        } else {
            r.isExternal = false;
        }

        // A positive join sequence wins; otherwise the sort index is used, and a member with
        // neither sorts at 0.
        int sortIndex = getIntOr(sharedDocState.sortIndexes, member.vid, 0);
        int joinSeq = getIntOr(sharedDocState.joinSeqs, member.vid, 0);
        if (joinSeq > 0) {
            r.sortIndex = joinSeq;
        } else {
            r.sortIndex = sortIndex;
        }
        r.videoOn = isVideoOn(vid);
        r.speaking = sharedDocState.speakingVids.contains(vid);
        // The first decoded frame of the member's video has come.
        r.videoReady = sharedDocState.videoFrames.containsKey(vid);
        return r;
    }

    public void showTxMeetingNotification() {
        WwPvmerge.OpenAppMeetingAppoint appoint = sharedDocState.openAppAppoint;
        if (appoint == null) {
            return;
        }
        String pushContent = appoint.pushContent;
        String theme = ByteStringUtil.asString(appoint.theme);
        if (ByteStringUtil.isEmpty(pushContent)) {
            if (sharedDocState.openAppAppoint.hostvid == AccountManager.getCurrentVid()) {
                pushContent = WwUtil.getFormattedString(StringRes2.meeting_notify_host, theme);
            } else {
                pushContent = WwUtil.getFormattedString(StringRes2.meeting_notify_member, theme);
            }
        }
        String pushTitle = sharedDocState.openAppAppoint.pushTitle;
        if (ByteStringUtil.isEmpty(pushTitle)) {
            pushTitle = AppLifecycleManager.getAppName(WwUtil.sContext);
        }
        unnamed.NotificationBuilder builder = MK.service(IPushSdk.class).createWwNotification();
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setSmallIcon(ResourceIds30.notify_small_icon);
        } else {
            builder.setSmallIcon(ResourceIds30.notify_small_icon_legacy);
            builder.setLargeIcon(notifyBitmap);
        }
        builder.setLargeIcon(notifyBitmap);
        builder.setTitle(pushTitle);
        builder.setContent(pushContent);
        builder.setIntent(TxMeetingNotifyActivity.Companion.createIntent(null, sharedDocState.openAppAppoint), 134217728);
        builder.setAutoCancel(true);
        builder.setTicker(pushContent);
        builder.setOngoing(true);
        builder.show(1000);
    }

    @Override
    public boolean hasApply(long vid) {
        return uiState.applies.containsKey(vid);
    }

    public int getMeetingMemberCount() {
        int count = getMemberCount();
        Logger3.info("AbstractVoipSdkApi", "getMeetingMemberCount getMemberCount: ", count);
        return count;
    }

    public boolean isPipMode() {
        return sharedDocState.pipMode;
    }

    /**
     * Status 1 marks a member who is still being called.
     */
    @Deprecated
    public final boolean isMemberCalling(long vid) {
        CallMember cm = roomState.callMembers.get(vid);
        return cm != null && cm.status == 1;
    }

    /**
     * Cancelling the subtype that is stored removes the apply. Otherwise the entry is kept with
     * the other subtype: cancelling 1 leaves 2, and any other subtype leaves 1. Example: subtype 3
     * after two applies, cancelled with 1, becomes 2.
     */
    @Override
    public void cancelApply(long vid, int subtype) {
        ApplyMember entry = uiState.applies.get(vid);
        if (entry != null && entry.getApplyMsg().subtype == subtype) {
            uiState.applies.remove(Long.valueOf(vid));
        } else if (entry != null) {
            VoipConference.PVControlApplyMsg msg = entry.getApplyMsg();
            if (subtype == 1) {
                msg.subtype = 2;
            } else {
                msg.subtype = 1;
            }
        }
        WwUtil.getTopicCenter().post("topic_meeting_event", 2, 0, 0, 0);
    }

    public void acceptCall(Context context, boolean allowReInvite) {
        accept(allowReInvite);
    }

    /**
     * A numbered yes/no setting of the call screens (1009: warn before answering a video call off
     * Wi-Fi), kept in the app's preferences; defaultValue until it is set.
     */
    public boolean getConfigFlag(int id, boolean defaultValue) {
        return WwUtil.appContext.getSharedPreferences("voip_config_flags", Context.MODE_PRIVATE)
                .getBoolean(String.valueOf(id), defaultValue);
    }

    /**
     * SharedPreferences.apply changes memory at once and writes to disk in the background, so
     * getConfigFlag sees the value right away.
     */
    public void setConfigFlag(int id, boolean value) {
        WwUtil.appContext.getSharedPreferences("voip_config_flags", Context.MODE_PRIVATE)
                .edit().putBoolean(String.valueOf(id), value).apply();
    }

    /**
     * Lists the appointed members who are pending invitees, other than me. Each one comes from the
     * member map, then from the appoint-only entries (with names filled from the caches), or is
     * made up from the appointment's phone data. Names still missing are fetched by
     * asyncUpdateDisplayName, and the pages hear STATE_MEMBER_CHANGE when they arrive. With the
     * base isPendingInvitee, which answers false, the list is empty.
     */
    @NonNull
    public List<MemberRef> getAppointMembers() {
        VoipConference.MeetingAppoint appoint = getMeetingAppoint();
        if (appoint == null) {
            return new LinkedList<>();
        }
        if (appoint.members == null) {
            return new LinkedList<>();
        }
        List<MemberRef> result = new LinkedList<>();
        ArrayList<Long> unnamedVids = new ArrayList<>();
        long myVid = AccountManager.getMyVid();
        for (VoipConference.MeetingMember appointMember : appoint.members) {
            long memberVid = appointMember.memberVid;
            if (memberVid != myVid && isPendingInvitee(memberVid)) {
                WwPvmerge.PVMergeMember member = getMember(appointMember.memberVid);
                if (member == null) {
                    member = uiState.appointMembers.get(appointMember.memberVid);
                    if (member != null && StringUtil.isEmpty(member.username)) {
                        member.username = MemberNameCache.get(appointMember.memberVid, "");
                        member.corpname = CorpNameCache.get(appointMember.memberVid, "");
                    }
                }
                if (member == null) {
                    member = new WwPvmerge.PVMergeMember();
                    long vid = member.vid = appointMember.memberVid;
                    member.areacode = appointMember.areacode;
                    member.phonenum = appointMember.phonenum;
                    member.username = MemberNameCache.get(vid, "");
                    member.corpname = CorpNameCache.get(appointMember.memberVid, "");
                    // The member made up here is kept, so later calls reuse it and the name fetch
                    // can update it in place.
                    uiState.appointMembers.put(appointMember.memberVid, member);
                    if (StringUtil.isEmpty(member.username)) {
                        unnamedVids.add(Long.valueOf(appointMember.memberVid));
                    }
                }
                result.add(toRef(member));
            }
        }
        asyncUpdateDisplayName(unnamedVids);
        return result;
    }

    public boolean isLobbyEnabled() {
        return sharedDocState.lobbyEnabled;
    }

    public final void silenceRing() {
        stopRing();
    }

    public boolean isAuthPending() {
        return uiState.authPending;
    }

    public void setFoldMode(boolean foldMode) {
        sharedDocState.foldMode = foldMode;
    }

    /**
     * Gives defaultValue for a null number, otherwise the number itself.
     */
    public static <T extends Number> T firstNonNull(T value, T defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * The meeting hooks from here on either do nothing or give a fixed answer in this class; the
     * answers chosen are the ones for a session without a meeting, such as no lock, no recording
     * and video allowed.
     */
    @Override
    public void addMeetingMembers(int scene, int type, int flags, long[] vids, ICommonStringIntCallback callback) {
    }

    public void setMeetingOption(int option, int value, CommonResultCallBack callback) {
    }

    public boolean isMeetingLocked() {
        return false;
    }

    public boolean isScreenSharing() {
        return false;
    }

    @Override
    public String[] getIpAddresses(boolean getInternalIp, boolean getExternalIp) {
        return new String[0];
    }

    public boolean muteMembers(long... vids) {
        return false;
    }

    public boolean isWaitingRoomEnabled() {
        return false;
    }

    public void onCreateMsg(WwPvmerge.PVMergeCreateMsg msg) {
    }

    public boolean unmuteMembers(long... vids) {
        return false;
    }

    public boolean isRecording() {
        return false;
    }

    public boolean isVideoAllowed() {
        return true;
    }

    public void setHandsUp(boolean handsUp) {
    }

    public boolean isMusicMode() {
        return false;
    }

    public boolean stopScreenShare() {
        return false;
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void releaseResources() {
    }

    /**
     * False here, so removeMember never keeps a member for this reason.
     */
    public boolean shouldKeepMember(long vid) {
        return false;
    }

    public boolean isInterpreterMode() {
        return false;
    }

    public int addMembersToCall(Set<Long> allMembers, long vid) {
        return 0;
    }

    public boolean isMuteOnEntry() {
        return false;
    }

    @Override
    public boolean isMemberSpeaking(long vid) {
        return false;
    }

    public boolean isMemberListHidden() {
        return false;
    }

    public boolean isWaitingMember(long vid) {
        return false;
    }

    public boolean isLiveStreaming() {
        return false;
    }

    public void fetchMeetingLink(ICommonStringCallback callback) {
    }

    /**
     * True when the bits above bit 47 equal 72. Example: 72L << 48 matches, while any vid below
     * 2^48 does not.
     */
    public final boolean isDeviceVid(long vid) {
        return vid >> 48 == 72L;
    }

    public boolean recall(Activity activity, RecallCallback callback) {
        return false;
    }

    /**
     * False here, so getAppointMembers returns no one and toRef's invite check has no effect.
     */
    public boolean isPendingInvitee(long vid) {
        return false;
    }

    public boolean kickMember(long vid) {
        return false;
    }

    /** Removes each of the members; true when one of them could not be removed. */
    public boolean kickMembers(long... vids) {
        boolean failed = false;
        for (long vid : vids) {
            failed |= !kickMember(vid);
        }
        return failed;
    }

    public long getLiveId() {
        return 0L;
    }

    public boolean isWatermarkEnabled() {
        return false;
    }

    public boolean isCloudRecording() {
        return false;
    }

    public boolean handleCreateMsg(WwPvmerge.PVMergeCreateMsg msg) {
        return false;
    }

    public String getMeetingCode() {
        return null;
    }

    public boolean isMeetingPaused() {
        return false;
    }

    public boolean handleCreateMsgFrom(WwPvmerge.PVMergeCreateMsg msg, long vid) {
        return false;
    }

    public int getMeetingType() {
        return 0;
    }

    public boolean isWebinar() {
        return false;
    }

    public String getMeetingPassword() {
        return null;
    }

    public long getOrganizerVid() {
        return 0L;
    }

    public int setVideoQuality(int width, int height) {
        return 0;
    }

    /**
     * False here, so isMicEnabled reports my microphone as enabled.
     */
    public boolean isLocalMicDisabled() {
        return false;
    }

    public void removeCallListener(CallListener listener) {
    }

    public boolean isRaisingHand() {
        return false;
    }

    public int removeMembersFromCall(Set<Long> allMembers, long vid) {
        return 0;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    /**
     * Null, not an empty set.
     */
    public Set<Long> getWaitingVids() {
        return null;
    }

    public boolean isBeautyEnabled() {
        return false;
    }

    /** Whether the meeting's info has arrived (the beauty preview shows its panel only then). */
    public boolean isMeetingInfoDataValid() {
        return getVoipMeetingInfo() != null;
    }

    /**
     * Hands the beauty level to the meeting's video engine. That engine (the native renderer) is not
     * in the tree, so the base applies nothing; the preview screen keeps and saves the level itself.
     */
    public void updateBeautyLevel(int level) {
    }

    public void onRemoteTouch(@NonNull MotionEvent event, @NonNull RectF bounds) {
    }

    public long getConferenceId() {
        return 0L;
    }

    public boolean isHardwareMode() {
        return false;
    }

    /** The meeting's status callbacks of this session: the desktop meeting pages listen to them. */
    private final MeetingCallbacks meetingCallbacks = new MeetingCallbacks();

    public MeetingCallbacks getMeetingCallbacks() {
        return meetingCallbacks;
    }

    /** The desktop meeting page is laid out for the meeting-room device (its video grid) in such a call. */
    public boolean isDesktopLayout() {
        return isHardwareMode();
    }

    /** A share in a meeting-room device call: the device's own page shows it. */
    public boolean isHardwareShareActive() {
        return isHardwareMode();
    }

    /** The device shares a screen (a video of it), not a document's pages. */
    public boolean isHardwareScreenShare() {
        return isVideoSharing();
    }

    public int getMemberVolume(long vid) {
        return 0;
    }

    public long getMeetingEndTime() {
        return 0L;
    }

    public long getGroupId() {
        return 0L;
    }

    public boolean isSubtitleEnabled() {
        return false;
    }

    @Override
    public long getMeetingId() {
        return 0L;
    }

    public void setLayoutMode(int mode) {
    }

    public boolean isSpeakerViewMode() {
        return false;
    }

    public SharedDocInfo getSharedDocInfo() {
        return null;
    }

    /** Page turns of a shared document follow its sharer: locked for every member but the sharer. */
    public boolean isPageTurnLocked() {
        long sharer = talkState.vid;
        return sharer != 0L && sharer != AccountManager.getSelfVid();
    }

    /**
     * getSharePage and setSharePage share talkState.pageIndex with getShareDocPage and
     * setShareDocPage; -1 means no page.
     */
    public int getSharePage() {
        return talkState.pageIndex;
    }

    public void setSharePage(int page) {
        talkState.pageIndex = page;
    }

    public boolean isGalleryMode() {
        return false;
    }

    public int setCameraEnabled(boolean enabled) {
        return 0;
    }

    public int getNetworkLevel() {
        return 0;
    }

    public HardwareMeeting.VoipMeetingInfo getVoipMeetingInfo() {
        return null;
    }

    public String getMeetingUrl() {
        return "";
    }

    /**
     * False here, so asyncUpdateDisplayName always applies new names.
     */
    public boolean isNameUpdateBlocked() {
        return false;
    }

    public void setMuteAll(boolean mute) {
    }

    public int getWaitingCount() {
        return 0;
    }

    public boolean isWaitingRoomOpen() {
        return false;
    }

    public void setServiceProviderInfo(WwPvmerge.PVMergeGetServiceProviderInfoRsp rsp) {
    }

    public boolean isGuestMode() {
        return false;
    }

    /** The host's mic and camera ban switches are shown in every meeting this session holds. */
    public boolean isForbidSwitchHidden() {
        return false;
    }

    public void setVolume(int volume) {
    }

    public boolean isChatDisabled() {
        return false;
    }

    public void openMeetingSettings(Context context, boolean fromFloating) {
    }

    public boolean showPip() {
        return false;
    }

    public void startPreview() {
    }

    public void inviteTargets(ArrayList<VoipExtraTarget> targets) {
    }

    public boolean isInviteAllowed() {
        return true;
    }

    @Override
    public void updateMeetingMembers(int scene, int type, int flags, int option, long[] vids, ICommonStringIntCallback callback) {
    }

    public void inviteTargetsTo(long meetingId, ArrayList<VoipExtraTarget> targets) {
    }

    public long getGroupRemoteId() {
        return 0L;
    }

    public void addCallListener(CallListener listener) {
    }

    /** A document share was asked for and is awaited (set again by a retry, cleared when a share ends or fails). */
    public boolean shareDocPending;

    public void setShareDocPending(boolean pending) {
        shareDocPending = pending;
    }

    /**
     * Reads roomType, unlike the invite-type tests above.
     */
    public boolean isInMultiTalkRoom() {
        return VoipUtil.isTypeOne(roomState.roomType);
    }

    /** Bit 24 of the call flags set and bit 20 clear. */
    public boolean isLocalFlagSet() {
        int flags = getCallFlags();
        return BitFlags.has(flags, 16777216) && !BitFlags.has(flags, 1048576);
    }

    /**
     * Asks the engine from rawApi, which ends in getVoipEngine like getEngine.
     */
    public boolean isSpeaking() {
        return rawApi().isSpeaking();
    }

    /** The conversation the call belongs to (0 for a session that keeps none). */
    public long getConversationId() {
        return 0L;
    }

    /** The call runs in a room that has its own group conversation. */
    public boolean isRoomConversation() {
        // Nonzero group remote id; 0 in this class.
        return getGroupRemoteId() != 0L;
    }

    public long getRoomConversationId() {
        return getGroupRemoteId();
    }

    /** Shares the document the meeting carries (hasShareDoc), as a picked one is shared. */
    public void shareCurrentDoc() {
        if (hasShareDoc()) {
            ShareDocHelper.shareObject(getMeetingSummary().attach, "AbstractVoipSdkApi", this);
        }
    }

    public boolean isMultiScreen() {
        return false;
    }

    public boolean canRecord() {
        return false;
    }

    public boolean shareToMeeting(IMsgItem msgItem) {
        return false;
    }

    public boolean startShareScreen() {
        return false;
    }

    public void queryMembers(int scene, int type, int offset, int limit, ICommonStringIntCallback callback) {
    }

    public int getRecordState() {
        return 0;
    }

    public void stopShare() {
    }

    /** Tells the meeting pages to show the meeting's info anew (MeetingMainFragment listens). */
    public final MeetingStateNotifier meetingStateNotifier = new MeetingStateNotifier();
    /** The record-audio permission dialog is up; audio stays paused meanwhile. */
    public boolean permissionDialogShowing;
    /** The landscape switch of a shared document has been reported in this session. */
    public boolean horizonReported;

    /**
     * Returns meetingStateNotifier, not a notification helper of the platform.
     */
    public MeetingStateNotifier getNotificationHelper() {
        return meetingStateNotifier;
    }

    /** A session is active while its call works (VoipSdkStub answers for its own service). */
    public boolean isActive() {
        return isWorking();
    }

    /** Talking: the talk is ready (state flag 8, FLAG_STATE_VOIP_TALK_READY). */
    public boolean isTalking() {
        return BitFlags.hasFlag(getVoipFlags(), 8);
    }

    public boolean isPermissionDialogShowing() {
        return permissionDialogShowing;
    }

    public void setPermissionDialogShowing(boolean showing) {
        permissionDialogShowing = showing;
    }

    /** Without the record permission no audio is sent: the microphone is muted. */
    public void pauseAudio() {
        Logger3.info("AbstractVoipSdkApi", "pauseAudio");
        getEngine().setMute(true);
    }

    public VoipPermissionDialog getPermissionHelper() {
        return VoipPermissionDialog.INSTANCE;
    }

    /** Leaves the call, as the user's hang-up does. */
    public void exitCall() {
        hangUp();
    }



    /** An exit with a reason is shown to the user, who confirms it before the page closes. */
    public boolean shouldConfirmExit() {
        return getExitReason() != 0;
    }

    /** A one-to-one call that I made and nobody answered offers to call again. */
    public boolean shouldAskRecall() {
        // answered comes from sharedDocState, so it is false again after the call state is
        // cleared.
        return isSingleCall() && isCaller() && !sharedDocState.answered;
    }

    /** Whether the landscape switch was reported already, so no more such reports go; asking marks nothing. */
    public boolean isOrientationReportDisabled() {
        return horizonReported;
    }

    /** Whether the landscape switch was reported already; the first question marks it reported. */
    public boolean hasReportedHorizon() {
        boolean reported = horizonReported;
        horizonReported = true;
        return reported;
    }

    /** Home leaves the call page: the call goes on in the floating view. */
    public void onHomePressed() {
        showFloatingView();
    }



    /** The video layout of the meeting-room device, null until one came. */
    @Nullable
    public HardwareMeeting.VideoLayoutInfo getLayoutConfig() {
        return roomState.hardwareInfo.layoutInfo;
    }

    /**
     * A null layout is ignored, so an earlier layout stays in force.
     */
    public void applyLayoutConfig(@Nullable HardwareMeeting.VideoLayoutInfo layoutInfo) {
        if (layoutInfo != null) {
            updateVideoLayout(layoutInfo);
        }
    }

    /** The paint pad's host status changed: the pages show the shared scene anew. */
    public void syncPaintPadStatus() {
        safeDispatchEvent(VoipEvent.STATE_SCENE_CHANGE_SHARE_PAINT_PAD);
    }

    /** Member state texts are shown for the others; my own tile needs none. */
    public boolean isStatusTextEnabled(long vid) {
        return vid != AccountManager.getMyVid();
    }

    /** Only my own camera can be switched, while it is on. */
    public boolean canExchangeCamera(long vid) {
        return vid == AccountManager.getMyVid() && isCameraOn();
    }

    /** Switches my camera between front and back; false when the tile is not mine or it is off. */
    public boolean exchangeCamera(long vid) {
        if (!canExchangeCamera(vid)) {
            return false;
        }
        switchCamera(!getEngine().isFrontCamera());
        return true;
    }

    /**
     * Drops the call's state. quiet leaves the pages untold (a session that never ran); otherwise
     * they hear STATE_RESET.
     */
    public void reset(boolean quiet) {
        Logger3.info("AbstractVoipSdkApi", "reset", quiet);
        clearCallState();
        permissionDialogShowing = false;
        horizonReported = false;
        if (!quiet) {
            safeDispatchEvent(VoipEvent.STATE_RESET);
        }
    }

    /** The in-page video is hidden while the call is minimized to its floating view. */
    public boolean isFloatingVideoHidden() {
        return sharedDocState.minimized;
    }

    /** The meeting-room device's texts (IdMapTables level 3). */
    public boolean isExtendedMode() {
        return isHardwareMode();
    }

    /** A call of an enterprise room. */
    public boolean isCorpMode() {
        return roomState.enterpriseRoom;
    }

    public long getOwnerVid() {
        return roomState.ownerVid;
    }

    /**
     * 0 for a vid with no recorded flags.
     */
    public int getMemberFlags(long vid) {
        return getIntOr(sharedDocState.memberFlags, vid, 0);
    }

    /** The member is in the room. */
    public boolean isMemberReady(long vid) {
        return BitFlags.hasFlag(getMemberState(vid), BitFlags.MEMBER_IN_ROOM);
    }


    public boolean hasOutContact() {
        return sharedDocState.hasOutContact;
    }

    /** The talk's start, server time in seconds (0 until ready). */
    public int getStartTime() {
        return sharedDocState.talkReadyServerTime;
    }

    /** A session whose service is off (VoipSdkStub's meeting type 3) keeps no archive. */
    public boolean isArchiveSkipped() {
        return disabledService;
    }

    /** The room id as a number (the archive's group id), 0 when it is not numeric. */
    public long getRoomVidLong() {
        return roomState.getRoomIdLong();
    }

    /** The talk's session id. */
    public long getSessionId() {
        return talkState.sessionId;
    }

    /** The state flags of this session's id; another id has none. */
    public int getSessionFlags(long sessionId) {
        return sessionId == talkState.sessionId ? getVoipFlags() : 0;
    }

    /**
     * The meeting's start kind (its appoint's start-now/future subtype): 0 a call started now, by
     * direct invite; 1 a booked meeting whose time came. No appoint is 0.
     */
    public int getMemberLimit() {
        VoipConference.MeetingAppoint appoint = getMeetingAppoint();
        return appoint == null ? 0 : appoint.starNowFutureSubtype;
    }

    /** The host's member entry, null while it is not known. */
    @Nullable
    public WwPvmerge.PVMergeMember getHostmanMember() {
        return getMember(getHostmanVid());
    }

    public boolean isConnected() {
        return sharedDocState.connected;
    }


    /** An ILink call (VoipSdkByILink). */
    public boolean isILinkCall() {
        return false;
    }

    /** Whether the call-kept tip (pending flag 1006) shows: while the call still works. */
    public boolean isKeepTipsEnabled() {
        return isWorking();
    }

    /** What the call-kept tip names: the meeting's theme. */
    public String getKeepTipsArg() {
        return getMeetingTheme();
    }

    /** Whether the call's info text is hidden: while the call shows picture-in-picture. */
    public boolean isInfoHidden() {
        return isPipMode();
    }

    /**
     * Remote control of this device by the call's members: while it is active the touches they
     * send reach the app's resumed activity (the activity callbacks are registered).
     */
    public final class RemoteControl {
        private boolean active;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean on) {
            if (on == active) {
                return;
            }
            active = on;
            if (on) {
                registerActivityCallbacks();
            } else {
                unregisterActivityCallbacks();
            }
        }
    }

    private final RemoteControl remoteControl = new RemoteControl();

    public RemoteControl getRemoteControl() {
        return remoteControl;
    }

    /** Turns remote control on and shows the call's page, where it runs. */
    public void openRemoteControl() {
        remoteControl.setActive(true);
        startVoipActivity(null);
    }

    /** The call's room as the session keeps it (its state, ids and members); an ILink call reads its state here. */
    public RoomState getILinkCallInfo() {
        return roomState;
    }

    /** A document is shared: someone shares it. */
    public boolean isDocSharing() {
        return talkState.vid != 0L;
    }

    /** A screen (video) is shared. */
    public boolean isVideoSharing() {
        return roomState.shareScreenVid != 0L;
    }

    /** The share's mode (1: one page, no page indicator). */
    public int getShareMode() {
        return talkState.mode;
    }

    public void setShareDocCollapsed(boolean collapsed) {
        talkState.collapsed = collapsed;
    }

    public boolean isShareDocCollapsed() {
        return talkState.collapsed;
    }

    /** The share shown now, by its sharer (0 while nothing is shared). */
    public long getCurrentShare() {
        return talkState.vid;
    }

    /** Adds up the time the shared document is shown, for the share's statistics. */
    public ShareDocReport.EventTracker getDocShareTracker() {
        return ShareDocReport.TRACKER;
    }

    /** The shared document's pages, null while none is shared. */
    @Nullable
    public ShareDocEventInfo getShareDocEventInfo() {
        return talkState.file;
    }

    /** A video call: invite type 1 or 3. */
    public boolean isVideoCall() {
        return isVideoTalkType();
    }

    public boolean isVideoTalkType() {
        return VoipUtil.isTypeOneOrThree(roomState.getInviteType());
    }

    public boolean isSingleVideoCall() {
        return isSingleVideoType();
    }

    public boolean isSingleVideoType() {
        return VoipUtil.isTypeOne(roomState.getInviteType());
    }

    public boolean isSingleAudioCall() {
        return isSingleVoiceType();
    }

    public boolean isSingleVoiceType() {
        return VoipUtil.isTypeTwo(roomState.getInviteType());
    }

    /** A group call that an outside contact joined (its audit then applies). */
    public boolean isGroupCallWithExternalAudit() {
        return isGroupCall() && hasOutContact();
    }

    /** A one-to-one call with an outside contact. */
    public boolean isSingleCallWithExternal() {
        return isSingleCall() && hasOutContact();
    }

    /** The audit tips are due and not played yet. */
    public boolean needPlayAuditTips() {
        return sharedDocState.needPlayAuditTips && !roomState.auditTipsPlayed;
    }

    /**
     * The members' head urls: the owner's only with containsSelf, mine only with
     * containsInBlackList.
     */
    public String[] getHeadUrls(boolean containsSelf, boolean containsInBlackList) {
        List<String> urls = new ArrayList<>();
        long selfVid = AccountManager.getSelfVid();
        for (WwPvmerge.PVMergeMember member : getMemberList(true)) {
            if (!containsSelf && roomState.ownerVid == member.vid || !containsInBlackList && selfVid == member.vid) {
                continue;
            }
            urls.add(member.headurl);
        }
        return urls.toArray(new String[0]);
    }

    /**
     * A vid without a call member counts as not exited.
     */
    public boolean isMemberExited(long vid) {
        CallMember member = roomState.callMembers.get(vid);
        return member != null && member.exited;
    }

    /** Something is shared: a document or a screen. */
    public boolean isSharing() {
        return isDocSharing() || isVideoSharing();
    }

    /** Someone else, still in the call, shares. */
    public boolean isRemoteSharing() {
        long sharer = talkState.vid;
        return sharer != 0L && sharer != AccountManager.getSelfVid() && getMemberVids(false).contains(sharer);
    }

    public boolean isShareScreenType() {
        return talkState.docType == 3;
    }

    /** The shared content's kind (the share's doc type). */
    public int getShareContentType() {
        return talkState.docType;
    }

    public long getSharerVid() {
        return talkState.vid;
    }

    /** The sharer's name, empty while nobody shares. */
    public String getSharerName() {
        WwPvmerge.PVMergeMember member = getMember(talkState.vid);
        return member == null || member.username == null ? "" : member.username;
    }

    public String getShareDocTopic() {
        return talkState.topic;
    }

    public int getShareDocPage() {
        return talkState.pageIndex;
    }

    public void setShareDocPage(int page) {
        talkState.pageIndex = page;
    }

    /** Starts sharing a message's document in the meeting. */
    public boolean startShareDoc(IMsgItem item) {
        return shareToMeeting(item);
    }

    /** Ends the document share: with callApi the engine is told too; the pages hear it. */
    public void stopShareDoc(boolean callApi) {
        if (callApi) {
            stopShare();
        }
        talkState.clear();
        safeDispatchEvent(VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC);
    }

    /** The peer of a one-to-one talk. */
    public long getPeerId() {
        return talkState.peerVid;
    }

    /**
     * Only while the call works, so a stale peer id matches nothing after the call ends.
     */
    public boolean isTalkingWith(long vid) {
        return isVoipWorking() && getPeerId() == vid;
    }

    public Set<Long> getTalkingVids() {
        return sharedDocState.speakingVids;
    }

    /** Ringing on my side (flag 16777216) and not answered yet (1048576). */
    public boolean isAnswering() {
        int flags = getStateFlags();
        return BitFlags.has(flags, 16777216) && !BitFlags.has(flags, 1048576);
    }

    /** The kind of call for the records: 0 here; VoipSdkByILink's calls are 1. */
    public int getCallCategory() {
        return 0;
    }

    public RawVoipApi getVoipEngine() {
        return idleEngine;
    }

    /**
     * The engine is told first; the pages then hear ACTION_SPEAKER_SWITCH.
     */
    public void setSpeaker(boolean on) {
        getEngine().setSpeaker(on);
        safeDispatchEvent(VoipEvent.ACTION_SPEAKER_SWITCH);
    }

    /** Opens or closes my video. */
    public void switchVideo(boolean enable) {
        getEngine().setVideoSend(enable);
        safeDispatchEvent(VoipEvent.ACTION_LOCAL_VIDEO_SWITCH);
    }

    /** The user ends the call. */
    public void endCallByUser() {
        hangUp();
    }

    /** Answers the ringing call. */
    public void answerCall(boolean allowReInvite) {
        accept(allowReInvite);
    }

    /** Invites one member; a session that drives no engine invites nobody (the engines override). */
    public boolean inviteMember(long vid) {
        Logger3.error("AbstractVoipSdkApi", "inviteMember: no call engine", vid);
        return false;
    }

    /** Invites each of the members (inviteMember). */
    public void inviteMembers(long... vids) {
        for (long vid : vids) {
            inviteMember(vid);
        }
    }

    /** Invites a Weixin member; the engine's member list carries Weixin ids beside the others. */
    public boolean inviteWeixinMember(long vid) {
        return inviteMember(vid);
    }

    /** The call shows video; VoipSdkStub reads it from the multi-talk room. */
    public boolean isVideoMode() {
        return isVideoCall();
    }

    /**
     * A key refresh of the command channel (NetSceneRefreshKey) gave a new session: the channel's
     * link signs in with it, as with an activation record (CommandSender.updateActiveInfo).
     */
    public void saveSession(int uuid, String sessionKey, String rKey) {
        CommandSender.getInstance().updateActiveInfo(uuid, sessionKey, rKey);
    }

    /** Opens the command channel's link again with the session saved last. */
    public void flush() {
        CommandSender.getInstance().refresh();
    }

    /** The call info's hidden tint (VoipInfoPresenter, debug builds): the session's debug switch is on. */
    public boolean isDebugTintEnabled() {
        return !AppConfig.isRelease;
    }

    /** ... and the call runs on the iLink engine. */
    public boolean isDebugTintAvailable() {
        return isILinkCall();
    }

    /** Whether a key refresh of the command channel is under way. */
    public boolean refreshing;

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** The member is on the session's member list now. */
    public boolean hasMember(long vid) {
        return uiState.members.containsKey(vid);
    }

    /** Enters the call of a create message again. */
    public boolean reenter(WwPvmerge.PVMergeCreateMsg msg) {
        return reenter(msg, 0L);
    }

    public boolean reenter(WwPvmerge.PVMergeCreateMsg msg, long convId) {
        return handleCreateMsgFrom(msg, convId);
    }

    /** Puts the selected users on the member list, in their conversation. */
    public void addMembers(long convId, ArrayList<SelectedUserInfo2> selectedUserInfoList) {
        if (selectedUserInfoList == null) {
            return;
        }
        List<WwPvmerge.PVMergeMember> members = new ArrayList<>();
        for (SelectedUserInfo2 info : selectedUserInfoList) {
            if (info == null || info.getUser() == null) {
                continue;
            }
            User user = info.getUser();
            WwPvmerge.PVMergeMember member = new WwPvmerge.PVMergeMember();
            member.vid = user.getRemoteId();
            member.username = user.getDisplayName();
            member.headurl = user.getHeadUrl();
            member.corpid = user.getCorpId();
            member.convid = convId;
            members.add(member);
        }
        addMembers(members);
    }

    /** Sends the call's invite link to the messenger; a session that drives no engine has none. */
    public void shareToWx(Context context, boolean isSingle) {
        Logger3.error("AbstractVoipSdkApi", "shareToWx: no call engine", isSingle);
    }

    /** The one-call lock was released (otherAcquired: another call took it). */
    public void onLockReleased(boolean otherAcquired) {
        Logger3.info("AbstractVoipSdkApi", "onLockReleased otherAcquired=", otherAcquired);
    }

    /** The last decode request of a member's video (its tile shows it). */
    @Nullable
    public TalkRoomContext.VideoDecodeRequest getCachedMember(long vid) {
        return sharedDocState.videoFrames.get(vid);
    }

    /** How the call is shown: 1 minimized to its floating window, 2 on a large screen, else 0. */
    public int getDisplayMode() {
        if (isFloatingWindow()) {
            return 1;
        }
        return Config2.isLargeScreen ? 2 : 0;
    }

    public boolean isFloatingWindow() {
        return sharedDocState.minimized;
    }

    public List<MemberRef> getMembers() {
        return getRefMembers();
    }


    /** The call's media is audio (media type 2). */
    public boolean isAudioOnly() {
        return roomState.mediaType == 2;
    }

    /** The meeting shows no video. */
    public boolean isAudioScene() {
        return !hasVideoFlag();
    }

    /** A multi-member video call (invite type 3). */
    public boolean isGroupVideo() {
        return isGroupCall() && isVideoCall();
    }

    /** Entered the room (state flag 4, FLAG_STATE_VOIP_ENTER). */
    public boolean isInRoom() {
        return BitFlags.hasFlag(getVoipFlags(), 4);
    }

    /** My own video is a tile of the list: in a multi-member call while my camera is on. */
    public boolean isSelfVideoInList() {
        return isMultiTalkType() && isCameraOn();
    }

    /** The meeting's media is video (media type 1; VoipSdkByILink sets 1 for a video type, 2 for audio). */
    public boolean isVideoMeeting() {
        return roomState.mediaType == 1;
    }

    /** The member who shares a document, null while nobody does. */
    @Nullable
    public MemberRef getShareDocMember() {
        return talkState.vid == 0L ? null : getRefByVid(talkState.vid);
    }

    /** Takes the members' pending video streams in: they become active. */
    public void openVideoStreams(Set<Long> vids, int flags) {
        Logger3.info("AbstractVoipSdkApi", "openVideoStreams", vids, flags);
        for (Long vid : vids) {
            takePendingStream(vid);
        }
    }

    /** Lets the members' active video streams go: they are kept as removed until taken. */
    public void closeVideoStreams(Set<Long> vids, int flags) {
        Logger3.info("AbstractVoipSdkApi", "closeVideoStreams", vids, flags);
        for (Long vid : vids) {
            VoipMeetingManager.StreamInfo info = sharedDocState.activeStreams.remove(vid);
            if (info != null) {
                sharedDocState.removedStreams.put(vid, info);
            }
        }
    }

    /** The call may move to the phone network; a session that drives no engine can't. */
    public boolean canTransToPhone() {
        return false;
    }

    /** The call has moved to the phone network already (FLAG_TYPE_PSTN), so it can't again. */
    public boolean isPstnBlocked() {
        return BitFlags.hasFlag(getStateFlags(), 1073741824);
    }

    /** Moves the call to the phone network: the engine hangs up and the call is marked PSTN. */
    public void changeToPstn() {
        getEngine().hangUp();
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 1073741824, "FLAG_TYPE_PSTN", true);
        hangUp();
    }

    /** Before the dialer opens: the ring stops and the call is marked PSTN. */
    public void prepareTelephoneCall() {
        stopRing();
        sharedDocState.voipFlags = BitFlags.add(sharedDocState.voipFlags, 1073741824, "FLAG_TYPE_PSTN", true);
    }

    /** The members other than me. */
    public int getOtherMemberCount() {
        long myVid = AccountManager.getMyVid();
        int count = 0;
        for (Long vid : uiState.members.keySet()) {
            if (vid != myVid) {
                count++;
            }
        }
        return count;
    }

    /** The other member of a one-to-one call, null while none is known. */
    @Nullable
    public WwPvmerge.PVMergeMember getPeerMember() {
        return getMember(getOtherMemberVid());
    }

    /** Starts a call of a talk id; a session whose service runs none rejects it. */
    public Promise<Void, String, Void> startVoipUnsupported(Activity activity, String talkId, String ticket) {
        Logger3.error("AbstractVoipSdkApi", "startVoipUnsupported: no call service", talkId);
        WwDeferred<Void, String, Void> deferred = new WwDeferred<>();
        deferred.reject("unsupported");
        return deferred.promise();
    }

    /** My microphone was muted or opened: the pages show it anew. */
    public void onMuteChanged(boolean isMute) {
        Logger3.info("AbstractVoipSdkApi", "onMuteChanged", isMute);
        safeDispatchEvent(VoipEvent.ACTION_MIC_SWITCH);
    }

    /** A meeting session (type 5). */
    public boolean isMeeting() {
        return getType() == 5;
    }

    /** The meeting runs on the cloud engine, which switches the camera and video by itself. */
    public boolean isNewVideoEngine() {
        return getEngine().isMeetingTencentCloudImpl();
    }

    /**
     * Moves the video focus: a nonzero focusVid takes it; with none, the members in vids give it
     * up.
     */
    public void setVideoFocus(@Nullable Set<Long> vids, long focusVid) {
        if (focusVid != 0L) {
            setSpeakerVid(focusVid);
        } else if (vids != null && vids.contains(getSpeakerVid())) {
            setSpeakerVid(0L);
        }
    }

    public boolean isMicOn() {
        return getEngine().isMicOn();
    }

    /**
     * The engine is muted when on is false, and onMuteChanged receives the mute state, the
     * opposite of on.
     */
    public void setMicOn(boolean on) {
        getEngine().setMute(!on);
        onMuteChanged(!on);
    }

    public void setCameraOn(boolean on) {
        getEngine().setCameraOn(on);
        safeDispatchEvent(VoipEvent.ACTION_LOCAL_VIDEO_SWITCH);
    }

    public boolean isFrontCamera() {
        return getEngine().isFrontCamera();
    }

    /** The engine has my microphone off (what a mute asked for has taken effect). */
    public boolean isMuteEffective() {
        return getEngine().isMicMuted();
    }

    /** The talk's audio is up: engine, own and remote side ready. */
    public boolean isAudioReady() {
        return sharedDocState.talkReady;
    }

    /** A USB speakerphone joined: the sound goes to it, not to the loudspeaker. */
    public void onUsbAttached() {
        getEngine().refreshAudio(false, true);
    }

    /** The USB speakerphone left: the sound goes back to the route set before. */
    public void onUsbDetached() {
        getEngine().refreshAudio(isSpeakerOn(), true);
    }


    /** Leaves the meeting. */
    public void exitMeeting() {
        hangUp();
    }

    /** A meeting control for the self member (the mic and camera toggles). */
    public void sendControl(int type, int subtype, ICommonStringIntCallback callback) {
        sendControl(type, subtype, 0, new long[]{AccountManager.getSelfVid()}, callback);
    }

    /** The call runs under the corp's mobile security mode, which restricts what may join it (FeatureFlags3.isRestricted). */
    public boolean isRestricted() {
        return FeatureFlags3.isRestricted();
    }

    /** The mode last sent for each media control type (updateMediaControl). */
    private final SparseArray<Integer> mediaControlModes = new SparseArray<>();

    /** The mode last sent for the media control type, or defaultMode before any was sent. */
    public int getMediaControlMode(int controlType, int defaultMode) {
        return mediaControlModes.get(controlType, defaultMode);
    }

    /** Sends the media control type in the given mode for the self member, and keeps the mode. */
    public void updateMediaControl(int controlType, int mode, ICommonStringIntCallback callback) {
        mediaControlModes.put(controlType, mode);
        sendControl(controlType, mode, callback);
    }

    /**
     * Applies for a meeting control for the self member (control type, subtype, scene, and identity:
     * 1 host, 2 member); a session that drives no meeting answers with an error.
     */
    public void applyControl(int controlType, int subtype, int scene, int identity, ICommonStringIntCallback callback) {
        Logger3.error("AbstractVoipSdkApi", "applyControl: no meeting", controlType, subtype);
        if (callback != null) {
            callback.onResult(-1, "no meeting", 0);
        }
    }

    /** Sends a meeting control; a session that drives no meeting answers with an error. */
    public void sendControl(int type, int arg1, int arg2, long[] vids, ICommonStringIntCallback callback) {
        Logger3.error("AbstractVoipSdkApi", "sendControl: no meeting", type, arg1, arg2);
        if (callback != null) {
            callback.onResult(-1, "no meeting", 0);
        }
    }

    /** Drops the call's state (the engine sessions drop their own too). */
    public void clearCallState() {
        uiState.clear();
        roomState.clear();
        sharedDocState.clear();
        talkState.clear();
    }

    /** The vid of the engine's member id (its index in the room), 0 when unknown. */
    public long getSpeakerVidByType(int memberId) {
        Long vid = sharedDocState.memberIndexMap.get(memberId);
        return vid == null ? 0L : vid;
    }

    /** A meeting that I created. */
    public boolean isOwnedMeeting() {
        return isConference() && getCreatorVid() == AccountManager.getMyVid();
    }

    /** Drops the member timeouts queued so far: raising the generation makes delayHandler ignore them. */
    public void stopTimers() {
        delayGeneration++;
        delayHandler.removeCallbacksAndMessages(null);
    }

    /** The call's room is that one: the same room id, and the same key once the room's key is known. */
    public boolean isSameRoom(int roomId, long roomKey) {
        if (!String.valueOf(roomId).equals(roomState.roomId)) {
            return false;
        }
        return StringUtil.isEmpty(roomState.roomKey) || String.valueOf(roomKey).equals(roomState.roomKey);
    }

    /** The host may not hand hosting on: in a webinar the host role stays where it is. */
    public boolean isHostTransferDisabled() {
        return isWebinar();
    }

    /**
     * The shared document's state plus the talk's session fields. clear() resets only the document
     * part; sessionId, sessionKey, role, mode and peerVid survive it.
     */
    public static class SharedDocState {
        /** The talk's session (id, key), own role, mode and the peer of a one-to-one talk; clear() keeps them. */
        public long sessionId;
        public String sessionKey = "";
        public int role;
        public int mode;
        public long peerVid;
        public SharedDocInfo docInfo;
        public long vid = 0L;
        /**
         * -1 here and for docType means none; clear() restores both.
         */
        public int pageIndex = -1;
        public String topic = "";
        public int docType = -1;
        /** The shared document's panel is folded away. */
        public boolean collapsed;
        /** The shared document's pages, as the share's start told them. */
        public ShareDocEventInfo file;

        public void clear() {
            vid = 0L;
            collapsed = false;
            file = null;
            pageIndex = -1;
            docInfo = null;
            topic = "";
            docType = -1;
            Logger3.log("AbstractVoipSdkApi", "clear sharedoc done");
        }

        /**
         * For logs: the sharer vid and topic, with page count and base url when document info is
         * known.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("sharedoc vid:");
            builder.append(vid);
            builder.append("topic:");
            builder.append(topic);
            if (docInfo != null) {
                builder.append(" count:");
                builder.append(docInfo.count);
                builder.append(" baseUrl:");
                builder.append(docInfo.baseUrl);
            }
            return builder.toString();
        }
    }

    /**
     * The UI-facing part of the call. members is a ConcurrentHashMap, so its iteration order is
     * not the order of joining; appointMembers and applies keep insertion order.
     */
    public static class UiState {
        public Notification notification;
        public CharSequence notifyText;
        public boolean authPending;
        public WeakReference<VoipUI> uiRef;
        public CallController callController;
        public Map<Long, WwPvmerge.PVMergeMember> appointMembers = new LinkedHashMap<>();
        public Map<Long, WwPvmerge.PVMergeMember> members = new ConcurrentHashMap<>();
        public Map<Long, ApplyMember> applies = new LinkedHashMap<>();
        public WwPvmerge.PVMergeMember callerMember = null;
        @Nullable
        public FloatingCallView floatingView = null;
        public boolean firstStartUI = false;
        public long speakerVid = 0L;
        public Point floatingPoint = null;

        /**
         * The floating view is dismissed before its field is dropped, and the controller is
         * released, so nothing of the old call stays on screen.
         */
        public void clear() {
            clearNotification();
            authPending = false;
            appointMembers.clear();
            members.clear();
            applies.clear();
            FloatingCallView view = floatingView;
            if (view != null) {
                view.dismiss();
            }
            floatingView = null;
            uiRef = null;
            releaseCallController();
            callerMember = null;
            firstStartUI = false;
            speakerVid = 0L;
            floatingPoint = null;
            Logger3.log("AbstractVoipSdkApi", "clear ui done");
        }

        public void clearNotification() {
            notification = null;
            notifyText = null;
        }

        /** Lets go of the call screen's UI, then releases the call controller. */
        public void release() {
            uiRef = null;
            releaseCallController();
        }

        /**
         * Releases the controller if one was bound; the next bindCallController creates a new one.
         */
        public void releaseCallController() {
            CallController controller = callController;
            if (controller != null) {
                controller.release();
            }
            callController = null;
        }
    }

    /**
     * The call's room data; clear() resets it for the next call. memberCache is not touched by
     * clear().
     */
    public static class RoomState {
        /** The call archive's marks: audit tip played, pv archive flag, speaker locked on. */
        public boolean auditTipsPlayed;
        public boolean pvFlag;
        public boolean speakerLocked;
        public int shareFileType;
        public long shareScreenVid;
        public int shareScreenStartTime;
        public WwPvmerge.PVMergeGetServiceProviderInfoRsp serviceProviderInfo;
        public long callId;
        public int inviteType;
        public int callType;
        public int roomType;
        public long callerVid;
        /** The member this side invited (a one-to-one call's callee). */
        public long inviteeVid;
        public boolean groupCall;
        public long callSeq;
        public long myVid;
        public long startTime;
        public int mode;
        public String myVidText;
        public Map<Long, CallMember> memberCache;
        public byte[] shareFileData;
        public long shareFileSize;
        public String roomName = "";
        public String roomKey = "";
        public String roomId = "";
        public String altRoomId = "";
        public Map<Long, CallMember> callMembers = new LinkedHashMap<>();
        public List<CallMember> currMemberList = null;
        public List<CallMember> lastMemberList = null;
        public Wxvoip.WXVoipMember[] wxMembers = null;
        public Wxvoipsdk.VoipCallInfo callInfo = null;
        public boolean accepted = false;
        public boolean rejected = false;
        public int retryCount = 0;
        @NonNull
        public HardwareState hardwareInfo = new HardwareState();
        public boolean released = false;
        /** The talk's ids: its group (local, open, server, the call's and the notify's), talk and invite key. */
        public String groupId = "";
        public String openGroupId = "";
        public String serverGroupId = "";
        public String callGroupId = "";
        public String notifyOpenGroupId = "";
        public String talkId = "";
        public String groupTalkId = "";
        public String inviteKey = "";
        public String onlineMemberId = "";
        public long meetingId;
        public long meetingKey;
        public long creatorVid;
        public long createVid;
        public long ownerVid;
        public int state;
        public int kind;
        public int relation;
        public int roomStatus;
        public int concreteType;
        public byte[] extInfo;
        public boolean localInterior;
        public boolean hasVoipFlag;
        public boolean hasVoipMember;
        public boolean hasTxMeetingCall;
        public boolean isParticipant;
        public boolean autoStartVideo;
        public boolean videoOn;
        public boolean switchOn;
        public boolean refreshEngineOnMemberChange;
        public boolean enterpriseRoom;
        public boolean pvMergeScene;
        public Map<Long, CallMember> lastMemberMap = null;
        /** The call's media: 1 video, 2 audio (members start with video open in a video call). */
        public int mediaType;
        /** A phone (PSTN) member has joined the call. */
        public boolean hasPstnMember;

        /**
         * The account is refreshed first, so the myVid and myVidText written below describe the
         * current account; isOneOnOneCall compares call members against myVidText.
         */
        public void clear() {
            AccountManager.refresh();
            ShareDocReport.SHARE_EVENTS.reset();
            hardwareInfo = new HardwareState();
            roomName = "";
            roomKey = "";
            roomId = "";
            altRoomId = "";
            inviteType = 0;
            callType = 0;
            roomType = 0;
            callerVid = 0L;
            inviteeVid = 0L;
            callSeq = 0L;
            myVidText = String.valueOf(myVid = AccountManager.getMyVid());
            callId = 0L;
            callMembers.clear();
            currMemberList = null;
            lastMemberList = null;
            wxMembers = null;
            groupCall = false;
            callInfo = null;
            accepted = false;
            rejected = false;
            retryCount = 0;
            startTime = 0L;
            mode = 0;
            serviceProviderInfo = null;
            groupId = "";
            openGroupId = "";
            serverGroupId = "";
            callGroupId = "";
            notifyOpenGroupId = "";
            talkId = "";
            groupTalkId = "";
            inviteKey = "";
            onlineMemberId = "";
            meetingId = 0L;
            meetingKey = 0L;
            creatorVid = 0L;
            createVid = 0L;
            ownerVid = 0L;
            state = 0;
            kind = 0;
            relation = 0;
            roomStatus = 0;
            concreteType = 0;
            extInfo = null;
            localInterior = false;
            hasVoipFlag = false;
            hasVoipMember = false;
            hasTxMeetingCall = false;
            isParticipant = false;
            autoStartVideo = false;
            videoOn = false;
            switchOn = false;
            refreshEngineOnMemberChange = false;
            enterpriseRoom = false;
            pvMergeScene = false;
            lastMemberMap = null;
            mediaType = 0;
            hasPstnMember = false;
            clearShareFileInfo();
            clearShareScreenInfo();
            released = false;
            auditTipsPlayed = false;
            pvFlag = false;
            speakerLocked = false;
            Logger3.log("AbstractVoipSdkApi", "clear room done");
        }

        /**
         * Called after each share report (recordShareInfo) and from clear().
         */
        public void clearShareFileInfo() {
            Logger3.info("AbstractVoipSdkApi", "ReportVoipArchiveHelper clearShareFileInfo");
            shareFileData = null;
            shareFileSize = 0L;
            shareFileType = 0;
        }

        public void clearShareScreenInfo() {
            Logger3.info("AbstractVoipSdkApi", "ReportVoipArchiveHelper clearShareScreenInfo");
            shareScreenVid = 0L;
            shareScreenStartTime = 0;
        }

        /** The room id as a number, 0 when it is not numeric. */
        public long getRoomIdLong() {
            try {
                return Long.parseLong(roomId);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        public int getInviteType() {
            return inviteType;
        }

        /**
         * The log shows the old type, the new one and the reason; setState below does the same for
         * the state.
         */
        public void setInviteType(int type, String reason) {
            Logger3.log("AbstractVoipSdkApi", "setInviteType type:", inviteType, type, " for reason:", reason);
            inviteType = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int newState, String reason) {
            Logger3.log("AbstractVoipSdkApi", "setState state:", state, newState, " for reason:", reason);
            state = newState;
        }
    }

    /**
     * The hardware meeting's info and its video layout, both null until received;
     * RoomState.clear() replaces the whole object.
     */
    public static class HardwareState {
        @Nullable
        public HardwareMeeting.VoipMeetingInfo meetingInfo;
        @Nullable
        public HardwareMeeting.VideoLayoutInfo layoutInfo;
    }

    /**
     * Call-wide state of one call. Its clear() resets most fields, but only those it names.
     */
    public static class MeetingState {
        public int endReason;
        @Nullable
        public EnterCallback pvConference;
        @Nullable
        public VoipConference.MeetingAppoint appoint;
        public long timeOffset;
        public boolean notified;
        public boolean lobbyEnabled;
        public boolean autoAdmit;
        public boolean pipMode;
        public boolean foldMode;
        public int liveState;
        public MeetingConfig meetingConfig;
        public MeetingConfigItem[] configItems;
        public WwPvmerge.OpenAppMeetingAppoint openAppAppoint;
        public long startTime;
        public int startState;
        public long pausedDuration;
        public int ringState;
        public int maxMembers;
        public int currentRoomCount;
        /**
         * A fresh DefaultStateTracker after each clear().
         */
        public StateTracker stateTracker = new DefaultStateTracker();
        /**
         * Vids that asyncFetchUser has requested in this call; they are never removed, only
         * dropped by clear().
         */
        @NonNull
        public LinkedHashSet<Long> fetchedVids = new LinkedHashSet<>();
        public SparseArray<Boolean> updateFlags = new SparseArray<>();
        /**
         * The engine-driven call flags. Code in this class reads bit value 2 (set by stopRing), 4
         * (in room), 8 (talk ready), 16 (no member-change event from removeMember) and 1073741824
         * (PSTN).
         */
        public int voipFlags = 0;
        /**
         * Two counters each for sent and received bytes, reset by clearStats.
         */
        public long[] sendBytes = new long[2];
        public long[] recvBytes = new long[2];
        public boolean inviteSent = false;
        public boolean ringStarted = false;
        public boolean answered = false;
        public boolean connected = false;
        public boolean videoRequested = false;
        public boolean screenShared = false;
        public boolean reconnecting = false;
        public boolean handover = false;
        public boolean minimized = false;
        /**
         * Last known entries of members who left, in the order they left; getMember falls back to
         * them.
         */
        public LinkedHashMap<Long, WwPvmerge.PVMergeMember> removedMembers = new LinkedHashMap<>();
        public Map<Long, Integer> memberStates = new HashMap<>();
        public Set<Long> speakingVids = new HashSet<>();
        public SparseArray<Long> seatVids = new SparseArray<>();
        public SparseArray<Long> screenVids = new SparseArray<>();
        public Map<Long, Integer> applyCounts = new HashMap<>();
        public Map<Long, Integer> volumeLevels = new HashMap<>();
        public Map<Long, VoipSdkStub.MemberKey> memberKeys = new HashMap<>();
        public Map<Long, Boolean> videoStates = new HashMap<>();
        public Map<Long, Boolean> micStates = new HashMap<>();
        public Map<Long, VoipMeetingManager.StreamInfo> pendingStreams = new HashMap<>();
        public Map<Long, VoipMeetingManager.StreamInfo> removedStreams = new HashMap<>();
        public Map<Long, VoipMeetingManager.StreamInfo> activeStreams = new HashMap<>();
        public Map<Long, Integer> memberFlags = new HashMap<>();
        public Map<Long, Integer> sortIndexes = new HashMap<>();
        public Map<Long, Integer> joinSeqs = new HashMap<>();
        public Map<Long, Integer> networkLevels = new HashMap<>();
        public Map<Long, Long> joinTimes = new HashMap<>();
        public Map<Long, Long> leaveTimes = new HashMap<>();
        public boolean hasOtherStream = false;
        public boolean finished = false;
        public boolean startPending = false;
        /** Own and the peer's hold-on spans: start and end uptime, 0 while open. */
        public long[] holdTimes = new long[2];
        public long[] peerHoldTimes = new long[2];
        public long totalHoldTime;
        public long remoteHoldOnDuration;
        /** The talk is ready once the engine, the own and the remote side are. */
        public boolean engineReady;
        public boolean selfReady;
        public boolean remoteReady;
        public boolean talkReady;
        /** The box's recording has the call's audio / video (AppContext reads them). */
        public boolean inBoxAudioReady;
        public boolean inBoxVideoReady;
        /** The messenger call's progress that AppContext reports: a member ready, held on, own talk ready, speaker ready, talk ready marked. */
        public boolean memberReady;
        public boolean holdOn;
        public boolean localTalkReady;
        public boolean speakerReady;
        public boolean talkReadyMarked;
        public long talkReadyTime;
        public int talkReadyServerTime;
        /** Engine member ids and vids by the meeting engine's uin. */
        public Map<Long, Long> vidByUin = new HashMap<>();
        public Map<Long, Integer> memberIdByUin = new HashMap<>();
        public SparseArray<Long> memberIndexMap = new SparseArray<>();
        public Set<Long> memberIdSet = new HashSet<>();
        public Map<Long, Long> pendingMembers = new HashMap<>();
        public Map<Long, Long> addedMembers = new HashMap<>();
        public Map<Long, Integer> engineStates = new HashMap<>();
        public Map<Long, Boolean> muteStates = new HashMap<>();
        public Map<Long, Boolean> docFlags = new HashMap<>();
        public Map<Long, TalkRoomContext.VideoDecodeRequest> videoFrames = new HashMap<>();
        public Map<Long, TalkRoomContext.VideoDecodeRequest> screenFrames = new HashMap<>();
        /** The ILink room's lookups between vids and the room's member ids, user ids and keys. */
        public Map<Integer, Long> vidByMemberId = new HashMap<>();
        public Map<Integer, Long> vidByUserId = new HashMap<>();
        public Map<Long, Integer> memberIdByVid = new HashMap<>();
        public Map<Long, Integer> userIdByVid = new HashMap<>();
        public Map<String, Integer> memberIdByKey = new HashMap<>();
        public Map<String, Long> vidByKey = new HashMap<>();
        public Map<Long, Integer> memberInfoFlags = new HashMap<>();
        public Map<Long, String> memberExtras = new HashMap<>();
        public Map<Long, String> memberKeyInfo = new HashMap<>();
        /** Screen sharers whose share is not shown yet. */
        public Set<Long> pendingScreenVids = new HashSet<>();
        /** Members with video open that share it (info flag 2), in the last group info. */
        public int sharedVideoCount;
        /** Group info updates so far; member detail is logged for the first ones only. */
        public int groupInfoLogCount;
        /** Audit: the tips are to be played, and an outside contact has joined. */
        public boolean needPlayAuditTips;
        public boolean hasOutContact;
        /** Cleared when the call ends. */
        public boolean inCall;
        public boolean videoEnabled;
        public boolean videoBlocked;
        public boolean txMeetingShowing;
        public long txMeetingId;
        public boolean openMeetingPending;
        public WwPvmerge.OpenAppMeetingAppoint openMeetingAppoint;
        public boolean handleAudioInterrupt;
        public boolean endPending;
        public int deviceError;
        public int errorCode;
        public long enterDelayMs;
        public long duration;

        /** Drops the recorded hold-on spans. */
        public void clearTimers() {
            holdTimes[0] = 0L;
            holdTimes[1] = 0L;
            peerHoldTimes[0] = 0L;
            peerHoldTimes[1] = 0L;
        }

        /**
         * Fields not reset below keep their values across calls, among them applyCounts,
         * volumeLevels, sortIndexes, the hold spans, the ready flags, the uin lookups and the
         * video frames. fetchedVids is replaced with a new set rather than emptied.
         */
        public void clear() {
            stateTracker = new DefaultStateTracker();
            fetchedVids = new LinkedHashSet<>();
            updateFlags.clear();
            BitFlags.logChange(voipFlags, -1, "clear", true);
            voipFlags = 0;
            startTime = 0L;
            startState = 0;
            pausedDuration = 0L;
            clearStats();
            ringState = 0;
            maxMembers = 0;
            currentRoomCount = 0;
            inviteSent = false;
            ringStarted = false;
            answered = false;
            connected = false;
            videoRequested = false;
            screenShared = false;
            reconnecting = false;
            finished = false;
            handover = false;
            minimized = false;
            removedMembers.clear();
            memberStates.clear();
            speakingVids.clear();
            seatVids.clear();
            screenVids.clear();
            memberKeys.clear();
            videoStates.clear();
            micStates.clear();
            pendingStreams.clear();
            removedStreams.clear();
            activeStreams.clear();
            hasOtherStream = false;
            memberFlags.clear();
            // A null conference also drops the appointment, and no appointment refresh is
            // requested.
            setPvConference(null);
            timeOffset = 0L;
            joinSeqs.clear();
            networkLevels.clear();
            joinTimes.clear();
            leaveTimes.clear();
            notified = false;
            lobbyEnabled = false;
            autoAdmit = false;
            pipMode = false;
            foldMode = false;
            liveState = 0;
            meetingConfig = null;
            configItems = null;
            openAppAppoint = null;
            vidByMemberId.clear();
            vidByUserId.clear();
            memberIdByVid.clear();
            userIdByVid.clear();
            memberIdByKey.clear();
            vidByKey.clear();
            memberInfoFlags.clear();
            memberExtras.clear();
            memberKeyInfo.clear();
            pendingScreenVids.clear();
            sharedVideoCount = 0;
            groupInfoLogCount = 0;
            needPlayAuditTips = false;
            hasOutContact = false;
            inCall = false;
            memberReady = false;
            holdOn = false;
            localTalkReady = false;
            speakerReady = false;
            talkReadyMarked = false;
            Logger3.log("AbstractVoipSdkApi", "clear state done");
        }

        public void clearStats() {
            long[] sent = sendBytes;
            sent[0] = 0L;
            sent[1] = 0L;
            long[] received = recvBytes;
            received[0] = 0L;
            received[1] = 0L;
        }

        /**
         * A null conference drops the appointment too. A new conference keeps an appointment that
         * is already known, otherwise parses one from its appointData (a failure leaves null), and
         * then asks the current session to refresh the appointment from the server.
         */
        public void setPvConference(EnterCallback conference) {
            if (conference == null) {
                pvConference = null;
                appoint = null;
            } else {
                pvConference = conference;
                if (appoint == null) {
                    try {
                        appoint = VoipConference.MeetingAppoint.parseFrom(conference.appointData);
                    } catch (Throwable t) {
                        appoint = null;
                    }
                }
                // The refresh goes to the current session (CallSessionManager), which reads the appoint from
                // its own state.
                CallSessionManager.getCurrentApi().refreshMeetingAppointInfo();
            }
        }
    }

    /** Whether the call's state flags hold flag (BitFlags.has on getStateFlags()). */
    public boolean hasStateFlag(int flag) {
        return BitFlags.has(getStateFlags(), flag);
    }
}
