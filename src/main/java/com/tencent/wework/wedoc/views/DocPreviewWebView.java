/*
 * Hosts a document editor page in a WebView and serves its resource requests from an offline
 * package or a document cache. Page navigations are turned into native JS-API calls, and native UI
 * drives the page by running WeDocs.* scripts. Page progress sets the shared isReady flag. exec
 * holds each script back, retrying every 100 ms, until that flag is set or enough attempts have
 * passed, then posts it to the UI thread through JsBridge2. Editor state handed to the notify
 * methods is passed on to weakly held decoration listeners.
 */
package com.tencent.wework.wedoc.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.OfflineResourceRichWebView;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.wedoc.listener.DocPreviewViewListener;
import com.tencent.wework.wedoc.model.DocPreviewState;
import com.tencent.wework.wedoc.model.ExcelPreviewState;
import com.tencent.wework.wedoc.model.IDocJsApi;
import com.tencent.wework.wedoc.utils.DocJsApiPool;
import com.tencent.wework.wedoc.utils.DocUtil;
import com.tencent.wework.wedoc.utils.JsApiUtils;
import com.tencent.wework.wedoc.utils.WeDocCacheManager;
import com.tencent.wework.wedoc.utils.WeDocUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.AppConfig;
import unnamed.JsBridge2;

/**
 *文档预览加载的视图，拦截webview请求，使用文档web资源离线包
 */
public class DocPreviewWebView extends WwWebView {
    private static final String TAG = "DocPreviewWebView";
    private String docId;

    public boolean isReady() {
        return isReady;
    }

    /**
     * Set to true by onProgressChanged at 100 or by exec after its retry limit. Nothing here sets
     * it back to false, so once true, every later script runs without waiting.
     */
    private boolean isReady = false;

    private DocPreviewViewListener listener;
    /**
     * Null until the first add. Listeners are held weakly, so they can be collected without
     * removing themselves. Cleared references stay in the set and are skipped when notifying.
     */
    private Set<WeakReference<OnDecorationStateListener>> mStateListenerSet;

    public DocPreviewWebView(Context context) {
        super(context);
        init();
    }

