/*
 * Hosts a rich-text editor page in a WebView for group notices and drives it by building calls on
 * the page's WeDocs JavaScript object. Every command goes through exec, which holds calls until
 * the page reports full load progress and then posts them to JsExecutor. Most string arguments are
 * escaped or JSON-encoded first. The inner chrome client sets the shared ready flag and logs
 * non-LOG console output. The inner view client serves one host's requests natively and sends
 * page-to-app calls to handlers from JsHandlerRegistry. The activity and groupNotiListener fields
 * set here are passed to those handlers, and UiStateListener carries state changes back to the
 * owner.
 */
package com.tencent.wework.msg.groupnotification;

import android.app.Activity;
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
import com.tencent.wework.common.views.WwWebView;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.StringEscapeUtils;

import unnamed.AppConfig;
import unnamed.ConfigFactory;
import unnamed.DocPreviewState2;
import unnamed.FontEngine;
import unnamed.JsExecutor;
import unnamed.JsHandlerRegistry;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.Refreshable;
import unnamed.StringUtils3;
import unnamed.WebActionHandler;

public class GroupNotificationWebView extends WwWebView {

    /**
     * Passed to each handler from JsHandlerRegistry, so it must be set before the page makes calls
     * that need an activity.
     */
    public Activity activity;
    public UiStateListener uiStateListener;
    /**
     * A page-to-app call is sent to its handler only when this listener is non-null.
     */
    public Refreshable groupNotiListener;

    /**
     * 定义页面元素是否可执行
     */
    public boolean ready = false;
    /**
     * 定义页面元素的循环检查次数
     */
    public int repeatCheckCount = 0;

    public GroupNotificationWebView(Context context) {
        super(context);
        // Both constructors run init, so the clients, debugging and text zoom are set however the
        // view is built.
        init();
    }

