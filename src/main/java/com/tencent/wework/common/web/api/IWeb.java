/*
 * Declares the contract for the web layer. It covers starting web and JS web activities through
 * many overloads, building the Intents, Bundles and Fragments they use, offline zip apps and
 * widgets, persistent location, work banner lists and JS API hooks. The interface holds no state.
 * Results reach callers either as return values or through callback parameters such as
 * STAuthCallback, ICommonStringCallback and ImageLoadCallback. Several declarations come in
 * matching pairs, for example addWebViewCallback with removeWebViewCallback,
 * preloadCollectWebFragment with releaseCollectWebFragment, and
 * saveWebFragment_JsWebFragmentManager with removeWebFragment_JsWebFragmentManager.
 */
package com.tencent.wework.common.web.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.api.model.WWMediaMessage;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.OpenApiEngineKey;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.setting.api.ClickDebugItem;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.wwl.appfunext.api.IAppExtAgent;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONObject;

import unnamed.ThirdAppLoginCallback;
import unnamed.WebApiProxy;
import unnamed.DocJsApiCallback;
import unnamed.ApprovalRouteRule;
import unnamed.AgentLauncher;
import unnamed.WidgetStarter;
import unnamed.JsApiRegister;
import unnamed.ResultCallback7;
import unnamed.CorpAppDetailModel;
import unnamed.STAuthCallback;
import unnamed.WebSchemeInterface;
import unnamed.MailLocalExport;
import unnamed.JsWebActivityParam;
import unnamed.WebViewWrapper;
import unnamed.ImageLoadCallback;

/**
 * The implementation is named by a string rather than a class literal, so the compiler will not
 * catch a rename or move of that class; the string must be kept in step by hand.
 */
@ImplApi(name = "com.tencent.wework.common.web.WebApiImpl")
public interface IWeb extends IApi {
    @Export(types = {"mail", "local"})
    public void addWebViewCallback(final MailLocalExport webViewease);

    @Export(types = {"mail", "local"})
    public void removeWebViewCallback(final MailLocalExport webViewBase);

    public void clearAllWebViewCache(final boolean bAllBrowser);

    /**
     * Works only by changing the passed connection and returns nothing. Settings on an
     * HttpURLConnection take effect only if they are applied before it connects, so call this
     * before connect or any read of the response.
     */
    public void setSSLSocketFactoryAndHostnameVerifier(final HttpURLConnection conn);

    public boolean isNeedSt(final String strUrl);

    /**
     * Returns void, so the outcome of the authentication and vid step is reported only through the
     * callback.
     */
    public void processSTAuthAndVid(final String url, long ourCorpId, final STAuthCallback callback);

    /**
     * ourCorpId is a nullable boxed Long, so callers may pass null. The string result comes back
     * through the listener, not as a return value.
     */
    public void RequestCST(final ICommonStringCallback listener, @Nullable final Long ourCorpId);

    public void setWindow_JsWebFragmentManager(final Window window);

    public void initVPNSdk(final Context context);

    public void MiniSDKManager_processVpnResult(final Uri uri);

    public void YZYMiniSDKMgr_processVpnResult(final Uri uri);

    public String getSdkLogDir();

    public void open3rdAppForLogin(final String schemeUrl, final ThirdAppLoginCallback callback);

    public void handleWechatProfile(final Context context, final Uri uri,
            final ICommonResultCallback listener);

    /**
     * Three overloads share this name: url plus corpName, url alone, and a LinkMessage. Each
     * returns a boolean result.
     */
    public boolean jumpToCollectWebFragment(final Context from_ctx, final String url,
            final String corpName);

    public boolean jumpToCollectWebFragment(final Context from_ctx, final String url);

    public boolean jumpToCollectWebFragment(final Context from_ctx,
            final LinkMessageProto.LinkMessage linkMessage);

    public void preloadCollectWebFragment(@NonNull SuperActivity activtiy, @IdRes int fragment_id_resource);

    public void releaseCollectWebFragment(@NonNull SuperActivity activtiy);

    public boolean isCommonWebViewActivity(final Activity activity);

    public boolean isVerifyWebPagesWebActivity();

    public void startJsWebActivityWhithoutMoreOperation(final Context context, final String strTitle, final String strUrl);

    public void startWebActivityForAuth(final String strUrl, final String strTitle);

    /**
     * The startWebActivity overloads differ in their trailing parameters. This one adds vid, base
     * font size and two font flags. The next one adds oldCorpId, a conversation id, type, scenes
     * and a close flag. The shortest takes only url and title.
     */
    public void startWebActivity(final String strUrl, final String strTitle, final long nVid,
            final int nBaseFontSize,
            final boolean bEnableHtmlFontSize, final boolean bEnableAdjustFontSize);

