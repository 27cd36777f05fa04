/*
 * An abstract WebViewListener that lets code without a real page supply a load URL and receive
 * loadUrl calls. OAuth2IPCTask uses it to capture redirects from AuthWebViewHelper. getWebView
 * creates one WebView on first use and caches it. It first tries a ProxyBuilder-built WebView
 * whose method calls are logged and passed to the real method. If that fails, it uses a plain
 * WebView.
 */
package com.tencent.mm.plugin.webview.ui.tools.widget;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.tencent.wework.common.utils.WwUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import unnamed.Logger3;
import unnamed.ProxyBuilder;
import unnamed.WebViewListener;

public abstract class WebCompoentMock extends WebViewListener {
    private static final String TAG = "WebCompoentMock";
    private WebView webView = null;

    public abstract String getLoadUrl();

    public abstract void loadUrl(String str);

    public final WebView getWebView() {
        if (this.webView == null) {
            try {
                ProxyBuilder builder = ProxyBuilder.forClass(WebView.class);
                // Generated classes go into the app-private "dx" directory; mode 0 is
                // Context.MODE_PRIVATE.
                builder.setDirectory(WwUtil.context.getDir("dx", 0));
                // The constructor type and argument must match, so the proxy is built through
                // WebView(Context).
                builder.addConstructorType(Context.class);
                builder.addConstructorArg(WwUtil.context);
                builder.setHandler(new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Logger3.log(WebCompoentMock.TAG, "invoke method=", method);
                        return ProxyBuilder.invokeSuper(proxy, method, args);
                    }
                });
                this.webView = (WebView) builder.build();
            } catch (Throwable th) {
                this.webView = new WebView(WwUtil.context);
            }
        }
        return this.webView;
    }
}
