/*
 * Shows a loading splash for a plugin: a status-bar frame layout holding a simplified action bar
 * with fixed loading text as its title. Its close and back buttons finish the runtime or notify a
 * close listener. The constructor stores the runtime and version info, then runs init. init sets
 * the base background, adds the action bar and calls initNavi, which picks colours from the
 * version info according to dark mode. post and postDelayed fall back to the main thread while the
 * view is detached during pre-render initialization, so animateHide still runs then.
 */
package com.tencent.luggage.wxa.standalone_open_runtime.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.tencent.luggage.sdk.runtime.AppBrandRuntimeLU;
import com.tencent.luggage.util.UIUtilsCompat;
import com.tencent.luggage.wxa.standalone_open_runtime_sdk.R;
import com.tencent.mm.plugin.appbrand.AppBrandLifeCycle;
import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.config.WxaAttributes;
import com.tencent.mm.plugin.appbrand.ui.IAppBrandLoadingSplash;
import com.tencent.mm.plugin.appbrand.ui.IAppBrandLoadingSplashCloseable;
import com.tencent.mm.plugin.appbrand.ui.SimplifiedActionBarForPluginSplash;
import com.tencent.mm.plugin.appbrand.util.JsValueUtil;
import com.tencent.mm.plugin.appbrand.widget.actionbar.IAppBrandActionBar;
import com.tencent.mm.sdk.platformtools.MMHandlerThread;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.mm.ui.statusbar.DrawStatusBarFrameLayout;

import kotlin.jvm.functions.Function0;

import unnamed.ColorAlphaUtil;
import unnamed.ColorCompat;

/**
 * 插件启动页面
 */
public class SimplifiedPluginSplash extends DrawStatusBarFrameLayout implements IAppBrandLoadingSplash, IAppBrandLoadingSplashCloseable
{
    private IAppBrandActionBar mActionBar;

    private AppBrandRuntime mRuntime;

    private Function0<kotlin.Unit> closeListener;

    @Nullable
    private WxaAttributes.WxaVersionInfo versionInfo;

    public SimplifiedPluginSplash(@NonNull Context context, @Nullable AppBrandRuntime runtime, @Nullable WxaAttributes.WxaVersionInfo versionInfo) {
        super(context);
        this.mRuntime = runtime;
        // versionInfo must be assigned before init, because initNavi reads it while the
        // constructor is still running.
        this.versionInfo = versionInfo;
        init(context);
    }

    /**
     * A null runtime, or a runtime that is not an AppBrandRuntimeLU, gives false.
     */
    private boolean checkIsInitializingUnderPreRenderMode() {
        return this.mRuntime != null
                && (this.mRuntime instanceof AppBrandRuntimeLU)
                && (((AppBrandRuntimeLU) this.mRuntime).checkIsInitializingUnderPreRenderMode());
    }

    private void init(@NonNull Context context) {
        setBackgroundColor(getResources().getColor(R.color.BG_2));
        mActionBar = new SimplifiedActionBarForPluginSplash(context);
        mActionBar.setBackgroundColor(ColorCompat.getColor(context, R.color.transparent));
        addView(mActionBar.getActionView());
        initNavi();
    }

    @Override
    public void setAppInfo(String appName, String appIconUrl) {
        // Both arguments are ignored, so the title is always the plugin loading string.
        mActionBar.setMainTitle(getContext().getString(R.string.app_brand_action_plugin_splash_loading));
    }

    @Override
    public void onSplashClosed(@NonNull Function0<kotlin.Unit> splashClosedListener) {
        // Only the latest listener is kept. initNavi's click handler invokes it only when there is
        // no runtime.
        this.closeListener = splashClosedListener;
    }

