/*
 * Routes scanned code strings to an action. The actions are a PC or SaaS login by key, a lishi pay
 * order, a contact detail for user and weixin profile links, a hand-off to the weixin SDK for
 * chat-room and pay links, a zip-app launch, a registered scheme handler, or a plain web page or
 * result screen. Instance methods share one Activity, which they finish after a hand-off when
 * goback is set. They also share one Handler whose pending message 100 keeps a second login scan
 * from starting within 15 seconds. Static helpers sort urls by prefix, and decodeUrlIfNeeded asks
 * the server for an action code on untrusted http links before the listener sees them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.tencent.moai.platform.osslog.OSSLOG_CloudServiceOutContact;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprisemgr.api.LishiBuyAndPayCallback;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ILoginByQrCodeCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.LoginService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

public class QrScanHandler implements ScanHelperInterface {
    /**
     * Used only as a timer: no message is ever handled, so message 100 simply lapses after its
     * delay. new Handler() binds to the constructing thread's Looper, so the object must be built
     * on a Looper thread such as the main thread.
     */
    public Handler handler = null;
    /**
     * Screen used to launch login and contact screens, and finished after a hand-off when goback
     * is true. Every finish call checks it for null first.
     */
    public Activity activity = null;

    public QrScanHandler(Activity activity) {
        handler = new Handler();
        this.activity = activity;
    }

    @Override
    public boolean decodeQrCode(String codeStr, ScanActionCallback.DecodeListener listener) {
        // Always returns true, because the outcome arrives later through this wrapper. The wrapper
        // tries login and confirm handling first and forwards to the caller's listener only when
        // that did nothing, always with type QR_CODE and timeout 0.
        decodeUrlIfNeeded(this.activity, codeStr, "QR_CODE", new ScanActionCallback.DecodeListener() {
            @Override
            public boolean handleDecode(String codeStr, String codeType, boolean isFinished, int timeout) {
                boolean handledResult = QrScanHandler.this.handleDecodeResult(codeStr, isFinished);
                if (!handledResult && listener != null) {
                    listener.handleDecode(codeStr, "QR_CODE", isFinished, 0);
                }
                return true;
            }
        });
        return true;
    }

    /**
     * Handles only login-type codes, and only while isFinished is false; a null or finished code
     * returns false. Returns true when it opened the admin scan page or started a login.
     */
    public final boolean handleDecodeResult(String codeStr, boolean isFinished) {
        boolean handled = false;
        if (codeStr != null && !isFinished) {
            String key = ScanActionCallback.extractLoginKey(codeStr);
            String lishiParam = getLishiPayParam(codeStr);
            // The connect/confirm link carries no login key, so it opens the admin scan page
            // instead.
            if (TextUtils.isEmpty(key) && codeStr.startsWith("https://open.weixin.qq.com/connect/confirm")) {
                WebNavigator.get().startWebActivity("", "https://work.weixin.qq.com/wework_admin/wechat_scan", 0L, 0, false, false);
                handled = true;
            } else if (!TextUtils.isEmpty(key) && TextUtils.isEmpty(lishiParam)) {
                loginScan(key);
                handled = true;
            }
        }
        Logger7.d("scan", "qrCode:", codeStr, Boolean.valueOf(handled));
        return handled;
    }

    /**
     * Entry point that always asks for the activity to be finished after a hand-off (goback true).
     */
    public void handleScan(Activity activity, String codeStr) {
        handleQrRecognized(activity, codeStr, true);
    }

    @Override
    public boolean handleScanResult(String codeStr) {
        boolean handled;
        String key = null;
        Logger7.log(3, "scan", "handleDecode start");
        if (codeStr != null) {
            String lishiParam = null;
            // Prefixes are tested in order and the rest of the string becomes the key; for
            // example, a code ending in auth?key=abc gives key abc.
            if (codeStr.startsWith("http://wx.wework.qq.com/cgi-bin/crtx_auth?key=")) {
                key = codeStr.substring("http://wx.wework.qq.com/cgi-bin/crtx_auth?key=".length());
            } else if (codeStr.startsWith("http://wx.wework.qq.com/cgi-bin/auth?key=")) {
                key = codeStr.substring("http://wx.wework.qq.com/cgi-bin/auth?key=".length());
            } else if (codeStr.startsWith("http://wx.wework.qq.com/cgi-bin/error?key=")) {
                key = codeStr.substring("http://wx.wework.qq.com/cgi-bin/error?key=".length());
            } else if (codeStr.startsWith("https://gov.weixin.qq.com/login_pc?key=")) {
                Uri uri = Uri.parse(codeStr);
                key = codeStr.substring("https://gov.weixin.qq.com/login_pc?key=".length());
                // The login_pc form also carries saas_key and starts the SaaS login here. The
                // loginScan(key) call below still runs, but it only logs while the pending flag is
                // on.
                loginScanWithSaasKey(key, uri.getQueryParameter("saas_key"));
            } else if (codeStr.contains("/wework_admin/hongbao_lishi_pay?param=")) {
                int idx = codeStr.indexOf("/wework_admin/hongbao_lishi_pay?param=");
                // The pay marker may sit anywhere in the string, and the text after it is taken;
                // for example, ...hongbao_lishi_pay?param=P gives P.
                lishiParam = codeStr.substring("/wework_admin/hongbao_lishi_pay?param=".length() + idx);
            }
            // Decision order: a confirm link without a key, then a login key, then a pay param.
            // Returns false when none applies, including for a null code.
            if (TextUtils.isEmpty(key) && codeStr.startsWith("https://open.weixin.qq.com/connect/confirm")) {
                WebNavigator.get().startWebActivity("", WwUtil.resolveLocalUrl("http://wwlocal.qq.com/wework_admin/wechat_scan"));
                handled = true;
            } else if (!TextUtils.isEmpty(key)) {
                loginScan(key);
                handled = true;
            } else if (TextUtils.isEmpty(lishiParam)) {
                handled = false;
            } else {
                // Only failures are acted on: a non-zero errenum opens the purchase-failed screen
                // with the server's result text.
                EnterpriseMgrProvider.get().sendLishiBuyAndPay(lishiParam, new LishiBuyAndPayCallback() {
                    @Override
                    public void onLishiBuyResult(int errenum, String result) {
                        if (errenum != 0) {
                            EnterpriseMgrProvider.get().startActivity_BuyLishiFailedActivity(errenum, result);
                        }
                    }
                });
                handled = true;
            }
        } else {
            handled = false;
        }
        Logger7.d("scan", "qrCode:", codeStr, "key:", key);
        return handled;
    }

    @Override
    public void handleQrRecognized(Activity activity, String codeString, boolean goback) {
        if (codeString == null) {
            return;
        }
        // Non-url strings go to the scheme handlers and then to the result screen. For urls, the
        // first matching prefix in this chain wins, and the last branch treats any other http(s)
        // link as a web page subject to host confirmation.
        if (WwUtil.isUrlOrPattern(codeString)) {
            Uri.parse(codeString);
            if (codeString.startsWith("https://work.weixin.qq.com/u/") || codeString.startsWith("https://work.weixin.qq.com/ct")) {
                // User-profile (/u/) and ct links resolve the contact; nothing happens while the
                // feature switch is off.
                checkFriendQrCodeNeedLoginSaas(activity, codeString);
            } else if (codeString.contains("/wework_admin/hongbao_lishi_pay?param=")) {
                int idx = codeString.indexOf("/wework_admin/hongbao_lishi_pay?param=");
                String paramStr = codeString.substring(idx + "/wework_admin/hongbao_lishi_pay?param=".length());
                // A blank param is dropped without notice, and the activity stays open.
                if (!StringUtils3.isBlankString(paramStr)) {
                    EnterpriseMgrProvider.get().sendLishiBuyAndPay(paramStr, new LishiBuyAndPayCallback() {
                        @Override
                        public void onLishiBuyResult(int errenum, String result) {
                            if (errenum != 0) {
                                EnterpriseMgrProvider.get().startActivity_BuyLishiFailedActivity(errenum, result);
                            }
                        }
                    });
                    if (this.activity != null && goback) {
                        this.activity.finish();
                    }
                }
            } else if (codeString.startsWith("http://weixin.qq.com/r/") || codeString.startsWith("https://weixin.qq.com/r/")) {
                // Weixin profile links are counted and then looked up. WxCodeContactCallback opens
                // the contact or reports the error, and nothing is looked up while the feature
                // switch is off.
                StatisticsUtil.reportCount(78502730, "scan_wxProfile", 1);
                if (FeatureSwitch.isEnabled()) {
                    ContactService.getService().GetContactByWXCode(codeString, new WxCodeContactCallback(this, goback, codeString));
                }
            } else if (codeString.startsWith("http://weixin.qq.com/g/")) {
                // Chat-room and face-to-face pay links are handed to the weixin SDK. Only its
                // return value is logged, and the activity stays open.
                Logger7.d("ScanHelper", "sendScanResultToWx WEIXIN_CHATROOM", WXSDKEngine.getInstance().sendScanResultToWx(codeString));
            } else if (codeString.startsWith("https://wx.tenpay.com/f2f")) {
                Logger7.d("ScanHelper", "sendScanResultToWx WEIXIN_F2F_PAY", WXSDKEngine.getInstance().sendScanResultToWx(codeString));
            } else if (codeString.startsWith("https://open.weixin.qq.com/connect/confirm")) {
                WebNavigator.get().startWebActivity(null, WwUtil.resolveLocalUrl("http://wwlocal.qq.com/wework_admin/wechat_scan"));
                if (this.activity != null && goback) {
                    this.activity.finish();
                }
            } else if (!codeString.startsWith("http://") && !codeString.startsWith("https://")) {
                // Zip-app urls launch by agent id, which assumes activity is a FragmentActivity.
                // Other non-http strings go to the scheme handlers, and they open as a web page
                // when none accepts them.
                if (codeString.startsWith(WebNavigator.get().getZipAppPrefix_ZipAppContainerUtil())) {
                    Logger7.v("ScanHelper", "handleQrRecognized, is a zipapp url");
                    handleZipAppUrl(codeString, (FragmentActivity) this.activity);
                } else if (!dispatchToSchemeHandler(codeString, this.activity, null, null, goback)) {
                    WebNavigator.get().startWebActivity(null, codeString);
                }
            } else {
                Logger7.d("ScanHelper", "handleDecode", codeString);
                // When confirmHost returns true, the link opens at once through the QR jump path.
                // The listener is for the dialog case and only finishes the activity when goback
                // is set.
                boolean hostAllowed = IntentExtrasReader.confirmHost(this.activity, Uri.parse(codeString).getHost(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (QrScanHandler.this.activity != null && goback) {
                            QrScanHandler.this.activity.finish();
                        }
                    }
                });
                if (hostAllowed) {
                    WebNavigator.get().startWebActivity_QRJumpUtil(codeString);
                    if (this.activity != null && goback) {
                        this.activity.finish();
                    }
                }
            }
        } else if (!dispatchToSchemeHandler(codeString, this.activity, null, null, goback)) {
            // Strings that are neither urls nor patterns fall back to the plain result screen when
            // no scheme handler accepts them.
            MessageManager.get().startQrScanResultActivity(this.activity, codeString);
        }
    }

    // A pending message 100 marks a login scan in progress; it expires after 15 seconds.
    public final boolean isLoginScanPending() {
        return this.handler.hasMessages(100);
    }

    /**
     * true posts message 100 with a 15000 ms delay to switch the login guard on. false removes it
     * once the server has answered, so the next scan can log in at once.
     */
    public final void scheduleLoginTimeout(boolean startOrClear) {
        if (startOrClear) {
            this.handler.sendEmptyMessageDelayed(100, 15000L);
        } else {
            this.handler.removeMessages(100);
        }
    }

    public final void loginScan(String qrCode) {
        // A plain login passes an empty SaaS key.
        loginScanWithSaasKey(qrCode, "");
    }

    public final void loginScanWithSaasKey(final String qrCode, final String saasKey) {
        // At most one login runs at a time: a call while the guard is on, or with a null code,
        // only logs. The guard is set before the request and cleared in the result callback, or it
        // lapses after 15 s.
        if (!isLoginScanPending() && qrCode != null) {
            LoginService loginService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService();
            scheduleLoginTimeout(true);
            Logger7.d("ScanHelper", "loginScan code: ", qrCode);
            loginService.LoginSaasByQrCode(qrCode, 1, new ILoginByQrCodeCallback() {
                @Override
                public void onResult(int errorCode, int errcode) {
                    Logger7.d("ScanHelper", "loginScan erro:", Integer.valueOf(errorCode));
                    QrScanHandler.this.scheduleLoginTimeout(false);
                    // errorCode 0 opens the PC login confirmation with the code, scene 2, the
                    // server's errcode and the SaaS key. Any other code shows a toast with the
                    // interpreted error.
                    if (errorCode == 0) {
                        AccountProvider.get().startLoginPcActivity(QrScanHandler.this.activity, qrCode, 2, errcode, saasKey);
                    } else {
                        ToastUtil2.showToast(AccountProvider.get().interpretLoginErrorCode(errorCode, 0, 0, ""), 3);
                    }
                }
            });
        } else {
            Logger7.v("ScanHelper", "loginScan return code: ", qrCode, " mIsTryLoginScan: ", Boolean.valueOf(isLoginScanPending()), "saasCode", saasKey);
        }
    }

    /**
     * Exact-prefix version of the pay-param extraction, for the app host over http or https; any
     * other url returns null. url must not be null, since startsWith is called on it.
     */
    public static final String getLishiPayParam(String url) {
        if (url.startsWith("http://app.work.weixin.qq.com/wework_admin/hongbao_lishi_pay?param=")) {
            return url.substring("http://app.work.weixin.qq.com/wework_admin/hongbao_lishi_pay?param=".length());
        }
        if (!url.startsWith("https://app.work.weixin.qq.com/wework_admin/hongbao_lishi_pay?param=")) {
            return null;
        }
        return url.substring("https://app.work.weixin.qq.com/wework_admin/hongbao_lishi_pay?param=".length());
    }

    public static void checkFriendQrCodeNeedLoginSaas(Activity activity, String qrCode) {
        // Runs only with the feature switch on. SaaS-category links use the SaaS lookup only when
        // saasQrLoginEnabled is also set; every other link, including SaaS links with that flag
        // off, uses the normal lookup.
        if (FeatureSwitch.isEnabled()) {
            if (isSaasQrUrl(qrCode) && AppConfig.saasQrLoginEnabled) {
                Logger7.d("ScanHelper", "checkFriendQrCodeNeedLoginSaas isSaasQrCodeUrl, url=" + qrCode);
                openContactByCode(activity, qrCode, true);
                return;
            }
            Logger7.d("ScanHelper", "checkFriendQrCodeNeedLoginSaas QrCodeUrl, url=" + qrCode);
            openContactByCode(activity, qrCode, false);
        }
    }

    public static boolean isSaasQrUrl(String url) {
        // True when the url matches any of the seven link categories below; null or empty is
        // false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return isP2pUserLink(url) || isCtUrl(url) || isWechatUserUrl(url) || isWeixinGroupUrl(url) || isOtherCorpUserLink(url) || isGroupJoinUrl(url) || isMobileProfileUrl(url);
    }

    public static boolean isSaasSsoUrl(@NonNull String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }
        return urlStr.startsWith("https://open.work.weixin.qq.com/login/wwLogin/sso");
    }

    public static void openContactByCode(final Activity activity, final String qrCode, final boolean isErpSaasQr) {
        // isErpSaasQr is passed through to the lookup unchanged.
        ContactService.getService().GetContactByCode(0, qrCode, new IGetUserByIdCallback() {
            private void onUserInfoLoaded(User contactUser, User loadedUser, UserInfo info) {
                Logger7.d("ScanHelper", "initData", "onUserInfoUpdate", "mUserInfo", contactUser.getExtraAttr(), "deptId", info.getAttribute());
                openDetail(contactUser);
            }

            @Override
            public void onResult(int result, User[] users) {
                // On success the first returned user is shown. A user hidden in the org structure
                // opens directly; for other users a UserInfo is created first, and the detail
                // opens when it reports back.
                if (result == 0) {
                    if (users == null || users[0] == null) {
                        Logger7.e("ScanHelper", "GetContactByCode error in user null");
                        return;
                    }
                    final User contactUser = users[0];
                    if (DepartmentService.getDepartmentService().IsUserHiddenInArch(contactUser)) {
                        openDetail(contactUser);
                    } else {
                        UserInfo.createUserInfoAndNotify(contactUser, (loadedUser, info) -> onUserInfoLoaded(contactUser, loadedUser, info), new UserSceneType(11, 0L), true);
                    }
                } else if (result == 10501) {
                    // Codes 10501, 10502 and 10504 each show an alert with their own message, and
                    // the positive button (which == -1) dismisses it. Any other failure is only
                    // logged.
                    DialogUtil.showAlert(activity, null, WwUtil.getString(ResourceIds19.contactCodeError10501), WwUtil.getString(ResourceIds19.btnConfirm), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == -1) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else if (result == 10502) {
                    DialogUtil.showAlert(activity, null, WwUtil.getString(ResourceIds19.contactCodeError10502), WwUtil.getString(ResourceIds19.btnConfirm), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == -1) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else if (result == 10504) {
                    DialogUtil.showAlert(activity, null, WwUtil.getString(ResourceIds19.contactCodeError10504), WwUtil.getString(ResourceIds19.btnConfirm), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == -1) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    Logger7.e("ScanHelper", "GetContactByCode error ", Integer.valueOf(result));
                }
            }

            // Opens the detail from the app context with friend type 103, then finishes the
            // scanning activity unless it is null or already finishing.
            public final void openDetail(User user) {
                ContactNavigator.get().startByFriendType_ContactDetailActivity(WwUtil.appContext, user, 103);
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }, isErpSaasQr);
    }

    public static boolean dispatchToSchemeHandler(String qrCode, Context context, CaptureActivityHandler captureHandler, ScanResultCallback callback, boolean finishCapture) {
        // Asks each registered handler in list order. The first one that accepts handles the code
        // and the method returns true, so later handlers never see it. Returns false when none
        // accepts or the list is empty. The logged index is the accepting handler's position.
        Logger3.i("ScanHelper", "scan", "handleQrStr :", WwUtil.maskString(qrCode));
        int index = 0;
        for (SchemeHandler sh : schemeHandlers) {
            if (sh.acceptScheme(qrCode, callback)) {
                Logger3.d("ScanHelper", "handleQrStr accept by ", Integer.valueOf(index));
                sh.handleScheme(qrCode, context, captureHandler, callback, finishCapture);
                return true;
            }
            index++;
        }
        return false;
    }

    public interface SchemeHandler {
        boolean acceptScheme(String str, ScanResultCallback scanResultCallback);

        void handleScheme(String str, Context context, CaptureActivityHandler captureActivityHandler, ScanResultCallback scanResultCallback, boolean z);
    }

    /**
     * Static registry where order matters, because the first accepting handler wins.
     */
    public static List<SchemeHandler> schemeHandlers = new ArrayList<>();
    /**
     * Hosts whose links skip the server action-code lookup; filled in the static block below.
     */
    public static String[] trustedHosts;

    static {
        // Acceptance is decided by ConfigManager2.handleConvTransferScheme. handleScheme only
        // finishes the screen, and when doFinish is true it casts context to Activity.
        schemeHandlers.add(new SchemeHandler() {
            @Override
            public boolean acceptScheme(String qrCode, ScanResultCallback callback) {
                return ConfigManager2.get().handleConvTransferScheme(qrCode);
            }

            @Override
            public void handleScheme(String qrCode, Context context, CaptureActivityHandler captureHandler, ScanResultCallback callback, boolean doFinish) {
                if (doFinish) {
                    ((Activity) context).finish();
                }
            }
        });
        trustedHosts = new String[]{"work.weixin.qq.com", "mail.qq.com", "doc.qmail.com"};
    }

    public static void handleWechatUser(Context context, String qrStr, ICommonCallback callback) {
        // When connType is 1, an alert is shown and callback is never called. An empty code calls
        // back with 0 at once. Otherwise the scan is counted and, only with the feature switch on,
        // a SaaS login check for scene 1000 continues in WechatUserLoginCallback, which reports
        // through callback.
        if (EnterpriseMgrProvider.get().getCurrentCorpInfo().connType == 1) {
            DialogUtil.showAlert(ActivityStackManager2.get().getTopActivity(), null, WwUtil.getString(ResourceIds19.contactCodeError10504), WwUtil.getString(ResourceIds19.btnConfirm), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == -1) {
                        dialog.dismiss();
                    }
                }
            });
        } else if (TextUtils.isEmpty(qrStr)) {
            if (callback != null) {
                callback.call(0, 0L, 0L, null);
            }
        } else {
            StatisticsUtil.reportCount(78502730, "scan_wxProfile", 1);
            if (FeatureSwitch.isEnabled()) {
                Logger7.d("ScanHelper", "handleWechatUser qrStr", qrStr);
                SaasLoginManager.get().checkSaasLoginWithSence(context, 1000, new WechatUserLoginCallback(callback, qrStr, context));
            }
        }
    }

    public static void reportScanLogFor(String urlStr) {
        // Checks run in this order, so a link matching several categories is logged once under the
        // first. A link in no category logs nothing.
        if (isP2pUserLink(urlStr) || isOtherCorpUserLink(urlStr)) {
            OSSLOG_CloudServiceOutContact.INSTANCE.scanExternalUserQrcode().report();
        } else if (isWechatUserUrl(urlStr)) {
            OSSLOG_CloudServiceOutContact.INSTANCE.scanWechatUserQrcode().report();
        } else if (isGroupJoinUrl(urlStr) || isWeixinGroupUrl(urlStr) || isMobileProfileUrl(urlStr)) {
            OSSLOG_CloudServiceOutContact.INSTANCE.scanExternalGroupQrcode().report();
        }
    }

    public static boolean isWechatUserUrl(@NonNull String url) {
        return url.startsWith("https://u.wechat.com/");
    }

    // Asks the server what to do with an http link unless its host is trusted.
    public static boolean decodeUrlIfNeeded(Context context, String url, String codeType, ScanActionCallback.DecodeListener listener) {
        // App-brand codes are refused with a toast when the server does not support them, and the
        // listener is not called.
        if (!ActivityStackManager2.get().isServerSupportAppBrand_AppBrandLaunchConfig() && AppBrandCodeUtil.isAppBrandCode(codeType)) {
            ToastUtil2.showToastById(ResourceIds19.appBrandNotSupported, 0);
            return false;
        }
        boolean needActionCode;
        // The http prefix test also matches https. Null, non-http and trusted-host urls skip the
        // server and reach the listener at once with isFinished false.
        if (url != null && url.startsWith("http") && !isTrustedHost(url)) {
            needActionCode = true;
        } else {
            needActionCode = false;
        }
        if (needActionCode) {
            OpenApiManager.get().GetUrlActionCode(url, codeType, new UrlActionCodeCallback(context, listener));
        } else if (listener != null) {
            listener.handleDecode(url, codeType, false, 0);
        }
        // true means the listener is called later from UrlActionCodeCallback, not during this
        // call.
        return needActionCode;
    }

    public static void needGetUrlActionCodeWithCheck(Context context, String url, String codeType, ScanActionCallback.DecodeListener listener) {
        // Gate before decodeUrlIfNeeded: SaaS-category links need the scan permission and a SaaS
        // login (scene 1000), SSO links need only the login (scene 6), and all others go straight
        // through. Each refusal reports isFinished true, and the listener must be non-null here,
        // since it is called without a check. A successful login also logs the scan category.
        if (isSaasQrUrl(url)) {
            Logger7.d("ScanHelper", "needGetUrlActionCodeWithCheck isSaasQrCodeUrl, url=" + url);
            if (!EnterpriseMgrProvider.get().canScanSaasQrCode()) {
                Logger7.v("ScanHelper", "needGetUrlActionCodeWithCheck out contact permission close");
                // The listener fires only when the alert's button is pressed, not when the alert
                // appears.
                DialogUtil.showAlert(context, WwUtil.getString(ResourceIds19.saasScanPermissionClosed), null, WwUtil.getString(ResourceIds19.btnConfirm), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.handleDecode(url, codeType, true, 0);
                    }
                });
                return;
            }
            SaasLoginManager.get().checkSaasLoginWithSence(context, 1000, new SaasLoginCallback() {
                @Override
                public void onLoginResult(int result, int errCode, String errMsg, LoginSaasParm loginParams) {
                    if (result != 0) {
                        Logger7.v("ScanHelper", "needGetUrlActionCodeWithCheck not login saas, msg=" + errMsg);
                        listener.handleDecode(url, codeType, true, 0);
                        return;
                    }
                    decodeUrlIfNeeded(context, url, codeType, listener);
                    reportScanLogFor(url);
                }

                @Override
                public void handleLoginParam(LoginSaasParm loginParams, SaasLoginCallback saasCallback) {
                    SaasLoginCallbackHelper.handleLoginParam(this, loginParams, saasCallback);
                }
            });
        } else if (isSaasSsoUrl(url)) {
            Logger7.d("ScanHelper", "needGetUrlActionCodeWithCheck isSaasSSOQrCode, url=" + url);
            SaasLoginManager.get().checkSaasLoginWithSence(context, 6, new SaasLoginCallback() {
                @Override
                public void onLoginResult(int result, int errCode, String errMsg, LoginSaasParm loginParams) {
                    if (result != 0) {
                        Logger7.v("ScanHelper", "needGetUrlActionCodeWithCheck not login saas, msg=" + errMsg);
                        listener.handleDecode(url, codeType, true, 0);
                        return;
                    }
                    decodeUrlIfNeeded(context, url, codeType, listener);
                    reportScanLogFor(url);
                }

                @Override
                public void handleLoginParam(LoginSaasParm loginParams, SaasLoginCallback saasCallback) {
                    SaasLoginCallbackHelper.handleLoginParam(this, loginParams, saasCallback);
                }
            });
        } else {
            decodeUrlIfNeeded(context, url, codeType, listener);
        }
    }

    /**
     * Expects the prefix, then a numeric agent id, then "/". For example, prefix +
     * "1000002/index.html" gives agent id 1000002. Without a "/" or a numeric id, the url is
     * ignored.
     */
    public static void handleZipAppUrl(String url, FragmentActivity fragmentActivity) {
        if (!url.startsWith(WebNavigator.get().getZipAppPrefix_ZipAppContainerUtil())) {
            return;
        }
        String path = url.substring(WebNavigator.get().getZipAppPrefix_ZipAppContainerUtil().length());
        // An empty id, from a url with no slash or with a slash right after the prefix, fails
        // parseLong and is logged.
        String agentId = path.indexOf("/") < 0 ? "" : path.substring(0, path.indexOf("/"));
        long agentIdValue;
        try {
            agentIdValue = Long.parseLong(agentId);
        } catch (NumberFormatException e) {
            Logger7.e("ScanHelper", "handleZipAppUrl invalid agent id");
            return;
        }
        OpenApiManager.get().fetchAppInfoByAgentId(agentIdValue, new AppItemListener() {
            @Override
            public void onAppItemSelected(AppItemData data) {
                // A null app record shows the not-found message on the result screen instead of
                // launching.
                if (data != null) {
                    WebNavigator.get().checkUpdateAndStartWidget(String.valueOf(data.appOpenId), url, data, fragmentActivity);
                } else {
                    Logger7.e("ScanHelper", "fetchAppInfo return null zipapp");
                    IMsg msg = MessageManager.get();
                    Activity activity = fragmentActivity;
                    msg.startQrScanResultActivity(activity, activity.getString(ResourceIds19.zipAppInfoNotFound));
                }
            }
        });
    }

    // Adds the theme color as a query parameter to WeWork and SaaS QR links.
    public static String appendThemeColor(String url) {
        // Example: uiColor #1A73E8 appends color=1A73E8, while a colour without a leading # is
        // used as it is. A blank url, a blank colour, or a host that isWeworkHost rejects and that
        // is not a SaaS link returns the url unchanged.
        if (StringUtils3.isBlankString(url)) {
            return url;
        }
        if (!WwUtil.isWeworkHost(Uri.parse(url).getHost()) && !isSaasQrUrl(url)) {
            return url;
        }
        if (StringUtils3.isBlankString(WwUtil.uiColor)) {
            return url;
        }
        String color = WwUtil.uiColor;
        return CharCodec.addParamToUrl(url, String.format("color=%s", color.indexOf("#") == 0 ? color.substring(1) : color));
    }

    public static int getScanCodeType(String codeType) {
        // QR_CODE maps to 1, WX_CODE to 3, and anything else, including null, to 2.
        return TextUtils.equals(codeType, "QR_CODE") ? 1 : TextUtils.equals(codeType, "WX_CODE") ? 3 : 2;
    }

    public static boolean isOtherCorpUserLink(@NonNull String url) {
        boolean result = false;
        try {
            Uri uri = Uri.parse(url);
            String corpId = uri.getQueryParameter("p2p_strcorpid");
            String lvc = uri.getQueryParameter("lvc");
            String curStrCorpId = AccountProvider.get().getCurStrCorpId();
            // A /u/ link belongs to another corp when it carries lvc and its p2p_strcorpid differs
            // from the current corp id; a missing corp id differs from any non-null current id. A
            // parse error gives false.
            if (url.startsWith("https://work.weixin.qq.com/u/") && !TextUtils.isEmpty(lvc)
                    && !TextUtils.equals(corpId, curStrCorpId)) {
                result = true;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isGroupJoinUrl(@NonNull String url) {
        return url.startsWith("https://work.weixin.qq.com/wework_admin/external_room/join/qrcode")
                || url.startsWith("https://c.weixin.com/g/");
    }

    public static boolean isMobileProfileUrl(@NonNull String url) {
        return url.startsWith("https://work.weixin.qq.com/m/");
    }

    public static boolean isP2pUserLink(@NonNull String url) {
        boolean result = false;
        try {
            Uri uri = Uri.parse(url);
            String corpId = uri.getQueryParameter("p2p_strcorpid");
            String lvc = uri.getQueryParameter("lvc");
            // Only a /u/ link with neither lvc nor p2p_strcorpid counts as a p2p link; a link with
            // lvc is left to isOtherCorpUserLink.
            if (url.startsWith("https://work.weixin.qq.com/u/") && TextUtils.isEmpty(lvc)
                    && TextUtils.isEmpty(corpId)) {
                result = true;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isCtUrl(@NonNull String url) {
        return url.startsWith("https://work.weixin.qq.com/ct");
    }

    public static boolean isTrustedHost(String url) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Throwable ignored) {
        }
        // Hosts are compared case-insensitively, so a MAIL.QQ.COM host matches mail.qq.com. A
        // blank or unparsable url, or one without a host, is never trusted.
        if (uri != null && !StringUtils3.isBlankString(url)) {
            for (String host : trustedHosts) {
                if (TextUtils.isEmpty(uri.getHost())) {
                    return false;
                }
                if (uri.getHost().equalsIgnoreCase(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWeixinGroupUrl(@NonNull String url) {
        return url.startsWith("https://weixin.qq.com/g/");
    }

    /**
     * Static accessors that let outside callback classes, such as WxCodeContactCallback, reach
     * this handler's state.
     */
    public static boolean callHandleDecodeResult(QrScanHandler self, String qrStr, boolean isFinished) {
        return self.handleDecodeResult(qrStr, isFinished);
    }

    public static void setLoginScanPending(QrScanHandler self, boolean startOrClear) {
        self.scheduleLoginTimeout(startOrClear);
    }

    public static Activity getActivity(QrScanHandler self) {
        return self.activity;
    }
}
