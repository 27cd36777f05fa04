/*
 * Routes the SaaS-side profile and login calls of GrandProfileService to a second
 * GrandProfileService fetched from Application.getInstance() in the other foundation package,
 * while Logout stays with the inherited implementation. Each forwarding method looks the target up
 * again through getSaasService, so nothing is cached between calls. Results come back through
 * lambdas that drop them when the caller's callback is null, so callers may pass null for
 * fire-and-forget calls. LoginCheckCaptcha is the one call that first converts its xConfInfo
 * through VidConverter before forwarding.
 */
package com.tencent.weworklocal.foundation.logic;

import CRTX_WWK.GrandLoginCgi;

import com.tencent.wework.foundation.model.pb.CarrierTokenProtocol;
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol;
import com.tencent.weworklocal.foundation.callback.GetNoAuthConfigCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ILoginAuthErrorCallback;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;
import com.tencent.weworklocal.foundation.callback.ITwoByteArrayCallback;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import unnamed.LogUtil;
import unnamed.Logger;

public class GrandProfileServiceDispatcher extends GrandProfileService {

    private static final String TAG = "GrandProfileServiceDispacher";

    public GrandProfileServiceDispatcher(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Walks the Application instance, the profile manager and then GetGrandProfileService; if any
     * step throws, the Throwable is swallowed and null is returned.
     */
    private static com.tencent.wework.foundation.logic.GrandProfileService getSaasService() {
        com.tencent.wework.foundation.logic.GrandProfileService saasIDVerifyService = null;
        try {
            saasIDVerifyService = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetGrandProfileService();
        } catch (Throwable throwable) {
        }
        return saasIDVerifyService;
    }

    @Override
    public void ChangeCurrentProfileForSaas(long xConfInfo) {
        // Passes xConfInfo through unchanged, unlike LoginCheckCaptcha.
        getSaasService().ChangeCurrentProfile(xConfInfo);
    }

    @Override
    public void GetLoginQrCodeAndKeyForSaas(long xConfInfo, ITwoByteArrayCallback callback) {
        // The callback argument is captured by the lambda and checked on each result rather than
        // before the call, so the SaaS request is issued even when no one listens.
        getSaasService().GetLoginQrCodeAndKey(xConfInfo, (i, s, bytes, bytes1) -> {
            if (callback == null)
                return;
            callback.onResult(i, s, bytes, bytes1);
        });
    }

    @Override
    public void LoginByWxCodeForSaas(String wxformcode, String corpId, boolean isFromOem, String inviteCode, ILoginAuthErrorCallback callback) {
        getSaasService().LoginByWxCode(wxformcode, corpId, isFromOem, inviteCode, (errCode, errMsg, info) -> {
            if (callback == null)
                return;
            callback.onResult(errCode, errMsg, info);
        });
    }

    @Override
    public void LoginCheckCaptcha(PhoneItemProtocol.PhoneItem phoneItem, CarrierTokenProtocol.OneClickLoginPhoneItem oneClickLoginPhoneItem, String phoneNum, boolean isLoginByWx, String captcha, long xConfInfo, ILoginAuthErrorCallback callback) {
        // The SaaS call runs only inside the conversion callback, so it waits for the converted
        // value x; the log records the original and converted values side by side.
        VidConverter.convertVidToSaas(xConfInfo, (x) -> {
            Logger.info(TAG, "LoginCheckCaptcha", xConfInfo, x);
            getSaasService().LoginCheckCaptcha(phoneItem, oneClickLoginPhoneItem, phoneNum, isLoginByWx, captcha, x, (errCode, errMsg, info) -> {
                if (callback == null)
                    return;
                callback.onResult(errCode, errMsg, info);
            });
        });
    }

    @Override
    public void Logout(ILogoutCallback callback) {
        // Local logout only; the SaaS session is ended separately by LogoutSaas.
        super.Logout(callback);
    }

    @Override
    public void LogoutSaas(ILogoutCallback callback) {
        // getGid comes from the inherited service and is only logged here.
        LogUtil.info(TAG, "LogoutSaas gid logout, gid:", getGid());
        getSaasService().Logout(() -> {
            if (callback == null)
                return;
            callback.onLogout();
        });
    }

    @Override
    public void RefreshDeviceid() {
        getSaasService().RefreshDeviceid();
    }

    @Override
    public void checkQrCodeLoginForSaas(ICommonResultDataCallback callback) {
        getSaasService().checkQrCodeLogin((i, resultData) -> {
            if (callback == null)
                return;
            callback.onResult(i, resultData);
        });
    }

    @Override
    public void getConfigByNoAuth(GrandLoginCgi.NLGetConfigReq request, GetNoAuthConfigCallback callback) {
        getSaasService().getConfigByNoAuth(request, (i, nlGetConfigRespond) -> {
            if (callback == null)
                return;
            callback.onResult(i, nlGetConfigRespond);
        });
    }


}
