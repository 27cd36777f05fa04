/*
 * Keeps a small pool of WebViews so that a destroyed view can be handed out again instead of being
 * built anew. obtain pops the pool head, or builds a fresh view inside a MutableContextWrapper,
 * and points the wrapper at the caller's context. destroy posts recycle to the main thread, which
 * pushes the view back with the application context, or closes it when the pool is full. A shared
 * lock guards the pool head and its count.
 */
package com.tencent.wemeet.components.webview.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@SuppressLint("ViewConstructor")
internal class ReuseWebView private constructor(context: Context) : WebViewBase(context) {
    /**
     * Stays FLAG_NEW for a freshly built view; obtain sets FLAG_REUSED for a pooled one, and
     * canGoBack checks that.
     */
    var flag = FLAG_NEW

    /**
     * Link to the next pooled view, since the pool is a stack headed by poolHead; obtain clears it
     * on pop.
     */
    private var nextInPool: ReuseWebView? = null

    /**
     * Rises by one on each obtain from the pool: after the fourth reuse it is 4, above reuseLimit
     * 3, so the next destroy tears the view down.
     */
    private var reuseCount = 0

    override fun canGoBack(): Boolean {
        if (FLAG_REUSED == this.flag) { // 复用的 WebView，如果上次是 about:blank，这次不应当返回
            val stack = copyBackForwardList2()
            if (stack.size > 0) {
                val history = stack.getItem(0)
                if (history != null && "about:blank" == history.getUrl2()) {
                    // Needs two steps back, so the blank first entry left from the previous use is
                    // not a back target.
                    return canGoBackOrForward(-2)
                }
            }
        }
        return super.canGoBack()
    }

    override fun destroy() {
        if (reuseCount > reuseLimit) {
            // 复用次数超过上限，走父类的默认逻辑
            super.destroy()
            return
        }
        I()
        l()
        m()
        // 切回主线程后尝试放回复用池
        Handler(Looper.getMainLooper()).post {
            recycle(false)
        }
    }

    @Synchronized
    fun recycle(skipReset: Boolean) {
        var canBeReused = false

        synchronized(lock) {
            // With capacity 4 and four views already pooled, the view is not pooled and is closed
            // below.
            if (createdCount < poolCapacity) {
                createdCount++
                canBeReused = true
            }
            // 池未满时放回复用池
            if (canBeReused) {
                (context as MutableContextWrapper).baseContext = AppGlobals.application
                if (!skipReset) {
                    a0()
                    y()
                }
                nextInPool = poolHead
                poolHead = this
                return
            }
        }
        // Reached only when the pool is already full.
        closeWebView()
    }

    companion object ViewPool {
        private const val reuseLimit = 3

        private var poolCapacity = 4

        /**
         * Counts views now sitting in the pool: recycle adds one and obtain removes one.
         */
        private var createdCount = 0

        private var poolHead: ReuseWebView? = null

        private val lock: Any = Object()

        private const val FLAG_NEW = 0

        private const val FLAG_REUSED = 1

        @Synchronized
        fun obtain(context: Context?): ReuseWebView? {
            var webView: ReuseWebView? = null
            synchronized(lock) {
                if (poolHead != null) {
                    webView = poolHead
                    poolHead = webView?.nextInPool
                    webView?.nextInPool = null
                    createdCount--
                }
            }
            if (webView != null) {
                webView?.apply {
                    l()
                    flag = reuseFlag()
                    reuseCount++
                    z()
                }
                (webView?.context as MutableContextWrapper).baseContext = context
            } else {
                // The wrapper lets later calls to obtain and recycle swap the base context; if
                // construction throws, the error is logged and null is returned.
                val contextWrapper = MutableContextWrapper(context)
                try {
                    webView = ReuseWebView(contextWrapper)
                } catch (e: Throwable) {
                    LoggerHolder.log(
                        3,
                        LogTag.DEFAULT.name,
                        Log.getStackTraceString(e),
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                }
            }
            return webView
        }

        fun reuseFlag(): Int {
            return FLAG_REUSED
        }

        fun createdCount(): Int {
            return createdCount
        }

        /**
         * Read only by later recycle calls; lowering it does not evict views that are already
         * pooled.
         */
        fun setPoolCapacity(capacity: Int) {
            poolCapacity = capacity
        }

        fun setCreatedCount(count: Int) {
            createdCount = count
        }
    }

}
