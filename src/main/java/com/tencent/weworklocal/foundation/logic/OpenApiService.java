/*
 * Bridges Java callers to a native open-platform engine held through a handle stored at
 * construction. Most public methods pass that handle and their arguments straight to a private
 * native method, serializing any nano protobuf request to bytes first, and results come back
 * through callback objects handed into native code. A few methods instead return a jdeferred
 * Promise that the Java side resolves or rejects after parsing the response bytes. The OAuth
 * proxy-code path chains asynchronous steps: a corp id is read from the contact cache (refreshing
 * it when absent), an authorize URL is built and checked natively, and the code query parameter of
 * the returned redirect URL goes to the caller. Abstract methods leave further operations to
 * subclasses, and getService resolves the instance from the current profile on each call.
 */
package com.tencent.weworklocal.foundation.logic;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.model.pb.AdvanceFuncApi;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WxaBasicInfoProtocol;
import com.tencent.weworklocal.foundation.callback.CheckJSAPIAppConfCallback;
import com.tencent.weworklocal.foundation.callback.CheckJSAPICallback;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;
import com.tencent.weworklocal.foundation.callback.DownloadMediaCallback;
import com.tencent.weworklocal.foundation.callback.GetAppDetailListCallback;
import com.tencent.weworklocal.foundation.callback.GetAuthSDKCallback;
import com.tencent.weworklocal.foundation.callback.GetCorpAppGroupsCallback;
import com.tencent.weworklocal.foundation.callback.GetCorpAppGroupsCallbackForSaas;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.LocalOcrCallback;
import com.tencent.weworklocal.foundation.callback.ReportAppEventCallback;
import com.tencent.weworklocal.foundation.callback.SyncLocalAppDetailToSaasCallback;
import com.tencent.weworklocal.foundation.callback.UploadMediaCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.utils.PbConverterUtil;

import java.util.Map;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.wwchromium.base.Callback;

import unnamed.DeferredImpl;
import unnamed.FeatureSwitch;
import unnamed.Logger;
import unnamed.StringUtils3;

public abstract class OpenApiService extends NativeHandleHolder {
    /**
     * Log tag shared by every Logger call in this class, including those inside the anonymous
     * callbacks.
     */
    private static final String TAG = "OpenApiService";

