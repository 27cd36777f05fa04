/*
 * Exposes the open-platform app operations declared by IOpenApi by forwarding almost every call to
 * static methods of OpenApiEngine, so this class holds no fields and any instance behaves the same
 * as any other. Queries against cached app details return their answer directly, while
 * server-backed work (auth checks, media transfer, id conversion, app searches, event reports)
 * hands its result to the callback passed in. A few methods do their own work instead of
 * forwarding as is: some adapt a caller's callback type to the one the engine expects, some choose
 * an engine call by the runtime type of an argument, and one combines two app flag tests. Observer
 * registration goes to the engine's shared instance, so add and remove calls must reach that same
 * instance to match.
 */
package com.tencent.wework.msg.temp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.msg.api.IOpenApi;
import com.tencent.wework.msg.controller.OpenApiDetailActivity;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.CheckJSAPIAppConfCallback;
import com.tencent.weworklocal.foundation.callback.CheckJSAPICallback;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;
import com.tencent.weworklocal.foundation.callback.DownloadMediaCallback;
import com.tencent.weworklocal.foundation.callback.GetAppDetailListCallback;
import com.tencent.weworklocal.foundation.callback.GetAuthSDKCallback;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.ReportAppEventCallback;
import com.tencent.weworklocal.foundation.callback.UploadMediaCallback;
import com.tencent.weworklocal.foundation.logic.OpenApiService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import unnamed.AppArchNode;
import unnamed.AppEventKey;
import unnamed.AppItemListener;
import unnamed.CorpAppDetailListCallback;
import unnamed.CorpAppGroupCallback;
import unnamed.Callbacks;
import unnamed.CorpAppSearchCallback;
import unnamed.ContractsCallback;
import unnamed.EnterpriseManageAppListCallback;
import unnamed.FeatureSwitch;
import unnamed.OpenApiEngine;
import unnamed.ResultCallback13;
import unnamed.UrlActionCodeCallback;
import unnamed.UserCommonAppCallback;
import unnamed.WSNewCorpAppDetailCallback;
import unnamed.WebAppSearchCallback;

