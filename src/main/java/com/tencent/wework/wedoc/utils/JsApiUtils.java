/*
 * Native side of a URL-based bridge between a WebView page and the app. handleJSRequest inspects
 * each navigation URL. A dispatch URL makes the delegate run the page's fetchQueue script. A
 * setresult URL carries a Base64 JSON batch, and each entry goes to the delegate's doTask after a
 * short delay. Replies go back as handleMessage script strings built by handleJsCallBack and its
 * wrappers. The caller runs them, for instance through executeJavaScript, which picks
 * evaluateJavascript or loadUrl by platform level.
 */
package com.tencent.wework.wedoc.utils;

import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import unnamed.Logger2;
import unnamed.Base64Util;
import unnamed.ThreadUtil;

public class JsApiUtils {
    private static final String TAG = "JsApiUtils";

    /**
     * Every bridge URL uses this scheme. URL_MAIL_DOC extends URL_DISPATCH_MESSAGE with a platform
     * query, and URL_PRIVATE_SETRESULT ends in &, so all text after it is the Base64 payload.
     */
    private static final String URL_QQMAIL_PREFIX = "qqmailapijs://";
    private static final String URL_MAIL_DOC = URL_QQMAIL_PREFIX + "dispatch_message?platform=mail";
    private static final String URL_DISPATCH_MESSAGE = URL_QQMAIL_PREFIX + "dispatch_message";
    private static final String URL_PRIVATE_SETRESULT = URL_QQMAIL_PREFIX + "private/setresult/fetchqueue&";

    private static final String JS_FETCH_QUEUE = "javascript:window.qmailBridge.fetchQueue()";
    /**
     * Takes one JSON object text through String.format and keeps the javascript: prefix.
     */
    private static final String JS_HANDLE_MESSAGE = "javascript:window.qmailBridge.handleMessage(%s)";

    /**
     * Bridge function names as plain strings, comparable with the func value that doTask receives.
     */
    public static final String FUN_GET_MAIL_DOC_DATA = "getMailDocData";
    public static final String FUNC_CLOSE_WEBVIEW = "closeWebView";
    public static final String FUNC_ON_UNLOAD = "onUnload";
    public static final String FUNC_IS_XLS_ON_LEFT = "isXlsOnLeft";
    public static final String FUNC_GET_LOCAL_IMAGE = "getLocalImage";

    public static final String FUNC_SYNC_EXCEL_FORMAT = "syncExcelFormat";
    public static final String FUNC_SYNC_DOC_FORMAT = "syncDocFormat";
    public static final String FUNC_SYNC_TABLE_FORMAT = "syncTableFormat";
    public static final String FUNC_DOC_INSERT_IMAGE_FINISH = "insertImageFinish";

    public static final String FUNC_ON_ABSTRACT_CALLBACK = "onAbstractCallback";
    public static final String FUNC_ON_IS_UPDATE_CALLBACK = "onIsUpdateCallback";
    public static final String FUNC_DOC_LOGIN = "docLogin";
    public static final String FUNC_DOC_MSG_LOGIC_READY = "msgLogicReady";
    public static final String FUNC_ON_FILE_AUTHORITY_CALLBACK = "onAuthorityCallback";
    public static final String FUNC_UPDATE_AUTHORITY = "updateAuthority";
    public static final String FUNC_SHOW_AUTHORITY = "showAuthority";
    public static final String FUNC_SHOW_CONFLICT = "showConflict";
    public static final String FUN_SHOW_LOADING = "showLoading";
    public static final String FUN_HIDE_LOADING = "hideLoading";
    public static final String FUNC_LOCAL_LOG = "localLog";
    public static final String FUNC_ENABLE_SEND_BUTTON = "enableSendButton";

    public static final String FUN_SELECT_PERSON = "selectPerson";
    public static final String FUN_VIEW_PROFILE = "viewProfile";
    public static final String FUN_REMIND = "remind";
    public static final String FUN_DISCUSS = "discuss";

