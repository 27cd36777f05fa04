// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine's WebView. It holds a system WebView, shows it, and hands its callbacks on to this SDK's clients.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

public class WebView extends FrameLayout {
    /** Alpha of the engine core's night-mode shade, shared by all views; with no core nothing draws it. */
    public static int NIGHT_MODE_ALPHA = 0;

    private final android.webkit.WebView systemWebView;
    private final WebSettings settings;
    private WebViewClient webViewClient = new WebViewClient();
    private WebChromeClient webChromeClient = new WebChromeClient();
    private IX5WebChromeClientExtension webChromeClientExtension;
    private IX5WebViewClientExtension webViewClientExtension;
    private WebViewCallbackClient webViewCallbackClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemWebView = new android.webkit.WebView(context);
        settings = new WebSettings(systemWebView.getSettings());
        addView(systemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        systemWebView.setWebViewClient(new SystemClient());
        systemWebView.setWebChromeClient(new SystemChromeClient());
    }

    android.webkit.WebView getSystemWebView() {
        return systemWebView;
    }

    public static String getCrashExtraMessage(Context context) {
        return "";
    }

    public static void setDataDirectorySuffix(String suffix) {
        if (Build.VERSION.SDK_INT >= 28) {
            android.webkit.WebView.setDataDirectorySuffix(suffix);
        }
    }

    /** The SDK's version, as QbSdk reports it. */
    public static int getTbsSDKVersion(Context context) {
        return QbSdk.getTbsSdkVersion();
    }

