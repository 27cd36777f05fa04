// Stand-in for the maker's other browser engine SDK (com.tencent.xweb), which no registry serves and
// which is not rebuilt: the engine's WebView. It holds a system WebView, shows it, and hands its
// callbacks on to this SDK's clients.
package com.tencent.xweb;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebView extends FrameLayout {
    private final android.webkit.WebView systemWebView;
    private final WebSettings settings;
    private WebViewClient webViewClient = new WebViewClient();
    private WebChromeClient webChromeClient = new WebChromeClient();
    /** Scripts run as each page starts, with the origin rules ("*" for all) each applies to. */
    private final List<String> documentStartScripts = new ArrayList<>();
    private final List<String[]> documentStartRules = new ArrayList<>();

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemWebView = new android.webkit.WebView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                onWebViewScrollChanged(l, t, oldl, oldt);
            }
        };
        settings = new WebSettings(systemWebView.getSettings());
        addView(systemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        systemWebView.setWebViewClient(new SystemClient());
        systemWebView.setWebChromeClient(new SystemChromeClient());
    }

    android.webkit.WebView getSystemWebView() {
        return systemWebView;
    }

    /** Whether pages are shown by the engine's own core; here they are always shown by the system WebView. */
    public static boolean isXWeb() {
        return false;
    }

    /** The kind of core this view runs on: always the system WebView here. */
    public String getCurrentInstanceWebCoreType() {
        return "WV_KIND_SYS";
    }

    /** Called as the page scrolls; subclasses listen here. */
    public void onWebViewScrollChanged(int x, int y, int oldX, int oldY) {
    }

    @Override
    public void setOnScrollChangeListener(final View.OnScrollChangeListener listener) {
        systemWebView.setOnScrollChangeListener(listener == null ? null
                : (v, x, y, oldX, oldY) -> listener.onScrollChange(WebView.this, x, y, oldX, oldY));
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client == null ? new WebViewClient() : client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client == null ? new WebChromeClient() : client;
    }

    public void setDownloadListener(DownloadListener listener) {
        systemWebView.setDownloadListener(listener);
    }

    /** Runs the script at the start of each page whose URL one of the rules matches ("*" matches all). */
    public void addDocumentStartJavaScript(String script, String[] allowedOriginRules) {
        documentStartScripts.add(script);
        documentStartRules.add(allowedOriginRules);
    }

    private void runDocumentStartScripts(String url) {
        for (int i = 0; i < documentStartScripts.size(); i++) {
            for (String rule : documentStartRules.get(i)) {
                if ("*".equals(rule) || (url != null && url.startsWith(rule))) {
                    systemWebView.evaluateJavascript(documentStartScripts.get(i), null);
                    break;
                }
            }
        }
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        systemWebView.loadUrl(url, additionalHttpHeaders);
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

    /**
     * Moves the view to another context (its page moved to another window). Takes effect when the
     * view was made on a MutableContextWrapper; a view made on a fixed context keeps it.
     */
    public void resetContext(Context context) {
        if (context != null && getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) getContext()).setBaseContext(context);
        }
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

    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult result = systemWebView.getHitTestResult();
        return result == null ? null : new HitTestResult(result.getType(), result.getExtra());
    }

    public void reload() {
        systemWebView.reload();
    }

    public void stopLoading() {
        systemWebView.stopLoading();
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

    public void clearSslPreferences() {
        systemWebView.clearSslPreferences();
    }

    @SuppressWarnings("deprecation")
    public void clearView() {
        systemWebView.clearView();
    }

    public WebBackForwardList copyBackForwardList() {
        return systemWebView.copyBackForwardList();
    }

    public WebBackForwardList saveState(Bundle outState) {
        return systemWebView.saveState(outState);
    }

    public WebBackForwardList restoreState(Bundle inState) {
        return systemWebView.restoreState(inState);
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

    public static class HitTestResult {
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
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return webViewClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            return toSystem(webViewClient.shouldInterceptRequest(WebView.this, new Request(request)));
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            runDocumentStartScripts(url);
            webViewClient.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            webViewClient.onPageFinished(WebView.this, url);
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
        public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler, SslError error) {
            webViewClient.onReceivedSslError(WebView.this, new SslErrorHandler() {
                @Override
                public void proceed() {
                    handler.proceed();
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, error);
        }

        @Override
        public void onReceivedHttpAuthRequest(android.webkit.WebView view, final android.webkit.HttpAuthHandler handler, String host, String realm) {
            webViewClient.onReceivedHttpAuthRequest(WebView.this, new HttpAuthHandler() {
                @Override
                public void proceed(String username, String password) {
                    handler.proceed(username, password);
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }
            }, host, realm);
        }
    }

    private final class SystemChromeClient extends android.webkit.WebChromeClient {
        @Override
        public View getVideoLoadingProgressView() {
            return webChromeClient.getVideoLoadingProgressView();
        }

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
        public void onCloseWindow(android.webkit.WebView window) {
            webChromeClient.onCloseWindow(WebView.this);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            webChromeClient.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            webChromeClient.onHideCustomView();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            webChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            webChromeClient.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onPermissionRequest(android.webkit.PermissionRequest request) {
            webChromeClient.onPermissionRequest(request);
        }

        @Override
        public boolean onConsoleMessage(android.webkit.ConsoleMessage message) {
            return webChromeClient.onConsoleMessage(message);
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
        public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         final FileChooserParams params) {
            return webChromeClient.onShowFileChooser(WebView.this, filePathCallback,
                    new WebChromeClient.FileChooserParams() {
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
                    });
        }
    }
}