    public static final String FUN_REGISTER_GROUPCHAT = "registerGroupChat";
    public static final String FUN_INVOKEGROUPCHAT = "invokeGroupChat";
    public static final String FUN_PREVIEWIMAGE = "previewImage";
    public static final String FUN_GETCLIENTCOOKIES = "getClientCookies";
    public static final String FUN_DELETECACHE = "deleteCache";
    public static final String FUN_READFROMPASTEBOARD = "readFromPasteBoard";
    public static final String FUN_WRITETOPASTEBOARD = "writeToPasteBoard";
    public static final String FUN_HIDE_KEYBOARD = "hideKeyboard";
    public static final String FUN_SHOW_KEYBOARD = "showKeyboard";
    public static final String FUN_GET_NET_STATE = "getNetState";
    public static final String FUN_TOAST = "showNativeToast";
    public static final String FUN_TOGGLE_BROWSE_STATE = "toggleBrowseState";
    public static final String FUN_ADD_QX_TODO = "addQxTodo";

    public static final String FUN_VIEW_QX_TODO_DETAIL = "viewQxTodoDetail";

    public static final String FUN_GO_QX_TODO_LIST = "goQxTodoList";
    public static final String FUN_RENDER_FINISH = "renderFinish";

    public static final String FUN_SHOW_NATIVE_COMMENT_PANEL = "showNativeCommentPanel";
    public static final String FUN_HIDE_COMMENT_PANEL = "mobileHideCommentPanel";
    public static final String FUN_SHOW_COMMENT_PANEL = "mobileShowCommentPanel";
    public static final String FUN_COMMENT_COUNT = "commentPanelCountUpdated";
    public static final String FUN_UPDATE_ALL_COMMENT_COUNT = "allCommentPanelCountUpdated";

    public static final String FUN_SHOW_NATIVE_ALL_COMMENT_PANEL = "showNativeAllCommentPanel";
    public static final String FUN_LAUNCH_COMMENT_INPUT = "launchCommentInput";
    public static final String FUN_HIDE_COMMENT_INPUT = "hideCommentInput";
    public static final String FUN_NOTIFY_COMMENT_ACTION = "notifyCommentActionToNative";
    public static final String FUN_NOTIFY_ONLINE_USERS_LENGTH = "notifyOnlineUsersLength";
    public static final String FUN_OPEN_DOC_LINK = "openDocLink";

    /**
     * executeJavaScript must run the given script in the page. doTask receives one decoded call:
     * params is JSON object text or empty, and callbackId is the page's own id, echoed in the
     * reply.
     */
    public interface JSAPIDelegate {
        void executeJavaScript(String javaScript);

        void doTask(String func, String params, String callbackId);
    }

    public static String handleOnUnLoad(String callbackId) {
        return handleJsCallBack(true, FUNC_ON_UNLOAD, callbackId);
    }

    public static String handleCloseWebView(String callbackId) {
        return handleJsCallBack(true, "close webView success", callbackId);
    }

    public static String handleGetMailData(String mailData, String callbackId) {
        return handleJsCallBack(true, mailData, callbackId);
    }


    /**
     * Unlike handleJsCallBack, params here is a nested object, and the path also sits under a
     * top-level data key: {successOrNot:true, params:{data:path}, data:path, callbackId}.
     */
    public static String handleGetLocalImage(String localImagePath, String callbackId) {
        JsonObject jsb1 = new JsonObject();
        jsb1.addProperty("successOrNot", true);
        JsonObject jsb2 = new JsonObject();
        jsb2.addProperty("data", localImagePath);
        jsb1.add("params", jsb2);
        jsb1.addProperty("data", localImagePath);
        jsb1.addProperty("callbackId", callbackId == null ? "" : callbackId);
        return String.format(JS_HANDLE_MESSAGE, jsb1.toString());
    }


