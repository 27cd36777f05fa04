// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine core's extra browser callbacks. Only the core calls them, and the system WebView that stands in
// for it has none, so the defaults are what the core does without a client: the password is not saved.
package com.tencent.smtt.export.external.extension.proxy;

import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;

public class ProxyWebChromeClientExtension implements IX5WebChromeClientExtension {
    /** False lets the engine ask itself. */
    @Override
    public boolean onSavePassword(ValueCallback<String> callback, String schemePlusHost, String username,
                                  String password, String nameElement, String passwordElement, boolean replace) {
        return false;
    }
}