    public GroupNotificationWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 添加网页在线文档参数
     */
    public void addWeDocLink(String url, String title, String id) {
        // Builds a call such as WeDocs.addFile('u', 't', 1, 'i', ''), with the three strings
        // escaped for a single-quoted JS literal.
        StringBuilder execStr = new StringBuilder("WeDocs.addFile(");
        execStr.append("'").append(StringEscapeUtils.escapeEcmaScript(url)).append("',");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(title)).append("',");
        execStr.append(" 1,");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(id)).append("',");
        execStr.append(" '')");
        exec(execStr.toString());
    }

    /**
     * 使文档获取焦点
     */
    public void focus() {
        exec("WeDocs.focus()");
    }

    /**
     * Shorthand for a command whose result is not needed.
     */
    public final void exec(String str) {
        exec(str, null);
    }

    public final void exec(final String str, final ValueCallback<String> callback) {
        Logger3.debug("GroupNotificationWebView", String.format("exec trigger[%s], ready[%s], execRepeatCheckCount[%s]", str, ready, repeatCheckCount));

        final String js;
        // The prefix is added only when it is missing, so commands retried through postDelayed are
        // not prefixed twice.
        if (!str.startsWith("javascript:")) {
            js = "javascript:" + str;
        } else {
            js = str;
        }

        // 页面未就绪时每 100ms 重试一次, 最多检查 100 次后强制执行
        repeatCheckCount++;
        // The counter is shared by every pending command, so several queued calls reach 100 sooner
        // than one call would. Once ready is true, it stays true and later commands run on the
        // next post.
        ready = ready || repeatCheckCount >= 100;
        if (ready) {
            repeatCheckCount = 0;
            post(new Runnable() {
                @Override
                public void run() {
                    JsExecutor.execute(GroupNotificationWebView.this, js, callback);
                }
            });
        } else {
            // Retries the already-prefixed script after 100 ms. With one pending call and a page
            // that never loads, it runs after about 99 retries, roughly ten seconds.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    exec(js, callback);
                }
            }, 100);
        }
    }

    public void init() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 19) {
            // Remote debugging is turned on for non-release builds, or for release builds with
            // forceWebDebug set.
            if (!AppConfig.isRelease || AppConfig.forceWebDebug) {
                setWebContentsDebuggingEnabled(true);
            }
        }
        if (sdkInt >= 11) {
            // Removes an interface that the platform WebView can expose to pages by that name.
            this.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        setWebViewClient(new GroupNotificationWebViewClient());
        setWebChromeClient(new GroupNotificationChromeClient());
        // A stored value of -1 means no font setting, and the default zoom is kept. Otherwise the
        // value plus one is passed to FontEngine. For example, a stored 2 becomes toTextZoom(3).
        int fontSize = ConfigFactory.getInstance().getCommonConfig().getInt("web_view_font_config", -1);
        if (fontSize != -1) {
            getSettings().setTextZoom(FontEngine.toTextZoom(fontSize + 1));
        }
    }

    public void insertImageUrl(ArrayList<String> urls) {
        StringBuffer execStr = new StringBuffer();
        // Gson turns the list into a JSON array literal, which the page receives as a JS array.
        execStr.append("WeDocs.insertImageSrcs(").append(new Gson().toJson(urls)).append(")");
        exec(execStr.toString());
    }

    public void mentionPerson(String personInfo) {
        Logger3.debug("GroupNotificationWebView", "WeDocs.mention(" + personInfo + ")");
        exec("WeDocs.mention(" + personInfo + ")");
    }

    /**
     * 通过 WeDocs.addFile() 添加文档, 类型为 10001
     */
    public void addWeDocFileWithDetails(String docUrl, String docTitle, String docId, String size, String mimeType, String creatorId, String exinfo, String ctime) {
        // Same call shape as addWeDocLink but with type 10001. Every argument is escaped, and
        // mimeType comes before size.
        StringBuilder execStr = new StringBuilder("WeDocs.addFile(");
        execStr.append("'").append(StringEscapeUtils.escapeEcmaScript(docUrl)).append("',");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(docTitle)).append("',");
        execStr.append(" 10001,");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(docId)).append("',");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(mimeType)).append("',");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(size)).append("',");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(creatorId)).append("',");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(exinfo)).append("',");
        execStr.append(" '").append(StringEscapeUtils.escapeEcmaScript(ctime)).append("'");
        execStr.append(")");
        exec(execStr.toString());
    }

    public void addWeDocFileArray(String... fileInfos) {
        // An empty or missing array sends nothing to the page.
        if (WwUtil.isArrayEmpty(fileInfos)) return;
        StringBuilder builderS = new StringBuilder();
        int i = 0;
        for (String info : fileInfos) {
            if (builderS.length() > 0) {
                builderS.append(",");
            }
            // 第三个位置补上未加引号的参数 0
            if (i == 2) {
                builderS.append("0,");
                i++;
            }
            builderS.append("'").append(StringEscapeUtils.escapeEcmaScript(info)).append("'");
            i++;
        }
        builderS.insert(0, "WeDocs.addFile(");
        builderS.append(")");
        exec(builderS.toString());
    }

    /**
     * 使文档失去焦点
     */
    public void blur() {
        exec("WeDocs.blur()");
    }

    public void triggerDataBackup(ValueCallback<String> callback) {
        exec("WeDocs.triggerDataBackup()", callback);
    }

    public void goToBottom() {
        exec("WeDocs.goToBottom()", null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAlign(String align) {
        exec("WeDocs.format('align','" + align + "')");
    }

    public void setFontSize(int size) {
        exec("WeDocs.format('size', " + size + ")");
    }

    public void setGroupNotiListener(Refreshable listener) {
        this.groupNotiListener = listener;
    }

    /**
     * 设置群公告内容
     */
    public void setGroupNotication(String content) {
        StringBuilder builderS = new StringBuilder();
        // Gson encodes the content as a quoted, escaped JS string literal, so quotes and newlines
        // in the notice survive.
        builderS.append("WeDocs.setDocContent(").append(new Gson().toJson(content)).append(")");
        exec(builderS.toString());
    }

    /**
     * 设置群公告内容(原始内容)
     */
    public void setGroupNoticationRaw(String content) {
        StringBuilder builderS = new StringBuilder();
        builderS.append("WeDocs.setDocContentRaw(").append(new Gson().toJson(content)).append(")");
        exec(builderS.toString());
    }

    /**
     * 设置文档标题样式
     */
    public void setHeaderStyle(String headerStyle) {
        exec("WeDocs.format('header', '" + headerStyle + "')");
    }

    /**
     * 设置段落中标号样式
     */
    public void setParagraphSpot(String type) {
        exec("WeDocs.toggleFormat('list','" + type + "')");
    }

    /**
     * 设置标题
     */
    public void setTitle() {
        exec("WeDocs.toggleTitle()");
    }

    /**
     * 设置to do
     */
    public void setToDo() {
        exec("WeDocs.toggleFormat('task-list')");
    }

    /**
     * 设置UI状态监听器
     */
    public void setUiStateListener(UiStateListener uiStateListener) {
        this.uiStateListener = uiStateListener;
    }

    public void setValueExcel(String value) {
        String cmd, text;
        // Blank values are inserted as they are. Any other value is escaped for the single-quoted
        // literal.
        cmd = (StringUtils3.isBlankString(value) ? value : StringEscapeUtils.escapeEcmaScript(value));
        text = String.format("WeDocs.format('setValue', '%s')", cmd);
        exec(text);
    }

    /**
     * 发送UI状态消息
     */
    public void notifyUiState(DocPreviewState2 state) {
        // Without a listener, state changes are dropped.
        if (uiStateListener != null) {
            uiStateListener.onUiStateChanged(state);
        }
    }

    /**
     * 设置文字风格
     */
    public void toggleFontStyle(String style) {
        exec("WeDocs.toggleFormat('" + style + "')");
    }

    public void notifyLogicReady() {
        if (uiStateListener != null) {
            uiStateListener.onLogicReady();
        }
    }

    /**
     * 设置浏览状态
     */
    public void toggleBrowseState(boolean browseState) {
        exec("WeDocs.toggleBrowseState(" + browseState + ")");
    }

    public interface UiStateListener {
        void onUiStateChanged(DocPreviewState2 state);

        void onLogicReady();
    }

    public class GroupNotificationChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Skips LOG-level messages and logs every other level as an error, with the line
            // number.
            if (consoleMessage != null && consoleMessage.messageLevel() != null && consoleMessage.messageLevel().ordinal() != ConsoleMessage.MessageLevel.LOG.ordinal()) {
                // 除了LOG级别的日志,其他都报出来
                Logger3.error("GroupNotificationWebView", "onConsoleMessage ", "line num ", consoleMessage.lineNumber(), consoleMessage.message());
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView webView, String string, String string2, JsResult jsResult) {
            return super.onJsAlert(webView, string, string2, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String string, String string2, JsResult jsResult) {
            return super.onJsConfirm(webView, string, string2, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String string, String string2, String string3, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, string, string2, string3, jsPromptResult);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Full progress is the only place that sets ready, which releases the commands queued
            // by exec.
            if (newProgress == 100) {
                Logger3.debug("GroupNotificationWebView", "onProgressChanged " + newProgress);
                ready = true;
            }
        }
    }

    public class GroupNotificationWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Gives the WebView focus once the page has loaded.
            requestFocus();
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            String host = request.getUrl().getHost();
            // Only requests to this host are fetched by the app. Any other host goes to default
            // WebView loading.
            if (host != null && host.equals("notice-host.example")) {
                try {
                    // The URL is rewritten through WwUtil.toLocalUrl before connecting. HTTPS
                    // connections get the app's SSL configuration applied before the stream is
                    // opened.
                    URL webUrl = new URL(WwUtil.toLocalUrl(url));
                    URLConnection urlConnection = webUrl.openConnection();
                    if (urlConnection instanceof HttpsURLConnection) {
                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
                        WwUtil.sslHelper.applySslConfig(httpsURLConnection, webUrl);
                    }
                    WebResourceResponse response = new WebResourceResponse("image/*", "UTF-8", urlConnection.getInputStream());
                    return response;
                } catch (Throwable e) {
                    // Any failure here is logged and falls through to default loading instead of
                    // failing the request.
                    Logger7.warn("GroupNotificationWebView", "shouldInterceptRequest " + e.getMessage());
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // JsExecutor.handleUrl decides whether the URL is a page-to-app call and supplies the
            // method name, params and callback id.
            return JsExecutor.handleUrl(url, new JsExecutor.JsTaskCallback() {
                @Override
                public void doTask(String methodName, String params, String callBackId) {
                    Logger3.debug("GroupNotificationWebView", "shouldOverrideUrlLoading() handleJSRequest-->params:", methodName, params, callBackId);
                    WebActionHandler actionmethod = JsHandlerRegistry.INSTANCE.getHandler(methodName);
                    // Calls are dropped when no handler is registered for the method or no
                    // groupNotiListener is set.
                    if (actionmethod != null && groupNotiListener != null) {
                        actionmethod.handleWebAction(methodName, params, callBackId, groupNotiListener, GroupNotificationWebView.this, url, activity);
                    }
                }

                @Override
                public void executeJavaScript(String script) {
                    // Runs directly on the calling view, without the ready check that exec
                    // applies.
                    JsExecutor.execute(view, script, null);
                }
            });
        }
    }
}
