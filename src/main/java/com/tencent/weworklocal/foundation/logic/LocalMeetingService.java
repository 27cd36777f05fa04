/*
 * Runs meeting-related requests in native code, each named by a NativeMethod constant, and returns
 * their results as jdeferred promises. Every public request method goes through the private
 * generic nativeInvoke. It builds the request bytes, calls the native nativeInvoke with the
 * constant's name and settles a NativeResult from the native callback. A non-zero native code
 * rejects with a server error, an exception while reading the reply rejects with -2, and one while
 * starting the call rejects with -1. Replies are either merged into the given default response or
 * converted to the Saas message class by PbConverterUtil.
 */
package com.tencent.weworklocal.foundation.logic;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.common.exported;
import com.tencent.wework.foundation.model.pb.Crtxcgi;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.utils.PbConverterUtil;

import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.Logger2;
import unnamed.DeferredImpl;

public class LocalMeetingService extends NativeHandleHolder {

    public static final String TAG = "MeetingPluginService";
    public long mNativeHandle = 0L;

    public LocalMeetingService(long handle) { mNativeHandle = handle; }

    /**
     * Returns whatever the service manager's GetLocalLoginService gives for the current profile,
     * or null if any step of the lookup throws; nothing is logged on failure.
     */
    @MainThread
    @Nullable
    @exported
    public static LocalMeetingService getService() {
        try {
            return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLocalLoginService();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Each constant's name() is the method string sent to native code, so renaming a constant
     * changes which native method is called.
     */
    @Keep
    public enum NativeMethod {
        GetMeetingCode,
        GetOpenIdByVids,
        GetVidByOpenId
    }

    private <Req extends MessageNano, Resp extends MessageNano> Promise<Resp, CgiError, Void> nativeInvoke(NativeMethod method, @Nullable Req reqData,
                                                                                           @NonNull Resp defResp, byte[] pbRequest, Class<Resp> ClassResp) {
        Check.ensureInMainThread();
        NativeResult<Resp> defer = new NativeResult<Resp>();
        try {
            // Bytes passed in by the caller take precedence; otherwise reqData is serialized, and
            // a null reqData becomes an empty payload.
            if (pbRequest == null) {
                pbRequest = reqData == null ? new byte[0] : MessageNano.toByteArray(reqData);
            }
            nativeInvoke(mNativeHandle, method.name(), pbRequest, new ICommonPbDataCallback() {
                @Override
                public void onResult(int code, String message, byte[] pb) {
                    Logger2.a(TAG, "nativeInvoke", method.name(), code, message);
                    try {
                        if (code != 0) {
                            Logger2.d(TAG, "nativeInvoke err", method.name(), code, message);
                            defer.reject(CgiError.serverError(code, message)); return;
                        }
                        // When code is 0 and pb is null, the reply is read as an empty
                        // payload.
                        if (pb == null) pb = new byte[0];
                        // With no class given, the reply is merged into defResp, which becomes the
                        // resolved value; with a class, the bytes are converted to that Saas
                        // message instead and defResp is left unused.
                        if (ClassResp == null){
                            defResp.mergeFrom(CodedInputByteBufferNano.newInstance(pb));
                            defer.resolve(defResp);
                        } else {
                            MessageNano respSaas = com.tencent.weworklocal.foundation.utils.PbConverterUtil.convertToSaasPb(ClassResp, pb);
                            defer.resolve((Resp) respSaas);
                        }
                    } catch (Throwable e) {
                        defer.reject(CgiError.makeExcept(-2, "internal error:" + e.getMessage()));
                    }
                }
            });
        } catch (Throwable e) {
            // Once the deferred is rejected here, any later native callback is ignored by
            // NativeResult.
            defer.reject(CgiError.makeExcept(-1, "invoke error:" + e.getMessage()));
        }
        return defer.promise();
    }

    private native void nativeInvoke(long nativeHandle, String method, byte[] pbData, ICommonPbDataCallback callback);

    @exported
    public Promise<Crtxcgi.GetOAuthCodeRsp, CgiError, Void> GetMeetingCode(Crtxcgi.GetOAuthCodeReq param) {
        // No preconverted bytes and no class: param is serialized as it is and the reply is merged
        // into a fresh GetOAuthCodeRsp.
        return nativeInvoke(NativeMethod.GetMeetingCode, param, new Crtxcgi.GetOAuthCodeRsp(), null, null);
    }

    public Promise<WwOpenapi.Vid2UserIdRsp, CgiError, Void> GetOpenIdByVids(WwOpenapi.Vid2UserIdReq param) {
        // The request is converted to local bytes first, so param itself is not serialized; the
        // reply bytes are converted back to Vid2UserIdRsp.
        byte[] pbRequest = PbConverterUtil.convertToLocalPb(WwOpenapi.Vid2UserIdReq.class, param);
        return nativeInvoke(NativeMethod.GetOpenIdByVids, param, new WwOpenapi.Vid2UserIdRsp(), pbRequest, WwOpenapi.Vid2UserIdRsp.class);
    }

    public Promise<WwOpenapi.UserId2VidRsp, CgiError, Void> GetVidByOpenIds(WwOpenapi.UserId2VidReq param) {
        byte[] pbRequest = PbConverterUtil.convertToLocalPb(WwOpenapi.UserId2VidReq.class, param);
        // Sent under the GetVidByOpenId constant, with the same convert-in, convert-out path as
        // GetOpenIdByVids.
        return nativeInvoke(NativeMethod.GetVidByOpenId, param, new WwOpenapi.UserId2VidRsp(), pbRequest, WwOpenapi.UserId2VidRsp.class);
    }


    // deferred for async native callbacks; ignores any result after the first
    public static class NativeResult<Resp extends MessageNano> extends DeferredImpl<Resp, CgiError, Void> {
        private NativeResult() {}

        @Override
        public DeferredObject<Resp, CgiError, Void> reject(CgiError reject) {
            // A second resolve or reject after the first is a no-op that just returns this
            // deferred.
            if (!isPending()) return this;
            return super.reject(reject);
        }

        @Override
        public DeferredObject<Resp, CgiError, Void> resolve(Resp resolve) {
            if (!isPending()) return this;
            return super.resolve(resolve);
        }
    }
}