    /** The installed engine core's version, as QbSdk reports it. */
    public static int getTbsCoreVersion(Context context) {
        return QbSdk.getTbsVersion(context);
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public View getView() {
        return systemWebView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client == null ? new WebViewClient() : client;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client == null ? new WebChromeClient() : client;
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setDownloadListener(final DownloadListener listener) {
        systemWebView.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    /**
     * The client of the engine core's extra browser callbacks; only the core calls it.
     */
    public void setWebChromeClientExtension(IX5WebChromeClientExtension extension) {
        webChromeClientExtension = extension;
    }

    public IX5WebChromeClientExtension getWebChromeClientExtension() {
        return webChromeClientExtension;
    }

    /**
     * The engine core's extra settings; the system WebView has no such core, so there are none.
     */
    public IX5WebSettingsExtension getSettingsExtension() {
        return null;
    }

    /**
     * The engine core's extra calls; the system WebView has no such core, so there is none.
     */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    /** Kept for the engine core, which would call it; with no core nothing does. */
    public void setWebViewClientExtension(IX5WebViewClientExtension extension) {
        webViewClientExtension = extension;
    }

    public IX5WebViewClientExtension getWebViewClientExtension() {
        return webViewClientExtension;
    }

    /** Kept for the engine core, which would ask it about touches and scrolls; with no core nothing does. */
    public void setWebViewCallbackClient(WebViewCallbackClient client) {
        webViewCallbackClient = client;
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        systemWebView.loadUrl(url, additionalHttpHeaders);
    }

    public void loadData(String data, String mimeType, String encoding) {
        systemWebView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        systemWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        systemWebView.evaluateJavascript(script, resultCallback);
    }

    public void addJavascriptInterface(Object object, String name) {
        systemWebView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        systemWebView.removeJavascriptInterface(name);
    }

    public String getUrl() {
        return systemWebView.getUrl();
    }

    public String getOriginalUrl() {
        return systemWebView.getOriginalUrl();
    }

    public String getTitle() {
        return systemWebView.getTitle();
    }

    public Bitmap getFavicon() {
        return systemWebView.getFavicon();
    }

    public int getProgress() {
        return systemWebView.getProgress();
    }

    public int getContentHeight() {
        return systemWebView.getContentHeight();
    }

    public float getScale() {
        return getResources().getDisplayMetrics().density;
    }

    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult result = systemWebView.getHitTestResult();
        return new HitTestResult(result.getType(), result.getExtra());
    }

    public void reload() {
        systemWebView.reload();
    }

    public void stopLoading() {
        systemWebView.stopLoading();
    }

    public boolean canGoBack() {
        return systemWebView.canGoBack();
    }

    public boolean canGoForward() {
        return systemWebView.canGoForward();
    }

    public void goBack() {
        systemWebView.goBack();
    }

    public void goForward() {
        systemWebView.goForward();
    }

    public boolean canGoBackOrForward(int steps) {
        return systemWebView.canGoBackOrForward(steps);
    }

    public void goBackOrForward(int steps) {
        systemWebView.goBackOrForward(steps);
    }

    public void clearHistory() {
        systemWebView.clearHistory();
    }

    public void clearCache(boolean includeDiskFiles) {
        systemWebView.clearCache(includeDiskFiles);
    }

    public void clearFormData() {
        systemWebView.clearFormData();
    }

    public void clearSslPreferences() {
        systemWebView.clearSslPreferences();
    }

    @SuppressWarnings("deprecation")
    public void clearView() {
        systemWebView.clearView();
    }

    public WebBackForwardList copyBackForwardList() {
        return WebBackForwardList.wrap(systemWebView.copyBackForwardList());
    }

    public WebBackForwardList saveState(Bundle outState) {
        return WebBackForwardList.wrap(systemWebView.saveState(outState));
    }

    public WebBackForwardList restoreState(Bundle inState) {
        return WebBackForwardList.wrap(systemWebView.restoreState(inState));
    }

    public void onPause() {
        systemWebView.onPause();
    }

    public void onResume() {
        systemWebView.onResume();
    }

    public void destroy() {
        removeView(systemWebView);
        systemWebView.destroy();
    }

    public void setHorizontalScrollbarOverlay(boolean overlay) {
        systemWebView.setHorizontalScrollbarOverlay(overlay);
    }

    public void setVerticalScrollbarOverlay(boolean overlay) {
        systemWebView.setVerticalScrollbarOverlay(overlay);
    }

    /** Public on the engine's view: how far the page is scrolled sideways. */
    @Override
    public int computeHorizontalScrollOffset() {
        return systemWebView.getScrollX();
    }

    public int getWebScrollX() {
        return systemWebView.getScrollX();
    }

    public int getWebScrollY() {
        return systemWebView.getScrollY();
    }

    /** The engine core's own zoom controls; without a core the system view's built-in ones are used, so none. */
    public View getZoomControls() {
        return null;
    }

    /** The engine core's embedded title bar; without a core there is none. */
    public int getVisibleTitleHeight() {
        return 0;
    }

    public int getRendererRequestedPriority() {
        return systemWebView.getRendererRequestedPriority();
    }

    public boolean getRendererPriorityWaivedWhenNotVisible() {
        return systemWebView.getRendererPriorityWaivedWhenNotVisible();
    }

    public void setRendererPriorityPolicy(int priority, boolean waivedWhenNotVisible) {
        if (Build.VERSION.SDK_INT >= 26) {
            systemWebView.setRendererPriorityPolicy(priority, waivedWhenNotVisible);
        }
    }

    public SslCertificate getCertificate() {
        return systemWebView.getCertificate();
    }

    @SuppressWarnings("deprecation")
    public void setCertificate(SslCertificate certificate) {
        systemWebView.setCertificate(certificate);
    }

    public void setInitialScale(int scaleInPercent) {
        systemWebView.setInitialScale(scaleInPercent);
    }

    @SuppressWarnings("deprecation")
    public void setHttpAuthUsernamePassword(String host, String realm, String username, String password) {
        systemWebView.setHttpAuthUsernamePassword(host, realm, username, password);
    }

    public void setNetworkAvailable(boolean networkUp) {
        systemWebView.setNetworkAvailable(networkUp);
    }

    /** Day or night shading is drawn by the engine core (see NIGHT_MODE_ALPHA); none is installed. */
    public void setDayOrNight(boolean day) {
    }

    /** The engine core's AR mode; none is installed. */
    public void setARModeEnable(boolean enable) {
    }

    public void setFindListener(android.webkit.WebView.FindListener listener) {
        systemWebView.setFindListener(listener);
    }

    /** Told of each new picture of the page; the view handed on is this one. */
    public interface PictureListener {
        void onNewPicture(WebView view, Picture picture);
    }

    @SuppressWarnings("deprecation")
    public void setPictureListener(final PictureListener listener) {
        systemWebView.setPictureListener(listener == null ? null
                : (view, picture) -> listener.onNewPicture(WebView.this, picture));
    }

    public static class HitTestResult {
        public static final int UNKNOWN_TYPE = android.webkit.WebView.HitTestResult.UNKNOWN_TYPE;
        public static final int PHONE_TYPE = android.webkit.WebView.HitTestResult.PHONE_TYPE;
        public static final int GEO_TYPE = android.webkit.WebView.HitTestResult.GEO_TYPE;
        public static final int EMAIL_TYPE = android.webkit.WebView.HitTestResult.EMAIL_TYPE;
        public static final int IMAGE_TYPE = android.webkit.WebView.HitTestResult.IMAGE_TYPE;
        public static final int SRC_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE;
        public static final int SRC_IMAGE_ANCHOR_TYPE = android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        public static final int EDIT_TEXT_TYPE = android.webkit.WebView.HitTestResult.EDIT_TEXT_TYPE;

        private final int type;
        private final String extra;

        public HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }
    }

    private static final class Request implements WebResourceRequest {
        private final android.webkit.WebResourceRequest request;

        Request(android.webkit.WebResourceRequest request) {
            this.request = request;
        }

        @Override
        public Uri getUrl() {
            return request.getUrl();
        }

        @Override
        public boolean isForMainFrame() {
            return request.isForMainFrame();
        }

        @Override
        public boolean isRedirect() {
            return Build.VERSION.SDK_INT >= 24 && request.isRedirect();
        }

        @Override
        public boolean hasGesture() {
            return request.hasGesture();
        }

        @Override
        public String getMethod() {
            return request.getMethod();
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return request.getRequestHeaders();
        }
    }

    private static android.webkit.WebResourceResponse toSystem(WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        android.webkit.WebResourceResponse result = new android.webkit.WebResourceResponse(
                response.getMimeType(), response.getEncoding(), response.getData());
        if (response.getReasonPhrase() != null && !response.getReasonPhrase().isEmpty()) {
            result.setStatusCodeAndReasonPhrase(response.getStatusCode(), response.getReasonPhrase());
        }
        result.setResponseHeaders(response.getResponseHeaders());
        return result;
    }

    private static JsResult jsResult(final android.webkit.JsResult result) {
        return new JsResult() {
            @Override
            public void confirm() {
                result.confirm();
            }

            @Override
            public void cancel() {
                result.cancel();
            }
        };
    }

    private final class SystemClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return webViewClient.shouldOverrideUrlLoading(WebView.this, new Request(request));
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return toSystem(webViewClient.shouldInterceptRequest(WebView.this, new Request(request)));
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            webViewClient.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            webViewClient.onPageFinished(WebView.this, url);
        }

