/*
 * Hosts a web page in a JsWebFragment and offers static helpers that build and launch the intents
 * that open it. Each builder puts the title, URL and option extras into an Intent and also stores
 * the URL in the static mUrlString. initData later reads mUrlString to reuse a fragment held in
 * WebFragmentRegistry, or else creates a new one that is marked as saved when the float window
 * already knows that URL. onCreate reads the verify-page, forbid-back, app id and multi-window
 * extras before calling super.onCreate. initView then either starts a MultiWindows widget or shows
 * the single fragment, and the back key, swipe-back, activity results and float icons are routed
 * through those flags and that fragment.
 */
package com.tencent.wework.common.web;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.wework.api.API;
import com.tencent.wework.api.config.AppRouter;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityFeatures;
import unnamed.ActivityStackManager2;
import unnamed.AppConfig;
import unnamed.AppEventKey;
import unnamed.BackClickListener;
import unnamed.ColorIds;
import unnamed.ConfigManager2;
import unnamed.FloatWindowData;
import unnamed.ItemHolder;
import unnamed.JsWebActivityParam;
import unnamed.LayoutRes8;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MailLocalExport;
import unnamed.OpenApiManager;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ThemeIds;
import unnamed.TpfEventHandler2;
import unnamed.ViewIds11;
import unnamed.ViewUtil;
import unnamed.WebFragmentRegistry;
import unnamed.WebSchemeInterface;

public class JsWebActivity extends SuperActivity implements BackClickListener, ActivityFeatures {
    /**
     * Shared by every instance and changed only through the static add and remove methods below;
     * being an ArrayList, a second add of the same entry stores it twice, and remove drops only
     * its first occurrence.
     */
    private static List<WebSchemeInterface> iWebSchemeInterfaces = new ArrayList();
    /**
     * These key strings are also written as literals throughout this class, so a change to a
     * constant must be mirrored in those literals.
     */
    public static final String EXTRA_WEB_REQUEST_URL = "extra_web_url";
    public static final String EXTRA_WEB_SUB_TITLE = "extra_web_sub_title";
    public static final String EXTRA_WEB_TITLE = "extra_web_title";
    private static FloatWindowUtils mFloatWindowUtils = FloatWindowUtils.getInstance();
    /**
     * Static, so it holds the URL of the most recent intent built by createWebIntent or
     * createVerifyPageIntent in the process; initData copies it into mPageUrl and uses it as the
     * fragment lookup key.
     */
    private static String mUrlString;
    public ViewGroup mRootLayout;
    private static final String TAG = "JsWebActivity";
    /**
     * Read from extra_open_app_id, 0 when absent; its string form keys the MultiWindows stack used
     * in initView, onActivityResult and onDestroy.
     */
    private long agentId = 0;
    /**
     * When non-null, the activity runs in multi-window mode: initView starts a widget instead of
     * mFragment, and results go to that stack's top fragment first.
     */
    private MultiWindows.WindowExtra windowExtra = null;
    private MultiWindows_WindowUri windowUri = null;
    private String mTransLanguageType = "";
    private boolean mEnableTranslate = false;
    // 这里的iWebViewCallbackList只允许注册MailLocalExport.class的回调
    private static List<MailLocalExport> iWebViewCallbackList = new ArrayList();

    /**
     * Taken from the registry or newly created in initData, replaceable through setFragment, and
     * set to null in onDestroy.
     */
    private JsWebFragment mFragment;
    private boolean mIsVerifyPage;
    /**
     * A forced verify page blocks back and swipe just as mIsForbidBack does; see onKeyDown and the
     * swipe-back checks.
     */
    private boolean mIsForceVerifyPage;
    private boolean mIsForbidBack;
    /**
     * The URL this instance was opened for; onResume uses it to leave this page's own entry out of
     * the float icons it shows.
     */
    private String mPageUrl;

    public static void addWebSchemeInterface(final WebSchemeInterface iWebScheme) {
        iWebSchemeInterfaces.add(iWebScheme);
    }

