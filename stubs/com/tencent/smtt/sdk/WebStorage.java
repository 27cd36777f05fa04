// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the web storage (HTML5 storage and databases) is the system WebView's.
package com.tencent.smtt.sdk;

public final class WebStorage {
    private static final WebStorage INSTANCE = new WebStorage();

    public static WebStorage getInstance() {
        return INSTANCE;
    }

    /** Clears every origin's storage, as at logout. */
    public void deleteAllData() {
        android.webkit.WebStorage.getInstance().deleteAllData();
    }
}