public class OpenApiImpl implements IOpenApi {
    @Override // com.tencent.wework.msg.api.IOpenApi
    public Intent getIntent_OpenApiDetailActivity(Context context, int i, long j, String str, String str2, String str3, String str4, int i2, AppItemData appItemData, boolean z) {
        return OpenApiDetailActivity.createIntent(context, i, j, str, str2, str3, str4, i2, appItemData, z);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void doForceGetAllCorpAppDetailList() {
        OpenApiEngine.forceGetAllCorpAppDetailList();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void GetSDKAuth(boolean z, WwOpenapi.GetSdkAuthReq getSdkAuthReq, GetAuthSDKCallback getAuthSDKCallback) {
        OpenApiEngine.getSdkAuth(z, getSdkAuthReq, getAuthSDKCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void CheckJSAPI(WwOpenapi.CheckJsAPIReq checkJsAPIReq, CheckJSAPICallback checkJSAPICallback) {
        OpenApiEngine.checkJsApi(checkJsAPIReq, checkJSAPICallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void CheckJSAPIAppConf(WwOpenapi.CheckJsAPIAppConfReq checkJsAPIAppConfReq, CheckJSAPIAppConfCallback checkJSAPIAppConfCallback) {
        OpenApiEngine.checkJsApiAppConf(checkJsAPIAppConfReq, checkJSAPIAppConfCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void TransferQYHArchNodes2AppArchNodes(String[] strArr, String[] strArr2, String[] strArr3, AppArchNode appArchNode, ICommonCallback iCommonCallback) {
        OpenApiEngine.transferQyhArchNodes2AppArchNodes(0L, strArr, strArr2, strArr3, AppArchNode.create(appArchNode.first, appArchNode.second), iCommonCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void UploadMedia(WwOpenapi.JsApiUploadMediaReq jsApiUploadMediaReq, UploadMediaCallback uploadMediaCallback) {
        OpenApiEngine.uploadMedia(jsApiUploadMediaReq, uploadMediaCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void DownloadMedia(WwOpenapi.JsApiDownloadMediaReq jsApiDownloadMediaReq, DownloadMediaCallback downloadMediaCallback) {
        OpenApiEngine.downloadMedia(jsApiDownloadMediaReq, downloadMediaCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void TransferExternalVidToOpenId(long j, AppArchNode appArchNode, boolean z, ResultCallback13<String> resultCallback13) {
        OpenApiEngine.getOpenIdByVid(j, appArchNode, z, resultCallback13);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void GetUrlActionCode(String str, String str2, UrlActionCodeCallback urlActionCodeCallback) {
        OpenApiEngine.getUrlActionCode(str, str2, urlActionCodeCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void GetOAuthCode(String str, String str2, ICommonResultWithMessageCallback iCommonResultWithMessageCallback) {
        OpenApiEngine.getOAuthCode(str, str2, iCommonResultWithMessageCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void GetWeAppByAppId(String str, ICommonDataCallback iCommonDataCallback) {
        OpenApiEngine.getWeAppByAppId(str, iCommonDataCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void CaAuth(String str, final ICommonResultDataCallback iCommonResultDataCallback) {
        OpenApiEngine.caAuth(str, iCommonResultDataCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void TransferChatIdToRoomId(long j, String str, boolean z, ICommonCallback3 iCommonCallback3) {
        OpenApiEngine.transferChatIdToRoomId(j, str, z, iCommonCallback3);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void TransferRoomIdToChatId(long j, long j2, boolean z, ICommonCallback3 iCommonCallback3) {
        OpenApiEngine.transferRoomIdToChatId(j, j2, z, iCommonCallback3);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void TransferAppArchNodes2QYHArchNodes(long j, long[] jArr, long[] jArr2, long[] jArr3, AppArchNode appArchNode, boolean z, boolean z2, ICommonCallback iCommonCallback) {
        OpenApiEngine.transferAppArchNodes2QyhArchNodes(j, jArr, jArr2, jArr3, appArchNode, z, z2, iCommonCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void TransferQYHArchNodes2AppArchNodes(long j, String[] strArr, String[] strArr2, String[] strArr3, AppArchNode appArchNode, ICommonCallback iCommonCallback) {
        OpenApiEngine.transferQyhArchNodes2AppArchNodes(j, strArr, strArr2, strArr3, appArchNode, iCommonCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void TransferQYHArchNodes2AppArchNodes(long j, String[] strArr, String[] strArr2, String[] strArr3, AppArchNode appArchNode, boolean z, ICommonCallback iCommonCallback) {
        // The extra boolean routes to the engine's WithDefaults variant. The overload without it calls
        // the plain transfer.
        OpenApiEngine.transferQyhArchNodesWithDefaults(j, strArr, strArr2, strArr3, appArchNode, z, iCommonCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void CheckOAuth2URL(String str, CheckUriOAuth2Callback2 checkUriOAuth2Callback2) {
        OpenApiEngine.checkOAuth2Url(str, checkUriOAuth2Callback2);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void CheckOAuth2URL(boolean z, String str, String str2, long j, long j2, long j3, boolean z2, CheckUriOAuth2Callback2 checkUriOAuth2Callback2) {
        OpenApiEngine.checkOAuth2Url(str, checkUriOAuth2Callback2::onResult);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void CheckOAuth2URL(boolean z, String str, String str2, long j, long j2, long j3, boolean z2, long j4, CheckUriOAuth2Callback2 checkUriOAuth2Callback2) {
        OpenApiEngine.checkOAuth2Url(str, checkUriOAuth2Callback2::onResult);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void CheckOAuth2URLV2(boolean z, String str, String str2, long j, long j2, long j3, boolean z2, final ICommonTypedResultCallback<byte[]> iCommonTypedResultCallback) {
        // Runs the same URL check as the overloads above and adapts its two-argument result to the
        // typed callback's three-argument form.
        OpenApiEngine.checkOAuth2Url(str, new CheckUriOAuth2Callback2() {
            @Override
            public void onResult(int i, byte[] bArr) {
                // The engine supplies no message, so the middle argument is null; the error code
                // and raw bytes pass through unchanged.
                iCommonTypedResultCallback.onResult(i, null, bArr);
            }
        });
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean IsOpenAPIRedirectURL(String str) {
        return OpenApiEngine.isOpenApiRedirectUrl(str);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public List<WwOpenapi.WSNewCorpAppDetail> GetCachedWeappAppList(boolean z) {
        return OpenApiEngine.getCachedWeAppList(z);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean GetAdminOneCorpAppDetail(long j, WSNewCorpAppDetailCallback wSNewCorpAppDetailCallback) {
        return OpenApiEngine.getAdminOneCorpAppDetail(j, wSNewCorpAppDetailCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public WwOpenapi.WSNewCorpAppDetail SyncGetCachedAppDetailByOpenAppID(long j) {
        return OpenApiEngine.syncGetCachedAppDetailByOpenAppId(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public String getCachedOneCorpAppImageId(long j) {
        return OpenApiEngine.getCachedOneCorpAppImageId(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public WwOpenapi.WSNewCorpAppDetail getCachedOneCorpAppDetail(long j) {
        return OpenApiEngine.getCachedOneCorpAppDetail(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public WwOpenapi.WSNewCorpAppDetail getCachedOneSaasCorpAppDetail(long j) {
        return OpenApiEngine.getCachedOneSaasCorpAppDetail(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public WwOpenapi.WSNewCorpAppDetail getVisibleCachedOneCorpAppDetail(long j) {
        // Unlike getCachedOneCorpAppDetail, this goes through the engine's visibility-filtered
        // cache lookup.
        return OpenApiEngine.getVisibleCachedAppDetail(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isSupportApplicationMessageSend(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return OpenApiEngine.isSupportApplicationMessageSend(wSNewCorpAppDetail);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isAppAvailable(long j) {
        // Availability here is answered only by whether the cached app is open; no server check is
        // made.
        return OpenApiEngine.isCachedAppOpen(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isSharedAppHideEntry(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        // A null detail gives false. Otherwise the entry is hidden when the main appFlag has bit
        // 268435456 set. If that bit is clear, the result depends on the extra info, and true
        // comes only if appExtraInfo exists and its appFlag1 has bit 64. For example, appFlag 0
        // with appFlag1 64 gives true, appFlag 0 with no extra info gives false, and appFlag
        // 268435456 gives true whatever the extra info holds.
        return (wSNewCorpAppDetail == null || !WwUtil.isFlagSet(wSNewCorpAppDetail.appFlag, 268435456)) ? wSNewCorpAppDetail != null && wSNewCorpAppDetail.appExtraInfo != null && WwUtil.isFlagSet(wSNewCorpAppDetail.appExtraInfo.appFlag1, 64L) : true;
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isMobileHide(AppItemData appItemData) {
        // Answered by the engine's single flag test on the item, not by the app's cached detail.
        return OpenApiEngine.hasFlag8192(appItemData);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean shouldShowAppForSaas(long j) {
        // The short-circuit means the service is not asked at all while the feature switch is off,
        // and the result is then false.
        return FeatureSwitch.isEnabled() && OpenApiService.getService().isShouldShowAppForSaas(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isSupportServerImage(long j) {
        // Server-image support is decided only by whether the engine treats this id as special.
        return OpenApiEngine.isSpecialAppId(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public String toJSON(Object obj) {
        return OpenApiEngine.toJson(obj);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void startOpenApiUrl(String str, String str2, long j) {
        // The variant without a Context; the engine decides how to start it.
        OpenApiEngine.openUrl(str, str2, j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void startOpenApiUrl(Context context, String str, String str2, String str3, boolean z, long j, Intent intent) {
        // The Context, boolean and extra Intent are passed to the engine's default app-URL opener
        // unchanged.
        OpenApiEngine.openAppUrlDefault(context, str, str2, str3, z, j, intent);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isVisibleApp(Object obj) {
        // The engine check is chosen by runtime type. App items use the item lookup, and cached
        // details use the detail visibility test. Any other type, and also null (instanceof is
        // false for null), gives false without calling the engine.
        if (obj instanceof AppItemData) {
            return OpenApiEngine.hasAppItem((AppItemData) obj);
        }
        if (obj instanceof WwOpenapi.WSNewCorpAppDetail) {
            return OpenApiEngine.isVisibleApp((WwOpenapi.WSNewCorpAppDetail) obj);
        }
        return false;
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public int getDefaultAppBigIconResFromBusinessId(int i) {
        // Uses the engine's group-icon lookup, a different one from the lookup that
        // getWorkbenchAppIconResFromBusinessIdImpl uses for the same kind of int id.
        return OpenApiEngine.getAppGroupIconResId(i);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public AppItemData getAppItemDataFromDetail(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return OpenApiEngine.convertToAppItem(wSNewCorpAppDetail);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public AppItemData getAppInfo(long j) {
        // The long id form. getAppInfoFromAgentId below takes an int and goes through a separate
        // lookup by open app id.
        return OpenApiEngine.getAppItemById(j);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public AppItemData getAppInfoFromAgentId(int i) {
        return OpenApiEngine.getAppItemByOpenAppId(i);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isAppInfoExist(long j) {
        // Runs the full item lookup and keeps only whether it found something, so it costs the
        // same as getAppInfo.
        return OpenApiEngine.getAppItemById(j) != null;
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void addCallback(Callbacks.CommonCallback commonCallback) {
        // Registration is on the engine's shared instance, so it outlives this wrapper until
        // removeCallback is called with the same object.
        OpenApiEngine.getInstance().registerObserver(commonCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void removeCallback(Callbacks.CommonCallback commonCallback) {
        OpenApiEngine.getInstance().unregisterObserver(commonCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void syncEnterpriseManageAppList(EnterpriseManageAppListCallback enterpriseManageAppListCallback) {
        OpenApiEngine.syncEnterpriseManageAppList(enterpriseManageAppListCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void startMeeting_OpenApiEngine(Activity activity) {
        OpenApiEngine.startMeetingEntry(activity);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void syncCorpAppDetail() {
        OpenApiEngine.syncCorpAppDetail();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void searchNewAppName(String str, CorpAppGroupCallback corpAppGroupCallback) {
        // The lambda re-wraps the caller's group callback as the listener type the engine expects,
        // forwarding the error code and list unchanged; searchWebAppName below does the same for
        // web app results.
        OpenApiEngine.searchNewAppName(str, (errorCode, list) -> corpAppGroupCallback.onResult(errorCode, list));
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void searchCorpApp(String str, CorpAppSearchCallback corpAppSearchCallback) {
        OpenApiEngine.searchCorpApp(str, corpAppSearchCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void searchWebAppName(String str, WebAppSearchCallback webAppSearchCallback) {
        OpenApiEngine.searchWebAppName(str, (errorCode, list) -> webAppSearchCallback.onResult(errorCode, list));
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void getUserCommonApp(UserCommonAppCallback userCommonAppCallback) {
        OpenApiEngine.getUserCommonApps(userCommonAppCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void getCorpAppGroupList(CorpAppDetailListCallback corpAppDetailListCallback) {
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isAppStatusOpened(long j) {
        return false;
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void reportAppEvent(long j, String str, int i, Object obj, ReportAppEventCallback reportAppEventCallback) {
        // Five reportAppEvent overloads exist, and each goes to a different engine method. This
        // one identifies the app by a single long and supplies a result callback.
        OpenApiEngine.reportAppEventByUid(j, str, i, obj, reportAppEventCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void reportAppEvent(AppEventKey.Event eventKey, String str, int i, Object obj, ReportAppEventCallback reportAppEventCallback) {
        // Keyed by an event enum instead of an id; it routes to the engine's internal reporter.
        OpenApiEngine.reportAppEventInternal(eventKey, str, i, obj, reportAppEventCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void setHiddenApp(Collection<Long> collection, boolean z) {
        // The collection form saves the whole set through one engine call, while the single-id
        // overload below toggles one app through another.
        OpenApiEngine.saveHideApp(collection, z);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void setHiddenApp(long j, boolean z) {
        OpenApiEngine.setAppHidden(j, z);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public Set<Long> getHideApp() {
        return OpenApiEngine.getHiddenAppIds();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean hasAppHideConfig() {
        return OpenApiEngine.hasHideAppConfig();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isHiddenApp(Object obj) {
        if (obj instanceof AppItemData) {
            // Only app items can be tested. Any other type, including a detail object or null,
            // gives false without asking the engine.
            return OpenApiEngine.isAppHidden((AppItemData) obj);
        }
        return false;
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public int getEnterpriseMessageReceiveType() {
        return OpenApiEngine.getEnterpriseMessageReceiveType();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void setEnterpriseMessageReceiveType(int i) {
        // The int is passed unchanged; getEnterpriseMessageReceiveType above reads the value back
        // from the engine.
        OpenApiEngine.setOnlyReceiveEnterpriseMessageByWework(i);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean getOneCorpAppDetail(long j, WSNewCorpAppDetailCallback wSNewCorpAppDetailCallback) {
        return OpenApiEngine.getOneCorpAppDetail(j, wSNewCorpAppDetailCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public int getDefaultAppIconRes() {
        return OpenApiEngine.getDefaultResId();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void navToAppUser(Context context, long j, long j2) {
        OpenApiEngine.openConversation(context, j, j2);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void openEnterpriseApp(Activity activity, long j) {
        // The id is resolved from the cache first, and whatever the lookup returns, even null when
        // nothing is found, goes straight to the click handler.
        OpenApiEngine.onAppItemClick(activity, OpenApiEngine.getAppItemById(j));
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void openEnterpriseApp(Activity activity, AppItemData appItemData) {
        OpenApiEngine.onAppItemClick(activity, appItemData);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isWorkbenchAppValid() {
        return OpenApiEngine.isWorkbenchAppOpen();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public int getWorkbenchAppIconResFromBusinessIdImpl(int i) {
        return OpenApiEngine.getAppIconResId(i);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void readContracts(ContentResolver contentResolver, ContractsCallback contractsCallback) {
        // The ContentResolver comes from the caller, so the caller's Context decides which
        // provider is queried; results arrive through the callback.
        OpenApiEngine.readContacts(contentResolver, contractsCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public String getMailAppName() {
        return OpenApiEngine.getMailAppName();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void openAppBrand(Context context, IdKey_78503230.FromScene fromScene, OpenapiDef.CorpAppWxaInfo corpAppWxaInfo, String str) {
        OpenApiEngine.openWxaApp(context, fromScene, corpAppWxaInfo, str);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public long getWebHashId() {
        // Each call asks the engine for a value, and no id is cached here.
        return OpenApiEngine.generateWebHashId();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public <T> T parseObject(String str, Class<T> cls) {
        // Generic parse that returns the engine's result as type T for the given class.
        return OpenApiEngine.parseObject(str, cls);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void parseVidCompatibility(WwOpenapi.UserId2VidRsp userId2VidRsp, ArrayList<Long> list) {
        // The engine call returns nothing, so any output comes back through the caller-supplied
        // list.
        OpenApiEngine.collectVids(userId2VidRsp, list);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public String debug(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        // Returns the engine's text description of the detail, intended for debug output.
        return OpenApiEngine.describeAppDetail(wSNewCorpAppDetail);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void buildEnterpriseAppManagerCache() {
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean canEnterpriseAppSendMessage(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return false;
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public int GetShouldAskUserPermission(long j, int i) {
        // Returns the engine's int for this app id and permission type; the setter below stores a
        // boolean for the same pair.
        return OpenApiEngine.getShouldAskUserPermission(j, i);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void SetShouldAskUserPermission(long j, int i, boolean z) {
        OpenApiEngine.setAskUserPermission(j, i, z);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void fetchUserCorpAppCustomInfo(int i, ICommonResultDataISBsCallback iCommonResultDataISBsCallback) {
        OpenApiEngine.getUserCorpAppCustomInfo(i, iCommonResultDataISBsCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void fetchAppInfoByAgentId(long j, AppItemListener appItemListener) {
        // Takes the id as a long, while getAppInfoFromAgentId takes an int; the answer comes
        // through the listener, not a return value.
        OpenApiEngine.fetchAppInfoWeak(j, appItemListener);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public int getHelpAndFeedbackId() {
        // A fixed id that is returned with no engine lookup.
        return 1999000;
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public boolean isNoRecvApiMsgTimeInternalTimeShot() {
        // The getter and the setter below share the engine's stored flag, so a value set here is
        // what later reads return.
        return OpenApiEngine.isNoRecvApiMsgTimeShot();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void setNoRecvApiMsgTimeInternalTimeShot(boolean z) {
        OpenApiEngine.setNoRecvApiMsgTimeShot(z);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public int increaseConversationHasLoadCount() {
        // Returns whatever count the engine reports after its increment.
        return OpenApiEngine.increaseConversationLoadCount();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void forceGetAllCorpAppDetailList() {
        OpenApiEngine.forceGetAllCorpAppDetailList();
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void ForceGetNewSystemCorpAppDetailListFromServer(GetAppDetailListCallback getAppDetailListCallback) {
        // Unlike the two no-argument force refreshes, this one takes a callback for the fetched
        // list.
        OpenApiEngine.forceGetNewSystemCorpAppDetailList(getAppDetailListCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void isSelfCreateH5App(long j, ICommonBooleanCallback iCommonBooleanCallback) {
        // Answers through the boolean callback, not a return value, and is backed by the engine's
        // normal-app check.
        OpenApiEngine.checkIsNormalApp(j, iCommonBooleanCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void reportAppEvent(int i, int i2, long j, long j2, long j3, long j4, String str, boolean z, int i3) {
        // The overload with all plain values and no callback, so the caller gets no result back.
        OpenApiEngine.reportAppEventWithParams(i, i2, j, j2, j3, j4, str, z, i3);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void reportAppEvent(long j, long j2, String str, int i, Object obj, ReportAppEventCallback reportAppEventCallback) {
        OpenApiEngine.reportAppEvent(j, j2, str, i, obj, reportAppEventCallback);
    }

    @Override // com.tencent.wework.msg.api.IOpenApi
    public void reportAppEvent(long j, String str, int i, ReportAppEventCallback reportAppEventCallback) {
        // The overload without the extra object argument; it routes to the engine's simple
        // reporter.
        OpenApiEngine.reportAppEventSimple(j, str, i, reportAppEventCallback);
    }
}
