/*
 * Wraps a native calendar engine, reached through the handle in mNativeHandle, behind Java methods
 * that take and return protobuf-nano messages. Most methods follow one path: serialize the request
 * with MessageNano.toByteArray, call the matching native method with the handle, parse the bytes
 * that reach a native callback into a typed response, log, and forward code, message and response
 * to the caller's callback. Some methods instead return parsed results synchronously, or hand the
 * caller's callback straight to native. Adding a schedule goes through AddScheduleReqBuilder and a
 * jdeferred promise, and callback overloads are layered on top of that promise. Change
 * notifications pass from one lazily registered internal native observer to a shared list of
 * external observers.
 */
package com.tencent.wework.foundation.logic;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_Z_Callback;
import com.tencent.wework.foundation.generateCallback.Common_arrayB_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayarrayB_Callback;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.CalendarWidget;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol;
import com.tencent.wework.foundation.observer.ICalendarServiceObserver;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.Logger3;

import wwcgi.Wwcgi;

/**
 * Keeps the native handle in the mNativeHandle field inherited from NativeHandleHolder. The
 * constructor rejects a zero handle, finalize sets it back to 0, and every wrapper passes it as
 * the first native argument, so this object must not be used after finalize has run.
 */
public class CalendarService extends NativeHandleHolder {

    /**
     * Carries the outcome of a resolved addEvent promise: the parsed response plus the native code
     * and message. It is a non-static inner class, so it can only be created through an enclosing
     * CalendarService instance, which is what the callback inside addEvent does.
     */
    public class AddScheduleRsp{
        public AddScheduleRsp(CalendarCgi.AddScheduleRsp scheduleRsp,int errCode,String errMsg){
            this.scheduleRsp = scheduleRsp;
            this.errCode = errCode;
            this.errMsg = errMsg;
        }

        public CalendarCgi.AddScheduleRsp scheduleRsp;
        /**
         * For a promise that resolved, this is always 0, because addEvent resolves only when the
         * native result is 0. Non-zero codes reach the caller through the rejected CgiError.
         */
        public int errCode;
        public String errMsg;

    }

    /**
     * Fills a single AddScheduleReq in place. Each setter changes that one object and returns the
     * builder, so calls chain, and a later call on the same field overwrites the earlier one. For
     * example, event(bytes) followed by event(schedule) keeps only the schedule.
     */
    public static final class AddScheduleReqBuilder {
        @NonNull
        private final CalendarCgi.AddScheduleReq req = new CalendarCgi.AddScheduleReq();


        @NonNull
        public CalendarCgi.AddScheduleReq build(){
            return req;
        }


        @NonNull
        public AddScheduleReqBuilder event(@NonNull byte[] bytes){
            try {
                req.detail = CalendarCgi.ScheduleDetail.parseFrom(bytes);
            }catch (Throwable twb){
            }
            return this;
        }


        @NonNull
        public AddScheduleReqBuilder source(@NonNull CalendarCgi.AttendeeSourceList attendeeSourceList){
            req.source = attendeeSourceList.source;
            return this;
        }

        @NonNull
        public AddScheduleReqBuilder useDocIfValid(@NonNull String doc){
            req.docId = doc.getBytes();
            if(req.docId.length > 0){
                req.sourceType = 1;
            }

            return this;

        }

        @NonNull
        public AddScheduleReqBuilder event(@NonNull CalendarCgi.ScheduleDetail schedule){
            req.detail = schedule;
            return this;
        }

        @NonNull
        public AddScheduleReqBuilder meetingType(int type){
            req.meetingtype = type;
            return this;
        }


    }

