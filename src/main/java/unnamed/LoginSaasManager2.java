/*
 * Coordinates logging into the cloud service from the local client. Entry points build a
 * LoginSaasParm for a scene or a tip message, then go through showSaasLoginChooseDialog or
 * doAutoLoginSaas. Those either answer the caller at once or queue its callback in the shared
 * CombineSaasLoginCallback. Real logins run either in the proxy activity or through a chain: a
 * DepartmentService code fetch, an AccountProvider check, then LoginSaasVidManager. The
 * inLoginProcess flag and the pending-callback map are shared state that is reset only when the
 * combined callback fires, so overlapping requests get one result. The manager is reached as a
 * singleton, and most entry points are marked for the main thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.tencent.moai.platform.osslog.OSSLOG_CloudServiceLogin;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.logic.GrandProfileService;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.loginsaas.impl.LoginSaasProxyActvity;
import com.tencent.wework.loginsaas.impl.LoginSaasVidManager;
import com.tencent.weworklocal.foundation.callback.ICloudServiceLoginGetCodeCallback;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.LoginService;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginSaasManager2 {
    public LoginSaasManager2() {
    }

    // 将图标类型映射为登录场景，强制时统一使用 1000
    public final int getIconType(int iconType, boolean halfLoginFlag) {
        // Icon types other than 1, 2 and 3 fall through the switch and yield 0. For example,
        // getIconType(2, false) returns 100, getIconType(7, false) returns 0, and getIconType(2,
        // true) returns 1000.
        int iconTypeInner = 0;
        if (halfLoginFlag) {
            iconTypeInner = 1000;
            return iconTypeInner;
        }
        switch (iconType) {
            case 1:
                iconTypeInner = 200;
                break;
            case 2:
                iconTypeInner = 100;
                break;
            case 3:
                iconTypeInner = 1000;
                break;
        }
        return iconTypeInner;
    }

    /**
     * The instance lives in a constant of the holder interface, which the JVM creates on first
     * access.
     */
    public static LoginSaasManager2 getInstance() {
        return SingletonHolder.instance;
    }

    public static LoginSaasManager2 get() {
        return getInstance();
    }

    public boolean isSaasLogin() {
        return LoginSaasHelper2.isSaasLogin();
    }

    /** The same check as ILoginSaas.isSaasRealLogin (LoginSaasImpl): LoginSaasHelper2.isNonSaasLogin. */
    public boolean isSaasRealLogin() {
        return LoginSaasHelper2.isNonSaasLogin();
    }

    /** A scene's login check: the local login chooser for that scene answers the callback. */
    @MainThread
    public void checkSaasLoginWithSence(Context context, int sence, SaasLoginCallback callback) {
        showLocalLoginChooser(context, sence, callback);
    }

    /**
     * Opens the proxy activity directly. It skips every check in showSaasLoginChooseDialog,
     * registers no callback and leaves inLoginProcess untouched.
     */
    public void startLoginSaas(Context context, LoginSaasParm parm) {
        startLoginSaasActivity(context, parm);
    }

    /**
     * A single shared aggregator. Each queued request's callback is stored here, and all of them
     * are answered together when one login finishes.
     */
    public CombineSaasLoginCallback combineCallback = new CombineSaasLoginCallback();

    /**
     * True from the moment a real login starts until CombineSaasLoginCallback.onLoginResult clears
     * it. doAutoLoginSaas reads it so it does not start a second background login.
     */
    public boolean inLoginProcess = false;

    /**
     * Only launches the activity. The result arrives through whatever callback was queued before.
     */
    public static void startLoginSaasActivity(Context context, LoginSaasParm parm) {
        WwUtil.startActivity(context, LoginSaasProxyActvity.createIntent(context, parm));
    }

    /**
     * Returns true, after showing a dialog, only on the new backend and only for the scenes in the
     * switch. Paired values such as 105 and 1105 share one tip. Any other scene, an empty tip
     * string, or the old backend returns false. For example, scene 1203 on the new backend shows
     * abandonTips203 and returns true.
     */
    public final boolean abandonLoginIfNeeded(Context context, int sence) {
        if (!WwUtil.config.isNewBackend()) {
            return false;
        }
        String msg = "";
        switch (sence) {
            case 105:
            case 1105:
                msg = WwUtil.getString(LoginSaasStrings.abandonTips105);
                break;
            case 203:
            case 1203:
                msg = WwUtil.getString(LoginSaasStrings.abandonTips203);
                break;
            case 205:
            case 1205:
                msg = WwUtil.getString(LoginSaasStrings.abandonTips205);
                break;
            case 1102:
                msg = WwUtil.getString(LoginSaasStrings.abandonTips1102);
                break;
            case 1104:
                msg = WwUtil.getString(LoginSaasStrings.abandonTips1104);
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            DialogUtil.showDialog(context, "", msg, WwUtil.getString(LoginSaasStrings.abandonDialogButton), "");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Half login is needed only when all three hold: the backend is new or auto-login mode is on,
     * there is no cloud login yet, and LoginSaasParm treats the scene as inner.
     */
    public final boolean needHalfLogin(int sence) {
        if (!WwUtil.config.isNewBackend() && !WwUtil.config.isAutoLoginMode()) {
            return false;
        }
        if (LoginSaasHelper2.isSaasLogin()) {
            return false;
        }
        return LoginSaasParm.isInnerScene(sence);
    }

    @MainThread
    public final void showSaasLoginChooseDialog(Context context, final LoginSaasParm param, SaasLoginCallback callback) {
        Logger7.info("LoginSaasManager", "[CloudServiceOpenTips] showSaasLoginChooseDialog", param, LoginSaasHelper2.isNonSaasLogin(), LoginSaasHelper2.isSaasLoginEnabled());
        if (!CloudServiceUtil.isCouldServiceOpen()) {
            Logger7.info("LoginSaasManager", "[CloudServiceOpenTips] showSaasLoginChooseDialog cloud service close");
            if (callback != null) {
                callback.onLoginResult(0, param.type, "cloud service close", param);
            }
            return;
        }
        boolean isSaasLogin = LoginSaasHelper2.isSaasLogin();
        // When a cloud login exists but isSameUserAsProfile is false, a SaaS logout starts. Its
        // completion is only logged, and this method carries on without waiting for it.
        boolean isSaasLogout = LoginSaasHelper2.isSameUserAsProfile();
        if (isSaasLogin && !isSaasLogout) {
            Logger7.warn("LoginSaasManager", "showSaasLoginChooseDialog 当前云服务登录态和本地版登录态不一致，需要退出登录");
            // 云服务登录态和本地版登录态不一致，需要触发退出登录
            LoginService.getService().LogoutSaas(0, false, new ILogoutCallback() {
                @Override
                public void onLogout() {
                    Logger7.warn("LoginSaasManager", "showSaasLoginChooseDialog 云服务登录态异常，退出登录成功");
                }
            });
        }

        // An ongoing account switch is only logged; the flow still continues.
        boolean isSwitchingAccount = LoginModeUtil.isSwitchAccountLogout();
        if (isSwitchingAccount) {
            Logger7.warn("LoginSaasManager", "showSaasLoginChooseDialog 切换登录中，不能触发云服务登录，否则会出现登录异常, isSaasLogin", LoginSaasHelper2.isSaasLogin());
        }

        final int sence = param.sence;

        if (abandonLoginIfNeeded(context, sence)) {
            Logger7.info("LoginSaasManager", "[CloudServiceOpenTips] showSaasLoginChooseDialog needAbandenLogin");
            if (callback != null) {
                callback.onLoginResult(2, param.type, "needAbandenLogin", param);
            }
            return;
        }

        // needHalfLogin is true only for inner scenes. The same scene is tested again below, so
        // reaching this branch hands the request and its callback to autoLoginSaas and then
        // returns.
        if (needHalfLogin(sence)) {
            Logger7.verbose("LoginSaasManager", "[CloudServiceOpenTips] needHalfLogin但是却没有半登录态，重新走autoLoginSaas");
            autoLoginSaas(callback);
            if (LoginSaasParm.isInnerScene(sence)) {
                Logger7.verbose("LoginSaasManager", "[CloudServiceOpenTips] 补走autoLoginSaas，belong2Inner return");
                return;
            }
        }

        if (!needRealLogin(sence)) {
            Logger7.info("LoginSaasManager", "[CloudServiceOpenTips] showSaasLoginChooseDialog not needRealLoginSaas");
            if (callback != null) {
                callback.onLoginResult(0, param.type, "already login", param);
            }
            return;
        }

        // The flag is set before the callback is queued, so a later doAutoLoginSaas call only
        // queues its callback and does not start a parallel login. The callback is queued before
        // the jump check. When no activity is launched, it still gets the result of the login
        // already running.
        this.inLoginProcess = true;
        getCombineCallback().addCallback(param, callback);

        // This flag is cleared in CombineSaasLoginCallback.onLoginResult. While it is set, no new
        // activity is launched.
        if (LoginSaasProxyActvity.mIsJump2OhterLoginPage) {
            Logger7.info("LoginSaasManager", "[CloudServiceOpenTips] showSaasLoginChooseDialog isJump2OhterLoginPage, can not restart");
            return;
        } else {
            startLoginSaasActivity(context, param);
        }
    }

    @MainThread
    public void showLocalLoginChooser(Context context, int sence, SaasLoginCallback callback) {
        boolean halfLoginFlag = getHalfLoginFlag(sence);
        String tips = getLoginTipsText(sence);
        LoginSaasParm param = new LoginSaasParm(1,
                sence, tips, WwUtil.getString(LoginSaasStrings.localLoginSubText), "", "", halfLoginFlag);
        showSaasLoginChooseDialog(context, param, callback);
    }

    public final boolean getHalfLoginFlag(int sence) {
        return LoginSaasParm.isOutContactScene(sence);
    }

    /**
     * Meeting scenes, VoIP scenes and scene 1400 get sceneTipsFormat filled with a scene name.
     * Every other scene, including the ones listed explicitly, gets defaultTips. The checks run in
     * this order, so a scene that matches both meeting and VoIP gets the meeting name.
     */
    public final String getLoginTipsText(int sence) {
        String tips = "";
        if (LoginSaasParm.isMeetingScene(sence)) {
            tips = WwUtil.getFormatString(LoginSaasStrings.sceneTipsFormat, WwUtil.getString(LoginSaasStrings.meetingSceneName));
        } else if (LoginSaasParm.isVoipScene(sence)) {
            tips = WwUtil.getFormatString(LoginSaasStrings.sceneTipsFormat, WwUtil.getString(LoginSaasStrings.voipSceneName));
        } else if (sence == 1400) {
            tips = WwUtil.getFormatString(LoginSaasStrings.sceneTipsFormat, WwUtil.getString(LoginSaasStrings.wxqSceneName));
        } else if (sence == 1300 || sence == 3 || sence == 1001) {
            tips = WwUtil.getString(LoginSaasStrings.defaultTips);
        } else if (sence == 1500 || sence == 1501 || sence == 1502 || sence == 1503 || sence == 1504 || sence == 1505) {
            tips = WwUtil.getString(LoginSaasStrings.defaultTips);
        } else {
            tips = WwUtil.getString(LoginSaasStrings.defaultTips);
        }
        return tips;
    }

    @MainThread
    public void showCloudServiceTipsDialog(Context context, WwRichmessage.CloudServiceOpenTips tips, boolean isWcOperation, SaasLoginCallback callback) {
        LoginSaasParm param = new LoginSaasParm(2,
                getIconType(tips.iconType, isWcOperation),
                WwUtil.getFormatString(LoginSaasStrings.sceneTipsFormat, StringUtil3.nullToEmpty(tips.subject)),
                WwUtil.getString(LoginSaasStrings.cloudServiceSubText),
                StringUtil3.nullToEmpty(tips.title),
                StringUtil3.nullToEmpty(tips.imageUrl),
                tips.iconType == 3
        );
        showSaasLoginChooseDialog(context, param, callback);
    }

    @MainThread
    public void showPcLoginTipsDialog(Context context, int sence, WwRichmessage.CloudServicePCLoginTips tips, SaasLoginCallback callback) {
        final LoginSaasParm param = new LoginSaasParm(1,
                sence,
                new String(tips.loginKey),
                (int) tips.sendTime,
                getLoginTipsText(sence),
                WwUtil.getString(LoginSaasStrings.localLoginSubText), "", "", getHalfLoginFlag(sence));
        showSaasLoginChooseDialog(context, param, callback);
    }

    @MainThread
    public final void doAutoLoginSaas(final SaasLoginCallback callback, boolean isManualLogin) {
        Logger7.info("LoginSaasManager", "[CloudServiceOpenTips] autoLoginSaas", isManualLogin);
        final LoginSaasParm parm = new LoginSaasParm(4, 1, isManualLogin);
        if (!CloudServiceUtil.isCouldServiceOpen()) {
            Logger7.info("LoginSaasManager", "[CloudServiceOpenTips] autoLoginSaas cloud service close");
            if (callback != null) {
                callback.onLoginResult(0, parm.type, "cloud service close", parm);
            }
            return;
        }
        boolean isSaasLogin = LoginSaasHelper2.isSaasLogin();
        if (isSaasLogin) {
            Logger7.verbose("LoginSaasManager", "[CloudServiceOpenTips] autoLoginSaas isSaasLogin");
            if (callback != null) {
                callback.onLoginResult(0, parm.type, "already login", parm);
            }
            return;
        }

        // The callback is queued before the in-process check, so a caller who arrives mid-login is
        // still answered by the running login.
        getCombineCallback().addCallback(parm, callback);
        if (isInLoginProcess()) {
            Logger7.verbose("LoginSaasManager", "[CloudServiceOpenTips] autoLoginSaas mIsInLoginProcess");
        } else {
            this.inLoginProcess = true;
            autoLoginSaasWithoutPhone(parm, getCombineCallback());
        }
    }

    @MainThread
    public void autoLoginSaas(final SaasLoginCallback callback) {
        // Manual login means the app is not in auto-login mode.
        boolean isManualLogin = !WwUtil.config.isAutoLoginMode();
        doAutoLoginSaas(callback, isManualLogin);
    }

    // 判断该场景是否需要真正登录云服务
    public static boolean needRealLogin(int sece) {
        // Scene 1002 never needs a real login, and neither does an existing non-SaaS login. The
        // old backend always needs one. On the new backend with SaaS login enabled, only outer
        // scenes need one; otherwise the answer is true. For example, on the new backend with SaaS
        // login disabled, every scene but 1002 needs a real login unless isNonSaasLogin holds.
        if (sece == 1002) {
            return false;
        }
        if (LoginSaasHelper2.isNonSaasLogin()) {
            return false;
        }

        if (!WwUtil.config.isNewBackend()) {
            return true;
        }

        if (LoginSaasHelper2.isSaasLoginEnabled()) {
            return LoginSaasParm.isOuterScene(sece);
        }
        return true;
    }

    /**
     * A two-step chain. First it fetches a code from DepartmentService. Then it passes that code
     * as the SMS code to loginSaasWithPhone with the local_no_mobile marker, which sets authType
     * to 3. A failed fetch reports ret 2. The final login result is forwarded with parm.type.
     */
    public void autoLoginSaasWithoutPhone(final LoginSaasParm parm, final SaasLoginCallback callback) {
        Logger7.log(4, "LoginSaasManager", "autoLoginSaasWithoutPhone：" + parm);
        DepartmentService.getDepartmentService().CloudServiceLoginGetCode(new ICloudServiceLoginGetCodeCallback() {
            @Override
            public void onResult(int ret, String errmsg, String smsCode) {
                if (ret != 0 && callback != null) {
                    Logger7.log(4, "LoginSaasManager", "CloudServiceLoginGetCode fail code = " + ret + " errmsg " + errmsg);
                    callback.onLoginResult(2, parm.type, "CloudServiceLoginGetCode fail", parm);
                    return;
                }
                // FeatureSwitch.getVid() fills the needOpenCloudService argument here.
                loginSaasWithPhone("", "local_no_mobile", smsCode, parm, FeatureSwitch.getVid(), new LoginResultCallback() {
                    @Override
                    public void onResult(int loginRet, String loginErrmsg) {
                        Logger7.log(4, "LoginSaasManager", "autoLoginSaasWithoutPhone, " + loginRet + ", " + errmsg);
                        if (callback != null) {
                            callback.onLoginResult(loginRet, parm.type, loginErrmsg, parm);
                        }
                    }
                });
            }
        }, true);
    }

    /**
     * Broadcasts two account messages. The second carries whether this login turned a half login
     * into a real one.
     */
    public void notifyLoginSuccess(final LoginSaasParm param) {
        AccountProvider.get().notifyAccountMsg(10023, -1);
        AccountProvider.get().notifyAccountMsg_Saas(1, -1, param.halfLogin2RealLogin);
    }

    /**
     * Only logs: the local vid, the account's SaaS vid and the login user's SaaS vid, side by
     * side.
     */
    public final void logLoginSucInfo() {
        long vid = AccountProvider.get().getVid();
        long saasVid = AccountProvider.get().getSaasVid();
        long local2saasVid = AccountProvider.get().getLoginUser().getSaasVid();
        Logger7.verbose("LoginSaasManager", "[loginsaas] logLoginSucInfo", "localVid", vid, "saasVid", saasVid, "local2saasVid", local2saasVid);
    }

    /**
     * 手机号登录云服务，phone 为 local_no_mobile 时走后台认证
     */
    public void loginSaasWithPhone(String countryCode, String phone, String smsCode, @NonNull final LoginSaasParm parm,
                                   long needOpenCloudService, LoginResultCallback resultCallback) {
        Logger7.info("LoginSaasManager", "loginSaasWithPhone", countryCode, phone, parm);
        // The phone value picks authType: 3 for the local_no_mobile marker, 1 otherwise. The rest
        // of the chain runs in PhoneLoginGetCodeCallback, which fetches a code and then runs the
        // captcha check.
        if ("local_no_mobile".equals(phone)) {
            parm.authType = 3;
        } else {
            parm.authType = 1;
        }
        DepartmentService.getDepartmentService().CloudServiceLoginGetCode(new PhoneLoginGetCodeCallback(this, resultCallback,
                countryCode, phone, smsCode, needOpenCloudService, parm));
    }

    public void loginSaasWithWxcode(String countryCode, String wxCode, @NonNull final LoginSaasParm parm, LoginResultCallback resultCallback) {
        // Unlike the phone path, authType is not set here. WxCodeLoginCallback sets it after the
        // scan login succeeds.
        Logger7.info("LoginSaasManager", "loginSaasWithWxcode", countryCode, parm);

        DepartmentService.getDepartmentService().CloudServiceLoginGetCode(new WxCodeGetCodeCallback(this, resultCallback,
                countryCode, wxCode, parm));
    }

    /**
     * 企业版启动时恢复云服务登录态
     */
    public void recoveryLoginSaas() {
        Logger7.info("LoginSaasManager", "recoveryLoginSaas start, vid: " + FeatureSwitch.getCurrentVid());
        // isEnterpriseStartLogin works as a guard. It is set true before the login below and reset
        // in that login's callback whatever the result, so a call made while one runs returns
        // here.
        if (AccountProvider.get().isEnterpriseStartLogin()) {
            Logger7.log(4, "LoginSaasManager", "cannot recoveryLoginSaas " + AccountProvider.get().isEnterpriseStartLogin() + ", " + WwUtil.config.isEnterpriseMode());
            return;
        }
        //不是企业版启动，不需要处理
        if (!WwUtil.config.isEnterpriseMode()) {
            Logger7.log(4, "LoginSaasManager", "cannot recoveryLoginSaas " + AccountProvider.get().isEnterpriseStartLogin() + ", " + WwUtil.config.isEnterpriseMode());
            return;
        }
        GrandLogin.CorpInfoList list = GrandProfileService.getService().GetCorpInfoList();
        // Only the first corp in the list is used. A null or empty list, a null first entry or a
        // zero vid ends the recovery without logging in.
        if (list == null || list.corps == null || list.corps.length == 0 || null == list.corps[0] || 0 == list.corps[0].vid) {
            Logger7.log(4, "LoginSaasManager", "recoveryLoginSaas GetCorpInfoList empty");
            return;
        }
        long vid = list.corps[0].vid;
        // Switches to that corp's profile and refreshes it. The half-login check below runs after
        // this switch.
        com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetGrandProfileService().ChangeCurrentProfile(vid);
        Application.getInstance().GetProfileManager().RefreshCurrentProfile();
        boolean bHalfLogin = false;
        //判断当前的登录状态
        if (AccountProvider.get().isProfileExist()) {
            bHalfLogin = FeatureSwitch.isHalfLogin();
            Logger7.log(4, "LoginSaasManager", "recoveryLoginSaas get origin bHalfLogin: " + bHalfLogin);
        }

        //旧的后台没有半登录状态
        if (bHalfLogin && !WwUtil.config.isNewBackend()) {
            Logger7.log(4, "LoginSaasManager", "recoveryLoginSaas 旧后台情况下，半登录态不用恢复");
            return;
        }

        //登录中，防止重复登录
        AccountProvider.get().setEnterpriseStartLogin(true);
        // Uses type 4 with authType 4. bHalfLogin stays false when no profile exists. On success
        // the login is reported and broadcast through notifyLoginSuccess. The combined callback is
        // not involved, so inLoginProcess is never touched here.
        final LoginSaasParm parm = new LoginSaasParm(4, 2, bHalfLogin);
        parm.authType = 4;
        LoginSaasVidManager.INSTANCE.loginSaas(parm, new LoginResultCallback() {
            @Override
            public void onResult(int ret, String errmsg) {
                Logger7.log(4, "LoginSaasManager", "recoveryLoginSaas: " + ret + " ,errMsg, " + errmsg);
                if (ret == 0) {
                    OSSLOG_CloudServiceLogin.INSTANCE.mobileAutoLoginCloudService().report();
                    notifyLoginSuccess(parm);
                }
                AccountProvider.get().setEnterpriseStartLogin(false);
            }
        });
    }

    /**
     * Fans one login result out to every queued caller. addCallback keeps the first callback for a
     * parameter and ignores later ones whose key is equal under LoginSaasParm's equals and
     * hashCode. Null callbacks are stored but skipped at delivery.
     */
    public class CombineSaasLoginCallback implements SaasLoginCallback {
        public HashMap<LoginSaasParm, SaasLoginCallback> pendingCallbacks = new HashMap<>();

        @Override
        public void addCallback(LoginSaasParm parm, SaasLoginCallback callback) {
            if (!pendingCallbacks.containsKey(parm)) {
                pendingCallbacks.put(parm, callback);
            }
        }

        @Override
        @MainThread
        public void onLoginResult(int ret, int type, String errmsg, LoginSaasParm param) {
            Logger7.info("LoginSaasManager", "CombineSaasLoginCallback onResult", ret, type, errmsg, param);
            // Toasts appear only for types other than 4: success on 0, failure on any code but 3,
            // and nothing at all for 3.
            if (4 != type) {
                if (ret == 0) {
                    ToastUtil2.showSuccess(WwUtil.getString(LoginSaasStrings.loginSuccessToast));
                } else if (ret != 3) {
                    ToastUtil2.showError(WwUtil.getString(LoginSaasStrings.loginFailToast));
                }
            }
            // Success side effects run once here, before the queued callbacks, not once for each
            // caller.
            if (ret == 0) {
                logLoginSucInfo();
                notifyLoginSuccess(param);
                LoginSuccessHelper.handle();
            }
            Iterator<Map.Entry<LoginSaasParm, SaasLoginCallback>> iterator = pendingCallbacks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<LoginSaasParm, SaasLoginCallback> entry = iterator.next();
                SaasLoginCallback callback = entry.getValue();
                if (callback == null) {
                    continue;
                }
                LoginSaasParm entryParm = entry.getKey();
                // Each caller gets back its own queued parameter and type, not the parameter that
                // produced this result.
                callback.onLoginResult(ret, entryParm.type, errmsg, entryParm);
            }

            // The real-name check waits 1.5 seconds, then runs against whatever activity is on top
            // at that moment.
            if (param.needCheckRealName && ret == 0) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserInfo userInfo = AccountProvider.get().getLoginUserInfo(null);
                        AccountProvider.get().realNameCheck(ActivityStackManager2.get().getTopActivity(), userInfo, 0, LoginSaasStrings.realNameCheckTitle, LoginSaasStrings.realNameCheckMessage);
                    }
                }, 1500L);
            }

            // Clearing the queue and both flags ends this login process, so the next request
            // starts a new one.
            pendingCallbacks.clear();
            inLoginProcess = false;
            LoginSaasProxyActvity.mIsJump2OhterLoginPage = false;
        }
    }

    public interface SingletonHolder {
        /**
         * Created once, when the holder's field is first read.
         */
        LoginSaasManager2 instance = new LoginSaasManager2();
    }

    public SaasLoginCallback getCombineCallback() {
        return combineCallback;
    }

    public boolean isInLoginProcess() {
        return inLoginProcess;
    }
}
