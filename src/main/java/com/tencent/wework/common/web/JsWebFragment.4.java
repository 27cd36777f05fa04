package com.tencent.wework.common.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.apihost.WWAPIHelper;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.common.web.jsapi.devKit.JsExtFuncRegister;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.MeetingPluginService;
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener;
import unnamed.PrivateUrlChecker;
import unnamed.JsApiBase;
import unnamed.IWebSettings;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.FeatureSwitch;
import unnamed.OAuthHelper;
import unnamed.STAuthCallback;
import unnamed.ViewIds11;
import unnamed.ActivityHost;
import unnamed.DensityUtil;
import unnamed.StringRes10;
import unnamed.ShareToolbarHost;
import unnamed.WebViewWrapper;
import unnamed.ToastUtil2;
import unnamed.InterruptMenuHost;
import unnamed.EnterpriseAppDataListener;
import unnamed.EnterpriseAppMainHelper;
import unnamed.Base64Utils;
import unnamed.SharedPreferenceUtil;
import unnamed.WebViewMenuBuilder;
import unnamed.UrlAuthHelper2;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.CheckJsApiFreqFuture;
import unnamed.ConfigManager2;
import unnamed.CheckPermissionFuture;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {
    private static FloatWindowUtils mFloatWindowUtils = FloatWindowUtils.getInstance();
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;
    public Activity mActivity;
    AgentConfigManager mAgentConfigMgr;
    public Bundle mBundle;
    private long mConvId;
    private long mOpenId;
    String mOriginalUrlRecordByFragment;
    private long mMessageId = 0;
    private long mMessageRemoteId = 0;
    private int mMessageSubId = 0;
    private long configAppId = 0;
    private WeworkNotificationListener mWeworkNotificationListener = null;
    private int mAuthType = -1;
    public WebViewMenuBuilder mMenuBuilder = null;
    public WebViewWrapper mWebView = null;
    public JsWebHandler mJsApiHandler = null;
    private String mUrl = null;
    private String mUserAgent = null;
    private String mOriginalUserAgent = null;
    private int mFromType;
    public Bitmap mPageReceivedIcon = null;
    private ReportHandler reportHandler;
    private View mLoadingCircleView;

    private EnterpriseAppMainHelper mEnterpriseAppMainHelper;
    private String mTransac = "";

    private ShareToolbarHost iJsHost;
    private String mFloatSavedUrl = null;
    private String mLastLookUrl = null;
    private Bitmap mExtraBitmap = null;

    /**
     * Returns false only when the link host is not channels.weixin.qq.com. Once the host matches,
     * it returns true even if parsing throws, so the caller treats the link as handled and any
     * failure only skips setting the extension.
     */
    private boolean handleSPHMessage(LinkMessageProto.LinkMessage linkMessageProto, Bundle mOpenLinkExtraData) {
        Uri deployUri = Uri.parse(StringUtil3.toStringSafely(linkMessageProto.linkUrl));
        if (!StringUtils3.equalsIgnoreCaseNullable(deployUri.getHost(), "channels.weixin.qq.com")) {
            return false;
        }
        Logger3.info("JsWebFragment", "handleSPHMessage", deployUri);
        try {
            String finder_feed = mOpenLinkExtraData.getString("finder_feed");
            String finder_topic = mOpenLinkExtraData.getString("finder_topic");
            String finder_profile = mOpenLinkExtraData.getString("finder_profile");
            String messageType = "";
            WwRichmessage.WechatSphFeedMessage wechatSphFeedMessage = null;
            WwRichmessage.WechatSphProfileMessage wechatSphProfileMessage = null;
            WwRichmessage.WechatSphTopicMessage wechatSphTopicMessage = null;
            if (!TextUtils.isEmpty(finder_feed)) {
                messageType = finder_feed;
                wechatSphFeedMessage = new WwRichmessage.WechatSphFeedMessage();
            } else if (!TextUtils.isEmpty(finder_topic)) {
                messageType = finder_topic;
                wechatSphTopicMessage = new WwRichmessage.WechatSphTopicMessage();
            } else if (!TextUtils.isEmpty(finder_profile)) {
                messageType = finder_profile;
                wechatSphProfileMessage = new WwRichmessage.WechatSphProfileMessage();
            }

            // At most one of feed, topic and profile is used, in that order of priority. If none
            // is set, the empty string does not parse to a JSON object, so the outer catch logs it
            // and no extension is attached.
            JsonObject json = new JsonParser().parse(messageType).getAsJsonObject();
            if (wechatSphFeedMessage != null) {
                // Numeric fields arrive as JSON strings; a non-numeric value throws and aborts
                // before setExtension.
                wechatSphFeedMessage.feedType = Integer.parseInt(json.get("feed_type").getAsString());
                wechatSphFeedMessage.coverUrl = json.get("cover_url").getAsString();
                wechatSphFeedMessage.thumbUrl = json.get("thumb_url").getAsString();
                wechatSphFeedMessage.avatar = json.get("avatar").getAsString();
                wechatSphFeedMessage.nickname = json.get("nickname").getAsString();
                wechatSphFeedMessage.desc = json.get("desc").getAsString();
                wechatSphFeedMessage.url = json.get("url").getAsString();
                // Feed extras are stored as the UTF-8 bytes of the string, while topic and profile
                // extras are Base64-decoded.
                wechatSphFeedMessage.extras = StringUtils3.toUtf8BytesOrNull(json.get("extras").getAsString());
                // object_id and object_nonce_id are optional. A missing key makes json.get return
                // null, the exception is caught here, and the feed extension is still attached.
                // objectId may end up set while objectNonceId is not.
                try {
                    wechatSphFeedMessage.objectId = json.get("object_id").getAsString();
                    wechatSphFeedMessage.objectNonceId = json.get("object_nonce_id").getAsString();
                } catch (Throwable e) {
                    Logger3.error("JsWebFragment", "handleSPHMessage parse objectid fail", e.getMessage());
                }
                linkMessageProto.setExtension(LinkMessageProto.sPHFEEDMESSAGE, wechatSphFeedMessage);
            } else if (wechatSphTopicMessage != null) {
                wechatSphTopicMessage.topicType = Integer.parseInt(json.get("topic_type").getAsString());
                wechatSphTopicMessage.iconUrl = json.get("icon_url").getAsString();
                wechatSphTopicMessage.title = json.get("title").getAsString();
                wechatSphTopicMessage.desc = json.get("desc").getAsString();
                wechatSphTopicMessage.url = json.get("url").getAsString();
                wechatSphTopicMessage.extras = Base64Utils.decode(json.get("extras").getAsString());
                linkMessageProto.setExtension(LinkMessageProto.sPHTOPICMESSAGE, wechatSphTopicMessage);
            } else if (wechatSphProfileMessage != null) {
                wechatSphProfileMessage.authType = Integer.parseInt(json.get("auth_type").getAsString());
                wechatSphProfileMessage.avatar = json.get("avatar").getAsString();
                wechatSphProfileMessage.name = json.get("name").getAsString();
                wechatSphProfileMessage.authJob = json.get("auth_job").getAsString();
                wechatSphProfileMessage.authIconUrl = json.get("auth_icon_url").getAsString();
                wechatSphProfileMessage.url = json.get("url").getAsString();
                wechatSphProfileMessage.extras = Base64Utils.decode(json.get("extras").getAsString());
                linkMessageProto.setExtension(LinkMessageProto.sPHPROFILEMESSAGE, wechatSphProfileMessage);
            }
        } catch (Throwable t) {
            Logger3.error("JsWebFragment", "handleSPHMessage err", t);
        }
        return true;
    }

    /**
     * Always reports through callback.onResult(code, url). Code 1 is sent only when the meeting
     * login-code request fails, and checkUrlBeforeLoad turns it into an error page. The meeting
     * check uses urlPath, while the SaaS and private checks use mUrl.
     */
    private void handleST(final String urlPath, final ICommonStringCallback callback) {
        Logger7.info("JsWebFragment", "[handleST]", urlPath);
        if (UrlAuthHelper2.urlFilter.isMeetingUrl(urlPath)) {
            TencentMeetingProtocol.GetMeetingLoginCodeReq getMeetingLoginCodeReq = new TencentMeetingProtocol.GetMeetingLoginCodeReq();
            MeetingPluginService.getService().GetMeetingCodeSceneOthers(getMeetingLoginCodeReq).done(rsp -> onMeetingLoginCodeReceived(urlPath, callback, rsp)).fail(e -> {
                Logger7.info("JsWebFragment", "shouldAddParamMatchMeetingPrefix fail", urlPath);
                callback.onResult(1, urlPath);
            });
        } else if (OAuthHelper.isSaasUrl(mUrl)) {
            Logger7.info("JsWebFragment", "[handleST]", "go to saas");
            // Auth type 4 skips the ST exchange, types 1 and 3 force it, and otherwise it depends
            // on the URL.
            if (this.mAuthType == 4) {
                OAuthHelper.authWithoutSt(urlPath, AccountProvider.get().getLoginUserId(), new ICommonStringCallback() {
                    @Override
                    public void onResult(int errCode, String urlPath) {
                        Logger3.debug("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_NO_ST", urlPath);
                        callback.onResult(errCode, urlPath);
                    }
                });
            } else if (this.mAuthType == 1 || this.mAuthType == 3 || OAuthHelper.needsStAuth(mUrl)) {
                // The ST flow is started with mUrl, not urlPath; the URL handed back comes from
                // the auth callback.
                OAuthHelper.authWithSt(mUrl, FeatureSwitch.get(), new STAuthCallback() {
                    @Override
                    public void onUrlAuthed(String urlPath, WwLoginKeys.LoginKeys loginKeys) {
                        Logger7.warn("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_ST", urlPath);
                        callback.onResult(0, urlPath);
                    }
                });
            } else {
                callback.onResult(0, urlPath);
            }
        } else {
            Logger7.info("JsWebFragment", "[handleST]", "go to local");
            // Private URLs are loaded as given, with no ST exchange, whatever the auth type.
            if (hasPrivatePermission()) {
                callback.onResult(0, urlPath);
            } else if (this.mAuthType == 1 || this.mAuthType == 3 || UrlAuthHelper2.needsStAuth(urlPath)) {
                boolean isMobileSaltSame;

                // Only auth type 3 passes true.
                if (this.mAuthType == 3) {
                    isMobileSaltSame = true;
                } else {
                    isMobileSaltSame = false;
                }
                UrlAuthHelper2.exchangeStAndRedirect(urlPath, isMobileSaltSame, new UrlAuthHelper2.RedirectCallback() {
                    @Override
                    public void onUrl(String urlPath) {
                        Logger7.warn("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_ST", urlPath);
                        callback.onResult(0, urlPath);
                    }
                });
            } else {
                callback.onResult(0, urlPath);
            }
        }
    }

    private boolean hasPrivatePermission() {
        return PrivateUrlChecker.isPrivateUrl(mUrl);
    }

    /**
     * This runs only while a custom view is shown, and customViewCallback must be set whenever
     * customView is.
     */
    private void hideCustomView() {
        if (this.customView != null) {
            Logger7.info("JsWebFragment.FullScreen", "hide custom view from full screen");
            DensityUtil.setStatusBarVisible(this.mActivity, true);
            ((FrameLayout) this.mActivity.getWindow().getDecorView()).removeView(this.fullscreenContainer);
            this.mRootView.setFitsSystemWindows(true);
            this.fullscreenContainer = null;
            this.customView = null;
            this.customViewCallback.onCustomViewHidden();
            this.mWebView.getView().setVisibility(View.VISIBLE);
            recoverOrientationFromFullScreenVedio();
        }
    }

    private void hideLoadingCircleView() {
        Logger7.debug("JsWebFragment", "hideLoadingCircleView");
        // Any pending report is cancelled even when there is no loading view.
        this.reportHandler.cancelReport();
        View view = this.mLoadingCircleView;
        if (view != null) {
            // 8 is View.GONE.
            view.setVisibility(8);
        }
    }

    private void checkUrlBeforeLoad(int errorCode) {
        Logger7.debug("JsWebFragment", "checkUrlBeforeLoad errorCode: ", errorCode, "  mUrl: ", mUrl);
        // Code 1 comes from a failed meeting login-code request; the page is not loaded.
        if (errorCode == 1) {
            setErrorPageMode(4, -12, null, null, null);
            return;
        }
        boolean isOpenAPIURL = OpenApiManager.getInstance().IsOpenAPIRedirectURL(mUrl);

        // Cookies for mUrl are synced before every branch, including the gesture and OAuth paths.
        syncCookies(this.mUrl);

        if (!isOpenAPIURL) {
            loadUrl();
        } else if (needVerifyGesutre(this.mUrl)) {
            if (SharedPreferenceUtil.isGesturePwdNotSet()) {
                showSetupGestureDialog();
            } else {
                startActivityForResult(AccountProvider.get().createIntent_SettingGesturePwdActivity(AccountProvider.get().get_PAGE_TYPE_VERIFY_OAUTH_GestureDefine()), 1108);
            }
        } else {
            checkOAuth();
        }
    }

    /**
     * The WebView's own UA is kept in mOriginalUserAgent and WwUtil.originalUserAgent, and the
     * customized UA goes to the settings and the static WwWebView.UA. The statics hold the values
     * of the fragment initialized last.
     */
    private void initCommJsApi() {
        Logger7.debug("JsWebFragment", "initCommJsApi");
        IWebSettings settings = this.mWebView.getSettings();
        String rawUa = settings.getUserAgentString();
        // A null UA becomes "" so the stored original is never null.
        if (rawUa == null) rawUa = "";
        this.mOriginalUserAgent = rawUa;
        rawUa = WwWebView.getCustomUserAgentWithWx(rawUa);
        Logger7.info("JsWebFragment", "initCommJsApi UA", rawUa);
        this.mUserAgent = rawUa;
        WwWebView.UA = rawUa;
        settings.setUserAgentString(rawUa);
        WwUtil.originalUserAgent = this.mOriginalUserAgent;
        settings.setSupportMultipleWindows(false);
    }

    private void initCommonData() {
        // With no bundle every id stays 0, and mFromType stays 0 rather than the -1 used as the
        // bundle default.
        if (this.mBundle == null) {
            return;
        }
        this.mMessageId = this.mBundle.getLong("extra_related_message_id", 0);
        // The sub id is read as an int, falling back to a long narrowed to int if that throws.
        // Narrowing keeps only the low 32 bits, so 4294967301 becomes 5. If both fail, the
        // previous value stays.
        try {
            this.mMessageSubId = this.mBundle.getInt("extra_related_message_sub_id", 0);
        } catch (Exception e) {
            try {
                this.mMessageSubId = (int) this.mBundle.getLong("extra_related_message_sub_id", 0);
            } catch (Exception e1) {
            }
        }
        this.mConvId = this.mBundle.getLong("extra_related_conv_id", 0);
        this.mFromType = this.mBundle.getInt("extra_from_type", -1);
        setRelativeMessageID(this.mMessageId, this.mMessageSubId);
        this.mMessageRemoteId = this.mBundle.getLong("extra_related_remote_message_id", 0);
        // The transaction is taken from WWAPIHelper.currentMessage only for auth type 3; otherwise
        // mTransac stays "".
        if (this.mAuthType == 3) {
            BaseMessage o = WWAPIHelper.currentMessage;
            if (o != null) {
                this.mTransac = o.transaction;
            }
        }
    }

    private void initCopyWebLinkMenu() {
        this.mMenuBuilder.registerListener(3002, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
            @Override
            public boolean onInterruptMenuItemClick(InterruptMenuHost host, int id) {
                String targetUrl = JsWebFragment.this.getTargetUrl();
                // Only the st and vid values are cut out by plain text replacement; the parameter
                // names stay, so "?st=abc&vid=9" becomes "?st=&vid=".
                if (UrlAuthHelper2.needsStAuth(targetUrl)) {
                    // strip the login ticket and vid from the copied link
                    Uri deployUri = Uri.parse(targetUrl);
                    String qd = deployUri.getQueryParameter("st");
                    String qv = deployUri.getQueryParameter("vid");
                    if (qv != null) {
                        targetUrl = targetUrl.replace(qv, "");
                    }
                    if (qd != null) {
                        targetUrl = targetUrl.replace(qd, "");
                    }
                }
                // What reaches the clipboard is the result of nativeGetWebExternalValidUrl, not
                // the raw target URL.
                WwUtil.copyToClipboard("weblinkurl", Application.getInstance().nativeGetWebExternalValidUrl(targetUrl));
                ToastUtil2.show(WwUtil.getResString(StringRes10.COPY_LINK_SUCCESS), 1);
                return true;
            }
        });
    }

    private void initCorpInfoChangeListener() {
        this.mWeworkNotificationListener = new WeworkNotificationListener();
        // This fragment observes all three notification ids.
        this.mWeworkNotificationListener.addObserver(24, this);
        this.mWeworkNotificationListener.addObserver(1005, this);
        this.mWeworkNotificationListener.addObserver(67, this);
    }

    /**
     * App data changes refresh the view, while favorite changes are ignored. The helper starts
     * disabled and in editing mode.
     */
    private void initEnterpiseAppMainHelper() {
        this.mEnterpriseAppMainHelper = ConfigManager2.getInstance().initEnterpriseAppMainHelper(new EnterpriseAppDataListener() {
            @Override
            public void onEnterpriseAppDataChanged(boolean merge) {
                JsWebFragment.this.refreshView();
            }

            @Override
            public void onEnterpriseFavoriteAppChanged() {
            }
        });
        this.mEnterpriseAppMainHelper.setEnabled(false);
        this.mEnterpriseAppMainHelper.setMode(ConfigManager2.getInstance().get_MODE_EDITING_EnterpriseAppMainHelper());
    }

    private void initFloatWindowMenu() {
        if (isFragmentSave()) {
            updateFloatWindowMenu();
        }
        this.mMenuBuilder.registerListener(1002, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
            @Override
            public boolean onInterruptMenuItemClick(InterruptMenuHost host, int id) {
                // Outside portrait the click is left unconsumed and nothing changes.
                if (!FloatWindowUtils.isPortrait()) {
                    return false;
                }
                // A page already saved is toggled off: its float entry is removed and both URLs
                // are cleared.
                if (JsWebFragment.this.mFloatSavedUrl != null) {
                    mFloatWindowUtils.removeFloatInfo(JsWebFragment.this.mFloatSavedUrl);
                    JsWebFragment.this.setFloatWindow(false);
                    JsWebFragment.this.mFloatSavedUrl = null;
                    JsWebFragment.this.mLastLookUrl = null;
                    JsWebFragment.this.updateFloatWindowMenu();
                } else if (!mFloatWindowUtils.isActivityAllowed(JsWebFragment.this.getActivity())) {
                    mFloatWindowUtils.showOverlayPermissionDialog(JsWebFragment.this.getActivity(), WwUtil.getResString(StringRes10.FLOAT_WINDOW_PERMISSION_TIP));
                } else if (mFloatWindowUtils.getFloatInfoList().size() >= 5) {
                    mFloatWindowUtils.showPermissionDialog(JsWebFragment.this.getActivity());
                } else {
                    JsWebFragment.this.mFloatSavedUrl =
                            JsWebFragment.this.mOriginalUrlRecordByFragment + "_wxcurrentmillis" + System.currentTimeMillis();
                    JsWebFragment jsWebFragment = JsWebFragment.this;
                    Bitmap bitmap;
                    if (JsWebFragment.this.mExtraBitmap == null) {
                        bitmap = JsWebFragment.this.mPageReceivedIcon != null ? JsWebFragment.this.mPageReceivedIcon : FloatWindowUtils.sDefaultIcon;
                    } else {
                        bitmap = JsWebFragment.this.mExtraBitmap;
                    }
                    jsWebFragment.mPageReceivedIcon = bitmap;
                    int mCurrentBitmapByteCount = JsWebFragment.this.mPageReceivedIcon.getAllocationByteCount();
                    // An icon of 4096 bytes or less is swapped for the default unless an extra
                    // bitmap was supplied. For example, a 32x32 ARGB_8888 favicon takes 32*32*4 =
                    // 4096 bytes and is replaced, while a 33x33 one is kept.
                    if (JsWebFragment.this.mExtraBitmap == null &&
                            (JsWebFragment.this.mPageReceivedIcon == null ||
                                    (JsWebFragment.this.mPageReceivedIcon != null && mCurrentBitmapByteCount <= 4096))) {
                        JsWebFragment.this.mPageReceivedIcon = FloatWindowUtils.sDefaultIcon;
                    }
                    JsWebFragment.this.updateFloatWindowMenu();
                    JsWebFragment.this.startRoundRectAnimation(0);
                }
                return true;
            }
        });
    }

    /**
     * The handler, the id and both futures must be set before the JS API sets are installed.
     * mActivity must be a FragmentActivity for the casts here and in initMultiWindowsJsApi.
     */
    private void initJsApi() {
        this.mAgentConfigMgr = new AgentConfigManager(this.mWebView);
        // An id of 0 falls back to the agent config app id, and the same id goes to the handler
        // and configAppId.
        if (this.mOpenId == 0) {
            this.mOpenId = this.mAgentConfigMgr.getConfigAppId();
        }
        this.mJsApiHandler.mConfigAppId = this.mOpenId;
        this.mJsApiHandler.setCurrentIsOfflineApp(currentIsOfflineApp());
        this.configAppId = this.mOpenId;
        Logger7.info("JsWebFragment", "configAppId: " + this.mJsApiHandler.mConfigAppId);
        this.mJsApiHandler.setCheckJSAPIFreqFuture(new CheckJsApiFreqFuture());
        this.mJsApiHandler.setCheckPermissionFuture(new CheckPermissionFuture());
        this.mJsApiHandler.setConversationId(this.mConvId);
        initCommJsApi();
        initMultiWindowsJsApi();
        // Private URLs get the private API set and menu handling; all others get only the
        // third-party set.
        if (hasPrivatePermission()) {
            initPrivateJsApi();
            dealSpecialMenuOperation();
        } else {
            init3rdJsApi();
        }
        // Extension functions are registered after the built-in sets, then the host is attached.
        JsExtFuncRegister.instance.registerJsFunctions((FragmentActivity) this.mActivity, this, this.mJsApiHandler);
        this.mJsApiHandler.setHost(this.iJsHost);
    }

    private void initMultiWindowsJsApi() {
        FragmentActivity activity = (FragmentActivity) mActivity;

        for (JsApiBase api : MultiWindows.createJsApiHandlers(mJsApiHandler, activity, ViewIds11.MULTI_WINDOWS_CONTAINER)) {
            mJsApiHandler.addJsInterface(api);
        }
    }

    private void initOpenAppMenu() {
        if (this.mBundle == null) {
            return;
        }
        // The font size item is shown only for an open app id above 0; a missing id counts as 0.
        this.mMenuBuilder.addFontSizeItem(this.mBundle.getLong("extra_open_app_id", 0) > 0);
        this.mMenuBuilder.registerListener(4000, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
            @Override
            public boolean onInterruptMenuItemClick(InterruptMenuHost host, int id) {
                JsWebFragment.this.onOpenApp();
                return true;
            }
        });
    }

    private void initOpenConversationJsApis(ActivityHost host) {
        // The same name is used as the interface key and passed to the handler.
        host.addJsInterface("wwapp.openConversation", new OpenConversationHandler(this, host, "wwapp.openConversation"));
    }

}
