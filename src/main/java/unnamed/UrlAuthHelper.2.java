package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LoginService;

public class UrlAuthHelper {

    /**
     * Read once when the class is initialized, so it holds the corp info of the profile current at
     * that moment.
     */
    public static Corpinfo.CorpConfig corpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();

    public static Corpinfo.CorpConfig getCorpConfig() {
        return corpConfig;
    }

    /**
     * True only when a profile is logged in and the url has a non-blank host that passes
     * isHostValid. It must also contain neither wechat_redirect nor wxwork_redirect, and have no
     * non-empty notreplace parameter. Any exception yields false.
     */
    public static boolean needsStAuth(String str) {
        if (!AccountProvider.getInstance().isCurrentProfileLogin()) {
            return false;
        }
        try {
            Uri uri = Uri.parse(str);
            String host = uri.getHost();
            return !StringUtil.isBlank(host) && isHostValid(host) && !str.contains("wechat_redirect")
                    && !str.contains("wxwork_redirect") && TextUtils.isEmpty(uri.getQueryParameter("notreplace"));
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isHostValid(String str) {
        return WwUtil.isWeworkHost(str);
    }

    public static void authorizeAndLoad(WebView webView, String str, AuthWebViewHelper.AuthRequest authRequest) {
         checkOAuthAndLoad(webView, str, authRequest);
    }

    public static final OAuthHelper.UrlCheckerCallback urlFilter = new OAuthHelper.UrlCheckerCallback() {
        @Override
        public boolean accept(String str) {
            return OAuthHelper.isAuthUrl(str);
        }
    };

    public static void setAuthWebViewClient(WebView webView, AuthWebViewHelper authWebViewHelper) {
        webView.setWebViewClient(new UrlAuthWebViewClient(authWebViewHelper));
    }

    /**
     * All loading happens inside the callback, after the server has checked str.
     */
    public static void checkOAuthAndLoad(WebView webView, String str, AuthWebViewHelper.AuthRequest authRequest) {
        CheckUriOAuth2Callback2 checkUriOAuth2Callback2 = new CheckUriOAuth2Callback2(){

            @Override
            public void onResult(int i, byte[] bArray) {
                String string;
                try {
                    // If parsing throws, string is null and target falls back to str.
                    string = StringUtils.fromBytes(WwOpenapi.CheckOAuthRsp.parseFrom(bArray).redirecturl);
                }
                catch (Exception exception) {
                    ErrorLogger.info("UrlAuthHelper", "handleWebViewLoadUrl error", exception.getMessage());
                    string = null;
                }
                // falls back to the original url when no redirect url came back
                String target = string;
                if (TextUtils.isEmpty(target)) {
                    target = str;
                }
                if (TextUtils.isEmpty(target)) {
                    target = str;
                }
                // Landing on the continue_visit confirmation page clears needConfirm on the shared
                // request.
                if (target != null && target.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                    authRequest.needConfirm = false;
                }
                Logger.info("UrlAuthHelper", "handleWebViewLoadUrl result", i, string, authRequest.needConfirm);
                // Result code 1100, or a param_err redirect, loads the original str as is, without
                // rewriting or extra parameters.
                if (i == 1100 || string != null && string.contains("open.work.weixin.qq.com") && string.contains("err_type=param_err")) {
                    webView.stopLoading();
                    webView.loadUrl(str);
                    return;
                }
                // Parameters are appended only when set; timest is added when timestamp is
                // positive and carries the current time at load.
                Uri uri = Uri.parse(WwUtil.rewriteUrl(target));
                if (!StringUtil.isEmpty(authRequest.localId)) {
                    uri = uri.buildUpon().appendQueryParameter("localId", authRequest.localId).build();
                }
                if (!StringUtil.isEmpty(authRequest.name)) {
                    uri = uri.buildUpon().appendQueryParameter("name", authRequest.name).build();
                }
                if (authRequest.timestamp > 0L) {
                    uri = uri.buildUpon().appendQueryParameter("timest", String.valueOf(System.currentTimeMillis())).build();
                }
                // Stops any load in progress before replacing it.
                webView.stopLoading();
                webView.loadUrl(uri.toString());
            }
        };
        Logger.info("UrlAuthHelper", "CheckOAuth2URL start");
        OpenApiManager.getInstance().CheckOAuth2URL(str, checkUriOAuth2Callback2);
    }

    public static LoginService getLoginService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService();
    }

    public interface RedirectCallback {

        void onUrl(String str);
    }

    /**
     * Does nothing for a null webView or empty url. The auth client is installed first, so later
     * navigations in this view also go through it.
     */
    public static void loadAuthUrl(WebView webView, String str) {
        if (webView == null || StringUtils.isEmpty(str)) {
            return;
        }
        AuthWebViewHelper.AuthRequest authRequest = new AuthWebViewHelper.AuthRequest();
        AuthWebViewHelper authWebViewHelper = new AuthWebViewHelper(new WebViewListener() {
        }, authRequest);
        setAuthWebViewClient(webView, authWebViewHelper);
        if (!authWebViewHelper.needsAuth(str)) {
            webView.loadUrl(str);
            return;
        }
        checkOAuthAndLoad(webView, str, authRequest);
    }

    /**
     * 换取 st 后把 vid/st 写入 url 和 cookie，结果通过 callback 返回
     *
     * @param url 未处理的地址
     * @param appendToUrl true 则在url缺少vid/st时追加到url中
     */
    public static void exchangeStAndRedirect(final String url, final boolean appendToUrl, final RedirectCallback callback) {
        getLoginService().ExchangeSt(new IExchangeStCallback() {
            @Override
            public void onResult(int i, WwLoginKeys.LoginKeys loginKeys, Common.UserInfo userInfo) {
                Logger.println(4, "UrlAuthHelper", "processSTAuthAndVid onResult, serverCode: " + i + ", url: " + url);
                Uri parse = Uri.parse(url);

                // Rewrites only when a callback exists, keys arrived and the url is hierarchical,
                // since getQueryParameter throws on opaque uris.
                if (callback != null && loginKeys != null && parse.isHierarchical()) {
                    Uri urlParse = Uri.parse(url);
                    String queryParameter = urlParse.getQueryParameter("vid");
                    String queryParameter2 = urlParse.getQueryParameter("wwapp_st");
                    // An existing vid value is replaced with the login user id by plain text
                    // replace, which changes every occurrence of that text in the url. With no
                    // vid, it is appended only if appendToUrl, and the wwapp.vid cookie is set.
                    if (!TextUtils.isEmpty(queryParameter)) {
                        String uri = parse.toString();
                        parse = Uri.parse(uri.replace(queryParameter, String.valueOf(AccountProvider.getInstance().getLoginUserId())));
                    } else {
                        if (appendToUrl) {
                            parse = parse.buildUpon().appendQueryParameter("vid", String.valueOf(AccountProvider.getInstance().getLoginUserId())).build();
                        }
                        CookieUtil.setCookie(url, String.format("wwapp.vid=%1$s", Long.valueOf(AccountProvider.getInstance().getLoginUserId())));
                    }
                    // Same rule for wwapp_st using the hex-encoded st; appending adds both
                    // wwapp_st and st.
                    if (!TextUtils.isEmpty(queryParameter2)) {
                        String uri2 = parse.toString();
                        parse = Uri.parse(uri2.replace(queryParameter2, StringUtils.bytesToHex(loginKeys.st)));
                    } else {
                        if (appendToUrl) {
                            parse = parse.buildUpon().appendQueryParameter("wwapp_st", StringUtils.bytesToHex(loginKeys.st)).build();
                            parse = parse.buildUpon().appendQueryParameter("st", StringUtils.bytesToHex(loginKeys.st)).build();
                        }
                        CookieUtil.setCookie(url, String.format("wwapp.st=%1$s", StringUtils.bytesToHex(loginKeys.st)));
                    }
                    // Every rewritten url also gets the device id cookie. Cookies are keyed to the
                    // original url.
                    CookieUtil.setCookie(url, String.format("%1$s=%2$s", new Object[]{"wwapp.deviceid", Application.getDeviceId()}));
                    callback.onUrl(parse.toString());
                    return;
                }
                // Without keys, or for an opaque url, the callback receives the url unchanged.
                if (callback != null) {
                    callback.onUrl(url);
                }
            }
        });
    }

}