    public void startWebActivity(final String strUrl, final String strTitle, final long vid,
            final long oldCorpId, final int nBaseFontSize, final long nConvId, final int type,
            final int scenes, final boolean showCloseActivity);

    @Export(types = {"mail", "local"})
    public void startWebActivityForCommon(final Context ctx, final String url, final String title,
            final boolean bFromForward, final int defaultFont);

    public void startWebActivityForCommon_JsWebActivity(final Context context, final String strUrl, final String strTitle,
            final int nOa, final boolean bLightStatusBar);

    public void startWebActivityForCommon_JsWebActivity(final Context context, final String strUrl, final String strTitle);

    /**
     * Unlike the other JS web overloads, this one puts the service id first. Url, title,
     * fingerprint and schema url are all Strings, so a swapped argument still compiles.
     */
    public void startWebActivityForCommon_JsWebActivity(final String strServiceId, final Context context, final String strUrl, final String strTitle,
            final String strFingerPrint, final boolean bStartNewActivity, final String schemaUrl, final long vid, final boolean bLightStatusBar, final Intent intent);

    public void startJsFullScreenWebActivity(final Context context, final String strUrl, final String strTitle);

    /**
     * In this overload and the next, the service id sits after bStartNewActivity, and the Intent
     * is always the last parameter.
     */
    public void startWebActivityForCommon_JsWebActivity(final Context ctx, final String url, final String strTitle,
            final String strFingerPrint, final boolean bStartNewActivity, final String strServiceId, final long nVid,
            final Intent intent);

    /**
     * Same as the overload above, with an extra isSchoolNonWeb flag placed just before the Intent.
     */
    public void startWebActivityForCommon_JsWebActivity(final Context ctx, final String url, final String strTitle,
            final String strFingerPrint, final boolean bStartNewActivity, final String strServiceId, final long nVid,
            final boolean isSchoolNonWeb, final Intent intent);

    public void startWebActivityForLishi(final Context ctx, final String url, final String title, final String historyInfo, final boolean newActivity, final String serviceId, final String scene);

    /**
     * The startWebActivityForCommon overloads are told apart by what comes before defaultFont: a
     * boolean bFromForward, a String fingerPrint, or nothing.
     */
    @Export(types = {"mail", "local"})
    public void startWebActivityForCommon(final Context ctx, final String url, final String title,
            final String fingerPrint, final int defaultFont);

    public Intent obtainIntent_CommonWebViewActivity(final Context context);

    @Export(types = {"mail", "local"})
    public void startWebActivityForCommon(final Context ctx, final String url, final String title,
            final int defaultFont);

    public void startWebActivity(final String strUrl, final String strTitle);

    /**
     * appid is an int here, and cgiTimestamp is a long passed along with the app name and the
     * bFromTab flag.
     */
    public void startWebActivityForBarAdd(final Context ctx, final int appid, final String url,
            final String title, final String appName, final boolean bFromTab,
            final long cgiTimestamp);

    public void startWebActivityForAuth_JsWebActivity(final String strUrl, final String strTitle);

    public void startWebActivityOnlyOpen(final String strUrl, final String strTitle,
            final boolean bEnableHtmlFontSize, final boolean bEnableAdjustFontSize);

    public void startAndroidWebActivityOnlyOpen(final Activity fromActivity, final String strUrl, final String strTitle,
            final boolean bEnableHtmlFontSize, final boolean bEnableAdjustFontSize);

    public void startAdminPage(WwRichmessage.JobSummarySuperAdminMsg msg);

    public void startLeaderPage(WwRichmessage.JobSummaryLeaderMsg msg);

    public boolean getTopActivityIsJsWebActivity();

    public void handleDocJsApi(String pageId, String tapId,
            Activity context,
            String callbackId, JSONObject params, DocJsApiCallback callback);

    public void releaseDocJsApi();

    /**
     * This overload of the auth launcher takes a Context, a descriptor, a showHttpSsl flag and an
     * Intent. The shorter one takes only url and title.
     */
    public void startWebActivityForAuth_JsWebActivity(final Context ctx, final String url, final String title,
            final String descriptor, final boolean showHttpSsl,
            final Intent data);

    public Intent getILinkLiveWebIntent(final Context ctx, final String strUrl);

    public Intent getILinkLiveIntentForEdit(final Context ctx, final String strUrl);

    /**
     * The corp id is an int here, while other launchers take corp ids as long.
     */
    public void startWebActivityForWorkflow(final String strUrl, final String strTitle,
            final int nCorpId,
            final String strServiceId);

    public long getCurExternalVid(SuperActivity activity);

    public void jumpIlinkLiveWebActivity(Context ctx, String url);

    public void shareIlinkFeedMsg(LinkMessageProto.LinkMessage msg);

    public boolean isJsWebActivity(Activity activity);

