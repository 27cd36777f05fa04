/*
 * Bridges a web page's JavaScript API calls to native handlers registered by event name. Raw queue
 * strings from the page arrive through keep_setReturnValue and the Android Handler, are parsed
 * into JsMessage objects, and are drained one at a time through handleJsMessage. That method
 * applies host whitelist, offline, deny-list and permission checks, then an optional per-event
 * frequency check, before calling the handler's run. Results come back through the
 * notifyJsMessageHandled variants, which first offer them to a lite-app callback or an event
 * reporter and otherwise evaluate a callback script in the web view on the UI thread. init must
 * run before runOn3rd APIs can be attached, because it sets the ready flag that
 * doAttachRunOn3rdApis checks.
 */
package com.tencent.wework.common.web.jsapi.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.controller.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsApiPermissionWrapper;
import com.tencent.wework.foundation.model.pb.WwOpenapi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiReport;
import unnamed.JsApi;
import unnamed.JsApiContext;
import unnamed.JsBridgeApi;
import unnamed.JsEvaluator;
import unnamed.JsInterfaceHandler;
import unnamed.JsMessage;
import unnamed.JsonConverter2;
import unnamed.LiteAppCallback;
import unnamed.Logger5;
import unnamed.Logger6;
import unnamed.RandomStrings;
import unnamed.ResumableJsInterface;
import unnamed.ShareToolbarHost;
import unnamed.StateHolder;
import unnamed.StringUtil;
import unnamed.TextUtil;
import unnamed.ThreadUtil;
import unnamed.UrlHandler;
import unnamed.EventReporter;
import unnamed.WebViewWrapper;

/**
 * Passed as the JsApiContext to each handler's run, so handlers report back through
 * notifyJsMessageHandled on this same object, which also drains the next queued message.
 */
public class JsWebHandler extends FusionHandler implements JsApiContext, UrlHandler {

    private static final String TAG = "JSWebHandler";
    /**
     * Codes set by keep_setReturnValue; only WHAT_FETCH_DONE feeds data into the message queue,
     * WHAT_HANDLE_DONE is only logged.
     */
    private static final int WHAT_FETCH_DONE = 1;
    private static final int WHAT_HANDLE_DONE = 2;
    private int agentId;
    private String appName;
    private long bind_corpid;
    public PendingMethod callback = null;
    /**
     * Held weakly, so getHost returns null once the host is collected or if setHost was never
     * called.
     */
    private WeakReference<ShareToolbarHost> mJsHost;
    /**
     * When set, it takes every result ahead of the web-view callback script.
     */
    private EventReporter mFusionJsApiCallback;
    private long corpappid;
    private String mIdentity;
    private JsBridgeApi jsBridgeApi;
    /**
     * Non-null only through the one-argument constructor; its presence alone makes isInLiteApp
     * true and routes results to it.
     */
    private LiteAppCallback mLiteAppCallback;
    @Nullable
    private PermissionCheckFuture checkPermFuture;
    @Nullable
    private FrequencyCheckFuture checkFreqFuture;
    public long mConfigAppId;
    private long mAppId = 0L;
    public String paramStr;
    private int mOpenAppFrom = 2;
    private String mThirdWebAppid = "";
    /**
     * Grows at run time: skipPerm adds each subdomain that matched an entry, so later lookups hit
     * the direct contains test.
     */
    private Set<String> whiteHostList = new HashSet<>();

    /**
     * Set by init and cleared by detach; doAttachRunOn3rdApis does nothing while it is false.
     */
    private boolean ready = false;
    private boolean is3rd;
    private boolean isDgtVerify = false;
    /**
     * Passed with isDgtVerify to every JsMessage build and parse call, so outgoing scripts and
     * incoming messages use the same settings.
     */
    private String randomStr = "";
    // 用于JS API上报的应用ID
    private long mReportAppId = 0;
    // 用于JS API上报的企业ID
    private long mReportCorpId = 0;
    // 会话ID
    private long conversationId = 0;
    // 场景值
    private int scene = 0;
    private String wwShareKey = null;
    private String invokerCorpId = "";
    private String extraData = "";
    private String sessionCode = "";
    public String __WEIXIN_SANDBOX_SECRET_VALUE__ = "";
    public String __WW_OPEN_DATA_SECRET_VALUE__ = "";
    private boolean currentIsOfflineApp = false;
    private long selectEnterpriseContactField;

    /**
     * One handler per event name; registering the same event again replaces the earlier handler.
     */
    private Map<String, JsInterfaceHandler> mJsInterfaceMap = new HashMap<>();
    /**
     * Events whose frequency check has failed once; this class never removes entries, so the block
     * lasts for this handler's lifetime.
     */
    private Map<String, Boolean> checkFreqLimit = new LinkedHashMap<>();

