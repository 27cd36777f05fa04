/*
 * Wraps a native calendar engine behind Java calls. Each public method serializes its
 * protobuf-nano arguments with MessageNano.toByteArray and passes the bytes, together with
 * mNativeHandle, to a matching native method. Results come back asynchronously through lambdas or
 * ICommonResultDataCallback instances. Most wrappers parse the returned bytes into a message type
 * and hand it to one of the typed listener interfaces at the end of the class, substituting null
 * when the error code is nonzero or parsing fails. Change events flow the other way: while at
 * least one external observer is registered, a single internal observer is registered with native
 * code, and it rebroadcasts each event by name to mExternalObserverList.
 */
package com.tencent.wework.foundation.logic;

import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol;
import com.tencent.wework.foundation.observer.ICalendarProtocolServiceObserver;

import unnamed.Logger3;

/**
 * Every method passes the inherited mNativeHandle as the first native argument, so the native side
 * can locate its counterpart of this object.
 */
public class CalendarProtocolService extends NativeHandleHolder {
    private static final String TAG = CalendarProtocolService.class.getSimpleName();

    /**
     * External listeners that receive the events forwarded by mInternalObserver. addObserver and
     * removeObserver also use this list as their monitor, and that lock guards mInternalObserver
     * as well.
     */
    private WeakObserverList<ICalendarProtocolServiceObserver> mExternalObserverList = new WeakObserverList<>();

    /**
     * Walks Application, then profile manager, then current profile, then service manager. Any
     * Throwable along the chain, such as a null link, is logged and null is returned, so callers
     * must null-check the result.
     */
    public static CalendarProtocolService getService() {
        CalendarProtocolService out = null;
        try {
            out = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getCalendarProtocolService();
        } catch (Throwable e) {
            Logger3.s(TAG, "CalendarService.getService", e);
        }
        return out;
    }

    public CalendarProtocolService(long nativeHandle) {

        // A zero handle is rejected at construction. Zero is also the value finalize writes into
        // mNativeHandle.
        Check.checkTrue((0 != nativeHandle), "");

        this.mNativeHandle = nativeHandle;
    }

    /**
     * Returns before any native call when callback is null. On errorCode 0 the result bytes are
     * parsed as a CalendarDetail. A nonzero code and a parse failure both produce onOpDone(null),
     * so the callback cannot tell them apart.
     */
    public void AddCalendar(CalendarCgi.CalendarDetail detail, final CalendarDetailOpCallback callback) {
        if (null == callback) {
            return;
        }
        nativeAddCalendar(mNativeHandle, MessageNano.toByteArray(detail), (errorCode, dataResult) -> {
            if (errorCode == 0) {
                try {
                    callback.onOpDone(CalendarCgi.CalendarDetail.parseFrom(dataResult));
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    callback.onOpDone(null);
                }
            } else {
                callback.onOpDone(null);
            }
        });
    }

