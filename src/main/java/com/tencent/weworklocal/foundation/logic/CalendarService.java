/*
 * Bridges Java callers to a native calendar engine addressed by the long handle kept in
 * mNativeHandle. Most public methods first call Check.ensureInMainThread, serialize a
 * protobuf-nano request with MessageNano.toByteArray, and pass the bytes and a callback to a
 * matching native method. When the native side answers, the callback parses the returned bytes
 * into a typed message and forwards the error code, the message and the parsed result to the
 * caller's callback. A few methods are synchronous and parse bytes the native call returns
 * directly. Change notifications travel from one internal observer registered with the native side
 * to a weak list of external observers, and adding a schedule runs through a jdeferred promise
 * that the older callback overloads wrap.
 */
package com.tencent.weworklocal.foundation.logic;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_Z_Callback;
import com.tencent.wework.foundation.generateCallback.Common_arrayB_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayarrayB_Callback;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.CalendarCgi.AddScheduleReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.AppointmentDetail;
import com.tencent.wework.foundation.model.pb.CalendarCgi.AttendeeSourceList;
import com.tencent.wework.foundation.model.pb.CalendarCgi.BindThirdCalendarEmail;
import com.tencent.wework.foundation.model.pb.CalendarCgi.BookCalendarReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail;
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetailList;
import com.tencent.wework.foundation.model.pb.CalendarCgi.CheckAddCalendarAccountReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.CheckAddCalendarAccountRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.DelQYTKSpecialPwdListReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.DelQYTKSpecialPwdListRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetAndJoinScheduleReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetAndJoinScheduleRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetBusyStatusRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetCalendarDetailListReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetCalendarDetailListRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetFollowCalendarListReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetGoogleCallBackUrlReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetGoogleCallBackUrlRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetQYTKSpecialPwdListReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetQYTKSpecialPwdListRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetQYTKSpecialPwdReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetQYTKSpecialPwdRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetScheduleCardReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetScheduleCardRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetScheduleDetailByCalendarReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetScheduleShareCardReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetScheduleShareCardRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetScheduleShareKeyRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetShareScheduleDetailRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetShareURLAndQrCodeReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetShareURLAndQrCodeRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.JoinRoomFromScheduleReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.JoinRoomFromScheduleRsp;
import com.tencent.wework.foundation.model.pb.CalendarCgi.LocalAttendeesStatusList;
import com.tencent.wework.foundation.model.pb.CalendarCgi.MessageInfo;
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail;
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetailList;
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleRepeat;
import com.tencent.wework.foundation.model.pb.CalendarCgi.SetQYTKSpecialPwdRemarkReq;
import com.tencent.wework.foundation.model.pb.CalendarCgi.SetQYTKSpecialPwdRemarkRsp;
import com.tencent.wework.foundation.model.pb.WwCalendar.CalAppointmentBlocks;
import com.tencent.wework.foundation.model.pb.WwCalendar.CalOccurrence;
import com.tencent.wework.foundation.model.pb.WwCalendar.CalOccurrenceList;
import com.tencent.wework.foundation.model.pb.WwCalendar.OccurrenceSearchResult;
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol;
import com.tencent.wework.foundation.observer.ICalendarServiceObserver;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetCalendarFollowingList;
import com.tencent.weworklocal.foundation.callback.IGetCalendarInfo;
import com.tencent.weworklocal.foundation.callback.IGetCalendarInfoList;
import com.tencent.weworklocal.foundation.callback.IGetCalendarLabelList;
import com.tencent.weworklocal.foundation.callback.IGetCalendarOpen;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import java.util.NoSuchElementException;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Promise;

import unnamed.StringUtil;
import unnamed.TextUtil;
import org.jdeferred.impl.DeferredObject;
import unnamed.Logger;

/**
 * Concrete subclasses must supply isDisableNewTimeFormatter. Every other member works on the
 * native handle inherited from NativeHandleHolder, and getService looks up the instance that
 * belongs to the current profile.
 */
public abstract class CalendarService extends NativeHandleHolder {
    private static final String TAG = "CalendarService";

    /**
     * External observers that receive change notifications. addObserver and removeObserver
     * synchronize on this list itself. The internal observer relays each native notification by
     * calling Notify with the observer method name as a string, followed by any payload.
     */
    private WeakObserverList<ICalendarServiceObserver> mExternalObserverList = new WeakObserverList();
    /**
     * The single observer object registered with the native side. It is null while no external
     * observer is registered, is created by addObserver on the first registration, and is cleared
     * by removeObserver once the external list empties. The native side therefore holds at most
     * one registration from this service at a time.
     */
    private CalendarServiceInternalObserver mInternalObserver;

    /**
     * Every native declaration takes the handle as its first argument, and the wrappers below pass
     * mNativeHandle for it. Asynchronous calls report through the callback object they are given,
     * which may run after the wrapper has returned. Synchronous calls return serialized bytes,
     * which the wrappers parse or hand back unchanged.
     */
    public native void nativeAddCalendar(long handle, byte[] calendar, ICommonResultDataCallback callback);

    private native void nativeAddCalendarFollowing(long handle, long[] calendarIds, ICommonCallback callback);

    private native void nativeAddEvent(long handle, byte[] detail, ICommonResultDataISBsCallback callback);

    private native void nativeAddObserver(long handle, CalendarServiceInternalObserver observer);

    public native void nativeBindThirdPartyAccount(long handle, byte[] data, Common_string_Callback callback);

    public native void nativeBookCalendar(long handle, byte[] calendar, Common_string_arrayB_Callback callback);

    /**
     * Takes a serialized ScheduleRepeat. The wrapper CalRepeatedEndTime(ScheduleRepeat, long)
     * passes its startTime argument as nowTime.
     */
    public native long nativeCalRepeatedEndTime(long handle, byte[] byteDetail, long nowTime);

    private native void nativeCancelCalendarFollowing(long handle, long[] calendarIds, ICommonCallback callback);

    public native void nativeCheckAddCalendarAccount(long handle, byte[] calendar, Common_string_arrayB_Callback callback);

    private native void nativeCreateCalendar(long handle, byte[] calendar, ICommonCallback callback);

    public native void nativeDelQYTKSpecialPwd(long handle, byte[] calendar, Common_string_arrayB_Callback callback);

    private native void nativeDeleteCalendar(long handle, long calendarId, ICommonCallback callback);

    public native boolean nativeEnabled(long handle);

    private native void nativeFetchDetail(long handle, long eventId, ICommonResultDataCallback callback);

    private native void nativeFetchDetail2(long handle, String eventId, ICommonResultDataCallback callback);

    public native void nativeGetAndJoinSchedule(long handle, byte[] calendar, ICommonPbDataCallback callback);

    public native void nativeGetAppointmentStatus(long handle, String appointmentId, ICommonResultDataCallback callback);

    /**
     * Takes user and department id arrays, a start and end time, package names and a serialized
     * AttendeeSourceList. Only the GetBusyStatus wrapper calls it, and that wrapper parses the
     * reply into GetBusyStatusRsp.
     */
    public native void nativeGetBusyStatus(long handle,
                                            long[] userIds, long[] deptIds, long startTime, long endTime,
                                            String[] pkgNames, byte[] calendar, ICommonResultDataCallback callback);

    public native byte[] nativeGetCachedCalendar(long handle, String calendarId);

    private native void nativeGetCalLayoutBlock(long handle, long startTime, long endTime, boolean isForLayertime, ICommonResultDataCallback callback);

    /**
     * The whole-day and non-whole-day layout helpers both take a serialized CalOccurrenceList and
     * return bytes that the public wrappers hand back without parsing; the non-whole-day form also
     * takes a day value.
     */
    private native byte[] nativeGetCalNonWholeDayLayoutBlock(long handle, long day, byte[] occurrences);

    private native byte[] nativeGetCalWholeDayLayoutBlock(long handle, byte[] occurrences);

    public native void nativeGetCalendar(long handle, String[] calendarIds,ICommonResultDataCallback callback);

    public native byte[] nativeGetCalendarById( long handle, String calendarId);

    public native void nativeGetCalendarDetailList(long handle, byte[] data, Common_string_arrayB_Callback callback);

    private native void nativeGetCalendarFollowingList(long handle, IGetCalendarFollowingList callback);

    private native void nativeGetCalendarInfo(long handle, long calendarId, IGetCalendarInfo callback);

    private native void nativeGetCalendarInfoList(long handle, long[] calendarIds, int[] calendarTypes, IGetCalendarInfoList callback);

    private native void nativeGetCalendarLabelList(long handle, IGetCalendarLabelList callback);

    public native void nativeGetCalendarList(long handle, ICommonResultDataCallback callback);

    private native void nativeGetCalendarOpen(long handle, IGetCalendarOpen callback);

    public native byte[] nativeGetDefaultCalendar(long handle);

    private native void nativeGetEvents(long handle, long startTime, long endTime, ICommonResultArrayDataCallback callback);

    public native void nativeGetFollowCalendarList(long handle, byte[] data, Common_string_arrayB_Callback callback);

    public native void nativeGetGoogleAccountUrl(long handle, byte[] req, Common_arrayB_Callback callback);

    public native String nativeGetGoogleAuthUrl(long handle);

    public native int nativeGetHolidayAndWorkType(long handle, long day);