    /**
     * Here fingerPrint is an int, while the other launchers take the fingerprint as a String.
     */
    public void startWebActivity_CommonWebViewActivity(final String strUrl, final Mail mail, final int fingerPrint, final String strTitle);

    @Export(types = {"mail", "local"})
    public void addWebSchemeInterface(final WebSchemeInterface scheme);

    @Export(types = {"mail", "local"})
    public void removeWebSchemeInterface(final WebSchemeInterface scheme);

    /**
     * This overload takes the title before the url, the reverse of the other startWebActivity
     * overloads. Both are Strings, so swapping them compiles silently.
     */
    @Export(types = {"mail", "local"})
    public void startWebActivity(final String title, final String url, final String cookies);

    /**
     * Same parameter list as the second startWebActivity overload, except that the last flag is
     * showMuteNotify rather than showCloseActivity.
     */
    public void startWebActivity_CommonWebViewActivity(final String strUrl, final String strTitle,
            final long nVid, final long oldCorpId, final int nBaseFontSize, final long nConvId,
            final int type, final int scenes, final boolean showMuteNotify);

    public void startWebActivityWithHideMoreMenu_CommonWebViewActivity(final String strUrl, final String strTitle);

    /**
     * Returns a raw Class, so callers get no compile-time type for the activity.
     * getWWAPIActivityClass, by contrast, is bounded to Activity.
     */
    public Class getCommonWebViewActivityClass();

    @Export(types = {"mail", "local"})
    public Class getJsWebActivityClass();

    public void startWebActivityForFloatWindow_JsWebActivity(final long corpId, final int notifyId, final String strTitle, final Context context);

    public void deleteOldOfflineZips();

    public String getZipAppPrefix_ZipAppContainerUtil();

    public void clearZipAppFilesExceptMain();

    public String getZipAppDir_ZipAppManager();

    public boolean isStartsWith_ZipAppContainerUtil(final String url);

    public void startWebActivity_QRJumpUtil(final String strUrl);

    public Class<? extends Activity> getEnterpriseCustomerServiceServerMessageListToolsPanelActivityClass();

    public void startAuthWebActivity(final String strUrl, final String strTitle);

    public void handleZipAppOpened(final String appId);

    public Bundle obtainOfflineBundle_MultiWindows(final AppItemData itemData, final FragmentActivity activity);

    /**
     * showHttpSsl is passed along with the item and url. instanceofZipAppUpdateFragment tests
     * whether a Fragment is of the type returned here.
     */
    public Fragment getZipAppUpdateFragment(final AppItemData itemData, final String strUrl, final boolean showHttpSsl);

    public void checkUpdateAndStartWidget(final AppItemData itemData, final FragmentActivity activity);

    public boolean instanceofZipAppUpdateFragment(final Fragment fragment);

    public ApprovalRouteRule initApprovalRouteRule(final boolean checkSpaceUser);

    /**
     * Like initEnterpriseAppH5Fragment, this hands back a plain Fragment. The paired instanceOf
     * method is the way to recognise it later.
     */
    public Fragment initTabAppFragment();

    public boolean instanceOfTabAppFragment(final Fragment fragment);

    public boolean isShareItemHasFile();

    public void fetchAndStartWidget(final String packageName, final Activity activity);

    /**
     * Here appPath comes before packageName, while fetchAndStartWidget and startWidget take
     * packageName first. Both are Strings, so the compiler does not check the order.
     */
    public void checkUpdateAndStartWidget(final String appPath, final String packageName, final AppItemData itemData, final FragmentActivity activity);

    public void fetchAndStartWidget(final String packageName, final String appPath, final Activity activity);

    /**
     * The only widget starter declared with a callback parameter, so it is the one to use when the
     * caller needs to hear back.
     */
    public void startWidget(final String packageName, final String appPath, final Activity activity, final WidgetStarter.StartCallback callback);

    public void downloadOfflineApp(final AppItemData itemData);

    public String getSignature(final String data);

    public List<ClickDebugItem> getZipAppDebugItemList();

    public void startWebActivityForBBS_BbsWebActivity(final String strUrl);

    public void startWebActivityForBBS_BbsWebActivity();

    /**
     * Returns a list directly and also takes a ResultCallback7, so data can reach the caller both
     * ways. The needUpdate flag is passed alongside the conversation key.
     */
    public List<CorpAppDetailModel> getRequestForeignerWorkBannerList(final LocalJNI.ConversationKey conversationKey, final boolean needUpdate, final ResultCallback7 callback);

    public void markRequestForeignerWorkBannerList();

    public void markRequestKFForeignerWorkBannerList();

    public void markRequestB2BWorkBannerList();

    public WwCustomer.RightBannerList getMergedPersonalRightBannerList(final boolean needUpdate);

    public String getUnSupportUrl(final String url);

