/*
 * Gives Java code a facade over a native conversation engine. Nearly every public method forwards
 * its arguments, plus the stored mNativeHandle, to a matching native method, sometimes after
 * serializing a nano protobuf request to bytes. Results mostly arrive through callbacks. Many
 * wrappers install an anonymous adapter that logs the outcome, parses returned bytes into a typed
 * response (null when parsing fails) and then calls the caller's callback. Conversation-list
 * events flow the other way: one internal observer is registered with native and relays each event
 * to the outside observers in mOutObservers. Many entry points call Check.ensureInMainThread first
 * and expect the main thread.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.DecryptConvMessageCallback;
import com.tencent.wework.foundation.callback.DecryptMsgCallback;
import com.tencent.wework.foundation.callback.GetWxRoomInviteInfoCallback;
import com.tencent.wework.foundation.callback.IAddMemebersMergeWxFriendCallback;
import com.tencent.wework.foundation.callback.IAddMessageAlertCallback;
import com.tencent.wework.foundation.callback.ICancelMessageAlertCallback;
import com.tencent.wework.foundation.callback.ICheckAttendanceExceptionCallback;
import com.tencent.wework.foundation.callback.ICheckChatPermissionCallback;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback;
import com.tencent.wework.foundation.callback.ICommonCallback3;
import com.tencent.wework.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.wework.foundation.callback.ICommonLongArrayCallback;
import com.tencent.wework.foundation.callback.ICommonLongPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.ICommonStringLongCallback;
import com.tencent.wework.foundation.callback.ICommonThreeIntCallback;
import com.tencent.wework.foundation.callback.IConvergeConversationFilter;
import com.tencent.wework.foundation.callback.IConversationAddMemberCallback;
import com.tencent.wework.foundation.callback.IConversationListCallback;
import com.tencent.wework.foundation.callback.IConversationOperateCallback2;
import com.tencent.wework.foundation.callback.ICoversationOperateCallback;
import com.tencent.wework.foundation.callback.ICreateConversationCallback;
import com.tencent.wework.foundation.callback.ICreateMemberCallback;
import com.tencent.wework.foundation.callback.IDismissConversationCallback;
import com.tencent.wework.foundation.callback.IExitConversationCallback;
import com.tencent.wework.foundation.callback.IFetchSessionListCallback;
import com.tencent.wework.foundation.callback.IGetCourseRoomApplicationUrlCallback;
import com.tencent.wework.foundation.callback.IGetHistoryMessageCallback;
import com.tencent.wework.foundation.callback.IGetNewerMessageCallback;
import com.tencent.wework.foundation.callback.IGetShieldConversationCallback;
import com.tencent.wework.foundation.callback.IGetTopConversationCallback;
import com.tencent.wework.foundation.callback.IGetUserCallback;
import com.tencent.wework.foundation.callback.IHideConversationCallback;
import com.tencent.wework.foundation.callback.ILocalSendMessageCallback;
import com.tencent.wework.foundation.callback.IModifyConversationNameCallback;
import com.tencent.wework.foundation.callback.IPickMessageCallback;
import com.tencent.wework.foundation.callback.IRemoveMembersCallback;
import com.tencent.wework.foundation.callback.IRevokeMessageCallback;
import com.tencent.wework.foundation.callback.ISearchConversationCallback;
import com.tencent.wework.foundation.callback.ISearchMessageCallback;
import com.tencent.wework.foundation.callback.ISearchUserAndConversationCallback;
import com.tencent.wework.foundation.callback.ISearchUserCallback;
import com.tencent.wework.foundation.callback.ISearchUserCallback2;
import com.tencent.wework.foundation.callback.ISendMessageCallback;
import com.tencent.wework.foundation.callback.ISendMessagePermissionCallback;
import com.tencent.wework.foundation.callback.ISetConversationTopCallback;
import com.tencent.wework.foundation.callback.ISetShieldCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.callback.ITranslateMessageCallback;
import com.tencent.wework.foundation.callback.ITwoLongArrCallback;
import com.tencent.wework.foundation.callback.SetConversationOpenCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.MessageNanoWrapper;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_Z_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.Message;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.Team;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.foundation.observer.IConversationListObserver;

import conv_proto.ConvProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.StringUtils3;
import unnamed.Logger3;

/**
 * mNativeHandle comes from NativeHandleHolder. The constructor sets it once, it is the first
 * argument of almost every native call below, and finalize sets it back to 0. After construction
 * no method checks the handle again before using it.
 */
public class ConversationService extends NativeHandleHolder {
    /**
     * The single bridge object that native calls back on. It is null until updateInternalObserver
     * or reinstallObserver creates it. Once created it is kept: removeInernalObserver unregisters
     * it without clearing this field, and only finalize frees it and sets it to null.
     */
    private ConversationListObserverInternal mInternalObserver = null;
    /**
     * Outside listeners added through AddObserver. The internal bridge forwards each event to this
     * list through Notify, passing the callback's name and its arguments. AddObserver and
     * RemoveObserver change the list while holding its lock.
     */
    private WeakObserverList<IConversationListObserver> mOutObservers = new WeakObserverList<>();

    /**
     * Static entry that reports a chat task's renew result back to native. No service handle is
     * involved: the task id, error code and the two value arrays are passed unchanged. Like the
     * two upload entries below, it requires the main thread.
     */
    public static void ChatTaskOnRenewCdnBinComplete(long taskId, int errorCode, String[] values, int[] arrValues) {
        Check.ensureInMainThread();
        nativeChatTaskOnRenewCdnBinComplete(taskId, errorCode, values, arrValues);
    }
    
    /**
     * Reports the end of a CDN upload for taskId. fileId, filekey, errorText and mediaSize are
     * forwarded exactly as given, and nothing is checked or derived in Java first.
     */
    public static void ChatTaskOnUploadCdnBinComplete(long taskId, int errorCode, String fileId, String filekey, String errorText, int mediaSize) {
        Check.ensureInMainThread();
        nativeChatTaskOnUploadCdnBinComplete(taskId, errorCode, fileId, filekey, errorText, mediaSize);
    }
    
    /**
     * Reports upload progress as two byte counts. For example, uploadsize 512 with totalsize 2048
     * means a quarter has been sent. Both values pass through unchanged, and no ratio or bound is
     * computed here.
     */
    public static void ChatTaskOnUploadCdnBinProgress(long taskId, String fileId, long uploadsize, long totalsize) {
        Check.ensureInMainThread();
        nativeChatTaskOnUploadCdnBinProgress(taskId, fileId, uploadsize, totalsize);
    }

    /**
     * A zero handle is rejected through Check.checkTrue before it is stored. Every later native
     * call relies on this handle, so a service is only meant to be built from a live native
     * object.
     */
    public ConversationService(long nativeHandle) {
        Check.checkTrue(nativeHandle != 0L, "");
        this.mNativeHandle = nativeHandle;
    }

    /**
     * Log tag, equal to the simple class name. Every Logger3 call in this class uses it.
     */
    private static String TAG = ConversationService.class.getSimpleName();