    /**
     * Null data or callbackId become empty strings, and Gson escapes both inside the JSON. For
     * example, (true, "ok", null) yields
     * javascript:window.qmailBridge.handleMessage({"successOrNot":true,"params":"ok","callbackId":""}).
     */
    public static String handleJsCallBack(boolean success, String data, String callbackId) {
        JsonObject jsb = new JsonObject();
        jsb.addProperty("successOrNot", success);
        jsb.addProperty("params", data == null ? "" : data);
        jsb.addProperty("callbackId", callbackId == null ? "" : callbackId);
        return String.format(JS_HANDLE_MESSAGE, jsb.toString());

    }

    /**
     * Returns true when the URL belongs to the bridge and was consumed, even when its payload
     * fails to decode. Returns false for any other URL and leaves it to the caller; url must be
     * non-null.
     */
    public static boolean handleJSRequest(String url, final JSAPIDelegate delegate) {
        if (!url.equals(URL_DISPATCH_MESSAGE) && !url.startsWith(URL_MAIL_DOC)) {
            if (url.startsWith(URL_PRIVATE_SETRESULT)) {
                try {
                    // replace removes every occurrence of the prefix, and the remaining Base64
                    // text decodes, in the default charset, into a JSON array.
                    String scheme = url.replace(URL_PRIVATE_SETRESULT, "");
                    byte[] temp = Base64Util.decode(scheme, android.util.Base64.DEFAULT);
                    final String decodedUrl = new String(temp);
                    Logger2.debug(TAG, "handleJSRequest, decodedUrl: " + decodedUrl);

                    JsonParser jsonParser = new JsonParser();
                    // getAsJsonArray throws when the text is not an array, and the catch below
                    // then logs the request and still reports it as consumed.
                    JsonArray jsonArray = jsonParser.parse(decodedUrl).getAsJsonArray();
                    if (jsonArray == null) {
                        return true;
                    }
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each array element is a string holding JSON object text, so it is parsed
                        // a second time.
                        JsonObject warpper = jsonParser.parse(jsonArray.get(i).getAsString()).getAsJsonObject();
                        if (warpper == null) {
                            continue;
                        }

                        final String func = warpper.get("func") != null ? warpper.get("func").getAsString() : "";
                        // Missing keys become empty strings. params must be an object and is
                        // passed on re-serialised.
                        final String params = warpper.get("params") != null ? warpper.get("params").getAsJsonObject().toString() : "";
                        final String callbackId = warpper.get("callbackId") != null ? warpper.get("callbackId").getAsString() : "";
                        // Each call is posted 150 ms later. Calls already posted still run if a
                        // later entry throws and ends the loop.
                        ThreadUtil.postDelayed(() -> {
                            delegate.doTask(func, params, callbackId);
                        }, 150);
                    }
                    return true;
                } catch (Exception e) {
                    Logger2.error(TAG, "failed to do jsapi task, url: ", url, e);
                    return true;
                }
            }
            return false;
        }
        delegate.executeJavaScript(JS_FETCH_QUEUE);
        return true;
    }

    public static void executeJavaScript(WebView webView, String javaScript, ValueCallback<String> valueCallback) {
        Logger2.debug(TAG, "executeJavaScript: " + javaScript);
        // A null view, or a null or empty script, makes this a no-op.
        if (webView != null && javaScript != null && !javaScript.equals("")) {
            // From level 19, evaluateJavascript lets valueCallback receive the result. If it
            // throws IllegalStateException, the script is loaded as a javascript: URL and the
            // callback is not invoked.
            if (Build.VERSION.SDK_INT >= 19) {
                try {
                    webView.evaluateJavascript(javaScript, valueCallback);
                } catch (IllegalStateException e) {
                    Logger2.warn(TAG, "evaluateJavascript failed, try loadUrl, js: " + javaScript, e);
                    webView.loadUrl("javascript:" + javaScript);
                }
            } else if (javaScript.startsWith("javascript:")) {
                webView.loadUrl(javaScript);
            } else {
                webView.loadUrl("javascript:" + javaScript);
            }
        }
    }
}
