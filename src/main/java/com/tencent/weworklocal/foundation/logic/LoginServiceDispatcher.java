/*
 * Lets the local LoginService reach the Saas login service of the current profile. Each ForSaas
 * override, plus LoginSaas and LoginSaasByQrCode, forwards to the matching method of the Saas
 * LoginService. It wraps the caller's callback in one that passes the same values on and does
 * nothing when the caller gave null. The two local Logout overrides first run the local logout
 * through super and then also log out of Saas. They don't wait for the Saas logout, whose callback
 * only logs. The Saas service is looked up anew on every call through getSaasService.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback2;
import com.tencent.weworklocal.foundation.callback.ILoginAuthErrorCallback;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;

import unnamed.Logger3;

public class LoginServiceDispatcher extends LoginService {
    private static final String TAG = "DepartmentServiceDispacher";

    public LoginServiceDispatcher(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Returns null if the lookup throws, and the throwable is logged. The methods below
     * dereference the result directly, so a missing Saas service shows up as a
     * NullPointerException in the caller.
     */
    private static com.tencent.wework.foundation.logic.LoginService getSaasService(){
        com.tencent.wework.foundation.logic.LoginService service = null;
        try {
            service = com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getServiceManager().GetLoginService();
        } catch (Throwable tr){
            Logger3.s(TAG, "getSaasService failed", tr);
        }
        return service;
    }

    @Override
    public byte[] AuthAesEncryptForSaas(byte[] data, byte[] key){
        return getSaasService().AuthAesEncrypt(data, key);
    }

    @Override
    public byte[] CalcCSTForSaas(WwLoginKeys.LoginKeys loginkeys, long uin){
        return getSaasService().CalcCST(loginkeys, uin);
    }

    @Override
    public void ExchangeStForSaas(IExchangeStCallback callback){
        // The wrapper checks callback only when the reply arrives, so a null callback simply drops
        // the result instead of failing.
        getSaasService().ExchangeSt((result, user_vid, login_keys) -> {
            if(callback == null) return;
            callback.onResult(result, user_vid, login_keys);
        });
    }

    @Override
    public void ExchangeStWithBizId(String bizId, IExchangeStCallback callback){
        getSaasService().ExchangeStWithBizId(bizId, (result, user_vid, login_keys) ->{
            if(callback == null) return;
            callback.onResult(result, user_vid, login_keys);
        });
    }


    @Override
    public void LoginSaas(final String userId, final String pwd, final boolean agree, final ICommonLoginCallback callback){
        // Forwards to the Saas LoginForLocal, not to a method named LoginSaas, with the same four
        // arguments in the same order.
        getSaasService().LoginForLocal(userId, pwd, agree, new com.tencent.wework.foundation.callback.ICommonLoginCallback() {
            @Override
            public void onLogin(int errorCode, int st, int limit, String countryList) {
                if(callback != null) {
                    callback.onLogin(errorCode, st, limit, countryList);
                }
            }
        });
    }

    @Override
    public void LoginSaasByQrCode(String qrCode, int operatorVid, final ILoginAuthErrorCallback callback) {
        getSaasService().LoginByQrCode(qrCode, operatorVid, new com.tencent.wework.foundation.callback.ILoginAuthErrorCallback() {
            @Override
            public void onResult(int nResult, String vInfo, LocalJNI.LoginAuthError err) {
                if(callback != null) {
                    callback.onResult(nResult, vInfo, err);
                }
            }
        });
    }

    @Override
    public void RequestLoginKeysForSaas(boolean isLongLoginKey, final IExchangeStCallback2 callback){
        // All five reply values are passed through unchanged, in the order the Saas service gives
        // them.
        getSaasService().RequestLoginKeys(isLongLoginKey, (result, errMsg, authError, user_vid, login_key) -> {
            if (callback == null) return;
            callback.onResult(result, errMsg, authError, user_vid, login_key);
        });
    }

    @Override
    public void SetIpadLoginSelfForSaas(boolean loginSelf){
        getSaasService().SetIpadLoginSelf(loginSelf);
    }

    @Override
    public void LogoutSaas(boolean isMultiLogin, boolean isKick, final ILogoutCallback callback){
        Logger3.s(TAG, "LogoutSaas 1" , isMultiLogin, isKick);
        // This overload always passes 0 as the Saas first argument, followed by both flags as
        // given.
        getSaasService().Logout(0, isMultiLogin, isKick, new com.tencent.wework.foundation.callback.ILogoutCallback() {
            @Override
            public void onLogout() {
                Logger3.s(TAG, "LogoutSaas onLogout");
                if (callback != null) {
                    callback.onLogout();
                }
            }
        });
    }

    @Override
    public void LogoutSaas(int extra, boolean isStopNotice, final ILogoutCallback callback) {
        Logger3.s(TAG, "LogoutSaas 2" , extra, isStopNotice);
        // Uses the three-argument Saas Logout: extra and isStopNotice are passed through as given.
        getSaasService().Logout(extra, isStopNotice, new com.tencent.wework.foundation.callback.ILogoutCallback() {
            @Override
            public void onLogout() {
                Logger3.s(TAG, "LogoutSaas onLogout");
                if (callback != null) {
                    callback.onLogout();
                }
            }
        });
    }

    @Override
    public void Logout(final ILogoutCallback callback) {
        // The local logout runs first and gets the caller's callback. The Saas logout that follows
        // reports only to the log, so the caller is never told when it finishes.
        super.Logout(callback);
        Logger3.s(TAG, "LogoutSaas when local Logout");
        getSaasService().Logout(0, false, new com.tencent.wework.foundation.callback.ILogoutCallback() {
            @Override
            public void onLogout() {
                Logger3.s(TAG, "LogoutSaas onLogout");
            }
        });
    }

    @Override
    public void Logout(ICommonLoginCallback callback, final boolean tokenExpired) {
        super.Logout(callback, tokenExpired);
        Logger3.s(TAG, "LogoutSaas when local Logout 2" , tokenExpired);
        // tokenExpired goes in the second position, the one the other three-argument calls fill
        // with isStopNotice or with false.
        getSaasService().Logout(0, tokenExpired, new com.tencent.wework.foundation.callback.ILogoutCallback() {
            @Override
            public void onLogout() {
                Logger3.s(TAG, "LogoutSaas onLogout");
            }
        });
    }

}
