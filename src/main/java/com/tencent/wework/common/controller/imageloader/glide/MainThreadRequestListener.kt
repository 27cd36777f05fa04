/*
 * Makes Glide load callbacks reach subclasses on the Android main thread. Each callback checks
 * whether the current looper is the main looper and, if so, returns the subclass hook's result to
 * Glide directly. Otherwise it queues the hook on Dispatchers.Main and returns false right away.
 */
package com.tencent.wework.common.controller.imageloader.glide

import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class MainThreadRequestListener<R> : RequestListener<R> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean {
        // When already on the main thread, the hook runs in place and its boolean becomes Glide's
        // answer.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return onLoadFailedAtMainThread(e, model, target, isFirstResource)
        }
        var result = false
        // Off the main thread, Dispatchers.Main posts the hook to run later, so Glide gets the initial
        // false and still updates the target itself.
        GlobalScope.launch(Dispatchers.Main) {
            result = onLoadFailedAtMainThread(e, model, target, isFirstResource)
        }
        return result
    }

    override fun onResourceReady(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return onResourceReadyAtMainThread(resource, model, target, dataSource, isFirstResource)
        }
        var result = false
        // Same off-main handling as onLoadFailed: the hook runs later on the main thread, and this
        // call returns false.
        GlobalScope.launch(Dispatchers.Main) {
            result = onResourceReadyAtMainThread(resource, model, target, dataSource, isFirstResource)
        }
        return result
    }

    /**
     * 会在主线程回调
     */
    open fun onLoadFailedAtMainThread(e: GlideException?, model: Any?, target: Target<R>?, isFirstResource: Boolean): Boolean {
        // By default the failure is not consumed, so Glide keeps its normal failure handling for
        // the target.
        return false
    }

    /**
     * 会在主线程回调
     */
    abstract fun onResourceReadyAtMainThread(resource: R, model: Any?, target: Target<R>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean
}
