/*
 * Java front for native room-notification operations, including drafts, reminders, read lists and
 * export. Most methods serialize a Govaffair request with MessageNano.toByteArray and pass it with
 * mNativeHandle to a native method. They also supply a lambda that parses the returned bytes into
 * the matching response type before invoking the caller's Kotlin Function3 with code, message and
 * response. A parse failure is printed, and the function still runs with a null response. Draft
 * deletion and saving take a long id and report no result, while getNotifyDraft reads a draft back
 * as the same NotifyInfo type that saveNotifyDraft writes.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.Govaffair;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import unnamed.Logger5;

public class GovAffairService extends NativeHandleHolder {
    private static final String TAG = "GovAffairService";

    /**
     * Any Throwable along the profile and service-manager chain is logged and swallowed, so this
     * returns null in that case and callers must check for it.
     */
    public static GovAffairService getService() {
        GovAffairService govAffairService = null;
        try {
            govAffairService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getGovAffairService();
        } catch (Throwable th) {
            Logger5.logThrowable(TAG, "GovAffairService.getService", th);
        }
        return govAffairService;
    }

    /**
     * Keeps the handle passed to each native method below.
     */
    public GovAffairService(long j) {
        this.mNativeHandle = j;
    }

    /**
     * Native calls reporting through ICommonResultDataISBsCallback, whose lambdas below receive an
     * int code, a String message and the raw reply bytes.
     */
    private native void nativeDeleteNotify(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativeDeleteNotifyDraft(long j, long j2);

    private native void nativeExportNotifyInfo(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativeGetNotifyDraft(long j, long j2, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativeGetRoomNotifyInfo(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativeGetRoomNotifyReadList(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativeModifyRoomNotify(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativePublishRoomNotify(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativePublisherGetRoomNotifyList(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativeQueryNotifyInfoExportResult(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    private native void nativeSaveNotifyDraft(long j, long j2, byte[] bArr);

    private native void nativeSendRoomNotifyRemind(long j, byte[] bArr, ICommonResultDataISBsCallback iCommonResultDataCallback);

    /**
     * Parses the reply into DeleteNotifyRsp; code and msg are forwarded unchanged whether or not
     * parsing worked.
     */
    public void deleteNotify(Govaffair.DeleteNotifyReq req, Function3<Integer, String, Govaffair.DeleteNotifyRsp, Unit> function) {
        nativeDeleteNotify(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.DeleteNotifyRsp rsp = null;
                    try {
                        rsp = Govaffair.DeleteNotifyRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs even after a parse failure, so function must accept a null rsp.
                    function.invoke(code, msg, rsp);
                });
    }

    /**
     * No callback: the Java side learns nothing about whether the draft was removed.
     */
    public void deleteNotifyDraft(long id) {
        nativeDeleteNotifyDraft(mNativeHandle, id);
    }

    /**
     * Same serialize, call and parse pattern, yielding ExportNotifyInfoRsp.
     */
    public void exportNotifyInfo(Govaffair.ExportNotifyInfoReq req, Function3<Integer, String, Govaffair.ExportNotifyInfoRsp, Unit> function) {
        nativeExportNotifyInfo(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.ExportNotifyInfoRsp rsp = null;
                    try {
                        rsp = Govaffair.ExportNotifyInfoRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }

    /**
     * Clears only the Java field; no native release happens here.
     */
    @Override
    public void finalize() {
        mNativeHandle = 0;
    }


    /**
     * The draft id selects what the native layer returns, and the reply is parsed as NotifyInfo
     * rather than a dedicated response type.
     */
    public void getNotifyDraft(long id, Function3<Integer, String, Govaffair.NotifyInfo, Unit> function) {
        nativeGetNotifyDraft(mNativeHandle, id,
                (int code, String msg, byte[] data) -> {
                    Govaffair.NotifyInfo rsp = null;
                    try {
                        rsp = Govaffair.NotifyInfo.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }

    /**
     * Reply parsed as GetRoomNotifyInfoRsp; null on a parse failure.
     */
    public void getRoomNotifyInfo(Govaffair.GetRoomNotifyInfoReq req, Function3<Integer, String, Govaffair.GetRoomNotifyInfoRsp, Unit> function) {
        nativeGetRoomNotifyInfo(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.GetRoomNotifyInfoRsp rsp = null;
                    try {
                        rsp = Govaffair.GetRoomNotifyInfoRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }

    /**
     * Reply parsed as GetRoomNotifyReadListRsp; null on a parse failure.
     */
    public void getRoomNotifyReadList(Govaffair.GetRoomNotifyReadListReq req, Function3<Integer, String, Govaffair.GetRoomNotifyReadListRsp, Unit> function) {
        nativeGetRoomNotifyReadList(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.GetRoomNotifyReadListRsp rsp = null;
                    try {
                        rsp = Govaffair.GetRoomNotifyReadListRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }

    /**
     * Reply parsed as ModifyRoomNotifyRsp, with code and msg forwarded as received.
     */
    public void modifyRoomNotify(Govaffair.ModifyRoomNotifyReq req, Function3<Integer, String, Govaffair.ModifyRoomNotifyRsp, Unit> function) {
        nativeModifyRoomNotify(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.ModifyRoomNotifyRsp rsp = null;
                    try {
                        rsp = Govaffair.ModifyRoomNotifyRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }

    /**
     * Reply parsed as PublishRoomNotifyRsp; function still runs if parsing fails.
     */
    public void publishRoomNotify(Govaffair.PublishRoomNotifyReq req, Function3<Integer, String, Govaffair.PublishRoomNotifyRsp, Unit> function) {
        nativePublishRoomNotify(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.PublishRoomNotifyRsp rsp = null;
                    try {
                        rsp = Govaffair.PublishRoomNotifyRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }

    /**
     * Reply parsed as PublisherGetRoomNotifyListRsp; null on a parse failure.
     */
    public void publisherGetRoomNotifyList(Govaffair.PublisherGetRoomNotifyListReq req, Function3<Integer, String, Govaffair.PublisherGetRoomNotifyListRsp, Unit> function) {
        nativePublisherGetRoomNotifyList(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.PublisherGetRoomNotifyListRsp rsp = null;
                    try {
                        rsp = Govaffair.PublisherGetRoomNotifyListRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }

    /**
     * Reply parsed as QueryNotifyInfoExportResultRsp; null on a parse failure.
     */
    public void queryNotifyInfoExportResult(Govaffair.QueryNotifyInfoExportResultReq req, Function3<Integer, String, Govaffair.QueryNotifyInfoExportResultRsp, Unit> function) {
        nativeQueryNotifyInfoExportResult(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.QueryNotifyInfoExportResultRsp rsp = null;
                    try {
                        rsp = Govaffair.QueryNotifyInfoExportResultRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }
    /**
     * Stores notifyInfo under draftId with no callback, and getNotifyDraft with the same id reads
     * it back as NotifyInfo.
     */
    public void saveNotifyDraft(long draftId, Govaffair.NotifyInfo notifyInfo) {
        nativeSaveNotifyDraft(mNativeHandle, draftId, MessageNano.toByteArray(notifyInfo));
    }

    /**
     * Reply parsed as SendRoomNotifyRemindRsp; function still runs with null if parsing fails.
     */
    public void sendRoomNotifyRemind(Govaffair.SendRoomNotifyRemindReq req, Function3<Integer, String, Govaffair.SendRoomNotifyRemindRsp, Unit> function) {
        nativeSendRoomNotifyRemind(mNativeHandle, MessageNano.toByteArray(req),
                (int code, String msg, byte[] data) -> {
                    Govaffair.SendRoomNotifyRemindRsp rsp = null;
                    try {
                        rsp = Govaffair.SendRoomNotifyRemindRsp.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    function.invoke(code, msg, rsp);
                });
    }
}