    public static void addWebViewCallback(final MailLocalExport iWebView) {
        MailLocalExport mailLocalExport = iWebView;
        iWebViewCallbackList.add(mailLocalExport);
    }

    public long getAgentId() {
        return agentId;
    }

    /**
     * A null context falls back to WwUtil.appContext; as a side effect the URL is stored in
     * mUrlString for the next initData.
     */
    public static Intent createWebIntent(final Context context, final String title, final String url) {
        final Context applicationContext = (context == null) ? WwUtil.appContext : context;
        final Intent intent = new Intent(applicationContext, (Class) JsWebActivity.class);
        intent.putExtra("extra_web_title", title);
        intent.putExtra("extra_web_url", url);
        mUrlString = url;
        return intent;
    }

    /**
     * params is dereferenced directly, so it must be non-null; its extras are added on top of the
     * title and URL set by createWebIntent.
     */
    public static Intent createWebIntentFromOptions(final Context context, final JsWebActivityParam params) {
        final Intent createWebIntent = createWebIntent(context, params.title, params.url);
        createWebIntent.putExtra("extra_web_hide_collect", params.hideCollect);
        createWebIntent.putExtra("extra_auth_type", params.authType);
        createWebIntent.putExtra("key_forceshowmoreaction", params.forceShowMoreAction);
        createWebIntent.putExtra("KEY_hidenRightMenuId", params.hiddenRightMenuId);
        createWebIntent.putExtra("extra_open_app_id", params.openAppId);
        return createWebIntent;
    }

    /**
     * Uses the given context with no fallback; it always marks the page as a verify page with only
     * the left close button, and forceVerify decides whether back and swipe are blocked as well.
     */
    public static Intent createVerifyPageIntent(final Context context, final String url, final boolean forceVerify) {
        final Intent intent = new Intent(context, (Class) JsWebActivity.class);
        intent.putExtra("extra_web_url", url);
        intent.putExtra("extra_web_force_verfiy_page", forceVerify);
        intent.putExtra("extra_web_verify_page", true);
        intent.putExtra("extra_only_show_left_close_button", true);
        mUrlString = url;
        return intent;
    }

    public static void removeWebSchemeInterface(final WebSchemeInterface iWebScheme) {
        iWebSchemeInterfaces.remove(iWebScheme);
    }

    public static void removeWebViewCallback(final MailLocalExport iWebView) {
        MailLocalExport mailLocalExport = iWebView;
        iWebViewCallbackList.remove(mailLocalExport);
    }

    public static void startOpenApiPage(final Context context, final String requestUrl, final String action, final String ssoTicket, final boolean bWithExtraHeader, final Intent intent) {
        OpenApiManager.getInstance().startOpenApiUrl(context, requestUrl, action, ssoTicket, bWithExtraHeader, 0L, intent);
    }

    public static void startOpenApiUrl2(final String requestUrl, final String action) {
        OpenApiManager.getInstance().startOpenApiUrl(requestUrl, action, 0L);
    }

    /**
     * If AppRouter handles the URI, no web page is opened. Otherwise the strings go through
     * toStringSafe before use, and requestCode decides the launch: e.g. 5 starts for a result,
     * while 0 or -1 starts normally.
     */
    public static void startWebForBarAdd(final Context context, final int requestCode, final String title, final String uri, final String headImgUrl, final boolean bottomSelect, final long appId) {
        Logger7.log("JsWebActivity", "startWebActivityForBarAdd: ", title, Logger3.mask(uri), requestCode, bottomSelect);
        if (API.getService(AppRouter.class).route(uri)) return;
        final String stringSafe = StringUtils3.toStringSafe(title);
        final String stringSafe2 = StringUtils3.toStringSafe(uri);
        final String stringSafe3 = StringUtils3.toStringSafe(headImgUrl);
        final Intent intent = JsWebLauncher.createIntent(context, stringSafe, stringSafe2);
        intent.putExtra("extra_web_image_content_url", stringSafe3);
        intent.putExtra("extra_web_bottom_select", bottomSelect);
        intent.putExtra("extra_web_app_id_from_bar_add", appId);
        if (requestCode > 0) {
            WwUtil.startActivityForResult(context, requestCode, intent);
        } else {
            WwUtil.startActivity(context, intent);
        }
    }