    public DocPreviewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. Remote web-contents debugging is turned on only for KitKat and
     * above in debug or forced-log builds. The searchBoxJavaBridge_ interface is removed on
     * Honeycomb and above so the page cannot reach that object. Calling it again installs fresh
     * client instances.
     */
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (AppConfig.isDebug || AppConfig.forceEnableLog)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            removeJavascriptInterface("searchBoxJavaBridge_");
        }
        setWebViewClient(new DocPreviewWebViewClient());
        setWebChromeClient(new DocPreviewWebChromeClient());
    }

    public void setListener(DocPreviewViewListener listener) {
        this.listener = listener;
    }

    /**
     * The JS dialog hooks defer to the default behaviour. Console output is filtered before
     * logging, and full progress marks the page ready for exec.
     */
    public class DocPreviewWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Compares ordinals against LOG, so every level other than plain console.log, such as
            // warnings and errors, is written to the error log with its line number.
            if (consoleMessage != null && consoleMessage.messageLevel() != null && consoleMessage.messageLevel().ordinal() != ConsoleMessage.MessageLevel.LOG.ordinal()) {
                Logger3.error(TAG, "onConsoleMessage ", "line num ", consoleMessage.lineNumber(), consoleMessage.message());
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only exactly 100 flips the flag; intermediate progress values leave pending exec
            // calls polling.
            if (newProgress == 100) {
                Logger3.info(TAG, "onProgressChanged 100");
                isReady = true;
            }
        }
    }

    public class DocPreviewWebViewClient extends WebViewClient {
        private long startTime = 0;

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            try {
                String url = request.getUrl().toString();
                Logger3.info(TAG, "request url ", url);
                if (AppConfig.offlineEnabled) {
                    WebResourceResponse webResourceResponse = OfflineResourceRichWebView.interceptOfflineRequest(view, request);
                    Logger3.info(TAG, "shouldInterceptRequest " + (webResourceResponse != null), request.getUrl().toString());
                    // Logs milliseconds since WeDocUtil.startTime, giving a timeline of resource
                    // loads for the document open.
                    Logger3.info(TAG, "wedoc start request  ", System.currentTimeMillis() - WeDocUtil.startTime, "url ", url);

                    return webResourceResponse;
                } else if (WeDocCacheManager.cacheSwitch && AppConfig.cacheEnabled
                        && !url.contains("ignorlocaldiff=true") && !AppConfig.localDiffSwitch.isOn()) {
                    Logger3.info(TAG, "wedoc start request  ", System.currentTimeMillis() - WeDocUtil.startTime, "url ", url);
                    // The cast expects the client to be attached to a DocPreviewWebView, which is
                    // what init does.
                    return WeDocCacheManager.getInstance().interceptRequest((DocPreviewWebView) view, request);
                }
                return null;
            } catch (Exception e) {
                Logger3.warn(TAG, "shouldInterceptRequest error:", e);
                return null;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            // handleJSRequest parses the URL as a JS-API request, and its return value is the
            // override decision given back to the WebView. The delegate below runs the parsed call
            // and sends script replies back to the same view.
            return JsApiUtils.handleJSRequest(url, new JsApiUtils.JSAPIDelegate() {
                @Override
                public void doTask(String functionName, String params, String callback) {
                    Logger3.info(TAG, "shouldOverrideUrlLoading() handleJSRequest-->params:", functionName, params, callback);
                    // Looks up a handler by function name. An unknown name, or no listener set
                    // yet, drops the call with no reply to the page's callback.
                    IDocJsApi jsApi = DocJsApiPool.INSTANCE.get(functionName);
                    if (jsApi != null && listener != null) {
                        jsApi.execute(functionName, params, callback, listener, webView, url);
                    }
                }

                @Override
                public void executeJavaScript(String js) {
                    // Passes no result callback, so whatever the script returns is discarded.
                    JsBridge2.getInstance().executeJavaScript(webView, js, null);
                }
            });
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Gives the view focus each time a page finishes loading.
            requestFocus();
            Logger3.info(TAG, "wedoc page finish   ",System.currentTimeMillis() - WeDocUtil.startTime );
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            startTime = System.currentTimeMillis();
            Logger3.info(TAG, "wedoc page start   ", System.currentTimeMillis() - WeDocUtil.startTime);
            reportOssLog(0, url, "doc_open");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            reportOssLog(webResourceError.getErrorCode(), webResourceRequest.getUrl().toString(), "doc_err");
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            reportOssLog(webResourceResponse.getStatusCode(), webResourceRequest.getUrl().toString(), "doc_err");
        }
    }

    /**
     * Fire-and-forget form; the page's return value is ignored.
     */
    private void exec(String js) {
        exec(js, null);
    }

    /**
     * Shared by all scripts waiting for readiness, not counted per script. With two scripts
     * polling at once, the limit of 100 is reached in about 50 rounds. It is reset to 0 whenever a
     * script is actually run.
     */
    private int execRepeatCheckCount = 0;
    private static final int execRepeatCheckMaxCount = 100;

    /**
     * Example: before load, exec("WeDocs.undo()") becomes "javascript:WeDocs.undo()", raises the
     * count to 1 and is scheduled again after 100 ms. If progress never reaches 100, the 100th
     * attempt forces isReady and the script runs anyway, roughly 10 s later for a lone script.
     */
    private void exec(final String js, final ValueCallback<String> resultCallback) {
        Logger3.info(TAG, String.format("exec trigger[%s], ready[%s], execRepeatCheckCount[%s]", js, isReady, execRepeatCheckCount));
        final String JS_PREFIX = "javascript:";
        // The retry passes js0 back in. This check keeps the prefix from being added again on
        // every retry.
        final String js0 = js.startsWith(JS_PREFIX)
                ? js
                : JS_PREFIX + js;
        execRepeatCheckCount++;
        // Treat the page as ready once it has loaded or after enough retries
        isReady = isReady || execRepeatCheckCount >= execRepeatCheckMaxCount;
        if (isReady) {
            execRepeatCheckCount = 0;
            // Even when ready, the script is posted rather than run inline, so it always goes
            // through the view's message queue. resultCallback receives the value JsBridge2
            // reports.
            post(new Runnable() {
                @Override
                public void run() {
                    JsBridge2.getInstance().executeJavaScript(DocPreviewWebView.this, js0, resultCallback);
                }
            });
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    exec(js0, resultCallback);
                }
            }, 100);
        }
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    private void reportOssLog(int err, String url, String event) {
    }

    public void undo() {
        exec("WeDocs.undo()");
    }

    public void redo() {
        exec("WeDocs.redo()");
    }

    public void focus() {
        exec("WeDocs.focus()");
    }

    public void discuss() {
        exec("WeDocs.discussMenuClicked()");
    }

    @Deprecated
    public void getAbstract(ValueCallback<String> callback) {
        exec("WeDocs.getAbstract()", callback);
    }

    public void getTitle(ValueCallback<String> callback) {
        exec("WeDocs.get('fileName')", callback);
    }

    public void setTitle() {
        exec("WeDocs.toggleTitle()");
    }

    public void setParagraphSpot(String paragraph) {
        // The value is placed inside single quotes exactly as given; for a value p the script is
        // WeDocs.toggleFormat('list','p').
        exec("WeDocs.toggleFormat('list','" + paragraph + "')");
    }

    public void setToDo() {
        exec("WeDocs.toggleFormat('task-list')");
    }

    public void toggleFontStyle(String fontStyle) {
        exec("WeDocs.toggleFormat('" + fontStyle + "')");
    }

    public void setColor(int color) {
        // DocUtil.colorToString turns the int colour into the string form sent to the page inside
        // single quotes.
        exec("WeDocs.format('color', '" + DocUtil.colorToString(color) + "')");
    }

    public void format(String number) {
        exec("WeDocs.format('" + number + "')");
    }

    public void setValueExcel(String value) {
        StringUtils3.isBlankString(value);
        // Gson writes the value as a double-quoted, escaped JSON string literal, which is also
        // valid JavaScript. A null value becomes the literal null.
        exec("WeDocs.format('setValue', " + new Gson().toJson(value) + ")");
    }

    public void format(String key, String value) {
        Gson gson = new Gson();
        // Both arguments are JSON-encoded here, unlike the one-argument format, which wraps its
        // value in hand-written quotes.
        exec("WeDocs.format(" + gson.toJson(key) + ", " + gson.toJson(value) + ")");
    }

    public void setAlign(String alignValue) {
        exec("WeDocs.format('align','" + alignValue + "')");
    }

    public void setHeaderStyle(String titvalue) {
        exec("WeDocs.format('header', '" + titvalue + "')");
    }

    public void setFontSize(int fontsize) {
        // The size goes in as a bare number literal, e.g. 14 gives WeDocs.format('size', 14).
        exec("WeDocs.format('size', " + fontsize + ")");
    }

    public void setFormBackgroundColor(int colrvalue) {
        exec("WeDocs.format('background', '" + DocUtil.colorToString(colrvalue) + "')");
    }

    public void insertTable() {
        exec("WeDocs.insertTable()");
    }

    public void sheetUnlinkForm(String modelId) {
        exec("WeDocs.sheetUnlinkForm(" + new Gson().toJson(modelId) + ")");
    }

    public void searchNext(String keyword, ValueCallback<String> callback) {
        exec("WeDocs.searchNext(" + new Gson().toJson(keyword) + ")", callback);
    }

    public void searchPrev(String keyword, ValueCallback<String> callback) {
        exec("WeDocs.searchPrev(" + new Gson().toJson(keyword) + ")", callback);
    }

    public void search(String keyword, ValueCallback<String> callback) {
        exec("WeDocs.search(" + new Gson().toJson(keyword) + ")", callback);
    }

    public void bindGroupChat(String chatId) {
        // chatId is inserted without quotes, so the caller must pass text that is already a valid
        // JavaScript expression, such as a number or a quoted string. updateGroupChat and
        // mentionPerson follow the same rule.
        exec("WeDocs.bindGroupChat(" + chatId + ")");
    }

    public void updateGroupChat(String chatId) {
        exec("WeDocs.updateGroupChat(" + chatId + ")");
    }

    public void viewCompletedCommentList() {
        exec("WeDocs.viewCompletedCommentList()");
    }

    public void hideCompletedCommentList() {
        exec("WeDocs.hideCompletedCommentList()");
    }

    public void addWeDriveLink(String cid, String linkname, String icon, String url) {
        Gson gson = new Gson();
        // The third argument 0 selects the drive-file form, whose arguments are the id, name, icon
        // and url.
        exec("WeDocs.addFile(" + gson.toJson(cid) + ", " + gson.toJson(linkname) + ", 0, "
                + gson.toJson(icon) + ", " + gson.toJson(url) + ")");
    }

    public void addWeDocLink(String cid, String linkname, String url) {
        Gson gson = new Gson();
        // Uses the form with third argument 1. The url goes in the fourth position and an empty
        // string fills the fifth.
        exec("WeDocs.addFile(" + gson.toJson(cid) + ", " + gson.toJson(linkname) + ", 1, "
                + gson.toJson(url) + ", '')");
    }

    public void insertImageUrl(ArrayList<String> imageurl) {
        // The list is serialised as a JSON array, e.g. ["a.png","b.png"], which the page reads as
        // a JavaScript array.
        exec("WeDocs.insertImageSrcs(" + new Gson().toJson(imageurl) + ")");
    }

    public void getOnlineReaderInfo(ValueCallback<String> callback) {
        exec("WeDocs.getOnlineUsers()", callback);
    }

    public void keyboardHeight(float winHeight, float keyHeight) {
        // Floats are converted with Java's default formatting and sent as quoted strings, so 1920f
        // and 800f arrive as '1920.0' and '800.0'.
        exec("WeDocs.keyboardHeight('" + winHeight + "', '" + keyHeight + "')");
    }

    public void keyboardDidShow() {
        exec("WeDocs.keyboardDidShow()");
    }

    public void keyboardDidHide() {
        exec("WeDocs.keyboardDidHide()");
    }

    public void mentionPerson(String openid) {
        Logger3.info(TAG, "WeDocs.mention(" + openid + ")");
        exec("WeDocs.mention(" + openid + ")");
    }

    /**
     * The set holds WeakReference objects, whose equals is identity. A HashSet alone would
     * therefore not catch a repeat registration, so live referents are compared with equals by
     * hand. A new reference is added only when none of them match.
     */
    public void addDecorationStateListener(OnDecorationStateListener stateListener) {
        if (null != stateListener) {
            boolean isAdd = true;
            if (WwUtil.size(mStateListenerSet) > 0) {
                for (WeakReference<OnDecorationStateListener> weakRef : mStateListenerSet) {
                    if (null != weakRef && null != weakRef.get() && weakRef.get().equals(stateListener)) {
                        isAdd = false;
                        break;
                    }
                }
            } else {
                isAdd = true;
            }
            if (isAdd) {
                Logger3.debug(TAG, "addObserver OnDecorationStateListener", stateListener);
                if (null == mStateListenerSet)
                    mStateListenerSet = new HashSet<WeakReference<OnDecorationStateListener>>();
                mStateListenerSet.add(new WeakReference<OnDecorationStateListener>(stateListener));
            }
        }
    }

    public void removeDecorationStateListener(OnDecorationStateListener stateListener) {
        if (null != stateListener && WwUtil.size(mStateListenerSet) > 0) {
            // The explicit iterator lets matching entries be removed during the scan. Every live
            // reference equal to the argument is removed, while cleared ones are left in place.
            for (Iterator<WeakReference<OnDecorationStateListener>> iter = mStateListenerSet.iterator(); iter.hasNext(); ) {
                WeakReference<OnDecorationStateListener> weakRef = iter.next();
                if (null != weakRef && null != weakRef.get() && weakRef.get().equals(stateListener)) {
                    Logger3.debug(TAG, "removeObserver OnDecorationStateListener", stateListener);
                    iter.remove();
                }
            }
        }
    }

    /**
     * Calls each live listener in HashSet iteration order, which is unspecified. A listener must
     * not add or remove listeners from inside this callback, because changing the set during the
     * for-each loop throws ConcurrentModificationException.
     */
    public void notifyWordStateChanged(final DocPreviewState state) {
        if (!WwUtil.isEmpty(mStateListenerSet)) {
            for (WeakReference<OnDecorationStateListener> weakRef : mStateListenerSet) {
                if (null != weakRef && null != weakRef.get()) {
                    weakRef.get().onWordStateChangeListener(state);
                }
            }
        }
    }

    /**
     * Same delivery rules as notifyWordStateChanged, but it calls the Excel callback with the
     * spreadsheet state.
     */
    public void notifyExcelStateChanged(final ExcelPreviewState state) {
        if (!WwUtil.isEmpty(mStateListenerSet)) {
            for (WeakReference<OnDecorationStateListener> weakRef : mStateListenerSet) {
                if (null != weakRef && null != weakRef.get()) {
                    weakRef.get().onExcelStateChangeListener(state);
                }
            }
        }
    }
}
