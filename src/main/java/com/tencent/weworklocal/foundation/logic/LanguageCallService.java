/*
 * Sends a protobuf language request to native code and hands the parsed reply back to a Java
 * callback. getService finds the instance through the current profile's service manager. If any
 * step of that lookup throws, it logs and returns null. dispatchLanguageCall serializes the
 * request and passes the bytes to nativeLanguageCall. It wraps the caller's callback in an adapter
 * that parses the reply bytes into a LanguageResponse before passing it on.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.LanguageCall;
import com.tencent.weworklocal.foundation.callback.ICommonDataCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class LanguageCallService extends NativeHandleHolder {

    private static final String TAG = "PinCallService";

    public LanguageCallService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public static LanguageCallService getService() {
        LanguageCallService service = null;
        try {
            service = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getLanguageCallService();
        } catch (Throwable e) {
            Logger3.s(TAG, "PinCallService.getService", e);
        }
        return service;
    }

    /**
     * Only sets the native handle, as the constructor does; nothing else is reset.
     */
    public void LiteAppService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public native void nativeLanguageCall(byte[] requestData, ICommonDataCallback callback);

    public interface ILanguageResponseCallback {
        void onResult(LanguageCall.LanguageResponse response);
    }

    public void dispatchLanguageCall(LanguageCall.LanguageRequest request,
            final com.tencent.wework.foundation.logic.LanguageCallService.ILanguageResponseCallback callback) {
        Check.ensureInMainThread();
        nativeLanguageCall(MessageNano.toByteArray(request), new ICommonDataCallback() {
            @Override
            public void onResult(byte[] responseData) {
                try {
                    callback.onResult(LanguageCall.LanguageResponse.parseFrom(responseData));
                } catch (InvalidProtocolBufferNanoException e) {
                    // A reply that fails to parse still reaches the caller once, as a response
                    // with errorCode -1 and the parser's message, and only after that is the
                    // exception logged.
                    LanguageCall.LanguageResponse response = new LanguageCall.LanguageResponse();
                    response.errorCode = -1;
                    response.errorMessage = e.getMessage();
                    callback.onResult(response);
                    Logger3.m(TAG, e);
                }
            }
        });
    }

    @Override
    public void finalize() {
        // Only clears the handle; no native method is called here.
        mNativeHandle = 0;
    }
}
