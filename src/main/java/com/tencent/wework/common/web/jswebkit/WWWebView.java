/*
 * Builds a web view that places either an X5 or an XWeb engine view inside itself, chosen at
 * construction from feature flags and a layout attribute, then configures the engine's settings
 * and user agent. loadUrl passes each URL through the test-server rewrite, runs the one-time URL
 * handling, and requests sandbox script injection before the page load starts. The sandbox script
 * is read from assets with a secret value substituted in, and is kept in sandboxScript after the
 * first read. destroy detaches listeners, blanks the page, removes the view from its parent, and
 * does its work only on the first call.
 */
package com.tencent.wework.common.web.jswebkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwResources;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;

import unnamed.ConfigFactory;
import unnamed.SandboxConfig;
import unnamed.ThemeAttrs;
import unnamed.IWebSettings;
import unnamed.StringUtil;
import unnamed.WwLog;
import unnamed.WebViewStyleable;
import unnamed.FeatureFlags;
import unnamed.ToastUtil;
import unnamed.X5WebViewAdapter;
import unnamed.XWebView;
import unnamed.Logger;

public class WWWebView extends JsWebView {

	public interface UserAgentProvider {
		String getUserAgent();
	}

	/**
	 * Static and shared by every instance; its string is appended to the user agent only in
	 * WWWebView(Context, AttributeSet) constructors that run after it is set.
	 */
	public static UserAgentProvider userAgentProvider;

	public static String[] appUrlPrefixes = { "https://app.portal.example",
			"http://app.portal.example", "https://portal.example", "https://staging.portal.example" };

	public String sandboxScript = null;

	public WWWebView(Context cxt) {
		super(cxt);
	}

	// Points the known service hosts to the test host when the test switch is on
	public static String rewriteUrlForTest(String url) {

		if (!FeatureFlags.useTestServer) {
			return url;
		}
		for (String prefix : appUrlPrefixes) {
			if (StringUtil.startsWithIgnoreCase(url, prefix)) {
				url = url.replace(prefix, "http://staging.portal.example");
				break;
			}
		}

		return url;
	}

	public static void setUserAgentProvier(UserAgentProvider provider) {
		WWWebView.userAgentProvider = provider;
	}

	/**
	 * Set by the first handleUrlLoading call and never reset, so onUrlOverride runs at most once
	 * per instance.
	 */
	public boolean mUrlHandled = false;
	public boolean mDestroyed = false;

	@Override
	public void destroy() {
		// Makes destroy idempotent: a second call returns before touching the already torn-down
		// view.
		if (mDestroyed) {
			return;
		}
		mDestroyed = true;
		this.setWebChromeClient(null);
		this.setWebViewClient(null);

		this.setOnClickListener(null);
		this.setOnLongClickListener(null);
		this.setOnTouchListener(null);
		this.setOnFocusChangeListener(null);

		// Replaces the current page with an empty document before history and child views are
		// cleared.
		this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
		this.clearHistory();
		this.removeAllViews();

		if (getParent() != null) {
			((ViewGroup) this.getParent()).removeView(this);
		}

		super.destroy();
	}

	/**
	 * Copies the asset into the cache directory, reads it back, and swaps the placeholder for
	 * SandboxConfig.secretValue. Any exception is logged and yields an empty string.
	 */
	public final String readSandboxScript() {
		try {
			final String path = FileUtil.getCacheDirPath(null) + "/wwsandbox_v2.js";
			FileUtil.copyAssetToPath(path, "js/wwsandbox_v2.js", false);
			String sb = FileUtil.readFileString(path);
			sb = sb.replace("__WEIXIN_SANDBOX_SECRET_VALUE__", SandboxConfig.secretValue);
			return sb;
		} catch (Exception e) {
			WwLog.error("WwWebView", "injectSBJs err: ", e);
			return "";
		}
	}

	public final void injectSandboxJs() {
		if (!FeatureFlags.injectSandboxScript) {
			return;
		}
		String javascript = null;
		try {
			// The result is kept after the first read, so the file is read once per instance. An
			// empty result is non-null, so it is kept too and never retried.
			if (sandboxScript == null) {
				sandboxScript = readSandboxScript();
			}
			javascript = sandboxScript;
		} catch (Exception e) {
			WwLog.warn("WwWebView", "loadSandBoxScript readjs fail", e.getMessage());
		}
		// A null or empty script skips injection. A failure in invokeMiscMethod is logged and not
		// rethrown, so loadUrl still goes on to load the page.
		if (!TextUtils.isEmpty(javascript)) {
			try {
				Bundle bbb = new Bundle();
				bbb.putString("script", javascript);
				this.invokeMiscMethod("injectJavascript", bbb);
			} catch (Exception e) {
				WwLog.warn("WwWebView", "loadSandBoxScript invokeMiscMethod fail", e.getMessage());
			}
		}
	}

