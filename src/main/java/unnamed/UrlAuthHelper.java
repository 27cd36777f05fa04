/*
 * Adds login-derived credentials to web URLs and cookies, and routes web-view loads through an
 * OAuth URL check. requestCst fetches login keys, requests them again when they are near expiry,
 * and turns them into a CST string; appendCstToUrl and appendCstAndVidToUrl put that string into
 * cookies or query parameters. exchangeStForUrl and exchangeStAndRedirect exchange for login keys
 * and write the st value, hex-encoded, into cookies and selected query parameters. authenticateUrl
 * runs the CST step before the st step, and checkOAuthAndLoad asks the open API manager for a
 * redirect URL and loads the result into the WebView.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.api.callback.ICommonResultCallback;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.LoginService;

import java.util.Locale;
import com.tencent.smtt.sdk.WebView;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;

public class UrlAuthHelper {

    
    // Login keys with 300 s or less of validity left are requested again before the CST is computed
    @Export(types = {"mail", "local"})
    public static void requestCst(final ICommonResultCallback callback, @Nullable final Long vidParam) {
        // The first request passes false. Only when those keys are near expiry does a second
        // request pass true, and its keys are the ones converted.
        getLoginService().RequestLoginKeys(false, (i, s, commonError, loginKeys, userInfo) -> {
            Logger3.info("UrlAuthHelper", "RequestLoginKeys false onResult", i);
            // A null vid becomes 0 for CalcCST.
            final long vid = vidParam == null ? 0L : vidParam;
            // One-element array so the lambdas can write the result. It stays empty when no keys
            // come back.
            final String[] cst = {""};
            if (loginKeys != null){
                // Remaining validity is login time plus ttl minus estimated server time. For
                // example, 1000 + 600 − 1350 = 250, which is at most 300 and triggers the second
                // request.
                long left = (loginKeys.loginTimestamp + loginKeys.ttl) - ConversationService.getService().EstimateCurrentServerTime();
                Logger3.debug("UrlAuthHelper", "RequestCST time left ", left);
                if (left <= 300) {
                    getLoginService().RequestLoginKeys(true, (j, s1, commonError1, loginKeys1, userInfo1) -> {
                        Logger3.info("UrlAuthHelper", "RequestLoginKeys true onResult", j);
                        if(loginKeys1 != null) {
                            cst[0] = StringUtil3.asString(getLoginService().CalcCST(loginKeys1, vid));
                        }
                        if(callback != null){
                            callback.onResult(0, cst[0]);
                        }
                    });
                    // Returning here means the callback fires once, from the inner request only.
                    return;
                } else {
                    cst[0] = StringUtil3.asString(getLoginService().CalcCST(loginKeys, vid));
                }
            }

            // Both paths report error code 0, so a failure shows only as an empty CST.
            if(callback != null){
                callback.onResult(0, cst[0]);
            }
        });
    }

    public static Uri appendAuthParams(Uri uri, String cst, long vid) {
        return addAuthQuery(uri, cst, vid);
    }

    public static LoginService getLoginService() {
        // Looked up from the current profile on every call, so a profile switch takes effect on
        // the next call.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService();
    }

    public static void appendCstToUrl(final String str, final ICommonStringCallback callback) {
        requestCst(new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode, String response) {
                Logger3.info("UrlAuthHelper", "processCST onResult", !TextUtils.isEmpty(response));
                Uri targetUri = Uri.parse(str);
                // An empty CST or a non-hierarchical URI, such as a mailto: URI, leaves the URL
                // unchanged and sets no cookies.
                if (!TextUtils.isEmpty(response) && targetUri.isHierarchical()) {
                    UrlAuthHelper.setCookie(str, String.format("wwapp.deviceid=%1$s", WwUtil.x0()));
                    UrlAuthHelper.setCookie(str, String.format("wwapp.cst=%1$s", response));
                    // Only pay-app hosts also get the CST as a query parameter, and only when
                    // wwapp_cst is absent or empty.
                    if (isPayAppHost(targetUri.getHost()) && TextUtils.isEmpty(targetUri.getQueryParameter("wwapp_cst"))) {
                        targetUri = targetUri.buildUpon().appendQueryParameter("wwapp_cst",response).build();
                    }
                }
                if (callback != null) {
                    // The callback always receives a URL string, the original text when nothing
                    // was added.
                    callback.onResult(errorCode, targetUri.toString());
                }
            }
        }, null);
    }

    public static void appendCstAndVidToUrl(final String str, final long vid,final ICommonStringCallback callback) {
        // This parse only picks the host for getDefaultVid. The CST is therefore computed for vid
        // 6, while the vid argument is what goes into wwapp_vid.
        Uri uri = Uri.parse(str);
        requestCst(new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode, String response) {
                Logger3.info("UrlAuthHelper", "processCST onResult", !TextUtils.isEmpty(response));
                Uri uri = Uri.parse(str);
                if (!TextUtils.isEmpty(response) && uri.isHierarchical()) {
                    // Parameters already present in the URL keep their values; addAuthQuery only
                    // fills in missing ones.
                    uri = UrlAuthHelper.appendAuthParams(uri, response, vid);
                }
                if (callback != null) {
                    callback.onResult(errorCode, uri.toString());
                }
            }
        }, getDefaultVid(uri != null ? uri.getHost() : ""));
    }

    
    public static void exchangeStForUrl(final String str, final long vid, final UrlAuthCallback urlAuthCallback) {
        getLoginService().ExchangeSt(new IExchangeStCallback() {
            @Override
            public void onResult(int errorCode, WwLoginKeys.LoginKeys loginKeys, Common.UserInfo userInfo) {
                Logger3.info("UrlAuthHelper", "onResult", errorCode, loginKeys != null, userInfo, str);
                Uri uri = Uri.parse(str);
                // With no keys or a non-hierarchical URI, the only change is the notreplace=true
                // parameter added below.
                if (loginKeys != null && uri.isHierarchical()) {
                    UrlAuthHelper.setCookie(str, String.format("wwapp.vid=%1$s", String.valueOf(vid)));
                    UrlAuthHelper.setCookie(str, String.format("wwapp.st=%1$s", StringUtils.bytesToHex(loginKeys.st)));
                    // Announcement pages, matched by a fixed URL prefix, also get vid in the
                    // query. Pay-app hosts get only the st parameters.
                    boolean isAnnouncement = str.startsWith("https://open.work.weixin.qq.com/wwopen/announcement?");
                    if (isAnnouncement || isPayAppHost(uri.getHost())) {
                        if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_st"))) {
                            // Whether wwapp_st is present alone decides whether both wwapp_st and
                            // st are appended.
                            uri = uri.buildUpon().appendQueryParameter("wwapp_st", StringUtils.bytesToHex(loginKeys.st)).build().buildUpon().appendQueryParameter("st", StringUtils.bytesToHex(loginKeys.st)).build();
                        }
                        if (isAnnouncement && TextUtils.isEmpty(uri.getQueryParameter("vid"))) {
                            uri = uri.buildUpon().appendQueryParameter("vid", String.valueOf(vid)).build();
                        }
                    }
                }
                // Added even when notreplace is already present. Its presence makes needsStAuth
                // return false for the resulting URL.
                Uri authedUri = uri.buildUpon().appendQueryParameter("notreplace", "true").build();
                if (urlAuthCallback != null) {
                    // loginKeys may be null here and is passed on as it is.
                    urlAuthCallback.onUrlAuthed(authedUri.toString(), loginKeys);
                }
            }
        });
    }

    
    public static void authenticateUrl(String str,final long vid,final UrlAuthCallback urlAuthCallback) {
        appendCstToUrl(str,new ICommonStringCallback() {
            @Override
            public void onResult(int errorCode, String str) {
                // Receives the URL as rewritten by the CST step, so the cookies for both steps are
                // set before urlAuthCallback fires.
                UrlAuthHelper.exchangeStForUrl(str, vid, urlAuthCallback);
            }
        });
    }

    
    public interface UrlAuthCallback {
        
        void onUrlAuthed(String str, WwLoginKeys.LoginKeys loginKeys);
    }

    public static void setCookie(String str, String cookie) {
        // A null URL, or one without a host, sets no cookie.
        if (str != null) {
            String host = Uri.parse(str).getHost();
            if (host != null) {
                // A host in the main work domain is widened to the parent domain so the cookie
                // covers every subdomain. A doc-mail host also gets the same cookie on the mail
                // host.
                if (host.endsWith("work.weixin.qq.com")) {
                    host = ".work.weixin.qq.com";
                }
                if (host.endsWith("doc.qmail.com")) {
                    CookieHelper.INSTANCE.setCookie2("mail.qq.com", cookie);
                }
                CookieHelper.INSTANCE.setCookie2(host, cookie);
            }
        }
    }

    /**
     * Each parameter is added only when it is missing or empty, so values already in the URL win.
     * For example, ?wwapp_vid=3 keeps 3 while wwapp_cst, wwapp_deviceid and notreplace=true are
     * appended.
     */
    public static Uri addAuthQuery(@NonNull Uri uri,String cst,long vid) {
        if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_cst"))) {
            uri = uri.buildUpon().appendQueryParameter("wwapp_cst", cst).build();
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_vid"))) {
            uri = uri.buildUpon().appendQueryParameter("wwapp_vid", String.valueOf(vid)).build();
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_deviceid"))) {
            uri = uri.buildUpon().appendQueryParameter("wwapp_deviceid", WwUtil.x0()).build();
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("notreplace"))) {
            return uri.buildUpon().appendQueryParameter("notreplace", "true").build();
        }
        return uri;
    }

    
    public static long getDefaultVid(String host) {
        // Returns 6 for any host, including null or empty.
        return 6L;
    }

    private static boolean isPayAppHost(@Nullable String host) {
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language. The match accepts
        // the exact pay-app host or any of its subdomains.
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("payapp.weixin.qq.com") || h.endsWith(".payapp.weixin.qq.com");
    }

    public static Corpinfo.CorpConfig corpConfig;

    public static Corpinfo.CorpConfig getCorpConfig() {
        // Re-read from the current profile on every call; the field only keeps the last value
        // read.
        corpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        return corpConfig;
    }

    private static Uri replaceQueryParameter(Uri uri, String key, String value) {
        // Works on the encoded query so other parameters keep their exact encoding. The -1 limit
        // keeps empty segments, so a trailing & survives the rebuild. Callers reach this only
        // after getQueryParameter found the key, so the query is not null.
        String[] parts = uri.getEncodedQuery().split("&", -1);
        for (int k = 0; k < parts.length; k++) {
            int eq = parts[k].indexOf('=');
            String name = eq < 0 ? parts[k] : parts[k].substring(0, eq);
            // Every occurrence of the key is replaced, and a bare name without = gains one. For
            // example, vid=1&x=2 with value 9 gives vid=9&x=2.
            if (key.equals(Uri.decode(name))) {
                parts[k] = name + "=" + Uri.encode(value);
            }
        }
        return uri.buildUpon().encodedQuery(TextUtils.join("&", parts)).build();
    }

    public static boolean needsStAuth(String str) {
        // Returns false when no profile is logged in, when the host is blank or fails isHostValid,
        // when either redirect marker is in the URL, or when notreplace is present. Any parse
        // failure also gives false.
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

    public static void checkOAuthAndLoad(WebView webView, String str, AuthWebViewHelper.AuthRequest authRequest) {
        CheckUriOAuth2Callback2 checkUriOAuth2Callback2 = new CheckUriOAuth2Callback2(){

            @Override
            public void onResult(int i, byte[] bArray) {
                String string;
                try {
                    // A parse failure leaves string null, so the fallback below loads the original
                    // URL instead.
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
                // Reaching the continue-visit confirm page clears needConfirm on the shared
                // request object.
                if (target != null && target.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                    authRequest.needConfirm = false;
                }
                Logger.info("UrlAuthHelper", "handleWebViewLoadUrl result", i, string, authRequest.needConfirm);
                // Result code 1100, or a redirect that reports a parameter error, reloads the
                // original URL without any added parameters.
                if (i == 1100 || string != null && string.contains("open.work.weixin.qq.com") && string.contains("err_type=param_err")) {
                    webView.stopLoading();
                    webView.loadUrl(str);
                    return;
                }
                // The chosen target goes through WwUtil.rewriteUrl before localId, name and timest
                // are appended.
                Uri uri = Uri.parse(WwUtil.rewriteUrl(target));
                if (!StringUtil.isEmpty(authRequest.localId)) {
                    uri = uri.buildUpon().appendQueryParameter("localId", authRequest.localId).build();
                }
                if (!StringUtil.isEmpty(authRequest.name)) {
                    uri = uri.buildUpon().appendQueryParameter("name", authRequest.name).build();
                }
                // The timestamp field only switches this on; the value appended is the current
                // wall-clock time in milliseconds.
                if (authRequest.timestamp > 0L) {
                    uri = uri.buildUpon().appendQueryParameter("timest", String.valueOf(System.currentTimeMillis())).build();
                }
                // Stops any load in progress so the rewritten URL replaces it.
                webView.stopLoading();
                webView.loadUrl(uri.toString());
            }
        };
        Logger.info("UrlAuthHelper", "CheckOAuth2URL start");
        OpenApiManager.getInstance().CheckOAuth2URL(str, checkUriOAuth2Callback2);
    }

    public interface RedirectCallback {

        void onUrl(String str);
    }

    public static void loadAuthUrl(WebView webView, String str) {
        if (webView == null || StringUtils.isEmpty(str)) {
            return;
        }
        AuthWebViewHelper.AuthRequest authRequest = new AuthWebViewHelper.AuthRequest();
        // Each call installs a fresh client, with an empty listener and a new request. URLs the
        // helper says need no auth load directly; all others go through the OAuth check.
        AuthWebViewHelper authWebViewHelper = new AuthWebViewHelper(new WebViewListener() {
        }, authRequest);
        setAuthWebViewClient(webView, authWebViewHelper);
        if (!authWebViewHelper.needsAuth(str)) {
            webView.loadUrl(str);
            return;
        }
        checkOAuthAndLoad(webView, str, authRequest);
    }

    public static void exchangeStAndRedirect(final String url, final boolean appendToUrl, final RedirectCallback callback) {
        getLoginService().ExchangeSt(new IExchangeStCallback() {
            @Override
            public void onResult(int i, WwLoginKeys.LoginKeys loginKeys, Common.UserInfo userInfo) {
                Logger.println(4, "UrlAuthHelper", "processSTAuthAndVid onResult, serverCode: " + i + ", url: " + url);
                Uri parse = Uri.parse(url);

                // Without a callback, keys or a hierarchical URL, nothing is rewritten and no
                // cookies are set. The original url is still passed back when a callback exists.
                if (callback != null && loginKeys != null && parse.isHierarchical()) {
                    Uri urlParse = Uri.parse(url);
                    String queryParameter = urlParse.getQueryParameter("vid");
                    String queryParameter2 = urlParse.getQueryParameter("wwapp_st");
                    // An existing vid parameter value is replaced with the login user id. With no
                    // vid, it is appended only if appendToUrl, and the wwapp.vid cookie is set.
                    if (!TextUtils.isEmpty(queryParameter)) {
                        parse = replaceQueryParameter(parse, "vid", String.valueOf(AccountProvider.getInstance().getLoginUserId()));
                    } else {
                        if (appendToUrl) {
                            parse = parse.buildUpon().appendQueryParameter("vid", String.valueOf(AccountProvider.getInstance().getLoginUserId())).build();
                        }
                        UrlAuthHelper.setCookie(url, String.format("wwapp.vid=%1$s", Long.valueOf(AccountProvider.getInstance().getLoginUserId())));
                    }
                    // Same rule as for vid: replace wwapp_st in place when it is present;
                    // otherwise append wwapp_st and st only if appendToUrl, and set the wwapp.st
                    // cookie.
                    if (!TextUtils.isEmpty(queryParameter2)) {
                        parse = replaceQueryParameter(parse, "wwapp_st", StringUtils.bytesToHex(loginKeys.st));
                    } else {
                        if (appendToUrl) {
                            parse = parse.buildUpon().appendQueryParameter("wwapp_st", StringUtils.bytesToHex(loginKeys.st)).build();
                            parse = parse.buildUpon().appendQueryParameter("st", StringUtils.bytesToHex(loginKeys.st)).build();
                        }
                        UrlAuthHelper.setCookie(url, String.format("wwapp.st=%1$s", StringUtils.bytesToHex(loginKeys.st)));
                    }
                    // The device-id cookie is set on every rewrite path, whatever appendToUrl is.
                    // All cookies use the host of the original url.
                    UrlAuthHelper.setCookie(url, String.format("%1$s=%2$s", new Object[]{"wwapp.deviceid", Application.getDeviceId()}));
                    callback.onUrl(parse.toString());
                    return;
                }
                if (callback != null) {
                    callback.onUrl(url);
                }
            }
        });
    }
}
