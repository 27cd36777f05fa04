/*
 * A WebView built on another WebView's application context instead of that view's own context.
 */
package com.tencent.wework.common.web.ipc;

import com.tencent.smtt.sdk.WebView;

public class RemoteWebView extends WebView
{
    public RemoteWebView(WebView webView)
    {
        super(webView.getContext().getApplicationContext());
    }

}
