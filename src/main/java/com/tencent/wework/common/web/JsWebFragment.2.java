package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.Nullable;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ForbidUrlService;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.model.User;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import unnamed.PrivateJsBridgeApi;
import unnamed.StringUtil;
import unnamed.PermissionHelper;
import unnamed.JsBridgeApi;
import unnamed.JsApiBase;
import unnamed.ContactSelectRouter;
import unnamed.ProxyManager;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.ActivityPresenter;
import unnamed.VoipManager;
import unnamed.ResStrings;
import unnamed.CollectionEntity;
import unnamed.WebViewWrapper;
import unnamed.ToastUtil2;
import unnamed.FavoriteManager;
import unnamed.InterruptMenuHost;
import unnamed.MessageManager;
import unnamed.ProxyUrlUtil;
import unnamed.WebViewMenuBuilder;
import unnamed.OpenApiManager;
import unnamed.Logger7;
import unnamed.ShareHelper2;
import unnamed.DefaultJsBridgeApi;
import unnamed.ZipAppUrlHelper;
import unnamed.SendOptions;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {
    public static boolean DEBUG = false;
    public Activity mActivity;
    public Context mContext;
    private int mFromType;
    private Mail mMail;
    private int mMailAttachmentIndex;
    private long mMessageId;
    private long mMessageRemoteId;
    private int mMessageSubId;
    private MultiWindows.WindowExtra multiWindowExtra = null;
    MultiWindows_WindowUri multiWindowUri = null;
    /**
     * Starts true and is only ever cleared, in checkOAuth, once the continue_visit confirmation
     * page has been chosen for loading.
     */
    private boolean mNeedBlock = true;
    public WebViewMenuBuilder mMenuBuilder = null;
    public WebViewWrapper mWebView = null;
    private String mUrl = null;
    private String mOriginalUserAgent = null;
    private boolean mLoadingUrl = false;
    private boolean mReqestSessionKey = false;
    private long mConvId = 0;
    private String mBanner = "";
    private String mCurPageUrl;
    private HashSet<String> mNoAuthUrlSet;
    private int oldRequestOrientation;
    private String waittingProxyUrl;

    /**
     * Three gates in order: a matched app id, the user-data switch, then the OS permission. Only
     * then does checkUserPermission apply the per-app decision.
     */
    final void checkPermission(final JsApiBase jsApi, final String apiName, final int permissionType, final Bundle data) {
        final long appId = getMatchedAppId();
        Logger7.log(4, "JsWebFragment", "checkPermission appId:" + appId + " permissionType:" + permissionType);
        // Zero means no app matched the page, so the call fails with code 3.
        if (appId == 0) {
            jsApi.notifyFail(apiName, 3, "unknown appId.");
            return;
        }
        // Blocked only when user data is disabled and this jsApi may not call its event.
        if (!WwUtil.JsapiConfig.isUserDataEnabled() && !jsApi.canJsCall(jsApi.event)) {
            jsApi.notifyFail(apiName, 3, "ww304JsapiUserDataEnable false");
            return;
        }
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean hasPermission) {
                if (hasPermission) {
                    JsWebFragment.this.checkUserPermission(appId, jsApi, apiName, permissionType, data);
                } else {
                    jsApi.notifyFail(apiName, 2, "no permission");
                }
            }
        };
        // Types map to step count (0), contacts (1) and calendar (2), the same mapping
        // checkUserPermission uses.
        switch (permissionType) {
            case 0:
                PermissionHelper.requestStepCountPermission(getActivity(), callback);
                break;
            case 1:
                PermissionHelper.requestContactsPermission(getActivity(), callback);
                break;
            case 2:
                PermissionHelper.requestCalendarPermission(getActivity(), callback);
                break;
        }
    }

    private void checkUserPermission(long appId, JsApiBase jsApi, String apiName, int permissionType, Bundle data) {
        int result = OpenApiManager.getInstance().GetShouldAskUserPermission(appId, permissionType);
        Logger7.log(4, "JsWebFragment", "checkPermission result :" + result);
        // 0: already granted, 1: ask the user, 2: refused
        if (result != 0) {
            // Any result other than 0, 1 or 2 returns without performing the action.
            switch (result) {
                case 1:
                    showPermissionConfirmDialog(appId, jsApi, apiName, permissionType, data);
                    break;
                case 2:
                    jsApi.notifyFail(apiName, 2, "error_not_authorized");
                    break;
            }
            return;
        }
        switch (permissionType) {
            case 0:
                getStepCount(jsApi, apiName);
                break;
            case 1:
                readContacts(jsApi, apiName);
                break;
            case 2:
                writeCalendar(jsApi, apiName, data);
                break;
        }
    }

    /**
     * The private bridge is used only when hasPrivatePermission is true.
     */
    private JsBridgeApi chooseJsBridgeApi() {
        if (hasPrivatePermission()) {
            return PrivateJsBridgeApi.INSTANCE;
        }
        return DefaultJsBridgeApi.INSTANCE;
    }

    /**
     * Audio is requested after camera. The camera starts in the audio callback with request code
     * 1111.
     */
    private void addVideoFromCamera() {
        PermissionHelper.requestCameraPermission(getActivity(), new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean hasPermission) {
                PermissionHelper.requestAudioPermission(JsWebFragment.this.getActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void call(boolean audioPer) {
                        String outputFile = TakePhotoUtil.getOutputFilePath();
                        Bundle bundle = new Bundle();
                        ActivityPresenter.startCameraForResult(JsWebFragment.this.getActivity(), outputFile, bundle, 1111, VoipManager.getInstance().checkVoip(true));
                    }
                });
            }
        });
    }

    /**
     * oldRequestOrientation is overwritten on every call, even when the orientation is left
     * unchanged.
     */
    private void changeOrientationForFullScreenVedio(int orientation) {
        Activity activity = this.mActivity;
        if (activity == null) {
            return;
        }
        if (orientation != (this.oldRequestOrientation = activity.getRequestedOrientation())) {
            this.mActivity.setRequestedOrientation(orientation);
            Logger7.info("JsWebFragment.FullScreen", "set request orientation for full screen: ", orientation);
        }
    }

    /**
     * Without a ForbidUrlService the callback gets 0 at once, the same value a service could
     * report.
     */
    private void checkForbidUrlBeforeLoad(ICommonResultCallback waitingForProxyCallback) {
        ForbidUrlService fu = ForbidUrlService.getService();
        if (fu != null) {
            fu.isAllowLoadUrl(this.mUrl, waitingForProxyCallback);
        } else {
            waitingForProxyCallback.onResult(0);
        }
    }

    /**
     * Non-proxy urls load directly. A proxy url with the proxy not ready shows error page 105 with
     * the proxy status code.
     */
    private void checkProxyAndLoadUrl(String url) {
        Logger7.info("JsWebFragment", "checkProxyAndLoadUrl " + url);
        if (this.mWebView == null) {
            Logger7.warn("JsWebFragment", "check proxy And can loadUrl but mWebView is null");
            return;
        }
        if (!ProxyUrlUtil.isProxyUrl(url)) {
            this.mWebView.loadUrl(url);
        } else if (!ProxyUrlUtil.isProxyReady()) {
            setErrorPageMode(105, ProxyManager.getInstance().getCurrentProxyStatus().getCode(), "", url, null);
        } else {
            // Assigned before waitingForProxyCompleted runs.
            this.waittingProxyUrl = url;
            waitingForProxyCompleted();
        }
    }

    /**
     * Offline apps never report a network error. A true result means the error page is already
     * shown.
     */
    private boolean checkNetworkError() {
        if (currentIsOfflineApp()) {
            return false;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            Logger7.verbose("JsWebFragment.Url", "loadUrl no conn, mReqestSessionKey:", this.mReqestSessionKey, " mLoadingUrl:", this.mLoadingUrl);
            setErrorPageMode(1, -1, null, null, null);
            return true;
        }
        return false;
    }

    /**
     * Checks url with OpenApiManager. The callback then does one of four things: loads the
     * redirect, reloads the current page with a user agent lacking the Weixin marker, loads url as
     * is, or shows the error page.
     */
    private void checkOAuth(final WebViewWrapper view, String url, final String currentUrl) {
        Logger7.log(4, "JsWebFragment", "shouldOverrideUrlLoading CheckOAuth2URL start");
        OpenApiManager.getInstance().CheckOAuth2URL(url, new CheckUriOAuth2Callback2() {
            @Override
            public void onResult(int error, byte[] data) {
                boolean bBlock;
                boolean bBlock2;
                String redirecturl = null;
                // Reset on every result so a banner from an earlier check never survives. Only
                // filterType 2 sets it again.
                JsWebFragment.this.mBanner = "";
                try {
                    // If parsing throws before redirecturl is assigned, it stays null and the
                    // banner stays empty, so the decisions below fall back to url.
                    WwOpenapi.CheckOAuthRsp rs = WwOpenapi.CheckOAuthRsp.parseFrom(data);
                    redirecturl = StringUtils3.bytesToString(rs.redirecturl);
                    if (ZipAppUrlHelper.INSTANCE.isLocalHostUrl(redirecturl)) {
                        String strBefore = redirecturl;
                        Logger7.info("JsWebFragment", "zipapp redirecturl before: " + strBefore);
                        redirecturl = ZipAppUrlHelper.INSTANCE.resolveLocalHostUrl(JsWebFragment.this.multiWindowUri, redirecturl);
                        Logger7.info("JsWebFragment", "zipapp redirecturl after: " + redirecturl);
                    }
                    if (rs.filterType == 2) {
                        JsWebFragment.this.mBanner = rs.bannerMsg;
                    }
                } catch (Throwable th) {
                }
                JsWebFragment.this.updatebanner();
                // bBlock means keep the requested url instead of following the redirect. It is set
                // when the redirect is the continue_visit confirmation page and mNeedBlock is
                // already cleared, or when the current page is itself that confirmation page.
                if (JsWebFragment.this.mNeedBlock || redirecturl == null || !redirecturl.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                    if (currentUrl == null || !currentUrl.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                        bBlock = false;
                    } else {
                        bBlock = true;
                    }
                } else {
                    bBlock = true;
                }
                String urlnew = (!bBlock && !TextUtils.isEmpty(redirecturl)) ? redirecturl : url;
                if (TextUtils.isEmpty(urlnew)) {
                    urlnew = url;
                }
                // Choosing the confirmation page clears mNeedBlock for the rest of this fragment's
                // life. From then on a redirect to it gives bBlock true, so it is followed only
                // once.
                if (urlnew != null && urlnew.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                    JsWebFragment.this.mNeedBlock = false;
                }
                // Used only in the log line below.
                String responseRedirectUri = Uri.parse(redirecturl != null ? Uri.decode(redirecturl) : "").getQueryParameter("redirect_uri");
                // A parameter-error page from open.work.weixin.qq.com sends the flow to the same
                // branch as error 1100, not to the error == 0 path.
                if (redirecturl != null ? redirecturl.contains("open.work.weixin.qq.com") && redirecturl.contains("err_type=param_err") : false) {
                    bBlock2 = true;
                } else {
                    bBlock2 = false;
                }
                Logger7.log(4, "JsWebFragment", "shouldOverrideUrlLoading CheckOAuth2URL result, errorCode: " + error + ", mBanner: " + JsWebFragment.this.mBanner + ", mNeedBlock: " + JsWebFragment.this.mNeedBlock + ", isHaveWeixinUa: " + JsWebFragment.this.isHaveWeixinUa() + ", isRemoveWxUa: " + bBlock2 + "\nredirecturl: " + redirecturl + "\nresponseRedirectUri: " + responseRedirectUri + "\ncurretnUrl: " + currentUrl + "\nmUrl: " + JsWebFragment.this.mUrl + "\nurlnew:" + urlnew + "\nurl:" + url);
                // Error 0 loads urlnew through getValidUrl. Any other error except 1100 shows the
                // no-connection error page.
                if (error != 1100 && !bBlock2) {
                    if (error == 0) {
                        String validUrl = JsWebFragment.this.getValidUrl(urlnew);
                        // mUrl is updated before loading so it tracks the page actually requested.
                        JsWebFragment.this.mUrl = validUrl;
                        view.stopLoading();
                        view.loadUrl(validUrl);
                        Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 4 " + validUrl);
                    } else {
                        JsWebFragment.this.setErrorPageMode(1, -1, null, null, null);
                        Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 5 " + url);
                    }
                } else if (!TextUtils.isEmpty(redirecturl)) {
                    boolean isRemoveUa = false;
                    if (!TextUtils.isEmpty(currentUrl)) {
                        Uri curUri = Uri.parse(currentUrl);
                        String curHost = curUri.getHost();
                        // The Weixin marker is dropped only while the user agent has it and the
                        // current host ends in ".qq.com" but is neither open.work.weixin.qq.com
                        // nor open.weixin.qq.com. For example, "mail.qq.com" drops it and
                        // "open.weixin.qq.com" keeps it.
                        if (JsWebFragment.this.isHaveWeixinUa() && !curHost.startsWith("open.work.weixin.qq.com") && !curHost.startsWith("open.weixin.qq.com") && curHost.endsWith(".qq.com")) {
                            isRemoveUa = true;
                        }
                    }
                    if (isRemoveUa) {
                        view.stopLoading();
                        // Built from mOriginalUserAgent, not from the string currently set on the
                        // view.
                        view.getSettings().setUserAgentString(WwWebView.getCustomUserAgentWithoutWx(JsWebFragment.this.mOriginalUserAgent));
                        if (!TextUtils.isEmpty(currentUrl)) {
                            view.loadUrl(currentUrl);
                            Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 1 " + currentUrl);
                        } else if (JsWebFragment.this.mUrl != null) {
                            view.loadUrl(JsWebFragment.this.mUrl);
                        }
                    } else {
                        view.stopLoading();
                        view.loadUrl(redirecturl);
                        Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 2 " + JsWebFragment.this.mUrl);
                    }
                } else {
                    // With no redirect at all, url is recorded in mNoAuthUrlSet and loaded
                    // unchanged.
                    view.stopLoading();
                    if (url != null) {
                        JsWebFragment.this.mNoAuthUrlSet.add(url);
                        view.loadUrl(url);
                    }
                    Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 3 " + url);
                }
                Logger7.info("JsWebFragment", "shouldOverride checkOAuth", "SetUserAgent", JsWebFragment.this.mWebView.getSettings().getUserAgentString());
            }
        });
    }

    private void clearCurPageUrl() {
        this.mCurPageUrl = "";
        Logger7.info("JsWebFragment", "clearCurPageUrl end! ");
    }

    /**
     * Does nothing while mCurPageUrl is blank. The web view's original url takes precedence over
     * pageUrl. On a mismatch, history is cleared and mCurPageUrl reset, so this fires once per
     * recorded page.
     */
    private void clearWebViewHistoryIfNotEqualCurPageUrl(View webView, String pageUrl) {
        if (StringUtils3.isBlankString(this.mCurPageUrl)) {
            return;
        }
        String pageUrl2 = this.mWebView.getOriginalUrl();
        if (StringUtils3.isBlankString(pageUrl2)) {
            Logger7.debug("JsWebFragment", "OriginalUrl is null.");
        } else {
            pageUrl = pageUrl2;
        }
        if (StringUtil.isSameUrl(pageUrl, this.mCurPageUrl)) {
            return;
        }
        this.mWebView.clearHistory();
        clearCurPageUrl();
    }

    /**
     * Sends the current page as a link message (content type 13) to every selected contact. A rich
     * message in the intent switches the send to rich mode.
     */
    private void doForwardMsg(Intent intent) {
        boolean result;
        if (intent == null) {
            return;
        }
        LinkMessageProto.LinkMessage lm = getCurPageLinkMessage();
        IContactItem[] items = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
        int forwardOpType = ContactSelectRouter.getInstance().getForwardOpTypeFromIntent(intent);
        IMsgItem imi = MessageManager.getInstance().initMsgItem();
        imi.setContentType(13);
        imi.setLinkMessages(lm);
        WwRichmessageBase.RichMessage rm = MessageManager.getInstance().parseRichMessage(intent);
        SendOptions sendOptions = null;
        if (rm != null) {
            sendOptions = new SendOptions();
            sendOptions.setRichMessage(rm);
            sendOptions.setSendAsRich(true);
        }
        boolean isSuccess = false;
        ArrayList<User> users = new ArrayList<>();
        if (this.mFromType == 3) {
            StatisticsUtil.report(78502182, "my_favorite_send", 1);
        }
        for (IContactItem item : items) {
            switch (item.getType()) {
                case 1:
                    users.add(item.getUser());
                    break;
                case 3:
                    Context context = this.mContext;
                    long itemId = item.getItemId();
                    // When checkSelfExit is true the whole method returns here, so later items and
                    // the user forwards below are skipped and no toast is shown.
                    if (MessageManager.getInstance().checkSelfExit(context, itemId)) {
                        return;
                    }
                    // Each successful conversation forward shows its own toast, separate from the
                    // one for users at the end.
                    if (MessageManager.getInstance().forwardMessage(getActivity(), itemId, imi, sendOptions)) {
                        ToastUtil2.showToast(ResStrings.send_success);
                    }
                    break;
            }
        }
        if (!WwUtil.isCollectionEmpty(users)) {
            // A forwardOpType other than 0 or -1 sends to each user separately, and success means
            // at least one send succeeded. Otherwise all users go in a single call.
            if (forwardOpType != 0 && forwardOpType != -1) {
                // forward to each user one by one; success if any of them succeeded
                Iterator<User> it = users.iterator();
                boolean isSuccess2 = isSuccess;
                while (true) {
                    if (!it.hasNext()) {
                        isSuccess = isSuccess2;
                        break;
                    }
                    User[] userArray = {it.next()};
                    boolean isUserSuccess = MessageManager.getInstance().forwardMessage(getActivity(), userArray, imi, sendOptions);
                    if (isSuccess2 || isUserSuccess) {
                        result = true;
                    } else {
                        result = false;
                    }
                    isSuccess2 = result;
                }
            } else {
                User[] array = (User[]) users.toArray(new User[users.size()]);
                if (MessageManager.getInstance().forwardMessage(getActivity(), array, imi, sendOptions)) {
                    isSuccess = true;
                }
            }
        }
        if (isSuccess) {
            ToastUtil2.showToast(ResStrings.send_success);
        }
    }

    /**
     * For a message, the item is looked up by ids first, then the selected favorite entity (only
     * when mFromType is 3), then the selected image item. For a mail, the attachment at
     * mMailAttachmentIndex goes to the first selected item only, and nothing is sent when the
     * selection is empty.
     */
    private void doForwardOrginalMsg(Intent intent) {
        if (intent == null) {
            return;
        }
        IContactItem[] items = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
        if (items == null) {
            return;
        }
        boolean isSuccess2 = false;
        IMsgItem imi = null;
        if (this.mMail == null) {
            imi = MessageManager.getInstance().getMessageItem(this.mConvId, this.mMessageRemoteId, this.mMessageId, this.mMessageSubId);
            if (imi == null) {
                if (this.mFromType == 3) {
                    StatisticsUtil.report(78502182, "my_favorite_send", 1);
                    CollectionEntity ce = FavoriteManager.getInstance().getSelectedMessageEntity();
                    if (ce != null) {
                        imi = ce.getMessageItem();
                    }
                }
                if (imi == null) {
                    imi = FavoriteManager.getInstance().getSelectedImageItem();
                }
            }
            if (imi != null) {
                isSuccess2 = MessageManager.getInstance().forwardMessage(getActivity(), intent, imi);
            } else {
                isSuccess2 = MessageManager.getInstance().forwardMessage(getActivity(), intent);
            }
        } else {
            if (items.length > 0) {
                long otherId = items[0].getItemId();
                String path = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().GetMailAttachmentSavePath(this.mMail.getInfo().attachList[this.mMailAttachmentIndex]);
                isSuccess2 = MessageManager.getInstance().sendFileMessage(otherId, path, false);
            }
        }
        if (isSuccess2) {
            ToastUtil2.showToast(ResStrings.send_success);
        }
    }

    final boolean currentIsOfflineApp() {
        return this.multiWindowExtra != null;
    }

    /**
     * Menu overrides apply only to pages matched by isLishiUrl. Both share items use the external
     * url from nativeGetWebExternalValidUrl and differ only in the boolean passed to share. Items
     * 3001 and 3002 are handed back to the builder.
     */
    private void dealSpecialMenuOperation() {
        if (isLishiUrl(this.mUrl)) {
            this.mMenuBuilder.registerListener(2000, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
                @Override
                public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                    JsWebFragment.this.onForwardMsg();
                    return true;
                }
            });
            this.mMenuBuilder.registerListener(2001, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
                @Override
                public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                    String url = Application.getInstance().nativeGetWebExternalValidUrl(JsWebFragment.this.mUrl);
                    ShareHelper2.share(JsWebFragment.this.mContext, url, JsWebFragment.this.getWebTitle(), JsWebFragment.this.getWebDescription(), JsWebFragment.this.getImageUrl(), null, false, null);
                    return true;
                }
            });
            this.mMenuBuilder.registerListener(2002, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
                @Override
                public boolean onInterruptMenuItemClick(@Nullable InterruptMenuHost host, int itemId) {
                    String url = Application.getInstance().nativeGetWebExternalValidUrl(JsWebFragment.this.mUrl);
                    ShareHelper2.share(JsWebFragment.this.mContext, url, JsWebFragment.this.getWebTitle(), JsWebFragment.this.getWebDescription(), JsWebFragment.this.getImageUrl(), null, true, null);
                    return true;
                }
            });
            this.mMenuBuilder.registerListener(2003, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
                @Override
                public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                    JsWebFragment.this.onFavorite();
                    return true;
                }
            });
            this.mMenuBuilder.registerListener(3002, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
                @Override
                public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                    JsWebFragment.this.mMenuBuilder.onMenuAction(3002);
                    return true;
                }
            });
            this.mMenuBuilder.registerListener(3001, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
                @Override
                public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                    JsWebFragment.this.mMenuBuilder.onMenuAction(3001);
                    return true;
                }
            });
        }
    }

    public static String debugReplaceUrl(String url, String reg, String targetUrl) {
        if (!DEBUG) {
            return url;
        }
        if (StringUtil.isEmpty(url)) {
            return url;
        }
        if (StringUtil.isEmpty(reg)) {
            return url;
        }
        String newUrl = url.replaceAll(reg, targetUrl);
        ToastUtil2.showToast(newUrl, 0);
        Logger7.verbose("JsWebFragment", "debugReplaceUrl: ", url, " -> ", newUrl);
        return newUrl;
    }
}
