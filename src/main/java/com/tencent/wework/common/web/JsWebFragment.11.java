package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.setting.api.STATUS_TEXT_COLOR;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import unnamed.SelectLocationApi;
import unnamed.StringUtil;
import unnamed.ActivityStackManager2;
import unnamed.ViewUtil;
import unnamed.UrlHandler;
import unnamed.LocaleUtil2;
import unnamed.StringUtils3;
import unnamed.ExchangeStJsApi;
import unnamed.WebEnvInitializer;
import unnamed.Logger3;
import unnamed.EnterpriseMgrProvider;
import unnamed.ActivityHost;
import unnamed.JsLoader;
import unnamed.JsMessageLooper;
import unnamed.WebViewWrapper;
import unnamed.WebViewMenuBuilder;
import unnamed.UrlAuthHelper2;
import unnamed.WebViewPermissionManager;
import unnamed.UrlFormatter;
import unnamed.Logger7;
import unnamed.ConfigManager2;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener,
        View.OnLongClickListener, INotificationObserver {

    /**
     * The notification topics this fragment registers for in initData.
     */
    private static String[] TOPICS = { "topic_web_view_event", "TOPIC_STATIC_EVENT", "WWAPIHelper",
            "wework.verify.event" };

    public Activity mActivity;
    public Context mContext;
    public Bundle mBundle;
    private Parcelable mParam;
    private FrameLayout mParent;

    public TopBarView mTopBar = null;
    public WebViewMenuBuilder mMenuBuilder = null;

    public WebViewWrapper mWebView = null;
    private List<UrlHandler> mUrlHandlers = new ArrayList<UrlHandler>();
    public JsWebHandler mJsApiHandler = null;
    private JsMessageLooper mJsMsgLooper = null;
    private JsLoader mJsLoader = null;
    private WebViewPermissionManager mWebViewPermission;
    // 传递的Web地址
    private String mUrl = null;

    /**
     * The address after transUrl, before debug replacement and validation.
     */
    String mOriginalUrlRecordByFragment = null;

    private String mTitle = null;
    private String mSubTitle = null;
    public String mIcon = null;

    /**
     * -1 means the arguments gave no auth type.
     */
    private int mAuthType = -1;
    /**
     * 是否刷新Title
     */
    private boolean mEnableRefreshTitle = true;
    private HashSet<String> mSchemaWhiteListSet;
    private HashSet<String> mSchemaNoDialogSet;
    private boolean mReqestSessionKey = false;
    private String mJumpUrl = null;

    private Corpinfo.CorpConfig mCorpConfig;
    private long mCurExternalVid = 0;
    private String mBanner = "";
    private String mCookie = "";
    private String mFailUrl;

    public boolean mForceHideMoreAction;

    private int navTopbarColor;
    /**
     * true 只显示关闭按钮 ， false 显示关闭按钮和返回按钮，默认false
     */
    private boolean mOnlyShowLeftCloseButton;

    /**
     * 企业应用 key
     */
    private long mOpenId = 0;

    private String mExtraTitle = null;

    private boolean mShowBottomSelect;
    boolean isGroupSendWeb;
    private boolean mForceShowMoreAction;

    private Map<Integer, OAuthTask> mOAuthTasks;
    private boolean mSupportFloatWindow;
    private boolean mHideCollect;
    private boolean mHideFloat;
    private int mApplyType;
    private long mAppIdFromBarAdd;
    private boolean mIsLocalH5Login;

    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        // Inflated without a parent, so the layout is not attached here.
        mRootView = inflater.inflate(getLayoutResourceId(), null);
        mContext = getActivity();
        mActivity = getActivity();
        return mRootView;
    }

    public void initCommonPrivateJsApi(ActivityHost jsapiContainer) {
        ExchangeStJsApi cookieToST = new ExchangeStJsApi(
                jsapiContainer, "wwapp.exchangeST");
        jsapiContainer.addJsInterface(cookieToST);

        SelectLocationApi selectLocationApi = new SelectLocationApi(jsapiContainer);
        jsapiContainer.addJsInterface(selectLocationApi);
        initOpenConversationJsApis(jsapiContainer);
        initRealNameVerificationApis(jsapiContainer);
    }

    /**
     * Both sets must already exist before this runs. Entries are only added, so calling it twice
     * adds no duplicates.
     */
    public final void initSchemaWhiteListSet() {
        mSchemaWhiteListSet.add("rdmapp");
        mSchemaWhiteListSet.add("mqq");
        mSchemaWhiteListSet.add("mqqwpa");
        mSchemaWhiteListSet.add("mqqapi");// QQ API
        mSchemaWhiteListSet.add("weixin");// 微信
        mSchemaWhiteListSet.add("qqmail");// QQ邮箱
        mSchemaWhiteListSet.add("qqmusic");// QQ音乐
        mSchemaWhiteListSet.add("YOUR_WECHAT_APP_ID");// 微信应用 ID
        mSchemaWhiteListSet.add("sms");// 短信
        mSchemaWhiteListSet.add("mms");// 彩信
        mSchemaWhiteListSet.add("tel");// 电话
        mSchemaWhiteListSet.add("mailto");// 打开邮件客户端发送邮件
        mSchemaWhiteListSet.add("qqnews");// 腾讯新闻

        mSchemaNoDialogSet.add("weixin");// 微信
        mSchemaNoDialogSet.add("sms");// 短信
        mSchemaNoDialogSet.add("mms");// 彩信
        mSchemaNoDialogSet.add("tel");// 电话
        mSchemaNoDialogSet.add("mailto");// 打开邮件客户端发送邮件
        mSchemaNoDialogSet.add("wxwork");// 企业微信

        // 企业配置的额外协议白名单
        try {
            String[] extraUrlProtocols = Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getCorpInfo().urlProtocolWhitelist;
            if (extraUrlProtocols != null) {
                for (int i = 0; i < extraUrlProtocols.length; ++i) {
                    mSchemaWhiteListSet.add(extraUrlProtocols[i]);
                }
            }
        } catch (Throwable e) {
            Logger7.error(4, "JsWebFragment", "initSchemaWhiteListSet", e);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // The menu builder is created before the argument check, so it exists even when there are
        // no arguments and the rest of this method is skipped.
        mMenuBuilder = new WebViewMenuBuilder(getActivity(), mWebView, this);
        mBundle = getArguments();
        if (mBundle == null) {
            return;
        }

        mParam = mBundle.getParcelable("extra_key_param");

        if (mBundle.getBoolean("extra_web_force_verfiy_page", false)) {
            mTopBar.setVisibility(View.GONE);

        }
        mIsLocalH5Login = mBundle.getBoolean("extra_local_h5_login", false);
        // For a local H5 login, item 1004 is added only when a current user vid is present. Item
        // 1003 is added only when LocaleUtil2 is disabled. Otherwise the full default menu is
        // used.
        if (mIsLocalH5Login) {
            if (LocaleUtil2.isEnabled()) {
                if (!StringUtils3.isBlankString(WwUtil.getCurrentUserVid())) {
                    mMenuBuilder.addItems(1004);
                }
            } else {
                mMenuBuilder.addItems(1003);
                if (!StringUtils3.isBlankString(WwUtil.getCurrentUserVid())) {
                    mMenuBuilder.addItems(1004);
                }
            }
        } else {
            mMenuBuilder.addItems(WebViewMenuBuilder.MENU_ITEM_IDS);
        }
        mOpenId = mBundle.getLong("extra_open_app_id", 0);
        initOpenAppMenu();
        initCopyWebLinkMenu();

        initSetDomainInfo();
        initCorpInfoChangeListener();

        mForceShowMoreAction = mBundle.getBoolean("key_forceshowmoreaction", false);
        mUrl = mBundle.getString("extra_web_url", "");
        // This uses the address exactly as passed in the arguments, before the suffix trim,
        // transUrl, the debug replacement and getValidUrl are applied. A local H5 login page never
        // supports the float window.
        mSupportFloatWindow = !mIsLocalH5Login
                && !UrlAuthHelper2.instance.shouldFilter(mUrl);
        Logger7.log(4, "JsWebFragment", "initData mSupportFloatWindow:" + mSupportFloatWindow, "getGetInfoFromFloatingWindowVal:", GraySwtichKeys.getGetInfoFromFloatingWindowVal());
        initFloatWindowMenu();
        if (isFragmentSave()) {
            try {
                // Drops the "_wxcurrentmillis" suffix and everything after it, so
                // "page_wxcurrentmillis123" becomes "page". If the suffix is absent, lastIndexOf
                // gives -1, substring throws, and the catch below keeps the address unchanged.
                mUrl = mUrl.substring(0, mUrl.lastIndexOf("_" + "wxcurrentmillis"));
            } catch (IndexOutOfBoundsException e) {
                // 没有时间戳后缀时保留原地址
            }
        }
        Logger7.debug(4, "JsWebFragment", "initData url start:" + mUrl);

        mUrl = ActivityStackManager2.getInstance().transUrl(mUrl);

        // This keeps the address after transUrl but before the debug replacement and getValidUrl,
        // so it can differ from mUrl.
        mOriginalUrlRecordByFragment = mUrl;

        mUrl = debugReplaceUrl(mUrl, getDebugRegex(), getDebugReplaceString());
        mUrl = getValidUrl(mUrl);

        Logger7.debug(4, "JsWebFragment", "initData mOriginalUrlRecordByFragment:" + mOriginalUrlRecordByFragment
                + ", mUrl:" + mUrl);

        mTitle = mBundle.getString("extra_web_title");
        mSubTitle = mBundle.getString("extra_web_sub_title");
        this.mExtraTitle = mTitle;
        this.mEnableRefreshTitle = mBundle.getBoolean("extra_key_not_refresh_title",
                true);

        mIcon = mBundle.getString("extra_web_image_content_url");
        mIcon = getValidUrl(mIcon);
        if (!StringUtil.isEmptyUrl(mIcon)) {
            getExtraBitmap(mIcon);
        }

        mBanner = mBundle.getString("extra_reqest_banner");
        mCookie = mBundle.getString("extra_request_cookie");
        updatebanner();

        mHideCollect = mBundle.getBoolean("extra_web_hide_collect", false);
        mHideFloat = mBundle.getBoolean("extra_web_hide_tab_app_float", false);
        mAuthType = mBundle.getInt("extra_auth_type", -1);
        mMenuBuilder.setRemoveRefreshItem(mHideCollect);
        mMenuBuilder.setHideFloatItem(mHideFloat);
        mMenuBuilder.setHiddenItemIds(mBundle.getIntArray("KEY_hidenRightMenuId"));

        mReqestSessionKey = mBundle.getBoolean("extra_reqest_session_key", false);
        mJumpUrl = mBundle.getString("extra_jump_url");
        mApplyType = mBundle.getInt("extra_apply_type", 0);
        mForceHideMoreAction = mBundle.getBoolean(
                "extra_key_hide_more", false);
        mCurExternalVid = mBundle.getLong("extra_key_external_vid", mCurExternalVid);
        this.navTopbarColor = mBundle.getInt("extra_tab_nav_bar_color", STATUS_TEXT_COLOR.COLOR_DEFAULT.ordinal());
        // Only a non-default color is registered. The status type below is always registered. Both
        // are keyed by the web view's hashCode.
        if (navTopbarColor != STATUS_TEXT_COLOR.COLOR_DEFAULT.ordinal()) {
            {
                ConfigManager2.getInstance().setWebColorResource(mWebView.hashCode(), navTopbarColor);
            }
        }
        ConfigManager2.getInstance().setWebStatusType(mWebView.hashCode(), mBundle.getInt("extra_tab_nav_status_type", 0));
        Logger7.verbose("JsWebFragment", "webview hashcode ", mWebView.hashCode());

        initCommonData();

        // The handler must exist before initJsApi and before the permission manager is attached.
        // Handlers are added to mUrlHandlers in order: the bridge handler first, then the message
        // looper.
        mJsApiHandler = new JsWebHandler(mWebView, null, chooseJsBridgeApi());

        initJsApi();

        String scope = mBundle.getString("extra_js_call_string");
        mWebViewPermission = new WebViewPermissionManager(mWebView, scope);
        mJsApiHandler.getJsBridgeApi().setPermissionManager(mWebViewPermission);

        mUrlHandlers.add(mJsApiHandler);

        mJsMsgLooper = new JsMessageLooper(mWebView, mJsApiHandler);
        mUrlHandlers.add(mJsMsgLooper);

        mOAuthTasks = new HashMap<Integer, OAuthTask>();
        // On a translucent start there is no transition animation, and the root view is hidden (4
        // is View.INVISIBLE).
        if (getActivity() instanceof JsWebActivity && ((JsWebActivity) getActivity()).isTranslucentStart()) {
            overridePendingTransition(0, 0);
            ViewUtil.setVisibility(mRootView, 4);
        }
        // The looper starts unless the config option is exactly "1". The same check runs again on
        // every load start, so the looper is started there too.
        if (!TextUtils.equals(ConfigManager2.getInstance()
                .getConfigOption("disable_new_jsbridge"), "1")) {
            mJsMsgLooper.start();
        }
        WebEnvInitializer.init();
        mJsLoader = new JsLoader(mWebView, mJsApiHandler, new JsLoader.LoadCallback() {

            @Override
            public void onLoadStarted() {
                Logger7.verbose("JsWebFragment.Url", "onLoadStarted");
                if (!TextUtils.equals(ConfigManager2.getInstance()
                        .getConfigOption("disable_new_jsbridge"), "1")) {
                    mJsMsgLooper.start();
                }
                JsWebFragment.this.onWebViewLoadStarted();
            }

            @Override
            public void onLoadDone() {
                Logger7.verbose("JsWebFragment.Url", "IOnJsLoadCallback done");
            }
        }, null);
        // Subscribes to every topic in TOPICS, so this fragment receives those notifications from
        // here on.
        WwUtil.getNotificationCenter().registerObserver(this, TOPICS);
        tryToAllowAutoPlayVideo();

        initEnterpiseAppMainHelper();

        mCorpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getCorpInfo();

        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                .RefreshSelfSignCerts();

        // Action items are removed only on the user's home page. The empty check stops an empty
        // address from matching an empty formatted home URL.
        if (!mUrl.equals("")
                && mUrl.equals(UrlFormatter.formatUrl(WwUtil.sUserInfo.getHomeUrl()))) {
            mMenuBuilder.removeActionItems();
        }

        updateWaterMask(EnterpriseMgrProvider.getInstance().isWebViewWatermarkEnabled());
        mAppIdFromBarAdd = mBundle.getLong("extra_web_app_id_from_bar_add", 0);
        mShowBottomSelect = mBundle.getBoolean("extra_web_bottom_select", false);
        Log.v("JsWebFragment", "mAppIdFromBarAdd: " + mAppIdFromBarAdd + " mIcon: " + mIcon + " mShowBottomSelect: " + mShowBottomSelect);
        isGroupSendWeb = mBundle.getBoolean("extra_key_is_group_send_web", isGroupSendWeb);
        Log.v("JsWebFragment", "isGroupSendWeb: " + isGroupSendWeb);
    }

    @Override
    public void initView() {
        mParent = (FrameLayout) getActivity().getWindow().getDecorView();
        // Read before initTopBar runs. It stays false when there are no arguments.
        if (mBundle != null) {
            mOnlyShowLeftCloseButton = mBundle.getBoolean("extra_only_show_left_close_button", false);
        }
        initTopBar();
        onTopBarButtonUpdated();
        mTopBar.setOnButtonClickedListener(this);
        initWebView();
        verifyUrlAuthAndHandleST();
        updateBottomBar();
    }

    public boolean isLoadedError(String url) {
        // A null or empty address counts as a failed load, as does the address last recorded in
        // mFailUrl.
        return (mFailUrl != null && mFailUrl.equals(url)) || TextUtils.isEmpty(url);
    }

    public boolean isOnBackFinishDirectly(int steps) {
        if (mWebView != null) {
            try {
                // A negative steps value means going back. For example, current index 0 with steps
                // -1 gives -1, so going back would leave the history and the caller should finish.
                // If the history cannot be read, or there is no web view, the answer is also true.
                return (mWebView.copyBackForwardList().getCurrentIndex() + steps) < 0;
            } catch (Exception e) {
                Logger3.log("JsWebFragment", "isOnBackFinishDirectly url=",
                        Logger3.formatUrl(mUrl), " backStep=", steps);
                return true;
            }
        } else {
            return true;
        }
    }

    public Map<String, Object> newParam(Object... params) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Arguments are read as key/value pairs. newParam("a", 1, "b", 2) gives {a=1, b=2}. With
        // an odd count or no arguments the map is empty. A pair whose key is not a String is
        // skipped, and a repeated key keeps its last value.
        if (!WwUtil.isEmptyArray(params) && params.length % 2 == 0) {
            for (int i = 0, len = params.length / 2; i < len; i++) {
                int pos = i * 2;
                if (params[pos] instanceof String) {
                    String name = (String) params[pos];
                    Object value = params[pos + 1];
                    map.put(name, value);
                }
            }
        }
        return map;
    }

    public void notifyJsMessageHandled(String callback, Map<String, Object> extraParam) {
        mJsApiHandler.notifyJsMessageHandled(callback, extraParam, null);
    }
}