    /**
     * Looks up the current profile's service on each call, walking from the Application singleton
     * through the profile manager and current profile to its service manager. Nothing is cached
     * here, so after a profile switch the call returns that profile's service.
     */
    public static ConversationService getService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService();
    }

    /**
     * Used by both add-member wrappers on their special error path. Any exception thrown while
     * parsing is swallowed and null is returned, so callers must treat null as "no tips available"
     * rather than expect an exception.
     */
    public static RoomTipProto.MultiRoomTipsList parseMultiRoomTipsList(byte[] bytes) {
        RoomTipProto.MultiRoomTipsList tipsList = null;
        try {
            tipsList = RoomTipProto.MultiRoomTipsList.parseFrom(bytes);
        } catch (Exception e) {

        }
        return tipsList;
    }

    /**
     * Copies the list in order while skipping null entries. For example, [a, null, b] becomes the
     * two-element array [a, b], and an empty list gives an empty array. A null list is not handled
     * and throws as soon as it is iterated.
     */
    public static User[] toValidArray(List<User> users) {
        ArrayList<User> validUsers = new ArrayList<>();
        for (User user : users) {
            if (user == null) {
                continue;
            }
            validUsers.add(user);
        }
        return validUsers.toArray(new User[validUsers.size()]);
    }

    /**
     * Builds the one observer that native talks to. Because it is an anonymous subclass of an
     * inner class, it can reach this service's mOutObservers. Each callback relays straight to the
     * outside observers, except OnSyncStateChanged, which first filters out repeats.
     */
    private ConversationListObserverInternal newInternalObserver() {
        return new ConversationListObserverInternal() {

            // Holds the last sync-state pair that was relayed. Starting both values at -1 lets the
            // first real pair through the repeat filter, unless native itself reports -1 and -1.
            private int mLastOldState = -1;
            private int mLastNewState = -1;

            @Override
            public void OnReconvergeConversation() {
                mOutObservers.Notify("OnReconvergeConversation");
            }

            @Override
            public void OnReloadConvsProperty() {
                mOutObservers.Notify("OnReloadConvsProperty");
            }

            @Override
            public void OnSyncStateChanged(int oldState, int newState) {
                // Drops a notification that matches the previous one. For example, (1, 2) followed
                // by (1, 2) is relayed once, while a later (2, 3) is relayed and becomes the new
                // stored pair. Only an exact match of both values is filtered; (1, 3) after (1, 2)
                // still passes.
                if (mLastOldState == oldState && mLastNewState == newState) {
                    return;
                }

                mLastOldState = oldState;
                mLastNewState = newState;

                mOutObservers.Notify("OnSyncStateChanged", oldState, newState);
            }

            @Override
            public void onAddConversations(Conversation[] created) {
                // The array is wrapped in an Object[] so that it reaches Notify as a single
                // argument. Passed bare, a Conversation[] would itself be taken as the varargs
                // array, and its elements would become separate arguments.
                mOutObservers.Notify("onAddConversations", new Object[] {created});
            }

            @Override
            public void onExitConversation(Conversation removed) {
                mOutObservers.Notify("onExitConversation", removed);
            }
        };
    }

    /**
     * Forwards conv and msgId unchanged. Unlike most mutating calls here, it does not call
     * ensureInMainThread.
     */
    public void AddConversationUnreadReachedClockMsgId(Conversation conv, long msgId) {
        nativeAddConversationUnreadReachedClockMsgId(mNativeHandle, conv, msgId);
    }

    public void AddExternalChatWelcomeMsg(Conversation conv) {
        nativeAddExternalChatWelcomeMsg(mNativeHandle, conv);
    }

    public void AddLocalMessage(Conversation conv, Message msg) {
        nativeAddLocalMessage(mNativeHandle, conv, msg);
    }

    /**
     * Overload that takes raw text and an int content type instead of a Message. It reaches the
     * native overload whose last parameter is named contentType, with no check of the type value.
     */
    public void AddLocalMessage(Conversation conv, String msg, int type) {
        nativeAddLocalMessage(mNativeHandle, conv, msg, type);
    }

    public void AddLocalTextMessage(Conversation conv, String text) {
        nativeAddLocalTextMessage(mNativeHandle, conv, text);
    }

    /**
     * Adds users to conv; must run on the main thread. A null verifyTicket is passed through
     * StringUtils3.toStringSafe before reaching native. The adapter below turns native's (code,
     * conversation, bytes) result into the five-argument IConversationAddMemberOperateCallback.
     * This path has no merged WeChat friends, so the last argument is always null.
     */
    public void AddMembers(
        Conversation conv,
        final User[] members,
        String verifyTicket,
        byte[] reserveData,
        final IConversationAddMemberOperateCallback callback
    ) {
        Check.ensureInMainThread();
        nativeAddMembers(mNativeHandle, conv, members, StringUtils3.toStringSafe(verifyTicket), reserveData, new IConversationAddMemberCallback() {
            @Override
            public void onResult(int errorCode, Conversation conversation, byte[] respData) {
                // error 47 carries a room tips list instead of an error text
                if (errorCode == 47) {
                    // On this path respData is read as a tips list. If parsing fails, tipsList is
                    // null and the error message is still empty. In the other branch the same
                    // bytes are decoded as UTF-8 text, so the caller never receives both a message
                    // and a tips list.
                    RoomTipProto.MultiRoomTipsList tipsList = ConversationService.parseMultiRoomTipsList(respData);
                    callback.onResult(errorCode, conversation, "", tipsList, null);
                } else {
                    callback.onResult(errorCode, conversation, StringUtils3.bytesToUtf8String(respData), null, null);
                }
            }
        });
    }

    /**
     * Shapes its result the same way as AddMembers, and also passes through the merged
     * WeChat-friend members that native returns, in both branches. Unlike AddMembers, verifyTicket
     * goes to native as given, without toStringSafe, so a null ticket stays null.
     */
    public void AddMemebersMergeWxFriend(
            Conversation conv,
            User[] members,
            User[] wxFriendMembers,
            String verifyTicket,
            byte[] reserveData,
            final IConversationAddMemberOperateCallback callback
    ) {
        Check.ensureInMainThread();

        nativeAddMemebersMergeWxFriend(mNativeHandle, conv, members, wxFriendMembers, verifyTicket, reserveData, new IAddMemebersMergeWxFriendCallback() {
            @Override
            public void onResult(int errorCode, Conversation conversation, byte[] respData, User[] mergedWxFriendMembers) {
                // error 47 carries a room tips list instead of an error text
                if (errorCode == 47) {
                    RoomTipProto.MultiRoomTipsList tipsList = ConversationService.parseMultiRoomTipsList(respData);
                    callback.onResult(errorCode, conversation, "", tipsList, mergedWxFriendMembers);
                } else {
                    callback.onResult(errorCode, conversation, StringUtils3.bytesToUtf8String(respData), null, mergedWxFriendMembers);
                }
            }
        });
    }

    /**
     * The Date is reduced to whole seconds by integer division: getTime() of 90,500 ms gives 90,
     * dropping the 500 ms. A null time throws a NullPointerException before native is reached.
     */
    public void AddMessageAlert(Conversation conv, Message msg, Date time, String text, IAddMessageAlertCallback callback) {
        Check.ensureInMainThread();
        nativeAddMessageAlert(mNativeHandle, conv, msg, time.getTime() / 1000, text, callback);
    }

    /**
     * Adding the first observer also creates and registers the internal bridge; later additions
     * only grow the list. Holding the lock on mOutObservers keeps the add step and the install
     * step together, so two adders cannot both see no bridge and install two.
     */
    public void AddObserver(IConversationListObserver observer) {
        Check.ensureInMainThread();

        synchronized (mOutObservers) {
            mOutObservers.addObserver(observer);
            updateInternalObserver();
        }
    }

    /**
     * Only ever installs. It registers a new bridge when the list is non-empty and none exists
     * yet, and does nothing otherwise. So when RemoveObserver calls it after the last observer
     * leaves, nothing is unregistered: the bridge stays registered and its Notify calls reach no
     * one.
     */
    private void updateInternalObserver() {
        if (!mOutObservers.isEmpty() && mInternalObserver == null) {
            mInternalObserver = newInternalObserver();
            nativeAddObserver(mNativeHandle, mInternalObserver);
        }
    }

    /**
     * Unregisters the bridge from native but keeps mInternalObserver set, so a following
     * reinstallObserver registers the same instance again rather than a new one. If no bridge was
     * ever created, the method does nothing.
     */
    public void removeInernalObserver() {
        if (mInternalObserver != null) {
            nativeRemoveObserver(mNativeHandle, mInternalObserver);
        }
    }

    /**
     * Registers the bridge without looking at mOutObservers, creating it first if needed. Called
     * twice with no removal in between, it hands the same object to nativeAddObserver twice.
     */
    public void reinstallObserver() {
        if (mInternalObserver == null) {
            mInternalObserver = newInternalObserver();
        }
        nativeAddObserver(mNativeHandle, mInternalObserver);
    }

    /**
     * Removal runs first and registration second. As a result, the native side is handed the
     * existing bridge again, or a newly built one if none existed before.
     */
    public void resetObserver() {
        removeInernalObserver();
        reinstallObserver();
    }

    public void AllowAddMembers(Conversation conv, User applicantUser, User[] adminUsers, Message opMsg, ICommonConversationOperateCallback callback) {
        nativeAllowAddMembers(mNativeHandle, conv, applicantUser, adminUsers, opMsg, callback);
    }

    public void AppReportLog(long taskId, int id, String toString, int report) {
        nativeAppReportLog(mNativeHandle, taskId, id, toString, report);
    }

    public void AsyncGetBannerStatisticDataWithConv(Conversation conv, ICommonPbDataCallback callback) {
        nativeAsyncGetBannerStatisticDataWithConv(mNativeHandle, conv, callback);
    }

    public void AutoTranslateVoiceText(Message msg, IPickMessageCallback callback) {
        nativeAutoTranslateVoiceText(mNativeHandle, msg, callback);
    }

    /**
     * Batch form: passes the whole msgs array to nativeBatchDeleteMsg, and the result is reported
     * once through resultCallback. The single-message DeleteMsg overload further down has no
     * callback.
     */
    public void DeleteMsg(Conversation conv, Message[] msgs, ICommonResultCallback resultCallback) {
        Check.ensureInMainThread();
        nativeBatchDeleteMsg(mNativeHandle, conv, msgs, resultCallback);
    }

    public void CancelMessageAlert(Message msg, long alertId, ICancelMessageAlertCallback callback) {
        Check.ensureInMainThread();
        nativeCancelMessageAlert(mNativeHandle, msg, alertId, callback);
    }

    /**
     * A null conv returns before the main-thread check. After the native call, conv.requestInfo()
     * is invoked; any exception it throws is logged under TAG and not rethrown, so the caller
     * never sees a failure from this step.
     */
    public void CancelTopNotice(Conversation conv) {
        if (conv == null) {
            return;
        }

        Check.ensureInMainThread();

        nativeCancelTopNotice(mNativeHandle, conv);

        try {
            conv.requestInfo();
        } catch (Exception e) {
            Logger3.error(TAG, e);
        }
    }

    /**
     * The adapter parses native's raw bytes into a CheckVidChainIntersectionResp. If parsing
     * throws, the stack trace is printed and the response stays null, but the callback is still
     * called with native's code and message. The log line records only whether a response was
     * parsed. The caller's callback is used without a null check.
     */
    public void CheckChainChatByVid(boolean sendPb, long vid, final ICommonPbParsedDataCallback<ConvProto.CheckVidChainIntersectionResp> callback) {
        nativeCheckChainChatByVid(mNativeHandle, sendPb, vid, new ICommonPbParsedDataCallback<byte[]>() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                ConvProto.CheckVidChainIntersectionResp resp = null;
                try {
                    resp = ConvProto.CheckVidChainIntersectionResp.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[CheckChainChatByVid]", " errorCode: " + i, "errorMsg:" + s, "resp:" + (resp != null));
                callback.onResult(i, s, resp);
            }
        });
    }

    public boolean CheckChainChatByVidFromCache(long vid) {
        return nativeCheckChainChatByVidFromCache(mNativeHandle, vid);
    }

    /**
     * The adapter only logs the code and message before passing the raw bytes on. Nothing is
     * parsed here, so the caller decodes the bytes itself.
     */
    public void CheckInRoomByVCode(String vCode, String randStr, long timeStamp, final ICommonResultDataISBsCallback callback) {
        nativeCheckInRoomByVCode(mNativeHandle, vCode, randStr, timeStamp, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                Logger3.info(TAG, "[CheckInRoomByVCode]", " errorCode: " + i, "errMsg:" + s);
                callback.onResult(i, s, bytes);
            }
        });
    }

    /**
     * The request is serialized with MessageNano.toByteArray before the call. The generated
     * Common_string_arrayB_Callback result is handed on to the caller's
     * ICommonResultDataISBsCallback with the same three values, after logging.
     */
    public void CheckPcgStaffPermission(ConvProto.CheckPcgStaffPermissionReq request, final ICommonResultDataISBsCallback callback) {
        byte[] bytes = MessageNano.toByteArray(request);
        nativeCheckPcgStaffPermission(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                Logger3.info(TAG, "[CheckPcgStaffPermission]", " errorCode: " + i, "errorMsg:" + s);
                callback.onResult(i, s, bytes);
            }
        });
    }

    /**
     * userId is the last parameter here and also goes after the callback in the native call. The
     * boolean result is logged and forwarded unchanged.
     */
    public void CheckRoomMemberVisible(WwConversation.CheckRoomMemberVisibleReq request, final CheckRoomMemberVisibleCallback callback, long userId) {
        byte[] bytes = MessageNano.toByteArray(request);
        nativeCheckRoomMemberVisible(mNativeHandle, bytes, new Common_Z_Callback() {
            @Override
            public void onResult(int i, boolean b) {
                Logger3.info(TAG, "[CheckRoomMemberVisible]", " errorCode: " + i, "b:" + b);
                callback.onResult(i, b);
            }
        }, userId);
    }

    public boolean CheckisVisibleUser(long userId) {
        return nativeCheckisVisibleUser(mNativeHandle, userId);
    }

    /**
     * Null users are removed by toValidArray before native sees the array, so a list containing
     * only nulls becomes an empty array. permissionType is passed unchanged; PermissionType lists
     * the declared int codes.
     */
    public void checkChatPermission(List<User> users, int permissionType, ICheckChatPermissionCallback callback) {
        nativeCheckChatPermission(mNativeHandle, toValidArray(users), permissionType, callback);
    }

    public void ClearAllMarked(ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeClearAllMarked(mNativeHandle, callback);
    }

    public void ClearAndResyncConversationMessages(Conversation conv) {
        nativeClearAndResyncConversationMessages(mNativeHandle, conv);
    }

    public void ClearConfirmAddMember(Conversation conv) {
        nativeClearConfirmAddMember(mNativeHandle, conv);
    }

    /**
     * This overload adds msgId and checkLock and goes to nativeClearConvMsgs2. Unlike the
     * two-argument form below, it does not call ensureInMainThread.
     */
    public void ClearConvMsgs(Conversation conv, long msgId, boolean checkLock, ICommonResultCallback callback) {
        nativeClearConvMsgs2(mNativeHandle, conv, msgId, checkLock, callback);
    }

    public void ClearConvMsgs(Conversation conv, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeClearConvMsgs(mNativeHandle, conv, callback);
    }

    public void ClearConversationExtraUnreadCount(Conversation conv) {
        nativeClearConversationExtraUnreadCount(mNativeHandle, conv);
    }

    public void ClearConversationUnreadReachedClockCount(Conversation conv) {
        nativeClearConversationUnreadReachedClockCount(mNativeHandle, conv);
    }

    public void ClearUnreadDocApply(Conversation conv) {
        nativeClearUnreadDocApply(mNativeHandle, conv);
    }

    public void ClearUnreadDocAt(Conversation conv) {
        nativeClearUnreadDocAt(mNativeHandle, conv);
    }

    /**
     * Delegates to nativeClearUnreadGalleVia, not to a native method named after this one. That
     * native method is its only target.
     */
    public void ClearUnreadDocConfirm(Conversation conv) {
        nativeClearUnreadGalleVia(mNativeHandle, conv);
    }

    public void ClearWxIDKVForIMBannerClosed() {
        nativeClearWxIDKVForIMBannerClosed(mNativeHandle);
    }

    public void CollapseVoiceText(Message msg, IPickMessageCallback callback) {
        nativeCollapseVoiceText(mNativeHandle, msg, callback);
    }

    /**
     * Same shape as CheckPcgStaffPermission: the request is serialized, and the three result
     * values are logged and handed to the caller unchanged.
     */
    public void ControlMsgClickAction(WwConversation.ControlMsgClickActionReq request, final ICommonResultDataISBsCallback callback) {
        byte[] bytes = MessageNano.toByteArray(request);
        nativeControlMsgClickAction(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                Logger3.info(TAG, "[ControlMsgClickAction]", " errorCode: " + i, "errorMsg:" + s);
                callback.onResult(i, s, bytes);
            }
        });
    }

    /**
     * Forwards to a static native method spelled with three p's. Although that method is static,
     * it still receives mNativeHandle explicitly.
     */
    public boolean ConvSupportOfflineMsgAndDoHavePendingMember(Conversation conversation) {
        Check.ensureInMainThread();
        return nativeConvSuppportOfflineMsgAndDoHavePendingMember(mNativeHandle, conversation);
    }

    /**
     * Full form: every argument reaches nativeCreateConversation as given. The two shorter
     * overloads below fill in the remaining values and call the same native method.
     */
    public void CreateConversation(String topic, String inviteTicket, User[] users, Conversation conv, byte[] reserveData, int secondRoomSwitch, byte[] peerFromDepartInfo, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeCreateConversation(mNativeHandle, topic, inviteTicket, users, conv, reserveData, secondRoomSwitch, peerFromDepartInfo, callback);
    }
    
    /**
     * Fills in defaults: an empty invite ticket, a zero-length reserveData, secondRoomSwitch 0,
     * and peerFromDepartInfo as the bytes of a fresh RoomExtInfo with no fields set. So native
     * always receives non-null arrays from this overload.
     */
    public void CreateConversation(String topic, User[] users, Conversation conv, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        ConvProto.RoomExtInfo extInfo = new ConvProto.RoomExtInfo();
        nativeCreateConversation(mNativeHandle, topic, "", users, conv, new byte[0], 0, MessageNano.toByteArray(extInfo), callback);
    }

    /**
     * Like the full form, except that peerFromDepartInfo is always a freshly built, empty
     * RoomExtInfo serialized to bytes. reserveData and secondRoomSwitch come from the caller
     * unchanged.
     */
    public void CreateConversation(String topic, String inviteTicket, User[] users, Conversation conv, byte[] reserveData, int secondRoomSwitch, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        ConvProto.RoomExtInfo extInfo = new ConvProto.RoomExtInfo();
        byte[] peerFromDepartInfo = MessageNano.toByteArray(extInfo);
        nativeCreateConversation(mNativeHandle, topic, inviteTicket, users, conv, reserveData, secondRoomSwitch, peerFromDepartInfo,callback);
    }

    /**
     * Unlike CreateConversation, a null extInfo reaches native as a null array rather than the
     * bytes of an empty RoomExtInfo. The serialized extInfo goes into the native slot named
     * account.
     */
    public void CreateConversationMergeWxFriend(String topic, User[] confirmedUsers, User[] wxFriendUsers, Conversation conv, byte[] agreeApplyMsg, int secondRoomSwitch, ConvProto.RoomExtInfo extInfo, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        byte[] peerFromDepartInfo = null;
        if (extInfo != null) {
            peerFromDepartInfo = MessageNano.toByteArray(extInfo);
        }

        nativeCreateConversationMergeWxFriend(mNativeHandle, topic, confirmedUsers, wxFriendUsers, conv, agreeApplyMsg, secondRoomSwitch, peerFromDepartInfo, callback);
    }

    public void CreateConversationMergeWxFriend(String topic, User[] invalidUsers, User[] wxfriendsUsers, Conversation conv, byte[] agreeapplymsg, int secondRoomSwitch, ICommonConversationOperateCallback callback) {
        // Forwards to the eight-argument overload with a null extInfo, so native always receives a
        // null array for that slot on this path.
        CreateConversationMergeWxFriend(topic, invalidUsers, wxfriendsUsers, conv, agreeapplymsg, secondRoomSwitch, (ConvProto.RoomExtInfo) null, callback);
    }

    public void CreateConversationWithoutCheck(String topic, long ownerId, User[] users, Conversation conv, int secondRoomSwitch, ICommonConversationOperateCallback callback) {
        nativeCreateConversationWithoutCheck(mNativeHandle, topic, ownerId, users, conv, secondRoomSwitch, callback);
    }

    public void CreateConversationWithoutCheck(String topic, long ownerId, User[] users, Conversation conv, Boolean flag, String ticket, int secondRoomSwitch, ConvProto.RoomExtInfo extInfo, ICommonConversationOperateCallback callback) {
        // A separate full-parameter native target. extInfo is serialized unconditionally, and flag
        // is a boxed Boolean passed as an object, so a caller may hand native a null for it.
        nativeFullParamCreateConversationWithoutCheck(mNativeHandle, topic, ownerId, users, conv, flag, ticket, secondRoomSwitch, MessageNano.toByteArray(extInfo), callback);
    }

    public void CreateConversationWithoutCheckForLocal(
        String topic,
        long ownerId,
        User[] users,
        Conversation conv,
        byte[] reserveData,
        int secondRoomSwitch,
        ICommonConversationOperateCallback callback
    ) {
        nativeCreateConversationWithoutCheckForLocal(mNativeHandle, topic, ownerId, users, conv, reserveData, secondRoomSwitch, callback);
    }

    /**
     * The request is serialized, and the adapter parses the reply into CreateCourseRoomSpaceRsp. A
     * parse exception is printed and leaves rsp null, and the callback still receives native's
     * code and message.
     */
    public void CreateCourseRoomSpace(ConvProto.CreateCourseRoomSpaceReq req , final CreateCourseRoomSpaceCallback callback) {
        byte[] bytes = MessageNano.toByteArray(req);
        nativeCreateCourseRoomSpace(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                ConvProto.CreateCourseRoomSpaceRsp rsp = null;
                try {
                    rsp = ConvProto.CreateCourseRoomSpaceRsp.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[CreateCourseRoomSpace]", " errorCode: " + i, "errorMsg:" + s, "rsp:" + (rsp != null));
                callback.onResult(i, s, rsp);
            }
        });
    }

    public void CreateCustomerConversation(String topic, long ownerId, User[] others, ICommonConversationOperateCallback callback) {
        nativeCreateCustomerConversation(mNativeHandle, topic, ownerId, others, callback);
    }

    public void CreateDocumentMessageDraft(Conversation conv, long draftId, ICommonStringCallback callback) {
        nativeCreateDocumentMessageDraft(mNativeHandle, conv, draftId, callback);
    }

    public void CreateFeedbackConversation(ICreateConversationCallback callback) {
        Check.ensureInMainThread();
        nativeCreateFeedbackConversation(mNativeHandle, callback);
    }

    public void createOneExternalGroup(String topic, long userId, boolean bCheck, int secondRoomSwitch, GetWxRoomInviteInfoCallback callback) {
        // The only createOneExternalGroup overload that takes secondRoomSwitch. It uses
        // nativeCreateOneExternalGroupWithScene, while the other two overloads use
        // nativeCreateOneExternalGroup.
        nativeCreateOneExternalGroupWithScene(mNativeHandle, topic, userId, bCheck, secondRoomSwitch, callback);
    }

    public void createOneExternalGroup(String topic, long userId, GetWxRoomInviteInfoCallback callback) {
        // Same as the useSameGroupName overload further down with that flag set to false.
        nativeCreateOneExternalGroup(mNativeHandle, topic, userId, false, callback);
    }

    public void CreateSpecialConversation(int type, long userId, ICreateConversationCallback callback) {
        Check.ensureInMainThread();
        nativeCreateSpecialConversation(mNativeHandle, type, userId, callback);
    }

    public void CreateToolPanelConversation(ICreateConversationCallback callback) {
        nativeCreateToolPanelConversation(mNativeHandle, callback);
    }

    public void CreateVirtualCustomerServiceConversation(String topic, long ownerId, User[] otherUsers, ICommonConversationOperateCallback callback) {
        // Same native target and argument order as CreateCustomerConversation, so the two methods
        // behave alike.
        nativeCreateCustomerConversation(mNativeHandle, topic, ownerId, otherUsers, callback);
    }

    /**
     * Serializes one message template and sends it together with count. The result code is logged
     * and forwarded; the caller's callback is used without a null check.
     */
    public void DebugBatchInsertMessages(WwMessage.Message msg, int count, final ISuccessCallback callback) {
        byte[] bytes = MessageNano.toByteArray(msg);
        nativeDebugBatchInsertMessages(mNativeHandle, bytes, count, new ISuccessCallback() {
            @Override
            public void onResult(int i) {
                Logger3.info(TAG, "[DebugBatchInsertMessages]", " errorCode: " + i);
                callback.onResult(i);
            }
        });
    }

    public void DebugCheckDoDBForkForConversationByKeyIfNeed(Conversation conv, ICommonResultCallback callback) {
        nativeDebugCheckDoDBForkForConversationByKeyIfNeed(mNativeHandle, conv, callback);
    }

    public void DebugDeduplicateConversationRepeatedFields(boolean confirmed, final ICommonThreeIntCallback callback) {
        // Logs the three ints native returns, then forwards them in the same order.
        nativeDebugDeduplicateConversationRepeatedFields(mNativeHandle, confirmed, new ICommonThreeIntCallback() {
            @Override
            public void onResult(int i, int i1, int i2) {
                Logger3.info(TAG, "[DebugDeduplicateConversationRepeatedFields]", " arg1: " + i, "arg2", i1, "arg3", i2);
                callback.onResult(i, i1, i2);
            }
        });
    }

    /**
     * Like the Debug* methods that follow, this is a one-line forward with no thread check; any
     * result is exactly what native returns.
     */
    public void DebugForceHttp2Connect() {
        nativeDebugForceHttp2Connect(mNativeHandle);
    }

    public void DebugForceMigrateNewMsgFTS5() {
        nativeDebugForceMigrateNewMsgFTS5(mNativeHandle);
    }

    public void DebugModifyContactHot(long wework_vid, int hot, int type) {
        nativeDebugModifyContactHot(mNativeHandle, wework_vid, hot, type);
    }

    public void DebugRestMsgFTS5() {
        nativeDebugRestMsgFTS5(mNativeHandle);
    }

    public void DebugSetInfodbAutoTransactionInverval(int v) {
        nativeDebugSetInfodbAutoTransactionInverval(mNativeHandle, v);
    }

    public void DebugStartInfoThreadInertMessage() {
        nativeDebugStartInfoThreadInertMessage(mNativeHandle);
    }

    public void DebugStartUSERThreadInertMessage() {
        nativeDebugStartUSERThreadInertMessage(mNativeHandle);
    }

    public void DebugTriggerFTSDBErrorCallback(int errorCode) {
        nativeDebugTriggerFTSDBErrorCallback(mNativeHandle, errorCode);
    }

    public String DebugValue() {
        return nativeDebugValue(mNativeHandle);
    }

    /**
     * Two overloads over static native methods. This one takes a Conversation and a Message; the
     * next takes encoded message bytes plus a Message. Each passes mNativeHandle explicitly.
     */
    public void decryptMessage(Conversation conv, Message msg, DecryptConvMessageCallback callback) {
        nativeDecryptMessage(mNativeHandle, conv, msg, callback);
    }

    public void decryptMessage(byte[] msg, Message msgRaw, DecryptMsgCallback callback) {
        nativeDecryptMessage(mNativeHandle, msg, msgRaw, callback);
    }

    /**
     * The request is serialized first. The adapter parses only when errorCode is 0 and the bytes
     * are non-null. Otherwise, or if parsing throws anything (Throwable is caught and logged as a
     * warning), the callback receives null. A null callback is allowed: native is still called and
     * the result is dropped.
     */
    public void decryptMutiForwardMsg(ConvProto.DecryptMutiForwardMsgReq request, final ICommonPbParsedDataCallback<ConvProto.DecryptMutiForwardMsgRsp> callback) {
        nativeDecryptMutiForwardMsg(mNativeHandle, MessageNano.toByteArray(request), new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] pbBytes) {
                if (callback != null) {
                    ConvProto.DecryptMutiForwardMsgRsp response = null;
                    if (errorCode == 0 && pbBytes != null) {
                        try {
                            response = ConvProto.DecryptMutiForwardMsgRsp.parseFrom(pbBytes);
                        } catch (Throwable e) {
                            Logger3.warn(TAG, e);
                        }
                    }
                    callback.onResult(errorCode, errorMsg, response);
                }
            }
        });
    }

    /**
     * The key is serialized with MessageNano, and isSholudDelete is forwarded unchanged.
     * DeleteConvFromDbByKey below encodes the key the same way for a separate native call.
     */
    public void DeleteConvByKey(LocalJNI.ConversationKey key, boolean isSholudDelete) {
        byte[] bytes = MessageNano.toByteArray(key);
        nativeDeleteConvByKey(mNativeHandle, bytes, isSholudDelete);
    }

    public void DeleteConvFromDbByKey(LocalJNI.ConversationKey key) {
        byte[] bytes = MessageNano.toByteArray(key);
        nativeDeleteConvFromDbByKey(mNativeHandle, bytes);
    }

    public void DeleteDocumentMessageDraft(Conversation conv, String imDraftId, long msgClientId, ISuccessCallback callback) {
        nativeDeleteDocumentMessageDraft(mNativeHandle, conv, imDraftId, msgClientId, callback);
    }

    /**
     * Single-message form: it requires the main thread and, unlike the batch DeleteMsg, gives no
     * result callback.
     */
    public void DeleteMsg(Conversation conv, Message msg) {
        Check.ensureInMainThread();
        nativeDeleteMsg(mNativeHandle, conv, msg);
    }

    public void DeleteMsgByMailAddress(String mailaddress) {
        Check.ensureInMainThread();
        nativeDeleteMsgByMailAddress(mNativeHandle, mailaddress);
    }

    public void DisableConvSnapshot(boolean enabled) {
        nativeDisableConvSnapshot(mNativeHandle, enabled);
    }

    public void DismissConversation(Conversation conv, IDismissConversationCallback callback) {
        nativeDismissConversation(mNativeHandle, conv, callback);
    }

    public void DismissConversationWithTicket(Conversation conv, IDismissConversationCallback callback, String roomSecret) {
        nativeDismissConversationWithTicket(mNativeHandle, conv, callback, roomSecret);
    }

    public void EnableTypingState(boolean enabled) {
        nativeEnableTypingState(mNativeHandle, enabled);
    }

    public void EnterReceiptMode(Conversation conv, int maxNum, ICommonResultCallback callback) {
        nativeEnterReceiptMode(mNativeHandle, conv, maxNum, callback);
    }

    public long EstimateCurrentServerTime() {
        // Always passes true as the native flag, so callers cannot choose the other value through
        // this class.
        return nativeEstimateCurrentServerTime(mNativeHandle, true);
    }

    public void ExitConversation(Conversation conv, IExitConversationCallback callback, boolean b1, boolean b2) {
        Check.ensureInMainThread();
        // b1 and b2 follow the callback in both this signature and the native one, and their
        // values are not inspected here.
        nativeExitConversation(mNativeHandle, conv, callback, b1, b2);
    }

    public void ExitReceiptMode(Conversation conv, ICommonResultCallback callback) {
        nativeExitReceiptMode(mNativeHandle, conv, callback);
    }

    /**
     * The key is serialized inline, and showError is passed as the last argument.
     * FetchConversationListByKey below uses the same encoding and callback type but has no
     * showError.
     */
    public void FetchConversationByKey(LocalJNI.ConversationKey key, ICreateConversationCallback callback, boolean showError) {
        Check.ensureInMainThread();
        nativeFetchConversationByKey(mNativeHandle, MessageNano.toByteArray(key), callback, showError);
    }

    public void FetchConversationListByKey(LocalJNI.ConversationKey key, ICreateConversationCallback callback) {
        Check.ensureInMainThread();
        nativeFetchConversationListByKey(mNativeHandle, MessageNano.toByteArray(key), callback);
    }

    public void FetchProcessedConvKeyListInTimeRange(long beginTime, long endTime, long limit, ITwoLongArrCallback callback) {
        nativeFetchProcessedConvKeyListInTimeRange(mNativeHandle, beginTime, endTime, limit, callback);
    }

    public void FetchSessionList(IFetchSessionListCallback callback) {
        Check.ensureInMainThread();
        nativeFetchSessionList(mNativeHandle, callback);
    }

    public void FirstEnterConversation(Conversation conv) {
        Check.ensureInMainThread();
        nativeFirstEnterConversation(mNativeHandle, conv);
    }

    /**
     * The adapter passes the raw bytes through unparsed and, unlike most adapters here, logs
     * nothing. The caller's ICommonLongPbDataCallback receives the code, message and bytes.
     */
    public void ForwardRoomMsgToBlackboard(ForwardMessageProto.ForwardRoomMsgToBlackboardReq req, final ICommonLongPbDataCallback callback) {
        byte [] bytes = MessageNano.toByteArray(req);
        nativeForwardRoomMsgToBlackboard(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                callback.onResult(i, s, bytes);
            }
        });
    }

    public byte[] GenAppInfo(long taskID) {
        return nativeGenAppInfo(mNativeHandle, taskID);
    }

    public byte[] GetBannerStatisticDataWithConv(Conversation conv) {
        return nativeGetBannerStatisticDataWithConv(mNativeHandle, conv);
    }

    public void GetCDNInfoByMediaId(String[] mediaId, ICommonCallback3 callback) {
        nativeGetCDNInfoByMediaId(mNativeHandle, mediaId, callback);
    }

    /**
     * Two cache lookups: this one takes a ConversationKey serialized to bytes, the next takes a
     * type and id pair. Both return native's Conversation directly.
     */
    public Conversation GetCacheConversationByConversationKey(LocalJNI.ConversationKey key) {
        byte[] bytes = MessageNano.toByteArray(key);
        return nativeGetCacheConversationByConversationKey(mNativeHandle, bytes);
    }

    public Conversation GetCacheConversationByKey(int type, long id) {
        return nativeGetCacheConversationByKey(mNativeHandle, type, id);
    }

    public boolean GetCacheShowTransferWxEntrance() {
        return nativeGetCacheShowTransferWxEntrance(mNativeHandle);
    }

    /**
     * The adapter parses native's bytes into GetChainChatVidResp. On a parse exception it prints
     * the trace, passes null, and still forwards the code and errorText.
     */
    public void GetChainChatVidByWXId(boolean bsendPb, long wxid , final GetChainChatVidByWXIdCallback callback) {
        nativeGetChainChatVidByWXId(mNativeHandle, bsendPb, wxid, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                ConvProto.GetChainChatVidResp rsp = null;
                try {
                    rsp = ConvProto.GetChainChatVidResp.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetChainChatVidByWXId]", " errorCode: " + i, "errorText:" + s, "resp:" + (rsp != null));
                callback.onResult(i, s, rsp);
            }
        });
    }

    /**
     * key and forwardgraphcode reach native positionally, in its slots named k and v. The reply is
     * parsed into GetChatRecordMsgRsp, which stays null if parsing throws.
     */
    public void GetChatRecordMsg(String key, String forwardgraphcode, int type, final GetChatRecordMsgCallback callback) {
        nativeGetChatRecordMsg(mNativeHandle, key, forwardgraphcode, type, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                ForwardMessageProto.GetChatRecordMsgRsp rsp = null;
                try {
                    rsp = ForwardMessageProto.GetChatRecordMsgRsp.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetChatRecordMsg]", " errorCode: " + i, "errMsg:" + s, "rsp:" + (rsp != null));
                callback.onResult(i, s, rsp);
            }
        });
    }

    public Conversation[] GetCollectionConvList() {
        Check.ensureInMainThread();
        return nativeGetCollectionConvList(mNativeHandle);
    }

    public int GetConversationAllTopMessageCount(Conversation conv) {
        return nativeGetConversationAllTopMessageCount(mNativeHandle, conv);
    }

    public void GetConversationByOpenId(String openId, ICreateConversationCallback callback) {
        nativeGetConversationByOpenId(mNativeHandle, openId, callback);
    }

    public int GetConversationExtraUnreadCount(Conversation conv, int type) {
        return nativeGetConversationExtraUnreadCount(mNativeHandle, conv, type);
    }

    /**
     * The no-argument form passes a null conversation and -1 in the two slots that the next
     * overload fills from the caller.
     */
    public Conversation[] GetConversationList() {
        Check.ensureInMainThread();
        return nativeGetConversationList(mNativeHandle, null, -1);
    }

    public Conversation[] GetConversationList(Conversation conv, int limit) {
        Check.ensureInMainThread();
        return nativeGetConversationList(mNativeHandle, conv, limit);
    }

    /**
     * A null key list returns at once, calling neither native nor the callback, so a caller must
     * not wait on the callback in that case.
     */
    public void GetConversationListByKey(LocalJNI.ConversationKeyList lackKeys, IConversationListCallback callback) {
        if (lackKeys != null) {
            byte[] bytes = MessageNano.toByteArray(lackKeys);
            nativeGetConversationListByKey(mNativeHandle, bytes, callback);
        }
    }

    /**
     * Here the main-thread check runs before the null test, the reverse of CancelTopNotice; a null
     * conv returns without calling the callback. The three QR-style methods differ only in their
     * extra string and native target: none here, param to QRCode2, and imDraftId to QRCode3.
     */
    public void GetConversationQRCode(Conversation conv, ICommonResultDataISBsCallback callback) {
        Check.ensureInMainThread();
        if (conv == null) {
            return;
        }
        nativeGetConversationQRCode(mNativeHandle, conv, callback);
    }

    public void GetConversationQRCode(Conversation conv, String param, ICommonResultDataISBsCallback callback) {
        Check.ensureInMainThread();
        if (conv == null) {
            return;
        }
        nativeGetConversationQRCode2(mNativeHandle, conv, param, callback);
    }

    public void GetConversationVCodeDoc(Conversation conv, String imDraftId, ICommonResultDataISBsCallback callback) {
        Check.ensureInMainThread();
        if (conv == null) {
            return;
        }
        nativeGetConversationQRCode3(mNativeHandle, conv, imDraftId, callback);
    }

    /**
     * The request is serialized, the reply is parsed into GetCourseRoomApplicationUrlRsp, and the
     * code, message and parse outcome are logged before the callback.
     */
    public void GetCourseRoomApplicationUrl(ConvProto.GetCourseRoomApplicationUrlReq req , final IGetCourseRoomApplicationUrlCallback callback) {
        byte[] bytes = MessageNano.toByteArray(req);
        nativeGetCourseRoomApplicationUrl(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                ConvProto.GetCourseRoomApplicationUrlRsp rsp = null;
                try {
                    rsp = ConvProto.GetCourseRoomApplicationUrlRsp.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetCourseRoomApplicationUrl]", " errorCode: " + i, "errorMsg:" + s, "rsp:" + (rsp != null));
                callback.onResult(i, s, rsp);
            }
        });
    }

    public byte[] GetCustomInfo(Conversation conv) {
        return nativeGetCustomInfo(mNativeHandle, conv);
    }

    public void GetDocumentMessagesInConv(Conversation conv, IGetNewerMessageCallback callback) {
        Check.ensureInMainThread();
        nativeGetDocumentMessagesInConv(mNativeHandle, conv, callback);
    }

    public void GetExitedConversations(IConversationListCallback callback) {
        nativeGetExitedConversations(mNativeHandle, callback);
    }

    public void GetFinancialChatInfo(Conversation conv, ICommonResultDataCallback callback) {
        nativeGetFinancialChatInfo(mNativeHandle, conv, callback);
    }

    /**
     * Like ForwardRoomMsgToBlackboard, the request is serialized and the raw reply bytes are
     * handed on unparsed and unlogged.
     */
    public void GetForwardRoomRecordForBlackboard(ForwardMessageProto.GetForwardRoomRecordForBlackboardReq req, final ICommonLongPbDataCallback callback) {
        byte [] content = MessageNano.toByteArray(req);
        nativeGetForwardRoomRecordForBlackboard(mNativeHandle, content, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                callback.onResult(i, s, bytes);
            }
        });
    }

    /**
     * The second parameter is a Message despite being named conversation; it goes into the native
     * slot of the same name. direction and includeEdge are forwarded without checks.
     */
    public void GetHistoryMessage(Conversation conv, Message conversation, int direction, boolean includeEdge, IGetHistoryMessageCallback callback) {
        Check.ensureInMainThread();
        nativeGetHistoryMessage(mNativeHandle, conv, conversation, direction, includeEdge, callback);
    }

    public byte[] GetLoadConvStatics() {
        return nativeGetLoadConvStatics(mNativeHandle);
    }

    public int GetMarkedCount() {
        Check.ensureInMainThread();
        return nativeGetMarkedCount(mNativeHandle);
    }

    public Conversation[] GetMarkedList() {
        Check.ensureInMainThread();
        return nativeGetMarkedList(mNativeHandle);
    }

    public void GetMessageByAppInfo(String msgSrc, long a_id, long i_id, IPickMessageCallback callback) {
        nativeGetMessageByAppInfo(mNativeHandle, msgSrc, a_id, i_id, callback);
    }

    public void GetMessageWithAppInfo(Message msg, IPickMessageCallback callback) {
        nativeGetMessageWithAppInfo(mNativeHandle, msg, callback);
    }

    public void GetMessagesWithAppInfo(Message[] msgs, IGetHistoryMessageCallback callback) {
        nativeGetMessagesWithAppInfo(mNativeHandle, msgs, callback);
    }

    public void GetMsgAuditPopUpInfo(WwConversation.GetMsgAuditPopUpInfoReq request, ICommonResultDataISBsCallback callback) {
        byte[] bytes = MessageNano.toByteArray(request);
        nativeGetMsgAuditPopUpInfo(mNativeHandle, bytes, callback);
    }

    public void GetMsgCalendarInConversation(Conversation conv, IGetHistoryMessageCallback callback) {
        Check.ensureInMainThread();
        nativeGetMsgCalendarInConversation(mNativeHandle, conv, callback);
    }

    /**
     * Logs the boolean result under the label singleAgree, then forwards the code and boolean
     * unchanged.
     */
    public void GetMyFinancialAgreeInfo(long roomId, final GetMyFinancialAgreeInfoCallback callback) {
        nativeGetMyFinancialAgreeInfo(mNativeHandle, roomId, new Common_Z_Callback() {
            @Override
            public void onResult(int i, boolean b) {
                Logger3.info(TAG, "[GetMyFinancialAgreeInfo]", " errorCode: " + i, "singleAgree:" + b);
                callback.onResult(i, b);
            }
        });
    }

    public void GetMyWechatJoinedRoomInfo(ICommonResultDataISBsCallback callback) {
        nativeGetMyWechatJoinedRoomInfo(mNativeHandle, callback);
    }

    public void GetMyWxFromConversation(LocalJNI.ConversationKey convKey, IGetUserCallback callback) {
        nativeGetMyWxFromConversation(mNativeHandle, MessageNano.toByteArray(convKey), callback);
    }

    public void GetNewerMessageListByMsg(Conversation conv, long beginMsgTime, long offset, IGetNewerMessageCallback callback) {
        // Uses the WithLimit native method with a fixed limit of 0x7fff, which is 32767, so
        // callers cannot choose a smaller limit. beginMsgTime and offset are forwarded unchanged.
        Check.ensureInMainThread();
        nativeGetNewerMessageListByMsgWithLimit(mNativeHandle, conv, beginMsgTime, offset, 0x7fff, callback);
    }

    public void GetOtherCorpMsgInfo(long[] serverIds, ICommonResultDataCallback callback) {
        nativeGetOtherCorpMsgInfo(mNativeHandle, serverIds, callback);
    }

    public void GetRecentSearchDatas(ICommonResultDataCallback callback) {
        nativeGetRecentSearchDatas(mNativeHandle, callback);
    }

    public void GetRecentWeApps(Conversation conv, ICommonResultDataISBsCallback callback) {
        nativeGetRecentWeApps(mNativeHandle, conv, callback);
    }

    public boolean GetServiceBooleanSetting(String name) {
        return nativeGetServiceBooleanSetting(mNativeHandle, name);
    }

    public void GetShieldAndTopConversations(IGetShieldConversationCallback shieldCallback, IGetTopConversationCallback topCallback) {
        Check.ensureInMainThread();
        nativeGetShieldAndTopConversations(mNativeHandle, shieldCallback, topCallback);
    }

    /**
     * Returns 0 without touching native while the current profile is not loaded. Only a loaded
     * profile's state comes from nativeGetSyncState.
     */
    public int GetSyncState() {
        Check.ensureInMainThread();

        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return 0;
        }

        return nativeGetSyncState(mNativeHandle);
    }

    public void GetTopMessage(Conversation conv, IGetHistoryMessageCallback callback) {
        nativeGetTopMessage(mNativeHandle, conv, callback);
    }

    /**
     * Native returns an encoded protobuf message. It is parsed into WwMessage.Message and copied
     * into a new model Message with setInfo. If parsing throws, the trace is printed and null is
     * returned. Because top is assigned before setInfo runs, an exception from setInfo still
     * returns the new Message, with no info set.
     */
    public Message GetTopMessageByModelMessage(Conversation conv, Message msg) {
        byte[] protoData = nativeGetTopMessageByModelMessage(mNativeHandle, conv, msg);
        Message top = null;
        try {
            WwMessage.Message protoMessage = WwMessage.Message.parseFrom(protoData);
            top = Message.NewMessage();
            top.setInfo(protoMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return top;
    }

    public void GetTopWeApps(Conversation conv, ICommonResultDataISBsCallback callback) {
        nativeGetTopWeApps(mNativeHandle, conv, callback);
    }

    public int GetTypingStateForPersonalConversation(int type, long id) {
        return nativeGetTypingStateForPersonalConversation(mNativeHandle, type, id);
    }

    public long[] GetTypingUserIdsForConversation(int type, long id) {
        return nativeGetTypingUserIdsForConversation(mNativeHandle, type, id);
    }

    public void GetUnreadHistoryMessageByReadedAnchorAndContentType(Conversation conv, long beginLocalMsgId, long contentype, IGetNewerMessageCallback callback) {
        Check.ensureInMainThread();
        nativeGetUnreadHistoryMessageByReadedAnchorAndContentType(mNativeHandle, conv, beginLocalMsgId, contentype, callback);
    }

    public int GetVSEMode() {
        return nativeGetVSEModed(mNativeHandle);
    }

    /**
     * Uses the same parse rules as decryptMutiForwardMsg: only errorCode 0 with non-null bytes is
     * parsed, any Throwable is logged as a warning and yields null, and a null callback drops the
     * result.
     */
    public void getWXMultiForwardMsg(ConvProto.GetWXMultiForwardMsgReq req, final ICommonPbParsedDataCallback<ConvProto.GetWXMultiForwardMsgRsp> callback) {
        nativeGetWXMultiForwardMsg(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] pbBytes) {
                if (callback != null) {
                    ConvProto.GetWXMultiForwardMsgRsp response = null;
                    if (errorCode == 0 && pbBytes != null) {
                        try {
                            response = ConvProto.GetWXMultiForwardMsgRsp.parseFrom(pbBytes);
                        } catch (Throwable e) {
                            Logger3.warn(TAG, e);
                        }
                    }
                    callback.onResult(errorCode, errorMsg, response);
                }
            }
        });
    }

    /**
     * Calls the static nativeGetCorpConversation with this service's handle and returns its
     * Conversation.
     */
    public Conversation GetWholeStaffConversation() {
        return nativeGetCorpConversation(mNativeHandle);
    }

    public void GetWxGroupTransferInfo(int msgCreateTime, String msgContent, ICheckAttendanceExceptionCallback gic) {
        nativeGetWxGroupTransferInfo(mNativeHandle, msgCreateTime, msgContent, gic);
    }

    public void GetWxRoomInviteInfo(long roomId, GetWxRoomInviteInfoCallback callback) {
        Check.ensureInMainThread();
        nativeGetWxRoomInviteInfo(mNativeHandle, roomId, callback);
    }

    public boolean HasCreatedConversationContainWechat() {
        return nativeHasCreatedConversationContainWechat(mNativeHandle);
    }

    public boolean HasTopMessage(Conversation conv) {
        return nativeHasTopMessage(mNativeHandle, conv);
    }

    public void HideConversation(Conversation conv, IHideConversationCallback callback) {
        Check.ensureInMainThread();
        nativeHideConversation(mNativeHandle, conv, callback);
    }

    public void IncrementHotByEmails(String[] emails) {
        nativeIncrementHotByEmails(mNativeHandle, emails);
    }

    public void IncrementMemberHotOfConversation(Conversation conv) {
        Check.ensureInMainThread();
        nativeIncrementMemberHotOfConversation(mNativeHandle, conv);
    }

    /**
     * An instance method, but the native call is static and receives no service handle: only the
     * encoded message, the user vid and the two extra longs, in that order.
     */
    public boolean IsAtMeMessage(byte[] protoMsg, long userVid, long param3, long param4) {
        return nativeIsAtMeMessage(protoMsg, userVid, param3, param4);
    }

    public boolean IsDisableConvSnapshot() {
        return nativeIsDisableConvSnapshot(mNativeHandle);
    }

    public boolean IsTypingStateEnabled() {
        return nativeIsTypingStateEnabled(mNativeHandle);
    }

    public boolean IsUserLoadOptDisabled() {
        return nativeIsUserLoadOptDisabled(mNativeHandle);
    }

    /**
     * The vcode request is serialized and the reply is parsed into Team.JoinRoomByVcodeRsp. A
     * parse failure leaves rsp null, and the callback still runs.
     */
    public void JoninRoomByVcode(Team.JoinRoomByVcodeReq vcodeReq, final JoninRoomByVcodeCallback callback) {
        byte[] bytes = MessageNano.toByteArray(vcodeReq);
        nativeJoninRoomByVcode(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                Team.JoinRoomByVcodeRsp rsp = null;
                try {
                    rsp = Team.JoinRoomByVcodeRsp.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[JoninRoomByVcode]", " errorCode: " + i, "errMsg:" + s, "rsp:" + (rsp != null));
                callback.onResult(i, s, rsp);
            }
        });
    }

    /**
     * The four-argument form passes a null filter; the overload below lets the caller supply one.
     */
    public void LoadConvergeConversations(int contentType, Conversation lastConv, int count, IConversationListCallback listCallback) {
        nativeLoadConvergeConversations(mNativeHandle, contentType, lastConv, count, listCallback, null);
    }

    public void LoadConvergeConversations(int contentType, Conversation lastConv, int count, IConversationListCallback listCallback, IConvergeConversationFilter filter) {
        nativeLoadConvergeConversations(mNativeHandle, contentType, lastConv, count, listCallback, filter);
    }

    public void LocalSendMessagesSerial(Conversation conv, Message[] messages, ILocalSendMessageCallback callback) {
        nativeLocalSendMessagesSerial(mNativeHandle, conv, messages, callback);
    }

    public void LocalSendModelMessage(Conversation conv, Message msg, ILocalSendMessageCallback callback) {
        Check.ensureInMainThread();
        nativeLocalSendModelMessage(mNativeHandle, conv, msg, callback);
    }

    /**
     * The adapter logs the code and whether a Message came back, then forwards both unchanged.
     */
    public void ManagerRevokeMessage(Message msg, final IRevokeMessageCallback callback) {
        nativeManagerRevokeMessage(mNativeHandle, msg, new IRevokeMessageCallback() {
            @Override
            public void onResult(int i, Message msg) {
                Logger3.info(TAG, "[ManagerRevokeMessage]", " errorCode: " + i, "message:" + (msg != null));
                callback.onResult(i, msg);
            }
        });
    }

    public void ManualFoldTranslateVoiceText(Message msg, boolean createLocalStatistics, ICommonStringCallback callback) {
        nativeManualFoldTranslateVoiceText(mNativeHandle, msg, createLocalStatistics, callback);
    }

    public void MarkMessageHandled(Conversation conv, Message[] msgs) {
        Check.ensureInMainThread();
        nativeMarkMessageHandled(mNativeHandle, conv, msgs);
    }

    public void MarkReaded(Conversation conv, boolean fullReport) {
        Check.ensureInMainThread();
        nativeMarkReaded(mNativeHandle, conv, fullReport);
    }

    public void MarkUnread(Conversation conv) {
        nativeMarkUnread(mNativeHandle, conv);
    }

    public boolean MaybeHasMoreConversation() {
        return nativeMaybeHasMoreConversation(mNativeHandle);
    }

    /**
     * Logs the boolean native reports, then forwards it. srcDir is passed as given.
     */
    public void MergeDataBase(String srcDir, final ICommonBooleanCallback callback) {
        nativeMergeDataBase(mNativeHandle, srcDir, new ICommonBooleanCallback() {
            @Override
            public void onResult(boolean b) {
                Logger3.info(TAG, "[MergeDataBase] b:" + b);
                callback.onResult(b);
            }
        });
    }

    public void ModifyConversationName(Conversation conv, String newName, IModifyConversationNameCallback callback) {
        Check.ensureInMainThread();
        nativeModifyConversationName(mNativeHandle, conv, newName, callback);
    }

    public void ModifyConversationNameWithTicket(Conversation conv, String newName, IModifyConversationNameCallback callback, String secret) {
        Check.ensureInMainThread();
        nativeModifyConversationNameWithTicket(mNativeHandle, conv, newName, callback, secret);
    }

    /**
     * Logs the code, whether a conversation came back, and the message, then forwards all three.
     */
    public void ModifyConversationNameRemark(Conversation conv, String remarkName, final ICommonConversationOperateCallback callback) {
        nativeModifyConversationNameRemark(mNativeHandle, conv, remarkName, new ICommonConversationOperateCallback() {
            @Override
            public void onResult(int i, Conversation conversation, String s) {
                Logger3.info(TAG, "[ModifyConversationNameRemark]", " errorCode: " + i, "conv:" + (conversation != null), " errMsg: " + s);
                callback.onResult(i, conversation, s);
            }
        });
    }

    public void ModifyConversationNickName(Conversation conv, String newName, ICoversationOperateCallback callback) {
        nativeModifyConversationNickName(mNativeHandle, conv, newName, callback);
    }

    public void NotifyDocumentMessageContentUpdate(Conversation conv, String imDraftId, long msgClientId, String privateDocId, String privateDocUrl, ISuccessCallback callback) {
        nativeNotifyDocumentMessageContentUpdate(mNativeHandle, conv, imDraftId, msgClientId, privateDocId, privateDocUrl, callback);
    }

    public void NotifyDocumentMessagePermissionUpdate(Conversation conv, String imDraftId, long msgClientId, String privateDocId, String privateDocUrl, long newPermission, ISuccessCallback callback) {
        nativeNotifyDocumentMessagePermissionUpdate(mNativeHandle, conv, imDraftId, msgClientId, privateDocId, privateDocUrl, newPermission, callback);
    }

    /**
     * originReachedClockCount lands in the native parameter named originAtMeCount. Both counts
     * keep their positions, and includeSubConv is passed last.
     */
    public void NotifyUnReadCountChanged(Conversation conv, int originCount, int originReachedClockCount, boolean includeSubConv) {
        nativeNotifyUnReadCountChanged(mNativeHandle, conv, originCount, originReachedClockCount, includeSubConv);
    }

    /**
     * Arguments keep their positions even though native names them differently: operatorId as
     * opcode, data as convId and mediaId as limit.
     */
    public void OperateConversationQRCode(int operatorId, byte[] data, long mediaId, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeOperateConversationQRCode(mNativeHandle, operatorId, data, mediaId, callback);
    }

    public void OtherCorpMsgClear(long[] serverIds, ICommonResultCallback callback) {
        nativeOtherCorpMsgClear(mNativeHandle, serverIds, callback);
    }

    public void OtherCorpMsgMarkRead(long[] serverIds, ICommonResultCallback callback) {
        nativeOtherCorpMsgMarkRead(mNativeHandle, serverIds, callback);
    }
    
    public void PickMessage(long localid, IPickMessageCallback callback) {
        Check.ensureInMainThread();
        nativePickMessage(mNativeHandle, localid, callback);
    }
    
    public void ReSendMessage(Conversation conv, Message message, ISendMessageCallback callback) {
        Check.ensureInMainThread();
        nativeReSendMessage(mNativeHandle, conv, message, callback);
    }

    public void RecordRecentSearch(Conversation conv) {
        nativeRecordRecentSearch(mNativeHandle, conv);
    }

    /**
     * Logs the result code, then forwards it. The caller's callback is used without a null check.
     */
    public void RecoverDatabase(final ISuccessCallback callback) {
        nativeRecoverDatabase(mNativeHandle, new ISuccessCallback() {
            @Override
            public void onResult(int i) {
                Logger3.info(TAG, "[RecoverDatabase]", " errorCode: " + i);
                callback.onResult(i);
            }
        });
    }

    /**
     * Logs under the same [RecoverDatabase] label as the full form, so log lines alone do not tell
     * the two calls apart.
     */
    public void RecoverDatabaseSimple(final ISuccessCallback callback) {
        nativeRecoverDatabaseSimple(mNativeHandle, new ISuccessCallback() {
            @Override
            public void onResult(int i) {
                Logger3.info(TAG, "[RecoverDatabase]", " errorCode: " + i);
                callback.onResult(i);
            }
        });
    }

    public void RefreshCorpMsgUnreadCount(ICommonResultCallback callback) {
        nativeRefreshCorpMsgUnreadCount(mNativeHandle, callback);
    }

    public void RemoveMembers(Conversation conv, User[] members, IRemoveMembersCallback callback) {
        Check.ensureInMainThread();
        nativeRemoveMembers(mNativeHandle, conv, members, callback);
    }

    /**
     * Removal happens under the same lock as AddObserver. The follow-up updateInternalObserver
     * call can only install, so emptying the list leaves the bridge registered with native.
     */
    public void RemoveObserver(IConversationListObserver observer) {
        Check.ensureInMainThread();

        synchronized (mOutObservers) {
            mOutObservers.removeObserver(observer);
            updateInternalObserver();
        }
    }

    public void ReplaceMessageWithContent(Message msg, byte[] newContent) {
        nativeReplaceMessageWithContent(mNativeHandle, msg, newContent);
    }

    public void ReportEnterFeedbackConversation(int bNotification) {
        Check.ensureInMainThread();
        nativeReportEnterFeedbackConversation(mNativeHandle, bNotification);
    }

    public void ReportLocalUserAdminType(int adminType) {
        Check.ensureInMainThread();
        nativeReportLocalUserAdminType(mNativeHandle, adminType);
    }

    public void ReportStateAppTask(byte[] msgContent, Message msg, ICommonStringCallback callback) {
        nativeReportStateAppTask(mNativeHandle, msgContent, msg, callback);
    }

    public void ReportStateAppTask1(byte[] msgContent, Message msg, ICommonStringCallback callback) {
        nativeReportStateAppTask1(mNativeHandle, msgContent, msg, callback);
    }

    public void ReportTypingStateForConversation(int convid, long userid, int state) {
        nativeReportTypingStateForConversation(mNativeHandle, convid, userid, state);
    }

    public void ReportUnreadCount() {
        Check.ensureInMainThread();
        nativeReportUnreadCount(mNativeHandle);
    }

    public void RequestAddMemebers(Conversation conv, User[] members, String requirementText, ICommonConversationOperateCallback callback) {
        nativeRequestAddMemebers(mNativeHandle, conv, members, requirementText, callback);
    }

    public void ResetAllConvReadReceipt() {
        nativeResetAllConvReadReceipt(mNativeHandle);
    }

    public void ResetHasCreatedConversationContainWechat() {
        nativeResetHasCreatedConversationContainWechat(mNativeHandle);
    }

    public void RevokeHistoryMessage(Message msg, IRevokeMessageCallback callback) {
        nativeRevokeHistoryMessage(mNativeHandle, msg, callback);
    }

    /**
     * Logs before dispatch: the conversation's remoteId (or 0 when conv or its info is null), the
     * users through WwUtil.toLogString, and personalCount under the label msgId. In the adapter,
     * the parameter conv shadows the outer one and holds the conversation native returns.
     */
    public void RevokeMemberAndMessages(Conversation conv, User[] users, long personalCount, final ICommonConversationOperateCallback callback) {
        Logger3.info(TAG, "RevokeMemberAndMessages",
            conv != null && conv.getInfo() != null ? conv.getInfo().remoteId : 0L,
            "users", WwUtil.toLogString(users),
            "msgId", personalCount);
        nativeRevokeMemberAndMessages(mNativeHandle, conv, users, personalCount, new ICommonConversationOperateCallback() {
            @Override
            public void onResult(int errorCode, Conversation conv, String errMsg) {
                Logger3.info(TAG, "[RevokeMemberAndMessages]", " errorCode: " + errorCode, "conv:" + (conv != null), "text:" + errMsg);
                callback.onResult(errorCode, conv, errMsg);
            }
        });
    }

    public void RevokeMembers(Conversation conv, User[] members, IRemoveMembersCallback callback) {
        nativeRevokeMembers(mNativeHandle, conv, members, callback);
    }

    public void RevokeMessage(Message msg, IRevokeMessageCallback callback) {
        Check.ensureInMainThread();
        nativeRevokeMessage(mNativeHandle, msg, callback);
    }

    public void RevokeMessageByAck(Message msg, IRevokeMessageCallback callback) {
        Check.ensureInMainThread();
        nativeRevokeMessageByAck(mNativeHandle, msg, callback);
    }

    public void RevokeMessageByReceiptMode(Message msg, IRevokeMessageCallback callback) {
        nativeRevokeMessageByReceiptMode(mNativeHandle, msg, callback);
    }

    public String SafeResolveNonspacingMarkAndRLO(String message) {
        return nativeSafeResolveNonspacingMarkAndRLO(mNativeHandle, message);
    }

    public void SaveConversation(Conversation conv) {
        Check.ensureInMainThread();
        nativeSaveConversation(mNativeHandle, conv);
    }

    public void SaveConversationSnapshot() {
        nativeSaveConversationSnapshot(mNativeHandle);
    }

    /**
     * A null draft is passed to native as null bytes rather than being serialized.
     */
    public void SaveDocumentMessageDraft(Conversation conv, WwConversation.DocumentDraft draft, String docId, boolean needClean) {
        byte[] bytes = draft == null ? null : MessageNano.toByteArray(draft);
        nativeSaveDocumentMessageDraft(mNativeHandle, conv, bytes, docId, needClean);
    }

    public void SaveDraft(Conversation conv, Message msg) {
        Check.ensureInMainThread();
        nativeSaveDraft(mNativeHandle, conv, msg);
    }

    public void SaveGroupConvToContactList(Conversation conv, boolean needDelete, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeSaveConvToContactList(mNativeHandle, conv, needDelete, callback);
    }

    public void SaveMixedMessageDraft(Conversation conv, byte[] draftBytes) {
        nativeSaveMixedMessageDraft(mNativeHandle, conv, draftBytes);
    }

    public void SearchCollectedConversations(String key, IConversationListCallback callback) {
        Check.ensureInMainThread();
        nativeSearchCollectedConversations(mNativeHandle, key, callback);
    }

    /**
     * Separate callbacks for users, conversations and messages go to native together. The Sliced
     * variant below takes seven: two ISearchUserCallback2, two ISearchConversationCallback, two
     * ISearchMessageCallback, and one ISearchUserAndConversationCallback.
     */
    public void SearchConversationsAndUsers(String key, ISearchUserCallback2 userCallback, ISearchConversationCallback convCallback, ISearchMessageCallback messageCallback) {
        Check.ensureInMainThread();
        nativeSearchConversationsAndUsers(mNativeHandle, key, userCallback, convCallback, messageCallback);
    }

    public void SearchConversationsAndUsersSliced(String key, ISearchUserAndConversationCallback uvcCallback, ISearchUserCallback2 userCallback, ISearchUserCallback2 usersCallback, ISearchConversationCallback convCallback, ISearchConversationCallback convsCallback, ISearchMessageCallback messageCallback, ISearchMessageCallback messagesCallback) {
        Check.ensureInMainThread();
        nativeSearchConversationsAndUsersSliced(mNativeHandle, key, uvcCallback, userCallback, usersCallback, convCallback, convsCallback, messageCallback, messagesCallback);
    }

    public void SearchConversationsByUserIds(long[] userIds, ISearchConversationCallback callback) {
        nativeSearchConversationsByUserIds(mNativeHandle, userIds, callback);
    }

    public void SearchForbiddenMembersInConversation(String key, Conversation conv, boolean fullSearch, ISearchUserCallback callback) {
        Check.ensureInMainThread();
        nativeSearchForbiddenMembersInConversation(mNativeHandle, key, conv, fullSearch, callback);
    }

    public void SearchMemberMessagesInConversation(Conversation conv, long msgid, IGetHistoryMessageCallback callback) {
        Check.ensureInMainThread();
        nativeSearchMemberMessagesInConversation(mNativeHandle, conv, msgid, callback);
    }

    /**
     * fullSearch comes after the callback here, while SearchForbiddenMembersInConversation puts it
     * before; each native signature follows the same order as its wrapper.
     */
    public void SearchMembersInConversation(String key, Conversation conv, ISearchUserCallback callback, boolean fullSearch) {
        Check.ensureInMainThread();
        nativeSearchMembersInConversation(mNativeHandle, key, conv, callback, fullSearch);
    }

    public void SearchMessagesInConversation(String key, Conversation conv, ISearchMessageCallback callback) {
        Check.ensureInMainThread();
        nativeSearchMessagesInConversation(mNativeHandle, key, conv, callback);
    }

    /**
     * A null conv or a conv without info is logged and the method returns, so the callback is
     * never called in that case.
     */
    public void SearchTypedMessagesInConversation(String keyword, Conversation conv, long[] types, IGetHistoryMessageCallback callback) {
        Check.ensureInMainThread();
        if (conv == null || conv.getInfo() == null) {
            Logger3.info(TAG, "SearchTypedMessagesInConversation null conv");
            return;
        }

        nativeSearchTypedMessagesInConversation(mNativeHandle, keyword, conv, types, callback);
    }

    /**
     * Logs the code and boolean, then forwards them unchanged.
     */
    public void SearchWxIDForIMBannerClosed(long wxid, final SearchWxIDForIMBannerClosedCallback callback) {
        nativeSearchWxIDForIMBannerClosed(mNativeHandle, wxid, new Common_Z_Callback() {
            @Override
            public void onResult(int i, boolean b) {
                Logger3.info(TAG, "[SearchWxIDForIMBannerClosed]", " errorCode: " + i, "b:" + b);
                callback.onResult(i, b);
            }
        });
    }

    public void SendAck(Message msg) {
        Check.ensureInMainThread();
        nativeSendAck(mNativeHandle, msg);
    }

    public void SendB2BMassMessage(byte[] content, Message[] msgs, ICommonStringLongCallback callback) {
        nativeSendB2BMassMessage(mNativeHandle, content, msgs, callback);
    }

    public void SendChatArchiveAgreeNotify(Conversation conv, ICommonResultCallback callback) {
        nativeSendChatArchiveAgreeNotify(mNativeHandle, conv, callback);
    }

    /**
     * The request is serialized, and the reply is parsed into SendDocTipsMessageRsp, which is null
     * if parsing throws.
     */
    public void SendDocTipsMessage(WwConversation.SendDocTipsMessageReq request, final SendDocTipsMessageCallback callback) {
        byte[] bytes = MessageNano.toByteArray(request);
        nativeSendDocTipsMessage(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                WwConversation.SendDocTipsMessageRsp rsp = null;
                try {
                    rsp = WwConversation.SendDocTipsMessageRsp.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[SendDocTipsMessage]", " errorCode: " + i, "errorMsg:" + s, "rsp:" + (rsp != null));
                callback.onResult(i, s, rsp);
            }
        });
    }

    public void SendFinancialGuideLine(Conversation conv, ICommonResultCallback callback) {
        nativeSendFinancialGuideLine(mNativeHandle, conv, callback);
    }

    /**
     * Unlike AddMembers, the caller's IConversationAddMemberCallback goes straight to native, so
     * respData arrives raw, with no tips-list parsing and no UTF-8 decoding.
     */
    public void SendInvitation(Conversation conv, User[] invitedUsers, IConversationAddMemberCallback callback) {
        nativeSendInvitation(mNativeHandle, conv, invitedUsers, callback);
    }

    public void SendInvitationMergeWxFriend(Conversation conv, User[] invitedUsers,  User[] wxFriendsInvitedUsers, IConversationAddMemberCallback callback) {
        nativeSendInvitationMergeWxFriend(mNativeHandle, conv, invitedUsers, wxFriendsInvitedUsers, callback);
    }

    public void SendMassMessage(byte[] content, Message[] msgs, ICommonStringLongCallback callback) {
        nativeSendMassMessage(mNativeHandle, content, msgs, callback);
    }

    /**
     * Goes to nativeSendModelMessage on the main thread. SendMessagesSerial below has no thread
     * check.
     */
    public void SendMessage(Conversation conv, Message msg, ISendMessageCallback callback) {
        Check.ensureInMainThread();
        nativeSendModelMessage(mNativeHandle, conv, msg, callback);
    }

    public void SendMessagesSerial(Conversation conv, Message[] msgs, ISendMessageCallback callback) {
        nativeSendMessagesSerial(mNativeHandle, conv, msgs, callback);
    }

    public void SetActivateGreet(Conversation conv, boolean active, ICommonConversationOperateCallback callback) {
        nativeSetActivateGreet(mNativeHandle, conv, active, callback);
    }

    public void SetAllForbidden(Conversation conv, boolean forbidden, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeSetAllForbidden(mNativeHandle, conv, forbidden, callback);
    }

    public void SetAutoSendAckPosition(Message msg) {
        nativeSetAutoSendAckPosition(mNativeHandle, msg);
    }

    public void SetCdnDebugIp(String ip) {
        nativeSetCdnDebugIp(mNativeHandle, ip);
    }

    public void SetCdnIPV6Enabled(boolean enabled) {
        nativeSetCdnIPV6Enabled(mNativeHandle, enabled);
    }

    /**
     * The wrapper only forwards key and type; the reply is parsed into SetChatRecordMsgRsp and
     * logged with the code and message.
     */
    public void SetChatRecordMsg(ForwardMessageProto.DocForwardMessagesWrapper request, final String key, final int type, final SetChatRecordMsgCallback callback) {
        byte[] bytes = MessageNano.toByteArray(request);
        nativeSetChatRecordMsg(mNativeHandle, bytes, key, type, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                ForwardMessageProto.SetChatRecordMsgRsp rsp = null;
                try {
                    rsp = ForwardMessageProto.SetChatRecordMsgRsp.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[SetChatRecordMsg]", " errorCode: " + i, "errMsg:" + s, "rsp:" + (rsp!=null) );
                callback.onResult(i, s, rsp);
            }
        });
    }

    public void SetConcerningConversation(byte[] info) {
        nativeSetConcerningConversation(mNativeHandle, info);
    }

    public void SetConfirmAddMember(Conversation conv, boolean enable, ICommonConversationOperateCallback callback) {
        nativeSetConfirmAddMember(mNativeHandle, conv, enable, callback);
    }

    public void SetConversationAntiSpamRules(Conversation conv, long[] ruleIds, IConversationOperateCallback2 callback) {
        Check.ensureInMainThread();
        nativeSetConversationAntiSpamRules(mNativeHandle, conv, ruleIds, callback);
    }

    public void SetConversationAtMeCount(Conversation conv, int count) {
        Check.ensureInMainThread();
        nativeSetConversationAtMeCount(mNativeHandle, conv, count);
    }

    /**
     * flags is passed to native as a two-dimensional int array, untouched.
     */
    public void SetConversationFlags(Conversation conv, int[][] flags, ICommonConversationOperateCallback callback) {
        nativeSetConversationFlags(mNativeHandle, conv, flags, callback);
    }

    public void SetConversationNoticeCount(Conversation conv, int count) {
        Check.ensureInMainThread();
        nativeSetConversationNoticeCount(mNativeHandle, conv, count);
    }

    public void setConversationOpen(Conversation conv, boolean isOpen, SetConversationOpenCallback callback) {
        nativeSetConversationOpen(mNativeHandle, conv, isOpen, callback);
    }

    public void SetConversationReceiptCount(Conversation conv, int count) {
        Check.ensureInMainThread();
        nativeSetConversationReceiptCount(mNativeHandle, conv, count);
    }

    public void SetConversationReplyMeCount(Conversation conv, int count) {
        Check.ensureInMainThread();
        nativeSetConversationReplyMeCount(mNativeHandle, conv, count);
    }

    public void SetConversationRoomAutoReplySwitch(Conversation conv, int enable, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeSetConversationRoomAutoReplySwitch(mNativeHandle, conv, enable, callback);
    }

    /**
     * A null info returns before the main-thread check, without calling the callback. Otherwise
     * info is serialized and create is passed first.
     */
    public void SetConversationRoomChain(boolean create, Conversation conv, WwConversation.B2BInfo info, ICommonConversationOperateCallback callback) {
        if (info == null) {
            return;
        }
        Check.ensureInMainThread();
        nativeSetConversationRoomChain(mNativeHandle, create, conv, MessageNano.toByteArray(info), callback);
    }

    public void SetConversationRoomNewFlag(Conversation conv, long flag, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeSetConversationRoomNewFlag(mNativeHandle, conv, flag, callback);
    }

    public void SetConversationToolPanelTabId(Conversation conv, long tabId) {

    }

    public void SetCustomInfo(Conversation conv, byte[] info) {
        nativeSetCustomInfo(mNativeHandle, conv, info);
    }

    public void SetFrontAckPosition(Message msg) {
        nativeSetFrontAckPosition(mNativeHandle, msg);
    }

    /**
     * The rich-message notice is serialized with MessageNano before the call. A null note is not
     * checked here.
     */
    public void SetGroupNotification(Conversation conv, WwRichmessageBase.RichMessage note, boolean confirm, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeSetGroupNotification(mNativeHandle, conv, MessageNano.toByteArray(note), confirm, callback);
    }

    public void SetGroupNotificationWithTicket(Conversation conv, WwRichmessageBase.RichMessage note, boolean confirm, ICoversationOperateCallback callback, String secret) {
        Check.ensureInMainThread();
        nativeSetGroupNotificationWithTicket(mNativeHandle, conv, MessageNano.toByteArray(note), confirm, callback, secret);
    }

    public void SetGroupSubAdmin(int set, Conversation conv, User[] admins, ICommonConversationOperateCallback callback) {
        nativeSetGroupSubAdmin(mNativeHandle, set, conv, admins, callback);
    }

    public void SetMarked(Conversation conv, boolean marked, ICreateConversationCallback callback) {
        nativeSetMarked(mNativeHandle, conv, marked, callback);
    }

    /**
     * Goes to nativeSetMembersBan, forwarding the members array and flag unchanged.
     */
    public void SetMembersForbiddenState(Conversation conv, final User[] members, int flag, ICoversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeSetMembersBan(mNativeHandle, conv, members,  flag, callback);
    }

    public void SetMsgAduitPopupInfoStatus(Conversation conv, boolean shouldPopup) {
        nativeSetMsgAduitPopupInfoStatus(mNativeHandle, conv, shouldPopup);
    }

    public void SetMsgAuditStatus(WwConversation.SetMsgAuditStatusReq request, ICommonResultDataISBsCallback callback) {
        byte[] bytes = MessageNano.toByteArray(request);
        nativeSetMsgAuditStatus(mNativeHandle, bytes, callback);
    }

    public void SetNewGroupNotification(Conversation conv, RoomDocNoticeProto.RoomDocNotice request, boolean confirm, IConversationAddMemberCallback callback) {
        Check.ensureInMainThread();
        nativeSetNewGroupNotification(mNativeHandle, conv, MessageNano.toByteArray(request), confirm, callback);
    }

    public void SetOwnerManagerOnly(Conversation conv, boolean isOnly, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeSetOwnerManagerOnly(mNativeHandle, conv, isOnly, callback);
    }

    public void SetPersonalRoomImageUrl(Conversation conv, String url, String md5, ICommonLongArrayCallback callback) {
        nativeSetPersonalRoomImageUrl(mNativeHandle, conv, url, md5, callback);
    }

    public void SetPersonalRoomType(Conversation conv, int type, ICreateConversationCallback callback) {
        nativeSetPersonalRoomType(mNativeHandle, conv, type, callback);
    }

    public void SetReceiptReadState(Conversation conv, boolean open, ICoversationOperateCallback callback) {
        nativeSetReceiptReadState(mNativeHandle, conv, open, callback);
    }

    /**
     * The adapter logs mediaId under the label roomId and fileKey under url, then forwards the
     * three values.
     */
    public void SetRoomImage(Conversation conv, byte[] thumbRoomImage, final ICreateMemberCallback callback) {
        nativeSetRoomImage(mNativeHandle, conv, thumbRoomImage, new ICreateMemberCallback() {
            @Override
            public void onResult(int i, long mediaId, String fileKey) {
                Logger3.info(TAG, "[SetRoomImage]", " errorCode: " + i, "roomId:" + mediaId, "url:" + fileKey);
                callback.onResult(i, mediaId, fileKey);
            }
        });
    }

    public void SetRoomOwner(Conversation conv, User owner, ICommonConversationOperateCallback callback) {
        Check.ensureInMainThread();
        nativeSetRoomOwner(mNativeHandle, conv, owner, callback);
    }

    public void SetServiceBooleanSetting(String name, boolean set) {
        nativeSetServiceBooleanSetting(mNativeHandle, name, set);
    }

    public void SetShield(Conversation conv, boolean forbidden, ISetShieldCallback callback) {
        Check.ensureInMainThread();
        nativeSetShield(mNativeHandle, conv, forbidden, callback);
    }

    /**
     * remainSec is forwarded as an int count of seconds, unchanged.
     */
    public void SetShieldWithRemainTime(Conversation conv, int remainSec, ISetShieldCallback callback) {
        Check.ensureInMainThread();
        nativeSetShieldWithRemainTime(mNativeHandle, conv, remainSec, callback);
    }

    public void SetTop(Conversation conv, boolean top, ISetConversationTopCallback callback) {
        Check.ensureInMainThread();
        nativeSetTop(mNativeHandle, conv, top, callback);
    }

    public void SetTopMessage(Conversation conv, Message msg, int type, ICommonStringCallback callback) {
        nativeSetTopMessage(mNativeHandle, conv, msg, type, callback);
    }

    public void SetTopWeApps(Conversation conv, WwConversation.WeAppsList apps, ICommonResultCallback callback) {
        nativeSetTopWeApps(mNativeHandle, conv, MessageNano.toByteArray(apps), callback);
    }

    public void SetUserLoadOptLocalDisabled(int disabled) {
        nativeSetUserLoadOptLocalDisabled(mNativeHandle, disabled);
    }

    public void SetVSEMode(int  mode) {
        nativeSetVSEMode(mNativeHandle, mode);
    }

    public void SetWWPerfConfigEnabled(boolean enabled) {
        nativeSetWWPerfConfigEnabled(mNativeHandle, enabled);
    }

    public void SetWalMode(boolean wal) {
        nativeSetWalMode(mNativeHandle, wal);
    }

    public void SetWxIDKVForIMBannerClosed(long wxid) {
        nativeSetWxIDKVForIMBannerClosed(mNativeHandle, wxid);
    }

    public void ShowOriginalMessage(Message msg) {
        nativeShowOriginalMessage(mNativeHandle, msg);
    }

    /**
     * Same as Sync(0L).
     */
    public void Sync() {
        Sync(0L);
    }

    /**
     * Logs param as the pushSeq, then forwards it on the main thread.
     */
    public void Sync(long param) {
        Check.ensureInMainThread();
        Logger3.info(TAG, "Sync" + "pushSeq: ", param);
        nativeSync(mNativeHandle, param);
    }

    public void TranslateMessage(Message msg, String newLang, ITranslateMessageCallback callback) {
        nativeTranslateMessage(mNativeHandle, msg, newLang, callback);
    }

    public void TranslateVoiceText(Message msg, boolean keepStatistics, IPickMessageCallback callback) {
        nativeTranslateVoiceText(mNativeHandle, msg, keepStatistics, callback);
    }

    public void TranslateVoiceText(String text, String srcLang, long param, ICommonResultDataCallback callback) {
        nativeTranslateVoiceText(mNativeHandle, text, srcLang, param, callback);
    }

    public int TotalUnreadCountForConvergeConversations(int contentType) {
        return nativeTotalUnreadCountForConvergeConversations(mNativeHandle, contentType);
    }

    public int TotalUnreadCountForReport() {
        return nativeTotalUnreadCountForReport(mNativeHandle);
    }

    public void TransferOutRoomWithMyWechatToWework(long[] roomIds, ICommonStringCallback callback) {
        nativeTransferOutRoomWithMyWechatToWework(mNativeHandle, roomIds, callback);
    }

    /**
     * This and the next two overloads each have their own native target: the message alone here,
     * the message plus a serialized ScheduleDetail in the 2 form, and the message plus a callback
     * in the 3 form.
     */
    public void UpdateCalEventCardMessage(Message msg) {
        nativeUpdateCalEventCardMessage(mNativeHandle, msg);
    }

    public void UpdateCalEventCardMessage(Message msg, CalendarCgi.ScheduleDetail request) {
        byte[] bytes = MessageNano.toByteArray(request);
        nativeUpdateCalEventCardMessage2(mNativeHandle, msg, bytes);
    }

    public void UpdateCalEventCardMessage(Message msg, ICommonResultDataCallback callback) {
        nativeUpdateCalEventCardMessage3(mNativeHandle, msg, callback);
    }

    /**
     * conv is encoded with MessageNanoWrapper and users with MessageNano. The user array is
     * allocated on the first loop pass with size users.length, so three users give byte[3][] with
     * one encoding per slot. A null or empty users array, as judged by WwUtil.isEmpty, leaves
     * userInfos null, and a null conv leaves convInfo null.
     */
    public void UpdateCommonlyUsedConv(WwConversation.Conversation conv, WwUser.User[] users, long[] v, String uuid) {
        byte[] convInfo = null;
        byte[][] userInfos = null;
        if (conv != null) {
            convInfo = MessageNanoWrapper.toByteArray(conv);
        }
        if (!WwUtil.isEmpty(users)) {
            for (int i = 0; i < users.length; i++) {
                if (userInfos == null) {
                    userInfos = new byte[users.length][];
                }
                userInfos[i] = MessageNano.toByteArray(users[i]);
            }
        }
        nativeUpdateCommonlyUsedConv(mNativeHandle, convInfo, userInfos, v, uuid);
    }

    /**
     * A null user reaches native as null bytes; v and uuid pass unchanged.
     */
    public void UpdateCommonlyUsedUser(WwUser.User user, long[] v, String uuid) {
        byte[] bytes = null;
        if (user != null) {
            bytes = MessageNanoWrapper.toByteArray(user);
        }
        nativeUpdateCommonlyUsedUser(mNativeHandle, bytes, v, uuid);
    }

    public void UpdateConversationFromSvrWithinTime(Conversation conv, IConversationListCallback callback) {
        nativeUpdateConversationFromSvrWithinTime(mNativeHandle, conv, callback);
    }

    /**
     * Logs the code. The caller's callback may be null, in which case the result is dropped after
     * logging.
     */
    public void UpdateConversationMemberCreds(Conversation conv, boolean noBan, final ICommonResultCallback callback) {
        nativeUpdateConversationMemberCreds(mNativeHandle, conv, noBan, new ICommonResultCallback() {
            @Override
            public void onResult(int i) {
                Logger3.info(TAG, "[UpdateConversationMemberCreds]", " errorCode: " + i);
                if (callback != null) {
                    callback.onResult(i);
                }
            }
        });
    }

    /**
     * A null key list returns without calling native or the callback, the same as
     * GetConversationListByKey.
     */
    public void UpdateConversationsFromSvr(LocalJNI.ConversationKeyList lackKeys, IConversationListCallback callback) {
        if (lackKeys != null) {
            byte[] bytes = MessageNano.toByteArray(lackKeys);
            nativeUpdateConversationsFromSvr(mNativeHandle, bytes, callback);
        }
    }

    public void UpdateDocumentMessageDraft(Conversation conv, String imDraftId, long msgClientId, String privateDocId, String privateDocUrl, ISuccessCallback callback) {
        nativeUpdateDocumentMessageDraft(mNativeHandle, conv, imDraftId, msgClientId, privateDocId, privateDocUrl, callback);
    }

    public void UpgrateMigrateColleagueRoom(WwConversation.UpgrateMigrateColleagueRoomReq req, final ICommonResultDataISBsCallback callback) {
        byte[] bytes = MessageNano.toByteArray(req);
        nativeUpgrateMigrateColleagueRoom(mNativeHandle, bytes, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                Logger3.info(TAG, "[UpgrateMigrateColleagueRoom]", " errorCode: " + i, "errorMsg:" + s);
                callback.onResult(i, s, bytes);
            }
        });
    }

    /**
     * Returns false while the current profile is not loaded. Unlike GetSyncState, it does not call
     * ensureInMainThread.
     */
    public boolean convergeEnable() {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad()) {
            return false;
        }
        return nativeConvergeEnable(mNativeHandle);
    }

    public boolean conversationNeedEncrypt(Conversation conv) {
        return nativeConversationNeedEncrypt(mNativeHandle, conv);
    }

    /**
     * The main-thread check runs even for a null msg. A null msg yields an empty array, not null.
     */
    public byte[] convertToProtocolMessage(Message msg) {
        Check.ensureInMainThread();

        if (msg == null) {
            return new byte[0];
        }

        return nativeConvertToProtocolMessage(mNativeHandle, msg);
    }

    /**
     * The native call is made first. Logging follows only when from_conversation is non-null, and
     * then it reads from_conversation's remoteId and forward_msg's contentType and remoteId.
     */
    public void convertToWXOpenSDKForwardMsg(Conversation from_conversation, Message forward_msg, ICommonPbDataCallback callback) {
        nativeConvertToWXOpenSDKForwardMsg(mNativeHandle, from_conversation, forward_msg, callback);
        if (from_conversation != null) {
            Logger3.info(TAG, "convertToWXOpenSDKForwardMsg from_conv remoteId: ", from_conversation.getInfo().remoteId,
                    " forward_msg type: ", forward_msg.getInfo().contentType,
                    " forward_msg remoteId: ", forward_msg.getInfo().remoteId);
        }
    }

    /**
     * useSameGroupName goes into the native slot named bCheck.
     */
    public void createOneExternalGroup(String topic, long userId, boolean useSameGroupName, GetWxRoomInviteInfoCallback callback) {
        nativeCreateOneExternalGroup(mNativeHandle, topic, userId, useSameGroupName, callback);
    }

    /**
     * The nonzero-handle check keeps the body from running twice. It frees the bridge through its
     * Free method with the argument 12, drops the reference, and then zeroes mNativeHandle. It
     * does not call nativeRemoveObserver first.
     */
    @Override
    public void finalize() {
        if (mNativeHandle != 0L) {
            if (mInternalObserver != null) {
                mInternalObserver.Free(12);
                mInternalObserver = null;
            }
            mNativeHandle = 0;
        }
    }

    public void getAttachMessagesInAllConv(IGetNewerMessageCallback callback) {
        Check.ensureInMainThread();
        nativeGetAttachMessagesInAllConv(mNativeHandle, callback);
    }

    public boolean isThirdEncryptEnable() {
        return nativeThirdEncryptEnable(mNativeHandle);
    }

    /**
     * Unlike decryptMutiForwardMsg, the bytes are parsed whatever the error code is. A null
     * callback skips parsing entirely.
     */
    public void reportFunViewData(Message msg, int pluginId, WwOpenapi.FunViewDataRequest datareq, final ICommonPbParsedDataCallback<WwOpenapi.FunViewDataResponse> callback) {
        byte[] params = MessageNano.toByteArray(datareq);
        nativeReportFunViewData(mNativeHandle, msg, pluginId, params, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int i, String s, byte[] bytes) {
                if (callback != null) {
                    WwOpenapi.FunViewDataResponse response = null;
                    try {
                        // On a parse exception the response stays null, and the callback still
                        // runs with the error code native reported.
                        response = WwOpenapi.FunViewDataResponse.parseFrom(bytes);
                    } catch (Exception e) {

                    }
                    callback.onResult(i, s, response);
                }
            }
        });
    }

    public boolean tryAddReceiptModeEndLocalMessage(Conversation conv) {
        return nativeTryAddReceiptModeEndLocalMessage(mNativeHandle, conv);
    }

    /**
     * Result shape for the two add-member wrappers. tipsList is set only on the 47 path, and only
     * when parsing succeeds; errorMsg is then empty. For every other code, errorMsg holds respData
     * decoded as UTF-8 and tipsList is null. mergedWxFriendMembers is always null from AddMembers
     * and comes from native in AddMemebersMergeWxFriend.
     */
    public interface IConversationAddMemberOperateCallback {
        void onResult(int errorCode, Conversation conversation, String errorMsg, RoomTipProto.MultiRoomTipsList tipsList, User[] mergedWxFriendMembers);
    }

    /**
     * Plain int codes 0 to 5. checkChatPermission takes an int permissionType and passes it to
     * native unchanged.
     */
    public final static class PermissionType {
        public final static int Type_Chat = 0;
        public final static int Type_Phone = 1;
        public final static int Type_VOIP_Video = 2;
        public final static int Type_VOIP_Voice = 3;
        public final static int Type_VOIP_Singe = 4;
        public final static int Type_MAIL = 5;
    }

    /**
     * An abstract inner (non-static) class, so each instance holds a reference to its
     * ConversationService. The private constructor keeps subclassing inside this file, as the
     * anonymous class in newInternalObserver does. As a NativeHandleHolder, it is what finalize
     * releases through Free.
     */
    public abstract class ConversationListObserverInternal extends NativeHandleHolder implements IConversationListObserver {

        private ConversationListObserverInternal() {
        }
    }

    /**
     * Receives the code and boolean forwarded by GetMyFinancialAgreeInfo's adapter.
     */
    public interface GetMyFinancialAgreeInfoCallback {
        void onResult(int i, boolean singleAgree);
    }

    /**
     * rsp is null whenever JoninRoomByVcode could not parse the reply.
     */
    public interface JoninRoomByVcodeCallback {
        void onResult(int errCode, String errMsg, Team.JoinRoomByVcodeRsp rsp);
    }

    public interface CheckInRoomByVCodeCallback {
        void onResult(int errCode, String errMsg, boolean inRoom, long roomId);
    }

    public interface GetChatRecordMsgCallback {
        void onResult(int errCode, String errMsg, ForwardMessageProto.GetChatRecordMsgRsp rsp);
    }

    public interface SetChatRecordMsgCallback {
        void onResult(int errCode, String errMsg, ForwardMessageProto.SetChatRecordMsgRsp rsp);
    }

    /**
     * errorText and rsp come from GetChainChatVidByWXId's adapter; rsp is null on a parse failure.
     */
    public interface GetChainChatVidByWXIdCallback {
        void onResult(int errorCode, String errorText, ConvProto.GetChainChatVidResp rsp);
    }

    public interface SearchWxIDForIMBannerClosedCallback {
        void onResult(int errCode, boolean singleAgree);
    }

    public interface CreateCourseRoomSpaceCallback {
        void onResult(int errCode, String errMsg, ConvProto.CreateCourseRoomSpaceRsp rsp);
    }

    /**
     * Receives the code and boolean from CheckRoomMemberVisible after logging.
     */
    public interface CheckRoomMemberVisibleCallback {
        void onResult(int errCode, boolean b);
    }

    public interface SendDocTipsMessageCallback {
        void onResult(int errCode, String errMsg, WwConversation.SendDocTipsMessageRsp rsp);
    }

    /**
     * A public static native method that takes the handle explicitly, so a caller must supply a
     * valid handle itself.
     */
    public native static Message convertToModelMessage(long handle, byte[] protoMessage);

    /**
     * Targets of the three static ChatTask entries above. None of them takes a service handle.
     */
    private native static void nativeChatTaskOnRenewCdnBinComplete(long taskId, int errorCode, String[] values, int[] arrValues);

    private native static void nativeChatTaskOnUploadCdnBinComplete(long taskId, int errorCode, String fileId, String filekey, String errorText, int mediaSize);

    private native static void nativeChatTaskOnUploadCdnBinProgress(long taskId, String fileId, long uploadsize, long totalsize);

    public static native void nativeRollbackSynckeyForDebug();

    private static native boolean nativeConvSuppportOfflineMsgAndDoHavePendingMember(long handle, Conversation conv);

    /**
     * The wrapper's param3 and param4 land here as param1 and param2, in the same order.
     */
    private static native boolean nativeIsAtMeMessage(byte[] protoMessage, long userId, long param1, long param2);

    private static native Conversation nativeGetCorpConversation(long nativeHandle);

    private native void nativeSetConversationToolPanelTabId(long nativeHandle, Conversation conv, long tabId);

    private native void nativeAddConversationUnreadReachedClockMsgId(long nativeHandle, Conversation conv, long message);

    private native void nativeAddExternalChatWelcomeMsg(long nativeHandle, Conversation conv);

    private native void nativeAddLocalMessage(long nativeHandle, Conversation conv, Message msg);

    private native void nativeAddLocalMessage(long nativeHandle, Conversation conv, String msg, int contentType);

    private native void nativeAddLocalTextMessage(long nativeHandle, Conversation conv, String text);

    /**
     * Receives the adapter built in AddMembers, not the caller's callback, and so never sees
     * IConversationAddMemberOperateCallback.
     */
    private native void nativeAddMembers(long nativeHandle, Conversation conv, User[] members, String verifyTicket, byte[] reserveData, IConversationAddMemberCallback callback);

    /**
     * From AddMemebersMergeWxFriend: members fills invalidUsers, wxFriendMembers fills
     * wxfriendsUsers, verifyTicket fills agreeapplymsg, and reserveData fills account.
     */
    private native void nativeAddMemebersMergeWxFriend(long nativeHandle, Conversation conv, User[] invalidUsers, User[] wxfriendsUsers, String agreeapplymsg, byte[] account, IAddMemebersMergeWxFriendCallback callback);

    private native void nativeAddMessageAlert(long nativeHandle, Conversation conv, Message msg, long epoch, String text, IAddMessageAlertCallback callback);

    /**
     * Called with the single bridge from updateInternalObserver and reinstallObserver;
     * nativeRemoveObserver below takes the same object.
     */
    private native void nativeAddObserver(long nativeHandle, ConversationListObserverInternal observer);

    private native void nativeAllowAddMembers(long nativeHandle, Conversation conv, User member, User[] other, Message msg, ICommonConversationOperateCallback callback);

    private native void nativeAppReportLog(long nativeHandle, long taskId, int id, String toString, int report);

    private native void nativeAsyncGetBannerStatisticDataWithConv(long nativeHandle, Conversation conv, ICommonPbDataCallback callback);

    private native void nativeAutoTranslateVoiceText(long nativeHandle, Message msg, IPickMessageCallback callback);

    private native void nativeBatchDeleteMsg(long nativeHandle, Conversation conv, Message[] msgs, ICommonResultCallback resultCallback);

    private native void nativeCancelMessageAlert(long nativeHandle, Message msg, long alertId, ICancelMessageAlertCallback callback);

    /**
     * Declared public, so it can be called directly, skipping the null check and requestInfo
     * refresh that CancelTopNotice adds.
     */
    public native void nativeCancelTopNotice(long nativeHandle, Conversation conv);

    public native void nativeCheckChainChatByVid(long nativeHandle, boolean sendPb, long vid, final ICommonPbParsedDataCallback<byte[]> callback);

    public native boolean nativeCheckChainChatByVidFromCache(long nativeHandle, long vid);

    private native void nativeCheckChatPermission(long nativeHandle, User[] users, int permissionType, ICheckChatPermissionCallback callback);

    public native void nativeCheckInRoomByVCode(long nativeHandle, String vCode, String randStr, long timeStamp, final ICommonResultDataISBsCallback callback);

    public native void nativeCheckPcgStaffPermission(long nativeHandle, byte[] bytes, Common_string_arrayB_Callback callback);

    public native void nativeCheckRoomMemberVisible(long nativeHandle, byte[] bytes, final Common_Z_Callback callback, long userId);

    private native void nativeCheckSendMessagePermission(long nativeHandle, ISendMessagePermissionCallback callback);

    public native boolean nativeCheckisVisibleUser(long nativeHandle, long userId);

    private native void nativeClearAllMarked(long nativeHandle, ICommonResultCallback callback);

    private native void nativeClearAndResyncConversationMessages(long nativeHandle, Conversation conv);

    private native void nativeClearConfirmAddMember(long nativeHandle, Conversation conv);

    private native void nativeClearConvMsgs(long nativeHandle, Conversation conv, ICommonResultCallback callback);

    private native void nativeClearConvMsgs2(long nativeHandle, Conversation conv, long msgId, boolean checkLock, ICommonResultCallback callback);

    private native void nativeClearConversationExtraUnreadCount(long nativeHandle, Conversation conv);

    private native void nativeClearConversationUnreadReachedClockCount(long nativeHandle, Conversation conv);

    private native void nativeClearUnreadDocApply(long nativeHandle, Conversation conv);

    private native void nativeClearUnreadDocAt(long nativeHandle, Conversation conv);

    private native void nativeClearUnreadGalleVia(long nativeHandle, Conversation conv);

    private native void nativeClearWxIDKVForIMBannerClosed(long nativeHandle);

    private native void nativeCollapseVoiceText(long nativeHandle, Message msg, IPickMessageCallback callback);

    private native void nativeControlMsgClickAction(long nativeHandle, byte[] bytes, final Common_string_arrayB_Callback callback);

    private native boolean nativeConvergeEnable(long nativeHandle);

    private native boolean nativeConversationNeedEncrypt(long nativeHandle, Conversation conv);

    private native byte[] nativeConvertToProtocolMessage(long nativeHandle, Message msg);

    private native void nativeConvertToWXOpenSDKForwardMsg(long nativeHandle, Conversation from_conversation, Message forward_msg, ICommonPbDataCallback callback);

    /**
     * The shared target of all three CreateConversation overloads; only the full form passes a
     * caller-chosen peerFromDepartInfo.
     */
    private native void nativeCreateConversation(long nativeHandle, String topic, String inviteTicket, User[] users, Conversation conv, byte[] reserveData, int secondRoomSwitch, byte[] peerFromDepartInfo, ICommonConversationOperateCallback callback);

    /**
     * The account slot receives the serialized extInfo, or null when extInfo was null.
     */
    private native void nativeCreateConversationMergeWxFriend(long nativeHandle, String topic, User[] invalidUsers, User[] wxfriendsUsers, Conversation conv, byte[] agreeapplymsg, int secondRoomSwitch, byte[] account, ICommonConversationOperateCallback callback);

    private native void nativeCreateConversationWithoutCheck(long nativeHandle, String topic, long ownerId, User[] users, Conversation conv, int secondRoomSwitch, ICommonConversationOperateCallback callback);

    private native void nativeCreateConversationWithoutCheckForLocal(long nativeHandle, String topic, long ownerId, User[] users, Conversation conv, byte[] reserveData, int secondRoomSwitch, ICommonConversationOperateCallback callback);

    private native void nativeFullParamCreateConversationWithoutCheck(long nativeHandle, String topic, long ownerId, User[] users, Conversation conv, Boolean flag, String ticket, int secondRoomSwitch, byte[] extInfo, ICommonConversationOperateCallback callback);

    public native void nativeCreateCourseRoomSpace(long nativeHandle, byte[] bytes, final Common_string_arrayB_Callback callback);

    private native void nativeCreateCustomerConversation(long nativeHandle, String topic, long ownerId, User[] others, ICommonConversationOperateCallback callback);

    private native void nativeCreateDocumentMessageDraft(long nativeHandle, Conversation conv, long msgClientId, ICommonStringCallback callback);

    private native void nativeCreateFeedbackConversation(long nativeHandle, ICreateConversationCallback callback);

    private native void nativeCreateOneExternalGroup(long nativeHandle, String topic, long userId, boolean bCheck, GetWxRoomInviteInfoCallback callback);

    private native void nativeCreateOneExternalGroupWithScene(long nativeHandle, String topic, long userId, boolean bCheck, int secondRoomSwitch, GetWxRoomInviteInfoCallback callback);

    private native void nativeCreateSpecialConversation(long nativeHandle, int type, long userId, ICreateConversationCallback callback);

    private native void nativeCreateToolPanelConversation(long nativeHandle, ICreateConversationCallback callback);

    private native void nativeDebugBatchInsertMessages(long nativeHandle, byte[] msg, int count, ISuccessCallback callback);

    private native void nativeDebugCheckDoDBForkForConversationByKeyIfNeed(long nativeHandle, Conversation conv, ICommonResultCallback callback);

    private native void nativeDebugDeduplicateConversationRepeatedFields(long nativeHandle, boolean confirmed, ICommonThreeIntCallback callback);

    private native void nativeDebugForceHttp2Connect(long nativeHandle);

    private native void nativeDebugForceMigrateNewMsgFTS5(long nativeHandle);

    private native void nativeDebugModifyContactHot(long nativeHandle, long wework_vid, int hot, int type);

    private native void nativeDebugRestMsgFTS5(long nativeHandle);

    private native void nativeDebugSetInfodbAutoTransactionInverval(long nativeHandle, int v);

    private native void nativeDebugStartInfoThreadInertMessage(long nativeHandle);

    private native void nativeDebugStartUSERThreadInertMessage(long nativeHandle);

    private native void nativeDebugTriggerFTSDBErrorCallback(long nativeHandle, int errorCode);

    private native String nativeDebugValue(long nativeHandle);

    /**
     * Static, yet it still receives mNativeHandle as its first argument from decryptMessage.
     */
    private static native void nativeDecryptMessage(long nativeHandle, Conversation conv, Message msg, DecryptConvMessageCallback callback);

    private static native void nativeDecryptMessage(long nativeHandle, byte[] msg, Message msgRaw, DecryptMsgCallback callback);

    private native void nativeDecryptMutiForwardMsg(long nativeHandle, byte[] request, ICommonPbDataCallback callback);

    private native void nativeDeleteConvByKey(long nativeHandle, byte[] key, boolean isSholudDelete);

    public native void nativeDeleteConvFromDbByKey(long nativeHandle, byte[] key);

    private native void nativeDeleteDocumentMessageDraft(long nativeHandle, Conversation conv, String imMsgId, long msgClientId, ISuccessCallback callback);

    private native void nativeDeleteMsg(long nativeHandle, Conversation conv, Message msg);

    private native void nativeDeleteMsgByMailAddress(long nativeHandle, String mailaddress);

    private native void nativeDisableConvSnapshot(long nativeHandle, boolean enabled);

    private native void nativeDismissConversation(long nativeHandle, Conversation conv, IDismissConversationCallback callback);

    private native void nativeDismissConversationWithTicket(long nativeHandle, Conversation conv, IDismissConversationCallback callback, String roomSecret);

    private native void nativeEnableTypingState(long nativeHandle, boolean enabled);

    private native void nativeEnterReceiptMode(long nativeHandle, Conversation conv, int maxNum, ICommonResultCallback callback);

    /**
     * The only caller passes true for param.
     */
    private native long nativeEstimateCurrentServerTime(long nativeHandle, boolean param);

    /**
     * Public, so direct callers skip the ensureInMainThread check that ExitConversation performs.
     */
    public native void nativeExitConversation(long nativeHandle, Conversation conv, IExitConversationCallback callback, boolean b1, boolean b2);

    private native void nativeExitReceiptMode(long nativeHandle, Conversation conv, ICommonResultCallback callback);

    private native void nativeFetchConversationByKey(long nativeHandle, byte[] key, ICreateConversationCallback callback, boolean showError);

    private native void nativeFetchConversationListByKey(long nativeHandle, byte[] keyList, ICreateConversationCallback callback);

    private native void nativeFetchProcessedConvKeyListInTimeRange(long nativeHandle, long beginTime, long endTime, long limit, ITwoLongArrCallback callback);

    private native void nativeFetchSessionList(long nativeHandle, IFetchSessionListCallback callback);

    private native void nativeFirstEnterConversation(long nativeHandle, Conversation conv);

    public native void nativeForwardRoomMsgToBlackboard(long nativeHandle, byte[] bytes, Common_string_arrayB_Callback callback);

    private native byte[] nativeGenAppInfo(long nativeHandle, long taskID);

    private native void nativeGetAttachMessagesInAllConv(long nativeHandle, IGetNewerMessageCallback callback);

    private native byte[] nativeGetBannerStatisticDataWithConv(long nativeHandle, Conversation conv);

    private native void nativeGetCDNInfoByMediaId(long nativeHandle, String[] mediaId, ICommonCallback3 callback);

    private native Conversation nativeGetCacheConversationByConversationKey(long nativeHandle, byte[] key);

    private native Conversation nativeGetCacheConversationByKey(long nativeHandle, int type, long id);

    private native boolean nativeGetCacheShowTransferWxEntrance(long nativeHandle);

    public native void nativeGetChainChatVidByWXId(long nativeHandle, boolean sendPb, long wxid, final Common_string_arrayB_Callback callback);

    public native void nativeGetChatRecordMsg(long nativeHandle, String k, String v, int type, final Common_string_arrayB_Callback callback);

    private native Conversation[] nativeGetCollectionConvList(long nativeHandle);

    public native int nativeGetConversationAllTopMessageCount(long nativeHandle, Conversation conv);

    private native void nativeGetConversationByOpenId(long nativeHandle, String openId, ICreateConversationCallback callback);

    public native int nativeGetConversationExtraUnreadCount(long nativeHandle, Conversation conv, int param);

    /**
     * Receives either a caller's anchor and limit, or null and -1 from the no-argument overload.
     */
    private native Conversation[] nativeGetConversationList(long nativeHandle, Conversation conv, int limit);

    private native void nativeGetConversationListByKey(long nativeHandle, byte[] lackKeys, IConversationListCallback callback);

    private native void nativeGetConversationQRCode(long nativeHandle, Conversation conv, ICommonResultDataISBsCallback callback);

    private native void nativeGetConversationQRCode2(long nativeHandle, Conversation conv, String im, final ICommonResultDataISBsCallback callback);

    private native void nativeGetConversationQRCode3(long nativeHandle, Conversation conv, String imDraftId, final ICommonResultDataISBsCallback callback);

    public native void nativeGetCourseRoomApplicationUrl(long nativeHandle, byte[] bytes, Common_string_arrayB_Callback callback);

    private native byte[] nativeGetCustomInfo(long nativeHandle, Conversation conv);

    private native void nativeGetDocumentMessagesInConv(long nativeHandle, Conversation conv, IGetNewerMessageCallback callback);

    public native void nativeGetExitedConversations(long nativeHandle, IConversationListCallback callback);

    private native void nativeGetFinancialChatInfo(long nativeHandle, Conversation conv, ICommonResultDataCallback callback);

    public native void nativeGetForwardRoomRecordForBlackboard(long nativeHandle, byte[] bytes, final Common_string_arrayB_Callback callback);

    /**
     * The conversation slot carries a Message, matching the wrapper.
     */
    private native void nativeGetHistoryMessage(long nativeHandle, Conversation conv, Message conversation, int direction, boolean includeEdge, IGetHistoryMessageCallback callback);

    private native byte[] nativeGetLoadConvStatics(long nativeHandle);

    private native int nativeGetMarkedCount(long nativeHandle);

    private native Conversation[] nativeGetMarkedList(long nativeHandle);

    private native void nativeGetMessageByAppInfo(long nativeHandle, String msgSrc, long a_id, long i_id, IPickMessageCallback callback);

    private native void nativeGetMessageWithAppInfo(long nativeHandle, Message msg, IPickMessageCallback callback);

    private native void nativeGetMessagesWithAppInfo(long nativeHandle, Message[] msgs, IGetHistoryMessageCallback callback);

    private native void nativeGetMsgAuditPopUpInfo(long nativeHandle, byte[] bytes, ICommonResultDataISBsCallback callback);

    private native void nativeGetMsgCalendarInConversation(long nativeHandle, Conversation conv, IGetHistoryMessageCallback callback);

    public native void nativeGetMyFinancialAgreeInfo(long nativeHandle, long roomId, final Common_Z_Callback callback);

    private native void nativeGetMyWechatJoinedRoomInfo(long nativeHandle, ICommonResultDataISBsCallback callback);

    private native void nativeGetMyWxFromConversation(long nativeHandle, byte[] convKey, IGetUserCallback callback);

    /**
     * The limit is fixed at 0x7fff by GetNewerMessageListByMsg.
     */
    private native void nativeGetNewerMessageListByMsgWithLimit(long nativeHandle, Conversation conv, long beginMsgTime, long offset, int limit, IGetNewerMessageCallback callback);

    private native void nativeGetOtherCorpMsgInfo(long nativeHandle, long[] serverIds, ICommonResultDataCallback callback);

    private native void nativeGetRecentSearchDatas(long nativeHandle, ICommonResultDataCallback callback);

    private native void nativeGetRecentWeApps(long nativeHandle, Conversation conv, ICommonResultDataISBsCallback callback);

    private native boolean nativeGetServiceBooleanSetting(long nativeHandle, String name);

    private native void nativeGetShieldAndTopConversations(long nativeHandle, IGetShieldConversationCallback shieldCallback, IGetTopConversationCallback topCallback);

    private native int nativeGetSyncState(long nativeHandle);

    /**
     * Returns encoded bytes that GetTopMessageByModelMessage parses into a model Message.
     */
    private native byte[] nativeGetTopMessageByModelMessage(long nativeHandle, Conversation conv, Message msg);

    private native void nativeGetTopMessage(long nativeHandle, Conversation conv, IGetHistoryMessageCallback callback);

    private native void nativeGetTopWeApps(long nativeHandle, Conversation conv, ICommonResultDataISBsCallback callback);

    private native int nativeGetTypingStateForPersonalConversation(long nativeHandle, int type, long id);

    private native long[] nativeGetTypingUserIdsForConversation(long nativeHandle, int type, long id);

    private native void nativeGetUnreadCountByConversation(long nativeHandle, Conversation conv);

    public native void nativeGetUnreadHistoryMessageByReadedAnchorAndContentType(long nativeHandle, Conversation conv, long beginLocalMsgId, long contentype, IGetNewerMessageCallback callback);

    private native int nativeGetVSEModed(long handle);

    private native void nativeGetWXMultiForwardMsg(long nativeHandle, byte[] request, ICommonPbDataCallback callback);

    private native void nativeGetWxGroupTransferInfo(long nativeHandle, int msgCreateTime, String msgContent, ICheckAttendanceExceptionCallback gic);

    private native void nativeGetWxRoomInviteInfo(long nativeHandle, long roomId, GetWxRoomInviteInfoCallback callback);

    private native boolean nativeHasCreatedConversationContainWechat(long nativeHandle);

    private native boolean nativeHasTopMessage(long nativeHandle, Conversation conv);

    private native void nativeHideConversation(long nativeHandle, Conversation conv, IHideConversationCallback callback);

    private native void nativeIncrementHotByEmails(long nativeHandle, String[] emails);

    private native void nativeIncrementMemberHotOfConversation(long nativeHandle, Conversation conv);

    private native boolean nativeIsDisableConvSnapshot(long nativeHandle);

    private native boolean nativeIsTypingStateEnabled(long nativeHandle);

    private native boolean nativeIsUserLoadOptDisabled(long nativeHandle);

    public native void nativeJoninRoomByVcode(long nativeHandle, byte[] bytes, final Common_string_arrayB_Callback callback);

    /**
     * filter may be null, as passed by the four-argument LoadConvergeConversations.
     */
    private native void nativeLoadConvergeConversations(long nativeHandle, int contentType, Conversation lastConv, int count, IConversationListCallback listCallback, IConvergeConversationFilter filter);

    private native void nativeLocalSendMessagesSerial(long nativeHandle, Conversation conv, Message[] messages, ILocalSendMessageCallback callback);

    private native void nativeLocalSendModelMessage(long nativeHandle, Conversation conv, Message msg, ILocalSendMessageCallback callback);

    public native void nativeManagerRevokeMessage(long nativeHandle, Message msg, final IRevokeMessageCallback callback);

    private native void nativeManualFoldTranslateVoiceText(long nativeHandle, Message msg, boolean keepStatistics, ICommonStringCallback callback);

    private native void nativeMarkMessageHandled(long nativeHandle, Conversation conv, Message[] msgs);

    private native void nativeMarkReaded(long nativeHandle, Conversation conv, boolean fullReport);

    public native void nativeMarkUnread(long nativeHandle, Conversation conv);

    private native boolean nativeMaybeHasMoreConversation(long nativeHandle);

    private native void nativeMergeDataBase(long nativeHandle, String srcDir, final ICommonBooleanCallback callback);

    private native void nativeModifyConversationName(long nativeHandle, Conversation conv, String newName, IModifyConversationNameCallback callback);

    public native void nativeModifyConversationNameRemark(long nativeHandle, Conversation conv, String newName, final ICommonConversationOperateCallback callback);

    private native void nativeModifyConversationNameWithTicket(long nativeHandle, Conversation conv, String newName, IModifyConversationNameCallback callback, String secret);

    private native void nativeModifyConversationNickName(long nativeHandle, Conversation conv, String newName, ICoversationOperateCallback callback);

    private native void nativeNotifyDocumentMessageContentUpdate(long nativeHandle, Conversation conv, String imMsgId, long msgClientId, String privateDocId, String privateDocUrl, ISuccessCallback callback);

    private native void nativeNotifyDocumentMessagePermissionUpdate(long nativeHandle, Conversation conv, String imMsgId, long msgClientId, String privateDocId, String privateDocUrl, long newPermission, ISuccessCallback callback);

    public native void nativeNotifyUnReadCountChanged(long nativeHandle, Conversation conv, int originCount, int originAtMeCount, boolean includeSubConv);

    /**
     * Receives data as convId and mediaId as limit from OperateConversationQRCode.
     */
    private native void nativeOperateConversationQRCode(long nativeHandle, int opcode, byte[] convId, long limit, ICommonStringCallback callback);

    private native void nativeOtherCorpMsgClear(long nativeHandle, long[] serverIds, ICommonResultCallback callback);

    private native void nativeOtherCorpMsgMarkRead(long nativeHandle, long[] serverIds, ICommonResultCallback callback);

    private native void nativePickMessage(long nativeHandle, long localid, IPickMessageCallback callback);

    private native void nativeReSendMessage(long nativeHandle, Conversation conv, Message message, ISendMessageCallback callback);

    private native void nativeRecordRecentSearch(long nativeHandle, Conversation conv);

    private native void nativeRecoverDatabase(long nativeHandle, final ISuccessCallback callback);

    private native void nativeRecoverDatabaseSimple(long nativeHandle, final ISuccessCallback callback);

    private native void nativeRefreshCorpMsgUnreadCount(long nativeHandle, ICommonResultCallback callback);

    private native void nativeRemoveMembers(long nativeHandle, Conversation conv, User[] members, IRemoveMembersCallback callback);

    private native void nativeRemoveObserver(long nativeHandle, ConversationListObserverInternal observer);

    private native void nativeReplaceMessageWithContent(long nativeHandle, Message msg, byte[] newContent);

    private native void nativeReportEnterFeedbackConversation(long nativeHandle, int bNotification);

    private native void nativeReportLocalUserAdminType(long nativeHandle, int adminType);

    private native void nativeReportStateAppTask(long nativeHandle, byte[] msgContent, Message msg, ICommonStringCallback callback);

    private native void nativeReportStateAppTask1(long nativeHandle, byte[] msgContent, Message msg, ICommonStringCallback callback);

    private native void nativeReportTypingStateForConversation(long nativeHandle, int convid, long userid, int state);

    private native void nativeReportUnreadCount(long nativeHandle);

    private native void nativeRequestAddMemebers(long nativeHandle, Conversation conv, User[] members, String requirementText, ICommonConversationOperateCallback callback);

    private native void nativeResetAllConvReadReceipt(long nativeHandle);

    private native void nativeResetHasCreatedConversationContainWechat(long nativeHandle);

    private native void nativeRevokeHistoryMessage(long nativeHandle, Message msg, IRevokeMessageCallback callback);

    public native void nativeRevokeMemberAndMessages(long nativeHandle, Conversation conv, User[] members, long personalCount, final ICommonConversationOperateCallback callback);

    private native void nativeRevokeMembers(long nativeHandle, Conversation conv, User[] members, IRemoveMembersCallback callback);

    private native void nativeRevokeMessage(long nativeHandle, Message msg, IRevokeMessageCallback callback);

    private native void nativeRevokeMessageByAck(long nativeHandle, Message msg, IRevokeMessageCallback callback);

    private native void nativeRevokeMessageByReceiptMode(long nativeHandle, Message msg, IRevokeMessageCallback callback);

    private native String nativeSafeResolveNonspacingMarkAndRLO(long nativeHandle, String message);

    /**
     * The target of SaveGroupConvToContactList.
     */
    private native void nativeSaveConvToContactList(long nativeHandle, Conversation conv, boolean needDelete, ICommonConversationOperateCallback callback);

    private native void nativeSaveConversation(long nativeHandle, Conversation conv);

    private native void nativeSaveConversationSnapshot(long nativeHandle);

    private native void nativeSaveDocumentMessageDraft(long nativeHandle, Conversation conv, byte[] draftBytes, String docId, boolean needClean);

    private native void nativeSaveDraft(long nativeHandle, Conversation conv, Message msg);

    private native void nativeSaveMixedMessageDraft(long nativeHandle, Conversation conv, byte[] draftBytes);

    private native void nativeSearchCollectedConversations(long nativeHandle, String key, IConversationListCallback callback);

    private native void nativeSearchConversationsAndUsers(long nativeHandle, String key, ISearchUserCallback2 userCallback, ISearchConversationCallback convCallback, ISearchMessageCallback messageCallback);

    private native void nativeSearchConversationsAndUsersSliced(long nativeHandle, String key, ISearchUserAndConversationCallback uvcCallback, ISearchUserCallback2 userCallback, ISearchUserCallback2 usersCallback, ISearchConversationCallback convCallback, ISearchConversationCallback convsCallback, ISearchMessageCallback messageCallback, ISearchMessageCallback messagesCallback);

    public native void nativeSearchConversationsByUserIds(long nativeHandle, long[] userIds, ISearchConversationCallback callback);

    private native void nativeSearchForbiddenMembersInConversation(long nativeHandle, String key, Conversation conv, boolean fullSearch, ISearchUserCallback callback);

    private native void nativeSearchMemberMessagesInConversation(long nativeHandle, Conversation conv, long msgid, IGetHistoryMessageCallback callback);

    private native void nativeSearchMembersInConversation(long nativeHandle, String key, Conversation conv, ISearchUserCallback callback, boolean fullSearch);

    private native void nativeSearchMessagesInConversation(long nativeHandle, String key, Conversation conv, ISearchMessageCallback callback);

    private native void nativeSearchTypedMessagesInConversation(long nativeHandle, String keyword, Conversation conv, long[] types, IGetHistoryMessageCallback callback);

    public native void nativeSearchWxIDForIMBannerClosed(long nativeHandle, long wxid, Common_Z_Callback callback);

    private native void nativeSendAck(long nativeHandle, Message msg);

    private native void nativeSendB2BMassMessage(long nativeHandle, byte[] content, Message[] msgs, ICommonStringLongCallback callback);

    private native void nativeSendChatArchiveAgreeNotify(long nativeHandle, Conversation conv, ICommonResultCallback callback);

    public native void nativeSendDocTipsMessage(long nativeHandle, byte[] bytes, Common_string_arrayB_Callback callback);

    private native void nativeSendFinancialGuideLine(long nativeHandle, Conversation conv, ICommonResultCallback callback);

    private native void nativeSendInvitation(long nativeHandle, Conversation conv, User[] invitedUsers, IConversationAddMemberCallback callback);

    private native void nativeSendInvitationMergeWxFriend(long nativeHandle, Conversation conv, User[] invitedUsers, User[] wxFriendsInvitedUsers, IConversationAddMemberCallback callback);

    private native void nativeSendMassMessage(long nativeHandle, byte[] content, Message[] msgs, ICommonStringLongCallback callback);

    private native void nativeSendMessagesSerial(long nativeHandle, Conversation conv, Message[] messages, ISendMessageCallback callback);

    /**
     * The target of SendMessage.
     */
    private native void nativeSendModelMessage(long nativeHandle, Conversation conv, Message msg, ISendMessageCallback callback);

    private native void nativeSetActivateGreet(long nativeHandle, Conversation conv, boolean active, ICommonConversationOperateCallback callback);

    private native void nativeSetAllForbidden(long nativeHandle, Conversation conv, boolean forbidden, ICoversationOperateCallback callback);

    public native void nativeSetAutoSendAckPosition(long nativeHandle, Message msg);

    private native void nativeSetCdnDebugIp(long nativeHandle, String ip);

    private native void nativeSetCdnIPV6Enabled(long nativeHandle, boolean enabled);

    public native void nativeSetChatRecordMsg(long nativeHandle, byte[] bytes, String k, int type, final Common_string_arrayB_Callback callback);

    private native void nativeSetConcerningConversation(long nativeHandle, byte[] info);

    private native void nativeSetConfirmAddMember(long nativeHandle, Conversation conv, boolean enable, ICommonConversationOperateCallback callback);

    private native void nativeSetConversationAntiSpamRules(long nativeHandle, Conversation conv, long[] rules, IConversationOperateCallback2 callback);

    private native void nativeSetConversationAtMeCount(long nativeHandle, Conversation conv, int count);

    private native void nativeSetConversationFlags(long nativeHandle, Conversation conv, int[][] values, ICommonConversationOperateCallback callback);

    private native void nativeSetConversationNoticeCount(long nativeHandle, Conversation conv, int count);

    private native void nativeSetConversationOpen(long nativeHandle, Conversation conv, boolean isOpen, SetConversationOpenCallback callback);

    private native void nativeSetConversationReceiptCount(long nativeHandle, Conversation conv, int count);

    private native void nativeSetConversationReplyMeCount(long nativeHandle, Conversation conv, int count);

    private native void nativeSetConversationRoomAutoReplySwitch(long nativeHandle, Conversation conv, int enable, ICoversationOperateCallback callback);

    private native void nativeSetConversationRoomChain(long nativeHandle, boolean create, Conversation conv, byte[] bytes, ICommonConversationOperateCallback callback);

    private native void nativeSetConversationRoomNewFlag(long nativeHandle, Conversation conv, long flag, ICoversationOperateCallback callback);

    private native void nativeSetCustomInfo(long nativeHandle, Conversation conv, byte[] info);

    public native void nativeSetFrontAckPosition(long nativeHandle, Message msg);

    private native void nativeSetGroupNotification(long nativeHandle, Conversation conv, byte[] note, boolean confirm, ICoversationOperateCallback callback);

    private native void nativeSetGroupNotificationWithTicket(long nativeHandle, Conversation conv, byte[] note, boolean confirm, ICoversationOperateCallback callback, String secret);

    private native void nativeSetGroupSubAdmin(long nativeHandle, int set, Conversation conv, User[] admins, ICommonConversationOperateCallback callback);

    private native void nativeSetMarked(long nativeHandle, Conversation conv, boolean marked, ICreateConversationCallback callback);

    /**
     * The target of SetMembersForbiddenState.
     */
    private native void nativeSetMembersBan(long nativeHandle, Conversation conv, User[] members, int flag, ICoversationOperateCallback callback);

    private native void nativeSetMsgAduitPopupInfoStatus(long nativeHandle, Conversation conv, boolean shouldPopup);

    private native void nativeSetMsgAuditStatus(long nativeHandle, byte[] bytes, ICommonResultDataISBsCallback callback);

    private native void nativeSetNewGroupNotification(long nativeHandle, Conversation conv, byte[] notice, boolean confirm, IConversationAddMemberCallback callback);

    private native void nativeSetOwnerManagerOnly(long nativeHandle, Conversation conv, boolean isOnly, ICommonConversationOperateCallback callback);

    private native void nativeSetPersonalRoomImageUrl(long nativeHandle, Conversation conv, String url, String md5, ICommonLongArrayCallback callback);

    private native void nativeSetPersonalRoomType(long nativeHandle, Conversation conv, int type, ICreateConversationCallback callback);

    private native void nativeSetReceiptReadState(long nativeHandle, Conversation conv, boolean open, ICoversationOperateCallback callback);

    private native void nativeSetRoomImage(long nativeHandle, Conversation conv, byte[] thumbImge, final ICreateMemberCallback callback);

    private native void nativeSetRoomOwner(long nativeHandle, Conversation conv, User owner, ICommonConversationOperateCallback callback);

    private native void nativeSetServiceBooleanSetting(long nativeHandle, String name, boolean set);

    private native void nativeSetShield(long nativeHandle, Conversation conv, boolean forbidden, ISetShieldCallback callback);

    private native void nativeSetShieldWithRemainTime(long nativeHandle, Conversation conv, int remainSec, ISetShieldCallback callback);

    private native void nativeSetTop(long nativeHandle, Conversation conv, boolean top, ISetConversationTopCallback callback);

    private native void nativeSetTopMessage(long nativeHandle, Conversation conv, Message msg, int type, ICommonStringCallback callback);

    private native void nativeSetTopWeApps(long nativeHandle, Conversation conv, byte[] bytes, ICommonResultCallback callback);

    private native void nativeSetUserLoadOptLocalDisabled(long nativeHandle, int disabled);

    private native void nativeSetVSEMode(long handle, int mode);

    private native void nativeSetWWPerfConfigEnabled(long nativeHandle, boolean enabled);

    private native void nativeSetWalMode(long nativeHandle, boolean wal);

    public native void nativeSetWxIDKVForIMBannerClosed(long nativeHandle, long wxid);

    private native void nativeShowOriginalMessage(long nativeHandle, Message msg);

    /**
     * param is 0 when called through Sync().
     */
    private native void nativeSync(long nativeHandle, long param);

    public native int nativeTotalUnreadCountForConvergeConversations(long nativeHandle, int contentType);

    public native int nativeTotalUnreadCountForReport(long nativeHandle);

    private native void nativeTransferOutRoomWithMyWechatToWework(long nativeHandle, long[] roomIds, ICommonStringCallback callback);

    private native void nativeTranslateMessage(long nativeHandle, Message msg, String newLang, ITranslateMessageCallback callback);

    private native void nativeTranslateVoiceText(long nativeHandle, Message msg, boolean keepStatistics, IPickMessageCallback callback);

    private native void nativeTranslateVoiceText(long nativeHandle, String text, String srcLang, long param, ICommonResultDataCallback callback);

    private native boolean nativeTryAddReceiptModeEndLocalMessage(long nativeHandle, Conversation conv);

    public native void nativeUpdateCalEventCardMessage(long nativeHandle, Message msg);

    public native void nativeUpdateCalEventCardMessage2(long nativeHandle, Message msg, byte[] bytes);

    public native void nativeUpdateCalEventCardMessage3(long nativeHandle, Message msg, ICommonResultDataCallback callback);

    /**
     * users arrives as one encoded byte array per user, or null when the wrapper saw no users.
     */
    private native void nativeUpdateCommonlyUsedConv(long nativeHandle, byte[] conv, byte[][] users, long[] v, String uuid);

    private native void nativeUpdateCommonlyUsedUser(long nativeHandle, byte[] user, long[] v, String uuid);

    private native void nativeUpdateConversationFromSvrWithinTime(long nativeHandle, Conversation conv, IConversationListCallback callback);

    private native void nativeUpdateConversationMemberCreds(long nativeHandle, Conversation conv, boolean noBan, ICommonResultCallback callback);

    private native void nativeUpdateConversationsFromSvr(long nativeHandle, byte[] lackKeys, IConversationListCallback callback);

    private native void nativeUpdateDocumentMessageDraft(long nativeHandle, Conversation conv, String imMsgId, long msgClientId, String privateDocId, String privateDocUrl, ISuccessCallback callback);

    private native void nativeUpgrateMigrateColleagueRoom(long nativeHandle, byte[] bytes, final Common_string_arrayB_Callback callback);

    public native boolean nativeThirdEncryptEnable(long nativeHandle);

    /**
     * Receives the serialized FunViewDataRequest. Its reply bytes are parsed by
     * reportFunViewData's adapter regardless of the code.
     */
    public native void nativeReportFunViewData(long nativeHandle, Message message, int pluginId,  byte[] datareq, final Common_string_arrayB_Callback callback);

}