    /**
     * Sends an add-schedule request and exposes the outcome as a promise. A result of 0 resolves
     * only if the response bytes parse. If they don't, the promise is rejected with code -1. Any
     * non-zero result is rejected as a server error that carries the native code and message. The
     * returned promise is the DeferredObject itself, so callers can attach done, fail or always
     * handlers to it.
     */
    public Promise<AddScheduleRsp,CgiError,Void> addEvent(@NonNull CalendarCgi.AddScheduleReq req){
        // A new DeferredObject is created for each call and is settled from inside the native
        // callback. Done, fail or always handlers that the caller attaches run once the native
        // side reports back.
        DeferredObject<AddScheduleRsp, CgiError, Void> defer = new DeferredObject<>();
        // The request is turned into bytes before the native call, so later changes to req do not
        // affect what is sent. The callback reports a result code, a message and the response
        // bytes.
        nativeAddEvent(mNativeHandle, MessageNano.toByteArray(req), new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int result, String msg, byte[] data) {
                Logger3.info("CalendarService", "addEvent", result, msg);
                if (result == 0) {

                    try {

                        // Parsing and resolving share one try block. A Throwable raised by either
                        // one is caught below and becomes a rejection with code -1, with the
                        // Throwable's message prefixed by "internal error:".
                        CalendarCgi.AddScheduleRsp rsp = CalendarCgi.AddScheduleRsp.parseFrom(data);
                        defer.resolve(new AddScheduleRsp(rsp,result,msg));
                    }catch(Throwable throwable) {
                        // The reject call has its own try, so nothing thrown while rejecting
                        // escapes into the native callback. A jdeferred DeferredObject that is
                        // already settled throws when it is asked to settle again, and that
                        // exception is absorbed here.
                        try {
                            defer.reject(CgiError.makeExcept(-1, "internal error:" + throwable.getMessage()));
                        }catch(Throwable t){
                        }
                    }
                } else {
                    try {
                        // A non-zero code travels to the caller unchanged, together with the
                        // native message, inside CgiError.serverError. Callers see it in fail or
                        // always handlers.
                        defer.reject(CgiError.serverError(result, msg));
                    }catch(Throwable t){
                    }

                }
            }

        });

        return defer;

    }

    public interface ICalendarCallback {
        void onGetCalendar(CalendarCgi.CalendarDetail calendar);
    }

    /**
     * Used by AddCalendar. When the native code is non-zero, that method passes a null calendar
     * together with the code.
     */
    public interface ICalendarCallback2 {
        void onGetCalendar(CalendarCgi.CalendarDetail calendar, int errorcode);
    }

    /**
     * Used by ModifyCalendar. It adds the native message to the code, and the calendar is null
     * when the code is non-zero or when parsing failed.
     */
    public interface ICalendarCallback3 {
        void onGetCalendar(CalendarCgi.CalendarDetail calendar, int errorcode, String errmsg);
    }

    /**
     * Used by GetCalendar and GetCalendarList. The array is null when the native code is non-zero
     * or when the payload does not parse, and these callers get no separate error code.
     */
    public interface ICalendarListCallback {
        void onGetCalendar(CalendarCgi.CalendarDetail[] calendar);
    }

    /**
     * Used by GetOccurrences and by the callback form of getOccurrences. Both fall back to an
     * empty array and never pass null.
     */
    public interface ICalendarOccurrencesCallback {
        void onGetOccurrences(WwCalendar.CalOccurrence[] arr);
    }

    /**
     * rsp is parsed whatever ret says. It can therefore be non-null while ret is non-zero, and
     * null while ret is 0 if the bytes did not parse.
     */
    public interface GetScheduleCardMsgCallback {
        void onResult(int ret, String errMsg, CalendarCgi.GetScheduleCardRsp rsp);
    }

    /**
     * This method sets the pattern for the wrappers that follow. It serializes the request and
     * calls native with the handle, then parses the returned bytes even when ret is non-zero. It
     * logs ret, the message and whether a response was produced, and forwards all three. A parse
     * failure only prints a stack trace and yields a null rsp; the native code is forwarded
     * unchanged.
     */
    public void GetScheduleCardMsg(CalendarCgi.GetScheduleCardReq req,final GetScheduleCardMsgCallback callback){
        byte[] byteReq = MessageNano.toByteArray(req);

        nativeGetScheduleCardMsg(mNativeHandle, byteReq, (ret, errMsg, rspdata) -> {

            CalendarCgi.GetScheduleCardRsp rsp = null;
            try {
                rsp = CalendarCgi.GetScheduleCardRsp.parseFrom(rspdata);
            }catch (Exception e) {
                e.printStackTrace();
            }
            // Only whether rsp is non-null is logged, not its contents. This keeps response fields
            // out of the log.
            Logger3.info("CalendarService", "[GetScheduleCardMsg]",
                    " errorCode: " + ret, "errMsg:" + errMsg, "rsp:" + (rsp != null));

            callback.onResult(ret, errMsg, rsp);
        });

    }

    public interface GetUserScheduleImportTaskStatusCallback {
        void onResult(int ret, String errMsg, CalendarCgi.GetUserScheduleImportTaskStatusRsp getUserScheduleImportTaskStatusRsp);
    }



    /**
     * Makes a single native round trip with the same parse-and-forward flow. No retry or polling
     * happens here, so a caller that waits for the task's status to change has to call again
     * itself.
     */
    public void GetUserScheduleImportTaskStatus(CalendarCgi.GetUserScheduleImportTaskStatusReq req,
                                                final GetUserScheduleImportTaskStatusCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);

        nativeGetUserScheduleImportTaskStatus(mNativeHandle, byteReq, (ret, errMsg, rspdata) -> {

            CalendarCgi.GetUserScheduleImportTaskStatusRsp rsp = null;
            try {
                rsp = CalendarCgi.GetUserScheduleImportTaskStatusRsp.parseFrom(rspdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[GetUserScheduleImportTaskStatus]",
                    " errorCode: " + ret, "errorMsg:" + errMsg, "rsp:" + (rsp != null));

            callback.onResult(ret, errMsg, rsp);
        });
    }

    public interface CalId2CalOpenIdCallback{
        void onResult(int ret, String errMsg,CalendarCgi.CalId2CalOpenIdRsp calId2CalOpenIdRsp);
    }

    /**
     * Goes through the same flow. The log line records only ret, the message and whether a
     * response object was produced, never the ids carried in the request or the response.
     */
    public void CalId2CalOpenId(CalendarCgi.CalId2CalOpenIdReq req,
                                                final CalId2CalOpenIdCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);

        nativeCalId2CalOpenId(mNativeHandle, byteReq, (ret, errMsg, rspdata) -> {

            CalendarCgi.CalId2CalOpenIdRsp rsp = null;
            try {
                rsp = CalendarCgi.CalId2CalOpenIdRsp.parseFrom(rspdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[CalId2CalOpenId]",
                    " errorCode: " + ret, "errorMsg:" + errMsg, "rsp:" + (rsp != null));

            callback.onResult(ret, errMsg, rsp);
        });
    }

    public interface GetUserDetailedScheduleInfoCallback{
        void onResult(int result, String errMsg, CalendarCgi.GetUserDetailedScheduleInfoRsp getUserDetailedScheduleInfoRsp);
    }

    /**
     * A zero-length payload parses in protobuf-nano into a response with default field values
     * rather than null. A non-null rsp therefore does not by itself show that the server returned
     * data, so ret is the signal to check.
     */
    public void GetUserDetailedScheduleInfo(CalendarCgi.GetUserDetailedScheduleInfoReq req,
                                               final GetUserDetailedScheduleInfoCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);

        nativeGetUserDetailedScheduleInfo(mNativeHandle, byteReq, (ret, errMsg, rspdata) -> {

            CalendarCgi.GetUserDetailedScheduleInfoRsp rsp = null;
            try {
                rsp = CalendarCgi.GetUserDetailedScheduleInfoRsp.parseFrom(rspdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[GetUserDetailedScheduleInfo]",
                    " errorCode: " + ret, "errorMsg:" + errMsg, "rsp:" + (rsp != null));

            callback.onResult(ret, errMsg, rsp);
        });
    }

    public interface ApplyClassScheduleAdaptationCallback{
        void onResult(int result, String errMsg, CalendarCgi.ApplyClassScheduleAdaptationRsp applyClassScheduleAdaptationRsp);
    }

    /**
     * The request is serialized on the calling thread before native is reached. Changing req after
     * this call has no effect on the request that was sent.
     */
    public void ApplyClassScheduleAdaptation(CalendarCgi.ApplyClassScheduleAdaptationReq req,
                                               final ApplyClassScheduleAdaptationCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);

        nativeApplyClassScheduleAdaptation(mNativeHandle, byteReq, (ret, errMsg, rspdata) -> {

            CalendarCgi.ApplyClassScheduleAdaptationRsp rsp = null;
            try {
                rsp = CalendarCgi.ApplyClassScheduleAdaptationRsp.parseFrom(rspdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[ApplyClassScheduleAdaptation]",
                    " errorCode: " + ret, "errorMsg:" + errMsg, "rsp:" + (rsp != null));

            callback.onResult(ret, errMsg, rsp);
        });
    }

    public interface GetStudentCourseScheduleInfoCallback{
        void onResult(int retCode, String errMsg, CalendarCgi.GetVidCourseScheduleInfoRsp getVidCourseScheduleInfoRsp);
    }


    /**
     * Takes no request message: native is given only the handle. The bytes that come back are
     * parsed as GetVidCourseScheduleInfoRsp.
     */
    public void GetStudentCourseScheduleInfo(final GetStudentCourseScheduleInfoCallback callback) {
        nativeGetStudentCourseScheduleInfo(mNativeHandle, (retCode, errMsg, rspdata) -> {
            CalendarCgi.GetVidCourseScheduleInfoRsp rsp = null;
            try {
                rsp = CalendarCgi.GetVidCourseScheduleInfoRsp.parseFrom(rspdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[GetStudentCourseScheduleInfo]",
                    " errorCode: " + retCode, "errorMsg:" + errMsg, "rsp:" + (rsp != null));

            callback.onResult(retCode, errMsg, rsp);

        });
    }

    public interface GetCalendarPopupStatusCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.GetCalendarPopupStatusRsp rsp);
    }

    /**
     * Reads the popup status with the usual flow. ReportCalendarPopupStatus further down uses the
     * same callback shape for its own request and response types.
     */
    public void GetCalendarPopupStatus(CalendarCgi.GetCalendarPopupStatusReq req, final GetCalendarPopupStatusCallback callback) {

        byte[] byteReq = MessageNano.toByteArray(req);

        nativeGetCalendarPopupStatus(mNativeHandle, byteReq, (errCode, errMsg, rspdata) -> {
            CalendarCgi.GetCalendarPopupStatusRsp rsp = null;
            try {
                rsp = CalendarCgi.GetCalendarPopupStatusRsp.parseFrom(rspdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[GetCalendarPopupStatus]",
                    " errorCode: " + errCode, "errorMsg:" + errMsg, "rsp:" + (rsp != null));
            callback.onResult(errCode, errMsg, rsp);
        });

    }

    public interface  GetScheduleBasicInfoCallback{
        void onResult(int resultInt,String resultString, CalendarCgi.GetScheduleBasicInfoRsp rsp);
    }

    /**
     * Takes no request, like GetStudentCourseScheduleInfo. The callback parameter is not declared
     * final but is effectively final, which the lambda needs in order to capture it.
     */
    public void GetScheduleBasicInfo(GetScheduleBasicInfoCallback callback){
        nativeGetScheduleBasicInfo(mNativeHandle, ((resultInt, resultString, resultBytes) -> {
                    CalendarCgi.GetScheduleBasicInfoRsp rsp = null;
                    try {
                        rsp = CalendarCgi.GetScheduleBasicInfoRsp.parseFrom(resultBytes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger3.info("CalendarService", "[GetScheduleBasicInfo]",
                            " errorCode: " + resultInt, "errorMsg:" + resultString, "rsp:" + (rsp != null));
                    callback.onResult(resultInt,resultString,rsp);

        }));
    }


    public interface ImportScheduleCallback{
        void onResult(int result, String errMsg, CalendarCgi.ImportScheduleRsp importScheduleRsp);
    }

    /**
     * Goes through the same flow with an ImportScheduleReq. The callback gets the native code and
     * message even when the response does not parse.
     */
    public void ImportSchedule(CalendarCgi.ImportScheduleReq req, final ImportScheduleCallback callback){
        byte[] byteReq = MessageNano.toByteArray(req);

        nativeImportSchedule(mNativeHandle, byteReq, (resultInt, resultString, resultBytes) -> {
            CalendarCgi.ImportScheduleRsp rsp = null;
            try {
                rsp = CalendarCgi.ImportScheduleRsp.parseFrom(resultBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[ImportSchedule]",
                    " errorCode: " + resultInt, "errorMsg:" + resultString, "rsp:" + (rsp != null));
            callback.onResult(resultInt,resultString,rsp);
        });
    }

    public interface  GetScheduleCorpImportInfoCallback{
        void onResult(int resultInt,String resultString, CalendarCgi.GetScheduleCorpImportInfoRsp rsp);
    }

    /**
     * Requestless like GetScheduleBasicInfo. Only the handle goes to native, and the response is
     * parsed as GetScheduleCorpImportInfoRsp.
     */
    public void GetScheduleCorpImportInfo(GetScheduleCorpImportInfoCallback callback){
        nativeGetScheduleCorpImportInfo(mNativeHandle, ((resultInt, resultString, resultBytes) -> {
            CalendarCgi.GetScheduleCorpImportInfoRsp rsp = null;
            try {
                rsp = CalendarCgi.GetScheduleCorpImportInfoRsp.parseFrom(resultBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[GetScheduleCorpImportInfo]",
                    " errorCode: " + resultInt, "errorMsg:" + resultString, "rsp:" + (rsp != null));
            callback.onResult(resultInt,resultString,rsp);

        }));
    }

    public interface ReportCalendarPopupStatusCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.ReportCalendarPopupStatusRsp rsp);
    }

    /**
     * Sends a ReportCalendarPopupStatusReq through the same flow. The response is forwarded even
     * when errCode is non-zero.
     */
    public void ReportCalendarPopupStatus(CalendarCgi.ReportCalendarPopupStatusReq req, final ReportCalendarPopupStatusCallback callback) {

        byte[] byteReq = MessageNano.toByteArray(req);

        nativeReportCalendarPopupStatus(mNativeHandle, byteReq, (errCode, errMsg, rspdata) -> {
            CalendarCgi.ReportCalendarPopupStatusRsp rsp = null;
            try {
                rsp = CalendarCgi.ReportCalendarPopupStatusRsp.parseFrom(rspdata);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger3.info("CalendarService", "[ReportCalendarPopupStatus]",
                    " errorCode: " + errCode, "errorMsg:" + errMsg, "rsp:" + (rsp != null));
            callback.onResult(errCode, errMsg, rsp);
        });

    }

    /**
     * Delegates with a fresh AttendeeSourceList, an empty doc id and meeting type 0. Because of
     * the empty doc id, useDocIfValid stores an empty docId and leaves sourceType untouched.
     */
    @Deprecated
    public void  addEvent(byte[] addEventReqBytes, final AddEventCallback callback) {
        addEvent(addEventReqBytes, new CalendarCgi.AttendeeSourceList(), "", 0, callback);

    }

    /**
     * Flat result form of the addEvent promise. On success it gives code, message, share key text
     * and the serialized detail. On failure it gives the rejection code with empty strings and a
     * zero-length byte array.
     */
    public interface AddEventCallback {
        void onResult(int errCode, String errText, String sharekey, byte[] addScheduleRspBytes);
    }
    @Deprecated
    public void  addEvent(byte[] addEventReqBytes, @NonNull CalendarCgi.AttendeeSourceList attendeeSourceList, String docId, int meetingsubtype , final AddEventCallback callback) {
        Promise<AddScheduleRsp,CgiError,Void> promise = addEvent(new AddScheduleReqBuilder().event(addEventReqBytes)
                .source(attendeeSourceList).useDocIfValid(docId).meetingType(meetingsubtype).build());
        if(callback != null) {
            // always fires for both outcomes, and the state argument picks the branch. Only one of
            // resolved and rejected is meaningful for a given state.
            promise.always(new AlwaysCallback<AddScheduleRsp,CgiError>() {
                @Override
                public void onAlways(Promise.State state, AddScheduleRsp resolved, CgiError rejected) {
                    if(Promise.State.RESOLVED == state){
                        // Reached only after a native code of 0. The share key bytes are turned
                        // into text with StringUtil.toText, and the parsed detail is serialized
                        // again, so the callback receives bytes rather than the message object.
                        callback.onResult(resolved.errCode, resolved.errMsg,  StringUtil.toText(resolved.scheduleRsp.sharekey), MessageNano.toByteArray(resolved.scheduleRsp.detail));
                    }else if(Promise.State.REJECTED == state){
                        Logger3.error(TAG, "onFail:", rejected);
                        // Passes the rejection code with an empty message, empty share key and
                        // empty bytes. The full CgiError reaches only the error log.
                        callback.onResult(rejected.errcode,"" , "", new byte[0]);

                    }
                }
            });
        }


    }


    public interface SyncHolidayAndWorkDayCallback {
        void onResult(int errCode, boolean isChanged);
    }

    /**
     * Takes no request. The native callback already supplies a code and a boolean, so nothing is
     * parsed, and both are logged and forwarded as they arrive.
     */
    public void SyncHolidayAndWorkDay(final SyncHolidayAndWorkDayCallback callback) {
        nativeSyncHolidayAndWorkDay(mNativeHandle, new Common_Z_Callback() {
            @Override
            public void onResult(int errorCode, boolean isChanged) {
                Logger3.info(TAG, "[SyncHolidayAndWorkDay]", " errorCode: " + errorCode, "isChanged:" + isChanged);
                callback.onResult(errorCode, isChanged);
            }
        });
    }

    /**
     * Uses the parse-and-forward flow through an anonymous Common_string_arrayB_Callback instead
     * of a lambda, with the same behaviour: parse regardless of ret, null on failure, then log and
     * forward.
     */
    public void SetQYTKSpecialPwdRemark(CalendarCgi.SetQYTKSpecialPwdRemarkReq req, final SetQYTKSpecialPwdRemarkCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);
        nativeSetQYTKSpecialPwdRemark(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] data) {
                CalendarCgi.SetQYTKSpecialPwdRemarkRsp rsp = null;
                try {
                    rsp = CalendarCgi.SetQYTKSpecialPwdRemarkRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[SetQYTKSpecialPwdRemark]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface SetQYTKSpecialPwdRemarkCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.SetQYTKSpecialPwdRemarkRsp rsp);
    }

    /**
     * Same flow, with the response parsed as GetQYTKSpecialPwdListRsp. A zero-length payload
     * yields an empty response object rather than null.
     */
    public void GetQYTKSpecialPwdList(CalendarCgi.GetQYTKSpecialPwdListReq req, final GetQYTKSpecialPwdListCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);
        nativeGetQYTKSpecialPwdList(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] data) {
                CalendarCgi.GetQYTKSpecialPwdListRsp rsp = null;
                try {
                    rsp = CalendarCgi.GetQYTKSpecialPwdListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetQYTKSpecialPwdList]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface GetQYTKSpecialPwdListCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.GetQYTKSpecialPwdListRsp rsp);
    }

    /**
     * Same flow for a single GetQYTKSpecialPwdReq. The message and the code are forwarded whether
     * or not the response parsed.
     */
    public void GetQYTKSpecialPwd(CalendarCgi.GetQYTKSpecialPwdReq req, final GetQYTKSpecialPwdCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);
        nativeGetQYTKSpecialPwd(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] data) {
                CalendarCgi.GetQYTKSpecialPwdRsp rsp = null;
                try {
                    rsp = CalendarCgi.GetQYTKSpecialPwdRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetQYTKSpecialPwd]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface GetQYTKSpecialPwdCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.GetQYTKSpecialPwdRsp rsp);
    }

    /**
     * Takes a DelQYTKSpecialPwdListReq and parses a DelQYTKSpecialPwdListRsp, through the same
     * parse-and-forward flow as its neighbours.
     */
    public void DelQYTKSpecialPwd(CalendarCgi.DelQYTKSpecialPwdListReq req, final DelQYTKSpecialPwdCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);
        nativeDelQYTKSpecialPwd(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] data) {
                CalendarCgi.DelQYTKSpecialPwdListRsp rsp = null;
                try {
                    rsp = CalendarCgi.DelQYTKSpecialPwdListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[DelQYTKSpecialPwd]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface DelQYTKSpecialPwdCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.DelQYTKSpecialPwdListRsp rsp);
    }

    /**
     * Same flow. Callers have to read errCode and the fields of rsp themselves, because this
     * wrapper does not interpret either.
     */
    public void CheckAddCalendarAccount(CalendarCgi.CheckAddCalendarAccountReq req,
                                        final CheckAddCalendarAccountCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);
        nativeCheckAddCalendarAccount(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] data) {
                CalendarCgi.CheckAddCalendarAccountRsp rsp = null;
                try {
                    rsp = CalendarCgi.CheckAddCalendarAccountRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[CheckAddCalendarAccount]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface CheckAddCalendarAccountCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.CheckAddCalendarAccountRsp rsp);
    }

    public interface GetCalendarDetailListCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.GetCalendarDetailListRsp rsp);
    }

    /**
     * Same flow, with the response parsed as GetCalendarDetailListRsp. The callback is invoked
     * once for each native callback.
     */
    public void GetCalendarDetailList(CalendarCgi.GetCalendarDetailListReq req,
                                      final GetCalendarDetailListCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);
        nativeGetCalendarDetailList(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] data) {
                CalendarCgi.GetCalendarDetailListRsp rsp = null;
                try {
                    rsp = CalendarCgi.GetCalendarDetailListRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetCalendarDetailList]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    /**
     * Hands the caller's callback straight to native, so the caller receives raw response bytes
     * and must parse them. Nothing is logged here.
     */
    public void BookCalendar(CalendarCgi.BookCalendarReq req, Common_string_arrayB_Callback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);
        nativeBookCalendar(mNativeHandle, byteReq, callback);
    }

    public interface CheckMeetingSharekeyInDocCallback {
        void onResult(int errCode, String errMsg, CalendarCgi.CheckMeetingShareKeyRsp rsp);
    }

    /**
     * Differs from the common wrappers in two ways. A parse failure goes to Logger3.error instead
     * of a printed stack trace, and a null callback is accepted, in which case the result is only
     * logged.
     */
    public void CheckMeetingSharekeyInDoc(CalendarCgi.CheckMeetingShareKeyReq req,
                                     final CheckMeetingSharekeyInDocCallback callback) {

        byte[] byteReq = MessageNano.toByteArray(req);
        nativeCheckMeetingSharekeyInDoc(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] rspdata) {
                CalendarCgi.CheckMeetingShareKeyRsp rsp = null;
                try {
                    rsp = CalendarCgi.CheckMeetingShareKeyRsp.parseFrom(rspdata);
                } catch (Exception e) {
                    Logger3.error(TAG,"CheckMeetingSharekeyInDoc error",e);
                }
                Logger3.info(TAG, "CheckMeetingSharekeyInDoc" + " errorCode: " + ret, "errorMsg:" + errMsg, "rsp:" + (rsp != null));
                if (callback != null) {
                    callback.onResult(ret, errMsg, rsp);
                }
            }
        });
    }

    public interface GetSharEventDetailWithSharekeyInDocCallback {
        void onResult(int ret, String errMsg, CalendarCgi.GetShareScheduleDetailRsp rsp);
    }

    /**
     * Sends no request message. The three strings go to native in the order given, and the bytes
     * that come back are parsed as GetShareScheduleDetailRsp.
     */
    public void GetSharEventDetailWithSharekeyInDoc(String docId, String shareKey, String shareEntry,
                                                    final GetSharEventDetailWithSharekeyInDocCallback callback) {

        nativeGetSharEventDetailWithSharekeyInDoc(mNativeHandle, docId, shareKey, shareEntry, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] rspdata) {
                CalendarCgi.GetShareScheduleDetailRsp rsp = null;
                try {
                    rsp = CalendarCgi.GetShareScheduleDetailRsp.parseFrom(rspdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetSharEventDetailWithSharekeyInDoc]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);

            }
        });
    }

    public interface GetSharKeyOfMeetingInDocCallback {
        void onResult(int ret, String errMsg, CalendarCgi.GetMeetingShareKeyRsp rsp);
    }

    /**
     * Like CheckMeetingSharekeyInDoc, a parse failure is logged as an error and a null callback is
     * tolerated. The request is serialized before the call.
     */
    public void GetSharKeyOfMeetingInDoc(CalendarCgi.GetMeetingShareKeyReq req,
                                         final GetSharKeyOfMeetingInDocCallback callback) {

        byte[] byteReq = MessageNano.toByteArray(req);
        nativeGetSharKeyOfMeetingInDoc(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] rspdata) {
                CalendarCgi.GetMeetingShareKeyRsp rsp = null;
                try {
                    rsp = CalendarCgi.GetMeetingShareKeyRsp.parseFrom(rspdata);
                } catch (Exception e) {
                    Logger3.error(TAG,"GetSharKeyOfMeetingInDoc error",e);
                }
                Logger3.info(TAG, "GetSharKeyOfMeetingInDoc" + " errorCode: " + ret, "errorMsg:" + errMsg, "rsp:" + (rsp != null));
                if (callback != null) {
                    callback.onResult(ret, errMsg, rsp);
                }
            }
        });
    }

    public interface GetSharKeyOfEventInDocCallback {
        void onResult(int ret, String errMsg, CalendarCgi.GetScheduleShareKeyRsp rsp);
    }


    /**
     * The two strings go to native in the order given, and the response is parsed as
     * GetScheduleShareKeyRsp. The callback must be non-null here, unlike GetSharKeyOfMeetingInDoc.
     */
    public void GetSharKeyOfEventInDoc(String shareId, String shareEntry,
                                       final GetSharKeyOfEventInDocCallback callback) {

        nativeGetSharKeyOfEventInDoc(mNativeHandle, shareId, shareEntry, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] rspdata) {
                CalendarCgi.GetScheduleShareKeyRsp rsp = null;
                try {
                    rsp = CalendarCgi.GetScheduleShareKeyRsp.parseFrom(rspdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetSharKeyOfEventInDoc]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface SearchOccurrenceInCachesCallback {
        void onResult(int errorCode, String errorText, WwCalendar.OccurrenceSearchResult result);
    }

    /**
     * The string argument becomes the native keyword parameter. The result is a
     * WwCalendar.OccurrenceSearchResult rather than a CalendarCgi response, and it is null when
     * parsing fails.
     */
    public void SearchOccurrenceInCaches(String docId, final SearchOccurrenceInCachesCallback callback) {

        nativeSearchOccurrenceInCaches(mNativeHandle, docId, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[] data) {

                WwCalendar.OccurrenceSearchResult result = null;

                try {
                    result = WwCalendar.OccurrenceSearchResult.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[SearchOccurrenceInCaches]", " errorCode: " + errorCode,
                        "errorText:" + errorText, "result:" + (result != null));
                callback.onResult(errorCode, errorText, result);
            }
        });
    }

    public interface RemoveThirdPartyAccountCallback {
        void onResult(int errorCode, String errorText);
    }

    /**
     * Native reports only a code and a text, so nothing is parsed. Both are logged and then
     * forwarded to the caller.
     */
    public void RemoveThirdPartyAccount(CalendarCgi.BindThirdCalendarEmail info, final RemoveThirdPartyAccountCallback callback) {
        byte[] byteInfo = MessageNano.toByteArray(info);
        nativeRemoveThirdPartyAccount(mNativeHandle, byteInfo, new Common_string_Callback() {
            @Override
            public void onResult(int errorCode, String errorText) {
                Logger3.info(TAG, "[RemoveThirdPartyAccount]", " errorCode: " + errorCode, "errorMsg:" + errorText);
                callback.onResult(errorCode, errorText);
            }
        });
    }

    public interface BindThirdPartyAccountCallback {
        void onResult(int errorCode, String errorText);
    }

    /**
     * A null info skips the native call altogether, and in that case the callback is never
     * invoked. Callers that wait on the callback need a non-null info.
     */
    public void BindThirdPartyAccount(WwCalendarProtocol.CalendarAccountInfo info, final BindThirdPartyAccountCallback callback) {
        if (info != null) {
            byte[] byteInfo = MessageNano.toByteArray(info);
            // Only the account id is logged, passed through StringUtil3.toDisplayString, not the
            // whole info message.
            Logger3.info(TAG, "[BindThirdPartyAccount]", "req:", StringUtil3.toDisplayString(info.accountId));
            nativeBindThirdPartyAccount(mNativeHandle, byteInfo, new Common_string_Callback() {
                @Override
                public void onResult(int errorCode, String errorText) {
                    Logger3.info(TAG, "[BindThirdPartyAccount]", " errorCode: " + errorCode, "errorMsg:" + errorText);
                    callback.onResult(errorCode, errorText);
                }
            });
        }
    }

    public interface GetThirdPartyAccountListCallback {
        void onResult(int errorCode, String errorText, CalendarCgi.BindThirdCalendarEmail[] arr);
    }


    /**
     * Native delivers one serialized account in each element of a byte[][]. Each element is parsed
     * into its own BindThirdCalendarEmail.
     */
    public void GetThirdPartyAccountList(final GetThirdPartyAccountListCallback callback) {

        nativeGetThirdPartyAccountList(mNativeHandle, new Common_string_arrayarrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorText, byte[][] data) {
                CalendarCgi.BindThirdCalendarEmail[] arr = null;
                try {
                    // If data is null, allocating the array throws inside the try and arr stays
                    // null. If element i fails to parse, arr is already allocated, so the entries
                    // from i onward stay null. With three elements and a failure at index 1, the
                    // callback gets [account, null, null].
                    arr = new CalendarCgi.BindThirdCalendarEmail[data.length];
                    for (int i = 0; i < data.length; i++) {
                        arr[i] = CalendarCgi.BindThirdCalendarEmail.parseFrom(data[i]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetThirdPartyAccountList]", " errorCode: " + errorCode,
                        "errorMsg:" + errorText, "rspArr:" + (arr != null));
                callback.onResult(errorCode, errorText, arr);
            }
        });
    }

    /**
     * Synchronous counterpart of GetThirdPartyAccountList. A null result from native returns null
     * after logging "null". A parse failure leaves null entries from the failing index onward, as
     * in the callback version.
     */
    public CalendarCgi.BindThirdCalendarEmail[] GetThirdPartyAccountListLocal() {
        CalendarCgi.BindThirdCalendarEmail[] arr = null;
        byte[][] data = nativeGetThirdPartyAccountListLocal(mNativeHandle);
        if (null == data) {
            Logger3.info(TAG, "[GetThirdPartyAccountListLocal]", "null");
            return arr;
        }
        try {
            arr = new CalendarCgi.BindThirdCalendarEmail[data.length];
            for (int i = 0; i < data.length; i++) {
                arr[i] = CalendarCgi.BindThirdCalendarEmail.parseFrom(data[i]);
            }
            // The size is logged only when every element parsed, because a failure jumps to the
            // catch before this line.
            Logger3.info(TAG, "[GetThirdPartyAccountListLocal]", "size", data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Synchronous lookup by account id. It returns null when the native bytes do not parse into a
     * BindThirdCalendarEmail.
     */
    public CalendarCgi.BindThirdCalendarEmail GetThirdPartyAccount(String accountId) {
        byte[] resultBytes = nativeGetThirdPartyAccount(mNativeHandle, accountId);
        CalendarCgi.BindThirdCalendarEmail info = null;
        try {
            info = CalendarCgi.BindThirdCalendarEmail.parseFrom(resultBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Converts between the two account message types through native code. It serializes the
     * BindThirdCalendarEmail, lets native produce CalendarAccountInfo bytes and parses them,
     * returning null on failure. BindThirdPartyAccount takes this converted type.
     */
    public WwCalendarProtocol.CalendarAccountInfo calendarAccountInfoFromThirdPartyAccount(CalendarCgi.BindThirdCalendarEmail email) {
        byte[] byteEmail = MessageNano.toByteArray(email);
        byte[] resultBytes = nativecalendarAccountInfoFromThirdPartyAccount(mNativeHandle, byteEmail);
        WwCalendarProtocol.CalendarAccountInfo info = null;
        try {
            info = WwCalendarProtocol.CalendarAccountInfo.parseFrom(resultBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * A raw passthrough like BookCalendar: the request is serialized and the caller's callback
     * gets the native bytes unparsed, with no logging.
     */
    public void GetFollowCalendarList(CalendarCgi.GetFollowCalendarListReq req,
                                           Common_string_arrayB_Callback callback) {

        byte[] byteReq = MessageNano.toByteArray(req);
        nativeGetFollowCalendarList(mNativeHandle, byteReq, callback);
    }

    public interface RefreshScheduleComponentCodeCallback {
        void onResult(int ret, String errMsg, CalendarCgi.RefreshScheduleComponentCodeRsp rsp);
    }

    /**
     * Requestless, like GetScheduleBasicInfo. The native bytes are parsed as
     * RefreshScheduleComponentCodeRsp and forwarded with the code and message.
     */
    public void RefreshScheduleComponentCode(final RefreshScheduleComponentCodeCallback callback) {

        nativeRefreshScheduleComponentCode(mNativeHandle, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] rspdata) {
                CalendarCgi.RefreshScheduleComponentCodeRsp rsp = null;
                try {
                    rsp = CalendarCgi.RefreshScheduleComponentCodeRsp.parseFrom(rspdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[RefreshScheduleComponentCode]", " errorCode: " + ret, "errorMsg: " + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface DecryptRspCallback {
        void onResult(int ret, String errMsg, CalendarWidget.JNIDecryptResult rsp);
    }

    /**
     * Returns the native boolean directly, while the parsed JNIDecryptResult comes separately
     * through the callback. Both key messages are serialized as given and passed in separate
     * slots, common first and person-info second.
     */
    public boolean DecryptRsp(String body, CalendarWidget.ComponentCodeInfo.AesKey commonAesKey, CalendarWidget.ComponentCodeInfo.AesKey personInfoAesKey,
                              final DecryptRspCallback callback) {
        byte[] byteCommonAesKey = MessageNano.toByteArray(commonAesKey);
        byte[] bytePersonInfoAesKey = MessageNano.toByteArray(personInfoAesKey);
        return nativeDecryptRsp(mNativeHandle, body, byteCommonAesKey, bytePersonInfoAesKey, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] rspdata) {
                CalendarWidget.JNIDecryptResult rsp = null;
                try {
                    rsp = CalendarWidget.JNIDecryptResult.parseFrom(rspdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[DecryptRsp]", " errorCode: " + ret, "errorMsg: " + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface EncryptReqCallback {
        void onResult(int ret, CalendarWidget.JNIEncryptResult rsp);
    }

    /**
     * Serializes the header, body and both key messages, then returns the native boolean. The
     * callback gets only a code and the parsed JNIEncryptResult, with no message string, and rsp
     * is null on a parse failure.
     */
    public boolean EncryptReq(Wwcgi.WWReqHead header, CalendarWidget.RefreshScheduleComponentDataReq body, CalendarWidget.ComponentCodeInfo.AesKey commonAesKey, CalendarWidget.ComponentCodeInfo.AesKey personInfoAesKey,
                              final EncryptReqCallback callback) {
        byte[] byteHeader = MessageNano.toByteArray(header);
        byte[] byteBody = MessageNano.toByteArray(body);
        byte[] byteCommonAesKey = MessageNano.toByteArray(commonAesKey);
        byte[] bytePersonInfoAesKey = MessageNano.toByteArray(personInfoAesKey);
        return nativeEncryptReq(mNativeHandle, byteHeader, byteBody, byteCommonAesKey, bytePersonInfoAesKey, new Common_arrayB_Callback() {
            @Override
            public void onResult(int ret, byte[] rspdata) {
                CalendarWidget.JNIEncryptResult rsp = null;
                try {
                    rsp = CalendarWidget.JNIEncryptResult.parseFrom(rspdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[EncryptReq]", " errorCode: " + ret, "rsp:" + (rsp != null));
                callback.onResult(ret, rsp);
            }
        });
    }

    /**
     * Synchronous. Only the person-info key goes to native together with the header string, and
     * the returned bytes are parsed into a WWReqHead, or null on failure.
     */
    public Wwcgi.WWReqHead OnlyDecryptHeader(String header, CalendarWidget.ComponentCodeInfo.AesKey personInfoAesKey) {
        byte[] bytePersonInfoAesKey = MessageNano.toByteArray(personInfoAesKey);
        byte[] byteRsp = nativeOnlyDecryptHeader(mNativeHandle, header, bytePersonInfoAesKey);

        Wwcgi.WWReqHead rsp = null;
        try {
            rsp = Wwcgi.WWReqHead.parseFrom(byteRsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }

    /**
     * Synchronous. The header comes from native state rather than from any argument, and the
     * result is the same WWReqHead type that EncryptReq takes.
     */
    public Wwcgi.WWReqHead GetReqHeaderInApp() {
        byte[] byteRsp = nativeGetReqHeaderInApp(mNativeHandle);

        Wwcgi.WWReqHead rsp = null;
        try {
            rsp = Wwcgi.WWReqHead.parseFrom(byteRsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }

    /**
     * Same parse-and-forward flow for a GetScheduleDetailWithCodeReq. The callback gets rsp even
     * when ret is non-zero.
     */
    public void GetScheduleDetailWithCode(CalendarCgi.GetScheduleDetailWithCodeReq req, final GetScheduleDetailWithCodeCallback callback) {

        byte[] bytereq = MessageNano.toByteArray(req);
        nativeGetScheduleDetailWithCode(mNativeHandle, bytereq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] rspdata) {
                CalendarCgi.GetScheduleDetailWithCodeRsp rsp = null;
                try {
                    rsp = CalendarCgi.GetScheduleDetailWithCodeRsp.parseFrom(rspdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetScheduleDetailWithCode]", " errorCode: " + ret, "errorMsg: " + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface GetScheduleDetailWithCodeCallback {
        void onResult(int ret, String errMsg, CalendarCgi.GetScheduleDetailWithCodeRsp rsp);
    }

    /**
     * Same flow. The response is parsed as JoinRoomFromScheduleRsp, and the code, message and
     * response are forwarded after logging.
     */
    public void JoinRoomFromSchedule(CalendarCgi.JoinRoomFromScheduleReq req,
                                     final JoinRoomFromScheduleCallback callback) {
        byte[] byteReq = MessageNano.toByteArray(req);

        nativeJoinRoomFromSchedule(mNativeHandle, byteReq, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] data) {
                CalendarCgi.JoinRoomFromScheduleRsp rsp = null;
                try {
                    rsp = CalendarCgi.JoinRoomFromScheduleRsp.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[JoinRoomFromSchedule]", " errorCode: " + ret, "errorMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);
            }
        });
    }

    public interface JoinRoomFromScheduleCallback {
        void onResult(int ret, String errMsg, CalendarCgi.JoinRoomFromScheduleRsp rsp);
    }

    public interface JoinEventByShareKeyInDocCallback {
        void onResult(int ret, String errMsg, CalendarCgi.ScheduleDetail rsp);
    }

    /**
     * The three strings go to native in order, and the response is parsed directly as a
     * ScheduleDetail rather than as a dedicated response message.
     */
    public void JoinEventByShareKeyInDoc(String docId, String docShareKey, String sharekey, final JoinEventByShareKeyInDocCallback callback) {

        nativeJoinEventByShareKeyInDoc(mNativeHandle, docId, docShareKey, sharekey, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int ret, String errMsg, byte[] rspdata) {
                CalendarCgi.ScheduleDetail rsp = null;
                try {
                    rsp = CalendarCgi.ScheduleDetail.parseFrom(rspdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[JoinEventByShareKeyInDoc]", " errorCode: " + ret, "errMsg:" + errMsg,
                        "rsp:" + (rsp != null));
                callback.onResult(ret, errMsg, rsp);

            }
        });
    }

    /**
     * Non-deprecated callback form. The request is used as given, with no builder step, and a null
     * callback means the request is sent without a handler.
     */
    public void  addEvent(@NonNull CalendarCgi.AddScheduleReq req, final AddEventCallback callback) {

        Promise<AddScheduleRsp,CgiError,Void> promise = addEvent(req);
        if(callback != null) {
            promise.always(new AlwaysCallback<AddScheduleRsp,CgiError>() {
                @Override
                public void onAlways(Promise.State state, AddScheduleRsp resolved, CgiError rejected) {
                    if(Promise.State.RESOLVED == state){
                        // The success mapping matches the deprecated overload: code 0, the native
                        // message, the share key text and the serialized detail.
                        callback.onResult(resolved.errCode, resolved.errMsg,  StringUtil.toText(resolved.scheduleRsp.sharekey), MessageNano.toByteArray(resolved.scheduleRsp.detail));
                    }else if(Promise.State.REJECTED == state){
                        Logger3.error(TAG, "onFail:", rejected);
                        // Unlike the deprecated overload, this one forwards rejected.errmsg. An
                        // internal parse failure therefore shows up as code -1 with the "internal
                        // error:" text.
                        callback.onResult(rejected.errcode, rejected.errmsg ,"", new byte[0]);

                    }
                }
            });
        }

    }

    public void tryJniCrash() {
        // Forwards a fixed numeric argument to the native method. The Java side does nothing
        // beyond the call.
        nativeTryJniCrash(mNativeHandle, 100000000);
    }

    /**
     * Walks Application, the current profile and its service manager. Any Throwable along that
     * chain is logged as a warning and null is returned, so callers must handle a null service.
     */
    public static CalendarService getService() {
        CalendarService calenderService = null;
        try {
            calenderService = Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .getServiceManager().getCalenderService();
        }catch (Throwable throwable){

            Logger3.warn(TAG, "CalendarService.getService", throwable);
        }
        return calenderService;
    }

    public CalendarService(long handle){
        // Check.checkTrue is given handle != 0, so a zero handle is rejected at construction,
        // before it can be stored and passed to every native call.
        Check.checkTrue(handle != 0, "");
        this.mNativeHandle = handle;
    }

    /**
     * Native entry points, each taking the handle first. Several are public, so callers can reach
     * them directly and skip the parsing, logging and null handling done by the wrappers.
     */
    public native boolean nativeEnabled(long handle);
    private native void nativeFetchDetail(long handle, String eno, ICommonResultDataCallback callback);
    private native void nativeFetchDetail(long handle, long id, ICommonResultDataCallback callback);
    private native void nativeGetOccurrences(long handle, long from, long to, ICommonResultDataCallback callback);
    private native void nativeGetEvents(long handle, long from, long to, ICommonResultArrayDataCallback callback);
    private native void nativeGetOccurrences(long handle, long from, long to, boolean useAccurateText, ICommonResultDataCallback callback);
    public native void nativeGetOccurrencesWithId(long handle, long from, long to, String id, ICommonResultDataCallback callback);
    private native void nativeUpdateEvent(long handle, byte[] eventBytes, int meetingRoomId, ICommonResultDataCallback callback);
    /**
     * In this signature the callback comes before meetingRoomId. JoinEvent passes its arguments in
     * this order, with refMpUrl as additionInfo.
     */
    private native void nativeJoinEvent(long handle, byte[] packedJoinEventModelArgs, ICommonPbDataCallback callback, int meetingRoomId, String additionInfo);
    private native void nativeJoinEventWithDocId(long handle, byte[] packedJoinEventModelArgs, ICommonPbDataCallback callback, int meetingRoomId, String refMpUrl, String refDocId);
    private native void nativeReplyEvent(long handle, byte[] eventBytes, int eventState, int meetingRoomId, ICommonResultDataCallback callback);
    private native void nativeRemoveEvent(long handle, byte[] eventBytes, int meetingRoomId, ICommonStringCallback callback);
    public native void nativeModifyAppointmentStatus(long handle, String eno, byte[] inviteDetailBytes, int eventState, ICommonResultDataCallback callback);
    private native void nativeAddEvent(long handle, byte[] eventBytes, ICommonResultDataISBsCallback callback);
    private native void nativeShareEvent(long handle, byte[] eventBytes, long[] wxUserIds, long[] convIds, long[] chatIds, ICommonResultCallback callback);
    private native void nativeTransferXid(long handle, String eno, ICommonResultCallback callback);
    private native void nativeRecognizeEvent(long handle, String smartText, int defaultColor, ICommonResultDataCallback callback);
    private native void nativeModifyEvent(long handle, byte[] scheduleDetailUpdateModelBytes, byte[] sourceBytes, int meetingRoomId, ICommonPbDataCallback callback);
    private native void nativeModifyEventWithRoom(long handle, byte[] scheduleDetailUpdateModelBytes, byte[] sourceBytes, int meetingRoomId, byte[] scheduleBookMeetingRoomInfoBytes, ICommonPbDataCallback callback, int retry);
    public native void nativeManagerDeleteCalendar(long handle, byte[] calendar, ISuccessCallback callback);
    private native void nativeAddObserver(long handle, CalendarServiceInternalObserver observer);
    private native void nativeRemoveObserver(long handle, CalendarServiceInternalObserver observer);
    public native void nativeSetDefaultCalendar(long handle, String id, ISuccessCallback callback);
    public native void nativeSyncCalendar2(long handle, ISuccessCallback callback);
    public native byte[] nativeGetCalendarById(long handle, String id);
    public native void nativeTransferXidMeetingInvite(long handle, long mpeMediaId, long mpeDocId, ICommonResultDataCallback callback);
    public native void nativeTryJniCrash(long handle, long param);
    public native boolean nativeDisableNewTimeFormatter(long handle);
    private native void nativeCalId2CalOpenId(long handle, byte[] request, Common_string_arrayB_Callback callback);
    private native void nativeGetUserDetailedScheduleInfo(long handle, byte[] request, Common_string_arrayB_Callback callback);
    private native void nativeGetUserScheduleImportTaskStatus(long handle, byte[] request, Common_string_arrayB_Callback callback);
    private native void nativeApplyClassScheduleAdaptation(long handle, byte[] request, Common_string_arrayB_Callback callback);
    private native void nativeGetStudentCourseScheduleInfo(long handle, Common_string_arrayB_Callback callback);
    private native void nativeGetCalendarPopupStatus(long handle, byte[] request, Common_string_arrayB_Callback callback);
    private native void nativeGetScheduleBasicInfo(long handle , Common_string_arrayB_Callback callback);
    private native void nativeImportSchedule(long handle,byte[] request, Common_string_arrayB_Callback callback);
    private native void nativeGetScheduleCorpImportInfo(long handle , Common_string_arrayB_Callback callback);
    private native void nativeReportCalendarPopupStatus(long handle, byte[] request, Common_string_arrayB_Callback callback);
    public native void nativeDelQYTKSpecialPwd(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeGetQYTKSpecialPwdList(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeSetQYTKSpecialPwdRemark(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeCheckAddCalendarAccount(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeGetQYTKSpecialPwd(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeCheckMeetingSharekeyInDoc(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeGetAndJoinSchedule(long handle, byte[] req, ICommonPbDataCallback callback);
    public native byte[] nativeGetReqHeaderInApp(long handle);
    public native boolean nativeEncryptReq(long handle, byte[] header, byte[] body, byte[] commonAesKey, byte[] personInfoAesKey, Common_arrayB_Callback callback);
    public native boolean nativeDecryptRsp(long handle, String body, byte[] commonAesKey, byte[] personInfoAesKey, Common_string_arrayB_Callback callback);
    public native byte[] nativeOnlyDecryptHeader(long handle, String body, byte[] personInfoAesKey);
    public native long nativeNewCalRepeatedEndTime(long handle, byte[] detailbt, byte[] ruleBt, long from);
    public native byte[] nativeGetCachedCalendar(long handle, String id);
    private native String nativeGetCachedCalendarSyncAlertText(long handle, String id);
    public native void nativeRemoveCalendar(long handle, byte[] calendarBt, ISuccessCallback callback);
    public native void nativeModifyCalendar(long handle, byte[] detailbt, ICommonPbDataCallback callback);
    public native void nativeAddCalendar(long handle, byte[] detailbt, ICommonResultDataCallback callback);
    public native void nativeGetCalendar(long handle, String[] userIds, ICommonResultDataCallback callback);
    public native void nativeInvalidateOccurrenceCachesForSearch(long handle);
    public native void nativePreloadOrUpdateOccurrenceCachesForSearch(long handle, boolean needLoad);
    public native void nativeSyncCalendarList(long handle, ISuccessCallback callback);
    public native void nativeGetCalendarList(long handle, ICommonResultDataCallback callback);
    public native byte[] nativeGetDefaultCalendar(long handle);
    private native void nativeGetRingings(long handle, ICommonResultArrayDataCallback callback);
    private native void nativeGetReminders(long handle, long from, long to, ICommonResultArrayDataCallback callback);
    public native void nativeMarkReminders(long handle, byte[] eventBytes, ISuccessCallback callback);
    private native void nativeGetCalLayoutBlock(long handle, long startTimestamp, long endTimestamp, boolean isDarkMode, ICommonResultDataCallback callback);
    public native void nativeBookCalendar(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeGetCalendarDetailList(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeJoinEventByShareKeyInDoc(long handle, String docId, String docShareKey, String sharekey, Common_string_arrayB_Callback callback);
    public native void nativeGetSharEventDetailWithSharekeyInDoc(long handle, String docId, String docShareKey, String sharekey, Common_string_arrayB_Callback callback);
    public native void nativeGetSharKeyOfEventInDoc(long handle, String shareEntry, String oid, Common_string_arrayB_Callback callback);
    public native void nativeGetSharKeyOfMeetingInDoc(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native int nativeGetHolidayAndWorkType(long handle, long divideTimeInMs);
    public native String nativeGetGoogleAuthUrl(long handle);
    public native void nativeGetGoogleAccountUrl(long handle, byte[] bytes, Common_arrayB_Callback callback);
    public native void nativeBindThirdPartyAccount(long handle, byte[] info, Common_string_Callback callback);
    public native void nativeRemoveThirdPartyAccount(long handle, byte[] info, Common_string_Callback callback);
    public native void nativeGetThirdPartyAccountList(long handle, Common_string_arrayarrayB_Callback callback);
    public native byte[] nativecalendarAccountInfoFromThirdPartyAccount(long handle, byte[] bytes);
    public native byte[][] nativeGetThirdPartyAccountListLocal(long handle);
    public native byte[] nativeGetThirdPartyAccount(long handle, String accountId);
    public native void nativeGetBusyStatus(long handle, long[] wxUserIds, long[] contactIds, long startTimestamp, long endTimestamp, String[] roomIds, byte[] source, ICommonResultDataCallback callback);
    public native byte[] nativeLayoutEventBlocks(long handle, byte[] rawCppGetBusyStatusRspBuffer, long size);
    public native byte[] nativeLayoutEventBlocksWithPriorities(long handle, byte[] rawCppGetBusyStatusRspBuffer, long size, long[] cppEventIds, int[] cppEventIdIsPriorities);
    public native void nativeGetAppointmentStatus(long handle, String eno, ICommonResultDataCallback callback);
    public native byte[] nativeGetScheduleAttendeesStatus(long handle, byte[] rawPbBuffer);
    private native byte[] nativeGetCalNonWholeDayLayoutBlock(long handle, long size, byte[] eventsRawPbBuff);
    private native byte[] nativeGetCalWholeDayLayoutBlock(long handle, byte[] eventsRawPbBuff);
    public native void nativeGetScheduleDetailByCalendar(long handle, byte[] reqPbBuff, Common_string_arrayB_Callback callback);
    public native void nativeGetScheduleShareCard(long handle, byte[] pbBuff, ICommonPbDataCallback callback);
    public native void nativeGetScheduleDetailWithCode(long handle, byte[] pbBuff, Common_string_arrayB_Callback callback);
    public native void nativeGetShareURLAndQrCode(long handle, byte[] pbBuff, ICommonPbDataCallback callback);
    public native void nativeModifyMeetingInfo(long handle, String eno, long mediaId, int meetingRoomId, ICommonResultDataCallback callback);
    public native void nativeCheckBindScheduleToThirdApp(long handle, ICommonPbDataCallback callback);
    public native void nativeGetScheduleCardMsg(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeSearchOccurrenceInCaches(long handle, String keyword, Common_string_arrayB_Callback callback);
    public native void nativeRefreshScheduleComponentCode(long handle, Common_string_arrayB_Callback callback);
    public native void nativeSyncHolidayAndWorkDay(long handle, Common_Z_Callback callback);
    public native void nativeGetFollowCalendarList(long handle, byte[] req, Common_string_arrayB_Callback callback);
    public native void nativeJoinRoomFromSchedule(long handle, byte[] req, Common_string_arrayB_Callback callback);

    @Override
    public void finalize(){
        // Only clears the Java copy of the handle when the object is finalized. No native release
        // call is made here.
        mNativeHandle = 0;
    }


    /**
     * The external observers. This list also serves as the lock that addObserver and
     * removeObserver hold while they check and change both it and mInternalObserver.
     */
    private WeakObserverList<ICalendarServiceObserver> mExternalObserverList = new WeakObserverList<>();
    /**
     * Created by the first addObserver and set back to null by removeObserver once the list is
     * empty. It is null otherwise.
     */
    private CalendarServiceInternalObserver mInternalObserver;

    /**
     * Builds the bridge that native calls. Each notification is logged and passed to the external
     * list by giving WeakObserverList.Notify the method name and, where there is one, the data.
     */
    private CalendarServiceInternalObserver newInternalObserver() {
        return new CalendarServiceInternalObserver() {
            @Override
            public void OnAppointmentChange(byte[] data) {
                // Notifies before logging, and logs only whether data is non-null. The other two
                // notifications log first and carry no data.
                mExternalObserverList.Notify("OnAppointmentChange", data);
                Logger3.info(TAG, "OnAppointmentChange: ", data != null);

            }

            @Override
            public void OnCalendarChange() {
                Logger3.info(TAG, "OnCalendarChange: ");
                mExternalObserverList.Notify("OnCalendarChange");
            }

            @Override
            public void  OnThirdPartyAccountChanged(){
                Logger3.info(TAG, "OnThirdPartyAccountChanged: ");

                mExternalObserverList.Notify("OnThirdPartyAccountChanged");
            }
        };
    }

    private static final String TAG = "CalendarService";

    public void addObserver(ICalendarServiceObserver observer){
        // A null observer is ignored and never reaches the list or native.
        if(observer == null) return;
        synchronized(this.mExternalObserverList){
            this.mExternalObserverList.addObserver(observer);
            // Native registration happens only while mInternalObserver is null, so adding ten
            // observers registers a single bridge. Holding the list lock keeps two threads from
            // both creating and registering one.
            if(this.mInternalObserver == null) {
                this.mInternalObserver = this.newInternalObserver();
                this.nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
            }
        }

    }

    public void removeObserver(ICalendarServiceObserver observer){
        // A null observer is ignored. Removal is checked under the same lock that addObserver
        // uses.
        if(observer == null) return;
        synchronized(this.mExternalObserverList){
            this.mExternalObserverList.removeObserver(observer);
            // The bridge is unregistered only when the list is empty after the removal. Removing
            // one of two observers keeps it registered, and removing the last one unregisters it
            // and clears the field so a later add registers again.
            if(this.mExternalObserverList.isEmpty() &&
                this.mInternalObserver != null){
                this.nativeRemoveObserver(this.mNativeHandle, this.mInternalObserver);
                this.mInternalObserver = null ;
            }
        }
    }

    public interface ManagerDeleteCalendarCallback{
        void onResult(int result);
    }

    /**
     * Wraps the ISuccessCallback so the code is logged before it reaches the caller's single-int
     * callback.
     */
    public void ManagerDeleteCalendar(CalendarCgi.CalendarDetail calendar, final ManagerDeleteCalendarCallback callback){
        byte[] bytes = MessageNano.toByteArray(calendar);
        this.nativeManagerDeleteCalendar(mNativeHandle, bytes, new ISuccessCallback() {
            @Override
            public void onResult(int result) {
                Logger3.info(TAG, "[ManagerDeleteCalendar]", " errorCode: " + result);
                callback.onResult(result);
            }
        });
    }

    public void setDefaultCalendar(String id, ISuccessCallback callback) {
        // Passes the id and the callback to native unchanged, with no logging.
        nativeSetDefaultCalendar(this.mNativeHandle, id, callback);
    }

    public void syncCalendar(final ISuccessCallback callback) {
            // Passes the callback unchanged to nativeSyncCalendar2.
            nativeSyncCalendar2(this.mNativeHandle, callback);
    }

    public void TransferXidMeetingInvite(long arg1, long arg2, final ICommonResultDataCallback callback) {

        // arg1 and arg2 reach native in the mpeMediaId and mpeDocId positions, in that order.
        nativeTransferXidMeetingInvite(mNativeHandle, arg1,arg2, callback);
    }


    /**
     * Parses only when the code is 0, and a non-zero code yields a null rsp. Only
     * InvalidProtocolBufferNanoException is caught while parsing, and a null callback is accepted.
     */
    public void getAndJoinSchedule(CalendarCgi.GetAndJoinScheduleReq req,final ICommonPbParsedDataCallback<CalendarCgi.GetAndJoinScheduleRsp> callback ){
        byte[] reqByte = MessageNano.toByteArray(req);
        nativeGetAndJoinSchedule(mNativeHandle, reqByte, new ICommonPbDataCallback() {
            @Override
            public void onResult(int result, String msg, byte[] data) {
                if(result == 0){
                    CalendarCgi.GetAndJoinScheduleRsp rsp = null;
                    try {
                        rsp = CalendarCgi.GetAndJoinScheduleRsp.parseFrom(data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                    if(callback != null) {
                        callback.onResult(result, msg, rsp);
                    }
                }else{
                    if(callback != null) {
                        callback.onResult(result, msg, null);
                    }
                }
            }
        });
    }


    /**
     * Delivers occurrences for one calendar id, and every path ends in exactly one callback call
     * with a non-null array. That array is the parsed list when the code is 0 and both payload and
     * list are non-empty, and an empty array otherwise. from is passed as given, unlike
     * getOccurrences below.
     */
    public void GetOccurrences(final long from, final long to, final String calId,final ICalendarOccurrencesCallback callback) {

        nativeGetOccurrencesWithId(mNativeHandle, from, to,calId, new ICommonResultDataCallback() {
            @Override
            public void onResult(int result, byte[] data) {
                Logger3.info(TAG, "nativeGetOccurrencesWithId errorCode: " + result + " from: " + from + " to: " + to + " calId:" +calId+"  data.len: " + data.length);
                if (result == 0 && !WwUtil.isEmptyBytes(data)) {
                    try {
                        WwCalendar.CalOccurrenceList events = WwCalendar.CalOccurrenceList.parseFrom(data);
                        // A list that parses but holds no occurrences falls through to the
                        // empty-array call below. The callback cannot tell it apart from a
                        // failure.
                        if (events != null && !WwUtil.isEmptyArray(events.calOccurrence)) {
                            callback.onGetOccurrences(events.calOccurrence);
                            return;
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        // Returns right after reporting, so the final fallback does not fire a
                        // second time.
                        callback.onGetOccurrences(new WwCalendar.CalOccurrence[0]);
                        e.printStackTrace();
                        return;
                    }
                }

                callback.onGetOccurrences(new WwCalendar.CalOccurrence[0]);
            }
        });
    }
    public void getOccurrences(final long from, final long to, final ICalendarOccurrencesCallback callback) {
        // A negative from is clamped to 0 before the native call. from = -5 queries from 0, while
        // the log line still prints -5 because it uses the captured original.
        nativeGetOccurrences(mNativeHandle, from >= 0 ? from : 0, to, new ICommonResultDataCallback() {
            public void onResult(int errorCode, byte[] data) {
                // With a null callback nothing is logged or parsed, although the native query has
                // already been issued.
                if (null != callback) {
                    Logger3.info(TAG, "errorCode: " + errorCode + " from: " + from + " to: " + to + "  data.len: " + data.length);
                    if (errorCode == 0 && !WwUtil.isEmptyBytes(data)) {
                        try {
                            WwCalendar.CalOccurrenceList events = WwCalendar.CalOccurrenceList.parseFrom(data);
                            if (events != null && !WwUtil.isEmptyArray(events.calOccurrence)) {
                                callback.onGetOccurrences(events.calOccurrence);
                                return;
                            }
                        } catch (InvalidProtocolBufferNanoException e) {
                            callback.onGetOccurrences(new WwCalendar.CalOccurrence[0]);
                            e.printStackTrace();
                            return;
                        }
                    }

                    callback.onGetOccurrences(new WwCalendar.CalOccurrence[0]);
                }
            }
        });
    }

    public void getOccurrences(long from, long to, boolean useAccurateText, ICommonResultDataCallback callback) {
        // Raw passthrough: from is not clamped and nothing is parsed, so the caller's callback
        // gets the native bytes.
        nativeGetOccurrences(mNativeHandle, from, to, useAccurateText, callback);
    }

    public void fetchEvent(long id, ICommonResultDataCallback callback) {
        // Maps to the nativeFetchDetail overload keyed by a numeric id. The eno string form is
        // near the end of the class.
        nativeFetchDetail(mNativeHandle, id, callback);
    }

    public void updateEvent(byte[] data, int meetingRoomId, ICommonResultDataCallback callback){
        // Passes the event bytes and room id through, and the caller parses the result.
        nativeUpdateEvent(mNativeHandle, data, meetingRoomId, callback);
    }
    public void replyEvent(byte[] replyData, int replyState, int meetingRoomId, ICommonResultDataCallback callback) {
        nativeReplyEvent(mNativeHandle, replyData, replyState, meetingRoomId, callback);
    }
    public void removeEvent(byte[] eventData, int eventId, ICommonStringCallback callback) {
        nativeRemoveEvent(mNativeHandle, eventData, eventId, callback);

    }

    public void JoinEvent(byte[] joinEventModelArgs, int meetingRoomId, String refMpUrl, ICommonPbDataCallback callback){
        // refMpUrl goes through StringUtils3.orEmpty and reaches nativeJoinEvent as its
        // additionInfo argument.
        nativeJoinEvent(mNativeHandle, joinEventModelArgs, callback, meetingRoomId, StringUtils3.orEmpty(refMpUrl));
    }


    public void JoinEvent(byte[] joinEventModelArgs, int meetingRoomId, String refMpUrl, String refDocId ,ICommonPbDataCallback callback){
        // Uses nativeJoinEventWithDocId. Only refMpUrl goes through StringUtils3.orEmpty, and
        // refDocId is passed as given.
        nativeJoinEventWithDocId(mNativeHandle, joinEventModelArgs, callback, meetingRoomId, StringUtils3.orEmpty(refMpUrl),refDocId);
    }


    public void getEvents(final long from, final long to, final ICommonResultArrayDataCallback callback) {
        nativeGetEvents(mNativeHandle, from, to, callback);
    }


    public interface GetBusyStatusCallback{
        /**
         * onLoaded may throw InvalidProtocolBufferNanoException. GetBusyStatus lets that exception
         * leave the native callback, whose onResult declares the same exception.
         */
        void onLoaded(int errcode,CalendarCgi.GetBusyStatusRsp  rsp) throws InvalidProtocolBufferNanoException;

    }

    public void GetBusyStatus(long[] contactIds, long[] wxUserIds, final long startTime, final long endTime,  String[] roomIds,final GetBusyStatusCallback callback){
        // Uses a fresh AttendeeSourceList as the default source.
        GetBusyStatus(contactIds,wxUserIds,startTime,endTime,roomIds,new CalendarCgi.AttendeeSourceList(),callback);
    }

    public void GetBusyStatus(long[] contactIds, long[] wxUserIds, final long startTime, final long endTime,  String[] roomIds,@NonNull CalendarCgi.AttendeeSourceList attendeeSourceList,final GetBusyStatusCallback callback){
        byte[] source = MessageNano.toByteArray(attendeeSourceList);
        // The source list is serialized into its own byte array and sent next to the id arrays,
        // the time range and the room ids.
        nativeGetBusyStatus(mNativeHandle, contactIds, wxUserIds, startTime, endTime, roomIds, source, new ICommonResultDataCallback() {
            @Override
            public void onResult(int result, byte[] data) throws InvalidProtocolBufferNanoException {
                if (result == 0)
                {
                    CalendarCgi.GetBusyStatusRsp rsp = null;
                    try {
                        rsp = CalendarCgi.GetBusyStatusRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block calls onLoaded whether parsing succeeded or not. On a
                        // 0 code the callback gets the parsed response or null, and a non-zero
                        // code always gets null.
                        callback.onLoaded(result,rsp);
                    }
                } else {
                    callback.onLoaded(result,null);
                }
            }
        });

    }


    public void recognizeEvent(String smartText, int timestamp, ICommonResultDataCallback callback) {
        nativeRecognizeEvent(mNativeHandle, smartText, timestamp, callback);
    }

    /**
     * Synchronous. It serializes the busy-status response, lets native lay it out from the given
     * start time, and parses CalAppointmentBlocks, returning null on failure.
     */
    public WwCalendar.CalAppointmentBlocks GetLayoutEventBlocks(CalendarCgi.GetBusyStatusRsp getBusyStatusRsp, long startBlocTimeInMs){
        byte[] bytes = MessageNano.toByteArray(getBusyStatusRsp);

        byte[] rsp = this.nativeLayoutEventBlocks(mNativeHandle,bytes,startBlocTimeInMs);

        WwCalendar.CalAppointmentBlocks calAppointmentBlocks = null;
        try {
            calAppointmentBlocks = WwCalendar.CalAppointmentBlocks.parseFrom(rsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calAppointmentBlocks;


    }

    /**
     * Passes both arrays to native unchanged next to the serialized busy-status response, and
     * parses the result as in GetLayoutEventBlocks.
     */
    public WwCalendar.CalAppointmentBlocks GetLayoutEventBlocksWithPriorities(CalendarCgi.GetBusyStatusRsp getBusyStatusRsp, long startBlocTimeInMs,long[] cppEventIds, int[] cppEventIdIsPriorities ){
        byte[] bytes = MessageNano.toByteArray(getBusyStatusRsp);

        byte[] rsp = this.nativeLayoutEventBlocksWithPriorities(mNativeHandle,bytes,startBlocTimeInMs,cppEventIds, cppEventIdIsPriorities);

        WwCalendar.CalAppointmentBlocks calAppointmentBlocks = null;
        try {
            calAppointmentBlocks = WwCalendar.CalAppointmentBlocks.parseFrom(rsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calAppointmentBlocks;


    }

    /**
     * Synchronous. The occurrence is serialized, native returns the attendee status list, and null
     * comes back when parsing fails.
     */
    public CalendarCgi.LocalAttendeesStatusList GetScheduleAttendeesStatus(WwCalendar.CalOccurrence occurrence) {
        byte[] bytes = MessageNano.toByteArray(occurrence);

        byte[] rsp = this.nativeGetScheduleAttendeesStatus(mNativeHandle, bytes);

        CalendarCgi.LocalAttendeesStatusList statusList = null;
        try {
            statusList = CalendarCgi.LocalAttendeesStatusList.parseFrom(rsp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusList;
    }

    /**
     * Parses only when the code is 0. The finally block calls onLoaded for each native result,
     * with null when the code is non-zero or parsing failed.
     */
    public void GetAppointmentStatus(String eno, final AppointmentStatusCallback callback) {
        nativeGetAppointmentStatus(mNativeHandle, eno, new ICommonResultDataCallback() {
            @Override
            public void onResult(int result, byte[] data) {
                CalendarCgi.AppointmentDetail rsp = null;
                try {
                    if (result == 0) {
                        rsp = CalendarCgi.AppointmentDetail.parseFrom(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onLoaded(result, rsp);
                }
            }
        });
    }

    public interface AppointmentStatusCallback {
        void onLoaded(int errorCode, CalendarCgi.AppointmentDetail appointmentDetail);
    }

    /**
     * inviteDetail is serialized and sent with eventState. The response is handled as in
     * GetAppointmentStatus.
     */
    public void ModifyAppointmentStatus(String eno, CalendarCgi.MessageInfo inviteDetail, int eventState, final AppointmentStatusCallback callback) {
        nativeModifyAppointmentStatus(mNativeHandle, eno, MessageNano.toByteArray(inviteDetail), eventState, new ICommonResultDataCallback() {
            @Override
            public void onResult(int result, byte[] data) {
                CalendarCgi.AppointmentDetail rsp = null;
                try {
                    if (result == 0) {
                        rsp = CalendarCgi.AppointmentDetail.parseFrom(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onLoaded(result, rsp);
                }
            }
        });
    }

    /**
     * The long and int arguments go to native in the order given, and the response is handled as
     * in GetAppointmentStatus.
     */
    public void ModifyMeetingInfo(String eno, long appointmentStatus, int invalidReason, AppointmentStatusCallback callback) {
        nativeModifyMeetingInfo(mNativeHandle, eno, appointmentStatus, invalidReason, new ICommonResultDataCallback() {
            @Override
            public void onResult(int result, byte[] data) {
                CalendarCgi.AppointmentDetail rsp = null;
                try {
                    if (result == 0) {
                        rsp = CalendarCgi.AppointmentDetail.parseFrom(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onLoaded(result, rsp);
                }
            }
        });
    }

    //获取会议分享卡片
    public void getScheduleShareCard(CalendarCgi.GetScheduleShareCardReq req, final ICommonPbParsedDataCallback<CalendarCgi.GetScheduleShareCardRsp> callback) {
        // Parses only when the code is 0 and passes null for other codes. A null callback is
        // tolerated, as in getAndJoinSchedule.
        nativeGetScheduleShareCard(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override
            public void onResult(int result, String errorInfo, byte[] rspdata) {
                CalendarCgi.GetScheduleShareCardRsp rsp = null;
                if (0 == result) {
                    try {
                        rsp = CalendarCgi.GetScheduleShareCardRsp.parseFrom(rspdata);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                    if (callback != null) {
                        callback.onResult(result, errorInfo, rsp);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(result, errorInfo, null);
                    }
                }
            }
        });
    }

    //获取会议分享链接和二维码
    public void getShareURLAndQrCode(CalendarCgi.GetShareURLAndQrCodeReq req, final ICommonPbParsedDataCallback<CalendarCgi.GetShareURLAndQrCodeRsp> callback) {
        // Has the same gating as getScheduleShareCard: parse only on 0, catch only
        // InvalidProtocolBufferNanoException, and accept a null callback.
        nativeGetShareURLAndQrCode(mNativeHandle, MessageNano.toByteArray(req), new ICommonPbDataCallback() {
            @Override
            public void onResult(int result, String errorInfo, byte[] rspdata) {
                CalendarCgi.GetShareURLAndQrCodeRsp rsp = null;
                if (0 == result) {
                    try {
                        rsp = CalendarCgi.GetShareURLAndQrCodeRsp.parseFrom(rspdata);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                    if (callback != null) {
                        callback.onResult(result, errorInfo, rsp);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(result, errorInfo, null);
                    }
                }
            }
        });
    }

    public void getReminders(final long from, final long to, final ICommonResultArrayDataCallback callback) {
        // Passes the range and the callback through. Array results reach the caller unparsed.
        nativeGetReminders(mNativeHandle, from, to, callback);
    }

    public void GetRingings(ICommonResultArrayDataCallback callback) {
        nativeGetRingings(mNativeHandle, callback);
    }

    public void MarkReminders(CalendarCgi.ScheduleDetailList reminderEvent, ISuccessCallback callback){
        // Serializes the ScheduleDetailList for native, and the ISuccessCallback gets only a code.
        nativeMarkReminders(mNativeHandle, MessageNano.toByteArray(reminderEvent), callback);
    }

    public void TransferXid(String eid, ICommonResultCallback callback){
        nativeTransferXid(mNativeHandle, eid, callback);
    }

    public void ShareEvent(byte[] eventData, long wxUserIds[], long convIds[], long chatIds[], ICommonResultCallback callback){
        // Sends the event bytes as given next to the three id arrays. Nothing is parsed on the way
        // back.
        nativeShareEvent(mNativeHandle, eventData, wxUserIds, convIds, chatIds, callback);
    }

    public boolean enabled(){
        // Asks native on every call, and the value is not cached on the Java side.
        return this.nativeEnabled(this.mNativeHandle);
    }

    public boolean isDisableNewTimeFormatter() {
        // Asks native on every call, like enabled.
        return this.nativeDisableNewTimeFormatter(this.mNativeHandle);
    }

    public void checkBindScheduleToThirdApp(ICommonPbDataCallback callback) {
        nativeCheckBindScheduleToThirdApp(this.mNativeHandle, callback);
    }

    public void modifyEvent(byte[] scheduleDetailUpdateByteArray, int meetingRoomId, ICommonPbDataCallback callback) {
        // Defaults the attendee source to a fresh AttendeeSourceList.
        modifyEvent(scheduleDetailUpdateByteArray,new CalendarCgi.AttendeeSourceList(),meetingRoomId,callback);
    }

    public void modifyEvent(byte[] scheduleDetailUpdateByteArray, @NonNull CalendarCgi.AttendeeSourceList attendeeSourceList, int meetingRoomId, ICommonPbDataCallback callback) {
        // The attendee sources are serialized separately from the update bytes, which are passed
        // as given.
        byte[] rawBuffer = MessageNano.toByteArray(attendeeSourceList);
        nativeModifyEvent(mNativeHandle,scheduleDetailUpdateByteArray,rawBuffer,meetingRoomId,callback);
    }

    public void  modifyEventAuto(byte[] scheduleDetailUpdateByteArray, @NonNull CalendarCgi.AttendeeSourceList attendeeSourceList, int meetingRoomId, ICommonPbDataCallback callback, CalendarCgi.ScheduleBookMeetingRoomInfo info, int regen){
        Logger3.info(TAG,"modifyEventAuto",info==null,regen);
        // regen 1 with no room info takes the plain modifyEvent path, which does not pass regen
        // on. Every other combination goes through modifyEventWithRoom. For regen 0 and info null,
        // an empty ScheduleBookMeetingRoomInfo is sent with regen 0. For regen 1 with info set,
        // info is sent with regen 1.
        if(regen == 1 && info == null)
        {
            modifyEvent(scheduleDetailUpdateByteArray,attendeeSourceList,meetingRoomId,callback);
        }else{
            if(info == null){
                modifyEventWithRoom(scheduleDetailUpdateByteArray, attendeeSourceList, meetingRoomId,new CalendarCgi.ScheduleBookMeetingRoomInfo(), callback,regen);
            }else{
                modifyEventWithRoom(scheduleDetailUpdateByteArray, attendeeSourceList, meetingRoomId, info, callback,regen);
            }
        }
    }
    /**
     * regen becomes native's final retry argument, and the room info is serialized separately from
     * the attendee sources.
     */
    public void modifyEventWithRoom(byte[] scheduleDetailUpdateByteArray, @NonNull CalendarCgi.AttendeeSourceList attendeeSourceList, int meetingRoomId, @NonNull CalendarCgi.ScheduleBookMeetingRoomInfo roomInfo, ICommonPbDataCallback callback, int regen) {
        byte[] rawBuffer = MessageNano.toByteArray(attendeeSourceList);
        nativeModifyEventWithRoom(mNativeHandle, scheduleDetailUpdateByteArray, rawBuffer, meetingRoomId, MessageNano.toByteArray(roomInfo), callback, regen);
    }


    public void ModifyCalendar(CalendarCgi.CalendarDetail calendarInfo, final ICalendarCallback3 callback) {
        byte[] bytes = MessageNano.toByteArray(calendarInfo);

        this.nativeModifyCalendar(mNativeHandle, bytes, new ICommonPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, byte[] data) {
                Logger3.info("ModifyCalendar", "errorCode:" + errorCode, "errMsg:" + errMsg);
                // A non-zero code returns early with a null calendar plus the code and message,
                // without touching the payload.
                if (errorCode != 0) {
                    callback.onGetCalendar(null, errorCode, errMsg);
                    return;
                }

                CalendarCgi.CalendarDetail rsp = null;
                try {
                    rsp = CalendarCgi.CalendarDetail.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Reached only after code 0. The calendar is the parsed one, or null after a
                    // parse failure, and the message is always included.
                    callback.onGetCalendar(rsp, errorCode, errMsg);
                }
            }
        });
    }

    public void RemoveCalendar(CalendarCgi.CalendarDetail calendarInfo, ISuccessCallback callback) {
        // Serializes the calendar and passes the caller's callback straight to native.
        byte[] bytes = MessageNano.toByteArray(calendarInfo);

        this.nativeRemoveCalendar(mNativeHandle, bytes, callback);
    }

    public void SyncCalendarList(ISuccessCallback callback) {
        this.nativeSyncCalendarList(mNativeHandle, callback);
    }

    public CalendarCgi.CalendarDetail GetCalendarById(String calendarId) {
        // Synchronous. It returns null when the bytes do not parse.
        byte[] bytes = nativeGetCalendarById(mNativeHandle, calendarId);

        CalendarCgi.CalendarDetail rsp = null;
        try {
            rsp = CalendarCgi.CalendarDetail.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public void GetCalendar(final String[] deviceIds, final ICalendarListCallback callback) {
        this.nativeGetCalendar(this.mNativeHandle, deviceIds, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                // A non-zero code delivers null and returns before parsing. The code itself is not
                // passed to the callback.
                if (errorCode != 0) {
                    callback.onGetCalendar(null);
                    return;
                }

                CalendarCgi.CalendarDetail[] rsp = null;
                try {
                    // The payload is parsed as a CalendarDetailList, and only its list array is
                    // delivered.
                    rsp = CalendarCgi.CalendarDetailList.parseFrom(data).list;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onGetCalendar(rsp);
                }
            }
        });
    }

    public void AddCalendar(CalendarCgi.CalendarDetail calendarInfo, final ICalendarCallback2 callback) {
        byte[] bytes = MessageNano.toByteArray(calendarInfo);

        this.nativeAddCalendar(this.mNativeHandle, bytes, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                Logger3.info("AddCalendar", "errorCode:" + errorCode);
                // Early return with null and the code on failure. On the success path the code
                // passed in the finally block is 0.
                if (errorCode != 0) {
                    callback.onGetCalendar(null, errorCode);
                    return;
                }

                CalendarCgi.CalendarDetail rsp = null;
                try {
                    rsp = CalendarCgi.CalendarDetail.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onGetCalendar(rsp, errorCode);
                }
            }
        });
    }


    public CalendarCgi.CalendarDetail GetDefaultCalendar() {

        CalendarCgi.CalendarDetail rsp = null;
        try {
            // The native call sits inside the try as well, so an exception it raises also yields
            // null, not only a parse failure.
            byte[] bytes = nativeGetDefaultCalendar(this.mNativeHandle);
            rsp = CalendarCgi.CalendarDetail.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public void GetCalendarList(final ICalendarListCallback callback) {
        // Same handling as GetCalendar, but native is given no filter array.
        this.nativeGetCalendarList(this.mNativeHandle, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {

                if (errorCode != 0) {
                    callback.onGetCalendar(null);
                    return;
                }

                CalendarCgi.CalendarDetail[] rsp = null;
                try {
                    rsp = CalendarCgi.CalendarDetailList.parseFrom(data).list;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callback.onGetCalendar(rsp);
                }
            }
        });
    }

    public void fetchEvent(String eno, ICommonResultDataCallback callback) {
        nativeFetchDetail(this.mNativeHandle, eno, callback);
    }

    public long CalRepeatedEndTime(@NonNull CalendarCgi.ScheduleDetail scheduleDetail,@NonNull CalendarCgi.ScheduleRepeat scheduleRepeat,long now){
        // Returns -1 when serialization or the native call throws, because the Throwable is
        // swallowed and calculatedTime keeps its initial value. Otherwise it returns what native
        // computes from the detail, the repeat rule and now.
        long calculatedTime = -1;
        try{
            byte[] scheduleDetailBuff = MessageNano.toByteArray(scheduleDetail);
            byte[] scheduleRepeatBuff = MessageNano.toByteArray(scheduleRepeat);
            calculatedTime = nativeNewCalRepeatedEndTime(mNativeHandle,scheduleDetailBuff,scheduleRepeatBuff,now);
        }catch (Throwable t){
        }
        return calculatedTime;

    }

    public CalendarCgi.CalendarDetail GetCachedCalendar(String calendarId) {
        // Returns the parsed cached calendar, or null when the native call throws or the bytes do
        // not parse.
        try{
            byte[] rawPbBuffer = nativeGetCachedCalendar(mNativeHandle,calendarId);
            return CalendarCgi.CalendarDetail.parseFrom(rawPbBuffer);
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public String GetCachedCalendarSyncAlertText(String calendarId) {
        // Returns the native string without a null check or any parsing.
        return nativeGetCachedCalendarSyncAlertText(mNativeHandle, calendarId);
    }

    public void GetCalLayoutBlock(long startBlocTimeInMs,long toBlocTimeInMs,boolean isDarkMode,ICommonResultDataCallback callback) {
        // Passes the time range, the dark-mode flag and the callback through, and the caller
        // parses the result.
        nativeGetCalLayoutBlock(this.mNativeHandle,startBlocTimeInMs,toBlocTimeInMs,isDarkMode, callback);
    }

    public byte[] GetCalWholeDayLayoutBlock(WwCalendar.CalOccurrenceList calOccurrenceList){
        // Returns the native bytes unparsed, so the caller decides which message type to parse
        // them into.
        byte[] rawPbBuffer = MessageNano.toByteArray(calOccurrenceList);
        byte[] resultPbBuffer = nativeGetCalWholeDayLayoutBlock(this.mNativeHandle,rawPbBuffer);
        return resultPbBuffer;
    }
    public byte[] GetCalNonWholeDayLayoutBlock(long currentTimeInMs,WwCalendar.CalOccurrenceList calOccurrenceList){
        // Same as the whole-day variant, with the current time in milliseconds also passed to
        // native.
        byte[] rawPbBuffer = MessageNano.toByteArray(calOccurrenceList);
        byte[] resultPbBuffer = nativeGetCalNonWholeDayLayoutBlock(this.mNativeHandle,currentTimeInMs,rawPbBuffer);
        return resultPbBuffer;
    }

    public void GetScheduleDetailByCalendar(CalendarCgi.GetScheduleDetailByCalendarReq req, Common_string_arrayB_Callback callback){
        // Serializes the request and passes the caller's callback through, so the result arrives
        // as raw bytes.
        byte[] bt = MessageNano.toByteArray(req);
        nativeGetScheduleDetailByCalendar(this.mNativeHandle,bt,callback);
    }

    public int GetHolidayAndWorkType(long divideTimeInMs) {
        // Returns the native int unchanged, and the Java side assigns no meaning to its values.
        return nativeGetHolidayAndWorkType(this.mNativeHandle, divideTimeInMs);
    }

    public String GetGoogleAuthUrl() {
        // Returns the native string synchronously, with no checking.
        return nativeGetGoogleAuthUrl(this.mNativeHandle);
    }

    public interface GetGoogleAccountUrlCallback {
        void onResult(int ret, CalendarCgi.GetGoogleCallBackUrlRsp rsp);
    }

    public void GetGoogleAccountUrl(CalendarCgi.GetGoogleCallBackUrlReq req, GetGoogleAccountUrlCallback callback) {

        byte[] bytes = MessageNano.toByteArray(req);
        // The native callback carries only a code and bytes, with no message. The bytes are parsed
        // into the response type, or become null on failure.
        nativeGetGoogleAccountUrl(this.mNativeHandle, bytes, new Common_arrayB_Callback() {
            @Override
            public void onResult(int ret, byte[] rspdata) {
                CalendarCgi.GetGoogleCallBackUrlRsp rsp = null;
                try {
                    rsp = CalendarCgi.GetGoogleCallBackUrlRsp.parseFrom(rspdata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.info(TAG, "[GetGoogleAccountUrl]", " errorCode: " + ret, "rsp:" + (rsp != null));
                callback.onResult(ret, rsp);

            }
        });
    }

    public void InvalidateOccurrenceCachesForSearch() {
        // Fire-and-forget call with no callback, and nothing reports completion.
        nativeInvalidateOccurrenceCachesForSearch(this.mNativeHandle);
    }

    public void PreloadOrUpdateOccurrenceCachesForSearch(boolean needLoad) {
        // Fire-and-forget call. needLoad is forwarded unchanged.
        nativePreloadOrUpdateOccurrenceCachesForSearch(this.mNativeHandle, needLoad);
    }

    /**
     * Because the constructor is private, only code in CalendarService, such as the anonymous
     * subclass in newInternalObserver, can create one. As a non-static inner class each instance
     * belongs to one service, and native calls it once nativeAddObserver has registered it.
     */
    public abstract class CalendarServiceInternalObserver extends NativeHandleHolder implements ICalendarServiceObserver {
        private CalendarServiceInternalObserver() {
        }
    }

}
