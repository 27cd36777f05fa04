/*
 * Exposes native webview helpers to Java. GetJsApiInfoByCallId serializes its request and passes
 * the caller's callback straight to native code. WebTranslate wraps its callback in an adapter
 * that parses the reply into a WebTranslateRsp, logs the outcome and forwards the error code, the
 * error message and the parsed response.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.pb.WebviewService;

import unnamed.Logger3;

public class WebViewService extends NativeHandleHolder {
    public static WebViewService getService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().getWebViewService();
    }

    public WebViewService(long nativeHandle) {
        // Check.checkTrue is given the condition nativeHandle != 0 before the handle is stored.
        Check.checkTrue(nativeHandle != 0, "");
        mNativeHandle = nativeHandle;
    }

    public void GetJsApiInfoByCallId(
            WebviewService.GetJsApiInfoByCallIdReq req,
            ICommonResultDataISBsCallback callback
    ) {
        nativeGetJsApiInfoByCallId(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void WebTranslate(WebviewService.WebTranslateReq req, final WebTranslateCallback callback) {
        byte[] reqData = MessageNano.toByteArray(req);

        // The adapter turns the native raw reply bytes into a typed response before the caller
        // sees it.
        nativeWebTranslate(mNativeHandle, reqData, new Common_string_arrayB_Callback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] responseData) {
                WebviewService.WebTranslateRsp rsp = null;

                // A parse failure is printed and leaves rsp null, yet the callback still runs with
                // the native errorCode and errorMsg.
                try {
                    rsp = WebviewService.WebTranslateRsp.parseFrom(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only whether a response was parsed is logged, never the translation content.
                Logger3.h(TAG, "[WebTranslate]", " errorCode: " + errorCode,
                        "errorMsg:" + errorMsg, "rsp:" + (rsp != null));

                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public interface WebTranslateCallback {
        void onResult(int errorCode, String errorMsg, WebviewService.WebTranslateRsp rsp);
    }

    private native void nativeGetJsApiInfoByCallId(
            long nativeHandle,
            byte[] req_bytes,
            ICommonResultDataISBsCallback callback
    );

    private native void nativeWebTranslate(long nativeHandle, byte[] req_bytes, Common_string_arrayB_Callback callback);

    /**
     * TAG is static, so the adapter above can use it even though it is declared at the end of the
     * class.
     */
    private static final String TAG = "WebViewService";
}
