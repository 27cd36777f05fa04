// Stand-in for the maker's XWeb browser engine SDK (com.tencent.xweb), which no registry serves and
// which is not rebuilt: its WebView is the system WebView.
package com.tencent.xweb;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
