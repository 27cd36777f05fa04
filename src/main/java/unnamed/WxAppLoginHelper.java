/*
 * Drives login of the WxaContext API through the WeChat SDK and wraps each step in jdeferred
 * promises. loginInternal checks preconditions and asks for the current auth state. If the user is
 * not yet authorized, it sends a combined auth request. authorizeWechat puts a confirmation dialog
 * in front of that flow, and getWxaQRCodeInfo chains a QR-code lookup after it.
 * AuthCallbackHandler receives the entry intent that comes back; when the profile has a bound
 * account, it first checks the returned code with LoginByWxCode and only then passes the intent
 * on. Failures open a help dialog whose link can come from corp config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.shsrmzf.ssbzwy.wxapi.WXEntryActivityCallback;
import com.tencent.luggage.login.GetWxaQRCodeInfo;
import com.tencent.luggage.login.account.WxaAccountManager;
import com.tencent.luggage.wxaapi.TdiAuthCheckStateListener;
import com.tencent.luggage.wxaapi.TdiAuthErrCode;
import com.tencent.luggage.wxaapi.TdiAuthListener;
import com.tencent.luggage.wxaapi.TdiAuthState;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.vending.pipeline.PipeableTerminal;
import com.tencent.wework.common.controller.DialogActivityUtil;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.launch.wxapp.WxaContext;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.ILoginCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.GrandProfileService;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WxAppLoginHelper {
    /**
     * Read when checkBindWxValid calls LoginByWxCode. Because the field is static and not final,
     * it can be reassigned before that call.
     */
    public static String appId = WxConstants.APP_ID;

    /**
     * pendingAuthCount counts expected replies, so handleEntryIntent parses only entry intents
     * that follow a sent auth request. The single instance is created when the class initializes
     * and registers itself in its constructor.
     */
    public static class AuthCallbackHandler implements WXEntryActivityCallback {
        public static final AuthCallbackHandler instance = new AuthCallbackHandler();

        public int pendingAuthCount = 0;
        /**
         * Written by loginInternal on every call and read only for logging in checkBindWxValid, so
         * it shows the scene of the latest attempt, for example 4 after getWxaQRCodeInfo.
         */
        public static int scene = 0;

        public AuthCallbackHandler() {
            WXEntryActivityCallback.Registry.register(this);
        }

        @Override
        public void handleEntryIntent(Context context, Intent intent) throws WXEntryCallbackInterruptedException {
            // With no pending request the intent is left untouched and the method returns
            // normally.
            if (pendingAuthCount <= 0) {
                // 没有待处理的授权请求，不解析code
                return;
            }
            // The count is spent before the API check, so an intent that arrives while the API is
            // null still uses up one pending request.
            pendingAuthCount--;
            IWXAPI api =  WXSDKEngine.getInstance().getApi();
            if (api == null) {
                return;
            }
            // If handleIntent returns true, the method ends by throwing
            // WXEntryCallbackInterruptedException instead of returning. Only SendAuth responses
            // are acted on, and their code goes to checkBindWxValid.
            if (api.handleIntent(intent,new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq req) {
                }

                @Override
                public void onResp(BaseResp resp) {
                    if (resp instanceof SendAuth.Resp) {
                        String code = ((SendAuth.Resp) resp).code;
                        checkBindWxValid(context, intent, code);
                    }
                }
            })) {
                throw new WXEntryCallbackInterruptedException();
            }
        }

        public final void checkBindWxValid(Context context, Intent intent, String code) {
            Logger3.info("WxAppAccount", "checkBindWxValid hasCode:", !TextUtils.isEmpty(code), scene);
            Application wwApp = Application.getInstance();
            GrandProfileService profileService = wwApp.GetProfileManager().GetGrandProfileService();
            // Without a bound account there is no code to check, so the intent goes straight to
            // the WxaContext API.
            if (!profileService.isBindWx()) {
                Logger3.info("WxAppAccount", "checkBindWxValid not isBindWx, wxa auth itself");
                WxaContext.instance.getApi().handleIntent(context, intent);
                return;
            }
            // Both outcome callbacks are built before the login call, so the ILoginCallback below
            // only chooses between them. On success the same context and intent are forwarded as
            // on the unbound path.
            DoneCallback<String> onSuccess = new DoneCallback<String>() {
                @Override
                public void onDone(String successParam) {
                    Logger3.error("WxAppAccount", "checkBindWxValid onDone:", successParam);
                    WxaContext.instance.getApi().handleIntent(context, intent);
                }
            };
            FailCallback<Integer> onFail = new FailCallback<Integer>() {
                @Override
                public void onFail(Integer failParam) {
                    Logger3.error("WxAppAccount", "checkBindWxValid onFail:", failParam);
                    // The dialog starts from WwUtil.appContext rather than the context passed in.
                    // The intent is not forwarded on this path, so the WxaContext auth does not
                    // continue.
                    showAuthFailHelp(WwUtil.appContext, WxaStrings.BIND_WX_FAILED, "checkBindWxValid");
                }
            };
            profileService.LoginByWxCode(appId, code, new ILoginCallback() {
                @Override
                public void onLogin(int serverErrCode, int bindWxErrCode, int retryTimes) {
                    Logger3.error("WxAppAccount", "checkBindWxValid serverCode:", serverErrCode,bindWxErrCode);
                    // The server error is checked before the bind error. With serverErrCode 5 and
                    // bindWxErrCode 7, onFail receives 5, and only when both are 0 does onSuccess
                    // run. retryTimes is logged nowhere and not used.
                    if (serverErrCode != 0) {
                        onFail.onFail(serverErrCode);
                        return;
                    }
                    if (bindWxErrCode != 0) {
                        onFail.onFail(bindWxErrCode);
                        return;
                    }
                    //绑定成功
                    onSuccess.onDone("BindWxByCode ok");
                }
            });
        }

        public IWXAPIEventHandler newCountDownHandler() {
            // The net effect is that pendingAuthCount keeps its value when it is 1 or more and
            // becomes 1 otherwise. For example, 0 becomes 1, 3 stays 3 and -2 becomes 1, because
            // the incremented value is overwritten on the next line.
            int count = pendingAuthCount;
            pendingAuthCount = count + 1;
            pendingAuthCount = count;
            // 至少保留一个待处理的授权回调
            if (count < 1) {
                pendingAuthCount = 1;
            }
            // The returned handler only logs the response. The code itself is parsed in
            // handleEntryIntent, which spends the count set here.
            return new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq baseReq) {

                }

                @Override
                public void onResp(BaseResp resp) {
                    if (resp instanceof SendAuth.Resp) {
                        Logger3.info("WxAppAccount", "WxaApi.sendCombineAuth, countDown, SendAuth.Resp.hasCode=", pendingAuthCount, !TextUtils.isEmpty(((SendAuth.Resp) resp).code));
                    } else {
                        Logger3.warn("WxAppAccount", "WxaApi.sendCombineAuth countDown, unknown=", pendingAuthCount, resp == null ? null :  resp.getClass());
                    }
                }
            };
        }
    }

    public static void logout() {
        Logger3.error("WxAppAccount", "logout start");
        // Only the WxaContext API's auth is cleared; the profile's account binding is not changed
        // by this method.
        WxaContext.instance.getApi().clearAuth();
        Logger3.error("WxAppAccount", "logout end");
    }

    public static Promise<TdiAuthErrCode, CgiError, Void> authorizeWechat(final Activity activity) {
        // Settles at most once because every settle is guarded by isPending. Cancel resolves with
        // UserCanceled rather than rejecting, so callers must inspect the resolved value.
        final DeferredObject result = new DeferredObject();
        final DialogInterface.OnClickListener onleft = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, the confirm button; any other button is
                // treated as cancel.
                if (which == -1) {
                    // Progress shows only when activity is a SuperActivity. For any other Activity
                    // the cast throws, the throwable is swallowed and login still runs.
                    try {
                        ((SuperActivity) activity).showProgress("",750,5000);
                    } catch (Throwable th) {}
                    // Scene 2 is what loginInternal stores in AuthCallbackHandler.scene for this
                    // path.
                    login(activity, 2).always(new AlwaysCallback<String, CgiError>() {
                        public void onAlways(Promise.State state, String s, CgiError cgiError) {
                            try {
                                ((SuperActivity) activity).dismissProgress();
                            } catch (Throwable th) {
                            }
                            if (result.isPending()) {
                                if (Promise.State.RESOLVED == state) {
                                    result.resolve(TdiAuthErrCode.WechatTdi_Auth_Err_OK);
                                } else {
                                    // A rejection that arrives without a CgiError is replaced by
                                    // an exception error with code -1, so the reject reason is
                                    // never null.
                                    result.reject((cgiError == null ? CgiError.makeExcept(-1, "internal error") : cgiError));
                                }
                            }
                        }
                    });
                } else if (result.isPending()) {
                    result.resolve(TdiAuthErrCode.WechatTdi_Auth_Err_UserCanceled);
                }
            }
        };

        // The promise stays pending until the user presses a button.
        BaseDialogUtil.showMessageDialog(activity, WwUtil.getString(WxaStrings.AUTH_PROMPT), (CharSequence) null, WwUtil.getString(WxaStrings.AUTH_CONFIRM), WwUtil.getString(WxaStrings.AUTH_CANCEL), (DialogInterface.OnClickListener) onleft);
        return result;
    }

    public static void showAuthFailHelp(Context context, int textId, String debugFlag) {
        showHelpDialog(context, textId, debugFlag);
    }

    /**
     * The dialog is built on the SuperActivity that DialogActivityUtil.start supplies, so the
     * passed context is only used to start it. Any throwable during setup is swallowed and no
     * dialog appears.
     */
    public static void showHelpDialog(Context context, int textId, String debugFlag) {
        try {
            Logger3.error("WxAppAccount", "help where:", debugFlag);
            DialogActivityUtil.start(context, new DialogActivityUtil.DialogShowCallback() {
                @Override
                public void onDialogShow(SuperActivity activity) {
                    BaseDialogUtil.showNonCancelableDialog(activity, (String)null,
                            getHelpText(textId),
                            WwUtil.getString(WxaStrings.VIEW_HELP),
                            WwUtil.getString(WxaStrings.HELP_CANCEL),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int btnId) {
                                    // Only the positive button (-1) opens the help page through
                                    // JsWebLauncher; the other button does nothing further here.
                                    if (btnId == -1) {
                                        Intent intent = JsWebLauncher.createIntent(activity, (String) null, getHelpUrl());
                                        WwUtil.startActivity(activity, intent);
                                    }
                                }
                            });
                }
            });
        } catch (Throwable th) {}
    }

    public static String getHelpText(int textId) {
        return loadHelpText(textId);
    }

    public static String getHelpUrl() {
        return loadAuthFailHelpUrl();
    }

    public static String loadAuthFailHelpUrl() {
        try {
            // A non-empty corp config value overrides the built-in link. A missing value or any
            // throwable falls through to the default.
            String configAuthFailHelpUrl = AppServiceProvider.get().getCorpConfigOption("wxa_auth_fail_help_url");
            if (!TextUtils.isEmpty(configAuthFailHelpUrl)) {
                return configAuthFailHelpUrl;
            }
        } catch (Throwable th) {
        }
        return "https://work.weixin.qq.com/help?person_id=0&doc_id=14486";
    }

    public static String loadHelpText(int textId) {
        try {
            String helpText = WwUtil.getString(textId);
            // An empty string for textId, or a lookup that throws, falls back to the default help
            // text.
            if (TextUtils.isEmpty(helpText)) {
                return WwUtil.getString(WxaStrings.DEFAULT_HELP_TEXT);
            }
            return helpText;
        } catch (Throwable th) {
            return WwUtil.getString(WxaStrings.DEFAULT_HELP_TEXT);
        }
    }

    public static Promise<String, CgiError, Void> loginInternal(Context context, final int scene) {
        Logger3.info("WxAppAccount", "loginInternal scene=", scene);
        // Stored before the precondition checks, so even a rejected attempt changes the scene that
        // checkBindWxValid logs.
        AuthCallbackHandler.scene = scene;

        final DeferredObject result = new DeferredObject();
        // Preconditions run in this order: guard, API present, then supported app version. Each
        // one rejects with code -1 and returns before the always logger below is attached, so
        // these early failures are not logged by it. Only the version failure also shows a help
        // dialog.
        if (WxCgiGuard.instance.isForbidden()) {
            Logger3.error("WxAppAccount", "loginInternal assert fail, wx cgi forbidden");
            ToastUtil2.show("assert fail, wx cgi forbidden", 0);
            result.reject(CgiError.makeExcept(-1, "assert fail, wx cgi forbidden"));
            return result;
        }

        WxaContext wxaContext = WxaContext.instance;
        if (!wxaContext.hasApi()) {
            Logger3.error("WxAppAccount", "loginInternal api not init");
            result.reject(CgiError.makeExcept(-1, "api not init"));
            return result;
        }

        if (!wxaContext.getApi().checkIfWechatSupportWxaApi()) {
            Logger3.error("WxAppAccount", "loginInternal wechat version not support, need upgrade");
            result.reject(CgiError.makeExcept(-1, "wechat version not support, need upgrade"));
            showHelpDialog(context, WxaStrings.WECHAT_VERSION_TOO_LOW, "checkIfWechatSupportWxaApi");
            return result;
        }

        wxaContext.getApi().checkAuthState(new TdiAuthCheckStateListener() {
            @Override
            public void onStateChecked(@NotNull TdiAuthState tdiAuthState, @Nullable String errMsg) {
                // Already authorized means the method resolves without sending a request, so no
                // pending count is added.
                if (tdiAuthState == TdiAuthState.WechatTdi_Auth_State_OK) {
                    String authedOk = "auth ok";
                    result.resolve(authedOk);
                    return;
                }
                SendAuth.Req authReq = new SendAuth.Req();
                authReq.scope = "snsapi_userinfo,snsapi_contact,snsapi_message,snsapi_runtime_sdk,snsapi_channels_watchstream";
                // The current time in milliseconds makes each request's transaction string differ
                // from earlier ones.
                authReq.transaction = "wxwork_" + DateUtil2.nowMillis();
                // newCountDownHandler runs before the request is sent, so handleEntryIntent has a
                // pending count when the reply intent arrives.
                WxaContext.instance.getApi().sendCombineAuth(authReq, AuthCallbackHandler.instance.newCountDownHandler(), new TdiAuthListener() {
                    @Override
                    public void onAuthFinish(@NotNull TdiAuthErrCode errCode, @Nullable String errMsg) {
                        Logger3.error("WxAppAccount", "WxaApi.sendCombineAuth, onAuthFinish error:",errCode,errMsg);
                        if (errCode == TdiAuthErrCode.WechatTdi_Auth_Err_OK) {
                            String loginOk = "login ok";
                            result.resolve(loginOk);
                            return;
                        }
                        // The error enum's ordinal becomes the CgiError code, and the message
                        // reads as the enum name in brackets followed by errMsg.
                        result.reject(CgiError.serverError(errCode.ordinal(),
                                String.format("[%1$s] %2$s",errCode.toString(), errMsg)));
                    }
                });
            }
        });

        // jdeferred runs this callback at once if result already settled inside checkAuthState;
        // otherwise it runs when result settles.
        result.always(new AlwaysCallback<String, CgiError>() {
            public void onAlways(Promise.State state, String resolve, CgiError reject) {
                Logger3.error("WxAppAccount", "loginInternal onAlways:",state,resolve,reject," userId",WxaContext.instance.getApi().getTdiUserId());
            }
        });
        // Returns the promise view, which has no resolve or reject methods, so callers cannot
        // settle result themselves.
        return result.promise();
    }

    public static Promise<String, CgiError, Void> loginWithScene(final Context context, final int scene) {
        return loginInternal(context, scene);
    }

    public static Promise<String, CgiError, Void> getWxaQRCodeInfo(final Context context, final String qrCode) {
        // Uses scene 4. If login rejects, the pipe is skipped and the CgiError passes through
        // unchanged.
        return loginWithScene(context, 4).then(new DonePipe<String, String, CgiError, Void>() {
            @Override
            public Promise<String, CgiError, Void> pipeDone(String s) {
                final DeferredObject result = new DeferredObject();
                GetWxaQRCodeInfo.runPipeline(qrCode).onTerminate(new PipeableTerminal.Terminate<String>() {
                    @Override
                    public void onTerminate(String result2) {
                        // The isPending checks let only the first of terminate or interrupt settle
                        // the promise.
                        if (result.isPending()) {
                            result.resolve(result2);
                        }
                    }
                }).onInterrupt(new PipeableTerminal.Interrupt() {
                    @Override
                    public void onInterrupt(Object msg) {
                        Logger3.error("WxAppAccount", "", msg);
                        if (result.isPending()) {
                            // An interrupt becomes code 1, with the message text appended, or
                            // nothing appended when the message is null.
                            result.reject(CgiError.makeExcept(1, "GetWxaQRCodeInfo onInterrupt:" + (msg != null ? msg.toString() : "")));
                        }
                    }
                });
                return result.promise();
            }
        });
    }

    public static boolean isWxaLoggedIn() {
        // Without an API the account manager is not consulted at all.
        if (!WxaContext.instance.hasApi()) {
            return false;
        }
        return WxaAccountManager.INSTANCE.hasLogin();
    }

    public static Promise login(final Context context, final int scene) {
        // Behaves like loginWithScene but returns a raw Promise type; authorizeWechat attaches its
        // typed AlwaysCallback to it.
        return loginInternal(context, scene);
    }


}
