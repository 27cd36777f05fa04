/*
 * A WebView whose only change is in setOverScrollMode, which catches anything the platform
 * implementation throws and logs it, so the call always returns normally and the mode may stay as
 * it was.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.Logger2;

/*
* 捕获并记录 setOverScrollMode 抛出的异常.
* */
public class SafeSystemWebView extends WebView {
    public SafeSystemWebView(Context context) {
        super(context);
    }

    public SafeSystemWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SafeSystemWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public SafeSystemWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        try {
            // The catch covers Throwable, so Errors are swallowed as well as exceptions.
            super.setOverScrollMode(overScrollMode);
        }catch (Throwable th){
            Logger2.error("SafeSystemWebView", "Exception. setOverScrollMode(). ", th);
        }
    }

}
