/*
 * Bridges emergency-message features to native code: each public method passes the handle in
 * mNativeHandle, along with its own arguments, to a matching native method. Most results come back
 * through callbacks. FetchMessageList and FetchMessageDetail wrap the native callback so that
 * protobuf bytes are parsed into WwEmergency objects before the caller sees them.
 * GetCacheMessageList parses its bytes synchronously instead. An instance comes from getService,
 * which reads it from the current profile's service manager, and finalize zeroes the handle.
 */
package com.tencent.weworklocal.foundation.logic;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.IEmergencyFetchMessageListlCallback;
import com.tencent.weworklocal.foundation.callback.IEmergencyGetNotificationAvailableCallBack;
import com.tencent.wework.foundation.callback.IEmergencyGetSendRangeCallback;
import com.tencent.weworklocal.foundation.callback.IEmergencyIsUserInSendRangeCallBack;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.EmergencyCgi;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;

import unnamed.Logger2;

public class EmergencyService extends NativeHandleHolder {

    public static final String TAG = "EmergencyService";

    /**
     * Receives a parsed message detail: the message carries the response's total and unread counts
     * copied onto it, and users holds the response's user list.
     */
    public interface IFetchMessageDetailCallback {
        void onResult(int resultcode, boolean isPull, WwEmergency.EmergencyMsg userlist, WwEmergency.UserStatus[] users);
    }

    /**
     * Receives the messages parsed from a native list reply, or null when those bytes could not be
     * parsed.
     */
    public interface IEmergencyFetchMessageListListener {
        public void onResult(int resultCode, boolean isPull, WwEmergency.EmergencyMsg[] data);
    }


    public static EmergencyService getService() {
        // Any Throwable along the lookup chain, such as a missing profile, is logged and turned
        // into a null return, so callers must check for null.
        try {
            EmergencyService service =  Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getEmergencyService();
            return service;
        } catch (Throwable throwable) {
            Logger2.d(TAG, "GalleViaService.getService", throwable);
        }
        return null;
    }

    public EmergencyService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public static final int MESSAGE_LIST_RECV = 0;
    public static final int MESSAGE_LIST_SENT = 1;

