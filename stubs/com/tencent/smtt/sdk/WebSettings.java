// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the settings of a WebView, kept by the system WebView that it wraps.
package com.tencent.smtt.sdk;

@SuppressWarnings("deprecation")
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
    public static final int LOAD_CACHE_ONLY = android.webkit.WebSettings.LOAD_CACHE_ONLY;
    public static final int MIXED_CONTENT_ALWAYS_ALLOW = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
    public static final int MIXED_CONTENT_NEVER_ALLOW = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW;
    public static final int MIXED_CONTENT_COMPATIBILITY_MODE = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;

    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS
    }

    public enum PluginState {
        ON, ON_DEMAND, OFF
    }

    private final android.webkit.WebSettings settings;
    private PluginState pluginState = PluginState.OFF;
    private LayoutAlgorithm layoutAlgorithm = LayoutAlgorithm.NARROW_COLUMNS;
    private boolean needInitialFocus = true;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) { settings.setJavaScriptEnabled(flag); }
    public boolean getJavaScriptEnabled() { return settings.getJavaScriptEnabled(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) { settings.setJavaScriptCanOpenWindowsAutomatically(flag); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return settings.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setAllowFileAccess(boolean allow) { settings.setAllowFileAccess(allow); }
    public boolean getAllowFileAccess() { return settings.getAllowFileAccess(); }
    public void setAllowContentAccess(boolean allow) { settings.setAllowContentAccess(allow); }
    public boolean getAllowContentAccess() { return settings.getAllowContentAccess(); }
    public void setAllowFileAccessFromFileURLs(boolean flag) { settings.setAllowFileAccessFromFileURLs(flag); }
    public boolean getAllowFileAccessFromFileURLs() { return settings.getAllowFileAccessFromFileURLs(); }
    public void setAllowUniversalAccessFromFileURLs(boolean flag) { settings.setAllowUniversalAccessFromFileURLs(flag); }
    public boolean getAllowUniversalAccessFromFileURLs() { return settings.getAllowUniversalAccessFromFileURLs(); }
    public void setBlockNetworkImage(boolean flag) { settings.setBlockNetworkImage(flag); }
    public boolean getBlockNetworkImage() { return settings.getBlockNetworkImage(); }
    public void setBuiltInZoomControls(boolean enabled) { settings.setBuiltInZoomControls(enabled); }
    public boolean getBuiltInZoomControls() { return settings.getBuiltInZoomControls(); }
    public void setDisplayZoomControls(boolean enabled) { settings.setDisplayZoomControls(enabled); }
    public boolean getDisplayZoomControls() { return settings.getDisplayZoomControls(); }
    public void setSupportZoom(boolean support) { settings.setSupportZoom(support); }
    public void setCacheMode(int mode) { settings.setCacheMode(mode); }
    public int getCacheMode() { return settings.getCacheMode(); }
    public void setDatabaseEnabled(boolean flag) { settings.setDatabaseEnabled(flag); }
    public boolean getDatabaseEnabled() { return settings.getDatabaseEnabled(); }
    public void setDatabasePath(String path) { }
    public String getDatabasePath() { return ""; }
    public void setDomStorageEnabled(boolean flag) { settings.setDomStorageEnabled(flag); }
    public boolean getDomStorageEnabled() { return settings.getDomStorageEnabled(); }
    public void setDefaultTextEncodingName(String encoding) { settings.setDefaultTextEncodingName(encoding); }
    public String getDefaultTextEncodingName() { return settings.getDefaultTextEncodingName(); }
    public void setGeolocationEnabled(boolean flag) { settings.setGeolocationEnabled(flag); }
    public void setMediaPlaybackRequiresUserGesture(boolean require) { settings.setMediaPlaybackRequiresUserGesture(require); }
    public boolean getMediaPlaybackRequiresUserGesture() { return settings.getMediaPlaybackRequiresUserGesture(); }
    public void setLoadsImagesAutomatically(boolean flag) { settings.setLoadsImagesAutomatically(flag); }
    public boolean getLoadsImagesAutomatically() { return settings.getLoadsImagesAutomatically(); }
    public void setMixedContentMode(int mode) { settings.setMixedContentMode(mode); }
    public int getMixedContentMode() { return settings.getMixedContentMode(); }
    public void setLoadWithOverviewMode(boolean overview) { settings.setLoadWithOverviewMode(overview); }
    public boolean getLoadWithOverviewMode() { return settings.getLoadWithOverviewMode(); }
    public void setUseWideViewPort(boolean use) { settings.setUseWideViewPort(use); }
    public boolean getUseWideViewPort() { return settings.getUseWideViewPort(); }
    public void setNeedInitialFocus(boolean flag) { needInitialFocus = flag; settings.setNeedInitialFocus(flag); }
    public boolean getNeedInitialFocus() { return needInitialFocus; }
    public void setSaveFormData(boolean save) { settings.setSaveFormData(save); }
    public boolean getSaveFormData() { return settings.getSaveFormData(); }
    public void setSavePassword(boolean save) { settings.setSavePassword(save); }
    public boolean getSavePassword() { return settings.getSavePassword(); }
    public void setSupportMultipleWindows(boolean support) { settings.setSupportMultipleWindows(support); }
    public void setTextZoom(int textZoom) { settings.setTextZoom(textZoom); }
    public int getTextZoom() { return settings.getTextZoom(); }
    public void setUserAgentString(String ua) { settings.setUserAgentString(ua); }
    public String getUserAgentString() { return settings.getUserAgentString(); }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        layoutAlgorithm = algorithm;
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public LayoutAlgorithm getLayoutAlgorithm() { return layoutAlgorithm; }

    // The system WebView has no plug-ins; the state is kept for the callers that read it back.
    public void setPluginState(PluginState state) { pluginState = state; }
    public PluginState getPluginState() { return pluginState; }
    public void setPluginsEnabled(boolean flag) { pluginState = flag ? PluginState.ON : PluginState.OFF; }

    // The application cache was removed from the system WebView; these keep their callers running.
    public void setAppCacheEnabled(boolean flag) { }
    public void setAppCacheMaxSize(long size) { }
    public void setAppCachePath(String path) { }
}