    /**
     * Uses authType 0 and hides the collect option.
     */
    public static void startWebForCommon(final Context context, final String title, final String url) {
        startWebForCommonWithAuth(context, title, url, 0, true/*hideCollect*/);
    }

    public static void startWebForCommonWithAuth(final Context context, final String title, final String uri, final int authType, final boolean hideCollect) {
        Logger7.log("JsWebActivity", "startWebActivityForCommon: ", title, uri);
        final String stringSafe = StringUtils3.toStringSafe(title);
        final String stringSafe2 = StringUtils3.toStringSafe(uri);
        final Intent intent = createWebIntent(context, stringSafe, stringSafe2);
        intent.putExtra("extra_web_hide_collect", hideCollect);
        intent.putExtra("extra_auth_type", authType);
        WwUtil.startActivity(context, intent);
    }

    /**
     * Chains to startWebWithSendAuth with bSendAuth false, which then chains to
     * startWebWithReportUid with an empty report uid.
     */
    public static void startWebWithIntent(final Context context, final String title, final String uri, final String imageUrl, final boolean hideOptionButton, final String requestType, final long appId, final Intent intent) {
        startWebWithSendAuth(context, title, uri, imageUrl, hideOptionButton, requestType, appId, false, intent);
    }

    public static void startWebWithSendAuth(final Context context, final String title, final String uri, final String imageUrl, final boolean hideOptionButton, final String requestType, final long appId, final boolean bSendAuth, final Intent intent) {
        startWebWithReportUid("", context, title, uri, imageUrl, hideOptionButton, requestType, appId, bSendAuth, intent);
    }

    public static void startWebWithReportUid(final String reportUid, final Context context, final String title, final String uri, final String imageUrl, final boolean hideOptionButton, final String requestType, final long appId, final boolean bSendAuth, final Intent intent) {
        Logger7.log("JsWebActivity", "startWebActivityForCommon: ", title, uri);
        final String stringSafe = StringUtils3.toStringSafe(title);
        final String stringSafe2 = StringUtils3.toStringSafe(uri);
        final String stringSafe3 = StringUtils3.toStringSafe(imageUrl);
        final Intent intent2 = createWebIntent(context, stringSafe, stringSafe2);
        intent2.putExtra("extra_report_uid", reportUid);
        // The caller's extras are copied after extra_report_uid, so a report uid in the caller's
        // intent replaces the one passed in, while the five extras put below override any matching
        // caller keys.
        if (intent != null) intent2.putExtras(intent);
        intent2.putExtra("extra_web_image_content_url", stringSafe3);
        intent2.putExtra("extra_web_hide_collect", hideOptionButton);
        intent2.putExtra("extra_reqest_banner", requestType);
        intent2.putExtra("extra_open_app_id", appId);
        intent2.putExtra("extra_open_send_auth", bSendAuth);
        WwUtil.startActivity(context, intent2);
    }

    public static void startWebForFloatWindow(final Context context, final String title, final String uri) {
        startWebForFloatWindowWithReport(null, context, title, uri);
    }

    /**
     * Always hides collect and sets auth type 0; the report uid is added only when reportParams is
     * non-null.
     */
    public static void startWebForFloatWindowWithReport(final AppEventKey.ReportParams reportParams, final Context context, final String title, final String uri) {
        Logger7.log("JsWebActivity", "startWebActivityForFloatWindow: ", title, uri);
        final String stringSafe = StringUtils3.toStringSafe(title);
        final String stringSafe2 = StringUtils3.toStringSafe(uri);
        final Intent intent = createWebIntent(context, stringSafe, stringSafe2);
        intent.addFlags(67108864);
        intent.putExtra("extra_web_hide_collect", true);
        if (reportParams != null) intent.putExtra("extra_report_uid", reportParams.reportUid);
        intent.putExtra("extra_auth_type", 0);
        WwUtil.startActivity(context, intent);
    }

