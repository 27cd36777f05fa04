/*
 * A Tencent X5 WebView that, on every intercepted touch, gives focus to its first child view and
 * hides the soft keyboard when that child later loses focus. Touch interception itself is left to
 * the superclass, whose result is returned unchanged. onFocusChanged only adds logging.
 */
package com.tencent.tdocsdk.web

import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.content.Context
import unnamed.getClassTag

class FixedTouchWebView(context: Context) : com.tencent.smtt.sdk.WebView(context) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        // Posted so it runs after the current touch dispatch. Each touch reinstalls the focus
        // listener, replacing the previous one.
        post {
            val child = getChildAt(0)
            if (child != null && !child.isFocused) {
                Log.d(getClassTag(), "onInterceptTouchEvent requestFocus")
                child.requestFocus()
            }

            child?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).
                    hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    public override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        Log.d(getClassTag(), "onFocusChanged: gainFocus:${gainFocus}")
    }

}
