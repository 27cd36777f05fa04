/*
 * Moves BaseSurfaceCallback callbacks onto the main thread. Each override first runs the
 * superclass version on the calling thread, then launches the matching onMainThread hook in a
 * scope bound to Dispatchers.Main.immediate. That dispatcher runs the hook at once when already on
 * the main thread and otherwise posts it. All callbacks except onRequestRedraw are final, so
 * subclasses customise behaviour through the suspend hooks.
 */
package com.tencent.wemeet.components.webview.embedded

import android.graphics.Rect
import android.view.Surface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.BaseSurfaceCallback

/**
 * MainThreadEmbeddedElement
 *
 * 运行在主线程，方便ui操作的SurfaceCallback
 */
abstract class MainThreadEmbeddedElement : BaseSurfaceCallback() {
    // 绑定在主线程的协程域
    val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    /** [BaseSurfaceCallback]方法重写
     *
     */
    final override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled only after onMainThreadDestroy returns, so hooks launched after
        // that point never run.
        coroutineScope.launch {
            onMainThreadDestroy()
            coroutineScope.cancel()
        }
    }

    final override fun onRegionChanged(rect: Rect) {
        super.onRegionChanged(rect)
        coroutineScope.launch {
            onMainThreadRegionChanged(rect)
        }
    }

    /**
     * Unlike the other callbacks this one is open, so a subclass can replace how the redraw is
     * dispatched.
     */
    override fun onRequestRedraw() {
        super.onRequestRedraw()
        coroutineScope.launch {
            onMainThreadRequestRedraw()
        }
    }

    final override fun onSurfaceCreated(surface: Surface) {
        super.onSurfaceCreated(surface)
        coroutineScope.launch {
            onMainThreadSurfaceCreated(surface)
        }
    }

    final override fun onSurfaceDestroyed(surface: Surface) {
        super.onSurfaceDestroyed(surface)
        coroutineScope.launch {
            onMainThreadSurfaceDestroyed(surface)
        }
    }

    final override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        coroutineScope.launch {
            onMainThreadVisibilityChanged(visible)
        }
    }

    /**
     * 需要在主线程执行的方法
     *
     * @param surface 渲染平面
     */
    open suspend fun onMainThreadSurfaceCreated(surface: Surface) {}
    open suspend fun onMainThreadSurfaceDestroyed(surface: Surface) {}
    open suspend fun onMainThreadDestroy() {}
    open suspend fun onMainThreadVisibilityChanged(visible: Boolean) {}
    open suspend fun onMainThreadRegionChanged(rect: Rect) {}
    open suspend fun onMainThreadRequestRedraw() {}
}
