/*
 * A page view for the standalone runtime that reads from the shared common library, adds client
 * and same-layer rendering flags to the config JSON sent to the page, and builds the page menu. It
 * follows the runtime's window: each URL load attaches the runtime's current window. A window
 * change resets the context of the page WebView, any HTML WebView in the content, and every
 * attached vConsole view. Callers fill and empty the list of vConsole views through attach and
 * detach. When the runtime is a Runtime, init installs an interceptor built from its API
 * permission controller before the inherited init runs.
 */
package com.tencent.luggage.standalone_ext;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.luggage.jsapi.location.WMPFBackgroundRunningMonitor;
import com.tencent.luggage.jsapi.share.EventOnShareAppMessage;
import com.tencent.luggage.jsapi.webview.AppBrandHTMLWebView;
import com.tencent.luggage.sdk.config.AppBrandClientDeviceConfig;
import com.tencent.luggage.sdk.config.AppBrandInitConfigLU;
import com.tencent.luggage.sdk.jsapi.component.AppBrandPageViewLU;
import com.tencent.luggage.setting.ui.WxaSettingActivity;
import com.tencent.luggage.standalone_ext.menu.MenuDelegate_EnableDebugStandalone;
import com.tencent.luggage.standalone_ext.page.MPPageViewRendererStandaloneXWebImpl;
import com.tencent.mm.plugin.appbrand.AppBrandComponentInterceptor;
import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.appcache.WxaCommLibHolder;
import com.tencent.mm.plugin.appbrand.config.AppBrandSysConfig;
import com.tencent.mm.plugin.appbrand.config.AppDebugInfoHelper;
import com.tencent.mm.plugin.appbrand.extendplugin.AppBrandExtendPluginUtil;
import com.tencent.mm.plugin.appbrand.jsapi.JsApiEvent;
import com.tencent.mm.plugin.appbrand.jsapi.webview.vconsole.HTMLVConsoleView;
import com.tencent.mm.plugin.appbrand.menu.MenuInfo;
import com.tencent.mm.plugin.appbrand.menu.MenuItemId;
import com.tencent.mm.plugin.appbrand.menu.base.BaseMenuDelegate;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageViewRenderer;
import com.tencent.mm.plugin.appbrand.page.PageOpenType;
import com.tencent.mm.plugin.appbrand.platform.window.WindowAndroid;
import com.tencent.mm.sdk.platformtools.BuildInfo;
import com.tencent.mm.sdk.system.AndroidContextUtil;
import com.tencent.mm.ui.base.MMMenu;
import com.tencent.xweb.WebView;
import com.tencent.xweb.XWebSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.DeviceChecks;

public class PageView extends AppBrandPageViewLU {
    private static final String TAG = "Luggage.PageView[applaunch]";

    /**
     * Uses the same standalone XWeb renderer that PageContainer passes.
     */
    @Deprecated
    public PageView() {
        this(MPPageViewRendererStandaloneXWebImpl.class);
    }

    /**
     * Builds the superclass with the given renderer class and null, then attaches the common
     * library reader from WxaCommLibHolder.
     */
    public PageView(@Nullable Class<? extends AppBrandPageViewRenderer> rendererClass) {
        super(rendererClass, null);
        attachLibReader(WxaCommLibHolder.READER());
    }

