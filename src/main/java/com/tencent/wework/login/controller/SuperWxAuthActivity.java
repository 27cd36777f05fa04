/*
 * A base login page that drives several login modes (WeChat authorization codes, account and
 * password or domain accounts, SMS codes, phone numbers, third-party apps reached by scheme or
 * bound service, and bundled H5 pages) through WeworkLoginApi, and sends most failures into
 * handleLoginError. Each mode sets the login button spinning, sends a request, and in its callback
 * either opens the next page, usually the enterprise info page with request code 101, or hands the
 * error codes to handleLoginError, which picks a page or dialog by server code and resets the
 * button. Fields such as mCode, mLogining, mAccount, mCorpName, mVid and mCorpId carry state from
 * a request to its callback, so later error pages get account context. Hooks such as
 * setLoginButtonLogining, onLoginCheckResult, onLoginConfigRefreshed and onWxLoginFailed are empty
 * here and can be overridden. Third-party codes from the event bus, the bound service and
 * WebNavigator all meet in onThirdAppLoginFinish.
 */
package com.tencent.wework.login.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.controller.InternationalCodeEngine;
import com.tencent.wework.common.controller.InternationalCodeSelectorActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.ILocalLoginEngine;
import com.tencent.wework.login.api.LoginSafeVerifyInfoActivity_SafeVerifyType;
import com.tencent.wework.login.api.SuperWxAuthActivity_RequestCode;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.login.views.InternationalPhoneInputDialog;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.IADDomainLoginCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLogin3rdAppCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserInfoByWxCodeCallback;
import com.tencent.weworklocal.foundation.callback.ILoginForgetPasswordInfoCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConvTransferHelper;
import com.tencent.weworklocal.foundation.logic.GrandProfileService;
import com.tencent.weworklocal.foundation.model.DomainInfo;

import java.util.List;

import unnamed.AccountHelper2;
import unnamed.ActivityStackManager2;
import unnamed.AccountProvider;
import unnamed.AnimRes;
import unnamed.AppDownloader;
import unnamed.AttendanceManager;
import unnamed.AppForegroundState;
import unnamed.AuthCodeManager;
import unnamed.ConfigFactory;
import unnamed.ConfigManager2;
import unnamed.CountryCode;
import unnamed.DialogUtil;
import unnamed.DrawableRes8;
import unnamed.EnterpriseEntity;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.IWeworkLocalInterface;
import unnamed.JsWebActivityParam;
import unnamed.LastLoginStore;
import unnamed.Logger7;
import unnamed.LoginDomainUtil;
import unnamed.CertHelper;
import unnamed.AppInstallChecker;
import unnamed.PhoneNumberValidator;
import unnamed.ResourceIds19;
import unnamed.StringRes5;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ThirdAppLoginCallback;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.UrlFormatter;
import unnamed.VersionCheck;
import unnamed.ViewUtil;
import unnamed.WebNavigator;
import unnamed.WeworkLoginApi;
import unnamed.WxConstants;

import wwkauth.Wwauthdef;

public class SuperWxAuthActivity extends LoginSuperActivity implements WXSDKEngine.WxAuthCallback, ThirdAppLoginCallback {
    /**
     * Values of the ret field in the WeChat auth responses: 2 makes handleNormalWxLogin log in
     * directly with the embedded login data, and 1 makes both WeChat handlers open the
     * bind-account page.
     */
    public static final int LOCAL_WX_LOGIN_BIND = 2;
    public static final int LOCAL_WX_LOGIN_UNBIND = 1;
    private static final String TAG = "SuperWxAuthActivity";

    public String mInternationalCode;
    /**
     * True while a WeChat or third-party login request is running; onWxAuthOK uses it together
     * with mCode to drop a repeated code, and the third-party callback and onWxAuthFail clear it.
     */
    public boolean mLogining = false;
    /**
     * Passed as the first argument to the WeChat, password, SMS-code and SMS-login requests;
     * starts true.
     */
    public boolean mIsAddAccount = true;

    /**
     * Last WeChat authorization code handed to localLoginWithWxCode; empty until the first one
     * arrives.
     */
    private String mCode = "";
    public String mMobile;
    public String mEmail;
    /**
     * mAccount and mCorpName hold account context that handleLoginError and selectSidEnterprise
     * store, for the pages opened on codes 167 and 169 and for handleSingleEntityResult.
     */
    private String mAccount;
    private String mCorpName;
    /**
     * mCorpId and mVid come from the userInfo of the last failure that had one; zero makes the
     * face pages fall back to the login defaults.
     */
    private long mCorpId;
    private long mVid;
    public Context mContext;
    /**
     * Name typed for the last account login; the password and domain callbacks save it as the last
     * login name on success, and it stays null if no account login ran on this page.
     */
    private String currentLoginName;
    private byte[] mCorpData;
    /**
     * Created while the activity is constructed on the main thread, so its posts run there;
     * checkDomainAndLogin posts its domain error dialog through it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set when the bundled H5 login page opens; onThirdAppLoginFinish clears it and
     * mShowErrorDialogListener reads it to reopen that page.
     */
    private boolean mIsLocalH5Login = false;
    /**
     * Lets onResume run the domain check once, on the first resume that finds domain info.
     */
    private boolean mIsFirstEnter = true;
    /**
     * Set when a web login page opens so the next onResume resets the login button, unless login
     * event 20 clears it first.
     */
    private boolean mOnResumeSetLoginButtonLoginingState = false;
    /**
     * When true, a successful login with WeChat login data finishes through handleLoginSuccess
     * instead of opening the enterprise info page.
     */
    public boolean mIsSkipEnterpriseInfoConfirmActivity = false;

    @Override
    public void onCreate(Bundle arg0) {
        mContext = this;

        super.onCreate(arg0);

        // Subscribes to the login event channel that onTPFEvent handles; onDestroy unsubscribes
        // the same name.
        WwUtil.getEventBus().registerEvents(this, new String[]{"weworklocal.login.event"});
    }

    @Override
    public void onWxAuthOK(String code) {
        // A second callback with the same non-blank code while a login is still running counts as
        // a failure instead of sending the code again: a repeated code "abc" while mLogining is
        // true goes to onWxLoginFailed, whereas a new code replaces mCode and starts a login.
        if (mLogining && !StringUtils3.isBlankString(code) && StringUtils3.equalsNullable(code, mCode)) {
            onWxLoginFailed();
        } else {
            mLogining = true;
            mCode = code;
            localLoginWithWxCode(code);
        }
    }

    /**
     * Hook run when a WeChat login cannot start or fails; empty here.
     */
    public void onWxLoginFailed() {

    }

    @Override
    public void onWxAuthFail(boolean isCancel) {
        // Clearing the flag lets the next authorization code start a login even when it equals
        // mCode.
        mLogining = false;
        onWxLoginFailed();
   }

    @Override
    public void onDestroy() {
        WwUtil.getEventBus().unregisterEvents(new String[]{
                "weworklocal.login.event"
        }, this);

        // Unbinds through the same context on which bindService succeeded in do3rdAppLogin, either
        // the activity or the application context, then forgets it so it is not unbound twice.
        if (mBoundServiceContext != null) {
            mBoundServiceContext.unbindService(sc);
            mBoundServiceContext = null;
        }

        super.onDestroy();
    }

    @Override
    public Boolean isStatusBarLightColor() {
        return true;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only behaves normally on the main login entry; elsewhere the task moves to the
        // background, and if that returns false or throws, the whole app task is finished instead.
        // Returning true consumes the key either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (WwUtil.isMainLoginEntry()) {
                return super.onKeyDown(keyCode, event);
            }
            mBackToFinish = true;

