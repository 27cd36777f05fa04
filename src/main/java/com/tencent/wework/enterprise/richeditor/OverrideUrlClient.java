/*
 * Adds a host-supplied URL hook to the editor's page-load client. Both shouldOverrideUrlLoading
 * overloads ask the host's urlOverrideCallback first and return true when it claims the URL. When
 * the callback is absent or declines, the default WebViewClient decision is used; when it throws,
 * the error is logged first.
 */
package com.tencent.wework.enterprise.richeditor;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class OverrideUrlClient extends CalendarRichEditor.ReadyWebViewClient {
    public final CalendarRichEditor host;

    public OverrideUrlClient(CalendarRichEditor host2) {
        // host2.super() creates the inner ReadyWebViewClient for this editor, so onPageFinished
        // updates that editor's jsBusy.
        host2.super();
        this.host = host2;
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            if (this.host.urlOverrideCallback != null && this.host.urlOverrideCallback.shouldOverrideUrl(view, request.getUrl().toString())) {
                return true;
            }
        } catch (Exception e) {
            Log.e("QMUIRichEditor", "shouldOverrideUrlLoading2 err:", e);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (this.host.urlOverrideCallback != null && this.host.urlOverrideCallback.shouldOverrideUrl(view, url)) {
                return true;
            }
        } catch (Exception e) {
            Log.e("QMUIRichEditor", "shouldOverrideUrlLoading err:", e);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
