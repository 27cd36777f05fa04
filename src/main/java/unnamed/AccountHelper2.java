/*
 * Static helpers for the account and login flow, all reaching the native layer through
 * Application.getInstance().GetProfileManager(). checkPcStatus2 asks which other devices are
 * signed in and hands a parsed, filtered list to the caller. loginWithCaptcha and loginByWxCode
 * forward login requests and relay their result callbacks. getLoginIntent2 and
 * startLoginWxAuthActivity build and launch the login activity. The static currentUser is shared
 * state: updateLoginUserInfo fills it and its update callback keeps overwriting it through
 * setCurrentUser, while jumpToNewDeviceVerifyPage records newDeviceVerifyFlag before it opens the
 * verification page once the self-signed certificates are fetched.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.wecomponent.ServiceLocator;
import com.tencent.wework.common.controller.InternationalCodeEngine;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.model.pb.CarrierTokenProtocol;
import com.tencent.wework.foundation.model.pb.CliInfoProtocol;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IGetSelfSignCertsCallback;
import com.tencent.weworklocal.foundation.callback.ILoginAuthErrorCallback;
import com.tencent.weworklocal.foundation.callback.IQueryMultiPcStateCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.GrandProfileService;

import java.util.ArrayList;
import java.util.List;

public class AccountHelper2 {

    /**
     * Process-wide cached user. It is written by setCurrentUser, by the update callback in
     * updateLoginUserInfo and, when still null, by the value that method gets back.
     */
    public static UserInfo currentUser;
    public static boolean pendingFlag = false;
    public static boolean loginFlag = false;
    /**
     * Holds the newDevice argument of the latest jumpToNewDeviceVerifyPage call, set before the
     * certificate request starts.
     */
    public static boolean newDeviceVerifyFlag = false;

    /**
     * Reports the multi-device login state to listener asynchronously. When no local profile
     * exists it returns at once and listener is never called, so callers must not wait on it in
     * that case.
     */
    public static void checkPcStatus2(DepartmentService.IMultiDeviceLoginStateCallback listener, boolean refresh) {
        // 本地没有档案，无需查询多终端登录的状态
        if (!ServiceLocator.service(IAccount.class).isProfileExist()) {
            return;
        }

        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().QueryMultiPCState(new IQueryMultiPcStateCallback() {
            @Override
            public void onResult(int errCode, byte[][] onlineInfo, int version, byte[] qrcode, int qrExpiredTime) {
                int i = 0;
                TraceLog.info("AccountHelper", "checkPcStatus()", "onResult", errCode, WwUtil.arrayLength(onlineInfo), WwUtil.byteArrayLength(qrcode), qrExpiredTime);
                // On any non-zero errCode the listener gets null for both the device list and the
                // QR info, while version and qrExpiredTime are still passed through.
                if (errCode != 0) {
                    if (listener != null) {
                        listener.onResult(errCode, null, version, null, qrExpiredTime);
                    }
                    return;
                }
                CliInfoProtocol.QrCodeInfo qrCodeInfo = null;
                // A QR payload that fails to parse is only logged; qrCodeInfo stays null and the
                // device list is still processed and delivered.
                try {
                    if (qrcode != null) {
                        qrCodeInfo = CliInfoProtocol.QrCodeInfo.parseFrom(qrcode);
                    }
                    if (qrCodeInfo != null) {
                        TraceLog.info("AccountHelper", "checkPcStatus() qrcode", qrCodeInfo.qrcode, qrCodeInfo.devType);
                    }
                } catch (Exception e) {
                    TraceLog.error("AccountHelper", "QueryPCState() error", e.getMessage());
                }
                // On success the list is always non-null, and it is empty when onlineInfo is null
                // or holds no entries.
                List<CliInfoProtocol.OnlineInfo> onlineInfos = new ArrayList<>();
                if (onlineInfo != null) {
                    int size = WwUtil.arrayLength(onlineInfo);
                    while (i < size) {
                        try {
                            CliInfoProtocol.OnlineInfo onLine = CliInfoProtocol.OnlineInfo.parseFrom(onlineInfo[i]);
                            // Keeps entries that are online, plus entries whose devType is 0 even
                            // when offline; an offline entry with devType 2, for example, is
                            // dropped and only logged.
                            if (onLine.online || onLine.devType == 0) {
                                onlineInfos.add(onLine);
                            } else {
                                TraceLog.info("AccountHelper", "checkPcStatus() filter offline:", onLine.online, onLine.onlineStat, onLine.devType, onLine.devId, onLine.devName);
                            }
                            i++;
                        } catch (Exception e2) {
                            TraceLog.error("AccountHelper", "checkPcStatus()", "onResult", e2);
                            // A parse failure stops the loop rather than skipping the bad entry:
                            // entries from index i onward are not read, but those kept before it
                            // are still delivered.
                            break;
                        }
                    }
                }
                if (listener != null) {
                    listener.onResult(errCode, onlineInfos, version, qrCodeInfo, qrExpiredTime);
                }
            }
        });
    }

    /**
     * Sends a phone-plus-captcha login check with an empty one-click item, and relays the error
     * code, extra and logicReserved values unchanged to loginAuthErrorCallback when one is given.
     */
    public static void loginWithCaptcha(String country, String phone, String code, boolean force, String sessionID, long lastSendCaptchaTime, ILoginAuthErrorCallback loginAuthErrorCallback) {
        PhoneItemProtocol.PhoneItem phone2 = new PhoneItemProtocol.PhoneItem();
        // String.getBytes() encodes with the platform default charset; phone must be non-null or
        // this throws before any request is made.
        phone2.phoneNumber = phone.getBytes();
        phone2.internationalCode = InternationalCodeEngine.getValidInternationalCode(country).getBytes();
        Application.getInstance().GetProfileManager().GetGrandProfileService().LoginCheckCaptcha(phone2, new CarrierTokenProtocol.OneClickLoginPhoneItem(), code, force, sessionID, lastSendCaptchaTime, (errorcode, extra, logicReserved) -> {
            if (loginAuthErrorCallback != null) {
                loginAuthErrorCallback.onResult(errorcode, extra, logicReserved);
            }
        });
    }

    /**
     * Starts a login with the given code and state and relays the result to loginAuthErrorCallback
     * when it is non-null; with a null callback the result is dropped.
     */
    public static void loginByWxCode(String code, String state, boolean needTransferInfo, String marketId, ILoginAuthErrorCallback loginAuthErrorCallback) {
        Application.getInstance().GetProfileManager().GetGrandProfileService().LoginByWxCodeForSaas(code, state, needTransferInfo, marketId, (errorcode, extra, logicReserved) -> {
            if (loginAuthErrorCallback != null) {
                loginAuthErrorCallback.onResult(errorcode, extra, logicReserved);
            }
        });
    }

    public static GrandProfileService getGrandProfileService() {
        return Application.getInstance().GetProfileManager().GetGrandProfileService();
    }

    /**
     * Returns the value just stored, so callers can assign and use it in one expression.
     */
    public static UserInfo setCurrentUser(UserInfo userInfo) {
        currentUser = userInfo;
        return currentUser;
    }

    public static Intent getLoginIntent2(Context context, boolean isQRcode, boolean hasAnimation, int logoutType, String wwCode) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.tencent.wework.login.controller.LoginWxAuthActivity");
        intent.putExtra("popupAnimation", true);
        intent.putExtra("extra_show_logo_animation", hasAnimation);
        intent.putExtra("extra_logout_type", logoutType);
        intent.putExtra("extra_login_by_ww_code", wwCode);
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(67108864);
        TraceLog.info("AccountHelper", "getLoginIntent()", isQRcode, wwCode);
        return intent;
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    /**
     * Opens url in a web page once the self-signed certificate request answers. The launch happens
     * whatever errorCode comes back, and an exception from it is logged and swallowed, so the
     * caller gets no failure signal.
     */
    public static void jumpToNewDeviceVerifyPage(Context context, final String url, boolean newDevice, final PlatformCallbackContext platformCallbackContext) {
        newDeviceVerifyFlag = newDevice;
        // A call from a thread other than the main thread is only logged; the request still goes
        // ahead.
        if (!ThreadUtil.isMainThread()) {
            Logger7.error("AccountHelper", "jumpToNewDeviceVerifyPage must run on MainThread");
        }
        final Context context2 = context;
        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().GetSelfSignCertsAsync(new IGetSelfSignCertsCallback() {
            @Override
            public void onResult(int errorCode, byte[][] cert) {
                Logger7.info("AccountHelper", "GetSelfSignCertsAsync errorCode= " + errorCode);
                try {
                    JsWebLauncher.launch(context2, "",
                            url, 0, false, platformCallbackContext);
                } catch (Exception e) {
                    Logger7.error("AccountHelper", e.getMessage());
                }
            }
        });
    }

    /**
     * Returns null without touching currentUser when FeatureSwitch is off. Otherwise it builds
     * user info for the logged-in user, with scene type (7, 0L) when isSpecial is true and null
     * otherwise, and returns currentUser.
     */
    public static UserInfo updateLoginUserInfo(final UserInfo.UserInfoUpdateListener listener, boolean isSpecial) {
        if (!FeatureSwitch.isEnabled()) {
            return null;
        }
        com.tencent.weworklocal.foundation.model.User loginUser = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().LoginUser();
        if (loginUser == null) {
            Logger7.error("AccountHelper", "updateLoginUserInfoNoforceRefresh user is null. ");
        }
        // Each time the update callback fires it overwrites currentUser before telling the
        // caller's listener, so a later update replaces the value returned here.
        UserInfo newUserInfo = UserInfo.getUserInfoWithScene(loginUser, new UserInfo.UserInfoUpdateListener() {
            @Override
            public void onUserInfoUpdate(com.tencent.weworklocal.foundation.model.User tangUser, UserInfo userInfo) {
                // The callback always overwrites currentUser, and listener exceptions are
                // caught and logged so they cannot break that update.
                AccountHelper2.setCurrentUser(userInfo);
                if (listener != null) {
                    try {
                        listener.onUserInfoUpdate(tangUser, userInfo);
                    } catch (Exception e) {
                        Logger7.error("AccountHelper", "onUserInfoUpdate listener error: " + e);
                    }
                }
            }
        }, isSpecial ? new UserSceneType(7, 0L) : null);
        // The returned info only fills an empty cache; an existing currentUser is kept and
        // returned instead of newUserInfo until the callback replaces it.
        if (currentUser == null) {
            currentUser = newUserInfo;
        }
        return currentUser;
    }


    /**
     * Broadcasts the same event, id 15 carrying wxInfo, on two event channels, the weworklocal one
     * first.
     */
    public static void notifyWxLogin(GrandLogin.WxInfo wxInfo) {
        ConversationCache cache = WwUtil.getConversationCache();
        cache.sendEvent("weworklocal.login.event", 15, 0, 0, wxInfo);
        cache.sendEvent("wework.login.event", 15, 0, 0, wxInfo);
    }

    /**
     * Returns false only for a null context. Otherwise it starts the login activity with an empty
     * code and returns true once the start is requested.
     */
    public static boolean startLoginWxAuthActivity(Context context, boolean isQRcode, boolean hasAnimation, int logoutType) {
        if (context == null) {
            return false;
        }
        WwUtil.startActivity(context, getLoginIntent2(context, isQRcode, hasAnimation, logoutType, ""));
        return true;
    }
}
