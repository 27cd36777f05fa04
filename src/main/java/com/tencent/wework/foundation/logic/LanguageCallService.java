/*
 * Bridges language-call requests to native code. dispatchLanguageCall serializes a
 * LanguageRequest, sends it through nativeLanguageCall, and parses the returned bytes into a
 * LanguageResponse for the caller's callback. getService looks up the current profile's instance
 * and returns null if any step of that chain throws.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonDataCallback;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.model.pb.LanguageCall;

import unnamed.Logger3;

public class LanguageCallService extends NativeHandleHolder {
    private static final String TAG = "PinCallService";

    public interface ILanguageResponseCallback {
        void onResult(LanguageCall.LanguageResponse languageResponse);
    }

    public LanguageCallService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    /**
     * Any throwable along the lookup chain is logged and turned into a null return, so callers
     * must check for null.
     */
    public static LanguageCallService getService() {
        LanguageCallService languageCallService = null;
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getLanguageCallService();
        } catch (Throwable throwable) {
            Logger3.error(TAG, "PinCallService.getService", throwable);
            return languageCallService;
        }
    }

    public native void nativeInitFlutterLog();

    public native void nativeLanguageCall(byte[] data, ICommonDataCallback callback);

    public void dispatchLanguageCall(LanguageCall.LanguageRequest languageRequest, ILanguageResponseCallback callback) {
        nativeLanguageCall(MessageNano.toByteArray(languageRequest), new ICommonDataCallback() {
            public void onResult(byte[] result) {
                try {
                    // If the bytes fail to parse, the caller still gets one callback, carrying a
                    // built response with errorCode -1 and the exception message.
                    callback.onResult(LanguageCall.LanguageResponse.parseFrom(result));
                } catch (InvalidProtocolBufferNanoException exception) {
                    LanguageCall.LanguageResponse response = new LanguageCall.LanguageResponse();
                    response.errorCode = -1L;
                    response.errorMessage = exception.getMessage();
                    callback.onResult(response);
                    Logger3.logException(LanguageCallService.TAG, exception);
                }
            }
        });
    }

    public void finalize() {
        // Clears only the Java-side handle; nothing is released natively here.
        this.mNativeHandle = 0;
    }
}