    @Override
    public void animateHide(final Function0<kotlin.Unit> callback) {
        // This goes through the overridden post below, so the hide still runs when the view is
        // detached under pre-render. A null callback is skipped.
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(SimplifiedPluginSplash.this);
                }
                mActionBar.destroy();
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
    }

    @Override
    public void setProgress(int progress) {
        // Do nothing
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The second argument to setStatusBarColor is true only for the style "black". For example,
     * initNavi passes "black" in light mode and "white" in dark mode.
     */
    public void applyNaviStyle(String title, @ColorInt int color, String style, @ColorInt int textColor) {
        mActionBar.setMainTitle(title);
        mActionBar.setForegroundStyle(style);
        mActionBar.setLoadingIconVisibility(true);
        mActionBar.setForegroundColor(textColor);

        setStatusBarColor(color, "black".equals(style));
    }


    @Override
    public void backgroundColor(int backgroundColor) {
        // BG_2 is passed to ColorAlphaUtil.resolveColor along with the requested colour, and the
        // resolved value is applied.
        backgroundColor = ColorAlphaUtil.resolveColor(backgroundColor, getContext().getResources().getColor(R.color.BG_2));
        this.setBackgroundColor(backgroundColor);
    }


    @Override
    final public boolean post(Runnable action) {
        // A null action posts nothing and returns false.
        if (action == null) {
            return false;
        }

        // The view's own queue is used unless the view is both detached and initializing under
        // pre-render. In that case the action goes straight to the main thread, and true is
        // returned.
        if (ViewCompat.isAttachedToWindow(this) || !checkIsInitializingUnderPreRenderMode()) {
            return super.post(action);
        }
        // 在PreRenderMode下，view可能尚未attach，直接投递到主线程
        MMHandlerThread.postToMainThread(action);
        return true;
    }

    @Override
    final public boolean postDelayed(Runnable action, long delayMills) {
        // Same routing as post, with the delay passed through unchanged.
        if (action == null) {
            return false;
        }

        if (ViewCompat.isAttachedToWindow(this) || !checkIsInitializingUnderPreRenderMode()) {
            return super.postDelayed(action, delayMills);
        }

        MMHandlerThread.postToMainThreadDelayed(action, delayMills);
        return true;
    }


    /**
     * 闪屏界面的导航
     */
    public void initNavi() {
        // The capsule area stays hidden on this splash.
        mActionBar.showCapsuleArea(false);

        // 关闭/返回按钮
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a runtime, the pause type is set to CLOSE for its app id before it
                // finishes. Without a runtime or a listener, a click does nothing.
                if (mRuntime != null) {
                    AppBrandLifeCycle.setPauseType(mRuntime.getAppId(), AppBrandLifeCycle.PauseType.CLOSE);
                    mRuntime.finish();
                } else if (closeListener != null) {
                    closeListener.invoke();
                }
            }
        };
        // Close and back share one handler, so both buttons behave the same.
        mActionBar.setCloseButtonClickListener(onClickListener);
        mActionBar.setBackButtonClickListener(onClickListener);

        // These defaults remain when versionInfo is null or the matching colour strings are empty.
        int bgColor = getContext().getResources().getColor(R.color.BG_2);
        int fgColor = getContext().getResources().getColor(R.color.normal_text_color);

        if (mRuntime != null) {
            mRuntime.getInitConfig();
        }

        String style = "white";
        // Dark mode keeps the "white" style and uses the black-style colours. Light mode switches
        // to "black" and uses the white-style colours. Each parse is given the matching resource
        // colour as its second argument.
        if (versionInfo != null) {
            if (UIUtilsCompat.INSTANCE.isDarkMode()) {
                if (!Util.isNullOrNil(versionInfo.blackStyleBackgroundColor)) {
                    bgColor = JsValueUtil.parseH5Color(versionInfo.blackStyleBackgroundColor, getContext().getResources().getColor(R.color.BG_2));
                }
                if (!Util.isNullOrNil(versionInfo.blackStyleNavigationBarTextColor)) {
                    fgColor = JsValueUtil.parseH5Color(versionInfo.blackStyleNavigationBarTextColor, getContext().getResources().getColor(R.color.normal_text_color));
                }

            } else {
                style = "black";
                if (!Util.isNullOrNil(versionInfo.whiteStyleBackgroundColor)) {
                    bgColor = JsValueUtil.parseH5Color(versionInfo.whiteStyleBackgroundColor, getContext().getResources().getColor(R.color.BG_2));
                }

                if (!Util.isNullOrNil(versionInfo.whiteStyleNavigationBarTextColor)) {
                    fgColor = JsValueUtil.parseH5Color(versionInfo.whiteStyleNavigationBarTextColor, getContext().getResources().getColor(R.color.normal_text_color));
                }
            }
        }

        // The chosen background goes to the status bar here, and to the whole view on the next
        // line.
        applyNaviStyle(getContext().getString(R.string.app_brand_action_plugin_splash_loading), bgColor,
                style, fgColor);

        backgroundColor(bgColor);
    }
}