    public static void startWebWithCookie(final Context context, final String title, final String uri, final String imageUrl, final boolean hideCollect, final String requestType, final String cookieKey) {
        final String stringSafe = StringUtils3.toStringSafe(title);
        final String stringSafe2 = StringUtils3.toStringSafe(uri);
        final String stringSafe3 = StringUtils3.toStringSafe(imageUrl);
        final Intent intent = createWebIntent(context, stringSafe, stringSafe2);
        intent.putExtra("extra_web_image_content_url", stringSafe3);
        intent.putExtra("extra_web_hide_collect", hideCollect);
        intent.putExtra("extra_reqest_banner", requestType);
        intent.putExtra("extra_request_cookie", cookieKey);
        WwUtil.startActivity(context, intent);
    }

    /**
     * Always launches from the application context, and unlike the other helpers it passes title
     * and uri on without toStringSafe.
     */
    public static void startWebForWorkflow(final String title, final String uri, final int applyType, final String jumpUrl) {
        Logger7.log("JsWebActivity", "startWebActivityForWorkflow: ", title, uri);
        final String s = title;
        final String s2 = uri;
        final Intent intent = createWebIntent(WwUtil.appContext, s, s2);
        intent.putExtra("extra_reqest_session_key", true);
        intent.putExtra("extra_apply_type", applyType);
        intent.putExtra("extra_jump_url", jumpUrl);
        WwUtil.startActivityFromApp(intent);
    }

    @Override
    public void updateFragmentUrl() {
        if (this.mFragment != null) {
            this.mFragment.onSwipeBackUpdateUrl();
        }
    }

    @Override
    public void enableFloatWindow() {
        // A static flag read by dispatchTouchEvent in every instance, not just this one.
        FloatWindowUtils.isExpanded = true;
    }

    public String getCurrentWebUrl() {
        return this.mFragment.getCurrentWebUrl();
    }

    public boolean isTranslucent() {
        return false;
    }

    public boolean isVerifyPage() {
        return this.mIsVerifyPage;
    }

    /** Once the page's check has passed it is an ordinary page again: back and swipe close it. */
    public void clearVerifyPage() {
        this.mIsVerifyPage = false;
        this.mIsForceVerifyPage = false;
    }

    @Override
    public void reportEvent(final int eventId) {
        // Only event id 0x3e9 reports the current time; every other id reports 0. mReportUid is
        // filled from the intent in initData.
        long resumeTime = 0;
        if (eventId == 0x3e9) {
            resumeTime = System.currentTimeMillis();
        } else {
            resumeTime = 0;
        }
        AppEventKey.getInstance().report(eventId, resumeTime, mReportUid);
    }

