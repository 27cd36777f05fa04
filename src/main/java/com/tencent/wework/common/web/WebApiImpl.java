/*
 * Implements IWeb as an adapter that forwards calls from outside the web module to the web-view
 * activities and fragments, the offline zip-app manager, the multi-window widget launcher, the
 * document JS-API manager, the location persistence manager and the open-API helpers. Most methods
 * do one of three things: pass their arguments to a singleton or static helper, build an Intent,
 * Bundle or Fragment, or test an object's runtime type. The class declares no fields. Any shared
 * state lives in the delegates, such as WebFragmentRegistry, ZipAppManager,
 * CollectWebPreloadManager and JsWebActivity's static registries. A few methods add their own
 * logic: type-checked casts that fall back to null, false or an empty string; wrapping link
 * messages into collect-web JSON; and reporting an app event before a float window opens.
 */
package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewParent;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sangfor.newminisdk.MiniSDKManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.wework.api.model.WWMediaMessage;
import com.tencent.wework.apihost.WWAPIActivity;
import com.tencent.wework.apihost.WWAPIHelper;
import com.tencent.wework.common.controller.AndroidWebViewActivity;
import com.tencent.wework.common.controller.CommonWebViewActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.OpenApiEngineKey;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.utils.YZYReflectionUtil;
import com.tencent.wework.common.web.api.IWeb;
import com.tencent.wework.common.web.jsapi.devKit.AppExtFuncAgent;
import com.tencent.wework.common.web.jsapi.devKit.JsExtFuncRegister;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.common.web.zipApp.ZipAppDebug;
import com.tencent.wework.common.web.zipApp.ZipAppManager;
import com.tencent.wework.common.web.zipApp.ZipAppUpdateFragment;
import com.tencent.wework.enterprisecustomerservice.EnterpriseCustomerServiceServerMessageListToolsPanelActivity;
import com.tencent.wework.enterprisecustomerservice.EnterpriseCustomerServiceServerMessageListToolsPanelHelper;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.homeschool.HomeSchoolSendMsgJsWebActivity;
import com.tencent.wework.location.persistence.PersistenceLbsActivity;
import com.tencent.wework.setting.TabAppFragment;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.setting.api.ClickDebugItem;
import com.tencent.wework.setting.controller.EnterpriseAppH5Fragment;
import com.tencent.wework.wedoc.web.CollectWebPreloadManager;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.wwl.appfunext.api.IAppExtAgent;

import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import unnamed.WebFragmentRegistry;
import unnamed.DocTypeManager;
import unnamed.ThirdAppLoginCallback;
import unnamed.ActivityStackManager2;
import unnamed.WebApiProxy;
import unnamed.JsUpdateChat;
import unnamed.PersistenceManager;
import unnamed.DocJsApiCallback;
import unnamed.ProxyProvider;
import unnamed.QRJumpUtil;
import unnamed.ApprovalRouteRule;
import unnamed.AgentLauncher;
import unnamed.WidgetStarter;
import unnamed.StringUtils3;
import unnamed.JsApiRegister;
import unnamed.ResultCallback7;
import unnamed.CorpAppDetailModel;
import unnamed.WebViewCacheCleaner;
import unnamed.ResultCallback11;
import unnamed.WebNavigator;
import unnamed.OAuthHelper;
import unnamed.STAuthCallback;
import unnamed.WebSchemeInterface;
import unnamed.MailLocalExport;
import unnamed.JsWebActivityParam;
import unnamed.WebViewWrapper;
import unnamed.AppEventKey;
import unnamed.JobSummaryUtil;
import unnamed.UrlAuthHelper;
import unnamed.JsApiRegistry;
import unnamed.PinnedSslSocketFactory;
import unnamed.SslFactoryHolder;
import unnamed.FileNameResolver;
import unnamed.ApprovalRouteRuleImpl;
import unnamed.OpenEnterpriseChatJsInterface;
import unnamed.OpenApiManager;
import unnamed.ImageLoadCallback;
import unnamed.Logger7;
import unnamed.ZipAppUrlHelper;
import unnamed.ZipAppPaths;

/**
 * Has no instance fields, so any instance behaves the same as any other. Each result comes from
 * the delegate or from the argument passed in.
 */
public class WebApiImpl implements IWeb {

    @Override
    public void JsWebviewActivity_loadImage(String url, ImageLoadCallback callback) {
        Logger7.warn("WebApiImpl", "JsWebviewActivity_loadImage not impl");
    }

    @Override
    public void JsWebviewActivity_onImageLongPress(Activity activity, Bitmap bitmap, String str, String str2, boolean z) {
        Logger7.warn("WebApiImpl", "JsWebviewActivity_onImageLongPress not impl");
    }

    /**
     * Two VPN SDK entry points exist. This one calls the MiniSDKManager singleton directly, while
     * YZYMiniSDKMgr_processVpnResult goes through YZYReflectionUtil. The uri passes through
     * unchanged in both.
     */
    @Override
    public void MiniSDKManager_processVpnResult(Uri uri) {
        MiniSDKManager.getInstance().processVpnResult(uri);
    }