    @Override
    public void attachCommonConfig(@NonNull JSONObject dstJson) {
        super.attachCommonConfig(dstJson);
        // Adds clientVersion from BuildInfo.CLIENT_VERSION_INT next to the keys the superclass
        // wrote.
        put(dstJson, "clientVersion", BuildInfo.CLIENT_VERSION_INT);

        // Most same-layer flags are passed as fixed values, and textarea rendering is passed
        // false. The camera checks depend on DeviceChecks.hasCamera(getContext()). Textarea kernel
        // support needs both SDK support and an XWeb WebView.
        AppBrandExtendPluginUtil.checkXWebSameLayerRenderingConfig(true, dstJson);
        // The same camera check feeds both the A/B test flag and the camera rendering flag.
        AppBrandExtendPluginUtil.checkABTestXWebSameLayerEnableForCamera(DeviceChecks.hasCamera(getContext()), dstJson);
        AppBrandExtendPluginUtil.checkXWebSameLayerRenderingConfigForCamera(DeviceChecks.hasCamera(getContext()), dstJson);
        AppBrandExtendPluginUtil.checkXWebSameLayerRenderingConfigForMap(true, dstJson);
        AppBrandExtendPluginUtil.checkSupportSameLayerTouch(true, dstJson);
        AppBrandExtendPluginUtil.checkXWebSameLayerRenderingConfigForLive(true, dstJson);
        AppBrandExtendPluginUtil.checkXWebSameLayerRenderingConfigForTextArea(false, dstJson);
        // Both conditions must hold; for example, SDK support on a WebView that is not XWeb gives
        // false.
        AppBrandExtendPluginUtil.checkXWebKernelSupportSameLayerRenderingConfigForTextArea(
                XWebSdk.isCurrentVersionSupportCustomTextAreaForAppbrand() && WebView.isXWeb(),
                dstJson);

    }

    /** Asks the page for its share card through onShareAppMessage (the page menu's share items). */
    public static void dispatchShareAppMessage(@NonNull AppBrandPageView pageView) {
        // Fills the payload from the runtime: title is the brand name, desc is empty, path is the
        // current URL with its query, imgUrl is the init config's icon URL and mode is "common".
        // The event is bound to the runtime service and this page's component id before it is
        // dispatched.
        JsApiEvent event = new EventOnShareAppMessage();
        AppBrandSysConfig config = pageView.getRuntime().getSysConfig();
        Map<String, Object> data = new HashMap<>();
        data.put("title", config.brandName);
        data.put("desc", "");
        data.put("path", pageView.getURLWithQuery());
        data.put("imgUrl", pageView.getRuntime().getInitConfig().iconUrl);
        data.put("mode", "common");
        event.setContext(pageView.getRuntime().getService(), pageView.getComponentId())
                .setData(data).dispatch();
    }

    @Override
    public List<MenuInfo> createMenuInfoList() {
        // Items are added in a fixed order: share, settings, then the debug switch only when
        // AppDebugInfoHelper allows a vConsole switch for this runtime. The share and settings ids
        // are MenuItemId ordinals.
        List<MenuInfo> list = new ArrayList<>();
        list.add(new MenuInfo(
                new BaseMenuDelegate(MenuItemId.ShareAppMsg.ordinal()) {
                    @Override
                    public void attachTo(@NonNull Context context, @NonNull AppBrandPageView pageView, MMMenu menu, String path) {
                        menu.add(getMenuId(), com.tencent.luggage.standalone_ext.R.string.miniprogram_actionsheet_share);
                    }

                    @Override
                    public void performItemClick(@NonNull Context context, @NonNull AppBrandPageView pageView, String path, MenuInfo menuInfo) {
                        dispatchShareAppMessage(pageView);
                    }
                }
        ));
        list.add(new MenuInfo(
                new BaseMenuDelegate(MenuItemId.Setting.ordinal()) {
                    @Override
                    public void attachTo(@NonNull Context context, @NonNull AppBrandPageView pageView, MMMenu menu, String path) {
                        menu.add(getMenuId(), com.tencent.luggage.standalone_ext.R.string.miniprogram_actionsheet_open_setting);
                    }

                    @Override
                    public void performItemClick(@NonNull Context context, @NonNull AppBrandPageView pageView, String path, MenuInfo info) {
                        // Collects the brand name, the large-screen state and the username, then
                        // opens settings with this view's context and app id. The username read
                        // casts the init config to AppBrandInitConfigLU, so the init config must
                        // be of that type.
                        AppBrandSysConfig sysConfig = pageView.getRuntime().getSysConfig();
                        boolean isLargeScreenWindow = pageView.getRuntime().getWindowAndroid().isLargeScreenWindow();
                        WxaSettingActivity.openSetting(PageView.this.getContext(),
                                PageView.this.getAppId(),
                                ((AppBrandInitConfigLU) pageView.getRuntime().getInitConfig()).username,
                                sysConfig.brandName,
                                isLargeScreenWindow,
                                new WxaSettingActivity.OnSettingInfoCallback() {
                                    @Override
                                    public void onSettingInfoCallback(int requestCode, Intent data, int resultCode) {
                                        // When settings returns, its result code is passed to the
                                        // background running monitor as an auth change for this
                                        // view's runtime.
                                        WMPFBackgroundRunningMonitor.handleUserAuthChanged(PageView.this.getRuntime(), resultCode);
                                    }
                                });
                    }
                }));
        if (AppDebugInfoHelper.canShowVConsoleSwitch(getRuntime())) {
            list.add(new MenuInfo(new MenuDelegate_EnableDebugStandalone()));
        }
        return list;
    }