	public final void handleUrlLoading(String url) {
		WwLog.info("WwWebView", "urlloading process overridecustom", WwUtil.urlForLog(url));
		if (!mUrlHandled) {
			mUrlHandled = true;
			onUrlOverride(url);
		}
	}

	public final void onUrlOverride(String url) {
	}

	@Override
	public void loadUrl(String url) {
		// The rewritten URL is the one handed to handleUrlLoading and super.loadUrl. Injection is
		// requested before the page load starts.
		url = rewriteUrlForTest(url);
		handleUrlLoading(url);
		injectSandboxJs();
		super.loadUrl(url);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public WWWebView(Context cxt, AttributeSet attrs) {
		super(cxt, attrs);

		if (WwResources.enable) {
			WwResources.replaceResource(cxt);
		}

		// Only attributes actually set in XML are scanned; layoutMode stays 0 when the layout mode
		// attribute is absent.
		TypedArray custatt = cxt.obtainStyledAttributes(attrs, WebViewStyleable.wwWebView, 0, 0);
		int layoutMode = 0;
		int attrCount = custatt.getIndexCount();
		for (int i = 0; i < attrCount; i++) {
			int attr = custatt.getIndex(i);
			if (attr == WebViewStyleable.wwWebViewLayoutMode) {
				layoutMode = custatt.getInt(attr, 0);
				break;
			}
		}
		custatt.recycle();

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		// X5 is used when it is forced, when layoutMode is 1, or when XWeb is disabled; otherwise
		// XWeb is used. Either engine fills this view and is wrapped in an adapter for setWebView.
		if (FeatureFlags.forceX5 || layoutMode == 1 || !FeatureFlags.isXWebEnabled()) {
			Logger.debug("WwWebView", "use x5");
			final X5WebView wv = new X5WebView(cxt, attrs);
			this.addView(wv, params);

			setWebView(new X5WebViewAdapter(wv));
		} else {
			Logger.debug("WwWebView", "use xweb");
			XWebWebView wv = new XWebWebView(cxt, attrs);
			this.addView(wv, params);

			setWebView(new XWebView(wv));
		}

		// Both flags are reset after every construction, so forceX5 affects only the single view
		// built after it was set.
		FeatureFlags.forceX5 = false;
		FeatureFlags.webViewOverride = false;

		if (WwUtil.isDarkMode()) {
			int k = ThemeAttrs.webViewBackground;
			this.setBackgroundColor(WwUtil.getThemeColor(cxt, k));
			this.getView().setBackgroundColor(WwUtil.getThemeColor(cxt, k));
		}

		final IWebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true);
		settings.setAllowFileAccessFromFileURLs(true);
		settings.setAllowUniversalAccessFromFileURLs(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setSupportZoom(true); // 支持缩放
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(true);
		settings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setGeolocationEnabled(true);

		// Example: base agent "UA", version name "V" and provider string "P" give "UA wxwork/VP".
		// No separator is added before the provider string.
		String ua = settings.getUserAgentString();
		ua = ua == null ? "" : ua;
		ua += " wxwork/" + WwUtil.getVersionName();
		String ubase = userAgentProvider != null ? userAgentProvider.getUserAgent() : "";
		ubase = TextUtils.isEmpty(ubase) ? "" : ubase;
		ua += ubase;
		settings.setUserAgentString(ua);

		if (android.os.Build.VERSION.SDK_INT >= 11) {
			this.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		// MIXED_CONTENT_ALWAYS_ALLOW lets HTTPS pages load HTTP resources; the setting exists only
		// from API 21.
		if (Build.VERSION.SDK_INT >= 21) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		// The stored web_clear flag is reset to false, so it triggers one wipe per request. The
		// debug flag triggers a wipe and a toast on every construction.
		if (FeatureFlags.debugClearWebCache.isEnabled() || ConfigFactory.getInstance().getPreferences().getBoolean("web_clear")) {
			this.clearCache(true);
			this.clearSslPreferences();

			if (FeatureFlags.debugClearWebCache.isEnabled()) {
				ToastUtil.show("已清除webview缓存和cookie", 0);
			}

			ConfigFactory.getInstance().getPreferences().putBoolean("web_clear", false);
			// Deletes the app's database directory at a fixed path and the entire app cache
			// directory, not only web view files.
			File file = new File("/data/data/com.tencent.wework/app_database");
			FileUtil.deleteRecursiveCollecting(file, null);
			String cacheDirPath = this.getContext().getCacheDir().getAbsolutePath();
			FileUtil.deleteRecursiveCollecting(new File(cacheDirPath), null);

			WwLog.info("WwWebView", "initWwWebView(). appCachePath:", cacheDirPath);
		}
	}
}
