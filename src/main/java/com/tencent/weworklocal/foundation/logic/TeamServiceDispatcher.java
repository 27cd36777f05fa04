/*
 * Completes TeamService by sending a few operations to the SaaS-side TeamService in
 * com.tencent.wework.foundation.logic instead of to native code, and adapting that service's
 * callback types back to this package's ones. Each forwarding method looks the SaaS service up
 * again through getSaasService, which yields null if the lookup throws. GetInviteContent chooses
 * per call between that service and the inherited native path, and getCorpSuperAdmin also maps the
 * returned vids to local ones before answering.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetCorpInviteContentCallback;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import unnamed.Logger7;

public class TeamServiceDispatcher extends TeamService {
    private static final String TAG = "TeamServiceDispacher";

    public TeamServiceDispatcher(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Returns null whenever the lookup throws; the exception is logged and not rethrown.
     */
    private static com.tencent.wework.foundation.logic.TeamService getSaasService() {
        com.tencent.wework.foundation.logic.TeamService teamService = null;
        try {
            teamService = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile()
                    .getServiceManager().GetTeamService();
        } catch (Throwable e) {
            Logger7.warn(TAG, "getSaasService failed: " + e);
        }
        return teamService;
    }

    @Override
    public void GetInviteContent(int i, int i1, boolean shouldUseSaas, final IGetCorpInviteContentCallback callback) {
        // The SaaS path hands the five values on unchanged, so no Base64 decoding is done. The
        // else path goes through the three-argument form, that is suiteVid 0, where any inviteType
        // other than 4 is decoded.
        if (shouldUseSaas) {
            getSaasService().GetInviteContent(i, i1, new com.tencent.wework.foundation.callback.IGetCorpInviteContentCallback() {
                @Override
                public void onResult(int i, String s, String s1, String s2, String s3) {
                    callback.onResult(i, s, s1, s2, s3);
                }
            });
        } else {
            super.GetInviteContent(i, i1, callback);
        }
    }

    @Override
    public void ModifyCorpConfigForSaas(int modifyType, Corpinfo.CorpConfig corpConfig, final ICommonStringCallback callback) {
        // The config goes to the SaaS service as it is, without the convertToLocalPb step that the
        // inherited ModifyCorpConfig applies.
        getSaasService().ModifyCorpConfig(modifyType, corpConfig, new com.tencent.wework.foundation.callback.ICommonStringCallback() {
            @Override
            public void onResult(int i, String s) {
                if (callback == null) {
                    return;
                }
                callback.onResult(i, s);
            }
        });
    }

    @Override
    public void VerifyCurrentMobileVerifyCode(String code, final ICommonStringCallback callback) {
        getSaasService().VerifyCurrentMobileVerifyCode(code,
                (errorCode, response) -> {
                    if (callback != null) {
                        callback.onResult(errorCode, response);
                    }
                });
    }

    @Override
    public void getCorpSuperAdmin(final ICommonLongArrayCallback callback) {
        // When this check fails, the method returns after a warning and callback is never called,
        // so callers cannot count on an answer.
        if (!CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            Logger7.warn(TAG, "getCorpSuperAdmin but not login saas!!!!!");
            return;
        }
        getSaasService().getCorpSuperAdmin(new com.tencent.wework.foundation.callback.ICommonLongArrayCallback() {
            @Override
            public void onResult(int retCode, String errMsg, long nCorpId, long[] vids) {
                // Conversion reports back through a lambda, so callback runs only once
                // VidConverter delivers vidMapping. The array passed on is what getSortedArray
                // builds from the SaaS vids and that mapping; retCode, errMsg and nCorpId pass
                // through unchanged.
                VidConverter.convertVidsToLocal(vids, (vidMapping) -> {
                    long[] localVids = VidConverter.getSortedArray(vids, vidMapping);
                    callback.onResult(retCode, errMsg, nCorpId, localVids);
                });
            }
        });
    }
}
