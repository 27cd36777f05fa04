// Stand-in for the mini-program host SDK's web-view component (the host is not in this app and is
// not rebuilt): the web view that a page shows for its <web-view> element, a WebView of the maker's browser engine.
package com.tencent.luggage.jsapi.webview;

import android.content.Context;

import com.tencent.xweb.WebView;

public class AppBrandHTMLWebView extends WebView {

    public AppBrandHTMLWebView(Context context) {
        super(context);
    }
}