    /**
     * Two overloads share this name. The one without the boolean is reached only through
     * getOccurrences with an ICalendarOccurrencesCallback. The one with the boolean is reached
     * only through getOccurrences with an ICommonResultDataCallback.
     */
    private native void nativeGetOccurrences(long handle, long startTime, long endTime, ICommonResultDataCallback callback);

    private native void nativeGetOccurrences(long handle, long startTime, long endTime, boolean isForLayertime, ICommonResultDataCallback callback);

    /**
     * The first parameter is named jniContext here, but GetOccurrences passes mNativeHandle to it
     * like every other call.
     */
    public native void nativeGetOccurrencesWithId(long jniContext, long start, long to, String calId, ICommonResultDataCallback callback);

    public native void nativeGetQYTKSpecialPwd(long handle, byte[] calendar, Common_string_arrayB_Callback callback);

    public native void nativeGetQYTKSpecialPwdList(long handle, byte[] calendar, Common_string_arrayB_Callback callback);

    private native void nativeGetReminders(long handle, long startTime, long endTime, ICommonResultArrayDataCallback callback);

    private native void nativeGetRingings(long handle, ICommonResultArrayDataCallback callback);

    public native byte[] nativeGetScheduleAttendeesStatus(long handle, byte[] reqData);

    public native void nativeGetScheduleCardMsg(long handle, byte[] calendar, Common_string_arrayB_Callback callback);

    public native void nativeGetScheduleDetailByCalendar(long handle, byte[] calendar, Common_string_arrayB_Callback callback);

    public native void nativeGetScheduleShareCard(long handle, byte[] calendar, ICommonPbDataCallback callback);

    public native void nativeGetSharEventDetailWithSharekeyInDoc(long handle, String calendarId, String scheduleId, String sharekey, Common_string_arrayB_Callback callback);

    public native void nativeGetSharKeyOfEventInDoc(long handle, String calendarId, String scheduleId, Common_string_arrayB_Callback callback);

    public native void nativeGetShareURLAndQrCode(long handle, byte[] req, ICommonPbDataCallback callback);

    public native byte[] nativeGetThirdPartyAccount(long handle, String accountId);

    public native void nativeGetThirdPartyAccountList(long handle, Common_string_arrayarrayB_Callback callback);

    public native byte[][] nativeGetThirdPartyAccountListLocal(long handle);

    public native void nativeInvalidateOccurrenceCachesForSearch(long handle);

    private native void nativeJoinCalendar(long handle, long calendarId, ICommonCallback callback);

    /**
     * In this signature the callback comes before sourceType and docId, so JoinEvent reorders its
     * own arguments to match.
     */
    private native void nativeJoinEvent(long handle, byte[] detailData, ICommonPbDataCallback callback, int sourceType, String docId);

    public native void nativeJoinEventByShareKeyInDoc(long handle, String calendarId, String scheduleId, String sharekey, Common_string_arrayB_Callback callback);

    /**
     * Same order as nativeJoinEvent, with thirdJoinInfo appended last.
     */
    private native void nativeJoinEventWithDocId(long handle, byte[] detailData, ICommonPbDataCallback callback, int sourceType, String docId, String thirdJoinInfo);

    public native void nativeJoinRoomFromSchedule(long handle, byte[] data, Common_string_arrayB_Callback callback);

    /**
     * intput is a serialized GetBusyStatusRsp, and startTime receives the timediff argument of
     * GetLayoutEventBlocks.
     */
    public native byte[] nativeLayoutEventBlocks(long handle, byte[] intput, long startTime);

    /**
     * Same as nativeLayoutEventBlocks, plus the threadIds and priorities arrays, which the wrapper
     * forwards unchanged.
     */
    public native byte[] nativeLayoutEventBlocksWithPriorities(long handle, byte[] intput, long startTime, long[] threadIds, int[] priorities);

    public native void nativeManagerDeleteCalendar(long handle, byte[] req, ISuccessCallback callback);

    public native void nativeMarkReminders(long handle, String[] reminderIds, ISuccessCallback callback);

    public native void nativeModifyAppointmentStatus(long handle, String appointmentId, byte[] msg, int status, ICommonResultDataCallback callback);

    /**
     * Two overloads share this name and differ only in callback type: the public one takes
     * ICommonResultDataCallback, the private one ICommonCallback.
     */
    public native void nativeModifyCalendar(long handle, byte[] calendar, ICommonResultDataCallback callback);

    private native void nativeModifyCalendar(long handle, byte[] calendar, ICommonCallback callback);

    private native void nativeModifyEvent(long handle, byte[] detailData, byte[] sourceData, int sourceType, ICommonPbDataCallback callback);

    public native void nativeModifyMeetingInfo(long handle, String meetingId, long timestamp, int action, ICommonResultDataCallback callback);

    public native void nativePreloadOrUpdateOccurrenceCachesForSearch(long handle, boolean reloadIfAlreadyPreloaded);

    private native void nativeRecognizeEvent(long handle, String text, int flag, ICommonResultDataCallback callback);

    private native void nativeRejectCalendar(long handle, long calendarId, long rejectUserId, ICommonCallback callback);

    public native void nativeRemoveCalendar(long handle, byte[] calendar, ISuccessCallback successCallback);

    private native void nativeRemoveEvent(long handle, byte[] detailData, int sourceType, ICommonResultCallback callback);

    private native void nativeRemoveObserver(long handle, CalendarServiceInternalObserver observer);

    public native void nativeRemoveThirdPartyAccount(long handle, byte[] data, Common_string_Callback callback);

    private native void nativeReplyEvent(long handle, byte[] detailData, int status, int sourceType, ICommonResultDataCallback callback);

    public native void nativeSearchOccurrenceInCaches(long handle, String word, Common_string_arrayB_Callback callback);

    private native void nativeSetCalendarFollowingCheck(long handle, long[] calendarIds, boolean[] isCheckeds, ICommonCallback callback);

    /**
     * isOpen is an int here, and setCalendarOpen converts its boolean to 1 or 0 before the call.
     */
    private native void nativeSetCalendarOpen(long handle, int isOpen, long[] calendarIds, ICommonCallback callback);

    public native void nativeSetDefaultCalendar(long handle, String defaultCalendarId, ISuccessCallback callback);

    public native void nativeSetQYTKSpecialPwdRemark(long handle, byte[] calendar, Common_string_arrayB_Callback callback);

    private native void nativeShareEvent(long handle, byte[] detailData, long[] uins, long[] depts, long[] groupIds, ICommonResultCallback callback);

    public native void nativeSyncCalendar2(long handle, ISuccessCallback callback);

    public native void nativeSyncCalendarList(long handle, ISuccessCallback callback);

    public native void nativeSyncHolidayAndWorkDay(long handle, Common_Z_Callback callback);

    private native void nativeTransferXid(long handle, String extId, ICommonResultCallback callback);

    public native void nativeTransferXidMeetingInvite(long handle, long externalMeetingId, long pstnId, ICommonResultDataCallback callback);

    public native void nativeTryJniCrash(long handle, long crashType);

    private native void nativeUpdateEvent(long handle, byte[] eventdata, int typeFlag, ICommonResultDataCallback callback);

    public native byte[] nativecalendarAccountInfoFromThirdPartyAccount(long handle, byte[] account);

    /**
     * Passes the handle through Check.checkTrue with the condition handle != 0 before storing it.
     * Every native call below sends this stored value, and finalize writes zero back into it.
     */
    public CalendarService(long handle) {
        Check.checkTrue(handle != 0, "");
        this.mNativeHandle = handle;
    }

    /**
     * Walks from Application through the profile manager, the current profile and its service
     * manager to reach the calendar service. Any Throwable along that chain, such as a missing
     * profile, is logged and turned into a null return, so callers must check the result before
     * use.
     */
    public static CalendarService getService() {
        CalendarService calenderService = null;
        try {
            calenderService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getCalenderService();
        } catch (Throwable e) {
            Logger.info(TAG, "CalendarService.getService", e);
        }
        return calenderService;
    }

    /**
     * Builds the observer object that the native side calls. Each of its three methods relays to
     * the external list by method name; OnAppointmentChange also forwards its changeInfo bytes.
     * Only one such object exists per registration period, so one native notification reaches
     * every external observer through a single Notify call.
     */
    private CalendarServiceInternalObserver newInternalObserver() {
        return new CalendarServiceInternalObserver() {
            @Override
            public void OnAppointmentChange(byte[] changeInfo) {
                mExternalObserverList.Notify("OnAppointmentChange", changeInfo);
                // Only whether changeInfo is non-null is logged, not its content.
                Logger.info(TAG, "OnAppointmentChange: ", changeInfo != null);
            }

            @Override
            public void OnCalendarChange() {
                Logger.info(TAG, "OnCalendarChange: ");
                mExternalObserverList.Notify("OnCalendarChange");
            }

            @Override
            public void OnThirdPartyAccountChanged() {
                Logger.info(TAG, "OnThirdPartyAccountChanged: ");
                mExternalObserverList.Notify("OnThirdPartyAccountChanged");
            }
        };
    }