            try {
                boolean ret = moveTaskToBack(true);
                if (!ret) {
                    WwUtil.finishAppTask(SuperWxAuthActivity.this);
                }
            } catch (Throwable e) {
                WwUtil.finishAppTask(SuperWxAuthActivity.this);
                Logger7.logThrowable(Log.WARN, TAG, "onKeyDown moveTaskToBack: ", e);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the positive button, labelled reset password by showLoginErrorDialog for code 157,
     * opens the reset page and then calls the cancel hook.
     */
    private void onResetPasswordDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            startResetPassword();
            onResetPasswordCancel();
        }
    }

    /**
     * The forget-password button sits on a different side depending on the dialog built for codes
     * 171 and 2: with isAuth true (171) it is the positive button, with 2 it is the negative one,
     * so only that button starts the flow for currentLoginName.
     */
    private void onForgetPwdDialogClick(boolean isAuth, DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (isAuth) {
                    handleForgetPassword(currentLoginName);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                if (!isAuth) {
                    handleForgetPassword(currentLoginName);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 3rd app退到LoginActivity的情况
        if (mOnResumeSetLoginButtonLoginingState) {
            // Resets the spinner left on when a web login page was opened and no login event 20
            // cleared the flag before the user came back.
            setLoginButtonLogining(false);
            mOnResumeSetLoginButtonLoginingState = false;
        }

        // Nothing further runs until domain info exists, and mIsFirstEnter stays set, so the
        // one-time domain check waits for a resume that has it.
        if (DomainInfo.get() == null) {
            return;
        }

        if (mIsFirstEnter) {
            mIsFirstEnter = false;

            // The result is ignored and any callback refreshes the login configuration; for domain
            // errors 161 to 163 the callback only comes when the user picks continue.
            checkDomainAndLogin(LoginModeUtil.LoginType.TYPE_UNKNOWN, new LoginResultCallback() {
                @Override
                public void onResult(boolean isAllow, int errorCode) {
                    onLoginConfigRefreshed();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // While a conversation transfer is running, each start lets ConfigManager2 check whether
        // to jump to it.
        if (ConvTransferHelper.isWorking()) {
            ConfigManager2.getInstance().checkAndJumpConvTransfer();
        }
    }

    @Override
    public void onTPFEvent(String eventType, int eventId, int arg1, int arg2, Object arg3) {
        // Event 20 carries a third-party login code in arg3 and starts that login with the button
        // spinning, 21 only resets the button, and 22 closes the page; other types and ids are
        // ignored.
        if ("weworklocal.login.event".equals(eventType)) {
            switch (eventId) {
                case 20: {
                    // Cleared so the pending onResume reset does not stop the spinner of the login
                    // that starts here.
                    mOnResumeSetLoginButtonLoginingState = false;
                    setLoginButtonLogining(true);
                    onThirdAppLoginFinish(0, (String) arg3);
                    break;
                }
                case 21: {
                    setLoginButtonLogining(false);
                    break;
                }
                case 22:
                    finish();
                    break;
            }
        }
    }

    private static final int MSG_DELAY_CHECK = 1000;
    /**
     * Result of logging in with WeChat login data after handleNormalWxLogin finds a bound account.
     * Success needs both the server and local codes to be zero; anything else goes to
     * handleLoginError with empty account and corp name.
     */
    public ICommonLoginWithUserInfoCallback loginWithWxLoginDataCallback = new ICommonLoginWithUserInfoCallback() {
        @Override
        public void onLogin(int errCode, int dbErrCode, int exServerErrCode, String extraMsg,
                            Common.UserInfo userInfo, String errorKey) {
            Logger7.log(Log.INFO, TAG, "loginWithWxLoginData callback serverCode:" + errCode + ",localCode:" + dbErrCode + ",step:" + exServerErrCode + ",errMsg:" + extraMsg);

            // 登录成功
            if (0 == errCode && 0 == dbErrCode) {
                // The empty success hook runs first, then the login either finishes directly or
                // opens the enterprise info page with request code 101.
                onLoginSuccessCallback();

                if (mIsSkipEnterpriseInfoConfirmActivity) {
                    AccountProvider.getInstance().handleLoginSuccess(SuperWxAuthActivity.this, true);
                } else {
                    AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(SuperWxAuthActivity.this, 101);
                }
                setLoginButtonLogining(false);
            } else {
                handleLoginError(errCode, dbErrCode, exServerErrCode, extraMsg, userInfo, "", "", errorKey);
            }
        }
    };

    /**
     * Hook called on each successful WeChat login-data login, before the next page opens; empty
     * here.
     */
    public void onLoginSuccessCallback() {
    }

    // 3rdAPP登录
    public ICommonLogin3rdAppCallback mLoginBy3rdAppCodeCallback = new ICommonLogin3rdAppCallback() {
        // Result of exchanging a third-party app code. mLogining is cleared on any result; on
        // success only sk1, tgt and vid are copied from the returned keys into a fresh
        // LocalWxLoginData, which then logs in through loginWith3rdAppLoginCallback.
        @Override
        public void onLogin(int errorCode, int dbErrorCode, int serverErrorCode, String errmsg, WwLoginKeys.LoginKeys loginKeys) {
            Logger7.logArgs("mLoginBy3rdAppCodeCallback.onLogin serverCode", errorCode, "localCode", dbErrorCode, "step", serverErrorCode, "errMsg", errmsg);

            mLogining = false;

            // 登录成功
            if (0 == errorCode && 0 == dbErrorCode) {
                Wwauthdef.LocalWxLoginData wxLoginData = new Wwauthdef.LocalWxLoginData();
                wxLoginData.sk1 = loginKeys.sk1;
                wxLoginData.tgt = loginKeys.tgt;
                wxLoginData.vid = loginKeys.vid;
                WeworkLoginApi.loginWithWxLoginData(SuperWxAuthActivity.this, wxLoginData, false, loginWith3rdAppLoginCallback);
            } else {
                handleLoginError(errorCode, dbErrorCode, serverErrorCode, errmsg, null, "", "", "");
            }
        }
    };

    /**
     * Success opens the enterprise info page with request code 101 and resets the button; any
     * nonzero server or local code goes to handleLoginError with the returned user info.
     */
    private void handleThirdAppLoginCallback(int serverCode, int localCode, int exServerErrCode, String errMsg, Common.UserInfo userInfo, String errorKey) {
        Logger7.log(Log.INFO, TAG, "loginWith3rdAppLoginCallback serverCode:" + serverCode + ",localCode:" + localCode + ",errMsg:" + errMsg);

        // 登录成功
        if (0 == serverCode && 0 == localCode) {
            AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(SuperWxAuthActivity.this, 101);
            setLoginButtonLogining(false);
        } else {
            handleLoginError(serverCode, localCode, exServerErrCode, errMsg, userInfo, "", "", "");
        }
    }

    /**
     * Forwards each result to handleThirdAppLoginCallback.
     */
    public ICommonLoginWithUserInfoCallback loginWith3rdAppLoginCallback = (errCode, dbErrCode, exServerErrCode, extraMsg, userInfo, errorKey) -> handleThirdAppLoginCallback(errCode, dbErrCode, exServerErrCode, extraMsg, userInfo, errorKey);

    // 密码登录
    public ICommonLoginWithUserInfoCallback loginWithAccountAndPasswordCallback = new ICommonLoginWithUserInfoCallback() {
        // Shared by password login, cached-account login and the retry after the face pages; on
        // success it also saves currentLoginName as the last login name.
        @Override
        public void onLogin(int errCode, int dbErrCode, int exServerErrCode, String extraMsg, Common.UserInfo userInfo, String errorKey) {
            Logger7.log(Log.INFO, TAG, "loginWithAccountAndPasswordCallback serverCode:" + errCode + ",localCode:" + dbErrCode + ",errMsg:" + extraMsg);

            // 登录成功
            if (0 == errCode && 0 == dbErrCode) {
                AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(SuperWxAuthActivity.this, 101);
                LoginModeUtil.setLastLoginName(getCurrentLoginName(SuperWxAuthActivity.this));
                setLoginButtonLogining(false);
            } else {
                handleLoginError(errCode, dbErrCode, exServerErrCode, extraMsg, userInfo, "", "", errorKey);
            }
        }
    };

    // 域账号登录
    public ICommonLoginWithUserInfoCallback loginWithADLoginDataCallback = new ICommonLoginWithUserInfoCallback() {
        // Last step of a domain account login from handleAccountLogin, after the corp's inner auth
        // response became WeChat login data; results are handled like the password callback.
        @Override
        public void onLogin(int errCode, int dbErrCode, int exServerErrCode, String extraMsg, Common.UserInfo userInfo, String errorKey) {
            Logger7.log(Log.INFO, TAG, "loginWithADLoginDataCallback callback serverCode:" + errCode + ",localCode:" + dbErrCode + ",step:" + exServerErrCode + ",errMsg:" + extraMsg);

            if (0 == errCode && 0 == dbErrCode) {
                AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(SuperWxAuthActivity.this, 101);
                LoginModeUtil.setLastLoginName(getCurrentLoginName(SuperWxAuthActivity.this));
                setLoginButtonLogining(false);
            } else {
                handleLoginError(errCode, dbErrCode, exServerErrCode, extraMsg, userInfo, "", "", errorKey);
            }
        }
    };

    /**
     * Used by the generic error dialogs. After a failed bundled H5 login, the positive button
     * reopens that H5 page with back disabled, but only when the local login info has a positive
     * corp id whose asset page exists; otherwise it only logs.
     */
    public DialogInterface.OnClickListener mShowErrorDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Logger7.logArgs(TAG, "mShowErrorDialogListener onClick, mIsLocalH5Login", mIsLocalH5Login, " which", which);

            if (mIsLocalH5Login && which == DialogInterface.BUTTON_POSITIVE) {
                WwLoginKeys.LocalLoginInfo localLoginInfo = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo();
                WwLoginKeys.DomainsInfo domainsInfo = null;
                if (null != localLoginInfo) {
                    domainsInfo = localLoginInfo.domainsInfo;
                }
                if (null != domainsInfo && domainsInfo.corpid > 0 && isLocalH5LoginAssetExist(String.valueOf(domainsInfo.corpid))) {
                    do3rdLocalH5Login(domainsInfo.corpid, true);
                } else {
                    Logger7.logArgs(TAG, "mShowErrorDialogListener onClick, domainsInfo ", (domainsInfo == null) ? "null" : domainsInfo.corpid);
                }
            }
        }
    };

    /**
     * Client side of the third-party app service, set when the service connects and cleared when
     * it disconnects; do3rdAppLogin reuses it instead of binding again.
     */
    private IWeworkLocalInterface weworkLocalInterfaceImpl = null;
    /**
     * Context on which bindService succeeded, or null when nothing is bound; onDestroy unbinds
     * through it.
     */
    private Context mBoundServiceContext = null;
    /**
     * Connection for the third-party app service bound in do3rdAppLogin; as soon as a usable
     * interface arrives the login token is fetched, and a null interface only logs.
     */
    public ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger7.verbose(TAG, "onServiceConnected start...");

            weworkLocalInterfaceImpl = IWeworkLocalInterface.Stub.asInterface(service);
            if (weworkLocalInterfaceImpl == null) {
                Logger7.verbose(TAG, "onServiceConnected service is null");
                return;
            }
            fetchRemoteLoginToken();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger7.verbose(TAG, "onServiceDisconnected");
            weworkLocalInterfaceImpl = null;
        }
    };

    // 手机号验证码登录
    private InternationalPhoneInputDialog mInternationalPhoneInputDialog = null;
    /**
     * Actions from the phone input dialog: 1 submits the number, 2 dismisses the dialog, 3 opens
     * the country code picker, whose result returns as request 109.
     */
    public InternationalPhoneInputDialog.ActionListener phoneInputListener = new InternationalPhoneInputDialog.ActionListener() {
        @Override
        public void onAction(int action, final String internationalCode, final String number) {
            switch (action) {
                case 1:
                    // Invalid numbers stop here with a toast, before any progress dialog appears.
                    if (!PhoneNumberValidator.isValid(internationalCode, number)) {
                        ToastUtil2.showToast(ResourceIds19.invalidPhoneTip);
                        return;
                    }

                    showProgress(getString(ResourceIds19.loadingText));

                    // The full number is a plus sign, the country code and the number, so code 86
                    // with number 12345 becomes +8612345.
                    String mobile = "+" + internationalCode + number;
                    WeworkLoginApi.loginWithPhone(mobile, new ICommonLoginWithUserInfoCallback() {
                        @Override
                        public void onLogin(int errCode, int dbErrCode, int exServerErrCode, String extraMsg, Common.UserInfo userInfo, String errorKey) {
                            dismissProgress();
                            if (0 == dbErrCode && 0 == errCode) {
                                ToastUtil2.showSuccessToast(getString(ResourceIds19.loginSuccessTip), DrawableRes8.successIcon);
                                AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(SuperWxAuthActivity.this, 101);
                            } else if (dbErrCode == -2032) {
                                String name = null;
                                if (userInfo != null && userInfo.name != null) {
                                    name = new String(userInfo.name);
                                }
                                Intent intent = AccountProvider.getInstance().createIntent_LoginSafeVerifyInfoActivity(SuperWxAuthActivity.this, LoginSafeVerifyInfoActivity_SafeVerifyType.TYPE_FAIL.ordinal(), extraMsg, name);
                                startActivity(intent);

                            } else {
                                // Other failures show the server message, or a default tip when it
                                // is blank; this path does not go through handleLoginError.
                                ToastUtil2.showToastMessage(StringUtils3.isBlankString(extraMsg) ? getString(ResourceIds19.loginFailedTip) : extraMsg);
                            }
                        }
                    });

                    break;
                case 2:
                    getPhoneInputDialog(SuperWxAuthActivity.this).dismiss();
                    break;
                case 3:
                    Intent intent = InternationalCodeSelectorActivity.newIntent(SuperWxAuthActivity.this, 1);
                    startActivityForResult(intent, 109);
                    break;
            }
        }
    };

    /**
     * Picks how to reach the third-party login from its configured scheme: an empty scheme only
     * shows a toast, one starting with http (https included) opens as a web page, and anything
     * else goes to do3rdAppLogin.
     */
    public void handleThirdAppLogin() {
        String scheme = LoginModeUtil.getThirdAppLogin().getScheme();
        Logger7.logArgs(TAG, "handle3rdAppLogin", "scheme", scheme);

        if (TextUtils.isEmpty(scheme)) {
            ToastUtil2.show("scheme is empty", 0);
            return;
        }

        if (scheme.startsWith("http")) {
            openH5Page(scheme);
            return;
        }

        do3rdAppLogin(scheme);
    }

    /**
     * An auth type above zero means a domain account: the account and password go to the corp's
     * inner auth, and on success the response's login data, with its third token copied in, logs
     * in through loginWithADLoginDataCallback. Otherwise a plain password login runs. The name is
     * kept in currentLoginName for the success callbacks.
     */
    public void handleAccountLogin(String authVid, String password) {
        Logger7.log(Log.INFO, TAG, "handleAccountLogin name:" + authVid + ",getAuthType():" + LoginModeUtil.getAccountLogin().getAuthType() + ",passwordIsEmpty:" + StringUtils3.isBlankString(password));
        setLoginButtonLogining(true);

        this.currentLoginName = authVid;
        if (LoginModeUtil.getAccountLogin().getAuthType() > 0) {
            WeworkLoginApi.loginWithAccount(authVid
                    , password
                    , null
                    , ConfigFactory.getCurrentUserId()
                    , new IADDomainLoginCallback() {
                        @Override
                        public void onLogin(int errCode, int dbErrCode, int exServerErrCode, byte[] extraMsg,
                                            byte[] loginData) {
                            if (0 == errCode && 0 == dbErrCode) {
                                try {
                                    // A parse failure or any other throwable in this block ends as
                                    // a generic login error that keeps the original codes.
                                    Wwauthdef.LoginByCorpInnerAuthRsp loginRsp = Wwauthdef.LoginByCorpInnerAuthRsp.parseFrom(loginData);

                                    if (null != loginRsp) {
                                        Wwauthdef.LocalWxLoginData wxLoginData = loginRsp.loginData;
                                        wxLoginData.thirdToken = loginRsp.thirdToken;
                                        WeworkLoginApi.loginWithWxLoginData(SuperWxAuthActivity.this
                                                , wxLoginData
                                                , false
                                                , loginWithADLoginDataCallback);

                                        // The typed name is saved under the vid as a string right
                                        // after the second login request is sent, before its
                                        // result is known.
                                        LastLoginStore.INSTANCE.saveLoginName(String.valueOf(wxLoginData.vid)
                                                , getCurrentLoginName(SuperWxAuthActivity.this));
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    handleLoginError(errCode, dbErrCode, exServerErrCode, WwUtil.getString(ResourceIds19.loginErrorGeneric), null, "", "", "");
                                }
                            } else {
                                // The raw message bytes become text and then a readable message
                                // before the shared error handling.
                                String extraMsgString = WeworkLoginApi.interpretLoginError(errCode, dbErrCode, exServerErrCode, StringUtils3.bytesToString(extraMsg));
                                handleLoginError(errCode, dbErrCode, exServerErrCode, extraMsgString, null, "", "", "");

                                if (BuildConfig.DEBUG) {
                                    ToastUtil2.showToast(ResourceIds19.debugLoginFailedTip);
                                }
                            }
                        }
                    });
        } else {
            WeworkLoginApi.loginWithAccountAndPassword(mIsAddAccount, SuperWxAuthActivity.this, authVid, password, loginWithAccountAndPasswordCallback);
        }
    }

    /**
     * Opens the face enrollment page for code 174; a zero vid or corp id falls back to the login
     * vid from FeatureSwitch or the corp id in the local login info. If the page reports first
     * use, the login is retried through the password callback; otherwise the current profile is
     * logged out.
     */
    public void startAttendanceFaceAdd(long vid, long corpId) {
        long finalVid = vid;
        long finalCorpId = corpId;

        if (vid == 0) {
            finalVid = FeatureSwitch.getLoginVid();
        }

        if (corpId == 0) {
            // Needs local login info with domains info whenever corpId is zero.
            finalCorpId = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo().domainsInfo.corpid;
        }

        long finalVid1 = finalVid;
        long finalCorpId1 = finalCorpId;
        AttendanceManager.getInstance().start_AttendanceFaceAddFragment(this, finalVid1, finalCorpId1, false, (isFirstUsed) -> {
            if (isFirstUsed) {
                WeworkLoginApi.retryLogin(loginWithAccountAndPasswordCallback);
            } else {
                EnterpriseMgrProvider.getInstance().logoutCurrentProfile();
            }

            return null;
        });
    }

    /**
     * Same fallbacks and retry-or-logout outcome as startAttendanceFaceAdd, but opens the face
     * privacy page; used for code 173.
     */
    public void startAttendanceFacePrivacy(long vid, long corpId) {
        long finalVid = vid;
        long finalCorpId = corpId;

        if (vid == 0) {
            finalVid = FeatureSwitch.getLoginVid();
        }

        if (corpId == 0) {
            finalCorpId = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo().domainsInfo.corpid;
        }

        long finalVid1 = finalVid;
        long finalCorpId1 = finalCorpId;
        AttendanceManager.getInstance().start_AttendanceFacePrivacyFragment(this, finalVid1, finalCorpId1, false, (isFirstUsed) -> {
            if (isFirstUsed) {
                WeworkLoginApi.retryLogin(loginWithAccountAndPasswordCallback);
            } else {
                EnterpriseMgrProvider.getInstance().logoutCurrentProfile();
            }
            return null;
        });
    }

    /**
     * Shared failure handler: offers the failure to onLoginCheckResult, clears the temporary
     * profile, keeps any account context from the arguments, opens the page or dialog for the
     * server code and resets the login button. It returns true when the failure was handled, and
     * false only when the generic dialog shows the quiet error text.
     */
    public boolean handleLoginError(int code, int dbErrCode, int exServerErrCode, String errmsg, Common.UserInfo userInfo, String authVid, String authCorpName, String errorKey) {
        // A page that takes this failure itself (onLoginCheckResult) skips the shared handling.
        if (onLoginCheckResult(code, dbErrCode, exServerErrCode, errmsg, userInfo)) {
            setLoginButtonLogining(false);
            return true;
        }
        // Runs for each failure the page hook did not take, before any follow-up page opens.
        Application.getInstance().GetProfileManager().clearTemporaryProfile();

        // A null userInfo keeps the vid and corp id of an earlier failure, and blank names keep
        // the earlier account and corp name.
        if (null != userInfo) {
            mVid = userInfo.uin;
            mCorpId = userInfo.corpid;
        }

        if (!StringUtils3.isBlankString(authVid)) {
            mAccount = authVid;
        }

        if (!StringUtils3.isBlankString(authCorpName)) {
            mCorpName = authCorpName;
        }

        Logger7.log(Log.INFO, TAG, "handleLoginErrorCode serverCode:" + code + ",localCode:" + dbErrCode + ",step:" + exServerErrCode + ",errMsg:" + errmsg + ",mVid:" + mVid + ",mCorpId:" + mCorpId);
        boolean handled = true;
        // The do-while(false) block lets the generic branch leave early after marking the failure
        // unhandled; each branch opens one page or dialog for the server code.
        do {
            if (code == 156) {
                showPasswordInitDialog();
            } else if (code == 173) {
                startAttendanceFacePrivacy(mVid, mCorpId);
            } else if (code == 174) {
                startAttendanceFaceAdd(mVid, mCorpId);
            } else if (isNeedBindMobileCode(code)) {
                startSafeVerifyActivity(userInfo, code, errorKey);
            } else if (code == 153) {
                String name = null;
                if (userInfo != null && userInfo.name != null) {
                    name = new String(userInfo.name);
                }

                Intent intent = AccountProvider.getInstance().createIntent_LoginSafeVerifyInfoActivity(SuperWxAuthActivity.this, LoginSafeVerifyInfoActivity_SafeVerifyType.TYPE_FAIL.ordinal(), errmsg, name);
                startActivity(intent);
            } else if (code == 152) {
                showPhoneInputDialog();
            } else if (code == 150) {
                startPasswordInitialization(false, userInfo);
            } else if (code == 170) {
                startPasswordInitialization(true, userInfo);
            } else if (code == 166 || code == 172) {
                handleNeedBindMobile(this, userInfo, mHandler, errorKey);
            } else if (code == 167) {
                if (TextUtils.isEmpty(errorKey)) {
                    WwUtil.startActivity(AccountProvider.getInstance().createIntent_LoginSafeVerifyInfoActivity(this, true, mAccount, mCorpName, userInfo));
                } else {
                    ActivityStackManager2.getInstance().setUserInfo_JumpHandlerChecklogindevicego(userInfo);
                    AccountHelper2.jumpToNewDeviceVerifyPage(this, errorKey, false, null);
                }
            } else if (code == 168) {
                AccountProvider.getInstance().start_LocalLoginPasswordInitializationActivity(this, "", true);
            } else if (code == 169) {
                WwUtil.startActivity(AccountProvider.getInstance().obtainIntent_LoginSidAuthVidPwdActivity(this, mAccount, mCorpName));
            } else if (code == 176) {
                showNeedResetDialog();
            } else if (code == 177) {
                showDownloadAppDialog(AccountProvider.getInstance().interpretLoginErrorCode(code, dbErrCode, exServerErrCode, errmsg));
            } else if (code == 24) {
                AccountProvider.getInstance().showForceDisableDialog(this, ResourceIds19.forceDisableTip, null);
            } else {
                // Every code not matched above, including 0, 2, 157, 159, 164 and 171, gets a
                // readable message and the dialog chosen by showLoginErrorDialog.
                String showErrmsg = AccountProvider.getInstance().interpretLoginErrorCode(code, dbErrCode, exServerErrCode, errmsg);

                showLoginErrorDialog(showErrmsg, code);

                // When that message equals the quiet error string resource, the failure counts as
                // unhandled.
                if (WwUtil.getStringRes(ResourceIds19.quietErrorTip).equals(showErrmsg)) {
                    handled = false;
                    break;
                }
            }
        } while (false);

        // For code 0 the result is the handled flag. Codes that open their own flow (150 to 153,
        // 156, 157, 166, 170 and 172 to 174) keep true and skip the disaster notice. Any other
        // code checks the notice and returns the handled flag; code 24 shows the force-disable
        // dialog, checks the notice and returns true.
        boolean result = true;
        if (code == 0) {
            result = handled;
        } else if (code != 156 && code != 157 && code != 166 && code != 170
                && !(code >= 150 && code <= 153) && !(code >= 172 && code <= 174)) {
            // 灾备提示
            AccountProvider.getInstance().checkAndShowDisasterNotice();
            result = handled;
        }

        setLoginButtonLogining(false);

        return result;
    }

    /**
     * A failed login check, offered to the page before handleLoginError's shared handling: true
     * when the page took it. The base page takes none.
     */
    public boolean onLoginCheckResult(int serverCode, int localCode, int step, String errMsg, Common.UserInfo userInfo) {
        return false;
    }

    /**
     * The failures that need no account context and get the same answer on every page: 153 opens
     * the safe-verify failure page, 24 the force-disable dialog, 176 the reset dialog and 177 the
     * download dialog. True when the code was one of them.
     */
    public boolean handleCommonError(int code, Common.UserInfo userInfo, String errmsg) {
        if (code == 153) {
            // The name is decoded only when userInfo and its name are present; otherwise the page
            // gets null.
            String name = null;
            if (userInfo != null && userInfo.name != null) {
                name = new String(userInfo.name);
            }
            startActivity(AccountProvider.getInstance().createIntent_LoginSafeVerifyInfoActivity(this, LoginSafeVerifyInfoActivity_SafeVerifyType.TYPE_FAIL.ordinal(), errmsg, name));
        } else if (code == 24) {
            AccountProvider.getInstance().showForceDisableDialog(this, ResourceIds19.forceDisableTip, null);
        } else if (code == 176) {
            showNeedResetDialog();
        } else if (code == 177) {
            showDownloadAppDialog(AccountProvider.getInstance().interpretLoginErrorCode(code, 0, 0, errmsg));
        } else {
            return false;
        }
        return true;
    }

    /** A tip with one confirm button. */
    public void showTipsDialog(String text) {
        DialogUtil.showMessageDialog(this, null, text, WwUtil.getString(ResourceIds19.dialogConfirm), null);
    }

    /**
     * Result of selecting the only enterprise of a sid account. Success opens the enterprise info
     * page. A failure after an SMS login, with an account auth type above zero, opens the sid
     * account password page with mAccount and mCorpName; other failures go to handleLoginError
     * with that account context.
     */
    private void handleSingleEntityResult(int code, int dbErrCode, int exServerErrCode, String errmsg, Common.UserInfo userInfo, String errorKey) {
        Logger7.log(Log.INFO, TAG, "handleLoginErrorCode handleSingleEntity serverCode:" + code + ", localCode:" + dbErrCode + ", getAuthType():" + LoginModeUtil.getAccountLogin().getAuthType() + ",LoginModeUtil.getLastLoginType():" + LoginModeUtil.getLastLoginType());
        if (0 == code && 0 == dbErrCode) {
            AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(SuperWxAuthActivity.this, 101);
            setLoginButtonLogining(false);
        } else {
            if (LoginModeUtil.getAccountLogin().getAuthType() > 0 && LoginModeUtil.getLastLoginType() == LoginModeUtil.LoginType.TYPE_SMS.ordinal()) {
                Intent intent = AccountProvider.getInstance().obtainIntent_LoginSidAuthVidPwdActivity(SuperWxAuthActivity.this, mAccount, mCorpName);
                WwUtil.startActivity(intent);
            } else {
                handleLoginError(code, dbErrCode, exServerErrCode, errmsg, userInfo, mAccount, mCorpName, errorKey);
            }
        }
    }

    /**
     * Static so it can run from any context. A non-empty extra means new-device verification: the
     * user info is stored and that page opens. Otherwise the bind page opens without contact data
     * when userInfo has neither mobile nor email; else it gets mobile, email and country code,
     * with flag 1 only when email is set and mobile is not, so an empty mobile with a set email
     * gives 1 and a set mobile gives 0.
     */
    public static void handleNeedBindMobile(Context activity, Common.UserInfo userInfo, Handler mHandler, String extra) {
        if (!TextUtils.isEmpty(extra)) {
            ActivityStackManager2.getInstance().setUserInfo_JumpHandlerChecklogindevicego(userInfo);
            AccountHelper2.jumpToNewDeviceVerifyPage(activity, extra, false, null);
            return;
        }

        // A null userInfo leaves all three empty, which leads to the bind page without contact
        // data.
        String mobile = "", internationcode = "", emailAddr = "";
        if (userInfo != null) {
            mobile = StringUtils3.bytesToUtf8(userInfo.mobile);
            internationcode = StringUtils3.bytesToUtf8(userInfo.internationCode);
            emailAddr = StringUtils3.bytesToUtf8(userInfo.emailaddr);
        }
        boolean hasPhoneNumber = !TextUtils.isEmpty(mobile);
        Logger7.logArgs(TAG, "handleLoginErrorNeedBindMobileCallback hasPhoneNumber", hasPhoneNumber, mobile, internationcode);

        if (!hasPhoneNumber && TextUtils.isEmpty(emailAddr)) {
            AccountProvider.getInstance().jumpToLoginBindPhoneActivity(activity);
        } else {
            boolean isFlagEmail = false;
            if (!TextUtils.isEmpty(emailAddr) && !hasPhoneNumber) {
                isFlagEmail = true;
            }

            AccountProvider.getInstance().jumpToLoginBindPhoneActivity(activity, mobile, emailAddr, internationcode, isFlagEmail ? 1 : 0);

        }
    }

    // 检查本地H5登录页是否存在于assets中
    public static boolean isLocalH5LoginAssetExist(String corpId) {
        // Looks for localH5Login/<corpId>/index.html in the assets by listing folders and matching
        // the corp id exactly as a string; any exception while listing is logged and gives false.
        AssetManager assets = WwUtil.appContext.getAssets();
        try {
            String[] corpDirs = assets.list("localH5Login");
            for (String corpDir : corpDirs) {
                if (corpDir.equals(corpId)) {
                    String[] files = assets.list("localH5Login/" + corpId);
                    for (String file : files) {
                        if (file.equals("index.html")) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger7.logError(TAG, "isAssetsFileExist exception : ", e.getMessage());
        }
        return false;
    }

    /**
     * A non-empty errorKey goes to new-device verification, as in handleNeedBindMobile. Otherwise
     * the safe-verify start page opens with the contact fields and name from userInfo, or empty
     * strings when it is null, and isAuthDep taken from one bit of userInfo.attr; open_api is
     * always empty.
     */
    public void startSafeVerifyActivity(Common.UserInfo userInfo, int code, String errorKey) {
        if (!TextUtils.isEmpty(errorKey)) {
            ActivityStackManager2.getInstance().setUserInfo_JumpHandlerChecklogindevicego(userInfo);
            AccountHelper2.jumpToNewDeviceVerifyPage(this, errorKey, false, null);
            return;
        }

        boolean isAuthDep = false;
        String internationCode = "", mobile = "", emailAddr = "", open_api = "", name = "";
        if (userInfo == null) {
            isAuthDep = false;
        } else {
            isAuthDep = WwUtil.hasFlag(userInfo.attr, 1073741824L);
            internationCode = new String(userInfo.internationCode);
            mobile = new String(userInfo.mobile);
            name = new String(userInfo.name);

            emailAddr = new String(userInfo.emailaddr);
        }

        Intent intent = AccountProvider.getInstance().createIntent_LoginSafeVerifyInfoActivity(SuperWxAuthActivity.this, LoginSafeVerifyInfoActivity_SafeVerifyType.TYPE_START.ordinal(), isAuthDep, internationCode, mobile, emailAddr, name, code, open_api);
        startActivity(intent);
    }

    /**
     * Sends a forget-password code when the response type is 1 (mobile, with the response's
     * country code) or 2 (email); other types return false so the caller picks another flow. The
     * account fills mMobile or mEmail while the other field keeps its earlier value. It returns
     * true once the request is sent; success opens the verify-code page and failure shows an error
     * dialog.
     */
    public final boolean sendForgetPwdVerifyCode(Wwauthdef.GetForgetPwdInfoRsp forgetPwdInfo, String account) {
        final int type = forgetPwdInfo.type;
        if (type != 1 && type != 2) {
            return false;
        }

        if (type == 1) {
            mInternationalCode = new String(forgetPwdInfo.internationCode);
            mMobile = account;
        } else {
            mEmail = account;
        }

        WeworkLoginApi.sendForgetPwdCode(type, mInternationalCode, mMobile, mEmail, new String(forgetPwdInfo.userid), ConfigFactory.getCurrentUserId(), new ICommonLoginCallback() {
            @Override
            public void onLogin(int errCode, int dbErrCode, int dbSecErrCode, String extraMsg) {
                if (0 == errCode && 0 == dbErrCode) {
                    Intent intent = AccountProvider.getInstance().createIntent_LoginForgetPasswordVerifyCodeActivity(SuperWxAuthActivity.this, new String(forgetPwdInfo.userid), type, mInternationalCode, mMobile, mEmail);
                    startActivity(intent);
                } else {
                    showError(ResourceIds19.errorTitle, StringUtils3.isBlankString(extraMsg) ? getString(ResourceIds19.sendCodeFailedTip) : extraMsg);
                }
            }
        });//end SendForgetPwdCode

        return true;
    }

    /**
     * Only the positive button opens password initialization, with an empty hint and the flag
     * false.
     */
    public void showPasswordInitDialog() {
        DialogUtil.showConfirmDialog(this, getString(ResourceIds19.errorTitle),
                getString(ResourceIds19.initPasswordTip),
                getString(ResourceIds19.confirmText),
                null,
                new DialogInterface.OnClickListener() {// yes
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (arg1 == DialogInterface.BUTTON_POSITIVE) {
                            AccountProvider.getInstance().start_LocalLoginPasswordInitializationActivity(SuperWxAuthActivity.this, "", false);
                        }
                    }
                });
    }

    /**
     * Static accessors and forwards that let code holding an activity reach its private handler,
     * phone dialog, login name, service interface and helper methods.
     */
    public static Handler getHandler(SuperWxAuthActivity activity) {
        return activity.mHandler;
    }

    public static InternationalPhoneInputDialog getPhoneInputDialog(SuperWxAuthActivity activity) {
        return activity.mInternationalPhoneInputDialog;
    }

    public static String getCurrentLoginName(SuperWxAuthActivity activity) {
        return activity.currentLoginName;
    }

    public static boolean forwardCheckForgetPwdInfoEmpty(SuperWxAuthActivity activity, Wwauthdef.GetForgetPwdInfoRsp forgetPwdInfo) {
        return activity.checkForgetPwdInfoEmpty(forgetPwdInfo);
    }

    public static boolean forwardSendForgetPwdVerifyCode(SuperWxAuthActivity activity, Wwauthdef.GetForgetPwdInfoRsp forgetPwdInfo, String account) {
        return activity.sendForgetPwdVerifyCode(forgetPwdInfo, account);
    }

    public static IWeworkLocalInterface getWeworkLocalInterface(SuperWxAuthActivity activity) {
        return activity.weworkLocalInterfaceImpl;
    }

    /**
     * Replaces the stored service interface and returns the value given.
     */
    public static IWeworkLocalInterface setWeworkLocalInterface(SuperWxAuthActivity activity, IWeworkLocalInterface weworkLocalInterfaceImpl) {
        activity.weworkLocalInterfaceImpl = weworkLocalInterfaceImpl;
        return weworkLocalInterfaceImpl;
    }

    public static void forwardFetchRemoteLoginToken(SuperWxAuthActivity activity) {
        activity.fetchRemoteLoginToken();
    }

    public static String forwardGetDownloadUrlParam(SuperWxAuthActivity activity) {
        return activity.getDownloadUrlParam();
    }

    // 微信登录
    public void localLoginWithWxCode(String code) {
        // Exchanges a WeChat authorization code for login data. Result type 1 goes to the normal
        // WeChat handler with the auth code data, and any other type goes to the sid handler with
        // the sid login data, both on this activity.
        setLoginButtonLogining(true);
        WeworkLoginApi.loginWithWxCode(mIsAddAccount, WxConstants.WX_LOGIN_PARAM, code, ConfigFactory.getCurrentUserId(), new IGetUserInfoByWxCodeCallback() {
            @Override
            public void onResult(int errorCode, int dbErrorCode, String errmsg, int serverErrorCode, byte[] wxAuthCodeData, byte[] sidLoginData, int type) {
                Logger7.log(Log.INFO, TAG, "localLoginWithWxCodeRsa result type:" + type);
                if (type == 1) {
                    forwardNormalWxLogin(SuperWxAuthActivity.this, errorCode, dbErrorCode, errmsg, serverErrorCode, wxAuthCodeData);
                } else {
                    forwardSidWxLogin(SuperWxAuthActivity.this, errorCode, dbErrorCode, errmsg, serverErrorCode, sidLoginData);
                }
            }
        });
    }

    /**
     * Normal WeChat result. With code 0 and data, the response's ret picks the flow: 1 opens the
     * bind page with the raw bytes and mode 1, 2 logs in with the embedded login data, and any
     * other ret goes to handleLoginError with code 0, which leads to the generic error dialog. The
     * button is reset after each parsed result; without code 0 and data the shared handler runs
     * instead.
     */
    public final void handleNormalWxLogin(int code, int dbErrCode, String errmsg, int exServerErrCode, byte[] extraMsg) {
        if (0 == code && null != extraMsg) {
            // 先解析rsp
            Wwauthdef.LocalWxAuthCodeRsp localWxAuthCodeRsp = GrandProfileService.parseLocalWxAuthCodeRsp(extraMsg);

            Logger7.log(Log.INFO, TAG, "handleNormalWxLogin serverCode:" + code + ",localCode:" + dbErrCode + ",errorMsg:" + errmsg + ",step:" + exServerErrCode + ",localWxAuthCodeRsp.ret:" + localWxAuthCodeRsp.ret);

            // 不同的返回，处理不同的情况
            if (LOCAL_WX_LOGIN_UNBIND == localWxAuthCodeRsp.ret) {
                // 没绑定
                AccountProvider.getInstance().start_LocalLoginInitialBindAccountActivity(this, extraMsg, 1);
            } else if (LOCAL_WX_LOGIN_BIND == localWxAuthCodeRsp.ret) {
                // 绑定过，直接登录
                Wwauthdef.LocalWxLoginData wxLoginData = localWxAuthCodeRsp.loginData;
                WeworkLoginApi.loginWithWxLoginData(this, wxLoginData, false, loginWithWxLoginDataCallback);

                // The WeChat avatar is stored under the login vid only when the current corp's
                // nonEditableId list lacks 9, and a stored login user head URL takes precedence
                // over it.
                if (!WwUtil.containsInt(Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().nonEditableId, 9)) {
                    String wxHeadImg = new String(localWxAuthCodeRsp.wxInfo.wxHeadImg);
                    ConfigFactory.setWxLocalInfoAvatarUrlByVid(wxLoginData.vid, getLoginUserHeadUrlOrDefault(wxHeadImg));
                }
            } else {
                handleLoginError(code, dbErrCode, exServerErrCode, errmsg, null, "", "", "");
            }

            // 请求返回后立刻停止loading动画
            setLoginButtonLogining(false);

        } else {
            handleLoginError(code, dbErrCode, exServerErrCode, errmsg, null, "", "", "");
        }
    }

    public static void forwardNormalWxLogin(SuperWxAuthActivity superWxAuthActivity, int errorCode, int dbErrorCode, String errmsg, int serverErrorCode, byte[] extraMsg) {
        superWxAuthActivity.handleNormalWxLogin(errorCode, dbErrorCode, errmsg, serverErrorCode, extraMsg);
    }

    /**
     * Sid WeChat result. ret 1 opens the bind page with mode 2; any other ret stores the WeChat
     * avatar under vid 0 (same nonEditableId rule as the normal path), then selects the sid's sole
     * enterprise or opens the enterprise list with request code 114. A protobuf parse failure
     * becomes a generic login error.
     */
    public final void handleSidWxLogin(int code, int dbErrCode, String errmsg, int exServerErrCode, byte[] extraMsg) {
        if (0 == code && null != extraMsg) {
            try {
                // 先解析rsp
                Wwauthdef.SidWeixinLoginRsp localWxAuthCodeRsp = Wwauthdef.SidWeixinLoginRsp.parseFrom(extraMsg);

                Logger7.log(Log.INFO, TAG, "handleSidWxLogin serverCode:" + code + ",localCode:" + dbErrCode + ",errorMsg:" + errmsg + ",step:" + exServerErrCode + ",localWxAuthCodeRsp.ret:" + localWxAuthCodeRsp.ret);

                // 不同的返回，处理不同的情况
                if (LOCAL_WX_LOGIN_UNBIND == localWxAuthCodeRsp.ret) {
                    // 没绑定
                    AccountProvider.getInstance().start_LocalLoginInitialBindAccountActivity(this, extraMsg, 2);
                } else {
                    if (!WwUtil.containsInt(Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().nonEditableId, 9)) {
                        Wwauthdef.SidWeixinLoginRsp sidWxLogin = GrandProfileService.parseSidWeixinLoginRsp(extraMsg);
                        ConfigFactory.setWxLocalInfoAvatarUrlByVid(0, getLoginUserHeadUrlOrDefault(new String(sidWxLogin.wxInfo.wxHeadImg)));
                    }

                    // With exactly one enterprise the method returns here and skips the reset
                    // below; handleSingleEntityResult takes over the button state.
                    if (selectSidEnterprise(GrandProfileService.parseSidWeixinLoginRsp(extraMsg).sid)) return;

                    startActivityForResult(AccountProvider.getInstance().obtainIntent_LocalLoginEnterpriseListActivity(this, 4, GrandProfileService.parseSidWeixinLoginRsp(extraMsg).sid), 114);
                }

                // 请求返回后立刻停止loading动画
                setLoginButtonLogining(false);

            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                handleLoginError(code, dbErrCode, exServerErrCode, WwUtil.getString(ResourceIds19.loginErrorGeneric), null, "", "", "");
            }

        } else {
            handleLoginError(code, dbErrCode, exServerErrCode, errmsg, null, "", "", "");
        }
    }

    public static void forwardSidWxLogin(SuperWxAuthActivity superWxAuthActivity, int errorCode, int dbErrorCode, String errmsg, int serverErrorCode, byte[] extraMsg) {
        superWxAuthActivity.handleSidWxLogin(errorCode, dbErrorCode, errmsg, serverErrorCode, extraMsg);
    }

    /**
     * Selects the enterprise and returns true only when the sid has exactly one; its account and
     * corp name go into mAccount and mCorpName for later error pages. An empty list or several
     * entries return false, and the caller opens the list page.
     */
    public final boolean selectSidEnterprise(long sid) {
        List<EnterpriseEntity> entityList = EnterpriseMgrProvider.getInstance().getSidEnterpriseList(sid);

        if (entityList.size() == 1) {
            mAccount = entityList.get(0).getAccount();
            mCorpName = entityList.get(0).getCorpName();
            EnterpriseMgrProvider.getInstance().selectEnterpriseVid(SuperWxAuthActivity.this
                    , sid, entityList.get(0).getVid(), entityList.get(0).getCorpId(), mAccount, mCorpName, (errCode, dbErrCode, dbSecErrCode, extraMsg, userInfo, errorKey) -> handleSingleEntityResult(errCode, dbErrCode, dbSecErrCode, extraMsg, userInfo, errorKey));

            return true;
        }

        return false;
    }

    /**
     * Logs in with the cached account and routes the result through the password callback.
     */
    public void loginWithSavedCredential() {
        WeworkLoginApi.loginWithCachedAccount(true, loginWithAccountAndPasswordCallback);
    }

    // 设置登录按钮状态
    public void setLoginButtonLogining(boolean isLogining) {
    }

    public void updateLoginState(boolean isLogining, boolean isEnabled) {
    }

    /**
     * Hint passed to password initialization by startPasswordInitialization; empty here.
     */
    public String getEmptyLoginHint() {
        return "";
    }

    // 短信验证码 登录步骤1
    public void handleSmsLoginStep1(final String mobile, final String internationalCode, final int type) {
        // Returns at once when checkMaxCount is true, leaving the button as it was.
        if (AuthCodeManager.getInstance().checkMaxCount(this)) {
            return;
        }

        // If a type 1 verification is already running for the country code joined to the number
        // (86 and 12345 give 8612345), step 2 reopens without sending a new SMS.
        if (AuthCodeManager.getInstance().isTypeVerifying(1, internationalCode + mobile)) {
            Intent intent = AccountProvider.getInstance().createIntent_LoginSmsStep2Activity(this, type, internationalCode, mobile);
            AuthCodeManager.getInstance().startVerifying(this, intent, internationalCode, mobile);
            setLoginButtonLogining(false);
            return;
        }

        setLoginButtonLogining(true);

        WeworkLoginApi.sendSmsCode(mIsAddAccount, internationalCode, mobile, new ICommonLoginCallback() {
            @Override
            public void onLogin(int errCode, int dbErrCode, int dbSecErrCode, String extraMsg) {
                // Only the server code is tested: a nonzero one goes to the shared handler,
                // otherwise step 2 opens.
                if (0 != errCode) {
                    handleLoginError(errCode, dbErrCode, dbSecErrCode, extraMsg, null, "", "", "");
                    return;
                }

                Intent intent = AccountProvider.getInstance().createIntent_LoginSmsStep2Activity(SuperWxAuthActivity.this, type, internationalCode, mobile);

                startActivity(intent);
                setLoginButtonLogining(false);
            }
        });
    }

    // 短信验证码 登录步骤2
    public void handleSmsLoginStep2(String verifyCode, String mobile, String internationalCode) {
        // Verifies the SMS code. On success in sid mode (isWw210Sid) the user's enterprise is
        // picked from userInfo.gid, returning early when there is only one, so neither
        // onSmsLoginCompleted nor the reset below runs; otherwise the list page opens with request
        // 114. Without sid mode the enterprise info page opens. Failures go to handleLoginError
        // with the user info.
        setLoginButtonLogining(true);
        Logger7.log(Log.INFO, TAG, "handleSmsLoginStep2");
        WeworkLoginApi.loginWithSmsCode(mIsAddAccount, this, verifyCode, mobile, internationalCode, new ICommonLoginWithUserInfoCallback() {
            @Override
            public void onLogin(int errCode, int dbErrCode, int dbSecErrCode, String extraMsg, Common.UserInfo userInfo, String errorKey) {
                Logger7.log(Log.INFO, TAG, "handleSmsLoginStep2 smsLoginVerifyAuthCode, serverCode:" + errCode + ", localCode:" + dbErrCode);
                if (0 == errCode && 0 == dbErrCode) {
                    if (WwUtil.delegate.isWw210Sid()) {
                        if (SuperWxAuthActivity.forwardSelectSidEnterprise(SuperWxAuthActivity.this, userInfo.gid)) return;

                        Intent intent = AccountProvider.getInstance().obtainIntent_LocalLoginEnterpriseListActivity(SuperWxAuthActivity.this, 4, userInfo.gid);
                        startActivityForResult(intent, 114);
                    } else {
                        AccountProvider.getInstance().start_LocalNormalEnterpriseInfoActivity(SuperWxAuthActivity.this, 101);
                    }

                    onSmsLoginCompleted();
                    setLoginButtonLogining(false);
                } else { // 登录失败
                    handleLoginError(errCode, dbErrCode, dbSecErrCode, extraMsg, userInfo, "", "", "");
                }
            }
        });
    }

    /**
     * Hook after a successful SMS login that did not auto-select a single enterprise; empty here.
     */
    public void onSmsLoginCompleted() {
    }

    /**
     * Builds a fresh phone dialog and keeps it in mInternationalPhoneInputDialog for the listener
     * and the country result. It shows the dialog, ignoring any exception from show, then opens
     * the keyboard on its phone field.
     */
    public final void showPhoneInputDialog() {
        InternationalCodeEngine.INSTANCE.initData(this);

        mInternationalPhoneInputDialog = new InternationalPhoneInputDialog(this);
        mInternationalPhoneInputDialog.setParams(
                getString(ResourceIds19.phoneDialogTitle),
                getString(ResourceIds19.phoneDialogHint),
                CountryCode.getDefaultCountry(),
                getString(ResourceIds19.nextText),
                getString(ResourceIds19.cancelText),
                phoneInputListener);

        try {
            mInternationalPhoneInputDialog.show();
        } catch (Exception e) {
        }

        WwUtil.showSoftKeyboard(mInternationalPhoneInputDialog.getPhoneInput());
    }

    /**
     * Codes 151, 152 and 175 send handleLoginError to the safe-verify flow.
     */
    public final boolean isNeedBindMobileCode(int code) {
        return code == 151 || code == 175 || code == 152;
    }

    /**
     * Case-insensitive match of the channel name.
     */
    public boolean isAnxinPackage() {
        return "ANXIN".equalsIgnoreCase(WwUtil.channelName);
    }

    public boolean isSupportedLoginMode() {
        return LoginModeUtil.getAccountLogin().hasLocalAuth();
    }

    public static boolean forwardSelectSidEnterprise(SuperWxAuthActivity superWxAuthActivity, long sid) {
        return superWxAuthActivity.selectSidEnterprise(sid);
    }

    public static boolean isLocalH5Login(SuperWxAuthActivity superWxAuthActivity) {
        return superWxAuthActivity.mIsLocalH5Login;
    }


    // 获取忘记密码信息rsp返回值
    public final boolean checkForgetPwdInfoEmpty(Wwauthdef.GetForgetPwdInfoRsp forgetPwdInfo) {
        // True when there is no response or when both mobile and email are blank; an empty mobile
        // with a set email gives false.
        if (forgetPwdInfo == null) {
            return true;
        }

        String phone = new String(forgetPwdInfo.mobile);
        boolean isPhoneEmpty = StringUtils3.isBlankString(phone);

        String email = new String(forgetPwdInfo.email);
        boolean isEmailEmpty = StringUtils3.isBlankString(email);

        return isPhoneEmpty && isEmailEmpty;
    }

    // 跳转到忘记密码界面 相关
    public void handleForgetPassword(String account) {
        // Forget-password entry. Unsupported setups get an error. With an auth type above zero,
        // the corp's reset URL opens in a web page, or its auth error message shows when there is
        // no URL. A blank account leads to the choose-type page, or to a dialog when version 210
        // mode is not supported. Otherwise the account's forget-password info is fetched and
        // decides between the finish page, a sent code and the choose-type page.
        if (!ActivityStackManager2.getInstance().isSupportForgetPwd_WeworkUtil()) {
            showError(ResourceIds19.errorTitle, getString(ResourceIds19.forgetPwdUnsupportedTip));
            return;
        }

        if (LoginModeUtil.getAccountLogin().getAuthType() > 0) {
            final String authUrl = LoginModeUtil.getAccountLogin().getThirdResetPwdUrl();
            if (!StringUtil.isEmpty(authUrl)) {
                final String title = getString(ResourceIds19.forgetPasswordText);
                WebNavigator.getInstance().startWebActivityForAuth(title, UrlFormatter.format(authUrl));
                return;
            }
            final String authMessage = LoginModeUtil.getAccountLogin().getAuthErrorMsg();
            DialogUtil.showSimpleDialog(SuperWxAuthActivity.this, getString(ResourceIds19.errorTitle), authMessage, WwUtil.getStringRes(ResourceIds19.confirmText), null);
            return;
        }

        if (StringUtils3.isBlankString(account)) {
            if (!VersionCheck.isVersion210ModeSupported()) {
                DialogUtil.showSimpleDialog(SuperWxAuthActivity.this, getString(ResourceIds19.errorTitle), getString(ResourceIds19.forgetPwdUnavailableTip), WwUtil.getStringRes(ResourceIds19.confirmText), null);
            } else {
                Intent intent = AccountProvider.getInstance().createIntent_LoginForgetPasswordChooseTypeActivity(SuperWxAuthActivity.this, true);
                startActivity(intent);
            }
            return;
        }

        WeworkLoginApi.fetchForgetPwdInfo(account, new ILoginForgetPasswordInfoCallback() {
            @Override
            public void onResult(int errCode, int dbErrCode, int dbSecErrCode, String extraMsg, byte[] loginData) {
                // A failed fetch falls back the same way as a blank account.
                if (0 != errCode || 0 != dbErrCode) {

                    if (!VersionCheck.isVersion210ModeSupported()) {
                        DialogUtil.showSimpleDialog(SuperWxAuthActivity.this
                                , getString(ResourceIds19.errorTitle)
                                , getString(ResourceIds19.forgetPwdInfoFailedTip)
                                , WwUtil.getStringRes(ResourceIds19.confirmText)
                                , null);

                    } else {

                        Intent intent = AccountProvider.getInstance().createIntent_LoginForgetPasswordChooseTypeActivity(SuperWxAuthActivity.this, true);
                        startActivity(intent);
                    }

                    return;
                }

                Wwauthdef.GetForgetPwdInfoRsp rsp = null;
                // A parse failure leaves rsp null, which checkForgetPwdInfoEmpty treats as empty,
                // so the finish page opens.
                try {
                    rsp = Wwauthdef.GetForgetPwdInfoRsp.parseFrom(loginData);
                } catch (Throwable e) {
                }

                if (checkForgetPwdInfoEmpty(rsp)) {
                    Intent intent = AccountProvider.getInstance().createIntent_LoginForgetPasswordFinishActivity(SuperWxAuthActivity.this, SuperWxAuthActivity_RequestCode.EnterType.TYPE_INFO);
                    startActivity(intent);
                    overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim);
                    return;
                }

                // Types 1 and 2 send a code and stop here; other types open the choose-type page
                // with the account and the raw response.
                if (sendForgetPwdVerifyCode(rsp, account)) {
                    return;
                }

                Intent intent = AccountProvider.getInstance().createIntent_LoginForgetPasswordChooseTypeActivity(SuperWxAuthActivity.this, account, loginData);
                startActivity(intent);
            }
        });
    }// end handleForgetPassword

    public void startPasswordInitialization(boolean isHasPhoneNumber, Common.UserInfo userInfo) {
        // Marks the password as changed in CertHelper before the initialization page opens with
        // the hint from getEmptyLoginHint.
        CertHelper.INSTANCE.markPwdChanged();

        AccountProvider.getInstance().start_LocalLoginPasswordInitializationActivity(this, getEmptyLoginHint(), isHasPhoneNumber, userInfo);
    }

    public void startResetPassword() {
        AccountProvider.getInstance().start_LoginResetPasswordActivity(this);
    }

    public void onResetPasswordCancel() {
        // To be overridden
    }

    /**
     * True when the third-party scheme carries a non-empty downloadurl query parameter.
     */
    public final boolean hasDownloadUrlParam() {
        return !TextUtils.isEmpty(getDownloadUrlParam());
    }

    public void showLoginConfigByOrgDomain() {
        startLoginConfigActivity(true);
    }

    /**
     * Opens the login config page for request 108 and tells it whether to configure by URL; window
     * flag 2048 is set on this page first.
     */
    public void startLoginConfigActivity(boolean isConfigByUrl) {
        Intent intent = AccountProvider.getInstance().createIntent_LoginConfigActivity(SuperWxAuthActivity.this, false);

        intent.putExtra(AccountProvider.getInstance().get_EXTRA_KEY_IS_CONFIG_BY_ORGDOAMIN(), isConfigByUrl);

        SuperWxAuthActivity.this.getWindow().setFlags(2048, 2048);
        WwUtil.startActivityForResultSafely(SuperWxAuthActivity.this, 108, intent);
    }

    public void onLoginConfigRefreshed() {
        // To be overridden
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 108 from the login config page, 109 from the country picker, 111 from the
        // bundled H5 login page, 113 for the gesture lock; other codes only reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 108:
                if (resultCode == RESULT_OK) {
                    // On the main login entry the login page restarts; otherwise the refresh hook
                    // is posted to the main thread instead of running inside this callback.
                    if (WwUtil.isMainLoginEntry()) {
                        ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(this, true, true);
                    } else {
                        TaskExecutor2.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                onLoginConfigRefreshed();
                            }
                        });
                    }
                }
                break;
            case 109:
                if (resultCode == RESULT_OK) {
                    // Relies on the phone dialog created by showPhoneInputDialog, whose listener
                    // opens the picker with 109.
                    mInternationalPhoneInputDialog.setCountry(CountryCode.fromIntent(data));
                }
                break;
            case 111:
                if (resultCode == RESULT_OK) {
                    Logger7.logArgs(TAG, "onActivityResult from JsWebFragment is ok, loginConfigRefresh");
                    TaskExecutor2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            onLoginConfigRefreshed();
                        }
                    });
                }
                break;
            case 113:
                if (resultCode == RESULT_OK) {
                    // Gesture lock is enabled both in profile settings and in the gesture setting
                    // before the main screen opens.
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().SetGestureEnable(true);
                    SettingGestureConfigActivity.setGestureEnable(true);
                    WwUtil.startActivity(ActivityStackManager2.getInstance().getMainActivityIntent(false));
                } else {
                    // Any other result turns the gesture setting off and does not open the main
                    // screen.
                    SettingGestureConfigActivity.setGestureEnable(false);
                }
                break;
        }
    }


    /**
     * Reads the downloadurl query parameter of the third-party scheme, giving null when it is
     * absent; a scheme ending in ?downloadurl=abc gives abc.
     */
    public final String getDownloadUrlParam() {
        Uri uri = Uri.parse(LoginModeUtil.getThirdAppLogin().getScheme());
        String downloadUrl = uri.getQueryParameter("downloadurl");
        return downloadUrl;
    }

    /**
     * Checks the network and WeChat before a WeChat login. Each failure calls onWxLoginFailed, the
     * two WeChat checks also show an error, and only the last one resets the button. Nothing
     * happens when all checks pass.
     */
    public void checkLoginPrerequisites() {
        if (!checkNetWorkConnected(true)) {
            onWxLoginFailed();
            return;
        }

        if (!LoginModeUtil.getWeixinLogin().isAvailable()) {
            showError(getString(ResourceIds19.wxLoginDisabledTip));
            onWxLoginFailed();
        } else if (!WXSDKEngine.getInstance().isWxAvailable(this)) {
            showError(WwUtil.getStringRes(ResourceIds19.wxUnavailableTip));
            onWxLoginFailed();
            setLoginButtonLogining(false);
        }
    }


    // 提交验证登录
    public interface SuccessCallback {
        void success();
    }

    /**
     * Submits a licence login. No network or an empty licence returns with no feedback from this
     * method; otherwise the button is disabled and progress shown until the callback, which
     * re-enables the button. Code 0 saves domain type 2 and calls the optional callback, -1001
     * shows a dialog with the remote message or a default tip, and any other code toasts the
     * remote message.
     */
    public void submitLoginWithCallback(String licence, Button login, SuccessCallback callback) {
        if (!checkNetWorkConnected(true)) return;

        if (StringUtil.isEmpty(licence)) {
            return;
        }

        WwUtil.hideSoftInput(this);
        ViewUtil.setEnabledIfChanged(login, false);

        showProgress(WwUtil.getStringRes(ResourceIds19.loadingText));

        WeworkLoginApi.loginWithPassword(true, licence, new ILocalLoginEngine.LoginCallback() {
            @Override
            public void onCallback(int code, String remoteInfo) {
                dismissProgress();
                ViewUtil.setEnabledIfChanged(login, true);
                if (0 == code) {
                    LoginDomainUtil.saveDomainType(2);

                    if (null != callback) {
                        callback.success();
                    }
                } else if (-1001 == code) {
                    String errmsg = remoteInfo;
                    if (StringUtils3.isBlankString(remoteInfo)) {
                        errmsg = getString(ResourceIds19.licenceFailedTip);
                    }

                    DialogUtil.showSimpleDialog(SuperWxAuthActivity.this, getString(ResourceIds19.tipTitle), errmsg, getString(ResourceIds19.confirmText), null);
                } else {
                    ToastUtil2.showToastMessage(remoteInfo);
                }

            }
        });
    }

    //----------------------
    // 3rd APP登录 相关
    @Override
    public void onThirdAppLoginFinish(int resultCode, final String code) {
        // Shared end point for third-party codes from event 20, the bound service and
        // WebNavigator, which gets this page as its callback. A nonzero result or empty code only
        // resets the button; otherwise the code is exchanged through mLoginBy3rdAppCodeCallback
        // with mLogining set.
        Logger7.logArgs(TAG, "Request login from 3rd app finish:", resultCode, !TextUtils.isEmpty(code));

        dismissProgress();

        if (resultCode != 0 || TextUtils.isEmpty(code)) {
            setLoginButtonLogining(false);
            return;
        }

        mLogining = true;
        setLoginButtonLogining(true);
        WeworkLoginApi.loginBy3rdAppCode(SuperWxAuthActivity.this, code, mLoginBy3rdAppCodeCallback);

        // After a bundled H5 login the flag is used up here and a logging-in progress dialog is
        // shown.
        if (mIsLocalH5Login) {
            mIsLocalH5Login = false;
            showProgress(WwUtil.getStringRes(ResourceIds19.loggingInText));
        }
    }

    /**
     * Picks one of four ways from the configured package, action and scheme. With both package and
     * action set, an installed app with a service for the action gives 2, otherwise 3 or 4;
     * without them, a supported scheme gives 1, otherwise 3 or 4. 3 needs a downloadurl in the
     * scheme and 4 is the fallback, so a set package and action with the app not installed and no
     * download URL gives 4.
     */
    public final void do3rdAppLogin(String scheme) {
        String pkgName = getThirdAppPackageName();
        String actionName = getThirdAppActionName();
        Logger7.logArgs(TAG, "do3rdAppLogin", "pkgName", pkgName, "actionName", actionName);

        // 检查第三方App登录方式：
        // 1、包名和Action合法，Aidl方式
        // 2、scheme合法，TPF分发
        // 检查是否可用 start
        // 1, scheme
        // 2, aidl
        // 3, download 3rd app
        // 4, alert unavailable
        int doWhat;
        if (!TextUtils.isEmpty(pkgName)
                && !TextUtils.isEmpty(actionName)) { // 包名和Action不为空
            if (AppInstallChecker.isInstalled(pkgName)) { // 第三方App已安装
                if (WwUtil.hasServiceForAction(actionName)) { // 本app支持第三方app Action
                    doWhat = 2;
                } else {
                    doWhat = hasDownloadUrlParam() ? 3 : 4;
                }
            } else { // 第三方App未安装
                doWhat = hasDownloadUrlParam() ? 3 : 4;
            }
        } else if (WwUtil.isSchemeSupported(scheme)) {
            doWhat = 1;
        } else {
            doWhat = hasDownloadUrlParam() ? 3 : 4;
        }
        Logger7.logArgs(TAG, "do3rdAppLogin", "doWhat", doWhat);

        // 检查是否可用 end

        final String thirdAppName = LoginModeUtil.getThirdAppLogin().getAppName();

        switch (doWhat) {
            case 1: {
                Logger7.log(Log.INFO, TAG, "Request 3rd app to login:" + scheme);

                if (TextUtils.isEmpty(scheme)) return;

                // A scheme without a colon gets one appended, so abc becomes abc:.
                if (!scheme.contains(":")) {
                    scheme = scheme + ":";
                }

                showProgress(WwUtil.getStringRes(ResourceIds19.waitingText));

                WebNavigator.getInstance().open3rdAppForLogin(scheme, this);
                break;
            }
            case 2: {
                // A connected interface is reused; otherwise binding is tried on the activity,
                // then on the application context, and the context that succeeded is kept for
                // unbinding. The token is fetched when the connection arrives.
                if (null != weworkLocalInterfaceImpl) {
                    fetchRemoteLoginToken();
                } else {
                    Intent intent = new Intent();
                    intent.setPackage(pkgName);
                    intent.setAction(actionName);

                    boolean ret = bindService(intent, sc, Context.BIND_AUTO_CREATE);
                    Logger7.logArgs(TAG, "do3rdAppLogin bindService ret", ret);
                    if (ret) {
                        mBoundServiceContext = this;
                    } else {
                        ret = getApplicationContext().bindService(intent, sc, Context.BIND_AUTO_CREATE);
                        Logger7.logArgs(TAG, "do3rdAppLogin bindService using ApplicationContext ret", ret);
                        if (ret) {
                            mBoundServiceContext = getApplicationContext();
                        }
                    }
                }
                break;
            }
            case 3: {
                DialogUtil.showConfirmDialog(SuperWxAuthActivity.this
                        , null
                        , WwUtil.getStringFormat(ResourceIds19.thirdAppUnavailableTip
                                , thirdAppName
                                , thirdAppName)
                        , WwUtil.getStringRes(ResourceIds19.confirmText)
                        , WwUtil.getStringRes(ResourceIds19.cancelText)
                        , new DialogInterface.OnClickListener() {// yes
                            @Override
                            public void onClick(DialogInterface dialog
                                    , int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        final Intent intent = new Intent();
                                        // The download URL is read again from the scheme when the
                                        // button is pressed.
                                        intent.setData(Uri.parse(getDownloadUrlParam()));
                                        intent.setAction("android.intent.action.VIEW");
                                        startActivity(intent);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }// end switch
                            }
                        });
                setLoginButtonLogining(false);
                break;
            }
            case 4: {
                DialogUtil.showSimpleDialog(SuperWxAuthActivity.this
                        , null
                        , WwUtil.getStringFormat(ResourceIds19.thirdAppUnavailableTip
                                , thirdAppName
                                , thirdAppName)
                        , WwUtil.getStringRes(ResourceIds19.confirmText)
                        , null);
                setLoginButtonLogining(false);
            }
            default: {
                break;
            }
        }//end switch
    }

    /**
     * Opens the corp's bundled H5 login page for a result on 111, unless a user is logged in and
     * the process is not on top. It sets mIsLocalH5Login so the next third-party result or error
     * dialog knows the source, and sets the resume flag that resets the button.
     */
    public void do3rdLocalH5Login(long corpid, boolean forbbindBack) {
        if (WwUtil.isLogined() && !AppForegroundState.isProcessTop()) {
            Logger7.logArgs(TAG, "isLogined, stop do3rdLocalH5Login");
            return;
        }

        Logger7.logArgs(TAG, "do3rdLocalH5Login corpid : ", corpid);
        mIsLocalH5Login = true;

        JsWebActivityParam jsWebActivityParam = new JsWebActivityParam();
        // Same asset path that isLocalH5LoginAssetExist checks: the asset folder, the decimal corp
        // id and index.html.
        jsWebActivityParam.url = String.format("%s%d%s" , "file:///android_asset/localH5Login/" , corpid , "/index.html");
        Intent intent = WebNavigator.getInstance().obtainIntent_JsWebActivity(this, jsWebActivityParam);
        intent.putExtra("extra_from_type", 32);
        intent.putExtra("extra_local_h5_login", true);
        intent.putExtra("extra_forbid_back", forbbindBack);
        startActivityForResult(intent, 111);

        mOnResumeSetLoginButtonLoginingState = true;

    }

    /**
     * Opens a third-party login web page with three right-menu items hidden; it starts without a
     * result, and the resume flag resets the button when the user returns.
     */
    public final void openH5Page(String url) {
        JsWebActivityParam jswebParam = new JsWebActivityParam();
        jswebParam.url = url;
        jswebParam.hiddenRightMenuId = new int[]{2000, 2001, 2002};
        Intent intent = WebNavigator.getInstance().obtainIntent_JsWebActivity(this, jswebParam);
        intent.putExtra("extra_from_type", 32);
        intent.putExtra("extra_key_not_refresh_title", false);
        startActivity(intent);

        mOnResumeSetLoginButtonLoginingState = true;
    }

    /**
     * Dialog for codes that reach handleLoginError's generic branch: 157 offers a password reset,
     * 159 starts the device wipe, 164 shows the upgrade prompt when domain info has a minimum
     * version check, and 2 and 171 offer forget password when supported. All other codes, and 164
     * without that check, get a plain dialog wired to mShowErrorDialogListener.
     */
    public void showLoginErrorDialog(String errmsg, int code) {
        int title = ResourceIds19.loginErrorTitle;
        switch (code) {
            case 157: {
                DialogUtil.showConfirmDialog(this, getString(title)
                        , errmsg
                        , getString(ResourceIds19.resetPasswordText)
                        , getString(ResourceIds19.cancelText)
                        , ((dialog, which) -> onResetPasswordDialogClick(dialog, which)));
                return;
            }
            case 159: {
                showDeviceClearedDialog(title, errmsg);
                return;
            }
            case 164: {
                final WwLoginKeys.DomainsInfo di = DomainInfo.get();
                if (di != null && di.minPermitVerCheck != null) {
                    // 版本太低 升级提示
                    ActivityStackManager2.getInstance().handleClientVerLow(this);
                } else {
                    DialogUtil.showConfirmDialog(mContext, getString(title), errmsg, WwUtil.getStringRes(StringRes5.okText), null, mShowErrorDialogListener);
                }

                return;
            }
            case 2:
            case 171: {
                // 171 puts forget password on the positive button and 2 puts it on the negative
                // one; onForgetPwdDialogClick follows the same split.
                boolean isAuthMachine = (code == 171);

                // 检查是否支持忘记密码功能
                if (!ActivityStackManager2.getInstance().isSupportForgetPwd_WeworkUtil()) {
                    // Without forget-password support only the message shows.
                    showError(title, errmsg);
                    return;
                }

                DialogUtil.showConfirmDialog(this, getString(title)
                        , errmsg
                        , getString(isAuthMachine ? ResourceIds19.forgetPasswordText : ResourceIds19.confirmText)
                        , getString(isAuthMachine ? ResourceIds19.cancelText : ResourceIds19.forgetPasswordText)
                        , ((dialog, which) -> onForgetPwdDialogClick(isAuthMachine, dialog, which)));
                return;
            }
        }

        DialogUtil.showConfirmDialog(mContext, getString(title)
                , errmsg
                , WwUtil.getStringRes(StringRes5.okText)
                , null
                , mShowErrorDialogListener);
    }

    /**
     * With download URLs in the domain info, the download button starts a cancelable APK download
     * named after the local URL's file name plus .apk; without them the message shows with a
     * confirm button that does nothing else.
     */
    public final void showDownloadAppDialog(String message) {
        WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
        if (domainsInfo != null) {
            WwLoginKeys.DomainsInfo.APPDownloadURL appDownloadUrl = domainsInfo.appDownloadUrl;
            if (appDownloadUrl != null) {
                String androidDownloadUrl = appDownloadUrl.androidDownloadUrl;
                String localAndroidDownloadUrl = appDownloadUrl.localAndroidDownloadUrl;
                DialogUtil.showConfirmDialog(this, null, message, getString(ResourceIds19.downloadText), getString(ResourceIds19.cancelText), (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        AppDownloader.getInstance().setAppName(FileUtil.getFileName(localAndroidDownloadUrl) + ".apk");
                        AppDownloader.getInstance().setCancelable(true);
                        AppDownloader.getInstance().downloadapk(androidDownloadUrl, localAndroidDownloadUrl, null, 0L);
                    }
                });
                return;
            }
        }
        DialogUtil.showConfirmDialog(this, null, message, getString(ResourceIds19.confirmText), null, (dialog, which) -> {});
    }

    /**
     * Full dialog whose button reruns the domain check and then refreshes the login configuration.
     */
    public void showNeedResetDialog() {
        DialogUtil.showFullDialog(this
                , null
                , getString(ResourceIds19.tipTitle)
                , getString(ResourceIds19.needResetTip)
                , 32767
                , getString(ResourceIds19.confirmText)
                , null
                , false
                , new DialogInterface.OnClickListener() {// yes
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkDomainAndLogin(LoginModeUtil.LoginType.TYPE_UNKNOWN, new LoginResultCallback() {
                            @Override
                            public void onResult(boolean isAllow, int errorCode) {
                                onLoginConfigRefreshed();
                            }
                        });
                    }
                });
    }

    /**
     * Shows a clearing progress dialog, ignoring any failure to show it, then runs DeviceClearTask
     * in the background with this page, the dialog, the title id and the message.
     */
    public void showDeviceClearedDialog(int title, final String errmsg) {
        final WWProgressDialog dialog = WWProgressDialog.createSoftRefDialog(this, WwUtil.getStringRes(ResourceIds19.clearingText), null);
        try {
            dialog.show();
        } catch (Throwable e) {
        }

        TaskExecutor2.runInBackground(new DeviceClearTask(SuperWxAuthActivity.this, dialog, title, errmsg));
    }

    /**
     * A stored login user head URL takes precedence, and the given URL is used only when that one
     * is blank.
     */
    public final String getLoginUserHeadUrlOrDefault(String defaultUrl) {
        String loginUserHeadUrl = AccountProvider.getInstance().getLoginUserHeadUrl();
        return StringUtils3.isBlankString(loginUserHeadUrl) ? defaultUrl : loginUserHeadUrl;
    }

    public interface LoginResultCallback {
        void onResult(boolean isAllow, int errorCode);
    }

    /**
     * Checks the domain and reports to callback. Codes 161 to 163 post a dialog to the main
     * handler: its positive button, labelled cancel, only resets the login button without calling
     * back, and its negative button, labelled continue, reports allowed with code 0. Codes 154 and
     * 155 report not allowed with their code; any other code reports whether the given login type
     * is enabled, along with that code.
     */
    public void checkDomainAndLogin(final LoginModeUtil.LoginType type, LoginResultCallback callback) {
        WeworkLoginApi.checkDomain(true, (errCode, dbErrCode, serverErrorCode, domainsInfo) -> {

            if (163 == errCode || 162 == errCode || 161 == errCode) {
                getHandler(SuperWxAuthActivity.this).post(new Runnable() {
                    @Override
                    public void run() {

                        DialogUtil.showConfirmDialog(SuperWxAuthActivity.this
                                , getString(ResourceIds19.domainErrorTitle)
                                , getString(ResourceIds19.domainErrorTip)
                                , getString(ResourceIds19.cancelText)
                                , getString(ResourceIds19.continueText)
                                , new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                setLoginButtonLogining(false);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                callback.onResult(true, 0);
                                                break;
                                        }
                                    }
                                });
                    }
                });
            } else if (155 == errCode) {
                callback.onResult(false, errCode);
            } else if (154 == errCode) {
                callback.onResult(false, errCode);
            } else {
                boolean isAllow = LoginModeUtil.isLoginTypeEnabled(type);
                callback.onResult(isAllow, errCode);
            }
        });
    }

    /**
     * Shows a waiting dialog, reads the token from the connected service on a background thread,
     * and hands it to onThirdAppLoginFinish on the UI thread; a RemoteException reports result -1,
     * which only resets the button.
     */
    public final void fetchRemoteLoginToken() {
        showProgress(WwUtil.getStringRes(ResourceIds19.waitingText));
        // Read once on the calling thread, so the background call uses the interface present at
        // this moment.
        final IWeworkLocalInterface localInterface = getWeworkLocalInterface(SuperWxAuthActivity.this);
        ThreadUtil.runInBackground(() -> {
            try {
                final String token = localInterface.getToken();

                Logger7.verbose(TAG, "onServiceConnected", !TextUtils.isEmpty(token));
                ThreadUtil.runOnUiThread(() -> {
                    dismissProgress();
                    onThirdAppLoginFinish(0, token);
                });
            } catch (RemoteException e) {
                e.printStackTrace();
                ThreadUtil.runOnUiThread(() -> onThirdAppLoginFinish(-1, null));
            }
        });
    }

    /**
     * The third-party app's package and service action come from WwUtil.delegate; do3rdAppLogin
     * needs both non-empty for the service path.
     */
    public final String getThirdAppPackageName() {
        return WwUtil.delegate.getAuth3RdAppPackageName();
    }

    public final String getThirdAppActionName() {
        return WwUtil.delegate.getAuth3RdAppServiceActionName();
    }
}