    /**
     * Same pattern as AddCalendar, but the reply is parsed as a CalOccurrence. The return inside
     * try skips the trailing null report after a successful parse and delivery. A nonzero
     * errorCode or a parse exception falls through to onOptionDone(null).
     */
    public void AddEvent(final WwCalendar.CalOccurrence calEvent, final CalOccurrenceCallback callback) {
        if (null == callback) return;

        nativeAddEvent(mNativeHandle, MessageNano.toByteArray(calEvent), (errorCode, dataResult) -> {
            if (errorCode == 0) {
                try {
                    callback.onOptionDone(WwCalendar.CalOccurrence.parseFrom(dataResult));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback.onOptionDone(null);
        });
    }

    /**
     * Sends the account info to native code and parses the reply back into a CalendarAccountInfo
     * on errCode 0. ProfileCallback also receives errCode. A native failure therefore reports null
     * with the nonzero code, while a parse failure reports null with code 0.
     */
    public void AutoDiscover(final WwCalendarProtocol.CalendarAccountInfo accountInfoData, final ProfileCallback callback) {
        if (null == callback) {
            return;
        }

        nativeAutoDiscover(mNativeHandle, MessageNano.toByteArray(accountInfoData), new ICommonResultDataCallback() {
            @Override
            public void onResult(int errCode, byte[] data) {
                try {
                    Logger3.h(TAG, "##########nativeCreateProfile:", errCode, data);
                    if (errCode == 0) {
                        callback.onGetProfile(WwCalendarProtocol.CalendarAccountInfo.parseFrom(data), errCode);
                        return;
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                callback.onGetProfile(null, errCode);
            }
        });
    }

    /**
     * Fire-and-forget call with no callback and no return value.
     */
    public void CancelImportMailAccountTips() {
        nativeCancelImportMailAccountTips(mNativeHandle);
    }

    /**
     * Result handling matches AutoDiscover. isQQMailHostAccount is forwarded after the callback,
     * which is the parameter order nativeCreateProfile declares.
     */
    public void CreateProfile(final WwCalendarProtocol.CalendarAccountInfo accountInfo, boolean isQQMailHostAccount, final ProfileCallback callback) {
        if (null == callback) {
            return;
        }

        nativeCreateProfile(mNativeHandle, MessageNano.toByteArray(accountInfo), new ICommonResultDataCallback() {
            @Override
            public void onResult(int errCode, byte[] data) {
                try {
                    Logger3.h(TAG, "##########nativeCreateProfile:", errCode, data);
                    if (errCode == 0) {
                        callback.onGetProfile(WwCalendarProtocol.CalendarAccountInfo.parseFrom(data), errCode);
                        return;
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                callback.onGetProfile(null, errCode);
            }
        }, isQQMailHostAccount);

    }

    /**
     * The ISuccessCallback goes straight to native code. No Java-side parsing or null substitution
     * happens, so all result reporting comes from the native side.
     */
    public void DeleteProfile(WwCalendarProtocol.CalendarAccountInfo accountInfo, ISuccessCallback callback) {
        nativeDeleteProfile(mNativeHandle, MessageNano.toByteArray(accountInfo), callback);
    }

    /**
     * Unwraps CalendarAccountInfoList.info. A nonzero errCode or a parse failure yields null. A
     * successful reply with no entries yields whatever array parsing produced, so null signals
     * failure rather than an empty list.
     */
    public void GetAllProfile(final AllProfileCallback callback) {
        if (null == callback) {
            return;
        }
        nativeGetAllProfile(mNativeHandle, (errCode, data) -> {
            if (errCode == 0) {
                try {
                    callback.onGetAllProfile(WwCalendarProtocol.CalendarAccountInfoList.parseFrom(data).info);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback.onGetAllProfile(null);
        });
    }

    /**
     * Looks up account info for one mail address. getMastersaccountflag is a boxed Boolean passed
     * through as is. Only InvalidProtocolBufferNanoException is caught, so any other exception
     * from parsing or from the callback propagates out of onResult. A parse failure reports null
     * with errCode 0.
     */
    public void GetCalMailInfo(String mail, ProfileCallback callback, Boolean getMastersaccountflag) {
        nativeGetCalMailInfo(mNativeHandle, mail, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errCode, byte[] dataResult) {
                try {
                    Log.d(TAG, "nativeGetCalMailInfo onResult: " + mail + " - " + errCode);
                    if (errCode == 0){
                        callback.onGetProfile(WwCalendarProtocol.CalendarAccountInfo.parseFrom(dataResult), errCode);
                        return;
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                callback.onGetProfile(null, errCode);
            }
        }, getMastersaccountflag);
    }

    /**
     * Synchronous native query; the address string is returned directly from native code.
     */
    public String GetImportMailAccountAddress() {
        return nativeGetImportMailAccountAddress(mNativeHandle);
    }

    public int GetImportMailAccountTipsType() {
        return nativeGetImportMailAccountTipsType(mNativeHandle);
    }

    /**
     * Both time bounds are passed to native code unchanged. The reply is unwrapped from
     * CalOccurrenceList.calOccurrence. A nonzero errCode or a parse exception delivers null.
     */
    public void GetOccurrences(final long timeBegin, final long timeEnd, final CalendarService.ICalendarOccurrencesCallback callback) {
        if (null == callback) {
            return;
        }
        nativeGetOccurrences(mNativeHandle, timeBegin, timeEnd, (errCode, dataResult) -> {
            if (errCode == 0) {
                try {
                    callback.onGetOccurrences(WwCalendar.CalOccurrenceList.parseFrom(dataResult).calOccurrence);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback.onGetOccurrences(null);
        });
    }

    /**
     * Starts with out set to null and calls the callback once at the end instead of returning
     * early. A nonzero errCode and a parse failure therefore both deliver null folders, and
     * success delivers CalendarFolderList.folder.
     */
    public void GetProfileCalendarList(WwCalendarProtocol.CalendarAccountInfo profile, final AllCalendarFolderCallback callback) {
        if (null == callback) {
            return;
        }
        nativeGetProfileCalendarList(mNativeHandle, MessageNano.toByteArray(profile), (errCode, result) -> {
            WwCalendarProtocol.CalendarFolder[] out = null;
            if (errCode == 0) {
                try {
                    out = WwCalendarProtocol.CalendarFolderList.parseFrom(result).folder;
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
            callback.onGetAllCalendarFolder(out);
        });
    }

    /**
     * Uses a three-argument callback carrying code, message and bytes. The response bytes are
     * parsed regardless of errorCode, so a failing call can still carry a parsed message. A parse
     * exception leaves qqMailData null. The native errorCode and errorMsg reach the callback
     * unchanged.
     */
    public void GetQQMailTokensByCode(WwCalendarProtocol.CalendarAccountInfo accountInfoData, GetQQMailTokensByCodeCallback callback) {
        final byte[] bytesAccountInfoData = MessageNano.toByteArray(accountInfoData);
        nativeGetQQMailTokensByCode(mNativeHandle, bytesAccountInfoData, (errorCode, errorMsg, protoData) -> {
            WwCalendarProtocol.QQMailGetOAuthTokenRsp qqMailData = null;
            try {
                qqMailData = WwCalendarProtocol.QQMailGetOAuthTokenRsp.parseFrom(protoData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logs whether a response was parsed, not its contents, so the token payload does not
            // appear in the log.
            Logger3.h(
                    TAG,
                    "[GetQQMailTokensByCode]",
                    " errorCode: " + errorCode,
                    "errMsg:" + errorMsg,
                    "rsp:" + (null != qqMailData));

            callback.onResult(errorCode, errorMsg, qqMailData);
        });
    }

    /**
     * Unwraps CalReminderList.reminder on errCode 0. Otherwise, or if parsing throws, the callback
     * receives null.
     */
    public void GetReminders(final long timeBegin, final long timeEnd, final ICalendarRemindersCallback callback) {
        if (null == callback) {
            return;
        }
        nativeGetReminders(mNativeHandle, timeBegin, timeEnd, (errCode, dataResult) -> {
            if (errCode == 0) {
                try {
                    callback.onGetReminders(WwCalendar.CalReminderList.parseFrom(dataResult).reminder);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback.onGetReminders(null);
        });
    }

    public void ImportMailAccount(ISuccessCallback callback) {
        nativeImportMailAccount(mNativeHandle, callback);
    }

    public boolean IsCalendarAccountExist(String email) {
        return nativeIsCalendarAccountExist(mNativeHandle, email);
    }

    /**
     * Wraps the array in a CalReminderList so that it crosses to native code as one serialized
     * message. Nothing is reported back to the caller.
     */
    public void MarkReminders(final WwCalendar.CalReminder[] reminders) {
        final WwCalendar.CalReminderList list = new WwCalendar.CalReminderList();
        list.reminder = reminders;
        nativeMarkReminders(mNativeHandle, MessageNano.toByteArray(list));
    }

    /**
     * Mirrors AddCalendar: the reply is parsed as a CalendarDetail, and null is delivered on a
     * nonzero code or a parse failure.
     */
    public void ModifyCalendar(final CalendarCgi.CalendarDetail detail, final CalendarDetailOpCallback callback) {
        if (null == callback) {
            return;
        }
        nativeModifyCalendar(mNativeHandle, MessageNano.toByteArray(detail), (errorCode, dataResult) -> {
            if (errorCode == 0) {
                try {
                    callback.onOpDone(CalendarCgi.CalendarDetail.parseFrom(dataResult));
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    callback.onOpDone(null);
                }
            } else {
                callback.onOpDone(null);
            }
        });
    }

    /**
     * Takes a CalOccurrence but parses the reply as a ScheduleDetail, unlike AddEvent. The
     * overload further down takes ScheduleDetail objects and a change scope, and calls the other
     * nativeModifyEvent overload.
     */
    public void ModifyEvent(WwCalendar.CalOccurrence calEvent, final ScheduleDetailCallback callback) {
        if (null == callback) {
            return;
        }
        nativeModifyEvent(mNativeHandle, MessageNano.toByteArray(calEvent), (errCode, dataResult) -> {
            if (errCode == 0) {
                try {
                    callback.onOptionDone(CalendarCgi.ScheduleDetail.parseFrom(dataResult));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback.onOptionDone(null);
        });
    }

    /**
     * The new account info is serialized first and the original second, matching
     * nativeModifyProfile's bNewProfile then bOldProfile order.
     */
    public void ModifyProfile(WwCalendarProtocol.CalendarAccountInfo accountInfo, WwCalendarProtocol.CalendarAccountInfo originAccountInfo, ISuccessCallback callback) {
        nativeModifyProfile(mNativeHandle, MessageNano.toByteArray(accountInfo),
                MessageNano.toByteArray(originAccountInfo), callback);
    }

    /**
     * No native call is made when callback is null, so a removal cannot be requested without a
     * listener.
     */
    public void RemoveCalendar(CalendarCgi.CalendarDetail calendarDetail, ISuccessCallback callback) {
        if (null == callback) {
            return;
        }
        nativeRemoveCalendar(mNativeHandle, MessageNano.toByteArray(calendarDetail), callback);
    }

    /**
     * As with RemoveCalendar, a null callback means the native removal is never issued.
     */
    public void RemoveEvent(WwCalendar.CalOccurrence calOccurrence, ISuccessCallback callback) {
        if (null == callback) {
            return;
        }
        nativeRemoveEvent(mNativeHandle, MessageNano.toByteArray(calOccurrence), callback);
    }

    /**
     * The raw ICommonResultDataCallback is handed to native code, so the caller receives unparsed
     * bytes and must decode them itself. replyType is forwarded unchanged.
     */
    public void ReplyEvent(WwCalendar.CalOccurrence calEvent, int replyType, final ICommonResultDataCallback callback) {
        if (null == callback) return;

        nativeReplyEvent(mNativeHandle, MessageNano.toByteArray(calEvent), replyType, callback);
    }

    /**
     * Profile and folder are serialized separately. conversationId and eventTime pass through
     * unchanged, and the result is reported only through the ISuccessCallback.
     */
    public void SetCalendarEventConversationId(WwCalendarProtocol.CalendarAccountInfo accountInfo, WwCalendarProtocol.CalendarFolder calendarFolder, String conversationId, long eventTime, ISuccessCallback callback) {
        nativeSetCalendarEventConversationId(mNativeHandle, MessageNano.toByteArray(accountInfo),
                MessageNano.toByteArray(calendarFolder), conversationId, eventTime, callback);
    }

    /**
     * Same shape as SetCalendarEventConversationId, with occurrenceType added after eventTime.
     */
    public void SetCalendarEventMeetingId(WwCalendarProtocol.CalendarAccountInfo accountInfo, WwCalendarProtocol.CalendarFolder calendarFolder, String meetingID, long eventTime, int occurrenceType, ISuccessCallback callback) {
        nativeSetCalendarEventMeetingId(mNativeHandle, MessageNano.toByteArray(accountInfo),
                MessageNano.toByteArray(calendarFolder), meetingID, eventTime, occurrenceType, callback);
    }

    /**
     * The native API takes parallel arrays of folder ids and colors. This method wraps one pair
     * into one-element arrays, so index 0 of each array belongs together. For example, folderId
     * "a" with color 5 becomes ["a"] and [5].
     */
    public void SetProfileCalendarColor(WwCalendarProtocol.CalendarAccountInfo profile, String folderId, int color, ISuccessCallback callback) {
        if (null == callback) {
            return;
        }
        final String[] folderIds = new String[1];
        folderIds[0] = folderId;
        final int[] colors = new int[1];
        colors[0] = color;
        nativeSetProfileCalendarColor(mNativeHandle, MessageNano.toByteArray(profile), folderIds, colors, callback);
    }

    /**
     * items and values are forwarded exactly as given. No pairing or length handling is done here,
     * unlike the one-element arrays built by SetProfileCalendarColor.
     */
    public void SetProfileCalendarSwitch(WwCalendarProtocol.CalendarAccountInfo profile, String[] items, String[] values, ISuccessCallback callback) {
        if (null == callback) {
            return;
        }
        nativeSetProfileCalendarSwitch(mNativeHandle, MessageNano.toByteArray(profile), items, values, callback);
    }

    /**
     * Returns without waiting and reports no result. Nothing in this class waits for the sync to
     * finish.
     */
    public void SyncCalendars() {
        nativeSyncCalendars(mNativeHandle);
    }

    /**
     * Parses the returned CalendarFolder on errCode 0. On a nonzero code the callback gets null
     * with that code. On a parse exception it gets null with code 0.
     */
    public void UpdateFolderName(final WwCalendarProtocol.CalendarAccountInfo accountInfo, final WwCalendarProtocol.CalendarFolder calendarFolder, final String newName, final CalendarFolderCallback callback) {
        if (null == callback) {
            return;
        }
        nativeUpdateFolderName(mNativeHandle, MessageNano.toByteArray(accountInfo), MessageNano.toByteArray(calendarFolder), newName, (errCode, result) -> {
            if (errCode == 0) {
                try {
                    callback.onCalendarFolder(WwCalendarProtocol.CalendarFolder.parseFrom(result), errCode);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback.onCalendarFolder(null, errCode);
        });
    }

    // Receives native events and forwards them to the external observers
    public abstract class CalendarProtocolServiceInternalObserver extends NativeHandleHolder implements ICalendarProtocolServiceObserver {
        /**
         * Private constructor, so instances can be created only inside CalendarProtocolService.
         * Because the class is abstract, the shown code creates them only as the anonymous
         * subclass in newInternalObserver.
         */
        private CalendarProtocolServiceInternalObserver() {}
    }

    /**
     * Set in addObserver when the first observer arrives and cleared in removeObserver when the
     * list empties, both under the mExternalObserverList lock. It is non-null while it is
     * registered with native code.
     */
    private CalendarProtocolServiceInternalObserver mInternalObserver;

    /**
     * Each handler logs the event and passes its name as a string to mExternalObserverList.Notify.
     * The strings match the ICalendarProtocolServiceObserver method names being forwarded, and
     * they must be kept matching if those names change.
     */
    private CalendarProtocolServiceInternalObserver newInternalObserver() {

        return new CalendarProtocolServiceInternalObserver() {

            @Override
            public void OnCalendarEventChange() {
                Log.d(TAG, "OnCalendarEventChange");
                mExternalObserverList.Notify("OnCalendarEventChange");
            }

            @Override
            public void OnProfileChange() {
                Log.d(TAG, "OnProfileChange");
                mExternalObserverList.Notify("OnProfileChange");
            }

            @Override
            public void OnRefreshImportMailAccountTipsType() {
                Logger3.h(TAG,"OnProfileChange");
                mExternalObserverList.Notify("OnRefreshImportMailAccountTipsType");
            }
        };
    }

    /**
     * Null observers are ignored. The first add creates and registers the internal observer with
     * native code, and later adds only extend the list. For example, adding A and then B results
     * in one nativeAddObserver call.
     */
    public void addObserver(ICalendarProtocolServiceObserver observer) {

        if (null == observer)
            return;

        synchronized (mExternalObserverList) {

            mExternalObserverList.addObserver(observer);

            if (null == mInternalObserver) {

                mInternalObserver = newInternalObserver();

                nativeAddObserver(mNativeHandle, mInternalObserver);
            }
        }
    }

    /**
     * Only zeroes mNativeHandle when the object is finalized. No native call is made here.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {

        mNativeHandle = 0;
    }

    /**
     * Once the list becomes empty, the internal observer is unregistered from native code and
     * dropped, so a later addObserver registers a new one. For example, after adding A and B,
     * removing A keeps the native registration, and removing B then calls nativeRemoveObserver.
     */
    public void removeObserver(ICalendarProtocolServiceObserver observer) {

        if (null == observer)
            return;

        synchronized (mExternalObserverList) {

            mExternalObserverList.removeObserver(observer);

            if (mExternalObserverList.isEmpty()) {

                if (null != mInternalObserver) {

                    nativeRemoveObserver(mNativeHandle, mInternalObserver);

                    mInternalObserver = null;
                }
            }
        }
    }

    /**
     * Sends the edited and original ScheduleDetail plus changeScope to native code. Parsing and
     * null-on-failure behave as in the CalOccurrence overload.
     */
    public void ModifyEvent(CalendarCgi.ScheduleDetail scheduleDetail, CalendarCgi.ScheduleDetail origin, int changeScope, final ScheduleDetailCallback callback) {
        if (null == callback) {
            return;
        }
        nativeModifyEvent(mNativeHandle, MessageNano.toByteArray(scheduleDetail), MessageNano.toByteArray(origin), changeScope, (errCode, dataResult) -> {
            if (errCode == 0) {
                try {
                    callback.onOptionDone(CalendarCgi.ScheduleDetail.parseFrom(dataResult));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback.onOptionDone(null);
        });
    }

    /**
     * JNI binds each native method by name and signature, so changing any parameter list here
     * requires the matching change in the native library.
     */
    private native void nativeAddObserver(long nativeHandle, CalendarProtocolServiceInternalObserver obser);

    private native void nativeGetCalMailInfo(
            long nativeHandle,
            String email,
            ICommonResultDataCallback callback, Boolean getMastersaccountflag);

    private native boolean nativeIsCalendarAccountExist(long nativeHandle, String email);

    private native void nativeRemoveObserver(long nativeHandle, CalendarProtocolServiceInternalObserver obser);

    private native void nativeSetProfileCalendarSwitch(long nativeHandle, byte[] profile, String[] items, String[] values, ISuccessCallback callback);

    public native void nativeAddCalendar(
            long nativeHandle,
            byte[] detail,
            ICommonResultDataCallback callback);

    public native void nativeAddEvent(
            long nativeHandle,
            byte[] calEvent,
            ICommonResultDataCallback callback);

    public native void nativeAutoDiscover(
            long nativeHandle,
            byte[] profileData,
            ICommonResultDataCallback callback);

    public native void nativeCancelImportMailAccountTips(
            long nativeHandle);

    public native void nativeCreateProfile(
            long nativeHandle,
            byte[] accountInfo,
            ICommonResultDataCallback callback, boolean isQQMailHostAccount);

    public native void nativeDeleteProfile(
            long nativeHandle,
            byte[] profile,
            ISuccessCallback callback);

    public native void nativeGetAllProfile(
            long nativeHandle,
            ICommonResultDataCallback callback);

    public native String nativeGetImportMailAccountAddress(
            long nativeHandle);

    public native int nativeGetImportMailAccountTipsType(
            long nativeHandle);

    public native void nativeGetOccurrences(
            long nativeHandle,
            long timeBegin,
            long timeEnd,
            ICommonResultDataCallback callback);

    public native void nativeGetProfileCalendarList(
            long nativeHandle,
            byte[] profile,
            ICommonResultDataCallback callback);

    public native void nativeGetQQMailTokensByCode(
            long nativeHandle,
            byte[] accountInfoData,
            Common_string_arrayB_Callback callback);

    public native void nativeGetReminders(
            long nativeHandle,
            long timeBegin,
            long timeEnd,
            ICommonResultDataCallback callback);

    public native void nativeImportMailAccount(
            long nativeHandle, ISuccessCallback callback);

    public native void nativeImportMailAccountInfo(
            long nativeHandle);

    public native void nativeMarkReminders(
            long nativeHandle, byte[] details);

    public native void nativeModifyCalendar(
            long nativeHandle,
            byte[] detail,
            ICommonResultDataCallback callback);

    public native void nativeModifyEvent(
            long nativeHandle,
            byte[] calEvent,
            ICommonResultDataCallback callback);

    public native void nativeModifyEvent(
            long nativeHandle,
            byte[] scheduleDetail,
            byte[] origin,
            int changeScope,
            ICommonResultDataCallback callback);

    public native void nativeModifyProfile(
            long nativeHandle,
            byte[] bNewProfile,
            byte[] bOldProfile,
            ISuccessCallback callback);

    public native void nativeRemoveCalendar(
            long nativeHandle,
            byte[] detail,
            ISuccessCallback callback);

    public native void nativeRemoveEvent(
            long nativeHandle,
            byte[] calEvent,
            ISuccessCallback callback);

    public native void nativeReplyEvent(
            long nativeHandle,
            byte[] calEvent,
            int replyType,
            ICommonResultDataCallback scheduleDetailcallBack);

    public native void nativeSetCalendarEventConversationId(
            long nativeHandle,
            byte[] profile,
            byte[] folder,
            String conversationId,
            long eventTime,
            ISuccessCallback callback);

    public native void nativeSetCalendarEventMeetingId(
            long nativeHandle,
            byte[] profile,
            byte[] folder,
            String meetingID,
            long eventTime,
            int occurrenceType,ISuccessCallback callback);

    public native void nativeSetProfileCalendarColor(
            long nativeHandle,
            byte[] profile,
            String[] folderIds,
            int[] colors,
            ISuccessCallback callback);

    public native void nativeSyncCalendars(
            long nativeHandle);

    public native void nativeUpdateFolderName(
            long nativeHandle,
            byte[] profile,
            byte[] folder,
            String newName,
            ICommonResultDataCallback callback);

    /**
     * Receives the parsed CalendarDetail from AddCalendar or ModifyCalendar, or null on failure.
     */
    public interface CalendarDetailOpCallback {
        void onOpDone(CalendarCgi.CalendarDetail detail);
    }

    /**
     * Receives the CalOccurrence parsed by AddEvent, or null on failure.
     */
    public interface CalOccurrenceCallback {
        void onOptionDone(WwCalendar.CalOccurrence calEvent);
    }

    /**
     * Shared by both ModifyEvent overloads; detail is null on a nonzero code or a parse failure.
     */
    public interface ScheduleDetailCallback {
        void onOptionDone(CalendarCgi.ScheduleDetail detail);
    }

    /**
     * Receives the reminders from GetReminders, or null on failure.
     */
    public interface ICalendarRemindersCallback {
        void onGetReminders(WwCalendar.CalReminder[] reminders);
    }

    /**
     * Receives all account infos from GetAllProfile; null means the call or parsing failed.
     */
    public interface AllProfileCallback {
        void onGetAllProfile(WwCalendarProtocol.CalendarAccountInfo[] allProfile);
    }

    /**
     * Used by AutoDiscover, CreateProfile and GetCalMailInfo. errorCode is the native code, and
     * profile is null whenever the reply was not parsed.
     */
    public interface ProfileCallback {
        void onGetProfile(WwCalendarProtocol.CalendarAccountInfo profile, int errorCode);
    }

    /**
     * errorCode and errorMsg come straight from native code. protoData is null when the bytes
     * could not be parsed.
     */
    public interface GetQQMailTokensByCodeCallback {
        void onResult(int errorCode, String errorMsg, WwCalendarProtocol.QQMailGetOAuthTokenRsp protoData);
    }

    /**
     * Receives the renamed folder from UpdateFolderName together with the native code.
     */
    public interface CalendarFolderCallback {
        void onCalendarFolder(WwCalendarProtocol.CalendarFolder calendarFolder, int errCode);
    }

    /**
     * Receives the folders from GetProfileCalendarList, or null on failure.
     */
    public interface AllCalendarFolderCallback {
        void onGetAllCalendarFolder(WwCalendarProtocol.CalendarFolder[] folders);
    }
}
