/*
 * Hosts a rich-text editor page in a WebView and drives it from Java through script calls.
 * loadEditorPage fills placeholders in a cached HTML template asset with the content, limits, font
 * and host settings, then loads it under the asset base URL. ReadyWebViewClient or
 * notifyPageInited then set jsBusy, which gates every script sent through execJs; until then
 * scripts are re-posted every 100 ms. Page events come back through the notify methods, which
 * forward them to the registered listeners. The wrapped input connection sends delete presses to
 * the page script, and the action mode wrappers report copy and menu closing to
 * webSelectionPasteHook.
 */
package com.tencent.wework.enterprise.richeditor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.wework.common.list.datalist.BaseDataCell;
import com.tencent.wework.common.utils.WwUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.FontEngine;
import unnamed.LogUtil;
import unnamed.StringIds;
import unnamed.StyleableIds;
import unnamed.TextStyleState;
import unnamed.WebViewCompat;
import unnamed.WebViewInit;

public class CalendarRichEditor extends WebView {
    // asset基础目录
    public static String assetBaseUrl = "file:///android_asset/";
    // 渲染模版文件(asset/ww_ui_editor.html)
    public static String templateHtml = null;

    /**
     * Fallback EditorHost for renderEditor when the Context is not one; set through
     * setDataListViewMode.
     */
    public BaseDataCell dataCell;

    // 编辑器内容
    public String html;
    /**
     * html and text hold the last values pushed by setHtml and setText, and each setter skips the
     * script call when the new value equals the stored one.
     */
    public String text;

    /**
     * 1.7 times a font size of 14 gives 23.8, which rounds to 24; loadEditorPage replaces this
     * with 1.4 times the chosen font size for known font levels.
     */
    public long lineHeight = Math.round(1.7 * 14);
    public LoadListener loadListener;
    /**
     * Read only when the page is built, where loadEditorPage writes its inverse into the template,
     * so on a loaded page a change needs setEditable to take effect.
     */
    public boolean readOnly = false;
    public PageStateListener pageStateListener;
    public RenderListener renderListener;
    /**
     * Created on the first updateToolbarState and then reused, so the listener receives the same
     * instance each time.
     */
    public TextStyleState toolbarState;
    public ToolbarStateListener toolbarStateListener;
    public UrlOverrideCallback urlOverrideCallback;
    public WebSelectionPasteHook webSelectionPasteHook;

    /**
     * Non-null only where WebViewCompat.isSupported(); loadUrl then goes through it.
     */
    public WebViewCompat webViewCompat;

    public CalendarRichEditor(Context context) {
        this(context, null);
    }

    public interface UrlOverrideCallback {
        boolean shouldOverrideUrl(WebView view, String url);
    }

    public interface PageStateListener {
        void onContentChanged(String html);

        void onEditorFocused();

        void onEditorBlurred();

        void onCursorChanged();

        void onSelectionChanged(String json);

        /** The editor page's script is initialised; paramsData is its init state (JSON). */
        default void onPageInited(String paramsData) {
        }
    }

    public interface ToolbarStateListener {
        void onToolbarStateChanged(TextStyleState state);
    }

    public interface RenderListener {
        void onRender();
    }

    public interface TextChangeListener {
    }

    public interface DecorationChangeListener {
    }

    public interface LoadListener {
        void onLoadResult(boolean ok);
    }

    public interface WebSelectionPasteHook {
        void onActionModeDestroyed();

        void onCopy();
    }

    public interface ViewAttachListener {
        void onAttached(WebView webView);
    }

    public interface EditorHost {
        String getPaddingStyle();

        int getToolbarHeight();

        boolean isFullscreen();