    @Override
    public void RequestCST(ICommonStringCallback listener, @Nullable Long timestamp) {
        OAuthHelper.requestCst(listener, timestamp);
    }

    @Override
    public void YZYMiniSDKMgr_processVpnResult(Uri uri) {
        YZYReflectionUtil.processVpnResult(uri);
    }

    @Override
    public void addWebSchemeInterface(WebSchemeInterface webSchemeInterface) {
        JsWebActivity.addWebSchemeInterface(webSchemeInterface);
    }

    @Override
    public void addWebViewCallback(MailLocalExport mailLocalExport) {
        JsWebActivity.addWebViewCallback(mailLocalExport);
    }

    /**
     * Builds the window extra from the app item's open id before starting the widget, because
     * MultiWindows needs both the item and its extra.
     */
    @Override
    public void checkUpdateAndStartWidget(AppItemData appItemData, FragmentActivity activity) {
        // appOpenId is turned into its decimal string form, e.g. 1024 becomes "1024", and the
        // second key is an empty string. The overload taking two strings passes caller-supplied
        // values here instead.
        MultiWindows.WindowExtra windowExtra = ZipAppManager.INSTANCE.getWindowExtra(
                String.valueOf(appItemData.appOpenId), "");
        MultiWindows.INSTANCE.checkUpdateAndStartWidget(appItemData, windowExtra, activity);
    }

    @Override
    public void clearAllWebViewCache(boolean isClearCookie) {
        WebViewCacheCleaner.INSTANCE.clearAllWebViewCache(isClearCookie);
    }

    /**
     * Calls ZipAppManager.clearAllZipApps. Which files, if any, survive is decided by that method,
     * not here.
     */
    @Override
    public void clearZipAppFilesExceptMain() {
        ZipAppManager.INSTANCE.clearAllZipApps();
    }

    /**
     * Returns the Intent without starting it. The caller decides whether to start it and with
     * which flags.
     */
    @Override
    public Intent createHomeSchoolSendMsgJsWebActivity(Context context, String title, String url) {
        // The extras use plain string literals as keys, so any code reading them must use exactly
        // "extra_web_title" and "extra_web_url".
        Intent intent = new Intent(context, HomeSchoolSendMsgJsWebActivity.class);
        intent.putExtra("extra_web_title", title);
        intent.putExtra("extra_web_url", url);
        return intent;
    }

    @Override
    public String debugReplaceUrl(String url, String schemaFrom, String schemaTo) {
        return JsWebFragment.debugReplaceUrl(url, schemaFrom, schemaTo);
    }

    @Override
    public void deleteOldOfflineZips() {
        ZipAppManager.INSTANCE.deleteOldOfflineZips();
    }

    @Override
    public void downloadOfflineApp(AppItemData appItemData) {
        ZipAppManager.INSTANCE.downloadOfflineApp(appItemData);
    }

    @Override
    public void fetchAndStartWidget(String url, Activity activity) {
        MultiWindows.INSTANCE.fetchAndStartWidgetByUrl(url, activity);
    }

    /**
     * Maps a URL to the package name that ZipAppPaths extracts from it. Parsing rules and the
     * result for a non-zip URL are up to that helper.
     */
    @Override
    public String getAppContainerByUrl(String url) {
        return ZipAppPaths.INSTANCE.extractPackageName(url);
    }

    @Override
    public List<IAppExtAgent> getCheckPassedRegisterList() {
        return AppExtFuncAgent.getCheckPassedRegisterList();
    }

    @Override
    public Class getCommonWebViewActivityClass() {
        return CommonWebViewActivity.class;
    }

    /**
     * Only a JsWebActivity can report its current URL. Any other activity, and null (instanceof is
     * false for null), gives an empty string rather than null.
     */
    @Override
    public String getCurrentLoadUrl(Activity activity) {
        if (activity instanceof JsWebActivity) {
            return ((JsWebActivity) activity).getCurrentWebUrl();
        }
        return "";
    }

    @Override
    public String getDebugZipAppFrefix_ZipAppDebug() {
        return ZipAppDebug.INSTANCE.getRootUrl();
    }

    @Override
    public Class<? extends Activity> getEnterpriseCustomerServiceServerMessageListToolsPanelActivityClass() {
        return EnterpriseCustomerServiceServerMessageListToolsPanelActivity.class;
    }

    /**
     * Takes the same three inputs a download callback supplies (URL, Content-Disposition header,
     * MIME type) and lets FileNameResolver choose the name.
     */
    @Override
    public String getFileNameFromRequest_JsWebFragment(String downloadUrl, String contentDisposition, String mimeType) {
        return FileNameResolver.resolveFileName(downloadUrl, contentDisposition, mimeType);
    }