    /**
     * Leaves webview, jsBridgeApi and the script prefixes null, so only the lite-app callback path
     * is usable until they are supplied elsewhere.
     */
    public JsWebHandler(LiteAppCallback liteAppCallback) {
        this.mLiteAppCallback = liteAppCallback;
    }

    /**
     * Returns the argument unchanged.
     */
    @Deprecated
    public static JsWebHandler safeCast(JsWebHandler handler) {
        return handler;
    }

    /**
     * The argument must be a String or the cast throws; StringUtil.replace is applied for each of
     * two fixed prefix strings, replacing them with empty text before the result becomes err_msg.
     */
    private String dealEXTPrefix(Object obj) {
        String jsonStr = StringUtil.replace((String) obj, "ext_CCTVCA_", "");
        return StringUtil.replace(jsonStr, "ext_sfvpn_", "");
    }

    /**
     * Raw queue strings from the page, consumed first-in first-out by dealMsgQueue.
     */
    private List<String> resultValueList = new ArrayList<>();

    /**
     * Stays null until the first parsed batch arrives; the list returned by the parser is then
     * used directly.
     */
    private List<JsMessage> msgList = null;
    
    /**
     * 处理接收到的JS消息的队列
     */
    private void dealMsgQueue() {

        // Empty input ends the self-reposting loop started below.
        if (resultValueList.size() <= 0) {
            Logger5.verbose(TAG, "dealMsgQueue fail, resultValueList is empty");
            return;
        }

        String msgInQueue = resultValueList.remove(0);

        // The parser may return null; the branches below handle a null batch without touching
        // msgList.
        List<JsMessage> tempList = JsMessage.Builder.parse(msgInQueue, isDgtVerify, randomStr);

        if (msgList == null) {
            // The first batch is adopted as is, so its size is not checked against
            // MAX_MSG_QUEUE_LENGTH.
            msgList = tempList;
        } else {
            if (tempList != null) {
                Logger5.verbose(TAG, "now msg list size : %d", msgList.size());
                msgList.addAll(tempList);
                // The cap is checked once per appended batch and removes one head element, e.g. 20
                // queued plus 3 new gives 23, trimmed to 22.
                if (msgList.size() > MAX_MSG_QUEUE_LENGTH) {
                    msgList.remove(0);
                }
            }
        }

        // Runs every message now queued before looking at the next raw string.
        dealNextMsg();

        if (handler != null) {
            // Reposts itself so each further raw string is parsed on a later Handler turn, until
            // resultValueList is empty.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dealMsgQueue();
                }
            });
        }
    }

    /**
     * Drains msgList recursively, one message per call; notifyJsMessageHandled also calls it, so a
     * handler that finishes synchronously continues the draining.
     */
    private final void dealNextMsg() {
        if (msgList == null || msgList.size() == 0) {
            return;
        }

        JsMessage msg = null;
        // Removal happens under the list's lock; the size is checked again inside because the
        // unlocked check above can be stale.
        synchronized (msgList) {
            if (msgList.size() == 0) {
                Logger5.error(TAG, "msgList size is 0.");
                return;
            }
            msg = msgList.remove(0);
        }
        if (msg == null) {
            Logger5.warn(TAG, "dealNextMsg fail, msg is null");
            dealNextMsg();
            return;
        }
        // Messages missing event, params or type, or arriving with no web view, are dropped and
        // the next one is tried.
        if (msg.event == null
            || msg.params == null
            || msg.msgType == null
            || webview == null) {
            dealNextMsg();
            return;
        }
        // A failing message is logged and does not stop the drain below.
        try {
            JsApiPermissionWrapper permissionWrapper = jsBridgeApi.getPermissionWrapper();
            Bundle params = JsMessage.toBundle(msg.params);
            handleJsMessage(msg.msgType, msg.event, msg.callbackId, permissionWrapper, params);
        } catch (Exception ex) {
            Logger5.error(TAG, "handleMsg, ex = " + ex.getMessage());
        }
        dealNextMsg();
    }

    /**
     * Sends the bridge's runOn3rd API list to the page as a sys:attach_runOn3rd_apis event, only
     * after init has set ready.
     */
    private void doAttachRunOn3rdApis() {
        Logger5.debug(TAG, "doAttachRunOn3rdApis, ready(%s).", ready);
        if (webview != null && ready) {

            JsEvaluator.evaluate(webview, jsBridgeApi.wrapScript(
                    JsMessage.Builder.buildEvent("sys:attach_runOn3rd_apis",
                            jsBridgeApi.getRunOn3rdApis(),
                            isDgtVerify, randomStr)), null);
        }
    }

    /**
     * The ret argument is only validated and logged; the ready-made script is what gets evaluated,
     * on the UI thread.
     */
    private void doCallback(final String id, String ret, final String script) {
        if (ret == null || ret.length() == 0 || id == null) {
            Logger5.warn(TAG, "doCallback, invalid args, ret = " + ret);
            return;
        }
        Logger5.verbose(TAG, "doCallback, ret = " + ret + ", cb = " + script);

        if (script != null && webview != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JsEvaluator.evaluate(webview, jsBridgeApi.wrapScript(script), null);
                    } catch (Exception ex) {
                        Logger5.error(TAG, "doCallback, ex = %s", ex.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Builds {err_msg: ret} and then copies retValue over it, so a retValue entry named err_msg
     * wins; e.g. ret "a:ok" with {x:1} becomes {err_msg:"a:ok", x:1}.
     */
    private void doCallback(String id, String ret, Map<String, Object> retValue) {
        if (ret == null || ret.length() == 0 || id == null) {
            Logger5.warn(TAG, "doCallback, invalid args, ret = " + ret);
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("err_msg", ret);
        if (retValue != null && retValue.size() > 0) {
            Logger5.verbose(TAG, "doCallback, retValue size = " + retValue.size());
            result.putAll(retValue);
        }
        final String script = JsMessage.Builder.buildCallback(id, result, isDgtVerify, randomStr);
        Logger5.verbose(TAG, "doCallback, ret = " + ret + ", cb = " + script);

        if (webview != null) {
            if (!TextUtils.isEmpty(script)) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JsEvaluator.evaluate(webview, jsBridgeApi.wrapScript(script), null);
                        } catch (Exception ex) {
                            Logger5.error(TAG, "doCallback, ex = %s", ex.getMessage());
                        }
                    }
                });
            }
        } else {
            // With no web view, the result is instead stored in the inherited resp field and
            // callbackAppbrand is called.
            resp = JsMessage.Builder.toResp(result);
            callbackAppbrand();
        }
    }

    /**
     * Numeric result form; the built map starts as {err_code: ret} and takes retValue's entries,
     * e.g. ret 0 with {err_code:-1, y:2} yields {err_code:-1, y:2}. Unlike the string form,
     * nothing is sent when there is no web view.
     */
    private void doCallback(String id, int ret, Map<String, Object> retValue) {
        if (id == null) {
            Logger5.warn(TAG, "doCallback, invalid args, ret = " + ret);
            return;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("err_code", ret);
        if (retValue != null && retValue.containsKey("err_code")) {
            result.put("err_code", retValue.get("err_code"));
        }
        if (retValue != null && retValue.size() > 0) {
            Logger5.verbose(TAG, "doCallback, retValue size = " + retValue.size());
            result.putAll(retValue);
        }
        final String script = JsMessage.Builder.buildCallback(id, result, isDgtVerify, randomStr);
        Logger5.verbose(TAG, "doCallback, ret = " + ret + ", args = " + script);

        if (script != null && webview != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JsEvaluator.evaluate(webview, jsBridgeApi.wrapScript(script), null);
                    } catch (Exception ex) {
                        Logger5.error(TAG, "doCallback, ex = %s", ex.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Returns true when an event reporter is set, meaning the result was handed off and the caller
     * must stop.
     */
    private boolean doFusionJsApiCallback(String id, Object ret, Map<String, Object> retValue) {
        if(mFusionJsApiCallback != null) {
            mFusionJsApiCallback.reportEvent(id, ret, retValue);

            return true;
        }
        return false;
    }

    /**
     * Converts the JSON text to a map for the reporter; unparsable JSON returns false so the
     * caller falls through to the next route.
     */
    private boolean doFusionJsApiCallback(String callbackId, String msg, int code, String json) {
        if(mFusionJsApiCallback != null) {
            try {
                mFusionJsApiCallback.reportEvent(callbackId, msg, JsonConverter2.jsonToMap(new JSONObject(json)));
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true when in a lite app, meaning the result went to the lite-app callback.
     */
    private boolean doLiteAppCallback(String id, Object ret, Map<String, Object> retValue) {
        if(isInLiteApp()) {
            mLiteAppCallback.notifyJsMessageHandled(id, ret, retValue);

            return true;
        }
        return false;
    }

    private boolean doLiteAppCallback(String callbackId, String msg, int code, String json) {
        if(isInLiteApp()) {
            mLiteAppCallback.notifyJsMessageHandledWithOriginalJson(callbackId, msg, code, json);

            return true;
        }
        return false;
    }

    /**
     * Applies the per-event frequency check only when a frequency future exists, the handler is a
     * JsApi and it asks for the check; otherwise runs the handler at once.
     */
    private void doRunJsApi(@NonNull final JsInterfaceHandler jsInterface, final String callbackId,
                            final Bundle params) {
        if(checkFreqFuture != null && jsInterface instanceof JsApi) {
            final JsApi jsApi = (JsApi) jsInterface;
            if(jsApi.needCheckJSAPIFreq()) {
                Boolean limitOutOrNot = checkFreqLimit.get(jsApi.event);
                // An event blocked by an earlier failure fails immediately with fail_out_of_limit
                // without asking the future again.
                if(Boolean.TRUE.equals(limitOutOrNot)) {
                    notifyJsMessageHandled(callbackId, jsApi.event + ":fail_out_of_limit", null);
                    return;
                }
                final Promise<Integer, String, Void> promise = checkFreqFuture.checkFrequency(webview, jsApi, params);
                // A null promise means no check applies, so execution falls through to the direct
                // run at the end.
                if (promise != null) {
                    promise.done(new DoneCallback<Integer>() {
                        @Override
                        public void onDone(Integer result) {
                            jsInterface.run(JsWebHandler.this, callbackId, params);
                        }
                    }).fail(new FailCallback<String>() {
                        @Override
                        public void onFail(String result) {
                            // Marks the event as blocked before reporting, e.g. failure reason "x"
                            // on event "e" sends "e:fail_x" and every later call to "e" gets
                            // "e:fail_out_of_limit".
                            checkFreqLimit.put(jsApi.event, Boolean.TRUE);
                            notifyJsMessageHandled(callbackId, jsApi.event + ":fail_" + result, null);
                        }
                    });
                    return;
                }
            }
        }
        jsInterface.run(this, callbackId, params);
    }

    /**
     * Short form fixing the message type to "callback"; its msgType argument becomes err_msg.
     */
    private static String formatJsMessageHandler(String msgType, String callbackId, int code,
	        String params) {
		return formatJsMessageHandler("callback", callbackId, msgType, code, params);
	}

	/**
	 * Builds the callback JSON by plain concatenation, so msg and callbackId must already be
	 * JSON-safe and params must be a member list without braces. Example: msg "a:ok", id "7", code
	 * 0, params "\"k\":1" gives
	 * {"__msg_type":"callback","__callback_id":"7","__params":{"err_msg":"a:ok","err_code":0,"k":1}};
	 * blank params adds no comma.
	 */
	private static String formatJsMessageHandler(String msgType, String callbackId, String msg,
	        int code, String params) {

		return TextUtils.concat(
		    "{\"",
		    "__msg_type",
		    "\":\"",
		    msgType,
		    "\",\"",
		    "__callback_id",
		    "\":\"",
		    callbackId,
		    "\",\"",
		    "__params",
		    "\":{\"",
		    "err_msg",
		    "\":\"",
		    msg,
		    "\",",
		    "\"",
		    "err_code",
		    "\":",
		    String.valueOf(code),
		    TextUtils.isEmpty(params) || TextUtils.isEmpty(params.trim()) ? "" : ",",
		    params,
		    "}}")
		    .toString();
    }

    /**
     * @return whether or not JSAPI is handled
     */
    private boolean handleJsMessageNeedCheckPermission(final String event, final String callbackId, final Bundle params) {
        // Returns false without side effects when there is no page URL, no handler for the event,
        // no params or no permission future, so the caller reports fail_nopermission.
        if(webview == null || TextUtils.isEmpty(webview.getUrl())) {
            return false;
        }
        final JsInterfaceHandler jsInterface = mJsInterfaceMap.get(event);
        if(jsInterface == null) {
            return false;
        }
        if(params == null) {
            return false;
        }
        if(checkPermFuture == null) {
            return false;
        }
        // Once a promise exists this method returns true and the outcome arrives later: done runs
        // the API, fail reports event plus ":fail_" plus the reason.
        Promise<Boolean, String, Void> promise = checkPermFuture.checkPermission(this, webview, event, params);
        if(promise == null) {
            Logger5.error(TAG, "null promise");
            return false;
        }
        promise.done(new DoneCallback<Boolean>() {
            @Override
            public void onDone(Boolean result) {
                runJsApi(event, jsInterface, callbackId, params);
            }
        }).fail(new FailCallback<String>() {
            @Override
            public void onFail(String result) {
                notifyJsMessageHandled(callbackId, event + ":fail_" + result, null);

                // A denial report is sent only when a positive report app ID has been set.
                if (mReportAppId > 0) {
                    final ApiReport report = new ApiReport();
                    report.setAppId(mReportAppId);
                    report.setCorpId(mReportCorpId);
                    report.setApiName(event);
                    report.setUrl(webview.getUrl());
                    report.report();
                }
            }
        });
        return true;
    }

    /**
     * True only for pages loaded from the bundled local H5 login asset folder; empty or null URLs
     * give false.
     */
    public static boolean isLocalH5Login(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Logger6.log(TAG, "isLocalH5Login, url: ", url);
        return url.startsWith("file:///android_asset/localH5Login/");
    }

    private void runJsApi(String event, @NonNull JsInterfaceHandler jsInterface, String callbackId,
                          Bundle params) {
        // Checks the deny list again right before running, so APIs reached through the
        // asynchronous permission path are also blocked.
        JsApiPermissionWrapper jsApiPermissionWrapper = getJsBridgeApi().getPermissionWrapper();
        WwOpenapi.DenyJsApiInfo denyJsApiInfo = null;
        if (jsApiPermissionWrapper != null) {
            denyJsApiInfo = jsApiPermissionWrapper.getDenyJsApiInfo(event);
        }
        if (denyJsApiInfo != null) {
            // Publishes two events on topic_jsapi, the second carrying the deny info, then fails
            // the call.
            WwUtil.getEventCenter().publish("topic_jsapi", 102, 0, 0, null);
            WwUtil.getEventCenter().publish("topic_jsapi", 101, 0, 0, denyJsApiInfo);
            notifyJsMessageHandled(callbackId, event + ":fail_forbidden_in_experience_mode", null);
        } else {
            doRunJsApi(jsInterface, callbackId, params);
        }
    }

    @Override
    public void addJsInterface(String event, JsInterfaceHandler jsInterface) {
        mJsInterfaceMap.put(event, jsInterface);
    }

    @Override
    public void addJsInterface(JsApi jsApi) {
        mJsInterfaceMap.put(jsApi.event, jsApi);
    }

    @Override
    public void detach() {
        ready = false;
    }

    public int getAgentId() {
        return agentId;
    }

    public long getAppId() {
        return mAppId;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public long getBind_corpid() {
        return this.bind_corpid;
    }

    public PendingMethod getCallback() {
        return callback;
    }

    @Override
    public Context getContext() {
        // The context is whatever getUI returns from the parent class.
        return getUI();
    }

    public long getConversationId() {
        return conversationId;
    }

    public String getExtraData() {
        return this.extraData;
    }

    @Override
    public String getHandledUrlPrefix() {
        return JS_DISPATCH_MESSAGE;
    }

    @Override
    public ShareToolbarHost getHost() {
        if (mJsHost == null) {
            return null;
        }
        return mJsHost.get();
    }

    public String getIdentity() {
        return mIdentity;
    }

    public String getInvokerCorpId() {
        return invokerCorpId;
    }

    public JsBridgeApi getJsBridgeApi() {
        return this.jsBridgeApi;
    }

    public JsInterfaceHandler getJsInterface(String event) {
        return mJsInterfaceMap.get(event);
    }

    public int getOpenAppFrom() {
        return mOpenAppFrom;
    }

    public String getParamStr() {
        return this.paramStr;
    }

    public long getReportAppId() {
        return mReportAppId;
    }

    public int getScene() {
        return scene;
    }

    public long getSelectEnterpriseContactField() {
        // Whitelisted or bundled-asset pages get the fixed value 255 in place of the stored field.
        if (skipPerm()) {
            return 255L;
        }
        return selectEnterpriseContactField;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public String getThirdWebAppid() {
        return mThirdWebAppid;
    }

    @Override
    public WebViewWrapper getWebview() {
        return webview;
    }

    public String getWwShareKey() {
        return wwShareKey;
    }

    @Override
    public long getcorpappid() {
        return corpappid;
    }

    /**
     * Asks the page, via a sys:gethref event, to report its location; no result is handled here.
     */
    public void gethref() {
        JsEvaluator.evaluate(webview, jsBridgeApi.wrapScript(
                JsMessage.Builder.buildEvent("sys:gethref", null, isDgtVerify, randomStr)), null);
    }

    /**
     * Entry point for messages not taken from the page queue; exceptions become a false return
     * instead of propagating.
     */
    public boolean handleCustomJsMessage(String msgType, String event, String callbackId, Bundle params) {
        Logger5.logMethod(TAG, "handleCustomJsMessage", msgType, event, callbackId, params);
        try {
            JsApiPermissionWrapper permissionWrapper = jsBridgeApi.getPermissionWrapper();
            return handleJsMessage(msgType, event, callbackId, permissionWrapper, params);
        } catch (Exception ex) {
            Logger5.error(TAG, "handleMsg, ex = " + ex.getMessage());
            return false;
        }
    }

    /**
     * Returns true when the call was run, failed inside the handler, was denied by the deny list
     * or is waiting on an asynchronous permission check; returns false for fail_nopermission and
     * fail_nosupport. Every path except a pending check or a running handler sends its result
     * immediately.
     */
    public boolean handleJsMessage(String msgType, String event, String callbackId,
                                   JsApiPermissionWrapper jsApiPermissionWrapper, Bundle params) {

        boolean isAttachedApi = false;
        // Permission checks are bypassed for whitelisted or bundled-asset pages and for the
        // checkRegister call, where msgType and event are both "checkRegister".
        if (skipPerm() || (TextUtil.isEqual(msgType, event) && TextUtil.isEqual(event, "checkRegister"))) {
            isAttachedApi = true;
        }

        /**
         * 离线包的api不做权限校验
         */
        if(isCurrentIsOfflineApp()) {
            isAttachedApi = true;
        }

        /**
         * 本地H5登录页
         */
        if (!isAttachedApi && isLocalH5Login(webview.getUrl())) {
            // Reads webview's URL, so webview must be non-null once the earlier conditions leave
            // the flag false.
            isAttachedApi = true;
        }

        // The deny list applies even to APIs that bypass permission checks, and a denial counts as
        // handled.
        WwOpenapi.DenyJsApiInfo denyJsApiInfo = null;
        JsApiPermissionWrapper wrapper = getJsBridgeApi().getPermissionWrapper();
        if (wrapper != null) {
            denyJsApiInfo = wrapper.getDenyJsApiInfo(event);
        }
        if (denyJsApiInfo != null) {
            WwUtil.getEventCenter().publish("topic_jsapi", 101, 0, 0, denyJsApiInfo);
            WwUtil.getEventCenter().publish("topic_jsapi", 102, 0, 0, null);

            notifyJsMessageHandled(callbackId, event + ":fail_forbidden_in_experience_mode", null);
            return true;
        }

        if(!isAttachedApi) {
            boolean skipPerm = skipPerm();
            // Reaches the asynchronous path when the wrapper is missing or lacks the event;
            // skipPerm is tested again here alongside those cases.
            if (skipPerm || jsApiPermissionWrapper == null || !jsApiPermissionWrapper.hasPermission(event)) {
                Logger5.error(TAG, "handleJsMessage: ", "handleJsMessageNeedCheckPermission", skipPerm, event);
                // A false return means no asynchronous check could start, so the call fails at
                // once and is reported when a report app ID is set.
                if (!handleJsMessageNeedCheckPermission(event, callbackId, params)) {
                    notifyJsMessageHandled(callbackId, event + ":fail_nopermission", null);

                    if (mReportAppId > 0) {
                        final ApiReport report = new ApiReport();
                        report.setAppId(mReportAppId);
                        report.setCorpId(mReportCorpId);
                        report.setApiName(event);
                        report.setUrl(webview.getUrl());
                        report.report();
                    }
                    return false;
                } else {
                    return true;
                }
            }
        }

        // Permitted and bypassed calls meet here; a Throwable from the run is turned into
        // fail_exception, and the call still counts as handled.
        final JsInterfaceHandler jsInterface = mJsInterfaceMap.get(event);
        Logger5.error(TAG, "handleJsMessage: ", msgType, event, jsInterface);
        if (jsInterface != null) {
            try {
                runJsApi(event, jsInterface, callbackId, params);
            } catch (Throwable t) {
                notifyJsMessageHandled(callbackId, event + ":fail_exception", null);
                Logger5.error(TAG, "handleJsMessage", t);
            }
            return true;
        }

        // No handler registered for the event.
        notifyJsMessageHandled(callbackId, event + ":fail_nosupport", null);
        return false;
    }

    /**
     * Only handlers implementing ResumableJsInterface receive notifyPageResume; other events are
     * ignored.
     */
    public void handleResumeEvent(String event) {
        if (mJsInterfaceMap == null) {
            return;
        }
        JsInterfaceHandler jsHandler = mJsInterfaceMap.get(event);
        if (jsHandler == null) {
            return;
        }
        if (jsHandler instanceof ResumableJsInterface) {
            ((JsApi) jsHandler).notifyPageResume();
        }
    }

    @Override
    public boolean handleUrl(String url) {
        JsEvaluator.evaluate(webview, JS_FETCH_QUEUE, null);
        return true;
    }

    public boolean hasJsApi(String event) {
        return mJsInterfaceMap.containsKey(event);
    }

    /**
     * Order matters: the identity is added to defaultParams before the sys:init event is built,
     * sys:bridged follows, and ready is set before runOn3rd APIs are attached, since that step
     * checks it.
     */
    public void init() {
        Logger5.debug(TAG, "jsapi init");
        if (defaultParams == null) {
            defaultParams = new HashMap<>();
        }
        // A fresh 10-character identity is created on every init call and replaces any earlier
        // value in defaultParams.
        mIdentity = RandomStrings.generate(10);
        defaultParams.put("identity", mIdentity);
        JsEvaluator.evaluate(webview,
                jsBridgeApi.wrapScript(JsMessage.Builder.buildEvent("sys:init", defaultParams, isDgtVerify, randomStr)), null);
        JsEvaluator.evaluate(webview,
                jsBridgeApi.wrapScript(JsMessage.Builder.buildEvent("sys:bridged", null, isDgtVerify, randomStr)), null);
        ready = true;
        doAttachRunOn3rdApis();
    }

    /**
     * Adds hosts to the existing set; a null array is ignored and entries are never cleared here.
     */
    public void initWhiteHostList(String[] tmpWhiteList) {
        Logger5.logMethod(TAG, "initWhiteHostList", tmpWhiteList);
        if (tmpWhiteList != null) {
            whiteHostList.addAll(Arrays.asList(tmpWhiteList));
        }
    }


    public boolean is3rd() {
        return this.is3rd;
    }

    public boolean isCurrentIsOfflineApp() {
        return currentIsOfflineApp;
    }

    @Override
    public boolean isExperienceMode() {
        return this.isExperienceMode;
    }

    @Override
    public boolean isInAppBrand() {
        return false;
    }

    @Override
    public boolean isInLiteApp() {
        return mLiteAppCallback != null;
    }

    /**
     * Hands a page result to the Handler so queue work happens on its thread; scene must be
     * non-null, and an unknown scene leaves what at 0, which handleMessage ignores.
     */
    public void keep_setReturnValue(String scene, String ret) {
        Logger5.verbose(TAG,
                "setResultValue = threadId = " + Thread.currentThread().getId() + ", threadName = " + Thread
                        .currentThread().getName(), scene, ret);

        if (handler != null) {
            Message msg = Message.obtain();
            msg.obj = ret;
            if (scene.equals("SCENE_FETCHQUEUE")) {
                msg.what = WHAT_FETCH_DONE;
            } else if (scene.equals("SCENE_HANDLEMSGFROMWX")) {
                msg.what = WHAT_HANDLE_DONE;
            }
            handler.sendMessage(msg);
        }
    }

    /**
     * Routing order is lite-app callback, then event reporter, then the web-view script; only the
     * last route continues draining msgList.
     */
    @Override
    public void notifyJsMessageHandled(String callbackId, Object ret, Map<String, Object> retValue) {
        if (doLiteAppCallback(callbackId, ret, retValue)) {
            return;
        }

        if (doFusionJsApiCallback(callbackId, ret, retValue)) {
            return;
        }

        if (!TextUtil.isEmpty(callbackId)) {
            // String results have the two prefixes stripped and become err_msg, Integer results
            // become err_code, and other types send nothing.
            if (ret instanceof String) {
                String jsonStr = (String) ret;
                jsonStr = dealEXTPrefix(jsonStr);
                doCallback(callbackId, jsonStr, retValue);
            }
            else if (ret instanceof Integer) {
                doCallback(callbackId, ((int) ret), retValue);
            }
        }

        dealNextMsg();
    }

    /**
     * Here the event reporter is tried before the lite-app callback, the reverse of
     * notifyJsMessageHandled.
     */
    @Override
    public void notifyJsMessageHandledWithOriginalJson(String callbackId, String msg, int code, String json) {
        if(doFusionJsApiCallback(callbackId, msg, code, json)) {
            return;
        }

        if(doLiteAppCallback(callbackId, msg, code, json)) {
            return;
        }

        /**
         * 去掉头尾一对大括号 再拼进 __params 里
         */
        if (!TextUtil.isEmpty(callbackId)){
            // Only one outer pair is removed, e.g. {"k":1} becomes "k":1, which
            // formatJsMessageHandler then appends after err_code.
            if(StringUtil.startsWithIgnoreCase(json, "{") && StringUtil.endsWithIgnoreCase(json, "}")) {
                json = json.substring(1, json.length() - 1);
            }
            json = formatJsMessageHandler(msg, callbackId, code, json);
            doCallback(callbackId, msg, json);
        }

        dealNextMsg();
    }

    public void removeJsInterface(String event) {
        mJsInterfaceMap.remove(event);
    }

    /**
     * Delegates the JS SDK report to the current rule, passing the app ID as text.
     */
    public void report(long appid, String jsapiName, long corpid, int result) {
        StateHolder.INSTANCE.getCurrentRule().reportApiJsSdk(String.valueOf(appid), jsapiName,
                corpid, result);

    }

    @Override
    @Deprecated
    public void sendJsEvent(final String event, final Map<String, Object> params) {
        Logger5.logMethod(TAG, "sendJsEvent", event, params);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsEvaluator.evaluate(webview,
                        jsBridgeApi.wrapScript(JsMessage.Builder
                                .buildEvent(event, params, isDgtVerify, randomStr)), null);
            }
        });
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setAppId(long appId) {
        this.mAppId = appId;
    }

    public void setAppName(String str) {
        this.appName = str;
    }

    @Override
    public void setBind_corpid(long cropid) {
        this.bind_corpid = cropid;
    }

    public void setCallback(PendingMethod callback) {
        this.callback = callback;
    }

    public void setCheckJSAPIFreqFuture(FrequencyCheckFuture future) {
        this.checkFreqFuture = future;
    }

    public void setCheckPermissionFuture(PermissionCheckFuture fut) {
        this.checkPermFuture = fut;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public void setCurrentIsOfflineApp(boolean currentIsOfflineApp) {
        this.currentIsOfflineApp = currentIsOfflineApp;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setFusionJsApiCallback(EventReporter fusionJsApiCallback) {
        this.mFusionJsApiCallback = fusionJsApiCallback;
    }

    public void setHost(ShareToolbarHost shareHandler) {
        this.mJsHost = new WeakReference<>(shareHandler);
    }

    public void setInvokerCorpId(String invokerCorpId) {
        this.invokerCorpId = invokerCorpId;
    }

    public void setIs3rd(boolean is3rd) {
        this.is3rd = is3rd;
    }

    public void setIsExperienceMode(boolean isExperienceMode) {
        this.isExperienceMode = isExperienceMode;
    }

    public void setOpenAppFrom(int mOpenAppFrom) {
        this.mOpenAppFrom = mOpenAppFrom;
    }


    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    /**
     * 设置jsapi上报的应用ID
     */
    public void setReportAppId(long reportAppId) {
        this.mReportAppId = reportAppId;
    }

    /**
     * 设置jsapi上报的企业ID
     */
    public void setReportCorpId(long reportCorpId) {
        this.mReportCorpId = reportCorpId;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    @Override
    public void setSelectEnterpriseContactField(long selectEnterpriseContactFeild) {
        this.selectEnterpriseContactField = selectEnterpriseContactFeild;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    public void setThirdWebAppid(String webappid) {
        this.mThirdWebAppid = webappid;
    }

    public void setWwShareKey(String wwShareKey) {
        this.wwShareKey = wwShareKey;
    }

    @Override
    public void setcorpappid(long cropid) {
        this.corpappid = cropid;
    }

    /**
     * Returns true for pages under the bundled asset folder or on a whitelisted host or its
     * subdomain. Any exception, such as a null web view, gives false.
     */
    public boolean skipPerm() {
        try {
            Uri url = Uri.parse(webview.getUrl());
            if(url.toString().startsWith("file:///android_asset/")) {
                return true;
            }
            String host = url.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }

            if (whiteHostList.contains(host)) {
                return true;
            }

            // 只匹配白名单域名的子域名
            for (String s : whiteHostList) {
                // Subdomain test with a leading dot, e.g. entry example.com matches a.example.com
                // but not badexample.com; an entry written as .example.com is used as is.
                if (!TextUtils.isEmpty(s) && host.endsWith(s.startsWith(".") ? s : "." + s)) {
                    // Caches the matched subdomain so the next call succeeds at the direct
                    // contains check.
                    whiteHostList.add(host);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private WebViewWrapper webview;

    /**
     * Only this constructor sets the dispatch prefix and fetch-queue script; handleUrl and
     * getHandledUrlPrefix depend on them.
     */
    public JsWebHandler(WebViewWrapper webview, Map<String, Object> defaultParams, JsBridgeApi jsBridgeApi) {
        JS_DISPATCH_MESSAGE = jsBridgeApi.getDispatchMessagePrefix();
        JS_FETCH_QUEUE = jsBridgeApi.getFetchQueueScript();
        this.webview = webview;
        this.defaultParams = defaultParams;
        this.jsBridgeApi = jsBridgeApi;
    }

    /**
     * Leaves jsBridgeApi and the script prefixes null, so bridge methods need them supplied
     * elsewhere before use.
     */
    public JsWebHandler(WebViewWrapper webview) {
        this();
        this.webview = webview;
    }

    public JsWebHandler() {
    }

    private Map<String, Object> defaultParams;

    private String JS_FETCH_QUEUE;

    private String JS_DISPATCH_MESSAGE;

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs this object; fetch results are queued and the drain loop starts on that thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_FETCH_DONE:
                    String ret = (String) msg.obj;
                    if (!TextUtil.isEmpty(ret)) {
                        resultValueList.add(ret);
                    }
                    dealMsgQueue();
                    break;
                case WHAT_HANDLE_DONE:
                    Logger5.debug(TAG, "handle msg from wx done, msg = " + msg.obj);
                    break;

            }
        }
    };

    /**
     * Cap used when appending new message batches: 200 below API level 19, otherwise 20.
     */
    private static final int MAX_MSG_QUEUE_LENGTH =
            Build.VERSION.SDK_INT < 19 ? 200 : 20;

    /**
     * A resolved promise lets the API run; a rejected one blocks the event for the rest of this
     * handler's life and reports its reason.
     */
    public interface FrequencyCheckFuture {
        /**
         * 频率检测
         */
        Promise<Integer, String, Void> checkFrequency(WebViewWrapper webview, JsApi event, Bundle params);
    }

    /**
     * A resolved promise runs the API regardless of the Boolean value; a rejection sends event
     * plus ":fail_" plus the reason and may file a report.
     */
    public interface PermissionCheckFuture {
        Promise<Boolean, String, Void> checkPermission(JsWebHandler jsHandler, WebViewWrapper webview, String event, Bundle params);
    }

    /**
     * Same key that doCallback uses for the message text in results.
     */
    public static final String ERR_MSG = "err_msg";
}