        String getHtmlContent();
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public class ReadyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            Log.w("QMUIRichEditor.render", "onPageFinished isReady");
            // jsBusy becomes true only for pages under the asset base URL, which loadEditorPage
            // uses. Any other page sets it false, so execJs goes back to deferring scripts, and
            // loadListener gets the same flag.
            CalendarRichEditor.this.jsBusy = url.startsWith(CalendarRichEditor.assetBaseUrl);
            if (CalendarRichEditor.this.loadListener != null) {
                CalendarRichEditor.this.loadListener.onLoadResult(CalendarRichEditor.this.jsBusy);
            }
        }
    }

    /**
     * Passes every action mode call to the wrapped callback and adds hook notifications; used by
     * startActionMode without a type.
     */
    public class ActionModeCallbackWrapper implements ActionMode.Callback {
        public final ActionMode.Callback callback;

        public ActionModeCallbackWrapper(ActionMode.Callback actionModeCallback) {
            this.callback = actionModeCallback;
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return this.callback.onCreateActionMode(mode, menu);
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return this.callback.onPrepareActionMode(mode, menu);
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The hook is checked only when the wrapped callback handled the click. The item title
            // is compared, ignoring case, with the framework string of that id, and a match is
            // reported as a copy. Any exception, such as from a null title, is swallowed so the
            // click result is still returned.
            boolean result = this.callback.onActionItemClicked(mode, item);
            if (result) {
                try {
                    if (CalendarRichEditor.this.webSelectionPasteHook != null) {
                        if (CalendarRichEditor.this.getContext().getString(17039361).equalsIgnoreCase(item.getTitle().toString())) {
                            CalendarRichEditor.this.webSelectionPasteHook.onCopy();
                        }
                    }
                } catch (Throwable th) {
                }
            }
            return result;
        }

        public void onDestroyActionMode(ActionMode mode) {
            // The hook hears of the menu closing only after the wrapped callback is done with it.
            this.callback.onDestroyActionMode(mode);
            if (CalendarRichEditor.this.webSelectionPasteHook != null) {
                CalendarRichEditor.this.webSelectionPasteHook.onActionModeDestroyed();
            }
        }
    }

    /**
     * Same behaviour as ActionModeCallbackWrapper, but it extends Callback2 so typed action modes
     * can still ask the wrapped callback for the content rectangle.
     */
    @TargetApi(23)
    public class ActionModeCallback2Wrapper extends ActionMode.Callback2 implements ActionMode.Callback {
        public final ActionMode.Callback callback;
        public final ActionMode.Callback2 callback2;

        public ActionModeCallback2Wrapper(ActionMode.Callback actionModeCallback) {
            this.callback = actionModeCallback;
            // callback2 is set only when the wrapped callback is itself a Callback2; otherwise
            // onGetContentRect falls back to the default.
            if (actionModeCallback instanceof ActionMode.Callback2) {
                this.callback2 = (ActionMode.Callback2) actionModeCallback;
            } else {
                this.callback2 = null;
            }
        }

        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return this.callback.onCreateActionMode(mode, menu);
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return this.callback.onPrepareActionMode(mode, menu);
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean result = this.callback.onActionItemClicked(mode, item);
            if (result) {
                try {
                    if (CalendarRichEditor.this.webSelectionPasteHook != null) {
                        if (CalendarRichEditor.this.getContext().getString(17039361).equalsIgnoreCase(item.getTitle().toString())) {
                            CalendarRichEditor.this.webSelectionPasteHook.onCopy();
                        }
                    }
                } catch (Throwable th) {
                }
            }
            return result;
        }

        public void onDestroyActionMode(ActionMode mode) {
            this.callback.onDestroyActionMode(mode);
            if (CalendarRichEditor.this.webSelectionPasteHook != null) {
                CalendarRichEditor.this.webSelectionPasteHook.onActionModeDestroyed();
            }
        }

        /**
         * Without a Callback2 the default rectangle is used; with one, the wrapped callback fills
         * outRect, and below API 23 nothing fills it.
         */
        public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
            if (this.callback2 == null) {
                super.onGetContentRect(mode, view, outRect);
            } else if (Build.VERSION.SDK_INT >= 23) {
                this.callback2.onGetContentRect(mode, view, outRect);
            }
        }
    }

    /**
     * Wraps the WebView's input connection so the delete key is carried out by the editor script
     * instead of the WebView's own editing.
     */
    public class DeleteKeyConnection extends InputConnectionWrapper {
        public DeleteKeyConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        public boolean sendKeyEvent(KeyEvent event) {
            // 67 is KeyEvent.KEYCODE_DEL; every other key is passed on unchanged.
            if (event.getKeyCode() != 67) {
                return super.sendKeyEvent(event);
            }
            // 删除键交给编辑器处理, 按下时执行删除, 抬起时直接消费
            if (event.getAction() == 0) {
                // Posted so the script call runs after this key dispatch returns, on the view's
                // thread.
                CalendarRichEditor.this.post(new Runnable() {

                    @Override // java.lang.Runnable
                    public final void run() {
                        CalendarRichEditor.this.deleteContent();
                    }
                });
            }
            // Neither delete event reaches the WebView, so one press deletes exactly once, through
            // the script.
            return true;
        }
    }

    /**
     * Counts execJs attempts, re-posted retries included, since the last reset; one counter is
     * shared by all pending scripts.
     */
    public int jsCallCount = 0;
    /**
     * When true, execJs runs scripts at once. It is set by a finished asset page load, by
     * notifyPageInited, or by the 100th counted attempt.
     */
    public boolean jsBusy = false;

    public void updateToolbarState(String json) {
        if (this.toolbarState == null) {
            this.toolbarState = new TextStyleState();
        }
        // The page's JSON is parsed into the shared state object before the listener is told.
        this.toolbarState.parseFromJson(json);
        if (this.toolbarStateListener != null) {
            this.toolbarStateListener.onToolbarStateChanged(this.toolbarState);
        }
    }

    public void notifyContentChanged(String html2) {
        if (this.pageStateListener != null) {
            this.pageStateListener.onContentChanged(html2);
        }
    }

    public long getLineHeight() {
        return this.lineHeight;
    }

    public void collapseMaxLines() {
        runJs("javascript:QMUIEditor.editor.collapseMaxShowLine();");
    }

    public void deleteContent() {
        runJs("javascript:QMUIEditor.edit.delete();");
    }

    public void runJs(String script) {
        execJs(script, null);
    }

    public void runJsWithCallback(String script, ValueCallback<String> resultCallback) {
        execJs(script, resultCallback);
    }

    public void expandMaxLines() {
        runJs("javascript:QMUIEditor.editor.expandMaxShowLine();");
    }

    /**
     * Overrides WebView.loadUrl, so the javascript: fallback used by execJs before API 19 also
     * goes through webViewCompat when it is present.
     */
    public void loadUrl(String data) {
        WebViewCompat webViewCompat2 = this.webViewCompat;
        if (webViewCompat2 != null) {
            webViewCompat2.loadUrl(this, data);
        } else {
            super.loadUrl(data);
        }
    }

    /**
     * No callback is passed, so the script's return value is dropped; exceptions are swallowed.
     */
    public void requestHtml() {
        try {
            runJs("javascript:QMUIEditor.editor.getHtml();");
        } catch (Exception e) {
        }
    }

    public void focusEditor() {
        runJs("javascript:QMUIEditor.editor.el.focus();");
    }

    public void requestSelection(ValueCallback<String> cb) {
        runJsWithCallback("javascript:QMUIEditor.selection.getCurrentSelection();", cb);
    }

    /**
     * super is called twice, once to test for null and once for the connection that gets wrapped.
     * Below API 19 the plain connection is returned, so delete is handled the default way there.
     */
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        if (super.onCreateInputConnection(outAttrs) == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            return new DeleteKeyConnection(super.onCreateInputConnection(outAttrs), false);
        }
        return super.onCreateInputConnection(outAttrs);
    }

    @Override // android.webkit.WebView, android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on every draw, after the WebView has painted.
        if (this.renderListener != null) {
            this.renderListener.onRender();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        // Lets a Context that implements ViewAttachListener receive this view once inflation from
        // XML is done.
        if (context instanceof ViewAttachListener) {
            ((ViewAttachListener) context).onAttached(this);
        }
    }

    public void requestContent(ValueCallback<String> cb) {
        try {
            runJsWithCallback("javascript:QMUIEditor.editor.getEditorContent();", cb);
        } catch (Exception e) {
        }
    }

    public void requestSelectionFocusOffset(ValueCallback<String> cb) {
        try {
            runJsWithCallback("javascript:QMUIEditor.editor.getSelectionFocusOffset();", cb);
        } catch (Exception e) {
        }
    }

    /**
     * Picks the EditorHost: the Context first, then dataCell if it implements EditorHost,
     * otherwise none. With none, the content is empty and the host placeholders stay in the page
     * unreplaced.
     */
    public void renderEditor() {
        Context context = getContext();
        if (context instanceof EditorHost) {
            loadEditorPage(context, (EditorHost) context);
        } else if (this.dataCell == null || !(this.dataCell instanceof EditorHost)) {
            loadEditorPage(context, null);
        } else {
            loadEditorPage(context, (EditorHost) this.dataCell);
        }
    }

    public void loadEditorPage(Context context, EditorHost host) {
        Log.w("QMUIRichEditor.render", "load start");
        // A null host and null content both render as empty content.
        String content = host != null ? host.getHtmlContent() : "";
        if (content == null) {
            content = "";
        }
        try {
            // Each single CR or LF becomes </br>, so "a\r\nb" turns into a</br></br>b. The result
            // is then URL-encoded, spaces becoming +, before it goes into the template.
            String content4Render = URLEncoder.encode(content.replaceAll("[\r\n]{1}", "</br>"), "UTF-8");
            if (templateHtml == null) {
                templateHtml = readTemplateAsset();
            }
            String htmlCode = templateHtml.replace("$QMUI_CONTENT_EDITABLE", this.readOnly ? "false" : "true");
            // Empty content leaves the $QMUI_CONTENT_HTML placeholder in the page as it is.
            if (!content4Render.isEmpty()) {
                htmlCode = htmlCode.replace("$QMUI_CONTENT_HTML", content4Render);
            }
            if (host != null) {
                htmlCode = htmlCode.replace("$NATIVE_TOOLBAR_HEIGHT", String.valueOf(host.getToolbarHeight())).replace("$NATIVE_IS_FULLSCREEN", host.isFullscreen() ? "true" : "false").replace("$QMUI_STYLE_PADDING", host.getPaddingStyle());
            }
            // Font levels 1 to 7 set a default font of 14 plus the level and a line height of 1.4
            // times that size. For example, level 3 gives 17 × 1.4 = 23.8, which rounds to 24. Any
            // other level leaves both the placeholder and the current lineHeight unchanged.
            int fontSizeLevel = FontEngine.getInstance().getFontSizeLevel();
            if (fontSizeLevel == 2) {
                htmlCode = htmlCode.replace("$QMUI_FONT_SIZE_DEFAULT", "16");
                this.lineHeight = Math.round(22.40000000000002d);
            } else if (fontSizeLevel == 3) {
                htmlCode = htmlCode.replace("$QMUI_FONT_SIZE_DEFAULT", "17");
                this.lineHeight = Math.round(23.799999999999997d);
            } else if (fontSizeLevel == 4) {
                htmlCode = htmlCode.replace("$QMUI_FONT_SIZE_DEFAULT", "18");
                this.lineHeight = Math.round(25.200000000000006d);
            } else if (fontSizeLevel == 5) {
                htmlCode = htmlCode.replace("$QMUI_FONT_SIZE_DEFAULT", "19");
                this.lineHeight = Math.round(26.599999999999998d);
            } else if (fontSizeLevel == 6) {
                htmlCode = htmlCode.replace("$QMUI_FONT_SIZE_DEFAULT", "20");
                this.lineHeight = Math.round(28.000000000000004d);
            } else if (fontSizeLevel == 7) {
                htmlCode = htmlCode.replace("$QMUI_FONT_SIZE_DEFAULT", "21");
                this.lineHeight = Math.round(29.400000000000006d);
            } else if (fontSizeLevel == 1) {
                htmlCode = htmlCode.replace("$QMUI_FONT_SIZE_DEFAULT", "15");
                this.lineHeight = Math.round(21.0d);
            }
            // Fixed limits are written into the template: 1000 for length, 200 lines and 10 shown
            // lines. The placeholder text and colour, the hidden scrollbar and the link types are
            // written in as well.
            String processedHtml = htmlCode.replace("$QMUI_MAX_LENGTH", String.valueOf(1000)).replace("$QMUI_MAX_LINE", String.valueOf(200)).replace("$QMUI_MAX_SHOW_LINE", String.valueOf(10)).replace("$QMUI_PLACEHOLDER", WwUtil.t1(StringIds.PLACEHOLDER_TEXT)).replace("$QMUI_DISABLE_SCROLLBAR", "true").replace("$QMUI_COLOR_PLACEHOLDER", "var(--ww_base_gray_030)").replace("$QMUI_TEXT_TO_LINK_TYPE", "meeting,telphone,email,link");
            Log.w("QMUIRichEditor.render", "load template");
            // Loading under assetBaseUrl lets the page reach assets and makes onPageFinished set
            // jsBusy. An exception at any earlier step skips the load silently, though "load done"
            // is still logged.
            super.loadDataWithBaseURL(assetBaseUrl, processedHtml, "text/html", "utf-8", null);
        } catch (Exception e) {
        }
        Log.w("QMUIRichEditor.render", "load done");
    }

    public void setBlockquote() {
        runJs("javascript:QMUIEditor.edit.setBlockquote();");
    }

    public void setBold() {
        runJs("javascript:QMUIEditor.edit.setBold();");
    }

    public void setDataListViewMode(BaseDataCell baseDataCell) {
        this.dataCell = baseDataCell;
    }

    public void setEditable(boolean enable) {
        try {
            // readOnly is updated as well, so a later renderEditor builds the page in the same
            // state.
            this.readOnly = !enable;
            runJs("javascript:QMUIEditor.editor.setEditable(" + enable + ");");
        } catch (Exception e) {
        }
    }

    public void setFontSize(int size) {
        // Clamps to 1..6, with 0 or less mapped to 4: -1 → 4, 9 → 6, 5 → 5.
        if (size <= 0) {
            size = 4;
        } else if (size > 6) {
            size = 6;
        }
        runJs("javascript:QMUIEditor.edit.setFontSize(" + size + ");");
    }

    // 转义放入单引号 JavaScript 字符串中的内容
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; done later, they would also double the backslashes added
        // for quotes and line breaks. Example: it's → it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void setHint(String hint) {
        try {
            runJs("javascript:QMUIEditor.editor.setPlaceholder('" + escapeJsString(hint) + "');");
        } catch (Exception e) {
        }
    }

    public void setHtml(String html2) {
        // The comparison uses the value as given, but the value stored is the one after line-break
        // conversion. URL encoding leaves no quote characters, so the value can sit inside the
        // quotes without escaping. html is updated even if the script call threw.
        if (!TextUtils.equals(this.html, html2)) {
            if (html2 == null) {
                html2 = "";
            }
            try {
                html2 = html2.replaceAll("[\r\n]{1}", "</br>");
                runJs("javascript:QMUIEditor.editor.setHtml('" + URLEncoder.encode(html2, "UTF-8") + "');");
            } catch (Exception e) {
            }
            this.html = html2;
        }
    }

    public void setJustifyCenter() {
        runJs("javascript:QMUIEditor.edit.setJustifyCenter();");
    }

    public void setOnDecorationChangeListener(DecorationChangeListener listener) {
    }

    public void setOnPageStateChangedListener(PageStateListener listener) {
        this.pageStateListener = listener;
    }

    public void setOnRenderListener(RenderListener renderListener2) {
        this.renderListener = renderListener2;
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
    }

    public void setOnToolBarStateChangeListener(ToolbarStateListener listener) {
        this.toolbarStateListener = listener;
    }

    public void setOrderedList() {
        runJs("javascript:QMUIEditor.edit.setOrderedList();");
    }

    public void setOverrideUrlLoadingCallbacks(UrlOverrideCallback urlOverrideCallback2) {
        this.urlOverrideCallback = urlOverrideCallback2;
    }

    public void setPaddingRelative(int start, int top, int end, int bottom) {
        setPadding(start, top, end, bottom);
    }

    public void setPlaceholder(String placeholder) {
        runJs("javascript:QMUIEditor.editor.setPlaceholder('" + escapeJsString(placeholder) + "');");
    }

    public void setText(String text2) {
        if (!TextUtils.equals(this.text, text2)) {
            String str = "";
            String textWithPlaintext = text2 == null ? str : text2;
            try {
                // Base64 with flag 2 (NO_WRAP) gives a single line of Base64 characters that needs
                // no escaping inside the quotes; is_base64 tells the page to decode it.
                String encodedText = new String(Base64.encode(textWithPlaintext.getBytes(StandardCharsets.UTF_8), 2), StandardCharsets.UTF_8);
                runJs("javascript:QMUIEditor.editor.setText('" + encodedText + "',  {is_base64: true});");
            } catch (Exception e) {
            }
            // The plain text is stored, not the encoded form, with null kept as empty.
            this.text = textWithPlaintext;
        }
    }

    public void setTitle(String title) {
        runJs("javascript:QMUIEditor.edit.setTitle('" + escapeJsString(title) + "');");
    }

    public void setUnorderedList() {
        runJs("javascript:QMUIEditor.edit.setUnorderedList();");
    }

    public void setWebSelectionPasteHook(WebSelectionPasteHook hook) {
        this.webSelectionPasteHook = hook;
    }

    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Wrapping makes copy and menu closing reach webSelectionPasteHook.
        return super.startActionMode(new ActionModeCallbackWrapper(callback));
    }

    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // The typed variant uses the Callback2 wrapper, so floating action modes still get their
        // content rectangle from the wrapped callback.
        return super.startActionMode(new ActionModeCallback2Wrapper(callback), type);
    }

    /**
     * Runs the script at once when jsBusy is set; otherwise it re-posts itself after 100 ms. Each
     * attempt increments jsCallCount, and the 100th attempt forces jsBusy true. A page that never
     * loads therefore gets its first script after about 100 tries, roughly 10 s, or sooner when
     * several scripts wait and share the count. The counter resets to 0 whenever a script runs.
     */
    public final void execJs(final String script, final ValueCallback<String> resultCallback) {
        final Runnable runner = new Runnable() {

            public void run() {
                // API 19 and above use evaluateJavascript with the callback; older versions load
                // the javascript: URL, and the callback is never called.
                if (Build.VERSION.SDK_INT >= 19) {
                    LogUtil.debug("QMUIRichEditor", "exec :", script);
                    CalendarRichEditor.this.evaluateJavascript(script, resultCallback);
                    return;
                }
                CalendarRichEditor.this.loadUrl(script);
            }
        };
        this.jsCallCount++;
        // Once true, jsBusy stays true until onPageFinished assigns it again.
        this.jsBusy = this.jsBusy || this.jsCallCount >= 100;
        if (this.jsBusy) {
            this.jsCallCount = 0;
            runner.run();
            return;
        }
        postDelayed(new Runnable() {

            public void run() {
                CalendarRichEditor.this.execJs(script, resultCallback);
            }
        }, 100);
    }

    /**
     * The editor page's script reports itself initialised (param is its init state): scripts may run
     * from now on, as after onPageFinished of the editor page, and the page state listener is told.
     */
    public void notifyPageInited(String param) {
        LogUtil.debug("QMUIRichEditor", "pageInited :", param);
        this.jsBusy = true;
        if (this.loadListener != null) {
            this.loadListener.onLoadResult(true);
        }
        if (this.pageStateListener != null) {
            this.pageStateListener.onPageInited(param);
        }
    }

    public void notifyEditorFocused() {
        if (this.pageStateListener != null) {
            this.pageStateListener.onEditorFocused();
        }
    }

    public void notifyEditorBlurred() {
        if (this.pageStateListener != null) {
            this.pageStateListener.onEditorBlurred();
        }
    }

    public void notifyCursorChanged(String state) {
        // The state string is not forwarded; listeners learn only that the cursor moved.
        if (this.pageStateListener != null) {
            this.pageStateListener.onCursorChanged();
        }
    }

    public void notifySelectionChanged(String json) {
        if (this.pageStateListener != null) {
            this.pageStateListener.onSelectionChanged(json);
        }
    }

    /**
     * Lines are joined with a newline, so line endings become LF and a final newline is added. On
     * IOException the text read so far, possibly empty, is returned, and loadEditorPage then
     * caches it. Other throwables are rethrown after the reader is closed.
     */
    public final String readTemplateAsset() {
        StringBuilder templateHtmlBuilder = new StringBuilder();
        BufferedReader rd = null;
        try {
            rd = new BufferedReader(new InputStreamReader(getContext().getAssets().open("ww_ui_editor.html")));
            while (true) {
                String htmlLine = rd.readLine();
                if (htmlLine == null) {
                    break;
                }
                templateHtmlBuilder.append(htmlLine);
                templateHtmlBuilder.append('\n');
            }
            try {
                rd.close();
            } catch (IOException e) {
            }
        } catch (IOException e2) {
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException e3) {
                }
            }
        } catch (Throwable th) {
            if (rd != null) {
                try {
                    rd.close();
                } catch (IOException e3) {
                }
            }
            throw th;
        }
        return templateHtmlBuilder.toString();
    }

    public void restoreSelection(String json) {
        // json is inserted as a script expression without quotes, so it must itself be valid
        // script, such as a JSON object.
        runJs("javascript:QMUIEditor.selection.restore(" + json + ");");
    }

    public CalendarRichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 16842885);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public CalendarRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        this.lineHeight = Math.round(1.7 * 14);
        this.readOnly = false;
        new Handler() {

            public void handleMessage(Message msg) {
                if (msg.what == 1000) {
                    CalendarRichEditor.this.requestHtml();
                }
            }
        };
        if (WebViewInit.isInitNeeded()) {
            WebViewInit.init(context);
        }
        setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = getSettings();
        // Every editor action is a script call, so JavaScript is enabled.
        webSettings.setJavaScriptEnabled(true);
        // OverrideUrlClient adds urlOverrideCallback handling to the load tracking of
        // ReadyWebViewClient.
        setWebViewClient(new OverrideUrlClient(this));
        // 2 is View.OVER_SCROLL_NEVER.
        setOverScrollMode(2);
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableIds.EDITOR_STYLEABLE, 0, 0);
            // The XML attribute can turn read-only mode on before the page is rendered.
            this.readOnly = attributes.getBoolean(StyleableIds.EDITOR_READ_ONLY, this.readOnly);
            attributes.recycle();
        }
        if (WebViewCompat.isSupported()) {
            this.webViewCompat = new WebViewCompat();
            this.webViewCompat.attach(this);
        }
        if (Build.VERSION.SDK_INT >= 11) {
            removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // Remote debugging of web contents is turned on only for non-release builds on API 19 and
        // above.
        if (Build.VERSION.SDK_INT >= 19 && !AppConfig.isReleaseBuild()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