    public String getAppContainerByUrl(final String url);

    /**
     * The return type is a boxed Integer even though defaultValue is a primitive int. Unboxing the
     * result into an int throws NullPointerException if it is ever null.
     */
    public Integer getInteger(final Bundle bundle, final String key, final int defaultValue);

    public String get_WECHAT_OFFICIAL_ACCOUNT_PREFIX();

    public String getDebugZipAppFrefix_ZipAppDebug();

    public String getCurrentLoadUrl(final Activity activity);

    public String getFileNameFromRequest_JsWebFragment(final String url, final String contentDisposition, final String mimetype);

    public void setJsApiRegister(final JsApiRegister register);

    public void setJsApiRegister2(final AgentLauncher launcher);

    public Fragment initEnterpriseAppH5Fragment();

    public boolean instanceOfEnterpriseAppH5Fragment(final Fragment fragment);

    /**
     * Takes the url together with two environment id strings and returns a String.
     */
    public String debugReplaceUrl(final String url, final String senvId, final String envId);

    public WebViewWrapper getWebView_JsWebFragment(final Fragment fragment);

    public boolean isVerifyWebPage(Activity activity);

    public List<Activity> getRegisterActivityBeforeLogin();

    public boolean isNeedReplaceHost(final String url);

    public boolean isZipForwardUrl(final String url);

    public void refreshTopJsWebActivity();

    /**
     * Fragments are keyed by the id string. Removal takes the same kind of id plus an isRelease
     * flag.
     */
    public void saveWebFragment_JsWebFragmentManager(final String id, final Fragment fragment);

    public void removeWebFragment_JsWebFragmentManager(final String id, final boolean isRelease);

    public void storpAllPersistanceLbs_JsLbsPersistanceManager();

    public boolean isPersistenceLbsOn_JsLbsPersistanceManager();

    public boolean isLocationOk_JsLbsPersistanceManager();

    public boolean isOnlyOneRefusedApp_JsLbsPersistanceManager();

    public Intent obtainIntent_PersistenceLbsActivity(final Context context);

    /**
     * The WebView parameter is the class imported from the SDK package above, not
     * android.webkit.WebView.
     */
    public void handleWebViewLoadUrl(final WebView webView, final String URL);

    public List<IAppExtAgent> getCheckPassedRegisterList();

    public String replaceForwardUrl(final String url);

    /**
     * authFlag is a long, passed with the url and an extra header string to build the returned
     * Bundle.
     */
    public Bundle obtainBundle_JsWebFragment(final String url, final String extraHeader, final long authFlag);

    public Class getJsOpenEnterpriseChatClass();

    public Class getJsUpdateChatClass();

    public String extraWebHideTabAppFloat_JsWebFragment();

    /**
     * showMoreMenu is a plain boolean. The url and context are the only other inputs to the
     * Intent.
     */
    public Intent obtainVerifyIntent_JsWebActivity(final Context context, final String url, final boolean showMoreMenu);

    public boolean isJsWebFragment(final Fragment fragment);

    public void updatePageColor_JsWebFragment(final Fragment fragment, final boolean isInit);

    /**
     * Like the other _JsWebFragment helpers, this takes a plain Fragment, so the type is not
     * checked at compile time; isJsWebFragment tests it at run time.
     */
    public boolean get_mOpenWaterMask_JsWebFragment(final Fragment fragment);

    public Intent createIntentForH5Selector(final Context context, final String url);

    public Intent createHomeSchoolSendMsgJsWebActivity(final Context context, final String title, final String url);

    /**
     * Overload that adds a VisualRange. parseFromActivityResultIntent_VisualRangeWebActivity reads
     * a VisualRange back out of a result Intent.
     */
    public Intent createIntentForH5Selector(final Context context, final String url, final OpenApiEngineKey.VisualRange visualRange);

    /**
     * All launch options travel in the single JsWebActivityParam object instead of a long
     * parameter list.
     */
    public Intent obtainIntent_JsWebActivity(final Context context, final JsWebActivityParam param);

    public WwMessage.ExtraSourceApp getSourceApp(final WWMediaMessage msg);

    public OpenApiEngineKey.VisualRange parseFromActivityResultIntent_VisualRangeWebActivity(final Intent data);

    public Class<? extends Activity> getWWAPIActivityClass();

    public WebApiProxy getProxy();

    /**
     * Returns void, so the image reaches the caller only through loadCallback.
     */
    public void JsWebviewActivity_loadImage(final String url, final ImageLoadCallback loadCallback);

    /**
     * Receives both an already decoded Bitmap and the video and image urls, plus an isGif flag,
     * together with the activity.
     */
    public void JsWebviewActivity_onImageLongPress(final Activity activity, final Bitmap bitmap, final String videoUrl, final String url, final boolean isGif);
}
