/*
 * Wraps one conversation held by native code behind mNativeHandle. Most getters pass that handle
 * to a native method, while structured data comes back as protobuf bytes parsed into
 * WwConversation or WwMessage objects. Info, the member list, the fw id and the last message are
 * cached in fields and re-read lazily once marked stale. Native change events reach one internal
 * observer, registered when the first outside observer is added; it marks the affected caches
 * stale and re-broadcasts each event by name. finalize posts the release of the observer and
 * handle to another thread.
 */
package com.tencent.wework.foundation.model;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.foundation.api.model.IConversation;
import com.tencent.wework.foundation.api.observer.IConversationObserver;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;

import unnamed.Logger3;
import unnamed.ThreadUtil;

/**
 * 会话
 */
public class Conversation extends NativeHandleHolder implements
        IConversation {
    private static final String TAG = "Conversation";

    /**
     * Cached parsed conversation info, filled by getInfo or requestInfo and replaced directly by
     * setInfo; it may stay null if parsing failed.
     */
    private WwConversation.Conversation mInfo = null;
    /**
     * Starts true so the first getInfo reads from native; setInfoChanged sets it again, and
     * getInfo clears it after each read, whether the read worked or not.
     */
    private boolean mInfoChanged = true;

    /**
     * Starts true so the first getCacheMembers parses the native member cache; UpdateMembers and
     * the member-change callbacks set it again.
     */
    private boolean mMemberChanged = true;

    /**
     * -1 means the fw id has not been read yet, so getFwId asks native on first use and keeps the
     * answer.
     */
    private long mFwId = -1;

    /**
     * Cached last message; null means getLastMessage must parse it again. Callbacks that can
     * change message content or order reset it to null.
     */
    private WwMessage.Message mLastMessage = null;

    /**
     * Single bridge registered with native once an outside observer exists; null until then and
     * after finalize's cleanup.
     */
    private ConversationObserverInternal mInternalObserver = null;
    /**
     * Outside observers; events are forwarded to them by method name through Notify.
     */
    private WeakObserverList<IConversationObserver> mOutObservers = new WeakObserverList<IConversationObserver>();

    /**
     * Member array from the last successful getCacheMembers parse, guarded by this object's lock
     * together with mMemberChanged.
     */
    private WwConversation.ConvMember[] mMembers = null;

    private native boolean nativeIsLoadComplete(long nativeHandler);

    private Conversation() {
    }

    /**
     * Every Conversation made with a handle goes through init, so a zero handle is reported there.
     */
    private Conversation(long nativeHandler) {
        init(nativeHandler);
    }

    private boolean IsLoadComplete() {
        return nativeIsLoadComplete(mNativeHandle);
    }

    /**
     * Compares the top 16 bits of the id with a constant. For example, hostVid = (0x20L << 48) | 5
     * shifts down to 0x20 and gives true. The shift is arithmetic, so a negative id yields a
     * negative value and never matches.
     */
    public static boolean IsVipService(long hostVid) {
        return hostVid >> 48 == 0x20;
    }

    /**
     * Same top-16-bit test as IsVipService, but either of two values counts, e.g. (0x22L << 48) |
     * 9 shifts to 0x22 and gives true.
     */
    public static boolean isExternalCustomerService(long hostVid) {
        long lastVid = hostVid >> 48;
        return lastVid == 0x21 || lastVid == 0x22;
    }

    /**
     * Top-16-bit test against a single value, used by the instance method isInnerCustomerService
     * with this conversation's fw id.
     */
    public static boolean isInnerCustomerService(long hostVid) {
        return hostVid >> 48 == 0x1E;
    }

    /**
     * Top-16-bit test, like the other static id checks; it does not look at the conversation type.
     */
    public static boolean IsVirtualCustomerConvFwId(long hostVid) {
        return hostVid >> 48 == 0x5B;
    }

    public static Conversation getTemp() {
        return (Conversation) NewObject(3);
    }

    /**
     * A zero handle is logged and reported but still stored, so later native calls receive 0;
     * callers are expected to pass a live handle.
     */
    private void init(long nativeHandler) {
        if (nativeHandler == 0) {
            Logger3.error("Model", "handle = " + nativeHandler);
            Logger3.report("invalid handle", "");
        }
        mNativeHandle = nativeHandler;
    }

    /**
     * Creates and registers the internal observer at most once, the first time the outside list is
     * non-empty. Removing observers later does not unregister it; finalize does that. Each
     * callback below first marks the matching cache stale, so outside observers that read getInfo
     * or getCacheMembers during Notify see fresh data.
     */
    private void updateInternalObserver() {
        if (!mOutObservers.isEmpty()) {
            if (mInternalObserver == null) {
                mInternalObserver = new ConversationObserverInternal() {
                    @Override
                    public void onMeetingBarUpdated(Conversation conversation) {
                        // Only the info cache is marked stale here; the cached last message is
                        // kept.
                        setInfoChanged();
                        mOutObservers.Notify("onMeetingBarUpdated",
                                conversation);

                        Logger3.info(TAG, "onMeetingBarUpdated");
                    }

                    @Override
                    public void onPropertyChanged(Conversation conversation) {
                        setInfoChanged();

                        // Property changes may touch the last message too, so it is parsed again
                        // on the next getLastMessage.
                        mLastMessage = null;

                        mOutObservers.Notify("onPropertyChanged", conversation);
                    }

                    @Override
                    public void onDraftDidChange(Conversation conversation) {
                        setInfoChanged();

                        mLastMessage = null;

                        mOutObservers.Notify("onDraftDidChange", conversation);
                    }

                    @Override
                    public void onUnReadCountChanged(Conversation conversation,
                            int oldUnread, int newUnread) {
                        // Unread count lives in the native object; clearing the caches lets
                        // getInfo and getLastMessage reflect it before the old and new counts are
                        // forwarded.
                        setInfoChanged();

                        mLastMessage = null;

                        mOutObservers.Notify("onUnReadCountChanged",
                                conversation, oldUnread, newUnread);
                    }

                    @Override
                    public void OnAutoAckFlagChanged(
                            final Conversation conversation, int oldFlag,
                            int newFlag, Message sentMessage) {
                        setInfoChanged();
                        mOutObservers.Notify("OnAutoAckFlagChanged",
                                conversation, oldFlag, newFlag, sentMessage);

                        Logger3.info(TAG, "OnAutoAckFlagChanged oldFlag",
                                oldFlag, "newFlag", newFlag, "sentMessage",
                                sentMessage);
                    }

                    // Has no body, so this event is neither cached nor forwarded to outside
                    // observers.
                    @Override
                    public void OnMailDirectDeceivingData(String data) {

                    }

                    @Override
                    public void OnSetMark(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("OnSetMark", conversation);
                    }

                    @Override
                    public void OnSetReadReceipt(Conversation conversation) {
                        setInfoChanged();

                        mLastMessage = null;

                        mOutObservers.Notify("OnSetReadReceipt", conversation);
                    }

                    @Override
                    public void onAddMembers(Conversation conversation) {
                        // Member events mark only the member cache stale; conversation info stays
                        // cached.
                        setMemberChanged();
                        mOutObservers.Notify("onAddMembers", conversation);
                    }

                    @Override
                    public void onAddMessages(Conversation conversation,
                            Message[] messages, boolean isModifyMessages) {
                        // New or modified messages can change both info and the latest message, so
                        // both caches are dropped before forwarding.
                        setInfoChanged();

                        mLastMessage = null;

                        mOutObservers.Notify("onAddMessages", conversation,
                                messages, isModifyMessages);
                    }

                    @Override
                    public void OnBatchMessageUpdate(
                            Conversation conversation,
                            @Nullable Message[] messages) {
                        // Forwards the batch, which may be null, without marking any cache stale,
                        // so getInfo and getLastMessage keep their cached values.
                        mOutObservers.Notify("OnBatchMessageUpdate",
                                conversation, messages);
                    }

                    @Override
                    public void onChangeOwner(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onChangeOwner", conversation);
                    }

                    @Override
                    public void onModifyName(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onModifyName", conversation);
                    }

                    @Override
                    public void onRemoveAllMessages(Conversation conversation) {
                        setInfoChanged();

                        mLastMessage = null;

                        mOutObservers.Notify("onRemoveAllMessages",
                                conversation);
                    }

                    @Override
                    public void onRemoveMembers(Conversation conversation) {
                        // Same handling as onAddMembers: the next getCacheMembers parses the
                        // native cache again.
                        setMemberChanged();
                        mOutObservers.Notify("onRemoveMembers", conversation);
                    }

                    @Override
                    public void onRemoveMessages(Conversation conversation,
                            Message[] messages) {
                        setInfoChanged();

                        mLastMessage = null;

                        mOutObservers.Notify("onRemoveMessages", conversation,
                                messages);
                    }

                    @Override
                    public void onSetAllBan(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onSetAllBan", conversation);
                    }

                    @Override
                    public void onSetCollect(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onSetCollect", conversation);
                    }

                    @Override
                    public void onSetMembersBan(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onSetMembersBan", conversation);
                    }

                    @Override
                    public void onSetOwnerManager(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onSetOwnerManager", conversation);
                    }

                    @Override
                    public void onSetShield(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onSetShield", conversation);
                    }

                    @Override
                    public void onSetTop(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onSetTop", conversation);
                    }

                    @Override
                    public void onTypingStateUpdate(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onTypingStateUpdate",
                                conversation);
                    }

                    @Override
                    public void onSetConfirmAddMember(Conversation conversation) {
                        setInfoChanged();
                        mOutObservers.Notify("onSetConfirmAddMember",
                                conversation);
                    }

                    @Override
                    public void onMessageStateChange(Conversation conversation,
                            Message srcMessage, int newMessageId) {
                        // A state change can give the message a new id, so the cached copy is
                        // dropped along with the info.
                        setInfoChanged();

                        mLastMessage = null;

                        mOutObservers.Notify("onMessageStateChange",
                                conversation, srcMessage, newMessageId);
                    }

                    @Override
                    public void onMessageUpdate(Conversation conversation,
                            Message srcMessage) {
                        setInfoChanged();

                        mLastMessage = null;

                        mOutObservers.Notify("onMessageUpdate", conversation,
                                srcMessage);
                    }

                };

                // Registered once, guarded by the null check above; finalize unregisters it with
                // nativeRemoveObserver.
                nativeAddObserver(mNativeHandle, mInternalObserver);
            }
        }
    }

    /**
     * Adding runs updateInternalObserver afterward, so the native bridge exists as soon as the
     * list holds one entry.
     */
    @Override
    public void AddObserver(IConversationObserver observer) {
        mOutObservers.addObserver(observer);
        updateInternalObserver();
    }

    public long GetCommonlyUsedScore() {
        return nativeGetCommonlyUsedScore(mNativeHandle);
    }

    public long GetCommonlyUsedTimeStamp() {
        return nativeGetCommonlyUsedTimeStamp(mNativeHandle);
    }

    public long[] GetFinancialDefaultAgreeVids() {
        return nativeGetFinancialDefaultAgreeVids(mNativeHandle);
    }

    public long[] GetFinancialDisagreeVids() {
        return nativeGetFinancialDisagreeVids(mNativeHandle);
    }

    public int GetSearchHitFlag() {
        return nativeGetSearchHitFlag(mNativeHandle);
    }

    public long GetShowTime() {
        return nativeGetShowTime(mNativeHandle);
    }

    public long GetSortTime() {
        return nativeGetSortTime(mNativeHandle);
    }

    @Override
    public int GetUnreadCount() {
        return nativeGetUnreadCount(mNativeHandle);
    }

    /**
     * Passes the given vids through to native unchanged and returns the User array native builds
     * for them.
     */
    public User[] GetUserList(long[] vids) {
        return nativeGetUserList(mNativeHandle, vids);
    }

    public boolean IsActivateGreet() {
        return nativeIsActivateGreet(mNativeHandle);
    }

    /**
     * 群成员拉人是否需要确认
     */
    public boolean IsAddMemberNeedConfirm() {
        return nativeIsAddMemberNeedConfirm(mNativeHandle);
    }

    public boolean IsAppConv() {
        return nativeIsAppConv(mNativeHandle);
    }

    public boolean IsB2BGroup() {
        return nativeIsB2BGroup(mNativeHandle);
    }

    public boolean IsBigExternalCRMRoom() {
        return nativeIsBigExternalCRMRoom(mNativeHandle);
    }

    public boolean IsConvInE2EEStatus() {
        return nativeIsConvInE2EEStatus(mNativeHandle);
    }

    public boolean IsConvSupportE2EE() {
        return nativeIsConvSupportE2EE(mNativeHandle);
    }

    public boolean IsExternalCRMRoomWWA() {
        return nativeIsExternalCRMRoomWWA(mNativeHandle);
    }

    public boolean IsExternalCRMRoomWWB() {
        return nativeIsExternalCRMRoomWWB(mNativeHandle);
    }

    public boolean IsExternalCRMRoomWX() {
        return nativeIsExternalCRMRoomWX(mNativeHandle);
    }

    public boolean IsExternalGroup() {
        return nativeIsExternalGroup(mNativeHandle);
    }

    public boolean IsFirstWxRoom() {
        return nativeIsFirstWxRoom(mNativeHandle);
    }

    public boolean IsInterConnectionRoom() {
        return nativeIsInterConnectionRoom(mNativeHandle);
    }

    public boolean IsMarked() {
        return nativeIsMarked(mNativeHandle);
    }

    /** The chatting-tag labels the conversation carries, one bit each. */
    public long GetLabelBits() {
        return nativeGetLabelBits(mNativeHandle);
    }

    /** The industry news conversation. */
    public boolean IsIndustryNewsConv() {
        return nativeIsIndustryNewsConv(mNativeHandle);
    }

    public boolean IsNewHomeSchoolStudentConv() {
        return nativeIsNewHomeSchoolStudentConv(mNativeHandle);
    }

    public boolean IsNewHomeshoolClassConv() {
        return nativeIsNewHomeshoolClassConv(mNativeHandle);
    }

    public boolean IsRobotConv() {
        return nativeIsRobotConv(mNativeHandle);
    }

    /**
     * True only when the type is not 7 and native reports a virtual customer conversation; for
     * type 7 the native check is skipped.
     */
    public boolean IsVirtualCustomerConv() {
        if (7 != getType()
                && nativeIsVirtualCustomerConv(mNativeHandle)) {
            return true;
        }
        return false;
    }

    public boolean IsVirtualCustomerConvClosed(long senderVid) {
        return nativeIsVirtualCustomerConvClosed(mNativeHandle, senderVid);
    }

    public boolean IsVirtualCustomerConvHasNotReply() {
        return nativeIsVirtualCustomerConvHasNotReply(mNativeHandle);
    }

    public boolean IsWechatConversation() {
        return nativeIsWechatConversation(mNativeHandle);
    }

    /**
     * Removing never unregisters the internal observer, even when the list becomes empty; events
     * keep marking caches stale.
     */
    @Override
    public void RemoveObserver(IConversationObserver observer) {
        mOutObservers.removeObserver(observer);
        updateInternalObserver();
    }

    /**
     * Native is called only when updatedUser has at least one entry; a null removedUser becomes an
     * empty array. The member cache is marked stale even when nothing was sent. Example:
     * updatedUser empty gives false with no native call, but the next getCacheMembers still
     * re-parses.
     */
    public boolean UpdateMembers(User[] updatedUser, User[] removedUser) {
        boolean result = false;
        if (updatedUser != null && updatedUser.length > 0) {
            if (removedUser == null) {
                removedUser = new User[0];
            }
            result = nativeUpdateMembers(mNativeHandle, updatedUser,
                    removedUser);
        }
        setMemberChanged();
        return result;
    }

    /**
     * Reads newFlag from the cached info's extras, returning 0 when info or extras is missing, so
     * every bit test built on it yields false in that case.
     */
    public long currentExtraNewFlag() {
        final WwConversation.Conversation info = getInfo();
        final WwConversation.Extras extras;
        if (info == null || (extras = info.extras) == null) {
            return 0;
        }

        return extras.newFlag;
    }

    /**
     * Returns false when info or extras is missing, otherwise the extras flag from the cached
     * info.
     */
    public boolean enableExteralAdmin() {
        if (getInfo() == null || getInfo().extras == null) {
            return false;
        } else {
            return getInfo().extras.isWwwxRoomAdmin;
        }
    }

    /**
     * Always parses a fresh copy from native and replaces the cache, unlike getLastMessage. A
     * parse failure leaves the cache null and returns null.
     */
    public WwMessage.Message fetchLastMessage() {
        try {
            mLastMessage = WwMessage.Message
                    .parseFrom(nativeGetLastMessage(mNativeHandle));
        } catch (Throwable e) {
            mLastMessage = null;
        }

        return mLastMessage;
    }

    /**
     * Cleanup runs on a posted thread, not the finalizer thread. Order matters: the internal
     * observer is unregistered from native and freed first, then this holder is freed and the
     * handle zeroed. A zero handle skips everything.
     */
    @Override
    public void finalize() {
        boolean alive = mNativeHandle != 0;
        if (alive) {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mInternalObserver) {
                        nativeRemoveObserver(mNativeHandle, mInternalObserver);
                        mInternalObserver.Free(7);
                        mInternalObserver = null;
                    }
                    Free(3);
                    mNativeHandle = 0;
                }
            });
        }
    }

    /**
     * Returns 0 when info or extras is missing, otherwise autoReplyType from the cached info's
     * extras.
     */
    public int getAutoReplySwitchOpen() {
        final WwConversation.Conversation info = getInfo();
        if (info == null) {
            return 0;
        }

        final WwConversation.Extras extras = info.extras;
        if (extras == null) {
            return 0;
        }

        return extras.autoReplyType;
    }

    public String[] getAvatorList(long operatorVid) {
        return nativeGetAvatorList(mNativeHandle, operatorVid);
    }

    /**
     * Parses the native member cache only when marked stale. On a parse failure the flag stays
     * true and the previous array, possibly null, is returned, so the next call tries again.
     */
    public synchronized WwConversation.ConvMember[] getCacheMembers() {
        if (mMemberChanged) {
            try {
                final WwConversation.ConversationMemberList list = WwConversation.ConversationMemberList
                        .parseFrom(nativeGetMembersCache(mNativeHandle));

                mMembers = list.memberList;
                mMemberChanged = false;
            } catch (Throwable e) {
            }
        }
        return mMembers;
    }

    /**
     * Reads extras straight from native rather than from cached info; returns null if parsing
     * fails.
     */
    public WwConversation.Extras getConvExtra() {
        WwConversation.Extras extra = null;
        try {
            final byte[] buff = nativeGetConvExtra(mNativeHandle);
            extra = WwConversation.Extras.parseFrom(buff);
        } catch (Throwable e) {

        }
        return extra;
    }

    /**
     * 会话默认名
     */
    public String getDefaultName(boolean isWwwxRoom) {
        return nativeGetConversationDefaultName(mNativeHandle, isWwwxRoom);
    }

    /**
     * Parse failures return an empty array, not null, so callers can iterate the result directly.
     */
    public WwConversation.ConvMember[] getForbidSpeakMembers() {
        WwConversation.ConvMember[] members = null;
        try {
            final byte[] buff = nativeGetForbidSpeakMembersNew(mNativeHandle);
            final WwConversation.ConversationMemberList list = WwConversation.ConversationMemberList
                    .parseFrom(buff);

            members = list.memberList;
        } catch (Throwable e) {
            members = new WwConversation.ConvMember[0];
        }

        return members;
    }

    /**
     * Cached after the first native read; if native returns -1 it is asked again on each call.
     * setFwId overrides the cached value without asking native.
     */
    public long getFwId() {
        if (mFwId == -1) {
            mFwId = nativeGetConvFwId(mNativeHandle);
        }
        return mFwId;
    }

    /**
     * Lazy read guarded by the lock: requestInfo runs only when marked stale, and the flag is
     * cleared even if parsing returned null. A null result then stays cached until setInfoChanged
     * is called.
     */
    @Override
    public synchronized WwConversation.Conversation getInfo() {
        if (mInfoChanged) {
            mInfo = requestInfo();
            mInfoChanged = false;
        }
        return mInfo;
    }

    public boolean getIsAllForbidSpeak() {
        return nativeIsAllForbidSpeak(mNativeHandle);
    }

    public boolean getIsExternalConv(long vid) {
        return nativeIsExternalConv(mNativeHandle, vid);
    }

    /**
     * Tests bit 0 of newFlag (value 1), e.g. newFlag 3 gives true and 2 gives false.
     */
    public boolean getIsGroupNameModificationForbidden() {

        final long extra = currentExtraNewFlag();
        return (extra & 1) != 0;
    }

    /**
     * 屏蔽中的会话视为不活跃，否则取 convergeRedPoint
     */
    public boolean getIsInactive() {
        WwConversation.Conversation info = this.getInfo();
        if (info != null && info.keyExtras != null) {
            if (getIsShield()) {
                return true;
            }
            return info.keyExtras.convergeRedPoint;
        } else {
            Logger3.warn(TAG, "isInActivity false is null");
            return false;
        }
    }

    public boolean getIsOwnerManagerOnly() {
        return nativeIsOwnerManagerOnly(mNativeHandle);
    }

    /**
     * shieldEndTime is compared with the current time in seconds. -1 means shielded with no end.
     * Example: with now at 1000, an end of 1500 gives true, 800 gives false and 0 gives false.
     * Missing info or keyExtras is logged and treated as not shielded.
     */
    @Override
    public boolean getIsShield() {
        WwConversation.Conversation info = this.getInfo();
        if (info != null && info.keyExtras != null) {
            long shieldTime = info.keyExtras.shieldEndTime;
            long curTime = System.currentTimeMillis() / 1000;

            return (shieldTime == -1 || shieldTime > curTime) ? true : false;
        } else {
            Logger3.warn(TAG, "isInActivity false is null");
            return false;
        }
    }

    /**
     * Applies the static top-16-bit test to this conversation's cached fw id.
     */
    public boolean getIsVipConv() {
        return IsVipService(getFwId());
    }

    /**
     * Parses from native only when nothing is cached. The cache is cleared by the internal
     * observer's callbacks, and those run only after an outside observer has been added; otherwise
     * a cached message is reused until fetchLastMessage replaces it.
     */
    public WwMessage.Message getLastMessage() {
        try {
            if (mLastMessage == null) {
                mLastMessage = WwMessage.Message.parseFrom(nativeGetLastMessage(mNativeHandle));
            }
        } catch (Throwable e) {
            mLastMessage = null;
        }

        return mLastMessage;
    }

    public long getLocalId() {
        return nativeGetLocalId(mNativeHandle);
    }

    /**
     * Failures return a new empty ConvMember, not null, so a missing member looks like a
     * default-valued one.
     */
    public WwConversation.ConvMember getMemberByVid(long vid) {
        WwConversation.ConvMember member = null;
        try {
            final byte[] buff = nativeGetMember(mNativeHandle, vid);
            member = WwConversation.ConvMember.parseFrom(buff);
        } catch (Throwable e) {
            member = new WwConversation.ConvMember();
        }

        return member;
    }

    public int getMemberCount() {
        return nativeGetMembersCount(mNativeHandle);
    }

    /**
     * Reads the full list from native on every call, bypassing the getCacheMembers cache; parse
     * failures give an empty array.
     */
    public WwConversation.ConvMember[] getMembers() {
        WwConversation.ConvMember[] members = null;
        try {
            final byte[] buff = nativeGetMembers(mNativeHandle);
            final WwConversation.ConversationMemberList list = WwConversation.ConversationMemberList
                    .parseFrom(buff);
            members = list.memberList;
        } catch (Throwable e) {
            members = new WwConversation.ConvMember[0];
        }

        return members;
    }

    /**
     * Same uncached pattern as getMembers, using the native list that filters apps.
     */
    public WwConversation.ConvMember[] getMembersFilterApp() {
        WwConversation.ConvMember[] members = null;

        try {
            final byte[] buff = nativeGetMembersFilterApp(mNativeHandle);
            final WwConversation.ConversationMemberList list = WwConversation.ConversationMemberList
                    .parseFrom(buff);

            members = list.memberList;
        } catch (Throwable e) {
            members = new WwConversation.ConvMember[0];
        }

        return members;
    }

    /**
     * 会话完整成员列表（过滤应用和群机器人）
     */
    public WwConversation.ConvMember[] getMembersFilterAppAndGroupRobot() {
        WwConversation.ConvMember[] members = null;

        try {
            final byte[] buff = nativeGetMembersFilterAppAndGroupRobot(
                    mNativeHandle);
            final WwConversation.ConversationMemberList list = WwConversation.ConversationMemberList
                    .parseFrom(buff);

            members = list.memberList;
        } catch (Throwable e) {
            members = new WwConversation.ConvMember[0];
        }

        return members;
    }

    /**
     * Native count with no parsing; unlike the list getters it cannot fall back to an empty
     * result.
     */
    public int getMembersFilterAppAndRobotCount() {
        return nativeGetMembersFilterAppCount(mNativeHandle);
    }

    /**
     * 会话完整成员数（过滤群机器人）
     */
    public int getMembersFilterGroupRobotCount() {
        return nativeGetMembersFilterGroupRobotCount(mNativeHandle);
    }

    public int getType() {
        return nativeGetType(mNativeHandle);
    }

    /**
     * Mirrors getForbidSpeakMembers for the other native list; parse failures give an empty array.
     */
    public WwConversation.ConvMember[] getUnForbidSpeakMembers() {
        WwConversation.ConvMember[] members = null;
        try {
            final byte[] buff = nativeGetUnForbidSpeakMembersNew(
                    mNativeHandle);
            final WwConversation.ConversationMemberList list = WwConversation.ConversationMemberList
                    .parseFrom(buff);

            members = list.memberList;
        } catch (Throwable e) {
            members = new WwConversation.ConvMember[0];
        }

        return members;
    }

    public boolean hasMember(long vid) {
        return nativeHasMember(mNativeHandle, vid);
    }

    /**
     * 会话是否有微信联系人
     */
    public boolean hasWechatMember() {
        return nativeIsXidContactConv(mNativeHandle);
    }

    /**
     * Tests bit 4 of newFlag (value 16), e.g. newFlag 17 gives true and 15 gives false.
     */
    public boolean isAutoInviteParentsToGroup() {
        final long extra = currentExtraNewFlag();
        return (extra & (1 << 4)) != 0;
    }

    public boolean isExternal(long vid) {
        return nativeIsExternal(mNativeHandle, vid);
    }

    public boolean isExternalCustomerService() {
        return isExternalCustomerService(getFwId());
    }

    /**
     * Tests bit 7 of newFlag (value 128); missing info or extras gives 0, so false.
     */
    public boolean isHomeSchoolParentsOnly() {
        final long newFlag = currentExtraNewFlag();
        return (newFlag & (1 << 7)) != 0;
    }

    /**
     * True only when the type is not 7 and the fw id passes the static top-16-bit test; for type 7
     * the fw id is never read.
     */
    public boolean isInnerCustomerService() {
        if (7 != getType()
                && isInnerCustomerService(getFwId())) {
            return true;
        }
        return false;
    }

    /**
     * Tests bit 11 of newFlag (value 2048), e.g. 2048 gives true and 1024 gives false.
     */
    public boolean isNewDivideClassGroup() {
        final long flag = currentExtraNewFlag();
        return (flag & (1 << 11)) != 0;
    }

    public boolean isReceiverInternalCustomer() {
        return nativeIsReceiverInternalCustomer(mNativeHandle);
    }

    /**
     * Tests bit 18 of newFlag (value 262144); the int shift is widened to long before the AND.
     */
    public boolean isShowCreateStudentGroupGuideBar() {
        final long extra = currentExtraNewFlag();
        return (extra & (1 << 18)) != 0;
    }

    /**
     * Always reads and parses native info, stores it in mInfo and returns it. A parse exception is
     * printed and null is stored and returned. It does not change mInfoChanged.
     */
    public WwConversation.Conversation requestInfo() {
        WwConversation.Conversation convInfo = null;

        try {
            convInfo = WwConversation.Conversation.parseFrom(nativeGetInfo(mNativeHandle));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mInfo = convInfo;

        return convInfo;
    }

    /**
     * Serializes the extras and hands them to native. Cached info is not marked stale here, so
     * getInfo may return the old extras until a callback or setInfoChanged runs.
     */
    public void setExtrasInfo(WwConversation.Extras extras) {
        nativeSetExtraInfo(mNativeHandle, MessageNano.toByteArray(extras));
    }

    public void setFwId(long fwId) {
        this.mFwId = fwId;
    }

    /**
     * Replaces the cached info under the lock, then writes the serialized value to native outside
     * it. mInfoChanged is left as is, so a pending stale mark still makes the next getInfo re-read
     * from native.
     */
    @Override
    public void setInfo(WwConversation.Conversation value) {
        synchronized (this) {
            mInfo = value;
        }
        nativeSetInfo(mNativeHandle, MessageNano.toByteArray(value));
    }

    /**
     * Synchronized with getInfo so a stale mark set during a read is not lost.
     */
    public synchronized void setInfoChanged() {
        mInfoChanged = true;
    }

    /**
     * A null argument is logged and ignored, so native never receives an empty write.
     */
    public void setKeyExtrasInfo(WwConversation.KeyExtras keyExtras) {
        final boolean DEBUG = BuildConfig.DEBUG;
        if (keyExtras == null) {
            Logger3.error("Conversation", "setKeyExtrasInfo null extra error!");
            return;
        }

        nativeSetKeyExtraInfo(mNativeHandle, MessageNano.toByteArray(keyExtras));
    }

    /**
     * Synchronized with getCacheMembers so the flag and mMembers change under the same lock.
     */
    public synchronized void setMemberChanged() {
        mMemberChanged = true;
    }

    /**
     * Round-trips the info bytes through native, writes the parsed extras back, then calls each
     * listed native getter once with fixed arguments and discards the results.
     */
    public void testInterface() {
        byte[] mbinfo = nativeGetInfo(mNativeHandle);
        nativeSetInfo(mNativeHandle, mbinfo);

        WwConversation.Conversation convInfo = null;

        try {
            convInfo = WwConversation.Conversation.parseFrom(nativeGetInfo(mNativeHandle));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (convInfo != null && convInfo.extras != null) {
            // Runs only when the info parsed and has extras. Otherwise the extras write is skipped.
            nativeSetExtraInfo(mNativeHandle, MessageNano.toByteArray(convInfo.extras));
        }

        nativeGetType(mNativeHandle);
        nativeIsExternalConv(mNativeHandle, 1);
        nativeIsAllForbidSpeak(mNativeHandle);
        nativeIsOwnerManagerOnly(mNativeHandle);
        nativeGetConversationDefaultName(mNativeHandle, false);
        nativeGetAvatorList(mNativeHandle, 0);
        nativeIsReceiverInternalCustomer(mNativeHandle);

        nativeGetUnForbidSpeakMembersNew(mNativeHandle);
        nativeGetForbidSpeakMembersNew(mNativeHandle);
        nativeGetUserList(mNativeHandle, new long[] { 0, 1 });
        nativeGetLastMessage(mNativeHandle);
        nativeGetConvExtra(mNativeHandle);
        nativeGetConvFwId(mNativeHandle);
        nativeIsAppConv(mNativeHandle);
        nativeIsRobotConv(mNativeHandle);
        nativeIsAddMemberNeedConfirm(mNativeHandle);
        nativeIsExternalGroup(mNativeHandle);

        nativeGetMembersCache(mNativeHandle);
        nativeGetMembers(mNativeHandle);
        nativeGetMembersCount(mNativeHandle);
        nativeGetMembersFilterApp(mNativeHandle);
        nativeGetMembersFilterAppCount(mNativeHandle);
        nativeGetMembersFilterGroupRobotCount(mNativeHandle);
        nativeGetMember(mNativeHandle, 1);
    }

    /**
     * Returns a fixed string, with no handle or info details.
     */
    @Override
    public String toString() {
        return "Conversation";
    }

    /**
     * Paired with nativeRemoveObserver; the same observer instance must be passed to both.
     */
    private native void nativeAddObserver(long nativeHandle,
            ConversationObserverInternal observer);

    private native long nativeGetCommonlyUsedScore(long nativeHandle);

    private native long nativeGetCommonlyUsedTimeStamp(long nativeHandle);

    private native long[] nativeGetFinancialDefaultAgreeVids(long nativeHandle);

    private native long[] nativeGetFinancialDisagreeVids(long nativeHandle);

    private native int nativeGetSearchHitFlag(long nativeHandle);

    private native long nativeGetShowTime(long nativeHandle);

    private native long nativeGetSortTime(long nativeHandle);

    private native int nativeGetUnreadCount(long nativeHandle);

    private native User[] nativeGetUserList(long nativeHandle, long[] touchVids);

    private native boolean nativeIsActivateGreet(long nativeHandle);

    private native boolean nativeIsAddMemberNeedConfirm(long nativeHandle);

    private native boolean nativeIsAppConv(long nativeHandle);

    private native boolean nativeIsB2BGroup(long nativeHandle);

    private native boolean nativeIsBigExternalCRMRoom(long nativeHandle);

    private native boolean nativeIsConvInE2EEStatus(long nativeHandle);

    private native boolean nativeIsConvSupportE2EE(long nativeHandle);

    private native boolean nativeIsExternalCRMRoomWWA(long nativeHandle);

    private native boolean nativeIsExternalCRMRoomWWB(long nativeHandle);

    private native boolean nativeIsExternalCRMRoomWX(long nativeHandle);

    private native boolean nativeIsExternalGroup(long nativeHandle);

    private native boolean nativeIsFirstWxRoom(long nativeHandle);

    private native boolean nativeIsInterConnectionRoom(long nativeHandle);

    private native boolean nativeIsMarked(long nativeHandle);

    private native long nativeGetLabelBits(long nativeHandle);

    private native boolean nativeIsIndustryNewsConv(long nativeHandle);

    private native boolean nativeIsNewHomeSchoolStudentConv(long nativeHandle);

    private native boolean nativeIsNewHomeshoolClassConv(long nativeHandle);

    private native boolean nativeIsRobotConv(long nativeHandle);

    private native boolean nativeIsVirtualCustomerConv(long nativeHandle);

    private native boolean nativeIsVirtualCustomerConvClosed(long nativeHandle,
            long touchVid);

    private native boolean nativeIsVirtualCustomerConvHasNotReply(long nativeHandle);

    private native boolean nativeIsWechatConversation(long nativeHandle);

    private native void nativeRemoveObserver(long nativeHandle,
            ConversationObserverInternal observer);

    private native boolean nativeUpdateMembers(long nativeHandle,
            User[] checkedOutMembers, User[] detachedMembers);

    private native String[] nativeGetAvatorList(long nativeHandle, long operatorVid);

    /**
     * Byte-array natives return protobuf encodings that the Java getters parse, catching any
     * failure.
     */
    private native byte[] nativeGetConvExtra(long nativeHandle);

    private native String nativeGetConversationDefaultName(long nativeHandle,
            boolean isWwwxRoom);

    private native long nativeGetConvFwId(long nativeHandle);

    private native boolean nativeIsAllForbidSpeak(long nativeHandle);

    private native boolean nativeIsExternalConv(long nativeHandle, long localVid);

    private native boolean nativeIsOwnerManagerOnly(long nativeHandle);

    private native byte[] nativeGetForbidSpeakMembersNew(long nativeHandle);

    private native byte[] nativeGetInfo(long nativeHandle);

    private native byte[] nativeGetLastMessage(long nativeHandle);

    private native boolean nativeIsReceiverInternalCustomer(long nativeHandle);

    private native void nativeSetExtraInfo(long nativeHandle, byte[] data);

    private native void nativeSetInfo(long nativeHandle, byte[] data);

    private native byte[] nativeGetUnForbidSpeakMembersNew(long nativeHandle);

    private native long nativeGetLocalId(long nativeHandle);

    private native boolean nativeHasMember(long nativeHandle, long vid);

    private native byte[] nativeGetMembersCache(long nativeHandle);

    private native byte[] nativeGetMembers(long nativeHandle);

    private native byte[] nativeGetMembersFilterApp(long nativeHandle);

    private native byte[] nativeGetMembersFilterAppAndGroupRobot(long nativeHandle);

    private native int nativeGetMembersCount(long nativeHandle);

    private native int nativeGetMembersFilterAppCount(long nativeHandle);

    private native int nativeGetMembersFilterGroupRobotCount(long nativeHandle);

    private native byte[] nativeGetMember(long nativeHandle, long vid);

    private native boolean nativeIsExternal(long nativeHandle, long vid);

    private native void nativeSetKeyExtraInfo(long nativeHandle, byte[] data);

    private native boolean nativeIsXidContactConv(long nativeHandle);

    private native int nativeGetType(long nativeHandle);

    /**
     * Abstract bridge type with a private constructor, so it is instantiated only inside
     * Conversation; updateInternalObserver supplies the anonymous subclass.
     */
    public abstract class ConversationObserverInternal extends
            NativeHandleHolder implements
            IConversationObserver<Conversation, Message> {
        private ConversationObserverInternal() {
        }
    }
}