    /**
     * Serializes the calendar and, when the native side answers, reports once to callback. A
     * nonzero errCode returns early with a null detail and that code. For errCode 0, the finally
     * block reports even when parsing fails, so the caller can receive a null detail together with
     * code 0.
     */
    public void AddCalendar(CalendarDetail calendar, final ICalendarCallback2 callback) {
        Check.ensureInMainThread();
        // The native callback may run after AddCalendar has returned, which is why callback is
        // captured here as a final parameter.
        nativeAddCalendar(this.mNativeHandle, MessageNano.toByteArray(calendar), (errCode, data) -> {
            Logger.info("AddCalendar", "errorCode:" + errCode);
            if (errCode != 0) {
                callback.onGetCalendar(null, errCode);
                return;
            }
            CalendarDetail detail = null;
            try {
                detail = CalendarDetail.parseFrom(data);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both the parsed and the failed-parse paths. For example, unreadable data
                // gives onGetCalendar(null, 0).
                callback.onGetCalendar(detail, errCode);
            }
        });
    }

    /**
     * A null req does nothing: no native call is made and callback is never invoked, so callers
     * waiting on callback must pass a non-null request. The account id is logged only through
     * TextUtil.toLogText.
     */
    public void BindThirdPartyAccount(WwCalendarProtocol.CalendarAccountInfo req, BindThirdPartyAccountCallback callback) {
        Check.ensureInMainThread();
        if (req != null) {
            byte[] reqdata = MessageNano.toByteArray(req);
            Logger.info(TAG, "[BindThirdPartyAccount]", "req:", TextUtil.toLogText(req.accountId));
            nativeBindThirdPartyAccount(this.mNativeHandle, reqdata, new Common_string_Callback() {
                @Override
                public void onResult(int errCode, String addr) {
                    Logger.info(CalendarService.TAG, "[BindThirdPartyAccount]", " errorCode: " + errCode, "errorMsg:" + addr);
                    // The native string, named addr here, is delivered as the errMsg argument of
                    // BindThirdPartyAccountCallback.
                    callback.onResult(errCode, addr);
                }
            });
        }
    }

    /**
     * Passes the caller's callback straight to the native side, so the caller receives the raw
     * error code, message and unparsed bytes.
     */
    public void BookCalendar(BookCalendarReq req, Common_string_arrayB_Callback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeBookCalendar(mNativeHandle, byteReq, callback);
    }

    public long CalRepeatedEndTime(ScheduleDetail detail, @NonNull ScheduleRepeat repeat, long startTime, boolean isLocalAccount) {
        return 0L;
    }

    /**
     * Serializes only the repeat rule. startTime is forwarded as the native nowTime. Any Throwable
     * from the native call, including JNI errors, is turned into a return of -1, which callers
     * treat as "no end time computed".
     */
    public long CalRepeatedEndTime(@NonNull ScheduleRepeat repeat, long startTime) {
        Check.ensureInMainThread();

        try {
            return nativeCalRepeatedEndTime(mNativeHandle, MessageNano.toByteArray(repeat), startTime);
        } catch (Throwable e) {
            return -1;
        }
    }