    /**
     * Walks Application, the current profile and its service manager on every call, so the result
     * follows whichever profile is current at that moment rather than being held in a static
     * field.
     */
    public static OpenApiService getService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .getOpenApiService();
    }

    /**
     * A zero handle fails Check.checkTrue here instead of reaching native code on the first call;
     * the value is kept in the inherited mNativeHandle, which every native method below receives
     * as its first argument.
     */
    public OpenApiService(long nativeHandle) {
        Check.checkTrue(nativeHandle != 0, "");
        mNativeHandle = nativeHandle;
    }

    /**
     * A null callback returns before the native call, so no check is started when nobody can
     * receive its result; the launch code itself is passed through unchanged.
     */
    public void checkLaunchCodeAvailable(final @NonNull String launchCode, @NonNull ICommonResultDataISBsCallback callback) {
        if (callback == null) return;
        nativeCheckLaunchCodeAvailable(mNativeHandle, launchCode, callback);
    }

    private native void nativeCheckLaunchCodeAvailable(long mNativeHandle, String launchCode, ICommonResultDataISBsCallback callback);

    /**
     * Asynchronous lookup of one app by agent id, reported through cb; GetCachedOneCorpAppDetail
     * below answers synchronously from what native code already holds.
     */
    public void GetOneCorpAppDetail(final long agent_id, ICommonDataCallback cb) {
        nativeGetOneCorpAppDetail(mNativeHandle, agent_id, cb);
    }

    /**
     * Routes to the same native method as GetOneCorpAppDetail, so both deliver the same data for
     * the same agent id.
     */
    public void GetAdminOneCorpAppDetail(long agent_id, ICommonDataCallback cb) {
        nativeGetOneCorpAppDetail(mNativeHandle, agent_id, cb);
    }

    // 得到单个app,无网络请求
    public byte[] GetCachedOneCorpAppDetail(final long agent_id) {
        return nativeGetCachedOneCorpAppDetail(mNativeHandle, agent_id);
    }

    /**
     * Defined purely as the negation of IsUsedThirdApp, so the two always give opposite answers
     * for one agent id and both come from a single native query.
     */
    public boolean IsDeletedThirdApp(final long agent_id) {
        return !IsUsedThirdApp(agent_id);
    }

    public boolean IsUsedThirdApp(final long agent_id) {
        return nativeIsUsedThirdApp(mNativeHandle, agent_id);
    }

    /**
     * The three-level array is returned synchronously exactly as native code produces it;
     * GetCorpAppsGroups below is the callback-based counterpart.
     */
    public byte[][][] GetCachedCorpAppsGroups() {
        return nativeGetCachedCorpAppsGroups(mNativeHandle);
    }

    public void GetCorpAppsGroups(GetCorpAppGroupsCallback cb) {
        nativeGetCorpAppsGroups(mNativeHandle, cb);
    }

    /**
     * This and the next two loaders each forward their callback to a different native method and
     * add no Java logic; results arrive through GetAppDetailListCallback.
     */
    public void GetAllCorpAppDetailListWithCallback(GetAppDetailListCallback callback) {
        nativeGetAllCorpAppDetailListWithCallback(mNativeHandle, callback);
    }

    public void FetchAllCorpAppDetailListFromDBToCache(GetAppDetailListCallback callback) {
        nativeFetchAllCorpAppDetailListFromDBToCache(mNativeHandle, callback);
    }

    public void ForceGetNewSystemCorpAppDetailListFromServer(GetAppDetailListCallback callback) {
        nativeForceGetNewSystemCorpAppDetailListFromServer(mNativeHandle, callback);
    }

    public boolean isShouldShowApp(long agent_id) {
        return nativeIsShouldShowApp(mNativeHandle, agent_id);
    }

    /**
     * Reads the native int for an agent id and scope pair; SetShouldAskUserPermission writes the
     * flag for the same pair, so reads and writes must use matching agent id and scope values.
     */
    public int GetShouldAskUserPermission(long agentId, int scope) {
        return nativeGetShouldAskUserPermission(mNativeHandle, agentId, scope);
    }

    public void SetShouldAskUserPermission(long agentId, int scope, boolean val) {
        nativeSetShouldAskUserPermission(mNativeHandle, agentId, scope, val);
    }


    /**
     * The url and action int are forwarded unchanged and the result arrives through cb.
     */
    public void GetUrlActionCode(String url, int action, ICommonResultDataCallback cb) {
        nativeGetUrlActionCode(mNativeHandle, url, action, cb);
    }


    /**
     * The typed request is serialized with MessageNano.toByteArray before crossing into native
     * code, which parses the bytes itself; every method below that takes a WwOpenapi request
     * follows the same pattern.
     */
    public void DownloadMedia(final WwOpenapi.JsApiDownloadMediaReq req, DownloadMediaCallback cb) {
        nativeDownloadMedia(mNativeHandle, MessageNano.toByteArray(req), cb);
    }

    public void UploadMedia(final WwOpenapi.JsApiUploadMediaReq req, UploadMediaCallback cb) {
        nativeUploadMedia(mNativeHandle, MessageNano.toByteArray(req), cb);
    }

    // 微信登录相关
    public void CheckOAuth2URL(String uri, CheckUriOAuth2Callback cb) {
        // Reports through CheckUriOAuth2Callback, while the overload below uses
        // CheckUriOAuth2Callback2 and its own native method.
        nativeCheckOAuth2URL(mNativeHandle, uri, cb);
    }

    /**
     * Logs the uri being checked and reports through CheckUriOAuth2Callback2, whose onResult
     * carries an error code and raw response bytes that DoCheckOAuthForProxyCode parses as
     * CheckOAuthRsp.
     */
    public void CheckOAuth2URL(final boolean force, String uri, CheckUriOAuth2Callback2 cb) {
        Logger.info(TAG, "CheckOAuth2URL", uri);
        nativeCheckOAuth2URL2(mNativeHandle, uri, cb);
    }


    /**
     * 为第三方应用获取oauth2 code
     *
     * @param callback 获取code的结果
     */
    public void CheckOAuthForProxyCode(Callback<String> callback) {
        // The anonymous callback links the two steps: DoCheckOAuthForProxyCode runs only once
        // getAppId has produced an id, which may happen at once from cache or later after a
        // refresh completes.
        getAppId(new Callback<String>() {
            @Override
            public void onResult(String appId) {
                DoCheckOAuthForProxyCode(callback, appId);
            }
        });
    }

    public void ApiReport(WwOpenapi.ApiReportReq req, ICommonResultDataISBsCallback callback) {
        // The request is serialized to bytes and the result comes back through the ISBs callback
        // unchanged.
        nativeApiReport(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void CheckJSAPI(WwOpenapi.CheckJsAPIReq req, CheckJSAPICallback callback) {
        nativeCheckJSAPI(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void CheckJSAPIAppConf(WwOpenapi.CheckJsAPIAppConfReq req, CheckJSAPIAppConfCallback callback) {
        nativeCheckJSAPIAppConf(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Turns the callback-based native check into a Promise: a non-zero errcode rejects with that
     * code, success resolves with the parsed CheckJsAPIFreqRsp, and any exception while parsing or
     * settling rejects with 1.
     */
    @NonNull
    public Promise<WwOpenapi.CheckJsAPIFreqRsp, Integer, Void> CheckJSAPIFreq(final boolean force, final @NonNull WwOpenapi.CheckJsAPIFreqReq req) {
        // A new DeferredImpl per call gives every invocation its own promise, so concurrent checks
        // never share state.
        final DeferredObject deferred = new DeferredImpl<>();

        nativeCheckJSAPIFreq(mNativeHandle, MessageNano.toByteArray(req), new ICommonCallback() {
            @Override
            public void call(int errcode, long NewOfflineMsgCount, long LastMsgId, byte[] ByteArray) {
                try {
                    Logger.verbose(TAG, "nativeCheckJSAPIFreq callback errcode=", errcode);

                    // Rejecting before parsing keeps a failed call from trying to parse bytes that
                    // may be absent or meaningless.
                    if (errcode != 0) {
                        deferred.reject(errcode);
                        return;
                    }

                    // parseFrom throws on malformed bytes, which lands in the catch below and
                    // becomes a rejection with code 1.
                    deferred.resolve(WwOpenapi.CheckJsAPIFreqRsp.parseFrom(ByteArray));
                } catch (Exception e) {
                    Logger.verbose(TAG, "nativeCheckJSAPIFreq err:", e);
                    // A jdeferred deferred that is already settled throws when settled again, so
                    // this second try keeps that exception from escaping the native callback.
                    try {
                        deferred.reject(1);
                    } catch (Exception e2) {
                    }
                }
            }
        });

        // Only the read-only promise is handed out, so callers can observe the outcome but cannot
        // settle it themselves.
        return deferred.promise();
    }

    public boolean IsOpenAPIRedirectURL(String uri) {
        return nativeIsOpenAPIRedirectURL(mNativeHandle, uri);
    }

    // 构造获取微信登录验证码的URL
    private void DoCheckOAuthForProxyCode(final Callback<String> callback, String appId) {
        String redirectUri = "https://portal.example";
        String agentId = getAgentId();
        String url = WwUtil.formatUrl(String.format("https://portal.example/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&agentid=%s&state=STATE#wechat_redirect", appId, redirectUri, agentId));
        Logger.info(TAG, "CheckOAuthForProxyCode", url);

        // The err value is only logged; parsing is attempted whatever it holds, so a failed check
        // shows up as a parse exception or an empty redirect URL.
        CheckOAuth2URL(false, url, new CheckUriOAuth2Callback2() {
            @Override
            public void onResult(int err, byte[] data) {
                Logger.info(TAG, "CheckOAuthForProxyCode errorCode", err);
                try {
                    WwOpenapi.CheckOAuthRsp rsp = WwOpenapi.CheckOAuthRsp.parseFrom(data);
                    if (rsp == null) {
                        return;
                    }

                    // asText turns the protobuf field into a String; an empty result ends the flow
                    // at the check two lines below.
                    String redirectUrl = StringUtils3.asText(rsp.redirecturl);
                    // the redirect url carries the oauth code, so only its presence is logged
                    Logger.info(TAG, "CheckOAuthForProxyCode redirectUrl", !TextUtils.isEmpty(redirectUrl));
                    if (TextUtils.isEmpty(redirectUrl)) return;
                    try {
                        Uri uri = Uri.parse(redirectUrl);
                        if (uri == null) {
                            return;
                        }

                        // getQueryParameter gives null when the redirect URL has no code
                        // parameter, and that null is passed to the callback as is, so callers
                        // must handle a null code. For a query of code=abc&state=STATE the
                        // callback receives abc.
                        String code = uri.getQueryParameter("code");
                        Logger.info(TAG, "CheckOAuthForProxyCode got code --->", !TextUtils.isEmpty(code));
                        // The callback is checked here rather than at entry, so a null callback
                        // still triggers the full native check and parse.
                        if (callback != null) {
                            callback.onResult(code);
                        }
                    } catch (Throwable tr) {
                        // This inner handler logs URI failures separately from protobuf failures,
                        // which the outer handler catches.
                        Logger.error(TAG, "parse to uri failed", tr);
                    }
                } catch (Throwable ex) {
                    Logger.error(TAG, ex);
                }
            }
        });
    }

    /**
     * Fixed string placed into the agentid parameter of the authorize URL; nothing else in this
     * class reads it.
     */
    private String getAgentId() {
        return "2000006";
    }

    /**
     * Produces the corp id string used as appid in the authorize URL: a cached brief info for
     * FeatureSwitch.getCorpId is used directly, otherwise a refresh is requested and the cache is
     * read again inside its callback. Each branch shown calls callback once.
     */
    private void getAppId(final Callback<String> callback) {

        GrandLogin.CorpBriefInfo briefInfo = ContactService.getService()
                .getCachedCorpBreifInfo(FeatureSwitch.getCorpId());

        // A cached entry is used even when its strCorpid text is empty; that case is only logged
        // at level 4, and the empty string still goes to the callback.
        if (null != briefInfo) {
            String appId = StringUtils3.asText(briefInfo.strCorpid);

            if (TextUtils.isEmpty(appId)) {
                Logger.log(4, TAG, "getAppId, sCorpid: " + FeatureSwitch.getCorpId() + ", briefInfo: " + (briefInfo == null ? "null" : " strCorpid: " +
                        StringUtils3.asText(briefInfo.strCorpid)));
            }

            callback.onResult(appId);
            return;
        }

        // 触发刷新
        ContactService.getService().RefreshCorpBriefInfoList(new long[]{FeatureSwitch.getCorpId()}, (errcode, data) -> {
            Logger.log(4, TAG, "getAppId RefreshCorpBriefInfoList errorCode: " + errcode);

            GrandLogin.CorpBriefInfo newBriefInfo = ContactService.getService()
                    .getCachedCorpBreifInfo(FeatureSwitch.getCorpId());

            // When the cache is still empty after the refresh, the callback gets an empty string
            // instead of null, so the caller still builds a URL, with an empty appid.
            if (null != newBriefInfo) {
                String appId = StringUtils3.asText(newBriefInfo.strCorpid);
                callback.onResult(appId);
            } else {
                Logger.log(4, TAG, "newBriefInfo is null");
                callback.onResult("");
            }
        });
    }

    public void ReportAppEvent(WwOpenapi.ReportAppEventReq req, ReportAppEventCallback callback) {
        // The request bytes and the callback go to native code unchanged.
        nativeReportAppEvent(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetXCXInfo(boolean is_experience, String xcx_appid, ICommonResultDataCallback callback) {
        nativeGetXCXInfo(mNativeHandle, xcx_appid, callback);
    }

    /**
     * Strips a leading qy__ prefix from the jsapi name before sending, so qy__getContext becomes
     * getContext while a name without the prefix, or null, passes through unchanged. The outcome
     * is a four-element Long array or a CgiError rejection.
     */
    public Promise<Long[], CgiError, Void> GetXCXSessionInfo(String xcx_appid, String jsapi) {
        String jsapiName;
        if (jsapi != null && jsapi.startsWith("qy__")) {
            jsapiName = jsapi.substring(4);
        } else {
            jsapiName = jsapi;
        }

        // A fresh deferred per call, returned below as its promise.
        final DeferredObject deferred = new DeferredImpl<>();

        WwOpenapi.GetXCXSessionInfoReq req = new WwOpenapi.GetXCXSessionInfoReq();
        req.xcxAppid = xcx_appid;
        req.jsapi = jsapiName;


        byte[] byteArray = MessageNano.toByteArray(req);
        nativeGetXCXSessionInfo(mNativeHandle, byteArray, new ICommonCallback() {
            @Override
            public void call(int errorcode, long gcurlfetch, long reqTime, byte[] byteRsp) {
                // Three failure kinds are told apart: a non-zero transport errorcode becomes
                // CgiError.serverError(errorcode), a non-zero errcode inside the parsed response
                // becomes serverError with its errmsg, and malformed bytes become
                // CgiError.makeExcept(1, message).
                if (errorcode == 0) {
                    try {
                        WwOpenapi.GetXCXSessionInfoRsp rsp = WwOpenapi.GetXCXSessionInfoRsp.parseFrom(byteRsp);
                        Logger.verbose(TAG, "JsApiLivenessCompare GetXCXSessionInfo GetXCXSessionInfoRsp", rsp.errcode);

                        if (rsp.errcode != 0) {
                            deferred.reject(CgiError.serverError(rsp.errcode, rsp.errmsg));
                            return;
                        }
                        // Element order is fixed and callers index into it: 0 bindCorpid, 1
                        // corpappid, 2 selectEnterpriseContactField widened to long by adding 0L,
                        // 3 is3Rd as 1 for true and 0 for false. A third-party app therefore
                        // yields a last element of 1.
                        deferred.resolve(new Long[]{
                                rsp.bindCorpid,
                                rsp.corpappid,
                                (0L + rsp.selectEnterpriseContactField),
                                (rsp.is3Rd ? 1L : 0L)
                        });
                    } catch (InvalidProtocolBufferNanoException e) {
                        // Only the protobuf parse exception is caught here; the rejection carries
                        // its message under code 1.
                        deferred.reject(CgiError.makeExcept(1, e.getMessage()));
                    }
                } else {
                    deferred.reject(CgiError.serverError(errorcode));
                }
            }
        });

        return deferred.promise();
    }

    public Promise<Long[], CgiError, Void> GetXCXSessionInfo(WwOpenapi.GetXCXSessionInfoReq req, String jsapi, String xcx_appid) {
        return GetXCXSessionInfo(xcx_appid, jsapi);
    }

    /**
     * Builds a request carrying the experience flag and the scene as context entry, then delegates
     * to the three-argument overload.
     */
    public Promise<Long[], CgiError, Void> GetXCXSessionInfo(boolean is_experience, String jsapi, String xcx_appid, String scene) {
        WwOpenapi.GetXCXSessionInfoReq req = new WwOpenapi.GetXCXSessionInfoReq();
        req.isExperience = is_experience;
        // Message-typed fields of a nano protobuf start as null, so the context must be created
        // before entry can be assigned.
        if (req.context == null) {
            req.context = new WwOpenapi.Context();
        }
        req.context.entry = scene;

        return GetXCXSessionInfo(req, jsapi, xcx_appid);
    }

    /**
     * Reads the native flag that setNoRecvApiMsgTimeInternalTimeShot below writes; neither method
     * keeps a Java-side copy.
     */
    public boolean isNoRecvApiMsgTimeInternalTimeShot() {

        return nativeIsNoRecvApiMsgTimeInternalTimeShot(mNativeHandle);
    }

    public void setNoRecvApiMsgTimeInternalTimeShot(boolean isNoRecvApiMsgTimeInternalTimeShot) {
        nativeSetNoRecvApiMsgTimeInternalTimeShot(mNativeHandle, isNoRecvApiMsgTimeInternalTimeShot);
    }

    /**
     * Synchronous read; isNeedOnline is passed to native code unchanged and the raw bytes are
     * returned as is.
     */
    public byte[] GetCachedWeAppList(boolean isNeedOnline) {

        return nativeGetCachedWeAppList(mNativeHandle, isNeedOnline);
    }

    public void GetWeAppByAppId(String app_id, ICommonDataCallback cb) {
        nativeGetWeAppByAppId(mNativeHandle, app_id, cb);
    }

    /**
     * Convenience overload that passes false for force_from_server to the three-argument version
     * below; the same holds for the agent-id overload that follows.
     */
    public void GetNewOneCorpAppDetailByAppId(long agent_id, ICommonDataCallback cb) {
        GetNewOneCorpAppDetailByAppId(agent_id, false, cb);
    }

    public void GetNewOneCorpAppDetailByAgentId(long agent_id, ICommonDataCallback cb) {
        GetNewOneCorpAppDetailByAgentId(agent_id, false, cb);
    }

    // 得到单个app, 无网络请求
    public byte[] GetCachedNewOneCorpAppDetail(final long agent_id) {
        return nativeGetCachedNewOneCorpAppDetail(mNativeHandle, agent_id);
    }

    // 得到单个app, 无网络请求
    public byte[] GetCachedNewOneCorpAppDetailByAgentId(final long agent_id) {
        return nativeGetCachedNewOneCorpAppDetailByAgentId(mNativeHandle, agent_id);
    }


    /**
     * The force flag reaches the native method unchanged, letting the caller choose whether a
     * server fetch is forced.
     */
    public void GetNewOneCorpAppDetailByAgentId(final long agent_id, final boolean force_from_server, ICommonDataCallback cb) {
        nativeGetNewOneCorpAppDetailByAgentId(mNativeHandle, agent_id, force_from_server, cb);
    }

    public void GetNewOneCorpAppDetailByAppId(final long agent_id, final boolean force_from_server, ICommonDataCallback cb) {
        nativeGetNewOneCorpAppDetailByAppId(mNativeHandle, agent_id, force_from_server, cb);
    }

    /**
     * Takes no callback and returns nothing, so any result of this load has to be observed through
     * other methods of this service.
     */
    public void GetAllCorpAppDetailList() {
        nativeGetAllCorpAppDetailList(mNativeHandle);
    }

    public void GetNewAllCorpAppDetailListFromServer() {
        // The start is logged before the native call so the request shows up in logs even if the
        // native side reports nothing back.
        Logger.info(TAG, "GetNewAllCorpAppDetailListFromServer start...");
        nativeGetNewAllCorpAppDetailListFromServer(mNativeHandle);
    }

    /**
     * The search key is passed unchanged and matches arrive through GetAppDetailListCallback;
     * SearchWebAppName below follows the same pattern with its own native method.
     */
    public void SearchNewAppName(String key, GetAppDetailListCallback callback) {
        nativeSearchNewAppName(mNativeHandle, key, callback);
    }

    public void SearchWebAppName(String key, GetAppDetailListCallback callback) {
        nativeSearchWebAppName(mNativeHandle, key, callback);
    }

    public void GetJsApiOwner(WwOpenapi.GetJsApiOwnerReq req, ICommonResultDataISBsCallback callback) {
        // Serializes the owner request and forwards it with the ISBs callback.
        nativeGetJsApiOwner(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * A null callback returns before anything is built. One AgentVisibleItem is created per uid in
     * order, its userid converted to bytes with StringUtils3.toBytes; two ids give a checkList of
     * two items, an empty array sends an empty checkList, and a null array throws before any
     * native call.
     */
    public void checkUsersInAgentVisible(long agentid, String[] uid_array, ICommonResultDataISBsCallback callback) {
        if (callback == null) return;

        WwOpenapi.CheckAgentVisibleReq req = new WwOpenapi.CheckAgentVisibleReq();
        req.agentid = agentid;
        req.checkList = new WwOpenapi.AgentVisibleItem[uid_array.length];
        for (int i = 0; i < req.checkList.length; ++i) {
            req.checkList[i] = new WwOpenapi.AgentVisibleItem();
            req.checkList[i].userid = StringUtils3.toBytes(uid_array[i]);
        }
        nativeCheckUsersInAgentVisible(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetSDKAuth(final boolean is_experience, final WwOpenapi.GetSdkAuthReq req, GetAuthSDKCallback callback) {
        nativeGetSDKAuth(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetOAuthCode(String appid, String scope, ICommonResultWithMessageCallback callback) {
        nativeGetOAuthCode(mNativeHandle, appid, scope, callback);
    }

    /**
     * The Conversation object itself is handed to native code rather than serialized, unlike the
     * protobuf-based requests.
     */
    public void AddNotRecvNewsTipsLocalMessage(Conversation conversation) {
        nativeAddNotRecvNewsTipsLocalMessage(mNativeHandle, conversation);
    }

    /**
     * The conversation, the update_local_conv flag and the app id go to native code together;
     * IsAppRecvNewsOpen below reads the mode for an app id.
     */
    public void ChangeAppRecvNewsMode(Conversation conversation, boolean update_local_conv, long app) {
        nativeChangeAppRecvNewsMode(mNativeHandle, conversation, update_local_conv, app);
    }

    public boolean IsAppRecvNewsOpen(long app) {
        return nativeIsAppRecvNewsOpen(mNativeHandle, app);
    }

    public void SetUserCommonApp(WwOpenapi.SetUserCommonAppReq req, ICommonResultDataISBsCallback callback) {
        nativeSetUserCommonApp(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetUserCommonApp(WwOpenapi.GetUserCommonAppReq req, ICommonResultDataISBsCallback callback) {
        nativeGetUserCommonApp(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void GetUserCorpAppCustomInfo(WwOpenapi.GetUserCorpAppCustomInfoReq req, ICommonResultDataISBsCallback callback) {
        nativeGetUserCorpAppCustomInfo(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * The weapp bytes are passed through without parsing on the Java side.
     */
    public boolean IsWeappDisableConfigChatPannel(byte[] weapp) {
        return nativeIsWeappDisableConfigChatPannel(mNativeHandle, weapp);
    }

    public void DoIdConvertJson(WwOpenapi.DoIdConvertJsonReq req, ICommonResultDataISBsCallback callback) {
        nativeDoIdConvertJson(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Adapts the raw-bytes native callback to a parsed one: the response is parsed only when
     * errcode is 0 and data is non-null, and in every other case the callback gets a null rsp
     * together with the original errcode and errmsg.
     */
    public void openDataIdTrans(WwOpenapi.OpenDataIdTransReq req, ICommonPbParsedDataCallback<WwOpenapi.OpenDataIdTransRsp> callback) {
        nativeOpenDataIdTrans(mNativeHandle, MessageNano.toByteArray(req), new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errcode, String errmsg, byte[] data) {
                WwOpenapi.OpenDataIdTransRsp rsp = null;
                if (errcode == 0 && data != null) {
                    try {
                        rsp = WwOpenapi.OpenDataIdTransRsp.parseFrom(data);
                    } catch (Throwable ex) {
                        Logger.error(TAG, ex);
                        rsp = null;
                    }
                }
                // The callback is checked only when the result arrives, so the native request is
                // sent even when callback is null.
                if (callback != null) {
                    callback.onResult(errcode, errmsg, rsp);
                }
            }
        });
    }

    public void searchCropApp(WwOpenapi.WSSearchCorpAppReq req, ICommonResultDataISBsCallback callback) {
        nativeSearchCorpApp(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    public void localOcr(WwOpenapi.LocalOcrReq req, LocalOcrCallback callback) {
        nativeLocalOcr(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * The appIds array goes to native code unchanged; the result comes back through the sync
     * callback.
     */
    public void SyncLocalAppDetailToSaas(long[] appIds, SyncLocalAppDetailToSaasCallback callback) {
        nativeSyncLocalAppDetailToSaas(mNativeHandle, appIds, callback);
    }

    /**
     * The wrapper converts the native response bytes into WwOpenapi.Vid2UserIdRsp with
     * PbConverterUtil.convertToSaasPb and serializes it again, so the caller's callback receives
     * bytes of that type. A null conversion result reaches the caller as null bytes, with errcode
     * and the two longs passed through.
     */
    public void TransferAppArchNodes2QYHArchNodes(long roomnumber, long[] deptId, long[] vid, long[] agent_id, String corpId, long arch_rev,
            long reserved, boolean reservedFlag, boolean reservedFlag2, ICommonCallback callback) {
        nativeTransferAppArchNodes2QYHArchNodes(mNativeHandle, roomnumber, deptId, vid, agent_id, corpId, arch_rev, new ICommonCallback() {
            @Override
            public void call(int errcode, long NewOfflineMsgCount, long LastMsgId, byte[] ByteArray) {
                // The null check sits inside the wrapper, so the native transfer is still
                // performed when callback is null.
                if (callback == null) {
                    return;
                }
                WwOpenapi.Vid2UserIdRsp rsp = PbConverterUtil.convertToSaasPb(WwOpenapi.Vid2UserIdRsp.class, ByteArray);
                callback.call(errcode, NewOfflineMsgCount, LastMsgId, rsp == null ? null : MessageNano.toByteArray(rsp));
            }
        });
    }

    /**
     * Same adaptation as the method above, converting the response into WwOpenapi.UserId2VidRsp
     * before handing its bytes to the caller.
     */
    public void TransferQYHArchNodes2AppArchNodes(long roomnumber, String[] deptId, String[] landline, String[] vid, String corpId, long arch_rev,
            long reserved, boolean reservedFlag, ICommonCallback callback) {
        nativeTransferQYHArchNodes2AppArchNodes(mNativeHandle, roomnumber, deptId, landline, vid, corpId, arch_rev, new ICommonCallback() {
            @Override
            public void call(int errcode, long NewOfflineMsgCount, long LastMsgId, byte[] ByteArray) {
                if (callback == null) {
                    return;
                }
                WwOpenapi.UserId2VidRsp rsp = PbConverterUtil.convertToSaasPb(WwOpenapi.UserId2VidRsp.class, ByteArray);
                callback.call(errcode, NewOfflineMsgCount, LastMsgId, rsp == null ? null : MessageNano.toByteArray(rsp));
            }
        });
    }

    /**
     * sourceId is passed into the native method's roomnumber parameter; the reverse transfer below
     * does the same.
     */
    public void TransferChatIdToRoomId(long sourceId, String chatId, boolean force, ICommonCallback3 cb) {
        nativeTransferChatIdToRoomId(mNativeHandle, sourceId, chatId, cb);
    }

    public void TransferRoomIdToChatId(long sourceId, long roomId, boolean force, ICommonCallback3 cb) {
        nativeTransferRoomIdToChatId(mNativeHandle, sourceId, roomId, cb);
    }

    /**
     * Request-object overloads read only chatid or roomid from the request and delegate to the
     * overloads above.
     */
    public void TransferChatIdToRoomId(WwOpenapi.ChatIdToRoomIdReq req, long sourceId, boolean force, ICommonCallback3 cb) {
        TransferChatIdToRoomId(sourceId, req.chatid, force, cb);
    }

    public void TransferRoomIdToChatId(WwOpenapi.RoomIdToChatIdReq req, long sourceId, boolean force, ICommonCallback3 cb) {
        TransferRoomIdToChatId(sourceId, req.roomid, force, cb);
    }

    /**
     * The data string and callback are forwarded unchanged.
     */
    public void CaAuth(String data, ICommonResultDataCallback callback) {
        nativeCaAuth(mNativeHandle, data, callback);
    }

    /**
     * Native methods from here on take the handle as first argument and are implemented outside
     * Java; any argument checks happen only in the public wrappers above.
     */
    private native void nativeApiReport(long mNativeHandle, byte[] req, ICommonResultDataISBsCallback callback);

    private native void nativeCheckJSAPI(long mNativeHandle, byte[] req, CheckJSAPICallback callback);

    private native void nativeCheckJSAPIAppConf(long mNativeHandle, byte[] req, CheckJSAPIAppConfCallback callback);

    private native void nativeCheckJSAPIFreq(long mNativeHandle, byte[] req, ICommonCallback callback);

    private native boolean nativeIsOpenAPIRedirectURL(long mNativeHandle, String uri);

    private native void nativeAddNotRecvNewsTipsLocalMessage(long mNativeHandle, Conversation lhs);

    private native void nativeChangeAppRecvNewsMode(long mNativeHandle, Conversation lhs, boolean update_local_conv, long app);

    private native boolean nativeIsAppRecvNewsOpen(long mNativeHandle, long app);

    private native void nativeSetUserCommonApp(long mNativeHandle, byte[] SetUserCommonAppReq, ICommonResultDataISBsCallback callback);

    private native void nativeGetUserCommonApp(long mNativeHandle, byte[] GetUserCommonAppReq, ICommonResultDataISBsCallback callback);

    private native void nativeGetOneCorpAppDetail(long mNativeHandle, long agent_id, ICommonDataCallback cb);

    private native boolean nativeIsUsedThirdApp(long mNativeHandle, long agent_id);

    /**
     * Source of the array that GetCachedCorpAppsGroups returns unchanged.
     */
    private native byte[][][] nativeGetCachedCorpAppsGroups(long mNativeHandle);

    private native void nativeGetCorpAppsGroups(long mNativeHandle, GetCorpAppGroupsCallback callback);

    private native void nativeGetAllCorpAppDetailListWithCallback(long mNativeHandle, GetAppDetailListCallback callback);

    private native boolean nativeIsShouldShowApp(long mNativeHandle, long agent_id);

    private native int nativeGetShouldAskUserPermission(long mNativeHandle, long agent_id, int scope);

    private native void nativeSetShouldAskUserPermission(long mNativeHandle, long agent_id, int scope, boolean val);

    private native boolean nativeIsNoRecvApiMsgTimeInternalTimeShot(long mNativeHandle);

    private native void nativeSetNoRecvApiMsgTimeInternalTimeShot(long mNativeHandle, boolean isNoRecvApiMsgTimeInternalTimeShot);


    private native void nativeGetUrlActionCode(long mNativeHandle, String url, int action, ICommonResultDataCallback cb);

    private native void nativeGetWeAppByAppId(long mNativeHandle, String app_id, ICommonDataCallback cb);

    private native void nativeDownloadMedia(long mNativeHandle, byte[] DownloadMediaReq, DownloadMediaCallback cb);

    private native void nativeUploadMedia(long mNativeHandle, byte[] uploadMediaReq, UploadMediaCallback cb);

    private native void nativeCheckOAuth2URL(long mNativeHandle, String uri, CheckUriOAuth2Callback cb);

    private native void nativeCheckOAuth2URL2(long mNativeHandle, String uri, CheckUriOAuth2Callback2 cb);

    private native void nativeReportAppEvent(long mNativeHandle, byte[] req, ReportAppEventCallback callback);

    private native void nativeGetXCXInfo(long mNativeHandle, String xcx_appid, ICommonResultDataCallback callback);

    private native void nativeGetXCXSessionInfo(long mNativeHandle, byte[] req, ICommonCallback callback);

    private native void nativeCheckAndDoReportOpenApiWeAppEnter(long mNativeHandle, String appid, String jsapi);

    //获取数据
    private native void nativeGetAllCorpAppDetailList(long mNativeHandle);

    private native byte[] nativeGetCachedOneCorpAppDetail(long mNativeHandle, long agent_id);

    private native byte[] nativeGetCachedNewOneCorpAppDetail(long mNativeHandle, long agent_id);

    private native byte[] nativeGetCachedNewOneCorpAppDetailByAgentId(long mNativeHandle, long agent_id);

    private native byte[] nativeGetCachedWeAppList(long mNativeHandle, boolean isNeedOnline);

    private native void nativeGetNewAllCorpAppDetailListFromServer(long mNativeHandle);

    private native void nativeForceGetNewSystemCorpAppDetailListFromServer(long mNativeHandle, GetAppDetailListCallback callback);

    private native void nativeGetNewOneCorpAppDetailByAppId(long mNativeHandle, long agent_id, boolean force, ICommonDataCallback cb);

    private native void nativeGetNewOneCorpAppDetailByAgentId(long mNativeHandle, long agent_id, boolean force, ICommonDataCallback cb);

    private native boolean nativeIsWeappDisableConfigChatPannel(long mNativeHandle, byte[] weapp);

    //搜索相关
    private native void nativeSearchNewAppName(long mNativeHandle, String key, GetAppDetailListCallback callback);

    private native void nativeSearchWebAppName(long mNativeHandle, String key, GetAppDetailListCallback callback);

    private native void nativeGetJsApiOwner(long mNativeHandle, byte[] GetJsApiOwnerReq, ICommonResultDataISBsCallback callback);


    /**
     * Delegates to GetCachedNewOneCorpAppDetailByAgentId, so it answers synchronously from the
     * same cached data.
     */
    public byte[] SyncGetCachedAppDetailByOpenAppID(final long agent_id) {
        return GetCachedNewOneCorpAppDetailByAgentId(agent_id);
    }

    private native void nativeCheckUsersInAgentVisible(long mNativeHandle, byte[] CheckAgentVisibleReq, ICommonResultDataISBsCallback callback);

    private native void nativeFetchAllCorpAppDetailListFromDBToCache(long mNativeHandle, GetAppDetailListCallback callback);

    private native void nativeGetSDKAuth(final long mNativeHandle, byte[] GetSdkAuthReq, GetAuthSDKCallback callback);

    private native void nativeGetOAuthCode(long mNativeHandle, String appid, String scope, ICommonResultWithMessageCallback callback);

    // 双体系转换
    private native void nativeDoIdConvertJson(long mNativeHandle, byte[] ConvertedIdReq, ICommonResultDataISBsCallback callback);

    private native void nativeOpenDataIdTrans(long mNativeHandle, byte[] openIdsInfo, ICommonResultDataISBsCallback callback);

    private native void nativeGetUserCorpAppCustomInfo(long mNativeHandle, byte[] req, ICommonResultDataISBsCallback callback);

    private native void nativeSearchCorpApp(long mNativeHandle, byte[] req, ICommonResultDataISBsCallback callback);

    // 企业本地OCR
    private native void nativeLocalOcr(long mNativeHandle, byte[] req, LocalOcrCallback callback);

    private native void nativeSyncLocalAppDetailToSaas(long mNativeHandle, long[] appIds, SyncLocalAppDetailToSaasCallback callback);

    private native void nativeTransferChatIdToRoomId(long mNativeHandle, long roomnumber, String chatId, @NonNull ICommonCallback3 cb);

    private native void nativeTransferRoomIdToChatId(long mNativeHandle, long roomnumber, long roomId, @NonNull ICommonCallback3 cb);

    private native void nativeTransferAppArchNodes2QYHArchNodes(long mNativeHandle, long roomnumber, long[] deptId, long[] vid, long[] agent_id, String corpId, long arch_rev, @NonNull ICommonCallback cb);

    private native void nativeTransferQYHArchNodes2AppArchNodes(long mNativeHandle, long roomnumber, String[] deptId, String[] landline, String[] vid, String corpId, long arch_rev, @NonNull ICommonCallback cb);

    private native void nativeCaAuth(long mNativeHandle, String data, ICommonResultDataCallback callback);

    private native boolean nativeIsDeletedThirdApp(long mNativeHandle, long agentId);

    /**
     * Methods from here on have no body in this class; each concrete subclass supplies them, and
     * callers reach them through getService like the native-backed methods above.
     */
    public abstract void AddGroupBot(final LocalJNI.ConversationKey convkey, final String name, final String aes_key, final ICommonResultDataCallback callback);

    public abstract void ApplyCodeForCreateChat(WwOpenapi.ApplyCodeForCreateChatReq req, ICommonResultDataISBsCallback callback);

    public abstract void BatchGetOpenUserId(WwOpenapi.BatchOpenUserIdConvertReq req, ICommonResultDataISBsCallback callback);

    public abstract void CheckAddGroupBotPrivilege(ICommonResultDataCallback callback);

    public abstract void CheckAndDoReportOpenApiWeAppEnter(String appid, String jsapi);

    public abstract void ConsumeTickets(WwOpenapi.ConsumeTicketsReq req, ICommonResultDataISBsCallback callback);

    public abstract void DeleteGroupBot(final LocalJNI.ConversationKey convkey, final long robotId, ICommonResultDataISBsCallback callback);

    public abstract void EditGroupBot(final LocalJNI.ConversationKey convKey, final long robot_id, final String name, final String aes_key, final ICommonResultDataCallback callback);

    /**
     * Results of this fetch arrive through FetchCorpAppDetailListFromServerCallback, declared at
     * the end of this class.
     */
    public abstract void FetchCorpAppDetailListFromServer(long[] appIds, long[] openAppids, final FetchCorpAppDetailListFromServerCallback callback);

    public abstract void GetAdminOneCorpAppDetailForSaas(long agent_id, ICommonDataCallback cb);

    public abstract void GetAllCorpAppDetailList(GetCorpAppGroupsCallbackForSaas cb);

    public abstract void GetAllowUserList(WwOpenapi.GetAllowUserListReq req, ICommonResultDataISBsCallback callback);

    public abstract void getAdvancedFuncApplication(final AdvanceFuncApi.GetAdvancedFuncApplicationReq req, ICommonPbParsedDataCallback<AdvanceFuncApi.GetAdvancedFuncApplicationRsp> callback);

    public abstract void GetAppRemindBarInfoReq(WwOpenapi.GetAppRemindBarInfoReq req, ICommonResultDataISBsCallback callback);

    public abstract void GetBotList(int page, int page_size, int get_white_tag, ICommonResultDataCallback callback);

    public abstract byte[] GetCachedOneSaasCorpAppDetail(long agent_id);

    public abstract String GetIdSourceAndSourceIdByVid(long vid);

    public abstract void GetCorpAppsGroupsForSaas(GetCorpAppGroupsCallbackForSaas cb);

    public abstract void GetCorpAppidByStrAppid(WwOpenapi.GetCorpAppidByStrAppidReq req, ICommonResultDataISBsCallback callback);

    /**
     * Callback type is declared on OpenApiServiceDispatcher, while the reverse mapping below uses
     * GetVidByDocOpenIDCallback from this class.
     */
    public abstract void GetDocOpenIDByVid(WwOpenapi.IdConvertInfo[] req, final OpenApiServiceDispatcher.GetDocOpenIDByVidCallback callback);

    public abstract void GetNewOneCorpAppDetailByAppIdForSaas(long agent_id, ICommonDataCallback cb);

    public abstract void GetOpenDataList(WwOpenapi.XcxPluginGetOpenDataReq req, ICommonResultDataCallback callback);

    public abstract void GetSelectedContactTicket(WwOpenapi.GetSelectedContactTicketReq req, ICommonResultDataISBsCallback callback);

    public abstract void GetSharedBotList(WwOpenapi.GetSharedRobotListReq req, ICommonResultDataCallback callback);

    public abstract void GetVidByDocOpenID(WwOpenapi.DocOpenidInfo[] req, final GetVidByDocOpenIDCallback callback);

    /**
     * Returns the same Promise shape as GetXCXSessionInfo: a Long array on success or a CgiError
     * on failure.
     */
    public abstract Promise<Long[], CgiError, Void> GetXCXSessionInfoForSaas(boolean is_experience, String xcx_appid, String jsapi, String scene);

    public abstract boolean HasManageHardwarePermission();

    public abstract void InviteGroupBot(final LocalJNI.ConversationKey convKey, final long robot_id, final ICommonResultDataCallback callback);

    public abstract boolean MdCheckCorpOpenPayBillFromCache();

    public abstract boolean MdCheckEmployeeFromCache();

    public abstract void ModifyWorkPlaceXCX(WxaBasicInfoProtocol.ModWorkbenchWxaReq req, ICommonResultDataISBsCallback callback);

    public abstract void NeedRefreshWorkPlaceXCXList(String appid);

    public abstract void RefreshSessionkey(WwOpenapi.RefreshSessionKeyReq req, ICommonResultDataISBsCallback callback);

    public abstract void ReportAppEventForSaas(WwOpenapi.ReportAppEventReq req, ReportAppEventCallback callback);

    public abstract void SearchRobot(WwOpenapi.SearchRobotReq req, ICommonResultDataCallback callback);

    public abstract void SetGroupBotCanBeShared(final LocalJNI.ConversationKey convkey, final long robot_id, final boolean can_be_shared, final ICommonResultDataCallback callback);

    public abstract void StarBot(boolean star, long robot_id, ICommonResultDataCallback callback);

    public abstract void TransferRoomIdToChatId(WwOpenapi.RoomIdToChatIdReq req, ICommonCallback3 cb);

    public abstract boolean XCXHasAddToWorkPlace(String appid);

    public abstract AdvanceFuncApi.GetAdvancedFuncApplicationRsp getAdvancedFuncApplicationCache(AdvanceFuncApi.GetAdvancedFuncApplicationReq req);

    public abstract boolean isSaasShouldShowApp(long agent_id);

    public abstract boolean isShouldShowAppForSaas(long agent_id);

    /**
     * Result for FetchCorpAppDetailListFromServer: an error code, its text and the parsed list.
     */
    public interface FetchCorpAppDetailListFromServerCallback {
        void onResult(int errcode, String err_string, WwOpenapi.WSNewCorpAppDetailList list);
    }

    /**
     * Result for GetVidByDocOpenID: an error code, its message and a map from each doc open id
     * source to its WxworkIdInfo.
     */
    public interface GetVidByDocOpenIDCallback {
        void onResult(int err, String errmsg, Map<WwOpenapi.DocOpenIdSource, WwOpenapi.WxworkIdInfo> data);
    }
}
