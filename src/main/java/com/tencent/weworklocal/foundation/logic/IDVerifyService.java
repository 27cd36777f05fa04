/*
 * Drives identity verification steps, such as credential name checks, ID card OCR, live-detection
 * sequence, pin and type lookups, and image or video based verification, by handing each request
 * to a native method along with the handle held in mNativeHandle. Each public method first calls
 * Check.ensureInMainThread, so callers are expected to be on the main thread. Most methods pass
 * their arguments and callback straight through and receive raw results from native code;
 * GetLiveDetectType and LiveDectVerify instead encode a WwIdVerify request message to bytes and
 * decode the returned bytes into a typed response before calling a typed callback interface.
 */
package com.tencent.weworklocal.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwIdVerify;
import com.tencent.weworklocal.foundation.callback.IIDVerifyCommonCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.StringUtil;
import unnamed.Logger;

public class IDVerifyService extends NativeHandleHolder {
    private static final String TAG = "IDVerifyService";

    /**
     * The handle is stored as given and passed as the first argument of every native call.
     */
    public IDVerifyService(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void CheckCredNameReq(final String creidName, final String creidNo,
                                 final String creidValid, final IIDVerifyCommonCallback callback) {
        Check.ensureInMainThread();
        // Native code reports straight to the caller's callback, with no Java-side wrapping or
        // decoding in this method.
        nativeCheckCredNameReq(mNativeHandle, creidName, creidNo, creidValid, callback);
    }

    public void GetIDcardOcr(final int businessId, final String imgUrl,
                             final String selectTarget, final boolean isFrontCam,
                             final IIDVerifyCommonCallback callback) {
        Check.ensureInMainThread();
        nativeGetIDcardOcr(mNativeHandle, businessId, imgUrl, selectTarget, isFrontCam, callback);
    }

    /**
     * businessId and buinessId are separate parameters and both travel to native code in this
     * order, so callers must supply each.
     */
    public void GetLiveDetectPin(final int businessId, final String liveDetectSeq, final String creidName,
                                 final String creidNo, final int buinessId, final IIDVerifyCommonCallback callback) {
        Check.ensureInMainThread();
        nativeGetLiveDetectPin(mNativeHandle, businessId, liveDetectSeq, creidName, creidNo, buinessId, callback);
    }

    public void GetLiveDetectSeq(int businessId, IIDVerifyCommonCallback callback) {
        Check.ensureInMainThread();
        nativeGetLiveDetectSeq(mNativeHandle, businessId, callback);
    }

    public void GetLiveDetectType(final String liveDetectSeq, int businessId,
                                  final String license, final GetLiveDetectTypeCallback callback) {
        Check.ensureInMainThread();
        // The three arguments map to businessid, seqNo and selectData of the request message,
        // which is serialized with MessageNano.toByteArray before the native call.
        WwIdVerify.YiShanGetLiveDetectTypeReq request = new WwIdVerify.YiShanGetLiveDetectTypeReq();
        request.businessid = businessId;
        request.seqNo = liveDetectSeq;
        request.selectData = license;
        nativeGetLiveDetectType(mNativeHandle, MessageNano.toByteArray(request), new IIDVerifyCommonCallback() {
            @Override
            public void onResult(int errorCode, byte[] jsonData) {
                WwIdVerify.YiShanGetLiveDetectTypeRsp respond;
                try {
                    // Despite its name, jsonData is parsed as the binary
                    // YiShanGetLiveDetectTypeRsp message.
                    respond = WwIdVerify.YiShanGetLiveDetectTypeRsp.parseFrom(jsonData);
                } catch (Exception e) {
                    Logger.info(TAG, "nativeGetLiveDetectType" + " onResult", e.getMessage());
                    // A parse failure is logged and leaves respond null; the error code is still
                    // delivered.
                    respond = null;
                }

                // isSuccess only reflects whether parsing produced a message, not the errorCode
                // value, and it feeds only the log line.
                final boolean isSuccess = respond != null;
                Logger.info(TAG,
                        "[GetLiveDetectType]",
                        " errorCode: " + errorCode,
                        "calMap:" + isSuccess
                );

                // The callback receives null as the response whenever parsing failed, so it must
                // handle that case.
                callback.onResult(errorCode, respond);
            }
        });
    }

    public void IDcardVerify(final int businessId, final String creidName, final String creidNo,
                             final String imagesUrl, final String ocrExtra,
                             final IIDVerifyCommonCallback callback) {
        Check.ensureInMainThread();
        nativeIDcardVerify(mNativeHandle, businessId, creidName, creidNo, imagesUrl, ocrExtra, callback);
    }

    public boolean IsFront(int businessId) {
        Check.ensureInMainThread();
        return nativeIsFront(mNativeHandle, businessId);
    }

    public void LiveDectVerify(final String liveDetectSeq, final String creidName, final String creidNo,
                               final int businessId, final String imagesUrl, final String miniProgramAppId,
                               final String liveDetectInfo, final int commBusinessId, final LiveDectVerifyCallback callBack) {
        Check.ensureInMainThread();

        // Only miniProgramAppId and imagesUrl are normalized to empty strings before being set on
        // the request; liveDetectSeq, creidName, creidNo and liveDetectInfo are copied as given.
        String StrMiniProgramAppId = miniProgramAppId;
        String StrImagesUrl = imagesUrl;
        if (miniProgramAppId == null) {
            StrMiniProgramAppId = "";
        }
        // imagesUrl is replaced by an empty string whenever StringUtil.isValid returns false for
        // it, a test separate from the plain null check used for the app id.
        if (!StringUtil.isValid(imagesUrl)) {
            StrImagesUrl = "";
        }

        WwIdVerify.YiShanLiveDetectVerifyReq request = new WwIdVerify.YiShanLiveDetectVerifyReq();
        request.businessid = businessId;
        request.seqNo = liveDetectSeq;
        request.name = creidName;
        request.creidNo = creidNo;
        request.url = StrImagesUrl;
        request.miniprogramAppid = StrMiniProgramAppId;
        request.detectData = liveDetectInfo;
        request.commBuinessid = commBusinessId;
        nativeLiveDectVerify(mNativeHandle, MessageNano.toByteArray(request), new IIDVerifyCommonCallback() {
            @Override
            public void onResult(int errorCode, byte[] jsonData) {
                WwIdVerify.YiShanLiveDetectVerifyRsp respond;
                try {
                    // Decoding mirrors GetLiveDetectType: a failed parse is logged, respond stays
                    // null and callBack still gets the errorCode.
                    respond = WwIdVerify.YiShanLiveDetectVerifyRsp.parseFrom(jsonData);
                } catch (Exception e) {
                    Logger.info(TAG, "nativeLiveDectVerify" + " onResult", e.getMessage());
                    respond = null;
                }

                final boolean isSuccess = respond != null;
                Logger.info(TAG,
                        "[LiveDectVerify]",
                        " errorCode: " + errorCode,
                        "calMap:" + isSuccess
                );

                callBack.onResult(errorCode, respond);
            }
        });
    }

    public void LiveVideoVerify(final int businessId, final String liveDetectSeq, final String creidName,
                                final String creidNo, final String imagesUrl, final String miniProgramAppId,
                                final String liveDetectInfo, final String videoUrl, final String videoName,
                                final String ocrExtra, final IIDVerifyCommonCallback callback) {
        Check.ensureInMainThread();
        // All ten values and the callback are passed positionally; the native signature lists them
        // in the same order, so adding or reordering a parameter means changing both.
        nativeLiveVideoVerify(mNativeHandle, businessId, liveDetectSeq, creidName, creidNo, imagesUrl, miniProgramAppId, liveDetectInfo, videoUrl, videoName, ocrExtra, callback);
    }

    private native void nativeCheckCredNameReq(long nativeHandle, final String creidName, final String creidNo,
                                               final String creidValid, final IIDVerifyCommonCallback callback);

    private native void nativeGetIDcardOcr(long nativeHandle, int businessId, final String imgUrl,
                                           final String selectTarget, boolean isFrontCam,
                                           final IIDVerifyCommonCallback callback);

    private native void nativeGetLiveDetectPin(long nativeHandle, final int businessId, final String liveDetectSeq,
                                               final String creidName, final String creidNo, final int buinessId,
                                               final IIDVerifyCommonCallback callback);

    private native void nativeGetLiveDetectSeq(long nativeHandle, int businessId, IIDVerifyCommonCallback callback);

    private native void nativeGetLiveDetectType(long nativeHandle, byte[] request, final IIDVerifyCommonCallback callback);

    private native void nativeIDcardVerify(long nativeHandle, final int businessId, final String creidName,
                                           final String creidNo, final String imagesUrl, final String ocrExtra,
                                           final IIDVerifyCommonCallback callback);

    /**
     * The only native method here that answers synchronously, returning its result directly
     * instead of through a callback.
     */
    private native boolean nativeIsFront(long nativeHandle, int businessId);

    private native void nativeLiveDectVerify(long nativeHandle, byte[] request, final IIDVerifyCommonCallback callback);

    private native void nativeLiveVideoVerify(long nativeHandle, final int businessId, final String liveDetectSeq,
                                              final String creidName, final String creidNo, final String imagesUrl,
                                              final String miniProgramAppId, final String liveDetectInfo, final String videoUrl,
                                              final String videoName, final String ocrExtra, final IIDVerifyCommonCallback callback);

    /**
     * Typed callback for GetLiveDetectType; respond is null when the native bytes could not be
     * parsed.
     */
    public interface GetLiveDetectTypeCallback {
        void onResult(int errorCode, WwIdVerify.YiShanGetLiveDetectTypeRsp respond);
    }

    /**
     * Typed callback for LiveDectVerify, with the same null-on-parse-failure rule.
     */
    public interface LiveDectVerifyCallback {
        void onResult(int errorCode, WwIdVerify.YiShanLiveDetectVerifyRsp respond);
    }
}
