/*
 * Wraps a native calendar service, reached through a non-zero handle, and exposes calendar, event,
 * account profile, folder and reminder operations. Each operation serializes its protobuf nano
 * arguments with MessageNano.toByteArray and passes them, with the handle, to a native method. For
 * most operations a callback then decodes the returned bytes, and a non-zero result code or a
 * parse failure becomes null. Native change notifications arrive through one lazily registered
 * internal observer, which forwards them by method name to a list of external observers. Most
 * operations call Check.ensureInMainThread before reaching native code.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail;
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail;
import com.tencent.wework.foundation.model.pb.WwCalendar.CalOccurrence;
import com.tencent.wework.foundation.model.pb.WwCalendar.CalOccurrenceList;
import com.tencent.wework.foundation.model.pb.WwCalendar.CalReminder;
import com.tencent.wework.foundation.model.pb.WwCalendar.CalReminderList;
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarAccountInfo;
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarAccountInfoList;
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarFolder;
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarFolderList;
import com.tencent.wework.foundation.observer.ICalendarProtocolServiceObserver;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.common.WeakObserverList;

import unnamed.Logger7;

public class CalendarProtocolService extends NativeHandleHolder {
    private static final String TAG = "CalendarProtocolService";
    /**
     * Also serves as the monitor for addObserver and removeObserver, so this list and
     * mInternalObserver always change together under one lock.
     */
    private WeakObserverList<ICalendarProtocolServiceObserver> mExternalObserverList = new WeakObserverList();
    /**
     * Null while no external observer is registered. Otherwise it is the single bridge object
     * registered with the native side: it is created on the first addObserver and dropped when the
     * list becomes empty.
     */
    private CalendarProtocolService.CalendarProtocolServiceInternalObserver mInternalObserver;

    /**
     * Requires a non-zero native handle, checked through Check.checkTrue before it is stored in
     * mNativeHandle; every native call below passes that handle back as its first argument.
     */
    public CalendarProtocolService(long handle) {
        Check.checkTrue(handle != 0L, "");
        this.mNativeHandle = handle;
    }

    /**
     * Looks the service up through the current profile's service manager. Any Throwable along that
     * chain, such as a NullPointerException from a missing link, is logged and yields null, so
     * callers must check the result.
     */
    public static CalendarProtocolService getService() {
        CalendarProtocolService service = null;
        try {
            service = Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .getServiceManager().getCalendarProtocolService();
        } catch (Throwable e) {
            Logger7.log(TAG, "CalendarService.getService", e);
        }
        return service;
    }

    /**
     * Builds the bridge observer whose callbacks, invoked from native code, log the event. Each
     * callback then re-broadcasts it to the external observers by passing the event's method name
     * and an empty argument array to WeakObserverList.Notify.
     */
    private CalendarProtocolService.CalendarProtocolServiceInternalObserver newInternalObserver() {
        return new CalendarProtocolService.CalendarProtocolServiceInternalObserver() {
            public void OnCalendarEventChange() {
                Logger7.log(TAG, "OnCalendarEventChange");
                CalendarProtocolService.this.mExternalObserverList.Notify("OnCalendarEventChange", new Object[0]);
            }

            public void OnProfileChange() {
                Logger7.log(TAG, "OnProfileChange");
                CalendarProtocolService.this.mExternalObserverList.Notify("OnProfileChange", new Object[0]);
            }

            public void OnRefreshImportMailAccountTipsType() {
                Logger7.log(TAG, "OnProfileChange");
                CalendarProtocolService.this.mExternalObserverList.Notify("OnRefreshImportMailAccountTipsType", new Object[0]);
            }
        };
    }

    /**
     * Null observers are ignored. Native registration happens once, on the first add while
     * mInternalObserver is null; later adds only grow the list.
     */
    public void addObserver(final ICalendarProtocolServiceObserver observer) {
        if (null != observer) {
            Check.ensureInMainThread();
            synchronized (this.mExternalObserverList) {
                this.mExternalObserverList.addObserver(observer);
                if (null == this.mInternalObserver) {
                    this.mInternalObserver = this.newInternalObserver();
                    this.nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
                }

            }
        }
    }

    /**
     * Mirror of addObserver. Once the list is empty, the internal observer is unregistered
     * natively and cleared, so a later addObserver creates and registers a fresh one.
     */
    public void removeObserver(ICalendarProtocolServiceObserver observer) {
        if (null != observer) {
            Check.ensureInMainThread();
            synchronized (this.mExternalObserverList) {
                this.mExternalObserverList.removeObserver(observer);
                if (this.mExternalObserverList.isEmpty() && null != this.mInternalObserver) {
                    this.nativeRemoveObserver(this.mNativeHandle, this.mInternalObserver);
                    this.mInternalObserver = null;
                }

            }
        }
    }

    /**
     * Synchronous native query; the string is returned exactly as native code produced it.
     */
    public String GetImportMailAccountAddress() {
        Check.ensureInMainThread();
        return this.nativeGetImportMailAccountAddress(this.mNativeHandle);
    }

    /**
     * With a null opCallback nothing happens, not even the native call. Otherwise the callback
     * receives the parsed CalendarDetail on result code 0. It receives null when the code is
     * non-zero or the bytes fail to parse; the parse exception is only printed.
     */
    public void AddCalendar(CalendarCgi.CalendarDetail calendarDetail, CalendarDetailOpCallback opCallback) {
        if (opCallback != null) {
            Check.ensureInMainThread();
            this.nativeAddCalendar(this.mNativeHandle, MessageNano.toByteArray(calendarDetail), (resultCode, data) -> {
                CalendarCgi.CalendarDetail ret = null;
                if (resultCode == 0) {
                    try {
                        ret = CalendarCgi.CalendarDetail.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                opCallback.onOpDone(ret);
            });
        }
    }

    /**
     * Same flow as AddCalendar, routed to the native modify call. The result code is not
     * forwarded, so the caller sees failure only as a null detail.
     */
    public void ModifyCalendar(CalendarCgi.CalendarDetail calendarDetail, CalendarDetailOpCallback opCallback) {
        if (opCallback != null) {
            Check.ensureInMainThread();
            this.nativeModifyCalendar(this.mNativeHandle, MessageNano.toByteArray(calendarDetail), (resultCode, data) -> {
                CalendarCgi.CalendarDetail ret = null;
                if (resultCode == 0) {
                    try {
                        ret = CalendarCgi.CalendarDetail.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                opCallback.onOpDone(ret);
            });
        }
    }

    /**
     * The caller's ISuccessCallback goes to native code unchanged and receives the native result
     * directly. A null callback skips the removal entirely.
     */
    public void RemoveCalendar(CalendarCgi.CalendarDetail calendarDetail, ISuccessCallback removeCallback) {
        if (removeCallback != null) {
            Check.ensureInMainThread();
            this.nativeRemoveCalendar(this.mNativeHandle, MessageNano.toByteArray(calendarDetail), removeCallback);
        }
    }

    /**
     * The callback call sits inside the try. An Exception thrown by the callback itself is
     * therefore caught, and the callback then runs again with null. A non-zero result code or
     * undecodable bytes give a single null call.
     */
    public void AddEvent(CalOccurrence occurrence, CalOccurrenceCallback opCallback) {
        if (opCallback != null) {
            Check.ensureInMainThread();
            this.nativeAddEvent(this.mNativeHandle, MessageNano.toByteArray(occurrence), (resultCode, data) -> {
                if (resultCode == 0) {
                    try {
                        opCallback.onOptionDone(CalOccurrence.parseFrom(data));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                opCallback.onOptionDone(null);
            });
        }
    }

    /**
     * Sends a CalOccurrence, but the native result is decoded as a ScheduleDetail. Failure
     * handling matches AddEvent.
     */
    public void ModifyEvent(CalOccurrence occurrence, ScheduleDetailCallback opCallback) {
        if (opCallback != null) {
            Check.ensureInMainThread();
            this.nativeModifyEvent(this.mNativeHandle, MessageNano.toByteArray(occurrence), (resultCode, data) -> {
                if (resultCode == 0) {
                    try {
                        opCallback.onOptionDone(CalendarCgi.ScheduleDetail.parseFrom(data));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                opCallback.onOptionDone(null);
            });
        }
    }

    /**
     * Sends the serialized old and new ScheduleDetail, plus modiMode as a plain int, to the
     * two-payload native overload. Result handling is the same as in the single-occurrence
     * overload.
     */
    public void ModifyEvent(CalendarCgi.ScheduleDetail oldOne, CalendarCgi.ScheduleDetail newOne, int modiMode, ScheduleDetailCallback opCallback) {
        if (opCallback != null) {
            Check.ensureInMainThread();
            this.nativeModifyEvent(this.mNativeHandle, MessageNano.toByteArray(oldOne), MessageNano.toByteArray(newOne), modiMode, (resultCode, data) -> {
                if (resultCode == 0) {
                    try {
                        opCallback.onOptionDone(CalendarCgi.ScheduleDetail.parseFrom(data));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                opCallback.onOptionDone(null);
            });
        }
    }

    /**
     * Like RemoveCalendar: the occurrence is serialized, the caller's callback is forwarded
     * untouched, and everything is skipped when the callback is null.
     */
    public void RemoveEvent(CalOccurrence occurrence, ISuccessCallback removeCallback) {
        if (removeCallback != null) {
            Check.ensureInMainThread();
            this.nativeRemoveEvent(this.mNativeHandle, MessageNano.toByteArray(occurrence), removeCallback);
        }
    }

    /**
     * This callback forwards resultCode, so a caller given a null info can still inspect the
     * failing code. On code 0 with valid bytes it gets the parsed account and 0. Any Throwable,
     * from parsing or from the first callback call, leads to a further call with null and the same
     * code.
     */
    public void CreateProfile(CalendarAccountInfo accountInfo, boolean isOauth2, ProfileCallback profileCallback) {
        if (profileCallback != null) {
            Check.ensureInMainThread();
            this.nativeCreateProfile(this.mNativeHandle, MessageNano.toByteArray(accountInfo), new ICommonResultDataCallback() {
                public void onResult(int resultCode, byte[] data) {
                    try {
                        Logger7.log(CalendarProtocolService.TAG, "##########nativeCreateProfile:", resultCode, data);
                        if (resultCode == 0) {
                            profileCallback.onGetProfile(CalendarAccountInfo.parseFrom(data), resultCode);
                            return;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    profileCallback.onGetProfile(null, resultCode);
                }
            }, isOauth2);
        }
    }

    /**
     * There is no null check on the callback here: the native call is made and whatever callback
     * was given is passed through as is.
     */
    public void ModifyProfile(CalendarAccountInfo from, CalendarAccountInfo to, ISuccessCallback callback) {
        Check.ensureInMainThread();
        this.nativeModifyProfile(this.mNativeHandle, MessageNano.toByteArray(from), MessageNano.toByteArray(to), callback);
    }

    /**
     * As with ModifyProfile, deletion proceeds even with a null callback.
     */
    public void DeleteProfile(CalendarAccountInfo accountInfo, ISuccessCallback deleteCallback) {
        Check.ensureInMainThread();
        this.nativeDeleteProfile(this.mNativeHandle, MessageNano.toByteArray(accountInfo), deleteCallback);
    }

    /**
     * Delivers the info array of the decoded CalendarAccountInfoList on result code 0, and null on
     * a non-zero code or a parse error. Callers tell failure from success only by that null.
     */
    public void GetAllProfile(AllProfileCallback profileCallback) {
        if (profileCallback != null) {
            Check.ensureInMainThread();
            this.nativeGetAllProfile(this.mNativeHandle, (resultCode, data) -> {
                if (resultCode == 0) {
                    try {
                        profileCallback.onGetAllProfile(CalendarAccountInfoList.parseFrom(data).info);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                profileCallback.onGetAllProfile(null);
            });
        }
    }

    /**
     * Same result handling as CreateProfile, including the forwarded resultCode, but the native
     * call takes no OAuth flag.
     */
    public void AutoDiscover(CalendarAccountInfo accountInfo, ProfileCallback profileCallback) {
        if (profileCallback != null) {
            Check.ensureInMainThread();
            this.nativeAutoDiscover(this.mNativeHandle, MessageNano.toByteArray(accountInfo), new ICommonResultDataCallback() {
                public void onResult(int resultCode, byte[] data) {
                    try {
                        Logger7.log(CalendarProtocolService.TAG, "##########nativeCreateProfile:", resultCode, data);
                        if (resultCode == 0) {
                            profileCallback.onGetProfile(CalendarAccountInfo.parseFrom(data), resultCode);
                            return;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    profileCallback.onGetProfile(null, resultCode);
                }
            });
        }
    }

    /**
     * Synchronous native check with no main-thread assertion in this wrapper.
     */
    public boolean IsCalendarAccountExist(String account) {
        return this.nativeIsCalendarAccountExist(this.mNativeHandle, account);
    }

    /**
     * The callback is passed through without a null check, as in ModifyProfile.
     */
    public void ImportMailAccount(ISuccessCallback callback) {
        Check.ensureInMainThread();
        this.nativeImportMailAccount(this.mNativeHandle, callback);
    }

    /**
     * Yields the folder array of the decoded CalendarFolderList on result code 0. It yields null
     * on a non-zero code or a parse error.
     */
    public void GetProfileCalendarList(CalendarAccountInfo accountInfo, AllCalendarFolderCallback folderCallback) {
        if (folderCallback != null) {
            Check.ensureInMainThread();
            this.nativeGetProfileCalendarList(this.mNativeHandle, MessageNano.toByteArray(accountInfo), (resultCode, data) -> {
                CalendarFolder[] ret = null;
                if (resultCode == 0) {
                    try {
                        ret = CalendarFolderList.parseFrom(data).folder;
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                folderCallback.onGetAllCalendarFolder(ret);
            });
        }
    }

    /**
     * calendarIds and states go to native code exactly as given, alongside the serialized account.
     */
    public void SetProfileCalendarSwitch(CalendarAccountInfo accountInfo, String[] calendarIds, String[] states, ISuccessCallback successCallback) {
        if (successCallback != null) {
            Check.ensureInMainThread();
            this.nativeSetProfileCalendarSwitch(this.mNativeHandle, MessageNano.toByteArray(accountInfo), calendarIds, states, successCallback);
        }
    }

    /**
     * Single-calendar form of the color setter. The id and color are wrapped in one-element arrays
     * to fit the array-based native signature; for example, id "work" and color 0xFF0000 become
     * {"work"} and {0xFF0000}.
     */
    public void SetProfileCalendarColor(CalendarAccountInfo accountInfo, String calendarId, int color, ISuccessCallback successCallback) {
        if (successCallback != null) {
            Check.ensureInMainThread();
            String[] ids = new String[]{calendarId};
            int[] colors = new int[]{color};
            this.nativeSetProfileCalendarColor(this.mNativeHandle, MessageNano.toByteArray(accountInfo), ids, colors, successCallback);
        }
    }

    /**
     * The int comes back from native code unchanged.
     */
    public int GetImportMailAccountTipsType() {
        Check.ensureInMainThread();
        return this.nativeGetImportMailAccountTipsType(this.mNativeHandle);
    }

    /**
     * Fire-and-forget: no callback and no main-thread check.
     */
    public void CancelImportMailAccountTips() {
        this.nativeCancelImportMailAccountTips(this.mNativeHandle);
    }

    /**
     * On success the callback gets the parsed folder and code 0; otherwise it gets null and the
     * code. A parse failure therefore arrives as null with code 0. An Exception from the first
     * callback call also leads to a second call with null.
     */
    public void UpdateFolderName(CalendarAccountInfo accountInfo, CalendarFolder calendarFolder, String newName, CalendarFolderCallback opCallback) {
        if (opCallback != null) {
            Check.ensureInMainThread();
            this.nativeUpdateFolderName(this.mNativeHandle, MessageNano.toByteArray(accountInfo), MessageNano.toByteArray(calendarFolder), newName, (resultCode, data) -> {
                if (resultCode == 0) {
                    try {
                        opCallback.onCalendarFolder(CalendarFolder.parseFrom(data), resultCode);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                opCallback.onCalendarFolder(null, resultCode);
            });
        }
    }

    /**
     * Both messages are serialized and every other argument is forwarded unchanged. The callback
     * is not null-checked.
     */
    public void SetCalendarEventMeetingId(CalendarAccountInfo accountInfo, CalendarFolder calendarFolder, String timeLow, long timeMs, int tokenNum, ISuccessCallback successCallback) {
        Check.ensureInMainThread();
        this.nativeSetCalendarEventMeetingId(this.mNativeHandle, MessageNano.toByteArray(accountInfo), MessageNano.toByteArray(calendarFolder), timeLow, timeMs, tokenNum, successCallback);
    }

    /**
     * Same as SetCalendarEventMeetingId, but without tokenNum.
     */
    public void SetCalendarEventConversationId(CalendarAccountInfo accountInfo, CalendarFolder calendarFolder, String timeLow, long timeMs, ISuccessCallback successCallback) {
        Check.ensureInMainThread();
        this.nativeSetCalendarEventConversationId(this.mNativeHandle, MessageNano.toByteArray(accountInfo), MessageNano.toByteArray(calendarFolder), timeLow, timeMs, successCallback);
    }

    /**
     * beginMs and endMs go to native code as given. The callback gets the calOccurrence array of
     * the decoded list, or null on a non-zero code or a parse error.
     */
    public void GetOccurrences(long beginMs, long endMs, CalendarService.ICalendarOccurrencesCallback occurrenceCallback) {
        if (occurrenceCallback != null) {
            Check.ensureInMainThread();
            this.nativeGetOccurrences(this.mNativeHandle, beginMs, endMs, (resultCode, data) -> {
                if (resultCode == 0) {
                    try {
                        occurrenceCallback.onGetOccurrences(CalOccurrenceList.parseFrom(data).calOccurrence);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                occurrenceCallback.onGetOccurrences(null);
            });
        }
    }

    /**
     * Logs the URL with the result code. Unlike CreateProfile, this calls native code even when
     * profileCallback is null, and it catches only a protobuf parse error. A parse failure with
     * code 0 therefore reaches the callback as null with 0.
     */
    public void GetCalMailInfo(String url, ProfileCallback profileCallback, Boolean isOauth2) {
        Check.ensureInMainThread();
        this.nativeGetCalMailInfo(this.mNativeHandle, url, new ICommonResultDataCallback() {
            public void onResult(int resultCode, byte[] data) {
                try {
                    Logger7.log(CalendarProtocolService.TAG, "nativeGetCalMailInfo onResult: " + url + " - " + resultCode);
                    if (resultCode == 0) {
                        profileCallback.onGetProfile(CalendarAccountInfo.parseFrom(data), resultCode);
                        return;
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }

                profileCallback.onGetProfile(null, resultCode);
            }
        }, isOauth2);
    }

    /**
     * actionMs and actionValue are passed through untouched. Success yields the reminder array of
     * the decoded CalReminderList, and failure yields null.
     */
    public void GetReminders(long actionMs, long actionValue, ICalendarRemindersCallback occurrenceCallback) {
        if (occurrenceCallback != null) {
            Check.ensureInMainThread();
            this.nativeGetReminders(this.mNativeHandle, actionMs, actionValue, (resultCode, data) -> {
                if (resultCode == 0) {
                    try {
                        occurrenceCallback.onGetReminders(CalReminderList.parseFrom(data).reminder);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                occurrenceCallback.onGetReminders(null);
            });
        }
    }

    /**
     * Wraps the array in a CalReminderList so it can be serialized as one message, then sends it
     * with no callback and no main-thread check.
     */
    public void MarkReminders(CalReminder[] reminders) {
        CalReminderList list = new CalReminderList();
        list.reminder = reminders;
        this.nativeMarkReminders(this.mNativeHandle, MessageNano.toByteArray(list));
    }

    /**
     * Triggers a native sync; no result is reported back to Java.
     */
    public void SyncCalendars() {
        this.nativeSyncCalendars(this.mNativeHandle);
    }

    /**
     * The caller's callback receives the raw result code and bytes directly; nothing is decoded
     * here.
     */
    public void ReplyEvent(CalOccurrence occurrence, int replyType, ICommonResultDataCallback opCallback) {
        if (opCallback != null) {
            Check.ensureInMainThread();
            this.nativeReplyEvent(this.mNativeHandle, MessageNano.toByteArray(occurrence), replyType, opCallback);
        }
    }

    /**
     * Only clears the stored handle to 0; no native release call is made from this method.
     */
    @Override
    public void finalize() {
        this.mNativeHandle = 0L;
    }

    /**
     * Native bindings. Each takes the service handle as its first argument, followed by serialized
     * protobuf bytes or plain values and, for most, a callback.
     */
    private native void nativeAddObserver(long handle, CalendarProtocolServiceInternalObserver observer);

    private native void nativeRemoveObserver(long handle, CalendarProtocolServiceInternalObserver observer);

    public native void nativeAddCalendar(long handle, byte[] detail, ICommonResultDataCallback callback);

    public native void nativeModifyCalendar(long handle, byte[] detail, ICommonResultDataCallback callback);

    public native void nativeRemoveCalendar(long handle, byte[] detail, ISuccessCallback callback);

    public native void nativeAddEvent(long handle, byte[] occurrence, ICommonResultDataCallback callback);

    public native void nativeModifyEvent(long handle, byte[] occurrence, ICommonResultDataCallback callback);

    public native void nativeModifyEvent(long handle, byte[] oldOne, byte[] newOne, int modiMode, ICommonResultDataCallback callback);

    public native void nativeRemoveEvent(long handle, byte[] occurrence, ISuccessCallback callback);

    public native void nativeCreateProfile(long handle, byte[] accountInfo, ICommonResultDataCallback callback, boolean isOauth2);

    public native void nativeModifyProfile(long handle, byte[] from, byte[] to, ISuccessCallback callback);

    public native void nativeDeleteProfile(long handle, byte[] accountInfo, ISuccessCallback callback);

    public native void nativeGetAllProfile(long handle, ICommonResultDataCallback callback);

    public native void nativeAutoDiscover(long handle, byte[] accountInfo, ICommonResultDataCallback callback);

    public native void nativeImportMailAccountInfo(long handle);

    private native boolean nativeIsCalendarAccountExist(long handle, String account);

    public native void nativeImportMailAccount(long handle, ISuccessCallback callback);

    public native void nativeGetProfileCalendarList(long handle, byte[] accountInfo, ICommonResultDataCallback callback);

    private native void nativeSetProfileCalendarSwitch(long handle, byte[] accountInfo, String[] calendarIds, String[] states, ISuccessCallback callback);

    public native void nativeSetProfileCalendarColor(long handle, byte[] accountInfo, String[] calendarIds, int[] colors, ISuccessCallback callback);

    public native int nativeGetImportMailAccountTipsType(long handle);

    public native void nativeCancelImportMailAccountTips(long handle);

    public native void nativeUpdateFolderName(long handle, byte[] accountInfo, byte[] calendarFolder, String newName, ICommonResultDataCallback callback);

    public native void nativeSetCalendarEventMeetingId(long handle, byte[] accountInfo, byte[] calendarFolder, String timeLow, long timeMs, int tokenNum, ISuccessCallback callback);

    public native void nativeSetCalendarEventConversationId(long handle, byte[] accountInfo, byte[] calendarFolder, String timeLow, long timeMs, ISuccessCallback callback);

    public native void nativeGetOccurrences(long handle, long beginMs, long endMs, ICommonResultDataCallback callback);

    public native String nativeGetImportMailAccountAddress(long handle);

    private native void nativeGetCalMailInfo(long handle, String url, ICommonResultDataCallback callback, Boolean isOauth2);

    public native void nativeGetReminders(long handle, long actionMs, long actionValue, ICommonResultDataCallback callback);

    public native void nativeMarkReminders(long handle, byte[] reminders);

    public native void nativeSyncCalendars(long handle);

    public native void nativeReplyEvent(long handle, byte[] occurrence, int replyType, ICommonResultDataCallback callback);

    /**
     * Apart from ProfileCallback and CalendarFolderCallback, which also carry the result code,
     * each callback interface here receives only a value, and the wrappers above set that value to
     * null on failure.
     */
    public interface ICalendarRemindersCallback {
        void onGetReminders(CalReminder[] reminders);
    }

    public interface AllCalendarFolderCallback {
        void onGetAllCalendarFolder(CalendarFolder[] infos);
    }

    public interface AllProfileCallback {
        void onGetAllProfile(CalendarAccountInfo[] infos);
    }

    public interface ProfileCallback {
        void onGetProfile(CalendarAccountInfo info, int resultCode);
    }

    public interface CalendarDetailOpCallback {
        void onOpDone(CalendarDetail detail);
    }

    public interface ScheduleDetailCallback {
        void onOptionDone(ScheduleDetail detail);
    }

    public interface CalOccurrenceCallback {
        void onOptionDone(CalOccurrence occurrence);
    }
    public interface CalendarFolderCallback {
        void onCalendarFolder(CalendarFolder calendarFolder, int resultCode);
    }

    /**
     * The private constructor means instances can be created only inside CalendarProtocolService,
     * as newInternalObserver does. Being non-static, each instance also refers to its enclosing
     * service.
     */
    public abstract class CalendarProtocolServiceInternalObserver extends NativeHandleHolder implements ICalendarProtocolServiceObserver {
        private CalendarProtocolServiceInternalObserver() {
        }
    }


}