    @Override
    public boolean isFullScreen() {
        // Full screen when the superclass says so or when the client device config forces a
        // fullscreen request.
        return super.isFullScreen() || getConfig(AppBrandClientDeviceConfig.class).forceRequestFullscreen;
    }

    @Override
    public boolean loadURL(long pageId, String urlWithQueryString, PageOpenType openType) {
        // Attaches the runtime's window before every load, so a page shown in another window picks
        // up the current one; setWindowAndroid skips the work when the window is unchanged.
        setWindowAndroid(getRuntime().getWindowAndroid());
        return super.loadURL(pageId, urlWithQueryString, openType);
    }

    @Override
    public final void setWindowAndroid(WindowAndroid wind) {
        // Returns early only when both windows are non-null and compareTo reports 0. A null or
        // different window goes through super, and a non-null one also triggers a context reset.
        if (null != wind && null != getWindowAndroid() && wind.compareTo(getWindowAndroid()) == 0) {
            return;
        }
        super.setWindowAndroid(wind);
        if (null != wind) {
            // Prefers the Activity behind the window's context and falls back to the window's
            // context when none is found.
            Context context = AndroidContextUtil.castActivityOrNull(wind.getContext());
            resetContext(context != null ? context : wind.getContext());
        }
    }

    @Override
    public void resetContext(Context context) {
        // Passes the new context to each view here that holds one: the page WebView, the HTML
        // WebView when present, and every attached vConsole view.
        super.resetContext(context);
        if (null != getWebView()) {
            getWebView().resetContext(context);
        }

        AppBrandHTMLWebView currentHTMLWebView = findHTMLWebView();
        if (currentHTMLWebView != null) {
            currentHTMLWebView.resetContext(context);
        }

        for (HTMLVConsoleView view : mHtmlVConsoleViews) {
            view.resetContext(context);
        }
    }

    @Override
    @Nullable
    public AppBrandHTMLWebView findHTMLWebView() {
        // A missing content view throws NullPointerException, which is caught and returns null. A
        // view with that id that is not an AppBrandHTMLWebView also returns null.
        try {
            View webviewContentView = getContentView().findViewById(R.id.app_brand_pageview_html_webview);
            if (webviewContentView instanceof AppBrandHTMLWebView) {
                return (AppBrandHTMLWebView) webviewContentView;
            } else {
                return null;
            }
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public void init(Context context, AppBrandRuntime runtime) {
        // The interceptor is set before super.init so it is already in place during the inherited
        // init; other runtime types get no interceptor here.
        if (runtime instanceof Runtime) {
            setInterceptor(new AppBrandComponentInterceptor(runtime, this, ((Runtime) runtime).getApiPermissionController()));
        }
        super.init(context, runtime);
    }

    /**
     * LinkedList.remove drops only the first equal entry, so a view attached twice needs two
     * detaches before it stops getting context resets.
     */
    private final LinkedList<HTMLVConsoleView> mHtmlVConsoleViews = new LinkedList<>();

    public final void attachHTMLVConsoleView(@NonNull HTMLVConsoleView vConsoleView) {
        mHtmlVConsoleViews.add(vConsoleView);
    }

    public final void detachHTMLVConsoleView(@NonNull HTMLVConsoleView vConsoleView) {
        mHtmlVConsoleViews.remove(vConsoleView);
    }
}
