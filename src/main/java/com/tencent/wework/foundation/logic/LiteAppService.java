/*
 * Reports background video watch status to native code for lite apps. The request is serialized to
 * bytes, and the native reply (error code, message and response bytes) is parsed into a
 * CourseReportWatchStatusRsp before it reaches the caller. getService resolves the current
 * profile's instance and returns null when the lookup throws.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.pb.WwLiteapp;

import unnamed.Logger3;

public class LiteAppService extends NativeHandleHolder {
    public static final String TAG = "LiteAppService";

    public interface ReportBgVideoWatchStatusCallback {
        void onResult(int errorCode, String errorMsg, WwLiteapp.CourseReportWatchStatusRsp rsp);
    }

    public native void nativeReportBgVideoWatchStatus(long nativeHandle, byte[] data, Common_string_arrayB_Callback callback);

    public LiteAppService(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    public static LiteAppService getService() {
        LiteAppService liteAppService = null;
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getLiteAppService();
        } catch (Throwable throwable) {
            Logger3.error(TAG, "LiteAppService.getService", throwable);
            return liteAppService;
        }
    }

    /**
     * The callback parameter is final because the anonymous native callback captures it.
     */
    public void ReportBgVideoWatchStatus(WwLiteapp.CourseReportWatchStatusReq request, final ReportBgVideoWatchStatusCallback callback) {
        Logger3.info(TAG, "ReportBgVideoWatchStatus android");
        nativeReportBgVideoWatchStatus(this.mNativeHandle, MessageNano.toByteArray(request), new Common_string_arrayB_Callback() {
            public void onResult(int errorCode, String errorMsg, byte[] rspData) {
                WwLiteapp.CourseReportWatchStatusRsp rsp = null;
                try {
                    // A parse failure leaves rsp null, but the callback still fires with the
                    // native errorCode and errorMsg, so callers must handle a null response.
                    rsp = WwLiteapp.CourseReportWatchStatusRsp.parseFrom(rspData);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Logs only whether a response was parsed, not its contents.
                Logger3.info(LiteAppService.TAG, "[ReportBgVideoWatchStatus]", " errorCode: " + errorCode, ("errorMsg:" + errorMsg), ("rsp:" + (rsp != null)));
                callback.onResult(errorCode, errorMsg, rsp);
            }
        });
    }

    public void finalize() {
        this.mNativeHandle = 0;
    }
}
