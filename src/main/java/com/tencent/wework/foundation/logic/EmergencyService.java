/*
 * Wraps a native emergency-message engine behind a Java service that holds its handle, forwarding
 * each call with mNativeHandle as the first argument. Send, mark-read, remind and send-range calls
 * pass the caller's callback straight through. Message-list and detail calls instead wrap the
 * callback so that protobuf bytes from native code are parsed into WwEmergency or EmergencyCgi
 * objects before the listener sees them. Instances come from the current profile's service manager
 * through getService.
 */
package com.tencent.wework.foundation.logic;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.IEmergencyFetchMessageListlCallback;
import com.tencent.wework.foundation.callback.IEmergencyGetSendRangeCallback;
import com.tencent.wework.foundation.callback.ISuccessCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.pb.EmergencyCgi;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;

import unnamed.Logger;

public class EmergencyService extends NativeHandleHolder {
    public static final int MESSAGE_LIST_RECV = 0;
    public static final int MESSAGE_LIST_SENT = 1;
    public static final String TAG = "EmergencyService";

    public interface IEmergencyFetchMessageListListener {
        void onResult(int i, boolean z, WwEmergency.EmergencyMsg[] emergencyMsgArr);
    }

    public interface IFetchMessageDetailCallback {
        void onResult(int i, boolean z, WwEmergency.EmergencyMsg emergencyMsg, WwEmergency.UserStatus[] userStatusArr);
    }

    public native boolean nativeCanSendMessage(long j);

    public native void nativeFetchMessageDetail(long j, String emergencyMsgId, long optime, ICommonCallback listener);

    public native void nativeFetchMessageList(long j, int type, byte[] initMsg, long optime, IEmergencyFetchMessageListlCallback listener);

    public native void nativeFetchSendRange(long j, IEmergencyGetSendRangeCallback listener);

    public native byte[] nativeGetCacheMessageList(long j, int type);

    public native void nativeGetCacheSendRange(long j, IEmergencyGetSendRangeCallback listener);

    public native void nativeMarkMessageRead(long j, String strEmergencyId, ISuccessCallback listener);

    public native void nativeRemindReceiver(long j, String strEmergencyId, ICommonStringCallback listener);

    public native void nativeSendMessage(long j, byte[] bArr, byte[] bArr2, ICommonResultDataISBsCallback listener);

    /**
     * Walks application, profile manager, current profile and service manager. Any Throwable along
     * that chain is logged and turns into a null return, so callers must check for null.
     */
    public static EmergencyService getService() {
        EmergencyService ret = null;
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getEmergencyService();
        } catch (Throwable e) {
            Logger.s(TAG, "GalleViaService.getService", e);
            return ret;
        }
    }

    public EmergencyService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    @Override
    public void finalize() {
        this.mNativeHandle = 0;
    }

    public boolean CanSendMessage() {
        return nativeCanSendMessage(this.mNativeHandle);
    }

    public void SendMessage(byte[] msgData, byte[] optionsData, ICommonResultDataISBsCallback listener) {
        nativeSendMessage(this.mNativeHandle, msgData, optionsData, listener);
    }

    /**
     * The EmergencyMsg argument, when present, is serialized to bytes and sent as the native
     * initMsg; null is sent as null. globalOptime goes through as the native type and pageSize as
     * the native optime.
     */
    public void FetchMessageList(int globalOptime, WwEmergency.EmergencyMsg optime, long pageSize, IEmergencyFetchMessageListListener listener) {
        byte[] optimeData;
        if (optime != null) {
            optimeData = MessageNano.toByteArray(optime);
        } else {
            optimeData = null;
        }
        // With a null listener nothing is sent to native code, so the fetch is skipped entirely.
        if (listener != null) {
            nativeFetchMessageList(this.mNativeHandle, globalOptime, optimeData, pageSize, (errcode, isLast, list) -> {
                WwEmergency.EmergencyMsgPbList response = null;
                try {
                    // A parse failure leaves response null, and the listener still gets errcode
                    // and isLast but a null message array.
                    response = WwEmergency.EmergencyMsgPbList.parseFrom(list);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                listener.onResult(errcode, isLast, response != null ? response.messages : null);
            });
        }
    }

    /**
     * Returns null in three cases: the native side gives null, it gives zero bytes, or the bytes
     * do not parse.
     */
    public WwEmergency.EmergencyMsgPbList GetCacheMessageList(int globalOptime) {
        byte[] data = nativeGetCacheMessageList(this.mNativeHandle, globalOptime);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return WwEmergency.EmergencyMsgPbList.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void FetchMessageDetail(String globalOptime, long pageSize, @NonNull IFetchMessageDetailCallback listener) {
        nativeFetchMessageDetail(this.mNativeHandle, globalOptime, pageSize, new ICommonCallback() {
            @Override
            public void call(int ret, long status, long totalCount, byte[] detailData) {
                boolean isLast = false;
                // Only a status of exactly 1 marks the last page; for example 0 or 2 both leave
                // isLast false.
                if (status == 1) {
                    isLast = true;
                }
                try {
                    EmergencyCgi.GetUrgentMsgRsp rsp = EmergencyCgi.GetUrgentMsgRsp.parseFrom(detailData);
                    WwEmergency.EmergencyMsg msg = rsp.msg;
                    // The response's totalcnt and unreadnums are copied onto the message so the
                    // listener gets them in one object. If rsp.msg is null, this throws, and the
                    // catch below handles it.
                    msg.totalcnt = rsp.totalcnt;
                    msg.unreadnums = rsp.unreadnums;
                    listener.onResult(ret, isLast, msg, rsp.userlist);
                } catch (Throwable e) {
                    Logger.E(TAG, "FetchMessageDetail callback parseFrom errcode?", ret, e.getMessage());
                    // Any failure, including a parse error or a null message, is reported as code
                    // 1 with an empty message and an empty user array rather than nulls. The
                    // original ret is only logged.
                    listener.onResult(1, isLast, new WwEmergency.EmergencyMsg(), new WwEmergency.UserStatus[0]);
                }
            }
        });
    }

    public void MarkMessageRead(String globalOptime, ISuccessCallback listener) {
        nativeMarkMessageRead(this.mNativeHandle, globalOptime, listener);
    }

    public void RemindReceiver(String globalOptime, ICommonStringCallback listener) {
        nativeRemindReceiver(this.mNativeHandle, globalOptime, listener);
    }

    public void FetchSendRange(IEmergencyGetSendRangeCallback listener) {
        nativeFetchSendRange(this.mNativeHandle, listener);
    }

    public void GetCacheSendRange(IEmergencyGetSendRangeCallback listener) {
        nativeGetCacheSendRange(this.mNativeHandle, listener);
    }
}
