package com.tencent.wework.common.web;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.tencent.wework.apihost.WWAPIHelper;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import unnamed.WebFragmentRegistry;
import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.ActivityStackManager2;
import unnamed.RequestInfo;
import unnamed.ColorIds;
import unnamed.ProxyManager;
import unnamed.UrlHandler;
import unnamed.Notifiable;
import unnamed.HashUtil;
import unnamed.Logger3;
import unnamed.CookieHelper;
import unnamed.DrawableRes10;
import unnamed.DefaultWebChromeClient;
import unnamed.ViewIds11;
import unnamed.BaseWebViewClient;
import unnamed.ThreadUtil;
import unnamed.StringRes10;
import unnamed.JsLoader;
import unnamed.ShareToolbarHost;
import unnamed.oo;
import unnamed.WebViewWrapper;
import unnamed.TaskExecutor2;
import unnamed.JsApiHandler2;
import unnamed.SchemeHandler;
import unnamed.ProxyUrlUtil;
import unnamed.ColorCompat;
import unnamed.SharedPreferenceUtil;
import unnamed.WebViewMenuBuilder;
import unnamed.UrlAuthHelper2;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.SslErrorCallback;
import unnamed.ZipAppUrlHelper;
import unnamed.SensitiveInfoHook;
import unnamed.ConfigManager2;
import unnamed.FontEngine;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {
    /**
     * Task ids come from buildTaskId and are sent with the gesture verification request.
     */
    private boolean mIsLocalH5Login;
    private Map<Integer, OAuthTask> mOAuthTasks;

    public class OAuthTask {
        public String url;
        public String name;

        public OAuthTask(final String url, final String name) {
            super();
            this.url = url;
            this.name = name;
        }
    }

    private boolean mOnlyShowLeftCloseButton;
    public boolean mOpenWaterMask;
    public ConfigurableTextView mTopBarLeftView;
    private String waittingProxyUrl;
    MultiWindows_WindowUri multiWindowUri = null;
    private boolean mNeedBlock = true;
    public TopBarView mTopBar = null;
    public WebViewMenuBuilder mMenuBuilder = null;
    public WebViewWrapper mWebView = null;
    private List<UrlHandler> mUrlHandlers = new ArrayList<>();
    private JsLoader mJsLoader = null;
    private String mUrl = null;
    private String mTitle = null;
    public Bitmap mPageReceivedIcon = null;
    private boolean mCloseOnBack = false;
    private int mAuthType = -1;
    private boolean mEnableRefreshTitle = true;
    private boolean mLoadingUrl = false;
    private String mMenuKey = "";
    private String mFloatSavedUrl = null;
    private String mLastLookUrl = null;
    boolean isGroupSendWeb;
    public final List<SchemeHandler> mWebSchemeHandlers;
    private Notifiable mSetWebviewProxyTaskObserver;
    private HashSet<String> mNoAuthUrlSet;
    private HashSet<String> mSchemaWhiteListSet;
    private HashSet<String> mSchemaNoDialogSet;
    private Handler updateTopBarHandler;
    private Runnable updateTopBarTask;
    private String mFailUrl;
    private ShareToolbarHost iJsHost;

    private void initTopBarViewBackButton() {
        LinearLayout.LayoutParams topBarLeftViewTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        topBarLeftViewTextParams.setMargins(0, 0, 0, 0);

        mTopBarLeftView = new ConfigurableTextView(getActivity());
        mTopBarLeftView.setId(ViewIds11.TOP_BAR_BACK_BUTTON);
        mTopBarLeftView.setBackground(ColorCompat.getDrawable(getActivity(), DrawableRes10.TOP_BAR_BACK_BG));
        mTopBarLeftView.setLayoutParams(topBarLeftViewTextParams);
        Drawable drawable = WwUtil.getDrawable(DrawableRes10.TOP_BAR_BACK_ICON);
        if (drawable != null) {
            // Half the icon's intrinsic width is used as padding on each side. For example, a 48
            // px icon gives 24 px left and right.
            int arrowIconPadding = drawable.getIntrinsicWidth() / 2;

            mTopBarLeftView.setPadding(arrowIconPadding, 0, arrowIconPadding, 0);
            Drawable wrapDrawable = oo.r(drawable);
            oo.n(wrapDrawable, WwUtil.getColor(ColorIds.TOP_BAR_BACK_TINT));
            mTopBarLeftView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
        } else {
            mTopBarLeftView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes10.TOP_BAR_BACK_ICON, 0, 0, 0);
        }
        mTopBarLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackKeyClicked();
            }
        });

        // In local H5 login mode the back view is built but never added to the top bar, yet its
        // status is still updated below.
        if (!mIsLocalH5Login) {
            mTopBar.getTopBarLeftButtonsLayout().addView(mTopBarLeftView, 0);
        }

        ensureTopBarViewGobackButtonStatus();
        enableTopBarViewCloseButton(false);
    }

    private void initWebView() {
        initSchemaWhiteListSet();
        mWebView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, that is 8 MiB.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = FileUtil.getDataPath("webview_cache");
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setSaveFormData(false);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.getSettings().setDatabasePath("/data/data/com.tencent.wework/app_database");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                           int oldScrollY) {
                    // Only a downward scroll of more than 10 px triggers this. For example, 285 to
                    // 300 is 15 and fires, while upward scrolls and small jitter are ignored.
                    if (scrollY - oldScrollY > 10) {
                        Logger7.logInfo("JsWebFragment", "onScrollChange t : ", scrollY, " oldt: ",
                                oldScrollY);
                        webViewOnScrollChange();
                    }
                }
            });
        }
        int fontsize = ConfigFactory.getInstance().getCommonConfig().getInt("web_view_font_config", -1);
        // -1 means no font setting, so the default zoom is kept. Otherwise the stored value is
        // shifted by one before it is converted to a text zoom.
        if (fontsize != -1) {
            mWebView.getSettings().setTextZoom(FontEngine.getTextZoom(fontsize + 1));
        }
        mWebView.setWebChromeClient(new DefaultWebChromeClient(mWebView, iJsHost) {
            @Override
            public boolean onConsoleMessage3(final ConsoleMessage consoleMessage) {
                return super.onConsoleMessage3(consoleMessage);
            }

            @Override
            public boolean onJsPrompt2(final View view, final String url, final String message, final String defaultValue, final JsApiHandler2 result) {
                return super.onJsPrompt2(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged3(@Nullable View view, int newProgress) {
                updateProgress("onProgressChanged", newProgress);

                // Tracks the latest URL on every progress step. onPageFinished later overwrites it
                // with the normalized URL.
                mLastLookUrl = mWebView.getUrl();
                super.onProgressChanged3(view, newProgress);
            }

            @Override
            public void onReceivedIcon3(View view, Bitmap icon) {
                super.onReceivedIcon3(view, icon);
                mPageReceivedIcon = icon;
                if (mMenuBuilder != null) {
                    mMenuBuilder.setShareBitmap(icon);
                }
            }

            @Override
            public void onReceivedTitle3(final View view, final String title) {
                super.onReceivedTitle3(view, title);

                // Titles arriving while the current URL is a failed load are dropped, so the error
                // page does not take the page title.
                if (isLoadedError(mWebView.getUrl())) {
                    Logger7.logInfo("JsWebFragment", "onReceivedTitle ignored mFailUrl: ", mFailUrl);
                    return;
                }

                Logger7.logInfo("JsWebFragment", "onReceivedTitle: ", title, " mTitle: ", mTitle, " mEnableRefreshTitle", mEnableRefreshTitle);

                if (!mEnableRefreshTitle) {
                    return;
                }

                updateTitleString(title);
            }

            @Override
            public void onShowCustomView2(View view, WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                hideCustomView();
            }
        });
        BaseWebViewClient webViewClient = new BaseWebViewClient(mWebView, iJsHost) {
            @Override
            public void onPageFinished(View view, String url) {
                String resolveUrl = BaseWebViewClient.normalizeUrl(url, BaseWebViewClient.getBaseScheme(), BaseWebViewClient.getBaseHost());
                mLastLookUrl = resolveUrl;

                Logger7.logDebugInfo("JsWebFragment.Url", "onPageFinished: ", resolveUrl, mWebView.getUrl());
                super.onPageFinished(view, resolveUrl);
                mJsLoader.notifyPageFinished();
                // The error page view is reset unless the finished URL equals the recorded failing
                // URL, so a failed page keeps its error view.
                if (mFailUrl == null || !resolveUrl.equals(mFailUrl)) {
                    Logger7.logLevel(4, "JsWebFragment.Url", "mFailUrl: " + mFailUrl);
                    updateErrorPageView(0, null, resolveUrl);
                }

                // The default description and icon are filled in 2 seconds after the page
                // finishes.
                ThreadUtil.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doPageDescriptionAndIconDefault();
                    }
                }, 2000L);

                // Pages on mp.weixin.qq.com that finish with an empty title get a repeated title
                // request.
                if (TextUtils.isEmpty(mWebView.getTitle()) && resolveUrl.startsWith("https://mp.weixin.qq.com")) {
                    JsWebFragment.this.repeatRequestMMWebTitle();
                }
                JsWebFragment.this.onPageFinished();
                // In left-close-button-only mode, history and the back and close buttons are left
                // as they are.
                if (!mOnlyShowLeftCloseButton) {
                    clearWebViewHistoryIfNotEqualCurPageUrl(view, resolveUrl);
                    ensureTopBarViewGobackButtonStatus();
                    enableTopBarViewCloseButton(mWebView.canGoBackOrForward(showClosePageIndex()));
                }

                // Registers the fragment once per mFloatSavedUrl. The SoftReference lets the
                // garbage collector reclaim the fragment even while it is registered.
                if (isFragmentSave() && WebFragmentRegistry.getInstance().get(mFloatSavedUrl) == null) {
                    WebFragmentRegistry.getInstance().register(mFloatSavedUrl, new SoftReference<JsWebFragment>(JsWebFragment.this));
                }

                updateFloatWindowMenu();

                if (checkNetworkError()) {
                    return;
                }
            }

            @Override
            public void onPageStarted(View view, String url, Bitmap favicon) {
                String resolveUrl = BaseWebViewClient.normalizeUrl(url, BaseWebViewClient.getBaseScheme(), BaseWebViewClient.getBaseHost());
                String cookie = CookieHelper.INSTANCE.getCookie2(url);
                // Only whether cookies exist is logged, never their values
                Logger7.logVerbose("JsWebFragment.Url", "onPageStarted: ", url, "cookies: " + (cookie == null ? "(null)" : "(hidden)") + "，" +
                        " is mainThread=" + TaskExecutor2.isMainThread());
                mJsLoader.notifyPageStarted();
                super.onPageStarted(view, resolveUrl, favicon);
                // Per-page state is reset on every start. Clearing mMenuKey makes isHideMoreBtn
                // fall back to the URL and config checks until a menu key is set again.
                mCloseOnBack = false;

                mLoadingUrl = true;
                mMenuKey = null;
                JsWebFragment.this.handleMoreBtn();

                // For group-send pages the current link message is collected 10 seconds after each
                // page start, and the page then finishes.
                if (isGroupSendWeb) {
                    ThreadUtil.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getLinkMessageAndFinish(getCurPageLinkMessage());
                        }
                    }, 10000L);
                }
                // Any page start drops the proxy-ready observer, so a page that is still waiting
                // for the proxy stops waiting.
                ProxyManager.getInstance().removeObserverForProxyReady(mSetWebviewProxyTaskObserver);
            }

            @Override
            public void onReceivedError(View view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(View view, RequestInfo request, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(view, request, webResourceResponse);
                Logger7.logDebug("JsWebFragment", "onReceivedHttpError webResourceResponse.getResponseHeaders() ", webResourceResponse.getResponseHeaders());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(View view, RequestInfo request) {
                try {
                    WebResourceResponse webResourceResponse = interceptResource(request);
                    if (webResourceResponse != null) {
                        return webResourceResponse;
                    }

                    Logger7.logDebug("JsWebFragment", "shouldInterceptRequest", Logger3.sanitizeUrl(request.getUrl().toString()));

                } catch (Throwable e) {
                    Logger7.logVerbose("JsWebFragment.Url", "shouldInterceptRequest resp:", request, " err: ", e);
                }

                // Debounces the top bar refresh: each intercepted request cancels the pending task
                // and reposts it, so it runs once, 500 ms after the last request. A request
                // answered by interceptResource returns early and does not reschedule it, but one
                // whose interception threw still does.
                updateTopBarHandler.removeCallbacks(updateTopBarTask);
                updateTopBarHandler.postDelayed(updateTopBarTask, 500);
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(View view, String url) {
                return super.shouldInterceptRequest(view, shouldInterceptUrl(url));
            }

            public final int buildTaskId(String url, String url2) {
                return HashUtil.hash(url + "_" + url2);
            }

            // The handlers below are tried in a fixed order and the first one that claims the URL
            // ends the chain by returning true. The order is: file URLs, scheme handlers, activity
            // URL actions, prefix handlers, private schemes, conversation links, WWAPI, local zip
            // apps, OpenAPI auth, whitelisted app schemes, proxy URLs, rewritten URLs and non-HTTP
            // schemes. Reordering them changes which one wins.
            @Override
            public boolean shouldOverrideUrlLoading(View view, String url) {
                if (shouldInterceptFileUrl(url)) {
                    return true;
                }
                for (SchemeHandler handler : mWebSchemeHandlers) {
                    if (handler.handleUrl(url)) {
                        return true;
                    }
                }

                if (ActivityStackManager2.getInstance().handleUrlAction(getActivity(), url, mOpenWaterMask)) {
                    return true;
                }

                Logger7.logInfo("JsWebFragment.Url", "shouldOverrideUrlLoading: ", url, mNeedBlock);

                //将该事件传递给注册的handler
                for (UrlHandler handler : mUrlHandlers) {
                    // Prefixes match case-insensitively. A null URL skips every prefix handler.
                    String header = handler.getHandledUrlPrefix().toLowerCase();
                    if ((url == null) || (!url.toLowerCase().startsWith(header))) {
                        continue;
                    }

                    if (handler.handleUrl(url)) {
                        Logger7.logDebugInfo("JsWebFragment.Url", "shouldOverrideUrlLoading: ", handler, true);
                        return true;
                    }
                    Logger7.logDebugInfo("JsWebFragment.Url", "shouldOverrideUrlLoading: ", handler, false);
                }

                if (handlePrivateSchema(url)) {
                    return true;
                }

                // 处理会话连接比较特殊，跳到会话，finish掉当前页面
                if (ActivityStackManager2.getInstance().handleConvScheme(url)) {
                    finish();
                    return true;
                }

                if (WWAPIHelper.handleUrl(url, getActivity())) {
                    finish();
                    return true;
                }

                // stopLoading runs before loadUrl so the original navigation does not continue
                // alongside the rewritten local-host URL, which also becomes mUrl.
                if (ZipAppUrlHelper.INSTANCE.isLocalHostUrl(url)) {
                    mUrl = ZipAppUrlHelper.INSTANCE.resolveLocalHostUrl(multiWindowUri, url);
                    mWebView.stopLoading();
                    mWebView.loadUrl(mUrl);
                    Logger7.logLevel(4, "JsWebFragment", "shouldOverrideUrlLoading zipapp: " + mUrl);
                    return true;
                }

                // An OpenAPI redirect URL not in mNoAuthUrlSet is always consumed here, whichever
                // branch runs. If gesture verification is needed and no gesture password is set,
                // only the setup dialog is shown and nothing loads.
                if (OpenApiManager.getInstance().IsOpenAPIRedirectURL(url) && !mNoAuthUrlSet.contains(url)) {
                    String url2 = JsWebFragment.this.getTargetUrl();
                    if (JsWebFragment.this.needVerifyGesutre(url)) {
                        if (SharedPreferenceUtil.isGesturePwdNotSet()) {
                            JsWebFragment.this.showSetupGestureDialog();
                        } else {
                            // The same URL pair always hashes to the same id, so a repeated
                            // redirect replaces the earlier task in mOAuthTasks instead of adding
                            // a second one.
                            int buildTaskId = buildTaskId(url, url2);
                            JsWebFragment.this.mOAuthTasks.put(buildTaskId, new OAuthTask(url, url2));
                            Intent intent = AccountProvider.getInstance().createIntent_SettingGesturePwdActivity(AccountProvider.getInstance().get_PAGE_TYPE_VERIFY_OAUTH_GestureDefine());
                            intent.putExtra("arg_oauth_taskid", buildTaskId);
                            // Request code 1107 and the "arg_oauth_taskid" extra carry the id
                            // back, so the result can be matched to its entry in mOAuthTasks.
                            JsWebFragment.this.startActivityForResult(intent, 1107);
                        }
                    } else if (UrlAuthHelper2.needsStAuth(url)) {
                        // The second argument is true only when mAuthType is 3. The callback
                        // replaces mUrl and reloads it through checkAndLoadUrl.
                        UrlAuthHelper2.exchangeStAndRedirect(url, mAuthType == 3, new UrlAuthHelper2.RedirectCallback() {
                            @Override
                            public void onUrl(String redirectUrl) {
                                Logger7.logInfo("JsWebFragment", "checkAndRedirectUrl", "AUTH_TYPE_ST", redirectUrl);
                                mUrl = redirectUrl;
                                checkAndLoadUrl();
                            }
                        });
                    } else {
                        JsWebFragment.this.checkOAuth(JsWebFragment.this.mWebView, url, url2);
                    }
                    return true;
                }
                String scheme = Uri.parse(url).getScheme();
                // The whitelist check lowercases the scheme, but the no-dialog check in jumpApp
                // compares the scheme exactly as parsed.
                if (scheme != null && mSchemaWhiteListSet.contains(scheme.toLowerCase())) {
                    jumpApp(url);
                    return true;
                }
                String url2 = JsWebFragment.this.getValidUrl(url);
                // Proxy URLs are always consumed. With the proxy enabled the URL is kept in
                // waittingProxyUrl until the proxy is ready. Otherwise an error page is shown with
                // code 105 and the current proxy status code.
                if (ProxyUrlUtil.isProxyUrl(url)) {

                    if (ProxyUrlUtil.isProxyEnabled()) {
                        waittingProxyUrl = url;
                        waitingForProxyCompleted();
                    } else {
                        onReceivedErrorPage(105, ProxyManager.getInstance().getCurrentProxyStatus().getCode(), "", url, null);
                    }
                    return true;
                }
                // A valid URL that differs from the requested one, ignoring case, is loaded in its
                // place.
                if (url2 != null && !url2.equalsIgnoreCase(url)) {
                    mWebView.loadUrl(url2);
                    return true;
                }
                // Unless this is an offline app, a scheme that does not contain "http" is
                // swallowed; "https" passes because it contains "http".
                if (isNonHttpUrl(scheme)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            public void jumpApp(String url) {
                Log.d("JsWebFragment", "jumpApp " + url);
                Uri uri = Uri.parse(url);
                String schema = uri.getScheme();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    PackageManager pm = JsWebFragment.this.getContext().getPackageManager();
                    List<ResolveInfo> list = SensitiveInfoHook.queryIntentActivities(pm, intent, 0);
                    // The first non-null match is pinned as an explicit component and package. If
                    // nothing matches or the query throws, the intent stays implicit.
                    for (ResolveInfo ri : list) {
                        if (ri == null) {
                            continue;
                        }
                        String packageName = ri.activityInfo.packageName;
                        String className = ri.activityInfo.name;
                        intent.setComponent(new ComponentName(packageName, className));
                        intent.setPackage(packageName);
                        break;
                    }
                } catch (Throwable throwable) {
                    Log.w("JsWebFragment", "doStartSchemaWithPackageName ", throwable);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // Schemes in the no-dialog set open directly, the others ask the user first
                if (mSchemaNoDialogSet.contains(schema)) {
                    WwUtil.startActivity(intent);
                    return;
                }
                BaseDialogUtil.showMessageDialog(JsWebFragment.this.getContext(), null, WwUtil.getString(StringRes10.OPEN_APP_TITLE), WwUtil.getString(StringRes10.OPEN_APP_CONFIRM), WwUtil.getString(StringRes10.OPEN_APP_CANCEL), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button starts the target app. Cancelling does nothing.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            WwUtil.startActivity(intent);
                        }
                    }
                });
            }

            // Offline apps never count as non-HTTP, so their URLs fall through to the base client.
            public final boolean isNonHttpUrl(String scheme) {
                if (currentIsOfflineApp()) {
                    return false;
                }
                return (scheme != null && !scheme.toLowerCase().contains("http"));
            }

            @Override
            public void onReceivedErrorPage(final int errorCode, final int httpErrorCode, @Nullable final String errorDescription, @Nullable final String failingUrl, @Nullable SslErrorCallback callback) {
                setErrorPageMode(errorCode, httpErrorCode, errorDescription, failingUrl, callback);
            }
        };
        mWebView.setWebViewClient(webViewClient);
        mWebView.setDownloadListener(webViewClient);
    }

    /**
     * Null entries are skipped. The blacklist array itself must not be null.
     */
    private boolean isBlacklistPackage(String packageName, String[] blacklist) {
        for (String item : blacklist) {
            if (item != null && item.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only while the fragment is attached, hosted by the main activity, with the H5 app tab
     * selected.
     */
    private boolean isH5Tab() {
        return getActivity() != null && ActivityStackManager2.getInstance().instanceofWwMainActivity(getActivity()) && ActivityStackManager2.getInstance().isH5AppFragmentSelected(getActivity());
    }

    private boolean isHaveWeixinUa() {
        String ua = mWebView.getSettings().getUserAgentString();
        return ua.contains("MicroMessenger");
    }

    /**
     * Returns false for a null mUrl, even when a menu key is set. The menu keys text, image, hide
     * and sysShare always hide the button. Otherwise hiding needs a host, hide_more_btn=true and a
     * URL prefix from the ';'-separated config list.
     */
    private boolean isHideMoreBtn() {
        if (mUrl == null) {
            return false;
        }
        if ("text".equals(mMenuKey) || "image".equals(mMenuKey) || "hide".equals(mMenuKey) || "sysShare".equals(mMenuKey)) {
            return true;
        }

        Uri uri = Uri.parse(mUrl);
        if (uri == null || uri.getHost() == null || !"true".equals(uri.getQueryParameter("hide_more_btn"))) {
            return false;
        }
        for (String url : ConfigManager2.getInstance().getSaasConfigOption("show_three_dots_url_prefix_list").split(";")) {
            if (mUrl.startsWith(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the URL contains the path marker. A null URL throws inside the try, and
     * the catch turns that into false.
     */
    private boolean isLishiUrl(String url) {
        boolean isLishi = false;
        try {
            if (!url.contains("/wework_admin/hongbao_lishi_") && !url.contains("/wework_admin/hongbao_lishi_")) {
                return false;
            }
            return true;
        } catch (Throwable ignored) {
            return isLishi;
        }
    }

}
