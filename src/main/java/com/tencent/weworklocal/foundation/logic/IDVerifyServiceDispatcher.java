/*
 * Extends IDVerifyService so that each verification call is sent either to the inherited native
 * path or to the IDVerifyService of the current profile in the other foundation package, chosen by
 * the IDVerifyType fixed at construction. On the SAAS path the inherited main-thread check is not
 * run, since super is never called, and raw callbacks are passed as method references. For the two
 * typed responses, the SaaS callback's extra String is dropped and its message is handed to
 * ModelConverterUtil.mergeFrom with a new local message. IsFront always uses the native path
 * whatever the type.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.WwIdVerify;
import com.tencent.weworklocal.foundation.callback.IIDVerifyCommonCallback;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;

import unnamed.Logger;

public class IDVerifyServiceDispatcher extends IDVerifyService {
    private static final String TAG = "IDVerifyServiceDispatch";

    /**
     * The LOCAL initializer is overwritten by the constructor; since useSaasService compares
     * against SAAS only, a null type passed in also behaves as LOCAL.
     */
    private IDVerifyType mIdVerifyType = IDVerifyType.LOCAL;

    /**
     * nativeHandle is kept by the parent for the LOCAL path and for IsFront even when SAAS is
     * chosen.
     */
    public IDVerifyServiceDispatcher(long nativeHandle, IDVerifyType idVerifyType) {
        super(nativeHandle);
        mIdVerifyType = idVerifyType;
    }

    /**
     * Fetched anew on every call; only Exception is caught here, so an Error thrown during the
     * lookup propagates, while a caught exception is logged and yields null.
     */
    private com.tencent.wework.foundation.logic.IDVerifyService getSaasService() {
        com.tencent.wework.foundation.logic.IDVerifyService saasIDVerifyService = null;
        try {
            saasIDVerifyService = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getIDVerifyService();
        } catch (Exception e) {
            Logger.error(TAG, "getSaasService error" + e.getMessage());
        }
        return saasIDVerifyService;
    }

    /**
     * The single switch point consulted by every overridden method except IsFront.
     */
    private boolean useSaasService() {
        return mIdVerifyType == IDVerifyType.SAAS;
    }

    @Override
    public void CheckCredNameReq(final String creidName, final String creidNo,
                                 final String creidValid, final IIDVerifyCommonCallback callback) {
        if (useSaasService()) {
            // callback::onResult adapts the local callback to the SaaS callback type by matching
            // the method signature.
            getSaasService().CheckCredNameReq(creidName, creidNo, creidValid, callback::onResult);
        } else
            super.CheckCredNameReq(creidName, creidNo, creidValid, callback);
    }

    @Override
    public void GetIDcardOcr(final int businessId, final String imgUrl,
                             final String selectTarget, final boolean isFrontCam,
                             final IIDVerifyCommonCallback callback) {
        if (useSaasService()) {
            getSaasService().GetIDcardOcr(businessId, imgUrl, selectTarget, isFrontCam, callback::onResult);
        } else
            super.GetIDcardOcr(businessId, imgUrl, selectTarget, isFrontCam, callback);
    }

    @Override
    public void GetLiveDetectPin(final int businessId, final String liveDetectSeq, final String creidName,
                                 final String creidNo, final int buinessId, final IIDVerifyCommonCallback callback) {
        if (useSaasService()) {
            getSaasService().GetLiveDetectPin(businessId, liveDetectSeq, creidName, creidNo, buinessId, callback::onResult);
        } else
            super.GetLiveDetectPin(businessId, liveDetectSeq, creidName, creidNo, buinessId, callback);
    }

    @Override
    public void GetLiveDetectSeq(int businessId, IIDVerifyCommonCallback callback) {
        if (useSaasService()) {
            getSaasService().GetLiveDetectSeq(businessId, callback::onResult);
        } else
            super.GetLiveDetectSeq(businessId, callback);
    }

    @Override
    public void GetLiveDetectType(String liveDetectSeq, int businessId, String license, final GetLiveDetectTypeCallback callback) {
        if (useSaasService()) {
            // Example: a SaaS result (0, s, rsp) reaches callback as (0, mergeFrom(new message,
            // rsp)); s is discarded and a null callback skips the call.
            getSaasService().GetLiveDetectType(liveDetectSeq, businessId, license, new com.tencent.wework.foundation.logic.GrandProfileService.GetLiveDetectTypeCallback() {
                @Override
                public void onResult(int i, String s, WwIdVerify.YiShanGetLiveDetectTypeRsp yiShanGetLiveDetectTypeRsp) {
                    if (callback != null)
                        callback.onResult(i, ModelConverterUtil.mergeFrom(new WwIdVerify.YiShanGetLiveDetectTypeRsp(), yiShanGetLiveDetectTypeRsp));
                }
            });
        } else
            super.GetLiveDetectType(liveDetectSeq, businessId, license, callback);
    }

    @Override
    public void IDcardVerify(final int businessId, final String creidName, final String creidNo,
                             final String imagesUrl, final String ocrExtra,
                             final IIDVerifyCommonCallback callback) {
        if (useSaasService()) {
            getSaasService().IDcardVerify(businessId, creidName, creidNo, imagesUrl, ocrExtra, callback::onResult);
        } else
            super.IDcardVerify(businessId, creidName, creidNo, imagesUrl, ocrExtra, callback);
    }

    @Override
    public boolean IsFront(int businessId) {
        // No SAAS branch: the native IsFront answers for both types.
        return super.IsFront(businessId);
    }

    @Override
    public void LiveDectVerify(final String liveDetectSeq, final String creidName, final String creidNo,
                               final int businessId, final String imagesUrl, final String miniProgramAppId,
                               final String liveDetectInfo, final int commBusinessId, final LiveDectVerifyCallback callBack) {
        if (useSaasService()) {
            // The SaaS service receives imagesUrl and miniProgramAppId as given, without the
            // empty-string normalization the native path applies.
            getSaasService().LiveDectVerify(liveDetectSeq, creidName, creidNo, businessId, imagesUrl, miniProgramAppId, liveDetectInfo, commBusinessId, new com.tencent.wework.foundation.logic.GrandProfileService.LiveDectVerifyCallback() {
                @Override
                public void onResult(int i, String s, WwIdVerify.YiShanLiveDetectVerifyRsp yiShanLiveDetectVerifyRsp) {
                    if (callBack != null) {
                        callBack.onResult(i, ModelConverterUtil.mergeFrom(new WwIdVerify.YiShanLiveDetectVerifyRsp(), yiShanLiveDetectVerifyRsp));
                    }
                }
            });
        } else
            super.LiveDectVerify(liveDetectSeq, creidName, creidNo, businessId, imagesUrl, miniProgramAppId, liveDetectInfo, commBusinessId, callBack);
    }

    @Override
    public void LiveVideoVerify(final int businessId, final String liveDetectSeq, final String creidName,
                                final String creidNo, final String imagesUrl, final String miniProgramAppId,
                                final String liveDetectInfo, final String videoUrl, final String videoName,
                                final String ocrExtra, final IIDVerifyCommonCallback callback) {
        if (useSaasService()) {
            // The SaaS method takes one more argument than the native path, placed before the
            // callback and always set to null here.
            getSaasService().LiveVideoVerify(businessId, liveDetectSeq, creidName, creidNo, imagesUrl, miniProgramAppId, liveDetectInfo, videoUrl, videoName, ocrExtra, null, callback::onResult);
        } else
            super.LiveVideoVerify(businessId, liveDetectSeq, creidName, creidNo, imagesUrl, miniProgramAppId, liveDetectInfo, videoUrl, videoName, ocrExtra, callback);
    }


    /**
     * Lets callers learn which path this instance was built for.
     */
    public IDVerifyType getIdVerifyType() {
        return mIdVerifyType;
    }

    /**
     * LOCAL selects the inherited native calls and SAAS the current profile's service.
     */
    public enum IDVerifyType {
        LOCAL,
        SAAS
    }
}