    //获取紧急消息列表
    public void FetchMessageList(int msglist, WwEmergency.EmergencyMsg msg, long offset, IEmergencyFetchMessageListListener listener) {
        Check.ensureInMainThread();
        // The filter message is optional: a null msg reaches native as a null byte array,
        // otherwise it is serialized to protobuf bytes, and this happens before the listener
        // check.
        byte[] msgBytes = null;
        if (msg != null) {
            msgBytes = MessageNano.toByteArray(msg);
        }

        // Without a listener nothing is fetched at all, because the native call is skipped.
        if (listener == null) {
            return;
        }

        nativeFetchMessageList(mNativeHandle, msglist, msgBytes, offset, (resultCode, isPull, data) -> {
            WwEmergency.EmergencyMsgPbList emergencyMsgPbList = null;
            try {
                // On a parse failure the stack trace is printed and emergencyMsgPbList stays null,
                // so the listener still gets the result code and isPull but a null message array.
                emergencyMsgPbList = WwEmergency.EmergencyMsgPbList.parseFrom(data);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
            listener.onResult(resultCode, isPull, emergencyMsgPbList != null ? emergencyMsgPbList.messages : null);
        });
    }


    public native void nativeFetchMessageList(long nativeHandle, int msglist, byte[] msgBytes,
                                               long offset, IEmergencyFetchMessageListlCallback dataCallback);

    //获取缓存的紧急消息列表
    public WwEmergency.EmergencyMsgPbList GetCacheMessageList(int msglist) {
        Check.ensureInMainThread();
        byte[] caches = nativeGetCacheMessageList(mNativeHandle, msglist);
        // A null reply and a zero-length reply both mean there is no cache. A caller cannot tell
        // either of them apart from bytes that failed to parse, since all three give null.
        if (caches == null || caches.length == 0) {
            return null;
        }
        try {
            return WwEmergency.EmergencyMsgPbList.parseFrom(caches);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return null;
    }
    public native byte[] nativeGetCacheMessageList(long nativeHandle, int msglist);



    //获取缓存的发送范围
    public void GetCacheSendRange(IEmergencyGetSendRangeCallback callback) {
        Check.ensureInMainThread();
        nativeGetCacheSendRange(mNativeHandle, callback);
    }
    public native void nativeGetCacheSendRange(long nativeHandle, IEmergencyGetSendRangeCallback callback);


    //拉取发送范围
    public void FetchSendRange(IEmergencyGetSendRangeCallback callback) {
        Check.ensureInMainThread();
        nativeFetchSendRange(mNativeHandle, callback);
    }
    public native void nativeFetchSendRange(long nativeHandle, IEmergencyGetSendRangeCallback callback);


    //判断通知是否可用
    public void GetNotificationAvailable(IEmergencyGetNotificationAvailableCallBack callback) {
        Check.ensureInMainThread();
        nativeGetNotificationAvailable(mNativeHandle, callback);
    }
    public native void nativeGetNotificationAvailable(long nativeHandle, IEmergencyGetNotificationAvailableCallBack callback);


    //判断是否可以发送消息
    public boolean CanSendMessage() {
        Check.ensureInMainThread();
        return nativeCanSendMessage(mNativeHandle);
    }
    public native boolean nativeCanSendMessage(long nativeHandle);


    //判断用户是否在发送范围内
    public void IsUserInSendRange(User user, IEmergencyIsUserInSendRangeCallBack callback) {
        Check.ensureInMainThread();
        nativeIsUserInSendRange(mNativeHandle, user, callback);
    }
    public native void nativeIsUserInSendRange(long nativeHandle, User user, IEmergencyIsUserInSendRangeCallBack callback);


    //发送消息
    public void SendMessage(byte[] msg, byte[] extra, ICommonResultDataISBsCallback callback) {
        Check.ensureInMainThread();
        nativeSendMessage(mNativeHandle, msg, extra, callback);
    }
    public native void nativeSendMessage(long nativeHandle, byte[] msg, byte[] extra, ICommonResultDataISBsCallback callback);


    //设置已读
    public void MarkMessageRead(String messageid, ISuccessCallback callback) {
        Check.ensureInMainThread();
        nativeMarkMessageRead(mNativeHandle, messageid, callback);
    }
    public native void nativeMarkMessageRead(long nativeHandle, String messageid, ISuccessCallback callback);


    //获取消息详情
    public void FetchMessageDetail(String msgid, long opaqueKey, @NonNull IFetchMessageDetailCallback callback) {
        nativeFetchMessageDetail(mNativeHandle, msgid, opaqueKey, new ICommonCallback() {
            @Override
            public void call(int reserved, long nErrCode, long opaqueKey, byte[] data) {
                // The native error code is read as the pull flag: nErrCode 1 gives isPull true and
                // 0 gives false. The reserved value is what reaches the caller as the result code.
                boolean isPull = (nErrCode == 1);
                try {
                    EmergencyCgi.GetUrgentMsgRsp rsp = EmergencyCgi.GetUrgentMsgRsp.parseFrom(data);
                    WwEmergency.EmergencyMsg msg = rsp.msg;
                    // The counts live on the response, not on the message, so they are copied onto
                    // the message before it is handed over; a null msg throws here and falls into
                    // the catch.
                    msg.totalcnt = rsp.totalcnt;
                    msg.unreadnums = rsp.unreadnums;
                    callback.onResult(reserved, isPull, msg, rsp.userlist);
                } catch (Throwable throwable) {
                    Logger2.h(TAG, "FetchMessageDetail callback parseFrom errcode?", reserved, throwable.getMessage());
                    // Any failure, including a parse error or a null message, reports result code
                    // 1 with an empty message and an empty user array, so this path never hands
                    // the callback nulls.
                    callback.onResult(1, isPull, new WwEmergency.EmergencyMsg(), new WwEmergency.UserStatus[0]);
                }
            }
        });
    }
    public native void nativeFetchMessageDetail(long nativeHandle, String msgid, long opaqueKey, ICommonCallback callback);


    //催一催
    public void RemindReceiver(String msgid, ICommonStringCallback callback) {
        Check.ensureInMainThread();
        nativeRemindReceiver(mNativeHandle, msgid, callback);
    }

    public native void nativeRemindReceiver(long nativeHandle, String msgid, ICommonStringCallback callback);



    @Override
    public void finalize() {
        // Clearing the handle makes any later use pass 0 to native; no native release happens
        // here.
        mNativeHandle = 0;
    }
}
