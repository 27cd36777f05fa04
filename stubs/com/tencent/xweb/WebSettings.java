// Stand-in for the maker's other browser engine SDK (com.tencent.xweb), which no registry serves and
// which is not rebuilt: the settings of a WebView, kept by the system WebView that it wraps.
package com.tencent.xweb;

@SuppressWarnings("deprecation")
public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public String getUserAgentString() { return settings.getUserAgentString(); }
    public void setUserAgentString(String ua) { settings.setUserAgentString(ua); }
    public boolean getAllowFileAccess() { return settings.getAllowFileAccess(); }
    public void setAllowFileAccess(boolean allow) { settings.setAllowFileAccess(allow); }
    public boolean getAllowFileAccessFromFileURLs() { return settings.getAllowFileAccessFromFileURLs(); }
    public void setAllowFileAccessFromFileURLs(boolean flag) { settings.setAllowFileAccessFromFileURLs(flag); }
    public boolean getAllowUniversalAccessFromFileURLs() { return settings.getAllowUniversalAccessFromFileURLs(); }
    public void setAllowUniversalAccessFromFileURLs(boolean flag) { settings.setAllowUniversalAccessFromFileURLs(flag); }
    public boolean getBuiltInZoomControls() { return settings.getBuiltInZoomControls(); }
    public void setBuiltInZoomControls(boolean enabled) { settings.setBuiltInZoomControls(enabled); }
    public boolean getDisplayZoomControls() { return settings.getDisplayZoomControls(); }
    public void setDisplayZoomControls(boolean enabled) { settings.setDisplayZoomControls(enabled); }
    public void setSupportZoom(boolean support) { settings.setSupportZoom(support); }
    public boolean getDatabaseEnabled() { return settings.getDatabaseEnabled(); }
    public void setDatabaseEnabled(boolean flag) { settings.setDatabaseEnabled(flag); }
    public boolean getDomStorageEnabled() { return settings.getDomStorageEnabled(); }
    public void setDomStorageEnabled(boolean flag) { settings.setDomStorageEnabled(flag); }
    public void setGeolocationEnabled(boolean flag) { settings.setGeolocationEnabled(flag); }
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return settings.getJavaScriptCanOpenWindowsAutomatically(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) { settings.setJavaScriptCanOpenWindowsAutomatically(flag); }
    public boolean getJavaScriptEnabled() { return settings.getJavaScriptEnabled(); }
    public void setJavaScriptEnabled(boolean flag) { settings.setJavaScriptEnabled(flag); }
    public android.webkit.WebSettings.LayoutAlgorithm getLayoutAlgorithm() { return settings.getLayoutAlgorithm(); }
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm algorithm) { settings.setLayoutAlgorithm(algorithm); }
    public boolean getLoadWithOverviewMode() { return settings.getLoadWithOverviewMode(); }
    public void setLoadWithOverviewMode(boolean overview) { settings.setLoadWithOverviewMode(overview); }
    public boolean getMediaPlaybackRequiresUserGesture() { return settings.getMediaPlaybackRequiresUserGesture(); }
    public void setMediaPlaybackRequiresUserGesture(boolean require) { settings.setMediaPlaybackRequiresUserGesture(require); }
    public void setMixedContentMode(int mode) { settings.setMixedContentMode(mode); }
    public boolean getSaveFormData() { return settings.getSaveFormData(); }
    public void setSaveFormData(boolean save) { settings.setSaveFormData(save); }
    public boolean getSavePassword() { return settings.getSavePassword(); }
    public void setSavePassword(boolean save) { settings.setSavePassword(save); }
    public void setSupportMultipleWindows(boolean support) { settings.setSupportMultipleWindows(support); }
    public int getTextZoom() { return settings.getTextZoom(); }
    public void setTextZoom(int textZoom) { settings.setTextZoom(textZoom); }
    public boolean getUseWideViewPort() { return settings.getUseWideViewPort(); }
    public void setUseWideViewPort(boolean use) { settings.setUseWideViewPort(use); }

    // The system engine has no application cache and keeps its databases in its own place.
    public void setAppCacheEnabled(boolean flag) { }
    public void setAppCacheMaxSize(long size) { }
    public void setAppCachePath(String path) { }
    public void setDatabasePath(String path) { }
}