    /**
     * Returns a boxed Integer. JsUtil decides how defaultVal is used when the key is missing or
     * holds another type.
     */
    @Override
    public Integer getInteger(Bundle bundle, String key, int defaultVal) {
        return JsUtil.getIntegerValue(bundle, key, defaultVal);
    }

    @Override
    public Intent getILinkLiveIntentForEdit(Context context, String serverid) {
        return null;
    }

    @Override
    public Intent getILinkLiveWebIntent(Context context, String serverid) {
        return null;
    }

    @Override
    public Class getJsOpenEnterpriseChatClass() {
        return OpenEnterpriseChatJsInterface.class;
    }

    @Override
    public Class getJsUpdateChatClass() {
        return JsUpdateChat.class;
    }

    @Override
    public Class getJsWebActivityClass() {
        return JsWebActivity.class;
    }

    /**
     * The helper returns serialized bytes that are parsed into a RightBannerList here.
     */
    @Override
    public WwCustomer.RightBannerList getMergedPersonalRightBannerList(boolean all) {
        EnterpriseCustomerServiceServerMessageListToolsPanelHelper.Companion companion = EnterpriseCustomerServiceServerMessageListToolsPanelHelper.Companion;
        // Any exception, whether a protobuf parse failure or one thrown by the helper, is
        // swallowed and null is returned. Callers must treat null as having no banner list.
        try {
            return WwCustomer.RightBannerList.parseFrom(companion.getMergedPersonalRightBannerList(all));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public WebApiProxy getProxy() {
        return ProxyProvider.getProxy();
    }

    @Override
    public List<Activity> getRegisterActivityBeforeLogin() {
        return JsExtFuncRegister.INSTANCE.getActivities();
    }

    /**
     * Returns whatever getTabList returns right away, and also passes a later result through
     * resultCallback7.
     */
    @Override
    public List<CorpAppDetailModel> getRequestForeignerWorkBannerList(LocalJNI.ConversationKey conversationKey, boolean z, final ResultCallback7 resultCallback7) {
        // The anonymous ResultCallback11 adapts the helper's callback type to the caller's
        // ResultCallback7.
        return EnterpriseCustomerServiceServerMessageListToolsPanelHelper.Companion.getInstance().getTabList(conversationKey, z, new ResultCallback11() {
            @Override
            public void onResult(int retCode, @NotNull List<? extends CorpAppDetailModel> processFix) {
                // resultCallback7 may be null. In that case the asynchronous result is dropped,
                // and only the returned list reaches the caller.
                if (resultCallback7 != null) {
                    // The list is copied into a new ArrayList so that a List<? extends
                    // CorpAppDetailModel> can be handed over as List<CorpAppDetailModel>. The copy
                    // also means later changes on either side do not affect the other.
                    resultCallback7.onResult(retCode, new java.util.ArrayList<CorpAppDetailModel>(processFix));
                }
            }
        });
    }

    @Override
    public String getSdkLogDir() {
        return YZYReflectionUtil.getSdkLogDir();
    }

    @Override
    public String getSignature(String appId) {
        return WWAPIHelper.getAppSignature(appId);
    }

    @Override
    public WwMessage.ExtraSourceApp getSourceApp(WWMediaMessage message) {
        return WWAPIHelper.getExtraSourceApp(message);
    }

    /**
     * Returns false when WwUtil reports no top activity, because null is not an instance of
     * JsWebActivity.
     */
    @Override
    public boolean getTopActivityIsJsWebActivity() {
        return WwUtil.getTopActivity() instanceof JsWebActivity;
    }

    @Override
    public String getUnSupportUrl(String text) {
        return JsWebFragment.getUnSupportUrl(text);
    }

    @Override
    public Class<? extends Activity> getWWAPIActivityClass() {
        return WWAPIActivity.class;
    }

    /**
     * Returns null for a null fragment or any fragment that is not a JsWebFragment. The cast is
     * only reached after the type check.
     */
    @Override
    public WebViewWrapper getWebView_JsWebFragment(Fragment fragment) {
        if (!(fragment instanceof JsWebFragment)) {
            return null;
        }
        return ((JsWebFragment) fragment).getWebView();
    }

    @Override
    public List<ClickDebugItem> getZipAppDebugItemList() {
        return ZipAppDebug.INSTANCE.getDebugItemList();
    }

    @Override
    public String getZipAppDir_ZipAppManager() {
        return ZipAppManager.INSTANCE.getZipAppRootDir();
    }

    /**
     * Packs the three inputs into the arguments Bundle. setArguments must run before the fragment
     * is attached, which is why the Bundle is built here, before the fragment is returned.
     */
    @Override
    public Fragment getZipAppUpdateFragment(AppItemData appItemData, String title, boolean needAuth) {
        Fragment fragment = new ZipAppUpdateFragment();
        Bundle bundle = new Bundle();
        // AppItemData is stored as a Parcelable under the literal key "AppItemData". A reader must
        // use the same key and type.
        bundle.putParcelable("AppItemData", appItemData);
        bundle.putString(ZipAppUpdateFragment.topBarTitleKey, title);
        // needAuth is stored under ZipAppUpdateFragment.downloadFailedKey, so whoever reads that
        // key receives the needAuth value.
        bundle.putBoolean(ZipAppUpdateFragment.downloadFailedKey, needAuth);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the field mOpenWaterMask directly. Any fragment that is not a JsWebFragment, including
     * null, gives false.
     */
    @Override
    public boolean get_mOpenWaterMask_JsWebFragment(Fragment fragment) {
        if (!(fragment instanceof JsWebFragment)) {
            return false;
        }
        return ((JsWebFragment) fragment).mOpenWaterMask;
    }

    /**
     * Passes every argument unchanged to DocJsApiManager. Its release counterpart is
     * releaseDocJsApi.
     */
    @Override
    public void handleDocJsApi(String apiName, String url, Activity activity, String requestId, JSONObject jsonObject, DocJsApiCallback docJsApiCallback) {
        DocJsApiManager.INSTANCE.handleDocJsApi(apiName, url, activity, requestId, jsonObject, docJsApiCallback);
    }

    /**
     * Loads the URL through UrlAuthHelper rather than calling webView.loadUrl, so that helper's
     * auth handling applies to the load.
     */
    @Override
    public void handleWebViewLoadUrl(WebView webView, String url) {
        UrlAuthHelper.loadAuthUrl(webView, url);
    }

    @Override
    public void handleWechatProfile(Context context, Uri data, ICommonResultCallback callback) {
    }

    /**
     * Tells ZipAppManager that the app with this id was opened. Any bookkeeping by id happens
     * there.
     */
    @Override
    public void handleZipAppOpened(String appID) {
        ZipAppManager.INSTANCE.onZipAppOpened(appID);
    }

    /**
     * Creates a new ApprovalRouteRuleImpl on each call. Instances are not cached, so two calls
     * return two separate rules.
     */
    @Override
    public ApprovalRouteRule initApprovalRouteRule(boolean debug) {
        return new ApprovalRouteRuleImpl(debug);
    }

    @Override
    public Fragment initEnterpriseAppH5Fragment() {
        return new EnterpriseAppH5Fragment();
    }

    @Override
    public Fragment initTabAppFragment() {
        return new TabAppFragment();
    }

    @Override
    public void initVPNSdk(Context context) {
        YZYReflectionUtil.initVpnSdk(context);
    }

    @Override
    public boolean instanceOfEnterpriseAppH5Fragment(Fragment fragment) {
        return fragment instanceof EnterpriseAppH5Fragment;
    }

    @Override
    public boolean instanceOfTabAppFragment(Fragment fragment) {
        return fragment instanceof TabAppFragment;
    }

    @Override
    public boolean instanceofZipAppUpdateFragment(Fragment fragment) {
        return fragment instanceof ZipAppUpdateFragment;
    }

    @Override
    public boolean isCommonWebViewActivity(Activity activity) {
        return activity instanceof CommonWebViewActivity;
    }

    @Override
    public boolean isJsWebActivity(Activity activity) {
        return activity instanceof JsWebActivity;
    }

    @Override
    public boolean isJsWebFragment(Fragment fragment) {
        return fragment instanceof JsWebFragment;
    }

    /**
     * The three location checks and the stop call all go through the same PersistenceManager
     * singleton, so they share one state.
     */
    @Override
    public boolean isLocationOk_JsLbsPersistanceManager() {
        return PersistenceManager.getInstance().isLocationOk();
    }

    @Override
    public boolean isNeedReplaceHost(String url) {
        return QRJumpUtil.isNeedReplaceHost(url);
    }

    @Override
    public boolean isNeedSt(String url) {
        return QRJumpUtil.isNeedSt(url);
    }

    @Override
    public boolean isOnlyOneRefusedApp_JsLbsPersistanceManager() {
        return PersistenceManager.getInstance().isOnlyOneRefusedApp();
    }

    @Override
    public boolean isPersistenceLbsOn_JsLbsPersistanceManager() {
        return PersistenceManager.getInstance().isPersistenceLbsOn();
    }

    @Override
    public boolean isShareItemHasFile() {
        return WWAPIHelper.hasShareFile();
    }

    /**
     * url must not be null, because startsWith is called on it. The match is a plain prefix test
     * against the file root URL from ZipAppPaths.
     */
    @Override
    public boolean isStartsWith_ZipAppContainerUtil(String url) {
        return url.startsWith(ZipAppPaths.INSTANCE.getFileRootUrl());
    }

    /**
     * Only a JsWebActivity can be a verify page. Any other activity, or null, gives false.
     */
    @Override
    public boolean isVerifyWebPage(Activity activity) {
        if (!(activity instanceof JsWebActivity)) {
            return false;
        }
        return ((JsWebActivity)activity).isVerifyPage();
    }

    /**
     * Finds the activity of the class that WebNavigator names as the JsWebActivity class and asks
     * it whether it is a verify page. This requires that such an activity is on the stack and that
     * it is a JsWebActivity, since the result is cast and called without a check.
     */
    @Override
    public boolean isVerifyWebPagesWebActivity() {
        return ((JsWebActivity) ActivityStackManager2.getInstance().getActivityByClass(WebNavigator.getInstance().getJsWebActivityClass())).isVerifyPage();
    }

    @Override
    public boolean isZipForwardUrl(String url) {
        return ZipAppUrlHelper.INSTANCE.isShareUrl(url);
    }

    @Override
    public void jumpIlinkLiveWebActivity(Context context, String url) {
        Logger7.warn("WebApiImpl", "jumpIlinkLiveWebActivity", new RuntimeException("IlinkHelper missing!!!"));
    }

    /**
     * Passes "{}", an empty JSON object, as appExtra when the caller has no extra data.
     */
    @Override
    public boolean jumpToCollectWebFragment(Context context, String url) {
        return jumpToCollectWebFragment(context, url, "{}");
    }

    /**
     * Two conditions must both hold before anything opens: the context must be a SuperActivity,
     * which showCollectWeb needs, and the URL must be a collect URL by DocTypeManager's rules.
     * Otherwise the method returns false. If both hold, the result is whatever showCollectWeb
     * returns.
     */
    @Override
    public boolean jumpToCollectWebFragment(Context context, String url, String appExtra) {
        if (context instanceof SuperActivity && DocTypeManager.getInstance().isCollectUrl(url)) {
            return CollectWebPreloadManager.INSTANCE.showCollectWeb((SuperActivity) context, url, appExtra);
        }
        return false;
    }

    /**
     * A null linkMessage, or a link whose URL is not a collect URL, gives false without building
     * any JSON.
     */
    @Override
    public boolean jumpToCollectWebFragment(Context context, LinkMessageProto.LinkMessage linkMessage) {
        if (null == linkMessage) {
            return false;
        } else {
            // The link fields are byte arrays and are decoded as UTF-8 before use.
            String linkUrl = StringUtils3.bytesToUtf8(linkMessage.linkUrl);
            // Checks the URL here before building JSON. The three-argument overload checks it
            // again and adds the SuperActivity check.
            if (DocTypeManager.getInstance().isCollectUrl(linkUrl)) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", StringUtils3.bytesToUtf8(linkMessage.title));
                jsonObject.addProperty("summary", StringUtils3.bytesToUtf8(linkMessage.description));
                // The title and description are nested under "obj". For example, title "Plan" and
                // description "Draft" produce {"obj":{"title":"Plan","summary":"Draft"}}, which
                // becomes the appExtra string.
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.add("obj", jsonObject);
                return jumpToCollectWebFragment(context, linkUrl, jsonObject2.toString());
            }
            return false;
        }
    }

    @Override
    public void markRequestB2BWorkBannerList() {
    }

    /**
     * Sets a flag on the helper's companion, so it is visible to all code that reads it through
     * the companion.
     */
    @Override
    public void markRequestForeignerWorkBannerList() {
        EnterpriseCustomerServiceServerMessageListToolsPanelHelper.Companion.setSHasRequestForeignerTab(true);
    }

    @Override
    public void markRequestKFForeignerWorkBannerList() {
    }

    @Override
    public Bundle obtainBundle_JsWebFragment(String str, String str2, long j) {
        return JsWebFragment.obtainBundle(str, str2, j);
    }

    @Override
    public Intent obtainIntent_CommonWebViewActivity(Context context) {
        return new Intent(context, CommonWebViewActivity.class);
    }

    @Override
    public Intent obtainIntent_JsWebActivity(Context context, JsWebActivityParam jsWebActivityParam) {
        return JsWebActivity.createWebIntentFromOptions(context, jsWebActivityParam);
    }

    @Override
    public Intent obtainIntent_PersistenceLbsActivity(Context context) {
        return PersistenceLbsActivity.obtainIntent(context);
    }

    /**
     * Builds the widget Bundle without starting anything. The Bundle is whatever
     * MultiWindows.buildWidgetBundle produces for this item and activity.
     */
    @Override
    public Bundle obtainOfflineBundle_MultiWindows(AppItemData appItemData, FragmentActivity activity) {
        return MultiWindows.INSTANCE.buildWidgetBundle(appItemData, activity);
    }

    /**
     * Returns the verify-page Intent. isVerifyWebPage reports on pages of this kind once they are
     * running.
     */
    @Override
    public Intent obtainVerifyIntent_JsWebActivity(Context context, String str, boolean z) {
        return JsWebActivity.createVerifyPageIntent(context, str, z);
    }

    @Override
    public void open3rdAppForLogin(String str, ThirdAppLoginCallback loginCallback) {
        WWAPIHelper.openFor3rdLogin(str, loginCallback);
    }

    @Override
    public OpenApiEngineKey.VisualRange parseFromActivityResultIntent_VisualRangeWebActivity(Intent intent) {
        return null;
    }

    @Override
    public void preloadCollectWebFragment(@NonNull SuperActivity activity, int titleTextColor) {
        CollectWebPreloadManager.INSTANCE.preloadCollectWebFragment(activity, titleTextColor);
    }

    @Override
    public void processSTAuthAndVid(String url, long vid, STAuthCallback stAuthCallback) {
        OAuthHelper.processStAndVid(url, vid, stAuthCallback);
    }

    /**
     * Finds the JsWebActivity the same way isVerifyWebPagesWebActivity does and calls
     * refreshFragment on it. This has the same precondition: an instance of that class must be on
     * the stack.
     */
    @Override
    public void refreshTopJsWebActivity() {
        ((JsWebActivity) ActivityStackManager2.getInstance().getActivityByClass(WebNavigator.getInstance().getJsWebActivityClass())).refreshFragment();
    }

    @Override
    public void releaseCollectWebFragment(@NonNull SuperActivity activity) {
        CollectWebPreloadManager.INSTANCE.releaseCollectWebFragment(activity);
    }

    @Override
    public void releaseDocJsApi() {
        DocJsApiManager.INSTANCE.release();
    }

    @Override
    public void removeWebFragment_JsWebFragmentManager(String str, boolean z) {
        WebFragmentRegistry.getInstance().remove(str, z);
    }

    @Override
    public void removeWebSchemeInterface(WebSchemeInterface webSchemeInterface) {
        JsWebActivity.removeWebSchemeInterface(webSchemeInterface);
    }

    @Override
    public void removeWebViewCallback(MailLocalExport mailLocalExport) {
        JsWebActivity.removeWebViewCallback(mailLocalExport);
    }

    @Override
    public String replaceForwardUrl(String url) {
        return ZipAppUrlHelper.INSTANCE.toAppIdUrl(url);
    }

    /**
     * The fragment must be a JsWebFragment, because the cast is not guarded. Entries are keyed by
     * str, and removeWebFragment_JsWebFragmentManager removes them by the same key.
     */
    @Override
    public void saveWebFragment_JsWebFragmentManager(String str, Fragment fragment) {
        // The registry holds a SoftReference, so it does not keep the fragment alive on its own
        // and the garbage collector may clear it under memory pressure. Readers must be ready for
        // an empty reference.
        WebFragmentRegistry.getInstance().save(str, new SoftReference<>((JsWebFragment) fragment));
    }

    @Override
    public void setJsApiRegister(JsApiRegister jsApiRegister) {
        JsApiRegistry.setRegister(jsApiRegister);
    }

    @Override
    public void setJsApiRegister2(AgentLauncher agentLauncher) {
        JsApiRegistry.setRegister2(agentLauncher);
    }

    /**
     * The connection must be an HttpsURLConnection, because both setters cast to it. Both setters
     * must run before the connection connects for them to take effect.
     */
    @Override
    public void setSSLSocketFactoryAndHostnameVerifier(HttpURLConnection httpURLConnection) {
        // The same object serves as socket factory and hostname verifier
        PinnedSslSocketFactory socketFactory = SslFactoryHolder.getSocketFactory();
        ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(socketFactory);
        ((HttpsURLConnection) httpURLConnection).setHostnameVerifier(socketFactory);
    }

    /**
     * Stores the window's decor view in a static field of WebFragmentRegistry. A later call with
     * another window replaces it.
     */
    @Override
    public void setWindow_JsWebFragmentManager(Window window) {
        WebFragmentRegistry.rootView = (ViewParent) window.getDecorView();
    }

    @Override
    public void shareIlinkFeedMsg(LinkMessageProto.LinkMessage linkMessage) {
    }

    @Override
    public void startAdminPage(WwRichmessage.JobSummarySuperAdminMsg jobSummarySuperAdminMsg) {
        JobSummaryUtil.startSuperAdmin(jobSummarySuperAdminMsg);
    }

    @Override
    public void startAndroidWebActivityOnlyOpen(Activity activity, String str, String str2, boolean z, boolean z2) {
        AndroidWebViewActivity.startOnlyOpen(activity, str, str2, z, z2);
    }

    @Override
    public void startAuthWebActivity(String uri, String title) {
        CommonWebViewActivity.startAuthWebPage(uri, title);
    }

    @Override
    public void startJsFullScreenWebActivity(Context context, String uri, String title) {
        CommonWebViewActivity.startFullScreen(context, uri, title);
    }

    @Override
    public void startJsWebActivityWhithoutMoreOperation(Context context, String uri, String title) {
    }

    @Override
    public void startLeaderPage(WwRichmessage.JobSummaryLeaderMsg jobSummaryLeaderMsg) {
        JobSummaryUtil.startLeader(jobSummaryLeaderMsg);
    }

    @Override
    public void startWebActivity(String str, String str2) {
        CommonWebViewActivity.startWebPage(str, str2);
    }

    @Override
    public void startWebActivity(String str, String str2, String str3) {
        CommonWebViewActivity.startWebPageWithReferer(str, str2, str3);
    }

    @Override
    public void startWebActivity(String str, String str2, long j, int i, boolean z, boolean z2) {
        CommonWebViewActivity.startWebPageWithOptions(str, str2, j, i, z, z2);
    }

    @Override
    public void startWebActivity(String str, String str2, long j, long j2, int i, long j3, int i2, int i3, boolean z) {
        CommonWebViewActivity.startWebPageWithIds(str, str2, j, j2, i, j3, i2, i3, z);
    }

    /**
     * Does the same as startWebActivityForAuth_JsWebActivity with two strings. Both call
     * JsWebActivity.startOpenApiUrl2.
     */
    @Override
    public void startWebActivityForAuth(String str, String str2) {
        JsWebActivity.startOpenApiUrl2(str, str2);
    }

    @Override
    public void startWebActivityForAuth_JsWebActivity(String str, String str2) {
        JsWebActivity.startOpenApiUrl2(str, str2);
    }

    @Override
    public void startWebActivityForAuth_JsWebActivity(Context context, String str, String str2, String str3, boolean z, Intent intent) {
        JsWebActivity.startOpenApiPage(context, str, str2, str3, z, intent);
    }

    @Override
    public void startWebActivityForBBS_BbsWebActivity() {
        BbsWebActivity.startBBS();
    }

    @Override
    public void startWebActivityForBBS_BbsWebActivity(String str) {
        BbsWebActivity.startBBSWithUrl(str);
    }

    @Override
    public void startWebActivityForBarAdd(Context context, int i, String str, String str2, String str3, boolean z, long j) {
        JsWebActivity.startWebForBarAdd(context, i, str, str2, str3, z, j);
    }

    /**
     * These three overloads go to different JsWebLauncher methods. Which one runs depends on the
     * fourth parameter: a String, a boolean, or none.
     */
    @Override
    public void startWebActivityForCommon(Context context, String str, String str2, String str3, int i) {
        JsWebLauncher.launchCommonWithAppId(context, str, str2, str3, i);
    }

    @Override
    public void startWebActivityForCommon(Context context, String str, String str2, boolean z, int i) {
        JsWebLauncher.launchCommonWithAuth(context, str, str2, z, i);
    }

    @Override
    public void startWebActivityForCommon(Context context, String str, String str2, int i) {
        JsWebLauncher.launchCommon(context, str, str2, i);
    }

    @Override
    public void startWebActivityForCommon_JsWebActivity(Context context, String str, String str2) {
        JsWebActivity.startWebForCommon(context, str, str2);
    }

    @Override
    public void startWebActivityForCommon_JsWebActivity(Context context, String str, String str2, int i, boolean z) {
        JsWebActivity.startWebForCommonWithAuth(context, str, str2, i, z);
    }

    @Override
    public void startWebActivityForCommon_JsWebActivity(Context context, String str, String str2, String str3, boolean z, String str4, long j, Intent intent) {
        JsWebActivity.startWebWithIntent(context, str, str2, str3, z, str4, j, intent);
    }

    @Override
    public void startWebActivityForCommon_JsWebActivity(Context context, String str, String str2, String str3, boolean z, String str4, long j, boolean isShowMenu, Intent intent) {
        JsWebActivity.startWebWithSendAuth(context, str, str2, str3, z, str4, j, isShowMenu, intent);
    }

    @Override
    public void startWebActivityForCommon_JsWebActivity(String str, Context context, String str2, String str3, String str4, boolean z, String str5, long j, boolean isShowMenu, Intent intent) {
        JsWebActivity.startWebWithReportUid(str, context, str2, str3, str4, z, str5, j, isShowMenu, intent);
    }

    /**
     * Reporting and the launch depend on openApiUserVid. Only a positive vid produces an app-event
     * report.
     */
    @Override
    public void startWebActivityForFloatWindow_JsWebActivity(long openApiUserVid, int type, String url, Context context) {
        // A vid of 0 or less skips the report and opens the float window with an empty title.
        if(openApiUserVid > 0) {
            // One timestamp and one device id are read once and used for both the event key and
            // the report, so the two carry identical values.
            long j = System.currentTimeMillis();
            String str = WwUtil.getDeviceId();
            AppEventKey.Key key = new AppEventKey.Key(type, 2, j, 0, openApiUserVid, 0, str, true);
            // Repeats the key's eight values and adds a final argument of 3. The key itself is
            // built without that value.
            OpenApiManager.getInstance().reportAppEvent(type, 2, j, 0, openApiUserVid, 0, str, true, 3);
            // The key travels with the launch, so the opened page gets the same event data that
            // was just reported.
            JsWebActivity.startWebForFloatWindowWithReport(key, context, "", url);
        } else {
            JsWebActivity.startWebForFloatWindow(context, "", url);
        }
    }

    @Override
    public void startWebActivityForLishi(Context context, String str, String str2, String str3, boolean z, String str4, String str5) {
        JsWebActivity.startWebWithCookie(context, str, str2, str3, z, str4, str5);
    }

    @Override
    public void startWebActivityForWorkflow(String str, String str2, int i, String str3) {
        JsWebActivity.startWebForWorkflow(str, str2, i, str3);
    }

    @Override
    public void startWebActivityOnlyOpen(String str, String str2, boolean z, boolean z2) {
        CommonWebViewActivity.startWebPageOnlyOpen(str, str2, z, z2);
    }

    @Override
    public void startWebActivityWithHideMoreMenu_CommonWebViewActivity(String str, String str2) {
        CommonWebViewActivity.startWebPageWithHideMoreMenu(str, str2);
    }

    @Override
    public void startWebActivity_CommonWebViewActivity(String str, Mail mail, int i, String str2) {
        CommonWebViewActivity.startWebPageWithMail(str, mail, i, str2);
    }

    @Override
    public void startWebActivity_CommonWebViewActivity(String str, String str2, long j, long j2, int i, long j3, int i2, int i3, boolean z) {
        CommonWebViewActivity.startWebPageWithIds(str, str2, j, j2, i, j3, i2, i3, z);
    }

    @Override
    public void startWebActivity_QRJumpUtil(String str) {
        QRJumpUtil.startWebActivity(str);
    }

    /**
     * activity must be a FragmentActivity, because it is cast without a check before being passed
     * to MultiWindows.
     */
    @Override
    public void startWidget(String str, String str2, Activity activity, WidgetStarter.StartCallback callback) {
        MultiWindows.WindowExtra windowExtra = ZipAppManager.INSTANCE.getWindowExtra(str, str2);
        MultiWindows.INSTANCE.startWidget(str, windowExtra, (FragmentActivity) activity, callback);
    }

    /**
     * Stops every persistent location session through the same PersistenceManager singleton that
     * isPersistenceLbsOn_JsLbsPersistanceManager reads.
     */
    @Override
    public void storpAllPersistanceLbs_JsLbsPersistanceManager() {
        PersistenceManager.getInstance().stopAllPersistanceLbs();
    }

    /**
     * Does nothing for a null fragment or any fragment that is not a JsWebFragment. Only a
     * JsWebFragment gets the color update.
     */
    @Override
    public void updatePageColor_JsWebFragment(Fragment fragment, boolean z) {
        if (!(fragment instanceof JsWebFragment)) {
            return;
        }
        ((JsWebFragment) fragment).updatePageColor(z);
    }

    /**
     * Unlike the one-URL overload, this one builds a window extra before fetching.
     */
    @Override
    public void fetchAndStartWidget(String str, String str2, Activity activity) {
        // The parameters are passed in swapped order: str2 first, then str. So str2 is the key
        // that getWindowExtra and fetchAndStartWidget both receive first.
        MultiWindows.WindowExtra windowExtra = ZipAppManager.INSTANCE.getWindowExtra(str2, str);
        // A null activity is passed on as null. A non-null activity must be a FragmentActivity, or
        // the cast throws. No start callback is passed.
        FragmentActivity fragmentActivity = activity != null ? (FragmentActivity) activity : null;
        MultiWindows.INSTANCE.fetchAndStartWidget(str2, windowExtra, fragmentActivity, null);
    }

    /**
     * Unlike fetchAndStartWidget, this keeps the parameters in the order it received them when
     * building the window extra.
     */
    @Override
    public void checkUpdateAndStartWidget(String str, String str2, AppItemData appItemData, FragmentActivity activity) {
        MultiWindows.WindowExtra windowExtra = ZipAppManager.INSTANCE.getWindowExtra(str, str2);
        MultiWindows.INSTANCE.checkUpdateAndStartWidget(appItemData, windowExtra, activity);
    }

    @Override
    public Intent createIntentForH5Selector(Context context, String str) {
        return null;
    }

    @Override
    public Intent createIntentForH5Selector(Context context, String str, OpenApiEngineKey.VisualRange range) {
        return null;
    }

    /**
     * Returns the extra's key as a literal, so callers outside the module can put the extra
     * without referring to JsWebFragment.
     */
    @Override
    public String extraWebHideTabAppFloat_JsWebFragment() {
        return "extra_web_hide_tab_app_float";
    }

    @Override
    public long getCurExternalVid(SuperActivity activity) {
        return 0L;
    }

    /**
     * Returns a fixed literal prefix. isStartsWith_ZipAppContainerUtil does not use it; that
     * method checks against ZipAppPaths' file root URL.
     */
    @Override
    public String getZipAppPrefix_ZipAppContainerUtil() {
        return "zipapp://appid.";
    }

    @Override
    public String get_WECHAT_OFFICIAL_ACCOUNT_PREFIX() {
        return "https://mp.weixin.qq.com";
    }

}