    @Override
    public void dealScreenShootEvent() {
        this.mFragment.dealScreenShootEvent();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // For action 1 while the float window is expanded, a saved fragment in portrait starts its
        // round-rect animation from the touch x; the event is then always passed on to super.
        if (event.getAction() == 1 && FloatWindowUtils.isExpanded) {
            if (this.mFragment != null && this.mFragment.isFragmentSave() && FloatWindowUtils.isPortrait()) {
                int x = (int) event.getX();
                this.mFragment.startRoundRectAnimation(x);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void refreshFragment() {
        if (this.mFragment != null) {
            this.mFragment.refresh();
        }
    }

    @Override
    public boolean isToDealScreenShootEvent() {
        return true;
    }

    @Override
    public void finish() {
        // A translucent activity closes without a transition animation, matching how it opens in
        // initData.
        if (this.isTranslucent()) {
            this.overridePendingTransition(0, 0);
        }
        super.finish();
    }

    @Override
    public int getTopBarBackgroundColor() {
        // The caller can set the bar color through extra_tab_nav_bar_color; otherwise the theme's
        // top bar color is used.
        return this.getIntent().getIntExtra("extra_tab_nav_bar_color", WwUtil.getColor(ColorIds.top_bar_bg));
    }

    @Override
    public boolean isLoginActivity() {
        // Reports false only on a verify page, so verify pages are not treated as login
        // activities.
        return !this.mIsVerifyPage;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Uses the same condition as isSwipeBackSupported and onKeyDown; change all three
        // together.
        return !this.mIsForbidBack && !this.mIsForceVerifyPage;
    }

    @Override
    public boolean isSwipeBackSupported() {
        return !this.mIsForbidBack && !this.mIsForceVerifyPage;
    }

    public void setFragment(final JsWebFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.mRootLayout = this.findViewById(android.R.id.content);
        this.mPageUrl = mUrlString;
        // Looks up a fragment kept for this URL; the SoftReference may already be cleared, in
        // which case get() gives null and a new fragment is created below.
        SoftReference<JsWebFragment> fragment = WebFragmentRegistry.getInstance().getFragment(mUrlString);
        if (fragment != null) {
            this.mFragment = fragment.get();
        } else {
            this.mFragment = null;
        }
        // A reused fragment is reattached to this window's decor view and root layout and stays
        // marked as saved under the same URL.
        if (this.mFragment != null) {
            this.mFragment.DecorView(this.getWindow().getDecorView());
            this.mFragment.setFragmentSave(true);
            this.mFragment.setRootLayout(this.mRootLayout);
            this.mFragment.setFloatSavedUrl(mUrlString);
        }

        // A translucent activity opens without a transition animation and hides its root layout
        // through applyVisibility.
        if (this.isTranslucent()) {
            this.overridePendingTransition(0, 0);
            ViewUtil.applyVisibility(this.mRootLayout, 4);
        }
        if (this.mFragment == null) {
            this.mFragment = new JsWebFragment();
            // A new fragment counts as saved only when the float window already holds info for
            // this URL, which is what makes onResume manage the float icons.
            if (mFloatWindowUtils.containsFloatInfo(mUrlString)) {
                this.mFragment.setFragmentSave(true);
                this.mFragment.setRootLayout(this.mRootLayout);
                this.mFragment.setFloatSavedUrl(mUrlString);
            }
            else {
                this.mFragment.setFragmentSave(false);
            }

        }
        this.mTransLanguageType = this.getIntent().getStringExtra("extra_key_translate_lang_type");
        this.mEnableTranslate = this.getIntent().getBooleanExtra("extra_key_enable_translate", this.mEnableTranslate);

        // The report uid defaults to an empty string when the extra is absent.
        mReportUid = getIntent().getExtras().getString("extra_report_uid", "");
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The web theme is set before setContentView so the inflated layout uses it; translucent
        // activities keep their own theme.
        if (!this.isTranslucent()) {
            this.setTheme(ThemeIds.web_activity_theme);
        }
        this.setContentView(LayoutRes8.js_web_activity);
        return super.initLayout(inflater);
    }

    @Override
    public void initView() {
        // In multi-window mode the widget is placed in fragment_container under the agent id's
        // stack; otherwise mFragment is shown with the launch intent.
        if (windowExtra != null) {
            MultiWindows.INSTANCE.startNewWidget(String.valueOf(agentId), windowExtra, this, ViewIds11.fragment_container);
        } else {
            changeToFragment(this.mFragment, this.getIntent());
        }

        super.initView();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The top fragment of the multi-window stack takes the result when there is one;
        // otherwise, or when that stack is empty, mFragment gets it if it is set.
        if (windowExtra != null) {
            Fragment fragment = MultiWindows.INSTANCE.getTopFragment(String.valueOf(agentId));
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
        if (this.mFragment == null) return;
        this.mFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger7.log("JsWebActivity", "--onConfigurationChanged--");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Intent intent = null;
        // Ensures an intent exists so the extra reads below and in later hooks have something to
        // read.
        if (this.getIntent() == null) {
            this.setIntent(new Intent());
        }

        // Saved state holds the old intent's extras (see onSaveInstanceState), so merging them
        // back lets a recreated activity read the same flags and app id.
        if (savedInstanceState != null) {
            Logger7.d("JsWebActivity", "savedInstanceState is not null");
            this.getIntent().putExtras(savedInstanceState);
        }

        // The static switch is turned on only when the corp config option equals "1"; any other
        // value or a missing option turns it off.
        AppConfig.enableXwebAndXfile = StringUtils3.isEqual("1", ConfigManager2.getInstance().getCorpConfigOption("enable_xweb_and_xfile"));
        intent = this.getIntent();
        mIsVerifyPage = intent.getBooleanExtra("extra_web_verify_page", false);
        mIsForceVerifyPage = intent.getBooleanExtra("extra_web_force_verfiy_page", false);
        mIsForbidBack = intent.getBooleanExtra("extra_forbid_back", false);
        agentId = intent.getLongExtra("extra_open_app_id", 0);

        // Both parcelables are optional; each field is set only when its extra is present and
        // otherwise stays null.
        Parcelable windowExtraTemp = intent.getParcelableExtra("WindowExtra");
        if (windowExtraTemp != null) {
            windowExtra = (MultiWindows.WindowExtra) windowExtraTemp;
        }
        Parcelable windowUriTemp = intent.getParcelableExtra("WindowUri");
        if (windowUriTemp != null) {
            windowUri = (MultiWindows_WindowUri) windowUriTemp;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the multi-window stack for this agent id before the fragment reference is
        // dropped.
        MultiWindows.removeWindowStack(String.valueOf(agentId));
        this.mFragment = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Normally the back key goes to the fragment and other keys go to super; when back is
        // forbidden or verification is forced, every key moves the task to the background and is
        // consumed.
        if (!this.mIsForbidBack && !this.mIsForceVerifyPage) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.mFragment.handleBackKeyClicked();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        this.moveTaskToBack(true);
        return true;
    }

    @Override
    public void onTPFEvent(final ItemHolder itemHolder) {
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }

    @Override
    public void doNothing() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mFragment == null) {
            return;
        }
        // Only saved fragments manage float icons: the current list is copied, this page's own
        // entry is removed (a null lookup removes nothing), and the rest are shown. For example,
        // with three entries of which one is this page, two icons are shown and refreshed; with
        // none left, the icons are hidden.
        if (this.mFragment.isFragmentSave()) {
            List<FloatWindowData> showInfoList = new ArrayList(5);
            showInfoList.addAll(mFloatWindowUtils.getFloatInfoList());

            FloatWindowData floatWindowData = mFloatWindowUtils.findFloatInfo(this.mPageUrl);
            showInfoList.remove(floatWindowData);

            mFloatWindowUtils.showItems(showInfoList);
            if (showInfoList.size() > 0) {
                mFloatWindowUtils.refreshFloatIcons();
                mFloatWindowUtils.refreshIfForeground();
            } else {
                mFloatWindowUtils.hideFloatIcons();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger7.d("JsWebActivity", "do onSaveInstanceState");
        if (this.getIntent() != null) {
            // Copies the intent extras into the saved state so onCreate can merge them back into
            // the intent after recreation.
            outState.putAll(this.getIntent().getExtras());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On a forced verify page every focus change, gained or lost, posts a call 200 ms later
        // that finishes the splash and main activities.
        if (mIsForceVerifyPage) {
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityStackManager2.getInstance().finishSplash_WwMainActivity();
                }
            }, 200);
        }
    }

    @Override
    public boolean shouldShowWaterMask() {
        // With no fragment, no watermark is shown; otherwise the fragment's mOpenWaterMask
        // decides.
        if (this.mFragment == null) {
            return false;
        }
        return this.mFragment.mOpenWaterMask;
    }

    @Override
    public void updateOrientation() {
        // On a pad the pad-specific setting replaces the general one. Setting values 0, 1 and 2
        // map to requested orientations 2, 0 and 1; any other value leaves the orientation
        // unchanged.
        int orientationSetting = WwUtil.settings.getOrientationSetting();
        if (WwUtil.isPad()) {
            orientationSetting = WwUtil.settings.getPadOrientationSetting();
        }

        if (orientationSetting == 0) {
            this.setRequestedOrientation(2);
        } else if (orientationSetting == 1) {
            this.setRequestedOrientation(0);
        } else if (orientationSetting == 2) {
            this.setRequestedOrientation(1);
        }
    }


}