    /**
     * Parses the reply whatever errcode is. A parse failure leaves rsp null but still forwards the
     * original errcode and errmsg. DelQYTKSpecialPwd, GetCalendarDetailList, GetQYTKSpecialPwd,
     * GetQYTKSpecialPwdList, GetScheduleCardMsg, JoinRoomFromSchedule and SetQYTKSpecialPwdRemark
     * follow the same scheme.
     */
    public void CheckAddCalendarAccount(CheckAddCalendarAccountReq req, CheckAddCalendarAccountCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeCheckAddCalendarAccount(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                CheckAddCalendarAccountRsp rsp = null;
                try {
                    rsp = CheckAddCalendarAccountRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The log records only whether parsing produced a response, never the response
                // fields.
                Logger.info(TAG, "[CheckAddCalendarAccount]", " errorCode: " + errcode, "errMsg:" + errmsg, "rsp:" + (rsp != null));
                callback.onResult(errcode, errmsg, rsp);
            }
        });
    }

    /**
     * Same parse-then-report scheme as CheckAddCalendarAccount, with the reply parsed as
     * DelQYTKSpecialPwdListRsp.
     */
    public void DelQYTKSpecialPwd(DelQYTKSpecialPwdListReq req, DelQYTKSpecialPwdCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeDelQYTKSpecialPwd(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                DelQYTKSpecialPwdListRsp rsp = null;
                try {
                    rsp = DelQYTKSpecialPwdListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[DelQYTKSpecialPwd]", " errorCode: " + errcode, "errMsg:" + errmsg, "rsp:" + (rsp != null));
                callback.onResult(errcode, errmsg, rsp);
            }
        });
    }

    /**
     * Unlike the errcode-agnostic wrappers, this one parses only when errCode is 0 and otherwise
     * reports a null AppointmentDetail. When errCode is 0 but parsing fails, the finally block
     * still reports code 0 with a null detail.
     */
    public void GetAppointmentStatus(String appointmentId, AppointmentStatusCallback callback) {
        Check.ensureInMainThread();
        this.nativeGetAppointmentStatus(mNativeHandle, appointmentId, (errCode, data) -> {
            AppointmentDetail status = null;
            if (errCode == 0) {
                try {
                    status = AppointmentDetail.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onLoaded(errCode, status);
                }
            } else {
                callback.onLoaded(errCode, null);
            }
        });
    }

    public void GetBusyStatus(long[] uins, long[] depts, long startTime, long endTime, String[] pkgNames, @NonNull AttendeeSourceList source, GetBusyStatusCallback callback) {
        Check.ensureInMainThread();
        nativeGetBusyStatus(mNativeHandle, uins, depts, startTime, endTime, pkgNames, MessageNano.toByteArray(source), (errCode, data) -> {
            GetBusyStatusRsp response = null;
            if (errCode == 0) {
                try {
                    response = GetBusyStatusRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onLoaded(errCode, response);
                }
            } else {
                callback.onLoaded(errCode, null);
            }

        });
    }

    /**
     * Convenience overload that sends an empty AttendeeSourceList, so the native side receives a
     * source message with no fields set.
     */
    public void GetBusyStatus(long[] uins, long[] depts, long startTime, long endTime, String[] pkgNames, GetBusyStatusCallback callback) {
        GetBusyStatus(uins, depts, startTime, endTime, pkgNames, new AttendeeSourceList(), callback);
    }

    /**
     * Synchronous cache lookup. A parse failure of the returned bytes is printed and turned into a
     * null return, so callers cannot tell a missing calendar from unreadable bytes.
     */
    public CalendarDetail GetCachedCalendar(String calendarId) {
        Check.ensureInMainThread();
        try {
            return CalendarDetail.parseFrom(nativeGetCachedCalendar(mNativeHandle, calendarId));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pass-through: the caller's callback receives the raw error code and unparsed bytes.
     */
    public void GetCalLayoutBlock(long startTime, long endTime, boolean isLayer, ICommonResultDataCallback callback) {
        Check.ensureInMainThread();
        nativeGetCalLayoutBlock(mNativeHandle, startTime, endTime, isLayer, callback);
    }

    /**
     * Returns the native bytes without parsing; the caller decodes them.
     */
    public byte[] GetCalNonWholeDayLayoutBlock(long day, CalOccurrenceList occurrences) {
        Check.ensureInMainThread();
        return nativeGetCalNonWholeDayLayoutBlock(mNativeHandle, day, MessageNano.toByteArray(occurrences));
    }

    public byte[] GetCalWholeDayLayoutBlock(CalOccurrenceList occurrences) {
        Check.ensureInMainThread();
        return nativeGetCalWholeDayLayoutBlock(mNativeHandle, MessageNano.toByteArray(occurrences));
    }

    /**
     * Both a native error and a parse failure give the callback a null list, so a null list does
     * not by itself show which one happened. On success the list comes from the list field of
     * CalendarDetailList.
     */
    public void GetCalendar(String[] calendarIds, final ICalendarListCallback callback) {
        Check.ensureInMainThread();
        nativeGetCalendar(this.mNativeHandle, calendarIds, (errCode, data) -> {
            if (errCode != 0) {
                callback.onGetCalendar(null);
                return;
            }
            CalendarDetail[] list = null;
            try {
                list = CalendarDetailList.parseFrom(data).list;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                callback.onGetCalendar(list);
            }

        });

    }

    /**
     * Same handling as GetCalendar, but asks the native side for all calendars instead of specific
     * ids.
     */
    public void GetCalendarList(final ICalendarListCallback callback0) {
        Check.ensureInMainThread();
        this.nativeGetCalendarList(this.mNativeHandle, (errCode, data) -> {
            if (errCode != 0) {
                callback0.onGetCalendar(null);
                return;
            }
            CalendarDetail[] list = null;
            try {
                list = CalendarDetailList.parseFrom(data).list;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                callback0.onGetCalendar(list);
            }

        });
    }

    public void GetCalendarList(final ICalendarListCallback callback, boolean createSchedule) {

    }

    /**
     * Synchronous lookup by id; parse failures print the stack trace and return null.
     */
    public CalendarDetail GetCalendarById(String calendarId) {
        Check.ensureInMainThread();
        byte[] mCalendarId = nativeGetCalendarById(mNativeHandle, calendarId);
        try {
            return CalendarDetail.parseFrom(mCalendarId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void GetCalendarDetailList(GetCalendarDetailListReq req, GetCalendarDetailListCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeGetCalendarDetailList(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                GetCalendarDetailListRsp rsp = null;
                try {
                    rsp = GetCalendarDetailListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[GetCalendarDetailList]", " errorCode: " + errcode, "errMsg:" + errmsg, "rsp:" + (rsp != null));
                callback.onResult(errcode, errmsg, rsp);
            }
        });
    }

    /**
     * Synchronous; the same null-on-parse-failure rule as GetCachedCalendar applies.
     */
    public CalendarDetail GetDefaultCalendar() {
        Check.ensureInMainThread();
        try {
            return CalendarDetail.parseFrom(nativeGetDefaultCalendar(mNativeHandle));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public CalendarDetail GetDefaultCalendarForSaas(){
        return null;
    }

    public abstract boolean isDisableNewTimeFormatter();

    /**
     * Serializes req and hands the caller's callback to the native side without parsing the reply.
     */
    public void GetFollowCalendarList(GetFollowCalendarListReq req, Common_string_arrayB_Callback callback) {
        Check.ensureInMainThread();
        this.nativeGetFollowCalendarList(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * The native callback carries no message string, so GetGoogleAccountUrlCallback receives only
     * the code and the parsed response. The response is null when parsing fails.
     */
    public void GetGoogleAccountUrl(GetGoogleCallBackUrlReq req, GetGoogleAccountUrlCallback callback) {
        Check.ensureInMainThread();
        byte[] requestData = MessageNano.toByteArray(req);
        this.nativeGetGoogleAccountUrl(mNativeHandle, requestData, new Common_arrayB_Callback() {
            @Override
            public void onResult(int errCode, byte[] rspData) {
                GetGoogleCallBackUrlRsp rsp = null;
                try {
                    rsp = GetGoogleCallBackUrlRsp.parseFrom(rspData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[GetGoogleAccountUrl]", " errorCode: " + errCode, "rsp:" + (rsp != null));
                callback.onResult(errCode, rsp);
            }
        });
    }

    /**
     * One of the few wrappers that does not call Check.ensureInMainThread; it returns the native
     * string unchanged.
     */
    public String GetGoogleAuthUrl() {
        return nativeGetGoogleAuthUrl(mNativeHandle);
    }

    /**
     * Returns the native int unchanged; any meaning of the value is defined on the native side.
     */
    public int GetHolidayAndWorkType(long day) {
        Check.ensureInMainThread();
        return nativeGetHolidayAndWorkType(mNativeHandle, day);
    }

    /**
     * Lays out a busy-status response synchronously. timediff goes into the native startTime
     * parameter, and a parse failure of the returned blocks gives null.
     */
    public CalAppointmentBlocks GetLayoutEventBlocks(GetBusyStatusRsp rsp, long timediff) {
        Check.ensureInMainThread();
        byte[] data = nativeLayoutEventBlocks(mNativeHandle, MessageNano.toByteArray(rsp), timediff);
        try {
            return CalAppointmentBlocks.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as GetLayoutEventBlocks, and also forwards threadIds and priorities unchanged to the
     * native side.
     */
    public CalAppointmentBlocks GetLayoutEventBlocksWithPriorities(GetBusyStatusRsp rsp, long timediff, long[] threadIds, int[] priorities) {
        Check.ensureInMainThread();
        byte[] data = nativeLayoutEventBlocksWithPriorities(mNativeHandle, MessageNano.toByteArray(rsp), timediff, threadIds, priorities);
        try {
            return CalAppointmentBlocks.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always answers callback with a non-null array. A nonzero code or empty data gives an empty
     * array. Parsed data with no occurrences falls through to the empty array at the end. An
     * InvalidProtocolBufferNanoException also gives an empty array. Only a non-empty parsed list
     * reaches the caller as is.
     */
    public void GetOccurrences(long fromTime, long toTime, final String id, final ICalendarOccurrencesCallback callback) {
        Check.ensureInMainThread();
        this.nativeGetOccurrencesWithId(this.mNativeHandle, fromTime, toTime, id, new ICommonResultDataCallback() {
            @Override
            public void onResult(int code, byte[] data) {
                // fromTime, toTime and id are captured from the enclosing method for this log
                // line, which is why id is declared final.
                Logger.info(CalendarService.TAG, "nativeGetOccurrencesWithId errorCode: " + code + " from: " + fromTime + " to: " + toTime + " calId:" + id + "  data.len: " + data.length);
                if (code == 0 && !WwUtil.isEmpty(data)) {
                    try {
                        CalOccurrenceList rsp = CalOccurrenceList.parseFrom(data);
                        if (rsp != null && !WwUtil.isEmptyArray(rsp.calOccurrence)) {
                            callback.onGetOccurrences(rsp.calOccurrence);
                            // The return skips the empty-array fallback below, so the callback
                            // fires once.
                            return;
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        callback.onGetOccurrences(new CalOccurrence[0]);
                        e.printStackTrace();
                        return;
                    }
                }

                callback.onGetOccurrences(new CalOccurrence[0]);
            }
        });
    }

    /**
     * Same errcode-agnostic parse-then-report scheme as CheckAddCalendarAccount, using
     * GetQYTKSpecialPwdRsp.
     */
    public void GetQYTKSpecialPwd(GetQYTKSpecialPwdReq req, GetQYTKSpecialPwdCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeGetQYTKSpecialPwd(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                GetQYTKSpecialPwdRsp rsp = null;
                try {
                    rsp = GetQYTKSpecialPwdRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[GetQYTKSpecialPwd]", " errorCode: " + errcode, "errMsg:" + errmsg, "rsp:" + (rsp != null));
                callback.onResult(errcode, errmsg, rsp);
            }
        });
    }

    /**
     * Same scheme again, with the reply parsed as GetQYTKSpecialPwdListRsp.
     */
    public void GetQYTKSpecialPwdList(GetQYTKSpecialPwdListReq req, GetQYTKSpecialPwdListCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeGetQYTKSpecialPwdList(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                GetQYTKSpecialPwdListRsp rsp = null;
                try {
                    rsp = GetQYTKSpecialPwdListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[GetQYTKSpecialPwdList]", " errorCode: " + errcode, "errMsg:" + errmsg, "rsp:" + (rsp != null));
                callback.onResult(errcode, errmsg, rsp);
            }
        });
    }

    /**
     * Pass-through: the caller's array callback receives whatever the native side delivers.
     */
    public void GetRingings(ICommonResultArrayDataCallback callback) {
        Check.ensureInMainThread();
        this.nativeGetRingings(this.mNativeHandle, callback);
    }

    /**
     * Synchronous: sends one serialized CalOccurrence and parses the attendee statuses returned. A
     * parse failure gives null.
     */
    public LocalAttendeesStatusList GetScheduleAttendeesStatus(CalOccurrence effCalOccurrencesInfo) {
        Check.ensureInMainThread();
        byte[] requestData = MessageNano.toByteArray(effCalOccurrencesInfo);
        byte[] response = nativeGetScheduleAttendeesStatus(mNativeHandle, requestData);
        try {
            return LocalAttendeesStatusList.parseFrom(response);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Lambda form of the errcode-agnostic scheme. The reply is parsed as GetScheduleCardRsp even
     * when errCode is nonzero.
     */
    public void GetScheduleCardMsg(GetScheduleCardReq req, GetScheduleCardMsgCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeGetScheduleCardMsg(mNativeHandle, byteReq, (errCode, errMsg, data) -> {
            GetScheduleCardRsp rsp = null;
            try {
                rsp = GetScheduleCardRsp.parseFrom(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.info(TAG, "[GetScheduleCardMsg]", " errorCode: " + errCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
            callback.onResult(errCode, errMsg, rsp);

        });
    }

    /**
     * Does not call Check.ensureInMainThread and passes the caller's callback through without
     * parsing.
     */
    public void GetScheduleDetailByCalendar(GetScheduleDetailByCalendarReq req, Common_string_arrayB_Callback callback) {
        byte[] reqData = MessageNano.toByteArray(req);
        nativeGetScheduleDetailByCalendar(mNativeHandle, reqData, callback);
    }

    /**
     * Parses the reply as GetShareScheduleDetailRsp whatever the code is, and forwards code,
     * message and a possibly null response.
     */
    public void GetSharEventDetailWithSharekeyInDoc(String calendarId, String scheduleId, String sharekey, GetSharEventDetailWithSharekeyInDocCallback callback) {
        Check.ensureInMainThread();
        this.nativeGetSharEventDetailWithSharekeyInDoc(mNativeHandle, calendarId, scheduleId, sharekey, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] data) {
                GetShareScheduleDetailRsp rsp = null;
                try {
                    rsp = GetShareScheduleDetailRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[GetSharEventDetailWithSharekeyInDoc]", " errorCode: " + errCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    /**
     * Same scheme, with the reply parsed as GetScheduleShareKeyRsp.
     */
    public void GetSharKeyOfEventInDoc(String calendarId, String scheduleId, GetSharKeyOfEventInDocCallback callback) {
        Check.ensureInMainThread();
        this.nativeGetSharKeyOfEventInDoc(mNativeHandle, calendarId, scheduleId, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] data) {
                GetScheduleShareKeyRsp rsp = null;
                try {
                    rsp = GetScheduleShareKeyRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[GetSharKeyOfEventInDoc]", " errorCode: " + errCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    /**
     * Synchronous lookup of one bound account by id; parse failures give null.
     */
    public BindThirdCalendarEmail GetThirdPartyAccount(String accountId) {
        Check.ensureInMainThread();
        byte[] account = nativeGetThirdPartyAccount(mNativeHandle, accountId);
        try {
            return BindThirdCalendarEmail.parseFrom(account);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses each returned entry in order into an array of the same length. If an entry fails to
     * parse, the loop stops and the array is still delivered with the later slots left null. For
     * example, three entries with the second unreadable give [account, null, null]. A null datas
     * makes datas.length throw, which the catch absorbs, so the callback then receives a null
     * array.
     */
    public void GetThirdPartyAccountList(GetThirdPartyAccountListCallback callback) {
        Check.ensureInMainThread();
        this.nativeGetThirdPartyAccountList(mNativeHandle, new Common_string_arrayarrayB_Callback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[][] datas) {
                BindThirdCalendarEmail[] rspArrTemp1 = null;
                try {
                    rspArrTemp1 = new BindThirdCalendarEmail[datas.length];
                    for (int idx = 0; idx < datas.length; ++idx) {
                        BindThirdCalendarEmail rspTemp1 = BindThirdCalendarEmail.parseFrom(datas[idx]);
                        rspArrTemp1[idx] = rspTemp1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[GetThirdPartyAccountList]", " errorCode: " + errCode, "errorMsg:" + errMsg, "rspArr:" + (rspArrTemp1 != null));
                callback.onResult(errCode, errMsg, rspArrTemp1);
            }
        });
    }

    /**
     * Synchronous form of GetThirdPartyAccountList. A null native result is logged and returned as
     * null. A parse failure returns the partly filled array, with unparsed slots null, and skips
     * the size log.
     */
    public BindThirdCalendarEmail[] GetThirdPartyAccountListLocal() {
        Check.ensureInMainThread();
        byte[][] datas = nativeGetThirdPartyAccountListLocal(mNativeHandle);
        BindThirdCalendarEmail[] rspArrTemp2 = null;
        if (datas == null) {
            Logger.info(TAG, "[GetThirdPartyAccountListLocal]", "null");
        } else {
            try {
                rspArrTemp2 = new BindThirdCalendarEmail[datas.length];
                for (int idx = 0; idx < datas.length; ++idx) {
                    BindThirdCalendarEmail rspTemp2 = BindThirdCalendarEmail.parseFrom(datas[idx]);
                    rspArrTemp2[idx] = rspTemp2;
                }
                Logger.info(TAG, "[GetThirdPartyAccountListLocal]", "size", rspArrTemp2.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return rspArrTemp2;
    }

    /**
     * Does not call Check.ensureInMainThread; it only forwards the call to the native side.
     */
    public void InvalidateOccurrenceCachesForSearch() {
        nativeInvalidateOccurrenceCachesForSearch(mNativeHandle);
    }

    /**
     * docId is passed through TextUtil.orEmpty before the native call, and the arguments are
     * reordered because the native signature puts the callback before type.
     */
    public void JoinEvent(byte[] data, int type, String docId, ICommonPbDataCallback callback) {
        Check.ensureInMainThread();
        nativeJoinEvent(mNativeHandle, data, callback, type, TextUtil.orEmpty(docId));
    }

    /**
     * Only docId goes through TextUtil.orEmpty; thirdJoinInfo is passed exactly as given.
     */
    public void JoinEvent(byte[] data, int type, String docId, String thirdJoinInfo, ICommonPbDataCallback callback) {
        Check.ensureInMainThread();
        nativeJoinEventWithDocId(mNativeHandle, data, callback, type, TextUtil.orEmpty(docId), thirdJoinInfo);
    }

    /**
     * Parses the reply as ScheduleDetail whatever the code is, and forwards code, message and a
     * possibly null detail.
     */
    public void JoinEventByShareKeyInDoc(String calendarId, String scheduleId, String sharekey, JoinEventByShareKeyInDocCallback callback) {
        Check.ensureInMainThread();
        this.nativeJoinEventByShareKeyInDoc(mNativeHandle, calendarId, scheduleId, sharekey, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] data) {
                ScheduleDetail rsp = null;
                try {
                    rsp = ScheduleDetail.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[JoinEventByShareKeyInDoc]", " errorCode: " + errCode, "errMsg:" + errMsg, "rsp:" + (rsp != null));
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    /**
     * Errcode-agnostic scheme with the reply parsed as JoinRoomFromScheduleRsp.
     */
    public void JoinRoomFromSchedule(JoinRoomFromScheduleReq req, JoinRoomFromScheduleCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeJoinRoomFromSchedule(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                JoinRoomFromScheduleRsp rsp = null;
                try {
                    rsp = JoinRoomFromScheduleRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[JoinRoomFromSchedule]", " errorCode: " + errcode, "errorMsg:" + errmsg, "rsp:" + (rsp != null));
                callback.onResult(errcode, errmsg, rsp);
            }
        });
    }

    /**
     * The native side reports only a code, which is logged and forwarded unchanged.
     */
    public void ManagerDeleteCalendar(CalendarDetail req, ManagerDeleteCalendarCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeManagerDeleteCalendar(mNativeHandle, byteReq, new ISuccessCallback() {
            @Override
            public void onResult(int errcode) {
                Logger.info(TAG, "[ManagerDeleteCalendar]", " errorCode: " + errcode);
                callback.onResult(errcode);
            }
        });
    }

    public void MarkReminders(ScheduleDetailList req, ISuccessCallback callback) {
        throw new NoSuchElementException("MarkReminders empty implementation");
    }

    /**
     * Forwards the id array and the caller's callback directly to the native side.
     */
    public void MarkReminders(String[] threadIds, ISuccessCallback callback) {
        Check.ensureInMainThread();
        this.nativeMarkReminders(mNativeHandle, threadIds, callback);
    }

    /**
     * Serializes msg and forwards status, and parses AppointmentDetail only on errCode 0. The
     * local is named status1 because a lambda body may not declare a variable with the same name
     * as the enclosing parameter status.
     */
    public void ModifyAppointmentStatus(String appointmentId, MessageInfo msg, int status, AppointmentStatusCallback callback) {
        Check.ensureInMainThread();
        this.nativeModifyAppointmentStatus(mNativeHandle, appointmentId, MessageNano.toByteArray(msg), status, (errCode, data) -> {
            AppointmentDetail status1 = null;
            if (errCode == 0) {
                try {
                    status1 = AppointmentDetail.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onLoaded(errCode, status1);
                }
            } else {
                callback.onLoaded(errCode, null);
            }

        });
    }

    /**
     * The callback type is ICalendarCallback3 from the other CalendarService class named here in
     * full. Every path reports an empty message string. A nonzero code gives a null detail, and
     * code 0 with unreadable data also gives a null detail.
     */
    public void ModifyCalendar(CalendarDetail calendar, com.tencent.wework.foundation.logic.CalendarService.ICalendarCallback3 callback) {
        Check.ensureInMainThread();
        nativeModifyCalendar(mNativeHandle, MessageNano.toByteArray(calendar), (errCode, data) -> {
            if (errCode != 0) {
                callback.onGetCalendar(null, errCode, "");
                return;
            }
            CalendarDetail detail = null;
            try {
                detail = CalendarDetail.parseFrom(data);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                callback.onGetCalendar(detail, errCode, "");
            }

        });
    }

    /**
     * appointmentId is passed as the native meetingId, and oldRoom as the native timestamp. The
     * reply handling is the same as in GetAppointmentStatus.
     */
    public void ModifyMeetingInfo(String appointmentId, long oldRoom, int action, AppointmentStatusCallback callback) {
        Check.ensureInMainThread();
        this.nativeModifyMeetingInfo(mNativeHandle, appointmentId, oldRoom, action, (errCode, data) -> {
            AppointmentDetail status = null;
            if (errCode == 0) {
                try {
                    status = AppointmentDetail.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onLoaded(errCode, status);
                }
            } else {
                callback.onLoaded(errCode, null);
            }
        });
    }

    /**
     * isAlwaysPreload is forwarded as the native reloadIfAlreadyPreloaded flag.
     */
    public void PreloadOrUpdateOccurrenceCachesForSearch(boolean isAlwaysPreload) {
        Check.ensureInMainThread();
        this.nativePreloadOrUpdateOccurrenceCachesForSearch(mNativeHandle, isAlwaysPreload);
    }

    /**
     * Serializes the calendar and passes the caller's success callback straight through.
     */
    public void RemoveCalendar(CalendarDetail calendar, ISuccessCallback callback) {
        Check.ensureInMainThread();
        this.nativeRemoveCalendar(mNativeHandle, MessageNano.toByteArray(calendar), callback);
    }

    /**
     * As in BindThirdPartyAccount, the native string is delivered as the errMsg argument of the
     * caller's callback.
     */
    public void RemoveThirdPartyAccount(BindThirdCalendarEmail req, RemoveThirdPartyAccountCallback callback) {
        Check.ensureInMainThread();
        byte[] reqData = MessageNano.toByteArray(req);
        nativeRemoveThirdPartyAccount(mNativeHandle, reqData, new Common_string_Callback() {
            @Override
            public void onResult(int errCode, String addr) {
                Logger.info(TAG, "[RemoveThirdPartyAccount]", " errorCode: " + errCode, "errorMsg:" + addr);
                callback.onResult(errCode, addr);
            }
        });
    }

    /**
     * Sends the word as is and parses the reply as OccurrenceSearchResult whatever errCode is; a
     * parse failure forwards null.
     */
    public void SearchOccurrenceInCaches(String targetWord, SearchOccurrenceInCachesCallback callback) {
        Check.ensureInMainThread();
        this.nativeSearchOccurrenceInCaches(mNativeHandle, targetWord, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errCode, String errText, byte[] data) {
                OccurrenceSearchResult rspResult = null;
                try {
                    rspResult = OccurrenceSearchResult.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[SearchOccurrenceInCaches]", " errorCode: " + errCode, "errorText:" + errText, "result:" + (rspResult != null));
                callback.onResult(errCode, errText, rspResult);
            }
        });
    }

    /**
     * Errcode-agnostic scheme with the reply parsed as SetQYTKSpecialPwdRemarkRsp.
     */
    public void SetQYTKSpecialPwdRemark(SetQYTKSpecialPwdRemarkReq req, SetQYTKSpecialPwdRemarkCallback callback) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(req);
        this.nativeSetQYTKSpecialPwdRemark(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                SetQYTKSpecialPwdRemarkRsp rsp = null;
                try {
                    rsp = SetQYTKSpecialPwdRemarkRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.info(TAG, "[SetQYTKSpecialPwdRemark]", " errorCode: " + errcode, "errMsg:" + errmsg, "rsp:" + (rsp != null));
                callback.onResult(errcode, errmsg, rsp);
            }
        });
    }

    /**
     * data must already be serialized; the id arrays and the callback go to the native side
     * unchanged.
     */
    public void ShareEvent(byte[] data, long[] uins, long[] depts, long[] groupIds, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeShareEvent(mNativeHandle, data, uins, depts, groupIds, callback);
    }

    /**
     * Does not call Check.ensureInMainThread before starting the native list sync.
     */
    public void SyncCalendarList(ISuccessCallback callback) {
        this.nativeSyncCalendarList(this.mNativeHandle, callback);
    }

    /**
     * Logs and forwards the native code and the isChanged flag unchanged.
     */
    public void SyncHolidayAndWorkDay(final SyncHolidayAndWorkDayCallback callback) {
        Check.ensureInMainThread();
        this.nativeSyncHolidayAndWorkDay(mNativeHandle, new Common_Z_Callback() {
            @Override
            public void onResult(int errCode, boolean isChanged) {
                Logger.info(TAG, "[SyncHolidayAndWorkDay]", " errorCode: " + errCode, "isChanged:" + isChanged);
                callback.onResult(errCode, isChanged);
            }
        });
    }

    public void TransferXid(String extId, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeTransferXid(mNativeHandle, extId, callback);
    }

    /**
     * Does not call Check.ensureInMainThread, and passes the caller's callback through.
     */
    public void TransferXidMeetingInvite(long externalMeetingId, long pstnId, ICommonResultDataCallback callback) {
        this.nativeTransferXidMeetingInvite(this.mNativeHandle, externalMeetingId, pstnId, callback);
    }

    /**
     * Returns the native flag directly, without the main-thread check.
     */
    public boolean enabled() {
        return nativeEnabled(mNativeHandle);
    }

    /**
     * Runs when the garbage collector finalizes this object. It only clears the handle field and
     * makes no native call.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }

    public void addCalendarFollowing(long[] calIds, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeAddCalendarFollowing(mNativeHandle, calIds, callback);
    }

    public void addEvent(@NonNull AddScheduleReq req, AddEventCallback callback, boolean isCreateProd) {
    }

    /**
     * Fills in defaults for the five-argument form: an empty source list, an empty docId (so
     * useDocIfValid leaves sourceType untouched) and meeting type 0.
     */
    @Deprecated
    public void addEvent(byte[] data, AddEventCallback callback) {
        addEvent(data, new AttendeeSourceList(), "", 0, callback);
    }

    /**
     * Builds an AddScheduleReq with AddScheduleReqBuilder and runs the promise-based addEvent. On
     * resolve, the callback receives the code and message kept in AddScheduleRsp, the share key or
     * an empty string, and the serialized detail. On reject it receives the CgiError code, empty
     * strings and an empty byte array. A null callback still sends the request but drops the
     * result.
     */
    @Deprecated
    public void addEvent(byte[] data, @NonNull AttendeeSourceList source, String docId, int meetingType, AddEventCallback callback) {
        Promise<AddScheduleRsp, CgiError, Void> promise = addEvent(new AddScheduleReqBuilder()
                .event(data)
                .source(source)
                .useDocIfValid(docId)
                .meetingType(meetingType)
                .build());
        if (callback != null) {
            // If the deferred has already settled when always is attached, jdeferred runs this
            // callback at once; otherwise it runs when the native reply arrives.
            promise.always(new AlwaysCallback<AddScheduleRsp, CgiError>() {
                @Override
                public void onAlways(Promise.State state, AddScheduleRsp rsp, CgiError cgiError) {
                    if (Promise.State.RESOLVED == state) {
                        callback.onResult(rsp.errCode, rsp.errMsg, StringUtil.emptyIfNull(rsp.scheduleRsp.sharekey), MessageNano.toByteArray(rsp.scheduleRsp.detail));
                    } else if (Promise.State.REJECTED == state) {
                        Logger.error("CalendarService", "onFail:", cgiError);
                        callback.onResult(cgiError.errcode, "", "", new byte[0]);
                    }
                }
            });
        }
    }

    /**
     * Differs from the deprecated form in what it reports. On resolve it reports a fixed code 0
     * and an empty message. On reject it reports the CgiError's own errmsg instead of an empty
     * string.
     */
    public void addEvent(@NonNull AddScheduleReq req, AddEventCallback callback) {
        Promise<AddScheduleRsp, CgiError, Void> promise = addEvent(req);
        if (callback != null) {
            promise.always((state, rsp, error) -> {
                if (Promise.State.RESOLVED == state) {
                    callback.onResult(0, "", StringUtil.emptyIfNull(rsp.scheduleRsp.sharekey), MessageNano.toByteArray(rsp.scheduleRsp.detail));
                } else if (Promise.State.REJECTED == state) {
                    Logger.error("CalendarService", "onFail:", error);
                    callback.onResult(error.errcode, error.errmsg, "", new byte[0]);
                }
            });
        }
    }

    /**
     * Returns a promise that settles once, from the native callback. Code 0 with parseable bytes
     * resolves with an AddScheduleRsp. Code 0 with bytes that fail to parse, or a resolve that
     * throws, rejects with makeExcept(-1, "internal error:" plus the exception message). A nonzero
     * code rejects with serverError carrying the native code and message.
     */
    public Promise<AddScheduleRsp, CgiError, Void> addEvent(@NonNull AddScheduleReq req) {
        Check.ensureInMainThread();

        DeferredObject<AddScheduleRsp, CgiError, Void> defer = new DeferredObject<>();

        nativeAddEvent(mNativeHandle, MessageNano.toByteArray(req), new ICommonResultDataISBsCallback() {

            @Override
            public void onResult(int errCode, String errMsg, byte[] rsp) {
                Logger.info(TAG, "addEvent", errCode, errMsg);

                // a reject that fails is ignored
                if (errCode == 0) {

                    // parseFrom and resolve share one try, so a throw from either lands in the
                    // catch below and becomes a reject.
                    try {
                        CalendarCgi.AddScheduleRsp scheduleRsp = CalendarCgi.AddScheduleRsp.parseFrom(rsp);
                        defer.resolve(new AddScheduleRsp(scheduleRsp, errCode, errMsg));
                    } catch (Throwable e) {
                        try {
                            defer.reject(CgiError.makeExcept(-1, "internal error:" + e.getMessage()));
                        } catch (Throwable ignored) {
                        }
                    }

                } else {
                    try {
                        defer.reject(CgiError.serverError(errCode, errMsg));
                    } catch (Throwable ignored) {
                    }
                }

            }
        });

        // The deferred object itself is returned as the Promise, so callers attach handlers but do
        // not settle it.
        return defer;
    }

    /**
     * A null observer is ignored. The first observer added while mInternalObserver is null makes
     * this method create one and register it natively; later additions only join the list. For
     * example, adding A registers natively, adding B makes no native call, and the native
     * registration stays until both are removed.
     */
    public void addObserver(ICalendarServiceObserver observer) {
        if (observer != null) {
            Check.ensureInMainThread();
            // The list lock also covers the check and creation of mInternalObserver, so two adds
            // cannot both register a native observer.
            synchronized (this.mExternalObserverList) {
                this.mExternalObserverList.addObserver(observer);
                if (this.mInternalObserver == null) {
                    this.mInternalObserver = newInternalObserver();
                    this.nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
                }

            }
        }
    }

    /**
     * Synchronous conversion through the native side: serializes the bound account and parses the
     * bytes returned as CalendarAccountInfo. A parse failure returns null.
     */
    public WwCalendarProtocol.CalendarAccountInfo calendarAccountInfoFromThirdPartyAccount(BindThirdCalendarEmail account) {
        Check.ensureInMainThread();
        byte[] byteReq = MessageNano.toByteArray(account);
        byte[] nativeRsp = nativecalendarAccountInfoFromThirdPartyAccount(mNativeHandle, byteReq);
        WwCalendarProtocol.CalendarAccountInfo rspData = null;

        try {
            rspData = WwCalendarProtocol.CalendarAccountInfo.parseFrom(nativeRsp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rspData;
    }

    public void cancelCalendarFollowing(long[] calIds, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeCancelCalendarFollowing(mNativeHandle, calIds, callback);
    }

    public void deleteCalendar(long calId, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeDeleteCalendar(mNativeHandle, calId, callback);
    }

    /**
     * The long-id overload goes to nativeFetchDetail, and the String-id overload below goes to
     * nativeFetchDetail2.
     */
    public void fetchEvent(long id, ICommonResultDataCallback callback) {
        Check.ensureInMainThread();
        nativeFetchDetail(mNativeHandle, id, callback);
    }

    public void fetchEvent(String scheduleId, ICommonResultDataCallback callback, boolean isCreateProd) {
    }

    public void fetchEvent(String id, ICommonResultDataCallback callback) {
        Check.ensureInMainThread();
        nativeFetchDetail2(mNativeHandle, id, callback);
    }

    public void getAndJoinSchedule(GetAndJoinScheduleReq req, ICommonPbParsedDataCallback<GetAndJoinScheduleRsp> callback, boolean isCreateProd) {
    }

    /**
     * Tolerates a null callback on every path. A nonzero code reports null with the native
     * message. Code 0 with unreadable data reports code 0 and null. Only
     * InvalidProtocolBufferNanoException is caught here, so any other exception from parsing
     * propagates out of the native callback.
     */
    public void getAndJoinSchedule(GetAndJoinScheduleReq req, ICommonPbParsedDataCallback<GetAndJoinScheduleRsp> callback) {
        Check.ensureInMainThread();
        nativeGetAndJoinSchedule(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] data) {
                if (errCode != 0) {
                    if (callback != null) {
                        callback.onResult(errCode, errMsg, null);
                    }
                    return;
                }

                GetAndJoinScheduleRsp detailData = null;
                try {
                    detailData = GetAndJoinScheduleRsp.parseFrom(data);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onResult(errCode, errMsg, detailData);
                }
            }
        });
    }

    public void getCalendarFollowingList(IGetCalendarFollowingList callback) {
        Check.ensureInMainThread();
        nativeGetCalendarFollowingList(mNativeHandle, callback);
    }

    public void getCalendarInfoByCalendarId(long calId, IGetCalendarInfo callback) {
        Check.ensureInMainThread();
        nativeGetCalendarInfo(mNativeHandle, calId, callback);
    }

    /**
     * Does not call Check.ensureInMainThread. The id and type arrays are passed as given, without
     * checking that their lengths match.
     */
    public void getCalendarInfoList(long[] calIds, int[] calendarsType, IGetCalendarInfoList callback) {
        nativeGetCalendarInfoList(mNativeHandle, calIds, calendarsType, callback);
    }

    /**
     * Replaces the native code with one chosen only from the shapes of the two arrays. Both
     * non-null with equal length gives 0 and the arrays. Both non-null, non-empty and of different
     * lengths gives 1 with null arrays. Any other case, where one is null or one is empty, gives 0
     * with the arrays as received.
     */
    public void getCalendarLabelList(IGetCalendarLabelList callback) {
        Check.ensureInMainThread();
        nativeGetCalendarLabelList(mNativeHandle, new IGetCalendarLabelList() {
            @Override
            public void onResult(int code, String[] names, int[] ids) {
                if (names == null || ids == null || ids.length != names.length) {
                    // For example, 3 names and 2 ids give onResult(1, null, null). Null names with
                    // ids [5] give onResult(0, null, [5]). An empty names array with 2 ids also
                    // gives code 0.
                    if (names != null && names.length != 0 && ids != null && ids.length != 0) {
                        callback.onResult(1, null, null);
                    } else {
                        callback.onResult(0, names, ids);
                    }
                } else {
                    callback.onResult(0, names, ids);
                }
            }
        });
    }

    public void getCalendarOpen(IGetCalendarOpen callback) {
        Check.ensureInMainThread();
        nativeGetCalendarOpen(mNativeHandle, callback);
    }

    /**
     * Does not call Check.ensureInMainThread, and passes the array callback through.
     */
    public void getEvents(long startTime, long endTime, ICommonResultArrayDataCallback callback) {
        nativeGetEvents(mNativeHandle, startTime, endTime, callback);
    }

    /**
     * Negative start times are raised to 0 before the native call; for example, -5000 becomes 0,
     * while the log still prints the caller's -5000. A null callback makes the reply be ignored.
     * Otherwise the result follows the same empty-array rules as GetOccurrences with a calendar
     * id.
     */
    public void getOccurrences(long fromTime, long toTime, final ICalendarOccurrencesCallback callback) {
            Check.ensureInMainThread();
            this.nativeGetOccurrences(this.mNativeHandle, fromTime >= 0 ? fromTime : 0L, toTime, (errCode, data) -> {
                if (callback == null) {
                    return;
                }

                Logger.info(TAG, "errorCode: " + errCode + " from: " + fromTime + " to: " + toTime + "  data.len: " + data.length);
                if (errCode == 0 && !WwUtil.isEmpty(data)) {
                    try {
                        CalOccurrenceList rsp = CalOccurrenceList.parseFrom(data);
                        if (rsp != null && !WwUtil.isEmptyArray(rsp.calOccurrence)) {
                            callback.onGetOccurrences(rsp.calOccurrence);
                            return;
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        callback.onGetOccurrences(new CalOccurrence[0]);
                        e.printStackTrace();
                        return;
                    }
                }

                callback.onGetOccurrences(new CalOccurrence[0]);

            });
    }

    /**
     * Raw form: neither fromTime is clamped nor is the reply parsed; the caller's callback
     * receives the native code and bytes.
     */
    public void getOccurrences(long fromTime, long toTime, boolean isForLayertime, ICommonResultDataCallback callback) {
        Check.ensureInMainThread();
        nativeGetOccurrences(mNativeHandle, fromTime, toTime, isForLayertime, callback);
    }

    public void getReminders(long startTime, long endTime, ICommonResultArrayDataCallback callback) {
        Check.ensureInMainThread();
        nativeGetReminders(mNativeHandle, startTime, endTime, callback);
    }

    public void getScheduleShareCard(GetScheduleShareCardReq req, ICommonPbParsedDataCallback<GetScheduleShareCardRsp> callback, boolean isCreateProd) {
    }

    /**
     * Same null-tolerant scheme as getAndJoinSchedule, with the reply parsed as
     * GetScheduleShareCardRsp.
     */
    public void getScheduleShareCard(GetScheduleShareCardReq req, ICommonPbParsedDataCallback<GetScheduleShareCardRsp> callback) {
        Check.ensureInMainThread();
        nativeGetScheduleShareCard(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] data) {
                if (errCode != 0) {
                    if (callback != null) {
                        callback.onResult(errCode, errMsg, null);
                    }
                    return;
                }

                GetScheduleShareCardRsp detailData = null;
                try {
                    detailData = GetScheduleShareCardRsp.parseFrom(data);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onResult(errCode, errMsg, detailData);
                }
            }
        });
    }

    /**
     * Same null-tolerant scheme, with the reply parsed as GetShareURLAndQrCodeRsp.
     */
    public void getShareURLAndQrCode(GetShareURLAndQrCodeReq req, ICommonPbParsedDataCallback<GetShareURLAndQrCodeRsp> callback) {
        Check.ensureInMainThread();
        nativeGetShareURLAndQrCode(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] data) {
                if (errCode != 0) {
                    if (callback != null) {
                        callback.onResult(errCode, errMsg, null);
                    }
                    return;
                }

                GetShareURLAndQrCodeRsp detailData = null;
                try {
                    detailData = GetShareURLAndQrCodeRsp.parseFrom(data);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onResult(errCode, errMsg, detailData);
                }
            }
        });
    }

    public void joinCalendar(long calId, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeJoinCalendar(mNativeHandle, calId, callback);
    }

    /**
     * Sends an empty AttendeeSourceList as the source.
     */
    public void modifyEvent(byte[] data, int sourceType, ICommonPbDataCallback callback) {
        modifyEvent(data, new AttendeeSourceList(), sourceType, callback);
    }

    /**
     * Does not call Check.ensureInMainThread. It serializes source and places it before
     * sourceType, as the native signature requires.
     */
    public void modifyEvent(byte[] data, @NonNull AttendeeSourceList source, int sourceType, ICommonPbDataCallback callback) {
        nativeModifyEvent(mNativeHandle, data, MessageNano.toByteArray(source), sourceType, callback);
    }

    public void modifyEvent(byte[] data, @NonNull AttendeeSourceList source, int sourceType, ICommonPbDataCallback callback, boolean isCreateProd) {
    }

    public void recognizeEvent(String key, int sourceType, ICommonResultDataCallback callback0, boolean isCreateProd) {
    }

    /**
     * sourceType is passed as the native flag argument.
     */
    public void recognizeEvent(String key, int sourceType, ICommonResultDataCallback callback0) {
        Check.ensureInMainThread();
        nativeRecognizeEvent(mNativeHandle, key, sourceType, callback0);
    }

    /**
     * newOwnerUin is passed as the native rejectUserId.
     */
    public void rejectCalendar(long calId, long newOwnerUin, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeRejectCalendar(mNativeHandle, calId, newOwnerUin, callback);
    }

    public void removeEvent(byte[] data, int sourceType, ICommonStringCallback callback, boolean isCreateProd) {
    }

    public void removeEvent(byte[] data, int sourceType, ICommonResultCallback callback) {
        Check.ensureInMainThread();
        nativeRemoveEvent(mNativeHandle, data, sourceType, callback);
    }

    /**
     * A null observer is ignored. Once the list is empty and an internal observer exists, that
     * observer is removed from the native side and cleared, so the next addObserver creates and
     * registers a new one.
     */
    public void removeObserver(ICalendarServiceObserver observer) {
        if (observer != null) {
            Check.ensureInMainThread();
            synchronized (this.mExternalObserverList) {
                this.mExternalObserverList.removeObserver(observer);
                if (this.mExternalObserverList.isEmpty() && this.mInternalObserver != null) {
                    this.nativeRemoveObserver(this.mNativeHandle, this.mInternalObserver);
                    this.mInternalObserver = null;
                }

            }
        }
    }

    public void replyEvent(byte[] data, int status, int sourceType, ICommonResultDataCallback callback0) {
        Check.ensureInMainThread();
        nativeReplyEvent(mNativeHandle, data, status, sourceType, callback0);
    }

    /**
     * The id and flag arrays are passed in the order given; this method does not check that their
     * lengths match.
     */
    public void setCalendarFollowingCheck(long[] calIds, boolean[] checks, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeSetCalendarFollowingCheck(mNativeHandle, calIds, checks, callback);
    }

    public void setCalendarOpen(boolean isOpen, long[] calIds, ICommonCallback callback) {
        Check.ensureInMainThread();
        nativeSetCalendarOpen(mNativeHandle, (isOpen ? 1 : 0), calIds, callback);
    }

    /**
     * Does not call Check.ensureInMainThread; linkId is passed as the native defaultCalendarId.
     */
    public void setDefaultCalendar(String linkId, ISuccessCallback callback0) {
        nativeSetDefaultCalendar(mNativeHandle, linkId, callback0);
    }

    /**
     * Delegates to nativeSyncCalendar2.
     */
    public void syncCalendar(ISuccessCallback callback0) {
        Check.ensureInMainThread();
        nativeSyncCalendar2(mNativeHandle, callback0);
    }

    public void tryJniCrash() {
        Check.ensureInMainThread();
        nativeTryJniCrash(mNativeHandle, 100000000);
    }

    /**
     * sourceType is passed as the native typeFlag.
     */
    public void updateEvent(byte[] data, int sourceType, ICommonResultDataCallback callback) {
        Check.ensureInMainThread();
        nativeUpdateEvent(mNativeHandle, data, sourceType, callback);
    }

    /**
     * Receives the add-schedule result. On failure, addEvent passes empty strings and an empty
     * byte array here rather than nulls.
     */
    public interface AddEventCallback {
        void onResult(int errCode, String errMsg, String sharekey, byte[] detail);
    }

    /**
     * Shared by GetAppointmentStatus, ModifyAppointmentStatus and ModifyMeetingInfo. detail is
     * null on a nonzero code or a failed parse.
     */
    public interface AppointmentStatusCallback {
        void onLoaded(int errcode, AppointmentDetail detail);
    }

    /**
     * errMsg carries the string the native bind call returns.
     */
    public interface BindThirdPartyAccountCallback {
        void onResult(int errCode, String errMsg);
    }

    public interface CheckAddCalendarAccountCallback {
        void onResult(int errcode, String errmsg, CheckAddCalendarAccountRsp rsp);
    }

    public interface DelQYTKSpecialPwdCallback {
        void onResult(int errcode, String errmsg, DelQYTKSpecialPwdListRsp rsp);
    }

    public interface GetBusyStatusCallback {
        void onLoaded(int errCode, GetBusyStatusRsp rspData);
    }

    public interface GetCalendarDetailListCallback {
        void onResult(int errcode, String errmsg, GetCalendarDetailListRsp rsp);
    }

    public interface GetGoogleAccountUrlCallback {
        void onResult(int errcode, GetGoogleCallBackUrlRsp rsp);
    }

    public interface GetQYTKSpecialPwdCallback {
        void onResult(int errcode, String errmsg, GetQYTKSpecialPwdRsp rsp);
    }

    public interface GetQYTKSpecialPwdListCallback {
        void onResult(int errcode, String errmsg, GetQYTKSpecialPwdListRsp rsp);
    }

    public interface GetScheduleCardMsgCallback {
        void onResult(int errCode, String errMsg, GetScheduleCardRsp rspData);
    }

    public interface GetSharEventDetailWithSharekeyInDocCallback {
        void onResult(int errCode, String errMsg, GetShareScheduleDetailRsp rspData);
    }

    public interface GetSharKeyOfEventInDocCallback {
        void onResult(int errCode, String errMsg, GetScheduleShareKeyRsp rspData);
    }

    /**
     * rspData may be null, or may contain null slots after a failed parse.
     */
    public interface GetThirdPartyAccountListCallback {
        void onResult(int errCode, String errMsg, BindThirdCalendarEmail[] rspData);
    }

    public interface ICalendarCallback {
        void onGetCalendar(CalendarDetail detail);
    }

    public interface ICalendarCallback2 {
        void onGetCalendar(CalendarDetail detail, int errCode);
    }

    /**
     * Used by GetCalendar and GetCalendarList. list is null after a native error or a parse
     * failure.
     */
    public interface ICalendarListCallback {
        void onGetCalendar(CalendarDetail[] list);
    }

    /**
     * The shown occurrence wrappers never pass null here; empty results arrive as a zero-length
     * array.
     */
    public interface ICalendarOccurrencesCallback {
        void onGetOccurrences(CalOccurrence[] list);
    }

    public interface JoinEventByShareKeyInDocCallback {
        void onResult(int errCode, String errMsg, ScheduleDetail rspData);
    }

    public interface JoinRoomFromScheduleCallback {
        void onResult(int errCode, String errMsg, JoinRoomFromScheduleRsp rspData);
    }

    public interface ManagerDeleteCalendarCallback {
        void onResult(int errcode);
    }

    public interface RemoveThirdPartyAccountCallback {
        void onResult(int errCode, String errMsg);
    }

    public interface SearchOccurrenceInCachesCallback {
        void onResult(int errCode, String errMsg, OccurrenceSearchResult rspData);
    }

    public interface SetQYTKSpecialPwdRemarkCallback {
        void onResult(int errcode, String errmsg, SetQYTKSpecialPwdRemarkRsp rsp);
    }

    public interface SyncHolidayAndWorkDayCallback {
        void onResult(int errCode, boolean isChanged);
    }

    /**
     * Holds one AddScheduleReq and fills it step by step. build returns that same instance rather
     * than a copy, so builder calls made after build still change the request already returned.
     */
    public final static class AddScheduleReqBuilder {

        private final AddScheduleReq req = new AddScheduleReq();

        @NonNull
        public AddScheduleReq build() {
            return this.req;
        }

        /**
         * If the bytes fail to parse, the Throwable is swallowed and req.detail keeps its previous
         * value, so a bad payload is not reported here.
         */
        @NonNull
        public AddScheduleReqBuilder event(@NonNull byte[] data) {
            try {
                req.detail = CalendarCgi.ScheduleDetail.parseFrom(data);
            } catch (Throwable e) {
            }
            return this;
        }

        /**
         * Stores the given detail object itself in the request.
         */
        @NonNull
        public AddScheduleReqBuilder event(@NonNull CalendarCgi.ScheduleDetail data) {
            req.detail = data;
            return this;
        }

        @NonNull
        public AddScheduleReqBuilder meetingType(int meetingtype) {
            req.meetingtype = meetingtype;
            return this;
        }

        /**
         * Copies only the source field of the AttendeeSourceList into the request.
         */
        @NonNull
        public AddScheduleReqBuilder source(@NonNull AttendeeSourceList source) {
            req.source = source.source;
            return this;
        }

        /**
         * Stores the docId bytes in the platform default charset. Only a non-empty result sets
         * sourceType to 1: "abc" gives 3 bytes and sourceType 1, while "" gives 0 bytes and leaves
         * sourceType as it was. A null docId makes getBytes throw a NullPointerException.
         */
        @NonNull
        public AddScheduleReqBuilder useDocIfValid(@NonNull String docId) {
            req.docId = docId.getBytes();
            if (req.docId.length > 0) {
                req.sourceType = 1;
            }
            return this;
        }
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to its CalendarService.
     * addEvent creates one only when the native code is 0, so errCode is 0 in every instance it
     * produces.
     */
    public class AddScheduleRsp {
        public CalendarCgi.AddScheduleRsp scheduleRsp;
        public int errCode;
        public String errMsg;

        public AddScheduleRsp(CalendarCgi.AddScheduleRsp rsp, int code, String msg) {
            scheduleRsp = rsp;
            errCode = code;
            errMsg = msg;
        }
    }

    /**
     * Abstract inner class with a private constructor, so only code inside CalendarService, such
     * as the anonymous subclass in newInternalObserver, can create instances. These are the
     * objects passed to nativeAddObserver and nativeRemoveObserver.
     */
    public abstract class CalendarServiceInternalObserver extends NativeHandleHolder implements ICalendarServiceObserver {
        private CalendarServiceInternalObserver() {
        }
    }
}