        @Override
        public void onPageCommitVisible(android.webkit.WebView view, String url) {
            webViewClient.onPageCommitVisible(WebView.this, url);
        }

        @Override
        public void onLoadResource(android.webkit.WebView view, String url) {
            webViewClient.onLoadResource(WebView.this, url);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request, final android.webkit.WebResourceError error) {
            webViewClient.onReceivedError(WebView.this, new Request(request), new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return error.getErrorCode();
                }

                @Override
                public CharSequence getDescription() {
                    return error.getDescription();
                }
            });
        }

        @Override
        public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse errorResponse) {
            webViewClient.onReceivedHttpError(WebView.this, new Request(request), new WebResourceResponse(
                    errorResponse.getMimeType(), errorResponse.getEncoding(), errorResponse.getStatusCode(),
                    errorResponse.getReasonPhrase(), errorResponse.getResponseHeaders(), errorResponse.getData()));
        }

        @Override
        public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler, final android.net.http.SslError error) {
            webViewClient.onReceivedSslError(WebView.this, new SslErrorHandler() {
                @Override
                public void proceed() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, new SslError() {
                @Override
                public SslCertificate getCertificate() {
                    return error.getCertificate();
                }

                @Override
                public int getPrimaryError() {
                    return error.getPrimaryError();
                }

                @Override
                public boolean hasError(int errorType) {
                    return error.hasError(errorType);
                }

                @Override
                public String getUrl() {
                    return error.getUrl();
                }
            });
        }

        @Override
        public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
            webViewClient.doUpdateVisitedHistory(WebView.this, url, isReload);
        }

        @Override
        public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
            webViewClient.onScaleChanged(WebView.this, oldScale, newScale);
        }
    }

    private final class SystemChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            webChromeClient.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            webChromeClient.onReceivedTitle(WebView.this, title);
        }

        @Override
        public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
            webChromeClient.onReceivedIcon(WebView.this, icon);
        }

        @Override
        public void onRequestFocus(android.webkit.WebView view) {
            webChromeClient.onRequestFocus(WebView.this);
        }

        @Override
        public void onCloseWindow(android.webkit.WebView window) {
            webChromeClient.onCloseWindow(WebView.this);
        }

        @Override
        public void onHideCustomView() {
            webChromeClient.onHideCustomView();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
            webChromeClient.onGeolocationPermissionsShowPrompt(origin, callback::invoke);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            webChromeClient.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onPermissionRequest(final android.webkit.PermissionRequest request) {
            webChromeClient.onPermissionRequest(new PermissionRequest() {
                @Override
                public Uri getOrigin() {
                    return request.getOrigin();
                }

                @Override
                public String[] getResources() {
                    return request.getResources();
                }

                @Override
                public void grant(String[] resources) {
                    request.grant(resources);
                }

                @Override
                public void deny() {
                    request.deny();
                }
            });
        }

        @Override
        public void onShowCustomView(View view, final CustomViewCallback callback) {
            webChromeClient.onShowCustomView(view, callback::onCustomViewHidden);
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return webChromeClient.onJsAlert(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return webChromeClient.onJsConfirm(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
            return webChromeClient.onJsBeforeUnload(WebView.this, url, message, jsResult(result));
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                  final android.webkit.JsPromptResult result) {
            return webChromeClient.onJsPrompt(WebView.this, url, message, defaultValue, new JsPromptResult() {
                @Override
                public void confirm(String value) {
                    result.confirm(value);
                }

                @Override
                public void confirm() {
                    result.confirm();
                }

                @Override
                public void cancel() {
                    result.cancel();
                }
            });
        }

        @Override
        public boolean onConsoleMessage(final android.webkit.ConsoleMessage message) {
            return webChromeClient.onConsoleMessage(new ConsoleMessage() {
                @Override
                public MessageLevel messageLevel() {
                    return MessageLevel.valueOf(message.messageLevel().name());
                }

                @Override
                public String message() {
                    return message.message();
                }

                @Override
                public String sourceId() {
                    return message.sourceId();
                }

                @Override
                public int lineNumber() {
                    return message.lineNumber();
                }
            });
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView, final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         final FileChooserParams params) {
            return webChromeClient.onShowFileChooser(WebView.this, filePathCallback::onReceiveValue,
                    new WebChromeClient.FileChooserParams() {
                        @Override
                        public int getMode() {
                            return params.getMode();
                        }

                        @Override
                        public String[] getAcceptTypes() {
                            return params.getAcceptTypes();
                        }

                        @Override
                        public boolean isCaptureEnabled() {
                            return params.isCaptureEnabled();
                        }

                        @Override
                        public CharSequence getTitle() {
                            return params.getTitle();
                        }

                        @Override
                        public String getFilenameHint() {
                            return params.getFilenameHint();
                        }

                        @Override
                        public android.content.Intent createIntent() {
                            return params.createIntent();
                        }
                    });
        }
    }
}
